package com.syribex.game.activity;

import java.util.ArrayList;

/**
 * One activity: its time span and the items that can drop while it runs.
 */
public class Struct_Activity {
	public int mActivityID;
	public String mTitle = "";
	public String mContent = "";
	public String mStartTime = "";
	public String mEndTime = "";
	public String mRewardTime = "";
	public ArrayList<Integer> mItemIDList = new ArrayList<Integer>();
	/** {appearID, ratePercent} pairs. */
	public ArrayList<int[]> mItemAppearModeList = new ArrayList<int[]>();
}
