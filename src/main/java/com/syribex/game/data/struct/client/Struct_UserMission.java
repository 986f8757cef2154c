/*
 * One user mission: its ID, state, and start and completion times.
 */
package com.syribex.game.data.struct.client;

public class Struct_UserMission {
	public String mMissionCompleteTime = "";
	public int mMissionID;
	public String mMissionStartingTime = "";
	public int mMissionState;
}
