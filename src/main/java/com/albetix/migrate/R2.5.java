package com.albetix.migrate;

/**
 * Holds only nested holders of int constants and is final, so it is never subclassed or given
 * instance state. Its fields are read through the nested class name, as in R2.dimen.dp_10.
 */
public final class R2 {
    /**
     * Every field is a compile-time constant. Java copies such values into each class that reads
     * them when that class is compiled, so changing a number here has no effect on code that was
     * compiled earlier. Every class that reads the field must be rebuilt. Because they are
     * constant expressions, these fields may also serve as switch case labels and annotation
     * element values.
     */
    public static final class dimen {

        /**
         * The values start at 2975 and rise by exactly one per entry down to 3369 on the last
         * line. That gives 395 distinct values for 395 names, so no two names in this class share
         * a value. A switch that used two of these fields as case labels would stop compiling if
         * they ever became equal.
         */
        public static final int core_pop_menu_item_width = 2975;
        public static final int core_pop_menu_padding_bottom = 2976;
        public static final int core_pop_menu_padding_top = 2977;
        public static final int core_popup_card_btn_height = 2978;
        public static final int core_popup_card_btn_margin_bottom = 2979;
        public static final int core_popup_card_btn_margin_left_right = 2980;
        public static final int core_popup_card_btn_margin_top = 2981;
        public static final int core_popup_card_btn_text_size = 2982;
        public static final int core_popup_card_desc_margin_top = 2983;
        public static final int core_popup_card_desc_text_size = 2984;
        public static final int core_popup_card_edit_height = 2985;
        public static final int core_popup_card_edit_padding_left_right = 2986;
        public static final int core_popup_card_edit_text_size = 2987;
        public static final int core_popup_card_line_height = 2988;
        public static final int core_popup_card_line_margin = 2989;
        public static final int core_popup_card_line_margin_left_right = 2990;
        public static final int core_popup_card_padding = 2991;
        public static final int core_popup_card_title_size = 2992;
        public static final int core_title_text_size = 2993;
        public static final int def_drawer_elevation = 2994;
        public static final int def_height = 2995;
        /**
         * Each name here maps to its own integer value and nothing else. The value is an
         * identifier, not the dimension itself: default_dimension is 2996, which is not a size in
         * any unit.
         */
        public static final int default_dimension = 2996;
        public static final int design_appbar_elevation = 2997;
        public static final int design_bottom_navigation_active_item_max_width = 2998;
        public static final int design_bottom_navigation_active_item_min_width = 2999;
        public static final int design_bottom_navigation_active_text_size = 3000;
        public static final int design_bottom_navigation_elevation = 3001;
        public static final int design_bottom_navigation_height = 3002;
        public static final int design_bottom_navigation_icon_size = 3003;
        public static final int design_bottom_navigation_item_max_width = 3004;
        public static final int design_bottom_navigation_item_min_width = 3005;
        public static final int design_bottom_navigation_label_padding = 3006;
        public static final int design_bottom_navigation_margin = 3007;
        public static final int design_bottom_navigation_shadow_height = 3008;
        public static final int design_bottom_navigation_text_size = 3009;
        public static final int design_bottom_sheet_elevation = 3010;
        public static final int design_bottom_sheet_modal_elevation = 3011;
        public static final int design_bottom_sheet_peek_height_min = 3012;
        /**
         * The design_, m3_ and mtrl_ prefixes repeat similar suffixes with different values. For
         * example, design_fab_border_width is 3013 while m3_fab_border_width is 3172, so
         * near-identical names are not interchangeable.
         */
        public static final int design_fab_border_width = 3013;
        public static final int design_fab_elevation = 3014;
        public static final int design_fab_image_size = 3015;
        public static final int design_fab_size_mini = 3016;
        public static final int design_fab_size_normal = 3017;
        public static final int design_fab_translation_z_hovered_focused = 3018;
        public static final int design_fab_translation_z_pressed = 3019;
        public static final int design_navigation_elevation = 3020;
        public static final int design_navigation_icon_padding = 3021;
        public static final int design_navigation_icon_size = 3022;
        public static final int design_navigation_item_horizontal_padding = 3023;
        public static final int design_navigation_item_icon_padding = 3024;
        public static final int design_navigation_item_vertical_padding = 3025;
        public static final int design_navigation_max_width = 3026;
        public static final int design_navigation_padding_bottom = 3027;
        public static final int design_navigation_separator_vertical_padding = 3028;
        public static final int design_snackbar_action_inline_max_width = 3029;
        /**
         * The *_alpha and *_opacity names in this class hold identifiers like every other entry.
         * design_snackbar_action_text_color_alpha is 3030, which is not an alpha fraction.
         */
        public static final int design_snackbar_action_text_color_alpha = 3030;
        public static final int design_snackbar_background_corner_radius = 3031;
        public static final int design_snackbar_elevation = 3032;
        public static final int design_snackbar_extra_spacing_horizontal = 3033;
        public static final int design_snackbar_max_width = 3034;
        public static final int design_snackbar_min_width = 3035;
        public static final int design_snackbar_padding_horizontal = 3036;
        public static final int design_snackbar_padding_vertical = 3037;
        public static final int design_snackbar_padding_vertical_2lines = 3038;
        public static final int design_snackbar_text_size = 3039;
        public static final int design_tab_max_width = 3040;
        public static final int design_tab_scrollable_min_width = 3041;
        public static final int design_tab_text_size = 3042;
        public static final int design_tab_text_size_2line = 3043;
        public static final int design_textinput_caption_translate_y = 3044;
        public static final int disabled_alpha_material_dark = 3045;
        public static final int disabled_alpha_material_light = 3046;
        /**
         * A number inside a name is only part of the identifier. dp_10 is 3048 and dp_20 is 3051,
         * so neither value tracks the number in its name, and arithmetic on these values says
         * nothing about size.
         */
        public static final int dp_066 = 3047;
        public static final int dp_10 = 3048;
        public static final int dp_11 = 3049;
        public static final int dp_14 = 3050;
        public static final int dp_20 = 3051;
        /**
         * dp_21_5 is a separate name with its own value, 3052. It sits between dp_20 (3051) and
         * dp_22 (3053) only because of the listing order.
         */
        public static final int dp_21_5 = 3052;
        public static final int dp_22 = 3053;
        public static final int dp_25 = 3054;
        public static final int dp_3 = 3055;
        public static final int dp_30 = 3056;
        public static final int dp_36 = 3057;
        public static final int dp_4 = 3058;
        public static final int dp_40 = 3059;
        public static final int dp_5 = 3060;
        public static final int dp_60 = 3061;
        public static final int dp_7 = 3062;
        public static final int dp_72 = 3063;
        public static final int dp_8 = 3064;
        public static final int fastscroll_default_thickness = 3065;
        public static final int fastscroll_margin = 3066;
        public static final int fastscroll_minimum_range = 3067;
        public static final int folder_cover_size = 3068;
        public static final int forward_margin = 3069;
        public static final int forward_text_max_length = 3070;
        public static final int highlight_alpha_material_colored = 3071;
        public static final int highlight_alpha_material_dark = 3072;
        public static final int highlight_alpha_material_light = 3073;
        public static final int hint_alpha_material_dark = 3074;
        public static final int hint_alpha_material_light = 3075;
        public static final int hint_pressed_alpha_material_dark = 3076;
        public static final int hint_pressed_alpha_material_light = 3077;
        /**
         * Names are matched exactly as written, so references must use hot_tribe_iamge_size with
         * this spelling to get 3078.
         */
        public static final int hot_tribe_iamge_size = 3078;
        public static final int hot_tribe_small_text_size = 3079;
        public static final int hot_tribe_text_size = 3080;
        public static final int image_size = 3081;
        public static final int item_height = 3082;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 3083;
        public static final int item_touch_helper_swipe_escape_max_velocity = 3084;
        public static final int item_touch_helper_swipe_escape_velocity = 3085;
        public static final int item_width = 3086;
        /**
         * jz_start_button_w_h_fullscreen (3087) and jz_start_button_w_h_normal (3088) are two
         * distinct values. Code that picks between them must pass the one it means, because
         * neither value can be derived from the other.
         */
        public static final int jz_start_button_w_h_fullscreen = 3087;
        public static final int jz_start_button_w_h_normal = 3088;
        public static final int legal_margin_bottom = 3089;
        public static final int legal_margin_end = 3090;
        public static final int legal_margin_start = 3091;
        public static final int legal_margin_top = 3092;
        public static final int m3_alert_dialog_action_bottom_padding = 3093;
        public static final int m3_alert_dialog_action_top_padding = 3094;
        public static final int m3_alert_dialog_corner_size = 3095;
        public static final int m3_alert_dialog_elevation = 3096;
        public static final int m3_alert_dialog_icon_margin = 3097;
        public static final int m3_alert_dialog_icon_size = 3098;
        public static final int m3_alert_dialog_title_bottom_margin = 3099;
        public static final int m3_appbar_expanded_title_margin_bottom = 3100;
        public static final int m3_appbar_expanded_title_margin_horizontal = 3101;
        public static final int m3_appbar_scrim_height_trigger = 3102;
        public static final int m3_appbar_scrim_height_trigger_large = 3103;
        public static final int m3_appbar_scrim_height_trigger_medium = 3104;
        public static final int m3_appbar_size_compact = 3105;
        public static final int m3_appbar_size_large = 3106;
        public static final int m3_appbar_size_medium = 3107;
        public static final int m3_badge_horizontal_offset = 3108;
        public static final int m3_badge_radius = 3109;
        public static final int m3_badge_vertical_offset = 3110;
        public static final int m3_badge_with_text_horizontal_offset = 3111;
        public static final int m3_badge_with_text_radius = 3112;
        public static final int m3_badge_with_text_vertical_offset = 3113;
        public static final int m3_bottom_nav_item_active_indicator_height = 3114;
        public static final int m3_bottom_nav_item_active_indicator_margin_horizontal = 3115;
        public static final int m3_bottom_nav_item_active_indicator_width = 3116;
        public static final int m3_bottom_nav_item_padding_bottom = 3117;
        public static final int m3_bottom_nav_item_padding_top = 3118;
        public static final int m3_bottom_nav_min_height = 3119;
        public static final int m3_bottom_sheet_elevation = 3120;
        public static final int m3_bottom_sheet_modal_elevation = 3121;
        public static final int m3_bottomappbar_fab_cradle_margin = 3122;
        public static final int m3_bottomappbar_fab_cradle_rounded_corner_radius = 3123;
        public static final int m3_bottomappbar_fab_cradle_vertical_offset = 3124;
        public static final int m3_btn_dialog_btn_min_width = 3125;
        public static final int m3_btn_dialog_btn_spacing = 3126;
        public static final int m3_btn_disabled_elevation = 3127;
        public static final int m3_btn_disabled_translation_z = 3128;
        public static final int m3_btn_elevated_btn_elevation = 3129;
        public static final int m3_btn_elevation = 3130;
        public static final int m3_btn_icon_btn_padding_left = 3131;
        public static final int m3_btn_icon_btn_padding_right = 3132;
        public static final int m3_btn_icon_only_default_padding = 3133;
        public static final int m3_btn_icon_only_default_size = 3134;
        public static final int m3_btn_icon_only_icon_padding = 3135;
        public static final int m3_btn_icon_only_min_width = 3136;
        public static final int m3_btn_inset = 3137;
        public static final int m3_btn_max_width = 3138;
        public static final int m3_btn_padding_bottom = 3139;
        public static final int m3_btn_padding_left = 3140;
        public static final int m3_btn_padding_right = 3141;
        public static final int m3_btn_padding_top = 3142;
        public static final int m3_btn_stroke_size = 3143;
        public static final int m3_btn_text_btn_icon_padding_left = 3144;
        public static final int m3_btn_text_btn_icon_padding_right = 3145;
        public static final int m3_btn_text_btn_padding_left = 3146;
        public static final int m3_btn_text_btn_padding_right = 3147;
        public static final int m3_btn_translation_z_base = 3148;
        public static final int m3_btn_translation_z_hovered = 3149;
        public static final int m3_card_dragged_z = 3150;
        public static final int m3_card_elevated_dragged_z = 3151;
        public static final int m3_card_elevated_elevation = 3152;
        public static final int m3_card_elevated_hovered_z = 3153;
        public static final int m3_card_elevation = 3154;
        public static final int m3_card_hovered_z = 3155;
        public static final int m3_card_stroke_width = 3156;
        public static final int m3_chip_checked_hovered_translation_z = 3157;
        public static final int m3_chip_corner_size = 3158;
        public static final int m3_chip_disabled_translation_z = 3159;
        public static final int m3_chip_dragged_translation_z = 3160;
        public static final int m3_chip_elevated_elevation = 3161;
        public static final int m3_chip_hovered_translation_z = 3162;
        public static final int m3_chip_icon_size = 3163;
        public static final int m3_datepicker_elevation = 3164;
        public static final int m3_divider_heavy_thickness = 3165;
        public static final int m3_extended_fab_bottom_padding = 3166;
        public static final int m3_extended_fab_end_padding = 3167;
        public static final int m3_extended_fab_icon_padding = 3168;
        public static final int m3_extended_fab_min_height = 3169;
        public static final int m3_extended_fab_start_padding = 3170;
        public static final int m3_extended_fab_top_padding = 3171;
        public static final int m3_fab_border_width = 3172;
        public static final int m3_fab_corner_size = 3173;
        public static final int m3_fab_translation_z_hovered_focused = 3174;
        public static final int m3_fab_translation_z_pressed = 3175;
        public static final int m3_large_fab_max_image_size = 3176;
        public static final int m3_large_fab_size = 3177;
        public static final int m3_menu_elevation = 3178;
        public static final int m3_navigation_drawer_layout_corner_size = 3179;
        public static final int m3_navigation_item_horizontal_padding = 3180;
        public static final int m3_navigation_item_icon_padding = 3181;
        public static final int m3_navigation_item_shape_inset_bottom = 3182;
        public static final int m3_navigation_item_shape_inset_end = 3183;
        public static final int m3_navigation_item_shape_inset_start = 3184;
        public static final int m3_navigation_item_shape_inset_top = 3185;
        public static final int m3_navigation_item_vertical_padding = 3186;
        public static final int m3_navigation_menu_divider_horizontal_padding = 3187;
        public static final int m3_navigation_menu_headline_horizontal_padding = 3188;
        public static final int m3_navigation_rail_default_width = 3189;
        public static final int m3_navigation_rail_item_active_indicator_height = 3190;
        public static final int m3_navigation_rail_item_active_indicator_margin_horizontal = 3191;
        public static final int m3_navigation_rail_item_active_indicator_width = 3192;
        public static final int m3_navigation_rail_item_min_height = 3193;
        public static final int m3_navigation_rail_item_padding_bottom = 3194;
        public static final int m3_navigation_rail_item_padding_top = 3195;
        public static final int m3_ripple_default_alpha = 3196;
        public static final int m3_ripple_focused_alpha = 3197;
        public static final int m3_ripple_hovered_alpha = 3198;
        public static final int m3_ripple_pressed_alpha = 3199;
        public static final int m3_ripple_selectable_pressed_alpha = 3200;
        public static final int m3_slider_thumb_elevation = 3201;
        public static final int m3_snackbar_action_text_color_alpha = 3202;
        public static final int m3_snackbar_margin = 3203;
        /**
         * The level0 to level5 names run 3204 to 3209. Here the suffix digit and the value happen
         * to step together, but that holds only for this run of names.
         */
        public static final int m3_sys_elevation_level0 = 3204;
        public static final int m3_sys_elevation_level1 = 3205;
        public static final int m3_sys_elevation_level2 = 3206;
        public static final int m3_sys_elevation_level3 = 3207;
        public static final int m3_sys_elevation_level4 = 3208;
        public static final int m3_sys_elevation_level5 = 3209;
        public static final int m3_sys_shape_large_corner_size = 3210;
        public static final int m3_sys_shape_medium_corner_size = 3211;
        public static final int m3_sys_shape_small_corner_size = 3212;
        public static final int m3_sys_state_dragged_state_layer_opacity = 3213;
        public static final int m3_sys_state_focus_state_layer_opacity = 3214;
        public static final int m3_sys_state_hover_state_layer_opacity = 3215;
        public static final int m3_sys_state_pressed_state_layer_opacity = 3216;
        public static final int m3_sys_typescale_body_large_letter_spacing = 3217;
        public static final int m3_sys_typescale_body_large_text_size = 3218;
        public static final int m3_sys_typescale_body_medium_letter_spacing = 3219;
        public static final int m3_sys_typescale_body_medium_text_size = 3220;
        public static final int m3_sys_typescale_body_small_letter_spacing = 3221;
        public static final int m3_sys_typescale_body_small_text_size = 3222;
        public static final int m3_sys_typescale_display_large_letter_spacing = 3223;
        public static final int m3_sys_typescale_display_large_text_size = 3224;
        public static final int m3_sys_typescale_display_medium_letter_spacing = 3225;
        public static final int m3_sys_typescale_display_medium_text_size = 3226;
        public static final int m3_sys_typescale_display_small_letter_spacing = 3227;
        public static final int m3_sys_typescale_display_small_text_size = 3228;
        public static final int m3_sys_typescale_headline_large_letter_spacing = 3229;
        public static final int m3_sys_typescale_headline_large_text_size = 3230;
        public static final int m3_sys_typescale_headline_medium_letter_spacing = 3231;
        public static final int m3_sys_typescale_headline_medium_text_size = 3232;
        public static final int m3_sys_typescale_headline_small_letter_spacing = 3233;
        public static final int m3_sys_typescale_headline_small_text_size = 3234;
        public static final int m3_sys_typescale_label_large_letter_spacing = 3235;
        public static final int m3_sys_typescale_label_large_text_size = 3236;
        public static final int m3_sys_typescale_label_medium_letter_spacing = 3237;
        public static final int m3_sys_typescale_label_medium_text_size = 3238;
        public static final int m3_sys_typescale_label_small_letter_spacing = 3239;
        public static final int m3_sys_typescale_label_small_text_size = 3240;
        public static final int m3_sys_typescale_title_large_letter_spacing = 3241;
        public static final int m3_sys_typescale_title_large_text_size = 3242;
        public static final int m3_sys_typescale_title_medium_letter_spacing = 3243;
        public static final int m3_sys_typescale_title_medium_text_size = 3244;
        public static final int m3_sys_typescale_title_small_letter_spacing = 3245;
        public static final int m3_sys_typescale_title_small_text_size = 3246;
        public static final int m3_timepicker_display_stroke_width = 3247;
        public static final int m3_timepicker_window_elevation = 3248;
        /**
         * Order within the margin_ names follows the text, not the size in the name. margin_100dp
         * is 3250 and comes before margin_10dp at 3251, so comparing values does not compare
         * margins.
         */
        public static final int margin_0dp = 3249;
        public static final int margin_100dp = 3250;
        public static final int margin_10dp = 3251;
        public static final int margin_12dp = 3252;
        public static final int margin_13dp = 3253;
        public static final int margin_15dp = 3254;
        public static final int margin_16dp = 3255;
        public static final int margin_18dp = 3256;
        public static final int margin_1dp = 3257;
        /**
         * margin_2_5dp (3258) and margin_2_8dp (3259) come before margin_20dp (3260), and
         * margin_2dp lands later at 3265. Neighbouring values therefore say nothing about which
         * margin is smaller.
         */
        public static final int margin_2_5dp = 3258;
        public static final int margin_2_8dp = 3259;
        public static final int margin_20dp = 3260;
        public static final int margin_22dp = 3261;
        public static final int margin_24dp = 3262;
        public static final int margin_26dp = 3263;
        public static final int margin_28dp = 3264;
        public static final int margin_2dp = 3265;
        public static final int margin_32dp = 3266;
        public static final int margin_36dp = 3267;
        public static final int margin_3dp = 3268;
        public static final int margin_40dp = 3269;
        public static final int margin_42dp = 3270;
        public static final int margin_48dp = 3271;
        public static final int margin_50dp = 3272;
        public static final int margin_52dp = 3273;
        public static final int margin_54dp = 3274;
        public static final int margin_56dp = 3275;
        public static final int margin_58dp = 3276;
        public static final int margin_5dp = 3277;
        public static final int margin_60dp = 3278;
        public static final int margin_64dp = 3279;
        public static final int margin_6dp = 3280;
        /**
         * margin_70 and margin_90 have no dp suffix, unlike most margin_ names. They are still
         * ordinary entries, valued 3281 and 3287, and must be referenced without the suffix.
         */
        public static final int margin_70 = 3281;
        public static final int margin_72dp = 3282;
        public static final int margin_75dp = 3283;
        public static final int margin_76dp = 3284;
        public static final int margin_7dp = 3285;
        public static final int margin_8dp = 3286;
        public static final int margin_90 = 3287;
        public static final int material_bottom_sheet_max_width = 3288;
        public static final int material_clock_display_padding = 3289;
        public static final int material_clock_face_margin_top = 3290;
        public static final int material_clock_hand_center_dot_radius = 3291;
        public static final int material_clock_hand_padding = 3292;
        public static final int material_clock_hand_stroke_width = 3293;
        public static final int material_clock_number_text_size = 3294;
        public static final int material_clock_period_toggle_height = 3295;
        public static final int material_clock_period_toggle_margin_left = 3296;
        public static final int material_clock_period_toggle_width = 3297;
        public static final int material_clock_size = 3298;
        public static final int material_cursor_inset_bottom = 3299;
        public static final int material_cursor_inset_top = 3300;
        public static final int material_cursor_width = 3301;
        public static final int material_divider_thickness = 3302;
        public static final int material_emphasis_disabled = 3303;
        public static final int material_emphasis_disabled_background = 3304;
        public static final int material_emphasis_high_type = 3305;
        public static final int material_emphasis_medium = 3306;
        public static final int material_filled_edittext_font_1_3_padding_bottom = 3307;
        public static final int material_filled_edittext_font_1_3_padding_top = 3308;
        public static final int material_filled_edittext_font_2_0_padding_bottom = 3309;
        public static final int material_filled_edittext_font_2_0_padding_top = 3310;
        public static final int material_font_1_3_box_collapsed_padding_top = 3311;
        public static final int material_font_2_0_box_collapsed_padding_top = 3312;
        public static final int material_helper_text_default_padding_top = 3313;
        public static final int material_helper_text_font_1_3_padding_horizontal = 3314;
        public static final int material_helper_text_font_1_3_padding_top = 3315;
        public static final int material_input_text_to_prefix_suffix_padding = 3316;
        public static final int material_text_view_test_line_height = 3317;
        public static final int material_text_view_test_line_height_override = 3318;
        public static final int material_textinput_default_width = 3319;
        public static final int material_textinput_max_width = 3320;
        public static final int material_textinput_min_width = 3321;
        public static final int material_time_picker_minimum_screen_height = 3322;
        public static final int material_time_picker_minimum_screen_width = 3323;
        public static final int material_timepicker_dialog_buttons_margin_top = 3324;
        public static final int mq_audio_edge = 3325;
        public static final int mq_audio_textSize = 3326;
        public static final int mq_chat_box_height = 3327;
        public static final int mq_custom_keyboard_height = 3328;
        /**
         * mq_size_level10 (3330) falls between level1 (3329) and level2 (3331). A loop that builds
         * the level number and expects values to rise with it would read the wrong entry for level
         * 2 onward.
         */
        public static final int mq_size_level1 = 3329;
        public static final int mq_size_level10 = 3330;
        public static final int mq_size_level2 = 3331;
        public static final int mq_size_level3 = 3332;
        public static final int mq_size_level4 = 3333;
        public static final int mq_size_level5 = 3334;
        public static final int mq_size_level6 = 3335;
        public static final int mq_size_level7 = 3336;
        public static final int mq_size_level8 = 3337;
        public static final int mq_size_level9 = 3338;
        /**
         * The mq_textSize_level1 to level4 values run 3339 to 3342 with no gaps.
         * mq_textSize_rich_text follows at 3343, so the run of level values ends at 3342.
         */
        public static final int mq_textSize_level1 = 3339;
        public static final int mq_textSize_level2 = 3340;
        public static final int mq_textSize_level3 = 3341;
        public static final int mq_textSize_level4 = 3342;
        public static final int mq_textSize_rich_text = 3343;
        public static final int mq_title_height = 3344;
        public static final int mq_title_left_right_textSize = 3345;
        public static final int mq_titlebar_textSize = 3346;
        public static final int mq_top_tip_height = 3347;
        public static final int mtrl_alert_dialog_background_inset_bottom = 3348;
        public static final int mtrl_alert_dialog_background_inset_end = 3349;
        public static final int mtrl_alert_dialog_background_inset_start = 3350;
        public static final int mtrl_alert_dialog_background_inset_top = 3351;
        public static final int mtrl_alert_dialog_picker_background_inset = 3352;
        public static final int mtrl_badge_horizontal_edge_offset = 3353;
        public static final int mtrl_badge_long_text_horizontal_padding = 3354;
        public static final int mtrl_badge_radius = 3355;
        public static final int mtrl_badge_text_horizontal_edge_offset = 3356;
        public static final int mtrl_badge_text_size = 3357;
        public static final int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 3358;
        public static final int mtrl_badge_toolbar_action_menu_item_vertical_offset = 3359;
        public static final int mtrl_badge_with_text_radius = 3360;
        /**
         * mtrl_bottomappbar_fabOffsetEndMode (3361) comes before
         * mtrl_bottomappbar_fab_bottom_margin (3362). Mixed-case names keep their case, and the
         * Java identifier differs from a lowercase spelling of it.
         */
        public static final int mtrl_bottomappbar_fabOffsetEndMode = 3361;
        public static final int mtrl_bottomappbar_fab_bottom_margin = 3362;
        public static final int mtrl_bottomappbar_fab_cradle_margin = 3363;
        public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 3364;
        public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 3365;
        public static final int mtrl_bottomappbar_height = 3366;
        public static final int mtrl_btn_corner_radius = 3367;
        public static final int mtrl_btn_dialog_btn_min_width = 3368;
        /**
         * This is the last entry and holds the highest value in the class, 3369. A new entry
         * placed anywhere other than after it, with the same one-step rule, would change the value
         * of every name that follows it.
         */
        public static final int mtrl_btn_disabled_elevation = 3369;
    }
}
