// Stands in for the game's server: an HTTP server on 127.0.0.1 that keeps accounts, users and tables in memory.
package com.syribex.game.host.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.syribex.game.datasystem.client.Encrypt;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answers POST /streetstroke/&lt;Name&gt;.do in the shapes the client parses. Errors go out as
 * statusRes codes in a 200 reply. Every reply except the update check is encrypted.
 */
public class GameServer {

	private static final int DOORNUM = 9;
	private static final String NOTIME = "19700101000000000";
	// The version the update check reports unless a test sets another (the start command passes
	// game.server.version on)
	private static final String GAME_VERSION = System.getProperty("game.server.version", "0.0.000");
	// What the update's download link serves
	private static final byte[] UPDATE_FILE = "placeholder update package\n".getBytes(StandardCharsets.UTF_8);
	// 新角色的初始属性
	private static final long START_MONEY = 1000;
	private static final int START_GOLD = 10, START_BHRI = 10, START_EMPLOYEENUM = 3, NEWGIFT_GOLD = 20;

	private static final String GAMEDATA_INT = "fateRemainCntToday,fateRefreshCntToday,combatCntToday,combatDoneCntToday,"
			+ "employeeWorkCntToday,teachMyEmployeeCntToday,getDiamond,combatDoneCntWhole,winEvilCntWhole,winFameCntWhole,"
			+ "GPSEncounterWinCntWhole,GPSEncounterCntWhole,fightWinCntWhole,fightWinStreakCntWhole,fightLoseCntWhole,"
			+ "fightLoseStreakCntWhole,fightCntWhole,teachMyEmployeeCntWhole,teachOtherEmployeeCntWhole,stealCntWhole,"
			+ "robCntWhole,employCntWhole,inviteCntWhole,buyCntWhole,missionCompleteCntWhole,loginCntWhole,maxFightEventID,"
			+ "maxQuestionEventID,maxSelectSideEventID,maxSelectTendencyEventID,maxVoteEventID,acceptAwardCnt";
	private static final String GAMEDATA_STR = "dataSavedTime,lastShakeTime,acceptAwardTime";
	private static final String[] DOWNLOADS = { "IDownLoadUserData", "IDownLoadUserMission", "IDownLoadUserAchievement",
			"IDownLoadUserPropUsed" };

	private static class User {
		String mID, mSessionID = "", mSourceID, mPassword, mEmployerID = "";
		int mSourceType, mStreet, mDoor, mBindType, mStep;
		String mBindID = "", mBindToken = "", mBindSecret = "";
		boolean mCreated, mGiftTaken;
		double mOnlineTime;
		long mLoginMillis;
		JSONObject mBaseInfo, mGamePara, mAttr, mCorpPara, mAppearance, mGameData;
		List<JSONObject> mItems = new ArrayList<>(), mSkills = new ArrayList<>(), mImpress = new ArrayList<>(),
				mEmployees = new ArrayList<>(), mWages = new ArrayList<>(), mMissions = new ArrayList<>(),
				mAchievements = new ArrayList<>(), mEvents = new ArrayList<>(), mProps = new ArrayList<>(),
				mMessages = new ArrayList<>();
		Set<String> mFriends = new HashSet<>();
		int mRepeateID;
		// taskID -> {completeCnt, rewardCnt, value}
		Map<Integer, long[]> mTasks = new HashMap<>();
		String mTaskDay = "";
	}

	private HttpServer mServer;
	private String mGameVersion = GAME_VERSION;
	private long mTimeOffset;
	private final Random mRandom = new Random();
	private final Map<String, User> mAccounts = new HashMap<>();
	private final Map<String, User> mUsers = new LinkedHashMap<>();
	private final List<String[]> mStreets = new ArrayList<>();
	private final List<JSONObject> mGlobalInfo = new ArrayList<>(), mNotices = new ArrayList<>(), mBills = new ArrayList<>(),
			mInvitations = new ArrayList<>(), mContestResults = new ArrayList<>(), mActivities = new ArrayList<>();
	private final Map<String, List<JSONObject>> mEventTables = new HashMap<>();
	private final List<String> mContestSignUp = new ArrayList<>();
	private String mContestDay = "";
	private int mUserSeq = 100000, mMsgSeq, mWageSeq, mRecordSeq, mNoticeSeq, mBillSeq;

	public static GameServer start() {
		try {
			GameServer server = new GameServer();
			server.mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
			server.mServer.createContext("/streetstroke/", server::handle);
			server.mServer.createContext("/download/", ex -> {
				ex.sendResponseHeaders(200, UPDATE_FILE.length);
				ex.getResponseBody().write(UPDATE_FILE);
				ex.close();
			});
			server.mServer.start();
			return server;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public int port() {
		return mServer.getAddress().getPort();
	}

	/** The version the update check reports. */
	public synchronized void setGameVersion(String version) {
		mGameVersion = version;
	}

	/** Moves this server's clock (tests of a new server day). */
	public synchronized void setTimeOffset(long millis) {
		mTimeOffset = millis;
	}

	/** Moves this server's clock on (time passing for the host). */
	public synchronized void passTime(long millis) {
		mTimeOffset += millis;
	}

	/** The clock and the update check's version back as they start (after a test moved them). */
	public synchronized void resetClockAndVersion() {
		mGameVersion = GAME_VERSION;
		mTimeOffset = 0;
	}

	/** Adds a notice for interface 90. */
	public synchronized void addNotice(int type, String title, String text) {
		mNotices.add(obj("noticeID", ++mNoticeSeq, "type", type, "title", title, "text", text));
	}

	/** Test only: the channel reports this bill paid. The stand-in itself never pays a bill. */
	public synchronized void markBillPaid(String billID) {
		JSONObject bill = find(mBills, "billID", billID);
		if (bill != null) {
			put(bill, "payStatus", 2);
			put(bill, "payTime", now());
		}
	}

	private GameServer() {
		initContent();
	}

	// ---------------------------------------------------------------- transport

	private void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		String name = path.substring(path.lastIndexOf('/') + 1).replace(".do", "");
		String out;
		try {
			out = answer(name, readForm(ex.getRequestBody()));
		} catch (Exception e) {
			e.printStackTrace();
			out = Encrypt.encrypt(st(139015).toString());
		}
		byte[] body = out.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
		ex.sendResponseHeaders(200, body.length);
		OutputStream os = ex.getResponseBody();
		os.write(body);
		os.close();
	}

	private static Map<String, String> readForm(InputStream in) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;) {
			bos.write(buf, 0, n);
		}
		Map<String, String> form = new HashMap<>();
		for (String pair : bos.toString("UTF-8").split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return form;
	}

	private synchronized String answer(String name, Map<String, String> form) throws Exception {
		String plain = form.getOrDefault("data", "{}");
		if ("1".equals(form.get("isEncrypt"))) {
			plain = Encrypt.decrypt(plain);
		}
		JSONObject data = new JSONObject(plain);
		int key = plain.length();
		User me = form.containsKey("userID") ? mUsers.get(Encrypt.decrypt(form.get("userID"), key)) : null;
		String session = form.containsKey("sessionID") ? Encrypt.decrypt(form.get("sessionID"), key) : null;

		JSONObject res;
		if (me != null && session != null && me.mSessionID.length() > 0 && !me.mSessionID.equals(session)) {
			res = st(139041);
		} else if (name.equals("IMultCall")) {
			res = st(1);
			JSONArray in = data.getJSONArray("inArray");
			for (int i = 0; i < in.length(); i++) {
				JSONObject entry = in.getJSONObject(i);
				JSONObject para = entry.optJSONObject("para");
				if (para == null) {
					para = new JSONObject();
				}
				res.put(entry.optString("", Integer.toString(i)), obj("res", call(multiName(para, i), me, para)));
			}
		} else {
			res = call(name, me, data);
		}
		return name.equals("IRequestUpdateInfo") ? res.toString() : Encrypt.encrypt(res.toString());
	}

	// A batch entry carries no interface ID, so it is told by its fields; the four user-data
	// downloads share one field set and always come in this order.
	private static String multiName(JSONObject para, int index) {
		if (para.has("streetNum")) {
			return "IRequestStreetData";
		} else if (para.has("recordID")) {
			return "IRequestGlobalInfo";
		} else if (para.has("selfID")) {
			return "IRequestUserInfo";
		}
		return DOWNLOADS[index % 4];
	}

	// ---------------------------------------------------------------- interfaces

	private JSONObject call(String name, User me, JSONObject d) throws Exception {
		User u = mUsers.get(s(d, "userID"));
		switch (name) {
		case "IRequestUpdateInfo":
			return obj("statusRes", 1, "gameVersion", mGameVersion, "databaseVersion", "1.8.100",
					"downloadURL", "http://127.0.0.1:" + port() + "/download", "memo", "新版本|修正了一些问题");
		case "IRegister": {
			String account = account(s(d, "sourceType"), s(d, "sourceID"));
			if (mAccounts.containsKey(account)) {
				return st(139001);
			}
			User nu = new User();
			nu.mID = Integer.toString(++mUserSeq);
			nu.mSourceID = s(d, "sourceID");
			nu.mSourceType = i(d, "sourceType");
			nu.mPassword = s(d, "password");
			mAccounts.put(account, nu);
			mUsers.put(nu.mID, nu);
			for (JSONObject inv : mInvitations) {
				if (inv.optString("sourceID").equals(nu.mSourceID) && inv.optInt("sourceType") == nu.mSourceType) {
					put(inv, "inviteeID", nu.mID);
				}
			}
			return st(1);
		}
		case "ILogin": {
			User lu = mAccounts.get(account(s(d, "sourceType"), s(d, "sourceID")));
			if (lu == null) {
				return st(139002);
			} else if (!lu.mPassword.equals(s(d, "password"))) {
				return st(139003);
			}
			lu.mSessionID = s(d, "sessionID");
			lu.mLoginMillis = System.currentTimeMillis();
			return obj("statusRes", lu.mCreated ? 1 : 139005, "userID", lu.mID, "nowTime", now(),
					"userOnlineTime", Double.toString(lu.mOnlineTime), "maxStreetNum", Integer.toString(mStreets.size()),
					"bindWeiboSourceID", lu.mBindID, "bindWeiboSourceType", lu.mBindID.isEmpty() ? "" : Integer.toString(lu.mBindType),
					"bindWeiboSourceToken", lu.mBindToken, "bindWeiboSourceTokenScreet", lu.mBindSecret);
		}
		case "ILogout":
			if (u != null && u.mLoginMillis > 0) {
				u.mOnlineTime += (System.currentTimeMillis() - u.mLoginMillis) / 3600000.0;
				u.mLoginMillis = 0;
				u.mSessionID = "";
			}
			return st(1);
		case "ICreateUser":
			return createUser(u, d);
		case "IRequestStreetData": {
			int num = i(d, "streetNum");
			if (num < 1 || num > mStreets.size()) {
				return st(139009);
			}
			JSONArray doors = new JSONArray();
			for (String id : mStreets.get(num - 1)) {
				User du = id == null ? null : mUsers.get(id);
				doors.put(du == null ? obj("userID", "", "nickName", "", "houseStyle", 0, "userLevel", 0)
						: obj("userID", du.mID, "nickName", du.mGamePara.optString("nickName"),
								"houseStyle", du.mCorpPara.optInt("houseStyle"), "userLevel", du.mAttr.optInt("level")));
			}
			return obj("statusRes", 1, "streetName", streetName(num), "resArray", doors);
		}
		case "IMoveHouse": {
			int street = i(d, "desStreetNum"), door = i(d, "desDoorNum");
			if (u == null || street < 1 || street > mStreets.size() || door < 0 || door >= DOORNUM) {
				return st(139008);
			} else if (mStreets.get(street - 1)[door] != null) {
				return st(139007);
			}
			mStreets.get(u.mStreet - 1)[u.mDoor] = null;
			mStreets.get(street - 1)[door] = u.mID;
			u.mStreet = street;
			u.mDoor = door;
			return st(1);
		}
		case "IRequestRandomStreetNumArray": {
			JSONArray arr = new JSONArray();
			for (int n : pick(mStreets.size(), i(d, "num"))) {
				arr.put(obj("streetNum", n + 1));
			}
			return obj("statusRes", 1, "resArray", arr);
		}
		case "IRequestUserInfo":
		case "IRequestUserInfoCache":
			return u == null ? st(139021) : userJson(u);
		case "IUpdateUserAttribute":
			return u == null ? st(139021) : updateAttribute(u, s(d, "attribute"));
		case "IUpdateUserBaseInfo":
			if (u == null) {
				return st(139021);
			}
			copy(d, u.mBaseInfo, "", "name,city,birth,QQ,email,intro");
			put(u.mBaseInfo, "", i(d, ""));
			put(u.mBaseInfo, "lat", dbl(d, "lat"));
			put(u.mBaseInfo, "lon", dbl(d, "lon"));
			return st(1);
		case "IUpdateUserGamePara":
			return u == null ? st(139021) : ok(copy(d, u.mGamePara, "constellation", "nickName,title,battleTitle,headUrl"));
		case "IUpdateUserCorpPara":
			return u == null ? st(139021) : ok(copy(d, u.mCorpPara, "houseStyle,themeIndex", "signature,greetings"));
		case "IUpdateUserEmployeeNum":
			return u == null ? st(139021) : ok(copy(d, u.mCorpPara, "employeeNum", ""));
		case "IUpdateUserAppearance":
			return u == null ? st(139021) : ok(copy(d, u.mAppearance, "faceImgID,noseImgID,hairImgID", "faceData,noseData,hairData"));
		case "IAddUserItem": {
			if (u == null) {
				return st(139021);
			}
			int num = Math.max(1, i(d, "num"));
			for (int k = 0; k < num; k++) {
				u.mItems.add(obj("itemID", i(d, "itemID"), "itemSubID", i(d, "itemSubID"), "repeateID", ++u.mRepeateID,
						"itemLevel", i(d, "itemLevel"), "starNum", i(d, "starNum"), "isEquiped", 0));
			}
			return st(u.mRepeateID);
		}
		case "IUpdateUserItem":
			return u == null ? st(139021)
					: update(u.mItems, d, "itemID,itemSubID,repeateID", "itemLevel,starNum,isEquiped", "");
		case "IDeleteUserItem":
			if (u == null) {
				return st(139021);
			}
			for (String r : s(d, "repeateID").split("#")) {
				remove(u.mItems, obj("itemID", i(d, "itemID"), "itemSubID", i(d, "itemSubID"), "repeateID", toInt(r)),
						"itemID,itemSubID,repeateID");
			}
			return st(1);
		case "IAddUserSkill":
			if (u == null) {
				return st(139021);
			}
			remove(u.mSkills, d, "skillID");
			u.mSkills.add(rec(d, "skillID,skillLevel,skillExp,equipedPos", ""));
			return st(1);
		case "IUpdateUserSkill":
			return u == null ? st(139021) : update(u.mSkills, d, "skillID", "skillLevel,skillExp,equipedPos", "");
		case "IDeleteUserSkill":
			return u == null ? st(139021) : remove(u.mSkills, d, "skillID");
		case "IAddUserImpress":
			if (u == null) {
				return st(139021);
			}
			u.mImpress.add(obj("impress", s(d, "impress"), "sourceID", s(d, "sourceID"), "time", now(), "supportNum", 0));
			return st(1);
		case "IUpdateUserImpress":
			return u == null ? st(139021) : update(u.mImpress, d, "impress", "supportNum", "");
		case "IDeleteUserImpress":
			return u == null ? st(139021) : remove(u.mImpress, d, "impress");
		case "IClearUserImpress":
			if (u != null) {
				u.mImpress.clear();
			}
			return st(1);
		case "IAddUserEmployee":
			return addEmployee(u, mUsers.get(s(d, "employeeID")), d);
		case "IDeleteUserEmployee": {
			User eu = mUsers.get(s(d, "employeeID"));
			if (u == null || eu == null) {
				return st(139021);
			}
			remove(u.mEmployees, d, "employeeID");
			eu.mEmployerID = "";
			put(eu.mAttr, "dimissionTime", now());
			return obj("statusRes", 1, "dimissionTime", eu.mAttr.optString("dimissionTime"));
		}
		case "IOperateUserEmployee":
			return operateEmployee(u, d);
		case "IRequestFreeUserArray": {
			List<User> free = new ArrayList<>();
			for (User fu : mUsers.values()) {
				if (fu.mCreated && fu.mEmployerID.isEmpty() && fu != me) {
					free.add(fu);
				}
			}
			return obj("statusRes", 1, "member", members(randomUsers(free, i(d, "num")), i(d, "hasUserData")));
		}
		case "IStealWage":
		case "IFetchWage": {
			JSONObject wage = findWage(l(d, "wageID"));
			if (wage == null) {
				return st(139009);
			}
			if (name.equals("IFetchWage")) {
				put(wage, "fetchFlag", 1);
			} else {
				String thief = s(d, "stealID"), ids = wage.optString("stealID");
				if (wage.optInt("fetchFlag") == 1 || ("#" + ids + "#").contains("#" + thief + "#")
						|| (!ids.isEmpty() && ids.split("#").length >= 5)) {
					return st(139032);
				}
				put(wage, "stealID", ids.isEmpty() ? thief : ids + "#" + thief);
			}
			return section(wage);
		}
		case "IRequestUserMessage": {
			if (u == null) {
				return st(139021);
			}
			JSONArray arr = new JSONArray();
			List<User> senders = new ArrayList<>();
			for (JSONObject m : u.mMessages) {
				if (m.optInt("msgID") >= i(d, "startMsgID")) {
					arr.put(m);
					User su = mUsers.get(m.optString("includingUserID"));
					if (su != null && su.mCreated && !senders.contains(su)) {
						senders.add(su);
					}
				}
			}
			JSONObject res = obj("statusRes", 1, "resArray", arr);
			return i(d, "hasUserData") == 1 ? res.put("member", members(senders, 1)) : res;
		}
		case "IAddUserMessage":
			if (u == null) {
				return st(139021);
			}
			u.mMessages.add(rec(d, "type,subType,itemID,money,exp,isSetTop,isOperated,isRead",
					"title,message,fightData,includingUserID,time").put("msgID", ++mMsgSeq));
			return st(1);
		case "IUpdateUserMessage":
			return u == null ? st(139021) : update(u.mMessages, d, "msgID", "isSetTop,isOperated,isRead", "");
		case "IDeleteUserMessage":
			return u == null ? st(139021) : remove(u.mMessages, d, "msgID");
		case "IRequestUserFriend": {
			if (u == null) {
				return st(139021);
			}
			List<User> friends = new ArrayList<>();
			for (String id : u.mFriends) {
				if (mUsers.containsKey(id)) {
					friends.add(mUsers.get(id));
				}
			}
			return obj("statusRes", 1, "member", members(friends, i(d, "hasUserData")));
		}
		case "IAddUserFriend":
		case "IDeleteUserFriend":
			if (u == null || !mUsers.containsKey(s(d, "friendID"))) {
				return st(139021);
			}
			if (name.equals("IAddUserFriend")) {
				u.mFriends.add(s(d, "friendID"));
			} else {
				u.mFriends.remove(s(d, "friendID"));
			}
			return st(1);
		case "IDownLoadUserData":
			if (u == null || u.mGameData == null) {
				return st(0);
			}
			return section(u.mGameData);
		case "IDownLoadUserMission":
			return u == null ? st(139021) : list(u.mMissions);
		case "IDownLoadUserAchievement":
			return u == null ? st(139021) : list(u.mAchievements);
		case "IDownLoadUserEvent":
			return u == null ? st(139021) : list(u.mEvents);
		case "IDownLoadUserPropUsed":
			return u == null ? st(139021) : list(u.mProps);
		case "IUpLoadUserData":
			if (u == null) {
				return st(139021);
			}
			u.mGameData = rec(d, GAMEDATA_INT, GAMEDATA_STR);
			return st(1);
		case "IUpLoadUserMission":
			return upload(u, u == null ? null : u.mMissions, d, "missionID", "missionID,missionState",
					"missionStartingTime,missionCompleteTime");
		case "IUpLoadUserAchievement":
			return upload(u, u == null ? null : u.mAchievements, d, "achievementID", "achievementID,completeStepNum", "");
		case "IUpLoadUserPropUsed":
			return upload(u, u == null ? null : u.mProps, d, "propsID", "propsID,period", "startingTime");
		case "IRequestFightEvent":
		case "IRequestQuestionEvent":
		case "IRequestSelectSideEvent":
		case "IRequestSelectTendencyEvent":
		case "IRequestVoteEvent": {
			JSONArray arr = new JSONArray();
			for (JSONObject e : mEventTables.get(name)) {
				if (e.optInt("eventID") >= i(d, "startEventID")) {
					arr.put(e);
				}
			}
			return obj("statusRes", 1, "resArray", arr);
		}
		case "IRequestGPSEncounter": {
			List<User> others = otherUsers(u);
			if (u == null || others.isEmpty()) {
				return st(0);
			}
			// the nearest by the positions the clients sent
			User rival = others.get(0);
			for (User ou : others) {
				if (distance(u, ou) < distance(u, rival)) {
					rival = ou;
				}
			}
			boolean win = mRandom.nextBoolean();
			return obj("statusRes", 1, "winID", win ? u.mID : rival.mID, "loseID", win ? rival.mID : u.mID, "fightData", "");
		}
		case "IRequestGPSFighter": {
			JSONArray arr = new JSONArray();
			for (User fu : mUsers.values()) {
				if (fu.mCreated && fu.mAttr.optInt("level") == i(d, "level")) {
					arr.put(fu.mID);
				}
			}
			return obj("statusRes", 1, "resArray", arr);
		}
		case "IRequestUserIDArray": {
			JSONArray arr = new JSONArray();
			for (User ru : randomUsers(otherUsers(null), i(d, "num"))) {
				arr.put(obj("userID", ru.mID));
			}
			return obj("statusRes", 1, "resArray", arr);
		}
		case "IEnterContest":
			runContest();
			if (u == null) {
				return st(139021);
			} else if (mContestSignUp.contains(u.mID)) {
				return st(139013);
			}
			mContestSignUp.add(u.mID);
			mContestDay = now().substring(0, 8);
			return st(1);
		case "IRequestContestInfo":
			runContest();
			return obj("statusRes", 1, "num", mContestSignUp.size(), "signUp", u != null && mContestSignUp.contains(u.mID) ? 1 : 0);
		case "IRequestContestResult": {
			runContest();
			JSONArray arr = new JSONArray();
			List<User> entrants = new ArrayList<>();
			for (JSONObject r : mContestResults) {
				int id = r.optInt("ContestID");
				if (!d.has("startContestID") || (id >= i(d, "startContestID") && id <= i(d, "endContestID"))) {
					arr.put(r);
					User wu = mUsers.get(r.optString(""));
					if (wu != null && !entrants.contains(wu)) {
						entrants.add(wu);
					}
				}
			}
			JSONObject res = obj("statusRes", 1, "resArray", arr);
			return i(d, "hasUserData") == 1 ? res.put("member", members(entrants, 1)) : res;
		}
		case "IRequestRanking":
			return ranking(u, Math.max(1, i(d, "num")));
		case "ISearch": {
			String word = s(d, "key");
			JSONArray arr = new JSONArray();
			if (i(d, "type") == 1) {
				for (int n = 1; n <= mStreets.size(); n++) {
					if (!word.isEmpty() && (streetName(n).contains(word) || Integer.toString(n).equals(word))) {
						arr.put(obj("value", Integer.toString(n)));
					}
				}
			} else {
				for (User su : mUsers.values()) {
					if (su.mCreated && !word.isEmpty() && su.mGamePara.optString("nickName").contains(word)) {
						arr.put(obj("value", su.mID));
					}
				}
			}
			return obj("statusRes", 1, "resArray", arr);
		}
		case "IAddBill": {
			JSONObject bill = rec(d, "billStyle,payMoney,exchangeMoney,giftMoney,payStatus,exchangeStatus", "")
					.put("billID", "B" + (++mBillSeq)).put("payTime", "").put("exchangeTime", "").put("userID", s(d, "userID"));
			mBills.add(bill);
			return obj("statusRes", 1, "billID", bill.optString("billID"), "privateKey", "",
					"callback", "http://127.0.0.1:" + port() + "/notify");
		}
		case "IRequestBill": {
			JSONArray arr = new JSONArray();
			for (JSONObject bill : mBills) {
				boolean match = bill.optString("userID").equals(s(d, "userID")) && bill.optInt("billStyle") == i(d, "billStyle");
				if (match && (s(d, "billID").isEmpty() ? !d.has("unexchange")
						|| (bill.optInt("exchangeStatus") == 0 && bill.optInt("payStatus") != 0)
						: bill.optString("billID").equals(s(d, "billID")))) {
					arr.put(bill);
				}
			}
			return obj("statusRes", 1, "resArray", arr);
		}
		case "IUpdateBill": {
			JSONObject bill = find(mBills, "billID", s(d, "billID"));
			if (bill == null || u == null) {
				return st(139009);
			} else if (i(d, "style") == 3) {
				put(bill, "payStatus", 0);
			} else if (bill.optInt("exchangeStatus") == 1) {
				return st(139035);
			} else if (bill.optInt("payStatus") != 2) {
				return st(139009);
			} else {
				put(bill, "exchangeStatus", 1);
				put(bill, "exchangeTime", now());
				addAttr(u, "gold", bill.optInt("exchangeMoney") + bill.optInt("giftMoney"));
			}
			return st(1);
		}
		case "IRequestIsUser": {
			JSONArray in = d.optJSONArray("inArray"), arr = new JSONArray();
			for (int k = 0; in != null && k < in.length(); k++) {
				User wu = mAccounts.get(account(s(in.getJSONObject(k), "sourceType"), s(in.getJSONObject(k), "sourceID")));
				arr.put(wu != null && wu.mCreated ? wu.mID : "");
			}
			return obj("statusRes", 1, "resArray", arr);
		}
		case "IAddGlobalInfo":
			mGlobalInfo.add(obj("recordID", ++mRecordSeq, "userID", s(d, "userID"), "nickName", s(d, "nickName"),
					"type", i(d, "type"), "text", s(d, "text"), "time", now()));
			return st(1);
		case "IRequestGlobalInfo": {
			List<JSONObject> found = new ArrayList<>();
			for (JSONObject g : mGlobalInfo) {
				if (g.optInt("type") == i(d, "type") && g.optLong("recordID") >= l(d, "recordID")) {
					found.add(g);
				}
			}
			return obj("statusRes", 1, "resArray", new JSONArray(found.subList(Math.max(0, found.size() - 20), found.size())));
		}
		case "IRequestNotice": {
			JSONArray arr = new JSONArray();
			for (JSONObject n : mNotices) {
				if (n.optLong("noticeID") >= l(d, "noticeID")) {
					arr.put(n);
				}
			}
			return obj("statusRes", 1, "resArray", arr);
		}
		case "IAddInvitation": {
			String source = s(d, "sourceID");
			User invitee = mAccounts.get(account(s(d, "sourceType"), source));
			if (invitee != null || bindOwner(source, i(d, "sourceType")) != null) {
				return st(139037);
			}
			for (JSONObject inv : mInvitations) {
				if (inv.optString("sourceID").equals(source) && inv.optInt("sourceType") == i(d, "sourceType")) {
					return st(139036);
				}
			}
			mInvitations.add(obj("inviterID", s(d, "inviterID"), "sourceID", source, "sourceType", i(d, "sourceType"),
					"nickName", s(d, "nickName"), "inviteeID", ""));
			return st(1);
		}
		case "IRequestInvitation": {
			JSONArray arr = new JSONArray();
			for (JSONObject inv : mInvitations) {
				if (inv.optString("inviterID").equals(s(d, "inviterID"))) {
					arr.put(inv);
				}
			}
			return obj("statusRes", 1, "resArray", arr);
		}
		case "IDeleteSuccessInvitation":
			return remove(mInvitations, d, "inviteeID");
		case "IRequestUserNewGift":
			if (u == null) {
				return st(139021);
			} else if (u.mGiftTaken) {
				return st(139047);
			}
			u.mGiftTaken = true;
			addAttr(u, "gold", NEWGIFT_GOLD);
			return obj("statusRes", 1, "gold", Integer.toString(NEWGIFT_GOLD));
		case "IRequestActivity":
			return u == null ? st(139021) : activities(u);
		case "ICompleteActivityTask":
			return u == null ? st(139021) : completeTask(u, i(d, "taskID"), l(d, "deltaValue"));
		case "IFetchActivityReward":
			return u == null ? st(139021) : fetchReward(u, i(d, "taskID"));
		case "IUpdateNewUserStep":
			if (u != null) {
				u.mStep = (int) dbl(d, "step");
			}
			return st(1);
		case "IActionDone":
		case "IConsume":
			return st(1);
		case "IBindWeibo": {
			if (u == null) {
				return st(139021);
			}
			String bindID = s(d, "bindWeiboSourceID");
			int bindType = i(d, "bindWeiboSourceType");
			if (!bindID.isEmpty()) {
				User owner = bindOwner(bindID, bindType);
				if (!u.mBindID.isEmpty()) {
					return st(139033);
				} else if ((owner != null && owner != u) || mAccounts.containsKey(account(bindType, bindID))) {
					return st(139034);
				}
			}
			u.mBindID = bindID;
			u.mBindType = bindType;
			u.mBindToken = s(d, "bindWeiboSourceToken");
			u.mBindSecret = s(d, "bindWeiboSourceTokenScreet");
			return st(1);
		}
		case "IRequestUCInfo": {
			String sid = s(d, "");
			if (sid.isEmpty()) {
				return st(139008);
			}
			int ucid = sid.hashCode() & 0x7fffffff;
			return obj("statusRes", 1, "ucid", ucid, "ucNickName", "uc" + ucid);
		}
		default:
			return st(139038);
		}
	}

	// ---------------------------------------------------------------- users

	private JSONObject createUser(User u, JSONObject d) {
		String nick = s(d, "nickName").trim();
		if (u == null) {
			return st(139021);
		} else if (nick.isEmpty()) {
			return st(139008);
		} else if (u.mCreated) {
			return st(139006);
		}
		for (User other : mUsers.values()) {
			if (other.mCreated && other.mGamePara.optString("nickName").equals(nick)) {
				return st(139006);
			}
		}
		u.mBaseInfo = obj("name", "", "city", s(d, "city"), "birth", s(d, "birth"), "", i(d, ""), "QQ", "", "email", "",
				"intro", "", "lat", dbl(d, "lat"), "lon", dbl(d, "lon"));
		u.mGamePara = obj("nickName", nick, "title", "", "constellation", i(d, "constellation"), "battleTitle", "", "headUrl", "");
		u.mAttr = obj("money", START_MONEY, "gold", START_GOLD, "", START_BHRI, "goodAndEvil", 0, "level", 1, "exp", 0L,
				"combatTendency", 0, "charmTendency", 0, "oflifeTendency", 0, "employCnt", 0, "dimissionTime", NOTIME);
		u.mCorpPara = obj("houseStyle", 0, "themeIndex", 0, "signature", "", "greetings", "", "employeeNum", START_EMPLOYEENUM);
		u.mAppearance = obj("", 0, "faceImgID", 0, "noseImgID", 0, "hairImgID", 0, "faceData", "", "noseData", "", "hairData", "");
		// 第一个空门，街道都满了就开一条新街
		int street = 0, door = 0;
		for (; street < mStreets.size(); street++) {
			for (door = 0; door < DOORNUM && mStreets.get(street)[door] != null; door++) {
			}
			if (door < DOORNUM) {
				break;
			}
		}
		if (street == mStreets.size()) {
			mStreets.add(new String[DOORNUM]);
			door = 0;
		}
		mStreets.get(street)[door] = u.mID;
		u.mStreet = street + 1;
		u.mDoor = door;
		u.mCreated = true;
		return obj("statusRes", 1, "maxStreetNum", Integer.toString(mStreets.size()));
	}

	private JSONObject userJson(User u) throws Exception {
		JSONObject bind = obj("sourceID", u.mSourceID, "sourceType", u.mSourceType, "bindWeiboSourceID", u.mBindID,
				"bindWeiboSourceType", u.mBindType);
		if (!u.mCreated) {
			return obj("statusRes", 1, "userID", u.mID, "bindSource", bind, "baseInfo", st(0));
		}
		return obj("statusRes", 1, "userID", u.mID, "bindSource", bind,
				"streetData", obj("statusRes", 1, "streetNum", u.mStreet, "streetName", streetName(u.mStreet), "doorNum", u.mDoor),
				"baseInfo", section(u.mBaseInfo), "gamePara", section(u.mGamePara), "attribute", section(u.mAttr),
				"corpPara", section(u.mCorpPara), "appearance", section(u.mAppearance), "item", list(u.mItems),
				"skill", list(u.mSkills), "impress", list(u.mImpress),
				"employee", list(u.mEmployees).put("employerID", u.mEmployerID), "wage", list(u.mWages));
	}

	private JSONArray members(List<User> users, int withData) throws Exception {
		JSONArray arr = new JSONArray();
		for (User mu : users) {
			arr.put(withData == 1 ? userJson(mu) : mu.mID);
		}
		return arr;
	}

	private List<User> otherUsers(User me) {
		List<User> list = new ArrayList<>();
		for (User ou : mUsers.values()) {
			if (ou.mCreated && ou != me) {
				list.add(ou);
			}
		}
		return list;
	}

	private static double distance(User a, User b) {
		double lat = a.mBaseInfo.optDouble("lat");
		double east = (b.mBaseInfo.optDouble("lon") - a.mBaseInfo.optDouble("lon")) * Math.cos(Math.toRadians(lat));
		return Math.hypot(b.mBaseInfo.optDouble("lat") - lat, east);
	}

	private List<User> randomUsers(List<User> from, int num) {
		List<User> list = new ArrayList<>();
		for (int k : pick(from.size(), num)) {
			list.add(from.get(k));
		}
		return list;
	}

	private User bindOwner(String bindID, int bindType) {
		for (User bu : mUsers.values()) {
			if (bu.mBindID.equals(bindID) && bu.mBindType == bindType) {
				return bu;
			}
		}
		return null;
	}

	// "A#v0#...#v8#B": each value XORed with its 3-bit mask from A; the sum of the values is B ^ A.
	private JSONObject updateAttribute(User u, String attribute) throws Exception {
		String[] part = attribute.split("#");
		if (part.length != 11) {
			return st(139008);
		}
		int a = toInt(part[0]), sum = 0;
		int[] delta = new int[9];
		for (int k = 0; k < 9; k++) {
			delta[k] = toInt(part[k + 1]) ^ ((a >> (3 * (8 - k))) & 7);
			sum += delta[k];
		}
		if (sum != (toInt(part[10]) ^ a)) {
			return st(139008);
		}
		String[] keys = { "money", "gold", "exp", "", "goodAndEvil", "level", "combatTendency", "charmTendency", "oflifeTendency" };
		for (int k = 0; k < 9; k++) {
			addAttr(u, keys[k], delta[k]);
		}
		return section(u.mAttr);
	}

	private static void addAttr(User u, String key, long delta) {
		long min = key.equals("level") ? 1 : 0;
		put(u.mAttr, key, Math.max(min, u.mAttr.optLong(key) + delta));
	}

	/** The key of an account in mAccounts: its source type and its ID there. */
	private static String account(Object sourceType, String sourceID) {
		return sourceType + "|" + sourceID;
	}

	private JSONObject addEmployee(User boss, User worker, JSONObject d) {
		if (boss == null || worker == null || !worker.mCreated) {
			return st(139021);
		} else if (boss == worker) {
			return st(139043);
		} else if (worker.mEmployerID.equals(boss.mID)) {
			return st(139027);
		}
		User old = mUsers.get(worker.mEmployerID);
		if (old != null) {
			JSONObject rec = find(old.mEmployees, "employeeID", worker.mID);
			if (rec != null && rec.optString("safeTime").compareTo(now()) > 0) {
				return st(139042);
			}
			old.mEmployees.remove(rec);
		}
		boss.mEmployees.add(obj("employeeID", worker.mID, "employeeMood", i(d, "employeeMood"), "jobID", 0, "jobStartingTime", "",
				"jobPay", 0, "isStealed", 0, "stealID", "", "feed", 0, "feedStartingTime", "", "flip", 0, "flipStartingTime", "",
				"createTime", now(), "deductCnt", 0, "autoWageFlag", i(d, "autoWageFlag"), "safeTime", NOTIME));
		worker.mEmployerID = boss.mID;
		addAttr(worker, "employCnt", 1);
		return obj("statusRes", 1, "employCnt", worker.mAttr.optInt("employCnt"), "dimissionTime",
				worker.mAttr.optString("dimissionTime"));
	}

	// style: 0 job, 1 end job (the pay becomes the employee's wage), 2 feed, 3 whip, 4 steal, 5 mood,
	// 6 speed-up (deltaTime minutes), 7 auto wage, 8 safe time
	private JSONObject operateEmployee(User boss, JSONObject d) throws Exception {
		JSONObject e = boss == null ? null : find(boss.mEmployees, "employeeID", s(d, "employeeID"));
		User worker = mUsers.get(s(d, "employeeID"));
		if (e == null || worker == null) {
			return st(139009);
		}
		switch (i(d, "style")) {
		case 0:
			if (e.optInt("jobID") != 0) {
				return st(139028);
			}
			put(e, "jobID", i(d, "jobID"));
			put(e, "jobPay", i(d, "jobPay"));
			put(e, "jobStartingTime", now());
			break;
		case 1:
			if (e.optInt("jobID") == 0) {
				return st(139029);
			}
			worker.mWages.add(obj("wageID", ++mWageSeq, "userID", worker.mID, "employerID", boss.mID, "wage", e.optInt("jobPay"),
					"time", now(), "stealID", "", "fetchFlag", 0));
			put(e, "jobID", 0);
			put(e, "jobPay", 0);
			put(e, "isStealed", 0);
			put(e, "stealID", "");
			break;
		case 2:
		case 3:
			String kind = i(d, "style") == 2 ? "feed" : "flip";
			put(e, kind, e.optInt(kind) + 1);
			put(e, kind + "StartingTime", now());
			mood(e, i(d, "deltaMood"));
			break;
		case 4:
			if (e.optInt("isStealed") == 1) {
				return st(139032);
			}
			put(e, "isStealed", 1);
			put(e, "stealID", s(d, "stealUserID"));
			break;
		case 5:
			mood(e, i(d, "deltaMood"));
			break;
		case 6:
			put(e, "jobStartingTime", time(parse(e.optString("jobStartingTime")) - l(d, "deltaTime") * 60000));
			break;
		case 7:
			put(e, "autoWageFlag", i(d, "autoWageFlag"));
			break;
		case 8:
			put(e, "safeTime", s(d, "safeTime"));
			break;
		default:
			return st(139008);
		}
		return section(e);
	}

	private static void mood(JSONObject e, int delta) {
		put(e, "employeeMood", Math.max(0, Math.min(100, e.optInt("employeeMood") + delta)));
	}

	private JSONObject findWage(long wageID) {
		for (User wu : mUsers.values()) {
			JSONObject wage = find(wu.mWages, "wageID", Long.toString(wageID));
			if (wage != null) {
				return wage;
			}
		}
		return null;
	}

	private JSONObject ranking(User me, int num) throws Exception {
		List<User> users = otherUsers(null);
		String[][] tables = { { "moneyArray", "money" }, { "levelArray", "level" }, { "", "" }, { "goodAndEvilArray", "goodAndEvil" } };
		JSONObject res = obj("statusRes", 1);
		for (String[] t : tables) {
			users.sort((x, y) -> Long.compare(y.mAttr.optLong(t[1]), x.mAttr.optLong(t[1])));
			JSONArray arr = new JSONArray();
			for (int k = 0; k < Math.min(num, users.size()); k++) {
				User ru = users.get(k);
				long v = ru.mAttr.optLong(t[1]);
				arr.put(obj("userID", ru.mID, "nickName", ru.mGamePara.optString("nickName"), "city",
						ru.mBaseInfo.optString("city"), "value", t[1].equals("money") ? Long.toString(v) : (int) v));
			}
			res.put(t[0], arr);
			if (t[1].equals("level")) {
				res.put("myRanking", users.indexOf(me) + 1);
			}
		}
		return res;
	}

	// A contest runs at 19:00 on its sign-up day; the entrant of the highest level wins.
	private void runContest() {
		String now = now();
		if (mContestSignUp.isEmpty() || (now.substring(0, 8).equals(mContestDay) && now.substring(8, 10).compareTo("19") < 0)) {
			return;
		}
		User winner = null;
		for (String id : mContestSignUp) {
			User cu = mUsers.get(id);
			if (winner == null || cu.mAttr.optInt("level") > winner.mAttr.optInt("level")) {
				winner = cu;
			}
		}
		mContestResults.add(obj("ContestID", mContestResults.size() + 1, "", winner.mID));
		mContestSignUp.clear();
	}

	// ---------------------------------------------------------------- activities

	private JSONObject activities(User u) throws Exception {
		resetDailyTasks(u);
		JSONArray arr = new JSONArray();
		for (JSONObject a : mActivities) {
			JSONObject copy = new JSONObject(a.toString());
			JSONArray tasks = copy.getJSONArray("items");
			for (int k = 0; k < tasks.length(); k++) {
				long[] c = counters(u, tasks.getJSONObject(k).optInt("taskID"));
				tasks.getJSONObject(k).put("completeCnt", c[0]).put("rewardCnt", c[1]).put("value", c[2]);
			}
			arr.put(copy);
		}
		return obj("statusRes", 1, "resArray", arr, "nowDate", now().substring(0, 8));
	}

	// Accumulating tasks complete once per threshold reached; the others once per report, the
	// reported value being the variable itself.
	private JSONObject completeTask(User u, int taskID, long delta) throws Exception {
		JSONObject t = task(taskID);
		if (t == null) {
			return st(139009);
		}
		resetDailyTasks(u);
		long[] c = counters(u, taskID);
		int cnt = t.optInt("cnt"), cond = t.optInt("conditionType");
		if (cnt > 0 && c[0] >= cnt) {
			return st(139048);
		}
		if (cond == 1 || cond == 2 || cond == 6 || cond == 8) {
			c[2] += delta;
			long done = t.optInt("threshold") > 0 ? c[2] / t.optInt("threshold") : c[2];
			c[0] = cnt > 0 ? Math.min(cnt, done) : done;
		} else {
			c[2] = cond == 5 ? c[2] + delta : delta;
			c[0]++;
		}
		return obj("statusRes", 1, "completeCnt", c[0], "value", (int) c[2]);
	}

	// Rewards: entries of "#", M money, G gold, X exp, I items as the client reads them (II<id>|N<count>).
	private JSONObject fetchReward(User u, int taskID) throws Exception {
		JSONObject t = task(taskID);
		JSONObject a = t == null ? null : activityOf(taskID);
		if (t == null) {
			return st(139009);
		} else if (now().compareTo(a.optString("rewardTime")) > 0) {
			return st(139050);
		}
		resetDailyTasks(u);
		long[] c = counters(u, taskID);
		if (t.optInt("conditionType") == 5) {
			if (t.optInt("cnt") > 0 && c[0] >= t.optInt("cnt")) {
				return st(139049);
			}
			c[0]++;
		} else if (c[0] <= c[1]) {
			return st(139049);
		}
		c[1]++;
		JSONObject res = obj("statusRes", 1, "rewardCnt", c[1], "completeCnt", c[0]);
		JSONArray items = new JSONArray();
		for (String r : t.optString("reward").split("#")) {
			if (r.isEmpty()) {
				continue;
			}
			long v = r.charAt(0) == 'I' ? 0 : toInt(r.substring(1));
			if (r.charAt(0) == 'M' || r.charAt(0) == 'G' || r.charAt(0) == 'X') {
				String key = r.charAt(0) == 'M' ? "money" : r.charAt(0) == 'G' ? "gold" : "exp";
				addAttr(u, key, v);
				res.put(key, v);
			} else if (r.charAt(0) == 'I') {
				int itemID = 0, num = 1;
				for (String f : r.substring(1).split("\\|")) {
					if (f.startsWith("I")) {
						itemID = toInt(f.substring(1));
					} else if (f.startsWith("N")) {
						num = toInt(f.substring(1));
					}
				}
				for (int k = 0; k < num; k++) {
					JSONObject item = obj("itemID", itemID, "itemSubID", 0, "repeateID", ++u.mRepeateID, "itemLevel", 0,
							"starNum", 0, "isEquiped", 0);
					u.mItems.add(item);
					items.put(item);
				}
			}
		}
		return items.length() > 0 ? res.put("items", items) : res;
	}

	private void resetDailyTasks(User u) throws Exception {
		String day = now().substring(0, 8);
		if (!day.equals(u.mTaskDay)) {
			for (JSONObject a : mActivities) {
				JSONArray tasks = a.getJSONArray("items");
				for (int k = 0; k < tasks.length(); k++) {
					if (tasks.getJSONObject(k).optInt("conditionType") == 6) {
						u.mTasks.remove(tasks.getJSONObject(k).optInt("taskID"));
					}
				}
			}
			u.mTaskDay = day;
		}
	}

	private static long[] counters(User u, int taskID) {
		return u.mTasks.computeIfAbsent(taskID, k -> new long[3]);
	}

	private JSONObject task(int taskID) throws Exception {
		JSONObject a = activityOf(taskID);
		return a == null ? null : find(asList(a.getJSONArray("items")), "taskID", Integer.toString(taskID));
	}

	private JSONObject activityOf(int taskID) throws Exception {
		for (JSONObject a : mActivities) {
			if (find(asList(a.getJSONArray("items")), "taskID", Integer.toString(taskID)) != null) {
				return a;
			}
		}
		return null;
	}

	// ---------------------------------------------------------------- content

	private void initContent() {
		String day = now().substring(0, 8);
		// Task texts colour a part as "#RRGGBBtext#" (Wnd_Activity draws them with "#" separators).
		JSONArray tasks = new JSONArray();
		tasks.put(taskJson(1, "每日登录", "每天登录游戏即可领取#C00000200金币#", 6, 12, "", 1, 1, "M200"));
		tasks.put(taskJson(2, "赚钱达人", "活动期间累计获得#C000001000金币#，奖励5蓝钻", 1, 3, "", 1000, 1, "G5"));
		tasks.put(taskJson(3, "等级冲刺", "角色等级达到#C000005级#，奖励100经验和挑战卡", 4, 2, "", 5, 1, "X100#II53|N1"));
		tasks.put(taskJson(4, "道具兑换", "用#C000003张加速卡（小）#兑换1张挑战卡", 5, 17, "II50|N3|L0", 0, 5, "II53|N1"));
		long day0 = parse(day + "000000000");
		mActivities.add(activityJson(1, "街头狂欢节", day0, new JSONArray().put(53), 3, tasks));
		// A second activity, so the window pages: robbery wins only (restriction "UOa").
		tasks = new JSONArray();
		tasks.put(taskJson(5, "打劫高手", "活动期间打劫胜利#C000003次#，奖励10蓝钻", 1, 10, "UOa", 3, 1, "G10"));
		mActivities.add(activityJson(2, "打劫周", day0, new JSONArray(), 0, tasks));
		addNotice(1, "系统公告", "街头狂欢节开始了，每天登录即可领取金币！");

		mEventTables.put("IRequestFightEvent", table(obj("eventID", 1, "eventName", "街头混混", "eventInfo", "几个混混拦住了你的去路",
				"ignoreInfo", "你绕道走开了", "winInfo", "你打跑了混混", "winExp", 20, "winMoney", 100, "winItemID", 0,
				"loseInfo", "你被抢走了一些钱", "loseExp", 5, "loseMoney", -50, "loseItemID", 0)));
		mEventTables.put("IRequestQuestionEvent", table(obj("eventID", 1, "eventName", "街头问答", "eventInfo", "路人向你提了一个问题",
				"question", "一年有几个月？", "answerNum", 4, "answer1", "10", "answer2", "11", "answer3", "12", "answer4", "13",
				"rightAnswerIndex", 3, "rightInfo", "回答正确", "rightExp", 20, "rightMoney", 100, "rightItemID", 0,
				"wrongInfo", "回答错误", "wrongExp", 5, "wrongMoney", 0, "wrongItemID", 0)));
		mEventTables.put("IRequestSelectSideEvent", table(obj("eventID", 1, "eventName", "帮派纠纷", "eventInfo", "两伙人起了争执",
				"s1Info", "帮助左边", "", 10, "s1LoseInfo", "你帮错了人", "s1LoseMoney", 0, "s1LoseItemID", 0,
				"s2Info", "帮助右边", "s2LoseInfo", "你帮错了人", "s2LoseMoney", 0, "s2LoseItemID", 0)));
		mEventTables.put("IRequestSelectTendencyEvent", table(obj("eventID", 1, "eventName", "路遇乞丐", "eventInfo", "一个乞丐向你讨钱",
				"s1Info", "给他钱", "s1RewardInfo", "你的善举传开了", "s1RewardExp", 10, "s1RewardMoney", -20, "s1RewardItemID", 0,
				"s2Info", "不理他", "", 10, "s2LoseInfo", "乞丐骂了你一顿", "s2LoseMoney", 0, "s2LoseItemID", 0)));
		mEventTables.put("IRequestVoteEvent", table(obj("eventID", 1, "eventName", "街坊投票", "eventInfo", "街坊们在投票选街长",
				"optionNum", 2, "oneInfo", "老王", "twoInfo", "老李", "threeInfo", "", "fourInfo", "", "maxInfo", "你选中了街长",
				"maxExp", 20, "maxMoney", 100, "maxItemID", 0, "minInfo", "你选的人落选了", "minExp", 5, "minMoney", 0, "minItemID", 0)));
	}

	// Runs from yesterday for 31 days, rewards a week longer; appearID (0: none) drops the items at 100 %.
	private static JSONObject activityJson(int id, String title, long day0, JSONArray itemIDs, int appearID, JSONArray tasks) {
		return obj("activityID", id, "title", title, "content", "活动期间完成任务即可领取奖励", "startTime", time(day0 - 86400000L),
				"endTime", time(day0 + 31 * 86400000L - 1), "rewardTime", time(day0 + 38 * 86400000L - 1), "", itemIDs,
				"appearItems", appearID == 0 ? new JSONArray() : new JSONArray().put(obj("appearID", appearID, "rate", 100)), "items", tasks);
	}

	private static JSONObject taskJson(int id, String title, String content, int cond, int var, String restrict, int threshold,
			int cnt, String reward) {
		return obj("taskID", id, "title", title, "content", content, "conditionType", cond, "varType", var, "restrict", restrict,
				"threshold", threshold, "cnt", cnt, "reward", reward, "completeCnt", 0, "rewardCnt", 0, "grade", 1, "value", 0);
	}

	private static String streetName(int num) {
		return "第" + num + "街";
	}

	// ---------------------------------------------------------------- json helpers

	private static JSONObject obj(Object... kv) {
		JSONObject o = new JSONObject();
		for (int k = 0; k < kv.length; k += 2) {
			put(o, (String) kv[k], kv[k + 1]);
		}
		return o;
	}

	private static void put(JSONObject o, String key, Object value) {
		try {
			o.put(key, value);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static JSONObject ok(Object done) {
		return st(1);
	}

	private static JSONObject st(int status) {
		return obj("statusRes", status);
	}

	private static JSONObject section(JSONObject o) throws Exception {
		return new JSONObject(o.toString()).put("statusRes", 1);
	}

	private static JSONObject list(List<JSONObject> items) {
		return obj("statusRes", 1, "resArray", new JSONArray(items));
	}

	private static List<JSONObject> table(JSONObject... items) {
		List<JSONObject> l = new ArrayList<>();
		for (JSONObject o : items) {
			l.add(o);
		}
		return l;
	}

	private static List<JSONObject> asList(JSONArray arr) {
		List<JSONObject> l = new ArrayList<>();
		for (int k = 0; k < arr.length(); k++) {
			l.add(arr.optJSONObject(k));
		}
		return l;
	}

	/** A record of the request's fields: the int keys as numbers, the others as text; a missing field is 0 or "". */
	private static JSONObject rec(JSONObject d, String ints, String strs) {
		JSONObject to = new JSONObject();
		for (String k : (ints + "," + strs).split(",")) {
			if (!k.isEmpty()) {
				put(to, k, ("," + ints + ",").contains("," + k + ",") ? l(d, k) : s(d, k));
			}
		}
		return to;
	}

	private static JSONObject copy(JSONObject d, JSONObject to, String ints, String strs) {
		for (String k : ints.split(",")) {
			if (!k.isEmpty() && d.has(k)) {
				put(to, k, l(d, k));
			}
		}
		for (String k : strs.split(",")) {
			if (!k.isEmpty() && d.has(k)) {
				put(to, k, s(d, k));
			}
		}
		return to;
	}

	private static JSONObject find(List<JSONObject> items, String key, String value) {
		for (JSONObject o : items) {
			if (o.optString(key).equals(value)) {
				return o;
			}
		}
		return null;
	}

	private static boolean matches(JSONObject o, JSONObject d, String keys) {
		for (String k : keys.split(",")) {
			if (!o.optString(k).equals(s(d, k))) {
				return false;
			}
		}
		return true;
	}

	private static JSONObject update(List<JSONObject> items, JSONObject d, String keys, String ints, String strs) {
		for (JSONObject o : items) {
			if (matches(o, d, keys)) {
				copy(d, o, ints, strs);
				return st(1);
			}
		}
		return st(139009);
	}

	private static JSONObject remove(List<JSONObject> items, JSONObject d, String keys) {
		for (Iterator<JSONObject> it = items.iterator(); it.hasNext();) {
			if (matches(it.next(), d, keys)) {
				it.remove();
			}
		}
		return st(1);
	}

	private static JSONObject upload(User u, List<JSONObject> items, JSONObject d, String key, String ints, String strs) {
		if (u == null) {
			return st(139021);
		}
		JSONArray in = d.optJSONArray("inArray");
		for (int k = 0; in != null && k < in.length(); k++) {
			JSONObject r = rec(in.optJSONObject(k), ints, strs);
			JSONObject old = find(items, key, r.optString(key));
			if (old != null) {
				items.remove(old);
			}
			items.add(r);
		}
		return st(1);
	}

	/** A request value: every value is sent URL-encoded as text. */
	private static String s(JSONObject d, String key) {
		String v = d.optString(key, "");
		try {
			return URLDecoder.decode(v, "UTF-8");
		} catch (Exception e) {
			return v;
		}
	}

	private static int i(JSONObject d, String key) {
		return (int) l(d, key);
	}

	private static long l(JSONObject d, String key) {
		try {
			return (long) Double.parseDouble(s(d, key));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static double dbl(JSONObject d, String key) {
		try {
			return Double.parseDouble(s(d, key));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static int toInt(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private List<Integer> pick(int size, int num) {
		List<Integer> all = new ArrayList<>();
		for (int k = 0; k < size; k++) {
			all.add(k);
		}
		java.util.Collections.shuffle(all, mRandom);
		return all.subList(0, Math.min(Math.max(0, num), size));
	}

	// ---------------------------------------------------------------- time

	private String now() {
		return time(System.currentTimeMillis() + mTimeOffset);
	}

	private static String time(long millis) {
		return new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date(millis));
	}

	private static long parse(String time) {
		try {
			return new SimpleDateFormat("yyyyMMddHHmmssSSS").parse(time).getTime();
		} catch (Exception e) {
			return System.currentTimeMillis();
		}
	}
}
