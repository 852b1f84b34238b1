/*
 * Holds nine groups of named int constants, one nested static class per kind: styleable, style,
 * id, dimen, color, bool, attr, anim and array. There are no methods and no mutable state, so
 * there is no call order to follow; code reads a field such as R2.id.tv_name directly. Every field
 * is a static final int set from a literal, which makes it a compile-time constant: the compiler
 * copies its value into the code that uses it, so an edited value only reaches callers after they
 * are recompiled. The value ranges of the classes do not overlap, running upward from anim (1 to
 * 76) through array, attr, bool, color, dimen, id and style to styleable, whose highest value is
 * 12835.
 */
package com.albetix.migrate;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance would carry no data; the constants are reached through
 * the nested class names.
 */
public final class R2 {
// Nested styleable holder of resource attribute index constants, from NavigationView
// through TextInputLayout.

  public static final class styleable {
    /**
     * The Layout_ entries run 11896 to 11926 at one step per line. A name repeated in another
     * nested class, such as attr.text and id.text, is a separate constant with its own number, so
     * each reference must name the nested class it means.
     */
    public static final int Layout_layout_constraintRight_creator = 11896;
    public static final int Layout_layout_constraintRight_toLeftOf = 11897;
    public static final int Layout_layout_constraintRight_toRightOf = 11898;
    public static final int Layout_layout_constraintStart_toEndOf = 11899;
    public static final int Layout_layout_constraintStart_toStartOf = 11900;
    public static final int Layout_layout_constraintTop_creator = 11901;
    public static final int Layout_layout_constraintTop_toBottomOf = 11902;
    public static final int Layout_layout_constraintTop_toTopOf = 11903;
    public static final int Layout_layout_constraintVertical_bias = 11904;
    public static final int Layout_layout_constraintVertical_chainStyle = 11905;
    public static final int Layout_layout_constraintVertical_weight = 11906;
    public static final int Layout_layout_constraintWidth = 11907;
    public static final int Layout_layout_constraintWidth_default = 11908;
    public static final int Layout_layout_constraintWidth_max = 11909;
    public static final int Layout_layout_constraintWidth_min = 11910;
    public static final int Layout_layout_constraintWidth_percent = 11911;
    public static final int Layout_layout_editor_absoluteX = 11912;
    public static final int Layout_layout_editor_absoluteY = 11913;
    public static final int Layout_layout_goneMarginBaseline = 11914;
    public static final int Layout_layout_goneMarginBottom = 11915;
    public static final int Layout_layout_goneMarginEnd = 11916;
    public static final int Layout_layout_goneMarginLeft = 11917;
    public static final int Layout_layout_goneMarginRight = 11918;
    public static final int Layout_layout_goneMarginStart = 11919;
    public static final int Layout_layout_goneMarginTop = 11920;
    public static final int Layout_layout_marginBaseline = 11921;
    public static final int Layout_layout_wrapBehaviorInParent = 11922;
    /**
     * Layout_maxHeight, maxWidth, minHeight and minWidth (11923 to 11926) end the Layout_ run, and
     * the next group begins at 11927. The group prefix is part of each name, and suffixes recur
     * across groups with different numbers.
     */
    public static final int Layout_maxHeight = 11923;
    public static final int Layout_maxWidth = 11924;
    public static final int Layout_minHeight = 11925;
    public static final int Layout_minWidth = 11926;
    /**
     * The six LineControllerView entries hold 11927 to 11932 in the order they are declared. A
     * value minus 11927 gives its place in the group, so isTop at 11930 is place 3 counting from
     * zero.
     */
    public static final int LineControllerView_canNav = 11927;
    public static final int LineControllerView_isBottom = 11928;
    public static final int LineControllerView_isSwitch = 11929;
    public static final int LineControllerView_isTop = 11930;
    public static final int LineControllerView_name = 11931;
    public static final int LineControllerView_subject = 11932;
    /**
     * Declaration order and value order differ in this group. baselineAligned holds 11935 and
     * baselineAlignedChildIndex 11936, while gravity (11933) and orientation (11934), declared two
     * lines later, are lower. Each name has to keep its own number; the numbers cannot be rebuilt
     * from line position or from sorting.
     */
    public static final int LinearLayoutCompat_android_baselineAligned = 11935;
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 11936;
    /**
     * LinearLayoutCompat_android_gravity holds 11933, the lowest value in the LinearLayoutCompat_
     * run, although three entries are declared above it.
     */
    public static final int LinearLayoutCompat_android_gravity = 11933;
    public static final int LinearLayoutCompat_android_orientation = 11934;
    public static final int LinearLayoutCompat_android_weightSum = 11937;
    /**
     * The five android_ entries of LinearLayoutCompat take the five lowest values, 11933 to 11937,
     * and divider, dividerPadding, measureWithLargestChild and showDividers follow at 11938 to
     * 11941. Every group in this class that has android_ entries gives them its lowest values.
     */
    public static final int LinearLayoutCompat_divider = 11938;
    public static final int LinearLayoutCompat_dividerPadding = 11939;
    public static final int LinearLayoutCompat_measureWithLargestChild = 11940;
    public static final int LinearLayoutCompat_showDividers = 11941;
    /**
     * LinearLayoutCompat_Layout_ is a separate group of four, 11942 to 11945, starting one past
     * LinearLayoutCompat_showDividers at 11941.
     */
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 11942;
    /**
     * Within LinearLayoutCompat_Layout_, layout_width (11943) comes before layout_height (11944)
     * and layout_weight (11945) by value, although it is declared last of the four.
     */
    public static final int LinearLayoutCompat_Layout_android_layout_height = 11944;
    public static final int LinearLayoutCompat_Layout_android_layout_weight = 11945;
    public static final int LinearLayoutCompat_Layout_android_layout_width = 11943;
    /**
     * LinearProgressIndicator has two entries, 11946 and 11947, and nothing else in this class
     * uses those numbers.
     */
    public static final int LinearProgressIndicator_indeterminateAnimationType = 11946;
    public static final int LinearProgressIndicator_indicatorDirectionLinear = 11947;
    /**
     * ListPopupWindow has only android_ entries, the horizontal offset at 11948 and the vertical
     * offset at 11949.
     */
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 11948;
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 11949;
    /**
     * The seventeen LottieAnimationView entries hold 11950 to 11966 in declaration order, so value
     * minus 11950 gives the place in the group: lottie_loop at 11959 is place 9 counting from
     * zero.
     */
    public static final int LottieAnimationView_lottie_autoPlay = 11950;
    public static final int LottieAnimationView_lottie_cacheComposition = 11951;
    public static final int LottieAnimationView_lottie_clipToCompositionBounds = 11952;
    public static final int LottieAnimationView_lottie_colorFilter = 11953;
    public static final int LottieAnimationView_lottie_enableMergePathsForKitKatAndAbove = 11954;
    public static final int LottieAnimationView_lottie_fallbackRes = 11955;
    public static final int LottieAnimationView_lottie_fileName = 11956;
    public static final int LottieAnimationView_lottie_ignoreDisabledSystemAnimations = 11957;
    public static final int LottieAnimationView_lottie_imageAssetsFolder = 11958;
    public static final int LottieAnimationView_lottie_loop = 11959;
    public static final int LottieAnimationView_lottie_progress = 11960;
    public static final int LottieAnimationView_lottie_rawRes = 11961;
    public static final int LottieAnimationView_lottie_renderMode = 11962;
    public static final int LottieAnimationView_lottie_repeatCount = 11963;
    public static final int LottieAnimationView_lottie_repeatMode = 11964;
    public static final int LottieAnimationView_lottie_speed = 11965;
    public static final int LottieAnimationView_lottie_url = 11966;
    /**
     * MQImageView_android_src takes the group's lowest value, 11967, ahead of the five mq_iv_
     * entries (11968 to 11972), in line with the android_-first rule.
     */
    public static final int MQImageView_android_src = 11967;
    public static final int MQImageView_mq_iv_borderColor = 11968;
    public static final int MQImageView_mq_iv_borderWidth = 11969;
    public static final int MQImageView_mq_iv_cornerRadius = 11970;
    public static final int MQImageView_mq_iv_isCircle = 11971;
    public static final int MQImageView_mq_iv_isSquare = 11972;
    /**
     * The twenty-nine MapAttrs entries run 11973 to 12001 without a break (12001 minus 11973 plus
     * 1 is 29, one per line from here to zOrderOnTop).
     */
    public static final int MapAttrs_ambientEnabled = 11973;
    /**
     * MapAttrs_cameraBearing (11974) and attr.cameraBearing (231) share the suffix but differ in
     * value, so passing one where the other is expected supplies a different integer with no
     * compile error, since both are plain ints.
     */
    public static final int MapAttrs_cameraBearing = 11974;
    public static final int MapAttrs_cameraMaxZoomPreference = 11975;
    public static final int MapAttrs_cameraMinZoomPreference = 11976;
    public static final int MapAttrs_cameraTargetLat = 11977;
    public static final int MapAttrs_cameraTargetLng = 11978;
    public static final int MapAttrs_cameraTilt = 11979;
    public static final int MapAttrs_cameraZoom = 11980;
    public static final int MapAttrs_dark = 11981;
    public static final int MapAttrs_latLngBoundsNorthEastLatitude = 11982;
    public static final int MapAttrs_latLngBoundsNorthEastLongitude = 11983;
    public static final int MapAttrs_latLngBoundsSouthWestLatitude = 11984;
    public static final int MapAttrs_latLngBoundsSouthWestLongitude = 11985;
    public static final int MapAttrs_liteMode = 11986;
    public static final int MapAttrs_mapType = 11987;
    public static final int MapAttrs_previewId = 11988;
    public static final int MapAttrs_styleEnable = 11989;
    public static final int MapAttrs_styleId = 11990;
    public static final int MapAttrs_stylePath = 11991;
    public static final int MapAttrs_uiCompass = 11992;
    public static final int MapAttrs_uiMapToolbar = 11993;
    public static final int MapAttrs_uiRotateGestures = 11994;
    public static final int MapAttrs_uiScrollGestures = 11995;
    public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 11996;
    public static final int MapAttrs_uiTiltGestures = 11997;
    public static final int MapAttrs_uiZoomControls = 11998;
    public static final int MapAttrs_uiZoomGestures = 11999;
    public static final int MapAttrs_useViewLifecycle = 12000;
    public static final int MapAttrs_zOrderOnTop = 12001;
    /**
     * The seven MarqueeViewStyle entries hold 12002 to 12008 in declared order.
     */
    public static final int MarqueeViewStyle_mvAnimDuration = 12002;
    public static final int MarqueeViewStyle_mvDirection = 12003;
    public static final int MarqueeViewStyle_mvGravity = 12004;
    public static final int MarqueeViewStyle_mvInterval = 12005;
    public static final int MarqueeViewStyle_mvSingleLine = 12006;
    public static final int MarqueeViewStyle_mvTextColor = 12007;
    public static final int MarqueeViewStyle_mvTextSize = 12008;
    /**
     * MaterialAlertDialog (12009 to 12012) and MaterialAlertDialogTheme (12013 to 12018) are two
     * separate groups, even though one name is a prefix of the other.
     */
    public static final int MaterialAlertDialog_backgroundInsetBottom = 12009;
    public static final int MaterialAlertDialog_backgroundInsetEnd = 12010;
    public static final int MaterialAlertDialog_backgroundInsetStart = 12011;
    public static final int MaterialAlertDialog_backgroundInsetTop = 12012;
    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 12013;
    public static final int MaterialAlertDialogTheme_materialAlertDialogButtonSpacerVisibility = 12014;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 12015;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 12016;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 12017;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 12018;
    /**
     * MaterialAutoCompleteTextView_android_inputType is alone in its group at 12019.
     * SearchView_android_inputType (12370) has the same suffix but a different number.
     */
    public static final int MaterialAutoCompleteTextView_android_inputType = 12019;
    /**
     * MaterialButton's android_ entries take 12020 to 12025, but not in name order: background is
     * 12020, the insets are Left 12021, Right 12022, Top 12023 and Bottom 12024, and checkable is
     * 12025, even though checkable and insetBottom are declared first.
     */
    public static final int MaterialButton_android_background = 12020;
    public static final int MaterialButton_android_checkable = 12025;
    public static final int MaterialButton_android_insetBottom = 12024;
    public static final int MaterialButton_android_insetLeft = 12021;
    public static final int MaterialButton_android_insetRight = 12022;
    public static final int MaterialButton_android_insetTop = 12023;
    /**
     * MaterialButton_backgroundTint at 12026 is the first of the group's non-android entries,
     * which then rise one per line to strokeWidth at 12040.
     */
    public static final int MaterialButton_backgroundTint = 12026;
    public static final int MaterialButton_backgroundTintMode = 12027;
    public static final int MaterialButton_cornerRadius = 12028;
    public static final int MaterialButton_elevation = 12029;
    public static final int MaterialButton_icon = 12030;
    public static final int MaterialButton_iconGravity = 12031;
    public static final int MaterialButton_iconPadding = 12032;
    public static final int MaterialButton_iconSize = 12033;
    public static final int MaterialButton_iconTint = 12034;
    public static final int MaterialButton_iconTintMode = 12035;
    public static final int MaterialButton_rippleColor = 12036;
    public static final int MaterialButton_shapeAppearance = 12037;
    public static final int MaterialButton_shapeAppearanceOverlay = 12038;
    public static final int MaterialButton_strokeColor = 12039;
    public static final int MaterialButton_strokeWidth = 12040;
    /**
     * The three MaterialButtonToggleGroup entries take 12041 to 12043, directly after
     * MaterialButton_strokeWidth (12040).
     */
    public static final int MaterialButtonToggleGroup_checkedButton = 12041;
    public static final int MaterialButtonToggleGroup_selectionRequired = 12042;
    public static final int MaterialButtonToggleGroup_singleSelection = 12043;
    /**
     * MaterialCalendar runs 12044 to 12053, with its single android_ entry, windowFullscreen,
     * first at 12044.
     */
    public static final int MaterialCalendar_android_windowFullscreen = 12044;
    public static final int MaterialCalendar_dayInvalidStyle = 12045;
    public static final int MaterialCalendar_daySelectedStyle = 12046;
    public static final int MaterialCalendar_dayStyle = 12047;
    public static final int MaterialCalendar_dayTodayStyle = 12048;
    public static final int MaterialCalendar_nestedScrollable = 12049;
    public static final int MaterialCalendar_rangeFillColor = 12050;
    public static final int MaterialCalendar_yearSelectedStyle = 12051;
    public static final int MaterialCalendar_yearStyle = 12052;
    public static final int MaterialCalendar_yearTodayStyle = 12053;
    /**
     * MaterialCalendarItem_android_insetBottom is declared first in its group but holds 12057, the
     * highest of its four inset entries; insetLeft (12054) is the lowest.
     */
    public static final int MaterialCalendarItem_android_insetBottom = 12057;
    public static final int MaterialCalendarItem_android_insetLeft = 12054;
    public static final int MaterialCalendarItem_android_insetRight = 12055;
    public static final int MaterialCalendarItem_android_insetTop = 12056;
    /**
     * itemFillColor at 12058 begins MaterialCalendarItem's non-android entries, which run to
     * itemTextColor at 12063.
     */
    public static final int MaterialCalendarItem_itemFillColor = 12058;
    public static final int MaterialCalendarItem_itemShapeAppearance = 12059;
    public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 12060;
    public static final int MaterialCalendarItem_itemStrokeColor = 12061;
    public static final int MaterialCalendarItem_itemStrokeWidth = 12062;
    public static final int MaterialCalendarItem_itemTextColor = 12063;
    /**
     * The twelve MaterialCardView entries run 12064 to 12075. rippleColor (12070) and strokeColor
     * (12074) recur in other groups under the same suffix with different numbers, such as
     * MaterialButton_rippleColor at 12036.
     */
    public static final int MaterialCardView_android_checkable = 12064;
    public static final int MaterialCardView_cardForegroundColor = 12065;
    public static final int MaterialCardView_checkedIcon = 12066;
    public static final int MaterialCardView_checkedIconMargin = 12067;
    public static final int MaterialCardView_checkedIconSize = 12068;
    public static final int MaterialCardView_checkedIconTint = 12069;
    public static final int MaterialCardView_rippleColor = 12070;
    public static final int MaterialCardView_shapeAppearance = 12071;
    public static final int MaterialCardView_shapeAppearanceOverlay = 12072;
    public static final int MaterialCardView_state_dragged = 12073;
    public static final int MaterialCardView_strokeColor = 12074;
    public static final int MaterialCardView_strokeWidth = 12075;
    /**
     * MaterialCheckBox (12076 and 12077) and MaterialRadioButton (12087 and 12088) declare the
     * same two suffixes, and SwitchMaterial adds a third useMaterialThemeColors at 12520, so a
     * suffix alone never selects a value here.
     */
    public static final int MaterialCheckBox_buttonTint = 12076;
    public static final int MaterialCheckBox_useMaterialThemeColors = 12077;
    /**
     * The four MaterialDivider entries hold 12078 to 12081, and the five MaterialHeader entries
     * that follow continue from 12082.
     */
    public static final int MaterialDivider_dividerColor = 12078;
    public static final int MaterialDivider_dividerInsetEnd = 12079;
    public static final int MaterialDivider_dividerInsetStart = 12080;
    public static final int MaterialDivider_dividerThickness = 12081;
    public static final int MaterialHeader_mhPrimaryColor = 12082;
    public static final int MaterialHeader_mhScrollableWhenRefreshing = 12083;
    public static final int MaterialHeader_mhShadowColor = 12084;
    public static final int MaterialHeader_mhShadowRadius = 12085;
    public static final int MaterialHeader_mhShowBezierWave = 12086;
    public static final int MaterialRadioButton_buttonTint = 12087;
    public static final int MaterialRadioButton_useMaterialThemeColors = 12088;
    /**
     * MaterialShape's two entries (12089 and 12090) repeat names that also appear under
     * MaterialButton, MaterialCardView and others, each pair with its own numbers.
     */
    public static final int MaterialShape_shapeAppearance = 12089;
    public static final int MaterialShape_shapeAppearanceOverlay = 12090;
    /**
     * MaterialTextAppearance_android_lineHeight (12092) and MaterialTextAppearance_lineHeight
     * (12093) differ only by the android_ part of the name and are two separate constants.
     */
    public static final int MaterialTextAppearance_android_letterSpacing = 12091;
    public static final int MaterialTextAppearance_android_lineHeight = 12092;
    public static final int MaterialTextAppearance_lineHeight = 12093;
    /**
     * MaterialTextView_android_lineHeight (12095) is declared above android_textAppearance (12094)
     * but holds the higher value. The group's third entry, lineHeight, is 12096.
     */
    public static final int MaterialTextView_android_lineHeight = 12095;
    public static final int MaterialTextView_android_textAppearance = 12094;
    public static final int MaterialTextView_lineHeight = 12096;
    /**
     * MaterialTimePicker (12097 and 12098) and MaterialToolbar (12099 to 12101) follow on without
     * a break in the numbering.
     */
    public static final int MaterialTimePicker_clockIcon = 12097;
    public static final int MaterialTimePicker_keyboardIcon = 12098;
    public static final int MaterialToolbar_navigationIconTint = 12099;
    public static final int MaterialToolbar_subtitleCentered = 12100;
    public static final int MaterialToolbar_titleCentered = 12101;
    /**
     * MenuGroup has only android_ entries, numbered 12102 to 12107. checkableBehavior is declared
     * first but holds the highest value, 12107, while enabled holds the lowest, 12102.
     */
    public static final int MenuGroup_android_checkableBehavior = 12107;
    public static final int MenuGroup_android_enabled = 12102;
    public static final int MenuGroup_android_id = 12103;
    public static final int MenuGroup_android_menuCategory = 12105;
    public static final int MenuGroup_android_orderInCategory = 12106;
    public static final int MenuGroup_android_visible = 12104;
    /**
     * MenuItem_actionLayout is the group's first declaration but holds 12121, because the thirteen
     * android_ entries (12108 to 12120) come before it by value.
     */
    public static final int MenuItem_actionLayout = 12121;
    public static final int MenuItem_actionProviderClass = 12122;
    public static final int MenuItem_actionViewClass = 12123;
    public static final int MenuItem_alphabeticModifiers = 12124;
    public static final int MenuItem_android_alphabeticShortcut = 12117;
    public static final int MenuItem_android_checkable = 12119;
    public static final int MenuItem_android_checked = 12111;
    public static final int MenuItem_android_enabled = 12109;
    /**
     * MenuItem_android_icon at 12108 is the group's lowest value. The android_ entries between
     * 12108 and 12120 are numbered in an order that matches neither their declaration order nor
     * their names.
     */
    public static final int MenuItem_android_icon = 12108;
    public static final int MenuItem_android_id = 12110;
    public static final int MenuItem_android_menuCategory = 12113;
    public static final int MenuItem_android_numericShortcut = 12118;
    public static final int MenuItem_android_onClick = 12120;
    public static final int MenuItem_android_orderInCategory = 12114;
    public static final int MenuItem_android_title = 12115;
    public static final int MenuItem_android_titleCondensed = 12116;
    public static final int MenuItem_android_visible = 12112;
    /**
     * MenuItem_contentDescription at 12125 sits among the non-android entries, which rise one per
     * line from actionLayout (12121) to tooltipText (12130).
     */
    public static final int MenuItem_contentDescription = 12125;
    public static final int MenuItem_iconTint = 12126;
    public static final int MenuItem_iconTintMode = 12127;
    public static final int MenuItem_numericModifiers = 12128;
    public static final int MenuItem_showAsAction = 12129;
    public static final int MenuItem_tooltipText = 12130;
    /**
     * MenuView's android_ entries take 12131 to 12137, with windowAnimationStyle lowest at 12131
     * although it is declared last of them. preserveIconSpacing (12138) and subMenuArrow (12139)
     * follow.
     */
    public static final int MenuView_android_headerBackground = 12135;
    public static final int MenuView_android_horizontalDivider = 12133;
    public static final int MenuView_android_itemBackground = 12136;
    public static final int MenuView_android_itemIconDisabledAlpha = 12137;
    public static final int MenuView_android_itemTextAppearance = 12132;
    public static final int MenuView_android_verticalDivider = 12134;
    public static final int MenuView_android_windowAnimationStyle = 12131;
    public static final int MenuView_preserveIconSpacing = 12138;
    public static final int MenuView_subMenuArrow = 12139;
    /**
     * The six MockView entries hold 12140 to 12145, and the fifteen MoneyView entries then
     * continue from 12146 to 12160.
     */
    public static final int MockView_mock_diagonalsColor = 12140;
    public static final int MockView_mock_label = 12141;
    public static final int MockView_mock_labelBackgroundColor = 12142;
    public static final int MockView_mock_labelColor = 12143;
    public static final int MockView_mock_showDiagonals = 12144;
    public static final int MockView_mock_showLabel = 12145;
    public static final int MoneyView_cent_size = 12146;
    public static final int MoneyView_grouping = 12147;
    public static final int MoneyView_money_color = 12148;
    public static final int MoneyView_money_text = 12149;
    public static final int MoneyView_need_strikethrough = 12150;
    public static final int MoneyView_point_padding_left = 12151;
    public static final int MoneyView_point_padding_right = 12152;
    public static final int MoneyView_prefix_color = 12153;
    public static final int MoneyView_prefix_padding = 12154;
    public static final int MoneyView_prefix_size = 12155;
    public static final int MoneyView_prefix_text = 12156;
    public static final int MoneyView_suffix_color = 12157;
    public static final int MoneyView_suffix_size = 12158;
    public static final int MoneyView_suffix_text = 12159;
    public static final int MoneyView_yuan_size = 12160;
    /**
     * MotionEffect starts at 12171, above Motion_ (12161 to 12170), even though Motion_ is
     * declared further down at its own block. Declaration order therefore does not follow value
     * order between groups either.
     */
    public static final int MotionEffect_motionEffect_alpha = 12171;
    public static final int MotionEffect_motionEffect_end = 12172;
    public static final int MotionEffect_motionEffect_move = 12173;
    public static final int MotionEffect_motionEffect_start = 12174;
    public static final int MotionEffect_motionEffect_strict = 12175;
    public static final int MotionEffect_motionEffect_translationX = 12176;
    public static final int MotionEffect_motionEffect_translationY = 12177;
    public static final int MotionEffect_motionEffect_viewTransition = 12178;
    /**
     * MotionHelper's two entries, 12179 and 12180, come right after
     * MotionEffect_motionEffect_viewTransition (12178).
     */
    public static final int MotionHelper_onHide = 12179;
    public static final int MotionHelper_onShow = 12180;
    /**
     * MotionLabel's nine android_ entries take 12181 to 12189 in an order unrelated to their
     * names: textSize is lowest at 12181 and autoSizeTextType highest at 12189. borderRound at
     * 12190 begins the rest.
     */
    public static final int MotionLabel_android_autoSizeTextType = 12189;
    public static final int MotionLabel_android_fontFamily = 12188;
    public static final int MotionLabel_android_gravity = 12185;
    public static final int MotionLabel_android_shadowRadius = 12187;
    public static final int MotionLabel_android_text = 12186;
    public static final int MotionLabel_android_textColor = 12184;
    public static final int MotionLabel_android_textSize = 12181;
    public static final int MotionLabel_android_textStyle = 12183;
    public static final int MotionLabel_android_typeface = 12182;
    public static final int MotionLabel_borderRound = 12190;
    public static final int MotionLabel_borderRoundPercent = 12191;
    public static final int MotionLabel_scaleFromTextSize = 12192;
    public static final int MotionLabel_textBackground = 12193;
    public static final int MotionLabel_textBackgroundPanX = 12194;
    public static final int MotionLabel_textBackgroundPanY = 12195;
    public static final int MotionLabel_textBackgroundRotate = 12196;
    public static final int MotionLabel_textBackgroundZoom = 12197;
    public static final int MotionLabel_textOutlineColor = 12198;
    public static final int MotionLabel_textOutlineThickness = 12199;
    public static final int MotionLabel_textPanX = 12200;
    public static final int MotionLabel_textPanY = 12201;
    public static final int MotionLabel_textureBlurFactor = 12202;
    public static final int MotionLabel_textureEffect = 12203;
    public static final int MotionLabel_textureHeight = 12204;
    public static final int MotionLabel_textureWidth = 12205;
    /**
     * MotionLayout runs 12206 to 12211, and MotionScene continues with 12212 and 12213.
     */
    public static final int MotionLayout_applyMotionScene = 12206;
    public static final int MotionLayout_currentState = 12207;
    public static final int MotionLayout_layoutDescription = 12208;
    public static final int MotionLayout_motionDebug = 12209;
    public static final int MotionLayout_motionProgress = 12210;
    public static final int MotionLayout_showPaths = 12211;
    public static final int MotionScene_defaultDuration = 12212;
    public static final int MotionScene_layoutDuringTransition = 12213;
    /**
     * The MotionTelltales entries hold 12214 to 12216. The next number, 12217, belongs to
     * MountainSceneView further down, not to the Motion_ block declared in between.
     */
    public static final int MotionTelltales_telltales_tailColor = 12214;
    public static final int MotionTelltales_telltales_tailScale = 12215;
    public static final int MotionTelltales_telltales_velocityMode = 12216;
    /**
     * Motion_ holds 12161 to 12170, the lowest of all the Motion-prefixed groups, although it is
     * declared after all of them.
     */
    public static final int Motion_animateCircleAngleTo = 12161;
    public static final int Motion_animateRelativeTo = 12162;
    public static final int Motion_drawPath = 12163;
    public static final int Motion_motionPathRotate = 12164;
    public static final int Motion_motionStagger = 12165;
    public static final int Motion_pathMotionArc = 12166;
    public static final int Motion_quantizeMotionInterpolator = 12167;
    public static final int Motion_quantizeMotionPhase = 12168;
    public static final int Motion_quantizeMotionSteps = 12169;
    public static final int Motion_transitionEasing = 12170;
    /**
     * MountainSceneView_msvPrimaryColor at 12217 picks up one past
     * MotionTelltales_telltales_velocityMode (12216).
     */
    public static final int MountainSceneView_msvPrimaryColor = 12217;
    public static final int MountainSceneView_msvViewportHeight = 12218;
    /**
     * The six MsgView entries hold 12219 to 12224, and the three NationTipGrid entries follow from
     * 12225.
     */
    public static final int MsgView_mv_backgroundColor = 12219;
    public static final int MsgView_mv_cornerRadius = 12220;
    public static final int MsgView_mv_isRadiusHalfHeight = 12221;
    public static final int MsgView_mv_isWidthHeightEqual = 12222;
    public static final int MsgView_mv_strokeColor = 12223;
    public static final int MsgView_mv_strokeWidth = 12224;
    public static final int NationTipGrid_itemRadius = 12225;
    public static final int NationTipGrid_numInRow = 12226;
    public static final int NationTipGrid_verticalPadding = 12227;
    /**
     * NavigationBarActiveIndicator_android_color is declared first but holds 12230, above
     * android_height (12228) and android_width (12229). marginHorizontal (12231) and
     * shapeAppearance (12232) come after.
     */
    public static final int NavigationBarActiveIndicator_android_color = 12230;
    public static final int NavigationBarActiveIndicator_android_height = 12228;
    public static final int NavigationBarActiveIndicator_android_width = 12229;
    public static final int NavigationBarActiveIndicator_marginHorizontal = 12231;
    public static final int NavigationBarActiveIndicator_shapeAppearance = 12232;
    /**
     * The fourteen NavigationBarView entries hold 12233 to 12246 in declared order;
     * NavigationBarView_elevation at 12234 is a different constant from NavigationView_elevation
     * at 12258.
     */
    public static final int NavigationBarView_backgroundTint = 12233;
    public static final int NavigationBarView_elevation = 12234;
    public static final int NavigationBarView_itemActiveIndicatorStyle = 12235;
    public static final int NavigationBarView_itemBackground = 12236;
    public static final int NavigationBarView_itemIconSize = 12237;
    public static final int NavigationBarView_itemIconTint = 12238;
    public static final int NavigationBarView_itemPaddingBottom = 12239;
    public static final int NavigationBarView_itemPaddingTop = 12240;
    public static final int NavigationBarView_itemRippleColor = 12241;
    public static final int NavigationBarView_itemTextAppearanceActive = 12242;
    public static final int NavigationBarView_itemTextAppearanceInactive = 12243;
    public static final int NavigationBarView_itemTextColor = 12244;
    public static final int NavigationBarView_labelVisibilityMode = 12245;
    public static final int NavigationBarView_menu = 12246;
    /**
     * NavigationRailView holds 12247 to 12249. Its headerLayout (12247) and
     * NavigationView_headerLayout (12259) share a suffix but not a value.
     */
    public static final int NavigationRailView_headerLayout = 12247;
    public static final int NavigationRailView_itemMinHeight = 12248;
    public static final int NavigationRailView_menuGravity = 12249;
    /**
     * NavigationView's android_ entries run 12250 to 12253 in the order they are declared, and the
     * group's other entries continue from 12254.
     */
    public static final int NavigationView_android_layout_gravity = 12250;
    public static final int NavigationView_android_background = 12251;
    public static final int NavigationView_android_fitsSystemWindows = 12252;
    public static final int NavigationView_android_maxWidth = 12253;
    /**
     * NavigationView_bottomInsetScrimEnabled at 12254 begins the non-android part of
     * NavigationView, which ends at topInsetScrimEnabled, 12283.
     */
    public static final int NavigationView_bottomInsetScrimEnabled = 12254;
    public static final int NavigationView_dividerInsetEnd = 12255;

    public static final int NavigationView_dividerInsetStart = 12256;

    public static final int NavigationView_drawerLayoutCornerSize = 12257;

    public static final int NavigationView_elevation = 12258;

    public static final int NavigationView_headerLayout = 12259;

    public static final int NavigationView_itemBackground = 12260;

    public static final int NavigationView_itemHorizontalPadding = 12261;

    public static final int NavigationView_itemIconPadding = 12262;

    public static final int NavigationView_itemIconSize = 12263;

    public static final int NavigationView_itemIconTint = 12264;

    public static final int NavigationView_itemMaxLines = 12265;

    public static final int NavigationView_itemShapeAppearance = 12266;

    public static final int NavigationView_itemShapeAppearanceOverlay = 12267;

    public static final int NavigationView_itemShapeFillColor = 12268;

    public static final int NavigationView_itemShapeInsetBottom = 12269;

    public static final int NavigationView_itemShapeInsetEnd = 12270;

    public static final int NavigationView_itemShapeInsetStart = 12271;

    public static final int NavigationView_itemShapeInsetTop = 12272;

    public static final int NavigationView_itemTextAppearance = 12273;

    public static final int NavigationView_itemTextColor = 12274;

    public static final int NavigationView_itemVerticalPadding = 12275;

    public static final int NavigationView_menu = 12276;

    public static final int NavigationView_shapeAppearance = 12277;

    public static final int NavigationView_shapeAppearanceOverlay = 12278;

    public static final int NavigationView_subheaderColor = 12279;

    public static final int NavigationView_subheaderInsetEnd = 12280;

    public static final int NavigationView_subheaderInsetStart = 12281;

    public static final int NavigationView_subheaderTextAppearance = 12282;

    public static final int NavigationView_topInsetScrimEnabled = 12283;

    /**
     * OnClick holds 12284 and 12285, and the nineteen OnSwipe entries that follow run 12286 to
     * 12304.
     */
    public static final int OnClick_clickAction = 12284;

    public static final int OnClick_targetId = 12285;

    /**
     * OnSwipe_autoCompleteMode at 12286 opens a run in which value minus 12286 gives the place in
     * the group; springMass at 12299 is place 13.
     */
    public static final int OnSwipe_autoCompleteMode = 12286;

    public static final int OnSwipe_dragDirection = 12287;

    public static final int OnSwipe_dragScale = 12288;

    public static final int OnSwipe_dragThreshold = 12289;

    public static final int OnSwipe_limitBoundsTo = 12290;

    public static final int OnSwipe_maxAcceleration = 12291;

    public static final int OnSwipe_maxVelocity = 12292;

    public static final int OnSwipe_moveWhenScrollAtTop = 12293;

    public static final int OnSwipe_nestedScrollFlags = 12294;

    public static final int OnSwipe_onTouchUp = 12295;

    public static final int OnSwipe_rotationCenterId = 12296;

    public static final int OnSwipe_springBoundary = 12297;

    public static final int OnSwipe_springDamping = 12298;

    public static final int OnSwipe_springMass = 12299;

    public static final int OnSwipe_springStiffness = 12300;

    public static final int OnSwipe_springStopThreshold = 12301;

    public static final int OnSwipe_touchAnchorId = 12302;

    public static final int OnSwipe_touchAnchorSide = 12303;

    public static final int OnSwipe_touchRegionId = 12304;

    public static final int PhoenixHeader_phAccentColor = 12305;

    public static final int PhoenixHeader_phPrimaryColor = 12306;

    /**
     * PopupWindow_android_popupAnimationStyle is declared above android_popupBackground but holds
     * 12308 against 12307. overlapAnchor (12309) follows the two android_ entries.
     */
    public static final int PopupWindow_android_popupAnimationStyle = 12308;

    public static final int PopupWindow_android_popupBackground = 12307;

    public static final int PopupWindow_overlapAnchor = 12309;

    /**
     * PopupWindowBackgroundState has the single value 12310, one past PopupWindow_overlapAnchor.
     */
    public static final int PopupWindowBackgroundState_state_above_anchor = 12310;

    public static final int PrograssView_progress_now = 12311;

    public static final int PrograssView_progress_text = 12312;

    public static final int PrograssView_progress_tips = 12313;

    public static final int PrograssView_progress_visible = 12314;

    /**
     * PropertySet_android_alpha (12316) is declared before android_visibility (12315) but holds
     * the higher value. The non-android entries follow from 12317.
     */
    public static final int PropertySet_android_alpha = 12316;

    public static final int PropertySet_android_visibility = 12315;

    public static final int PropertySet_layout_constraintTag = 12317;

    public static final int PropertySet_motionProgress = 12318;

    public static final int PropertySet_visibilityMode = 12319;

    public static final int RadialViewGroup_materialCircleRadius = 12320;

    public static final int RangeSlider_minSeparation = 12321;

    public static final int RangeSlider_values = 12322;

    public static final int RatioLayout_picRatio = 12323;

    public static final int RatioLayout_relative = 12324;

    /**
     * RecycleListView (12325 and 12326) and RecyclerView (12327 to 12338) are separate groups
     * despite their similar names.
     */
    public static final int RecycleListView_paddingBottomNoButtons = 12325;

    public static final int RecycleListView_paddingTopNoTitle = 12326;

    /**
     * RecyclerView_android_clipToPadding holds 12328, while android_orientation, declared two
     * lines below, holds 12327, the group's lowest value.
     */
    public static final int RecyclerView_android_clipToPadding = 12328;

    public static final int RecyclerView_android_descendantFocusability = 12329;

    public static final int RecyclerView_android_orientation = 12327;

    /**
     * RecyclerView_fastScrollEnabled at 12330 is the first non-android RecyclerView entry,
     * following descendantFocusability at 12329.
     */
    public static final int RecyclerView_fastScrollEnabled = 12330;

    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 12331;

    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 12332;

    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 12333;

    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 12334;

    public static final int RecyclerView_layoutManager = 12335;

    public static final int RecyclerView_reverseLayout = 12336;

    public static final int RecyclerView_spanCount = 12337;

    public static final int RecyclerView_stackFromEnd = 12338;

    /**
     * RotateLoadingView (12339 to 12341), RoundImageView (12342 and 12343) and RoundPrograssbar
     * (12344 to 12348) are consecutive runs.
     */
    public static final int RotateLoadingView_loading_color = 12339;

    public static final int RotateLoadingView_loading_width = 12340;

    public static final int RotateLoadingView_shadow_position = 12341;

    public static final int RoundImageView_borderRadius = 12342;

    public static final int RoundImageView_type = 12343;

    public static final int RoundPrograssbar_circleRadius = 12344;

    public static final int RoundPrograssbar_reachedColor = 12345;

    public static final int RoundPrograssbar_strokeWidth = 12346;

    public static final int RoundPrograssbar_textColor = 12347;

    public static final int RoundPrograssbar_unReachedColor = 12348;

    /**
     * RoundedImageView_android_scaleType at 12349 takes the group's lowest value, and the twelve
     * riv_ entries follow from 12350 to 12361.
     */
    public static final int RoundedImageView_android_scaleType = 12349;

    public static final int RoundedImageView_riv_border_color = 12350;

    public static final int RoundedImageView_riv_border_width = 12351;

    public static final int RoundedImageView_riv_corner_radius = 12352;

    public static final int RoundedImageView_riv_corner_radius_bottom_left = 12353;

    public static final int RoundedImageView_riv_corner_radius_bottom_right = 12354;

    public static final int RoundedImageView_riv_corner_radius_top_left = 12355;

    public static final int RoundedImageView_riv_corner_radius_top_right = 12356;

    public static final int RoundedImageView_riv_mutate_background = 12357;

    public static final int RoundedImageView_riv_oval = 12358;

    public static final int RoundedImageView_riv_tile_mode = 12359;

    public static final int RoundedImageView_riv_tile_mode_x = 12360;

    public static final int RoundedImageView_riv_tile_mode_y = 12361;

    /**
     * ScrimInsetsFrameLayout has the single value 12362, and ScrollBar's four entries follow from
     * 12363.
     */
    public static final int ScrimInsetsFrameLayout_insetForeground = 12362;

    public static final int ScrollBar_sb_handlerColor = 12363;

    public static final int ScrollBar_sb_horizontal = 12364;

    public static final int ScrollBar_sb_indicatorColor = 12365;

    public static final int ScrollBar_sb_indicatorTextColor = 12366;

    /**
     * ScrollingViewBehavior_Layout_behavior_overlapTop is alone at 12367. attr.behavior_overlapTop
     * is a different constant, 187.
     */
    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 12367;

    /**
     * SearchView's android_ entries run focusable 12368, maxWidth 12369, inputType 12370 and
     * imeOptions 12371, which does not match their declaration order; closeIcon at 12372 begins
     * the rest.
     */
    public static final int SearchView_android_focusable = 12368;

    public static final int SearchView_android_imeOptions = 12371;

    public static final int SearchView_android_inputType = 12370;

    public static final int SearchView_android_maxWidth = 12369;

    public static final int SearchView_closeIcon = 12372;

    public static final int SearchView_commitIcon = 12373;

    public static final int SearchView_defaultQueryHint = 12374;

    public static final int SearchView_goIcon = 12375;

    public static final int SearchView_iconifiedByDefault = 12376;

    public static final int SearchView_layout = 12377;

    public static final int SearchView_queryBackground = 12378;

    public static final int SearchView_queryHint = 12379;

    public static final int SearchView_searchHintIcon = 12380;

    public static final int SearchView_searchIcon = 12381;

    public static final int SearchView_submitBackground = 12382;

    public static final int SearchView_suggestionRowLayout = 12383;

    public static final int SearchView_voiceIcon = 12384;

    /**
     * The ten ShapeAppearance entries hold 12385 to 12394, with the corner-family entries before
     * the corner-size ones.
     */
    public static final int ShapeAppearance_cornerFamily = 12385;

    public static final int ShapeAppearance_cornerFamilyBottomLeft = 12386;

    public static final int ShapeAppearance_cornerFamilyBottomRight = 12387;

    public static final int ShapeAppearance_cornerFamilyTopLeft = 12388;

    public static final int ShapeAppearance_cornerFamilyTopRight = 12389;

    public static final int ShapeAppearance_cornerSize = 12390;

    public static final int ShapeAppearance_cornerSizeBottomLeft = 12391;

    public static final int ShapeAppearance_cornerSizeBottomRight = 12392;

    public static final int ShapeAppearance_cornerSizeTopLeft = 12393;

    public static final int ShapeAppearance_cornerSizeTopRight = 12394;

    /**
     * ShapeView runs 12395 to 12402, and ShapeableImageView continues from 12403 to 12413.
     */
    public static final int ShapeView_borderColor = 12395;

    public static final int ShapeView_leftBottomRadius = 12396;

    public static final int ShapeView_leftTopRadius = 12397;

    public static final int ShapeView_needStroker = 12398;

    public static final int ShapeView_rightBottomRadius = 12399;

    public static final int ShapeView_rightTopRadius = 12400;

    public static final int ShapeView_strokerWidth = 12401;

    public static final int ShapeView_svRadius = 12402;

    public static final int ShapeableImageView_contentPadding = 12403;

    public static final int ShapeableImageView_contentPaddingBottom = 12404;

    public static final int ShapeableImageView_contentPaddingEnd = 12405;

    public static final int ShapeableImageView_contentPaddingLeft = 12406;

    public static final int ShapeableImageView_contentPaddingRight = 12407;

    public static final int ShapeableImageView_contentPaddingStart = 12408;

    public static final int ShapeableImageView_contentPaddingTop = 12409;

    public static final int ShapeableImageView_shapeAppearance = 12410;

    public static final int ShapeableImageView_shapeAppearanceOverlay = 12411;

    public static final int ShapeableImageView_strokeColor = 12412;

    public static final int ShapeableImageView_strokeWidth = 12413;

    /**
     * Slider_android_enabled is lowest at 12414, but android_value (12415) comes before
     * android_stepSize (12416) by value, the reverse of the declared order. valueFrom (12417) and
     * valueTo (12418) follow.
     */
    public static final int Slider_android_enabled = 12414;

    public static final int Slider_android_stepSize = 12416;

    public static final int Slider_android_value = 12415;

    public static final int Slider_android_valueFrom = 12417;

    public static final int Slider_android_valueTo = 12418;

    /**
     * Slider_haloColor at 12419 begins Slider's non-android entries, which run to trackHeight at
     * 12435.
     */
    public static final int Slider_haloColor = 12419;

    public static final int Slider_haloRadius = 12420;

    public static final int Slider_labelBehavior = 12421;

    public static final int Slider_labelStyle = 12422;

    public static final int Slider_thumbColor = 12423;

    public static final int Slider_thumbElevation = 12424;

    public static final int Slider_thumbRadius = 12425;

    public static final int Slider_thumbStrokeColor = 12426;

    public static final int Slider_thumbStrokeWidth = 12427;

    public static final int Slider_tickColor = 12428;

    public static final int Slider_tickColorActive = 12429;

    public static final int Slider_tickColorInactive = 12430;

    public static final int Slider_tickVisible = 12431;

    public static final int Slider_trackColor = 12432;

    public static final int Slider_trackColorActive = 12433;

    public static final int Slider_trackColorInactive = 12434;

    public static final int Slider_trackHeight = 12435;

    /**
     * SmartRefreshLayout_Layout_ is declared before the main SmartRefreshLayout entries but
     * numbered after them, at 12473 and 12474, above the main group's 12436 to 12472.
     */
    public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 12473;

    public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 12474;

    /**
     * SmartRefreshLayout_android_clipChildren at 12436 is the lowest SmartRefreshLayout value;
     * clipToPadding (12437) and then the srl-prefixed entries follow.
     */
    public static final int SmartRefreshLayout_android_clipChildren = 12436;

    public static final int SmartRefreshLayout_android_clipToPadding = 12437;

    public static final int SmartRefreshLayout_srlAccentColor = 12438;

    public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 12439;

    public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 12440;

    public static final int SmartRefreshLayout_srlDragRate = 12441;

    public static final int SmartRefreshLayout_srlEnableAutoLoadMore = 12442;

    public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 12443;

    public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 12444;

    public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 12445;

    public static final int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData = 12446;

    public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 12447;

    public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 12448;

    public static final int SmartRefreshLayout_srlEnableLoadMore = 12449;

    public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 12450;

    public static final int SmartRefreshLayout_srlEnableNestedScrolling = 12451;

    public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 12452;

    public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 12453;

    public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 12454;

    public static final int SmartRefreshLayout_srlEnablePureScrollMode = 12455;

    public static final int SmartRefreshLayout_srlEnableRefresh = 12456;

    public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 12457;

    public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 12458;

    public static final int SmartRefreshLayout_srlFixedFooterViewId = 12459;

    public static final int SmartRefreshLayout_srlFixedHeaderViewId = 12460;

    public static final int SmartRefreshLayout_srlFooterHeight = 12461;

    public static final int SmartRefreshLayout_srlFooterInsetStart = 12462;

    public static final int SmartRefreshLayout_srlFooterMaxDragRate = 12463;

    public static final int SmartRefreshLayout_srlFooterTranslationViewId = 12464;

    public static final int SmartRefreshLayout_srlFooterTriggerRate = 12465;

    public static final int SmartRefreshLayout_srlHeaderHeight = 12466;

    public static final int SmartRefreshLayout_srlHeaderInsetStart = 12467;

    public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 12468;

    public static final int SmartRefreshLayout_srlHeaderTranslationViewId = 12469;

    public static final int SmartRefreshLayout_srlHeaderTriggerRate = 12470;

    public static final int SmartRefreshLayout_srlPrimaryColor = 12471;

    public static final int SmartRefreshLayout_srlReboundDuration = 12472;

    /**
     * Snackbar holds 12475 to 12477, directly after
     * SmartRefreshLayout_Layout_layout_srlSpinnerStyle (12474).
     */
    public static final int Snackbar_snackbarButtonStyle = 12475;

    public static final int Snackbar_snackbarStyle = 12476;

    public static final int Snackbar_snackbarTextViewStyle = 12477;

    /**
     * SnackbarLayout_actionTextColorAlpha is declared first but holds 12479, because
     * android_maxWidth at 12478 takes the group's lowest value.
     */
    public static final int SnackbarLayout_actionTextColorAlpha = 12479;

    public static final int SnackbarLayout_android_maxWidth = 12478;

    public static final int SnackbarLayout_animationMode = 12480;

    public static final int SnackbarLayout_backgroundOverlayColorAlpha = 12481;

    public static final int SnackbarLayout_backgroundTint = 12482;

    public static final int SnackbarLayout_backgroundTintMode = 12483;

    public static final int SnackbarLayout_elevation = 12484;

    public static final int SnackbarLayout_maxActionInlineWidth = 12485;

    /**
     * Spinner_android_dropDownWidth is declared first but is the highest android_ value, 12489.
     * entries (12486), popupBackground (12487) and prompt (12488) precede it, and popupTheme
     * (12490) ends the group.
     */
    public static final int Spinner_android_dropDownWidth = 12489;

    public static final int Spinner_android_entries = 12486;

    public static final int Spinner_android_popupBackground = 12487;

    public static final int Spinner_android_prompt = 12488;

    public static final int Spinner_popupTheme = 12490;

    /**
     * State holds android_id at 12491 and constraints at 12492. Variant_constraints, further down
     * at 12751, is a separate constant.
     */
    public static final int State_android_id = 12491;

    public static final int State_constraints = 12492;

    /**
     * StateListDrawableItem_android_drawable is declared before every StateListDrawable_ entry,
     * yet its 12499 is higher than their 12493 to 12498.
     */
    public static final int StateListDrawableItem_android_drawable = 12499;

    /**
     * Within StateListDrawable, dither (12493) is lowest and exitFadeDuration (12498) highest,
     * while constantSize, declared first, holds 12496.
     */
    public static final int StateListDrawable_android_constantSize = 12496;

    public static final int StateListDrawable_android_dither = 12493;

    public static final int StateListDrawable_android_enterFadeDuration = 12497;

    public static final int StateListDrawable_android_exitFadeDuration = 12498;

    public static final int StateListDrawable_android_variablePadding = 12495;

    public static final int StateListDrawable_android_visible = 12494;

    /**
     * StateSet_defaultState at 12500 follows StateListDrawableItem's 12499, not the last
     * StateListDrawable_ line above it.
     */
    public static final int StateSet_defaultState = 12500;

    public static final int StoreHouseHeader_shhDropHeight = 12501;

    public static final int StoreHouseHeader_shhEnableFadeAnimation = 12502;

    public static final int StoreHouseHeader_shhLineWidth = 12503;

    public static final int StoreHouseHeader_shhText = 12504;

    public static final int SuperSwipeRefreshLayout_refreshHeight = 12505;

    /**
     * SwitchCompat_android_textOff is declared before android_textOn but holds 12507 against
     * 12506. android_thumb (12508) then leads into the non-android entries.
     */
    public static final int SwitchCompat_android_textOff = 12507;

    public static final int SwitchCompat_android_textOn = 12506;

    public static final int SwitchCompat_android_thumb = 12508;

    public static final int SwitchCompat_showText = 12509;

    public static final int SwitchCompat_splitTrack = 12510;

    public static final int SwitchCompat_switchMinWidth = 12511;

    public static final int SwitchCompat_switchPadding = 12512;

    public static final int SwitchCompat_switchTextAppearance = 12513;

    public static final int SwitchCompat_thumbTextPadding = 12514;

    public static final int SwitchCompat_thumbTint = 12515;

    public static final int SwitchCompat_thumbTintMode = 12516;

    public static final int SwitchCompat_track = 12517;

    public static final int SwitchCompat_trackTint = 12518;

    public static final int SwitchCompat_trackTintMode = 12519;

    /**
     * SwitchMaterial_useMaterialThemeColors (12520) is a third constant with this suffix, besides
     * MaterialCheckBox's 12077 and MaterialRadioButton's 12088.
     */
    public static final int SwitchMaterial_useMaterialThemeColors = 12520;

    /**
     * SynthesizedImageView holds 12521 to 12524, and the five TRTCCallingRoundCornerImageView
     * entries follow from 12525 to 12529.
     */
    public static final int SynthesizedImageView_synthesized_default_image = 12521;

    public static final int SynthesizedImageView_synthesized_image_bg = 12522;

    public static final int SynthesizedImageView_synthesized_image_gap = 12523;

    public static final int SynthesizedImageView_synthesized_image_size = 12524;

    public static final int TRTCCallingRoundCornerImageView_left_bottom_radius = 12525;

    public static final int TRTCCallingRoundCornerImageView_left_top_radius = 12526;

    public static final int TRTCCallingRoundCornerImageView_radius = 12527;

    public static final int TRTCCallingRoundCornerImageView_right_bottom_radius = 12528;

    public static final int TRTCCallingRoundCornerImageView_right_top_radius = 12529;

    /**
     * TabItem has only android_ entries, 12530 to 12532 in declared order.
     */
    public static final int TabItem_android_icon = 12530;

    public static final int TabItem_android_layout = 12531;

    public static final int TabItem_android_text = 12532;

    /**
     * The twenty-six TabLayout entries run 12533 to 12558. Their suffixes reappear in attr with
     * unrelated numbers, such as attr.tabGravity at 1368 against TabLayout_tabGravity at 12535.
     */
    public static final int TabLayout_tabBackground = 12533;

    public static final int TabLayout_tabContentStart = 12534;

    public static final int TabLayout_tabGravity = 12535;

    public static final int TabLayout_tabIconTint = 12536;

    public static final int TabLayout_tabIconTintMode = 12537;

    public static final int TabLayout_tabIndicator = 12538;

    public static final int TabLayout_tabIndicatorAnimationDuration = 12539;

    public static final int TabLayout_tabIndicatorAnimationMode = 12540;

    public static final int TabLayout_tabIndicatorColor = 12541;

    public static final int TabLayout_tabIndicatorFullWidth = 12542;

    public static final int TabLayout_tabIndicatorGravity = 12543;

    public static final int TabLayout_tabIndicatorHeight = 12544;

    public static final int TabLayout_tabInlineLabel = 12545;

    public static final int TabLayout_tabMaxWidth = 12546;

    public static final int TabLayout_tabMinWidth = 12547;

    public static final int TabLayout_tabMode = 12548;

    public static final int TabLayout_tabPadding = 12549;

    public static final int TabLayout_tabPaddingBottom = 12550;

    public static final int TabLayout_tabPaddingEnd = 12551;

    public static final int TabLayout_tabPaddingStart = 12552;

    public static final int TabLayout_tabPaddingTop = 12553;

    public static final int TabLayout_tabRippleColor = 12554;

    public static final int TabLayout_tabSelectedTextColor = 12555;

    public static final int TabLayout_tabTextAppearance = 12556;

    public static final int TabLayout_tabTextColor = 12557;

    public static final int TabLayout_tabUnboundedRipple = 12558;

    /**
     * TagLinearLayout holds 12559 to 12564, and TaurusHeader follows with 12565.
     */
    public static final int TagLinearLayout_numInLine = 12559;

    public static final int TagLinearLayout_tipText = 12560;

    public static final int TagLinearLayout_tvHeight = 12561;

    public static final int TagLinearLayout_tvLeftMargin = 12562;

    public static final int TagLinearLayout_tvTopMargin = 12563;

    public static final int TagLinearLayout_tvWidth = 12564;

    public static final int TaurusHeader_thPrimaryColor = 12565;

    /**
     * TextAppearance_android_fontFamily is declared first but holds 12576. android_textSize at
     * 12566 is the group's lowest, followed by typeface 12567, textStyle 12568 and textColor
     * 12569.
     */
    public static final int TextAppearance_android_fontFamily = 12576;

    public static final int TextAppearance_android_shadowColor = 12572;

    public static final int TextAppearance_android_shadowDx = 12573;

    public static final int TextAppearance_android_shadowDy = 12574;

    public static final int TextAppearance_android_shadowRadius = 12575;

    public static final int TextAppearance_android_textColor = 12569;

    public static final int TextAppearance_android_textColorHint = 12570;

    public static final int TextAppearance_android_textColorLink = 12571;

    /**
     * TextAppearance_android_textFontWeight at 12577 is the highest android_ value in the group,
     * one below the non-android fontFamily at 12578.
     */
    public static final int TextAppearance_android_textFontWeight = 12577;

    public static final int TextAppearance_android_textSize = 12566;

    public static final int TextAppearance_android_textStyle = 12568;

    public static final int TextAppearance_android_typeface = 12567;

    /**
     * TextAppearance_fontFamily (12578) and TextAppearance_android_fontFamily (12576) are separate
     * constants two numbers apart.
     */
    public static final int TextAppearance_fontFamily = 12578;

    public static final int TextAppearance_fontVariationSettings = 12579;

    public static final int TextAppearance_textAllCaps = 12580;

    public static final int TextAppearance_textLocale = 12581;

    /**
     * TextEffects repeats TextAppearance's android_ pattern in its own range: textSize is lowest
     * at 12582 and fontFamily highest at 12590, and borderRound then starts the non-android part
     * at 12591.
     */
    public static final int TextEffects_android_fontFamily = 12590;

    public static final int TextEffects_android_shadowColor = 12586;

    public static final int TextEffects_android_shadowDx = 12587;

    public static final int TextEffects_android_shadowDy = 12588;

    public static final int TextEffects_android_shadowRadius = 12589;

    public static final int TextEffects_android_text = 12585;

    public static final int TextEffects_android_textSize = 12582;

    public static final int TextEffects_android_textStyle = 12584;

    public static final int TextEffects_android_typeface = 12583;

    public static final int TextEffects_borderRound = 12591;

    public static final int TextEffects_borderRoundPercent = 12592;

    public static final int TextEffects_textFillColor = 12593;

    public static final int TextEffects_textOutlineColor = 12594;

    public static final int TextEffects_textOutlineThickness = 12595;

    /**
     * TextInputEditText has the single value 12596, one below TextInputLayout's first value.
     */
    public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 12596;

    /**
     * TextInputLayout's android_ entries run enabled 12597, textColorHint 12598, maxWidth 12599,
     * minWidth 12600 and hint 12601, which is neither their name order nor their declared order.
     */
    public static final int TextInputLayout_android_enabled = 12597;

    public static final int TextInputLayout_android_hint = 12601;

    public static final int TextInputLayout_android_maxWidth = 12599;

    public static final int TextInputLayout_android_minWidth = 12600;

    public static final int TextInputLayout_android_textColorHint = 12598;

    /**
     * TextInputLayout_boxBackgroundColor at 12602 begins the group's non-android entries, which
     * run in declared order to suffixText Color at 12661.
     */
    public static final int TextInputLayout_boxBackgroundColor = 12602;

    public static final int TextInputLayout_boxBackgroundMode = 12603;

    public static final int TextInputLayout_boxCollapsedPaddingTop = 12604;

    public static final int TextInputLayout_boxCornerRadiusBottomEnd = 12605;

    public static final int TextInputLayout_boxCornerRadiusBottomStart = 12606;

    public static final int TextInputLayout_boxCornerRadiusTopEnd = 12607;

    public static final int TextInputLayout_boxCornerRadiusTopStart = 12608;

    public static final int TextInputLayout_boxStrokeColor = 12609;

    public static final int TextInputLayout_boxStrokeErrorColor = 12610;

    public static final int TextInputLayout_boxStrokeWidth = 12611;

        /**
         * The deeper indentation from here on has no effect; the numbering continues from
         * boxStrokeWidth (12611) to boxStrokeWidthFocused (12612).
         */
        public static final int TextInputLayout_boxStrokeWidthFocused = 12612;

        public static final int TextInputLayout_counterEnabled = 12613;

        public static final int TextInputLayout_counterMaxLength = 12614;

        public static final int TextInputLayout_counterOverflowTextAppearance = 12615;

        public static final int TextInputLayout_counterOverflowTextColor = 12616;

        public static final int TextInputLayout_counterTextAppearance = 12617;

        public static final int TextInputLayout_counterTextColor = 12618;

        public static final int TextInputLayout_endIconCheckable = 12619;

        public static final int TextInputLayout_endIconContentDescription = 12620;

        public static final int TextInputLayout_endIconDrawable = 12621;

        public static final int TextInputLayout_endIconMode = 12622;

        public static final int TextInputLayout_endIconTint = 12623;

        public static final int TextInputLayout_endIconTintMode = 12624;

        public static final int TextInputLayout_errorContentDescription = 12625;

        public static final int TextInputLayout_errorEnabled = 12626;

        public static final int TextInputLayout_errorIconDrawable = 12627;

        public static final int TextInputLayout_errorIconTint = 12628;

        public static final int TextInputLayout_errorIconTintMode = 12629;

        public static final int TextInputLayout_errorTextAppearance = 12630;

        public static final int TextInputLayout_errorTextColor = 12631;

        public static final int TextInputLayout_expandedHintEnabled = 12632;

        public static final int TextInputLayout_helperText = 12633;

        public static final int TextInputLayout_helperTextEnabled = 12634;

        public static final int TextInputLayout_helperTextTextAppearance = 12635;

        public static final int TextInputLayout_helperTextTextColor = 12636;

        public static final int TextInputLayout_hintAnimationEnabled = 12637;

        public static final int TextInputLayout_hintEnabled = 12638;

        public static final int TextInputLayout_hintTextAppearance = 12639;

        public static final int TextInputLayout_hintTextColor = 12640;

        public static final int TextInputLayout_passwordToggleContentDescription = 12641;

        public static final int TextInputLayout_passwordToggleDrawable = 12642;

        public static final int TextInputLayout_passwordToggleEnabled = 12643;

        public static final int TextInputLayout_passwordToggleTint = 12644;

        public static final int TextInputLayout_passwordToggleTintMode = 12645;

        public static final int TextInputLayout_placeholderText = 12646;

        public static final int TextInputLayout_placeholderTextAppearance = 12647;

        public static final int TextInputLayout_placeholderTextColor = 12648;

        public static final int TextInputLayout_prefixText = 12649;

        public static final int TextInputLayout_prefixTextAppearance = 12650;

        public static final int TextInputLayout_prefixTextColor = 12651;

        public static final int TextInputLayout_shapeAppearance = 12652;

        public static final int TextInputLayout_shapeAppearanceOverlay = 12653;

        public static final int TextInputLayout_startIconCheckable = 12654;

        public static final int TextInputLayout_startIconContentDescription = 12655;

        public static final int TextInputLayout_startIconDrawable = 12656;

        public static final int TextInputLayout_startIconTint = 12657;

        public static final int TextInputLayout_startIconTintMode = 12658;

        public static final int TextInputLayout_suffixText = 12659;

        public static final int TextInputLayout_suffixTextAppearance = 12660;

        public static final int TextInputLayout_suffixTextColor = 12661;

        /**
         * ThemeEnforcement's android_ entry takes its lowest value, 12662, and
         * enforceMaterialTheme (12663) and enforceTextAppearance (12664) follow.
         */
        public static final int ThemeEnforcement_android_textAppearance = 12662;

        public static final int ThemeEnforcement_enforceMaterialTheme = 12663;

        public static final int ThemeEnforcement_enforceTextAppearance = 12664;

        /**
         * Themes_hnbTagLayoutStyle is alone at 12665, between ThemeEnforcement and Toolbar.
         */
        public static final int Themes_hnbTagLayoutStyle = 12665;

        /**
         * Toolbar runs 12666 to 12695. Its two android_ entries, gravity and minHeight, come
         * first, then buttonGravity at 12668 and the rest in declared order.
         */
        public static final int Toolbar_android_gravity = 12666;

        public static final int Toolbar_android_minHeight = 12667;

        public static final int Toolbar_buttonGravity = 12668;

        public static final int Toolbar_collapseContentDescription = 12669;

        public static final int Toolbar_collapseIcon = 12670;

        public static final int Toolbar_contentInsetEnd = 12671;

        public static final int Toolbar_contentInsetEndWithActions = 12672;

        public static final int Toolbar_contentInsetLeft = 12673;

        public static final int Toolbar_contentInsetRight = 12674;

        public static final int Toolbar_contentInsetStart = 12675;

        public static final int Toolbar_contentInsetStartWithNavigation = 12676;

        public static final int Toolbar_logo = 12677;

        public static final int Toolbar_logoDescription = 12678;

        public static final int Toolbar_maxButtonHeight = 12679;

        public static final int Toolbar_menu = 12680;

        public static final int Toolbar_navigationContentDescription = 12681;

        public static final int Toolbar_navigationIcon = 12682;

        public static final int Toolbar_popupTheme = 12683;

        public static final int Toolbar_subtitle = 12684;

        public static final int Toolbar_subtitleTextAppearance = 12685;

        public static final int Toolbar_subtitleTextColor = 12686;

        public static final int Toolbar_title = 12687;

        public static final int Toolbar_titleMargin = 12688;

        public static final int Toolbar_titleMarginBottom = 12689;

        public static final int Toolbar_titleMarginEnd = 12690;

        public static final int Toolbar_titleMarginStart = 12691;

        public static final int Toolbar_titleMarginTop = 12692;

        public static final int Toolbar_titleMargins = 12693;

        public static final int Toolbar_titleTextAppearance = 12694;

        public static final int Toolbar_titleTextColor = 12695;

        /**
         * Tooltip's android_ entries have values unrelated to their declared order: textAppearance
         * is lowest at 12696 and text highest at 12702. backgroundTint (12703) follows them.
         */
        public static final int Tooltip_android_layout_margin = 12699;

        public static final int Tooltip_android_minHeight = 12701;

        public static final int Tooltip_android_minWidth = 12700;

        public static final int Tooltip_android_padding = 12698;

        public static final int Tooltip_android_text = 12702;

        public static final int Tooltip_android_textAppearance = 12696;

        public static final int Tooltip_android_textColor = 12697;

        public static final int Tooltip_backgroundTint = 12703;

        /**
         * Transform_android_elevation is declared first but holds 12714, near the top of the
         * group. transformPivotX is the lowest at 12704 and translationZ sits at 12713.
         */
        public static final int Transform_android_elevation = 12714;

        public static final int Transform_android_rotation = 12710;

        public static final int Transform_android_rotationX = 12711;

        public static final int Transform_android_rotationY = 12712;

        public static final int Transform_android_scaleX = 12708;

        public static final int Transform_android_scaleY = 12709;

        public static final int Transform_android_transformPivotX = 12704;

        public static final int Transform_android_transformPivotY = 12705;

        public static final int Transform_android_translationX = 12706;

        public static final int Transform_android_translationY = 12707;

        public static final int Transform_android_translationZ = 12713;

        /**
         * Transform_transformPivotTarget at 12715 is the only non-android Transform entry and
         * comes after all eleven android_ values.
         */
        public static final int Transform_transformPivotTarget = 12715;

        /**
         * The eleven Transition entries hold 12716 to 12726, with android_id first.
         * Transition_duration (12720) and ViewTransition_duration (12772) differ.
         */
        public static final int Transition_android_id = 12716;

        public static final int Transition_autoTransition = 12717;

        public static final int Transition_constraintSetEnd = 12718;

        public static final int Transition_constraintSetStart = 12719;

        public static final int Transition_duration = 12720;

        public static final int Transition_layoutDuringTransition = 12721;

        public static final int Transition_motionInterpolator = 12722;

        public static final int Transition_pathMotionArc = 12723;

        public static final int Transition_staggered = 12724;

        public static final int Transition_transitionDisable = 12725;

        public static final int Transition_transitionFlags = 12726;

        /**
         * The twelve TwoLevelHeader entries run 12727 to 12738 in declared order.
         */
        public static final int TwoLevelHeader_srlEnableFloorRefresh = 12727;

        public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 12728;

        public static final int TwoLevelHeader_srlEnableTwoLevel = 12729;

        public static final int TwoLevelHeader_srlFloorBottomDragLayoutRate = 12730;

        public static final int TwoLevelHeader_srlFloorDuration = 12731;

        public static final int TwoLevelHeader_srlFloorOpenLayoutRate = 12732;

        public static final int TwoLevelHeader_srlFloorRage = 12733;

        public static final int TwoLevelHeader_srlFloorRate = 12734;

        public static final int TwoLevelHeader_srlMaxRage = 12735;

        public static final int TwoLevelHeader_srlMaxRate = 12736;

        public static final int TwoLevelHeader_srlRefreshRage = 12737;

        public static final int TwoLevelHeader_srlRefreshRate = 12738;

        /**
         * UpdateAppNumberProgressBar runs 12739 to 12748. PrograssView_progress_text (12312)
         * shares part of a name with these entries but not a value.
         */
        public static final int UpdateAppNumberProgressBar_progress_current = 12739;

        public static final int UpdateAppNumberProgressBar_progress_max = 12740;

        public static final int UpdateAppNumberProgressBar_progress_reached_bar_height = 12741;

        public static final int UpdateAppNumberProgressBar_progress_reached_color = 12742;

        public static final int UpdateAppNumberProgressBar_progress_text_color = 12743;

        public static final int UpdateAppNumberProgressBar_progress_text_offset = 12744;

        public static final int UpdateAppNumberProgressBar_progress_text_size = 12745;

        public static final int UpdateAppNumberProgressBar_progress_text_visibility = 12746;

        public static final int UpdateAppNumberProgressBar_progress_unreached_bar_height = 12747;

        public static final int UpdateAppNumberProgressBar_progress_unreached_color = 12748;

        /**
         * UserIconView holds 12749 and 12750, and the five Variant entries follow from 12751 to
         * 12755.
         */
        public static final int UserIconView_default_image = 12749;

        public static final int UserIconView_image_radius = 12750;

        public static final int Variant_constraints = 12751;

        public static final int Variant_region_heightLessThan = 12752;

        public static final int Variant_region_heightMoreThan = 12753;

        public static final int Variant_region_widthLessThan = 12754;

        public static final int Variant_region_widthMoreThan = 12755;

        /**
         * View_android_focusable is declared before View_android_theme but holds 12757 against
         * 12756.
         */
        public static final int View_android_focusable = 12757;

        public static final int View_android_theme = 12756;

        public static final int View_paddingEnd = 12758;

        public static final int View_paddingStart = 12759;

        /**
         * View_theme (12760) and View_android_theme (12756) are distinct constants, and both
         * differ from attr.theme (1495).
         */
        public static final int View_theme = 12760;

        /**
         * ViewBackgroundHelper holds 12761 to 12763, and ViewPager2 follows with its single value
         * 12764.
         */
        public static final int ViewBackgroundHelper_android_background = 12761;

        public static final int ViewBackgroundHelper_backgroundTint = 12762;

        public static final int ViewBackgroundHelper_backgroundTintMode = 12763;

        public static final int ViewPager2_android_orientation = 12764;

        /**
         * ViewStubCompat's three entries are all android_, but the values run id 12765, layout
         * 12766, inflatedId 12767, so inflatedId, declared second, is the highest.
         */
        public static final int ViewStubCompat_android_id = 12765;

        public static final int ViewStubCompat_android_inflatedId = 12767;

        public static final int ViewStubCompat_android_layout = 12766;

        /**
         * ViewTransition_SharedValue holds 12769 because android_id, declared two lines later,
         * takes the group's lowest value, 12768.
         */
        public static final int ViewTransition_SharedValue = 12769;

        public static final int ViewTransition_SharedValueId = 12770;

        public static final int ViewTransition_android_id = 12768;

        public static final int ViewTransition_clearsTag = 12771;

        public static final int ViewTransition_duration = 12772;

        public static final int ViewTransition_ifTagNotSet = 12773;

        public static final int ViewTransition_ifTagSet = 12774;

        public static final int ViewTransition_motionInterpolator = 12775;

        public static final int ViewTransition_motionTarget = 12776;

        public static final int ViewTransition_onStateTransition = 12777;

        public static final int ViewTransition_pathMotionArc = 12778;

        public static final int ViewTransition_setsTag = 12779;

        public static final int ViewTransition_transitionDisable = 12780;

        public static final int ViewTransition_upDuration = 12781;

        public static final int ViewTransition_viewTransitionMode = 12782;

        /**
         * WaveSwipeHeader holds 12783 to 12786, and the eleven WheelView entries follow from 12787
         * to 12797.
         */
        public static final int WaveSwipeHeader_wshAccentColor = 12783;

        public static final int WaveSwipeHeader_wshPrimaryColor = 12784;

        public static final int WaveSwipeHeader_wshShadowColor = 12785;

        public static final int WaveSwipeHeader_wshShadowRadius = 12786;

        public static final int WheelView_isEnable = 12787;

        public static final int WheelView_itemNumber = 12788;

        public static final int WheelView_lineColor = 12789;

        public static final int WheelView_lineHeight = 12790;

        public static final int WheelView_maskHeight = 12791;

        public static final int WheelView_noEmpty = 12792;

        public static final int WheelView_normalTextColor = 12793;

        public static final int WheelView_normalTextSize = 12794;

        public static final int WheelView_selectedTextColor = 12795;

        public static final int WheelView_selectedTextSize = 12796;

        public static final int WheelView_unitHeight = 12797;

        /**
         * The twenty-nine XTabLayout entries run 12798 to 12826 in declared order; value minus
         * 12798 gives the place in the group.
         */
        public static final int XTabLayout_xTabBackgroundColor = 12798;

        public static final int XTabLayout_xTabContentStart = 12799;

        public static final int XTabLayout_xTabDisplayNum = 12800;

        public static final int XTabLayout_xTabDividerColor = 12801;

        public static final int XTabLayout_xTabDividerGravity = 12802;

        public static final int XTabLayout_xTabDividerHeight = 12803;

        public static final int XTabLayout_xTabDividerWidth = 12804;

        public static final int XTabLayout_xTabDividerWidthWidthText = 12805;

        public static final int XTabLayout_xTabGravity = 12806;

        public static final int XTabLayout_xTabIndicatorColor = 12807;

        public static final int XTabLayout_xTabIndicatorHeight = 12808;

        public static final int XTabLayout_xTabIndicatorWidth = 12809;

        public static final int XTabLayout_xTabMaxWidth = 12810;

        public static final int XTabLayout_xTabMinWidth = 12811;

        public static final int XTabLayout_xTabMode = 12812;

        public static final int XTabLayout_xTabPadding = 12813;

        public static final int XTabLayout_xTabPaddingBottom = 12814;

        public static final int XTabLayout_xTabPaddingEnd = 12815;

        public static final int XTabLayout_xTabPaddingStart = 12816;

        public static final int XTabLayout_xTabPaddingTop = 12817;

        public static final int XTabLayout_xTabSelectedBackgroundColor = 12818;

        public static final int XTabLayout_xTabSelectedTextColor = 12819;

        public static final int XTabLayout_xTabSelectedTextSize = 12820;

        public static final int XTabLayout_xTabTextAllCaps = 12821;

        public static final int XTabLayout_xTabTextAppearance = 12822;

        public static final int XTabLayout_xTabTextBold = 12823;

        public static final int XTabLayout_xTabTextColor = 12824;

        public static final int XTabLayout_xTabTextSelectedBold = 12825;

        public static final int XTabLayout_xTabTextSize = 12826;

        /**
         * The lowercase-named groups (include, max_width_style, mediaText, recycler_swipe,
         * slideswitch) come last both in declaration order and in value, from 12827 onward.
         */
        public static final int include_constraintSet = 12827;

        public static final int max_width_style_maxWidth = 12828;

        public static final int mediaText_medium = 12829;

        /**
         * The three recycler_swipe_SwipeMenuLayout entries hold 12830 to 12832.
         */
        public static final int recycler_swipe_SwipeMenuLayout_contentViewId = 12830;

        public static final int recycler_swipe_SwipeMenuLayout_leftViewId = 12831;

        public static final int recycler_swipe_SwipeMenuLayout_rightViewId = 12832;

        public static final int slideswitch_isOpen = 12833;

        public static final int slideswitch_shape = 12834;

        /**
         * slideswitch_themeColor at 12835 is the highest value in this class. The 940 styleable
         * constants span 11896 to 12835.
         */
        public static final int slideswitch_themeColor = 12835;
  }

  /**
   * The style constants shown run from 9367 upward and are read as R2.style.<name>, like the other
   * nested classes.
   */
  public static final class style {

        /**
         * ACPLDialog holds 9367, the lowest style value, and each following line up to 9464 adds
         * one.
         */
        public static final int ACPLDialog=9367;

        public static final int ActivityTheme_Full=9368;

        public static final int ActivityTranslucent=9369;

        public static final int AlertDialog_AppCompat=9370;

        public static final int AlertDialog_AppCompat_Light=9371;

        public static final int AndroidThemeColorAccentYellow=9372;

        public static final int AnimDialogBottom=9373;

        public static final int Animation_AppCompat_Dialog=9374;

        public static final int Animation_AppCompat_DropDownUp=9375;

        public static final int Animation_AppCompat_Tooltip=9376;

        public static final int Animation_Design_BottomSheetDialog=9377;

        public static final int Animation_MaterialComponents_BottomSheetDialog=9378;

        public static final int AnimationActivity=9379;

        public static final int AppFullScreenTheme=9380;

        public static final int AppTheme=9381;

        public static final int AppTheme_NoActionBar=9382;

        public static final int AppThemeBar=9383;

        public static final int AppThemeDark=9384;

        public static final int AppThemeNoBar=9385;

        public static final int Base_AlertDialog_AppCompat=9386;

        public static final int Base_AlertDialog_AppCompat_Light=9387;

        public static final int Base_Animation_AppCompat_Dialog=9388;

        public static final int Base_Animation_AppCompat_DropDownUp=9389;

        public static final int Base_Animation_AppCompat_Tooltip=9390;

        public static final int Base_CardView=9391;

        public static final int Base_DialogWindowTitle_AppCompat=9392;

        public static final int Base_DialogWindowTitleBackground_AppCompat=9393;

        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon=9394;

        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel=9395;

        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text=9396;

        public static final int Base_TextAppearance_AppCompat=9397;

        public static final int Base_TextAppearance_AppCompat_Body1=9398;

        public static final int Base_TextAppearance_AppCompat_Body2=9399;

        public static final int Base_TextAppearance_AppCompat_Button=9400;

        public static final int Base_TextAppearance_AppCompat_Caption=9401;

        public static final int Base_TextAppearance_AppCompat_Display1=9402;

        public static final int Base_TextAppearance_AppCompat_Display2=9403;

        public static final int Base_TextAppearance_AppCompat_Display3=9404;

        public static final int Base_TextAppearance_AppCompat_Display4=9405;

        public static final int Base_TextAppearance_AppCompat_Headline=9406;

        public static final int Base_TextAppearance_AppCompat_Inverse=9407;

        public static final int Base_TextAppearance_AppCompat_Large=9408;

        public static final int Base_TextAppearance_AppCompat_Large_Inverse=9409;

        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=9410;

        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=9411;

        public static final int Base_TextAppearance_AppCompat_Medium=9412;

        public static final int Base_TextAppearance_AppCompat_Medium_Inverse=9413;

        public static final int Base_TextAppearance_AppCompat_Menu=9414;

        public static final int Base_TextAppearance_AppCompat_SearchResult=9415;

        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle=9416;

        public static final int Base_TextAppearance_AppCompat_SearchResult_Title=9417;

        public static final int Base_TextAppearance_AppCompat_Small=9418;

        public static final int Base_TextAppearance_AppCompat_Small_Inverse=9419;

        public static final int Base_TextAppearance_AppCompat_Subhead=9420;

        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse=9421;

        public static final int Base_TextAppearance_AppCompat_Title=9422;

        public static final int Base_TextAppearance_AppCompat_Title_Inverse=9423;

        public static final int Base_TextAppearance_AppCompat_Tooltip=9424;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu=9425;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle=9426;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=9427;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title=9428;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=9429;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle=9430;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title=9431;

        public static final int Base_TextAppearance_AppCompat_Widget_Button=9432;

        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored=9433;

        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored=9434;

        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse=9435;

        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem=9436;

        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header=9437;

        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large=9438;

        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small=9439;

        public static final int Base_TextAppearance_AppCompat_Widget_Switch=9440;

        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem=9441;

        public static final int Base_TextAppearance_Material3_LabelLarge=9442;

        public static final int Base_TextAppearance_Material3_LabelMedium=9443;

        public static final int Base_TextAppearance_Material3_LabelSmall=9444;

        public static final int Base_TextAppearance_Material3_TitleMedium=9445;

        public static final int Base_TextAppearance_Material3_TitleSmall=9446;

        public static final int Base_TextAppearance_MaterialComponents_Badge=9447;

        public static final int Base_TextAppearance_MaterialComponents_Button=9448;

        public static final int Base_TextAppearance_MaterialComponents_Headline6=9449;

        public static final int Base_TextAppearance_MaterialComponents_Subtitle2=9450;

        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item=9451;

        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle=9452;

        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title=9453;

        public static final int Base_Theme_AppCompat=9454;

        public static final int Base_Theme_AppCompat_CompactMenu=9455;

        public static final int Base_Theme_AppCompat_Dialog=9456;

        public static final int Base_Theme_AppCompat_Dialog_Alert=9457;

        public static final int Base_Theme_AppCompat_Dialog_FixedSize=9458;

        public static final int Base_Theme_AppCompat_Dialog_MinWidth=9459;

        public static final int Base_Theme_AppCompat_DialogWhenLarge=9460;

        public static final int Base_Theme_AppCompat_Light=9461;

        public static final int Base_Theme_AppCompat_Light_DarkActionBar=9462;

        public static final int Base_Theme_AppCompat_Light_Dialog=9463;

        public static final int Base_Theme_AppCompat_Light_Dialog_Alert=9464;

        /**
         * The value jumps from 9464 on the line above to 9467 here, so a style value cannot be
         * worked out by counting lines from the start of the class.
         */
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge=9467;

        /**
         * Base_ThemeOverlay_AppCompat jumps again, from 9467 to 9493. The entries then climb one
         * per line to 9508.
         */
        public static final int Base_ThemeOverlay_AppCompat=9493;

        public static final int Base_ThemeOverlay_AppCompat_ActionBar=9494;

        public static final int Base_ThemeOverlay_AppCompat_Dark=9495;

        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar=9496;

        public static final int Base_ThemeOverlay_AppCompat_Dialog=9497;

        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert=9498;

        public static final int Base_ThemeOverlay_AppCompat_Light=9499;

        public static final int Base_ThemeOverlay_Material3_AutoCompleteTextView=9500;

        public static final int Base_ThemeOverlay_Material3_BottomSheetDialog=9501;

        public static final int Base_ThemeOverlay_Material3_Dialog=9502;

        public static final int Base_ThemeOverlay_Material3_TextInputEditText=9503;

        public static final int Base_ThemeOverlay_MaterialComponents_Dialog=9504;

        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert=9505;

        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework=9506;

        public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework=9507;

        /**
         * Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog holds 9508, the highest style
         * value and still far below the styleable range that starts at 11896.
         */
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog=9508;
  }

  /**
   * The id class writes its values in hexadecimal, but they are ordinary ints: 0x18cf is 1×4096 +
   * 8×256 + 12×16 + 15 = 6351.
   */
  public static final class id {
        /**
         * sound_msg_time_tv at 0x18cf (6351) is the lowest id here. Each later line is one higher,
         * up to user_page at 0x1ae2 (6882), which gives 532 constants.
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
        public static final int startHorizontal = 0x18e5;
        public static final int startToEnd = 0x18e6;
        public static final int startVertical = 0x18e7;
        public static final int start_c2c_chat_title = 0x18e8;
        public static final int start_layout = 0x18e9;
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
         * surface_container at 0x1900 (6400) directly follows supportScrollUp at 0x18ff (6399);
         * crossing to a new leading hex digit does not break the step of one.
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
        public static final int tabLayout = 0x1909;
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
        /**
         * id.text is 0x1928, which is 6440 (4096 + 9×256 + 2×16 + 8). attr.text is 1423, so the
         * class name in a reference picks between two different numbers.
         */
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
        public static final int titleBar_show = 0x194c;
        public static final int titleDividerNoCustom = 0x194d;
        public static final int titleLayout = 0x194e;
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
         * id.toolBar (0x1958, or 6488) and color.toolBar (2768) share a name but nothing else.
         * Writing toolBar alone does not compile unless one of them is imported statically.
         */
        public static final int toolBar = 0x1958;
        public static final int tool_bar = 0x1959;
        public static final int tool_bottom = 0x195a;
        public static final int toolbar_layout = 0x195b;
        public static final int toolbar_layout_bottom = 0x195c;
        public static final int toolbar_title = 0x195d;
        /**
         * id.top at 0x195e (6494) is distinct from every name beginning with top in the same
         * class, because Java compares whole field names.
         */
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
         * tv_money at 0x1a00 (6656) is where the second hex digit rolls from 9 to a, continuing
         * from tv_mic at 0x19ff (6655).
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
        public static final int tv_your_country = 0x1abb;
        public static final int tv_zan_num = 0x1abc;
        public static final int txt_id = 0x1abd;
        /**
         * id.type is 0x1abe, which is 4096 + 10×256 + 11×16 + 14 = 6846. It is a separate constant
         * from attr.type at 1610.
         */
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
         * user_page at 0x1ae2 (6882) is the highest id here.
         */
        public static final int user_page = 0x1ae2;
  }
  /**
   * The dimen constants run 2975 to 3666 without a break, which is 692 values.
   */
  public static final class dimen {

        /**
         * core_pop_menu_item_width at 2975 is the lowest dimen value. Each following line is one
         * higher, including across the change of indentation further down.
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
         * The numbers inside the dp_ names do not order their values: dp_066 is 3047 and dp_10 is
         * 3048, while dp_3 is 3055, after dp_25 at 3054. The numbering follows the names as text,
         * not the numbers written in them.
         */
        public static final int dp_066 = 3047;
        public static final int dp_10 = 3048;
        public static final int dp_11 = 3049;
        public static final int dp_14 = 3050;
        public static final int dp_20 = 3051;
        public static final int dp_21_5 = 3052;
        public static final int dp_22 = 3053;
        public static final int dp_25 = 3054;
        /**
         * dp_3 holds 3055 and dp_30 holds 3056, so the digit after dp_ decides the order before
         * any numeric size does.
         */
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
        public static final int hot_tribe_iamge_size = 3078;
        public static final int hot_tribe_small_text_size = 3079;
        public static final int hot_tribe_text_size = 3080;
        public static final int image_size = 3081;
        public static final int item_height = 3082;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 3083;
        public static final int item_touch_helper_swipe_escape_max_velocity = 3084;
        public static final int item_touch_helper_swipe_escape_velocity = 3085;
        public static final int item_width = 3086;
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
         * margin_100dp (3250) sorts before margin_10dp (3251) by value, matching text order rather
         * than numeric order. margin_70 and margin_90 have no dp suffix and still fall in that
         * sequence.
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
        public static final int mtrl_bottomappbar_fabOffsetEndMode = 3361;
        public static final int mtrl_bottomappbar_fab_bottom_margin = 3362;
        public static final int mtrl_bottomappbar_fab_cradle_margin = 3363;
        public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 3364;
        public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 3365;
        public static final int mtrl_bottomappbar_height = 3366;
        public static final int mtrl_btn_corner_radius = 3367;
        public static final int mtrl_btn_dialog_btn_min_width = 3368;
        public static final int mtrl_btn_disabled_elevation = 3369;
    /**
     * The change of indentation and the missing spaces around = do not affect the values, which
     * continue from mtrl_btn_disabled_elevation (3369) to 3370.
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
    public static final int smallSpace=3580;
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
     * text_size_10 (3607) and text_size_10sp (3608) are separate constants one apart, and the same
     * pairing repeats for other sizes down to text_size_9 and text_size_9sp.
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
    public static final int text_size_8sp=3642;
    public static final int text_size_9=3643;
    public static final int text_size_9sp=3644;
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
    public static final int umeng_socialize_pad_window_height=3665;
    /**
     * umeng_socialize_pad_window_width at 3666 is the highest dimen value.
     */
    public static final int umeng_socialize_pad_window_width=3666;
  }
  /**
   * The color constants shown form two consecutive runs, 1709 to 1814 and then 2607 to 2819.
   */
  public static final class color {
    /**
     * Black (1709) and black (1765, further down) are different fields because Java names are
     * case-sensitive; likewise White (1723) and white (2818).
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
     * chat_other_custom_msg_text_color_light at 1814 ends the first color run. The next line jumps
     * to 2607.
     */
    public static final int chat_other_custom_msg_text_color_light=1814;
    /**
     * mq_indicator_normal at 2607 starts the second color run, which climbs one per declaration to
     * white_nine_alpha at 2819.
     */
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
     * color.toolBar (2768) has the same name as id.toolBar (0x1958) but a different value, so a
     * reference must name its nested class.
     */
    public static final int toolBar = 2768;

    public static final int tooltip_background_dark = 2769;

    public static final int tooltip_background_light = 2770;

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

    /**
     * white (2818) is separate from White (1723) in this class and from the id and attr constants.
     */
    public static final int white = 2818;

    /**
     * white_nine_alpha at 2819 is the highest color value.
     */
    public static final int white_nine_alpha = 2819;

  }


  /**
   * The fields of this class are ints like all the others, so R2.bool.x yields a number, not a
   * true or false value. They run 1691 to 1708, just below the color range that begins at 1709.
   */
  public static final class bool {
    /**
     * abc_action_bar_embed_tabs at 1691 is one past attr.zOrderOnTop (1690), so the attr and bool
     * ranges meet with no overlap.
     */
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
     * mtrl_btn_textappearance_all_caps at 1708 ends the bool run, one below color.Black at 1709.
     */
    public static final int mtrl_btn_textappearance_all_caps = 1708;
  }


  /**
   * The attr constants shown run 92 to 313 and then 1298 to 1690.
   */
  public static final class attr {
    /**
     * ConstraintRotate (92), SharedValue (93) and SharedValueId (94) come before actionBarDivider
     * (95): capitalized names take the lowest attr values, in line with character-code order,
     * where uppercase letters come before lowercase.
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

    public static final int arrowShaftLength = 148;

    /**
     * arrow_margin_right (149) falls between arrowShaftLength (148) and attributeName (150), so
     * names containing an underscore are interleaved with the others by character order rather
     * than grouped apart.
     */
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
     * border_color holds 198, above borderWidth (197) and below borderlessButtonStyle (200). That
     * fits character order, in which '_' falls after uppercase 'W' and before lowercase 'l'.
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

    public static final int carousel_touchUp_dampeningFactor = 255;

    public static final int carousel_touchUp_velocityThreshold = 256;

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
     * chipStyle at 313 ends the first attr run. The next line jumps to 1298.
     */
    public static final int chipStyle = 313;
        /**
         * stackFromEnd at 1298 begins the second attr run, which climbs one per line to 1690. The
         * deeper indentation has no effect.
         */
        public static final int stackFromEnd=1298;
        public static final int staggered=1299;
        public static final int startIconCheckable=1300;
        public static final int startIconContentDescription=1301;
        public static final int startIconDrawable=1302;
        public static final int startIconTint=1303;
        public static final int startIconTintMode=1304;
        public static final int state_above_anchor=1305;
        public static final int state_collapsed=1306;
        public static final int state_collapsible=1307;
        public static final int state_dragged=1308;
        public static final int state_liftable=1309;
        public static final int state_lifted=1310;
        public static final int statusBarBackground=1311;
        public static final int statusBarForeground=1312;
        public static final int statusBarScrim=1313;
        public static final int strokeColor=1314;
        public static final int strokeWidth=1315;
        public static final int strokerWidth=1316;
        public static final int styleEnable=1317;
        public static final int styleId=1318;
        public static final int stylePath=1319;
        public static final int subMenuArrow=1320;
        public static final int subheaderColor=1321;
        public static final int subheaderInsetEnd=1322;
        public static final int subheaderInsetStart=1323;
        public static final int subheaderTextAppearance=1324;
        public static final int subject=1325;
        public static final int submitBackground=1326;
        public static final int subtitle=1327;
        public static final int subtitleCentered=1328;
        public static final int subtitleTextAppearance=1329;
        public static final int subtitleTextColor=1330;
        public static final int subtitleTextStyle=1331;
        public static final int suffix=1332;
        public static final int suffixDay=1333;
        public static final int suffixDayLeftMargin=1334;
        public static final int suffixDayRightMargin=1335;
        public static final int suffixGravity=1336;
        public static final int suffixHour=1337;
        public static final int suffixHourLeftMargin=1338;
        public static final int suffixHourRightMargin=1339;
        public static final int suffixLRMargin=1340;
        public static final int suffixMillisecond=1341;
        public static final int suffixMillisecondLeftMargin=1342;
        public static final int suffixMinute=1343;
        public static final int suffixMinuteLeftMargin=1344;
        public static final int suffixMinuteRightMargin=1345;
        public static final int suffixSecond=1346;
        public static final int suffixSecondLeftMargin=1347;
        public static final int suffixSecondRightMargin=1348;
        public static final int suffixText=1349;
        public static final int suffixTextAppearance=1350;
        public static final int suffixTextColor=1351;
        public static final int suffixTextSize=1352;
        public static final int suffix_color=1353;
        public static final int suffix_size=1354;
        public static final int suffix_text=1355;
        public static final int suggestionRowLayout=1356;
        public static final int svRadius=1357;
        public static final int switchMinWidth=1358;
        public static final int switchPadding=1359;
        public static final int switchStyle=1360;
        public static final int switchTextAppearance=1361;
        public static final int synthesized_default_image=1362;
        public static final int synthesized_image_bg=1363;
        public static final int synthesized_image_gap=1364;
        public static final int synthesized_image_size=1365;
        public static final int tabBackground=1366;
        public static final int tabContentStart=1367;
        public static final int tabGravity=1368;
        public static final int tabIconTint=1369;
        public static final int tabIconTintMode=1370;
        public static final int tabIndicator=1371;
        public static final int tabIndicatorAnimationDuration=1372;
        public static final int tabIndicatorAnimationMode=1373;
        public static final int tabIndicatorColor=1374;
        public static final int tabIndicatorFullWidth=1375;
        public static final int tabIndicatorGravity=1376;
        public static final int tabIndicatorHeight=1377;
        public static final int tabInlineLabel=1378;
        public static final int tabMaxWidth=1379;
        public static final int tabMinWidth=1380;
        public static final int tabMode=1381;
        public static final int tabPadding=1382;
        public static final int tabPaddingBottom=1383;
        public static final int tabPaddingEnd=1384;
        public static final int tabPaddingStart=1385;
        public static final int tabPaddingTop=1386;
        public static final int tabRippleColor=1387;
        public static final int tabSecondaryStyle=1388;
        public static final int tabSelectedTextColor=1389;
        public static final int tabStyle=1390;
        public static final int tabTextAppearance=1391;
        public static final int tabTextColor=1392;
        public static final int tabUnboundedRipple=1393;
        public static final int tag_backgroundColor=1394;
        public static final int tag_bottomLeftRadius=1395;
        public static final int tag_bottomRightRadius=1396;
        public static final int tag_category_title=1397;
        public static final int tag_checkedBackgroundColor=1398;
        public static final int tag_checkedStrokeColor=1399;
        public static final int tag_checkedTextColor=1400;
        public static final int tag_height=1401;
        public static final int tag_horizontalSpacing=1402;
        public static final int tag_maxEms=1403;
        public static final int tag_max_num=1404;
        public static final int tag_multiChooseable=1405;
        public static final int tag_num_in_row=1406;
        public static final int tag_pressedBackgroundColor=1407;
        public static final int tag_radius=1408;
        public static final int tag_singleLine=1409;
        public static final int tag_strokeColor=1410;
        public static final int tag_strokeWidth=1411;
        public static final int tag_textColor=1412;
        public static final int tag_textSize=1413;
        public static final int tag_topLeftRadius=1414;
        public static final int tag_topRightRadius=1415;
        public static final int tag_verticalSpacing=1416;
        public static final int tag_width=1417;
        public static final int targetId=1418;
        public static final int telltales_tailColor=1419;
        public static final int telltales_tailScale=1420;
        public static final int telltales_velocityMode=1421;
        public static final int template=1422;
        /**
         * attr.text (1423) is unrelated in value to id.text (0x1928, or 6440) and to the styleable
         * entries ending in _text, such as TextEffects_android_text at 12585.
         */
        public static final int text=1423;
        public static final int textAllCaps=1424;
        public static final int textAppearanceBody1=1425;
        public static final int textAppearanceBody2=1426;
        public static final int textAppearanceBodyLarge=1427;
        public static final int textAppearanceBodyMedium=1428;
        public static final int textAppearanceBodySmall=1429;
        public static final int textAppearanceButton=1430;
        public static final int textAppearanceCaption=1431;
        public static final int textAppearanceDisplayLarge=1432;
        public static final int textAppearanceDisplayMedium=1433;
        public static final int textAppearanceDisplaySmall=1434;
        public static final int textAppearanceHeadline1=1435;
        public static final int textAppearanceHeadline2=1436;
        public static final int textAppearanceHeadline3=1437;
        public static final int textAppearanceHeadline4=1438;
        public static final int textAppearanceHeadline5=1439;
        public static final int textAppearanceHeadline6=1440;
        public static final int textAppearanceHeadlineLarge=1441;
        public static final int textAppearanceHeadlineMedium=1442;
        public static final int textAppearanceHeadlineSmall=1443;
        public static final int textAppearanceLabelLarge=1444;
        public static final int textAppearanceLabelMedium=1445;
        public static final int textAppearanceLabelSmall=1446;
        public static final int textAppearanceLargePopupMenu=1447;
        public static final int textAppearanceLineHeightEnabled=1448;
        public static final int textAppearanceListItem=1449;
        public static final int textAppearanceListItemSecondary=1450;
        public static final int textAppearanceListItemSmall=1451;
        public static final int textAppearanceOverline=1452;
        public static final int textAppearancePopupMenuHeader=1453;
        public static final int textAppearanceSearchResultSubtitle=1454;
        public static final int textAppearanceSearchResultTitle=1455;
        public static final int textAppearanceSmallPopupMenu=1456;
        public static final int textAppearanceSubtitle1=1457;
        public static final int textAppearanceSubtitle2=1458;
        public static final int textAppearanceTitleLarge=1459;
        public static final int textAppearanceTitleMedium=1460;
        public static final int textAppearanceTitleSmall=1461;
        public static final int textBackground=1462;
        public static final int textBackgroundPanX=1463;
        public static final int textBackgroundPanY=1464;
        public static final int textBackgroundRotate=1465;
        public static final int textBackgroundZoom=1466;
        public static final int textColor=1467;
        public static final int textColorAlertDialogListItem=1468;
        public static final int textColorSearchUrl=1469;
        public static final int textEndPadding=1470;
        public static final int textFillColor=1471;
        public static final int textInputFilledDenseStyle=1472;
        public static final int textInputFilledExposedDropdownMenuStyle=1473;
        public static final int textInputFilledStyle=1474;
        public static final int textInputLayoutFocusedRectEnabled=1475;
        public static final int textInputOutlinedDenseStyle=1476;
        public static final int textInputOutlinedExposedDropdownMenuStyle=1477;
        public static final int textInputOutlinedStyle=1478;
        public static final int textInputStyle=1479;
        public static final int textLocale=1480;
        public static final int textOutlineColor=1481;
        public static final int textOutlineThickness=1482;
        public static final int textPanX=1483;
        public static final int textPanY=1484;
        public static final int textSize=1485;
        public static final int textStartPadding=1486;
        public static final int textString=1487;
        /**
         * text_color (1488) follows textString (1487) and comes before textureBlurFactor (1490),
         * again following character order: 'S' before '_' before 'u'.
         */
        public static final int text_color=1488;
        public static final int text_size=1489;
        public static final int textureBlurFactor=1490;
        public static final int textureEffect=1491;
        public static final int textureHeight=1492;
        public static final int textureWidth=1493;
        public static final int thPrimaryColor=1494;
        public static final int theme=1495;
        public static final int themeColor=1496;
        public static final int themeLineHeight=1497;
        public static final int thickness=1498;
        public static final int thumbColor=1499;
        public static final int thumbElevation=1500;
        public static final int thumbRadius=1501;
        public static final int thumbStrokeColor=1502;
        public static final int thumbStrokeWidth=1503;
        public static final int thumbTextPadding=1504;
        public static final int thumbTint=1505;
        public static final int thumbTintMode=1506;
        public static final int tickColor=1507;
        public static final int tickColorActive=1508;
        public static final int tickColorInactive=1509;
        public static final int tickMark=1510;
        public static final int tickMarkTint=1511;
        public static final int tickMarkTintMode=1512;
        public static final int tickVisible=1513;
        public static final int timeBgColor=1514;
        public static final int timeBgDivisionLineColor=1515;
        public static final int timeBgDivisionLineSize=1516;
        public static final int timeBgRadius=1517;
        public static final int timeBgSize=1518;
        public static final int timeTextColor=1519;
        public static final int timeTextSize=1520;
        public static final int tint=1521;
        public static final int tintMode=1522;
        public static final int tipText=1523;
        public static final int tips=1524;
        public static final int tipsColor=1525;
        public static final int tipsGravity=1526;
        public static final int tipsSize=1527;
        public static final int title=1528;
        public static final int titleCentered=1529;
        public static final int titleCollapseMode=1530;
        public static final int titleEnabled=1531;
        public static final int titleMargin=1532;
        public static final int titleMarginBottom=1533;
        public static final int titleMarginEnd=1534;
        public static final int titleMarginStart=1535;
        public static final int titleMarginTop=1536;
        public static final int titleMargins=1537;
        public static final int titlePositionInterpolator=1538;
        public static final int titleTextAppearance=1539;
        public static final int titleTextColor=1540;
        public static final int titleTextStyle=1541;
        public static final int tl_divider_color=1542;
        public static final int tl_divider_padding=1543;
        public static final int tl_divider_width=1544;
        public static final int tl_iconGravity=1545;
        public static final int tl_iconHeight=1546;
        public static final int tl_iconMargin=1547;
        public static final int tl_iconVisible=1548;
        public static final int tl_iconWidth=1549;
        public static final int tl_indicator_anim_duration=1550;
        public static final int tl_indicator_anim_enable=1551;
        public static final int tl_indicator_bounce_enable=1552;
        public static final int tl_indicator_color=1553;
        public static final int tl_indicator_corner_radius=1554;
        public static final int tl_indicator_gravity=1555;
        public static final int tl_indicator_height=1556;
        public static final int tl_indicator_margin_bottom=1557;
        public static final int tl_indicator_margin_left=1558;
        public static final int tl_indicator_margin_right=1559;
        public static final int tl_indicator_margin_top=1560;
        public static final int tl_indicator_style=1561;
        public static final int tl_indicator_width=1562;
        public static final int tl_indicator_width_equal_title=1563;
        public static final int tl_tab_padding=1564;
        public static final int tl_tab_space_equal=1565;
        public static final int tl_tab_width=1566;
        public static final int tl_textAllCaps=1567;
        public static final int tl_textBold=1568;
        public static final int tl_textSelectColor=1569;
        public static final int tl_textUnselectColor=1570;
        public static final int tl_textsize=1571;
        public static final int tl_underline_color=1572;
        public static final int tl_underline_gravity=1573;
        public static final int tl_underline_height=1574;
        public static final int toolbarId=1575;
        public static final int toolbarNavigationButtonStyle=1576;
        public static final int toolbarStyle=1577;
        public static final int toolbarSurfaceStyle=1578;
        public static final int tooltipForegroundColor=1579;
        public static final int tooltipFrameBackground=1580;
        public static final int tooltipStyle=1581;
        public static final int tooltipText=1582;
        public static final int topInsetScrimEnabled=1583;
        public static final int touchAnchorId=1584;
        public static final int touchAnchorSide=1585;
        public static final int touchRegionId=1586;
        public static final int track=1587;
        public static final int trackColor=1588;
        public static final int trackColorActive=1589;
        public static final int trackColorInactive=1590;
        public static final int trackCornerRadius=1591;
        public static final int trackHeight=1592;
        public static final int trackThickness=1593;
        public static final int trackTint=1594;
        public static final int trackTintMode=1595;
        public static final int transformPivotTarget=1596;
        public static final int transitionDisable=1597;
        public static final int transitionEasing=1598;
        public static final int transitionFlags=1599;
        public static final int transitionPathRotate=1600;
        public static final int transitionShapeAppearance=1601;
        public static final int triggerId=1602;
        public static final int triggerReceiver=1603;
        public static final int triggerSlack=1604;
        public static final int ttcIndex=1605;
        public static final int tvHeight=1606;
        public static final int tvLeftMargin=1607;
        public static final int tvTopMargin=1608;
        public static final int tvWidth=1609;
        /**
         * attr.type at 1610 and id.type at 0x1abe (6846) share a name but differ in value.
         */
        public static final int type=1610;
        public static final int uiCompass=1611;
        public static final int uiMapToolbar=1612;
        public static final int uiRotateGestures=1613;
        public static final int uiScrollGestures=1614;
        public static final int uiScrollGesturesDuringRotateOrZoom=1615;
        public static final int uiTiltGestures=1616;
        public static final int uiZoomControls=1617;
        public static final int uiZoomGestures=1618;
        public static final int unReachedColor=1619;
        public static final int unitHeight=1620;
        public static final int upDuration=1621;
        public static final int useCompatPadding=1622;
        public static final int useMaterialThemeColors=1623;
        public static final int useViewLifecycle=1624;
        public static final int values=1625;
        public static final int verticalOffset=1626;
        public static final int verticalOffsetWithText=1627;
        public static final int verticalPadding=1628;
        public static final int viewInflaterClass=1629;
        public static final int viewTransitionMode=1630;
        public static final int viewTransitionOnCross=1631;
        public static final int viewTransitionOnNegativeCross=1632;
        public static final int viewTransitionOnPositiveCross=1633;
        public static final int visibilityMode=1634;
        public static final int voiceIcon=1635;
        public static final int warmth=1636;
        public static final int waveDecay=1637;
        public static final int waveOffset=1638;
        public static final int wavePeriod=1639;
        public static final int wavePhase=1640;
        public static final int waveShape=1641;
        public static final int waveVariesBy=1642;
        public static final int windowActionBar=1643;
        public static final int windowActionBarOverlay=1644;
        public static final int windowActionModeOverlay=1645;
        public static final int windowFixedHeightMajor=1646;
        public static final int windowFixedHeightMinor=1647;
        public static final int windowFixedWidthMajor=1648;
        public static final int windowFixedWidthMinor=1649;
        public static final int windowMinWidthMajor=1650;
        public static final int windowMinWidthMinor=1651;
        public static final int windowNoTitle=1652;
        public static final int wshAccentColor=1653;
        public static final int wshPrimaryColor=1654;
        public static final int wshShadowColor=1655;
        public static final int wshShadowRadius=1656;
        public static final int xTabBackgroundColor=1657;
        public static final int xTabContentStart=1658;
        public static final int xTabDisplayNum=1659;
        public static final int xTabDividerColor=1660;
        public static final int xTabDividerGravity=1661;
        public static final int xTabDividerHeight=1662;
        public static final int xTabDividerWidth=1663;
        public static final int xTabDividerWidthWidthText=1664;
        public static final int xTabGravity=1665;
        public static final int xTabIndicatorColor=1666;
        public static final int xTabIndicatorHeight=1667;
        public static final int xTabIndicatorWidth=1668;
        public static final int xTabMaxWidth=1669;
        public static final int xTabMinWidth=1670;
        public static final int xTabMode=1671;
        public static final int xTabPadding=1672;
        public static final int xTabPaddingBottom=1673;
        public static final int xTabPaddingEnd=1674;
        public static final int xTabPaddingStart=1675;
        public static final int xTabPaddingTop=1676;
        public static final int xTabSelectedBackgroundColor=1677;
        public static final int xTabSelectedTextColor=1678;
        public static final int xTabSelectedTextSize=1679;
        public static final int xTabTextAllCaps=1680;
        public static final int xTabTextAppearance=1681;
        public static final int xTabTextBold=1682;
        public static final int xTabTextColor=1683;
        public static final int xTabTextSelectedBold=1684;
        public static final int xTabTextSize=1685;
        public static final int yearSelectedStyle=1686;
        public static final int yearStyle=1687;
        public static final int yearTodayStyle=1688;
        public static final int yuan_size=1689;
        /**
         * zOrderOnTop at 1690 is the highest attr value; the bool class picks up at 1691.
         */
        public static final int zOrderOnTop=1690;
  }
  /**
   * The anim constants hold the lowest values in the whole class, 1 to 76, one per line in
   * declared order.
   */
  public static final class anim {
        /**
         * abc_fade_in is 1. No anim value is 0 or negative, so each one is a positive int.
         */
        public static final int abc_fade_in=1;
        public static final int abc_fade_out=2;
        public static final int abc_grow_fade_in_from_bottom=3;
        public static final int abc_popup_enter=4;
        public static final int abc_popup_exit=5;
        public static final int abc_shrink_fade_out_from_bottom=6;
        public static final int abc_slide_in_bottom=7;
        public static final int abc_slide_in_top=8;
        public static final int abc_slide_out_bottom=9;
        public static final int abc_slide_out_top=10;
        public static final int abc_tooltip_enter=11;
        public static final int abc_tooltip_exit=12;
        public static final int anim_bottom_in=13;
        public static final int anim_bottom_out=14;
        public static final int anim_enter_from_bottom=15;
        public static final int anim_enter_from_top=16;
        public static final int anim_exit_from_bottom=17;
        public static final int anim_exit_from_top=18;
        public static final int anim_tool_bottom_in=19;
        public static final int anim_tool_bottom_out=20;
        public static final int anim_tool_top_in=21;
        public static final int anim_tool_top_out=22;
        public static final int anim_top_in=23;
        public static final int anim_top_out=24;
        public static final int authsdk_anim_loading=25;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation=26;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation=27;
        public static final int btn_checkbox_to_checked_icon_null_animation=28;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation=29;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation=30;
        public static final int btn_checkbox_to_unchecked_icon_null_animation=31;
        public static final int btn_radio_to_off_mtrl_dot_group_animation=32;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation=33;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation=34;
        public static final int btn_radio_to_on_mtrl_dot_group_animation=35;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation=36;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation=37;
        public static final int consult_button_zomm_in=38;
        public static final int consult_button_zomm_out=39;
        public static final int design_bottom_sheet_slide_in=40;
        public static final int design_bottom_sheet_slide_out=41;
        public static final int design_snackbar_in=42;
        public static final int design_snackbar_out=43;
        public static final int dialog_dismiss_right=44;
        public static final int dialog_show_top=45;
        public static final int fade_in=46;
        public static final int fragment_fast_out_extra_slow_in=47;
        public static final int in_activity=48;
        public static final int in_from_left=49;
        public static final int in_from_right=50;
        public static final int map_search_more_info_dismiss_anim=51;
        public static final int map_search_more_info_show_anim=52;
        public static final int mq_loading=53;
        public static final int mq_message_form_enter=54;
        public static final int mq_message_form_exit=55;
        public static final int mtrl_bottom_sheet_slide_in=56;
        public static final int mtrl_bottom_sheet_slide_out=57;
        public static final int mtrl_card_lowers_interpolator=58;
        public static final int out_activity=59;
        public static final int out_from_left=60;
        public static final int out_from_right=61;
        public static final int pop_anim_slide_in=62;
        public static final int pop_anim_slide_out=63;
        public static final int pop_bottom_out=64;
        public static final int pop_dismiss=65;
        public static final int pop_from_bottom_anim_in=66;
        public static final int pop_from_bottom_anim_out=67;
        public static final int rotate_video=68;
        public static final int translate_dialog_in=69;
        public static final int translate_dialog_out=70;
        public static final int umeng_socialize_shareboard_animation_in=71;
        public static final int umeng_socialize_shareboard_animation_out=72;
        public static final int update_app_window_in=73;
        public static final int update_app_window_out=74;
        public static final int video_load_prograss_anim=75;
        /**
         * video_rorate at 76 ends the anim run, and array continues at 77.
         */
        public static final int video_rorate=76;
  }
  /**
   * The array constants run 77 to 91, sitting between anim (ending at 76) and attr (starting at
   * 92).
   */
  public static final class array {
        public static final int array_imigrate_status=77;
        public static final int array_report_type=78;
        public static final int dream_nation=79;
        public static final int emoji_filter_key=80;
        public static final int emoji_filter_value=81;
        public static final int group_join_type=82;
        public static final int group_type=83;
        public static final int highest_degree=84;
        public static final int huawei_module_network_services=85;
        public static final int im_purpose=86;
        public static final int language_ability=87;
        public static final int languages=88;
        public static final int require_time=89;
        public static final int total_assets=90;
        /**
         * visa_type at 91 is one below attr.ConstraintRotate (92), so the anim, array, attr, bool
         * and color ranges join end to end, each starting one past the last value of the class
         * before it.
         */
        public static final int visa_type=91;
  }
}
