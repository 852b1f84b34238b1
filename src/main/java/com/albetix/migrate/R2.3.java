package com.albetix.migrate;

/**
 * Every field in this class is a static final int with a literal initializer, so each is a
 * compile-time constant. Java copies the value into each class that reads it. Changing a number
 * here has no effect on already-compiled callers until they are rebuilt, and the two stay out of
 * step until then.
 */
public final class R2 {
    /**
     * Callers reach these values by the qualified name, as in R2.style.AppTheme. Renaming the
     * lowercase nested classes, or any field, breaks every such reference. Moving a field between
     * the nested classes does too.
     */
    public static final class style {

        /**
         * The values in style run from 9367 to 9508 and rise one by one in declaration order until
         * the jumps noted below. They do not overlap the styleable range, which starts at 12612.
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
         * The numbering jumps here from 9464 to 9467, and again from 9467 to 9493 on the next
         * field. Neighbouring names therefore do not imply neighbouring values. No value in this
         * class may be computed from another by adding an offset.
         */
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge=9467;

        /**
         * From here to the end of style the values are consecutive again, 9493 through 9508, which
         * is sixteen fields.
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

        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog=9508;
    }
    /**
     * The values in styleable cover 12612 through 12835 with no gaps, one value per field.
     * Declaration order is mostly but not always numeric order; the blocks noted below break it.
     * Any code that walks these by position must use the numbers, not the order written.
     */
    public static final class styleable {

        /**
         * This block runs 12612 to 12661 in the same order as written, one step per field.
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
         * The numbering continues straight on from the block above, so each group here starts one
         * past where the previous group ended.
         */
        public static final int ThemeEnforcement_android_textAppearance = 12662;

        public static final int ThemeEnforcement_enforceMaterialTheme = 12663;

        public static final int ThemeEnforcement_enforceTextAppearance = 12664;

        public static final int Themes_hnbTagLayoutStyle = 12665;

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
         * In the Tooltip group the written order does not match the numbers. Sorted by value it is
         * textAppearance 12696, textColor 12697, padding 12698, layout_margin 12699, minWidth
         * 12700, minHeight 12701, text 12702, backgroundTint 12703. That is eight fields in 12696
         * through 12703.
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
         * The Transform group takes 12704 through 12715, twelve fields, but in a different order
         * than written. It starts at transformPivotX 12704 and ends with elevation 12714 and
         * transformPivotTarget 12715. Reordering these lines for readability changes nothing.
         * Editing a number to match its position would change what callers receive.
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

        public static final int Transform_transformPivotTarget = 12715;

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

        public static final int UserIconView_default_image = 12749;

        public static final int UserIconView_image_radius = 12750;

        public static final int Variant_constraints = 12751;

        public static final int Variant_region_heightLessThan = 12752;

        public static final int Variant_region_heightMoreThan = 12753;

        public static final int Variant_region_widthLessThan = 12754;

        public static final int Variant_region_widthMoreThan = 12755;

        /**
         * Here android_theme holds 12756 and android_focusable holds 12757, the reverse of the
         * order written. The rest of the View group follows on at 12758 to 12760.
         */
        public static final int View_android_focusable = 12757;

        public static final int View_android_theme = 12756;

        public static final int View_paddingEnd = 12758;

        public static final int View_paddingStart = 12759;

        public static final int View_theme = 12760;

        public static final int ViewBackgroundHelper_android_background = 12761;

        public static final int ViewBackgroundHelper_backgroundTint = 12762;

        public static final int ViewBackgroundHelper_backgroundTintMode = 12763;

        public static final int ViewPager2_android_orientation = 12764;

        /**
         * By value the ViewStubCompat order is android_id 12765, android_layout 12766,
         * android_inflatedId 12767. Written order puts inflatedId before layout.
         */
        public static final int ViewStubCompat_android_id = 12765;

        public static final int ViewStubCompat_android_inflatedId = 12767;

        public static final int ViewStubCompat_android_layout = 12766;

        /**
         * ViewTransition starts at android_id 12768, even though android_id is written third.
         * SharedValue and SharedValueId take 12769 and 12770, and the rest follow in written order
         * up to 12782.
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
         * Lowercase-prefixed names sort after the capitalized ones here, and their values still
         * continue the same sequence, 12827 onward.
         */
        public static final int include_constraintSet = 12827;

        public static final int max_width_style_maxWidth = 12828;

        public static final int mediaText_medium = 12829;

        public static final int recycler_swipe_SwipeMenuLayout_contentViewId = 12830;

        public static final int recycler_swipe_SwipeMenuLayout_leftViewId = 12831;

        public static final int recycler_swipe_SwipeMenuLayout_rightViewId = 12832;

        public static final int slideswitch_isOpen = 12833;

        public static final int slideswitch_shape = 12834;

        /**
         * This is the highest value in styleable, 12835. A new field placed after it without
         * renumbering others would take the next unused number. Any earlier number is already held
         * by a field above.
         */
        public static final int slideswitch_themeColor = 12835;
    }
}
