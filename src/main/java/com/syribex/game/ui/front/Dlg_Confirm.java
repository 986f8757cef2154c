/*
 * Lays out and draws a centred 340-pixel-wide message box and handles its button. init stores the
 * texts and calls initRect, which sizes the box from the title and the line count and then calls
 * initButtons; subclasses override initButtons, paintButtons and doTouchUp to add buttons. Every
 * rect except mUIRect is relative to the box, so paint translates the canvas to the box corner and
 * doTouchUp shifts the touch the same way. init must run before paint or doTouchUp.
 */
package com.syribex.game.ui.front;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.res.Res;

/**
 * One-button message box: a title (may be empty), info lines split at "\n" and by width, and an
 * OK button that only closes it. Dlg_YesNo and Dlg_Employ lay out the same box with two buttons.
 */
public class Dlg_Confirm {

	protected static final int MARGIN = 20;
	private static final int LINESPACING = 10;
	private static final int TITLEFONTH = 24;
	private static final int INFOFONTH = 18;
	private static final int TEXTWIDTH = 260;
	protected static final int BUTTONHEIGHT = 40;

	protected Game mGame;
	private String mTitle;
	private String[] mInfoText;
	protected Rect mUIRect;
	protected Rect mTextRect;
	private Rect mTitleRect;
	private Rect[] mInfoRect;
	private Rect mConfirmBtnRect;

	public Dlg_Confirm(Game game) {
		mGame = game;
	}

	public void destroy() {
		mGame = null;
		mTitle = null;
		mInfoText = null;
		mUIRect = null;
		mTextRect = null;
		mTitleRect = null;
		mInfoRect = null;
		mConfirmBtnRect = null;
	}

	public void init(String title, String info) {
		// The string form splits info at "\n" and to TEXTWIDTH, which equals the 260-pixel width
		// initRect gives each info line.
		init(title, Global.splitString((info == null) ? "" : info, INFOFONTH, TEXTWIDTH, 1, "\n"));
	}

	/** As init(title, info), with the info lines given as they are drawn. */
	protected void init(String title, String[] infoLines) {
		mTitle = (title == null) ? "" : title;
		mInfoText = infoLines;
		initRect();
	}

	public void paint(Canvas canvas) {
		// All inner rects are in box coordinates; the matching translate at the end must stay or
		// anything painted afterwards is shifted.
		canvas.translate(mUIRect.left, mUIRect.top);
		Common.drawFrame(canvas, Res.common_frame_bmp[6], 0, 0, mUIRect.width(), mUIRect.height(), 22, 0);
		Common.drawFrame(canvas, Res.common_frame_bmp[7], mTextRect.left, mTextRect.top, mTextRect.width(), mTextRect.height(), 22, 0);

		if (!mTitle.equals(""))
			Global.drawString(canvas, TITLEFONTH, 3, 0xFF000000, mTitle, mTitleRect.centerX(), mTitleRect.centerY(), 3);

		for (int i = 0; i < mInfoText.length; i++) {
			Global.drawString(canvas, INFOFONTH, 1, 0xFF000000, mInfoText[i], mInfoRect[i].centerX(), mInfoRect[i].centerY(), 3);
		}

		paintButtons(canvas);

		canvas.translate(-mUIRect.left, -mUIRect.top);
		// Restores the full 800x480 screen clip for whatever paints after the box.
		Global.setClip(canvas, 0, 0, 800, 480);
	}

	protected void paintButtons(Canvas canvas) {
		Global.drawImage(canvas, Res.common_yes_png, mConfirmBtnRect.left, mConfirmBtnRect.top, 20);
	}

	public boolean doTouchUp(int x, int y) {
		// The touch is moved into box coordinates before the test; a touch off the button returns
		// false and leaves the box open.
		Point touchPoint = new Point(x - mUIRect.left, y - mUIRect.top);
		if (Global.pointInRect(touchPoint, mConfirmBtnRect)) {
			mGame.mFrontUI.doClose();
			return true;
		}
		return false;
	}

	protected void initRect() {
		int h, h2, x, y, w;
		// An empty title takes no height.
		h = mTitle.equals("") ? 0 : (TITLEFONTH + 10);
		// Example with a title and two info lines: h = 34 + 10 + 2 * 28 = 100, h2 = 100 + 40 + 60
		// = 200, so the box is (230,140)-(570,340); the three margins sit above the text frame,
		// between it and the buttons, and below them.
		h += (10 + (mInfoText.length * (INFOFONTH + LINESPACING)));
		h2 = (h + BUTTONHEIGHT + 3 * MARGIN);
		x = (800 - 340) / 2;
		// Only the top is clamped, so a box taller than the screen starts at 0.
		y = Math.max(0, (480 - h2) / 2);
		mUIRect = new Rect(x, y, x + 340, y + h2);

		mTextRect = new Rect(MARGIN, MARGIN, MARGIN + 300, MARGIN + h);

		x = 2 * MARGIN;
		y = MARGIN + 10;
		// Without a title the info lines start at this same top, y = 30.
		mTitleRect = new Rect(x, y, 300, y + TITLEFONTH);

		if (!mTitle.equals(""))
			y = mTitleRect.bottom + 10;

		mInfoRect = new Rect[mInfoText.length];
		w = (mTextRect.width() - 2 * MARGIN);
		for (int i = 0; i < mInfoText.length; i++) {
			mInfoRect[i] = new Rect(x, y, x + w, y + INFOFONTH);
			y += (INFOFONTH + LINESPACING);
		}
		initButtons();
	}

	protected void initButtons() {
		int w = 86;
		int x, y;
		x = (mUIRect.width() - w) / 2;
		// In the example above the button sits at x 127, y 140 inside the box, ending exactly one
		// MARGIN above its bottom.
		y = mTextRect.bottom + MARGIN;
		mConfirmBtnRect = new Rect(x, y, x + w, y + BUTTONHEIGHT);
	}
}
