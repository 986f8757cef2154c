/*
 * Loads the store window's images into static Res fields on demand and drops them on release. None
 * of them are Bitmaps, so release never recycles anything.
 */
package com.syribex.game.res.ui;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.syribex.game.Global;
import com.syribex.game.res.Res;

import lib.ndsdk.R;

/**
 * Loads and frees the images of the store window.
 */
public class StoreRes
{
	public static void load(Resources res)
	{
		if (Res.store_btn_detail_png == null)
		{
			Res.store_btn_detail_png = Global.loadDrawableImage(res, R.drawable.store_btn_detail);
		}

		if (Res.store_bookmark_png == null)
		{
			// Five bookmark images sit at indexes 0 to 4. The array length is fixed here, so
			// adding a bookmark means changing both the size and the fill lines.
			Res.store_bookmark_png = new Drawable[5];
			Res.store_bookmark_png[0] = Global.loadDrawableImage(res, R.drawable.store_bookmark_0);
			Res.store_bookmark_png[1] = Global.loadDrawableImage(res, R.drawable.store_bookmark_1);
			Res.store_bookmark_png[2] = Global.loadDrawableImage(res, R.drawable.store_bookmark_2);
			Res.store_bookmark_png[3] = Global.loadDrawableImage(res, R.drawable.store_bookmark_3);
			Res.store_bookmark_png[4] = Global.loadDrawableImage(res, R.drawable.store_bookmark_4);
		}

		if (Res.store_prepaid_png == null)
		{
			Res.store_prepaid_png = new Drawable[2];
			Res.store_prepaid_png[0] = Global.loadDrawableImage(res, R.drawable.store_prepaid_0);
			Res.store_prepaid_png[1] = Global.loadDrawableImage(res, R.drawable.store_prepaid_1);
		}

		if (Res.store_item_frame_png == null)
		{
			Res.store_item_frame_png = Global.loadDrawableImage(res, R.drawable.store_item_frame);
		}

		if (Res.store_item_bg_png == null)
		{
			Res.store_item_bg_png = Global.loadDrawableImage(res, R.drawable.store_item_bg);
		}
	}

	/**
	 * This sets all five fields back to null, so the next load fetches every one of them again.
	 */
	public static void release()
	{
		Res.store_btn_detail_png = null;
		Res.store_bookmark_png = null;
		Res.store_prepaid_png = null;
		Res.store_item_frame_png = null;
		Res.store_item_bg_png = null;
	}
}
