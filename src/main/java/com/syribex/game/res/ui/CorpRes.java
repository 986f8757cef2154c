/*
 * Manages the corp images held in static Res fields. loadBg swaps the single background Drawable
 * by theme index, load fills every other field that is still null, and release clears them all.
 * Fields ending in _png hold Drawables and fields ending in _bmp hold Bitmaps. release recycles
 * each Bitmap it finds before nulling it, while Drawables are only dereferenced. Because load
 * skips non-null fields, calling it again is cheap, and release must run before a full reload can
 * happen.
 */
package com.syribex.game.res.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.syribex.game.Global;
import com.syribex.game.res.Res;

import lib.ndsdk.R;

public class CorpRes
{
    /**
     * Replaces Res.corp_bg_png without a null check, unlike load, so passing the same index twice
     * reloads the image. Indexes 0, 1 and 2 map to corp_bg_0, corp_bg_1 and corp_bg_2. Any other
     * value matches no case and leaves the current background untouched. For example, loadBg(res,
     * 1) drops the old background and loads corp_bg_1.
     */
    public static void loadBg(Resources res, int themeIndex)
    {
        switch (themeIndex)
        {
            case 0:
                // Because the field is nulled first, a throw from the load below leaves the field
                // null rather than holding the previous theme's background.
                Res.corp_bg_png = null;
                Res.corp_bg_png = Global.loadDrawableImage(res, R.drawable.corp_bg_0);
                break;
            case 1:
                Res.corp_bg_png = null;
                Res.corp_bg_png = Global.loadDrawableImage(res, R.drawable.corp_bg_1);
                break;
            case 2:
                Res.corp_bg_png = null;
                Res.corp_bg_png = Global.loadDrawableImage(res, R.drawable.corp_bg_2);
                break;
        }
    }

    /**
     * Fills each field only while it is null, so a second call completes whatever is missing
     * rather than redoing the rest. The background is not loaded here, so the caller must also
     * call loadBg.
     */
    public static void load(Resources res)
    {
        // The three preview bitmaps are decoded from the same corp_bg_0 to corp_bg_2 resources
        // that loadBg uses, so slot i matches theme index i. Each one passes an extra 0.25f
        // argument to loadBitmapImage.
        if (Res.corp_bg_preview_bmp == null)
        {
            Res.corp_bg_preview_bmp = new Bitmap[3];
            Res.corp_bg_preview_bmp[0] = Global.loadBitmapImage(res, R.drawable.corp_bg_0, 0.25f);
            Res.corp_bg_preview_bmp[1] = Global.loadBitmapImage(res, R.drawable.corp_bg_1, 0.25f);
            Res.corp_bg_preview_bmp[2] = Global.loadBitmapImage(res, R.drawable.corp_bg_2, 0.25f);
        }

        if (Res.corp_employee_png == null)
        {
        	// Fourteen employee images, corp_employee_0 through corp_employee_13, fill indexes 0
        	// to 13 in order.
        	Res.corp_employee_png = new Drawable[14];
        	Res.corp_employee_png[0] = Global.loadDrawableImage(res, R.drawable.corp_employee_0);
        	Res.corp_employee_png[1] = Global.loadDrawableImage(res, R.drawable.corp_employee_1);
        	Res.corp_employee_png[2] = Global.loadDrawableImage(res, R.drawable.corp_employee_2);
        	Res.corp_employee_png[3] = Global.loadDrawableImage(res, R.drawable.corp_employee_3);
        	Res.corp_employee_png[4] = Global.loadDrawableImage(res, R.drawable.corp_employee_4);
        	Res.corp_employee_png[5] = Global.loadDrawableImage(res, R.drawable.corp_employee_5);
        	Res.corp_employee_png[6] = Global.loadDrawableImage(res, R.drawable.corp_employee_6);
        	Res.corp_employee_png[7] = Global.loadDrawableImage(res, R.drawable.corp_employee_7);
        	Res.corp_employee_png[8] = Global.loadDrawableImage(res, R.drawable.corp_employee_8);
        	Res.corp_employee_png[9] = Global.loadDrawableImage(res, R.drawable.corp_employee_9);
        	Res.corp_employee_png[10] = Global.loadDrawableImage(res, R.drawable.corp_employee_10);
        	Res.corp_employee_png[11] = Global.loadDrawableImage(res, R.drawable.corp_employee_11);
        	Res.corp_employee_png[12] = Global.loadDrawableImage(res, R.drawable.corp_employee_12);
        	Res.corp_employee_png[13] = Global.loadDrawableImage(res, R.drawable.corp_employee_13);
        }

        if (Res.corp_theme_png == null)
        {
        	Res.corp_theme_png = Global.loadDrawableImage(res, R.drawable.corp_theme);
        }

        if (Res.corp_changestyle_png == null)
        {
        	Res.corp_changestyle_png = Global.loadDrawableImage(res, R.drawable.corp_changestyle);
        }

        if (Res.corp_housestyle_bmp == null)
        {
        	// A 2 by 3 grid in which the first index picks street_house_0_ or street_house_1_ and
        	// the second picks the suffix 0 to 2, so [1][2] holds street_house_1_2. All six calls
        	// pass the same two floats: 126f/324f, which is about 0.389, and 0.47457626f.
        	Res.corp_housestyle_bmp = new Bitmap[2][3];
        	Res.corp_housestyle_bmp[0][0] = Global.loadBitmapImage(res, R.drawable.street_house_0_0, 126f/324f ,0.47457626f);
        	Res.corp_housestyle_bmp[0][1] = Global.loadBitmapImage(res, R.drawable.street_house_0_1, 126f/324f ,0.47457626f);
        	Res.corp_housestyle_bmp[0][2] = Global.loadBitmapImage(res, R.drawable.street_house_0_2, 126f/324f ,0.47457626f);
        	Res.corp_housestyle_bmp[1][0] = Global.loadBitmapImage(res, R.drawable.street_house_1_0, 126f/324f ,0.47457626f);
        	Res.corp_housestyle_bmp[1][1] = Global.loadBitmapImage(res, R.drawable.street_house_1_1, 126f/324f ,0.47457626f);
        	Res.corp_housestyle_bmp[1][2] = Global.loadBitmapImage(res, R.drawable.street_house_1_2, 126f/324f ,0.47457626f);
        }

        if (Res.corp_gift_png == null)
        {
        	Res.corp_gift_png = Global.loadDrawableImage(res, R.drawable.corp_gift);
        }
        
        // corp_message and corp_friend are single Bitmaps, loaded without the float arguments that
        // the preview and house bitmaps take.
        if (Res.corp_message_bmp == null)
        {
            Res.corp_message_bmp = Global.loadBitmapImage(res, R.drawable.corp_message);
        }

        if (Res.corp_impress_bmp == null)
        {
            // The impress and employment bitmaps are pairs at indexes 0 and 1, and release
            // recycles each slot separately.
            Res.corp_impress_bmp = new Bitmap[2];
            Res.corp_impress_bmp[0] = Global.loadBitmapImage(res, R.drawable.corp_impress_0);
            Res.corp_impress_bmp[1] = Global.loadBitmapImage(res, R.drawable.corp_impress_1);
        }
        
        if (Res.corp_employment_bmp == null)
        {
            Res.corp_employment_bmp = new Bitmap[2];
            Res.corp_employment_bmp[0] = Global.loadBitmapImage(res, R.drawable.corp_employment_0);
            Res.corp_employment_bmp[1] = Global.loadBitmapImage(res, R.drawable.corp_employment_1);
        }
        
        if (Res.corp_friend_bmp == null)
        {
        	Res.corp_friend_bmp = Global.loadBitmapImage(res, R.drawable.corp_friend);
        }
        
        if (Res.corp_job_png == null)
        {
        	// Twelve job images at indexes 0 to 11, loaded from corp_job_0 through corp_job_11.
        	Res.corp_job_png = new Drawable[12];
        	Res.corp_job_png[0] = Global.loadDrawableImage(res, R.drawable.corp_job_0);
        	Res.corp_job_png[1] = Global.loadDrawableImage(res, R.drawable.corp_job_1);
        	Res.corp_job_png[2] = Global.loadDrawableImage(res, R.drawable.corp_job_2);
        	Res.corp_job_png[3] = Global.loadDrawableImage(res, R.drawable.corp_job_3);
        	Res.corp_job_png[4] = Global.loadDrawableImage(res, R.drawable.corp_job_4);
        	Res.corp_job_png[5] = Global.loadDrawableImage(res, R.drawable.corp_job_5);
        	Res.corp_job_png[6] = Global.loadDrawableImage(res, R.drawable.corp_job_6);
        	Res.corp_job_png[7] = Global.loadDrawableImage(res, R.drawable.corp_job_7);
        	Res.corp_job_png[8] = Global.loadDrawableImage(res, R.drawable.corp_job_8);
        	Res.corp_job_png[9] = Global.loadDrawableImage(res, R.drawable.corp_job_9);
        	Res.corp_job_png[10] = Global.loadDrawableImage(res, R.drawable.corp_job_10);
        	Res.corp_job_png[11] = Global.loadDrawableImage(res, R.drawable.corp_job_11);
        }

        if (Res.corp_hurt_png == null)
        {
            Res.corp_hurt_png = Global.loadDrawableImage(res, R.drawable.corp_hurt);
        }

        if (Res.corp_sleep_png == null)
        {
        	Res.corp_sleep_png = Global.loadDrawableImage(res, R.drawable.corp_sleep);
        }
        
        if (Res.corp_job_btnword_png == null)
        {
            Res.corp_job_btnword_png = Global.loadDrawableImage(res, R.drawable.corp_job_btnword);
        }
        
        if (Res.corp_impress_frame_bmp == null)
        {
            Res.corp_impress_frame_bmp = new Bitmap[2];
            Res.corp_impress_frame_bmp[0] = Global.loadBitmapImage(res, R.drawable.corp_impress_frame_0);
            Res.corp_impress_frame_bmp[1] = Global.loadBitmapImage(res, R.drawable.corp_impress_frame_1);
        }
        
        if (Res.corp_impress_dialog_png == null)
        {
        	// The impress dialog, impress button, slot and skill-frame images are each pairs at
        	// indexes 0 and 1, and each pair is loaded as a unit under one null check.
        	Res.corp_impress_dialog_png = new Drawable[2];
        	Res.corp_impress_dialog_png[0] = Global.loadDrawableImage(res, R.drawable.corp_impress_dialog_0);
        	Res.corp_impress_dialog_png[1] = Global.loadDrawableImage(res, R.drawable.corp_impress_dialog_1);
        }
        
        if (Res.corp_impress_btn_png == null)
        {
        	Res.corp_impress_btn_png = new Drawable[2];
        	Res.corp_impress_btn_png[0] = Global.loadDrawableImage(res, R.drawable.corp_impress_btn_0);
        	Res.corp_impress_btn_png[1] = Global.loadDrawableImage(res, R.drawable.corp_impress_btn_1);
        }

        if (Res.corp_dynamic_png == null)
        {
        	// Six dynamic images at indexes 0 to 5, loaded from corp_dynamic_0 through
        	// corp_dynamic_5.
        	Res.corp_dynamic_png = new Drawable[6];
        	Res.corp_dynamic_png[0] = Global.loadDrawableImage(res, R.drawable.corp_dynamic_0);
        	Res.corp_dynamic_png[1] = Global.loadDrawableImage(res, R.drawable.corp_dynamic_1);
        	Res.corp_dynamic_png[2] = Global.loadDrawableImage(res, R.drawable.corp_dynamic_2);
        	Res.corp_dynamic_png[3] = Global.loadDrawableImage(res, R.drawable.corp_dynamic_3);
        	Res.corp_dynamic_png[4] = Global.loadDrawableImage(res, R.drawable.corp_dynamic_4);
        	Res.corp_dynamic_png[5] = Global.loadDrawableImage(res, R.drawable.corp_dynamic_5);
        }
        
        if (Res.corp_slot_png == null)
        {
        	Res.corp_slot_png = new Drawable[2];
        	Res.corp_slot_png[0] = Global.loadDrawableImage(res, R.drawable.corp_slot_0);
        	Res.corp_slot_png[1] = Global.loadDrawableImage(res, R.drawable.corp_slot_1);
        }
        
        if (Res.corp_skillframe_png == null)
        {
        	Res.corp_skillframe_png = new Drawable[2];
        	Res.corp_skillframe_png[0] = Global.loadDrawableImage(res, R.drawable.corp_skillframe_0);
        	Res.corp_skillframe_png[1] = Global.loadDrawableImage(res, R.drawable.corp_skillframe_1);
        }
        
        if (Res.corp_btn_new_png == null)
        {
        	Res.corp_btn_new_png = Global.loadDrawableImage(res, R.drawable.corp_btn_new);
        }
        
        if (Res.corp_btn_clear_png == null)
        {
        	Res.corp_btn_clear_png = Global.loadDrawableImage(res, R.drawable.corp_btn_clear);
        }
        
        if (Res.corp_btn_home_png == null)
        {
        	Res.corp_btn_home_png = Global.loadDrawableImage(res, R.drawable.corp_btn_home);
        }
        
        if (Res.corp_autowage_png == null)
        {
            Res.corp_autowage_png = Global.loadDrawableImage(res, R.drawable.corp_autowage);
        }
    }

    /**
     * Clears every field that load and loadBg set. Bitmap fields are recycled before being nulled.
     * Recycling frees a bitmap's native pixel data at once, and a recycled bitmap can no longer be
     * drawn, so nothing else may use these objects after release. Drawable fields are simply set
     * to null.
     */
    public static void release()
    {
        // The background set by loadBg is cleared here too, so loadBg must be called again before
        // it is drawn.
        Res.corp_bg_png = null;
        if (Res.corp_bg_preview_bmp != null)
        {
	        for (int i = 0; i < Res.corp_bg_preview_bmp.length; i++)
	        {
	            // Per-slot null checks let release skip slots that hold no bitmap.
	            if (Res.corp_bg_preview_bmp[i] != null)
	            {
	            	Res.corp_bg_preview_bmp[i].recycle();
	                Res.corp_bg_preview_bmp[i] = null;
	            }
	        }
	        // The outer array is nulled only after the loop has reached and recycled every slot.
	        Res.corp_bg_preview_bmp = null;
        }
        
        Res.corp_employee_png = null;
        Res.corp_theme_png = null;
        Res.corp_changestyle_png = null;
        // The two-level array is walked row by row: each Bitmap in a row is recycled and nulled,
        // then the row itself, and finally the outer array.
        if (Res.corp_housestyle_bmp != null)
        {
            for (int i = 0; i < Res.corp_housestyle_bmp.length; i++)
            {
                if (Res.corp_housestyle_bmp[i] != null)
                {
	                for (int j = 0; j < Res.corp_housestyle_bmp[i].length; j++)
	                {
	                    if (Res.corp_housestyle_bmp[i][j] != null)
	                    {
	                    	Res.corp_housestyle_bmp[i][j].recycle();
	                    	Res.corp_housestyle_bmp[i][j] = null;
	                    }
	                }
	                Res.corp_housestyle_bmp[i] = null;
                }
            }
            Res.corp_housestyle_bmp = null;
        }
        Res.corp_gift_png = null;
        // Single Bitmaps get the same recycle-then-null treatment as the array elements.
        if (Res.corp_message_bmp != null)
        {
        	Res.corp_message_bmp.recycle();
        	Res.corp_message_bmp = null;
        }
        if (Res.corp_impress_bmp != null)
        {
            for (int i = 0; i < Res.corp_impress_bmp.length; i++)
            {
                if (Res.corp_impress_bmp[i] != null)
                {
                    Res.corp_impress_bmp[i].recycle();
                    Res.corp_impress_bmp[i] = null;
                }
            }
            Res.corp_impress_bmp = null;
        }
        if (Res.corp_employment_bmp != null)
        {
            for (int i = 0; i < Res.corp_employment_bmp.length; i++)
            {
                if (Res.corp_employment_bmp[i] != null)
                {
                    Res.corp_employment_bmp[i].recycle();
                    Res.corp_employment_bmp[i] = null;
                }
            }
            Res.corp_employment_bmp = null;
        }
        if (Res.corp_friend_bmp != null)
        {
        	Res.corp_friend_bmp.recycle();
        	Res.corp_friend_bmp = null;
        }
        
        Res.corp_job_png = null;
        Res.corp_hurt_png = null;
        Res.corp_sleep_png = null;
        Res.corp_job_btnword_png = null;
        if (Res.corp_impress_frame_bmp != null)
        {
            for (int i = 0; i < Res.corp_impress_frame_bmp.length; i++)
            {
                Res.corp_impress_frame_bmp[i].recycle();
                Res.corp_impress_frame_bmp[i] = null;
            }
            Res.corp_impress_frame_bmp = null;
        }
        
        // The remaining fields are all Drawables, so they are only dereferenced.
        Res.corp_impress_dialog_png = null;
        Res.corp_impress_btn_png = null;
        
        Res.corp_dynamic_png = null;
        Res.corp_slot_png = null;
        Res.corp_skillframe_png = null;
        Res.corp_btn_new_png = null;
        Res.corp_btn_clear_png = null;
        Res.corp_btn_home_png = null;
        Res.corp_autowage_png = null;
    }
}
