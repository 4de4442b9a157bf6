/*
 * Sets up the music audio manager, copying the audio and music on/off switches from GameSettings
 * at construction; MusicType names the background tracks a scene can ask for.
 */
package glc.learningames.kuisyariah.controller;

import glc.learningames.kuisyariah.settings.GameSettings;
import glc.learningames.simpleframework.AndroidGame;
import glc.learningames.simpleframework.GameAudioManager;

public class GameMusicManager extends GameAudioManager {
	
	public enum MusicType {
		None,
		BgHome,
		BgPlay,
		BgPaused,
		BgWinLose
	}
	
	public GameMusicManager(AndroidGame game) {
		super(game);
		setEnableAudio(GameSettings.EnabledAudio);
		setEnableMusic(GameSettings.EnableMusic);
	}
}
