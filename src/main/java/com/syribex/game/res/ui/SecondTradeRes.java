/*
 * Keeps the trade window's images in static Res fields that load fills once and release empties.
 * Its four Drawable groups hold three images each, indexed 0 to 2: one fewer than the fight
 * window's groups and one more than the info window's. The frame pair is loaded into a Bitmap
 * field of its own. It is the only part of this set whose memory release frees at once; the rest
 * is left to the garbage collector.
 */
package com.syribex.game.res.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.syribex.game.Global;
import com.syribex.game.res.Res;

import lib.ndsdk.R;

/**
 * Loads and frees the images of the second-level trade window. The frame is second_wnd_frame_0/1,
 * which the three second-level windows share.
 * Bitmap fields are recycled on release, Drawable fields are only dropped.
 */
public class SecondTradeRes
{
	/**
	 * Any group that is already present is skipped, so a group left over from an earlier load is
	 * reused as it is instead of being loaded again.
	 */
	public static void load(Resources res)
	{
		if (Res.second_trade_introtitle_png == null)
		{
			Res.second_trade_introtitle_png = new Drawable[3];
			Res.second_trade_introtitle_png[0] = Global.loadDrawableImage(res, R.drawable.second_trade_introtitle_0);
			Res.second_trade_introtitle_png[1] = Global.loadDrawableImage(res, R.drawable.second_trade_introtitle_1);
			Res.second_trade_introtitle_png[2] = Global.loadDrawableImage(res, R.drawable.second_trade_introtitle_2);
		}

		if (Res.second_trade_introword_png == null)
		{
			Res.second_trade_introword_png = new Drawable[3];
			Res.second_trade_introword_png[0] = Global.loadDrawableImage(res, R.drawable.second_trade_introword_0);
			Res.second_trade_introword_png[1] = Global.loadDrawableImage(res, R.drawable.second_trade_introword_1);
			Res.second_trade_introword_png[2] = Global.loadDrawableImage(res, R.drawable.second_trade_introword_2);
		}

		if (Res.second_trade_icon_png == null)
		{
			Res.second_trade_icon_png = new Drawable[3];
			Res.second_trade_icon_png[0] = Global.loadDrawableImage(res, R.drawable.second_trade_icon_0);
			Res.second_trade_icon_png[1] = Global.loadDrawableImage(res, R.drawable.second_trade_icon_1);
			Res.second_trade_icon_png[2] = Global.loadDrawableImage(res, R.drawable.second_trade_icon_2);
		}

		if (Res.second_trade_btn_png == null)
		{
			Res.second_trade_btn_png = new Drawable[3];
			Res.second_trade_btn_png[0] = Global.loadDrawableImage(res, R.drawable.second_trade_btn_0);
			Res.second_trade_btn_png[1] = Global.loadDrawableImage(res, R.drawable.second_trade_btn_1);
			Res.second_trade_btn_png[2] = Global.loadDrawableImage(res, R.drawable.second_trade_btn_2);
		}

		if (Res.second_trade_frame_bmp == null)
		{
			Res.second_trade_frame_bmp = new Bitmap[2];
			Res.second_trade_frame_bmp[0] = Global.loadBitmapImage(res, R.drawable.second_wnd_frame_0);
			Res.second_trade_frame_bmp[1] = Global.loadBitmapImage(res, R.drawable.second_wnd_frame_1);
		}
	}

	/**
	 * The Drawable groups come first and need no check, since assigning null is harmless even if
	 * they were never loaded. The frame array needs its null check before it is walked.
	 */
	public static void release()
	{
		Res.second_trade_introtitle_png = null;
		Res.second_trade_introword_png = null;
		Res.second_trade_icon_png = null;
		Res.second_trade_btn_png = null;
		if (Res.second_trade_frame_bmp != null)
		{
			for (int i = 0; i < Res.second_trade_frame_bmp.length; i++)
			{
				if (Res.second_trade_frame_bmp[i] != null)
				{
					Res.second_trade_frame_bmp[i].recycle();
					Res.second_trade_frame_bmp[i] = null;
				}
			}
			Res.second_trade_frame_bmp = null;
		}
	}
}
