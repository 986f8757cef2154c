package com.syribex.game.ui.tutorial;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.res.Res;

/**
 * Tutorial step 0: the guide girl greets the new player. Also holds the talk box, the finger
 * and the input rule that all four steps share: while a front UI is open the step passes the
 * input to the game, otherwise a tap on the talk box turns the page.
 */
public class Tutorial_Start
{
	private static final int FONTH = 22;
	private static final int LINESPACING = 10;
	private static final Rect TALKRECT = new Rect(20, 320, 780, 470);
	private static final Rect FORWARDRECT = new Rect(674, 415, 760, 455);
	private static final int GIRLWIDTH = 140;

	private static final String[] TALK = {
		"欢迎来到这条街！我是你的向导，先带你熟悉一下吧。",
		"在这里你可以开公司、雇小弟、偷钱打劫，成为街上最有钱的老板。",
		"先跟我学几招吧！",
	};

	private Game mGame;
	private int mPage;
	private int mCnt;

	public Tutorial_Start(Game game)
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

	/**
	 * Back is ignored: the tutorial cannot be left.
	 */
	public void doBack()
	{
	}

	public void doTouchUp(int x, int y)
	{
		if (passTouch(mGame, x, y, null))
			return;
		if (hitTalk(x, y))
		{
			mPage++;
			if (mPage >= TALK.length)
				mGame.mTutorials.toNextTutorial();
		}
	}

	public void doScroll(Point first, Point second)
	{
		passScroll(mGame, first, second);
	}

	public void logic()
	{
	}

	public void paint(Canvas canvas)
	{
		if (mGame.mFrontUI.getLabel() == -1 && mPage < TALK.length)
			paintTalk(canvas, TALK[mPage], mCnt);
		mCnt++;
	}

	//---------------------------------
	// shared by the four steps

	/**
	 * While a front UI is open, hands the tap to the game when it lies in target (anywhere when
	 * target is null) and returns true.
	 */
	static boolean passTouch(Game game, int x, int y, Rect target)
	{
		if (game.mFrontUI.getLabel() == -1)
			return false;
		if (target == null || Global.pointInRect(x, y, target))
			game.doGameTouchUp(x, y);
		return true;
	}

	static void passScroll(Game game, Point first, Point second)
	{
		if (game.mFrontUI.getLabel() != -1)
			game.doGameScroll(first, second);
	}

	static boolean hitTalk(int x, int y)
	{
		return Global.pointInRect(x, y, TALKRECT);
	}

	static void paintTalk(Canvas canvas, String text, int cnt)
	{
		Common.drawFrame(canvas, Res.tutorial_frame_bmp, TALKRECT.left, TALKRECT.top, TALKRECT.width(), TALKRECT.height(), 20, 0);
		Global.drawImage(canvas, Res.tutorial_girl_bmp[cnt / 8 % Res.tutorial_girl_bmp.length], TALKRECT.left + GIRLWIDTH / 2, TALKRECT.centerY(), 255, 3);
		String[] lines = Global.splitString(text, FONTH, TALKRECT.width() - GIRLWIDTH - 40, 0, "\n");
		int y = TALKRECT.top + 25;
		for (int i = 0; i < lines.length; i++)
		{
			Global.drawString(canvas, FONTH, 0, 0xFF000000, lines[i], TALKRECT.left + GIRLWIDTH, y, 20);
			y += FONTH + LINESPACING;
		}
		// The forward button blinks.
		if (cnt / 6 % 2 == 0)
			Global.drawImage(canvas, Res.tutorial_btn_forward_png, FORWARDRECT.left, FORWARDRECT.top, 20);
	}

	/**
	 * The finger points up at the middle of target.
	 */
	static void paintFinger(Canvas canvas, Rect target, int cnt)
	{
		if (target == null)
			return;
		int bounce = (cnt / 2 % 8 < 4) ? cnt / 2 % 8 * 4 : (8 - cnt / 2 % 8) * 4;
		Global.drawImage(canvas, Res.tutorials_finger_png, target.centerX(), target.centerY() + bounce, 17);
	}
}
