/*
 * Reads the raw help text on each init, splits it into width-fitting lines and shows LINECNT lines
 * per page in a centred framed box with a page counter. Taps and idle calls both go to nextPage,
 * which closes the layer through FrontUI once the page passes the last one.
 */
package com.syribex.game.ui.front;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.res.Res;

import lib.ndsdk.R;

/**
 * Help text over the live screen, a page at a time. A tap or 8 s without input turns the page;
 * past the last page the layer closes.
 */
public class Layer_Help
{
	private static final int FONTH = 18;
	private static final int LINESPACING = 8;
	private static final int LINECNT = 9;
	private static final int MARGIN = 20;

	private Game mGame;
	private Rect mUIRect;
	private String[] mHelpText;
	private int mPage;
	private int mPageCnt;

	public Layer_Help(Game game)
	{
		mGame = game;
	}

	public void destroy()
	{
		mGame = null;
		mUIRect = null;
		mHelpText = null;
	}

	/**
	 * page is the first page shown.
	 */
	public void init(int page)
	{
		int w = 600;
		// Nine 26-pixel lines, two margins and one font height for the counter row: h = 292, so
		// the box is (100,94)-(700,386).
		int h = LINECNT * (FONTH + LINESPACING) + 2 * MARGIN + FONTH;
		mUIRect = new Rect((800 - w) / 2, (480 - h) / 2, (800 + w) / 2, (480 + h) / 2);
		String helpStr = Common.loadTxtFile(mGame.mActivity.getResources(), R.raw.help);
		mHelpText = Global.splitString(helpStr, FONTH, w - 2 * MARGIN, 0, "\n");
		// Rounds up, e.g. 20 lines give 3 pages; empty text still gives 1.
		mPageCnt = Math.max(1, (mHelpText.length + LINECNT - 1) / LINECNT);
		mPage = Math.max(0, Math.min(page, mPageCnt - 1));
	}

	public void paint(Canvas canvas)
	{
		Common.drawFrame(canvas, Res.common_frame_bmp[6], mUIRect.left, mUIRect.top, mUIRect.width(), mUIRect.height(), 22, 0);
		int y = mUIRect.top + MARGIN;
		for (int i = mPage * LINECNT; i < Math.min(mHelpText.length, (mPage + 1) * LINECNT); i++)
		{
			Global.drawString(canvas, FONTH, 0, 0xFF000000, mHelpText[i], mUIRect.left + MARGIN, y, 20);
			y += FONTH + LINESPACING;
		}
		Global.drawString(canvas, FONTH, 0, 0xFF004978, Global.sumStr(mPage + 1, "/", mPageCnt), mUIRect.right - MARGIN, mUIRect.bottom - MARGIN, 40);
	}

	public boolean doTouchUp(int x, int y)
	{
		nextPage();
		// Any tap is taken, wherever it lands.
		return true;
	}

	public void doIdle()
	{
		nextPage();
	}

	private void nextPage()
	{
		mPage++;
		if (mPage >= mPageCnt)
			mGame.mFrontUI.doClose();
	}
}
