/*
 * One quiz event: a question, four answer strings, an answer count and the index of the right
 * answer; a right and a wrong answer each carry their own exp, money, item and text.
 */
package com.syribex.game.data.struct.client;

public class Struct_QuestionEvent {
	public String mAnswerFour = "";
	public int mAnswerNum;
	public String mAnswerOne = "";
	public String mAnswerThree = "";
	public String mAnswerTwo = "";
	public int mEventID;
	public String mEventInfo = "";
	public String mEventName = "";
	public String mQuestion = "";
	public int mRightAnswerIndex;
	public int mRightExp;
	public String mRightInfo = "";
	public int mRightItemID;
	public int mRightMoney;
	public int mWrongExp;
	public String mWrongInfo = "";
	public int mWrongItemID;
	public int mWrongMoney;
}
