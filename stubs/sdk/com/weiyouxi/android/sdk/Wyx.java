// Stand-in for the "wyx" social game platform SDK: nobody is signed in, so every request
// answers an error at once and nothing is paid.
package com.weiyouxi.android.sdk;

import com.weiyouxi.android.sdk.util.WyxAsyncRunner.RequestListener;
import com.weiyouxi.android.sdk.util.WyxDialog.DialogListener;

public class Wyx {
	private static final String ERROR = "{\"error_code\":-1}";
	private static final Wyx INSTANCE = new Wyx();

	public static Wyx getInstance() {
		return INSTANCE;
	}

	public void showUserInfo(String uid, RequestListener listener) {
		listener.onComplete(ERROR);
	}

	public void userFriends(int page, int count, int trim, RequestListener listener) {
		listener.onComplete(ERROR);
	}

	public void sendFeed(String text, byte[] image, int type, RequestListener listener) {
		listener.onComplete(ERROR);
	}

	public void getToken(int amount, String desc, RequestListener listener) {
		listener.onComplete(ERROR);
	}

	public String getOrderId() {
		return "";
	}

	public void registerOrder(String orderId, String orderUid, String token, int amount, String desc, RequestListener listener) {
		listener.onComplete(ERROR);
	}

	public String getAppKey() {
		return "";
	}

	public void openPaymentWebView(String url, DialogListener listener) {
		listener.onCancel();
	}

	public void queryOrder(String orderId, String uid, RequestListener listener) {
		listener.onComplete(ERROR);
	}
}
