/*
 * One answer choice: its text and whether it is correct, false unless set.
 */
package glc.learningames.kuisyariah.model;

public class AnswerModel
{
	public String text;
	public boolean isCorrect = false;
}
