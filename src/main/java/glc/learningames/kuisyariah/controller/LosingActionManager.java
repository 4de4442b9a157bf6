/*
 * Runs the end-of-game results screen. showResult fetches the losing scene and presents it, and
 * getResult then fills it with the score and the correct and incorrect answer counts. back and
 * replay set the target manager's starting action before switching scene.
 */
package glc.learningames.kuisyariah.controller;

import glc.learningames.kuisyariah.view.LosingScene;
import glc.learningames.simpleframework.ActionManager;

public class LosingActionManager extends ActionManager {

	public enum LosingActions {
		ShowResult,
		GetResult,
		Back,
		Replay,
	}

	private SyariahGame _game;
	private LosingScene _loseScene;
	private GamePointManager _pointManager;
	
	public LosingActionManager(SyariahGame game) {
		super(game);
		_game = game;
	}
	
	/**
	 * showResult must run first, since only it assigns _loseScene.
	 */
	public void getResult() {
		setCurrentAction(LosingActions.GetResult);
		
		_pointManager = _game.getGamePointManager();
		QuizModelManager quizManager = _game.getQuizModelManager();
		_loseScene.showResult(_pointManager.getCurrentPoint(),
				quizManager.getTotalCorrectAnswer(),
				quizManager.getTotalIncorrectAnswer());
	}
	
	public void showResult() {
		//set scene variable
		setCurrentAction(LosingActions.ShowResult);
		_loseScene = _game.getLosingScene();
		
		//check scene is created or not.
		if (_loseScene.getSceneCreated())
			_loseScene.present();
		
	}
	
	public void back() {
		setCurrentAction(LosingActions.Back);
		_game.getHomeActionManager().setCurrentAction(HomeActionManager.HomeActions.StartGame);
		_game.changeScene(_game.getHomeScene());
	}
	
	public void replay() {
		setCurrentAction(LosingActions.Replay);
		// The play manager is set to StartPlay before the scene change, matching the action it
		// holds for a fresh round.
		_game.getPlayActionManager().setCurrentAction(PlayActionManager.PlayActions.StartPlay);
		
		_game.changeScene(_game.getPlayScene());
	}
	
	public void highScores() {
	}
}
