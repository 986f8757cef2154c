package com.syribex.game.ui;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.data.struct.client.Struct_GlobalInfo;

/**
 * Street screen ticker: each global message that arrives in DataPool.mGlobalInfoList scrolls once
 * from right to left across a strip below the status bar.
 */
public class GlobalMessage {
	private static final int FONTH = 20;
	private static final int SPEED = 3;

	private Game mGame;
	private Rect mRect;
	private int mShownCnt;
	private String mText;
	private int mTextWidth;
	private int mShift;

	public GlobalMessage(Game game) {
		mGame = game;
		mRect = new Rect(170, 64, 630, 92);
	}

	public void destroy() {
		mGame = null;
		mRect = null;
		mText = null;
	}

	public void paint(Canvas canvas) {
		if (mText == null) {
			// The list starts again after a new login.
			if (mGame.mDataPool.mGlobalInfoList.size() < mShownCnt) {
				mShownCnt = 0;
			}
			if (mGame.mDataPool.mGlobalInfoList.size() <= mShownCnt) {
				return;
			}
			Struct_GlobalInfo info = mGame.mDataPool.mGlobalInfoList.get(mShownCnt++);
			mText = Global.sumStr(info.mNickName, "：", info.mText.replace("\n", " "));
			mTextWidth = Global.stringWidth(mText, FONTH, 0);
			mShift = mRect.width();
		}
		Global.fillRect(canvas, 0x7F000000, mRect.left, mRect.top, mRect.width(), mRect.height());
		Global.setClip(canvas, mRect.left, mRect.top, mRect.width(), mRect.height());
		Global.drawString(canvas, FONTH, 0, 0xFFFFF000, mText, mRect.left + mShift, mRect.centerY(), 6);
		Global.setClip(canvas, 0, 0, 800, 480);
		mShift -= SPEED;
		if (mShift < -mTextWidth) {
			mText = null;
		}
	}
}
