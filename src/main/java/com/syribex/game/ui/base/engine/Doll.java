package com.syribex.game.ui.base.engine;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.syribex.game.Global;
import com.syribex.game.data.struct.client.Struct_UserAppearance;
import com.syribex.game.data.struct.client.Struct_UserItem;
import com.syribex.game.res.Res;

/**
 * Draws the player figure from the five doll parts, body -> head -> hair -> jewelry -> weapon.
 *
 * Sprite data (raw files, big-endian shorts, read by Global.readScaleBmp / readScaleFrm):
 * - _cmu: n, then n x {x, y, w, h}: the modules cut from the sheet (Bitmap[n]).
 * - _frm: frames, then per frame: pieces, then per piece: fields (4), then
 *   {module, x, y, transform}: x, y place the module's top-left relative to the figure's anchor
 *   (its feet, bottom centre) and are scaled by the read scale; transform 4 mirrors the module.
 * - _act (fight demo): the same nesting, per action its steps {frame, duration in game frames}.
 */
public class Doll {
	private static final int MODULE = 0;
	private static final int X = 1;
	private static final int Y = 2;
	private static final int TRANSFORM = 3;

	/**
	 * appearance / cloth / jewelry / weapon pick a variant of the hair and head, body, jewelry
	 * and weapon parts (null: the first). Variant v of a part uses module + v * (modules one
	 * variant uses); a variant the sheet does not hold falls back to the first.
	 */
	public static void paint(Canvas canvas, Struct_UserAppearance appearance, Struct_UserItem cloth,
			Struct_UserItem jewelry, Struct_UserItem weapon,
			Bitmap[] bodyBmp, Bitmap[] headBmp, Bitmap[] hairBmp, Bitmap[] jewelryBmp, Bitmap[] weaponBmp,
			short[][][] bodyFrm, short[][][] headFrm, short[][][] hairFrm, short[][][] jewelryFrm, short[][][] weaponFrm,
			int sex, int frame, int x, int y, float scale) {
		paintPart(canvas, bodyBmp, bodyFrm, cloth == null ? 0 : cloth.mItemSubID, frame, x, y, scale);
		paintPart(canvas, headBmp, headFrm, appearance == null ? 0 : appearance.mFaceImgID, frame, x, y, scale);
		paintPart(canvas, hairBmp, hairFrm, appearance == null ? 0 : appearance.mHairImgID, frame, x, y, scale);
		paintPart(canvas, jewelryBmp, jewelryFrm, jewelry == null ? 0 : jewelry.mItemSubID, frame, x, y, scale);
		paintPart(canvas, weaponBmp, weaponFrm, weapon == null ? 0 : weapon.mItemSubID, frame, x, y, scale);
	}

	/**
	 * The plain doll of sex (0 male, 1 female) from the common doll sheets, without appearance
	 * or items.
	 */
	public static void paint(Canvas canvas, int sex, int frame, int x, int y, float scale) {
		paint(canvas, null, null, null, null,
				Res.common_doll_body_bmp[sex], Res.common_doll_head_bmp[sex],
				Res.common_doll_hair_bmp[sex], Res.common_doll_jewelry_bmp[sex],
				Res.common_doll_weapon_bmp[sex], Res.common_doll_body_frm[sex],
				Res.common_doll_head_frm[sex], Res.common_doll_hair_frm[sex],
				Res.common_doll_jewelry_frm[sex], Res.common_doll_weapon_frm[sex],
				sex, frame, x, y, scale);
	}

	/** Draws frame (wrapped to the frame count) of one part with its anchor at (x, y). */
	public static void paintPart(Canvas canvas, Bitmap[] module, short[][][] frm, int variant, int frame,
			int x, int y, float scale) {
		if (module == null || frm == null || frm.length == 0) {
			return;
		}
		short[][] pieces = frm[Math.abs(frame) % frm.length];
		// Modules one variant uses: the highest module any frame uses, plus one
		int stride = 0;
		if (variant > 0) {
			for (int i = 0; i < frm.length; i++) {
				for (int j = 0; j < frm[i].length; j++) {
					stride = Math.max(stride, frm[i][j][MODULE] + 1);
				}
			}
		}
		for (int j = 0; j < pieces.length; j++) {
			short[] piece = pieces[j];
			int index = piece[MODULE] + variant * stride;
			if (variant <= 0 || index >= module.length) {
				index = piece[MODULE];
			}
			if (index < 0 || index >= module.length || module[index] == null) {
				continue;
			}
			Bitmap bmp = module[index];
			int px = x + (int) (piece[X] * scale);
			int py = y + (int) (piece[Y] * scale);
			if (scale == 1f) {
				Global.drawImage(canvas, bmp, px, py, piece[TRANSFORM], 255, 20);
			} else {
				canvas.save();
				canvas.scale(scale, scale, px, py);
				Global.drawImage(canvas, bmp, px, py, piece[TRANSFORM], 255, 20);
				canvas.restore();
			}
		}
	}
}
