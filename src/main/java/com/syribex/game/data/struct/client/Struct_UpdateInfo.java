/*
 * Update info: game and database versions, intro text and a download URL.
 */
package com.syribex.game.data.struct.client;

public class Struct_UpdateInfo {
	public String mDatabaseVersion = "";
	public String mDownloadURL = "";
	public String mGameVersion = "";
	public String mUpdateIntro = "";
}
