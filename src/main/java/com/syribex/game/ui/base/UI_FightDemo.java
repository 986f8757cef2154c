package com.syribex.game.ui.base;

import android.graphics.Canvas;
import android.graphics.Point;

import com.syribex.game.Game;

/**
 * TODO
 */
public class UI_FightDemo {
	private Game mGame;

	public UI_FightDemo(Game game) {
		mGame = game;
	}

	public void destroy() {
		mGame = null;
	}

	public void init(int themeIndex, Object[] para) {
	}

	public void logic() {
	}

	public void paint(Canvas canvas) {
		doScreenshots(canvas);
	}

	public void doScreenshots(Canvas canvas) {
	}

	public void autoScroll(float vx, float vy) {
	}

	public void doScroll(Point from, Point to) {
	}

	public boolean doTouchUp(int x, int y) {
		return false;
	}

	public boolean doBack() {
		return false;
	}

	public void doIdle() {
	}
}
