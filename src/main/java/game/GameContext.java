/*
 * Base for classes that need the shared GameState, with helpers to open store pages and URLs and
 * to draw random ints.
 */
package game;

import com.badlogic.gdx.Gdx;

class GameContext {
	/** Global game state */
	protected GameState state = GameState.getInstance();

	/** Writes nothing; only the platform flag is read. */
	public void logEvent(String name) {
		boolean desktop = state.isDesktop;
	}

	public void openStorePage(String packageName) {
		if (state.isDesktop) {
			openUrl("http://play.google.com/store/apps/details?id=" + packageName);	
		} else {
			openUrl("market://details?id=" + packageName);
		}

	}

	public void openUrl(String url) {
		Gdx.net.openURI(url);
	}

	/**
	 * The range includes both ends: min 2 and max 5 give remainders from -3 to 3, whose absolute
	 * values plus 2 cover 2 to 5. If min >= max, min is returned.
	 */
	public int randomInt(int min, int max) {
		if (min >= max)
			return min;
		return min + Math.abs(state.random.nextInt() % (max - min + 1));
	}
}
