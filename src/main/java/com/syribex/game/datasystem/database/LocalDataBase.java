/*
 * Wraps the game's local SQLite store, which holds four tables: temporary workers, rob records,
 * Weibo logins and deleted employees. It also builds a hard-coded famous-user list that never
 * touches the store. The constructor opens the store, wiping it and rebuilding its tables when the
 * code's schema version is newer than the saved one. Every later read and write goes through the
 * static handle the constructor set, and destroy closes that handle. Each reader queries through
 * DataBase.table_query, turns rows into structs or string pairs and closes the cursor. Each writer
 * packs a ContentValues, checks for a row under the same key it later updates or deletes by, then
 * either updates that row or inserts a new one.
 */
package com.syribex.game.datasystem.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.data.struct.local.Struct_FamousUser;
import com.syribex.game.data.struct.local.Struct_Rob;
import com.syribex.game.data.struct.local.Struct_UserTmpWorker;
import com.syribex.game.data.struct.weibo.Struct_WeiboLogin;
import com.syribex.game.datasystem.LocalDataSystem;

import java.util.ArrayList;

/**
 * The database handle is static, so all instances share one connection. The most recent
 * constructor sets it, and destroy on any instance closes it for every instance.
 */
public class LocalDataBase
{
	/*
	 * 游戏引用
	 */
	private Game mGame;
	
	/*
	 * 数据仓库类
	 */
	private static SQLiteDatabase mSQLiteDatabase;
	
	/*********************************************************************************/
	
	/*
	 * 构造器
	 */
	public LocalDataBase(Game game)
	{
		// mGame must be set before the version check, because the check reads the saved version
		// and the activity through it.
		mGame = game;
		
		// The stored version is compared to "1.8.100" part by part, as numbers. For example,
		// "1.7.5" sorts before "1.8.100", so a store tagged "1.7.5" is wiped
		// and rebuilt here.
		if(Global.compareVersion(LocalDataSystem.DATABASEVERSION, mGame.mSaveDataSystem.mDatabaseVersion) > 0)//比较版本号
		{
			//判断本地数据库是否存在
			if(DataBase.dataBaseExist(mGame.mActivity, "local"))
			{
				//清空旧版数据库
				DataBase.deleteDataBase(mGame.mActivity, "local");
			}
			
			//打开本地数据库
			mSQLiteDatabase = DataBase.openDataBase(mGame.mActivity,"local");
			
			// Table creation must follow the open, since createLocalDataBase works on
			// mSQLiteDatabase. It runs only on this rebuild path, so a store that is already up to
			// date is opened with whatever tables it already has.
			createLocalDataBase();//不要忘了构建数据表哦
		}
		else
		{
			// Taken when the compare result is 0 or less, meaning the saved version equals or is
			// newer than DATABASEVERSION; the existing file is opened untouched and no tables are
			// created.
			mSQLiteDatabase = DataBase.openDataBase(mGame.mActivity,"local");
		}
	}
	
	/*
	 * 销毁器
	 */
	public void destroy()
	{
		// Dropping the game reference first means nothing else here can reach the activity once
		// teardown starts.
		mGame = null;
		
		// Closing the shared static handle ends access for every instance, so destroy has to be
		// the last call on this class.
		DataBase.closeDataBase(mSQLiteDatabase);
		// Nulling the handle makes any later read or write run against a null handle rather than a
		// closed one.
		mSQLiteDatabase = null;
	}
	
	/*********************************************************************************/
	
	private void createLocalDataBase()
	{
		// Creates the four tables the methods below query: UserTmpWorker, Rob, WeiboLogin and
		// DelteEmployee. Their column names must match the ones those methods read and write.
		CreateLocalTable.createUserTmpWorkerTable(mGame.mActivity,mSQLiteDatabase);
		CreateLocalTable.createRobTable(mGame.mActivity,mSQLiteDatabase);
		CreateLocalTable.createWeiboLoginTable(mGame.mActivity,mSQLiteDatabase);
		CreateLocalTable.createDelteEmployeeTable(mGame.mActivity,mSQLiteDatabase);
	}
	
	/*********************************************************************************/
	
	public ArrayList<Struct_FamousUser> initFamousUserList()
	{
		// Builds a new list of 26 fixed entries on every call, without using the database. The
		// list keeps insertion order, mFameSex is 0 or 1, and mFameAttention is 30 for most
		// entries but higher (55 to 90) for a few.
		ArrayList<Struct_FamousUser> famousUserList = new ArrayList<Struct_FamousUser>();
		
		{
			Struct_FamousUser famousUser = new Struct_FamousUser();
			famousUser.mFameName = "葛优";
			famousUser.mFameSex = 0;
			famousUser.mFameStyle = 0;
			famousUser.mFameAttention = 30;
			famousUserList.add(famousUser);
		}
		
		{
			Struct_FamousUser famousUser = new Struct_FamousUser();
			famousUser.mFameName = "冯小刚";
			famousUser.mFameSex = 0;
			famousUser.mFameStyle = 0;
			famousUser.mFameAttention = 30;
			famousUserList.add(famousUser);
		}
		
		{
			Struct_FamousUser famousUser = new Struct_FamousUser();
			famousUser.mFameName = "谢霆锋";
			famousUser.mFameSex = 0;
			famousUser.mFameStyle = 0;
			famousUser.mFameAttention = 30;
			famousUserList.add(famousUser);
		}
		
		{
			Struct_FamousUser famousUser = new Struct_FamousUser();
			famousUser.mFameName = "张柏芝";
			famousUser.mFameSex = 1;
			famousUser.mFameStyle = 0;
			famousUser.mFameAttention = 30;
			famousUserList.add(famousUser);
		}
		
		{
			Struct_FamousUser famousUser = new Struct_FamousUser();
			famousUser.mFameName = "成龙";
			famousUser.mFameSex = 0;
			famousUser.mFameStyle = 0;
			famousUser.mFameAttention = 30;
			famousUserList.add(famousUser);
		}
		
		{
			Struct_FamousUser famousUser = new Struct_FamousUser();
			famousUser.mFameName = "周杰伦";
			famousUser.mFameSex = 0;
			famousUser.mFameStyle = 0;
			famousUser.mFameAttention = 30;
			famousUserList.add(famousUser);
		}
		
		{
			Struct_FamousUser famousUser = new Struct_FamousUser();
			famousUser.mFameName = "大S";
			famousUser.mFameSex = 1;
			famousUser.mFameStyle = 30;
			famousUser.mFameAttention = 30;
			famousUserList.add(famousUser);
		}
		
		{
			Struct_FamousUser famousUser = new Struct_FamousUser();
			famousUser.mFameName = "孟非";
			famousUser.mFameSex = 0;
			famousUser.mFameStyle = 0;
			famousUser.mFameAttention = 30;
			famousUserList.add(famousUser);
		}
		
		{
			Struct_FamousUser famousUser = new Struct_FamousUser();
			famousUser.mFameName = "范冰冰";
			famousUser.mFameSex = 1;
			famousUser.mFameStyle = 0;
			famousUser.mFameAttention = 60;
			famousUserList.add(famousUser);
		}
		
		{
			Struct_FamousUser famousUser = new Struct_FamousUser();
			famousUser.mFameName = "李幂";
			famousUser.mFameSex = 1;
			famousUser.mFameStyle = 0;
			famousUser.mFameAttention = 55;
			famousUserList.add(famousUser);
		}
		
		{
			Struct_FamousUser famousUser = new Struct_FamousUser();
			famousUser.mFameName = "苍井空";
			famousUser.mFameSex = 1;
			famousUser.mFameStyle = 0;
			famousUser.mFameAttention = 70;
			famousUserList.add(famousUser);
		}
		
		{
			Struct_FamousUser famousUser = new Struct_FamousUser();
			famousUser.mFameName = "赵本山";
			famousUser.mFameSex = 0;
			famousUser.mFameStyle = 0;
			famousUser.mFameAttention = 30;
			famousUserList.add(famousUser);
		}
		
		{
			Struct_FamousUser famousUser = new Struct_FamousUser();
			famousUser.mFameName = "刘翔";
			famousUser.mFameSex = 0;
			famousUser.mFameStyle = 1;
			famousUser.mFameAttention = 90;
			famousUserList.add(famousUser);
		}
		
		{
			Struct_FamousUser famousUser = new Struct_FamousUser();
			famousUser.mFameName = "姚明";
			famousUser.mFameSex = 0;
			famousUser.mFameStyle = 80;
			famousUser.mFameAttention = 30;
			famousUserList.add(famousUser);
		}
		
		{
			Struct_FamousUser famousUser = new Struct_FamousUser();
			famousUser.mFameName = "李娜";
			famousUser.mFameSex = 1;
			famousUser.mFameStyle = 1;
			famousUser.mFameAttention = 30;
			famousUserList.add(famousUser);
		}
		
		{
			Struct_FamousUser famousUser = new Struct_FamousUser();
			famousUser.mFameName = "丁俊晖";
			famousUser.mFameSex = 0;
			famousUser.mFameStyle = 1;
			famousUser.mFameAttention = 30;
			famousUserList.add(famousUser);
		}
		
		{
			Struct_FamousUser famousUser = new Struct_FamousUser();
			famousUser.mFameName = "罗纳尔多";
			famousUser.mFameSex = 0;
			famousUser.mFameStyle = 1;
			famousUser.mFameAttention = 30;
			famousUserList.add(famousUser);
		}
		
		{
			Struct_FamousUser famousUser = new Struct_FamousUser();
			famousUser.mFameName = "梅西";
			famousUser.mFameSex = 0;
			famousUser.mFameStyle = 1;
			famousUser.mFameAttention = 30;
			famousUserList.add(famousUser);
		}
		
		{
			Struct_FamousUser famousUser = new Struct_FamousUser();
			famousUser.mFameName = "郭晶晶";
			famousUser.mFameSex = 1;
			famousUser.mFameStyle = 1;
			famousUser.mFameAttention = 30;
			famousUserList.add(famousUser);
		}
		
		{
			Struct_FamousUser famousUser = new Struct_FamousUser();
			famousUser.mFameName = "李嘉诚";
			famousUser.mFameSex = 0;
			famousUser.mFameStyle = 2;
			famousUser.mFameAttention = 30;
			famousUserList.add(famousUser);
		}

		{
			Struct_FamousUser famousUser = new Struct_FamousUser();
			famousUser.mFameName = "史玉柱";
			famousUser.mFameSex = 0;
			famousUser.mFameStyle = 2;
			famousUser.mFameAttention = 30;
			famousUserList.add(famousUser);
		}

		{
			Struct_FamousUser famousUser = new Struct_FamousUser();
			famousUser.mFameName = "巴菲特";
			famousUser.mFameSex = 0;
			famousUser.mFameStyle = 2;
			famousUser.mFameAttention = 30;
			famousUserList.add(famousUser);
		}

		{
			Struct_FamousUser famousUser = new Struct_FamousUser();
			famousUser.mFameName = "乔布斯";
			famousUser.mFameSex = 0;
			famousUser.mFameStyle = 2;
			famousUser.mFameAttention = 75;
			famousUserList.add(famousUser);
		}
		
		{
			Struct_FamousUser famousUser = new Struct_FamousUser();
			famousUser.mFameName = "村上春树";
			famousUser.mFameSex = 0;
			famousUser.mFameStyle = 3;
			famousUser.mFameAttention = 30;
			famousUserList.add(famousUser);
		}
		
		{
			Struct_FamousUser famousUser = new Struct_FamousUser();
			famousUser.mFameName = "于丹";
			famousUser.mFameSex = 1;
			famousUser.mFameStyle = 3;
			famousUser.mFameAttention = 30;
			famousUserList.add(famousUser);
		}
		
		{
			Struct_FamousUser famousUser = new Struct_FamousUser();
			famousUser.mFameName = "韩寒";
			famousUser.mFameSex = 0;
			famousUser.mFameStyle = 3;
			famousUser.mFameAttention = 30;
			famousUserList.add(famousUser);
		}
		// A new list is returned each time, so a caller may change it without affecting later
		// calls.
		return famousUserList;
	}
	
	/*********************************************************************************/
	
	/********************************** 临时工人 **************************************/
	
	/*
	 * 读取所有工人人员表
	 */
	public ArrayList<Struct_UserTmpWorker> readUserTmpWorkerList(String userID)
	{
		// Returns rows for this userID only, so workers of several players can share the table.
		// The result is empty rather than null when nothing matches.
		ArrayList<Struct_UserTmpWorker> userTmpWorkerList = new ArrayList<Struct_UserTmpWorker>();
		
		//查找
		Cursor localUserTmpWorker_Cursor = DataBase.table_query(mSQLiteDatabase,"UserTmpWorker",null,"userID=?",new String[]{userID},null,null,null);
		
		// A null cursor stands for no matching rows and leaves the list empty. A non-null one is
		// read before any move, so it is taken to already sit on its first matching row.
		if(localUserTmpWorker_Cursor != null)
		{
			// The do-while reads the current row before advancing; moveToNext returns false after
			// the last row, which ends the loop.
			do
			{
				Struct_UserTmpWorker userTmpWorker = new Struct_UserTmpWorker();
				// These column names must match the ones writeUserTmpWorker puts. getColumnIndex
				// gives -1 for an unknown name, and the read then fails. The userID filter column
				// is not copied into the struct.
				userTmpWorker.mPhoneNumOrWeiboSourceID = localUserTmpWorker_Cursor.getString(localUserTmpWorker_Cursor.getColumnIndex("phoneNumOrWeiboSourceID"));
				userTmpWorker.mNameOrWeiboNickName = localUserTmpWorker_Cursor.getString(localUserTmpWorker_Cursor.getColumnIndex("nameOrWeiboNickName"));
				userTmpWorker.mSex = localUserTmpWorker_Cursor.getInt(localUserTmpWorker_Cursor.getColumnIndex("sex"));
				userTmpWorker.mJobID = localUserTmpWorker_Cursor.getInt(localUserTmpWorker_Cursor.getColumnIndex("jobID"));
				userTmpWorker.mJobStartingTime = localUserTmpWorker_Cursor.getString(localUserTmpWorker_Cursor.getColumnIndex("jobStartingTime"));
				userTmpWorker.mJobPay = localUserTmpWorker_Cursor.getInt(localUserTmpWorker_Cursor.getColumnIndex("jobPay"));
				userTmpWorkerList.add(userTmpWorker);
			}
			while(localUserTmpWorker_Cursor.moveToNext());
			
			// The cursor is closed only after the loop has read every row; a null cursor needs no
			// close.
			localUserTmpWorker_Cursor.close();
		}
		return userTmpWorkerList;
	}
	
	/*
	 * 写一个工人
	 */
	public void writeUserTmpWorker(String userID,Struct_UserTmpWorker userTmpWorker)
	{
		//打包数据
		ContentValues cv = new ContentValues();
		// userID together with phoneNumOrWeiboSourceID forms the key that the lookup, update and
		// delete in this section all use.
		cv.put("userID", userID);
		cv.put("phoneNumOrWeiboSourceID", userTmpWorker.mPhoneNumOrWeiboSourceID);
		cv.put("nameOrWeiboNickName", userTmpWorker.mNameOrWeiboNickName);
		cv.put("sex", userTmpWorker.mSex);
		cv.put("jobID", userTmpWorker.mJobID);
		cv.put("jobStartingTime", userTmpWorker.mJobStartingTime);
		cv.put("jobPay", userTmpWorker.mJobPay);
		
		//查找
		Cursor localUserTmpWorker_Cursor = DataBase.table_query(mSQLiteDatabase,"UserTmpWorker",null,"userID=? AND phoneNumOrWeiboSourceID=?",new String[]{userID,userTmpWorker.mPhoneNumOrWeiboSourceID},null,null,null);

		// A non-null cursor means a row for this userID and worker already exists, so it is
		// overwritten with every column of cv; null means none, so a new row is inserted. For
		// example, writing worker X for user U twice inserts on the first call and updates that
		// same row on the second, leaving one row.
		if(localUserTmpWorker_Cursor != null)
		{
			//更新
			DataBase.table_update(mSQLiteDatabase,"UserTmpWorker",cv,"userID=? AND phoneNumOrWeiboSourceID=?",new String[]{userID,userTmpWorker.mPhoneNumOrWeiboSourceID});
			// Only the update branch holds a cursor to close.
			localUserTmpWorker_Cursor.close();
		}
		else
		{
			//插入数据
			DataBase.table_insert(mSQLiteDatabase,"UserTmpWorker", cv);
		}
	}
	
	/*
	 * 删除一个工人
	 */
	public void deleteUserTmpWorker(String userID,String phoneNumOrWeiboSourceID)
	{
		// Deletes by the same two-column key the writer uses; if no row matches, nothing is
		// removed.
		DataBase.table_delete(mSQLiteDatabase,"UserTmpWorker","userID=? AND phoneNumOrWeiboSourceID=?",new String[]{userID,phoneNumOrWeiboSourceID});
	}
	
	/********************************** 抢劫记录 **************************************/
	
	/*
	 * 读取所有抢劫记录
	 */
	public ArrayList<Struct_Rob> readRobList(String userID)
	{
		// Reads this player's rob records with the same cursor handling as readUserTmpWorkerList:
		// null gives an empty list, and a non-null cursor is read from its current row.
		ArrayList<Struct_Rob> robList = new ArrayList<Struct_Rob>();
		
		//查找
		Cursor localRob_Cursor = DataBase.table_query(mSQLiteDatabase,"Rob",null,"userID=?",new String[]{userID},null,null,null);
		
		if(localRob_Cursor != null)
		{
			do
			{
				Struct_Rob rob = new Struct_Rob();
				// Only robUserID and robStartingTime are copied; the userID filter column stays in
				// the table.
				rob.mRobUserID = localRob_Cursor.getString(localRob_Cursor.getColumnIndex("robUserID"));
				rob.mRobStartingTime = localRob_Cursor.getString(localRob_Cursor.getColumnIndex("robStartingTime"));
				robList.add(rob);
			}
			while(localRob_Cursor.moveToNext());
			
			localRob_Cursor.close();
		}
		return robList;
	}
	
	/*
	 * 写一条抢劫记录
	 */
	public void writeRob(String userID,Struct_Rob rob)
	{
		//打包数据
		ContentValues cv = new ContentValues();
		cv.put("userID", userID);
		// userID plus robUserID is the key, so one row is kept per robbed user per player. Writing
		// again for the same pair replaces robStartingTime.
		cv.put("robUserID", rob.mRobUserID);
		cv.put("robStartingTime", rob.mRobStartingTime);
		
		//查找
		Cursor localRob_Cursor = DataBase.table_query(mSQLiteDatabase,"Rob",null,"userID=? AND robUserID=?",new String[]{userID,rob.mRobUserID},null,null,null);

		// Makes the same update-or-insert choice as writeUserTmpWorker, keyed on userID and
		// robUserID.
		if(localRob_Cursor != null)
		{
			//更新
			DataBase.table_update(mSQLiteDatabase,"Rob",cv,"userID=? AND robUserID=?",new String[]{userID,rob.mRobUserID});
			localRob_Cursor.close();
		}
		else
		{
			//插入数据
			DataBase.table_insert(mSQLiteDatabase,"Rob", cv);
		}
	}
	
	/*
	 * 删除一条抢劫记录
	 */
	public void deleteRob(String userID,String robUserID)
	{
		// Removes this player's record for robUserID, if one exists.
		DataBase.table_delete(mSQLiteDatabase,"Rob","userID=? AND robUserID=?",new String[]{userID,robUserID});
	}
	
	/*
	 * 读取所有微博登录信息表
	 */
	public ArrayList<Struct_WeiboLogin> readWeiboLoginList(int weiboSourceType)
	{
		// Rows are filtered by source type only, not by player. The int is passed as its decimal
		// text because selection arguments are strings; for example, 2 becomes "2".
		ArrayList<Struct_WeiboLogin> weiboLoginList = new ArrayList<Struct_WeiboLogin>();
		
		//查找
		Cursor localWeiboLogin_Cursor = DataBase.table_query(mSQLiteDatabase,"WeiboLogin",null,"weiboSourceType=?",new String[]{Integer.toString(weiboSourceType)},null,null,null);
		
		if(localWeiboLogin_Cursor != null)
		{
			do
			{
				Struct_WeiboLogin weiboLogin = new Struct_WeiboLogin();
				// All six columns written by writeWeiboLogin are read back, including userID,
				// which here is data rather than a filter.
				weiboLogin.mWeiboSourceID = localWeiboLogin_Cursor.getString(localWeiboLogin_Cursor.getColumnIndex("weiboSourceID"));
				weiboLogin.mWeiboSourceType = localWeiboLogin_Cursor.getInt(localWeiboLogin_Cursor.getColumnIndex("weiboSourceType"));
				weiboLogin.mWeiboToken = localWeiboLogin_Cursor.getString(localWeiboLogin_Cursor.getColumnIndex("weiboToken"));
				weiboLogin.mWeiboTokenSecret = localWeiboLogin_Cursor.getString(localWeiboLogin_Cursor.getColumnIndex("weiboTokenSecret"));
				weiboLogin.mUserID = localWeiboLogin_Cursor.getString(localWeiboLogin_Cursor.getColumnIndex("userID"));
				weiboLogin.mUserNickName = localWeiboLogin_Cursor.getString(localWeiboLogin_Cursor.getColumnIndex("userNickName"));
				weiboLoginList.add(weiboLogin);
			}
			while(localWeiboLogin_Cursor.moveToNext());
			
			localWeiboLogin_Cursor.close();
		}
		return weiboLoginList;
	}
	
	/*
	 * 读取单个微博登录信息
	 */
	public Struct_WeiboLogin readWeiboLogin(int weiboSourceType,String weiboSourceID)
	{
		//查找
		Cursor localWeiboLogin_Cursor = DataBase.table_query(mSQLiteDatabase,"WeiboLogin",null,"weiboSourceType=? AND weiboSourceID=?",new String[]{Integer.toString(weiboSourceType),weiboSourceID},null,null,null);
		
		// Builds one struct from the row the cursor sits on; if several rows matched, only that
		// row is read. The method returns null when the cursor is null, so callers must check the
		// result before using it.
		if(localWeiboLogin_Cursor != null)
		{
			Struct_WeiboLogin weiboLogin = new Struct_WeiboLogin();
			weiboLogin.mWeiboSourceID = localWeiboLogin_Cursor.getString(localWeiboLogin_Cursor.getColumnIndex("weiboSourceID"));
			weiboLogin.mWeiboSourceType = localWeiboLogin_Cursor.getInt(localWeiboLogin_Cursor.getColumnIndex("weiboSourceType"));
			weiboLogin.mWeiboToken = localWeiboLogin_Cursor.getString(localWeiboLogin_Cursor.getColumnIndex("weiboToken"));
			weiboLogin.mWeiboTokenSecret = localWeiboLogin_Cursor.getString(localWeiboLogin_Cursor.getColumnIndex("weiboTokenSecret"));
			weiboLogin.mUserID = localWeiboLogin_Cursor.getString(localWeiboLogin_Cursor.getColumnIndex("userID"));
			weiboLogin.mUserNickName = localWeiboLogin_Cursor.getString(localWeiboLogin_Cursor.getColumnIndex("userNickName"));
			
			localWeiboLogin_Cursor.close();
			
			return weiboLogin;
		}
		return null;
	}
	
	/*
	 * 写一条微博登录信息
	 */
	public void writeWeiboLogin(Struct_WeiboLogin weiboLogin)
	{
		//打包数据
		ContentValues cv = new ContentValues();
		// There is no separate owner parameter here: userID is an ordinary stored column taken
		// from the struct, and the key is the source type plus the source ID.
		cv.put("weiboSourceID", weiboLogin.mWeiboSourceID);
		cv.put("weiboSourceType", weiboLogin.mWeiboSourceType);
		cv.put("weiboToken", weiboLogin.mWeiboToken);
		cv.put("weiboTokenSecret", weiboLogin.mWeiboTokenSecret);
		cv.put("userID", weiboLogin.mUserID);
		cv.put("userNickName", weiboLogin.mUserNickName);
		
		//查找
		Cursor localWeiboLogin_Cursor = DataBase.table_query(mSQLiteDatabase,"WeiboLogin",null,"weiboSourceType=? AND weiboSourceID=?",new String[]{Integer.toString(weiboLogin.mWeiboSourceType),weiboLogin.mWeiboSourceID},null,null,null);

		// The existence check and the update match on weiboSourceType plus weiboSourceID, the
		// same key readWeiboLogin uses.
		if(localWeiboLogin_Cursor != null)
		{
			//更新
			DataBase.table_update(mSQLiteDatabase,"WeiboLogin",cv,"weiboSourceType=? AND weiboSourceID=?",new String[]{Integer.toString(weiboLogin.mWeiboSourceType),weiboLogin.mWeiboSourceID});
			// Only the update branch has a cursor to close, as in the other writers.
			localWeiboLogin_Cursor.close();
		}
		else
		{
			//插入数据
			DataBase.table_insert(mSQLiteDatabase,"WeiboLogin", cv);
		}
	}
	
	/*
	 * 清空微博登录信息表
	 */
	public void clearWeiboLogin()
	{
		// A null where clause with null arguments deletes every row, for all source types and all
		// users.
		DataBase.table_delete(mSQLiteDatabase,"WeiboLogin",null,null);
	}
	
	/********************************** 删除的管理人员 **************************************/
	
	/*
	 * 读取所有删除的管理人员表
	 */
	public ArrayList<String[]> readDeleteEmployeeList(String userID)
	{
		// Each entry is a two-element array: index 0 holds employeeID and index 1 holds
		// deleteTime, both read as strings.
		ArrayList<String[]> deleteEmployeeList = new ArrayList<String[]>();

		//查找
		Cursor localDelteEmployee_Cursor = DataBase.table_query(mSQLiteDatabase,"DelteEmployee",null,"userID=?",new String[]{userID},null,null,null);
		
		// Uses the same cursor handling as the other list readers: null gives an empty list, and a
		// non-null cursor is read from its current row.
		if(localDelteEmployee_Cursor != null)
		{
			do
			{
				String[] deleteEmployee = new String[2];
				deleteEmployee[0] = localDelteEmployee_Cursor.getString(localDelteEmployee_Cursor.getColumnIndex("employeeID"));
				deleteEmployee[1] = localDelteEmployee_Cursor.getString(localDelteEmployee_Cursor.getColumnIndex("deleteTime"));
				deleteEmployeeList.add(deleteEmployee);
			}
			while(localDelteEmployee_Cursor.moveToNext());
			
			localDelteEmployee_Cursor.close();
		}
		return deleteEmployeeList;
	}
	
	/*
	 * 写一条删除管理人员ID
	 */
	public void writeDeleteEmployee(String userID,String employeeID,String deleteTime)
	{
		//打包数据
		ContentValues cv = new ContentValues();
		// Keyed by userID plus employeeID, so writing the same employee again refreshes deleteTime
		// instead of adding a second row.
		cv.put("userID", userID);
		cv.put("employeeID", employeeID);
		cv.put("deleteTime", deleteTime);
		
		//查找
		Cursor localDelteEmployee_Cursor = DataBase.table_query(mSQLiteDatabase,"DelteEmployee",null,"userID=? AND employeeID=?",new String[]{userID,employeeID},null,null,null);

		// Makes the same update-or-insert choice as the other writers.
		if(localDelteEmployee_Cursor != null)
		{
			//更新
			DataBase.table_update(mSQLiteDatabase,"DelteEmployee",cv,"userID=? AND employeeID=?",new String[]{userID,employeeID});
			localDelteEmployee_Cursor.close();
		}
		else
		{
			//插入数据
			DataBase.table_insert(mSQLiteDatabase,"DelteEmployee", cv);
		}
	}
	
	/*
	 * 删除一条删除管理人员记录
	 */
	public void deleteDeleteEmployee(String userID,String employeeID)
	{
		// Removes only this player's record for the given employee, matching the key
		// writeDeleteEmployee uses.
		DataBase.table_delete(mSQLiteDatabase,"DelteEmployee","userID=? AND employeeID=?",new String[]{userID,employeeID});
	}
}
