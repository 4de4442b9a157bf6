/*
 * Base class linking a game, a scene and an untyped current-action value that scenes read to
 * decide what to build. dispose clears only that action.
 */
package glc.learningames.simpleframework;

public abstract class ActionManager implements IDisposable{
	protected Scene _scene;
	protected AndroidGame game;
	protected Object _currentAction;
	
	public ActionManager(AndroidGame game) {
		this.game = game;
	}
	
	public void dispose() {
		_currentAction = null;
	}
	
	public void setCurrentAction(Object actionState) {
		this._currentAction = actionState;
	}
	
	public Object getCurrentAction() {
		return _currentAction;
	}
	
	public AndroidGame getGame() {
		return game;
	}
	
	public Scene getScene() {
		return _scene;
	}
	public void setScene(Scene scene) {
		this._scene = scene;
	}
}
