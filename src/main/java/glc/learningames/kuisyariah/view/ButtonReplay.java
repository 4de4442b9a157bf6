/*
 * Abstract bitmap element for a replay button; construction only passes the game and bitmap up,
 * and subclasses supply the touch behaviour.
 */
package glc.learningames.kuisyariah.view;

import android.graphics.Bitmap;

import glc.learningames.kuisyariah.controller.SyariahGame;
import glc.learningames.simpleframework.DisplayBitmap;

public abstract class ButtonReplay extends DisplayBitmap {

    public ButtonReplay(SyariahGame game, Bitmap source) {
        super(game, source);
    }
}
