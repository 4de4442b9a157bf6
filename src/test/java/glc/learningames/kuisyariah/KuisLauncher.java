package glc.learningames.kuisyariah;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import glc.learningames.kuisyariah.controller.SyariahGame;
import glc.learningames.simpleframework.DisplayObject;
import glc.learningames.simpleframework.ObjectContainer;
import glc.learningames.simpleframework.Scene;
import glc.learningames.simpleframework.TextElement;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs SyariahGame in Robolectric (Android's host here), then the steps of the system
 * property taps, comma-separated: a display object's name, touched at its centre, or a number of
 * seconds to let pass. After the start and each step it prints the scene shown and saves a
 * screenshot under target/screens. Its name keeps the test command from running it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KuisLauncher {
	/**
	 * Numbers the screenshots in the order they are taken.
	 */
	private SyariahGame _game;
	private int _step = 0;

	@Test
	public void start() throws Exception {
		_game = startGame();
		report("start");
		// With no taps property, the split gives one empty step, which is skipped.
		for (String step : System.getProperty("taps", "").split(",")) {
			step = step.trim();
			if (step.isEmpty())
				continue;
			// Only an all-digit step counts as seconds; "3s" would be looked up as a name.
			if (step.matches("\\d+")) {
				settle(Duration.ofSeconds(Long.parseLong(step)));
			} else {
				touch(_game, step);
			}
			report(step);
		}
	}

	/** Starts the game's activity on the configured 1024x600 landscape screen and lays it out. */
	public static SyariahGame startGame() {
		SyariahGame game = Robolectric.buildActivity(SyariahGame.class).setup().get();
		// Runs the work posted during setup, so the scene is laid out before the first touch.
		settle(Duration.ofMillis(20));
		return game;
	}

	/** Lets time pass on the UI thread, running what falls due. */
	public static void settle(Duration duration) {
		shadowOf(Looper.getMainLooper()).idleFor(duration);
	}

	/**
	 * Touches the topmost visible display object of that name (its class name where it has none)
	 * at its centre, down then up, and lets
	 * the scene shown lay itself out.
	 */
	public static void touch(SyariahGame game, String name) {
		DisplayObject target = find(game, name);
		if (target == null)
			throw new IllegalArgumentException("No visible display object named " + name + " on "
					+ game.getCurrentScene().getClass().getSimpleName());
		// The centre in screen coordinates: an object at 100,50 that is 40 by 20 is touched at
		// 120,60.
		float x = target.getGlobalX() + target.getWidth() / 2;
		float y = target.getGlobalY() + target.getHeight() / 2;
		// Both events share the down time, as the events of one gesture do.
		long time = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			MotionEvent event = MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, x, y, 0);
			game.dispatchTouchEvent(event);
			// After recycle, the event must not be touched again.
			event.recycle();
		}
		settle(Duration.ofMillis(20));
	}

	/** The topmost visible display object of that name on the scene shown; null if none. */
	public static DisplayObject find(SyariahGame game, String name) {
		return find(game.getCurrentScene().getRoot(), name);
	}

	/** The text of the display object of that name on the scene shown. */
	public static String text(SyariahGame game, String name) {
		return textOf(find(game, name));
	}

	/** A display object's name, or its class name where it has none. */
	private static String shownName(DisplayObject object) {
		// Objects with an empty name match by class name, so among several unnamed objects of one
		// class the topmost is found.
		return object.getName().isEmpty() ? object.getClass().getSimpleName() : object.getName();
	}

	/** The topmost visible display object of that name in a container; null if none. */
	static DisplayObject find(ObjectContainer container, String name) {
		// Goes from the last child to the first, since later children draw on top. A hidden
		// container hides its whole subtree, and a matching container is returned before its
		// children are searched.
		for (int i = container.childs.size() - 1; i >= 0; i--) {
			DisplayObject child = container.childs.get(i);
			if (!child.getVisible())
				continue;
			if (name.equals(shownName(child)))
				return child;
			if (child instanceof ObjectContainer) {
				DisplayObject found = find((ObjectContainer) child, name);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/** The text of a text element, or of the first one inside a container; null if none. */
	private static String textOf(DisplayObject object) {
		// Searches depth-first in drawing order; the first text element found wins.
		if (object instanceof TextElement)
			return ((TextElement) object).getText();
		if (object instanceof ObjectContainer)
			for (DisplayObject child : ((ObjectContainer) object).childs) {
				String text = textOf(child);
				if (text != null)
					return text;
			}
		return null;
	}

	private void report(String step) throws Exception {
		Scene scene = _game.getCurrentScene();
		System.out.println("== " + step + ": " + scene.getClass().getSimpleName());
		print(scene.getRoot(), "  ");
		View screen = _game.getWindow().getDecorView();
		// The decor view must already be laid out; a zero width or height makes createBitmap
		// throw.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// Two-digit numbers keep files in order, as 00-start.png then 01-_buttonPlay.png; past 99
		// the numbers grow to three digits.
		File file = new File("target/screens/" + String.format("%02d", _step++) + "-" + step + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("   screenshot " + file);
	}

	private static void print(ObjectContainer container, String indent) {
		for (DisplayObject child : container.childs) {
			if (!child.getVisible())
				continue;
			String text = child instanceof TextElement ? " \"" + ((TextElement) child).getText() + "\"" : "";
			System.out.println(indent + shownName(child) + text);
			if (child instanceof ObjectContainer)
				print((ObjectContainer) child, indent + "  ");
		}
	}
}
