/*
 * A DisplayBitmap that holds a second image and can switch which one is drawn. The drawn image
 * also sets the width and height used for hit tests.
 */
package glc.learningames.simpleframework;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class ChangableBitmap extends DisplayBitmap implements ITouchable, IDisposable {
	private Bitmap _currentSource;
	private Bitmap _changeSource;
	
	public ChangableBitmap(AndroidGame game, Bitmap defaultSource, Bitmap changeSource) {
		this(game, defaultSource, changeSource, 0, 0);
	}
	
	public ChangableBitmap(AndroidGame game, Bitmap defaultSource, Bitmap changeSource, float x, float y) {
		super(game, defaultSource, x, y);
		_changeSource = changeSource;
		_currentSource = defaultSource;
	}
	
	@Override
	public void dispose() {
		// The base class recycles its own source first. Then both stored references are recycled
		// and cleared.
		super.dispose();
		
		if (ObjectHelper.isnotnull(_currentSource)) {
			_currentSource.recycle();
			_currentSource = null;			
		}
		
		if (ObjectHelper.isnotnull(_changeSource)) {
			_changeSource.recycle();
			_changeSource = null;			
		}

	}
	
	public void setDefault() {
		// Switches back to the source held by the base class.
		_currentSource = getBitmapSource();
	}
	
	public void setChange() {
		_currentSource = _changeSource;
	}
	
	@Override
	public float getWidth() {
		// Size follows the shown image, so the touch area changes when the image is switched.
		return _currentSource.getWidth();
	}
	
	@Override
	public float getHeight() {
		return _currentSource.getHeight();
	}
	
	public Bitmap getCurrentSource() {
		return _currentSource;
	}
	
	@Override
	public void draw(Canvas canvas) {
		if (getVisible()) {
			getPaint().setFlags(Paint.FILTER_BITMAP_FLAG);
			canvas.drawBitmap(_currentSource, getGlobalX(), getGlobalY(), null);
		}
	}

}
