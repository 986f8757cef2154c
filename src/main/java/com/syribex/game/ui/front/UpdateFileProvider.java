package com.syribex.game.ui.front;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Lends the auto update's download (vf.apk in the app's own files) to the installer, which may not
 * read that folder: Dlg_UpdateGame hands it this provider's URI with a read grant.
 */
public class UpdateFileProvider extends ContentProvider
{
	public static final String AUTHORITY = "com.syribex.game.uc.update";
	
	@Override
	public boolean onCreate()
	{
		return true;
	}
	
	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException
	{
		return ParcelFileDescriptor.open(new File(getContext().getFilesDir(), "vf.apk"), ParcelFileDescriptor.MODE_READ_ONLY);
	}
	
	@Override
	public String getType(Uri uri)
	{
		return "application/vnd.android.package-archive";
	}
	
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
	{
		return null;
	}
	
	@Override
	public Uri insert(Uri uri, ContentValues values)
	{
		return null;
	}
	
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs)
	{
		return 0;
	}
	
	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
	{
		return 0;
	}
}
