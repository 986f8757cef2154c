/*
 * Loads and frees the guide intro layer's images held in Res: back and forward buttons, a frame
 * bitmap and three girl drawables. load fills only null fields; release clears them and recycles
 * the frame bitmap so its memory is returned at once.
 */
package com.syribex.game.res.ui;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.syribex.game.Global;
import com.syribex.game.res.Res;

import lib.ndsdk.R;

public class LayerGuideIntroRes
{
	public static void load(Resources r)
	{
		if (Res.guideintro_btn_back_png == null)
		{
			Res.guideintro_btn_back_png = Global.loadDrawableImage(r, R.drawable.guideintro_btn_back);
		}
		if (Res.guideintro_btn_forward_png == null)
		{
			Res.guideintro_btn_forward_png = Global.loadDrawableImage(r, R.drawable.guideintro_btn_forward);
		}
		if (Res.guideintro_frame_bmp == null)
		{
			Res.guideintro_frame_bmp = Global.loadBitmapImage(r, R.drawable.guideintro_frame);
		}
		if (Res.guideintro_girl_png == null)
		{
			Res.guideintro_girl_png = new Drawable[3];
			Res.guideintro_girl_png[0] = Global.loadDrawableImage(r, R.drawable.guideintro_girl_0);
			Res.guideintro_girl_png[1] = Global.loadDrawableImage(r, R.drawable.guideintro_girl_1);
			Res.guideintro_girl_png[2] = Global.loadDrawableImage(r, R.drawable.guideintro_girl_2);
		}
	}
	public static void release()
	{
		Res.guideintro_btn_back_png = null;
		Res.guideintro_btn_forward_png = null;
		if (Res.guideintro_frame_bmp != null)
		{
			// Nulling after recycle keeps load from handing out a recycled bitmap.
			Res.guideintro_frame_bmp.recycle();
			Res.guideintro_frame_bmp = null;
		}
		Res.guideintro_girl_png = null;
	}
}
