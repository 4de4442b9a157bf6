/*
 * Loads a quiz from an XML file through QuizXmlSerializer and serves its questions in shuffled
 * order, shuffling each question's answers as it is served. _randomizedQuestionsIndex holds
 * 1-based question numbers in random order, and _currentIndex walks it from -1, so getQuestion
 * advances first and reads second. setUserAnswer stores the chosen answer and checkAnswer scores
 * it, keeping correct and incorrect tallies until reset.
 */
package glc.learningames.kuisyariah.controller;

import glc.learningames.kuisyariah.model.AnswerModel;
import glc.learningames.kuisyariah.model.QuestionModel;
import glc.learningames.kuisyariah.model.QuizModel;
import glc.learningames.kuisyariah.settings.GameSettings;
import glc.learningames.kuisyariah.view.QuizXmlSerializer;
import glc.learningames.simpleframework.AndroidGame;
import glc.learningames.simpleframework.IDisposable;
import glc.learningames.simpleframework.RandomizerHelper;

public class QuizModelManager implements IDisposable {
	
	private QuizModel _quiz;
	/**
	 * 1-based question numbers in shuffled order; each entry minus one indexes _quiz.questions.
	 */
	private int[] _randomizedQuestionsIndex;
	private int _currentIndex;
	private QuestionModel _currentQuestion;
	private AnswerModel _userAnswer;
	
	private int _totalCorrectAnswer = 0;
	private int _totalIncorrectAnswer = 0;
	
	private AndroidGame _game;
	
	public QuizModelManager(AndroidGame game, String quizFile) {
		_game = game;
		readFile(quizFile);
		randomizeQuestions();
	}
	
	@Override
	public void dispose() {
		_quiz = null;
		_randomizedQuestionsIndex = null;
		setCurrentIndex(0);
		_userAnswer = null;
		_currentQuestion = null;
	}
	
	private void readFile(String filename) {
		QuizXmlSerializer serializer = new QuizXmlSerializer(_game);
		_quiz = serializer.deserialize(filename);
	}
	
	private void randomizeQuestions () {
		try {
			// Draws as many unique numbers from 1 to the question count as there are questions, so
			// every question appears once.
			_randomizedQuestionsIndex = RandomizerHelper.randomUniqueNumbers(_quiz.questions.size(), 1, _quiz.questions.size());
			// -1 means no question has been served yet; questionNotStarted tests for it.
			setCurrentIndex(-1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds a new QuestionModel with the same text, feedback and hint and the answers reordered,
	 * leaving the stored question as it was.
	 */
	private QuestionModel randomizeAnswers(QuestionModel pQuestion) {
		int[] randomIndexes = null;
		QuestionModel question = null;
		try {
			// Assumes every question has exactly NumberOfAnswers (four) answers; numbers 1 to 4 map
			// to list indexes 0 to 3.
			randomIndexes = RandomizerHelper.randomUniqueNumbers(GameSettings.NumberOfAnswers, 1, GameSettings.NumberOfAnswers);
			question = new QuestionModel();
			
			question.text = pQuestion.text;
			question.feedback = pQuestion.feedback;
			question.hint = pQuestion.hint;
			
			for (int i=0; i < randomIndexes.length; i++) {
				question.answers.add(pQuestion.answers.get(randomIndexes[i] - 1));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally
		{
			randomIndexes = null;
		}
		return question;
	}
	
	/**
	 * Reshuffles the question order and clears the chosen answer and tallies; the score lives in
	 * GamePointManager and is reset there.
	 */
	public void reset() {
		setCurrentIndex(-1);
		randomizeQuestions();
		_userAnswer = null;
		_totalCorrectAnswer = 0;
		_totalIncorrectAnswer = 0;
	}
	
	public QuestionModel getQuestion() {
		// From -1 the first call reads entry 0; if that entry is 3, questions.get(2) is served.
		// Callers check questionsFinished first, since there is no bounds check past the last
		// entry.
		setCurrentIndex(getCurrentIndex() + 1);
		int qIndex = _randomizedQuestionsIndex[getCurrentIndex()];
		_currentQuestion = _quiz.questions.get(qIndex-1);
		
		// _currentQuestion keeps the shuffled copy, so indexes from getHideAnswers match the order
		// the scene shows.
		_currentQuestion = randomizeAnswers(_currentQuestion);
		
		return _currentQuestion;
	}
	
	public boolean questionNotStarted() {
		return (getCurrentIndex() == -1);
	}
	
	public boolean checkAnswer() {
		// no answer selected counts as correct
		boolean isCorrect = true;
		
		// The tallies change only when an answer has been set.
		if (_userAnswer != null) {
			if (_userAnswer.isCorrect) {
				isCorrect = true;
				_totalCorrectAnswer++;
			}
			else {
				isCorrect = false;
				_totalIncorrectAnswer++;
			}
		}
		
		return isCorrect;
	}
	
	public int[] getHideAnswers() {
		// Assumes exactly three incorrect answers and picks two distinct slots of
		// incorrectIndexes; for example, incorrect answers at 0, 2 and 3 with picks 3 and 1 give
		// hide = {3, 0}.
		int[] hide = new int [2];
		int[] incorrectIndexes = new int[3];
		int[] uniqueNumbers = null;
		
		try {
			
			int incorrectCount = 0;
			for (int i=0;i<_currentQuestion.answers.size();i++) {
				if (_currentQuestion.answers.get(i).isCorrect == false) {
					incorrectIndexes[incorrectCount] = i;
					incorrectCount++;	
				}
			}
			
			uniqueNumbers = RandomizerHelper.randomUniqueNumbers(2, 1, 3);
			hide[0]=incorrectIndexes[uniqueNumbers[0]-1];
			hide[1]=incorrectIndexes[uniqueNumbers[1]-1];
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally
		{
			uniqueNumbers=null;
			incorrectIndexes=null;
		}
		
		return hide;
	}
	
	public void setUserAnswer(AnswerModel userAnswer) {
		_userAnswer = userAnswer;
	}
	
	/**
	 * True once the last question has been served; with 10 questions, that is at index 9.
	 */
	public boolean questionsFinished() {
		return (getCurrentIndex() == _quiz.questions.size()-1);
	}

	public int getCurrentIndex() {
		return _currentIndex;
	}

	public void setCurrentIndex(int _currentIndex) {
		this._currentIndex = _currentIndex;
	}

	public int getTotalCorrectAnswer() {
		return _totalCorrectAnswer;
	}

	public void setTotalCorrectAnswer(int _totalCorrectAnswer) {
		this._totalCorrectAnswer = _totalCorrectAnswer;
	}

	public int getTotalIncorrectAnswer() {
		return _totalIncorrectAnswer;
	}

	public void setTotalIncorrectAnswer(int _totalIncorrectAnswer) {
		this._totalIncorrectAnswer = _totalIncorrectAnswer;
	}
}
