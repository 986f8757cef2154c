/*
 * Draws the four login rows, the last-used source and an exit button, and starts a login for the
 * tapped row. Anonymous login goes straight to the client data system with the device ID. A
 * microblog row reuses a stored token when the last login used that same source, and otherwise
 * opens the authorisation window, whose result logic picks up later to log in. Row 3 hands over to
 * the channel platform's SDK initialisation.
 */
package com.syribex.game.ui.base;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.data.struct.weibo.Struct_WeiboLogin;
import com.syribex.game.res.Res;
import com.syribex.game.ui.front.Dlg_YesNo;

/**
 * Login chooser. Row i logs in with source type i: 0 anonymous (this device), 1 and 2 the two
 * microblogs, 3 the channel platform account.
 */
public class UI_SelectVersion {
	private Game mGame;
	private Rect[] mRect;
	private Rect mExitRect;
	private int mCnt;

	private static final int RECTNUM = 4;
	private static final String[] LOGINNAME = {"游客登陆", "腾讯微博登陆", "新浪微博登陆", "UC帐号登陆"};

	public UI_SelectVersion(Game game) {
		mGame = game;

		mRect = new Rect[RECTNUM];
		int w = 300, h = 60;
		// Rows are 300 by 60, centred at x 250 on a 72 px stride from y 150, so row 3 spans y 366
		// to 426.
		int x = (800 - w) / 2, y = 150;
		for (int i = 0; i < RECTNUM; i++) {
			mRect[i] = new Rect(x, y, x + w, y + h);
			y += h + 12;
		}
		// An 86 by 40 exit box in the bottom-right corner.
		mExitRect = new Rect(800 - 106, 480 - 60, 800 - 20, 480 - 20);
	}

	public void destroy() {
		mGame = null;
		mRect = null;
		mExitRect = null;
	}

	/**
	 * Resets the frame counter and opens the update notice if update info is present.
	 */
	public void init() {
		mCnt = 0;
		// The update notice opens once the server has reported a newer version than the app's.
		if (mGame.mDataPool.mUpdateInfo != null)
			mGame.doUpdateGame();
	}

	/**
	 * After a microblog authorisation (as Dlg_Bind waits for it) the account logs in with the new
	 * token.
	 */
	public void logic() {
		// Both the authorised user and its login must be present. The login runs only after
		// mLoginCnt passes 1, each frame with a pending pair adds one, and clearing both fields
		// first makes it run once.
		if (mGame.mWeiboLogin.mAuthWeiboUser != null && mGame.mWeiboLogin.mAuthWeiboLogin != null) {
			if (mGame.mWeiboLogin.mLoginCnt > 1) {
				Struct_WeiboLogin auth = mGame.mWeiboLogin.mAuthWeiboLogin;
				mGame.mWeiboLogin.mAuthWeiboUser = null;
				mGame.mWeiboLogin.mAuthWeiboLogin = null;
				mGame.mFrontUI.startGameProgress("", "登陆中...");
				// Source type 2 picks one microblog's login and any other value picks the other,
				// matching rows 2 and 1.
				if (auth.mWeiboSourceType == 2)
					mGame.mWeiboLogin.login_sina(auth.mWeiboToken, auth.mWeiboTokenSecret, null);
				else
					mGame.mWeiboLogin.login_qq(auth.mWeiboToken, auth.mWeiboTokenSecret, null);
				mGame.mFrontUI.endGameProgress();
			}
			mGame.mWeiboLogin.mLoginCnt++;
		}
	}

	public void paint(Canvas canvas) {
		doScreenshots(canvas);
		mCnt++;
	}

	public void doScreenshots(Canvas canvas) {
		Global.drawImage(canvas, Res.selectversion_bg_png, 0, 0, 20);
		Global.drawImage(canvas, Res.selectversion_title_png, 400, 80, 3);

		for (int i = 0; i < RECTNUM; i++) {
			Rect r = mRect[i];
			Global.drawImage(canvas, Res.selectversion_login_icon_bmp[i], r.left + 30, r.centerY(), 255, 3);
			Global.drawHollowString(canvas, 22, 1, LOGINNAME[i], r.left + 64, r.centerY(), 6, 0xFF000000, 0xFFFFFFFF);
			Global.drawImage(canvas, Res.selectversion_btn_png[i], r.right - 45, r.centerY(), 3);
		}
		// The last account used on this device
		if (!mGame.mSaveDataSystem.mLatestSourceID.equals("")) {
			// Drawn only when a source ID is stored and its type names one of the rows.
			int type = mGame.mSaveDataSystem.mLatestSourceType;
			if (type >= 0 && type < RECTNUM)
				Global.drawHollowString(canvas, 18, 0, Global.sumStr("上次登陆：", LOGINNAME[type]),
						400, mRect[RECTNUM - 1].bottom + 30, 3, 0xFF000000, 0xFFFFFF00);
		}
		Global.drawImage(canvas, Res.selectversion_btn_exit_png, mExitRect.centerX(), mExitRect.centerY(), 3);
	}

	public void autoScroll(float vx, float vy) {
	}

	public void doScroll(Point from, Point to) {
	}

	public boolean doTouchUp(int x, int y) {
		// The exit box is checked before the login rows.
		if (Global.pointInRect(x, y, mExitRect)) {
			mGame.mFrontUI.open(11, new Object[]{Dlg_YesNo.EXITGAME, "", "退出游戏？"});
			return true;
		}
		for (int i = 0; i < RECTNUM; i++) {
			if (Global.pointInRect(x, y, mRect[i])) {
				login(i);
				return true;
			}
		}
		return false;
	}

	public boolean doBack() {
		return false;
	}

	public void doIdle() {
	}

	private void login(int sourceType) {
		switch (sourceType) {
		case 0:
			// The anonymous account is this device.
			mGame.mFrontUI.startGameProgress("", "登陆中...");
			// Logs in as source type 0 using the device ID, with an empty third argument.
			mGame.mClientDataSystem.login(mGame.mDeviceID, 0, "");
			mGame.mFrontUI.endGameProgress();
			break;
		case 1:
		case 2: {
			// A token saved for the last microblog account logs in directly; otherwise authorise.
			Struct_WeiboLogin weiboLogin = null;
			// A stored token is read only when the last login used this same source, so one
			// microblog's token is never used for the other.
			if (mGame.mSaveDataSystem.mLatestSourceType == sourceType)
				weiboLogin = mGame.mLocalDataSystem.mLocalDataBase.readWeiboLogin(sourceType, mGame.mSaveDataSystem.mLatestSourceID);
			if (weiboLogin != null) {
				mGame.mFrontUI.startGameProgress("", "登陆中...");
				if (sourceType == 2)
					mGame.mWeiboLogin.login_sina(weiboLogin.mWeiboToken, weiboLogin.mWeiboTokenSecret, null);
				else
					mGame.mWeiboLogin.login_qq(weiboLogin.mWeiboToken, weiboLogin.mWeiboTokenSecret, null);
				mGame.mFrontUI.endGameProgress();
			} else {
				mGame.mWeiboLogin.openAuthenticationWindow(sourceType);
			}
		}
			break;
		case 3:
			mGame.mUCDataSystem.ucSdkInit();
			break;
		}
	}
}
