/*
 * Keeps the running score and a seconds value for one play session. The constructor resets the
 * score to GamePointSettings.initialPoint, and play code then applies the configured per-answer
 * amounts.
 */
package glc.learningames.kuisyariah.controller;

import glc.learningames.kuisyariah.settings.GamePointSettings;
import glc.learningames.simpleframework.IDisposable;

public class GamePointManager implements IDisposable {
	
	private int _currentPoint;
	private int _seconds;
	
	private SyariahGame _game;
	
	public GamePointManager(SyariahGame game) {
		this._game = game;
		reset();
	}
	
	public void addPoint() {
		_currentPoint += GamePointSettings.correctPoint;
	}

	public void minusPoint() {
		// The setting is added, not subtracted, so a wrong answer lowers the score only when
		// incorrectPoint is negative.
		_currentPoint += GamePointSettings.incorrectPoint;
	}
	
	/**
	 * Only the score is restored; _seconds keeps whatever was last stored.
	 */
	public void reset() {
		_currentPoint = GamePointSettings.initialPoint;
	}

	@Override
	public void dispose() {
		
	}

	public int getCurrentPoint() {
		return _currentPoint;
	}
	
	public void setCurrentPoint(int _currentPoint) {
		this._currentPoint = _currentPoint;
	}

	public int getSeconds() {
		return _seconds;
	}
	
	public void setSeconds(int _seconds) {
		this._seconds = _seconds;
	}
}
