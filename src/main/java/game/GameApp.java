package game;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

/**
 * Application entry point: creates the state machine, forwards input to it
 * and renders every frame.
 */
public class GameApp extends ApplicationAdapter {

	// start with a blank canvas
	private boolean firstFrame = true;
	private StateMachine gameScreen = null;
	private GameInputAdapter stage = new GameInputAdapter();

	// create static objects after the graphics context is available
	private void initGame() {
		// gameScreen stays null until the first frame calls this.
		gameScreen = new StateMachine();
		GameConfig state = GameState.getInstance();

		// pass in keyboard and mouse events
		stage.setView(gameScreen);
		Gdx.input.setInputProcessor(stage);
		state.isDesktop = Gdx.app.getType() == Application.ApplicationType.Desktop;

		// start the state machine
		gameScreen.initServices();
	}

	@Override
	public void create() {}

	@Override
	public void resize(int w, int h) {
		GameConfig state = GameState.getInstance();
		// Only the size is stored here; nothing is laid out again.
		state.width = w;
		state.height = h;
	}

	// release all resources
	@Override
	public void dispose() {
		gameScreen.onIdle();
	}

	@Override
	public void render() {
		if (firstFrame) {
			initGame();
			firstFrame = false;
		}

		// clear the screen
		Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Render comes before update, so each frame shows the state from the previous update.
		gameScreen.render();
		gameScreen.update();
	}

}
