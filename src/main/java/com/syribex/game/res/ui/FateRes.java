/*
 * Loads the fate screen's images into static Res fields and frees them again. load fills only
 * fields that are still null, so repeat calls keep the existing objects, and after release the
 * next load reads everything afresh. Bitmaps are recycled on release, while drawables are only
 * dereferenced.
 */
package com.syribex.game.res.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.syribex.game.Global;
import com.syribex.game.res.Res;

import lib.ndsdk.R;

public class FateRes
{
	public static void load(Resources r)
	{
		if (Res.fate_bg_png == null)
		{
			Res.fate_bg_png = Global.loadDrawableImage(r, R.drawable.fate_bg);
		}
		if (Res.fate_bag_png == null)
		{
			Res.fate_bag_png = Global.loadDrawableImage(r, R.drawable.fate_bag);
		}
		if (Res.fate_ball_bmp == null)
		{
			// release walks this array by its length, so adding a slot here needs no change there.
			Res.fate_ball_bmp = new Bitmap[2];
			Res.fate_ball_bmp[0] = Global.loadBitmapImage(r, R.drawable.fate_ball_0);
			Res.fate_ball_bmp[1] = Global.loadBitmapImage(r, R.drawable.fate_ball_1);
		}
		if (Res.fate_wizard_png == null)
		{
			Res.fate_wizard_png = new Drawable[3];
			Res.fate_wizard_png[0] = Global.loadDrawableImage(r, R.drawable.fate_wizard_0);
			Res.fate_wizard_png[1] = Global.loadDrawableImage(r, R.drawable.fate_wizard_1);
			Res.fate_wizard_png[2] = Global.loadDrawableImage(r, R.drawable.fate_wizard_2);
		}
	}
	
	public static void release()
	{
		Res.fate_bg_png = null;
		Res.fate_bag_png = null;
		if (Res.fate_ball_bmp != null)
		{
			// Each non-null bitmap is recycled so its pixel memory is freed now rather than at
			// garbage collection; nothing may draw it afterwards.
			for (int i = 0; i < Res.fate_ball_bmp.length; i++)
			{
				if (Res.fate_ball_bmp[i] != null)
				{
					Res.fate_ball_bmp[i].recycle();
					Res.fate_ball_bmp[i] = null;
				}
			}
			Res.fate_ball_bmp = null;
		}
		Res.fate_wizard_png = null;
	}
}
