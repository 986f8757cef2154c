package com.syribex.game.ui.base;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.res.Res;

/**
 * The tool bar's trade menu: the store, the labour market and the street list, one row each
 * with icon, title, intro and button.
 */
public class Wnd_SecondTrade {
	private Game mGame;
	private Rect mUIRect;
	private Rect mCloseRect;
	private Rect[] mRect;

	private static final int NUM = 3;

	public Wnd_SecondTrade(Game game) {
		mGame = game;
		int w = 460, h = 90 + NUM * 86;
		mUIRect = new Rect((800 - w) / 2, (480 - h) / 2, (800 - w) / 2 + w, (480 - h) / 2 + h);
		mCloseRect = new Rect(w - 64, 0, w, 65);
		mRect = new Rect[NUM];
		for (int i = 0; i < NUM; i++)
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
		for (int i = 0; i < NUM; i++) {
			Rect r = mRect[i];
			Common.drawFrame(canvas, Res.second_trade_frame_bmp[0], r.left, r.top, r.width(), r.height(), 20, 0);
			Global.drawImage(canvas, Res.second_trade_icon_png[i], r.left + 40, r.centerY(), 3);
			Global.drawImage(canvas, Res.second_trade_introtitle_png[i], r.left + 80, r.top + 22, 6);
			Global.drawImage(canvas, Res.second_trade_introword_png[i], r.left + 80, r.bottom - 22, 6);
			Global.drawImage(canvas, Res.second_trade_btn_png[i], r.right - 50, r.centerY(), 3);
		}
		Global.drawImage(canvas, Res.common_bigclose_png, mCloseRect.centerX(), mCloseRect.centerY(), 3);
		canvas.translate(-mUIRect.left, -mUIRect.top);
		Global.setClip(canvas, 0, 0, 800, 480);
		Common.paintTitle(canvas, Res.common_title_frame_png, "交易", mUIRect.centerX(), mUIRect.top);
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
		for (int i = 0; i < NUM; i++) {
			if (Global.pointInRect(lx, ly, mRect[i])) {
				switch (i) {
				case 0:
					mGame.mBaseUI.toWndStore();
					break;
				case 1:
					mGame.mBaseUI.toWndMarket();
					break;
				case 2:
					mGame.mBaseUI.toWndStreetList();
					break;
				}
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
}
