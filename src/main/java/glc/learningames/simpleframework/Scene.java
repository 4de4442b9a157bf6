/*
 * Android View that hosts a scene's display objects under a root ObjectContainer. A size change
 * records the dimensions, marks the scene created and calls present. Each onDraw draws the visible
 * root children, then calls the subclass's update. Touches go to visible, touchable root children
 * from last to first, stopping at the first that reports being touched. The constructor binds the
 * given ActionManager to this scene.
 */
package glc.learningames.simpleframework;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

public abstract class Scene extends View implements IChildable, IDisposable {

	protected AndroidGame game;

	/**
	 * View size in pixels, set by onSizeChanged and zero until the first layout.
	 */
	protected int width;
	protected int height;

	private boolean _scenePaused;
	private boolean _sceneCreated;
	private boolean _sceneActive;

	protected ObjectContainer root;
	protected ActionManager actionManager;
	/**
	 * Last canvas passed to onDraw, handed on to touch handlers. It is null before the first draw.
	 */
	private Canvas _canvas;

	public Scene(AndroidGame game, ActionManager actionManager) {
		super(game);
		this.game = game;
		root = new ObjectContainer(game);
		this.actionManager = actionManager;
		this.actionManager.setScene(this);

	}

	public void dispose() {
		// Resets size and the paused and created flags and disposes the root tree. `_sceneActive`
		// is left unchanged.
		width = 0;
		height = 0;
		ObjectHelper.dispose(root);
		_scenePaused = false;
		_sceneCreated = false;
	}

	public ObjectContainer getRoot() {
		return root;
	}

	public ActionManager getActionManager() {
		return actionManager;
	}

	public boolean getScenePaused() {
		return _scenePaused;
	}

	public void setScenePaused(boolean bool) {
		this._scenePaused = bool;
	}

	public boolean getSceneCreated() {
		return _sceneCreated;
	}

	public void setSceneCreated(boolean bool) {
		this._sceneCreated = bool;
	}

	public abstract void present();

	public abstract void update(Canvas canvas);

	public abstract void sceneLoaded();

	public abstract void sceneUnloaded();

	@Override
	public void addChild(DisplayObject displayObject) {
		root.addChild(displayObject);
	}

	@Override
	public void removeChild(DisplayObject displayObject) {
		root.removeChild(displayObject);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		width = w;
		height = h;
		// Runs on every size change, not only the first, so present may run more than once.
		_sceneCreated = true;
		present();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		_canvas = canvas;

		// Iterates the root's list directly rather than calling root.draw, so the root's own
		// visibility flag is not consulted.
		for (int i = 0; i < root.childs.size(); i++) {
			DisplayObject child = root.childs.get(i);
			if (child.getVisible()) {
				child.draw(canvas);
			}
		}

		// update runs after the children are drawn, once per onDraw.
		update(canvas);

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// topmost child gets the touch first
		for (int i = root.childs.size() - 1; i >= 0; i--) {
			// Visiting from last to first means the child drawn on top is offered the touch before
			// those beneath it.
			DisplayObject child = root.childs.get(i);
			if (child.isTouchable() && child.getVisible()) {
				boolean touched = child.touched(this, _canvas, event);
				if (touched) {
					child.getName();
					break;
				}
			}
		}
		// Always returns true, so the view keeps receiving the rest of each gesture.
		return true;
	}

	public float getScaleXFactor() {
		return width / game.getScreenWidth();
	}

	public float getScaleYFactor() {
		return height / game.getScreenHeight();
	}

	public boolean isSceneActive() {
		return _sceneActive;
	}

	public void setSceneActive(boolean _sceneActive) {
		this._sceneActive = _sceneActive;
	}

}
