/*
 * Drives a quiz round. startPlay binds the current play scene and point manager. selectAnswer and
 * lockAnswer then score each answer and report it to the scene, and requestQuestion serves
 * questions until the set runs out. Finishing every question, a timeout or a zero score each copy
 * the scene's seconds into the point manager, deactivate the scene and switch to the winning
 * scene. Pausing flags the play scene, so the next startPlay resumes instead of resetting.
 */
package glc.learningames.kuisyariah.controller;

import glc.learningames.kuisyariah.model.AnswerModel;
import glc.learningames.kuisyariah.view.PlayScene;
import glc.learningames.simpleframework.ActionManager;

public class PlayActionManager extends ActionManager {

	public enum PlayActions {
		StartPlay,
		SelectAnswer,
		LockAnswer,
		RequestQuestion,
		Request5050,
		AskFriend,
		Paused,
		Timeout,
		ScoreZero,
	}

	private PlayScene _playScene;
	private GamePointManager _pointManager;
	private QuizModelManager _quizManager;
	
	private SyariahGame _game;
	
	public PlayActionManager(SyariahGame game) {
		super(game);
		
		_game = game;
		
		//set the initial value of current action
		setCurrentAction(PlayActions.StartPlay);
		// The quiz manager is fetched only once, here, so the game must create it before this
		// manager.
		setQuizManager(_game.getQuizModelManager());
		
	}
	
	public GamePointManager getPointManager() {
		return _pointManager;
	}
	
	public void pause() {
		setCurrentAction(PlayActions.Paused);
		// This flag makes the next startPlay resume the round instead of resetting it.
		_playScene.setScenePaused(true);
		_game.changeScene(_game.getPausedScene());
	}
	
	public void startPlay() {
		_playScene = (PlayScene) getScene();
		_playScene.setSceneActive(true);
		
		_pointManager = _game.getGamePointManager();
		
		//check is scene paused or not, if scene paused resume it.
		if (_playScene.getScenePaused())
			_playScene.setScenePaused(false);
		else {
			// Only a fresh start reshuffles questions and restores the initial score; a resumed
			// round keeps its progress.
			reset();
			setCurrentAction(PlayActions.StartPlay);
		
			//check if scene is created, show it
			if (_playScene.getSceneCreated())
				_playScene.present();
		}
	}
	
	public void selectAnswer(AnswerModel answerModel) {
		_quizManager = getQuizManager();
		_quizManager.setUserAnswer(answerModel);
		lockAnswer();
	}
	
	public void lockAnswer() {
		setCurrentAction(PlayActions.LockAnswer);
		
		// checkAnswer counts a missing answer as correct, so lockAnswer with no selection still
		// awards correctPoint.
		boolean correct = getQuizManager().checkAnswer();
		
		if (correct) {
			_pointManager.addPoint();
			_playScene.answerCorrect(_pointManager.getCurrentPoint());
		}
		else {
			_pointManager.minusPoint();
			_playScene.answerIncorrect(_pointManager.getCurrentPoint());
		}
	}
	
	public void requestQuestion() {
		// The first request, while the index is still -1, always serves a question; later ones
		// first check whether the last question was already served.
		if (getQuizManager().questionNotStarted()) {
			setCurrentAction(PlayActions.RequestQuestion);
			_playScene.nextQuestion(getQuizManager().getQuestion());
		}
		else
		{
			if (getQuizManager().questionsFinished()) {
				//remember the last time.
				setLastTime();
				//inactive the scene. 
				_playScene.setSceneActive(false);
				_playScene.questionFinished();
				game.changeScene(_game.getWinningScene());
			}
			else
			{
				setCurrentAction(PlayActions.RequestQuestion);
				_playScene.nextQuestion(getQuizManager().getQuestion());
			}
		}
	}
	
	private void setLastTime() {
		_pointManager.setSeconds(_playScene.getSeconds());
	}

	public void request5050() {
		setCurrentAction(PlayActions.Request5050);
		// Positions of two incorrect answers in the current shuffled order, which the scene hides.
		int[] hideIndexes = getQuizManager().getHideAnswers();
		_playScene.request5050(hideIndexes);
	}
	
	public void askFriend() {
		setCurrentAction(PlayActions.AskFriend);
		_playScene.askFriend();
	}
	
	private void reset()
	{
		// Requires startPlay to have run, since it sets _pointManager and _playScene.
		getQuizManager().reset();
		_pointManager.reset();
		_playScene.reset();
	}
	
	public void replay() {
		setCurrentAction(PlayActions.StartPlay);
		reset();
		// Unlike startPlay, this serves the first question directly instead of presenting the
		// scene.
		_playScene.nextQuestion(getQuizManager().getQuestion());
	}
	
	public void timeout() {
		//set point seconds.
		setLastTime();
		
		//inactive scene
		_playScene.setSceneActive(false);
		//set game scene.
		game.changeScene(_game.getWinningScene());
	}
	
	public void scoreZero() {
		//set point seconds.
		setLastTime();
		
		//inactive the playscene
		_playScene.setSceneActive(false);
		//set game scene.
		game.changeScene(_game.getWinningScene());
	}

	public QuizModelManager getQuizManager() {
		return _quizManager;
	}

	public void setQuizManager(QuizModelManager _quizManager) {
		this._quizManager = _quizManager;
	}
}
