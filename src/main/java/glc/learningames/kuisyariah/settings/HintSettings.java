/*
 * Static text style for hints: font asset path, size, a 50 character line limit and colour.
 */
package glc.learningames.kuisyariah.settings;

import android.graphics.Color;

public class HintSettings 
{
	public static String Font = "fonts/COMIC.TTF";
	public static int FontSize = 22;
	public static int MaxCharsInLine = 50;
	public static int FontColor = Color.rgb(114, 83, 13);
}
