// Stand-in for the telecom fee SDK: every payment fails through the listener given to init.
package com.egame.webfee;

import android.app.Activity;

public class EgameFee {
	private static EgameFeeResultListener sListener;

	public static void init(Activity activity, EgameFeeResultListener listener) {
		sListener = listener;
	}

	public static void payBySms(int gameUserId, int yuan, boolean confirm) {
		pay(gameUserId, yuan);
	}

	public static void pay(int gameUserId, int yuan) {
		if (sListener != null) {
			sListener.egameFeeFailed();
		}
	}
}
