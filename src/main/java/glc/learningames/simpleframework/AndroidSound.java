package glc.learningames.simpleframework;

import android.media.SoundPool;

/**
 * A clip loaded into a SoundPool, played once per call.
 */
public class AndroidSound implements Sound {
	private SoundPool _soundPool;
	private int _soundId;

	public AndroidSound(SoundPool soundPool, int soundId) {
		_soundPool = soundPool;
		_soundId = soundId;
	}

	public void play(float volume) {
		// The same volume goes to both channels, with priority 0, no loop and a rate of 1 (normal
		// speed).
		_soundPool.play(_soundId, volume, volume, 0, 0, 1);
	}

	public void dispose() {
		// After unload, this id no longer plays.
		_soundPool.unload(_soundId);
	}
}
