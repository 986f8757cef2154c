/*
 * Prepares the guide overlay's images in static Res fields: a full-screen background made from the
 * current game screen, plus sets of ball and word drawables. load fills only null fields, and
 * release clears them and recycles the background bitmap, so each load after a release captures a
 * fresh background.
 */
package com.syribex.game.res.ui;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.res.Res;

import lib.ndsdk.R;

public class GuideRes
{
	public static void load(Resources r)
	{
		if (Res.guide_bg_bmp == null)
		{
			// The 800 by 480 buffer is filled once, at load, and keeps the screen as it looked
			// then until release clears the field.
			Res.guide_bg_bmp = Global.createBuffer(800, 480);
			Canvas c = Global.getCanvas(Res.guide_bg_bmp);
			// If the base UI has no screen buffer yet, the background stays as createBuffer left
			// it, and later loads do not redraw it while the field is non-null.
			if (Game.mGamePoint.mBaseUI.mScreenBuffer != null)
			{
				Global.drawImage(c, Game.mGamePoint.mBaseUI.mScreenBuffer, 0, 0, 255, 20);
			}
		}
		if (Res.guide_bigball_png == null)
		{
			// Each array index matches the resource's numeric suffix.
			Res.guide_bigball_png = new Drawable[5];
			Res.guide_bigball_png[0] = Global.loadDrawableImage(r, R.drawable.guide_bigball_0);
			Res.guide_bigball_png[1] = Global.loadDrawableImage(r, R.drawable.guide_bigball_1);
			Res.guide_bigball_png[2] = Global.loadDrawableImage(r, R.drawable.guide_bigball_2);
			Res.guide_bigball_png[3] = Global.loadDrawableImage(r, R.drawable.guide_bigball_3);
			Res.guide_bigball_png[4] = Global.loadDrawableImage(r, R.drawable.guide_bigball_4);
		}
		if (Res.guide_smallball_png == null)
		{
			Res.guide_smallball_png = new Drawable[5];
			Res.guide_smallball_png[0] = Global.loadDrawableImage(r, R.drawable.guide_smallball_0);
			Res.guide_smallball_png[1] = Global.loadDrawableImage(r, R.drawable.guide_smallball_1);
			Res.guide_smallball_png[2] = Global.loadDrawableImage(r, R.drawable.guide_smallball_2);
			Res.guide_smallball_png[3] = Global.loadDrawableImage(r, R.drawable.guide_smallball_3);
			Res.guide_smallball_png[4] = Global.loadDrawableImage(r, R.drawable.guide_smallball_4);
		}
		if (Res.guide_bigword_png == null)
		{
			Res.guide_bigword_png = new Drawable[4];
			Res.guide_bigword_png[0] = Global.loadDrawableImage(r, R.drawable.guide_bigword_0);
			Res.guide_bigword_png[1] = Global.loadDrawableImage(r, R.drawable.guide_bigword_1);
			Res.guide_bigword_png[2] = Global.loadDrawableImage(r, R.drawable.guide_bigword_2);
			Res.guide_bigword_png[3] = Global.loadDrawableImage(r, R.drawable.guide_bigword_3);
		}
		if (Res.guide_smallword_png == null)
		{
			Res.guide_smallword_png = new Drawable[7];
			Res.guide_smallword_png[0] = Global.loadDrawableImage(r, R.drawable.guide_smallword_0);
			Res.guide_smallword_png[1] = Global.loadDrawableImage(r, R.drawable.guide_smallword_1);
			Res.guide_smallword_png[2] = Global.loadDrawableImage(r, R.drawable.guide_smallword_2);
			Res.guide_smallword_png[3] = Global.loadDrawableImage(r, R.drawable.guide_smallword_3);
			Res.guide_smallword_png[4] = Global.loadDrawableImage(r, R.drawable.guide_smallword_4);
			Res.guide_smallword_png[5] = Global.loadDrawableImage(r, R.drawable.guide_smallword_5);
			Res.guide_smallword_png[6] = Global.loadDrawableImage(r, R.drawable.guide_smallword_6);
		}
		
		// Channel-specific images, only used when the channel is 91
		if ("uc".equals("91"))
		{
			if (Res.guide_91_shequ_png == null)
			{
				Res.guide_91_shequ_png = Global.loadDrawableImage(r, R.drawable.guide_91_shequ);
			}
			if (Res.guide_91_luntan_png == null)
			{
				Res.guide_91_luntan_png = Global.loadDrawableImage(r, R.drawable.guide_91_luntan);
			}
			if (Res.guide_91_yhfk_png == null)
			{
				Res.guide_91_yhfk_png = Global.loadDrawableImage(r, R.drawable.guide_91_yhfk);
			}
		}
	}
	
	public static void release()
	{
		if (Res.guide_bg_bmp != null)
		{
			// Recycling frees the captured screen's pixels at once; nulling the field afterwards
			// makes the next load build a new capture instead of handing out a recycled bitmap.
			Res.guide_bg_bmp.recycle();
			Res.guide_bg_bmp = null;
		}
		// The drawable arrays are just dropped; a later load reads them again.
		Res.guide_bigball_png = null;
		Res.guide_smallball_png = null;
		Res.guide_bigword_png = null;
		Res.guide_smallword_png = null;
		
		if ("uc".equals("91"))
		{
			Res.guide_91_shequ_png = null;
			Res.guide_91_luntan_png = null;
			Res.guide_91_yhfk_png = null;
		}
	}
}
