/*
 * Loads the mission detail screen's button, girl, done icon, word and background drawables into
 * Res and clears them on release.
 */
package com.syribex.game.res.ui;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.syribex.game.Global;
import com.syribex.game.res.Res;

import lib.ndsdk.R;

public class MissionDetailRes
{
	public static void load(Resources r)
	{
		// This field is assigned on every call, without a null check, so each load replaces the
		// previous button drawable; the fields below are filled only while null.
		Res.missiondetail_btn_png = Global.loadDrawableImage(r, R.drawable.missiondetail_btn);
		
		// The girl images are the same resources LoginAwardRes loads into its own field; releasing
		// here leaves that copy untouched.
		if (Res.missiondetail_girl_png == null)
		{
			Res.missiondetail_girl_png = new Drawable[3];
			Res.missiondetail_girl_png[0] = Global.loadDrawableImage(r, R.drawable.missiondetail_girl_0);
			Res.missiondetail_girl_png[1] = Global.loadDrawableImage(r, R.drawable.missiondetail_girl_1);
			Res.missiondetail_girl_png[2] = Global.loadDrawableImage(r, R.drawable.missiondetail_girl_2);
		}
		if (Res.missiondetail_icon_done_png == null)
		{
			Res.missiondetail_icon_done_png = Global.loadDrawableImage(r, R.drawable.missiondetail_icon_done);
		}
		if (Res.missiondetail_word_png == null)
		{
			// Four word images, index i from missiondetail_word_i.
			Res.missiondetail_word_png = new Drawable[4];
			Res.missiondetail_word_png[0] = Global.loadDrawableImage(r, R.drawable.missiondetail_word_0);
			Res.missiondetail_word_png[1] = Global.loadDrawableImage(r, R.drawable.missiondetail_word_1);
			Res.missiondetail_word_png[2] = Global.loadDrawableImage(r, R.drawable.missiondetail_word_2);
			Res.missiondetail_word_png[3] = Global.loadDrawableImage(r, R.drawable.missiondetail_word_3);
		}
		if (Res.missiondetail_bg_png == null)
		{
			Res.missiondetail_bg_png = Global.loadDrawableImage(r, R.drawable.missiondetail_bg);
		}
	}
	
	public static void release()
	{
		// Clearing all five fields lets the next load read every image again.
		Res.missiondetail_btn_png = null;
		Res.missiondetail_girl_png = null;
		Res.missiondetail_icon_done_png = null;
		Res.missiondetail_word_png = null;
		Res.missiondetail_bg_png = null;
	}
}
