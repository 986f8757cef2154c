/*
 * A microblog user profile: counts, location, description, sex, verified flag and IDs; the profile
 * image URL and Bitmap start null until set.
 */
package com.syribex.game.data.struct.weibo;

import android.graphics.Bitmap;
import java.net.URL;

public class Struct_WeiboUser {
	public String mDescription = "";
	public int mFollowersCount;
	public int mFriendsCount;
	public String mLocation = "";
	public String mNickName = "";
	public URL mProfileImageURL;
	public int mSex;
	public String mSourceID = "";
	public int mSourceType;
	public int mStatusesCount;
	public String mUserID = "";
	public Bitmap mUserImage;
	public boolean mVerified;
}
