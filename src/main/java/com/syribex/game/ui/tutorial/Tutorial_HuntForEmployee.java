package com.syribex.game.ui.tutorial;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import com.syribex.game.Game;

/**
 * Tutorial step 2: hire the idler. Only the dialog's Yes button answers, so the hire happens.
 */
public class Tutorial_HuntForEmployee
{
	private static final String[] TALK = {
		"有了钱就能雇小弟了。这位闲人还没有雇主，雇他来给你打工吧！",
		"太好了，你有了第一个小弟！他会在公司里为你干活。",
	};

	private Game mGame;
	private int mPage;
	private int mCnt;

	public Tutorial_HuntForEmployee(Game game)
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
		Rect target = (mGame.mFrontUI.getLabel() == 21) ? mGame.mFrontUI.mDlgEmploy.getYesBtnRect() : null;
		if (Tutorial_Start.passTouch(mGame, x, y, target))
			return;
		if (!Tutorial_Start.hitTalk(x, y))
			return;
		if (mPage == 0)
			mGame.mFrontUI.open(21, new Object[] {4, mGame.mTutorialDataPool.mIdler});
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
		else if (label == 21)
			Tutorial_Start.paintFinger(canvas, mGame.mFrontUI.mDlgEmploy.getYesBtnRect(), mCnt);
		mCnt++;
	}
}
