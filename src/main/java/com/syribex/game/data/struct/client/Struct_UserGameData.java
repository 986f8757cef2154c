/*
 * Per-player counters kept by day (…Today) and over all time (…Whole), plus timestamps and a max
 * event ID for each event kind. Four values are XOR-masked and reached only through the static
 * accessors; the rest are plain. DataProcess.getCombatRemainCnt subtracts the plain
 * mCombatDoneCntToday from getCombatCntToday and floors the result at 0, so 5 allowed and 7 done
 * gives 0, while 5 allowed and 2 done gives 3.
 */
package com.syribex.game.data.struct.client;

import com.syribex.game.component.Common;

/**
 * Values behind the static accessors are kept XOR-masked with Common.Xor.
 */
public class Struct_UserGameData {
	public int mAcceptAwardCnt;
	public String mAcceptAwardTime = "";
	public int mBuyCntWhole;
	public int mCombatDoneCntToday;
	public int mCombatDoneCntWhole;
	public String mDataSavedTime = "";
	public int mEmployCntWhole;
	public int mEmployeeWorkCntToday;
	public int mFightCntWhole;
	public int mFightLoseCntWhole;
	public int mFightLoseStreakCntWhole;
	public int mFightWinCntWhole;
	public int mFightWinStreakCntWhole;
	public int mGPSEncounterCntWhole;
	public int mGPSEncounterWinCntWhole;
	public int mInviteCntWhole;
	public String mLastShakeTime = "";
	public int mLoginCntWhole;
	public int mMaxFightEventID;
	public int mMaxQuestionEventID;
	public int mMaxSelectSideEventID;
	public int mMaxSelectTendencyEventID;
	public int mMaxVoteEventID;
	public int mMissionCompleteCntWhole;
	public int mRobCntWhole;
	public int mStealCntWhole;
	public int mTeachMyEmployeeCntToday;
	public int mTeachMyEmployeeCntWhole;
	public int mTeachOtherEmployeeCntWhole;
	public int mWinEvilCntWhole;
	public int mWinFameCntWhole;
	/**
	 * Masked fields: a raw number assigned here would read back as that number XORed once; use the
	 * setters. Each starts as masked 0, so getters return 0.
	 */
	private int mCombatCntToday = Common.Xor(0);
	private int mFateRefreshCntToday = Common.Xor(0);
	private int mFateRemainCntToday = Common.Xor(0);
	private int mGetDiamond = Common.Xor(0);

	/**
	 * Each getter unmasks and each setter masks; a null object throws NullPointerException.
	 */
	public static int getCombatCntToday(Struct_UserGameData obj) {
		return Common.Xor(obj.mCombatCntToday);
	}

	public static void setCombatCntToday(Struct_UserGameData obj, int value) {
		obj.mCombatCntToday = Common.Xor(value);
	}

	public static int getFateRefreshCntToday(Struct_UserGameData obj) {
		return Common.Xor(obj.mFateRefreshCntToday);
	}

	public static void setFateRefreshCntToday(Struct_UserGameData obj, int value) {
		obj.mFateRefreshCntToday = Common.Xor(value);
	}

	public static int getFateRemainCntToday(Struct_UserGameData obj) {
		return Common.Xor(obj.mFateRemainCntToday);
	}

	public static void setFateRemainCntToday(Struct_UserGameData obj, int value) {
		obj.mFateRemainCntToday = Common.Xor(value);
	}

	public static int getGetDiamond(Struct_UserGameData obj) {
		return Common.Xor(obj.mGetDiamond);
	}

	public static void setGetDiamond(Struct_UserGameData obj, int value) {
		obj.mGetDiamond = Common.Xor(value);
	}
}
