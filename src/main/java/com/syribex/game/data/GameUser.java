/*
 * Holds one game user's record: its user ID, the weibo source it came from and the weibo it is
 * bound to, a load flag, and one struct or list for each kind of game data. The constructor sets
 * only the ID and the flag, and leaves every struct and list null. prepareWeiboUserOfGameUser in
 * WeiboDataPool reads the source fields and may reset a source type to -1 to drop a weibo link.
 */
package com.syribex.game.data;

import com.syribex.game.data.struct.client.Struct_UserAppearance;
import com.syribex.game.data.struct.client.Struct_UserAttribute;
import com.syribex.game.data.struct.client.Struct_UserBaseInfo;
import com.syribex.game.data.struct.client.Struct_UserCorpPara;
import com.syribex.game.data.struct.client.Struct_UserEmployee;
import com.syribex.game.data.struct.client.Struct_UserGamePara;
import com.syribex.game.data.struct.client.Struct_UserImpress;
import com.syribex.game.data.struct.client.Struct_UserPack;
import com.syribex.game.data.struct.client.Struct_UserSkill;
import com.syribex.game.data.struct.client.Struct_UserStreetData;
import com.syribex.game.data.struct.client.Struct_UserWage;

import java.util.ArrayList;

public class GameUser 
{
	public final static int TENDENCY_COMBAT = 0;
	public final static int TENDENCY_CHARM = 1;
	public final static int TENDENCY_OFLIFE = 2;
	//////////////////////////////////////////
	//User ID
	public String mUserID;
	//Source ID来源于哪个微博,为空表示来源于本地
	public int mSourceType;
	public String mSourceID;
	/**
	 * A second type and ID pair, kept apart from mSourceType and mSourceID;
	 * prepareWeiboUserOfGameUser clears the bound type only when mSourceType did not match first.
	 */
	public int mBindWeiboSourceType;
	public String mBindWeiboSourceID;
	//////////////////////////////////////////////////////
	public Boolean mHasData;
	//基本信息
	public Struct_UserBaseInfo mUserBaseInfo;
	//用户形象
	public Struct_UserAppearance mUserAppearance;
	//用户属性
	public Struct_UserAttribute mUserAttribute;
	//用户装备/状态包裹
	public Struct_UserPack mUserPack;
	//员工列表
	public ArrayList<Struct_UserEmployee> mUserEmployeeList;
	//雇佣数据
	public String mEmployerID;
	//工资列表
	public ArrayList<Struct_UserWage> mUserWageList;
	//技能列表
	public ArrayList<Struct_UserSkill> mUserSkillList;
	//街道数据
	public Struct_UserStreetData mUserStreetData;
	//印象列表
	public ArrayList<Struct_UserImpress> mUserImpressList;
	//其他游戏参数
	public Struct_UserGamePara mUserGamePara;
	//官方(核心)数据
	public Struct_UserCorpPara mUserCorpPara;
	
	//构造函数
	//根据User ID获得对应的用户数据
	public GameUser(String paraUserID)
	{
		mUserID = paraUserID;
		// The flag starts false, so prepareGameUserInWeiboUserList unboxes false rather than null
		// for a new user and queues a server request to load it.
		mHasData = false;
	}
}
