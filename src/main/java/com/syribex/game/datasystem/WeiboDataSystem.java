/*
 * Sina calls are serialized through callSina, which drives one shared SinaApi and waits for its
 * answer. QQ calls create a new API object each time, and qqData unwraps their answers. Both paths
 * turn JSON into Struct_WeiboUser and Struct_WeiboStatus objects. Statuses are stored through
 * toPool, and addIDs merges their ids into the caller's list without duplicates. Reading the first
 * home page moves a per-platform read marker, which the unread counters compare against. Follows
 * and unfollows update the pool's friend list and counts through setFriend. Weibo_Login's token
 * fields and mWeiboDataPool must already be set up.
 */
package com.syribex.game.datasystem;

import android.util.Log;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.data.struct.weibo.Struct_WeiboStatus;
import com.syribex.game.data.struct.weibo.Struct_WeiboUser;
import com.syribex.game.datasystem.weibo.SinaApi;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import tencent.weibo.api.FavAPI;
import tencent.weibo.api.FriendsAPI;
import tencent.weibo.api.StatusesAPI;
import tencent.weibo.api.TAPI;
import tencent.weibo.api.UserAPI;
import tencent.weibo.beans.OAuth;
import tencent.weibo.utils.Configuration;
import tencent.weibo.utils.WeiBoConst;

/**
 * Blocking calls to the two microblogs for the signed-in account (Weibo_Login's tokens):
 * type 2 ("Sina") through SinaApi, type 1 ("QQ") through the tencent.weibo API. Statuses read
 * and their authors go into mWeiboDataPool; status ids are appended to the caller's list.
 * Failures give null / false / an unchanged cursor.
 */
public class WeiboDataSystem {
	/**
	 * Every QQ call asks for this result type, because qqData parses each answer as JSON.
	 */
	private static final String FORMAT = WeiBoConst.ResultType.ResultType_Json;
	private static final int QQ_PAGESIZE = 10;
	/**
	 * MAXPAGES caps the favourite paging in getMyFriendAndFavoriteIDList. Paging stops after this
	 * many requests even if pages keep coming back non-empty.
	 */
	private static final int MAXPAGES = 20;

	private Game mGame;
	private SinaApi mSinaApi;
	// Newest home status the player has seen (unread counts start after it)
	private long mSinaLastReadStatusID;
	/**
	 * This is the QQ counterpart of the Sina marker: a status create time, compared with each home
	 * status's "timestamp". Both markers live only in memory and start at 0, so until a first home
	 * page is read, every status on it counts as unread.
	 */
	private long mQQLastReadTime;

	public WeiboDataSystem(Game game) {
		mGame = game;
		// One SinaApi serves every Sina call, which is why callSina is synchronized.
		mSinaApi = new SinaApi();
	}

	public void destroy() {
		mSinaApi.destroy();
		mSinaApi = null;
		mGame = null;
	}

	// ---------------------------------------------------------------- type 2

	/**
	 * Parses a type-2 user object; null when it is not one.
	 */
	public Struct_WeiboUser convertToWeiboUser(JSONObject json) {
		try {
			Struct_WeiboUser wu = new Struct_WeiboUser();
			// "idstr" is preferred, and the numeric "id" is the fallback. With neither key,
			// getLong throws and the user comes back null.
			wu.mSourceID = json.has("idstr") ? json.getString("idstr") : Long.toString(json.getLong("id"));
			wu.mSourceType = 2;
			wu.mNickName = json.getString("screen_name");
			String gender = json.optString("gender");
			// "m" maps to 0, "f" to 1, and anything else, an absent gender included, to 2.
			// convertQQUser uses the same 0/1/2 scheme.
			wu.mSex = gender.equals("m") ? 0 : (gender.equals("f") ? 1 : 2);
			wu.mLocation = json.optString("location");
			wu.mDescription = json.optString("description");
			String url = json.optString("profile_image_url");
			// An empty URL gives null. A non-empty malformed URL throws, and the whole user is
			// dropped.
			wu.mProfileImageURL = url.equals("") ? null : new URL(url);
			wu.mVerified = json.optBoolean("verified");
			wu.mFollowersCount = json.optInt("followers_count");
			wu.mFriendsCount = json.optInt("friends_count");
			wu.mStatusesCount = json.optInt("statuses_count");
			return wu;
		} catch (Exception e) {
			Log.e("StreetFights", "Class:**WeiboDataSystem** convertToWeiboUser() " + e.getMessage());
			return null;
		}
	}

	public Struct_WeiboUser getSinaWeiboUser(String sourceID) {
		try {
			// A non-numeric sourceID fails in Long.valueOf, and an empty answer fails in the
			// JSONObject parse; either way the result is null.
			return convertToWeiboUser(new JSONObject(callSina(SinaApi.GETUSER, new Object[] { Long.valueOf(sourceID) })));
		} catch (Exception e) {
			return null;
		}
	}

	public void getSinaHomeTimeline(int page, ArrayList<Long> statusIDList) {
		ArrayList<Long> ids = new ArrayList<Long>();
		addSinaStatuses(callSina(SinaApi.GETHOMETIMELINE, new Object[] { page }), "statuses", ids);
		// Only page 1 moves the read marker, to the first id on the page, and Math.max keeps it
		// from moving back. For example, a marker of 500 with a first id of 480 stays at 500.
		if (page == 1 && ids.size() > 0) {
			mSinaLastReadStatusID = Math.max(mSinaLastReadStatusID, ids.get(0));
		}
		// The status ids are gathered in a local list first. That lets page 1 find its first id,
		// and addIDs then skips ids the caller already has, so re-reading a page adds no
		// duplicates.
		addIDs(statusIDList, ids);
	}

	public void getSinaMentionsTimeline(int page, ArrayList<Long> statusIDList) {
		ArrayList<Long> ids = new ArrayList<Long>();
		addSinaStatuses(callSina(SinaApi.GETMENTIONSTIMELINE, new Object[] { page }), "statuses", ids);
		addIDs(statusIDList, ids);
	}

	public void getSinaFavorites(int page, ArrayList<Long> statusIDList) {
		ArrayList<Long> ids = new ArrayList<Long>();
		// Favourite entries wrap the status under "status"; addSinaStatuses unwraps that key.
		addSinaStatuses(callSina(SinaApi.GETFAVORITES, new Object[] { page }), "favorites", ids);
		addIDs(statusIDList, ids);
	}

	public void getSinaCounts(Struct_WeiboStatus ws) {
		try {
			// Only one id is asked for, and the loop still matches by id, so other entries in the
			// answer are ignored. On any failure the counts stay as they were.
			JSONArray array = new JSONArray(callSina(SinaApi.GETCOUNTS,
					new Object[] { new String[] { Long.toString(ws.mStatusID) } }));
			for (int i = 0; i < array.length(); i++) {
				JSONObject count = array.getJSONObject(i);
				if (count.getLong("id") == ws.mStatusID) {
					ws.mCommentsCount = count.getInt("comments");
					ws.mRepostsCount = count.getInt("reposts");
				}
			}
		} catch (Exception e) {
			Log.e("StreetFights", "Class:**WeiboDataSystem** getSinaCounts() " + e.getMessage());
		}
	}

	public boolean createSinaFavorite(long statusID) {
		// Success is judged only by a non-empty body. callSina also returns "" when there is no
		// token, so that case counts as a failure too.
		boolean isOK = !callSina(SinaApi.CREATEFAVORITE, new Object[] { statusID }).equals("");
		if (isOK && !mGame.mWeiboDataPool.isInMyFavoriteIDList(statusID)) {
			mGame.mWeiboDataPool.mMyFavoriteIDList.add(statusID);
		}
		return isOK;
	}

	public boolean createSinaFriend(String sourceID) {
		// The nickname comes from the pool, or "" when that user is not pooled. It is sent along
		// with the numeric id.
		return setFriend(sourceID, !callSina(SinaApi.CREATEFRIEND,
				new Object[] { Long.valueOf(sourceID), getNickName(sourceID) }).equals(""), true);
	}

	public boolean destroySinaFriend(String sourceID) {
		return setFriend(sourceID, !callSina(SinaApi.DESTROYFRIEND,
				new Object[] { Long.valueOf(sourceID), getNickName(sourceID) }).equals(""), false);
	}

	public boolean createSinaStatus(String text) {
		return !callSina(SinaApi.CREATESTATUS, new Object[] { text }).equals("");
	}

	public boolean createSinaStatusIncludingPic(String text, String filePath) {
		return !callSina(SinaApi.CREATESTATUS_PIC, new Object[] { text, filePath }).equals("");
	}

	public boolean repostSinaStatus(long statusID, String text) {
		return !callSina(SinaApi.REPOSTSTATUS, new Object[] { statusID, text }).equals("");
	}

	public boolean commentSinaStatus(long statusID, String text) {
		// The arguments go text first, then id, the reverse of repostSinaStatus.
		return !callSina(SinaApi.COMMENTSTATUS, new Object[] { text, statusID }).equals("");
	}

	/**
	 * Statuses of the first home page newer than the newest one the player has seen.
	 */
	public int getSinaUnreadNum() {
		int num = 0;
		try {
			// A fresh page 1 is fetched, independent of whatever page the caller shows. Any
			// failure leaves num at 0.
			JSONArray array = new JSONObject(callSina(SinaApi.GETHOMETIMELINE, new Object[] { 1 })).getJSONArray("statuses");
			for (int i = 0; i < array.length(); i++) {
				if (array.getJSONObject(i).getLong("id") > mSinaLastReadStatusID) {
					num++;
				}
			}
		} catch (Exception e) {
			Log.e("StreetFights", "Class:**WeiboDataSystem** getSinaUnreadNum() " + e.getMessage());
		}
		return num;
	}

	// ---------------------------------------------------------------- type 1

	public Struct_WeiboUser getQQWeiboUser(String sourceID) {
		// QQ users are looked up by their "name", which serves as the source id.
		JSONObject data = qqData(new UserAPI().other_info(qqOAuth(), FORMAT, sourceID));
		return data == null ? null : convertQQUser(data);
	}

	/**
	 * pageFlag "0" asks for the first page. For later pages the caller passes back the time this
	 * method returned as pageTime, as getMyFriendAndFavoriteIDList does with flag "1".
	 */
	public long getQQHomeTimeline(String pageFlag, long pageTime, ArrayList<Long> statusIDList) {
		ArrayList<Long> ids = new ArrayList<Long>();
		long lastTime = addQQStatuses(new StatusesAPI().home_timeline(qqOAuth(), FORMAT, pageFlag,
				Long.toString(pageTime), Integer.toString(QQ_PAGESIZE)), pageTime, ids);
		if (pageFlag.equals("0") && ids.size() > 0) {
			// The marker takes the create time of the pool's copy of the first status, and only
			// when the first page is read.
			mQQLastReadTime = Math.max(mQQLastReadTime, mGame.mWeiboDataPool.getWeiboStatus(ids.get(0)).mCreateTime);
		}
		addIDs(statusIDList, ids);
		return lastTime;
	}

	public long getQQMentionsTimeline(String pageFlag, long pageTime, ArrayList<Long> statusIDList) {
		ArrayList<Long> ids = new ArrayList<Long>();
		long lastTime = addQQStatuses(new StatusesAPI().mentions_timeline(qqOAuth(), FORMAT, pageFlag,
				Long.toString(pageTime), Integer.toString(QQ_PAGESIZE)), pageTime, ids);
		addIDs(statusIDList, ids);
		return lastTime;
	}

	public long getQQFavorites(String pageFlag, long pageTime, ArrayList<Long> statusIDList) {
		ArrayList<Long> ids = new ArrayList<Long>();
		long lastTime = addQQStatuses(new FavAPI().list_t(qqOAuth(), FORMAT, pageFlag,
				Long.toString(pageTime), Integer.toString(QQ_PAGESIZE)), pageTime, ids);
		addIDs(statusIDList, ids);
		return lastTime;
	}

	public void getQQCounts(Struct_WeiboStatus ws) {
		String id = Long.toString(ws.mStatusID);
		JSONObject data = qqData(new TAPI().re_count(qqOAuth(), FORMAT, id, "2"));
		if (data != null && data.has(id)) {
			JSONObject count = data.optJSONObject(id);
			// "count" holds reposts and "mcount" holds comments, the same keys convertQQStatus
			// reads.
			ws.mRepostsCount = count.optInt("count");
			ws.mCommentsCount = count.optInt("mcount");
		}
	}

	public boolean createQQFavorite(long statusID) {
		// For QQ, success means qqData saw ret 0 with a non-null "data" object.
		boolean isOK = qqData(new FavAPI().addt(qqOAuth(), FORMAT, Long.toString(statusID))) != null;
		if (isOK && !mGame.mWeiboDataPool.isInMyFavoriteIDList(statusID)) {
			mGame.mWeiboDataPool.mMyFavoriteIDList.add(statusID);
		}
		return isOK;
	}

	public boolean createQQFriend(String sourceID) {
		return setFriend(sourceID, qqData(new FriendsAPI().add(qqOAuth(), FORMAT, sourceID)) != null, true);
	}

	public boolean destroyQQFriend(String sourceID) {
		return setFriend(sourceID, qqData(new FriendsAPI().del(qqOAuth(), FORMAT, sourceID)) != null, false);
	}

	public boolean createQQStatus(String text) {
		// Each QQ write call passes Configuration.wifiIp along with the text.
		return qqData(new TAPI().add(qqOAuth(), FORMAT, text, Configuration.wifiIp)) != null;
	}

	public boolean createQQStatusIncludingPic(String text, String filePath) {
		return qqData(new TAPI().add_pic(qqOAuth(), FORMAT, text, Configuration.wifiIp, filePath)) != null;
	}

	public boolean repostQQStatus(long statusID, String text) {
		return qqData(new TAPI().re_add(qqOAuth(), FORMAT, text, Configuration.wifiIp, Long.toString(statusID))) != null;
	}

	public boolean commentQQStatus(long statusID, String text) {
		return qqData(new TAPI().comment(qqOAuth(), FORMAT, text, Configuration.wifiIp, Long.toString(statusID))) != null;
	}

	public int getQQUnreadNum() {
		int num = 0;
		// The first home page is read with flag "0" and time "0". Statuses newer than
		// mQQLastReadTime are counted, and a failed request gives 0.
		JSONObject data = qqData(new StatusesAPI().home_timeline(qqOAuth(), FORMAT, "0", "0", Integer.toString(QQ_PAGESIZE)));
		JSONArray info = data == null ? null : data.optJSONArray("info");
		for (int i = 0; info != null && i < info.length(); i++) {
			if (info.optJSONObject(i).optLong("timestamp") > mQQLastReadTime) {
				num++;
			}
		}
		return num;
	}

	// ---------------------------------------------------------------- both

	/**
	 * A user of type 2 (Sina) or, for any other type, of type 1 (QQ); null when it cannot be read.
	 */
	public Struct_WeiboUser getWeiboUser(int sourceType, String sourceID) {
		// Any type other than 2, 0 included, is looked up on QQ.
		return sourceType == 2 ? getSinaWeiboUser(sourceID) : getQQWeiboUser(sourceID);
	}

	/**
	 * The signed-in account's own user (type 1 or 2); null when the token is not valid.
	 */
	public Struct_WeiboUser getMyWeiboUser(int sourceType) {
		if (sourceType == 2) {
			try {
				// The first request only yields the account's "uid"; a second request loads the
				// full user.
				return getSinaWeiboUser(Long.toString(new JSONObject(callSina(SinaApi.GETMYID, null)).getLong("uid")));
			} catch (Exception e) {
				return null;
			}
		}
		JSONObject data = qqData(new UserAPI().info(qqOAuth(), FORMAT));
		return data == null ? null : convertQQUser(data);
	}

	/**
	 * Refills mWeiboDataPool's friend (followed) and favourite id lists of the account.
	 */
	public void getMyFriendAndFavoriteIDList(int sourceType) {
		ArrayList<String> friendIDs = new ArrayList<String>();
		ArrayList<Long> favoriteIDs = new ArrayList<Long>();
		// The ids are collected in local lists. The pool's lists are replaced only after every
		// request succeeds; any exception returns and leaves the old lists in place.
		try {
			if (sourceType == 2) {
				Long myID = Long.valueOf(mGame.mWeiboDataPool.mSelfWeiboUser.mSourceID);
				int cursor = 0;
				do {
					JSONObject res = new JSONObject(callSina(SinaApi.GETFRIENDIDLIST, new Object[] { myID, cursor }));
					JSONArray ids = res.getJSONArray("ids");
					for (int i = 0; i < ids.length(); i++) {
						friendIDs.add(Long.toString(ids.getLong(i)));
					}
					// optInt gives 0 for a missing "next_cursor", so friend paging ends when the
					// server stops returning a positive cursor.
					cursor = res.optInt("next_cursor");
				} while (cursor > 0);
				for (int page = 1; page <= MAXPAGES; page++) {
					JSONArray favorites = new JSONObject(callSina(SinaApi.GETFAVORITEIDLIST, new Object[] { page })).getJSONArray("favorites");
					for (int i = 0; i < favorites.length(); i++) {
						favoriteIDs.add(favorites.getJSONObject(i).getLong("status"));
					}
					// Pages run from 1 to MAXPAGES, stopping at the first empty one.
					if (favorites.length() == 0) {
						break;
					}
				}
			} else {
				// When qqData returns null, getJSONArray throws a NullPointerException, and the
				// outer catch leaves both pool lists untouched.
				JSONArray info = qqData(new FriendsAPI().idollist(qqOAuth(), FORMAT)).getJSONArray("info");
				for (int i = 0; i < info.length(); i++) {
					friendIDs.add(info.getJSONObject(i).getString("name"));
				}
				long pageTime = 0;
				for (int page = 0; page < MAXPAGES; page++) {
					int size = favoriteIDs.size();
					// The first request uses flag "0". Later ones use "1" with the create time of
					// the last status read as the cursor. Each status read is also stored in the
					// pool.
					pageTime = addQQStatuses(new FavAPI().list_t(qqOAuth(), FORMAT, page == 0 ? "0" : "1",
							Long.toString(pageTime), Integer.toString(QQ_PAGESIZE)), pageTime, favoriteIDs);
					// addQQStatuses appends directly to favoriteIDs, so paging stops once a page
					// adds nothing.
					if (favoriteIDs.size() == size) {
						break;
					}
				}
			}
		} catch (Exception e) {
			Log.e("StreetFights", "Class:**WeiboDataSystem** getMyFriendAndFavoriteIDList() " + e.getMessage());
			return;
		}
		mGame.mWeiboDataPool.mMyFriendIDList.clear();
		mGame.mWeiboDataPool.mMyFriendIDList.addAll(friendIDs);
		mGame.mWeiboDataPool.mMyFavoriteIDList.clear();
		mGame.mWeiboDataPool.mMyFavoriteIDList.addAll(favoriteIDs);
	}

	// ---------------------------------------------------------------- helpers

	/**
	 * One request at a time through the shared SinaApi; "" when it failed.
	 */
	private synchronized String callSina(int apiStyle, Object[] para) {
		if (mGame.mWeiboLogin.mSinaAccessToken == null) {
			return "";
		}
		// Holding the lock until getJsonData is read keeps a second call from starting on the
		// shared SinaApi before this answer is taken.
		mSinaApi.callAPI(mGame.mWeiboLogin.mSinaAccessToken, apiStyle, para);
		// The wait polls every 20 ms and has no time limit, so the calling thread is blocked for
		// as long as the request runs.
		while (!mSinaApi.isApiDown()) {
			Global.pause(20);
		}
		return mSinaApi.getJsonData();
	}

	private OAuth qqOAuth() {
		return mGame.mWeiboLogin.mQQOAuth;
	}

	/**
	 * The "data" object of a type-1 answer, or null when the request failed.
	 */
	private JSONObject qqData(String response) {
		try {
			JSONObject res = new JSONObject(response);
			// Any other ret, a null "data", or an unparsable or empty answer is logged and gives
			// null.
			if (res.getInt("ret") == 0 && !res.isNull("data")) {
				return res.getJSONObject("data");
			}
			Log.e("StreetFights", "Class:**WeiboDataSystem** qqData() ret=" + res.getInt("ret") + " msg=" + res.optString("msg"));
		} catch (Exception e) {
			Log.e("StreetFights", "Class:**WeiboDataSystem** qqData() " + e.getMessage());
		}
		return null;
	}

	private Struct_WeiboUser convertQQUser(JSONObject json) {
		try {
			Struct_WeiboUser wu = new Struct_WeiboUser();
			wu.mSourceID = json.getString("name");
			wu.mSourceType = 1;
			// A missing "nick" falls back to the account name.
			wu.mNickName = json.optString("nick", wu.mSourceID);
			int sex = json.optInt("sex");
			// QQ sex 1 maps to 0 and 2 maps to 1; anything else maps to 2.
			wu.mSex = sex == 1 ? 0 : (sex == 2 ? 1 : 2);
			wu.mLocation = json.optString("location");
			wu.mDescription = json.optString("introduction");
			String head = json.optString("head");
			wu.mProfileImageURL = head.equals("") ? null : new URL(head + "/100");
			wu.mVerified = json.optInt("isvip") == 1;
			wu.mFollowersCount = json.optInt("fansnum");
			wu.mFriendsCount = json.optInt("idolnum");
			wu.mStatusesCount = json.optInt("tweetnum");
			return wu;
		} catch (Exception e) {
			Log.e("StreetFights", "Class:**WeiboDataSystem** convertQQUser() " + e.getMessage());
			return null;
		}
	}

	private void addSinaStatuses(String response, String key, ArrayList<Long> statusIDList) {
		try {
			JSONArray array = new JSONObject(response).getJSONArray(key);
			for (int i = 0; i < array.length(); i++) {
				try {
					JSONObject json = array.getJSONObject(i);
					// Each entry has its own try, so one bad status is logged and skipped while
					// the others are still added.
					Struct_WeiboStatus ws = toPool(convertSinaStatus(json.has("status") ? json.getJSONObject("status") : json));
					if (ws != null) {
						statusIDList.add(ws.mStatusID);
					}
				} catch (Exception e) {
					Log.e("StreetFights", "Class:**WeiboDataSystem** addSinaStatuses() " + e.getMessage());
				}
			}
		} catch (Exception e) {
			Log.e("StreetFights", "Class:**WeiboDataSystem** addSinaStatuses() " + e.getMessage());
		}
	}

	private Struct_WeiboStatus convertSinaStatus(JSONObject json) throws Exception {
		// A missing "user" key makes optJSONObject return null. convertToWeiboUser then fails
		// inside its own try and returns null, and the status is skipped.
		Struct_WeiboUser wu = convertToWeiboUser(json.optJSONObject("user"));
		if (wu == null) {
			return null;
		}
		mGame.mWeiboDataPool.addToWeiboUserList(wu, true);
		Struct_WeiboStatus ws = new Struct_WeiboStatus();
		ws.mStatusID = json.getLong("id");
		ws.mOwnerSourceID = wu.mSourceID;
		ws.mText = json.getString("text");
		// The pattern uses English day and month names, and Locale.US keeps parsing independent of
		// the device language. A parse failure throws, and this status is skipped.
		ws.mCreateTime = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.US)
				.parse(json.getString("created_at")).getTime();
		ws.mRepostsCount = json.optInt("reposts_count");
		ws.mCommentsCount = json.optInt("comments_count");
		if (json.has("retweeted_status")) {
			// The retweeted status is converted recursively and stored in the pool; only its id is
			// kept here. If its author cannot be read, mRetweetedStatusID keeps its default.
			Struct_WeiboStatus retweeted = toPool(convertSinaStatus(json.getJSONObject("retweeted_status")));
			if (retweeted != null) {
				ws.mRetweetedStatusID = retweeted.mStatusID;
			}
		}
		return ws;
	}

	/**
	 * Adds the statuses of a type-1 timeline answer; returns the time of the last one (the
	 * cursor of the next page), or pageTime when there was none.
	 */
	private long addQQStatuses(String response, long pageTime, ArrayList<Long> statusIDList) {
		JSONObject data = qqData(response);
		JSONArray info = data == null ? null : data.optJSONArray("info");
		for (int i = 0; info != null && i < info.length(); i++) {
			try {
				Struct_WeiboStatus ws = toPool(convertQQStatus(info.getJSONObject(i)));
				if (ws != null) {
					statusIDList.add(ws.mStatusID);
					// Each added status overwrites pageTime, so the last one wins. For example,
					// statuses at 300, 200 and 100 return 100; with none added, the input is
					// returned.
					pageTime = ws.mCreateTime;
				}
			} catch (Exception e) {
				Log.e("StreetFights", "Class:**WeiboDataSystem** addQQStatuses() " + e.getMessage());
			}
		}
		return pageTime;
	}

	private Struct_WeiboStatus convertQQStatus(JSONObject json) throws Exception {
		String name = json.getString("name");
		// QQ statuses only carry the author's name, so an author missing from the pool costs one
		// extra request. If that request fails, the status is dropped.
		if (mGame.mWeiboDataPool.getWeiboUserBySourceID(name) == null) {
			Struct_WeiboUser wu = getQQWeiboUser(name);
			if (wu == null) {
				return null;
			}
			mGame.mWeiboDataPool.addToWeiboUserList(wu, false);
		}
		Struct_WeiboStatus ws = new Struct_WeiboStatus();
		// QQ sends the id as a string. A non-numeric id throws, and the status is skipped.
		ws.mStatusID = Long.parseLong(json.getString("id"));
		ws.mOwnerSourceID = name;
		ws.mText = json.optString("origtext", json.optString("text"));
		ws.mCreateTime = json.getLong("timestamp");
		ws.mRepostsCount = json.optInt("count");
		ws.mCommentsCount = json.optInt("mcount");
		// isNull is also true for a missing key, so a status without "source" is not treated as a
		// retweet.
		if (!json.isNull("source")) {
			Struct_WeiboStatus retweeted = toPool(convertQQStatus(json.getJSONObject("source")));
			if (retweeted != null) {
				ws.mRetweetedStatusID = retweeted.mStatusID;
			}
		}
		return ws;
	}

	/**
	 * Puts a status into the pool; a status already there only gets the new counts.
	 */
	private Struct_WeiboStatus toPool(Struct_WeiboStatus ws) {
		if (ws == null) {
			return null;
		}
		mGame.mWeiboDataPool.addToWeiboStatusList(ws);
		// The returned object is the pool's own instance, so the ids handed out and any later
		// edits refer to that one copy.
		Struct_WeiboStatus pooled = mGame.mWeiboDataPool.getWeiboStatus(ws.mStatusID);
		pooled.mRepostsCount = ws.mRepostsCount;
		pooled.mCommentsCount = ws.mCommentsCount;
		return pooled;
	}

	private static void addIDs(ArrayList<Long> statusIDList, ArrayList<Long> ids) {
		for (Long id : ids) {
			// The list keeps each id where it first appeared, and ids already present are skipped.
			if (!statusIDList.contains(id)) {
				statusIDList.add(id);
			}
		}
	}

	private String getNickName(String sourceID) {
		Struct_WeiboUser wu = mGame.mWeiboDataPool.getWeiboUserBySourceID(sourceID);
		return wu == null ? "" : wu.mNickName;
	}

	/**
	 * After a follow / unfollow: the friend id list and the counts of both users in the pool.
	 */
	private boolean setFriend(String sourceID, boolean isOK, boolean isFriend) {
		if (isOK) {
			int delta = isFriend ? 1 : -1;
			Struct_WeiboUser wu = mGame.mWeiboDataPool.getWeiboUserBySourceID(sourceID);
			// The counts change only when the friend state actually flips. This is checked before
			// the list update below, so following someone already in the list leaves the counts
			// alone.
			if (wu != null && mGame.mWeiboDataPool.isInMyFriendIDList(sourceID) != isFriend) {
				wu.mFollowersCount += delta;
				mGame.mWeiboDataPool.mSelfWeiboUser.mFriendsCount += delta;
			}
			// Removing before adding leaves the id in the list exactly once, at the end, when
			// following.
			mGame.mWeiboDataPool.mMyFriendIDList.remove(sourceID);
			if (isFriend) {
				mGame.mWeiboDataPool.mMyFriendIDList.add(sourceID);
			}
		}
		return isOK;
	}
}
