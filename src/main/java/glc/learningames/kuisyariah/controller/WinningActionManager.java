/*
 * Drives the winning screen. showResult fetches the scene and presents it, while getResult fills
 * it with the point total, the correct and incorrect counts and the remaining time formatted by
 * QuestionTimer. back and replay first set the home or play manager's action, then change to that
 * scene.
 */
package glc.learningames.kuisyariah.controller;

import glc.learningames.kuisyariah.view.QuestionTimer;
import glc.learningames.kuisyariah.view.WinningScene;
import glc.learningames.simpleframework.ActionManager;

public class WinningActionManager extends ActionManager
{
	public enum WinningActions 
	{ 
		ShowResult, 
		GetResult,
		Back,
		Replay
	};
	
	public WinningActionManager(SyariahGame game)
	{
		super(game);
		_game = game;
	}
	
	private SyariahGame _game;
	private WinningScene _winScene;
	private GamePointManager _pointManager;
	
	/**
	 * Must follow showResult, because _winScene is only assigned there and is null before that
	 * call.
	 */
	public void getResult()
	{
		setCurrentAction(WinningActions.GetResult);
		
		_pointManager = _game.getGamePointManager();
		QuizModelManager quizManager = _game.getQuizModelManager();
		
		int remainSeconds = _pointManager.getSeconds();
		
		_winScene.showResult(_pointManager.getCurrentPoint(), 
				quizManager.getTotalCorrectAnswer(), 
				quizManager.getTotalIncorrectAnswer(),  
				QuestionTimer.formatTime(remainSeconds));
	}
	
	public void showResult()
	{
		setCurrentAction(WinningActions.ShowResult);
		
		_winScene = _game.getWinningScene();
		
		// Presents only once the scene reports that it has been created.
		if(_winScene.getSceneCreated())
		{
			_winScene.present();
		}
	}
	
	public void back()
	{
		setCurrentAction(WinningActions.Back);
		
		// Sets the target manager's action before the scene change; replay follows the same order
		// with the play manager.
		_game.getHomeActionManager().setCurrentAction(HomeActionManager.HomeActions.StartGame);
		_game.changeScene(_game.getHomeScene());
	}
	
	public void highscores()
	{	
	}
	
	public void replay()
	{			
		setCurrentAction(WinningActions.Replay);
		
		_game.getPlayActionManager().setCurrentAction(PlayActionManager.PlayActions.StartPlay);
		_game.changeScene(_game.getPlayScene());
	}
}
