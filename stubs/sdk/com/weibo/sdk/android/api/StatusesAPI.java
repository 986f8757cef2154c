// Stand-in for the type-2 microblog SDK's statuses API (answered from microblog.MicroblogStore).
package com.weibo.sdk.android.api;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.net.RequestListener;

import microblog.MicroblogStore;

import org.json.JSONArray;
import org.json.JSONObject;

public class StatusesAPI extends WeiboAPI {
	public StatusesAPI(Oauth2AccessToken accessToken) {
		super(accessToken);
	}

	/**
	 * sinceId, maxId, baseApp, feature and trimUser are ignored, though the real API applies them.
	 */
	public void homeTimeline(long sinceId, long maxId, int count, int page, boolean baseApp, FEATURE feature, boolean trimUser, RequestListener listener) {
		request(listener, me -> page("statuses", STORE.homeTimeline(me), count, page, false));
	}

	public void mentions(long sinceId, long maxId, int count, int page, AUTHOR_FILTER authorType, SRC_FILTER sourceType, TYPE_FILTER filterType, boolean trimUser, RequestListener listener) {
		request(listener, me -> page("statuses", STORE.mentions(me), count, page, false));
	}

	public void update(String content, String lat, String lon, RequestListener listener) {
		request(listener, me -> content.trim().isEmpty() ? null : status(STORE.addStatus(me.id, content, 0)));
	}

	/**
	 * Only checks that the file exists; the real API uploads it as the status picture.
	 */
	public void upload(String content, String file, String lat, String lon, RequestListener listener) {
		request(listener, me -> !content.trim().isEmpty() && new java.io.File(file).isFile() ? status(STORE.addStatus(me.id, content, 0)) : null);
	}

	public void repost(long id, String status, COMMENTS_TYPE commentType, RequestListener listener) {
		request(listener, me -> STORE.getStatus(id) == null ? null : status(STORE.addStatus(me.id, status, id)));
	}

	public void count(String[] ids, RequestListener listener) {
		request(listener, me -> {
			JSONArray array = new JSONArray();
			for (String id : ids) {
				MicroblogStore.Status s = STORE.getStatus(Long.parseLong(id));
				if (s != null) {
					array.put(new JSONObject().put("id", s.id).put("comments", s.comments).put("reposts", s.reposts));
				}
			}
			return array;
		});
	}
}
