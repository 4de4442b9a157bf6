/*
 * Shows the end-of-game result screen with four score texts and two buttons. The scene's children
 * are built in present() only while the WinningActionManager's current action is ShowResult. After
 * building them, present() calls getResult on that manager. sceneLoaded starts the win/lose music
 * and calls showResult on the manager. showResult here writes into the text objects, so present()
 * must have created them first.
 */
package glc.learningames.kuisyariah.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import glc.learningames.kuisyariah.controller.GameMusicManager;
import glc.learningames.kuisyariah.controller.GameSoundManager;
import glc.learningames.kuisyariah.controller.LibraryManager;
import glc.learningames.kuisyariah.controller.SyariahGame;
import glc.learningames.kuisyariah.controller.WinningActionManager;
import glc.learningames.kuisyariah.settings.WinLoseGameSettings;
import glc.learningames.simpleframework.ActionManager;
import glc.learningames.simpleframework.DisplayBitmap;
import glc.learningames.simpleframework.DisplayText;
import glc.learningames.simpleframework.Scene;

public class WinningScene extends Scene {
	private SyariahGame _game;
	private DisplayBitmap _background;
	private DisplayBitmap _buttonBack;
	private DisplayBitmap _buttonReplay;
	private DisplayBitmap _buttonHighScore;
	private DisplayText _textTotalCorrect;
	private DisplayText _textTotalIncorrect;
	private DisplayText _textTotalTime;
	private DisplayText _textTotalPoints;
	
	private WinningActionManager _winActionManager;
	
	public WinningScene(SyariahGame game, ActionManager actionManager) {
		super(game, actionManager);
		_game = game; 
		// The ActionManager passed in must be a WinningActionManager, or this cast throws
		// ClassCastException.
		_winActionManager = (WinningActionManager) super.getActionManager();
	}

	/**
	 * Needs present() to have created the four DisplayText fields, because each one is
	 * dereferenced here.
	 */
	public void showResult(int currentPoint, int totalCorrect, int totalIncorrect, String totalTime) {
		_textTotalCorrect.setText(String.valueOf(totalCorrect));
		_textTotalIncorrect.setText(String.valueOf(totalIncorrect));
		_textTotalTime.setText(String.valueOf(totalTime));
		_textTotalPoints.setText(String.valueOf(currentPoint));
		// Requests a redraw so the new numbers appear.
		invalidate();
	}

	@Override
	public void present() {
		// Children are added only in the ShowResult action. getResult below still runs in every
		// case.
		if (_winActionManager.getCurrentAction() == WinningActionManager.WinningActions.ShowResult) {
			_background = new DisplayBitmap(game, LibraryManager.getBitmap("bg_result"), 0, 0);
			_background.setName("_background");
			addChild(_background);
			
			// Positions are fractions of the scene size, and text is centre-aligned, so x marks
			// the middle of the text. For example, a width of 800 puts it at 472.
			_textTotalCorrect = new DisplayText(game, WinLoseGameSettings.Font, WinLoseGameSettings.FontSize, WinLoseGameSettings.FontColor, WinLoseGameSettings.MaxCharsInLine) {
				@Override
				public void setAttributes(Paint paint) {
					paint.setAntiAlias(true);
					// STROKE style draws the glyphs as outlines.
					paint.setStyle(Paint.Style.STROKE);
					paint.setTextAlign(Paint.Align.CENTER);
				}
			};
			
			_textTotalCorrect.setX(width * 0.59F);
			_textTotalCorrect.setY(getHeight() * 0.51F);
			_textTotalCorrect.setName("_textTotalCorrect");
			addChild(_textTotalCorrect);

			_textTotalIncorrect = new DisplayText(game, WinLoseGameSettings.Font, WinLoseGameSettings.FontSize, WinLoseGameSettings.FontColor, WinLoseGameSettings.MaxCharsInLine) {
				@Override
				public void setAttributes(Paint paint) {
					paint.setAntiAlias(true);
					paint.setStyle(Paint.Style.STROKE);
					paint.setTextAlign(Paint.Align.CENTER);
				}
			};
			_textTotalIncorrect.setX(width * 0.59F);
			_textTotalIncorrect.setY(getHeight() * 0.58F);
			_textTotalIncorrect.setName("_textTotalIncorrect");
			addChild(_textTotalIncorrect);

			_textTotalTime = new DisplayText(game, WinLoseGameSettings.Font, WinLoseGameSettings.FontSize, WinLoseGameSettings.FontColor, WinLoseGameSettings.MaxCharsInLine) {
				@Override
				public void setAttributes(Paint paint) {
					paint.setAntiAlias(true);
					paint.setStyle(Paint.Style.STROKE);
					paint.setTextAlign(Paint.Align.CENTER);
				}
			};
			_textTotalTime.setX(width * 0.645F);
			_textTotalTime.setY(height * 0.65F);
			_textTotalTime.setName("_textTotalTime");
			addChild(_textTotalTime);
			
			_textTotalPoints = new DisplayText(game, WinLoseGameSettings.Font, WinLoseGameSettings.FontSize, WinLoseGameSettings.FontColor, WinLoseGameSettings.MaxCharsInLine) {
				@Override
				public void setAttributes(Paint paint) {
					paint.setAntiAlias(true);
					paint.setStyle(Paint.Style.STROKE);
					paint.setTextAlign(Paint.Align.CENTER);
				}
			};
			_textTotalPoints.setX(width * 0.6F);
			_textTotalPoints.setY(height * 0.73F);
			_textTotalPoints.setName("_textTotalPoints");
			addChild(_textTotalPoints);
			
			//create back button
			_buttonBack = new DisplayBitmap(game, LibraryManager.getBitmap("btn_back")) {
				@Override
				public void onTouchUp(Scene scene, Canvas canvas, MotionEvent event) {
					_game.getSoundManager().playSound(GameSoundManager.SoundType.ButtonTouch);
					_winActionManager.back();
				} 
			};
			// Puts the back button's right edge 10 px left of the centre. For example, width 800
			// and a 100 px button give x = 290, so the right edge is at 390.
			float x = width / 2 - _buttonBack.getWidth() - 10;
			float y = height  * 0.84F;
			_buttonBack.setX(x);
			_buttonBack.setY(y);
			_buttonBack.setName("_buttonBack");
			addChild(_buttonBack);
			
			//create replay button
			_buttonReplay = new DisplayBitmap(game, LibraryManager.getBitmap("btn_restart")) {
				@Override
				public void onTouchUp(Scene scene, Canvas canvas, MotionEvent event) {
					// Unlike the back button, this one plays no touch sound before acting.
					_winActionManager.replay();
				} 
			};
			// Starts the replay button 10 px after the back button's right edge. With the numbers
			// above, that is 290 + 100 + 10 = 400, the centre line.
			x = _buttonBack.getGlobalX() + _buttonBack.getWidth() + 10;
			_buttonReplay.setX(x);
			_buttonReplay.setY(y);
			_buttonReplay.setName("_buttonReplay");
			addChild(_buttonReplay);
		}
		_winActionManager.getResult();
	}

	@Override
	public void update(Canvas canvas) {
	}

	@Override
	public void sceneLoaded() {
		// AndroidGame.changeScene calls this after the scene becomes the content view.
		_game.getMusicManager().playMusic(GameMusicManager.MusicType.BgWinLose);
		_winActionManager.showResult();
	}

	@Override
	public void sceneUnloaded() {
		// Called by changeScene when another scene replaces this one, so the music stops.
		_game.getMusicManager().stopMusic(GameMusicManager.MusicType.BgWinLose);
	}
}
