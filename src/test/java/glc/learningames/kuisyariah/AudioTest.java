/*
 * Checks the game's audio under Robolectric in three areas: button touches counted in the shadow
 * of the SoundPool, tracks driven through the game's audio manager and the activity lifecycle, and
 * the libraries XML read into Library entries. Before each test, every MediaPlayer is recorded in
 * the order it is created, so a test reaches the player behind a track it added by list index. The
 * tests read index 0 as the player of the first track they add. Sound plays are counted from the
 * played-sound list of the pool's shadow, reached by reflection.
 */
package glc.learningames.kuisyariah;

import static glc.learningames.kuisyariah.KuisLauncher.startGame;
import static glc.learningames.kuisyariah.KuisLauncher.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.media.SoundPool;

import glc.learningames.kuisyariah.controller.GameMusicManager.MusicType;
import glc.learningames.kuisyariah.controller.GameSoundManager;
import glc.learningames.kuisyariah.controller.SyariahGame;
import glc.learningames.kuisyariah.settings.GameSettings;
import glc.learningames.simpleframework.GameAudioManager;
import glc.learningames.simpleframework.LibrariesXmlSerializer;
import glc.learningames.simpleframework.Library;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/** Jobs 10 and 11: the button sound, music on an added track, and the libraries file. */
@RunWith(RobolectricTestRunner.class)
public class AudioTest {
	/**
	 * One asset serves as both a music track and a sound here, and the libraries test expects the
	 * button_touch entry to point at this same path.
	 */
	private static final String TRACK = "audios/button_touch.mp3";
	/**
	 * Filled by the create listener in describeMedia, in creation order. JUnit builds a new test
	 * instance per test, so each test starts with an empty list.
	 */
	private final List<MediaPlayer> _players = new ArrayList<MediaPlayer>();

	@Before
	public void describeMedia() {
		// Robolectric's MediaPlayer shadow needs media info for a source before prepare can
		// succeed. Here every source is described as 1000 ms long with no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> _players.add(player));
	}

	/**
	 * Reads the private SoundPool field of the manager, then the plays its shadow recorded. If a
	 * field name stops matching, reflection fails at run time rather than at compile time.
	 */
	private static int soundsPlayed(GameAudioManager audio) {
		SoundPool pool = ReflectionHelpers.getField(audio, "_soundPool");
		return ReflectionHelpers.<List<?>>getField(shadowOf(pool), "playedSounds").size();
	}

	@Test
	public void touchesPlayTheButtonSoundUnlessSettingsDisableIt() {
		SyariahGame game = startGame();
		touch(game, "_buttonPlay");
		touch(game, "_buttonMenu");
		// Each touch plays one sound: one on the home scene's play button and one on the play
		// scene's menu button.
		assertEquals(2, soundsPlayed(game.getSoundManager()));

		// The flag is a static field, so it is cleared before a second game is started. The
		// finally block restores it so that later tests in the same JVM still play sounds.
		GameSettings.EnableSound = false;
		try {
			SyariahGame silent = startGame();
			touch(silent, "_buttonPlay");
			assertEquals(0, soundsPlayed(silent.getSoundManager()));
		} finally {
			GameSettings.EnableSound = true;
		}
	}

	@Test
	public void addedMusicLoopsPausesWithTheActivityResumesAndStops() {
		// Built through its own controller rather than startGame, so the test can pause and resume
		// the activity.
		ActivityController<SyariahGame> activity = Robolectric.buildActivity(SyariahGame.class).setup();
		GameAudioManager music = activity.get().getMusicManager();
		music.addMusic("play", TRACK, MusicType.BgPlay);
		MediaPlayer player = _players.get(0);
		music.playMusic(MusicType.BgPlay);
		assertTrue(player.isPlaying());
		// A track added under a type is expected to play looping.
		assertTrue(player.isLooping());

		// The activity's pause and resume carry through to the playing track.
		activity.pause();
		assertFalse(player.isPlaying());
		activity.resume();
		assertTrue(player.isPlaying());
		music.pauseMusic();
		assertFalse(player.isPlaying());
		music.resumeMusic();
		assertTrue(player.isPlaying());

		// After a stop, resumeMusic must leave the track silent. Only playMusic starts it again.
		music.stopMusic(MusicType.BgPlay);
		music.resumeMusic();
		assertFalse(player.isPlaying());
		music.playMusic(MusicType.BgPlay);
		assertTrue(player.isPlaying());
		music.stopAllMusic();
		assertFalse(player.isPlaying());
	}

	@Test
	public void enableSwitchesSilencePlayAndStopButNotStopAll() {
		// One manager is given both a sound and a track here, so soundsPlayed reads this manager's
		// own pool.
		GameAudioManager audio = startGame().getMusicManager();
		audio.addSound("touch", TRACK, GameSoundManager.SoundType.ButtonTouch);
		audio.addMusic("home", TRACK, MusicType.BgHome);
		MediaPlayer player = _players.get(0);

		// With all audio off, neither play call makes a sound. With audio back on but sound off,
		// the sound still doesn't play.
		audio.setEnableAudio(false);
		audio.playSound(GameSoundManager.SoundType.ButtonTouch);
		audio.playMusic(MusicType.BgHome);
		audio.setEnableAudio(true);
		audio.setEnableSound(false);
		audio.playSound(GameSoundManager.SoundType.ButtonTouch);
		assertEquals(0, soundsPlayed(audio));
		assertFalse(player.isPlaying());

		// Once music is disabled after the track has started, stopMusic is ignored and the track
		// keeps playing. stopAllMusic still stops it.
		audio.playMusic(MusicType.BgHome);
		audio.setEnableMusic(false);
		audio.stopMusic(MusicType.BgHome);
		assertTrue(player.isPlaying());
		audio.stopAllMusic();
		assertFalse(player.isPlaying());
	}

	@Test
	public void musicTypeFindsTheTrackAddedLastUnderIt() {
		GameAudioManager music = startGame().getMusicManager();
		// Two tracks share BgHome, and playing that type starts only the second one added.
		music.addMusic("first", TRACK, MusicType.BgHome);
		music.addMusic("second", TRACK, MusicType.BgHome);
		music.playMusic(MusicType.BgPlay);
		music.playMusic(MusicType.BgHome);
		assertFalse(_players.get(0).isPlaying());
		assertTrue(_players.get(1).isPlaying());
	}

	@Test
	public void librariesFileGivesItsEntriesById() {
		// Entries come back keyed by their id attribute, so the button sound is found under
		// "button_touch".
		Hashtable<String, Library> libraries = new LibrariesXmlSerializer(startGame()).deserialize(GameSettings.libariesPath);
		Library sound = libraries.get("button_touch");
		assertEquals(TRACK, sound.sourcePath);
		assertEquals(Library.LibraryType.Sound, sound.libraryType);
	}

	@Test
	public void librariesTypeIsReadInAnyCaseAndAMissingFileGivesNull() throws Exception {
		SyariahGame game = startGame();
		// A path with no asset gives null rather than throwing.
		assertNull(new LibrariesXmlSerializer(game).deserialize("data/missing.xml"));

		// The serializer is itself a SAX content handler, so a hand-written XML string can be
		// parsed through it directly, without loading an asset.
		LibrariesXmlSerializer serializer = new LibrariesXmlSerializer(game);
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		XMLReader reader = factory.newSAXParser().getXMLReader();
		reader.setContentHandler(serializer);
		reader.parse(new InputSource(new StringReader("<Libraries><library id='a' type='Bitmap'/>"
				+ "<library id='b' type='MUSIC'/><library id='c' type='sound'/><library id='d' type='video'/></Libraries>")));
		// The parsed entries are read from the serializer's private collection by reflection.
		Hashtable<String, Library> libraries = ReflectionHelpers.getField(serializer, "_libCollection");
		// Type names match regardless of case ("MUSIC", "sound"). A name outside the enum, such as
		// "video", leaves the type null instead of failing the parse.
		assertEquals(Library.LibraryType.Bitmap, libraries.get("a").libraryType);
		assertEquals(Library.LibraryType.Music, libraries.get("b").libraryType);
		assertEquals(Library.LibraryType.Sound, libraries.get("c").libraryType);
		assertNull(libraries.get("d").libraryType);
	}
}
