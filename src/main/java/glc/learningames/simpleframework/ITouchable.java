package glc.learningames.simpleframework;

import android.graphics.Canvas;
import android.view.MotionEvent;

/**
 * Touch callbacks, which receive the active scene and the last drawn canvas.
 */
public interface ITouchable {

	void onTouchDown(Scene currentScene, Canvas canvas, MotionEvent event);

	void onTouchMove(Scene currentScene, Canvas canvas, MotionEvent event);

	void onTouchUp(Scene currentScene, Canvas canvas, MotionEvent event);
}
