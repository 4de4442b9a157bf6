/*
 * Result screen. When the WinningActionManager's current action is ShowResult, present builds a
 * background, a title, a banner, three stroked and centred text lines, and two buttons. present
 * then calls getResult on the manager. showResult writes the counts of correct and incorrect
 * answers and the score into the three lines. Loading the scene starts the BgWinLose music and
 * then calls showResult on the manager, and unloading stops that music. The back button plays the
 * touch sound and calls back; the high-score button calls highscores.
 */
package glc.learningames.kuisyariah.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import glc.learningames.kuisyariah.controller.GameMusicManager;
import glc.learningames.kuisyariah.controller.GameSoundManager;
import glc.learningames.kuisyariah.controller.LibraryManager;
import glc.learningames.kuisyariah.controller.SyariahGame;
import glc.learningames.kuisyariah.controller.WinningActionManager;
import glc.learningames.kuisyariah.settings.WinLoseGameSettings;
import glc.learningames.simpleframework.ActionManager;
import glc.learningames.simpleframework.DisplayBitmap;
import glc.learningames.simpleframework.DisplayText;
import glc.learningames.simpleframework.Scene;

public class HighScoresScene extends Scene {
    private SyariahGame _game;
    private DisplayBitmap _background;
    private DisplayBitmap _buttonBack;
    private DisplayBitmap _textWinning;
    private DisplayText _textTotalCorrect;
    private DisplayText _textTotalIncorrect;
    private DisplayText _textTotalPoints;
    private DisplayBitmap _buttonHighScore;
    private DisplayBitmap _titleGame;
    /**
     * Obtained by casting the scene's action manager in the constructor, so the scene must be
     * created with a WinningActionManager.
     */
    private WinningActionManager _winActionManager;


    public HighScoresScene(SyariahGame game, ActionManager winningActionManager) {
        super(game, winningActionManager);
        _game = game;
        _winActionManager = (WinningActionManager) getActionManager();
    }

    /**
     * Relies on the three text elements that present creates under ShowResult; before that they
     * are null.
     */
    public void showResult(int totalPoints, int totalCorrect, int totalIncorrect){
        // Each line is moved from the centre set in present to 45% of the width; with a width of
        // 720 and centred text, the line's centre moves from 360 to 324. invalidate runs once,
        // after all three lines are updated.
        _textTotalCorrect.setText("Jumlah Benar : "+String.valueOf(totalCorrect));
        _textTotalCorrect.setX(width*0.45f);
        _textTotalIncorrect.setText("Jumlah Salah : "+String.valueOf(totalIncorrect));
        _textTotalIncorrect.setX(width*0.45f);
        _textTotalPoints.setText("Skor           : "+String.valueOf(totalPoints));
        _textTotalPoints.setX(width*0.45f);
        invalidate();
    }

    @Override
    public void present() {
        // Every call under ShowResult creates a new set of children and overwrites the fields with
        // them.
        if(_winActionManager.getCurrentAction() == WinningActionManager.WinningActions.ShowResult){
            // Ambil latar belakang
            _background = new DisplayBitmap(game, LibraryManager.getBitmap("bg_home"), 0, 0);
            _background.setName("_background");
            addChild(_background);

            _titleGame = new DisplayBitmap(game, LibraryManager.getBitmap("title_game"));
            _titleGame.setX((width/2) - (_titleGame.getWidth()/2));
            // Rows run down the screen: title at 10% of the height, banner at 25%, the three text
            // lines at 40%, 50% and 60%, and the buttons at 70%.
            _titleGame.setY(height*0.10f);
            _titleGame.setName("_titleGame");
            addChild(_titleGame);

            _textWinning = new DisplayBitmap(game, LibraryManager.getBitmap("text_winning"));
            _textWinning.setX((width/2) - (_textWinning.getWidth()/2));
            _textWinning.setY(height*0.25f);
            _textWinning.setName("_textWinning");
            addChild(_textWinning);

            _textTotalCorrect = new DisplayText(game,
                    WinLoseGameSettings.Font, WinLoseGameSettings.FontSize,
                    WinLoseGameSettings.FontColor, WinLoseGameSettings.MaxCharsInLine){
                // Paint settings for this line: anti-aliased, stroked outline, and centred on its
                // x, so setX(width/2) marks the middle of the text rather than its left edge.
                @Override
                public void setAttributes(Paint paint)
                {
                    paint.setAntiAlias(true);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setTextAlign(Paint.Align.CENTER);
                }
            };
            _textTotalCorrect.setX(width/2);
            _textTotalCorrect.setY(this.getHeight() * 0.40f);
            _textTotalCorrect.setName("_textTotalCorrect");
            addChild(_textTotalCorrect);

            _textTotalIncorrect = new DisplayText(game,
                    WinLoseGameSettings.Font, WinLoseGameSettings.FontSize,
                    WinLoseGameSettings.FontColor, WinLoseGameSettings.MaxCharsInLine){
                // Same paint settings as the line for correct answers, so the three lines share
                // one horizontal centre.
                @Override
                public void setAttributes(Paint paint)
                {
                    paint.setAntiAlias(true);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setTextAlign(Paint.Align.CENTER);
                }
            };
            _textTotalIncorrect.setX(width/2);
            _textTotalIncorrect.setY(this.getHeight() * 0.50f);
            _textTotalIncorrect.setName("_textTotalIncorrect");
            addChild(_textTotalIncorrect);

            _textTotalPoints = new DisplayText(game,
                    WinLoseGameSettings.Font, WinLoseGameSettings.FontSize,
                    WinLoseGameSettings.FontColor, WinLoseGameSettings.MaxCharsInLine){
                // Same stroked, centred paint as the other two result lines.
                @Override
                public void setAttributes(Paint paint)
                {
                    paint.setAntiAlias(true);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setTextAlign(Paint.Align.CENTER);
                }
            };
            _textTotalPoints.setX(width/2);
            _textTotalPoints.setY(height * 0.60f);
            _textTotalPoints.setName("_textTotalPoints");
            addChild(_textTotalPoints);

            _buttonBack = new DisplayBitmap(game, LibraryManager.getBitmap("btn_back")) {
                @Override
                public void onTouchUp(Scene parent, Canvas canvas, MotionEvent event) {
                    _game.getSoundManager().playSound(GameSoundManager.SoundType.ButtonTouch);
                    _winActionManager.back();
                }
            };
            _buttonBack.setX((width/2) - (_buttonBack.getWidth()/2));
            // The back button is centred like the title; with a scene 720 wide and a button 200
            // wide it starts at x 260.
            _buttonBack.setY(height * 0.70f);
            _buttonBack.setName("_buttonBack");
            addChild(_buttonBack);

            _buttonHighScore = new DisplayBitmap(game, LibraryManager.getBitmap("btn_highscore")){
                @Override
                public void onTouchUp(Scene parent, Canvas canvas, MotionEvent event) {
                    _winActionManager.highscores();
                }
            };
            // Placed 10 to the right of the back button's right edge on the same row; with the
            // back button at 260 and 200 wide, it starts at 470.
            _buttonHighScore.setX(_buttonBack.getGlobalX()+_buttonBack.getWidth()+10);
            _buttonHighScore.setY(_buttonBack.getY());
            _buttonHighScore.setName("_buttonHighScore");
            addChild(_buttonHighScore);
        }
        // Called whatever the current action is, and only after any layout has been built.
        _winActionManager.getResult();
    }

    @Override
    public void update(Canvas canvas) {

    }

    @Override
    public void sceneLoaded() {
        // The music is started before the manager is asked to show the result.
        _game.getMusicManager().playMusic(GameMusicManager.MusicType.BgWinLose);
        _winActionManager.showResult();

    }

    @Override
    public void sceneUnloaded() {
        // Stops only the BgWinLose track that sceneLoaded started.
        _game.getMusicManager().stopMusic(GameMusicManager.MusicType.BgWinLose);
    }
}
