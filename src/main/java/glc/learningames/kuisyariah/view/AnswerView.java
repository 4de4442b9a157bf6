/*
 * Shows one quiz answer as a two-state background with a text label on top, and passes a touch to
 * the subclass through onAnswerSelected, along with the current model, while selection is allowed.
 * setModel fills the label. setChange and setDefault switch the background and the font colour
 * together. hideText blanks the label and blocks selection until reset, setDefault or
 * setCanSelect(true) allows it again.
 */
package glc.learningames.kuisyariah.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import glc.learningames.kuisyariah.controller.SyariahGame;
import glc.learningames.kuisyariah.model.AnswerModel;
import glc.learningames.kuisyariah.settings.AnswerSettings;
import glc.learningames.simpleframework.ChangableBitmap;
import glc.learningames.simpleframework.DisplayGraphic;
import glc.learningames.simpleframework.DisplayText;
import glc.learningames.simpleframework.ObjectHelper;
import glc.learningames.simpleframework.Scene;
import glc.learningames.simpleframework.TextElement;

public abstract class AnswerView extends DisplayGraphic {
    private ChangableBitmap _background;
    private TextElement _text;
    private AnswerModel _model;
    private String _tempAnswerText;
    /**
     * Gate checked in onTouchUp; hideText clears it, and reset, setDefault and setCanSelect can
     * set it back.
     */
    private boolean _canSelect = true;

    public AnswerView(SyariahGame game, final Bitmap defaultBackground, final Bitmap changeBackground){
        super(game);

        _background = new ChangableBitmap(game, defaultBackground, changeBackground);
        addChild(_background);

        _text = new DisplayText(game,
                AnswerSettings.Font,
                AnswerSettings.FontSize,
                AnswerSettings.FontColor,
                AnswerSettings.MaxCharsInLine);
        // Hitung relative pos-nya
        _text.setX(_background.getGlobalX() + _background.getWidth() * AnswerSettings.X);
        // The label is placed at a fraction of the background's size from the background's global
        // origin; for example, with a 400x100 background at 0,0 and settings of X 0.1 and Y 0.5,
        // the label sits at 40,50.
        _text.setY(_background.getGlobalY() + _background.getHeight() * AnswerSettings.Y);
        // Masukkan ke display untuk ditampilkan
        addChild(_text);

        // Set ukuran parent-nya
        setWidth(_background.getWidth());
        // The group takes the background's size, since the label is positioned inside it.
        setHeight(_background.getHeight());
    }

    @Override
    public void dispose(){
        super.dispose();
        ObjectHelper.dispose(_background);
        ObjectHelper.dispose(_text);
        _model = null;
        _tempAnswerText = null;
    }

    /**
     * Restores the default background and allows selection again, but leaves the font colour and
     * the label text unchanged.
     */
    public void reset(){
        _background.setDefault();
        _canSelect = true;
    }

    @Override
    public void onTouchUp(Scene parent, Canvas canvas, MotionEvent event) {
        // Touches made while selection is blocked, such as after hideText, do nothing; _model is
        // passed as it is, so a touch before setModel passes null.
        if (_canSelect){
            onAnswerSelected(_model);
        }
    }

    public void setModel(AnswerModel model){
        // The model's text field is read at once, so the model must not be null.
        _model = model;
        _text.setText(_model.text);
    }

    public void setChange() {
        _text.setColor(AnswerSettings.SelectedFontColor);
        _background.setChange();
    }

    public void setDefault() {
        _canSelect = true;
        _text.setColor(AnswerSettings.FontColor);
        _background.setDefault();
    }

    public void hideText(){
        // The current label is saved before it is blanked, and selection is blocked in the same
        // step.
        _tempAnswerText = _text.getText();
        _text.setText("");
        _canSelect = false;
    }

    public boolean getCanSelect(){
        return _canSelect;
    }

    public void setCanSelect(boolean canSelect){
        _canSelect = canSelect;
    }

    public abstract void onAnswerSelected(AnswerModel model);
}
