/*
 * Wraps the com.nd.commplatform SDK for login, logout, exit, payment and the SDK's own pages.
 * init91SDK starts the SDK, and its completion callback sets the volatile mIs91SDKInit flag, which
 * ndEnterPlatform, ndEnterAppBBS and ndUserFeedback poll before going further. Login, logout, exit
 * and payment calls are posted to the activity's UI thread with runOnUiThread. Their results
 * return through SDK listeners that show tips via mGame.mFrontUI and settle the pending bill in
 * mGame.mBaseUI.mWndPrepaid.m91Bill. pause91SDK and resume91SDK are meant to be called in pairs,
 * so that resume knows whether the app had gone to the background.
 */
package com.syribex.game.nd91;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.ui.front.Dlg_YesNo;
import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.NdMiscCallbackListener;
import com.nd.commplatform.NdPageCallbackListener;
import com.nd.commplatform.OnInitCompleteListener;
import com.nd.commplatform.entry.NdAppInfo;
import com.nd.commplatform.entry.NdBuyInfo;

import java.util.List;

public class Nd91DataSystem
{
	public Game mGame;
	/**
	 * Volatile because the SDK completion callback writes it while other threads poll it in wait
	 * loops.
	 */
	public volatile boolean mIs91SDKInit;
	/**
	 * True from the start of login91SDK until its finish callback runs, whatever the result; the
	 * entry points use it to avoid offering a second login.
	 */
	public boolean mIs91SDKNowLogin;
	/**
	 * Starts true, so a resume91SDK with no prior pause91SDK does nothing.
	 */
	private boolean mIsAppForeground = true;

	private static final int APPID_91 = 0;
	private static final String APPKEY_91 = "YOUR_APP_KEY";

	public Nd91DataSystem(Game game)
	{
		mGame = game;
		mIs91SDKInit = false;
		mIs91SDKNowLogin = false;
        if ("uc".equals("91"))
        {
			init91SDK();
        }
	}
	
	public void destroy()
	{
		mGame = null;
	}

	public void init91SDK()
	{
		// Debug mode and orientation are set on every call, ahead of the guard, even once the SDK
		// is initialized.
		NdCommplatform.getInstance().ndSetDebugMode(0);
		Log.e("StreetFights", "Class:**Nd91DataSystem** init91SDK()");
		NdCommplatform.getInstance().ndSetScreenOrientation(1);
		if(!mIs91SDKInit)
		{
			final NdAppInfo appInfo = new NdAppInfo();
			appInfo.setCtx(mGame.mActivity);
			appInfo.setAppId(APPID_91);
			appInfo.setAppKey(APPKEY_91);
			// ndInit returns before setup finishes; the flag flips only in onComplete, whatever
			// flag value the SDK passes.
			NdCommplatform.getInstance().ndInit(mGame.mActivity, appInfo,new OnInitCompleteListener()
			{
				protected void onComplete(int flag)
				{
					Log.e("StreetFights", "Class:**Nd91DataSystem** init91SDK() complete!!!");
			       	NdCommplatform.getInstance().setRestartWhenSwitchAccount(false);
			          
			        mIs91SDKInit = true;
			        mGame.mActivity.initScreenView();
				}
                    
			});
		}
	}
	
	public void login91SDK()
	{
		Log.e("StreetFights", "Class:**Nd91DataSystem** login91SDK()");
		// Set before the runnable is posted, so an entry point called meanwhile sees a login in
		// progress and does not open the login prompt again.
		mIs91SDKNowLogin = true;
		mGame.mActivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				NdCommplatform.getInstance().ndLogin(mGame.mActivity, new NdMiscCallbackListener.OnLoginProcessListener()
				{
					public void finishLoginProcess(int code)
					{
						Log.e("StreetFights", "Class:**Nd91DataSystem** login91SDK() finishLoginProcess!!!");
						mIs91SDKNowLogin = false;
						// 0 counts as success and -12 as a cancel; every other code is shown with
						// its number.
						if (code == 0)
						{
							mGame.mFrontUI.popupSystemTip("登录成功！");
						} 
						else if (code == -12) 
						{
							mGame.mFrontUI.popupSystemTip("取消登录！");
						} 
						else 
						{
							mGame.mFrontUI.popupSystemTip("登录失败，错误代码：" + code);
						}
					}
				});
			}
		});
	}
	
	public boolean is91SDKLogined()
	{
		return NdCommplatform.getInstance().isLogined();
	}
	
	public void logout91SDK()
	{
		mGame.mActivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// ndLogout is posted, so is91SDKLogined can still be true right after logout91SDK
				// returns; exit91SDK polls for that reason.
				NdCommplatform.getInstance().ndLogout(1, mGame.mActivity);
			}
		});
	}
	
	public void exit91SDK() 
	{
		mGame.mActivity.runOnUiThread(new Runnable() 
		{
			@Override
			public void run() 
			{
				NdCommplatform.getInstance().ndExit(new NdPageCallbackListener.OnExitCompleteListener(mGame.mActivity)
				{
					@Override
					public void onComplete() 
					{
						Log.e("StreetFights", "Class:**Nd91DataSystem** exit91SDK() complete!!!");
						mIs91SDKInit = false;
						// When logged in, logout is posted and this callback polls is91SDKLogined
						// with Global.pause(20) until it turns false, so mGame.exit runs only
						// after logout.
						if(is91SDKLogined())
						{
							logout91SDK();
							while(is91SDKLogined())
								Global.pause(20);
						}
						mGame.exit();
					}
				});
			}
		});
	}
	
	public void pay91SDK(final double price,final String desc,final String serial)
	{
		mGame.mActivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				NdBuyInfo order = new NdBuyInfo();
				order.setSerial(serial);
				// The serial doubles as the product id, and the count is fixed at 1, so price is
				// charged once.
				order.setProductId(serial);
				order.setProductName(desc);
				order.setProductPrice(price);
				order.setCount(1);
				order.setPayDescription(desc);
				Log.e("StreetFights","serial="+serial+",desc="+desc+",price="+price);
				int errCode = NdCommplatform.getInstance().ndUniPayAsyn(order, mGame.mActivity, new NdMiscCallbackListener.OnPayProcessListener()
				{
					public void finishPayProcess(int code)
					{
						// Pending-bill rules: success (0) and the two submitted codes (-6004,
						// -4004) only clear m91Bill; pay failure (-18003), cancel (-18004) and
						// every other code update it with status 3 before clearing. Among those
						// failure codes, only cancel shows a tip.
						if(code == 0)
						{
							Log.e("StreetFights","Class:**Nd91DataSystem** pay91SDK() 支付成功！ code == NdErrorCode.ND_COM_PLATFORM_SUCCESS");
							mGame.mFrontUI.popupSystemTip("支付成功！我们将稍后为您兑换蓝钻");
							if (mGame.mBaseUI.mWndPrepaid.m91Bill != null)
							{
								mGame.mBaseUI.mWndPrepaid.m91Bill = null;
							}
						}
						else if(code == -18003)
						{
							Log.e("StreetFights","Class:**Nd91DataSystem** pay91SDK() 支付失败！ code == NdErrorCode.ND_COM_PLATFORM_ERROR_PAY_FAILURE");
							if (mGame.mBaseUI.mWndPrepaid.m91Bill != null)
							{
								mGame.mClientDataSystem.updateBill(mGame.mBaseUI.mWndPrepaid.m91Bill, 3);
								mGame.mBaseUI.mWndPrepaid.m91Bill = null;
							}
						}
						else if(code == -18004)
						{
							Log.e("StreetFights","Class:**Nd91DataSystem** pay91SDK() 您取消了支付！ code == NdErrorCode.ND_COM_PLATFORM_ERROR_PAY_CANCEL");
							if (mGame.mBaseUI.mWndPrepaid.m91Bill != null)
							{
								mGame.mClientDataSystem.updateBill(mGame.mBaseUI.mWndPrepaid.m91Bill, 3);
								mGame.mBaseUI.mWndPrepaid.m91Bill = null;
							}
							mGame.mFrontUI.popupSystemTip("您取消了支付！");
						}
						else if(code == -6004)
						{
							Log.e("StreetFights","Class:**Nd91DataSystem** pay91SDK() 订单已提交 code == NdErrorCode.ND_COM_PLATFORM_ERROR_PAY_ASYN_SMS_SENT");
							mGame.mFrontUI.popupSystemTip("您的订单已提交，充值短信已发送！\n在确认您支付成功后，我们将稍后为您兑换蓝钻");
							if (mGame.mBaseUI.mWndPrepaid.m91Bill != null)
							{
								mGame.mBaseUI.mWndPrepaid.m91Bill = null;
							}
						}
						else if(code == -4004)
						{
							Log.e("StreetFights","Class:**Nd91DataSystem** pay91SDK() 订单已提交 code == NdErrorCode.ND_COM_PLATFORM_ERROR_PAY_REQUEST_SUBMITTED");
							mGame.mFrontUI.popupSystemTip("您的订单已提交，\n在确认您支付成功后，我们将稍后为您兑换蓝钻");
							if (mGame.mBaseUI.mWndPrepaid.m91Bill != null)
							{
								mGame.mBaseUI.mWndPrepaid.m91Bill = null;
							}
						}
						else
						{
							Log.e("StreetFights","Class:**Nd91DataSystem** pay91SDK() 支付失败！ code == " + code);
							if (mGame.mBaseUI.mWndPrepaid.m91Bill != null)
							{
								mGame.mClientDataSystem.updateBill(mGame.mBaseUI.mWndPrepaid.m91Bill, 3);
								mGame.mBaseUI.mWndPrepaid.m91Bill = null;
							}
						}
					};
				});
				// Checked apart from the callback: a nonzero synchronous return only logs and
				// shows a tip, leaving m91Bill as it is.
				if (errCode != 0)
				{
					Log.e("StreetFights","Class:**Nd91DataSystem** pay91SDK() 商品信息格式不正确！ aError="+errCode);
					mGame.mFrontUI.popupSystemTip("商品信息格式不正确！");
				}
			}
		});
	}
	
	public void pause91SDK()
	{
		// Records, at pause time, whether the process was still in the foreground.
		mIsAppForeground = isAppOnForeground();
	}
	
	public void resume91SDK()
	{
		// Example: pause finds the app backgrounded and stores false; the next resume calls
		// ndPause once and sets the flag back to true, so a further resume skips it.
		if(!mIsAppForeground)
		{
			NdCommplatform.getInstance().ndPause(new NdPageCallbackListener.OnPauseCompleteListener(mGame.mActivity)
			{
				@Override
				public void onComplete()
				{
					Log.e("StreetFights", "Class:**Nd91DataSystem** resume 91SDK");
				}
			});
			mIsAppForeground = true;
		}
	}

	public void ndEnterPlatform()
	{
		// Blocks the calling thread, polling with Global.pause(20) until init91SDK's callback sets
		// the flag, with a progress indicator shown meanwhile.
		if(!mIs91SDKInit)
		{
			mGame.mFrontUI.startGameProgress("", "91SDK正在初始化中...");
			while (!mIs91SDKInit)
				Global.pause(20);
			mGame.mFrontUI.endGameProgress();
		}

		// Not logged in: opens front-UI window 11 with the LOGINCHANNEL prompt, unless a login is
		// already running, in which case nothing happens. Logged in: enters the platform page.
		if (!is91SDKLogined())
		{
			if(!mIs91SDKNowLogin)
				mGame.mFrontUI.open(11, new Object[] {Dlg_YesNo.LOGINCHANNEL, "", "您需要先登陆91帐号。是否现在登陆？"});
		}
		else
		{
			NdCommplatform.getInstance().ndEnterPlatform(0, mGame.mActivity);
		}
	}

	public void ndEnterAppBBS()
	{
		// Same wait-then-login-check sequence as ndEnterPlatform, ending in ndEnterAppBBS.
		if(!mIs91SDKInit)
		{
			mGame.mFrontUI.startGameProgress("", "91SDK正在初始化中...");
			while (!mIs91SDKInit)
				Global.pause(20);
			mGame.mFrontUI.endGameProgress();
		}

		if (!is91SDKLogined())
		{
			if(!mIs91SDKNowLogin)
				mGame.mFrontUI.open(11, new Object[] {Dlg_YesNo.LOGINCHANNEL, "", "您需要先登陆91帐号。是否现在登陆？"});
		}
		else
		{
			NdCommplatform.getInstance().ndEnterAppBBS(mGame.mActivity, 0);
		}
	}

	public void ndUserFeedback()
	{
		// Same wait-then-login-check sequence as ndEnterPlatform, ending in ndUserFeedback.
		if(!mIs91SDKInit)
		{
			mGame.mFrontUI.startGameProgress("", "91SDK正在初始化中...");
			while (!mIs91SDKInit)
				Global.pause(20);
			mGame.mFrontUI.endGameProgress();
		}

		if (!is91SDKLogined())
		{
			if(!mIs91SDKNowLogin)
				mGame.mFrontUI.open(11, new Object[] {Dlg_YesNo.LOGINCHANNEL, "", "您需要先登陆91帐号。是否现在登陆？"});
		}
		else
		{
			NdCommplatform.getInstance().ndUserFeedback(mGame.mActivity);
		}
	}

	public boolean isAppOnForeground()
	{
		// Returns a list of application processes that are running on the device
		ActivityManager am = (ActivityManager)mGame.mActivity.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
		String packageName = mGame.mActivity.getApplicationContext().getPackageName();

		List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
		// A null process list counts as not foreground, so a following resume91SDK would call
		// ndPause.
		if (appProcesses == null)
		{
			return false;
		}

		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses)
		{
			// The name of the process that this object is associated with.
			if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
			{
				return true;
			}
		}

		return false;
	}
}
