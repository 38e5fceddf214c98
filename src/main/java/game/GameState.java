package game;

/**
 * Game State for MahjongGame
 */
public class GameState extends GameConfig {
	/**
	 * Created eagerly. Every GameContext reads this one instance through its state field.
	 */
	private static GameState instance = new GameState();
	public Hand hand = null;
	public BackdropView score = null;
	public TileSolver hint = null;
	public BlockCipher deck = null;
	public Board board = null;
	public GameStateSerializer pool = null;
	public SpriteSequence pile = null;
	public int clickSoundId;
	public int moveSoundId;
	public int mdingSoundId;
	public boolean soundEnabled = true;
	public int cursor = 0;
	public boolean timedMode = false;
	public float elapsedSeconds = -1;
	public int highWater = 0;
	public int sessionTicks;
	public int animTick = 0;
	public int frame = 0;
	public int frameCount;
	public boolean paused = false;
	private GameState () {}
	public static GameState getInstance () {
		return instance;
	}
	/**
	 * Calls are dropped while soundEnabled is false. The ids are set in StateMachine.startGame.
	 */
	public void playClick() { if (soundEnabled) 
		sound.playSound(clickSoundId);	}
	public void playMding() { if (soundEnabled) 
		sound.playSound(mdingSoundId); }
	public void playMove() { if (soundEnabled) 
		sound.playSound(moveSoundId); }
}
