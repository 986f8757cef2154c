package com.syribex.game.ui.tutorial;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.res.Res;

/**
 * A tutorial step: pages of talk in the talk box, with the input rule all four steps share.
 * While a front UI is open the step passes the input to the game, otherwise a tap on the talk
 * box turns the page; the last page leads to the next step.
 */
abstract class TutorialStep
{
	private static final int FONTH = 22;
	private static final int LINESPACING = 10;
	private static final Rect TALKRECT = new Rect(20, 320, 780, 470);
	private static final Rect FORWARDRECT = new Rect(674, 415, 760, 455);
	private static final int GIRLWIDTH = 140;

	private final String[] mTalk;
	private String[][] mTalkLines;
	protected Game mGame;
	protected int mPage;
	protected int mCnt;

	protected TutorialStep(Game game, String[] talk)
	{
		mGame = game;
		mTalk = talk;
	}

	public void destroy()
	{
		mGame = null;
		mTalkLines = null;
	}

	/**
	 * Also splits every page into the lines paintPage draws; the game font is loaded by then.
	 */
	public void init()
	{
		mPage = 0;
		mCnt = 0;
		mTalkLines = new String[mTalk.length][];
		for (int i = 0; i < mTalk.length; i++)
			mTalkLines[i] = Global.splitString(mTalk[i], FONTH, TALKRECT.width() - GIRLWIDTH - 40, 0, "\n");
	}

	/**
	 * Back is ignored: the tutorial cannot be left.
	 */
	public void doBack()
	{
	}

	public void doTouchUp(int x, int y)
	{
		Rect target = getTouchTarget();
		if (mGame.mFrontUI.getLabel() != -1)
		{
			// Only a tap in target (anywhere when null) reaches the open front UI.
			if (target == null || Global.pointInRect(x, y, target))
				mGame.doGameTouchUp(x, y);
			return;
		}
		if (!Global.pointInRect(x, y, TALKRECT))
			return;
		turnPage(mPage);
		mPage++;
		if (mPage >= mTalk.length)
			mGame.mTutorials.toNextTutorial();
	}

	public void doScroll(Point first, Point second)
	{
		if (mGame.mFrontUI.getLabel() != -1)
			mGame.doGameScroll(first, second);
	}

	public void logic()
	{
	}

	public void paint(Canvas canvas)
	{
		int label = mGame.mFrontUI.getLabel();
		if (label == -1)
			paintPage(canvas);
		else
			paintFinger(canvas, getFingerTarget(label));
		mCnt++;
	}

	/**
	 * The tap on the talk box leaving page; what the step does there.
	 */
	protected void turnPage(int page)
	{
	}

	/**
	 * While a front UI is open, the only rect whose taps it gets; null for all taps.
	 */
	protected Rect getTouchTarget()
	{
		return null;
	}

	/**
	 * The rect the finger points at while the front UI label is open; null for no finger.
	 */
	protected Rect getFingerTarget(int label)
	{
		return null;
	}

	/**
	 * The talk box with the current page.
	 */
	protected void paintPage(Canvas canvas)
	{
		Common.drawFrame(canvas, Res.tutorial_frame_bmp, TALKRECT.left, TALKRECT.top, TALKRECT.width(), TALKRECT.height(), 20, 0);
		Global.drawImage(canvas, Res.tutorial_girl_bmp[mCnt / 8 % Res.tutorial_girl_bmp.length], TALKRECT.left + GIRLWIDTH / 2, TALKRECT.centerY(), 255, 3);
		String[] lines = mTalkLines[mPage];
		int y = TALKRECT.top + 25;
		for (int i = 0; i < lines.length; i++)
		{
			Global.drawString(canvas, FONTH, 0, 0xFF000000, lines[i], TALKRECT.left + GIRLWIDTH, y, 20);
			y += FONTH + LINESPACING;
		}
		// The forward button blinks.
		if (mCnt / 6 % 2 == 0)
			Global.drawImage(canvas, Res.tutorial_btn_forward_png, FORWARDRECT.left, FORWARDRECT.top, 20);
	}

	/**
	 * The finger points up at the middle of target.
	 */
	private void paintFinger(Canvas canvas, Rect target)
	{
		if (target == null)
			return;
		int bounce = (mCnt / 2 % 8 < 4) ? mCnt / 2 % 8 * 4 : (8 - mCnt / 2 % 8) * 4;
		Global.drawImage(canvas, Res.tutorials_finger_png, target.centerX(), target.centerY() + bounce, 17);
	}
}
