// Stand-in for the type-1 microblog SDK's relation API (answered from microblog.MicroblogStore).
package tencent.weibo.api;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import tencent.weibo.beans.OAuth;

public class FriendsAPI extends BasicAPI {
	public String add(OAuth oauth, String format, String name) {
		return request(oauth, me -> STORE.follow(me, name, true) ? new JSONObject() : null);
	}

	public String del(OAuth oauth, String format, String name) {
		return request(oauth, me -> STORE.follow(me, name, false) ? new JSONObject() : null);
	}

	/** The signed-in user's idols (follows); answers {"info": [user...]}. */
	public String idollist(OAuth oauth, String format) {
		return request(oauth, me -> names(STORE.friendIds(me.id)));
	}

	private static JSONObject names(ArrayList<String> ids) throws org.json.JSONException {
		JSONArray info = new JSONArray();
		for (String id : ids) {
			info.put(user(STORE.getUser(id)));
		}
		return new JSONObject().put("info", info);
	}
}
