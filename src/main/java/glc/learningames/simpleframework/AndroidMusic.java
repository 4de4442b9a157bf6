package glc.learningames.simpleframework;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * A track streamed by its own MediaPlayer. Stop releases the prepared state, so the next play
 * prepares the track again and starts it from the beginning.
 */
public class AndroidMusic implements Music, MediaPlayer.OnCompletionListener {
	private MediaPlayer _mediaPlayer;
	private boolean _prepared = false;
	private boolean _paused = false;

	public AndroidMusic(AssetFileDescriptor descriptor) {
		_mediaPlayer = new MediaPlayer();
		try {
			_mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
			// This prepare is synchronous, so building a track blocks until the file is ready to
			// play.
			_mediaPlayer.prepare();
			_prepared = true;
			_mediaPlayer.setOnCompletionListener(this);
			descriptor.close();
		} catch (IOException e) {
			throw new RuntimeException("Cannot load music.", e);
		}
	}

	public synchronized void play() {
		// A play on a track that is already playing does nothing; it never restarts it.
		if (_mediaPlayer.isPlaying())
			return;
		try {
			// After stop or completion, the player must be prepared again before start.
			if (!_prepared) {
				_mediaPlayer.prepare();
				_prepared = true;
			}
			_paused = false;
			_mediaPlayer.start();
		} catch (IOException e) {
			// A failed prepare is only printed; the track stays silent and isStopped stays true.
			e.printStackTrace();
		}
	}

	public synchronized void stop() {
		// Stop only reaches a prepared player, so a second stop in a row changes nothing.
		if (_prepared) {
			_mediaPlayer.stop();
			_prepared = false;
		}
		_paused = false;
	}

	public synchronized void pause() {
		if (_mediaPlayer.isPlaying()) {
			_mediaPlayer.pause();
			// Only a pause sets this flag; play, stop and completion clear it, so resume only goes
			// on after a pause.
			_paused = true;
		}
	}

	/**
	 * Goes on only with a track that pause stopped; a stopped or finished track stays silent.
	 */
	public synchronized void resume() {
		if (_paused) {
			_paused = false;
			_mediaPlayer.start();
		}
	}

	public void setLooping(boolean looping) {
		_mediaPlayer.setLooping(looping);
	}

	public boolean isLooping() {
		return _mediaPlayer.isLooping();
	}

	public boolean isPlaying() {
		return _mediaPlayer.isPlaying();
	}

	public synchronized boolean isStopped() {
		return !_prepared;
	}

	public void setVolume(float volume) {
		_mediaPlayer.setVolume(volume, volume);
	}

	public synchronized void dispose() {
		if (_mediaPlayer.isPlaying())
			_mediaPlayer.stop();
		// After release, this object must not be used again.
		_mediaPlayer.release();
		_prepared = false;
	}

	/**
	 * A finished track counts as stopped: isStopped turns true and resume does nothing.
	 */
	public synchronized void onCompletion(MediaPlayer player) {
		_prepared = false;
		_paused = false;
	}
}
