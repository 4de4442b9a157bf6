/*
 * Leaf display object that draws one bitmap at its global position. Its size is taken from the
 * bitmap when it is built. Its touch handlers do nothing, so subclasses such as scene buttons
 * override onTouchUp.
 */
package glc.learningames.simpleframework;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

public class DisplayBitmap extends DisplayObject  {
	private Bitmap _bitmapSource;
	
	public DisplayBitmap(AndroidGame game, Bitmap bitmapSource) {
		this(game, bitmapSource, 0, 0);
	}

	
	public void dispose() {
		// Recycles the bitmap and clears the reference, so the bitmap's memory is freed.
		if (ObjectHelper.isnotnull(_bitmapSource)) {
			_bitmapSource.recycle();
			_bitmapSource = null;
		}
	}
	
	public DisplayBitmap(AndroidGame game, Bitmap bitmapSource, float x, float y) {
		super(game);
		setDisplayObjectType(DisplayObjectType.DisplayBitmap);
		_bitmapSource = bitmapSource;
		setX(x);
		setY(y);
		// bitmapSource must be non-null, because its size is read here.
		setWidth(_bitmapSource.getWidth());
		setHeight(_bitmapSource.getHeight());
	}
	
	public Bitmap getBitmapSource() {
		return _bitmapSource;
	}
	
	public void draw(Canvas canvas) {
		if (getVisible()) {
			getPaint().setFlags(Paint.FILTER_BITMAP_FLAG);
			// The global position adds the offsets of all parents, so the bitmap is drawn relative
			// to its container.
			canvas.drawBitmap(_bitmapSource, getGlobalX(), getGlobalY(), null);
		}
	}
	
	@Override
	public void onCreated() {
	}

	@Override
	public void onTouchDown(Scene scene, Canvas canvas, MotionEvent event) {
	}

	@Override
	public void onTouchMove(Scene scene, Canvas canvas, MotionEvent event) {
	}
	
	@Override
	public void onTouchUp(Scene scene, Canvas canvas, MotionEvent event) {
	}


}
