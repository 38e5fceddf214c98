/*
 * A single shared instance, created eagerly and reached through getInstance or GameContext.state,
 * that holds the game's services, progress counters and settings. StateMachine.startGame fills the
 * service fields that start as null. Each play method plays its loaded sound id only when
 * soundEnabled is set.
 */
package game;

/**
 * Game State for MahjongGame
 */
public class GameState extends GameConfig {
	private static GameState instance = new GameState();
	public Hand hand = null;
	public BackdropView backdrop = null;
	public TileSolver hint = null;
	public ZenLayouts zenLayouts = null;
	public Board board = null;
	public GameStateSerializer progress = null;
	public QuestLevels questLevels = null;
	public int clickSoundId;
	public int moveSoundId;
	public int mdingSoundId;
	public boolean soundEnabled = true;
	public int zenLayout = 0;
	public boolean questMode = false;
	public float mapScroll = -1;
	public int highestLevel = 0;
	public int newsDay;
	public int questLevel = 0;
	public int gamesPlayed = 0;
	public int frameCount;
	public boolean paused = false;
	private GameState () {}
	public static GameState getInstance () {
		return instance;
	}
	public void playClick() { if (soundEnabled) 
		sound.playSound(clickSoundId);	}
	public void playMding() { if (soundEnabled) 
		sound.playSound(mdingSoundId); }
	public void playMove() { if (soundEnabled) 
		sound.playSound(moveSoundId); }
}
