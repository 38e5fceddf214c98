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
		state.frame = 0;
		Harness.restart();
	}

	@Test
	public void soundChoiceInOptionsSurvivesARestartAndExitReturnsToTheMenu() {
		Harness.tapRegion(102);
		assertTrue(Harness.screen() instanceof OptionsScreen);
		Harness.tapRegion(100);
		assertFalse(state.soundEnabled);
		state.soundEnabled = true;
		Harness.restart();
		assertFalse(state.soundEnabled);

		Harness.tapRegion(102);
		Harness.tapRegion(100);
		assertTrue(state.soundEnabled);
		Harness.tapRegion(900);
		assertTrue(Harness.screen() instanceof MenuScreen);
	}

	@Test
	public void progressIsSavedAndReadBackAtTheNextStart() {
		state.cursor = 3;
		state.sessionTicks = 20000;
		state.frameCount = 2;
		state.paused = true;
		state.highWater = 123;
		state.frame = 4567;
		state.soundEnabled = false;
		state.elapsedSeconds = 8450;
		state.pool.saveState();
		state.cursor = state.sessionTicks = state.frameCount = state.highWater = 0;
		state.paused = false;
		state.soundEnabled = true;
		state.elapsedSeconds = -1;
		state.frame = 0;
		Harness.restart();
		assertEquals(3, state.cursor);
		assertEquals(20000, state.sessionTicks);
		assertEquals(2, state.frameCount);
		assertTrue(state.paused);
		assertEquals(123, state.highWater);
		assertEquals(4567, state.frame);
		assertFalse(state.soundEnabled);
		assertEquals(8450, state.elapsedSeconds, 0);
	}

	@Test
	public void anOlderSaveReadsItsOwnFieldsOnly() {
		// version 26: cursor 2, sessionTicks 0, frameCount -1, not paused, highWater 7
		startWithSave("MAHJONG.A.J20!107");
		assertEquals(2, state.cursor);
		assertEquals(7, state.highWater);
		assertFalse(state.paused);
		assertEquals(0, state.frame);
		// version 23 stored no paused flag: it starts paused
		startWithSave("MAHJONG.A.G105");
		assertEquals(1, state.cursor);
		assertEquals(5, state.frameCount);
		assertTrue(state.paused);
		assertEquals(0, state.highWater);
		// version 22 holds the cursor alone
		startWithSave("MAHJONG.A.F4");
		assertEquals(4, state.cursor);
		assertEquals(-1, state.frameCount);
		assertFalse(state.paused);
	}

	@Test
	public void noSaveOrAForeignOneGivesTheDefaults() {
		startWithSave("OTHER.GAME.Q5");
		assertEquals(0, state.cursor);
		assertEquals(0, state.highWater);
		assertEquals(-1, state.frameCount);
		startWithSave("MAHJONG.A.Q5");
		assertEquals(5, state.cursor);
		prefs.remove("com.elletec.mahjong");
		prefs.flush();
		Harness.restart();
		assertEquals(0, state.cursor);
	}
}
