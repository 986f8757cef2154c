// Stand-in for the type-2 microblog SDK's trends API: no trends are kept, so the list is empty.
package com.weibo.sdk.android.api;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.net.RequestListener;

import org.json.JSONObject;

public class TrendsAPI extends WeiboAPI {
	public TrendsAPI(Oauth2AccessToken accessToken) {
		super(accessToken);
	}

	public void daily(boolean baseApp, RequestListener listener) {
		request(listener, me -> new JSONObject().put("trends", new JSONObject()));
	}
}
