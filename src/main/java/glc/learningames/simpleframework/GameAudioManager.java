/*
 * Plays looping music tracks and one-shot sounds that callers pick by a type key of their choice.
 * Each add method loads a clip under an id and maps the type key to that id. Play, stop, pause and
 * resume resolve type, then id, then clip, and skip silently when any link is missing or its
 * enable flag is off. `_currentMusic` records the last type started by playMusic, and pauseMusic
 * and resumeMusic act on that type. Call dispose last: it nulls the clip tables, which the other
 * lookups read.
 */
package glc.learningames.simpleframework;

import java.util.Enumeration;
import java.util.Hashtable;

public class GameAudioManager extends AndroidAudio implements IDisposable {

	/**
	 * Type key of the last music started, set only by playMusic when its clip exists. Pause and
	 * resume target this type, and stopMusic leaves it unchanged.
	 */
	private Object _currentMusic;

	/**
	 * `_enableAudio` is a master switch: playback of music needs it and `_enableMusic`, and
	 * playback of sounds needs it and `_enableSound`. The setters only store the flag, so turning
	 * music off does not stop a clip that is already playing.
	 */
	private boolean _enableSound = true;
	private boolean _enableMusic = true;
	private boolean _enableAudio = true;

	/**
	 * id to clip. The type tables map a caller's key to an id, so several keys can share one clip.
	 * Re-adding a key points it at the newest id.
	 */
	private Hashtable<String, Music> _musics = new Hashtable<String, Music>();
	private Hashtable<Object, String> _musicTypes = new Hashtable<Object, String>();

	private Hashtable<String, Sound> _sounds = new Hashtable<String, Sound>();
	private Hashtable<Object, String> _soundTypes = new Hashtable<Object, String>();

	public GameAudioManager(AndroidGame game) {
		super(game);

	}

	public void dispose() {
		if (ObjectHelper.isnotnull(_musics)) {
			Enumeration<String> enumKey = _musics.keys();
			while (enumKey.hasMoreElements()) {
				String key = enumKey.nextElement();
				Music music = _musics.get(key);
				music.dispose();
			}
		}
		if (ObjectHelper.isnotnull(_sounds)) {
			Enumeration<String> enumKey = _sounds.keys();
			while (enumKey.hasMoreElements()) {
				String key = enumKey.nextElement();
				Sound sound = _sounds.get(key);
				sound.dispose();
			}
		}

		_musics = null;
		_sounds = null;
		_currentMusic = null;

	}

	public void addMusic(String id, String filename, Object musicType) {
		// Every music clip is set to loop at full volume, so it plays until stopMusic,
		// stopAllMusic or pauseMusic is called.
		Music music = newMusic(filename);
		music.setLooping(true);
		music.setVolume(1.0f);
		_musics.put(id, music);
		_musicTypes.put(musicType, id);
	}

	public void addSound(String id, String filename, Object soundType) {
		Sound sound = newSound(filename);
		_sounds.put(id, sound);
		_soundTypes.put(soundType, id);

	}

	public void stopMusic(Object musicType) {
		// Unlike stopAllMusic, this respects the enable flags. With music disabled, it leaves a
		// playing track running.
		if (_enableAudio && _enableMusic && _musicTypes.containsKey(musicType)) {
			String id = _musicTypes.get(musicType);
			if (_musics.containsKey(id)) {
				Music music = _musics.get(id);
				music.stop();
			}
		}
	}

	public void stopAllMusic() {
		// Walks every registered clip and ignores the enable flags. The null check lets this run
		// after dispose.
		if (_musics != null) {
			Enumeration<String> enumKey = _musics.keys();
			while (enumKey.hasMoreElements()) {
				String key = enumKey.nextElement();
				Music music = _musics.get(key);
				music.stop();
			}
		}
	}

	public void pauseMusic() {
		if (_enableAudio && _enableMusic && _currentMusic != null && _musicTypes.containsKey(_currentMusic)) {
			String id = _musicTypes.get(_currentMusic);
			if (_musics.containsKey(id)) {
				Music music = _musics.get(id);
				music.pause();
			}
		}
	}

	public void resumeMusic() {

		if (_enableAudio && _enableMusic && _currentMusic != null && _musicTypes.containsKey(_currentMusic)) {
			String id = _musicTypes.get(_currentMusic);
			if (_musics.containsKey(id)) {
				Music music = _musics.get(id);
				music.resume();
			}
		}
	}

	public void playMusic(Object musicType) {
		if (_enableAudio && _enableMusic) {
			if (_musicTypes.containsKey(musicType)) {
				String id = _musicTypes.get(musicType);
				if (_musics.containsKey(id)) {
					Music music = _musics.get(id);
					// Recorded before play, so a later pauseMusic or resumeMusic targets this
					// track.
					_currentMusic = musicType;
					music.play();
				}
			}
		}
	}

	public void playSound(Object soundType) {
		if (_enableAudio && _enableSound) {
			if (_soundTypes.containsKey(soundType)) {
				String id = _soundTypes.get(soundType);
				if (_sounds.containsKey(id)) {
					Sound sound = _sounds.get(id);
					// Sounds always play at full volume.
					sound.play(1.0f);

				}
			}
		}
	}

	public boolean getEnableSound() {
		return _enableSound;
	}

	public void setEnableSound(boolean _enableSound) {
		this._enableSound = _enableSound;
	}

	public boolean getEnableMusic() {
		return _enableMusic;
	}

	public void setEnableMusic(boolean _enableMusic) {
		this._enableMusic = _enableMusic;
	}

	public boolean getEnableAudio() {
		return _enableAudio;
	}

	public void setEnableAudio(boolean _enableAudio) {
		this._enableAudio = _enableAudio;
	}

}
