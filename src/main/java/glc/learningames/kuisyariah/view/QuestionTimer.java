/*
 * A countdown display that ticks once per second through a GameTimer. While _ticking is true, each
 * tick renders the current seconds and then calls the listener's onTimeout at zero or onUpdate
 * otherwise. Only after that does it decrement, so a 60-second start first shows 00:01:00 and
 * reports 60. start and stop toggle both the flag and the GameTimer, and reset restores the
 * initial seconds without touching either.
 */
package glc.learningames.kuisyariah.view;

import glc.learningames.kuisyariah.settings.TimerSettings;
import glc.learningames.simpleframework.AndroidGame;
import glc.learningames.simpleframework.DisplayGraphic;
import glc.learningames.simpleframework.DisplayText;
import glc.learningames.simpleframework.GameTimer;

public class QuestionTimer extends DisplayGraphic {

    private DisplayText _textTimer;
    private GameTimer _timer;
    private int _seconds = 0;
    private int _initSeconds = 0;

    public GameTimerListener _listener;

    private boolean _ticking = false;

    public QuestionTimer(AndroidGame game) {
        super(game);

        _textTimer = new DisplayText(game, TimerSettings.Font, TimerSettings.FontSize, TimerSettings.FontColor,
                TimerSettings.MaxCharsInLine);
        addChild(_textTimer);

        _timer = new GameTimer(1000, new Runnable() {
            @Override
            public void run() {
                // The flag drops any tick that arrives after stop or timeout.
                if (_ticking) {
                    _textTimer.setText(formatTime(_seconds));

                    // At zero the tick shows 00:00:00 and calls timeout, and decreaseTime then
                    // keeps the count at 0 instead of going negative.
                    if (isTimeout())
                        timeout();
                    else
                        update();

                    decreaseTime();
                }
            }
        });
    }

    /**
     * Example: 3725 gives hours 1, remainder 125, minutes 2 and seconds 5, so the result is
     * "01:02:05".
     */
    public static String formatTime(int pSeconds) {
        int hours = pSeconds / 3600;
        int remainder = pSeconds % 3600;
        int minutes = remainder / 60;
        int seconds = pSeconds % 60;

        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    public boolean isTimeout() {
        return _seconds <= 0;
    }

    public void decreaseTime() {
        _seconds--;
        if (_seconds < 0)
            _seconds = 0;
    }

    public void setListener(GameTimerListener listener) {
        _listener = listener;
    }

    /**
     * Without a listener nothing happens here, so ticking continues and each later tick at zero
     * lands here again.
     */
    public void timeout() {
        if (_listener != null) {
            _ticking = false;
            _timer.stop();
            _listener.onTimeout(_seconds);
        }
    }

    public void update() {
        if (_listener != null) {
            _listener.onUpdate(_seconds);
        }
    }

    public void setInitialTime(int seconds) {
        _initSeconds = seconds;
        _seconds = seconds;
    }

    public void start() {
        if (!_ticking) {
            if (_timer != null) {
                _ticking = true;
                _timer.start();
            }
        }
    }

    /**
     * No upper cap; the new total appears on the next tick.
     */
    public void addSeconds(int seconds) {
        _seconds += seconds;
    }

    /**
     * The text is refreshed at once, while the ticking state is left unchanged.
     */
    public void reset() {
        if (_timer != null) {
            _seconds = _initSeconds;
            _textTimer.setText(formatTime(_seconds));
        }
    }

    public void stop() {
        _ticking = false;
        if (_timer != null)
            _timer.stop();
    }
}
