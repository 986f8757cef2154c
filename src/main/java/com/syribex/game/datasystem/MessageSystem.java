/*
 * Each public sender fills in a notice subtype, a title and a text, and hands them to send, which
 * posts them through mClientDataSystem.sendMessage with the signed-in player (mDataPool.mMine) as
 * the sender. Player names in the texts are wrapped in 【】 by getNick, so mMine has to be set
 * before any method here is called.
 */
package com.syribex.game.datasystem;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.data.GameUser;

/**
 * Mail the game sends to players when something happens between them. The titles hold the
 * keywords the push notices look for (PushSaveDataSystem.TITLESTRING).
 */
public class MessageSystem
{
	/** Message type of game notices; type 0 is a letter from a player. */
	public static final int TYPE_NOTICE = 1;
	
	/**
	 * The subtype tells the receiving side which event a notice is about. SUBTYPE_FRIEND is shared
	 * by adding and by removing a friend, so only the title tells those two apart.
	 */
	public static final int SUBTYPE_EMPLOY = 1;
	public static final int SUBTYPE_DELETEEMPLOYEE = 2;
	public static final int SUBTYPE_WAGEBESTEALED = 3;
	public static final int SUBTYPE_IMPRESS = 4;
	public static final int SUBTYPE_FRIEND = 5;
	public static final int SUBTYPE_CONTEST = 6;
	
	private Game mGame;
	
	public MessageSystem(Game game)
	{
		mGame = game;
	}
	
	public void destroy()
	{
		mGame = null;
	}
	
	public void sendEmploySucess(GameUser employeeUser)
	{
		send(employeeUser.mUserID, SUBTYPE_EMPLOY, "您被雇主看上了",
				Global.sumStr(getMyNick(), "雇佣了您，您现在是TA的小弟了"));
	}
	
	/**
	 * byEmployer: the employer fired the employee; otherwise the employee left by himself.
	 */
	public void sendDeleteUserEmployee(boolean byEmployer, GameUser employerUser, GameUser employeeUser)
	{
		if(byEmployer)
		{
			send(employeeUser.mUserID, SUBTYPE_DELETEEMPLOYEE, "你被雇主炒鱿鱼了",
					Global.sumStr(getNick(employerUser), "解雇了你，你现在自由了"));
		}
		else
		{
			send(employerUser.mUserID, SUBTYPE_DELETEEMPLOYEE, "小弟自动离职",
					Global.sumStr(getNick(employeeUser), "离开了你的公司"));
		}
	}
	
	public void sendWageBeStealed(GameUser user, int money)
	{
		send(user.mUserID, SUBTYPE_WAGEBESTEALED, Global.sumStr(getMyNick(), "把您的工资拿跑了"),
				Global.sumStr(getMyNick(), "偷走了您", money, "金币工资"));
	}
	
	public void sendAddUserImpress(GameUser user, String impress)
	{
		send(user.mUserID, SUBTYPE_IMPRESS, Global.sumStr(getMyNick(), "留下了脚印"),
				Global.sumStr(getMyNick(), "对您的印象：", impress));
	}
	
	public void sendAddFriend(String friendID)
	{
		send(friendID, SUBTYPE_FRIEND, "新的好友", Global.sumStr(getMyNick(), "把您加为了好友"));
	}
	
	public void sendDeleteFriend(String friendID)
	{
		send(friendID, SUBTYPE_FRIEND, "好友解除", Global.sumStr(getMyNick(), "和您解除了好友关系"));
	}
	
	public void sendEnterContest()
	{
		// The contest notice is addressed to the player himself, as a confirmation of entry.
		send(mGame.mDataPool.mMine.mUserID, SUBTYPE_CONTEST, "超级全民热斗报名",
				"您已报名参加超级全民热斗，比赛结果将在赛后公布");
	}
	
	private void send(String receiveID, int subType, String title, String message)
	{
		// Every notice passes the same trailing "" and zero arguments; only the receiver, subtype,
		// title and text change.
		mGame.mClientDataSystem.sendMessage(receiveID, TYPE_NOTICE, subType, title, message,
				mGame.mDataPool.mMine.mUserID, "", 0, 0, 0, 0);
	}
	
	private String getMyNick()
	{
		return getNick(mGame.mDataPool.mMine);
	}
	
	private String getNick(GameUser user)
	{
		// A user whose game parameters are not loaded still gets a name, the empty brackets "【】",
		// and the method does not fail.
		String nickName = (user.mUserGamePara != null) ? user.mUserGamePara.mNickName : "";
		return Global.sumStr("【", nickName, "】");
	}
}
