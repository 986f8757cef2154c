// Stand-in for the type-2 microblog SDK's comments API (answered from microblog.MicroblogStore).
package com.weibo.sdk.android.api;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.net.RequestListener;

import microblog.MicroblogStore;

import org.json.JSONObject;

public class CommentsAPI extends WeiboAPI {
	public CommentsAPI(Oauth2AccessToken accessToken) {
		super(accessToken);
	}

	/**
	 * Ignores commentOri, which in the real API also comments on a repost's original.
	 */
	public void create(String comment, long id, boolean commentOri, RequestListener listener) {
		request(listener, me -> {
			MicroblogStore.Status s = comment.trim().isEmpty() ? null : STORE.comment(me.id, id);
			return s == null ? null : new JSONObject().put("id", System.currentTimeMillis()).put("text", comment)
					.put("user", user(me)).put("status", status(s));
		});
	}
}
