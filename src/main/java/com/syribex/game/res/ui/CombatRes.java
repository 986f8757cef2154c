/*
 * Loads the combat images into static Res fields, skipping any field that already holds a value,
 * and release clears the same six fields. Most fields are two-element Drawable arrays indexed 0
 * and 1, while the shadow and head frame are single images. release only nulls the references and
 * leaves the Drawables to garbage collection.
 */
package com.syribex.game.res.ui;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.syribex.game.Global;
import com.syribex.game.res.Res;

import lib.ndsdk.R;

public class CombatRes
{
    public static void load(Resources res)
    {
        // The null check covers the array as a whole, so a non-null array is treated as loaded and
        // skipped.
        if (Res.combat_map_png == null)
        {
        	Res.combat_map_png = new Drawable[2];
        	Res.combat_map_png[0] = Global.loadDrawableImage(res, R.drawable.combat_map_0);
        	Res.combat_map_png[1] = Global.loadDrawableImage(res, R.drawable.combat_map_1);
        }

        if (Res.combat_title_png == null)
        {
        	Res.combat_title_png = new Drawable[2];
        	Res.combat_title_png[0] = Global.loadDrawableImage(res, R.drawable.combat_title_0);
        	Res.combat_title_png[1] = Global.loadDrawableImage(res, R.drawable.combat_title_1);
        }

        if (Res.combat_bar_png == null)
        {
            Res.combat_bar_png = new Drawable[2];
            Res.combat_bar_png[0] = Global.loadDrawableImage(res, R.drawable.combat_bar_0);
            Res.combat_bar_png[1] = Global.loadDrawableImage(res, R.drawable.combat_bar_1);
        }

        if (Res.combat_shadow_png == null)
        {
            Res.combat_shadow_png = Global.loadDrawableImage(res, R.drawable.combat_shadow);
        }

        if (Res.combat_headframe_png == null)
        {
            Res.combat_headframe_png = Global.loadDrawableImage(res, R.drawable.combat_headframe);
        }

        if (Res.combat_btn_fight_png == null)
        {
        	Res.combat_btn_fight_png = new Drawable[2];
        	Res.combat_btn_fight_png[0] = Global.loadDrawableImage(res, R.drawable.combat_btn_fight_0);
        	Res.combat_btn_fight_png[1] = Global.loadDrawableImage(res, R.drawable.combat_btn_fight_1);
        }
    }

    /**
     * Setting every field back to null lets the next load call pass its null checks and reload
     * from resources.
     */
    public static void release()
    {
    	Res.combat_map_png = null;
    	Res.combat_title_png = null;
    	Res.combat_bar_png = null;
    	Res.combat_shadow_png = null;
    	Res.combat_headframe_png = null;
    	Res.combat_btn_fight_png = null;
    }
}
