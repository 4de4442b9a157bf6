package glc.learningames.simpleframework;

/**
 * Declares a class with no fields or methods.
 */
public class BitmapHelper {
}
