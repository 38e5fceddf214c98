package game;

/**
 * Application entry point: creates the state machine, forwards input to it
 * and renders every frame.
 */
public class GameApp extends i.d_2 {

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
		i.i_2.d.j(stage);
		state.isDesktop = i.i_2.a.e() == i.c_2.a_2.Desktop;

		// start the state machine
		gameScreen.initServices();
	}

	@Override
	public void d() {}

	@Override
	public void c(int w, int h) {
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
	public void e() {
		if (firstFrame) {
			initGame();
			firstFrame = false;
		}

		// clear the screen (16384 is the color buffer bit)
		i.i_2.g.u(0f, 0f, 0f, 1f);
		i.i_2.g.P(16384);

		// Render comes before update, so each frame shows the state from the previous update.
		gameScreen.render();
		gameScreen.update();
	}

}
