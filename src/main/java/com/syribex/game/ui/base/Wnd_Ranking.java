/*
 * Fetches all four ranking lists once in init, inside a progress overlay around the getRanking
 * call, and shows one list at a time, chosen by mTab. getList maps the tab to its list and returns
 * an empty list when nothing was fetched, so painting and touch handling behave the same when
 * there is no data. Each row is a String array: a user id, a name, a second text and a value drawn
 * at the row's right edge. A tap on a row opens the profile for that row's id.
 */
package com.syribex.game.ui.base;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.data.struct.client.Struct_Ranking;
import com.syribex.game.res.Res;
import com.syribex.game.ui.base.engine.ScrollControl_Y;

import java.util.ArrayList;

/**
 * Rankings by money, level, popularity and evil, fetched from the server; the player's own
 * level rank is shown under the list. A tap on a row opens that player's profile.
 */
public class Wnd_Ranking extends Wnd_FramedList {
	private Struct_Ranking mRanking;
	private int mTab;

	private static final String[] TABNAME = {"财富榜", "等级榜", "人气榜", "邪恶榜"};
	/**
	 * Number of entries requested for each list.
	 */
	private static final int RANKNUM = 50;

	public Wnd_Ranking(Game game) {
		super(game, 560, 420);
		int w = mUIRect.width(), h = mUIRect.height();
		mTabRect = tabRects(TABNAME.length, 30, 110, 100);
		mScrollList = new ScrollControl_Y(new Rect(30, 90, w - 30, h - 50), 1, w - 60, 6, 44);
	}

	public void destroy() {
		destroyBase();
		mRanking = null;
	}

	public void init() {
		mGame.mFrontUI.startGameProgress("", "读取排行中...");
		mRanking = mGame.mClientDataSystem.getRanking(mGame.mDataPool.mMine.mUserID, RANKNUM);
		mGame.mFrontUI.endGameProgress();
		// setTab also resets the scroll list to the length of the list just fetched.
		setTab(0);
	}

	public void doScreenshots(Canvas canvas) {
		beginPaint(canvas, mUIRect);
		for (int i = 0; i < TABNAME.length; i++)
			paintTab(canvas, mTabRect[i], Res.ranking_bookmark_png[i == mTab ? 1 : 0], TABNAME[i], i == mTab);
		Rect show = mScrollList.getShowRect();
		Global.drawImage(canvas, Res.ranking_bg_png, show.centerX(), show.centerY(), 3);
		ArrayList<String[]> list = getList();
		paintRows(canvas, mUIRect, mScrollList, list.size(), "暂无排行数据", (i, r) -> {
			String[] row = list.get(i);
			// The first three ranks use a different block image from the rest.
			Global.drawImage(canvas, Res.ranking_block_png[i < 3 ? 0 : 1], r.left + 24, r.centerY(), 3);
			Global.drawString(canvas, 18, 1, 0xFF000000, Integer.toString(i + 1), r.left + 24, r.centerY(), 3);
			// The player's own row is found by comparing row[0] with the player's id, and it is
			// drawn in bold red.
			boolean mine = row[0].equals(mGame.mDataPool.mMine.mUserID);
			Global.drawString(canvas, 18, mine ? 1 : 0, mine ? 0xFFC00000 : 0xFF000000, row[1], r.left + 60, r.centerY(), 6);
			Global.drawString(canvas, 16, 0, 0xFF404040, row[2], r.left + 250, r.centerY(), 6);
			Global.drawString(canvas, 18, 0, 0xFF000000, row[3], r.right - 10, r.centerY(), 10);
		});
		if (mRanking != null)
			Global.drawString(canvas, 18, 0, 0xFF000000, Global.sumStr("我的等级排名：", mRanking.mMyLevelRanking), 30, mUIRect.height() - 25, 6);
		Global.drawImage(canvas, Res.ranking_word_png, mUIRect.width() - 110, mUIRect.height() - 25, 3);
		endPaint(canvas, mUIRect, mCloseRect, "排行");
	}

	public boolean doTouchUp(int x, int y) {
		int lx = x - mUIRect.left, ly = y - mUIRect.top;
		if (touchClose(mGame, mCloseRect, lx, ly) || touchTab(mTabRect, lx, ly, this::setTab))
			return true;
		int index = mScrollList.getListIndex(lx, ly);
		// The index is checked against the list of the current tab, because the scroll list may
		// report a row past its end.
		if (index >= 0 && index < getList().size()) {
			mGame.mBaseUI.toWndUser(mGame.mDataPool.getUser(getList().get(index)[0]), 0, null);
			return true;
		}
		return false;
	}

	private void setTab(int tab) {
		mTab = tab;
		// The scroll is reset to the new list's length on every tab switch, so a position from the
		// previous tab does not carry over.
		mScrollList.reset(getList().size());
	}

	private ArrayList<String[]> getList() {
		if (mRanking == null)
			return new ArrayList<String[]>();
		switch (mTab) {
		case 1:
			return mRanking.mLevelRankingList;
		case 2:
			return mRanking.mBHRIRankingList;
		case 3:
			return mRanking.mEvilRankingList;
		default:
			return mRanking.mMoneyRankingList;
		}
	}
}
