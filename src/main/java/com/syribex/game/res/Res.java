/*
 * Holds the game's shared image assets as public static fields: decoded Bitmaps, Drawables,
 * multi-level short arrays and Struct_SpriteRes sprite objects. The class has no methods and no
 * initializers, so every field starts as null and stays null until other code assigns it. Code
 * that reads a field must run after that assignment or check for null, because drawing through a
 * null reference throws NullPointerException. The fields are static and not final, so one
 * assignment is seen by all code in the process, and any later assignment replaces the value for
 * every reader at once.
 */
package com.syribex.game.res;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.syribex.game.data.struct.Struct_SpriteRes;

/**
 * No constructor is declared, so Java supplies a public no-argument one, but an instance would
 * hold no state of its own and every field is reached as Res.name. None of the fields is volatile.
 * A value stored on a loading thread is therefore only guaranteed visible to a drawing thread
 * after a happens-before link, such as a shared lock, Thread.start or Thread.join.
 */
public class Res {
	/**
	 * Bitmap fields hold raw pixels, and the caller gives a position on each Canvas.drawBitmap
	 * call. Drawable fields keep their own bounds and paint themselves through draw(Canvas). A
	 * Drawable's bounds start empty, so it shows nothing until setBounds has given it a size.
	 * Because one Drawable here may be shared by several screens, a setBounds call from one screen
	 * stays in effect for the next reader.
	 */
	public static Bitmap common_loading_bmp;	   //加载图片
	public static Drawable common_dot_png;		   //加载小点
	public static Drawable common_smallclose_png;  //头像框关闭按钮
	public static Drawable common_bigclose_png;    //对话框关闭按钮
	public static Drawable common_title_frame_png; //标题背景板
	public static Drawable common_btn_select_png;  //选择按钮
	public static Drawable common_btn_check_png;   //确定按钮
	public static Drawable common_btn_recoin_png;  //充值按钮
	public static Drawable common_btn_sale_png;    //出售按钮
	public static Drawable common_btn_back_png;    //退回按钮
	public static Drawable common_btn_release_png; //发布按钮
	public static Drawable common_btn_sendgift_png;//送礼按钮
	/**
	 * Brackets after the name give the same Drawable[] type as brackets after the type, and
	 * several fields below use this form. No array is created here, so its length comes from
	 * whatever assignment fills it. Reading index 1 needs an array of at least two entries, or it
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static Drawable common_btn_acceptaward_png[]; //领取奖励按钮 0为能领取，1为已领取
	public static Drawable common_btn_supply_png;  //添加药品相关按钮
	public static Drawable common_btn_buy_png;     //购买按钮
	public static Drawable common_btn_addfriend_png; //加好友按钮
	public static Drawable common_btn_exchange_png[];  //兑换按钮 0为能兑换，1为已兑换
	public static Drawable common_btn_weibo_png;      //微博按钮
	/**
	 * The caller chooses the index. Nothing in this class links it to the current screen
	 * orientation.
	 */
	public static Drawable common_btn_capture_share_png[]; //截图分享按钮，0为横屏，1为竖屏
	public static Drawable common_btn_bind_png;   //绑定按钮
	public static Drawable common_yes_png;
	public static Drawable common_no_png;
	public static Drawable common_btn_detail_png;
	public static Drawable common_btn_levelup_png;//提升按钮
	public static Drawable common_btn_destroy_png;//销毁按钮
	public static Drawable common_btn_friend_png; //添加、删除好友按钮
	/**
	 * A static field keeps its Bitmap reachable for as long as the class stays loaded. The pixel
	 * memory of this Bitmap, and of every other one here, can be reclaimed only after the field is
	 * set to null or replaced and no other reference to it remains.
	 */
	public static Bitmap   common_weibohead_bmp;   //新浪微博头像
	/**
	 * The large and small item icons sit in two separate arrays. Nothing here ties their lengths
	 * or their ordering together, so code that uses one item index for both must fill both arrays
	 * to cover that index.
	 */
	public static Bitmap[] common_icon_bmp; //道具大图标
	public static Bitmap[] common_float_icon_bmp; //道具小图标
	public static Bitmap common_coin_bmp; //通用金币图标
	public static Bitmap common_diamond_bmp; //通用钻石图标
	public static Bitmap[] common_frame_bmp; //道具框图
	public static Bitmap[] common_num_bmp; //通用数字图片
	public static Bitmap common_item_skill_bmp; //技能书道具通用图片
	public static Bitmap common_plus_bmp; //+ 号
	public static Bitmap common_gift_bmp;   //礼物
	public static Drawable common_share_wx_png; //微信分享
	public static Drawable common_share_weibo_png;//微博分享
	public static Drawable common_share_edit_png;//编辑分享
	public static Bitmap corp_friend_bmp;     //联系人
	public static Bitmap corp_message_bmp;	 //信件
	
	public static Drawable common_lock_png;     //小锁
	public static Drawable[] common_icon_progress_png; //进度图标 0为黑色道具图标，1为透明度处理过的进度条
	/**
	 * The first index selects the variant named in the comment; this code does not fix what the
	 * second index means. Each doll part (head, body, hair, weapon, jewelry) has a Bitmap[][]
	 * field followed by a short[][][][] field. Nothing here checks that the two agree in shape, so
	 * code that indexes both with the same values relies on whoever fills them to keep them in
	 * step.
	 */
	public static Bitmap[][] common_doll_head_bmp;   //0为原图，1为半身像
	/**
	 * A four-level short array is an array of arrays, so each level can have its own length and
	 * any inner array may be null. Readers should not assume a rectangular shape. Each entry holds
	 * values from -32768 to 32767; an int outside that range cast into it wraps around, for
	 * example 40000 becomes -25536.
	 */
	public static short[][][][] common_doll_head_frm;
	public static Bitmap[][] common_doll_body_bmp;
	public static short[][][][] common_doll_body_frm;
	public static Bitmap[][] common_doll_hair_bmp;
	public static short[][][][] common_doll_hair_frm;
	public static Bitmap[][] common_doll_weapon_bmp;
	public static short[][][][] common_doll_weapon_frm;
	public static Bitmap[][] common_doll_jewelry_bmp;
	public static short[][][][] common_doll_jewelry_frm;
	public static Drawable[] common_dlg_icon_png;//dialog提示图片 0-人物装备提示，1-人物生命值，2-人物技能书装备提示
	
	/**
	 * As with the other two-state arrays, the element must be picked again whenever the state
	 * changes, because the field holds both images and no record of which one is current.
	 */
	public static Drawable config_png[]; //config 页面的各种按钮 0为active状态，1相反
	

	public static Drawable yd_tele_menu_bg_png;
	public static Drawable yd_tele_menu_frame_png;
	public static Drawable yd_tele_menu_fire_png;
	public static Drawable yd_tele_menu_gamename_png;
	public static Drawable yd_tele_menu_word_png;
	public static Drawable yd_tele_menu_config_png[];
	public static Drawable yd_tele_menu_page_png[];
	
	public static Drawable contest_bg_png;
	public static Drawable contest_button_png;
	public static Drawable multi_btn_base_png;
	public static Drawable multi_arrow_png[];
	public static Bitmap   multi_bg_bmp;
	public static Drawable multi_config_png;
	public static Bitmap multi_con_img_bmp;
	public static Drawable multi_crown_png;
	/**
	 * The outer index selects one of the two groups named in the comment. Each group is its own
	 * Bitmap[], and its length may differ from the other's, so an inner index must be checked
	 * against the group it reads.
	 */
	public static Bitmap[][] multi_head_bmp; //0为网游下拖菜单图片,1为满级玩家的头像
	/**
	 * The comment names four entries, so the array needs at least four Bitmaps before index 3 is
	 * read.
	 */
	public static Bitmap[] multi_icon_bmp;//0为联机方式入口，1为联机排名入口，2为新建房间，3为我的房间详情
	public static Drawable multi_iconbg_png[];
	public static Drawable multi_btnword_png[];
	public static Drawable multi_frame_png[];
	public static Drawable multi_headframe_png[];
	public static Drawable multi_stick_png[];
	public static Drawable multi_stick_bg_png;
	public static Drawable multi_help_png;
	public static Drawable multi_btn_confirm_png;
	public static Drawable multi_btn_refresh_png;
	public static Drawable multi_btn_riffle_png;
	public static Drawable multi_btn_watch_png;
	public static Drawable multi_iconframe_png;
	public static Drawable multi_searchframe_png;
	public static Drawable multi_searchbtn_png;
	public static Drawable multi_wage_icon_png[];
	public static Bitmap multi_guide_arrow_bmp;
	public static Drawable multi_money_png;   //身上金币数
	
	
	public static Drawable activity_titlerect_png;
	public static Drawable activity_done_png;
	public static Drawable activity_btn_lebel_png;
	public static Drawable activity_girl_png[];
	public static Drawable title_bg_png;
	
	public static Drawable[] combat_bar_png;
	public static Drawable[] combat_btn_fight_png;
	public static Drawable combat_headframe_png;
	public static Drawable[] combat_map_png;
	public static Drawable combat_shadow_png;
	public static Drawable[] combat_title_png;
	
	public static Drawable createuser_inputnick_png[];
	public static Drawable createuser_gamename_png;
	public static Drawable createuser_fire_png;
	public static Drawable createuser_bg_png;
	public static Drawable createuser_con_word_png;
	public static Drawable createuser_button_png[];
	public static Drawable createuser_frame_png[];
	public static Drawable createuser_cloud_png[];
	
	public static Drawable selectversion_title_png;
	public static Drawable selectversion_bg_png;
	public static Drawable selectversion_btn_exit_png;
	public static Drawable selectversion_btn_wyx_png;
	public static Drawable selectversion_btn_png[];
	public static Bitmap[] selectversion_login_icon_bmp;
	public static Bitmap   selectversion_login_icon_wyx_bmp;
	
	public static Drawable selectuser_frame_png;
	public static Drawable selectuser_bg_png;
	public static Drawable selectuser_btn_png[];
	public static Drawable selecttendency_word_png[];
	public static Drawable selecttendency_icon_png[];
	public static Drawable selecttendency_btn_plus_png;
	public static Drawable selecttendency_btn_minus_png;
	public static Drawable selecttendency_levelup_png;
	public static Drawable second_trade_introtitle_png[];
	public static Drawable second_trade_introword_png[];
	public static Drawable second_trade_icon_png[];
	public static Drawable second_trade_btn_png[];
	public static Bitmap[] second_trade_frame_bmp;
	
	public static Drawable second_fight_introtitle_png[];
	public static Drawable second_fight_introword_png[];
	public static Drawable second_fight_icon_png[];
	public static Drawable second_fight_btn_png[];
	public static Bitmap[] second_fight_frame_bmp;
	
	public static Drawable second_info_introtitle_png[];
	public static Drawable second_info_introword_png[];
	public static Drawable second_info_icon_png[];
	public static Drawable second_info_btn_message_png;
	public static Bitmap[] second_info_frame_bmp;
	
	public static Drawable store_btn_detail_png;
	public static Drawable store_bookmark_png[];
	public static Drawable store_prepaid_png[];
	public static Drawable store_item_frame_png;
	public static Drawable store_item_bg_png;
	public static Drawable[] prepaid_btn_png;
	
	public static Drawable ranking_bookmark_png[];
	public static Drawable ranking_bg_png;
	public static Drawable ranking_word_png;
	public static Drawable[] ranking_block_png;
	
	public static Drawable[] corp_dynamic_png;
	public static Drawable[] corp_slot_png;
	public static Drawable[] corp_job_png;
	public static Drawable corp_hurt_png;
	public static Drawable corp_sleep_png;
	public static Bitmap[] corp_employment_bmp;
	public static Drawable[] corp_employee_png;
	public static Drawable corp_autowage_png;
	public static Drawable corp_btn_new_png;
	public static Drawable corp_btn_clear_png;
	public static Drawable corp_btn_home_png;
	public static Drawable corp_job_btnword_png;
	public static Drawable corp_bg_png;
	public static Drawable corp_theme_png;
	public static Drawable[] corp_impress_btn_png;
	public static Drawable[] corp_impress_dialog_png;
	public static Drawable corp_gift_png;
	public static Drawable corp_changestyle_png;
	/**
	 * Both levels of this array are chosen by the reader. Inner arrays may differ in length or be
	 * null, so each index must stay below the length of the inner array it reads.
	 */
	public static Bitmap[][] corp_housestyle_bmp;
	public static Bitmap[] corp_bg_preview_bmp;
	public static Bitmap[] corp_impress_bmp;
	public static Bitmap[] corp_impress_frame_bmp;
	public static Drawable[] corp_skillframe_png;
	
	public static Drawable user_char_icon_png[];
	public static Drawable user_icon_png;
	public static Drawable user_char_slot_png[];
	public static Drawable user_char_frame_png;
	public static Drawable user_char_bg_png;
	public static Drawable user_info_bg_png;
	public static Drawable user_info_birth_png[];
	
	public static Drawable fate_bag_png;
	public static Bitmap[] fate_ball_bmp;
	public static Drawable[] fate_wizard_png;
	public static Drawable fate_bg_png;
	
	public static Drawable logo_logo_png;
	public static Drawable logo_tele_png;
	public static Drawable[] logo_yd_png;
	public static Drawable logo_sina_png;
	
	/**
	 * This class keeps no frame counter or timing. Code that steps through a multi-entry Drawable
	 * array such as this one must keep its own index and hold it below the array length, for
	 * example wrapping with index % array.length.
	 */
	public static Drawable[] _ani_success_ball_png;
	public static Drawable[] _ani_success_strip_png;
	public static Drawable[] _ani_success_paper_png;
	public static Drawable _ani_success_word_png;
	
	public static Drawable _ani_banner_encounter_png;
	public static Drawable _ani_banner_event_png;
	public static Bitmap[] _ani_banner_bird_bmp;
	public static Drawable[] _ani_fight_png;
	
	public static Drawable pkcelebrity_frame_png;
	public static Bitmap[] pkcelebrity_bg_bmp;
	public static Drawable pkcelebrity_btn_png[];
	
	public static Bitmap tutorial_girl_bmp[];
	public static Drawable tutorials_finger_png;
	public static Drawable tutorials_pass_png;
	public static Drawable tutorial_btn_forward_png;
	public static Bitmap tutorial_frame_bmp;
	
	public static Bitmap[] _bind_login_icon_bmp;//绑定账号图标
	public static Bitmap   _bind_login_icon_wyx_bmp;
	public static Drawable _dlg_updategame_btn_autoupdate_png;
	public static Drawable _dlg_updategame_btn_exit_png;
	public static Drawable _dlg_updategame_btn_dt_sdcard_png;
	public static Drawable _dlg_updategame_btn_cancel_png;
	
	
	public static Bitmap street_bg_bmp;
	public static Bitmap street_select_bmp;
	public static Bitmap street_empty_bmp;
	
	public static Drawable[] street_mainmenu_icon_png;
	public static Bitmap[] street_mainmenu_tip_bmp;
	public static Drawable street_mainmenu_friend_png;
	public static Bitmap street_mainmenu_activity_bmp;
	public static Drawable street_mainmenu_globalinfo_png;
	public static Drawable street_mainmenu_letter_png;
	public static Drawable contest_icon_png;
	public static Drawable[] contest_levelframe_png;
	
	public static Bitmap[] street_doormenu_icon_bmp;
	
	public static Drawable[] street_menu_frame_png;
	public static Drawable[] streetlist_btn_png;
	public static Drawable streetlist_frame_png[];
	public static Drawable streetlist_icon_png[];
	public static Bitmap[] streetlist_preview_frame_bmp;
	public static Drawable street_btn_back_png;
	public static Drawable street_btn_stroll_png;
	/**
	 * As with the other two-level Bitmap arrays, the inner arrays are separate objects. Replacing
	 * one inner array changes only that row, while a new outer array replaces every row at once.
	 */
	public static Bitmap[][] street_house_bmp;
	public static Bitmap street_base_bmp;
	public static Drawable street_snow_png;
	public static Drawable street_petal_png;
	
	public static Drawable guide_bigball_png[];
	public static Drawable guide_smallball_png[];
	public static Drawable guide_bigword_png[];
	public static Drawable guide_smallword_png[];
	public static Bitmap guide_bg_bmp;
	public static Drawable guide_91_luntan_png;
	public static Drawable guide_91_shequ_png;
	public static Drawable guide_91_yhfk_png;
	public static Drawable guideintro_btn_back_png;
	public static Drawable guideintro_btn_forward_png;
	public static Bitmap guideintro_frame_bmp;
	public static Drawable[] guideintro_girl_png;
	public static Drawable[] market_btn_png;
	public static Drawable market_frame_png[];
	public static Drawable market_word_png[];
	
	public static Drawable friend_btn_find_png;
	public static Drawable friend_bookmark_png[];
	public static Drawable friend_word_png[];
	public static Drawable friend_find_frame_png;
	public static Drawable[] friend_list_btn_png;
	public static Drawable mission_slot_png;
	public static Drawable mission_bookmark_png[];
	public static Drawable message_slot_png;
	public static Drawable message_button_png;
	public static Drawable[] message_btn_png;
	public static Drawable message_word_png;
	public static Drawable sendmsg_bg_png;
	public static Drawable[] message_icon_png;
	public static Drawable sendmsg_send_btn_png;
	public static Drawable sendmsg_reply_btn_png;
	public static Drawable sendmsg_receiver_btn_png;
	public static Drawable sendmsg_sender_btn_png;
	public static Drawable user_pack_bookmark_png[];
	public static Drawable user_skill_bookmark_png;
	public static Drawable friend_detail_arrow_png;
	public static Drawable friend_detail_itemframe_png;
	public static Drawable achievement_bookmark_png;
	public static Drawable achievement_icon_png;
	public static Drawable mission_icon_png[];
	
	public static Drawable[] loginaward_word_png;
	public static Drawable[] loginaward_icon_png;
	public static Drawable[] loginaward_girl_png;
	
	public static Drawable missiondetail_bg_png;
	public static Drawable[] missiondetail_word_png;
	public static Drawable missiondetail_btn_png;
	public static Drawable missiondetail_icon_done_png;
	public static Drawable[] missiondetail_girl_png;
	
	public static Drawable weibo_upbar_frame_png;
	public static Drawable weibo_upbar_icon_png;
	public static Bitmap[] weibo_frame_bmp;
	public static Drawable weibo_downbar_frame_png;
	public static Drawable weibo_downbar_icon_png;
	public static Drawable[] weibo_arrow_png;
	public static Drawable[] weibo_icon_png; //0为微博标志,1为weibo,2为递增按钮
	
	public static Drawable luckydraw_card_bg_png;
	public static Bitmap luckydraw_card_back_bmp;
	public static Drawable luckydraw_card_front_png;
	public static Drawable luckydraw_card_packbtn_png;
	public static Drawable[] luckydraw_card_abandon_png;
	public static Drawable luckydraw_card_usebtn_png;
	public static Drawable luckydraw_card_yesbtn_png;
	public static Drawable luckydraw_card_nobtn_png;
	
	/**
	 * These effects are held as Struct_SpriteRes objects rather than plain images. Each field is a
	 * single reference, so one assignment swaps the whole sprite for every reader that reads the
	 * field afterward. A reader that copied the old reference into a local variable keeps drawing
	 * the old sprite.
	 */
	public static Struct_SpriteRes fightdemo_sprite_ring;
	public static Struct_SpriteRes fightdemo_sprite_ghost;
	public static Struct_SpriteRes fightdemo_sprite_angry;
	public static Struct_SpriteRes fightdemo_sprite_knifelight;
	public static Struct_SpriteRes fightdemo_sprite_ice;
	public static Struct_SpriteRes fightdemo_sprite_skillprepare;//技能准备
	public static Struct_SpriteRes fightdemo_sprite_magicprepare;//法术准备
	public static Struct_SpriteRes fightdemo_sprite_laser;       //激光
	public static Struct_SpriteRes fightdemo_sprite_powerrush;    //冲击
	public static Struct_SpriteRes fightdemo_sprite_hurt;       //受伤
	public static Struct_SpriteRes fightdemo_sprite_lifespring; //命泉
	public static Struct_SpriteRes fightdemo_sprite_lightning;
	/**
	 * These three single effect Bitmaps sit beside the Struct_SpriteRes effects above. Drawing
	 * them needs only a position, with no frame data.
	 */
	public static Bitmap fightDemo_effect_dodge_bmp;
	public static Bitmap fightDemo_effect_critical_bmp;
	public static Bitmap fightDemo_effect_silence_bmp;
	public static Drawable fightdemo_bg_png;
	public static Drawable fightDemo_help_png;
	public static Drawable fightDemo_go_png;
	public static Drawable fightDemo_btn_png;
	public static Drawable fightDemo_ready_png;
	public static Bitmap fightDemo_win_bmp[];
	public static Bitmap fightDemo_lose_bmp[];
	public static Bitmap fightDemo_blood_bmp[];
	
	/**
	 * The flower effect is a separate Bitmap plus a two-level short table, not a Struct_SpriteRes.
	 * Nothing here links the two fields, so replacing one leaves the other unchanged.
	 */
	public static Bitmap fightdemo_sprite_flower_bmp;
	public static short fightdemo_sprite_flower_cmu[][];
	
	/**
	 * The girl's body_weiqun, hair, weapon and jew fields are declared here, and her head and
	 * other body fields come after the boy's. Static fields without initializers have no order
	 * dependence, so this split changes nothing at run time.
	 */
	public static Struct_SpriteRes fightdemo_girl_body_weiqun;//小纱群
	public static Struct_SpriteRes fightdemo_girl_hair;//方向同head
	public static Struct_SpriteRes fightdemo_girl_weapon;//武器
	public static Struct_SpriteRes fightdemo_girl_jew;//眼睛，模误画
	
	/**
	 * The boy has one head, hair, weapon and jew field and six body fields, each its own
	 * Struct_SpriteRes. Swapping the value of one body field leaves the head, hair, weapon and jew
	 * references untouched.
	 */
	public static Struct_SpriteRes fightdemo_boy_head;//头
	public static Struct_SpriteRes fightdemo_boy_body_neiyi;//内衣
	public static Struct_SpriteRes fightdemo_boy_hair;//牛仔帽。方向不同于其他人
	public static Struct_SpriteRes fightdemo_boy_weapon;//武器
	public static Struct_SpriteRes fightdemo_boy_jew;//眼睛,模误画
	public static Struct_SpriteRes fightdemo_boy_body_niuzai;//牛仔服
	public static Struct_SpriteRes fightdemo_boy_body_xizhuang;//西装
	public static Struct_SpriteRes fightdemo_boy_body_gongren;//工人服
	public static Struct_SpriteRes fightdemo_boy_body_shatan; //沙滩
	public static Struct_SpriteRes fightdemo_boy_body_louqi;  //露脐装
	
	/**
	 * Together with body_weiqun above, the girl also has one head field and six body fields. Like
	 * the boy's parts, each is an independent reference that readers must null-check if it may be
	 * drawn before it is assigned.
	 */
	public static Struct_SpriteRes fightdemo_girl_head;//方向已统一
	public static Struct_SpriteRes fightdemo_girl_body_louqi;
	public static Struct_SpriteRes fightdemo_girl_body_neiyi; //内衣
	public static Struct_SpriteRes fightdemo_girl_body_niuzai;
	public static Struct_SpriteRes fightdemo_girl_body_qunzi;
	public static Struct_SpriteRes fightdemo_girl_body_moxiong;
	
}
