/*
 * Text style for the win and lose screens, with font size 36 and a 200 character line limit.
 */
package glc.learningames.kuisyariah.settings;

import android.graphics.Color;

public class WinLoseGameSettings
{
	public static String Font = "fonts/COMIC.TTF";
	public static int FontSize = 36;
	public static int MaxCharsInLine = 200;
	public static int FontColor = Color.rgb(114, 83, 13);
}
