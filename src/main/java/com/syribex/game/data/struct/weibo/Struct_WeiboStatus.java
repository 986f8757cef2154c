/*
 * One microblog post: its ID, retweeted post ID, owner, text, creation time, and repost and
 * comment counts.
 */
package com.syribex.game.data.struct.weibo;

public class Struct_WeiboStatus {
	public String mOwnerSourceID = "";
	public long mRetweetedStatusID;
	public long mStatusID;
	public String mText = "";
	public long mCreateTime;
	public int mRepostsCount;
	public int mCommentsCount;
}
