/*
 * Loads the street list window's images into static Res fields when they are null and frees them
 * on release. The button, frame and icon groups are Drawables, which release only drops. The
 * preview frame pair is a Bitmap array whose entries release recycles one by one. Drawing code
 * must stop using the preview frames before release runs.
 */
package com.syribex.game.res.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.syribex.game.Global;
import com.syribex.game.res.Res;

import lib.ndsdk.R;

/**
 * Loads and frees the images of the street list window.
 * Bitmap fields are recycled on release, Drawable fields are only dropped.
 */
public class StreetListRes
{
	public static void load(Resources res)
	{
		if (Res.streetlist_btn_png == null)
		{
			Res.streetlist_btn_png = new Drawable[2];
			Res.streetlist_btn_png[0] = Global.loadDrawableImage(res, R.drawable.streetlist_btn_0);
			Res.streetlist_btn_png[1] = Global.loadDrawableImage(res, R.drawable.streetlist_btn_1);
		}

		if (Res.streetlist_frame_png == null)
		{
			// Three frame images sit at indexes 0 to 2, while the button and icon groups hold two
			// each.
			Res.streetlist_frame_png = new Drawable[3];
			Res.streetlist_frame_png[0] = Global.loadDrawableImage(res, R.drawable.streetlist_frame_0);
			Res.streetlist_frame_png[1] = Global.loadDrawableImage(res, R.drawable.streetlist_frame_1);
			Res.streetlist_frame_png[2] = Global.loadDrawableImage(res, R.drawable.streetlist_frame_2);
		}

		if (Res.streetlist_icon_png == null)
		{
			Res.streetlist_icon_png = new Drawable[2];
			Res.streetlist_icon_png[0] = Global.loadDrawableImage(res, R.drawable.streetlist_icon_0);
			Res.streetlist_icon_png[1] = Global.loadDrawableImage(res, R.drawable.streetlist_icon_1);
		}

		if (Res.streetlist_preview_frame_bmp == null)
		{
			Res.streetlist_preview_frame_bmp = new Bitmap[2];
			Res.streetlist_preview_frame_bmp[0] = Global.loadBitmapImage(res, R.drawable.streetlist_preview_frame_0);
			Res.streetlist_preview_frame_bmp[1] = Global.loadBitmapImage(res, R.drawable.streetlist_preview_frame_1);
		}
	}

	/**
	 * The Drawable groups are dropped first. Then each non-null preview frame slot is recycled and
	 * cleared before the array itself is cleared, so Res keeps no stale reference to a recycled
	 * bitmap.
	 */
	public static void release()
	{
		Res.streetlist_btn_png = null;
		Res.streetlist_frame_png = null;
		Res.streetlist_icon_png = null;
		if (Res.streetlist_preview_frame_bmp != null)
		{
			for (int i = 0; i < Res.streetlist_preview_frame_bmp.length; i++)
			{
				if (Res.streetlist_preview_frame_bmp[i] != null)
				{
					Res.streetlist_preview_frame_bmp[i].recycle();
					Res.streetlist_preview_frame_bmp[i] = null;
				}
			}
			Res.streetlist_preview_frame_bmp = null;
		}
	}
}
