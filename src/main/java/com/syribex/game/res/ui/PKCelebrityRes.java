/*
 * Fills the celebrity PK window's shared Res fields on demand: one frame image, two background
 * Bitmaps and seven buttons. load keeps any field that is already non-null. release recycles only
 * the background Bitmaps, and nulls all three fields so that the next load rebuilds them.
 */
package com.syribex.game.res.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.syribex.game.Global;
import com.syribex.game.res.Res;

import lib.ndsdk.R;

/**
 * Loads and frees the images of the celebrity PK window.
 * Bitmap fields are recycled on release, Drawable fields are only dropped.
 */
public class PKCelebrityRes
{
	public static void load(Resources res)
	{
		if (Res.pkcelebrity_frame_png == null)
		{
			Res.pkcelebrity_frame_png = Global.loadDrawableImage(res, R.drawable.pkcelebrity_frame);
		}

		if (Res.pkcelebrity_bg_bmp == null)
		{
			// Backgrounds sit at indices 0 and 1. They are the only Bitmaps here, so they are the
			// only images release recycles.
			Res.pkcelebrity_bg_bmp = new Bitmap[2];
			Res.pkcelebrity_bg_bmp[0] = Global.loadBitmapImage(res, R.drawable.pkcelebrity_bg_0);
			Res.pkcelebrity_bg_bmp[1] = Global.loadBitmapImage(res, R.drawable.pkcelebrity_bg_1);
		}

		if (Res.pkcelebrity_btn_png == null)
		{
			// Seven buttons, indices 0 to 6. Only the array reference is null-tested, so its slots
			// are never refilled on their own.
			Res.pkcelebrity_btn_png = new Drawable[7];
			Res.pkcelebrity_btn_png[0] = Global.loadDrawableImage(res, R.drawable.pkcelebrity_btn_0);
			Res.pkcelebrity_btn_png[1] = Global.loadDrawableImage(res, R.drawable.pkcelebrity_btn_1);
			Res.pkcelebrity_btn_png[2] = Global.loadDrawableImage(res, R.drawable.pkcelebrity_btn_2);
			Res.pkcelebrity_btn_png[3] = Global.loadDrawableImage(res, R.drawable.pkcelebrity_btn_3);
			Res.pkcelebrity_btn_png[4] = Global.loadDrawableImage(res, R.drawable.pkcelebrity_btn_4);
			Res.pkcelebrity_btn_png[5] = Global.loadDrawableImage(res, R.drawable.pkcelebrity_btn_5);
			Res.pkcelebrity_btn_png[6] = Global.loadDrawableImage(res, R.drawable.pkcelebrity_btn_6);
		}
	}

	public static void release()
	{
		Res.pkcelebrity_frame_png = null;
		// Each background slot is recycled and nulled before the array is dropped, and null slots
		// are skipped. On Android, drawing a recycled Bitmap throws, so nothing may still draw
		// this window at this point.
		if (Res.pkcelebrity_bg_bmp != null)
		{
			for (int i = 0; i < Res.pkcelebrity_bg_bmp.length; i++)
			{
				if (Res.pkcelebrity_bg_bmp[i] != null)
				{
					Res.pkcelebrity_bg_bmp[i].recycle();
					Res.pkcelebrity_bg_bmp[i] = null;
				}
			}
			Res.pkcelebrity_bg_bmp = null;
		}
		Res.pkcelebrity_btn_png = null;
	}
}
