/*
 * Loads the eleven button Drawables of the prepaid window into one shared Res array when that
 * array is null, and drops it on release. A load after release rebuilds the whole array.
 */
package com.syribex.game.res.ui;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.syribex.game.Global;
import com.syribex.game.res.Res;

import lib.ndsdk.R;

/**
 * Loads and frees the images of the prepaid window. prepaid_btn_png[i] is the button of pay style i.
 */
public class PrepaidRes
{
	public static void load(Resources res)
	{
		if (Res.prepaid_btn_png == null)
		{
			// Indices run from 0 to 10, so any index of 11 or more is out of range for this array.
			// Once the array exists, its slots are not reloaded, even if one came back null.
			Res.prepaid_btn_png = new Drawable[11];
			Res.prepaid_btn_png[0] = Global.loadDrawableImage(res, R.drawable.prepaid_btn_0);
			Res.prepaid_btn_png[1] = Global.loadDrawableImage(res, R.drawable.prepaid_btn_1);
			Res.prepaid_btn_png[2] = Global.loadDrawableImage(res, R.drawable.prepaid_btn_2);
			Res.prepaid_btn_png[3] = Global.loadDrawableImage(res, R.drawable.prepaid_btn_3);
			Res.prepaid_btn_png[4] = Global.loadDrawableImage(res, R.drawable.prepaid_btn_4);
			Res.prepaid_btn_png[5] = Global.loadDrawableImage(res, R.drawable.prepaid_btn_5);
			Res.prepaid_btn_png[6] = Global.loadDrawableImage(res, R.drawable.prepaid_btn_6);
			Res.prepaid_btn_png[7] = Global.loadDrawableImage(res, R.drawable.prepaid_btn_7);
			Res.prepaid_btn_png[8] = Global.loadDrawableImage(res, R.drawable.prepaid_btn_8);
			Res.prepaid_btn_png[9] = Global.loadDrawableImage(res, R.drawable.prepaid_btn_9);
			Res.prepaid_btn_png[10] = Global.loadDrawableImage(res, R.drawable.prepaid_btn_10);
		}
	}

	/**
	 * The buttons are Drawables with nothing to recycle, so dropping the array reference is the
	 * whole release.
	 */
	public static void release()
	{
		Res.prepaid_btn_png = null;
	}
}
