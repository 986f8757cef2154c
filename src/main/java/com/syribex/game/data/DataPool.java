/*
 * Keeps the game's data in memory and runs the player's daily and progress rules over it. The
 * constructor loads the fixed catalogue from the client and local databases, while the user and
 * street caches grow on lookup. Fetches for users without data are queued through
 * ClientDataSystem. initGameData loads the player's records and sets the ready flag that the
 * per-frame methods test; doBeforeEnterGame then handles the login award, the gift and the
 * letters. Changes go out through ClientDataSystem uploads and the write-database queue, with a
 * snapshot string, day keys and throttle times deciding when work is due.
 */
package com.syribex.game.data;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.data.struct.client.Struct_Bill;
import com.syribex.game.data.struct.client.Struct_ContestResult;
import com.syribex.game.data.struct.client.Struct_Fate;
import com.syribex.game.data.struct.client.Struct_FightEvent;
import com.syribex.game.data.struct.client.Struct_GlobalInfo;
import com.syribex.game.data.struct.client.Struct_Item;
import com.syribex.game.data.struct.client.Struct_Job;
import com.syribex.game.data.struct.client.Struct_Mission;
import com.syribex.game.data.struct.client.Struct_QuestionEvent;
import com.syribex.game.data.struct.client.Struct_SelectSideEvent;
import com.syribex.game.data.struct.client.Struct_SelectTendencyEvent;
import com.syribex.game.data.struct.client.Struct_Skill;
import com.syribex.game.data.struct.client.Struct_StreetData;
import com.syribex.game.data.struct.client.Struct_UpdateInfo;
import com.syribex.game.data.struct.client.Struct_UserAchievement;
import com.syribex.game.data.struct.client.Struct_UserAppearance;
import com.syribex.game.data.struct.client.Struct_UserAttribute;
import com.syribex.game.data.struct.client.Struct_UserBaseInfo;
import com.syribex.game.data.struct.client.Struct_UserCorpPara;
import com.syribex.game.data.struct.client.Struct_UserEmployee;
import com.syribex.game.data.struct.client.Struct_UserFriendData;
import com.syribex.game.data.struct.client.Struct_UserGPSEncounter;
import com.syribex.game.data.struct.client.Struct_UserGameData;
import com.syribex.game.data.struct.client.Struct_UserGamePara;
import com.syribex.game.data.struct.client.Struct_UserImpress;
import com.syribex.game.data.struct.client.Struct_UserItem;
import com.syribex.game.data.struct.client.Struct_UserMessage;
import com.syribex.game.data.struct.client.Struct_UserMission;
import com.syribex.game.data.struct.client.Struct_UserPack;
import com.syribex.game.data.struct.client.Struct_UserPropUsed;
import com.syribex.game.data.struct.client.Struct_UserSkill;
import com.syribex.game.data.struct.client.Struct_UserStreetData;
import com.syribex.game.data.struct.client.Struct_UserWage;
import com.syribex.game.data.struct.client.Struct_VoteEvent;
import com.syribex.game.data.struct.local.Struct_Achievement;
import com.syribex.game.data.struct.local.Struct_FamousUser;
import com.syribex.game.data.struct.local.Struct_UserTmpWorker;
import com.syribex.game.datasystem.ClientDataSystem;
import com.syribex.game.datasystem.DataProcess;
import com.syribex.game.datasystem.database.ClientDataBase;

import java.util.ArrayList;

/**
 * The game's data in memory: the fixed catalogue, the users and streets seen so far, and the
 * player's own counters, missions, achievements, buffs, messages and tips. The per-frame methods
 * (Game.doFirst) change nothing while nothing has changed.
 */
public class DataPool
{
	/** Mission styles of Struct_Mission.mMissionStyle. */
	public static final int MISSIONSTYLE_DAILY = 0;
	/** mMissionState: 0 = not finished, DONE = finished (reward waiting in Wnd_MissionDetail), REWARDED. */
	public static final int MISSIONSTATE_DONE = 1;
	/**
	 * No method here sets this state; refreshDailyMission resets DONE and REWARDED alike, as it
	 * tests only for a nonzero state.
	 */
	public static final int MISSIONSTATE_REWARDED = 2;
	/** A drug works this many minutes ("持续24小时"). */
	public static final int DRUGPERIOD = 24 * 60;
	/** New-day defaults of the daily counters. */
	public static final int DAILYFATEREMAINCNT = 1;
	public static final int DAILYFATEREFRESHCNT = 0;
	public static final int DAILYCOMBATCNT = 3;
	/** Main-menu tips, each an index into Res.street_mainmenu_tip_bmp. */
	public static final int TIP_TENDENCY = 0;
	public static final int TIP_JOBDONE = 1;
	public static final int TIP_WAGE = 2;
	public static final int TIP_MESSAGE = 3;
	/** The timed checks run at most once in this many milliseconds. */
	private static final long CHECKINTERVAL = 1000;
	
	private Game mGame;
	
	//catalogue
	public ArrayList<Struct_Item> mItemList;
	public ArrayList<Struct_Skill> mSkillList;
	public ArrayList<Struct_Fate> mFateList;
	public ArrayList<Struct_Job> mJobList;
	public ArrayList<Struct_Mission> mMissionList;
	public ArrayList<Struct_Achievement> mAchievementList;
	/**
	 * Read from the local database rather than the client one, and only through getFameList.
	 */
	private ArrayList<Struct_FamousUser> mFamousUserList;
	
	//caches
	private ArrayList<GameUser> mUserList;
	/**
	 * One entry per street number; getStreetData adds an empty entry on a miss.
	 */
	private ArrayList<Struct_StreetData> mStreetDataList;
	
	//the player
	public GameUser mMine;
	/**
	 * The counters that every daily, mission, achievement and upload rule below reads and writes.
	 */
	public Struct_UserGameData mMyGameData;
	public ArrayList<Struct_UserMission> mMyMissionDoneList;
	public ArrayList<Struct_UserAchievement> mMyAchievementDoneList;
	public ArrayList<Struct_UserPropUsed> mMyPropsUsedList;
	public ArrayList<Struct_UserMessage> mMyMessageList;
	public ArrayList<Struct_UserFriendData> mMyFriendDataList;
	public ArrayList<Struct_Bill> mMyBillList;
	/**
	 * Rebuilt by prepareLetters, where each letter's layout is given.
	 */
	public ArrayList<String[]> mMyLetterList;
	/**
	 * Updated in place by dealWithMyTipList, so a screen holding this list sees new tips without
	 * fetching it again.
	 */
	public ArrayList<Integer> mMyTipList;
	
	/**
	 * Read by getBestContestRound, so contest missions and achievements count only the results
	 * loaded here.
	 */
	public ArrayList<Struct_ContestResult> mContestResultList;
	public ArrayList<Struct_GlobalInfo> mGlobalInfoList;
	public Struct_StreetData mCurStreetData;
	public Struct_UpdateInfo mUpdateInfo;
	/** Total online time in hours, as the login reply gives it. */
	public double mOnlineTimeWhole;
	public int mMaxStreetNum;
	/**
	 * Set by doBeforeEnterGame.
	 */
	public boolean mHasGift;
	
	/** Set once initGameData has loaded the player's data; the per-frame rules wait for it. */
	private boolean mIsGameDataReady;
	/**
	 * Wall-clock time of initGameData; the online-time achievement adds the hours since then.
	 */
	private long mLoginTime;
	/**
	 * The yyyyMMdd key of the day whose refresh last ran; "" makes the next refreshDailyMission
	 * run.
	 */
	private String mMissionRefreshDay;
	/**
	 * The snapshot string as of the last upload; doUploadUserData uploads only when the current
	 * one differs.
	 */
	private String mUploadedGameData;
	/**
	 * Starts at 0, so the first throttled check after loading runs at once.
	 */
	private long mLastPropCheckTime;
	private long mLastTipCheckTime;
	
	/**
	 * Expects mClientDataSystem and mLocalDataSystem to exist already, since the catalogue is read
	 * from their databases here.
	 */
	public DataPool(Game game)
	{
		mGame = game;
		
		ClientDataBase clientDataBase = mGame.mClientDataSystem.mClientDataBase;
		mItemList = clientDataBase.initItemList();
		mSkillList = clientDataBase.initSkillList();
		mFateList = clientDataBase.initFateList();
		mJobList = clientDataBase.initJobList();
		mMissionList = clientDataBase.initMissionList();
		mAchievementList = clientDataBase.initAchievementList();
		mFamousUserList = mGame.mLocalDataSystem.mLocalDataBase.initFamousUserList();
		
		mUserList = new ArrayList<GameUser>();
		mStreetDataList = new ArrayList<Struct_StreetData>();
		
		mMyGameData = new Struct_UserGameData();
		mMyMissionDoneList = new ArrayList<Struct_UserMission>();
		mMyAchievementDoneList = new ArrayList<Struct_UserAchievement>();
		mMyPropsUsedList = new ArrayList<Struct_UserPropUsed>();
		mMyMessageList = new ArrayList<Struct_UserMessage>();
		mMyFriendDataList = new ArrayList<Struct_UserFriendData>();
		mMyBillList = new ArrayList<Struct_Bill>();
		mMyLetterList = new ArrayList<String[]>();
		mMyTipList = new ArrayList<Integer>();
		mContestResultList = new ArrayList<Struct_ContestResult>();
		mGlobalInfoList = new ArrayList<Struct_GlobalInfo>();
		mUpdateInfo = null;
		mHasGift = false;
		mIsGameDataReady = false;
		mMissionRefreshDay = "";
		mUploadedGameData = "";
	}
	
	/**
	 * After this every list is null, so no other method may be called.
	 */
	public void destroy()
	{
		mGame = null;
		mItemList = null;
		mSkillList = null;
		mFateList = null;
		mJobList = null;
		mMissionList = null;
		mAchievementList = null;
		mFamousUserList = null;
		mUserList = null;
		mStreetDataList = null;
		mMine = null;
		mMyGameData = null;
		mMyMissionDoneList = null;
		mMyAchievementDoneList = null;
		mMyPropsUsedList = null;
		mMyMessageList = null;
		mMyFriendDataList = null;
		mMyBillList = null;
		mMyLetterList = null;
		mMyTipList = null;
		mContestResultList = null;
		mGlobalInfoList = null;
		mCurStreetData = null;
		mUpdateInfo = null;
	}
	
	/********************************** 目录 **************************************/
	
	public Struct_Item getItem(int itemID)
	{
		// A linear search where the first entry with the ID wins; null means the ID is not in the
		// catalogue.
		for(int i = 0; i < mItemList.size(); i++)
		{
			if(mItemList.get(i).mItemID == itemID)
				return mItemList.get(i);
		}
		return null;
	}
	
	public Struct_Job getJob(int jobID)
	{
		for(int i = 0; i < mJobList.size(); i++)
		{
			if(mJobList.get(i).mJobID == jobID)
				return mJobList.get(i);
		}
		return null;
	}
	
	public ArrayList<Struct_FamousUser> getFameList(int style)
	{
		// A new list on each call; its entries are the cached objects.
		ArrayList<Struct_FamousUser> fameList = new ArrayList<Struct_FamousUser>();
		for(int i = 0; i < mFamousUserList.size(); i++)
		{
			if(mFamousUserList.get(i).mFameStyle == style)
				fameList.add(mFamousUserList.get(i));
		}
		return fameList;
	}
	
	/**
	 * Store tab 0: every entry of the other four tabs.
	 */
	public ArrayList<Struct_UserItem> getStoreWholeList()
	{
		ArrayList<Struct_UserItem> list = new ArrayList<Struct_UserItem>();
		// The order is skill books, drugs, other props, then materials.
		list.addAll(getStoreSkillBookList());
		list.addAll(getStoreDrugList());
		list.addAll(getStoreOtherList());
		list.addAll(getStoreMaterialList());
		return list;
	}
	
	public ArrayList<Struct_UserItem> getStoreSkillBookList()
	{
		// Subtype 1 only; drugs are subtype 2.
		return getStoreList(1, 1);
	}
	
	public ArrayList<Struct_UserItem> getStoreDrugList()
	{
		return getStoreList(2, 2);
	}
	
	/**
	 * Luxury goods, cards and tools, and gift packs (props of subtypes 4 to 6).
	 */
	public ArrayList<Struct_UserItem> getStoreOtherList()
	{
		return getStoreList(4, 6);
	}
	
	/**
	 * One entry per size of each material.
	 */
	public ArrayList<Struct_UserItem> getStoreMaterialList()
	{
		ArrayList<Struct_UserItem> list = new ArrayList<Struct_UserItem>();
		for(int i = 0; i < mItemList.size(); i++)
		{
			Struct_Item item = mItemList.get(i);
			// Materials are props of subtype 3.
			if(item.mItemType != 2 || item.mItemSubType != 3)
				continue;
			// A material without a size name at level 0 gets a single entry; any other gets one
			// entry per level up to MATERIALSIZENUM.
			int sizeNum = mGame.mDataProcess.getMaterialSize(item.mItemID, 0).equals("") ? 1 : DataProcess.MATERIALSIZENUM;
			for(int level = 0; level < sizeNum; level++)
				list.add(mGame.mDataProcess.createUserItem(item, level, true));
		}
		return list;
	}
	
	/** Props (type 2) whose subtype lies in [minSubType, maxSubType]. */
	private ArrayList<Struct_UserItem> getStoreList(int minSubType, int maxSubType)
	{
		ArrayList<Struct_UserItem> list = new ArrayList<Struct_UserItem>();
		for(int i = 0; i < mItemList.size(); i++)
		{
			Struct_Item item = mItemList.get(i);
			if(item.mItemType == 2 && item.mItemSubType >= minSubType && item.mItemSubType <= maxSubType)
				list.add(mGame.mDataProcess.createUserItem(item, 0, true));
		}
		return list;
	}
	
	/**
	 * count different random props for a gift pack; kind 0 draws from the drugs, cards and tools.
	 */
	public ArrayList<Struct_UserItem> getRandomItems(int count, int kind)
	{
		// The candidates are all drugs plus subtype 5. Each pick is removed from the list, so no
		// prop repeats, and fewer than count come back when candidates run out: count 3 over 2
		// candidates returns both.
		ArrayList<Struct_UserItem> candidateList = getStoreDrugList();
		candidateList.addAll(getStoreList(5, 5));
		ArrayList<Struct_UserItem> list = new ArrayList<Struct_UserItem>();
		while(list.size() < count && candidateList.size() > 0)
			list.add(candidateList.remove((int)(Math.random() * candidateList.size())));
		return list;
	}
	
	/********************************** 用户 **************************************/
	
	/**
	 * The cached user, or a new one read from the database; never null. A user that is not known
	 * yet has mHasData false and empty records.
	 */
	public synchronized GameUser getUser(String userID)
	{
		return getOrAddUser(userID, true);
	}
	
	/**
	 * The cached user, or a new empty one; never null, and never read from the database.
	 */
	public synchronized GameUser getDirectlyUser(String userID)
	{
		return getOrAddUser(userID, false);
	}
	
	/**
	 * Not synchronized itself; its callers hold the pool's lock, which keeps the find-then-add
	 * from racing.
	 */
	private GameUser getOrAddUser(String userID, boolean readDataBase)
	{
		GameUser user = findUser(userID);
		if(user == null)
		{
			user = new GameUser(userID);
			// readUserInfo fills in what the database holds, and fillEmptyUser then supplies the
			// rest.
			if(readDataBase)
				mGame.mClientDataSystem.mClientDataBase.readUserInfo(user);
			fillEmptyUser(user);
			mUserList.add(user);
		}
		return user;
	}
	
	/**
	 * Copies a freshly fetched user into the cached one, so whoever holds the cached object sees
	 * the new data; adds it when it is not cached.
	 */
	public synchronized void updateOrAddToUserList(GameUser user)
	{
		// Matched by user ID, not by object.
		GameUser cachedUser = findUser(user.mUserID);
		if(cachedUser == null)
		{
			fillEmptyUser(user);
			mUserList.add(user);
			return;
		}
		// The cached object itself needs no copy.
		if(cachedUser == user)
			return;
		
		// A head image already loaded is kept when the new data brings none.
		if(user.mUserGamePara != null && user.mUserGamePara.mHeadImage == null && cachedUser.mUserGamePara != null)
			user.mUserGamePara.mHeadImage = cachedUser.mUserGamePara.mHeadImage;
		
		// Each record is reassigned by reference, so the cached object ends up sharing the new
		// user's records; the new object itself is not cached.
		cachedUser.mSourceType = user.mSourceType;
		cachedUser.mSourceID = user.mSourceID;
		cachedUser.mBindWeiboSourceType = user.mBindWeiboSourceType;
		cachedUser.mBindWeiboSourceID = user.mBindWeiboSourceID;
		cachedUser.mHasData = user.mHasData;
		cachedUser.mUserBaseInfo = user.mUserBaseInfo;
		cachedUser.mUserAppearance = user.mUserAppearance;
		cachedUser.mUserAttribute = user.mUserAttribute;
		cachedUser.mUserPack = user.mUserPack;
		cachedUser.mUserEmployeeList = user.mUserEmployeeList;
		cachedUser.mEmployerID = user.mEmployerID;
		cachedUser.mUserWageList = user.mUserWageList;
		cachedUser.mUserSkillList = user.mUserSkillList;
		cachedUser.mUserStreetData = user.mUserStreetData;
		cachedUser.mUserImpressList = user.mUserImpressList;
		cachedUser.mUserGamePara = user.mUserGamePara;
		cachedUser.mUserCorpPara = user.mUserCorpPara;
		// The new user may lack records, so the gaps are filled again.
		fillEmptyUser(cachedUser);
	}
	
	private GameUser findUser(String userID)
	{
		for(int i = 0; i < mUserList.size(); i++)
		{
			if(mUserList.get(i).mUserID.equals(userID))
				return mUserList.get(i);
		}
		return null;
	}
	
	/**
	 * Gives every missing record an empty one, so screens can draw a user whose data is still on
	 * its way.
	 */
	public void fillEmptyUser(GameUser user)
	{
		// mHasData is a boxed Boolean, so it too can be missing.
		if(user.mSourceID == null)
			user.mSourceID = "";
		if(user.mBindWeiboSourceID == null)
			user.mBindWeiboSourceID = "";
		if(user.mHasData == null)
			user.mHasData = false;
		if(user.mUserBaseInfo == null)
			user.mUserBaseInfo = new Struct_UserBaseInfo();
		if(user.mUserAppearance == null)
			user.mUserAppearance = new Struct_UserAppearance();
		if(user.mUserAttribute == null)
			user.mUserAttribute = new Struct_UserAttribute();
		if(user.mUserPack == null)
			user.mUserPack = new Struct_UserPack();
		if(user.mUserEmployeeList == null)
			user.mUserEmployeeList = new ArrayList<Struct_UserEmployee>();
		if(user.mEmployerID == null)
			user.mEmployerID = "";
		if(user.mUserWageList == null)
			user.mUserWageList = new ArrayList<Struct_UserWage>();
		if(user.mUserSkillList == null)
			user.mUserSkillList = new ArrayList<Struct_UserSkill>();
		if(user.mUserStreetData == null)
			user.mUserStreetData = new Struct_UserStreetData();
		if(user.mUserImpressList == null)
			user.mUserImpressList = new ArrayList<Struct_UserImpress>();
		if(user.mUserGamePara == null)
			user.mUserGamePara = new Struct_UserGamePara();
		if(user.mUserCorpPara == null)
			user.mUserCorpPara = new Struct_UserCorpPara();
	}
	
	/**
	 * Whether the player has taken on the microblog friend with this source ID as a temporary
	 * worker.
	 */
	public boolean isMyTmpWorkerByID(String sourceID)
	{
		// Reads the database on each call and matches the stored phone number or microblog ID.
		ArrayList<Struct_UserTmpWorker> list = mGame.mLocalDataSystem.mLocalDataBase.readUserTmpWorkerList(mMine.mUserID);
		for(int i = 0; i < list.size(); i++)
		{
			if(list.get(i).mPhoneNumOrWeiboSourceID.equals(sourceID))
				return true;
		}
		return false;
	}
	
	/**
	 * Index of the microblog friend with this source ID, or -1; an empty ID matches nobody.
	 */
	public int getMutualFriendIndexBySourceID(String sourceID, ArrayList<Struct_UserFriendData> userFriendDataList)
	{
		// An empty ID is rejected, so friends whose mWeiboSourceID is empty never match.
		if(sourceID == null || sourceID.equals(""))
			return -1;
		for(int i = 0; i < userFriendDataList.size(); i++)
		{
			if(userFriendDataList.get(i).mWeiboSourceID.equals(sourceID))
				return i;
		}
		return -1;
	}
	
	public int getGameFriendIndexByUserID(String userID, ArrayList<Struct_UserFriendData> userFriendDataList)
	{
		for(int i = 0; i < userFriendDataList.size(); i++)
		{
			Struct_UserFriendData userFriendData = userFriendDataList.get(i);
			// Bit 1 of mStyle marks a game friend; entries without it are skipped.
			if((userFriendData.mStyle & 1) != 0 && userFriendData.mUserID.equals(userID))
				return i;
		}
		return -1;
	}
	
	/********************************** 街道与界面数据 **************************************/
	
	public synchronized Struct_StreetData getStreetData(int streetNum)
	{
		for(int i = 0; i < mStreetDataList.size(); i++)
		{
			if(mStreetDataList.get(i).mNum == streetNum)
				return mStreetDataList.get(i);
		}
		// An unknown street gets an empty entry that stays cached, so later calls return the same
		// object.
		Struct_StreetData streetData = new Struct_StreetData(streetNum);
		mStreetDataList.add(streetData);
		return streetData;
	}
	
	public synchronized void updateOrAddToStreetDataList(Struct_StreetData streetData)
	{
		for(int i = 0; i < mStreetDataList.size(); i++)
		{
			if(mStreetDataList.get(i).mNum == streetData.mNum)
			{
				// The list entry is replaced rather than copied into, so holders of the old object
				// keep the old data, unlike with users.
				mStreetDataList.set(i, streetData);
				return;
			}
		}
		mStreetDataList.add(streetData);
	}
	
	/**
	 * Asks the server in the background for every resident of the street not known yet.
	 */
	public void prepareStreetUIData(Struct_StreetData streetData)
	{
		// IDs without data are collected once each and sent in one request.
		ArrayList<String> userIDList = new ArrayList<String>();
		for(int i = 0; i < streetData.mUserID.length; i++)
			addUserToFetch(userIDList, streetData.mUserID[i]);
		fetchUsers(userIDList);
	}
	
	/**
	 * The same for every entrant of the contests.
	 */
	public void prepareContestUIData(ArrayList<Struct_ContestResult> contestResultList)
	{
		ArrayList<String> userIDList = new ArrayList<String>();
		for(int i = 0; i < contestResultList.size(); i++)
		{
			// mC16 holds the 16 entrants' user IDs.
			String[] c16 = contestResultList.get(i).mC16;
			for(int j = 0; j < c16.length; j++)
				addUserToFetch(userIDList, c16[j]);
		}
		fetchUsers(userIDList);
	}
	
	/**
	 * The hire dialog shows the user and the employer at once; the employees follow in the
	 * background.
	 */
	public void prepareEmployDlgData(GameUser user)
	{
		// The user and the employer are requested one by one before the employees' batch, which is
		// queued last.
		if(!user.mHasData)
			mGame.mClientDataSystem.getUserInfo(user, true);
		// An empty employer ID means there is no employer.
		if(!user.mEmployerID.equals(""))
		{
			GameUser employerUser = getUser(user.mEmployerID);
			if(!employerUser.mHasData)
				mGame.mClientDataSystem.getUserInfo(employerUser, true);
		}
		ArrayList<String> userIDList = new ArrayList<String>();
		for(int i = 0; i < user.mUserEmployeeList.size(); i++)
			addUserToFetch(userIDList, user.mUserEmployeeList.get(i).mEmployeeID);
		fetchUsers(userIDList);
	}
	
	/**
	 * The wage window shows each wage's employer.
	 */
	public void prepareWageWndData(GameUser user)
	{
		ArrayList<String> userIDList = new ArrayList<String>();
		for(int i = 0; i < user.mUserWageList.size(); i++)
			addUserToFetch(userIDList, user.mUserWageList.get(i).mEmployerID);
		fetchUsers(userIDList);
	}
	
	private void addUserToFetch(ArrayList<String> userIDList, String userID)
	{
		// Skips null, empty and already listed IDs; getUser caches an empty entry for an unknown
		// ID.
		if(userID == null || userID.equals("") || userIDList.contains(userID))
			return;
		if(!getUser(userID).mHasData)
			userIDList.add(userID);
	}
	
	private void fetchUsers(ArrayList<String> userIDList)
	{
		// Nothing is sent for an empty list.
		if(userIDList.size() > 0)
			mGame.mClientDataSystem.getUserAndEmployee(userIDList.toArray(new String[userIDList.size()]));
	}
	
	public Struct_ContestResult getContestResult(int contestID)
	{
		for(int i = 0; i < mContestResultList.size(); i++)
		{
			if(mContestResultList.get(i).mContestID == contestID)
				return mContestResultList.get(i);
		}
		return null;
	}
	
	/**
	 * For each of the 15 bracket winners, the index of that user among the 16 entrants (0 when
	 * not found).
	 */
	public int[] getUserIndexInContestResult(Struct_ContestResult contestResult)
	{
		// 15 = 8 + 4 + 2 + 1 matches; a null result gives all zeros.
		int[] userIndex = new int[15];
		if(contestResult == null)
			return userIndex;
		for(int k = 0; k < userIndex.length; k++)
		{
			String winnerID = contestResult.mF16[k];
			for(int i = 0; i < contestResult.mC16.length; i++)
			{
				// An empty winner ID is skipped and keeps index 0.
				if(!winnerID.equals("") && contestResult.mC16[i].equals(winnerID))
				{
					userIndex[k] = i;
					break;
				}
			}
		}
		return userIndex;
	}
	
	/********************************** 成就 **************************************/
	
	public int getAchievementCompleteStepNum(int achievementID)
	{
		Struct_UserAchievement userAchievement = findUserAchievement(achievementID);
		return (userAchievement == null) ? 0 : userAchievement.mCompleteStepNum;
	}
	
	public long getAchievementCompleteTotalNum()
	{
		long total = 0;
		// The sum of completed steps over all achievements.
		for(int i = 0; i < mMyAchievementDoneList.size(); i++)
			total += mMyAchievementDoneList.get(i).mCompleteStepNum;
		return total;
	}
	
	/**
	 * What the 1-based step asks for and what it pays.
	 */
	public String getAchievementStepInfo(Struct_Achievement achievement, int step)
	{
		// Steps are 1-based, so step 1 reads index 0 of each step array.
		return Global.sumStr("“", achievement.mStepName[step - 1], "”：", achievement.mName, "达到", achievement.mStepValue[step - 1],
				"\n奖励：", achievement.mStepMoney[step - 1], "金币，", achievement.mStepExp[step - 1], "经验");
	}
	
	/**
	 * news = {"A", achievementID, step}.
	 */
	public String parseAchievementGameNews(String nickName, String[] news)
	{
		// Non-numeric parts throw NumberFormatException out of this method; an unknown ID, or a
		// step outside 1 to the step count, falls back to the generic message.
		Struct_Achievement achievement = getAchievement(Integer.parseInt(news[1]));
		int step = Integer.parseInt(news[2]);
		if(achievement == null || step < 1 || step > achievement.mStepName.length)
			return Global.sumStr("恭喜", nickName, "获得新成就");
		return Global.sumStr("恭喜", nickName, "获得成就“", achievement.mStepName[step - 1], "”");
	}
	
	private Struct_Achievement getAchievement(int achievementID)
	{
		for(int i = 0; i < mAchievementList.size(); i++)
		{
			if(mAchievementList.get(i).mID == achievementID)
				return mAchievementList.get(i);
		}
		return null;
	}
	
	private Struct_UserAchievement findUserAchievement(int achievementID)
	{
		for(int i = 0; i < mMyAchievementDoneList.size(); i++)
		{
			if(mMyAchievementDoneList.get(i).mID == achievementID)
				return mMyAchievementDoneList.get(i);
		}
		return null;
	}
	
	/********************************** 进入游戏 **************************************/
	
	/**
	 * Loads the player's counters, missions, achievements, buffs, friends and messages after
	 * login or the tutorial.
	 */
	public void initGameData()
	{
		// mMine must already be set, since the friend loop below reads its city.
		mGame.mClientDataSystem.downloadUserData();
		
		ArrayList<String> friendIDList = mGame.mClientDataSystem.getMyFriendIDList(0);
		for(int i = 0; i < friendIDList.size(); i++)
		{
			String friendID = friendIDList.get(i);
			// Friends already in the list are not added twice.
			if(getGameFriendIndexByUserID(friendID, mMyFriendDataList) >= 0)
				continue;
			Struct_UserFriendData userFriendData = new Struct_UserFriendData();
			userFriendData.mUserID = friendID;
			userFriendData.mStyle = 1;
			GameUser friendUser = getUser(friendID);
			// The same-city bit is set only when the friend's record already has data, from the
			// cache or the database.
			if(friendUser.mHasData && friendUser.mUserBaseInfo.mCity.equals(mMine.mUserBaseInfo.mCity))
				userFriendData.mStyle |= 2;
			mMyFriendDataList.add(userFriendData);
		}
		
		mMyMessageList.clear();
		// The list is cleared and refilled in place, so references to it stay valid.
		mMyMessageList.addAll(mGame.mClientDataSystem.getNewMyMessageList(0));
		
		mLoginTime = System.currentTimeMillis();
		// The first frame then frees the daily missions done on an earlier day.
		mMissionRefreshDay = "";
		// Taken after loading, so the first doUploadUserData finds nothing changed.
		mUploadedGameData = getGameDataSnapshot();
		// Set last, so the rules start only once everything above has run.
		mIsGameDataReady = true;
	}
	
	/**
	 * Checks made once when the game is entered: the daily login award and the new-user gift.
	 */
	public void doBeforeEnterGame()
	{
		String nowTime = Common.getServerFormatDate();
		String acceptAwardTime = mMyGameData.mAcceptAwardTime;
		// No award time yet means deltaDay 0, and the award is shown. Otherwise, yesterday gives 1
		// and keeps the count, while two or more days back give more than 1 and reset it to 0. The
		// same day gives 0 and nothing happens, and an unparsable time also gives 0.
		int deltaDay = acceptAwardTime.equals("") ? 0 : Global.getDeltaDay(nowTime, acceptAwardTime);
		if(acceptAwardTime.equals("") || deltaDay > 0)
		{
			// The award counts consecutive days: a missed day starts the cycle again.
			if(deltaDay > 1)
				mMyGameData.mAcceptAwardCnt = 0;
			// Stored before the window opens, so a second call on the same day shows nothing.
			mMyGameData.mAcceptAwardTime = nowTime;
			mGame.mBaseUI.toWndLoginAward();
		}
		
		// The gift is for players who came with a microblog account; the server refuses a second
		// claim.
		mHasGift = mGame.mPlatformDataSystem.isUserRelatedToWeibo(mMine);
		
		prepareLetters();
	}
	
	public void startBackgroundUpdate()
	{
		mGame.mClientDataSystem.mBackgroundUpdate.startUpdate(10);
		// The second update kind runs only for players linked to a microblog account.
		if(mGame.mPlatformDataSystem.isUserRelatedToWeibo(mMine))
			mGame.mClientDataSystem.mBackgroundUpdate.startUpdate(4);
	}
	
	/********************************** 每帧逻辑 **************************************/
	
	/**
	 * On the first frame of a new day: the daily counters go back to their defaults, the login
	 * is counted (consecutive days) and the data is uploaded.
	 */
	public void userDataLogic()
	{
		if(!mIsGameDataReady)
			return;
		String nowTime = Common.getServerFormatDate();
		String savedTime = mMyGameData.mDataSavedTime;
		// It is the same calendar day when the first 8 characters (yyyyMMdd) match, which skips
		// the parse on nearly every frame.
		if(savedTime.length() >= 8 && nowTime.startsWith(savedTime.substring(0, 8)))
			return;
		// An empty saved time counts as one day back. Yesterday gives 1 and adds one to the login
		// count; three days back gives 3 and restarts it at 1.
		int deltaDay = Global.getDeltaDay(nowTime, savedTime);
		// A saved time on a later day than now, or one that will not parse, leaves the counters
		// alone.
		if(deltaDay <= 0)
			return;
		
		Struct_UserGameData.setFateRemainCntToday(mMyGameData, DAILYFATEREMAINCNT);
		Struct_UserGameData.setFateRefreshCntToday(mMyGameData, DAILYFATEREFRESHCNT);
		Struct_UserGameData.setCombatCntToday(mMyGameData, DAILYCOMBATCNT);
		Struct_UserGameData.setGetDiamond(mMyGameData, 0);
		mMyGameData.mCombatDoneCntToday = 0;
		mMyGameData.mEmployeeWorkCntToday = 0;
		mMyGameData.mTeachMyEmployeeCntToday = 0;
		mMyGameData.mLoginCntWhole = (deltaDay == 1) ? mMyGameData.mLoginCntWhole + 1 : 1;
		// Written before the upload, so the next frame takes the early return.
		mMyGameData.mDataSavedTime = nowTime;
		
		// uploadGameData also takes a new snapshot, so doUploadUserData sees no change from this
		// reset.
		uploadGameData();
	}
	
	/**
	 * Once a day the daily missions can be done again.
	 */
	public void refreshDailyMission()
	{
		if(!mIsGameDataReady)
			return;
		String today = getToday();
		// Runs once per day key; the first call after initGameData runs because the key was
		// cleared.
		if(today.equals(mMissionRefreshDay))
			return;
		mMissionRefreshDay = today;
		
		boolean changed = false;
		for(int i = 0; i < mMyMissionDoneList.size(); i++)
		{
			Struct_UserMission userMission = mMyMissionDoneList.get(i);
			Struct_Mission mission = getMission(userMission.mMissionID);
			// Only daily missions finished on an earlier day are freed; one finished today keeps
			// its state, as its completion time starts with today's key.
			if(mission != null && mission.mMissionStyle == MISSIONSTYLE_DAILY && userMission.mMissionState != 0
					&& !userMission.mMissionCompleteTime.startsWith(today))
			{
				userMission.mMissionState = 0;
				// The restart time is the moment of the refresh.
				userMission.mMissionStartingTime = Common.getServerFormatDate();
				changed = true;
			}
		}
		// One upload covers all freed missions.
		if(changed)
			mGame.mClientDataSystem.uploadUserMission();
	}
	
	/**
	 * Finishes every mission whose condition is met; its reward is taken in Wnd_MissionDetail.
	 */
	public void dealWithMission()
	{
		if(!isMineReady())
			return;
		boolean changed = false;
		for(int i = 0; i < mMissionList.size(); i++)
		{
			Struct_Mission mission = mMissionList.get(i);
			Struct_UserMission userMission = getUserMission(mission.mMissionID);
			// Missions in any nonzero state are skipped, so each is finished once until it is
			// refreshed.
			if(userMission != null && userMission.mMissionState != 0)
				continue;
			if(!isMissionMet(mission.mMissionID))
				continue;
			
			String nowTime = Common.getServerFormatDate();
			if(userMission == null)
			{
				// The first completion creates the record.
				userMission = new Struct_UserMission();
				userMission.mMissionID = mission.mMissionID;
				userMission.mMissionStartingTime = nowTime;
				mMyMissionDoneList.add(userMission);
			}
			userMission.mMissionState = MISSIONSTATE_DONE;
			userMission.mMissionCompleteTime = nowTime;
			// The counter that achievement 4 reads.
			mMyGameData.mMissionCompleteCntWhole++;
			mGame.mActivityDataSystem.triggerTask_Inc_DuringActivity(7, 1L);
			mGame.mFrontUI.popupSystemTip(Global.sumStr("完成任务：", mission.mMissionName));
			changed = true;
		}
		// One upload, however many missions finished in this frame.
		if(changed)
			mGame.mClientDataSystem.uploadUserMission();
	}
	
	/**
	 * The conditions of the 19 missions (ClientDataBase.initMissionList states them in words).
	 */
	private boolean isMissionMet(int missionID)
	{
		Struct_UserGameData d = mMyGameData;
		// Thresholds mix > and >=: mission 5 needs 101 fights, while mission 6 needs 50 losses.
		Struct_UserAttribute a = mMine.mUserAttribute;
		switch(missionID)
		{
		case 1: return d.mCombatDoneCntToday > 0;
		case 2: return d.mEmployeeWorkCntToday > 0;
		case 3: return d.mTeachMyEmployeeCntToday > 0;
		case 4: return d.mLoginCntWhole >= 30;
		case 5: return d.mFightCntWhole > 100;
		case 6: return d.mFightLoseCntWhole >= 50;
		case 7: return Struct_UserAttribute.getMoney(a) > 100000;
		case 8: return d.mTeachMyEmployeeCntWhole > 500;
		case 9: return Struct_UserAttribute.getEvil(a) >= 100;
		// level 3 as shown, which is stored level 2
		case 10: return mGame.mProcessUser.getUserSkillNum_ReachLevel(mMine, 2) > 0;
		case 11: return d.mTeachOtherEmployeeCntWhole >= 100;
		case 12: return d.mStealCntWhole >= 100;
		case 13: return getBestContestRound() >= 1;
		case 14: return d.mWinEvilCntWhole >= 10;
		case 15: return d.mWinFameCntWhole >= 10;
		case 16: return d.mInviteCntWhole >= 10;
		case 17: return d.mBuyCntWhole >= 10;
		case 18: return d.mGPSEncounterWinCntWhole >= 5;
		case 19: return Struct_UserAttribute.getBHRI(a) >= mGame.mDataProcess.getCurUserAttr(mMine, DataProcess.ATTR_MAXBHRI, true);
		}
		// Unknown IDs are never met.
		return false;
	}
	
	public Struct_Mission getMission(int missionID)
	{
		for(int i = 0; i < mMissionList.size(); i++)
		{
			if(mMissionList.get(i).mMissionID == missionID)
				return mMissionList.get(i);
		}
		return null;
	}
	
	public Struct_UserMission getUserMission(int missionID)
	{
		for(int i = 0; i < mMyMissionDoneList.size(); i++)
		{
			if(mMyMissionDoneList.get(i).mMissionID == missionID)
				return mMyMissionDoneList.get(i);
		}
		return null;
	}
	
	/**
	 * Completes and rewards each step of an active achievement as its value is reached.
	 */
	public void dealWithAchievement()
	{
		if(!isMineReady())
			return;
		boolean changed = false;
		for(int i = 0; i < mAchievementList.size(); i++)
		{
			Struct_Achievement achievement = mAchievementList.get(i);
			// Inactive achievements are skipped entirely.
			if(achievement.mIsActive == 0)
				continue;
			Struct_UserAchievement userAchievement = findUserAchievement(achievement.mID);
			int done = (userAchievement == null) ? 0 : userAchievement.mCompleteStepNum;
			// An achievement is finished once every step is done.
			if(done >= achievement.mStepValue.length)
				continue;
			double value = getAchievementValue(achievement.mID);
			// Only the next step is tested before any record is made.
			if(value < achievement.mStepValue[done])
				continue;
			
			if(userAchievement == null)
			{
				userAchievement = new Struct_UserAchievement();
				userAchievement.mID = achievement.mID;
				mMyAchievementDoneList.add(userAchievement);
			}
			// A value that jumps past several steps pays them all in one frame: with steps 10, 50
			// and 100, 0 done and value 60, steps 1 and 2 pay out and done becomes 2.
			while(done < achievement.mStepValue.length && value >= achievement.mStepValue[done])
			{
				// Pays the step's money and experience to the player.
				mGame.mClientDataSystem.updateUserUsualAttribute(mMine, achievement.mStepMoney[done], 0, achievement.mStepExp[done], 0, 0, 0, 0);
				done++;
				// One news entry per step, in the A|id|step form that parseAchievementGameNews
				// reads as its three parts.
				mGame.mClientDataSystem.addGlobalInfo(0, Global.sumStr("A|", achievement.mID, "|", done));
			}
			userAchievement.mCompleteStepNum = done;
			// The activity and share calls run once per achievement, with the final step count.
			mGame.mActivityDataSystem.triggerTask_Special_Reach_DuringActivity(8, achievement.mID, done);
			mGame.mShareSystem.achievementShare(achievement, done);
			changed = true;
		}
		if(changed)
			mGame.mClientDataSystem.uploadUserAchievement();
	}
	
	/**
	 * The value each achievement counts (ClientDataBase.initAchievementList names them).
	 */
	private double getAchievementValue(int achievementID)
	{
		Struct_UserGameData d = mMyGameData;
		Struct_UserAttribute a = mMine.mUserAttribute;
		// A double because the online-time value is in fractional hours.
		switch(achievementID)
		{
		case 1: return Struct_UserAttribute.getLevel(a);
		case 2: return Struct_UserAttribute.getMoney(a);
		case 3:
			int friendNum = 0;
			// Counts only game friends (bit 1).
			for(int i = 0; i < mMyFriendDataList.size(); i++)
			{
				if((mMyFriendDataList.get(i).mStyle & 1) != 0)
					friendNum++;
			}
			return friendNum;
		case 4: return d.mMissionCompleteCntWhole;
		case 5: return d.mFightWinCntWhole;
		case 6: return d.mFightWinStreakCntWhole;
		case 7: return d.mFightLoseCntWhole;
		case 8: return d.mFightLoseStreakCntWhole;
		case 9: return d.mStealCntWhole;
		case 10: return d.mRobCntWhole;
		// Stored hours plus hours since login: 12.5 stored and 90 minutes online give 14.0.
		case 11: return mOnlineTimeWhole + (System.currentTimeMillis() - mLoginTime) / 3600000.0;
		case 12: return getBestContestRound();
		case 13: return d.mEmployCntWhole;
		case 14: return d.mGPSEncounterCntWhole;
		case 15: return d.mInviteCntWhole;
		case 16:
			int maxLevel = 0;
			for(int i = 0; i < mMine.mUserSkillList.size(); i++)
				maxLevel = Math.max(maxLevel, Struct_UserSkill.getSkillLevel(mMine.mUserSkillList.get(i)) + 1);
			return maxLevel;
		case 17: return mMine.mUserSkillList.size();
		}
		return 0;
	}
	
	/**
	 * Best round the player reached in the held contests: 0 last 16, 1 last 8, 2 last 4,
	 * 3 runner-up, 4 champion; -1 when never entered. mF16 holds the winners of the 8, 4, 2 and 1
	 * matches of the rounds in turn.
	 */
	private int getBestContestRound()
	{
		int best = -1;
		String myID = mMine.mUserID;
		for(int i = 0; i < mContestResultList.size(); i++)
		{
			Struct_ContestResult contestResult = mContestResultList.get(i);
			for(int j = 0; j < contestResult.mC16.length; j++)
			{
				// Being an entrant alone gives 0.
				if(contestResult.mC16[j].equals(myID))
					best = Math.max(best, 0);
			}
			for(int k = 0; k < contestResult.mF16.length; k++)
			{
				// The winner index k maps to the round reached: 0 to 7 last 8, 8 to 11 last 4, 12
				// and 13 runner-up, 14 champion. A player at mF16[9] scores 2.
				if(contestResult.mF16[k].equals(myID))
					best = Math.max(best, (k < 8) ? 1 : (k < 12) ? 2 : (k < 14) ? 3 : 4);
			}
		}
		return best;
	}
	
	/**
	 * Drops the drugs whose time is up.
	 */
	public void deleteUserPropUsedExpired()
	{
		// Throttled to once per CHECKINTERVAL, measured in wall-clock milliseconds.
		if(!mIsGameDataReady || System.currentTimeMillis() - mLastPropCheckTime < CHECKINTERVAL)
			return;
		mLastPropCheckTime = System.currentTimeMillis();
		
		String nowTime = Common.getServerFormatDate();
		boolean changed = false;
		// Walks backwards, so removing an entry does not skip the next one.
		for(int i = mMyPropsUsedList.size() - 1; i >= 0; i--)
		{
			Struct_UserPropUsed userPropUsed = mMyPropsUsedList.get(i);
			// mPeriod is in minutes; the full drug period of 1440 minutes is 86,400,000 ms. A
			// start time that does not parse gives an elapsed time of 0.
			if(Global.getElapsedTime(nowTime, userPropUsed.mStartingTime) >= userPropUsed.mPeriod * 60000L)
			{
				mMyPropsUsedList.remove(i);
				changed = true;
			}
		}
		// Saved only when something expired.
		if(changed)
			savePropsUsed();
	}
	
	/**
	 * Starts a drug, or starts it again from now when it is already working.
	 */
	public void addUserPropUsed(int propsID)
	{
		Struct_UserPropUsed userPropUsed = null;
		// Keeps the last record with this ID, if any.
		for(int i = 0; i < mMyPropsUsedList.size(); i++)
		{
			if(mMyPropsUsedList.get(i).mPropsID == propsID)
				userPropUsed = mMyPropsUsedList.get(i);
		}
		if(userPropUsed == null)
		{
			userPropUsed = new Struct_UserPropUsed();
			userPropUsed.mPropsID = propsID;
			mMyPropsUsedList.add(userPropUsed);
		}
		// The period starts over from now; the remaining time is not added on.
		userPropUsed.mStartingTime = Common.getServerFormatDate();
		userPropUsed.mPeriod = DRUGPERIOD;
		savePropsUsed();
	}
	
	private void savePropsUsed()
	{
		// Uploads, then clears the local rows so that the queued write stores the whole list
		// afresh.
		mGame.mClientDataSystem.uploadUserPropsUsed();
		mGame.mClientDataSystem.mClientDataBase.clearUserPropUsed(mMine.mUserID);
		mGame.mClientDataSystem.mWriteDataBaseQueue.addToDataBaseQueue(41, new Object[]{mMine.mUserID, mMyPropsUsedList});
	}
	
	/**
	 * Rebuilds the main-menu tips: points to place, finished jobs, wages to fetch, unread mail.
	 */
	public void dealWithMyTipList()
	{
		if(!isMineReady() || System.currentTimeMillis() - mLastTipCheckTime < CHECKINTERVAL)
			return;
		mLastTipCheckTime = System.currentTimeMillis();
		
		ArrayList<Integer> tipList = new ArrayList<Integer>();
		Struct_UserAttribute a = mMine.mUserAttribute;
		// Unspent tendency points are the level minus one, less the three tendencies spent. Level
		// 5 with 1, 1 and 0 spent leaves 2, so the tip shows.
		if(Struct_UserAttribute.getLevel(a) - 1 - Struct_UserAttribute.getCombatTendency(a) - Struct_UserAttribute.getCharmTendency(a)
				- Struct_UserAttribute.getOfLifeTendency(a) > 0)
			tipList.add(TIP_TENDENCY);
		for(int i = 0; i < mMine.mUserEmployeeList.size(); i++)
		{
			// One employee whose job state DataProcess reports as 2 is enough.
			if(mGame.mDataProcess.getEmployeeJobState(mMine.mUserEmployeeList.get(i)) == 2)
			{
				tipList.add(TIP_JOBDONE);
				break;
			}
		}
		for(int i = 0; i < mMine.mUserWageList.size(); i++)
		{
			if(mGame.mDataProcess.canFetchWage(mMine.mUserWageList.get(i)))
			{
				tipList.add(TIP_WAGE);
				break;
			}
		}
		for(int i = 0; i < mMyMessageList.size(); i++)
		{
			if(mMyMessageList.get(i).mIsRead == 0)
			{
				tipList.add(TIP_MESSAGE);
				break;
			}
		}
		// Changed only when the tips differ, and in place, so the list's holders keep their
		// reference.
		if(!tipList.equals(mMyTipList))
		{
			mMyTipList.clear();
			mMyTipList.addAll(tipList);
		}
	}
	
	public void doMyTipListTouchUp(int tipStyle)
	{
		// An unknown style does nothing.
		switch(tipStyle)
		{
		case TIP_TENDENCY:
			mGame.mBaseUI.toWndSelectTendency(1);
			break;
		case TIP_JOBDONE:
			mGame.mBaseUI.toUIMyCorp();
			break;
		case TIP_WAGE:
			mGame.mBaseUI.toWndWage(mMine);
			break;
		case TIP_MESSAGE:
			mGame.mBaseUI.toWndMessage(0, -1);
			break;
		}
	}
	
	/**
	 * Uploads the player's counters when they changed since the last upload.
	 */
	public void doUploadUserData()
	{
		if(!mIsGameDataReady)
			return;
		// Compares snapshot strings, so a change in any listed counter triggers one upload.
		if(!getGameDataSnapshot().equals(mUploadedGameData))
			uploadGameData();
	}
	
	private void uploadGameData()
	{
		// The snapshot is taken first, so the next frame does not upload again.
		mUploadedGameData = getGameDataSnapshot();
		mGame.mClientDataSystem.uploadUserData();
		mGame.mClientDataSystem.mWriteDataBaseQueue.addToDataBaseQueue(34, new Object[]{mMine.mUserID, mMyGameData});
	}
	
	/**
	 * Every uploaded counter but mDataSavedTime: its writers (userDataLogic,
	 * Game.uploadDataSavedTime) upload it themselves.
	 */
	private String getGameDataSnapshot()
	{
		Struct_UserGameData d = mMyGameData;
		// A counter left out of this string never triggers an upload by itself, so a new uploaded
		// counter belongs here too.
		return Global.sumStr(Struct_UserGameData.getFateRemainCntToday(d), ",", Struct_UserGameData.getFateRefreshCntToday(d), ",",
				Struct_UserGameData.getCombatCntToday(d), ",", Struct_UserGameData.getGetDiamond(d), ",",
				d.mCombatDoneCntToday, ",", d.mEmployeeWorkCntToday, ",", d.mTeachMyEmployeeCntToday, ",",
				d.mLastShakeTime, ",", d.mCombatDoneCntWhole, ",", d.mWinEvilCntWhole, ",",
				d.mWinFameCntWhole, ",", d.mGPSEncounterWinCntWhole, ",", d.mGPSEncounterCntWhole, ",",
				d.mFightWinCntWhole, ",", d.mFightWinStreakCntWhole, ",", d.mFightLoseCntWhole, ",",
				d.mFightLoseStreakCntWhole, ",", d.mFightCntWhole, ",", d.mTeachMyEmployeeCntWhole, ",",
				d.mTeachOtherEmployeeCntWhole, ",", d.mStealCntWhole, ",", d.mRobCntWhole, ",", d.mEmployCntWhole, ",",
				d.mInviteCntWhole, ",", d.mBuyCntWhole, ",", d.mMissionCompleteCntWhole, ",", d.mLoginCntWhole, ",",
				d.mMaxFightEventID, ",", d.mMaxQuestionEventID, ",", d.mMaxSelectSideEventID, ",",
				d.mMaxSelectTendencyEventID, ",", d.mMaxVoteEventID, ",", d.mAcceptAwardTime, ",", d.mAcceptAwardCnt);
	}
	
	private boolean isMineReady()
	{
		// Rules that read mMine's records also wait until its data has arrived.
		return mIsGameDataReady && mMine != null && mMine.mHasData;
	}
	
	private String getToday()
	{
		// The first 8 characters, yyyyMMdd, of the server time.
		return Common.getServerFormatDate().substring(0, 8);
	}
	
	public Struct_Skill getSkill(int skillID)
	{
		for(int i = 0; i < mSkillList.size(); i++)
		{
			if(mSkillList.get(i).mSkillID == skillID)
				return mSkillList.get(i);
		}
		return null;
	}
	
	/**
	 * Letters for the events not played yet (eventID above mMax*EventID) and for a GPS encounter,
	 * made when the game is entered. An event letter is {"event", kind, eventID, eventName} with
	 * kind 0 fight, 1 vote, 2 select side, 3 select tendency, 4 question; a GPS letter is
	 * {"gps", winID, loseID, fightData, time} (read by Wnd_List, Wnd_Event, Wnd_GPSEncounter).
	 */
	private void prepareLetters()
	{
		// Rebuilt from scratch each time.
		mMyLetterList.clear();
		ClientDataSystem cds = mGame.mClientDataSystem;
		Struct_UserGameData d = mMyGameData;
		// Each list starts one past the highest event ID already handled, so only newer events get
		// letters.
		for(Struct_FightEvent e : cds.getNewFightEventList(d.mMaxFightEventID + 1))
			addEventLetter(0, e.mEventID, e.mEventName);
		for(Struct_VoteEvent e : cds.getNewVoteEventList(d.mMaxVoteEventID + 1))
			addEventLetter(1, e.mEventID, e.mEventName);
		for(Struct_SelectSideEvent e : cds.getNewSelectSideEventList(d.mMaxSelectSideEventID + 1))
			addEventLetter(2, e.mEventID, e.mEventName);
		for(Struct_SelectTendencyEvent e : cds.getNewSelectTendencyEventList(d.mMaxSelectTendencyEventID + 1))
			addEventLetter(3, e.mEventID, e.mEventName);
		for(Struct_QuestionEvent e : cds.getNewQuestionEventList(d.mMaxQuestionEventID + 1))
			addEventLetter(4, e.mEventID, e.mEventName);
		Struct_UserGPSEncounter encounter = cds.getUserGPSEncounter();
		// At most one GPS letter is added.
		if(encounter != null)
			mMyLetterList.add(new String[]{"gps", encounter.mWinID, encounter.mLoseID, encounter.mFightData, encounter.mTime});
	}
	
	private void addEventLetter(int kind, int eventID, String eventName)
	{
		mMyLetterList.add(new String[]{"event", Integer.toString(kind), Integer.toString(eventID), eventName});
	}
}
