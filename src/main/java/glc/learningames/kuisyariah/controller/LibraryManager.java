/*
 * Holds a static, game-wide cache of bitmaps keyed by string id. create must run first to set the
 * game and an empty table; loadResource then decodes a resource, scales it to the screen and
 * stores it, and getBitmap reads it back by id.
 */
package glc.learningames.kuisyariah.controller;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import glc.learningames.simpleframework.AndroidGame;

import java.util.Hashtable;

public class LibraryManager {

	public static AndroidGame game;
	public static Hashtable<String, Bitmap> libs;

	public static void create(AndroidGame game) {
		LibraryManager.game = game;
		LibraryManager.libs = new Hashtable<String, Bitmap>();
	}
	
	/**
	 * A repeated id throws instead of overwriting the bitmap already stored.
	 */
	public static void addLibrary(String id, Bitmap data) throws Exception
	{
		//Check duplication
		if (LibraryManager.libs.containsKey(id))
			throw new Exception("Duplicate Library's id. ID '" + id + "' already existed.");
		else
			LibraryManager.libs.put(id, data);
	}
	
	public static void loadResource(String id, int resource)
	{
		// Errors are printed and swallowed: a duplicate id, or a failed load whose null bitmap the
		// Hashtable refuses, only prints a stack trace and stores nothing.
		try {
			Bitmap data = LibraryManager.loadBitmap(resource);
			LibraryManager.addLibrary(id, data);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static Bitmap loadBitmap(int resource)
	{
		Bitmap scaledBitmap = null;
		
		try {
			Bitmap orgBitmap = BitmapFactory.decodeResource(LibraryManager.game.getResources(), resource);
			float scaleFactorX = LibraryManager.game.getScaleXFactor();
			float scaleFactorY = LibraryManager.game.getScaleYFactor();
			
			float orgBitmapW = orgBitmap.getWidth();
			float orgBitmapH = orgBitmap.getHeight();
			
			// Each side is multiplied by the game's own scale factor; for example, a 100x50 image
			// with factors 1.5 and 2.0 becomes 150x100, and the int casts drop any fraction.
			float scaledBitmapW = orgBitmapW * scaleFactorX;
			float scaledBitmapH = orgBitmapH * scaleFactorY;
			
			scaledBitmap = Bitmap.createScaledBitmap(orgBitmap, (int)scaledBitmapW, (int)scaledBitmapH, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Null when decoding or scaling threw.
		return scaledBitmap;
	}
	
	public static Bitmap getBitmap(String id) {
		Bitmap data = null;
		
		try {
			// An unknown id or a null entry prints a stack trace and returns null.
			if(LibraryManager.libs.containsKey(id)) {
				data = LibraryManager.libs.get(id);
				if (data == null)
					throw new Exception("Bitmap '" + id + "' is null.");
			}
			else
				throw new Exception("Cannot find Bitmap with ID '" + id + "'.");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return data;
	}
}
