package game;

class ShelfMenu extends SpriteRenderer {
	private float scrollOffset;
	private float scrollVelocity;

	Sprite shelfSprite = loadSprite("play-shelf.png");
	Sprite exitButton = loadSprite("btn-exit.png");
	Sprite closeButton = loadSprite("btn-close.png"); // X
	Sprite restartButton = loadSprite("btn-restart.png");
	Sprite soundOffButton = loadSprite("btn-snd-off.png");
	Sprite soundOnButton = loadSprite("btn-snd-on.png");

	// shelf height when scaled to the screen width
	private float rowHeight;

	ShelfMenu() {
		// Shelf height at full screen width; a 720x180 source on a 360-wide screen gives 90.
		rowHeight = screenW / shelfSprite.srcWidth * shelfSprite.srcHeight;
		resetScroll();
	}

	// advance the scroll and keep it between hidden and fully shown
	private void clampScroll() {

		// Each frame moves 10% of the shelf height, so opening or closing takes about 10 frames.
		scrollOffset += scrollVelocity * .10f * rowHeight;
		if (scrollOffset > 0) scrollOffset = 0;
		// One pixel beyond the height keeps the hidden shelf fully off the top.
		if (scrollOffset < -rowHeight - 1) scrollOffset = -rowHeight - 1;
	}

	public void toggleDirection() {
		// The offset is clamped, so reversing while at rest starts a full open or close.
		scrollVelocity = -scrollVelocity;

		state.playMove();
	}

	// start offscreen at the top
	public void resetScroll() {
		scrollOffset = -rowHeight - 1;
		// Velocity -1 holds the shelf hidden until the first toggle.
		scrollVelocity = -1;
	}


	// draw each menu item
	public void drawShelf(int firstButtonCode) {
		// fit shelf width to screen width
		float x = 0;
		float y = scrollOffset;
		shelfSprite.fitTo(screenW, rowHeight);
		drawSprite(shelfSprite, x, y);

		// button position and size
		float y2 = rowHeight * .05f + scrollOffset;
		// scrollOffset cancels out, so the button height is always 67% of the shelf height.
		float h = scrollOffset + rowHeight * .72f - y2;
		float zScale = h / exitButton.srcHeight;
		float zw = exitButton.srcWidth * zScale;

		// center a row of four buttons
		float x2 = (screenW - zw * 4) / 2;
		int i = 0;
		while(i < 4) {

			// pick out this button
			Sprite s2 = exitButton;
			if (i == 1) s2 = restartButton;
			if (i == 2) s2 = soundOffButton;
			if (state.soundEnabled && i == 2) s2 = soundOnButton;
			if (i == 3) s2 = closeButton;

			// set up this button
			s2.setScale(zScale);
			float bx = x2 + i * zw;

			// draw it and register its tap target
			drawSprite(s2, bx, y2);
			// Codes run from firstButtonCode to firstButtonCode+3 in the order exit, restart,
			// sound, close.
			state.touchRegions.addScaledRegion(firstButtonCode + i, bx, y2, zw, h);
			i++;
		}

		// scroll the menu
		clampScroll();
	}
}
