package com.syribex.game.ui.tutorial;

import android.graphics.Canvas;
import android.graphics.Point;

import com.syribex.game.Game;

/**
 * Tutorial step 1: steal the neighbour's unfetched pay in the steal-money game, then collect
 * the loot.
 */
public class Tutorial_Steal
{
	private static final String[] TALK = {
		"隔壁公司的小弟刚干完活，工资还没领走。我们去偷一把！10秒内点击钱袋。",
		"干得漂亮！偷来的钱已经放进口袋。小心，别人也会来偷你的！",
	};

	private Game mGame;
	private int mPage;
	private int mCnt;

	public Tutorial_Steal(Game game)
	{
		mGame = game;
	}

	public void destroy()
	{
		mGame = null;
	}

	public void init()
	{
		mPage = 0;
		mCnt = 0;
	}

	public void doBack()
	{
	}

	public void doTouchUp(int x, int y)
	{
		if (Tutorial_Start.passTouch(mGame, x, y, null))
			return;
		if (!Tutorial_Start.hitTalk(x, y))
			return;
		if (mPage == 0)
			mGame.mFrontUI.open(15, new Object[] {mGame.mTutorialDataPool.mNeighbourPageList, mGame.mTutorialDataPool.mNeighbourEmployeeList});
		mPage++;
		if (mPage >= TALK.length)
			mGame.mTutorials.toNextTutorial();
	}

	public void doScroll(Point first, Point second)
	{
		Tutorial_Start.passScroll(mGame, first, second);
	}

	public void logic()
	{
	}

	public void paint(Canvas canvas)
	{
		int label = mGame.mFrontUI.getLabel();
		if (label == -1)
			Tutorial_Start.paintTalk(canvas, TALK[mPage], mCnt);
		else if (label == 15)
			Tutorial_Start.paintFinger(canvas, mGame.mFrontUI.mLittleGameStealMoney.getTargetRect(), mCnt);
		mCnt++;
	}
}
