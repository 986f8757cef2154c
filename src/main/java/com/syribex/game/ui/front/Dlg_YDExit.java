/*
 * Shows a centered exit dialog with three lines of text in an inner frame and a single confirm
 * image. init sets the text and must run before paint or doTouchUp, since initRect sizes every
 * rectangle from the number of text lines. Tapping the confirm area closes the front UI, calls
 * Common.openYDGame and then exits the game.
 */
package com.syribex.game.ui.front;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.res.Res;

import lib.ndsdk.R;

public class Dlg_YDExit
{
	private static final int TEXTWIDTH			= 300;
	private static final int INFOFONTH			= 26;
	private static final int LINESPACING		= 10;
	private static final int BUTTONHEIGHT		= 40;
	private static final int MARGIN				= 20;
	
	
	//GAME对象
	private Game				mGame;
	
	//UIRect
	private Rect				mUIRect;
	/**
	 * Except mUIRect, these rectangles are relative to mUIRect's top-left corner, matching the
	 * canvas translation in paint and the point shift in doTouchUp.
	 */
	private Rect				mTextRect;
	private Rect[]				mInfoRect;
	private Rect				mConfirmBtnRect;
	
	//文字
	private String[]			mInfoText;
	
	private Drawable			mYDExitImg;
	
	/**************************************************************************************************
	 * 函数
	 * 构造退出对话框.
	 * @param game, GAME对象
	 **************************************************************************************************/
	public Dlg_YDExit(Game game)
	{
		mGame = game;
	}
	
	/**************************************************************************************************
	 * 函数
	 * 销毁退出对话框.
	 **************************************************************************************************/
	public void destroy()
	{
		mGame			= null;
		mUIRect			= null;
		mTextRect		= null;
		mInfoRect		= null;
		mConfirmBtnRect	= null;
		mInfoText		= null;
	}
	
	/**************************************************************************************************
	 * 函数
	 * 初始化退出对话框.
	 **************************************************************************************************/
	public void init()
	{
		// mInfoText must be set before initRect, which derives the heights and the row array from
		// its length.
		mInfoText			= new String[]{"更多精彩游戏", "尽在游戏频道", "g.10086.cn"};
		initRect();
		mYDExitImg = Global.loadDrawableImage(mGame.mActivity.getResources(), R.drawable.yd_exit);
	}
	
	/**************************************************************************************************
	 * 函数 
	 * 绘制退出对话框.
	 * @param canvas, 画图对象
	 **************************************************************************************************/
	public void paint(Canvas canvas)
	{
		canvas.translate(mUIRect.left, mUIRect.top);
		//=============================================================================
		Common.drawFrame(canvas, Res.common_frame_bmp[6], 0, 0, mUIRect.width(), mUIRect.height(), 22, 0);
		Common.drawFrame(canvas, Res.common_frame_bmp[7], mTextRect.left, mTextRect.top, mTextRect.width(), mTextRect.height(), 22, 0);
		
        // Each text line is drawn centered in its own row rectangle, in dialog-relative
        // coordinates; afterwards the translation is undone and the clip reset to 800x480.
        for(int i = 0; i < mInfoText.length; i++)
        {
        	Global.drawString(canvas, INFOFONTH, 1, 0xFF000000, mInfoText[i], mInfoRect[i].centerX(), mInfoRect[i].centerY(), 3);
        }
		Global.drawImage(canvas, mYDExitImg, mConfirmBtnRect.left, mConfirmBtnRect.top, 20);
		//=============================================================================
		canvas.translate(-mUIRect.left, -mUIRect.top);
		Global.setClip(canvas, 0, 0, 800, 480);
	}

	/**************************************************************************************************
	 * 函数 
	 * 退出对话框触屏点击.
	 * @param x, 点击X坐标
	 * @param y, 点击Y坐标
	 **************************************************************************************************/
	public boolean doTouchUp(int x, int y)
    {
    	// Returns true only when the tap hits the confirm area; other taps return false and leave
    	// the dialog open.
    	boolean ret = true;
    	Point touchPoint = new Point(x - mUIRect.left , y - mUIRect.top); 
		if(Global.pointInRect(touchPoint, mConfirmBtnRect))
		{
			mGame.mFrontUI.doClose();
			Common.openYDGame();	
			mGame.exit();
		}
		else
		{
			ret = false;
		}
    	return ret;
    }
	
	/**
	 * With three lines, the text box is 3 * (26 + 10) + 10 = 118 high, and the dialog is 118 + 40
	 * + 60 = 218 high and 380 wide, centered at (210, 131).
	 */
	private void initRect()
	{
		//文字框
		int textRectHeight = (mInfoText.length) * (INFOFONTH + LINESPACING) + LINESPACING;
		//------------------------------------------------------------
		int h = textRectHeight + BUTTONHEIGHT + MARGIN * 3;
		int w = TEXTWIDTH + MARGIN * 4;
		//------------------------------------------------------------
		int x = (800 - w) / 2;
		int y = (480 - h) / 2;
		mUIRect = new Rect(x, y, x + w, y + h);
		//------------------------------------------------------------
		h = textRectHeight;
		w = TEXTWIDTH + MARGIN * 2;
		x = MARGIN;
		y = MARGIN;
		mTextRect = new Rect(x, y, x + w, y + h);
		//------------------------------------------------------------
		h = INFOFONTH;
		x = MARGIN;
		y = MARGIN + LINESPACING;
		mInfoRect = new Rect[mInfoText.length];
		// Rows are 340 wide and 26 high, starting at y = 30 and stepping by 36 (30, 66, 102),
		// which leaves y at 138 after the loop.
		for(int i = 0; i < mInfoText.length; i++)
		{
			mInfoRect[i] = new Rect(x, y, (x + w), (y + h));
			y += (LINESPACING + h);
		}
		//------------------------------------------------------------
		h = BUTTONHEIGHT;
		x = MARGIN;
		// The confirm area starts 20 below the last row (y = 158, bottom 198), and its right edge
		// is fixed at 153, so it spans x 20 to 153.
		y += MARGIN;
		mConfirmBtnRect = new Rect(x, y, 153, y + h);
	}
}
