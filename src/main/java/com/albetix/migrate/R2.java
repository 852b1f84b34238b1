package com.albetix.migrate;

/**
 * Holds only int constants, grouped in the nested class below. Each field is static final and set
 * from a literal, so it is a compile-time constant. javac copies the number into every class that
 * reads it. A changed value only reaches a caller when that caller is recompiled, so edit these
 * values only together with a full rebuild.
 */
public final class R2 {
  /**
   * Each name has the form Group_attribute. Values are unique across this class, and each group
   * uses one unbroken run of numbers. Because the fields are constant expressions, they can be
   * used as switch case labels and annotation arguments. A duplicate value here would make two
   * case labels collide.
   */
  public static final class styleable {
    /**
     * The Layout group continues up to Layout_minWidth = 11926, and the next group starts at
     * 11927. Inserting an attribute into a group means renumbering every later constant, not just
     * appending one.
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
    public static final int Layout_maxHeight = 11923;
    public static final int Layout_maxWidth = 11924;
    public static final int Layout_minHeight = 11925;
    public static final int Layout_minWidth = 11926;
    public static final int LineControllerView_canNav = 11927;
    public static final int LineControllerView_isBottom = 11928;
    public static final int LineControllerView_isSwitch = 11929;
    public static final int LineControllerView_isTop = 11930;
    public static final int LineControllerView_name = 11931;
    public static final int LineControllerView_subject = 11932;
    /**
     * Fields are listed by name, but the numbers follow a different order. Here gravity is 11933,
     * orientation is 11934, baselineAligned is 11935, baselineAlignedChildIndex is 11936 and
     * weightSum is 11937. Never work out a value from where a line sits in the file. Read the
     * literal.
     */
    public static final int LinearLayoutCompat_android_baselineAligned = 11935;
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 11936;
    public static final int LinearLayoutCompat_android_gravity = 11933;
    public static final int LinearLayoutCompat_android_orientation = 11934;
    public static final int LinearLayoutCompat_android_weightSum = 11937;
    public static final int LinearLayoutCompat_divider = 11938;
    public static final int LinearLayoutCompat_dividerPadding = 11939;
    public static final int LinearLayoutCompat_measureWithLargestChild = 11940;
    public static final int LinearLayoutCompat_showDividers = 11941;
    /**
     * The nested LinearLayoutCompat_Layout group starts right after its parent group: 11941 is
     * followed by 11942. Within it, width is 11943 and comes before height at 11944, even though
     * height is listed first.
     */
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 11942;
    public static final int LinearLayoutCompat_Layout_android_layout_height = 11944;
    public static final int LinearLayoutCompat_Layout_android_layout_weight = 11945;
    public static final int LinearLayoutCompat_Layout_android_layout_width = 11943;
    public static final int LinearProgressIndicator_indeterminateAnimationType = 11946;
    public static final int LinearProgressIndicator_indicatorDirectionLinear = 11947;
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 11948;
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 11949;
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
    public static final int MQImageView_android_src = 11967;
    public static final int MQImageView_mq_iv_borderColor = 11968;
    public static final int MQImageView_mq_iv_borderWidth = 11969;
    public static final int MQImageView_mq_iv_cornerRadius = 11970;
    public static final int MQImageView_mq_iv_isCircle = 11971;
    public static final int MQImageView_mq_iv_isSquare = 11972;
    public static final int MapAttrs_ambientEnabled = 11973;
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
    public static final int MarqueeViewStyle_mvAnimDuration = 12002;
    public static final int MarqueeViewStyle_mvDirection = 12003;
    public static final int MarqueeViewStyle_mvGravity = 12004;
    public static final int MarqueeViewStyle_mvInterval = 12005;
    public static final int MarqueeViewStyle_mvSingleLine = 12006;
    public static final int MarqueeViewStyle_mvTextColor = 12007;
    public static final int MarqueeViewStyle_mvTextSize = 12008;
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
    public static final int MaterialAutoCompleteTextView_android_inputType = 12019;
    public static final int MaterialButton_android_background = 12020;
    /**
     * In this group, background takes 12020 and the four insets take 12021 to 12024 in left,
     * right, top, bottom order. checkable then takes 12025 before the non-android attributes begin
     * at 12026. Sorting these lines by value would reorder them against their names.
     */
    public static final int MaterialButton_android_checkable = 12025;
    public static final int MaterialButton_android_insetBottom = 12024;
    public static final int MaterialButton_android_insetLeft = 12021;
    public static final int MaterialButton_android_insetRight = 12022;
    public static final int MaterialButton_android_insetTop = 12023;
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
    /**
     * The same attribute name under different groups gets its own number. shapeAppearance is 12037
     * here, 12071 under MaterialCardView, 12089 under MaterialShape and 12232 under
     * NavigationBarActiveIndicator. Code has to use the constant for the group it reads, not any
     * field with a matching suffix.
     */
    public static final int MaterialButton_shapeAppearance = 12037;
    public static final int MaterialButton_shapeAppearanceOverlay = 12038;
    public static final int MaterialButton_strokeColor = 12039;
    public static final int MaterialButton_strokeWidth = 12040;
    public static final int MaterialButtonToggleGroup_checkedButton = 12041;
    public static final int MaterialButtonToggleGroup_selectionRequired = 12042;
    public static final int MaterialButtonToggleGroup_singleSelection = 12043;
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
    public static final int MaterialCalendarItem_android_insetBottom = 12057;
    public static final int MaterialCalendarItem_android_insetLeft = 12054;
    public static final int MaterialCalendarItem_android_insetRight = 12055;
    public static final int MaterialCalendarItem_android_insetTop = 12056;
    public static final int MaterialCalendarItem_itemFillColor = 12058;
    public static final int MaterialCalendarItem_itemShapeAppearance = 12059;
    public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 12060;
    public static final int MaterialCalendarItem_itemStrokeColor = 12061;
    public static final int MaterialCalendarItem_itemStrokeWidth = 12062;
    public static final int MaterialCalendarItem_itemTextColor = 12063;
    public static final int MaterialCardView_android_checkable = 12064;
    public static final int MaterialCardView_cardForegroundColor = 12065;
    public static final int MaterialCardView_checkedIcon = 12066;
    public static final int MaterialCardView_checkedIconMargin = 12067;
    public static final int MaterialCardView_checkedIconSize = 12068;
    public static final int MaterialCardView_checkedIconTint = 12069;
    /**
     * rippleColor is 12070 here but 12036 under MaterialButton. The names match but the values do
     * not, so they cannot be used interchangeably.
     */
    public static final int MaterialCardView_rippleColor = 12070;
    public static final int MaterialCardView_shapeAppearance = 12071;
    public static final int MaterialCardView_shapeAppearanceOverlay = 12072;
    public static final int MaterialCardView_state_dragged = 12073;
    public static final int MaterialCardView_strokeColor = 12074;
    public static final int MaterialCardView_strokeWidth = 12075;
    public static final int MaterialCheckBox_buttonTint = 12076;
    public static final int MaterialCheckBox_useMaterialThemeColors = 12077;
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
    public static final int MaterialShape_shapeAppearance = 12089;
    public static final int MaterialShape_shapeAppearanceOverlay = 12090;
    public static final int MaterialTextAppearance_android_letterSpacing = 12091;
    public static final int MaterialTextAppearance_android_lineHeight = 12092;
    public static final int MaterialTextAppearance_lineHeight = 12093;
    /**
     * Within MaterialTextView, textAppearance is 12094 and android_lineHeight is 12095, although
     * they are listed the other way round. The plain lineHeight at 12096 differs from
     * android_lineHeight by one.
     */
    public static final int MaterialTextView_android_lineHeight = 12095;
    public static final int MaterialTextView_android_textAppearance = 12094;
    public static final int MaterialTextView_lineHeight = 12096;
    public static final int MaterialTimePicker_clockIcon = 12097;
    public static final int MaterialTimePicker_keyboardIcon = 12098;
    public static final int MaterialToolbar_navigationIconTint = 12099;
    public static final int MaterialToolbar_subtitleCentered = 12100;
    public static final int MaterialToolbar_titleCentered = 12101;
    /**
     * The six android_ entries of MenuGroup fill 12102 to 12107, but in a different order from
     * their names. enabled is 12102, id is 12103, visible is 12104, menuCategory is 12105,
     * orderInCategory is 12106 and checkableBehavior is 12107.
     */
    public static final int MenuGroup_android_checkableBehavior = 12107;
    public static final int MenuGroup_android_enabled = 12102;
    public static final int MenuGroup_android_id = 12103;
    public static final int MenuGroup_android_menuCategory = 12105;
    public static final int MenuGroup_android_orderInCategory = 12106;
    public static final int MenuGroup_android_visible = 12104;
    /**
     * In MenuItem, the android_ entries hold the lower numbers, 12108 to 12120, starting with icon
     * at 12108. The remaining entries, from actionLayout at 12121 to tooltipText at 12130, come
     * after them. actionLayout is listed first but is not the lowest value.
     */
    public static final int MenuItem_actionLayout = 12121;
    public static final int MenuItem_actionProviderClass = 12122;
    public static final int MenuItem_actionViewClass = 12123;
    public static final int MenuItem_alphabeticModifiers = 12124;
    public static final int MenuItem_android_alphabeticShortcut = 12117;
    public static final int MenuItem_android_checkable = 12119;
    public static final int MenuItem_android_checked = 12111;
    public static final int MenuItem_android_enabled = 12109;
    public static final int MenuItem_android_icon = 12108;
    public static final int MenuItem_android_id = 12110;
    public static final int MenuItem_android_menuCategory = 12113;
    public static final int MenuItem_android_numericShortcut = 12118;
    public static final int MenuItem_android_onClick = 12120;
    public static final int MenuItem_android_orderInCategory = 12114;
    public static final int MenuItem_android_title = 12115;
    public static final int MenuItem_android_titleCondensed = 12116;
    public static final int MenuItem_android_visible = 12112;
    public static final int MenuItem_contentDescription = 12125;
    public static final int MenuItem_iconTint = 12126;
    public static final int MenuItem_iconTintMode = 12127;
    public static final int MenuItem_numericModifiers = 12128;
    public static final int MenuItem_showAsAction = 12129;
    public static final int MenuItem_tooltipText = 12130;
    /**
     * MenuView runs from windowAnimationStyle at 12131 to subMenuArrow at 12139. As in the groups
     * above, the android_ entries come first by value, not by name.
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
     * MotionEffect starts at 12171, directly after Motion_transitionEasing at 12170. The Motion_
     * group is listed further down but holds 12161 to 12170, so it comes before every other
     * Motion-prefixed group in numbering.
     */
    public static final int MotionEffect_motionEffect_alpha = 12171;
    public static final int MotionEffect_motionEffect_end = 12172;
    public static final int MotionEffect_motionEffect_move = 12173;
    public static final int MotionEffect_motionEffect_start = 12174;
    public static final int MotionEffect_motionEffect_strict = 12175;
    public static final int MotionEffect_motionEffect_translationX = 12176;
    public static final int MotionEffect_motionEffect_translationY = 12177;
    public static final int MotionEffect_motionEffect_viewTransition = 12178;
    public static final int MotionHelper_onHide = 12179;
    public static final int MotionHelper_onShow = 12180;
    /**
     * MotionLabel's android_ entries fill 12181 to 12189, starting with textSize at 12181 and
     * ending with autoSizeTextType at 12189. The other attributes follow from borderRound at 12190
     * to textureWidth at 12205.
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
    public static final int MotionLayout_applyMotionScene = 12206;
    public static final int MotionLayout_currentState = 12207;
    public static final int MotionLayout_layoutDescription = 12208;
    public static final int MotionLayout_motionDebug = 12209;
    public static final int MotionLayout_motionProgress = 12210;
    public static final int MotionLayout_showPaths = 12211;
    public static final int MotionScene_defaultDuration = 12212;
    public static final int MotionScene_layoutDuringTransition = 12213;
    public static final int MotionTelltales_telltales_tailColor = 12214;
    public static final int MotionTelltales_telltales_tailScale = 12215;
    public static final int MotionTelltales_telltales_velocityMode = 12216;
    /**
     * These ten Motion_ entries come after MotionTelltales in the file, but their values, 12161 to
     * 12170, sit below MotionEffect.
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
    public static final int MountainSceneView_msvPrimaryColor = 12217;
    public static final int MountainSceneView_msvViewportHeight = 12218;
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
     * NavigationBarActiveIndicator numbers height as 12228, width as 12229 and color as 12230. The
     * group's two non-android attributes follow at 12231 and 12232.
     */
    public static final int NavigationBarActiveIndicator_android_color = 12230;
    public static final int NavigationBarActiveIndicator_android_height = 12228;
    public static final int NavigationBarActiveIndicator_android_width = 12229;
    public static final int NavigationBarActiveIndicator_marginHorizontal = 12231;
    public static final int NavigationBarActiveIndicator_shapeAppearance = 12232;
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
    public static final int NavigationRailView_headerLayout = 12247;
    public static final int NavigationRailView_itemMinHeight = 12248;
    public static final int NavigationRailView_menuGravity = 12249;
    /**
     * The NavigationView group starts at 12250, one past NavigationRailView_menuGravity at 12249.
     * The class ends at 12254, so 12255 is the next unused number after this point.
     */
    public static final int NavigationView_android_layout_gravity = 12250;
    public static final int NavigationView_android_background = 12251;
    public static final int NavigationView_android_fitsSystemWindows = 12252;
    public static final int NavigationView_android_maxWidth = 12253;
    public static final int NavigationView_bottomInsetScrimEnabled = 12254;
  }
}
