/*
 * Timer text style and timing values: it starts at 0 hours, 0 minutes and 1800 seconds, with zero
 * time changes for both correct and incorrect answers.
 */
package glc.learningames.kuisyariah.settings;

import android.graphics.Color;

public class TimerSettings
{
	public static String Font = "fonts/COMIC.TTF";
	public static int FontSize = 24;
	public static int MaxCharsInLine = 30;
	public static int FontColor = Color.rgb(114, 83, 13);

	public static int initHours = 0;
	public static int initMinutes = 0;
	public static int initSeconds = 1800;
	
	public static int correctMinutes = 0;
	public static int correctSeconds = 0;
	
	public static int incorrectAddTime = 0;
}
