/*
 * One fight event's text, plus the exp, money and item for a win and for a loss, each with its own
 * text.
 */
package com.syribex.game.data.struct.client;

public class Struct_FightEvent {
	public int mEventID;
	public String mEventInfo = "";
	public String mEventName = "";
	public String mIgnoreInfo = "";
	public int mLoseExp;
	public String mLoseInfo = "";
	public int mLoseItemID;
	public int mLoseMoney;
	public int mWinExp;
	public String mWinInfo = "";
	public int mWinItemID;
	public int mWinMoney;
}
