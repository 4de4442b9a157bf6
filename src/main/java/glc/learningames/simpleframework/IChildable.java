package glc.learningames.simpleframework;

/**
 * Objects that can hold display children.
 */
public interface IChildable {

	void addChild(DisplayObject displayObject);

	void removeChild(DisplayObject displayObject);

}
