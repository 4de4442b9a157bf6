package glc.learningames.simpleframework;

/**
 * Releases resources held by the object.
 */
public interface IDisposable {

	void dispose();

}
