/*
 * Shows a dialog offering weibo account icons to bind, then performs the bind once authorisation
 * data appears. init wraps the message, lays out the rects and loads the icon bitmaps into shared
 * Res fields. A touch on an icon opens an authentication window. Each logic() call checks the
 * login object's auth fields; once both are set and its counter has passed 1, it closes this
 * dialog and sends bindWeibo. On success it stores the bound source on the player's data and
 * refreshes the weibo pool; on failure it opens an error dialog. doClose recycles the bitmaps, so
 * init must run again before the next paint.
 */
package com.syribex.game.ui.front;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.datasystem.client.HttpComm;
import com.syribex.game.res.Res;

import lib.ndsdk.R;

public class Dlg_Bind {

	private static final int MARGIN = 20;
	private static final int LINESPACING = 10;
	private static final int TITLEFONTH = 24;
	private static final int CONTEXTFONTH = 18;
	private static final int WIDTH = 480;

	private Game mGame;
	/**
	 * Dialog bounds in screen coordinates; every other rect here is relative to its top-left
	 * corner, which matches the canvas translate in paint and the touch offset in getRectIndex.
	 */
	private Rect mUIRect;
	private Rect mTitleRect;
	private Rect mInfoRect;
	/**
	 * One draw and hit area per account icon, mRectNum of them, each 120 wide and 170 tall.
	 */
	private Rect[] mRect;
	private Rect mSmallCloseBtnRect;
	private int mRectNum;

	private String mTitle;
	private String[] mInfoText;

	public Dlg_Bind(Game game) {
		mGame = game;
	}

	public void destroy() {
		mGame = null;
		mUIRect = null;
		mTitleRect = null;
		mInfoRect = null;
		mRect = null;
		mSmallCloseBtnRect = null;

		mTitle = null;
		mInfoText = null;
	}

	public void init() {

		mTitle = "微博绑定";
		// The message is wrapped before initRect runs, because the info frame height depends on
		// the number of wrapped lines.
		mInfoText = Global.splitString("      您尚未绑定任何微博帐号", CONTEXTFONTH, 400, 0, "\n");
		initRect();

		// Three slots let operate style 1 or 2 index the array directly, and slot 0 stays null.
		Res._bind_login_icon_bmp = new Bitmap[3];
		Res._bind_login_icon_bmp[1] = Global.loadBitmapImage(mGame.mActivity.getResources(), R.drawable.selectversion_login_icon_1);
		Res._bind_login_icon_bmp[2] = Global.loadBitmapImage(mGame.mActivity.getResources(), R.drawable.selectversion_login_icon_2);
		Res._bind_login_icon_wyx_bmp = Global.loadBitmapImage(mGame.mActivity.getResources(), R.drawable.selectversion_login_icon_wyx);
	}

	/**
	 * Runs the bind once the login object holds both auth results; calls before that leave all
	 * state untouched.
	 */
	public void logic() {
		if (mGame.mWeiboLogin.mAuthWeiboUser != null
				&& mGame.mWeiboLogin.mAuthWeiboLogin != null) {
			// The bind waits until the counter has passed 1, so a call that finds it at 0 or 1
			// only increments it.
			if (mGame.mWeiboLogin.mLoginCnt > 1) {
				// Both this dialog's bitmaps and the front UI are closed before the request, so
				// the progress overlay and the result dialog open after this one is gone.
				doClose();
				mGame.mFrontUI.doClose();

				mGame.mFrontUI.startGameProgress("", "绑定中...");
				String bindWeiboSourceID = mGame.mWeiboLogin.mAuthWeiboLogin.mWeiboSourceID;
				int bindWeiboSourceType = mGame.mWeiboLogin.mAuthWeiboLogin.mWeiboSourceType;
				String bindWeiboSourceToken = mGame.mWeiboLogin.mAuthWeiboLogin.mWeiboToken;
				String bindWeiboSourceTokenScreet = mGame.mWeiboLogin.mAuthWeiboLogin.mWeiboTokenSecret;

				int statusRes = mGame.mClientDataSystem.bindWeibo(bindWeiboSourceID,
						bindWeiboSourceType, bindWeiboSourceToken,
						bindWeiboSourceTokenScreet);
				// Status codes below 139000 count as success; any other code goes to
				// HttpComm.getExceptionStringZh to build the failure message.
				if (statusRes < 139000) {
					mGame.mDataPool.mMine.mBindWeiboSourceID = mGame.mWeiboLogin.mAuthWeiboLogin.mWeiboSourceID;
					mGame.mDataPool.mMine.mBindWeiboSourceType = mGame.mWeiboLogin.mAuthWeiboLogin.mWeiboSourceType;

					mGame.mWeiboDataPool.addToWeiboUserList(mGame.mWeiboLogin.mAuthWeiboUser, true);
					// The self user is read back from the pool by source ID after the add, and the
					// pool is reinitialised only after that.
					mGame.mWeiboDataPool.mSelfWeiboUser = mGame.mWeiboDataPool.getWeiboUserBySourceID(mGame.mWeiboLogin.mAuthWeiboUser.mSourceID);
					mGame.mWeiboDataPool.init();

					mGame.mClientDataSystem.mBackgroundUpdate.reStartUpdate(4);
					mGame.mFrontUI.open(5,
							new Object[] { Ani_Success.BINDSOURCESUCCESS });
				} else {
					mGame.mFrontUI.open(6,
							new Object[] {
									"绑定失败",
									HttpComm.getExceptionStringZh(statusRes) });
				}

				mGame.mFrontUI.endGameProgress();

				// Clearing both auth fields makes the outer check fail on later calls, so one
				// authorisation produces at most one bind request.
				mGame.mWeiboLogin.mAuthWeiboUser = null;
				mGame.mWeiboLogin.mAuthWeiboLogin = null;
			}

			mGame.mWeiboLogin.mLoginCnt++;
		}
	}

	public void paint(Canvas canvas) {
		// Everything below is drawn in dialog-local coordinates until the reverse translate at the
		// end.
		canvas.translate(mUIRect.left, mUIRect.top);
		Common.drawFrame(canvas, Res.common_frame_bmp[1], 0, 0, mUIRect.width(),
				mUIRect.height(), 22, 0);

		Global.drawString(canvas, TITLEFONTH, 1, -16777216, mTitle,
				mTitleRect.centerX(), mTitleRect.centerY(), 3);
		Common.drawFrame(canvas, Res.common_frame_bmp[3], mInfoRect.left,
				mInfoRect.top, mInfoRect.width(), mInfoRect.height(),
				22, 0);

		for (int i = 0; i < mInfoText.length; i++) {
			Global.drawString(canvas, CONTEXTFONTH, 0, -16777216,
					mInfoText[i], mInfoRect.left + MARGIN, mInfoRect.top
							+ MARGIN + i
							* (CONTEXTFONTH + LINESPACING), 20);
		}

		for (int i = 0; i < mRectNum; i++) {
			int operateStyle = getOperateStyle(i);
			// Style 98 uses its own bitmap, and any other style indexes the icon array.
			if (operateStyle == 98)
				Global.drawScaleImage(canvas, Res._bind_login_icon_wyx_bmp,
						mRect[i].width(), mRect[i].width(), mRect[i].centerX(), mRect[i].top,
						255, 17);
			else
				Global.drawScaleImage(canvas, Res._bind_login_icon_bmp[operateStyle],
						mRect[i].width(), mRect[i].width(), mRect[i].centerX(), mRect[i].top,
						255, 17);
			// The bind button image is anchored at the bottom centre of each icon rect.
			Global.drawImage(canvas, Res.common_btn_bind_png, mRect[i].centerX(),
					mRect[i].bottom, 33);
		}

		Global.drawImage(canvas, Res.common_smallclose_png,
				mSmallCloseBtnRect.centerX(), mSmallCloseBtnRect.centerY(),
				3);

		canvas.translate(-mUIRect.left, -mUIRect.top);
		// Resets the clip to the full 800 by 480 area the dialog is centred in.
		Global.setClip(canvas, 0, 0, 800, 480);
	}

	public boolean doBack() {
		doClose();
		return false;
	}

	/**
	 * Returns true when the touch hits an icon or the close button, and false otherwise. An icon
	 * hit only opens the authentication window; the bind itself happens later in logic().
	 */
	public boolean doTouchUp(int x, int y) {
		boolean ret = true;

		int index = getRectIndex(x, y);
		if (index >= 0) {
			int operateStyle = getOperateStyle(index);
			switch (operateStyle) {
			case 1:
				mGame.mWeiboLogin.openAuthenticationWindow(1);

				break;
			case 2:
				mGame.mWeiboLogin.openAuthenticationWindow(2);

				break;
			case 3:
				mGame.mWeiboLogin.openAuthenticationWindow(2);

				break;
			}
		} else {
			// Translated to dialog-local coordinates because the close button rect is local.
			Point touchPoint = new Point(x - mUIRect.left, y - mUIRect.top);
			if (Global.pointInRect(touchPoint, mSmallCloseBtnRect)) {
				doClose();
				mGame.mFrontUI.doClose();
			} else {
				ret = false;
			}
		}

		return ret;
	}

	/**
	 * Release Resource
	 */
	private void doClose() {
		// Each bitmap is recycled and its slot nulled, then the shared fields are nulled, so a
		// second call finds nothing to release.
		if (Res._bind_login_icon_bmp != null) {
			for(int i=0; i<Res._bind_login_icon_bmp.length; i++){
				if (Res._bind_login_icon_bmp[i] != null) {
					Res._bind_login_icon_bmp[i].recycle();
					Res._bind_login_icon_bmp[i] = null;
				}
			}
			Res._bind_login_icon_bmp = null;
		}
		
		if (Res._bind_login_icon_wyx_bmp != null) {
			Res._bind_login_icon_wyx_bmp.recycle();
			Res._bind_login_icon_wyx_bmp = null;
		}
	}

	private void initRect() {
		// Info frame height is 20 + 18n + 10(n - 1) + 20 for n lines; one line gives 58, so the
		// total below is 64 + 20 + 58 + 120 + 20 + 40 + 20 = 342.
		int h = (MARGIN + (mInfoText.length * CONTEXTFONTH)
				+ ((mInfoText.length - 1) * LINESPACING) + MARGIN);
		int h2 = 120;
		int h3 = 40;
		h = 64 + MARGIN + h + h2 + MARGIN + h3 + MARGIN;
		// Centred in an 800 by 480 layout: 480 wide at x = 160, and a height of 342 puts it at y =
		// 69.
		int x = (800 - WIDTH) / 2;
		int y = (480 - h) / 2;
		mUIRect = new Rect(x, y, x + WIDTH, y + h);

		int w;
		w = Global.stringWidth(mTitle, TITLEFONTH, 1);
		x = (mUIRect.width() - w) / 2;
		y = MARGIN;
		h = TITLEFONTH;
		mTitleRect = new Rect(x, y, x + w, y + h);

		w = mUIRect.width() - (2 * MARGIN);
		h = (MARGIN + (mInfoText.length * CONTEXTFONTH)
				+ ((mInfoText.length - 1) * LINESPACING) + MARGIN);
		x = MARGIN;
		y = mTitleRect.bottom + MARGIN;
		mInfoRect = new Rect(x, y, x + w, y + h);

		if("uc".equals("wyx") || "uc".equals("qq")){
			mRectNum = 1;
		}else{
			mRectNum = 2;
		}
		
		mRect = new Rect[mRectNum];
		w = 120;
		h = 170;
		// Spreads the icons with equal gaps. With 2 rects, (480 - 240) / 3 = 80, so they span x 80
		// to 200 and 280 to 400.
		int disx2 = (mUIRect.width() - mRectNum*w) / (mRectNum+1);
		x = disx2;
		y = mInfoRect.bottom + MARGIN;
		for (int i = 0; i < mRectNum; i++) {
			mRect[i] = new Rect(x + (disx2 + w)* i, y, x + (disx2 + w)* i + w,	y + h);
		}

		w = 114;
		h = 44;
		int offsetLeft = 21;
		int offsetTop  = 2;
		x = mUIRect.width() - 76 - offsetTop;
		y = offsetTop - offsetLeft;
		mSmallCloseBtnRect = new Rect(x, y, x + w, h);
	}

	/**
	 * Returns the first icon rect containing the touch, or -1 when none does.
	 */
	private int getRectIndex(int x, int y) {
		Point touchPoint = new Point(x - mUIRect.left, y - mUIRect.top);

		for (int i = 0; i < mRectNum; i++) {
			if (Global.pointInRect(touchPoint, mRect[i])) {
				return i;
			}
		}

		return -1;
	}

	/**
	 * Maps an icon index to the style used for its bitmap and its authentication window; in the
	 * final branch index 0 gives 1 and any other index gives 2.
	 */
	private int getOperateStyle(int i) {
		int operateStyle = 1;
 		if("uc".equals("wyx")){
			operateStyle = 98;
		}else if("uc".equals("qq")){
			operateStyle = 1;
		}else{
			switch(i){
			case 0:
				operateStyle = 1;
				break;
			default:
				operateStyle = 2;
				break;
			}
		}
		return operateStyle;
	}

}
