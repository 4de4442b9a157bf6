/*
 * Static text style for the input data screen: font asset path, size, a 60 character line limit
 * and colour.
 */
package glc.learningames.kuisyariah.settings;

import android.graphics.Color;

public class InputDataSettings {

	public static String Font = "fonts/COMIC.TTF";
	public static int FontSize = 22;
	public static int MaxCharsInLine = 60;
	public static int FontColor = Color.rgb(246, 214, 0);
	
}
