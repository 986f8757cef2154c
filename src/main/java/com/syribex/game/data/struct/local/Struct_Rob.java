/*
 * One robbery: a user ID and its start time.
 */
package com.syribex.game.data.struct.local;

public class Struct_Rob {
	public String mRobStartingTime = "";
	public String mRobUserID = "";
}
