/*
 * Static text style for questions, plus X, Y, startX and startY position floats.
 */
package glc.learningames.kuisyariah.settings;

import android.graphics.Color;

public class QuestionSettings 
{
	public static String Font = "fonts/COMIC.TTF";
	public static int FontSize = 22;
	public static int MaxCharsInLine = 70;
	public static int FontColor = Color.rgb(255, 255, 255);
	public static float X = 0.05f;	
	public static float Y = 0.4f;
	public static float startX = 0f;
	public static float startY = 0f;
}
