// Stand-in for the "downjoy" channel platform SDK: login and payment fail, logout succeeds.
package com.downjoy;

import android.app.Activity;
import android.content.Context;

public class Downjoy {
	private static Downjoy sInstance;

	public static Downjoy getInstance(Context context, String merchantId, String appId, String serverSeqNum, String appKey) {
		if (sInstance == null) {
			sInstance = new Downjoy();
		}
		return sInstance;
	}

	public void openLoginDialog(Activity activity, CallbackListener listener) {
		listener.onLoginError(new DownjoyError(-1, "not available"));
	}

	public void logout(Context context, CallbackListener listener) {
		listener.onLogoutSuccess();
	}

	public void destroy() {
		sInstance = null;
	}

	public void openPaymentDialog(Activity activity, float money, String productName, String extInfo, CallbackListener listener) {
		listener.onPaymentError(new DownjoyError(-1, "not available"), "");
	}
}
