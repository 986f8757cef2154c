/*
 * Loads the logo screen's drawables into Res, one per field plus a four-entry array, and release
 * drops every reference so a later load reads them again.
 */
package com.syribex.game.res.ui;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.syribex.game.Global;
import com.syribex.game.res.Res;

import lib.ndsdk.R;

public class LogoRes
{
	public static void load(Resources r)
	{
		// Each field is loaded only while null, so repeated calls before release cost nothing
		// extra.
		if (Res.logo_logo_png == null)
		{
			Res.logo_logo_png = Global.loadDrawableImage(r, R.drawable.logo_logo);
		}
		if (Res.logo_sina_png == null)
		{
			Res.logo_sina_png = Global.loadDrawableImage(r, R.drawable.logo_sina);
		}
		if (Res.logo_tele_png == null)
		{
			Res.logo_tele_png = Global.loadDrawableImage(r, R.drawable.logo_tele);
		}
		if (Res.logo_yd_png == null)
		{
			// Index i holds resource logo_yd_i, so valid indices are 0 to 3.
			Res.logo_yd_png = new Drawable[4];
			Res.logo_yd_png[0] = Global.loadDrawableImage(r, R.drawable.logo_yd_0);
			Res.logo_yd_png[1] = Global.loadDrawableImage(r, R.drawable.logo_yd_1);
			Res.logo_yd_png[2] = Global.loadDrawableImage(r, R.drawable.logo_yd_2);
			Res.logo_yd_png[3] = Global.loadDrawableImage(r, R.drawable.logo_yd_3);
		}		
	}
	public static void release()
	{
		Res.logo_logo_png = null;
		Res.logo_sina_png = null;
		Res.logo_tele_png = null;
		Res.logo_yd_png = null;
	}
}
