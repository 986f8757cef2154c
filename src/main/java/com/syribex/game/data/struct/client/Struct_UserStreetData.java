/*
 * A user's street address: street number and name, and door number.
 */
package com.syribex.game.data.struct.client;

public class Struct_UserStreetData {
	public int mDoorNum;
	public String mStreetName = "";
	public int mStreetNum;
}
