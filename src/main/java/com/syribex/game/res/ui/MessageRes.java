/*
 * Caches the message screen's button, word, slot and icon drawables in Res. load sets a field only
 * while it is null, and release nulls each one so the following load reloads them.
 */
package com.syribex.game.res.ui;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.syribex.game.Global;
import com.syribex.game.res.Res;

import lib.ndsdk.R;

public class MessageRes
{
	public static void load(Resources r)
	{
		if (Res.message_btn_png == null)
		{
			// Six button images, index i from message_btn_i; message_button below is a separate
			// single image in its own field.
			Res.message_btn_png = new Drawable[6];
			Res.message_btn_png[0] = Global.loadDrawableImage(r, R.drawable.message_btn_0);
			Res.message_btn_png[1] = Global.loadDrawableImage(r, R.drawable.message_btn_1);
			Res.message_btn_png[2] = Global.loadDrawableImage(r, R.drawable.message_btn_2);
			Res.message_btn_png[3] = Global.loadDrawableImage(r, R.drawable.message_btn_3);
			Res.message_btn_png[4] = Global.loadDrawableImage(r, R.drawable.message_btn_4);
			Res.message_btn_png[5] = Global.loadDrawableImage(r, R.drawable.message_btn_5);
		}
		if (Res.message_button_png == null)
		{
			Res.message_button_png = Global.loadDrawableImage(r, R.drawable.message_button);
		}
		if (Res.message_word_png == null)
		{
			Res.message_word_png = Global.loadDrawableImage(r, R.drawable.message_word);
		}
		if (Res.message_slot_png == null)
		{
			Res.message_slot_png = Global.loadDrawableImage(r, R.drawable.message_slot);
		}
		if (Res.message_icon_png == null)
		{
			// Two icons at indices 0 and 1.
			Res.message_icon_png = new Drawable[2];
			Res.message_icon_png[0] = Global.loadDrawableImage(r, R.drawable.message_icon_0);
			Res.message_icon_png[1] = Global.loadDrawableImage(r, R.drawable.message_icon_1);
		}
	}
	public static void release()
	{
		// No recycling is needed because every field here holds drawables, not bitmaps.
		Res.message_btn_png = null;
		Res.message_button_png = null;
		Res.message_word_png = null;
		Res.message_slot_png = null;
		Res.message_icon_png = null;
	}
}
