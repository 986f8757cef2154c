/*
 * One friend: name, phone number, style, user ID, and microblog nickname and source ID.
 */
package com.syribex.game.data.struct.client;

public class Struct_UserFriendData {
	public String mName = "";
	public String mPhoneNum = "";
	public int mStyle;
	public String mUserID = "";
	public String mWeiboNickName = "";
	public String mWeiboSourceID = "";
}
