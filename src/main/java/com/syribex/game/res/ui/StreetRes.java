/*
 * Loads every street_ image into static Res fields, each only while it is null, and frees them on
 * release. The background, selection, empty, menu tip, activity, door menu icon, house and base
 * images are Bitmaps, which release recycles. The main menu icons, the friend, global info and
 * letter images, the menu frames, the back and stroll buttons, and the snow and petal images are
 * Drawables, which release only drops. release walks the fields in the same order load fills them,
 * using nested loops for the two-dimensional house array.
 */
package com.syribex.game.res.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.syribex.game.Global;
import com.syribex.game.res.Res;

import lib.ndsdk.R;

/**
 * Loads and frees the street_ fields of Res. street_house_bmp[row][col] is street_house_row_col.
 * Bitmap fields are recycled on release, Drawable fields are only dropped.
 */
public class StreetRes
{
	/**
	 * Each block checks only its own field, so a call after a partial release reloads just the
	 * cleared fields and keeps the rest.
	 */
	public static void load(Resources res)
	{
		if (Res.street_bg_bmp == null)
		{
			// This image is loaded as a Bitmap, not a Drawable, so release has to recycle it. The
			// same holds for the select, empty, tip, activity, door icon, house and base fields.
			Res.street_bg_bmp = Global.loadBitmapImage(res, R.drawable.street_bg);
		}

		if (Res.street_select_bmp == null)
		{
			Res.street_select_bmp = Global.loadBitmapImage(res, R.drawable.street_select);
		}

		if (Res.street_empty_bmp == null)
		{
			Res.street_empty_bmp = Global.loadBitmapImage(res, R.drawable.street_empty);
		}

		if (Res.street_mainmenu_icon_png == null)
		{
			Res.street_mainmenu_icon_png = new Drawable[3];
			Res.street_mainmenu_icon_png[0] = Global.loadDrawableImage(res, R.drawable.street_mainmenu_icon_0);
			Res.street_mainmenu_icon_png[1] = Global.loadDrawableImage(res, R.drawable.street_mainmenu_icon_1);
			Res.street_mainmenu_icon_png[2] = Global.loadDrawableImage(res, R.drawable.street_mainmenu_icon_2);
		}

		if (Res.street_mainmenu_tip_bmp == null)
		{
			// There are eleven tips, at indexes 0 to 10. Release walks them by the array's length,
			// so changing the size here needs no matching change there.
			Res.street_mainmenu_tip_bmp = new Bitmap[11];
			Res.street_mainmenu_tip_bmp[0] = Global.loadBitmapImage(res, R.drawable.street_mainmenu_tip_0);
			Res.street_mainmenu_tip_bmp[1] = Global.loadBitmapImage(res, R.drawable.street_mainmenu_tip_1);
			Res.street_mainmenu_tip_bmp[2] = Global.loadBitmapImage(res, R.drawable.street_mainmenu_tip_2);
			Res.street_mainmenu_tip_bmp[3] = Global.loadBitmapImage(res, R.drawable.street_mainmenu_tip_3);
			Res.street_mainmenu_tip_bmp[4] = Global.loadBitmapImage(res, R.drawable.street_mainmenu_tip_4);
			Res.street_mainmenu_tip_bmp[5] = Global.loadBitmapImage(res, R.drawable.street_mainmenu_tip_5);
			Res.street_mainmenu_tip_bmp[6] = Global.loadBitmapImage(res, R.drawable.street_mainmenu_tip_6);
			Res.street_mainmenu_tip_bmp[7] = Global.loadBitmapImage(res, R.drawable.street_mainmenu_tip_7);
			Res.street_mainmenu_tip_bmp[8] = Global.loadBitmapImage(res, R.drawable.street_mainmenu_tip_8);
			Res.street_mainmenu_tip_bmp[9] = Global.loadBitmapImage(res, R.drawable.street_mainmenu_tip_9);
			Res.street_mainmenu_tip_bmp[10] = Global.loadBitmapImage(res, R.drawable.street_mainmenu_tip_10);
		}

		if (Res.street_mainmenu_friend_png == null)
		{
			Res.street_mainmenu_friend_png = Global.loadDrawableImage(res, R.drawable.street_mainmenu_friend);
		}

		if (Res.street_mainmenu_activity_bmp == null)
		{
			Res.street_mainmenu_activity_bmp = Global.loadBitmapImage(res, R.drawable.street_mainmenu_activity);
		}

		if (Res.street_mainmenu_globalinfo_png == null)
		{
			Res.street_mainmenu_globalinfo_png = Global.loadDrawableImage(res, R.drawable.street_mainmenu_globalinfo);
		}

		if (Res.street_mainmenu_letter_png == null)
		{
			Res.street_mainmenu_letter_png = Global.loadDrawableImage(res, R.drawable.street_mainmenu_letter);
		}

		if (Res.street_doormenu_icon_bmp == null)
		{
			// Four door menu icons sit at indexes 0 to 3. They are kept as Bitmaps, unlike the
			// three Drawable main menu icons above.
			Res.street_doormenu_icon_bmp = new Bitmap[4];
			Res.street_doormenu_icon_bmp[0] = Global.loadBitmapImage(res, R.drawable.street_doormenu_icon_0);
			Res.street_doormenu_icon_bmp[1] = Global.loadBitmapImage(res, R.drawable.street_doormenu_icon_1);
			Res.street_doormenu_icon_bmp[2] = Global.loadBitmapImage(res, R.drawable.street_doormenu_icon_2);
			Res.street_doormenu_icon_bmp[3] = Global.loadBitmapImage(res, R.drawable.street_doormenu_icon_3);
		}

		if (Res.street_menu_frame_png == null)
		{
			// Six menu frame pieces sit at indexes 0 to 5.
			Res.street_menu_frame_png = new Drawable[6];
			Res.street_menu_frame_png[0] = Global.loadDrawableImage(res, R.drawable.street_menu_frame_0);
			Res.street_menu_frame_png[1] = Global.loadDrawableImage(res, R.drawable.street_menu_frame_1);
			Res.street_menu_frame_png[2] = Global.loadDrawableImage(res, R.drawable.street_menu_frame_2);
			Res.street_menu_frame_png[3] = Global.loadDrawableImage(res, R.drawable.street_menu_frame_3);
			Res.street_menu_frame_png[4] = Global.loadDrawableImage(res, R.drawable.street_menu_frame_4);
			Res.street_menu_frame_png[5] = Global.loadDrawableImage(res, R.drawable.street_menu_frame_5);
		}

		if (Res.street_btn_back_png == null)
		{
			Res.street_btn_back_png = Global.loadDrawableImage(res, R.drawable.street_btn_back);
		}

		if (Res.street_btn_stroll_png == null)
		{
			Res.street_btn_stroll_png = Global.loadDrawableImage(res, R.drawable.street_btn_stroll);
		}

		if (Res.street_house_bmp == null)
		{
			// The grid is allocated as two rows of three, so valid rows are 0 to 1 and columns 0
			// to 2. The six fill lines must match that shape.
			Res.street_house_bmp = new Bitmap[2][3];
			Res.street_house_bmp[0][0] = Global.loadBitmapImage(res, R.drawable.street_house_0_0);
			Res.street_house_bmp[0][1] = Global.loadBitmapImage(res, R.drawable.street_house_0_1);
			Res.street_house_bmp[0][2] = Global.loadBitmapImage(res, R.drawable.street_house_0_2);
			Res.street_house_bmp[1][0] = Global.loadBitmapImage(res, R.drawable.street_house_1_0);
			Res.street_house_bmp[1][1] = Global.loadBitmapImage(res, R.drawable.street_house_1_1);
			Res.street_house_bmp[1][2] = Global.loadBitmapImage(res, R.drawable.street_house_1_2);
		}

		if (Res.street_base_bmp == null)
		{
			Res.street_base_bmp = Global.loadBitmapImage(res, R.drawable.street_base);
		}

		if (Res.street_snow_png == null)
		{
			Res.street_snow_png = Global.loadDrawableImage(res, R.drawable.street_snow);
		}

		if (Res.street_petal_png == null)
		{
			Res.street_petal_png = Global.loadDrawableImage(res, R.drawable.street_petal);
		}
	}

	/**
	 * Call this only after street drawing has stopped, since each recycled Bitmap is unusable
	 * afterward. Every Bitmap block checks for null first, so calling it when nothing was loaded
	 * does nothing.
	 */
	public static void release()
	{
		if (Res.street_bg_bmp != null)
		{
			Res.street_bg_bmp.recycle();
			Res.street_bg_bmp = null;
		}
		if (Res.street_select_bmp != null)
		{
			Res.street_select_bmp.recycle();
			Res.street_select_bmp = null;
		}
		if (Res.street_empty_bmp != null)
		{
			Res.street_empty_bmp.recycle();
			Res.street_empty_bmp = null;
		}
		Res.street_mainmenu_icon_png = null;
		// The tip array is walked by its own length, so all eleven slots are recycled and cleared
		// before the array reference goes.
		if (Res.street_mainmenu_tip_bmp != null)
		{
			for (int i = 0; i < Res.street_mainmenu_tip_bmp.length; i++)
			{
				if (Res.street_mainmenu_tip_bmp[i] != null)
				{
					Res.street_mainmenu_tip_bmp[i].recycle();
					Res.street_mainmenu_tip_bmp[i] = null;
				}
			}
			Res.street_mainmenu_tip_bmp = null;
		}
		Res.street_mainmenu_friend_png = null;
		if (Res.street_mainmenu_activity_bmp != null)
		{
			Res.street_mainmenu_activity_bmp.recycle();
			Res.street_mainmenu_activity_bmp = null;
		}
		Res.street_mainmenu_globalinfo_png = null;
		Res.street_mainmenu_letter_png = null;
		if (Res.street_doormenu_icon_bmp != null)
		{
			for (int i = 0; i < Res.street_doormenu_icon_bmp.length; i++)
			{
				if (Res.street_doormenu_icon_bmp[i] != null)
				{
					Res.street_doormenu_icon_bmp[i].recycle();
					Res.street_doormenu_icon_bmp[i] = null;
				}
			}
			Res.street_doormenu_icon_bmp = null;
		}
		Res.street_menu_frame_png = null;
		Res.street_btn_back_png = null;
		Res.street_btn_stroll_png = null;
		// The outer check guards the whole grid, the row check guards each row and the inner check
		// guards each cell. A grid with missing rows or cells is therefore still released without
		// a NullPointerException.
		if (Res.street_house_bmp != null)
		{
			for (int i = 0; i < Res.street_house_bmp.length; i++)
			{
				if (Res.street_house_bmp[i] != null)
				{
					for (int j = 0; j < Res.street_house_bmp[i].length; j++)
					{
						if (Res.street_house_bmp[i][j] != null)
						{
							Res.street_house_bmp[i][j].recycle();
							Res.street_house_bmp[i][j] = null;
						}
					}
					// Clearing the row after its cells leaves no reference to the recycled cells.
					// The grid itself is cleared last.
					Res.street_house_bmp[i] = null;
				}
			}
			Res.street_house_bmp = null;
		}
		if (Res.street_base_bmp != null)
		{
			Res.street_base_bmp.recycle();
			Res.street_base_bmp = null;
		}
		// Snow and petal are Drawables, so they are only set to null.
		Res.street_snow_png = null;
		Res.street_petal_png = null;
	}
}
