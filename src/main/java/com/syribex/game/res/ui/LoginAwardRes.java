/*
 * Fills the login award screen's static Res fields with icon, girl and word drawable arrays,
 * skipping any field already set; release clears all three.
 */
package com.syribex.game.res.ui;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.syribex.game.Global;
import com.syribex.game.res.Res;

import lib.ndsdk.R;

public class LoginAwardRes
{
	public static void load(Resources r)
	{
		if (Res.loginaward_icon_png == null)
		{
			Res.loginaward_icon_png = new Drawable[3];
			Res.loginaward_icon_png[0] = Global.loadDrawableImage(r, R.drawable.loginaward_icon_0);
			Res.loginaward_icon_png[1] = Global.loadDrawableImage(r, R.drawable.loginaward_icon_1);
			// The third icon is read from another screen's resource, corp_impress_btn_0.
			Res.loginaward_icon_png[2] = Global.loadDrawableImage(r, R.drawable.corp_impress_btn_0);
		}
		if (Res.loginaward_girl_png == null)
		{
			// These are the same resources MissionDetailRes loads, but kept in a separate field,
			// so releasing either screen leaves the other's array in place.
			Res.loginaward_girl_png = new Drawable[3];
			Res.loginaward_girl_png[0] = Global.loadDrawableImage(r, R.drawable.missiondetail_girl_0);
			Res.loginaward_girl_png[1] = Global.loadDrawableImage(r, R.drawable.missiondetail_girl_1);
			Res.loginaward_girl_png[2] = Global.loadDrawableImage(r, R.drawable.missiondetail_girl_2);
		}
		
		if (Res.loginaward_word_png == null)
		{
			Res.loginaward_word_png = new Drawable[3];
			Res.loginaward_word_png[0] = Global.loadDrawableImage(r, R.drawable.loginaward_word_0);
			Res.loginaward_word_png[1] = Global.loadDrawableImage(r, R.drawable.loginaward_word_1);
			Res.loginaward_word_png[2] = Global.loadDrawableImage(r, R.drawable.loginaward_word_2);
		}
	}
	
	public static void release()
	{
		// No bitmaps are held here, so clearing the references is all release does.
		Res.loginaward_icon_png = null;
		Res.loginaward_girl_png = null;
		Res.loginaward_word_png = null;
	}
}
