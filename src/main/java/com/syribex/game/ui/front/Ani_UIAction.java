package com.syribex.game.ui.front;

import android.graphics.Canvas;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.res.Res;

/**
 * Short full-screen animation of a corp action: corp_dynamic_png[mDynamicStyle] swings in the
 * middle of the screen, then the animation closes itself. Game paints a black backdrop for
 * styles 3 and 4 and the dimmed screen for the others.
 */
public class Ani_UIAction
{
	private static final int DEFAULTFRAMENUM = 24;

	private Game mGame;

	public int mDynamicStyle;
	private int mFrameNum;
	private int mCnt;

	public Ani_UIAction(Game g)
	{
		mGame = g;
	}

	public void destroy()
	{
		mGame = null;
	}

	/**
	 * frameNum is how many frames the animation shows; 0 or less takes the default.
	 */
	public void init(int dynamicStyle, int frameNum)
	{
		mDynamicStyle = dynamicStyle;
		mFrameNum = (frameNum > 0) ? frameNum : DEFAULTFRAMENUM;
		mCnt = 0;
	}

	public void logic()
	{
		if (mCnt > mFrameNum)
			mGame.mFrontUI.doClose();
	}

	public void paint(Canvas canvas)
	{
		// The corp images are loaded only on the corp screens.
		if (Res.corp_dynamic_png != null && mDynamicStyle >= 0 && mDynamicStyle < Res.corp_dynamic_png.length)
		{
			// Swings 6 px to each side, 4 frames per step.
			int shift = (mCnt / 4 % 2 == 0) ? -6 : 6;
			Global.drawImage(canvas, Res.corp_dynamic_png[mDynamicStyle], 400 + shift, 240, 3);
		}
		mCnt++;
	}
}
