/*
 * Loads the tendency window's images into static Res fields, each only when that field is null,
 * and clears them all on release. There are three word images, four icons, and single images for
 * the plus button, the minus button and the level-up image.
 */
package com.syribex.game.res.ui;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.syribex.game.Global;
import com.syribex.game.res.Res;

import lib.ndsdk.R;

/**
 * Loads and frees the images of the tendency window.
 */
public class SelectTendencyRes
{
	public static void load(Resources res)
	{
		if (Res.selecttendency_word_png == null)
		{
			// There are three word images against four icons, so the two arrays do not share one
			// index range: index 3 exists only in the icon array.
			Res.selecttendency_word_png = new Drawable[3];
			Res.selecttendency_word_png[0] = Global.loadDrawableImage(res, R.drawable.selecttendency_word_0);
			Res.selecttendency_word_png[1] = Global.loadDrawableImage(res, R.drawable.selecttendency_word_1);
			Res.selecttendency_word_png[2] = Global.loadDrawableImage(res, R.drawable.selecttendency_word_2);
		}

		if (Res.selecttendency_icon_png == null)
		{
			Res.selecttendency_icon_png = new Drawable[4];
			Res.selecttendency_icon_png[0] = Global.loadDrawableImage(res, R.drawable.selecttendency_icon_0);
			Res.selecttendency_icon_png[1] = Global.loadDrawableImage(res, R.drawable.selecttendency_icon_1);
			Res.selecttendency_icon_png[2] = Global.loadDrawableImage(res, R.drawable.selecttendency_icon_2);
			Res.selecttendency_icon_png[3] = Global.loadDrawableImage(res, R.drawable.selecttendency_icon_3);
		}

		if (Res.selecttendency_btn_plus_png == null)
		{
			Res.selecttendency_btn_plus_png = Global.loadDrawableImage(res, R.drawable.selecttendency_btn_plus);
		}

		if (Res.selecttendency_btn_minus_png == null)
		{
			Res.selecttendency_btn_minus_png = Global.loadDrawableImage(res, R.drawable.selecttendency_btn_minus);
		}

		if (Res.selecttendency_levelup_png == null)
		{
			Res.selecttendency_levelup_png = Global.loadDrawableImage(res, R.drawable.selecttendency_levelup);
		}
	}

	/**
	 * This set holds no Bitmap fields, so release only drops references. Each image is freed once
	 * nothing else points to it.
	 */
	public static void release()
	{
		Res.selecttendency_word_png = null;
		Res.selecttendency_icon_png = null;
		Res.selecttendency_btn_plus_png = null;
		Res.selecttendency_btn_minus_png = null;
		Res.selecttendency_levelup_png = null;
	}
}
