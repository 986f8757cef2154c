/*
 * Loads the activity images into static Res fields on demand and clears them again. Each field is
 * loaded only while it is null, so repeated load calls reuse what is already there, and a load
 * after release reloads everything.
 */
package com.syribex.game.res.ui;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.syribex.game.Global;
import com.syribex.game.res.Res;

import lib.ndsdk.R;

public class ActivityRes
{
    public static void load(Resources res)
    {
        if (Res.activity_btn_lebel_png == null)
        {
            Res.activity_btn_lebel_png = Global.loadDrawableImage(res, R.drawable.activity_btn_lebel);
        }

        if (Res.activity_titlerect_png == null)
        {
            Res.activity_titlerect_png = Global.loadDrawableImage(res, R.drawable.activity_titlerect);
        }

        // This image is loaded from the mission_icon_1 drawable, not from an activity_ resource.
        if (Res.activity_done_png == null)
        {
            Res.activity_done_png = Global.loadDrawableImage(res, R.drawable.mission_icon_1);
        }

        // One null check guards the whole three-slot array, so single slots are not reloaded on
        // their own.
        if (Res.activity_girl_png == null)
        {
        	Res.activity_girl_png = new Drawable[3];
        	Res.activity_girl_png[0] = Global.loadDrawableImage(res, R.drawable.missiondetail_girl_0);
        	Res.activity_girl_png[1] = Global.loadDrawableImage(res, R.drawable.missiondetail_girl_1);
        	Res.activity_girl_png[2] = Global.loadDrawableImage(res, R.drawable.missiondetail_girl_2);
        }
    }

    public static void release()
    {
        Res.activity_btn_lebel_png = null;
        Res.activity_titlerect_png = null;
        Res.activity_done_png = null;
        Res.activity_girl_png = null;
    }
}
