/*
 * Hint panel: one background bitmap with a text label over it, with the panel sized to the
 * background. setText replaces the label, show and hide only change visibility, and dispose
 * releases both children after the base class has run its own dispose.
 */
package glc.learningames.kuisyariah.view;

import android.graphics.Bitmap;

import glc.learningames.kuisyariah.settings.HintSettings;
import glc.learningames.simpleframework.AndroidGame;
import glc.learningames.simpleframework.DisplayBitmap;
import glc.learningames.simpleframework.DisplayGraphic;
import glc.learningames.simpleframework.DisplayText;
import glc.learningames.simpleframework.ObjectHelper;
import glc.learningames.simpleframework.TextElement;

public class HintView extends DisplayGraphic {
    private DisplayBitmap _background;
    private TextElement _text;

    public HintView(AndroidGame game, final Bitmap background){
        super(game);

        _background = new DisplayBitmap(game, background);
        addChild(_background);

        _text = new DisplayText(game,
                HintSettings.Font,
                HintSettings.FontSize,
                HintSettings.FontColor,
                HintSettings.MaxCharsInLine);
        // Hitung relative pos-nya
        _text.setX(_background.getGlobalX() + _background.getWidth() * 0.2f);
        // The label is offset 20% of the width and 38% of the height from the background's origin,
        // the same ratios FeedbackView uses; a 400x150 background at 0,0 gives 80,57.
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
    }

    public void setText(String text){
        _text.setText(text);
    }

    public void hide(){
        setVisible(false);
    }

    public void show(){
        setVisible(true);
    }
}
