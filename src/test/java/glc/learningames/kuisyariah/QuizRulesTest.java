/*
 * Tests the parts a round is built from, mostly apart from any scene. These are the shipped quiz
 * file's shape, the question manager's serving, counting and 50/50 choice, and the helper for
 * random unique numbers. They also cover the countdown's formatting and ticking, the point
 * manager, and the hit test of a display object against its global bounds. Each test first starts
 * a game, which the managers and display objects take as their context, and builds a fresh
 * QuizModelManager over the shipped quiz file, so served questions and counts never carry over
 * between tests.
 */
package glc.learningames.kuisyariah;

import static glc.learningames.kuisyariah.KuisLauncher.settle;
import static glc.learningames.kuisyariah.KuisLauncher.startGame;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import glc.learningames.kuisyariah.controller.GamePointManager;
import glc.learningames.kuisyariah.controller.QuizModelManager;
import glc.learningames.kuisyariah.controller.SyariahGame;
import glc.learningames.kuisyariah.model.AnswerModel;
import glc.learningames.kuisyariah.model.QuestionModel;
import glc.learningames.kuisyariah.model.QuizModel;
import glc.learningames.kuisyariah.settings.AnswerSettings;
import glc.learningames.kuisyariah.settings.GameSettings;
import glc.learningames.kuisyariah.view.GameTimerListener;
import glc.learningames.kuisyariah.view.QuestionTimer;
import glc.learningames.kuisyariah.view.QuizXmlSerializer;
import glc.learningames.simpleframework.DisplayBitmap;
import glc.learningames.simpleframework.ObjectContainer;
import glc.learningames.simpleframework.RandomizerHelper;
import glc.learningames.simpleframework.Scene;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules a round rests on: the quiz, its manager, random numbers, the countdown, points and touches. */
@RunWith(RobolectricTestRunner.class)
public class QuizRulesTest {
	private SyariahGame _game;
	private QuizModelManager _quiz;

	@Before
	public void start() {
		_game = startGame();
		_quiz = new QuizModelManager(_game, GameSettings.QuizFile);
	}

	/**
	 * The first answer of that correctness in list order, or null if there is none.
	 */
	private static AnswerModel answer(QuestionModel question, boolean correct) {
		for (AnswerModel answer : question.answers)
			if (answer.isCorrect == correct)
				return answer;
		return null;
	}

	@Test
	public void shippedQuizHasTenQuestionsOfFourAnswersWithOneCorrect() {
		QuizModel quiz = new QuizXmlSerializer(_game).deserialize(GameSettings.QuizFile);
		// The counts come from GameSettings, so the quiz file and the settings must agree. Each
		// answer must be non-empty and fit in one line of MaxCharsInLine characters.
		assertEquals(GameSettings.NumberOfQuestions, quiz.questions.size());
		for (QuestionModel question : quiz.questions) {
			assertEquals(GameSettings.NumberOfAnswers, question.answers.size());
			int correct = 0;
			for (AnswerModel answer : question.answers) {
				correct += answer.isCorrect ? 1 : 0;
				assertTrue(answer.text, !answer.text.isEmpty() && answer.text.length() <= AnswerSettings.MaxCharsInLine);
			}
			assertEquals(question.text, 1, correct);
			for (String text : new String[] { question.text, question.hint, question.feedback.correct, question.feedback.incorrect })
				assertFalse(text.isEmpty());
		}
	}

	@Test
	public void managerServesEveryQuestionOnceThenFinishes() {
		Set<String> served = new HashSet<String>();
		// Two rounds with a reset between show that reset returns the manager to before its first
		// question. The set of texts stays at ten across both rounds, so the second round serves
		// the same ten questions.
		for (int round = 0; round < 2; round++) {
			assertTrue(_quiz.questionNotStarted());
			for (int i = 0; i < 10; i++) {
				// Not finished before any of the ten gets, and finished right after the tenth.
				assertFalse(_quiz.questionsFinished());
				QuestionModel question = _quiz.getQuestion();
				served.add(question.text);
				assertEquals(GameSettings.NumberOfAnswers, question.answers.size());
			}
			assertTrue(_quiz.questionsFinished());
			assertEquals(10, served.size());
			_quiz.reset();
		}
	}

	@Test
	public void managerCountsRightAndWrongAnswersUntilReset() {
		QuestionModel question = _quiz.getQuestion();
		// checkAnswer judges the answer set last, and each call counts once. For the same
		// question, that gives one right and one wrong.
		_quiz.setUserAnswer(answer(question, true));
		assertTrue(_quiz.checkAnswer());
		_quiz.setUserAnswer(answer(question, false));
		assertFalse(_quiz.checkAnswer());
		assertEquals(1, _quiz.getTotalCorrectAnswer());
		assertEquals(1, _quiz.getTotalIncorrectAnswer());
		_quiz.reset();
		assertEquals(0, _quiz.getTotalCorrectAnswer() + _quiz.getTotalIncorrectAnswer());
	}

	@Test
	public void fiftyFiftyHidesTwoDifferentIncorrectAnswersOfTheQuestionServed() {
		// For every question served, the manager picks two distinct indices into its answer list,
		// both pointing at incorrect answers.
		for (int i = 0; i < 10; i++) {
			QuestionModel question = _quiz.getQuestion();
			int[] hide = _quiz.getHideAnswers();
			assertEquals(2, hide.length);
			assertNotEquals(hide[0], hide[1]);
			for (int index : hide)
				assertFalse(question.answers.get(index).isCorrect);
		}
	}

	@Test
	public void randomUniqueNumbersFillTheRangeAndRejectMoreThanItHolds() throws Exception {
		// Five numbers from the inclusive range 3..7 must be exactly its five values. Sorting
		// removes the random order before comparing.
		int[] numbers = RandomizerHelper.randomUniqueNumbers(5, 3, 7);
		Arrays.sort(numbers);
		assertArrayEquals(new int[] { 3, 4, 5, 6, 7 }, numbers);
		try {
			// Four unique numbers can't come from 1..3, so the helper must throw.
			RandomizerHelper.randomUniqueNumbers(4, 1, 3);
			fail("four numbers from three");
		} catch (Exception expected) {
		}
	}

	@Test
	public void questionTimerFormatsAndCountsDownToATimeout() {
		// Seconds become two-digit hours, minutes and seconds: 3725 is 1 h, 2 min, 5 s, so
		// "01:02:05".
		assertEquals("01:02:05", QuestionTimer.formatTime(3725));
		assertEquals("00:30:00", QuestionTimer.formatTime(1800));
		final List<Integer> updates = new ArrayList<Integer>();
		final List<Integer> timeouts = new ArrayList<Integer>();
		QuestionTimer timer = new QuestionTimer(_game);
		timer.setListener(new GameTimerListener() {
			public void onUpdate(int timeRemaining) {
				updates.add(timeRemaining);
			}

			public void onTimeout(int timeRemaining) {
				timeouts.add(timeRemaining);
			}
		});
		// From 3 s, the updates seen by 1.5 s are 3 and then 2. After the stop at 1.5 s, nothing
		// more arrives in the next 5 s.
		timer.setInitialTime(3);
		timer.start();
		settle(Duration.ofMillis(1500));
		timer.stop();
		settle(Duration.ofSeconds(5));
		assertEquals(Arrays.asList(3, 2), updates);
		// Restarted, the timer carries on from where it stopped rather than from 3. The only new
		// update is 1, and reaching zero calls onTimeout once with 0 instead of giving an update
		// for 0.
		timer.start();
		settle(Duration.ofSeconds(10));
		assertEquals(Arrays.asList(3, 2, 1), updates);
		assertEquals(Arrays.asList(0), timeouts);
	}

	@Test
	public void pointsAddTheSettingsPerAnswerAndResetToTheInitialScore() {
		GamePointManager points = new GamePointManager(_game);
		// With the shipped settings, two addPoint calls and one minusPoint leave 20, and reset
		// returns to the initial score of 0.
		points.addPoint();
		points.addPoint();
		points.minusPoint();
		assertEquals(20, points.getCurrentPoint());
		points.reset();
		assertEquals(0, points.getCurrentPoint());
	}

	@Test
	public void touchHitsGlobalBoundsWithEdgesAndCallsTheHandlerOfItsAction() {
		final List<Integer> handled = new ArrayList<Integer>();
		ObjectContainer parent = new ObjectContainer(_game);
		parent.setX(100);
		parent.setY(50);
		// A 40x20 bitmap at local (10,10) inside a parent at (100,50) has global bounds from x 110
		// to 150 and y 60 to 80.
		DisplayBitmap child = new DisplayBitmap(_game, Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888), 10, 10) {
			public void onTouchDown(Scene scene, Canvas canvas, MotionEvent event) {
				handled.add(event.getAction());
			}

			public void onTouchUp(Scene scene, Canvas canvas, MotionEvent event) {
				handled.add(event.getAction());
			}
		};
		parent.addChild(child);
		// (110,60) and (150.9,80.9) hit, while (151,70) and (130,59) miss. The top and left edges
		// count as inside, and a point stays inside up to just under one past the right and bottom
		// edges. Only the two hits reach the handlers, first down and then up, and the null scene
		// and canvas go unused by them.
		assertTrue(child.touched(null, null, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 110, 60, 0)));
		assertTrue(child.touched(null, null, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 150.9f, 80.9f, 0)));
		assertFalse(child.touched(null, null, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 151, 70, 0)));
		assertFalse(child.touched(null, null, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 130, 59, 0)));
		assertEquals(Arrays.asList(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP), handled);
	}
}
