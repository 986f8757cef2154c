package com.syribex.game.ui.base;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.res.Res;

/**
 * A window centred on the screen in the big frame, mostly with the close button at its top right,
 * and the title above it. Paint only shows doScreenshots; scrolling, back and idle do nothing.
 */
abstract class Wnd_Framed {
	protected Game mGame;
	protected Rect mUIRect;
	protected Rect mCloseRect;

	/** A w x h window in the middle of the screen, its close button at the top right. */
	protected Wnd_Framed(Game game, int w, int h) {
		mGame = game;
		mUIRect = centerRect(w, h);
		mCloseRect = new Rect(w - 64, 0, w, 65);
	}

	/** Lets go of what the constructor set; each window's destroy calls it first. */
	protected void destroyBase() {
		mGame = null;
		mUIRect = null;
		mCloseRect = null;
	}

	public void logic() {
	}

	public void paint(Canvas canvas) {
		doScreenshots(canvas);
	}

	public abstract void doScreenshots(Canvas canvas);

	public void autoScroll(float vx, float vy) {
	}

	public void doScroll(Point from, Point to) {
	}

	public boolean doBack() {
		return false;
	}

	public void doIdle() {
	}

	/** A w x h window in the middle of the 800x480 screen. */
	static Rect centerRect(int w, int h) {
		return new Rect((800 - w) / 2, (480 - h) / 2, (800 - w) / 2 + w, (480 - h) / 2 + h);
	}

	/** Moves into the window ui and draws its frame. */
	static void beginPaint(Canvas canvas, Rect ui) {
		canvas.translate(ui.left, ui.top);
		Common.drawFrame(canvas, Res.multi_bg_bmp, 0, 0, ui.width(), ui.height(), 130, 0);
	}

	/** Draws the close button, moves back out of the window ui and draws the title on top. */
	static void endPaint(Canvas canvas, Rect ui, Rect close, String title) {
		Global.drawImage(canvas, Res.common_bigclose_png, close.centerX(), close.centerY(), 3);
		endPaint(canvas, ui, title);
	}

	/** Moves back out of the window ui and draws the title on top; for windows without a close button. */
	static void endPaint(Canvas canvas, Rect ui, String title) {
		canvas.translate(-ui.left, -ui.top);
		Global.setClip(canvas, 0, 0, 800, 480);
		Common.paintTitle(canvas, Res.common_title_frame_png, title, ui.centerX(), ui.top);
	}

	/** Goes back to the last UI when the window point (lx, ly) is on the close button. */
	static boolean touchClose(Game game, Rect close, int lx, int ly) {
		if (!Global.pointInRect(lx, ly, close))
			return false;
		game.mBaseUI.toLastUI();
		return true;
	}

	/** text wrapped to the width of the text box r; no lines for empty text. */
	static String[] textBoxLines(Rect r, String text) {
		return text.equals("") ? new String[0] : Global.splitString(text, 18, r.width() - 16, 0, "\n");
	}

	/**
	 * A white box with at most maxLines of the lines (from textBoxLines), or the grey hint while
	 * there are none.
	 */
	static void paintTextBox(Canvas canvas, Rect r, String[] lines, String hint, int maxLines) {
		Global.fillRoundRect(canvas, 0xFFFFFFFF, r.left, r.top, r.width(), r.height(), 6, 6);
		if (lines.length == 0) {
			Global.drawString(canvas, 18, 0, 0xFF808080, hint, r.left + 8, r.top + 20, 6);
		} else {
			for (int i = 0; i < Math.min(maxLines, lines.length); i++)
				Global.drawString(canvas, 18, 0, 0xFF000000, lines[i], r.left + 8, r.top + 20 + i * 24, 6);
		}
	}
}
