/*
 * Fills shared static fields in Res with fight-demo art when they are needed and sets them back to
 * null afterwards. load skips any field that is already non-null, so repeated calls only fill
 * gaps. The one exception is the background, which is replaced on every call according to
 * themeIndex. Each sprite set comes from loadSprite, which combines one sheet with its act, cmu
 * and frm files into a Struct_SpriteRes. release passes each set to releaseSprite and then nulls
 * the field, so a load after a release rebuilds everything that was freed.
 */
package com.syribex.game.res.ui;

import java.io.DataInputStream;
import java.io.IOException;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.syribex.game.Global;
import com.syribex.game.res.Res;
import com.syribex.game.data.struct.Struct_SpriteRes;

import lib.ndsdk.R;

/**
 * Loads and frees the images and sprite sets of the fight demo.
 * Bitmap fields are recycled on release, Drawable fields are only dropped.
 */
public class FightDemoRes
{
	/**
	 * Each block is guarded by a null test on its own Res field, so a second call to load in a row
	 * loads nothing new apart from the background. For arrays only the array reference is tested:
	 * once the array exists, its slots are not revisited, even a slot that came back null.
	 */
	public static void load(Resources res, int themeIndex)
	{
		// Bitmap fields are loaded through loadBitmapImage and Drawable fields through
		// loadDrawableImage, and release frees the two kinds differently. A field moved to the
		// other helper must therefore also move to the other branch in release, or it will either
		// go unrecycled or have recycle called on a type that lacks it.
		if (Res.fightDemo_effect_dodge_bmp == null)
		{
			Res.fightDemo_effect_dodge_bmp = Global.loadBitmapImage(res, R.drawable.fightdemo_effect_dodge);
		}

		if (Res.fightDemo_effect_critical_bmp == null)
		{
			Res.fightDemo_effect_critical_bmp = Global.loadBitmapImage(res, R.drawable.fightdemo_effect_critical);
		}

		if (Res.fightDemo_effect_silence_bmp == null)
		{
			Res.fightDemo_effect_silence_bmp = Global.loadBitmapImage(res, R.drawable.fightdemo_effect_silence);
		}

		if (Res.fightDemo_help_png == null)
		{
			Res.fightDemo_help_png = Global.loadDrawableImage(res, R.drawable.fightdemo_help);
		}

		if (Res.fightDemo_go_png == null)
		{
			Res.fightDemo_go_png = Global.loadDrawableImage(res, R.drawable.fightdemo_go);
		}

		if (Res.fightDemo_btn_png == null)
		{
			Res.fightDemo_btn_png = Global.loadDrawableImage(res, R.drawable.fightdemo_btn);
		}

		if (Res.fightDemo_ready_png == null)
		{
			Res.fightDemo_ready_png = Global.loadDrawableImage(res, R.drawable.fightdemo_ready);
		}

		if (Res.fightDemo_win_bmp == null)
		{
			// Twelve win frames sit at indices 0 to 11. release loops over the array length rather
			// than a fixed count, so adding a frame only means growing this array and adding one
			// more load line.
			Res.fightDemo_win_bmp = new Bitmap[12];
			Res.fightDemo_win_bmp[0] = Global.loadBitmapImage(res, R.drawable.fightdemo_win_0);
			Res.fightDemo_win_bmp[1] = Global.loadBitmapImage(res, R.drawable.fightdemo_win_1);
			Res.fightDemo_win_bmp[2] = Global.loadBitmapImage(res, R.drawable.fightdemo_win_2);
			Res.fightDemo_win_bmp[3] = Global.loadBitmapImage(res, R.drawable.fightdemo_win_3);
			Res.fightDemo_win_bmp[4] = Global.loadBitmapImage(res, R.drawable.fightdemo_win_4);
			Res.fightDemo_win_bmp[5] = Global.loadBitmapImage(res, R.drawable.fightdemo_win_5);
			Res.fightDemo_win_bmp[6] = Global.loadBitmapImage(res, R.drawable.fightdemo_win_6);
			Res.fightDemo_win_bmp[7] = Global.loadBitmapImage(res, R.drawable.fightdemo_win_7);
			Res.fightDemo_win_bmp[8] = Global.loadBitmapImage(res, R.drawable.fightdemo_win_8);
			Res.fightDemo_win_bmp[9] = Global.loadBitmapImage(res, R.drawable.fightdemo_win_9);
			Res.fightDemo_win_bmp[10] = Global.loadBitmapImage(res, R.drawable.fightdemo_win_10);
			Res.fightDemo_win_bmp[11] = Global.loadBitmapImage(res, R.drawable.fightdemo_win_11);
		}

		if (Res.fightDemo_lose_bmp == null)
		{
			// Two lose frames, indices 0 and 1, freed by release in the same length-driven loop as
			// the win frames.
			Res.fightDemo_lose_bmp = new Bitmap[2];
			Res.fightDemo_lose_bmp[0] = Global.loadBitmapImage(res, R.drawable.fightdemo_lose_0);
			Res.fightDemo_lose_bmp[1] = Global.loadBitmapImage(res, R.drawable.fightdemo_lose_1);
		}

		if (Res.fightDemo_blood_bmp == null)
		{
			// Six blood frames, indices 0 to 5. Like the other arrays, they are only loaded when
			// the array reference itself is null.
			Res.fightDemo_blood_bmp = new Bitmap[6];
			Res.fightDemo_blood_bmp[0] = Global.loadBitmapImage(res, R.drawable.fightdemo_blood_0);
			Res.fightDemo_blood_bmp[1] = Global.loadBitmapImage(res, R.drawable.fightdemo_blood_1);
			Res.fightDemo_blood_bmp[2] = Global.loadBitmapImage(res, R.drawable.fightdemo_blood_2);
			Res.fightDemo_blood_bmp[3] = Global.loadBitmapImage(res, R.drawable.fightdemo_blood_3);
			Res.fightDemo_blood_bmp[4] = Global.loadBitmapImage(res, R.drawable.fightdemo_blood_4);
			Res.fightDemo_blood_bmp[5] = Global.loadBitmapImage(res, R.drawable.fightdemo_blood_5);
		}

		if (Res.fightdemo_sprite_flower_bmp == null)
		{
			// The flower sheet is loaded as one plain Bitmap through the same helper as the effect
			// images, not through loadSprite, so release recycles it directly instead of through
			// releaseSprite.
			Res.fightdemo_sprite_flower_bmp = Global.loadBitmapImage(res, R.drawable.fightdemo_sprite_flower);
		}

		// The flower sheet stays whole; its module rects are kept to clip it when drawing.
		if (Res.fightdemo_sprite_flower_cmu == null)
		{
			// readCmu returns an empty array, not null, when reading fails. The field then counts
			// as loaded, and load will not retry it until release nulls it.
			Res.fightdemo_sprite_flower_cmu = readCmu(res, R.raw.fightdemo_sprite_flower_cmu);
		}

		if (Res.fightdemo_sprite_ring == null)
		{
			// Each sprite set needs four resources: the sheet plus its act, cmu and frm raw files.
			// loadSprite takes them in the order drawable, act, cmu, frm, and a wrong order here
			// would compile but read the wrong files.
			Res.fightdemo_sprite_ring = loadSprite(res, R.drawable.fightdemo_sprite_ring, R.raw.fightdemo_sprite_ring_act, R.raw.fightdemo_sprite_ring_cmu, R.raw.fightdemo_sprite_ring_frm);
		}
		if (Res.fightdemo_sprite_ghost == null)
		{
			Res.fightdemo_sprite_ghost = loadSprite(res, R.drawable.fightdemo_sprite_ghost, R.raw.fightdemo_sprite_ghost_act, R.raw.fightdemo_sprite_ghost_cmu, R.raw.fightdemo_sprite_ghost_frm);
		}
		if (Res.fightdemo_sprite_angry == null)
		{
			Res.fightdemo_sprite_angry = loadSprite(res, R.drawable.fightdemo_sprite_angry, R.raw.fightdemo_sprite_angry_act, R.raw.fightdemo_sprite_angry_cmu, R.raw.fightdemo_sprite_angry_frm);
		}
		if (Res.fightdemo_sprite_knifelight == null)
		{
			Res.fightdemo_sprite_knifelight = loadSprite(res, R.drawable.fightdemo_sprite_knifelight, R.raw.fightdemo_sprite_knifelight_act, R.raw.fightdemo_sprite_knifelight_cmu, R.raw.fightdemo_sprite_knifelight_frm);
		}
		if (Res.fightdemo_sprite_ice == null)
		{
			Res.fightdemo_sprite_ice = loadSprite(res, R.drawable.fightdemo_sprite_ice, R.raw.fightdemo_sprite_ice_act, R.raw.fightdemo_sprite_ice_cmu, R.raw.fightdemo_sprite_ice_frm);
		}
		if (Res.fightdemo_sprite_skillprepare == null)
		{
			Res.fightdemo_sprite_skillprepare = loadSprite(res, R.drawable.fightdemo_sprite_skillprepare, R.raw.fightdemo_sprite_skillprepare_act, R.raw.fightdemo_sprite_skillprepare_cmu, R.raw.fightdemo_sprite_skillprepare_frm);
		}
		if (Res.fightdemo_sprite_magicprepare == null)
		{
			Res.fightdemo_sprite_magicprepare = loadSprite(res, R.drawable.fightdemo_sprite_magicprepare, R.raw.fightdemo_sprite_magicprepare_act, R.raw.fightdemo_sprite_magicprepare_cmu, R.raw.fightdemo_sprite_magicprepare_frm);
		}
		if (Res.fightdemo_sprite_laser == null)
		{
			Res.fightdemo_sprite_laser = loadSprite(res, R.drawable.fightdemo_sprite_laser, R.raw.fightdemo_sprite_laser_act, R.raw.fightdemo_sprite_laser_cmu, R.raw.fightdemo_sprite_laser_frm);
		}
		if (Res.fightdemo_sprite_powerrush == null)
		{
			Res.fightdemo_sprite_powerrush = loadSprite(res, R.drawable.fightdemo_sprite_powerrush, R.raw.fightdemo_sprite_powerrush_act, R.raw.fightdemo_sprite_powerrush_cmu, R.raw.fightdemo_sprite_powerrush_frm);
		}
		if (Res.fightdemo_sprite_hurt == null)
		{
			Res.fightdemo_sprite_hurt = loadSprite(res, R.drawable.fightdemo_sprite_hurt, R.raw.fightdemo_sprite_hurt_act, R.raw.fightdemo_sprite_hurt_cmu, R.raw.fightdemo_sprite_hurt_frm);
		}
		if (Res.fightdemo_sprite_lifespring == null)
		{
			Res.fightdemo_sprite_lifespring = loadSprite(res, R.drawable.fightdemo_sprite_lifespring, R.raw.fightdemo_sprite_lifespring_act, R.raw.fightdemo_sprite_lifespring_cmu, R.raw.fightdemo_sprite_lifespring_frm);
		}
		if (Res.fightdemo_sprite_lightning == null)
		{
			Res.fightdemo_sprite_lightning = loadSprite(res, R.drawable.fightdemo_sprite_lightning, R.raw.fightdemo_sprite_lightning_act, R.raw.fightdemo_sprite_lightning_cmu, R.raw.fightdemo_sprite_lightning_frm);
		}
		if (Res.fightdemo_boy_head == null)
		{
			// The boy sets (head, hair, weapon, jew and six body variants) follow the same
			// pattern, each with its own four files. A set left non-null by an earlier load is
			// reused as it is.
			Res.fightdemo_boy_head = loadSprite(res, R.drawable.fightdemo_boy_head, R.raw.fightdemo_boy_head_act, R.raw.fightdemo_boy_head_cmu, R.raw.fightdemo_boy_head_frm);
		}
		if (Res.fightdemo_boy_hair == null)
		{
			Res.fightdemo_boy_hair = loadSprite(res, R.drawable.fightdemo_boy_hair, R.raw.fightdemo_boy_hair_act, R.raw.fightdemo_boy_hair_cmu, R.raw.fightdemo_boy_hair_frm);
		}
		if (Res.fightdemo_boy_weapon == null)
		{
			Res.fightdemo_boy_weapon = loadSprite(res, R.drawable.fightdemo_boy_weapon, R.raw.fightdemo_boy_weapon_act, R.raw.fightdemo_boy_weapon_cmu, R.raw.fightdemo_boy_weapon_frm);
		}
		if (Res.fightdemo_boy_jew == null)
		{
			Res.fightdemo_boy_jew = loadSprite(res, R.drawable.fightdemo_boy_jew, R.raw.fightdemo_boy_jew_act, R.raw.fightdemo_boy_jew_cmu, R.raw.fightdemo_boy_jew_frm);
		}
		if (Res.fightdemo_boy_body_neiyi == null)
		{
			Res.fightdemo_boy_body_neiyi = loadSprite(res, R.drawable.fightdemo_boy_body_neiyi, R.raw.fightdemo_boy_body_neiyi_act, R.raw.fightdemo_boy_body_neiyi_cmu, R.raw.fightdemo_boy_body_neiyi_frm);
		}
		if (Res.fightdemo_boy_body_niuzai == null)
		{
			Res.fightdemo_boy_body_niuzai = loadSprite(res, R.drawable.fightdemo_boy_body_niuzai, R.raw.fightdemo_boy_body_niuzai_act, R.raw.fightdemo_boy_body_niuzai_cmu, R.raw.fightdemo_boy_body_niuzai_frm);
		}
		if (Res.fightdemo_boy_body_xizhuang == null)
		{
			Res.fightdemo_boy_body_xizhuang = loadSprite(res, R.drawable.fightdemo_boy_body_xizhuang, R.raw.fightdemo_boy_body_xizhuang_act, R.raw.fightdemo_boy_body_xizhuang_cmu, R.raw.fightdemo_boy_body_xizhuang_frm);
		}
		if (Res.fightdemo_boy_body_gongren == null)
		{
			Res.fightdemo_boy_body_gongren = loadSprite(res, R.drawable.fightdemo_boy_body_gongren, R.raw.fightdemo_boy_body_gongren_act, R.raw.fightdemo_boy_body_gongren_cmu, R.raw.fightdemo_boy_body_gongren_frm);
		}
		if (Res.fightdemo_boy_body_shatan == null)
		{
			Res.fightdemo_boy_body_shatan = loadSprite(res, R.drawable.fightdemo_boy_body_shatan, R.raw.fightdemo_boy_body_shatan_act, R.raw.fightdemo_boy_body_shatan_cmu, R.raw.fightdemo_boy_body_shatan_frm);
		}
		if (Res.fightdemo_boy_body_louqi == null)
		{
			Res.fightdemo_boy_body_louqi = loadSprite(res, R.drawable.fightdemo_boy_body_louqi, R.raw.fightdemo_boy_body_louqi_act, R.raw.fightdemo_boy_body_louqi_cmu, R.raw.fightdemo_boy_body_louqi_frm);
		}
		if (Res.fightdemo_girl_head == null)
		{
			// The girl sets mirror the boy sets: head, hair, weapon, jew and six body variants,
			// each guarded by its own null test.
			Res.fightdemo_girl_head = loadSprite(res, R.drawable.fightdemo_girl_head, R.raw.fightdemo_girl_head_act, R.raw.fightdemo_girl_head_cmu, R.raw.fightdemo_girl_head_frm);
		}
		if (Res.fightdemo_girl_hair == null)
		{
			Res.fightdemo_girl_hair = loadSprite(res, R.drawable.fightdemo_girl_hair, R.raw.fightdemo_girl_hair_act, R.raw.fightdemo_girl_hair_cmu, R.raw.fightdemo_girl_hair_frm);
		}
		if (Res.fightdemo_girl_weapon == null)
		{
			Res.fightdemo_girl_weapon = loadSprite(res, R.drawable.fightdemo_girl_weapon, R.raw.fightdemo_girl_weapon_act, R.raw.fightdemo_girl_weapon_cmu, R.raw.fightdemo_girl_weapon_frm);
		}
		if (Res.fightdemo_girl_jew == null)
		{
			Res.fightdemo_girl_jew = loadSprite(res, R.drawable.fightdemo_girl_jew, R.raw.fightdemo_girl_jew_act, R.raw.fightdemo_girl_jew_cmu, R.raw.fightdemo_girl_jew_frm);
		}
		if (Res.fightdemo_girl_body_weiqun == null)
		{
			Res.fightdemo_girl_body_weiqun = loadSprite(res, R.drawable.fightdemo_girl_body_weiqun, R.raw.fightdemo_girl_body_weiqun_act, R.raw.fightdemo_girl_body_weiqun_cmu, R.raw.fightdemo_girl_body_weiqun_frm);
		}
		if (Res.fightdemo_girl_body_louqi == null)
		{
			Res.fightdemo_girl_body_louqi = loadSprite(res, R.drawable.fightdemo_girl_body_louqi, R.raw.fightdemo_girl_body_louqi_act, R.raw.fightdemo_girl_body_louqi_cmu, R.raw.fightdemo_girl_body_louqi_frm);
		}
		if (Res.fightdemo_girl_body_neiyi == null)
		{
			Res.fightdemo_girl_body_neiyi = loadSprite(res, R.drawable.fightdemo_girl_body_neiyi, R.raw.fightdemo_girl_body_neiyi_act, R.raw.fightdemo_girl_body_neiyi_cmu, R.raw.fightdemo_girl_body_neiyi_frm);
		}
		if (Res.fightdemo_girl_body_niuzai == null)
		{
			Res.fightdemo_girl_body_niuzai = loadSprite(res, R.drawable.fightdemo_girl_body_niuzai, R.raw.fightdemo_girl_body_niuzai_act, R.raw.fightdemo_girl_body_niuzai_cmu, R.raw.fightdemo_girl_body_niuzai_frm);
		}
		if (Res.fightdemo_girl_body_qunzi == null)
		{
			Res.fightdemo_girl_body_qunzi = loadSprite(res, R.drawable.fightdemo_girl_body_qunzi, R.raw.fightdemo_girl_body_qunzi_act, R.raw.fightdemo_girl_body_qunzi_cmu, R.raw.fightdemo_girl_body_qunzi_frm);
		}
		if (Res.fightdemo_girl_body_moxiong == null)
		{
			Res.fightdemo_girl_body_moxiong = loadSprite(res, R.drawable.fightdemo_girl_body_moxiong, R.raw.fightdemo_girl_body_moxiong_act, R.raw.fightdemo_girl_body_moxiong_cmu, R.raw.fightdemo_girl_body_moxiong_frm);
		}

		// The background follows the theme on every load, as CorpRes.loadBg does; 0 to 2 pick
		// fightdemo_bg_0 to fightdemo_bg_2.
		Res.fightdemo_bg_png = null;
		// A themeIndex outside 0 to 2 matches no case, so the background stays null after the
		// reset above. For example, themeIndex 3 gives no background at all.
		switch (themeIndex)
		{
			case 0:
				Res.fightdemo_bg_png = Global.loadDrawableImage(res, R.drawable.fightdemo_bg_0);
				break;
			case 1:
				Res.fightdemo_bg_png = Global.loadDrawableImage(res, R.drawable.fightdemo_bg_1);
				break;
			case 2:
				Res.fightdemo_bg_png = Global.loadDrawableImage(res, R.drawable.fightdemo_bg_2);
				break;
		}
	}

	/**
	 * Every step either checks for null or tolerates it. release can therefore run when load never
	 * ran or ran only partly, and a second call in a row does nothing.
	 */
	public static void release()
	{
		if (Res.fightDemo_effect_dodge_bmp != null)
		{
			// recycle frees the pixel memory at once, and on Android drawing a recycled Bitmap
			// throws. release must therefore run only after nothing draws the fight demo any more.
			Res.fightDemo_effect_dodge_bmp.recycle();
			Res.fightDemo_effect_dodge_bmp = null;
		}
		if (Res.fightDemo_effect_critical_bmp != null)
		{
			Res.fightDemo_effect_critical_bmp.recycle();
			Res.fightDemo_effect_critical_bmp = null;
		}
		if (Res.fightDemo_effect_silence_bmp != null)
		{
			Res.fightDemo_effect_silence_bmp.recycle();
			Res.fightDemo_effect_silence_bmp = null;
		}
		Res.fightDemo_help_png = null;
		Res.fightDemo_go_png = null;
		Res.fightDemo_btn_png = null;
		Res.fightDemo_ready_png = null;
		if (Res.fightDemo_win_bmp != null)
		{
			// Each slot is recycled and nulled before the array itself is dropped; null slots are
			// skipped.
			for (int i = 0; i < Res.fightDemo_win_bmp.length; i++)
			{
				if (Res.fightDemo_win_bmp[i] != null)
				{
					Res.fightDemo_win_bmp[i].recycle();
					Res.fightDemo_win_bmp[i] = null;
				}
			}
			Res.fightDemo_win_bmp = null;
		}
		if (Res.fightDemo_lose_bmp != null)
		{
			for (int i = 0; i < Res.fightDemo_lose_bmp.length; i++)
			{
				if (Res.fightDemo_lose_bmp[i] != null)
				{
					Res.fightDemo_lose_bmp[i].recycle();
					Res.fightDemo_lose_bmp[i] = null;
				}
			}
			Res.fightDemo_lose_bmp = null;
		}
		if (Res.fightDemo_blood_bmp != null)
		{
			for (int i = 0; i < Res.fightDemo_blood_bmp.length; i++)
			{
				if (Res.fightDemo_blood_bmp[i] != null)
				{
					Res.fightDemo_blood_bmp[i].recycle();
					Res.fightDemo_blood_bmp[i] = null;
				}
			}
			Res.fightDemo_blood_bmp = null;
		}
		if (Res.fightdemo_sprite_flower_bmp != null)
		{
			Res.fightdemo_sprite_flower_bmp.recycle();
			Res.fightdemo_sprite_flower_bmp = null;
		}
		// The module rects hold no image, so they are only dropped; the flower Bitmap they index
		// was recycled just above.
		Res.fightdemo_sprite_flower_cmu = null;
		// The background is a Drawable and has nothing to recycle, so it is only dropped. The next
		// load replaces it in any case.
		Res.fightdemo_bg_png = null;
		// releaseSprite only recycles a set's modules. Nulling the field here is what drops the
		// frame and action arrays and lets load rebuild the set later.
		releaseSprite(Res.fightdemo_sprite_ring);
		Res.fightdemo_sprite_ring = null;
		releaseSprite(Res.fightdemo_sprite_ghost);
		Res.fightdemo_sprite_ghost = null;
		releaseSprite(Res.fightdemo_sprite_angry);
		Res.fightdemo_sprite_angry = null;
		releaseSprite(Res.fightdemo_sprite_knifelight);
		Res.fightdemo_sprite_knifelight = null;
		releaseSprite(Res.fightdemo_sprite_ice);
		Res.fightdemo_sprite_ice = null;
		releaseSprite(Res.fightdemo_sprite_skillprepare);
		Res.fightdemo_sprite_skillprepare = null;
		releaseSprite(Res.fightdemo_sprite_magicprepare);
		Res.fightdemo_sprite_magicprepare = null;
		releaseSprite(Res.fightdemo_sprite_laser);
		Res.fightdemo_sprite_laser = null;
		releaseSprite(Res.fightdemo_sprite_powerrush);
		Res.fightdemo_sprite_powerrush = null;
		releaseSprite(Res.fightdemo_sprite_hurt);
		Res.fightdemo_sprite_hurt = null;
		releaseSprite(Res.fightdemo_sprite_lifespring);
		Res.fightdemo_sprite_lifespring = null;
		releaseSprite(Res.fightdemo_sprite_lightning);
		Res.fightdemo_sprite_lightning = null;
		releaseSprite(Res.fightdemo_boy_head);
		Res.fightdemo_boy_head = null;
		releaseSprite(Res.fightdemo_boy_hair);
		Res.fightdemo_boy_hair = null;
		releaseSprite(Res.fightdemo_boy_weapon);
		Res.fightdemo_boy_weapon = null;
		releaseSprite(Res.fightdemo_boy_jew);
		Res.fightdemo_boy_jew = null;
		releaseSprite(Res.fightdemo_boy_body_neiyi);
		Res.fightdemo_boy_body_neiyi = null;
		releaseSprite(Res.fightdemo_boy_body_niuzai);
		Res.fightdemo_boy_body_niuzai = null;
		releaseSprite(Res.fightdemo_boy_body_xizhuang);
		Res.fightdemo_boy_body_xizhuang = null;
		releaseSprite(Res.fightdemo_boy_body_gongren);
		Res.fightdemo_boy_body_gongren = null;
		releaseSprite(Res.fightdemo_boy_body_shatan);
		Res.fightdemo_boy_body_shatan = null;
		releaseSprite(Res.fightdemo_boy_body_louqi);
		Res.fightdemo_boy_body_louqi = null;
		releaseSprite(Res.fightdemo_girl_head);
		Res.fightdemo_girl_head = null;
		releaseSprite(Res.fightdemo_girl_hair);
		Res.fightdemo_girl_hair = null;
		releaseSprite(Res.fightdemo_girl_weapon);
		Res.fightdemo_girl_weapon = null;
		releaseSprite(Res.fightdemo_girl_jew);
		Res.fightdemo_girl_jew = null;
		releaseSprite(Res.fightdemo_girl_body_weiqun);
		Res.fightdemo_girl_body_weiqun = null;
		releaseSprite(Res.fightdemo_girl_body_louqi);
		Res.fightdemo_girl_body_louqi = null;
		releaseSprite(Res.fightdemo_girl_body_neiyi);
		Res.fightdemo_girl_body_neiyi = null;
		releaseSprite(Res.fightdemo_girl_body_niuzai);
		Res.fightdemo_girl_body_niuzai = null;
		releaseSprite(Res.fightdemo_girl_body_qunzi);
		Res.fightdemo_girl_body_qunzi = null;
		releaseSprite(Res.fightdemo_girl_body_moxiong);
		Res.fightdemo_girl_body_moxiong = null;
	}

	/**
	 * Builds one sprite set from four resource ids. The module images come from the sheet read
	 * together with its cmu file, and frames and actions are both read through readScaleFrm, all
	 * with a scale argument of 1.0F.
	 */
	private static Struct_SpriteRes loadSprite(Resources res, int drawableId, int actId, int cmuId, int frmId)
	{
		Struct_SpriteRes sprite = new Struct_SpriteRes();
		// mModule is the only part of the set that releaseSprite recycles. Anything else added to
		// Struct_SpriteRes that holds images would need its own step there.
		sprite.mModule = Global.readScaleBmp(res, drawableId, cmuId, 1.0F);
		sprite.mFrm = Global.readScaleFrm(res, frmId, 1.0F);
		// An action file has the same nested short layout as a frame file.
		sprite.mAct = Global.readScaleFrm(res, actId, 1.0F);
		return sprite;
	}

	/**
	 * Recycles and nulls each module image, then drops the module array. A null set, or a set with
	 * no module array, returns at once; mFrm and mAct are left for the caller to drop along with
	 * the Res field.
	 */
	private static void releaseSprite(Struct_SpriteRes sprite)
	{
		if (sprite == null || sprite.mModule == null)
		{
			return;
		}
		for (int i = 0; i < sprite.mModule.length; i++)
		{
			if (sprite.mModule[i] != null)
			{
				sprite.mModule[i].recycle();
				sprite.mModule[i] = null;
			}
		}
		sprite.mModule = null;
	}

	/**
	 * Reads a .cmu file as short[module][x, y, w, h]: a short count, then four shorts per module.
	 */
	private static short[][] readCmu(Resources res, int cmuRawId)
	{
		try
		{
			DataInputStream in = new DataInputStream(res.openRawResource(cmuRawId));
			// The count is read as a big-endian signed short, so a file holds at most 32767
			// modules. With a count of 2, the method reads 1 + 2 × 4 = 9 shorts, 18 bytes in all.
			short[][] cmu = new short[in.readShort()][4];
			for (int i = 0; i < cmu.length; i++)
			{
				for (int j = 0; j < 4; j++)
				{
					cmu[i][j] = in.readShort();
				}
			}
			in.close();
			return cmu;
		}
		catch (IOException e)
		{
			e.printStackTrace();
			// This path is taken on any read failure, including a file that ends early, because
			// EOFException is an IOException. The result is an empty but non-null array, so code
			// that draws from it must handle zero modules.
			return new short[0][];
		}
	}
}
