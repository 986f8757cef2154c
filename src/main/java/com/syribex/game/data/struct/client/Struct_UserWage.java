/*
 * One wage; mFetchFlag 0 means unfetched, and mStealID holds stealer IDs joined by '#'.
 */
package com.syribex.game.data.struct.client;

public class Struct_UserWage {
	public String mEmployerID = "";
	public int mFetchFlag;
	public String mStealID = "";
	public String mTime = "";
	public String mUserID = "";
	public int mWage;
	public long mWageID;
}
