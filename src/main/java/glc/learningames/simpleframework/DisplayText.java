/*
 * Text element that draws its string anti-aliased, left-aligned and as glyph outlines. It ignores
 * touch and creation callbacks.
 */
package glc.learningames.simpleframework;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

public class DisplayText extends TextElement {

	public DisplayText(AndroidGame game, String text, String fontName, int size, int color, int maxCharsInLine) {
		super(game, text, fontName, size, color, maxCharsInLine);
	}

	public DisplayText(AndroidGame game, String fontName, int size, int color, int maxCharsInLine) {
		super(game, fontName, size, color, maxCharsInLine);
	}

	@Override
	public void setAttributes(Paint paint) {
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setTextAlign(Paint.Align.LEFT);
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

	@Override
	public void onCreated() {
		 

	}

}
