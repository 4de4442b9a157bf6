/*
 * Plays rounds by touching the play scene's views and checks what the scene shows against the
 * shipped quiz, read straight from the quiz XML. Each test starts a game and touches play, so it
 * begins on the first question with a fresh countdown. The question on screen is looked up by its
 * text, and answer views are matched to answers by their text. The helpers therefore rely on
 * question texts being distinct across the quiz, and on hidden answers showing as empty text.
 */
package glc.learningames.kuisyariah;

import static glc.learningames.kuisyariah.KuisLauncher.find;
import static glc.learningames.kuisyariah.KuisLauncher.settle;
import static glc.learningames.kuisyariah.KuisLauncher.startGame;
import static glc.learningames.kuisyariah.KuisLauncher.text;
import static glc.learningames.kuisyariah.KuisLauncher.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import glc.learningames.kuisyariah.controller.SyariahGame;
import glc.learningames.kuisyariah.model.AnswerModel;
import glc.learningames.kuisyariah.model.QuestionModel;
import glc.learningames.kuisyariah.settings.GameSettings;
import glc.learningames.kuisyariah.view.QuizXmlSerializer;
import glc.learningames.kuisyariah.view.WinningScene;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 4 to 7: a round, 50/50, the hint and the timeout, touched on the play scene. */
@RunWith(RobolectricTestRunner.class)
public class PlayRoundTest {
	/**
	 * The four answer views in on-screen order, A to D.
	 */
	private static final String[] ANSWERS = { "_answerViewA", "_answerViewB", "_answerViewC", "_answerViewD" };
	private SyariahGame _game;
	/**
	 * Keyed by question text so that the question view's text leads back to its model. Two
	 * questions with equal text would share one entry.
	 */
	private Map<String, QuestionModel> _quiz = new HashMap<String, QuestionModel>();

	@Before
	public void play() {
		_game = startGame();
		for (QuestionModel question : new QuizXmlSerializer(_game).deserialize(GameSettings.QuizFile).questions)
			_quiz.put(question.text, question);
		touch(_game, "_buttonPlay");
	}

	private QuestionModel shown() {
		// Null when the view's text matches no question in the quiz.
		return _quiz.get(text(_game, "_questionView"));
	}

	/** The first answer view that shows an answer of that correctness. */
	private String answer(boolean correct) {
		// Takes the shown question's answers of the wanted correctness in list order and returns
		// the first view whose text equals one of them. Returns null when no view shows such an
		// answer.
		for (AnswerModel answer : shown().answers)
			if (answer.isCorrect == correct)
				for (String view : ANSWERS)
					if (text(_game, view).equals(answer.text))
						return view;
		return null;
	}

	/**
	 * Hidden answers show as empty text, so this gives the views 50/50 emptied.
	 */
	private List<String> emptied() {
		List<String> views = new ArrayList<String>();
		for (String view : ANSWERS)
			if (text(_game, view).isEmpty())
				views.add(view);
		return views;
	}

	@Test
	public void roundScoresEachAnswerServesTheNextAndEndsOnTheResult() {
		assertEquals("Skor : 0", text(_game, "PointView"));
		assertEquals("00:30:00", text(_game, "QuestionTimer"));
		// The countdown starts at 1800 s and drops one second per second, so after 3 s it reads
		// 00:29:57.
		settle(Duration.ofSeconds(3));
		assertEquals("00:29:57", text(_game, "QuestionTimer"));

		Set<String> served = new HashSet<String>();
		for (int i = 0; i < 10; i++) {
			QuestionModel question = shown();
			assertNotNull(question);
			served.add(question.text);
			Set<String> answers = new HashSet<String>();
			for (AnswerModel answer : question.answers)
				answers.add(answer.text);
			// Removing each view's text from the answer set fails on a repeated or unknown text,
			// so the four views show the four answers exactly once.
			for (String view : ANSWERS)
				assertTrue(answers.remove(text(_game, view)));

			// The first six questions are answered right and the last four wrong.
			boolean right = i < 6;
			touch(_game, answer(right));
			// A right answer adds 10 and a wrong one leaves the score unchanged, so after question
			// i+1 the score is 10*min(i+1,6): 10, 20, …, 60, then 60 four more times.
			assertEquals("Skor : " + 10 * Math.min(i + 1, 6), text(_game, "PointView"));
			assertEquals(right ? question.feedback.correct : question.feedback.incorrect, text(_game, "_feedbackView"));
			touch(_game, "_buttonNext");
		}
		assertEquals(10, served.size());
		assertTrue(_game.getCurrentScene() instanceof WinningScene);
		assertEquals("6", text(_game, "_textTotalCorrect"));
		assertEquals("4", text(_game, "_textTotalIncorrect"));
		// The 20 ms settles after the twenty touches add up to well under a second, so the total
		// time is still the 00:29:57 read before the loop.
		assertEquals("00:29:57", text(_game, "_textTotalTime"));
		assertEquals("60", text(_game, "_textTotalPoints"));
	}

	@Test
	public void fiftyFiftyHidesTwoIncorrectAnswersOnceARound() {
		String correct = answer(true);
		touch(_game, "_button5050");
		List<String> hidden = emptied();
		assertEquals(2, hidden.size());
		// 50/50 empties two views and leaves the correct answer in the same view.
		assertEquals(correct, answer(true));

		touch(_game, hidden.get(0));
		// Touching an emptied view is not taken as an answer, so no feedback appears.
		assertNull(find(_game, "_feedbackView"));
		touch(_game, correct);
		assertEquals("Skor : 10", text(_game, "PointView"));

		touch(_game, "_buttonNext");
		// On the next question of the same round, 50/50 hides nothing: it works once per round.
		touch(_game, "_button5050");
		assertEquals(0, emptied().size());
	}

	@Test
	public void hintShowsTheQuestionsOwnHintOnceARound() {
		assertNull(find(_game, "_hintView"));
		touch(_game, "_buttonAskFriend");
		assertEquals(shown().hint, text(_game, "_hintView"));

		touch(_game, answer(false));
		touch(_game, "_buttonNext");
		// Once used, the hint stays unavailable on later questions of the round.
		touch(_game, "_buttonAskFriend");
		assertNull(find(_game, "_hintView"));
	}

	@Test
	public void countdownReachingZeroEndsTheRoundOnTheResult() {
		touch(_game, answer(true));
		// The countdown has run 1799 s plus two 20 ms touch settles, so one second still shows.
		// The next second ends the round with the single right answer's 10 points.
		settle(Duration.ofSeconds(1799));
		assertEquals("00:00:01", text(_game, "QuestionTimer"));
		settle(Duration.ofSeconds(1));
		assertTrue(_game.getCurrentScene() instanceof WinningScene);
		assertEquals("00:00:00", text(_game, "_textTotalTime"));
		assertEquals("1", text(_game, "_textTotalCorrect"));
		assertEquals("10", text(_game, "_textTotalPoints"));
	}
}
