/*
 * One notice: its long ID, type, title and text.
 */
package com.syribex.game.data.struct.client;

public class Struct_Notice {
	public long mNoticeID;
	public String mText = "";
	public String mTitle = "";
	public int mType;
}
