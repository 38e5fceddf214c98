/*
 * Checks that a fresh start ends on the menu once loading is done.
 */
package game;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {
	@Test
	public void loadingScreenHandsOverToTheMenu() {
		Harness.freshStart();
		assertTrue(Harness.screen() instanceof MenuScreen);
	}
}
