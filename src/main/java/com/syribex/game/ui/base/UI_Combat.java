/*
 * Shows up to three opponents, found among players of the same level or at random, and lets the
 * player pick one and start a fight that the fight demo screen then plays. findEnemy fills
 * mEnemyList and clears the selection. paint draws the cards from that list. doTouchUp sends each
 * tap to a mode switch, a card choice, the fight, a refresh, the add-count dialog or back. fight
 * decides the result, updates the statistics and switches screens, setting mInFight so that the
 * next init keeps the same opponents instead of searching again.
 */
package com.syribex.game.ui.base;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.data.GameUser;
import com.syribex.game.data.struct.client.Struct_UserAttribute;
import com.syribex.game.res.Res;
import com.syribex.game.ui.front.Dlg_Select;

import java.util.ArrayList;

/**
 * Street combat (GPS challenge): opponents of the player's level or at random, a limited number
 * of fights a day; the chosen fight plays in the fight demo, which gives the award.
 */
public class UI_Combat {
	private Game mGame;
	private Rect mStatusRect;
	/**
	 * Tap areas of the two search modes, indexed like SAMELEVEL and RANDOM, so a tap on index i
	 * goes straight to findEnemy(i).
	 */
	private Rect[] mModeRect;
	/**
	 * One card per opponent slot, each 200 wide and 250 apart: slot 0 spans x 50..250, slot 1
	 * 300..500 and slot 2 550..750.
	 */
	private Rect[] mCardRect;
	private Rect mFightRect;
	private Rect mRefreshRect;
	private Rect mAddRect;
	private Rect mBackRect;
	/**
	 * Holds at most CARDNUM opponents, and entry i is drawn in mCardRect[i].
	 */
	private ArrayList<GameUser> mEnemyList;
	/**
	 * Current search mode; it also indexes the map background, so it must stay 0 or 1.
	 */
	private int mMode;
	/**
	 * Index of the chosen card, set to -1 by each search until a card is tapped; fight refuses to
	 * start while it is negative.
	 */
	private int mSelectIndex;
	/**
	 * Set by fight just before switching to the fight demo and cleared by init, so only the first
	 * init after a fight keeps the list.
	 */
	private boolean mInFight;

	/**
	 * Also the number of ids asked for by the random search.
	 */
	private static final int CARDNUM = 3;
	public static final int SAMELEVEL = 0;
	public static final int RANDOM = 1;

	public UI_Combat(Game game) {
		mGame = game;
		mStatusRect = new Rect(10, 10, 60, 60);
		mModeRect = new Rect[]{new Rect(290, 80, 450, 116), new Rect(480, 80, 640, 116)};
		mCardRect = new Rect[CARDNUM];
		for (int i = 0; i < CARDNUM; i++)
			mCardRect[i] = new Rect(50 + i * 250, 150, 250 + i * 250, 270);
		mFightRect = new Rect(357, 330, 443, 370);
		mRefreshRect = new Rect(600, 330, 686, 370);
		mAddRect = new Rect(150, 330, 236, 370);
		mBackRect = new Rect(20, 420, 106, 460);
		mEnemyList = new ArrayList<GameUser>();
	}

	public void destroy() {
		mGame = null;
		mStatusRect = null;
		mModeRect = null;
		mCardRect = null;
		mFightRect = null;
		mRefreshRect = null;
		mAddRect = null;
		mBackRect = null;
		if (mEnemyList != null) {
			mEnemyList.clear();
			mEnemyList = null;
		}
	}

	/**
	 * Keeps the opponents already found when the screen comes back from a fight.
	 */
	public void init() {
		// A new same-level search runs on any entry that is not a return from a fight, and on a
		// return that finds the list empty; otherwise the mode, list and selected index stay as
		// they were.
		if (!mInFight || mEnemyList.size() == 0)
			findEnemy(SAMELEVEL);
		mInFight = false;
	}

	public void logic() {
	}

	public void paint(Canvas canvas) {
		doScreenshots(canvas);
	}

	public void doScreenshots(Canvas canvas) {
		GameUser mine = mGame.mDataPool.mMine;
		Global.drawImage(canvas, Res.combat_map_png[mMode], 0, 0, 20);
		Common.paintCommonStatusBar(canvas, mine, mStatusRect);
		for (int i = 0; i < 2; i++) {
			Global.drawImage(canvas, Res.combat_title_png[i], mModeRect[i].centerX(), mModeRect[i].centerY(), 3);
			if (i == mMode)
				Global.drawRoundRect(canvas, 0xFFFFFF00, mModeRect[i].left, mModeRect[i].top, mModeRect[i].width(), mModeRect[i].height(), 6, 6, 3);
		}
		for (int i = 0; i < CARDNUM; i++) {
			Rect r = mCardRect[i];
			Global.drawImage(canvas, Res.combat_shadow_png, r.centerX(), r.bottom + 10, 3);
			Global.drawImage(canvas, Res.combat_headframe_png, r.centerX(), r.centerY(), 3);
			// Empty slots still get their frame and shadow; only the opponent details are skipped.
			if (i >= mEnemyList.size())
				continue;
			GameUser user = mEnemyList.get(i);
			// Falls back to the default head bitmap when the opponent has no head image.
			if (user.mUserGamePara.mHeadImage != null)
				Global.drawScaleImage(canvas, user.mUserGamePara.mHeadImage, 50, 50, r.left + 35, r.centerY(), 255, 3);
			else
				Global.drawScaleImage(canvas, Res.common_weibohead_bmp, 50, 50, r.left + 35, r.centerY(), 255, 3);
			Global.drawHollowString(canvas, 18, 1, user.mUserGamePara.mNickName, r.left + 70, r.top + 30, 6, 0xFF000000, 0xFFFFFFFF);
			Global.drawHollowString(canvas, 16, 0, Global.sumStr("等级 ", Struct_UserAttribute.getLevel(user.mUserAttribute)), r.left + 70, r.top + 56, 6, 0xFF000000, 0xFFFFFFFF);
			Global.drawHollowString(canvas, 16, 0, Global.sumStr("身价 ", mGame.mProcessUser.getValue(user)), r.left + 70, r.top + 80, 6, 0xFF000000, 0xFFFFFFFF);
			// The selected card gets the second bar image and a yellow outline.
			Global.drawImage(canvas, Res.combat_bar_png[i == mSelectIndex ? 1 : 0], r.centerX(), r.bottom - 14, 3);
			if (i == mSelectIndex)
				Global.drawRoundRect(canvas, 0xFFFFFF00, r.left, r.top, r.width(), r.height(), 8, 8, 4);
		}
		if (mEnemyList.size() == 0)
			Global.drawHollowString(canvas, 20, 0, "附近没有找到对手，请刷新", 400, 210, 3, 0xFF000000, 0xFFFFFFFF);
		// The fight button looks enabled only when fights remain today and a card is chosen, but
		// it takes taps either way, because fight makes the same checks itself.
		int remain = mGame.mDataProcess.getCombatRemainCnt();
		Global.drawImage(canvas, Res.combat_btn_fight_png[remain > 0 && mSelectIndex >= 0 ? 0 : 1], mFightRect.centerX(), mFightRect.centerY(), 3);
		Global.drawHollowString(canvas, 18, 0, Global.sumStr("今日剩余挑战：", remain), 400, mFightRect.bottom + 22, 3, 0xFF000000, 0xFFFFFF00);
		UI_MyCorp.paintButton(canvas, mAddRect, "增加场次");
		Global.drawImage(canvas, Res.multi_btn_refresh_png, mRefreshRect.centerX(), mRefreshRect.centerY(), 3);
		Global.drawImage(canvas, Res.common_btn_back_png, mBackRect.centerX(), mBackRect.centerY(), 3);
	}

	public void autoScroll(float vx, float vy) {
	}

	public void doScroll(Point from, Point to) {
	}

	/**
	 * Regions are tested in order and the first hit wins; the method returns false when no region
	 * was hit.
	 */
	public boolean doTouchUp(int x, int y) {
		for (int i = 0; i < 2; i++) {
			if (Global.pointInRect(x, y, mModeRect[i])) {
				findEnemy(i);
				return true;
			}
		}
		// Only cards that hold an opponent respond, so with one opponent a tap on slot 1 or 2 does
		// nothing.
		for (int i = 0; i < Math.min(CARDNUM, mEnemyList.size()); i++) {
			if (Global.pointInRect(x, y, mCardRect[i])) {
				mSelectIndex = i;
				return true;
			}
		}
		if (Global.pointInRect(x, y, mFightRect)) {
			fight();
			return true;
		}
		if (Global.pointInRect(x, y, mRefreshRect)) {
			// Refresh repeats the search of the current mode, which also clears the selection.
			findEnemy(mMode);
			return true;
		}
		if (Global.pointInRect(x, y, mAddRect)) {
			mGame.mFrontUI.open(12, new Object[]{Dlg_Select.ADDCOMBATCNT});
			return true;
		}
		if (Global.pointInRect(x, y, mBackRect)) {
			mGame.mBaseUI.toLastUI();
			return true;
		}
		return false;
	}

	public boolean doBack() {
		return false;
	}

	public void doIdle() {
	}

	/**
	 * Clears the list and the selection, then asks for ids and keeps up to CARDNUM of them that
	 * differ from the player's own id, all under a progress indicator. The random search asks for
	 * exactly CARDNUM ids, so if the player's id is among them only two cards fill. A null id list
	 * leaves the list empty, and paint then shows the no-opponent message.
	 */
	private void findEnemy(int mode) {
		GameUser mine = mGame.mDataPool.mMine;
		mMode = mode;
		mSelectIndex = -1;
		mEnemyList.clear();
		mGame.mFrontUI.startGameProgress("", "寻找对手中...");
		ArrayList<String> idList;
		if (mode == SAMELEVEL)
			idList = mGame.mClientDataSystem.getSameLevelUserIDList(mine.mUserID, Struct_UserAttribute.getLevel(mine.mUserAttribute));
		else
			idList = mGame.mClientDataSystem.getRandomUserIDList(mine.mUserID, CARDNUM);
		if (idList != null) {
			for (int i = 0; i < idList.size() && mEnemyList.size() < CARDNUM; i++) {
				if (idList.get(i).equals(mine.mUserID))
					continue;
				GameUser user = mGame.mDataPool.getUser(idList.get(i));
				// Users the pool has no data for are loaded first, so their card can show a name,
				// a level and a value.
				if (!user.mHasData)
					mGame.mClientDataSystem.getUserInfo(user, false);
				mEnemyList.add(user);
			}
		}
		mGame.mFrontUI.endGameProgress();
	}

	/**
	 * When no fights remain it opens the same dialog as the add button instead of fighting.
	 */
	private void fight() {
		if (mSelectIndex < 0) {
			mGame.mFrontUI.popupSystemTip("请先选择一个对手！");
			return;
		}
		if (mGame.mDataProcess.getCombatRemainCnt() <= 0) {
			mGame.mFrontUI.open(12, new Object[]{Dlg_Select.ADDCOMBATCNT});
			return;
		}
		GameUser user = mEnemyList.get(mSelectIndex);
		mGame.mFrontUI.startGameProgress("", "战斗准备中...");
		UI_MyCorp.loadEmployees(mGame, user);
		// The outcome is decided here, after the opponent's employees are loaded, and the fight
		// demo only replays it.
		boolean isWin = mGame.mDataProcess.winUser(user);
		mGame.mFrontUI.endGameProgress();

		// Statistics count only outside the tutorial, and a win resets the losing streak while a
		// loss resets the winning streak: three wins then a loss leave a win streak of 0 and a
		// lose streak of 1.
		if (!mGame.mTutorials.mIsOpen) {
			mGame.mDataPool.mMyGameData.mCombatDoneCntToday++;
			mGame.mDataPool.mMyGameData.mCombatDoneCntWhole++;
			mGame.mDataPool.mMyGameData.mFightCntWhole++;
			if (isWin) {
				mGame.mDataPool.mMyGameData.mFightWinCntWhole++;
				mGame.mDataPool.mMyGameData.mFightWinStreakCntWhole++;
				mGame.mDataPool.mMyGameData.mFightLoseStreakCntWhole = 0;
			} else {
				mGame.mDataPool.mMyGameData.mFightLoseCntWhole++;
				mGame.mDataPool.mMyGameData.mFightLoseStreakCntWhole++;
				mGame.mDataPool.mMyGameData.mFightWinStreakCntWhole = 0;
			}
		}
		// A fight against a player pays out like the other player fights (battle style 2).
		int[] award = mGame.mDataProcess.getFightAward(2, user, isWin);
		// Set before the switch so that the next init keeps this opponent list.
		mInFight = true;
		// Passes a random theme index 0..2 and the parameters opponent, result and award, in the
		// order the fight demo reads them.
		mGame.mBaseUI.toUIFightDemo((int) (Math.random() * 3), new Object[]{user, isWin, award});
	}
}
