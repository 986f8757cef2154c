/*
 * Turns the message box into a two-button question: init records the action type and text, and the
 * inherited layout calls this class's initButtons to place Yes and No side by side. doTouchUp
 * closes the box on either button and, for Yes, then runs doYes, which switches on the type; a
 * type not listed there does nothing. Dlg_Employ overrides doYes and reads mYesBtnRect.
 */
package com.syribex.game.ui.front;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.res.Res;

/**
 * Yes/No question. The type given to init decides what Yes does; No only closes it.
 */
public class Dlg_YesNo extends Dlg_Confirm {

	/**
	 * Values for init's type; they are not consecutive and doYes matches only these.
	 */
	public static final int EXITGAME = 0;
	public static final int RESETTENDENCY = 7;
	public static final int BUYANDUSEPROP = 8;
	public static final int CONFIRMPREPAID = 12;
	public static final int REPEATPREPAID = 13;
	public static final int BUYANDUSEMAIKE = 19;
	public static final int BUYANDSENDMAIKE = 20;
	public static final int LOGINCHANNEL = 22;

	private int mType;
	private String mInfo;
	protected Rect mYesBtnRect;
	private Rect mNoBtnRect;

	public Dlg_YesNo(Game game) {
		super(game);
	}

	public void destroy() {
		super.destroy();
		mInfo = null;
		mYesBtnRect = null;
		mNoBtnRect = null;
	}

	public void init(int type, String title, String info) {
		mType = type;
		// Kept because doYes for LOGINCHANNEL reads the text to choose which login to start.
		mInfo = (info == null) ? "" : info;
		// mType is set before this call; the inherited init lays out the box and, through
		// initButtons, fills both button rects.
		init(title, mInfo);
	}

	protected void paintButtons(Canvas canvas) {
		Global.drawImage(canvas, Res.common_yes_png, mYesBtnRect.left, mYesBtnRect.top, 20);
		Global.drawImage(canvas, Res.common_no_png, mNoBtnRect.left, mNoBtnRect.top, 20);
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

	protected void initButtons() {
		int x, y, w;
		// Two 86x40 buttons, Yes on the left.
		w = 86;
		y = mTextRect.bottom + MARGIN;
		// For the 340-wide box the centre is 170, so Yes spans x 64-150 and No 190-276, a 40-pixel
		// gap centred on the box.
		x = mUIRect.width() / 2 - w - MARGIN;
		mYesBtnRect = new Rect(x, y, x + w, y + BUTTONHEIGHT);
		x = mUIRect.width() / 2 + MARGIN;
		mNoBtnRect = new Rect(x, y, x + w, y + BUTTONHEIGHT);
	}

	protected void doYes() {
		switch (mType) {
		case EXITGAME:
			mGame.exit();
			break;
		case RESETTENDENCY:
			// The action and the consume report run only when payCost returns true; this case and
			// BUYANDUSEPROP differ only in the amount, 20 or 5, and the code passed to consume.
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
