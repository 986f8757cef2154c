/*
 * Fills three shared Res fields for the mission window: a slot image, three bookmarks and two
 * icons, all Drawables. A field that is already non-null is kept, so repeated load calls reload
 * nothing.
 */
package com.syribex.game.res.ui;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.syribex.game.Global;
import com.syribex.game.res.Res;

import lib.ndsdk.R;

/**
 * Loads and frees the images of the mission window.
 */
public class MissionRes
{
	public static void load(Resources res)
	{
		if (Res.mission_slot_png == null)
		{
			Res.mission_slot_png = Global.loadDrawableImage(res, R.drawable.mission_slot);
		}

		if (Res.mission_bookmark_png == null)
		{
			// Bookmarks sit at indices 0 to 2 and icons at 0 and 1. Once an array exists, its
			// slots are not reloaded.
			Res.mission_bookmark_png = new Drawable[3];
			Res.mission_bookmark_png[0] = Global.loadDrawableImage(res, R.drawable.mission_bookmark_0);
			Res.mission_bookmark_png[1] = Global.loadDrawableImage(res, R.drawable.mission_bookmark_1);
			Res.mission_bookmark_png[2] = Global.loadDrawableImage(res, R.drawable.mission_bookmark_2);
		}

		if (Res.mission_icon_png == null)
		{
			Res.mission_icon_png = new Drawable[2];
			Res.mission_icon_png[0] = Global.loadDrawableImage(res, R.drawable.mission_icon_0);
			Res.mission_icon_png[1] = Global.loadDrawableImage(res, R.drawable.mission_icon_1);
		}
	}

	/**
	 * Only drops references, since no field here holds a Bitmap to recycle. A later load rebuilds
	 * all three fields.
	 */
	public static void release()
	{
		Res.mission_slot_png = null;
		Res.mission_bookmark_png = null;
		Res.mission_icon_png = null;
	}
}
