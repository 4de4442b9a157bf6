/*
 * Display object holding an ordered list of child display objects. draw paints the visible
 * children in list order, so later children appear above earlier ones. dispose forwards to each
 * child. The touch and creation callbacks ignore their input.
 */
package glc.learningames.simpleframework;

import android.graphics.Canvas;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class ObjectContainer extends DisplayObject implements IChildable {

	/**
	 * Insertion order is drawing order. Scene reads this list directly for drawing and for hit
	 * testing.
	 */
	public List<DisplayObject> childs;

	public ObjectContainer(AndroidGame game) {
		super(game);

		setDisplayObjectType(DisplayObjectType.ObjectContainer);

		childs = new ArrayList<DisplayObject>();
	}

	@Override
	public void addChild(DisplayObject displayObject) {
		// Parent is set before the append. Adding the same object twice lists it twice.
		displayObject.setParent(this);
		childs.add(displayObject);
	}

	@Override
	public void removeChild(DisplayObject displayObject) {
		// Removes the entries whose ID matches the given object's and detaches each from this
		// container.
		for (int i = 0; i < childs.size(); i++) {
			if (childs.get(i).getID() == displayObject.getID()) {
				childs.get(i).setParent(null);
				childs.remove(i);
			}
		}
	}

	@Override
	public void draw(Canvas canvas) {

		// A hidden container hides all its children regardless of their own visibility.
		if (getVisible()) {
			for (int i = 0; i < childs.size(); i++) {
				DisplayObject child = childs.get(i);
				if (child.getVisible()) {
					child.draw(canvas);
				}
			}
		}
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

	@Override
	public void dispose() {
		// Children are disposed but stay in the list. ObjectHelper.dispose skips null entries.
		if (childs != null) {
			for (int i = 0; i < childs.size(); i++) {
				DisplayObject child = childs.get(i);
				ObjectHelper.dispose(child);
			}
		}
	}

}
