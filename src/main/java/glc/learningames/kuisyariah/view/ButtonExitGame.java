/*
 * Abstract bitmap element whose size is set 10 smaller than its source bitmap in each dimension; a
 * 120x60 bitmap gives 110x50.
 */
package glc.learningames.kuisyariah.view;

import android.graphics.Bitmap;

import glc.learningames.kuisyariah.controller.SyariahGame;
import glc.learningames.simpleframework.DisplayBitmap;

public abstract class ButtonExitGame extends DisplayBitmap {

    public ButtonExitGame(SyariahGame game, Bitmap source) {
        super(game, source);
        setWidth(getBitmapSource().getWidth() - 10);
        setHeight(getBitmapSource().getHeight() - 10);
    }
}
