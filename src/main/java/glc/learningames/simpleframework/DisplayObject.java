/*
 * Base class for every object drawn in a scene. It holds a position relative to a parent, a size,
 * visibility, a touchable flag, a name, its own Paint and a random id. touched() hit-tests a touch
 * event against the object's global bounds. On a hit it forwards down, up and move events to the
 * abstract handlers that subclasses implement.
 */
package glc.learningames.simpleframework;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import android.view.MotionEvent;

import java.util.UUID;

public abstract class DisplayObject  implements IDrawable, IBoundable, ITouchable, IDisposable {
	private String _name = "";
	private AndroidGame _game;
	private Paint _paint;
	private boolean _isBeingTouched = false;
	private float _x = 0, _y = 0;
	private float _width = 0, _height = 0;
	private boolean _visible = true;
	private DisplayObject _parent = null;
	private boolean _isTouchable = true;
	private DisplayObjectType _displayObjectType;
	/**
	 * A new random UUID for each instance gives objects an id that does not depend on their names.
	 */
	private String _id = UUID.randomUUID().toString();
	
	public DisplayObject(AndroidGame game) {
		_game = game;
		_paint = new Paint();
		_displayObjectType = DisplayObjectType.DisplayObject;
	}

	public String getID() {
		return _id;
	}
	
	public boolean getVisible() {return _visible;}
	public void setVisible(boolean visible) {_visible = visible;}

	public DisplayObjectType getDisplayObjectType() { return _displayObjectType; }
	public void setDisplayObjectType(DisplayObjectType displayObjectType) {
		this._displayObjectType = displayObjectType;
	}
	
	public boolean isTouchable() {
		return _isTouchable;
	}
	public void setIsTouchable(boolean isTouchable) {
		this._isTouchable = isTouchable;
	}
	
	public String getName() {
		return _name;
	}
	public void setName(String name) {
		this._name = name;
	}
	public Paint getPaint() {
		return _paint;
	}
	public AndroidGame getGame() { return _game; }
	
	public DisplayObject getParent() {
		return _parent;
	}
	
	public void setParent(DisplayObject parent) {
		this._parent = parent;
	}
	
	public float getX() {
		return _x;
	}
	public float getY() {
		return _y;
	}
	
	public void setX(float x) {
		_x = x;
	}
	public void setY(float y) {
		_y = y;
	}	
	public float getGlobalX() {
		// Adds up the offsets along the parent chain. For example, a child with x 20 inside a
		// parent at 100 has global x 120.
		return _parent != null ? _parent.getGlobalX() + _x : _x;
	}
	public float getGlobalY() {
		return _parent != null ? _parent.getGlobalY() + _y : _y;
	}
	
	public float getWidth() {
		return _width;
	}
	public void setWidth(float width) {
		_width = width;
	}
	public float getHeight() {
		return _height;
	}
	public void setHeight(float height) {
		_height = height;
	}
	
	public void setIsBeingTouched(boolean value) {
		_isBeingTouched = value;
	}
	
	public boolean getIsBeingTouched() {
		return _isBeingTouched;
	}
	
	public boolean touched(Scene scene, Canvas canvas, MotionEvent event) {
		boolean result = false;

		int action = event.getAction();
		// The touch coordinates are truncated to whole pixels before the hit test.
		float touchX = (int) event.getX();
		float touchY = (int) event.getY();
				
		float objectX = getGlobalX();
		float objectY = getGlobalY();
		float objectRight = objectX + this.getWidth();
		float objectBottom = objectY + this.getHeight();
		// The edges are inclusive. For example, an object at x 100 with width 50 is hit by a touch
		// at 150 but not at 151. The touchable and visible flags are not checked here.
		if (touchX >= objectX && touchX <= objectRight && touchY >= objectY && touchY <= objectBottom) {
			result = true;
			// The coordinates are logged on every call, hit or miss, under the object's name.
			Log.d("touched:", _name);
			Log.d("touchX:", String.valueOf(touchX));
			Log.d("touchY:", String.valueOf(touchY));
			Log.d("objectX:", String.valueOf(objectX));
			Log.d("objectY:", String.valueOf(objectY));
			Log.d("objectRight:", String.valueOf(objectRight));
			Log.d("objectBottom:", String.valueOf(objectBottom));
			
		} else {
			Log.d("not touched:", _name);
			Log.d("touchX:", String.valueOf(touchX));
			Log.d("touchY:", String.valueOf(touchY));
			Log.d("objectX:", String.valueOf(objectX));
			Log.d("objectY:", String.valueOf(objectY));
			Log.d("objectRight:", String.valueOf(objectRight));
			Log.d("objectBottom:", String.valueOf(objectBottom));
		}
		
		if (result) {
			// Only DOWN, UP and MOVE reach a handler. Any other action code, such as CANCEL, is
			// ignored, though the hit is still reported.
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				onTouchDown(scene, canvas, event);
				break;
			case MotionEvent.ACTION_UP:
				onTouchUp(scene, canvas, event);
				break;
			case MotionEvent.ACTION_MOVE:
				onTouchMove(scene, canvas, event);
				break;
			}
		}
		return result;
	}
	
	public abstract void onCreated();
	
	public abstract void draw(Canvas canvas);
	public abstract void onTouchDown(Scene scene, Canvas canvas, MotionEvent event);
	public abstract void onTouchUp(Scene scene, Canvas canvas, MotionEvent event);
	public abstract void onTouchMove(Scene scene, Canvas canvas, MotionEvent event);
	
	/**
	 * Each subclass constructor sets its own tag from this list, overriding the default.
	 */
	public enum DisplayObjectType {
		DisplayObject,
		ObjectContainer,
		DisplayBitmap,
		ChangableBitmap,
		ChangableImageButton,
		DisplayGraphic,
		TextElement
	}
}
