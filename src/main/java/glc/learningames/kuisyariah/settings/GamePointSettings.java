/*
 * Text style for the point display plus scoring values: initial point 0, 10 for a correct answer
 * and 0 for an incorrect one.
 */
package glc.learningames.kuisyariah.settings;

import android.graphics.Color;

public class GamePointSettings
{
	public static String Font = "fonts/COMIC.TTF";
	public static int FontSize = 24;
	public static int MaxCharsInLine = 40;
	public static int FontColor = Color.rgb(114, 83, 13);
	
	public static int initialPoint = 0;
	public static int correctPoint = 10;
	public static int incorrectPoint = 0;
}
