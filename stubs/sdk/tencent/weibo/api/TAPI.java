// Stand-in for the type-1 microblog SDK's post API (answered from microblog.MicroblogStore).
package tencent.weibo.api;

import microblog.MicroblogStore;

import org.json.JSONObject;

import java.io.File;

import tencent.weibo.beans.OAuth;

public class TAPI extends BasicAPI {
	public String add(OAuth oauth, String format, String content, String clientip) {
		return request(oauth, me -> content.trim().isEmpty() ? null : posted(STORE.addStatus(me.id, content, 0)));
	}

	public String add_pic(OAuth oauth, String format, String content, String clientip, String picpath) {
		// The picture file is only checked to exist, never uploaded or kept, so the status holds
		// text alone, unlike the real add_pic.
		return request(oauth, me -> !content.trim().isEmpty() && new File(picpath).isFile() ? posted(STORE.addStatus(me.id, content, 0)) : null);
	}

	public String re_add(OAuth oauth, String format, String content, String clientip, String reid) {
		return request(oauth, me -> STORE.getStatus(Long.parseLong(reid)) == null ? null
				: posted(STORE.addStatus(me.id, content, Long.parseLong(reid))));
	}

	public String comment(OAuth oauth, String format, String content, String clientip, String reid) {
		return request(oauth, me -> content.trim().isEmpty() || STORE.comment(me.id, Long.parseLong(reid)) == null ? null
				: new JSONObject().put("id", Long.toString(System.currentTimeMillis())).put("time", System.currentTimeMillis()));
	}

	/** ids: comma-separated status ids; answers {id: {"count", "mcount"}}. */
	public String re_count(OAuth oauth, String format, String ids, String flag) {
		return request(oauth, me -> {
			JSONObject data = new JSONObject();
			for (String id : ids.split(",")) {
				MicroblogStore.Status s = STORE.getStatus(Long.parseLong(id));
				if (s != null) {
					data.put(id, new JSONObject().put("count", s.reposts).put("mcount", s.comments));
				}
			}
			return data;
		});
	}

	private static JSONObject posted(MicroblogStore.Status s) throws org.json.JSONException {
		return new JSONObject().put("id", Long.toString(s.id)).put("time", s.time);
	}
}
