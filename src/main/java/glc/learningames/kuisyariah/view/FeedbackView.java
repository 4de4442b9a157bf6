/*
 * Shows a feedback panel made of a two-state background with a text label whose message comes from
 * a FeedbackModel. showCorrect uses the model's correct text with the default background.
 * showIncorrect uses the incorrect text with the changed background, and both make the panel
 * visible. hide only clears visibility. setModel must be called before either show method, because
 * both read from _model.
 */
package glc.learningames.kuisyariah.view;

import android.graphics.Bitmap;

import glc.learningames.kuisyariah.model.FeedbackModel;
import glc.learningames.kuisyariah.settings.FeedbackSettings;
import glc.learningames.simpleframework.AndroidGame;
import glc.learningames.simpleframework.ChangableBitmap;
import glc.learningames.simpleframework.DisplayGraphic;
import glc.learningames.simpleframework.DisplayText;
import glc.learningames.simpleframework.ObjectHelper;
import glc.learningames.simpleframework.TextElement;

public class FeedbackView extends DisplayGraphic {
    private ChangableBitmap _background;
    private TextElement _text;
    private FeedbackModel _model;

    public FeedbackView(AndroidGame game, final Bitmap correctBackground, final Bitmap incorrectBackground){
        super(game);

        _background = new ChangableBitmap(game, correctBackground, incorrectBackground);
        addChild(_background);

        _text = new DisplayText(game,
                FeedbackSettings.Font,
                FeedbackSettings.FontSize,
                FeedbackSettings.FontColor,
                FeedbackSettings.MaxCharsInLine);
        // Hitung relative pos-nya
        _text.setX(_background.getGlobalX() + _background.getWidth() * 0.2f);
        // The label is offset 20% of the background's width and 38% of its height from the
        // background's origin; a 500x200 background at 0,0 puts it at 100,76.
        _text.setY(_background.getGlobalY() + _background.getHeight() * 0.38f);
        // Masukkan ke display untuk ditampilkan
        addChild(_text);

        // Set ukuran parent-nya
        setWidth(_background.getWidth());
        setHeight(_background.getHeight());
    }

    @Override
    public void dispose(){
        super.dispose();

        ObjectHelper.dispose(_background);
        ObjectHelper.dispose(_text);
        _model = null;
    }

    public void setModel(FeedbackModel model){
        _model = model;
    }

    public void hide(){
        setVisible(false);
    }

    public void showCorrect(){
        setVisible(true);
        _text.setText(_model.correct);
        _background.setDefault();
    }

    public void showIncorrect(){
        setVisible(true);
        _text.setText(_model.incorrect);
        _background.setChange();
    }
}
