/*
 * Shows one street as nine door slots along a horizontally scrolling strip, with a menu for the
 * tapped door and actions for each door. init loads the player and the street into the data pool,
 * and doScreenshots reads from the pool on every frame. Touches flow from doTouchUp to
 * openDoorMenu to doDoorMenu. A rob stores the door in mDoorIndex, and doRobUser reads it when the
 * fight result comes back. mOffsetX is the shared scroll position: screen x is street x minus
 * mOffsetX.
 */
package com.syribex.game.ui.base;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.data.GameUser;
import com.syribex.game.data.struct.client.Struct_StreetData;
import com.syribex.game.data.struct.client.Struct_UserAttribute;
import com.syribex.game.data.struct.local.Struct_Rob;
import com.syribex.game.res.Res;
import com.syribex.game.ui.front.Ani_Success;
import com.syribex.game.ui.base.subui_menu.MainMenu;

import java.util.ArrayList;

/**
 * The street: its doors side by side (dragged sideways), the tool bar, a menu per door (visit,
 * rob, profile, move in) and the buttons to stroll to another street or go home.
 */
public class UI_Street {
	private Game mGame;
	public MainMenu mMainMenu;
	// Door being robbed (index into mCurStreetData.mUserID), -1 = none
	public int mDoorIndex;

	private Rect mStatusRect;
	private Rect mStrollRect;
	private Rect mHomeRect;
	private Rect[] mHouseRect;			// street coordinates
	private Rect[] mMenuRect;			// screen coordinates of the open door menu
	private int[] mMenuIcon;			// icon (= action) of each menu slot
	/**
	 * Count of filled entries in mMenuRect and mMenuIcon; 0 means no door menu is open, and
	 * setting it to 0 is how each path closes the menu.
	 */
	private int mMenuNum;
	/**
	 * Door whose menu was last opened, -1 for none; doScreenshots draws the selection marker under
	 * it.
	 */
	private int mSelectDoor;
	/**
	 * Scroll offset in street pixels, kept by moveStreet between 0 and STREETW - 800.
	 */
	private float mOffsetX;
	/**
	 * Frame counter raised once per paint; it drives the weather motion.
	 */
	private int mCnt;
	/**
	 * User ID last seen by init; it starts null, so the first init and any later login by another
	 * player count as a new user.
	 */
	private String mEnteredUserID;
	/**
	 * Street whose scroll position is kept; -1 makes the first init reset the scroll.
	 */
	private int mShownStreetNum = -1;

	private static final int DOORNUM = 9;
	private static final int HOUSEW = 324, HOUSEH = 118, HOUSEDIS = 360, BASEY = 385;
	/**
	 * 40 + 360 * 9 = 3280 px, so with an 800 px screen the offset runs from 0 to 2480.
	 */
	private static final int STREETW = 40 + HOUSEDIS * DOORNUM;
	// Door menu icons: street_doormenu_icon_bmp index
	private static final int MENU_VISIT = 0, MENU_ROB = 1, MENU_INFO = 2, MENU_MOVE = 3;
	/**
	 * Indexed by the MENU_* values, so the order must match those constants.
	 */
	private static final String[] MENUNAME = {"拜访", "打劫", "资料", "搬家"};

	public UI_Street(Game game) {
		mGame = game;
		mMainMenu = new MainMenu(game);
		mStatusRect = new Rect(10, 10, 60, 60);
		mStrollRect = new Rect(280, 10, 366, 50);
		mHomeRect = new Rect(376, 10, 462, 50);
		mHouseRect = new Rect[DOORNUM];
		// Door i spans x 40+360i to 364+360i and rests on BASEY; for example, door 2 spans 760 to
		// 1084.
		for (int i = 0; i < DOORNUM; i++) {
			int x = 40 + i * HOUSEDIS;
			mHouseRect[i] = new Rect(x, BASEY - HOUSEH, x + HOUSEW, BASEY);
		}
		// openDoorMenu fills at most three of these slots.
		mMenuRect = new Rect[4];
		mMenuIcon = new int[4];
		mDoorIndex = -1;
	}

	public void destroy() {
		mGame = null;
		if (mMainMenu != null) {
			mMainMenu.destroy();
			mMainMenu = null;
		}
		mStatusRect = null;
		mStrollRect = null;
		mHomeRect = null;
		mHouseRect = null;
		mMenuRect = null;
		mMenuIcon = null;
	}

	/**
	 * streetNum 0 (as login passes it) means the player's own street. The first entry of a player
	 * loads his street anew and the game data, unless the tutorial is open: it starts the
	 * activities when it opens and loads the rest when it closes.
	 */
	public void init(int streetNum) {
		GameUser mine = mGame.mDataPool.mMine;
		boolean newUser = !mine.mUserID.equals(mEnteredUserID);
		if (newUser || !mine.mHasData)
			mGame.mClientDataSystem.getUserInfo(mine, true);
		if (newUser) {
			mEnteredUserID = mine.mUserID;
			if (!mGame.mTutorials.mIsOpen) {
				mGame.mDataPool.initGameData();
				mGame.mDataPool.doBeforeEnterGame();
				mGame.mActivityDataSystem.init();
				mGame.mDataPool.startBackgroundUpdate();
			}
		}
		if (streetNum <= 0)
			streetNum = mine.mUserStreetData.mStreetNum;

		Struct_StreetData streetData = mGame.mDataPool.getStreetData(streetNum);
		// The pooled record is reused only when it has data, it is already the current street and
		// the player is unchanged; otherwise the street is fetched and stored back in the pool.
		if (newUser || !streetData.mHasData || mGame.mDataPool.mCurStreetData == null || mGame.mDataPool.mCurStreetData.mNum != streetNum) {
			streetData = mGame.mClientDataSystem.getStreetData(streetNum);
			mGame.mDataPool.updateOrAddToStreetDataList(streetData);
		}
		// The street must be current before prepareStreetUIData, because drawing and touch
		// handling both read mCurStreetData.
		mGame.mDataPool.mCurStreetData = streetData;
		mGame.mDataPool.prepareStreetUIData(streetData);

		// Each entry closes the door menu and drops any pending rob.
		mMainMenu.init();
		mMenuNum = 0;
		mSelectDoor = -1;
		mDoorIndex = -1;
		mCnt = 0;
		// A new street or player starts at the player's own door, or at the street's first door.
		if (newUser || streetNum != mShownStreetNum) {
			mShownStreetNum = streetNum;
			mOffsetX = 0;
			// Only the player's own street scrolls to his door, which scrollToDoor centres on
			// screen; for example, door 5 has centre 2002, which gives offset 1602, and door 0 has
			// centre 202, which clamps to 0.
			if (streetNum == mine.mUserStreetData.mStreetNum)
				scrollToDoor(mine.mUserStreetData.mDoorNum);
		}
	}

	/**
	 * The street on screen changed (move house): close the door menu and redraw from the pool.
	 */
	public void refreshData() {
		mMenuNum = 0;
		mSelectDoor = -1;
	}

	public void setSignature(String signature) {
		// The pooled value is set first so that updateUserCorpPara sends the new signature.
		mGame.mDataPool.mMine.mUserCorpPara.mSignature = signature;
		mGame.mClientDataSystem.updateUserCorpPara();
	}

	/**
	 * Result of a robbery (Ani_Fight, battle style 0): the robber's evil changes and the victim
	 * loses the robbed money; the door cannot be robbed again until the local record expires.
	 */
	public void doRobUser(boolean isWin, int evil, int rob) {
		// With no pending rob there is nothing to settle, so a repeated call does nothing.
		if (mDoorIndex < 0)
			return;
		String userID = mGame.mDataPool.mCurStreetData.mUserID[mDoorIndex];
		// An empty ID marks an empty door; a lost fight changes nothing.
		if (isWin && !userID.equals("")) {
			GameUser mine = mGame.mDataPool.mMine;
			if (evil != 0)
				mGame.mClientDataSystem.updateUserUsualAttribute(mine, 0, 0, 0, 0, evil, 0, 0);
			// The victim's loss is passed negated in the first attribute slot.
			if (rob > 0)
				mGame.mClientDataSystem.updateUserUsualAttribute(mGame.mDataPool.getUser(userID), -rob, 0, 0, 0, 0, 0, 0);
			// The record, stamped with the server time, is what robDoor checks before it allows
			// another fight with this user.
			Struct_Rob robRecord = new Struct_Rob();
			robRecord.mRobUserID = userID;
			robRecord.mRobStartingTime = Common.getServerFormatDate();
			mGame.mLocalDataSystem.mLocalDataBase.writeRob(mine.mUserID, robRecord);
		}
		// Cleared after a win or a loss, so a later call returns early.
		mDoorIndex = -1;
	}

	public void logic() {
		mMainMenu.logic();
	}

	public void paint(Canvas canvas) {
		doScreenshots(canvas);
		mCnt++;
	}

	public void doScreenshots(Canvas canvas) {
		Struct_StreetData street = mGame.mDataPool.mCurStreetData;
		// The offset is truncated once so that the ground, the houses and the labels shift by the
		// same whole pixel.
		int offset = (int) mOffsetX;
		Global.drawImage(canvas, Res.street_bg_bmp, 0, 0, 255, 20);
		// The ground repeats every 800 px and moves with the houses.
		int baseX = -(offset % 800);
		Global.drawImage(canvas, Res.street_base_bmp, baseX, BASEY - 5, 255, 20);
		Global.drawImage(canvas, Res.street_base_bmp, baseX + 800, BASEY - 5, 255, 20);
		paintWeather(canvas);

		for (int i = 0; i < DOORNUM; i++) {
			Rect r = mHouseRect[i];
			int x = r.left - offset;
			// Skips houses lying wholly off the 800 px screen.
			if (x > 800 || x + r.width() < 0)
				continue;
			if (i == mSelectDoor)
				Global.drawImage(canvas, Res.street_select_bmp, x + r.width() / 2, r.bottom + 2, 255, 17);
			if (street.mUserID[i].equals("")) {
				Global.drawImage(canvas, Res.street_empty_bmp, x + r.width() / 2, r.bottom, 255, 33);
				Global.drawHollowString(canvas, 18, 0, Global.sumStr(i + 1, "号 空房"), x + r.width() / 2, r.top - 10, 3, 0xFF000000, 0xFFFFFFFF);
			} else {
				// The users loaded by prepareStreetUIData are newer than the street record (a move
				// house only sets the door's user ID).
				GameUser user = mGame.mDataPool.getUser(street.mUserID[i]);
				String nickName = user.mHasData ? user.mUserGamePara.mNickName : street.mUserNickName[i];
				int level = user.mHasData ? Struct_UserAttribute.getLevel(user.mUserAttribute) : street.mUserLevel[i];
				// The style is clamped to 0 to 5 and picks row style/3 and column style%3; for
				// example, style 4 picks [1][1].
				int style = Math.max(0, Math.min(5, user.mHasData ? user.mUserCorpPara.mHouseStyle : street.mHouseStyle[i]));
				Global.drawImage(canvas, Res.street_house_bmp[style / 3][style % 3], x, r.top, 255, 20);
				// The player's own name is drawn yellow and every other name white.
				int color = user.mUserID.equals(mGame.mDataPool.mMine.mUserID) ? 0xFFFFFF00 : 0xFFFFFFFF;
				Global.drawHollowString(canvas, 18, 1, Global.sumStr(i + 1, "号 ", nickName, " Lv", level),
						x + r.width() / 2, r.top - 10, 3, 0xFF000000, color);
			}
		}

		Common.paintCommonStatusBar(canvas, mGame.mDataPool.mMine, mStatusRect);
		Common.paintTitle(canvas, Res.common_title_frame_png, Global.sumStr(street.mName, "(", street.mNum, ")"), 555, 30);
		Global.drawImage(canvas, Res.street_btn_stroll_png, mStrollRect.centerX(), mStrollRect.centerY(), 3);
		// The home button appears only on other streets, and doTouchUp applies the same test
		// before it accepts a tap on it.
		if (street.mNum != mGame.mDataPool.mMine.mUserStreetData.mStreetNum)
			Global.drawImage(canvas, Res.street_btn_back_png, mHomeRect.centerX(), mHomeRect.centerY(), 3);

		mMainMenu.paint(canvas);

		// Door menu with the selected user's signature above it
		if (mMenuNum > 0) {
			// mMenuNum > 0 only after openDoorMenu, which has set mSelectDoor to a valid door.
			String userID = street.mUserID[mSelectDoor];
			if (!userID.equals("")) {
				GameUser user = mGame.mDataPool.getUser(userID);
				if (user.mHasData && !user.mUserCorpPara.mSignature.equals(""))
					Global.drawHollowString(canvas, 18, 0, user.mUserCorpPara.mSignature, mMenuRect[0].left, mMenuRect[0].top - 16, 6, 0xFF000000, 0xFFFFFFFF);
			}
			for (int i = 0; i < mMenuNum; i++) {
				Rect r = mMenuRect[i];
				Global.drawImage(canvas, Res.street_doormenu_icon_bmp[mMenuIcon[i]], r.centerX(), r.centerY() - 8, 255, 3);
				Global.drawHollowString(canvas, 16, 0, MENUNAME[mMenuIcon[i]], r.centerX(), r.bottom - 6, 3, 0xFF000000, 0xFFFFFFFF);
			}
		}
	}

	public void autoScroll(float vx, float vy) {
		if (vx != 0)
			moveStreet(-vx);
	}

	public void doScroll(Point from, Point to) {
		moveStreet(from.x - to.x);
	}

	public boolean doTouchUp(int x, int y) {
		// With a menu open, a tap either runs the entry it hits or closes the menu and then falls
		// through, so tapping another house opens that house's menu straight away.
		if (mMenuNum > 0) {
			for (int i = 0; i < mMenuNum; i++) {
				if (Global.pointInRect(x, y, mMenuRect[i])) {
					// The door is saved because doDoorMenu runs with the menu already closed.
					int door = mSelectDoor;
					mMenuNum = 0;
					doDoorMenu(mMenuIcon[i], door);
					return true;
				}
			}
			mMenuNum = 0;
			mSelectDoor = -1;
		}
		if (mMainMenu.doTouchUp(x, y))
			return true;
		if (Global.pointInRect(x, y, mStrollRect)) {
			stroll();
			return true;
		}
		int myStreet = mGame.mDataPool.mMine.mUserStreetData.mStreetNum;
		if (mGame.mDataPool.mCurStreetData.mNum != myStreet && Global.pointInRect(x, y, mHomeRect)) {
			mGame.mBaseUI.toUIStreet(myStreet);
			return true;
		}
		for (int i = 0; i < DOORNUM; i++) {
			Rect r = mHouseRect[i];
			// House rects are in street coordinates, so x is compared after subtracting the
			// offset; y needs no conversion.
			if (x >= r.left - mOffsetX && x < r.right - mOffsetX && y >= r.top && y < r.bottom) {
				openDoorMenu(i);
				return true;
			}
		}
		return false;
	}

	public boolean doBack() {
		// Returns true only when Back was used to close the menu.
		if (mMenuNum > 0) {
			mMenuNum = 0;
			mSelectDoor = -1;
			return true;
		}
		return false;
	}

	public void doIdle() {
		mMenuNum = 0;
		mSelectDoor = -1;
	}

	private void moveStreet(float dx) {
		// For example, offset 2400 plus dx 200 clamps to 2480.
		float offsetX = Math.max(0, Math.min(STREETW - 800, mOffsetX + dx));
		// The menu rects are in screen coordinates, so any real scroll closes the menu instead of
		// leaving it away from its house.
		if (offsetX != mOffsetX)
			mMenuNum = 0;
		mOffsetX = offsetX;
	}

	private void scrollToDoor(int door) {
		if (door >= 0 && door < DOORNUM)
			moveStreet(mHouseRect[door].centerX() - 400 - mOffsetX);
	}

	private void paintWeather(Canvas canvas) {
		// Snow in the winter months, petals in spring, nothing otherwise.
		int month = Integer.parseInt(Common.getServerFormatDate().substring(4, 6));
		android.graphics.drawable.Drawable flake = (month == 12 || month <= 2) ? Res.street_snow_png
				: (month <= 5 ? Res.street_petal_png : null);
		if (flake == null)
			return;
		for (int i = 0; i < 20; i++) {
			// Twenty flakes drift 1 to 3 px per frame across and 2 to 3 px down, wrapping at 800
			// and BASEY; for example, flake 4 at mCnt 10 is at (568, 232).
			int x = (i * 137 + mCnt * (1 + i % 3)) % 800;
			int y = (i * 53 + mCnt * (2 + i % 2)) % BASEY;
			Global.drawImage(canvas, flake, x, y, 3);
		}
	}

	private void openDoorMenu(int door) {
		Struct_StreetData street = mGame.mDataPool.mCurStreetData;
		String userID = street.mUserID[door];
		mMenuNum = 0;
		// Entries depend on the occupant: an empty door gets move; the player's own door gets
		// visit and info; any other door gets visit, rob and info.
		if (userID.equals("")) {
			mMenuIcon[mMenuNum++] = MENU_MOVE;
		} else if (userID.equals(mGame.mDataPool.mMine.mUserID)) {
			mMenuIcon[mMenuNum++] = MENU_VISIT;
			mMenuIcon[mMenuNum++] = MENU_INFO;
		} else {
			mMenuIcon[mMenuNum++] = MENU_VISIT;
			mMenuIcon[mMenuNum++] = MENU_ROB;
			mMenuIcon[mMenuNum++] = MENU_INFO;
		}
		mSelectDoor = door;
		int w = 64;
		// The menu is centred over the house on screen and then kept inside 800 px; for example,
		// door 2 at offset 0 gives 922 - 96 = 826, which clamps to 608.
		int x = (int) (mHouseRect[door].centerX() - mOffsetX) - mMenuNum * w / 2;
		x = Math.max(0, Math.min(800 - mMenuNum * w, x));
		int y = mHouseRect[door].top - 100;
		for (int i = 0; i < mMenuNum; i++)
			mMenuRect[i] = new Rect(x + i * w, y, x + i * w + w, y + 72);
	}

	private void doDoorMenu(int action, int door) {
		Struct_StreetData street = mGame.mDataPool.mCurStreetData;
		String userID = street.mUserID[door];
		switch (action) {
		case MENU_VISIT:
			if (userID.equals(mGame.mDataPool.mMine.mUserID)) {
				mGame.mBaseUI.toUIMyCorp();
			} else {
				GameUser user = loadUser(userID);
				mGame.mBaseUI.toUIOtherCorp(user);
			}
			break;
		case MENU_ROB:
			robDoor(door);
			break;
		case MENU_INFO:
			mGame.mBaseUI.toWndUser(loadUser(userID), 0, null);
			break;
		case MENU_MOVE:
			mGame.mFrontUI.startGameProgress("", "搬家中...");
			// The move blocks while the progress bar is shown, and the success animation plays
			// only if it succeeded.
			boolean moved = mGame.mClientDataSystem.moveHouse(door);
			mGame.mFrontUI.endGameProgress();
			if (moved)
				mGame.mFrontUI.open(5, new Object[]{Ani_Success.MOVEHOUSESUCCESS});
			break;
		}
		// Runs after every action, so the selection marker goes away even when the action fails.
		mSelectDoor = -1;
	}

	/**
	 * A user read from the local database has data, but it may be old: a visit loads him anew.
	 */
	private GameUser loadUser(String userID) {
		GameUser user = mGame.mDataPool.getUser(userID);
		mGame.mFrontUI.startGameProgress("", "请稍后...");
		mGame.mClientDataSystem.getUserInfo(user, false);
		mGame.mFrontUI.endGameProgress();
		return user;
	}

	private void robDoor(int door) {
		GameUser mine = mGame.mDataPool.mMine;
		String userID = mGame.mDataPool.mCurStreetData.mUserID[door];
		// Any stored record for this user blocks the fight and shows a tip instead.
		ArrayList<Struct_Rob> robList = mGame.mLocalDataSystem.mLocalDataBase.readRobList(mine.mUserID);
		for (int i = 0; i < robList.size(); i++) {
			if (robList.get(i).mRobUserID.equals(userID)) {
				mGame.mFrontUI.open(6, new Object[]{"打劫", "您刚打劫过这户人家，过段时间再来吧！"});
				return;
			}
		}
		mGame.mFrontUI.startGameProgress("", "战斗准备中...");
		// The victim (his money as it is now) and each of his employees must be loaded before
		// winUser decides.
		GameUser user = mGame.mDataPool.getUser(userID);
		mGame.mClientDataSystem.getUserInfo(user, true);
		UI_MyCorp.loadEmployees(mGame, user);
		boolean isWin = mGame.mDataProcess.winUser(user);
		mGame.mFrontUI.endGameProgress();

		// Set before the fight screen opens; doRobUser reads and clears it when the result
		// arrives.
		mDoorIndex = door;
		int[] award = mGame.mDataProcess.getFightAward(0, user, isWin);
		// The fight starts at the house's centre on screen.
		Point pos = new Point((int) (mHouseRect[door].centerX() - mOffsetX), mHouseRect[door].centerY());
		mGame.mFrontUI.open(4, new Object[]{0, pos, isWin, award});
	}

	private void stroll() {
		// One random street is requested with the current street number; a null or empty list
		// shows a tip instead.
		ArrayList<Struct_StreetData> list = mGame.mClientDataSystem.getRandomStreetDataList(mGame.mDataPool.mCurStreetData.mNum, 1);
		if (list != null && list.size() > 0)
			mGame.mBaseUI.toUIStreet(list.get(0).mNum);
		else
			mGame.mFrontUI.popupSystemTip("暂时没有其他街道可逛！");
	}
}
