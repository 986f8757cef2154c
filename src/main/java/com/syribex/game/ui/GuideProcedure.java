package com.syribex.game.ui;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.res.Res;

/**
 * Pointer guides: a bouncing arrow over a street tool-bar button. A guide ends when its button's
 * owner closes it or when the window behind the button opens.
 */
public class GuideProcedure
{
	public static final int GUIDE_USER = 0;
	public static final int GUIDE_STORE = 1;
	public static final int GUIDE_FRIEND = 2;

	// Per guide: the MainMenu button it points at and the window label that ends it.
	private static final int[] MENUINDEX = {14, 15, 0};
	private static final int[] ENDLABEL = {14, 19, 21};

	private Game mGame;
	private boolean[] mIsOpen;
	private int mOpenCnt;
	private int mCnt;

	public GuideProcedure(Game game)
	{
		mGame = game;
		mIsOpen = new boolean[MENUINDEX.length];
	}

	public void destroy()
	{
		mGame = null;
		mIsOpen = null;
	}

	public void open(int id)
	{
		if (!mIsOpen[id])
		{
			mIsOpen[id] = true;
			mOpenCnt++;
		}
	}

	public void close(int id)
	{
		if (mIsOpen[id])
		{
			mIsOpen[id] = false;
			mOpenCnt--;
		}
	}

	public void paint(Canvas canvas)
	{
		if (mOpenCnt == 0)
			return;
		int label = mGame.mBaseUI.mCurUI.mLabel;
		for (int i = 0; i < MENUINDEX.length; i++)
		{
			if (mIsOpen[i] && label == ENDLABEL[i])
				close(i);
		}
		// Only the street shows the tool bar, and nothing may cover it.
		if (label != 6 || mGame.mFrontUI.getLabel() != -1 || mGame.mTutorials.mIsOpen)
			return;
		int bounce = (mCnt / 2) % 8;
		bounce = (bounce < 4) ? bounce * 3 : (8 - bounce) * 3;
		for (int i = 0; i < MENUINDEX.length; i++)
		{
			if (!mIsOpen[i])
				continue;
			Rect r = mGame.mBaseUI.mUIStreet.mMainMenu.getRect(MENUINDEX[i]);
			if (r.top >= 44)
				Global.drawImage(canvas, Res.multi_guide_arrow_bmp, r.centerX(), r.top - bounce, 255, 33);
			else
				Global.drawImage(canvas, Res.multi_guide_arrow_bmp, r.centerX(), r.bottom + bounce, 255, 17);
		}
		mCnt++;
	}
}
