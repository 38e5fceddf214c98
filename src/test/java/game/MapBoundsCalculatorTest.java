/*
 * Checks that computeBounds gives the passed width for an empty board, and for two tiles, one
 * raised a layer, returns the exact box the test expects.
 */
package game;

import static org.junit.Assert.assertEquals;

import java.util.Random;

import org.junit.Test;

public class MapBoundsCalculatorTest {
	@Test
	public void boundsSpanTheTilesRealExtent() {
		GameState.getInstance().random = new Random(5);
		Board board = new Board();
		board.clearBoard();
		MapBoundsCalculator calculator = new MapBoundsCalculator();
		Bounds empty = calculator.computeBounds(board, 10, 20, 1, 2);
		assertEquals(10, empty.getWidth(), 0);
		board.setCell(2, 2, 0, 1);
		board.setCell(6, 2, 1, 1);
		Bounds b = calculator.computeBounds(board, 10, 20, 1, 2);
		assertEquals(9, b.x, 0);
		assertEquals(16, b.y, 0);
		assertEquals(30, b.getWidth(), 0);
		assertEquals(24, b.getHeight(), 0);
	}
}
