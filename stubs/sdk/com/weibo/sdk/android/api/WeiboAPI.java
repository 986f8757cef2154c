// Stand-in for the type-2 microblog SDK's API base class. Requests are answered at once from the
// in-memory microblog.MicroblogStore, in the JSON shapes of the service's v2 API.
package com.weibo.sdk.android.api;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import microblog.MicroblogStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public abstract class WeiboAPI {
	public enum FEATURE { ALL, ORIGINAL, PICTURE, VIDEO, MUSICE }
	public enum AUTHOR_FILTER { ALL, ATTENTIONS, STRANGER }
	public enum SRC_FILTER { ALL, WEIBO, WEIQUN }
	public enum TYPE_FILTER { ALL, ORIGAL }
	public enum COMMENTS_TYPE { NONE, CUR_STATUSES, ORIGAL_STATUSES, BOTH }

	protected static final MicroblogStore STORE = MicroblogStore.SINA;
	private final Oauth2AccessToken mAccessToken;

	public WeiboAPI(Oauth2AccessToken accessToken) {
		mAccessToken = accessToken;
	}

	/** One entry of a page as JSON. */
	protected interface Entry<T> {
		Object json(T item) throws JSONException;
	}

	/** Runs the request for the signed-in user; null, an unknown token or a JSON error is an error. */
	protected void request(RequestListener listener, MicroblogStore.Answer answer) {
		if (listener == null) {
			return;
		}
		MicroblogStore.User me = mAccessToken == null ? null : STORE.userOfToken(mAccessToken.getToken());
		Object result = null;
		try {
			result = me == null ? null : answer.get(me);
		} catch (JSONException e) {
			result = null;
		}
		if (result == null) {
			listener.onError(new WeiboException(me == null ? "invalid access token" : "request failed"));
		} else {
			listener.onComplete(result.toString());
		}
	}

	protected static JSONObject user(MicroblogStore.User u) throws JSONException {
		JSONObject o = new JSONObject();
		o.put("id", Long.parseLong(u.id));
		o.put("idstr", u.id);
		o.put("screen_name", u.name);
		o.put("name", u.name);
		o.put("gender", u.sex == 1 ? "f" : "m");
		o.put("location", u.location);
		o.put("description", u.description);
		o.put("profile_image_url", "");
		o.put("verified", u == STORE.mOfficial);
		o.put("followers_count", STORE.followerIds(u.id).size());
		o.put("friends_count", STORE.friendIds(u.id).size());
		o.put("statuses_count", STORE.statusCount(u.id));
		return o;
	}

	protected static JSONObject status(MicroblogStore.Status s) throws JSONException {
		if (s == null) {
			return null;
		}
		JSONObject o = new JSONObject();
		o.put("created_at", new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.US).format(new Date(s.time)));
		o.put("id", s.id);
		o.put("idstr", Long.toString(s.id));
		o.put("text", s.text);
		o.put("reposts_count", s.reposts);
		o.put("comments_count", s.comments);
		o.put("user", user(STORE.getUser(s.authorId)));
		MicroblogStore.Status orig = STORE.getStatus(s.retweetedId);
		if (orig != null) {
			o.put("retweeted_status", status(orig));
		}
		return o;
	}

	/** One page (1-based) of statuses under the given key, as the timeline calls answer. */
	protected static JSONObject page(String key, List<MicroblogStore.Status> list, int count, int page, boolean wrap) throws JSONException {
		return page(key, list, count, page, s -> wrap ? new JSONObject().put("status", status(s)) : status(s));
	}

	/** One page (1-based) of list under the given key, each entry as entry makes it, with the total. */
	protected static <T> JSONObject page(String key, List<T> list, int count, int page, Entry<T> entry) throws JSONException {
		JSONArray array = new JSONArray();
		for (int i = Math.max(page - 1, 0) * count; i < list.size() && i < page * count; i++) {
			array.put(entry.json(list.get(i)));
		}
		return new JSONObject().put(key, array).put("total_number", list.size());
	}

	protected static JSONObject ids(List<String> list, int count, int cursor) {
		JSONArray array = new JSONArray();
		for (int i = cursor; i < list.size() && i < cursor + count; i++) {
			array.put(Long.parseLong(list.get(i)));
		}
		int next = cursor + count < list.size() ? cursor + count : 0;
		try {
			return new JSONObject().put("ids", array).put("next_cursor", next).put("previous_cursor", 0).put("total_number", list.size());
		} catch (JSONException e) {
			return null;
		}
	}
}
