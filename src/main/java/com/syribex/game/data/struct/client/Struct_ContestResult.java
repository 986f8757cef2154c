/*
 * One contest result; DataProcess.getNewContestResultID takes the largest mContestID, and both
 * string arrays start filled with empty strings rather than nulls.
 */
package com.syribex.game.data.struct.client;

public class Struct_ContestResult {
	public String[] mC16;
	public int mContestID;
	public String[] mF16;

	public Struct_ContestResult() {
		mC16 = new String[16];
		mF16 = new String[15];
		java.util.Arrays.fill(mC16, "");
		java.util.Arrays.fill(mF16, "");
	}
}
