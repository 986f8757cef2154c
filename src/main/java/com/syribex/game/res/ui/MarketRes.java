/*
 * Loads the market screen's word, frame and button drawables into Res arrays and clears them on
 * release. load fills an array only when its field is null, so a second call keeps the existing
 * objects.
 */
package com.syribex.game.res.ui;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.syribex.game.Global;
import com.syribex.game.res.Res;

import lib.ndsdk.R;

public class MarketRes
{
	public static void load(Resources r)
	{
		if (Res.market_word_png == null)
		{
			Res.market_word_png = new Drawable[2];
			Res.market_word_png[0] = Global.loadDrawableImage(r, R.drawable.market_word_0);
			Res.market_word_png[1] = Global.loadDrawableImage(r, R.drawable.market_word_1);
		}
		if (Res.market_frame_png == null)
		{
			Res.market_frame_png = new Drawable[2];
			Res.market_frame_png[0] = Global.loadDrawableImage(r, R.drawable.market_frame_0);
			Res.market_frame_png[1] = Global.loadDrawableImage(r, R.drawable.market_frame_1);
		}
		if (Res.market_btn_png == null)
		{
			// Nine buttons, index i being resource market_btn_i; code indexing past 8 would throw
			// ArrayIndexOutOfBoundsException.
			Res.market_btn_png = new Drawable[9];
			Res.market_btn_png[0] = Global.loadDrawableImage(r, R.drawable.market_btn_0);
			Res.market_btn_png[1] = Global.loadDrawableImage(r, R.drawable.market_btn_1);
			Res.market_btn_png[2] = Global.loadDrawableImage(r, R.drawable.market_btn_2);
			Res.market_btn_png[3] = Global.loadDrawableImage(r, R.drawable.market_btn_3);
			Res.market_btn_png[4] = Global.loadDrawableImage(r, R.drawable.market_btn_4);
			Res.market_btn_png[5] = Global.loadDrawableImage(r, R.drawable.market_btn_5);
			Res.market_btn_png[6] = Global.loadDrawableImage(r, R.drawable.market_btn_6);
			Res.market_btn_png[7] = Global.loadDrawableImage(r, R.drawable.market_btn_7);
			Res.market_btn_png[8] = Global.loadDrawableImage(r, R.drawable.market_btn_8);
		}
	}
	public static void release()
	{
		// Only drawables are held, so nulling the fields is the whole cleanup; the next load reads
		// them again through Global.loadDrawableImage.
		Res.market_word_png = null;
		Res.market_frame_png = null;
		Res.market_btn_png = null;
	}
}
