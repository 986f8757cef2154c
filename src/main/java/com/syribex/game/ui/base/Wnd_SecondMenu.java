package com.syribex.game.ui.base;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.res.Res;

/**
 * A tool bar sub-menu: one row an entry, each with icon, title, intro and button; a tap on a row
 * opens its window.
 */
public abstract class Wnd_SecondMenu {
	protected Game mGame;
	private Rect mUIRect;
	private Rect mCloseRect;
	private Rect[] mRect;

	private final int mNum;
	private final String mTitle;

	protected Wnd_SecondMenu(Game game, int num, String title) {
		mGame = game;
		mNum = num;
		mTitle = title;
		int w = 460, h = 90 + mNum * 86;
		mUIRect = new Rect((800 - w) / 2, (480 - h) / 2, (800 - w) / 2 + w, (480 - h) / 2 + h);
		mCloseRect = new Rect(w - 64, 0, w, 65);
		mRect = new Rect[mNum];
		for (int i = 0; i < mNum; i++)
			mRect[i] = new Rect(20, 60 + i * 86, w - 20, 60 + i * 86 + 80);
	}

	public void destroy() {
		mGame = null;
		mUIRect = null;
		mCloseRect = null;
		mRect = null;
	}

	public void init() {
	}

	public void logic() {
	}

	public void paint(Canvas canvas) {
		doScreenshots(canvas);
	}

	public void doScreenshots(Canvas canvas) {
		canvas.translate(mUIRect.left, mUIRect.top);
		Common.drawFrame(canvas, Res.multi_bg_bmp, 0, 0, mUIRect.width(), mUIRect.height(), 130, 0);
		for (int i = 0; i < mNum; i++) {
			paintRow(canvas, i, mRect[i]);
		}
		Global.drawImage(canvas, Res.common_bigclose_png, mCloseRect.centerX(), mCloseRect.centerY(), 3);
		canvas.translate(-mUIRect.left, -mUIRect.top);
		Global.setClip(canvas, 0, 0, 800, 480);
		Common.paintTitle(canvas, Res.common_title_frame_png, mTitle, mUIRect.centerX(), mUIRect.top);
	}

	public void autoScroll(float vx, float vy) {
	}

	public void doScroll(Point from, Point to) {
	}

	public boolean doTouchUp(int x, int y) {
		int lx = x - mUIRect.left, ly = y - mUIRect.top;
		if (Global.pointInRect(lx, ly, mCloseRect)) {
			mGame.mBaseUI.toLastUI();
			return true;
		}
		for (int i = 0; i < mNum; i++) {
			if (Global.pointInRect(lx, ly, mRect[i])) {
				open(i);
				return true;
			}
		}
		return false;
	}

	public boolean doBack() {
		return false;
	}

	public void doIdle() {
	}

	/** Draws row i (icon, title, intro, button) in r, in window coordinates. */
	protected abstract void paintRow(Canvas canvas, int i, Rect r);

	/** Opens the window of row i. */
	protected abstract void open(int i);
}
