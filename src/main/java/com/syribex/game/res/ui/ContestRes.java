/*
 * Loads the four contest image fields into Res on first use and nulls them in release. The level
 * frame is a two-element array, and the other three are single Drawables.
 */
package com.syribex.game.res.ui;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.syribex.game.Global;
import com.syribex.game.res.Res;

import lib.ndsdk.R;

public class ContestRes
{
    public static void load(Resources res)
    {
        if (Res.contest_bg_png == null)
        {
            Res.contest_bg_png = Global.loadDrawableImage(res, R.drawable.contest_bg);
        }

        // Slots 0 and 1 come from contest_levelframe_0 and contest_levelframe_1 and are loaded
        // together under one null check.
        if (Res.contest_levelframe_png == null)
        {
        	Res.contest_levelframe_png = new Drawable[2];
        	Res.contest_levelframe_png[0] = Global.loadDrawableImage(res, R.drawable.contest_levelframe_0);
        	Res.contest_levelframe_png[1] = Global.loadDrawableImage(res, R.drawable.contest_levelframe_1);
        }

        if (Res.contest_button_png == null)
        {
            Res.contest_button_png = Global.loadDrawableImage(res, R.drawable.contest_button);
        }

        if (Res.contest_icon_png == null)
        {
            Res.contest_icon_png = Global.loadDrawableImage(res, R.drawable.contest_icon);
        }
    }

    /**
     * Clearing all four fields lets the next load call fetch them again.
     */
    public static void release()
    {
        Res.contest_bg_png = null;
        Res.contest_levelframe_png = null;
        Res.contest_button_png = null;
        Res.contest_icon_png = null;
    }
}
