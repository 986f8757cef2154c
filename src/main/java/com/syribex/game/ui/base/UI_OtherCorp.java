/*
 * Shows another user's company, where the per-employee menu and the bottom buttons are the only
 * ways to act. init loads that user, their background and employee users, and hands the
 * impressions to SubUI_Impress, which also receives taps that no slot or button took. A slot tap
 * stores mSelectIndex and lays out one row of four menu cells; the next tap always closes the menu
 * and runs the item under it, if any. Employee changes are made on the visited user's records and
 * sent under that user's ID, while money and counters go to the player.
 */
package com.syribex.game.ui.base;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.data.GameUser;
import com.syribex.game.data.struct.client.Struct_Job;
import com.syribex.game.data.struct.client.Struct_UserEmployee;
import com.syribex.game.res.Res;
import com.syribex.game.res.ui.CorpRes;

/**
 * Another player's company: its employees (teach them, take from a finished job, hire them,
 * see them), impressions, and the buttons for gift, message, friend, wages, profile and hiring
 * the owner.
 */
public class UI_OtherCorp {
	private Game mGame;
	private Rect mStatusRect;
	private Rect[] mSlotRect;
	private Rect[] mBtnRect;
	private Rect[] mMenuRect;
	private int mSelectIndex;
	/**
	 * While true, doTouchUp gives the next tap to the menu; doBack and doIdle clear it.
	 */
	private boolean mMenuOpen;
	private int mCnt;

	/**
	 * The visited company, set by init; drawing and taps read it, so init must run first.
	 */
	public GameUser mUser;
	public SubUI_Impress mSubUIImpress;

	private static final String[] BTNNAME = {"回街道", "送礼", "留言", "加好友", "工资", "资料", "雇佣他"};
	private static final String[] MENUNAME = {"调教", "偷钱", "雇佣", "资料"};

	public UI_OtherCorp(Game game) {
		mGame = game;
		mStatusRect = new Rect(10, 10, 60, 60);
		mSlotRect = UI_MyCorp.createSlotRect();
		mBtnRect = UI_MyCorp.createBtnRect(BTNNAME.length);
		mMenuRect = new Rect[MENUNAME.length];
		mSubUIImpress = new SubUI_Impress(game, new Rect(604, 88, 796, 404));
	}

	public void destroy() {
		mGame = null;
		mUser = null;
		mStatusRect = null;
		mSlotRect = null;
		mBtnRect = null;
		mMenuRect = null;
		if (mSubUIImpress != null) {
			mSubUIImpress.destroy();
			mSubUIImpress = null;
		}
	}

	public void init(GameUser user) {
		mUser = user;
		if (!user.mHasData)
			mGame.mClientDataSystem.getUserInfo(user, false);
		CorpRes.loadBg(mGame.mActivity.getResources(), user.mUserCorpPara.mThemeIndex);
		UI_MyCorp.loadEmployees(mGame, user);
		mSubUIImpress.init(user);
		mMenuOpen = false;
		mSelectIndex = -1;
		mCnt = 0;
	}

	public void logic() {
		mSubUIImpress.logic();
	}

	public void paint(Canvas canvas) {
		doScreenshots(canvas);
		mCnt++;
	}

	public void doScreenshots(Canvas canvas) {
		Global.drawImage(canvas, Res.corp_bg_png, 0, 0, 20);
		Common.paintCommonStatusBar(canvas, mUser, mStatusRect);
		Common.paintTitle(canvas, Res.common_title_frame_png, Global.sumStr(mUser.mUserGamePara.mNickName, "的公司"), 455, 30);
		// Only real employees are drawn, at most MAXSLOT; this screen shows no free or locked
		// slots.
		for (int i = 0; i < Math.min(UI_MyCorp.MAXSLOT, mUser.mUserEmployeeList.size()); i++)
			UI_MyCorp.paintEmployee(canvas, mGame, mUser.mUserEmployeeList.get(i), mSlotRect[i], mCnt, i == mSelectIndex);
		if (mUser.mUserEmployeeList.size() == 0)
			Global.drawHollowString(canvas, 20, 0, "这家公司还没有小弟", 300, 200, 3, 0xFF000000, 0xFFFFFFFF);
		mSubUIImpress.paint(canvas);
		for (int i = 0; i < mBtnRect.length; i++)
			UI_MyCorp.paintButton(canvas, mBtnRect[i], BTNNAME[i]);
		if (mMenuOpen)
			UI_MyCorp.paintMenu(canvas, mMenuRect, MENUNAME);
	}

	public void autoScroll(float vx, float vy) {
	}

	public void doScroll(Point from, Point to) {
	}

	public boolean doTouchUp(int x, int y) {
		// Cleared before the hit test, so a tap anywhere closes the menu whether or not it hits an
		// item.
		if (mMenuOpen) {
			mMenuOpen = false;
			for (int i = 0; i < MENUNAME.length; i++) {
				if (Global.pointInRect(x, y, mMenuRect[i])) {
					doMenu(i);
					return true;
				}
			}
			return true;
		}
		for (int i = 0; i < mBtnRect.length; i++) {
			if (Global.pointInRect(x, y, mBtnRect[i])) {
				doButton(i);
				return true;
			}
		}
		for (int i = 0; i < Math.min(UI_MyCorp.MAXSLOT, mUser.mUserEmployeeList.size()); i++) {
			if (Global.pointInRect(x, y, mSlotRect[i])) {
				mSelectIndex = i;
				Rect slot = mSlotRect[i];
				int w = 90, h = 36;
				// A single row 360 px wide from slot.left; slots whose bottom is past 300 open it
				// above the slot.
				int top = slot.bottom > 300 ? slot.top - h : slot.bottom;
				for (int j = 0; j < MENUNAME.length; j++)
					mMenuRect[j] = new Rect(slot.left + j * w, top, slot.left + j * w + w, top + h);
				mMenuOpen = true;
				return true;
			}
		}
		// SubUI_Impress decides whether a tap outside slots and buttons was handled.
		return mSubUIImpress.doTouchUp(x, y);
	}

	public boolean doBack() {
		if (mMenuOpen) {
			mMenuOpen = false;
			return true;
		}
		return false;
	}

	/**
	 * Closes the menu when the screen goes idle.
	 */
	public void doIdle() {
		mMenuOpen = false;
	}

	private void doButton(int index) {
		GameUser mine = mGame.mDataPool.mMine;
		switch (index) {
		case 0:
			// Returns to the current street, or street 0 when none is known.
			mGame.mBaseUI.toUIStreet(mGame.mDataPool.mCurStreetData != null ? mGame.mDataPool.mCurStreetData.mNum : 0);
			break;
		case 1:
			mGame.mBaseUI.toWndSendGift(mUser.mUserID);
			break;
		case 2:
			mGame.mBaseUI.toWndSendMsg(mUser.mUserID, null);
			break;
		case 3:
			if (mGame.mDataPool.getGameFriendIndexByUserID(mUser.mUserID, mGame.mDataPool.mMyFriendDataList) >= 0) {
				mGame.mFrontUI.popupSystemTip("他已经是您的好友了！");
			} else {
				mGame.mClientDataSystem.addUserFriend(mUser, mGame.mDataPool.mMyFriendDataList);
				mGame.mFrontUI.popupSystemTip("添加好友成功！");
			}
			break;
		case 4:
			mGame.mBaseUI.toWndWage(mUser);
			break;
		case 5:
			mGame.mBaseUI.toWndUser(mUser, 0, null);
			break;
		case 6:
			if (mUser.mEmployerID.equals(mine.mUserID)) {
				mGame.mFrontUI.popupSystemTip("他已经是您的小弟了！");
			} else {
				mGame.mDataPool.prepareEmployDlgData(mUser);
				mGame.mFrontUI.open(21, new Object[]{1, mUser});
			}
			break;
		}
	}

	private void doMenu(int index) {
		if (mSelectIndex < 0 || mSelectIndex >= mUser.mUserEmployeeList.size())
			return;
		Struct_UserEmployee ue = mUser.mUserEmployeeList.get(mSelectIndex);
		GameUser employee = mGame.mDataPool.getUser(ue.mEmployeeID);
		String mineID = mGame.mDataPool.mMine.mUserID;
		String now = Common.getServerFormatDate();
		switch (index) {
		case 0:
			// Teaching another's employee lowers its mood; safe time protects it.
			if (ue.mSafeTime.compareTo(now) > 0) {
				mGame.mFrontUI.open(6, new Object[]{"调教", "该小弟处于保护期，不能调教！"});
				return;
			}
			// Whole minutes since the last teach, 0 if there was none, as in UI_MyCorp's teach.
			long elapsed = ue.mFlipStartingTime.equals("") ? 0 : Global.getElapsedTime(now, ue.mFlipStartingTime) / 60000;
			ue.mFlip++;
			ue.mFlipStartingTime = now;
			// Mood drops by 5 but never below 0.
			ue.mEmployeeMood = Math.max(0, ue.mEmployeeMood - 5);
			// Sent under the visited owner's ID, not the player's.
			mGame.mClientDataSystem.oprateUserEmployee(mUser.mUserID, ue, new String[]{"3", Long.toString(elapsed), "-5"});
			mGame.mActivityDataSystem.giveRandomActivityItem(11);
			if (!mGame.mTutorials.mIsOpen)
				mGame.mDataPool.mMyGameData.mTeachOtherEmployeeCntWhole++;
			mGame.mFrontUI.popupSystemTip(Global.sumStr("您调教了", employee.mUserGamePara.mNickName, "，心情-5"));
			break;
		case 1:
			// A finished job can be taken from once, until the owner collects it.
			if (mGame.mDataProcess.getEmployeeJobState(ue) != 2) {
				mGame.mFrontUI.popupSystemTip("工作还没有完成，没什么可偷的！");
			} else if (ue.mIsStealed == 1) {
				mGame.mFrontUI.popupSystemTip("这份工作已经被人偷过了！");
			} else {
				Struct_Job job = mGame.mDataPool.getJob(ue.mJobID);
				// The player gets 10 percent of the job's money, truncated: a job paying 125
				// yields 12.
				int money = (int) (job.mMoney * 0.1);
				// The job is marked stolen with the player's ID and sent with code 4 before the
				// money is credited.
				ue.mIsStealed = 1;
				ue.mStealID = mineID;
				mGame.mClientDataSystem.oprateUserEmployee(mUser.mUserID, ue, new String[]{"4", mineID});
				mGame.mClientDataSystem.updateUserUsualAttribute(mGame.mDataPool.mMine, money, 0, 0, 0, 0, 0, 0);
				if (!mGame.mTutorials.mIsOpen)
					mGame.mDataPool.mMyGameData.mStealCntWhole++;
			}
			break;
		case 2:
			mGame.mDataPool.prepareEmployDlgData(employee);
			mGame.mFrontUI.open(21, new Object[]{1, employee});
			break;
		case 3:
			mGame.mBaseUI.toWndUser(employee, 0, mUser);
			break;
		}
	}
}
