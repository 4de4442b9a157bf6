/*
 * A question panel that stacks a background bitmap and a text label. The label is offset by
 * fractions of the background size taken from QuestionSettings.X and Y. The panel takes its own
 * size from the background, which lets PlayScene place the answer tiles and button column against
 * its width and height. setText and reset change only the label.
 */
package glc.learningames.kuisyariah.view;

import android.graphics.Bitmap;

import glc.learningames.kuisyariah.settings.QuestionSettings;
import glc.learningames.simpleframework.AndroidGame;
import glc.learningames.simpleframework.DisplayBitmap;
import glc.learningames.simpleframework.DisplayGraphic;
import glc.learningames.simpleframework.DisplayText;
import glc.learningames.simpleframework.ObjectHelper;

public class QuestionView extends DisplayGraphic {

    private DisplayBitmap _background;
    private DisplayText _text;

    public QuestionView(AndroidGame game, Bitmap background) {
        super(game);

        _background = new DisplayBitmap(game, background);
        addChild(_background);

        _text = new DisplayText(game, QuestionSettings.Font, QuestionSettings.FontSize, QuestionSettings.FontColor,
                QuestionSettings.MaxCharsInLine);
        // Example: with X at 0.1 on a 600-wide background, the text starts 60 to the right of the
        // background's global X.
        _text.setX(_background.getGlobalX() + (_background.getWidth() * QuestionSettings.X));
        _text.setY(_background.getGlobalY() + (_background.getHeight() * QuestionSettings.Y));
        addChild(_text);

        setWidth(_background.getWidth());
        setHeight(_background.getHeight());
    }

    /**
     * Releases its own resources first, then the two children.
     */
    public void dispose() {
        super.dispose();
        ObjectHelper.dispose(_background);
        ObjectHelper.dispose(_text);
    }

    public void reset() {
        _text.setText("");
    }

    public void setText(String strText) {
        _text.setText(strText);
    }
}
