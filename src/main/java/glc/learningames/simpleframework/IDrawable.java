package glc.learningames.simpleframework;

import android.graphics.Canvas;

/**
 * Draws the object onto the given canvas.
 */
public interface IDrawable {
	void draw(Canvas canvas);

}
