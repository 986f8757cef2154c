// Stand-in for the "91" channel platform SDK: init completes, nobody is logged in, payment is cancelled.
package com.nd.commplatform;

import android.app.Activity;
import android.content.Context;

import com.nd.commplatform.entry.NdAppInfo;
import com.nd.commplatform.entry.NdBuyInfo;

public class NdCommplatform {
	private static final NdCommplatform INSTANCE = new NdCommplatform();

	public static NdCommplatform getInstance() {
		return INSTANCE;
	}

	public void ndSetDebugMode(int mode) {
	}

	public void ndSetScreenOrientation(int orientation) {
	}

	public int ndInit(Activity activity, NdAppInfo appInfo, OnInitCompleteListener listener) {
		listener.onComplete(0);
		return 0;
	}

	public void setRestartWhenSwitchAccount(boolean restart) {
	}

	public void ndLogin(Context context, NdMiscCallbackListener.OnLoginProcessListener listener) {
		listener.finishLoginProcess(-12);
	}

	public boolean isLogined() {
		return false;
	}

	public void ndLogout(int flag, Context context) {
	}

	public void ndExit(NdPageCallbackListener.OnExitCompleteListener listener) {
		listener.onComplete();
	}

	public int ndUniPayAsyn(NdBuyInfo buyInfo, Context context, NdMiscCallbackListener.OnPayProcessListener listener) {
		listener.finishPayProcess(-18004);
		return 0;
	}

	public void ndPause(NdPageCallbackListener.OnPauseCompleteListener listener) {
		listener.onComplete();
	}

	public void ndEnterPlatform(int flag, Context context) {
	}

	public void ndEnterAppBBS(Context context, int flag) {
	}

	public void ndUserFeedback(Context context) {
	}
}
