// Stand-in for the chat-app share SDK factory: the chat app is never installed here.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			public boolean registerApp(String id) { return false; }
			public boolean handleIntent(android.content.Intent intent, IWXAPIEventHandler handler) { return false; }
			public boolean sendReq(BaseReq req) { return false; }
			public int getWXAppSupportAPI() { return 0; }
			public boolean isWXAppInstalled() { return false; }
			public boolean isWXAppSupportAPI() { return false; }
		};
	}
}
