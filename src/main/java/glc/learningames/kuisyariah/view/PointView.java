/*
 * Score text label: setPoint(120) replaces its text with "Skor : 120".
 */
package glc.learningames.kuisyariah.view;

import glc.learningames.simpleframework.AndroidGame;
import glc.learningames.simpleframework.DisplayText;

public class PointView extends DisplayText {

    public GameTimerListener _listener;

    public PointView(AndroidGame game, String font, int fontSize, int fontColor, int maxCharsInLine) {
        super(game, font, fontSize, fontColor, maxCharsInLine);
    }

    public void setListener(GameTimerListener listener) {
        _listener = listener;
    }

    public void setPoint(int currentPoint) {
        setText("Skor : " + String.valueOf(currentPoint));
    }

}
