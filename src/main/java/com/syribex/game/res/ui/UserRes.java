/*
 * Loads the user window's and send-gift window's images into static Res fields, each only while it
 * is null, and clears them on release. All fields are Drawables, so release only drops the
 * references and recycles nothing. The arrays come in three sizes: four character icons, three
 * pack bookmarks, and two each of character slots and birth images.
 */
package com.syribex.game.res.ui;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.syribex.game.Global;
import com.syribex.game.res.Res;

import lib.ndsdk.R;

/**
 * Loads and frees the images of the user window and the send-gift window.
 */
public class UserRes
{
	/**
	 * Every field has its own null check. A second call, from either window, therefore loads no
	 * images while the fields are still filled.
	 */
	public static void load(Resources res)
	{
		if (Res.user_char_icon_png == null)
		{
			Res.user_char_icon_png = new Drawable[4];
			Res.user_char_icon_png[0] = Global.loadDrawableImage(res, R.drawable.user_char_icon_0);
			Res.user_char_icon_png[1] = Global.loadDrawableImage(res, R.drawable.user_char_icon_1);
			Res.user_char_icon_png[2] = Global.loadDrawableImage(res, R.drawable.user_char_icon_2);
			Res.user_char_icon_png[3] = Global.loadDrawableImage(res, R.drawable.user_char_icon_3);
		}

		if (Res.user_icon_png == null)
		{
			Res.user_icon_png = Global.loadDrawableImage(res, R.drawable.user_icon);
		}

		if (Res.user_char_slot_png == null)
		{
			Res.user_char_slot_png = new Drawable[2];
			Res.user_char_slot_png[0] = Global.loadDrawableImage(res, R.drawable.user_char_slot_0);
			Res.user_char_slot_png[1] = Global.loadDrawableImage(res, R.drawable.user_char_slot_1);
		}

		if (Res.user_char_frame_png == null)
		{
			Res.user_char_frame_png = Global.loadDrawableImage(res, R.drawable.user_char_frame);
		}

		if (Res.user_char_bg_png == null)
		{
			Res.user_char_bg_png = Global.loadDrawableImage(res, R.drawable.user_char_bg);
		}

		if (Res.user_info_bg_png == null)
		{
			Res.user_info_bg_png = Global.loadDrawableImage(res, R.drawable.user_info_bg);
		}

		if (Res.user_info_birth_png == null)
		{
			Res.user_info_birth_png = new Drawable[2];
			Res.user_info_birth_png[0] = Global.loadDrawableImage(res, R.drawable.user_info_birth_0);
			Res.user_info_birth_png[1] = Global.loadDrawableImage(res, R.drawable.user_info_birth_1);
		}

		if (Res.user_pack_bookmark_png == null)
		{
			Res.user_pack_bookmark_png = new Drawable[3];
			Res.user_pack_bookmark_png[0] = Global.loadDrawableImage(res, R.drawable.user_pack_bookmark_0);
			Res.user_pack_bookmark_png[1] = Global.loadDrawableImage(res, R.drawable.user_pack_bookmark_1);
			Res.user_pack_bookmark_png[2] = Global.loadDrawableImage(res, R.drawable.user_pack_bookmark_2);
		}

		// The pack bookmarks are an array of three, but the skill bookmark is one image, so it is
		// a single field with no index.
		if (Res.user_skill_bookmark_png == null)
		{
			Res.user_skill_bookmark_png = Global.loadDrawableImage(res, R.drawable.user_skill_bookmark);
		}
	}

	/**
	 * This clears all nine fields, so both windows' images go together and the next load fetches
	 * all nine again.
	 */
	public static void release()
	{
		Res.user_char_icon_png = null;
		Res.user_icon_png = null;
		Res.user_char_slot_png = null;
		Res.user_char_frame_png = null;
		Res.user_char_bg_png = null;
		Res.user_info_bg_png = null;
		Res.user_info_birth_png = null;
		Res.user_pack_bookmark_png = null;
		Res.user_skill_bookmark_png = null;
	}
}
