/*
 * Holds the push state as static fields mirrored in the "push" SharedPreferences. loadPushData
 * overwrites every field from storage and savePushData writes them all back; callers load, change
 * and then save, and both methods lock on the class. The 13 event flags are stored packed into one
 * int, where bit i holds mIsGameNoticed[i].
 */
package com.syribex.game.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class PushSaveDataSystem {

	public static final int GAMENOTICENUM = 13;
	/**
	 * Only indices 2 to 11 are matched against message titles; indices 0, 1 and 12 belong to the
	 * job, wage and typed-message checks.
	 */
	public static final String[] TITLESTRING = { "", "", "你的小弟弟", "把您的血汗钱拿跑了",
		"把您的工资拿跑了", "您被雇主看上了", "小弟动态", "你被雇主炒鱿鱼了", "留下了脚印", "自动离职", "酒席", "赠送", "" };

	public static boolean mIsShortCutDone;

	public static boolean mIsInGame;
	public static String mLatestPlayTime;
	public static long mMaxNoticeID;

	public static String mUpdateNoticeVersionName;
	public static String mUpdateNoticeTime;
	public static int mUpdateNoticeCnt;

	public static int mOnlineNoticeCnt;

	public static boolean[] mIsGameNoticed;

	/**
	 * Missing keys fall back to their defaults, so a first run reads zero counters and all flags
	 * false. Each call creates a new flag array.
	 */
	public static synchronized void loadPushData(Context context) {
		try {
			SharedPreferences sp = context.getSharedPreferences("push", 0);
			mIsShortCutDone = sp.getBoolean("isShortCutDone", false);

			mIsInGame = sp.getBoolean("isInGame", false);
			mLatestPlayTime = sp.getString("latestPlayTime", "19700101000000000");
			mMaxNoticeID = sp.getLong("maxNoticeID", 0L);
			mUpdateNoticeVersionName = sp.getString("updateNoticeVersionName", "");
			mUpdateNoticeTime = sp.getString("updateNoticeTime", "19700101000000000");
			mUpdateNoticeCnt = sp.getInt("updateNoticeCnt", 0);

			mOnlineNoticeCnt = sp.getInt("onlineNoticeCnt", 0);

			// Unpacks the flags low bit first: 5 (binary 101) sets flags 0 and 2.
			int gameNotice = sp.getInt("gameNotice", 0);
			mIsGameNoticed = new boolean[GAMENOTICENUM];
			for (int i = 0; i < GAMENOTICENUM; i++) {
				mIsGameNoticed[i] = ((gameNotice & 1) == 1);
				gameNotice >>= 1;
			}

			Log.e(BackgroundService.TAG, "Class:**PushSaveDataSystem** loadPushData mIsShortCutDone=" + mIsShortCutDone 
					+ ",mIsInGame=" + mIsInGame + ",mLatestPlayTime=" + mLatestPlayTime + ",mMaxNoticeID=" 
					+ mMaxNoticeID + ",mUpdateNoticeVersionName=" + mUpdateNoticeVersionName 
					+ ",mUpdateNoticeTime=" + mUpdateNoticeTime + ",mUpdateNoticeCnt=" + mUpdateNoticeCnt 
					+ ",mOnlineNoticeCnt=" + mOnlineNoticeCnt + ",gameNotice=" + gameNotice);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * commit() writes synchronously before this method returns.
	 */
	public static synchronized void savePushData(Context context) {
		try {
			SharedPreferences sp = context.getSharedPreferences("push", 0);
			SharedPreferences.Editor editor = sp.edit();
			editor.putBoolean("isShortCutDone", mIsShortCutDone);

			editor.putBoolean("isInGame", mIsInGame);
			editor.putString("latestPlayTime", mLatestPlayTime);
			editor.putLong("maxNoticeID", mMaxNoticeID);
			editor.putString("updateNoticeVersionName", mUpdateNoticeVersionName);
			editor.putString("updateNoticeTime", mUpdateNoticeTime);
			editor.putInt("updateNoticeCnt", mUpdateNoticeCnt);

			editor.putInt("onlineNoticeCnt", mOnlineNoticeCnt);

			int gameNotice = 0;
			// Packs from index 12 down, shifting after every index but 0, so flag i lands on bit
			// i. Example: flags 0 and 2 give 1, then 2, then 4, then 5.
			for (int i = GAMENOTICENUM - 1; i >= 0; i--) {
				if (mIsGameNoticed[i]) {
					gameNotice |= 1;
				}
				if (i > 0) {
					gameNotice <<= 1;
				}
			}
			editor.putInt("gameNotice", gameNotice);
			editor.commit();

			Log.e(BackgroundService.TAG, "Class:**PushSaveDataSystem** savePushData mIsShortCutDone=" + mIsShortCutDone 
					+ ",mIsInGame=" + mIsInGame + ",mLatestPlayTime=" + mLatestPlayTime + ",mMaxNoticeID=" 
					+ mMaxNoticeID + ",mUpdateNoticeVersionName=" + mUpdateNoticeVersionName + ",mUpdateNoticeTime=" 
					+ mUpdateNoticeTime + ",mUpdateNoticeCnt=" + mUpdateNoticeCnt + ",mOnlineNoticeCnt=" + mOnlineNoticeCnt 
					+ ",gameNotice=" + gameNotice);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
