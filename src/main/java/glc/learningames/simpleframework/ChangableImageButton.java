/*
 * Button whose only child is a ChangableBitmap. Its size is read live from that bitmap, a touch
 * release calls the subclass's onTouched, and setChange and setDefault switch the shown image.
 */
package glc.learningames.simpleframework;

import android.graphics.Canvas;
import android.view.MotionEvent;

public abstract class ChangableImageButton extends DisplayGraphic implements IDisposable {
	private ChangableBitmap _background;

	public ChangableImageButton(AndroidGame game, ChangableBitmap background) {
		super(game);
		setDisplayObjectType(DisplayObjectType.ChangableImageButton);
		_background = background;
		addChild(_background);
		// These stored sizes are set once, but getWidth and getHeight below are overridden to read
		// the bitmap's current size.
		setWidth(_background.getWidth());
		setHeight(_background.getHeight());
	}
	
	@Override
	public void dispose() {
		super.dispose();
		ObjectHelper.dispose(_background);
	}
	
	public float getWidth() {
		return _background.getWidth();
	}
	
	public float getHeight() {
		return _background.getHeight();
	}
	
	public void onTouchUp(Scene scene, Canvas canvas, MotionEvent event) {
		// Turns the framework's release event into the single callback that subclasses implement.
		onTouched();
	}
	
	public void setChange() {
		_background.setChange();
	}
	
	public void setDefault() {
		_background.setDefault();
	}
	
	public abstract void onTouched();
}
