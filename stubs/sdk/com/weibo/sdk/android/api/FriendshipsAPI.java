// Stand-in for the type-2 microblog SDK's friendships API (answered from microblog.MicroblogStore).
package com.weibo.sdk.android.api;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.net.RequestListener;

import microblog.MicroblogStore;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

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
		request(listener, me -> {
			ArrayList<String> list = STORE.mutualIds(Long.toString(uid));
			JSONArray array = new JSONArray();
			for (int i = Math.max(page - 1, 0) * count; i < list.size() && i < page * count; i++) {
				array.put(user(STORE.getUser(list.get(i))));
			}
			return new JSONObject().put("users", array).put("total_number", list.size());
		});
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
