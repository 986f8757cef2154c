package com.syribex.game.ui.tutorial;

import android.graphics.Rect;

import com.syribex.game.Game;

/**
 * Tutorial step 1: steal the neighbour's unfetched pay in the steal-money game, then collect
 * the loot.
 */
public class Tutorial_Steal extends TutorialStep
{
	private static final String[] TALK = {
		"隔壁公司的小弟刚干完活，工资还没领走。我们去偷一把！10秒内点击钱袋。",
		"干得漂亮！偷来的钱已经放进口袋。小心，别人也会来偷你的！",
	};

	public Tutorial_Steal(Game game)
	{
		super(game, TALK);
	}

	protected void turnPage(int page)
	{
		if (page == 0)
			mGame.mFrontUI.open(15, new Object[] {mGame.mTutorialDataPool.mNeighbourPageList, mGame.mTutorialDataPool.mNeighbourEmployeeList});
	}

	protected Rect getFingerTarget(int label)
	{
		return (label == 15) ? mGame.mFrontUI.mLittleGameStealMoney.getTargetRect() : null;
	}
}
