/*
 * Plays zen mode, entered from the menu through region 100 after each fresh start, using the
 * Harness and the GameState singleton. It covers the full deal and its fit on screen, tile
 * selection, reshuffling, finishing a game, the hint key and the shelf of buttons.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class ZenTest {
	GameState state = GameState.getInstance();

	@Before
	public void startZen() {
		Harness.freshStart();
		Harness.tapRegion(100);
	}

	@Test
	public void menuZenDealsTheFullLayoutFittedAndCentred() {
		assertTrue(Harness.screen() instanceof PlayScreen);
		assertEquals(144, Harness.tileCount());
		// Each of the 36 tile types must appear exactly four times in the 144-tile deal.
		int[] types = new int[36];
		for (int cell : state.board.cells)
			if (cell >= 0)
				types[cell]++;
		for (int count : types)
			assertEquals(4, count);
		FieldPainter p = (FieldPainter) Harness.field(Harness.screen(), "fieldPainter");
		Bounds b = new MapBoundsCalculator().computeBounds(state.board, p.cellW, p.cellH, p.stepX, p.stepY);
		// Margins are measured against the field area from 12 to 348 across and 16 to 624 down.
		// Equal opposite margins mean the layout is centred, and one margin under a pixel means it
		// fills that dimension.
		float left = p.originX + b.x - 12, right = 348 - (p.originX + b.x + b.width);
		float top = p.originY + b.y - 16, bottom = 624 - (p.originY + b.y + b.height);
		assertEquals(left, right, 1);
		assertEquals(top, bottom, 1);
		assertTrue(Math.min(left, top) < 1);
	}

	@Test
	public void tapsSelectRemoveReplaceAndRefuse() {
		TileSolver solver = new TileSolver();
		solver.collectPairs(state.board);
		int a = solver.pairFirst[0], b = solver.pairSecond[0];
		Harness.tapTile(a);
		assertEquals(a, Harness.selectedTile());
		Harness.tapTile(a);
		assertEquals(-1, Harness.selectedTile());

		int other = -1;
		// Looks for a free tile that differs from a; tapping it after a moves the selection there
		// and removes nothing.
		for (int i = 0; i < 3400 && other < 0; i++)
			if (state.board.cells[i] >= 0 && state.board.isExposedAt(i) && !state.board.sameTileAt(a, i) && i != a)
				other = i;
		Harness.tapTile(a);
		Harness.tapTile(other);
		assertEquals(other, Harness.selectedTile());
		assertEquals(144, Harness.tileCount());

		// (5,1) on the bottom layer has neighbours on both sides
		int covered = state.board.toIndex(5, 1, 0);
		Harness.tapTile(covered);
		assertNotEquals(covered, Harness.selectedTile());

		Harness.tapTile(a);
		Harness.tapTile(b);
		assertEquals(-1, state.board.cells[a]);
		assertEquals(-1, state.board.cells[b]);
		assertEquals(142, Harness.tileCount());
	}

	@Test
	public void withNoPairLeftZenReshufflesUntilThereIsOne() {
		Harness.leaveNoPair();
		Harness.frames(1);
		TileSolver solver = new TileSolver();
		solver.selectPair(state.board);
		assertTrue(solver.selectedFirst >= 0);
		assertEquals(4, Harness.tileCount());
	}

	@Test
	public void theLastPairFinishesTheGameSavesAndTheNextGameIsDealtFull() {
		Board board = state.board;
		board.clearBoard();
		board.setCell(1, 1, 0, 7);
		board.setCell(5, 1, 0, 7);
		Harness.frames(1);
		Harness.tapTile(board.toIndex(1, 1, 0));
		Harness.tapTile(board.toIndex(5, 1, 0));
		assertTrue(Harness.screen() instanceof BetweenGamesScreen);
		assertEquals(0, state.zenLayout);
		// Zeroing gamesPlayed in memory and then restarting reads back 1 only if the finished game
		// was saved.
		state.gamesPlayed = 0;
		Harness.restart();
		assertEquals(1, state.gamesPlayed);

		Harness.tapRegion(100);
		Harness.input.keyTyped('w');
		Harness.frames(2);
		assertTrue(Harness.screen() instanceof BetweenGamesScreen);
		Harness.tapRegion(0);
		assertTrue(Harness.screen() instanceof PlayScreen);
		assertEquals(144, Harness.tileCount());
	}

	@Test
	public void keyHRemovesAHintedPair() {
		Harness.input.keyTyped('h');
		Harness.frames(1);
		assertEquals(142, Harness.tileCount());
	}

	@Test
	public void shelfOpensOnEmptySpaceAndItsButtonsWork() {
		// Tapping empty space below the field opens the shelf. After twelve frames, region 900 has
		// a non-negative y, which the test takes as shown, and a negative y as hidden.
		Harness.tap(180, 630);
		Harness.frames(12);
		assertTrue(state.touchRegions.regionY[Harness.region(900)] >= 0);

		Harness.tapRegion(902);
		assertEquals(false, state.soundEnabled);

		Harness.input.keyTyped('h');
		Harness.frames(1);
		// Region 901 brings back the hinted pair, restoring 144 tiles, and closes the shelf.
		Harness.tapRegion(901);
		assertEquals(144, Harness.tileCount());
		assertTrue(state.touchRegions.regionY[Harness.region(900)] < 0);

		Harness.tap(180, 630);
		Harness.frames(12);
		Harness.tapRegion(903);
		Harness.frames(12);
		assertTrue(state.touchRegions.regionY[Harness.region(900)] < 0);

		Harness.tap(180, 630);
		Harness.frames(12);
		Harness.tapRegion(900);
		assertTrue(Harness.screen() instanceof MenuScreen);
	}
}
