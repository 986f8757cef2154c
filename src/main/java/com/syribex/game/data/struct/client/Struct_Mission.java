/*
 * One mission definition: name, info, style, the exp, money and item it awards, and its award and
 * completion texts.
 */
package com.syribex.game.data.struct.client;

public class Struct_Mission {
	public String mAwardStr = "";
	public String mCompleteStr = "";
	public int mExp;
	public int mItemID;
	public int mMissionID;
	public String mMissionInfo = "";
	public String mMissionName = "";
	public int mMissionStyle;
	public int mMoney;
}
