package com.syribex.game.datasystem;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.data.GameUser;
import com.syribex.game.data.struct.client.Struct_ContestResult;
import com.syribex.game.data.struct.client.Struct_Item;
import com.syribex.game.data.struct.client.Struct_Job;
import com.syribex.game.data.struct.client.Struct_UserAttribute;
import com.syribex.game.data.struct.client.Struct_UserEmployee;
import com.syribex.game.data.struct.client.Struct_UserGameData;
import com.syribex.game.data.struct.client.Struct_UserItem;
import com.syribex.game.data.struct.client.Struct_UserMessage;
import com.syribex.game.data.struct.client.Struct_UserPropUsed;
import com.syribex.game.data.struct.client.Struct_UserWage;

import java.util.ArrayList;

/**
 * Game rules: items, costs, prices, fights, wages, levels and attributes.
 */
public class DataProcess
{
	/** Highest level; exp and level-up stop here. */
	public static final int MAXLEVEL = 60;
	/** Exp to finish level n is LEVELUPEXPBASE * n; getLevelUpExp sums these. */
	public static final int LEVELUPEXPBASE = 100;
	/** Life at level n is LIFEBASE + LIFEPERLEVEL * n. */
	public static final int LIFEBASE = 100;
	public static final int LIFEPERLEVEL = 20;
	/** The other fight attributes: ATTRBASE + ATTRPERLEVEL * level + ATTRPERPOINT * tendency. */
	public static final int ATTRBASE = 10;
	public static final int ATTRPERLEVEL = 2;
	public static final int ATTRPERPOINT = 2;
	/** Max 人气: BHRIBASE + BHRIPERLEVEL * level + BHRIPERPOINT * charm tendency. */
	public static final int BHRIBASE = 100;
	public static final int BHRIPERLEVEL = 5;
	public static final int BHRIPERPOINT = 5;
	/** Mood of a new employee, in percent. */
	public static final int MAXMOOD = 100;
	
	/** Attribute numbers of getCurUserAttr. */
	public static final int ATTR_LIFE = 0;
	public static final int ATTR_ATTACK = 1;
	public static final int ATTR_DEFENSE = 2;
	public static final int ATTR_AGILITY = 3;
	public static final int ATTR_MAXBHRI = 12;
	
	/** Chance to beat an NPC or a celebrity. */
	public static final double NPCWINRATE = 0.5;
	/** Money won in a microblog fight (it costs 500) and a celebrity PK (it costs 2000). */
	public static final int WEIBOFIGHTAWARD = 1000;
	public static final int FAMEFIGHTAWARD = 4000;
	/** A won robbery takes this share of the victim's money and changes evil by ROBEVIL. */
	public static final double ROBRATE = 0.1;
	public static final int ROBEVIL = 1;
	
	/** A wage can be fetched or stolen this many hours after its time. */
	public static final int WAGEARRIVEHOURS = 24;
	/** Most steals of one wage, and the share of the remainder each steal takes. */
	public static final int MAXSTEALNUM = 5;
	public static final double STEALRATE = 0.2;
	
	private static final String[] MATERIALSIZE = {"小", "中", "大"};
	/** Sizes a material comes in (level 0 to MATERIALSIZENUM - 1). */
	public static final int MATERIALSIZENUM = MATERIALSIZE.length;
	
	private Game mGame;
	
	public DataProcess(Game game)
	{
		mGame = game;
	}
	
	public void destroy()
	{
		mGame = null;
	}
	
	/********************************** 物品 **************************************/
	
	/**
	 * A new item at the given level, with no stars and not equipped. The server assigns
	 * mRepeateID when the item is stored.
	 */
	public Struct_UserItem createUserItem(Struct_Item item, int level, boolean isTemplate)
	{
		Struct_UserItem userItem = new Struct_UserItem();
		userItem.mItemID = item.mItemID;
		userItem.mItemSubID = 0;
		userItem.mRepeateID = 0;
		userItem.mIsEquiped = 0;
		Struct_UserItem.setItemLevel(userItem, level);
		Struct_UserItem.setStarNum(userItem, 0);
		return userItem;
	}
	
	/**
	 * Puts a reward into the player's pack, or tells the player the pack is full.
	 */
	public void userItemIntoPack(Struct_Item item, Struct_UserItem userItem)
	{
		if(mGame.mProcessUser.isPackFull(mGame.mDataPool.mMine, new Struct_UserItem[]{userItem}, new int[]{1}))
		{
			mGame.mFrontUI.popupSystemTip(Global.sumStr("背包已满，", item.mItemName, "无法放入背包"));
			return;
		}
		mGame.mClientDataSystem.addUserItem(userItem, 1, false);
	}
	
	/**
	 * Takes money (金币), gold (蓝钻) and 人气 from the player if all three can be paid.
	 */
	public boolean payCost(int money, int gold, int bhri, boolean showTip)
	{
		Struct_UserAttribute attribute = mGame.mDataPool.mMine.mUserAttribute;
		String lack = null;
		if(Struct_UserAttribute.getMoney(attribute) < money)
			lack = "金币";
		else if(Struct_UserAttribute.getGold(attribute) < gold)
			lack = "蓝钻";
		else if(Struct_UserAttribute.getBHRI(attribute) < bhri)
			lack = "人气";
		
		if(lack != null)
		{
			if(showTip)
				mGame.mFrontUI.open(6, new Object[]{Global.sumStr(lack, "不足"), Global.sumStr("您的", lack, "不足")});
			return false;
		}
		
		mGame.mClientDataSystem.updateUserUsualAttribute(mGame.mDataPool.mMine, -money, -gold, 0, -bhri, 0, 0, 0);
		return true;
	}
	
	/**
	 * Store price in 蓝钻; skill books and materials cost more for each level.
	 */
	public int getUserItemStorePrice(Struct_UserItem userItem)
	{
		Struct_Item item = mGame.mDataPool.getItem(userItem.mItemID);
		if(hasLevelInName(item))
			return item.mItemPrice * (Struct_UserItem.getItemLevel(userItem) + 1);
		return item.mItemPrice;
	}
	
	public String getUserItemName(Struct_UserItem userItem)
	{
		Struct_Item item = mGame.mDataPool.getItem(userItem.mItemID);
		int level = Struct_UserItem.getItemLevel(userItem);
		if(item.mItemType == 2 && item.mItemSubType == 1)
			return Global.sumStr(item.mItemName, "（", level + 1, "）");
		if(item.mItemType == 2 && item.mItemSubType == 3)
		{
			String size = getMaterialSize(item.mItemID, level);
			if(size.length() > 0)
				return Global.sumStr(item.mItemName, "（", size, "）");
		}
		return item.mItemName;
	}
	
	/**
	 * 小, 中 or 大 for level 0, 1, 2 and above. 和田玉 (73) comes in one size.
	 */
	public String getMaterialSize(int itemID, int level)
	{
		if(itemID == 73)
			return "";
		return MATERIALSIZE[Math.max(0, Math.min(level, MATERIALSIZE.length - 1))];
	}
	
	private boolean hasLevelInName(Struct_Item item)
	{
		return item.mItemType == 2 && (item.mItemSubType == 1 || item.mItemSubType == 3);
	}
	
	/********************************** 战斗 **************************************/
	
	public boolean winNPC()
	{
		return Math.random() < NPCWINRATE;
	}
	
	/**
	 * The chance to win is my fight power over both powers; each side's employees add half of
	 * theirs.
	 */
	public boolean winUser(GameUser user)
	{
		double myPower = getTeamPower(mGame.mDataPool.mMine);
		double userPower = getTeamPower(user);
		if(myPower + userPower <= 0)
			return winNPC();
		return Math.random() < myPower / (myPower + userPower);
	}
	
	private double getTeamPower(GameUser user)
	{
		double power = getFightPower(user);
		if(user.mUserEmployeeList != null)
		{
			for(int i = 0; i < user.mUserEmployeeList.size(); i++)
			{
				GameUser employeeUser = mGame.mDataPool.getUser(user.mUserEmployeeList.get(i).mEmployeeID);
				power += getFightPower(employeeUser) / 2;
			}
		}
		return power;
	}
	
	private double getFightPower(GameUser user)
	{
		if(user.mUserAttribute == null)
			return 0;
		return getCurUserAttr(user, ATTR_ATTACK, true) + getCurUserAttr(user, ATTR_DEFENSE, true)
				+ getCurUserAttr(user, ATTR_AGILITY, true) + getCurUserAttr(user, ATTR_LIFE, true) / 10.0;
	}
	
	/**
	 * {money, diamond, fragment, gift, evil, rob} as Ani_Fight reads them. Won fights pay money
	 * at index 2 (where the wage window puts money too). A robbery (style 0) also gives the evil
	 * change and the money robbed for doRobUser; robbing an evil user is marked by a negative
	 * index 3, which the reward window credits as the evil change instead.
	 */
	public int[] getFightAward(int battleStyle, Object target, boolean isWin)
	{
		int[] award = new int[6];
		if(!isWin)
			return award;
		switch(battleStyle)
		{
		case 0:
			int robMoney = 0;
			int targetEvil = 0;
			if(target instanceof GameUser && ((GameUser)target).mUserAttribute != null)
			{
				robMoney = (int)(Struct_UserAttribute.getMoney(((GameUser)target).mUserAttribute) * ROBRATE);
				targetEvil = Struct_UserAttribute.getEvil(((GameUser)target).mUserAttribute);
			}
			award[2] = robMoney;
			award[3] = (targetEvil > 0) ? -ROBEVIL : 0;
			award[4] = (targetEvil > 0) ? 0 : ROBEVIL;
			award[5] = robMoney;
			break;
		case 2:
			award[2] = WEIBOFIGHTAWARD;
			break;
		case 3:
			award[2] = FAMEFIGHTAWARD;
			break;
		}
		return award;
	}
	
	/********************************** 等级与属性 **************************************/
	
	/**
	 * Cumulative exp at which the level ends; 0 for level 0 and below.
	 */
	public long getLevelUpExp(int level)
	{
		if(level <= 0)
			return 0;
		return (long)LEVELUPEXPBASE * level * (level + 1) / 2;
	}
	
	public int getLevelLife(int level)
	{
		return LIFEBASE + LIFEPERLEVEL * Math.max(0, level);
	}
	
	/**
	 * Current value of one attribute (ATTR_*). With buffs, the drugs in use are counted:
	 * 39 life +200, 40 life +20%, 41/42 attack +10%, 43 defense +10%, 44 agility +10%, 48 every
	 * tendency +3.
	 */
	public int getCurUserAttr(GameUser user, int attr, boolean withBuffs)
	{
		Struct_UserAttribute attribute = user.mUserAttribute;
		int level = Struct_UserAttribute.getLevel(attribute);
		int combat = Struct_UserAttribute.getCombatTendency(attribute);
		int charm = Struct_UserAttribute.getCharmTendency(attribute);
		int ofLife = Struct_UserAttribute.getOfLifeTendency(attribute);
		
		boolean buffs = withBuffs && user == mGame.mDataPool.mMine;
		if(buffs && isPropUsed(48))
		{
			combat += 3;
			charm += 3;
			ofLife += 3;
		}
		
		int value = 0;
		switch(attr)
		{
		case ATTR_LIFE:
			value = getLevelLife(level);
			if(buffs && isPropUsed(39))
				value += 200;
			if(buffs && isPropUsed(40))
				value = value * 12 / 10;
			break;
		case ATTR_ATTACK:
			value = ATTRBASE + ATTRPERLEVEL * level + ATTRPERPOINT * combat;
			if(buffs && isPropUsed(41))
				value = value * 11 / 10;
			if(buffs && isPropUsed(42))
				value = value * 11 / 10;
			break;
		case ATTR_DEFENSE:
			value = ATTRBASE + ATTRPERLEVEL * level + ATTRPERPOINT * ofLife;
			if(buffs && isPropUsed(43))
				value = value * 11 / 10;
			break;
		case ATTR_AGILITY:
			value = ATTRBASE + ATTRPERLEVEL * level + ATTRPERPOINT * charm;
			if(buffs && isPropUsed(44))
				value = value * 11 / 10;
			break;
		case ATTR_MAXBHRI:
			value = BHRIBASE + BHRIPERLEVEL * level + BHRIPERPOINT * charm;
			break;
		}
		return value;
	}
	
	private boolean isPropUsed(int propsID)
	{
		ArrayList<Struct_UserPropUsed> list = mGame.mDataPool.mMyPropsUsedList;
		for(int i = 0; i < list.size(); i++)
		{
			if(list.get(i).mPropsID == propsID)
				return true;
		}
		return false;
	}
	
	public int getMaxMood(int level)
	{
		return MAXMOOD;
	}
	
	/**
	 * 0 no job, 1 working, 2 the job period has passed.
	 */
	public int getEmployeeJobState(Struct_UserEmployee userEmployee)
	{
		if(userEmployee.mJobID == 0)
			return 0;
		return getEmployeeJobState(userEmployee, Global.getElapsedTime(Common.getServerFormatDate(), userEmployee.mJobStartingTime));
	}
	
	/**
	 * As getEmployeeJobState, for a job started elapsed milliseconds ago.
	 */
	public int getEmployeeJobState(Struct_UserEmployee userEmployee, long elapsed)
	{
		if(userEmployee.mJobID == 0)
			return 0;
		Struct_Job job = mGame.mDataPool.getJob(userEmployee.mJobID);
		if(job == null || elapsed >= job.mJobPeriod * 60000L)
			return 2;
		return 1;
	}
	
	/********************************** 工资 **************************************/
	
	public boolean canFetchWage(Struct_UserWage userWage)
	{
		return userWage.mUserID.equals(mGame.mDataPool.mMine.mUserID)
				&& userWage.mFetchFlag == 0 && isWageArrived(userWage);
	}
	
	public boolean canStealWage(Struct_UserWage userWage)
	{
		// The clock is read after the cheaper checks.
		return !userWage.mUserID.equals(mGame.mDataPool.mMine.mUserID) && userWage.mFetchFlag == 0
				&& getNumOfWageBeStealed(userWage) < MAXSTEALNUM && isWageArrived(userWage) && !isMyStolenWage(userWage);
	}
	
	/** Whether the player is among the wage's stealers. */
	private boolean isMyStolenWage(Struct_UserWage userWage)
	{
		String myID = mGame.mDataPool.mMine.mUserID;
		if(userWage.mStealID == null)
			return false;
		String[] stealIDs = userWage.mStealID.split("#");
		for(int i = 0; i < stealIDs.length; i++)
		{
			if(stealIDs[i].equals(myID))
				return true;
		}
		return false;
	}
	
	/**
	 * 1 while the wage has not arrived yet, otherwise 0.
	 */
	public int getWageState(Struct_UserWage userWage)
	{
		return (userWage.mFetchFlag == 0 && !isWageArrived(userWage)) ? 1 : 0;
	}
	
	public String[] getWageIntro(Struct_UserWage userWage)
	{
		String[] intro = new String[2];
		intro[0] = Global.sumStr("工资：", getRemainWageAfterSteal(userWage), "金币");
		if(userWage.mFetchFlag != 0)
		{
			intro[1] = "已领取";
			return intro;
		}
		// The clock is read once: the rest is canFetchWage and canStealWage for an arrived wage.
		long remainTime = getWageArriveRemainTime(userWage);
		if(remainTime > 0)
			intro[1] = Global.sumStr(Common.getShowTime((int)(remainTime / 1000)), "后到帐");
		else if(userWage.mUserID.equals(mGame.mDataPool.mMine.mUserID))
			intro[1] = "可领取";
		else if(getNumOfWageBeStealed(userWage) < MAXSTEALNUM && !isMyStolenWage(userWage))
			intro[1] = "可偷取";
		else
			intro[1] = "已到帐";
		return intro;
	}
	
	public int getNumOfWageBeStealed(Struct_UserWage userWage)
	{
		if(userWage.mStealID == null || userWage.mStealID.equals(""))
			return 0;
		return userWage.mStealID.split("#").length;
	}
	
	/**
	 * Each steal took STEALRATE of what was left, rounded down as the wage window does.
	 */
	public int getRemainWageAfterSteal(Struct_UserWage userWage)
	{
		int remain = userWage.mWage;
		int stealNum = Math.min(MAXSTEALNUM, getNumOfWageBeStealed(userWage));
		for(int i = 0; i < stealNum; i++)
			remain -= (int)(remain * STEALRATE);
		return remain;
	}
	
	private boolean isWageArrived(Struct_UserWage userWage)
	{
		return getWageArriveRemainTime(userWage) <= 0;
	}
	
	private long getWageArriveRemainTime(Struct_UserWage userWage)
	{
		return WAGEARRIVEHOURS * 3600000L - Global.getElapsedTime(Common.getServerFormatDate(), userWage.mTime);
	}
	
	/********************************** 其他 **************************************/
	
	/**
	 * The contest after the newest one held locally; 1 when none is held.
	 */
	public int getNewContestResultID(ArrayList<Struct_ContestResult> contestResultList)
	{
		int maxID = 0;
		for(int i = 0; i < contestResultList.size(); i++)
			maxID = Math.max(maxID, contestResultList.get(i).mContestID);
		return maxID + 1;
	}
	
	/**
	 * The first message ID not held yet; 0 when none is held.
	 */
	public int getNewUserMessageMinID(ArrayList<Struct_UserMessage> userMessageList)
	{
		if(userMessageList == null || userMessageList.size() == 0)
			return 0;
		int maxID = 0;
		for(int i = 0; i < userMessageList.size(); i++)
			maxID = Math.max(maxID, userMessageList.get(i).mMsgID);
		return maxID + 1;
	}
	
	public int getCombatRemainCnt()
	{
		Struct_UserGameData gameData = mGame.mDataPool.mMyGameData;
		return Math.max(0, Struct_UserGameData.getCombatCntToday(gameData) - gameData.mCombatDoneCntToday);
	}
	
	/**
	 * Time until the new day gives the daily GPS challenges again, as hh:mm:ss.
	 */
	public String getAddCombatCntRemainTime()
	{
		String nowTime = Common.getServerFormatDate();
		String nextDay = Global.sumStr(Common.modifyTime(nowTime, 24 * 60).substring(0, 8), "000000000");
		int seconds = (int)(Global.getElapsedTime(nextDay, nowTime) / 1000);
		return Common.getShowTime(Math.max(0, seconds));
	}
}
