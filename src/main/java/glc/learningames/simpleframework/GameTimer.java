package glc.learningames.simpleframework;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task on the UI thread at once on start and then every interval, until stopped; it can be
 * started again after a stop.
 */
public class GameTimer {
	/**
	 * Ticks run on the main looper, whichever thread builds the timer.
	 */
	private Handler _handler = new Handler(Looper.getMainLooper());
	private long _interval;
	private Runnable _task;
	private boolean _running = false;

	private Runnable _tick = new Runnable() {
		public void run() {
			if (_running) {
				_task.run();
				// The task may have stopped the timer.
				if (_running)
					_handler.postDelayed(this, _interval);
			}
		}
	};

	public GameTimer(long interval, Runnable task) {
		_interval = interval;
		_task = task;
	}

	public void start() {
		// A second start while running is ignored, so ticks are never posted twice.
		if (!_running) {
			_running = true;
			_handler.post(_tick);
		}
	}

	public void stop() {
		_running = false;
		// Without this removal, a stop and a start within one interval would leave two chains of
		// ticks posting.
		_handler.removeCallbacks(_tick);
	}
}
