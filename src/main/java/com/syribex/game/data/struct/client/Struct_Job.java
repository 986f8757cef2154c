/*
 * One job; DataProcess reads mJobPeriod in minutes, multiplying it by 60000 to compare it with
 * elapsed milliseconds.
 */
package com.syribex.game.data.struct.client;

public class Struct_Job {
	public int mJobID;
	public String mJobName = "";
	public int mJobPeriod;
	public int mJobPointsLimit;
	public int mMoney;
	public int mNeedBHRI;
}
