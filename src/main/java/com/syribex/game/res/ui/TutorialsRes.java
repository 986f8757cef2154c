/*
 * Loads the tutorial's images into static Res fields on first need and frees them on release. The
 * three girl images and the frame come from guideintro resources as Bitmaps, which release
 * recycles. The finger, pass and forward button images are Drawables, which release only drops.
 */
package com.syribex.game.res.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.syribex.game.Global;
import com.syribex.game.res.Res;

import lib.ndsdk.R;

/**
 * Loads and frees the images of the tutorial. The girl, frame and forward button are the guide
 * intro images.
 * Bitmap fields are recycled on release, Drawable fields are only dropped.
 */
public class TutorialsRes
{
	public static void load(Resources res)
	{
		if (Res.tutorial_girl_bmp == null)
		{
			// Three girl images sit at indexes 0 to 2, held in this field alone, so releasing them
			// here touches no other field.
			Res.tutorial_girl_bmp = new Bitmap[3];
			Res.tutorial_girl_bmp[0] = Global.loadBitmapImage(res, R.drawable.guideintro_girl_0);
			Res.tutorial_girl_bmp[1] = Global.loadBitmapImage(res, R.drawable.guideintro_girl_1);
			Res.tutorial_girl_bmp[2] = Global.loadBitmapImage(res, R.drawable.guideintro_girl_2);
		}

		if (Res.tutorials_finger_png == null)
		{
			Res.tutorials_finger_png = Global.loadDrawableImage(res, R.drawable.tutorials_finger);
		}

		if (Res.tutorials_pass_png == null)
		{
			Res.tutorials_pass_png = Global.loadDrawableImage(res, R.drawable.tutorials_pass);
		}

		if (Res.tutorial_btn_forward_png == null)
		{
			Res.tutorial_btn_forward_png = Global.loadDrawableImage(res, R.drawable.guideintro_btn_forward);
		}

		if (Res.tutorial_frame_bmp == null)
		{
			Res.tutorial_frame_bmp = Global.loadBitmapImage(res, R.drawable.guideintro_frame);
		}
	}

	/**
	 * This recycles the girl images and the frame, so tutorial drawing must be over before it
	 * runs.
	 */
	public static void release()
	{
		if (Res.tutorial_girl_bmp != null)
		{
			for (int i = 0; i < Res.tutorial_girl_bmp.length; i++)
			{
				if (Res.tutorial_girl_bmp[i] != null)
				{
					Res.tutorial_girl_bmp[i].recycle();
					Res.tutorial_girl_bmp[i] = null;
				}
			}
			Res.tutorial_girl_bmp = null;
		}
		Res.tutorials_finger_png = null;
		Res.tutorials_pass_png = null;
		Res.tutorial_btn_forward_png = null;
		if (Res.tutorial_frame_bmp != null)
		{
			Res.tutorial_frame_bmp.recycle();
			Res.tutorial_frame_bmp = null;
		}
	}
}
