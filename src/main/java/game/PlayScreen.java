package game;

// play screen for zen and quest games: a board of tiles with the shelf menu on top
class PlayScreen extends Screen {

	private FieldPainter fieldPainter = new FieldPainter();
	private ShelfMenu shelf = new ShelfMenu(); 

	Sprite noMatchesSprite = loadSprite("quest-no-matches.png");

	private boolean noMatches;

	// fit the board to the screen on the next frame
	public boolean needsLayout;

	// generate phase from 0 to 1
	private float phase(float speed) {
		// seconds() counts seconds, so phase(s) runs 0 to 1 once every s seconds; q = 12.25 gives
		// 0.25.
		double q = state.clock.seconds() * (1 / speed);
		return (float) (q - Math.floor(q));
	}

	// demo moves that solve the puzzle
	private void handleHint() {

		// compute the answer
		state.hint.selectPair(state.board);

		// first-click the pair of answers
		TileSolver h = state.hint;
		// A negative first index means no matching pair exists, so nothing is removed.
		if (h.selectedFirst < 0) return;
		selectTile(h.selectedFirst, h.selectedSecond);
	}

	// show the blinking no-matches indicator
	private void drawNoMatches() {
		Sprite s = noMatchesSprite;
		float size = screenW * 14 / 100;
		s.fitTo(size, size);
		s.scaleX = s.scaleY; // force square
		// The sine term spans 0..1, which maps alpha to 0.4..1.0, one blink per second.
		s.alpha = ((float) (Math.sin(phase(1) * Math.PI * 2) * .5) + .5f) * .6f + .4f; // blink

		// Pivot at the top centre, so the sprite hangs down from 1% of the width below the top
		// edge.
		s.setPivot(0, -1);
		drawSprite(s, screenW * .5f, screenW / 100);
	}

	private void shuffleUntilPlayable() {
		for (int i = 0; i < 50; i++) {
			state.hint.searchBest(state.board);

			// select the best move
			state.hint.selectPair(state.board);

			// are we done?
			if (state.hint.selectedFirst >= 0) return;
		}

		// unable to find a matching pair of tiles
		pendingPhase = 5;
	}

	// see if it is possible to make a match
	public void checkState() {
		// catch crazy glitch
		if (state.board.isEmpty()) return;

		// verify that a matching pair of tiles exists
		state.hint.selectPair(state.board);
		if (state.hint.selectedFirst >= 0) return;

		// In quest mode the board is never reshuffled, and the indicator stays on until reset.
		if (state.questMode) {
			noMatches = true;
		} else {
			// shuffle tiles until a move is possible
			shuffleUntilPlayable();
		}
	}

	// remove a matching pair of tiles
	public void selectTile(int index, int pickedTile) {
		state.playMding();
		// Highlight before clearing so the painter still sees both tiles.
		fieldPainter.highlight(state.board, index, pickedTile);
		state.board.clearAt(index);
		state.board.clearAt(pickedTile);
		// cleared everything?
		if (state.board.isEmpty()) pendingPhase = 5;
	}

	// region <- button command
	void handleCommand(int code) {
		if (code == 900) {
			// 900 = main menu
			pendingPhase = 2;
			if (state.questMode) pendingPhase = 11;
		}
		if (code == 901) {
			// 901 = restart
			pendingPhase = 3;
		}
		if (code == 902) {
			// 902 = toggle sound
			state.soundEnabled = !state.soundEnabled;
		}
		if (code == 903) {
			// 903 = scroll
			shelf.toggleDirection();
		}
		// The click plays for every code, including unknown ones.
		state.playClick();
	}

	// keyboard input
	@Override
	public void onKeyTyped(char c) {
		// 'w' skips to the finished phase
		if (c == 'w') pendingPhase = 5;
		// 'h' plays a hinted pair
		if (c == 'h') handleHint();
	}

	@Override
	public void draw() {
		// This runs every frame before painting, so the no-move check always sees the current
		// board.
		checkState();


		// clear tap regions and update background
		state.touchRegions.clear();
		state.backdrop.renderWithPanel();
		state.backdrop.renderMask();

		// fit field to window size
		if (needsLayout) {
			float x = screenW / 30f;
			float y = screenH / 40f;
			fieldPainter.fitTo(state.board, x, y, screenW - x * 2, screenH - y * 2);
			needsLayout = false;
		}

		fieldPainter.paint(state.board);

		// on-screen hint for lost games
		if (noMatches) drawNoMatches();
		shelf.drawShelf(900);

		// frame counter
		frameCount++;
	}

	private int frameCount;
	private boolean wasReset;

	@Override
	public void reset() {
		super.reset();
		fieldPainter.reset();
		wasReset = false;
		frameCount = 0;
		shelf.resetScroll();
		noMatches = false;
	}

	// select from active field and determine swap directions
	@Override
	public void onTouchDown(int mx, int my) {
		// tapping shelf menu buttons (900)
		int code = state.touchRegions.hitTest(mx, my);
		if (code >= 0) {
			handleCommand(code);
			return;
		}
		// highlight fully-visible tile
		int pickedTile = fieldPainter.pick(mx, my, state.board);
		if (pickedTile >= 0) state.playClick();
		// A tap on empty space with nothing selected opens or closes the shelf.
		if (pickedTile == -1 && fieldPainter.selectedTile < 0) {
			shelf.toggleDirection();
		}
		// Tapping the selected tile again clears the selection.
		if (pickedTile == fieldPainter.selectedTile) pickedTile = -1;

		// remove pair of tiles
		if (fieldPainter.selectedTile < 0 || pickedTile < 0) {
			fieldPainter.selectedTile = pickedTile;
			return;
		}
		if (state.board.sameTileAt(fieldPainter.selectedTile, pickedTile)) {
			int index = fieldPainter.selectedTile;
			selectTile(index, pickedTile);
			fieldPainter.selectedTile = -1;
		} else {
			// A tile that does not match replaces the selection instead of being removed.
			fieldPainter.selectedTile = pickedTile;
		}

	}

}
