/*
 * Shows a wage window: a panel with the user's head image, nickname, total value and, when they
 * have an employer, their job and mood, next to a scrollable list of wage entries that can be
 * fetched or stolen by tapping. init must run before paint or touch handling, because it sets
 * mUser and fills mUserWageList through the data pool. Drawing shifts the canvas into window-local
 * coordinates, and touch handlers subtract the window origin so that touches, the scroll list and
 * the close rect all share that space. mCnt counts painted frames and drives the coin animation in
 * each wage row.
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
import com.syribex.game.data.struct.client.Struct_UserWage;
import com.syribex.game.res.Res;
import com.syribex.game.ui.base.engine.ScrollControl_Y;

public class Wnd_Wage {
	public static final int WIDTH = 580;
	public static final int HEIGHT = 390;
	public static final int MARGIN = 10;

	private Game mGame;
	private Rect mUIRect;
	private Rect mInfoRect;
	private Rect mWageBgRect;
	private Rect mCloseRect;
	private ScrollControl_Y mScrollList;
	private int mCnt;

	public GameUser mUser;

	public Wnd_Wage(Game game) {
		mGame = game;

		// The window spans screen x 110..690 and y 45..435, and its top-left corner is the origin
		// for all the local rects below.
		mUIRect = new Rect(220 / 2, 90 / 2, 220 / 2 + WIDTH, 90 / 2 + HEIGHT);
		mInfoRect = new Rect(30, 60, 150, 360);

		// With a 120-wide info column this gives 580 - 120 - 70 = 390, so the wage background
		// covers local x 160..550 and y 60..360.
		int rectWidth = WIDTH - mInfoRect.width() - MARGIN * 7;
		mWageBgRect = new Rect(mInfoRect.right + MARGIN, 60, mInfoRect.right
				+ MARGIN + rectWidth, 360);

		int closeW = 64;
		int closeH = 65;
		// The close button sits in the window's top-right corner, at local x 516..580 and y 0..65.
		mCloseRect = new Rect(mUIRect.width() - closeW, 0, mUIRect.width(),
				closeH);

		// list area, leaving room on the right for the scroll stick
		Rect showRect = new Rect(mWageBgRect.left + 5, mWageBgRect.top + 5,
				mWageBgRect.left + mWageBgRect.width() - 22, mWageBgRect.top
						+ mWageBgRect.height() - 5);
		// The visible list area works out to local x 165..528 and y 65..355, which leaves 22
		// pixels on the right of the background for the scroll stick.
		mScrollList = new ScrollControl_Y(showRect, 1, showRect.width(), 4,
				60);
	}

	/**
	 * Drops every reference, so the window must not be painted or touched again without being
	 * rebuilt.
	 */
	public void destroy() {
		mGame = null;
		mUser = null;

		mUIRect = null;
		mWageBgRect = null;
		mCloseRect = null;

		if (mScrollList != null) {
			mScrollList.destroy();
			mScrollList = null;
		}
	}

	/**
	 * Rebuilds the wage list for the current user and resizes the scroll list to match, so init
	 * must have set mUser first.
	 */
	public void refreshData() {
		mGame.mDataPool.prepareWageWndData(mUser);
		mScrollList.setList(mUser.mUserWageList.size());
	}

	public void init(GameUser user) {
		mUser = user;

		// Fresh user info is requested only when neither the corp queue nor the wage queue has
		// pending entries.
		if (mGame.mClientDataSystem.mCorpRunningQueueIDList.size() == 0
				&& mGame.mClientDataSystem.mWageRunningQueueIDList.size() == 0) {
			mGame.mClientDataSystem.getUserInfo(mUser, true);
		}

		mGame.mDataPool.prepareWageWndData(mUser);

		mScrollList.setList(mUser.mUserWageList.size());

		mCnt = 0;
	}

	public void autoScroll(float dx, float dy) {
		mScrollList.autoScroll(dx, dy);
	}

	public void paint(Canvas canvas) {
		doScreenshots(canvas);

		// The frame counter only ever grows, and paintSingleWage divides it to pick coin animation
		// frames.
		mCnt++;
	}

	public void doScreenshots(Canvas canvas) {
		// Everything up to the reverse translate is drawn in window-local coordinates.
		canvas.translate(mUIRect.left, mUIRect.top);

		// bg
		Common.drawFrame(canvas, Res.multi_bg_bmp, 0, 0, mUIRect.width(),
				mUIRect.height(), 130, 0);

		// draw gamer info
		Common.drawFrame(canvas, Res.common_frame_bmp[0], mInfoRect.left,
				mInfoRect.top, mInfoRect.width(), mInfoRect.height(), 15,
				0);

		int left = mInfoRect.left + MARGIN;
		int top = mInfoRect.top + MARGIN;
		int rectWidth = 50;
		int rectHeight = 50;
		if (mUser.mUserGamePara.mHeadImage != null) {
			Global.drawScaleImage(canvas, mUser.mUserGamePara.mHeadImage,
					rectWidth, rectHeight, left, top,
					255, 20);
		} else {
			// Until the real head image loads, the default head is drawn and a load is started, so
			// a later frame can show the loaded image if the call returned one.
			Global.drawScaleImage(canvas, Res.common_weibohead_bmp, rectWidth,
					rectHeight, left, top, 255,
					20);
			mUser.mUserGamePara.mHeadImage = mGame.mWeiboDataPool
					.loadWeiboHeadImage(mUser.mSourceID);
		}

		top += 60;
		rectWidth = mInfoRect.width() - MARGIN * 2;
		rectHeight = 30;

		// nick
		Common.drawFrame(canvas, Res.common_frame_bmp[4], left, top,
				rectWidth, rectHeight, 19, 0);
		String nickName = Common.limitStringWidth(
				mUser.mUserGamePara.mNickName, 5);
		Global.drawString(canvas, 18, 0, -1,
				nickName, left + rectWidth / 2, top + 15, 3);

		// whole value
		top += 40;
		String totalValue = Global.sumStr("￥",
				mGame.mProcessUser.getValue(mUser));
		Global.drawString(canvas, 18, 0, -1,
				totalValue, left, top, 20);

		// employer
		GameUser employerUser = null;
		// An empty employer ID means the user has no employer, so no lookup is made.
		if (!mUser.mEmployerID.equals("")) {
			employerUser = mGame.mDataPool.getUser(mUser.mEmployerID);
		}

		// If the employer's data is not loaded, it is fetched inside paint with a progress
		// indicator around the call.
		if (employerUser != null && !employerUser.mHasData) {
			mGame.mFrontUI.startGameProgress("", "请稍后...");
			mGame.mClientDataSystem.getUserInfo(employerUser, true);
			mGame.mFrontUI.endGameProgress();
		}

		Struct_UserEmployee userEmployee = null;
		if (employerUser != null) {
			userEmployee = mGame.mProcessUser.getUserEmployee(employerUser,
					mUser);
		}

		// The job and mood lines are drawn only when the employer has an employee record for this
		// user.
		if (employerUser != null && userEmployee != null) {
			top += 30;
			Global.drawString(canvas, 18, 0, -1,
					"工作：", left, top, 20);

			top += 30;
			String jobState = "休息中";
			// State 1 shows the job's name, and any other state keeps the resting text.
			if (mGame.mDataProcess.getEmployeeJobState(userEmployee) == 1) {
				Struct_Job job = mGame.mDataPool.getJob(userEmployee.mJobID);
				jobState = job.mJobName;
			}
			Global.drawString(canvas, 18, 0, -1,
					jobState, left + rectWidth / 2, top,
					17);

			top += 30;
			Global.drawString(canvas, 18, 0, -1,
					"心情：", left, top, 20);

			top += 30;
			Global.drawString(canvas, 18, 0, -1,
					Global.sumStr(userEmployee.mEmployeeMood, "%"), left
							+ rectWidth / 2, top, 17);
		}

		// list bg
		Common.drawFrame(canvas, Res.common_frame_bmp[0], mWageBgRect.left,
				mWageBgRect.top, mWageBgRect.width(), mWageBgRect.height(), 15,
				0);

		Rect showRect = mScrollList.getShowRect();

		int stickBgX = showRect.right + 3;
		// Centres the 186-pixel stick background vertically in the list area, so a 290-pixel-high
		// list gets (290 - 186) / 2 = 52 pixels of offset.
		int stickBgY = showRect.top + (showRect.height() - 186) / 2;
		Global.drawImage(canvas, Res.multi_stick_bg_png, stickBgX, stickBgY,
				20);

		stickBgY += 4;
		// The stick moves within 153 pixels of travel, starting 4 pixels below the top of its
		// background.
		int deltay = mScrollList.getStickDelta(153);
		Global.drawImage(canvas, Res.multi_stick_png[0], stickBgX, stickBgY
				+ deltay, 20);

		// close
		Global.drawImage(canvas, Res.common_bigclose_png, mCloseRect.centerX(),
				mCloseRect.centerY(), 3);

		// The clip cuts off rows that are only partly visible, and the loop skips rows lying
		// wholly outside the show rect.
		Global.setClip(canvas, showRect.left, showRect.top, showRect.width(),
				showRect.height());
		for (int i = 0; i < mUser.mUserWageList.size(); i++) {
			Rect rect = mScrollList.getListRectByIndex(i);
			if (rect.top < showRect.bottom && rect.bottom > showRect.top) {
				paintSingleWage(canvas, i);
			}
		}

		canvas.translate(-mUIRect.left, -mUIRect.top);
		// Undoes the translate and resets the clip to the full 800x480 screen before the title is
		// drawn in screen coordinates.
		Global.setClip(canvas, 0, 0, 800, 480);

		// title
		Common.paintTitle(canvas, Res.common_title_frame_png, "工资",
				mUIRect.centerX(), mUIRect.top);
	}

	public void doScroll(Point p1, Point p2) {
		Point touchPoint1 = new Point(p1.x - mUIRect.left, p1.y - mUIRect.top);
		Point touchPoint2 = new Point(p2.x - mUIRect.left, p2.y - mUIRect.top);

		mScrollList.doScroll(touchPoint1, touchPoint2);
	}

	// ----------------------------------------------------------------------
	public boolean doTouchUp(int x, int y) {
		// Returns true when the touch was used; a fetchable wage is tried before a stealable one,
		// and a row that is neither falls through to the close-button check.
		boolean ok = true;
		int listIndex = mScrollList.getListIndex(x - mUIRect.left, y
				- mUIRect.top);
		if (listIndex >= 0) {
			Struct_UserWage userWage = mUser.mUserWageList.get(listIndex);
			Rect rect = mScrollList.getListRectByIndex(listIndex);

			if (mGame.mDataProcess.canFetchWage(userWage)) {
				doFetchWage(userWage, rect);
				return ok;
			} else if (mGame.mDataProcess.canStealWage(userWage)) {
				doStealedWage(userWage, rect);
				return ok;
			}
		}

		Point touchPoint = new Point(x - mUIRect.left, y - mUIRect.top);
		if (Global.pointInRect(touchPoint, mCloseRect)) {
			mGame.mBaseUI.toLastUI();
		} else {
			ok = false;
		}

		return ok;
	}

	// -----------------------------------------------------------------------
	private void paintSingleWage(Canvas canvas, int wageIndex) {
		Struct_UserWage userWage = mUser.mUserWageList.get(wageIndex);
		Rect rect = mScrollList.getListRectByIndex(wageIndex);

		// Each row repeats the current-employer lookup and may load it, so that it can tell
		// whether this wage came from the current employer.
		GameUser employerUser = null;
		if (!mUser.mEmployerID.equals("")) {
			employerUser = mGame.mDataPool.getUser(mUser.mEmployerID);
		}

		if (employerUser != null && !employerUser.mHasData) {
			mGame.mFrontUI.startGameProgress("", "请稍后...");
			mGame.mClientDataSystem.getUserInfo(employerUser, true);
			mGame.mFrontUI.endGameProgress();
		}

		GameUser wageEmployerUser = mGame.mDataPool.getUser(userWage.mEmployerID);

		Common.drawFrame(canvas, Res.common_frame_bmp[3], rect.left, rect.top,
				rect.width(), rect.height(), 22, 0);

		int left = rect.left + 5;
		int top = rect.top + 5;
		int rectWidthHeight = 50;
		if (wageEmployerUser.mUserGamePara.mHeadImage != null) {
			Global.drawScaleImage(canvas,
					wageEmployerUser.mUserGamePara.mHeadImage,
					rectWidthHeight, rectWidthHeight, left, top,
					255, 20);
		} else {
			Global.drawScaleImage(canvas, Res.common_weibohead_bmp,
					rectWidthHeight, rectWidthHeight, left, top,
					255, 20);
			wageEmployerUser.mUserGamePara.mHeadImage = mGame.mWeiboDataPool
					.loadWeiboHeadImage(wageEmployerUser.mSourceID);
		}

		left += 55;
		int rectWidth = 90;
		int rectHeight = 30;
		Common.drawFrame(canvas, Res.common_frame_bmp[4], left, top,
				rectWidth, rectHeight, 19, 0);

		// The label compares user IDs: a wage from the user's present employer is marked current,
		// and any other is marked former.
		if (employerUser != null && employerUser.mUserID.equals(wageEmployerUser.mUserID)) {
			Global.drawString(canvas, 15, 0, -1, 
					"现任雇主",
					left + rectWidth / 2, top + 15, 3);
		} else {
			Global.drawString(canvas, 15, 0, -1, 
					"前任雇主",
					left + rectWidth / 2, top + 15, 3);
		}

		String nickName = Common.limitStringWidth(
				wageEmployerUser.mUserGamePara.mNickName, 6);
		Global.drawString(canvas, 15, 0, -16777216, 
				nickName, left + rectWidth / 2,
				top + 50, 33);

		left += 95;
		rectWidth = rect.right - 5 - left;
		rectHeight = 50;
		// Rows use a default color, a highlight color when they can be fetched or stolen, and a
		// third color when the wage state is positive.
		int color = -16777216;
		if (mGame.mDataProcess.canFetchWage(userWage)
				|| mGame.mDataProcess.canStealWage(userWage)) {
			color = -16742624;
		} else if (mGame.mDataProcess.getWageState(userWage) > 0) {
			color = -8173055;
		}
		
		Common.drawFrame(canvas, Res.common_frame_bmp[10], left, top,
				rectWidth, rectHeight, 30, 0);

		String str[] = mGame.mDataProcess.getWageIntro(userWage);
		Global.drawString(canvas, 15, 0, color, str[0],
				left + rectWidth / 2, top + 5, 17);
		Global.drawString(canvas, 15, 0, color, str[1],
				left + rectWidth / 2, top + rectHeight - 5,
				33);
		
		if (mGame.mDataProcess.canFetchWage(userWage)
				|| mGame.mDataProcess.canStealWage(userWage)) {
			float scale = 0.625f;
			Global.drawClipScaleImage(canvas, Res.common_coin_bmp, scale, scale,
					mCnt / 4 % 4 * 80, 0, 80, 80,
					rect.centerX(), top + 25, 255, 3);
			
			// Capping at 5 keeps the remaining count from going negative, so 7 steals still shows
			// 0/5.
			int localStealCnt = Math.min(5, mGame.mDataProcess.getNumOfWageBeStealed(userWage));

			// remaining steal count, a slash, then the maximum of 5
			Common.drawNum(canvas, Res.common_num_bmp[10], Integer
					.toString(5 - localStealCnt), 1.0f, 10, 13, -2,
					rect.centerX() - 2, top + 25, 255, 10);
			
			// Draws the glyph at offset 100 in the number sheet between the two numbers.
			Global.drawClipImage(canvas, Res.common_num_bmp[9], 10 * 10, 0, 10, 13, 
					rect.centerX(), top + 25, 255, 3);
			
			Common.drawNum(canvas, Res.common_num_bmp[9], Integer
					.toString(5), 1.0f, 10, 13, -2,
					rect.centerX() + 2, top + 25, 255, 6);
		}
	}

	private void doFetchWage(Struct_UserWage userWage, Rect rect) {
		// The payout is the wage left after steals, and the fetch flag is set locally before the
		// server request is sent.
		int money = mGame.mDataProcess.getRemainWageAfterSteal(userWage);
		mGame.mFrontUI.open(
				2,
				new Object[] { 0,
						0,
						money,
						0,
						mUIRect.left + rect.centerX(),
						mUIRect.top + rect.centerY(), false, false });
		userWage.mFetchFlag = 1;
		mGame.mClientDataSystem.fetchWage(userWage);
	}

	private void doStealedWage(Struct_UserWage userWage, Rect rect) {
		// A steal takes 20% of what remains, and one coin is shown per 50: 1234 remaining gives
		// 246, and 246 / 50 = 4 coins.
		int stealMoney = (int) (mGame.mDataProcess
				.getRemainWageAfterSteal(userWage) * 0.2);
		int coinCnt = stealMoney / 50;
		mGame.mFrontUI.open(
				2,
				new Object[] { 0,
						0, stealMoney,
						coinCnt, mUIRect.left + rect.centerX(),
						mUIRect.top + rect.centerY(), false, false });
		mGame.mActivityDataSystem.triggerTask_Inc_DuringActivity(9, 1L);

		// mStealID collects stealer IDs joined by '#', with the first stealer stored on its own.
		if (userWage.mStealID.equals("")) {
			userWage.mStealID = mGame.mDataPool.mMine.mUserID;
		} else {
			userWage.mStealID = Global.sumStr(userWage.mStealID, "#",
					mGame.mDataPool.mMine.mUserID);
		}

		mGame.mClientDataSystem.stealWage(userWage);
		mGame.mMessageSystem.sendWageBeStealed(mUser, stealMoney);

		// Steals made while the tutorial is open do not count toward the player's total.
		if (!mGame.mTutorials.mIsOpen) {
			mGame.mDataPool.mMyGameData.mStealCntWhole++;
		}
	}
}
