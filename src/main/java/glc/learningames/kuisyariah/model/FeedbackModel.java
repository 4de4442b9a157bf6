package glc.learningames.kuisyariah.model;

/**
 * Holds a question's two feedback texts, one for a correct and one for an incorrect answer.
 */
public class FeedbackModel
{
	public String correct;
	public String incorrect;
}
