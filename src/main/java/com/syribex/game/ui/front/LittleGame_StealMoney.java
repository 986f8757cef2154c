package com.syribex.game.ui.front;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.data.struct.client.Struct_UserEmployee;
import com.syribex.game.res.Res;
import com.syribex.game.ui.base.engine.PageList;

import java.util.ArrayList;

/**
 * Steal-money mini game over a corp: a money bag sits on every employee of the shown page whose
 * finished job pay has not been stolen yet. The player has a few seconds to tap them; each bag
 * takes a fifth of that pay. The loot is then collected through the treasure.
 * The page list lays out the employee list in screen coordinates.
 */
public class LittleGame_StealMoney
{
	private static final long TIMELIMIT = 10000;
	private static final int BAGSIZE = 60;

	private Game mGame;
	private PageList mPageList;
	private ArrayList<Struct_UserEmployee> mEmployeeList;
	private boolean[] mHasBag;
	private int mStealMoney;
	private int mLastX;
	private int mLastY;
	private long mStartTime;
	private int mCnt;

	public LittleGame_StealMoney(Game game)
	{
		mGame = game;
	}

	public void destroy()
	{
		mGame = null;
		mPageList = null;
		mEmployeeList = null;
		mHasBag = null;
	}

	public void init(PageList pageList, ArrayList<Struct_UserEmployee> employeeList)
	{
		mPageList = pageList;
		mEmployeeList = employeeList;
		mHasBag = new boolean[employeeList.size()];
		int first = mPageList.getPageIndex() * mPageList.getNumPerPage();
		for (int i = first; i < Math.min(employeeList.size(), first + mPageList.getNumPerPage()); i++)
		{
			Struct_UserEmployee ue = employeeList.get(i);
			mHasBag[i] = ue.mIsStealed == 0 && ue.mJobPay > 0 && mGame.mDataProcess.getEmployeeJobState(ue) == 2;
		}
		mStealMoney = 0;
		mLastX = 400;
		mLastY = 240;
		mStartTime = System.currentTimeMillis();
		mCnt = 0;
	}

	/**
	 * The next bag to take, in screen coordinates, or null when none is left.
	 */
	public Rect getTargetRect()
	{
		for (int i = 0; i < mHasBag.length; i++)
		{
			if (mHasBag[i])
				return getBagRect(i);
		}
		return null;
	}

	public void logic()
	{
		if (!hasBagLeft() || System.currentTimeMillis() - mStartTime > TIMELIMIT)
		{
			mGame.mFrontUI.doClose();
			if (mStealMoney > 0)
			{
				mGame.mFrontUI.open(2, new Object[] {0, 0, mStealMoney, mStealMoney / 50, mLastX, mLastY, false, false});
				mGame.mActivityDataSystem.giveRandomActivityItem(1);
			}
			else
				mGame.mFrontUI.popupSystemTip("时间到，什么也没偷到！");
		}
	}

	public void paint(Canvas canvas)
	{
		long remain = Math.max(0, TIMELIMIT - (System.currentTimeMillis() - mStartTime));
		Global.drawHollowString(canvas, 26, 1, Global.sumStr("快偷钱！剩余", (remain + 999) / 1000, "秒"), 400, 30, 17, 0xFF000000, 0xFFFFE400);
		Global.drawHollowString(canvas, 22, 1, Global.sumStr("已偷到：", mStealMoney, "金币"), 400, 70, 17, 0xFF000000, 0xFFFFFFFF);
		for (int i = 0; i < mHasBag.length; i++)
		{
			if (!mHasBag[i])
				continue;
			Rect r = getBagRect(i);
			Global.drawClipScaleImage(canvas, Res.common_coin_bmp, 0.75f, 0.75f, mCnt / 3 % 4 * 80, 0, 80, 80, r.centerX(), r.centerY(), 255, 3);
			Global.drawHollowString(canvas, 18, 1, Global.sumStr("+", getStealMoney(mEmployeeList.get(i))), r.centerX(), r.bottom, 17, 0xFF000000, 0xFFFFE400);
		}
		mCnt++;
	}

	public boolean doTouchUp(int x, int y)
	{
		for (int i = 0; i < mHasBag.length; i++)
		{
			if (mHasBag[i] && Global.pointInRect(x, y, getBagRect(i)))
			{
				steal(i);
				mLastX = x;
				mLastY = y;
				return true;
			}
		}
		return false;
	}

	private boolean hasBagLeft()
	{
		for (int i = 0; i < mHasBag.length; i++)
		{
			if (mHasBag[i])
				return true;
		}
		return false;
	}

	private Rect getBagRect(int index)
	{
		Rect r = mPageList.getListRectByIndex(index);
		return new Rect(r.centerX() - BAGSIZE / 2, r.centerY() - BAGSIZE / 2, r.centerX() + BAGSIZE / 2, r.centerY() + BAGSIZE / 2);
	}

	private int getStealMoney(Struct_UserEmployee ue)
	{
		return Math.max(1, ue.mJobPay / 5);
	}

	private void steal(int index)
	{
		Struct_UserEmployee ue = mEmployeeList.get(index);
		String myID = mGame.mDataPool.mMine.mUserID;
		mHasBag[index] = false;
		mStealMoney += getStealMoney(ue);
		ue.mIsStealed = 1;
		ue.mStealID = myID;
		// Tell the corp's owner's server record; the tutorial's corp exists only here.
		if (!mGame.mTutorials.mIsOpen && mGame.mBaseUI.mCurUI.mLabel == 9)
			mGame.mClientDataSystem.oprateUserEmployee(mGame.mBaseUI.mUIOtherCorp.mUser.mUserID, ue, new String[] {"4", myID});
	}
}
