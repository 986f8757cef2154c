package com.syribex.game.ui.base;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;

/**
 * A tool bar sub-menu: one row an entry, each with icon, title, intro and button; a tap on a row
 * opens its window.
 */
public abstract class Wnd_SecondMenu extends Wnd_Framed {
	private Rect[] mRect;

	private final int mNum;
	private final String mTitle;

	protected Wnd_SecondMenu(Game game, int num, String title) {
		super(game, 460, 90 + num * 86);
		mNum = num;
		mTitle = title;
		int w = mUIRect.width();
		mRect = new Rect[mNum];
		for (int i = 0; i < mNum; i++)
			mRect[i] = new Rect(20, 60 + i * 86, w - 20, 60 + i * 86 + 80);
	}

	public void destroy() {
		destroyBase();
		mRect = null;
	}

	public void init() {
	}

	public void doScreenshots(Canvas canvas) {
		beginPaint(canvas, mUIRect);
		for (int i = 0; i < mNum; i++) {
			paintRow(canvas, i, mRect[i]);
		}
		endPaint(canvas, mUIRect, mCloseRect, mTitle);
	}

	public boolean doTouchUp(int x, int y) {
		int lx = x - mUIRect.left, ly = y - mUIRect.top;
		if (touchClose(mGame, mCloseRect, lx, ly))
			return true;
		for (int i = 0; i < mNum; i++) {
			if (Global.pointInRect(lx, ly, mRect[i])) {
				open(i);
				return true;
			}
		}
		return false;
	}

	/** Draws row i (icon, title, intro, button) in r, in window coordinates. */
	protected abstract void paintRow(Canvas canvas, int i, Rect r);

	/** Opens the window of row i. */
	protected abstract void open(int i);
}
