package game;

// level layouts: a fixed first part followed by a repeating second part
class QuestLevels extends GameContext {

	LayoutDecoder part1 = new LayoutDecoder();
	LayoutDecoder part2 = new LayoutDecoder();

	public QuestLevels() {
		// load the static layout tables
		part1.load(FixedQuestLayouts.words);
		part2.load(RepeatingQuestLayouts.words);
	}

	// number of layouts in both parts
	public int size() {
		int n1 = part1.getFrameCount();
		int n2 = part2.getFrameCount();
		return n1 + n2;
	}

	// arrange tiles based on numeric index
	public void deal(Board f, int index) {
		int bucketEnd = part1.getFrameCount();
		int randomStart = bucketEnd;
		// Indices below part1's count map directly onto part1.
		if (index < bucketEnd) {
			// this part of the sequence is static and unchanging
			part1.applyFrame(f, index);
		} else {
			// later indices wrap around the second part
			int i = index - randomStart;
			int M = part2.getFrameCount();
			// With 100 fixed and 50 repeating layouts, index 175 gives 75 % 50 = 25.
			i %= M;
			part2.applyFrame(f, i);
		}
		// Every layout is shuffled after it is applied, including the fixed ones.
		f.shuffleTiles();
	}

}
