package game;

// level layouts: a fixed first part followed by a repeating second part
class QuestLevels extends GameContext {

	LayoutDecoder fixedPart = new LayoutDecoder();
	LayoutDecoder repeatingPart = new LayoutDecoder();

	public QuestLevels() {
		// load the static layout tables
		fixedPart.load(FixedQuestLayouts.words);
		repeatingPart.load(RepeatingQuestLayouts.words);
	}

	// number of layouts in both parts
	public int size() {
		return fixedPart.getFrameCount() + repeatingPart.getFrameCount();
	}

	// arrange tiles based on numeric index
	public void deal(Board board, int index) {
		int fixedCount = fixedPart.getFrameCount();
		// Indices below fixedPart's count map directly onto fixedPart.
		if (index < fixedCount) {
			// this part of the sequence is static and unchanging
			fixedPart.applyFrame(board, index);
		} else {
			// later indices wrap around the second part
			// With 100 fixed and 50 repeating layouts, index 175 gives 75 % 50 = 25.
			repeatingPart.applyFrame(board, (index - fixedCount) % repeatingPart.getFrameCount());
		}
		// Every layout is shuffled after it is applied, including the fixed ones.
		board.shuffleTiles();
	}

}
