/*
 * Help screen. When the action manager's current action is ShowHelp, present adds a help
 * background at the origin and a horizontally centred back button low on the screen. Releasing the
 * back button plays the touch sound and calls back on the HelpActionManager. The constructor casts
 * the scene's action manager to HelpActionManager, so the scene must be built with one. update,
 * sceneLoaded and sceneUnloaded do nothing.
 */
package glc.learningames.kuisyariah.view;

import android.graphics.Canvas;
import android.view.MotionEvent;

import glc.learningames.kuisyariah.controller.GameSoundManager;
import glc.learningames.kuisyariah.controller.HelpActionManager;
import glc.learningames.kuisyariah.controller.LibraryManager;
import glc.learningames.kuisyariah.controller.SyariahGame;
import glc.learningames.simpleframework.ActionManager;
import glc.learningames.simpleframework.DisplayBitmap;
import glc.learningames.simpleframework.ObjectHelper;
import glc.learningames.simpleframework.Scene;

public class HelpScene extends Scene {
    private SyariahGame _game;
    private HelpActionManager _helpActionManager;
    private DisplayBitmap _background;
    private DisplayBitmap _buttonBack;
    public HelpScene(SyariahGame game, ActionManager actionManager) {
        super(game, actionManager);
        _game = game;
        _helpActionManager = (HelpActionManager) getActionManager();
    }

    @Override
    public void dispose() {
        super.dispose();
        ObjectHelper.dispose(_background);
        ObjectHelper.dispose(_buttonBack);
    }

    @Override
    public void present() {
        // With any other current action, present adds nothing and both fields stay null.
        if (_helpActionManager.getCurrentAction() == HelpActionManager.HelpActions.ShowHelp) {
            _background = new DisplayBitmap(game, LibraryManager.getBitmap("bg_help"), 0, 0);
            _background.setName("_background");
            addChild(_background);

            _buttonBack = new DisplayBitmap(game, LibraryManager.getBitmap("btn_back")) {
                @Override
                public void onTouchUp(Scene parent, Canvas canvas, MotionEvent event) {
                    _game.getSoundManager().playSound(GameSoundManager.SoundType.ButtonTouch);
                    _helpActionManager.back();
                }
            };
            // Centred horizontally: with a scene 720 wide and a button 200 wide, x is 360 minus
            // 100, which is 260. y is 85% of the scene height.
            _buttonBack.setX((width/2) - (_buttonBack.getWidth()/2));
            _buttonBack.setY(height*0.85f);
            _buttonBack.setName("_buttonBack");
            addChild(_buttonBack);
        }
    }

    @Override
    public void update(Canvas canvas) {

    }

    @Override
    public void sceneLoaded() {

    }

    @Override
    public void sceneUnloaded() {

    }
}
