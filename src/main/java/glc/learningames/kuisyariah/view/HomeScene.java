/*
 * Builds the home menu screen, but only when the home action manager's current action is
 * StartGame; for any other action present() adds nothing. Inside that check, present() adds a
 * full-screen background and three touchable bitmaps. The play button is centred, with help placed
 * to its right and exit to its left. Each button handles touch-up by calling play(), help() or
 * exit() on the HomeActionManager, and the play button also plays the touch sound first. The
 * action manager comes from the base Scene and is cast in the constructor, so this scene must be
 * built with a HomeActionManager.
 */
package glc.learningames.kuisyariah.view;

import android.graphics.Canvas;
import android.view.MotionEvent;

import glc.learningames.kuisyariah.controller.GameSoundManager;
import glc.learningames.kuisyariah.controller.HomeActionManager;
import glc.learningames.kuisyariah.controller.LibraryManager;
import glc.learningames.kuisyariah.controller.SyariahGame;
import glc.learningames.simpleframework.ActionManager;
import glc.learningames.simpleframework.DisplayBitmap;
import glc.learningames.simpleframework.ObjectHelper;
import glc.learningames.simpleframework.Scene;

public class HomeScene extends Scene {
    private DisplayBitmap _background,
        _buttonPlay,
        _buttonHelp,
        _buttonExit;
    /**
     * Held with its home-specific type so present() and the button handlers can read the current
     * action and call play(), help() and exit().
     */
    private HomeActionManager _homeActionManager;
    private SyariahGame _game;

    public HomeScene (SyariahGame game, ActionManager actionManager) {
        super(game, actionManager);
        _game = game;
        // The cast throws ClassCastException if the scene was constructed with any other kind of
        // ActionManager.
        _homeActionManager = (HomeActionManager) getActionManager();
    }

    @Override
    public void update(Canvas canvas) {

    }

    @Override
    public void dispose() {
        // These fields are only assigned by present() while the action is StartGame.
        ObjectHelper.dispose(_background);
        ObjectHelper.dispose(_buttonPlay);
        ObjectHelper.dispose(_buttonHelp);
        ObjectHelper.dispose(_buttonExit);
    }

    @Override
    public void present() {
        if (_homeActionManager.getCurrentAction() == HomeActionManager.HomeActions.StartGame) {
            _background = new DisplayBitmap(game, LibraryManager.getBitmap("bg_home"), 0.0f, 0.0f);
            _background.setName("_background");
            addChild(_background);

            _buttonPlay = new DisplayBitmap(game, LibraryManager.getBitmap("btn_play")) {
                public void onTouchUp(Scene scene, Canvas canvas, MotionEvent event) {
                    // The sound is played before play() is called, so it is requested before the
                    // game moves on.
                    _game.getSoundManager().playSound(GameSoundManager.SoundType.ButtonTouch);
                    _homeActionManager.play();
                }
            };
            // Centres the button; for example, with a width of 800 and a 200-pixel button, x is
            // 400 - 100 = 300, and y is worked out the same way from the heights.
            _buttonPlay.setX(width / 2 - _buttonPlay.getWidth() / 2.0f);
            _buttonPlay.setY(height / 2 - _buttonPlay.getHeight() / 2.0f);
            _buttonPlay.setName("_buttonPlay");
            addChild(_buttonPlay);

            _buttonHelp = new DisplayBitmap(game, LibraryManager.getBitmap("btn_help")) {
                public void onTouchUp(Scene scene, Canvas canvas, MotionEvent event) {
                    _homeActionManager.help();
                }
            };
            // Help goes 10 pixels to the right of play and shares its top edge; in the example
            // above its x is 300 + 200 + 10 = 510.
            _buttonHelp.setX(_buttonPlay.getX() + _buttonPlay.getWidth() + 10);
            _buttonHelp.setY(_buttonPlay.getY());
            _buttonHelp.setName("_buttonHelp");
            addChild(_buttonHelp);

            // Built as a ButtonExitGame from the SyariahGame-typed field, whereas the other
            // buttons use the inherited game.
            _buttonExit = new ButtonExitGame(_game, LibraryManager.getBitmap("btn_exit")) {
                public void onTouchUp(Scene scene, Canvas canvas, MotionEvent event) {
                    _homeActionManager.exit();
                }
            };
            // Exit goes 20 pixels to the left of play, so a 150-pixel exit button starts at x =
            // 300 - 150 - 20 = 130.
            _buttonExit.setX(_buttonPlay.getX() - _buttonExit.getWidth() - 20);
            _buttonExit.setY(_buttonPlay.getY());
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
