/*
 * Creates the local tables in an open SQLite database, one table per method. Each statement uses
 * IF NOT EXISTS, so calling a method again on a database that already has that table leaves the
 * table and its rows as they are.
 */
package com.syribex.game.datasystem.database;

import android.database.sqlite.SQLiteDatabase;

import com.syribex.game.uc.StreetFights;

/**
 * Builds the tables of the local database; the columns are the keys LocalDataBase reads and
 * writes.
 */
public class CreateLocalTable
{
	public static void createUserTmpWorkerTable(StreetFights activity, SQLiteDatabase db)
	{
		// No column is declared as a key or as unique, so the schema allows several rows with the
		// same userID.
		db.execSQL("CREATE TABLE IF NOT EXISTS UserTmpWorker (userID TEXT, phoneNumOrWeiboSourceID TEXT, nameOrWeiboNickName TEXT, "
				+ "sex INTEGER, jobID INTEGER, jobStartingTime TEXT, jobPay INTEGER)");
	}
	
	public static void createRobTable(StreetFights activity, SQLiteDatabase db)
	{
		db.execSQL("CREATE TABLE IF NOT EXISTS Rob (userID TEXT, robUserID TEXT, robStartingTime TEXT)");
	}
	
	public static void createWeiboLoginTable(StreetFights activity, SQLiteDatabase db)
	{
		db.execSQL("CREATE TABLE IF NOT EXISTS WeiboLogin (weiboSourceID TEXT, weiboSourceType INTEGER, weiboToken TEXT, "
				+ "weiboTokenSecret TEXT, userID TEXT, userNickName TEXT)");
	}
	
	public static void createDelteEmployeeTable(StreetFights activity, SQLiteDatabase db)
	{
		db.execSQL("CREATE TABLE IF NOT EXISTS DelteEmployee (userID TEXT, employeeID TEXT, deleteTime TEXT)");
	}
}
