package com.syribex.game.ui.front;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.res.Res;

/**
 * Yes/No question. The type given to init decides what Yes does; No only closes it.
 */
public class Dlg_YesNo {

	private static final int MARGIN = 20;
	private static final int LINESPACING = 10;
	private static final int TITLEFONTH = 24;
	private static final int INFOFONTH = 18;
	private static final int TEXTWIDTH = 260;
	private static final int BUTTONHEIGHT = 40;

	public static final int EXITGAME = 0;
	public static final int RESETTENDENCY = 7;
	public static final int BUYANDUSEPROP = 8;
	public static final int CONFIRMPREPAID = 12;
	public static final int REPEATPREPAID = 13;
	public static final int BUYANDUSEMAIKE = 19;
	public static final int BUYANDSENDMAIKE = 20;
	public static final int LOGINCHANNEL = 22;

	private Game mGame;
	private int mType;
	private String mTitle;
	private String mInfo;
	private String[] mInfoText;
	private Rect mUIRect;
	private Rect mTextRect;
	private Rect mTitleRect;
	private Rect[] mInfoRect;
	private Rect mYesBtnRect;
	private Rect mNoBtnRect;

	public Dlg_YesNo(Game game) {
		mGame = game;
	}

	public void destroy() {
		mGame = null;
		mTitle = null;
		mInfo = null;
		mInfoText = null;
		mUIRect = null;
		mTextRect = null;
		mTitleRect = null;
		mInfoRect = null;
		mYesBtnRect = null;
		mNoBtnRect = null;
	}

	public void init(int type, String title, String info) {
		mType = type;
		mTitle = (title == null) ? "" : title;
		mInfo = (info == null) ? "" : info;
		mInfoText = Global.splitString(mInfo, INFOFONTH, TEXTWIDTH, 1, "\n");
		initRect();
	}

	public void paint(Canvas canvas) {
		canvas.translate(mUIRect.left, mUIRect.top);
		Common.drawFrame(canvas, Res.common_frame_bmp[6], 0, 0, mUIRect.width(), mUIRect.height(), 22, 0);
		Common.drawFrame(canvas, Res.common_frame_bmp[7], mTextRect.left, mTextRect.top, mTextRect.width(), mTextRect.height(), 22, 0);

		if (!mTitle.equals(""))
			Global.drawString(canvas, TITLEFONTH, 3, 0xFF000000, mTitle, mTitleRect.centerX(), mTitleRect.centerY(), 3);

		for (int i = 0; i < mInfoText.length; i++) {
			Global.drawString(canvas, INFOFONTH, 1, 0xFF000000, mInfoText[i], mInfoRect[i].centerX(), mInfoRect[i].centerY(), 3);
		}

		Global.drawImage(canvas, Res.common_yes_png, mYesBtnRect.left, mYesBtnRect.top, 20);
		Global.drawImage(canvas, Res.common_no_png, mNoBtnRect.left, mNoBtnRect.top, 20);

		canvas.translate(-mUIRect.left, -mUIRect.top);
		Global.setClip(canvas, 0, 0, 800, 480);
	}

	public boolean doTouchUp(int x, int y) {
		Point touchPoint = new Point(x - mUIRect.left, y - mUIRect.top);
		if (Global.pointInRect(touchPoint, mYesBtnRect)) {
			// Close first: the action may open another front UI.
			mGame.mFrontUI.doClose();
			doYes();
			return true;
		}
		if (Global.pointInRect(touchPoint, mNoBtnRect)) {
			mGame.mFrontUI.doClose();
			return true;
		}
		return false;
	}

	private void initRect() {
		int h, h2, x, y, w;
		h = mTitle.equals("") ? 0 : (TITLEFONTH + 10);
		h += (10 + (mInfoText.length * (INFOFONTH + LINESPACING)));
		h2 = (h + BUTTONHEIGHT + 3 * MARGIN);
		x = (800 - 340) / 2;
		y = Math.max(0, (480 - h2) / 2);
		mUIRect = new Rect(x, y, x + 340, y + h2);

		mTextRect = new Rect(MARGIN, MARGIN, MARGIN + 300, MARGIN + h);

		x = 2 * MARGIN;
		y = MARGIN + 10;
		mTitleRect = new Rect(x, y, 300, y + TITLEFONTH);

		if (!mTitle.equals(""))
			y = mTitleRect.bottom + 10;

		mInfoRect = new Rect[mInfoText.length];
		w = (mTextRect.width() - 2 * MARGIN);
		for (int i = 0; i < mInfoText.length; i++) {
			mInfoRect[i] = new Rect(x, y, x + w, y + INFOFONTH);
			y += (INFOFONTH + LINESPACING);
		}

		// Two 86x40 buttons, Yes on the left.
		w = 86;
		y = mTextRect.bottom + MARGIN;
		x = mUIRect.width() / 2 - w - MARGIN;
		mYesBtnRect = new Rect(x, y, x + w, y + BUTTONHEIGHT);
		x = mUIRect.width() / 2 + MARGIN;
		mNoBtnRect = new Rect(x, y, x + w, y + BUTTONHEIGHT);
	}

	private void doYes() {
		switch (mType) {
		case EXITGAME:
			mGame.exit();
			break;
		case RESETTENDENCY:
			if (mGame.mDataProcess.payCost(0, 20, 0, true)) {
				mGame.mBaseUI.mWndSelectTendency.resetTendency();
				mGame.mClientDataSystem.consume(1, 20, "5");
			}
			break;
		case BUYANDUSEPROP:
			if (mGame.mDataProcess.payCost(0, 5, 0, true)) {
				mGame.mBaseUI.mWndPropsUsedList.doUseProp();
				mGame.mClientDataSystem.consume(1, 5, "7");
			}
			break;
		case CONFIRMPREPAID:
		case REPEATPREPAID:
			mGame.mBaseUI.mWndPrepaid.doPrepaid();
			break;
		case BUYANDUSEMAIKE:
			mGame.mBaseUI.mWndShowGlobalInfo.buyAndUseMaiKe();
			break;
		case BUYANDSENDMAIKE:
			mGame.mBaseUI.mWndSendGlobalInfo.buyAndUseMaiKe();
			break;
		case LOGINCHANNEL:
			// The 91 and downjoy callers differ only in the account named in the text.
			if (mInfo.indexOf("91") >= 0)
				mGame.mNd91DataSystem.login91SDK();
			else
				mGame.mDownJoyDataSystem.loginDownJoySDK();
			break;
		default:
			break;
		}
	}
}
