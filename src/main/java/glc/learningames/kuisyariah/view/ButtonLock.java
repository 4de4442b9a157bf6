/*
 * Abstract two-state image button that starts inactive. setIsActive(true) shows the changed image
 * and false shows the default. This is the reverse of Button5050 and ButtonAskFriend, where being
 * active means the default image.
 */
package glc.learningames.kuisyariah.view;

import glc.learningames.kuisyariah.controller.SyariahGame;
import glc.learningames.simpleframework.ChangableBitmap;
import glc.learningames.simpleframework.ChangableImageButton;

public abstract class ButtonLock extends ChangableImageButton {
    private boolean _isActive = false;

    public ButtonLock(SyariahGame game, ChangableBitmap buttonLock) {
        super(game, buttonLock);
    }

    public boolean getIsActive(){
        return _isActive;
    }

    public void setIsActive(boolean isActive){
        _isActive = isActive;
        if (_isActive){
            setChange();
        } else {
            setDefault();
        }
    }

    @Override
    public void onTouched() {

    }
}
