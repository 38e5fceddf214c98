/*
 * Decodes both quest layout tables and checks each frame's tile spacing, stacking, an even tile
 * count of at most 144, and that a shuffled board can be cleared; a hand-built table covers a
 * frame that starts in the last word.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Test;

public class LevelTablesTest {
	@Test
	public void everyQuestLayoutDecodesToAClearableStack() {
		GameState.getInstance().random = new Random(3);
		for (int[] table : new int[][] { FixedQuestLayouts.words, RepeatingQuestLayouts.words }) {
			LayoutDecoder decoder = new LayoutDecoder();
			decoder.load(table);
			assertEquals(3, decoder.getFrameCount());
			for (int frame = 0; frame < 3; frame++) {
				Board board = new Board();
				decoder.applyFrame(board, frame);
				int tiles = 0;
				for (int i = 0; i < 3400; i++) {
					if (board.cells[i] < 0)
						continue;
					tiles++;
					board.setCursor(i);
					int x = board.cursorX, y = board.cursorY, z = board.cursorLayer;
					// a tile every other cell, each on a tile of the layer below
					assertEquals(-1, board.getCell(x + 1, y, z));
					assertEquals(-1, board.getCell(x, y + 1, z));
					assertTrue(z == 0 || board.getCell(x, y, z - 1) >= 0);
				}
				assertTrue(tiles % 2 == 0 && tiles <= 144);
				// The board is shuffled before solving, as QuestLevels.deal does with every
				// layout.
				board.shuffleTiles();
				TileSolver solver = new TileSolver();
				solver.searchBest(board);
				assertTrue(solver.removeAllPairs(board));
			}
		}
	}

	@Test
	public void aFrameStartingInTheLastWordIsDecoded() {
		// a frame with one tile takes 32 bits, so the empty frame after it starts in word 2, the last
		String bits = "000001" + "001" + "000010" + "00011" + "000001" + "00001" + "1" + "000000" + "000";
		// data[0] = 2 gives two payload words, 62 bits. The bits past the 41-bit string are set to
		// 1.
		int[] data = { 2, 0, 0 };
		for (int i = 0; i < 62; i++)
			if (i >= bits.length() || bits.charAt(i) == '1')
				data[1 + i / 31] |= 1 << (i % 31);
		LayoutDecoder decoder = new LayoutDecoder();
		decoder.load(data);
		// After the 32-bit frame and the 9-bit empty frame, the trailing 1s read as a count of 63,
		// which is above 32 and ends decoding at two frames.
		assertEquals(2, decoder.getFrameCount());
	}
}
