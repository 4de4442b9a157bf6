/*
 * Sets up the sound-effect audio manager from the GameSettings audio and sound switches and
 * registers the button-touch clip under SoundType.ButtonTouch; SoundType names the effects.
 */
package glc.learningames.kuisyariah.controller;

import glc.learningames.kuisyariah.settings.GameSettings;
import glc.learningames.simpleframework.GameAudioManager;

public class GameSoundManager extends GameAudioManager {
	
	public enum SoundType {
		None,
		ButtonTouch,
		FeedbackCorrect,
		FeedbackIncorrect
	}
	
	public GameSoundManager(SyariahGame game) {
		super(game);
		
		setEnableAudio(GameSettings.EnabledAudio);
		setEnableSound(GameSettings.EnableSound);
		
		addSound("button_touch","audios/button_touch.mp3", SoundType.ButtonTouch);
	}
}
