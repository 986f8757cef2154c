// Stand-in for the type-2 microblog SDK's users API (answered from microblog.MicroblogStore).
package com.weibo.sdk.android.api;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.net.RequestListener;

import microblog.MicroblogStore;

public class UsersAPI extends WeiboAPI {
	public UsersAPI(Oauth2AccessToken accessToken) {
		super(accessToken);
	}

	public void show(long uid, RequestListener listener) {
		request(listener, me -> {
			MicroblogStore.User u = STORE.getUser(Long.toString(uid));
			return u == null ? null : user(u);
		});
	}
}
