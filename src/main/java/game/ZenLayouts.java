package game;

// zen mode layouts: Board's own pattern is the only one
class ZenLayouts extends GameContext {

	// number of zen layouts
	public int count() {
		return 1;
	}

	// deal layout index afresh onto the board
	public void deal(Board board, int index) {
		// A finished game leaves the board empty, so the pattern is laid again each time.
		board.loadPattern();
	}
}
