package com.syribex.game.ui.base;

import android.graphics.Canvas;
import android.graphics.Point;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.res.Res;

/**
 * Logo screen of the yd and tele channels: the channel logo, then the game logo, then the title.
 */
public class UI_Logo {
	private Game mGame;
	private int mCnt;

	// Frames each logo stays on screen
	private static final int LOGOFRAMES = 30;

	public UI_Logo(Game game) {
		mGame = game;
	}

	public void destroy() {
		mGame = null;
	}

	public void init() {
		mCnt = 0;
	}

	public void logic() {
		if (mCnt == LOGOFRAMES * 2) {
			// Counted past the end so the title is queued only once.
			mCnt++;
			mGame.mBaseUI.toUITitle();
		}
	}

	public void paint(Canvas canvas) {
		doScreenshots(canvas);
		if (mCnt < LOGOFRAMES * 2)
			mCnt++;
	}

	public void doScreenshots(Canvas canvas) {
		Global.fillRect(canvas, 0xFFFFFFFF, 0, 0, 800, 480);
		if (mCnt < LOGOFRAMES) {
			if ("uc".equals("yd")) {
				// The four yd images are the frames of the channel's animated logo.
				Global.drawImage(canvas, Res.logo_yd_png[mCnt / 4 % 4], 400, 240, 3);
			} else if ("uc".equals("tele")) {
				Global.drawImage(canvas, Res.logo_tele_png, 400, 240, 3);
			} else {
				Global.drawImage(canvas, Res.logo_sina_png, 400, 240, 3);
			}
		} else {
			Global.drawImage(canvas, Res.logo_logo_png, 400, 240, 3);
		}
	}

	public void autoScroll(float vx, float vy) {
	}

	public void doScroll(Point from, Point to) {
	}

	public boolean doTouchUp(int x, int y) {
		// A tap skips to the next logo.
		if (mCnt < LOGOFRAMES * 2)
			mCnt = mCnt < LOGOFRAMES ? LOGOFRAMES : LOGOFRAMES * 2;
		return true;
	}

	public boolean doBack() {
		return false;
	}

	public void doIdle() {
	}
}
