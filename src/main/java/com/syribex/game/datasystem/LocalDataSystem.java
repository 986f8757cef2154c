package com.syribex.game.datasystem;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.data.struct.local.Struct_Rob;
import com.syribex.game.data.struct.local.Struct_UserTmpWorker;
import com.syribex.game.datasystem.database.LocalDataBase;

import java.util.ArrayList;

/**
 * Owns the local SQLite database and keeps its time-limited records (robs, fired employees) up to
 * date.
 */
public class LocalDataSystem
{
	/** The version LocalDataBase builds its tables for; saved once they are built. */
	public static final String DATABASEVERSION = "1.8.100";
	/** A robbed user is kept in the Rob table this many minutes. */
	public static final int ROBPERIOD = 24 * 60;
	/** A fired employee is kept in the DelteEmployee table this many minutes. */
	public static final int DELETEEMPLOYEEPERIOD = 24 * 60;
	/** The expiry checks run at most once in this many milliseconds. */
	private static final long CHECKINTERVAL = 1000;
	
	private Game mGame;
	
	public LocalDataBase mLocalDataBase;
	
	private long mLastRobCheckTime;
	private long mLastDeleteEmployeeCheckTime;
	
	public LocalDataSystem(Game game)
	{
		mGame = game;
		
		mLocalDataBase = new LocalDataBase(mGame);
		
		// LocalDataBase rebuilds the tables while the saved version is older; saving the version
		// keeps them from being rebuilt at the next start.
		if(Global.compareVersion(DATABASEVERSION, mGame.mSaveDataSystem.mDatabaseVersion) > 0)
		{
			mGame.mSaveDataSystem.mDatabaseVersion = DATABASEVERSION;
			mGame.mSaveDataSystem.writeSaveData();
		}
	}
	
	public void destroy()
	{
		if(mLocalDataBase != null)
		{
			mLocalDataBase.destroy();
			mLocalDataBase = null;
		}
		mGame = null;
	}
	
	/**
	 * Takes on a microblog friend who does not play as a temporary worker, with no job yet.
	 */
	public void addMyTmpWorker(String sourceID, String nickName)
	{
		Struct_UserTmpWorker userTmpWorker = new Struct_UserTmpWorker();
		userTmpWorker.mPhoneNumOrWeiboSourceID = sourceID;
		userTmpWorker.mNameOrWeiboNickName = nickName;
		userTmpWorker.mSex = 0;
		userTmpWorker.mJobID = 0;
		userTmpWorker.mJobStartingTime = "";
		userTmpWorker.mJobPay = 0;
		mLocalDataBase.writeUserTmpWorker(mGame.mDataPool.mMine.mUserID, userTmpWorker);
		
		mGame.mShareSystem.employTmpWorkerShare(userTmpWorker);
	}
	
	public void deleteRobExpired()
	{
		if(mGame.mDataPool.mMine == null || System.currentTimeMillis() - mLastRobCheckTime < CHECKINTERVAL)
			return;
		mLastRobCheckTime = System.currentTimeMillis();
		
		String userID = mGame.mDataPool.mMine.mUserID;
		String nowTime = Common.getServerFormatDate();
		ArrayList<Struct_Rob> robList = mLocalDataBase.readRobList(userID);
		for(int i = 0; i < robList.size(); i++)
		{
			Struct_Rob rob = robList.get(i);
			if(isExpired(nowTime, rob.mRobStartingTime, ROBPERIOD))
				mLocalDataBase.deleteRob(userID, rob.mRobUserID);
		}
	}
	
	public void deleteDeleteEmployeeExpired()
	{
		if(mGame.mDataPool.mMine == null || System.currentTimeMillis() - mLastDeleteEmployeeCheckTime < CHECKINTERVAL)
			return;
		mLastDeleteEmployeeCheckTime = System.currentTimeMillis();
		
		String userID = mGame.mDataPool.mMine.mUserID;
		String nowTime = Common.getServerFormatDate();
		ArrayList<String[]> deleteEmployeeList = mLocalDataBase.readDeleteEmployeeList(userID);
		for(int i = 0; i < deleteEmployeeList.size(); i++)
		{
			String[] deleteEmployee = deleteEmployeeList.get(i);
			if(isExpired(nowTime, deleteEmployee[1], DELETEEMPLOYEEPERIOD))
				mLocalDataBase.deleteDeleteEmployee(userID, deleteEmployee[0]);
		}
	}
	
	private boolean isExpired(String nowTime, String startingTime, int periodMinute)
	{
		return Global.getElapsedTime(nowTime, startingTime) >= periodMinute * 60000L;
	}
}
