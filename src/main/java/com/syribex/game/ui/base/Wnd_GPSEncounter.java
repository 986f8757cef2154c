package com.syribex.game.ui.base;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.data.GameUser;
import com.syribex.game.data.struct.client.Struct_UserAttribute;
import com.syribex.game.ui.base.engine.Doll;

/**
 * A GPS encounter letter {"gps", winID, loseID, fightData, time}: a player passed by and the two
 * fought. Shows both and the outcome; the player can fight the other again (a street combat,
 * counted against the day's challenges) or visit his company.
 */
public class Wnd_GPSEncounter extends Wnd_Framed {
	private Rect mFightRect;
	private Rect mVisitRect;
	private GameUser mOther;
	private boolean mIsWin;
	private String mTime;

	public Wnd_GPSEncounter(Game game) {
		super(game, 520, 380);
		int w = mUIRect.width(), h = mUIRect.height();
		mFightRect = new Rect(w / 2 - 110, h - 70, w / 2 - 24, h - 30);
		mVisitRect = new Rect(w / 2 + 24, h - 70, w / 2 + 110, h - 30);
	}

	public void destroy() {
		destroyBase();
		mFightRect = null;
		mVisitRect = null;
		mOther = null;
		mTime = null;
	}

	/**
	 * Counts the encounter once; the letter leaves the list when it is read.
	 */
	public void init(String[] letter) {
		String myID = mGame.mDataPool.mMine.mUserID;
		mIsWin = letter[1].equals(myID);
		mOther = mGame.mDataPool.getUser(mIsWin ? letter[2] : letter[1]);
		if (!mOther.mHasData)
			mGame.mClientDataSystem.getUserInfo(mOther, false);
		mTime = letter.length > 4 ? letter[4] : "";
		mGame.mDataPool.mMyLetterList.remove(letter);
		if ("gps".equals(letter[0])) {
			// Marked so that coming back to the window does not count it again.
			letter[0] = "read";
			if (!mGame.mTutorials.mIsOpen) {
				mGame.mDataPool.mMyGameData.mGPSEncounterCntWhole++;
				if (mIsWin)
					mGame.mDataPool.mMyGameData.mGPSEncounterWinCntWhole++;
				mGame.mActivityDataSystem.triggerTask_Inc_DuringActivity(11, mIsWin ? 1L : -1L);
			}
		}
	}

	public void doScreenshots(Canvas canvas) {
		GameUser mine = mGame.mDataPool.mMine;
		beginPaint(canvas, mUIRect);
		paintUser(canvas, mine, 130, mIsWin);
		paintUser(canvas, mOther, mUIRect.width() - 130, !mIsWin);
		Global.drawHollowString(canvas, 28, 1, "VS", mUIRect.width() / 2, 170, 3, 0xFF000000, 0xFFFFFF00);
		String text = mIsWin ? Global.sumStr("您与", mOther.mUserGamePara.mNickName, "擦肩而过，并打败了他！")
				: Global.sumStr("您与", mOther.mUserGamePara.mNickName, "擦肩而过，被他打败了！");
		Global.drawString(canvas, 18, 1, 0xFF000000, text, mUIRect.width() / 2, 270, 3);
		if (mTime.length() >= 8)
			Global.drawString(canvas, 14, 0, 0xFF606060, Common.getDate(mTime), mUIRect.width() / 2, 296, 3);
		UI_MyCorp.paintButton(canvas, mFightRect, mIsWin ? "再战" : "复仇");
		UI_MyCorp.paintButton(canvas, mVisitRect, "拜访");
		endPaint(canvas, mUIRect, mCloseRect, "擦肩");
	}

	public boolean doTouchUp(int x, int y) {
		int lx = x - mUIRect.left, ly = y - mUIRect.top;
		if (touchClose(mGame, mCloseRect, lx, ly))
			return true;
		if (Global.pointInRect(lx, ly, mFightRect)) {
			fight();
			return true;
		}
		if (Global.pointInRect(lx, ly, mVisitRect)) {
			mGame.mBaseUI.toUIOtherCorp(mOther);
			return true;
		}
		return false;
	}

	private void paintUser(Canvas canvas, GameUser user, int x, boolean winner) {
		int sex = user.mUserBaseInfo.mSex == 0 ? 0 : 1;
		Doll.paint(canvas, sex, 0, x, 230, 0.6f);
		Global.drawString(canvas, 18, 1, 0xFF000000, Global.sumStr(user.mUserGamePara.mNickName, " Lv",
				Struct_UserAttribute.getLevel(user.mUserAttribute)), x, 70, 3);
		Global.drawString(canvas, 18, 1, winner ? 0xFFC00000 : 0xFF606060, winner ? "胜" : "负", x, 96, 3);
	}

	/**
	 * A return fight is a street combat: it uses up one of the day's challenges.
	 */
	private void fight() {
		if (mGame.mDataProcess.getCombatRemainCnt() <= 0) {
			mGame.mFrontUI.open(12, new Object[]{com.syribex.game.ui.front.Dlg_Select.ADDCOMBATCNT});
			return;
		}
		boolean isWin = mGame.mDataProcess.winUser(mOther);
		if (!mGame.mTutorials.mIsOpen)
			mGame.mDataPool.mMyGameData.mCombatDoneCntToday++;
		int[] award = mGame.mDataProcess.getFightAward(2, mOther, isWin);
		mGame.mBaseUI.toUIFightDemo((int) (Math.random() * 3), new Object[]{mOther, isWin, award});
	}
}
