/*
 * One global record: its long record ID, a user ID and nickname, type, text and time.
 */
package com.syribex.game.data.struct.client;

public class Struct_GlobalInfo {
	public String mNickName = "";
	public long mRecordID;
	public String mText = "";
	public String mTime = "";
	public int mType;
	public String mUserID = "";
}
