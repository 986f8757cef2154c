/*
 * Microblog login data: game user ID and nickname, source ID and type, token and token secret.
 */
package com.syribex.game.data.struct.weibo;

public class Struct_WeiboLogin {
	public String mUserID = "";
	public String mUserNickName = "";
	public String mWeiboSourceID = "";
	public int mWeiboSourceType;
	public String mWeiboToken = "";
	public String mWeiboTokenSecret = "";
}
