/*
 * Handles navigation from the data-entry screen, recording an InputDataActions value before moving
 * on to the play scene or back to the home scene.
 */
package glc.learningames.kuisyariah.controller;

import glc.learningames.kuisyariah.view.InputDataScene;
import glc.learningames.simpleframework.ActionManager;

public class InputDataActionManager extends ActionManager{

	private InputDataScene _scene;
	
	public enum InputDataActions{
		startInput,
		Back,
		Continue,
	}

	private SyariahGame _game;
	
	public InputDataActionManager(SyariahGame game) {
		super(game);
		_game = game;
		_currentAction = InputDataActions.startInput; 
	}
	
	@Override 
	public void dispose(){
		if (_scene != null) {
			_scene.dispose();
			_scene = null;
		}
	}
	
	/**
	 * Leaves the current action unchanged, unlike continueGame and back.
	 */
	public void startInput()
	{
		_game.changeScene(_game.getInputDataScene());
	}
	
	public void continueGame() {
		setCurrentAction(InputDataActions.Continue);
		_game.changeScene(_game.getPlayScene());
	}
	
	public void back() {
		setCurrentAction(InputDataActions.Back);
		_game.changeScene(_game.getHomeScene());
	}
	
}
