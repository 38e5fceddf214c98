package game;

// phase 2 in the state machine
class BetweenGamesScreen extends Screen {

	// buttons on this menu
	boolean showPlayButtons, showExtraButton; 
	int adIndex;
	AdBanner adBanner = new AdBanner();
	PlayNextButton playNextButton = new PlayNextButton();
	ReviewButton reviewButton = new ReviewButton();

	public BetweenGamesScreen() {}

	public void layoutButtons() {

		// outer margins
		int leftEdge = screenW / 16;
		// This is a width (screen minus both margins), passed where a width is expected.
		int rightEdge = screenW - leftEdge * 2;
		// Used as the height of the upper area; at 360x640 the margin is 22, the width 316 and
		// this 469.
		int top = screenH * 3 / 4 - leftEdge / 2;

		// ad banner
		if (showPlayButtons) {
			adBanner.drawAd(leftEdge, leftEdge, rightEdge, top);
			state.touchRegions.addRegion(1, leftEdge, leftEdge, rightEdge, top);
		}

		// go to rating page
		if (showExtraButton) {
			reviewButton.drawReview(leftEdge, leftEdge, rightEdge, top);
			state.touchRegions.addRegion(2, leftEdge, leftEdge, rightEdge, top);
		}

		// asset-specific play button
		int midEdge = top + leftEdge + leftEdge;

		// Also a height; it is not recomputed when midEdge moves to the centre.
		int bottom = screenH - midEdge - leftEdge;
		if (!showPlayButtons && !showExtraButton) {
			// move the button to the middle of the screen
			midEdge = screenH / 2;
		}
		playNextButton.drawButton(leftEdge, midEdge, rightEdge, bottom);
		state.touchRegions.addRegion(0, leftEdge, midEdge, rightEdge, bottom);
	}

	// draw the menu
	@Override
	public void draw() {
		state.touchRegions.clear();
		state.backdrop.renderWithPanel();
		layoutButtons();
	}

	// choose which buttons and which ad to show
	@Override
	public void reset() {
		super.reset();
		int L = state.zenLayout + state.highestLevel;
		// L == 5 and L > 10 exclude each other, so the review button and the ad never show
		// together.
		showExtraButton = L == 5;
		showPlayButtons = L > 10;
		// show the next ad in the list
		int index = L - 11;
		adIndex = index % adBanner.adCount();
		adBanner.selectAd(adIndex);

	}

	@Override
	public void onTouchDown(int px, int py) {
		// main menu buttons
		int code = state.touchRegions.hitTest(px, py);
		if (code < 0) return;
		state.playClick();
		if (code == 0) {
			if (state.questMode) {
				pendingPhase = 11;
			} else {
				pendingPhase = 3;
			}
		}
		if (code == 1) adBanner.onTap();
		if (code == 2) openStorePage("com.example.puzzleapp");
	}

}
