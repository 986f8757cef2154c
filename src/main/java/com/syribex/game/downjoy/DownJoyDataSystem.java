/*
 * Wraps the Downjoy channel SDK for login, logout, shutdown and payment inside the game. The SDK
 * instance is created only when the channel check in the constructor passes, and the login,
 * logout, exit and pay methods all call it, so they depend on that setup and on exitDownJoySDK not
 * having run. Login, logout and exit are posted to the activity's UI thread, while payment opens
 * directly on the caller's thread. Callbacks report to the player through mGame.mFrontUI tips and,
 * for payment, settle the bill held by the prepaid window.
 */
package com.syribex.game.downjoy;

import android.os.Bundle;
import android.util.Log;

import com.downjoy.CallbackListener;
import com.downjoy.Downjoy;
import com.downjoy.DownjoyError;
import com.downjoy.util.Util;
import com.syribex.game.Game;

public class DownJoyDataSystem {
	/**
	 * Merchant credentials passed to Downjoy.getInstance in initDownJoySDK.
	 */
	private static final String MERCHANT_ID = "YOUR_MERCHANT_ID";
	private static final String SERVER_SEQ_NUM = "1";
	private static final String APP_ID = "YOUR_APP_ID";
	private static final String APP_KEY = "YOUR_APP_KEY";

	public Game mGame;
	private Downjoy mDownjoy;//当乐SDK
	/**
	 * True while the login dialog is pending: set before it is shown and cleared by each of the
	 * three login callbacks, whether login succeeds or fails.
	 */
	public boolean mIsDownJoySDKNowLogin;//当乐SDK正在登陆
	
	public DownJoyDataSystem(Game game)
	{
		mGame = game;
		mIsDownJoySDKNowLogin = false;

		//渠道名为downjoy时初始化当乐SDK
		String officialName = "uc";
		// The channel name is a literal, so with "uc" the check fails, initDownJoySDK is not
		// called and mDownjoy stays null.
		if(officialName.equals("downjoy"))
		{
			initDownJoySDK();
		}
	}

	/**
	 * Drops only the game reference; releasing the SDK instance is left to exitDownJoySDK.
	 */
	public void destroy() {
		mGame = null;
	}

	private void initDownJoySDK() {
		mDownjoy = Downjoy.getInstance(mGame.mActivity, MERCHANT_ID, APP_ID, SERVER_SEQ_NUM, APP_KEY);
	}
	
	/**
	 * The tip and the login flag are set on the calling thread, and the SDK dialog is then opened
	 * on the UI thread; callers can poll mIsDownJoySDKNowLogin to learn when the dialog has
	 * finished.
	 */
	public void loginDownJoySDK()
	{//SDK登录

		Log.e("StreetFights", "Class:**DownJoyDataSystem** loginDownJoySDK()");
		mGame.mFrontUI.popupSystemTip("您未登陆当乐帐号，启动登陆中...");
		mIsDownJoySDKNowLogin = true;
		mGame.mActivity.runOnUiThread(new Runnable() {
			public void run() {
				mDownjoy.openLoginDialog(mGame.mActivity, new CallbackListener() {
					@Override
					public void onLoginSuccess(Bundle values) {// 登录接口返回用户登录信息
						String mid = values.getString("dj_mid");
						String username = values.getString("dj_username");
						String nickname = values.getString("dj_nickname");
						Log.e("StreetFights", "Class:**DownJoyDataSystem** loginDownJoySDK() "
								+ "mid:"+mid+"\nusername:"+username+"\nnickname:"+nickname);
						mIsDownJoySDKNowLogin = false;
					}
					@Override
					public void onLoginError(DownjoyError error) {// 登录失败
						Log.e("StreetFights", "Class:**DownJoyDataSystem** loginDownJoySDK() onLoginError!!!");
						mIsDownJoySDKNowLogin = false;
						mGame.mFrontUI.popupSystemTip("登陆失败！ " + "onLoginError:" + error.getMErrorCode()
								+ "|" + error.getMErrorMessage());
					}
					@Override
					public void onError(Error error) {// 登录异常
						Log.e("StreetFights", "Class:**DownJoyDataSystem** loginDownJoySDK() onError!!!");
						mIsDownJoySDKNowLogin = false;
						mGame.mFrontUI.popupSystemTip("登陆失败！ " + "onError:" + error.getMessage());
					}
				});
			}});
	}
	
	/**
	 * Reads the saved login state through the SDK utility for the activity, without touching
	 * mDownjoy.
	 */
	public boolean isDownJoySDKLogined()
	{
		return Util.isLogined(mGame.mActivity);
	}
	
	/**
	 * Logout results are only logged; no tip is shown and no field changes.
	 */
	public void logoutDownJoySDK()
	{//SDK注销
		mGame.mActivity.runOnUiThread(new Runnable() {
			public void run() {
			    mDownjoy.logout(mGame.mActivity, new CallbackListener() {
					@Override
					public void onLogoutSuccess() {// 注销成功
						Log.e("StreetFights", "Class:**DownJoyDataSystem** logoutDownJoySDK() onLogoutSuccess!!!");
					}
					
					@Override
					public void onLogoutError(DownjoyError error) {// 注销失败
						Log.e("StreetFights", "Class:**DownJoyDataSystem** logoutDownJoySDK() onLogoutError:"
								+ error.getMErrorCode() + "|" + error.getMErrorMessage());
					}
					
					@Override
					public void onError(Error error) {// 注销异常
						Log.e("StreetFights", "Class:**DownJoyDataSystem** logoutDownJoySDK() onError:" + error.getMessage());
					}
				});
			}});
	}

	/**
	 * Destroys and nulls the instance on the UI thread; only initDownJoySDK assigns it, so later
	 * login, logout or pay calls need that to run again.
	 */
	public void exitDownJoySDK()
	{//SDK退出
		mGame.mActivity.runOnUiThread(new Runnable() {
			public void run() {
			    // 取消Downjoy实例化，并释放资源。
				mDownjoy.destroy();
				mDownjoy = null;
			}});
	}
	
	/**
	 * money is the price shown in the dialog; the bill being paid is not passed in but is read
	 * from mGame.mBaseUI.mWndPrepaid.mDownJoyBill inside the callbacks.
	 */
	public void payDownJoySDK(float money, String productName, String extInfo)
	{//SDK支付
		mDownjoy.openPaymentDialog(mGame.mActivity,
				money,        // 价格
				productName,    // 商品名称
				extInfo, // 扩展信息
				new CallbackListener() {
					@Override
					public void onPaymentSuccess(String orderno) {// 支付成功
						Log.e("StreetFights", "Class:**DownJoyDataSystem** payDownJoySDK() 支付成功！ orderNo:" + orderno);
						mGame.mFrontUI.popupSystemTip("支付成功！我们将稍后为您兑换蓝钻");
						// On success the bill is only detached, not updated here, and the tip
						// tells the player the credit comes later.
						if(mGame.mBaseUI.mWndPrepaid.mDownJoyBill != null)
						{//若当前处于SDK支付中
							mGame.mBaseUI.mWndPrepaid.mDownJoyBill = null;
						}
					}
					@Override
					public void onPaymentError(DownjoyError error, String orderno) {// 支付失败
						Log.e("StreetFights", "Class:**DownJoyDataSystem** payDownJoySDK() 支付失败！"
								+ " onPaymentError:" + error.getMErrorCode() + "|" + error.getMErrorMessage()
								+ "\n orderNo:" + orderno);
						// Failure marks the pending bill with status 3 through updateBill and then
						// detaches it, so a second callback for the same payment finds null and
						// does nothing.
						if(mGame.mBaseUI.mWndPrepaid.mDownJoyBill != null)
						{//若当前处于SDK支付中
							//更新当前订单状态
							mGame.mClientDataSystem.updateBill(mGame.mBaseUI.mWndPrepaid.mDownJoyBill,
									3);
							//将当前API_BILL置为空
							mGame.mBaseUI.mWndPrepaid.mDownJoyBill = null;
						}
					}
					// Handles SDK exceptions exactly as onPaymentError handles reported errors.
					@Override
					public void onError(Error error) {// 支付异常
						Log.e("StreetFights", "Class:**DownJoyDataSystem** payDownJoySDK() 支付失败！"
								+ " onError:" + error.getMessage());
						if(mGame.mBaseUI.mWndPrepaid.mDownJoyBill != null)
						{//若当前处于SDK支付中
							//更新当前订单状态
							mGame.mClientDataSystem.updateBill(mGame.mBaseUI.mWndPrepaid.mDownJoyBill,
									3);
							//将当前API_BILL置为空
							mGame.mBaseUI.mWndPrepaid.mDownJoyBill = null;
						}
					}
		});
	}
}
