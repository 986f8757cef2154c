/*
 * Lists the data pool's missions whose style equals the selected tab and shows how many of them
 * are finished or rewarded. Each row shows the mission's name, condition, award and state.
 * getState maps the player's record for a mission to a state from 0 to
 * DataPool.MISSIONSTATE_REWARDED and is package-visible for other windows. A tap opens the
 * mission's detail window, where the award is taken.
 */
package com.syribex.game.ui.base;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.data.DataPool;
import com.syribex.game.data.struct.client.Struct_Mission;
import com.syribex.game.data.struct.client.Struct_UserMission;
import com.syribex.game.res.Res;
import com.syribex.game.ui.base.engine.ScrollControl_Y;

import java.util.ArrayList;

/**
 * Missions by kind (daily, cumulative, achievement-like) with their condition, award and state;
 * DataPool completes them, the award is taken in the mission's details, which a tap opens.
 */
public class Wnd_Mission extends Wnd_FramedList {
	private ArrayList<Struct_Mission> mShowList;
	private int mTab;

	private static final String[] TABNAME = {"每日任务", "累计任务", "成就任务"};
	private static final String[] STATENAME = {"进行中", "可领取", "已领取"};
	/**
	 * STATENAME and STATECOLOR are indexed by getState's result.
	 */
	private static final int[] STATECOLOR = {0xFF808080, 0xFF008000, 0xFF806000};

	public Wnd_Mission(Game game) {
		super(game, 560, 420);
		int w = mUIRect.width(), h = mUIRect.height();
		mTabRect = tabRects(TABNAME.length, 30, 110, 100);
		mScrollList = new ScrollControl_Y(new Rect(30, 95, w - 30, h - 20), 1, w - 60, 4, 70);
		mShowList = new ArrayList<Struct_Mission>();
	}

	public void destroy() {
		destroyBase();
		if (mShowList != null) {
			mShowList.clear();
			mShowList = null;
		}
	}

	public void init(int tab) {
		setTab(tab);
	}

	public void doScreenshots(Canvas canvas) {
		beginPaint(canvas, mUIRect);
		for (int i = 0; i < TABNAME.length; i++)
			paintTab(canvas, mTabRect[i], Res.mission_bookmark_png[i], TABNAME[i], i == mTab);
		// Both finished and rewarded missions count as done.
		int doneNum = 0;
		for (int i = 0; i < mShowList.size(); i++) {
			if (getState(mGame, mShowList.get(i).mMissionID) != 0)
				doneNum++;
		}
		Global.drawString(canvas, 16, 1, 0xFF000000, Global.sumStr("完成 ", doneNum, "/", mShowList.size()),
				mUIRect.width() - 80, mTabRect[0].centerY(), 10);
		// Passes null as the empty-list text.
		paintRows(canvas, mUIRect, mScrollList, mShowList.size(), null, (i, r) -> {
			Struct_Mission mission = mShowList.get(i);
			int state = getState(mGame, mission.mMissionID);
			Common.drawFrame(canvas, Res.common_frame_bmp[0], r.left, r.top, r.width(), r.height(), 15, 0);
			Global.drawImage(canvas, Res.mission_icon_png[state == 0 ? 0 : 1], r.left + 30, r.centerY(), 3);
			Global.drawString(canvas, 18, 1, 0xFF000000, mission.mMissionName, r.left + 64, r.top + 18, 6);
			Global.drawString(canvas, 15, 0, 0xFF404040, mission.mCompleteStr, r.left + 64, r.top + 40, 6);
			Global.drawString(canvas, 15, 0, 0xFF806000, Global.sumStr("奖励：", mission.mAwardStr), r.left + 64, r.top + 58, 6);
			Global.drawString(canvas, 16, 1, STATECOLOR[state], STATENAME[state], r.right - 10, r.centerY(), 10);
		});
		endPaint(canvas, mUIRect, mCloseRect, "任务");
	}

	public boolean doTouchUp(int x, int y) {
		int lx = x - mUIRect.left, ly = y - mUIRect.top;
		if (touchClose(mGame, mCloseRect, lx, ly) || touchTab(mTabRect, lx, ly, this::setTab))
			return true;
		int index = mScrollList.getListIndex(lx, ly);
		if (index >= 0 && index < mShowList.size()) {
			mGame.mBaseUI.toWndMissionDetail(mShowList.get(index).mMissionID);
			return true;
		}
		return false;
	}

	private void setTab(int tab) {
		// Clamps the tab, so 7 becomes 2 and -3 becomes 0.
		mTab = Math.max(0, Math.min(TABNAME.length - 1, tab));
		mShowList.clear();
		ArrayList<Struct_Mission> all = mGame.mDataPool.mMissionList;
		for (int i = 0; i < all.size(); i++) {
			// A mission's style value is the index of the tab it belongs to.
			if (all.get(i).mMissionStyle == mTab)
				mShowList.add(all.get(i));
		}
		mScrollList.reset(mShowList.size());
	}

	/**
	 * 0 not finished, DataPool.MISSIONSTATE_DONE finished (award waiting),
	 * DataPool.MISSIONSTATE_REWARDED award taken.
	 */
	static int getState(Game game, int missionID) {
		Struct_UserMission userMission = game.mDataPool.getUserMission(missionID);
		// A missing record, or a state below 0 or above DataPool.MISSIONSTATE_REWARDED, counts as
		// not finished, so the state arrays are never indexed out of range.
		if (userMission == null || userMission.mMissionState < 0 || userMission.mMissionState > DataPool.MISSIONSTATE_REWARDED)
			return 0;
		return userMission.mMissionState;
	}
}
