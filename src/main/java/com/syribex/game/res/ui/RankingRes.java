/*
 * Loads the ranking window's images into four shared Res fields: two bookmarks, a background, a
 * word image and two blocks. Each field is filled only while it is null, and release clears them
 * all.
 */
package com.syribex.game.res.ui;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.syribex.game.Global;
import com.syribex.game.res.Res;

import lib.ndsdk.R;

/**
 * Loads and frees the images of the ranking window.
 */
public class RankingRes
{
	public static void load(Resources res)
	{
		if (Res.ranking_bookmark_png == null)
		{
			Res.ranking_bookmark_png = new Drawable[2];
			Res.ranking_bookmark_png[0] = Global.loadDrawableImage(res, R.drawable.ranking_bookmark_0);
			Res.ranking_bookmark_png[1] = Global.loadDrawableImage(res, R.drawable.ranking_bookmark_1);
		}

		if (Res.ranking_bg_png == null)
		{
			Res.ranking_bg_png = Global.loadDrawableImage(res, R.drawable.ranking_bg);
		}

		if (Res.ranking_word_png == null)
		{
			Res.ranking_word_png = Global.loadDrawableImage(res, R.drawable.ranking_word);
		}

		if (Res.ranking_block_png == null)
		{
			// Both arrays hold two entries, indices 0 and 1.
			Res.ranking_block_png = new Drawable[2];
			Res.ranking_block_png[0] = Global.loadDrawableImage(res, R.drawable.ranking_block_0);
			Res.ranking_block_png[1] = Global.loadDrawableImage(res, R.drawable.ranking_block_1);
		}
	}

	/**
	 * Only drops the four references, as every field is a Drawable; the next load rebuilds them.
	 */
	public static void release()
	{
		Res.ranking_bookmark_png = null;
		Res.ranking_bg_png = null;
		Res.ranking_word_png = null;
		Res.ranking_block_png = null;
	}
}
