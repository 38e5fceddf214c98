/*
 * Checks that progress persists through preferences: the sound choice made in options, every saved
 * field, older save versions that supply only their own fields, and defaults for foreign or
 * missing saves.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class ProgressTest {
	GameState state = GameState.getInstance();
	Preferences prefs;

	@Before
	public void start() {
		Harness.freshStart();
		prefs = Gdx.app.getPreferences("com.elletec.mahjong");
	}

	void startWithSave(String save) {
		prefs.putString("com.elletec.mahjong", save);
		prefs.flush();
		// gamesPlayed is cleared so that a value left over from setup cannot pass for one read
		// from the save.
		state.gamesPlayed = 0;
		Harness.restart();
	}

	@Test
	public void soundChoiceInOptionsSurvivesARestartAndExitReturnsToTheMenu() {
		// Region 102 opens the options screen, and region 100 there toggles sound.
		Harness.tapRegion(102);
		assertTrue(Harness.screen() instanceof OptionsScreen);
		Harness.tapRegion(100);
		assertFalse(state.soundEnabled);
		// Resetting the field in memory proves that the restart restores the saved false rather
		// than keeping the field's value.
		state.soundEnabled = true;
		Harness.restart();
		assertFalse(state.soundEnabled);

		Harness.tapRegion(102);
		Harness.tapRegion(100);
		assertTrue(state.soundEnabled);
		// Region 900 leaves options and returns to the main menu.
		Harness.tapRegion(900);
		assertTrue(Harness.screen() instanceof MenuScreen);
	}

	@Test
	public void progressIsSavedAndReadBackAtTheNextStart() {
		state.zenLayout = 3;
		state.newsDay = 20000;
		state.frameCount = 2;
		state.paused = true;
		state.highestLevel = 123;
		state.gamesPlayed = 4567;
		state.soundEnabled = false;
		state.mapScroll = 8450;
		state.progress.saveState();
		// Every field is wiped before the restart, so each assertion can pass only from the saved
		// value.
		state.zenLayout = state.newsDay = state.frameCount = state.highestLevel = 0;
		state.paused = false;
		state.soundEnabled = true;
		state.mapScroll = -1;
		state.gamesPlayed = 0;
		Harness.restart();
		assertEquals(3, state.zenLayout);
		assertEquals(20000, state.newsDay);
		assertEquals(2, state.frameCount);
		assertTrue(state.paused);
		assertEquals(123, state.highestLevel);
		assertEquals(4567, state.gamesPlayed);
		assertFalse(state.soundEnabled);
		assertEquals(8450, state.mapScroll, 0);
	}

	@Test
	public void anOlderSaveReadsItsOwnFieldsOnly() {
		// version 26: zenLayout 2, newsDay 0, frameCount -1, not paused, highestLevel 7
		startWithSave("MAHJONG.A.J20!107");
		assertEquals(2, state.zenLayout);
		assertEquals(7, state.highestLevel);
		assertFalse(state.paused);
		// Version 26 holds no games count, so the 0 set before the restart remains.
		assertEquals(0, state.gamesPlayed);
		// version 23 stored no paused flag: it starts paused
		startWithSave("MAHJONG.A.G105");
		assertEquals(1, state.zenLayout);
		assertEquals(5, state.frameCount);
		assertTrue(state.paused);
		assertEquals(0, state.highestLevel);
		// version 22 holds zenLayout alone
		startWithSave("MAHJONG.A.F4");
		assertEquals(4, state.zenLayout);
		// Version 22 stores no frameCount, so it reads as its default of -1.
		assertEquals(-1, state.frameCount);
		assertFalse(state.paused);
	}

	@Test
	public void noSaveOrAForeignOneGivesTheDefaults() {
		// A save with another prefix is ignored, even though its tail matches the valid save
		// checked next.
		startWithSave("OTHER.GAME.Q5");
		assertEquals(0, state.zenLayout);
		assertEquals(0, state.highestLevel);
		assertEquals(-1, state.frameCount);
		startWithSave("MAHJONG.A.Q5");
		assertEquals(5, state.zenLayout);
		// Removing the key leaves no save at all, which also gives the defaults.
		prefs.remove("com.elletec.mahjong");
		prefs.flush();
		Harness.restart();
		assertEquals(0, state.zenLayout);
	}
}
