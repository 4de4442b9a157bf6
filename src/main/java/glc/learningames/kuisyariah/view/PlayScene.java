/*
 * Builds and runs the quiz play screen. The first time it is presented during the StartPlay
 * action, it creates the background, the question panel and four answer tiles in a two-by-two
 * grid. It also creates a right-hand column of menu, 50:50, hint, lock and next buttons, plus the
 * feedback and hint panels, the score label and a countdown timer. After that it asks the action
 * manager for a question on every call. Touch handlers forward to PlayActionManager, which calls
 * back into nextQuestion, selectAnswer, answerCorrect, answerIncorrect, askFriend and request5050
 * to change what is shown. The shared _answerSelected flag gates the handlers, and the timer
 * reports ticks and timeouts through the GameTimerListener callbacks.
 */
package glc.learningames.kuisyariah.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import glc.learningames.kuisyariah.controller.GameSoundManager;
import glc.learningames.kuisyariah.controller.LibraryManager;
import glc.learningames.kuisyariah.controller.PlayActionManager;
import glc.learningames.kuisyariah.controller.SyariahGame;
import glc.learningames.kuisyariah.model.AnswerModel;
import glc.learningames.kuisyariah.model.QuestionModel;
import glc.learningames.kuisyariah.settings.GamePointSettings;
import glc.learningames.kuisyariah.settings.TimerSettings;
import glc.learningames.simpleframework.ActionManager;
import glc.learningames.simpleframework.ChangableBitmap;
import glc.learningames.simpleframework.DisplayBitmap;
import glc.learningames.simpleframework.ObjectHelper;
import glc.learningames.simpleframework.Scene;

import java.util.ArrayList;
import java.util.List;

public class PlayScene extends Scene implements GameTimerListener {
    private PlayActionManager _playActionManager;
    private SyariahGame _game;

    /**
     * Spacing added between stacked widgets; the first answer row adds a further 5 below the
     * question panel.
     */
    private float _actionButtonDistance = 5;
    private AnswerView _answerViewA;
    private AnswerView _answerViewB;
    private AnswerView _answerViewC;
    private AnswerView _answerViewD;
    private ButtonLock _buttonLock;
    private ButtonMenu _buttonMenu;
    private Button5050 _button5050;
    private ButtonNext _buttonNext;
    private ButtonAskFriend _buttonAskFriend;
    private QuestionView _questionView;
    private FeedbackView _feedbackView;
    private DisplayBitmap _logo;
    private HintView _hintView;
    /**
     * Answer tiles, 50:50 and hint react only while this is false; lock and next react only while
     * it is true. A tile tap sets it, nextQuestion clears it, and dispose sets it.
     */
    private boolean _answerSelected;
    private DisplayBitmap _sceneBackground;
    private PointView _pointView;
    private QuestionTimer _timer;
    /**
     * Last second count reported by the timer through onUpdate or onTimeout, exposed by
     * getSeconds.
     */
    private int _seconds;

    /**
     * Set to the tile whose handler accepted the tap for the current question.
     */
    private AnswerView _selectedAnswerView;

    public PlayScene(SyariahGame game, ActionManager actionManager) {
        super(game, actionManager);
        _game = game;
        // The action manager passed in must be a PlayActionManager, or this cast throws
        // ClassCastException.
        _playActionManager = (PlayActionManager) getActionManager();
    }

    /**
     * Setting the flag first makes the tile, 50:50 and hint handlers ignore further touches.
     * Nulling the list makes reset skip its tile loop.
     */
    public void dispose() {
        _answerSelected = true;
        ObjectHelper.dispose(_sceneBackground);
        ObjectHelper.dispose(_questionView);
        ObjectHelper.dispose(_answerViewA);
        ObjectHelper.dispose(_answerViewB);
        ObjectHelper.dispose(_answerViewC);
        ObjectHelper.dispose(_answerViewD);
        _answerViews = null;
        ObjectHelper.dispose(_buttonLock);
        ObjectHelper.dispose(_buttonNext);
        ObjectHelper.dispose(_button5050);
        ObjectHelper.dispose(_buttonAskFriend);

        ObjectHelper.dispose(_feedbackView);
        ObjectHelper.dispose(_hintView);
        ObjectHelper.dispose(_pointView);
        ObjectHelper.dispose(_buttonMenu);
    }

    public void setAnswerSelected(boolean value) {
        _answerSelected = value;
    }

    /**
     * Restores the start-of-game state: both lifelines active again, every tile reset, lock, next,
     * feedback and hint hidden, and the timer back to its initial seconds. Each widget is
     * null-checked, so calling this before present has built them does nothing. The timer is reset
     * but not stopped, so a running countdown continues from the initial value.
     */
    public void reset() {
        if (_button5050 != null)
            _button5050.setIsActive(true);
        if (_buttonAskFriend != null)
            _buttonAskFriend.setIsActive(true);
        if (_answerViews != null) {
            for (AnswerView aView : _answerViews)
                aView.reset();
        }

        if (_buttonLock != null)
            _buttonLock.setVisible(false);
        if (_buttonNext != null)
            _buttonNext.setVisible(false);
        if (_feedbackView != null)
            _feedbackView.hide();
        if (_hintView != null)
            _hintView.hide();

        if (_timer != null)
            _timer.reset();
    }

    /**
     * The question needs at least four answers, or answers.get(3) throws
     * IndexOutOfBoundsException. Answers 0 to 3 go to tiles A to D, laid out by present as
     * top-left, top-right, bottom-left and bottom-right. Clearing the flag first reopens tile taps
     * for the new question.
     */
    public void nextQuestion(QuestionModel qModel) {
        setAnswerSelected(false);

        _questionView.setText(qModel.text);

        _answerViewA.setModel(qModel.answers.get(0));
        _answerViewA.setDefault();

        _answerViewB.setModel(qModel.answers.get(1));
        _answerViewB.setDefault();

        _answerViewC.setModel(qModel.answers.get(2));
        _answerViewC.setDefault();

        _answerViewD.setModel(qModel.answers.get(3));
        _answerViewD.setDefault();

        _feedbackView.setModel(qModel.feedback);
        _feedbackView.hide();

        _hintView.setText(qModel.hint);
        _hintView.hide();

        // Lock and next both stay hidden until a tile is chosen.
        _buttonLock.setIsActive(false);
        _buttonLock.setVisible(false);

        _buttonNext.setIsActive(false);
        _buttonNext.setVisible(false);

        // Lifelines are only unpaused here; whether each is still active (unused) carries over
        // from earlier questions until reset.
        _button5050.setPaused(false);
        _buttonAskFriend.setPaused(false);

        invalidate();
    }

    boolean getAnswerSelected() {
        return _answerSelected;
    }

    /**
     * Called after a tile handler has already set the flag. It shows the lock button so the choice
     * must be confirmed, and pauses both lifelines meanwhile.
     */
    public void selectAnswer() {
        setAnswerSelected(true);
        _buttonLock.setIsActive(true);
        _buttonLock.setVisible(true);

        _button5050.setPaused(true);
        _buttonAskFriend.setPaused(true);

        _hintView.hide();
        invalidate();
    }

    /**
     * Swaps the lock button for the next button, shows the correct feedback and the new score, and
     * extends the running countdown by TimerSettings.correctSeconds without stopping it.
     */
    public void answerCorrect(int currentPoints) {
        _buttonLock.setIsActive(false);
        _buttonLock.setVisible(false);

        _buttonNext.setIsActive(true);
        _buttonNext.setVisible(true);

        _hintView.hide();
        _feedbackView.showCorrect();

        _pointView.setPoint(currentPoints);

        // add seconds for using correct answer
        _timer.addSeconds(TimerSettings.correctSeconds);

        invalidate();
    }

    /**
     * Same swap and score update as answerCorrect, but with incorrect feedback and no time bonus.
     */
    public void answerIncorrect(int currentPoints) {
        _buttonLock.setIsActive(false);
        _buttonLock.setVisible(false);

        _buttonNext.setIsActive(true);
        _buttonNext.setVisible(true);

        _hintView.hide();
        _feedbackView.showIncorrect();
        _pointView.setPoint(currentPoints);

        invalidate();
    }

    /**
     * The hint lifeline becomes inactive until reset. The hint stays visible until selectAnswer,
     * an answer result or nextQuestion hides it.
     */
    public void askFriend() {
        _buttonAskFriend.setIsActive(false);

        _hintView.show();
        invalidate();
    }

    /**
     * Each entry is an index into _answerViews, where 0 is A and 3 is D. For example, {1, 3} hides
     * the text of tiles B and D. Entries outside 0 to 3 match no tile and are skipped. With fewer
     * than two entries nothing changes and the 50:50 button stays active.
     */
    public void request5050(int[] viewIndexes) {
        int exceptionCount = 2;
        if (viewIndexes.length >= exceptionCount) {
            for (int i = 0; i < viewIndexes.length; i++) {
                for (int j = 0; j < _answerViews.size(); j++) {
                    if (j == viewIndexes[i]) {
                        AnswerView aView = _answerViews.get(j);
                        aView.hideText();
                        break;
                    }
                }
            }

            _button5050.setIsActive(false);

            invalidate();
        }
    }

    /**
     * Tiles in A, B, C, D order, so list indexes match answer indexes. Null until present builds
     * it and again after dispose.
     */
    private List<AnswerView> _answerViews;

    @Override
    public void present() {
        // Widgets are built only during StartPlay; any other present reuses the existing ones and
        // just requests a question.
        if (_playActionManager.getCurrentAction() == PlayActionManager.PlayActions.StartPlay) {
            _sceneBackground = new DisplayBitmap(game, LibraryManager.getBitmap("bg_play"), 0, 0);
            _sceneBackground.setName("_sceneBackground");
            _sceneBackground.setIsTouchable(false);
            addChild(_sceneBackground);

            float x;
            float y;
            float initSpace = 30;
            x = initSpace;
            // The question panel sits 30 from the left edge and 20% of the scene height down.
            y = height * 0.2f;
            _questionView = new QuestionView(game, LibraryManager.getBitmap("bg_question"));
            _questionView.setX(x);
            _questionView.setY(y);
            _questionView.setName("_questionView");
            _questionView.setIsTouchable(false);
            addChild(_questionView);

            Bitmap buttonBmp = LibraryManager.getBitmap("bg_answer");
            Bitmap selectedBmp = LibraryManager.getBitmap("bg_answer_selected");

            _answerViews = new ArrayList<AnswerView>();
            // Each tile handler accepts only the first tap per question. It records the tile, sets
            // the shared flag, calls setChange on itself, plays the touch sound and forwards the
            // tile's answer model to the action manager. Tiles B, C and D repeat this handler.
            _answerViewA = new AnswerView(_game, buttonBmp, selectedBmp) {
                public void onAnswerSelected(AnswerModel answerModel) {
                    if (!getAnswerSelected()) {
                        _selectedAnswerView = this;
                        setAnswerSelected(true);
                        this.setChange();
                        _game.getSoundManager().playSound(GameSoundManager.SoundType.ButtonTouch);
                        _playActionManager.selectAnswer(answerModel);
                    }
                }
            };
            _answerViews.add(_answerViewA);

            x = _questionView.getGlobalX();
            // The first answer row starts below the question panel with a gap of spacing plus 5,
            // which is 10 with the default spacing.
            y = _questionView.getGlobalY() + _questionView.getHeight() + _actionButtonDistance + 5;
            _answerViewA.setX(x);
            _answerViewA.setY(y);
            _answerViewA.setName("_answerViewA");
            addChild(_answerViewA);

            _answerViewB = new AnswerView(_game, buttonBmp, selectedBmp) {
                public void onAnswerSelected(AnswerModel answerModel) {
                    if (!getAnswerSelected()) {
                        _selectedAnswerView = this;
                        setAnswerSelected(true);
                        this.setChange();
                        _game.getSoundManager().playSound(GameSoundManager.SoundType.ButtonTouch);
                        _playActionManager.selectAnswer(answerModel);
                    }
                }
            };
            _answerViews.add(_answerViewB);

            // B starts one unit past the horizontal midpoint of the question panel, on A's row.
            x = _questionView.getGlobalX() + _questionView.getWidth() / 2 + 1;
            y = _answerViewA.getGlobalY();
            _answerViewB.setX(x);
            _answerViewB.setY(y);
            _answerViewB.setName("_answerViewB");
            addChild(_answerViewB);

            _answerViewC = new AnswerView(_game, buttonBmp, selectedBmp) {
                public void onAnswerSelected(AnswerModel answerModel) {
                    if (!getAnswerSelected()) {
                        _selectedAnswerView = this;
                        setAnswerSelected(true);
                        this.setChange();
                        _game.getSoundManager().playSound(GameSoundManager.SoundType.ButtonTouch);
                        _playActionManager.selectAnswer(answerModel);
                    }
                }
            };
            _answerViews.add(_answerViewC);

            // C goes directly under A, and D under B, one spacing apart.
            x = _answerViewA.getGlobalX();
            y = _answerViewA.getGlobalY() + _answerViewA.getHeight() + _actionButtonDistance;
            _answerViewC.setX(x);
            _answerViewC.setY(y);
            _answerViewC.setName("_answerViewC");
            addChild(_answerViewC);

            _answerViewD = new AnswerView(_game, buttonBmp, selectedBmp) {
                public void onAnswerSelected(AnswerModel answerModel) {
                    if (!getAnswerSelected()) {
                        _selectedAnswerView = this;
                        setAnswerSelected(true);
                        this.setChange();
                        _game.getSoundManager().playSound(GameSoundManager.SoundType.ButtonTouch);
                        _playActionManager.selectAnswer(answerModel);
                    }
                }
            };
            _answerViews.add(_answerViewD);

            x = _answerViewB.getGlobalX();
            y = _answerViewB.getGlobalY() + _answerViewB.getHeight() + _actionButtonDistance;
            _answerViewD.setX(x);
            _answerViewD.setY(y);
            _answerViewD.setName("_answerViewD");
            addChild(_answerViewD);

            // --

            Bitmap menuBmp = LibraryManager.getBitmap("btn_menu");
            // The menu button pauses play whether or not an answer is selected.
            _buttonMenu = new ButtonMenu(_game, menuBmp) {
                public void onTouchUp(Scene scene, Canvas canvas, MotionEvent event) {
                    _game.getSoundManager().playSound(GameSoundManager.SoundType.ButtonTouch);
                    _playActionManager.pause();
                }
            };

            // The button column starts to the right of the question panel, three spacings away (15
            // by default), level with its top.
            x = _questionView.getGlobalX() + _questionView.getWidth() + _actionButtonDistance * 3;
            y = _questionView.getGlobalY();
            _buttonMenu.setX(x);
            _buttonMenu.setY(y);
            _buttonMenu.setName("_buttonMenu");
            addChild(_buttonMenu);

            // --

            Bitmap btn5050Bmp = LibraryManager.getBitmap("btn_5050");
            Bitmap btn5050_inactiveBmp = LibraryManager.getBitmap("btn_5050_inactive");

            // The 50:50 and hint buttons pass the active bitmap first and the inactive one second.
            ChangableBitmap chBitmap5050 = new ChangableBitmap(game, btn5050Bmp, btn5050_inactiveBmp);
            _button5050 = new Button5050(_game, chBitmap5050) {
                public void onTouched() {
                    // Lifelines can be used only before an answer is chosen and only while still
                    // active.
                    if (!getAnswerSelected()) {
                        if (this.getIsActive()) {
                            _game.getSoundManager().playSound(GameSoundManager.SoundType.ButtonTouch);
                            _playActionManager.request5050();
                        }
                    }
                }
            };

            x = _buttonMenu.getGlobalX();
            y = _buttonMenu.getGlobalY() + _buttonMenu.getHeight() + _actionButtonDistance;
            _button5050.setX(x);
            _button5050.setY(y);
            _button5050.setName("_button5050");
            addChild(_button5050);

            // --

            Bitmap btnAskFriendBitmap = LibraryManager.getBitmap("btn_hint");
            Bitmap btnAskFriendInactiveBitmap = LibraryManager.getBitmap("btn_hint_inactive");

            ChangableBitmap chBitmapAskFriend = new ChangableBitmap(game, btnAskFriendBitmap,
                    btnAskFriendInactiveBitmap);
            _buttonAskFriend = new ButtonAskFriend(_game, chBitmapAskFriend) {
                public void onTouched() {
                    if (!getAnswerSelected()) {
                        if (this.getIsActive()) {
                            _game.getSoundManager().playSound(GameSoundManager.SoundType.ButtonTouch);
                            _playActionManager.askFriend();
                        }
                    }
                }
            };

            x = _button5050.getGlobalX();
            y = _button5050.getGlobalY() + _button5050.getHeight() + _actionButtonDistance;
            _buttonAskFriend.setX(x);
            _buttonAskFriend.setY(y);
            _buttonAskFriend.setName("_buttonAskFriend");
            addChild(_buttonAskFriend);

            // --

            Bitmap btnLockBitmap = LibraryManager.getBitmap("btn_lock");
            Bitmap btnLockInactiveBitmap = LibraryManager.getBitmap("btn_lock_inactive");

            // Lock and next pass their bitmaps in the reverse order to the 50:50 and hint buttons,
            // inactive first.
            ChangableBitmap chBitmapBtnLock = new ChangableBitmap(game, btnLockInactiveBitmap, btnLockBitmap);
            _buttonLock = new ButtonLock(_game, chBitmapBtnLock) {
                public void onTouched() {
                    // Locking is accepted only after a tile has been chosen and while the button
                    // is active.
                    if (getAnswerSelected()) {
                        if (this.getIsActive()) {
                            _game.getSoundManager().playSound(GameSoundManager.SoundType.ButtonTouch);
                            _playActionManager.lockAnswer();
                        }
                    }
                }
            };

            x = _buttonAskFriend.getGlobalX();
            y = _buttonAskFriend.getGlobalY() + _buttonAskFriend.getHeight() + _actionButtonDistance;
            _buttonLock.setX(x);
            _buttonLock.setY(y);
            // setChange is called once at construction, before the button is hidden.
            _buttonLock.setChange();
            _buttonLock.setVisible(false);
            _buttonLock.setName("_buttonLock");
            addChild(_buttonLock);

            // --

            Bitmap btnNextBitmap = LibraryManager.getBitmap("btn_next");
            Bitmap btnNextInactiveBitmap = LibraryManager.getBitmap("btn_next_inactive");

            ChangableBitmap chBitmapBtnNext = new ChangableBitmap(game, btnNextInactiveBitmap, btnNextBitmap);
            _buttonNext = new ButtonNext(_game, chBitmapBtnNext) {
                public void onTouched() {
                    // Moving on is accepted only after a tile has been chosen and the next button
                    // has been activated by an answer result.
                    if (getAnswerSelected()) {
                        if (this.getIsActive()) {
                            _game.getSoundManager().playSound(GameSoundManager.SoundType.ButtonTouch);
                            _playActionManager.requestQuestion();
                        }
                    }
                }
            };
            // shares the lock button's position; only one of them is visible at a time
            x = _buttonAskFriend.getGlobalX();
            y = _buttonAskFriend.getGlobalY() + _buttonAskFriend.getHeight() + _actionButtonDistance;
            _buttonNext.setX(x);
            _buttonNext.setY(y);
            _buttonNext.setVisible(false);
            _buttonNext.setName("_buttonNext");
            addChild(_buttonNext);

            // --

            Bitmap feedbackMinimizedCorrectBitmap = LibraryManager.getBitmap("bg_feedback_correct");
            Bitmap feedbackMinimizedIncorrectBitmap = LibraryManager.getBitmap("bg_feedback_incorrect");

            // Feedback sits below tile C, left-aligned with column A/C.
            _feedbackView = new FeedbackView(game, feedbackMinimizedCorrectBitmap, feedbackMinimizedIncorrectBitmap);
            x = _answerViewC.getGlobalX();
            y = _answerViewC.getGlobalY() + _answerViewC.getHeight() + _actionButtonDistance;
            _feedbackView.setX(x);
            _feedbackView.setY(y);
            _feedbackView.setVisible(false);
            _feedbackView.setName("_feedbackView");
            addChild(_feedbackView);

            // --

            Bitmap hintBitmap = LibraryManager.getBitmap("bg_hint");
            _hintView = new HintView(game, hintBitmap);

            // The hint occupies the same spot as the feedback. answerCorrect and answerIncorrect
            // hide the hint before showing feedback, so the two do not show together.
            x = _feedbackView.getGlobalX();
            y = _feedbackView.getGlobalY();
            _hintView.setX(x);
            _hintView.setY(y);
            _hintView.setVisible(false);
            _hintView.setName("_hintView");
            addChild(_hintView);

            // --
            _pointView = new PointView(_game, GamePointSettings.Font, GamePointSettings.FontSize,
                    GamePointSettings.FontColor, GamePointSettings.MaxCharsInLine);
            // Score label at 65% of scene width and 10% of height; the timer sits on the same row
            // at 82%.
            x = getWidth() * 0.65f;
            y = getHeight() * 0.1f;
            _pointView.setX(x);
            _pointView.setY(y);
            // Starts from the point manager's current score instead of zero.
            _pointView.setPoint(_playActionManager.getPointManager().getCurrentPoint());
            _pointView.setListener(this);
            addChild(_pointView);

            // --
            _timer = new QuestionTimer(_game);
            x = getWidth() * 0.82f;
            y = getHeight() * 0.1f;
            _timer.setX(x);
            _timer.setY(y);
            // Initial time is set before start so the first tick reports
            // TimerSettings.initSeconds.
            _timer.setInitialTime(TimerSettings.initSeconds);
            _timer.setListener(this);
            addChild(_timer);

            // --
            _timer.start();
        }

        // Outside the StartPlay block, so every call to present requests a question.
        _playActionManager.requestQuestion();
    }

    @Override
    public void update(Canvas canvas) {
    }

    /**
     * Hands control to the action manager once the scene has loaded.
     */
    public void sceneLoaded() {
        _playActionManager.startPlay();
    }

    public void sceneUnloaded() {
    }

    @Override
    public void onUpdate(int seconds) {
        // Ticks keep arriving while the scene is inactive, but they are ignored then.
        if (isSceneActive()) {
            setSeconds(seconds);
            invalidate();
        }
    }

    @Override
    public void onTimeout(int seconds) {
        // QuestionTimer has already halted itself before calling this, so stop here only clears
        // its flag again. An inactive scene drops the timeout without telling the action manager.
        if (isSceneActive()) {
            setSeconds(seconds);
            _timer.stop();
            _playActionManager.timeout();
        }
    }

    /**
     * Pausing stops the countdown and unpausing restarts it from the remaining seconds.
     * QuestionTimer.start ignores the call if it is already ticking.
     */
    public void setScenePaused(boolean value) {
        super.setScenePaused(value);

        if (value) {
            if (_timer != null)
                _timer.stop();
        }
        else {
            if (_timer != null)
                _timer.start();
        }
    }

    /**
     * Halts the countdown when a question ends; the remaining seconds stay until reset changes
     * them.
     */
    public void questionFinished() {
        if (_timer != null)
            _timer.stop();
    }

    public int getSeconds() {
        return _seconds;
    }

    public void setSeconds(int _seconds) {
        this._seconds = _seconds;
    }

}
