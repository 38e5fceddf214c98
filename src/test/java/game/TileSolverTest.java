/*
 * Tests TileSolver on a Board cleared before each test, with a seeded Random in the GameState
 * singleton so that shuffles and searches repeat.
 */
package game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Before;
import org.junit.Test;

public class TileSolverTest {
	Board board;
	TileSolver solver = new TileSolver();

	@Before
	public void emptyBoard() {
		GameState.getInstance().random = new Random(11);
		board = new Board();
		board.clearBoard();
	}

	@Test
	public void onlyExposedMatchingTilesPair() {
		// Tiles sit two cells apart, so the ones at x 3, 5 and 7 have neighbours on both sides.
		// Only the ends at x 1 and 9 are free, and both are type 4, which gives exactly one pair.
		board.setCell(1, 1, 0, 4);
		board.setCell(3, 1, 0, 5);
		board.setCell(5, 1, 0, 4);
		board.setCell(7, 1, 0, 5);
		board.setCell(9, 1, 0, 4);
		solver.collectPairs(board);
		assertEquals(1, solver.pairCount);
		assertEquals(board.toIndex(1, 1, 0), solver.pairFirst[0]);
		assertEquals(board.toIndex(9, 1, 0), solver.pairSecond[0]);
	}

	@Test
	public void aStackedMatchIsFound() {
		board.setCell(1, 1, 0, 4);
		board.setCell(2, 1, 1, 5);
		assertFalse(solver.hasCompleteSet(board));
		board.setCell(2, 1, 1, 4);
		assertTrue(solver.hasCompleteSet(board));
	}

	@Test
	public void aTrialClearRestoresTheTilesWhetherItSucceedsOrNot() {
		board.setCell(1, 1, 0, 4);
		board.setCell(5, 1, 0, 4);
		int[] before = board.cells.clone();
		assertTrue(solver.removeAllPairs(board));
		assertArrayEquals(before, board.cells);

		// A type-6 tile laid over the one at x 1 has no partner, so the trial clear fails, yet all
		// three tiles remain and no selection is left.
		board.setCell(1, 1, 1, 6);
		before = board.cells.clone();
		assertFalse(solver.removeAllPairs(board));
		assertEquals(3, Harness.tileCount(board));
		assertEquals(-1, solver.selectedFirst);
	}

	@Test
	public void searchBestLeavesTheLayoutClearable() {
		board.loadPattern();
		solver.searchBest(board);
		assertTrue(solver.removeAllPairs(board));
		assertEquals(144, Harness.tileCount(board));
	}
}
