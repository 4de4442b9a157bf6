/*
 * Moves the game from scene to scene by touches and checks what each scene shows or does. The
 * cases are home after start, help and back, exit, pausing a round, and the result scene's back
 * and replay, plus two scenes built by hand. Each touch through KuisLauncher settles the main
 * looper for 20 ms, so countdown readings include those gaps but never a whole second of them. The
 * exit test turns System.exit into an exception carrying the status, using a temporary security
 * manager, and restores the previous manager afterwards.
 */
package glc.learningames.kuisyariah;

import static glc.learningames.kuisyariah.KuisLauncher.find;
import static glc.learningames.kuisyariah.KuisLauncher.settle;
import static glc.learningames.kuisyariah.KuisLauncher.startGame;
import static glc.learningames.kuisyariah.KuisLauncher.text;
import static glc.learningames.kuisyariah.KuisLauncher.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;

import glc.learningames.kuisyariah.controller.GameMusicManager;
import glc.learningames.kuisyariah.controller.HomeActionManager;
import glc.learningames.kuisyariah.controller.LibraryManager;
import glc.learningames.kuisyariah.controller.LosingActionManager;
import glc.learningames.kuisyariah.controller.SyariahGame;
import glc.learningames.kuisyariah.model.QuestionModel;
import glc.learningames.kuisyariah.settings.InputDataSettings;
import glc.learningames.kuisyariah.view.HelpScene;
import glc.learningames.kuisyariah.view.HomeScene;
import glc.learningames.kuisyariah.view.InputDataScene;
import glc.learningames.kuisyariah.view.LosingScene;
import glc.learningames.kuisyariah.view.PausedScene;
import glc.learningames.kuisyariah.view.PlayScene;
import glc.learningames.kuisyariah.view.WinningScene;
import glc.learningames.simpleframework.TextElement;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Jobs 1, 2, 3, 8 and 9: the start, help, exit, pause and the result scene's buttons. */
@RunWith(RobolectricTestRunner.class)
public class SceneNavigationTest {
	/**
	 * The four answer views in on-screen order, A to D.
	 */
	private static final String[] ANSWERS = new String[] { "_answerViewA", "_answerViewB", "_answerViewC", "_answerViewD" };

	@Test
	public void startShowsHomeWithImagesAndQuizLoaded() {
		SyariahGame game = startGame();
		assertTrue(game.getCurrentScene() instanceof HomeScene);
		for (String name : new String[] { "_background", "_buttonPlay", "_buttonHelp", "_buttonExit" })
			assertNotNull(name, find(game, name));
		// Starting the game is expected to load 33 library entries, with bg_home matching the
		// 1024x600 screen.
		assertEquals(33, LibraryManager.libs.size());
		Bitmap background = LibraryManager.getBitmap("bg_home");
		assertEquals(1024, background.getWidth());
		assertEquals(600, background.getHeight());
		// The quiz manager already serves questions on the home scene, before play is touched.
		QuestionModel question = game.getQuizModelManager().getQuestion();
		assertFalse(question.text.isEmpty());
		assertEquals(4, question.answers.size());
	}

	@Test
	public void helpShowsHelpAndBackReturnsHome() {
		SyariahGame game = startGame();
		// Going twice shows help can be entered again after going back.
		for (int visit = 0; visit < 2; visit++) {
			touch(game, "_buttonHelp");
			assertTrue(game.getCurrentScene() instanceof HelpScene);
			assertNotNull(find(game, "_background"));
			touch(game, "_buttonBack");
			assertTrue(game.getCurrentScene() instanceof HomeScene);
		}
	}

	/**
	 * Thrown from checkExit so that System.exit unwinds into the test, with the requested status,
	 * instead of ending the JVM. It is a SecurityException, the type checkExit throws to deny an
	 * exit.
	 */
	static class ExitCalled extends SecurityException {
		final int status;

		ExitCalled(int status) {
			this.status = status;
		}
	}

	@Test
	public void exitStopsMusicAndEndsTheProcessWithStatusOne() {
		SyariahGame game = startGame();
		List<MediaPlayer> players = new ArrayList<MediaPlayer>();
		// Players are recorded only from here on, after the game has started, so index 0 is the
		// track added next.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		game.getMusicManager().addMusic("home", "audios/button_touch.mp3", GameMusicManager.MusicType.BgHome);
		game.getMusicManager().playMusic(GameMusicManager.MusicType.BgHome);
		assertTrue(players.get(0).isPlaying());

		SecurityManager previous = System.getSecurityManager();
		// The empty checkPermission lets every other check pass, including restoring the previous
		// manager in the finally block. Only exit is refused.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new ExitCalled(status);
			}
		});
		try {
			touch(game, "_buttonExit");
			// Reached only if touching exit returns without calling System.exit.
			fail("the process went on");
		} catch (ExitCalled exit) {
			assertEquals(1, exit.status);
		} finally {
			System.setSecurityManager(previous);
		}
		// The track had already stopped when exit was called.
		assertFalse(players.get(0).isPlaying());
	}

	@Test
	public void pauseStopsTheCountdownResumeGoesOnAndExitReturnsHome() {
		SyariahGame game = startGame();
		touch(game, "_buttonPlay");
		touch(game, "_answerViewA");
		String score = text(game, "PointView");
		touch(game, "_buttonNext");
		settle(Duration.ofSeconds(5));
		String question = text(game, "_questionView");
		// One answer, next, then 5 s: the countdown reads 00:29:55.
		assertEquals("00:29:55", text(game, "QuestionTimer"));

		touch(game, "_buttonMenu");
		assertTrue(game.getCurrentScene() instanceof PausedScene);
		// The 60 s on the pause scene are not counted. After resume, the question and score are
		// unchanged, the timer reads one second less than at the pause, and then it counts
		// normally: 2 s later it reads 00:29:52.
		settle(Duration.ofSeconds(60));
		touch(game, "_buttonResume");
		assertTrue(game.getCurrentScene() instanceof PlayScene);
		assertEquals(question, text(game, "_questionView"));
		assertEquals(score, text(game, "PointView"));
		assertEquals("00:29:54", text(game, "QuestionTimer"));
		settle(Duration.ofSeconds(2));
		assertEquals("00:29:52", text(game, "QuestionTimer"));

		touch(game, "_buttonMenu");
		// Exiting from pause returns home, and the next play starts a fresh round with score 0 and
		// the full 30 minutes.
		touch(game, "_buttonExit");
		assertTrue(game.getCurrentScene() instanceof HomeScene);
		touch(game, "_buttonPlay");
		assertEquals("Skor : 0", text(game, "PointView"));
		assertEquals("00:30:00", text(game, "QuestionTimer"));
	}

	@Test
	public void countdownOfARoundLeftFromPauseDoesNotEndOnHome() {
		SyariahGame game = startGame();
		touch(game, "_buttonPlay");
		touch(game, "_buttonMenu");
		touch(game, "_buttonExit");
		// 1900 s is past the 1800 s countdown, yet the round left through pause must not time out
		// onto the result scene.
		settle(Duration.ofSeconds(1900));
		assertTrue(game.getCurrentScene() instanceof HomeScene);
	}

	/**
	 * Answers each of the ten questions with the first view that shows text, skipping views 50/50
	 * emptied, then goes next. It expects to start on the first question and end on the result
	 * scene.
	 */
	private static void playRound(SyariahGame game) {
		for (int i = 0; i < 10; i++) {
			for (String name : ANSWERS)
				if (!text(game, name).isEmpty()) {
					touch(game, name);
					break;
				}
			touch(game, "_buttonNext");
		}
		assertTrue(game.getCurrentScene() instanceof WinningScene);
	}

	@Test
	public void resultBackReturnsHomeAndReplayStartsANewRound() {
		SyariahGame game = startGame();
		touch(game, "_buttonPlay");
		playRound(game);
		touch(game, "_buttonBack");
		assertTrue(game.getCurrentScene() instanceof HomeScene);

		touch(game, "_buttonPlay");
		// Hint and 50/50 are both used in this round and time passes, so the checks after replay
		// show all of it reset.
		touch(game, "_buttonAskFriend");
		touch(game, "_button5050");
		settle(Duration.ofSeconds(3));
		playRound(game);
		// Replay starts a new round on the play scene with question index 0, no answers counted,
		// score 0 and full time. Hint and 50/50 work again, and no next button shows before an
		// answer.
		touch(game, "_buttonReplay");
		assertTrue(game.getCurrentScene() instanceof PlayScene);
		assertEquals(0, game.getQuizModelManager().getCurrentIndex());
		assertEquals(0, game.getQuizModelManager().getTotalCorrectAnswer() + game.getQuizModelManager().getTotalIncorrectAnswer());
		assertEquals("Skor : 0", text(game, "PointView"));
		assertEquals("00:30:00", text(game, "QuestionTimer"));
		touch(game, "_buttonAskFriend");
		assertNotNull(find(game, "_hintView"));
		touch(game, "_button5050");
		int emptied = 0;
		for (String name : ANSWERS)
			if (text(game, name).isEmpty())
				emptied++;
		assertEquals(2, emptied);
		assertNull(find(game, "_buttonNext"));
	}

	@Test
	public void losingAndNameEntryScenesBuildTheirTexts() {
		SyariahGame game = startGame();
		LosingActionManager losing = new LosingActionManager(game);
		// The losing scene is built by hand with its manager set to ShowResult and laid out on the
		// 1024x600 screen before showResult. The result text is expected to read "Skor Anda: "
		// followed by the points.
		losing.setCurrentAction(LosingActionManager.LosingActions.ShowResult);
		LosingScene losingScene = new LosingScene(game, losing);
		losingScene.layout(0, 0, 1024, 600);
		losingScene.showResult(30, 3, 7);
		assertEquals("Skor Anda: 30", ((TextElement) find(losingScene.getRoot(), "_textTotalPoints")).getText());

		InputDataScene inputScene = new InputDataScene(game, new HomeActionManager(game));
		inputScene.layout(0, 0, 1024, 600);
		TextElement label = (TextElement) find(inputScene.getRoot(), "_labelName");
		// The label is drawn once on a throwaway 8x8 canvas before its paint is read. It must then
		// carry the color and size from InputDataSettings, with the size allowed half a unit of
		// difference.
		label.draw(new Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
		assertEquals(InputDataSettings.FontColor, label.getPaint().getColor());
		assertEquals(InputDataSettings.FontSize, label.getPaint().getTextSize(), 0.5f);
	}
}
