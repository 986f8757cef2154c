/*
 * Loads the login chooser's images into static Res fields, each only while it is null, and
 * releases them in two ways. The title, the background, the exit and wyx buttons and the
 * four-entry button array are Drawables, which release only drops. The four login icons and the
 * separate wyx icon are Bitmaps, which release recycles. Callers must therefore stop drawing the
 * icons before calling release.
 */
package com.syribex.game.res.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.syribex.game.Global;
import com.syribex.game.res.Res;

import lib.ndsdk.R;

/**
 * Loads and frees the images of the login chooser. The background is the create-user one.
 * selectversion_login_icon_bmp[i] is the icon of login source i.
 * Bitmap fields are recycled on release, Drawable fields are only dropped.
 */
public class SelectVersionRes
{
	public static void load(Resources res)
	{
		if (Res.selectversion_title_png == null)
		{
			Res.selectversion_title_png = Global.loadDrawableImage(res, R.drawable.selectversion_title);
		}

		if (Res.selectversion_bg_png == null)
		{
			// This uses createuser_bg, so this field and any other field holding that resource are
			// filled and cleared separately.
			Res.selectversion_bg_png = Global.loadDrawableImage(res, R.drawable.createuser_bg);
		}

		if (Res.selectversion_btn_exit_png == null)
		{
			Res.selectversion_btn_exit_png = Global.loadDrawableImage(res, R.drawable.selectversion_btn_exit);
		}

		if (Res.selectversion_btn_wyx_png == null)
		{
			Res.selectversion_btn_wyx_png = Global.loadDrawableImage(res, R.drawable.selectversion_btn_wyx);
		}

		if (Res.selectversion_btn_png == null)
		{
			Res.selectversion_btn_png = new Drawable[4];
			Res.selectversion_btn_png[0] = Global.loadDrawableImage(res, R.drawable.selectversion_btn_0);
			Res.selectversion_btn_png[1] = Global.loadDrawableImage(res, R.drawable.selectversion_btn_1);
			Res.selectversion_btn_png[2] = Global.loadDrawableImage(res, R.drawable.selectversion_btn_2);
			Res.selectversion_btn_png[3] = Global.loadDrawableImage(res, R.drawable.selectversion_btn_3);
		}

		if (Res.selectversion_login_icon_bmp == null)
		{
			// Four icons sit at indexes 0 to 3. The wyx icon is kept outside this array, so a loop
			// over the array never reaches it.
			Res.selectversion_login_icon_bmp = new Bitmap[4];
			Res.selectversion_login_icon_bmp[0] = Global.loadBitmapImage(res, R.drawable.selectversion_login_icon_0);
			Res.selectversion_login_icon_bmp[1] = Global.loadBitmapImage(res, R.drawable.selectversion_login_icon_1);
			Res.selectversion_login_icon_bmp[2] = Global.loadBitmapImage(res, R.drawable.selectversion_login_icon_2);
			Res.selectversion_login_icon_bmp[3] = Global.loadBitmapImage(res, R.drawable.selectversion_login_icon_3);
		}

		if (Res.selectversion_login_icon_wyx_bmp == null)
		{
			Res.selectversion_login_icon_wyx_bmp = Global.loadBitmapImage(res, R.drawable.selectversion_login_icon_wyx);
		}
	}

	public static void release()
	{
		Res.selectversion_title_png = null;
		Res.selectversion_bg_png = null;
		Res.selectversion_btn_exit_png = null;
		Res.selectversion_btn_wyx_png = null;
		Res.selectversion_btn_png = null;
		// Every slot is walked and empty ones are skipped, so an array with gaps is still fully
		// released.
		if (Res.selectversion_login_icon_bmp != null)
		{
			for (int i = 0; i < Res.selectversion_login_icon_bmp.length; i++)
			{
				if (Res.selectversion_login_icon_bmp[i] != null)
				{
					Res.selectversion_login_icon_bmp[i].recycle();
					Res.selectversion_login_icon_bmp[i] = null;
				}
			}
			Res.selectversion_login_icon_bmp = null;
		}
		// The wyx icon is a lone Bitmap, so it needs its own null check and recycle rather than
		// the loop above.
		if (Res.selectversion_login_icon_wyx_bmp != null)
		{
			Res.selectversion_login_icon_wyx_bmp.recycle();
			Res.selectversion_login_icon_wyx_bmp = null;
		}
	}
}
