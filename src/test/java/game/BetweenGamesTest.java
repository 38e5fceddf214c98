/*
 * Finishes a zen game at a chosen highest level to reach the between-games screen, then taps its
 * ad and review regions and checks the calls made on mocked platform and network objects.
 */
package game;

import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;

public class BetweenGamesTest {
	GameState state = GameState.getInstance();

	/**
	 * The 'w' key sets the play screen's pending phase to 5, and the two frames let the state
	 * machine switch screens.
	 */
	void finishZenGameAt(int highestLevel) {
		Harness.freshStart();
		Harness.tapRegion(100);
		state.highestLevel = highestLevel;
		Harness.input.keyTyped('w');
		Harness.frames(2);
		assertTrue(Harness.screen() instanceof BetweenGamesScreen);
	}

	@Test
	public void pastTenTheAdShowsAndATapHandsItsIdToThePlatform() {
		finishZenGameAt(11);
		state.platform = mock(Platform.class);
		Harness.tapRegion(1);
		verify(state.platform).request(22);
	}

	@Test
	public void atFiveTheReviewButtonOpensTheStorePage() {
		finishZenGameAt(5);
		Gdx.net = mock(Net.class);
		Harness.tapRegion(2);
		verify(Gdx.net).openURI("market://details?id=com.example.puzzleapp");
		// With isDesktop set, the same review tap opens the web store address instead of the
		// market link.
		state.isDesktop = true;
		Harness.tapRegion(2);
		verify(Gdx.net).openURI("http://play.google.com/store/apps/details?id=com.example.puzzleapp");
	}
}
