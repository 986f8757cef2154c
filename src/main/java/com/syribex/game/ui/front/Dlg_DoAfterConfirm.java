/*
 * Shows a confirm box with an optional title, a wrapped message and one confirm button, all
 * configured through the Object array given to init. init stores the array and builds every rect
 * once, and paint wraps the message the same way so the lines fit those rects. A touch on the
 * confirm button closes the front UI and then runs the follow-up action selected by element 0. The
 * action either reopens the authentication window for the last saved source type, updates the
 * player's attributes for an invitation award, or submits a bill behind a progress overlay.
 */
package com.syribex.game.ui.front;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.data.struct.client.Struct_Bill;
import com.syribex.game.res.Res;

public class Dlg_DoAfterConfirm {

	private static final int MARGIN = 20;
	private static final int LINESPACING = 10;
	private static final int TITLEFONTH = 24;
	private static final int INFOFONTH = 18;
	private static final int TEXTWIDTH = 260;
	private static final int BUTTONHEIGHT = 40;

	public static final int SWITCHTOAUTHWINDOW = 0;
	public static final int GETAWARDOFSENDINVITION = 1;
	public static final int GETEXCHANGEDIAMOND = 2;

	private Game mGame;
	/**
	 * Element 0 is the Integer action style, 1 the title, 2 the message, and 3 a Struct_Bill read
	 * only for GETEXCHANGEDIAMOND.
	 */
	private Object[] mParaArray;
	private Rect mUIRect;
	private Rect mTextRect;
	private Rect mTitleRect;
	private Rect[] mInfoRect;
	private Rect mConfirmBtnRect;

	public Dlg_DoAfterConfirm(Game game) {
		mGame = game;
	}

	public void destroy() {
		mGame = null;
		mUIRect = null;
		mTextRect = null;
		mTitleRect = null;
		mInfoRect = null;
		mConfirmBtnRect = null;
		mParaArray = null;
	}

	public void init(Object[] paraArray) {
		mParaArray = paraArray;
		initRect();
	}

	public void paint(Canvas canvas) {
		// Re-wrapped with the same font and width as initRect, so the line count matches the
		// length of mInfoRect.
		String title = (String) mParaArray[1];
		String[] infoText = Global.splitString((String) mParaArray[2],
				INFOFONTH, TEXTWIDTH, 1, "\n");

		canvas.translate(mUIRect.left, mUIRect.top);
		Common.drawFrame(canvas, Res.common_frame_bmp[6], 0, 0,
				mUIRect.width(), mUIRect.height(), 22, 0);

		Common.drawFrame(canvas, Res.common_frame_bmp[7], mTextRect.left,
				mTextRect.top, mTextRect.width(), mTextRect.height(),
				22, 0);

		Global.drawString(canvas, TITLEFONTH, 3, -16777216, title,
				mTitleRect.centerX(), mTitleRect.centerY(), 3);

		for (int i = 0; i < infoText.length; i++) {
			Global.drawString(canvas, INFOFONTH, 1, -16777216,
					infoText[i], mInfoRect[i].centerX(),
					mInfoRect[i].centerY(), 3);
		}

		Global.drawImage(canvas, Res.common_yes_png, mConfirmBtnRect.left,
				mConfirmBtnRect.top, 20);

		canvas.translate(-mUIRect.left, -mUIRect.top);
		Global.setClip(canvas, 0, 0, 800, 480);
	}

	public boolean doTouchUp(int x, int y) {
		// Only the confirm button consumes the touch; the front UI closes first, so the action
		// runs with this dialog already closed.
		Point touchPoint = new Point(x - mUIRect.left, y - mUIRect.top);

		boolean ret;
		if (Global.pointInRect(touchPoint, mConfirmBtnRect)) {
			mGame.mFrontUI.doClose();
			doAfterConfirm();

			ret = true;
		} else {
			ret = false;
		}

		return ret;
	}

	private void initRect() {
		String title = (String) mParaArray[1];
		String[] infoText = Global.splitString((String) mParaArray[2],
				INFOFONTH, TEXTWIDTH, 1, "\n");

		int h, h2, x, y, w;
		// With a title and two lines: 34 + 10 + 56 = 100, so the box is 100 + 40 + 60 = 200 tall,
		// 340 wide, placed at (230, 140).
		h = title.equals("") ? 0 : (TITLEFONTH + 10);
		h += (10 + (infoText.length * (INFOFONTH + LINESPACING)));
		h2 = (h + BUTTONHEIGHT + 3 * MARGIN);
		x = (800 - 340) / 2;
		y = (480 - h2) / 2;
		mUIRect = new Rect(x, y, x + 340, y + h2);

		x = MARGIN;
		y = MARGIN;
		w = h;
		mTextRect = new Rect(x, y, x + 300, y + w);

		h = TITLEFONTH;
		x = 2 * MARGIN;
		y = MARGIN + 10;
		mTitleRect = new Rect(x, y, 300, y + h);

		// An empty title lets the first line take the title's slot at y = 30.
		if (title.equals(""))
			y = mTitleRect.top;
		else
			y = mTitleRect.bottom + 10;

		mInfoRect = new Rect[infoText.length];
		// 300 - 40 = 260, the same as TEXTWIDTH used for wrapping.
		w = (mTextRect.width() - 2 * MARGIN);
		h = INFOFONTH;
		for (int i = 0; i < infoText.length; i++) {
			x = 2 * MARGIN;
			mInfoRect[i] = new Rect(x, y, x + w, y + h);

			y += (INFOFONTH + LINESPACING);
		}

		w = 86;
		h = 40;
		x = (mUIRect.width() - w) / 2;
		// The button sits MARGIN below the text frame, centred at x = (340 - 86) / 2 = 127.
		y = mTextRect.bottom + MARGIN;
		mConfirmBtnRect = new Rect(x, y, x + w, y + h);
	}

	private void doAfterConfirm() {
		// The unboxing needs element 0 to be a non-null Integer; styles other than the three
		// constants do nothing.
		int style = (Integer) mParaArray[0];
		switch (style) {
		case SWITCHTOAUTHWINDOW:
			mGame.mWeiboLogin.openAuthenticationWindow(mGame.mSaveDataSystem.mLatestSourceType);

			break;
		case GETAWARDOFSENDINVITION:
			mGame.mClientDataSystem.updateUserUsualAttribute(
					mGame.mDataPool.mMine, 200, 0, 0, 15, 0, 0, 0);

			break;
		case GETEXCHANGEDIAMOND:
			Struct_Bill bill = (Struct_Bill) mParaArray[3];
			// The bill update runs between start and end of the progress overlay.
			mGame.mFrontUI.startGameProgress("", "兑换中，请稍后...");

			mGame.mClientDataSystem.updateBill(bill, 1);

			mGame.mFrontUI.endGameProgress();

			break;
		}
	}

}
