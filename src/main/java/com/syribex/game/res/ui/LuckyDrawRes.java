/*
 * Keeps the lucky draw card screen's images in static Res fields: card faces, an abandon sequence
 * and four buttons. load skips any field already set, so calling it again before release keeps the
 * existing objects; release clears everything and recycles the one bitmap, the card back.
 */
package com.syribex.game.res.ui;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.syribex.game.Global;
import com.syribex.game.res.Res;

import lib.ndsdk.R;

public class LuckyDrawRes 
{
	public static void load(Resources r)
	{
		if (Res.luckydraw_card_bg_png == null)
		{
			Res.luckydraw_card_bg_png = Global.loadDrawableImage(r, R.drawable.luckydraw_card_bg);
		}
		if (Res.luckydraw_card_front_png == null)
		{
			Res.luckydraw_card_front_png = Global.loadDrawableImage(r, R.drawable.luckydraw_card_front);
		}
		if (Res.luckydraw_card_back_bmp == null)
		{
			// The card back is loaded as a Bitmap rather than a Drawable, which is why release
			// recycles it instead of just dropping the reference.
			Res.luckydraw_card_back_bmp = Global.loadBitmapImage(r, R.drawable.luckydraw_card_back);
		}
		if (Res.luckydraw_card_abandon_png == null)
		{
			// Three abandon images at indices 0 to 2, matching the resource suffixes.
			Res.luckydraw_card_abandon_png = new Drawable[3];
			Res.luckydraw_card_abandon_png[0] = Global.loadDrawableImage(r, R.drawable.luckydraw_card_abandon_0);
			Res.luckydraw_card_abandon_png[1] = Global.loadDrawableImage(r, R.drawable.luckydraw_card_abandon_1);
			Res.luckydraw_card_abandon_png[2] = Global.loadDrawableImage(r, R.drawable.luckydraw_card_abandon_2);
		}
		if (Res.luckydraw_card_yesbtn_png == null)
		{
			Res.luckydraw_card_yesbtn_png = Global.loadDrawableImage(r, R.drawable.luckydraw_card_yesbtn);
		}
		if (Res.luckydraw_card_nobtn_png == null)
		{
			Res.luckydraw_card_nobtn_png = Global.loadDrawableImage(r, R.drawable.luckydraw_card_nobtn);
		}
		if (Res.luckydraw_card_usebtn_png == null)
		{
			Res.luckydraw_card_usebtn_png = Global.loadDrawableImage(r, R.drawable.luckydraw_card_usebtn);
		}
		if (Res.luckydraw_card_packbtn_png == null)
		{
			Res.luckydraw_card_packbtn_png = Global.loadDrawableImage(r, R.drawable.luckydraw_card_packbtn);
		}
	}
	
	public static void release()
	{
		Res.luckydraw_card_bg_png = null;
		Res.luckydraw_card_front_png = null;
		if (Res.luckydraw_card_back_bmp != null)
		{
			// Recycle frees the pixels immediately; any code still drawing the card back must not
			// run after this.
			Res.luckydraw_card_back_bmp.recycle();
			Res.luckydraw_card_back_bmp = null;
		}
		Res.luckydraw_card_abandon_png = null;
		Res.luckydraw_card_yesbtn_png = null;
		Res.luckydraw_card_nobtn_png = null;
		Res.luckydraw_card_usebtn_png = null;
		Res.luckydraw_card_packbtn_png = null;
	}
}
