package com.syribex.game.uc;

import java.util.concurrent.CountDownLatch;

import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCGameSDKStatusCode;

import com.syribex.game.Game;

/**
 * Wraps the "uc" channel platform: init after the title, login to a platform account (source
 * type 3), payment of a top-up bill, logout and exit.
 */
public class UCDataSystem {
	private static final int DEBUG = 0;

	private Game mGame;
	private boolean mIsInit;
	/**
	 * Platform session id; "" while logged out. Other threads wait on it after ucSdkLogout().
	 */
	public volatile String mSid = "";

	public UCDataSystem(Game game) {
		mGame = game;
	}

	public void destroy() {
		mGame = null;
	}

	/**
	 * The first call (after the title) initialises the platform; a later one (the login
	 * chooser's channel-account button) logs in to the platform account and then into the game
	 * with it (blocking).
	 */
	public void ucSdkInit() {
		if (mIsInit) {
			login();
			return;
		}
		UCGameSDK.defaultSDK().initSDK(mGame.mActivity, DEBUG == 1, new UCCallbackListener<String>() {
			@Override
			public void callback(int statusCode, String data) {
				Log.e("StreetFights", "Class:**UCDataSystem** ucSdkInit() statusCode=" + statusCode);
				mIsInit = statusCode == UCGameSDKStatusCode.SUCCESS;
			}
		});
	}

	private void login() {
		final CountDownLatch loginDone = new CountDownLatch(1);
		UCGameSDK.defaultSDK().login(mGame.mActivity, new UCCallbackListener<String>() {
			@Override
			public void callback(int statusCode, String data) {
				Log.e("StreetFights", "Class:**UCDataSystem** login() statusCode=" + statusCode);
				if (statusCode == UCGameSDKStatusCode.SUCCESS) {
					mSid = UCGameSDK.defaultSDK().getSid();
				} else {
					mGame.mFrontUI.popupSystemTip("UC账号登录失败！");
				}
				loginDone.countDown();
			}
		});
		try {
			loginDone.await();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			return;
		}
		if (mSid.equals("")) {
			return;
		}
		StringBuffer ucid = new StringBuffer();
		StringBuffer ucNickName = new StringBuffer();
		mGame.mFrontUI.startGameProgress("", "登陆中...");
		if (mGame.mClientDataSystem.requestUCInfo(mSid, DEBUG, ucid, ucNickName)) {
			mGame.mClientDataSystem.login(ucid.toString(), 3, "");
		} else {
			mGame.mFrontUI.open(6, new Object[] { "登陆失败", "获取UC账号信息失败，请稍后再试！" });
		}
		mGame.mFrontUI.endGameProgress();
	}

	public void ucSdkLogout() {
		UCGameSDK.defaultSDK().logout(new UCCallbackListener<String>() {
			@Override
			public void callback(int statusCode, String data) {
				Log.e("StreetFights", "Class:**UCDataSystem** ucSdkLogout() statusCode=" + statusCode);
				mSid = "";
			}
		});
	}

	public void ucSdkExit() {
		UCGameSDK.defaultSDK().exitSDK();
		mIsInit = false;
	}

	/**
	 * Pays the pending mWndPrepaid.mUCBill; a bill that is not paid is closed on the server.
	 */
	public void ucSdkPay(int yuan, String billID) {
		UCGameSDK.defaultSDK().pay(mGame.mActivity, yuan, billID, new UCCallbackListener<String>() {
			@Override
			public void callback(int statusCode, String data) {
				Log.e("StreetFights", "Class:**UCDataSystem** ucSdkPay() statusCode=" + statusCode);
				if (statusCode == UCGameSDKStatusCode.SUCCESS) {
					mGame.mFrontUI.popupSystemTip("支付成功！我们将稍后为您兑换蓝钻");
				} else {
					if (mGame.mBaseUI.mWndPrepaid.mUCBill != null) {
						mGame.mClientDataSystem.updateBill(mGame.mBaseUI.mWndPrepaid.mUCBill, 3);
					}
					if (statusCode == UCGameSDKStatusCode.PAY_USER_EXIT) {
						mGame.mFrontUI.popupSystemTip("您取消了支付！");
					}
				}
				mGame.mBaseUI.mWndPrepaid.mUCBill = null;
			}
		});
	}
}
