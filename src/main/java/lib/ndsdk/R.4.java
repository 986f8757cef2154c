package lib.ndsdk;

public final class R {

    public static final class id {

        public static final int nd3_account_bind_bind_password = 0x7f08003c;
        public static final int nd3_account_bind_register_account = 0x7f08003f;
        public static final int nd3_account_bind_register_agreement = 0x7f080043;
        public static final int nd3_account_bind_register_is_agree = 0x7f080042;
        public static final int nd3_account_bind_register_layout = 0x7f08003e;
        public static final int nd3_account_bind_register_nickname = 0x7f080040;
        public static final int nd3_account_bind_register_password = 0x7f080041;
        public static final int nd3_account_bind_register_send_sms = 0x7f080044;
        public static final int nd3_account_email_item_title = 0x7f080045;
        public static final int nd3_account_login_account = 0x7f080050;
        public static final int nd3_account_login_autologin = 0x7f080056;
        public static final int nd3_account_login_forget_password = 0x7f08005b;
        public static final int nd3_account_login_is_autologin = 0x7f080057;
        public static final int nd3_account_login_item_checked = 0x7f08004a;
        public static final int nd3_account_login_item_delete = 0x7f080048;
        public static final int nd3_account_login_item_layout = 0x7f080047;
        public static final int nd3_account_login_item_title = 0x7f080049;
        public static final int nd3_account_login_layout = 0x7f080046;
        public static final int nd3_account_login_layout_land = 0x7f08004b;
        public static final int nd3_account_login_layout_portrait = 0x7f08005c;
        public static final int nd3_account_login_log = 0x7f080053;
        public static final int nd3_account_login_more = 0x7f080052;
        public static final int nd3_account_login_other = 0x7f080059;
        public static final int nd3_account_login_other_layout = 0x7f080058;
        public static final int nd3_account_login_password = 0x7f080051;
        public static final int nd3_account_login_reg = 0x7f080055;
        public static final int nd3_account_login_reg_tips = 0x7f080054;
        public static final int nd3_account_manage_complete = 0x7f0801e5;
        public static final int nd3_account_manage_layout = 0x7f0801e2;
        public static final int nd3_account_manage_login = 0x7f0801e4;
        public static final int nd3_account_manage_titlebar = 0x7f0801e3;
        public static final int nd3_account_other_login_cannot_unbinded_group = 0x7f08006a;
        public static final int nd3_account_other_login_group = 0x7f080069;
        public static final int nd3_account_other_login_layout = 0x7f080067;
        public static final int nd3_account_other_login_unbinded_group = 0x7f080068;
        public static final int nd3_account_register_account = 0x7f080060;
        public static final int nd3_account_register_agreement = 0x7f080065;
        public static final int nd3_account_register_agreement_content = 0x7f080070;
        public static final int nd3_account_register_agreement_layout = 0x7f08006f;
        public static final int nd3_account_register_complete = 0x7f08006d;
        public static final int nd3_account_register_is_agree = 0x7f080064;
        public static final int nd3_account_register_layout = 0x7f08006b;
        public static final int nd3_account_register_login = 0x7f08006c;
        public static final int nd3_account_register_nickname = 0x7f080066;
        public static final int nd3_account_register_password = 0x7f080061;
        public static final int nd3_account_register_phone_agreement = 0x7f080076;
        public static final int nd3_account_register_phone_code = 0x7f080074;
        public static final int nd3_account_register_phone_gain = 0x7f080077;
        public static final int nd3_account_register_phone_is_agree = 0x7f080075;
        public static final int nd3_account_register_phone_layout = 0x7f080071;
        public static final int nd3_account_register_phone_password = 0x7f080073;
        public static final int nd3_account_register_phone_phone = 0x7f080072;
        public static final int nd3_account_register_quick = 0x7f08006e;
        public static final int nd3_account_register_titlebar = 0x7f08005e;
        public static final int nd3_account_search_rl = 0x7f0800c4;

        /** 密保找回ID
        */
        public static final int nd3_account_secret_find_layout = 0x7f080078;

        /** 密保设置ID
        */
        public static final int nd3_account_secret_set_layout = 0x7f08007a;
        public static final int nd3_account_sina_account = 0x7f08007c;
        public static final int nd3_account_sina_content = 0x7f08007e;
        public static final int nd3_account_sina_layout = 0x7f08007b;
        public static final int nd3_account_sina_password = 0x7f08007d;

        /** 成就项id
        */
        public static final int nd3_achieve_desc = 0x7f080082;
        public static final int nd3_achieve_image = 0x7f08007f;
        public static final int nd3_achieve_layout = 0x7f0800d3;
        public static final int nd3_achieve_layout_land = 0x7f0800f0;
        public static final int nd3_achieve_name = 0x7f080080;
        public static final int nd3_achieve_remarks = 0x7f080081;
        public static final int nd3_activity_content = 0x7f0801ca;

        /** 活动内容id
        */
        public static final int nd3_activity_content_1_rl = 0x7f080085;
        public static final int nd3_activity_content_2_rl = 0x7f080086;
        public static final int nd3_activity_content_3_btn = 0x7f08008a;
        public static final int nd3_activity_content_action_btn = 0x7f08008e;
        public static final int nd3_activity_content_plus_image = 0x7f08008d;
        public static final int nd3_activity_content_reg_1 = 0x7f080087;
        public static final int nd3_activity_content_reg_2 = 0x7f080088;
        public static final int nd3_activity_content_reg_3 = 0x7f080089;
        public static final int nd3_activity_description_layout = 0x7f08008c;
        public static final int nd3_activity_game_action_btn = 0x7f0801be;
        public static final int nd3_activity_head_image = 0x7f080092;

        /** 活动item头id
        */
        public static final int nd3_activity_head_layout = 0x7f080084;
        public static final int nd3_activity_head_rl = 0x7f080091;
        public static final int nd3_activity_head_switch_image = 0x7f080094;
        public static final int nd3_activity_listview = 0x7f08008b;
        public static final int nd3_activity_user_mood = 0x7f080095;
        public static final int nd3_activity_user_nickname = 0x7f080093;
        public static final int nd3_add_friend_listview = 0x7f08008f;
        public static final int nd3_add_receiver = 0x7f080122;
        public static final int nd3_address = 0x7f0801a5;
        public static final int nd3_address_label = 0x7f0801a4;
        public static final int nd3_advance_search_rl = 0x7f0800c6;
        public static final int nd3_all_rank_btn = 0x7f080265;
        public static final int nd3_all_rank_btn_landscape = 0x7f08025f;
        public static final int nd3_app_action_btn = 0x7f08009e;

        /** 应用详情ID
        */
        public static final int nd3_app_grade = 0x7f0800a0;
        public static final int nd3_app_grade_desc = 0x7f0800a1;
        public static final int nd3_app_image = 0x7f08009d;
        public static final int nd3_app_name_txt = 0x7f08009f;
        public static final int nd3_app_property_image_id = 0x7f0800a3;
        public static final int nd3_app_property_label = 0x7f0800a4;
        public static final int nd3_app_property_layout = 0x7f0800a2;
        public static final int nd3_appname = 0x7f080126;
        public static final int nd3_appname_txt = 0x7f080096;
        public static final int nd3_appversion = 0x7f080127;
        public static final int nd3_banner_title = 0x7f0800a6;
        public static final int nd3_bbs_detail_layout = 0x7f0800f7;
        public static final int nd3_bbs_detail_layout_land = 0x7f0800f2;
        public static final int nd3_bbs_image_id = 0x7f0800f8;
        public static final int nd3_bbs_label = 0x7f0800f9;
        public static final int nd3_bind_third_account = 0x7f0801b3;
        public static final int nd3_bind_third_account_timeout = 0x7f0801b5;
        public static final int nd3_bind_third_account_timeout_parent = 0x7f0801b4;
        public static final int nd3_bizarre_button = 0x7f0800d8;
        public static final int nd3_bizarre_image_id = 0x7f0800fb;
        public static final int nd3_bizarre_jump_image = 0x7f0800fd;
        public static final int nd3_bizarre_label = 0x7f0800fc;
        public static final int nd3_bizarre_layout = 0x7f0800fa;
        public static final int nd3_bizarre_layout_land = 0x7f0800f3;
        public static final int nd3_borndata = 0x7f0801a3;
        public static final int nd3_borndata_label = 0x7f0801a2;
        public static final int nd3_bottom_layout = 0x7f0800a9;
        public static final int nd3_bottombar = 0x7f0800ca;
        public static final int nd3_cancel_btn = 0x7f080154;
        public static final int nd3_cancle_download = 0x7f0801aa;
        public static final int nd3_category_flag = 0x7f0800bf;
        public static final int nd3_category_image = 0x7f0800c0;
        public static final int nd3_category_item_rl = 0x7f0800bd;
        public static final int nd3_category_name = 0x7f0800be;
        public static final int nd3_comment_layout = 0x7f0800d0;
        public static final int nd3_company = 0x7f080128;
        public static final int nd3_confirm_pay = 0x7f08019c;
        public static final int nd3_content = 0x7f0800c9;
        public static final int nd3_count_text = 0x7f080179;
        public static final int nd3_curren_account = 0x7f08019a;
        public static final int nd3_debug = 0x7f080129;
        public static final int nd3_delete_friend_button = 0x7f0800db;
        public static final int nd3_empty_listview_no_data_txt = 0x7f0800a8;
        public static final int nd3_empty_listview_txt = 0x7f0800a7;
        public static final int nd3_enhance_advice_btn = 0x7f080099;
        public static final int nd3_error_desc = 0x7f080180;
        public static final int nd3_error_image = 0x7f08017f;
        public static final int nd3_fangle_images = 0x7f0801cd;
        public static final int nd3_fangle_time_txt = 0x7f0801cc;
        public static final int nd3_feedback_edit = 0x7f08009b;

        /** 反馈分类单选组
        */
        public static final int nd3_feedback_type_group = 0x7f080098;
        public static final int nd3_footer_more_loading = 0x7f080110;
        public static final int nd3_forget_password_layout = 0x7f08005a;
        public static final int nd3_fourth_id = 0x7f080191;
        public static final int nd3_friend_button = 0x7f0800da;
        public static final int nd3_friend_empty_txt = 0x7f0800e2;

        /** 好友
        */
        public static final int nd3_friend_image = 0x7f0800ae;
        public static final int nd3_friend_layout = 0x7f0800ad;
        public static final int nd3_friend_list = 0x7f0800e3;
        public static final int nd3_friend_list_item = 0x7f0800e1;
        public static final int nd3_friend_panel = 0x7f08017e;
        public static final int nd3_friend_rank_btn = 0x7f080266;
        public static final int nd3_friend_rank_btn_landscape = 0x7f080260;
        public static final int nd3_friend_search_edit = 0x7f08017d;
        public static final int nd3_friend_search_rl = 0x7f08017c;
        public static final int nd3_friend_search_list = 0x7f080181;
        public static final int nd3_friend_section_rl = 0x7f0800e0;
        public static final int nd3_friend_switcher = 0x7f0800e4;
        public static final int nd3_friend_text = 0x7f0800af;
        public static final int nd3_frist_id = 0x7f08018e;
        public static final int nd3_game_count = 0x7f0800b8;
        public static final int nd3_game_detail_layout = 0x7f0800d5;
        public static final int nd3_game_error_layout = 0x7f0800e6;
        public static final int nd3_game_image = 0x7f0800b7;
        public static final int nd3_game_image_id = 0x7f0800d6;
        public static final int nd3_game_image_layout = 0x7f0800b6;
        public static final int nd3_game_label = 0x7f0800d7;
        public static final int nd3_game_layout = 0x7f0800b5;
        public static final int nd3_game_main = 0x7f0800e5;
        public static final int nd3_game_text = 0x7f0800b9;
        public static final int nd3_head_image = 0x7f0800cc;
        public static final int nd3_head_image_land = 0x7f0800ec;
        public static final int nd3_head_switch_image = 0x7f080115;
        public static final int nd3_header_txt = 0x7f0800df;
        public static final int nd3_hint_button = 0x7f0800d9;
        public static final int nd3_home_image = 0x7f0800ab;
        public static final int nd3_home_land = 0x7f0800ea;
        public static final int nd3_home_land_stub = 0x7f0800e9;
        public static final int nd3_home_layout = 0x7f0800aa;
        public static final int nd3_home_portrait = 0x7f0800e8;
        public static final int nd3_home_portrait_stub = 0x7f0800e7;
        public static final int nd3_home_text = 0x7f0800ac;
        public static final int nd3_info_group_layout = 0x7f0800cf;
        public static final int nd3_info_label = 0x7f0800f6;
        public static final int nd3_info_layout = 0x7f0800d1;

        /** nd3邀请item id
        */
        public static final int nd3_invite_91friend_layout = 0x7f080104;
        public static final int nd3_invite_friend_tip = 0x7f080107;
        public static final int nd3_invite_image_id = 0x7f080102;
        public static final int nd3_invite_label = 0x7f080103;
        public static final int nd3_invite_layout = 0x7f080101;
        public static final int nd3_invite_layout_land = 0x7f0800f5;
        public static final int nd3_invite_sinafriend_layout = 0x7f0801c5;
        public static final int nd3_leaderboard_self = 0x7f08025d;
        public static final int nd3_left_btn_id = 0x7f080000;
        public static final int nd3_line = 0x7f080123;
        public static final int nd3_listview_footer_txt = 0x7f08010f;
        public static final int nd3_listview_template = 0x7f080090;
        public static final int nd3_local_album_btn = 0x7f080152;
        public static final int nd3_may_known_category_rl = 0x7f0800c3;
        public static final int nd3_may_known_category_rl_ext = 0x7f0800c2;
        public static final int nd3_message = 0x7f080124;

        /** 信件内容
        */
        public static final int nd3_message_content = 0x7f0801d1;

        /** 消息item id
        */
        public static final int nd3_message_count = 0x7f0800b3;
        public static final int nd3_message_image = 0x7f0800b2;
        public static final int nd3_message_image_layout = 0x7f0800b1;
        public static final int nd3_message_item_layout = 0x7f08011d;
        public static final int nd3_message_layout = 0x7f0800b0;
        public static final int nd3_message_listview = 0x7f080117;
        public static final int nd3_message_rcv_txt = 0x7f08011e;
        public static final int nd3_message_refresh_btn = 0x7f0801d4;
        public static final int nd3_message_send_btn = 0x7f0801d8;
        public static final int nd3_message_send_item_layout = 0x7f08011a;
        public static final int nd3_message_send_txt = 0x7f08011c;
        public static final int nd3_message_switcher_root_rl = 0x7f0801d2;
        public static final int nd3_message_text = 0x7f0800b4;
        public static final int nd3_message_time_txt = 0x7f0801d0;
        public static final int nd3_message_type_group = 0x7f0801d5;
        public static final int nd3_messagetiem_txt = 0x7f08011b;
        public static final int nd3_money_text = 0x7f08017a;
        public static final int nd3_mood = 0x7f0800ce;
        public static final int nd3_mood_land = 0x7f0800ee;
        public static final int nd3_more_account_account_id = 0x7f08012e;
        public static final int nd3_more_account_bind_layout = 0x7f080135;
        public static final int nd3_more_account_bind_phonenumber_label = 0x7f08013b;
        public static final int nd3_more_account_bind_phonenumber_new = 0x7f08013a;
        public static final int nd3_more_account_bind_phonenumber_status = 0x7f08013c;
        public static final int nd3_more_account_cannot_bind_layout = 0x7f080138;
        public static final int nd3_more_account_cannot_bind_title = 0x7f080139;
        public static final int nd3_more_account_is_autologin = 0x7f08013e;
        public static final int nd3_more_account_layout = 0x7f08012d;
        public static final int nd3_more_account_other = 0x7f080133;
        public static final int nd3_more_account_other_bind = 0x7f080132;
        public static final int nd3_more_account_other_binded_title = 0x7f080137;
        public static final int nd3_more_account_other_icon = 0x7f080134;
        public static final int nd3_more_account_other_title = 0x7f080136;
        public static final int nd3_more_account_password = 0x7f080130;
        public static final int nd3_more_account_password_title = 0x7f080131;
        public static final int nd3_more_change_account = 0x7f08015c;
        public static final int nd3_more_consume_detail_item_app = 0x7f080143;
        public static final int nd3_more_consume_detail_item_date = 0x7f080142;
        public static final int nd3_more_consume_detail_item_money = 0x7f080146;
        public static final int nd3_more_consume_detail_item_number = 0x7f080145;
        public static final int nd3_more_consume_detail_item_order = 0x7f080141;
        public static final int nd3_more_consume_detail_item_product = 0x7f080144;

        /** 消费记录详情
        */
        public static final int nd3_more_consume_detail_layout = 0x7f080140;

        /** 消费记录
        */
        public static final int nd3_more_consume_layout = 0x7f080147;
        public static final int nd3_more_image = 0x7f0800bb;
        public static final int nd3_more_info_address = 0x7f080151;
        public static final int nd3_more_info_date = 0x7f080150;
        public static final int nd3_more_info_layout = 0x7f080148;
        public static final int nd3_more_info_nickname = 0x7f08014e;

        /** 头像相关
        */
        public static final int nd3_more_info_portrait = 0x7f08014b;
        public static final int nd3_more_info_portrait_add = 0x7f08014a;
        public static final int nd3_more_info_portrait_edit = 0x7f08014c;
        public static final int nd3_more_info_portrait_layout = 0x7f080149;
        public static final int nd3_more_info_real_name = 0x7f08014d;
        public static final int nd3_more_info_sex = 0x7f08014f;
        public static final int nd3_more_layout = 0x7f0800ba;

        /** 关于
        */
        public static final int nd3_more_more_about = 0x7f08015f;

        /** 账户管理
        */
        public static final int nd3_more_more_account = 0x7f080158;

        /** 意见反馈
        */
        public static final int nd3_more_more_feekback = 0x7f08015e;
        public static final int nd3_more_more_info = 0x7f080157;
        public static final int nd3_more_more_layout = 0x7f080156;
        public static final int nd3_more_more_layout_list = 0x7f08012f;

        /** 通讯录授权
        */
        public static final int nd3_more_more_permission = 0x7f080159;

        /** 平台充值
        */
        public static final int nd3_more_more_recharge = 0x7f08015a;
        public static final int nd3_more_more_records = 0x7f08015b;

        /** 检查更新
        */
        public static final int nd3_more_more_update = 0x7f08015d;

        /** 版本信息
        */
        public static final int nd3_more_more_version = 0x7f080160;
        public static final int nd3_more_no_password_layout = 0x7f080161;

        /** 输入新密码
        */
        public static final int nd3_more_no_password_new = 0x7f080163;

        /** 输入旧密码
        */
        public static final int nd3_more_no_password_old = 0x7f080162;
        public static final int nd3_more_password_layout = 0x7f080164;

        /** 输入新密码
        */
        public static final int nd3_more_password_new = 0x7f080166;

        /** 输入旧密码
        */
        public static final int nd3_more_password_old = 0x7f080165;
        public static final int nd3_more_permission_check = 0x7f080168;
        public static final int nd3_more_permission_check_tip = 0x7f080169;

        /** 通讯录授权
        */
        public static final int nd3_more_permission_layout = 0x7f080167;
        public static final int nd3_more_permission_no = 0x7f08016c;
        public static final int nd3_more_permission_no_tip = 0x7f08016d;
        public static final int nd3_more_permission_yes = 0x7f08016a;
        public static final int nd3_more_permission_yes_tip = 0x7f08016b;
        public static final int nd3_more_recharge_detail_item_date = 0x7f080170;
        public static final int nd3_more_recharge_detail_item_money = 0x7f080172;
        public static final int nd3_more_recharge_detail_item_type = 0x7f080171;

        /** 充值记录详情
        */
        public static final int nd3_more_recharge_detail_layout = 0x7f08016f;

        /** 充值记录
        */
        public static final int nd3_more_recharge_layout = 0x7f080173;
        public static final int nd3_more_records_consumes = 0x7f080176;
        public static final int nd3_more_records_layout = 0x7f080174;
        public static final int nd3_more_records_recharges = 0x7f080175;
        public static final int nd3_more_text = 0x7f0800bc;
        public static final int nd3_msge = 0x7f080118;
        public static final int nd3_msge_head_image = 0x7f080113;
        public static final int nd3_msge_head_layout = 0x7f080112;
        public static final int nd3_my_message_btn = 0x7f0801d6;
        public static final int nd3_my_msge = 0x7f080111;
        public static final int nd3_name = 0x7f08019f;
        public static final int nd3_name_id = 0x7f0801c7;
        public static final int nd3_name_label = 0x7f08019e;
        public static final int nd3_new_message_flag = 0x7f0801cf;
        public static final int nd3_nickname = 0x7f080114;
        public static final int nd3_nickname_label = 0x7f08019d;
        public static final int nd3_nickname_search_rl = 0x7f0800c5;

        /** 支付好友
        */
        public static final int nd3_pay_friend_item_checked = 0x7f080183;
        public static final int nd3_pay_friend_item_icon = 0x7f080184;
        public static final int nd3_pay_friend_item_layout = 0x7f080182;

        /** 状态
        */
        public static final int nd3_pay_friend_item_mood = 0x7f080186;
        public static final int nd3_pay_friend_item_name = 0x7f080185;
        public static final int nd3_pay_pass_exit = 0x7f080189;
        public static final int nd3_pay_pass_goto_consumes = 0x7f080188;
        public static final int nd3_pay_pass_layout = 0x7f080187;
        public static final int nd3_pay_password_check_edit = 0x7f08018d;
        public static final int nd3_pay_password_check_layout = 0x7f08018b;
        public static final int nd3_pay_password_check_text = 0x7f08018c;
        public static final int nd3_pay_select_friend_layout = 0x7f080192;
        public static final int nd3_pay_select_friend_list = 0x7f080193;
        public static final int nd3_pay_template_count = 0x7f080198;
        public static final int nd3_pay_template_current_balance = 0x7f08019b;
        public static final int nd3_pay_template_layout = 0x7f080194;
        public static final int nd3_pay_template_money = 0x7f080199;
        public static final int nd3_pay_template_order_list = 0x7f080195;
        public static final int nd3_pay_template_product = 0x7f080197;
        public static final int nd3_pay_template_recharges = 0x7f080196;
        public static final int nd3_person_info_layout = 0x7f0800cd;
        public static final int nd3_person_info_layout_land = 0x7f0800ed;
        public static final int nd3_person_layout = 0x7f0800cb;
        public static final int nd3_person_layout_land = 0x7f0800eb;
        public static final int nd3_photo_share = 0x7f0801b2;
        public static final int nd3_problem_feedback_btn = 0x7f08009a;

        /** 进度条
        */
        public static final int nd3_progressBarHorizontal = 0x7f0801a9;

        /** 进度提示
        */
        public static final int nd3_progress_tip = 0x7f0801db;
        public static final int nd3_pz_btn = 0x7f080153;
        public static final int nd3_rank_category_listview = 0x7f080108;

        /** 排行榜
        */
        public static final int nd3_rank_layout = 0x7f0800d4;
        public static final int nd3_rank_layout_land = 0x7f0800f1;
        public static final int nd3_rank_listview = 0x7f080258;
        public static final int nd3_rank_ret_btn = 0x7f080261;

        /** 分享按钮
        */
        public static final int nd3_rank_share_btn = 0x7f080262;
        public static final int nd3_rank_top = 0x7f080256;
        public static final int nd3_rank_txt = 0x7f08010e;
        public static final int nd3_receiver = 0x7f080121;
        public static final int nd3_receiver_label = 0x7f080120;
        public static final int nd3_receiver_layout = 0x7f08011f;
        public static final int nd3_recharge_count_rl = 0x7f0801ab;
        public static final int nd3_recharge_count_txt = 0x7f0801ac;
        public static final int nd3_recharge_desc_txt = 0x7f0801ae;
        public static final int nd3_recharge_time_txt = 0x7f0801ad;
        public static final int nd3_records_item_id = 0x7f080177;
        public static final int nd3_remarks = 0x7f0801a6;
        public static final int nd3_remarks_label = 0x7f0800dd;
        public static final int nd3_remarks_layout = 0x7f0800dc;
        public static final int nd3_return = 0x7f080155;
        public static final int nd3_right_btn_id = 0x7f080001;
        public static final int nd3_sdkcompany = 0x7f08012c;
        public static final int nd3_sdkname = 0x7f08012a;
        public static final int nd3_sdkversion = 0x7f08012b;
        public static final int nd3_second_id = 0x7f08018f;
        public static final int nd3_send = 0x7f080119;
        public static final int nd3_send_msge = 0x7f080116;
        public static final int nd3_servicephone_txt = 0x7f080097;
        public static final int nd3_sex = 0x7f0801a1;
        public static final int nd3_sex_label = 0x7f0801a0;
        public static final int nd3_share_account_switch = 0x7f0801af;
        public static final int nd3_share_account_txt = 0x7f0801b1;
        public static final int nd3_share_my_achieve = 0x7f080083;
        public static final int nd3_show_image_id = 0x7f0800ff;
        public static final int nd3_show_label = 0x7f080100;
        public static final int nd3_show_player_layout = 0x7f0800fe;
        public static final int nd3_show_player_layout_land = 0x7f0800f4;
        public static final int nd3_sina_image_id = 0x7f0801c6;
        public static final int nd3_sina_sperator_line_id = 0x7f0801c4;
        public static final int nd3_softwareName_txt = 0x7f0801a7;
    }
}
