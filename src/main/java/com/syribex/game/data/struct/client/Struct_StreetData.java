/*
 * One street of DOORNUM doors; the per-door arrays share the door index and give user ID,
 * nickname, level and house style.
 */
package com.syribex.game.data.struct.client;

public class Struct_StreetData {
	public boolean mHasData;
	public int[] mHouseStyle;
	public String mName = "";
	public int mNum;
	public String[] mUserID;
	public int[] mUserLevel;
	public String[] mUserNickName;

	/** A street has 9 doors. */
	public static final int DOORNUM = 9;

	/**
	 * Sets the street number; strings start empty, ints at 0, and mHasData starts false.
	 */
	public Struct_StreetData(int streetNum) {
		mNum = streetNum;
		mUserID = new String[DOORNUM];
		mUserNickName = new String[DOORNUM];
		java.util.Arrays.fill(mUserID, "");
		java.util.Arrays.fill(mUserNickName, "");
		mHouseStyle = new int[DOORNUM];
		mUserLevel = new int[DOORNUM];
		mHasData = false;
	}
}
