/*
 * Activity base class for a game drawn at a fixed design resolution. It owns a frame buffer of
 * that size and the scene currently shown. It also holds scale factors from the real display to
 * the design size. onCreate measures the display, goes full screen and then hands control to
 * onGameLoaded. changeScene swaps scenes, unloading the old one before loading the new one.
 */
package glc.learningames.simpleframework;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public abstract class AndroidGame extends Activity implements IDisposable {
	private Bitmap _frameBuffer;
	private Scene _currentScene = null;
	private float _screenWidth;
	private float _screenHeight;
	private float _defaultHeight;
	private float _defaultWidth;
	
	public AndroidGame(float screenWidth, float screenHeight) {
		_screenWidth = screenWidth;
		_screenHeight = screenHeight;
		// The buffer matches the design size passed in, not the device display.
		_frameBuffer = Bitmap.createBitmap((int)_screenWidth, (int)_screenHeight, Bitmap.Config.ARGB_8888);
	}
	
	public Bitmap getFrameBuffer() {return _frameBuffer;}
	public float getScreenWidth() {return _screenWidth;}
	public float getScreenHeight() {return _screenHeight;}

	public void changeScene(Scene scene) {
		// The first call has no previous scene to unload.
		if (_currentScene != null) {
			_currentScene.sceneUnloaded();
		}
		_currentScene = scene;
		_currentScene.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		setContentView(_currentScene);
		// sceneLoaded runs only after the scene has been set as the content view.
		_currentScene.sceneLoaded();
	}
	
	public Scene getCurrentScene() {
		return _currentScene;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The display is measured before onGameLoaded, so the scale factors are valid for any
		// scene it creates.
		calculateScreen();
		// requestWindowFeature must precede any setContentView, which changeScene performs inside
		// onGameLoaded.
		setFullScreen();
		onGameLoaded();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	public abstract void dispose();
	public abstract void onGameLoaded();
	public abstract void onGameUnloaded();
	
	public void exitGame() {
		onGameUnloaded();
		// The process ends with status 1 after the subclass's unload hook has run.
		System.exit(1);
	}
	
	@Override
	public void onBackPressed() {
		//do nothing
	}
	
	private void setFullScreen() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
	
	public GameScreenOrientation getOrientation() {
		GameScreenOrientation gr = GameScreenOrientation.Horizontal;
		// Rotations 0 and 180 map to Horizontal, and 90 and 270 map to Vertical, relative to the
		// display's natural orientation.
		int rotation = getWindowManager().getDefaultDisplay().getOrientation(); 
		switch (rotation) { 
			case Surface.ROTATION_0: 
				gr = GameScreenOrientation.Horizontal;
				break; 
			case Surface.ROTATION_90: 
				gr= GameScreenOrientation.Vertical;
				break; 
			case Surface.ROTATION_180: 
				gr = GameScreenOrientation.Horizontal;
				break; 
			case Surface.ROTATION_270: 
				gr = GameScreenOrientation.Vertical;
				break; 
			default:
				gr = GameScreenOrientation.Horizontal;
				break;
		} 

		return gr;
	}
	
	private void calculateScreen() {
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		_defaultHeight = displaymetrics.heightPixels;
		_defaultWidth = displaymetrics.widthPixels;
	}
	
	public float getScaleXFactor() {
		// Real pixels per design pixel. For example, a 1280 px wide display with a 800 px design
		// width gives 1.6.
		return _defaultWidth / getScreenWidth();
	}
	
	public float getScaleYFactor() {
		return _defaultHeight / getScreenHeight();
	}

	public enum GameScreenOrientation {
		Horizontal,
		Vertical
	}
}
