/*
 * Loads and releases the game's shared images and the per-screen resource classes, all held in
 * static fields of Res or inside those classes. Three groups of shared assets each have a load and
 * release pair: a fixed common set, a multiplayer set and another common set. switchUIRes swaps
 * screen resources by an integer label, and loads all three shared groups when srcLabel is -1.
 * switchWndRes swaps the resources of the window layered over a screen. switchToFightDemo drops
 * everything except the fixed set before loading FightDemoRes, and switchFromFightDemo rebuilds
 * the dropped groups afterwards.
 */
package com.syribex.game.res;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.syribex.game.Global;
import com.syribex.game.component.Common;
import com.syribex.game.res.ui.AchievementRes;
import com.syribex.game.res.ui.ActivityRes;
import com.syribex.game.res.ui.CombatRes;
import com.syribex.game.res.ui.ConfigRes;
import com.syribex.game.res.ui.ContestRes;
import com.syribex.game.res.ui.CorpRes;
import com.syribex.game.res.ui.CreateUserRes;
import com.syribex.game.res.ui.FateRes;
import com.syribex.game.res.ui.FightDemoRes;
import com.syribex.game.res.ui.FriendRes;
import com.syribex.game.res.ui.GuideRes;
import com.syribex.game.res.ui.LoginAwardRes;
import com.syribex.game.res.ui.LogoRes;
import com.syribex.game.res.ui.LuckyDrawRes;
import com.syribex.game.res.ui.MarketRes;
import com.syribex.game.res.ui.MessageRes;
import com.syribex.game.res.ui.MissionDetailRes;
import com.syribex.game.res.ui.MissionRes;
import com.syribex.game.res.ui.PKCelebrityRes;
import com.syribex.game.res.ui.PrepaidRes;
import com.syribex.game.res.ui.RankingRes;
import com.syribex.game.res.ui.SecondFightRes;
import com.syribex.game.res.ui.SecondInfoRes;
import com.syribex.game.res.ui.SecondTradeRes;
import com.syribex.game.res.ui.SelectTendencyRes;
import com.syribex.game.res.ui.SelectUserRes;
import com.syribex.game.res.ui.SelectVersionRes;
import com.syribex.game.res.ui.SendMsgRes;
import com.syribex.game.res.ui.StoreRes;
import com.syribex.game.res.ui.StreetListRes;
import com.syribex.game.res.ui.StreetRes;
import com.syribex.game.res.ui.TitleRes;
import com.syribex.game.res.ui.UserRes;
import com.syribex.game.res.ui.WeiboRes;
import com.syribex.game.res.ui.YD_TELE_MenuRes;

/**
 * Holds only static methods and no fields of its own, so all state lives in Res and the per-screen
 * classes it calls.
 */
public class SwitchRes {
	// loading固定资源
	public static final void loadFixCommonRes(Resources res){
		// Fills Res with images used across the game; index n of each array always gets the
		// resource with suffix _n. The array length must match the number of assignments: a longer
		// array leaves trailing null slots, and a shorter one throws
		// ArrayIndexOutOfBoundsException. Fields loaded with loadBitmapImage are recycled on
		// release, while fields loaded with loadDrawableImage are only set to null.
		Res.common_frame_bmp = new Bitmap[21];
		Res.common_frame_bmp[0] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_frame_0);
		Res.common_frame_bmp[1] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_frame_1);
		Res.common_frame_bmp[2] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_frame_2);
		Res.common_frame_bmp[3] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_frame_3);
		Res.common_frame_bmp[4] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_frame_4);
		Res.common_frame_bmp[5] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_frame_5);
		Res.common_frame_bmp[6] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_frame_6);
		Res.common_frame_bmp[7] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_frame_7);
		Res.common_frame_bmp[8] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_frame_8);
		Res.common_frame_bmp[9] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_frame_9);
		Res.common_frame_bmp[10] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_frame_10);
		Res.common_frame_bmp[11] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_frame_11);
		Res.common_frame_bmp[12] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_frame_12);
		Res.common_frame_bmp[13] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_frame_13);
		Res.common_frame_bmp[14] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_frame_14);
		Res.common_frame_bmp[15] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_frame_15);
		Res.common_frame_bmp[16] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_frame_16);
		Res.common_frame_bmp[17] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_frame_17);
		Res.common_frame_bmp[18] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_frame_18);
		Res.common_frame_bmp[19] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_frame_19);
		Res.common_frame_bmp[20] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_frame_20);
		// Nineteen slots, indices 0 to 18, each paired with the common_num resource of the same
		// number.
		Res.common_num_bmp = new Bitmap[19];
		Res.common_num_bmp[0] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_num_0);
		Res.common_num_bmp[1] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_num_1);
		Res.common_num_bmp[2] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_num_2);
		Res.common_num_bmp[3] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_num_3);
		Res.common_num_bmp[4] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_num_4);
		Res.common_num_bmp[5] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_num_5);
		Res.common_num_bmp[6] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_num_6);
		Res.common_num_bmp[7] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_num_7);
		Res.common_num_bmp[8] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_num_8);
		Res.common_num_bmp[9] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_num_9);
		Res.common_num_bmp[10] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_num_10);
		Res.common_num_bmp[11] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_num_11);
		Res.common_num_bmp[12] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_num_12);
		Res.common_num_bmp[13] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_num_13);
		Res.common_num_bmp[14] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_num_14);
		Res.common_num_bmp[15] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_num_15);
		Res.common_num_bmp[16] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_num_16);
		Res.common_num_bmp[17] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_num_17);
		Res.common_num_bmp[18] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_num_18);
		// These are Drawables, so releaseFixCommonRe only drops the references rather than
		// recycling them.
		Res.common_share_wx_png = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.common_share_wx);
		Res.common_share_edit_png = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.common_share_edit);
		Res.common_share_weibo_png = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.common_share_weibo);
		Res.common_smallclose_png = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.common_smallclose);
		Res.common_yes_png = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.common_yes);
		Res.common_no_png = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.common_no);
		Res.common_loading_bmp = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_loading);

		Res.common_btn_bind_png = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.common_btn_bind); //公用：输入框“绑定”按钮图片
		Res.common_btn_release_png = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.common_btn_release); //公用：输入框“解除绑定”按钮图片
		// Two-element arrays like this hold two images for one button, index 0 and index 1.
		Res.common_btn_capture_share_png = new Drawable[2];
		Res.common_btn_capture_share_png[0] = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.common_btn_capture_share_0); //公用：图片截取分享按钮图片
		Res.common_btn_capture_share_png[1] = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.common_btn_capture_share_1); //公用：图片截取分享按钮图片
		Res.common_bigclose_png = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.common_bigclose); //公用：大关闭图标
		Res.common_btn_select_png = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.common_btn_select); //公用：下拉选择按钮图片
		Res.common_dot_png = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.common_dot); //公用：点图标
		Res.common_btn_check_png = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.common_btn_check); //公用：查看按钮图片
		Res.common_weibohead_bmp = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_weibohead); //公用：初始头像图片
		// Seven floating-icon bitmaps; releaseFixCommonRe recycles every non-null slot of this
		// array.
		Res.common_float_icon_bmp = new Bitmap[7];
		Res.common_float_icon_bmp[0] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_float_icon_0); //公用：浮动框图标
		Res.common_float_icon_bmp[1] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_float_icon_1); //公用：浮动框图标
		Res.common_float_icon_bmp[2] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_float_icon_2); //公用：浮动框图标
		Res.common_float_icon_bmp[3] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_float_icon_3); //公用：浮动框图标
		Res.common_float_icon_bmp[4] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_float_icon_4); //公用：浮动框图标
		Res.common_float_icon_bmp[5] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_float_icon_5); //公用：浮动框图标
		Res.common_float_icon_bmp[6] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_float_icon_6); //公用：浮动框图标
		Res.common_diamond_bmp = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_diamond);
	}
	/**
	 * Undoes loadFixCommonRes. Every Bitmap is recycled, then its field or array slot is set to
	 * null, and each array is then set to null. Drawables and Drawable arrays are only nulled.
	 * Each step first checks for null, so a second call, or a call before any load, skips those
	 * fields instead of throwing.
	 */
	public static final void releaseFixCommonRe(){
		// The per-slot null check also covers an array that was only partly filled before a load
		// failed.
		if(Res.common_frame_bmp != null){
			for(int i=0; i<Res.common_frame_bmp.length; i++){
				if(Res.common_frame_bmp[i] != null){
					// recycle() frees the bitmap's pixel data, and drawing a recycled Bitmap
					// throws. The slot is nulled right after, so code that tests for null won't
					// reach the dead object.
					Res.common_frame_bmp[i].recycle();
					Res.common_frame_bmp[i] = null;
				}
			}
			Res.common_frame_bmp = null;
		}
		if(Res.common_num_bmp != null){
			for(int i=0; i<Res.common_num_bmp.length; i++){
				if(Res.common_num_bmp[i] != null){
					Res.common_num_bmp[i].recycle();
					Res.common_num_bmp[i] = null;
				}
			}
			Res.common_num_bmp = null;
		}
		// Drawables get no recycle call; clearing the reference is all that is done to them.
		Res.common_share_wx_png = null;
		Res.common_share_edit_png = null;
		Res.common_share_weibo_png = null;
		Res.common_smallclose_png = null;
		Res.common_yes_png = null;
		Res.common_no_png = null;
		// Single Bitmap fields follow the same check, recycle, then null pattern as the arrays.
		if(Res.common_loading_bmp != null){
			Res.common_loading_bmp.recycle();
			Res.common_loading_bmp = null;
		}
		Res.common_btn_bind_png = null;
		Res.common_btn_release_png = null;
		// The whole two-element Drawable array is dropped in one assignment, with no per-slot
		// work.
		Res.common_btn_capture_share_png = null;
		Res.common_bigclose_png = null;
		Res.common_btn_select_png = null;
		Res.common_dot_png = null;
		Res.common_btn_check_png = null;
		if(Res.common_weibohead_bmp != null){
			Res.common_weibohead_bmp.recycle();
			Res.common_weibohead_bmp = null;
		}
		if(Res.common_float_icon_bmp != null){
			for(int i=0; i<Res.common_float_icon_bmp.length; i++){
				if(Res.common_float_icon_bmp[i] != null){
					Res.common_float_icon_bmp[i].recycle();
					Res.common_float_icon_bmp[i] = null;
				}
			}
			Res.common_float_icon_bmp = null;
		}
		// The diamond bitmap is the last field loadFixCommonRes assigns, and it is released last.
		if(Res.common_diamond_bmp!=null)
		{
			Res.common_diamond_bmp.recycle();
			Res.common_diamond_bmp=null;
		}
	}

	/**
	 * Loads the doll part layers (hair, head, body, weapon, jewelry) plus assorted buttons and
	 * icons. Each part gets a bitmap array and a frame array. Index 0 of both reads the boy_
	 * resources, and index 1 reads the girl_ resources. The bitmap comes from readScaleBmp, which
	 * takes a drawable, a raw _cmu resource and a scale. The frame data comes from readScaleFrm,
	 * which takes a raw _frm resource. Both calls pass the same scale, 1.0F, and a bitmap entry
	 * and a frame entry with the same index must come from matching resources.
	 */
	public static final void loadOtherCommonRes(Resources res){
		// Only the outer length, 2, is fixed here. readScaleBmp decides how many bitmaps each
		// inner array holds, so release code walks the inner lengths rather than assuming a size.
		Res.common_doll_hair_bmp = new Bitmap[2][];
		Res.common_doll_hair_bmp[0] = Global.readScaleBmp(res, lib.ndsdk.R.drawable.common_doll_boy_hair, lib.ndsdk.R.raw.common_doll_boy_hair_cmu, 1.0F);
		Res.common_doll_hair_bmp[1] = Global.readScaleBmp(res, lib.ndsdk.R.drawable.common_doll_girl_hair, lib.ndsdk.R.raw.common_doll_girl_hair_cmu, 1.0F);
		// The frame data is a plain short array with four dimensions. It holds no Bitmap, so
		// release only nulls it.
		Res.common_doll_hair_frm = new short[2][][][];
		Res.common_doll_hair_frm[0] = Global.readScaleFrm(res, lib.ndsdk.R.raw.common_doll_boy_hair_frm, 1.0F);
		Res.common_doll_hair_frm[1] = Global.readScaleFrm(res, lib.ndsdk.R.raw.common_doll_girl_hair_frm, 1.0F);

		Res.common_doll_head_bmp = new Bitmap[2][];
		Res.common_doll_head_bmp[0] = Global.readScaleBmp(res, lib.ndsdk.R.drawable.common_doll_boy_head, lib.ndsdk.R.raw.common_doll_boy_head_cmu, 1.0F);
		Res.common_doll_head_bmp[1] = Global.readScaleBmp(res, lib.ndsdk.R.drawable.common_doll_girl_head, lib.ndsdk.R.raw.common_doll_girl_head_cmu, 1.0F);
		Res.common_doll_head_frm = new short[2][][][];
		Res.common_doll_head_frm[0] = Global.readScaleFrm(res, lib.ndsdk.R.raw.common_doll_boy_head_frm, 1.0F);
		Res.common_doll_head_frm[1] = Global.readScaleFrm(res, lib.ndsdk.R.raw.common_doll_girl_head_frm, 1.0F);

		Res.common_doll_body_bmp = new Bitmap[2][];
		Res.common_doll_body_bmp[0] = Global.readScaleBmp(res, lib.ndsdk.R.drawable.common_doll_boy_body, lib.ndsdk.R.raw.common_doll_boy_body_cmu, 1.0F);
		Res.common_doll_body_bmp[1] = Global.readScaleBmp(res, lib.ndsdk.R.drawable.common_doll_girl_body, lib.ndsdk.R.raw.common_doll_girl_body_cmu, 1.0F);
		Res.common_doll_body_frm = new short[2][][][];
		Res.common_doll_body_frm[0] = Global.readScaleFrm(res, lib.ndsdk.R.raw.common_doll_boy_body_frm, 1.0F);
		Res.common_doll_body_frm[1] = Global.readScaleFrm(res, lib.ndsdk.R.raw.common_doll_girl_body_frm, 1.0F);
		
		Res.common_doll_weapon_bmp = new Bitmap[2][];
		Res.common_doll_weapon_bmp[0] = Global.readScaleBmp(res, lib.ndsdk.R.drawable.common_doll_boy_weapon, lib.ndsdk.R.raw.common_doll_boy_weapon_cmu, 1.0F);
		Res.common_doll_weapon_bmp[1] = Global.readScaleBmp(res, lib.ndsdk.R.drawable.common_doll_girl_weapon, lib.ndsdk.R.raw.common_doll_girl_weapon_cmu, 1.0F);
		Res.common_doll_weapon_frm = new short[2][][][];
		Res.common_doll_weapon_frm[0] = Global.readScaleFrm(res, lib.ndsdk.R.raw.common_doll_boy_weapon_frm, 1.0F);
		Res.common_doll_weapon_frm[1] = Global.readScaleFrm(res, lib.ndsdk.R.raw.common_doll_girl_weapon_frm, 1.0F);

		Res.common_doll_jewelry_bmp = new Bitmap[2][];
		Res.common_doll_jewelry_bmp[0] = Global.readScaleBmp(res, lib.ndsdk.R.drawable.common_doll_boy_jewelry, lib.ndsdk.R.raw.common_doll_boy_jewelry_cmu, 1.0F);
		Res.common_doll_jewelry_bmp[1] = Global.readScaleBmp(res, lib.ndsdk.R.drawable.common_doll_girl_jewelry, lib.ndsdk.R.raw.common_doll_girl_jewelry_cmu, 1.0F);
		Res.common_doll_jewelry_frm = new short[2][][][];
		Res.common_doll_jewelry_frm[0] = Global.readScaleFrm(res, lib.ndsdk.R.raw.common_doll_boy_jewelry_frm, 1.0F);
		Res.common_doll_jewelry_frm[1] = Global.readScaleFrm(res, lib.ndsdk.R.raw.common_doll_girl_jewelry_frm, 1.0F);
		
		// Single skill-item bitmap; releaseOtherCommonRes recycles it.
		Res.common_item_skill_bmp = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_item_skill);	
		
		// Three icon bitmaps, indices 0 to 2.
		Res.common_icon_bmp = new Bitmap[3];
		Res.common_icon_bmp[0] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_icon_0);
		Res.common_icon_bmp[1] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_icon_1);
		Res.common_icon_bmp[2] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_icon_2);

		Res.common_btn_back_png = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.common_btn_back); //公用：返回按钮图片
		// Two images for the accept-award button, slots 0 and 1. The exchange button below follows
		// the same layout.
		Res.common_btn_acceptaward_png = new Drawable[2];
		Res.common_btn_acceptaward_png[0] = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.common_btn_acceptaward_0); //公用：领取按钮图片
		Res.common_btn_acceptaward_png[1] = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.common_btn_acceptaward_1); //公用：领取按钮图片
		Res.common_btn_exchange_png = new Drawable[2];
		Res.common_btn_exchange_png[0] = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.common_btn_exchange_0); //公用：兑换按钮图片
		Res.common_btn_exchange_png[1] = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.common_btn_exchange_1); //公用：兑换按钮图片
		
		Res.common_coin_bmp = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_coin); //公用：金币
		Res.common_btn_addfriend_png = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.common_btn_addfriend); //公用：加朋友按钮
		Res.common_btn_detail_png = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.common_btn_detail); //公用：查看详情按钮
		Res.common_btn_weibo_png = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.common_btn_weibo); //公用：微博按钮
		Res.common_btn_friend_png = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.common_btn_friend); //公用：好友按钮
		Res.common_title_frame_png = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.common_title_frame); //公用：标题框
		Res.common_plus_bmp = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_plus); //公用：加
		Res.common_lock_png = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.common_lock); //公用：加锁图标
		// Two progress icons, slots 0 and 1. Both are Drawables, so release only nulls the array.
		Res.common_icon_progress_png  = new Drawable[2];	//公用：进度条图标
		Res.common_icon_progress_png[0]  = Global.loadDrawableImage(res,lib.ndsdk.R.drawable.common_icon_progress_0);
		Res.common_icon_progress_png[1]  = Global.loadDrawableImage(res,lib.ndsdk.R.drawable.common_icon_progress_1);
		// Eight dialog icons, indices 0 to 7. This array is also only nulled on release.
		Res.common_dlg_icon_png = new Drawable[8];	//公用：对话框图片
		Res.common_dlg_icon_png[0] = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.common_dlg_icon_0);
		Res.common_dlg_icon_png[1] = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.common_dlg_icon_1);
		Res.common_dlg_icon_png[2] = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.common_dlg_icon_2);
		Res.common_dlg_icon_png[3] = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.common_dlg_icon_3);
		Res.common_dlg_icon_png[4] = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.common_dlg_icon_4);
		Res.common_dlg_icon_png[5] = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.common_dlg_icon_5);
		Res.common_dlg_icon_png[6] = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.common_dlg_icon_6);
		Res.common_dlg_icon_png[7] = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.common_dlg_icon_7);
		Res.common_btn_sendgift_png = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.common_btn_sendgift);
		Res.common_btn_buy_png = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.common_btn_buy);
		Res.common_btn_sale_png = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.common_btn_sale);
		Res.common_btn_destroy_png = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.common_btn_destroy);
		Res.common_btn_levelup_png = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.common_btn_levelup);
		Res.common_btn_recoin_png = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.common_btn_recoin);
		Res.common_btn_supply_png = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.common_btn_supply);
		// The gift bitmap is the last field loaded here, and it is recycled last in
		// releaseOtherCommonRes.
		Res.common_gift_bmp = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.common_gift);
	}
	/**
	 * Undoes loadOtherCommonRes. Doll bitmaps sit in two levels of arrays, so each level is
	 * null-checked and walked by its own length before the recycle. The matching frame arrays are
	 * set to null right after each part. Bitmap fields are recycled and Drawable fields are only
	 * nulled.
	 */
	public static final void releaseOtherCommonRes(){
		if(Res.common_doll_hair_bmp != null){
			// The outer index picks the boy or girl set, and the inner index walks the bitmaps
			// readScaleBmp returned. An inner array that stayed null is skipped.
			for(int i=0; i<Res.common_doll_hair_bmp.length; i++){
				if(Res.common_doll_hair_bmp[i] != null){
					for(int j=0; j<Res.common_doll_hair_bmp[i].length; j++){
						if(Res.common_doll_hair_bmp[i][j] != null){
							Res.common_doll_hair_bmp[i][j].recycle();
							Res.common_doll_hair_bmp[i][j] = null;
						}
					}
					Res.common_doll_hair_bmp[i] = null;
				}
			}
			Res.common_doll_hair_bmp = null;
		}
		// Only the reference is cleared; the garbage collector reclaims the short arrays.
		Res.common_doll_hair_frm = null;

		if(Res.common_doll_head_bmp != null){
			for(int i=0; i<Res.common_doll_head_bmp.length; i++){
				if(Res.common_doll_head_bmp[i] != null){
					for(int j=0; j<Res.common_doll_head_bmp[i].length; j++){
						if(Res.common_doll_head_bmp[i][j] != null){
							Res.common_doll_head_bmp[i][j].recycle();
							Res.common_doll_head_bmp[i][j] = null;
						}
					}
					Res.common_doll_head_bmp[i] = null;
				}
			}
			Res.common_doll_head_bmp = null;
		}
		Res.common_doll_head_frm = null;

		if(Res.common_doll_body_bmp != null){
			for(int i=0; i<Res.common_doll_body_bmp.length; i++){
				if(Res.common_doll_body_bmp[i] != null){
					for(int j=0; j<Res.common_doll_body_bmp[i].length; j++){
						if(Res.common_doll_body_bmp[i][j] != null){
							Res.common_doll_body_bmp[i][j].recycle();
							Res.common_doll_body_bmp[i][j] = null;
						}
					}
					Res.common_doll_body_bmp[i] = null;
				}
			}
			Res.common_doll_body_bmp = null;
		}
		Res.common_doll_body_frm = null;
		
		if(Res.common_doll_weapon_bmp != null){
			for(int i=0; i<Res.common_doll_weapon_bmp.length; i++){
				if(Res.common_doll_weapon_bmp[i] != null){
					for(int j=0; j<Res.common_doll_weapon_bmp[i].length; j++){
						if(Res.common_doll_weapon_bmp[i][j] != null){
							Res.common_doll_weapon_bmp[i][j].recycle();
							Res.common_doll_weapon_bmp[i][j] = null;
						}
					}
					Res.common_doll_weapon_bmp[i] = null;
				}
			}
			Res.common_doll_weapon_bmp = null;
		}
		Res.common_doll_weapon_frm = null;
		
		if(Res.common_doll_jewelry_bmp != null){
			for(int i=0; i<Res.common_doll_jewelry_bmp.length; i++){
				if(Res.common_doll_jewelry_bmp[i] != null){
					for(int j=0; j<Res.common_doll_jewelry_bmp[i].length; j++){
						if(Res.common_doll_jewelry_bmp[i][j] != null){
							Res.common_doll_jewelry_bmp[i][j].recycle();
							Res.common_doll_jewelry_bmp[i][j] = null;
						}
					}
					Res.common_doll_jewelry_bmp[i] = null;
				}
			}
			Res.common_doll_jewelry_bmp = null;
		}
		Res.common_doll_jewelry_frm = null;

		// Single bitmaps are recycled before being nulled, like the array slots above.
		if(Res.common_item_skill_bmp != null){
			Res.common_item_skill_bmp.recycle();
			Res.common_item_skill_bmp = null;
		}

		// Same slot-by-slot recycle as the fixed common arrays, over the three icons.
		if(Res.common_icon_bmp != null){
			for(int i=0; i<Res.common_icon_bmp.length; i++){
				if(Res.common_icon_bmp[i] != null){
					Res.common_icon_bmp[i].recycle();
					Res.common_icon_bmp[i] = null;
				}
			}
			Res.common_icon_bmp = null;
		}

		// Drawable button arrays are released just by clearing their references.
		Res.common_btn_back_png = null;
		Res.common_btn_acceptaward_png = null;
		Res.common_btn_exchange_png = null;
		
		if(Res.common_coin_bmp != null){
			Res.common_coin_bmp.recycle();
			Res.common_coin_bmp = null;
		}
		Res.common_btn_addfriend_png = null;
		Res.common_btn_detail_png = null;
		Res.common_btn_weibo_png = null;
		Res.common_btn_friend_png = null;
		Res.common_title_frame_png = null;
		if(Res.common_plus_bmp != null){
			Res.common_plus_bmp.recycle();
			Res.common_plus_bmp = null;
		}
		Res.common_lock_png = null;
		// Progress and dialog icon arrays hold Drawables, so clearing the array reference is
		// enough here.
		Res.common_icon_progress_png = null;
		Res.common_dlg_icon_png = null;
		Res.common_btn_sendgift_png=null;
		Res.common_btn_buy_png = null;
		Res.common_btn_sale_png = null;
		Res.common_btn_destroy_png = null;
		Res.common_btn_levelup_png = null;
		Res.common_btn_recoin_png = null;
		Res.common_btn_supply_png = null;
		// The final step recycles the gift bitmap when it was loaded.
		if(Res.common_gift_bmp != null){
			Res.common_gift_bmp.recycle();
			Res.common_gift_bmp = null;
		}
	}
	// loading联机圖
	public static final void loadMultiRes(Resources res){
		// Loads the multiplayer list, room and room-creation images, as the inline comments
		// describe. Most are Drawables. The Bitmap fields are multi_guide_arrow_bmp,
		// multi_con_img_bmp, multi_bg_bmp, multi_head_bmp and multi_icon_bmp, and releaseMultiRes
		// recycles exactly those.
		Res.multi_stick_bg_png = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.multi_stick_bg); //联机列表：长条形背景图
		// Three avatar backgrounds: slots 0 and 2 are used by the list screen, and slot 1 by the
		// room screen.
		Res.multi_iconbg_png = new Drawable[3];
		Res.multi_iconbg_png[0] = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.multi_iconbg_0); //联机列表：頭像底部背景
		Res.multi_iconbg_png[1] = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.multi_iconbg_1); //联机房间：頭像底部背景
		Res.multi_iconbg_png[2] = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.multi_iconbg_2); //联机列表：頭像底部背景
		Res.multi_arrow_png = new Drawable[5];
		Res.multi_arrow_png[0] = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.multi_arrow_0); //联机列表：箭头图标
		Res.multi_arrow_png[1] = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.multi_arrow_1); //联机列表：箭头图标
		Res.multi_arrow_png[2] = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.multi_arrow_2); //联机列表：箭头图标
		Res.multi_arrow_png[3] = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.multi_arrow_3); //联机列表：箭头图标
		Res.multi_arrow_png[4] = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.multi_arrow_4); //联机列表：箭头图标
		Res.multi_guide_arrow_bmp = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.multi_guide_arrow); //联机创建房间：房间路线图向导箭头
		Res.multi_crown_png = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.multi_crown); //联机房间：聯機房间中房主頭上的皇冠
		Res.multi_headframe_png = new Drawable[5];
		Res.multi_headframe_png[0] = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.multi_headframe_0); //联机房间：角色職業框图标
		Res.multi_headframe_png[1] = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.multi_headframe_1); //联机房间：角色職業框图标
		Res.multi_headframe_png[2] = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.multi_headframe_2); //联机房间：角色職業框图标
		Res.multi_headframe_png[3] = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.multi_headframe_3); //联机房间：角色職業框图标
		Res.multi_headframe_png[4] = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.multi_headframe_4); //联机房间：角色職業框图标
		Res.multi_money_png = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.multi_money); //联机创建房间：下注框中的金钱图标
		Res.multi_config_png = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.multi_config); //联机创建房间：创建房间背景大框
		Res.multi_help_png = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.multi_help); //联机列表：帮助?图标
		Res.multi_btn_base_png = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.multi_btn_base); //联机创建房间：下注和更改按鈕图标
		Res.multi_btnword_png = new Drawable[2];
		Res.multi_btnword_png[0] = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.multi_btnword_0); //联机创建房间：下注和更改按鈕上的字
		Res.multi_btnword_png[1] = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.multi_btnword_1); //联机创建房间：下注和更改按鈕上的字
		// Slots 0 and 1 frame the room-creation betting and route boxes; slots 2 and 3 are room
		// path backgrounds.
		Res.multi_frame_png = new Drawable[4];
		Res.multi_frame_png[0] = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.multi_frame_0); //联机创建房间：下注框和房间路线的lab框
		Res.multi_frame_png[1] = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.multi_frame_1); //联机创建房间：下注框和房间路线的lab框
		Res.multi_frame_png[2] = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.multi_frame_2); //联机房间：房间路徑背景
		Res.multi_frame_png[3] = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.multi_frame_3); //联机房间：房间路徑背景
		Res.multi_btn_confirm_png = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.multi_btn_comfirm); //联机创建房间：创建房间确定按鈕
		Res.multi_btn_riffle_png = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.multi_btn_riffle); //联机创建房间：切換牛鬼蛇神圖标
		Res.multi_con_img_bmp = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.multi_con_img); //联机创建房间的背景大框中的主视圖
		Res.multi_searchframe_png = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.multi_searchframe); //联机列表：房间查詢屬性框图标
		Res.multi_searchbtn_png = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.multi_searchbtn); //联机列表：房间查詢按鈕图标
		Res.multi_btn_refresh_png = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.multi_btn_refresh); //联机列表：房间刷新按鈕图标
		Res.multi_btn_watch_png = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.multi_btn_watch); //联机：观看按鈕图标
		Res.multi_bg_bmp = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.multi_bg); //联机房间：隨机選擇方案图片
		Res.multi_stick_png = new Drawable[5];
		Res.multi_stick_png[0] = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.multi_stick_0); //联机列表：房间列表中的長条形字体背景
		Res.multi_stick_png[1] = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.multi_stick_1); //联机列表：房间列表样式的底部背景
		Res.multi_stick_png[2] = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.multi_stick_2); //联机列表：房间列表样式的底部背景
		Res.multi_stick_png[3] = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.multi_stick_3); //联机房间：房间角色列表的背景框图标
		Res.multi_stick_png[4] = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.multi_stick_4); //联机房间：房间角色列表的背景框图标
		Res.multi_iconframe_png = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.multi_iconframe); //联机创建房间：房间路线的NDPK图标
		// A fixed 2x2 grid: the first index takes the value in the resource names' first number,
		// and the second index takes the second number (multi_head_i_j).
		Res.multi_head_bmp = new Bitmap[2][2];
		Res.multi_head_bmp[0][0] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.multi_head_0_0); //联机房间：角色頭像
		Res.multi_head_bmp[0][1] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.multi_head_0_1); //联机房间：角色頭像
		Res.multi_head_bmp[1][0] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.multi_head_1_0); //联机房间：角色頭像
		Res.multi_head_bmp[1][1] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.multi_head_1_1); //联机房间：角色頭像
		// Slot 0 and slot 1 are the two room-owner rating icons named in the comments below.
		Res.multi_wage_icon_png = new Drawable[2];
		Res.multi_wage_icon_png[0] = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.multi_wage_icon_0); //联机房间：房间主人吝嗇度图标
		Res.multi_wage_icon_png[1] = Global.loadDrawableImage(res, lib.ndsdk.R.drawable.multi_wage_icon_1); //联机房间：房间主人暴力度图标
		// Seven small list icons, indices 0 to 6.
		Res.multi_icon_bmp = new Bitmap[7];
		Res.multi_icon_bmp[0] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.multi_icon_0); //联机列表：NDPK小圖标
		Res.multi_icon_bmp[1] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.multi_icon_1); //联机列表：NDPK小圖标
		Res.multi_icon_bmp[2] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.multi_icon_2); //联机列表：NDPK小圖标
		Res.multi_icon_bmp[3] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.multi_icon_3); //联机列表：NDPK小圖标
		Res.multi_icon_bmp[4] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.multi_icon_4); //联机列表：NDPK小圖标
		Res.multi_icon_bmp[5] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.multi_icon_5); //联机列表：NDPK小圖标
		Res.multi_icon_bmp[6] = Global.loadBitmapImage(res, lib.ndsdk.R.drawable.multi_icon_6); //联机列表：NDPK小圖标
	}

	/**
	 * Undoes loadMultiRes. Drawable fields and arrays are nulled. The three single Bitmaps are
	 * recycled behind null checks, the 2x2 head grid is walked at both levels, and the icon array
	 * is walked slot by slot.
	 */
	public static final void releaseMultiRes(){
		Res.multi_stick_bg_png = null;
		Res.multi_iconbg_png = null;
		Res.multi_arrow_png = null;
		if(Res.multi_guide_arrow_bmp != null){
			Res.multi_guide_arrow_bmp.recycle();
			Res.multi_guide_arrow_bmp = null;
		}
		Res.multi_crown_png = null;
		Res.multi_headframe_png = null;
		Res.multi_money_png = null;
		Res.multi_config_png = null;
		Res.multi_help_png = null;
		Res.multi_btn_base_png = null;
		Res.multi_btnword_png = null;
		Res.multi_frame_png = null;
		Res.multi_btn_confirm_png = null;
		Res.multi_btn_riffle_png = null;
		if(Res.multi_con_img_bmp != null){
			Res.multi_con_img_bmp.recycle();
			Res.multi_con_img_bmp = null;
		}
		Res.multi_searchframe_png = null;
		Res.multi_searchbtn_png = null;
		Res.multi_btn_refresh_png = null;
		Res.multi_btn_watch_png = null;
		if(Res.multi_bg_bmp != null){
			Res.multi_bg_bmp.recycle();
			Res.multi_bg_bmp = null;
		}
		Res.multi_stick_png = null;
		Res.multi_iconframe_png = null;

		// Outer and inner null checks match the other nested releases, so a grid whose rows were
		// never set is skipped.
		if(Res.multi_head_bmp != null){
			for(int i=0; i<Res.multi_head_bmp.length; i++){
				if(Res.multi_head_bmp[i] != null){
					for(int j=0; j<Res.multi_head_bmp[i].length; j++){
						if(Res.multi_head_bmp[i][j] != null){
							Res.multi_head_bmp[i][j].recycle();
							Res.multi_head_bmp[i][j] = null;
						}
					}
					Res.multi_head_bmp[i] = null;
				}
			}
			Res.multi_head_bmp = null;
		}
		Res.multi_wage_icon_png = null;

		if(Res.multi_icon_bmp != null){
			for(int i=0; i<Res.multi_icon_bmp.length; i++){
				if(Res.multi_icon_bmp[i] != null){
					Res.multi_icon_bmp[i].recycle();
					Res.multi_icon_bmp[i] = null; 
				}
			}
			Res.multi_icon_bmp = null;
		}
	}

	/**
	 * Swaps screen-level resources from srcLabel to desLabel. The work is skipped when the labels
	 * are equal or both are 8 or 9. For example, going from 8 to 9 keeps CorpRes untouched, while
	 * going from 6 to 7 releases every screen class and then loads CombatRes. Passing srcLabel -1
	 * also loads the three shared groups first. For example, -1 to 0 loads the fixed, multiplayer
	 * and other common sets, then LogoRes.
	 */
	public final static void switchUIRes(Resources res, int srcLabel, int desLabel){
		// Logs at error level on every call, including calls that are then skipped;
		// Common.getUIName turns each label into its name for the log.
		Log.e("StreetFights", "Class:**SwitchRes** switchUIRes() srcLabel="+Common.getUIName(srcLabel)+",desLabel="+Common.getUIName(desLabel));
		// 8 与 9 共用 CorpRes，两者之间切换时不重新加载
		if(srcLabel != desLabel && 
				!((srcLabel == 8 || srcLabel == 9)
						&& (desLabel == 8 || desLabel == 9))){
			// 释放前一个界面资源
			LogoRes.release();
			// Every screen class is released, not only the one for srcLabel. So the outcome
			// doesn't depend on an accurate srcLabel, and if desLabel's class was already loaded
			// it is dropped and loaded again.
			TitleRes.release();
			YD_TELE_MenuRes.release();
			SelectVersionRes.release();
			SelectUserRes.release();
			CreateUserRes.release();
			StreetRes.release();
			CombatRes.release();
			CorpRes.release();
			WeiboRes.release();
			GuideRes.release();

			// 加载固定资源
			if(srcLabel == -1){
				// Loads the fixed set, then the multiplayer set, then the other common set, before
				// the screen load below. Only a srcLabel of exactly -1 reaches this;
				// switchFromFightDemo passes -100 to skip it.
				loadFixCommonRes(res);
				loadMultiRes(res);
				loadOtherCommonRes(res);
			}

			// 加载新界面资源
			switch(desLabel){
			// Each case loads one screen class; a label with no case leaves all eleven screen
			// classes released.
			case 0:
				LogoRes.load(res); 
				break;
			case 1:
				TitleRes.load(res);
				break;

			case 2:
				YD_TELE_MenuRes.load(res);
				break;

			case 3:
				SelectVersionRes.load(res);
				break;
			case 4:
				SelectUserRes.load(res);
				break;
			case 5:
				CreateUserRes.load(res);
				break;
			case 6:
				StreetRes.load(res);
				break;
			case 7:
				CombatRes.load(res);
				break;
			// 8 and 9 both load CorpRes; the guard at the top already skips any switch between
			// these two.
			case 8:
			case 9:
				CorpRes.load(res);
				break;
			// There is no case 10, so moving to label 10 only releases.
			case 11:
				WeiboRes.load(res);
				break;
			case 12:
				GuideRes.load(res);
				break;
			}
		}
	}
	// 切换界面
	public final static void switchWndRes(Resources res, int desLabel){

		// 释放前一个界面资源
		AchievementRes.release();
		// Releases all 23 window classes, whatever is loaded. Unlike switchUIRes, it has no
		// same-label check, so switching to the window already shown drops and reloads its
		// resources. It then loads the class for desLabel. The window labels here are 13 to 48,
		// which never overlap the 0 to 12 screen labels, and screen classes are left alone.
		ConfigRes.release();
		ContestRes.release();
		FateRes.release();
		FriendRes.release();
		LuckyDrawRes.release();
		MarketRes.release();
		MessageRes.release();
		MissionRes.release();
		PKCelebrityRes.release();
		RankingRes.release();
		SelectTendencyRes.release();
		SendMsgRes.release();
		SecondTradeRes.release();
		SecondFightRes.release();
		SecondInfoRes.release();
		StoreRes.release();
		StreetListRes.release();
		UserRes.release();
		MissionDetailRes.release();
		LoginAwardRes.release();
		ActivityRes.release();
		PrepaidRes.release();
		// 加载新界面资源
		switch(desLabel){
		// Each case loads one window class; several labels in the range, such as 29 to 31, have no
		// case.
		case 13:
			ConfigRes.load(res);
			break;
		case 14:
			UserRes.load(res);
			break;
		case 15:
			MissionRes.load(res);
			break;
		case 16:
			MessageRes.load(res);
			break;
		case 17:
			RankingRes.load(res);
			break;
		case 18:
			AchievementRes.load(res);
			break;
		case 19:
			StoreRes.load(res);
			break;
		case 20:
			FateRes.load(res);
			break;
		case 21:
			FriendRes.load(res);
			break;
		case 22:
			SecondTradeRes.load(res);
			break;
		case 23:
			SecondFightRes.load(res);
			break;
		case 24:
			SecondInfoRes.load(res);
			break;
		case 25:
			StreetListRes.load(res);
			break;
		case 26:
			MarketRes.load(res);
			break;
		case 27:
			ContestRes.load(res);
			break;
		case 28:
			PKCelebrityRes.load(res);
			break;
		// Label 32 loads UserRes, the same class as label 14.
		case 32:
			UserRes.load(res);
			break;
		case 33:
			SendMsgRes.load(res);
			break;
		case 34:
			SelectTendencyRes.load(res);
			break;
		case 35:
			LuckyDrawRes.load(res);
			break;
		case 37:
			PrepaidRes.load(res);
			break;
		case 43:
			MissionDetailRes.load(res);
			break;
		case 44:
			LoginAwardRes.load(res);
			break;
		case 48:
			ActivityRes.load(res);
			break;
		// Any other label, including -1, leaves every window class released.
		default:
			break;
		}
	}
	// 釋放UI資源
	public static final void releaseUIRes(){
		// Releases the same eleven screen classes as switchUIRes, without loading any;
		// switchToFightDemo relies on it.
		LogoRes.release();
		TitleRes.release();
		YD_TELE_MenuRes.release();
		SelectVersionRes.release();
		SelectUserRes.release();
		CreateUserRes.release();
		StreetRes.release();
		CombatRes.release();
		CorpRes.release();
		WeiboRes.release();
		GuideRes.release();
	}
	// 釋放WND資源
	public static final void releaseWndRes(){
		// Releases the same 23 window classes as switchWndRes and loads nothing.
		AchievementRes.release();
		ConfigRes.release();
		ContestRes.release();
		FateRes.release();
		FriendRes.release();
		LuckyDrawRes.release();
		MarketRes.release();
		MessageRes.release();
		MissionRes.release();
		PKCelebrityRes.release();
		RankingRes.release();
		SelectTendencyRes.release();
		SendMsgRes.release();
		SecondTradeRes.release();
		SecondFightRes.release();
		SecondInfoRes.release();
		StoreRes.release();
		StreetListRes.release();
		UserRes.release();
		MissionDetailRes.release();
		LoginAwardRes.release();
		ActivityRes.release();
		PrepaidRes.release();
	}

	// 切换到战斗演示
	public static final void switchToFightDemo(Resources res, int themeIndex){
		// 释放界面资源和wnd资源
		releaseUIRes();
		// Screens and windows are released first, then the other common and multiplayer groups.
		// The fixed common set from loadFixCommonRes stays loaded through the demo.
		// FightDemoRes.load is last, with themeIndex passed through unchanged.
		releaseWndRes();
		releaseOtherCommonRes();
		releaseMultiRes();
		FightDemoRes.load(res, themeIndex);
	}
	// 战斗演示切换到其他界面
	public static final void switchFromFightDemo(Resources res, int uiLabel, int wndLabel){
		// Reverses switchToFightDemo. The demo resources go first. Then the multiplayer and other
		// common groups are reloaded, since the fixed set was never released. Next the window for
		// wndLabel is loaded. Last, switchUIRes runs with srcLabel -100. Because -100 is neither
		// -1 nor 8 or 9, the shared groups are not loaded a second time. For any uiLabel other
		// than -100, the release and load branch runs. Loading the window first is kept because
		// switchUIRes only releases screen classes.
		FightDemoRes.release();
		loadMultiRes(res);
		loadOtherCommonRes(res);	// 重新加载界面资源
		switchWndRes(res, wndLabel);
		switchUIRes(res, -100, uiLabel);
	}
}
