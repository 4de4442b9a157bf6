/*
 * Lays out a name-entry screen while the HomeActionManager reports StartGame. present() adds a
 * background and a title that is centred horizontally at 30% of the height. It then adds a label
 * at 20% of the width and 40% of the height, styled entirely from InputDataSettings. Last, it
 * creates an Android EditText using the game object as its Context. The constructor takes the
 * action manager from the base Scene and casts it.
 */
package glc.learningames.kuisyariah.view;

import android.graphics.Canvas;
import android.widget.EditText;

import glc.learningames.kuisyariah.controller.HomeActionManager;
import glc.learningames.kuisyariah.controller.LibraryManager;
import glc.learningames.kuisyariah.controller.SyariahGame;
import glc.learningames.kuisyariah.settings.InputDataSettings;
import glc.learningames.simpleframework.ActionManager;
import glc.learningames.simpleframework.DisplayBitmap;
import glc.learningames.simpleframework.DisplayText;
import glc.learningames.simpleframework.ObjectHelper;
import glc.learningames.simpleframework.Scene;

public class InputDataScene extends Scene {
    private DisplayBitmap _background,
        _titleGame,
        _buttonContinue,
        _buttonBack;
    private DisplayText _labelName;
    private EditText _textName;
    private HomeActionManager _homeActionManager;
    private SyariahGame _game;

    public InputDataScene (SyariahGame game, ActionManager actionManager) {
        super(game, actionManager);
        _game = game;
        // The cast fails with ClassCastException unless a HomeActionManager was passed to the
        // constructor.
        _homeActionManager = (HomeActionManager) getActionManager();
    }

    @Override
    public void update(Canvas canvas) {

    }

    @Override
    public void dispose() {
        // Releases the background and title bitmaps that present() creates.
        ObjectHelper.dispose(_background);
        ObjectHelper.dispose(_titleGame);

    }

    @Override
    public void present() {
        // The content is only built under StartGame; for any other action the scene stays empty.
        if (_homeActionManager.getCurrentAction() == HomeActionManager.HomeActions.StartGame) {
            _background = new DisplayBitmap(game, LibraryManager.getBitmap("bg_home"), 0.0f, 0.0f);
            _background.setName("_background");
            addChild(_background);

            _titleGame = new DisplayBitmap(game, LibraryManager.getBitmap("title_game"));
            // Centred horizontally: with a width of 800 and a 400-pixel title, x = 400 - 200 =
            // 200; y is fixed at 30% of the height.
            _titleGame.setX(width / 2 - _titleGame.getWidth() / 2.0f);
            _titleGame.setY(height * 0.3f);
            _titleGame.setName("_titleGame");
            addChild(_titleGame);

            // Font, size, colour and the characters-per-line limit all come from
            // InputDataSettings; no text is set on the label here.
            _labelName = new DisplayText(game, InputDataSettings.Font,
                    InputDataSettings.FontSize, InputDataSettings.FontColor, InputDataSettings.MaxCharsInLine);
            _labelName.setX(width * 0.2f);
            _labelName.setY(height * 0.4f);
            _labelName.setName("_labelName");
            addChild(_labelName);

            // EditText's constructor needs a Context, so the game object is passed in that role.
            _textName = new EditText(game);

        }
    }

    @Override
    public void sceneLoaded() {
    }

    @Override
    public void sceneUnloaded() {

    }
}
