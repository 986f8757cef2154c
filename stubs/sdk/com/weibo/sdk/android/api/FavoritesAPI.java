// Stand-in for the type-2 microblog SDK's favourites API (answered from microblog.MicroblogStore).
package com.weibo.sdk.android.api;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.net.RequestListener;

import org.json.JSONObject;

/**
 * The listener runs before each call returns; the real SDK answers on a worker thread.
 */
public class FavoritesAPI extends WeiboAPI {
	public FavoritesAPI(Oauth2AccessToken accessToken) {
		super(accessToken);
	}

	public void favorites(int count, int page, RequestListener listener) {
		request(listener, me -> page("favorites", STORE.favourites(me), count, page, true));
	}

	public void ids(int count, int page, RequestListener listener) {
		request(listener, me -> page("favorites", STORE.favourites(me), count, page, s -> new JSONObject().put("status", s.id)));
	}

	public void create(long id, RequestListener listener) {
		request(listener, me -> STORE.addFavourite(me, id) ? new JSONObject().put("status", status(STORE.getStatus(id))) : null);
	}
}
