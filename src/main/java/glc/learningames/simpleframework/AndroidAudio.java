package glc.learningames.simpleframework;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;

/**
 * Creates players for audio files in the game's assets: music streams through a MediaPlayer each,
 * sounds share one SoundPool.
 */
public class AndroidAudio implements Audio {
	private AssetManager _assets;
	private SoundPool _soundPool;

	public AndroidAudio(AndroidGame game) {
		// The volume keys set the music stream, which both kinds of player use.
		game.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		_assets = game.getAssets();
		// At most ten sounds from this pool play at the same time.
		_soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
	}

	public Music newMusic(String filename) {
		try {
			// AndroidMusic takes over the descriptor and closes it once the track is prepared.
			return new AndroidMusic(_assets.openFd(filename));
		} catch (IOException e) {
			// A missing or unreadable asset becomes an unchecked exception, so the game stops at
			// load time and not at the first play.
			throw new RuntimeException("Cannot load music '" + filename + "'.", e);
		}
	}

	public Sound newSound(String filename) {
		try {
			AssetFileDescriptor descriptor = _assets.openFd(filename);
			// The pool loads in the background; a play issued before the load has finished can
			// stay silent.
			int soundId = _soundPool.load(descriptor, 1);
			descriptor.close();
			return new AndroidSound(_soundPool, soundId);
		} catch (IOException e) {
			throw new RuntimeException("Cannot load sound '" + filename + "'.", e);
		}
	}
}
