/*
 * Loads the user chooser's frame, background and two-button array into static Res fields on first
 * need, and drops them on release.
 */
package com.syribex.game.res.ui;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.syribex.game.Global;
import com.syribex.game.res.Res;

import lib.ndsdk.R;

/**
 * Loads and frees the images of the user chooser. The background is the create-user one.
 */
public class SelectUserRes
{
	public static void load(Resources res)
	{
		if (Res.selectuser_frame_png == null)
		{
			Res.selectuser_frame_png = Global.loadDrawableImage(res, R.drawable.selectuser_frame);
		}

		if (Res.selectuser_bg_png == null)
		{
			// This reads the createuser_bg resource into a field of its own, so clearing this
			// field leaves any other field that holds the same resource untouched.
			Res.selectuser_bg_png = Global.loadDrawableImage(res, R.drawable.createuser_bg);
		}

		if (Res.selectuser_btn_png == null)
		{
			Res.selectuser_btn_png = new Drawable[2];
			Res.selectuser_btn_png[0] = Global.loadDrawableImage(res, R.drawable.selectuser_btn_0);
			Res.selectuser_btn_png[1] = Global.loadDrawableImage(res, R.drawable.selectuser_btn_1);
		}
	}

	public static void release()
	{
		Res.selectuser_frame_png = null;
		Res.selectuser_bg_png = null;
		Res.selectuser_btn_png = null;
	}
}
