/*
 * One employee record; DataProcess treats mJobID 0 as no job and measures mJobStartingTime against
 * server time to decide whether the job period has passed.
 */
package com.syribex.game.data.struct.client;

public class Struct_UserEmployee {
	public int mAutoWageFlag;
	public String mCreateTime = "";
	public int mDeductCnt;
	public String mEmployeeID = "";
	public int mEmployeeMood;
	public int mFeed;
	public String mFeedStartingTime = "";
	public int mFlip;
	public String mFlipStartingTime = "";
	public int mIsStealed;
	public int mJobID;
	public int mJobPay;
	public String mJobStartingTime = "";
	public String mSafeTime = "";
	public String mStealID = "";
}
