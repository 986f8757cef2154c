// Stand-in for the type-1 microblog SDK's API base class. Requests are answered at once from the
// in-memory microblog.MicroblogStore as {"ret","msg","errcode","data"} JSON; times ("timestamp",
// "pagetime") are in milliseconds here. Only the JSON format is served.
package tencent.weibo.api;

import microblog.MicroblogStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import tencent.weibo.beans.OAuth;

public abstract class BasicAPI {
	protected static final MicroblogStore STORE = MicroblogStore.QQ;

	protected static String request(OAuth oauth, MicroblogStore.Answer answer) {
		// Only the token is looked up; the secret is unused and nothing is signed or sent, where
		// the real SDK signs and sends each request.
		MicroblogStore.User me = oauth == null ? null : STORE.userOfToken(oauth.getOauth_token());
		Object data = null;
		try {
			data = me == null ? null : answer.get(me);
		} catch (JSONException e) {
			data = null;
		}
		try {
			JSONObject res = new JSONObject();
			res.put("ret", data == null ? (me == null ? 3 : 4) : 0);
			res.put("msg", data == null ? (me == null ? "check sign error" : "request failed") : "ok");
			res.put("errcode", 0);
			res.put("data", data == null ? JSONObject.NULL : data);
			return res.toString();
		} catch (JSONException e) {
			return "";
		}
	}

	protected static JSONObject user(MicroblogStore.User u) throws JSONException {
		JSONObject o = new JSONObject();
		o.put("name", u.name);
		o.put("nick", u.name);
		o.put("sex", u.sex == 1 ? 2 : 1);
		o.put("location", u.location);
		o.put("introduction", u.description);
		o.put("head", "");
		o.put("isvip", u == STORE.mOfficial ? 1 : 0);
		o.put("fansnum", STORE.followerIds(u.id).size());
		o.put("idolnum", STORE.friendIds(u.id).size());
		o.put("tweetnum", STORE.statusCount(u.id));
		return o;
	}

	protected static JSONObject tweet(MicroblogStore.Status s) throws JSONException {
		JSONObject o = new JSONObject();
		MicroblogStore.User u = STORE.getUser(s.authorId);
		o.put("id", Long.toString(s.id));
		o.put("name", u.name);
		o.put("nick", u.name);
		o.put("text", s.text);
		o.put("origtext", s.text);
		o.put("timestamp", s.time);
		o.put("type", s.retweetedId > 0 ? 2 : 1);
		o.put("count", s.reposts);
		o.put("mcount", s.comments);
		MicroblogStore.Status orig = STORE.getStatus(s.retweetedId);
		o.put("source", orig == null ? JSONObject.NULL : tweet(orig));
		return o;
	}

	/** pageflag "0": the newest page; "1": the page older than pagetime. hasnext 0 = more to fetch. */
	protected static JSONObject timeline(List<MicroblogStore.Status> list, String pageflag, String pagetime, String reqnum) throws JSONException {
		// Any pageflag but "1" yields the newest page, so "2", the real API's newer-page request,
		// is served as the first page.
		long before = "1".equals(pageflag) ? Long.parseLong(pagetime) : Long.MAX_VALUE;
		int num = Integer.parseInt(reqnum);
		JSONArray info = new JSONArray();
		boolean more = false;
		for (MicroblogStore.Status s : list) {
			if (s.time < before) {
				if (info.length() == num) {
					more = true;
					break;
				}
				info.put(tweet(s));
			}
		}
		return new JSONObject().put("timestamp", System.currentTimeMillis()).put("hasnext", more ? 0 : 1).put("info", info);
	}
}
