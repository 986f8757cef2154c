package com.syribex.game.ui.tutorial;

import android.graphics.Rect;

import com.syribex.game.Game;

/**
 * Tutorial step 2: hire the idler. Only the dialog's Yes button answers, so the hire happens.
 */
public class Tutorial_HuntForEmployee extends TutorialStep
{
	private static final String[] TALK = {
		"有了钱就能雇小弟了。这位闲人还没有雇主，雇他来给你打工吧！",
		"太好了，你有了第一个小弟！他会在公司里为你干活。",
	};

	public Tutorial_HuntForEmployee(Game game)
	{
		super(game, TALK);
	}

	protected void turnPage(int page)
	{
		if (page == 0)
			mGame.mFrontUI.open(21, new Object[] {4, mGame.mTutorialDataPool.mIdler});
	}

	protected Rect getTouchTarget()
	{
		return getFingerTarget(mGame.mFrontUI.getLabel());
	}

	protected Rect getFingerTarget(int label)
	{
		return (label == 21) ? mGame.mFrontUI.mDlgEmploy.getYesBtnRect() : null;
	}
}
