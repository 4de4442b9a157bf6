/*
 * Display object that draws a string in an asset font. Text size and line spacing are scaled by
 * the game's horizontal scale factor, and lines are wrapped at a character limit. draw sets color,
 * typeface and size on the shared Paint, then lets the subclass adjust it through setAttributes,
 * then wraps and draws. Text longer than the limit is split at the last space before it, or cut at
 * the limit when no space is found.
 */
package glc.learningames.simpleframework;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

public abstract class TextElement extends DisplayObject {

	private String _text = "";
	/**
	 * Base spacing of 28 pixels, rescaled in the constructor.
	 */
	private int _lineHeight = 28;
	private int _maxCharsInLine = 50;
	private int _size = 1;
	private float _scale = 1;
	private int _color = Color.rgb(0, 0, 0);
	private float _scaleFactor = 1;

	private String _fontName;
	private Typeface _font;
	private Scene _scene;

	public TextElement(AndroidGame game, String text, String fontName, int size,
			int color, int maxCharsInLine) {
		super(game);
		// Scene and scale factor are captured once, at construction, so later changes are not
		// picked up.
		_scene = game.getCurrentScene();
		_scaleFactor = game.getScaleXFactor();
		setDisplayObjectType(DisplayObjectType.TextElement);

		this._text = text;
		this._fontName = fontName;
		// For example, size 20 with factor 1.5 gives 30. The cast truncates fractions.
		this._size = (int) (size * _scaleFactor);
		this._color = color;
		this._maxCharsInLine = maxCharsInLine;
		// Spacing uses the factor minus 0.1: 28 × 1.4 = 39.2 becomes 39 at factor 1.5, and 28 ×
		// 0.9 becomes 25 at factor 1.
		this._lineHeight = (int) (_lineHeight * (_scaleFactor - 0.1));
		this._font = Typeface.createFromAsset(getGame().getAssets(), _fontName);
	}

	public TextElement(AndroidGame game, String fontName, int size, int color,
			int maxCharsInLine) {
		this(game, "", fontName, size, color, maxCharsInLine);

	}

	@Override
	public void dispose() {
		_fontName = null;
		_font = null;
		_text = null;
		_lineHeight = 0;
		_maxCharsInLine = 0;
		_size = 0;
		_scale = 0;
		_color = 0;
		_scaleFactor = 0;

	}

	public void setText(String text) {
		this._text = text;
		// Width follows the Paint's current typeface and size, which draw also sets.
		setWidth(getPaint().measureText(text));
	}

	public String getText() {
		return _text;
	}

	public void setColor(int val) {
		_color = val;
	}

	@Override
	public void draw(Canvas canvas) {
		if (getVisible()) {
			getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
			getPaint().setColor(_color);
			getPaint().setTypeface(_font);
			getPaint().setTextSize(_size);
			// Runs after the shared settings, so a subclass can override color, typeface or size
			// here.
			setAttributes(getPaint()); // custom
			drawAndWrapText(canvas);
		} else {
			// An empty string draws nothing visible.
			canvas.drawText("", getGlobalX(), getGlobalY(), getPaint());
		}
	}

	private void drawAndWrapText(Canvas canvas) {
		float x = getGlobalX();
		float y = getGlobalY();

		// The trimmed text is stored back, so leading and trailing spaces are lost for good.
		_text = _text.trim();
		if (_text.length() <= _maxCharsInLine) {
			canvas.drawText(_text, x, y, getPaint());
		} else {
			char c;
			String remain = _text;
			String temp;
			// Only wrapped text is raised by 7 × scale, so a multi-line block starts higher than a
			// single line would.
			y -= 7 * _scaleFactor;
			while (remain.length() > 0) {
				// text length is smaller than max line char section
				if (remain.length() <= _maxCharsInLine) {
					temp = remain;
					canvas.drawText(temp, x, y, getPaint());
					remain = "";
				} else {
					// The character at the limit starts the next line. If it is a space, the cut
					// falls exactly at the limit.
					c = remain.charAt(_maxCharsInLine);
					if (c == ' ') {
						temp = remain.substring(0, _maxCharsInLine);
						canvas.drawText(temp, x, y, getPaint());
						remain = remain.substring(_maxCharsInLine);

					} else {
						// Example with limit 10 and "hello wonderful world": index 10 is 'e', the
						// walk back stops at the space at 5, "hello" is drawn, and " wonderful
						// world" remains. If no space is found, the walk ends at −1 without
						// reading index −1.
						int tempIdx = _maxCharsInLine;
						// walk back to the last space before the limit
						while (remain.charAt(tempIdx) != ' ' && --tempIdx >= 0) {
						}
						// no usable space: break the word at the limit
						if (tempIdx <= 0) {
							// A space only at index 0, or none at all, would give an empty or
							// zero-length cut, so the word is broken at the limit instead.
							tempIdx = _maxCharsInLine;
						}
						temp = remain.substring(0, tempIdx);
						canvas.drawText(temp, x, y, getPaint());

						remain = remain.substring(tempIdx);
					}
				}
				// Advances by the scaled line height after each drawn line.
				y += _lineHeight; // next line down

			}
		}
	}

	public abstract void setAttributes(Paint paint);

}
