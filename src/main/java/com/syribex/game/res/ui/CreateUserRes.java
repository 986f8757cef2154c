/*
 * Loads the createuser images into static Res fields and releases them. load checks each field for
 * null first, so it can run on every entry to the screen and only fetches what is missing. release
 * nulls the same eight fields without recycling anything, since they are Drawables, and a later
 * load fetches them all again.
 */
package com.syribex.game.res.ui;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.syribex.game.Global;
import com.syribex.game.res.Res;

import lib.ndsdk.R;

public class CreateUserRes
{
    public static void load(Resources res)
    {
        if (Res.createuser_bg_png == null)
        {
            Res.createuser_bg_png = Global.loadDrawableImage(res, R.drawable.createuser_bg);
        }

        // The frame, button and input-nick images are pairs indexed 0 and 1, and each pair is
        // loaded as a unit under one null check.
        if (Res.createuser_frame_png == null)
        {
        	Res.createuser_frame_png = new Drawable[2];
        	Res.createuser_frame_png[0] = Global.loadDrawableImage(res, R.drawable.createuser_frame_0);
        	Res.createuser_frame_png[1] = Global.loadDrawableImage(res, R.drawable.createuser_frame_1);
        }

        if (Res.createuser_button_png == null)
        {
        	Res.createuser_button_png = new Drawable[2];
        	Res.createuser_button_png[0] = Global.loadDrawableImage(res, R.drawable.createuser_button_0);
        	Res.createuser_button_png[1] = Global.loadDrawableImage(res, R.drawable.createuser_button_1);
        }

        if (Res.createuser_inputnick_png == null)
        {
        	Res.createuser_inputnick_png = new Drawable[2];
        	Res.createuser_inputnick_png[0] = Global.loadDrawableImage(res, R.drawable.createuser_inputnick_0);
        	Res.createuser_inputnick_png[1] = Global.loadDrawableImage(res, R.drawable.createuser_inputnick_1);
        }

        if (Res.createuser_con_word_png == null)
        {
        	Res.createuser_con_word_png = Global.loadDrawableImage(res, R.drawable.createuser_con_word);
        }

        // The three cloud images fill indexes 0 to 2, so code that cycles through them must stay
        // within that length.
        if (Res.createuser_cloud_png == null)
        {
        	Res.createuser_cloud_png = new Drawable[3];
        	Res.createuser_cloud_png[0] = Global.loadDrawableImage(res, R.drawable.createuser_cloud_0);
        	Res.createuser_cloud_png[1] = Global.loadDrawableImage(res, R.drawable.createuser_cloud_1);
        	Res.createuser_cloud_png[2] = Global.loadDrawableImage(res, R.drawable.createuser_cloud_2);
        }

        if (Res.createuser_gamename_png == null)
        {
        	Res.createuser_gamename_png = Global.loadDrawableImage(res, R.drawable.createuser_gamename);
        }

        if (Res.createuser_fire_png == null)
        {
            Res.createuser_fire_png = Global.loadDrawableImage(res, R.drawable.createuser_fire);
        }
    }

    /**
     * No field depends on another, so the order of these assignments does not matter; each one
     * just drops a reference.
     */
    public static void release()
    {
    	Res.createuser_bg_png = null;
    	Res.createuser_frame_png = null;
    	Res.createuser_button_png = null;
    	Res.createuser_inputnick_png = null;
    	Res.createuser_con_word_png = null;
    	Res.createuser_cloud_png = null;
    	Res.createuser_gamename_png = null;
        Res.createuser_fire_png = null;
    }
}
