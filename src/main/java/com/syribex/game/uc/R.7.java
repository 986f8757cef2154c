package com.syribex.game.uc;

public final class R {

	public static final class string {
		public static final int nd3_sdkname = 0x7f0a026b;
		public static final int nd3_version = 0x7f0a026c;
		public static final int nd_sdk_error_uin_unvalid = 0x7f0a007c;
		public static final int nd_sdk_error_uin_unvalid_account = 0x7f0a007d;
		public static final int nd_sdk_error_uin_token_unvalid = 0x7f0a007e;
		public static final int nd3_share_item_name = 0x7f0a0268;
		public static final int nd3_unbind_account_tip = 0x7f0a0269;
		public static final int nd3_sdkcompany = 0x7f0a026f;
		// 三级用户中心文案
		public static final int nd_account_manage_title = 0x7f0a02f9;
		public static final int nd_account_bind_tips = 0x7f0a02b8;
		public static final int nd_balance_pre = 0x7f0a0286;
		public static final int nd_btn_back = 0x7f0a02fa;
		public static final int nd_btn_edit = 0x7f0a02fb;
		public static final int nd_btn_complete = 0x7f0a02fc;
		public static final int nd_btn_login = 0x7f0a02fd;
		public static final int nd_btn_delete = 0x7f0a02fe;
		public static final int nd_softpromotion_title = 0x7f0a02ff;
		public static final int nd_softpromotion_none = 0x7f0a0301;
		public static final int nd_softpromotion_fail = 0x7f0a0302;
		public static final int nd_softpromotion_download_url_start = 0x7f0a0303;
		public static final int nd_softpromotion_download_url_fail = 0x7f0a0304;
		public static final int nd_softpromotion_download_fail = 0x7f0a0305;
		public static final int nd_softpromotion_download_now = 0x7f0a0306;
		public static final int nd_softpromotion_download_start = 0x7f0a0307;
		public static final int nd_softpromotion_download_finish = 0x7f0a0308;
		public static final int nd_softpromotion_download = 0x7f0a0300;
		public static final int nd_clear = 0x7f0a02f5;
		public static final int nd_exit_program = 0x7f0a02f3;
		public static final int nd_switch_account = 0x7f0a02f2;
		public static final int nd_guest_regist = 0x7f0a02ef;
		public static final int nd_has_account = 0x7f0a02f0;
		public static final int nd_guest_regist_tips = 0x7f0a02f1;
		// 三级用户中心游客账号特殊的文案
		public static final int nd_guest_official_tips = 0x7f0a02ec;
		public static final int nd_guest_official_tips0 = 0x7f0a02ed;
		public static final int nd_guest_official_tips1 = 0x7f0a02ee;
		// 分享到微博的奖励tips
		public static final int nd_share_concernedmicblog_tips = 0x7f0a02e9;
		// 奖励tips
		public static final int nd_pay_success_tips = 0x7f0a02e8;
		// 新浪分享收藏
		public static final int nd_share_concernedmicblog = 0x7f0a02ea;
		public static final int nd_share_concernedmicblog_success = 0x7f0a02eb;
		// 兑换请求码
		public static final int nd_bankunion_request = 0x7f0a02f7;
		// 兑换请求连接错误
		public static final int nd_bankunion_request_fail = 0x7f0a02f8;
		public static final int nd_bind_phone_account_tips = 0x7f0a02f6;
		// 版本更新文案定义
		public static final int nd_laster_version = 0x7f0a0274;
		public static final int nd_version_size = 0x7f0a0275;
		public static final int nd_version_update_tips = 0x7f0a0276;
		public static final int nd_leaderboard_scope_time_today = 0x7f0a0277;
		public static final int nd_leaderboard_scope_time_week = 0x7f0a0278;
		public static final int nd_leaderboard_scope_time_all = 0x7f0a0279;
		public static final int nd_leaderboard_self_fmt = 0x7f0a027a;
		public static final int nd_leaderboard_self_fmt1 = 0x7f0a027e;
		public static final int nd_leaderboard_self_fmt2 = 0x7f0a027f;
		public static final int nd_bind_phone_failure = 0x7f0a02bb;
		public static final int nd_bind_phone_result_success_format = 0x7f0a02bc;
		public static final int nd_bind_phone_lottery = 0x7f0a02bd;
		public static final int nd_sms_had_send_tip = 0x7f0a02ba;
		public static final int nd_service_phone = 0x7f0a02b9;
		// 绑定手机页面三级用户中心文案定义
		public static final int nd_bind_phone_title = 0x7f0a02a6;
		public static final int nd_bind_phone_unactivity_tip = 0x7f0a02a7;
		public static final int nd_bind_phone_unactivity_desc = 0x7f0a02a8;
		public static final int nd_bind_phone_desc_title = 0x7f0a02a9;
		public static final int nd_bind_phone_number_enter_number_tip = 0x7f0a02aa;
		public static final int nd_bind_phone_number_enter_code_tip = 0x7f0a02ab;
		public static final int nd_bind_phone_number_gain_code = 0x7f0a02ac;
		public static final int nd_bind_phone_number_wait_format = 0x7f0a02ad;
		public static final int nd_bind_phone_number_error_empty_number = 0x7f0a02af;
		public static final int nd_bind_phone_number_error_invalid_number = 0x7f0a02b0;
		public static final int nd_bind_phone_number_error_empty_code = 0x7f0a02b1;
		public static final int nd_bind_phone_number_success = 0x7f0a02b2;
		public static final int nd_bind_phone_number_bind = 0x7f0a02ae;
		public static final int nd_bind_phone_number_join = 0x7f0a02b3;
		public static final int nd_bind_phone_number_leave = 0x7f0a02b4;
		public static final int nd_bind_phone_reason = 0x7f0a02b5;
		public static final int nd_bind_phone_reason1 = 0x7f0a02b6;
		public static final int nd_bind_phone_reason2 = 0x7f0a02b7;
		public static final int nd_bind_phone_result_confirm = 0x7f0a02c2;
		public static final int nd_bind_phone_result_format_2 = 0x7f0a02c3;
		public static final int nd_bind_phone_result_tips = 0x7f0a02be;
		public static final int nd_bind_phone_result_tips1 = 0x7f0a02bf;
		public static final int nd_bind_phone_result_tips2 = 0x7f0a02c0;
		public static final int nd_bind_phone_result_tips3 = 0x7f0a02c1;
		// 解绑手机页面三级用户中心文案定义
		public static final int nd_unbind_phone_number_title = 0x7f0a02c4;
		public static final int nd_unbind_phone_number_wait_format = 0x7f0a02c5;
		public static final int nd_unbind_phone_number_bind = 0x7f0a02c7;
		public static final int nd_unbind_phone_number_enter_number_tip = 0x7f0a02c6;
		public static final int nd_unbind_phone_number_error_empty_number = 0x7f0a02c8;
		public static final int nd_unbind_phone_number_error_invalid_number = 0x7f0a02c9;
		public static final int nd_unbind_phone_number_error_empty_code = 0x7f0a02ca;
		public static final int nd_unbind_phone_result_success_format = 0x7f0a02cb;
		public static final int nd_unbind_phone_tips = 0x7f0a02cc;
		// 找回密码页面三级用户中心文案定义
		public static final int nd_find_password_tips = 0x7f0a02cd;
		public static final int nd_find_password_title = 0x7f0a02cf;
		public static final int nd_find_password_no_bind_tips = 0x7f0a02ce;
		public static final int nd_find_password_enter_account_tip = 0x7f0a02d0;
		public static final int nd_find_password_enter_number_tip  = 0x7f0a02d1;
		public static final int nd_find_password_enter_code_tip = 0x7f0a02d2;
		public static final int nd_find_password_gain_code = 0x7f0a02d3;
		public static final int nd_find_password_wait_format = 0x7f0a02d5;
		public static final int nd_find_password_later = 0x7f0a02d4;
		public static final int nd_find_password_confirm = 0x7f0a02d6;
		public static final int nd_find_password_error_empty_account = 0x7f0a02d7;
		public static final int nd_find_password_error_empty_number = 0x7f0a02d8;
		public static final int nd_find_password_error_invalid_number = 0x7f0a02d9;
		public static final int nd_find_password_error_empty_code = 0x7f0a02da;
		public static final int nd_find_password_error_invalid_code = 0x7f0a02db;
		public static final int nd_find_password_error_timeout_code = 0x7f0a02dc;
		public static final int nd_find_password_error_not_match = 0x7f0a02dd;
		public static final int nd_find_password_reset_success = 0x7f0a02de;
		public static final int nd_find_password_botton_tips = 0x7f0a02df;
		// 设置新密码页面文案定义
		public static final int nd_set_password_title = 0x7f0a02e0;
		public static final int nd_set_password_password = 0x7f0a02e1;
		public static final int nd_set_password_password_hint = 0x7f0a02e2;
		public static final int nd_set_password_password_again = 0x7f0a02e3;
		public static final int nd_set_password_submit = 0x7f0a02e4;
		// 信息反馈页面三级菜单文案定义
		public static final int nd_feedback_title = 0x7f0a0309;
		public static final int nd_feedback_i_fb = 0x7f0a030c;
		public static final int nd_feedback_reply = 0x7f0a030a;
		public static final int nd_feedback_choose_problem_type = 0x7f0a030d;
		public static final int nd_star = 0x7f0a030e;
		public static final int nd_feedback_problem = 0x7f0a030f;
		public static final int nd_feedback_input_tip = 0x7f0a0310;
		public static final int nd_feedback_input_count = 0x7f0a0311;
		public static final int nd_feedback_phoneno = 0x7f0a0312;
		public static final int nd_feedback_service_phone = 0x7f0a0313;
		public static final int nd_feedback_service_time = 0x7f0a0314;
		public static final int nd_feedback_reply_0 = 0x7f0a030b;
		public static final int nd_feedback_reply1 = 0x7f0a0315;
		public static final int nd_feedback_reply2 = 0x7f0a0316;
		public static final int nd_feedback_reply3 = 0x7f0a0317;
		public static final int nd_feedback_reply4 = 0x7f0a0318;
		public static final int nd_feedback_reply5 = 0x7f0a0319;
		public static final int nd_feedback_reply6 = 0x7f0a031a;
		public static final int nd_feedback_reply7 = 0x7f0a031b;
		public static final int nd_feedback_phoneno1 = 0x7f0a031d;
		public static final int nd_feedback_reply8 = 0x7f0a031c;
		public static final int nd_feedback_faq = 0x7f0a031e;
		public static final int nd_feedback_my_fb = 0x7f0a031f;
		public static final int nd_feedback_status0 = 0x7f0a0320;
		public static final int nd_feedback_status1 = 0x7f0a0321;
		public static final int nd_feedback_status2 = 0x7f0a0322;
		public static final int nd_feedback_tips0 = 0x7f0a0323;
		public static final int nd_feedback_tips1 = 0x7f0a0324;
		public static final int nd_feedback_tips2 = 0x7f0a0325;
		public static final int nd_feedback_tips3 = 0x7f0a0326;
		public static final int nd_feedback_tips4 = 0x7f0a0327;
		public static final int nd_feedback_tips5 = 0x7f0a0328;
		public static final int nd_feedback_tips6 = 0x7f0a0329;
                public static final int nd_debug_model = 0x7f0a0282;
                public static final int nd_update_debug_model = 0x7f0a0285;
		public static final int nd_newapp_desc = 0x7f0a0283;
		public static final int nd_is_new_desc = 0x7f0a0284;
		// 排行榜文案定义
		public static final int nd_leaderboard_other = 0x7f0a027c;
		public static final int nd_leaderboard_you = 0x7f0a027d;
		public static final int nd_leaderboard_self = 0x7f0a027b;
		public static final int nd_leaderboard_all_player = 0x7f0a0280;
		public static final int nd_leaderboard_friend_player = 0x7f0a0281;
		// 设置检查最新版本的菜单项名称
		public static final int nd_checkupdate = 0x7f0a0271;
		public static final int nd_update = 0x7f0a0272;
		// 道具列表文案
		public static final int nd_goods_list_title = 0x7f0a024b;
		public static final int nd_goods_no_record = 0x7f0a024c;
		public static final int nd_goods_price_invalid = 0x7f0a024d;
		public static final int nd_goods_buy_count_invalid = 0x7f0a024e;
		public static final int nd_goods_price_fmt = 0x7f0a024f;
		public static final int nd_goods_price_org = 0x7f0a0250;
		public static final int nd_goods_price_sale = 0x7f0a0251;
		public static final int nd_goods_buy_now = 0x7f0a0252;
		public static final int nd_goods_desc_panel_title = 0x7f0a0253;
		public static final int nd_goods_desc_panel_title1 = 0x7f0a0254;
		public static final int nd_goods_desc_panel_title2 = 0x7f0a0255;
		public static final int nd_goods_desc_panel_title3 = 0x7f0a0256;
		public static final int nd_goods_desc_panel_title4 = 0x7f0a0257;
		public static final int nd_goods_desc_panel_title5 = 0x7f0a0258;
		public static final int nd_goods_desc_buy_limit_fmt = 0x7f0a0259;
		public static final int nd_goods_desc_use_limit_fmt = 0x7f0a025a;
		public static final int nd_goods_desc_use_no_limit = 0x7f0a025b;
		public static final int nd_goods_desc_valid_limit_fmt = 0x7f0a025c;
		public static final int nd_goods_count_limit_fmt = 0x7f0a025d;
		public static final int nd_goods_count_limit_min_fmt = 0x7f0a025e;
		
		public static final int nd3_ta_friend_title = 0x7f0a0099;
		public static final int nd3_ta_friend_title_1 = 0x7f0a009a;
		public static final int nd3_topbar_ret = 0x7f0a0091;
		public static final int nd3_show_bbs_detail = 0x7f0a0089;
		public static final int nd3_show_player = 0x7f0a008a;
		public static final int nd3_ta_app_title = 0x7f0a00aa;
		public static final int nd3_ta_app_title_1 = 0x7f0a00ab;
		public static final int nd3_submit = 0x7f0a00b1;
		public static final int nd3_submit_success = 0x7f0a00b0;
		
		public static final int nd3_ta_activity_title = 0x7f0a00b2;
		public static final int nd3_ta_activity_title_1 = 0x7f0a00b3;
		public static final int nd3_who_play_title = 0x7f0a00b4;
		public static final int nd3_self_rank_content_fmt = 0x7f0a00bb;
		public static final int nd3_stranger_add_friend = 0x7f0a00c4;
		public static final int nd3_use_other_account = 0x7f0a00de;
		public static final int nd3_sys_message_title = 0x7f0a00bf;
		public static final int wx_icon_session_desc = 0x7f0a0338;
		public static final int wx_icon_timeline_desc = 0x7f0a0339;
		public static final int wx_imageview_desc = 0x7f0a0336;
		public static final int wx_checkbox_text = 0x7f0a0337;
		public static final int wx_button_back_text = 0x7f0a033a;
		
		public static final int nd3_version_intro_normal = 0x7f0a0237;
		public static final int nd3_version_intro_normal_2 = 0x7f0a0236;
		
		public static final int nd3_sina = 0x7f0a0214;
		public static final int nd3_wait_check = 0x7f0a021d;
		public static final int nd3_set_91beans_passw = 0x7f0a01d0;
		public static final int nd3_shopping = 0x7f0a01d2;
		public static final int nd3_success_shopping = 0x7f0a01d4;
		public static final int nd3_yes = 0x7f0a01d6;
		
		public static final int nd3_sina_account = 0x7f0a01b7;
		public static final int nd3_sina_password = 0x7f0a01b8;
		public static final int nd3_sdk_error_verify_account_fail = 0x7f0a0014;
		public static final int nd3_sdk_error_unknown = 0x7f0a0001;
		public static final int nd_sdk_error_not_verified = 0x7f0a0074;
		public static final int nd_sdk_error_un_condition = 0x7f0a0075;
		public static final int nd3_searchfriend_item2_str = 0x7f0a01fb;
		public static final int nd3_searchfriend_item3_str = 0x7f0a01fc;
		
	    // Gamecenter SDK 文案定义
	    public static final int nd_gcsdk_exitpage_recently_play = 0x7f0a032d;
	    public static final int nd_gcsdk_pausepage_title = 0x7f0a032b;
	    public static final int nd_gcsdk_pausepage_default_text = 0x7f0a032c;
	    public static final int nd_gcsdk_exitpage_exit_title = 0x7f0a032e;
	    public static final int nd_gcsdk_exitpage_project_title = 0x7f0a032f;
	    public static final int nd_gcsdk_exitpage_exit_btn = 0x7f0a0331;
	    public static final int nd_gcsdk_exitpage_project_btn = 0x7f0a0330;
	    public static final int nd_gcsdk_version_update_tips = 0x7f0a0332;
	    public static final int nd_gcsdk_enter_sdk_gamecenter_download = 0x7f0a0333;

		public static final int nd3_sdk_error_true_name_invalid = 0x7f0a001d;
		public static final int nd3_sdk_error_unabled_check_thirdacc_password = 0x7f0a0060;
		public static final int nd3_sdk_error_unbind_thirdaccount = 0x7f0a0056;
		public static final int nd3_sdk_error_unexist_order = 0x7f0a0058;
		public static final int nd3_sdk_error_unplay_friend = 0x7f0a0054;
		public static final int nd3_sdk_error_user_not_exist = 0x7f0a0035;
		public static final int nd3_search_friend_no_data_txt = 0x7f0a00a9;
		public static final int nd3_search_input_tips = 0x7f0a0247;
		public static final int nd3_secret = 0x7f0a021b;
		public static final int nd3_send = 0x7f0a01ba;
		public static final int nd3_send_message_sendhint_str = 0x7f0a01be;
		public static final int nd3_send_sms_failure = 0x7f0a01b1;
		public static final int nd3_send_sms_success = 0x7f0a01b2;
		public static final int nd3_send_success = 0x7f0a01bb;
		public static final int nd3_sendmsge = 0x7f0a0206;
		public static final int nd3_sendmsge_tisp = 0x7f0a0207;
		public static final int nd3_share_failure = 0x7f0a0211;
		public static final int nd3_share_my_achieve = 0x7f0a012b;
		public static final int nd3_share_success = 0x7f0a0210;
		public static final int nd3_share_to = 0x7f0a022f;
		public static final int nd3_show_consum_records = 0x7f0a01d5;
		public static final int nd3_tips = 0x7f0a0246;
		public static final int nd3_unmounted_sdcard = 0x7f0a0220;
		public static final int nd3_update_now = 0x7f0a028f;
		public static final int nd3_update_tip = 0x7f0a028e;
		public static final int nd3_version_download_progress = 0x7f0a0241;
		public static final int nd3_version_download_progress_2 = 0x7f0a0242;
		public static final int nd3_version_force_91helper = 0x7f0a0231;
		public static final int nd3_version_force_91helper_2 = 0x7f0a0230;
		public static final int nd3_version_force_normal = 0x7f0a0233;
		public static final int nd3_version_force_normal_2 = 0x7f0a0232;
		public static final int nd3_version_intro_91helper = 0x7f0a0235;
		public static final int nd3_version_intro_91helper_2 = 0x7f0a0234;
		public static final int nd3_version_update_download_percent = 0x7f0a023b;
		public static final int nd3_version_update_loaded = 0x7f0a023f;
		public static final int nd3_version_update_loading = 0x7f0a0240;
		public static final int nd3_view_resources = 0x7f0a020b;
		public static final int nd3_year = 0x7f0a0248;
		public static final int nd_curren_version = 0x7f0a0273;
		public static final int nd_detail = 0x7f0a032a;
		public static final int nd_more_permission_friend = 0x7f0a017f;
		public static final int nd_more_permission_pay_pwd = 0x7f0a0184;
		public static final int nd_more_permission_pay_pwd_content = 0x7f0a0186;
		public static final int nd_more_permission_pay_pwd_tip = 0x7f0a0185;
		public static final int nd_more_permission_verify_password = 0x7f0a0187;
		public static final int nd_more_permission_verify_password_empty = 0x7f0a0188;
		public static final int nd_more_permission_verify_password_error = 0x7f0a0189;
		public static final int nd_sdk_error_can_not_unbind = 0x7f0a0065;
		public static final int nd_sdk_error_contloginbyguest = 0x7f0a007a;
		public static final int nd_sdk_error_fee_type_invalid = 0x7f0a0063;
		public static final int nd_sdk_error_goods_id_valid = 0x7f0a006a;
		public static final int nd_sdk_error_has_bind = 0x7f0a006f;
		public static final int nd_sdk_error_info_unexists = 0x7f0a0064;
		public static final int nd_sdk_error_lotteryed = 0x7f0a0076;
		public static final int nd_sdk_error_mPhoto_too_large = 0x7f0a006c;
		public static final int nd_sdk_error_not_match_account = 0x7f0a0066;
		public static final int nd_sdk_error_phoneno_before = 0x7f0a0079;
		public static final int nd_sdk_error_phoneno_inconstistent = 0x7f0a0070;
		public static final int nd_sdk_error_phoneno_invalid = 0x7f0a006d;
		public static final int nd_sdk_error_product_cate_invalid = 0x7f0a0062;
		public static final int nd_sdk_error_rebind = 0x7f0a006e;
		public static final int nd_sdk_error_resend = 0x7f0a0067;
		public static final int nd_sdk_error_sdk_valid = 0x7f0a006b;
		public static final int nd_sdk_error_send_too_more = 0x7f0a0077;
		public static final int nd_sdk_error_smscode_error = 0x7f0a0071;
		public static final int nd_sdk_error_smscode_expired = 0x7f0a0072;
		public static final int nd_sdk_error_time_out = 0x7f0a0068;
		public static final int nd_sdk_error_unbind_phone = 0x7f0a0073;
		public static final int nd_sdk_error_unneet_official = 0x7f0a007b;
		public static final int nd_sdk_error_use_valid = 0x7f0a0069;
		public static final int nd_sdk_error_vip_cant_find = 0x7f0a0078;
		public static final int nd_send_message_exceed_len = 0x7f0a01bf;
    }

    public static final class style {
        public static final int nd3_textview_0 = 0x7f070004;
        public static final int nd3_textview_1 = 0x7f070005;
        public static final int nd3_textview_3 = 0x7f070007;
        public static final int nd_gcsdk_project_label= 0x7f070019;
        public static final int nd_gcsdk_project_main_title = 0x7f070017;
        public static final int nd_gcsdk_project_sub_title = 0x7f070018;	
        public static final int Theme_Transparent = 0x7f07001a;
        public static final int dcn_Activity_Transparent = 0x7f070003;
        public static final int dcn_dialog_login = 0x7f070000;
        public static final int dcn_dialog_waiting = 0x7f070001;
        public static final int dcn_progress_loading = 0x7f070002;
        public static final int nd3_button_margin_style = 0x7f070012;
        public static final int nd3_margin_style_20 = 0x7f070011;
        public static final int nd3_option_edittext_style = 0x7f07000a;
        public static final int nd3_option_item_margin_style = 0x7f07000e;
        public static final int nd3_option_item_padding_style = 0x7f070013;
        public static final int nd3_option_margin_padding_style = 0x7f07000c;
        public static final int nd3_option_margin_style = 0x7f07000d;
        public static final int nd3_option_textview_style = 0x7f07000b;
        public static final int nd3_photo_margin_style = 0x7f07000f;
        public static final int nd3_text_margin_style_25 = 0x7f070010;
        public static final int nd3_textview_2 = 0x7f070006;
        public static final int nd3_textview_4 = 0x7f070008;
        public static final int nd3_textview_5 = 0x7f070009;
        public static final int nd_check_version_style = 0x7f070015;
        public static final int nd_gcsdk_dialog = 0x7f070016;
        public static final int nd_goods_item_style = 0x7f070014;

    }

}
