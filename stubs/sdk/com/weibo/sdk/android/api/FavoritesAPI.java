// Stand-in for the type-2 microblog SDK's favourites API (answered from microblog.MicroblogStore).
package com.weibo.sdk.android.api;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.net.RequestListener;

import microblog.MicroblogStore;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class FavoritesAPI extends WeiboAPI {
	public FavoritesAPI(Oauth2AccessToken accessToken) {
		super(accessToken);
	}

	public void favorites(int count, int page, RequestListener listener) {
		request(listener, me -> page("favorites", STORE.favourites(me), count, page, true));
	}

	public void ids(int count, int page, RequestListener listener) {
		request(listener, me -> {
			ArrayList<MicroblogStore.Status> list = STORE.favourites(me);
			JSONArray array = new JSONArray();
			for (int i = Math.max(page - 1, 0) * count; i < list.size() && i < page * count; i++) {
				array.put(new JSONObject().put("status", list.get(i).id));
			}
			return new JSONObject().put("favorites", array).put("total_number", list.size());
		});
	}

	public void create(long id, RequestListener listener) {
		request(listener, me -> STORE.addFavourite(me, id) ? new JSONObject().put("status", status(STORE.getStatus(id))) : null);
	}
}
