/*
 * Runs the daily fate window, in which six balls each hold a random index into the data pool's
 * fate list. Tapping an unopened ball spends one of today's draws, or a fate ball item once none
 * are left. It then reveals the ball, wraps the fate's words for the bottom lines and applies the
 * fate's effect by its style name. The bag button spends a fate wheel to deal a new set and counts
 * the refresh in today's game data. init deals the first set, so it must run before painting; each
 * paint advances mCnt, which animates the wizard.
 */
package com.syribex.game.ui.base;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.data.GameUser;
import com.syribex.game.data.struct.client.Struct_Fate;
import com.syribex.game.data.struct.client.Struct_Item;
import com.syribex.game.data.struct.client.Struct_UserEmployee;
import com.syribex.game.data.struct.client.Struct_UserGameData;
import com.syribex.game.data.struct.client.Struct_UserItem;
import com.syribex.game.res.Res;

import java.util.ArrayList;

/**
 * The daily fate: the wizard holds out fate balls with hidden fates; the day's draws
 * (fateRemainCntToday) open one each, a 命运之球 (item 59) gives one more draw, a 命运之轮
 * (item 58) deals new balls. An opened fate changes money, exp, popularity, evil, items or the
 * employees' mood.
 */
public class Wnd_Fate extends Wnd_Framed {
	private Rect[] mBallRect;
	private Rect mRefreshRect;
	/**
	 * Each index is chosen in dealBalls and is read only once the matching entry of mBallOpen is
	 * true.
	 */
	private int[] mBallFate;		// fate index per ball
	private boolean[] mBallOpen;
	private String[] mLastFateLines;	// the words of the fate opened last, wrapped; null for none
	/**
	 * Frame counter that paint raises; only the wizard animation reads it.
	 */
	private int mCnt;

	private static final int BALLNUM = 6;
	private static final int ITEM_WHEEL = 58, ITEM_BALL = 59;

	public Wnd_Fate(Game game) {
		super(game, 560, 400);
		mBallRect = new Rect[BALLNUM];
		for (int i = 0; i < BALLNUM; i++) {
			// Lays out two rows of three; for example, i = 4 is column 1, row 1, giving x = 310, y
			// = 170 and a rect of 310..390 by 170..250 in window coordinates.
			int x = 200 + (i % 3) * 110, y = 70 + (i / 3) * 100;
			mBallRect[i] = new Rect(x, y, x + 80, y + 80);
		}
		mRefreshRect = new Rect(40, 300, 126, 340);
		mBallFate = new int[BALLNUM];
		mBallOpen = new boolean[BALLNUM];
	}

	public void destroy() {
		destroyBase();
		mBallRect = null;
		mRefreshRect = null;
		mBallFate = null;
		mBallOpen = null;
		mLastFateLines = null;
	}

	public void init() {
		dealBalls();
		mLastFateLines = null;
		mCnt = 0;
	}

	public void paint(Canvas canvas) {
		doScreenshots(canvas);
		mCnt++;
	}

	public void doScreenshots(Canvas canvas) {
		GameUser mine = mGame.mDataPool.mMine;
		beginPaint(canvas, mUIRect);
		Global.drawImage(canvas, Res.fate_bg_png, mUIRect.width() / 2, 160, 3);
		// The wizard frame changes every 8 paints; for example, mCnt 17 gives 17 / 8 = 2, which is
		// frame 2 whenever there are at least three frames.
		Global.drawImage(canvas, Res.fate_wizard_png[mCnt / 8 % Res.fate_wizard_png.length], 100, 160, 3);
		for (int i = 0; i < BALLNUM; i++) {
			Rect r = mBallRect[i];
			Global.drawImage(canvas, Res.fate_ball_bmp[mBallOpen[i] ? 1 : 0], r.centerX(), r.centerY(), 255, 3);
			// The style name appears only under opened balls, so a fate stays hidden until it is
			// drawn.
			if (mBallOpen[i])
				Global.drawHollowString(canvas, 16, 1, mGame.mDataPool.mFateList.get(mBallFate[i]).mFateStyleName, r.centerX(), r.bottom + 8, 3, 0xFF000000, 0xFFFFFFFF);
		}
		Global.drawImage(canvas, Res.fate_bag_png, mRefreshRect.centerX(), mRefreshRect.top - 30, 3);
		UI_MyCorp.paintButton(canvas, mRefreshRect, "换一批");
		int remain = Struct_UserGameData.getFateRemainCntToday(mGame.mDataPool.mMyGameData);
		Global.drawString(canvas, 18, 0, 0xFF000000, Global.sumStr("今日剩余次数：", remain, "   命运之球：",
				mGame.mProcessUser.getUserPropCntInPack(mine, ITEM_BALL), "   命运之轮：", mGame.mProcessUser.getUserPropCntInPack(mine, ITEM_WHEEL)),
				150, 318, 6);
		if (mLastFateLines != null) {
			// At most two wrapped lines fit under the counters; any further lines of a long fate
			// are not shown.
			for (int i = 0; i < Math.min(2, mLastFateLines.length); i++)
				Global.drawString(canvas, 18, 1, 0xFF800000, mLastFateLines[i], 150, 346 + i * 24, 6);
		}
		endPaint(canvas, mUIRect, mCloseRect, "命运");
	}

	public boolean doTouchUp(int x, int y) {
		// Touches arrive in screen coordinates and are made window-local to match the rects built
		// in the constructor.
		int lx = x - mUIRect.left, ly = y - mUIRect.top;
		if (touchClose(mGame, mCloseRect, lx, ly))
			return true;
		if (Global.pointInRect(lx, ly, mRefreshRect)) {
			refresh();
			return true;
		}
		for (int i = 0; i < BALLNUM; i++) {
			if (Global.pointInRect(lx, ly, mBallRect[i])) {
				// A tap on an already opened ball is still consumed but changes nothing.
				if (!mBallOpen[i])
					draw(i);
				return true;
			}
		}
		return false;
	}

	private void dealBalls() {
		for (int i = 0; i < BALLNUM; i++) {
			// Math.random() is in [0, 1), so the index falls in 0..size-1; several balls can get
			// the same fate.
			mBallFate[i] = (int) (Math.random() * mGame.mDataPool.mFateList.size());
			mBallOpen[i] = false;
		}
	}

	private void refresh() {
		Struct_UserItem wheel = mGame.mProcessUser.getUserPropInPack(mGame.mDataPool.mMine, ITEM_WHEEL);
		// Without a wheel a dialog explains where to get one, and the current balls stay as they
		// are.
		if (wheel == null) {
			mGame.mFrontUI.open(6, new Object[]{"命运", "换一批命运球需要一个命运之轮，可在商城购买"});
			return;
		}
		// The wheel is removed and the refresh counted before the new balls are dealt.
		mGame.mClientDataSystem.deleteUserItem(wheel, 1);
		Struct_UserGameData.setFateRefreshCntToday(mGame.mDataPool.mMyGameData,
				Struct_UserGameData.getFateRefreshCntToday(mGame.mDataPool.mMyGameData) + 1);
		dealBalls();
		// The shown words belonged to a ball of the old set.
		mLastFateLines = null;
	}

	/**
	 * One draw a day; a 命运之球 pays for another.
	 */
	private void draw(int ball) {
		Struct_UserGameData gameData = mGame.mDataPool.mMyGameData;
		int remain = Struct_UserGameData.getFateRemainCntToday(gameData);
		// Today's free draws are spent first; the ball item is taken only once the count has
		// reached zero.
		if (remain > 0) {
			Struct_UserGameData.setFateRemainCntToday(gameData, remain - 1);
		} else {
			Struct_UserItem fateBall = mGame.mProcessUser.getUserPropInPack(mGame.mDataPool.mMine, ITEM_BALL);
			if (fateBall == null) {
				mGame.mFrontUI.open(6, new Object[]{"命运", "今天的命运已经揭晓了，明天再来吧！"});
				return;
			}
			mGame.mClientDataSystem.deleteUserItem(fateBall, 1);
		}
		// Only a successful draw reaches this point; both refusal paths return before opening the
		// ball.
		mBallOpen[ball] = true;
		Struct_Fate fate = mGame.mDataPool.mFateList.get(mBallFate[ball]);
		// Joins the words before and after, then wraps them at width 360 for the two lines under
		// the counters.
		mLastFateLines = Global.splitString(Global.sumStr(fate.mWordBefore, fate.mWordAfter), 18, 360, 0, "\n");
		applyFate(fate);
		mGame.mActivityDataSystem.giveRandomActivityItem(9);
	}

	private void applyFate(Struct_Fate fate) {
		GameUser mine = mGame.mDataPool.mMine;
		String style = fate.mFateStyleName;
		int award = fate.mAward;
		// The style name picks which argument of updateUserUsualAttribute receives the award:
		// money goes first, exp third, popularity fourth and evil fifth. A style matching none of
		// the branches changes nothing.
		if (style.equals("金钱")) {
			mGame.mClientDataSystem.updateUserUsualAttribute(mine, award, 0, 0, 0, 0, 0, 0);
		} else if (style.equals("经验")) {
			mGame.mClientDataSystem.updateUserUsualAttribute(mine, 0, 0, award, 0, 0, 0, 0);
		} else if (style.equals("人气")) {
			mGame.mClientDataSystem.updateUserUsualAttribute(mine, 0, 0, 0, award, 0, 0, 0);
		} else if (style.equals("善恶")) {
			mGame.mClientDataSystem.updateUserUsualAttribute(mine, 0, 0, 0, 0, award, 0, 0);
		} else if (style.equals("道具")) {
			// A positive value gives that item, a negative one takes it away if the pack has it.
			if (award > 0) {
				Struct_Item item = mGame.mDataPool.getItem(award);
				mGame.mDataProcess.userItemIntoPack(item, mGame.mDataProcess.createUserItem(item, 0, true));
			} else {
				// The award's sign is flipped to get the item ID; for example, an award of -59
				// takes one item 59 if the pack holds any.
				Struct_UserItem userItem = mGame.mProcessUser.getUserPropInPack(mine, -award);
				if (userItem != null)
					mGame.mClientDataSystem.deleteUserItem(userItem, 1);
			}
		} else if (style.equals("八卦")) {
			ArrayList<Struct_UserEmployee> list = mine.mUserEmployeeList;
			for (int i = 0; i < list.size(); i++) {
				Struct_UserEmployee ue = list.get(i);
				// Mood is kept at zero or above locally; for example, mood 3 with an award of -5
				// becomes 0, while the server call below still passes -5.
				ue.mEmployeeMood = Math.max(0, ue.mEmployeeMood + award);
				mGame.mClientDataSystem.oprateUserEmployee(mine.mUserID, ue, new String[]{"5", Integer.toString(award)});
			}
		}
	}
}
