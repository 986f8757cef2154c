/*
 * Ranking lists by 人气, evil, level and money, each row a String array; all four start empty rather
 * than null, next to the int mMyLevelRanking.
 */
package com.syribex.game.data.struct.client;

import java.util.ArrayList;

public class Struct_Ranking {
	public ArrayList<String[]> mBHRIRankingList = new ArrayList<String[]>();
	public ArrayList<String[]> mEvilRankingList = new ArrayList<String[]>();
	public ArrayList<String[]> mLevelRankingList = new ArrayList<String[]>();
	public ArrayList<String[]> mMoneyRankingList = new ArrayList<String[]>();
	public int mMyLevelRanking;
}
