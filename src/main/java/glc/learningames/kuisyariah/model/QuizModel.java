package glc.learningames.kuisyariah.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The whole quiz as a list of questions, created empty so callers can add to it at once.
 */
public class QuizModel
{
	public QuizModel()
	{
		questions = new ArrayList<QuestionModel>();
	}
	
	public List<QuestionModel> questions;
}
