/*
 * Loads the title screen background into a static Res field once, and on release drops the
 * reference, leaving the memory to the garbage collector.
 */
package com.syribex.game.res.ui;

import android.content.res.Resources;

import com.syribex.game.Global;
import com.syribex.game.res.Res;

import lib.ndsdk.R;

/**
 * Loads and frees the title screen background.
 */
public class TitleRes
{
	public static void load(Resources res)
	{
		if (Res.title_bg_png == null)
		{
			Res.title_bg_png = Global.loadDrawableImage(res, R.drawable.title_bg);
		}
	}

	public static void release()
	{
		Res.title_bg_png = null;
	}
}
