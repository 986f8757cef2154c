package com.syribex.game.activity;

/**
 * One task of an activity, as the server sends it.
 */
public class Struct_Task {
	public int mActivityID;
	public int mTaskID;
	public String mTitle = "";
	public String mContent = "";
	public int mConditionType;
	public int mVarType;
	public String mRestrict = "";
	public int mThreshold;
	public int mCnt;
	public String mReward = "";
	public int mCompleteCnt;
	public int mRewardCnt;
	public int mGrade;
	public int mValue;
}
