// Stand-in for the type-2 microblog SDK's OAuth2 authoriser: no web page, the phone's local account
// of microblog.MicroblogStore, named after the phone's device id, is signed in at once.
package com.weibo.sdk.android;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import microblog.MicroblogStore;

public class Weibo {
	private static final Weibo INSTANCE = new Weibo();

	public static Weibo getInstance(String appKey, String redirectUrl) {
		return INSTANCE;
	}

	public void authorize(Context context, WeiboAuthListener listener) {
		String token = MicroblogStore.SINA.signIn(
				((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId());
		Bundle values = new Bundle();
		values.putString("access_token", token);
		values.putString("expires_in", "86400");
		values.putString("uid", MicroblogStore.SINA.userOfToken(token).id);
		listener.onComplete(values);
	}
}
