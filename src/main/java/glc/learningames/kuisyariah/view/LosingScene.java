/*
 * Shows the losing screen with the player's score. sceneLoaded() calls showResult() on the
 * LosingActionManager. present() builds the layout only while that manager's current action is
 * ShowResult: a background, a title at 10% of the height, a losing banner at 25%, and an empty
 * score text at half the height. The scene's own showResult() must run after present(), because it
 * fills in the score text and is the only place that sets the text's x position. The constructor
 * takes the action manager from the base Scene and casts it to LosingActionManager.
 */
package glc.learningames.kuisyariah.view;

import android.graphics.Canvas;

import glc.learningames.kuisyariah.controller.LibraryManager;
import glc.learningames.kuisyariah.controller.LosingActionManager;
import glc.learningames.kuisyariah.controller.SyariahGame;
import glc.learningames.kuisyariah.settings.WinLoseGameSettings;
import glc.learningames.simpleframework.ActionManager;
import glc.learningames.simpleframework.DisplayBitmap;
import glc.learningames.simpleframework.DisplayText;
import glc.learningames.simpleframework.ObjectHelper;
import glc.learningames.simpleframework.Scene;

public class LosingScene extends Scene {
    private DisplayBitmap _background,
            _titleGame,
            _textLosing,
            _buttonReplay,
            _buttonBack;
    private DisplayText _textTotalPoints;
    private SyariahGame _game;
    private LosingActionManager _loseActionManager;

    public LosingScene (SyariahGame game, ActionManager actionManager) {
        super(game, actionManager);
        _game = game;
        // The cast throws ClassCastException unless the scene was built with a
        // LosingActionManager.
        _loseActionManager = (LosingActionManager) getActionManager();
    }

    @Override
    public void update(Canvas canvas) {

    }

    @Override
    public void dispose() {
        // The base Scene's dispose runs first, and then each of this scene's display fields is
        // released.
        super.dispose();
        ObjectHelper.dispose(_background);
        ObjectHelper.dispose(_titleGame);
        ObjectHelper.dispose(_textLosing);
        ObjectHelper.dispose(_textTotalPoints);
        ObjectHelper.dispose(_buttonBack);
        ObjectHelper.dispose(_buttonReplay);
    }

    /**
     * Only currentPoint is shown; totalCorrect and totalIncorrect are accepted but unused.
     * _textTotalPoints is built by present(), so this must run after it.
     */
    public void showResult(int currentPoint, int totalCorrect, int totalIncorrect) {
        // A score of 75, for example, produces "Skor Anda: 75".
        _textTotalPoints.setText("Skor Anda: " + String.valueOf(currentPoint));
        // This runs after setText so that getWidth() measures the new text; with a width of 800
        // and a 300-pixel text, x = 400 - 150 + 20 = 270, which is 20 pixels right of centre.
        _textTotalPoints.setX(width /2 - _textTotalPoints.getWidth() /2.0f + 20);
        // Asks for a redraw so the new text and position are shown.
        invalidate();
    }

    @Override
    public void present() {
        // The layout is only built while the losing action is ShowResult; for any other action the
        // scene stays empty.
        if (_loseActionManager.getCurrentAction() == LosingActionManager.LosingActions.ShowResult) {
            _background = new DisplayBitmap(game, LibraryManager.getBitmap("bg_home"), 0.0f, 0.0f);
            _background.setName("_background");
            addChild(_background);

            _titleGame = new DisplayBitmap(game, LibraryManager.getBitmap("title_game"));
            _titleGame.setX(width /2 - _titleGame.getWidth() /2.0f);
            _titleGame.setY(height * 0.1f);
            _titleGame.setName("_titleGame");
            addChild(_titleGame);

            // The banner is a bitmap from LibraryManager, centred the same way as the title but
            // lower, at 25% of the height.
            _textLosing = new DisplayBitmap(game, LibraryManager.getBitmap("text_losing"));
            _textLosing.setX(width /2 - _textLosing.getWidth() /2.0f);
            _textLosing.setY(height * 0.25f);
            _textLosing.setName("_textLosing");
            addChild(_textLosing);

            _textTotalPoints = new DisplayText(game, WinLoseGameSettings.Font, WinLoseGameSettings.FontSize,
                    WinLoseGameSettings.FontColor, WinLoseGameSettings.MaxCharsInLine);
            // Only y is set here, because x depends on the text width and is set in showResult()
            // once the score string exists.
            _textTotalPoints.setY(height * 0.5f);
            _textTotalPoints.setName("_textTotalPoints");
            addChild(_textTotalPoints);

        }
    }

    @Override
    public void sceneLoaded() {
        // Starts the result step on the action manager every time this scene is loaded.
        _loseActionManager.showResult();
    }

    @Override
    public void sceneUnloaded() {

    }
}
