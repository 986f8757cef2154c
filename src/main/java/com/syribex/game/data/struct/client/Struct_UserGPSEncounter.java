/*
 * One GPS encounter: winner and loser IDs, fight data, time and a done flag.
 */
package com.syribex.game.data.struct.client;

public class Struct_UserGPSEncounter {
	public String mFightData = "";
	public int mIsDone;
	public String mLoseID = "";
	public String mTime = "";
	public String mWinID = "";
}
