/*
 * Opens, closes, checks and deletes the activity's private database files by name, and passes
 * table reads and writes straight through to SQLiteDatabase on a handle the caller has opened.
 */
package com.syribex.game.datasystem.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.syribex.game.uc.StreetFights;

/**
 * Static helpers around the local SQLite files of the activity.
 */
public class DataBase
{
	public static boolean dataBaseExist(StreetFights activity, String name)
	{
		// Only checks that the file is on disk; unlike openDataBase, it never creates one.
		return activity.getDatabasePath(name).exists();
	}
	
	public static void deleteDataBase(StreetFights activity, String name)
	{
		activity.deleteDatabase(name);
	}
	
	public static SQLiteDatabase openDataBase(StreetFights activity, String name)
	{
		return activity.openOrCreateDatabase(name, android.content.Context.MODE_PRIVATE, null);
	}
	
	public static void closeDataBase(SQLiteDatabase db)
	{
		// Skips a null or already closed handle, so closing twice does nothing.
		if(db != null && db.isOpen())
			db.close();
	}
	
	/**
	 * Returns null when no row matches; otherwise the cursor already stands on the first row.
	 */
	public static Cursor table_query(SQLiteDatabase db, String table, String[] columns, String selection, String[] selectionArgs,
			String groupBy, String having, String orderBy)
	{
		Cursor cursor = db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
		// An empty result is closed here, so the caller must close the cursor only when it gets
		// one back.
		if(cursor.moveToFirst())
			return cursor;
		cursor.close();
		return null;
	}
	
	public static void table_insert(SQLiteDatabase db, String table, ContentValues cv)
	{
		db.insert(table, null, cv);
	}
	
	public static void table_update(SQLiteDatabase db, String table, ContentValues cv, String whereClause, String[] whereArgs)
	{
		db.update(table, cv, whereClause, whereArgs);
	}
	
	public static void table_delete(SQLiteDatabase db, String table, String whereClause, String[] whereArgs)
	{
		// With a null whereClause, SQLite deletes every row of the table.
		db.delete(table, whereClause, whereArgs);
	}
}
