/*
 * Contract for a music track: play, stop, pause and resume control, looping, volume, state
 * queries, and dispose to release it.
 */
package glc.learningames.simpleframework;

public interface Music {
    public void play();
    
    public void stop();
    
    public void pause();
    
    public void resume();
    
    
    public void setLooping(boolean looping);
    public boolean isLooping();
    public boolean isPlaying();
    public boolean isStopped();
    public void setVolume(float volume);
    public void dispose();
}
