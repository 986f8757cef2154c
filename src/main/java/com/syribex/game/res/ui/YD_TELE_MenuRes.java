/*
 * Loads the channel main menu's images into static fields of Res and clears them again. Each field
 * is read through Global only while it is null, so repeated load() calls keep the first images.
 * release() sets all seven fields to null without recycling anything, since every one holds
 * Drawables, and the next load() then reads them afresh.
 */
package com.syribex.game.res.ui;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.syribex.game.Global;
import com.syribex.game.res.Res;

import lib.ndsdk.R;

/**
 * Loads and frees the images of the channel main menu. The background, game name and fire are the
 * create-user images; the settings rows are config_0..2 and the on/off strip config_5, as in Wnd_Config.
 */
public class YD_TELE_MenuRes
{
	/**
	 * A field left non-null by an earlier load keeps its image, so the images change only after
	 * release().
	 */
	public static void load(Resources res)
	{
		if (Res.yd_tele_menu_bg_png == null)
		{
			Res.yd_tele_menu_bg_png = Global.loadDrawableImage(res, R.drawable.createuser_bg);
		}

		if (Res.yd_tele_menu_frame_png == null)
		{
			Res.yd_tele_menu_frame_png = Global.loadDrawableImage(res, R.drawable.yd_tele_menu_frame);
		}

		if (Res.yd_tele_menu_fire_png == null)
		{
			Res.yd_tele_menu_fire_png = Global.loadDrawableImage(res, R.drawable.createuser_fire);
		}

		if (Res.yd_tele_menu_gamename_png == null)
		{
			Res.yd_tele_menu_gamename_png = Global.loadDrawableImage(res, R.drawable.createuser_gamename);
		}

		if (Res.yd_tele_menu_word_png == null)
		{
			Res.yd_tele_menu_word_png = Global.loadDrawableImage(res, R.drawable.yd_tele_menu_word);
		}

		if (Res.yd_tele_menu_config_png == null)
		{
			// Slot 3 holds config_5, not config_3, so code that indexes this array finds the
			// on/off strip at 3.
			Res.yd_tele_menu_config_png = new Drawable[4];
			Res.yd_tele_menu_config_png[0] = Global.loadDrawableImage(res, R.drawable.config_0);
			Res.yd_tele_menu_config_png[1] = Global.loadDrawableImage(res, R.drawable.config_1);
			Res.yd_tele_menu_config_png[2] = Global.loadDrawableImage(res, R.drawable.config_2);
			Res.yd_tele_menu_config_png[3] = Global.loadDrawableImage(res, R.drawable.config_5);
		}

		if (Res.yd_tele_menu_page_png == null)
		{
			// Slot 0 is the guide intro's back button and slot 1 its forward button.
			Res.yd_tele_menu_page_png = new Drawable[2];
			Res.yd_tele_menu_page_png[0] = Global.loadDrawableImage(res, R.drawable.guideintro_btn_back);
			Res.yd_tele_menu_page_png[1] = Global.loadDrawableImage(res, R.drawable.guideintro_btn_forward);
		}
	}

	public static void release()
	{
		Res.yd_tele_menu_bg_png = null;
		Res.yd_tele_menu_frame_png = null;
		Res.yd_tele_menu_fire_png = null;
		Res.yd_tele_menu_gamename_png = null;
		Res.yd_tele_menu_word_png = null;
		Res.yd_tele_menu_config_png = null;
		Res.yd_tele_menu_page_png = null;
	}
}
