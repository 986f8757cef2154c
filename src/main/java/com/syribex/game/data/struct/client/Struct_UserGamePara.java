/*
 * Plain display data for one user; its strings start empty, while the head image and its URL start
 * null.
 */
package com.syribex.game.data.struct.client;

import android.graphics.Bitmap;
import java.net.URL;

public class Struct_UserGamePara {
	public String mBattleTitle = "";
	public int mConstellation;
	public Bitmap mHeadImage;
	public URL mHeadUrl;
	public String mNickName = "";
	public String mTitle = "";
}
