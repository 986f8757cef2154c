/*
 * Keeps the weibo screen's images in static fields of Res. load() reads each image from the app
 * resources through Global, and release() empties the same fields so that a later load() reads
 * them again. load() touches a field only while it is null, so calling it twice, or with part of
 * the set already present, never replaces an image that is already held. The two methods share no
 * state other than Res, and neither checks whether the other has run.
 */
package com.syribex.game.res.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.syribex.game.Global;
import com.syribex.game.res.Res;

import lib.ndsdk.R;

/**
 * Loads and frees the weibo_ fields of Res.
 * Bitmap fields are recycled on release, Drawable fields are only dropped.
 */
public class WeiboRes
{
	/**
	 * Each array is stored in Res before its slots are filled, so while a branch runs the array is
	 * non-null but its later slots are still null.
	 */
	public static void load(Resources res)
	{
		if (Res.weibo_upbar_frame_png == null)
		{
			Res.weibo_upbar_frame_png = Global.loadDrawableImage(res, R.drawable.weibo_upbar_frame);
		}

		if (Res.weibo_upbar_icon_png == null)
		{
			Res.weibo_upbar_icon_png = Global.loadDrawableImage(res, R.drawable.weibo_upbar_icon);
		}

		if (Res.weibo_frame_bmp == null)
		{
			// These three frames are the only Bitmaps here; every other weibo image is a Drawable.
			Res.weibo_frame_bmp = new Bitmap[3];
			Res.weibo_frame_bmp[0] = Global.loadBitmapImage(res, R.drawable.weibo_frame_0);
			Res.weibo_frame_bmp[1] = Global.loadBitmapImage(res, R.drawable.weibo_frame_1);
			Res.weibo_frame_bmp[2] = Global.loadBitmapImage(res, R.drawable.weibo_frame_2);
		}

		if (Res.weibo_downbar_frame_png == null)
		{
			Res.weibo_downbar_frame_png = Global.loadDrawableImage(res, R.drawable.weibo_downbar_frame);
		}

		if (Res.weibo_downbar_icon_png == null)
		{
			Res.weibo_downbar_icon_png = Global.loadDrawableImage(res, R.drawable.weibo_downbar_icon);
		}

		if (Res.weibo_arrow_png == null)
		{
			Res.weibo_arrow_png = new Drawable[2];
			Res.weibo_arrow_png[0] = Global.loadDrawableImage(res, R.drawable.weibo_arrow_0);
			Res.weibo_arrow_png[1] = Global.loadDrawableImage(res, R.drawable.weibo_arrow_1);
		}

		if (Res.weibo_icon_png == null)
		{
			Res.weibo_icon_png = new Drawable[7];
			Res.weibo_icon_png[0] = Global.loadDrawableImage(res, R.drawable.weibo_icon_0);
			Res.weibo_icon_png[1] = Global.loadDrawableImage(res, R.drawable.weibo_icon_1);
			Res.weibo_icon_png[2] = Global.loadDrawableImage(res, R.drawable.weibo_icon_2);
			Res.weibo_icon_png[3] = Global.loadDrawableImage(res, R.drawable.weibo_icon_3);
			Res.weibo_icon_png[4] = Global.loadDrawableImage(res, R.drawable.weibo_icon_4);
			Res.weibo_icon_png[5] = Global.loadDrawableImage(res, R.drawable.weibo_icon_5);
			Res.weibo_icon_png[6] = Global.loadDrawableImage(res, R.drawable.weibo_icon_6);
		}
	}

	public static void release()
	{
		Res.weibo_upbar_frame_png = null;
		Res.weibo_upbar_icon_png = null;
		if (Res.weibo_frame_bmp != null)
		{
			for (int i = 0; i < Res.weibo_frame_bmp.length; i++)
			{
				// The per-slot null check lets release() pass over a slot that holds no Bitmap
				// instead of calling recycle() on null.
				if (Res.weibo_frame_bmp[i] != null)
				{
					// After recycle() a Bitmap can no longer be drawn, so release() has to run
					// only once nothing paints the weibo frames.
					Res.weibo_frame_bmp[i].recycle();
					Res.weibo_frame_bmp[i] = null;
				}
			}
			Res.weibo_frame_bmp = null;
		}
		Res.weibo_downbar_frame_png = null;
		Res.weibo_downbar_icon_png = null;
		Res.weibo_arrow_png = null;
		Res.weibo_icon_png = null;
	}
}
