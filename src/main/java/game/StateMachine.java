package game;

/**
 * StateMachine for this game
 */
public class StateMachine extends GameView {
	private LoadingScreen introState = null;
	private NewsScreen startState = null;
	private MenuScreen matchState = null;
	private OptionsScreen countdownState = null;
	private QuestScreen timedState = null;
	private QuestScreen2 resultState = null;
	private MainMenuScreen pauseState = null;
	
	public StateMachine(){};
	
	public void onIdle() {
	}
	
	/**
	 * Timed mode raises highWater past animTick. Otherwise cursor wraps over the deck's count.
	 * Progress is saved before the screen switches.
	 */
	public void nextTurn(){
		state.frame++;
		if(state.timedMode){
			if(state.animTick >= state.highWater)
				state.highWater = state.animTick +1;
		}else{
			int count = state.deck.read();
			// Cursor 4 with a count of 5 wraps to 0.
			state.cursor = (state.cursor + 1)%count;
		}
		state.pool.saveState();
		setScreen(pauseState, 2);
	}
	
	public void startGame(){
		state.hand = new Hand();
		state.board = new Board();
		state.deck = new BlockCipher();
		state.hint = new TileSolver();
		state.pool = new GameStateSerializer();
		state.pile = new SpriteSequence();
		state.pool.loadState();
		state.score = new BackdropView();
		state.clickSoundId = state.sound.loadSound("click.ogg");
		state.moveSoundId = state.sound.loadSound("move.wav");
		state.mdingSoundId = state.sound.loadSound("mding.wav");
		startState = new NewsScreen();
		matchState = new MenuScreen();
		countdownState = new OptionsScreen();
		resultState = new QuestScreen2();
		pauseState = new MainMenuScreen();
		state.clock.dayIndex();
		if(startState.isDraggable()){
			setScreen(startState, 2);
		}
		else setPhase(2);
	}
	
	public void dealRound(){
		int mod = state.deck.read();
		if(state.timedMode){
			mod = state.pile.size();
		}
		// Timed mode indexes the pile by animTick, otherwise the deck by cursor. Both are reduced
		// modulo that source's size: animTick 7 over a pile of 5 picks 2.
		int seed = state.timedMode? state.animTick : state.cursor;
		seed %= mod;
		if(state.timedMode){
			state.pile.drawAt(state.board, seed);
		}
		else state.deck.process(state.board, seed);
		state.hint.searchBest( state.board);
		resultState.needsLayout = true;
	}
	
	@Override
	public void setPhase(int phase) {
		// Phases 1 start, 2 menu, 3 deal then show, 4 play screen, 5 next turn, 10 untimed deal,
		// 11 timed entry, 12 options. Other values do nothing.
		switch (phase) {
		case 1: 
			startGame();
			break;
		case 2: 
			setScreen(matchState, 3);
			break;
		case 3:
			dealRound();
			setPhase(4);
			break;
		case 4: 
			setScreen(resultState, 4);
			break;
		case 5: 
			nextTurn();
			break;
		case 10:
			// timedMode must be cleared before dealing, because dealRound picks its source from
			// it.
			state.timedMode = false;
			setPhase(3);
			break;
		
		case 11: 
			state.timedMode = true;
			// Created lazily on first entry and reused afterwards.
			if(timedState == null)
				timedState = new QuestScreen();
			setScreen(timedState, 2);
			break;
			
		case 12:
			if(countdownState == null)
				countdownState = new OptionsScreen();
			setScreen(countdownState, 2);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void initServices() {
		super.initServices();
		introState = new LoadingScreen();
		setScreen(introState, 1);
	}
}
