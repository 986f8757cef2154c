package com.syribex.game.datasystem;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.data.GameUser;
import com.syribex.game.data.struct.client.Struct_Item;
import com.syribex.game.data.struct.client.Struct_UserAttribute;
import com.syribex.game.data.struct.client.Struct_UserCorpPara;
import com.syribex.game.data.struct.client.Struct_UserEmployee;
import com.syribex.game.data.struct.client.Struct_UserItem;
import com.syribex.game.data.struct.client.Struct_UserPack;
import com.syribex.game.data.struct.client.Struct_UserSkill;

import java.util.ArrayList;

/**
 * Rules about one user: the pack, skills, level-up, job points, worth and info texts.
 */
public class ProcessUser
{
	/** Cells in a pack. */
	public static final int PACKGRIDNUM = 48;
	/** Skill slots; mEquipedPos 1..SKILLSLOTNUM, 0 = not equipped. */
	public static final int SKILLSLOTNUM = 3;
	/** Job points per combat, charm and ofLife tendency point. */
	public static final int[] JOBPOINTSPERPOINT = {1, 1, 3};
	/** Worth: VALUEPERLEVEL per level plus VALUEPERPOINT per tendency point. */
	public static final int VALUEPERLEVEL = 100;
	public static final int VALUEPERPOINT = 50;
	/** Employee slots up to this count can be bought with 金币 as well as 蓝钻. */
	public static final int MONEYSPACENUM = 5;
	/** Price of the n-th slot bought: n * SPACEMONEY 金币 or n * SPACEGOLD 蓝钻. */
	public static final int SPACEMONEY = 5000;
	public static final int SPACEGOLD = 10;
	
	private static final String[] ATTRIBUTENAME = {"生命", "攻击", "防御", "敏捷"};
	
	private Game mGame;
	
	public ProcessUser(Game game)
	{
		mGame = game;
	}
	
	public void destroy()
	{
		mGame = null;
	}
	
	/********************************** 背包 **************************************/
	
	public Struct_UserPack toUserPackList(ArrayList<Struct_UserItem> userItemList)
	{
		Struct_UserPack userPack = new Struct_UserPack();
		if(userItemList != null)
		{
			for(int i = 0; i < userItemList.size(); i++)
				addToUserPackList(userPack, userItemList.get(i));
		}
		return userPack;
	}
	
	public ArrayList<Struct_UserItem> toUserItemList(Struct_UserPack userPack)
	{
		ArrayList<Struct_UserItem> userItemList = new ArrayList<Struct_UserItem>();
		for(int i = 0; i < userPack.mGridList.size(); i++)
			userItemList.addAll(userPack.mGridList.get(i));
		return userItemList;
	}
	
	/**
	 * A prop joins the cell of equal props (same ID and level); anything else takes a new cell.
	 */
	public void addToUserPackList(Struct_UserPack userPack, Struct_UserItem userItem)
	{
		ArrayList<Struct_UserItem> grid = findGrid(userPack, userItem);
		if(grid == null)
		{
			grid = new ArrayList<Struct_UserItem>();
			userPack.mGridList.add(grid);
		}
		grid.add(userItem);
	}
	
	public void deleteFromUserPackList(GameUser user, Struct_UserItem userItem)
	{
		ArrayList<ArrayList<Struct_UserItem>> gridList = user.mUserPack.mGridList;
		for(int i = 0; i < gridList.size(); i++)
		{
			ArrayList<Struct_UserItem> grid = gridList.get(i);
			for(int j = 0; j < grid.size(); j++)
			{
				if(grid.get(j) == userItem)
				{
					grid.remove(j);
					if(grid.size() == 0)
						gridList.remove(i);
					return;
				}
			}
		}
	}
	
	/**
	 * One pack item with the same ID and level as the given one, or null.
	 */
	public Struct_UserItem getUserItemInPack(GameUser user, Struct_UserItem userItem)
	{
		return getUserItemInPackByIDAndLevel(user, userItem.mItemID, Struct_UserItem.getItemLevel(userItem));
	}
	
	public int getUserPropCntInPack(GameUser user, int itemID)
	{
		return countItems(user, itemID, -1);
	}
	
	public Struct_UserItem getUserPropInPack(GameUser user, int itemID)
	{
		return findItem(user, itemID, -1);
	}
	
	public Struct_UserItem getUserItemInPackByIDAndLevel(GameUser user, int itemID, int level)
	{
		return findItem(user, itemID, level);
	}
	
	public int getUserItemCntInPackByIDAndLevel(GameUser user, int itemID, int level)
	{
		return countItems(user, itemID, level);
	}
	
	/**
	 * True when the items, counts[i] of each, do not all fit into the free cells and stacks.
	 */
	public boolean isPackFull(GameUser user, Struct_UserItem[] userItems, int[] counts)
	{
		int usedGridNum = user.mUserPack.mGridList.size();
		ArrayList<Struct_UserItem> newStacks = new ArrayList<Struct_UserItem>();
		for(int i = 0; i < userItems.length; i++)
		{
			if(counts[i] <= 0)
				continue;
			Struct_Item item = mGame.mDataPool.getItem(userItems[i].mItemID);
			if(canOverlap(item))
			{
				if(findGrid(user.mUserPack, userItems[i]) != null || containsEqual(newStacks, userItems[i]))
					continue;
				newStacks.add(userItems[i]);
				usedGridNum++;
			}
			else
			{
				usedGridNum += counts[i];
			}
		}
		return usedGridNum > PACKGRIDNUM;
	}
	
	/**
	 * Props stack in one cell; equipment does not.
	 */
	public boolean canOverlap(Struct_Item item)
	{
		return item.mItemType == 2;
	}
	
	private ArrayList<Struct_UserItem> findGrid(Struct_UserPack userPack, Struct_UserItem userItem)
	{
		Struct_Item item = mGame.mDataPool.getItem(userItem.mItemID);
		if(!canOverlap(item))
			return null;
		for(int i = 0; i < userPack.mGridList.size(); i++)
		{
			ArrayList<Struct_UserItem> grid = userPack.mGridList.get(i);
			if(grid.size() > 0 && isEqual(grid.get(0), userItem))
				return grid;
		}
		return null;
	}
	
	private boolean containsEqual(ArrayList<Struct_UserItem> list, Struct_UserItem userItem)
	{
		for(int i = 0; i < list.size(); i++)
		{
			if(isEqual(list.get(i), userItem))
				return true;
		}
		return false;
	}
	
	private boolean isEqual(Struct_UserItem a, Struct_UserItem b)
	{
		return a.mItemID == b.mItemID && Struct_UserItem.getItemLevel(a) == Struct_UserItem.getItemLevel(b);
	}
	
	/** level -1 matches any level. */
	private Struct_UserItem findItem(GameUser user, int itemID, int level)
	{
		if(user.mUserPack == null)
			return null;
		ArrayList<ArrayList<Struct_UserItem>> gridList = user.mUserPack.mGridList;
		for(int i = 0; i < gridList.size(); i++)
		{
			ArrayList<Struct_UserItem> grid = gridList.get(i);
			for(int j = 0; j < grid.size(); j++)
			{
				Struct_UserItem userItem = grid.get(j);
				if(userItem.mItemID == itemID && (level < 0 || Struct_UserItem.getItemLevel(userItem) == level))
					return userItem;
			}
		}
		return null;
	}
	
	private int countItems(GameUser user, int itemID, int level)
	{
		int cnt = 0;
		if(user.mUserPack == null)
			return cnt;
		ArrayList<ArrayList<Struct_UserItem>> gridList = user.mUserPack.mGridList;
		for(int i = 0; i < gridList.size(); i++)
		{
			ArrayList<Struct_UserItem> grid = gridList.get(i);
			for(int j = 0; j < grid.size(); j++)
			{
				Struct_UserItem userItem = grid.get(j);
				if(userItem.mItemID == itemID && (level < 0 || Struct_UserItem.getItemLevel(userItem) == level))
					cnt++;
			}
		}
		return cnt;
	}
	
	/********************************** 装备与技能 **************************************/
	
	public int getUserEquipNum_ReachStarNum(GameUser user, int starNum)
	{
		int cnt = 0;
		ArrayList<Struct_UserItem> equipList = getEquipList(user, -1);
		for(int i = 0; i < equipList.size(); i++)
		{
			if(Struct_UserItem.getStarNum(equipList.get(i)) >= starNum)
				cnt++;
		}
		return cnt;
	}
	
	public int getUserEquipMaxStarNum(GameUser user, int itemID)
	{
		int max = 0;
		ArrayList<Struct_UserItem> equipList = getEquipList(user, itemID);
		for(int i = 0; i < equipList.size(); i++)
			max = Math.max(max, Struct_UserItem.getStarNum(equipList.get(i)));
		return max;
	}
	
	/**
	 * "加持" of equipment is its level.
	 */
	public int getUserEquipNum_ReachAddedNum(GameUser user, int addedNum)
	{
		int cnt = 0;
		ArrayList<Struct_UserItem> equipList = getEquipList(user, -1);
		for(int i = 0; i < equipList.size(); i++)
		{
			if(Struct_UserItem.getItemLevel(equipList.get(i)) >= addedNum)
				cnt++;
		}
		return cnt;
	}
	
	public int getUserEquipMaxAddedNum(GameUser user, int itemID)
	{
		int max = 0;
		ArrayList<Struct_UserItem> equipList = getEquipList(user, itemID);
		for(int i = 0; i < equipList.size(); i++)
			max = Math.max(max, Struct_UserItem.getItemLevel(equipList.get(i)));
		return max;
	}
	
	/** Equipment in the pack; itemID -1 = all of it. */
	private ArrayList<Struct_UserItem> getEquipList(GameUser user, int itemID)
	{
		ArrayList<Struct_UserItem> equipList = new ArrayList<Struct_UserItem>();
		if(user.mUserPack == null)
			return equipList;
		ArrayList<ArrayList<Struct_UserItem>> gridList = user.mUserPack.mGridList;
		for(int i = 0; i < gridList.size(); i++)
		{
			ArrayList<Struct_UserItem> grid = gridList.get(i);
			for(int j = 0; j < grid.size(); j++)
			{
				Struct_UserItem userItem = grid.get(j);
				if(mGame.mDataPool.getItem(userItem.mItemID).mItemType == 1 && (itemID < 0 || userItem.mItemID == itemID))
					equipList.add(userItem);
			}
		}
		return equipList;
	}
	
	/**
	 * Puts each unequipped skill into the first free slot and tells the server.
	 */
	public void autoEquipSkill(GameUser user)
	{
		ArrayList<Struct_UserSkill> skillList = user.mUserSkillList;
		for(int i = 0; i < skillList.size(); i++)
		{
			Struct_UserSkill userSkill = skillList.get(i);
			if(userSkill.mEquipedPos != 0)
				continue;
			int pos = getFreeSkillPos(user);
			if(pos > 0)
			{
				userSkill.mEquipedPos = pos;
				if(user == mGame.mDataPool.mMine)
					mGame.mClientDataSystem.updateUserSkill(userSkill);
			}
		}
	}
	
	/**
	 * The first skill slot (1..SKILLSLOTNUM) none of the user's skills is equipped in, or -1 when
	 * all are taken.
	 */
	public int getFreeSkillPos(GameUser user)
	{
		for(int pos = 1; pos <= SKILLSLOTNUM; pos++)
		{
			if(!isSkillPosUsed(user.mUserSkillList, pos))
				return pos;
		}
		return -1;
	}
	
	private boolean isSkillPosUsed(ArrayList<Struct_UserSkill> skillList, int pos)
	{
		for(int i = 0; i < skillList.size(); i++)
		{
			if(skillList.get(i).mEquipedPos == pos)
				return true;
		}
		return false;
	}
	
	/**
	 * Stored (0-based) level of the skill, or -1 when the user has no such skill.
	 */
	public int getUserSkillLevel(GameUser user, int skillID)
	{
		for(int i = 0; i < user.mUserSkillList.size(); i++)
		{
			Struct_UserSkill userSkill = user.mUserSkillList.get(i);
			if(userSkill.mSkillID == skillID)
				return Struct_UserSkill.getSkillLevel(userSkill);
		}
		return -1;
	}
	
	public int getUserSkillNum_ReachLevel(GameUser user, int level)
	{
		int cnt = 0;
		for(int i = 0; i < user.mUserSkillList.size(); i++)
		{
			if(Struct_UserSkill.getSkillLevel(user.mUserSkillList.get(i)) >= level)
				cnt++;
		}
		return cnt;
	}
	
	/********************************** 等级、点数与身价 **************************************/
	
	/**
	 * The exp has reached the end of the level and the level is below the cap.
	 */
	public boolean isLevelUp(GameUser user)
	{
		int level = Struct_UserAttribute.getLevel(user.mUserAttribute);
		return level < DataProcess.MAXLEVEL
				&& Struct_UserAttribute.getExp(user.mUserAttribute) >= mGame.mDataProcess.getLevelUpExp(level);
	}
	
	public int getJobPoints(int combatTendency, int charmTendency, int ofLifeTendency)
	{
		return combatTendency * JOBPOINTSPERPOINT[0] + charmTendency * JOBPOINTSPERPOINT[1] + ofLifeTendency * JOBPOINTSPERPOINT[2];
	}
	
	public int getValue(GameUser user)
	{
		Struct_UserAttribute attribute = user.mUserAttribute;
		return getValue(user, Struct_UserAttribute.getLevel(attribute), Struct_UserAttribute.getCombatTendency(attribute),
				Struct_UserAttribute.getCharmTendency(attribute), Struct_UserAttribute.getOfLifeTendency(attribute));
	}
	
	public int getValue(GameUser user, int level, int combatTendency, int charmTendency, int ofLifeTendency)
	{
		return VALUEPERLEVEL * level + VALUEPERPOINT * (combatTendency + charmTendency + ofLifeTendency);
	}
	
	/**
	 * {金币, 蓝钻} for the next employee slot, or {蓝钻} once slots can only be bought with 蓝钻.
	 */
	public int[] getPayOfAddEmployeeSpace()
	{
		int next = Struct_UserCorpPara.getEmployeeNum(mGame.mDataPool.mMine.mUserCorpPara) + 1;
		if(next <= MONEYSPACENUM)
			return new int[]{next * SPACEMONEY, next * SPACEGOLD};
		return new int[]{next * SPACEGOLD};
	}
	
	public Struct_UserEmployee getUserEmployee(GameUser employerUser, GameUser employeeUser)
	{
		if(employerUser.mUserEmployeeList == null)
			return null;
		for(int i = 0; i < employerUser.mUserEmployeeList.size(); i++)
		{
			Struct_UserEmployee userEmployee = employerUser.mUserEmployeeList.get(i);
			if(userEmployee.mEmployeeID.equals(employeeUser.mUserID))
				return userEmployee;
		}
		return null;
	}
	
	/**
	 * Short info for a user popup: level, worth and city.
	 */
	public String getTip(GameUser user)
	{
		return Global.sumStr("等级：", Struct_UserAttribute.getLevel(user.mUserAttribute),
				"\n身价：", getValue(user),
				"\n城市：", user.mUserBaseInfo.mCity);
	}
	
	/**
	 * One line per fight attribute, drugs in use included.
	 */
	public String getAttributeTip(GameUser user)
	{
		String tip = "";
		for(int i = 0; i < ATTRIBUTENAME.length; i++)
		{
			if(i > 0)
				tip = Global.sumStr(tip, "\n");
			tip = Global.sumStr(tip, ATTRIBUTENAME[i], "：", mGame.mDataProcess.getCurUserAttr(user, i, true));
		}
		return tip;
	}
}
