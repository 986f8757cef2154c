/*
 * One user message; DataProcess.getNewUserMessageMinID returns the largest mMsgID plus one, or 0
 * for an empty list.
 */
package com.syribex.game.data.struct.client;

public class Struct_UserMessage {
	public int mExp;
	public String mFightData = "";
	public String mIncludingUserID = "";
	public int mIsOperated;
	public int mIsRead;
	public int mIsSetTop;
	public int mItemID;
	public String mMessage = "";
	public int mMoney;
	public int mMsgID;
	public int mSubType;
	public String mTime = "";
	public String mTitle = "";
	public int mType;
}
