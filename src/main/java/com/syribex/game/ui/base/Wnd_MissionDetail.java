/*
 * Shows one mission's name, its wrapped story, condition and award, and, once its state is
 * nonzero, the completion time and an award button. init looks the mission up and wraps the three
 * texts. doScreenshots draws at most two lines of each and animates a figure from mCnt, which
 * paint advances on every frame. Each tap on the OK button reads the state again through
 * Wnd_Mission.getState, so the button either takes the award, warns that it was already taken, or
 * closes the window. acceptAward marks the user mission rewarded before it pays money, exp and
 * item, then uploads the missions.
 */
package com.syribex.game.ui.base;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.data.DataPool;
import com.syribex.game.data.struct.client.Struct_Item;
import com.syribex.game.data.struct.client.Struct_Mission;
import com.syribex.game.data.struct.client.Struct_UserItem;
import com.syribex.game.data.struct.client.Struct_UserMission;
import com.syribex.game.res.Res;

/**
 * One mission: its story, condition, award and, once done, when it was completed. The award of a
 * finished mission is taken here, once.
 */
public class Wnd_MissionDetail extends Wnd_Framed {
	/**
	 * OK button in window coordinates: 86 wide and 40 tall, centred horizontally and ending 20
	 * above the bottom edge.
	 */
	private Rect mOkRect;
	private Struct_Mission mMission;
	private String[][] mRowText;	// story, condition and award, wrapped
	/**
	 * Frame counter for the figure animation: reset by init, advanced once per paint.
	 */
	private int mCnt;

	/**
	 * Row labels, in the same order as the three texts wrapped in init.
	 */
	private static final String[] ROWNAME = {"任务说明", "完成条件", "任务奖励"};

	public Wnd_MissionDetail(Game game) {
		super(game, 480, 380);
		int w = mUIRect.width(), h = mUIRect.height();
		// With w = 480 the button spans x 197 to 283.
		mOkRect = new Rect(w / 2 - 43, h - 60, w / 2 + 43, h - 20);
	}

	public void destroy() {
		destroyBase();
		mOkRect = null;
		mMission = null;
		mRowText = null;
	}

	public void init(int missionID) {
		mMission = mGame.mDataPool.getMission(missionID);
		// Cleared first so a mission id that is not found leaves no rows from an earlier init.
		mRowText = null;
		if (mMission != null) {
			String[] rows = {mMission.mMissionInfo, mMission.mCompleteStr, mMission.mAwardStr};
			mRowText = new String[rows.length][];
			// Each text is wrapped at font size 16 to the window width less 200, which leaves room
			// for the label column, since the text starts at x + 120.
			for (int i = 0; i < rows.length; i++)
				mRowText[i] = Global.splitString(rows[i], 16, mUIRect.width() - 200, 0, "\n");
		}
		mCnt = 0;
	}

	public void paint(Canvas canvas) {
		doScreenshots(canvas);
		mCnt++;
	}

	public void doScreenshots(Canvas canvas) {
		beginPaint(canvas, mUIRect);
		Global.drawImage(canvas, Res.missiondetail_bg_png, mUIRect.width() / 2, 180, 3);
		// The frame changes every 10 paints and wraps around by modulo; with four frames, mCnt 35
		// gives 35 / 10 % 4 = 3.
		Global.drawImage(canvas, Res.missiondetail_girl_png[mCnt / 10 % Res.missiondetail_girl_png.length], 60, 90, 3);
		if (mMission != null) {
			int x = 40, y = 140;
			Global.drawString(canvas, 20, 1, 0xFF000000, mMission.mMissionName, 100, 90, 6);
			// Rows are 50 apart from y 140, so after three rows y is 290, where the completion
			// line is drawn.
			for (int i = 0; i < ROWNAME.length; i++) {
				Global.drawString(canvas, 16, 1, 0xFF004978, ROWNAME[i], x, y, 6);
				String[] text = mRowText[i];
				// Only the first two wrapped lines of a row are drawn; any further lines are not
				// shown.
				for (int j = 0; j < Math.min(2, text.length); j++)
					Global.drawString(canvas, 16, 0, 0xFF000000, text[j], x + 120, y + j * 20, 6);
				y += 50;
			}
			// Any nonzero state gets the done icon, the completion time and the award button;
			// state 0 gets the plain button.
			int state = Wnd_Mission.getState(mGame, mMission.mMissionID);
			if (state != 0) {
				Struct_UserMission userMission = mGame.mDataPool.getUserMission(mMission.mMissionID);
				Global.drawImage(canvas, Res.missiondetail_icon_done_png, mUIRect.width() - 80, 90, 3);
				Global.drawString(canvas, 16, 0, 0xFF008000, Global.sumStr("完成于 ", Common.getDate(userMission.mMissionCompleteTime)), x, y, 6);
				// 0 = award to take, 1 = taken
				Global.drawImage(canvas, Res.common_btn_acceptaward_png[state == DataPool.MISSIONSTATE_REWARDED ? 1 : 0],
						mOkRect.centerX(), mOkRect.centerY(), 3);
			} else {
				Global.drawImage(canvas, Res.missiondetail_btn_png, mOkRect.centerX(), mOkRect.centerY(), 3);
			}
		}
		endPaint(canvas, mUIRect, mCloseRect, "任务详情");
	}

	public boolean doTouchUp(int x, int y) {
		int lx = x - mUIRect.left, ly = y - mUIRect.top;
		if (Global.pointInRect(lx, ly, mOkRect) && mMission != null) {
			int state = Wnd_Mission.getState(mGame, mMission.mMissionID);
			// State 0 drops through to the close test below, where a tap on the OK rect also
			// closes the window.
			if (state != 0) {
				if (state == DataPool.MISSIONSTATE_DONE)
					acceptAward();
				else
					mGame.mFrontUI.open(6, new Object[]{"", "该任务的奖励已经领取过了！"});
				return true;
			}
		}
		// Close and OK share this exit, so OK closes the window when there is no mission or the
		// mission is not finished.
		if (Global.pointInRect(lx, ly, mCloseRect) || Global.pointInRect(lx, ly, mOkRect)) {
			mGame.mBaseUI.toLastUI();
			return true;
		}
		return false;
	}

	/**
	 * Pays the mission's money, exp and item once; refused while the item has no room in the pack.
	 */
	private void acceptAward() {
		// An item is paid only when mItemID is positive and the pool has that item; otherwise only
		// money and exp are paid.
		Struct_Item item = (mMission.mItemID > 0) ? mGame.mDataPool.getItem(mMission.mItemID) : null;
		Struct_UserItem userItem = (item != null) ? mGame.mDataProcess.createUserItem(item, 0, true) : null;
		// The pack check runs only when there is an item, so an award of money and exp alone is
		// never refused.
		if (userItem != null && mGame.mProcessUser.isPackFull(mGame.mDataPool.mMine, new Struct_UserItem[]{userItem}, new int[]{1})) {
			mGame.mFrontUI.open(6, new Object[]{"", "背包已满，请整理背包后再领取奖励！"});
			return;
		}
		// The state is set before anything is paid, so a second tap sees the rewarded state and
		// gets the warning instead of a second payment.
		mGame.mDataPool.getUserMission(mMission.mMissionID).mMissionState = DataPool.MISSIONSTATE_REWARDED;
		mGame.mClientDataSystem.updateUserUsualAttribute(mGame.mDataPool.mMine, mMission.mMoney, 0, mMission.mExp, 0, 0, 0, 0);
		if (userItem != null)
			mGame.mDataProcess.userItemIntoPack(item, userItem);
		// Sent after the local state and attributes have changed.
		mGame.mClientDataSystem.uploadUserMission();
		mGame.mFrontUI.open(6, new Object[]{"领取奖励", Global.sumStr("获得：", mMission.mAwardStr)});
	}
}
