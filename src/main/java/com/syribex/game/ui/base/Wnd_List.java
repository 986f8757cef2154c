/*
 * Shows the data pool's letter list as rows and opens the tapped letter. A letter whose first
 * element is "event" goes to the event window; any other letter goes to the GPS encounter window.
 * init must run to size the scroll list to the current number of letters. getLetterText labels
 * event rows by kind and encounter rows by the other player's nickname.
 */
package com.syribex.game.ui.base;

import android.graphics.Canvas;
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
public class Wnd_List extends Wnd_FramedList {

	/**
	 * Indexed by the event kind parsed from letter[1]; a kind outside 0..4 falls back to a generic
	 * label.
	 */
	private static final String[] EVENTKIND = {"遭遇", "投票", "站队", "抉择", "问答"};

	public Wnd_List(Game game) {
		super(game, 480, 400);
		int w = mUIRect.width(), h = mUIRect.height();
		mScrollList = new ScrollControl_Y(new Rect(30, 60, w - 30, h - 20), 1, w - 60, 6, 48);
	}

	public void destroy() {
		destroyBase();
	}

	public void init() {
		mScrollList.reset(mGame.mDataPool.mMyLetterList.size());
	}

	public void doScreenshots(Canvas canvas) {
		ArrayList<String[]> letters = mGame.mDataPool.mMyLetterList;
		beginPaint(canvas, mUIRect);
		paintRows(canvas, mUIRect, mScrollList, letters.size(), "没有新的信件", (i, r) -> {
			Common.drawFrame(canvas, Res.common_frame_bmp[0], r.left, r.top, r.width(), r.height() - 4, 15, 0);
			Global.drawClipImage(canvas, Res.street_mainmenu_letter_png, 0, 0, 76, 65, r.left + 30, r.centerY(), 3);
			Global.drawString(canvas, 18, 0, 0xFF000000, getLetterText(letters.get(i)), r.left + 70, r.centerY(), 6);
		});
		endPaint(canvas, mUIRect, mCloseRect, "信件");
	}

	public boolean doTouchUp(int x, int y) {
		int lx = x - mUIRect.left, ly = y - mUIRect.top;
		if (touchClose(mGame, mCloseRect, lx, ly))
			return true;
		ArrayList<String[]> letters = mGame.mDataPool.mMyLetterList;
		int index = mScrollList.getListIndex(lx, ly);
		// Only an index inside the current list opens a letter.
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

	private String getLetterText(String[] letter) {
		if (letter[0].equals("event")) {
			int kind = Integer.parseInt(letter[1]);
			return Global.sumStr("【", kind >= 0 && kind < EVENTKIND.length ? EVENTKIND[kind] : "事件", "】", letter[3]);
		}
		// Encounter letters hold two user IDs at [1] and [2]. If [1] is the player's own ID, the
		// other party is [2]; otherwise it is [1].
		String otherID = letter[1].equals(mGame.mDataPool.mMine.mUserID) ? letter[2] : letter[1];
		return Global.sumStr("【擦肩】", mGame.mDataPool.getUser(otherID).mUserGamePara.mNickName);
	}
}
