/*
 * One achievement's progress: its ID and how many steps are completed.
 */
package com.syribex.game.data.struct.client;

public class Struct_UserAchievement {
	public int mCompleteStepNum;
	public int mID;
}
