/*
 * Describes one game asset: an id, a source path, a kind (bitmap, sound or music) and the loaded
 * object attached later through setSource.
 */
package glc.learningames.simpleframework;

public class Library {
	public String sourcePath;
	private String _id;
	public LibraryType libraryType;
	/**
	 * Loaded resource of any type. It stays null until setSource is called.
	 */
	public Object _source;

	public Library() {

	}

	public Library(String id, String sourcePath, LibraryType libraryType) {
		this._id = id;
		this.sourcePath = sourcePath;
		this.libraryType = libraryType;
	}

	public void setID(String id) {
		this._id = id;
	}

	public String getID() {
		return _id;
	}

	public void setSource(Object bitmap) {
		this._source = bitmap;
	}

	public Object getSource() {
		return _source;
	}

	public enum LibraryType {
		Bitmap, Sound, Music

	}

}
