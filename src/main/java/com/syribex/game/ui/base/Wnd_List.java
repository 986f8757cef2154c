package com.syribex.game.ui.base;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.res.Res;
import com.syribex.game.ui.base.engine.ScrollControl_Y;

import java.util.ArrayList;

/**
 * The letters waiting on the street (events and GPS encounters); a tap opens one.
 */
public class Wnd_List {
	private Game mGame;
	private Rect mUIRect;
	private Rect mCloseRect;
	private ScrollControl_Y mScrollList;

	private static final String[] EVENTKIND = {"遭遇", "投票", "站队", "抉择", "问答"};

	public Wnd_List(Game game) {
		mGame = game;
		int w = 480, h = 400;
		mUIRect = new Rect((800 - w) / 2, (480 - h) / 2, (800 - w) / 2 + w, (480 - h) / 2 + h);
		mCloseRect = new Rect(w - 64, 0, w, 65);
		mScrollList = new ScrollControl_Y(new Rect(30, 60, w - 30, h - 20), 1, w - 60, 6, 48);
	}

	public void destroy() {
		mGame = null;
		mUIRect = null;
		mCloseRect = null;
		if (mScrollList != null) {
			mScrollList.destroy();
			mScrollList = null;
		}
	}

	public void init() {
		mScrollList.setList(mGame.mDataPool.mMyLetterList.size());
		mScrollList.setPos(0);
		mScrollList.stopAutoScroll();
	}

	public void logic() {
	}

	public void paint(Canvas canvas) {
		doScreenshots(canvas);
	}

	public void doScreenshots(Canvas canvas) {
		ArrayList<String[]> letters = mGame.mDataPool.mMyLetterList;
		canvas.translate(mUIRect.left, mUIRect.top);
		Common.drawFrame(canvas, Res.multi_bg_bmp, 0, 0, mUIRect.width(), mUIRect.height(), 130, 0);
		Rect show = mScrollList.getShowRect();
		Global.setClip(canvas, show.left, show.top, show.width(), show.height());
		for (int i = 0; i < letters.size(); i++) {
			Rect r = mScrollList.getListRectByIndex(i);
			if (r.bottom < show.top || r.top > show.bottom)
				continue;
			Common.drawFrame(canvas, Res.common_frame_bmp[0], r.left, r.top, r.width(), r.height() - 4, 15, 0);
			Global.drawClipImage(canvas, Res.street_mainmenu_letter_png, 0, 0, 76, 65, r.left + 30, r.centerY(), 3);
			Global.drawString(canvas, 18, 0, 0xFF000000, getLetterText(letters.get(i)), r.left + 70, r.centerY(), 6);
		}
		Global.setClip(canvas, 0, 0, mUIRect.width(), mUIRect.height());
		if (letters.size() == 0)
			Global.drawString(canvas, 18, 0, 0xFF404040, "没有新的信件", show.centerX(), show.centerY(), 3);
		Global.drawImage(canvas, Res.common_bigclose_png, mCloseRect.centerX(), mCloseRect.centerY(), 3);
		canvas.translate(-mUIRect.left, -mUIRect.top);
		Global.setClip(canvas, 0, 0, 800, 480);
		Common.paintTitle(canvas, Res.common_title_frame_png, "信件", mUIRect.centerX(), mUIRect.top);
	}

	public void autoScroll(float vx, float vy) {
		mScrollList.autoScroll(vx, vy);
	}

	public void doScroll(Point from, Point to) {
		mScrollList.doScroll(new Point(from.x - mUIRect.left, from.y - mUIRect.top), new Point(to.x - mUIRect.left, to.y - mUIRect.top));
	}

	public boolean doTouchUp(int x, int y) {
		int lx = x - mUIRect.left, ly = y - mUIRect.top;
		if (Global.pointInRect(lx, ly, mCloseRect)) {
			mGame.mBaseUI.toLastUI();
			return true;
		}
		ArrayList<String[]> letters = mGame.mDataPool.mMyLetterList;
		int index = mScrollList.getListIndex(lx, ly);
		if (index >= 0 && index < letters.size()) {
			String[] letter = letters.get(index);
			if (letter[0].equals("event"))
				mGame.mBaseUI.toWndEvent(letter);
			else
				mGame.mBaseUI.toWndGPSEncounter(letter);
			return true;
		}
		return false;
	}

	public boolean doBack() {
		return false;
	}

	public void doIdle() {
	}

	private String getLetterText(String[] letter) {
		if (letter[0].equals("event")) {
			int kind = Integer.parseInt(letter[1]);
			return Global.sumStr("【", kind >= 0 && kind < EVENTKIND.length ? EVENTKIND[kind] : "事件", "】", letter[3]);
		}
		String otherID = letter[1].equals(mGame.mDataPool.mMine.mUserID) ? letter[2] : letter[1];
		return Global.sumStr("【擦肩】", mGame.mDataPool.getUser(otherID).mUserGamePara.mNickName);
	}
}
