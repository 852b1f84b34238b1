package com.albetix.migrate;

/**
 * Holds integer ids grouped by kind in nested classes. Every field is a static final int with a
 * constant initializer, so Java copies each value into every class that reads it when that class
 * is compiled. After changing a number here, recompile all code that uses it, or it keeps the old
 * value.
 */
public final class R2 {
  /**
   * Colour ids run from 1709 to 1814 with no gaps, which is 1814 - 1709 + 1 = 106 entries. This
   * range does not overlap the dimen range below, so a colour id never equals a dimen id.
   */
  public static final class color {
    /**
     * Within each nested class, names are in plain character order and values rise by exactly one
     * per line. Inserting a name in sorted position means renumbering every later entry, and in
     * this class the top value must stay below 3370 so the ranges still do not meet.
     */
    public static final int Black=1709;
    public static final int Blue=1710;
    public static final int Coral=1711;
    public static final int Coral2=1712;
    public static final int DarkGray=1713;
    public static final int DimGray=1714;
    public static final int GhostWhite=1715;
    public static final int Green=1716;
    public static final int GreyWhite=1717;
    public static final int LightGray=1718;
    public static final int MediumSeaGreen=1719;
    public static final int Red=1720;
    public static final int Snow2=1721;
    public static final int Snow3=1722;
    public static final int White=1723;
    public static final int WhiteSmoke=1724;
    /**
     * Lowercase names come after every capitalized one because character order puts all capitals
     * before lowercase letters. That is why "abc_..." follows "WhiteSmoke" rather than sitting
     * near the top.
     */
    public static final int abc_background_cache_hint_selector_material_dark=1725;
    public static final int abc_background_cache_hint_selector_material_light=1726;
    public static final int abc_btn_colored_borderless_text_material=1727;
    public static final int abc_btn_colored_text_material=1728;
    public static final int abc_color_highlight_material=1729;
    public static final int abc_decor_view_status_guard=1730;
    public static final int abc_decor_view_status_guard_light=1731;
    public static final int abc_hint_foreground_material_dark=1732;
    public static final int abc_hint_foreground_material_light=1733;
    public static final int abc_primary_text_disable_only_material_dark=1734;
    public static final int abc_primary_text_disable_only_material_light=1735;
    public static final int abc_primary_text_material_dark=1736;
    public static final int abc_primary_text_material_light=1737;
    public static final int abc_search_url_text=1738;
    public static final int abc_search_url_text_normal=1739;
    public static final int abc_search_url_text_pressed=1740;
    public static final int abc_search_url_text_selected=1741;
    public static final int abc_secondary_text_material_dark=1742;
    public static final int abc_secondary_text_material_light=1743;
    public static final int abc_tint_btn_checkable=1744;
    public static final int abc_tint_default=1745;
    public static final int abc_tint_edittext=1746;
    public static final int abc_tint_seek_thumb=1747;
    public static final int abc_tint_spinner=1748;
    public static final int abc_tint_switch_track=1749;
    public static final int accent_material_dark=1750;
    public static final int accent_material_light=1751;
    public static final int action_bar_black_title_1f1f1f=1752;
    public static final int action_bar_black_title_color=1753;
    public static final int androidx_core_ripple_material_light=1754;
    public static final int androidx_core_secondary_text_default_material_light=1755;
    public static final int background_floating_material_dark=1756;
    public static final int background_floating_material_light=1757;
    public static final int background_material_dark=1758;
    public static final int background_material_light=1759;
    public static final int bg_negative_btn=1760;
    public static final int bg_positive_btn=1761;
    public static final int bkg_default_blue=1762;
    public static final int bkg_gray=1763;
    public static final int bkg_gray_edge=1764;
    /**
     * Java names are case-sensitive, so this field and Black above are separate constants with
     * different values, 1765 and 1709. Swapping one for the other still compiles and quietly
     * selects a different entry.
     */
    public static final int black=1765;
    public static final int black_font_color=1766;
    public static final int black_overlay=1767;
    public static final int blue_tab=1768;
    public static final int border_bg=1769;
    public static final int bright_foreground_disabled_material_dark=1770;
    public static final int bright_foreground_disabled_material_light=1771;
    public static final int bright_foreground_inverse_material_dark=1772;
    public static final int bright_foreground_inverse_material_light=1773;
    public static final int bright_foreground_material_dark=1774;
    public static final int bright_foreground_material_light=1775;
    public static final int bright_gray=1776;
    public static final int btn_bkg_default_blue=1777;
    public static final int btn_bkg_pressed_blue=1778;
    public static final int btn_bkg_unenable_blue=1779;
    public static final int btn_consult_transparent=1780;
    public static final int btn_guide_border=1781;
    public static final int btn_negative=1782;
    public static final int btn_negative_hover=1783;
    public static final int btn_positive=1784;
    public static final int btn_positive_hover=1785;
    public static final int btn_setting=1786;
    public static final int btn_sure_color=1787;
    public static final int button_material_dark=1788;
    public static final int button_material_light=1789;
    public static final int cardview_dark_background=1790;
    public static final int cardview_light_background=1791;
    public static final int cardview_shadow_end_color=1792;
    public static final int cardview_shadow_start_color=1793;
    public static final int chat_background_color=1794;
    public static final int chat_bubble_other_color=1795;
    public static final int chat_bubble_other_color_light=1796;
    public static final int chat_bubble_other_color_lively=1797;
    public static final int chat_bubble_other_color_serious=1798;
    public static final int chat_bubble_self_color=1799;
    public static final int chat_bubble_self_color_light=1800;
    public static final int chat_bubble_self_color_lively=1801;
    public static final int chat_bubble_self_color_serious=1802;
    public static final int chat_custom_msg_link_color_lively=1803;
    public static final int chat_custom_msg_text_color_lively=1804;
    public static final int chat_input_layout_bg_light=1805;
    public static final int chat_input_layout_bg_lively=1806;
    public static final int chat_input_layout_bg_serious=1807;
    public static final int chat_message_bubble_bg_stoke_color=1808;
    public static final int chat_message_bubble_high_light_dark_color=1809;
    public static final int chat_message_bubble_high_light_light_color=1810;
    public static final int chat_other_custom_msg_link_color_light=1811;
    public static final int chat_other_custom_msg_link_color_lively=1812;
    public static final int chat_other_custom_msg_link_color_serious=1813;
    /**
     * Last colour entry. The next free colour value is 1815, and the colour range may grow only as
     * far as 3369 before it reaches the dimen range.
     */
    public static final int chat_other_custom_msg_text_color_light=1814;
  }

  /**
   * Dimen ids run from 3370 to 3666 with no gaps, which is 3666 - 3370 + 1 = 297 entries. The
   * ordering and increment-by-one rules are the same as in the colour class.
   */
  public static final class dimen {
    /**
     * Because these are compile-time constants, they can be used as switch case labels and
     * annotation values. Two entries in one switch must never share a value, or the switch fails
     * to compile.
     */
    public static final int mtrl_btn_disabled_z=3370;
    public static final int mtrl_btn_elevation=3371;
    public static final int mtrl_btn_focused_z=3372;
    public static final int mtrl_btn_hovered_z=3373;
    public static final int mtrl_btn_icon_btn_padding_left=3374;
    public static final int mtrl_btn_icon_padding=3375;
    public static final int mtrl_btn_inset=3376;
    public static final int mtrl_btn_letter_spacing=3377;
    public static final int mtrl_btn_max_width=3378;
    public static final int mtrl_btn_padding_bottom=3379;
    public static final int mtrl_btn_padding_left=3380;
    public static final int mtrl_btn_padding_right=3381;
    public static final int mtrl_btn_padding_top=3382;
    public static final int mtrl_btn_pressed_z=3383;
    public static final int mtrl_btn_snackbar_margin_horizontal=3384;
    public static final int mtrl_btn_stroke_size=3385;
    public static final int mtrl_btn_text_btn_icon_padding=3386;
    public static final int mtrl_btn_text_btn_padding_left=3387;
    public static final int mtrl_btn_text_btn_padding_right=3388;
    public static final int mtrl_btn_text_size=3389;
    public static final int mtrl_btn_z=3390;
    public static final int mtrl_calendar_action_confirm_button_min_width=3391;
    public static final int mtrl_calendar_action_height=3392;
    public static final int mtrl_calendar_action_padding=3393;
    public static final int mtrl_calendar_bottom_padding=3394;
    public static final int mtrl_calendar_content_padding=3395;
    public static final int mtrl_calendar_day_corner=3396;
    public static final int mtrl_calendar_day_height=3397;
    public static final int mtrl_calendar_day_horizontal_padding=3398;
    public static final int mtrl_calendar_day_today_stroke=3399;
    public static final int mtrl_calendar_day_vertical_padding=3400;
    public static final int mtrl_calendar_day_width=3401;
    public static final int mtrl_calendar_days_of_week_height=3402;
    public static final int mtrl_calendar_dialog_background_inset=3403;
    public static final int mtrl_calendar_header_content_padding=3404;
    public static final int mtrl_calendar_header_content_padding_fullscreen=3405;
    public static final int mtrl_calendar_header_divider_thickness=3406;
    public static final int mtrl_calendar_header_height=3407;
    public static final int mtrl_calendar_header_height_fullscreen=3408;
    public static final int mtrl_calendar_header_selection_line_height=3409;
    public static final int mtrl_calendar_header_text_padding=3410;
    public static final int mtrl_calendar_header_toggle_margin_bottom=3411;
    public static final int mtrl_calendar_header_toggle_margin_top=3412;
    public static final int mtrl_calendar_landscape_header_width=3413;
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis=3414;
    public static final int mtrl_calendar_month_horizontal_padding=3415;
    public static final int mtrl_calendar_month_vertical_padding=3416;
    public static final int mtrl_calendar_navigation_bottom_padding=3417;
    public static final int mtrl_calendar_navigation_height=3418;
    public static final int mtrl_calendar_navigation_top_padding=3419;
    public static final int mtrl_calendar_pre_l_text_clip_padding=3420;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen=3421;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom=3422;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen=3423;
    public static final int mtrl_calendar_selection_text_baseline_to_top=3424;
    public static final int mtrl_calendar_text_input_padding_top=3425;
    public static final int mtrl_calendar_title_baseline_to_top=3426;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen=3427;
    public static final int mtrl_calendar_year_corner=3428;
    public static final int mtrl_calendar_year_height=3429;
    public static final int mtrl_calendar_year_horizontal_padding=3430;
    public static final int mtrl_calendar_year_vertical_padding=3431;
    public static final int mtrl_calendar_year_width=3432;
    public static final int mtrl_card_checked_icon_margin=3433;
    public static final int mtrl_card_checked_icon_size=3434;
    public static final int mtrl_card_corner_radius=3435;
    public static final int mtrl_card_dragged_z=3436;
    public static final int mtrl_card_elevation=3437;
    public static final int mtrl_card_spacing=3438;
    public static final int mtrl_chip_pressed_translation_z=3439;
    public static final int mtrl_chip_text_size=3440;
    public static final int mtrl_edittext_rectangle_top_offset=3441;
    public static final int mtrl_exposed_dropdown_menu_popup_elevation=3442;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset=3443;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding=3444;
    public static final int mtrl_extended_fab_bottom_padding=3445;
    public static final int mtrl_extended_fab_corner_radius=3446;
    public static final int mtrl_extended_fab_disabled_elevation=3447;
    public static final int mtrl_extended_fab_disabled_translation_z=3448;
    public static final int mtrl_extended_fab_elevation=3449;
    public static final int mtrl_extended_fab_end_padding=3450;
    public static final int mtrl_extended_fab_end_padding_icon=3451;
    public static final int mtrl_extended_fab_icon_size=3452;
    public static final int mtrl_extended_fab_icon_text_spacing=3453;
    public static final int mtrl_extended_fab_min_height=3454;
    public static final int mtrl_extended_fab_min_width=3455;
    public static final int mtrl_extended_fab_start_padding=3456;
    public static final int mtrl_extended_fab_start_padding_icon=3457;
    public static final int mtrl_extended_fab_top_padding=3458;
    public static final int mtrl_extended_fab_translation_z_base=3459;
    public static final int mtrl_extended_fab_translation_z_hovered_focused=3460;
    public static final int mtrl_extended_fab_translation_z_pressed=3461;
    public static final int mtrl_fab_elevation=3462;
    public static final int mtrl_fab_min_touch_target=3463;
    public static final int mtrl_fab_translation_z_hovered_focused=3464;
    public static final int mtrl_fab_translation_z_pressed=3465;
    public static final int mtrl_high_ripple_default_alpha=3466;
    public static final int mtrl_high_ripple_focused_alpha=3467;
    public static final int mtrl_high_ripple_hovered_alpha=3468;
    public static final int mtrl_high_ripple_pressed_alpha=3469;
    public static final int mtrl_large_touch_target=3470;
    public static final int mtrl_low_ripple_default_alpha=3471;
    public static final int mtrl_low_ripple_focused_alpha=3472;
    public static final int mtrl_low_ripple_hovered_alpha=3473;
    public static final int mtrl_low_ripple_pressed_alpha=3474;
    public static final int mtrl_min_touch_target_size=3475;
    public static final int mtrl_navigation_bar_item_default_icon_size=3476;
    public static final int mtrl_navigation_bar_item_default_margin=3477;
    public static final int mtrl_navigation_elevation=3478;
    public static final int mtrl_navigation_item_horizontal_padding=3479;
    public static final int mtrl_navigation_item_icon_padding=3480;
    public static final int mtrl_navigation_item_icon_size=3481;
    public static final int mtrl_navigation_item_shape_horizontal_margin=3482;
    public static final int mtrl_navigation_item_shape_vertical_margin=3483;
    public static final int mtrl_navigation_rail_active_text_size=3484;
    public static final int mtrl_navigation_rail_compact_width=3485;
    public static final int mtrl_navigation_rail_default_width=3486;
    public static final int mtrl_navigation_rail_elevation=3487;
    public static final int mtrl_navigation_rail_icon_margin=3488;
    public static final int mtrl_navigation_rail_icon_size=3489;
    public static final int mtrl_navigation_rail_margin=3490;
    public static final int mtrl_navigation_rail_text_bottom_margin=3491;
    public static final int mtrl_navigation_rail_text_size=3492;
    public static final int mtrl_progress_circular_inset=3493;
    public static final int mtrl_progress_circular_inset_extra_small=3494;
    public static final int mtrl_progress_circular_inset_medium=3495;
    public static final int mtrl_progress_circular_inset_small=3496;
    public static final int mtrl_progress_circular_radius=3497;
    public static final int mtrl_progress_circular_size=3498;
    public static final int mtrl_progress_circular_size_extra_small=3499;
    public static final int mtrl_progress_circular_size_medium=3500;
    public static final int mtrl_progress_circular_size_small=3501;
    public static final int mtrl_progress_circular_track_thickness_extra_small=3502;
    public static final int mtrl_progress_circular_track_thickness_medium=3503;
    public static final int mtrl_progress_circular_track_thickness_small=3504;
    public static final int mtrl_progress_indicator_full_rounded_corner_radius=3505;
    public static final int mtrl_progress_track_thickness=3506;
    public static final int mtrl_shape_corner_size_large_component=3507;
    public static final int mtrl_shape_corner_size_medium_component=3508;
    public static final int mtrl_shape_corner_size_small_component=3509;
    public static final int mtrl_slider_halo_radius=3510;
    public static final int mtrl_slider_label_padding=3511;
    public static final int mtrl_slider_label_radius=3512;
    public static final int mtrl_slider_label_square_side=3513;
    public static final int mtrl_slider_thumb_elevation=3514;
    public static final int mtrl_slider_thumb_radius=3515;
    public static final int mtrl_slider_track_height=3516;
    public static final int mtrl_slider_track_side_padding=3517;
    public static final int mtrl_slider_track_top=3518;
    public static final int mtrl_slider_widget_height=3519;
    public static final int mtrl_snackbar_action_text_color_alpha=3520;
    public static final int mtrl_snackbar_background_corner_radius=3521;
    public static final int mtrl_snackbar_background_overlay_color_alpha=3522;
    public static final int mtrl_snackbar_margin=3523;
    public static final int mtrl_snackbar_message_margin_horizontal=3524;
    public static final int mtrl_snackbar_padding_horizontal=3525;
    public static final int mtrl_switch_thumb_elevation=3526;
    public static final int mtrl_textinput_box_corner_radius_medium=3527;
    public static final int mtrl_textinput_box_corner_radius_small=3528;
    public static final int mtrl_textinput_box_label_cutout_padding=3529;
    public static final int mtrl_textinput_box_stroke_width_default=3530;
    public static final int mtrl_textinput_box_stroke_width_focused=3531;
    public static final int mtrl_textinput_counter_margin_start=3532;
    public static final int mtrl_textinput_end_icon_margin_start=3533;
    public static final int mtrl_textinput_outline_box_expanded_padding=3534;
    public static final int mtrl_textinput_start_icon_margin_end=3535;
    public static final int mtrl_toolbar_default_height=3536;
    public static final int mtrl_tooltip_arrowSize=3537;
    public static final int mtrl_tooltip_cornerSize=3538;
    public static final int mtrl_tooltip_minHeight=3539;
    public static final int mtrl_tooltip_minWidth=3540;
    public static final int mtrl_tooltip_padding=3541;
    public static final int mtrl_transition_shared_axis_slide_distance=3542;
    public static final int normal_btn_height=3543;
    public static final int notification_action_icon_size=3544;
    public static final int notification_action_text_size=3545;
    public static final int notification_big_circle_margin=3546;
    public static final int notification_content_margin_start=3547;
    public static final int notification_large_icon_height=3548;
    public static final int notification_large_icon_width=3549;
    public static final int notification_main_column_padding_top=3550;
    public static final int notification_media_narrow_margin=3551;
    public static final int notification_right_icon_size=3552;
    public static final int notification_right_side_padding_top=3553;
    public static final int notification_small_icon_background_padding=3554;
    public static final int notification_small_icon_size_as_large=3555;
    public static final int notification_subtext_size=3556;
    public static final int notification_top_pad=3557;
    public static final int notification_top_pad_large_text=3558;
    public static final int page_margin=3559;
    public static final int page_title_height=3560;
    public static final int pns_action_bar_height=3561;
    public static final int reply_abstract_margin_bottom=3562;
    public static final int reply_abstract_margin_left=3563;
    public static final int reply_abstract_margin_right=3564;
    public static final int reply_abstract_padding_bottom=3565;
    public static final int reply_icon_size=3566;
    public static final int reply_line_margin_right=3567;
    public static final int reply_merge_text_size=3568;
    public static final int reply_message_content_max_width=3569;
    public static final int reply_message_content_min_width=3570;
    public static final int reply_message_image_size=3571;
    public static final int reply_msg_padding=3572;
    public static final int reply_origin_text_size=3573;
    public static final int reply_sender_margin_top=3574;
    public static final int reply_text_size=3575;
    public static final int search_bar_height=3576;
    public static final int search_bar_margin=3577;
    public static final int search_bar_width=3578;
    public static final int size_commentPanel_height=3579;
    /**
     * "size_commentPanel_height" sorts before "smallSpace" because 'i' comes before 'm'.
     * Mixed-case names are ordered by character, not split at word boundaries.
     */
    public static final int smallSpace=3580;
    /**
     * The sp_ entries are separate constants from the text_size_..sp entries further down. For
     * example, sp_12 is 3581 and text_size_12sp is 3612, so the two cannot be swapped for each
     * other.
     */
    public static final int sp_12=3581;
    public static final int sp_14=3582;
    public static final int sp_16=3583;
    public static final int space_size=3584;
    public static final int subtitle_corner_radius=3585;
    public static final int subtitle_outline_width=3586;
    public static final int subtitle_shadow_offset=3587;
    public static final int subtitle_shadow_radius=3588;
    public static final int switch_mini_width=3589;
    public static final int switch_thumb_height=3590;
    public static final int switch_thumb_padding=3591;
    public static final int switch_thumb_radius=3592;
    public static final int switch_thumb_width=3593;
    public static final int test_dimen=3594;
    public static final int test_mtrl_calendar_day_cornerSize=3595;
    public static final int test_navigation_bar_active_item_max_width=3596;
    public static final int test_navigation_bar_active_item_min_width=3597;
    public static final int test_navigation_bar_active_text_size=3598;
    public static final int test_navigation_bar_elevation=3599;
    public static final int test_navigation_bar_height=3600;
    public static final int test_navigation_bar_icon_size=3601;
    public static final int test_navigation_bar_item_max_width=3602;
    public static final int test_navigation_bar_item_min_width=3603;
    public static final int test_navigation_bar_label_padding=3604;
    public static final int test_navigation_bar_shadow_height=3605;
    public static final int test_navigation_bar_text_size=3606;
    /**
     * Each plain size name is directly followed by its "sp" variant when one exists. Examples are
     * text_size_10 at 3607 and text_size_10sp at 3608. Not every size has both; text_size_19 has
     * no sp partner, so the next name is text_size_20.
     */
    public static final int text_size_10=3607;
    public static final int text_size_10sp=3608;
    public static final int text_size_11=3609;
    public static final int text_size_11sp=3610;
    public static final int text_size_12=3611;
    public static final int text_size_12sp=3612;
    public static final int text_size_13=3613;
    public static final int text_size_13sp=3614;
    public static final int text_size_14=3615;
    public static final int text_size_14sp=3616;
    public static final int text_size_15=3617;
    public static final int text_size_15sp=3618;
    public static final int text_size_16=3619;
    public static final int text_size_16sp=3620;
    public static final int text_size_17=3621;
    public static final int text_size_17sp=3622;
    public static final int text_size_18=3623;
    public static final int text_size_18sp=3624;
    public static final int text_size_19=3625;
    public static final int text_size_20=3626;
    public static final int text_size_20sp=3627;
    public static final int text_size_21=3628;
    public static final int text_size_21sp=3629;
    public static final int text_size_24=3630;
    public static final int text_size_24sp=3631;
    public static final int text_size_25=3632;
    public static final int text_size_30=3633;
    public static final int text_size_32=3634;
    public static final int text_size_35=3635;
    public static final int text_size_37=3636;
    public static final int text_size_40=3637;
    public static final int text_size_45=3638;
    public static final int text_size_45sp=3639;
    public static final int text_size_46=3640;
    public static final int text_size_55=3641;
    /**
     * Ordering compares text, not numbers, so text_size_8sp comes after text_size_55 because '8'
     * is greater than '5'. The same rule places text_size_9 and text_size_9sp after it. A new size
     * has to be slotted by character order to keep the sequence.
     */
    public static final int text_size_8sp=3642;
    public static final int text_size_9=3643;
    public static final int text_size_9sp=3644;
    /**
     * Names with letters after text_size_, such as prefix, sufix and yuan, come after all the
     * numbered ones because digits sort before lowercase letters.
     */
    public static final int text_size_prefix=3645;
    public static final int text_size_sufix=3646;
    public static final int text_size_yuan=3647;
    public static final int ticket_textsize_money=3648;
    public static final int ticket_textsize_money2=3649;
    public static final int ticket_textsize_normal=3650;
    public static final int ticket_textsize_small=3651;
    public static final int tooltip_corner_radius=3652;
    public static final int tooltip_horizontal_padding=3653;
    public static final int tooltip_margin=3654;
    public static final int tooltip_precise_anchor_extra_offset=3655;
    public static final int tooltip_precise_anchor_threshold=3656;
    public static final int tooltip_vertical_padding=3657;
    public static final int tooltip_y_offset_non_touch=3658;
    public static final int tooltip_y_offset_touch=3659;
    public static final int trtccalling_small_image_left_margin=3660;
    public static final int trtccalling_small_image_size=3661;
    public static final int trtccalling_text_size_hint=3662;
    public static final int trtccalling_text_size_large=3663;
    public static final int trtccalling_text_size_middle=3664;
    /**
     * Last dimen entry. The next free dimen value is 3667.
     */
    public static final int umeng_socialize_pad_window_height=3665;
    public static final int umeng_socialize_pad_window_width=3666;
  }
}
