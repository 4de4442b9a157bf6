/*
 * Global constants: paths of the library and quiz XML files, the screen size that SyariahGame
 * passes to AndroidGame, question and answer counts, and audio switches.
 */
package glc.learningames.kuisyariah.settings;

public class GameSettings
{
	public static String libariesPath = "data/libraries.xml";
	public static String QuizFile = "data/quiz.xml";
	public static float ScreenWidth = 1024.0f;
	public static float ScreenHeight = 600.0f;
	public static int NumberOfQuestions = 10;
	public static int NumberOfAnswers = 4;
	
	public static boolean EnableMusic = true;
	public static boolean EnableSound = true;
	public static boolean EnabledAudio = true;
}
