/*
 * Builds the pause menu when the PausedActionManager's current action is Paused: a background, a
 * resume button centred horizontally at 40% of the height, and an exit button stacked below it.
 * Both buttons play the touch sound on touch-up and then call resume() or exit() on the action
 * manager. The constructor takes that manager from the base Scene and casts it. dispose() releases
 * the three bitmaps that present() assigns.
 */
package glc.learningames.kuisyariah.view;

import android.graphics.Canvas;
import android.view.MotionEvent;

import glc.learningames.kuisyariah.controller.GameSoundManager;
import glc.learningames.kuisyariah.controller.LibraryManager;
import glc.learningames.kuisyariah.controller.PausedActionManager;
import glc.learningames.kuisyariah.controller.SyariahGame;
import glc.learningames.simpleframework.ActionManager;
import glc.learningames.simpleframework.DisplayBitmap;
import glc.learningames.simpleframework.ObjectHelper;
import glc.learningames.simpleframework.Scene;

public class PausedScene extends Scene {
    private DisplayBitmap _background,
        _buttonResume,
        _buttonExit;
    private PausedActionManager _pausedActionManager;
    private SyariahGame _game;

    public PausedScene(SyariahGame game, ActionManager actionManager) {
        super(game, actionManager);
        _game = game;
        // The cast throws ClassCastException unless a PausedActionManager was passed to the
        // constructor.
        _pausedActionManager = (PausedActionManager) getActionManager();

    }

    @Override
    public void update(Canvas canvas) {

    }

    @Override
    public void dispose() {
        // These fields are only assigned by present() while the action is Paused.
        ObjectHelper.dispose(_background);
        ObjectHelper.dispose(_buttonResume);
        ObjectHelper.dispose(_buttonExit);
    }

    @Override
    public void present() {
        // The menu is only built while paused; for any other action present() adds nothing.
        if (_pausedActionManager.getCurrentAction() == PausedActionManager.PausedActions.Paused) {

            _background = new DisplayBitmap(game, LibraryManager.getBitmap("bg_home"), 0.0f, 0.0f);
            _background.setName("_background");
            addChild(_background);

            //Button resume
            _buttonResume = new DisplayBitmap(game, LibraryManager.getBitmap("btn_resume")) {
                public void onTouchUp(Scene scene, Canvas canvas, MotionEvent event) {
                    _game.getSoundManager().playSound(GameSoundManager.SoundType.ButtonTouch);
                    // The sound is requested before resume() hands control back.
                    _pausedActionManager.resume();
                }
            };
            // With a width of 800 and a 240-pixel button, x = 400 - 120 = 280; y is 40% of the
            // height, for example 240 on a 600-pixel screen.
            _buttonResume.setX(width / 2 - _buttonResume.getWidth() / 2.0f);
            _buttonResume.setY(height * 0.4f);
            _buttonResume.setName("_buttonResume");
            addChild(_buttonResume);

            _buttonExit = new DisplayBitmap(game, LibraryManager.getBitmap("btn_exit")) {
                public void onTouchUp(Scene scene, Canvas canvas, MotionEvent event) {
                    _game.getSoundManager().playSound(GameSoundManager.SoundType.ButtonTouch);
                    // Plays the same touch sound as resume before calling exit().
                    _pausedActionManager.exit();
                }
            };
            // Takes its left edge from the resume button's global x, so the two buttons line up in
            // a column.
            _buttonExit.setX(_buttonResume.getGlobalX());
            // Sits 20 pixels below the resume button: with resume at y 240 and 80 pixels tall,
            // exit's y is 240 + 80 + 20 = 340.
            _buttonExit.setY(_buttonResume.getGlobalY() + _buttonResume.getHeight() + 20);
            _buttonExit.setName("_buttonExit");
            addChild(_buttonExit);
        }
    }

    @Override
    public void sceneLoaded() {

    }

    @Override
    public void sceneUnloaded() {

    }


}
