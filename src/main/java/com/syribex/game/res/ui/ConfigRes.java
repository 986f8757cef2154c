/*
 * Loads the ten config images into a single Res array the first time load runs. release drops the
 * array so that a later load reloads it.
 */
package com.syribex.game.res.ui;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.syribex.game.Global;
import com.syribex.game.res.Res;

import lib.ndsdk.R;

public class ConfigRes
{
    public static void load(Resources res)
    {
        if (Res.config_png == null)
        {
        	// Slot i holds drawable config_i for i from 0 to 9, so code that reads this array must
        	// stay within that range.
        	Res.config_png = new Drawable[10];
        	Res.config_png[0] = Global.loadDrawableImage(res, R.drawable.config_0);
        	Res.config_png[1] = Global.loadDrawableImage(res, R.drawable.config_1);
        	Res.config_png[2] = Global.loadDrawableImage(res, R.drawable.config_2);
        	Res.config_png[3] = Global.loadDrawableImage(res, R.drawable.config_3);
        	Res.config_png[4] = Global.loadDrawableImage(res, R.drawable.config_4);
        	Res.config_png[5] = Global.loadDrawableImage(res, R.drawable.config_5);
        	Res.config_png[6] = Global.loadDrawableImage(res, R.drawable.config_6);
        	Res.config_png[7] = Global.loadDrawableImage(res, R.drawable.config_7);
        	Res.config_png[8] = Global.loadDrawableImage(res, R.drawable.config_8);
        	Res.config_png[9] = Global.loadDrawableImage(res, R.drawable.config_9);
        }
    }

    /**
     * Only the array reference is cleared, and the Drawables in it are left to the garbage
     * collector.
     */
    public static void release()
    {
        Res.config_png = null;
    }
}
