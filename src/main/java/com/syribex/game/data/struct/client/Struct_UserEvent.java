/*
 * One event a user has: its ID, style and a completion flag.
 */
package com.syribex.game.data.struct.client;

public class Struct_UserEvent {
	public int mEventID;
	public int mEventStyle;
	public int mIsComplete;
}
