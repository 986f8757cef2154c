// Stand-in for the type-1 microblog SDK's timeline API (answered from microblog.MicroblogStore).
package tencent.weibo.api;

import tencent.weibo.beans.OAuth;

/**
 * Ignores the format argument, unlike the real SDK, which sends it with each request.
 */
public class StatusesAPI extends BasicAPI {
	public String home_timeline(OAuth oauth, String format, String pageflag, String pagetime, String reqnum) {
		return request(oauth, me -> timeline(STORE.homeTimeline(me), pageflag, pagetime, reqnum));
	}

	public String mentions_timeline(OAuth oauth, String format, String pageflag, String pagetime, String reqnum) {
		return request(oauth, me -> timeline(STORE.mentions(me), pageflag, pagetime, reqnum));
	}
}
