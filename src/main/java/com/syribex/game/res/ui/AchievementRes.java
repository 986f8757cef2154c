/*
 * Lazily loads the two achievement images into static fields of Res, and clears them in release.
 * release only drops the references, so the next load call loads both images again.
 */
package com.syribex.game.res.ui;

import android.content.res.Resources;

import com.syribex.game.Global;
import com.syribex.game.res.Res;

import lib.ndsdk.R;

public class AchievementRes
{
    public static void load(Resources res)
    {
        if (Res.achievement_icon_png == null)
        {
            Res.achievement_icon_png = Global.loadDrawableImage(res, R.drawable.achievement_icon);
        }

        if (Res.achievement_bookmark_png == null)
        {
            Res.achievement_bookmark_png = Global.loadDrawableImage(res, R.drawable.achievement_bookmark);
        }
    }

    public static void release()
    {
        Res.achievement_icon_png = null;
        Res.achievement_bookmark_png = null;
    }
}
