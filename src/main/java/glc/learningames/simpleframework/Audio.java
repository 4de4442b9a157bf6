package glc.learningames.simpleframework;

/**
 * Contract for creating music and sound objects from a filename.
 */
public interface Audio {
	public Music newMusic(String filename);
	public Sound newSound(String filename);
}
