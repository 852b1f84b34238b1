package com.albetix.migrate;

/**
 * Holds int constants only, in one nested class; being final, it cannot be subclassed to add or
 * override names. Every field is a compile-time constant, so javac copies its value into each
 * class that reads it. Changing a value here has no effect on already-compiled callers until they
 * are recompiled too.
 */
public final class R2 {

    /**
     * The names in this class run in ascending character-code order, and each value is exactly one
     * more than the one before. The first is 0x18cf (6351) and the last is 0x1ae2 (6882), which
     * makes 6882 - 6351 + 1 = 532 constants with no gaps and no repeats. Code that walks this
     * range or checks it by bounds depends on that. Adding a name in its sorted place means
     * renumbering every constant after it, or the one-step sequence breaks.
     */
    public static final class id {
        /**
         * Because each value is a constant expression, these names can serve as switch case labels
         * and annotation arguments. If two constants ever shared a value, a switch using both as
         * labels would fail to compile with a duplicate case label. Keep every value distinct.
         */
        public static final int sound_msg_time_tv = 0x18cf;
        public static final int south = 0x18d0;
        public static final int space = 0x18d1;
        public static final int spacer = 0x18d2;
        public static final int special_effects_controller_view_tag = 0x18d3;
        public static final int spline = 0x18d4;
        public static final int split_action_bar = 0x18d5;
        public static final int spread = 0x18d6;
        public static final int spread_inside = 0x18d7;
        public static final int spring = 0x18d8;
        public static final int sqbl = 0x18d9;
        public static final int square = 0x18da;
        public static final int src_atop = 0x18db;
        public static final int src_in = 0x18dc;
        public static final int src_over = 0x18dd;
        public static final int srl_classics_arrow = 0x18de;
        public static final int srl_classics_center = 0x18df;
        public static final int srl_classics_progress = 0x18e0;
        public static final int srl_classics_title = 0x18e1;
        public static final int srl_classics_update = 0x18e2;
        public static final int standard = 0x18e3;
        public static final int start = 0x18e4;
        /**
         * An uppercase letter sorts before '_' by character code, so startHorizontal, startToEnd
         * and startVertical come before start_c2c_chat_title. Their values follow that same order.
         */
        public static final int startHorizontal = 0x18e5;
        public static final int startToEnd = 0x18e6;
        public static final int startVertical = 0x18e7;
        public static final int start_c2c_chat_title = 0x18e8;
        public static final int start_layout = 0x18e9;
        /**
         * Ordering is by character code, not case-insensitive, so staticLayout (lowercase 's'
         * after "start") comes after every start* name here.
         */
        public static final int staticLayout = 0x18ea;
        public static final int staticPostLayout = 0x18eb;
        public static final int status_bar_latest_event_content = 0x18ec;
        public static final int status_view = 0x18ed;
        public static final int statusbarutil_fake_status_bar_view = 0x18ee;
        public static final int statusbarutil_translucent_view = 0x18ef;
        public static final int stop = 0x18f0;
        public static final int storyLayout = 0x18f1;
        public static final int story_collect = 0x18f2;
        public static final int story_desc = 0x18f3;
        public static final int story_img = 0x18f4;
        public static final int story_info = 0x18f5;
        public static final int story_pl = 0x18f6;
        public static final int story_read = 0x18f7;
        public static final int story_recyclerView = 0x18f8;
        public static final int story_title = 0x18f9;
        public static final int stretch = 0x18fa;
        public static final int study = 0x18fb;
        public static final int submenuarrow = 0x18fc;
        public static final int submit_area = 0x18fd;
        public static final int submit_tv = 0x18fe;
        public static final int supportScrollUp = 0x18ff;
        /**
         * 0x18ff + 1 carries into 0x1900. The step is still one, not a gap in the sequence.
         */
        public static final int surface_container = 0x1900;
        public static final int surface_view = 0x1901;
        public static final int sv_care = 0x1902;
        public static final int swipe = 0x1903;
        public static final int swipe_content = 0x1904;
        public static final int swipe_left = 0x1905;
        public static final int swipe_refresh_layout = 0x1906;
        public static final int swipe_right = 0x1907;
        public static final int switch_camera = 0x1908;
        /**
         * tabLayout and tab_layout are two separate constants with different values (0x1909 and
         * 0x190b). A reference to one never matches the other, so the exact spelling matters when
         * comparing against these ids.
         */
        public static final int tabLayout = 0x1909;
        /**
         * tabMode sits between tabLayout and tab_layout because 'M' sorts after 'L' but before
         * '_'.
         */
        public static final int tabMode = 0x190a;
        public static final int tab_layout = 0x190b;
        public static final int tab_line = 0x190c;
        public static final int tagName = 0x190d;
        public static final int tag_accessibility_actions = 0x190e;
        public static final int tag_accessibility_clickable_spans = 0x190f;
        public static final int tag_accessibility_heading = 0x1910;
        public static final int tag_accessibility_pane_title = 0x1911;
        public static final int tag_container = 0x1912;
        public static final int tag_multistateview = 0x1913;
        public static final int tag_on_apply_window_listener = 0x1914;
        public static final int tag_on_receive_content_listener = 0x1915;
        public static final int tag_on_receive_content_mime_types = 0x1916;
        public static final int tag_screen_reader_focusable = 0x1917;
        public static final int tag_state_description = 0x1918;
        public static final int tag_transition_group = 0x1919;
        public static final int tag_unhandled_key_event_manager = 0x191a;
        public static final int tag_unhandled_key_listeners = 0x191b;
        public static final int tag_view = 0x191c;
        public static final int tag_window_insets_animation_callback = 0x191d;
        public static final int tags = 0x191e;
        public static final int tags_info = 0x191f;
        public static final int terrain = 0x1920;
        public static final int test_checkbox_android_button_tint = 0x1921;
        public static final int test_checkbox_app_button_tint = 0x1922;
        public static final int test_custom_message_tv = 0x1923;
        public static final int test_radiobutton_android_button_tint = 0x1924;
        public static final int test_radiobutton_app_button_tint = 0x1925;
        public static final int test_send_message_btn1 = 0x1926;
        public static final int test_send_message_btn2 = 0x1927;
        public static final int text = 0x1928;
        public static final int text2 = 0x1929;
        public static final int textEnd = 0x192a;
        public static final int textPassword = 0x192b;
        public static final int textSpacerNoButtons = 0x192c;
        public static final int textSpacerNoTitle = 0x192d;
        public static final int textStart = 0x192e;
        public static final int textTop = 0x192f;
        public static final int textTv = 0x1930;
        public static final int textView = 0x1931;
        public static final int text_input_end_icon = 0x1932;
        public static final int text_input_error_icon = 0x1933;
        public static final int text_input_start_icon = 0x1934;
        public static final int text_quote_tv = 0x1935;
        public static final int text_right = 0x1936;
        public static final int text_tips = 0x1937;
        public static final int textinput_counter = 0x1938;
        public static final int textinput_error = 0x1939;
        public static final int textinput_helper_text = 0x193a;
        public static final int textinput_placeholder = 0x193b;
        public static final int textinput_prefix_text = 0x193c;
        public static final int textinput_suffix_text = 0x193d;
        public static final int theme_left_img = 0x193e;
        public static final int theme_right_bottom_img = 0x193f;
        public static final int theme_right_top_img = 0x1940;
        public static final int theme_webview = 0x1941;
        public static final int third_login = 0x1942;
        public static final int threeminutes = 0x1943;
        public static final int time = 0x1944;
        public static final int timeTv = 0x1945;
        public static final int time_begin = 0x1946;
        public static final int time_end = 0x1947;
        public static final int tip_tv = 0x1948;
        public static final int tips = 0x1949;
        public static final int tipsView = 0x194a;
        public static final int title = 0x194b;
        /**
         * titleBar_show, titleDividerNoCustom and titleLayout all precede title_layout for the
         * same reason: uppercase letters sort before '_'.
         */
        public static final int titleBar_show = 0x194c;
        public static final int titleDividerNoCustom = 0x194d;
        public static final int titleLayout = 0x194e;
        /**
         * title_layout (0x194f) is distinct from titleLayout (0x194e). Each name keeps its own
         * value even though the two differ only in separator style.
         */
        public static final int title_layout = 0x194f;
        public static final int title_rl = 0x1950;
        public static final int title_service = 0x1951;
        public static final int title_template = 0x1952;
        public static final int title_tip_tv = 0x1953;
        public static final int title_tv = 0x1954;
        public static final int tj_zj_viewPager = 0x1955;
        public static final int toggle = 0x1956;
        public static final int tool = 0x1957;
        /**
         * toolBar (0x1958) and tool_bar (0x1959) are likewise separate constants. Swapping one for
         * the other changes which value a caller gets.
         */
        public static final int toolBar = 0x1958;
        public static final int tool_bar = 0x1959;
        public static final int tool_bottom = 0x195a;
        public static final int toolbar_layout = 0x195b;
        public static final int toolbar_layout_bottom = 0x195c;
        public static final int toolbar_title = 0x195d;
        public static final int top = 0x195e;
        public static final int topBar = 0x195f;
        public static final int topImgs = 0x1960;
        public static final int topPanel = 0x1961;
        public static final int top_guide_line = 0x1962;
        public static final int top_line = 0x1963;
        public static final int top_to_bottom = 0x1964;
        public static final int total = 0x1965;
        public static final int touch_outside = 0x1966;
        public static final int transitionToEnd = 0x1967;
        public static final int transitionToStart = 0x1968;
        public static final int transition_current_scene = 0x1969;
        public static final int transition_layout_save = 0x196a;
        public static final int transition_position = 0x196b;
        public static final int transition_scene_layoutid_cache = 0x196c;
        public static final int transition_transform = 0x196d;
        public static final int triangle = 0x196e;
        public static final int tribe_or_qa = 0x196f;
        public static final int trtc_cloud_view = 0x1970;
        public static final int trtc_layout_manager = 0x1971;
        public static final int trtc_tc_cloud_view = 0x1972;
        /**
         * Every tvXxx name, for example tvCity and tvName, sorts ahead of all tv_xxx names, so the
         * four camel-case entries take 0x1973 to 0x1976 before tv_act begins at 0x1977.
         */
        public static final int tvCity = 0x1973;
        public static final int tvMapPetal = 0x1974;
        public static final int tvMapStatement = 0x1975;
        public static final int tvName = 0x1976;
        public static final int tv_act = 0x1977;
        public static final int tv_act_alert = 0x1978;
        public static final int tv_act_duration = 0x1979;
        public static final int tv_act_time = 0x197a;
        public static final int tv_act_title = 0x197b;
        public static final int tv_action = 0x197c;
        public static final int tv_actionbar_left = 0x197d;
        public static final int tv_actionbar_right = 0x197e;
        public static final int tv_after_degree = 0x197f;
        public static final int tv_after_jifen = 0x1980;
        public static final int tv_all_class = 0x1981;
        public static final int tv_all_expert = 0x1982;
        public static final int tv_all_notable = 0x1983;
        public static final int tv_all_theme = 0x1984;
        public static final int tv_answer = 0x1985;
        public static final int tv_area = 0x1986;
        public static final int tv_article = 0x1987;
        public static final int tv_article_title = 0x1988;
        public static final int tv_ask = 0x1989;
        public static final int tv_auth = 0x198a;
        public static final int tv_back = 0x198b;
        public static final int tv_banzhu = 0x198c;
        public static final int tv_banzhu_name = 0x198d;
        public static final int tv_bind_phone_num = 0x198e;
        public static final int tv_brightness = 0x198f;
        public static final int tv_cancel = 0x1990;
        public static final int tv_care = 0x1991;
        public static final int tv_care_num = 0x1992;
        public static final int tv_care_tip = 0x1993;
        public static final int tv_care_tribe = 0x1994;
        public static final int tv_circle = 0x1995;
        public static final int tv_circle_name = 0x1996;
        public static final int tv_circle_tag = 0x1997;
        public static final int tv_circle_use = 0x1998;
        public static final int tv_city = 0x1999;
        public static final int tv_close = 0x199a;
        public static final int tv_coin = 0x199b;
        public static final int tv_comfirm_title = 0x199c;
        public static final int tv_comment = 0x199d;
        public static final int tv_comment_content = 0x199e;
        public static final int tv_comment_floor = 0x199f;
        public static final int tv_comment_num = 0x19a0;
        public static final int tv_comment_time = 0x19a1;
        public static final int tv_commenter_name = 0x19a2;
        public static final int tv_confirm = 0x19a3;
        public static final int tv_confirm_logout = 0x19a4;
        public static final int tv_content = 0x19a5;
        public static final int tv_count = 0x19a6;
        public static final int tv_counter = 0x19a7;
        public static final int tv_country = 0x19a8;
        public static final int tv_counts = 0x19a9;
        public static final int tv_current = 0x19aa;
        public static final int tv_daren = 0x19ab;
        public static final int tv_daren_apply = 0x19ac;
        public static final int tv_data = 0x19ad;
        public static final int tv_date = 0x19ae;
        public static final int tv_degree = 0x19af;
        public static final int tv_des = 0x19b0;
        public static final int tv_desc = 0x19b1;
        public static final int tv_describe = 0x19b2;
        public static final int tv_detail = 0x19b3;
        public static final int tv_duration = 0x19b4;
        public static final int tv_evaluate = 0x19b5;
        public static final int tv_evaluate_cancel = 0x19b6;
        public static final int tv_evaluate_confirm = 0x19b7;
        public static final int tv_evaluate_tip = 0x19b8;
        public static final int tv_exclusive_consultant_consult = 0x19b9;
        public static final int tv_exclusive_consultant_des = 0x19ba;
        public static final int tv_exclusive_consultant_location = 0x19bb;
        public static final int tv_exclusive_consultant_name = 0x19bc;
        public static final int tv_exclusive_consultant_title = 0x19bd;
        public static final int tv_expert_field = 0x19be;
        public static final int tv_expert_identity = 0x19bf;
        public static final int tv_expert_more = 0x19c0;
        public static final int tv_expert_name = 0x19c1;
        public static final int tv_expert_seniority = 0x19c2;
        public static final int tv_expert_worklife = 0x19c3;
        public static final int tv_fans = 0x19c4;
        public static final int tv_fb_success = 0x19c5;
        public static final int tv_filter = 0x19c6;
        public static final int tv_float_active_day = 0x19c7;
        public static final int tv_float_active_info = 0x19c8;
        public static final int tv_floor_comment = 0x19c9;
        public static final int tv_for_app = 0x19ca;
        public static final int tv_forget_pwd = 0x19cb;
        public static final int tv_goin = 0x19cc;
        public static final int tv_handle_cycle = 0x19cd;
        public static final int tv_hangup = 0x19ce;
        public static final int tv_header = 0x19cf;
        public static final int tv_his_record = 0x19d0;
        public static final int tv_hnb_phone_number = 0x19d1;
        public static final int tv_identity = 0x19d2;
        public static final int tv_identity_detail = 0x19d3;
        public static final int tv_identity_info = 0x19d4;
        public static final int tv_identiy_left_1 = 0x19d5;
        public static final int tv_ignore = 0x19d6;
        public static final int tv_im_nation = 0x19d7;
        public static final int tv_im_state = 0x19d8;
        public static final int tv_info = 0x19d9;
        public static final int tv_inset_line = 0x19da;
        public static final int tv_inset_link = 0x19db;
        public static final int tv_invest_limit = 0x19dc;
        public static final int tv_inviting_tag = 0x19dd;
        public static final int tv_item = 0x19de;
        public static final int tv_item_redirect_tip = 0x19df;
        public static final int tv_item_title = 0x19e0;
        public static final int tv_join_hnb = 0x19e1;
        public static final int tv_join_hnb_info = 0x19e2;
        public static final int tv_jump = 0x19e3;
        public static final int tv_key = 0x19e4;
        public static final int tv_label = 0x19e5;
        public static final int tv_last_comment = 0x19e6;
        public static final int tv_left = 0x19e7;
        public static final int tv_left_1 = 0x19e8;
        public static final int tv_left_2 = 0x19e9;
        public static final int tv_left_3 = 0x19ea;
        public static final int tv_left_4 = 0x19eb;
        public static final int tv_level = 0x19ec;
        public static final int tv_level_hx = 0x19ed;
        public static final int tv_level_left = 0x19ee;
        public static final int tv_limit = 0x19ef;
        public static final int tv_live_require = 0x19f0;
        public static final int tv_load_end = 0x19f1;
        public static final int tv_loading = 0x19f2;
        public static final int tv_location = 0x19f3;
        public static final int tv_login_out = 0x19f4;
        public static final int tv_login_tip = 0x19f5;
        public static final int tv_logout_get_verification_code = 0x19f6;
        public static final int tv_lz_name = 0x19f7;
        public static final int tv_lz_sign = 0x19f8;
        public static final int tv_main = 0x19f9;
        public static final int tv_main_content = 0x19fa;
        public static final int tv_main_tips_1 = 0x19fb;
        public static final int tv_main_tips_2 = 0x19fc;
        public static final int tv_message = 0x19fd;
        public static final int tv_messageTips = 0x19fe;
        public static final int tv_mic = 0x19ff;
        /**
         * 0x19ff + 1 carries into 0x1a00. The step from tv_mic to tv_money is still one.
         */
        public static final int tv_money = 0x1a00;
        public static final int tv_money_all = 0x1a01;
        public static final int tv_money_rise = 0x1a02;
        public static final int tv_money_tag = 0x1a03;
        public static final int tv_more_aborad_homeownership = 0x1a04;
        public static final int tv_more_info = 0x1a05;
        public static final int tv_msg = 0x1a06;
        public static final int tv_msg_evaluate_content = 0x1a07;
        public static final int tv_msg_evaluate_level = 0x1a08;
        public static final int tv_my_join_tribe = 0x1a09;
        /**
         * tv_name (0x1a0a) and tvName (0x1976) are different constants with different values.
         */
        public static final int tv_name = 0x1a0a;
        public static final int tv_nation_name = 0x1a0b;
        public static final int tv_nickname = 0x1a0c;
        public static final int tv_no_agent_leave_msg = 0x1a0d;
        public static final int tv_no_bind_phone = 0x1a0e;
        public static final int tv_no_ticket = 0x1a0f;
        public static final int tv_note_project = 0x1a10;
        public static final int tv_notice_content = 0x1a11;
        public static final int tv_notice_time = 0x1a12;
        public static final int tv_ok = 0x1a13;
        public static final int tv_online_consult = 0x1a14;
        public static final int tv_open_permission_setting = 0x1a15;
        public static final int tv_other = 0x1a16;
        public static final int tv_page_number = 0x1a17;
        public static final int tv_page_title = 0x1a18;
        public static final int tv_phone = 0x1a19;
        public static final int tv_phone_auth_code = 0x1a1a;
        public static final int tv_phone_code = 0x1a1b;
        public static final int tv_phone_consult = 0x1a1c;
        public static final int tv_pic_detail = 0x1a1d;
        public static final int tv_pipei_num = 0x1a1e;
        public static final int tv_post_time = 0x1a1f;
        public static final int tv_pre_degree = 0x1a20;
        public static final int tv_pre_jifen = 0x1a21;
        public static final int tv_prefix = 0x1a22;
        public static final int tv_preview = 0x1a23;
        public static final int tv_price = 0x1a24;
        public static final int tv_price_desc = 0x1a25;
        public static final int tv_pro = 0x1a26;
        public static final int tv_pro_advantage = 0x1a27;
        public static final int tv_pro_desc = 0x1a28;
        public static final int tv_pro_name = 0x1a29;
        public static final int tv_process = 0x1a2a;
        public static final int tv_process_tag = 0x1a2b;
        public static final int tv_process_use = 0x1a2c;
        public static final int tv_prograss = 0x1a2d;
        public static final int tv_progress_left = 0x1a2e;
        public static final int tv_progress_middle = 0x1a2f;
        public static final int tv_progress_right = 0x1a30;
        public static final int tv_project = 0x1a31;
        public static final int tv_project_name = 0x1a32;
        public static final int tv_project_sum = 0x1a33;
        public static final int tv_project_time = 0x1a34;
        public static final int tv_project_type = 0x1a35;
        public static final int tv_promotion_title = 0x1a36;
        public static final int tv_promotion_view_number = 0x1a37;
        public static final int tv_prompt = 0x1a38;
        public static final int tv_qa_content = 0x1a39;
        public static final int tv_qa_nation = 0x1a3a;
        public static final int tv_qa_time = 0x1a3b;
        public static final int tv_qa_title = 0x1a3c;
        public static final int tv_question_tag = 0x1a3d;
        public static final int tv_question_tag_hint = 0x1a3e;
        public static final int tv_queue_info_tv = 0x1a3f;
        public static final int tv_quick = 0x1a40;
        public static final int tv_quick_login = 0x1a41;
        public static final int tv_re_assess = 0x1a42;
        public static final int tv_read = 0x1a43;
        public static final int tv_recorder_keyboard_status = 0x1a44;
        public static final int tv_redirect_queue_leave_msg = 0x1a45;
        public static final int tv_refresh_tip = 0x1a46;
        public static final int tv_refuse = 0x1a47;
        public static final int tv_relative_time = 0x1a48;
        public static final int tv_relative_title = 0x1a49;
        public static final int tv_report_content = 0x1a4a;
        public static final int tv_report_tag = 0x1a4b;
        public static final int tv_report_type = 0x1a4c;
        public static final int tv_reset = 0x1a4d;
        public static final int tv_right_1 = 0x1a4e;
        public static final int tv_rmb_logo = 0x1a4f;
        public static final int tv_robot_already_feedback = 0x1a50;
        public static final int tv_robot_menu_tip = 0x1a51;
        public static final int tv_robot_useful = 0x1a52;
        public static final int tv_robot_useless = 0x1a53;
        public static final int tv_seacher = 0x1a54;
        public static final int tv_search_title = 0x1a55;
        public static final int tv_second_banzhu = 0x1a56;
        public static final int tv_second_content = 0x1a57;
        public static final int tv_second_daren = 0x1a58;
        public static final int tv_second_name = 0x1a59;
        public static final int tv_second_time = 0x1a5a;
        public static final int tv_see = 0x1a5b;
        public static final int tv_select_sure = 0x1a5c;
        public static final int tv_select_tribe = 0x1a5d;
        public static final int tv_selected_tag = 0x1a5e;
        public static final int tv_send = 0x1a5f;
        public static final int tv_service_charge = 0x1a60;
        public static final int tv_service_money = 0x1a61;
        public static final int tv_service_money_tag = 0x1a62;
        public static final int tv_service_money_use = 0x1a63;
        public static final int tv_share_element = 0x1a64;
        public static final int tv_signature = 0x1a65;
        public static final int tv_speaker = 0x1a66;
        public static final int tv_special_title = 0x1a67;
        public static final int tv_sponsor_user_name = 0x1a68;
        public static final int tv_sponsor_video_tag = 0x1a69;
        public static final int tv_state_title = 0x1a6a;
        public static final int tv_step_one = 0x1a6b;
        public static final int tv_step_three = 0x1a6c;
        public static final int tv_step_two = 0x1a6d;
        public static final int tv_submit = 0x1a6e;
        public static final int tv_subtitle = 0x1a6f;
        public static final int tv_sure = 0x1a70;
        public static final int tv_ta_hobby = 0x1a71;
        public static final int tv_ta_im_state = 0x1a72;
        public static final int tv_ta_introduce = 0x1a73;
        public static final int tv_ta_level = 0x1a74;
        public static final int tv_ta_nickname = 0x1a75;
        public static final int tv_ta_signature = 0x1a76;
        public static final int tv_tab = 0x1a77;
        public static final int tv_tab_title = 0x1a78;
        public static final int tv_tag = 0x1a79;
        public static final int tv_theme_delete = 0x1a7a;
        public static final int tv_theme_desc = 0x1a7b;
        public static final int tv_theme_edit = 0x1a7c;
        public static final int tv_theme_evaluate = 0x1a7d;
        public static final int tv_theme_nation = 0x1a7e;
        public static final int tv_theme_num = 0x1a7f;
        public static final int tv_theme_number = 0x1a80;
        public static final int tv_theme_share = 0x1a81;
        public static final int tv_theme_title = 0x1a82;
        public static final int tv_ticket_intro = 0x1a83;
        public static final int tv_ticket_price = 0x1a84;
        public static final int tv_ticket_type = 0x1a85;
        public static final int tv_time = 0x1a86;
        public static final int tv_tips = 0x1a87;
        public static final int tv_tips_content = 0x1a88;
        public static final int tv_tips_words = 0x1a89;
        public static final int tv_title = 0x1a8a;
        public static final int tv_title_2 = 0x1a8b;
        public static final int tv_title_question_answer = 0x1a8c;
        public static final int tv_title_whitepager = 0x1a8d;
        public static final int tv_toast_1 = 0x1a8e;
        public static final int tv_toast_2 = 0x1a8f;
        public static final int tv_toast_3 = 0x1a90;
        public static final int tv_tools = 0x1a91;
        public static final int tv_top_title = 0x1a92;
        public static final int tv_topic_title = 0x1a93;
        public static final int tv_tribe_care_num = 0x1a94;
        public static final int tv_tribe_name = 0x1a95;
        public static final int tv_tribe_tag = 0x1a96;
        public static final int tv_tribe_theme_num = 0x1a97;
        public static final int tv_tucao = 0x1a98;
        public static final int tv_type = 0x1a99;
        public static final int tv_update = 0x1a9a;
        public static final int tv_update_info = 0x1a9b;
        public static final int tv_upload_tip = 0x1a9c;
        public static final int tv_use_desc = 0x1a9d;
        public static final int tv_use_pro = 0x1a9e;
        public static final int tv_useless_redirect_redirect_human = 0x1a9f;
        public static final int tv_user_degree = 0x1aa0;
        public static final int tv_user_identity = 0x1aa1;
        public static final int tv_user_moderator = 0x1aa2;
        public static final int tv_user_name = 0x1aa3;
        public static final int tv_user_page = 0x1aa4;
        public static final int tv_user_terms = 0x1aa5;
        public static final int tv_username = 0x1aa6;
        public static final int tv_valid_date = 0x1aa7;
        public static final int tv_verification_code_tips = 0x1aa8;
        public static final int tv_version = 0x1aa9;
        public static final int tv_video_title = 0x1aaa;
        public static final int tv_view = 0x1aab;
        public static final int tv_view_all = 0x1aac;
        public static final int tv_view_num = 0x1aad;
        public static final int tv_vip = 0x1aae;
        public static final int tv_vip_center = 0x1aaf;
        public static final int tv_vip_money = 0x1ab0;
        public static final int tv_vip_money_tag = 0x1ab1;
        public static final int tv_vip_money_use = 0x1ab2;
        public static final int tv_visa_type = 0x1ab3;
        public static final int tv_voice_content = 0x1ab4;
        public static final int tv_volume = 0x1ab5;
        public static final int tv_wait_number = 0x1ab6;
        public static final int tv_waiting_response = 0x1ab7;
        public static final int tv_wenan = 0x1ab8;
        public static final int tv_which_tribe = 0x1ab9;
        public static final int tv_words = 0x1aba;
        /**
         * tv_your_country and tv_zan_num close the tv_ block. txt_id follows because 'x' sorts
         * after 'v'.
         */
        public static final int tv_your_country = 0x1abb;
        public static final int tv_zan_num = 0x1abc;
        public static final int txt_id = 0x1abd;
        public static final int type = 0x1abe;
        public static final int type_name = 0x1abf;
        public static final int tz_house_title = 0x1ac0;
        public static final int umeng_back = 0x1ac1;
        public static final int umeng_del = 0x1ac2;
        public static final int umeng_image_edge = 0x1ac3;
        public static final int umeng_share_btn = 0x1ac4;
        public static final int umeng_share_icon = 0x1ac5;
        public static final int umeng_socialize_follow = 0x1ac6;
        public static final int umeng_socialize_follow_check = 0x1ac7;
        public static final int umeng_socialize_share_bottom_area = 0x1ac8;
        public static final int umeng_socialize_share_edittext = 0x1ac9;
        public static final int umeng_socialize_share_titlebar = 0x1aca;
        public static final int umeng_socialize_share_word_num = 0x1acb;
        public static final int umeng_socialize_titlebar = 0x1acc;
        public static final int umeng_title = 0x1acd;
        public static final int umeng_web_title = 0x1ace;
        /**
         * unBind precedes unchecked because 'B' sorts before 'c'. The same rule places updateTV,
         * useLogo and userLevel ahead of their lowercase neighbours.
         */
        public static final int unBind = 0x1acf;
        public static final int unchecked = 0x1ad0;
        public static final int uniform = 0x1ad1;
        public static final int unit = 0x1ad2;
        public static final int unlabeled = 0x1ad3;
        public static final int unread_view = 0x1ad4;
        public static final int unuseView = 0x1ad5;
        public static final int up = 0x1ad6;
        public static final int updateTV = 0x1ad7;
        public static final int upush_notification_banner = 0x1ad8;
        public static final int us_avatar_iv = 0x1ad9;
        public static final int useLogo = 0x1ada;
        public static final int userLevel = 0x1adb;
        public static final int user_icon = 0x1adc;
        public static final int user_name = 0x1add;
        public static final int user_name_hint = 0x1ade;
        public static final int user_name_hint2 = 0x1adf;
        public static final int user_name_tv = 0x1ae0;
        public static final int user_name_wel = 0x1ae1;
        /**
         * This is the highest value in the class, 0x1ae2. A new name that sorts after user_page
         * would take 0x1ae3 and keep the sequence unbroken without renumbering anything above.
         */
        public static final int user_page = 0x1ae2;
    }
}
