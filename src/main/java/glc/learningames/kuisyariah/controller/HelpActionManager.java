/*
 * Tracks the help screen's action, starting at ShowHelp; back records Back and switches the game
 * to the home scene.
 */
package glc.learningames.kuisyariah.controller;

import glc.learningames.simpleframework.ActionManager;

public class HelpActionManager extends ActionManager {

	public enum HelpActions {
		ShowHelp,
		Back
	}

	private SyariahGame _game;
	
	public HelpActionManager(SyariahGame game) {
		super(game);
		_game = game;
		setCurrentAction(HelpActions.ShowHelp);
	}
	
	public void back() {
		setCurrentAction(HelpActions.Back);
		_game.changeScene(_game.getHomeScene());
	}
}
