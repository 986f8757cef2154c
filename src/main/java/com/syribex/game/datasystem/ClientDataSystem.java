/*
 * Connects the game's in-memory user data to the game server. Each method either blocks on
 * AccessServerInterface.requestSingleInterface or requestMultiInterface, or hands the request to
 * mBackgroundQueue and returns at once. In a blocking call, a Struct_Queue carries the inputs and
 * the caller-owned output containers in mInParaObj and reports the result in mStatusRes. Most
 * checks treat a status below 139000 as success, but some accept only exactly 1. Replies go into
 * mGame.mDataPool, local storage is written through mWriteDataBaseQueue by numeric code, and
 * failures are shown in mGame.mFrontUI dialogs.
 */
package com.syribex.game.datasystem;

import android.util.Log;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.activity.Struct_Activity;
import com.syribex.game.activity.Struct_Task;
import com.syribex.game.component.Common;
import com.syribex.game.component.Const;
import com.syribex.game.component.PhoneService;
import com.syribex.game.data.GameUser;
import com.syribex.game.data.struct.Struct_Queue;
import com.syribex.game.data.struct.client.Struct_Bill;
import com.syribex.game.data.struct.client.Struct_ContestResult;
import com.syribex.game.data.struct.client.Struct_FightEvent;
import com.syribex.game.data.struct.client.Struct_GlobalInfo;
import com.syribex.game.data.struct.client.Struct_Invitation;
import com.syribex.game.data.struct.client.Struct_Item;
import com.syribex.game.data.struct.client.Struct_Notice;
import com.syribex.game.data.struct.client.Struct_QuestionEvent;
import com.syribex.game.data.struct.client.Struct_Ranking;
import com.syribex.game.data.struct.client.Struct_SelectSideEvent;
import com.syribex.game.data.struct.client.Struct_SelectTendencyEvent;
import com.syribex.game.data.struct.client.Struct_Skill;
import com.syribex.game.data.struct.client.Struct_StreetData;
import com.syribex.game.data.struct.client.Struct_UserAttribute;
import com.syribex.game.data.struct.client.Struct_UserEmployee;
import com.syribex.game.data.struct.client.Struct_UserFriendData;
import com.syribex.game.data.struct.client.Struct_UserGPSEncounter;
import com.syribex.game.data.struct.client.Struct_UserGameData;
import com.syribex.game.data.struct.client.Struct_UserImpress;
import com.syribex.game.data.struct.client.Struct_UserItem;
import com.syribex.game.data.struct.client.Struct_UserMessage;
import com.syribex.game.data.struct.client.Struct_UserSkill;
import com.syribex.game.data.struct.client.Struct_UserWage;
import com.syribex.game.data.struct.client.Struct_VoteEvent;
import com.syribex.game.data.struct.weibo.Struct_WeiboUser;
import com.syribex.game.datasystem.client.AccessServerInterface;
import com.syribex.game.datasystem.client.BackgroundQueue;
import com.syribex.game.datasystem.client.BackgroundUpdate;
import com.syribex.game.datasystem.client.HttpComm;
import com.syribex.game.datasystem.database.ClientDataBase;
import com.syribex.game.datasystem.database.WriteDataBaseQueue;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * “用户数据系统”模块。主要管理用户数据以及相关处理。
 */
public class ClientDataSystem
{
	/**
	 * Owning game object. Every method reaches the data pool, UI and other subsystems through it,
	 * so it must stay set until destroy.
	 */
	private Game mGame;
	
	public BackgroundQueue mBackgroundQueue;					//请求接口后台队列对象
	public BackgroundUpdate mBackgroundUpdate;					//后台更新对象
	public ClientDataBase mClientDataBase;						//本地数据库对象
	public WriteDataBaseQueue mWriteDataBaseQueue;				//写数据库后台队列对象
	
	/**
	 * Corp operations below (impressions, employee operations, corp parameters, firing) overwrite
	 * this time with Common.getServerFormatDate() and append the ID returned by addToRequestQueue
	 * to the running list. Within this class, IDs leave that list only when destroy clears it.
	 */
	public String mCorpLastOperateTime;							//“公司”最后操作时间
	public ArrayList<String> mCorpRunningQueueIDList;			//“公司”正在运行的请求接口队列ID列表
	/**
	 * Only fetchWage and stealWage set this time and append to the wage list.
	 */
	public String mWageLastOperateTime;							//“工资”最后操作时间
	public ArrayList<String> mWageRunningQueueIDList;			//“工资”正在运行的请求接口队列ID列表
	public String mStreetLastOperateTime;						//街道最后操作时间
	
	public boolean mIsMoveHouse;								//是否搬家
	
	/**
	 * Creates the four helper subsystems, all bound to the same game, and seeds the operation
	 * times. The helpers live from construction until destroy.
	 */
	public ClientDataSystem(Game game)
	{
		mGame = game;
		
		mBackgroundQueue = new BackgroundQueue(mGame);
		mBackgroundUpdate = new BackgroundUpdate(mGame);
		mClientDataBase = new ClientDataBase(mGame);
		mWriteDataBaseQueue = new WriteDataBaseQueue(mGame);
		
		// A fixed baseline string that stays in place until the first corp or wage operation
		// overwrites it with the server-format date.
		mCorpLastOperateTime = "20000101000000000";
		mCorpRunningQueueIDList = new ArrayList<String>();
		mWageLastOperateTime = "20000101000000000";
		mWageRunningQueueIDList = new ArrayList<String>();
		mStreetLastOperateTime = "20000101000000000";
		
		mIsMoveHouse = false;
	}
	
	/**
	 * Each helper is destroyed before its field is nulled, and the null checks let a second call
	 * pass harmlessly. Afterwards mGame and the helpers are null, so any other method called on
	 * this instance throws NullPointerException.
	 */
	public void destroy()
	{
		mGame = null;
		
		if(mBackgroundQueue != null)
		{
			mBackgroundQueue.destroy();
			mBackgroundQueue = null;
		}
		if(mBackgroundUpdate != null)
		{
			mBackgroundUpdate.destroy();
			mBackgroundUpdate = null;
		}
		if(mClientDataBase != null)
		{
			mClientDataBase.destroy();
			mClientDataBase = null;
		}
		if(mWriteDataBaseQueue != null)
		{
			mWriteDataBaseQueue.destroy();
			mWriteDataBaseQueue = null;
		}
		
		mCorpLastOperateTime = null;
		if(mCorpRunningQueueIDList != null)
		{
			mCorpRunningQueueIDList.clear();
			mCorpRunningQueueIDList = null;
		}
		mStreetLastOperateTime = null;
		mWageLastOperateTime = null;
		if(mWageRunningQueueIDList != null)
		{
			mWageRunningQueueIDList.clear();
			mWageRunningQueueIDList = null;
		}
	}
	
	/**
	 * 用户登陆
	 * @param sourceID
	 * @param sourceType
	 * @param password
	 */
	public boolean login(String sourceID, int sourceType, String password)
	{
		// Two blocking steps run in order: a register call, then the login call. The register step
		// counts as failed only for a status of 139000 or higher other than 139001, so 139001 lets
		// login go ahead. Any other failure shows the server's message in dialog 6 and returns
		// false.
		Struct_Queue queue = new Struct_Queue();
		queue.mInterfaceID = AccessServerInterface.IREGISTER;
		queue.mInParaObj = new Object[] {sourceID, sourceType, password};
		AccessServerInterface.requestSingleInterface(queue);
		if(queue.mStatusRes >= 139000 && queue.mStatusRes != 139001)
		{
			mGame.mFrontUI.open(6, new Object[]{"登陆失败", HttpComm.getExceptionStringZh(queue.mStatusRes)});
			return false;
		}
		
		//bind weibo para
		StringBuffer bindWeiboSourceIDBuffer = new StringBuffer();
		StringBuffer bindWeiboSourceTypeBuffer = new StringBuffer();
		StringBuffer bindWeiboSourceTokenBuffer = new StringBuffer();
		StringBuffer bindWeiboSourceTokenScreetBuffer = new StringBuffer();
		
		// These buffers are output slots. The login interface writes the user ID, the server time,
		// the total online time, the maximum street number and any bound social account into them,
		// and the code below reads them back as strings.
		StringBuffer userIDBuffer = new StringBuffer();
		StringBuffer nowTimeBuffer = new StringBuffer();
		StringBuffer userOnlineTimeBuffer = new StringBuffer();
		StringBuffer maxStreetNumBuffer = new StringBuffer();
		
		queue = new Struct_Queue();
		queue.mInterfaceID = AccessServerInterface.ILOGIN;
		queue.mInParaObj = new Object[] {sourceID, sourceType, password, mGame.mDeviceID, mGame.mSessionID, 
				userIDBuffer, nowTimeBuffer, userOnlineTimeBuffer, maxStreetNumBuffer,
				bindWeiboSourceIDBuffer, bindWeiboSourceTypeBuffer, bindWeiboSourceTokenBuffer, bindWeiboSourceTokenScreetBuffer};
		AccessServerInterface.requestSingleInterface(queue);
		// Status 139005 is let through like a success. It is the only status at or above 139000
		// that reaches the branch further down, which opens character creation instead of the
		// street.
		if(queue.mStatusRes >= 139000 && queue.mStatusRes != 139005)
		{
			mGame.mFrontUI.open(6, new Object[]{"登陆失败", HttpComm.getExceptionStringZh(queue.mStatusRes)});
			return false;
		}
		
		//get my user
		mGame.mDataPool.mMine = mGame.mDataPool.getDirectlyUser(userIDBuffer.toString());
		
		//update reference time
		Common.mServerReferenceTime = nowTimeBuffer.toString();
		// The server time from the login reply and the local time taken right after are stored as
		// a pair in Common, so both describe the same moment.
		Common.mLocalReferenceTime = Global.getFormatDate();
		
		// Both parses expect the login reply to have filled these buffers with numbers. An empty
		// or non-numeric buffer throws NumberFormatException and ends the method before save data
		// or UI are touched.
		mGame.mDataPool.mOnlineTimeWhole = Double.parseDouble(userOnlineTimeBuffer.toString());
		mGame.mDataPool.mMaxStreetNum = Integer.parseInt(maxStreetNumBuffer.toString());
		
		//write savedata
		mGame.mSaveDataSystem.mLatestSourceID = sourceID;
		mGame.mSaveDataSystem.mLatestSourceType = sourceType;
		mGame.mSaveDataSystem.mLatestUserID = mGame.mDataPool.mMine.mUserID;
		// The latest source ID, source type and user ID are written to save data before the screen
		// changes.
		mGame.mSaveDataSystem.writeSaveData();
		
		// A status below 139000 opens the street view. Status 139005, the only other status that
		// can reach this point, opens character creation.
		if(queue.mStatusRes < 139000)
		{
			mGame.mBaseUI.toUIStreet(0);
		}
		else
		{
			mGame.mBaseUI.toUICreateUser();
		}
		
		//bind weibo
		int bindWeiboSourceType = -1;
		// bindWeiboSourceType stays -1 when the buffer is empty or not numeric. That value matches
		// neither branch below, so no automatic authorization runs.
		try{bindWeiboSourceType = Integer.parseInt(bindWeiboSourceTypeBuffer.toString());}catch(Exception e){e.printStackTrace();}
		String bindWeiboSourceToken = bindWeiboSourceTokenBuffer.toString();
		String bindWeiboSourceTokenScreet = bindWeiboSourceTokenScreetBuffer.toString();
		// Automatic authorization with the returned token and secret runs only when this login did
		// not use source type 1 or 2 and the account's binding is type 2 or type 1. Each type goes
		// to its own auto-OAuth method on mWeiboLogin.
		if(sourceType != 2 && sourceType != 1
				&& bindWeiboSourceType == 2)
		{
			//bind to sina
			mGame.mWeiboLogin.autoOAuth_sina(bindWeiboSourceToken, bindWeiboSourceTokenScreet);
		}
		else if(sourceType != 2 && sourceType != 1
				&& bindWeiboSourceType == 1)
		{
			//bind to qq weibo
			mGame.mWeiboLogin.autoOAuth_qq(bindWeiboSourceToken, bindWeiboSourceTokenScreet);
		}
		
		return true;
	}
	
	/**
	 * 用户退出
	 * @param userID
	 */
	public boolean logout(String userID)
	{
		// The saved-time upload runs after the logout request whatever its status. The return
		// value is true only for a status below 139000.
		Struct_Queue queue = new Struct_Queue();
		queue.mInterfaceID = AccessServerInterface.ILOGOUT;
		queue.mInParaObj = new Object[] {userID};
		AccessServerInterface.requestSingleInterface(queue);
		
		mGame.uploadDataSavedTime();
		
		return queue.mStatusRes < 139000;
	}
	
	/**
	 * 创建用户
	 * @param userID
	 * @param nickName
	 * @param sex
	 */
	public boolean createUser(String userID, String nickName, int sex, String birth, int constellation)
	{
		// Without a location fix, coordinates are drawn at random in latitude [39, 40) and
		// longitude [121, 122), for example 39.42 and 121.87. The city is then looked up from
		// whichever pair was chosen.
		double latitude, longitude;
		if(mGame.mPhoneService.mLocation != null)
		{
			latitude = mGame.mPhoneService.mLocation.getLatitude();
			longitude = mGame.mPhoneService.mLocation.getLongitude();
		}
		else
		{
			latitude = 39.0 + Math.random();
			longitude = 121.0 + Math.random();
		}
		String city = PhoneService.getCityFromLocation(mGame.mActivity, latitude, longitude);
		
		// Output slot for the server's maximum street number. It is parsed only on success, where
		// the new-user flag is raised before the corp screen opens.
		StringBuffer maxStreetNumBuffer = new StringBuffer();
		
		Struct_Queue queue = new Struct_Queue();
		queue.mInterfaceID = AccessServerInterface.ICREATEUSER;
		queue.mInParaObj = new Object[] {userID, nickName, sex, birth, constellation, latitude, longitude, city, maxStreetNumBuffer};
		AccessServerInterface.requestSingleInterface(queue);
		if(queue.mStatusRes < 139000)
		{
			mGame.mNewUser = true;
			mGame.mDataPool.mMaxStreetNum = Integer.parseInt(maxStreetNumBuffer.toString());
			mGame.mBaseUI.toUIMyCorp();
			return true;
		}
		else
		{
			mGame.mFrontUI.open(6, new Object[]{"创建人物失败", HttpComm.getExceptionStringZh(queue.mStatusRes)});
			return false;
		}
	}
	
	/**
	 * 搬家
	 * @param desDoorNum
	 * @return
	 */
	public boolean moveHouse(int desDoorNum)
	{
		// One blocking request carries the player's current street and door, the street being
		// viewed, and the target door.
		Struct_Queue queue = new Struct_Queue();
		queue.mInterfaceID = AccessServerInterface.IMOVEHOUSE;
		queue.mInParaObj = new Object[] {mGame.mDataPool.mMine.mUserID,
										mGame.mDataPool.mMine.mUserStreetData.mStreetNum,
										mGame.mDataPool.mMine.mUserStreetData.mDoorNum,
										mGame.mDataPool.mCurStreetData.mNum,
										desDoorNum};
		AccessServerInterface.requestSingleInterface(queue);
		if(queue.mStatusRes < 139000)
		{
			// The old door slot must be cleared before mUserStreetData is overwritten below,
			// because its street and door numbers are what locate that slot. An empty string marks
			// the door as free.
			Struct_StreetData tempStreetData = mGame.mDataPool.getStreetData(mGame.mDataPool.mMine.mUserStreetData.mStreetNum);
			tempStreetData.mUserID[mGame.mDataPool.mMine.mUserStreetData.mDoorNum] = "";
			
			mGame.mDataPool.mMine.mUserStreetData.mStreetNum = mGame.mDataPool.mCurStreetData.mNum;
			mGame.mDataPool.mMine.mUserStreetData.mStreetName = mGame.mDataPool.mCurStreetData.mName;
			mGame.mDataPool.mMine.mUserStreetData.mDoorNum = desDoorNum;
			// Queues database write code 14 with the updated street data, so local storage matches
			// memory.
			mWriteDataBaseQueue.addToDataBaseQueue(14, new Object[]{mGame.mDataPool.mMine.mUserID, mGame.mDataPool.mMine.mUserStreetData});
			
			// The player is placed at the target door of the viewed street only after success.
			// prepareStreetUIData then rebuilds the view data from that street before the street
			// screen refreshes.
			mGame.mDataPool.mCurStreetData.mUserID[desDoorNum] = mGame.mDataPool.mMine.mUserID;
			
			//update data pool
			mGame.mDataPool.prepareStreetUIData(mGame.mDataPool.mCurStreetData);
			
			//update UI
			mGame.mBaseUI.mUIStreet.refreshData();
			
			return true;
		}
		else
		{
			//update from server
			mGame.mDataPool.mCurStreetData = getStreetData(mGame.mDataPool.mCurStreetData.mNum);
			// On failure the viewed street is reloaded from the server by the blocking
			// getStreetData and replaces the pool's entry. The view data is rebuilt before the
			// error dialog opens, so the screen shows the server's occupancy rather than the
			// cached one.
			mGame.mDataPool.updateOrAddToStreetDataList(mGame.mDataPool.mCurStreetData);
			mGame.mDataPool.prepareStreetUIData(mGame.mDataPool.mCurStreetData);
			
			mGame.mFrontUI.open(6, new Object[]{"搬家失败", HttpComm.getExceptionStringZh(queue.mStatusRes)});
			return false;
		}
	}
	
	/**
	 * 上传用户游戏数据
	 */
	public void uploadUserData()
	{
		// Queued in the background with flag true. The method returns before the request runs and
		// does not look at its result.
		mBackgroundQueue.addToRequestQueue(true, AccessServerInterface.IUPLOADUSERDATA, new Object[] {mGame.mDataPool.mMine.mUserID, mGame.mDataPool.mMyGameData});
	}
	
	/**
	 * 上传用户任务
	 */
	public void uploadUserMission()
	{
		// Same queued pattern, carrying the data pool's completed-mission list.
		mBackgroundQueue.addToRequestQueue(true, AccessServerInterface.IUPLOADUSERMISSION, new Object[] {mGame.mDataPool.mMine.mUserID, mGame.mDataPool.mMyMissionDoneList});
	}
	
	/**
	 * 上传用户成就
	 */
	public void uploadUserAchievement()
	{
		// Same queued pattern, carrying the data pool's completed-achievement list.
		mBackgroundQueue.addToRequestQueue(true, AccessServerInterface.IUPLOADUSERACHIEVEMENT, new Object[] {mGame.mDataPool.mMine.mUserID, mGame.mDataPool.mMyAchievementDoneList});
	}
	
	/**
	 * 上传用户道具使用情况
	 */
	public void uploadUserPropsUsed()
	{
		// Same queued pattern, carrying the data pool's prop-usage list.
		mBackgroundQueue.addToRequestQueue(true, AccessServerInterface.IUPLOADUSERPROPUSED, new Object[] {mGame.mDataPool.mMine.mUserID, mGame.mDataPool.mMyPropsUsedList});
	}
	
	/**
	 * 获取用户ID列表
	 */
	public void getUserIDList(ArrayList<Struct_WeiboUser> weiboUserList)
	{
		// Blocking request whose only parameter is the passed list. Nothing is returned, so any
		// reply must come back through that list or its elements.
		Struct_Queue queue = new Struct_Queue();
		queue.mInterfaceID = AccessServerInterface.IREQUESTISUSER;
		queue.mInParaObj = new Object[] {weiboUserList};
		AccessServerInterface.requestSingleInterface(queue);
	}
	
	/**
	 * 搜索
	 * @param keyword
	 * @param searchType
	 * @return
	 */
	public ArrayList<String> search(String keyword, int searchType)
	{
		// The interface fills valueList in place, and the status is not checked. On failure the
		// caller gets whatever was added, possibly an empty list.
		ArrayList<String> valueList = new ArrayList<String>();
		
		Struct_Queue queue = new Struct_Queue();
		queue.mInterfaceID = AccessServerInterface.ISEARCH;
		queue.mInParaObj = new Object[]{keyword, searchType, valueList};
		AccessServerInterface.requestSingleInterface(queue);
		
		return valueList;
	}
	
	/**
	 * 获取最新版本信息
	 */
	public void requestUpdateInfo()
	{
		// The pool's update info is set to null before the background request is queued, so an
		// older value is not left in place while the new one is pending.
		mGame.mDataPool.mUpdateInfo = null;
		mBackgroundQueue.addToRequestQueue(false, AccessServerInterface.IREQUESTUPDATEINFO, null);
	}
	
	/**
	 * 请求活动信息
	 * @param activityList
	 * @param taskList
	 * @param refreshTime
	 */
	public void requestActivity(ArrayList<Struct_Activity> activityList, ArrayList<Struct_Task> taskList, StringBuffer refreshTime)
	{
		// Blocking. The caller's two lists and the refresh-time buffer are output slots filled by
		// the interface, and the status is not checked here.
		Struct_Queue queue = new Struct_Queue();
		queue.mInterfaceID = AccessServerInterface.IREQUESTACTIVITY;
		queue.mInParaObj = new Object[] {mGame.mDataPool.mMine.mUserID, activityList, taskList, refreshTime};
		AccessServerInterface.requestSingleInterface(queue);
	}
	
	/**
	 * 完成活动任务
	 * @param task
	 * @param deltaValue
	 */
	public void completeActivityTask(Struct_Task task, long deltaValue)
	{
		// Queued with the task object and the change amount. The caller does not wait for the
		// request.
		mBackgroundQueue.addToRequestQueue(false, AccessServerInterface.ICOMPLETEACTIVITYTASK, new Object[] {mGame.mDataPool.mMine.mUserID, task, deltaValue});
	}
	
	/**
	 * 领取活动奖励
	 * @param task
	 * @return
	 */
	public boolean fetchActivityReward(Struct_Task task)
	{
		// The progress indicator wraps only the blocking request, so it closes before the reward
		// is parsed. Any status other than exactly 1 returns false with no local change.
		mGame.mFrontUI.startGameProgress("", "请稍后");
		
		StringBuffer rewardString = new StringBuffer();
		
		Struct_Queue queue = new Struct_Queue();
		queue.mInterfaceID = AccessServerInterface.IFETCHACTIVITYREWARD;
		queue.mInParaObj = new Object[]{mGame.mDataPool.mMine.mUserID, task, rewardString};
		AccessServerInterface.requestSingleInterface(queue);
		
		mGame.mFrontUI.endGameProgress();
		
		if(queue.mStatusRes != 1)
			return false;
		
		try
		{
			// Each reward key is optional and is applied on its own. A JSON error goes to the
			// single handler below, so rewards applied before the bad key stay applied and the
			// method still returns true.
			JSONObject rewardJson = new JSONObject(rewardString.toString());
			if(rewardJson.has("money"))
			{
				// Only positive amounts change money. A money gain also feeds activity code 3,
				// both as an increment and as a reached total.
				int deltaMoney = rewardJson.getInt("money");
				if(deltaMoney > 0)
				{
					Struct_UserAttribute.setMoney(mGame.mDataPool.mMine.mUserAttribute,
							Struct_UserAttribute.getMoney(mGame.mDataPool.mMine.mUserAttribute)+deltaMoney);
					
					mGame.mDynamicTip.popup(1,
							Global.sumStr("MN", deltaMoney));
					
					mGame.mActivityDataSystem.triggerTask_Inc_DuringActivity(3, deltaMoney);
					mGame.mActivityDataSystem.triggerTask_Var_Reach_DuringActivity(3, Struct_UserAttribute.getMoney(mGame.mDataPool.mMine.mUserAttribute), deltaMoney);
					
					mGame.mActivityDataSystem.triggerTask_Var_Reach(3, Struct_UserAttribute.getMoney(mGame.mDataPool.mMine.mUserAttribute));
				}
			}
			if(rewardJson.has("gold"))
			{
				int deltaGold = rewardJson.getInt("gold");
				if(deltaGold > 0)
				{
					Struct_UserAttribute.setGold(mGame.mDataPool.mMine.mUserAttribute,
							Struct_UserAttribute.getGold(mGame.mDataPool.mMine.mUserAttribute)+deltaGold);
				
					mGame.mDynamicTip.popup(1,
							Global.sumStr("GN", deltaGold));
				}
			}
			if(rewardJson.has("exp"))
			{
				int deltaExp = rewardJson.getInt("exp");
				if(deltaExp > 0)
				{
					Struct_UserAttribute.setExp(mGame.mDataPool.mMine.mUserAttribute,
							Struct_UserAttribute.getExp(mGame.mDataPool.mMine.mUserAttribute)+deltaExp);
					
					mGame.mDynamicTip.popup(1,
							Global.sumStr("XN", deltaExp));
					
					mGame.mActivityDataSystem.triggerTask_Inc_DuringActivity(1, deltaExp);
				}
			}
			if(rewardJson.has("items"))
			{
				// Holds {itemID, count} pairs used only to group the popups. For items with IDs 5,
				// 5 and 7 the list ends as {5,2} and {7,1}, so two tips are shown instead of
				// three.
				ArrayList<int[]> itemDataList = new ArrayList<int[]>();
				
				JSONArray itemArray = rewardJson.getJSONArray("items");
				for(int i = 0; i < itemArray.length(); i++)
				{
					JSONObject itemJson = itemArray.getJSONObject(i);
					
					Struct_UserItem userItem = new Struct_UserItem();
					userItem.mItemID = itemJson.getInt("itemID");
					userItem.mItemSubID = itemJson.getInt("itemSubID");
					userItem.mRepeateID = itemJson.getInt("repeateID");
					userItem.mIsEquiped = 0;
					Struct_UserItem.setItemLevel(userItem, itemJson.getInt("itemLevel"));
					Struct_UserItem.setStarNum(userItem, itemJson.getInt("starNum"));
					mGame.mProcessUser.addToUserPackList(mGame.mDataPool.mMine.mUserPack, userItem);
					
					//count received items per item ID
					int k;
					for(k = 0; k < itemDataList.size(); k++)
					{
						int[] itemData = itemDataList.get(k);
						if(userItem.mItemID == itemData[0])
						{
							itemData[1] ++;
							break;
						}
					}
					// The inner loop ran to the end only when no pair had this item ID, so a new
					// pair starting at count 1 is added.
					if(k == itemDataList.size())
						itemDataList.add(new int[]{userItem.mItemID, 1});
				}
				
				for(int i = 0; i < itemDataList.size(); i++)
				{
					int[] itemData = itemDataList.get(i);
					mGame.mDynamicTip.popup(1,
							Global.sumStr("II", itemData[0],
									"|N", itemData[1]));
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		// Checked after every reward has been applied, since gained experience may have lifted the
		// player a level; the tendency window then opens.
		if(mGame.mProcessUser.isLevelUp(mGame.mDataPool.mMine))
			mGame.mBaseUI.toWndSelectTendency(0);
		
		return true;
	}
	
	/**
	 * 报名超级全民热斗
	 */
	public void enterContest()
	{
		// The entry message and the success dialog both come before the server request is even
		// queued, and the queued result is never checked here.
		mGame.mMessageSystem.sendEnterContest();
		
		mGame.mFrontUI.open(6, new Object[]{"超级全民热斗报名", "报名成功，希望你能拿个好名次"});
		
		mBackgroundQueue.addToRequestQueue(false, AccessServerInterface.IENTERCONTEST, new Object[]{mGame.mDataPool.mMine.mUserID});
	}
	
	/**
	 * 添加用户道具
	 * @param userItem
	 * @param num
	 */
	public void addUserItem(Struct_UserItem userItem, int num, boolean needShare)
	{
		// The passed item is the first copy. For num above 1, num-1 more items are created from
		// the same item template, and each is added to the pack and to the request list. Example:
		// num 3 gives the passed item plus two new ones, one request with three items, and a
		// single tip showing 3. A num of 0 or 1 adds only the passed item, but the tip still shows
		// num as given.
		ArrayList<Struct_UserItem> userItemList = new ArrayList<Struct_UserItem>();
		userItemList.add(userItem);
		mGame.mProcessUser.addToUserPackList(mGame.mDataPool.mMine.mUserPack, userItem);
		if(num > 1)
		{
			Struct_Item item = mGame.mDataPool.getItem(userItem.mItemID);
			for(int i = 0; i < num-1; i++)
			{
				Struct_UserItem newUserItem = mGame.mDataProcess.createUserItem(item, 0, true);
				userItemList.add(newUserItem);
				mGame.mProcessUser.addToUserPackList(mGame.mDataPool.mMine.mUserPack, newUserItem);
			}
		}
		
		mGame.mDynamicTip.popup(1,
				Global.sumStr("II", userItem.mItemID,
						"|N", num));
		
		if(needShare)
			mGame.mShareSystem.itemShare("获得新物品");
		
		mBackgroundQueue.addToRequestQueue(false, AccessServerInterface.IADDUSERITEM, new Object[]{mGame.mDataPool.mMine.mUserID, userItemList});
	}
	
	/**
	 * 添加用户雇员
	 * @param employeeUser
	 */
	public void addUserEmployee(GameUser employeeUser, int autoWageFlag, int money)
	{
		// The new employee record starts at the maximum mood for the hired player's level, with no
		// job, feed, flip or deductions, and a creation time from the server clock.
		int employeeLevel = Struct_UserAttribute.getLevel(employeeUser.mUserAttribute);
		
		Struct_UserEmployee userEmployee = new Struct_UserEmployee();
		userEmployee.mEmployeeID = employeeUser.mUserID;
		userEmployee.mEmployeeMood = mGame.mDataProcess.getMaxMood(employeeLevel);
		userEmployee.mJobID = 0;
		userEmployee.mJobStartingTime = "";
		userEmployee.mJobPay = 0;
		userEmployee.mIsStealed = 0;
		userEmployee.mStealID = "";
		userEmployee.mFeed = 0;
		userEmployee.mFeedStartingTime = "";
		userEmployee.mFlip = 0;
		userEmployee.mFlipStartingTime = "";
		userEmployee.mCreateTime = Common.getServerFormatDate();
		userEmployee.mDeductCnt = 0;
		userEmployee.mAutoWageFlag = autoWageFlag;
		// The safe-time field gets a fixed early timestamp string rather than the current time.
		userEmployee.mSafeTime = "19700101000000000";
		
		Struct_Queue queue = new Struct_Queue();
		queue.mInterfaceID = AccessServerInterface.IADDUSEREMPLOYEE;
		queue.mInParaObj = new Object[]{mGame.mDataPool.mMine.mUserID, userEmployee, employeeUser};
		// Blocking. The hire takes effect locally only when the server's status is strictly
		// between 0 and 139000.
		AccessServerInterface.requestSingleInterface(queue);
		
		//request success
		if(queue.mStatusRes > 0 && queue.mStatusRes < 139000)
		{
			mGame.mDataPool.mMine.mUserEmployeeList.add(userEmployee);
			employeeUser.mEmployerID = mGame.mDataPool.mMine.mUserID;
			
			// When the current screen's label is 9, the hired user is removed from the employee
			// list of the user shown by mUIOtherCorp, and the corp time is restamped.
			if(mGame.mBaseUI.mCurUI.mLabel == 9)
			{
				mCorpLastOperateTime = Common.getServerFormatDate();
				for(int i = 0; i < mGame.mBaseUI.mUIOtherCorp.mUser.mUserEmployeeList.size(); i++)
				{
					if(mGame.mBaseUI.mUIOtherCorp.mUser.mUserEmployeeList.get(i).mEmployeeID.equals(userEmployee.mEmployeeID))
						mGame.mBaseUI.mUIOtherCorp.mUser.mUserEmployeeList.remove(i);
				}
			}
			
			// Two database writes follow. Code 28 gets the employer ID and the record, and code 29
			// gets the employee ID and the employer ID.
			mWriteDataBaseQueue.addToDataBaseQueue(28, new Object[]{mGame.mDataPool.mMine.mUserID, userEmployee});
			mWriteDataBaseQueue.addToDataBaseQueue(29, new Object[]{userEmployee.mEmployeeID, mGame.mDataPool.mMine.mUserID});
			mGame.mMessageSystem.sendEmploySucess(employeeUser);
			
			mGame.mShareSystem.employGameUserShare(employeeUser);
			
			// A positive money amount is taken through updateUserUsualAttribute, which clamps it
			// and shows the tip, and is reported as consume type 2 with pay info "9". A hire
			// without money triggers action 3 instead. Each path gives a random activity item
			// under a different code.
			if(money > 0)
			{
				updateUserUsualAttribute(mGame.mDataPool.mMine, -money, 0, 0, 0, 0, 0, 0);
				consume(2, money, "9");
				mGame.mActivityDataSystem.giveRandomActivityItem(8);
			}
			else
			{
				mGame.mActivityDataSystem.giveRandomActivityItem(2);
				actionDone(3);
			}
			
			// Hires made while the tutorial is open are not added to the lifetime total.
			if(!mGame.mTutorials.mIsOpen)
				mGame.mDataPool.mMyGameData.mEmployCntWhole++;
			
			// Hiring a player at level 20 or above is announced as global info of style 0.
			if(Struct_UserAttribute.getLevel(employeeUser.mUserAttribute) >= 20)
				addGlobalInfo(0, Global.sumStr("E|", employeeUser.mUserGamePara.mNickName));
		}
		//request failed
		else
		{
			// On failure the employee is reloaded through the real-time user-info interface, so
			// local data reflects the server's view of who employs them.
			mGame.mFrontUI.open(6, new Object[]{"雇佣失败", HttpComm.getExceptionStringZh(queue.mStatusRes)});
			
			//update from server
			getUserInfo(employeeUser, true);
		}
	}
	
	/**
	 * 添加用户技能
	 * @param skill
	 */
	public void addUserSkill(Struct_Skill skill, int deltaSkillLevel)
	{
		// The new skill starts at level 0, and the delta argument is stored as its experience, not
		// its level. It gets equipped position 0 and is added locally before the request is
		// queued.
		Struct_UserSkill userSkill = new Struct_UserSkill();
		userSkill.mSkillID = skill.mSkillID;
		Struct_UserSkill.setSkillLevel(userSkill, 0);
		Struct_UserSkill.setSkillExp(userSkill, deltaSkillLevel);
		userSkill.mEquipedPos = 0;
		
		mGame.mDataPool.mMine.mUserSkillList.add(userSkill);
		
		mBackgroundQueue.addToRequestQueue(false, AccessServerInterface.IADDUSERSKILL, new Object[]{mGame.mDataPool.mMine.mUserID, userSkill});
	}
	
	/**
	 * 添加用户印象
	 * @param user
	 * @param impress
	 */
	public void addUserImpress(GameUser user, String impress)
	{
		// The impression goes to the front of the target's list, so the newest comes first. Its
		// support count starts at 0 and its source is the current player.
		Struct_UserImpress userImpress = new Struct_UserImpress();
		userImpress.mImpress = impress;
		userImpress.mSourceID = mGame.mDataPool.mMine.mUserID;
		userImpress.mTime = Common.getServerFormatDate();
		userImpress.mSupportNum = 0;
		user.mUserImpressList.add(0, userImpress);
		
		//发印象送消息
		mGame.mMessageSystem.sendAddUserImpress(user, impress);
		
		mCorpLastOperateTime = Common.getServerFormatDate();
		mCorpRunningQueueIDList.add(mBackgroundQueue.addToRequestQueue(false, AccessServerInterface.IADDUSERIMPRESS, new Object[]{user.mUserID, userImpress}));
		Log.e("StreetFights", "Class:**ClientDataSystem** addUserImpress() mCorpRunningQueueIDList.size()=" + mCorpRunningQueueIDList.size());
	}
	
	/**
	 * 发消息
	 */
	public void sendMessage(String receiveID, int type, int subType, String title, String message,
			String includingUserID, String fightData, int itemID, int money, int exp, int isSetTop)
	{
		// Builds the message with the read and operated flags cleared and a server-clock time,
		// then only queues it. No local message list is touched.
		Struct_UserMessage userMessage = new Struct_UserMessage();
		userMessage.mType = type;
		userMessage.mSubType = subType;
		userMessage.mTitle = title;
		userMessage.mMessage = message;
		userMessage.mIncludingUserID = includingUserID;
		userMessage.mFightData = fightData;
		userMessage.mItemID = itemID;
		userMessage.mMoney = money;
		userMessage.mExp = exp;
		userMessage.mIsSetTop = isSetTop;
		userMessage.mIsOperated = 0;
		userMessage.mTime = Common.getServerFormatDate();
		userMessage.mIsRead = 0;
		
		mBackgroundQueue.addToRequestQueue(false, AccessServerInterface.IADDUSERMESSAGE, new Object[]{receiveID, userMessage});
	}
	
	/**
	 * 添加游戏好友
	 * @param friendUser
	 * @param userFriendDataList
	 */
	public void addUserFriend(GameUser friendUser, ArrayList<Struct_UserFriendData> userFriendDataList)
	{
		Struct_UserFriendData userFriendData;
		
		// mStyle is a bit set: bit 1 marks a game friend and bit 2 a friend in the same city. An
		// existing entry matched by the friend's source ID is reused and given bit 1. Otherwise a
		// new entry with empty social and contact fields is appended.
		int weiboMutualIndex = mGame.mDataPool.getMutualFriendIndexBySourceID(friendUser.mSourceID, userFriendDataList);
		if(weiboMutualIndex >= 0)
		{
			userFriendData = userFriendDataList.get(weiboMutualIndex);
			userFriendData.mUserID = friendUser.mUserID;
			userFriendData.mStyle |= 1;
		}
		else
		{
			userFriendData = new Struct_UserFriendData();
			userFriendData.mUserID = friendUser.mUserID;
			userFriendData.mWeiboSourceID = "";
			userFriendData.mWeiboNickName = "";
			userFriendData.mName = "";
			userFriendData.mPhoneNum = "";
			userFriendData.mStyle |= 1;
			
			userFriendDataList.add(userFriendData);
		}
		
		// Example: a new entry whose city matches the player's ends with style 1 | 2 = 3.
		if(mGame.mDataPool.mMine.mUserBaseInfo.mCity.equals(friendUser.mUserBaseInfo.mCity))
			userFriendData.mStyle |= 2;
		
		//发送添加好友消息
		mGame.mMessageSystem.sendAddFriend(friendUser.mUserID);
		
		mBackgroundQueue.addToRequestQueue(false, AccessServerInterface.IADDUSERFRIEND, new Object[]{mGame.mDataPool.mMine.mUserID, userFriendData.mUserID});
	}
	
	/**
	 * 删除我招聘的人
	 * @param employeeUser
	 * @param userEmployee
	 */
	public void deleteMyEmployee(GameUser employeeUser, Struct_UserEmployee userEmployee)
	{
		//delete my employee
		mGame.mDataPool.mMine.mUserEmployeeList.remove(userEmployee);
		// The local links are cut first, then the delete message is sent and the request is queued
		// with the employee's user object.
		employeeUser.mEmployerID = "";
		
		mGame.mMessageSystem.sendDeleteUserEmployee(true, mGame.mDataPool.mMine, employeeUser);
		
		mCorpLastOperateTime = Common.getServerFormatDate();
		mCorpRunningQueueIDList.add(mBackgroundQueue.addToRequestQueue(false, AccessServerInterface.IDELETEUSEREMPLOYEE, new Object[]{mGame.mDataPool.mMine.mUserID, userEmployee.mEmployeeID, employeeUser}));
	}
	
	/**
	 * 删除用户道具
	 * @param userItem
	 * @param num
	 */
	public void deleteUserItem(Struct_UserItem userItem, int num)
	{
		ArrayList<Struct_UserItem> userItemList = new ArrayList<Struct_UserItem>();
		// Each pass looks up one pack copy matching the given item and deletes it, so the next
		// pass finds another copy. A pass that finds nothing adds nothing: asking for 5 with only
		// 2 in the pack removes and sends 2.
		for(int i = 0; i < num; i++)
		{
			Struct_UserItem newUserItem = mGame.mProcessUser.getUserItemInPack(mGame.mDataPool.mMine, userItem);
			if(newUserItem != null)
			{
				userItemList.add(newUserItem);
				mGame.mProcessUser.deleteFromUserPackList(mGame.mDataPool.mMine, newUserItem);
			}
		}
		
		// If no copy was found, no request is queued.
		if(userItemList.size() <= 0)
			return;
		
		mBackgroundQueue.addToRequestQueue(false, AccessServerInterface.IDELETEUSERITEM, new Object[]{mGame.mDataPool.mMine.mUserID, userItemList});
	}
	
	/**
	 * 删除所有印象
	 */
	public void clearUserImpression()
	{
		// The local list is emptied at once, and the server clear is only queued.
		mGame.mDataPool.mMine.mUserImpressList.clear();
		
		mBackgroundQueue.addToRequestQueue(false, AccessServerInterface.ICLEARUSERIMPRESS, new Object[] {mGame.mDataPool.mMine.mUserID});
	}
	
	/**
	 * 删除印象
	 * @param userImpress
	 */
	public void deleteUserImpress(Struct_UserImpress userImpress)
	{
		// Removed locally by object identity, but the request names the impression by its text.
		mGame.mDataPool.mMine.mUserImpressList.remove(userImpress);
		
		mBackgroundQueue.addToRequestQueue(false, AccessServerInterface.IDELETEUSERIMPRESS, new Object[]{mGame.mDataPool.mMine.mUserID, userImpress.mImpress});
	}
	
	/**
	 * 删除用户消息
	 * @param userMessage
	 */
	public void deleteUserMessage(Struct_UserMessage userMessage)
	{
		// Only the server request is made; no local message list changes here.
		mBackgroundQueue.addToRequestQueue(false, AccessServerInterface.IDELETEUSERMESSAGE, new Object[]{mGame.mDataPool.mMine.mUserID, userMessage.mMsgID});
	}
	
	/**
	 * 删除游戏好友
	 * @param friendID
	 */
	public void deleteUserFriend(String friendID)
	{
		// Only bit 1 is cleared, and the entry stays while another bit is set. Example: style 3
		// becomes 2 and is kept, while style 1 becomes 0 and the entry is removed. The message and
		// the request go out even when no entry was found.
		int friendIndex = mGame.mDataPool.getGameFriendIndexByUserID(friendID, mGame.mDataPool.mMyFriendDataList);
		if(friendIndex >= 0)
		{
			Struct_UserFriendData userFriendData = mGame.mDataPool.mMyFriendDataList.get(friendIndex);
			
			userFriendData.mStyle &= (~1);
			
			if(userFriendData.mStyle == 0)
				mGame.mDataPool.mMyFriendDataList.remove(friendIndex);
		}
		
		//发送删除好友消息
		mGame.mMessageSystem.sendDeleteFriend(friendID);
		
		mBackgroundQueue.addToRequestQueue(false, AccessServerInterface.IDELETEUSERFRIEND, new Object[]{mGame.mDataPool.mMine.mUserID, friendID});
	}
	
	/**
	 * 更新用户基本信息
	 */
	public void updateUserBaseInfo()
	{
		// Sends the player's whole base-info object in the background without waiting.
		mBackgroundQueue.addToRequestQueue(false, AccessServerInterface.IUPDATEUSERBASEINFO, new Object[] {mGame.mDataPool.mMine.mUserID, mGame.mDataPool.mMine.mUserBaseInfo});
	}
	
	/**
	 * 更新用户游戏各种参数
	 */
	public void updateUserGamePara()
	{
		mBackgroundQueue.addToRequestQueue(false, AccessServerInterface.IUPDATEUSERGAMEPARA, new Object[] {mGame.mDataPool.mMine.mUserID, mGame.mDataPool.mMine.mUserGamePara});
	}
	

	/**
	 * 更新用户属性
	 * @param user
	 */
	public void updateUserUsualAttribute(GameUser user, 
			int deltaMoney, int deltaGold, int deltaExp, int deltaBHRI, int deltaEvil, int extraMoneyByGreed, int extraExpByGrowth)
	{
		// For the current player, the tips for money, gold, experience and evil use the raw deltas
		// before the clamping below. The money and experience tips include the greed and growth
		// bonuses, and gains of money or gold play sound 3.
		if(user.mUserID.equals(mGame.mDataPool.mMine.mUserID))
		{
			if(deltaMoney > 0)
			{
				mGame.mDynamicTip.popup(1,
						Global.sumStr("MN", deltaMoney+extraMoneyByGreed));
				mGame.mAudioPlayer.playSound(3);
			}
			else if(deltaMoney < 0)
			{
				mGame.mDynamicTip.popup(1,
						Global.sumStr("MN", deltaMoney));
			}
			
			if(deltaGold > 0)
			{
				mGame.mDynamicTip.popup(1,
						Global.sumStr("GN", deltaGold));
				mGame.mAudioPlayer.playSound(3);
			}
			else if(deltaGold < 0)
			{
				mGame.mDynamicTip.popup(1,
						Global.sumStr("GN", deltaGold));
			}
			
			if(deltaExp > 0)
			{
				mGame.mDynamicTip.popup(1,
						Global.sumStr("XN", deltaExp+extraExpByGrowth));
			}
			
			if(deltaEvil > 0)
			{
				mGame.mDynamicTip.popup(1,
						Global.sumStr("EN", deltaEvil));
			}
			else if(deltaEvil < 0)
			{
				mGame.mDynamicTip.popup(1,
						Global.sumStr("EN", deltaEvil));
			}
		}
		
		// The bonuses are folded in, then each delta is clamped so the stored value stays in
		// range. Money and gold never go below 0, and experience is not clamped. Example: money
		// 100 with delta -150 becomes delta -100, leaving 0.
		deltaMoney += extraMoneyByGreed;
		if(Struct_UserAttribute.getMoney(user.mUserAttribute)+deltaMoney < 0)
			deltaMoney = (int)(0 - Struct_UserAttribute.getMoney(user.mUserAttribute));
		
		if(Struct_UserAttribute.getGold(user.mUserAttribute)+deltaGold < 0)
			deltaGold = 0 - Struct_UserAttribute.getGold(user.mUserAttribute);
		
		deltaExp += extraExpByGrowth;
		
		// BHRI is kept within [0, max], where max is the current attribute from getCurUserAttr.
		// Example: BHRI 8, max 10, delta 5 becomes delta 2.
		int maxBHRI = mGame.mDataProcess.getCurUserAttr(user, DataProcess.ATTR_MAXBHRI, true);
		if(Struct_UserAttribute.getBHRI(user.mUserAttribute)+deltaBHRI < 0)
			deltaBHRI = 0 - Struct_UserAttribute.getBHRI(user.mUserAttribute);
		else if(Struct_UserAttribute.getBHRI(user.mUserAttribute)+deltaBHRI > maxBHRI)
			deltaBHRI = maxBHRI - Struct_UserAttribute.getBHRI(user.mUserAttribute);
		
		// Evil is kept within [0, 99999999].
		if(Struct_UserAttribute.getEvil(user.mUserAttribute)+deltaEvil < 0)
			deltaEvil = 0 - Struct_UserAttribute.getEvil(user.mUserAttribute);
		else if(Struct_UserAttribute.getEvil(user.mUserAttribute)+deltaEvil > 99999999)
			deltaEvil = 99999999 - Struct_UserAttribute.getEvil(user.mUserAttribute);
		
		//tips
		if(user.mUserID.equals(mGame.mDataPool.mMine.mUserID))
		{
			// The BHRI tip comes after clamping, so it shows the change actually applied.
			if(deltaBHRI > 0)
			{
				mGame.mDynamicTip.popup(1,
						Global.sumStr("BN", deltaBHRI));
			}
			else if(deltaBHRI < 0)
			{
				mGame.mDynamicTip.popup(1,
						Global.sumStr("BN", deltaBHRI));
			}
		}
		
		// The delta record sent to the server carries the clamped values, with zero for level and
		// the three tendencies. The user's own attributes are updated right away, without waiting
		// for the server.
		Struct_UserAttribute deltaUserAttribute = new Struct_UserAttribute();
		Struct_UserAttribute.setMoney(deltaUserAttribute, deltaMoney);
		Struct_UserAttribute.setGold(deltaUserAttribute, deltaGold);
		Struct_UserAttribute.setExp(deltaUserAttribute, deltaExp);
		Struct_UserAttribute.setBHRI(deltaUserAttribute, deltaBHRI);
		Struct_UserAttribute.setEvil(deltaUserAttribute, deltaEvil);
		Struct_UserAttribute.setLevel(deltaUserAttribute, 0);
		Struct_UserAttribute.setCombatTendency(deltaUserAttribute, 0);
		Struct_UserAttribute.setCharmTendency(deltaUserAttribute, 0);
		Struct_UserAttribute.setOfLifeTendency(deltaUserAttribute, 0);
		
		Struct_UserAttribute.setMoney(user.mUserAttribute, Struct_UserAttribute.getMoney(user.mUserAttribute)+deltaMoney);
		Struct_UserAttribute.setGold(user.mUserAttribute, Struct_UserAttribute.getGold(user.mUserAttribute)+deltaGold);
		Struct_UserAttribute.setExp(user.mUserAttribute, Struct_UserAttribute.getExp(user.mUserAttribute)+deltaExp);
		Struct_UserAttribute.setBHRI(user.mUserAttribute, Struct_UserAttribute.getBHRI(user.mUserAttribute)+deltaBHRI);
		Struct_UserAttribute.setEvil(user.mUserAttribute, Struct_UserAttribute.getEvil(user.mUserAttribute)+deltaEvil);
		mBackgroundQueue.addToRequestQueue(true, AccessServerInterface.IUPDATEUSERATTRIBUTE, new Object[] {user, deltaUserAttribute});
		
		// Activity tasks get the clamped deltas: money under code 3, experience under code 1, evil
		// under code 4. Evil increments count in either direction, but its reached totals are
		// reported only on gains.
		if(deltaMoney > 0)
		{
			mGame.mActivityDataSystem.triggerTask_Inc_DuringActivity(3, deltaMoney);
			mGame.mActivityDataSystem.triggerTask_Var_Reach_DuringActivity(3, Struct_UserAttribute.getMoney(mGame.mDataPool.mMine.mUserAttribute), deltaMoney);
			mGame.mActivityDataSystem.triggerTask_Var_Reach(3, Struct_UserAttribute.getMoney(mGame.mDataPool.mMine.mUserAttribute));
		}
		
		if(deltaExp > 0)
		{
			mGame.mActivityDataSystem.triggerTask_Inc_DuringActivity(1, deltaExp);
		}
		
		if(deltaEvil != 0)
		{
			mGame.mActivityDataSystem.triggerTask_Inc_DuringActivity(4, deltaEvil);
			if(deltaEvil > 0)
			{
				mGame.mActivityDataSystem.triggerTask_Var_Reach_DuringActivity(4, Struct_UserAttribute.getEvil(mGame.mDataPool.mMine.mUserAttribute), deltaEvil);
				mGame.mActivityDataSystem.triggerTask_Var_Reach(4, Struct_UserAttribute.getEvil(mGame.mDataPool.mMine.mUserAttribute));
			}
		}
	}
	
	/**
	 * 更新用户特殊属性
	 */
	public void updateUserUnUsualAttribute(int deltaLevel, int deltaCombatTendency, int deltaCharmTendency, int deltaOfLifeTendency)
	{
		// Only level and the three tendencies carry values; the rest are zero. Unlike the
		// usual-attribute update, this request blocks and does not change the local attribute
		// values itself.
		Struct_UserAttribute deltaUserAttribute = new Struct_UserAttribute();
		Struct_UserAttribute.setMoney(deltaUserAttribute, 0L);
		Struct_UserAttribute.setGold(deltaUserAttribute, 0);
		Struct_UserAttribute.setExp(deltaUserAttribute, 0L);
		Struct_UserAttribute.setBHRI(deltaUserAttribute, 0);
		Struct_UserAttribute.setEvil(deltaUserAttribute, 0);
		Struct_UserAttribute.setLevel(deltaUserAttribute, deltaLevel);
		Struct_UserAttribute.setCombatTendency(deltaUserAttribute, deltaCombatTendency);
		Struct_UserAttribute.setCharmTendency(deltaUserAttribute, deltaCharmTendency);
		Struct_UserAttribute.setOfLifeTendency(deltaUserAttribute, deltaOfLifeTendency);
		
		Struct_Queue queue = new Struct_Queue();
		queue.mInterfaceID = AccessServerInterface.IUPDATEUSERATTRIBUTE;
		queue.mInParaObj = new Object[] {mGame.mDataPool.mMine, deltaUserAttribute};
		AccessServerInterface.requestSingleInterface(queue);
		if(queue.mStatusRes < 139000)
		{
			// On success, database write code 17 stores whatever mMine's attributes hold at this
			// moment.
			mWriteDataBaseQueue.addToDataBaseQueue(17, new Object[]{mGame.mDataPool.mMine.mUserID, mGame.mDataPool.mMine.mUserAttribute});
		}
		else
		{
			mGame.mFrontUI.open(6, new Object[]{"更新失败", HttpComm.getExceptionStringZh(queue.mStatusRes)});
		}
		
		// The level triggers fire whenever deltaLevel is positive, whatever the request's status.
		if(deltaLevel > 0)
		{
			mGame.mActivityDataSystem.triggerTask_Var_Reach_DuringActivity(2, Struct_UserAttribute.getLevel(mGame.mDataPool.mMine.mUserAttribute), deltaLevel);
			mGame.mActivityDataSystem.triggerTask_Var_Reach(2, Struct_UserAttribute.getLevel(mGame.mDataPool.mMine.mUserAttribute));
		}
	}
	
	/**
	 * 更新用户公司参数
	 */
	public void updateUserCorpPara()
	{
		mCorpLastOperateTime = Common.getServerFormatDate();
		mCorpRunningQueueIDList.add(mBackgroundQueue.addToRequestQueue(false, AccessServerInterface.IUPDATEUSERCORPPARA, new Object[] {mGame.mDataPool.mMine.mUserID, mGame.mDataPool.mMine.mUserCorpPara}));
	}
	
	/**
	 * 更新用户员工数量
	 */
	public void updateUserEmployeeNum()
	{
		// Sends the same corp parameter object as updateUserCorpPara, but through the
		// employee-number interface.
		mCorpLastOperateTime = Common.getServerFormatDate();
		mCorpRunningQueueIDList.add(mBackgroundQueue.addToRequestQueue(false, AccessServerInterface.IUPDATEUSEREMPLOYEENUM, new Object[] {mGame.mDataPool.mMine.mUserID, mGame.mDataPool.mMine.mUserCorpPara}));
	}
	
	/**
	 * 更新用户道具
	 * @param userItem
	 */
	public void updateUserItem(Struct_UserItem userItem)
	{
		// Queued with the item object; no local pack change happens here.
		mBackgroundQueue.addToRequestQueue(false, AccessServerInterface.IUPDATEUSERITEM, new Object[] {mGame.mDataPool.mMine.mUserID, userItem});
	}
	
	/**
	 * 更新用户技能
	 * @param userSkill
	 */
	public String updateUserSkill(Struct_UserSkill userSkill)
	{
		// Returns the background queue's ID for this request so the caller can track it.
		return mBackgroundQueue.addToRequestQueue(false, AccessServerInterface.IUPDATEUSERSKILL, new Object[] {mGame.mDataPool.mMine.mUserID, userSkill});
	}
	
	/**
	 * 操作用户员工
	 * @param userEmployee
	 * @param data
	 */
	public void oprateUserEmployee(String userID, Struct_UserEmployee userEmployee, String[] data)
	{
		mCorpLastOperateTime = Common.getServerFormatDate();
		// The caller supplies the owning user's ID and a string array of operation data that is
		// passed through unchanged.
		mCorpRunningQueueIDList.add(mBackgroundQueue.addToRequestQueue(false, AccessServerInterface.IOPERATEUSEREMPLOYEE, new Object[] {userID, userEmployee, data}));
		Log.e("StreetFights", "Class:**ClientDataSystem** oprateUserEmployee() mCorpRunningQueueIDList.size()=" + mCorpRunningQueueIDList.size());
	}
	
	public void fetchWage(Struct_UserWage userWage)
	{
		// The wage record alone identifies a fetch. stealWage also sends the current player's ID.
		mWageLastOperateTime = Common.getServerFormatDate();
		mWageRunningQueueIDList.add(mBackgroundQueue.addToRequestQueue(false, AccessServerInterface.IFETCHWAGE, new Object[] {userWage}));
		Log.e("StreetFights", "Class:**ClientDataSystem** fetchWage() mWageRunningQueueIDList.size()=" + mWageRunningQueueIDList.size());
	}
	
	public void stealWage(Struct_UserWage userWage)
	{
		mWageLastOperateTime = Common.getServerFormatDate();
		mWageRunningQueueIDList.add(mBackgroundQueue.addToRequestQueue(false, AccessServerInterface.ISTEALWAGE, new Object[] {mGame.mDataPool.mMine.mUserID, userWage}));
		Log.e("StreetFights", "Class:**ClientDataSystem** stealWage() mWageRunningQueueIDList.size()=" + mWageRunningQueueIDList.size());
	}
	
	/**
	 * 更新用户印象
	 */
	public void updateUserImpress(String userID, Struct_UserImpress userImpress)
	{
		mCorpLastOperateTime = Common.getServerFormatDate();
		// The owning user's ID comes from the caller rather than from mMine.
		mCorpRunningQueueIDList.add(mBackgroundQueue.addToRequestQueue(false, AccessServerInterface.IUPDATEUSERIMPRESS, new Object[] {userID, userImpress}));
		Log.e("StreetFights", "Class:**ClientDataSystem** updateUserImpress() mCorpRunningQueueIDList.size()=" + mCorpRunningQueueIDList.size());
	}
	
	/**
	 * 更新用户消息（置读，修改操作信息，修改置顶信息）
	 * @param userMessage
	 */
	public void updateUserMessage(Struct_UserMessage userMessage)
	{
		mBackgroundQueue.addToRequestQueue(false, AccessServerInterface.IUPDATEUSERMESSAGE, new Object[] {mGame.mDataPool.mMine.mUserID, userMessage});
	}
	
	//pay
	
	/**
	 * 添加账单
	 * @param bill
	 * @return
	 */
	public boolean addBill(Struct_Bill bill)
	{
		Struct_Queue queue = new Struct_Queue();
		// The interface is given by number rather than by an AccessServerInterface constant. Only
		// status exactly 1 counts as success.
		queue.mInterfaceID = 76;
		queue.mInParaObj = new Object[]{mGame.mDataPool.mMine.mUserID, bill};
		AccessServerInterface.requestSingleInterface(queue);
		return (queue.mStatusRes == 1);
	}
	
	/**
	 * 处理账单
	 */
	public void dealWithBill()
	{
		// Queued with number 1001 and no parameters; nothing is awaited.
		mBackgroundQueue.addToRequestQueue(false, 1001, null);
	}
	
	/**
	 * 请求账单
	 * @param bill
	 */
	public void requestBill(Struct_Bill bill)
	{
		Struct_Queue queue = new Struct_Queue();
		// Blocking with the bill as a parameter; the status is not checked.
		queue.mInterfaceID = 77;
		queue.mInParaObj = new Object[]{mGame.mDataPool.mMine.mUserID, bill};
		AccessServerInterface.requestSingleInterface(queue);
	}
	
	/**
	 * 请求账单列表
	 * @param billStyle
	 * @param whole
	 */
	public void requestBillList(int billStyle, boolean whole)
	{
		Struct_Queue queue = new Struct_Queue();
		// The pool's bill list is passed as the output container.
		queue.mInterfaceID = 78;
		queue.mInParaObj = new Object[]{mGame.mDataPool.mMine.mUserID, billStyle, whole, mGame.mDataPool.mMyBillList};
		AccessServerInterface.requestSingleInterface(queue);
	}
	
	/**
	 * 更新账单
	 * @param bill
	 * @param style
	 */
	public void updateBill(Struct_Bill bill, int style)
	{
		Struct_Queue queue = new Struct_Queue();
		queue.mInterfaceID = 79;
		queue.mInParaObj = new Object[]{mGame.mDataPool.mMine.mUserID, bill, style};
		AccessServerInterface.requestSingleInterface(queue);
		
		if(queue.mStatusRes == 1)
		{
			// The style read back from the parameter array is the int passed in. Nothing happens
			// unless the status is exactly 1. Style 3 sets pay status 0 and opens a notice with
			// the bill ID. Style 1 sets pay status 2 and exchange status 1 and credits gold. Other
			// styles change nothing here.
			if(((Integer)queue.mInParaObj[2]).intValue() == 3)
			{
				bill.mPayStatus = 0;
				String info = "对不起，购买失败，请尝试重新购买或联系客服\n电话：13000000000\n";
				info += "帐单编号：\n  "+bill.mBillID+"\n";
				mGame.mFrontUI.open(6, new Object[]{"兑换蓝钻", info});
				Log.e("StreetFights", "Class:**ClientDataSystem** updateBill() billID="+bill.mBillID+",payStatus="+bill.mPayStatus+",mExchangeStatus="+bill.mExchangeStatus);
			}
			else if(((Integer)queue.mInParaObj[2]).intValue() == 1)
			{
				bill.mPayStatus = 2;
				bill.mExchangeStatus = 1;
				// The gold credited is the exchange amount plus the gift amount, so 100 + 10 gives
				// 110. The activity trigger counts the paid amount instead.
				Struct_UserAttribute.setGold(mGame.mDataPool.mMine.mUserAttribute,
						Struct_UserAttribute.getGold(mGame.mDataPool.mMine.mUserAttribute)
						+bill.mExchangeMoney+bill.mGiftMoney);
				mGame.mAudioPlayer.playSound(3);
				mGame.mDynamicTip.popup(1,
						Global.sumStr("GN", bill.mExchangeMoney+bill.mGiftMoney));
				
				mGame.mActivityDataSystem.triggerTask_Inc_DuringActivity(5, bill.mPayMoney);
				
				Log.e("StreetFights", "Class:**ClientDataSystem** updateBill() billID="+bill.mBillID+",payStatus="+bill.mPayStatus+",mExchangeStatus="+bill.mExchangeStatus);
			}
		}
	}
	
	//invite
	
	/**
	 * 添加邀请
	 */
	public void addInvitation(String sourceID, int sourceType, String nickName)
	{
		// Blocking. On status 1 the invitation is recorded locally with an empty invitee ID and a
		// reward dialog opens.
		Struct_Queue queue = new Struct_Queue();
		queue.mInterfaceID = AccessServerInterface.IADDINVITATION;
		queue.mInParaObj = new Object[]{mGame.mDataPool.mMine.mUserID, sourceID, sourceType, nickName};
		AccessServerInterface.requestSingleInterface(queue);
		
		if(queue.mStatusRes == 1)
		{
			Struct_Invitation invitation = new Struct_Invitation();
			invitation.mSourceID = sourceID;
			invitation.mSourceType = sourceType;
			invitation.mNickName = nickName;
			invitation.mInviteeID = "";
			mGame.mWeiboDataPool.mInvitationList.add(invitation);
			
			String info = Global.sumStr("您向“",nickName,
					"”发出了一次成功邀请，奖励15人气，200金币");
			mGame.mFrontUI.open(18, new Object[]{1, "拉好友送奖励", info});
		}
		else
		{
			// A failed invitation shows the server's message and adds 5 BHRI back through
			// updateUserUsualAttribute, which clamps the result to the maximum.
			mGame.mFrontUI.open(6, new Object[]{"邀请提醒", HttpComm.getExceptionStringZh(queue.mStatusRes)});
			
			//返回人气
			updateUserUsualAttribute(mGame.mDataPool.mMine, 0, 0, 0, 5, 0, 0, 0);
		}
	}
	
	/**
	 * 处理邀请
	 */
	public void dealWithInvitation()
	{
		// Queued by the background queue's own task constant, with no parameters.
		mBackgroundQueue.addToRequestQueue(false, BackgroundQueue.DEALWITHINVITATION, null);
	}
	
	/**
	 * 请求邀请列表
	 */
	public void requestInvitationList()
	{
		// The list is emptied before the blocking request, so afterwards it holds only the
		// server's reply, or nothing if the request fails.
		mGame.mWeiboDataPool.mInvitationList.clear();
		
		Struct_Queue queue = new Struct_Queue();
		queue.mInterfaceID = AccessServerInterface.IREQUESTINVITATION;
		queue.mInParaObj = new Object[]{mGame.mDataPool.mMine.mUserID, mGame.mWeiboDataPool.mInvitationList};
		AccessServerInterface.requestSingleInterface(queue);
	}
	
	/**
	 * 删除成功邀请
	 * @param invitation
	 */
	public void deleteSuccessInvitation(Struct_Invitation invitation)
	{
		// The lifetime invite count goes up only when the server accepts the delete and the
		// tutorial is not open.
		Struct_Queue queue = new Struct_Queue();
		queue.mInterfaceID = AccessServerInterface.IDELETESUCCESSINVITATION;
		queue.mInParaObj = new Object[]{invitation.mInviteeID};
		AccessServerInterface.requestSingleInterface(queue);
		
		if(queue.mStatusRes < 139000 && !mGame.mTutorials.mIsOpen)
		{
			mGame.mDataPool.mMyGameData.mInviteCntWhole++;
		}
	}
	
	/**
	 * 获取随机街道数组
	 * @param streetNum
	 * @param size
	 * @return
	 */
	public ArrayList<Struct_StreetData> getRandomStreetDataList(int streetNum, int size)
	{
		// One extra street is requested so that, after streetNum is removed, size numbers remain.
		// Example with size 3: a reply of 10, 12, 15, 20 with streetNum 12 leaves 10, 15, 20. If
		// 12 was absent, four remain and the first is dropped. A short reply stays short.
		ArrayList<Integer> streetNumList = new ArrayList<Integer>();
		
		Struct_Queue queue = new Struct_Queue();
		queue.mInterfaceID = AccessServerInterface.IREQUESTRANDOMSTREETNUMARRAY;
		queue.mInParaObj = new Object[]{size+1, streetNumList};
		AccessServerInterface.requestSingleInterface(queue);
		
		// Walks backwards so that removing by index does not skip the next element.
		for(int i = streetNumList.size()-1; i >= 0; i--)
		{
			if(streetNumList.get(i).intValue() == streetNum)
				streetNumList.remove(i);
		}
		
		if(streetNumList.size() == size+1)
			streetNumList.remove(0);
		
		ArrayList<Struct_Queue> queueList = new ArrayList<Struct_Queue>();
		ArrayList<Struct_StreetData> streetDataList = new ArrayList<Struct_StreetData>();
		// Streets already loaded in the pool are reused. The rest are collected and fetched
		// together in one multi-request, which receives the same objects that go into the returned
		// list.
		for(int i = 0; i < streetNumList.size(); i++)
		{
			Struct_StreetData streetData = mGame.mDataPool.getStreetData(streetNumList.get(i).intValue());
			if(!streetData.mHasData)
			{
				Struct_Queue streetDataQueue = new Struct_Queue();
				streetDataQueue.mInterfaceID = AccessServerInterface.IREQUESTSTREETDATA;
				streetDataQueue.mInParaObj = new Object[]{streetData.mNum, streetData};
				queueList.add(streetDataQueue);
			}
			streetDataList.add(streetData);
		}
		
		if(queueList.size() > 0)
		{
			AccessServerInterface.requestMultiInterface(queueList);
		}
		
		return streetDataList;
	}
	
	/**
	 * 获取随机用户ID列表
	 * @param userID
	 * @param size
	 * @return
	 */
	public ArrayList<String> getRandomUserIDList(String userID, int size)
	{
		// Same over-fetch-by-one trimming as getRandomStreetDataList, but excluding userID instead
		// of a street number.
		ArrayList<String> userIDList = new ArrayList<String>();
		
		Struct_Queue queue = new Struct_Queue();
		queue.mInterfaceID = AccessServerInterface.IREQUESTUSERIDARRAY;
		queue.mInParaObj = new Object[]{size+1, userIDList};
		AccessServerInterface.requestSingleInterface(queue);
		
		for(int i = userIDList.size()-1; i >= 0; i--)
		{
			if(userIDList.get(i).equals(userID))
				userIDList.remove(i);
		}
		
		if(userIDList.size() == size+1)
			userIDList.remove(0);
		
		return userIDList;
	}
	
	/**
	 * 获取空闲用户
	 * @param userID
	 * @param size
	 * @return
	 */
	public ArrayList<String> getFreeUserList(String userID, int size, int needAllData)
	{
		// Full user objects in the reply are merged into the pool and cached with database code
		// 48. Their IDs are appended after any IDs the server put in the list, before the
		// exclusion and trim-to-size steps.
		ArrayList<String> freeUserIDList = new ArrayList<String>();
		ArrayList<GameUser> userList = new ArrayList<GameUser>();
		
		Struct_Queue queue = new Struct_Queue();
		queue.mInterfaceID = AccessServerInterface.IREQUESTFREEUSERARRAY;
		queue.mInParaObj = new Object[]{size+1, freeUserIDList, userList, needAllData};
		AccessServerInterface.requestSingleInterface(queue);
		
		for(int i = 0; i < userList.size(); i++)
		{
			GameUser user = userList.get(i);
			mGame.mDataPool.updateOrAddToUserList(user);
			mWriteDataBaseQueue.addToDataBaseQueue(48, new Object[]{user});
			
			freeUserIDList.add(user.mUserID);
		}
		
		for(int i = freeUserIDList.size()-1; i >= 0; i--)
		{
			if(freeUserIDList.get(i).equals(userID))
				freeUserIDList.remove(i);
		}
		
		if(freeUserIDList.size() == size+1)
			freeUserIDList.remove(0);
		
		return freeUserIDList;
	}
	
	/**
	 * 获取同等级用户
	 * @param userID
	 * @param level
	 * @return
	 */
	public ArrayList<String> getSameLevelUserIDList(String userID, int level)
	{
		// Unlike the random lists, this one is not requested with an extra entry or trimmed to a
		// size; only userID is removed.
		ArrayList<String> sameLevelUserIDList = new ArrayList<String>();
		
		Struct_Queue queue = new Struct_Queue();
		queue.mInterfaceID = AccessServerInterface.IREQUESTGPSFIGHTER;
		queue.mInParaObj = new Object[]{level, sameLevelUserIDList};
		AccessServerInterface.requestSingleInterface(queue);
		
		for(int i = sameLevelUserIDList.size()-1; i >= 0; i--)
		{
			if(sameLevelUserIDList.get(i).equals(userID))
				sameLevelUserIDList.remove(i);
		}
		
		return sameLevelUserIDList;
	}
	
	/**
	 * 获取超级热斗信息
	 * @param userID
	 * @return
	 */
	public int[] getContestInfo(String userID)
	{
		// Two-slot output array filled by the interface. If the request fails it returns with both
		// slots at 0.
		int[] contestInfo = new int[2];
		
		Struct_Queue queue = new Struct_Queue();
		queue.mInterfaceID = AccessServerInterface.IREQUESTCONTESTINFO;
		queue.mInParaObj = new Object[]{userID, contestInfo};
		AccessServerInterface.requestSingleInterface(queue);
		
		return contestInfo;
	}
	
	/**
	 * 获取gps实时遭遇
	 * @return
	 */
	public Struct_UserGPSEncounter getUserGPSEncounter()
	{
		// Returns null unless the status is exactly 1.
		Struct_UserGPSEncounter userGPSEncounter = new Struct_UserGPSEncounter();
		
		Struct_Queue queue = new Struct_Queue();
		queue.mInterfaceID = AccessServerInterface.IREQUESTGPSENCOUNTER;
		queue.mInParaObj = new Object[] {mGame.mDataPool.mMine.mUserID, userGPSEncounter};
		AccessServerInterface.requestSingleInterface(queue);
		if(queue.mStatusRes == 1)
			return userGPSEncounter;
		else
			return null;
	}
	
	/**
	 * 添加全局信息
	 * @param style
	 * @param text
	 */
	public void addGlobalInfo(int style, String text)
	{
		// Queued with the current player's ID and nickname alongside the style and the text.
		mBackgroundQueue.addToRequestQueue(false, AccessServerInterface.IADDGLOBALINFO,
				new Object[]{mGame.mDataPool.mMine.mUserID, mGame.mDataPool.mMine.mUserGamePara.mNickName, style, text});
	}
	
	/**
	 * 获取新的全局信息列表
	 * @return
	 */
	public ArrayList<Struct_GlobalInfo> getNewGlobalInfoList()
	{
		// Asks for records after the highest IDs seen so far: type 0 from the game-news maximum,
		// type 1 from the global-info maximum. Both requests go out in one multi-request.
		ArrayList<Struct_GlobalInfo> gameNewsList = new ArrayList<Struct_GlobalInfo>();
		long startRecordID = mGame.mSaveDataSystem.mMaxGameNewsID+1;
		ArrayList<Struct_GlobalInfo> globalInfoRecordList = new ArrayList<Struct_GlobalInfo>();
		long startGlobalInfoID = mGame.mSaveDataSystem.mMaxGlobalInfoID+1;
		
		ArrayList<Struct_Queue> queueList = new ArrayList<Struct_Queue>();
		
		Struct_Queue queue0 = new Struct_Queue();
		queue0.mInterfaceID = AccessServerInterface.IREQUESTGLOBALINFO;
		queue0.mInParaObj = new Object[]{0, startRecordID, gameNewsList};
		queueList.add(queue0);
		
		Struct_Queue queue1 = new Struct_Queue();
		queue1.mInterfaceID = AccessServerInterface.IREQUESTGLOBALINFO;
		queue1.mInParaObj = new Object[]{1, startGlobalInfoID, globalInfoRecordList};
		queueList.add(queue1);
		
		AccessServerInterface.requestMultiInterface(queueList);
		
		ArrayList<Struct_GlobalInfo> globalInfoList = new ArrayList<Struct_GlobalInfo>();
		// Both lists are read backwards, so each source's order is reversed in the merged result,
		// with game news first. Game-news text is rebuilt from nickname and text by parseGameNews.
		// The highest record ID seen raises the saved maximum so the next call starts after it.
		// These maximums change in memory only, since writeSaveData is not called here.
		for(int i = gameNewsList.size()-1; i >= 0; i--)
		{
			Struct_GlobalInfo globalInfo = gameNewsList.get(i);
			globalInfo.mText = Common.parseGameNews(globalInfo.mNickName, globalInfo.mText);
			globalInfoList.add(globalInfo);
			
			if(globalInfo.mRecordID > mGame.mSaveDataSystem.mMaxGameNewsID)
				mGame.mSaveDataSystem.mMaxGameNewsID = globalInfo.mRecordID;
		}
		for(int i = globalInfoRecordList.size()-1; i >= 0; i--)
		{
			Struct_GlobalInfo globalInfo = globalInfoRecordList.get(i);
			
			// Every entry of Const.WORDFILTER found in a global-info text is replaced by "**";
			// game news goes through no filter.
			for(int j = 0; j < Const.WORDFILTER.length; j++)
				globalInfo.mText = globalInfo.mText.replace(Const.WORDFILTER[j], "**");
			globalInfoList.add(globalInfo);
			
			if(globalInfo.mRecordID > mGame.mSaveDataSystem.mMaxGlobalInfoID)
				mGame.mSaveDataSystem.mMaxGlobalInfoID = globalInfo.mRecordID;
		}
		
		return globalInfoList;
	}
	
	/**
	 * 获取新的公告列表
	 * @return
	 */
	public ArrayList<Struct_Notice> getNewNoticeList()
	{
		// Asks for notices after the highest notice ID seen, then raises that maximum from the
		// reply.
		ArrayList<Struct_Notice> noticeList = new ArrayList<Struct_Notice>();
		long startNoticeID = mGame.mSaveDataSystem.mMaxNoticeID+1;
		
		Struct_Queue queue = new Struct_Queue();
		queue.mInterfaceID = AccessServerInterface.IREQUESTNOTICE;
		queue.mInParaObj = new Object[]{startNoticeID, "game", noticeList};
		AccessServerInterface.requestSingleInterface(queue);
		
		for(int i = 0; i < noticeList.size(); i++)
		{
			Struct_Notice notice = noticeList.get(i);
			
			if(notice.mNoticeID > mGame.mSaveDataSystem.mMaxNoticeID)
				mGame.mSaveDataSystem.mMaxNoticeID = notice.mNoticeID;
		}
		
		return noticeList;
	}
	
	/**
	 * 获取排行榜
	 * @param userID
	 * @param num
	 * @return
	 */
	public Struct_Ranking getRanking(String userID, int num)
	{
		Struct_Ranking ranking = new Struct_Ranking();
		
		Struct_Queue queue = new Struct_Queue();
		queue.mInterfaceID = AccessServerInterface.IREQUESTRANKING;
		queue.mInParaObj = new Object[]{userID, num, ranking};
		AccessServerInterface.requestSingleInterface(queue);
		
		// The ranking is cached with database code 12 only for a status strictly between 0 and
		// 139000, but it is returned either way.
		if(queue.mStatusRes > 0 && queue.mStatusRes < 139000)
			mWriteDataBaseQueue.addToDataBaseQueue(12, new Object[]{userID, ranking});
		
		return ranking;
	}
	
	/**
	 * 获取我的游戏好友ID列表
	 * @return
	 */
	public ArrayList<String> getMyFriendIDList(int alluserData)
	{
		ArrayList<String> userFriendIDList = new ArrayList<String>();
		ArrayList<GameUser> userList = new ArrayList<GameUser>();
		
		Struct_Queue queue = new Struct_Queue();
		queue.mInterfaceID = AccessServerInterface.IREQUESTUSERFRIEND;
		queue.mInParaObj = new Object[] {mGame.mDataPool.mMine.mUserID, userFriendIDList, userList, alluserData};
		AccessServerInterface.requestSingleInterface(queue);
		
		// Full user objects in the reply are merged into the pool, cached with code 48, and their
		// IDs appended to the friend list.
		for(int i = 0; i < userList.size(); i++)
		{
			GameUser user = userList.get(i);
			mGame.mDataPool.updateOrAddToUserList(user);
			mWriteDataBaseQueue.addToDataBaseQueue(48, new Object[]{user});
			
			userFriendIDList.add(user.mUserID);
		}
		
		// The stored friend IDs are cleared at once, then the whole new list is queued for writing
		// with code 32. This happens whatever the request's status.
		mClientDataBase.clearUserFriendID(mGame.mDataPool.mMine.mUserID);
		mWriteDataBaseQueue.addToDataBaseQueue(32, new Object[] {mGame.mDataPool.mMine.mUserID, userFriendIDList});
		
		return userFriendIDList;
	}
	
	/**
	 * 下载用户游戏数据
	 */
	public void downloadUserData()
	{
		ArrayList<Struct_Queue> queueList = new ArrayList<Struct_Queue>();
		
		// Fresh containers are placed in the data pool before the request, so the multi-request
		// fills the pool's own objects, and earlier data is dropped even if a request fails.
		mGame.mDataPool.mMyGameData = new Struct_UserGameData();
		Struct_Queue gameDataQueue = new Struct_Queue();
		gameDataQueue.mInterfaceID = AccessServerInterface.IDOWNLOADUSERDATA;
		gameDataQueue.mInParaObj = new Object[] {mGame.mDataPool.mMine.mUserID, mGame.mDataPool.mMyGameData};
		queueList.add(gameDataQueue);
		
		mGame.mDataPool.mMyMissionDoneList = new ArrayList<>();
		Struct_Queue missionQueue = new Struct_Queue();
		missionQueue.mInterfaceID = AccessServerInterface.IDOWNLOADUSERMISSION;
		missionQueue.mInParaObj = new Object[] {mGame.mDataPool.mMine.mUserID, mGame.mDataPool.mMyMissionDoneList};
		queueList.add(missionQueue);
		
		mGame.mDataPool.mMyAchievementDoneList = new ArrayList<>();
		Struct_Queue achievementQueue = new Struct_Queue();
		achievementQueue.mInterfaceID = AccessServerInterface.IDOWNLOADUSERACHIEVEMENT;
		achievementQueue.mInParaObj = new Object[] {mGame.mDataPool.mMine.mUserID, mGame.mDataPool.mMyAchievementDoneList};
		queueList.add(achievementQueue);
		
		mGame.mDataPool.mMyPropsUsedList = new ArrayList<>();
		Struct_Queue propsQueue = new Struct_Queue();
		propsQueue.mInterfaceID = AccessServerInterface.IDOWNLOADUSERPROPUSED;
		propsQueue.mInParaObj = new Object[] {mGame.mDataPool.mMine.mUserID, mGame.mDataPool.mMyPropsUsedList};
		queueList.add(propsQueue);
		
		// Statuses are read by position, 0 to 3, in the order the queues were added. Each result
		// is saved only if its own status is strictly between 0 and 139000, and list results clear
		// their stored rows before the rewrite is queued.
		AccessServerInterface.requestMultiInterface(queueList);
		
		//更新数据库中“用户数据”到最新的
		if(queueList.get(0).mStatusRes > 0 && queueList.get(0).mStatusRes < 139000)
			mWriteDataBaseQueue.addToDataBaseQueue(34, new Object[]{mGame.mDataPool.mMine.mUserID, mGame.mDataPool.mMyGameData});
		if(queueList.get(1).mStatusRes > 0 && queueList.get(1).mStatusRes < 139000)
		{
			mClientDataBase.clearUserMissionDone(mGame.mDataPool.mMine.mUserID);
			mWriteDataBaseQueue.addToDataBaseQueue(35, new Object[]{mGame.mDataPool.mMine.mUserID, mGame.mDataPool.mMyMissionDoneList});
		}
		if(queueList.get(2).mStatusRes > 0 && queueList.get(2).mStatusRes < 139000)
		{
			mClientDataBase.clearUserAchievementDone(mGame.mDataPool.mMine.mUserID);
			mWriteDataBaseQueue.addToDataBaseQueue(37, new Object[]{mGame.mDataPool.mMine.mUserID, mGame.mDataPool.mMyAchievementDoneList});
		}
		if(queueList.get(3).mStatusRes > 0 && queueList.get(3).mStatusRes < 139000)
		{
			mClientDataBase.clearUserPropUsed(mGame.mDataPool.mMine.mUserID);
			mWriteDataBaseQueue.addToDataBaseQueue(41, new Object[]{mGame.mDataPool.mMine.mUserID, mGame.mDataPool.mMyPropsUsedList});
		}
	}
	
	/**
	 * 获取新的遭遇记录
	 * @param startFightID
	 * @return
	 */
	public ArrayList<Struct_FightEvent> getNewFightEventList(int startFightID)
	{
		// The event getters below share one pattern. Each requests records from the given start
		// ID, saves them under its own database code only on a status strictly between 0 and
		// 139000, and returns the list even on failure.
		ArrayList<Struct_FightEvent> newFightEventList = new ArrayList<Struct_FightEvent>();
		
		Struct_Queue queue = new Struct_Queue();
		queue.mInterfaceID = AccessServerInterface.IREQUESTFIGHTEVENT;
		queue.mInParaObj = new Object[]{startFightID, newFightEventList};
		AccessServerInterface.requestSingleInterface(queue);
		
		if(queue.mStatusRes > 0 && queue.mStatusRes < 139000)
			//更新数据库中“遭遇记录”到最新的
			mWriteDataBaseQueue.addToDataBaseQueue(7, new Object[]{newFightEventList});
		
		return newFightEventList;
	}
	
	/**
	 * 获取新的投票记录
	 * @param startVoteID
	 * @return
	 */
	public ArrayList<Struct_VoteEvent> getNewVoteEventList(int startVoteID)
	{
		ArrayList<Struct_VoteEvent> newVoteEventList = new ArrayList<Struct_VoteEvent>();
		
		Struct_Queue queue = new Struct_Queue();
		queue.mInterfaceID = AccessServerInterface.IREQUESTVOTEEVENT;
		queue.mInParaObj = new Object[]{startVoteID, newVoteEventList};
		AccessServerInterface.requestSingleInterface(queue);
		
		if(queue.mStatusRes > 0 && queue.mStatusRes < 139000)
			//更新数据库中“投票记录”到最新的
			mWriteDataBaseQueue.addToDataBaseQueue(8, new Object[]{newVoteEventList});
		
		return newVoteEventList;
	}
	
	/**
	 * 获取新的选边记录
	 * @param startSelectSideID
	 * @return
	 */
	public ArrayList<Struct_SelectSideEvent> getNewSelectSideEventList(int startSelectSideID)
	{
		ArrayList<Struct_SelectSideEvent> newSelectSideEventList = new ArrayList<Struct_SelectSideEvent>();
		
		Struct_Queue queue = new Struct_Queue();
		queue.mInterfaceID = AccessServerInterface.IREQUESTSELECTSIDEEVENT;
		queue.mInParaObj = new Object[]{startSelectSideID, newSelectSideEventList};
		AccessServerInterface.requestSingleInterface(queue);
		
		if(queue.mStatusRes > 0 && queue.mStatusRes < 139000)
			//更新数据库中“选边记录”到最新的
			mWriteDataBaseQueue.addToDataBaseQueue(9, new Object[]{newSelectSideEventList});
		
		return newSelectSideEventList;
	}
	
	/**
	 * 获取新的倾向记录
	 * @param startSelectTendencyID
	 * @return
	 */
	public ArrayList<Struct_SelectTendencyEvent> getNewSelectTendencyEventList(int startSelectTendencyID)
	{
		ArrayList<Struct_SelectTendencyEvent> newSelectTendencyEventList = new ArrayList<Struct_SelectTendencyEvent>();
		
		Struct_Queue queue = new Struct_Queue();
		queue.mInterfaceID = AccessServerInterface.IREQUESTSELECTTENDENCYEVENT;
		queue.mInParaObj = new Object[]{startSelectTendencyID, newSelectTendencyEventList};
		AccessServerInterface.requestSingleInterface(queue);
		
		if(queue.mStatusRes > 0 && queue.mStatusRes < 139000)
			//更新数据库中“倾向记录”到最新的
			mWriteDataBaseQueue.addToDataBaseQueue(10, new Object[]{newSelectTendencyEventList});
		
		return newSelectTendencyEventList;
	}
	
	/**
	 * 获取新的问答记录
	 * @param startQuestionID
	 * @return
	 */
	public ArrayList<Struct_QuestionEvent> getNewQuestionEventList(int startQuestionID)
	{
		ArrayList<Struct_QuestionEvent> newQuestionEventList = new ArrayList<Struct_QuestionEvent>();
		
		Struct_Queue queue = new Struct_Queue();
		queue.mInterfaceID = AccessServerInterface.IREQUESTQUESTIONEVENT;
		queue.mInParaObj = new Object[]{startQuestionID, newQuestionEventList};
		AccessServerInterface.requestSingleInterface(queue);
		
		if(queue.mStatusRes > 0 && queue.mStatusRes < 139000)
			//更新数据库中“问答记录”到最新的
			mWriteDataBaseQueue.addToDataBaseQueue(11, new Object[]{newQuestionEventList});
		
		return newQuestionEventList;
	}
	
	/**
	 * 获取新的热斗结果
	 * @param startResultID
	 * @return
	 */
	public ArrayList<Struct_ContestResult> getContestResultList(int startResultID, int endResultID, int needAllData)
	{
		ArrayList<Struct_ContestResult> contestResultList = new ArrayList<Struct_ContestResult>();
		ArrayList<GameUser> userList = new ArrayList<GameUser>();
		
		Struct_Queue queue = new Struct_Queue();
		queue.mInterfaceID = AccessServerInterface.IREQUESTCONTESTRESULT;
		queue.mInParaObj = new Object[]{startResultID, endResultID, contestResultList, userList, needAllData};
		AccessServerInterface.requestSingleInterface(queue);
		
		// Users in the reply are merged and cached, and the results are queued for writing with
		// code 0 whatever the status.
		for(int i = 0; i < userList.size(); i++)
		{
			GameUser user = userList.get(i);
			mGame.mDataPool.updateOrAddToUserList(user);
			mWriteDataBaseQueue.addToDataBaseQueue(48, new Object[]{user});
		}
		
		mWriteDataBaseQueue.addToDataBaseQueue(0, new Object[]{contestResultList});
		
		return contestResultList;
	}
	
	/**
	 * 获取我新的消息列表
	 * @return
	 */
	public ArrayList<Struct_UserMessage> getNewMyMessageList(int needAllData)
	{
		// The start ID comes from getNewUserMessageMinID over the messages already held in the
		// pool.
		int startMsgID = mGame.mDataProcess.getNewUserMessageMinID(mGame.mDataPool.mMyMessageList);
		
		ArrayList<Struct_UserMessage> newUserMessageList = new ArrayList<Struct_UserMessage>();
		ArrayList<GameUser> userList = new ArrayList<GameUser>();
		
		Struct_Queue queue = new Struct_Queue();
		queue.mInterfaceID = AccessServerInterface.IREQUESTUSERMESSAGE;
		queue.mInParaObj = new Object[]{mGame.mDataPool.mMine.mUserID, startMsgID, newUserMessageList, userList, needAllData};
		AccessServerInterface.requestSingleInterface(queue);
		
		for(int i = 0; i < userList.size(); i++)
		{
			GameUser user = userList.get(i);
			mGame.mDataPool.updateOrAddToUserList(user);
			mWriteDataBaseQueue.addToDataBaseQueue(48, new Object[]{user});
		}
		
		// Queued for writing with code 30 whatever the request's status.
		mWriteDataBaseQueue.addToDataBaseQueue(30, new Object[]{mGame.mDataPool.mMine.mUserID, newUserMessageList});
		
		return newUserMessageList;
	}
	
	/**
	 * 获取街道数据
	 * @param streetNum
	 * @return
	 */
	public Struct_StreetData getStreetData(int streetNum)
	{
		// mHasData is set after the request whatever its status.
		Struct_StreetData streetData = new Struct_StreetData(streetNum);
		
		Struct_Queue queue = new Struct_Queue();
		queue.mInterfaceID = AccessServerInterface.IREQUESTSTREETDATA;
		queue.mInParaObj = new Object[] {streetData.mNum, streetData};
		AccessServerInterface.requestSingleInterface(queue);
		
		streetData.mHasData = true;
		
		return streetData;
	}
	
	/**
	 * 获取用户信息
	 * @param user
	 * @param realTimeInfo
	 */
	public void getUserInfo(GameUser user, boolean realTimeInfo)
	{
		Struct_Queue queue = new Struct_Queue();
		// realTimeInfo chooses between the live and the cached user-info interface, and both
		// receive the passed user object. Only a status below 139000 marks the user as loaded and
		// caches it with code 48.
		if(realTimeInfo)
			queue.mInterfaceID = AccessServerInterface.IREQUESTUSERINFO;
		else
			queue.mInterfaceID = AccessServerInterface.IREQUESTUSERINFOCACHE;
		queue.mInParaObj = new Object[] {user, mGame.mDataPool.mMine.mUserID};
		AccessServerInterface.requestSingleInterface(queue);
		
		if(queue.mStatusRes < 139000)
		{
			user.mHasData = true;
			mWriteDataBaseQueue.addToDataBaseQueue(48, new Object[]{user});
		}
	}
	
	/**
	 * 获取多个用户及他们的处理对象
	 * @param userIDArray
	 */
	public void getUserAndEmployee(String[] userIDArray)
	{
		// Queued by the background queue's own task constant, with the ID array as the only
		// parameter.
		mBackgroundQueue.addToRequestQueue(false, BackgroundQueue.REQUESTUSERANDEMPLOYEEDATA, new Object[] {userIDArray});
	}
	
	/**
	 * 绑定已有微博
	 * @param bindWeiboSourceID
	 * @param bindWeiboSourceToken
	 */
	public int bindWeibo(String bindWeiboSourceID, int bindWeiboSourceType,
			String bindWeiboSourceToken, String bindWeiboSourceTokenScreet)
	{
		// Returns the raw status, so the caller decides what counts as success.
		Struct_Queue queue = new Struct_Queue();
		queue.mInterfaceID = AccessServerInterface.IBINDWEIBO;
		queue.mInParaObj = new Object[]{mGame.mDataPool.mMine.mUserID,
				bindWeiboSourceID, bindWeiboSourceType, bindWeiboSourceToken, bindWeiboSourceTokenScreet};
		AccessServerInterface.requestSingleInterface(queue);
		return queue.mStatusRes;
	}
	
	/**
	 * 领取新人绑定微博礼包
	 */
	public int requestUserNewGift(int style)
	{
		// Style 0 sends the device ID; any other style sends an empty string. Status 1 returns the
		// gold amount parsed from the buffer. Otherwise 0 is returned, with a failure dialog only
		// for style 1.
		StringBuffer goldBuffer = new StringBuffer();

		Struct_Queue queue = new Struct_Queue();
		queue.mInterfaceID = AccessServerInterface.IREQUESTUSERNEWGIFT;
		queue.mInParaObj = new Object[]{mGame.mDataPool.mMine.mUserID, "android",
				style == 0?mGame.mDeviceID:"", goldBuffer};
		AccessServerInterface.requestSingleInterface(queue);
		
		if(queue.mStatusRes == 1)
		{
			return Integer.parseInt(goldBuffer.toString());
		}
		else
		{
			if(style == 1)
			{
				mGame.mFrontUI.open(6,
						new Object[]{"领取礼包失败", HttpComm.getExceptionStringZh(queue.mStatusRes)});
			}
		}
		return 0;
	}
	
	/**
	 * 更新新人新手引导进度
	 * @param step
	 */
	public void updateNewUserStep(double step)
	{
		// Queued with the step as a double, so fractional progress values pass through unchanged.
		mBackgroundQueue.addToRequestQueue(false, AccessServerInterface.IUPDATENEWUSERSTEP, new Object[]{mGame.mDataPool.mMine.mUserID, step});
	}
	
	/**
	 * 动作完成
	 * @param actionID
	 */
	public void actionDone(int actionID)
	{
		mBackgroundQueue.addToRequestQueue(false, AccessServerInterface.IACTIONDONE, new Object[]{mGame.mDataPool.mMine.mUserID, actionID});
	}
	
	/**
	 * 消费
	 * @param consumeType
	 * @param consumeValue
	 */
	public void consume(int consumeType, int consumeValue, String payInfo)
	{
		// Queued under interface number 107. addUserEmployee, for example, passes type 2, the
		// money spent and pay info "9".
		mBackgroundQueue.addToRequestQueue(false, 107,
				new Object[]{mGame.mDataPool.mMine.mUserID, consumeType, consumeValue, payInfo});
	}
	
	/**
	 * 请求uc信息
	 * @param sid
	 * @param debug
	 * @param ucidBuffer
	 * @param ucNickNameBuffer
	 * @return
	 */
	public boolean requestUCInfo(String sid, int debug, StringBuffer ucidBuffer, StringBuffer ucNickNameBuffer)
	{
		// Both buffers are output slots for the caller; the result is true only for status exactly
		// 1.
		Struct_Queue queue = new Struct_Queue();
		queue.mInterfaceID = AccessServerInterface.IREQUESTUCINFO;
		queue.mInParaObj = new Object[]{sid, debug, ucidBuffer, ucNickNameBuffer};
		AccessServerInterface.requestSingleInterface(queue);
		return (queue.mStatusRes == 1);
	}
}
