/*
 * Draws the guide menu over a darkened background: four fixed large balls, a centre ball that goes
 * back, and seven small balls circling the centre. paint advances mCnt, and getSmallPos turns it
 * into each small ball's position, so drawing and hit testing use the same moving coordinates.
 * Large ball i opens front screen 16 with index i, and small ball i opens it with BIGNUM + i,
 * giving indices 0..3 and 4..10.
 */
package com.syribex.game.ui.base;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.res.Res;

/**
 * The guide (攻略) over a dimmed copy of the street: four big topic balls and seven small ones
 * circling the middle ball; a topic opens the help pages at its page, the middle ball goes back.
 */
public class UI_Guide {
	private Game mGame;
	private Rect[] mBigRect;
	private Rect mBackRect;
	private int mCnt;

	private static final int BIGNUM = 4, SMALLNUM = 7;
	/**
	 * The small balls circle on an ellipse centred at (CX, CY) with half-axes RADIUS and
	 * 0.75·RADIUS, that is 170 and 127.5.
	 */
	private static final int CX = 400, CY = 240, RADIUS = 170;

	public UI_Guide(Game game) {
		mGame = game;
		mBigRect = new Rect[BIGNUM];
		// Centres of the large balls; each tap area is a 100x100 square around its centre.
		int[][] pos = {{190, 120}, {610, 120}, {190, 360}, {610, 360}};
		for (int i = 0; i < BIGNUM; i++)
			mBigRect[i] = new Rect(pos[i][0] - 50, pos[i][1] - 50, pos[i][0] + 50, pos[i][1] + 50);
		mBackRect = new Rect(CX - 50, CY - 50, CX + 50, CY + 50);
	}

	public void destroy() {
		mGame = null;
		mBigRect = null;
		mBackRect = null;
	}

	public void init() {
		mCnt = 0;
	}

	public void logic() {
	}

	public void paint(Canvas canvas) {
		doScreenshots(canvas);
		mCnt++;
	}

	public void doScreenshots(Canvas canvas) {
		Global.drawImage(canvas, Res.guide_bg_bmp, 0, 0, 255, 20);
		// A translucent black layer over the whole 800x480 screen dims the background.
		Global.fillRect(canvas, 0x99000000, 0, 0, 800, 480);
		for (int i = 0; i < SMALLNUM; i++) {
			Point p = getSmallPos(i);
			// Ball images repeat when there are fewer than seven, while the word images are
			// indexed directly and must number seven.
			Global.drawImage(canvas, Res.guide_smallball_png[i % Res.guide_smallball_png.length], p.x, p.y, 3);
			Global.drawImage(canvas, Res.guide_smallword_png[i], p.x, p.y + 34, 3);
		}
		for (int i = 0; i < BIGNUM; i++) {
			Rect r = mBigRect[i];
			Global.drawImage(canvas, Res.guide_bigball_png[i], r.centerX(), r.centerY(), 3);
			Global.drawImage(canvas, Res.guide_bigword_png[i], r.centerX(), r.bottom + 4, 3);
		}
		// The centre ball uses the image that follows the four topic balls.
		Global.drawImage(canvas, Res.guide_bigball_png[BIGNUM], mBackRect.centerX(), mBackRect.centerY(), 3);
		Global.drawHollowString(canvas, 22, 1, "返回", mBackRect.centerX(), mBackRect.centerY(), 3, 0xFF000000, 0xFFFFFFFF);
	}

	public void autoScroll(float vx, float vy) {
	}

	public void doScroll(Point from, Point to) {
	}

	public boolean doTouchUp(int x, int y) {
		if (Global.pointInRect(x, y, mBackRect)) {
			mGame.mBaseUI.toLastUI();
			return true;
		}
		for (int i = 0; i < BIGNUM; i++) {
			if (Global.pointInRect(x, y, mBigRect[i])) {
				mGame.mFrontUI.open(16, new Object[]{i});
				return true;
			}
		}
		for (int i = 0; i < SMALLNUM; i++) {
			Point p = getSmallPos(i);
			// The hit area is a 60x60 square around the ball's position at the current mCnt, which
			// matches where it was last drawn.
			if (Math.abs(x - p.x) < 30 && Math.abs(y - p.y) < 30) {
				mGame.mFrontUI.open(16, new Object[]{BIGNUM + i});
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

	/** The small balls turn slowly around the middle. */
	private Point getSmallPos(int i) {
		// Balls sit 2π/7 apart, and the ring turns 0.005 radians per frame, about one turn in 1257
		// frames; ball 0 at mCnt 0 is at (570, 240).
		double angle = 2 * Math.PI * i / SMALLNUM + mCnt * 0.005;
		return new Point(CX + (int) (RADIUS * Math.cos(angle)), CY + (int) (RADIUS * 0.75 * Math.sin(angle)));
	}
}
