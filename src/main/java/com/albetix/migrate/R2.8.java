package com.albetix.migrate;

/**
 * Holds only int constants, grouped by resource kind in nested classes. Every field is static
 * final with a literal initializer, so it is a compile-time constant. javac copies the number into
 * each class that reads it, and that class keeps the old number until it is recompiled. A change
 * to any value here is therefore seen only after every user is rebuilt. Because they are constant
 * expressions, the fields may also be used as switch case labels and annotation arguments. No
 * value in this file is zero or negative, so a 0 can never be mistaken for one of these entries.
 */
public final class R2 {
    /**
     * Values run from 1 to 76, one apart, in the ASCII order of the names: abc_fade_in is 1 and
     * video_rorate is 76. To keep that order, an entry inserted in the middle must raise every
     * later value by one. An entry added after video_rorate would take 77, which
     * array.array_imigrate_status already holds, so the array numbers would have to move as well.
     */
    public static final class anim {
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
        public static final int video_rorate=76;
    }
    /**
     * Numbering carries on from anim. These 15 entries run from 77 to 91 (91 - 77 + 1 = 15), in
     * the same ASCII order by name, so language_ability (87) comes before languages (88) because
     * underscore sorts before 's'. Since no value here equals one in anim, a switch that mixes
     * anim and array constants compiles. Two equal values used as case labels in one switch would
     * be a compile error.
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
        public static final int visa_type=91;
    }
    /**
     * Values run from 1298 to 1690, one apart, 393 entries in all (1690 - 1298 + 1). The order is
     * ASCII by name, which puts uppercase letters before underscore and underscore before
     * lowercase. So subMenuArrow (1320) precedes subheaderColor (1321), suffixTextSize (1352)
     * precedes suffix_color (1353), and tl_textUnselectColor (1570) precedes tl_textsize (1571).
     * The whole range lies above array's last value, 91, so no attr value collides with anim or
     * array. Inserting a name in the middle has the same effect as in anim: every later value
     * shifts up by one.
     */
    public static final class attr {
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
        /**
         * strokerWidth is its own entry at 1316, one above strokeWidth at 1315. Reading one in
         * place of the other silently yields a different attribute number rather than a compile
         * error.
         */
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
        /**
         * suffix_color, suffix_size and suffix_text are separate entries from suffixTextColor
         * (1351), suffixTextSize (1352) and suffixText (1349). The underscore and camel-case
         * spellings never share a value.
         */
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
        /**
         * The tag_ entries do not share values with the plain names they end in. For example,
         * tag_strokeColor is 1410 while strokeColor is 1314, and tag_textColor is 1412 while
         * textColor is 1467.
         */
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
         * text_color (1488) and text_size (1489) are separate entries from textColor (1467) and
         * textSize (1485). Swapping one spelling for the other still compiles but points at a
         * different number.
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
        /**
         * The tl_ entries likewise stand apart from the plain names. tl_textAllCaps is 1567 while
         * textAllCaps is 1424, and tl_indicator_color (1553) shares nothing with tabIndicatorColor
         * (1374) or xTabIndicatorColor (1666).
         */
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
        /**
         * The xTab entries sort after the plain tab entries because 'x' follows 't'. xTabTextSize
         * (1685) and tabTextAppearance (1391) are therefore far apart even though their names are
         * close. Each xTab name still has its own value, distinct from the tab name with the same
         * ending.
         */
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
        public static final int zOrderOnTop=1690;
    }
}
