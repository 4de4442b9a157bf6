/*
 * Static text style for answers: font asset path, size, line wrap length, normal and selected
 * colours, plus X and Y position floats.
 */
package glc.learningames.kuisyariah.settings;

import android.graphics.Color;

public class AnswerSettings
{
	public static String Font = "fonts/COMIC.TTF";
	public static int FontSize = 22;
	public static int MaxCharsInLine = 30;
	public static int FontColor = Color.rgb(114, 83, 13);
	public static int SelectedFontColor = Color.rgb(255, 255, 255);	
	public static float X = 0.08f;	
	public static float Y = 0.5f;	
}
