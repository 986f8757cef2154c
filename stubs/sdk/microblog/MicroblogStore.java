// Shared in-memory back end of the two microblog API stand-ins (type 2 in com.weibo.sdk.android,
// type 1 in tencent.weibo.api): users, statuses, follows and favourites live here for the run.
// Signing in creates a local account that follows the service's official account.
package microblog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import org.json.JSONException;

public class MicroblogStore {
	private static final String TOKEN_PREFIX = "local-";
	public static final MicroblogStore SINA = new MicroblogStore(true, "demo_sina_account");
	public static final MicroblogStore QQ = new MicroblogStore(false, "demo_qq_account");

	public static class User {
		public String id;
		public String name;
		public int sex;
		public String location = "";
		public String description = "";
	}

	/** A request of an API stand-in, answered for the signed-in user; null or a JSON error fails it. */
	public interface Answer {
		Object get(User me) throws JSONException;
	}

	public static class Status {
		public long id;
		public String authorId;
		public String text;
		public long time;
		public long retweetedId;
		public int reposts;
		public int comments;
	}

	private final boolean mNumericIds;
	private final LinkedHashMap<String, User> mUsers = new LinkedHashMap<String, User>();
	private final ArrayList<Status> mStatuses = new ArrayList<Status>();
	private final HashMap<String, LinkedHashSet<String>> mFollows = new HashMap<String, LinkedHashSet<String>>();
	private final HashMap<String, ArrayList<Long>> mFavourites = new HashMap<String, ArrayList<Long>>();
	private long mNextStatusId = 1L;
	private long mLastTime;
	public final User mOfficial;

	private MicroblogStore(boolean numericIds, String officialName) {
		mNumericIds = numericIds;
		mOfficial = addUser(officialName);
		mOfficial.description = "official";
		addStatus(mOfficial.id, "欢迎来到微博！", 0);
	}

	private User addUser(String name) {
		User u = new User();
		// Ids follow from the name, so a token stays valid after the store is restarted.
		u.id = mNumericIds ? Long.toString(1000000000L + (name.hashCode() & 0x3fffffff)) : name;
		u.name = name;
		mUsers.put(u.id, u);
		mFollows.put(u.id, new LinkedHashSet<String>());
		mFavourites.put(u.id, new ArrayList<Long>());
		return u;
	}

	/** Signs the named local account in (creating it on first use); returns its token. */
	public synchronized String signIn(String name) {
		if (getUserByName(name) == null) {
			User u = addUser(name);
			mFollows.get(u.id).add(mOfficial.id);
			mFollows.get(mOfficial.id).add(u.id);
		}
		return TOKEN_PREFIX + name;
	}

	/** The user a token belongs to (signed in again if the store was restarted), or null. */
	public synchronized User userOfToken(String token) {
		if (token == null || !token.startsWith(TOKEN_PREFIX) || token.length() == TOKEN_PREFIX.length()) {
			return null;
		}
		String name = token.substring(TOKEN_PREFIX.length());
		signIn(name);
		return getUserByName(name);
	}

	public synchronized User getUser(String id) {
		return mUsers.get(id);
	}

	public synchronized User getUserByName(String name) {
		for (User u : mUsers.values()) {
			if (u.name.equals(name)) {
				return u;
			}
		}
		return null;
	}

	public synchronized Status getStatus(long id) {
		for (Status s : mStatuses) {
			if (s.id == id) {
				return s;
			}
		}
		return null;
	}

	public synchronized Status addStatus(String authorId, String text, long retweetedId) {
		Status s = new Status();
		s.id = mNextStatusId++;
		s.authorId = authorId;
		s.text = text;
		s.time = Math.max(System.currentTimeMillis(), mLastTime + 1);
		mLastTime = s.time;
		s.retweetedId = retweetedId;
		mStatuses.add(s);
		Status orig = getStatus(retweetedId);
		if (orig != null) {
			orig.reposts++;
		}
		return s;
	}

	public synchronized Status comment(String authorId, long statusId) {
		Status s = getStatus(statusId);
		if (s != null) {
			s.comments++;
		}
		return s;
	}

	/** Statuses of the user and of those the user follows, newest first. */
	public synchronized ArrayList<Status> homeTimeline(User u) {
		ArrayList<Status> list = new ArrayList<Status>();
		for (int i = mStatuses.size() - 1; i >= 0; i--) {
			Status s = mStatuses.get(i);
			if (s.authorId.equals(u.id) || mFollows.get(u.id).contains(s.authorId)) {
				list.add(s);
			}
		}
		return list;
	}

	/** Statuses naming "@name", newest first. */
	public synchronized ArrayList<Status> mentions(User u) {
		ArrayList<Status> list = new ArrayList<Status>();
		for (int i = mStatuses.size() - 1; i >= 0; i--) {
			Status s = mStatuses.get(i);
			if (s.text.contains("@" + u.name)) {
				list.add(s);
			}
		}
		return list;
	}

	/** Favourite statuses, newest favourite first. */
	public synchronized ArrayList<Status> favourites(User u) {
		ArrayList<Status> list = new ArrayList<Status>();
		ArrayList<Long> ids = mFavourites.get(u.id);
		for (int i = ids.size() - 1; i >= 0; i--) {
			list.add(getStatus(ids.get(i)));
		}
		return list;
	}

	public synchronized boolean addFavourite(User u, long statusId) {
		ArrayList<Long> ids = mFavourites.get(u.id);
		if (getStatus(statusId) == null || ids.contains(statusId)) {
			return false;
		}
		ids.add(statusId);
		return true;
	}

	public synchronized boolean follow(User u, String otherId, boolean follow) {
		if (!mUsers.containsKey(otherId) || otherId.equals(u.id)) {
			return false;
		}
		return follow ? mFollows.get(u.id).add(otherId) : mFollows.get(u.id).remove(otherId);
	}

	public synchronized ArrayList<String> friendIds(String id) {
		return new ArrayList<String>(mFollows.get(id));
	}

	public synchronized ArrayList<String> followerIds(String id) {
		ArrayList<String> list = new ArrayList<String>();
		for (String other : mUsers.keySet()) {
			if (mFollows.get(other).contains(id)) {
				list.add(other);
			}
		}
		return list;
	}

	public synchronized ArrayList<String> mutualIds(String id) {
		ArrayList<String> list = friendIds(id);
		list.retainAll(followerIds(id));
		return list;
	}

	public synchronized int statusCount(String id) {
		int n = 0;
		for (Status s : mStatuses) {
			if (s.authorId.equals(id)) {
				n++;
			}
		}
		return n;
	}
}
