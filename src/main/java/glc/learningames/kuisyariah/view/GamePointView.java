/*
 * Shows a score panel made of a two-state background with a text label that callers set directly
 * through setText. completed switches the background to its changed image and reset switches it
 * back to the default; neither changes the label. The empty onTouchUp override means a touch on
 * the panel triggers nothing here.
 */
package glc.learningames.kuisyariah.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import glc.learningames.kuisyariah.controller.SyariahGame;
import glc.learningames.kuisyariah.model.AnswerModel;
import glc.learningames.kuisyariah.settings.GamePointSettings;
import glc.learningames.simpleframework.ChangableBitmap;
import glc.learningames.simpleframework.DisplayGraphic;
import glc.learningames.simpleframework.DisplayText;
import glc.learningames.simpleframework.ObjectHelper;
import glc.learningames.simpleframework.Scene;
import glc.learningames.simpleframework.TextElement;

public abstract class GamePointView extends DisplayGraphic {
    private ChangableBitmap _background;
    private TextElement _text;
    private AnswerModel _model;

    public GamePointView(SyariahGame game, final Bitmap defaultBackground, final Bitmap changeBackground){
        super(game);

        _background = new ChangableBitmap(game, defaultBackground, changeBackground);
        addChild(_background);

        _text = new DisplayText(game,
                GamePointSettings.Font,
                GamePointSettings.FontSize,
                GamePointSettings.FontColor,
                GamePointSettings.MaxCharsInLine);
        // Hitung relative pos-nya
        _text.setX(_background.getGlobalX() + _background.getWidth() * 0.1f);
        // The label sits 10% across and halfway down the background; with a 300x80 background at
        // 0,0 that is 30,40.
        _text.setY(_background.getGlobalY() + _background.getHeight() * 0.5f);
        // Masukkan ke display untuk ditampilkan
        addChild(_text);

        // Set ukuran parent-nya
        setWidth(_background.getWidth());
        setHeight(_background.getHeight());
    }

    @Override
    public void dispose() {
        super.dispose();
        ObjectHelper.dispose(_background);
        ObjectHelper.dispose(_text);
        _model = null;
    }

    public void setText(String text){
        _text.setText(text);
    }

    @Override
    public void onTouchUp(Scene parent, Canvas canvas, MotionEvent event) {}

    public void reset(){
        _background.setDefault();
    }

    public void completed(){
        _background.setChange();
    }
}
