/*
 * Checks Board's cell rules on a cleared board with a seeded random source: when a tile counts as
 * exposed, what lies outside a layer, how tiles match, and that reshuffling keeps positions and
 * type counts.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Before;
import org.junit.Test;

public class BoardTest {
	Board board;

	@Before
	public void emptyBoard() {
		// A fixed seed makes the shuffles done by clearBoard and shuffleTiles repeat on every run.
		GameState.getInstance().random = new Random(7);
		board = new Board();
		board.clearBoard();
	}

	@Test
	public void aTileIsExposedWithNothingAboveItAndOneSideOpen() {
		board.setCell(5, 5, 0, 1);
		assertTrue(board.isExposed(5, 5, 0));
		board.setCell(3, 4, 0, 2);
		// A neighbour on the left side alone still leaves the tile exposed.
		assertTrue(board.isExposed(5, 5, 0));
		board.setCell(7, 6, 0, 2);
		// With neighbours on both the left and the right, the tile is blocked.
		assertFalse(board.isExposed(5, 5, 0));
		board.clearCell(7, 6, 0);
		board.setCell(6, 4, 1, 3);
		// A tile one layer up that overlaps its area also blocks it.
		assertFalse(board.isExposed(5, 5, 0));
		board.clearCell(6, 4, 1);
		board.setCell(7, 5, 1, 3);
		// A tile one layer up that starts two cells to the right does not cover (5, 5), so it is
		// free again.
		assertTrue(board.isExposed(5, 5, 0));
		assertFalse(board.isExposed(6, 5, 0));
	}

	@Test
	public void cellsOutsideALayerAreEmptyNotAnotherRowOrLayer() {
		board.setCell(0, 1, 0, 1);
		board.setCell(32, 0, 0, 2);
		board.setCell(2, 1, 0, 2);
		// (32, 0) is not (0, 1)'s left neighbour
		assertTrue(board.isExposed(0, 1, 0));
		board.setCell(3, 5, 1, 4);
		// Coordinates past a layer's edges read -1, the empty value, rather than a cell from
		// another row or layer.
		assertEquals(-1, board.getCell(3, 25, 0));
		assertEquals(-1, board.getCell(36, 4, 1));
	}

	@Test
	public void tilesMatchByTypeButNeverThemselvesOrEmptyCells() {
		board.setCell(1, 1, 0, 9);
		board.setCell(5, 1, 0, 9);
		board.setCell(9, 1, 0, 8);
		assertTrue(board.sameTileAt(board.toIndex(1, 1, 0), board.toIndex(5, 1, 0)));
		assertFalse(board.sameTile(1, 1, 0, 9, 1, 0));
		assertFalse(board.sameTile(1, 1, 0, 1, 1, 0));
		assertFalse(board.sameTile(3, 3, 0, 7, 7, 0));
		board.setCursor(1400);
		// setCursor splits a flat index into x, y and layer, and toIndex rebuilds the same index
		// from them.
		assertEquals(1400, board.toIndex(board.cursorX, board.cursorY, board.cursorLayer));
	}

	@Test
	public void reshufflingKeepsThePlacesAndFourOfEachType() {
		board.loadPattern();
		int[] before = board.cells.clone();
		board.shuffleTiles();
		int[] types = new int[36];
		// The board has 3400 cells. Every occupied cell must stay occupied, and each of the 36
		// types must appear four times.
		for (int i = 0; i < 3400; i++) {
			assertEquals(before[i] >= 0, board.cells[i] >= 0);
			if (board.cells[i] >= 0)
				types[board.cells[i]]++;
		}
		for (int count : types)
			assertEquals(4, count);
	}
}
