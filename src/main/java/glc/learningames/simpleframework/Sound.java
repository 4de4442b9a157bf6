/*
 * Contract for a one-shot sound effect: play at a given volume, and release it.
 */
package glc.learningames.simpleframework;

public interface Sound {
	public void play(float volume);
    
    public void dispose();

}
