// Stand-in for the type-2 microblog SDK's friendships API (answered from microblog.MicroblogStore).
package com.weibo.sdk.android.api;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.net.RequestListener;

import microblog.MicroblogStore;

import org.json.JSONObject;

/**
 * Each call answers from the shared store before returning; the real SDK goes over the network and
 * calls back from a worker thread.
 */
public class FriendshipsAPI extends WeiboAPI {
	public FriendshipsAPI(Oauth2AccessToken accessToken) {
		super(accessToken);
	}

	public void friendsIds(long uid, int count, int cursor, RequestListener listener) {
		request(listener, me -> ids(STORE.friendIds(Long.toString(uid)), count, cursor));
	}

	public void followersIds(long uid, int count, int cursor, RequestListener listener) {
		request(listener, me -> ids(STORE.followerIds(Long.toString(uid)), count, cursor));
	}

	public void bilateral(long uid, int count, int page, RequestListener listener) {
		request(listener, me -> page("users", STORE.mutualIds(Long.toString(uid)), count, page, id -> user(STORE.getUser(id))));
	}

	public void create(long uid, String screenName, RequestListener listener) {
		request(listener, me -> follow(me, uid, screenName, true));
	}

	public void destroy(long uid, String screenName, RequestListener listener) {
		request(listener, me -> follow(me, uid, screenName, false));
	}

	private static JSONObject follow(MicroblogStore.User me, long uid, String screenName, boolean follow) throws org.json.JSONException {
		MicroblogStore.User u = uid > 0 ? STORE.getUser(Long.toString(uid)) : STORE.getUserByName(screenName);
		return u != null && STORE.follow(me, u.id, follow) ? user(u) : null;
	}
}
