package com.syribex.game.ui.front;

import android.graphics.Canvas;
import android.graphics.Point;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.res.Res;

/**
 * Reward pick-up. A gift bursts at a point into coins (money), diamonds (gold) and exp stars;
 * the player taps or swipes them up, and the whole reward is credited once all are collected
 * (or on back, or when nobody picks them up in time). The evil delta is credited with it.
 */
public class Ani_Treasure
{
	private static final int OPENCNT = 8;		//礼包打开的帧数
	private static final int FLYCNT = 8;		//飞散的帧数
	private static final int WAITCNT = 150;		//无人拾取时自动拾取
	private static final int PICKCNT = 6;		//拾取后飞向状态栏的帧数
	private static final int PICKRANGE = 45;
	private static final int TARGETX = 60;
	private static final int TARGETY = 20;

	private static final int COIN = 0;
	private static final int DIAMOND = 1;
	private static final int EXP = 2;

	private Game mGame;

	private int mExp;
	private int mGold;
	private int mMoney;
	private int mEvil;
	private Point mPos;
	private boolean mAutoCollect;
	private boolean mOpenAtOnce;

	private int[] mKind;
	private Point[] mTarget;
	private int[] mPickCnt;		//-1 未拾取
	private int mCnt;
	private boolean mIsCredited;

	public Ani_Treasure(Game g)
	{
		mGame = g;
	}

	public void destroy()
	{
		mGame = null;
		mPos = null;
		mKind = null;
		mTarget = null;
		mPickCnt = null;
	}

	/**
	 * exp, gold (diamonds), money, evil delta, burst point, collect without taps, burst at once
	 * (the fight result has already played its own animation).
	 */
	public void init(int exp, int gold, int money, int evil, int x, int y, boolean autoCollect, boolean openAtOnce)
	{
		mExp = exp;
		mGold = gold;
		mMoney = money;
		mEvil = evil;
		mPos = new Point(Math.max(60, Math.min(740, x)), Math.max(60, Math.min(420, y)));
		mAutoCollect = autoCollect;
		mOpenAtOnce = openAtOnce;
		mIsCredited = false;

		int coinNum = (money > 0) ? Math.max(1, Math.min(12, money / 50)) : 0;
		int diamondNum = (gold > 0) ? Math.max(1, Math.min(6, gold)) : 0;
		int expNum = (exp > 0) ? Math.max(1, Math.min(6, exp / 50)) : 0;
		int num = coinNum + diamondNum + expNum;
		mKind = new int[num];
		mTarget = new Point[num];
		mPickCnt = new int[num];
		for (int i = 0; i < num; i++)
		{
			mKind[i] = (i < coinNum) ? COIN : ((i < coinNum + diamondNum) ? DIAMOND : EXP);
			double angle = Math.random() * Math.PI * 2;
			int r = 50 + (int)(Math.random() * 70);
			int tx = mPos.x + (int)(Math.cos(angle) * r);
			int ty = mPos.y + (int)(Math.sin(angle) * r * 0.7);
			mTarget[i] = new Point(Math.max(20, Math.min(780, tx)), Math.max(20, Math.min(460, ty)));
			mPickCnt[i] = -1;
		}
		mCnt = mOpenAtOnce ? OPENCNT : 0;
	}

	public void logic()
	{
		if (mCnt < OPENCNT + FLYCNT)
			return;
		if (mAutoCollect || mCnt > OPENCNT + FLYCNT + WAITCNT)
			pickAll();

		for (int i = 0; i < mPickCnt.length; i++)
		{
			if (mPickCnt[i] < PICKCNT)
				return;
		}
		doClose();
	}

	public void paint(Canvas canvas)
	{
		if (mCnt < OPENCNT)
		{
			// The gift swells before it bursts.
			float scale = 0.5f + 0.5f * mCnt / OPENCNT;
			Global.drawScaleImage(canvas, Res.common_gift_bmp, scale, scale, mPos.x, mPos.y, 255, 3);
		}
		else
		{
			int flyCnt = Math.min(mCnt - OPENCNT, FLYCNT);
			for (int i = 0; i < mKind.length; i++)
			{
				int x, y;
				if (mPickCnt[i] < 0)
				{
					x = mPos.x + (mTarget[i].x - mPos.x) * flyCnt / FLYCNT;
					// A small hop while flying out.
					y = mPos.y + (mTarget[i].y - mPos.y) * flyCnt / FLYCNT - (flyCnt * (FLYCNT - flyCnt)) * 2;
				}
				else
				{
					int c = Math.min(mPickCnt[i], PICKCNT);
					if (c >= PICKCNT)
						continue;
					x = mTarget[i].x + (TARGETX - mTarget[i].x) * c / PICKCNT;
					y = mTarget[i].y + (TARGETY - mTarget[i].y) * c / PICKCNT;
					mPickCnt[i]++;
				}
				paintPiece(canvas, mKind[i], x, y);
			}
		}
		mCnt++;
	}

	/**
	 * A swipe picks up everything along its path.
	 */
	public void doScroll(Point p1, Point p2)
	{
		int n = (Math.abs(p2.x - p1.x) + Math.abs(p2.y - p1.y)) / PICKRANGE + 1;
		for (int i = 0; i <= n; i++)
			doTouchUp(p1.x + (p2.x - p1.x) * i / n, p1.y + (p2.y - p1.y) * i / n);
	}

	public boolean doTouchUp(int x, int y)
	{
		if (mCnt < OPENCNT)
		{
			// A tap on the closed gift opens it at once.
			mCnt = OPENCNT;
			return true;
		}
		boolean isHandle = false;
		for (int i = 0; i < mKind.length; i++)
		{
			if (mPickCnt[i] < 0 && Math.abs(mTarget[i].x - x) < PICKRANGE && Math.abs(mTarget[i].y - y) < PICKRANGE)
			{
				mPickCnt[i] = 0;
				isHandle = true;
			}
		}
		return isHandle;
	}

	/**
	 * Back collects everything at once; the treasure then closes.
	 */
	public boolean doBack()
	{
		credit();
		return false;
	}

	private void pickAll()
	{
		for (int i = 0; i < mPickCnt.length; i++)
		{
			if (mPickCnt[i] < 0)
				mPickCnt[i] = 0;
		}
	}

	private void doClose()
	{
		mGame.mFrontUI.doClose();
		credit();
	}

	private void credit()
	{
		if (mIsCredited)
			return;
		mIsCredited = true;
		if (mExp != 0 || mGold != 0 || mMoney != 0 || mEvil != 0)
			mGame.mClientDataSystem.updateUserUsualAttribute(mGame.mDataPool.mMine, mMoney, mGold, mExp, 0, mEvil, 0, 0);
	}

	private void paintPiece(Canvas canvas, int kind, int x, int y)
	{
		switch (kind)
		{
		case COIN:
			// The coin sheet holds 4 turning frames of 80x80.
			Global.drawClipScaleImage(canvas, Res.common_coin_bmp, 0.5f, 0.5f, mCnt / 2 % 4 * 80, 0, 80, 80, x, y, 255, 3);
			break;
		case DIAMOND:
			Global.drawImage(canvas, Res.common_diamond_bmp, x, y, 255, 3);
			break;
		default:
			Global.drawHollowString(canvas, 18, 1, "EXP", x, y, 3, 0xFF000000, 0xFFFFE400);
			break;
		}
	}
}
