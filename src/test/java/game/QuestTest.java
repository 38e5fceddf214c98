/*
 * Drives quest mode through the Harness and the GameState singleton, which Harness.freshStart
 * resets before each test. It covers which levels the map lets the player start, what a level
 * deals, the case with no pair left, and scrolling the map.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import org.junit.Before;
import org.junit.Test;

public class QuestTest {
	GameState state = GameState.getInstance();

	@Before
	public void start() {
		Harness.freshStart();
	}

	@Test
	public void mapPlaysUnlockedLevelsRefusesLaterOnesAndFinishingUnlocksTheNext() {
		Harness.tapRegion(101);
		assertTrue(Harness.screen() instanceof QuestScreen);
		// On a fresh start, level 1 is refused and the map stays up, while level 0 starts a
		// 62-tile game.
		Harness.tapRegion(1);
		assertTrue(Harness.screen() instanceof QuestScreen);
		Harness.tapRegion(0);
		assertTrue(Harness.screen() instanceof PlayScreen);
		assertEquals(62, Harness.tileCount());

		// Typing w and running two frames finishes the level, which raises highestLevel to 1 so
		// that level 1 then starts from the map.
		Harness.input.keyTyped('w');
		Harness.frames(2);
		assertEquals(1, state.highestLevel);
		assertTrue(Harness.screen() instanceof BetweenGamesScreen);
		Harness.tapRegion(0);
		assertTrue(Harness.screen() instanceof QuestScreen);
		Harness.tapRegion(1);
		assertTrue(Harness.screen() instanceof PlayScreen);
	}

	@Test
	public void aLevelDealsItsLayoutInItsThemeAndMoreGoesToThePlatform() {
		state.highestLevel = 200;
		// the scroll position that shows level 57 mid-screen
		state.mapScroll = 6160;
		// The mock lets verify see that region 998 hands request 26 to the platform.
		state.platform = mock(Platform.class);
		Harness.tapRegion(101);
		Harness.tapRegion(998);
		verify(state.platform).request(26);

		Harness.tapRegion(57);
		assertEquals(57, state.questLevel);
		// 57 modulo the six layouts is the second part's first, of 56 tiles
		assertEquals(56, Harness.tileCount());
		FieldPainter p = (FieldPainter) Harness.field(Harness.screen(), "fieldPainter");
		assertEquals("ts-beach-1.png", state.assets.getEntry(p.sprites[0].id).name);

		Harness.tap(180, 630);
		Harness.frames(12);
		Harness.tapRegion(900);
		assertTrue(Harness.screen() instanceof QuestScreen);
		Harness.tapRegion(999);
		assertTrue(Harness.screen() instanceof MenuScreen);
	}

	@Test
	public void withNoPairLeftTheSignShowsAndNothingReshuffles() {
		Harness.tapRegion(101);
		Harness.tapRegion(0);
		// Unlike zen mode, the level is left as it is: noMatches is raised and no cell changes.
		Harness.leaveNoPair();
		int[] before = state.board.cells.clone();
		Harness.frames(2);
		assertTrue((Boolean) Harness.field(Harness.screen(), "noMatches"));
		assertTrue(java.util.Arrays.equals(before, state.board.cells));
	}

	@Test
	public void aDragScrollsTheMapWithMomentumAndIsNoTap() throws InterruptedException {
		Harness.tapRegion(101);
		QuestScreen map = (QuestScreen) Harness.screen();
		float start = map.scrollPos;
		// Five 40-pixel drags, spaced by short sleeps, move the map 200 pixels with the finger.
		// After release, the leftover velocity carries it further, and the drag does not count as
		// a tap.
		Harness.input.touchDown(180, 300, 0, 0);
		for (int i = 1; i <= 5; i++) {
			Thread.sleep(5);
			Harness.input.touchDragged(180, 300 + 40 * i, 0);
		}
		Harness.input.touchUp(180, 500, 0, 0);
		assertEquals(start - 200, map.scrollPos, 1);
		Harness.frames(5);
		assertTrue(map.scrollPos < start - 200);
		assertTrue(Harness.screen() == map);
	}
}
