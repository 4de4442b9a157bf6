/*
 * Null-guard helpers: a non-null test, and a dispose call that does nothing when given null.
 */
package glc.learningames.simpleframework;

public class ObjectHelper {

	public static boolean isnotnull(Object obj) {
		return obj != null;
	}

	public static void dispose(IDisposable obj) {
		if (ObjectHelper.isnotnull(obj)) {
			obj.dispose();
		}
	}

}
