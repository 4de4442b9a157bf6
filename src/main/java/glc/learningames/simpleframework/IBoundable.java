package glc.learningames.simpleframework;

/**
 * Position and size of an element, as floats.
 */
public interface IBoundable {

	float getX();

	void setX(float x);

	float getY();

	void setY(float y);

	float getWidth();

	void setWidth(float width);

	float getHeight();

	void setHeight(float height);

}
