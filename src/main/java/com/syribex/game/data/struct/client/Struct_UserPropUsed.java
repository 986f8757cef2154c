/*
 * A prop in use; DataProcess counts a buff when its mPropsID is listed.
 */
package com.syribex.game.data.struct.client;

public class Struct_UserPropUsed {
	public int mPeriod;
	public int mPropsID;
	public String mStartingTime = "";
}
