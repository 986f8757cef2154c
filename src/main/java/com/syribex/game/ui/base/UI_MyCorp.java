/*
 * Runs the player's own company screen: init loads the theme background and the employee users,
 * doScreenshots draws slots, impressions, buttons and whichever popup mState names, and doTouchUp
 * routes each tap by that same state. A tap on an employee slot moves mState from STATE_NONE to
 * STATE_MENU, and the menu's job item moves it on to STATE_JOB. mSelectIndex carries the chosen
 * employee through both popups and through the speed-up calls a dialog makes afterwards. Every
 * employee change except firing is made on the local Struct_UserEmployee first and then sent with
 * oprateUserEmployee under an operation code string. Static helpers for slots, menus, buttons and
 * impressions are shared with UI_OtherCorp.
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
import com.syribex.game.data.struct.client.Struct_UserAttribute;
import com.syribex.game.data.struct.client.Struct_UserCorpPara;
import com.syribex.game.data.struct.client.Struct_UserEmployee;
import com.syribex.game.data.struct.client.Struct_UserImpress;
import com.syribex.game.data.struct.client.Struct_UserItem;
import com.syribex.game.res.Res;
import com.syribex.game.res.ui.CorpRes;
import com.syribex.game.ui.front.Dlg_Select;

import java.util.ArrayList;

/**
 * The player's company: employee slots with their jobs, a menu per employee (job, speed-up,
 * collect, feed, teach, auto wage, fire, profile), buying a slot, safe time, impressions, wages,
 * theme and house style, settings, login award and tendency points.
 */
public class UI_MyCorp {
	private Game mGame;
	private Rect mStatusRect;
	private Rect mHelpRect;
	/**
	 * Built by createSlotRect; slot i lines up with index i of mUserEmployeeList when drawing and
	 * hit-testing.
	 */
	private Rect[] mSlotRect;
	/**
	 * One rect per BTNNAME entry; the array index is the case number doButton switches on.
	 */
	private Rect[] mBtnRect;
	private Rect mImpressRect;
	/**
	 * Rebuilt by openMenu around the tapped slot each time the menu opens, so it is only read
	 * while mState is STATE_MENU.
	 */
	private Rect[] mMenuRect;
	private Rect mJobBgRect;
	// Job rows of a page, then the next-page row
	private Rect[] mJobRect;
	/**
	 * Frame counter bumped by paint and passed to the employee animations.
	 */
	private int mCnt;

	// Employee the menu or the job list belongs to
	private int mSelectIndex;
	/**
	 * STATE_NONE, STATE_MENU or STATE_JOB; decides which popup doScreenshots draws and how
	 * doTouchUp treats a tap.
	 */
	private int mState;
	/**
	 * Only 0 or 1: doJobListTouch flips it modulo 2, and the twelve jobs are split six per page.
	 */
	private int mJobPage;

	static final int MAXSLOT = 8;
	private static final int STATE_NONE = 0, STATE_MENU = 1, STATE_JOB = 2;
	private static final String[] BTNNAME = {"回街道", "工资", "招小弟", "保护", "换主题", "换房子", "设置", "签到", "加点"};
	private static final String[] MENUNAME = {"工作", "加速", "收工", "喂食", "调教", "自动工资", "解雇", "资料"};
	private static final int JOBPERPAGE = 6;

	public UI_MyCorp(Game game) {
		mGame = game;
		mStatusRect = new Rect(10, 10, 60, 60);
		mHelpRect = new Rect(270, 14, 640, 44);
		mSlotRect = createSlotRect();
		mBtnRect = createBtnRect(BTNNAME.length);
		mImpressRect = new Rect(604, 88, 796, 404);
		mMenuRect = new Rect[MENUNAME.length];
		Rect bg = new Rect(150, 70, 650, 410);
		mJobBgRect = bg;
		// Rows are 40 px tall on a 44 px stride, so row 0 spans y 120 to 160 inside the frame at
		// top 70.
		mJobRect = new Rect[JOBPERPAGE + 1];
		for (int i = 0; i < JOBPERPAGE; i++)
			mJobRect[i] = new Rect(bg.left + 20, bg.top + 50 + i * 44, bg.right - 20, bg.top + 90 + i * 44);
		// The extra entry at index JOBPERPAGE is the next-page row, 36 px tall and ending 10 px
		// above the frame bottom.
		mJobRect[JOBPERPAGE] = new Rect(bg.left + 20, bg.bottom - 46, bg.right - 20, bg.bottom - 10);
	}

	/**
	 * The MAXSLOT employee slots, two a row; UI_OtherCorp uses the same.
	 */
	static Rect[] createSlotRect() {
		Rect[] rect = new Rect[MAXSLOT];
		for (int i = 0; i < MAXSLOT; i++) {
			// Column from i % 2 and row from i / 2: slot 5 gets x = 2 + 298 = 300 and y = 88 + 2 *
			// 78 = 244, giving 296 by 72 boxes with 2 px and 6 px gaps.
			int x = 2 + (i % 2) * 298;
			int y = 88 + (i / 2) * 78;
			rect[i] = new Rect(x, y, x + 296, y + 72);
		}
		return rect;
	}

	/**
	 * num buttons along the bottom edge; UI_OtherCorp uses the same.
	 */
	static Rect[] createBtnRect(int num) {
		Rect[] rect = new Rect[num];
		for (int i = 0; i < num; i++) {
			// Buttons are 82 px wide on an 86 px stride from x 20, so the ninth of the nine
			// BTNNAME buttons ends at 20 + 8 * 86 + 82 = 790.
			int x = 20 + i * 86;
			rect[i] = new Rect(x, 420, x + 82, 470);
		}
		return rect;
	}

	/**
	 * After this, any other method would dereference the null mGame, so the screen needs a new
	 * instance to be used again.
	 */
	public void destroy() {
		mGame = null;
		mStatusRect = null;
		mHelpRect = null;
		mSlotRect = null;
		mBtnRect = null;
		mImpressRect = null;
		mMenuRect = null;
		mJobBgRect = null;
		mJobRect = null;
	}

	public void init() {
		GameUser mine = mGame.mDataPool.mMine;
		if (!mine.mHasData)
			mGame.mClientDataSystem.getUserInfo(mine, true);
		// The background of the player's theme; CorpRes.load leaves it to this screen.
		CorpRes.loadBg(mGame.mActivity.getResources(), mine.mUserCorpPara.mThemeIndex);
		// Employee users must be requested before painting, because paintEmployee reads each one's
		// nickname and attributes.
		loadEmployees(mGame, mine);
		Common.initCorpHelpWord(mHelpRect);
		// Closes any popup and clears the selection left from an earlier visit to the screen.
		mState = STATE_NONE;
		mSelectIndex = -1;
		mCnt = 0;
		// A new player's tutorial starts in the company.
		if (mGame.mNewUser && !mGame.mTutorials.mIsOpen)
			mGame.mTutorials.open();
	}

	/**
	 * Called after the data changed: reloads the employee users and closes any menu or job list
	 * that may refer to stale state.
	 */
	public void refreshData() {
		loadEmployees(mGame, mGame.mDataPool.mMine);
		mState = STATE_NONE;
	}

	public void logic() {
	}

	public void paint(Canvas canvas) {
		doScreenshots(canvas);
		Common.paintCorpHelpWord(canvas, mHelpRect);
		mCnt++;
	}

	public void doScreenshots(Canvas canvas) {
		GameUser mine = mGame.mDataPool.mMine;
		Global.drawImage(canvas, Res.corp_bg_png, 0, 0, 20);
		Common.paintCommonStatusBar(canvas, mine, mStatusRect);

		int num = getSlotNum();
		// num is the unlocked slot count. Slots below the employee count show employees, those
		// below num are free (a tap hires), slot num shows the lock (a tap buys), later slots stay
		// blank; with 3 employees and num 5, slots 0 to 2 are employees, 3 and 4 free, 5 locked, 6
		// and 7 blank, and with num 8 no lock is drawn.
		for (int i = 0; i < MAXSLOT; i++) {
			Rect r = mSlotRect[i];
			if (i < mine.mUserEmployeeList.size()) {
				paintEmployee(canvas, mGame, mine.mUserEmployeeList.get(i), r, mCnt, i == mSelectIndex);
			} else if (i < num) {
				Global.drawImage(canvas, Res.corp_slot_png[1], r.centerX(), r.centerY(), 3);
				Global.drawImage(canvas, Res.corp_employment_bmp[0], r.left + 40, r.centerY(), 255, 3);
				Global.drawHollowString(canvas, 18, 0, "空闲小弟栏，点击招聘", r.left + 80, r.centerY(), 6, 0xFF000000, 0xFFFFFFFF);
			} else if (i == num) {
				Global.drawImage(canvas, Res.corp_slot_png[1], r.centerX(), r.centerY(), 3);
				Global.drawImage(canvas, Res.common_lock_png, r.left + 40, r.centerY(), 3);
				Global.drawHollowString(canvas, 18, 0, "点击开启新的小弟栏", r.left + 80, r.centerY(), 6, 0xFF000000, 0xFFFFFFFF);
			}
		}

		paintImpress(canvas, mine, mImpressRect);
		// doTouchUp hit-tests an 86 by 40 box around this clear button, centred 22 px above the
		// impression rect's bottom.
		Global.drawImage(canvas, Res.corp_btn_clear_png, mImpressRect.centerX(), mImpressRect.bottom - 22, 3);

		for (int i = 0; i < mBtnRect.length; i++)
			paintButton(canvas, mBtnRect[i], BTNNAME[i]);

		// Popups are drawn last so they lie over the slots and buttons.
		if (mState == STATE_MENU)
			paintMenu(canvas, mMenuRect, MENUNAME);
		else if (mState == STATE_JOB)
			paintJobList(canvas);
	}

	public void autoScroll(float vx, float vy) {
	}

	public void doScroll(Point from, Point to) {
	}

	public boolean doTouchUp(int x, int y) {
		GameUser mine = mGame.mDataPool.mMine;
		// While the menu is open every tap is consumed. The state is reset before doMenu runs,
		// because the job item sets STATE_JOB again; a tap off the menu just closes it.
		if (mState == STATE_MENU) {
			for (int i = 0; i < MENUNAME.length; i++) {
				if (Global.pointInRect(x, y, mMenuRect[i])) {
					mState = STATE_NONE;
					doMenu(i);
					return true;
				}
			}
			mState = STATE_NONE;
			return true;
		}
		if (mState == STATE_JOB) {
			doJobListTouch(x, y);
			return true;
		}
		for (int i = 0; i < mBtnRect.length; i++) {
			if (Global.pointInRect(x, y, mBtnRect[i])) {
				doButton(i);
				return true;
			}
		}
		// Uses the same three slot cases as doScreenshots: employee, free slot, or the locked slot
		// one past the unlocked count.
		for (int i = 0; i < MAXSLOT; i++) {
			if (Global.pointInRect(x, y, mSlotRect[i])) {
				if (i < mine.mUserEmployeeList.size()) {
					mSelectIndex = i;
					openMenu(mSlotRect[i]);
				} else if (i < getSlotNum()) {
					mGame.mBaseUI.toWndMarket();
				} else if (i == getSlotNum()) {
					mGame.mFrontUI.open(12, new Object[]{Dlg_Select.BUYEMPLOYEESPACE});
				}
				return true;
			}
		}
		// A tap on an impression removes it.
		int index = getImpressIndex(mine, mImpressRect, x, y);
		if (index >= 0) {
			mGame.mClientDataSystem.deleteUserImpress(mine.mUserImpressList.get(index));
			return true;
		}
		// Matches the clear button drawn centred at bottom - 22; with no impressions the tap is
		// still consumed but nothing is sent.
		if (Global.pointInRect(x, y, new Rect(mImpressRect.centerX() - 43, mImpressRect.bottom - 42, mImpressRect.centerX() + 43, mImpressRect.bottom - 2))) {
			if (mine.mUserImpressList.size() > 0)
				mGame.mClientDataSystem.clearUserImpression();
			return true;
		}
		// False leaves the tap to the caller.
		return false;
	}

	/**
	 * Back closes an open menu or job list first; false means there was nothing to close.
	 */
	public boolean doBack() {
		if (mState != STATE_NONE) {
			mState = STATE_NONE;
			return true;
		}
		return false;
	}

	public void doIdle() {
	}

	/**
	 * Info lines of the speed-up dialog: the selected employee, the job and the time left.
	 */
	public String[] getJobInfoText() {
		// Uses the employee of the last tapped slot; the time left is measured against the current
		// server time.
		Struct_UserEmployee ue = getSelectEmployee();
		if (ue == null || ue.mJobID == 0)
			return new String[]{"没有正在工作的小弟"};
		Struct_Job job = mGame.mDataPool.getJob(ue.mJobID);
		return new String[]{Global.sumStr("小弟：", mGame.mDataPool.getUser(ue.mEmployeeID).mUserGamePara.mNickName),
				Global.sumStr("工作：", job.mJobName),
				Global.sumStr("剩余时间：", Common.getShowTime(getRemainSecond(mGame, ue)))};
	}

	/**
	 * Speed-up paid with diamonds.
	 */
	public void speedUpJob(int minutes, int diamonds) {
		Struct_UserEmployee ue = getSelectEmployee();
		if (ue == null || ue.mJobID == 0)
			return;
		// The diamond amount goes in payCost's second argument; the speed-up and the consume
		// record happen only when it returns true.
		if (mGame.mDataProcess.payCost(0, diamonds, 0, true)) {
			doSpeedUp(ue, minutes);
			mGame.mClientDataSystem.consume(1, diamonds, "3");
		}
	}

	/**
	 * Speed-up paid with count cards of itemID.
	 */
	public void speedUpJob(int minutes, int itemID, int count) {
		Struct_UserEmployee ue = getSelectEmployee();
		if (ue == null || ue.mJobID == 0)
			return;
		// A pack holding fewer than count cards changes nothing; otherwise the cards are deleted
		// before the speed-up.
		if (mGame.mProcessUser.getUserPropCntInPack(mGame.mDataPool.mMine, itemID) < count)
			return;
		mGame.mClientDataSystem.deleteUserItem(mGame.mProcessUser.getUserPropInPack(mGame.mDataPool.mMine, itemID), count);
		doSpeedUp(ue, minutes);
	}

	/**
	 * Safe time bought with diamonds; the price tells which of the items 74-76 it stands for.
	 */
	public void addSafeTimeUseGold(int price) {
		// Falls back to 2 hours when no price matches. Each of items 74, 75 and 76 whose store
		// price equals price sets hours from SAFEHOURS, and a later match wins; if item 75 costs
		// price, hours becomes 4.
		int hours = 2;
		for (int itemID = 74; itemID <= 76; itemID++) {
			Struct_UserItem userItem = mGame.mDataProcess.createUserItem(mGame.mDataPool.getItem(itemID), 0, true);
			if (mGame.mDataProcess.getUserItemStorePrice(userItem) == price)
				hours = SAFEHOURS[itemID - 74];
		}
		if (mGame.mDataProcess.payCost(0, price, 0, true)) {
			doSafeTime(hours);
			mGame.mClientDataSystem.consume(1, price, "5");
		}
	}

	/**
	 * itemID indexes SAFEHOURS as itemID - 74, so only items 74 to 76 are in range.
	 */
	public void addSafeTimeUseItem(int itemID) {
		Struct_UserItem userItem = mGame.mProcessUser.getUserPropInPack(mGame.mDataPool.mMine, itemID);
		if (userItem == null)
			return;
		mGame.mClientDataSystem.deleteUserItem(userItem, 1);
		doSafeTime(SAFEHOURS[itemID - 74]);
	}

	private static final int[] SAFEHOURS = {2, 4, 8};

	private void doSpeedUp(Struct_UserEmployee ue, int minutes) {
		// Moving the start time back by minutes shortens the time left by the same amount; code 6
		// sends the minutes to the server.
		ue.mJobStartingTime = Common.modifyTime(ue.mJobStartingTime, -minutes);
		mGame.mClientDataSystem.oprateUserEmployee(mGame.mDataPool.mMine.mUserID, ue, new String[]{"6", Integer.toString(minutes)});
	}

	private void doSafeTime(int hours) {
		// All employees share one end time, the server time now plus hours * 60 minutes, sent per
		// employee with code 8; with no employees only the tip appears.
		String safeTime = Common.modifyTime(Common.getServerFormatDate(), hours * 60);
		ArrayList<Struct_UserEmployee> list = mGame.mDataPool.mMine.mUserEmployeeList;
		for (int i = 0; i < list.size(); i++) {
			Struct_UserEmployee ue = list.get(i);
			ue.mSafeTime = safeTime;
			mGame.mClientDataSystem.oprateUserEmployee(mGame.mDataPool.mMine.mUserID, ue, new String[]{"8", safeTime});
		}
		mGame.mFrontUI.popupSystemTip(Global.sumStr("小弟们在", hours, "小时内不会被别人调教"));
	}

	private Struct_UserEmployee getSelectEmployee() {
		ArrayList<Struct_UserEmployee> list = mGame.mDataPool.mMine.mUserEmployeeList;
		// Null when nothing is selected (-1) or the index no longer fits the list, for example
		// after a firing.
		if (mSelectIndex < 0 || mSelectIndex >= list.size())
			return null;
		return list.get(mSelectIndex);
	}

	private int getSlotNum() {
		// Capped at MAXSLOT because only eight slot rects exist.
		return Math.min(MAXSLOT, Struct_UserCorpPara.getEmployeeNum(mGame.mDataPool.mMine.mUserCorpPara));
	}

	private void doButton(int index) {
		GameUser mine = mGame.mDataPool.mMine;
		switch (index) {
		case 0:
			mGame.mBaseUI.toUIStreet(mine.mUserStreetData.mStreetNum);
			break;
		case 1:
			mGame.mBaseUI.toWndWage(mine);
			break;
		case 2:
			mGame.mBaseUI.toWndMarket();
			break;
		case 3: {
			// Safe time cannot be added while it is still running.
			String now = Common.getServerFormatDate();
			for (int i = 0; i < mine.mUserEmployeeList.size(); i++) {
				// Compares date strings, so this relies on mSafeTime and the server date having
				// the same format, making string order match time order.
				if (mine.mUserEmployeeList.get(i).mSafeTime.compareTo(now) > 0) {
					mGame.mFrontUI.open(6, new Object[]{"安全保护", "保护时间不能累加，请在保护失效后再试！"});
					return;
				}
			}
			mGame.mFrontUI.open(12, new Object[]{Dlg_Select.ADDSAFETIME});
		}
			break;
		case 4:
			// The theme cycles 0, 1, 2, and the background is reloaded at once, as init does.
			mine.mUserCorpPara.mThemeIndex = (mine.mUserCorpPara.mThemeIndex + 1) % 3;
			CorpRes.loadBg(mGame.mActivity.getResources(), mine.mUserCorpPara.mThemeIndex);
			mGame.mClientDataSystem.updateUserCorpPara();
			break;
		case 5:
			// The house style cycles through 0 to 5; nothing is reloaded on this screen.
			mine.mUserCorpPara.mHouseStyle = (mine.mUserCorpPara.mHouseStyle + 1) % 6;
			mGame.mClientDataSystem.updateUserCorpPara();
			mGame.mFrontUI.popupSystemTip("房子已经换成新的样式了！");
			break;
		case 6:
			mGame.mBaseUI.toWndConfig();
			break;
		case 7:
			mGame.mBaseUI.toWndLoginAward();
			break;
		case 8:
			mGame.mBaseUI.toWndSelectTendency(Wnd_SelectTendency.SELECTREMAIN);
			break;
		}
	}

	private void openMenu(Rect slot) {
		mState = STATE_MENU;
		int w = 90, h = 36;
		// Two rows of four 90 by 36 cells; x stays at most 440 so the 360 px menu fits the 800 px
		// width, and slots whose bottom is past 300 (the rows at y 244 and 322) open the menu
		// above the slot.
		int x = Math.min(800 - w * 4, slot.left);
		int y = slot.bottom > 300 ? slot.top - h * 2 : slot.bottom;
		for (int i = 0; i < MENUNAME.length; i++)
			mMenuRect[i] = new Rect(x + (i % 4) * w, y + (i / 4) * h, x + (i % 4) * w + w, y + (i / 4) * h + h);
	}

	/**
	 * A dark popup menu, text[i] in rect[i]; UI_OtherCorp and SubWnd_Pack draw theirs the same.
	 */
	static void paintMenu(Canvas canvas, Rect[] rect, String[] text) {
		// rect must hold at least text.length entries; each cell is inset by 1 px.
		for (int i = 0; i < text.length; i++) {
			Rect r = rect[i];
			Global.fillRoundRect(canvas, 0xE0203040, r.left + 1, r.top + 1, r.width() - 2, r.height() - 2, 6, 6);
			Global.drawString(canvas, 18, 0, 0xFFFFFFFF, text[i], r.centerX(), r.centerY(), 3);
		}
	}

	private void doMenu(int index) {
		GameUser mine = mGame.mDataPool.mMine;
		Struct_UserEmployee ue = getSelectEmployee();
		if (ue == null)
			return;
		GameUser employee = mGame.mDataPool.getUser(ue.mEmployeeID);
		// The branches read this as 0 idle, 1 working and 2 finished.
		int jobState = mGame.mDataProcess.getEmployeeJobState(ue);
		switch (index) {
		case 0:
			if (jobState != 0) {
				mGame.mFrontUI.popupSystemTip(jobState == 1 ? "该小弟正在工作中！" : "工作已经完成，请先收工！");
			} else {
				// The job list always opens on its first page.
				mJobPage = 0;
				mState = STATE_JOB;
			}
			break;
		case 1:
			if (jobState == 1)
				mGame.mFrontUI.open(12, new Object[]{Dlg_Select.SPEEDUPJOB});
			else
				mGame.mFrontUI.popupSystemTip("该小弟没有正在进行的工作！");
			break;
		case 2:
			if (jobState == 2) {
				// The company earns the job's money; the employee's pay becomes a wage on the server.
				Struct_Job job = mGame.mDataPool.getJob(ue.mJobID);
				mGame.mClientDataSystem.updateUserUsualAttribute(mine, job.mMoney, 0, 0, 0, 0, 0, 0);
				// The job is cleared locally before code 1 tells the server it was collected.
				ue.mJobID = 0;
				ue.mJobStartingTime = "";
				mGame.mClientDataSystem.oprateUserEmployee(mine.mUserID, ue, new String[]{"1"});
			} else {
				mGame.mFrontUI.popupSystemTip("工作还没有完成！");
			}
			break;
		case 3:
			teach(ue, "2", 10, "喂食");
			break;
		case 4:
			teach(ue, "3", -5, "调教");
			// Counters rise only outside the tutorial, so tutorial steps don't count toward the
			// daily and total figures.
			if (!mGame.mTutorials.mIsOpen) {
				mGame.mDataPool.mMyGameData.mTeachMyEmployeeCntToday++;
				mGame.mDataPool.mMyGameData.mTeachMyEmployeeCntWhole++;
			}
			break;
		case 5:
			// XOR toggles the flag between 0 and 1.
			ue.mAutoWageFlag ^= 1;
			mGame.mClientDataSystem.oprateUserEmployee(mine.mUserID, ue, new String[]{"7", Integer.toString(ue.mAutoWageFlag)});
			mGame.mFrontUI.popupSystemTip(ue.mAutoWageFlag == 1 ? "已开启自动发工资" : "已关闭自动发工资");
			break;
		case 6:
			mGame.mClientDataSystem.deleteMyEmployee(employee, ue);
			// The selection is dropped since the index no longer refers to this employee.
			mSelectIndex = -1;
			break;
		case 7:
			mGame.mBaseUI.toWndUser(employee, 0, mine);
			break;
		}
	}

	/**
	 * Feed (style 2) and teach (style 3) send the time since the last one and the mood change;
	 * the server refuses them during their cool-down.
	 */
	private void teach(Struct_UserEmployee ue, String style, int deltaMood, String name) {
		String now = Common.getServerFormatDate();
		String last = style.equals("2") ? ue.mFeedStartingTime : ue.mFlipStartingTime;
		// Whole minutes since the last feed or teach, or 0 when there was none; read before the
		// time is overwritten with now.
		long elapsed = last.equals("") ? 0 : Global.getElapsedTime(now, last) / 60000;
		if (style.equals("2")) {
			ue.mFeed++;
			ue.mFeedStartingTime = now;
		} else {
			ue.mFlip++;
			ue.mFlipStartingTime = now;
		}
		int maxMood = mGame.mDataProcess.getMaxMood(0);
		// Mood stays within 0 to getMaxMood(0): a teach at mood 3 gives 0, and a feed at max - 5
		// gives max.
		ue.mEmployeeMood = Math.max(0, Math.min(maxMood, ue.mEmployeeMood + deltaMood));
		mGame.mClientDataSystem.oprateUserEmployee(mGame.mDataPool.mMine.mUserID, ue, new String[]{style, Long.toString(elapsed), Integer.toString(deltaMood)});
		// Activity item source 10 for feeding, 11 for teaching.
		mGame.mActivityDataSystem.giveRandomActivityItem(style.equals("2") ? 10 : 11);
		mGame.mFrontUI.popupSystemTip(Global.sumStr(name, "成功，心情", deltaMood > 0 ? "+" : "", deltaMood));
	}

	private void paintJobList(Canvas canvas) {
		Rect bg = mJobBgRect;
		Common.drawFrame(canvas, Res.common_frame_bmp[1], bg.left, bg.top, bg.width(), bg.height(), 22, 0);
		Global.drawImage(canvas, Res.corp_job_btnword_png, bg.centerX(), bg.top + 24, 3);
		Struct_UserEmployee ue = getSelectEmployee();
		GameUser employee = mGame.mDataPool.getUser(ue.mEmployeeID);
		int points = getJobPoints(employee);
		for (int i = 0; i < JOBPERPAGE; i++) {
			// Jobs are numbered from 1: row i of page p is job p * 6 + i + 1, and ids above 12 are
			// skipped.
			int jobID = mJobPage * JOBPERPAGE + i + 1;
			Rect r = mJobRect[i];
			if (jobID > 12)
				continue;
			Struct_Job job = mGame.mDataPool.getJob(jobID);
			// Rows the employee lacks points for are greyed; startJob checks the same limit again.
			boolean can = points >= job.mJobPointsLimit;
			Global.fillRoundRect(canvas, can ? 0xFFFFF0C0 : 0xFFC0C0C0, r.left, r.top, r.width(), r.height() - 4, 6, 6);
			Global.drawString(canvas, 18, 1, 0xFF000000, job.mJobName, r.left + 10, r.centerY() - 2, 6);
			Global.drawString(canvas, 16, 0, 0xFF303030, Global.sumStr(job.mJobPeriod, "分钟 收入", job.mMoney, " 人气", job.mNeedBHRI, " 点数", job.mJobPointsLimit),
					r.right - 10, r.centerY() - 2, 10);
		}
		Global.drawString(canvas, 18, 1, 0xFF004978, Global.sumStr("工作点数：", points, "    【下一页】"), bg.centerX(), mJobRect[JOBPERPAGE].centerY(), 3);
	}

	private void doJobListTouch(int x, int y) {
		// The next-page row is tested first; a tap on no row closes the list.
		if (Global.pointInRect(x, y, mJobRect[JOBPERPAGE])) {
			mJobPage = (mJobPage + 1) % 2;
			return;
		}
		for (int i = 0; i < JOBPERPAGE; i++) {
			int jobID = mJobPage * JOBPERPAGE + i + 1;
			if (jobID <= 12 && Global.pointInRect(x, y, mJobRect[i])) {
				mState = STATE_NONE;
				startJob(jobID);
				return;
			}
		}
		mState = STATE_NONE;
	}

	/**
	 * A job needs the employee's job points and costs the company its popularity (人气).
	 */
	private void startJob(int jobID) {
		GameUser mine = mGame.mDataPool.mMine;
		Struct_UserEmployee ue = getSelectEmployee();
		Struct_Job job = mGame.mDataPool.getJob(jobID);
		// Points are checked before payCost, so a refused job costs no popularity, and nothing
		// changes unless payment succeeds.
		if (getJobPoints(mGame.mDataPool.getUser(ue.mEmployeeID)) < job.mJobPointsLimit) {
			mGame.mFrontUI.open(6, new Object[]{"安排工作", "该小弟的工作点数不够！"});
			return;
		}
		if (!mGame.mDataProcess.payCost(0, 0, job.mNeedBHRI, true))
			return;
		ue.mJobID = jobID;
		ue.mJobPay = job.mMoney;
		ue.mJobStartingTime = Common.getServerFormatDate();
		// Clears the stolen flag and stealer so the new job can again be taken from once, as
		// UI_OtherCorp's steal branch checks.
		ue.mIsStealed = 0;
		ue.mStealID = "";
		// Code 0 sends the job id and its pay.
		mGame.mClientDataSystem.oprateUserEmployee(mine.mUserID, ue, new String[]{"0", Integer.toString(jobID), Integer.toString(job.mMoney)});
		if (!mGame.mTutorials.mIsOpen)
			mGame.mDataPool.mMyGameData.mEmployeeWorkCntToday++;
	}

	private int getJobPoints(GameUser user) {
		return mGame.mProcessUser.getJobPoints(
				Struct_UserAttribute.getCombatTendency(user.mUserAttribute),
				Struct_UserAttribute.getCharmTendency(user.mUserAttribute),
				Struct_UserAttribute.getOfLifeTendency(user.mUserAttribute));
	}

	/**
	 * Loads the users behind the employee records so their names and levels can be shown.
	 */
	static void loadEmployees(Game game, GameUser owner) {
		for (int i = 0; i < owner.mUserEmployeeList.size(); i++) {
			// Only users without mHasData are requested, so repeated calls don't fetch again.
			GameUser user = game.mDataPool.getUser(owner.mUserEmployeeList.get(i).mEmployeeID);
			if (!user.mHasData)
				game.mClientDataSystem.getUserInfo(user, false);
		}
	}

	static int getRemainSecond(Game game, Struct_UserEmployee ue) {
		// Measures from the job's start time to the current server time.
		return getRemainSecond(game, ue, Global.getElapsedTime(Common.getServerFormatDate(), ue.mJobStartingTime));
	}

	/**
	 * Seconds left of the job, elapsed milliseconds after its start.
	 */
	private static int getRemainSecond(Game game, Struct_UserEmployee ue, long elapsed) {
		if (ue.mJobID == 0 || ue.mJobStartingTime.equals(""))
			return 0;
		Struct_Job job = game.mDataPool.getJob(ue.mJobID);
		// Period in minutes times 60, minus elapsed seconds, floored at 0: a 30-minute job started
		// 1,000,000 ms ago leaves 1800 - 1000 = 800 s.
		return (int) Math.max(0, job.mJobPeriod * 60L - elapsed / 1000);
	}

	/**
	 * One employee slot: name, level, mood and the job animation (sleeping when idle, tired when
	 * the mood is gone, the first frame once the job is done).
	 */
	static void paintEmployee(Canvas canvas, Game game, Struct_UserEmployee ue, Rect r, int cnt, boolean selected) {
		GameUser user = game.mDataPool.getUser(ue.mEmployeeID);
		Global.drawImage(canvas, Res.corp_slot_png[0], r.centerX(), r.centerY(), 3);
		if (selected)
			Global.drawRoundRect(canvas, 0xFFFFFF00, r.left, r.top, r.width(), r.height(), 6, 6, 3);
		// One server time gives both the job state and the time left.
		long elapsed = ue.mJobID == 0 ? 0 : Global.getElapsedTime(Common.getServerFormatDate(), ue.mJobStartingTime);
		int state = game.mDataProcess.getEmployeeJobState(ue, elapsed);
		int x = r.left + 40, y = r.bottom - 2;
		canvas.save();
		canvas.translate(x, y);
		// The 0.6 scale applies around the translated anchor; save and restore keep it off the
		// text drawn after.
		canvas.scale(0.6f, 0.6f);
		if (state == 1)
			Common.paintWorkDynamic(canvas, ue.mJobID - 1, 0, 0, cnt, 33);
		else if (state == 2)
			Common.paintWorkStatic(canvas, ue.mJobID - 1, 0, 0, 33);
		else if (ue.mEmployeeMood <= 0)
			Common.paintHurtDynamic(canvas, 0, 0, cnt);
		else
			Common.paintSleepDynamic(canvas, 0, 0, cnt);
		canvas.restore();
		int level = Struct_UserAttribute.getLevel(user.mUserAttribute);
		Global.drawHollowString(canvas, 18, 1, Global.sumStr(user.mUserGamePara.mNickName, " Lv", level), r.left + 80, r.top + 16, 6, 0xFF000000, 0xFFFFFFFF);
		Global.drawHollowString(canvas, 16, 0, Global.sumStr("心情：", ue.mEmployeeMood), r.left + 80, r.top + 38, 6, 0xFF000000, 0xFFFFFFFF);
		String jobText;
		if (state == 1)
			jobText = Global.sumStr(game.mDataPool.getJob(ue.mJobID).mJobName, " ", Common.getShowTime(getRemainSecond(game, ue, elapsed)));
		else if (state == 2)
			jobText = Global.sumStr(game.mDataPool.getJob(ue.mJobID).mJobName, " 已完成");
		else
			jobText = "空闲中";
		Global.drawHollowString(canvas, 16, 0, jobText, r.left + 80, r.top + 58, 6, 0xFF000000, state == 2 ? 0xFFFFFF00 : 0xFFFFFFFF);
		if (ue.mAutoWageFlag == 1)
			Global.drawImage(canvas, Res.corp_autowage_png, r.right - 20, r.top + 20, 3);
	}

	/**
	 * The newest impressions of a user, one bubble per line.
	 */
	static void paintImpress(Canvas canvas, GameUser user, Rect rect) {
		Common.drawFrame(canvas, Res.corp_impress_frame_bmp[0], rect.left, rect.top, rect.width(), rect.height() - 44, 15, 0);
		Global.drawImage(canvas, Res.corp_impress_bmp[0], rect.left + 10, rect.top + 10, 255, 20);
		Global.drawString(canvas, 18, 1, 0xFF000000, "印象", rect.left + 50, rect.top + 22, 6);
		// At most IMPRESSNUM lines, 30 px apart from 50 px below the top; getImpressIndex relies
		// on the same geometry.
		for (int i = 0; i < Math.min(IMPRESSNUM, user.mUserImpressList.size()); i++) {
			Struct_UserImpress impress = user.mUserImpressList.get(i);
			int y = rect.top + 50 + i * 30;
			Global.drawString(canvas, 16, 0, 0xFF000000, Global.sumStr(impress.mImpress, " (", impress.mSupportNum, ")"), rect.left + 12, y + 12, 6);
		}
	}

	static final int IMPRESSNUM = 8;

	static int getImpressIndex(GameUser user, Rect rect, int x, int y) {
		for (int i = 0; i < Math.min(IMPRESSNUM, user.mUserImpressList.size()); i++) {
			// Each row is hit over 26 of its 30 px: y = top + 85 falls in row 1, which spans top +
			// 80 to top + 106. Taps off the rows or past the list give -1.
			int top = rect.top + 50 + i * 30;
			if (x >= rect.left && x < rect.right && y >= top && y < top + 26)
				return i;
		}
		return -1;
	}

	static void paintButton(Canvas canvas, Rect r, String text) {
		Global.drawImage(canvas, Res.multi_btn_base_png, r.centerX(), r.centerY(), 3);
		Global.drawHollowString(canvas, 18, 1, text, r.centerX(), r.centerY(), 3, 0xFF000000, 0xFFFFFFFF);
	}
}
