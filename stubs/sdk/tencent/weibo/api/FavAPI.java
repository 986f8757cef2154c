// Stand-in for the type-1 microblog SDK's favourites API (answered from microblog.MicroblogStore).
package tencent.weibo.api;

import org.json.JSONObject;

import tencent.weibo.beans.OAuth;

public class FavAPI extends BasicAPI {
	public String list_t(OAuth oauth, String format, String pageflag, String pagetime, String reqnum) {
		return request(oauth, me -> timeline(STORE.favourites(me), pageflag, pagetime, reqnum));
	}

	public String addt(OAuth oauth, String format, String id) {
		return request(oauth, me -> STORE.addFavourite(me, Long.parseLong(id)) ? new JSONObject().put("id", id) : null);
	}
}
