// Stand-in for the chat-app share SDK API interface.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {
	boolean registerApp(String appId);
	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
	boolean sendReq(BaseReq req);
	int getWXAppSupportAPI();
	boolean isWXAppInstalled();
	boolean isWXAppSupportAPI();
}
