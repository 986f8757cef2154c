/*
 * Profile data: birth, city, email, intro, name, sex, QQ, and a latitude and longitude that
 * default to 0.
 */
package com.syribex.game.data.struct.client;

public class Struct_UserBaseInfo {
	public String mBirth = "";
	public String mCity = "";
	public String mEmail = "";
	public String mIntro = "";
	public double mLat;
	public double mLon;
	public String mName = "";
	public String mQQ = "";
	public int mSex;
}
