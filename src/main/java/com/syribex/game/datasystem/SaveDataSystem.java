/*
 * Loads the game's settings and last-session identifiers from the private "save" SharedPreferences
 * when constructed, holds them in public fields that other code changes directly, and stores them
 * again when writeSaveData is called. The rob counters and the max notice, news and global-info
 * IDs live only in memory: initNum zeroes them, and they are never read from or written to
 * storage.
 */
package com.syribex.game.datasystem;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;

import com.syribex.game.Game;

public class SaveDataSystem {
	private Game mGame;
	public String mDatabaseVersion;
	
	public int mMusicSwitch;
	public int mSoundSwitch;
	public int mCurVolum;
	public int mGameNoticeSwitch;
	
	public int mRobNum;
	public int mRobStreakCnt;

	public long mMaxNoticeID;
	public long mMaxGameNewsID;
	public long mMaxGlobalInfoID;
	
	public String mLatestSourceID;
	public int mLatestSourceType;
	public String mLatestUserID;
	
	/**
	 * Reads storage at once, so the fields hold saved or default values before any caller touches
	 * them.
	 */
	public SaveDataSystem(Game game){
		mGame = game;
		readSaveData();
	}
	
	public void destroy(){
		mGame = null;
		mLatestSourceID = null;
		mDatabaseVersion = null;
	}
	
	public void initNum(){
		mRobNum = 0;
		mRobStreakCnt = 0;
		
		mMaxNoticeID = 0L;
		mMaxGameNewsID = 0L;
		mMaxGlobalInfoID = 0L;
	}
	
	/**
	 * An exception stops the reads at that point, so fields not yet assigned stay at Java defaults
	 * (0 or null) rather than the fallbacks given below.
	 */
	private void readSaveData(){
		try{
			SharedPreferences sp = mGame.mActivity.getSharedPreferences("save", Activity.MODE_PRIVATE);
			
			AudioManager am = (AudioManager)mGame.mActivity.getSystemService(Context.AUDIO_SERVICE);
			// The fallback uses integer division, so a maximum of 15 gives 7.
			mCurVolum = sp.getInt("volume", am.getStreamMaxVolume(AudioManager.STREAM_MUSIC)/2); //音量初始值设为系统设置最大音量的一半
			mMusicSwitch = sp.getInt("musicSwitch", 1); 		//音乐开关
			mSoundSwitch = sp.getInt("soundSwitch", 1); 		//音效开关
			mGameNoticeSwitch = sp.getInt("gameNoticeSwitch", 1); 		//游戏推送消息开关
			
			mDatabaseVersion = sp.getString("databaseVersion", "1.0.000");
			mLatestSourceID = sp.getString("latestSourceID", "");
			mLatestSourceType = sp.getInt("latestSourceType", -1);
			mLatestUserID = sp.getString("latestUserID", "");
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * commit writes synchronously on the calling thread. After destroy, mGame is null, so the call
	 * throws inside the try and nothing is saved.
	 */
	public void writeSaveData(){
		try{
			SharedPreferences sp = mGame.mActivity.getSharedPreferences("save", Activity.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putInt("volume", mCurVolum);  //音量
			editor.putInt("musicSwitch", mMusicSwitch);  //音乐开关
			editor.putInt("soundSwitch", mSoundSwitch);  //音效开关
			editor.putInt("gameNoticeSwitch", mGameNoticeSwitch);  //游戏推送消息开关
			editor.putString("databaseVersion", mDatabaseVersion);
			editor.putString("latestSourceID", mLatestSourceID);
			editor.putInt("latestSourceType", mLatestSourceType);
			editor.putString("latestUserID", mLatestUserID);
			editor.commit();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
