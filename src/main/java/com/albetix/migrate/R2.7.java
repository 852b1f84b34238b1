package com.albetix.migrate;

/**
 * Every field below is a static final int set from a literal, so each is a compile-time constant.
 * The compiler copies the number into every class that reads it, so changing a value here has no
 * effect on already-compiled callers until they are rebuilt. Being constants, these fields can
 * also appear as switch case labels. Two labels with the same number in one switch will not
 * compile, so values must stay distinct within any set that is switched on together.
 */
public final class R2 {

  /**
   * Eighteen entries, 1691 through 1708, contiguous. The count checks as 1708 − 1691 + 1 = 18.
   * Adding one here without moving other groups would take 1709, which no shown constant uses.
   */
  public static final class bool {
    public static final int abc_action_bar_embed_tabs = 1691;

    public static final int abc_config_actionMenuItemAllCaps = 1692;

    public static final int m3_sys_typescale_body_large_text_all_caps = 1693;

    public static final int m3_sys_typescale_body_medium_text_all_caps = 1694;

    public static final int m3_sys_typescale_body_small_text_all_caps = 1695;

    public static final int m3_sys_typescale_display_large_text_all_caps = 1696;

    public static final int m3_sys_typescale_display_medium_text_all_caps = 1697;

    public static final int m3_sys_typescale_display_small_text_all_caps = 1698;

    public static final int m3_sys_typescale_headline_large_text_all_caps = 1699;

    public static final int m3_sys_typescale_headline_medium_text_all_caps = 1700;

    public static final int m3_sys_typescale_headline_small_text_all_caps = 1701;

    public static final int m3_sys_typescale_label_large_text_all_caps = 1702;

    public static final int m3_sys_typescale_label_medium_text_all_caps = 1703;

    public static final int m3_sys_typescale_label_small_text_all_caps = 1704;

    public static final int m3_sys_typescale_title_large_text_all_caps = 1705;

    public static final int m3_sys_typescale_title_medium_text_all_caps = 1706;

    public static final int m3_sys_typescale_title_small_text_all_caps = 1707;

    /**
     * Last bool entry. Its names all start with abc_, m3_ or mtrl_, and they keep the same
     * character-code ordering as the other groups.
     */
    public static final int mtrl_btn_textappearance_all_caps = 1708;
  }

  /**
   * 213 entries, 2607 through 2819, contiguous: 2819 − 2607 + 1 = 213. An entry's position from
   * the start is its value minus 2607. For example, mtrl_btn_bg_color_selector is 2624 − 2607 = 17
   * places after mq_indicator_normal.
   */
  public static final class color {
    public static final int mq_indicator_normal = 2607;

    public static final int mq_indicator_selected = 2608;

    public static final int mq_item_normal = 2609;

    public static final int mq_item_pressed = 2610;

    public static final int mq_loading_progress_centerColor = 2611;

    public static final int mq_loading_progress_endColor = 2612;

    public static final int mq_loading_progress_startColor = 2613;

    public static final int mq_photo_activity_bg = 2614;

    public static final int mq_photo_selected_color = 2615;

    public static final int mq_photo_send_disabled = 2616;

    public static final int mq_photo_send_enabled = 2617;

    public static final int mq_photo_title_bg = 2618;

    public static final int mq_selector_evaluate_button = 2619;

    public static final int mq_top_pop_tip_bg = 2620;

    public static final int mq_warning_light = 2621;

    public static final int mq_warning_primary = 2622;

    public static final int mq_white = 2623;

    public static final int mtrl_btn_bg_color_selector = 2624;

    public static final int mtrl_btn_ripple_color = 2625;

    public static final int mtrl_btn_stroke_color_selector = 2626;

    public static final int mtrl_btn_text_btn_bg_color_selector = 2627;

    public static final int mtrl_btn_text_btn_ripple_color = 2628;

    public static final int mtrl_btn_text_color_disabled = 2629;

    public static final int mtrl_btn_text_color_selector = 2630;

    public static final int mtrl_btn_transparent_bg_color = 2631;

    public static final int mtrl_calendar_item_stroke_color = 2632;

    public static final int mtrl_calendar_selected_range = 2633;

    public static final int mtrl_card_view_foreground = 2634;

    public static final int mtrl_card_view_ripple = 2635;

    public static final int mtrl_chip_background_color = 2636;

    public static final int mtrl_chip_close_icon_tint = 2637;

    public static final int mtrl_chip_surface_color = 2638;

    public static final int mtrl_chip_text_color = 2639;

    public static final int mtrl_choice_chip_background_color = 2640;

    public static final int mtrl_choice_chip_ripple_color = 2641;

    public static final int mtrl_choice_chip_text_color = 2642;

    public static final int mtrl_error = 2643;

    public static final int mtrl_fab_bg_color_selector = 2644;

    public static final int mtrl_fab_icon_text_color_selector = 2645;

    public static final int mtrl_fab_ripple_color = 2646;

    public static final int mtrl_filled_background_color = 2647;

    public static final int mtrl_filled_icon_tint = 2648;

    public static final int mtrl_filled_stroke_color = 2649;

    public static final int mtrl_indicator_text_color = 2650;

    public static final int mtrl_navigation_bar_colored_item_tint = 2651;

    public static final int mtrl_navigation_bar_colored_ripple_color = 2652;

    public static final int mtrl_navigation_bar_item_tint = 2653;

    public static final int mtrl_navigation_bar_ripple_color = 2654;

    public static final int mtrl_navigation_item_background_color = 2655;

    public static final int mtrl_navigation_item_icon_tint = 2656;

    public static final int mtrl_navigation_item_text_color = 2657;

    public static final int mtrl_on_primary_text_btn_text_color_selector = 2658;

    public static final int mtrl_on_surface_ripple_color = 2659;

    public static final int mtrl_outlined_icon_tint = 2660;

    public static final int mtrl_outlined_stroke_color = 2661;

    public static final int mtrl_popupmenu_overlay_color = 2662;

    public static final int mtrl_scrim_color = 2663;

    public static final int mtrl_tabs_colored_ripple_color = 2664;

    public static final int mtrl_tabs_icon_color_selector = 2665;

    public static final int mtrl_tabs_icon_color_selector_colored = 2666;

    public static final int mtrl_tabs_legacy_text_color_selector = 2667;

    public static final int mtrl_tabs_ripple_color = 2668;

    public static final int mtrl_text_btn_text_color_selector = 2669;

    public static final int mtrl_textinput_default_box_stroke_color = 2670;

    public static final int mtrl_textinput_disabled_color = 2671;

    public static final int mtrl_textinput_filled_box_default_background_color = 2672;

    public static final int mtrl_textinput_focused_box_stroke_color = 2673;

    public static final int mtrl_textinput_hovered_box_stroke_color = 2674;

    public static final int navigation_bar_color = 2675;

    public static final int negative_text = 2676;

    public static final int new_year_tab = 2677;

    public static final int newyear_color = 2678;

    public static final int notification_action_color_filter = 2679;

    public static final int notification_icon_bg_color = 2680;

    public static final int notification_material_background_media_default_color = 2681;

    public static final int partTranslucent = 2682;

    public static final int pns_action_bar_background = 2683;

    public static final int positive_text = 2684;

    public static final int press_mask = 2685;

    public static final int price_des_color = 2686;

    public static final int primary_dark_material_dark = 2687;

    public static final int primary_dark_material_light = 2688;

    public static final int primary_material_dark = 2689;

    public static final int primary_material_light = 2690;

    public static final int primary_text_default_material_dark = 2691;

    public static final int primary_text_default_material_light = 2692;

    public static final int primary_text_disabled_material_dark = 2693;

    public static final int primary_text_disabled_material_light = 2694;

    public static final int project_price_color = 2695;

    public static final int pure_bg = 2696;

    public static final int pure_brown = 2697;

    public static final int pure_gray = 2698;

    public static final int radiobutton_themeable_attribute_color = 2699;

    public static final int read_dot_bg = 2700;

    public static final int reply_abstract_bg = 2701;

    public static final int reply_abstract_line_bg = 2702;

    public static final int reply_msg_abstract_text_color = 2703;

    public static final int reply_msg_sender_text_color = 2704;

    public static final int reply_msg_text = 2705;

    public static final int reply_preview_text_color = 2706;

    public static final int ripple_material_dark = 2707;

    public static final int ripple_material_light = 2708;

    public static final int robot_link_element_text_blue = 2709;

    public static final int scale_cheek_black = 2710;

    public static final int scale_cheek_white = 2711;

    public static final int secondary_text_default_material_dark = 2712;

    public static final int secondary_text_default_material_light = 2713;

    public static final int secondary_text_disabled_material_dark = 2714;

    public static final int secondary_text_disabled_material_light = 2715;

    public static final int selector_btn_text_color = 2716;

    public static final int selector_tab_text_color = 2717;

    public static final int setting_tips_bg = 2718;

    public static final int shining_skip_bg = 2719;

    public static final int skip_bg_border = 2720;

    public static final int skip_text = 2721;

    public static final int slide_bar_hint_color = 2722;

    public static final int sofia_navigation = 2723;

    /**
     * split_line_grey_color_d9d9d9 (2724) precedes split_lint_color (2725). The names first differ
     * at "line" against "lint", and e sorts before t.
     */
    public static final int split_line_grey_color_d9d9d9 = 2724;

    public static final int split_lint_color = 2725;

    public static final int status_bar_color = 2726;

    public static final int switch_thumb_disabled_material_dark = 2727;

    public static final int switch_thumb_disabled_material_light = 2728;

    public static final int switch_thumb_material_dark = 2729;

    public static final int switch_thumb_material_light = 2730;

    public static final int switch_thumb_normal_material_dark = 2731;

    public static final int switch_thumb_normal_material_light = 2732;

    public static final int ta_btn_default = 2733;

    public static final int ta_btn_press = 2734;

    public static final int ta_text_color = 2735;

    /**
     * tab_select_color (2736) precedes tab_selected (2737) because the underscore after "select"
     * sorts before the letter e.
     */
    public static final int tab_select_color = 2736;

    public static final int tab_selected = 2737;

    public static final int tab_text = 2738;

    public static final int tab_text_normal_color = 2739;

    public static final int tab_text_pressed_color = 2740;

    public static final int tab_text_promotion_color = 2741;

    public static final int tag_pink = 2742;

    public static final int tb_munion_item_force = 2743;

    public static final int test_blue = 2744;

    public static final int test_color = 2745;

    public static final int test_mtrl_calendar_day = 2746;

    public static final int test_mtrl_calendar_day_selected = 2747;

    public static final int text_color_adadad = 2748;

    public static final int text_color_giveup = 2749;

    public static final int text_color_gray = 2750;

    public static final int text_gray = 2751;

    /**
     * A name that is a prefix of another sorts first, so text_gray (2751) precedes text_gray1
     * (2752). The digit suffixes then run 1, 2, 3 in order.
     */
    public static final int text_gray1 = 2752;

    public static final int text_gray2 = 2753;

    public static final int text_gray3 = 2754;

    public static final int text_negative = 2755;

    public static final int text_negative_hover = 2756;

    public static final int text_person_setup_describe = 2757;

    public static final int text_person_setup_main = 2758;

    public static final int text_positive = 2759;

    public static final int text_positive_hover = 2760;

    public static final int text_qa_title = 2761;

    public static final int text_qa_title_trans = 2762;

    public static final int text_select_color = 2763;

    public static final int text_tips_color = 2764;

    public static final int title_bar_font_color = 2765;

    public static final int title_color_01d9ae = 2766;

    public static final int toast_bg = 2767;

    /**
     * toolBar (2768) precedes tooltip_background_dark (2769) because the capital B sorts before
     * the lower-case t at the same position.
     */
    public static final int toolBar = 2768;

    public static final int tooltip_background_dark = 2769;

    public static final int tooltip_background_light = 2770;

    /**
     * tra10 (2771) precedes transparent (2772) because the digit 1 sorts before the letter n.
     */
    public static final int tra10 = 2771;

    public static final int transparent = 2772;

    public static final int trtccalling_color_audiocall_background = 2773;

    public static final int trtccalling_color_background = 2774;

    public static final int trtccalling_color_bg_cl_search = 2775;

    public static final int trtccalling_color_black = 2776;

    public static final int trtccalling_color_blue = 2777;

    public static final int trtccalling_color_btn_disable = 2778;

    public static final int trtccalling_color_btn_enable = 2779;

    public static final int trtccalling_color_countrycode_bg_dialog = 2780;

    public static final int trtccalling_color_disable = 2781;

    public static final int trtccalling_color_edit_hint = 2782;

    public static final int trtccalling_color_gray = 2783;

    public static final int trtccalling_color_green = 2784;

    public static final int trtccalling_color_head_background = 2785;

    public static final int trtccalling_color_line = 2786;

    public static final int trtccalling_color_main = 2787;

    public static final int trtccalling_color_primary = 2788;

    public static final int trtccalling_color_second = 2789;

    public static final int trtccalling_color_shade = 2790;

    public static final int trtccalling_color_text_search_hit = 2791;

    public static final int trtccalling_color_text_tips = 2792;

    public static final int trtccalling_color_transparent = 2793;

    public static final int trtccalling_color_videocall_background = 2794;

    public static final int trtccalling_color_white = 2795;

    public static final int trtccalling_text_second = 2796;

    public static final int tv_send_sms_color = 2797;

    public static final int umeng_socialize_color_group = 2798;

    public static final int umeng_socialize_comments_bg = 2799;

    public static final int umeng_socialize_divider = 2800;

    public static final int umeng_socialize_edit_bg = 2801;

    public static final int umeng_socialize_grid_divider_line = 2802;

    public static final int umeng_socialize_list_item_bgcolor = 2803;

    public static final int umeng_socialize_list_item_textcolor = 2804;

    public static final int umeng_socialize_shareactivity = 2805;

    public static final int umeng_socialize_shareactivitydefault = 2806;

    public static final int umeng_socialize_text_friends_list = 2807;

    public static final int umeng_socialize_text_share_content = 2808;

    public static final int umeng_socialize_text_time = 2809;

    public static final int umeng_socialize_text_title = 2810;

    public static final int umeng_socialize_text_ucenter = 2811;

    public static final int umeng_socialize_ucenter_bg = 2812;

    public static final int umeng_socialize_web_bg = 2813;

    public static final int user_rel = 2814;

    public static final int verification_text_selector = 2815;

    public static final int voice_normal = 2816;

    public static final int voice_pressed = 2817;

    public static final int white = 2818;

    /**
     * Last color entry. The next number, 2820, is not used by any shown constant, so a new name
     * that sorts after this one can take it without renumbering.
     */
    public static final int white_nine_alpha = 2819;

  }

  /**
   * The three groups use separate ranges that do not overlap: attr 92–313, bool 1691–1708, color
   * 2607–2819. Any shown number therefore identifies both its group and its entry. No shown
   * constant uses the gaps 314–1690 or 1709–2606. The groups are declared in the order bool,
   * color, attr, which is not numeric order, and nothing in Java depends on the order of nested
   * classes.
   */
  public static final class attr {
    /**
     * Within each group, values rise by exactly one in declaration order, and names are sorted by
     * character code rather than by dictionary order. That is why ConstraintRotate (92) and
     * SharedValue (93) come before actionBarDivider (95): capital letters have lower codes than
     * lower-case letters. Adding a name at its sorted position while keeping the step of one means
     * renumbering every entry after it.
     */
    public static final int ConstraintRotate = 92;

    public static final int SharedValue = 93;

    public static final int SharedValueId = 94;

    public static final int actionBarDivider = 95;

    public static final int actionBarItemBackground = 96;

    public static final int actionBarPopupTheme = 97;

    public static final int actionBarSize = 98;

    public static final int actionBarSplitStyle = 99;

    public static final int actionBarStyle = 100;

    public static final int actionBarTabBarStyle = 101;

    public static final int actionBarTabStyle = 102;

    public static final int actionBarTabTextStyle = 103;

    public static final int actionBarTheme = 104;

    public static final int actionBarWidgetTheme = 105;

    public static final int actionButtonStyle = 106;

    public static final int actionDropDownStyle = 107;

    public static final int actionLayout = 108;

    public static final int actionMenuTextAppearance = 109;

    public static final int actionMenuTextColor = 110;

    public static final int actionModeBackground = 111;

    public static final int actionModeCloseButtonStyle = 112;

    public static final int actionModeCloseContentDescription = 113;

    public static final int actionModeCloseDrawable = 114;

    public static final int actionModeCopyDrawable = 115;

    public static final int actionModeCutDrawable = 116;

    public static final int actionModeFindDrawable = 117;

    public static final int actionModePasteDrawable = 118;

    public static final int actionModePopupWindowStyle = 119;

    public static final int actionModeSelectAllDrawable = 120;

    public static final int actionModeShareDrawable = 121;

    public static final int actionModeSplitBackground = 122;

    public static final int actionModeStyle = 123;

    public static final int actionModeTheme = 124;

    public static final int actionModeWebSearchDrawable = 125;

    public static final int actionOverflowButtonStyle = 126;

    public static final int actionOverflowMenuStyle = 127;

    public static final int actionProviderClass = 128;

    public static final int actionTextColorAlpha = 129;

    public static final int actionViewClass = 130;

    public static final int activityChooserViewStyle = 131;

    public static final int alertDialogButtonGroupStyle = 132;

    public static final int alertDialogCenterButtons = 133;

    public static final int alertDialogStyle = 134;

    public static final int alertDialogTheme = 135;

    public static final int allowStacking = 136;

    public static final int alpha = 137;

    public static final int alphabeticModifiers = 138;

    public static final int altSrc = 139;

    public static final int ambientEnabled = 140;

    public static final int animateCircleAngleTo = 141;

    public static final int animateRelativeTo = 142;

    public static final int animationMode = 143;

    public static final int appBarLayoutStyle = 144;

    public static final int applyMotionScene = 145;

    public static final int arcMode = 146;

    public static final int arrowHeadLength = 147;

    /**
     * An underscore sorts after capital letters but before lower-case ones. So arrowShaftLength
     * takes 148 and arrow_margin_right takes 149. A later name must keep this order to keep the
     * ascending numbering.
     */
    public static final int arrowShaftLength = 148;

    public static final int arrow_margin_right = 149;

    public static final int attributeName = 150;

    public static final int autoCompleteMode = 151;

    public static final int autoCompleteTextViewStyle = 152;

    public static final int autoSizeMaxTextSize = 153;

    public static final int autoSizeMinTextSize = 154;

    public static final int autoSizePresetSizes = 155;

    public static final int autoSizeStepGranularity = 156;

    public static final int autoSizeTextType = 157;

    public static final int autoTransition = 158;

    public static final int background = 159;

    public static final int backgroundColor = 160;

    public static final int backgroundInsetBottom = 161;

    public static final int backgroundInsetEnd = 162;

    public static final int backgroundInsetStart = 163;

    public static final int backgroundInsetTop = 164;

    public static final int backgroundOverlayColorAlpha = 165;

    public static final int backgroundSplit = 166;

    public static final int backgroundStacked = 167;

    public static final int backgroundTint = 168;

    public static final int backgroundTintMode = 169;

    public static final int badgeGravity = 170;

    public static final int badgeRadius = 171;

    public static final int badgeStyle = 172;

    public static final int badgeTextColor = 173;

    public static final int badgeWidePadding = 174;

    public static final int badgeWithTextRadius = 175;

    public static final int barLength = 176;

    public static final int barrierAllowsGoneWidgets = 177;

    public static final int barrierDirection = 178;

    public static final int barrierMargin = 179;

    public static final int behavior_autoHide = 180;

    public static final int behavior_autoShrink = 181;

    public static final int behavior_draggable = 182;

    public static final int behavior_expandedOffset = 183;

    public static final int behavior_fitToContents = 184;

    public static final int behavior_halfExpandedRatio = 185;

    public static final int behavior_hideable = 186;

    public static final int behavior_overlapTop = 187;

    public static final int behavior_peekHeight = 188;

    public static final int behavior_saveFlags = 189;

    public static final int behavior_skipCollapsed = 190;

    public static final int bgColor = 191;

    public static final int blendSrc = 192;

    public static final int borderColor = 193;

    public static final int borderRadius = 194;

    public static final int borderRound = 195;

    public static final int borderRoundPercent = 196;

    public static final int borderWidth = 197;

    /**
     * Same underscore rule: borderWidth (197) < border_color (198) < border_width (199) <
     * borderlessButtonStyle (200). The capital W sorts before the underscore, and the lower-case l
     * sorts after it.
     */
    public static final int border_color = 198;

    public static final int border_width = 199;

    public static final int borderlessButtonStyle = 200;

    public static final int bottomAppBarStyle = 201;

    public static final int bottomInsetScrimEnabled = 202;

    public static final int bottomNavigationStyle = 203;

    public static final int bottomSheetDialogTheme = 204;

    public static final int bottomSheetStyle = 205;

    public static final int boxBackgroundColor = 206;

    public static final int boxBackgroundMode = 207;

    public static final int boxCollapsedPaddingTop = 208;

    public static final int boxCornerRadiusBottomEnd = 209;

    public static final int boxCornerRadiusBottomStart = 210;

    public static final int boxCornerRadiusTopEnd = 211;

    public static final int boxCornerRadiusTopStart = 212;

    public static final int boxStrokeColor = 213;

    public static final int boxStrokeErrorColor = 214;

    public static final int boxStrokeWidth = 215;

    public static final int boxStrokeWidthFocused = 216;

    public static final int brightness = 217;

    public static final int buttonBarButtonStyle = 218;

    public static final int buttonBarNegativeButtonStyle = 219;

    public static final int buttonBarNeutralButtonStyle = 220;

    public static final int buttonBarPositiveButtonStyle = 221;

    public static final int buttonBarStyle = 222;

    public static final int buttonCompat = 223;

    public static final int buttonGravity = 224;

    public static final int buttonIconDimen = 225;

    public static final int buttonPanelSideLayout = 226;

    public static final int buttonStyle = 227;

    public static final int buttonStyleSmall = 228;

    public static final int buttonTint = 229;

    public static final int buttonTintMode = 230;

    public static final int cameraBearing = 231;

    public static final int cameraMaxZoomPreference = 232;

    public static final int cameraMinZoomPreference = 233;

    public static final int cameraTargetLat = 234;

    public static final int cameraTargetLng = 235;

    public static final int cameraTilt = 236;

    public static final int cameraZoom = 237;

    public static final int canNav = 238;

    public static final int cardBackgroundColor = 239;

    public static final int cardCornerRadius = 240;

    public static final int cardElevation = 241;

    public static final int cardForegroundColor = 242;

    public static final int cardMaxElevation = 243;

    public static final int cardPreventCornerOverlap = 244;

    public static final int cardUseCompatPadding = 245;

    public static final int cardViewStyle = 246;

    public static final int carousel_backwardTransition = 247;

    public static final int carousel_emptyViewsBehavior = 248;

    public static final int carousel_firstView = 249;

    public static final int carousel_forwardTransition = 250;

    public static final int carousel_infinite = 251;

    public static final int carousel_nextState = 252;

    public static final int carousel_previousState = 253;

    public static final int carousel_touchUpMode = 254;

    /**
     * carousel_touchUpMode (254) comes before this entry because the capital M sorts before the
     * underscore that follows touchUp here.
     */
    public static final int carousel_touchUp_dampeningFactor = 255;

    public static final int carousel_touchUp_velocityThreshold = 256;

    /**
     * cent_size (257) comes before chainUseRtl (258) because e sorts before h. chainUseRtl in turn
     * precedes the chat_ entries because i sorts before t.
     */
    public static final int cent_size = 257;

    public static final int chainUseRtl = 258;

    public static final int chat_bubble_other_bg = 259;

    public static final int chat_bubble_other_bg_color = 260;

    public static final int chat_bubble_self_bg = 261;

    public static final int chat_bubble_self_bg_color = 262;

    public static final int chat_input_area_bg = 263;

    public static final int chat_other_custom_msg_link_color = 264;

    public static final int chat_other_custom_msg_text_color = 265;

    public static final int chat_other_msg_text_color = 266;

    public static final int chat_other_reply_line_bg_color = 267;

    public static final int chat_other_reply_quote_bg_color = 268;

    public static final int chat_other_reply_quote_text_color = 269;

    public static final int chat_other_reply_text_color = 270;

    public static final int chat_self_custom_msg_link_color = 271;

    public static final int chat_self_custom_msg_text_color = 272;

    public static final int chat_self_msg_text_color = 273;

    public static final int chat_self_reply_line_bg_color = 274;

    public static final int chat_self_reply_quote_bg_color = 275;

    public static final int chat_self_reply_quote_text_color = 276;

    public static final int chat_self_reply_text_color = 277;

    public static final int chat_tip_text_color = 278;

    public static final int chat_title_bar_more_menu = 279;

    public static final int chat_unread_dot_bg_color = 280;

    public static final int chat_unread_dot_text_color = 281;

    public static final int checkMarkCompat = 282;

    public static final int checkMarkTint = 283;

    public static final int checkMarkTintMode = 284;

    public static final int checkboxStyle = 285;

    public static final int checkedButton = 286;

    public static final int checkedChip = 287;

    public static final int checkedIcon = 288;

    public static final int checkedIconEnabled = 289;

    public static final int checkedIconMargin = 290;

    public static final int checkedIconSize = 291;

    public static final int checkedIconTint = 292;

    public static final int checkedIconVisible = 293;

    public static final int checkedTextViewStyle = 294;

    public static final int chipBackgroundColor = 295;

    public static final int chipCornerRadius = 296;

    public static final int chipEndPadding = 297;

    public static final int chipGroupStyle = 298;

    public static final int chipIcon = 299;

    public static final int chipIconEnabled = 300;

    public static final int chipIconSize = 301;

    public static final int chipIconTint = 302;

    public static final int chipIconVisible = 303;

    public static final int chipMinHeight = 304;

    public static final int chipMinTouchTargetSize = 305;

    public static final int chipSpacing = 306;

    public static final int chipSpacingHorizontal = 307;

    public static final int chipSpacingVertical = 308;

    public static final int chipStandaloneStyle = 309;

    public static final int chipStartPadding = 310;

    public static final int chipStrokeColor = 311;

    public static final int chipStrokeWidth = 312;

    /**
     * Last attr entry. The next number, 314, is free, so a name sorting after chipStyle can be
     * appended without shifting earlier values.
     */
    public static final int chipStyle = 313;
  }
}
