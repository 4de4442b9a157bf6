/*
 * One quiz question with its text, hint, answers and feedback; the constructor makes answers an
 * empty ArrayList and feedback an empty FeedbackModel, so neither starts null.
 */
package glc.learningames.kuisyariah.model;

import java.util.ArrayList;
import java.util.List;

public class QuestionModel
{
	public QuestionModel()
	{
		answers = new ArrayList<AnswerModel>();
		feedback = new FeedbackModel();
	}
	
	public String text;
	public String hint;
	public List<AnswerModel> answers;
	public FeedbackModel feedback;
}
