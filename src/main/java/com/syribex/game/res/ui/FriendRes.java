/*
 * Loads the friend screen's images into static fields of Res and clears them again. load skips any
 * field that is already set, so calling it twice keeps the existing objects. release sets every
 * field it loaded back to null without recycling anything, since all of them hold drawables; the
 * next load then reads them from resources again.
 */
package com.syribex.game.res.ui;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.syribex.game.Global;
import com.syribex.game.res.Res;

import lib.ndsdk.R;

public class FriendRes
{
	public static void load(Resources r)
	{
		if (Res.friend_btn_find_png == null)
		{
			Res.friend_btn_find_png = Global.loadDrawableImage(r, R.drawable.friend_btn_find);
		}
		if (Res.friend_bookmark_png == null)
		{
			// Index i holds resource friend_bookmark_i, so drawing code picks an image by an index
			// from 0 to 4, and a larger index throws.
			Res.friend_bookmark_png = new Drawable[5];
			Res.friend_bookmark_png[0] = Global.loadDrawableImage(r, R.drawable.friend_bookmark_0);
			Res.friend_bookmark_png[1] = Global.loadDrawableImage(r, R.drawable.friend_bookmark_1);
			Res.friend_bookmark_png[2] = Global.loadDrawableImage(r, R.drawable.friend_bookmark_2);
			Res.friend_bookmark_png[3] = Global.loadDrawableImage(r, R.drawable.friend_bookmark_3);
			Res.friend_bookmark_png[4] = Global.loadDrawableImage(r, R.drawable.friend_bookmark_4);
		}
		if (Res.friend_word_png == null)
		{
			// Word images 0 to 5 sit at the matching index.
			Res.friend_word_png = new Drawable[6];
			Res.friend_word_png[0] = Global.loadDrawableImage(r, R.drawable.friend_word_0);
			Res.friend_word_png[1] = Global.loadDrawableImage(r, R.drawable.friend_word_1);
			Res.friend_word_png[2] = Global.loadDrawableImage(r, R.drawable.friend_word_2);
			Res.friend_word_png[3] = Global.loadDrawableImage(r, R.drawable.friend_word_3);
			Res.friend_word_png[4] = Global.loadDrawableImage(r, R.drawable.friend_word_4);
			Res.friend_word_png[5] = Global.loadDrawableImage(r, R.drawable.friend_word_5);
		}
		if (Res.friend_list_btn_png == null)
		{
			Res.friend_list_btn_png = new Drawable[2];
			Res.friend_list_btn_png[0] = Global.loadDrawableImage(r, R.drawable.friend_list_btn_0);
			Res.friend_list_btn_png[1] = Global.loadDrawableImage(r, R.drawable.friend_list_btn_1);
		}
		if (Res.friend_detail_arrow_png == null)
		{
			Res.friend_detail_arrow_png = Global.loadDrawableImage(r, R.drawable.friend_detail_arrow);
		}
		if (Res.friend_detail_itemframe_png == null)
		{
			Res.friend_detail_itemframe_png = Global.loadDrawableImage(r, R.drawable.friend_detail_itemframe);
		}
		if (Res.friend_find_frame_png == null)
		{
			Res.friend_find_frame_png = Global.loadDrawableImage(r, R.drawable.friend_find_frame);
		}
	}
	public static void release()
	{
		// Only the references are cleared; nothing is recycled here, so a drawable still held
		// elsewhere stays usable.
		Res.friend_btn_find_png = null;
		Res.friend_bookmark_png = null;
		Res.friend_word_png = null;
		Res.friend_list_btn_png = null;
		Res.friend_detail_arrow_png = null;
		Res.friend_detail_itemframe_png = null;
		Res.friend_find_frame_png = null;
	}
}
