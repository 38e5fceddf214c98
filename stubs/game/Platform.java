package game;

import com.badlogic.gdx.Gdx;

/**
 * Stand-in for the host's store and cross-promotion service, which can't be had here: it only
 * logs each request it is handed.
 */
public class Platform {
	public void request(int kind) {
		Gdx.app.log("Platform", "request " + kind);
	}
}
