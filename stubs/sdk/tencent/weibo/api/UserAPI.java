// Stand-in for the type-1 microblog SDK's user API (answered from microblog.MicroblogStore).
package tencent.weibo.api;

import microblog.MicroblogStore;

import tencent.weibo.beans.OAuth;

public class UserAPI extends BasicAPI {
	public String info(OAuth oauth, String format) {
		return request(oauth, me -> user(me));
	}

	public String other_info(OAuth oauth, String format, String name) {
		return request(oauth, me -> {
			MicroblogStore.User u = STORE.getUser(name);
			return u == null ? null : user(u);
		});
	}
}
