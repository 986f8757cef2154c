package com.syribex.game.ui.tutorial;

import android.graphics.Canvas;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.res.Res;

/**
 * Tutorial step 3: the new employee takes a job, the job is sped up, and its pay is collected.
 * The last page stamps the tutorial as passed.
 */
public class Tutorial_Job extends TutorialStep
{
	private static final String[] TALK = {
		"小弟要干活才能赚钱。点我给他安排第一份工作。",
		"工作要过一段时间才能完成，用加速卡或蓝钻可以让它提前完成。这次我帮你加速！",
		"工作完成了，快把工资领回来！",
		"恭喜你完成了新手教程！去街上闯荡吧。",
	};

	private int mPay;

	public Tutorial_Job(Game game)
	{
		super(game, TALK);
	}

	public void init()
	{
		super.init();
		mPay = 0;
	}

	protected void turnPage(int page)
	{
		switch (page)
		{
		case 0:
			mPay = mGame.mTutorialDataPool.startJob();
			break;
		case 1:
			mGame.mTutorialDataPool.finishJob();
			break;
		case 2:
			mGame.mFrontUI.open(2, new Object[] {0, 0, mPay, 0, 400, 200, false, false});
			break;
		default:
			break;
		}
	}

	protected void paintPage(Canvas canvas)
	{
		super.paintPage(canvas);
		if (mPage == TALK.length - 1)
			Global.drawImage(canvas, Res.tutorials_pass_png, 400, 200, 3);
	}
}
