/*
 * Drives the home menu: each navigation method records a HomeActions value and asks the game to
 * switch to the play scene, the help scene or the home scene itself.
 */
package glc.learningames.kuisyariah.controller;

import glc.learningames.kuisyariah.view.HomeScene;
import glc.learningames.simpleframework.ActionManager;

public class HomeActionManager extends ActionManager {
	
	private HomeScene _homeScene;
	
	public enum HomeActions {
		StartGame,
		Play,
		Help
	}

	private SyariahGame _game;
	
	public HomeActionManager(SyariahGame game) {
		super(game);
		_game = game;
		_currentAction = HomeActions.StartGame;
	}
	
	@Override
	public void dispose() {
		if (_homeScene != null) {
			_homeScene.dispose();
			_homeScene = null;
		}
	}
	
	public void startGame() {
		// The cast means this must run while the current scene is the home scene; the reference is
		// kept so dispose can release it.
		_homeScene = (HomeScene)getScene();
		setCurrentAction(HomeActions.StartGame);
		_game.changeScene(_homeScene);		
	}
	
	public void play() {
		setCurrentAction(HomeActions.Play);
		_game.changeScene(_game.getPlayScene());
	}
	
	public void help() {
		setCurrentAction(HomeActions.Help);
		_game.changeScene(_game.getHelpScene());
	}
	
	public void exit(){
		_game.exitGame();
	}
}
