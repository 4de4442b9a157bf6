package glc.learningames.kuisyariah.controller;

import glc.learningames.simpleframework.ActionManager;

public class PausedActionManager extends ActionManager {
	
	public enum PausedActions {
		Paused,
		Resume,
		Restart,
		Exit
	}
	
	private SyariahGame _game;

	public PausedActionManager(SyariahGame game) {
		super(game);
		
		_game = game;
		setCurrentAction(PausedActions.Paused);
	}
	
	public void exit(){
		setCurrentAction(PausedActions.Exit);
		// The pause flag is cleared first; otherwise the play scene would later treat the next
		// entry as a resume. Clearing it starts the countdown again, so it is stopped after.
		_game.getPlayScene().setScenePaused(false);
		_game.getPlayScene().questionFinished();
		_game.getHomeActionManager().setCurrentAction(HomeActionManager.HomeActions.StartGame);
		_game.changeScene(_game.getHomeScene());
	}

	public void restart() {
		setCurrentAction(PausedActions.Restart);
		// Clearing the pause flag makes startPlay take the reset path and begin a new round.
		_game.getPlayScene().setScenePaused(false);
		_game.getPlayActionManager().setCurrentAction(PlayActionManager.PlayActions.StartPlay);
		_game.changeScene(_game.getPlayScene());
	}

	public void resume() {
		setCurrentAction(PausedActions.Resume);
		// The pause flag stays set, so startPlay resumes the round without resetting it.
		_game.changeScene(_game.getPlayScene());
	}
}
