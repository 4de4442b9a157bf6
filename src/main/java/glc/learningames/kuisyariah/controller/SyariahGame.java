/*
 * Sets up and tears down the quiz game on top of AndroidGame. onGameLoaded registers images with
 * LibraryManager and builds the point and quiz managers. It then builds one action manager per
 * screen and a scene around each, then the sound and music managers, and finally hands control to
 * the home screen through startGame. Other classes reach these shared objects through the getters;
 * WinningActionManager, for example, fetches scenes and calls changeScene. Music follows the
 * activity lifecycle: it is paused in onPause, resumed in onResume and stopped in onGameUnloaded,
 * and dispose releases every manager and scene.
 */
package glc.learningames.kuisyariah.controller;

import glc.learningames.kuisyariah.settings.GameSettings;
import glc.learningames.kuisyariah.view.HelpScene;
import glc.learningames.kuisyariah.view.HomeScene;
import glc.learningames.kuisyariah.view.InputDataScene;
import glc.learningames.kuisyariah.view.LosingScene;
import glc.learningames.kuisyariah.view.PausedScene;
import glc.learningames.kuisyariah.view.PlayScene;
import glc.learningames.kuisyariah.view.WinningScene;
import glc.learningames.simpleframework.AndroidGame;
import glc.learningames.simpleframework.ObjectHelper;

public class SyariahGame extends AndroidGame
{
	public SyariahGame()
	{
		// Passes the screen width and height from GameSettings, 1024 and 600, to AndroidGame.
		super(GameSettings.ScreenWidth, GameSettings.ScreenHeight);
	}
	
	/**
	 * Shared services created in onGameLoaded; onPause, onResume and onGameUnloaded dereference
	 * _musicManager, so they depend on loading having run first.
	 */
	private GameMusicManager _musicManager;	
	private GameSoundManager _soundManager;	
	private QuizModelManager _quizManager;
	private GamePointManager _pointManager;

	/**
	 * One action manager per screen; each scene receives its manager in its constructor.
	 */
	private PlayActionManager _playActionManager;
	private HomeActionManager _homeActionManager;
	private PausedActionManager _pausedActionManager;
	private WinningActionManager _winActionManager;
	private LosingActionManager _loseActionManager;
	private HelpActionManager _helpActionManager;
	private InputDataActionManager _inputDataActionManager;
	
	public PlayActionManager getPlayActionManager() {return _playActionManager;}
	public HomeActionManager getHomeActionManager() {return _homeActionManager;}
	public PausedActionManager getPausedActionManager() {return _pausedActionManager;}
	public GameSoundManager getSoundManager() {return _soundManager;}
	public GameMusicManager getMusicManager() {return _musicManager;}
	
	/**
	 * Scenes that the action managers fetch through the getters below and pass to changeScene.
	 */
	private WinningScene _winScene;
	private LosingScene _loseScene;
	private PausedScene _pausedScene;
	private HomeScene _homeScene;
	private PlayScene _playScene;	
	private HelpScene _helpScene;
	private InputDataScene _inputDataScene;
	
	public WinningScene getWinningScene() {return _winScene;}
	public LosingScene getLosingScene() {return _loseScene;}
	public PausedScene getPausedScene() {return _pausedScene;}
	public HomeScene getHomeScene() {return _homeScene;}
	public PlayScene getPlayScene() {return _playScene;}
	public HelpScene getHelpScene() {return _helpScene;}
	
	
	
	@Override
	protected void onPause()
	{
		// The framework pause runs first, then music is paused; onResume mirrors this order.
		super.onPause();
		_musicManager.pauseMusic();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		_musicManager.resumeMusic();
	}

	private void loadResources()
	{
		// LibraryManager.create must run before any loadResource call; each drawable is then
		// registered under a string key equal to its resource name.
		LibraryManager.create(this);

		LibraryManager.loadResource("bg_home", R.drawable.bg_home);
		LibraryManager.loadResource("title_game", R.drawable.title_game);
		LibraryManager.loadResource("btn_play", R.drawable.btn_play);
		LibraryManager.loadResource("btn_help", R.drawable.btn_help);
		LibraryManager.loadResource("btn_exit", R.drawable.btn_exit);
		
		LibraryManager.loadResource("bg_play", R.drawable.bg_play);
		LibraryManager.loadResource("bg_help", R.drawable.bg_help);
		
		LibraryManager.loadResource("bg_result", R.drawable.bg_result);
		LibraryManager.loadResource("bg_question", R.drawable.bg_question);
		LibraryManager.loadResource("bg_answer", R.drawable.bg_answer);
		LibraryManager.loadResource("bg_answer_selected", R.drawable.bg_answer_selected);
		
		LibraryManager.loadResource("bg_point", R.drawable.bg_point);
		LibraryManager.loadResource("bg_point_completed", R.drawable.bg_point_completed);
		LibraryManager.loadResource("btn_lock", R.drawable.btn_lock);
		LibraryManager.loadResource("btn_lock_inactive", R.drawable.btn_lock_inactive);
		LibraryManager.loadResource("btn_next", R.drawable.btn_next);
		LibraryManager.loadResource("btn_next_inactive", R.drawable.btn_next_inactive);		
		LibraryManager.loadResource("btn_5050", R.drawable.btn_5050);
		LibraryManager.loadResource("btn_5050_inactive", R.drawable.btn_5050_inactive);
		LibraryManager.loadResource("btn_hint", R.drawable.btn_hint);
		LibraryManager.loadResource("btn_hint_inactive", R.drawable.btn_hint_inactive);
		LibraryManager.loadResource("bg_hint", R.drawable.bg_hint);
		LibraryManager.loadResource("bg_feedback_correct", R.drawable.bg_feedback_correct);
		LibraryManager.loadResource("bg_feedback_incorrect", R.drawable.bg_feedback_incorrect);
		
		LibraryManager.loadResource("btn_menu", R.drawable.btn_menu);
		LibraryManager.loadResource("btn_resume", R.drawable.btn_resume);
		LibraryManager.loadResource("logo_glc", R.drawable.logo_glc);
		LibraryManager.loadResource("btn_restart", R.drawable.btn_restart);
		LibraryManager.loadResource("btn_highscore", R.drawable.btn_highscore);
		LibraryManager.loadResource("btn_back", R.drawable.btn_back);
		
		LibraryManager.loadResource("text_winning", R.drawable.text_winning);
		LibraryManager.loadResource("text_losing", R.drawable.text_losing);
		
		LibraryManager.loadResource("text_help", R.drawable.text_help);
	}
	
	@Override
	public void onGameLoaded()
	{
		// Images are registered first, ahead of every manager and scene constructed below.
		loadResources();

		_pointManager = new GamePointManager(this);
		_quizManager = new QuizModelManager(this, GameSettings.QuizFile);
		// Action managers are built before the scenes because each scene constructor takes its
		// manager.
		_homeActionManager = new HomeActionManager(this);
		_playActionManager = new PlayActionManager(this);
		_winActionManager = new WinningActionManager(this);
		_loseActionManager = new LosingActionManager(this);
		_pausedActionManager = new PausedActionManager(this);
		_helpActionManager = new HelpActionManager(this);

		_homeScene = new HomeScene(this, _homeActionManager);
		_playScene = new PlayScene(this, _playActionManager);		
		_pausedScene = new PausedScene(this, _pausedActionManager);
		_winScene = new WinningScene(this, _winActionManager);
		_helpScene = new HelpScene(this, _helpActionManager);

		// Built after the scenes, so getSoundManager and getMusicManager still return null while
		// the scene constructors run.
		_soundManager = new GameSoundManager(this);
		_musicManager = new GameMusicManager(this);

		// Entering the home screen comes last, once every manager and scene exists.
		_homeActionManager.startGame();
	}	
	
	public QuizModelManager getQuizModelManager()
	{
		return _quizManager;
	}
	
	public GamePointManager getGamePointManager()
	{
		return _pointManager;
	}
	
	@Override
	public void dispose()
	{
		// Releases model managers first, then scenes, then action managers, and audio managers
		// last.
		ObjectHelper.dispose(_pointManager);
		ObjectHelper.dispose(_quizManager);
		
		ObjectHelper.dispose(_homeScene);
		ObjectHelper.dispose(_playScene);
		ObjectHelper.dispose(_pausedScene);
		ObjectHelper.dispose(_winScene);
		ObjectHelper.dispose(_loseScene);
		ObjectHelper.dispose(_helpScene);

		ObjectHelper.dispose(_homeActionManager);
		ObjectHelper.dispose(_playActionManager);
		ObjectHelper.dispose(_winActionManager);
		ObjectHelper.dispose(_loseActionManager);
		ObjectHelper.dispose(_pausedActionManager);
		ObjectHelper.dispose(_helpActionManager);
		
		ObjectHelper.dispose(_soundManager);	
		ObjectHelper.dispose(_musicManager);	
	}

	@Override
	public void onGameUnloaded() 
	{
		// Stops music outright, unlike onPause, which only pauses it.
		_musicManager.stopAllMusic();
	}

	

	/**
	 * The input data scene and its action manager are not built in onGameLoaded; these getters
	 * return null until the matching setter has been called.
	 */
	public InputDataScene getInputDataScene() {
		return _inputDataScene;
	}

	public void setInputDataScene(InputDataScene _inputDataScene) {
		this._inputDataScene = _inputDataScene;
	}

	public InputDataActionManager getInputDataActionManager() {
		return _inputDataActionManager;
	}

	public void setInputDataActionManager(
			InputDataActionManager _inputDataActionManager) {
		this._inputDataActionManager = _inputDataActionManager;
	}

	
}
