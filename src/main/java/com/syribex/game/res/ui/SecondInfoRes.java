/*
 * Keeps the info window's images in static Res fields, loading each field only while it is null
 * and clearing it on release. The three Drawable groups hold two images each, so their indexes run
 * 0 to 1. The message button is a single Drawable. The frame pair goes into its own Bitmap array,
 * separate from the fight and trade frame fields.
 */
package com.syribex.game.res.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.syribex.game.Global;
import com.syribex.game.res.Res;

import lib.ndsdk.R;

/**
 * Loads and frees the images of the second-level info window. The frame is second_wnd_frame_0/1,
 * which the three second-level windows share.
 * Bitmap fields are recycled on release, Drawable fields are only dropped.
 */
public class SecondInfoRes
{
	public static void load(Resources res)
	{
		if (Res.second_info_introtitle_png == null)
		{
			Res.second_info_introtitle_png = new Drawable[2];
			Res.second_info_introtitle_png[0] = Global.loadDrawableImage(res, R.drawable.second_info_introtitle_0);
			Res.second_info_introtitle_png[1] = Global.loadDrawableImage(res, R.drawable.second_info_introtitle_1);
		}

		if (Res.second_info_introword_png == null)
		{
			Res.second_info_introword_png = new Drawable[2];
			Res.second_info_introword_png[0] = Global.loadDrawableImage(res, R.drawable.second_info_introword_0);
			Res.second_info_introword_png[1] = Global.loadDrawableImage(res, R.drawable.second_info_introword_1);
		}

		if (Res.second_info_icon_png == null)
		{
			Res.second_info_icon_png = new Drawable[2];
			Res.second_info_icon_png[0] = Global.loadDrawableImage(res, R.drawable.second_info_icon_0);
			Res.second_info_icon_png[1] = Global.loadDrawableImage(res, R.drawable.second_info_icon_1);
		}

		// This is a single image rather than an array, so release only has to set it back to null.
		if (Res.second_info_btn_message_png == null)
		{
			Res.second_info_btn_message_png = Global.loadDrawableImage(res, R.drawable.second_info_btn_message);
		}

		if (Res.second_info_frame_bmp == null)
		{
			Res.second_info_frame_bmp = new Bitmap[2];
			Res.second_info_frame_bmp[0] = Global.loadBitmapImage(res, R.drawable.second_wnd_frame_0);
			Res.second_info_frame_bmp[1] = Global.loadBitmapImage(res, R.drawable.second_wnd_frame_1);
		}
	}

	/**
	 * This recycles the frame bitmaps, so it must come after the window's last draw. Calling it
	 * when nothing was loaded changes nothing, because each field is either only nulled or guarded
	 * by a null check.
	 */
	public static void release()
	{
		Res.second_info_introtitle_png = null;
		Res.second_info_introword_png = null;
		Res.second_info_icon_png = null;
		Res.second_info_btn_message_png = null;
		if (Res.second_info_frame_bmp != null)
		{
			for (int i = 0; i < Res.second_info_frame_bmp.length; i++)
			{
				if (Res.second_info_frame_bmp[i] != null)
				{
					Res.second_info_frame_bmp[i].recycle();
					Res.second_info_frame_bmp[i] = null;
				}
			}
			Res.second_info_frame_bmp = null;
		}
	}
}
