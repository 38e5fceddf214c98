package game;

/**
 * StateMachine for this game
 */
public class StateMachine extends GameView {
	private LoadingScreen loadingScreen = null;
	private NewsScreen newsScreen = null;
	private MenuScreen menuScreen = null;
	private OptionsScreen optionsScreen = null;
	private QuestScreen questScreen = null;
	private PlayScreen playScreen = null;
	private BetweenGamesScreen betweenGamesScreen = null;
	
	public StateMachine(){};
	
	public void onIdle() {
	}
	
	/**
	 * Quest mode raises highestLevel past questLevel. Otherwise zenLayout wraps over the zen layouts' count.
	 * Progress is saved before the screen switches.
	 */
	public void nextTurn(){
		state.gamesPlayed++;
		if(state.questMode){
			if(state.questLevel >= state.highestLevel)
				state.highestLevel = state.questLevel +1;
		}else{
			int count = state.zenLayouts.count();
			// zenLayout 4 with a count of 5 wraps to 0.
			state.zenLayout = (state.zenLayout + 1)%count;
		}
		state.progress.saveState();
		setScreen(betweenGamesScreen, 2);
	}
	
	public void startGame(){
		state.hand = new Hand();
		state.board = new Board();
		state.zenLayouts = new ZenLayouts();
		state.hint = new TileSolver();
		state.progress = new GameStateSerializer();
		state.questLevels = new QuestLevels();
		state.progress.loadState();
		state.backdrop = new BackdropView();
		state.clickSoundId = state.sound.loadSound("click.ogg");
		state.moveSoundId = state.sound.loadSound("move.wav");
		state.mdingSoundId = state.sound.loadSound("mding.wav");
		newsScreen = new NewsScreen();
		menuScreen = new MenuScreen();
		optionsScreen = new OptionsScreen();
		playScreen = new PlayScreen();
		betweenGamesScreen = new BetweenGamesScreen();
		state.clock.dayIndex();
		if(newsScreen.isDraggable()){
			setScreen(newsScreen, 2);
		}
		else setPhase(2);
	}
	
	public void dealRound(){
		int mod = state.zenLayouts.count();
		if(state.questMode){
			mod = state.questLevels.size();
		}
		// Quest mode indexes the quest levels by questLevel, otherwise the zen layouts by zenLayout.
		// Both are reduced modulo that source's size: questLevel 7 over 5 levels picks 2.
		int seed = state.questMode? state.questLevel : state.zenLayout;
		seed %= mod;
		if(state.questMode){
			state.questLevels.deal(state.board, seed);
		}
		else state.zenLayouts.deal(state.board, seed);
		state.hint.searchBest( state.board);
		playScreen.needsLayout = true;
	}
	
	@Override
	public void setPhase(int phase) {
		// Phases 1 start, 2 menu, 3 deal then show, 4 play screen, 5 next turn, 10 zen deal,
		// 11 quest entry, 12 options. Other values do nothing.
		switch (phase) {
		case 1: 
			startGame();
			break;
		case 2: 
			setScreen(menuScreen, 3);
			break;
		case 3:
			dealRound();
			setPhase(4);
			break;
		case 4: 
			setScreen(playScreen, 4);
			break;
		case 5: 
			nextTurn();
			break;
		case 10:
			// questMode must be cleared before dealing, because dealRound picks its source from
			// it.
			state.questMode = false;
			setPhase(3);
			break;
		
		case 11: 
			state.questMode = true;
			// Created lazily on first entry and reused afterwards.
			if(questScreen == null)
				questScreen = new QuestScreen();
			setScreen(questScreen, 2);
			break;
			
		case 12:
			if(optionsScreen == null)
				optionsScreen = new OptionsScreen();
			setScreen(optionsScreen, 2);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void initServices() {
		super.initServices();
		loadingScreen = new LoadingScreen();
		setScreen(loadingScreen, 1);
	}
}
