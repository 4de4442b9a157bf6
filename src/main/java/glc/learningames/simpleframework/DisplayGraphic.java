/*
 * An ObjectContainer tagged as DisplayGraphic, used as the base for grouped objects such as
 * ChangableImageButton.
 */
package glc.learningames.simpleframework;

public class DisplayGraphic extends ObjectContainer {

	public DisplayGraphic(AndroidGame game) {
		super(game);
		setDisplayObjectType(DisplayObjectType.DisplayGraphic);
	}
}
