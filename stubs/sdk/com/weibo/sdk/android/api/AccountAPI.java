// Stand-in for the type-2 microblog SDK's account API (answered from microblog.MicroblogStore).
package com.weibo.sdk.android.api;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.net.RequestListener;

import org.json.JSONObject;

public class AccountAPI extends WeiboAPI {
	public AccountAPI(Oauth2AccessToken accessToken) {
		super(accessToken);
	}

	public void getUid(RequestListener listener) {
		request(listener, me -> new JSONObject().put("uid", Long.parseLong(me.id)));
	}
}
