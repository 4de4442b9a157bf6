/*
 * Two-state image button with a paused flag and an active flag. While active, setPaused shows the
 * changed image when paused and the default image otherwise. Deactivating shows the changed image
 * and makes later setPaused calls do nothing. onTouched does nothing here.
 */
package glc.learningames.kuisyariah.view;

import glc.learningames.kuisyariah.controller.SyariahGame;
import glc.learningames.simpleframework.ChangableBitmap;
import glc.learningames.simpleframework.ChangableImageButton;

public class Button5050 extends ChangableImageButton {
    private boolean _paused = false;
    private boolean _isActive = true;

    public Button5050(SyariahGame game, ChangableBitmap background){
        super(game, background);
    }

    public void setPaused(boolean paused){
        // Skipping here keeps the changed image that setIsActive(false) chose from being
        // overwritten.
        if (_isActive == false)
            return;

        _paused = paused;
        if (_paused){
            setChange();
        } else {
            setDefault();
        }
    }

    public boolean getPaused(){
        return _paused;
    }

    public boolean getIsActive(){
        return  _isActive;
    }

    public void setIsActive(boolean isActive){
        _isActive = isActive;
        if (_isActive){
            setDefault();
        } else {
            setChange();
        }
    }

    @Override
    public void onTouched() {

    }
}
