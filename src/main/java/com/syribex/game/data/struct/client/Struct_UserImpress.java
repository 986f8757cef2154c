/*
 * One impression of a user; its strings start empty, not null.
 */
package com.syribex.game.data.struct.client;

public class Struct_UserImpress {
	public String mImpress = "";
	public String mSourceID = "";
	public int mSupportNum;
	public String mTime = "";
}
