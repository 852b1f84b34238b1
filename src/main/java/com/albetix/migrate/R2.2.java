package com.albetix.migrate;

// Nested styleable holder of resource attribute index constants, from NavigationView
// through TextInputLayout.
public final class R2 {

  /**
   * Every constant here is a static final int with a literal value, so it is a compile-time
   * constant. The compiler copies the number into each class that reads it, and it can serve as a
   * case label or an annotation value. Changing a value therefore takes effect only in code that
   * is recompiled.
   */
  public static final class styleable {
    /**
     * This is the lowest value in the block, and every later number counts up from it by group.
     */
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

    public static final int OnClick_clickAction = 12284;

    public static final int OnClick_targetId = 12285;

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
     * This constant is declared first but numbered second. popupBackground holds 12307 and
     * popupAnimationStyle holds 12308, then overlapAnchor follows at 12309.
     */
    public static final int PopupWindow_android_popupAnimationStyle = 12308;

    public static final int PopupWindow_android_popupBackground = 12307;

    public static final int PopupWindow_overlapAnchor = 12309;

    public static final int PopupWindowBackgroundState_state_above_anchor = 12310;

    public static final int PrograssView_progress_now = 12311;

    public static final int PrograssView_progress_text = 12312;

    public static final int PrograssView_progress_tips = 12313;

    public static final int PrograssView_progress_visible = 12314;

    /**
     * Here visibility holds 12315 and alpha holds 12316, the reverse of their declaration order.
     * The non-android entries then continue at 12317.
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

    public static final int RecycleListView_paddingBottomNoButtons = 12325;

    public static final int RecycleListView_paddingTopNoTitle = 12326;

    /**
     * orientation holds the group's lowest number, 12327, though it is declared third.
     * clipToPadding and descendantFocusability follow at 12328 and 12329.
     */
    public static final int RecyclerView_android_clipToPadding = 12328;

    public static final int RecyclerView_android_descendantFocusability = 12329;

    public static final int RecyclerView_android_orientation = 12327;

    public static final int RecyclerView_fastScrollEnabled = 12330;

    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 12331;

    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 12332;

    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 12333;

    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 12334;

    public static final int RecyclerView_layoutManager = 12335;

    public static final int RecyclerView_reverseLayout = 12336;

    public static final int RecyclerView_spanCount = 12337;

    public static final int RecyclerView_stackFromEnd = 12338;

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

    public static final int ScrimInsetsFrameLayout_insetForeground = 12362;

    public static final int ScrollBar_sb_handlerColor = 12363;

    public static final int ScrollBar_sb_horizontal = 12364;

    public static final int ScrollBar_sb_indicatorColor = 12365;

    public static final int ScrollBar_sb_indicatorTextColor = 12366;

    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 12367;

    /**
     * The four android_ entries run focusable 12368, maxWidth 12369, inputType 12370, imeOptions
     * 12371, not in name order. closeIcon starts the rest at 12372.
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

    /**
     * This is 12410, while NavigationView_shapeAppearance is 12277. The same applies to
     * shapeAppearanceOverlay, which is 12411 here and 12278 there.
     */
    public static final int ShapeableImageView_shapeAppearance = 12410;

    public static final int ShapeableImageView_shapeAppearanceOverlay = 12411;

    public static final int ShapeableImageView_strokeColor = 12412;

    public static final int ShapeableImageView_strokeWidth = 12413;

    /**
     * Here value holds 12415 and stepSize holds 12416, so the android_ block here is not
     * alphabetical either. valueFrom and valueTo close it at 12417 and 12418.
     */
    public static final int Slider_android_enabled = 12414;

    public static final int Slider_android_stepSize = 12416;

    public static final int Slider_android_value = 12415;

    public static final int Slider_android_valueFrom = 12417;

    public static final int Slider_android_valueTo = 12418;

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
     * These two are declared before the plain SmartRefreshLayout entries but numbered after them.
     * The group SmartRefreshLayout_ ends at 12472, and these take 12473 and 12474.
     */
    public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 12473;

    public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 12474;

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

    public static final int Snackbar_snackbarButtonStyle = 12475;

    public static final int Snackbar_snackbarStyle = 12476;

    public static final int Snackbar_snackbarTextViewStyle = 12477;

    public static final int SnackbarLayout_actionTextColorAlpha = 12479;

    public static final int SnackbarLayout_android_maxWidth = 12478;

    public static final int SnackbarLayout_animationMode = 12480;

    public static final int SnackbarLayout_backgroundOverlayColorAlpha = 12481;

    public static final int SnackbarLayout_backgroundTint = 12482;

    public static final int SnackbarLayout_backgroundTintMode = 12483;

    /**
     * This is 12484, while NavigationView_elevation is 12258. The shared attribute name does not
     * mean a shared value.
     */
    public static final int SnackbarLayout_elevation = 12484;

    public static final int SnackbarLayout_maxActionInlineWidth = 12485;

    public static final int Spinner_android_dropDownWidth = 12489;

    /**
     * dropDownWidth is declared first but holds 12489, the last of the four android_ numbers.
     * entries holds 12486.
     */
    public static final int Spinner_android_entries = 12486;

    public static final int Spinner_android_popupBackground = 12487;

    public static final int Spinner_android_prompt = 12488;

    public static final int Spinner_popupTheme = 12490;

    public static final int State_android_id = 12491;

    public static final int State_constraints = 12492;

    /**
     * This is declared ahead of the StateListDrawable entries but numbered after them. That group
     * spans 12493 to 12498, so this takes 12499.
     */
    public static final int StateListDrawableItem_android_drawable = 12499;

    public static final int StateListDrawable_android_constantSize = 12496;

    public static final int StateListDrawable_android_dither = 12493;

    public static final int StateListDrawable_android_enterFadeDuration = 12497;

    public static final int StateListDrawable_android_exitFadeDuration = 12498;

    public static final int StateListDrawable_android_variablePadding = 12495;

    public static final int StateListDrawable_android_visible = 12494;

    public static final int StateSet_defaultState = 12500;

    public static final int StoreHouseHeader_shhDropHeight = 12501;

    public static final int StoreHouseHeader_shhEnableFadeAnimation = 12502;

    public static final int StoreHouseHeader_shhLineWidth = 12503;

    public static final int StoreHouseHeader_shhText = 12504;

    public static final int SuperSwipeRefreshLayout_refreshHeight = 12505;

    /**
     * textOn holds 12506 and textOff holds 12507, the reverse of their declaration order.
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

    public static final int SwitchMaterial_useMaterialThemeColors = 12520;

    public static final int SynthesizedImageView_synthesized_default_image = 12521;

    public static final int SynthesizedImageView_synthesized_image_bg = 12522;

    public static final int SynthesizedImageView_synthesized_image_gap = 12523;

    public static final int SynthesizedImageView_synthesized_image_size = 12524;

    public static final int TRTCCallingRoundCornerImageView_left_bottom_radius = 12525;

    public static final int TRTCCallingRoundCornerImageView_left_top_radius = 12526;

    public static final int TRTCCallingRoundCornerImageView_radius = 12527;

    public static final int TRTCCallingRoundCornerImageView_right_bottom_radius = 12528;

    public static final int TRTCCallingRoundCornerImageView_right_top_radius = 12529;

    public static final int TabItem_android_icon = 12530;

    public static final int TabItem_android_layout = 12531;

    public static final int TabItem_android_text = 12532;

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

    public static final int TagLinearLayout_numInLine = 12559;

    public static final int TagLinearLayout_tipText = 12560;

    public static final int TagLinearLayout_tvHeight = 12561;

    public static final int TagLinearLayout_tvLeftMargin = 12562;

    public static final int TagLinearLayout_tvTopMargin = 12563;

    public static final int TagLinearLayout_tvWidth = 12564;

    public static final int TaurusHeader_thPrimaryColor = 12565;

    /**
     * The android_ block spans 12566 to 12577 in this order: textSize, typeface, textStyle,
     * textColor, textColorHint, textColorLink, shadowColor, shadowDx, shadowDy, shadowRadius,
     * fontFamily, textFontWeight. The unprefixed fontFamily follows at 12578.
     */
    public static final int TextAppearance_android_fontFamily = 12576;

    public static final int TextAppearance_android_shadowColor = 12572;

    public static final int TextAppearance_android_shadowDx = 12573;

    public static final int TextAppearance_android_shadowDy = 12574;

    public static final int TextAppearance_android_shadowRadius = 12575;

    public static final int TextAppearance_android_textColor = 12569;

    public static final int TextAppearance_android_textColorHint = 12570;

    public static final int TextAppearance_android_textColorLink = 12571;

    public static final int TextAppearance_android_textFontWeight = 12577;

    public static final int TextAppearance_android_textSize = 12566;

    public static final int TextAppearance_android_textStyle = 12568;

    public static final int TextAppearance_android_typeface = 12567;

    /**
     * This unprefixed fontFamily, 12578, is a separate constant from
     * TextAppearance_android_fontFamily, 12576. The two are not interchangeable.
     */
    public static final int TextAppearance_fontFamily = 12578;

    public static final int TextAppearance_fontVariationSettings = 12579;

    public static final int TextAppearance_textAllCaps = 12580;

    public static final int TextAppearance_textLocale = 12581;

    /**
     * The android_ block spans 12582 to 12590 in this order: textSize, typeface, textStyle, text,
     * shadowColor, shadowDx, shadowDy, shadowRadius, fontFamily. borderRound starts the rest at
     * 12591.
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

    public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 12596;

    /**
     * The android_ block spans 12597 to 12601 in this order: enabled, textColorHint, maxWidth,
     * minWidth, hint. The box attributes follow from 12602.
     */
    public static final int TextInputLayout_android_enabled = 12597;

    public static final int TextInputLayout_android_hint = 12601;

    /**
     * The same attribute name carries a different value in each group. SearchView_android_maxWidth
     * is 12369, SnackbarLayout_android_maxWidth is 12478 and this one is 12599. A constant stands
     * for one group and attribute pair, so one group's constant cannot stand in for another's.
     */
    public static final int TextInputLayout_android_maxWidth = 12599;

    public static final int TextInputLayout_android_minWidth = 12600;

    public static final int TextInputLayout_android_textColorHint = 12598;

    public static final int TextInputLayout_boxBackgroundColor = 12602;

    public static final int TextInputLayout_boxBackgroundMode = 12603;

    public static final int TextInputLayout_boxCollapsedPaddingTop = 12604;

    public static final int TextInputLayout_boxCornerRadiusBottomEnd = 12605;

    public static final int TextInputLayout_boxCornerRadiusBottomStart = 12606;

    public static final int TextInputLayout_boxCornerRadiusTopEnd = 12607;

    public static final int TextInputLayout_boxCornerRadiusTopStart = 12608;

    public static final int TextInputLayout_boxStrokeColor = 12609;

    public static final int TextInputLayout_boxStrokeErrorColor = 12610;

    /**
     * This is the highest value in the block. The next free number after it is 12612.
     */
    public static final int TextInputLayout_boxStrokeWidth = 12611;
  }
}
