package com.taobao.movie.android.home;

import androidx.annotation.DrawableRes;

public final class R {
    /**
     * Holds the attribute resource ids used by this module, one int constant per attribute name. Each
     * value follows the platform's resource id layout 0xPPTTEEEE: the top byte 0x7f is the application
     * package, the next byte 0x04 is the type shared by every entry here, and the low 16 bits are the
     * entry index. For example, 0x7f04002f splits into package 0x7f, type 0x04 and entry 0x002f, which
     * is entry 47. Refer to these ids by field name and don't copy the literal values into other code,
     * stored data or layouts, because a value only has meaning alongside the resource table it was
     * built with.
     */
    public static final class attr {
        /**
         * Entry indices start at 0 here and go up by exactly one per field, with no gaps. Fields are
         * sorted by plain character code, not by case-folded name, so names beginning with an
         * upper-case letter (BgColor through SharedValueId, entries 0 to 4) come before every
         * lower-case name. Any new field has to fit this order and count, or its id will not line up
         * with the attribute it names.
         */
        public static final int BgColor = 0x7f040000;
        public static final int OneTextColor = 0x7f040001;
        public static final int OneTextSize = 0x7f040002;
        public static final int SharedValue = 0x7f040003;
        public static final int SharedValueId = 0x7f040004;
        public static final int actionBarDivider = 0x7f040005;
        public static final int actionBarItemBackground = 0x7f040006;
        public static final int actionBarPopupTheme = 0x7f040007;
        /**
         * This is the only field without an initializer; the static block below assigns it. It is
         * still final, but it is not a compile-time constant. Other classes read it at run time
         * instead of copying the number in when they are compiled, and it cannot serve as a switch
         * case label or an annotation value. Its index 8 fills the gap between actionBarPopupTheme
         * (0x7f040007) and actionBarSplitStyle (0x7f040009).
         */
        public static final int actionBarSize;
        public static final int actionBarSplitStyle = 0x7f040009;
        public static final int actionBarStyle = 0x7f04000a;
        public static final int actionBarTabBarStyle = 0x7f04000b;
        public static final int actionBarTabStyle = 0x7f04000c;
        public static final int actionBarTabTextStyle = 0x7f04000d;
        public static final int actionBarTheme = 0x7f04000e;
        public static final int actionBarWidgetTheme = 0x7f04000f;
        public static final int actionButtonStyle = 0x7f040010;
        public static final int actionDropDownStyle = 0x7f040011;
        public static final int actionLayout = 0x7f040012;
        public static final int actionMenuTextAppearance = 0x7f040013;
        public static final int actionMenuTextColor = 0x7f040014;
        public static final int actionModeBackground = 0x7f040015;
        public static final int actionModeCloseButtonStyle = 0x7f040016;
        public static final int actionModeCloseContentDescription = 0x7f040017;
        public static final int actionModeCloseDrawable = 0x7f040018;
        public static final int actionModeCopyDrawable = 0x7f040019;
        public static final int actionModeCutDrawable = 0x7f04001a;
        public static final int actionModeFindDrawable = 0x7f04001b;
        public static final int actionModePasteDrawable = 0x7f04001c;
        public static final int actionModePopupWindowStyle = 0x7f04001d;
        public static final int actionModeSelectAllDrawable = 0x7f04001e;
        public static final int actionModeShareDrawable = 0x7f04001f;
        public static final int actionModeSplitBackground = 0x7f040020;
        public static final int actionModeStyle = 0x7f040021;
        public static final int actionModeTheme = 0x7f040022;
        public static final int actionModeWebSearchDrawable = 0x7f040023;
        public static final int actionOverflowButtonStyle = 0x7f040024;
        public static final int actionOverflowMenuStyle = 0x7f040025;
        public static final int actionProviderClass = 0x7f040026;
        public static final int actionTextColorAlpha = 0x7f040027;
        public static final int actionViewClass = 0x7f040028;
        public static final int activityAction = 0x7f040029;
        public static final int activityChooserViewStyle = 0x7f04002a;
        public static final int activityName = 0x7f04002b;
        public static final int actualImageResource = 0x7f04002c;
        public static final int actualImageScaleType = 0x7f04002d;
        public static final int actualImageUri = 0x7f04002e;
        public static final int ak_animKey = 0x7f04002f;
        public static final int ak_autoPlay = 0x7f040030;
        public static final int ak_imageAssetsFolder = 0x7f040031;
        public static final int ak_jsonFilePath = 0x7f040032;
        public static final int ak_loop = 0x7f040033;
        public static final int alertDialogButtonGroupStyle = 0x7f040034;
        public static final int alertDialogCenterButtons = 0x7f040035;
        public static final int alertDialogStyle = 0x7f040036;
        public static final int alertDialogTheme = 0x7f040037;
        public static final int alignContent = 0x7f040038;
        public static final int alignItems = 0x7f040039;
        public static final int allowStacking = 0x7f04003a;
        /**
         * A single-word name like this one shares the package-wide namespace with every other entry
         * here. Prefixed names such as bsb_, isb_, rsb_ or srl keep one widget's attributes from
         * clashing with a same-named attribute from another widget.
         */
        public static final int alpha = 0x7f04003b;
        public static final int alphabeticModifiers = 0x7f04003c;
        public static final int altSrc = 0x7f04003d;
        public static final int alwaysExpand = 0x7f04003e;
        public static final int amap_map3d_progressColor = 0x7f04003f;
        public static final int amap_map3d_progressText = 0x7f040040;
        public static final int amap_map3d_progressTextColor = 0x7f040041;
        public static final int amap_map3d_progressTextSize = 0x7f040042;
        public static final int angle = 0x7f040043;
        public static final int animAlphaStart = 0x7f040044;
        public static final int animDuration = 0x7f040045;
        public static final int animViewId = 0x7f040046;
        public static final int animateCircleAngleTo = 0x7f040047;
        public static final int animateRelativeTo = 0x7f040048;
        public static final int animationMode = 0x7f040049;
        public static final int apb_back_color = 0x7f04004a;
        public static final int apb_back_width = 0x7f04004b;
        public static final int apb_current_value = 0x7f04004c;
        public static final int apb_front_color1 = 0x7f04004d;
        public static final int apb_front_color2 = 0x7f04004e;
        public static final int apb_front_width = 0x7f04004f;
        public static final int apb_is_need_content = 0x7f040050;
        public static final int apb_is_need_dial = 0x7f040051;
        public static final int apb_is_need_title = 0x7f040052;
        public static final int apb_is_need_unit = 0x7f040053;
        public static final int apb_layout_diameter = 0x7f040054;
        public static final int apb_max_value = 0x7f040055;
        public static final int apb_string_title = 0x7f040056;
        public static final int apb_string_unit = 0x7f040057;
        public static final int apb_total_angle = 0x7f040058;
        public static final int appBarLayoutStyle = 0x7f040059;
        public static final int appbarId = 0x7f04005a;
        public static final int applyMotionScene = 0x7f04005b;
        public static final int arcGravity = 0x7f04005c;
        public static final int arcHeight = 0x7f04005d;
        public static final int arcMode = 0x7f04005e;
        public static final int arrowHeadLength = 0x7f04005f;
        public static final int arrowShaftLength = 0x7f040060;
        public static final int arrow_height = 0x7f040061;
        public static final int arrow_location = 0x7f040062;
        public static final int assetName = 0x7f040063;
        public static final int attention_backgroud = 0x7f040064;
        public static final int attention_text = 0x7f040065;
        public static final int attention_textColor = 0x7f040066;
        public static final int attributeName = 0x7f040067;
        public static final int autoCompleteMode = 0x7f040068;
        public static final int autoCompleteTextViewStyle = 0x7f040069;
        public static final int autoSizeMaxTextSize = 0x7f04006a;
        public static final int autoSizeMinTextSize = 0x7f04006b;
        public static final int autoSizePresetSizes = 0x7f04006c;
        public static final int autoSizeStepGranularity = 0x7f04006d;
        public static final int autoSizeTextType = 0x7f04006e;
        public static final int autoTransition = 0x7f04006f;
        public static final int auto_start = 0x7f040070;
        public static final int avatarRightMargin = 0x7f040071;
        public static final int avatarSize = 0x7f040072;
        public static final int avatarViewSize = 0x7f040073;
        public static final int backColor = 0x7f040074;
        public static final int background = 0x7f040075;
        public static final int backgroundColor = 0x7f040076;
        public static final int backgroundImage = 0x7f040077;
        public static final int backgroundInsetBottom = 0x7f040078;
        public static final int backgroundInsetEnd = 0x7f040079;
        public static final int backgroundInsetStart = 0x7f04007a;
        public static final int backgroundInsetTop = 0x7f04007b;
        public static final int backgroundOverlayColorAlpha = 0x7f04007c;
        public static final int backgroundSplit = 0x7f04007d;
        public static final int backgroundStacked = 0x7f04007e;
        public static final int backgroundTint = 0x7f04007f;
        public static final int backgroundTintMode = 0x7f040080;
        public static final int background_color = 0x7f040081;
        public static final int badgeGravity = 0x7f040082;
        public static final int badgeStyle = 0x7f040083;
        public static final int badgeTextColor = 0x7f040084;
        public static final int barLength = 0x7f040085;
        public static final int bar_color = 0x7f040086;
        public static final int bar_color_mode = 0x7f040087;
        public static final int bar_gradient_end = 0x7f040088;
        public static final int bar_gradient_start = 0x7f040089;
        public static final int bar_height = 0x7f04008a;
        public static final int bar_highlight_color = 0x7f04008b;
        public static final int bar_highlight_color_mode = 0x7f04008c;
        public static final int bar_highlight_gradient_end = 0x7f04008d;
        public static final int bar_highlight_gradient_start = 0x7f04008e;
        public static final int barrierAllowsGoneWidgets = 0x7f04008f;
        public static final int barrierDirection = 0x7f040090;
        public static final int barrierMargin = 0x7f040091;
        public static final int base_alpha = 0x7f040092;
        public static final int behavior_autoHide = 0x7f040093;
        public static final int behavior_autoShrink = 0x7f040094;
        public static final int behavior_draggable = 0x7f040095;
        public static final int behavior_expandedOffset = 0x7f040096;
        public static final int behavior_fitToContents = 0x7f040097;
        public static final int behavior_halfExpandedRatio = 0x7f040098;
        public static final int behavior_hideable = 0x7f040099;
        public static final int behavior_overlapTop = 0x7f04009a;
        public static final int behavior_peekHeight = 0x7f04009b;
        public static final int behavior_saveFlags = 0x7f04009c;
        public static final int behavior_skipCollapsed = 0x7f04009d;
        public static final int bgCardCornerRadius = 0x7f04009e;
        public static final int bgCommonProblem = 0x7f04009f;
        public static final int bgCountDownRemindBg = 0x7f0400a0;
        public static final int bgCountDownTip = 0x7f0400a1;
        public static final int bgCountDownTipBottom = 0x7f0400a2;
        public static final int bgCountDownTipBuyNowTitle = 0x7f0400a3;
        public static final int bgCountDownTipWithBuyNow = 0x7f0400a4;
        public static final int bgDetailBottomBarBuy = 0x7f0400a5;
        public static final int bgDetailBottomBarBuyNew = 0x7f0400a6;
        public static final int bgDetailBottomBarLike = 0x7f0400a7;
        public static final int bgDetailBrandLikeBtn = 0x7f0400a8;
        public static final int bgDetailBrandLikeBtnSelect = 0x7f0400a9;
        public static final int bgDetailCityDateColor = 0x7f0400aa;
        public static final int bgDetailCityNameColor = 0x7f0400ab;
        public static final int bgDetailCitySelect = 0x7f0400ac;
        public static final int bgDetailColorWhite171717 = 0x7f0400ad;
        public static final int bgDetailColorWhite1C1C1C = 0x7f0400ae;
        public static final int bgDetailIndicatorSelect = 0x7f0400af;
        public static final int bgDetailIndicatorSelectNew = 0x7f0400b0;
        public static final int bgDetailLikeBg = 0x7f0400b1;
        public static final int bgDetailLikeBtn = 0x7f0400b2;
        public static final int bgDetailLikeBtnSelect = 0x7f0400b3;
        public static final int bgDetailLikeDigColor = 0x7f0400b4;
        public static final int bgDetailLikeTextSelect = 0x7f0400b5;
        public static final int bgDetailLikeTitle = 0x7f0400b6;
        public static final int bgDetailLikeTitleV2 = 0x7f0400b7;
        public static final int bgDetailMidGrabBg = 0x7f0400b8;
        public static final int bgDetailMidGrabBtn = 0x7f0400b9;
        public static final int bgDetailScoreBangLogo = 0x7f0400ba;
        public static final int bgDetailScoreTitle = 0x7f0400bb;
        public static final int bgDetailServiceIconColor = 0x7f0400bc;
        public static final int bgDetailVenueColor = 0x7f0400bd;
        public static final int bgDetailVenueCountColor = 0x7f0400be;
        public static final int bgDetailVenueDescColor = 0x7f0400bf;
        public static final int bgFeedCartTagFeature = 0x7f0400c0;
        public static final int bgFeedCartTagStragety = 0x7f0400c1;
        public static final int bgFilmDetailAll = 0x7f0400c2;
        public static final int bgFilmDetailBottom = 0x7f0400c3;
        public static final int bgFilmDetailCenter = 0x7f0400c4;
        public static final int bgFilmDetailTop = 0x7f0400c5;
        public static final int bgRatingBarStar = 0x7f0400c6;
        public static final int bgRatingBarStar24 = 0x7f0400c7;
        public static final int bgTourSelectCity = 0x7f0400c8;
        public static final int bgVipBuyLeftBtnBg = 0x7f0400c9;
        public static final int bgVipBuyLogo = 0x7f0400ca;
        public static final int bgVipBuyLogoLightning = 0x7f0400cb;
        public static final int bgVipBuyLogoNew = 0x7f0400cc;
        public static final int bgVipBuyNormalSellBg = 0x7f0400cd;
        public static final int bgVipBuyRemindAddBg = 0x7f0400ce;
        public static final int bgVipBuyRemindAddTvColor = 0x7f0400cf;
        public static final int bgVipBuyRemindDelBg = 0x7f0400d0;
        public static final int bgVipBuyRemindDelTvColor = 0x7f0400d1;
        public static final int bgVipBuyRightBtnBg = 0x7f0400d2;
        public static final int bgVipBuyRightBtnBgDisable = 0x7f0400d3;
        public static final int bgVipBuySingleBtnBg = 0x7f0400d4;
        public static final int bgVipBuyTimeBg = 0x7f0400d5;
        public static final int bgVipBuyVipSellBg = 0x7f0400d6;
        public static final int bg_color = 0x7f0400d7;
        public static final int blendSrc = 0x7f0400d8;
        public static final int borderRadius = 0x7f0400d9;
        public static final int borderRound = 0x7f0400da;
        public static final int borderRoundPercent = 0x7f0400db;
        public static final int borderWidth = 0x7f0400dc;
        public static final int borderlessButtonStyle = 0x7f0400dd;
        public static final int bottomAppBarStyle = 0x7f0400de;
        public static final int bottomNavigationStyle = 0x7f0400df;
        public static final int bottomSheetDialogTheme = 0x7f0400e0;
        public static final int bottomSheetStyle = 0x7f0400e1;
        public static final int boxBackgroundColor = 0x7f0400e2;
        public static final int boxBackgroundMode = 0x7f0400e3;
        public static final int boxCollapsedPaddingTop = 0x7f0400e4;
        public static final int boxCornerRadiusBottomEnd = 0x7f0400e5;
        public static final int boxCornerRadiusBottomStart = 0x7f0400e6;
        public static final int boxCornerRadiusTopEnd = 0x7f0400e7;
        public static final int boxCornerRadiusTopStart = 0x7f0400e8;
        public static final int boxStrokeColor = 0x7f0400e9;
        public static final int boxStrokeErrorColor = 0x7f0400ea;
        public static final int boxStrokeWidth = 0x7f0400eb;
        public static final int boxStrokeWidthFocused = 0x7f0400ec;
        public static final int box_radius = 0x7f0400ed;
        public static final int box_radiusBottomLeft = 0x7f0400ee;
        public static final int box_radiusBottomRight = 0x7f0400ef;
        public static final int box_radiusTopLeft = 0x7f0400f0;
        public static final int box_radiusTopRight = 0x7f0400f1;
        public static final int box_shadowBlur = 0x7f0400f2;
        public static final int box_shadowColor = 0x7f0400f3;
        public static final int box_shadowInset = 0x7f0400f4;
        public static final int box_shadowOffsetHorizontal = 0x7f0400f5;
        public static final int box_shadowOffsetVertical = 0x7f0400f6;
        public static final int box_shadowSpread = 0x7f0400f7;
        public static final int bricks_h_w_layout_ratio = 0x7f0400f8;
        public static final int bricks_h_w_max_height = 0x7f0400f9;
        public static final int bricks_h_w_max_width = 0x7f0400fa;
        public static final int bricks_stroke_width = 0x7f0400fb;
        public static final int brightness = 0x7f0400fc;
        public static final int bsb_always_show_bubble = 0x7f0400fd;
        public static final int bsb_always_show_bubble_delay = 0x7f0400fe;
        public static final int bsb_anim_duration = 0x7f0400ff;
        public static final int bsb_auto_adjust_section_mark = 0x7f040100;
        public static final int bsb_bubble_color = 0x7f040101;
        public static final int bsb_bubble_text_color = 0x7f040102;
        public static final int bsb_bubble_text_size = 0x7f040103;
        public static final int bsb_hide_bubble = 0x7f040104;
        public static final int bsb_is_float_type = 0x7f040105;
        public static final int bsb_max = 0x7f040106;
        public static final int bsb_min = 0x7f040107;
        public static final int bsb_progress = 0x7f040108;
        public static final int bsb_rtl = 0x7f040109;
        public static final int bsb_second_track_color = 0x7f04010a;
        public static final int bsb_second_track_size = 0x7f04010b;
        public static final int bsb_section_count = 0x7f04010c;
        public static final int bsb_section_text_color = 0x7f04010d;
        public static final int bsb_section_text_interval = 0x7f04010e;
        public static final int bsb_section_text_position = 0x7f04010f;
        public static final int bsb_section_text_size = 0x7f040110;
        public static final int bsb_seek_by_section = 0x7f040111;
        public static final int bsb_seek_step_section = 0x7f040112;
        public static final int bsb_show_progress_in_float = 0x7f040113;
        public static final int bsb_show_section_mark = 0x7f040114;
        public static final int bsb_show_section_text = 0x7f040115;
        public static final int bsb_show_thumb_text = 0x7f040116;
        public static final int bsb_thumb_color = 0x7f040117;
        public static final int bsb_thumb_radius = 0x7f040118;
        public static final int bsb_thumb_radius_on_dragging = 0x7f040119;
        public static final int bsb_thumb_text_color = 0x7f04011a;
        public static final int bsb_thumb_text_size = 0x7f04011b;
        public static final int bsb_touch_to_seek = 0x7f04011c;
        public static final int bsb_track_color = 0x7f04011d;
        public static final int bsb_track_size = 0x7f04011e;
        public static final int bubbleBackgroundColor = 0x7f04011f;
        public static final int bubbleColor = 0x7f040120;
        public static final int bubbleElevation = 0x7f040121;
        public static final int bubbleFillIndicator = 0x7f040122;
        public static final int bubbleIndicatorDirection = 0x7f040123;
        public static final int bubbleIndicatorHeight = 0x7f040124;
        public static final int bubbleIndicatorLocation = 0x7f040125;
        public static final int bubbleIndicatorWidth = 0x7f040126;
        public static final int bubbleMaxHeight = 0x7f040127;
        public static final int bubbleMaxWidth = 0x7f040128;
        public static final int bubbleMinHeight = 0x7f040129;
        public static final int bubbleMinWidth = 0x7f04012a;
        public static final int bubbleRadius = 0x7f04012b;
        public static final int bubbleShadowColor = 0x7f04012c;
        public static final int bubbleStrokeWidth = 0x7f04012d;
        public static final int bui_ballarea_icon_size = 0x7f04012e;
        public static final int bui_ballarea_spacing_left = 0x7f04012f;
        public static final int bui_ballarea_spacing_right = 0x7f040130;
        public static final int bui_ballarea_title_font_size = 0x7f040131;
        public static final int bui_card_cross_spacing_column = 0x7f040132;
        public static final int bui_card_cross_spacing_font_size_desc = 0x7f040133;
        public static final int bui_card_cross_spacing_font_size_tittle = 0x7f040134;
        public static final int bui_card_cross_spacing_line = 0x7f040135;
        public static final int bui_card_font_size_desc = 0x7f040136;
        public static final int bui_card_font_size_head = 0x7f040137;
        public static final int bui_card_font_size_title = 0x7f040138;
        public static final int bui_card_font_size_tittle = 0x7f040139;
        public static final int bui_card_spacing_bottom = 0x7f04013a;
        public static final int bui_card_spacing_bottom_md = 0x7f04013b;
        public static final int bui_card_spacing_bottom_sm = 0x7f04013c;
        public static final int bui_card_spacing_column = 0x7f04013d;
        public static final int bui_card_spacing_left = 0x7f04013e;
        public static final int bui_card_spacing_left_md = 0x7f04013f;
        public static final int bui_card_spacing_poster_bottom = 0x7f040140;
        public static final int bui_card_spacing_poster_top = 0x7f040141;
        public static final int bui_card_spacing_right = 0x7f040142;
        public static final int bui_card_spacing_right_md = 0x7f040143;
        public static final int bui_card_spacing_right_sm = 0x7f040144;
        public static final int bui_card_spacing_top = 0x7f040145;
        public static final int bui_card_spacing_top_md = 0x7f040146;
        public static final int bui_card_spacing_top_sm = 0x7f040147;
        public static final int bui_card_tittle = 0x7f040148;
        public static final int bui_carditem_link = 0x7f040149;
        public static final int bui_column_spacing = 0x7f04014a;
        public static final int bui_picture_title_spacing = 0x7f04014b;
        public static final int bui_price_md = 0x7f04014c;
        public static final int bui_price_title_spacing = 0x7f04014d;
        public static final int bui_radius_card = 0x7f04014e;
        public static final int bui_radius_poster_sm = 0x7f04014f;
        public static final int bui_row_spacing = 0x7f040150;
        public static final int bui_spacing_left = 0x7f040151;
        public static final int bui_spacing_right = 0x7f040152;
        public static final int buttonBarButtonStyle = 0x7f040153;
        public static final int buttonBarNegativeButtonStyle = 0x7f040154;
        public static final int buttonBarNeutralButtonStyle = 0x7f040155;
        public static final int buttonBarPositiveButtonStyle = 0x7f040156;
        public static final int buttonBarStyle = 0x7f040157;
        public static final int buttonCompat = 0x7f040158;
        public static final int buttonGravity = 0x7f040159;
        public static final int buttonIconDimen = 0x7f04015a;
        public static final int buttonPanelSideLayout = 0x7f04015b;
        public static final int buttonStyle = 0x7f04015c;
        public static final int buttonStyleSmall = 0x7f04015d;
        public static final int buttonTint = 0x7f04015e;
        public static final int buttonTintMode = 0x7f04015f;
        public static final int calendar_height = 0x7f040160;
        public static final int calendar_padding = 0x7f040161;
        public static final int calendar_padding_left = 0x7f040162;
        public static final int calendar_padding_right = 0x7f040163;
        public static final int cardBackgroundColor = 0x7f040164;
        public static final int cardCornerRadius = 0x7f040165;
        public static final int cardElevation = 0x7f040166;
        public static final int cardForegroundColor = 0x7f040167;
        public static final int cardMaxElevation = 0x7f040168;
        public static final int cardPreventCornerOverlap = 0x7f040169;
        public static final int cardUseCompatPadding = 0x7f04016a;
        public static final int cardViewStyle = 0x7f04016b;
        public static final int carousel_backwardTransition = 0x7f04016c;
        public static final int carousel_emptyViewsBehavior = 0x7f04016d;
        public static final int carousel_firstView = 0x7f04016e;
        public static final int carousel_forwardTransition = 0x7f04016f;
        public static final int carousel_infinite = 0x7f040170;
        public static final int carousel_nextState = 0x7f040171;
        public static final int carousel_previousState = 0x7f040172;
        public static final int carousel_touchUpMode = 0x7f040173;
        public static final int carousel_touchUp_dampeningFactor = 0x7f040174;
        public static final int carousel_touchUp_velocityThreshold = 0x7f040175;
        public static final int cb_aiblue = 0x7f040176;
        public static final int cb_aiblue_dark = 0x7f040177;
        public static final int cb_aiblue_light = 0x7f040178;
        public static final int cb_blue = 0x7f040179;
        public static final int cb_blue_dark = 0x7f04017a;
        public static final int cb_blue_light = 0x7f04017b;
        public static final int cb_green = 0x7f04017c;
        public static final int cb_green_dark = 0x7f04017d;
        public static final int cb_green_light = 0x7f04017e;
        public static final int cb_lemonyellow = 0x7f04017f;
        public static final int cb_lemonyellow_dark = 0x7f040180;
        public static final int cb_lemonyellow_light = 0x7f040181;
        public static final int cb_orange = 0x7f040182;
        public static final int cb_orange_10 = 0x7f040183;
        public static final int cb_orange_dark = 0x7f040184;
        public static final int cb_orange_light = 0x7f040185;
        public static final int cb_pink = 0x7f040186;
        public static final int cb_pink_dark = 0x7f040187;
        public static final int cb_pink_light = 0x7f040188;
        public static final int cb_primary = 0x7f040189;
        public static final int cb_primary_10 = 0x7f04018a;
        public static final int cb_primary_dark = 0x7f04018b;
        public static final int cb_primary_light = 0x7f04018c;
        public static final int cb_purple = 0x7f04018d;
        public static final int cb_purple_dark = 0x7f04018e;
        public static final int cb_purple_light = 0x7f04018f;
        public static final int cb_red = 0x7f040190;
        public static final int cb_red_dark = 0x7f040191;
        public static final int cb_red_light = 0x7f040192;
        public static final int cb_yellow = 0x7f040193;
        public static final int cb_yellow_dark = 0x7f040194;
        public static final int cb_yellow_light = 0x7f040195;
        public static final int chainUseRtl = 0x7f040196;
        public static final int checkMarkCompat = 0x7f040197;
        public static final int checkMarkTint = 0x7f040198;
        public static final int checkMarkTintMode = 0x7f040199;
        public static final int checkboxStyle = 0x7f04019a;
        public static final int checkedButton = 0x7f04019b;
        public static final int checkedChip = 0x7f04019c;
        public static final int checkedIcon = 0x7f04019d;
        public static final int checkedIconEnabled = 0x7f04019e;
        public static final int checkedIconMargin = 0x7f04019f;
        public static final int checkedIconSize = 0x7f0401a0;
        public static final int checkedIconTint = 0x7f0401a1;
        public static final int checkedIconVisible = 0x7f0401a2;
        public static final int checkedTextViewStyle = 0x7f0401a3;
        public static final int childViewId = 0x7f0401a4;
        public static final int chipBackgroundColor = 0x7f0401a5;
        public static final int chipCornerRadius = 0x7f0401a6;
        public static final int chipEndPadding = 0x7f0401a7;
        public static final int chipGroupStyle = 0x7f0401a8;
        public static final int chipIcon = 0x7f0401a9;
        public static final int chipIconEnabled = 0x7f0401aa;
        public static final int chipIconSize = 0x7f0401ab;
        public static final int chipIconTint = 0x7f0401ac;
        public static final int chipIconVisible = 0x7f0401ad;
        public static final int chipMinHeight = 0x7f0401ae;
        public static final int chipMinTouchTargetSize = 0x7f0401af;
        public static final int chipSpacing = 0x7f0401b0;
        public static final int chipSpacingHorizontal = 0x7f0401b1;
        public static final int chipSpacingVertical = 0x7f0401b2;
        public static final int chipStandaloneStyle = 0x7f0401b3;
        public static final int chipStartPadding = 0x7f0401b4;
        public static final int chipStrokeColor = 0x7f0401b5;
        public static final int chipStrokeWidth = 0x7f0401b6;
        public static final int chipStyle = 0x7f0401b7;
        public static final int chipSurfaceColor = 0x7f0401b8;
        public static final int circleRadius = 0x7f0401b9;
        public static final int circle_color = 0x7f0401ba;
        public static final int circularProgressIndicatorStyle = 0x7f0401bb;
        public static final int circularflow_angles = 0x7f0401bc;
        public static final int circularflow_defaultAngle = 0x7f0401bd;
        public static final int circularflow_defaultRadius = 0x7f0401be;
        public static final int circularflow_radiusInDP = 0x7f0401bf;
        public static final int circularflow_viewCenter = 0x7f0401c0;
        public static final int clearTop = 0x7f0401c1;
        public static final int clearsTag = 0x7f0401c2;
        public static final int clickAble = 0x7f0401c3;
        public static final int clickAction = 0x7f0401c4;
        public static final int click_remove_id = 0x7f0401c5;
        public static final int clipLeftBottomRadius = 0x7f0401c6;
        public static final int clipLeftTopRadius = 0x7f0401c7;
        public static final int clipRightBottomRadius = 0x7f0401c8;
        public static final int clipRightTopRadius = 0x7f0401c9;
        public static final int clip_background = 0x7f0401ca;
        public static final int clip_bottom_radius = 0x7f0401cb;
        public static final int clip_children_bound_radius = 0x7f0401cc;
        public static final int clip_corner_radius = 0x7f0401cd;
        public static final int clip_top_radius = 0x7f0401ce;
        public static final int clockFaceBackgroundColor = 0x7f0401cf;
        public static final int clockHandColor = 0x7f0401d0;
        public static final int clockIcon = 0x7f0401d1;
        public static final int clockNumberTextColor = 0x7f0401d2;
        public static final int closeIcon = 0x7f0401d3;
        public static final int closeIconEnabled = 0x7f0401d4;
        public static final int closeIconEndPadding = 0x7f0401d5;
        public static final int closeIconSize = 0x7f0401d6;
        public static final int closeIconStartPadding = 0x7f0401d7;
        public static final int closeIconTint = 0x7f0401d8;
        public static final int closeIconVisible = 0x7f0401d9;
        public static final int closeItemLayout = 0x7f0401da;
        public static final int cm_minLastViewWidth = 0x7f0401db;
        public static final int cmv_autoStart = 0x7f0401dc;
        public static final int cmv_cyclePause = 0x7f0401dd;
        public static final int cmv_gap = 0x7f0401de;
        public static final int cmv_initialDelay = 0x7f0401df;
        public static final int cmv_speed = 0x7f0401e0;
        public static final int collapseContentDescription = 0x7f0401e1;
        public static final int collapseDrawable = 0x7f0401e2;
        public static final int collapseIcon = 0x7f0401e3;
        public static final int collapsedLines = 0x7f0401e4;
        public static final int collapsedSize = 0x7f0401e5;
        public static final int collapsedTitleGravity = 0x7f0401e6;
        public static final int collapsedTitleTextAppearance = 0x7f0401e7;
        public static final int collapsed_height = 0x7f0401e8;
        public static final int collapsingToolbarLayoutStyle = 0x7f0401e9;
        /**
         * Several plain names (color, text, title, type, radius, shape) sit in the same table as their
         * prefixed variants. Each one is a separate id, so code reading a styled attribute must use
         * the exact field its layout or style declares.
         */
        public static final int color = 0x7f0401ea;
        public static final int color874953to171717 = 0x7f0401eb;
        public static final int color959AA5to171717 = 0x7f0401ec;
        public static final int colorAccent = 0x7f0401ed;
        public static final int colorB9C7ECto171717 = 0x7f0401ee;
        public static final int colorBackgroundFloating = 0x7f0401ef;
        public static final int colorButtonNormal = 0x7f0401f0;
        public static final int colorControlActivated = 0x7f0401f1;
        public static final int colorControlHighlight = 0x7f0401f2;
        public static final int colorControlNormal = 0x7f0401f3;
        public static final int colorError = 0x7f0401f4;
        public static final int colorFF0080to171717 = 0x7f0401f5;
        public static final int colorFF2869to171717 = 0x7f0401f6;
        public static final int colorFF2869toC46E31 = 0x7f0401f7;
        public static final int colorFF4361to171717 = 0x7f0401f8;
        public static final int colorFF4886to171717 = 0x7f0401f9;
        public static final int colorFFFFFFto171717 = 0x7f0401fa;
        public static final int colorFFFFFFto7EFF00 = 0x7f0401fb;
        public static final int colorOnBackground = 0x7f0401fc;
        public static final int colorOnError = 0x7f0401fd;
        public static final int colorOnPrimary = 0x7f0401fe;
        public static final int colorOnPrimarySurface = 0x7f0401ff;
        public static final int colorOnSecondary = 0x7f040200;
        public static final int colorOnSurface = 0x7f040201;
        public static final int colorPrimary = 0x7f040202;
        public static final int colorPrimaryDark = 0x7f040203;
        public static final int colorPrimarySurface = 0x7f040204;
        public static final int colorPrimaryVariant = 0x7f040205;
        public static final int colorSecondary = 0x7f040206;
        public static final int colorSecondaryVariant = 0x7f040207;
        public static final int colorSelected = 0x7f040208;
        public static final int colorSurface = 0x7f040209;
        public static final int colorSwitchThumbNormal = 0x7f04020a;
        public static final int colorType = 0x7f04020b;
        public static final int colorUnSelected = 0x7f04020c;
        public static final int color_neutral_0 = 0x7f04020d;
        public static final int color_neutral_1 = 0x7f04020e;
        public static final int color_neutral_2 = 0x7f04020f;
        public static final int color_neutral_3 = 0x7f040210;
        public static final int color_neutral_4 = 0x7f040211;
        public static final int color_neutral_5 = 0x7f040212;
        public static final int color_neutral_6 = 0x7f040213;
        public static final int color_neutral_7 = 0x7f040214;
        public static final int color_vip_1 = 0x7f040215;
        public static final int color_vip_2 = 0x7f040216;
        public static final int color_vip_3 = 0x7f040217;
        public static final int color_vip_4 = 0x7f040218;
        public static final int combobutton_icon_default = 0x7f040219;
        public static final int combobutton_icon_selected = 0x7f04021a;
        public static final int combobutton_text = 0x7f04021b;
        public static final int combobutton_text_color = 0x7f04021c;
        public static final int commitIcon = 0x7f04021d;
        public static final int constraintRotate = 0x7f04021e;
        public static final int constraintSet = 0x7f04021f;
        public static final int constraintSetEnd = 0x7f040220;
        public static final int constraintSetStart = 0x7f040221;
        public static final int constraint_referenced_ids = 0x7f040222;
        public static final int constraint_referenced_tags = 0x7f040223;
        public static final int constraints = 0x7f040224;
        public static final int content = 0x7f040225;
        public static final int contentDescription = 0x7f040226;
        public static final int contentInsetEnd = 0x7f040227;
        public static final int contentInsetEndWithActions = 0x7f040228;
        public static final int contentInsetLeft = 0x7f040229;
        public static final int contentInsetRight = 0x7f04022a;
        public static final int contentInsetStart = 0x7f04022b;
        public static final int contentInsetStartWithNavigation = 0x7f04022c;
        public static final int contentPadding = 0x7f04022d;
        public static final int contentPaddingBottom = 0x7f04022e;
        public static final int contentPaddingEnd = 0x7f04022f;
        public static final int contentPaddingLeft = 0x7f040230;
        public static final int contentPaddingRight = 0x7f040231;
        public static final int contentPaddingStart = 0x7f040232;
        public static final int contentPaddingTop = 0x7f040233;
        public static final int contentScrim = 0x7f040234;
        public static final int content_height = 0x7f040235;
        public static final int contrast = 0x7f040236;
        public static final int controlBackground = 0x7f040237;
        public static final int coordinatorLayoutStyle = 0x7f040238;
        public static final int cornerFamily = 0x7f040239;
        public static final int cornerFamilyBottomLeft = 0x7f04023a;
        public static final int cornerFamilyBottomRight = 0x7f04023b;
        public static final int cornerFamilyTopLeft = 0x7f04023c;
        public static final int cornerFamilyTopRight = 0x7f04023d;
        public static final int cornerRadius = 0x7f04023e;
        public static final int cornerSize = 0x7f04023f;
        public static final int cornerSizeBottomLeft = 0x7f040240;
        public static final int cornerSizeBottomRight = 0x7f040241;
        public static final int cornerSizeTopLeft = 0x7f040242;
        public static final int cornerSizeTopRight = 0x7f040243;
        public static final int corner_radius = 0x7f040244;
        public static final int corner_size = 0x7f040245;
        public static final int counterEnabled = 0x7f040246;
        public static final int counterMaxLength = 0x7f040247;
        public static final int counterOverflowTextAppearance = 0x7f040248;
        public static final int counterOverflowTextColor = 0x7f040249;
        public static final int counterTextAppearance = 0x7f04024a;
        public static final int counterTextColor = 0x7f04024b;
        public static final int coverColor = 0x7f04024c;
        public static final int crossfade = 0x7f04024d;
        public static final int currentState = 0x7f04024e;
        public static final int current_day_text_color = 0x7f04024f;
        public static final int current_month_text_color = 0x7f040250;
        public static final int curveFit = 0x7f040251;
        public static final int customBoolean = 0x7f040252;
        public static final int customColorDrawableValue = 0x7f040253;
        public static final int customColorValue = 0x7f040254;
        public static final int customDimension = 0x7f040255;
        public static final int customFlexTabBackground = 0x7f040256;
        public static final int customFloatValue = 0x7f040257;
        public static final int customIntegerValue = 0x7f040258;
        public static final int customLayout = 0x7f040259;
        public static final int customNavigationLayout = 0x7f04025a;
        public static final int customPixelDimension = 0x7f04025b;
        public static final int customReference = 0x7f04025c;
        public static final int customSelectedIndicatorBackground = 0x7f04025d;
        public static final int customStringValue = 0x7f04025e;
        public static final int dAccessibilityText = 0x7f04025f;
        public static final int dAccessibilityTextHidden = 0x7f040260;
        public static final int dAlpha = 0x7f040261;
        public static final int dAutoScrollDirection = 0x7f040262;
        public static final int dAutoScrollInterval = 0x7f040263;
        public static final int dBackgroundColor = 0x7f040264;
        public static final int dBorderColor = 0x7f040265;
        public static final int dBorderWidth = 0x7f040266;
        public static final int dClipBottomLeftRadius = 0x7f040267;
        public static final int dClipBottomRightRadius = 0x7f040268;
        public static final int dClipTopLeftRadius = 0x7f040269;
        public static final int dClipTopRightRadius = 0x7f04026a;
        public static final int dColonText = 0x7f04026b;
        public static final int dColonTextColor = 0x7f04026c;
        public static final int dColonTextMarginBottom = 0x7f04026d;
        public static final int dColonTextMarginLeft = 0x7f04026e;
        public static final int dColonTextMarginRight = 0x7f04026f;
        public static final int dColonTextMarginTop = 0x7f040270;
        public static final int dColonTextSize = 0x7f040271;
        public static final int dCornerRadius = 0x7f040272;
        public static final int dCurrentTime = 0x7f040273;
        public static final int dFocusable = 0x7f040274;
        public static final int dFutureTime = 0x7f040275;
        public static final int dGravity = 0x7f040276;
        public static final int dHeight = 0x7f040277;
        public static final int dImageUrl = 0x7f040278;
        public static final int dItems = 0x7f040279;
        public static final int dLineBreakMode = 0x7f04027a;
        public static final int dMarginBottom = 0x7f04027b;
        public static final int dMarginLeft = 0x7f04027c;
        public static final int dMarginRight = 0x7f04027d;
        public static final int dMarginTop = 0x7f04027e;
        public static final int dMaxLines = 0x7f04027f;
        public static final int dMaxWidth = 0x7f040280;
        public static final int dOrientation = 0x7f040281;
        public static final int dPlaceHolder = 0x7f040282;
        public static final int dScaleType = 0x7f040283;
        public static final int dSeeMoreText = 0x7f040284;
        public static final int dSeeMoreTextColor = 0x7f040285;
        public static final int dSeeMoreTextMarginBottom = 0x7f040286;
        public static final int dSeeMoreTextMarginLeft = 0x7f040287;
        public static final int dSeeMoreTextMarginRight = 0x7f040288;
        public static final int dSeeMoreTextMarginTop = 0x7f040289;
        public static final int dSeeMoreTextSize = 0x7f04028a;
        public static final int dStrikeThroughStyle = 0x7f04028b;
        public static final int dText = 0x7f04028c;
        public static final int dTextAlignment = 0x7f04028d;
        public static final int dTextColor = 0x7f04028e;
        public static final int dTextGravity = 0x7f04028f;
        public static final int dTextSize = 0x7f040290;
        public static final int dTextStyle = 0x7f040291;
        public static final int dTextTheme = 0x7f040292;
        public static final int dTimerBackgroundColor = 0x7f040293;
        public static final int dTimerCornerRadius = 0x7f040294;
        public static final int dTimerText = 0x7f040295;
        public static final int dTimerTextColor = 0x7f040296;
        public static final int dTimerTextHeight = 0x7f040297;
        public static final int dTimerTextMarginBottom = 0x7f040298;
        public static final int dTimerTextMarginLeft = 0x7f040299;
        public static final int dTimerTextMarginRight = 0x7f04029a;
        public static final int dTimerTextMarginTop = 0x7f04029b;
        public static final int dTimerTextSize = 0x7f04029c;
        public static final int dTimerTextWidth = 0x7f04029d;
        public static final int dVisibility = 0x7f04029e;
        public static final int dWeight = 0x7f04029f;
        public static final int dWidth = 0x7f0402a0;
        public static final int dashColor = 0x7f0402a1;
        public static final int dashGap = 0x7f0402a2;
        public static final int dashOrientation = 0x7f0402a3;
        public static final int dashWidth = 0x7f0402a4;
        public static final int dash_color = 0x7f0402a5;
        public static final int dash_width = 0x7f0402a6;
        public static final int data_type = 0x7f0402a7;
        public static final int dayInvalidStyle = 0x7f0402a8;
        public static final int daySelectedStyle = 0x7f0402a9;
        public static final int dayStyle = 0x7f0402aa;
        public static final int dayTodayStyle = 0x7f0402ab;
        public static final int day_text_size = 0x7f0402ac;
        public static final int ddCenterAlign = 0x7f0402ad;
        public static final int ddIndicatorColor = 0x7f0402ae;
        public static final int ddIndicatorHeight = 0x7f0402af;
        public static final int ddIndicatorMarginBottom = 0x7f0402b0;
        public static final int ddIsFixIndicatorFixWidth = 0x7f0402b1;
        public static final int debugDraw = 0x7f0402b2;
        public static final int defaultDuration = 0x7f0402b3;
        public static final int defaultQueryHint = 0x7f0402b4;
        public static final int defaultState = 0x7f0402b5;
        public static final int deltaPolarAngle = 0x7f0402b6;
        public static final int deltaPolarRadius = 0x7f0402b7;
        public static final int deriveConstraintsFrom = 0x7f0402b8;
        public static final int des = 0x7f0402b9;
        public static final int des_textcolor = 0x7f0402ba;
        public static final int des_textsize = 0x7f0402bb;
        public static final int dialogCornerRadius = 0x7f0402bc;
        public static final int dialogPreferredPadding = 0x7f0402bd;
        public static final int dialogTheme = 0x7f0402be;
        public static final int displayOptions = 0x7f0402bf;
        public static final int dit_color = 0x7f0402c0;
        public static final int dit_hint = 0x7f0402c1;
        public static final int dit_iconfont = 0x7f0402c2;
        public static final int divide_color = 0x7f0402c3;
        public static final int divide_width = 0x7f0402c4;
        public static final int divider = 0x7f0402c5;
        public static final int dividerColor = 0x7f0402c6;
        public static final int dividerDrawable = 0x7f0402c7;
        public static final int dividerDrawableHorizontal = 0x7f0402c8;
        public static final int dividerDrawableVertical = 0x7f0402c9;
        public static final int dividerHorizontal = 0x7f0402ca;
        public static final int dividerPadding = 0x7f0402cb;
        public static final int dividerPaddingTabStrip = 0x7f0402cc;
        public static final int dividerVertical = 0x7f0402cd;
        public static final int dotCount = 0x7f0402ce;
        public static final int dotRadius = 0x7f0402cf;
        public static final int dotSeparation = 0x7f0402d0;
        public static final int dragDirection = 0x7f0402d1;
        public static final int dragScale = 0x7f0402d2;
        public static final int dragThreshold = 0x7f0402d3;
        public static final int drag_enabled = 0x7f0402d4;
        public static final int drag_handle_id = 0x7f0402d5;
        public static final int drag_scroll_start = 0x7f0402d6;
        public static final int drag_start_mode = 0x7f0402d7;
        public static final int drawPath = 0x7f0402d8;
        public static final int drawType = 0x7f0402d9;
        public static final int drawableBottomCompat = 0x7f0402da;
        public static final int drawableEndCompat = 0x7f0402db;
        public static final int drawableLeftCompat = 0x7f0402dc;
        public static final int drawableRightCompat = 0x7f0402dd;
        public static final int drawableSize = 0x7f0402de;
        public static final int drawableStartCompat = 0x7f0402df;
        public static final int drawableTint = 0x7f0402e0;
        public static final int drawableTintMode = 0x7f0402e1;
        public static final int drawableTopCompat = 0x7f0402e2;
        public static final int drawerArrowStyle = 0x7f0402e3;
        public static final int dropDownListViewStyle = 0x7f0402e4;
        public static final int drop_animation_duration = 0x7f0402e5;
        public static final int dropdownListPreferredItemHeight = 0x7f0402e6;
        public static final int dropoff = 0x7f0402e7;
        public static final int duration = 0x7f0402e8;
        public static final int dv_dot = 0x7f0402e9;
        public static final int dv_speed = 0x7f0402ea;
        public static final int dv_startEmpty = 0x7f0402eb;
        public static final int dynamicCheckPioneer = 0x7f0402ec;
        public static final int editTextBackground = 0x7f0402ed;
        public static final int editTextColor = 0x7f0402ee;
        public static final int editTextStyle = 0x7f0402ef;
        public static final int elevation = 0x7f0402f0;
        public static final int elevationOverlayColor = 0x7f0402f1;
        public static final int elevationOverlayEnabled = 0x7f0402f2;
        public static final int emojiCompatEnabled = 0x7f0402f3;
        public static final int enableEdgeToEdge = 0x7f0402f4;
        public static final int endIconCheckable = 0x7f0402f5;
        public static final int endIconContentDescription = 0x7f0402f6;
        public static final int endIconDrawable = 0x7f0402f7;
        public static final int endIconMode = 0x7f0402f8;
        public static final int endIconTint = 0x7f0402f9;
        public static final int endIconTintMode = 0x7f0402fa;
        public static final int enforceMaterialTheme = 0x7f0402fb;
        public static final int enforceTextAppearance = 0x7f0402fc;
        public static final int ensureMinTouchTargetSize = 0x7f0402fd;
        public static final int eraseSize = 0x7f0402fe;
        public static final int errorContentDescription = 0x7f0402ff;
        public static final int errorEnabled = 0x7f040300;
        public static final int errorIconDrawable = 0x7f040301;
        public static final int errorIconTint = 0x7f040302;
        public static final int errorIconTintMode = 0x7f040303;
        public static final int errorTextAppearance = 0x7f040304;
        public static final int errorTextColor = 0x7f040305;
        public static final int exp_textColor = 0x7f040306;
        public static final int exp_textSize = 0x7f040307;
        public static final int expandActivityOverflowButtonDrawable = 0x7f040308;
        public static final int expandDrawable = 0x7f040309;
        public static final int expanded = 0x7f04030a;
        public static final int expandedHintEnabled = 0x7f04030b;
        public static final int expandedTitleGravity = 0x7f04030c;
        public static final int expandedTitleMargin = 0x7f04030d;
        public static final int expandedTitleMarginBottom = 0x7f04030e;
        public static final int expandedTitleMarginEnd = 0x7f04030f;
        public static final int expandedTitleMarginStart = 0x7f040310;
        public static final int expandedTitleMarginTop = 0x7f040311;
        public static final int expandedTitleTextAppearance = 0x7f040312;
        public static final int extendMotionSpec = 0x7f040313;
        public static final int extendedFloatingActionButtonStyle = 0x7f040314;
        public static final int extraMultilineHeightEnabled = 0x7f040315;
        public static final int extra_reduce_height = 0x7f040316;
        public static final int fabAlignmentMode = 0x7f040317;
        public static final int fabAnimationMode = 0x7f040318;
        public static final int fabCradleMargin = 0x7f040319;
        public static final int fabCradleRoundedCornerRadius = 0x7f04031a;
        public static final int fabCradleVerticalOffset = 0x7f04031b;
        public static final int fabCustomSize = 0x7f04031c;
        public static final int fabSize = 0x7f04031d;
        public static final int fadeDuration = 0x7f04031e;
        public static final int fadingDotCount = 0x7f04031f;
        public static final int failureImage = 0x7f040320;
        public static final int failureImageScaleType = 0x7f040321;
        public static final int fastScrollEnabled = 0x7f040322;
        public static final int fastScrollHorizontalThumbDrawable = 0x7f040323;
        public static final int fastScrollHorizontalTrackDrawable = 0x7f040324;
        public static final int fastScrollVerticalThumbDrawable = 0x7f040325;
        public static final int fastScrollVerticalTrackDrawable = 0x7f040326;
        public static final int film_bottom_corner_height = 0x7f040327;
        public static final int film_corner_height = 0x7f040328;
        public static final int finishPrimaryWithSecondary = 0x7f040329;
        public static final int finishSecondaryWithPrimary = 0x7f04032a;
        public static final int firstBaselineToTopHeight = 0x7f04032b;
        public static final int firstPostWidth = 0x7f04032c;
        public static final int firstViewId = 0x7f04032d;
        public static final int first_size = 0x7f04032e;
        public static final int fit_window = 0x7f04032f;
        public static final int fix_gap = 0x7f040330;
        public static final int fixed_edge = 0x7f040331;
        public static final int fixed_height = 0x7f040332;
        public static final int fixed_width = 0x7f040333;
        public static final int flexDirection = 0x7f040334;
        public static final int flexWrap = 0x7f040335;
        public static final int fling_handle_id = 0x7f040336;
        public static final int flipDuration = 0x7f040337;
        public static final int flipInterval = 0x7f040338;
        public static final int flipperCornerSize = 0x7f040339;
        public static final int float_alpha = 0x7f04033a;
        public static final int float_background_color = 0x7f04033b;
        public static final int floatingActionButtonStyle = 0x7f04033c;
        public static final int flow_firstHorizontalBias = 0x7f04033d;
        public static final int flow_firstHorizontalStyle = 0x7f04033e;
        public static final int flow_firstVerticalBias = 0x7f04033f;
        public static final int flow_firstVerticalStyle = 0x7f040340;
        public static final int flow_horizontalAlign = 0x7f040341;
        public static final int flow_horizontalBias = 0x7f040342;
        public static final int flow_horizontalGap = 0x7f040343;
        public static final int flow_horizontalStyle = 0x7f040344;
        public static final int flow_lastHorizontalBias = 0x7f040345;
        public static final int flow_lastHorizontalStyle = 0x7f040346;
        public static final int flow_lastVerticalBias = 0x7f040347;
        public static final int flow_lastVerticalStyle = 0x7f040348;
        public static final int flow_maxElementsWrap = 0x7f040349;
        public static final int flow_padding = 0x7f04034a;
        public static final int flow_verticalAlign = 0x7f04034b;
        public static final int flow_verticalBias = 0x7f04034c;
        public static final int flow_verticalGap = 0x7f04034d;
        public static final int flow_verticalStyle = 0x7f04034e;
        public static final int flow_wrapMode = 0x7f04034f;
        public static final int fold_lines = 0x7f040350;
        public static final int follow_text_color = 0x7f040351;
        public static final int follow_text_size = 0x7f040352;
        public static final int font = 0x7f040353;
        public static final int fontFamily = 0x7f040354;
        public static final int fontProviderAuthority = 0x7f040355;
        public static final int fontProviderCerts = 0x7f040356;
        public static final int fontProviderFetchStrategy = 0x7f040357;
        public static final int fontProviderFetchTimeout = 0x7f040358;
        public static final int fontProviderPackage = 0x7f040359;
        public static final int fontProviderQuery = 0x7f04035a;
        public static final int fontProviderSystemFontFamily = 0x7f04035b;
        public static final int fontStyle = 0x7f04035c;
        public static final int fontVariationSettings = 0x7f04035d;
        public static final int fontWeight = 0x7f04035e;
        public static final int font_size_big1 = 0x7f04035f;
        public static final int font_size_big2 = 0x7f040360;
        public static final int font_size_big3 = 0x7f040361;
        public static final int font_size_big4 = 0x7f040362;
        public static final int font_size_middle1 = 0x7f040363;
        public static final int font_size_middle2 = 0x7f040364;
        public static final int font_size_middle3 = 0x7f040365;
        public static final int font_size_middle4 = 0x7f040366;
        public static final int font_size_mini1 = 0x7f040367;
        public static final int font_size_mini2 = 0x7f040368;
        public static final int font_size_small1 = 0x7f040369;
        public static final int font_size_small2 = 0x7f04036a;
        public static final int font_size_small3 = 0x7f04036b;
        public static final int font_size_small4 = 0x7f04036c;
        public static final int forceApplySystemWindowInsetTop = 0x7f04036d;
        public static final int foreColor = 0x7f04036e;
        public static final int foregroundInsidePadding = 0x7f04036f;
        public static final int framePosition = 0x7f040370;
        public static final int framework_default_pullrefresh_style = 0x7f040371;
        public static final int framework_keyboardEdittext_keyboardId = 0x7f040372;
        public static final int framework_pullrefresh_indicator_downDrawable = 0x7f040373;
        public static final int framework_pullrefresh_indicator_upDrawable = 0x7f040374;
        public static final int framework_pullrefresh_progressDrawable = 0x7f040375;
        public static final int framework_pullrefresh_textColor = 0x7f040376;
        public static final int gap = 0x7f040377;
        public static final int gapBetweenBars = 0x7f040378;
        public static final int gapH = 0x7f040379;
        public static final int gapV = 0x7f04037a;
        public static final int genericButtonIconShare = 0x7f04037b;
        public static final int genericButtonTextShare = 0x7f04037c;
        public static final int gestureInsetBottomIgnored = 0x7f04037d;
        public static final int goIcon = 0x7f04037e;
        public static final int guidelineUseRtl = 0x7f04037f;
        public static final int h_w_layout_ratio = 0x7f040380;
        public static final int h_w_ratio = 0x7f040381;
        public static final int haloColor = 0x7f040382;
        public static final int haloRadius = 0x7f040383;
        public static final int headerLayout = 0x7f040384;
        public static final int height = 0x7f040385;
        public static final int helperText = 0x7f040386;
        public static final int helperTextEnabled = 0x7f040387;
        public static final int helperTextTextAppearance = 0x7f040388;
        public static final int helperTextTextColor = 0x7f040389;
        public static final int hideAnimationBehavior = 0x7f04038a;
        public static final int hideMotionSpec = 0x7f04038b;
        public static final int hideOnContentScroll = 0x7f04038c;
        public static final int hideOnScroll = 0x7f04038d;
        public static final int hintAnimationEnabled = 0x7f04038e;
        public static final int hintEnabled = 0x7f04038f;
        public static final int hintTextAppearance = 0x7f040390;
        public static final int hintTextColor = 0x7f040391;
        public static final int holdPlaceDrawable = 0x7f040392;
        public static final int holeBackgroundColor = 0x7f040393;
        public static final int holeBorderColor = 0x7f040394;
        public static final int holeBorderWidth = 0x7f040395;
        public static final int holeCornerRadius = 0x7f040396;
        public static final int holeCornerType = 0x7f040397;
        public static final int holeDividerColor = 0x7f040398;
        public static final int holeDividerDashGap = 0x7f040399;
        public static final int holeDividerDashLength = 0x7f04039a;
        public static final int holeDividerPadding = 0x7f04039b;
        public static final int holeDividerType = 0x7f04039c;
        public static final int holeDividerWidth = 0x7f04039d;
        public static final int holeElevation = 0x7f04039e;
        public static final int holeOrientation = 0x7f04039f;
        public static final int holeScallopPositionPercent = 0x7f0403a0;
        public static final int holeScallopRadius = 0x7f0403a1;
        public static final int holeShowBorder = 0x7f0403a2;
        public static final int holeShowDivider = 0x7f0403a3;
        public static final int hollow_background = 0x7f0403a4;
        public static final int homeAsUpIndicator = 0x7f0403a5;
        public static final int homeLayout = 0x7f0403a6;
        public static final int home_appbar = 0x7f0403a7;
        public static final int horizonScrollEnabled = 0x7f0403a8;
        public static final int horizontalOffset = 0x7f0403a9;
        public static final int hoveredFocusedTranslationZ = 0x7f0403aa;
        public static final int icon = 0x7f0403ab;
        public static final int iconEndPadding = 0x7f0403ac;
        public static final int iconFont_assetTypeface = 0x7f0403ad;
        public static final int iconGravity = 0x7f0403ae;
        public static final int iconNum1 = 0x7f0403af;
        public static final int iconNum2 = 0x7f0403b0;
        public static final int iconNum3 = 0x7f0403b1;
        public static final int iconNum4 = 0x7f0403b2;
        public static final int iconNum5 = 0x7f0403b3;
        public static final int iconNum6 = 0x7f0403b4;
        public static final int iconNumBg = 0x7f0403b5;
        public static final int iconNumBgBorder = 0x7f0403b6;
        public static final int iconNumBgStar = 0x7f0403b7;
        public static final int iconNumStar = 0x7f0403b8;
        public static final int iconPadding = 0x7f0403b9;
        public static final int iconSize = 0x7f0403ba;
        public static final int iconStartPadding = 0x7f0403bb;
        public static final int iconTint = 0x7f0403bc;
        public static final int iconTintMode = 0x7f0403bd;
        public static final int icon_height = 0x7f0403be;
        public static final int icon_loading = 0x7f0403bf;
        public static final int icon_loadover = 0x7f0403c0;
        public static final int icon_width = 0x7f0403c1;
        public static final int iconfont = 0x7f0403c2;
        public static final int iconfont_loading = 0x7f0403c3;
        public static final int iconfont_loadover = 0x7f0403c4;
        public static final int iconfont_size = 0x7f0403c5;
        public static final int iconifiedByDefault = 0x7f0403c6;
        public static final int ifTagNotSet = 0x7f0403c7;
        public static final int ifTagSet = 0x7f0403c8;
        public static final int imageButtonStyle = 0x7f0403c9;
        public static final int imageHeight = 0x7f0403ca;
        public static final int imagePanX = 0x7f0403cb;
        public static final int imagePanY = 0x7f0403cc;
        public static final int imageRotate = 0x7f0403cd;
        public static final int imageWidth = 0x7f0403ce;
        public static final int imageZoom = 0x7f0403cf;
        public static final int includeFontPadding = 0x7f0403d0;
        public static final int indeterminateAnimationType = 0x7f0403d1;
        public static final int indeterminateProgressStyle = 0x7f0403d2;
        public static final int indicatorColor = 0x7f0403d3;
        public static final int indicatorColorData = 0x7f0403d4;
        public static final int indicatorDirectionCircular = 0x7f0403d5;
        public static final int indicatorDirectionLinear = 0x7f0403d6;
        public static final int indicatorHeight = 0x7f0403d7;
        public static final int indicatorInset = 0x7f0403d8;
        public static final int indicatorLineLength = 0x7f0403d9;
        public static final int indicatorLineWidth = 0x7f0403da;
        public static final int indicatorRadius = 0x7f0403db;
        public static final int indicatorRatio = 0x7f0403dc;
        public static final int indicatorSelectedRadius = 0x7f0403dd;
        public static final int indicatorSelectedRatio = 0x7f0403de;
        public static final int indicatorSize = 0x7f0403df;
        public static final int indicatorSpacing = 0x7f0403e0;
        public static final int indicatorStyle = 0x7f0403e1;
        public static final int indicatorType = 0x7f0403e2;
        public static final int indicatorWidth = 0x7f0403e3;
        public static final int indicator_animator = 0x7f0403e4;
        public static final int indicator_animator_reverse = 0x7f0403e5;
        public static final int indicator_auto_size = 0x7f0403e6;
        public static final int indicator_drawable = 0x7f0403e7;
        public static final int indicator_drawable_unselected = 0x7f0403e8;
        public static final int indicator_gravity = 0x7f0403e9;
        public static final int indicator_height = 0x7f0403ea;
        public static final int indicator_margin = 0x7f0403eb;
        public static final int indicator_orientation = 0x7f0403ec;
        public static final int indicator_width = 0x7f0403ed;
        public static final int initialActivityCount = 0x7f0403ee;
        public static final int innnerColor = 0x7f0403ef;
        public static final int insetForeground = 0x7f0403f0;
        public static final int integerMark = 0x7f0403f1;
        public static final int intensity = 0x7f0403f2;
        public static final int isExpand = 0x7f0403f3;
        public static final int isExpandButtonOccupiesOneRow = 0x7f0403f4;
        public static final int isForcedShowErrorImg = 0x7f0403f5;
        public static final int isIndicator = 0x7f0403f6;
        public static final int isLightTheme = 0x7f0403f7;
        public static final int isMaterialTheme = 0x7f0403f8;
        public static final int isPassword = 0x7f0403f9;
        public static final int is_show_plus_tag = 0x7f0403fa;
        public static final int isb_clear_default_padding = 0x7f0403fb;
        public static final int isb_indicator_color = 0x7f0403fc;
        public static final int isb_indicator_content_layout = 0x7f0403fd;
        public static final int isb_indicator_text_color = 0x7f0403fe;
        public static final int isb_indicator_text_size = 0x7f0403ff;
        public static final int isb_indicator_top_content_layout = 0x7f040400;
        public static final int isb_max = 0x7f040401;
        public static final int isb_min = 0x7f040402;
        public static final int isb_only_thumb_draggable = 0x7f040403;
        public static final int isb_progress = 0x7f040404;
        public static final int isb_progress_value_float = 0x7f040405;
        public static final int isb_r2l = 0x7f040406;
        public static final int isb_seek_smoothly = 0x7f040407;
        public static final int isb_show_indicator = 0x7f040408;
        public static final int isb_show_thumb_text = 0x7f040409;
        public static final int isb_show_tick_marks_type = 0x7f04040a;
        public static final int isb_show_tick_texts = 0x7f04040b;
        public static final int isb_thumb_adjust_auto = 0x7f04040c;
        public static final int isb_thumb_color = 0x7f04040d;
        public static final int isb_thumb_drawable = 0x7f04040e;
        public static final int isb_thumb_size = 0x7f04040f;
        public static final int isb_thumb_text_color = 0x7f040410;
        public static final int isb_tick_marks_color = 0x7f040411;
        public static final int isb_tick_marks_drawable = 0x7f040412;
        public static final int isb_tick_marks_ends_hide = 0x7f040413;
        public static final int isb_tick_marks_size = 0x7f040414;
        public static final int isb_tick_marks_swept_hide = 0x7f040415;
        public static final int isb_tick_texts_array = 0x7f040416;
        public static final int isb_tick_texts_color = 0x7f040417;
        public static final int isb_tick_texts_size = 0x7f040418;
        public static final int isb_tick_texts_typeface = 0x7f040419;
        public static final int isb_ticks_count = 0x7f04041a;
        public static final int isb_track_background_color = 0x7f04041b;
        public static final int isb_track_background_size = 0x7f04041c;
        public static final int isb_track_progress_color = 0x7f04041d;
        public static final int isb_track_progress_size = 0x7f04041e;
        public static final int isb_track_rounded_corners = 0x7f04041f;
        public static final int isb_user_seekable = 0x7f040420;
        public static final int itemBackground = 0x7f040421;
        public static final int itemFillColor = 0x7f040422;
        public static final int itemHorizontalPadding = 0x7f040423;
        public static final int itemHorizontalTranslationEnabled = 0x7f040424;
        public static final int itemIconPadding = 0x7f040425;
        public static final int itemIconSize = 0x7f040426;
        public static final int itemIconTint = 0x7f040427;
        public static final int itemMaxLines = 0x7f040428;
        public static final int itemPadding = 0x7f040429;
        public static final int itemRippleColor = 0x7f04042a;
        public static final int itemShapeAppearance = 0x7f04042b;
        public static final int itemShapeAppearanceOverlay = 0x7f04042c;
        public static final int itemShapeFillColor = 0x7f04042d;
        public static final int itemShapeInsetBottom = 0x7f04042e;
        public static final int itemShapeInsetEnd = 0x7f04042f;
        public static final int itemShapeInsetStart = 0x7f040430;
        public static final int itemShapeInsetTop = 0x7f040431;
        public static final int itemSpacing = 0x7f040432;
        public static final int itemStrokeColor = 0x7f040433;
        public static final int itemStrokeWidth = 0x7f040434;
        public static final int itemTextAppearance = 0x7f040435;
        public static final int itemTextAppearanceActive = 0x7f040436;
        public static final int itemTextAppearanceInactive = 0x7f040437;
        public static final int itemTextColor = 0x7f040438;
        public static final int item_type = 0x7f040439;
        public static final int justifyContent = 0x7f04043a;
        public static final int keyPositionType = 0x7f04043b;
        public static final int keyboardIcon = 0x7f04043c;
        public static final int keyboardTheme = 0x7f04043d;
        public static final int keyboardType = 0x7f04043e;
        public static final int keylines = 0x7f04043f;
        public static final int lStar = 0x7f040440;
        public static final int labelBehavior = 0x7f040441;
        public static final int labelName = 0x7f040442;
        public static final int labelStyle = 0x7f040443;
        public static final int labelVisibilityMode = 0x7f040444;
        public static final int lastBaselineToBottomHeight = 0x7f040445;
        public static final int layout = 0x7f040446;
        public static final int layoutDescription = 0x7f040447;
        public static final int layoutDirection = 0x7f040448;
        public static final int layoutDuringTransition = 0x7f040449;
        public static final int layoutManager = 0x7f04044a;
        public static final int layoutRatio = 0x7f04044b;
        public static final int layout_alignSelf = 0x7f04044c;
        public static final int layout_anchor = 0x7f04044d;
        public static final int layout_anchorGravity = 0x7f04044e;
        public static final int layout_behavior = 0x7f04044f;
        public static final int layout_collapseMode = 0x7f040450;
        public static final int layout_collapseParallaxMultiplier = 0x7f040451;
        public static final int layout_constrainedHeight = 0x7f040452;
        public static final int layout_constrainedWidth = 0x7f040453;
        public static final int layout_constraintBaseline_creator = 0x7f040454;
        public static final int layout_constraintBaseline_toBaselineOf = 0x7f040455;
        public static final int layout_constraintBaseline_toBottomOf = 0x7f040456;
        public static final int layout_constraintBaseline_toTopOf = 0x7f040457;
        public static final int layout_constraintBottom_creator = 0x7f040458;
        public static final int layout_constraintBottom_toBottomOf = 0x7f040459;
        public static final int layout_constraintBottom_toTopOf = 0x7f04045a;
        public static final int layout_constraintCircle = 0x7f04045b;
        public static final int layout_constraintCircleAngle = 0x7f04045c;
        public static final int layout_constraintCircleRadius = 0x7f04045d;
        public static final int layout_constraintDimensionRatio = 0x7f04045e;
        public static final int layout_constraintEnd_toEndOf = 0x7f04045f;
        public static final int layout_constraintEnd_toStartOf = 0x7f040460;
        public static final int layout_constraintGuide_begin = 0x7f040461;
        public static final int layout_constraintGuide_end = 0x7f040462;
        public static final int layout_constraintGuide_percent = 0x7f040463;
        public static final int layout_constraintHeight = 0x7f040464;
        public static final int layout_constraintHeight_default = 0x7f040465;
        public static final int layout_constraintHeight_max = 0x7f040466;
        public static final int layout_constraintHeight_min = 0x7f040467;
        public static final int layout_constraintHeight_percent = 0x7f040468;
        public static final int layout_constraintHorizontal_bias = 0x7f040469;
        public static final int layout_constraintHorizontal_chainStyle = 0x7f04046a;
        public static final int layout_constraintHorizontal_weight = 0x7f04046b;
        public static final int layout_constraintLeft_creator = 0x7f04046c;
        public static final int layout_constraintLeft_toLeftOf = 0x7f04046d;
        public static final int layout_constraintLeft_toRightOf = 0x7f04046e;
        public static final int layout_constraintRight_creator = 0x7f04046f;
        public static final int layout_constraintRight_toLeftOf = 0x7f040470;
        public static final int layout_constraintRight_toRightOf = 0x7f040471;
        public static final int layout_constraintStart_toEndOf = 0x7f040472;
        public static final int layout_constraintStart_toStartOf = 0x7f040473;
        public static final int layout_constraintTag = 0x7f040474;
        public static final int layout_constraintTop_creator = 0x7f040475;
        public static final int layout_constraintTop_toBottomOf = 0x7f040476;
        public static final int layout_constraintTop_toTopOf = 0x7f040477;
        public static final int layout_constraintVertical_bias = 0x7f040478;
        public static final int layout_constraintVertical_chainStyle = 0x7f040479;
        public static final int layout_constraintVertical_weight = 0x7f04047a;
        public static final int layout_constraintWidth = 0x7f04047b;
        public static final int layout_constraintWidth_default = 0x7f04047c;
        public static final int layout_constraintWidth_max = 0x7f04047d;
        public static final int layout_constraintWidth_min = 0x7f04047e;
        public static final int layout_constraintWidth_percent = 0x7f04047f;
        public static final int layout_dodgeInsetEdges = 0x7f040480;
        public static final int layout_editor_absoluteX = 0x7f040481;
        public static final int layout_editor_absoluteY = 0x7f040482;
        public static final int layout_flexBasisPercent = 0x7f040483;
        public static final int layout_flexGrow = 0x7f040484;
        public static final int layout_flexShrink = 0x7f040485;
        public static final int layout_goneMarginBaseline = 0x7f040486;
        public static final int layout_goneMarginBottom = 0x7f040487;
        public static final int layout_goneMarginEnd = 0x7f040488;
        public static final int layout_goneMarginLeft = 0x7f040489;
        public static final int layout_goneMarginRight = 0x7f04048a;
        public static final int layout_goneMarginStart = 0x7f04048b;
        public static final int layout_goneMarginTop = 0x7f04048c;
        public static final int layout_innerpadding = 0x7f04048d;
        public static final int layout_insetEdge = 0x7f04048e;
        public static final int layout_keyline = 0x7f04048f;
        public static final int layout_marginBaseline = 0x7f040490;
        public static final int layout_maxHeight = 0x7f040491;
        public static final int layout_maxWidth = 0x7f040492;
        public static final int layout_minHeight = 0x7f040493;
        public static final int layout_minWidth = 0x7f040494;
        public static final int layout_newLine = 0x7f040495;
        public static final int layout_optimizationLevel = 0x7f040496;
        public static final int layout_order = 0x7f040497;
        public static final int layout_scrollFlags = 0x7f040498;
        public static final int layout_scrollInterpolator = 0x7f040499;
        public static final int layout_srlBackgroundColor = 0x7f04049a;
        public static final int layout_srlSpinnerStyle = 0x7f04049b;
        public static final int layout_type = 0x7f04049c;
        public static final int layout_weight = 0x7f04049d;
        public static final int layout_wrapBefore = 0x7f04049e;
        public static final int layout_wrapBehaviorInParent = 0x7f04049f;
        public static final int leftButtonIconShare = 0x7f0404a0;
        public static final int leftCornerRadius = 0x7f0404a1;
        public static final int leftPadding = 0x7f0404a2;
        public static final int leftRightPadding = 0x7f0404a3;
        public static final int leftTextShare = 0x7f0404a4;
        public static final int left_thumb_color = 0x7f0404a5;
        public static final int left_thumb_color_pressed = 0x7f0404a6;
        public static final int left_thumb_image = 0x7f0404a7;
        public static final int left_thumb_image_pressed = 0x7f0404a8;
        public static final int liftOnScroll = 0x7f0404a9;
        public static final int liftOnScrollTargetViewId = 0x7f0404aa;
        public static final int limitBoundsTo = 0x7f0404ab;
        public static final int lineHeight = 0x7f0404ac;
        public static final int lineRadius = 0x7f0404ad;
        public static final int lineSpacing = 0x7f0404ae;
        public static final int lineSpacingExtra = 0x7f0404af;
        public static final int lineStrokeWidth = 0x7f0404b0;
        public static final int lineWidth = 0x7f0404b1;
        public static final int linearProgressIndicatorStyle = 0x7f0404b2;
        public static final int linear_max_ratio = 0x7f0404b3;
        public static final int listChoiceBackgroundIndicator = 0x7f0404b4;
        public static final int listChoiceIndicatorMultipleAnimated = 0x7f0404b5;
        public static final int listChoiceIndicatorSingleAnimated = 0x7f0404b6;
        public static final int listDividerAlertDialog = 0x7f0404b7;
        public static final int listItemLayout = 0x7f0404b8;
        public static final int listLayout = 0x7f0404b9;
        public static final int listMenuViewStyle = 0x7f0404ba;
        public static final int listPopupWindowStyle = 0x7f0404bb;
        public static final int listPreferredItemHeight = 0x7f0404bc;
        public static final int listPreferredItemHeightLarge = 0x7f0404bd;
        public static final int listPreferredItemHeightSmall = 0x7f0404be;
        public static final int listPreferredItemPaddingEnd = 0x7f0404bf;
        public static final int listPreferredItemPaddingLeft = 0x7f0404c0;
        public static final int listPreferredItemPaddingRight = 0x7f0404c1;
        public static final int listPreferredItemPaddingStart = 0x7f0404c2;
        public static final int loadMoreEnabled = 0x7f0404c3;
        public static final int loadMoreFooterLayout = 0x7f0404c4;
        public static final int login_text = 0x7f0404c5;
        public static final int login_tip = 0x7f0404c6;
        public static final int logo = 0x7f0404c7;
        public static final int logoDescription = 0x7f0404c8;
        public static final int lottieAnimationViewStyle = 0x7f0404c9;
        public static final int lottie_autoPlay = 0x7f0404ca;
        public static final int lottie_cacheComposition = 0x7f0404cb;
        public static final int lottie_colorFilter = 0x7f0404cc;
        public static final int lottie_enableMergePathsForKitKatAndAbove = 0x7f0404cd;
        public static final int lottie_fallbackRes = 0x7f0404ce;
        public static final int lottie_fileName = 0x7f0404cf;
        public static final int lottie_ignoreDisabledSystemAnimations = 0x7f0404d0;
        public static final int lottie_imageAssetsFolder = 0x7f0404d1;
        public static final int lottie_loop = 0x7f0404d2;
        public static final int lottie_progress = 0x7f0404d3;
        public static final int lottie_rawRes = 0x7f0404d4;
        public static final int lottie_renderMode = 0x7f0404d5;
        public static final int lottie_repeatCount = 0x7f0404d6;
        public static final int lottie_repeatMode = 0x7f0404d7;
        public static final int lottie_scale = 0x7f0404d8;
        public static final int lottie_speed = 0x7f0404d9;
        public static final int lottie_url = 0x7f0404da;
        public static final int mGap = 0x7f0404db;
        public static final int mRadius = 0x7f0404dc;
        public static final int marginBottom = 0x7f0404dd;
        public static final int marginLeft = 0x7f0404de;
        public static final int marginRight = 0x7f0404df;
        public static final int marginTop = 0x7f0404e0;
        public static final int markBackgroundColor = 0x7f0404e1;
        public static final int markColor = 0x7f0404e2;
        public static final int markMarging = 0x7f0404e3;
        public static final int markPadding_Horizontal = 0x7f0404e4;
        public static final int markPadding_Vertical = 0x7f0404e5;
        public static final int markSize = 0x7f0404e6;
        public static final int markText = 0x7f0404e7;
        public static final int maskColor = 0x7f0404e8;
        public static final int matProg_barColor = 0x7f0404e9;
        public static final int matProg_barSpinCycleTime = 0x7f0404ea;
        public static final int matProg_barWidth = 0x7f0404eb;
        public static final int matProg_circleRadius = 0x7f0404ec;
        public static final int matProg_fillRadius = 0x7f0404ed;
        public static final int matProg_linearProgress = 0x7f0404ee;
        public static final int matProg_progressIndeterminate = 0x7f0404ef;
        public static final int matProg_rimColor = 0x7f0404f0;
        public static final int matProg_rimWidth = 0x7f0404f1;
        public static final int matProg_spinSpeed = 0x7f0404f2;
        public static final int materialAlertDialogBodyTextStyle = 0x7f0404f3;
        public static final int materialAlertDialogTheme = 0x7f0404f4;
        public static final int materialAlertDialogTitleIconStyle = 0x7f0404f5;
        public static final int materialAlertDialogTitlePanelStyle = 0x7f0404f6;
        public static final int materialAlertDialogTitleTextStyle = 0x7f0404f7;
        public static final int materialButtonOutlinedStyle = 0x7f0404f8;
        public static final int materialButtonStyle = 0x7f0404f9;
        public static final int materialButtonToggleGroupStyle = 0x7f0404fa;
        public static final int materialCalendarDay = 0x7f0404fb;
        public static final int materialCalendarFullscreenTheme = 0x7f0404fc;
        public static final int materialCalendarHeaderCancelButton = 0x7f0404fd;
        public static final int materialCalendarHeaderConfirmButton = 0x7f0404fe;
        public static final int materialCalendarHeaderDivider = 0x7f0404ff;
        public static final int materialCalendarHeaderLayout = 0x7f040500;
        public static final int materialCalendarHeaderSelection = 0x7f040501;
        public static final int materialCalendarHeaderTitle = 0x7f040502;
        public static final int materialCalendarHeaderToggleButton = 0x7f040503;
        public static final int materialCalendarMonth = 0x7f040504;
        public static final int materialCalendarMonthNavigationButton = 0x7f040505;
        public static final int materialCalendarStyle = 0x7f040506;
        public static final int materialCalendarTheme = 0x7f040507;
        public static final int materialCalendarYearNavigationButton = 0x7f040508;
        public static final int materialCardViewStyle = 0x7f040509;
        public static final int materialCircleRadius = 0x7f04050a;
        public static final int materialClockStyle = 0x7f04050b;
        public static final int materialThemeOverlay = 0x7f04050c;
        public static final int materialTimePickerStyle = 0x7f04050d;
        public static final int materialTimePickerTheme = 0x7f04050e;
        public static final int maxAcceleration = 0x7f04050f;
        public static final int maxActionInlineWidth = 0x7f040510;
        public static final int maxButtonHeight = 0x7f040511;
        public static final int maxCharacterCount = 0x7f040512;
        public static final int maxCollapsedLines = 0x7f040513;
        public static final int maxHeight = 0x7f040514;
        public static final int maxImageSize = 0x7f040515;
        public static final int maxInputLength = 0x7f040516;
        public static final int maxLine = 0x7f040517;
        public static final int maxLines = 0x7f040518;
        public static final int maxPercent = 0x7f040519;
        public static final int maxVelocity = 0x7f04051a;
        public static final int maxWidth = 0x7f04051b;
        public static final int max_drag_scroll_speed = 0x7f04051c;
        public static final int max_lines = 0x7f04051d;
        public static final int max_ratio_height_of_screen = 0x7f04051e;
        public static final int max_start_value = 0x7f04051f;
        public static final int max_value = 0x7f040520;
        public static final int max_width = 0x7f040521;
        public static final int max_year = 0x7f040522;
        public static final int max_year_day = 0x7f040523;
        public static final int max_year_month = 0x7f040524;
        public static final int maxlength = 0x7f040525;
        public static final int measureWithLargestChild = 0x7f040526;
        public static final int menu = 0x7f040527;
        public static final int menu1_icon_font = 0x7f040528;
        public static final int menu1_overlay_text = 0x7f040529;
        public static final int menu1_overlay_text_color = 0x7f04052a;
        public static final int menu1_overlay_top_margin = 0x7f04052b;
        public static final int menu1_show = 0x7f04052c;
        public static final int menu2_icon_font = 0x7f04052d;
        public static final int menu2_overlay_text = 0x7f04052e;
        public static final int menu2_overlay_text_color = 0x7f04052f;
        public static final int menu2_overlay_top_margin = 0x7f040530;
        public static final int menu2_show = 0x7f040531;
        public static final int menuGravity = 0x7f040532;
        public static final int methodName = 0x7f040533;
        public static final int mhPrimaryColor = 0x7f040534;
        public static final int mhScrollableWhenRefreshing = 0x7f040535;
        public static final int mhShadowColor = 0x7f040536;
        public static final int mhShadowRadius = 0x7f040537;
        public static final int mhShowBezierWave = 0x7f040538;
        public static final int minHeight = 0x7f040539;
        public static final int minHideDelay = 0x7f04053a;
        public static final int minProgressWidth = 0x7f04053b;
        public static final int minSeparation = 0x7f04053c;
        public static final int minTextSize = 0x7f04053d;
        public static final int minTouchTargetSize = 0x7f04053e;
        public static final int minWidth = 0x7f04053f;
        public static final int min_ratio_height_of_screen = 0x7f040540;
        public static final int min_start_value = 0x7f040541;
        public static final int min_value = 0x7f040542;
        public static final int min_year = 0x7f040543;
        public static final int min_year_day = 0x7f040544;
        public static final int min_year_month = 0x7f040545;
        public static final int miniInputHint = 0x7f040546;
        public static final int mocard_background_color = 0x7f040547;
        public static final int mocard_background_radius = 0x7f040548;
        public static final int mocard_background_radius_leftbottom = 0x7f040549;
        public static final int mocard_background_radius_lefttop = 0x7f04054a;
        public static final int mocard_background_radius_rightbottom = 0x7f04054b;
        public static final int mocard_background_radius_righttop = 0x7f04054c;
        public static final int mocard_linear_gradient_end = 0x7f04054d;
        public static final int mocard_linear_gradient_start = 0x7f04054e;
        public static final int mocard_model = 0x7f04054f;
        public static final int mocard_shadow_color = 0x7f040550;
        public static final int mocard_shadow_offx = 0x7f040551;
        public static final int mocard_shadow_offy = 0x7f040552;
        public static final int mocard_shadow_radius = 0x7f040553;
        public static final int mocard_stroke_color = 0x7f040554;
        public static final int mocard_stroke_style = 0x7f040555;
        public static final int mocard_stroke_width = 0x7f040556;
        public static final int mock_diagonalsColor = 0x7f040557;
        public static final int mock_label = 0x7f040558;
        public static final int mock_labelBackgroundColor = 0x7f040559;
        public static final int mock_labelColor = 0x7f04055a;
        public static final int mock_showDiagonals = 0x7f04055b;
        public static final int mock_showLabel = 0x7f04055c;
        public static final int mode_enum = 0x7f04055d;
        public static final int month_view_auto_select_day = 0x7f04055e;
        public static final int month_view_scrollable = 0x7f04055f;
        public static final int month_view_show_mode = 0x7f040560;
        public static final int moroundview_radius = 0x7f040561;
        public static final int motionDebug = 0x7f040562;
        public static final int motionDurationLong1 = 0x7f040563;
        public static final int motionDurationLong2 = 0x7f040564;
        public static final int motionDurationMedium1 = 0x7f040565;
        public static final int motionDurationMedium2 = 0x7f040566;
        public static final int motionDurationShort1 = 0x7f040567;
        public static final int motionDurationShort2 = 0x7f040568;
        public static final int motionEasingAccelerated = 0x7f040569;
        public static final int motionEasingDecelerated = 0x7f04056a;
        public static final int motionEasingEmphasized = 0x7f04056b;
        public static final int motionEasingLinear = 0x7f04056c;
        public static final int motionEasingStandard = 0x7f04056d;
        public static final int motionEffect_alpha = 0x7f04056e;
        public static final int motionEffect_end = 0x7f04056f;
        public static final int motionEffect_move = 0x7f040570;
        public static final int motionEffect_start = 0x7f040571;
        public static final int motionEffect_strict = 0x7f040572;
        public static final int motionEffect_translationX = 0x7f040573;
        public static final int motionEffect_translationY = 0x7f040574;
        public static final int motionEffect_viewTransition = 0x7f040575;
        public static final int motionInterpolator = 0x7f040576;
        public static final int motionPath = 0x7f040577;
        public static final int motionPathRotate = 0x7f040578;
        public static final int motionProgress = 0x7f040579;
        public static final int motionStagger = 0x7f04057a;
        public static final int motionTarget = 0x7f04057b;
        public static final int motion_postLayoutCollision = 0x7f04057c;
        public static final int motion_triggerOnCollision = 0x7f04057d;
        public static final int moveWhenScrollAtTop = 0x7f04057e;
        public static final int multiChoiceItemLayout = 0x7f04057f;
        public static final int navigationContentDescription = 0x7f040580;
        public static final int navigationIcon = 0x7f040581;
        public static final int navigationIconTint = 0x7f040582;
        public static final int navigationMode = 0x7f040583;
        public static final int navigationRailStyle = 0x7f040584;
        public static final int navigationViewStyle = 0x7f040585;
        public static final int navigation_back = 0x7f040586;
        public static final int needAppbarOffset = 0x7f040587;
        public static final int nestedScrollFlags = 0x7f040588;
        public static final int nestedScrollViewStyle = 0x7f040589;
        public static final int nestedScrollable = 0x7f04058a;
        public static final int nfv_text_color = 0x7f04058b;
        public static final int nfv_text_size = 0x7f04058c;
        public static final int nine_child_spacing = 0x7f04058d;
        public static final int noTouchViewId = 0x7f04058e;
        public static final int noattention_backgroud = 0x7f04058f;
        public static final int noattention_text = 0x7f040590;
        public static final int noattention_textColor = 0x7f040591;
        public static final int normalTextBackground = 0x7f040592;
        public static final int normalTextColor = 0x7f040593;
        public static final int normalTextSize = 0x7f040594;
        public static final int nts_active_color = 0x7f040595;
        public static final int nts_animation_duration = 0x7f040596;
        public static final int nts_color = 0x7f040597;
        public static final int nts_corners_radius = 0x7f040598;
        public static final int nts_factor = 0x7f040599;
        public static final int nts_gravity = 0x7f04059a;
        public static final int nts_inactive_color = 0x7f04059b;
        public static final int nts_size = 0x7f04059c;
        public static final int nts_strip_width = 0x7f04059d;
        public static final int nts_titles = 0x7f04059e;
        public static final int nts_typeface = 0x7f04059f;
        public static final int nts_weight = 0x7f0405a0;
        public static final int number = 0x7f0405a1;
        public static final int numericModifiers = 0x7f0405a2;
        public static final int onCross = 0x7f0405a3;
        public static final int onHide = 0x7f0405a4;
        public static final int onLongTap = 0x7f0405a5;
        public static final int onNegativeCross = 0x7f0405a6;
        public static final int onPositiveCross = 0x7f0405a7;
        public static final int onShow = 0x7f0405a8;
        public static final int onStateTransition = 0x7f0405a9;
        public static final int onTap = 0x7f0405aa;
        public static final int onTouchUp = 0x7f0405ab;
        public static final int one_star_color_mode = 0x7f0405ac;
        public static final int one_star_size = 0x7f0405ad;
        public static final int orientation_dm = 0x7f0405ae;
        public static final int outerColor = 0x7f0405af;
        public static final int overlapAnchor = 0x7f0405b0;
        public static final int overlay = 0x7f0405b1;
        public static final int overlayImage = 0x7f0405b2;
        public static final int paddingBottomNoButtons = 0x7f0405b3;
        public static final int paddingBottomSystemWindowInsets = 0x7f0405b4;
        public static final int paddingEnd = 0x7f0405b5;
        public static final int paddingLeftSystemWindowInsets = 0x7f0405b6;
        public static final int paddingRightSystemWindowInsets = 0x7f0405b7;
        public static final int paddingStart = 0x7f0405b8;
        public static final int paddingTopNoTitle = 0x7f0405b9;
        public static final int paddingTopSystemWindowInsets = 0x7f0405ba;
        public static final int padding_horizontal = 0x7f0405bb;
        public static final int padding_vertical = 0x7f0405bc;
        public static final int panEnabled = 0x7f0405bd;
        public static final int panelBackground = 0x7f0405be;
        public static final int panelMenuListTheme = 0x7f0405bf;
        public static final int panelMenuListWidth = 0x7f0405c0;
        public static final int parallaxMultiplier = 0x7f0405c1;
        public static final int parallaxViewId = 0x7f0405c2;
        public static final int passwordToggleContentDescription = 0x7f0405c3;
        public static final int passwordToggleDrawable = 0x7f0405c4;
        public static final int passwordToggleEnabled = 0x7f0405c5;
        public static final int passwordToggleTint = 0x7f0405c6;
        public static final int passwordToggleTintMode = 0x7f0405c7;
        public static final int pathMotionArc = 0x7f0405c8;
        public static final int path_percent = 0x7f0405c9;
        public static final int pb_background = 0x7f0405ca;
        public static final int pb_foreground = 0x7f0405cb;
        public static final int pb_height = 0x7f0405cc;
        public static final int pb_max = 0x7f0405cd;
        public static final int pb_progress = 0x7f0405ce;
        public static final int pb_width = 0x7f0405cf;
        public static final int percentHeight = 0x7f0405d0;
        public static final int percentWidth = 0x7f0405d1;
        public static final int percentX = 0x7f0405d2;
        public static final int percentY = 0x7f0405d3;
        public static final int perpendicularPath_percent = 0x7f0405d4;
        public static final int pinViewId = 0x7f0405d5;
        public static final int pivotAnchor = 0x7f0405d6;
        public static final int placeholderActivityName = 0x7f0405d7;
        public static final int placeholderImage = 0x7f0405d8;
        public static final int placeholderImageScaleType = 0x7f0405d9;
        public static final int placeholderText = 0x7f0405da;
        public static final int placeholderTextAppearance = 0x7f0405db;
        public static final int placeholderTextColor = 0x7f0405dc;
        public static final int placeholder_emptyVisibility = 0x7f0405dd;
        public static final int polarRelativeTo = 0x7f0405de;
        public static final int popupMenuBackground = 0x7f0405df;
        public static final int popupMenuStyle = 0x7f0405e0;
        public static final int popupTheme = 0x7f0405e1;
        public static final int popupWindowStyle = 0x7f0405e2;
        public static final int position = 0x7f0405e3;
        public static final int precision = 0x7f0405e4;
        public static final int prefixText = 0x7f0405e5;
        public static final int prefixTextAppearance = 0x7f0405e6;
        public static final int prefixTextColor = 0x7f0405e7;
        public static final int preserveIconSpacing = 0x7f0405e8;
        public static final int pressedStateOverlayImage = 0x7f0405e9;
        public static final int pressedTranslationZ = 0x7f0405ea;
        public static final int price_decimalColor = 0x7f0405eb;
        public static final int price_decimalNum = 0x7f0405ec;
        public static final int price_decimalSize = 0x7f0405ed;
        public static final int price_integerColor = 0x7f0405ee;
        public static final int price_integerSize = 0x7f0405ef;
        public static final int price_strikeThru = 0x7f0405f0;
        public static final int price_symbol = 0x7f0405f1;
        public static final int price_symbolColor = 0x7f0405f2;
        public static final int price_symbolSize = 0x7f0405f3;
        public static final int price_value = 0x7f0405f4;
        public static final int primaryActivityName = 0x7f0405f5;
        public static final int progressBarAutoRotateInterval = 0x7f0405f6;
        public static final int progressBarImage = 0x7f0405f7;
        public static final int progressBarImageScaleType = 0x7f0405f8;
        public static final int progressBarPadding = 0x7f0405f9;
        public static final int progressBarStyle = 0x7f0405fa;
        public static final int progressColor = 0x7f0405fb;
        public static final int proportionRelation = 0x7f0405fc;
        public static final int ptrHeaderBackground = 0x7f0405fd;
        public static final int ptrHeaderHeight = 0x7f0405fe;
        public static final int ptrHeaderStyle = 0x7f0405ff;
        public static final int ptrHeaderTitleTextAppearance = 0x7f040600;
        public static final int ptrProgressBarColor = 0x7f040601;
        public static final int ptrProgressBarHeight = 0x7f040602;
        public static final int ptrProgressBarStyle = 0x7f040603;
        public static final int ptrPullText = 0x7f040604;
        public static final int ptrRefreshingText = 0x7f040605;
        public static final int ptrReleaseText = 0x7f040606;
        public static final int ptrSmoothProgressBarStyle = 0x7f040607;
        public static final int ptrViewDelegateClass = 0x7f040608;
        public static final int ptr_content = 0x7f040609;
        public static final int ptr_duration_to_close = 0x7f04060a;
        public static final int ptr_duration_to_close_header = 0x7f04060b;
        public static final int ptr_header = 0x7f04060c;
        public static final int ptr_keep_header_when_refresh = 0x7f04060d;
        public static final int ptr_pull_to_fresh = 0x7f04060e;
        public static final int ptr_ratio_of_header_height_to_refresh = 0x7f04060f;
        public static final int ptr_resistance = 0x7f040610;
        public static final int ptr_rotate_ani_time = 0x7f040611;
        public static final int pullRefreshViewId = 0x7f040612;
        public static final int quantizeMotionInterpolator = 0x7f040613;
        public static final int quantizeMotionPhase = 0x7f040614;
        public static final int quantizeMotionSteps = 0x7f040615;
        public static final int queryBackground = 0x7f040616;
        public static final int queryHint = 0x7f040617;
        public static final int queryPatterns = 0x7f040618;
        public static final int quickScaleEnabled = 0x7f040619;
        public static final int rBottomLeftRadius = 0x7f04061a;
        public static final int rBottomRadius = 0x7f04061b;
        public static final int rBottomRightRadius = 0x7f04061c;
        public static final int rLeftRadius = 0x7f04061d;
        public static final int rRadius = 0x7f04061e;
        public static final int rRightRadius = 0x7f04061f;
        public static final int rStrokeColor = 0x7f040620;
        public static final int rStrokeWidth = 0x7f040621;
        public static final int rTopLeftRadius = 0x7f040622;
        public static final int rTopRadius = 0x7f040623;
        public static final int rTopRightRadius = 0x7f040624;
        public static final int r_round_radius = 0x7f040625;
        public static final int r_stroke_color = 0x7f040626;
        public static final int r_stroke_width = 0x7f040627;
        public static final int radial_gradient_view_color = 0x7f040628;
        public static final int radioButtonStyle = 0x7f040629;
        public static final int radius = 0x7f04062a;
        public static final int radiusClipModel = 0x7f04062b;
        public static final int radius_1 = 0x7f04062c;
        public static final int radius_2 = 0x7f04062d;
        public static final int radius_3 = 0x7f04062e;
        public static final int radius_4 = 0x7f04062f;
        public static final int radius_5 = 0x7f040630;
        public static final int radius_6 = 0x7f040631;
        public static final int radius_7 = 0x7f040632;
        public static final int radius_8 = 0x7f040633;
        public static final int radius_circular = 0x7f040634;
        public static final int radius_left_top = 0x7f040635;
        public static final int radius_none = 0x7f040636;
        public static final int radius_xxl = 0x7f040637;
        public static final int radius_xxxl = 0x7f040638;
        public static final int rangeFillColor = 0x7f040639;
        public static final int rating = 0x7f04063a;
        public static final int ratingBarStyle = 0x7f04063b;
        public static final int ratingBarStyleIndicator = 0x7f04063c;
        public static final int ratingBarStyleSmall = 0x7f04063d;
        public static final int ratio = 0x7f04063e;
        public static final int rc = 0x7f04063f;
        public static final int reactiveGuide_animateChange = 0x7f040640;
        public static final int reactiveGuide_applyToAllConstraintSets = 0x7f040641;
        public static final int reactiveGuide_applyToConstraintSet = 0x7f040642;
        public static final int reactiveGuide_valueId = 0x7f040643;
        public static final int recyclerViewStyle = 0x7f040644;
        public static final int refreshEnabled = 0x7f040645;
        public static final int refreshFinalMoveOffset = 0x7f040646;
        public static final int refreshHeaderLayout = 0x7f040647;
        public static final int region_heightLessThan = 0x7f040648;
        public static final int region_heightMoreThan = 0x7f040649;
        public static final int region_widthLessThan = 0x7f04064a;
        public static final int region_widthMoreThan = 0x7f04064b;
        public static final int relative_height = 0x7f04064c;
        public static final int relative_width = 0x7f04064d;
        public static final int remove_animation_duration = 0x7f04064e;
        public static final int remove_enabled = 0x7f04064f;
        public static final int remove_mode = 0x7f040650;
        public static final int renderDevice = 0x7f040651;
        public static final int repeat_count = 0x7f040652;
        public static final int repeat_delay = 0x7f040653;
        public static final int repeat_mode = 0x7f040654;
        public static final int retryImage = 0x7f040655;
        public static final int retryImageScaleType = 0x7f040656;
        public static final int reverseLayout = 0x7f040657;
        public static final int rightButtonIconShare = 0x7f040658;
        public static final int rightClipRadius = 0x7f040659;
        public static final int rightCornerRadius = 0x7f04065a;
        public static final int rightIcon = 0x7f04065b;
        public static final int rightPadding = 0x7f04065c;
        public static final int rightTextShare = 0x7f04065d;
        public static final int right_thumb_color = 0x7f04065e;
        public static final int right_thumb_color_pressed = 0x7f04065f;
        public static final int right_thumb_image = 0x7f040660;
        public static final int right_thumb_image_pressed = 0x7f040661;
        public static final int rippleColor = 0x7f040662;
        public static final int rotate_dur = 0x7f040663;
        public static final int rotationCenterId = 0x7f040664;
        public static final int round = 0x7f040665;
        public static final int roundAsCircle = 0x7f040666;
        public static final int roundBottomEnd = 0x7f040667;
        public static final int roundBottomLeft = 0x7f040668;
        public static final int roundBottomRight = 0x7f040669;
        public static final int roundBottomStart = 0x7f04066a;
        public static final int roundPercent = 0x7f04066b;
        public static final int roundTopEnd = 0x7f04066c;
        public static final int roundTopLeft = 0x7f04066d;
        public static final int roundTopRight = 0x7f04066e;
        public static final int roundTopStart = 0x7f04066f;
        public static final int roundWithOverlayColor = 0x7f040670;
        public static final int round_as_circle = 0x7f040671;
        public static final int round_corner = 0x7f040672;
        public static final int round_corner_bottom_left = 0x7f040673;
        public static final int round_corner_bottom_right = 0x7f040674;
        public static final int round_corner_top_left = 0x7f040675;
        public static final int round_corner_top_right = 0x7f040676;
        public static final int round_radius = 0x7f040677;
        public static final int round_radius_unit = 0x7f040678;
        public static final int round_type = 0x7f040679;
        public static final int roundedCornerRadius = 0x7f04067a;
        public static final int roundingBorderColor = 0x7f04067b;
        public static final int roundingBorderPadding = 0x7f04067c;
        public static final int roundingBorderWidth = 0x7f04067d;
        public static final int rsb_gravity = 0x7f04067e;
        public static final int rsb_indicator_arrow_size = 0x7f04067f;
        public static final int rsb_indicator_background_color = 0x7f040680;
        public static final int rsb_indicator_drawable = 0x7f040681;
        public static final int rsb_indicator_height = 0x7f040682;
        public static final int rsb_indicator_margin = 0x7f040683;
        public static final int rsb_indicator_margin_left = 0x7f040684;
        public static final int rsb_indicator_margin_right = 0x7f040685;
        public static final int rsb_indicator_padding_bottom = 0x7f040686;
        public static final int rsb_indicator_padding_left = 0x7f040687;
        public static final int rsb_indicator_padding_right = 0x7f040688;
        public static final int rsb_indicator_padding_top = 0x7f040689;
        public static final int rsb_indicator_radius = 0x7f04068a;
        public static final int rsb_indicator_show_mode = 0x7f04068b;
        public static final int rsb_indicator_text_color = 0x7f04068c;
        public static final int rsb_indicator_text_orientation = 0x7f04068d;
        public static final int rsb_indicator_text_size = 0x7f04068e;
        public static final int rsb_indicator_width = 0x7f04068f;
        public static final int rsb_max = 0x7f040690;
        public static final int rsb_min = 0x7f040691;
        public static final int rsb_min_interval = 0x7f040692;
        public static final int rsb_mode = 0x7f040693;
        public static final int rsb_orientation = 0x7f040694;
        public static final int rsb_progress_color = 0x7f040695;
        public static final int rsb_progress_default_color = 0x7f040696;
        public static final int rsb_progress_drawable = 0x7f040697;
        public static final int rsb_progress_drawable_default = 0x7f040698;
        public static final int rsb_progress_height = 0x7f040699;
        public static final int rsb_progress_radius = 0x7f04069a;
        public static final int rsb_step_auto_bonding = 0x7f04069b;
        public static final int rsb_step_color = 0x7f04069c;
        public static final int rsb_step_drawable = 0x7f04069d;
        public static final int rsb_step_height = 0x7f04069e;
        public static final int rsb_step_radius = 0x7f04069f;
        public static final int rsb_step_width = 0x7f0406a0;
        public static final int rsb_steps = 0x7f0406a1;
        public static final int rsb_thumb_drawable = 0x7f0406a2;
        public static final int rsb_thumb_height = 0x7f0406a3;
        public static final int rsb_thumb_inactivated_drawable = 0x7f0406a4;
        public static final int rsb_thumb_scale_ratio = 0x7f0406a5;
        public static final int rsb_thumb_width = 0x7f0406a6;
        public static final int rsb_tick_mark_gravity = 0x7f0406a7;
        public static final int rsb_tick_mark_in_range_text_color = 0x7f0406a8;
        public static final int rsb_tick_mark_layout_gravity = 0x7f0406a9;
        public static final int rsb_tick_mark_mode = 0x7f0406aa;
        public static final int rsb_tick_mark_number = 0x7f0406ab;
        public static final int rsb_tick_mark_orientation = 0x7f0406ac;
        public static final int rsb_tick_mark_text_array = 0x7f0406ad;
        public static final int rsb_tick_mark_text_color = 0x7f0406ae;
        public static final int rsb_tick_mark_text_margin = 0x7f0406af;
        public static final int rsb_tick_mark_text_size = 0x7f0406b0;
        public static final int saturation = 0x7f0406b1;
        public static final int sb_background = 0x7f0406b2;
        public static final int sb_border_width = 0x7f0406b3;
        public static final int sb_button_color = 0x7f0406b4;
        public static final int sb_checked = 0x7f0406b5;
        public static final int sb_checked_color = 0x7f0406b6;
        public static final int sb_checkline_color = 0x7f0406b7;
        public static final int sb_checkline_width = 0x7f0406b8;
        public static final int sb_effect_duration = 0x7f0406b9;
        public static final int sb_enable_effect = 0x7f0406ba;
        public static final int sb_shadow_color = 0x7f0406bb;
        public static final int sb_shadow_effect = 0x7f0406bc;
        public static final int sb_shadow_offset = 0x7f0406bd;
        public static final int sb_shadow_radius = 0x7f0406be;
        public static final int sb_show_indicator = 0x7f0406bf;
        public static final int sb_uncheck_color = 0x7f0406c0;
        public static final int sb_uncheckcircle_color = 0x7f0406c1;
        public static final int sb_uncheckcircle_radius = 0x7f0406c2;
        public static final int sb_uncheckcircle_width = 0x7f0406c3;
        public static final int scDividerWidth = 0x7f0406c4;
        public static final int scNextUnderLineColor = 0x7f0406c5;
        public static final int scTextColor = 0x7f0406c6;
        public static final int scTextCount = 0x7f0406c7;
        public static final int scTextFont = 0x7f0406c8;
        public static final int scTextSize = 0x7f0406c9;
        public static final int scUnderLineColor = 0x7f0406ca;
        public static final int scUnderLineStrokeWidth = 0x7f0406cb;
        public static final int scaleFromTextSize = 0x7f0406cc;
        public static final int scenicBuyBtnEndColor = 0x7f0406cd;
        public static final int scenicBuyBtnStartColor = 0x7f0406ce;
        public static final int scenicBuyBtnTextColor = 0x7f0406cf;
        public static final int scenicBuyPriceColor = 0x7f0406d0;
        public static final int scenicBuyReserveBgColor = 0x7f0406d1;
        public static final int scenicBuyReserveTextColor = 0x7f0406d2;
        public static final int scenicBuyReserveTextRadius = 0x7f0406d3;
        public static final int scoretype = 0x7f0406d4;
        public static final int scrimAnimationDuration = 0x7f0406d5;
        public static final int scrimBackground = 0x7f0406d6;
        public static final int scrimVisibleHeightTrigger = 0x7f0406d7;
        public static final int scrollOffset = 0x7f0406d8;
        public static final int searchHintIcon = 0x7f0406d9;
        public static final int searchIcon = 0x7f0406da;
        public static final int searchViewStyle = 0x7f0406db;
        public static final int search_view_hint = 0x7f0406dc;
        public static final int secondPostWidth = 0x7f0406dd;
        public static final int secondViewId = 0x7f0406de;
        public static final int second_size = 0x7f0406df;
        public static final int secondaryActivityAction = 0x7f0406e0;
        public static final int secondaryActivityName = 0x7f0406e1;
        public static final int seekBarStyle = 0x7f0406e2;
        public static final int seek_bar_touch_enabled = 0x7f0406e3;
        public static final int select_mode = 0x7f0406e4;
        public static final int selectableItemBackground = 0x7f0406e5;
        public static final int selectableItemBackgroundBorderless = 0x7f0406e6;
        public static final int selectedColor = 0x7f0406e7;
        public static final int selectedDotRadius = 0x7f0406e8;
        public static final int selectedIndicatorBackground = 0x7f0406e9;
        public static final int selectedIndicatorColor = 0x7f0406ea;
        public static final int selectedTextBackground = 0x7f0406eb;
        public static final int selectedTextColor = 0x7f0406ec;
        public static final int selectedTextSize = 0x7f0406ed;
        public static final int selected_text_color = 0x7f0406ee;
        public static final int selectionRequired = 0x7f0406ef;
        public static final int selectorSize = 0x7f0406f0;
        public static final int setsTag = 0x7f0406f1;
        public static final int shape = 0x7f0406f2;
        public static final int shapeAppearance = 0x7f0406f3;
        public static final int shapeAppearanceLargeComponent = 0x7f0406f4;
        public static final int shapeAppearanceMediumComponent = 0x7f0406f5;
        public static final int shapeAppearanceOverlay = 0x7f0406f6;
        public static final int shapeAppearanceSmallComponent = 0x7f0406f7;
        public static final int shape_gradientOrientation = 0x7f0406f8;
        public static final int shape_gradient_centerColor = 0x7f0406f9;
        public static final int shape_gradient_endColor = 0x7f0406fa;
        public static final int shape_gradient_startColor = 0x7f0406fb;
        public static final int shape_radius = 0x7f0406fc;
        public static final int shape_radius_leftbottom = 0x7f0406fd;
        public static final int shape_radius_lefttop = 0x7f0406fe;
        public static final int shape_radius_rightbottom = 0x7f0406ff;
        public static final int shape_radius_righttop = 0x7f040700;
        public static final int shape_solidColor = 0x7f040701;
        public static final int shape_strokeColor = 0x7f040702;
        public static final int shape_strokeWidth = 0x7f040703;
        public static final int shape_type = 0x7f040704;
        public static final int share_channel = 0x7f040705;
        public static final int sheet_style = 0x7f040706;
        public static final int shimmer_angle = 0x7f040707;
        public static final int shimmer_animation_duration = 0x7f040708;
        public static final int shimmer_auto_start = 0x7f040709;
        public static final int shimmer_color = 0x7f04070a;
        public static final int shimmer_gradient_center_color_width = 0x7f04070b;
        public static final int shimmer_mask_width = 0x7f04070c;
        public static final int shimmer_reverse_animation = 0x7f04070d;
        public static final int shortcutMatchRequired = 0x7f04070e;
        public static final int shouldExpand = 0x7f04070f;
        public static final int showAnimationBehavior = 0x7f040710;
        public static final int showAsAction = 0x7f040711;
        public static final int showBackButtonShare = 0x7f040712;
        public static final int showDelay = 0x7f040713;
        public static final int showDivider = 0x7f040714;
        public static final int showDividerHorizontal = 0x7f040715;
        public static final int showDividerVertical = 0x7f040716;
        public static final int showDividers = 0x7f040717;
        public static final int showGenericButtonShare = 0x7f040718;
        public static final int showInputTarget = 0x7f040719;
        public static final int showMotionSpec = 0x7f04071a;
        public static final int showPaths = 0x7f04071b;
        public static final int showSwitchShare = 0x7f04071c;
        public static final int showText = 0x7f04071d;
        public static final int showTitle = 0x7f04071e;
        public static final int show_divider = 0x7f04071f;
        public static final int show_elevation = 0x7f040720;
        public static final int show_license = 0x7f040721;
        public static final int show_navigation = 0x7f040722;
        public static final int shrinkMotionSpec = 0x7f040723;
        public static final int singleChoiceItemLayout = 0x7f040724;
        public static final int singleLine = 0x7f040725;
        public static final int singleSelection = 0x7f040726;
        public static final int sizePercent = 0x7f040727;
        public static final int sizeToFit = 0x7f040728;
        public static final int size_l = 0x7f040729;
        public static final int size_m = 0x7f04072a;
        public static final int size_s = 0x7f04072b;
        public static final int size_xl = 0x7f04072c;
        public static final int size_xs = 0x7f04072d;
        public static final int size_xxl = 0x7f04072e;
        public static final int sl_backgroundColor = 0x7f04072f;
        public static final int sl_cornerRadius = 0x7f040730;
        public static final int sl_corners_radius = 0x7f040731;
        public static final int sl_dx = 0x7f040732;
        public static final int sl_dy = 0x7f040733;
        public static final int sl_shadowColor = 0x7f040734;
        public static final int sl_shadowRadius = 0x7f040735;
        public static final int sl_stroke_color = 0x7f040736;
        public static final int sl_stroke_width = 0x7f040737;
        public static final int slide_shuffle_speed = 0x7f040738;
        public static final int sliderStyle = 0x7f040739;
        public static final int slm_grid_columnWidth = 0x7f04073a;
        public static final int slm_grid_numColumns = 0x7f04073b;
        public static final int slm_headerDisplay = 0x7f04073c;
        public static final int slm_isHeader = 0x7f04073d;
        public static final int slm_section_firstPosition = 0x7f04073e;
        public static final int slm_section_headerMarginEnd = 0x7f04073f;
        public static final int slm_section_headerMarginStart = 0x7f040740;
        public static final int slm_section_sectionManager = 0x7f040741;
        public static final int snackbarButtonStyle = 0x7f040742;
        public static final int snackbarStyle = 0x7f040743;
        public static final int snackbarTextViewStyle = 0x7f040744;
        public static final int snapEnabled = 0x7f040745;
        public static final int snapGravity = 0x7f040746;
        public static final int snapLastItem = 0x7f040747;
        public static final int snapMaxFlingSizeFraction = 0x7f040748;
        public static final int snapScrollMsPerInch = 0x7f040749;
        public static final int snapToPadding = 0x7f04074a;
        public static final int sort_enabled = 0x7f04074b;
        public static final int spacing = 0x7f04074c;
        public static final int spacing_1 = 0x7f04074d;
        public static final int spacing_10 = 0x7f04074e;
        public static final int spacing_2 = 0x7f04074f;
        public static final int spacing_3 = 0x7f040750;
        public static final int spacing_4 = 0x7f040751;
        public static final int spacing_5 = 0x7f040752;
        public static final int spacing_6 = 0x7f040753;
        public static final int spacing_7 = 0x7f040754;
        public static final int spacing_8 = 0x7f040755;
        public static final int spacing_9 = 0x7f040756;
        public static final int spanCount = 0x7f040757;
        public static final int spbStyle = 0x7f040758;
        public static final int spb_background = 0x7f040759;
        public static final int spb_color = 0x7f04075a;
        public static final int spb_colors = 0x7f04075b;
        public static final int spb_generate_background_with_colors = 0x7f04075c;
        public static final int spb_gradients = 0x7f04075d;
        public static final int spb_interpolator = 0x7f04075e;
        public static final int spb_mirror_mode = 0x7f04075f;
        public static final int spb_progressiveStart_activated = 0x7f040760;
        public static final int spb_progressiveStart_speed = 0x7f040761;
        public static final int spb_progressiveStop_speed = 0x7f040762;
        public static final int spb_reversed = 0x7f040763;
        public static final int spb_sections_count = 0x7f040764;
        public static final int spb_speed = 0x7f040765;
        public static final int spb_stroke_separator_length = 0x7f040766;
        public static final int spb_stroke_width = 0x7f040767;
        public static final int spinBars = 0x7f040768;
        public static final int spinnerDropDownItemStyle = 0x7f040769;
        public static final int spinnerStyle = 0x7f04076a;
        public static final int splitLayoutDirection = 0x7f04076b;
        public static final int splitMinSmallestWidth = 0x7f04076c;
        public static final int splitMinWidth = 0x7f04076d;
        public static final int splitRatio = 0x7f04076e;
        public static final int splitTrack = 0x7f04076f;
        public static final int springBoundary = 0x7f040770;
        public static final int springDamping = 0x7f040771;
        public static final int springMass = 0x7f040772;
        public static final int springStiffness = 0x7f040773;
        public static final int springStopThreshold = 0x7f040774;
        public static final int sr_corners_radius = 0x7f040775;
        public static final int sr_stroke_color = 0x7f040776;
        public static final int sr_stroke_width = 0x7f040777;
        public static final int src = 0x7f040778;
        public static final int srcCompat = 0x7f040779;
        public static final int sriv_border_color = 0x7f04077a;
        public static final int sriv_border_width = 0x7f04077b;
        public static final int sriv_left_bottom_corner_radius = 0x7f04077c;
        public static final int sriv_left_top_corner_radius = 0x7f04077d;
        public static final int sriv_oval = 0x7f04077e;
        public static final int sriv_right_bottom_corner_radius = 0x7f04077f;
        public static final int sriv_right_top_corner_radius = 0x7f040780;
        public static final int srlAccentColor = 0x7f040781;
        public static final int srlAnimatingColor = 0x7f040782;
        public static final int srlClassicsSpinnerStyle = 0x7f040783;
        public static final int srlDisableContentWhenLoading = 0x7f040784;
        public static final int srlDisableContentWhenRefresh = 0x7f040785;
        public static final int srlDragRate = 0x7f040786;
        public static final int srlDrawableArrow = 0x7f040787;
        public static final int srlDrawableArrowSize = 0x7f040788;
        public static final int srlDrawableMarginRight = 0x7f040789;
        public static final int srlDrawableProgress = 0x7f04078a;
        public static final int srlDrawableProgressSize = 0x7f04078b;
        public static final int srlDrawableSize = 0x7f04078c;
        public static final int srlEnableAutoLoadMore = 0x7f04078d;
        public static final int srlEnableClipFooterWhenFixedBehind = 0x7f04078e;
        public static final int srlEnableClipHeaderWhenFixedBehind = 0x7f04078f;
        public static final int srlEnableFooterFollowWhenLoadFinished = 0x7f040790;
        public static final int srlEnableFooterFollowWhenNoMoreData = 0x7f040791;
        public static final int srlEnableFooterTranslationContent = 0x7f040792;
        public static final int srlEnableHeaderTranslationContent = 0x7f040793;
        public static final int srlEnableHorizontalDrag = 0x7f040794;
        public static final int srlEnableLastTime = 0x7f040795;
        public static final int srlEnableLoadMore = 0x7f040796;
        public static final int srlEnableLoadMoreWhenContentNotFull = 0x7f040797;
        public static final int srlEnableNestedScrolling = 0x7f040798;
        public static final int srlEnableOverScrollBounce = 0x7f040799;
        public static final int srlEnableOverScrollDrag = 0x7f04079a;
        public static final int srlEnablePreviewInEditMode = 0x7f04079b;
        public static final int srlEnablePullToCloseTwoLevel = 0x7f04079c;
        public static final int srlEnablePureScrollMode = 0x7f04079d;
        public static final int srlEnableRefresh = 0x7f04079e;
        public static final int srlEnableScrollContentWhenLoaded = 0x7f04079f;
        public static final int srlEnableScrollContentWhenRefreshed = 0x7f0407a0;
        public static final int srlEnableTwoLevel = 0x7f0407a1;
        public static final int srlFinishDuration = 0x7f0407a2;
        public static final int srlFixedFooterViewId = 0x7f0407a3;
        public static final int srlFixedHeaderViewId = 0x7f0407a4;
        public static final int srlFloorDuration = 0x7f0407a5;
        public static final int srlFloorRage = 0x7f0407a6;
        public static final int srlFooterHeight = 0x7f0407a7;
        public static final int srlFooterInsetStart = 0x7f0407a8;
        public static final int srlFooterMaxDragRate = 0x7f0407a9;
        public static final int srlFooterTranslationViewId = 0x7f0407aa;
        public static final int srlFooterTriggerRate = 0x7f0407ab;
        public static final int srlHeaderHeight = 0x7f0407ac;
        public static final int srlHeaderInsetStart = 0x7f0407ad;
        public static final int srlHeaderMaxDragRate = 0x7f0407ae;
        public static final int srlHeaderTranslationViewId = 0x7f0407af;
        public static final int srlHeaderTriggerRate = 0x7f0407b0;
        public static final int srlMaxRage = 0x7f0407b1;
        public static final int srlNormalColor = 0x7f0407b2;
        public static final int srlPrimaryColor = 0x7f0407b3;
        public static final int srlReboundDuration = 0x7f0407b4;
        public static final int srlRefreshRage = 0x7f0407b5;
        public static final int srlScrollableWhenRefreshing = 0x7f0407b6;
        public static final int srlShadowColor = 0x7f0407b7;
        public static final int srlShadowRadius = 0x7f0407b8;
        public static final int srlShowBezierWave = 0x7f0407b9;
        public static final int srlTextFailed = 0x7f0407ba;
        public static final int srlTextFinish = 0x7f0407bb;
        public static final int srlTextLoading = 0x7f0407bc;
        public static final int srlTextNothing = 0x7f0407bd;
        public static final int srlTextPulling = 0x7f0407be;
        public static final int srlTextRefreshing = 0x7f0407bf;
        public static final int srlTextRelease = 0x7f0407c0;
        public static final int srlTextSecondary = 0x7f0407c1;
        public static final int srlTextSizeTime = 0x7f0407c2;
        public static final int srlTextSizeTitle = 0x7f0407c3;
        public static final int srlTextTimeMarginTop = 0x7f0407c4;
        public static final int srlTextUpdate = 0x7f0407c5;
        public static final int stackFromEnd = 0x7f0407c6;
        public static final int staggered = 0x7f0407c7;
        public static final int starCount = 0x7f0407c8;
        public static final int starDistance = 0x7f0407c9;
        public static final int starEmpty = 0x7f0407ca;
        public static final int starFill = 0x7f0407cb;
        public static final int starHalf = 0x7f0407cc;
        public static final int starMax = 0x7f0407cd;
        public static final int starSize = 0x7f0407ce;
        public static final int star_height = 0x7f0407cf;
        public static final int star_padding = 0x7f0407d0;
        public static final int star_width = 0x7f0407d1;
        public static final int startIconCheckable = 0x7f0407d2;
        public static final int startIconContentDescription = 0x7f0407d3;
        public static final int startIconDrawable = 0x7f0407d4;
        public static final int startIconTint = 0x7f0407d5;
        public static final int startIconTintMode = 0x7f0407d6;
        public static final int state_above_anchor = 0x7f0407d7;
        public static final int state_collapsed = 0x7f0407d8;
        public static final int state_collapsible = 0x7f0407d9;
        public static final int state_dragged = 0x7f0407da;
        public static final int state_liftable = 0x7f0407db;
        public static final int state_lifted = 0x7f0407dc;
        public static final int statemanager_button_style = 0x7f0407dd;
        public static final int statemanager_empty_layout = 0x7f0407de;
        public static final int statemanager_error_layout = 0x7f0407df;
        public static final int statemanager_hint_style = 0x7f0407e0;
        public static final int statemanager_image_style = 0x7f0407e1;
        public static final int statemanager_loading_layout = 0x7f0407e2;
        public static final int statemanager_loading_style = 0x7f0407e3;
        public static final int statemanager_subhint_style = 0x7f0407e4;
        public static final int statemanager_view_style = 0x7f0407e5;
        public static final int statusBarBackground = 0x7f0407e6;
        public static final int statusBarForeground = 0x7f0407e7;
        public static final int statusBarScrim = 0x7f0407e8;
        public static final int stepSize = 0x7f0407e9;
        public static final int steps = 0x7f0407ea;
        public static final int stickyViewId = 0x7f0407eb;
        public static final int strokeColor = 0x7f0407ec;
        public static final int strokeW = 0x7f0407ed;
        public static final int strokeWidth = 0x7f0407ee;
        public static final int stroke_color = 0x7f0407ef;
        public static final int stroke_width = 0x7f0407f0;
        public static final int stroke_width_tpp = 0x7f0407f1;
        public static final int stuckShadowDrawable = 0x7f0407f2;
        public static final int stuckShadowHeight = 0x7f0407f3;
        public static final int style_enum = 0x7f0407f4;
        public static final int subMenuArrow = 0x7f0407f5;
        public static final int sub_title = 0x7f0407f6;
        public static final int submitBackground = 0x7f0407f7;
        public static final int subtitle = 0x7f0407f8;
        public static final int subtitleCentered = 0x7f0407f9;
        public static final int subtitleTextAppearance = 0x7f0407fa;
        public static final int subtitleTextColor = 0x7f0407fb;
        public static final int subtitleTextStyle = 0x7f0407fc;
        public static final int suffixText = 0x7f0407fd;
        public static final int suffixTextAppearance = 0x7f0407fe;
        public static final int suffixTextColor = 0x7f0407ff;
        public static final int suggestionRowLayout = 0x7f040800;
        public static final int supportGifRoundCorner = 0x7f040801;
        public static final int swipeRefreshLayoutProgressSpinnerBackgroundColor = 0x7f040802;
        public static final int switchMinWidth = 0x7f040803;
        public static final int switchPadding = 0x7f040804;
        public static final int switchStyle = 0x7f040805;
        public static final int switchTextAppearance = 0x7f040806;
        public static final int tabAnchorStyle = 0x7f040807;
        public static final int tabBackground = 0x7f040808;
        public static final int tabContentStart = 0x7f040809;
        public static final int tabGravity = 0x7f04080a;
        public static final int tabIconTint = 0x7f04080b;
        public static final int tabIconTintMode = 0x7f04080c;
        public static final int tabIndicator = 0x7f04080d;
        public static final int tabIndicatorAnimationDuration = 0x7f04080e;
        public static final int tabIndicatorAnimationMode = 0x7f04080f;
        public static final int tabIndicatorColor = 0x7f040810;
        public static final int tabIndicatorFullWidth = 0x7f040811;
        public static final int tabIndicatorGravity = 0x7f040812;
        public static final int tabIndicatorHeight = 0x7f040813;
        public static final int tabInlineLabel = 0x7f040814;
        public static final int tabMaxWidth = 0x7f040815;
        public static final int tabMinWidth = 0x7f040816;
        public static final int tabMode = 0x7f040817;
        public static final int tabPadding = 0x7f040818;
        public static final int tabPaddingBottom = 0x7f040819;
        public static final int tabPaddingEnd = 0x7f04081a;
        public static final int tabPaddingStart = 0x7f04081b;
        public static final int tabPaddingTop = 0x7f04081c;
        public static final int tabRippleColor = 0x7f04081d;
        public static final int tabSelectedTextColor = 0x7f04081e;
        public static final int tabSpaceLeftAndRight = 0x7f04081f;
        public static final int tabStripBackground = 0x7f040820;
        public static final int tabStripPaddingLeftRight = 0x7f040821;
        public static final int tabStyle = 0x7f040822;
        public static final int tabTextAppearance = 0x7f040823;
        public static final int tabTextChooseColor = 0x7f040824;
        public static final int tabTextColor = 0x7f040825;
        public static final int tabUnboundedRipple = 0x7f040826;
        public static final int tab_Background = 0x7f040827;
        public static final int tab_BadgeEndMargin = 0x7f040828;
        public static final int tab_BadgeTopMargin = 0x7f040829;
        public static final int tab_ContentEnd = 0x7f04082a;
        public static final int tab_ContentStart = 0x7f04082b;
        public static final int tab_Gravity = 0x7f04082c;
        public static final int tab_IconTint = 0x7f04082d;
        public static final int tab_IconTintMode = 0x7f04082e;
        public static final int tab_Indicator = 0x7f04082f;
        public static final int tab_IndicatorAnimation = 0x7f040830;
        public static final int tab_IndicatorAnimationDuration = 0x7f040831;
        public static final int tab_IndicatorBottomLeftRadius = 0x7f040832;
        public static final int tab_IndicatorBottomRightRadius = 0x7f040833;
        public static final int tab_IndicatorColor = 0x7f040834;
        public static final int tab_IndicatorCornerRadius = 0x7f040835;
        public static final int tab_IndicatorFullWidth = 0x7f040836;
        public static final int tab_IndicatorGravity = 0x7f040837;
        public static final int tab_IndicatorHeight = 0x7f040838;
        public static final int tab_IndicatorTopLeftRadius = 0x7f040839;
        public static final int tab_IndicatorTopRightRadius = 0x7f04083a;
        public static final int tab_IndicatorWidth = 0x7f04083b;
        public static final int tab_InlineLabel = 0x7f04083c;
        public static final int tab_MarginEquals = 0x7f04083d;
        public static final int tab_MaxWidth = 0x7f04083e;
        public static final int tab_MinWidth = 0x7f04083f;
        public static final int tab_Mode = 0x7f040840;
        public static final int tab_Padding = 0x7f040841;
        public static final int tab_PaddingBottom = 0x7f040842;
        public static final int tab_PaddingEnd = 0x7f040843;
        public static final int tab_PaddingStart = 0x7f040844;
        public static final int tab_PaddingTop = 0x7f040845;
        public static final int tab_RippleColor = 0x7f040846;
        public static final int tab_ScrollableMinWidth = 0x7f040847;
        public static final int tab_SelectedTextBoldStyle = 0x7f040848;
        public static final int tab_SelectedTextColor = 0x7f040849;
        public static final int tab_SelectedTextSize = 0x7f04084a;
        public static final int tab_TextAppearance = 0x7f04084b;
        public static final int tab_TextColor = 0x7f04084c;
        public static final int tab_TextMultiLineSize = 0x7f04084d;
        public static final int tab_TextSize = 0x7f04084e;
        public static final int tab_TitleAnimate = 0x7f04084f;
        public static final int tab_UnboundedRipple = 0x7f040850;
        public static final int tableview_left_image = 0x7f040851;
        public static final int tableview_left_subtext = 0x7f040852;
        public static final int tableview_left_subtext_color = 0x7f040853;
        public static final int tableview_left_subtext_size = 0x7f040854;
        public static final int tableview_left_text = 0x7f040855;
        public static final int tableview_left_text_color = 0x7f040856;
        public static final int tableview_left_text_size = 0x7f040857;
        public static final int tableview_right_text = 0x7f040858;
        public static final int tableview_right_text_color = 0x7f040859;
        public static final int tableview_right_text_size = 0x7f04085a;
        public static final int tag_background_color = 0x7f04085b;
        public static final int tag_corner_orientation = 0x7f04085c;
        public static final int tag_margin_corner_dp = 0x7f04085d;
        public static final int tag_text = 0x7f04085e;
        public static final int tag_text_color = 0x7f04085f;
        public static final int tag_text_size_dp = 0x7f040860;
        public static final int tail_divider_width = 0x7f040861;
        public static final int targetId = 0x7f040862;
        public static final int tc_columnSpacing = 0x7f040863;
        public static final int tc_leftLine = 0x7f040864;
        public static final int tc_leftLineColor = 0x7f040865;
        public static final int tc_leftLinePadding = 0x7f040866;
        public static final int tc_letterSpacing = 0x7f040867;
        public static final int tc_regex = 0x7f040868;
        public static final int tc_text = 0x7f040869;
        public static final int tc_textColor = 0x7f04086a;
        public static final int tc_textSize = 0x7f04086b;
        public static final int tc_textStyle = 0x7f04086c;
        public static final int telltales_tailColor = 0x7f04086d;
        public static final int telltales_tailScale = 0x7f04086e;
        public static final int telltales_velocityMode = 0x7f04086f;
        public static final int text = 0x7f040870;
        public static final int textAllCaps = 0x7f040871;
        public static final int textAllCapstabStrip = 0x7f040872;
        public static final int textAppearanceBody1 = 0x7f040873;
        public static final int textAppearanceBody2 = 0x7f040874;
        public static final int textAppearanceButton = 0x7f040875;
        public static final int textAppearanceCaption = 0x7f040876;
        public static final int textAppearanceHeadline1 = 0x7f040877;
        public static final int textAppearanceHeadline2 = 0x7f040878;
        public static final int textAppearanceHeadline3 = 0x7f040879;
        public static final int textAppearanceHeadline4 = 0x7f04087a;
        public static final int textAppearanceHeadline5 = 0x7f04087b;
        public static final int textAppearanceHeadline6 = 0x7f04087c;
        public static final int textAppearanceLargePopupMenu = 0x7f04087d;
        public static final int textAppearanceLineHeightEnabled = 0x7f04087e;
        public static final int textAppearanceListItem = 0x7f04087f;
        public static final int textAppearanceListItemSecondary = 0x7f040880;
        public static final int textAppearanceListItemSmall = 0x7f040881;
        public static final int textAppearanceOverline = 0x7f040882;
        public static final int textAppearancePopupMenuHeader = 0x7f040883;
        public static final int textAppearanceSearchResultSubtitle = 0x7f040884;
        public static final int textAppearanceSearchResultTitle = 0x7f040885;
        public static final int textAppearanceSmallPopupMenu = 0x7f040886;
        public static final int textAppearanceSubtitle1 = 0x7f040887;
        public static final int textAppearanceSubtitle2 = 0x7f040888;
        public static final int textBackground = 0x7f040889;
        public static final int textBackgroundPanX = 0x7f04088a;
        public static final int textBackgroundPanY = 0x7f04088b;
        public static final int textBackgroundRotate = 0x7f04088c;
        public static final int textBackgroundZoom = 0x7f04088d;
        public static final int textColor = 0x7f04088e;
        public static final int textColorAlertDialogListItem = 0x7f04088f;
        public static final int textColorSearchUrl = 0x7f040890;
        public static final int textEndPadding = 0x7f040891;
        public static final int textFillColor = 0x7f040892;
        public static final int textInputLayoutFocusedRectEnabled = 0x7f040893;
        public static final int textInputStyle = 0x7f040894;
        public static final int textLocale = 0x7f040895;
        public static final int textOutlineColor = 0x7f040896;
        public static final int textOutlineThickness = 0x7f040897;
        public static final int textPanX = 0x7f040898;
        public static final int textPanY = 0x7f040899;
        public static final int textSize = 0x7f04089a;
        public static final int textStartPadding = 0x7f04089b;
        public static final int text_color = 0x7f04089c;
        public static final int text_size = 0x7f04089d;
        public static final int textureBlurFactor = 0x7f04089e;
        public static final int textureEffect = 0x7f04089f;
        public static final int textureHeight = 0x7f0408a0;
        public static final int textureWidth = 0x7f0408a1;
        public static final int theme = 0x7f0408a2;
        public static final int themeLineHeight = 0x7f0408a3;
        public static final int thickness = 0x7f0408a4;
        public static final int thirdPostWidth = 0x7f0408a5;
        public static final int third_size = 0x7f0408a6;
        public static final int thumbColor = 0x7f0408a7;
        public static final int thumbElevation = 0x7f0408a8;
        public static final int thumbRadius = 0x7f0408a9;
        public static final int thumbStrokeColor = 0x7f0408aa;
        public static final int thumbStrokeWidth = 0x7f0408ab;
        public static final int thumbTextPadding = 0x7f0408ac;
        public static final int thumbTint = 0x7f0408ad;
        public static final int thumbTintMode = 0x7f0408ae;
        public static final int thumb_color = 0x7f0408af;
        public static final int thumb_color_pressed = 0x7f0408b0;
        public static final int thumb_diameter = 0x7f0408b1;
        public static final int thumb_image = 0x7f0408b2;
        public static final int thumb_image_pressed = 0x7f0408b3;
        public static final int tickColor = 0x7f0408b4;
        public static final int tickColorActive = 0x7f0408b5;
        public static final int tickColorInactive = 0x7f0408b6;
        public static final int tickMark = 0x7f0408b7;
        public static final int tickMarkTint = 0x7f0408b8;
        public static final int tickMarkTintMode = 0x7f0408b9;
        public static final int tickVisible = 0x7f0408ba;
        public static final int tickletListAcceptBg = 0x7f0408bb;
        public static final int tickletListAcceptBgRadius = 0x7f0408bc;
        public static final int tickletListAcceptStroke = 0x7f0408bd;
        public static final int tickletListAcceptTextColor = 0x7f0408be;
        public static final int tickletListButtonBgRadius = 0x7f0408bf;
        public static final int tickletListButtonStrokeWidth = 0x7f0408c0;
        public static final int tickletListCheckButtonBgEndColor = 0x7f0408c1;
        public static final int tickletListCheckButtonBgStartColor = 0x7f0408c2;
        public static final int tickletListCheckButtonTextColor = 0x7f0408c3;
        public static final int tickletListHeadBgColor = 0x7f0408c4;
        public static final int tickletListHeadColor = 0x7f0408c5;
        public static final int tickletListHeadIconColor = 0x7f0408c6;
        public static final int tickletListHeadNoticeBgColor = 0x7f0408c7;
        public static final int tickletListHeadNoticeTextColor = 0x7f0408c8;
        public static final int tickletListHistoryTitleColor = 0x7f0408c9;
        public static final int tickletListLeftBottomBackgroundEndColor = 0x7f0408ca;
        public static final int tickletListLeftBottomBackgroundStartColor = 0x7f0408cb;
        public static final int tickletListLeftBottomTextColor = 0x7f0408cc;
        public static final int tickletListOtherButtonBgColor = 0x7f0408cd;
        public static final int tickletListOtherButtonBgSolidColor = 0x7f0408ce;
        public static final int tickletListOtherButtonTextColor = 0x7f0408cf;
        public static final int tickletListPageBg = 0x7f0408d0;
        public static final int tickletListPageTitleColor = 0x7f0408d1;
        public static final int tickletListRecentShowBgColor1 = 0x7f0408d2;
        public static final int tickletListRecentShowBgColor2 = 0x7f0408d3;
        public static final int tickletListRecentShowBgColor3 = 0x7f0408d4;
        public static final int tickletListRecentShowBgColor4 = 0x7f0408d5;
        public static final int tickletListRecentShowBgColor5 = 0x7f0408d6;
        public static final int tileBackgroundColor = 0x7f0408d7;
        public static final int tilt = 0x7f0408d8;
        public static final int tint = 0x7f0408d9;
        public static final int tintMode = 0x7f0408da;
        public static final int tipMark = 0x7f0408db;
        public static final int title = 0x7f0408dc;
        public static final int titleCentered = 0x7f0408dd;
        public static final int titleCollapseMode = 0x7f0408de;
        public static final int titleEnabled = 0x7f0408df;
        public static final int titleMargin = 0x7f0408e0;
        public static final int titleMarginBottom = 0x7f0408e1;
        public static final int titleMarginEnd = 0x7f0408e2;
        public static final int titleMarginStart = 0x7f0408e3;
        public static final int titleMarginTop = 0x7f0408e4;
        public static final int titleMargins = 0x7f0408e5;
        public static final int titleTextAppearance = 0x7f0408e6;
        public static final int titleTextColor = 0x7f0408e7;
        public static final int titleTextShare = 0x7f0408e8;
        public static final int titleTextStyle = 0x7f0408e9;
        public static final int title_text = 0x7f0408ea;
        public static final int tmFontFamily = 0x7f0408eb;
        public static final int toolbarId = 0x7f0408ec;
        public static final int toolbarNavigationButtonStyle = 0x7f0408ed;
        public static final int toolbarStyle = 0x7f0408ee;
        public static final int tooltipForegroundColor = 0x7f0408ef;
        public static final int tooltipFrameBackground = 0x7f0408f0;
        public static final int tooltipStyle = 0x7f0408f1;
        public static final int tooltipText = 0x7f0408f2;
        public static final int topBottomPadding = 0x7f0408f3;
        public static final int top_round_radius = 0x7f0408f4;
        public static final int touchAnchorId = 0x7f0408f5;
        public static final int touchAnchorSide = 0x7f0408f6;
        public static final int touchRegionId = 0x7f0408f7;
        public static final int touchable = 0x7f0408f8;
        public static final int track = 0x7f0408f9;
        public static final int trackColor = 0x7f0408fa;
        public static final int trackColorActive = 0x7f0408fb;
        public static final int trackColorInactive = 0x7f0408fc;
        public static final int trackCornerRadius = 0x7f0408fd;
        public static final int trackHeight = 0x7f0408fe;
        public static final int trackThickness = 0x7f0408ff;
        public static final int trackTint = 0x7f040900;
        public static final int trackTintMode = 0x7f040901;
        public static final int track_drag_sort = 0x7f040902;
        public static final int transformPivotTarget = 0x7f040903;
        public static final int transitionDisable = 0x7f040904;
        public static final int transitionEasing = 0x7f040905;
        public static final int transitionFlags = 0x7f040906;
        public static final int transitionPathRotate = 0x7f040907;
        public static final int transitionShapeAppearance = 0x7f040908;
        public static final int triggerId = 0x7f040909;
        public static final int triggerReceiver = 0x7f04090a;
        public static final int triggerSlack = 0x7f04090b;
        public static final int trl_top_radius = 0x7f04090c;
        public static final int ttcIndex = 0x7f04090d;
        public static final int ttf = 0x7f04090e;
        public static final int twoattention_text = 0x7f04090f;
        public static final int type = 0x7f040910;
        public static final int ui_style = 0x7f040911;
        public static final int uik_autoScaleFeature = 0x7f040912;
        public static final int uik_auto_release_image = 0x7f040913;
        public static final int uik_binaryPageFeature = 0x7f040914;
        public static final int uik_bottomLeftRadius = 0x7f040915;
        public static final int uik_bottomRightRadius = 0x7f040916;
        public static final int uik_bounceScrollFeature = 0x7f040917;
        public static final int uik_cellAnimatorFeature = 0x7f040918;
        public static final int uik_clickDrawableMaskFeature = 0x7f040919;
        public static final int uik_clickViewMaskFeature = 0x7f04091a;
        public static final int uik_cornerRadius = 0x7f04091b;
        public static final int uik_dragToRefreshFeature = 0x7f04091c;
        public static final int uik_error_background = 0x7f04091d;
        public static final int uik_fade_in = 0x7f04091e;
        public static final int uik_imageShapeFeature = 0x7f04091f;
        public static final int uik_imagesavefeature = 0x7f040920;
        public static final int uik_parallaxScrollFeature = 0x7f040921;
        public static final int uik_pencilShapeFeature = 0x7f040922;
        public static final int uik_pinnedHeaderFeature = 0x7f040923;
        public static final int uik_place_hold_background = 0x7f040924;
        public static final int uik_place_hold_foreground = 0x7f040925;
        public static final int uik_pullToRefreshFeature = 0x7f040926;
        public static final int uik_ratioFeature = 0x7f040927;
        public static final int uik_recyclerCellAnimatorFeature = 0x7f040928;
        public static final int uik_rotateFeature = 0x7f040929;
        public static final int uik_roundFeature = 0x7f04092a;
        public static final int uik_roundRectFeature = 0x7f04092b;
        public static final int uik_shapeType = 0x7f04092c;
        public static final int uik_skip_auto_size = 0x7f04092d;
        public static final int uik_smoothRecyclerScrollFeature = 0x7f04092e;
        public static final int uik_smoothScrollFeature = 0x7f04092f;
        public static final int uik_stickyScrollFeature = 0x7f040930;
        public static final int uik_strokeColor = 0x7f040931;
        public static final int uik_strokeEnable = 0x7f040932;
        public static final int uik_strokeWidth = 0x7f040933;
        public static final int uik_swipeRefreshFooterHeight = 0x7f040934;
        public static final int uik_swipeRefreshHeaderHeight = 0x7f040935;
        public static final int uik_swipeRefreshLazyPullRefresh = 0x7f040936;
        public static final int uik_swipeRefreshLazyPushLoad = 0x7f040937;
        public static final int uik_swipeRefreshPullRefresh = 0x7f040938;
        public static final int uik_swipeRefreshPushLoad = 0x7f040939;
        public static final int uik_swipeRefreshSecondFloor = 0x7f04093a;
        public static final int uik_topLeftRadius = 0x7f04093b;
        public static final int uik_topRightRadius = 0x7f04093c;
        public static final int uik_when_null_clear_img = 0x7f04093d;
        public static final int underAppbar = 0x7f04093e;
        public static final int under_appbarId = 0x7f04093f;
        public static final int underlineColor = 0x7f040940;
        public static final int underlineHeight = 0x7f040941;
        public static final int unfollow_text_color = 0x7f040942;
        public static final int unselectedColor = 0x7f040943;
        public static final int upDuration = 0x7f040944;
        public static final int use565 = 0x7f040945;
        public static final int useCompatPadding = 0x7f040946;
        public static final int useMaterialThemeColors = 0x7f040947;
        public static final int use_default_controller = 0x7f040948;
        public static final int userAvatarSize = 0x7f040949;
        public static final int userNameBottomMargin = 0x7f04094a;
        public static final int usingOldLayout = 0x7f04094b;
        public static final int values = 0x7f04094c;
        public static final int verticalOffset = 0x7f04094d;
        public static final int verticalScrollEnabled = 0x7f04094e;
        public static final int viBgGroup = 0x7f04094f;
        public static final int vi_backButtonIcon = 0x7f040950;
        public static final int vi_bgType = 0x7f040951;
        public static final int vi_extraImgButtonBg = 0x7f040952;
        public static final int vi_funcBtnBg = 0x7f040953;
        public static final int vi_funcBtnVisiable = 0x7f040954;
        public static final int vi_genericButtonIcon = 0x7f040955;
        public static final int vi_genericButtonText = 0x7f040956;
        public static final int vi_inputHint = 0x7f040957;
        public static final int vi_inputHintTextColor = 0x7f040958;
        public static final int vi_inputId = 0x7f040959;
        public static final int vi_inputLineColor = 0x7f04095a;
        public static final int vi_inputName = 0x7f04095b;
        public static final int vi_inputNameImage = 0x7f04095c;
        public static final int vi_inputNameTextColor = 0x7f04095d;
        public static final int vi_inputNameTextSize = 0x7f04095e;
        public static final int vi_inputTextColor = 0x7f04095f;
        public static final int vi_inputTextSize = 0x7f040960;
        public static final int vi_inputType = 0x7f040961;
        public static final int vi_inputUnit = 0x7f040962;
        public static final int vi_isAlipayMoney = 0x7f040963;
        public static final int vi_isAlwayHide = 0x7f040964;
        public static final int vi_isBold = 0x7f040965;
        public static final int vi_leftButtonIcon = 0x7f040966;
        public static final int vi_leftText = 0x7f040967;
        public static final int vi_maxLength = 0x7f040968;
        public static final int vi_rightButtonIcon = 0x7f040969;
        public static final int vi_rightText = 0x7f04096a;
        public static final int vi_separateList = 0x7f04096b;
        public static final int vi_showBackButton = 0x7f04096c;
        public static final int vi_showGenericButton = 0x7f04096d;
        public static final int vi_showSwitch = 0x7f04096e;
        public static final int vi_specialFuncImg = 0x7f04096f;
        public static final int vi_titleText = 0x7f040970;
        public static final int vi_titleTextColor = 0x7f040971;
        public static final int vi_titleType = 0x7f040972;
        public static final int viewAspectRatio = 0x7f040973;
        public static final int viewInflaterClass = 0x7f040974;
        public static final int viewTransitionMode = 0x7f040975;
        public static final int viewTransitionOnCross = 0x7f040976;
        public static final int viewTransitionOnNegativeCross = 0x7f040977;
        public static final int viewTransitionOnPositiveCross = 0x7f040978;
        public static final int visibilityMode = 0x7f040979;
        public static final int voiceIcon = 0x7f04097a;
        public static final int warmth = 0x7f04097b;
        public static final int watermark = 0x7f04097c;
        public static final int waveDecay = 0x7f04097d;
        public static final int waveOffset = 0x7f04097e;
        public static final int wavePeriod = 0x7f04097f;
        public static final int wavePhase = 0x7f040980;
        public static final int waveShape = 0x7f040981;
        public static final int waveVariesBy = 0x7f040982;
        public static final int week_background = 0x7f040983;
        public static final int week_bar_height = 0x7f040984;
        public static final int week_line_background = 0x7f040985;
        public static final int week_line_margin = 0x7f040986;
        public static final int week_start_with = 0x7f040987;
        public static final int week_text_color = 0x7f040988;
        public static final int week_text_size = 0x7f040989;
        public static final int weightDefault = 0x7f04098a;
        public static final int wh_ratio = 0x7f04098b;
        public static final int widgetId = 0x7f04098c;
        public static final int windowActionBar = 0x7f04098d;
        public static final int windowActionBarOverlay = 0x7f04098e;
        public static final int windowActionModeOverlay = 0x7f04098f;
        public static final int windowFixedHeightMajor = 0x7f040990;
        public static final int windowFixedHeightMinor = 0x7f040991;
        public static final int windowFixedWidthMajor = 0x7f040992;
        public static final int windowFixedWidthMinor = 0x7f040993;
        public static final int windowMinWidthMajor = 0x7f040994;
        public static final int windowMinWidthMinor = 0x7f040995;
        public static final int windowNoTitle = 0x7f040996;
        public static final int withKeyboard = 0x7f040997;
        public static final int x_wh_ratio = 0x7f040998;
        public static final int yearSelectedStyle = 0x7f040999;
        public static final int yearStyle = 0x7f04099a;
        public static final int yearTodayStyle = 0x7f04099b;
        public static final int zipLineCount = 0x7f04099c;
        /**
         * This is the highest index in the table: 0x99d = 9*256 + 9*16 + 13 = 2461. Together with
         * entry 0 that makes 2462 attribute ids in the range 0x7f040000 to 0x7f04099d, every value in
         * between used exactly once.
         */
        public static final int zoomEnabled = 0x7f04099d;

        static {
            // This runs once, when the class is initialized, before any code can read actionBarSize.
            // If a read happens during that initialization, for example through a static initializer
            // cycle, it sees 0 rather than the id. The assigned value has to stay at index 8 to keep
            // the table consecutive.
            actionBarSize = 0x7f040008;
        }

        /**
         * The class only carries static ids, so the private constructor keeps it from being
         * instantiated, and being final keeps it from being subclassed.
         */
        private attr() {
        }
    }

    /**
     * Holds the integer ids of the color resources this package can reference, one public static final
     * int per resource name. Each value is a resource id, not a color. Passing one straight to an API
     * that expects an ARGB int, such as TextView.setTextColor(int), would paint the id's bits as a
     * color. Resolve it first through Resources.getColor or ContextCompat.getColor. Every field is a
     * compile-time constant, so javac copies its value into each class that reads it. If a value here
     * changes, every such class must be recompiled or it keeps the old id. Because the fields are
     * final constants, they can also be used as case labels in a switch.
     */
    public static final class color {
        /**
         * Ids follow the Android resource id layout: package byte, type byte, then a 16-bit entry
         * index. For example, 2131099648 is 0x7F060000, which is package 0x7F, type 0x06 and entry 0.
         * Every field in this class shares the same upper two bytes, so only the low 16 bits tell
         * entries apart.
         */
        public static final int AU_COLOR_SUB_CONTENT = 2131099648;
        /**
         * Fields are ordered by name in plain character-code order, and ids rise in that same order.
         * Upper-case letters sort before '_', and '_' sorts before lower-case letters. That is why
         * B38431 and BA8F5C come before B_A.
         */
        public static final int B38431 = 2131099649;
        public static final int BA8F5C = 2131099650;
        public static final int B_A = 2131099651;
        public static final int C_white = 2131099652;
        public static final int E_black_light_3 = 2131099653;
        public static final int FF5654 = 2131099654;
        public static final int FF8B61 = 2131099655;
        public static final int FFE4E8 = 2131099656;
        public static final int FFF5F7 = 2131099657;
        public static final int FFF6EE = 2131099658;
        public static final int FFF9F3 = 2131099659;
        /**
         * F_black_light_4 sorts after FFF9F3 because '_' has a higher character code than 'F'. The
         * order is by code, not by word.
         */
        public static final int F_black_light_4 = 2131099660;
        /**
         * This is a one-letter name. It is a separate id like any other entry, with nothing implied by
         * the name.
         */
        public static final int G = 2131099661;
        public static final int G_black_light_5 = 2131099662;
        public static final int H_orange_light_1 = 2131099663;
        public static final int K_black_light_6 = 2131099664;
        public static final int PC_A_9 = 2131099665;
        public static final int PT_F_K = 2131099666;
        /**
         * The capitalised Purchase_ entries sort ahead of every lower-case name, including abc_,
         * because capital letters have lower character codes.
         */
        public static final int Purchase_Back_Bg_Normal = 2131099667;
        public static final int Purchase_Back_Bg_Selected = 2131099668;
        public static final int Purchase_Desc = 2131099669;
        public static final int Purchase_Full_Panel_Cancel_Normal = 2131099670;
        public static final int Purchase_Full_Panel_Cancel_Selected = 2131099671;
        public static final int Purchase_Full_Panel_Confirm_Disable = 2131099672;
        public static final int Purchase_Full_Panel_Confirm_Normal = 2131099673;
        public static final int Purchase_Full_Panel_Confirm_Press = 2131099674;
        public static final int Purchase_Full_Panel_Text_Disable = 2131099675;
        public static final int Purchase_Full_Panel_Text_Normal = 2131099676;
        public static final int Purchase_Half_Panel_Cancel_Disable = 2131099677;
        public static final int Purchase_Half_Panel_Cancel_Normal = 2131099678;
        public static final int Purchase_Half_Panel_Cancel_Press = 2131099679;
        public static final int Purchase_Half_Panel_Confirm_Disable = 2131099680;
        public static final int Purchase_Half_Panel_Confirm_Normal = 2131099681;
        public static final int Purchase_Half_Panel_Confirm_Press = 2131099682;
        public static final int Purchase_Half_Panel_Text_Disable = 2131099683;
        public static final int Purchase_Half_Panel_Text_Normal = 2131099684;
        public static final int Purchase_Half_Panel_Warning_Tips = 2131099685;
        public static final int Purchase_Holder_Arrow = 2131099686;
        public static final int Purchase_Item_Bg_Disable = 2131099687;
        public static final int Purchase_Item_Bg_Normal = 2131099688;
        public static final int Purchase_Item_Bg_Press = 2131099689;
        public static final int Purchase_Operation_Tips = 2131099690;
        public static final int Purchase_Panel_Header_Bg = 2131099691;
        public static final int Purchase_Panel_Header_Icon = 2131099692;
        public static final int Purchase_Panel_Header_Line = 2131099693;
        public static final int Purchase_Panel_Header_Option = 2131099694;
        public static final int Purchase_Panel_Header_Title = 2131099695;
        public static final int Purchase_TextView_Default = 2131099696;
        public static final int Purchase_Title = 2131099697;
        public static final int Purchase_Warning_Tips = 2131099698;
        /**
         * T and TRADE_PT_F_M are the last upper-case-initial names. The lower-case block starts right
         * after them.
         */
        public static final int T = 2131099699;
        public static final int TRADE_PT_F_M = 2131099700;
        /**
         * This is the first lower-case-initial name. From here on, ids keep rising by one per field,
         * except at the single step noted further down.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 2131099701;
        public static final int abc_background_cache_hint_selector_material_light = 2131099702;
        public static final int abc_btn_colored_borderless_text_material = 2131099703;
        public static final int abc_btn_colored_text_material = 2131099704;
        public static final int abc_color_highlight_material = 2131099705;
        public static final int abc_decor_view_status_guard = 2131099706;
        public static final int abc_decor_view_status_guard_light = 2131099707;
        public static final int abc_hint_foreground_material_dark = 2131099708;
        public static final int abc_hint_foreground_material_light = 2131099709;
        public static final int abc_primary_text_disable_only_material_dark = 2131099710;
        public static final int abc_primary_text_disable_only_material_light = 2131099711;
        public static final int abc_primary_text_material_dark = 2131099712;
        public static final int abc_primary_text_material_light = 2131099713;
        public static final int abc_search_url_text = 2131099714;
        public static final int abc_search_url_text_normal = 2131099715;
        public static final int abc_search_url_text_pressed = 2131099716;
        public static final int abc_search_url_text_selected = 2131099717;
        public static final int abc_secondary_text_material_dark = 2131099718;
        public static final int abc_secondary_text_material_light = 2131099719;
        public static final int abc_tint_btn_checkable = 2131099720;
        public static final int abc_tint_default = 2131099721;
        public static final int abc_tint_edittext = 2131099722;
        public static final int abc_tint_seek_thumb = 2131099723;
        public static final int abc_tint_spinner = 2131099724;
        public static final int abc_tint_switch_track = 2131099725;
        public static final int accent_material_dark = 2131099726;
        public static final int accent_material_light = 2131099727;
        public static final int alipayColor = 2131099728;
        public static final int alipayColor_disable = 2131099729;
        public static final int alipayColor_press = 2131099730;
        public static final int alipay_template_activity_background = 2131099731;
        public static final int alipay_template_black = 2131099732;
        public static final int alipay_template_blue = 2131099733;
        public static final int alipay_template_dark_gary = 2131099734;
        public static final int alipay_template_divider = 2131099735;
        public static final int alipay_template_gary = 2131099736;
        public static final int alipay_template_green = 2131099737;
        public static final int alipay_template_light_black = 2131099738;
        public static final int alipay_template_light_gary = 2131099739;
        public static final int alipay_template_light_green = 2131099740;
        public static final int alipay_template_red = 2131099741;
        public static final int alipay_template_tip = 2131099742;
        public static final int alipay_template_white = 2131099743;
        /**
         * The many aliuser_ entries are plain ids like the rest. Their prefix groups them by name only
         * and does not change how they are resolved.
         */
        public static final int aliuser_bg_color = 2131099744;
        public static final int aliuser_bg_transparent = 2131099745;
        public static final int aliuser_cancel_red = 2131099746;
        public static final int aliuser_color333 = 2131099747;
        public static final int aliuser_color444 = 2131099748;
        public static final int aliuser_color444_alpha = 2131099749;
        public static final int aliuser_color444_alpha_20 = 2131099750;
        public static final int aliuser_color_black = 2131099751;
        public static final int aliuser_color_ccc = 2131099752;
        public static final int aliuser_color_d8 = 2131099753;
        public static final int aliuser_color_dark_gray = 2131099754;
        public static final int aliuser_color_delete_dialog = 2131099755;
        public static final int aliuser_color_gray = 2131099756;
        public static final int aliuser_color_hint_gray = 2131099757;
        public static final int aliuser_color_input_gray = 2131099758;
        public static final int aliuser_color_light_gray = 2131099759;
        public static final int aliuser_color_lightest_gray = 2131099760;
        public static final int aliuser_color_orange = 2131099761;
        public static final int aliuser_color_orange_alpha = 2131099762;
        public static final int aliuser_color_orange_alpha_20 = 2131099763;
        public static final int aliuser_color_orange_left = 2131099764;
        public static final int aliuser_color_orange_left_press = 2131099765;
        public static final int aliuser_color_orange_right = 2131099766;
        public static final int aliuser_color_orange_right_press = 2131099767;
        public static final int aliuser_color_red = 2131099768;
        public static final int aliuser_color_smscode_view_shadow = 2131099769;
        public static final int aliuser_color_white = 2131099770;
        public static final int aliuser_color_white_alpha = 2131099771;
        public static final int aliuser_color_white_alpha_20 = 2131099772;
        public static final int aliuser_color_yiouku_right = 2131099773;
        public static final int aliuser_contact_click_color = 2131099774;
        public static final int aliuser_contact_default_item_color = 2131099775;
        public static final int aliuser_contact_item_bg = 2131099776;
        public static final int aliuser_damai_protocol_color = 2131099777;
        public static final int aliuser_default_bg = 2131099778;
        public static final int aliuser_default_text_color = 2131099779;
        public static final int aliuser_dialog_bg = 2131099780;
        public static final int aliuser_edittext_bg_color_activated = 2131099781;
        public static final int aliuser_edittext_bg_color_normal = 2131099782;
        public static final int aliuser_func_text_color = 2131099783;
        public static final int aliuser_global_background = 2131099784;
        public static final int aliuser_half_transparent_background = 2131099785;
        public static final int aliuser_list_line_color = 2131099786;
        public static final int aliuser_new_edit_text_color = 2131099787;
        public static final int aliuser_region_bg_color = 2131099788;
        public static final int aliuser_region_chosen_color = 2131099789;
        public static final int aliuser_region_list_divider = 2131099790;
        public static final int aliuser_selected_country_color = 2131099791;
        public static final int aliuser_send_sms_disable_textcolor = 2131099792;
        public static final int aliuser_send_sms_text_color = 2131099793;
        public static final int aliuser_send_sms_text_color_new = 2131099794;
        public static final int aliuser_small_transparent_background = 2131099795;
        public static final int aliuser_taobaox_protocol_head_blue = 2131099796;
        public static final int aliuser_text_color_hint = 2131099797;
        public static final int aliuser_text_light_gray = 2131099798;
        public static final int alpha40black = 2131099799;
        public static final int alpha40blue = 2131099800;
        public static final int alpha_20_black = 2131099801;
        public static final int androidx_core_ripple_material_light = 2131099802;
        public static final int androidx_core_secondary_text_default_material_light = 2131099803;
        public static final int appbar_dark = 2131099804;
        public static final int appbar_dark_hint = 2131099805;
        public static final int appbar_dark_primary = 2131099806;
        public static final int appbar_dark_sub = 2131099807;
        public static final int appbar_light = 2131099808;
        public static final int appbar_light_hint = 2131099809;
        public static final int appbar_light_primary = 2131099810;
        public static final int appbar_light_sub = 2131099811;
        public static final int appraise_color = 2131099812;
        public static final int au_button_bg_for_keyboard_text_color = 2131099813;
        public static final int au_button_textcolor_black = 2131099814;
        public static final int au_button_textcolor_white = 2131099815;
        public static final int au_keyboard_bg_color = 2131099816;
        public static final int b18d57 = 2131099817;
        public static final int backgroudColor = 2131099818;
        public static final int backgroundColor = 2131099819;
        public static final int background_floating_material_dark = 2131099820;
        public static final int background_floating_material_light = 2131099821;
        public static final int background_material_dark = 2131099822;
        public static final int background_material_light = 2131099823;
        public static final int base_background_color = 2131099824;
        public static final int base_head_line_color = 2131099825;
        public static final int base_head_text_color = 2131099826;
        public static final int bg_color_333333 = 2131099827;
        public static final int billboard_num_one_end_color = 2131099828;
        public static final int billboard_num_one_start_color = 2131099829;
        public static final int billboard_num_other_end_color = 2131099830;
        public static final int billboard_num_other_start_color = 2131099831;
        public static final int billboard_num_three_end_color = 2131099832;
        public static final int billboard_num_three_start_color = 2131099833;
        public static final int billboard_num_two_end_color = 2131099834;
        public static final int billboard_num_two_start_color = 2131099835;
        public static final int billboard_text_color = 2131099836;
        public static final int black = 2131099837;
        public static final int black_diamond_exchange_integral = 2131099838;
        public static final int black_diamond_exchange_integral_30 = 2131099839;
        public static final int black_diamond_exchange_integral_btn = 2131099840;
        public static final int black_diamond_exchange_integral_btn_end = 2131099841;
        public static final int black_diamond_exchange_integral_btn_start = 2131099842;
        public static final int black_diamond_exchange_integral_dialog_btn = 2131099843;
        public static final int black_diamond_gradient_end_color = 2131099844;
        public static final int black_diamond_gradient_start_color = 2131099845;
        public static final int black_diamond_gradient_stroke_color = 2131099846;
        public static final int black_diamond_main_title = 2131099847;
        public static final int black_diamond_text = 2131099848;
        public static final int blue = 2131099849;
        public static final int blue_2db2ff = 2131099850;
        public static final int bottom_action_sheet_divider_color = 2131099851;
        public static final int bottom_action_sheet_text_color = 2131099852;
        public static final int brandInfo = 2131099853;
        public static final int bricks_000000 = 2131099854;
        public static final int bricks_148AFF = 2131099855;
        public static final int bricks_171717 = 2131099856;
        public static final int bricks_181818 = 2131099857;
        public static final int bricks_24d870 = 2131099858;
        public static final int bricks_2e333e = 2131099859;
        public static final int bricks_2e333f = 2131099860;
        public static final int bricks_30AEFF = 2131099861;
        public static final int bricks_333333 = 2131099862;
        public static final int bricks_35BD00 = 2131099863;
        public static final int bricks_4D4D56 = 2131099864;
        public static final int bricks_54E000 = 2131099865;
        public static final int bricks_5f6672 = 2131099866;
        public static final int bricks_60_2e333e = 2131099867;
        public static final int bricks_60_6A7A99 = 2131099868;
        public static final int bricks_666666 = 2131099869;
        public static final int bricks_66_FFA608 = 2131099870;
        public static final int bricks_717171 = 2131099871;
        public static final int bricks_7EFF00 = 2131099872;
        public static final int bricks_825542 = 2131099873;
        public static final int bricks_874953 = 2131099874;
        public static final int bricks_8896B1 = 2131099875;
        public static final int bricks_949494 = 2131099876;
        public static final int bricks_959AA5 = 2131099877;
        public static final int bricks_999999 = 2131099878;
        public static final int bricks_9C9CA5 = 2131099879;
        /**
         * bricks_9c9ca5 and bricks_9C9CA5 differ only in letter case. Java names are case-sensitive,
         * so these are two fields with two ids (2131099879 and 2131099880). Changing the resource
         * behind one does not affect the other.
         */
        public static final int bricks_9c9ca5 = 2131099880;
        public static final int bricks_C46E31 = 2131099881;
        public static final int bricks_C56A3E = 2131099882;
        public static final int bricks_C56A3E_40 = 2131099883;
        public static final int bricks_C887FF = 2131099884;
        public static final int bricks_E9EBEF = 2131099885;
        public static final int bricks_EA416B = 2131099886;
        public static final int bricks_EDF8D9 = 2131099887;
        public static final int bricks_F0F3F7 = 2131099888;
        public static final int bricks_F5F6F8 = 2131099889;
        public static final int bricks_FA86B3 = 2131099890;
        public static final int bricks_FF2869 = 2131099891;
        public static final int bricks_FF2D79 = 2131099892;
        public static final int bricks_FF2F8D = 2131099893;
        public static final int bricks_FF7933 = 2131099894;
        public static final int bricks_FF833C = 2131099895;
        public static final int bricks_FF8F3F = 2131099896;
        public static final int bricks_FFA608 = 2131099897;
        public static final int bricks_FFF7E9 = 2131099898;
        public static final int bricks_black = 2131099899;
        public static final int bricks_c9000000 = 2131099900;
        /**
         * bricks_color_2E333E is a different field from bricks_2e333e and color_2E333E. Names that
         * share a suffix still map to separate ids.
         */
        public static final int bricks_color_2E333E = 2131099901;
        public static final int bricks_color_5f6672 = 2131099902;
        public static final int bricks_color_FF8F3F = 2131099903;
        public static final int bricks_f6f7f8 = 2131099904;
        public static final int bricks_f8f8f8 = 2131099905;
        public static final int bricks_fafafa = 2131099906;
        public static final int bricks_ff6e00 = 2131099907;
        public static final int bricks_white = 2131099908;
        public static final int bright_foreground_disabled_material_dark = 2131099909;
        public static final int bright_foreground_disabled_material_light = 2131099910;
        public static final int bright_foreground_inverse_material_dark = 2131099911;
        public static final int bright_foreground_inverse_material_light = 2131099912;
        public static final int bright_foreground_material_dark = 2131099913;
        public static final int bright_foreground_material_light = 2131099914;
        public static final int button_blue = 2131099915;
        public static final int button_comment_favor = 2131099916;
        public static final int button_darkbg_gradient_end_E9334A = 2131099917;
        public static final int button_darkbg_gradient_start_EE687A = 2131099918;
        public static final int button_material_dark = 2131099919;
        public static final int button_material_light = 2131099920;
        public static final int button_normalbg_gradient_end_FA445B = 2131099921;
        public static final int button_normalbg_gradient_start_FF798B = 2131099922;
        public static final int button_red = 2131099923;
        public static final int card_stroke = 2131099924;
        public static final int cardview_dark_background = 2131099925;
        public static final int cardview_light_background = 2131099926;
        public static final int cardview_shadow_end_color = 2131099927;
        public static final int cardview_shadow_start_color = 2131099928;
        public static final int cb_blue = 2131099929;
        public static final int cb_gray = 2131099930;
        public static final int cb_green = 2131099931;
        public static final int cb_orange = 2131099932;
        public static final int cb_orange_light = 2131099933;
        public static final int cb_powder = 2131099934;
        public static final int cb_powder_light = 2131099935;
        public static final int cb_purple = 2131099936;
        public static final int cb_rank = 2131099937;
        public static final int cb_red_app = 2131099938;
        public static final int cb_red_light = 2131099939;
        public static final int cb_red_mp = 2131099940;
        public static final int cb_vip_disabled = 2131099941;
        public static final int cb_vip_info = 2131099942;
        public static final int cb_vip_subtitle = 2131099943;
        public static final int cb_vip_title = 2131099944;
        /**
         * The cg_ series is not dense: cg_2_1 sits between cg_2 and cg_3 because '_' sorts before '3'.
         * Do not build a name from a loop counter expecting every number to exist.
         */
        public static final int cg_0 = 2131099945;
        public static final int cg_1 = 2131099946;
        public static final int cg_2 = 2131099947;
        public static final int cg_2_1 = 2131099948;
        public static final int cg_3 = 2131099949;
        public static final int cg_4 = 2131099950;
        public static final int cg_5 = 2131099951;
        public static final int cg_6 = 2131099952;
        public static final int cg_7 = 2131099953;
        public static final int cg_rank = 2131099954;
        public static final int checkbox_themeable_attribute_color = 2131099955;
        public static final int cinema_green_end = 2131099956;
        public static final int cinema_green_start = 2131099957;
        public static final int cinema_information_location_color = 2131099958;
        public static final int click_color = 2131099959;
        public static final int close_btn_text_color = 2131099960;
        public static final int colorAccent = 2131099961;
        public static final int colorBlack = 2131099962;
        public static final int colorBlue = 2131099963;
        public static final int colorLightGray = 2131099964;
        public static final int colorOrange = 2131099965;
        public static final int colorOrange_alpha = 2131099966;
        public static final int colorPrimary = 2131099967;
        public static final int colorPrimaryDark = 2131099968;
        public static final int colorRed = 2131099969;
        public static final int colorText = 2131099970;
        public static final int colorWhite = 2131099971;
        public static final int color_000000 = 2131099972;
        /**
         * Names built from digits and letters are used as they stand. The field value is the resource
         * id, 2131099973 here, and nothing about the color can be read from the name.
         */
        public static final int color_00000000 = 2131099973;
        public static final int color_005_54e000 = 2131099974;
        public static final int color_005_8896b1 = 2131099975;
        public static final int color_005_B6F600 = 2131099976;
        public static final int color_005_ff335c = 2131099977;
        public static final int color_009944 = 2131099978;
        public static final int color_030B1A = 2131099979;
        public static final int color_0D0D0D = 2131099980;
        public static final int color_0FFF335C = 2131099981;
        public static final int color_101010 = 2131099982;
        public static final int color_111111 = 2131099983;
        public static final int color_14192C = 2131099984;
        public static final int color_148aff = 2131099985;
        public static final int color_157efb = 2131099986;
        public static final int color_161633 = 2131099987;
        public static final int color_171717 = 2131099988;
        public static final int color_181818 = 2131099989;
        public static final int color_1A000000 = 2131099990;
        public static final int color_1AFF7600 = 2131099991;
        public static final int color_1c1c1c = 2131099992;
        public static final int color_222222 = 2131099993;
        public static final int color_29b800 = 2131099994;
        public static final int color_2E333E = 2131099995;
        /**
         * color_2e333e and color_2E333E, just above, are distinct fields, 2131099996 and 2131099995.
         * Pick the exact spelling the caller means.
         */
        public static final int color_2e333e = 2131099996;
        public static final int color_30AEFF = 2131099997;
        public static final int color_30bbbbbb = 2131099998;
        public static final int color_323232 = 2131099999;
        public static final int color_333333 = 2131100000;
        public static final int color_335c0d = 2131100001;
        public static final int color_33FFFFFF = 2131100002;
        public static final int color_3A3A3A = 2131100003;
        public static final int color_3B43A8 = 2131100004;
        public static final int color_3C3F44 = 2131100005;
        /**
         * color_3c3f44 and color_3C3F44 are two separate ids that differ only by case.
         */
        public static final int color_3c3f44 = 2131100006;
        public static final int color_3f3f3f = 2131100007;
        public static final int color_40_FED1B2 = 2131100008;
        public static final int color_424242 = 2131100009;
        public static final int color_444B5B = 2131100010;
        public static final int color_482BD3 = 2131100011;
        public static final int color_4D000000 = 2131100012;
        public static final int color_4D4D56 = 2131100013;
        public static final int color_4cff2d79 = 2131100014;
        public static final int color_545454 = 2131100015;
        public static final int color_562231 = 2131100016;
        public static final int color_5790FF = 2131100017;
        public static final int color_582331 = 2131100018;
        public static final int color_582432 = 2131100019;
        public static final int color_5D2720 = 2131100020;
        public static final int color_5F6672 = 2131100021;
        public static final int color_612000 = 2131100022;
        public static final int color_6644AFF6 = 2131100023;
        public static final int color_666666 = 2131100024;
        public static final int color_66FF2D79 = 2131100025;
        public static final int color_66FF7F81 = 2131100026;
        public static final int color_66FF880A = 2131100027;
        public static final int color_66_FF4886 = 2131100028;
        public static final int color_66ff335c = 2131100029;
        public static final int color_66ff4886 = 2131100030;
        public static final int color_66ffa608 = 2131100031;
        public static final int color_67241A = 2131100032;
        public static final int color_69717C = 2131100033;
        /**
         * color_69717c and color_69717C are two separate ids that differ only by case.
         */
        public static final int color_69717c = 2131100034;
        public static final int color_6A7A99 = 2131100035;
        public static final int color_739c9ca5 = 2131100036;
        public static final int color_777777 = 2131100037;
        public static final int color_7EFF00 = 2131100038;
        public static final int color_7b7b7b = 2131100039;
        public static final int color_80612000 = 2131100040;
        public static final int color_808080 = 2131100041;
        public static final int color_818787 = 2131100042;
        public static final int color_827AB7 = 2131100043;
        public static final int color_874953 = 2131100044;
        public static final int color_878787 = 2131100045;
        public static final int color_888888 = 2131100046;
        public static final int color_8890A0 = 2131100047;
        public static final int color_8896b1 = 2131100048;
        public static final int color_8B93A5 = 2131100049;
        public static final int color_8C709BFF = 2131100050;
        public static final int color_949494 = 2131100051;
        public static final int color_959aa5 = 2131100052;
        public static final int color_999999 = 2131100053;
        public static final int color_99FFFFFF = 2131100054;
        public static final int color_9C9CA5 = 2131100055;
        /**
         * color_9c9ca5 and color_9C9CA5 are two separate ids that differ only by case. bricks_9c9ca5
         * and bricks_9C9CA5 form a further pair with ids of their own.
         */
        public static final int color_9c9ca5 = 2131100056;
        public static final int color_A67070 = 2131100057;
        public static final int color_A7A7A7 = 2131100058;
        public static final int color_A8FFE9D6 = 2131100059;
        public static final int color_AAAAAA = 2131100060;
        public static final int color_B45AFF = 2131100061;
        public static final int color_B5FFEE = 2131100062;
        public static final int color_B9C7EC = 2131100063;
        public static final int color_BBBBBB = 2131100064;
        public static final int color_BFBFBF = 2131100065;
        public static final int color_BFC4CF = 2131100066;
        public static final int color_C1BFD4 = 2131100067;
        public static final int color_C46E31 = 2131100068;
        public static final int color_C5D0EC = 2131100069;
        public static final int color_CCA160 = 2131100070;
        public static final int color_D1D1D1 = 2131100071;
        public static final int color_D5D7DB = 2131100072;
        public static final int color_D6FF60 = 2131100073;
        public static final int color_D8F0FF = 2131100074;
        public static final int color_DAF6C7 = 2131100075;
        public static final int color_DB7044 = 2131100076;
        public static final int color_DD4A26 = 2131100077;
        public static final int color_DDDDDD = 2131100078;
        public static final int color_DFFF83 = 2131100079;
        public static final int color_E1E5E8 = 2131100080;
        public static final int color_E7E7E7 = 2131100081;
        public static final int color_EA9A7E = 2131100082;
        public static final int color_EDEDED = 2131100083;
        public static final int color_EEEEEE = 2131100084;
        public static final int color_F0F3F7 = 2131100085;
        public static final int color_F38066 = 2131100086;
        public static final int color_F3F5FB = 2131100087;
        public static final int color_F4F5F6 = 2131100088;
        public static final int color_F5F5F5 = 2131100089;
        public static final int color_F6F8FA = 2131100090;
        public static final int color_F7F9FC = 2131100091;
        public static final int color_F96463 = 2131100092;
        public static final int color_FAFAFA = 2131100093;
        public static final int color_FCD3C3 = 2131100094;
        public static final int color_FDF4EF = 2131100095;
        public static final int color_FDF7F6 = 2131100096;
        public static final int color_FDF9E7 = 2131100097;
        public static final int color_FE94BF = 2131100098;
        public static final int color_FEB5C2 = 2131100099;
        public static final int color_FEBA9E = 2131100100;
        public static final int color_FED1B2 = 2131100101;
        public static final int color_FEF4EC = 2131100102;
        public static final int color_FEF5F9 = 2131100103;
        public static final int color_FF0080 = 2131100104;
        public static final int color_FF1212 = 2131100105;
        public static final int color_FF1268 = 2131100106;
        public static final int color_FF2869 = 2131100107;
        public static final int color_FF2D79 = 2131100108;
        public static final int color_FF3299 = 2131100109;
        public static final int color_FF335C = 2131100110;
        public static final int color_FF397C = 2131100111;
        public static final int color_FF4361 = 2131100112;
        public static final int color_FF4886 = 2131100113;
        public static final int color_FF4973 = 2131100114;
        public static final int color_FF4A72 = 2131100115;
        public static final int color_FF5F5F = 2131100116;
        public static final int color_FF6C08 = 2131100117;
        public static final int color_FF6F00 = 2131100118;
        public static final int color_FF7521 = 2131100119;
        public static final int color_FF7600 = 2131100120;
        public static final int color_FF84AF = 2131100121;
        public static final int color_FF866E = 2131100122;
        public static final int color_FF8F3F = 2131100123;
        public static final int color_FF901C = 2131100124;
        public static final int color_FF983A = 2131100125;
        public static final int color_FF993A = 2131100126;
        public static final int color_FFA409 = 2131100127;
        public static final int color_FFA608 = 2131100128;
        public static final int color_FFBEAE = 2131100129;
        public static final int color_FFC758 = 2131100130;
        public static final int color_FFD1E1 = 2131100131;
        public static final int color_FFD4A6 = 2131100132;
        public static final int color_FFDFC1 = 2131100133;
        public static final int color_FFECDA = 2131100134;
        public static final int color_FFEDE7 = 2131100135;
        public static final int color_FFEFE5 = 2131100136;
        public static final int color_FFF1E4 = 2131100137;
        public static final int color_FFF26E = 2131100138;
        public static final int color_FFF2E5 = 2131100139;
        public static final int color_FFF36F = 2131100140;
        public static final int color_FFF4EB = 2131100141;
        public static final int color_FFF5EB = 2131100142;
        public static final int color_FFF7E9 = 2131100143;
        public static final int color_FFF7FA = 2131100144;
        public static final int color_FFFBF7 = 2131100145;
        public static final int color_a9a9a9 = 2131100146;
        public static final int color_aaaaaa = 2131100147;
        public static final int color_b8b5b5 = 2131100148;
        public static final int color_bcbcbc = 2131100149;
        public static final int color_bfbfbf = 2131100150;
        /**
         * The color_bricks_ entries sort after color_bfbfbf and before color_c46e31, following the
         * character-by-character order ("br" > "bf", and "b" < "c").
         */
        public static final int color_bricks_neutral_1 = 2131100151;
        public static final int color_bricks_neutral_1_80 = 2131100152;
        public static final int color_bricks_neutral_2 = 2131100153;
        public static final int color_bricks_neutral_3 = 2131100154;
        public static final int color_bricks_neutral_5 = 2131100155;
        public static final int color_bricks_primary_10_black = 2131100156;
        public static final int color_bricks_primary_10_white = 2131100157;
        public static final int color_bricks_primary_20_black = 2131100158;
        public static final int color_bricks_primary_20_white = 2131100159;
        public static final int color_bricks_primary_30_black = 2131100160;
        public static final int color_bricks_primary_30_white = 2131100161;
        public static final int color_bricks_primary_40_black = 2131100162;
        public static final int color_bricks_primary_40_white = 2131100163;
        public static final int color_bricks_primary_50_black = 2131100164;
        public static final int color_bricks_primary_50_white = 2131100165;
        /**
         * color_bricks_primary_5_black sorts after the _50_ entries and before _60_ because '_' (95)
         * sorts after '0' (48) but before '6' (54). Numeric suffixes therefore do not appear in
         * numeric order.
         */
        public static final int color_bricks_primary_5_black = 2131100166;
        public static final int color_bricks_primary_60_black = 2131100167;
        public static final int color_bricks_primary_60_white = 2131100168;
        public static final int color_bricks_primary_70_black = 2131100169;
        public static final int color_bricks_primary_70_white = 2131100170;
        public static final int color_bricks_primary_80_black = 2131100171;
        public static final int color_bricks_primary_80_white = 2131100172;
        public static final int color_bricks_primary_90_black = 2131100173;
        public static final int color_bricks_primary_90_white = 2131100174;
        public static final int color_bricks_primary_assist = 2131100175;
        public static final int color_bricks_primary_back_icon = 2131100176;
        public static final int color_bricks_primary_bg = 2131100177;
        public static final int color_bricks_primary_black = 2131100178;
        public static final int color_bricks_primary_btn_blue = 2131100179;
        public static final int color_bricks_primary_divider = 2131100180;
        public static final int color_bricks_primary_invalid = 2131100181;
        public static final int color_bricks_primary_main_title = 2131100182;
        public static final int color_bricks_primary_pioneer = 2131100183;
        public static final int color_bricks_primary_red = 2131100184;
        public static final int color_bricks_primary_subtitle = 2131100185;
        public static final int color_bricks_primary_galvemex_vip = 2131100186;
        public static final int color_bricks_primary_title = 2131100187;
        public static final int color_bricks_primary_transparent = 2131100188;
        public static final int color_bricks_primary_white = 2131100189;
        public static final int color_bricks_secondary_orange = 2131100190;
        /**
         * color_c46e31 and color_C46E31 are separate fields, 2131100191 and 2131100068. The case
         * difference alone also places them far apart in the list.
         */
        public static final int color_c46e31 = 2131100191;
        public static final int color_c46e31_trans04 = 2131100192;
        public static final int color_c8c8c8 = 2131100193;
        public static final int color_cccccc = 2131100194;
        public static final int color_ccffffff = 2131100195;
        public static final int color_ced1d6 = 2131100196;
        public static final int color_cineam_quetion_selector = 2131100197;
        public static final int color_common_btn_white = 2131100198;
        public static final int color_dna = 2131100199;
        public static final int color_e2e2e2 = 2131100200;
        public static final int color_e5264f = 2131100201;
        public static final int color_e5b981 = 2131100202;
        public static final int color_e5e5e5 = 2131100203;
        public static final int color_e7e7e7 = 2131100204;
        public static final int color_e9ebef = 2131100205;
        public static final int color_eb7609 = 2131100206;
        public static final int color_ededed = 2131100207;
        public static final int color_ee1554 = 2131100208;
        public static final int color_eeeeee = 2131100209;
        public static final int color_f2f3f4 = 2131100210;
        public static final int color_f3f3f3 = 2131100211;
        public static final int color_f3f5f6 = 2131100212;
        public static final int color_f4f5f6 = 2131100213;
        public static final int color_f5f5f5 = 2131100214;
        public static final int color_f5f6f8 = 2131100215;
        public static final int color_f6f7f8 = 2131100216;
        public static final int color_f8f8f8 = 2131100217;
        public static final int color_f9f9f9 = 2131100218;
        public static final int color_fa1155 = 2131100219;
        public static final int color_fd8107 = 2131100220;
        public static final int color_ff2d79 = 2131100221;
        public static final int color_ff335c = 2131100222;
        public static final int color_ff4886 = 2131100223;
        public static final int color_ffa608 = 2131100224;
        public static final int color_ffaa00 = 2131100225;
        public static final int color_ffe2e2e2 = 2131100226;
        public static final int color_ffeaee = 2131100227;
        public static final int color_fff8ef = 2131100228;
        public static final int color_ffffff = 2131100229;
        public static final int color_film_detail_b_plan_bg = 2131100230;
        public static final int color_film_detail_minicoupon_circle = 2131100231;
        public static final int color_film_reputation_member_desc_text = 2131100232;
        public static final int color_mater_66 = 2131100233;
        public static final int color_mission_money = 2131100234;
        public static final int color_mo_alert_negative_btndes = 2131100235;
        public static final int color_mo_alert_positive_btndes = 2131100236;
        public static final int color_mo_alert_sub_title = 2131100237;
        public static final int color_mo_alert_title = 2131100238;
        public static final int color_pioneer_blue = 2131100239;
        public static final int color_pioneer_bogo_tag = 2131100240;
        public static final int color_pioneer_discount_tag = 2131100241;
        public static final int color_pioneer_divider = 2131100242;
        public static final int color_pioneer_gradient_dark = 2131100243;
        public static final int color_pioneer_gradient_light = 2131100244;
        public static final int color_pioneer_green = 2131100245;
        public static final int color_pioneer_green_10 = 2131100246;
        public static final int color_pioneer_green_20 = 2131100247;
        public static final int color_pioneer_green_gradient_dark = 2131100248;
        public static final int color_pioneer_green_gradient_light = 2131100249;
        public static final int color_pioneer_green_selected_text = 2131100250;
        public static final int color_pioneer_main_body = 2131100251;
        public static final int color_pioneer_primary = 2131100252;
        public static final int color_pioneer_primary_05 = 2131100253;
        public static final int color_pioneer_primary_20 = 2131100254;
        public static final int color_pioneer_primary_40 = 2131100255;
        public static final int color_pioneer_primary_black = 2131100256;
        public static final int color_pioneer_primary_btn_bg = 2131100257;
        public static final int color_pioneer_primary_light = 2131100258;
        public static final int color_pioneer_primary_light_50 = 2131100259;
        public static final int color_pioneer_primary_page_bg = 2131100260;
        public static final int color_pioneer_stroke = 2131100261;
        public static final int color_pioneer_tab_title_gray = 2131100262;
        public static final int color_pioneer_tag_market = 2131100263;
        public static final int color_pioneer_vip_tag_color = 2131100264;
        public static final int color_pioneer_want_orange = 2131100265;
        public static final int color_price_font = 2131100266;
        public static final int color_primary = 2131100267;
        public static final int color_primary_dark = 2131100268;
        public static final int color_profit_0 = 2131100269;
        public static final int color_profit_1 = 2131100270;
        public static final int color_profit_1_bg = 2131100271;
        public static final int color_profit_2 = 2131100272;
        public static final int color_profit_2_bg = 2131100273;
        public static final int color_profit_3 = 2131100274;
        public static final int color_profit_3_bg = 2131100275;
        public static final int color_refund_endorse_member_text = 2131100276;
        public static final int color_schedule_film_desc_arrow = 2131100277;
        public static final int color_score_font = 2131100278;
        public static final int color_show_price_title = 2131100279;
        public static final int color_show_question_selector = 2131100280;
        public static final int color_skeleton = 2131100281;
        public static final int color_skeleton_line = 2131100282;
        public static final int color_tab_home = 2131100283;
        public static final int color_tab_home_dark_theme = 2131100284;
        public static final int color_tab_quick_video_dark_theme = 2131100285;
        public static final int color_tab_scan_ticket = 2131100286;
        public static final int color_ticket_status_iconfont_color = 2131100287;
        public static final int color_tpp_performance_market_tag_bg = 2131100288;
        public static final int color_tpp_primary_10_black = 2131100289;
        public static final int color_tpp_primary_10_white = 2131100290;
        public static final int color_tpp_primary_20_black = 2131100291;
        public static final int color_tpp_primary_20_white = 2131100292;
        public static final int color_tpp_primary_22_black = 2131100293;
        public static final int color_tpp_primary_25_white = 2131100294;
        public static final int color_tpp_primary_30_black = 2131100295;
        public static final int color_tpp_primary_30_white = 2131100296;
        public static final int color_tpp_primary_40_black = 2131100297;
        public static final int color_tpp_primary_40_white = 2131100298;
        public static final int color_tpp_primary_45_black = 2131100299;
        public static final int color_tpp_primary_50_black = 2131100300;
        public static final int color_tpp_primary_50_white = 2131100301;
        public static final int color_tpp_primary_55_black = 2131100302;
        /**
         * color_tpp_primary_5_black lands between _55_ and _60_ for the same character-order reason as
         * the bricks series above.
         */
        public static final int color_tpp_primary_5_black = 2131100303;
        public static final int color_tpp_primary_60_black = 2131100304;
        public static final int color_tpp_primary_60_white = 2131100305;
        public static final int color_tpp_primary_70_black = 2131100306;
        public static final int color_tpp_primary_70_white = 2131100307;
        public static final int color_tpp_primary_73_black = 2131100308;
        public static final int color_tpp_primary_80_black = 2131100309;
        public static final int color_tpp_primary_80_white = 2131100310;
        public static final int color_tpp_primary_88_black = 2131100311;
        public static final int color_tpp_primary_90_black = 2131100312;
        public static final int color_tpp_primary_90_white = 2131100313;
        public static final int color_tpp_primary_95_white = 2131100314;
        public static final int color_tpp_primary_action = 2131100315;
        public static final int color_tpp_primary_assist = 2131100316;
        public static final int color_tpp_primary_bg = 2131100317;
        public static final int color_tpp_primary_black = 2131100318;
        public static final int color_tpp_primary_btn_blue = 2131100319;
        public static final int color_tpp_primary_disable = 2131100320;
        public static final int color_tpp_primary_divider = 2131100321;
        public static final int color_tpp_primary_divider_light = 2131100322;
        public static final int color_tpp_primary_gray_1c = 2131100323;
        public static final int color_tpp_primary_gray_c8 = 2131100324;
        public static final int color_tpp_primary_gray_e2 = 2131100325;
        public static final int color_tpp_primary_gray_f0 = 2131100326;
        public static final int color_tpp_primary_gray_f2 = 2131100327;
        public static final int color_tpp_primary_gray_f5 = 2131100328;
        public static final int color_tpp_primary_invalid = 2131100329;
        public static final int color_tpp_primary_main_title = 2131100330;
        public static final int color_tpp_primary_page_bg_gray = 2131100331;
        public static final int color_tpp_primary_positive_green = 2131100332;
        public static final int color_tpp_primary_red_40 = 2131100333;
        public static final int color_tpp_primary_subtitle = 2131100334;
        public static final int color_tpp_primary_galvemex_vip = 2131100335;
        public static final int color_tpp_primary_text_black = 2131100336;
        public static final int color_tpp_primary_text_gray_33 = 2131100337;
        public static final int color_tpp_primary_text_gray_66 = 2131100338;
        public static final int color_tpp_primary_text_gray_99 = 2131100339;
        public static final int color_tpp_primary_text_gray_cc = 2131100340;
        public static final int color_tpp_primary_title = 2131100341;
        public static final int color_tpp_primary_transparent = 2131100342;
        public static final int color_tpp_primary_white = 2131100343;
        public static final int color_tpp_primary_yellow = 2131100344;
        public static final int color_tpp_primary_yellow_10 = 2131100345;
        public static final int color_tpp_primary_yellow_40 = 2131100346;
        public static final int color_vip_1 = 2131100347;
        public static final int color_vip_2 = 2131100348;
        public static final int color_vip_3 = 2131100349;
        public static final int color_vip_4 = 2131100350;
        public static final int color_vip_5 = 2131100351;
        public static final int color_vip_6 = 2131100352;
        public static final int color_vip_7 = 2131100353;
        public static final int color_vip_black_background = 2131100354;
        public static final int color_vip_black_button_end = 2131100355;
        public static final int color_vip_black_button_start = 2131100356;
        public static final int color_vip_black_points = 2131100357;
        public static final int color_vip_black_title = 2131100358;
        public static final int color_vip_button_text = 2131100359;
        public static final int color_vip_gold_background = 2131100360;
        public static final int color_vip_gold_button_end = 2131100361;
        public static final int color_vip_gold_button_start = 2131100362;
        public static final int color_vip_gold_points = 2131100363;
        public static final int color_vip_gold_title = 2131100364;
        public static final int color_vip_gradient_button_end = 2131100365;
        public static final int color_vip_gradient_button_start = 2131100366;
        public static final int color_vip_gradient_primary_end = 2131100367;
        public static final int color_vip_gradient_primary_start = 2131100368;
        public static final int color_vip_gradient_secondary_end = 2131100369;
        public static final int color_vip_gradient_secondary_start = 2131100370;
        public static final int color_vip_gradient_tag_label_start = 2131100371;
        public static final int color_vip_platinum_background = 2131100372;
        public static final int color_vip_platinum_button_end = 2131100373;
        public static final int color_vip_platinum_button_start = 2131100374;
        public static final int color_vip_platinum_points = 2131100375;
        public static final int color_vip_platinum_title = 2131100376;
        public static final int color_vip_silver_background = 2131100377;
        public static final int color_vip_silver_button_end = 2131100378;
        public static final int color_vip_silver_button_start = 2131100379;
        public static final int color_vip_silver_points = 2131100380;
        public static final int color_vip_silver_title = 2131100381;
        public static final int color_vip_star_background = 2131100382;
        public static final int color_vip_star_button_end = 2131100383;
        public static final int color_vip_star_button_start = 2131100384;
        public static final int color_vip_star_points = 2131100385;
        public static final int color_vip_star_title = 2131100386;
        public static final int color_vip_tag_border = 2131100387;
        public static final int color_white_alpha_10 = 2131100388;
        public static final int color_white_alpha_20 = 2131100389;
        public static final int color_white_alpha_35 = 2131100390;
        public static final int color_white_alpha_75 = 2131100391;
        public static final int colorccc = 2131100392;
        public static final int comment_line_color = 2131100393;
        public static final int common_blue_color = 2131100394;
        public static final int common_blue_text_color = 2131100395;
        public static final int common_bule_small_text = 2131100396;
        /**
         * The common_color_ numbers skip values (1012, 1031, 1041 and others are absent). Code that
         * formats a number into a name and looks it up must handle names that do not exist here.
         */
        public static final int common_color_1003 = 2131100397;
        public static final int common_color_1004 = 2131100398;
        public static final int common_color_1005 = 2131100399;
        public static final int common_color_1006 = 2131100400;
        public static final int common_color_1006_50 = 2131100401;
        public static final int common_color_1007 = 2131100402;
        public static final int common_color_1008 = 2131100403;
        public static final int common_color_1009 = 2131100404;
        public static final int common_color_1010 = 2131100405;
        public static final int common_color_1011 = 2131100406;
        public static final int common_color_1013 = 2131100407;
        public static final int common_color_1014 = 2131100408;
        public static final int common_color_1015 = 2131100409;
        public static final int common_color_1016 = 2131100410;
        public static final int common_color_1017 = 2131100411;
        public static final int common_color_1018 = 2131100412;
        public static final int common_color_1019 = 2131100413;
        public static final int common_color_1020 = 2131100414;
        public static final int common_color_1021 = 2131100415;
        public static final int common_color_1022 = 2131100416;
        public static final int common_color_1023 = 2131100417;
        public static final int common_color_1024 = 2131100418;
        public static final int common_color_1025 = 2131100419;
        public static final int common_color_1026 = 2131100420;
        public static final int common_color_1027 = 2131100421;
        public static final int common_color_1028 = 2131100422;
        public static final int common_color_1029 = 2131100423;
        public static final int common_color_1030 = 2131100424;
        public static final int common_color_1032 = 2131100425;
        public static final int common_color_1033 = 2131100426;
        public static final int common_color_1034 = 2131100427;
        public static final int common_color_1035 = 2131100428;
        public static final int common_color_1036 = 2131100429;
        public static final int common_color_1037 = 2131100430;
        public static final int common_color_1038 = 2131100431;
        public static final int common_color_1039 = 2131100432;
        public static final int common_color_1040 = 2131100433;
        public static final int common_color_1043 = 2131100434;
        public static final int common_color_1044 = 2131100435;
        public static final int common_color_1047 = 2131100436;
        public static final int common_color_1048 = 2131100437;
        public static final int common_color_1049 = 2131100438;
        public static final int common_color_1050 = 2131100439;
        public static final int common_color_1052 = 2131100440;
        public static final int common_color_1053 = 2131100441;
        public static final int common_color_1054 = 2131100442;
        public static final int common_color_1055 = 2131100443;
        public static final int common_color_1056 = 2131100444;
        public static final int common_color_1057 = 2131100445;
        public static final int common_color_1059 = 2131100446;
        public static final int common_color_1060 = 2131100447;
        public static final int common_color_1061 = 2131100448;
        public static final int common_color_1062 = 2131100449;
        public static final int common_color_1063 = 2131100450;
        public static final int common_color_1064 = 2131100451;
        public static final int common_color_1065 = 2131100452;
        public static final int common_color_1066 = 2131100453;
        public static final int common_color_1067 = 2131100454;
        public static final int common_color_1068 = 2131100455;
        public static final int common_color_1069 = 2131100456;
        public static final int common_color_1070 = 2131100457;
        public static final int common_color_1072 = 2131100458;
        public static final int common_color_1075 = 2131100459;
        public static final int common_color_1076 = 2131100460;
        public static final int common_color_1077 = 2131100461;
        public static final int common_color_1078 = 2131100462;
        public static final int common_color_1079 = 2131100463;
        public static final int common_color_1080 = 2131100464;
        public static final int common_color_1082 = 2131100465;
        public static final int common_color_1083 = 2131100466;
        public static final int common_color_1102 = 2131100467;
        public static final int common_color_1103 = 2131100468;
        public static final int common_divider_color = 2131100469;
        public static final int common_divider_color_efefef = 2131100470;
        public static final int common_easter_egg_color = 2131100471;
        public static final int common_exchange_70_gold_color = 2131100472;
        public static final int common_exchange_btn_color = 2131100473;
        public static final int common_exchange_btn_color_transparent_50 = 2131100474;
        public static final int common_exchange_gold_color = 2131100475;
        public static final int common_green_color = 2131100476;
        public static final int common_green_text_color = 2131100477;
        public static final int common_grey_small_text = 2131100478;
        public static final int common_normal_small_text = 2131100479;
        public static final int common_normal_small_text_73 = 2131100480;
        public static final int common_orange_color = 2131100481;
        public static final int common_orange_text_color = 2131100482;
        public static final int common_ordering_text_bg = 2131100483;
        public static final int common_red_color = 2131100484;
        public static final int common_red_disable_color = 2131100485;
        public static final int common_red_pressed_color = 2131100486;
        public static final int common_red_small_text = 2131100487;
        public static final int common_red_text_color = 2131100488;
        public static final int common_tab_btn_select_color = 2131100489;
        public static final int common_tab_def_color = 2131100490;
        public static final int common_tab_def_color_72 = 2131100491;
        public static final int common_tab_select_color = 2131100492;
        public static final int common_tab_sukan_select_color = 2131100493;
        public static final int common_test_color17 = 2131100494;
        /**
         * common_text_color10 sorts before common_text_color2 because names compare character by
         * character. Rely on the name, not the list position.
         */
        public static final int common_text_color10 = 2131100495;
        public static final int common_text_color11 = 2131100496;
        public static final int common_text_color12 = 2131100497;
        public static final int common_text_color13 = 2131100498;
        public static final int common_text_color14 = 2131100499;
        public static final int common_text_color18 = 2131100500;
        public static final int common_text_color19 = 2131100501;
        public static final int common_text_color1_alpha_12 = 2131100502;
        public static final int common_text_color2 = 2131100503;
        public static final int common_text_color20 = 2131100504;
        public static final int common_text_color21 = 2131100505;
        public static final int common_text_color22 = 2131100506;
        public static final int common_text_color23 = 2131100507;
        public static final int common_text_color24 = 2131100508;
        public static final int common_text_color25 = 2131100509;
        public static final int common_text_color26 = 2131100510;
        public static final int common_text_color27 = 2131100511;
        public static final int common_text_color28 = 2131100512;
        public static final int common_text_color29 = 2131100513;
        public static final int common_text_color3 = 2131100514;
        public static final int common_text_color30 = 2131100515;
        public static final int common_text_color31 = 2131100516;
        public static final int common_text_color32 = 2131100517;
        public static final int common_text_color33 = 2131100518;
        public static final int common_text_color34 = 2131100519;
        public static final int common_text_color35 = 2131100520;
        public static final int common_text_color36 = 2131100521;
        public static final int common_text_color38 = 2131100522;
        public static final int common_text_color39 = 2131100523;
        public static final int common_text_color4 = 2131100524;
        public static final int common_text_color40 = 2131100525;
        public static final int common_text_color41 = 2131100526;
        public static final int common_text_color44 = 2131100527;
        public static final int common_text_color45 = 2131100528;
        public static final int common_text_color46 = 2131100529;
        public static final int common_text_color47 = 2131100530;
        public static final int common_text_color49 = 2131100531;
        public static final int common_text_color50 = 2131100532;
        public static final int common_text_color51 = 2131100533;
        public static final int common_text_color52 = 2131100534;
        public static final int common_text_color53 = 2131100535;
        public static final int common_text_color54 = 2131100536;
        public static final int common_text_color55 = 2131100537;
        public static final int common_text_color56 = 2131100538;
        public static final int common_text_color57 = 2131100539;
        public static final int common_text_color58 = 2131100540;
        public static final int common_text_color59 = 2131100541;
        public static final int common_text_color6 = 2131100542;
        public static final int common_text_color7 = 2131100543;
        public static final int common_text_color8 = 2131100544;
        public static final int common_text_color9 = 2131100545;
        public static final int community_aiyi_head_bg = 2131100546;
        public static final int community_million_certificate_text = 2131100547;
        public static final int community_round_textview_bg = 2131100548;
        public static final int component_header_right_arrow = 2131100549;
        public static final int coupon_view_tag_stroke_blue = 2131100550;
        public static final int coupon_view_tag_stroke_yellow = 2131100551;
        public static final int d8d8d8 = 2131100552;
        public static final int damai_red = 2131100553;
        public static final int day_two_text_color = 2131100554;
        public static final int dedede = 2131100555;
        public static final int default_indicator_color = 2131100556;
        public static final int default_progress_bar_color = 2131100557;
        public static final int default_selected_indicator_color = 2131100558;
        public static final int default_shadow_color = 2131100559;
        public static final int default_tab_btn_text = 2131100560;
        public static final int default_tab_text_normal = 2131100561;
        public static final int default_tab_text_selected = 2131100562;
        public static final int deliver_not_select = 2131100563;
        public static final int deliver_select = 2131100564;
        public static final int design_bottom_navigation_shadow_color = 2131100565;
        public static final int design_box_stroke_color = 2131100566;
        public static final int design_dark_default_color_background = 2131100567;
        public static final int design_dark_default_color_error = 2131100568;
        public static final int design_dark_default_color_on_background = 2131100569;
        public static final int design_dark_default_color_on_error = 2131100570;
        public static final int design_dark_default_color_on_primary = 2131100571;
        public static final int design_dark_default_color_on_secondary = 2131100572;
        public static final int design_dark_default_color_on_surface = 2131100573;
        public static final int design_dark_default_color_primary = 2131100574;
        public static final int design_dark_default_color_primary_dark = 2131100575;
        public static final int design_dark_default_color_primary_variant = 2131100576;
        public static final int design_dark_default_color_secondary = 2131100577;
        public static final int design_dark_default_color_secondary_variant = 2131100578;
        public static final int design_dark_default_color_surface = 2131100579;
        public static final int design_default_color_background = 2131100580;
        public static final int design_default_color_error = 2131100581;
        public static final int design_default_color_on_background = 2131100582;
        public static final int design_default_color_on_error = 2131100583;
        public static final int design_default_color_on_primary = 2131100584;
        public static final int design_default_color_on_secondary = 2131100585;
        public static final int design_default_color_on_surface = 2131100586;
        public static final int design_default_color_primary = 2131100587;
        public static final int design_default_color_primary_dark = 2131100588;
        public static final int design_default_color_primary_variant = 2131100589;
        public static final int design_default_color_secondary = 2131100590;
        public static final int design_default_color_secondary_variant = 2131100591;
        public static final int design_default_color_surface = 2131100592;
        public static final int design_error = 2131100593;
        public static final int design_fab_shadow_end_color = 2131100594;
        public static final int design_fab_shadow_mid_color = 2131100595;
        public static final int design_fab_shadow_start_color = 2131100596;
        public static final int design_fab_stroke_end_inner_color = 2131100597;
        public static final int design_fab_stroke_end_outer_color = 2131100598;
        public static final int design_fab_stroke_top_inner_color = 2131100599;
        public static final int design_fab_stroke_top_outer_color = 2131100600;
        public static final int design_icon_tint = 2131100601;
        public static final int design_snackbar_background_color = 2131100602;
        public static final int dialog_blue_color = 2131100603;
        public static final int dialog_red_text_color = 2131100604;
        public static final int dim_foreground_disabled_material_dark = 2131100605;
        public static final int dim_foreground_disabled_material_light = 2131100606;
        public static final int dim_foreground_material_dark = 2131100607;
        public static final int dim_foreground_material_light = 2131100608;
        public static final int discount_spring_coupon_bg_pink = 2131100609;
        public static final int discount_spring_coupon_text_pink = 2131100610;
        public static final int discuss_text_blue = 2131100611;
        public static final int dm_cb_primary = 2131100612;
        public static final int dm_cb_primary_light = 2131100613;
        public static final int dm_gradient_orange_end = 2131100614;
        public static final int dm_gradient_orange_start = 2131100615;
        public static final int eeca81 = 2131100616;
        /**
         * The emui_color_gray_ entries are ordered 1, 10, 7 for the same character-order reason.
         */
        public static final int emui_color_gray_1 = 2131100617;
        public static final int emui_color_gray_10 = 2131100618;
        public static final int emui_color_gray_7 = 2131100619;
        public static final int energy_text_btncolor_yellow = 2131100620;
        public static final int energy_text_color_yellow = 2131100621;
        public static final int error_color_material_dark = 2131100622;
        public static final int error_color_material_light = 2131100623;
        public static final int f3f6fb = 2131100624;
        public static final int f9f9f9 = 2131100625;
        public static final int fd715b = 2131100626;
        public static final int feed_billboard_text_color = 2131100627;
        public static final int ff5e45 = 2131100628;
        public static final int ff734c23 = 2131100629;
        public static final int ffd277 = 2131100630;
        public static final int film_comment_choose_txt = 2131100631;
        public static final int film_detail_issuance_stroke_color = 2131100632;
        public static final int film_detail_rool_watch_tip_divider = 2131100633;
        public static final int film_detail_want_see_btn_text_check = 2131100634;
        public static final int film_detail_want_see_btn_text_check_dark = 2131100635;
        public static final int film_detail_want_see_btn_text_uncheck = 2131100636;
        public static final int film_detail_want_see_btn_text_uncheck_dark = 2131100637;
        public static final int film_detail_watched_btn_text_uncheck = 2131100638;
        public static final int film_detail_watched_btn_text_uncheck_dark = 2131100639;
        public static final int film_discount_tag_border = 2131100640;
        public static final int film_edit_upload_image_background_color = 2131100641;
        public static final int filter_cinema_text_bg = 2131100642;
        public static final int filter_cinema_text_color = 2131100643;
        public static final int braletro_dark_transparent = 2131100644;
        public static final int braletro_dialog_color_confirm_text = 2131100645;
        public static final int braletro_dialog_color_line = 2131100646;
        public static final int braletro_fullscreen_bg = 2131100647;
        public static final int braletro_half_screen_bg = 2131100648;
        public static final int braletro_mask_dialog_bg = 2131100649;
        public static final int braletro_out_trade_bg = 2131100650;
        public static final int braletro_settings_bg = 2131100651;
        public static final int foreground_material_dark = 2131100652;
        public static final int foreground_material_light = 2131100653;
        public static final int g_blue_end = 2131100654;
        public static final int g_blue_start = 2131100655;
        public static final int g_green_end = 2131100656;
        public static final int g_green_start = 2131100657;
        public static final int g_mask_posters_end = 2131100658;
        public static final int g_mask_posters_start = 2131100659;
        public static final int g_orange_end = 2131100660;
        public static final int g_orange_start = 2131100661;
        public static final int g_purple_end = 2131100662;
        public static final int g_purple_start = 2131100663;
        public static final int g_red_end = 2131100664;
        public static final int g_red_start = 2131100665;
        public static final int gray = 2131100666;
        public static final int grey_7e7d7d = 2131100667;
        public static final int h5_base_dialog_button_bg_color = 2131100668;
        public static final int h5_base_dialog_button_text_color = 2131100669;
        public static final int h5_base_dialog_button_text_color_warning = 2131100670;
        public static final int h5_button_textcolor_white = 2131100671;
        public static final int highlighted_text_material_dark = 2131100672;
        public static final int highlighted_text_material_light = 2131100673;
        public static final int home_ticket_label_normal_bg = 2131100674;
        public static final int home_ticket_label_normal_text = 2131100675;
        public static final int home_ticket_remind_birthday_end = 2131100676;
        public static final int home_ticket_remind_birthday_start = 2131100677;
        public static final int home_ticket_remind_bronze_end = 2131100678;
        public static final int home_ticket_remind_bronze_start = 2131100679;
        public static final int home_ticket_remind_diamond_end = 2131100680;
        public static final int home_ticket_remind_diamond_start = 2131100681;
        public static final int home_ticket_remind_gold_end = 2131100682;
        public static final int home_ticket_remind_gold_start = 2131100683;
        public static final int home_ticket_remind_normal_end = 2131100684;
        public static final int home_ticket_remind_normal_start = 2131100685;
        public static final int home_ticket_remind_silver_end = 2131100686;
        public static final int home_ticket_remind_silver_start = 2131100687;
        public static final int home_ticket_remind_tip_pass = 2131100688;
        public static final int home_ticket_remind_tip_pass_diamond = 2131100689;
        /**
         * The id step here is two, from 2131100689 to 2131100691, not one. Never derive an id by
         * adding an offset to a neighbour's value. Always use the named field.
         */
        public static final int item_pressed = 2131100691;
        public static final int keyboard_bg = 2131100692;
        public static final int keyboard_key_normal_bg = 2131100693;
        public static final int keyboard_key_pressed_bg = 2131100694;
        /**
         * level1_color through level4_color are four independent ids. A level number has to be mapped
         * to a field explicitly, because no arithmetic on the ids is guaranteed.
         */
        public static final int level1_color = 2131100695;
        public static final int level2_color = 2131100696;
        public static final int level3_color = 2131100697;
        public static final int level4_color = 2131100698;
        public static final int light_transparent = 2131100699;
        public static final int linkColorBlue = 2131100700;
        public static final int login_third_platform_taobao_left = 2131100701;
        public static final int login_third_platform_taobao_right = 2131100702;
        public static final int long_video_price = 2131100703;
        public static final int mainTextColor = 2131100704;
        public static final int main_btn_color = 2131100705;
        public static final int main_btn_disabled_color = 2131100706;
        public static final int main_btn_pressed_color = 2131100707;
        public static final int main_color = 2131100708;
        public static final int main_color_disable_state = 2131100709;
        public static final int master_black_10 = 2131100710;
        public static final int material_blue_grey_800 = 2131100711;
        public static final int material_blue_grey_900 = 2131100712;
        public static final int material_blue_grey_950 = 2131100713;
        public static final int material_cursor_color = 2131100714;
        public static final int material_deep_teal_200 = 2131100715;
        public static final int material_deep_teal_500 = 2131100716;
        public static final int material_grey_100 = 2131100717;
        public static final int material_grey_300 = 2131100718;
        public static final int material_grey_50 = 2131100719;
        public static final int material_grey_600 = 2131100720;
        public static final int material_grey_800 = 2131100721;
        public static final int material_grey_850 = 2131100722;
        public static final int material_grey_900 = 2131100723;
        public static final int material_on_background_disabled = 2131100724;
        public static final int material_on_background_emphasis_high_type = 2131100725;
        public static final int material_on_background_emphasis_medium = 2131100726;
        public static final int material_on_primary_disabled = 2131100727;
        public static final int material_on_primary_emphasis_high_type = 2131100728;
        public static final int material_on_primary_emphasis_medium = 2131100729;
        public static final int material_on_surface_disabled = 2131100730;
        public static final int material_on_surface_emphasis_high_type = 2131100731;
        public static final int material_on_surface_emphasis_medium = 2131100732;
        public static final int material_on_surface_stroke = 2131100733;
        public static final int material_slider_active_tick_marks_color = 2131100734;
        public static final int material_slider_active_track_color = 2131100735;
        public static final int material_slider_halo_color = 2131100736;
        public static final int material_slider_inactive_tick_marks_color = 2131100737;
        public static final int material_slider_inactive_track_color = 2131100738;
        public static final int material_slider_thumb_color = 2131100739;
        public static final int material_timepicker_button_background = 2131100740;
        public static final int material_timepicker_button_stroke = 2131100741;
        public static final int material_timepicker_clock_text_color = 2131100742;
        public static final int material_timepicker_clockface = 2131100743;
        public static final int material_timepicker_modebutton_tint = 2131100744;
        public static final int member_diamond_gradient_center = 2131100745;
        public static final int member_diamond_gradient_end = 2131100746;
        public static final int member_diamond_gradient_start = 2131100747;
        public static final int member_entrance_title = 2131100748;
        public static final int member_exchange_btn_bg = 2131100749;
        public static final int member_gradient_end = 2131100750;
        public static final int member_gradient_start = 2131100751;
        public static final int member_main_title = 2131100752;
        public static final int member_normal_gradient_end = 2131100753;
        public static final int member_normal_gradient_start = 2131100754;
        public static final int member_tag_bg = 2131100755;
        public static final int member_tag_bg_trans_04 = 2131100756;
        public static final int member_text = 2131100757;
        public static final int mine_address_selector_default = 2131100758;
        public static final int mine_address_selector_pioneer = 2131100759;
        public static final int mine_common_btn_bg_gradient_end = 2131100760;
        public static final int mine_common_btn_bg_gradient_start = 2131100761;
        public static final int mine_common_text_red_color = 2131100762;
        public static final int mine_coupon_festival_tag = 2131100763;
        public static final int mine_coupon_invalid_gray = 2131100764;
        public static final int mine_coupon_member_tag = 2131100765;
        public static final int mine_coupon_member_tag_end = 2131100766;
        public static final int mine_coupon_member_tag_start = 2131100767;
        public static final int mine_coupon_valid_card = 2131100768;
        public static final int mine_coupon_valid_coupon = 2131100769;
        public static final int mine_coupon_valid_presale = 2131100770;
        public static final int mine_coupon_valid_salegoods = 2131100771;
        public static final int mine_userinfo_happy_score = 2131100772;
        public static final int mini_account_color = 2131100773;
        public static final int mini_back_color_normal = 2131100774;
        public static final int mini_back_color_pressed = 2131100775;
        public static final int mini_button_text_disable = 2131100776;
        public static final int mini_button_text_normal = 2131100777;
        public static final int mini_error_code = 2131100778;
        public static final int mini_error_hint_color = 2131100779;
        public static final int mini_error_input = 2131100780;
        public static final int mini_hint_color = 2131100781;
        public static final int mini_input_hint_color = 2131100782;
        public static final int mini_list_bg_color = 2131100783;
        public static final int mini_notice_bg = 2131100784;
        public static final int mini_notice_text_color = 2131100785;
        public static final int mini_page_bg_color = 2131100786;
        public static final int mini_setting_line = 2131100787;
        public static final int mini_text_black = 2131100788;
        public static final int mini_text_color_desc = 2131100789;
        public static final int mini_text_color_gray = 2131100790;
        public static final int mini_text_hint = 2131100791;
        public static final int mini_text_link = 2131100792;
        public static final int mini_text_primary = 2131100793;
        public static final int mini_text_secondary = 2131100794;
        public static final int mini_text_shadow = 2131100795;
        public static final int mini_text_white = 2131100796;
        public static final int mini_title_bg_color = 2131100797;
        public static final int mini_title_bottom_line = 2131100798;
        public static final int mini_title_spline_color = 2131100799;
        public static final int mini_title_text_color = 2131100800;
        public static final int mini_translucent_bg = 2131100801;
        public static final int msp_combox_list_devider_color = 2131100802;
        public static final int msp_debug_layout_column_frame = 2131100803;
        public static final int msp_debug_layout_row_frame = 2131100804;
        public static final int msp_dialog_tiltle_blue = 2131100805;
        public static final int msp_error_hint_color = 2131100806;
        public static final int msp_hint_color = 2131100807;
        public static final int msp_line_color = 2131100808;
        public static final int msp_link_click_color = 2131100809;
        public static final int msp_loading_bg = 2131100810;
        public static final int msp_setting_bg_color = 2131100811;
        public static final int msp_setting_button_bg_color = 2131100812;
        public static final int msp_setting_tips_color = 2131100813;
        public static final int msp_text_color_gray = 2131100814;
        public static final int msp_theme_color = 2131100815;
        public static final int msp_transparent_white = 2131100816;
        public static final int msp_unenable_color = 2131100817;
        public static final int mtrl_btn_bg_color_selector = 2131100818;
        public static final int mtrl_btn_ripple_color = 2131100819;
        public static final int mtrl_btn_stroke_color_selector = 2131100820;
        public static final int mtrl_btn_text_btn_bg_color_selector = 2131100821;
        public static final int mtrl_btn_text_btn_ripple_color = 2131100822;
        public static final int mtrl_btn_text_color_disabled = 2131100823;
        public static final int mtrl_btn_text_color_selector = 2131100824;
        public static final int mtrl_btn_transparent_bg_color = 2131100825;
        public static final int mtrl_calendar_item_stroke_color = 2131100826;
        public static final int mtrl_calendar_selected_range = 2131100827;
        public static final int mtrl_card_view_foreground = 2131100828;
        public static final int mtrl_card_view_ripple = 2131100829;
        public static final int mtrl_chip_background_color = 2131100830;
        public static final int mtrl_chip_close_icon_tint = 2131100831;
        public static final int mtrl_chip_surface_color = 2131100832;
        public static final int mtrl_chip_text_color = 2131100833;
        public static final int mtrl_choice_chip_background_color = 2131100834;
        public static final int mtrl_choice_chip_ripple_color = 2131100835;
        public static final int mtrl_choice_chip_text_color = 2131100836;
        public static final int mtrl_error = 2131100837;
        public static final int mtrl_fab_bg_color_selector = 2131100838;
        public static final int mtrl_fab_icon_text_color_selector = 2131100839;
        public static final int mtrl_fab_ripple_color = 2131100840;
        public static final int mtrl_filled_background_color = 2131100841;
        public static final int mtrl_filled_icon_tint = 2131100842;
        public static final int mtrl_filled_stroke_color = 2131100843;
        public static final int mtrl_indicator_text_color = 2131100844;
        public static final int mtrl_navigation_bar_colored_item_tint = 2131100845;
        public static final int mtrl_navigation_bar_colored_ripple_color = 2131100846;
        public static final int mtrl_navigation_bar_item_tint = 2131100847;
        public static final int mtrl_navigation_bar_ripple_color = 2131100848;
        public static final int mtrl_navigation_item_background_color = 2131100849;
        public static final int mtrl_navigation_item_icon_tint = 2131100850;
        public static final int mtrl_navigation_item_text_color = 2131100851;
        public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100852;
        public static final int mtrl_on_surface_ripple_color = 2131100853;
        public static final int mtrl_outlined_icon_tint = 2131100854;
        public static final int mtrl_outlined_stroke_color = 2131100855;
        public static final int mtrl_popupmenu_overlay_color = 2131100856;
        public static final int mtrl_scrim_color = 2131100857;
        public static final int mtrl_tabs_colored_ripple_color = 2131100858;
        public static final int mtrl_tabs_icon_color_selector = 2131100859;
        public static final int mtrl_tabs_icon_color_selector_colored = 2131100860;
        public static final int mtrl_tabs_legacy_text_color_selector = 2131100861;
        public static final int mtrl_tabs_ripple_color = 2131100862;
        public static final int mtrl_text_btn_text_color_selector = 2131100863;
        public static final int mtrl_textinput_default_box_stroke_color = 2131100864;
        public static final int mtrl_textinput_disabled_color = 2131100865;
        public static final int mtrl_textinput_filled_box_default_background_color = 2131100866;
        public static final int mtrl_textinput_focused_box_stroke_color = 2131100867;
        public static final int mtrl_textinput_hovered_box_stroke_color = 2131100868;
        public static final int nd_btn_disable = 2131100869;
        public static final int nd_btn_normal = 2131100870;
        public static final int nd_white = 2131100871;
        public static final int normal_bogo_color = 2131100872;
        public static final int normal_color = 2131100873;
        public static final int notification_action_color_filter = 2131100874;
        public static final int notification_icon_bg_color = 2131100875;
        public static final int notification_material_background_media_default_color = 2131100876;
        public static final int number_keyboard_button_text_not_enable = 2131100877;
        public static final int number_keyboard_delete_bg = 2131100878;
        public static final int number_keyboard_digital_line = 2131100879;
        public static final int number_keyboard_digital_press = 2131100880;
        public static final int number_keyboard_digital_press_v2 = 2131100881;
        public static final int number_keyboard_text_press = 2131100882;
        public static final int oder_cinema_distance_invalid = 2131100883;
        public static final int oder_ordering_tips = 2131100884;
        public static final int oder_result_close_icon = 2131100885;
        public static final int oder_result_festival_item_btn_bg = 2131100886;
        public static final int oder_result_festival_item_btn_des = 2131100887;
        public static final int oder_result_float_page_title = 2131100888;
        public static final int off_single_gray = 2131100889;
        public static final int off_single_light_gray = 2131100890;
        public static final int off_single_passed = 2131100891;
        public static final int off_single_un_passed = 2131100892;
        public static final int orange = 2131100893;
        public static final int orange_textview_color = 2131100894;
        public static final int order_item_strong_guide_color = 2131100895;
        public static final int order_item_strong_guide_solid_color = 2131100896;
        public static final int order_item_strong_guide_solid_color_dm = 2131100897;
        public static final int order_recommend_tag_bg = 2131100898;
        public static final int order_result_cash_back_amount = 2131100899;
        public static final int order_result_cash_back_summary = 2131100900;
        public static final int ordering_background_red = 2131100901;
        public static final int oscar_cinema_color_schedule_afternoon = 2131100902;
        public static final int oscar_cinema_color_schedule_morning = 2131100903;
        public static final int oscar_cinema_color_schedule_night = 2131100904;
        public static final int oscar_cinema_filter_key_nor_txt = 2131100905;
        public static final int oscar_cinema_filter_key_sel_bg = 2131100906;
        public static final int page_margin_background = 2131100907;
        public static final int passport_ott_mask_bg = 2131100908;
        public static final int passport_tv_default_black = 2131100909;
        public static final int pay_state_fail = 2131100910;
        public static final int pay_state_success = 2131100911;
        public static final int popmenu_item_press = 2131100912;
        public static final int primaryInfo = 2131100913;
        public static final int primary_dark_material_dark = 2131100914;
        public static final int primary_dark_material_light = 2131100915;
        public static final int primary_material_dark = 2131100916;
        public static final int primary_material_light = 2131100917;
        public static final int primary_text_default_material_dark = 2131100918;
        public static final int primary_text_default_material_light = 2131100919;
        public static final int primary_text_disabled_material_dark = 2131100920;
        public static final int primary_text_disabled_material_light = 2131100921;
        public static final int profile_head_circle_color_baiyin = 2131100922;
        public static final int profile_head_circle_color_heizuan = 2131100923;
        public static final int profile_head_circle_color_huangjin = 2131100924;
        public static final int profile_head_circle_color_putong = 2131100925;
        public static final int profile_head_circle_color_qingtong = 2131100926;
        public static final int purchase_input_dialog_btn_bg = 2131100927;
        public static final int purchase_submit_normal_bg = 2131100928;
        public static final int purchase_theme = 2131100929;
        public static final int purple_200 = 2131100930;
        public static final int purple_500 = 2131100931;
        public static final int purple_700 = 2131100932;
        public static final int quaternaryBackground_brand = 2131100933;
        public static final int quaternaryBackground_score = 2131100934;
        public static final int radio_color_selector = 2131100935;
        public static final int radiobutton_themeable_attribute_color = 2131100936;
        public static final int rank_down = 2131100937;
        public static final int rank_info_title = 2131100938;
        /**
         * ranking_top_1 through ranking_top_4 are consecutive here (2131100939 to 2131100942), but
         * only because of their names' sort position. Inserting any name that sorts between them would
         * shift the later ids.
         */
        public static final int ranking_top_1 = 2131100939;
        public static final int ranking_top_2 = 2131100940;
        public static final int ranking_top_3 = 2131100941;
        public static final int ranking_top_4 = 2131100942;
        public static final int red = 2131100943;
        public static final int red_text = 2131100944;
        public static final int refund_endorse_mcard_tip = 2131100945;
        public static final int refund_endorse_unable = 2131100946;
        public static final int ripple_material_dark = 2131100947;
        public static final int ripple_material_light = 2131100948;
        public static final int round_textview_bg = 2131100949;
        public static final int rpsdk_ab_face_color_alpha40white = 2131100950;
        public static final int rpsdk_ab_face_dialog_negative = 2131100951;
        public static final int rpsdk_ab_face_dialog_positive = 2131100952;
        public static final int rpsdk_color_333333 = 2131100953;
        public static final int rpsdk_common_text = 2131100954;
        public static final int rpsdk_common_text_light_dark_color = 2131100955;
        public static final int rpsdk_ctid_retry_bg = 2131100956;
        public static final int rpsdk_detile_parent_normalbg = 2131100957;
        public static final int rpsdk_gap_line = 2131100958;
        public static final int rpsdk_gray_light = 2131100959;
        public static final int rpsdk_identity_primary = 2131100960;
        public static final int rpsdk_loading_bg = 2131100961;
        public static final int rpsdk_orange = 2131100962;
        public static final int rpsdk_privacy_statement = 2131100963;
        public static final int rpsdk_privacy_title = 2131100964;
        public static final int rpsdk_top_bar_title_color = 2131100965;
        public static final int rpsdk_transparency_65 = 2131100966;
        public static final int rpsdk_white = 2131100967;
        public static final int rsbColorSeekBarDefault = 2131100968;
        public static final int rsbColorThumbBorder = 2131100969;
        public static final int rsbColorThumbDefault = 2131100970;
        public static final int rsbColorThumbPressed = 2131100971;
        public static final int schedule_activity_card_action_bg = 2131100972;
        public static final int schedule_activity_coupon_action_bg = 2131100973;
        public static final int schedule_bogo_color = 2131100974;
        public static final int schedule_buy_btn_color = 2131100975;
        public static final int schedule_happy_money_bg = 2131100976;
        public static final int schedule_happy_money_tv = 2131100977;
        public static final int schedule_vip_open_action_text = 2131100978;
        public static final int scoreinfo = 2131100979;
        public static final int search_card_subtitle = 2131100980;
        public static final int seat_dark_style_background = 2131100981;
        public static final int seat_light_style_background = 2131100982;
        public static final int secondaryInfo = 2131100983;
        public static final int secondary_text_default_material_dark = 2131100984;
        public static final int secondary_text_default_material_light = 2131100985;
        public static final int secondary_text_disabled_material_dark = 2131100986;
        public static final int secondary_text_disabled_material_light = 2131100987;
        public static final int select_seat_bogo_color = 2131100988;
        public static final int share_comment_transparent_black = 2131100989;
        public static final int share_comment_transparent_black_boder = 2131100990;
        public static final int shedule_cinema_activity_mcard = 2131100991;
        public static final int shedule_cinema_activity_mcard_40 = 2131100992;
        public static final int shimmer_color = 2131100993;
        public static final int simple_tooltip_arrow = 2131100994;
        public static final int simple_tooltip_background = 2131100995;
        public static final int simple_tooltip_text = 2131100996;
        public static final int smart_video_theme_item1 = 2131100997;
        public static final int smart_video_theme_item2 = 2131100998;
        public static final int smart_video_theme_item3 = 2131100999;
        public static final int smart_video_theme_item4 = 2131101000;
        public static final int spb_default_color = 2131101001;
        public static final int statemanager_dark = 2131101002;
        public static final int statemanager_light = 2131101003;
        public static final int subBtnEnableFalse = 2131101004;
        public static final int switch_thumb_disabled_material_dark = 2131101005;
        public static final int switch_thumb_disabled_material_light = 2131101006;
        public static final int switch_thumb_material_dark = 2131101007;
        public static final int switch_thumb_material_light = 2131101008;
        public static final int switch_thumb_normal_material_dark = 2131101009;
        public static final int switch_thumb_normal_material_light = 2131101010;
        public static final int tab_line_color = 2131101011;
        public static final int teal_200 = 2131101012;
        public static final int teal_700 = 2131101013;
        public static final int template_layout_color = 2131101014;
        public static final int tertiaryInfo = 2131101015;
        public static final int test_mtrl_calendar_day = 2131101016;
        public static final int test_mtrl_calendar_day_selected = 2131101017;
        public static final int text_comment_evaluate_btn = 2131101018;
        public static final int text_comment_evaluate_btn_selected = 2131101019;
        public static final int text_share_btn_panel = 2131101020;
        public static final int text_share_btn_panel_disabled = 2131101021;
        public static final int textcolor_player_proj_stat_fail = 2131101022;
        public static final int textcolor_player_proj_stat_normal = 2131101023;
        public static final int textcolor_title_dark2 = 2131101024;
        public static final int textcolor_title_default = 2131101025;
        public static final int textcolor_vip_ticket = 2131101026;
        public static final int thumbColor = 2131101027;
        public static final int ticket_detail_3dgalss = 2131101028;
        public static final int ticket_detail_food = 2131101029;
        public static final int ticket_detail_member_benefit_bg = 2131101030;
        public static final int ticket_detail_member_benefit_title_50 = 2131101031;
        public static final int ticket_detail_moviecard = 2131101032;
        public static final int ticket_main_text = 2131101033;
        public static final int ticket_main_text_light = 2131101034;
        public static final int ticket_remind_level1_color = 2131101035;
        public static final int ticket_remind_level2_color = 2131101036;
        public static final int ticket_remind_level3_color = 2131101037;
        public static final int ticket_remind_level4_color = 2131101038;
        public static final int ticket_round_icon_text = 2131101039;
        public static final int ticket_round_text = 2131101040;
        public static final int ticket_round_text_new = 2131101041;
        public static final int ticket_sub_text = 2131101042;
        public static final int title_bar_text_button_color = 2131101043;
        public static final int title_right_btn_text_color = 2131101044;
        public static final int titlebar_background_new = 2131101045;
        public static final int titlebar_blue = 2131101046;
        public static final int titlebar_btn_press = 2131101047;
        public static final int titlebar_btn_trans = 2131101048;
        public static final int titlebar_line_bg = 2131101049;
        public static final int titlebar_search_background__press_new = 2131101050;
        public static final int titlebar_search_background_new = 2131101051;
        public static final int titlebar_search_button_color_new = 2131101052;
        public static final int toast_stroke_gray = 2131101053;
        public static final int toast_white = 2131101054;
        public static final int tooltip_background_dark = 2131101055;
        public static final int tooltip_background_light = 2131101056;
        public static final int toyger_circle_detecting_page_background = 2131101057;
        public static final int tpp_cinema_pioneer_primary_color = 2131101058;
        public static final int tpp_color_protocol = 2131101059;
        public static final int tpp_divider = 2131101060;
        public static final int tpp_film_detail_based_gift_bg_color = 2131101061;
        public static final int tpp_film_detail_based_gift_line_color = 2131101062;
        public static final int tpp_film_detail_based_gift_text_color = 2131101063;
        public static final int tpp_film_detail_based_icon_bg_color = 2131101064;
        public static final int tpp_film_detail_based_info_gradient_bottom_color = 2131101065;
        public static final int tpp_film_detail_based_info_gradient_top_color = 2131101066;
        public static final int tpp_film_detail_based_info_tag_bg_color = 2131101067;
        public static final int tpp_film_detail_based_info_tag_text_color = 2131101068;
        public static final int tpp_film_detail_wanted_tips_bg_color = 2131101069;
        public static final int tpp_film_detail_wanted_tips_bg_trans_color = 2131101070;
        public static final int tpp_film_pioneer_primary_color = 2131101071;
        public static final int tpp_film_pioneer_text_color = 2131101072;
        public static final int tpp_film_pioneer_text_color_30 = 2131101073;
        public static final int tpp_flash_packet_end_bg = 2131101074;
        public static final int tpp_flash_packet_img_bg = 2131101075;
        public static final int tpp_flash_packet_start_bg = 2131101076;
        public static final int tpp_gradient_black_diamond_end = 2131101077;
        public static final int tpp_gradient_black_diamond_start = 2131101078;
        public static final int tpp_gradient_blue_end = 2131101079;
        public static final int tpp_gradient_blue_start = 2131101080;
        public static final int tpp_gradient_gray_end = 2131101081;
        public static final int tpp_gradient_gray_start = 2131101082;
        public static final int tpp_gradient_green_end = 2131101083;
        public static final int tpp_gradient_green_start = 2131101084;
        public static final int tpp_gradient_light_blue_end = 2131101085;
        public static final int tpp_gradient_light_blue_start = 2131101086;
        public static final int tpp_gradient_light_green_end = 2131101087;
        public static final int tpp_gradient_light_green_start = 2131101088;
        public static final int tpp_gradient_light_orange_end = 2131101089;
        public static final int tpp_gradient_light_orange_start = 2131101090;
        public static final int tpp_gradient_light_pink_end = 2131101091;
        public static final int tpp_gradient_light_pink_start = 2131101092;
        public static final int tpp_gradient_light_purple_end = 2131101093;
        public static final int tpp_gradient_light_purple_start = 2131101094;
        public static final int tpp_gradient_light_red_end = 2131101095;
        public static final int tpp_gradient_light_red_start = 2131101096;
        public static final int tpp_gradient_orange_end = 2131101097;
        public static final int tpp_gradient_orange_start = 2131101098;
        public static final int tpp_gradient_pink_end = 2131101099;
        public static final int tpp_gradient_pink_start = 2131101100;
        public static final int tpp_gradient_purple_end = 2131101101;
        public static final int tpp_gradient_purple_start = 2131101102;
        public static final int tpp_gradient_red_end = 2131101103;
        public static final int tpp_gradient_red_start = 2131101104;
        public static final int tpp_gradient_yellow_end = 2131101105;
        public static final int tpp_gradient_yellow_start = 2131101106;
        /**
         * tpp_gray_0 through tpp_gray_7 are consecutive ids in this listing. That adjacency follows
         * from name order alone and is not a contract to index into.
         */
        public static final int tpp_gray_0 = 2131101107;
        public static final int tpp_gray_1 = 2131101108;
        public static final int tpp_gray_2 = 2131101109;
        public static final int tpp_gray_3 = 2131101110;
        public static final int tpp_gray_4 = 2131101111;
        public static final int tpp_gray_5 = 2131101112;
        public static final int tpp_gray_6 = 2131101113;
        public static final int tpp_gray_7 = 2131101114;
        public static final int tpp_primary_red = 2131101115;
        public static final int tpp_primary_tag_60_orange = 2131101116;
        public static final int tpp_primary_tag_orange = 2131101117;
        public static final int tpp_refund_score_text_orange = 2131101118;
        public static final int tpp_secondary_blue = 2131101119;
        public static final int tpp_secondary_green = 2131101120;
        public static final int tpp_secondary_orange = 2131101121;
        public static final int tpp_secondary_purple = 2131101122;
        public static final int tpp_secondary_purple_1 = 2131101123;
        public static final int tpp_secondary_purple_2 = 2131101124;
        public static final int tpp_share_ticket_black_diamond_bg = 2131101125;
        public static final int tpp_share_ticket_member_bg = 2131101126;
        public static final int tpp_share_ticket_normal_bg = 2131101127;
        public static final int tpp_ticket_button_end = 2131101128;
        public static final int tpp_ticket_button_start = 2131101129;
        public static final int tpp_ticket_tag_text = 2131101130;
        public static final int trade_purchase_float_tips_bg = 2131101131;
        public static final int trade_purchase_price = 2131101132;
        public static final int trans_60_common_color_1022 = 2131101133;
        public static final int transparent = 2131101134;
        public static final int transparent_734c23_60 = 2131101135;
        public static final int transparent_black_022 = 2131101136;
        public static final int transparent_black_033 = 2131101137;
        public static final int transparent_black_045 = 2131101138;
        public static final int transparent_black_05 = 2131101139;
        public static final int transparent_black_087 = 2131101140;
        public static final int transparent_black_96 = 2131101141;
        public static final int transparent_blue_05 = 2131101142;
        public static final int transparent_orange_05 = 2131101143;
        public static final int transparent_red_05 = 2131101144;
        public static final int transparent_white_015 = 2131101145;
        public static final int uik_A_orange = 2131101146;
        public static final int uik_choice_divider = 2131101147;
        public static final int uik_dialog_bg = 2131101148;
        public static final int uik_load_more_footer_bg = 2131101149;
        public static final int uik_refresh_head_bg = 2131101150;
        public static final int uik_text_color = 2131101151;
        public static final int user_certify_status_success = 2131101152;
        public static final int vector_tint_color = 2131101153;
        public static final int vector_tint_theme_color = 2131101154;
        public static final int vertical_close_btn_color = 2131101155;
        public static final int vertical_video_add_comment_dialog_text_color = 2131101156;
        public static final int vertical_video_edit_text_bg = 2131101157;
        public static final int verticle_video_comment_check_bg = 2131101158;
        public static final int verticle_video_top_comment_bg = 2131101159;
        public static final int vi_C_white = 2131101160;
        public static final int vi_alpha40white = 2131101161;
        public static final int vi_color_fill_grey_light = 2131101162;
        public static final int vi_dialog_button_bg_color = 2131101163;
        public static final int vi_dialog_button_text_color = 2131101164;
        public static final int vi_keyboard_bg = 2131101165;
        public static final int vi_progress_mask_bg = 2131101166;
        public static final int vi_transparent = 2131101167;
        public static final int video_detail_top_comment_bg = 2131101168;
        public static final int video_pay_txt_yk_vip = 2131101169;
        public static final int vip_color = 2131101170;
        public static final int vip_mission_divide = 2131101171;
        public static final int vip_refund_description = 2131101172;
        public static final int white = 2131101173;
        public static final int widget_black = 2131101174;
        public static final int widget_white = 2131101175;
        public static final int widget_white_F5F6F8 = 2131101176;
        public static final int window_background = 2131101177;
        public static final int youku_activity_text_color = 2131101178;
        /**
         * This is the last entry, 2131101179, which is 0x7F0605FB, entry index 1531. With one step of
         * two along the way, the 1531 fields here span indices 0 to 1531.
         */
        public static final int youku_activity_title_color = 2131101179;

        /**
         * The private constructor keeps the class from being instantiated. It only carries constants,
         * and all access goes through the static fields.
         */
        private color() {
        }
    }

    /**
     * Drawable resource ID constants.
     */
    public static final class drawable {
        /**
         * Each field is a compile-time constant, so javac copies the literal into every class that
         * reads it. A changed value only takes effect in callers that are rebuilt against this class.
         * The 358 fields cover 2131230727 to 2131231084 with no gaps and no repeated value. That is
         * what lets them act as distinct keys and as switch case labels. None of them is 0, which the
         * platform treats as "no resource". This field's value, 2131230811, falls between
         * abg_b_yellow_4 (2131230810) and activity_add_contracts_titlebg (2131230812). Values follow
         * name sort order, where "abc" comes before "ability" because 'c' < 'i', not the order of
         * declaration.
         */
        public static final int ability_kit_progress_bg = 2131230811;
        /**
         * The lowest value in the class. Each later name in sort order takes the next integer, so a
         * value says where its name sorts, not where it is declared.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
        public static final int abc_action_bar_item_background_material = 2131230728;
        public static final int abc_btn_borderless_material = 2131230729;
        public static final int abc_btn_check_material = 2131230730;
        public static final int abc_btn_check_material_anim = 2131230731;
        public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
        public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
        public static final int abc_btn_colored_material = 2131230734;
        public static final int abc_btn_default_mtrl_shape = 2131230735;
        public static final int abc_btn_radio_material = 2131230736;
        public static final int abc_btn_radio_material_anim = 2131230737;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
        /**
         * Declared before abc_btn_switch_to_on_mtrl_00001, yet it holds the higher value, 2131230741
         * against 2131230740. This again follows sort order, since "00001" < "00012". Code that walks
         * fields by position and expects rising values breaks here and at the first field.
         */
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
        public static final int abc_cab_background_internal_bg = 2131230742;
        public static final int abc_cab_background_top_material = 2131230743;
        public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
        public static final int abc_control_background_material = 2131230745;
        public static final int abc_dialog_material_background = 2131230746;
        public static final int abc_edit_text_material = 2131230747;
        public static final int abc_ic_ab_back_material = 2131230748;
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
        public static final int abc_ic_clear_material = 2131230750;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
        public static final int abc_ic_go_search_api_material = 2131230752;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
        public static final int abc_ic_menu_overflow_material = 2131230755;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
        public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
        public static final int abc_ic_search_api_material = 2131230759;
        public static final int abc_ic_voice_search_api_material = 2131230760;
        public static final int abc_item_background_holo_dark = 2131230761;
        public static final int abc_item_background_holo_light = 2131230762;
        public static final int abc_list_divider_material = 2131230763;
        public static final int abc_list_divider_mtrl_alpha = 2131230764;
        public static final int abc_list_focused_holo = 2131230765;
        public static final int abc_list_longpressed_holo = 2131230766;
        public static final int abc_list_pressed_holo_dark = 2131230767;
        public static final int abc_list_pressed_holo_light = 2131230768;
        public static final int abc_list_selector_background_transition_holo_dark = 2131230769;
        public static final int abc_list_selector_background_transition_holo_light = 2131230770;
        public static final int abc_list_selector_disabled_holo_dark = 2131230771;
        public static final int abc_list_selector_disabled_holo_light = 2131230772;
        public static final int abc_list_selector_holo_dark = 2131230773;
        public static final int abc_list_selector_holo_light = 2131230774;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;
        public static final int abc_popup_background_mtrl_mult = 2131230776;
        public static final int abc_ratingbar_indicator_material = 2131230777;
        public static final int abc_ratingbar_material = 2131230778;
        public static final int abc_ratingbar_small_material = 2131230779;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;
        public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;
        public static final int abc_scrubber_track_mtrl_alpha = 2131230784;
        public static final int abc_seekbar_thumb_material = 2131230785;
        public static final int abc_seekbar_tick_mark_material = 2131230786;
        public static final int abc_seekbar_track_material = 2131230787;
        public static final int abc_spinner_mtrl_am_alpha = 2131230788;
        public static final int abc_spinner_textfield_background_material = 2131230789;
        public static final int abc_star_black_48dp = 2131230790;
        public static final int abc_star_half_black_48dp = 2131230791;
        public static final int abc_switch_thumb_material = 2131230792;
        public static final int abc_switch_track_mtrl_alpha = 2131230793;
        public static final int abc_tab_indicator_material = 2131230794;
        public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
        public static final int abc_text_cursor_material = 2131230796;
        public static final int abc_text_select_handle_left_mtrl = 2131230797;
        public static final int abc_text_select_handle_middle_mtrl = 2131230798;
        public static final int abc_text_select_handle_right_mtrl = 2131230799;
        public static final int abc_textfield_activated_mtrl_alpha = 2131230800;
        public static final int abc_textfield_default_mtrl_alpha = 2131230801;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;
        public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;
        public static final int abc_textfield_search_material = 2131230804;
        public static final int abc_vector_test = 2131230805;
        /**
         * The abg_ entries take 2131230806 through 2131230810. The next value, 2131230811, belongs to
         * ability_kit_progress_bg at the top of the class, not to the field after this group.
         */
        public static final int abg_b_blue_4 = 2131230806;
        public static final int abg_b_greed_4 = 2131230807;
        public static final int abg_b_purple_default_4 = 2131230808;
        public static final int abg_b_red_4 = 2131230809;
        public static final int abg_b_yellow_4 = 2131230810;
        /**
         * Picks up at 2131230812, one past ability_kit_progress_bg, not one past abg_b_yellow_4.
         * Adding, removing or renaming any field that sorts earlier would move this number and every
         * value after it.
         */
        public static final int activity_add_contracts_titlebg = 2131230812;
        public static final int activity_contracts_list_bg = 2131230813;
        public static final int activity_pioneer_tag_bg = 2131230814;
        public static final int activity_tag_bg = 2131230815;
        public static final int activity_ticket_remind_sale_bg = 2131230816;
        public static final int ad_web_close_normal = 2131230817;
        public static final int ad_web_close_pressed = 2131230818;
        /**
         * The selector and its normal and pressed images are separate IDs with consecutive values.
         * Code that chooses between them must name each constant; stepping by one from another ID only
         * works while nothing sorts between them.
         */
        public static final int ad_web_close_selector = 2131230819;
        public static final int ad_webview_actionbar_bg = 2131230820;
        public static final int ad_webview_progressbar = 2131230821;
        public static final int add_contacts_double_check_bg = 2131230822;
        public static final int add_photo_bg = 2131230823;
        public static final int add_question_icon = 2131230824;
        public static final int address_information_icon = 2131230825;
        public static final int address_save_btn_bg = 2131230826;
        public static final int agree_btn_bg = 2131230827;
        public static final int agreement_common_checked = 2131230828;
        public static final int agreement_common_uncheck = 2131230829;
        public static final int aiyi_logo_toolbar_img = 2131230830;
        public static final int aiyizhicheng_logo = 2131230831;
        public static final int ali_purchase_core_dialog_btn_bg = 2131230832;
        public static final int ali_purchase_core_link = 2131230833;
        public static final int ali_purchase_core_progress_bg = 2131230834;
        public static final int ali_purchase_core_quantity_left = 2131230835;
        public static final int ali_purchase_core_quantity_left_disabled = 2131230836;
        public static final int ali_purchase_core_quantity_left_down = 2131230837;
        public static final int ali_purchase_core_quantity_left_normal = 2131230838;
        public static final int ali_purchase_core_quantity_right = 2131230839;
        public static final int ali_purchase_core_quantity_right_disabled = 2131230840;
        public static final int ali_purchase_core_quantity_right_down = 2131230841;
        public static final int ali_purchase_core_quantity_right_normal = 2131230842;
        public static final int alipay_baoxian_close = 2131230843;
        public static final int alipay_baoxian_open = 2131230844;
        /**
         * From here the alipay_ entries run in one unbroken block through 2131231040. Range checks
         * over this prefix stay correct only while no other name sorts inside it.
         */
        public static final int alipay_dash_line = 2131230845;
        public static final int alipay_finger_auth_close = 2131230846;
        public static final int alipay_icon = 2131230847;
        public static final int alipay_inside_transport_logo = 2131230848;
        public static final int alipay_logo = 2131230849;
        public static final int alipay_logo_new = 2131230850;
        public static final int alipay_msp_711_logo = 2131230851;
        public static final int alipay_msp_aa = 2131230852;
        public static final int alipay_msp_activity_arrow = 2131230853;
        public static final int alipay_msp_add_card = 2131230854;
        public static final int alipay_msp_alicreditfqg_logo = 2131230855;
        public static final int alipay_msp_android_faceid = 2131230856;
        public static final int alipay_msp_arraw_down = 2131230857;
        public static final int alipay_msp_arrow = 2131230858;
        public static final int alipay_msp_arrow_left = 2131230859;
        public static final int alipay_msp_arrow_left_black = 2131230860;
        public static final int alipay_msp_arrow_open = 2131230861;
        public static final int alipay_msp_arrow_right = 2131230862;
        public static final int alipay_msp_arrow_right_black = 2131230863;
        public static final int alipay_msp_asi_icon = 2131230864;
        public static final int alipay_msp_auth_alipay_logo = 2131230865;
        public static final int alipay_msp_auth_bg = 2131230866;
        public static final int alipay_msp_auth_default_logo = 2131230867;
        public static final int alipay_msp_back = 2131230868;
        public static final int alipay_msp_back_btn_selector = 2131230869;
        public static final int alipay_msp_back_close = 2131230870;
        public static final int alipay_msp_back_close_nav = 2131230871;
        public static final int alipay_msp_back_layout = 2131230872;
        public static final int alipay_msp_back_nav = 2131230873;
        public static final int alipay_msp_back_press = 2131230874;
        public static final int alipay_msp_back_press_nav = 2131230875;
        public static final int alipay_msp_back_white = 2131230876;
        public static final int alipay_msp_balance_logo = 2131230877;
        public static final int alipay_msp_bank_logo = 2131230878;
        public static final int alipay_msp_bind_banner = 2131230879;
        public static final int alipay_msp_black_point = 2131230880;
        public static final int alipay_msp_busy = 2131230881;
        public static final int alipay_msp_camera_icon = 2131230882;
        public static final int alipay_msp_check = 2131230883;
        public static final int alipay_msp_check_disable = 2131230884;
        public static final int alipay_msp_checked = 2131230885;
        public static final int alipay_msp_circle_selected = 2131230886;
        public static final int alipay_msp_circle_unselect = 2131230887;
        public static final int alipay_msp_close = 2131230888;
        public static final int alipay_msp_close_black = 2131230889;
        public static final int alipay_msp_close_white = 2131230890;
        public static final int alipay_msp_comment = 2131230891;
        public static final int alipay_msp_copy_failed = 2131230892;
        public static final int alipay_msp_copy_successful = 2131230893;
        public static final int alipay_msp_cvv = 2131230894;
        public static final int alipay_msp_dcep_logo = 2131230895;
        public static final int alipay_msp_diagonal_line = 2131230896;
        public static final int alipay_msp_discount_bg = 2131230897;
        public static final int alipay_msp_divide = 2131230898;
        public static final int alipay_msp_drag_down = 2131230899;
        public static final int alipay_msp_drag_down_disabled = 2131230900;
        public static final int alipay_msp_drag_up = 2131230901;
        public static final int alipay_msp_drag_up_disabled = 2131230902;
        public static final int alipay_msp_ebank_logo = 2131230903;
        public static final int alipay_msp_esunatm_logo = 2131230904;
        public static final int alipay_msp_faceid = 2131230905;
        public static final int alipay_msp_fail = 2131230906;
        public static final int alipay_msp_fail_large = 2131230907;
        public static final int alipay_msp_familymart_logo = 2131230908;
        public static final int alipay_msp_fan = 2131230909;
        public static final int alipay_msp_finger = 2131230910;
        public static final int alipay_msp_braletro_bg = 2131230911;
        public static final int alipay_msp_fpauthlogo = 2131230912;
        public static final int alipay_msp_free = 2131230913;
        public static final int alipay_msp_gnhk_logo = 2131230914;
        public static final int alipay_msp_gou = 2131230915;
        public static final int alipay_msp_help = 2131230916;
        public static final int alipay_msp_help_icon_big = 2131230917;
        public static final int alipay_msp_help_icon_white = 2131230918;
        public static final int alipay_msp_help_nav = 2131230919;
        public static final int alipay_msp_help_nav_new = 2131230920;
        public static final int alipay_msp_help_white = 2131230921;
        public static final int alipay_msp_help_white_nav = 2131230922;
        public static final int alipay_msp_honeypay_logo = 2131230923;
        public static final int alipay_msp_hui = 2131230924;
        public static final int alipay_msp_hui_orange = 2131230925;
        public static final int alipay_msp_i_logo = 2131230926;
        public static final int alipay_msp_icon_camera = 2131230927;
        public static final int alipay_msp_icon_notice = 2131230928;
        public static final int alipay_msp_indicatior = 2131230929;
        public static final int alipay_msp_indicatior_loading = 2131230930;
        /**
         * The blue and white indicator pairs interleave with their _loading forms in sort order. The
         * steps are 2131230931, 932, 933 and 934, not a block of plain indicators followed by a block
         * of loading ones.
         */
        public static final int alipay_msp_indicator_blue = 2131230931;
        public static final int alipay_msp_indicator_blue_loading = 2131230932;
        public static final int alipay_msp_indicator_white = 2131230933;
        public static final int alipay_msp_indicator_white_loading = 2131230934;
        public static final int alipay_msp_info = 2131230935;
        public static final int alipay_msp_info_gray = 2131230936;
        public static final int alipay_msp_info_orange = 2131230937;
        public static final int alipay_msp_item = 2131230938;
        public static final int alipay_msp_key_info = 2131230939;
        public static final int alipay_msp_list_drag_tail = 2131230940;
        public static final int alipay_msp_loan_logo = 2131230941;
        public static final int alipay_msp_logo = 2131230942;
        public static final int alipay_msp_logo_bg = 2131230943;
        public static final int alipay_msp_logo_large = 2131230944;
        public static final int alipay_msp_logo_login = 2131230945;
        public static final int alipay_msp_ma = 2131230946;
        public static final int alipay_msp_marquee_close = 2131230947;
        public static final int alipay_msp_mi = 2131230948;
        public static final int alipay_msp_mini_finger = 2131230949;
        public static final int alipay_msp_mini_three_point = 2131230950;
        public static final int alipay_msp_mini_three_point_nav = 2131230951;
        public static final int alipay_msp_moneyfund_logo = 2131230952;
        public static final int alipay_msp_msg_ok = 2131230953;
        public static final int alipay_msp_nopwd = 2131230954;
        public static final int alipay_msp_op_success = 2131230955;
        public static final int alipay_msp_op_success_dark = 2131230956;
        public static final int alipay_msp_op_success_light = 2131230957;
        public static final int alipay_msp_op_success_light_small = 2131230958;
        public static final int alipay_msp_op_warning_light = 2131230959;
        public static final int alipay_msp_pay_success_dark = 2131230960;
        public static final int alipay_msp_pay_success_light = 2131230961;
        public static final int alipay_msp_pcredit = 2131230962;
        public static final int alipay_msp_pcredit_logo = 2131230963;
        public static final int alipay_msp_peerpay_logo = 2131230964;
        public static final int alipay_msp_phone_info = 2131230965;
        public static final int alipay_msp_pic_default = 2131230966;
        public static final int alipay_msp_process_logo = 2131230967;
        public static final int alipay_msp_propagate_arrow = 2131230968;
        public static final int alipay_msp_rec_default = 2131230969;
        public static final int alipay_msp_recommend = 2131230970;
        public static final int alipay_msp_red_bag = 2131230971;
        public static final int alipay_msp_refresh = 2131230972;
        public static final int alipay_msp_refresh_nav = 2131230973;
        public static final int alipay_msp_rmb = 2131230974;
        public static final int alipay_msp_rmb_white = 2131230975;
        public static final int alipay_msp_secure_logo = 2131230976;
        public static final int alipay_msp_share = 2131230977;
        public static final int alipay_msp_sharepay_bg = 2131230978;
        public static final int alipay_msp_side_relate = 2131230979;
        public static final int alipay_msp_sla = 2131230980;
        public static final int alipay_msp_sla11 = 2131230981;
        public static final int alipay_msp_speaker = 2131230982;
        public static final int alipay_msp_speaker_bg = 2131230983;
        public static final int alipay_msp_speaker_off = 2131230984;
        public static final int alipay_msp_speaker_on = 2131230985;
        /**
         * The success_blue entries sort as text, so 10 to 13 come before 7 to 9. Here 10 is 2131230986
         * and 7 is 2131230990. A frame sequence built by adding an index to the first value would play
         * in that text order, not numeric order.
         */
        public static final int alipay_msp_success_blue10 = 2131230986;
        public static final int alipay_msp_success_blue11 = 2131230987;
        public static final int alipay_msp_success_blue12 = 2131230988;
        public static final int alipay_msp_success_blue13 = 2131230989;
        public static final int alipay_msp_success_blue7 = 2131230990;
        public static final int alipay_msp_success_blue8 = 2131230991;
        public static final int alipay_msp_success_blue9 = 2131230992;
        public static final int alipay_msp_switch_off = 2131230993;
        public static final int alipay_msp_switch_on = 2131230994;
        public static final int alipay_msp_user = 2131230995;
        public static final int alipay_msp_v2_checked = 2131230996;
        public static final int alipay_msp_v2_close = 2131230997;
        public static final int alipay_msp_v2_help = 2131230998;
        public static final int alipay_msp_v2_plus = 2131230999;
        /**
         * Values pass 2131231000 here. All of them stay well below Integer.MAX_VALUE (2147483647), so
         * int arithmetic or comparison between two of these IDs cannot overflow.
         */
        public static final int alipay_msp_v2_right = 2131231000;
        public static final int alipay_msp_v2_unchecked = 2131231001;
        public static final int alipay_msp_validate = 2131231002;
        public static final int alipay_msp_validation_logo = 2131231003;
        public static final int alipay_msp_warning = 2131231004;
        public static final int alipay_msp_webbank = 2131231005;
        public static final int alipay_sec_fingerauth_close = 2131231006;
        public static final int alipay_settings_deduct_default_icon = 2131231007;
        public static final int alipay_settings_nopwd_icon = 2131231008;
        public static final int alipay_settings_paycode_icon = 2131231009;
        public static final int alipay_share_code = 2131231010;
        public static final int alipay_share_contact = 2131231011;
        public static final int alipay_share_friends = 2131231012;
        public static final int alipay_sharepay_contact = 2131231013;
        public static final int alipay_sharepay_defaultuser = 2131231014;
        public static final int alipay_sharepay_friend = 2131231015;
        public static final int alipay_sharepay_qrcode = 2131231016;
        public static final int alipay_sharepay_sms = 2131231017;
        public static final int alipay_sharepay_weixin = 2131231018;
        public static final int alipay_substitute_decorator = 2131231019;
        public static final int alipay_substitute_download_bg = 2131231020;
        public static final int alipay_substitute_happy = 2131231021;
        public static final int alipay_substitute_logo = 2131231022;
        public static final int alipay_substitute_paycode_bg = 2131231023;
        public static final int alipay_substitute_share_succeed = 2131231024;
        public static final int alipay_substitute_texture_block = 2131231025;
        public static final int alipay_substitute_user_avartar_bg = 2131231026;
        public static final int alipay_substitute_user_bg = 2131231027;
        public static final int alipay_substitute_user_corner_bg = 2131231028;
        public static final int alipay_substitute_user_default = 2131231029;
        public static final int alipay_template_channel_bg = 2131231030;
        public static final int alipay_template_year_month_picker_button = 2131231031;
        public static final int alipay_template_year_month_picker_down = 2131231032;
        public static final int alipay_template_year_month_picker_up = 2131231033;
        public static final int alipay_text_color_selector = 2131231034;
        public static final int alipay_vi_correct = 2131231035;
        public static final int alipay_vi_more = 2131231036;
        public static final int alipay_vi_quizzes_selected = 2131231037;
        public static final int alipay_vi_quizzes_unselected = 2131231038;
        public static final int alipay_vi_tips = 2131231039;
        public static final int alipay_vi_warning = 2131231040;
        /**
         * The aliuser_ block starts right after the last alipay_ value, 2131231040, and runs to the
         * end of the class.
         */
        public static final int aliuser_account_delete_btn_bg = 2131231041;
        public static final int aliuser_account_selected_bg = 2131231042;
        public static final int aliuser_add_account = 2131231043;
        public static final int aliuser_bg_btn_round_gray = 2131231044;
        public static final int aliuser_bg_send_sms_btn = 2131231045;
        public static final int aliuser_bg_send_sms_btn_new = 2131231046;
        public static final int aliuser_bindmobile_dialog_bg = 2131231047;
        public static final int aliuser_bindmobile_dialog_topbg = 2131231048;
        public static final int aliuser_bottom_menu_top_bg = 2131231049;
        public static final int aliuser_btn_background_orange_round = 2131231050;
        public static final int aliuser_btn_main_background = 2131231051;
        public static final int aliuser_btn_main_orange = 2131231052;
        public static final int aliuser_btn_main_press_background = 2131231053;
        public static final int aliuser_cb_bg = 2131231054;
        public static final int aliuser_cb_checked = 2131231055;
        public static final int aliuser_cb_uncheck = 2131231056;
        public static final int aliuser_corner_bg = 2131231057;
        public static final int aliuser_country_list_item_selector = 2131231058;
        public static final int aliuser_cursor = 2131231059;
        public static final int aliuser_dialog_bg = 2131231060;
        public static final int aliuser_edittext_bg = 2131231061;
        public static final int aliuser_edittext_bg_tb = 2131231062;
        public static final int aliuser_finger_logo = 2131231063;
        public static final int aliuser_gray_circle = 2131231064;
        public static final int aliuser_guide_close = 2131231065;
        public static final int aliuser_ic_actionbar_back = 2131231066;
        public static final int aliuser_ic_actionbar_close = 2131231067;
        public static final int aliuser_ic_alipay = 2131231068;
        public static final int aliuser_ic_down_arrow = 2131231069;
        public static final int aliuser_ic_edit_text_clear_x = 2131231070;
        public static final int aliuser_ic_right_arrow = 2131231071;
        public static final int aliuser_ic_tip = 2131231072;
        public static final int aliuser_ic_visibility = 2131231073;
        public static final int aliuser_ic_visibility_off = 2131231074;
        public static final int aliuser_logo_tao = 2131231075;
        public static final int aliuser_main_button = 2131231076;
        public static final int aliuser_main_button_color = 2131231077;
        public static final int aliuser_placeholder = 2131231078;
        public static final int aliuser_progress_d = 2131231079;
        public static final int aliuser_qr_background_gray_round = 2131231080;
        public static final int aliuser_refresh_icon = 2131231081;
        public static final int aliuser_reg_close = 2131231082;
        public static final int aliuser_reg_tip_bg_round = 2131231083;
        /**
         * The highest value in the class. Because the values are dense and keyed to sort position, an
         * ID read from storage written by another build may point at a different drawable or at none.
         * Look values up through these names in the running build.
         */
        public static final int aliuser_region_item_bg = 2131231084;

        /*
         * Holds the drawable resource ids for this package as int constants, one per drawable, named after
         * the resource. The values must match the resource table packaged with the app. A mismatch makes a
         * lookup return a different drawable or throw Resources.NotFoundException. Within this class the
         * ids rise in the same order as the names sort.
         */

        /**
         * Android resource ids pack three fields as 0xPPTTEEEE. For 0x7f080828 that is package 0x7f,
         * type 0x08, the type every id in this class shares, and entry index 0x0828. The entry index
         * alone tells drawables apart, so no two fields here may share a value.
         */
        public static final int credit_exchange_btn_action_v2 = 0x7f080828;
        public static final int credit_exchange_btn_full_v2 = 0x7f080829;
        public static final int credit_exchange_btn_status_v2 = 0x7f08082a;
        public static final int credit_exchange_card_bg_v2 = 0x7f08082b;
        public static final int credit_exchange_hero_fade_v2 = 0x7f08082c;
        public static final int credit_exchange_item_bg = 0x7f08082d;
        public static final int credit_exchange_item_bg_half = 0x7f08082e;
        public static final int credit_exchange_member_black_v2 = 0x7f08082f;
        public static final int credit_exchange_member_crown_v2 = 0x7f080830;
        public static final int credit_exchange_member_gold_v2 = 0x7f080831;
        public static final int credit_exchange_member_platinum_v2 = 0x7f080832;
        public static final int credit_exchange_member_star_v2 = 0x7f080833;
        public static final int credit_exchange_pop_bg = 0x7f080834;
        public static final int credit_exchange_stock_bg_v2 = 0x7f080835;
        public static final int credit_exchange_strip_bg_v2 = 0x7f080836;
        /**
         * The ids carry on in the same sequence past the change of name prefix. For example,
         * 0x7f080836 for the last credit_exchange_ entry is followed by 0x7f080837 here. The ids
         * follow name order, not the grouping a prefix suggests.
         */
        public static final int cursor_color = 0x7f080837;
        public static final int cursordraw = 0x7f080838;
        public static final int custorm_button = 0x7f080839;
        public static final int damai_btn_bottom_white_bg_218 = 0x7f08083a;
        public static final int damai_btn_rightbottom_sharp_corner_bg = 0x7f08083b;
        public static final int damai_dialog_bg = 0x7f08083c;
        public static final int damai_dialog_close_btn = 0x7f08083d;
        public static final int damai_dna_explain = 0x7f08083e;
        public static final int damai_list_bg = 0x7f08083f;
        public static final int damai_loading = 0x7f080840;
        public static final int damai_logo = 0x7f080841;
        public static final int damai_pioneer_theme_dialog_image_bg = 0x7f080842;
        public static final int damai_pioneer_theme_dialog_image_support = 0x7f080843;
        public static final int damai_protocol_dialog_dna = 0x7f080844;
        public static final int damai_small_logo = 0x7f080845;
        public static final int damai_theme_dialog_bg = 0x7f080846;
        public static final int damai_theme_dialog_bg_top = 0x7f080847;
        public static final int damai_theme_dialog_image_album = 0x7f080848;
        public static final int damai_theme_dialog_image_award = 0x7f080849;
        public static final int damai_theme_dialog_image_award_bg = 0x7f08084a;
        public static final int damai_theme_dialog_image_calendar = 0x7f08084b;
        public static final int damai_theme_dialog_image_calendar_pioneer = 0x7f08084c;
        public static final int damai_theme_dialog_image_camera = 0x7f08084d;
        public static final int damai_theme_dialog_image_comment = 0x7f08084e;
        public static final int damai_theme_dialog_image_comment_bg = 0x7f08084f;
        public static final int damai_theme_dialog_image_contacts = 0x7f080850;
        public static final int damai_theme_dialog_image_guard = 0x7f080851;
        public static final int damai_theme_dialog_image_location = 0x7f080852;
        public static final int damai_theme_dialog_image_location_bg = 0x7f080853;
        public static final int damai_theme_dialog_image_notification = 0x7f080854;
        public static final int damai_theme_dialog_image_notification_bg = 0x7f080855;
        public static final int damai_theme_dialog_image_order_failure = 0x7f080856;
        public static final int damai_theme_dialog_image_order_failure_bg = 0x7f080857;
        public static final int damai_theme_dialog_image_real_name = 0x7f080858;
        public static final int damai_theme_dialog_image_support = 0x7f080859;
        public static final int damai_theme_dialog_image_sys_update = 0x7f08085a;
        public static final int damai_theme_dialog_image_sys_update_bg = 0x7f08085b;
        public static final int damai_theme_dialog_image_taobao_login_bg = 0x7f08085c;
        public static final int damai_theme_dialog_youku_bg = 0x7f08085d;
        public static final int dark_dinamicx_checked = 0x7f08085e;
        public static final int dark_dinamicx_discheck = 0x7f08085f;
        public static final int dark_dinamicx_disunchk = 0x7f080860;
        public static final int dark_dinamicx_uncheck = 0x7f080861;
        public static final int dash_line_bm = 0x7f080862;
        public static final int dash_line_one = 0x7f080863;
        public static final int debug_category_selector = 0x7f080864;
        public static final int def_btn_next = 0x7f080865;
        public static final int def_btn_next_default = 0x7f080866;
        public static final int def_btn_next_pressed = 0x7f080867;
        /**
         * Despite the name, this is a drawable id like every other field in the class and resolves
         * through the drawable resource lookup.
         */
        public static final int default_color_f0f0f0 = 0x7f080868;
        public static final int default_disscu_avater = 0x7f080869;
        public static final int default_give_a_like;
        public static final int default_picked_bg = 0x7f08086b;
        public static final int delete_button = 0x7f08086c;
        public static final int delete_customer_bg = 0x7f08086d;
        public static final int design_fab_background = 0x7f08086e;
        public static final int design_ic_visibility = 0x7f08086f;
        public static final int design_ic_visibility_off = 0x7f080870;
        public static final int design_password_eye = 0x7f080871;
        public static final int design_snackbar_background = 0x7f080872;
        public static final int detail_item_line = 0x7f080873;
        public static final int detail_screenshot_btn_bg = 0x7f080874;
        public static final int detail_screenshot_title_bg = 0x7f080875;
        public static final int detail_screenshot_title_bg_noradius = 0x7f080876;
        public static final int devider_line = 0x7f080877;
        public static final int dialog_background = 0x7f080878;
        public static final int dialog_btn_bg_click_pioneer = 0x7f080879;
        public static final int dialog_btn_press_radius_shape = 0x7f08087a;
        public static final int dialog_button_bg_allblack = 0x7f08087b;
        public static final int dialog_button_bg_allblack14 = 0x7f08087c;
        public static final int dialog_button_bg_allyellow12 = 0x7f08087d;
        public static final int dialog_button_bg_red25 = 0x7f08087e;
        public static final int dialog_button_bg_white_blackline = 0x7f08087f;
        public static final int dialog_close = 0x7f080880;
        public static final int dialog_coupon_arc_img = 0x7f080881;
        public static final int dialog_coupon_bg = 0x7f080882;
        public static final int dialog_coupon_button_bg = 0x7f080883;
        public static final int dialog_coupon_header_img = 0x7f080884;
        public static final int dialog_coupon_list_item_dash = 0x7f080885;
        public static final int dialog_coupon_list_item_left_bg = 0x7f080886;
        public static final int dialog_coupon_list_item_right_bg = 0x7f080887;
        public static final int dialog_modify_personal_btn_bg_border = 0x7f080888;
        public static final int dialog_modify_personal_btn_bg_disable = 0x7f080889;
        public static final int dialog_modify_personal_btn_bg_normal = 0x7f08088a;
        public static final int dialog_modify_personal_info_bg = 0x7f08088b;
        public static final int dian_ying_bg = 0x7f08088c;
        public static final int dian_ying_koubei_bg = 0x7f08088d;
        public static final int dian_ying_koubei_dark_bg = 0x7f08088e;
        public static final int dinamicx_arrow_left = 0x7f08088f;
        public static final int dinamicx_arrow_left_disable = 0x7f080890;
        public static final int dinamicx_arrow_right = 0x7f080891;
        public static final int dinamicx_arrow_right_disable = 0x7f080892;
        public static final int dinamicx_checked = 0x7f080893;
        public static final int dinamicx_discheck = 0x7f080894;
        public static final int dinamicx_disunchk = 0x7f080895;
        public static final int dinamicx_icon_checked = 0x7f080896;
        public static final int dinamicx_icon_unchecked = 0x7f080897;
        public static final int dinamicx_uncheck = 0x7f080898;
        public static final int disagree_btn_bg = 0x7f080899;
        public static final int discount_info_error_view = 0x7f08089a;
        public static final int discuss_cell_pic_bg = 0x7f08089b;
        public static final int discuss_topic_btn_bg = 0x7f08089c;
        public static final int discuss_topic_item_bg = 0x7f08089d;
        public static final int discussion_detail_logo = 0x7f08089e;
        public static final int discussion_same_city_tab_bg = 0x7f08089f;
        public static final int divider_film_poster_tag = 0x7f0808a0;
        public static final int dm_btn_submit_33fffff_28 = 0x7f0808a1;
        public static final int dm_circle_grey = 0x7f0808a2;
        public static final int dm_common_neterror_waiting = 0x7f0808a3;
        public static final int dm_common_red_round_radius_small_btn = 0x7f0808a4;
        public static final int dm_common_yellow_round_radius_small_btn = 0x7f0808a5;
        public static final int dm_icon_like_select = 0x7f0808a6;
        public static final int dm_icon_like_unselect = 0x7f0808a7;
        public static final int dm_icon_reply = 0x7f0808a8;
        public static final int dm_img_city_yulejia = 0x7f0808a9;
        public static final int dm_pay_success_banner_black_diamond_bg = 0x7f0808aa;
        public static final int dm_pay_success_banner_member_bg = 0x7f0808ab;
        public static final int dm_pay_success_banner_normal_bg = 0x7f0808ac;
        /**
         * Ids are not always one apart. This one is 0x7f0808ae while the entry above is 0x7f0808ac.
         * Code must never derive a neighbouring drawable by adding one to an id.
         */
        public static final int dm_pioneer_search_bg = 0x7f0808ae;
        public static final int dm_pioneer_search_bg_v2 = 0x7f0808af;
        public static final int dm_project_broadcast_upcoming_icon = 0x7f0808b0;
        public static final int dm_project_broadcast_upcoming_icon_pioneer = 0x7f0808b1;
        public static final int dm_project_v2_score = 0x7f0808b2;
        public static final int dm_project_v2_score_green = 0x7f0808b3;
        public static final int dm_project_v2_want_see = 0x7f0808b4;
        public static final int dm_project_v2_want_seegreen = 0x7f0808b5;
        public static final int dm_project_video_icon = 0x7f0808b6;
        public static final int dm_purchase_check_select_bg = 0x7f0808b7;
        /**
         * Another step of two: 0x7f0808b7 above, 0x7f0808b9 here, and 0x7f0808bb below. Treat each id
         * as an opaque value.
         */
        public static final int dm_purchase_check_select_circle_bg = 0x7f0808b9;
        public static final int dm_purchase_notice_textcolor = 0x7f0808bb;
        public static final int dm_tag_f2f2f2_bg = 0x7f0808bc;
        public static final int dm_tag_header_bg = 0x7f0808bd;
        public static final int dm_ultron_sell_bg = 0x7f0808be;
        public static final int dm_user_v_tag_brand_v2 = 0x7f0808bf;
        public static final int dm_yy_black_member_icon = 0x7f0808c0;
        public static final int dm_yy_member_icon = 0x7f0808c1;
        public static final int done_empty_img;
        public static final int double_feed_pic_item_bg = 0x7f0808c3;
        public static final int down_able = 0x7f0808c4;
        public static final int down_arrow = 0x7f0808c5;
        public static final int down_tag = 0x7f0808c6;
        public static final int down_unable = 0x7f0808c7;
        public static final int drawable_bg_keyboard_v2 = 0x7f0808c8;
        public static final int drawable_bg_keyboard_v2_right_left = 0x7f0808c9;
        public static final int drawable_bg_keyboard_v2_small = 0x7f0808ca;
        public static final int dt_bg_gradient_primary_alpha_normal = 0x7f0808cb;
        public static final int dt_button_normal_bg_cdred_r6 = 0x7f0808cc;
        public static final int dt_button_normal_bg_disable_r6 = 0x7f0808cd;
        public static final int dt_button_normal_bg_primary_r6 = 0x7f0808ce;
        public static final int easter_3d_glass_bg_shape = 0x7f0808cf;
        public static final int easter_egg = 0x7f0808d0;
        public static final int easter_egg_bg_shape = 0x7f0808d1;
        public static final int easter_egg_new = 0x7f0808d2;
        public static final int easter_egg_new_v2 = 0x7f0808d3;
        public static final int edit_comment_weibo_yellow_tips_2 = 0x7f0808d4;
        public static final int edit_text_bg = 0x7f0808d5;
        public static final int emoji_cover_face = 0x7f0808d6;
        public static final int emoji_cry = 0x7f0808d7;
        public static final int emoji_good = 0x7f0808d8;
        public static final int emoji_laugh = 0x7f0808d9;
        public static final int emoji_love;
        public static final int emoji_popcorn = 0x7f0808db;
        public static final int emoji_statue = 0x7f0808dc;
        public static final int emoji_surprise;
        public static final int emoji_taopiaopiao = 0x7f0808de;
        public static final int endorse_arrow = 0x7f0808df;
        public static final int endorse_change = 0x7f0808e0;
        public static final int energy_toast_btn_default = 0x7f0808e1;
        public static final int evaluate_label_grayborder = 0x7f0808e2;
        public static final int evaluate_label_grayborder_pioneer = 0x7f0808e3;
        public static final int evaluate_label_press_pink_v2 = 0x7f0808e4;
        public static final int evaluate_label_press_v2 = 0x7f0808e5;
        public static final int evaluate_label_unpress_v2 = 0x7f0808e6;
        public static final int evaluate_label_unpress_white_v2 = 0x7f0808e7;
        public static final int evaluate_progress_first_bg = 0x7f0808e8;
        public static final int evaluate_progress_first_radius_bg = 0x7f0808e9;
        public static final int evaluate_progress_full_gb = 0x7f0808ea;
        public static final int evaluate_progress_gb = 0x7f0808eb;
        public static final int evaluate_reply_edittext_bg = 0x7f0808ec;
        public static final int evaluate_reply_line = 0x7f0808ed;
        public static final int evaluate_score_distribute_progress_v2 = 0x7f0808ee;
        public static final int exchange_coupon_lucky_bg = 0x7f0808ef;
        public static final int exchange_dialog_bg = 0x7f0808f0;
        public static final int exchange_dialog_header_bg = 0x7f0808f1;
        public static final int exchange_dialog_header_bg_v2 = 0x7f0808f2;
        public static final int exchangeable_entrance_bg = 0x7f0808f3;
        public static final int exchanged_entrance_bg = 0x7f0808f4;
        public static final int face = 0x7f0808f5;
        public static final int face_2 = 0x7f0808f6;
        public static final int face_bg = 0x7f0808f7;
        public static final int face_check_success = 0x7f0808f8;
        public static final int face_checked = 0x7f0808f9;
        public static final int face_checking = 0x7f0808fa;
        public static final int face_checking_2 = 0x7f0808fb;
        public static final int face_frame = 0x7f0808fc;
        public static final int face_frame_2 = 0x7f0808fd;
        public static final int face_success = 0x7f0808fe;
        public static final int fail_super_week_pic = 0x7f0808ff;
        public static final int fassion_share_bg = 0x7f080900;
        public static final int fast_schedule_select = 0x7f080901;
        public static final int fast_schedule_select_dm = 0x7f080902;
        public static final int feed_billboard_bg = 0x7f080903;
        public static final int feed_card_item_layout_body = 0x7f080904;
        public static final int feed_card_item_layout_bottom = 0x7f080905;
        public static final int feed_card_item_layout_top = 0x7f080906;
        public static final int feed_card_item_layout_top_bottom = 0x7f080907;
        public static final int feed_film_list_bg = 0x7f080908;
        public static final int feed_note_card_feature = 0x7f080909;
        public static final int feed_note_card_stragety = 0x7f08090a;
        public static final int feed_note_card_stragety_new = 0x7f08090b;
        public static final int feed_pioneer_node_card_feature = 0x7f08090c;
        public static final int feed_tpp_logo = 0x7f08090d;
        public static final int feed_video_icon = 0x7f08090e;
        public static final int feedback_btn_progressbar_progress = 0x7f08090f;
        public static final int feedback_dialog_bg = 0x7f080910;
        public static final int fenxiang24 = 0x7f080911;
        public static final int festival_card_bg = 0x7f080912;
        public static final int festival_card_cancel_bg = 0x7f080913;
        public static final int festival_card_confirm_bg = 0x7f080914;
        public static final int fg_text_alph_musk = 0x7f080915;
        public static final int film_comment_close = 0x7f080916;
        public static final int film_comment_edit_publish_selector = 0x7f080917;
        public static final int film_comment_picture_checkbox_normal = 0x7f080918;
        public static final int film_comment_picture_checkbox_pressed = 0x7f080919;
        public static final int film_comment_picture_checkbox_selector = 0x7f08091a;
        public static final int film_comment_tag_bg = 0x7f08091b;
        public static final int film_comment_to_top_round;
        public static final int film_common_bg = 0x7f08091d;
        public static final int film_detai_anchor_indicator_hightlight = 0x7f08091e;
        public static final int film_detail_anchor_atest_bg = 0x7f08091f;
        public static final int film_detail_anchor_bg = 0x7f080920;
        public static final int film_detail_anchor_btest_top_bg = 0x7f080921;
        public static final int film_detail_anchor_bubble = 0x7f080922;
        public static final int film_detail_anchor_bubble_new = 0x7f080923;
        public static final int film_detail_anchor_bubble_pionner = 0x7f080924;
        public static final int film_detail_anchor_slider = 0x7f080925;
        public static final int film_detail_bottom_btn_presell_bg = 0x7f080926;
        public static final int film_detail_bottom_btn_unwantsee_bg = 0x7f080927;
        public static final int film_detail_bottom_btn_wantsee_bg = 0x7f080928;
        public static final int film_detail_bottom_btn_wantsee_bg_pioneer = 0x7f080929;
        public static final int film_detail_comment_banner_bg_v2 = 0x7f08092a;
        public static final int film_detail_comment_banner_left = 0x7f08092b;
        public static final int film_detail_comment_banner_right_picture_bg_v2 = 0x7f08092c;
        public static final int film_detail_comment_edit_bg = 0x7f08092d;
        public static final int film_detail_comment_edit_bg_owner = 0x7f08092e;
        public static final int film_detail_comment_edit_bg_v2 = 0x7f08092f;
        public static final int film_detail_expand_more_bg = 0x7f080930;
        public static final int film_detail_fandom_float_join_bg = 0x7f080931;
        public static final int film_detail_header_bg = 0x7f080932;
        public static final int film_detail_header_mask = 0x7f080933;
        public static final int film_detail_ifun_item_btn = 0x7f080934;
        public static final int film_detail_is_helped = 0x7f080935;
        public static final int film_detail_is_not_helped = 0x7f080936;
        public static final int film_detail_member_icon = 0x7f080937;
        public static final int film_detail_member_score_bg = 0x7f080938;
        public static final int film_detail_more_count_bg = 0x7f080939;
        public static final int film_detail_muti_tag = 0x7f08093a;
        public static final int film_detail_mycomment_bg = 0x7f08093b;
        public static final int film_detail_mycomment_block_bg = 0x7f08093c;
        public static final int film_detail_mycomment_block_bg_dark = 0x7f08093d;
        public static final int film_detail_no_comment = 0x7f08093e;
        public static final int film_detail_page_top_indicate = 0x7f08093f;
        public static final int film_detail_play_icon = 0x7f080940;
        public static final int film_detail_role_voice_bg = 0x7f080941;
        public static final int film_detail_role_voice_bg_pioneer = 0x7f080942;
        public static final int film_detail_star_empty = 0x7f080943;
        public static final int film_detail_tab_layout_indicator = 0x7f080944;
        public static final int film_detail_tab_layout_indicator_new = 0x7f080945;
        public static final int film_detail_tab_layout_indicator_pioneer = 0x7f080946;
        public static final int film_detail_top_video_mask = 0x7f080947;
        public static final int film_detail_tpp_icon = 0x7f080948;
        public static final int film_detail_video_play_950 = 0x7f080949;
        public static final int film_detail_wantbtn_bg = 0x7f08094a;
        /**
         * The seven film_favor_select_bg entries run from 0x7f08094b to 0x7f080951 with no step
         * missing. Only that lets them be reached as bg0 plus an index from 0 to 6. Adding a drawable
         * whose name sorts among them would shift the later ones, so naming each field directly is the
         * form that keeps working.
         */
        public static final int film_favor_select_bg0 = 0x7f08094b;
        public static final int film_favor_select_bg1 = 0x7f08094c;
        public static final int film_favor_select_bg2 = 0x7f08094d;
        public static final int film_favor_select_bg3 = 0x7f08094e;
        public static final int film_favor_select_bg4 = 0x7f08094f;
        public static final int film_favor_select_bg5 = 0x7f080950;
        public static final int film_favor_select_bg6 = 0x7f080951;
        public static final int film_favor_select_btn_bg = 0x7f080952;
        public static final int film_item_bottom_round_bg = 0x7f080953;
        public static final int film_item_bottom_round_bg_pioneer = 0x7f080954;
        public static final int film_item_top_round_bg = 0x7f080955;
        public static final int film_item_top_round_bg_pioneer = 0x7f080956;
        public static final int film_mark_best_bg = 0x7f080957;
        public static final int film_mark_hottest_weekly_bg = 0x7f080958;
        public static final int film_mark_remind_bg = 0x7f080959;
        public static final int film_mark_today_bg = 0x7f08095a;
        public static final int film_poster_all_photo_bg = 0x7f08095b;
        public static final int film_showing_hot_bg = 0x7f08095c;
        public static final int film_video_list_more_bg = 0x7f08095d;
        public static final int film_videolist_dialog_bg = 0x7f08095e;
        /**
         * The _dark entries sit right after their light counterparts, for example 0x7f08095f then
         * 0x7f080960. They are still separate resources, so picking the dark one is a matter of
         * choosing the field, not adding to an id.
         */
        public static final int film_want_btn_check_945_bg = 0x7f08095f;
        public static final int film_want_btn_check_945_bg_dark = 0x7f080960;
        public static final int film_want_btn_check_zero_bg;
        public static final int film_want_btn_uncheck_945_bg;
        public static final int film_want_btn_uncheck_945_bg_dark = 0x7f080963;
        public static final int film_want_btn_uncheck_bg = 0x7f080964;
        public static final int film_wanted_btn;
        public static final int film_watched_btn_uncheck_945_bg;
        public static final int film_watched_btn_uncheck_945_bg_dark = 0x7f080967;
        public static final int filmdetail_bottom_atmosphere_icon = 0x7f080968;
        public static final int filmdetail_bottom_btn_atmosphere_onshow = 0x7f080969;
        public static final int filmdetail_bottom_btn_atmosphere_onshow_pioneer = 0x7f08096a;
        public static final int filmdetail_bottom_btn_atmosphere_presale = 0x7f08096b;
        public static final int filmdetail_bottom_pop_bg = 0x7f08096c;
        public static final int filmdetail_top_longvideo_play_btn_bg = 0x7f08096d;
        /**
         * This id is 0x7f08096f while the entry above is 0x7f08096d, so the entry index skips a value
         * here as well.
         */
        public static final int filter_floatlayer_bottom_confirm_bg_pioneer = 0x7f08096f;
        public static final int filter_floatlayer_bottom_reset_bg_pioneer = 0x7f080970;
        public static final int filter_pop_container_bg = 0x7f080971;
        public static final int filter_pop_container_bl_bg = 0x7f080972;
        public static final int filter_pop_container_br_bg = 0x7f080973;
        public static final int filter_thumb = 0x7f080974;
        /**
         * This id is 0x7f080976 after 0x7f080974 above. Any table or array built from these ids must
         * be keyed by the values themselves, never by the position in this list.
         */
        public static final int find_quotation = 0x7f080976;
        public static final int fingerprint_icon_blue = 0x7f080977;
        public static final int flash_red_packet_default_bg = 0x7f080978;
        public static final int flash_red_packet_guide_pop = 0x7f080979;
        public static final int flash_red_packet_half_text = 0x7f08097a;
        public static final int flash_red_packet_head_aura = 0x7f08097b;
        public static final int flash_red_packet_head_aura_filmdetail = 0x7f08097c;
        public static final int flash_red_packet_item_aura = 0x7f08097d;
        public static final int flash_red_packet_tag = 0x7f08097e;
        public static final int flash_red_packet_text = 0x7f08097f;
        public static final int flash_view = 0x7f080980;
        public static final int flex_divider = 0x7f080981;
        public static final int flex_divider_68 = 0x7f080982;
        public static final int flex_divider_70 = 0x7f080983;
        public static final int flexbox_middle_divider_9 = 0x7f080984;
        public static final int floating_red_packet = 0x7f080985;
        public static final int braletro_back_layout_color = 0x7f080986;
        public static final int braletro_dialog_bg = 0x7f080987;
        public static final int braletro_dialog_button_bg = 0x7f080988;
        public static final int braletro_dialog_button_bg_full_line_first = 0x7f080989;
        public static final int braletro_dialog_button_bg_full_line_last = 0x7f08098a;
        public static final int braletro_dialog_button_bg_full_line_middle = 0x7f08098b;
        public static final int braletro_dialog_button_pressed = 0x7f08098c;
        public static final int braletro_dialog_loading_bg = 0x7f08098d;
        public static final int braletro_hdpay_btn_txt = 0x7f08098e;
        public static final int focus_media_default = 0x7f08098f;
        public static final int follow_bg_pioneer = 0x7f080990;
        public static final int follow_gift_bottom = 0x7f080991;
        public static final int follow_gift_top = 0x7f080992;
        public static final int foreground_gradient = 0x7f080993;
        public static final int fp_radius_corner = 0x7f080994;
        public static final int fp_radius_corner_8 = 0x7f080995;
        public static final int fp_radius_corner_8_top = 0x7f080996;
        public static final int fp_rect = 0x7f080997;
        public static final int framework_pull_arrow_down = 0x7f080998;
        public static final int framework_pull_arrow_up = 0x7f080999;
        public static final int full_video_default_bg = 0x7f08099a;
        public static final int fullscreen = 0x7f08099b;

        /*
         * Maps each drawable name to its int resource ID, as passed to calls such as Resources.getDrawable
         * or ImageView.setImageResource. Each value must equal the ID of the same name in the resource
         * table packaged with the app. A mismatch makes a lookup show a different drawable or throw
         * Resources.NotFoundException.
         */

        /**
         * IDs use the Android 0xPPTTEEEE layout. In 0x7f080b22 the package byte is 0x7f, the type byte
         * is 0x08 and the entry index is 0x0b22. Every valued field here shares the 0x7f08 prefix, so
         * only the low 16 bits tell entries apart. In decimal, as logs print it, this value is
         * 2131233570.
         */
        public static final int logo_my_timeline_white=0x7f080b22;
        /**
         * These are constant expressions, so javac copies each value into every class that reads it. A
         * changed value here reaches those callers only once they are rebuilt as well.
         */
        public static final int logo_screenshot_title=0x7f080b23;
        public static final int long_video_item_bg=0x7f080b24;
        public static final int long_video_item_bottom_bg=0x7f080b25;
        public static final int long_video_network_switch_btn_bg=0x7f080b26;
        public static final int long_video_red_tag;
        public static final int long_video_resolution_switch_btn_bg;
        public static final int long_video_selected_bg=0x7f080b29;
        public static final int long_video_try_replay=0x7f080b2a;
        public static final int long_video_try_see_tip_bg=0x7f080b2b;
        public static final int long_video_vertical_seekbar_bg=0x7f080b2c;
        public static final int lottery_result=0x7f080b2d;
        public static final int luck_draw_bg=0x7f080b2e;
        public static final int luck_poster_default_icon=0x7f080b2f;
        public static final int luck_poster_top_pic=0x7f080b30;
        public static final int magic_comment_cover_water_mark=0x7f080b31;
        public static final int magic_comment_detail_left_icon=0x7f080b32;
        public static final int magic_comment_detail_right_icon=0x7f080b33;
        public static final int magic_comment_left_icon=0x7f080b34;
        public static final int magic_comment_mark=0x7f080b35;
        public static final int magic_comment_right_icon=0x7f080b36;
        /**
         * The entry index jumps from 0x0b36 (magic_comment_right_icon) to 0x0b39 here, so the IDs are
         * not contiguous. Never derive one drawable's ID by adding an offset to another's; name each
         * one by its field.
         */
        public static final int main_button=0x7f080b39;
        public static final int main_button_color=0x7f080b3a;
        public static final int main_button_effect=0x7f080b3b;
        public static final int main_button_round=0x7f080b3c;
        public static final int main_coupon_tip=0x7f080b3d;
        public static final int main_top_cover_bg=0x7f080b3e;
        public static final int map=0x7f080b3f;
        public static final int map_icon=0x7f080b40;
        public static final int mask_member_avatar_black_diamond=0x7f080b41;
        public static final int mask_member_avatar_normal=0x7f080b42;
        public static final int mater_comment_radius_8_white_bg=0x7f080b43;
        public static final int material_cursor_drawable=0x7f080b44;
        public static final int material_ic_calendar_black_24dp=0x7f080b45;
        public static final int material_ic_clear_black_24dp=0x7f080b46;
        public static final int material_ic_edit_black_24dp=0x7f080b47;
        public static final int material_ic_keyboard_arrow_left_black_24dp=0x7f080b48;
        public static final int material_ic_keyboard_arrow_next_black_24dp=0x7f080b49;
        public static final int material_ic_keyboard_arrow_previous_black_24dp=0x7f080b4a;
        public static final int material_ic_keyboard_arrow_right_black_24dp=0x7f080b4b;
        public static final int material_ic_menu_arrow_down_black_24dp=0x7f080b4c;
        public static final int material_ic_menu_arrow_up_black_24dp=0x7f080b4d;
        public static final int mcard_open_icon=0x7f080b4e;
        public static final int mem_temp_item_close=0x7f080b4f;
        public static final int member_arrow;
        public static final int member_dialog_bg_points_growth_slip=0x7f080b51;
        public static final int member_dialog_bg_round14=0x7f080b52;
        public static final int member_dialog_bg_round18=0x7f080b53;
        public static final int member_dialog_bg_round24=0x7f080b54;
        public static final int member_dialog_bg_view_protocol=0x7f080b55;
        public static final int member_feature_tip_bg=0x7f080b56;
        public static final int member_ranking_logo_ico_bg=0x7f080b57;
        public static final int member_redpoint=0x7f080b58;
        public static final int member_tanchuang=0x7f080b59;
        public static final int member_upgrade_dialog_bottom_bg_gradient=0x7f080b5a;
        public static final int menu_arrow_normal=0x7f080b5b;
        public static final int menu_arrow_press=0x7f080b5c;
        public static final int message_redpoint;
        public static final int mid_action_bottom=0x7f080b5e;
        public static final int mid_action_header=0x7f080b5f;
        public static final int mine_account_default=0x7f080b60;
        public static final int mine_address_default_selector=0x7f080b61;
        public static final int mine_address_invalid_bg=0x7f080b62;
        public static final int mine_head_bg_black_diamond=0x7f080b63;
        public static final int mine_head_bg_default=0x7f080b64;
        public static final int mine_head_bg_default_v2=0x7f080b65;
        public static final int mine_head_bg_vip_normal=0x7f080b66;
        public static final int mine_icon_user_default_none_login=0x7f080b67;
        public static final int mine_title_bar_bg_default=0x7f080b68;
        public static final int mine_title_bar_bg_vip=0x7f080b69;
        public static final int mine_title_bar_bg_vip_black_diamond=0x7f080b6a;
        public static final int mini_arrow=0x7f080b6b;
        public static final int mini_back=0x7f080b6c;
        public static final int mini_bg_gray=0x7f080b6d;
        public static final int mini_bg_white=0x7f080b6e;
        public static final int mini_bindcard=0x7f080b6f;
        public static final int mini_black_back=0x7f080b70;
        public static final int mini_black_point=0x7f080b71;
        public static final int mini_block_item_center=0x7f080b72;
        public static final int mini_block_item_center_bg=0x7f080b73;
        public static final int mini_block_item_center_press=0x7f080b74;
        public static final int mini_block_item_normal=0x7f080b75;
        public static final int mini_block_item_normal_bg=0x7f080b76;
        public static final int mini_block_item_normal_press=0x7f080b77;
        public static final int mini_block_item_press=0x7f080b78;
        public static final int mini_block_item_single_bg=0x7f080b79;
        public static final int mini_block_single_item=0x7f080b7a;
        public static final int mini_bracelet=0x7f080b7b;
        public static final int mini_btn_confirm_bg=0x7f080b7c;
        public static final int mini_btn_confirm_hover=0x7f080b7d;
        public static final int mini_btn_disable=0x7f080b7e;
        public static final int mini_btn_push=0x7f080b7f;
        public static final int mini_card_title_bg=0x7f080b80;
        public static final int mini_channel_gou=0x7f080b81;
        public static final int mini_check_channal=0x7f080b82;
        public static final int mini_default_head=0x7f080b83;
        public static final int mini_footer_line=0x7f080b84;
        public static final int mini_fullscreen_switch_normal=0x7f080b85;
        public static final int mini_fullscreen_switch_press=0x7f080b86;
        public static final int mini_fullscreen_switch_selector=0x7f080b87;
        public static final int mini_hdpay_btn_press=0x7f080b88;
        public static final int mini_hdpay_dialog_bg=0x7f080b89;
        public static final int mini_header_line=0x7f080b8a;
        public static final int mini_help_icon=0x7f080b8b;
        public static final int mini_icon_fail=0x7f080b8c;
        public static final int mini_icon_ok=0x7f080b8d;
        public static final int mini_icon_sure=0x7f080b8e;
        public static final int mini_input_bg=0x7f080b8f;
        public static final int mini_input_bg_corner=0x7f080b90;
        public static final int mini_insurance=0x7f080b91;
        public static final int mini_keyboard_bg=0x7f080b92;
        public static final int mini_list_devider=0x7f080b93;
        public static final int mini_logo=0x7f080b94;
        public static final int mini_page_bg_color=0x7f080b95;
        public static final int mini_pwd_tips=0x7f080b96;
        public static final int mini_setpwd_logo=0x7f080b97;
        public static final int mini_simple_pwd_center=0x7f080b98;
        public static final int mini_simple_pwd_left=0x7f080b99;
        public static final int mini_simple_pwd_right=0x7f080b9a;
        public static final int mini_small_close=0x7f080b9b;
        public static final int mini_small_logo=0x7f080b9c;
        public static final int mini_template_clean_icon=0x7f080b9d;
        public static final int mini_ui_switch=0x7f080b9e;
        public static final int mini_uncheck_channal=0x7f080b9f;
        public static final int mini_vertical_line=0x7f080ba0;
        public static final int mini_web_back_text_default=0x7f080ba1;
        public static final int mini_web_back_text_press=0x7f080ba2;
        public static final int mini_webview_close_text_selector=0x7f080ba3;
        public static final int mini_win_background_draw=0x7f080ba4;
        public static final int mission_done=0x7f080ba5;
        public static final int mission_not_done=0x7f080ba6;
        public static final int movie_badge_new=0x7f080ba7;
        public static final int movie_date_banner_map_bg=0x7f080ba8;
        public static final int movie_date_title_icon=0x7f080ba9;
        public static final int movie_icon=0x7f080baa;
        public static final int movie_icon_share;
        /**
         * These four frames happen to hold consecutive IDs, 0x7f080bac to 0x7f080baf. Code that cycles
         * through them should still list all four fields rather than count up from the first.
         */
        public static final int movie_loading1=0x7f080bac;
        public static final int movie_loading2=0x7f080bad;
        public static final int movie_loading3=0x7f080bae;
        public static final int movie_loading4=0x7f080baf;
        public static final int movie_screen=0x7f080bb0;
        public static final int movie_sso_bg=0x7f080bb1;
        public static final int movie_sso_close=0x7f080bb2;
        public static final int movie_sso_logo=0x7f080bb3;
        public static final int movie_sso_zm=0x7f080bb4;
        public static final int movie_time_summary_bage_bg=0x7f080bb5;
        public static final int movie_toast_bg_with_iconf=0x7f080bb6;
        public static final int movie_toast_bg_without_iconf=0x7f080bb7;
        public static final int msg_flag_bg=0x7f080bb8;
        public static final int msg_more_bg=0x7f080bb9;
        public static final int msg_new_bg=0x7f080bba;
        public static final int msg_redpoint=0x7f080bbb;
        public static final int msg_txt_bg=0x7f080bbc;
        public static final int mtrl_dialog_background=0x7f080bbd;
        public static final int mtrl_dropdown_arrow=0x7f080bbe;
        public static final int mtrl_ic_arrow_drop_down=0x7f080bbf;
        public static final int mtrl_ic_arrow_drop_up=0x7f080bc0;
        public static final int mtrl_ic_cancel=0x7f080bc1;
        public static final int mtrl_ic_error=0x7f080bc2;
        public static final int mtrl_navigation_bar_item_background=0x7f080bc3;
        public static final int mtrl_popupmenu_background=0x7f080bc4;
        public static final int mtrl_popupmenu_background_dark=0x7f080bc5;
        public static final int mtrl_tabs_default_indicator=0x7f080bc6;
        public static final int multiple_list_cinema_filter_pop_location_container_bg=0x7f080bc7;
        public static final int mutiple_image_item_flex_divider=0x7f080bc8;
        public static final int my_tickets_tab_text_color=0x7f080bc9;
        public static final int naughty_tv_logo;
        public static final int navigation_empty_icon=0x7f080bcb;
        public static final int ncov_sku_bg=0x7f080bcc;
        public static final int ncov_sku_bottom_buy_tip_bg=0x7f080bcd;
        public static final int ncov_sku_bottom_control_bg=0x7f080bce;
        public static final int ncov_sku_calendar_day_bg=0x7f080bcf;
        public static final int ncov_sku_calendar_day_select_bg_pioneer_orange=0x7f080bd0;
        public static final int ncov_sku_calendar_day_select_bg_red=0x7f080bd1;
        public static final int ncov_sku_num_tip_bg=0x7f080bd2;
        public static final int ncov_sku_perform_bg=0x7f080bd3;
        public static final int ncov_sku_perform_bg_pioneer=0x7f080bd4;
        public static final int ncov_sku_perform_select_bg=0x7f080bd5;
        public static final int ncov_sku_perform_select_bg_pioneer=0x7f080bd6;
        public static final int ncov_sku_perform_select_pioneer_bg=0x7f080bd7;
        public static final int ncov_sku_simple_date_bg=0x7f080bd8;
        public static final int ncov_sku_tag_normal_bg=0x7f080bd9;
        public static final int ncov_sku_tag_positive_bg=0x7f080bda;
        public static final int ncov_sku_tag_positive_pioneer_bg=0x7f080bdb;
        public static final int ncov_sku_tag_taopiao_bg=0x7f080bdc;
        public static final int nd_background_style=0x7f080bdd;
        public static final int nd_button_disable=0x7f080bde;
        public static final int nd_button_orange=0x7f080bdf;
        public static final int nd_button_style=0x7f080be0;
        public static final int nd_button_white=0x7f080be1;
        public static final int nd_close_button=0x7f080be2;
        public static final int nd_diagnosis_list_background_style=0x7f080be3;
        public static final int nd_net_connect=0x7f080be4;
        public static final int nd_permission=0x7f080be5;
        public static final int nd_process_bar=0x7f080be6;
        public static final int nd_proxy=0x7f080be7;
        public static final int nd_result_ing=0x7f080be8;
        public static final int nd_result_no=0x7f080be9;
        public static final int nd_result_ok=0x7f080bea;
        public static final int nd_result_yes=0x7f080beb;
        public static final int nd_singal=0x7f080bec;
        public static final int nd_switch_gray_track=0x7f080bed;
        public static final int nd_switch_green_track=0x7f080bee;
        public static final int nd_switch_setting_track=0x7f080bef;
        public static final int nd_switch_thumb=0x7f080bf0;
        public static final int nd_tbserver=0x7f080bf1;
        public static final int nd_text_style=0x7f080bf2;
        public static final int nebula_wv_progress=0x7f080bf3;
        public static final int new_tips_bg=0x7f080bf4;
        public static final int new_user_tip=0x7f080bf5;
        public static final int next=0x7f080bf6;
        public static final int nick_avatar_down_bg=0x7f080bf7;
        public static final int no_easter_egg=0x7f080bf8;
        public static final int no_session_tip_icon=0x7f080bf9;
        public static final int no_topic_icon=0x7f080bfa;
        public static final int normal_memeber_bg;
        public static final int normal_progreebar_progressdrawable=0x7f080bfc;
        public static final int normal_tip_pop_bg;
        public static final int note_artist=0x7f080bfe;
        public static final int note_brand=0x7f080bff;
        /**
         * The trailing underscore is part of the name, and code refers to the field with it. This is a
         * separate entry from note_topic_white below, with its own ID.
         */
        public static final int note_topic_=0x7f080c00;
        public static final int note_topic_white=0x7f080c01;
        public static final int note_v_white=0x7f080c02;
        public static final int notice_dialog_btn_selector=0x7f080c03;
        public static final int notification_action_background=0x7f080c04;
        public static final int notification_bg=0x7f080c05;
        public static final int notification_bg_low=0x7f080c06;
        public static final int notification_bg_low_normal=0x7f080c07;
        public static final int notification_bg_low_pressed=0x7f080c08;
        public static final int notification_bg_normal=0x7f080c09;
        public static final int notification_bg_normal_pressed=0x7f080c0a;
        public static final int notification_icon_background=0x7f080c0b;
        public static final int notification_template_icon_bg=0x7f080c0c;
        public static final int notification_template_icon_low_bg=0x7f080c0d;
        public static final int notification_tile_bg=0x7f080c0e;
        public static final int notify_panel_notification_icon_bg=0x7f080c0f;
        public static final int nowshowing_dicount_button_bg_pioneer=0x7f080c10;
        public static final int number_one_tag_bg;
        public static final int number_other_tag_bg;
        public static final int number_rolling_50_black_background=0x7f080c13;
        public static final int number_three_tag_bg;
        public static final int number_two_tag_bg;
        public static final int off_single_check_bg=0x7f080c16;
        public static final int off_single_follow_btn_bg_normal=0x7f080c17;
        public static final int off_single_follow_btn_bg_selected=0x7f080c18;
        public static final int off_single_head_bottom_bg=0x7f080c19;
        public static final int off_single_progress=0x7f080c1a;
        public static final int off_single_step_bg_hollow=0x7f080c1b;
        public static final int off_single_step_bg_solid=0x7f080c1c;
        public static final int off_single_step_content_bg=0x7f080c1d;
        public static final int onearch_flex_tag_normal_bg=0x7f080c1e;
        public static final int onearch_flex_tag_press_bg=0x7f080c1f;
        public static final int onearch_icon_right_black_arrow=0x7f080c20;
        public static final int onearch_img_standard_default=0x7f080c21;
        public static final int onearch_tab_layout_item_indicator=0x7f080c22;
        public static final int onearch_tab_layout_item_normal=0x7f080c23;
        public static final int onearch_tab_layout_item_pressed=0x7f080c24;
        public static final int onearch_white_corner_6=0x7f080c25;
        public static final int open_card_btn_bg_mormal=0x7f080c26;
        public static final int open_card_btn_bg_pressed=0x7f080c27;
        public static final int open_card_refresh_bg=0x7f080c28;
        public static final int open_success=0x7f080c29;
        /**
         * 0x7f080c2a lies between open_success (0x7f080c29) and this entry and has no field here. A
         * lookup by that raw number finds no name in this class.
         */
        public static final int order_coupon_desc_back=0x7f080c2b;
        public static final int order_coupon_desc_back_dm=0x7f080c2c;
        public static final int order_coupon_desc_back_gold=0x7f080c2d;
        public static final int order_coupon_reduce_max_bg=0x7f080c2e;
        /**
         * Entries 0x7f080c2f to 0x7f080c31 are skipped before this one. Code that walks the
         * order_coupon_* IDs numerically would land on values with no field here.
         */
        public static final int order_food_coupon_tag_gradient=0x7f080c32;
        public static final int order_header_down=0x7f080c33;
        public static final int order_header_dvd_repeat=0x7f080c34;
        public static final int order_header_ticket_dvd=0x7f080c35;
        public static final int order_header_up=0x7f080c36;
        public static final int order_item_bottom_round_bg=0x7f080c37;
        public static final int order_item_bottom_round_bg_selected=0x7f080c38;
        public static final int order_item_mcard_open_round_bg=0x7f080c39;
        public static final int order_item_round_bg=0x7f080c3a;
        public static final int order_item_round_bg_selected=0x7f080c3b;
        public static final int order_item_top_round_bg=0x7f080c3c;
        public static final int order_item_top_round_bg_selected=0x7f080c3d;
        public static final int order_mcard=0x7f080c3e;
        public static final int order_mcard_activity_bg=0x7f080c3f;
        public static final int order_mcard_select_item_bg=0x7f080c40;
        public static final int order_mcard_shadow=0x7f080c41;
        public static final int order_mcard_vip_tip_bg=0x7f080c42;
        public static final int order_new_black_diamond_coupon_stock_bg=0x7f080c43;
        public static final int order_new_vip_coupon_countdown_bg=0x7f080c44;
        public static final int order_new_vip_coupon_exchange_bg=0x7f080c45;
        public static final int order_new_vip_coupon_stock_bg=0x7f080c46;
        public static final int order_open_mcard_bg=0x7f080c47;
        public static final int order_page_dialog_head_title_bg=0x7f080c48;
        public static final int order_page_dialog_head_title_gary_bg=0x7f080c49;
        /**
         * Entries 0x7f080c4a to 0x7f080c4d are skipped between order_page_dialog_head_title_gary_bg
         * and this entry. Treat the two as unrelated numbers despite their shared order_ prefix.
         */
        public static final int order_refund_change_notice_tv_bg=0x7f080c4e;
        public static final int order_result_back_btn_background=0x7f080c4f;
        public static final int order_result_banner_av_flag_bg=0x7f080c50;
        public static final int order_result_btn_background=0x7f080c51;
        public static final int order_result_happy_coin_background=0x7f080c52;
        public static final int order_result_happy_coin_dialog_black_bg=0x7f080c53;
        public static final int order_result_happy_coin_dialog_double_button=0x7f080c54;
        public static final int order_result_happy_coin_dialog_top_bg=0x7f080c55;
        public static final int order_result_item_background=0x7f080c56;
        public static final int order_result_mission_progress_finish_item_bg=0x7f080c57;
        public static final int order_result_mission_progress_item_bg=0x7f080c58;
        public static final int order_result_movie_date_bg=0x7f080c59;
        public static final int order_result_popwindow_bottom=0x7f080c5a;
        public static final int order_result_sucess=0x7f080c5b;
        public static final int order_result_ticket_success=0x7f080c5c;
        public static final int order_result_ticketing=0x7f080c5d;
        public static final int order_result_zero_popwindow_bg=0x7f080c5e;
        public static final int order_selected_mcard_bg=0x7f080c5f;
        public static final int order_strong_guide_bubble=0x7f080c60;
        public static final int order_success_corn_icon=0x7f080c61;
        public static final int order_success_corn_item_bg=0x7f080c62;
        public static final int order_success_member_coin_exchange_bg=0x7f080c63;
        public static final int order_success_vip_coin=0x7f080c64;
        public static final int order_union_card_tips=0x7f080c65;
        public static final int order_vip_exchange_hero_fade_v2=0x7f080c66;
        public static final int order_vip_exchange_member_black_v2=0x7f080c67;
        public static final int order_vip_exchange_member_gold_v2=0x7f080c68;
        public static final int order_vip_exchange_member_platinum_v2=0x7f080c69;
        public static final int order_vip_exchange_member_star_v2=0x7f080c6a;
        public static final int order_vip_exchange_strip_bg_v2=0x7f080c6b;
        public static final int ordering_cinema_card_reward=0x7f080c6c;
        public static final int ordering_mcard_switch_close=0x7f080c6d;
        public static final int ordering_mcard_switch_open=0x7f080c6e;
        public static final int ordering_popwindow_cinema_card_tagbg=0x7f080c6f;
        public static final int ordering_popwindow_reduce_title_tagbg=0x7f080c70;
        public static final int ordering_popwindow_reduce_title_tagbg_dm=0x7f080c71;
        public static final int oscar_base_share_bg=0x7f080c72;
        public static final int oscar_cinema_detail_item_tag_block_bg=0x7f080c73;
        public static final int oscar_cinema_list_schedule_selector=0x7f080c74;
        public static final int oscar_cinema_list_schedule_selector_default=0x7f080c75;
        public static final int oscar_cinema_list_schedule_selector_pressed=0x7f080c76;
        public static final int oscar_comment_rating_bar_bg=0x7f080c77;
        public static final int oscar_comment_rating_bar_disable_bg=0x7f080c78;
        public static final int oscar_common_help_pink_bg_v2=0x7f080c79;
        public static final int oscar_common_help_pioneer_bg_v2=0x7f080c7a;
        public static final int oscar_common_help_white_bg_v2=0x7f080c7b;
        public static final int oscar_common_tag_blue_bg_pioneer=0x7f080c7c;
        public static final int oscar_common_tag_blue_bg_v2=0x7f080c7d;
        public static final int oscar_common_tag_orange_bg_pioneer=0x7f080c7e;
        public static final int oscar_common_tag_orange_bg_v2=0x7f080c7f;
        public static final int oscar_common_tag_pink_bg_pioneer=0x7f080c80;
        public static final int oscar_common_tag_pink_bg_v2=0x7f080c81;
        public static final int oscar_common_tag_selected_default=0x7f080c82;
        public static final int oscar_common_tag_selected_pioneer_default=0x7f080c83;
        public static final int oscar_common_tag_white_bg_pioneer=0x7f080c84;
        public static final int oscar_common_tag_white_bg_v2=0x7f080c85;
        public static final int oscar_default_image;
        public static final int oscar_default_image_small=0x7f080c87;
        public static final int oscar_feed_close_bg=0x7f080c88;
        public static final int oscar_feed_imgtype_bg=0x7f080c89;
        public static final int oscar_file_comment_evaluate_question_item=0x7f080c8a;
        public static final int oscar_file_comment_evaluate_question_item_selected=0x7f080c8b;
        public static final int oscar_film_detail_comment_unfocused_bg_v2=0x7f080c8c;
        public static final int oscar_film_detail_head_bplan_poster_bg=0x7f080c8d;
        public static final int oscar_film_detail_info_block_bg_v2=0x7f080c8e;
        public static final int oscar_film_detail_info_block_not_has_egg_bg_v2=0x7f080c8f;
        public static final int oscar_film_detail_profile_item_bg_v2=0x7f080c90;
        public static final int oscar_film_detail_top_block_has_wanted_watch_bg_v2;
        public static final int oscar_film_detail_top_block_wanted_watch_bg_v2;
        public static final int oscar_film_head_score_bplan_bg=0x7f080c93;
        public static final int oscar_film_lottery_rights=0x7f080c94;
        public static final int oscar_film_reply_comment_bg=0x7f080c95;
        public static final int oscar_region_cell_bg;
        public static final int oscar_region_cell_current_bg;
        public static final int oscar_region_current=0x7f080c98;
        public static final int oscar_schedule_can_buy_tag_bg=0x7f080c99;
        public static final int oscar_share_rating_bar_bg=0x7f080c9a;
        public static final int oscar_type_no_seclect;
        public static final int oscar_type_select_tv_bg;
        public static final int oscar_vertical_comment_bg=0x7f080c9d;
        public static final int page_state_normal_lottery=0x7f080c9e;
        public static final int page_state_normal_no_lottery=0x7f080c9f;
        public static final int page_state_pioneer_lottery=0x7f080ca0;
        public static final int page_state_pioneer_no_lottery=0x7f080ca1;
        public static final int page_ui_switch=0x7f080ca2;
        public static final int pause=0x7f080ca3;
        public static final int pay_attention_button=0x7f080ca4;
        public static final int pay_attention_disbutton=0x7f080ca5;

        /*
         * Holds the int IDs of the drawables this module refers to, so code can pass an ID to a resource
         * lookup in place of a name. Every field is static and final. There are two kinds of field: blank
         * finals that the static initializer sets, and fields with constant initializers. Callers see
         * these two kinds differently, as the notes below explain.
         */

        /**
         * A field declared without an initializer is a blank final, and the static block below must
         * assign it exactly once or the class will not compile. Adding or removing such a field
         * therefore needs a matching edit in that block. Its value is not a constant expression, so a
         * caller reads it at run time instead of inlining it. For the same reason it cannot be used as
         * a switch case label or as an annotation argument. The DrawableRes annotation tells lint that
         * an int here is meant to be a drawable resource ID, so lint can flag it if it is passed where
         * another resource type is expected.
         */
        @DrawableRes
        public static final int already_take_attention_btn;

        @DrawableRes
        public static final int amap_bus;

        @DrawableRes
        public static final int amap_car;

        @DrawableRes
        public static final int amap_end;

        @DrawableRes
        public static final int amap_man;

        @DrawableRes
        public static final int amap_start;

        @DrawableRes
        public static final int amap_through;

        @DrawableRes
        public static final int article_empty;

        @DrawableRes
        public static final int article_water_mark;

        @DrawableRes
        public static final int bg_benefit_card_not_member;

        @DrawableRes
        public static final int bg_dm_home_header;

        @DrawableRes
        public static final int bg_dm_search_bar;

        @DrawableRes
        public static final int bg_film_detail_page_top_corner;

        @DrawableRes
        public static final int bg_home_benefit_buy_avatar;

        @DrawableRes
        public static final int bg_immerse_invaild_video_error;

        @DrawableRes
        public static final int bg_soon_show_rank_list;

        @DrawableRes
        public static final int bg_toolbar_btn_bg_alpha_cc;

        @DrawableRes
        public static final int bg_video_combo_footer;

        @DrawableRes
        public static final int bg_white;

        @DrawableRes
        public static final int blackdiamond_memeber_bg;

        @DrawableRes
        public static final int carbonado_benefit_arrow;

        @DrawableRes
        public static final int commemora_tive_ticket;

        @DrawableRes
        public static final int comment_badge_tip_solid_bg;

        @DrawableRes
        public static final int comment_btn_check;

        @DrawableRes
        public static final int comment_btn_uncheck;

        @DrawableRes
        public static final int comment_ticket_item_btn_gray_bg;

        @DrawableRes
        public static final int comment_ticket_item_btn_red_bg;

        @DrawableRes
        public static final int comment_ticket_item_commemorative_ticket_bg;

        @DrawableRes
        public static final int common_bule_small_btn_7_3;

        @DrawableRes
        public static final int common_def_tab_disable;

        @DrawableRes
        public static final int common_festival_round_radius_small_btn;

        @DrawableRes
        public static final int common_red_grey_btn_disable2;

        @DrawableRes
        public static final int common_red_round_radius_small_btn;

        @DrawableRes
        public static final int common_red_small_btn_7_3;

        @DrawableRes
        public static final int common_score_full_ratinbar;

        @DrawableRes
        public static final int common_score_ratinbar;

        @DrawableRes
        public static final int common_score_ratinbar_grey;

        @DrawableRes
        public static final int common_score_ratinbar_white_transparent;

        @DrawableRes
        public static final int common_tab_trans_bg;

        @DrawableRes
        public static final int give_a_like_bg;

        @DrawableRes
        public static final int gold_one;

        @DrawableRes
        public static final int header_place_holder;

        @DrawableRes
        public static final int home_benefit_prior_buy_text;

        @DrawableRes
        public static final int home_benefit_special_buy_text;

        @DrawableRes
        public static final int home_tab_bubble_bg;

        @DrawableRes
        public static final int home_top_tab_indicator_color_normal;

        @DrawableRes
        public static final int hot_box_office_item_bg;

        @DrawableRes
        public static final int ic_daily_mark_intro;

        @DrawableRes
        public static final int icon_amap_marker_bg;

        @DrawableRes
        public static final int icon_ext_coupon_default;

        @DrawableRes
        public static final int icon_my_marker;

        @DrawableRes
        public static final int icon_qrcord_default;

        @DrawableRes
        public static final int item_click_effect_all_9;

        @DrawableRes
        public static final int item_click_effect_bl_br_9;

        @DrawableRes
        public static final int item_click_effect_tl_tr_9;

        @DrawableRes
        public static final int item_rectangle_click_effect;

        @DrawableRes
        public static final int list_selector;

        @DrawableRes
        public static final int list_selector_white_bg;

        @DrawableRes
        public static final int perform_empty;

        @DrawableRes
        public static final int personal_followed_btn_bg;

        @DrawableRes
        public static final int play_white_icon;

        @DrawableRes
        public static final int profile_liveshow_icon;

        @DrawableRes
        public static final int profile_my_benefit_red_circle;

        @DrawableRes
        public static final int profile_salegoods_icon;

        @DrawableRes
        public static final int profile_ticket_icon;

        @DrawableRes
        public static final int profile_unit_view_bg;

        @DrawableRes
        public static final int profile_wanted_default;

        @DrawableRes
        public static final int profile_watched_default;

        @DrawableRes
        public static final int quick_look_video_mask;

        @DrawableRes
        public static final int rank_boom;

        @DrawableRes
        public static final int rank_hot;

        @DrawableRes
        public static final int rank_new;

        @DrawableRes
        public static final int ranking_error;

        @DrawableRes
        public static final int red_packet_animation_one;

        @DrawableRes
        public static final int red_packet_animation_two;

        @DrawableRes
        public static final int red_point_bg;

        @DrawableRes
        public static final int refund_apply_ticket_reason_item_stroke_corner_bg;

        @DrawableRes
        public static final int refund_apply_ticket_reason_score_corner_bg;

        @DrawableRes
        public static final int round_corner_video;

        @DrawableRes
        public static final int service_item_address;

        @DrawableRes
        public static final int service_item_audience;

        @DrawableRes
        public static final int service_item_benefit_card;

        @DrawableRes
        public static final int service_item_coupon;

        @DrawableRes
        public static final int share_comment_letter_template_bottom;

        @DrawableRes
        public static final int share_report;

        @DrawableRes
        public static final int smart_video_immersive_progress;

        @DrawableRes
        public static final int smart_video_immersive_progress_dark;

        @DrawableRes
        public static final int statemanager_loading;

        @DrawableRes
        public static final int sys_network_error_icon;

        @DrawableRes
        public static final int take_attention_btn;

        @DrawableRes
        public static final int ticket_bottom_bg;

        @DrawableRes
        public static final int ticket_list_default_film_poster;

        @DrawableRes
        public static final int ticket_list_default_snack;

        @DrawableRes
        public static final int ticket_main_btn;

        @DrawableRes
        public static final int ticket_main_btn_light;

        @DrawableRes
        public static final int ticket_main_btn_theme_dark;

        @DrawableRes
        public static final int ticket_main_btn_theme_light;

        @DrawableRes
        public static final int ticket_round_btn_red;

        @DrawableRes
        public static final int ticket_share_bg_top;

        @DrawableRes
        public static final int ticket_sub_btn;

        @DrawableRes
        public static final int ticket_sub_btn_light;

        @DrawableRes
        public static final int ticket_sub_btn_theme_dark;

        @DrawableRes
        public static final int ticket_sub_btn_theme_light;

        @DrawableRes
        public static final int ticket_tao_mai_member_popup_bg_v2;

        @DrawableRes
        public static final int ticket_top_bg;

        @DrawableRes
        public static final int tips_arrow_up_right;

        @DrawableRes
        public static final int tpp_ic_video_pause;

        @DrawableRes
        public static final int tpp_ic_video_play;

        @DrawableRes
        public static final int user_portrait_label_tv_bg1;

        @DrawableRes
        public static final int user_portrait_label_tv_bg2;

        @DrawableRes
        public static final int user_portrait_label_tv_bg3;

        @DrawableRes
        public static final int user_portrait_label_tv_bg4;

        @DrawableRes
        public static final int user_portrait_label_tv_bg5;

        @DrawableRes
        public static final int user_portrait_label_tv_bg6;

        @DrawableRes
        public static final int user_portrait_tv_bg;

        /**
         * From this field on, each field has a constant initializer, which makes it a compile-time
         * constant. The compiler copies the value into every class that reads it, so a changed value
         * only reaches callers that are recompiled. Unlike the blank finals above, these fields can be
         * used in switch case labels and annotation arguments.
         */
        @DrawableRes
        public static final int user_role = 2131235078;

        @DrawableRes
        public static final int user_tag_city_amusement_arrow_v2 = 2131235079;

        @DrawableRes
        public static final int user_tag_city_amusement_tiny_v2 = 2131235080;

        @DrawableRes
        public static final int user_tag_city_amusement_v2 = 2131235081;

        @DrawableRes
        public static final int user_tag_editor_mai_arrow_v2 = 2131235082;

        @DrawableRes
        public static final int user_tag_editor_mai_tiny_v2 = 2131235083;

        @DrawableRes
        public static final int user_tag_editor_mai_v2 = 2131235084;

        @DrawableRes
        public static final int user_tag_live_partner_arrow_v2 = 2131235085;

        @DrawableRes
        public static final int user_tag_live_partner_dark_arrow_v2 = 2131235086;

        @DrawableRes
        public static final int user_tag_live_partner_dark_v2 = 2131235087;

        @DrawableRes
        public static final int user_tag_live_partner_tiny_v2 = 2131235088;

        @DrawableRes
        public static final int user_tag_live_partner_v2 = 2131235089;

        @DrawableRes
        public static final int user_tanchuang = 2131235090;

        @DrawableRes
        public static final int user_v_tag = 2131235091;

        @DrawableRes
        public static final int user_v_tag_brand = 2131235092;

        /**
         * The values rise in step with the field names but are not consecutive. For example,
         * user_v_tag_brand is 2131235092 and this field is 2131235094, a step of two. So no ID can be
         * worked out by adding an offset to a neighbouring one; always refer to the field itself.
         */
        @DrawableRes
        public static final int venue_basic_info_gradient_downline_bg = 2131235094;

        @DrawableRes
        public static final int venue_basic_info_gradient_upline_bg = 2131235095;

        @DrawableRes
        public static final int venue_detail_alum_default = 2131235096;

        @DrawableRes
        public static final int venue_detail_alum_default_scenic = 2131235097;

        @DrawableRes
        public static final int venue_distance_bg = 2131235098;

        @DrawableRes
        public static final int venue_distance_icon = 2131235099;

        @DrawableRes
        public static final int venue_flex_tag_normal_bg_pioneer = 2131235100;

        @DrawableRes
        public static final int venue_flex_tag_selected_bg_pioneer = 2131235101;

        @DrawableRes
        public static final int venue_tab_layout_item_indicator = 2131235102;

        @DrawableRes
        public static final int venue_top_nav_default_bg = 2131235103;

        @DrawableRes
        public static final int venue_vip_icon = 2131235104;

        @DrawableRes
        public static final int verify_item_selector = 2131235105;

        @DrawableRes
        public static final int vertical_dash = 2131235106;

        @DrawableRes
        public static final int vertical_dash_line = 2131235107;

        @DrawableRes
        public static final int vertical_dash_line_endpoint = 2131235108;

        @DrawableRes
        public static final int vertical_video_bottom_bg = 2131235109;

        @DrawableRes
        public static final int vertical_vod_bg = 2131235110;

        @DrawableRes
        public static final int vertical_yellow_want_btn = 2131235111;

        @DrawableRes
        public static final int vertical_yellow_want_btn_pioneer = 2131235112;

        @DrawableRes
        public static final int vi_alipay_logo = 2131235113;

        @DrawableRes
        public static final int vi_back = 2131235114;

        @DrawableRes
        public static final int vi_dialog_bottom_bg = 2131235115;

        @DrawableRes
        public static final int vi_dialog_layout = 2131235116;

        @DrawableRes
        public static final int vi_dialog_left_button_bg = 2131235117;

        @DrawableRes
        public static final int vi_dialog_normal_button_bg = 2131235118;

        @DrawableRes
        public static final int vi_dialog_right_button_bg = 2131235119;

        @DrawableRes
        public static final int vi_face_open_style = 2131235120;

        @DrawableRes
        public static final int vi_finger_error = 2131235121;

        @DrawableRes
        public static final int vi_finger_open_style = 2131235122;

        @DrawableRes
        public static final int vi_keyboard_key_123_bg = 2131235123;

        @DrawableRes
        public static final int vi_keyboard_key_bg = 2131235124;

        @DrawableRes
        public static final int vi_keyboard_key_bg_normal = 2131235125;

        @DrawableRes
        public static final int vi_keyboard_key_delete = 2131235126;

        @DrawableRes
        public static final int vi_keyboard_key_delete_bg = 2131235127;

        @DrawableRes
        public static final int vi_keyboard_key_delete_down = 2131235128;

        @DrawableRes
        public static final int vi_keyboard_key_ok_bg = 2131235129;

        @DrawableRes
        public static final int vi_keyboard_key_ok_bg_normal = 2131235130;

        @DrawableRes
        public static final int vi_keyboard_key_ok_bg_pressed = 2131235131;

        @DrawableRes
        public static final int vi_keyboard_key_shift_down = 2131235132;

        @DrawableRes
        public static final int vi_keyboard_key_shift_up = 2131235133;

        @DrawableRes
        public static final int vi_keyboard_keyback = 2131235134;

        @DrawableRes
        public static final int vi_keyboard_safe_icon = 2131235135;

        @DrawableRes
        public static final int vi_keyboard_space = 2131235136;

        @DrawableRes
        public static final int vi_keyboard_space_down = 2131235137;

        @DrawableRes
        public static final int vi_titlebar_bg = 2131235138;

        @DrawableRes
        public static final int vi_warning = 2131235139;

        @DrawableRes
        public static final int video_affect_vertical_mask = 2131235140;

        @DrawableRes
        public static final int video_edit_text_bg = 2131235141;

        @DrawableRes
        public static final int video_golden_tag = 2131235142;

        @DrawableRes
        public static final int video_item_info_tag_bg = 2131235143;

        @DrawableRes
        public static final int video_list_film_enter_bg = 2131235144;

        @DrawableRes
        public static final int video_pause_btn_bg = 2131235145;

        @DrawableRes
        public static final int video_pay_icon = 2131235146;

        @DrawableRes
        public static final int video_play_icon = 2131235147;

        @DrawableRes
        public static final int video_tag_bg = 2131235148;

        @DrawableRes
        public static final int video_tag_bg_black = 2131235149;

        @DrawableRes
        public static final int video_tag_bg_green = 2131235150;

        @DrawableRes
        public static final int video_tag_bg_pioneer_green = 2131235151;

        @DrawableRes
        public static final int video_tag_view_title_bg = 2131235152;

        @DrawableRes
        public static final int videoshare = 2131235153;

        @DrawableRes
        public static final int viewfinder_left_bottom = 2131235154;

        @DrawableRes
        public static final int viewfinder_left_top = 2131235155;

        @DrawableRes
        public static final int viewfinder_ray = 2131235156;

        @DrawableRes
        public static final int viewfinder_right_bottom = 2131235157;

        @DrawableRes
        public static final int viewfinder_right_top = 2131235158;

        @DrawableRes
        public static final int vip_benefit_common_btn_bg = 2131235159;

        @DrawableRes
        public static final int vip_change_red_small_btn_stroke = 2131235160;

        @DrawableRes
        public static final int vip_common_btn_bg = 2131235161;

        @DrawableRes
        public static final int vip_credit_exchange_bottom_bg = 2131235162;

        @DrawableRes
        public static final int vip_credit_exchange_bottom_bg_unable = 2131235163;

        @DrawableRes
        public static final int vip_credit_exchange_close = 2131235164;

        @DrawableRes
        public static final int vip_credit_exchange_reminder_bg = 2131235165;

        @DrawableRes
        public static final int vip_credit_exchange_stock_bg = 2131235166;

        @DrawableRes
        public static final int vip_dialog_bg = 2131235167;

        @DrawableRes
        public static final int vip_dismiss_button = 2131235168;

        @DrawableRes
        public static final int vip_experience_bar_bg = 2131235169;

        @DrawableRes
        public static final int vip_experience_bg = 2131235170;

        @DrawableRes
        public static final int vip_experience_kown = 2131235171;

        @DrawableRes
        public static final int vip_give_up_btn_bg = 2131235172;

        @DrawableRes
        public static final int vip_icon = 2131235173;

        @DrawableRes
        public static final int vip_mission_tag_bg = 2131235174;

        @DrawableRes
        public static final int vip_mission_top_bg = 2131235175;

        @DrawableRes
        public static final int vip_profit_title_round9_bg = 2131235176;

        @DrawableRes
        public static final int vip_promotion_tag_bg = 2131235177;

        @DrawableRes
        public static final int vip_promotion_tag_label_bg = 2131235178;

        @DrawableRes
        public static final int vip_refund_black = 2131235179;

        @DrawableRes
        public static final int vip_refund_endorse_normal = 2131235180;

        @DrawableRes
        public static final int vip_refund_endorse_user_level_bg = 2131235181;

        @DrawableRes
        public static final int vip_refund_equity_bg = 2131235182;

        @DrawableRes
        public static final int vip_refund_gold = 2131235183;

        @DrawableRes
        public static final int vip_refund_platinum = 2131235184;

        @DrawableRes
        public static final int vip_refund_points_black = 2131235185;

        @DrawableRes
        public static final int vip_refund_points_star = 2131235186;

        @DrawableRes
        public static final int vip_refund_silver = 2131235187;

        @DrawableRes
        public static final int vip_refund_star = 2131235188;

        @DrawableRes
        public static final int vip_refund_upgrade = 2131235189;

        @DrawableRes
        public static final int vip_small_button_bg = 2131235190;

        @DrawableRes
        public static final int walk_through_btn_bg = 2131235191;

        @DrawableRes
        public static final int want_button_bg_small_pioneer = 2131235192;

        @DrawableRes
        public static final int want_done_button_bg_small_pioneer = 2131235193;

        @DrawableRes
        public static final int want_see = 2131235194;

        @DrawableRes
        public static final int want_see_already = 2131235195;

        @DrawableRes
        public static final int want_see_background = 2131235196;

        @DrawableRes
        public static final int want_see_background_already = 2131235197;

        @DrawableRes
        public static final int want_see_bottom_bar_tiplove = 2131235198;

        @DrawableRes
        public static final int want_see_item_bg = 2131235199;

        @DrawableRes
        public static final int want_see_open_bg = 2131235200;

        @DrawableRes
        public static final int want_see_with_gift_pop = 2131235201;

        @DrawableRes
        public static final int want_see_with_gift_tips = 2131235202;

        @DrawableRes
        public static final int want_see_with_gift_tips_pioneer = 2131235203;

        @DrawableRes
        public static final int wanted_dialog_item_bg = 2131235204;

        @DrawableRes
        public static final int wanted_dialog_market_item_bg = 2131235205;

        @DrawableRes
        public static final int wanted_dialog_normal_item_bg = 2131235206;

        @DrawableRes
        public static final int warning = 2131235207;

        @DrawableRes
        public static final int watching_tips_icon = 2131235208;

        @DrawableRes
        public static final int webloadstub = 2131235209;

        @DrawableRes
        public static final int webp_dm_order_create_failed_top_big_classic = 2131235210;

        @DrawableRes
        public static final int webview_progress_drawable = 2131235211;

        @DrawableRes
        public static final int weibo_icon = 2131235212;

        @DrawableRes
        public static final int weibosdk_common_shadow_top = 2131235213;

        @DrawableRes
        public static final int weibosdk_empty_failed = 2131235214;

        @DrawableRes
        public static final int weizhixinxi = 2131235215;

        @DrawableRes
        public static final int white_30_radius = 2131235216;

        @DrawableRes
        public static final int white_border_bg = 2131235217;

        @DrawableRes
        public static final int white_button_selector = 2131235218;

        @DrawableRes
        public static final int white_circle_bg = 2131235219;

        @DrawableRes
        public static final int white_circle_bg_stroke = 2131235220;

        @DrawableRes
        public static final int white_corner_bg = 2131235221;

        @DrawableRes
        public static final int white_point_more_msg = 2131235222;

        @DrawableRes
        public static final int white_point_with_red = 2131235223;

        @DrawableRes
        public static final int white_radius = 2131235224;

        @DrawableRes
        public static final int widget_mv_preview = 2131235225;

        @DrawableRes
        public static final int wish_success_city_notice_bg = 2131235226;

        @DrawableRes
        public static final int wish_success_city_notice_bg_pioneer = 2131235227;

        @DrawableRes
        public static final int xadsdk_ad_detail = 2131235228;

        @DrawableRes
        public static final int xf_video_play_icon = 2131235229;

        @DrawableRes
        public static final int yk_logo_forpay = 2131235230;

        @DrawableRes
        public static final int yk_logo_vip = 2131235231;

        @DrawableRes
        public static final int ykadmotion_icon_arrow_left = 2131235232;

        @DrawableRes
        public static final int ykadmotion_icon_arrow_left_white = 2131235233;

        @DrawableRes
        public static final int ykadmotion_icon_arrow_right = 2131235234;

        @DrawableRes
        public static final int ykadmotion_icon_arrow_right_white = 2131235235;

        @DrawableRes
        public static final int ykadmotion_icon_flip_phone = 2131235236;

        @DrawableRes
        public static final int ykadmotion_immersive_button_bg = 2131235237;

        @DrawableRes
        public static final int you_may_like_favor_normal_bg = 2131235238;

        @DrawableRes
        public static final int youku_logo = 2131235239;

        @DrawableRes
        public static final int youku_play = 2131235240;

        @DrawableRes
        public static final int youku_vip_icon = 2131235241;

        @DrawableRes
        public static final int youku_vip_tip_bg = 2131235242;

        @DrawableRes
        public static final int youmaylike_bottom_bg = 2131235243;

        @DrawableRes
        public static final int youmaylike_favor_bg = 2131235244;

        @DrawableRes
        public static final int youmaylike_mask = 2131235245;

        @DrawableRes
        public static final int youmaylike_post_bg = 2131235246;

        @DrawableRes
        public static final int youmaylike_ticket_bg = 2131235247;

        @DrawableRes
        public static final int youmaylike_top_slogan_bg = 2131235248;

        @DrawableRes
        public static final int yueying_sold = 2131235249;

        @DrawableRes
        public static final int yw_1222 = 2131235250;

        @DrawableRes
        public static final int yw_acs = 2131235251;

        static {
            // This block runs once, when the class is first initialised, and that happens before any
            // code can read one of the blank finals declared above. Each assignment has a plain
            // literal on its right-hand side and none of them reads another field, so the order of the
            // lines does not affect the values.
            already_take_attention_btn = 2131231092;
            amap_bus = 2131231094;
            amap_car = 2131231095;
            amap_end = 2131231096;
            amap_man = 2131231097;
            amap_start = 2131231113;
            amap_through = 2131231114;
            article_empty = 2131231120;
            article_water_mark = 2131231123;
            bg_benefit_card_not_member = 2131231180;
            bg_dm_home_header = 2131231323;
            bg_dm_search_bar = 2131231326;
            bg_film_detail_page_top_corner = 2131231354;
            bg_home_benefit_buy_avatar = 2131231380;
            bg_immerse_invaild_video_error = 2131231388;
            bg_soon_show_rank_list = 2131231564;
            bg_toolbar_btn_bg_alpha_cc = 2131231604;
            bg_video_combo_footer = 2131231616;
            bg_white = 2131231631;
            blackdiamond_memeber_bg = 2131231642;
            carbonado_benefit_arrow = 2131232403;
            commemora_tive_ticket = 2131232527;
            comment_badge_tip_solid_bg = 2131232528;
            comment_btn_check = 2131232532;
            comment_btn_uncheck = 2131232535;
            comment_ticket_item_btn_gray_bg = 2131232576;
            comment_ticket_item_btn_red_bg = 2131232577;
            comment_ticket_item_commemorative_ticket_bg = 2131232578;
            common_bule_small_btn_7_3 = 2131232595;
            common_def_tab_disable = 2131232615;
            common_festival_round_radius_small_btn = 2131232622;
            common_red_grey_btn_disable2 = 2131232674;
            common_red_round_radius_small_btn = 2131232675;
            common_red_small_btn_7_3 = 2131232677;
            common_score_full_ratinbar = 2131232690;
            common_score_ratinbar = 2131232691;
            common_score_ratinbar_grey = 2131232692;
            common_score_ratinbar_white_transparent = 2131232695;
            common_tab_trans_bg = 2131232705;
            default_give_a_like = 2131232874;
            done_empty_img = 2131232962;
            emoji_love = 2131232986;
            emoji_surprise = 2131232989;
            film_comment_to_top_round = 2131233052;
            film_want_btn_check_zero_bg = 2131233121;
            film_want_btn_uncheck_945_bg = 2131233122;
            film_wanted_btn = 2131233125;
            film_watched_btn_uncheck_945_bg = 2131233126;
            give_a_like_bg = 2131233184;
            gold_one = 2131233187;
            header_place_holder = 2131233239;
            home_benefit_prior_buy_text = 2131233250;
            home_benefit_special_buy_text = 2131233251;
            home_tab_bubble_bg = 2131233280;
            home_top_tab_indicator_color_normal = 2131233285;
            hot_box_office_item_bg = 2131233289;
            ic_daily_mark_intro = 2131233300;
            icon_amap_marker_bg = 2131233372;
            icon_ext_coupon_default = 2131233396;
            icon_my_marker = 2131233412;
            icon_qrcord_default = 2131233438;
            item_click_effect_all_9 = 2131233494;
            item_click_effect_bl_br_9 = 2131233495;
            item_click_effect_tl_tr_9 = 2131233496;
            item_rectangle_click_effect = 2131233503;
            list_selector = 2131233554;
            list_selector_white_bg = 2131233555;
            long_video_red_tag = 2131233575;
            long_video_resolution_switch_btn_bg = 2131233576;
            member_arrow = 2131233616;
            message_redpoint = 2131233629;
            movie_icon_share = 2131233707;
            naughty_tv_logo = 2131233738;
            normal_memeber_bg = 2131233787;
            normal_tip_pop_bg = 2131233789;
            number_one_tag_bg = 2131233809;
            number_other_tag_bg = 2131233810;
            number_three_tag_bg = 2131233812;
            number_two_tag_bg = 2131233813;
            oscar_default_image = 2131233926;
            oscar_film_detail_top_block_has_wanted_watch_bg_v2 = 2131233937;
            oscar_film_detail_top_block_wanted_watch_bg_v2 = 2131233938;
            oscar_region_cell_bg = 2131233942;
            oscar_region_cell_current_bg = 2131233943;
            oscar_type_no_seclect = 2131233947;
            oscar_type_select_tv_bg = 2131233948;
            perform_empty = 2131233968;
            personal_followed_btn_bg = 2131233974;
            play_white_icon = 2131234070;
            profile_liveshow_icon = 2131234123;
            profile_my_benefit_red_circle = 2131234128;
            profile_salegoods_icon = 2131234132;
            profile_ticket_icon = 2131234136;
            profile_unit_view_bg = 2131234138;
            profile_wanted_default = 2131234139;
            profile_watched_default = 2131234140;
            quick_look_video_mask = 2131234231;
            rank_boom = 2131234243;
            rank_hot = 2131234244;
            rank_new = 2131234246;
            ranking_error = 2131234249;
            red_packet_animation_one = 2131234264;
            red_packet_animation_two = 2131234265;
            red_point_bg = 2131234271;
            refund_apply_ticket_reason_item_stroke_corner_bg = 2131234278;
            refund_apply_ticket_reason_score_corner_bg = 2131234279;
            round_corner_video = 2131234317;
            service_item_address = 2131234519;
            service_item_audience = 2131234520;
            service_item_benefit_card = 2131234521;
            service_item_coupon = 2131234522;
            share_comment_letter_template_bottom = 2131234579;
            share_report = 2131234594;
            smart_video_immersive_progress = 2131234662;
            smart_video_immersive_progress_dark = 2131234663;
            statemanager_loading = 2131234739;
            sys_network_error_icon = 2131234759;
            take_attention_btn = 2131234764;
            ticket_bottom_bg = 2131234791;
            ticket_list_default_film_poster = 2131234805;
            ticket_list_default_snack = 2131234806;
            ticket_main_btn = 2131234807;
            ticket_main_btn_light = 2131234809;
            ticket_main_btn_theme_dark = 2131234813;
            ticket_main_btn_theme_light = 2131234814;
            ticket_round_btn_red = 2131234833;
            ticket_share_bg_top = 2131234835;
            ticket_sub_btn = 2131234836;
            ticket_sub_btn_light = 2131234838;
            ticket_sub_btn_theme_dark = 2131234840;
            ticket_sub_btn_theme_light = 2131234841;
            ticket_tao_mai_member_popup_bg_v2 = 2131234845;
            ticket_top_bg = 2131234848;
            tips_arrow_up_right = 2131234860;
            tpp_ic_video_pause = 2131234901;
            tpp_ic_video_play = 2131234902;
            user_portrait_label_tv_bg1 = 2131235071;
            user_portrait_label_tv_bg2 = 2131235072;
            user_portrait_label_tv_bg3 = 2131235073;
            user_portrait_label_tv_bg4 = 2131235074;
            user_portrait_label_tv_bg5 = 2131235075;
            user_portrait_label_tv_bg6 = 2131235076;
            user_portrait_tv_bg = 2131235077;
        }

        /**
         * The constructor is private so the class is never instantiated; all use goes through the
         * static fields.
         */
        private drawable() {}
    }

    /**
     * Holds int view ID constants for this package. The class is final and has only static fields, so
     * it serves purely as a namespace of values. The '$' is part of the class name itself, so code
     * refers to this type as R$id.
     */
    public static final class id {
        /**
         * Each field with an initializer is a compile-time constant, so javac copies its value into
         * every class that reads it. Changing a number here does not reach already compiled callers
         * until they are rebuilt too. The values follow the Android resource ID layout 0xPPTTEEEE
         * (package, type, entry). For example, 2131364483 is 0x7F0A0A83: package 0x7F, type 0x0A,
         * entry 0x0A83. Every initialized value in this class falls between 0x7F0A0A83 and 0x7F0A0C58.
         * Because the top byte is 0x7F, each value stays positive in a signed int.
         */
        public static final int film_item = 2131364483;
        public static final int film_name_en_txt = 2131364486;
        public static final int film_no_comment_img = 2131364488;
        public static final int film_post_img = 2131364491;
        public static final int film_post_layout = 2131364492;
        public static final int film_poster_bg = 2131364494;
        public static final int film_poster_card = 2131364495;
        public static final int film_poster_first = 2131364496;
        public static final int film_poster_second = 2131364498;
        public static final int film_poster_second_cover = 2131364499;
        public static final int film_remark_tag_outofdate = 2131364504;
        public static final int film_remark_zero_tag = 2131364505;
        public static final int film_reputation_zero_info_ll = 2131364514;
        public static final int film_scroll = 2131364520;
        public static final int film_show_mark = 2131364521;
        public static final int film_showing_hot = 2131364522;
        public static final int film_single_post = 2131364523;
        public static final int film_slogan_txt = 2131364524;
        public static final int film_staff_icon = 2131364525;
        public static final int film_state_txt = 2131364526;
        public static final int film_surrounding_action = 2131364530;
        public static final int film_surrounding_cd = 2131364531;
        public static final int film_surrounding_image = 2131364532;
        public static final int film_surrounding_sub_title = 2131364533;
        public static final int film_surrounding_title = 2131364534;
        public static final int film_surrounding_title_layout = 2131364535;
        public static final int film_surrounding_title_tag = 2131364536;
        public static final int film_tab = 2131364537;
        public static final int film_tag_view = 2131364538;
        public static final int film_ticket_num = 2131364539;
        public static final int film_time = 2131364540;
        public static final int film_type_title = 2131364543;
        public static final int film_version = 2131364544;
        public static final int film_version_recycle = 2131364545;
        public static final int film_version_txt = 2131364546;
        public static final int film_waiting_for_you = 2131364547;
        public static final int film_want_comment = 2131364548;
        /**
         * filter_List and filter_list are separate fields with different values (...550 and ...566),
         * because Java names are case-sensitive. Using the wrong one still compiles but refers to a
         * different ID. Upper case sorts before lower case, so filter_List comes before filter_all
         * (...551) in this ordering.
         */
        public static final int filter_List = 2131364550;
        public static final int filter_all = 2131364551;
        public static final int filter_arrow = 2131364552;
        public static final int filter_brand = 2131364553;
        public static final int filter_btn_arrow = 2131364554;
        public static final int filter_btn_container = 2131364555;
        public static final int filter_btn_fl = 2131364556;
        public static final int filter_btn_name = 2131364557;
        public static final int filter_city = 2131364558;
        public static final int filter_content = 2131364559;
        public static final int filter_fast_filter_list = 2131364560;
        public static final int filter_horizontal_base_filter_block = 2131364561;
        public static final int filter_horizontal_calendar = 2131364562;
        public static final int filter_horizontal_calendar_btn_layout = 2131364563;
        public static final int filter_horizontal_calendar_layout = 2131364564;
        public static final int filter_horizontal_main_block = 2131364565;
        /**
         * This is the lower-case counterpart of filter_List; the two are not interchangeable.
         */
        public static final int filter_list = 2131364566;
        public static final int filter_mall_subway = 2131364567;
        public static final int filter_order = 2131364568;
        public static final int filter_tips = 2131364569;
        public static final int filter_value = 2131364570;
        public static final int filter_value_num = 2131364571;
        public static final int filter_view_content_root_container = 2131364572;
        public static final int filter_view_title_bottom_divider = 2131364573;
        public static final int filter_view_title_layout_container = 2131364574;
        public static final int filter_view_title_layout_style1 = 2131364575;
        public static final int filter_view_title_layout_style2 = 2131364576;
        public static final int filter_view_title_top_divider = 2131364577;
        public static final int finger_agree_web = 2131364578;
        public static final int first_day_of_month = 2131364579;
        public static final int first_line = 2131364582;
        /**
         * These camelCase names are ordered among the snake_case ones by plain character order. For
         * example, "first_line" comes before "fitBottomStart" because 'r' sorts before 't'.
         */
        public static final int fitBottomStart = 2131364583;
        public static final int fitCenter = 2131364584;
        public static final int fitEnd = 2131364585;
        public static final int fitHeight = 2131364586;
        public static final int fitStart = 2131364587;
        public static final int fitWidth = 2131364589;
        public static final int fitXY = 2131364590;
        public static final int fixed = 2131364591;
        public static final int fl_avatar = 2131364593;
        public static final int fl_banner_image = 2131364594;
        public static final int fl_bogo = 2131364595;
        public static final int fl_cancel_btn = 2131364596;
        public static final int fl_channel_brand_venue_container_rect = 2131364597;
        public static final int fl_channel_brand_venue_item = 2131364598;
        public static final int fl_cinema_and_arrow = 2131364599;
        public static final int fl_comment_follow = 2131364600;
        public static final int fl_comment_input = 2131364601;
        public static final int fl_comment_snack_cinema_name = 2131364602;
        public static final int fl_comment_ticket_cinema_name = 2131364603;
        public static final int fl_container_layout = 2131364605;
        public static final int fl_dm_img_container = 2131364607;
        public static final int fl_double_post = 2131364608;
        public static final int fl_draw_btn = 2131364609;
        public static final int fl_dx_container = 2131364610;
        public static final int fl_electronic_view = 2131364611;
        public static final int fl_film_detail_intro_egg = 2131364612;
        public static final int fl_film_detail_intro_watching_tip = 2131364613;
        public static final int fl_film_detail_top_title_bar = 2131364614;
        public static final int fl_first_discount = 2131364616;
        public static final int fl_ge_parent = 2131364617;
        public static final int fl_head_modify = 2131364619;
        public static final int fl_highlight = 2131364620;
        public static final int fl_home_video = 2131364621;
        public static final int fl_hotsearch = 2131364622;
        public static final int fl_image = 2131364623;
        public static final int fl_main_content = 2131364625;
        public static final int fl_marketing_interaction_ge = 2131364626;
        public static final int fl_movie_list = 2131364627;
        public static final int fl_ok_btn = 2131364629;
        public static final int fl_personal_info_tv = 2131364631;
        public static final int fl_progress_loading = 2131364633;
        public static final int fl_recomment_tag = 2131364634;
        public static final int fl_refund_endorse = 2131364635;
        public static final int fl_refund_info = 2131364636;
        public static final int fl_root_mask = 2131364637;
        public static final int fl_sales2 = 2131364638;
        public static final int fl_schedule_and_food_tab = 2131364639;
        public static final int fl_schedule_tag = 2131364640;
        public static final int fl_seat_spring_banner = 2131364641;
        public static final int fl_second_discount = 2131364642;
        public static final int fl_shedule_info = 2131364643;
        public static final int fl_soon_show_tab_container = 2131364647;
        public static final int fl_spring_open_card_contain = 2131364648;
        public static final int fl_state_container = 2131364649;
        public static final int fl_sub_tags_container = 2131364650;
        public static final int fl_surprise_red_closed_button = 2131364651;
        public static final int fl_tabindicator = 2131364652;
        public static final int fl_tag = 2131364653;
        public static final int fl_time_header_unit_badge = 2131364655;
        public static final int fl_top = 2131364657;
        public static final int fl_top_logo = 2131364658;
        public static final int fl_view_movie = 2131364661;
        public static final int fl_want_see_tips_container = 2131364662;
        public static final int fl_wanted_normal_atmosphere = 2131364663;
        public static final int fl_win = 2131364664;
        public static final int flash_red_packet = 2131364665;
        public static final int flash_red_packet_discount = 2131364666;
        public static final int flash_red_packet_discount_text_num = 2131364667;
        public static final int flash_red_packet_img = 2131364668;
        public static final int flash_red_packet_item_bg = 2131364669;
        public static final int flash_red_packet_item_btn = 2131364670;
        public static final int flash_red_packet_item_des = 2131364671;
        public static final int flash_red_packet_item_flash_tag = 2131364672;
        public static final int flash_red_packet_item_portrait = 2131364673;
        public static final int flash_red_packet_item_subtitle = 2131364674;
        public static final int flash_red_packet_item_timer = 2131364675;
        public static final int flash_red_packet_item_tip = 2131364676;
        public static final int flash_red_packet_item_title = 2131364677;
        public static final int flash_red_packet_text = 2131364678;
        public static final int flash_view = 2131364679;
        public static final int flex_bg_layout = 2131364680;
        public static final int flex_city = 2131364681;
        public static final int flex_end = 2131364682;
        public static final int flex_start = 2131364683;
        public static final int flex_tab = 2131364684;
        public static final int flexbox_layout_album = 2131364685;
        public static final int flexboxlayout = 2131364686;
        public static final int flingRemove = 2131364687;
        public static final int flip = 2131364688;
        public static final int float_category_list_main_lv = 2131364707;
        public static final int float_category_list_sub_lv = 2131364708;
        public static final int floorChooser = 2131364712;
        public static final int flow_layout = 2131364713;
        public static final int flow_notice_view = 2131364714;
        public static final int braletro_content = 2131364715;
        public static final int braletro_dialog_double_btn_text = 2131364716;
        public static final int braletro_dialog_double_btn_title = 2131364717;
        public static final int braletro_dialog_double_left_btn = 2131364718;
        public static final int braletro_dialog_double_right_btn = 2131364719;
        public static final int braletro_dialog_layout = 2131364720;
        public static final int braletro_dialog_multi_btn_text = 2131364721;
        public static final int braletro_dialog_multi_btn_title = 2131364722;
        public static final int braletro_dialog_one_btn_confirm = 2131364723;
        public static final int braletro_dialog_one_btn_layout = 2131364724;
        public static final int braletro_dialog_one_btn_text = 2131364725;
        public static final int braletro_dialog_one_btn_title = 2131364726;
        public static final int braletro_dialog_two_btn_layout = 2131364727;
        public static final int braletro_layout = 2131364728;
        public static final int braletro_main_layout = 2131364729;
        public static final int braletro_navigation_bar = 2131364730;
        public static final int braletro_status_bar = 2131364731;
        public static final int braletro_user_logo = 2131364732;
        public static final int braletro_user_root = 2131364733;
        public static final int braletro_userinfo = 2131364734;
        public static final int braletro_username = 2131364735;
        public static final int braletro_username_prefix = 2131364736;
        public static final int braletro_username_suffix = 2131364737;
        public static final int fm_film_info = 2131364738;
        public static final int focusCrop = 2131364739;
        public static final int follow_btn = 2131364740;
        public static final int follow_tv = 2131364741;
        public static final int fontSize_select = 2131364744;
        public static final int food_empty_view = 2131364746;
        public static final int food_logo_card = 2131364748;
        public static final int footer = 2131364750;
        public static final int footer_classics_progress = 2131364751;
        public static final int footer_container = 2131364752;
        public static final int footer_content = 2131364753;
        public static final int footer_line = 2131364754;
        public static final int foregroundView = 2131364755;
        public static final int forever = 2131364756;
        public static final int form_title = 2131364757;
        public static final int forth_line = 2131364758;
        public static final int four_divide = 2131364759;
        public static final int four_zone = 2131364760;
        public static final int fp_auth_btn_switch = 2131364761;
        public static final int fp_auth_cancel = 2131364762;
        public static final int fp_auth_icon_reason = 2131364763;
        public static final int fp_auth_title = 2131364764;
        public static final int fp_fullview_dialog_cancel = 2131364765;
        public static final int fp_fullview_dialog_close = 2131364766;
        public static final int fp_fullview_dialog_layout = 2131364767;
        public static final int fp_fullview_dialog_pwd = 2131364768;
        public static final int fp_fullview_dialog_tips = 2131364769;
        public static final int fp_icon = 2131364770;
        public static final int fp_normal_auth_btn_cancel = 2131364771;
        public static final int fp_normal_auth_btn_switch = 2131364772;
        public static final int fp_normal_auth_icon_reason = 2131364773;
        public static final int fp_normal_auth_title_reason = 2131364774;
        public static final int fp_rect = 2131364775;
        public static final int fragment = 2131364776;
        public static final int fragment_container_view_tag = 2131364778;
        public static final int fragment_discount = 2131364779;
        public static final int fragment_price_detail = 2131364780;
        public static final int fragment_root = 2131364781;
        public static final int frameContent = 2131364783;
        public static final int framework_pullrefresh_indicator = 2131364784;
        public static final int framework_pullrefresh_loading = 2131364785;
        public static final int framework_pullrefresh_normal = 2131364786;
        public static final int framework_pullrefresh_progress = 2131364787;
        public static final int framework_pullrefresh_shadow_loading = 2131364788;
        public static final int framework_pullrefresh_shadow_normal = 2131364789;
        public static final int framework_slice = 2131364790;
        public static final int friend_info_container = 2131364791;
        public static final int friend_tag = 2131364793;
        public static final int friend_tag_click_block = 2131364794;
        public static final int friend_tag_focused = 2131364795;
        public static final int friend_tag_unfocused = 2131364796;
        public static final int frost = 2131364797;
        public static final int full_page = 2131364799;
        public static final int full_title = 2131364801;
        public static final int full_video_bottom_controller_layout = 2131364802;
        public static final int gaiax_render_root_parent = 2131364803;
        public static final int gaiax_rv_touch = 2131364804;
        public static final int gallery = 2131364805;
        public static final int gap_view1 = 2131364806;
        public static final int ge_view_wish = 2131364807;
        public static final int gender_female = 2131364809;
        public static final int gender_male = 2131364811;
        public static final int getbackpwd = 2131364813;
        public static final int ghost_view = 2131364814;
        public static final int ghost_view_holder = 2131364815;
        public static final int glass_message = 2131364816;
        public static final int go_next_btn = 2131364819;
        public static final int go_pwd = 2131364820;
        public static final int gone = 2131364822;
        public static final int goods_activity_container = 2131364823;
        public static final int goods_desc = 2131364824;
        public static final int goto_detail = 2131364825;
        public static final int goto_home = 2131364826;
        public static final int goto_setinfo_btn = 2131364829;
        public static final int goto_setinfo_btn_text = 2131364830;
        public static final int goto_setinfo_desc = 2131364831;
        public static final int goto_setinfo_imgtitle = 2131364832;
        public static final int goto_setinfo_tv1 = 2131364833;
        public static final int goto_setinfo_tv2 = 2131364834;
        public static final int goto_single = 2131364835;
        public static final int grab_container = 2131364836;
        public static final int grab_container_bg_level_2 = 2131364837;
        public static final int grab_countdown_view = 2131364838;
        public static final int grab_film_container = 2131364839;
        public static final int grab_price_view = 2131364840;
        public static final int grab_price_view_container = 2131364841;
        public static final int grab_right = 2131364842;
        public static final int grab_time_img = 2131364843;
        public static final int grab_time_rl = 2131364844;
        public static final int grab_time_rl_root = 2131364845;
        public static final int grab_time_tv = 2131364846;
        public static final int grab_time_tv_suffix = 2131364847;
        public static final int gradient = 2131364848;
        public static final int gradient_bg = 2131364850;
        public static final int green = 2131364853;
        public static final int grid = 2131364855;
        public static final int grid_container = 2131364856;
        public static final int group_artist_list = 2131364857;
        public static final int group_artist_list_content_block = 2131364858;
        public static final int group_artist_list_end_cover = 2131364859;
        public static final int group_artist_list_icon = 2131364860;
        public static final int group_artist_list_tips = 2131364861;
        public static final int group_artist_list_title = 2131364862;
        public static final int group_artist_list_title_block = 2131364863;
        public static final int group_booking_block_Add_btn = 2131364864;
        public static final int group_booking_block_member_container = 2131364865;
        public static final int group_booking_block_member_container_cover = 2131364866;
        public static final int group_booking_invite_btn = 2131364867;
        public static final int group_booking_invite_btn_block = 2131364868;
        public static final int group_booking_invite_btn_tip = 2131364869;
        public static final int group_booking_status_block = 2131364870;
        public static final int group_booking_status_subtitle = 2131364871;
        public static final int group_booking_status_title = 2131364872;
        public static final int group_buy_layout = 2131364873;
        public static final int group_city_cluster_list_content_block = 2131364876;
        public static final int group_city_cluster_list_end_cover = 2131364877;
        public static final int group_city_list = 2131364878;
        public static final int group_divider = 2131364880;
        public static final int group_filter = 2131364881;
        public static final int group_float_select_list_icon = 2131364882;
        public static final int group_float_select_list_tips = 2131364883;
        public static final int group_float_select_list_title = 2131364884;
        public static final int group_items_container = 2131364885;
        public static final int group_list = 2131364886;
        public static final int group_select_float_list = 2131364888;
        public static final int group_select_float_list_title_block = 2131364889;
        public static final int group_title = 2131364890;
        public static final int groupbuy_toast = 2131364892;
        public static final int groups = 2131364894;
        public static final int guess_you_like_root = 2131364895;
        public static final int guid_dialog_title_close_btn = 2131364896;
        public static final int guid_dialog_title_des_tv = 2131364897;
        public static final int guid_icon = 2131364898;
        public static final int guide_content = 2131364902;
        public static final int guide_desc = 2131364903;
        public static final int guide_title = 2131364905;
        public static final int guide_zone = 2131364906;
        public static final int guideline = 2131364907;
        public static final int h5_action_sheet_content = 2131364908;
        public static final int h5_action_sheet_title = 2131364909;
        public static final int h5_loading_body = 2131364911;
        public static final int h5_loading_message = 2131364912;
        public static final int h5_loading_progress = 2131364913;
        public static final int h5_share_menu = 2131364914;
        public static final int h_ratio_max_80_auto_fill = 2131364915;
        public static final int h_ratio_min_50_max_80_auto_fill = 2131364916;
        public static final int half_solid_tag_left = 2131364917;
        public static final int half_solid_tag_left_ext_ll = 2131364918;
        public static final int half_solid_tag_left_ext_pre = 2131364919;
        public static final int half_solid_tag_left_ext_tv = 2131364920;
        public static final int half_solid_tag_right = 2131364921;
        public static final int hall = 2131364922;
        public static final int hall_num = 2131364924;
        public static final int halo_left = 2131364925;
        public static final int halo_right = 2131364926;
        public static final int happy_coin_bg = 2131364930;
        public static final int happy_coin_dialog_contain = 2131364932;
        public static final int happy_coin_dialog_double = 2131364933;
        public static final int happy_coin_dialog_double_button = 2131364934;
        public static final int happy_coin_dialog_double_success = 2131364935;
        public static final int happy_coin_dialog_double_success_msg = 2131364936;
        public static final int happy_coin_double_count = 2131364937;
        public static final int happy_coin_double_icon = 2131364938;
        public static final int happy_coin_icon = 2131364939;
        public static final int happy_coin_right = 2131364940;
        public static final int happy_coin_text = 2131364941;
        /**
         * The capital V makes this name distinct from a lower-case spelling, so any lookup must match
         * the case exactly.
         */
        public static final int happy_coin_top_View = 2131364942;
        public static final int hardware = 2131364943;
        public static final int has_boxing_office_rank = 2131364944;
        public static final int has_join_bg = 2131364945;
        public static final int has_join_cardView = 2131364946;
        public static final int has_prize = 2131364947;
        public static final int has_select_film_layout = 2131364948;
        public static final int head_bar = 2131364949;
        public static final int head_icon = 2131364952;
        /**
         * From here on the fields have no initializer, so they are blank finals rather than
         * compile-time constants. Their values are not inlined into callers, and they cannot be used
         * as switch case labels. Each must be assigned exactly once during static initialization of
         * this class, and a read sees the assigned value only after that initialization has run. Their
         * names must still differ from every name above, because Java rejects a duplicate field name
         * in one class. Unlike the first group, these fields are not in alphabetical order, and
         * nothing in the language depends on their order.
         */
        public static final int film_name;
        public static final int film_title;
        public static final int film_year;
        public static final int film_type;
        public static final int film_play_time;
        public static final int film_role_pic;
        public static final int film_role;
        public static final int film_poster_image;
        public static final int film_main_info;
        public static final int film_name_txt;
        public static final int film_score;
        public static final int film_poster;
        public static final int film_recycle;
        public static final int film_report;
        public static final int film_sub2_bg;
        public static final int film_sub2;
        public static final int film_sub1;
        public static final int film_score_left_view;
        public static final int film_reputation_first_ll;
        public static final int film_reputation_left_space;
        public static final int film_reputation_right_space;
        public static final int film_score_info_view;
        public static final int film_reputation_want_info_ll;
        public static final int film_remark_count;
        public static final int film_reputation_second_ll;
        public static final int film_reputation_score_third_ll;
        public static final int film_reputation_third_ll;
        public static final int film_one_review;
        public static final int film_remark_tag;
        public static final int film_profile_list_item_placeholder;
        public static final int first_item;
        public static final int first_layout;
        public static final int fl_activity_key_word_container;
        public static final int fl_container;
        public static final int fl_content;
        public static final int fl_finish;
        public static final int fl_h5_container;
        public static final int fl_lottie;
        public static final int fl_offline;
        public static final int fl_personal_info;
        public static final int fl_progress;
        public static final int fl_take_ticket;
        public static final int fl_title;
        public static final int fl_video;
        public static final int fl_video_container;
        public static final int flipper_sub_title;
        public static final int flipper_second_current;
        public static final int flipper_second_next;
        public static final int flipper_second;
        public static final int flipper_second_desc;
        public static final int flipper_minute_current;
        public static final int flipper_minute_next;
        public static final int flipper_minute;
        public static final int flipper_minute_desc;
        public static final int flipper_hour_current;
        public static final int flipper_hour_next;
        public static final int flipper_hour;
        public static final int flipper_hour_desc;
        public static final int flipper_day_current;
        public static final int flipper_day_next;
        public static final int flipper_day;
        public static final int flipper_day_desc;
        public static final int flipper_tag_zone;
        public static final int floating_red_packet;
        public static final int float_img;
        public static final int follow_view;
        public static final int followed;
        public static final int food_code_view;
        public static final int food_notify_view;
        public static final int food_logo;
        public static final int full_screen_btn;
        public static final int gender;
        public static final int gender_male_ll;
        public static final int gender_female_ll;
        public static final int glass_status_flag;
        public static final int glass_status;
        public static final int go_to_result_arrow;
        public static final int goto_select_seat;
        public static final int goto_result_txt;
        public static final int gradient_background;
        public static final int greeting_view_container;
        public static final int group_desc;
        public static final int group_buy_sale_tag;
        public static final int group_buy_title;
        public static final int group_name;
        public static final int group_title_txt;
        public static final int guide_arrow_right;
        public static final int guide_bar_place_holder;
        public static final int guide;
        public static final int guide_line;
        public static final int h5_container_root;
        public static final int handle_error_txt;
        public static final int handle_error_arrow;
        public static final int happy_banner_img;
        public static final int happy_coin_container;
        public static final int head_bg;
        public static final int head_container;
        /**
         * These fields are also blank finals. Their names share prefixes with the fields above, such
         * as fl_ and fragment_, so check the full name against the list before adding or renaming one.
         */
        public static final int fl_smart_video_container;
        public static final int fl_smart_video_container_radius_cover;
        public static final int fl_smart_video_layout;
        public static final int fragment_container;
        public static final int fragment_splash_container;
        public static final int friend_info_dvd;
        public static final int full_image;
        public static final int hall_name;

        /*
         * Holds the view ids of this package as int fields. Each number must equal the id the compiled
         * resources give the same name. That is how a layout that declares a view with that id and code
         * that calls findViewById with the field find the same view. Changing a number here by hand
         * without rebuilding the resources leaves such a lookup with no matching view, so it returns null.
         */

        /**
         * The fields from here through btn_delete have literal initializers, so they are compile-time
         * constants. They can serve as switch case labels and annotation values, and javac copies
         * their numbers into every class that reads them. A class compiled against an older copy of
         * this file keeps the old number until it is recompiled itself. Reading one of these fields
         * never triggers initialization of R$id.
         */
        public static final int action_btn = 2131361928;
        public static final int action_icon = 2131361934;
        public static final int action_title = 2131361952;
        public static final int activity_count = 2131361958;
        public static final int activity_des = 2131361959;
        public static final int activity_icon = 2131361964;
        public static final int activity_my_profile_weibo_container = 2131361969;
        public static final int activity_tag = 2131361973;
        public static final int add_close = 2131361986;
        public static final int add_favor_animview = 2131362016;
        public static final int add_favor_count = 2131362017;
        public static final int addr_click = 2131362032;
        public static final int address = 2131362034;
        public static final int advert_flag = 2131362044;
        public static final int advertise_click_delegate = 2131362045;
        public static final int advertise_click_delegate_action_title = 2131362046;
        public static final int advertise_video = 2131362047;
        public static final int advertise_video_container = 2131362048;
        public static final int advertise_video_cover = 2131362049;
        public static final int advertise_video_viewstub = 2131362050;
        public static final int affectBGImg = 2131362051;
        public static final int affectBottomContainer = 2131362052;
        public static final int affectLogo = 2131362053;
        public static final int affectRank = 2131362054;
        public static final int affectRankTitle = 2131362055;
        public static final int affectTopContainer = 2131362056;
        public static final int affectTopContent = 2131362057;
        public static final int affectVideo = 2131362058;
        public static final int affectVideoSeat = 2131362059;
        public static final int aiyi_city_btn_action = 2131362068;
        public static final int aiyi_city_card_count_left_tv = 2131362069;
        public static final int aiyi_city_card_count_tv = 2131362070;
        public static final int aiyi_city_card_desc_ll = 2131362071;
        public static final int aiyi_city_card_desc_tv = 2131362072;
        public static final int aiyi_city_card_iv = 2131362073;
        public static final int aiyi_city_card_title_tv = 2131362074;
        public static final int alipayAmount = 2131362092;
        public static final int alipayBtn = 2131362093;
        public static final int alipayContainer = 2131362094;
        public static final int all_video = 2131362258;
        public static final int amap_info = 2131362268;
        public static final int amap_time = 2131362298;
        public static final int amount = 2131362299;
        public static final int amount_desc = 2131362300;
        public static final int amount_desc_container = 2131362301;
        public static final int amount_warning_desc = 2131362302;
        public static final int anchor_fake_view = 2131362303;
        public static final int appbar = 2131362317;
        public static final int appbar_layout = 2131362318;
        public static final int apply_btn = 2131362319;
        public static final int area_container = 2131362330;
        public static final int arrow = 2131362335;
        public static final int article_comment_count = 2131362348;
        public static final int article_comment_title = 2131362350;
        public static final int article_container = 2131362351;
        public static final int article_image_one = 2131362364;
        public static final int article_image_three = 2131362366;
        public static final int article_image_two = 2131362367;
        public static final int article_info = 2131362368;
        public static final int article_media = 2131362371;
        public static final int article_menu = 2131362372;
        public static final int article_menu_fill_view = 2131362373;
        public static final int article_share_menu = 2131362374;
        public static final int article_title = 2131362378;
        public static final int article_video_tag = 2131362384;
        public static final int artiste_base_info = 2131362429;
        public static final int artiste_detail_relevant_container = 2131362430;
        public static final int artiste_intro = 2131362433;
        public static final int associated_film_view = 2131362436;
        public static final int atmosphere_img = 2131362439;
        public static final int atmosphere_lottie = 2131362440;
        public static final int author_logo = 2131362464;
        public static final int author_txt = 2131362466;
        public static final int auto_icon_font = 2131362472;
        public static final int avatar = 2131362474;
        public static final int avatar_img = 2131362475;
        public static final int avatorLayout = 2131362484;
        public static final int back_btn = 2131362485;
        public static final int back_icon = 2131362487;
        public static final int background_view = 2131362492;
        public static final int badge_item_fans = 2131362495;
        public static final int badge_item_followed = 2131362496;
        public static final int badge_item_news = 2131362497;
        public static final int badge_item_setting = 2131362498;
        public static final int banner_bg = 2131362510;
        public static final int banner_icon = 2131362512;
        public static final int banner_img = 2131362514;
        public static final int bannerview = 2131362518;
        public static final int bar_code = 2131362519;
        public static final int begin_time = 2131362539;
        public static final int benefit_close = 2131362543;
        public static final int benefit_float_bottom_btn = 2131362545;
        public static final int benefit_float_bottom_btn_block = 2131362546;
        public static final int benefit_module_list = 2131362551;
        public static final int benefit_moimageview = 2131362552;
        public static final int benefit_root = 2131362553;
        public static final int benefit_scroll = 2131362554;
        public static final int between_desc_taobao = 2131362561;
        public static final int between_taobo_alipay = 2131362562;
        public static final int bg = 2131362564;
        public static final int bg_comment_score = 2131362567;
        public static final int bg_scroll = 2131362571;
        public static final int bg_skin_image = 2131362572;
        public static final int big_image_container = 2131362574;
        public static final int big_lottie_animation = 2131362576;
        public static final int billboard_list_view = 2131362580;
        public static final int billboard_title = 2131362581;
        public static final int billbord_item_content_bg = 2131362582;
        public static final int billbord_item_content_bg_cover = 2131362583;
        public static final int billbord_item_mark_btn = 2131362584;
        public static final int billbord_item_title = 2131362585;
        public static final int billbord_item_title_emoji = 2131362586;
        public static final int bind_btn = 2131362587;
        public static final int bind_desc = 2131362588;
        public static final int birthday_card = 2131362595;
        public static final int birthday_card_close = 2131362596;
        public static final int birthday_img = 2131362597;
        public static final int birthday_img_card = 2131362598;
        public static final int black_diamond_equity = 2131362599;
        public static final int black_diamond_spot = 2131362600;
        public static final int blank = 2131362601;
        public static final int blank_placeholder = 2131362604;
        public static final int blank_white = 2131362606;
        public static final int block = 2131362608;
        public static final int block_item = 2131362622;
        public static final int blur_ad = 2131362652;
        public static final int borthday = 2131362661;
        public static final int bottom_container = 2131362670;
        public static final int bottom_divider = 2131362672;
        public static final int bottom_layout = 2131362677;
        public static final int bottom_panel = 2131362681;
        public static final int bottom_tag_txt = 2131362693;
        public static final int bottom_zone = 2131362698;
        public static final int boxNum = 2131362703;
        public static final int boxOfficeItemTitle = 2131362704;
        public static final int box_office = 2131362705;
        public static final int bread_container = 2131362753;
        public static final int brightness_seek_layout = 2131362872;
        public static final int brightness_seekbar = 2131362873;
        /**
         * btnPinglun (2131362882) comes before btn_action (2131362884) because 'P' (0x50) sorts before
         * '_' (0x5F).
         */
        public static final int btnPinglun = 2131362882;
        public static final int btn_action = 2131362884;
        public static final int btn_action_right = 2131362885;
        public static final int btn_back = 2131362887;
        public static final int btn_buy = 2131362888;
        public static final int btn_buy_upcoming = 2131362892;
        public static final int btn_cancel = 2131362896;
        public static final int btn_close = 2131362899;
        public static final int btn_comment_manage = 2131362900;
        public static final int btn_confirm = 2131362901;
        /**
         * This is the last literal constant. The sequence continues in the static block at btn_draw =
         * 2131362903, exactly one higher, so both halves form one rising run of ids.
         */
        public static final int btn_delete = 2131362902;

        public static final int btn_draw;
        public static final int btn_empty_refresh;
        public static final int btn_endorse;
        public static final int btn_follow;
        public static final int btn_like;
        public static final int btn_member_center;
        public static final int btn_more;
        public static final int btn_movie_action;
        public static final int btn_navigation;
        public static final int btn_publish;
        public static final int btn_refund;
        public static final int btn_share;
        public static final int btn_tiny_red_packet_tips_close;
        public static final int btn_want_see;
        public static final int buy_block;
        public static final int buy_block_title;
        public static final int buy_block_title_line;
        public static final int buy_layout;
        public static final int buy_ticket_container;
        public static final int buy_txt;
        public static final int cRoot;
        public static final int ca_bg;
        public static final int ca_checkbox;
        public static final int can_buy_txt;
        public static final int can_return_desc;
        public static final int can_return_title;
        public static final int cancel;
        public static final int cancelBtn;
        public static final int cancel_text;
        public static final int card_view_layout;
        public static final int cardview_movie_layout;
        public static final int cb_switch_feed_recommand;
        public static final int charge_zone;
        public static final int chargecard_price;
        public static final int chart_enter;
        public static final int chatCinemaLayout;
        public static final int chatCinemaRoot;
        public static final int chat_message_edit;
        public static final int chat_root_layout;
        public static final int chat_send_btn;
        public static final int check_all_long_video;
        public static final int check_all_video;
        public static final int check_zone;
        public static final int child_ipe_desc;
        public static final int child_ipe_name;
        public static final int child_permission_container;
        public static final int child_permission_sub_title;
        public static final int child_permission_switch;
        public static final int child_permission_title;
        public static final int choose_txt;
        public static final int cineam_address;
        public static final int cineam_name;
        public static final int cinemaFeatureContainer;
        public static final int cinema_address;
        public static final int cinema_address_bg;
        public static final int cinema_address_group;
        public static final int cinema_address_icon_barrier;
        public static final int cinema_base_address_bg_color;
        public static final int cinema_base_address_bg_iv;
        public static final int cinema_base_address_desc_tv;
        public static final int cinema_base_address_icon;
        public static final int cinema_base_address_title_tv;
        public static final int cinema_base_name_tv;
        public static final int cinema_base_phone_icon;
        public static final int cinema_certification_container;
        public static final int cinema_comment;
        public static final int cinema_detail_name_first_icon;
        public static final int cinema_environment_evaluate;
        public static final int cinema_evaluate_overall_ratio;
        public static final int cinema_evaluate_overall_ratio_percent;
        public static final int cinema_evaluate_people_num;
        public static final int cinema_evaluate_title_tv;
        public static final int cinema_evaluate_view;
        public static final int cinema_info;
        public static final int cinema_location;
        public static final int cinema_name;
        public static final int cinema_phone;
        public static final int cinema_phone_container;
        public static final int cinema_service_evaluate;
        public static final int cinema_show_iv;
        public static final int cinema_sight_evaluate;
        public static final int cinema_snack_evaluate;
        public static final int cinema_view_top;
        public static final int cinemadetail_item_ope;
        public static final int circle_page_indicator;
        public static final int circular;
        public static final int circular_container;
        public static final int cl_container;
        public static final int clear_search_history;
        public static final int close;
        public static final int close_arrow;
        public static final int close_btn;
        public static final int close_btn_img;
        public static final int close_icon;
        public static final int close_layout;
        public static final int code_number;
        public static final int code_page_number;
        public static final int colum_name_txt;
        public static final int combolist;
        public static final int commemorative_ticket_img;
        public static final int commemorative_ticket_show;
        public static final int commemorative_ticket_title;
        public static final int comment;
        public static final int comment_container;
        public static final int comment_count;
        public static final int comment_emoji_btn;
        public static final int comment_empty_bg;
        public static final int comment_empty_text;
        public static final int comment_empty_view;
        public static final int comment_film_bottom_line;
        public static final int comment_film_detail_text;
        public static final int comment_item;
        public static final int comment_layout;
        public static final int comment_num;
        public static final int comment_reply_container;
        public static final int comment_reply_edit;
        public static final int comment_reply_send_btn;
        public static final int comment_share_similar_comment;
        public static final int comment_share_similar_comment_blank;
        public static final int comment_snack_cinema_name;
        public static final int comment_snack_cinema_name_iconf;
        public static final int comment_snack_detail_status;
        public static final int comment_snack_more;
        public static final int comment_snack_name;
        public static final int comment_snack_num;
        public static final int comment_snack_poster;
        public static final int comment_snack_price;
        public static final int comment_snack_price_lab;
        public static final int comment_snack_price_tag;
        public static final int comment_snack_right_bottom_one;
        public static final int comment_snack_right_bottom_two;
        public static final int comment_snack_status;
        public static final int comment_snack_tag;
        public static final int comment_snack_time;
        public static final int comment_snack_timer;
        public static final int comment_ticket_cinema_name;
        public static final int comment_ticket_cinema_name_iconf;
        public static final int comment_ticket_festival_tag;
        public static final int comment_ticket_hall_and_seat;
        public static final int comment_ticket_has_snack_tag;
        public static final int comment_ticket_more;
        public static final int comment_ticket_movie_name;
        public static final int comment_ticket_num;
        public static final int comment_ticket_poster;
        public static final int comment_ticket_price;
        public static final int comment_ticket_price_lab;
        public static final int comment_ticket_price_tag;
        public static final int comment_ticket_rebook_tag;
        public static final int comment_ticket_right_bottom_one;
        public static final int comment_ticket_right_bottom_two;
        public static final int comment_ticket_status;
        public static final int comment_ticket_time;
        public static final int comment_ticket_timer;
        public static final int comment_tip_img;
        public static final int comment_user_score_group;
        public static final int comments_counts_text;
        public static final int comments_galvemex_vip_text;
        public static final int common_comment_content;
        public static final int common_comment_content_img_center;
        public static final int common_comment_content_img_count;
        public static final int common_comment_content_img_left;
        public static final int common_comment_content_img_right;
        public static final int common_comment_content_imglist_viewstub;
        public static final int common_comment_favor_btn;
        public static final int common_comment_favor_count;
        public static final int common_comment_reply_btn;
        public static final int common_comment_reply_count;
        public static final int common_comment_time;
        public static final int common_search_edit_text;
        public static final int common_search_edit_text_clear;
        public static final int common_search_func_btn;
        public static final int community_comment_view;
        public static final int community_input_view;
        public static final int confirm;
        public static final int confirmBtn;
        public static final int conflict_img;
        public static final int conflict_txt;
        public static final int container;
        public static final int container_comment;
        public static final int container_feed_recommand;
        public static final int container_film_profile_list_item;
        public static final int container_film_profile_publisher_list_item;
        public static final int container_movie_seen;
        public static final int container_want_watch;
        public static final int container_youku_wanted;
        public static final int content;
        public static final int contentFrame;
        public static final int content_container;
        public static final int content_cover;
        public static final int content_cover_head;
        public static final int content_view;
        public static final int content_zone;
        public static final int contentzone;
        public static final int coordinate_layout_key;
        public static final int copy;
        public static final int cornAction;
        public static final int cornContent;
        public static final int cost_container;
        public static final int cost_price;
        public static final int cost_unit;
        public static final int count_desc;
        public static final int count_down_button;
        public static final int count_down_time_layout;
        public static final int country;
        public static final int coupon_action_button;
        public static final int coupon_package_title;
        public static final int coupon_package_zone;
        public static final int coupon_view;
        public static final int crop_image_cancel;
        public static final int crop_image_save;
        public static final int crop_image_view;
        public static final int current;
        public static final int cv_home_round;
        public static final int date;
        public static final int date_count_container;
        public static final int date_flag;
        public static final int date_month;
        public static final int date_tab;
        public static final int date_tv;
        public static final int decorate_view;
        public static final int delete;
        public static final int delete_icon;
        public static final int derivation;
        public static final int desc;
        public static final int descrition_txt;
        public static final int detail_enter_refund_done;
        public static final int detail_zone;
        public static final int dialog_close;
        public static final int dialog_content;
        public static final int diff_info;
        public static final int diff_time;
        public static final int director;
        public static final int discount;
        public static final int discount_area;
        public static final int discount_button;
        public static final int discount_button_container;
        public static final int discount_code;
        public static final int discount_code_area_code;
        public static final int discount_qr_code;
        public static final int discount_qr_code_invalid;
        public static final int discount_qr_layout;
        public static final int discount_status_tv;
        public static final int discount_tag;
        public static final int discount_tag_content;
        public static final int discount_tag_status;
        public static final int divide;
        public static final int divide_line;
        public static final int divider;
        public static final int divider2;
        public static final int done_radio_btn;
        public static final int dot;
        public static final int dot_view;
        public static final int draw_title_pic;
        public static final int drawed;
        public static final int duration;
        public static final int edit;
        public static final int edit_desc_et;
        public static final int edit_phone_done;
        public static final int edit_remark_et;
        public static final int empty_container;
        public static final int empty_image;
        public static final int end_time;
        public static final int endorse_btn_view;
        public static final int endorse_parent;
        public static final int energy_show_close_btn;
        public static final int energy_show_energydesc;
        public static final int energy_show_energynum;
        public static final int energy_show_energytip;
        public static final int energy_show_energytip_pre;
        public static final int energy_show_energytip_suff;
        public static final int energy_show_jumpbtn;
        public static final int energy_show_jumpbtn_bg;
        public static final int energy_show_jumpbtn_des;
        public static final int energy_show_lottie_bg;
        public static final int energy_show_page_root;
        public static final int english_name;
        public static final int entrance_icon;
        public static final int entrance_name;
        public static final int equity_icon;
        public static final int equity_pop_item;
        public static final int error_layout;
        public static final int et_content;
        public static final int et_title;
        public static final int exception_container;
        public static final int exchange_help;
        public static final int expire;
        public static final int expiretime;
        public static final int fake_progress_seekbar;
        public static final int fake_sticky_view;
        public static final int fans;
        public static final int favor_click_view;
        public static final int favor_lottie;
        public static final int favor_txt;
        public static final int favorite;
        public static final int favorite_with_gift;
        public static final int feature_container;
        public static final int feed_advert_flag;
        public static final int feed_billboard_more_root_layout;
        public static final int feed_billboard_title_layout;
        public static final int feed_card_img;
        public static final int feed_card_overall_title;
        public static final int feed_card_overall_title_emoji;
        public static final int feed_collect_layout;
        public static final int feed_media_container;
        public static final int feed_media_desc;
        public static final int feed_media_icon;
        public static final int feed_media_more_info;
        public static final int feed_media_more_info_arrow;
        public static final int feed_media_name;
        public static final int feedback_close;
        public static final int feedback_content;
        public static final int female_check;
        public static final int fill_view;
        public static final int film_awards_info_info_tv_line;
        public static final int film_awards_number_arrow_tv;
        public static final int film_awards_number_info_tv;
        public static final int film_awards_text_info_tv;
        public static final int film_button;
        public static final int film_buy;
        public static final int film_comment;
        public static final int film_comment_button;
        public static final int film_comment_content;
        public static final int film_comment_root;
        public static final int film_comment_score;
        public static final int film_count;
        public static final int film_count_txt;
        public static final int film_desc_tab;
        public static final int film_detail;
        public static final int film_detail_action_icon;
        public static final int film_detail_action_star_score;
        public static final int film_detail_bottom_pop_tip;
        public static final int film_detail_center_right_empty;
        public static final int film_detail_comment_left_want_btn;
        public static final int film_detail_comment_right_watched_btn;
        public static final int film_detail_comment_tip;
        public static final int film_detail_content;
        public static final int film_detail_enter;
        public static final int film_detail_film_poster;
        public static final int film_detail_film_poster_img;
        public static final int film_detail_index_pull_down_lottie_layout;
        public static final int film_detail_index_pull_down_lottieview;
        public static final int film_detail_my_action_des;
        public static final int film_detail_name_first_icon;
        public static final int film_detail_name_first_ll;
        public static final int film_detail_name_first_tv;
        public static final int film_detail_name_second_tv;
        public static final int film_detail_pip_container;
        public static final int film_detail_show_time_icon;
        public static final int film_detail_tag_fifth_ll;
        public static final int film_detail_tag_fourth_ll;
        public static final int film_detail_tag_left_icon;
        public static final int film_detail_tag_right_text;
        public static final int film_detail_tag_sixth_ll;
        public static final int film_detail_tag_sixth_rl_watched;
        public static final int film_detail_tag_third_ll;
        public static final int film_detail_top_bg_container;
        public static final int film_detail_top_bg_shade;
        public static final int film_detail_top_bg_texture;
        public static final int film_detail_want_intro_tip;
        public static final int film_detail_want_intro_tip_icon;
        public static final int film_detail_want_tip;
        public static final int film_festival;
        public static final int film_festival_banner_img;
        public static final int film_festival_brief_introduction;
        public static final int film_festival_country;
        public static final int film_festival_time;
        public static final int film_has_see;
        public static final int film_image;
        public static final int film_info;
        public static final int film_info_layout;
        public static final int header;
        public static final int header_container_bg;
        public static final int header_status;
        public static final int header_text1;
        public static final int header_text2;
        public static final int header_text3;
        public static final int header_text4;
        public static final int header_text5;
        public static final int headers_scroller;
        public static final int hide_title;
        public static final int history_container;
        public static final int homePager;
        public static final int home_h5_root_view;
        public static final int home_new_comer_btn;
        public static final int home_new_comer_btn_notify;
        public static final int home_new_comer_img;
        public static final int home_new_comer_subTitle;
        public static final int home_new_comer_title;
        public static final int home_recommend_ball_img;
        public static final int home_recommend_ball_lottie;
        public static final int home_recommend_ball_tip;
        public static final int home_recommend_ball_title;
        public static final int home_recommend_project_btn;
        public static final int home_recommend_project_no_score;
        public static final int home_recommend_project_poster;
        public static final int home_recommend_project_score;
        public static final int home_recommend_project_suffix;
        public static final int home_recommend_project_title;
        public static final int home_recommend_project_title_pic;
        public static final int home_tab_container;
        public static final int home_ticket_normal_description;
        public static final int home_ticket_normal_flag;
        public static final int home_ticket_normal_item;
        public static final int home_top_background_image;
        public static final int home_video_mask;
        public static final int home_viewpager;
        public static final int homepage_header_select_city;
        public static final int homepage_header_select_city_layout;
        public static final int homepage_state_layout;
        public static final int homepagelist_indicator_divider;
        public static final int homepagelist_indicator_refresh_zone;
        public static final int homepagelist_page_indicator_tab_container;
        public static final int horizonal_preview_image_list;
        public static final int horizontal_container;
        public static final int horizontal_line;
        public static final int hotBoxOfficeItemBg;
        public static final int hot_preview_item_cover;
        public static final int hot_preview_item_duration;
        public static final int hot_search_containter;
        public static final int hour_minute_divider;
        public static final int hour_txt;
        public static final int icon;
        public static final int icon_comment_notice;
        public static final int icon_galvemex_vip_notice;
        public static final int iconf_arrow_custom_schedule;
        public static final int igvAvator;
        public static final int igvFilm;
        public static final int im_calender_fc_empty;
        public static final int im_feedback_container;
        public static final int im_group_avatar_bottom_container;
        public static final int im_group_avatar_child_1;
        public static final int im_group_avatar_child_2;
        public static final int im_group_avatar_child_3;
        public static final int im_group_avatar_child_4;
        public static final int im_group_avatar_top_container;
        public static final int im_group_bottom_space;
        public static final int im_group_center_space;
        public static final int im_group_top_space;
        public static final int image;
        public static final int image_background;
        public static final int image_pause;
        public static final int img;
        public static final int imgAnim;
        public static final int imgAvatar;
        public static final int imgTheme;
        public static final int img_black_diamond;
        public static final int img_business_media_icon;
        public static final int img_click_area;
        public static final int img_container;
        public static final int img_feed_film_review_avatar;
        public static final int img_feed_film_review_poster;
        public static final int img_feed_poster;
        public static final int img_photo;
        public static final int img_photo_bg;
        public static final int img_sub_title;
        public static final int immerse_video_state_layout;
        public static final int immersive_progress;
        public static final int index_item_layout;
        public static final int indicator;
        public static final int indicator_txt;
        public static final int inner_container;
        public static final int introduce_lottie;
        public static final int introduction_txt;
        public static final int invalidation_return_desc;
        public static final int invalidation_return_title;
        public static final int is_follow;
        public static final int item;
        public static final int item1;
        public static final int item2;
        public static final int item3;
        public static final int item4;
        public static final int item_box;
        public static final int item_container;
        public static final int item_corn_close;
        public static final int item_layout;
        public static final int item_list;
        public static final int item_pager_photo;
        public static final int item_remark;
        public static final int item_title;
        public static final int item_want;
        public static final int iv_avatar;
        public static final int iv_back;
        public static final int iv_bg_footer;
        public static final int iv_bg_tiny_red_packet_tips;
        public static final int iv_big;
        public static final int iv_bread;
        public static final int iv_btn_text;
        public static final int iv_comment_download_code;
        public static final int iv_coupon_batch_logo;
        public static final int iv_easter_egg;
        public static final int iv_empty;
        public static final int iv_environment_banner;
        public static final int iv_environment_banner_faker;
        public static final int iv_environment_banner_timer;
        public static final int iv_greeting_bg;
        public static final int iv_header_bg;
        public static final int iv_home_user_level;
        public static final int iv_icon;
        public static final int iv_icon_custom_schedule;
        public static final int iv_logo;
        public static final int iv_media_icon;
        public static final int iv_member_info_arrow;
        public static final int iv_member_info_bg;
        public static final int iv_member_info_tag;
        public static final int iv_member_tag;
        public static final int iv_member_tag_bg;
        public static final int iv_more_images;
        public static final int iv_movie_image;
        public static final int iv_movie_poster;
        public static final int iv_movie_trailer_list;
        public static final int iv_poster;
        public static final int iv_preview;
        public static final int iv_profile_master_icon;
        public static final int iv_rank_des;
        public static final int iv_shadow;
        public static final int iv_small1;
        public static final int iv_small2;
        public static final int iv_splash_bg;
        public static final int iv_star_five;
        public static final int iv_star_four;
        public static final int iv_star_one;
        public static final int iv_star_three;
        public static final int iv_star_two;
        public static final int iv_theme_bar_newcomer;
        public static final int iv_title;
        public static final int iv_video_extra_button;
        public static final int iv_video_item_dayu;
        public static final int iv_video_item_verify;
        public static final int jion_num;
        public static final int key_word_divider_line;
        public static final int la_home_bread_lottie_view;
        public static final int lab;
        public static final int lab_new;
        public static final int label_container;
        public static final int lav_egg_lottie_view;
        public static final int layout1;
        public static final int layout2;
        public static final int layoutChoose;
        public static final int layoutHaveMoney;
        public static final int layoutJudge;
        public static final int layoutRedPacket;
        public static final int layoutReword;
        public static final int layoutThx;
        public static final int layoutTopTheme;
        public static final int layout_action;
        public static final int layout_appbar;
        public static final int layout_avatar;
        public static final int layout_backgrounds;
        public static final int layout_button_tips_container;
        public static final int layout_comment_film_associate;
        public static final int layout_common_problem;
        public static final int layout_content;
        public static final int layout_copy_userinfo;
        public static final int layout_count_down;
        public static final int layout_favor;
        public static final int layout_home_top_theme;
        public static final int layout_long_video_title;
        public static final int layout_movie_want_remark;
        public static final int layout_newcomer;
        public static final int layout_next_timer;
        public static final int layout_play_complete_next_replay_video;
        public static final int layout_poster;
        public static final int layout_privacy_policy;
        public static final int layout_rank_tabs;
        public static final int layout_rank_tabs_float;
        public static final int layout_rating;
        public static final int layout_root_view;
        public static final int layout_smart_video_content;
        public static final int layout_sub_title_list;
        public static final int layout_suit_cinema_notice;
        public static final int layout_tag_container;
        public static final int layout_tail;
        public static final int layout_tail_button_container;
        public static final int layout_title;
        public static final int layout_title_bar;
        public static final int layout_user_permission;
        public static final int layout_user_privacy;
        public static final int layout_video_complete_controller;
        public static final int leadingRole;
        public static final int leading_role;
        public static final int left_arrow;
        public static final int left_subtitle;
        public static final int left_text;
        public static final int line;
        public static final int line1;
        public static final int line_ad_recommand;
        public static final int line_comment;
        public static final int line_feed_recommand;
        public static final int line_movie_seen;
        public static final int line_youku_wanted;
        public static final int list_home_movie_trailer;
        public static final int list_long_video;
        public static final int list_state;
        public static final int ll_alipay;
        public static final int ll_all_ticket;
        public static final int ll_assets;
        public static final int ll_bottom;
        public static final int ll_camera_root;
        public static final int ll_commemorative_ticket;
        public static final int ll_comment;
        public static final int ll_container;
        public static final int ll_custom_schedule;
        public static final int ll_dingding;
        public static final int ll_feed_praise_layout;
        public static final int ll_film_type_choose;
        public static final int ll_flow_type_choose;
        public static final int ll_food_module_layout;
        public static final int ll_homepage_show_container_combine_entrance;
        public static final int ll_immerse_film_info;
        public static final int ll_magic_comment_share;
        public static final int ll_media;
        public static final int ll_member_entrance;
        public static final int ll_more;
        public static final int ll_movie_time;
        public static final int ll_new_refund_layout;
        public static final int ll_personal_page;
        public static final int ll_player_control;
        public static final int ll_praise_layout;
        public static final int ll_pre_want_rating_container;
        public static final int ll_qq;
        public static final int ll_qzone;
        public static final int ll_remark_film_member_score_container;
        public static final int ll_right_ticket;
        public static final int ll_save_image;
        public static final int ll_seekbar;
        public static final int ll_setting;
        public static final int ll_share;
        public static final int ll_similar_comment_title;
        public static final int ll_small_video_film_info;
        public static final int ll_sub_title;
        public static final int ll_suitable_area;
        public static final int ll_tabs;
        public static final int ll_ticket_left;
        public static final int ll_time_header;
        public static final int ll_titlebar_login;
        public static final int ll_top_title_bar_wanted_film_watch;
        public static final int ll_video_media_container;
        public static final int ll_want_container;
        public static final int ll_weibo;
        public static final int ll_weinxin;
        public static final int ll_weixin_timeline;
        public static final int loading_container;
        public static final int loading_image;
        public static final int loading_item;
        public static final int loading_view;
        public static final int location_tip_pop_content_block;
        public static final int location_tip_pop_img_arrow;
        public static final int lockscreen_image;
        public static final int lockscreen_switch;
        public static final int lockscreen_tips;
        public static final int logout_btn;
        public static final int long_video_end_try_see_describe;
        public static final int long_video_try_tip;
        public static final int long_video_typ_see_ll;
        public static final int longvideo_root_layout;
        public static final int lottie_animation;
        public static final int lottie_container;
        public static final int lottie_environment_banner;
        public static final int lottie_favor;
        public static final int lottie_first_view;
        public static final int lottie_praise;
        public static final int male_check;
        public static final int mask;
        public static final int maskView;
        public static final int mask_image;
        public static final int mask_view;
        public static final int master_comment_body;
        public static final int master_comment_close_btn;
        public static final int master_comment_des_view;
        public static final int master_comment_jump_btn;
        public static final int master_comment_lottie_view;
        public static final int master_comment_title_view;
        public static final int master_comment_top_bg;
        public static final int master_tag;
        public static final int mcard_status;
        public static final int mcard_status_arrow;
        public static final int mcard_status_desc;
        public static final int media_brightness;
        public static final int media_name;
        public static final int media_next;
        public static final int media_pause;
        public static final int media_pause_and_play;
        public static final int media_volume;
        public static final int mediaaccount_item_addfavor_area;
        public static final int mediaaccount_item_addfavor_btn;
        public static final int mediaaccount_item_addfavor_des;
        public static final int mediaaccount_item_addfavor_icon;
        public static final int mediaaccount_item_loading_icon;
        public static final int memTempShareCorn;
        public static final int member_dialog_btn;
        public static final int member_dialog_indicator;
        public static final int member_dialog_viewpager;
        public static final int member_film_remark_count;
        public static final int member_level_bg;
        public static final int member_level_img;
        public static final int member_level_mask;
        public static final int member_reputation_title_avatar;
        public static final int member_tip_img;
        public static final int member_tip_title;
        public static final int member_top_container;
        public static final int member_tv_film_remark_score_title;
        public static final int member_tv_title_name;
        public static final int member_vertical_line;
        public static final int memo_body;
        public static final int memo_title;
        public static final int message_appreciation;
        public static final int message_body;
        public static final int message_time;
        public static final int message_title;
        public static final int message_txt;
        public static final int middle_bg;
        public static final int min_txt;
        public static final int mine_order_sales;
        public static final int mine_order_sales_ll;
        public static final int minus_dialog;
        public static final int minus_dialog_confirm;
        public static final int minus_dialog_img;
        public static final int minus_dialog_lottie_view;
        public static final int minute_second_divider;
        public static final int mix_appbar_layout;
        public static final int mo_recyclerview_fragment_content;
        public static final int modify_userinfo_tips;
        public static final int more_film_comment_txt;
        public static final int more_video;
        public static final int more_video_bg;
        public static final int more_video_zone;
        public static final int movieBoxOffices;
        public static final int movie_container;
        public static final int movie_list;
        public static final int movie_list_ll;
        public static final int movie_popupwindow_content;
        public static final int movie_popupwindow_title;
        public static final int movie_popupwindow_title_btn;
        public static final int movie_poster_mask;
        public static final int movie_tag_container;
        public static final int movie_ticket;
        public static final int movie_ticket_ll;
        public static final int movie_time__comment_content_imglist_viewstub;
        public static final int movie_time__comment_film_associate;
        public static final int movie_time_comment_content;
        public static final int movie_time_comment_like_desc;
        public static final int movie_time_comment_score;
        public static final int movie_time_comment_score_desc;
        public static final int movie_time_comment_title;
        public static final int movie_time_comment_user;
        public static final int movie_time_message_container;
        public static final int movie_time_message_flipper;
        public static final int movie_time_message_txt;
        public static final int movie_time_show_has_watched;
        public static final int movie_time_user_score;
        public static final int movie_want_see_project_tips;
        public static final int my_benefit_youku;
        public static final int my_movie_time_header_unit_badge;
        public static final int my_movie_time_header_unit_subtitle;
        public static final int my_movie_time_header_unit_title;
        public static final int my_profile_userinfo_tips;
        public static final int my_setting_container;
        public static final int my_show;
        public static final int my_small_food_ticket;
        public static final int my_ticket;
        public static final int my_youku_container;
        public static final int name;
        public static final int navigate_tab;
        public static final int nearby;
        public static final int nearby_ll;
        public static final int negativefeedback_dialog_container;
        public static final int negativefeedback_pop_arrowdown;
        public static final int negativefeedback_pop_arrowup;
        public static final int negativefeedback_pop_body_item_des_text;
        public static final int negativefeedback_pop_body_item_root_linearlayout;
        public static final int negativefeedback_pop_body_recyclerview;
        public static final int negativefeedback_pop_bottombtn_linearlayout;
        public static final int negativefeedback_pop_bottombtn_main_textview;
        public static final int negativefeedback_pop_bottombtn_progressbar;
        public static final int negativefeedback_pop_bottombtn_root_framelayout;
        public static final int negativefeedback_pop_bottombtn_sub_textview;
        public static final int negativefeedback_pop_title_textview;
        public static final int new_img;
        public static final int new_lottie;
        public static final int new_welcome_root;
        public static final int nick;
        public static final int nick_avatar_background;
        public static final int nick_avatar_container;
        public static final int nick_clear;
        public static final int nick_edit;
        public static final int nick_name;
        public static final int no_code;
        public static final int no_more_text;
        public static final int no_name;
        public static final int normal_pop_tip_tv;
        public static final int note;
        public static final int note_tv;
        public static final int notice;
        public static final int notice_msg_txt;
        public static final int nowplaying_btn_zone;
        public static final int number_tag_txt;
        public static final int one_arch_recyclerView;
        public static final int one_arch_refresh_layout;
        public static final int opencountry;
        public static final int openday;
        public static final int operation_video_view;
        public static final int order_detail_call_cinema_block;
        public static final int order_detail_down_1_iconf;
        public static final int order_detail_down_1_text;
        public static final int order_detail_down_2_iconf;
        public static final int order_detail_down_2_text;
        public static final int order_detail_xiaomi_block;
        public static final int order_id;
        public static final int order_number;
        public static final int order_time;
        public static final int order_time_text_view;
        public static final int ordering_item_header_cancel;
        public static final int ordering_selector_recyclerview;
        public static final int oscar_cinema_detail_amap_recycler_item;
        public static final int oscar_cinema_detail_item_head_opt;
        public static final int oscar_cinema_detail_item_head_opt_icon;
        public static final int oscar_cinema_detail_item_head_title;
        public static final int oscar_cinema_detail_item_picpreview;
        public static final int oscar_cinema_detail_item_picpreview_des;
        public static final int oscar_cinema_detail_item_picpreview_img;
        public static final int oscar_cinema_detail_item_tag_block_des;
        public static final int oscar_cinema_detail_item_tag_block_num;
        public static final int oscar_cinema_detail_item_tag_body;
        public static final int oscar_cinema_detail_list_desc;
        public static final int oscar_cinema_detail_list_endbtn;
        public static final int oscar_cinema_detail_list_icon;
        public static final int oscar_cinema_detail_list_icon2;
        public static final int oscar_cinema_detail_list_service_button;
        public static final int oscar_cinema_detail_list_service_desc;
        public static final int oscar_cinema_detail_list_service_icon;
        public static final int oscar_cinema_detail_list_sub_desc_button;
        public static final int oscar_cinema_detail_map_recycler;
        public static final int oscar_cinema_list_map;
        public static final int oscar_cinema_list_map_large;
        public static final int oscar_cinema_list_map_locate;
        public static final int oscar_cinema_list_map_small;
        public static final int oscar_cinema_list_marker_navigation;
        public static final int oscar_express_video_theme_cover;
        public static final int oscar_express_video_theme_image;
        public static final int oscar_express_video_theme_place_1;
        public static final int oscar_express_video_theme_place_2;
        public static final int oscar_express_video_theme_place_3;
        public static final int oscar_express_video_theme_place_4;
        public static final int oscar_express_video_theme_place_container_bottom;
        public static final int oscar_express_video_theme_place_container_top;
        public static final int oscar_express_video_theme_title;
        public static final int oscar_film_express_item_film_name;
        public static final int oscar_film_express_item_image;
        public static final int oscar_film_express_item_tag;
        public static final int oscar_film_express_item_title;
        public static final int oscar_page_indicator_custom_tab_icon;
        public static final int oscar_page_indicator_custom_tab_num;
        public static final int oscar_page_indicator_tab_badge;
        public static final int oscar_page_indicator_tab_content;
        public static final int oscar_page_indicator_tab_highlight;
        public static final int oscar_page_indicator_tab_title;
        public static final int oscar_page_indicator_tab_title_zone;
        public static final int oscar_region_current;
        public static final int oscar_region_msg;
        public static final int oscar_region_name;
        public static final int oscar_video_list_empty_title;
        public static final int overall_view;
        public static final int overlay_home_movie_trailer_border;
        public static final int overlay_home_movie_trailer_item;
        public static final int overlay_home_top_gradient;
        public static final int overlay_home_top_mask;
        public static final int overlay_home_top_mute;
        public static final int overlay_mask;
        public static final int overlay_pull_down_mask;
        public static final int overlay_top_mask;
        public static final int overlay_top_theme_layer;
        public static final int padding_View;
        public static final int page_container;
        public static final int page_layout;
        public static final int page_top_block;
        public static final int pager_preview_videos;
        public static final int pay_tag;
        public static final int people;
        public static final int people_pictures;
        public static final int perform_addr;
        public static final int perform_category;
        public static final int perform_date;
        public static final int perform_desc;
        public static final int perform_divider;
        public static final int perform_image;
        public static final int perform_price;
        public static final int perform_title;
        public static final int perform_type;
        public static final int performance_poster;
        public static final int performance_price;
        public static final int performance_time;
        public static final int performance_title;
        public static final int period;
        public static final int person_count_txt;
        public static final int person_horizontal_container;
        public static final int personal_divider;
        public static final int personal_horiz_container;
        public static final int personal_horiz_num;
        public static final int personal_horiz_title;
        public static final int personal_horiz_title_num;
        public static final int personal_privacy_tv;
        public static final int personal_tag_tv;
        public static final int personal_tag_tv_num;
        public static final int personlal_state_loading;
        public static final int personlal_stateview_btn;
        public static final int pg_tail_loading;
        public static final int pg_tiny_red_packet_tips_loading;
        public static final int phone;
        public static final int phone_bind_phone_link;
        public static final int phone_label;
        public static final int phone_number;
        public static final int phone_verify_code;
        public static final int photo_and_video_upload;
        public static final int photo_image;
        public static final int pic_1;
        public static final int pic_2;
        public static final int pic_3;
        public static final int pic_4;
        public static final int pic_poster;
        public static final int pic_tab_layout;
        public static final int pic_view_pager;
        public static final int play_btn;
        public static final int play_count;
        public static final int play_percent_bar;
        public static final int play_progress_layout;
        public static final int play_status;
        public static final int play_time;
        public static final int play_time_clock;
        public static final int popupwindow_content;
        public static final int portait_video_info_root;
        public static final int portrait_video_poster;
        public static final int portrait_video_progress_seekbar;
        public static final int poster_banner;
        public static final int poster_num;
        public static final int poster_overlay;
        public static final int pre_num_suf_view_num;
        public static final int pre_num_suf_view_pretext;
        public static final int pre_num_suf_view_suftext;
        public static final int presale_code;
        public static final int presale_exchange_btn;
        public static final int presale_item_code;
        public static final int presale_memo;
        public static final int presale_memo_line;
        public static final int preschedule;
        public static final int present_block;
        public static final int present_block_title;
        public static final int present_block_title_line;
        public static final int preview_video;
        public static final int prgWait;
        public static final int price;
        public static final int price_container;
        public static final int price_desc;
        public static final int price_zone;
        public static final int privacy_agree_button;
        public static final int privacy_bottom_des;
        public static final int privacy_confirm_bottom_des;
        public static final int privacy_confirm_title;
        public static final int privacy_content;
        public static final int privacy_disagree_button;
        public static final int privacy_disagree_button_divider;
        public static final int privacy_setting_interactive_ad_switch;
        public static final int privacy_setting_sms_des;
        public static final int privacy_setting_sms_item;
        public static final int privacy_setting_sms_switch;
        public static final int product_coupon_detail_limit_amount;
        public static final int product_coupon_detail_limit_discount_seat_desc;
        public static final int product_coupon_detail_limit_ticketnum;
        public static final int product_couponlist_check_invalid_coupon_btn;
        public static final int product_couponlist_get_ticket_btn;
        public static final int product_detail_open_sys_notification;
        public static final int product_detail_ticket_surrounding_layout;
        public static final int product_ds_detail_des;
        public static final int product_ds_detail_icon;
        public static final int product_ds_detail_memo;
        public static final int product_ds_detail_name;
        public static final int product_ds_detail_price;
        public static final int product_ds_detail_price_pre;
        public static final int product_ds_detail_price_suf;
        public static final int product_ds_detail_price_zone;
        public static final int product_ds_detail_status;
        public static final int product_ds_detail_time;
        public static final int product_exchange_code;
        public static final int product_exchange_code_area;
        public static final int product_name;
        public static final int product_use_notice_block;
        public static final int product_use_notice_detail_entry;
        public static final int profession;
        public static final int profile_fixed_service_container;
        public static final int profile_float_time_title;
        public static final int profile_float_time_title_wrapper;
        public static final int profile_header_bg;
        public static final int profile_header_icon;
        public static final int profile_header_info_headicon;
        public static final int profile_header_info_meminfo_container;
        public static final int profile_header_level_icon;
        public static final int profile_header_name;
        public static final int profile_header_name_info;
        public static final int profile_header_news;
        public static final int profile_header_setting;
        public static final int profile_header_user_tag_block;
        public static final int profile_header_widgets_image;
        public static final int profile_header_widgets_lottie;
        public static final int profile_item_right_arrow;
        public static final int profile_member_entrance_bg;
        public static final int profile_movie_time_comment;
        public static final int profile_movie_time_has_see;
        public static final int profile_movie_time_subTitle;
        public static final int profile_movie_time_want_see;
        public static final int profile_own_record_badgeview;
        public static final int profile_own_record_item_title;
        public static final int profile_own_record_poster_area;
        public static final int profile_own_record_poster_first;
        public static final int profile_own_record_poster_second;
        public static final int profile_own_record_poster_second_cover;
        public static final int profile_own_record_tip;
        public static final int profile_own_record_title;
        public static final int profile_own_record_totaldes;
        public static final int profile_ownrecord_item_wanted;
        public static final int profile_ownrecord_item_watched;
        public static final int profile_service_block_badge;
        public static final int profile_service_block_desc;
        public static final int profile_service_block_font_icon;
        public static final int profile_service_block_icon;
        public static final int profile_service_block_sub_desc;
        public static final int profile_service_block_subtitle;
        public static final int profile_service_title;
        public static final int profile_single_item_iconf;
        public static final int profile_single_item_title;
        public static final int progress1;
        public static final int progress2;
        public static final int progress3;
        public static final int progress4;
        public static final int progress5;
        public static final int progress_view;
        public static final int progressbar_desc;
        public static final int progressbar_num_with_anim;
        public static final int promotion_activity;
        public static final int provider;
        public static final int pull_recyclerview;
        public static final int pull_refresh_bg;
        public static final int qr_code;
        public static final int qr_code_org;
        public static final int qr_code_org_new;
        public static final int qr_container;
        public static final int question_content;
        public static final int quick_alphabetic;
        public static final int quick_alphabetic_tips;
        public static final int quick_look_notice;
        public static final int qustion_time;
        public static final int radius_fg;
        public static final int rankIcon;
        public static final int rankNum;
        public static final int rankShowName;
        public static final int rank_describe;
        public static final int rank_icon;
        public static final int rank_movie_poster_fl;
        public static final int rank_num;
        public static final int rank_num_describe;
        public static final int rank_update_time;
        public static final int ranking_line_decoration;
        public static final int rating_bar;
        public static final int rating_bar_anim;
        public static final int rating_container;
        public static final int read_status;
        public static final int real_name;
        public static final int reason;
        public static final int reason_desc;
        public static final int reason_selected;
        public static final int recommend_txt;
        public static final int recomment_tag_container;
        public static final int recyclerView;
        public static final int recycler_view;
        public static final int recyclerview;
        public static final int redPointNumber;
        public static final int red_packet;
        public static final int red_packet_close;
        public static final int red_packet_container;
        public static final int red_packet_content;
        public static final int red_packet_desc_part;
        public static final int red_packet_item_scroller;
        public static final int red_packet_layout;
        public static final int red_packet_left_img;
        public static final int red_packet_left_text;
        public static final int red_packet_result;
        public static final int red_packet_result_container;
        public static final int red_packet_sub_title;
        public static final int red_packet_success_view;
        public static final int red_packet_title;
        public static final int redeem_help;
        public static final int refresh_icon;
        public static final int refresh_layout;
        public static final int refund_apply_btn;
        public static final int refund_click_item;
        public static final int refund_count_tips;
        public static final int refund_desc;
        public static final int refund_done_icon;
        public static final int refund_info;
        public static final int refund_offer_title;
        public static final int refund_parent;
        public static final int refund_status_desc;
        public static final int refund_title;
        public static final int refund_user_right_container;
        public static final int region_list;
        public static final int remark_container;
        public static final int remark_divider;
        public static final int remark_txt;
        public static final int reply_comment_tip_view;
        public static final int reply_content;
        public static final int reply_counts_divider;
        public static final int reply_mask;
        public static final int reply_person_counts_text;
        public static final int reply_time;
        public static final int report;
        public static final int report_button;
        public static final int reputation_title_avatar;
        public static final int request_progress;
        public static final int resolution_1080;
        public static final int resolution_270;
        public static final int resolution_480;
        public static final int resolution_720;
        public static final int resolution_layout_rl;
        public static final int return_rule_layout;
        public static final int return_rule_title;
        public static final int revNewTime;
        public static final int reward_packet;
        public static final int right_area;
        public static final int right_arrow;
        public static final int right_arrow_birthday;
        public static final int right_subtitle;
        public static final int right_text;
        public static final int rl_ad_source;
        public static final int rl_error;
        public static final int rl_evm_red_packet_dialog;
        public static final int rl_left_animation;
        public static final int rl_list;
        public static final int rl_order_phone;
        public static final int rl_right_animation;
        public static final int rl_tiny_red_packet_dialog;
        public static final int rl_tiny_red_packet_tips;
        public static final int rl_to_top;
        public static final int rl_type_choose_flow;
        public static final int rl_youku_error;
        public static final int role_des;
        public static final int role_english_name;
        public static final int role_img;
        public static final int role_name;
        public static final int rool_arrow_txt;
        public static final int rool_txt;
        public static final int root;
        public static final int rootAffect;
        public static final int root_cl;
        public static final int root_container;
        public static final int root_rl;
        public static final int root_view;
        public static final int rv_content;
        public static final int rv_network_image;
        public static final int rv_photo_and_video_recycle;
        public static final int rv_rank_list;
        public static final int rv_related_video_list;
        public static final int rv_search_video_list;
        public static final int rv_show_list;
        public static final int rv_smart_video_express;
        public static final int rv_sub_title_list;
        public static final int rv_video_list;
        public static final int saleGoodsTip;
        public static final int sale_goods;
        public static final int sale_goods_amount;
        public static final int sale_goods_block;
        public static final int sale_goods_desc;
        public static final int sale_goods_description;
        public static final int sale_goods_detail_top_atmosphere_bg;
        public static final int sale_goods_detail_top_level_icon;
        public static final int sale_goods_image;
        public static final int sale_goods_item_number;
        public static final int sale_goods_item_status;
        public static final int sale_goods_list;
        public static final int sale_goods_num;
        public static final int sale_goods_order_info;
        public static final int sale_goods_share_menu;
        public static final int sale_goods_split_line;
        public static final int sale_goods_status_item;
        public static final int sale_goods_title;
        public static final int sale_list;
        public static final int sale_refund_icon_font;
        public static final int sale_refund_ll;
        public static final int salegoods_exchange_time;
        public static final int sales;
        public static final int sales_bottom;
        public static final int sales_share_top_level_bg;
        public static final int sales_share_top_level_icon;
        public static final int salesgoods_exchange_time;
        public static final int save_local_storage;
        public static final int save_on_cadlendar;
        public static final int schedule_group_buy_container;
        public static final int score_distribute;
        public static final int scroll_bar;
        public static final int scroll_container;
        public static final int scroll_root;
        public static final int scroll_view;
        public static final int sd_video_media_icon;
        public static final int sdv_head_icon;
        public static final int search_bar;
        public static final int search_content;
        public static final int search_history;
        public static final int search_history_container;
        public static final int search_no_result;
        public static final int search_result_favorite_Ll;
        public static final int search_result_film_card_banner;
        public static final int search_result_film_card_buy_btn;
        public static final int search_result_film_card_float_poster;
        public static final int search_result_film_card_gradient_bg;
        public static final int search_result_film_card_longvideo_header;
        public static final int search_result_film_card_longvideo_poster;
        public static final int search_result_film_card_name;
        public static final int search_result_film_card_no_banner;
        public static final int search_result_film_card_normal_header;
        public static final int search_result_film_card_notice;
        public static final int search_result_film_card_notice_content;
        public static final int search_result_film_card_notice_divider;
        public static final int search_result_film_card_notice_title;
        public static final int search_result_film_card_other_info;
        public static final int search_result_film_card_play_btn;
        public static final int search_result_film_card_poster;
        public static final int search_result_film_card_score_favor;
        public static final int search_result_film_card_score_favor_left;
        public static final int search_result_film_card_score_favor_right;
        public static final int search_result_tab_layout;
        public static final int seat_number_column;
        public static final int sec_txt;
        public static final int second_floor_bg;
        public static final int second_floor_bottom_mask;
        public static final int second_floor_img;
        public static final int second_floor_parent;
        public static final int second_item;
        public static final int second_layout;
        public static final int second_space;
        public static final int see_amount_btn;
        public static final int see_endorse_btn;
        public static final int see_refund_status_btn;
        public static final int seekbar;
        public static final int seekbar_full_video;
        public static final int send_progress;
        public static final int serach_clear_btn;
        public static final int serach_edit_text;
        public static final int setting_alipay_biota_item;
        public static final int setting_alipay_biota_item_des;
        public static final int setting_new_version;
        public static final int setting_normal_badge;
        public static final int setting_normal_container;
        public static final int setting_normal_right_arrow;
        public static final int setting_normal_title;
        public static final int setting_notify_channel_des;
        public static final int setting_notify_channel_switch;
        public static final int setting_notify_channel_switch_divider;
        public static final int setting_notify_channel_switch_mask;
        public static final int setting_notify_channel_title;
        public static final int setting_notify_open_entry_btn;
        public static final int setting_notify_system_notify_des;
        public static final int setting_notify_system_notify_status;
        public static final int setting_notify_system_notify_title;
        public static final int setting_push_switch_state;
        public static final int setting_push_switch_state_block;
        public static final int setting_unsubscribe_item;
        public static final int setting_user_certify;
        public static final int setting_user_certify_status;
        public static final int setting_user_certify_status_des;
        public static final int setting_user_certify_status_icon;
        public static final int setting_user_uncertify_status;
        public static final int setting_version_code;
        public static final int share_channel_icon;
        public static final int share_channel_name;
        public static final int share_comment_bottom_line;
        public static final int share_comment_bottom_qr_bg;
        public static final int share_comment_bottom_share_line;
        public static final int share_comment_change_poster_btn;
        public static final int share_comment_content;
        public static final int share_comment_content_empty;
        public static final int share_comment_content_half_empty;
        public static final int share_comment_divider_line;
        public static final int share_comment_divider_line_bottom;
        public static final int share_comment_divider_line_top;
        public static final int share_comment_empty_bg;
        public static final int share_comment_member_tag;
        public static final int share_comment_movie_poster;
        public static final int share_comment_qr_desc1_tv;
        public static final int share_comment_qr_desc2_tv;
        public static final int share_comment_qr_iv;
        public static final int share_comment_score_bg;
        public static final int share_comment_score_num;
        public static final int share_comment_score_star;
        public static final int share_comment_score_text;
        public static final int share_comment_top_bg;
        public static final int share_comment_user_geek_tag_iv;
        public static final int share_comment_user_member_tag_iv;
        public static final int share_comment_user_name_tv;
        public static final int share_comment_user_timeline_tv;
        public static final int share_layout;
        public static final int share_letter_empty_btn_text;
        public static final int share_letter_empty_desc1;
        public static final int share_letter_empty_template_name;
        public static final int share_member_name_desc;
        public static final int share_sale_goods_container;
        public static final int share_sale_goods_num;
        public static final int share_sale_goods_use_desc;
        public static final int share_scroll_view;
        public static final int share_shade;
        public static final int share_ticket_member_level_bottom_bg;
        public static final int share_ticket_member_level_img;
        public static final int share_ticket_template_goods;
        public static final int share_ticket_template_header;
        public static final int share_ticket_template_saleGoodsTip;
        public static final int share_ticket_template_ticket;
        public static final int show_desc;
        public static final int show_name;
        public static final int show_poster;
        public static final int show_time;
        public static final int sl_list;
        public static final int small_image;
        public static final int smartvideo_multitab_container;
        public static final int smartvideo_multitab_pager;
        public static final int smartvideo_root_bg;
        public static final int sns_share;
        public static final int sort_type;
        public static final int special_coupon_package_notice;
        public static final int special_coupon_package_zone;
        public static final int special_schedule;
        public static final int special_schedule_desc;
        public static final int special_schedule_flag;
        public static final int splash_interactive_ad_label;
        public static final int splash_interactive_bottom;
        public static final int splash_interactive_controls;
        public static final int splash_interactive_countdown;
        public static final int splash_interactive_image;
        public static final int splash_interactive_loading_cover;
        public static final int splash_interactive_logo;
        public static final int splash_interactive_mute;
        public static final int splash_interactive_skip;
        public static final int splash_interactive_skip_text;
        public static final int splash_interactive_video;
        public static final int splash_shake_guide_lottie;
        public static final int splash_timer;
        public static final int staff_img;
        public static final int staff_role_img;
        public static final int star_schedule;
        public static final int start_journey;
        public static final int state;
        public static final int state_error_layout;
        public static final int statemanager_button;
        public static final int statemanager_hint;
        public static final int statemanager_img;
        public static final int statemanager_loading;
        public static final int statemanager_subhint;
        public static final int statemanager_top_holder;
        public static final int status;
        public static final int statusContainer;
        public static final int statusIconf;
        public static final int statusMemo;
        public static final int statusTextContainer;
        public static final int statusTitle;
        public static final int status_desc;
        public static final int status_title;
        public static final int stick_content;
        public static final int stiky_loading_des;
        public static final int stiky_loading_item;
        public static final int stiky_progressbar_container;
        public static final int sub_title;
        public static final int sub_title_list_cover_shadow;
        public static final int sub_title_shadow;
        public static final int subtitle;
        public static final int suit_cinema;
        public static final int suit_cinema_line;
        public static final int suit_cinema_view;
        public static final int suit_film;
        public static final int suit_film_line;
        public static final int suit_film_view;
        public static final int suit_title;
        public static final int surprise_red_packet;
        public static final int surprise_red_packet_film_detail;
        public static final int surprise_red_packet_now_playing;
        public static final int sv_magic_comment_share;
        public static final int swipe_refresh;
        public static final int switch_ad_recommand;
        public static final int switch_comment;
        public static final int switch_container;
        public static final int switch_movie_seen;
        public static final int switch_want_watch;
        public static final int switch_youku;
        public static final int system_msg;
        public static final int system_setting_switch;
        public static final int tab_badge;
        public static final int tab_container;
        public static final int tab_container_skin;
        public static final int tab_divider;
        public static final int tab_icon;
        public static final int tab_image;
        public static final int tab_indicator;
        public static final int tab_item_imgview;
        public static final int tab_item_tv;
        public static final int tab_layout;
        public static final int tab_name;
        public static final int tab_real;
        public static final int tab_title;
        public static final int tag;
        public static final int tag_name;
        public static final int tag_text_view;
        public static final int tag_txt;
        public static final int tag_video_palyer_ui_eable;
        public static final int tail_bg;
        public static final int take_attention;
        public static final int tansFix;
        public static final int taobao_bind_info;
        public static final int taobaoname;
        public static final int tb_account;
        public static final int text_num;
        public static final int third_item;
        public static final int three_image_container;
        public static final int ticket_amount;
        public static final int ticket_code;
        public static final int ticket_code_container;
        public static final int ticket_count;
        public static final int ticket_detail_gb_code_block;
        public static final int ticket_img;
        public static final int ticket_mask_invalid;
        public static final int ticket_memo_linearlayout;
        public static final int ticket_normal_label_contain;
        public static final int ticket_salegoods_refund_item_des;
        public static final int ticket_share_menu;
        public static final int ticket_share_top_level_icon;
        public static final int ticket_tao_mai_member_tip_image_item;
        public static final int ticket_tao_mai_member_tip_root_bg;
        public static final int ticket_tao_mai_member_tip_title;
        public static final int ticket_tao_mai_member_tip_title_item;
        public static final int ticket_tip;
        public static final int ticket_tip_confirm;
        public static final int ticket_top_backgroudView;
        public static final int ticket_top_background_skin_mask;
        public static final int ticket_top_level_icon;
        public static final int ticket_txt;
        public static final int time;
        public static final int time_container;
        public static final int time_current;
        public static final int time_layout;
        public static final int time_line_comment_show_associate;
        public static final int time_total;
        public static final int timerPlayView;
        public static final int timer_container;
        public static final int timer_countdown;
        public static final int timer_play_view_play_next_icon;
        public static final int timer_start_date;
        public static final int timer_start_time;
        public static final int tip_message;
        public static final int tip_message_container;
        public static final int tip_view;
        public static final int tip_zone;
        public static final int tips;
        public static final int tips_view;
        public static final int title;
        public static final int title_bar;
        public static final int title_bar_user_level;
        public static final int title_container;
        public static final int title_root;
        public static final int title_txt;
        public static final int titlebar;
        public static final int titlebar_button;
        public static final int to_box_detail;
        public static final int to_box_detail_title;
        public static final int to_film_detail_area;
        public static final int to_top_iv;
        public static final int toolbar;
        public static final int topView;
        public static final int top_black_mask;
        public static final int top_divider;
        public static final int top_head_img;
        public static final int top_image;
        public static final int top_lottie;
        public static final int top_mask;
        public static final int top_tag_txt;
        public static final int top_title_bar_poster;
        public static final int top_title_bar_score;
        public static final int top_title_bar_title;
        public static final int top_title_bar_user_score;
        public static final int top_title_bar_wanted_film_watch_icon;
        public static final int top_title_bar_wanted_film_watch_status;
        public static final int top_video_init_control_layout;
        public static final int top_video_init_control_poster;
        public static final int top_video_layout;
        public static final int topic_desc;
        public static final int topic_image;
        public static final int topic_name_txt;
        public static final int topic_pic;
        public static final int topic_title;
        public static final int total_rank_num;
        public static final int tpp_logo_view;
        public static final int tpp_official_secretary_block;
        public static final int trade_order_tip;
        public static final int trade_state_txt;
        public static final int try_see_again_icon_text;
        public static final int try_see_again_iconfont_layout;
        public static final int try_see_again_text;
        public static final int try_see_tip_describe;
        public static final int tvSubscript;
        public static final int tv_action;
        public static final int tv_add_focus;
        public static final int tv_address_detail;
        public static final int tv_agree_protocol;
        public static final int tv_all;
        public static final int tv_assets_desc;
        public static final int tv_author;
        public static final int tv_auto_refund;
        public static final int tv_auto_refund_explain;
        public static final int tv_avatar_name;
        public static final int tv_black_diamond_subtitle;
        public static final int tv_black_diamond_title;
        public static final int tv_booking_tag;
        public static final int tv_bottom_prompt;
        public static final int tv_business_media_tip;
        public static final int tv_business_media_title;
        public static final int tv_check_agenda;
        public static final int tv_city;
        public static final int tv_comment_content;
        public static final int tv_comment_location;
        public static final int tv_comment_score_desc;
        public static final int tv_comment_time;
        public static final int tv_comment_title;
        public static final int tv_comment_user;
        public static final int tv_commented_num;
        public static final int tv_content;
        public static final int tv_copy;
        public static final int tv_count;
        public static final int tv_count_down_time;
        public static final int tv_coupon;
        public static final int tv_date;
        public static final int tv_desc;
        public static final int tv_desc_custom_schedule;
        public static final int tv_description;
        public static final int tv_device_tip;
        public static final int tv_dianying_icon;
        public static final int tv_director;
        public static final int tv_discuss_count;
        public static final int tv_download_again;
        public static final int tv_egg_action_left;
        public static final int tv_egg_action_right;
        public static final int tv_egg_close_btn;
        public static final int tv_egg_title_bottom;
        public static final int tv_egg_title_top;
        public static final int tv_endorse_subtitle;
        public static final int tv_endorse_title;
        public static final int tv_error_info;
        public static final int tv_evaluation;
        public static final int tv_expand;
        public static final int tv_explain;
        public static final int tv_favor_count;
        public static final int tv_feed_card_tag_bg;
        public static final int tv_feed_film_num;
        public static final int tv_feed_film_review_add_favor;
        public static final int tv_feed_film_review_desc;
        public static final int tv_feed_film_review_favor_count;
        public static final int tv_feed_film_review_feedback;
        public static final int tv_feed_film_review_name;
        public static final int tv_feed_title;
        public static final int tv_film_name;
        public static final int tv_film_profile_list_item;
        public static final int tv_film_profile_publisher_item;
        public static final int tv_film_profile_publisher_label;
        public static final int tv_film_remark_score_title;
        public static final int tv_film_version;
        public static final int tv_finish;
        public static final int tv_finish_exchange;
        public static final int tv_flow_num;
        public static final int tv_focus_info;
        public static final int tv_food_module_title;
        public static final int tv_food_notify;
        public static final int tv_food_notify_subtitle;
        public static final int tv_food_notify_title;
        public static final int tv_food_title;
        public static final int tv_free_buy;
        public static final int tv_fullscreen;
        public static final int tv_goto_use;
        public static final int tv_greeting;
        public static final int tv_greeting_line;
        public static final int tv_has_watched;
        public static final int tv_homepage_performance_bottom_mask;
        public static final int tv_homepage_performance_category;
        public static final int tv_homepage_performance_image;
        public static final int tv_homepage_performance_interest_block;
        public static final int tv_homepage_performance_market_icon;
        public static final int tv_homepage_performance_market_tag;
        public static final int tv_homepage_performance_name;
        public static final int tv_homepage_performance_price_block;
        public static final int tv_homepage_performance_subtitle;
        public static final int tv_homepage_show_container_combine_entrance;
        public static final int tv_homepage_show_mark;
        public static final int tv_homepage_show_more_count;
        public static final int tv_homepage_show_more_divider;
        public static final int tv_homepage_show_remark;
        public static final int tv_homepage_show_remark_title;
        public static final int tv_homepage_show_want_count;
        public static final int tv_homepage_show_want_count_title;
        public static final int tv_homepage_vod_payinfo_mark;
        public static final int tv_icon_endorse;
        public static final int tv_icon_endorse_arrow;
        public static final int tv_icon_refund;
        public static final int tv_icon_refund_arrow;
        public static final int tv_immerse_video_theme_name;
        public static final int tv_info;
        public static final int tv_label;
        public static final int tv_label_new;
        public static final int tv_loading_youku_so;
        public static final int tv_long_video_count;
        public static final int tv_long_video_title;
        public static final int tv_lottie_intro;
        public static final int tv_manage_tips;
        public static final int tv_media_name;
        public static final int tv_member_info;
        public static final int tv_month;
        public static final int tv_more_food;
        public static final int tv_more_list;
        public static final int tv_movie_name;
        public static final int tv_movie_title;
        public static final int tv_movie_want_remark_left;
        public static final int tv_movie_want_remark_right;
        public static final int tv_muted_tips_icon;
        public static final int tv_next_video_title;
        public static final int tv_nick;
        public static final int tv_nickname;
        public static final int tv_no_login;
        public static final int tv_notice;
        public static final int tv_num_video;
        public static final int tv_num_watched;
        public static final int tv_num_watched_suffix;
        public static final int tv_number;
        public static final int tv_order_phone_number;
        public static final int tv_percent;
        public static final int tv_perform_code;
        public static final int tv_person_info;
        public static final int tv_play_date;
        public static final int tv_player_type;
        public static final int tv_praise_count;
        public static final int tv_pre_want_remark;
        public static final int tv_pre_want_remark_title;
        public static final int tv_preschedule_mark;
        public static final int tv_price;
        public static final int tv_privilege;
        public static final int tv_pv;
        public static final int tv_quick_look_btn;
        public static final int tv_rank_desc;
        public static final int tv_rank_index;
        public static final int tv_rank_index_bg;
        public static final int tv_rank_list_desc;
        public static final int tv_rank_list_num;
        public static final int tv_rank_name;
        public static final int tv_refund;
        public static final int tv_refund_amount;
        public static final int tv_refund_amount_count;
        public static final int tv_refund_date;
        public static final int tv_refund_date_time;
        public static final int tv_refund_endorse_tips;
        public static final int tv_refund_explain;
        public static final int tv_refund_subtitle;
        public static final int tv_refund_title;
        public static final int tv_registry_time;
        public static final int tv_remark;
        public static final int tv_remark_people;
        public static final int tv_remark_title;
        public static final int tv_remark_want_count;
        public static final int tv_reopen_mark;
        public static final int tv_retry;
        public static final int tv_score;
        public static final int tv_send_txt;
        public static final int tv_show_date;
        public static final int tv_show_name;
        public static final int tv_show_open_time;
        public static final int tv_similar_comment_title;
        public static final int tv_smart_video_item_title;
        public static final int tv_smart_video_refresh_tips;
        public static final int tv_state;
        public static final int tv_status;
        public static final int tv_sub_info;
        public static final int tv_sub_title;
        public static final int tv_sub_title_arrow;
        public static final int tv_sub_title_list;
        public static final int tv_submit;
        public static final int tv_subtitle;
        public static final int tv_suit_cinema_notice;
        public static final int tv_tag;
        public static final int tv_tail;
        public static final int tv_ticket_content;
        public static final int tv_ticket_left_subtitle;
        public static final int tv_ticket_message;
        public static final int tv_ticket_tag;
        public static final int tv_ticket_time;
        public static final int tv_time_current;
        public static final int tv_tiny_red_packet_tips;
        public static final int tv_tip;
        public static final int tv_title;
        public static final int tv_title_count;
        public static final int tv_title_name;
        public static final int tv_top_cancel;
        public static final int tv_top_title;
        public static final int tv_total_time;
        public static final int tv_type_choose_item;
        public static final int tv_upcoming_sticky_item_date;
        public static final int tv_upcoming_sticky_item_month;
        public static final int tv_upcoming_sticky_item_week;
        public static final int tv_vertical_empty_tip;
        public static final int tv_video_author;
        public static final int tv_video_flow_tips;
        public static final int tv_video_media_name;
        public static final int tv_video_member_mission_button_desc;
        public static final int tv_video_member_mission_description;
        public static final int tv_video_member_mission_name;
        public static final int tv_video_name;
        public static final int tv_video_origin_url;
        public static final int tv_video_remind_text;
        public static final int tv_video_resolution;
        public static final int tv_video_title;
        public static final int tv_video_type;
        public static final int tv_video_url;
        public static final int tv_viewing_strategy;
        public static final int tv_want_count;
        public static final int tv_want_count_above;
        public static final int tv_want_count_title;
        public static final int tv_want_count_title_above;
        public static final int tv_want_num;
        public static final int tv_watch_count;
        public static final int txt;
        public static final int txtCancel;
        public static final int txtFilmName;
        public static final int txtFilmTip;
        public static final int txtGoSmallDate;
        public static final int txtLike;
        public static final int txtMoney;
        public static final int txtMsg;
        public static final int txtName;
        public static final int txtNick;
        public static final int txtNoBodyRev;
        public static final int txtNoOtherBodyRev;
        public static final int txtNofeel;
        public static final int txtNolike;
        public static final int txtReceive;
        public static final int txtReword;
        public static final int txtThxCancel;
        public static final int txtTime;
        public static final int txtTitle;
        public static final int txtUnRead;
        public static final int type_container_ll;
        public static final int type_name;
        public static final int type_zone;
        public static final int uncomment_num;
        public static final int union_tip;
        public static final int unpayCancelBtn;
        public static final int unpayContainer;
        public static final int unpayPayBtn;
        public static final int unpayText;
        public static final int unpay_text_container;
        public static final int upcoming_btn_zone;
        public static final int update_nick_tv;
        public static final int upload_root_layout;
        public static final int user_beiguanzhu_title;
        public static final int user_beiguanzhu_value;
        public static final int user_birthday_rl;
        public static final int user_desc;
        public static final int user_feature;
        public static final int user_gender_rl;
        public static final int user_guanzhu_title;
        public static final int user_guanzhu_value;
        public static final int user_headicon_cover;
        public static final int user_headicon_rl;
        public static final int user_icon;
        public static final int user_icon1;
        public static final int user_icon2;
        public static final int user_icon3;
        public static final int user_icon4;
        public static final int user_icon5;
        public static final int user_icon_view;
        public static final int user_img;
        public static final int user_level;
        public static final int user_location;
        public static final int user_name;
        public static final int user_nick;
        public static final int user_nickdesc_rl;
        public static final int user_nickname_rl;
        public static final int user_profile;
        public static final int user_role;
        public static final int user_score;
        public static final int user_tag;
        public static final int user_youku_account;
        public static final int user_youku_account_stat;
        public static final int userbirthday;
        public static final int userdesc;
        public static final int usernick;
        public static final int v_easter_egg;
        public static final int v_immerse_cover;
        public static final int v_immerse_tips_next;
        public static final int v_tag_list;
        public static final int validity_time;
        public static final int verify_to_alipay;
        public static final int version;
        public static final int vertical_line;
        public static final int vertical_video_associate_view;
        public static final int vertical_video_bottom_view;
        public static final int vertical_view_pager;
        public static final int video_background;
        public static final int video_background_img;
        public static final int video_banner_tag;
        public static final int video_bg_image;
        public static final int video_comment_error_action_refresh;
        public static final int video_comment_error_container;
        public static final int video_comment_error_msg;
        public static final int video_comment_loading_view;
        public static final int video_comment_recycle;
        public static final int video_comment_title;
        public static final int video_comment_top_space;
        public static final int video_comment_view;
        public static final int video_container;
        public static final int video_controller_bottom_bar_layout;
        public static final int video_count;
        public static final int video_cover;
        public static final int video_date;
        public static final int video_duration;
        public static final int video_float;
        public static final int video_hor_list_container;
        public static final int video_image;
        public static final int video_image_container;
        public static final int video_info_tag;
        public static final int video_item_add_comment;
        public static final int video_item_add_favor;
        public static final int video_item_author;
        public static final int video_item_author_poster;
        public static final int video_item_comment_count;
        public static final int video_item_cover;
        public static final int video_item_duration;
        public static final int video_item_favor_count;
        public static final int video_item_tag;
        public static final int video_item_title;
        public static final int video_list;
        public static final int video_list_close;
        public static final int video_list_entry_rl;
        public static final int video_list_entry_tv;
        public static final int video_list_error_action_refresh;
        public static final int video_list_error_container;
        public static final int video_list_error_msg;
        public static final int video_list_error_top_msg;
        public static final int video_list_loading_view;
        public static final int video_list_title;
        public static final int video_mission_layout;
        public static final int video_muted_control;
        public static final int video_name;
        public static final int video_play_complete_next_video;
        public static final int video_play_complete_replay;
        public static final int video_play_count;
        public static final int video_play_guide_lottie_view;
        public static final int video_play_load_youku_fl;
        public static final int video_play_lottie;
        public static final int video_play_preview;
        public static final int video_play_preview_oss;
        public static final int video_play_progress_layout;
        public static final int video_play_resolution_result_tv;
        public static final int video_play_tv_duration;
        public static final int video_player_complete_ll;
        public static final int video_playing_view;
        public static final int video_progress_seekbar;
        public static final int video_recycler_view;
        public static final int video_root_layout;
        public static final int video_show_time_tv;
        public static final int video_tag;
        public static final int video_tao_piao_piao_product;
        public static final int video_title;
        public static final int video_vertical_list;
        public static final int view1;
        public static final int view2;
        public static final int view3;
        public static final int view4;
        public static final int view_container;
        public static final int view_environment_banner_click_holder;
        public static final int view_environment_banner_holder;
        public static final int view_favor_circle;
        public static final int view_line;
        public static final int view_pager;
        public static final int viewpager;
        public static final int vip_experience_bar;
        public static final int vip_timeout_desc;
        public static final int volume_seek_layout;
        public static final int volume_seekbar;
        public static final int vp_search_result;
        public static final int vs_splash_contain;
        public static final int walk_through_line_bottom;
        public static final int walk_through_line_main;
        public static final int want;
        public static final int want_container;
        public static final int want_gift_info_tv;
        public static final int want_radio_btn;
        public static final int want_see_tips;
        public static final int want_tv;
        public static final int wantcount;
        public static final int wanted_film_num;
        public static final int wanted_film_num_tip;
        public static final int watched;
        public static final int watched_film_bottom_line;
        public static final int watched_film_btn_line;
        public static final int watched_film_card_background;
        public static final int watched_film_comment_background;
        public static final int watched_film_comment_container;
        public static final int watched_film_comment_content_container;
        public static final int watched_film_comment_count_title;
        public static final int watched_film_comment_tag;
        public static final int watched_film_date;
        public static final int watched_film_director;
        public static final int watched_film_horizontal_line;
        public static final int watched_film_leading_role;
        public static final int watched_film_name;
        public static final int watched_film_rating_container;
        public static final int watched_film_remark_title;
        public static final int watched_film_tv_remark;
        public static final int watched_film_vertical_line;
        public static final int watched_film_watched_btn;
        public static final int watched_pic_poster;
        public static final int watched_tv;
        public static final int water_mark_view;
        public static final int web_view;
        public static final int week;
        public static final int white_mask_view;
        public static final int youku_banner;
        public static final int youku_error_notice;
        public static final int youku_play_button;
        public static final int youku_title;
        public static final int youku_video_surface;
        public static final int youku_vip_get;
        public static final int youku_zone;

        // Ids whose fields are declared in the other parts of this class.
        static {
            // A field assigned in this block instead of at its declaration is not a constant
            // expression, whatever its modifiers. It cannot be a switch case label or an annotation
            // value, javac does not inline it, and other classes read it at run time. The first such
            // read initializes R$id and runs this whole block, which sets all of these fields at once.
            // If a field is declared final, it must be assigned exactly once, here; a missing or
            // second assignment does not compile. Worked example: btn_draw = 2131362903 = 2131361792 +
            // 1111, entry 0x0457.
            btn_draw = 2131362903;
            btn_empty_refresh = 2131362904;
            btn_endorse = 2131362905;
            btn_follow = 2131362912;
            btn_like = 2131362923;
            btn_member_center = 2131362926;
            btn_more = 2131362927;
            btn_movie_action = 2131362928;
            btn_navigation = 2131362930;
            btn_publish = 2131362934;
            btn_refund = 2131362935;
            btn_share = 2131362939;
            btn_tiny_red_packet_tips_close = 2131362944;
            btn_want_see = 2131362950;
            buy_block = 2131362972;
            buy_block_title = 2131362973;
            buy_block_title_line = 2131362974;
            buy_layout = 2131362978;
            buy_ticket_container = 2131362980;
            buy_txt = 2131362982;
            // cRoot (2131362985) precedes ca_bg (2131362986) because uppercase 'R' sorts before
            // lowercase 'a'.
            cRoot = 2131362985;
            ca_bg = 2131362986;
            ca_checkbox = 2131362987;
            can_buy_txt = 2131363004;
            can_return_desc = 2131363005;
            can_return_title = 2131363006;
            cancel = 2131363007;
            cancelBtn = 2131363008;
            cancel_text = 2131363013;
            card_view_layout = 2131363034;
            cardview_movie_layout = 2131363035;
            cb_switch_feed_recommand = 2131363055;
            charge_zone = 2131363142;
            chargecard_price = 2131363145;
            chart_enter = 2131363147;
            chatCinemaLayout = 2131363148;
            chatCinemaRoot = 2131363149;
            chat_message_edit = 2131363151;
            chat_root_layout = 2131363152;
            chat_send_btn = 2131363153;
            check_all_long_video = 2131363156;
            check_all_video = 2131363157;
            check_zone = 2131363160;
            child_ipe_desc = 2131363164;
            child_ipe_name = 2131363165;
            child_permission_container = 2131363166;
            child_permission_sub_title = 2131363167;
            child_permission_switch = 2131363168;
            child_permission_title = 2131363169;
            choose_txt = 2131363181;
            cineam_address = 2131363183;
            cineam_name = 2131363184;
            cinemaFeatureContainer = 2131363185;
            cinema_address = 2131363193;
            cinema_address_bg = 2131363194;
            cinema_address_group = 2131363196;
            cinema_address_icon_barrier = 2131363197;
            cinema_base_address_bg_color = 2131363201;
            cinema_base_address_bg_iv = 2131363202;
            cinema_base_address_desc_tv = 2131363203;
            cinema_base_address_icon = 2131363204;
            cinema_base_address_title_tv = 2131363205;
            cinema_base_name_tv = 2131363206;
            cinema_base_phone_icon = 2131363207;
            cinema_certification_container = 2131363210;
            cinema_comment = 2131363212;
            cinema_detail_name_first_icon = 2131363213;
            cinema_environment_evaluate = 2131363218;
            cinema_evaluate_overall_ratio = 2131363219;
            cinema_evaluate_overall_ratio_percent = 2131363220;
            cinema_evaluate_people_num = 2131363221;
            cinema_evaluate_title_tv = 2131363222;
            cinema_evaluate_view = 2131363223;
            cinema_info = 2131363227;
            cinema_location = 2131363238;
            cinema_name = 2131363241;
            cinema_phone = 2131363243;
            cinema_phone_container = 2131363244;
            cinema_service_evaluate = 2131363247;
            cinema_show_iv = 2131363251;
            cinema_sight_evaluate = 2131363252;
            cinema_snack_evaluate = 2131363253;
            cinema_view_top = 2131363257;
            cinemadetail_item_ope = 2131363258;
            circle_page_indicator = 2131363266;
            circular = 2131363269;
            circular_container = 2131363271;
            cl_container = 2131363308;
            clear_search_history = 2131363318;
            close = 2131363327;
            close_arrow = 2131363328;
            close_btn = 2131363329;
            close_btn_img = 2131363330;
            close_icon = 2131363332;
            close_layout = 2131363333;
            code_number = 2131363343;
            code_page_number = 2131363344;
            colum_name_txt = 2131363350;
            combolist = 2131363354;
            commemorative_ticket_img = 2131363356;
            commemorative_ticket_show = 2131363357;
            commemorative_ticket_title = 2131363358;
            comment = 2131363359;
            comment_container = 2131363365;
            comment_count = 2131363368;
            comment_emoji_btn = 2131363373;
            comment_empty_bg = 2131363374;
            comment_empty_text = 2131363375;
            comment_empty_view = 2131363376;
            comment_film_bottom_line = 2131363381;
            comment_film_detail_text = 2131363383;
            comment_item = 2131363400;
            comment_layout = 2131363402;
            comment_num = 2131363408;
            comment_reply_container = 2131363411;
            comment_reply_edit = 2131363414;
            comment_reply_send_btn = 2131363417;
            comment_share_similar_comment = 2131363421;
            comment_share_similar_comment_blank = 2131363422;
            comment_snack_cinema_name = 2131363423;
            comment_snack_cinema_name_iconf = 2131363424;
            comment_snack_detail_status = 2131363425;
            comment_snack_more = 2131363426;
            comment_snack_name = 2131363427;
            comment_snack_num = 2131363428;
            comment_snack_poster = 2131363429;
            comment_snack_price = 2131363431;
            comment_snack_price_lab = 2131363432;
            comment_snack_price_tag = 2131363433;
            comment_snack_right_bottom_one = 2131363434;
            comment_snack_right_bottom_two = 2131363435;
            comment_snack_status = 2131363436;
            comment_snack_tag = 2131363437;
            comment_snack_time = 2131363438;
            comment_snack_timer = 2131363439;
            comment_ticket_cinema_name = 2131363444;
            comment_ticket_cinema_name_iconf = 2131363445;
            comment_ticket_festival_tag = 2131363446;
            comment_ticket_hall_and_seat = 2131363447;
            comment_ticket_has_snack_tag = 2131363448;
            comment_ticket_more = 2131363449;
            comment_ticket_movie_name = 2131363450;
            comment_ticket_num = 2131363451;
            comment_ticket_poster = 2131363452;
            comment_ticket_price = 2131363454;
            comment_ticket_price_lab = 2131363455;
            comment_ticket_price_tag = 2131363456;
            comment_ticket_rebook_tag = 2131363457;
            comment_ticket_right_bottom_one = 2131363458;
            comment_ticket_right_bottom_two = 2131363459;
            comment_ticket_status = 2131363460;
            comment_ticket_time = 2131363461;
            comment_ticket_timer = 2131363462;
            comment_tip_img = 2131363463;
            comment_user_score_group = 2131363466;
            comments_counts_text = 2131363472;
            comments_galvemex_vip_text = 2131363473;
            common_comment_content = 2131363508;
            common_comment_content_img_center = 2131363509;
            common_comment_content_img_count = 2131363510;
            common_comment_content_img_left = 2131363511;
            common_comment_content_img_right = 2131363512;
            common_comment_content_imglist_viewstub = 2131363513;
            common_comment_favor_btn = 2131363514;
            common_comment_favor_count = 2131363515;
            common_comment_reply_btn = 2131363519;
            common_comment_reply_count = 2131363520;
            common_comment_time = 2131363521;
            common_search_edit_text = 2131363534;
            common_search_edit_text_clear = 2131363535;
            common_search_func_btn = 2131363536;
            community_comment_view = 2131363552;
            community_input_view = 2131363569;
            confirm = 2131363627;
            confirmBtn = 2131363628;
            conflict_img = 2131363632;
            conflict_txt = 2131363633;
            container = 2131363645;
            container_comment = 2131363647;
            container_feed_recommand = 2131363649;
            container_film_profile_list_item = 2131363650;
            container_film_profile_publisher_list_item = 2131363651;
            container_movie_seen = 2131363652;
            container_want_watch = 2131363653;
            container_youku_wanted = 2131363654;
            content = 2131363655;
            contentFrame = 2131363656;
            content_container = 2131363660;
            content_cover = 2131363661;
            content_cover_head = 2131363662;
            content_view = 2131363670;
            content_zone = 2131363672;
            contentzone = 2131363673;
            coordinate_layout_key = 2131363677;
            copy = 2131363679;
            cornAction = 2131363681;
            cornContent = 2131363682;
            cost_container = 2131363688;
            cost_price = 2131363690;
            cost_unit = 2131363694;
            count_desc = 2131363697;
            count_down_button = 2131363698;
            count_down_time_layout = 2131363699;
            country = 2131363703;
            coupon_action_button = 2131363705;
            coupon_package_title = 2131363726;
            coupon_package_zone = 2131363727;
            coupon_view = 2131363744;
            crop_image_cancel = 2131363750;
            crop_image_save = 2131363751;
            crop_image_view = 2131363752;
            current = 2131363756;
            cv_home_round = 2131363774;
            date = 2131363833;
            date_count_container = 2131363835;
            date_flag = 2131363836;
            date_month = 2131363837;
            date_tab = 2131363840;
            date_tv = 2131363841;
            decorate_view = 2131363860;
            delete = 2131363870;
            delete_icon = 2131363873;
            derivation = 2131363878;
            desc = 2131363885;
            descrition_txt = 2131363890;
            detail_enter_refund_done = 2131363898;
            detail_zone = 2131363907;
            dialog_close = 2131363936;
            dialog_content = 2131363938;
            diff_info = 2131363958;
            diff_time = 2131363959;
            director = 2131363978;
            discount = 2131363991;
            discount_area = 2131363992;
            discount_button = 2131363995;
            discount_button_container = 2131363996;
            discount_code = 2131363997;
            discount_code_area_code = 2131363998;
            discount_qr_code = 2131364006;
            discount_qr_code_invalid = 2131364007;
            discount_qr_layout = 2131364008;
            discount_status_tv = 2131364009;
            discount_tag = 2131364010;
            discount_tag_content = 2131364011;
            discount_tag_status = 2131364012;
            divide = 2131364036;
            divide_line = 2131364037;
            divider = 2131364038;
            divider2 = 2131364039;
            done_radio_btn = 2131364073;
            dot = 2131364076;
            dot_view = 2131364077;
            draw_title_pic = 2131364102;
            drawed = 2131364104;
            duration = 2131364108;
            edit = 2131364133;
            edit_desc_et = 2131364135;
            edit_phone_done = 2131364137;
            edit_remark_et = 2131364139;
            empty_container = 2131364149;
            empty_image = 2131364152;
            end_time = 2131364159;
            endorse_btn_view = 2131364162;
            endorse_parent = 2131364168;
            energy_show_close_btn = 2131364172;
            energy_show_energydesc = 2131364174;
            energy_show_energynum = 2131364175;
            energy_show_energytip = 2131364176;
            energy_show_energytip_pre = 2131364177;
            energy_show_energytip_suff = 2131364178;
            energy_show_jumpbtn = 2131364179;
            energy_show_jumpbtn_bg = 2131364180;
            energy_show_jumpbtn_des = 2131364181;
            energy_show_lottie_bg = 2131364182;
            energy_show_page_root = 2131364183;
            english_name = 2131364184;
            entrance_icon = 2131364189;
            entrance_name = 2131364190;
            equity_icon = 2131364194;
            equity_pop_item = 2131364195;
            error_layout = 2131364198;
            et_content = 2131364201;
            et_title = 2131364207;
            exception_container = 2131364240;
            exchange_help = 2131364241;
            expire = 2131364254;
            expiretime = 2131364255;
            fake_progress_seekbar = 2131364270;
            fake_sticky_view = 2131364273;
            fans = 2131364274;
            favor_click_view = 2131364287;
            favor_lottie = 2131364289;
            favor_txt = 2131364290;
            favorite = 2131364291;
            favorite_with_gift = 2131364292;
            feature_container = 2131364301;
            feed_advert_flag = 2131364302;
            feed_billboard_more_root_layout = 2131364311;
            feed_billboard_title_layout = 2131364314;
            feed_card_img = 2131364316;
            feed_card_overall_title = 2131364317;
            feed_card_overall_title_emoji = 2131364319;
            feed_collect_layout = 2131364320;
            feed_media_container = 2131364328;
            feed_media_desc = 2131364329;
            feed_media_icon = 2131364330;
            feed_media_more_info = 2131364331;
            feed_media_more_info_arrow = 2131364332;
            feed_media_name = 2131364333;
            feedback_close = 2131364345;
            feedback_content = 2131364346;
            female_check = 2131364347;
            fill_view = 2131364357;
            film_awards_info_info_tv_line = 2131364359;
            film_awards_number_arrow_tv = 2131364360;
            film_awards_number_info_tv = 2131364361;
            film_awards_text_info_tv = 2131364362;
            film_button = 2131364364;
            film_buy = 2131364365;
            film_comment = 2131364369;
            film_comment_button = 2131364370;
            film_comment_content = 2131364371;
            film_comment_root = 2131364373;
            film_comment_score = 2131364374;
            film_count = 2131364379;
            film_count_txt = 2131364380;
            film_desc_tab = 2131364382;
            film_detail = 2131364383;
            film_detail_action_icon = 2131364384;
            film_detail_action_star_score = 2131364385;
            film_detail_bottom_pop_tip = 2131364396;
            film_detail_center_right_empty = 2131364403;
            film_detail_comment_left_want_btn = 2131364406;
            film_detail_comment_right_watched_btn = 2131364407;
            film_detail_comment_tip = 2131364409;
            film_detail_content = 2131364411;
            film_detail_enter = 2131364415;
            film_detail_film_poster = 2131364416;
            film_detail_film_poster_img = 2131364417;
            film_detail_index_pull_down_lottie_layout = 2131364426;
            film_detail_index_pull_down_lottieview = 2131364427;
            film_detail_my_action_des = 2131364438;
            film_detail_name_first_icon = 2131364442;
            film_detail_name_first_ll = 2131364443;
            film_detail_name_first_tv = 2131364444;
            film_detail_name_second_tv = 2131364445;
            film_detail_pip_container = 2131364447;
            film_detail_show_time_icon = 2131364449;
            film_detail_tag_fifth_ll = 2131364454;
            film_detail_tag_fourth_ll = 2131364455;
            film_detail_tag_left_icon = 2131364456;
            film_detail_tag_right_text = 2131364457;
            film_detail_tag_sixth_ll = 2131364458;
            film_detail_tag_sixth_rl_watched = 2131364459;
            film_detail_tag_third_ll = 2131364460;
            film_detail_top_bg_container = 2131364461;
            film_detail_top_bg_shade = 2131364462;
            film_detail_top_bg_texture = 2131364463;
            film_detail_want_intro_tip = 2131364466;
            film_detail_want_intro_tip_icon = 2131364467;
            film_detail_want_tip = 2131364468;
            film_festival = 2131364469;
            film_festival_banner_img = 2131364470;
            film_festival_brief_introduction = 2131364472;
            film_festival_country = 2131364474;
            film_festival_time = 2131364475;
            film_has_see = 2131364477;
            film_image = 2131364479;
            film_info = 2131364480;
            film_info_layout = 2131364481;
            film_main_info = 2131364484;
            film_name = 2131364485;
            film_name_txt = 2131364487;
            film_one_review = 2131364489;
            film_play_time = 2131364490;
            film_poster = 2131364493;
            film_poster_image = 2131364497;
            film_profile_list_item_placeholder = 2131364500;
            film_recycle = 2131364501;
            film_remark_count = 2131364502;
            film_remark_tag = 2131364503;
            film_report = 2131364506;
            film_reputation_first_ll = 2131364507;
            film_reputation_left_space = 2131364508;
            film_reputation_right_space = 2131364509;
            film_reputation_score_third_ll = 2131364510;
            film_reputation_second_ll = 2131364511;
            film_reputation_third_ll = 2131364512;
            film_reputation_want_info_ll = 2131364513;
            film_role = 2131364515;
            film_role_pic = 2131364516;
            film_score = 2131364517;
            film_score_info_view = 2131364518;
            film_score_left_view = 2131364519;
            film_sub1 = 2131364527;
            film_sub2 = 2131364528;
            film_sub2_bg = 2131364529;
            film_title = 2131364541;
            film_type = 2131364542;
            film_year = 2131364549;
            first_item = 2131364580;
            first_layout = 2131364581;
            fl_activity_key_word_container = 2131364592;
            fl_container = 2131364604;
            fl_content = 2131364606;
            fl_finish = 2131364615;
            fl_h5_container = 2131364618;
            fl_lottie = 2131364624;
            fl_offline = 2131364628;
            fl_personal_info = 2131364630;
            fl_progress = 2131364632;
            fl_smart_video_container = 2131364644;
            fl_smart_video_container_radius_cover = 2131364645;
            fl_smart_video_layout = 2131364646;
            fl_take_ticket = 2131364654;
            fl_title = 2131364656;
            fl_video = 2131364659;
            fl_video_container = 2131364660;
            flipper_day = 2131364689;
            flipper_day_current = 2131364690;
            flipper_day_desc = 2131364691;
            flipper_day_next = 2131364692;
            flipper_hour = 2131364693;
            flipper_hour_current = 2131364694;
            flipper_hour_desc = 2131364695;
            flipper_hour_next = 2131364696;
            flipper_minute = 2131364697;
            flipper_minute_current = 2131364698;
            flipper_minute_desc = 2131364699;
            flipper_minute_next = 2131364700;
            flipper_second = 2131364701;
            flipper_second_current = 2131364702;
            flipper_second_desc = 2131364703;
            flipper_second_next = 2131364704;
            flipper_sub_title = 2131364705;
            flipper_tag_zone = 2131364706;
            float_img = 2131364709;
            floating_red_packet = 2131364711;
            follow_view = 2131364742;
            followed = 2131364743;
            food_code_view = 2131364745;
            food_logo = 2131364747;
            food_notify_view = 2131364749;
            fragment_container = 2131364777;
            fragment_splash_container = 2131364782;
            friend_info_dvd = 2131364792;
            full_image = 2131364798;
            full_screen_btn = 2131364800;
            gender = 2131364808;
            gender_female_ll = 2131364810;
            gender_male_ll = 2131364812;
            glass_status = 2131364817;
            glass_status_flag = 2131364818;
            go_to_result_arrow = 2131364821;
            goto_result_txt = 2131364827;
            goto_select_seat = 2131364828;
            gradient_background = 2131364849;
            greeting_view_container = 2131364854;
            group_buy_sale_tag = 2131364874;
            group_buy_title = 2131364875;
            group_desc = 2131364879;
            group_name = 2131364887;
            group_title_txt = 2131364891;
            guide = 2131364899;
            guide_arrow_right = 2131364900;
            guide_bar_place_holder = 2131364901;
            guide_line = 2131364904;
            h5_container_root = 2131364910;
            hall_name = 2131364923;
            handle_error_arrow = 2131364927;
            handle_error_txt = 2131364928;
            happy_banner_img = 2131364929;
            happy_coin_container = 2131364931;
            head_bg = 2131364950;
            head_container = 2131364951;
            header = 2131364955;
            header_container_bg = 2131364959;
            header_status = 2131364982;
            header_text1 = 2131364983;
            header_text2 = 2131364984;
            header_text3 = 2131364985;
            header_text4 = 2131364986;
            header_text5 = 2131364987;
            headers_scroller = 2131364992;
            hide_title = 2131364998;
            history_container = 2131365002;
            homePager = 2131365022;
            home_h5_root_view = 2131365037;
            home_new_comer_btn = 2131365042;
            home_new_comer_btn_notify = 2131365043;
            home_new_comer_img = 2131365044;
            home_new_comer_subTitle = 2131365045;
            home_new_comer_title = 2131365046;
            home_recommend_ball_img = 2131365051;
            home_recommend_ball_lottie = 2131365052;
            home_recommend_ball_tip = 2131365053;
            home_recommend_ball_title = 2131365054;
            home_recommend_project_btn = 2131365055;
            home_recommend_project_no_score = 2131365056;
            home_recommend_project_poster = 2131365057;
            home_recommend_project_score = 2131365058;
            home_recommend_project_suffix = 2131365059;
            home_recommend_project_title = 2131365060;
            home_recommend_project_title_pic = 2131365061;
            home_tab_container = 2131365062;
            home_ticket_normal_description = 2131365063;
            home_ticket_normal_flag = 2131365064;
            home_ticket_normal_item = 2131365065;
            home_top_background_image = 2131365077;
            home_video_mask = 2131365078;
            home_viewpager = 2131365080;
            homepage_header_select_city = 2131365097;
            homepage_header_select_city_layout = 2131365099;
            homepage_state_layout = 2131365128;
            homepagelist_indicator_divider = 2131365166;
            homepagelist_indicator_refresh_zone = 2131365167;
            homepagelist_page_indicator_tab_container = 2131365168;
            horizonal_preview_image_list = 2131365171;
            horizontal_container = 2131365173;
            horizontal_line = 2131365175;
            hotBoxOfficeItemBg = 2131365180;
            hot_preview_item_cover = 2131365182;
            hot_preview_item_duration = 2131365183;
            hot_search_containter = 2131365186;
            hour_minute_divider = 2131365189;
            hour_txt = 2131365190;
            icon = 2131365200;
            icon_comment_notice = 2131365211;
            icon_galvemex_vip_notice = 2131365233;
            iconf_arrow_custom_schedule = 2131365237;
            igvAvator = 2131365770;
            igvFilm = 2131365771;
            im_calender_fc_empty = 2131365773;
            im_feedback_container = 2131365776;
            im_group_avatar_bottom_container = 2131365777;
            im_group_avatar_child_1 = 2131365778;
            im_group_avatar_child_2 = 2131365779;
            im_group_avatar_child_3 = 2131365780;
            im_group_avatar_child_4 = 2131365781;
            im_group_avatar_top_container = 2131365782;
            im_group_bottom_space = 2131365783;
            im_group_center_space = 2131365784;
            im_group_top_space = 2131365785;
            image = 2131365786;
            image_background = 2131365791;
            image_pause = 2131365810;
            img = 2131365818;
            imgAnim = 2131365819;
            imgAvatar = 2131365820;
            imgTheme = 2131365821;
            img_black_diamond = 2131365825;
            img_business_media_icon = 2131365827;
            img_click_area = 2131365829;
            img_container = 2131365832;
            img_feed_film_review_avatar = 2131365835;
            img_feed_film_review_poster = 2131365836;
            img_feed_poster = 2131365837;
            img_photo = 2131365852;
            img_photo_bg = 2131365853;
            img_sub_title = 2131365862;
            immerse_video_state_layout = 2131365872;
            immersive_progress = 2131365873;
            index_item_layout = 2131365876;
            indicator = 2131365877;
            indicator_txt = 2131365884;
            inner_container = 2131365897;
            introduce_lottie = 2131365912;
            introduction_txt = 2131365914;
            invalidation_return_desc = 2131365915;
            invalidation_return_title = 2131365916;
            is_follow = 2131365965;
            item = 2131365969;
            item1 = 2131365970;
            item2 = 2131365971;
            item3 = 2131365972;
            item4 = 2131365973;
            item_box = 2131365975;
            item_container = 2131365983;
            item_corn_close = 2131365985;
            item_layout = 2131366013;
            item_list = 2131366014;
            item_pager_photo = 2131366016;
            item_remark = 2131366022;
            item_title = 2131366028;
            item_want = 2131366036;
            iv_avatar = 2131366047;
            iv_back = 2131366049;
            iv_bg_footer = 2131366053;
            iv_bg_tiny_red_packet_tips = 2131366054;
            iv_big = 2131366055;
            iv_bread = 2131366057;
            iv_btn_text = 2131366058;
            iv_comment_download_code = 2131366070;
            iv_coupon_batch_logo = 2131366077;
            iv_easter_egg = 2131366084;
            iv_empty = 2131366087;
            iv_environment_banner = 2131366088;
            iv_environment_banner_faker = 2131366089;
            iv_environment_banner_timer = 2131366090;
            iv_greeting_bg = 2131366097;
            iv_header_bg = 2131366100;
            iv_home_user_level = 2131366102;
            iv_icon = 2131366103;
            iv_icon_custom_schedule = 2131366105;
            iv_logo = 2131366113;
            iv_media_icon = 2131366120;
            iv_member_info_arrow = 2131366125;
            iv_member_info_bg = 2131366126;
            iv_member_info_tag = 2131366127;
            iv_member_tag = 2131366128;
            iv_member_tag_bg = 2131366129;
            iv_more_images = 2131366132;
            iv_movie_image = 2131366133;
            iv_movie_poster = 2131366140;
            iv_movie_trailer_list = 2131366141;
            iv_poster = 2131366150;
            iv_preview = 2131366151;
            iv_profile_master_icon = 2131366154;
            iv_rank_des = 2131366161;
            iv_shadow = 2131366179;
            iv_small1 = 2131366182;
            iv_small2 = 2131366183;
            iv_splash_bg = 2131366184;
            iv_star_five = 2131366187;
            iv_star_four = 2131366188;
            iv_star_one = 2131366189;
            iv_star_three = 2131366190;
            iv_star_two = 2131366191;
            iv_theme_bar_newcomer = 2131366195;
            iv_title = 2131366200;
            iv_video_extra_button = 2131366203;
            iv_video_item_dayu = 2131366204;
            iv_video_item_verify = 2131366205;
            jion_num = 2131366212;
            key_word_divider_line = 2131366226;
            la_home_bread_lottie_view = 2131366242;
            lab = 2131366243;
            lab_new = 2131366244;
            label_container = 2131366246;
            lav_egg_lottie_view = 2131366257;
            layout1 = 2131366268;
            layout2 = 2131366269;
            layoutChoose = 2131366272;
            layoutHaveMoney = 2131366276;
            layoutJudge = 2131366278;
            layoutRedPacket = 2131366281;
            layoutReword = 2131366282;
            layoutThx = 2131366283;
            layoutTopTheme = 2131366284;
            layout_action = 2131366286;
            layout_appbar = 2131366290;
            layout_avatar = 2131366291;
            layout_backgrounds = 2131366293;
            layout_button_tips_container = 2131366298;
            layout_comment_film_associate = 2131366306;
            layout_common_problem = 2131366307;
            layout_content = 2131366312;
            layout_copy_userinfo = 2131366313;
            layout_count_down = 2131366315;
            layout_favor = 2131366325;
            layout_home_top_theme = 2131366332;
            layout_long_video_title = 2131366337;
            layout_movie_want_remark = 2131366339;
            layout_newcomer = 2131366340;
            layout_next_timer = 2131366341;
            layout_play_complete_next_replay_video = 2131366349;
            layout_poster = 2131366351;
            layout_privacy_policy = 2131366354;
            layout_rank_tabs = 2131366358;
            layout_rank_tabs_float = 2131366359;
            layout_rating = 2131366360;
            layout_root_view = 2131366364;
            layout_smart_video_content = 2131366386;
            layout_sub_title_list = 2131366391;
            layout_suit_cinema_notice = 2131366393;
            layout_tag_container = 2131366395;
            layout_tail = 2131366406;
            layout_tail_button_container = 2131366407;
            layout_title = 2131366409;
            layout_title_bar = 2131366410;
            layout_user_permission = 2131366414;
            layout_user_privacy = 2131366415;
            layout_video_complete_controller = 2131366417;
            // leadingRole (2131366420) and leading_role (2131366421) differ only in case and
            // underscore. They are still separate fields with separate ids, so each view must be
            // looked up by its own name.
            leadingRole = 2131366420;
            leading_role = 2131366421;
            left_arrow = 2131366428;
            left_subtitle = 2131366434;
            left_text = 2131366436;
            line = 2131366449;
            line1 = 2131366450;
            line_ad_recommand = 2131366459;
            line_comment = 2131366460;
            line_feed_recommand = 2131366461;
            line_movie_seen = 2131366462;
            line_youku_wanted = 2131366468;
            list_home_movie_trailer = 2131366481;
            list_long_video = 2131366483;
            list_state = 2131366485;
            ll_alipay = 2131366524;
            ll_all_ticket = 2131366525;
            ll_assets = 2131366527;
            ll_bottom = 2131366533;
            ll_camera_root = 2131366540;
            ll_commemorative_ticket = 2131366551;
            ll_comment = 2131366552;
            ll_container = 2131366557;
            ll_custom_schedule = 2131366567;
            ll_dingding = 2131366570;
            ll_feed_praise_layout = 2131366580;
            ll_film_type_choose = 2131366585;
            ll_flow_type_choose = 2131366586;
            ll_food_module_layout = 2131366588;
            ll_homepage_show_container_combine_entrance = 2131366595;
            ll_immerse_film_info = 2131366599;
            ll_magic_comment_share = 2131366607;
            ll_media = 2131366608;
            ll_member_entrance = 2131366613;
            ll_more = 2131366614;
            ll_movie_time = 2131366617;
            ll_new_refund_layout = 2131366619;
            ll_personal_page = 2131366637;
            ll_player_control = 2131366642;
            ll_praise_layout = 2131366645;
            ll_pre_want_rating_container = 2131366646;
            ll_qq = 2131366653;
            ll_qzone = 2131366654;
            ll_remark_film_member_score_container = 2131366656;
            ll_right_ticket = 2131366661;
            ll_save_image = 2131366665;
            ll_seekbar = 2131366670;
            ll_setting = 2131366672;
            ll_share = 2131366673;
            ll_similar_comment_title = 2131366676;
            ll_small_video_film_info = 2131366677;
            ll_sub_title = 2131366684;
            ll_suitable_area = 2131366686;
            ll_tabs = 2131366688;
            ll_ticket_left = 2131366695;
            ll_time_header = 2131366696;
            ll_titlebar_login = 2131366704;
            ll_top_title_bar_wanted_film_watch = 2131366708;
            ll_video_media_container = 2131366714;
            ll_want_container = 2131366720;
            ll_weibo = 2131366722;
            ll_weinxin = 2131366723;
            ll_weixin_timeline = 2131366724;
            loading_container = 2131366727;
            loading_image = 2131366729;
            loading_item = 2131366730;
            loading_view = 2131366732;
            location_tip_pop_content_block = 2131366739;
            location_tip_pop_img_arrow = 2131366742;
            lockscreen_image = 2131366743;
            lockscreen_switch = 2131366744;
            lockscreen_tips = 2131366745;
            logout_btn = 2131366753;
            long_video_end_try_see_describe = 2131366754;
            long_video_try_tip = 2131366757;
            long_video_typ_see_ll = 2131366758;
            longvideo_root_layout = 2131366759;
            lottie_animation = 2131366760;
            lottie_container = 2131366761;
            lottie_environment_banner = 2131366762;
            lottie_favor = 2131366763;
            lottie_first_view = 2131366764;
            lottie_praise = 2131366768;
            male_check = 2131366789;
            mask = 2131366800;
            maskView = 2131366801;
            mask_image = 2131366805;
            mask_view = 2131366809;
            master_comment_body = 2131366815;
            master_comment_close_btn = 2131366816;
            master_comment_des_view = 2131366817;
            master_comment_jump_btn = 2131366819;
            master_comment_lottie_view = 2131366820;
            master_comment_title_view = 2131366821;
            master_comment_top_bg = 2131366822;
            master_tag = 2131366823;
            mcard_status = 2131366852;
            mcard_status_arrow = 2131366853;
            mcard_status_desc = 2131366854;
            media_brightness = 2131366862;
            media_name = 2131366864;
            media_next = 2131366867;
            media_pause = 2131366868;
            media_pause_and_play = 2131366869;
            media_volume = 2131366873;
            mediaaccount_item_addfavor_area = 2131366877;
            mediaaccount_item_addfavor_btn = 2131366878;
            mediaaccount_item_addfavor_des = 2131366879;
            mediaaccount_item_addfavor_icon = 2131366880;
            mediaaccount_item_loading_icon = 2131366882;
            memTempShareCorn = 2131366886;
            member_dialog_btn = 2131366895;
            member_dialog_indicator = 2131366896;
            member_dialog_viewpager = 2131366897;
            member_film_remark_count = 2131366898;
            member_level_bg = 2131366900;
            member_level_img = 2131366901;
            member_level_mask = 2131366902;
            member_reputation_title_avatar = 2131366908;
            member_tip_img = 2131366912;
            member_tip_title = 2131366913;
            member_top_container = 2131366914;
            member_tv_film_remark_score_title = 2131366915;
            member_tv_title_name = 2131366916;
            member_vertical_line = 2131366917;
            memo_body = 2131366918;
            memo_title = 2131366919;
            message_appreciation = 2131366928;
            message_body = 2131366929;
            message_time = 2131366933;
            message_title = 2131366934;
            message_txt = 2131366935;
            middle_bg = 2131366937;
            min_txt = 2131366940;
            mine_order_sales = 2131366959;
            mine_order_sales_ll = 2131366960;
            minus_dialog = 2131366990;
            minus_dialog_confirm = 2131366991;
            minus_dialog_img = 2131366992;
            minus_dialog_lottie_view = 2131366993;
            minute_second_divider = 2131366994;
            mix_appbar_layout = 2131366996;
            mo_recyclerview_fragment_content = 2131367010;
            modify_userinfo_tips = 2131367020;
            more_film_comment_txt = 2131367038;
            more_video = 2131367042;
            more_video_bg = 2131367043;
            more_video_zone = 2131367044;
            movieBoxOffices = 2131367047;
            movie_container = 2131367048;
            movie_list = 2131367050;
            movie_list_ll = 2131367051;
            movie_popupwindow_content = 2131367055;
            movie_popupwindow_title = 2131367056;
            movie_popupwindow_title_btn = 2131367057;
            movie_poster_mask = 2131367058;
            movie_tag_container = 2131367063;
            movie_ticket = 2131367064;
            movie_ticket_ll = 2131367065;
            // The double underscore is part of this name. It sorts before movie_time_comment_content
            // (2131367069) because '_' is lower than 'c', which is why its value 2131367067 comes
            // first.
            movie_time__comment_content_imglist_viewstub = 2131367067;
            movie_time__comment_film_associate = 2131367068;
            movie_time_comment_content = 2131367069;
            movie_time_comment_like_desc = 2131367070;
            movie_time_comment_score = 2131367071;
            movie_time_comment_score_desc = 2131367072;
            movie_time_comment_title = 2131367073;
            movie_time_comment_user = 2131367074;
            movie_time_message_container = 2131367075;
            movie_time_message_flipper = 2131367076;
            movie_time_message_txt = 2131367077;
            movie_time_show_has_watched = 2131367078;
            movie_time_user_score = 2131367079;
            movie_want_see_project_tips = 2131367085;
            my_benefit_youku = 2131367115;
            my_movie_time_header_unit_badge = 2131367122;
            my_movie_time_header_unit_subtitle = 2131367123;
            my_movie_time_header_unit_title = 2131367124;
            my_profile_userinfo_tips = 2131367127;
            my_setting_container = 2131367128;
            my_show = 2131367129;
            my_small_food_ticket = 2131367130;
            my_ticket = 2131367132;
            my_youku_container = 2131367133;
            name = 2131367134;
            navigate_tab = 2131367162;
            nearby = 2131367175;
            nearby_ll = 2131367176;
            negativefeedback_dialog_container = 2131367185;
            negativefeedback_pop_arrowdown = 2131367186;
            negativefeedback_pop_arrowup = 2131367187;
            negativefeedback_pop_body_item_des_text = 2131367188;
            negativefeedback_pop_body_item_root_linearlayout = 2131367189;
            negativefeedback_pop_body_recyclerview = 2131367190;
            negativefeedback_pop_bottombtn_linearlayout = 2131367191;
            negativefeedback_pop_bottombtn_main_textview = 2131367192;
            negativefeedback_pop_bottombtn_progressbar = 2131367193;
            negativefeedback_pop_bottombtn_root_framelayout = 2131367194;
            negativefeedback_pop_bottombtn_sub_textview = 2131367195;
            negativefeedback_pop_title_textview = 2131367196;
            new_img = 2131367201;
            new_lottie = 2131367202;
            new_welcome_root = 2131367206;
            nick = 2131367209;
            nick_avatar_background = 2131367210;
            nick_avatar_container = 2131367211;
            nick_clear = 2131367212;
            nick_edit = 2131367213;
            nick_name = 2131367214;
            no_code = 2131367221;
            no_more_text = 2131367222;
            no_name = 2131367223;
            normal_pop_tip_tv = 2131367228;
            note = 2131367235;
            note_tv = 2131367250;
            notice = 2131367251;
            notice_msg_txt = 2131367258;
            nowplaying_btn_zone = 2131367264;
            number_tag_txt = 2131367268;
            one_arch_recyclerView = 2131367281;
            one_arch_refresh_layout = 2131367283;
            opencountry = 2131367292;
            openday = 2131367293;
            operation_video_view = 2131367294;
            order_detail_call_cinema_block = 2131367338;
            order_detail_down_1_iconf = 2131367339;
            order_detail_down_1_text = 2131367340;
            order_detail_down_2_iconf = 2131367341;
            order_detail_down_2_text = 2131367342;
            order_detail_xiaomi_block = 2131367344;
            order_id = 2131367377;
            order_number = 2131367387;
            order_time = 2131367448;
            order_time_text_view = 2131367451;
            ordering_item_header_cancel = 2131367456;
            ordering_selector_recyclerview = 2131367480;
            oscar_cinema_detail_amap_recycler_item = 2131367493;
            oscar_cinema_detail_item_head_opt = 2131367506;
            oscar_cinema_detail_item_head_opt_icon = 2131367507;
            oscar_cinema_detail_item_head_title = 2131367508;
            oscar_cinema_detail_item_picpreview = 2131367509;
            oscar_cinema_detail_item_picpreview_des = 2131367510;
            oscar_cinema_detail_item_picpreview_img = 2131367511;
            oscar_cinema_detail_item_tag_block_des = 2131367512;
            oscar_cinema_detail_item_tag_block_num = 2131367513;
            oscar_cinema_detail_item_tag_body = 2131367514;
            oscar_cinema_detail_list_desc = 2131367516;
            oscar_cinema_detail_list_endbtn = 2131367517;
            oscar_cinema_detail_list_icon = 2131367518;
            oscar_cinema_detail_list_icon2 = 2131367519;
            oscar_cinema_detail_list_service_button = 2131367520;
            oscar_cinema_detail_list_service_desc = 2131367521;
            oscar_cinema_detail_list_service_icon = 2131367522;
            oscar_cinema_detail_list_sub_desc_button = 2131367523;
            oscar_cinema_detail_map_recycler = 2131367524;
            oscar_cinema_list_map = 2131367525;
            oscar_cinema_list_map_large = 2131367528;
            oscar_cinema_list_map_locate = 2131367529;
            oscar_cinema_list_map_small = 2131367530;
            oscar_cinema_list_marker_navigation = 2131367533;
            oscar_express_video_theme_cover = 2131367569;
            oscar_express_video_theme_image = 2131367570;
            oscar_express_video_theme_place_1 = 2131367571;
            oscar_express_video_theme_place_2 = 2131367572;
            oscar_express_video_theme_place_3 = 2131367573;
            oscar_express_video_theme_place_4 = 2131367574;
            oscar_express_video_theme_place_container_bottom = 2131367575;
            oscar_express_video_theme_place_container_top = 2131367576;
            oscar_express_video_theme_title = 2131367577;
            oscar_film_express_item_film_name = 2131367579;
            oscar_film_express_item_image = 2131367580;
            oscar_film_express_item_tag = 2131367581;
            oscar_film_express_item_title = 2131367582;
            oscar_page_indicator_custom_tab_icon = 2131367584;
            oscar_page_indicator_custom_tab_num = 2131367585;
            oscar_page_indicator_tab_badge = 2131367586;
            oscar_page_indicator_tab_content = 2131367587;
            oscar_page_indicator_tab_highlight = 2131367588;
            oscar_page_indicator_tab_title = 2131367589;
            oscar_page_indicator_tab_title_zone = 2131367590;
            oscar_region_current = 2131367591;
            oscar_region_msg = 2131367592;
            oscar_region_name = 2131367593;
            oscar_video_list_empty_title = 2131367602;
            overall_view = 2131367610;
            overlay_home_movie_trailer_border = 2131367613;
            overlay_home_movie_trailer_item = 2131367615;
            overlay_home_top_gradient = 2131367618;
            overlay_home_top_mask = 2131367619;
            overlay_home_top_mute = 2131367620;
            overlay_mask = 2131367621;
            overlay_pull_down_mask = 2131367622;
            overlay_top_mask = 2131367626;
            overlay_top_theme_layer = 2131367627;
            padding_View = 2131367630;
            page_container = 2131367632;
            page_layout = 2131367633;
            page_top_block = 2131367634;
            pager_preview_videos = 2131367636;
            pay_tag = 2131367692;
            people = 2131367713;
            people_pictures = 2131367714;
            perform_addr = 2131367716;
            perform_category = 2131367717;
            perform_date = 2131367718;
            perform_desc = 2131367720;
            perform_divider = 2131367721;
            perform_image = 2131367722;
            perform_price = 2131367724;
            perform_title = 2131367725;
            perform_type = 2131367726;
            performance_poster = 2131367731;
            performance_price = 2131367732;
            performance_time = 2131367733;
            performance_title = 2131367734;
            period = 2131367735;
            person_count_txt = 2131367741;
            person_horizontal_container = 2131367742;
            personal_divider = 2131367744;
            personal_horiz_container = 2131367745;
            personal_horiz_num = 2131367746;
            personal_horiz_title = 2131367748;
            personal_horiz_title_num = 2131367749;
            personal_privacy_tv = 2131367750;
            personal_tag_tv = 2131367751;
            personal_tag_tv_num = 2131367752;
            personlal_state_loading = 2131367756;
            personlal_stateview_btn = 2131367757;
            pg_tail_loading = 2131367759;
            pg_tiny_red_packet_tips_loading = 2131367760;
            phone = 2131367762;
            phone_bind_phone_link = 2131367764;
            phone_label = 2131367767;
            phone_number = 2131367768;
            phone_verify_code = 2131367769;
            photo_and_video_upload = 2131367771;
            photo_image = 2131367772;
            pic_1 = 2131367779;
            pic_2 = 2131367780;
            pic_3 = 2131367781;
            pic_4 = 2131367782;
            pic_poster = 2131367798;
            pic_tab_layout = 2131367805;
            pic_view_pager = 2131367806;
            play_btn = 2131367848;
            play_count = 2131367849;
            play_percent_bar = 2131367852;
            play_progress_layout = 2131367853;
            play_status = 2131367854;
            play_time = 2131367856;
            play_time_clock = 2131367857;
            popupwindow_content = 2131367874;
            portait_video_info_root = 2131367876;
            portrait_video_poster = 2131367877;
            portrait_video_progress_seekbar = 2131367878;
            poster_banner = 2131367883;
            poster_num = 2131367888;
            poster_overlay = 2131367889;
            pre_num_suf_view_num = 2131367896;
            pre_num_suf_view_pretext = 2131367897;
            pre_num_suf_view_suftext = 2131367898;
            presale_code = 2131367902;
            presale_exchange_btn = 2131367903;
            presale_item_code = 2131367904;
            presale_memo = 2131367905;
            presale_memo_line = 2131367906;
            preschedule = 2131367908;
            present_block = 2131367911;
            present_block_title = 2131367912;
            present_block_title_line = 2131367913;
            preview_video = 2131367915;
            prgWait = 2131367917;
            price = 2131367918;
            price_container = 2131367921;
            price_desc = 2131367923;
            price_zone = 2131367933;
            privacy_agree_button = 2131367934;
            privacy_bottom_des = 2131367936;
            privacy_confirm_bottom_des = 2131367937;
            privacy_confirm_title = 2131367938;
            privacy_content = 2131367939;
            privacy_disagree_button = 2131367940;
            privacy_disagree_button_divider = 2131367941;
            privacy_setting_interactive_ad_switch = 2131367943;
            privacy_setting_sms_des = 2131367945;
            privacy_setting_sms_item = 2131367946;
            privacy_setting_sms_switch = 2131367947;
            product_coupon_detail_limit_amount = 2131367966;
            product_coupon_detail_limit_discount_seat_desc = 2131367967;
            product_coupon_detail_limit_ticketnum = 2131367968;
            product_couponlist_check_invalid_coupon_btn = 2131367969;
            product_couponlist_get_ticket_btn = 2131367970;
            product_detail_open_sys_notification = 2131367971;
            product_detail_ticket_surrounding_layout = 2131367972;
            product_ds_detail_des = 2131367973;
            product_ds_detail_icon = 2131367974;
            product_ds_detail_memo = 2131367975;
            product_ds_detail_name = 2131367976;
            product_ds_detail_price = 2131367977;
            product_ds_detail_price_pre = 2131367978;
            product_ds_detail_price_suf = 2131367979;
            product_ds_detail_price_zone = 2131367980;
            product_ds_detail_status = 2131367981;
            product_ds_detail_time = 2131367982;
            product_exchange_code = 2131367983;
            product_exchange_code_area = 2131367984;
            product_name = 2131367985;
            product_use_notice_block = 2131367986;
            product_use_notice_detail_entry = 2131367987;
            profession = 2131367989;
            profile_fixed_service_container = 2131367990;
            profile_float_time_title = 2131367991;
            profile_float_time_title_wrapper = 2131367992;
            profile_header_bg = 2131367993;
            profile_header_icon = 2131367994;
            profile_header_info_headicon = 2131367996;
            profile_header_info_meminfo_container = 2131367997;
            profile_header_level_icon = 2131367998;
            profile_header_name = 2131367999;
            profile_header_name_info = 2131368000;
            profile_header_news = 2131368001;
            profile_header_setting = 2131368003;
            profile_header_user_tag_block = 2131368004;
            profile_header_widgets_image = 2131368005;
            profile_header_widgets_lottie = 2131368006;
            profile_item_right_arrow = 2131368007;
            profile_member_entrance_bg = 2131368008;
            profile_movie_time_comment = 2131368009;
            profile_movie_time_has_see = 2131368010;
            profile_movie_time_subTitle = 2131368011;
            profile_movie_time_want_see = 2131368012;
            profile_own_record_badgeview = 2131368013;
            profile_own_record_item_title = 2131368014;
            profile_own_record_poster_area = 2131368015;
            profile_own_record_poster_first = 2131368016;
            profile_own_record_poster_second = 2131368017;
            profile_own_record_poster_second_cover = 2131368018;
            profile_own_record_tip = 2131368019;
            profile_own_record_title = 2131368020;
            profile_own_record_totaldes = 2131368021;
            profile_ownrecord_item_wanted = 2131368022;
            profile_ownrecord_item_watched = 2131368023;
            profile_service_block_badge = 2131368024;
            profile_service_block_desc = 2131368025;
            profile_service_block_font_icon = 2131368026;
            profile_service_block_icon = 2131368027;
            profile_service_block_sub_desc = 2131368028;
            profile_service_block_subtitle = 2131368029;
            profile_service_title = 2131368030;
            profile_single_item_iconf = 2131368032;
            profile_single_item_title = 2131368033;
            progress1 = 2131368039;
            progress2 = 2131368040;
            progress3 = 2131368041;
            progress4 = 2131368042;
            progress5 = 2131368043;
            progress_view = 2131368056;
            progressbar_desc = 2131368058;
            progressbar_num_with_anim = 2131368059;
            promotion_activity = 2131368298;
            provider = 2131368315;
            pull_recyclerview = 2131368329;
            pull_refresh_bg = 2131368330;
            qr_code = 2131368368;
            qr_code_org = 2131368369;
            qr_code_org_new = 2131368370;
            qr_container = 2131368371;
            question_content = 2131368373;
            quick_alphabetic = 2131368379;
            quick_alphabetic_tips = 2131368380;
            quick_look_notice = 2131368381;
            qustion_time = 2131368383;
            radius_fg = 2131368387;
            rankIcon = 2131368390;
            rankNum = 2131368391;
            rankShowName = 2131368392;
            rank_describe = 2131368393;
            rank_icon = 2131368394;
            rank_movie_poster_fl = 2131368398;
            rank_num = 2131368399;
            rank_num_describe = 2131368400;
            rank_update_time = 2131368404;
            ranking_line_decoration = 2131368410;
            rating_bar = 2131368411;
            rating_bar_anim = 2131368412;
            rating_container = 2131368413;
            read_status = 2131368419;
            real_name = 2131368420;
            reason = 2131368424;
            reason_desc = 2131368425;
            reason_selected = 2131368426;
            recommend_txt = 2131368462;
            recomment_tag_container = 2131368464;
            recyclerView = 2131368468;
            recycler_view = 2131368472;
            recyclerview = 2131368473;
            redPointNumber = 2131368475;
            red_packet = 2131368476;
            red_packet_close = 2131368477;
            red_packet_container = 2131368478;
            red_packet_content = 2131368479;
            red_packet_desc_part = 2131368480;
            red_packet_item_scroller = 2131368481;
            red_packet_layout = 2131368482;
            red_packet_left_img = 2131368483;
            red_packet_left_text = 2131368484;
            red_packet_result = 2131368485;
            red_packet_result_container = 2131368486;
            red_packet_sub_title = 2131368487;
            red_packet_success_view = 2131368488;
            red_packet_title = 2131368489;
            redeem_help = 2131368490;
            refresh_icon = 2131368502;
            refresh_layout = 2131368503;
            refund_apply_btn = 2131368508;
            refund_click_item = 2131368511;
            refund_count_tips = 2131368512;
            refund_desc = 2131368513;
            refund_done_icon = 2131368517;
            refund_info = 2131368523;
            refund_offer_title = 2131368528;
            refund_parent = 2131368529;
            refund_status_desc = 2131368532;
            refund_title = 2131368534;
            refund_user_right_container = 2131368535;
            region_list = 2131368538;
            remark_container = 2131368547;
            remark_divider = 2131368549;
            remark_txt = 2131368550;
            reply_comment_tip_view = 2131368557;
            reply_content = 2131368558;
            reply_counts_divider = 2131368560;
            reply_mask = 2131368562;
            reply_person_counts_text = 2131368564;
            reply_time = 2131368565;
            report = 2131368566;
            report_button = 2131368567;
            reputation_title_avatar = 2131368577;
            request_progress = 2131368578;
            // Names are compared as text, not as numbers. resolution_1080 (2131368582) precedes
            // resolution_270 (2131368583) because '1' sorts before '2'.
            resolution_1080 = 2131368582;
            resolution_270 = 2131368583;
            resolution_480 = 2131368584;
            resolution_720 = 2131368585;
            resolution_layout_rl = 2131368586;
            return_rule_layout = 2131368592;
            return_rule_title = 2131368593;
            revNewTime = 2131368594;
            reward_packet = 2131368600;
            right_area = 2131368620;
            right_arrow = 2131368621;
            right_arrow_birthday = 2131368622;
            right_subtitle = 2131368641;
            right_text = 2131368642;
            rl_ad_source = 2131368656;
            rl_error = 2131368670;
            rl_evm_red_packet_dialog = 2131368671;
            rl_left_animation = 2131368681;
            rl_list = 2131368683;
            rl_order_phone = 2131368690;
            rl_right_animation = 2131368701;
            rl_tiny_red_packet_dialog = 2131368708;
            rl_tiny_red_packet_tips = 2131368709;
            rl_to_top = 2131368714;
            rl_type_choose_flow = 2131368718;
            rl_youku_error = 2131368722;
            role_des = 2131368724;
            role_english_name = 2131368725;
            role_img = 2131368726;
            role_name = 2131368727;
            rool_arrow_txt = 2131368731;
            rool_txt = 2131368732;
            root = 2131368733;
            rootAffect = 2131368734;
            root_cl = 2131368736;
            root_container = 2131368738;
            root_rl = 2131368740;
            root_view = 2131368741;
            rv_content = 2131368782;
            rv_network_image = 2131368790;
            rv_photo_and_video_recycle = 2131368793;
            rv_rank_list = 2131368795;
            rv_related_video_list = 2131368796;
            rv_search_video_list = 2131368797;
            rv_show_list = 2131368798;
            rv_smart_video_express = 2131368799;
            rv_sub_title_list = 2131368800;
            rv_video_list = 2131368802;
            saleGoodsTip = 2131368812;
            sale_goods = 2131368823;
            sale_goods_amount = 2131368824;
            sale_goods_block = 2131368825;
            sale_goods_desc = 2131368827;
            sale_goods_description = 2131368828;
            sale_goods_detail_top_atmosphere_bg = 2131368829;
            sale_goods_detail_top_level_icon = 2131368830;
            sale_goods_image = 2131368832;
            sale_goods_item_number = 2131368833;
            sale_goods_item_status = 2131368834;
            sale_goods_list = 2131368835;
            sale_goods_num = 2131368836;
            sale_goods_order_info = 2131368838;
            sale_goods_share_menu = 2131368839;
            sale_goods_split_line = 2131368840;
            sale_goods_status_item = 2131368841;
            sale_goods_title = 2131368842;
            sale_list = 2131368845;
            sale_refund_icon_font = 2131368846;
            sale_refund_ll = 2131368847;
            salegoods_exchange_time = 2131368849;
            sales = 2131368850;
            sales_bottom = 2131368851;
            sales_share_top_level_bg = 2131368857;
            sales_share_top_level_icon = 2131368858;
            salesgoods_exchange_time = 2131368859;
            save_local_storage = 2131368865;
            save_on_cadlendar = 2131368867;
            schedule_group_buy_container = 2131368908;
            score_distribute = 2131368938;
            scroll_bar = 2131369005;
            scroll_container = 2131369006;
            scroll_root = 2131369008;
            scroll_view = 2131369010;
            sd_video_media_icon = 2131369017;
            sdv_head_icon = 2131369023;
            search_bar = 2131369029;
            search_content = 2131369035;
            search_history = 2131369039;
            search_history_container = 2131369040;
            search_no_result = 2131369048;
            search_result_favorite_Ll = 2131369053;
            search_result_film_card_banner = 2131369060;
            search_result_film_card_buy_btn = 2131369061;
            search_result_film_card_float_poster = 2131369062;
            search_result_film_card_gradient_bg = 2131369063;
            search_result_film_card_longvideo_header = 2131369064;
            search_result_film_card_longvideo_poster = 2131369065;
            search_result_film_card_name = 2131369066;
            search_result_film_card_no_banner = 2131369067;
            search_result_film_card_normal_header = 2131369068;
            search_result_film_card_notice = 2131369069;
            search_result_film_card_notice_content = 2131369070;
            search_result_film_card_notice_divider = 2131369071;
            search_result_film_card_notice_title = 2131369072;
            search_result_film_card_other_info = 2131369073;
            search_result_film_card_play_btn = 2131369074;
            search_result_film_card_poster = 2131369077;
            search_result_film_card_score_favor = 2131369078;
            search_result_film_card_score_favor_left = 2131369079;
            search_result_film_card_score_favor_right = 2131369080;
            search_result_tab_layout = 2131369081;
            seat_number_column = 2131369122;
            sec_txt = 2131369129;
            second_floor_bg = 2131369130;
            second_floor_bottom_mask = 2131369131;
            second_floor_img = 2131369132;
            second_floor_parent = 2131369133;
            second_item = 2131369134;
            second_layout = 2131369135;
            second_space = 2131369139;
            see_amount_btn = 2131369140;
            see_endorse_btn = 2131369141;
            see_refund_status_btn = 2131369143;
            seekbar = 2131369145;
            seekbar_full_video = 2131369148;
            send_progress = 2131369174;
            serach_clear_btn = 2131369179;
            serach_edit_text = 2131369180;
            setting_alipay_biota_item = 2131369194;
            setting_alipay_biota_item_des = 2131369195;
            setting_new_version = 2131369196;
            setting_normal_badge = 2131369197;
            setting_normal_container = 2131369198;
            setting_normal_right_arrow = 2131369199;
            setting_normal_title = 2131369200;
            setting_notify_channel_des = 2131369201;
            setting_notify_channel_switch = 2131369202;
            setting_notify_channel_switch_divider = 2131369203;
            setting_notify_channel_switch_mask = 2131369204;
            setting_notify_channel_title = 2131369206;
            setting_notify_open_entry_btn = 2131369207;
            setting_notify_system_notify_des = 2131369208;
            setting_notify_system_notify_status = 2131369210;
            setting_notify_system_notify_title = 2131369211;
            setting_push_switch_state = 2131369212;
            setting_push_switch_state_block = 2131369213;
            setting_unsubscribe_item = 2131369214;
            setting_user_certify = 2131369216;
            setting_user_certify_status = 2131369218;
            setting_user_certify_status_des = 2131369219;
            setting_user_certify_status_icon = 2131369220;
            setting_user_uncertify_status = 2131369222;
            setting_version_code = 2131369223;
            share_channel_icon = 2131369243;
            share_channel_name = 2131369244;
            share_comment_bottom_line = 2131369245;
            share_comment_bottom_qr_bg = 2131369246;
            share_comment_bottom_share_line = 2131369247;
            share_comment_change_poster_btn = 2131369248;
            share_comment_content = 2131369249;
            share_comment_content_empty = 2131369250;
            share_comment_content_half_empty = 2131369251;
            share_comment_divider_line = 2131369252;
            share_comment_divider_line_bottom = 2131369253;
            share_comment_divider_line_top = 2131369254;
            share_comment_empty_bg = 2131369255;
            share_comment_member_tag = 2131369256;
            share_comment_movie_poster = 2131369257;
            share_comment_qr_desc1_tv = 2131369258;
            share_comment_qr_desc2_tv = 2131369259;
            share_comment_qr_iv = 2131369260;
            share_comment_score_bg = 2131369261;
            share_comment_score_num = 2131369262;
            share_comment_score_star = 2131369263;
            share_comment_score_text = 2131369264;
            share_comment_top_bg = 2131369265;
            share_comment_user_geek_tag_iv = 2131369266;
            share_comment_user_member_tag_iv = 2131369267;
            share_comment_user_name_tv = 2131369268;
            share_comment_user_timeline_tv = 2131369269;
            share_layout = 2131369293;
            share_letter_empty_btn_text = 2131369294;
            share_letter_empty_desc1 = 2131369295;
            share_letter_empty_template_name = 2131369296;
            share_member_name_desc = 2131369298;
            share_sale_goods_container = 2131369304;
            share_sale_goods_num = 2131369305;
            share_sale_goods_use_desc = 2131369306;
            share_scroll_view = 2131369307;
            share_shade = 2131369308;
            share_ticket_member_level_bottom_bg = 2131369309;
            share_ticket_member_level_img = 2131369310;
            share_ticket_template_goods = 2131369311;
            share_ticket_template_header = 2131369312;
            share_ticket_template_saleGoodsTip = 2131369313;
            share_ticket_template_ticket = 2131369314;
            show_desc = 2131369334;
            show_name = 2131369338;
            show_poster = 2131369339;
            show_time = 2131369341;
            sl_list = 2131369378;
            small_image = 2131369387;
            smartvideo_multitab_container = 2131369389;
            smartvideo_multitab_pager = 2131369390;
            smartvideo_root_bg = 2131369391;
            sns_share = 2131369397;
            sort_type = 2131369407;
            special_coupon_package_notice = 2131369423;
            special_coupon_package_zone = 2131369426;
            special_schedule = 2131369428;
            special_schedule_desc = 2131369429;
            special_schedule_flag = 2131369430;
            splash_interactive_ad_label = 2131369437;
            splash_interactive_bottom = 2131369438;
            splash_interactive_controls = 2131369439;
            splash_interactive_countdown = 2131369440;
            splash_interactive_image = 2131369441;
            splash_interactive_loading_cover = 2131369442;
            splash_interactive_logo = 2131369443;
            splash_interactive_mute = 2131369444;
            splash_interactive_skip = 2131369445;
            splash_interactive_skip_text = 2131369446;
            splash_interactive_video = 2131369447;
            splash_shake_guide_lottie = 2131369448;
            splash_timer = 2131369449;
            staff_img = 2131369489;
            staff_role_img = 2131369492;
            star_schedule = 2131369495;
            start_journey = 2131369501;
            state = 2131369504;
            state_error_layout = 2131369506;
            statemanager_button = 2131369532;
            statemanager_hint = 2131369533;
            statemanager_img = 2131369534;
            statemanager_loading = 2131369536;
            statemanager_subhint = 2131369539;
            statemanager_top_holder = 2131369540;
            status = 2131369543;
            statusContainer = 2131369544;
            statusIconf = 2131369545;
            statusMemo = 2131369546;
            statusTextContainer = 2131369547;
            statusTitle = 2131369548;
            status_desc = 2131369554;
            status_title = 2131369556;
            stick_content = 2131369562;
            stiky_loading_des = 2131369569;
            stiky_loading_item = 2131369570;
            stiky_progressbar_container = 2131369571;
            sub_title = 2131369585;
            sub_title_list_cover_shadow = 2131369586;
            sub_title_shadow = 2131369587;
            subtitle = 2131369606;
            suit_cinema = 2131369611;
            suit_cinema_line = 2131369612;
            suit_cinema_view = 2131369613;
            suit_film = 2131369614;
            suit_film_line = 2131369615;
            suit_film_view = 2131369617;
            suit_title = 2131369618;
            surprise_red_packet = 2131369641;
            surprise_red_packet_film_detail = 2131369643;
            surprise_red_packet_now_playing = 2131369644;
            sv_magic_comment_share = 2131369659;
            swipe_refresh = 2131369660;
            switch_ad_recommand = 2131369661;
            switch_comment = 2131369663;
            switch_container = 2131369664;
            switch_movie_seen = 2131369665;
            switch_want_watch = 2131369670;
            switch_youku = 2131369671;
            system_msg = 2131369672;
            system_setting_switch = 2131369673;
            tab_badge = 2131369676;
            tab_container = 2131369677;
            tab_container_skin = 2131369678;
            tab_divider = 2131369680;
            tab_icon = 2131369681;
            tab_image = 2131369683;
            tab_indicator = 2131369684;
            tab_item_imgview = 2131369686;
            tab_item_tv = 2131369687;
            tab_layout = 2131369688;
            tab_name = 2131369690;
            tab_real = 2131369692;
            tab_title = 2131369694;
            tag = 2131369699;
            tag_name = 2131369710;
            tag_text_view = 2131369721;
            tag_txt = 2131369724;
            tag_video_palyer_ui_eable = 2131369727;
            tail_bg = 2131369736;
            take_attention = 2131369737;
            tansFix = 2131369744;
            taobao_bind_info = 2131369747;
            taobaoname = 2131369748;
            tb_account = 2131369755;
            text_num = 2131369793;
            third_item = 2131369831;
            three_image_container = 2131369836;
            ticket_amount = 2131369840;
            ticket_code = 2131369853;
            ticket_code_container = 2131369854;
            ticket_count = 2131369855;
            ticket_detail_gb_code_block = 2131369856;
            ticket_img = 2131369870;
            ticket_mask_invalid = 2131369871;
            ticket_memo_linearlayout = 2131369872;
            ticket_normal_label_contain = 2131369873;
            ticket_salegoods_refund_item_des = 2131369882;
            ticket_share_menu = 2131369883;
            ticket_share_top_level_icon = 2131369884;
            ticket_tao_mai_member_tip_image_item = 2131369886;
            ticket_tao_mai_member_tip_root_bg = 2131369887;
            ticket_tao_mai_member_tip_title = 2131369888;
            ticket_tao_mai_member_tip_title_item = 2131369889;
            ticket_tip = 2131369891;
            ticket_tip_confirm = 2131369892;
            ticket_top_backgroudView = 2131369893;
            ticket_top_background_skin_mask = 2131369894;
            ticket_top_level_icon = 2131369895;
            ticket_txt = 2131369896;
            time = 2131369904;
            time_container = 2131369907;
            time_current = 2131369908;
            time_layout = 2131369910;
            time_line_comment_show_associate = 2131369913;
            time_total = 2131369919;
            timerPlayView = 2131369922;
            timer_container = 2131369925;
            timer_countdown = 2131369926;
            timer_play_view_play_next_icon = 2131369927;
            timer_start_date = 2131369928;
            timer_start_time = 2131369929;
            tip_message = 2131369938;
            tip_message_container = 2131369939;
            tip_view = 2131369947;
            tip_zone = 2131369949;
            tips = 2131369950;
            tips_view = 2131369958;
            title = 2131369959;
            title_bar = 2131369968;
            title_bar_user_level = 2131370000;
            title_container = 2131370004;
            title_root = 2131370018;
            title_txt = 2131370025;
            titlebar = 2131370029;
            titlebar_button = 2131370030;
            to_box_detail = 2131370054;
            to_box_detail_title = 2131370055;
            to_film_detail_area = 2131370056;
            to_top_iv = 2131370057;
            toolbar = 2131370068;
            topView = 2131370076;
            top_black_mask = 2131370080;
            top_divider = 2131370081;
            top_head_img = 2131370082;
            top_image = 2131370083;
            top_lottie = 2131370086;
            top_mask = 2131370087;
            top_tag_txt = 2131370096;
            top_title_bar_poster = 2131370097;
            top_title_bar_score = 2131370098;
            top_title_bar_title = 2131370099;
            top_title_bar_user_score = 2131370100;
            top_title_bar_wanted_film_watch_icon = 2131370101;
            top_title_bar_wanted_film_watch_status = 2131370102;
            top_video_init_control_layout = 2131370104;
            top_video_init_control_poster = 2131370105;
            top_video_layout = 2131370106;
            topic_desc = 2131370109;
            topic_image = 2131370112;
            topic_name_txt = 2131370115;
            topic_pic = 2131370117;
            topic_title = 2131370118;
            total_rank_num = 2131370122;
            tpp_logo_view = 2131370181;
            tpp_official_secretary_block = 2131370182;
            trade_order_tip = 2131370198;
            trade_state_txt = 2131370206;
            try_see_again_icon_text = 2131370228;
            try_see_again_iconfont_layout = 2131370229;
            try_see_again_text = 2131370230;
            try_see_tip_describe = 2131370231;
            tvSubscript = 2131370238;
            tv_action = 2131370244;
            tv_add_focus = 2131370250;
            tv_address_detail = 2131370254;
            tv_agree_protocol = 2131370259;
            tv_all = 2131370261;
            tv_assets_desc = 2131370277;
            tv_author = 2131370278;
            tv_auto_refund = 2131370279;
            tv_auto_refund_explain = 2131370280;
            tv_avatar_name = 2131370281;
            tv_black_diamond_subtitle = 2131370287;
            tv_black_diamond_title = 2131370288;
            tv_booking_tag = 2131370290;
            tv_bottom_prompt = 2131370296;
            tv_business_media_tip = 2131370300;
            tv_business_media_title = 2131370301;
            tv_check_agenda = 2131370317;
            tv_city = 2131370320;
            tv_comment_content = 2131370332;
            tv_comment_location = 2131370336;
            tv_comment_score_desc = 2131370337;
            tv_comment_time = 2131370338;
            tv_comment_title = 2131370339;
            tv_comment_user = 2131370340;
            tv_commented_num = 2131370341;
            tv_content = 2131370349;
            tv_copy = 2131370352;
            tv_count = 2131370360;
            tv_count_down_time = 2131370361;
            tv_coupon = 2131370373;
            tv_date = 2131370401;
            tv_desc = 2131370410;
            tv_desc_custom_schedule = 2131370413;
            tv_description = 2131370417;
            tv_device_tip = 2131370421;
            tv_dianying_icon = 2131370423;
            tv_director = 2131370424;
            tv_discuss_count = 2131370435;
            tv_download_again = 2131370441;
            tv_egg_action_left = 2131370447;
            tv_egg_action_right = 2131370448;
            tv_egg_close_btn = 2131370449;
            tv_egg_title_bottom = 2131370452;
            tv_egg_title_top = 2131370453;
            tv_endorse_subtitle = 2131370460;
            tv_endorse_title = 2131370461;
            tv_error_info = 2131370464;
            tv_evaluation = 2131370465;
            tv_expand = 2131370467;
            tv_explain = 2131370469;
            tv_favor_count = 2131370471;
            tv_feed_card_tag_bg = 2131370474;
            tv_feed_film_num = 2131370477;
            tv_feed_film_review_add_favor = 2131370478;
            tv_feed_film_review_desc = 2131370479;
            tv_feed_film_review_favor_count = 2131370480;
            tv_feed_film_review_feedback = 2131370481;
            tv_feed_film_review_name = 2131370482;
            tv_feed_title = 2131370485;
            tv_film_name = 2131370500;
            tv_film_profile_list_item = 2131370506;
            tv_film_profile_publisher_item = 2131370507;
            tv_film_profile_publisher_label = 2131370508;
            tv_film_remark_score_title = 2131370509;
            tv_film_version = 2131370510;
            tv_finish = 2131370513;
            tv_finish_exchange = 2131370514;
            tv_flow_num = 2131370518;
            tv_focus_info = 2131370520;
            tv_food_module_title = 2131370523;
            tv_food_notify = 2131370524;
            tv_food_notify_subtitle = 2131370525;
            tv_food_notify_title = 2131370526;
            tv_food_title = 2131370527;
            tv_free_buy = 2131370528;
            tv_fullscreen = 2131370532;
            tv_goto_use = 2131370536;
            tv_greeting = 2131370538;
            tv_greeting_line = 2131370539;
            tv_has_watched = 2131370542;
            tv_homepage_performance_bottom_mask = 2131370566;
            tv_homepage_performance_category = 2131370567;
            tv_homepage_performance_image = 2131370568;
            tv_homepage_performance_interest_block = 2131370569;
            tv_homepage_performance_market_icon = 2131370571;
            tv_homepage_performance_market_tag = 2131370572;
            tv_homepage_performance_name = 2131370574;
            tv_homepage_performance_price_block = 2131370576;
            tv_homepage_performance_subtitle = 2131370577;
            tv_homepage_show_container_combine_entrance = 2131370585;
            tv_homepage_show_mark = 2131370591;
            tv_homepage_show_more_count = 2131370592;
            tv_homepage_show_more_divider = 2131370593;
            tv_homepage_show_remark = 2131370596;
            tv_homepage_show_remark_title = 2131370597;
            tv_homepage_show_want_count = 2131370599;
            tv_homepage_show_want_count_title = 2131370600;
            tv_homepage_vod_payinfo_mark = 2131370605;
            tv_icon_endorse = 2131370614;
            tv_icon_endorse_arrow = 2131370615;
            tv_icon_refund = 2131370616;
            tv_icon_refund_arrow = 2131370617;
            tv_immerse_video_theme_name = 2131370619;
            tv_info = 2131370621;
            tv_label = 2131370631;
            tv_label_new = 2131370632;
            tv_loading_youku_so = 2131370651;
            tv_long_video_count = 2131370652;
            tv_long_video_title = 2131370653;
            tv_lottie_intro = 2131370655;
            tv_manage_tips = 2131370662;
            tv_media_name = 2131370667;
            tv_member_info = 2131370671;
            tv_month = 2131370690;
            tv_more_food = 2131370694;
            tv_more_list = 2131370695;
            tv_movie_name = 2131370697;
            tv_movie_title = 2131370700;
            tv_movie_want_remark_left = 2131370701;
            tv_movie_want_remark_right = 2131370702;
            tv_muted_tips_icon = 2131370706;
            tv_next_video_title = 2131370712;
            tv_nick = 2131370713;
            tv_nickname = 2131370714;
            tv_no_login = 2131370715;
            tv_notice = 2131370720;
            tv_num_video = 2131370726;
            tv_num_watched = 2131370727;
            tv_num_watched_suffix = 2131370728;
            tv_number = 2131370729;
            tv_order_phone_number = 2131370737;
            tv_percent = 2131370767;
            tv_perform_code = 2131370770;
            tv_person_info = 2131370775;
            tv_play_date = 2131370784;
            tv_player_type = 2131370785;
            tv_praise_count = 2131370789;
            tv_pre_want_remark = 2131370791;
            tv_pre_want_remark_title = 2131370792;
            tv_preschedule_mark = 2131370794;
            tv_price = 2131370796;
            tv_privilege = 2131370812;
            tv_pv = 2131370842;
            tv_quick_look_btn = 2131370846;
            tv_rank_desc = 2131370847;
            tv_rank_index = 2131370848;
            tv_rank_index_bg = 2131370849;
            tv_rank_list_desc = 2131370850;
            tv_rank_list_num = 2131370851;
            tv_rank_name = 2131370853;
            tv_refund = 2131370857;
            tv_refund_amount = 2131370858;
            tv_refund_amount_count = 2131370859;
            tv_refund_date = 2131370862;
            tv_refund_date_time = 2131370863;
            tv_refund_endorse_tips = 2131370864;
            tv_refund_explain = 2131370865;
            tv_refund_subtitle = 2131370866;
            tv_refund_title = 2131370867;
            tv_registry_time = 2131370869;
            tv_remark = 2131370870;
            tv_remark_people = 2131370871;
            tv_remark_title = 2131370872;
            tv_remark_want_count = 2131370874;
            tv_reopen_mark = 2131370879;
            tv_retry = 2131370891;
            tv_score = 2131370911;
            tv_send_txt = 2131370937;
            tv_show_date = 2131370947;
            tv_show_name = 2131370953;
            tv_show_open_time = 2131370954;
            tv_similar_comment_title = 2131370957;
            tv_smart_video_item_title = 2131370962;
            tv_smart_video_refresh_tips = 2131370963;
            tv_state = 2131370978;
            tv_status = 2131370979;
            tv_sub_info = 2131370982;
            tv_sub_title = 2131370987;
            tv_sub_title_arrow = 2131370988;
            tv_sub_title_list = 2131370989;
            tv_submit = 2131370991;
            tv_subtitle = 2131370992;
            tv_suit_cinema_notice = 2131370993;
            tv_tag = 2131370996;
            tv_tail = 2131370999;
            tv_ticket_content = 2131371001;
            tv_ticket_left_subtitle = 2131371004;
            tv_ticket_message = 2131371005;
            tv_ticket_tag = 2131371008;
            tv_ticket_time = 2131371009;
            tv_time_current = 2131371016;
            tv_tiny_red_packet_tips = 2131371026;
            tv_tip = 2131371027;
            tv_title = 2131371032;
            tv_title_count = 2131371034;
            tv_title_name = 2131371036;
            tv_top_cancel = 2131371042;
            tv_top_title = 2131371053;
            tv_total_time = 2131371056;
            tv_type_choose_item = 2131371059;
            tv_upcoming_sticky_item_date = 2131371067;
            tv_upcoming_sticky_item_month = 2131371068;
            tv_upcoming_sticky_item_week = 2131371069;
            tv_vertical_empty_tip = 2131371078;
            tv_video_author = 2131371079;
            tv_video_flow_tips = 2131371081;
            tv_video_media_name = 2131371083;
            tv_video_member_mission_button_desc = 2131371084;
            tv_video_member_mission_description = 2131371085;
            tv_video_member_mission_name = 2131371086;
            tv_video_name = 2131371087;
            tv_video_origin_url = 2131371088;
            tv_video_remind_text = 2131371089;
            tv_video_resolution = 2131371090;
            tv_video_title = 2131371092;
            tv_video_type = 2131371093;
            tv_video_url = 2131371094;
            tv_viewing_strategy = 2131371095;
            tv_want_count = 2131371102;
            tv_want_count_above = 2131371103;
            tv_want_count_title = 2131371105;
            tv_want_count_title_above = 2131371106;
            tv_want_num = 2131371107;
            tv_watch_count = 2131371110;
            txt = 2131371127;
            txtCancel = 2131371128;
            txtFilmName = 2131371130;
            txtFilmTip = 2131371131;
            txtGoSmallDate = 2131371132;
            txtLike = 2131371133;
            txtMoney = 2131371134;
            txtMsg = 2131371135;
            txtName = 2131371136;
            txtNick = 2131371137;
            txtNoBodyRev = 2131371138;
            txtNoOtherBodyRev = 2131371139;
            txtNofeel = 2131371140;
            txtNolike = 2131371141;
            txtReceive = 2131371143;
            txtReword = 2131371144;
            txtThxCancel = 2131371146;
            txtTime = 2131371147;
            txtTitle = 2131371148;
            txtUnRead = 2131371149;
            type_container_ll = 2131371156;
            type_name = 2131371158;
            type_zone = 2131371160;
            uncomment_num = 2131371191;
            union_tip = 2131371197;
            unpayCancelBtn = 2131371202;
            unpayContainer = 2131371203;
            unpayPayBtn = 2131371204;
            unpayText = 2131371205;
            unpay_text_container = 2131371206;
            upcoming_btn_zone = 2131371211;
            update_nick_tv = 2131371218;
            upload_root_layout = 2131371222;
            user_beiguanzhu_title = 2131371231;
            user_beiguanzhu_value = 2131371232;
            user_birthday_rl = 2131371233;
            user_desc = 2131371234;
            user_feature = 2131371235;
            user_gender_rl = 2131371237;
            user_guanzhu_title = 2131371238;
            user_guanzhu_value = 2131371239;
            user_headicon_cover = 2131371244;
            user_headicon_rl = 2131371245;
            user_icon = 2131371246;
            // A name that is a prefix of another sorts first, so user_icon (2131371246) precedes
            // user_icon1 (2131371247).
            user_icon1 = 2131371247;
            user_icon2 = 2131371248;
            user_icon3 = 2131371249;
            user_icon4 = 2131371250;
            user_icon5 = 2131371251;
            user_icon_view = 2131371256;
            user_img = 2131371257;
            user_level = 2131371259;
            user_location = 2131371260;
            user_name = 2131371261;
            user_nick = 2131371262;
            user_nickdesc_rl = 2131371265;
            user_nickname_rl = 2131371267;
            user_profile = 2131371270;
            user_role = 2131371272;
            user_score = 2131371273;
            user_tag = 2131371276;
            user_youku_account = 2131371295;
            user_youku_account_stat = 2131371296;
            userbirthday = 2131371299;
            userdesc = 2131371300;
            usernick = 2131371301;
            v_easter_egg = 2131371306;
            v_immerse_cover = 2131371308;
            v_immerse_tips_next = 2131371309;
            v_tag_list = 2131371321;
            validity_time = 2131371326;
            verify_to_alipay = 2131371380;
            version = 2131371381;
            vertical_line = 2131371388;
            vertical_video_associate_view = 2131371391;
            vertical_video_bottom_view = 2131371392;
            vertical_view_pager = 2131371393;
            video_background = 2131371398;
            video_background_img = 2131371399;
            video_banner_tag = 2131371400;
            video_bg_image = 2131371401;
            video_comment_error_action_refresh = 2131371403;
            video_comment_error_container = 2131371404;
            video_comment_error_msg = 2131371405;
            video_comment_loading_view = 2131371406;
            video_comment_recycle = 2131371407;
            video_comment_title = 2131371408;
            video_comment_top_space = 2131371409;
            video_comment_view = 2131371410;
            video_container = 2131371411;
            video_controller_bottom_bar_layout = 2131371412;
            video_count = 2131371415;
            video_cover = 2131371416;
            video_date = 2131371418;
            video_duration = 2131371419;
            video_float = 2131371421;
            video_hor_list_container = 2131371422;
            video_image = 2131371425;
            video_image_container = 2131371426;
            video_info_tag = 2131371430;
            video_item_add_comment = 2131371431;
            video_item_add_favor = 2131371432;
            video_item_author = 2131371433;
            video_item_author_poster = 2131371434;
            video_item_comment_count = 2131371435;
            video_item_cover = 2131371436;
            video_item_duration = 2131371437;
            video_item_favor_count = 2131371438;
            video_item_tag = 2131371439;
            video_item_title = 2131371440;
            video_list = 2131371441;
            video_list_close = 2131371442;
            video_list_entry_rl = 2131371444;
            video_list_entry_tv = 2131371445;
            video_list_error_action_refresh = 2131371446;
            video_list_error_container = 2131371447;
            video_list_error_msg = 2131371448;
            video_list_error_top_msg = 2131371449;
            video_list_loading_view = 2131371450;
            video_list_title = 2131371451;
            video_mission_layout = 2131371452;
            video_muted_control = 2131371453;
            video_name = 2131371454;
            video_play_complete_next_video = 2131371456;
            video_play_complete_replay = 2131371457;
            video_play_count = 2131371459;
            video_play_guide_lottie_view = 2131371461;
            video_play_load_youku_fl = 2131371462;
            video_play_lottie = 2131371464;
            video_play_preview = 2131371465;
            video_play_preview_oss = 2131371466;
            video_play_progress_layout = 2131371467;
            video_play_resolution_result_tv = 2131371468;
            video_play_tv_duration = 2131371471;
            video_player_complete_ll = 2131371473;
            video_playing_view = 2131371474;
            video_progress_seekbar = 2131371475;
            video_recycler_view = 2131371476;
            video_root_layout = 2131371477;
            video_show_time_tv = 2131371478;
            video_tag = 2131371479;
            video_tao_piao_piao_product = 2131371482;
            video_title = 2131371483;
            video_vertical_list = 2131371484;
            view1 = 2131371487;
            view2 = 2131371488;
            view3 = 2131371489;
            view4 = 2131371490;
            view_container = 2131371499;
            view_environment_banner_click_holder = 2131371502;
            view_environment_banner_holder = 2131371503;
            view_favor_circle = 2131371504;
            view_line = 2131371509;
            view_pager = 2131371517;
            viewpager = 2131371535;
            vip_experience_bar = 2131371537;
            vip_timeout_desc = 2131371545;
            volume_seek_layout = 2131371553;
            volume_seekbar = 2131371554;
            vp_search_result = 2131371560;
            vs_splash_contain = 2131371563;
            walk_through_line_bottom = 2131371564;
            walk_through_line_main = 2131371565;
            want = 2131371570;
            want_container = 2131371579;
            want_gift_info_tv = 2131371581;
            want_radio_btn = 2131371584;
            want_see_tips = 2131371622;
            want_tv = 2131371629;
            wantcount = 2131371630;
            wanted_film_num = 2131371642;
            wanted_film_num_tip = 2131371643;
            watched = 2131371660;
            watched_film_bottom_line = 2131371661;
            watched_film_btn_line = 2131371662;
            watched_film_card_background = 2131371663;
            watched_film_comment_background = 2131371664;
            watched_film_comment_container = 2131371665;
            watched_film_comment_content_container = 2131371666;
            watched_film_comment_count_title = 2131371667;
            watched_film_comment_tag = 2131371668;
            watched_film_date = 2131371669;
            watched_film_director = 2131371670;
            watched_film_horizontal_line = 2131371671;
            watched_film_leading_role = 2131371672;
            watched_film_name = 2131371673;
            watched_film_rating_container = 2131371674;
            watched_film_remark_title = 2131371675;
            watched_film_tv_remark = 2131371676;
            watched_film_vertical_line = 2131371677;
            watched_film_watched_btn = 2131371678;
            watched_pic_poster = 2131371679;
            watched_tv = 2131371680;
            water_mark_view = 2131371681;
            web_view = 2131371685;
            week = 2131371690;
            white_mask_view = 2131371698;
            youku_banner = 2131371731;
            youku_error_notice = 2131371733;
            youku_play_button = 2131371734;
            youku_title = 2131371736;
            youku_video_surface = 2131371737;
            youku_vip_get = 2131371738;
            // This is the highest id here. 2131371739 − 2131361792 = 9947, so the entry indices in use
            // stay far below the 65535 the low 16 bits can hold.
            youku_zone = 2131371739;
        }

        /**
         * The private constructor and the final class together mean R$id is never instantiated or
         * subclassed. It only holds static ids.
         */
        private id() {
        }
    }

    /**
     * This holds one int identifier per string resource, every one prefixed iconfont_. All fields are
     * static final ints set from literals, so they are compile-time constants. Java copies such values
     * into every class that reads them when that class is compiled. If a value here changes, classes
     * built against the old value keep it until they are recompiled too. Because they are constants,
     * the fields may also serve as case labels in a switch.
     */
    public static final class string {
        /**
         * Android resource identifiers put the package in the top byte, the type in the next byte and
         * the entry index in the low 16 bits. Every value in this table shares the top two bytes
         * 0x7f12, so only the low 16 bits differ. For this first entry the low bits are 0x068c, which
         * is 1676. The table is a contiguous run of entries of a single type, starting partway through
         * it rather than at index zero.
         */
        public static final int iconfont_bofang22 = 0x7f12068c;
        public static final int iconfont_bofang32 = 0x7f12068d;
        public static final int iconfont_butongzhi16 = 0x7f12068e;
        public static final int iconfont_chakandingdan = 0x7f12068f;
        public static final int iconfont_changbingjiantou = 0x7f120690;
        public static final int iconfont_changciqiehuanhoujiantou = 0x7f120691;
        public static final int iconfont_changyonggoupiaoren48 = 0x7f120692;
        /**
         * A trailing underscore is part of the identifier. iconfont_changyonglianxiren_ is a distinct
         * name, and no form without the underscore appears in this table.
         */
        public static final int iconfont_changyonglianxiren_ = 0x7f120693;
        public static final int iconfont_chenggong = 0x7f120694;
        public static final int iconfont_chenggong1 = 0x7f120695;
        public static final int iconfont_chenggong16 = 0x7f120696;
        public static final int iconfont_chouti18 = 0x7f120697;
        public static final int iconfont_ciyuhaoping24 = 0x7f120698;
        public static final int iconfont_comment = 0x7f120699;
        public static final int iconfont_comment_like = 0x7f12069a;
        public static final int iconfont_comment_more = 0x7f12069b;
        public static final int iconfont_comment_reply = 0x7f12069c;
        public static final int iconfont_dacha12 = 0x7f12069d;
        public static final int iconfont_dagou12 = 0x7f12069e;
        public static final int iconfont_daifukuan48 = 0x7f12069f;
        public static final int iconfont_daipingjia48 = 0x7f1206a0;
        public static final int iconfont_daishouhuo48 = 0x7f1206a1;
        public static final int iconfont_danxuan_weixuan_ = 0x7f1206a2;
        public static final int iconfont_danxuan_xuanzhong_ = 0x7f1206a3;
        public static final int iconfont_danxuanweixuanzhong24 = 0x7f1206a4;
        public static final int iconfont_danxuanxuanzhong16 = 0x7f1206a5;
        public static final int iconfont_danxuanxuanzhong24 = 0x7f1206a6;
        public static final int iconfont_dayi_ = 0x7f1206a7;
        public static final int iconfont_dengluzhanghao = 0x7f1206a8;
        public static final int iconfont_detail_location = 0x7f1206a9;
        public static final int iconfont_detail_seat = 0x7f1206aa;
        public static final int iconfont_detail_share = 0x7f1206ab;
        public static final int iconfont_dianhua = 0x7f1206ac;
        public static final int iconfont_dianhua16 = 0x7f1206ad;
        public static final int iconfont_dianpupingfen_24 = 0x7f1206ae;
        public static final int iconfont_dianyingpiao = 0x7f1206af;
        /**
         * A bare name sorts before any longer name that starts with it. Digits (0x30 to 0x39) sort
         * before '_' (0x5f). This gives the order dianzan, dianzan1, dianzan16, dianzan_, and the
         * values rise 0x7f1206b0 to 0x7f1206b3 accordingly.
         */
        public static final int iconfont_dianzan = 0x7f1206b0;
        public static final int iconfont_dianzan1 = 0x7f1206b1;
        public static final int iconfont_dianzan16 = 0x7f1206b2;
        public static final int iconfont_dianzan_ = 0x7f1206b3;
        public static final int iconfont_dianzan_dianjitai = 0x7f1206b4;
        public static final int iconfont_dianzan_weidianjitai = 0x7f1206b5;
        public static final int iconfont_dianzanmian_ = 0x7f1206b6;
        public static final int iconfont_dianzanmianxing = 0x7f1206b7;
        public static final int iconfont_diliweizhi16 = 0x7f1206b8;
        public static final int iconfont_dingdan_ = 0x7f1206b9;
        public static final int iconfont_dingdanxiangqingyeerweima_ = 0x7f1206ba;
        public static final int iconfont_dingwei12 = 0x7f1206bb;
        public static final int iconfont_dingweichangguan_ = 0x7f1206bc;
        public static final int iconfont_dingyue12 = 0x7f1206bd;
        public static final int iconfont_dingyue48 = 0x7f1206be;
        public static final int iconfont_ditu12 = 0x7f1206bf;
        public static final int iconfont_dizhi = 0x7f1206c0;
        public static final int iconfont_dizhi12 = 0x7f1206c1;
        public static final int iconfont_dizhi_ = 0x7f1206c2;
        public static final int iconfont_dizhiguanli48 = 0x7f1206c3;
        public static final int iconfont_duihao_ = 0x7f1206c4;
        public static final int iconfont_duihaomian_ = 0x7f1206c5;
        public static final int iconfont_duihuan_ = 0x7f1206c6;
        public static final int iconfont_duoxuan_weixuan_ = 0x7f1206c7;
        public static final int iconfont_duoxuan_xuanzhong_ = 0x7f1206c8;
        public static final int iconfont_erweima24 = 0x7f1206c9;
        public static final int iconfont_eye_hide = 0x7f1206ca;
        public static final int iconfont_eye_show = 0x7f1206cb;
        public static final int iconfont_fabiao16 = 0x7f1206cc;
        public static final int iconfont_fabiao24 = 0x7f1206cd;
        public static final int iconfont_fabu_24 = 0x7f1206ce;
        public static final int iconfont_fabu_shipin_34 = 0x7f1206cf;
        public static final int iconfont_fabu_tupian_34 = 0x7f1206d0;
        public static final int iconfont_faceicon_ = 0x7f1206d1;
        public static final int iconfont_fangda22 = 0x7f1206d2;
        public static final int iconfont_fangdajing_ = 0x7f1206d3;
        public static final int iconfont_fanhui = 0x7f1206d4;
        public static final int iconfont_fanhui18 = 0x7f1206d5;
        public static final int iconfont_fanhui24 = 0x7f1206d6;
        public static final int iconfont_fanhuishiqu = 0x7f1206d7;
        public static final int iconfont_faxian28 = 0x7f1206d8;
        public static final int iconfont_faxian48 = 0x7f1206d9;
        public static final int iconfont_fenleiyebofang18 = 0x7f1206da;
        public static final int iconfont_fensi12 = 0x7f1206db;
        /**
         * Names that share a stem but end in different numbers or an underscore are separate entries
         * with their own values. iconfont_fenxiang through iconfont_fenxiang_ cover 0x7f1206dc to
         * 0x7f1206e2, seven ids. Looking up one does not resolve another, and none of them stands in
         * for the rest.
         */
        public static final int iconfont_fenxiang = 0x7f1206dc;
        public static final int iconfont_fenxiang16 = 0x7f1206dd;
        public static final int iconfont_fenxiang18 = 0x7f1206de;
        public static final int iconfont_fenxiang24 = 0x7f1206df;
        public static final int iconfont_fenxiang44 = 0x7f1206e0;
        public static final int iconfont_fenxiang48 = 0x7f1206e1;
        public static final int iconfont_fenxiang_ = 0x7f1206e2;
        /**
         * Longer names with a further '_' segment sort after the bare "fenxiang_" entry because they
         * share that prefix and are longer. Their order among themselves follows the next differing
         * character: p, t, w (weibo before weixin), then y.
         */
        public static final int iconfont_fenxiang_pengyouquan_24 = 0x7f1206e3;
        public static final int iconfont_fenxiang_tupian_24 = 0x7f1206e4;
        public static final int iconfont_fenxiang_weibo_24 = 0x7f1206e5;
        public static final int iconfont_fenxiang_weixin_24 = 0x7f1206e6;
        public static final int iconfont_fenxiang_yinhao_35 = 0x7f1206e7;
        public static final int iconfont_fenxiangicon = 0x7f1206e8;
        /**
         * The prefixes fill_, line_ and xf_ are ordinary parts of the field name and carry no special
         * handling here. They only decide where the entry falls in the sort, which is why these
         * entries are spread across the table rather than grouped.
         */
        public static final int iconfont_fill_guanbi = 0x7f1206e9;
        public static final int iconfont_fill_youhuiquan = 0x7f1206ea;
        public static final int iconfont_fucengguanbi16 = 0x7f1206eb;
        public static final int iconfont_fuxuanweixuanzhong24 = 0x7f1206ec;
        public static final int iconfont_fuxuanxuanzhong24 = 0x7f1206ed;
        public static final int iconfont_gantanhao_ = 0x7f1206ee;
        public static final int iconfont_gengduo16 = 0x7f1206ef;
        public static final int iconfont_gengduo24 = 0x7f1206f0;
        public static final int iconfont_gengduoshu = 0x7f1206f1;
        public static final int iconfont_gengxin24 = 0x7f1206f2;
        public static final int iconfont_gerenshezhi24 = 0x7f1206f3;
        public static final int iconfont_gonggao = 0x7f1206f4;
        public static final int iconfont_gongyi24 = 0x7f1206f5;
        public static final int iconfont_goupiaobaoyou72 = 0x7f1206f6;
        public static final int iconfont_goupiaoren24 = 0x7f1206f7;
        public static final int iconfont_gouxuan = 0x7f1206f8;
        public static final int iconfont_gouxuanweixuanzhong28 = 0x7f1206f9;
        public static final int iconfont_gouxuanxuanzhong28 = 0x7f1206fa;
        /**
         * The same ordering rule applies. guanbi12 and guanbi16 compare by their digits, then
         * guanbi24, and guanbi_ and guanbi_28 follow because '_' is above every digit.
         */
        public static final int iconfont_guanbi12 = 0x7f1206fb;
        public static final int iconfont_guanbi16 = 0x7f1206fc;
        public static final int iconfont_guanbi24 = 0x7f1206fd;
        public static final int iconfont_guanbi_ = 0x7f1206fe;
        public static final int iconfont_guanbi_28 = 0x7f1206ff;
        public static final int iconfont_guanbiyuan_ = 0x7f120700;
        public static final int iconfont_guanbiyuanxian_ = 0x7f120701;
        public static final int iconfont_guanyudamai24 = 0x7f120702;
        public static final int iconfont_guanzhongpingjia = 0x7f120703;
        public static final int iconfont_guanzhuderen48 = 0x7f120704;
        public static final int iconfont_guanzhudeyanchu48 = 0x7f120705;
        public static final int iconfont_guanzhuhehuifu24 = 0x7f120706;
        public static final int iconfont_huabian = 0x7f120707;
        public static final int iconfont_huabianfan = 0x7f120708;
        public static final int iconfont_huanyihuan = 0x7f120709;
        public static final int iconfont_huidaoquanju = 0x7f12070a;
        public static final int iconfont_huiyuan48 = 0x7f12070b;
        public static final int iconfont_huiyuan_ = 0x7f12070c;
        public static final int iconfont_huiyuanzhongxin24 = 0x7f12070d;
        public static final int iconfont_jiageyangjiaobiao = 0x7f12070e;
        public static final int iconfont_jiahao16 = 0x7f12070f;
        public static final int iconfont_jiahao24 = 0x7f120710;
        public static final int iconfont_jiahao_ = 0x7f120711;
        public static final int iconfont_jianpan32 = 0x7f120712;
        public static final int iconfont_jiantouxiangyou = 0x7f120713;
        public static final int iconfont_jiantouxiangzuo = 0x7f120714;
        public static final int iconfont_jiantouzuo = 0x7f120715;
        public static final int iconfont_jiarujiahao24 = 0x7f120716;
        public static final int iconfont_jiazai = 0x7f120717;
        public static final int iconfont_jingyin = 0x7f120718;
        public static final int iconfont_jinzhi24 = 0x7f120719;
        public static final int iconfont_jubao = 0x7f12071a;
        public static final int iconfont_jubao1 = 0x7f12071b;
        public static final int iconfont_jubensha = 0x7f12071c;
        public static final int iconfont_juhex = 0x7f12071d;
        public static final int iconfont_kefu = 0x7f12071e;
        public static final int iconfont_kefu_ = 0x7f12071f;
        public static final int iconfont_kefu_16 = 0x7f120720;
        public static final int iconfont_kefudianhua24 = 0x7f120721;
        public static final int iconfont_liaotian24 = 0x7f120722;
        public static final int iconfont_light_off = 0x7f120723;
        public static final int iconfont_light_on = 0x7f120724;
        public static final int iconfont_line_guanbi = 0x7f120725;
        public static final int iconfont_lingdang_ = 0x7f120726;
        public static final int iconfont_lingguangle = 0x7f120727;
        public static final int iconfont_lishipiao16 = 0x7f120728;
        public static final int iconfont_maixiaomi24 = 0x7f120729;
        public static final int iconfont_meibangzhu = 0x7f12072a;
        public static final int iconfont_meinfo = 0x7f12072b;
        public static final int iconfont_melook1 = 0x7f12072c;
        public static final int iconfont_memember1 = 0x7f12072d;
        public static final int iconfont_memoney1 = 0x7f12072e;
        public static final int iconfont_meorders1 = 0x7f12072f;
        public static final int iconfont_mepublicbenefit1 = 0x7f120730;
        public static final int iconfont_meservice1 = 0x7f120731;
        public static final int iconfont_meset = 0x7f120732;
        public static final int iconfont_mesite1 = 0x7f120733;
        public static final int iconfont_message_new = 0x7f120734;
        public static final int iconfont_more = 0x7f120735;
        public static final int iconfont_nan16 = 0x7f120736;
        public static final int iconfont_nv16 = 0x7f120737;
        public static final int iconfont_paixu_24 = 0x7f120738;
        public static final int iconfont_paizhao32 = 0x7f120739;
        public static final int iconfont_parking = 0x7f12073a;
        public static final int iconfont_peisongwuliu16 = 0x7f12073b;
        public static final int iconfont_piaojia24 = 0x7f12073c;
        public static final int iconfont_piaojia28 = 0x7f12073d;
        public static final int iconfont_piaojialishi64 = 0x7f12073e;
        public static final int iconfont_pingfen_ = 0x7f12073f;
        public static final int iconfont_pingfenmian_ = 0x7f120740;
        public static final int iconfont_pingjia = 0x7f120741;
        public static final int iconfont_pingjiadandu = 0x7f120742;
        public static final int iconfont_pingjiajieshao = 0x7f120743;
        public static final int iconfont_pinglun = 0x7f120744;
        public static final int iconfont_pinglun1 = 0x7f120745;
        public static final int iconfont_pinglun16 = 0x7f120746;
        public static final int iconfont_pinglun_ = 0x7f120747;
        public static final int iconfont_pingwen12 = 0x7f120748;
        public static final int iconfont_pingzheng12 = 0x7f120749;
        public static final int iconfont_qianbao_ = 0x7f12074a;
        public static final int iconfont_qingchu24 = 0x7f12074b;
        public static final int iconfont_qingchuhuancun24 = 0x7f12074c;
        public static final int iconfont_quanbudingdan48 = 0x7f12074d;
        public static final int iconfont_quanpingbofang = 0x7f12074e;
        public static final int iconfont_qunliao24 = 0x7f12074f;
        public static final int iconfont_qunliao32 = 0x7f120750;
        public static final int iconfont_qunshezhi24 = 0x7f120751;
        public static final int iconfont_rili = 0x7f120752;
        public static final int iconfont_rili_ = 0x7f120753;
        public static final int iconfont_rili_24 = 0x7f120754;
        public static final int iconfont_rukoujiantou_16 = 0x7f120755;
        public static final int iconfont_saoma_ = 0x7f120756;
        public static final int iconfont_saoyisao18 = 0x7f120757;
        public static final int iconfont_saoyisao48 = 0x7f120758;
        public static final int iconfont_scan_back = 0x7f120759;
        public static final int iconfont_setting_new = 0x7f12075a;
        public static final int iconfont_shaixuan16 = 0x7f12075b;
        public static final int iconfont_shaixuansanjiao = 0x7f12075c;
        public static final int iconfont_shaixuanshang12 = 0x7f12075d;
        public static final int iconfont_shaixuanxia12 = 0x7f12075e;
        public static final int iconfont_shanchu = 0x7f12075f;
        public static final int iconfont_shanchu1 = 0x7f120760;
        public static final int iconfont_shanchu18 = 0x7f120761;
        public static final int iconfont_shanchu24 = 0x7f120762;
        public static final int iconfont_shanchu_ = 0x7f120763;
        public static final int iconfont_shangfan12 = 0x7f120764;
        public static final int iconfont_shangjiantou = 0x7f120765;
        public static final int iconfont_shangjiantou12 = 0x7f120766;
        public static final int iconfont_shangsheng12 = 0x7f120767;
        public static final int iconfont_shenfenzheng = 0x7f120768;
        public static final int iconfont_shengjibanben = 0x7f120769;
        public static final int iconfont_shengyin = 0x7f12076a;
        public static final int iconfont_shengyin1 = 0x7f12076b;
        public static final int iconfont_shengyin16 = 0x7f12076c;
        public static final int iconfont_shengyin2 = 0x7f12076d;
        public static final int iconfont_shengyinguan22 = 0x7f12076e;
        public static final int iconfont_shengyinkai22 = 0x7f12076f;
        public static final int iconfont_shezhi = 0x7f120770;
        public static final int iconfont_shezhi18 = 0x7f120771;
        public static final int iconfont_shezhi48 = 0x7f120772;
        public static final int iconfont_shezhi_ = 0x7f120773;
        public static final int iconfont_shezhifengmian12 = 0x7f120774;
        public static final int iconfont_shibai = 0x7f120775;
        public static final int iconfont_shibai1 = 0x7f120776;
        public static final int iconfont_shijian = 0x7f120777;
        public static final int iconfont_shijian12 = 0x7f120778;
        public static final int iconfont_shijian16 = 0x7f120779;
        public static final int iconfont_shijiandian8 = 0x7f12077a;
        public static final int iconfont_shipin_12 = 0x7f12077b;
        public static final int iconfont_shop = 0x7f12077c;
        public static final int iconfont_shoudiantong24 = 0x7f12077d;
        public static final int iconfont_shoudiantong_guan = 0x7f12077e;
        public static final int iconfont_shoudiantong_kai = 0x7f12077f;
        public static final int iconfont_shoudiantongkai24 = 0x7f120780;
        public static final int iconfont_shouhuodizhi16 = 0x7f120781;
        public static final int iconfont_shouji = 0x7f120782;
        public static final int iconfont_shouqi32 = 0x7f120783;
        public static final int iconfont_shouqi8 = 0x7f120784;
        public static final int iconfont_shouye28 = 0x7f120785;
        public static final int iconfont_shouye_ = 0x7f120786;
        public static final int iconfont_shouyedingwei18 = 0x7f120787;
        public static final int iconfont_shouyefangzi28 = 0x7f120788;
        public static final int iconfont_shuoming12 = 0x7f120789;
        public static final int iconfont_sixin12 = 0x7f12078a;
        public static final int iconfont_sixin16 = 0x7f12078b;
        public static final int iconfont_sixin24 = 0x7f12078c;
        public static final int iconfont_smartticket_copy = 0x7f12078d;
        public static final int iconfont_sousuo = 0x7f12078e;
        public static final int iconfont_sousuo16 = 0x7f12078f;
        public static final int iconfont_sousuo22 = 0x7f120790;
        public static final int iconfont_sousuo24 = 0x7f120791;
        public static final int iconfont_sousuo_ = 0x7f120792;
        public static final int iconfont_sousuo_pioneer = 0x7f120793;
        public static final int iconfont_store = 0x7f120794;
        public static final int iconfont_tanhao = 0x7f120795;
        public static final int iconfont_tequan16 = 0x7f120796;
        public static final int iconfont_thin_right_arrow = 0x7f120797;
        public static final int iconfont_tianjia32 = 0x7f120798;
        public static final int iconfont_tianjiapiao16 = 0x7f120799;
        public static final int iconfont_tianjiatupian32 = 0x7f12079a;
        public static final int iconfont_tianxie = 0x7f12079b;
        public static final int iconfont_ticket_leftarrows = 0x7f12079c;
        public static final int iconfont_ticket_phone = 0x7f12079d;
        public static final int iconfont_ticket_point = 0x7f12079e;
        public static final int iconfont_ticket_rightarrows = 0x7f12079f;
        public static final int iconfont_ticket_time = 0x7f1207a0;
        public static final int iconfont_timechange_ = 0x7f1207a1;
        public static final int iconfont_tishi = 0x7f1207a2;
        public static final int iconfont_tishi_ = 0x7f1207a3;
        public static final int iconfont_tishimian_ = 0x7f1207a4;
        public static final int iconfont_tixing12 = 0x7f1207a5;
        public static final int iconfont_tixing16 = 0x7f1207a6;
        public static final int iconfont_tixing18 = 0x7f1207a7;
        public static final int iconfont_tixing24 = 0x7f1207a8;
        public static final int iconfont_tixing32 = 0x7f1207a9;
        public static final int iconfont_tixingmian_ = 0x7f1207aa;
        public static final int iconfont_tixingxian_ = 0x7f1207ab;
        public static final int iconfont_tongxunlu_ = 0x7f1207ac;
        public static final int iconfont_tongzhi24 = 0x7f1207ad;
        public static final int iconfont_tongzhishezhi24 = 0x7f1207ae;
        public static final int iconfont_transportation = 0x7f1207af;
        public static final int iconfont_tuce_12 = 0x7f1207b0;
        public static final int iconfont_tuijian48 = 0x7f1207b1;
        public static final int iconfont_tuoyuansanjiao = 0x7f1207b2;
        public static final int iconfont_tupian = 0x7f1207b3;
        public static final int iconfont_tupian12 = 0x7f1207b4;
        public static final int iconfont_user_delete = 0x7f1207b5;
        public static final int iconfont_user_edit = 0x7f1207b6;
        public static final int iconfont_voice_off = 0x7f1207b7;
        public static final int iconfont_voice_on = 0x7f1207b8;
        public static final int iconfont_wangluoxinhao48 = 0x7f1207b9;
        public static final int iconfont_washroom = 0x7f1207ba;
        public static final int iconfont_weigouxuan = 0x7f1207bb;
        public static final int iconfont_weiguan_ = 0x7f1207bc;
        public static final int iconfont_weixin = 0x7f1207bd;
        public static final int iconfont_weixuan16 = 0x7f1207be;
        public static final int iconfont_weizhi = 0x7f1207bf;
        public static final int iconfont_wi_fi = 0x7f1207c0;
        public static final int iconfont_wode28 = 0x7f1207c1;
        public static final int iconfont_wode48 = 0x7f1207c2;
        public static final int iconfont_wode_ = 0x7f1207c3;
        public static final int iconfont_wodedingdan_ = 0x7f1207c4;
        public static final int iconfont_wodepiao32 = 0x7f1207c5;
        public static final int iconfont_wodepiao48 = 0x7f1207c6;
        public static final int iconfont_wodeshouhuodizhi_ = 0x7f1207c7;
        public static final int iconfont_wuliu = 0x7f1207c8;
        /**
         * Names are ordered by raw character code, not case-insensitively. Upper-case 'N' (0x4e) sorts
         * below lower-case 'a' (0x61), so iconfont_xf_NFT takes the value just before
         * iconfont_xf_anquan. A new name must follow the same byte order to land in the right place.
         */
        public static final int iconfont_xf_NFT = 0x7f1207c9;
        public static final int iconfont_xf_anquan = 0x7f1207ca;
        public static final int iconfont_xf_bofang = 0x7f1207cb;
        public static final int iconfont_xf_changbingjiantou = 0x7f1207cc;
        public static final int iconfont_xf_changyongxinxi = 0x7f1207cd;
        public static final int iconfont_xf_dianziqianbao = 0x7f1207ce;
        public static final int iconfont_xf_duigoubig = 0x7f1207cf;
        public static final int iconfont_xf_erweima = 0x7f1207d0;
        public static final int iconfont_xf_fangdajing = 0x7f1207d1;
        public static final int iconfont_xf_fenxiang = 0x7f1207d2;
        public static final int iconfont_xf_gongyi = 0x7f1207d3;
        public static final int iconfont_xf_guanbibig = 0x7f1207d4;
        public static final int iconfont_xf_guanyantuan = 0x7f1207d5;
        public static final int iconfont_xf_hengping = 0x7f1207d6;
        public static final int iconfont_xf_jiahaobig = 0x7f1207d7;
        public static final int iconfont_xf_jiantoubig_shang = 0x7f1207d8;
        public static final int iconfont_xf_jiantoubig_xia = 0x7f1207d9;
        public static final int iconfont_xf_jiantoubig_you = 0x7f1207da;
        public static final int iconfont_xf_jiantoubig_zuo = 0x7f1207db;
        public static final int iconfont_xf_jiantousmall_shang = 0x7f1207dc;
        public static final int iconfont_xf_jiantousmall_xia = 0x7f1207dd;
        public static final int iconfont_xf_jiantousmall_xiangxia = 0x7f1207de;
        public static final int iconfont_xf_jiantousmall_xiangyou = 0x7f1207df;
        public static final int iconfont_xf_jiantousmall_you = 0x7f1207e0;
        public static final int iconfont_xf_jiantousmall_zuo = 0x7f1207e1;
        public static final int iconfont_xf_jieqian = 0x7f1207e2;
        public static final int iconfont_xf_jingyin = 0x7f1207e3;
        public static final int iconfont_xf_kefu = 0x7f1207e4;
        public static final int iconfont_xf_kuaishanhongbao = 0x7f1207e5;
        public static final int iconfont_xf_lajitong = 0x7f1207e6;
        public static final int iconfont_xf_lipinka = 0x7f1207e7;
        public static final int iconfont_xf_qiehuimoshi = 0x7f1207e8;
        public static final int iconfont_xf_quanping = 0x7f1207e9;
        public static final int iconfont_xf_sanjiaojiantou_shang = 0x7f1207ea;
        public static final int iconfont_xf_sanjiaojiantou_xia = 0x7f1207eb;
        public static final int iconfont_xf_sanjiaojiantou_you = 0x7f1207ec;
        public static final int iconfont_xf_shaixuanzhankai = 0x7f1207ed;
        public static final int iconfont_xf_shezhi = 0x7f1207ee;
        public static final int iconfont_xf_shiming = 0x7f1207ef;
        public static final int iconfont_xf_shouhuodizhi = 0x7f1207f0;
        public static final int iconfont_xf_suofang = 0x7f1207f1;
        public static final int iconfont_xf_taobao = 0x7f1207f2;
        public static final int iconfont_xf_weixuanzhong = 0x7f1207f3;
        public static final int iconfont_xf_xiaoxi = 0x7f1207f4;
        /**
         * The same byte order applies here. 'S' (0x53) is below 'l' (0x6c), so iconfont_xf_xinSmall
         * comes before iconfont_xf_xinline even though a case-blind sort would reverse them.
         */
        public static final int iconfont_xf_xinSmall = 0x7f1207f5;
        public static final int iconfont_xf_xinline = 0x7f1207f6;
        public static final int iconfont_xf_xuanzhongchenggong = 0x7f1207f7;
        public static final int iconfont_xf_yingchengka = 0x7f1207f8;
        public static final int iconfont_xf_yonghufankui = 0x7f1207f9;
        public static final int iconfont_xf_youhuiquan = 0x7f1207fa;
        public static final int iconfont_xf_yunbaochang = 0x7f1207fb;
        public static final int iconfont_xiajiang12 = 0x7f1207fc;
        public static final int iconfont_xiajiantou = 0x7f1207fd;
        public static final int iconfont_xiajiantou12 = 0x7f1207fe;
        public static final int iconfont_xiajiantouxiao_ = 0x7f1207ff;
        /**
         * This is the last value. The span is 0x7f120800 - 0x7f12068c = 0x174 = 372, so the table
         * holds 373 constants with no gap between neighbours. Each field is exactly one above the
         * field before it, in name order. Inserting or removing a name in the middle would renumber
         * every later entry. Callers should therefore refer to the field and never store or compare
         * the bare number.
         */
        public static final int iconfont_xiangce24 = 0x7f120800;

        /*
         * Generated resource class holding string resource identifiers.
         */

        /**
         * Each value packs three parts as 0xPPTTEEEE: package, resource type and entry index. Here
         * 2131888947 is 0x7F120B33, so package 0x7F, type 0x12 and entry 0xB33 (2867). Every valued
         * field in this class shares the 0x7F12 prefix. Because the top byte is below 0x80, the int is
         * always positive, and no two valued fields share a number.
         */
        public static final int pic_count_unit = 2131888947;

        /**
         * A field declared without an initializer is not a compile-time constant. Java does not inline
         * reads of it into callers, and it cannot be used as a case label in a switch. The valued
         * fields are constants, so their numbers are copied into every class that reads them when that
         * class is compiled.
         */
        public static final int pic_index_num;

        /**
         * Entry indices follow the sorted order of the resource names, not the order of this file.
         * photo_new_image sorts before pic_count_unit ('h' comes before 'i'), so it gets 2131888946,
         * one below it. Adding or removing any string shifts the index of every name after it, so
         * these numbers must not be stored or compared across builds.
         */
        public static final int photo_new_image = 2131888946;

        /**
         * Names are compared character by character, and '_' sorts before every lowercase letter. That
         * puts every pic_ name ahead of pick_photo, which sits at 2131888949, two above
         * pic_count_unit.
         */
        public static final int pick_photo = 2131888949;

        public static final int picture_number;

        public static final int pictureviewpage_release_goto_commentdetail = 2131888951;

        public static final int pictureviewpage_scroll_to_commentdetail = 2131888952;

        public static final int play_count_suffix;

        public static final int plugin_fp_tips = 2131888955;

        public static final int poplayer_version = 2131888956;

        /**
         * This class is generated from the resource names, so each field name matches its resource
         * exactly. Spellings such as errer, sucess, commet, unknow, formater, schdule, attendess,
         * aliapy and wantend stay as they are here and in every caller. Renaming only the field breaks
         * the R$string references to it.
         */
        public static final int presale_bind_errer_common;

        public static final int presale_bind_errer_large_number;

        public static final int presale_bind_errer_not_exist;

        public static final int presale_bind_title_approved;

        public static final int presale_bind_title_double;

        public static final int presale_bind_title_expire;

        public static final int presale_bind_title_invalid;

        public static final int presale_bind_title_locked;

        public static final int presale_canceled;

        public static final int presale_detail_delete_confirm;

        public static final int presale_detail_delete_fail;

        public static final int presale_detail_delete_sucess;

        public static final int presale_detail_unbind_confirm;

        public static final int presale_detail_unbind_fail;

        public static final int presale_detail_unbind_sucess;

        /**
         * presale_exchange_des through presale_exchange_hint run from 2131888972 to 2131888975 in
         * steps of one, in name order: des, help_des, help_title, hint.
         */
        public static final int presale_exchange_des = 2131888972;

        public static final int presale_exchange_help_des = 2131888973;

        public static final int presale_exchange_help_title = 2131888974;

        public static final int presale_exchange_hint = 2131888975;

        public static final int presale_exchange_title;

        public static final int presale_has_no_schedule = 2131888977;

        public static final int presale_has_no_schedule_for_show = 2131888978;

        public static final int presale_hint_msg = 2131888979;

        public static final int presale_hint_title = 2131888980;

        public static final int presale_locking;

        public static final int presale_noopen;

        public static final int presale_noschedule;

        public static final int presale_overdue;

        public static final int presale_success;

        public static final int presale_used;

        public static final int previ_long_video = 2131888987;

        public static final int privacy_dialog_bottom_des;

        public static final int privacy_interactive_ad_des = 2131888989;

        public static final int privacy_interactive_ad_title = 2131888990;

        public static final int privacy_sms_push_enable_des;

        /**
         * The privileged_audience_ strings take 2131888992 to 2131888997 in alphabetical order:
         * already_set_text_first, already_set_text_second, change_set_button, not_set_button,
         * not_set_text_first, not_set_text_second. The _first/_second pairs land next to each other
         * only because of how they sort.
         */
        public static final int privileged_audience_already_set_text_first = 2131888992;

        public static final int privileged_audience_already_set_text_second = 2131888993;

        public static final int privileged_audience_change_set_button = 2131888994;

        public static final int privileged_audience_not_set_button = 2131888995;

        public static final int privileged_audience_not_set_text_first = 2131888996;

        public static final int privileged_audience_not_set_text_second = 2131888997;

        public static final int product_buyone_giveone;

        public static final int product_coupon_check_invalid_coupon = 2131888999;

        public static final int product_coupon_check_invalid_privilege;

        public static final int product_coupon_first_subtitle = 2131889001;

        public static final int product_coupon_first_title = 2131889002;

        public static final int product_coupon_first_title2 = 2131889003;

        public static final int product_coupon_get_coupon;

        public static final int product_detail_delete_confirm;

        public static final int product_detail_delete_confirm2;

        public static final int product_detail_delete_confirm3;

        public static final int product_detail_delete_confirm4 = 2131889008;

        public static final int product_detail_delete_confirm_subtitle;

        public static final int product_detail_endorse_dialog_title = 2131889010;

        public static final int product_detail_gp_count = 2131889011;

        public static final int product_detail_gp_pay_success = 2131889012;

        public static final int product_detail_gp_seller = 2131889013;

        public static final int product_detail_gp_title = 2131889014;

        public static final int product_detail_introduction;

        public static final int product_detail_no_endorse = 2131889016;

        public static final int product_detail_no_refund = 2131889017;

        public static final int product_detail_no_refund_or_no_endorse = 2131889018;

        public static final int product_detail_phone = 2131889019;

        public static final int product_detail_play_timer_text = 2131889020;

        public static final int product_detail_ps_count = 2131889021;

        public static final int product_detail_ps_locking;

        public static final int product_detail_ps_pay_success = 2131889023;

        public static final int product_detail_ps_title;

        public static final int product_detail_refund_disable_alert;

        public static final int product_detail_refund_failed_text;

        public static final int product_detail_refund_toast = 2131889027;

        public static final int product_detail_refunding_text;

        public static final int product_detail_refunding_toast = 2131889029;

        public static final int product_detail_reward_detail = 2131889030;

        public static final int product_detail_sale_goods_unpay_text;

        public static final int product_detail_sg_title;

        public static final int product_detail_suit_cinemas;

        public static final int product_detail_suit_films;

        public static final int product_detail_suit_mcard;

        public static final int product_detail_tk_add_cinema_comment = 2131889036;

        public static final int product_detail_tk_add_comment = 2131889037;

        public static final int product_detail_tk_cinema_comment = 2131889038;

        public static final int product_detail_tk_comment_detail = 2131889039;

        public static final int product_detail_tk_endorse_unpay;

        public static final int product_detail_tk_endorsed;

        public static final int product_detail_tk_endorsing;

        public static final int product_detail_tk_pay_success;

        public static final int product_detail_tk_pay_success_endorse_toast;

        public static final int product_detail_tk_pay_success_toast;

        public static final int product_detail_tk_play_end;

        public static final int product_detail_tk_playing;

        public static final int product_detail_tk_refund_success = 2131889048;

        public static final int product_detail_tk_refunded;

        public static final int product_detail_tk_request_endorsing = 2131889050;

        public static final int product_detail_tk_seller;

        public static final int product_detail_tk_title;

        public static final int product_detail_tk_two_day_timer;

        public static final int product_detail_tk_unpay;

        public static final int product_detail_tk_unplay = 2131889055;

        public static final int product_detail_unpay_text;

        public static final int product_exchange_coupon;

        public static final int product_ext_discount_qrcode_tips = 2131889058;

        public static final int product_message_unknow_dialog_cancel;

        public static final int product_message_unknow_dialog_ok;

        public static final int product_message_unknow_dialog_title;

        public static final int product_sale_goods_number;

        public static final int product_salegoods_coupon_belong2you_des = 2131889063;

        public static final int product_select_seat = 2131889064;

        public static final int product_ticket_festival;

        public static final int production;

        public static final int profile_check_afterlogin;

        public static final int profile_comment_title;

        public static final int profile_mine_record = 2131889069;

        public static final int profile_mine_server = 2131889070;

        public static final int profile_more_server = 2131889071;

        public static final int profile_movie_time_commet_like;

        public static final int profile_movie_time_commet_score;

        public static final int profile_movie_time_commet_score_pre;

        public static final int profile_movie_time_commet_title_want_see;

        public static final int profile_movie_time_commet_title_watched;

        public static final int profile_movie_time_header_subtitle;

        public static final int profile_show_time_commet_title_want_see;

        public static final int profile_show_time_commet_title_watched;

        public static final int profile_show_time_uncommet_title_watched;

        public static final int profile_sumnum_des;

        public static final int profile_wanted_hot_show_numdes;

        public static final int profile_wantend_title;

        public static final int profile_watched_title;

        public static final int profile_watched_unrecommend_numdes;

        public static final int project_item_title_evaluate = 2131889087;

        public static final int project_item_title_moments = 2131889088;

        public static final int project_item_title_show_lineup = 2131889089;

        public static final int project_perform_choose_price = 2131889090;

        public static final int project_perform_choose_time = 2131889091;

        public static final int project_title_brand = 2131889092;

        public static final int project_title_brand_and_artist = 2131889093;

        public static final int project_title_common_problems = 2131889094;

        public static final int project_title_discussion_area = 2131889095;

        public static final int project_title_introduce = 2131889096;

        public static final int project_title_recommend = 2131889097;

        public static final int project_total_image_num = 2131889098;

        public static final int promotion_ticket = 2131889099;

        public static final int promotion_vip_coupon_tag = 2131889100;

        public static final int publish = 2131889101;

        public static final int publish_comment_success_toast;

        /**
         * The pull_to_refresh_ labels run from 2131889103 to 2131889108. The three from_bottom_ names
         * come first because 'f' sorts before 'p' and 'r', followed by pull, refreshing and release.
         * pull_to_refresh_text then takes 2131889109.
         */
        public static final int pull_to_refresh_from_bottom_pull_label = 2131889103;

        public static final int pull_to_refresh_from_bottom_refreshing_label = 2131889104;

        public static final int pull_to_refresh_from_bottom_release_label = 2131889105;

        public static final int pull_to_refresh_pull_label = 2131889106;

        public static final int pull_to_refresh_refreshing_label = 2131889107;

        public static final int pull_to_refresh_release_label = 2131889108;

        public static final int pull_to_refresh_text = 2131889109;

        public static final int purchased_video_want_title = 2131889110;

        public static final int push_cat_body = 2131889111;

        public static final int push_cat_head = 2131889112;

        public static final int push_des = 2131889113;

        public static final int pwd_add_ppw = 2131889114;

        public static final int pwd_back_text = 2131889115;

        public static final int pwd_default_title = 2131889116;

        public static final int pwd_error_retry = 2131889117;

        public static final int pwd_find_later = 2131889118;

        public static final int pwd_find_now = 2131889119;

        public static final int pwd_forget = 2131889120;

        public static final int pwd_forget_in_layout = 2131889121;

        public static final int pwd_input_again = 2131889122;

        public static final int pwd_input_alert_please = 2131889123;

        public static final int pwd_install = 2131889124;

        public static final int pwd_is_paying = 2131889125;

        public static final int pwd_other_way = 2131889126;

        public static final int pwd_page_confirm = 2131889127;

        public static final int pwd_quit_alert_cancel = 2131889128;

        public static final int pwd_quit_confirm = 2131889129;

        public static final int pwd_verify_ing = 2131889130;

        public static final int pwd_verify_success = 2131889131;

        public static final int qq_not_install = 2131889132;

        public static final int qrcode_check_info = 2131889133;

        public static final int qrcode_desc_prefix = 2131889134;

        public static final int qrcode_desc_suffix = 2131889135;

        public static final int query_current_phone_number = 2131889136;

        /**
         * range_end (2131889137) sorts before range_start (2131889138). Adjacent ids say nothing about
         * what the strings mean, so never reach one id by adding to or subtracting from another.
         */
        public static final int range_end = 2131889137;

        public static final int range_start = 2131889138;

        public static final int rank_it = 2131889139;

        public static final int rank_list_left_right_wheat;

        public static final int ranking_box_title;

        public static final int ranking_remark_title;

        public static final int ranking_want_title;

        /**
         * A name that is a prefix of another always sorts first. That is why rationale_ask is
         * 2131889144 and rationale_ask_again is 2131889145.
         */
        public static final int rationale_ask = 2131889144;

        public static final int rationale_ask_again = 2131889145;

        public static final int real_price = 2131889146;

        public static final int realname_error_reason = 2131889147;

        public static final int realname_error_reason_detail = 2131889148;

        public static final int receive_sum;

        public static final int recharge_card = 2131889150;

        public static final int recharge_card_guide = 2131889151;

        public static final int recharge_card_result_info_error = 2131889152;

        public static final int recommend_for_you;

        public static final int recommend_num = 2131889154;

        public static final int recommend_seat = 2131889155;

        public static final int recommend_seat_btn = 2131889156;

        public static final int red_packet_result = 2131889157;

        public static final int refresh = 2131889158;

        public static final int refund_advice_count_left;

        public static final int refund_advice_number_over_tip;

        public static final int refund_amount;

        public static final int refund_amount_zero = 2131889162;

        public static final int refund_apply_go_refund_result = 2131889163;

        public static final int refund_apply_tips = 2131889164;

        public static final int refund_apply_title;

        public static final int refund_change_notice = 2131889166;

        public static final int refund_change_title = 2131889167;

        public static final int refund_commit_request;

        public static final int refund_endorse_alert_not_checked = 2131889169;

        public static final int refund_endorse_detail = 2131889170;

        public static final int refund_endorse_tips = 2131889171;

        public static final int refund_endorse_title = 2131889172;

        public static final int refund_error_zero;

        public static final int refund_has_selected;

        public static final int refund_offer_return_description;

        public static final int refund_offer_return_description_tip = 2131889176;

        public static final int refund_please_select_one_reason;

        public static final int refund_please_select_reason;

        public static final int refund_reason_none = 2131889179;

        public static final int refund_reason_research = 2131889180;

        public static final int refund_reasons;

        public static final int refund_request;

        public static final int refund_result_go_refund_detail = 2131889183;

        public static final int refund_result_text_failed = 2131889184;

        public static final int refund_result_text_success = 2131889185;

        public static final int refund_result_text_success2 = 2131889186;

        public static final int refund_result_title = 2131889187;

        public static final int refund_return_rule;

        public static final int refund_return_rule_tip;

        public static final int refund_rules;

        public static final int refund_status_fail;

        public static final int refund_status_success;

        public static final int refund_this_time_reason;

        public static final int refund_this_time_reason_must_select = 2131889194;

        public static final int refund_this_time_reason_tip;

        public static final int refund_user_right_result_text = 2131889196;

        public static final int refund_user_right_result_title = 2131889197;

        public static final int refund_user_right_used = 2131889198;

        public static final int refund_user_right_will_use = 2131889199;

        public static final int refunding = 2131889200;

        public static final int region_list_load_fail;

        public static final int region_select_tips = 2131889202;

        public static final int release_to_refresh_text = 2131889203;

        public static final int remark_title;

        public static final int remark_title_lite = 2131889205;

        public static final int reply_more_text = 2131889206;

        public static final int report_toast_memotolong = 2131889207;

        public static final int report_toast_noselect = 2131889208;

        public static final int reset = 2131889209;

        public static final int reset_attendees_des_start = 2131889210;

        public static final int reset_attendees_end = 2131889211;

        public static final int reset_attendess_mid = 2131889212;

        public static final int retry = 2131889213;

        public static final int role_intro = 2131889214;

        public static final int rp_ctid_app_data_error_title = 2131889215;

        public static final int rp_ctid_app_sys_error_title = 2131889216;

        public static final int rp_ctid_no_binding_title = 2131889217;

        public static final int rp_ctid_no_cert_title = 2131889218;

        public static final int rp_ctid_not_install_btn = 2131889219;

        public static final int rp_ctid_not_install_msg = 2131889220;

        public static final int rp_ctid_not_install_title = 2131889221;

        public static final int rp_ctid_not_login_title = 2131889222;

        public static final int rp_ctid_sys_error_title = 2131889223;

        public static final int rp_ctid_unregister_title = 2131889224;

        public static final int rp_ctid_verify_retry = 2131889225;

        public static final int rp_guide_title = 2131889226;

        public static final int rp_privacy_title = 2131889227;

        public static final int rp_thanks_for_your_use = 2131889228;

        public static final int rpsdk_activating = 2131889229;

        public static final int rpsdk_activating_hint = 2131889230;

        public static final int rule = 2131889231;

        public static final int safe_watch_text = 2131889232;

        public static final int safepay_fp_cancel = 2131889233;

        public static final int safepay_fp_open = 2131889234;

        public static final int safepay_fp_retry_tips = 2131889235;

        public static final int safepay_fp_to_pwd = 2131889236;

        public static final int safepay_fp_to_pwd_pay = 2131889237;

        public static final int safepay_fp_val_failed = 2131889238;

        public static final int safepay_fp_val_ok = 2131889239;

        public static final int safepay_fp_validate_too_often = 2131889240;

        public static final int safepay_fp_validating = 2131889241;

        public static final int safepay_fp_verify = 2131889242;

        public static final int safepay_page_next = 2131889243;

        public static final int safepay_str_null = 2131889244;

        public static final int safepay_wear_bt_shutdown = 2131889245;

        public static final int safepay_wear_bt_timeout = 2131889246;

        public static final int safepay_wear_verify_failed = 2131889247;

        public static final int safepay_wear_verify_success = 2131889248;

        public static final int safepay_wear_verifying = 2131889249;

        public static final int sale_foods;

        public static final int sale_goods = 2131889251;

        public static final int sale_goods_amount_express = 2131889252;

        public static final int sale_goods_combo_type_title;

        /**
         * sale_goods_count and sale_goods_count2 take 2131889254 and 2131889255 by the same prefix
         * rule.
         */
        public static final int sale_goods_count = 2131889254;

        public static final int sale_goods_count2 = 2131889255;

        public static final int sale_goods_detail_pay_success_alert;

        public static final int sale_goods_exchange_time_formater;

        public static final int sale_goods_exchange_time_formater_scene = 2131889258;

        public static final int sale_goods_exchange_time_formater_v1 = 2131889259;

        public static final int sale_goods_exchange_time_prefix = 2131889260;

        public static final int sale_goods_num;

        public static final int sale_goods_stub = 2131889262;

        public static final int sale_goods_tip2;

        public static final int sale_goods_tip3 = 2131889264;

        public static final int sale_goods_tip4;

        public static final int sale_goods_tips_new2 = 2131889266;

        public static final int sale_goods_tips_new3 = 2131889267;

        public static final int sale_list_activity_tip = 2131889268;

        public static final int sale_list_tip = 2131889269;

        public static final int sale_order_min_limit_prompt = 2131889270;

        public static final int sale_price = 2131889271;

        public static final int salegoods_detail_delete_confirm;

        public static final int salegoods_detail_delete_confirm2 = 2131889273;

        public static final int salegoods_detail_delete_confirm3;

        public static final int salegoods_detail_delete_confirm4 = 2131889275;

        public static final int salegoods_detail_delete_confirm_subtitle;

        public static final int save_image_fail = 2131889277;

        public static final int save_image_success = 2131889278;

        public static final int scan_result_no_code = 2131889279;

        public static final int scan_result_not_support = 2131889280;

        public static final int scan_title = 2131889281;

        public static final int schdule_list_activity_coupon = 2131889282;

        public static final int schdule_list_activity_mcard = 2131889283;

        /**
         * The digits in the schedule_error_ names are compared as text, which matches numeric order
         * only while they are the same length. Here they sort 40003, 40004, 52000, 52002, 53000, 53001
         * and take 2131889284 to 2131889289.
         */
        public static final int schedule_error_40003 = 2131889284;

        public static final int schedule_error_40004 = 2131889285;

        public static final int schedule_error_52000 = 2131889286;

        public static final int schedule_error_52002 = 2131889287;

        public static final int schedule_error_53000 = 2131889288;

        public static final int schedule_error_53001 = 2131889289;

        public static final int schedule_stop_selling_tip = 2131889290;

        public static final int screen_shot = 2131889291;

        public static final int scrolling_behavior = 2131889292;

        public static final int search_btn_text = 2131889293;

        public static final int search_hint = 2131889294;

        public static final int search_history_title = 2131889295;

        public static final int search_hot_title = 2131889296;

        public static final int search_menu_title = 2131889297;

        public static final int search_more_artiste = 2131889298;

        public static final int search_more_cinema = 2131889299;

        public static final int search_more_content = 2131889300;

        public static final int search_more_show = 2131889301;

        public static final int search_result_empty;

        public static final int search_title_all_artiste;

        public static final int search_title_all_cinema;

        public static final int search_title_all_default;

        public static final int search_title_all_film;

        public static final int search_title_all_performance;

        public static final int seat_best_area = 2131889308;

        public static final int seat_buy_confirm = 2131889309;

        public static final int seat_can_select = 2131889310;

        public static final int seat_indicator_price_ext = 2131889311;

        public static final int seat_lock_failed = 2131889312;

        public static final int seat_selected = 2131889313;

        public static final int seat_sold = 2131889314;

        public static final int seat_tip_endorse = 2131889315;

        public static final int seat_total_price = 2131889316;

        public static final int second = 2131889317;

        public static final int see = 2131889318;

        public static final int see_all_rank_list;

        public static final int see_discuss_zone = 2131889320;

        public static final int select_cinema = 2131889321;

        public static final int select_page_tips_num = 2131889322;

        public static final int selected = 2131889323;

        public static final int send = 2131889324;

        public static final int send_again_left_time;

        public static final int send_discuss_text = 2131889326;

        public static final int send_phone_verify_code;

        public static final int setting_account_certify_status_no = 2131889328;

        public static final int setting_account_certify_status_suc = 2131889329;

        public static final int setting_account_certify_title = 2131889330;

        public static final int setting_account_unsubscribe_title = 2131889331;

        public static final int setting_alipay_biota_verify = 2131889332;

        public static final int setting_alipay_setting_title;

        public static final int setting_privacy_feed_recommond_switch_subtitle_tips = 2131889334;

        public static final int settings_version_title;

        public static final int sg_app_store_not_exist = 2131889336;

        public static final int sg_app_store_select = 2131889337;

        public static final int sg_dialog_ok = 2131889338;

        public static final int sg_no_pwd = 2131889339;

        public static final int sg_permission_failed = 2131889340;

        public static final int sg_please_input_user_pwd = 2131889341;

        public static final int sg_pwd_add_ppw = 2131889342;

        public static final int sg_pwd_alert_ok = 2131889343;

        public static final int sg_pwd_alert_tip = 2131889344;

        public static final int sg_pwd_default_title = 2131889345;

        public static final int sg_pwd_find_now = 2131889346;

        public static final int sg_pwd_forget = 2131889347;

        public static final int sg_pwd_forget_in_layout = 2131889348;

        public static final int sg_pwd_input_again = 2131889349;

        public static final int sg_pwd_page_confirm = 2131889350;

        public static final int sg_pwd_verify_success = 2131889351;

        public static final int share = 2131889352;

        public static final int share_aliapy_contact_content = 2131889353;

        public static final int share_aliapy_friend_content = 2131889354;

        public static final int share_capture_not_support = 2131889355;

        public static final int share_code_content = 2131889356;

        public static final int share_comment_change_btn_text = 2131889357;

        public static final int share_comment_icon_desc_text = 2131889358;

        public static final int share_comment_qr_desc1_text = 2131889359;

        public static final int share_comment_qr_desc2_text = 2131889360;

        public static final int share_comment_share_error_desc1 = 2131889361;

        public static final int share_comment_share_template_film_name = 2131889362;

        public static final int share_comment_share_template_film_name_desc = 2131889363;

        public static final int share_comment_share_template_letter_name = 2131889364;

        public static final int share_comment_share_template_letter_name_desc = 2131889365;

        public static final int share_delete_comment_des = 2131889366;

        public static final int share_delete_des = 2131889367;

        public static final int share_evaluate_rank_prefix = 2131889368;

        public static final int share_fail = 2131889369;

        public static final int share_merchant_dialog_back = 2131889370;

        public static final int share_merchant_dialog_stay = 2131889371;

        public static final int share_merchant_dialog_title = 2131889372;

        public static final int share_name_alipay = 2131889373;

        public static final int share_schedule_tips = 2131889374;

        public static final int share_seat_tips = 2131889375;

        public static final int share_text = 2131889376;

        public static final int show_festival_empty = 2131889377;

        public static final int show_id_key = 2131889378;

        public static final int show_remark_title = 2131889379;

        public static final int single_layer = 2131889380;

        public static final int size_too_big = 2131889381;

        public static final int sku_goodregesiter_prompt = 2131889382;

        public static final int small_food_tickets;

        public static final int smartvideo_category_recommend;

        public static final int snacks_go_to_use = 2131889385;

        public static final int some_body;

        public static final int some_one_join_discuss = 2131889387;

        public static final int soon_guide_film_count = 2131889388;

        public static final int sorry_no_body = 2131889389;

        public static final int sort_confirm = 2131889390;

        public static final int souvenir_ticket_album = 2131889391;

        public static final int spb_default_speed = 2131889392;

        public static final int special_price_time = 2131889393;

        public static final int splash_shake_lottie_url = 2131889394;

        public static final int spring_open_card_info_error = 2131889395;

        /**
         * Around this point the sequence reaches 2131889396 and 2131889397, entries 0xD34 and 0xD35.
         * Counting from photo_new_image at 2131888946, the valued fields span 452 consecutive entries
         * of the 0x12 type.
         */
        public static final int srl_component_falsify = 2131889396;

        public static final int srl_content_empty = 2131889397;

        /*
         * Each constant is an Android string resource ID, resolved to text through Resources.getString or
         * Context.getString. Every value must match the resource table packaged with the app. A stale or
         * mistyped number either shows a different string or throws Resources.NotFoundException at
         * runtime, and the compiler cannot detect either case. IDs can be reassigned when the string set
         * changes between builds, so do not write them to preferences, files or anything that outlives the
         * installed build. Where a reference must persist, keep the resource name and look it up with
         * Resources.getIdentifier.
         */

        /**
         * Each ID uses the standard 0xPPTTEEEE layout: 8 bits of package, 8 bits of type, 16 bits of
         * entry. For example, 2131886081 is 0x7F120001, which means package 0x7F (the app's own
         * resources), type 0x12 and entry 0x0001. Every value in this class falls between 0x7F120001
         * and 0x7F120E97, so all of them share type 0x12.
         */
        public static final int Cancel = 2131886081;
        /**
         * Entry 0x0002 is skipped: OK is 2131886083, which is 0x7F120003. Gaps like this are not an
         * error. Renumbering to close them would point these names at other entries in the table.
         */
        public static final int OK = 2131886083;
        /**
         * Names are in ASCII order, and IDs rise with that order. Uppercase letters sort before
         * lowercase ones, which is why Cancel and OK come first and hold the lowest entries. A string
         * added under a new name can shift the IDs of every name that sorts after it on the next
         * build.
         */
        public static final int action_rule = 2131886118;
        public static final int artiste_blank = 2131886387;
        public static final int artiste_relevant_cooperate_num = 2131886388;
        public static final int atmost_3_prompt = 2131886391;
        public static final int available_time = 2131886392;
        public static final int btn_add_copon_fcode = 2131886426;
        public static final int btn_goto_video_list_text = 2131886433;
        public static final int busy_and_tired = 2131886441;
        public static final int canused_voucher_num = 2131886462;
        public static final int chat_now = 2131886472;
        public static final int check_all_video = 2131886473;
        public static final int check_all_video_no_count = 2131886474;
        public static final int check_orders = 2131886480;
        public static final int cineam_reply_title = 2131886484;
        public static final int cineam_search_tip = 2131886485;
        public static final int cinema_detail_3d_glass = 2131886488;
        public static final int cinema_detail_4d = 2131886489;
        public static final int cinema_detail_4dx = 2131886490;
        public static final int cinema_detail_4k = 2131886491;
        public static final int cinema_detail_busline = 2131886492;
        public static final int cinema_detail_child = 2131886493;
        public static final int cinema_detail_cinema_card = 2131886494;
        public static final int cinema_detail_commodity = 2131886495;
        public static final int cinema_detail_dmax = 2131886496;
        public static final int cinema_detail_dolby = 2131886497;
        public static final int cinema_detail_double_d = 2131886498;
        public static final int cinema_detail_facility = 2131886499;
        public static final int cinema_detail_food = 2131886500;
        public static final int cinema_detail_gaiqian = 2131886501;
        public static final int cinema_detail_glassfee = 2131886502;
        public static final int cinema_detail_imax = 2131886503;
        public static final int cinema_detail_love_seat = 2131886504;
        public static final int cinema_detail_park = 2131886505;
        public static final int cinema_detail_reald = 2131886506;
        public static final int cinema_detail_refund = 2131886507;
        public static final int cinema_detail_reset = 2131886508;
        public static final int cinema_detail_slot_card = 2131886509;
        public static final int cinema_detail_vip = 2131886510;
        public static final int cinema_detail_wifi = 2131886511;
        public static final int cinema_evaluate_people_num = 2131886513;
        public static final int cinema_favorite_fail = 2131886516;
        public static final int cinema_favorite_success = 2131886517;
        public static final int cinema_un_favorite_fail = 2131886527;
        public static final int cinema_un_favorite_success = 2131886528;
        public static final int code_page_index_num = 2131886542;
        public static final int collect_fail = 2131886544;
        public static final int collect_sucess = 2131886545;
        public static final int commemorative_ticket_content_show = 2131886546;
        public static final int commemorative_ticket_show = 2131886547;
        public static final int comment_dialog_empty = 2131886552;
        public static final int comment_empty_hint = 2131886559;
        public static final int common_cancel = 2131886577;
        public static final int common_confirm = 2131886579;
        public static final int common_share_status_error = 2131886582;
        public static final int common_tips_read_agree_service_terms = 2131886584;
        public static final int common_yuan = 2131886585;
        public static final int commonui_comment = 2131886586;
        public static final int commonui_copied = 2131886587;
        public static final int commonui_exception = 2131886589;
        public static final int commonui_favor = 2131886591;
        public static final int commonui_label_creator_comment_block = 2131886592;
        public static final int commonui_middle_dot = 2131886593;
        public static final int commonui_refresh = 2131886595;
        public static final int community_search_tip = 2131886608;
        public static final int confirm_refund_ticket = 2131886617;
        public static final int coupon_activate_failed_prompt = 2131886620;
        public static final int coupon_add_title = 2131886621;
        public static final int coupon_batch_activated_dialog_confirm = 2131886622;
        public static final int coupon_batch_activated_dialog_msg = 2131886623;
        public static final int coupon_batch_activated_prompt = 2131886624;
        public static final int coupon_batch_to_be_activated = 2131886625;
        public static final int coupon_bind_errer_retry = 2131886626;
        public static final int coupon_call_app_alert = 2131886627;
        public static final int coupon_code_errer_invalid = 2131886628;
        public static final int coupon_get_title = 2131886631;
        public static final int coupon_item_title = 2131886634;
        public static final int coupon_member_corner_default = 2131886635;
        public static final int coupon_success = 2131886637;
        public static final int director_prefix = 2131886756;
        public static final int discount_button_coupon_exchange = 2131886757;
        public static final int discount_button_coupon_exchange_rightnow = 2131886758;
        public static final int discount_button_coupon_no_schedule = 2131886760;
        public static final int discount_button_coupon_use = 2131886761;
        public static final int discount_button_coupon_use_rightnow = 2131886762;
        public static final int discovery_selected = 2131886765;
        public static final int discuss_input_hint = 2131886767;
        public static final int discuss_notice = 2131886770;
        public static final int dm_privilege_empty_hint = 2131886772;
        public static final int dm_privilege_invalid_btn = 2131886773;
        public static final int dm_privilege_invalid_hint = 2131886774;
        public static final int during_special = 2131886782;
        public static final int easter_egg_default_label = 2131886783;
        public static final int easter_egg_format_label_long = 2131886785;
        public static final int error_login_cancel = 2131886803;
        public static final int error_network_btn = 2131886805;
        public static final int error_no_ranking = 2131886807;
        public static final int error_system_failure = 2131886809;
        public static final int exception_item = 2131886813;
        public static final int exit_chat = 2131886816;
        public static final int expire_date = 2131886818;
        public static final int expire_time = 2131886819;
        public static final int ext_discount_expire = 2131886821;
        public static final int ext_discount_go_to_use = 2131886822;
        public static final int ext_discount_please = 2131886823;
        public static final int fans_list_empty = 2131886993;
        public static final int favor_notice = 2131886994;
        public static final int feed_film_card_total_film = 2131886996;
        public static final int feedback_pop_default_title = 2131887005;
        public static final int feedback_submit_boring = 2131887006;
        public static final int feedback_submit_comfirm = 2131887007;
        public static final int feedback_submit_response_fail = 2131887008;
        public static final int feedback_submit_response_success = 2131887009;
        public static final int festival_coupon = 2131887011;
        public static final int film_comment_count_limit_toast = 2131887014;
        public static final int film_comment_count_prompt_1 = 2131887015;
        public static final int film_comment_count_prompt_2 = 2131887016;
        public static final int film_comment_count_prompt_3 = 2131887017;
        public static final int film_comment_upload_not_ready = 2131887037;
        public static final int film_commented_num = 2131887038;
        public static final int film_detail_article_list_title = 2131887042;
        public static final int film_detail_background_title = 2131887045;
        public static final int film_detail_comment_empty = 2131887051;
        /**
         * This is the last ID assigned in a field initializer: 2131887058 is entry 0x03D2. The
         * sequence continues without a break in the static block below.
         */
        public static final int film_detail_deep_article_title = 2131887058;

        public static final int film_detail_dynamic_article_title;
        public static final int film_detail_friend_list_title;
        public static final int film_detail_preschedule_remark_desc;
        public static final int film_detail_topic_list_title;
        public static final int film_detail_v2_base_no_comment_text;
        public static final int film_detail_v2_reputation_has_award_text;
        public static final int film_detail_v2_reputation_has_favor_text;
        public static final int film_detail_v2_reputation_has_score_text;
        public static final int film_detail_v2_reputation_has_watch_text;
        public static final int film_detail_v2_reputation_member_has_score_text;
        public static final int film_detail_v2_reputation_no_score_people_text;
        public static final int film_detail_v2_reputation_no_score_text;
        public static final int film_detail_v2_reputation_no_star_text;
        public static final int film_detail_v2_reputation_no_time_text;
        public static final int film_list_error_btn_52000_56003;
        public static final int film_list_error_message_250009;
        public static final int film_list_error_message_52000;
        public static final int film_list_error_message_56003;
        public static final int film_open_day_list_title;
        public static final int film_open_day_postfix5;
        public static final int film_rank_count;
        public static final int film_search_empty;
        public static final int film_search_empty_desc;
        public static final int film_update_time;
        public static final int framework_pull_refresh;
        public static final int framework_second_guide_tip;
        public static final int friend_comment_empty;
        public static final int go_login;
        public static final int group_closed;
        public static final int group_movie_people_num;
        public static final int home_benefit_buy_hot;
        public static final int home_benefit_lottery_draw_fail;
        public static final int home_benefit_receive_fail;
        public static final int home_search_tip;
        public static final int homepage_buy;
        public static final int homepage_pre;
        public static final int homepage_watch_film;
        public static final int icon_font_add;
        public static final int icon_font_arrow_normal_down;
        public static final int icon_font_arrow_right;
        public static final int icon_font_bank_special_offer;
        public static final int icon_font_billboard_down;
        public static final int icon_font_billboard_not_change;
        public static final int icon_font_billboard_up;
        public static final int icon_font_block_more;
        public static final int icon_font_check_icon;
        public static final int icon_font_checked;
        public static final int icon_font_close;
        public static final int icon_font_close_bold;
        public static final int icon_font_close_line;
        public static final int icon_font_community_add;
        public static final int icon_font_coupon;
        public static final int icon_font_delete;
        public static final int icon_font_edit_stroke;
        public static final int icon_font_failed;
        public static final int icon_font_failed_90e;
        public static final int icon_font_left_small;
        public static final int icon_font_mark_fill;
        public static final int icon_font_mark_line;
        public static final int icon_font_movie_card;
        public static final int icon_font_mute_off;
        public static final int icon_font_mute_on;
        public static final int icon_font_news_center;
        public static final int icon_font_personal_setting_icon;
        public static final int icon_font_right_small;
        public static final int icon_font_score_star;
        public static final int icon_font_selected_no;
        public static final int icon_font_share;
        public static final int icon_font_special_offer;
        public static final int icon_font_status_exchanged;
        public static final int icon_font_status_expire;
        public static final int icon_font_status_invalided;
        public static final int icon_font_status_used;
        public static final int icon_font_status_using;
        public static final int icon_font_success;
        public static final int icon_font_success_90d;
        public static final int icon_font_time_fill;
        public static final int icon_font_tip_icon;
        public static final int icon_font_titlebar_back;
        public static final int icon_font_zoom;
        public static final int icon_font_zoom_out;
        public static final int iconf_add_favor;
        public static final int iconf_add_focus;
        public static final int iconf_add_focus_already;
        public static final int iconf_checked_yes;
        public static final int iconf_delete_comment;
        public static final int iconf_discover_share;
        public static final int iconf_down_arrow;
        public static final int iconf_error;
        public static final int iconf_exchanged;
        public static final int iconf_invalid;
        public static final int iconf_is_add_favor;
        public static final int iconf_long_video_brightness;
        public static final int iconf_long_video_volume;
        public static final int iconf_long_video_volume_silence;
        public static final int iconf_overdue;
        public static final int iconf_rank_watched_down;
        public static final int iconf_rank_watched_hold;
        public static final int iconf_rank_watched_up;
        public static final int iconf_refunded;
        public static final int iconf_refunding;
        public static final int iconf_right_arrow;
        public static final int iconf_round_check_fill;
        public static final int iconf_scan;
        public static final int iconf_selected_no;
        public static final int iconf_share;
        public static final int iconf_time;
        public static final int iconf_up_arrow;
        public static final int iconf_video_play;
        public static final int iconf_want_watch;
        public static final int iconf_watched;
        public static final int ipmall;
        public static final int join_chat;
        public static final int known;
        public static final int last_pub_time;
        public static final int leading_role_prefix;
        public static final int let_her_go;
        public static final int like_it;
        public static final int like_it_done;
        public static final int link_long_video_history;
        public static final int list_audience;
        public static final int list_card;
        public static final int list_coupons;
        public static final int list_my_art_castle;
        public static final int list_shipping_address;
        public static final int list_show;
        public static final int list_tickets;
        public static final int long_video_buy_desc;
        public static final int member_entrance_default_subtitle;
        public static final int member_entrance_default_subtitle_no_login;
        public static final int message_center;
        public static final int message_favor_to_content;
        public static final int message_favor_to_discuss;
        public static final int message_favor_to_discuss_replay;
        public static final int message_favor_to_long_video;
        public static final int message_favor_to_moviedate_replay;
        public static final int message_favor_to_preview_reply;
        public static final int message_favour_to_comment;
        public static final int message_replay_to_discuss;
        public static final int message_replay_to_discuss_replay;
        public static final int message_reply_to_article;
        public static final int message_reply_to_comment;
        public static final int message_reply_to_content;
        public static final int message_reply_to_long_video;
        public static final int message_reply_to_moviedate_replay;
        public static final int message_reply_to_preview_reply;
        public static final int message_reply_to_reply;
        public static final int message_reply_to_topic;
        public static final int mine_discussion;
        public static final int mine_header_tip;
        public static final int mine_salegoods_entrance_tips;
        public static final int mine_service_click_expand;
        public static final int mine_subscribe_empty;
        public static final int mine_subscribe_title;
        public static final int more_artiste_picture;
        public static final int more_hot_text;
        public static final int more_intro;
        public static final int more_production;
        public static final int movie_known;
        public static final int movie_network_error;
        public static final int msg_center_title_comment;
        public static final int msg_center_title_conversation;
        public static final int msg_center_title_notice;
        public static final int msg_tao_nickname_tips;
        public static final int my_coupons;
        public static final int my_follow;
        public static final int my_invalid_coupons;
        public static final int my_invalid_privileges;
        public static final int my_profile_activity_title;
        public static final int my_salegoods;
        public static final int my_tickets;
        public static final int mycomment_comment_done;
        public static final int mycoupon_empty_hint;
        public static final int mycoupon_empty_invalide_hint;
        public static final int mycoupons_title_dm;
        public static final int mycoupons_title_ext;
        public static final int mycoupons_title_tpp;
        public static final int net_status_notice;
        public static final int nft;
        public static final int no_purchased_video_empty;
        public static final int no_purchased_video_tip;
        public static final int not_support_share;
        public static final int notify_push_state_active;
        public static final int notify_push_state_inactive;
        public static final int open_day_postfix;
        public static final int order_complete;
        public static final int order_list_empty_hint;
        public static final int order_salegoods_list_empty_hint;
        public static final int order_salegoodslist_empty_subhint;
        public static final int order_ticket_v2_left_time;
        public static final int ordering_dialog_btn;
        public static final int oscar_article_film_express_title;
        public static final int oscar_done_list_empty;
        public static final int oscar_done_list_empty_other;
        public static final int oscar_uncomment_num;
        public static final int oscar_wanted_performance_empty;
        public static final int oscar_wanted_performance_list_empty_other;
        public static final int page_empty_text;
        public static final int permission_request_des_calender_add_remind;
        public static final int permission_request_des_camera_default;
        public static final int permission_request_des_camera_scan;
        public static final int permission_request_des_camera_user_portal;
        public static final int person_tab_all;
        public static final int personal_info_collect_list;
        public static final int personal_info_share_list;
        public static final int phone_coupon_get_title;
        public static final int statemanager_network_error;
        public static final int suitable_film_list_empty;
        public static final int tab_title_article;
        public static final int tab_title_cinema;
        public static final int tab_title_damai;
        public static final int tab_title_home;
        public static final int tab_title_profile;
        public static final int tag_film_detail_page_recyclerview;
        public static final int tag_film_detail_top_block;
        public static final int take_ticket_success_txt;
        public static final int take_ticket_txt;
        public static final int template_download_mobile_tips;
        public static final int ticket_calendar_desc;
        public static final int ticket_count;
        public static final int ticket_count2;
        public static final int ticket_count3;
        public static final int ticket_detail_endorse_normal;
        public static final int ticket_detail_endorsed;
        public static final int ticket_detail_pay_success_alert;
        public static final int ticket_detail_refund_normal;
        public static final int ticket_detail_refunding;
        public static final int ticket_detail_see_rules;
        public static final int ticket_see_refund_amount;
        public static final int ticket_tao_mai_member_dialog_title;
        public static final int ticket_timer_text;
        public static final int time_line_registry;
        public static final int title_cinema;
        public static final int title_film_btn_nowplaying;
        public static final int title_film_btn_nowplaying_new;
        public static final int title_film_btn_online_video;
        public static final int title_film_btn_upcoming;
        public static final int title_selectable_film_list;
        public static final int title_suitable_film_list;
        public static final int tpp_cancel;
        public static final int tpp_confirm;
        public static final int tpp_official_secretary;
        public static final int type_choose_defalut;
        public static final int uncollect_fail;
        public static final int uncollect_sucess;
        public static final int up_introduce_text;
        public static final int user_portrait_choose_label_notice;
        public static final int user_portrait_label_submit_error;
        public static final int user_portrait_label_submit_success;
        public static final int vertical_empty_txt;
        public static final int vertical_error_text;
        public static final int vertical_point_text;
        public static final int video_blank;
        public static final int video_has_right_tip;
        public static final int video_has_youku_vip_right;
        public static final int video_try_see_finish;
        public static final int video_try_see_tip;
        public static final int video_try_time;
        public static final int want_delete_alert_comment;
        public static final int want_delete_alert_no_comment;
        public static final int want_list_title_film;
        public static final int want_list_title_performance;
        public static final int warm_tip;
        public static final int write_comment;
        public static final int youku_video_banner_title;

        static {
            // The remaining IDs are assigned here, once, when the class is initialized. They follow
            // the same type 0x12 numbering and pick up at entry 0x03D4 (2131887060). Entry 0x03D3 is
            // skipped, as with the other gaps in this class.
            film_detail_dynamic_article_title = 2131887060;
            film_detail_friend_list_title = 2131887063;
            film_detail_preschedule_remark_desc = 2131887075;
            film_detail_topic_list_title = 2131887088;
            film_detail_v2_base_no_comment_text = 2131887093;
            film_detail_v2_reputation_has_award_text = 2131887094;
            film_detail_v2_reputation_has_favor_text = 2131887095;
            film_detail_v2_reputation_has_score_text = 2131887096;
            film_detail_v2_reputation_has_watch_text = 2131887097;
            film_detail_v2_reputation_member_has_score_text = 2131887098;
            film_detail_v2_reputation_no_score_people_text = 2131887100;
            film_detail_v2_reputation_no_score_text = 2131887101;
            film_detail_v2_reputation_no_star_text = 2131887102;
            film_detail_v2_reputation_no_time_text = 2131887103;
            // The digits in these names are part of the resource names as declared. Keep them exactly
            // as written, because callers refer to these fields by name.
            film_list_error_btn_52000_56003 = 2131887120;
            film_list_error_message_250009 = 2131887121;
            film_list_error_message_52000 = 2131887122;
            film_list_error_message_56003 = 2131887123;
            film_open_day_list_title = 2131887127;
            film_open_day_postfix5 = 2131887132;
            film_rank_count = 2131887134;
            film_search_empty = 2131887135;
            film_search_empty_desc = 2131887136;
            film_update_time = 2131887138;
            framework_pull_refresh = 2131887281;
            framework_second_guide_tip = 2131887284;
            friend_comment_empty = 2131887286;
            go_login = 2131887299;
            group_closed = 2131887306;
            group_movie_people_num = 2131887307;
            home_benefit_buy_hot = 2131887340;
            home_benefit_lottery_draw_fail = 2131887344;
            home_benefit_receive_fail = 2131887345;
            home_search_tip = 2131887350;
            homepage_buy = 2131887353;
            homepage_pre = 2131887355;
            homepage_watch_film = 2131887356;
            icon_font_add = 2131887364;
            icon_font_arrow_normal_down = 2131887368;
            icon_font_arrow_right = 2131887369;
            icon_font_bank_special_offer = 2131887372;
            icon_font_billboard_down = 2131887373;
            icon_font_billboard_not_change = 2131887375;
            icon_font_billboard_up = 2131887376;
            icon_font_block_more = 2131887377;
            icon_font_check_icon = 2131887380;
            icon_font_checked = 2131887382;
            icon_font_close = 2131887384;
            icon_font_close_bold = 2131887385;
            icon_font_close_line = 2131887386;
            icon_font_community_add = 2131887392;
            icon_font_coupon = 2131887393;
            icon_font_delete = 2131887395;
            icon_font_edit_stroke = 2131887397;
            icon_font_failed = 2131887400;
            icon_font_failed_90e = 2131887401;
            icon_font_left_small = 2131887421;
            icon_font_mark_fill = 2131887428;
            icon_font_mark_line = 2131887429;
            icon_font_movie_card = 2131887431;
            icon_font_mute_off = 2131887432;
            icon_font_mute_on = 2131887433;
            icon_font_news_center = 2131887438;
            icon_font_personal_setting_icon = 2131887443;
            icon_font_right_small = 2131887455;
            icon_font_score_star = 2131887461;
            icon_font_selected_no = 2131887463;
            icon_font_share = 2131887464;
            icon_font_special_offer = 2131887468;
            icon_font_status_exchanged = 2131887470;
            icon_font_status_expire = 2131887471;
            icon_font_status_invalided = 2131887472;
            icon_font_status_used = 2131887477;
            icon_font_status_using = 2131887478;
            icon_font_success = 2131887479;
            icon_font_success_90d = 2131887480;
            icon_font_time_fill = 2131887487;
            icon_font_tip_icon = 2131887489;
            icon_font_titlebar_back = 2131887490;
            icon_font_zoom = 2131887503;
            icon_font_zoom_out = 2131887504;
            iconf_add_favor = 2131887508;
            iconf_add_focus = 2131887509;
            iconf_add_focus_already = 2131887510;
            iconf_checked_yes = 2131887524;
            iconf_delete_comment = 2131887536;
            iconf_discover_share = 2131887541;
            iconf_down_arrow = 2131887547;
            iconf_error = 2131887557;
            iconf_exchanged = 2131887558;
            iconf_invalid = 2131887587;
            iconf_is_add_favor = 2131887588;
            iconf_long_video_brightness = 2131887596;
            iconf_long_video_volume = 2131887605;
            iconf_long_video_volume_silence = 2131887606;
            iconf_overdue = 2131887631;
            iconf_rank_watched_down = 2131887644;
            iconf_rank_watched_hold = 2131887645;
            iconf_rank_watched_up = 2131887647;
            iconf_refunded = 2131887654;
            iconf_refunding = 2131887656;
            iconf_right_arrow = 2131887659;
            iconf_round_check_fill = 2131887663;
            iconf_scan = 2131887669;
            iconf_selected_no = 2131887674;
            iconf_share = 2131887676;
            iconf_time = 2131887699;
            iconf_up_arrow = 2131887703;
            iconf_video_play = 2131887712;
            iconf_want_watch = 2131887716;
            iconf_watched = 2131887719;
            // The jump from 2131887719 to 2131888261 skips 542 entry numbers, which is the largest gap
            // in this class. It is not a typo, so leave it in place.
            ipmall = 2131888261;
            join_chat = 2131888263;
            known = 2131888279;
            last_pub_time = 2131888281;
            leading_role_prefix = 2131888282;
            let_her_go = 2131888284;
            like_it = 2131888285;
            like_it_done = 2131888286;
            link_long_video_history = 2131888288;
            list_audience = 2131888289;
            list_card = 2131888290;
            list_coupons = 2131888291;
            list_my_art_castle = 2131888298;
            list_shipping_address = 2131888304;
            list_show = 2131888305;
            list_tickets = 2131888307;
            long_video_buy_desc = 2131888319;
            member_entrance_default_subtitle = 2131888365;
            member_entrance_default_subtitle_no_login = 2131888366;
            message_center = 2131888374;
            message_favor_to_content = 2131888375;
            message_favor_to_discuss = 2131888376;
            message_favor_to_discuss_replay = 2131888377;
            message_favor_to_long_video = 2131888378;
            message_favor_to_moviedate_replay = 2131888379;
            message_favor_to_preview_reply = 2131888380;
            message_favour_to_comment = 2131888381;
            message_replay_to_discuss = 2131888382;
            message_replay_to_discuss_replay = 2131888383;
            message_reply_to_article = 2131888384;
            message_reply_to_comment = 2131888385;
            message_reply_to_content = 2131888386;
            message_reply_to_long_video = 2131888387;
            message_reply_to_moviedate_replay = 2131888388;
            message_reply_to_preview_reply = 2131888389;
            message_reply_to_reply = 2131888390;
            message_reply_to_topic = 2131888391;
            mine_discussion = 2131888393;
            mine_header_tip = 2131888395;
            mine_salegoods_entrance_tips = 2131888396;
            mine_service_click_expand = 2131888397;
            mine_subscribe_empty = 2131888399;
            mine_subscribe_title = 2131888400;
            more_artiste_picture = 2131888479;
            more_hot_text = 2131888480;
            more_intro = 2131888481;
            more_production = 2131888482;
            movie_known = 2131888484;
            movie_network_error = 2131888485;
            msg_center_title_comment = 2131888495;
            msg_center_title_conversation = 2131888496;
            msg_center_title_notice = 2131888497;
            msg_tao_nickname_tips = 2131888498;
            my_coupons = 2131888601;
            my_follow = 2131888602;
            my_invalid_coupons = 2131888603;
            my_invalid_privileges = 2131888604;
            my_profile_activity_title = 2131888606;
            my_salegoods = 2131888607;
            my_tickets = 2131888608;
            mycomment_comment_done = 2131888609;
            mycoupon_empty_hint = 2131888616;
            mycoupon_empty_invalide_hint = 2131888617;
            mycoupons_title_dm = 2131888618;
            mycoupons_title_ext = 2131888619;
            mycoupons_title_tpp = 2131888620;
            net_status_notice = 2131888625;
            nft = 2131888630;
            no_purchased_video_empty = 2131888645;
            no_purchased_video_tip = 2131888646;
            not_support_share = 2131888655;
            notify_push_state_active = 2131888667;
            notify_push_state_inactive = 2131888668;
            open_day_postfix = 2131888695;
            order_complete = 2131888703;
            order_list_empty_hint = 2131888708;
            order_salegoods_list_empty_hint = 2131888714;
            order_salegoodslist_empty_subhint = 2131888715;
            order_ticket_v2_left_time = 2131888717;
            ordering_dialog_btn = 2131888737;
            oscar_article_film_express_title = 2131888884;
            oscar_done_list_empty = 2131888885;
            oscar_done_list_empty_other = 2131888886;
            oscar_uncomment_num = 2131888890;
            oscar_wanted_performance_empty = 2131888893;
            oscar_wanted_performance_list_empty_other = 2131888894;
            page_empty_text = 2131888900;
            permission_request_des_calender_add_remind = 2131888920;
            permission_request_des_camera_default = 2131888923;
            permission_request_des_camera_scan = 2131888924;
            permission_request_des_camera_user_portal = 2131888925;
            person_tab_all = 2131888937;
            personal_info_collect_list = 2131888938;
            personal_info_share_list = 2131888939;
            phone_coupon_get_title = 2131888942;
            pic_index_num = 2131888948;
            picture_number = 2131888950;
            play_count_suffix = 2131888954;
            presale_bind_errer_common = 2131888957;
            presale_bind_errer_large_number = 2131888958;
            presale_bind_errer_not_exist = 2131888959;
            presale_bind_title_approved = 2131888960;
            presale_bind_title_double = 2131888961;
            presale_bind_title_expire = 2131888962;
            presale_bind_title_invalid = 2131888963;
            presale_bind_title_locked = 2131888964;
            presale_canceled = 2131888965;
            presale_detail_delete_confirm = 2131888966;
            presale_detail_delete_fail = 2131888967;
            presale_detail_delete_sucess = 2131888968;
            presale_detail_unbind_confirm = 2131888969;
            presale_detail_unbind_fail = 2131888970;
            presale_detail_unbind_sucess = 2131888971;
            presale_exchange_title = 2131888976;
            presale_locking = 2131888981;
            presale_noopen = 2131888982;
            presale_noschedule = 2131888983;
            presale_overdue = 2131888984;
            presale_success = 2131888985;
            presale_used = 2131888986;
            privacy_dialog_bottom_des = 2131888988;
            privacy_sms_push_enable_des = 2131888991;
            product_buyone_giveone = 2131888998;
            product_coupon_check_invalid_privilege = 2131889000;
            product_coupon_get_coupon = 2131889004;
            product_detail_delete_confirm = 2131889005;
            product_detail_delete_confirm2 = 2131889006;
            product_detail_delete_confirm3 = 2131889007;
            product_detail_delete_confirm_subtitle = 2131889009;
            product_detail_introduction = 2131889015;
            product_detail_ps_locking = 2131889022;
            product_detail_ps_title = 2131889024;
            product_detail_refund_disable_alert = 2131889025;
            product_detail_refund_failed_text = 2131889026;
            product_detail_refunding_text = 2131889028;
            product_detail_sale_goods_unpay_text = 2131889031;
            product_detail_sg_title = 2131889032;
            product_detail_suit_cinemas = 2131889033;
            product_detail_suit_films = 2131889034;
            product_detail_suit_mcard = 2131889035;
            product_detail_tk_endorse_unpay = 2131889040;
            product_detail_tk_endorsed = 2131889041;
            product_detail_tk_endorsing = 2131889042;
            product_detail_tk_pay_success = 2131889043;
            product_detail_tk_pay_success_endorse_toast = 2131889044;
            product_detail_tk_pay_success_toast = 2131889045;
            product_detail_tk_play_end = 2131889046;
            product_detail_tk_playing = 2131889047;
            product_detail_tk_refunded = 2131889049;
            product_detail_tk_seller = 2131889051;
            product_detail_tk_title = 2131889052;
            product_detail_tk_two_day_timer = 2131889053;
            product_detail_tk_unpay = 2131889054;
            product_detail_unpay_text = 2131889056;
            product_exchange_coupon = 2131889057;
            product_message_unknow_dialog_cancel = 2131889059;
            product_message_unknow_dialog_ok = 2131889060;
            product_message_unknow_dialog_title = 2131889061;
            product_sale_goods_number = 2131889062;
            product_ticket_festival = 2131889065;
            production = 2131889066;
            profile_check_afterlogin = 2131889067;
            profile_comment_title = 2131889068;
            profile_movie_time_commet_like = 2131889072;
            profile_movie_time_commet_score = 2131889073;
            profile_movie_time_commet_score_pre = 2131889074;
            profile_movie_time_commet_title_want_see = 2131889075;
            profile_movie_time_commet_title_watched = 2131889076;
            profile_movie_time_header_subtitle = 2131889077;
            profile_show_time_commet_title_want_see = 2131889078;
            profile_show_time_commet_title_watched = 2131889079;
            profile_show_time_uncommet_title_watched = 2131889080;
            profile_sumnum_des = 2131889081;
            profile_wanted_hot_show_numdes = 2131889082;
            profile_wantend_title = 2131889083;
            profile_watched_title = 2131889084;
            profile_watched_unrecommend_numdes = 2131889085;
            publish_comment_success_toast = 2131889102;
            rank_list_left_right_wheat = 2131889140;
            ranking_box_title = 2131889141;
            ranking_remark_title = 2131889142;
            ranking_want_title = 2131889143;
            receive_sum = 2131889149;
            recommend_for_you = 2131889153;
            refund_advice_count_left = 2131889159;
            refund_advice_number_over_tip = 2131889160;
            refund_amount = 2131889161;
            refund_apply_title = 2131889165;
            refund_commit_request = 2131889168;
            refund_error_zero = 2131889173;
            refund_has_selected = 2131889174;
            refund_offer_return_description = 2131889175;
            refund_please_select_one_reason = 2131889177;
            refund_please_select_reason = 2131889178;
            refund_reasons = 2131889181;
            refund_request = 2131889182;
            refund_return_rule = 2131889188;
            refund_return_rule_tip = 2131889189;
            refund_rules = 2131889190;
            refund_status_fail = 2131889191;
            refund_status_success = 2131889192;
            refund_this_time_reason = 2131889193;
            refund_this_time_reason_tip = 2131889195;
            region_list_load_fail = 2131889201;
            remark_title = 2131889204;
            sale_foods = 2131889250;
            sale_goods_combo_type_title = 2131889253;
            sale_goods_detail_pay_success_alert = 2131889256;
            sale_goods_exchange_time_formater = 2131889257;
            sale_goods_num = 2131889261;
            sale_goods_tip2 = 2131889263;
            sale_goods_tip4 = 2131889265;
            salegoods_detail_delete_confirm = 2131889272;
            salegoods_detail_delete_confirm3 = 2131889274;
            salegoods_detail_delete_confirm_subtitle = 2131889276;
            search_result_empty = 2131889302;
            search_title_all_artiste = 2131889303;
            search_title_all_cinema = 2131889304;
            search_title_all_default = 2131889305;
            search_title_all_film = 2131889306;
            search_title_all_performance = 2131889307;
            see_all_rank_list = 2131889319;
            send_again_left_time = 2131889325;
            send_phone_verify_code = 2131889327;
            setting_alipay_setting_title = 2131889333;
            settings_version_title = 2131889335;
            small_food_tickets = 2131889383;
            smartvideo_category_recommend = 2131889384;
            some_body = 2131889386;
            statemanager_network_error = 2131889414;
            suitable_film_list_empty = 2131889434;
            tab_title_article = 2131889449;
            tab_title_cinema = 2131889450;
            tab_title_damai = 2131889453;
            tab_title_home = 2131889455;
            tab_title_profile = 2131889457;
            // These two names start with tag_, but like every other field here they are string IDs
            // with type 0x12. Their values lie in the same range as the other strings.
            tag_film_detail_page_recyclerview = 2131889459;
            tag_film_detail_top_block = 2131889460;
            take_ticket_success_txt = 2131889464;
            take_ticket_txt = 2131889465;
            template_download_mobile_tips = 2131889508;
            ticket_calendar_desc = 2131889515;
            ticket_count = 2131889516;
            ticket_count2 = 2131889517;
            ticket_count3 = 2131889518;
            ticket_detail_endorse_normal = 2131889521;
            ticket_detail_endorsed = 2131889523;
            ticket_detail_pay_success_alert = 2131889526;
            ticket_detail_refund_normal = 2131889527;
            ticket_detail_refunding = 2131889529;
            ticket_detail_see_rules = 2131889532;
            ticket_see_refund_amount = 2131889540;
            ticket_tao_mai_member_dialog_title = 2131889545;
            ticket_timer_text = 2131889546;
            time_line_registry = 2131889553;
            title_cinema = 2131889559;
            title_film_btn_nowplaying = 2131889561;
            title_film_btn_nowplaying_new = 2131889562;
            title_film_btn_online_video = 2131889563;
            title_film_btn_upcoming = 2131889565;
            title_selectable_film_list = 2131889569;
            title_suitable_film_list = 2131889572;
            tpp_cancel = 2131889580;
            tpp_confirm = 2131889582;
            tpp_official_secretary = 2131889588;
            type_choose_defalut = 2131889606;
            uncollect_fail = 2131889624;
            uncollect_sucess = 2131889625;
            up_introduce_text = 2131889627;
            user_portrait_choose_label_notice = 2131889640;
            user_portrait_label_submit_error = 2131889642;
            user_portrait_label_submit_success = 2131889643;
            vertical_empty_txt = 2131889657;
            vertical_error_text = 2131889658;
            vertical_point_text = 2131889660;
            video_blank = 2131889754;
            video_has_right_tip = 2131889757;
            video_has_youku_vip_right = 2131889758;
            video_try_see_finish = 2131889761;
            video_try_see_tip = 2131889762;
            video_try_time = 2131889763;
            want_delete_alert_comment = 2131889772;
            want_delete_alert_no_comment = 2131889773;
            want_list_title_film = 2131889777;
            want_list_title_performance = 2131889778;
            warm_tip = 2131889789;
            write_comment = 2131889805;
            // This is the highest value in the class: 2131889815 is 0x7F120E97, which is entry 3735.
            // That is well below the 16-bit entry limit of 65535, so the type and package bytes are
            // unaffected.
            youku_video_banner_title = 2131889815;
        }
    }

    /**
     * Holds one int id per style name, for use wherever a style id is expected. The class is final and
     * its only constructor is private, so it cannot be subclassed and no instance is made here; every
     * value is read through a static field. Most fields are compile-time constants. Any class compiled
     * against one of them keeps its own copy of the number, so changing a value here reaches that
     * caller only after it is recompiled. The blank finals assigned in the static block at the end
     * follow different rules, described at each of them.
     */
    public static final class style {
        /**
         * This is the lowest id in the class, 2131951616. The highest is
         * watched_white_button_style_small at 2131952815, so every value falls in that span of 1200
         * numbers. All values are positive and far below Integer.MAX_VALUE (2147483647).
         */
        public static final int AccountListItemContainer = 2131951616;
        public static final int ActionSheetDialogAnimation = 2131951617;
        public static final int ActionSheetDialogStyle = 2131951618;
        public static final int ActivityFlag = 2131951619;
        public static final int ActivityNoAnimation = 2131951620;
        public static final int AlertDialog_AppCompat = 2131951621;
        public static final int AlertDialog_AppCompat_Light = 2131951622;
        public static final int AliDialog_Status_Container = 2131951623;
        public static final int AliUserAppThemeBase = 2131951624;
        public static final int AliUserAppThemeLogin = 2131951625;
        public static final int AliUserAppThemeLoginBase = 2131951626;
        public static final int AliUserButtonStyle = 2131951627;
        public static final int AliUserDialogTheme = 2131951628;
        public static final int AliUserEditParentLayoutStyle = 2131951629;
        public static final int AliUserEditTextStyle = 2131951630;
        public static final int AliUserEditTextTheme = 2131951631;
        public static final int AliUserFuncTextAppearance = 2131951632;
        public static final int AliUserLoginTransparentTheme = 2131951633;
        public static final int AliUserMenuAnimation = 2131951634;
        public static final int AliUserMenuTextAppearance = 2131951635;
        public static final int AliUserToolbarMenuTextStyle = 2131951636;
        public static final int AliUserTransparentTheme = 2131951637;
        public static final int Aliuser_Theme_Permission_Transparent = 2131951638;
        public static final int AliuserNewTextApperance = 2131951639;
        public static final int AndroidThemeColorAccentYellow = 2131951640;
        public static final int AnimBottom = 2131951641;
        public static final int Animation_AppCompat_Dialog = 2131951642;
        public static final int Animation_AppCompat_DropDownUp = 2131951643;
        public static final int Animation_AppCompat_Tooltip = 2131951644;
        public static final int Animation_Design_BottomSheetDialog = 2131951645;
        /**
         * Declaration order and id order differ. This field is 2131951647 while the next one is
         * 2131951646. Never work out an id from a neighbour's id plus or minus one; read the field
         * itself.
         */
        public static final int Animation_FromCommonBusiness = 2131951647;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 2131951646;
        public static final int AppBaseTheme = 2131951648;
        public static final int AppTheme = 2131951649;
        public static final int AppTheme_translucent_bricks = 2131951650;
        public static final int AppTheme_translucent_bricks_classic = 2131951651;
        public static final int AppTheme_translucent_bricks_pioneer = 2131951652;
        public static final int AppTheme_translucent_no_anim = 2131951653;
        public static final int AppTheme_translucent_no_animPioneer = 2131951654;
        public static final int ArticleImageStyle = 2131951655;
        public static final int Assist_Style = 2131951656;
        public static final int AwesomeDialogAnimation = 2131951657;
        /**
         * 2131951878 is far from the Base_ ids around it (2131951657 above, 2131951658 below), so a
         * shared name prefix does not mean adjacent ids. It sits instead between
         * Base_Widget_MaterialComponents_TextView (2131951877) and Base_Translucent (2131951879).
         */
        public static final int BaseTbmovieTheme = 2131951878;
        public static final int Base_AlertDialog_AppCompat = 2131951658;
        public static final int Base_AlertDialog_AppCompat_Light = 2131951659;
        public static final int Base_Animation_AppCompat_Dialog = 2131951660;
        public static final int Base_Animation_AppCompat_DropDownUp = 2131951661;
        public static final int Base_Animation_AppCompat_Tooltip = 2131951662;
        public static final int Base_CardView = 2131951663;
        /**
         * By name this field comes first, since 'B' sorts before '_'. Its id, 2131951665, is still one
         * higher than the next field's 2131951664.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 2131951665;
        public static final int Base_DialogWindowTitle_AppCompat = 2131951664;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 2131951666;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 2131951667;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 2131951668;
        public static final int Base_TextAppearance_AppCompat = 2131951669;
        public static final int Base_TextAppearance_AppCompat_Body1 = 2131951670;
        public static final int Base_TextAppearance_AppCompat_Body2 = 2131951671;
        public static final int Base_TextAppearance_AppCompat_Button = 2131951672;
        public static final int Base_TextAppearance_AppCompat_Caption = 2131951673;
        public static final int Base_TextAppearance_AppCompat_Display1 = 2131951674;
        public static final int Base_TextAppearance_AppCompat_Display2 = 2131951675;
        public static final int Base_TextAppearance_AppCompat_Display3 = 2131951676;
        public static final int Base_TextAppearance_AppCompat_Display4 = 2131951677;
        public static final int Base_TextAppearance_AppCompat_Headline = 2131951678;
        public static final int Base_TextAppearance_AppCompat_Inverse = 2131951679;
        public static final int Base_TextAppearance_AppCompat_Large = 2131951680;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131951681;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131951682;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131951683;
        public static final int Base_TextAppearance_AppCompat_Medium = 2131951684;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131951685;
        public static final int Base_TextAppearance_AppCompat_Menu = 2131951686;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 2131951687;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131951688;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131951689;
        public static final int Base_TextAppearance_AppCompat_Small = 2131951690;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131951691;
        public static final int Base_TextAppearance_AppCompat_Subhead = 2131951692;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131951693;
        public static final int Base_TextAppearance_AppCompat_Title = 2131951694;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131951695;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 2131951696;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131951697;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131951698;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131951699;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131951700;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131951701;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131951702;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131951703;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 2131951704;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131951705;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2131951706;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131951707;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131951708;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131951709;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131951710;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131951711;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131951712;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131951713;
        public static final int Base_TextAppearance_MaterialComponents_Badge = 2131951714;
        public static final int Base_TextAppearance_MaterialComponents_Button = 2131951715;
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 2131951716;
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 2131951717;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131951718;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131951719;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131951720;
        public static final int Base_ThemeOverlay_AppCompat = 2131951754;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131951755;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 2131951756;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131951757;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 2131951758;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2131951759;
        public static final int Base_ThemeOverlay_AppCompat_Light = 2131951760;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 2131951761;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131951762;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 2131951763;
        public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2131951764;
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131951765;
        public static final int Base_Theme_AppCompat = 2131951721;
        public static final int Base_Theme_AppCompat_CompactMenu = 2131951722;
        public static final int Base_Theme_AppCompat_Dialog = 2131951723;
        /**
         * DialogWhenLarge is 2131951727, higher than the three Dialog_ variants declared after it
         * (2131951724 to 2131951726).
         */
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131951727;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 2131951724;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131951725;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131951726;
        public static final int Base_Theme_AppCompat_Light = 2131951728;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131951729;
        public static final int Base_Theme_AppCompat_Light_Dialog = 2131951730;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131951734;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131951731;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131951732;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131951733;
        public static final int Base_Theme_MaterialComponents = 2131951735;
        public static final int Base_Theme_MaterialComponents_Bridge = 2131951736;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 2131951737;
        public static final int Base_Theme_MaterialComponents_Dialog = 2131951738;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 2131951743;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 2131951739;
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 2131951740;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 2131951741;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 2131951742;
        public static final int Base_Theme_MaterialComponents_Light = 2131951744;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 2131951745;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 2131951746;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131951747;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 2131951748;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 2131951753;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 2131951749;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 2131951750;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 2131951751;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 2131951752;
        public static final int Base_Translucent = 2131951879;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 2131951775;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 2131951776;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131951777;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131951778;
        public static final int Base_V14_Theme_MaterialComponents = 2131951766;
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 2131951767;
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 2131951768;
        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 2131951769;
        public static final int Base_V14_Theme_MaterialComponents_Light = 2131951770;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 2131951771;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131951772;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 2131951773;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 2131951774;
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2131951787;
        public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 2131951788;
        public static final int Base_V21_Theme_AppCompat = 2131951779;
        public static final int Base_V21_Theme_AppCompat_Dialog = 2131951780;
        public static final int Base_V21_Theme_AppCompat_Light = 2131951781;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131951782;
        public static final int Base_V21_Theme_MaterialComponents = 2131951783;
        public static final int Base_V21_Theme_MaterialComponents_Dialog = 2131951784;
        public static final int Base_V21_Theme_MaterialComponents_Light = 2131951785;
        public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 2131951786;
        public static final int Base_V22_Theme_AppCompat = 2131951789;
        public static final int Base_V22_Theme_AppCompat_Light = 2131951790;
        public static final int Base_V23_Theme_AppCompat = 2131951791;
        public static final int Base_V23_Theme_AppCompat_Light = 2131951792;
        public static final int Base_V26_Theme_AppCompat = 2131951793;
        public static final int Base_V26_Theme_AppCompat_Light = 2131951794;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 2131951795;
        public static final int Base_V28_Theme_AppCompat = 2131951796;
        public static final int Base_V28_Theme_AppCompat_Light = 2131951797;
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2131951802;
        public static final int Base_V7_Theme_AppCompat = 2131951798;
        public static final int Base_V7_Theme_AppCompat_Dialog = 2131951799;
        public static final int Base_V7_Theme_AppCompat_Light = 2131951800;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131951801;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131951803;
        public static final int Base_V7_Widget_AppCompat_EditText = 2131951804;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 2131951805;
        public static final int Base_Widget_AppCompat_ActionBar = 2131951806;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131951807;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131951808;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131951809;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131951810;
        public static final int Base_Widget_AppCompat_ActionButton = 2131951811;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131951812;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131951813;
        public static final int Base_Widget_AppCompat_ActionMode = 2131951814;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 2131951815;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131951816;
        public static final int Base_Widget_AppCompat_Button = 2131951817;
        public static final int Base_Widget_AppCompat_ButtonBar = 2131951823;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131951824;
        public static final int Base_Widget_AppCompat_Button_Borderless = 2131951818;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131951819;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131951820;
        public static final int Base_Widget_AppCompat_Button_Colored = 2131951821;
        public static final int Base_Widget_AppCompat_Button_Small = 2131951822;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131951825;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131951826;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131951827;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131951828;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131951829;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131951830;
        public static final int Base_Widget_AppCompat_EditText = 2131951831;
        public static final int Base_Widget_AppCompat_ImageButton = 2131951832;
        public static final int Base_Widget_AppCompat_Light_ActionBar = 2131951833;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131951834;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131951835;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131951836;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131951837;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131951838;
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131951839;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131951840;
        public static final int Base_Widget_AppCompat_ListMenuView = 2131951841;
        public static final int Base_Widget_AppCompat_ListPopupWindow = 2131951842;
        public static final int Base_Widget_AppCompat_ListView = 2131951843;
        public static final int Base_Widget_AppCompat_ListView_DropDown = 2131951844;
        public static final int Base_Widget_AppCompat_ListView_Menu = 2131951845;
        public static final int Base_Widget_AppCompat_PopupMenu = 2131951846;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131951847;
        public static final int Base_Widget_AppCompat_PopupWindow = 2131951848;
        public static final int Base_Widget_AppCompat_ProgressBar = 2131951849;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131951850;
        public static final int Base_Widget_AppCompat_RatingBar = 2131951851;
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2131951852;
        public static final int Base_Widget_AppCompat_RatingBar_Small = 2131951853;
        public static final int Base_Widget_AppCompat_SearchView = 2131951854;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131951855;
        public static final int Base_Widget_AppCompat_SeekBar = 2131951856;
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 2131951857;
        public static final int Base_Widget_AppCompat_Spinner = 2131951858;
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131951859;
        public static final int Base_Widget_AppCompat_TextView = 2131951860;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131951861;
        public static final int Base_Widget_AppCompat_Toolbar = 2131951862;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131951863;
        public static final int Base_Widget_Design_TabLayout = 2131951864;
        public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 2131951865;
        public static final int Base_Widget_MaterialComponents_CheckedTextView = 2131951866;
        public static final int Base_Widget_MaterialComponents_Chip = 2131951867;
        public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 2131951868;
        public static final int Base_Widget_MaterialComponents_PopupMenu = 2131951869;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 2131951870;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2131951871;
        public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 2131951872;
        public static final int Base_Widget_MaterialComponents_Slider = 2131951873;
        public static final int Base_Widget_MaterialComponents_Snackbar = 2131951874;
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 2131951875;
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 2131951876;
        public static final int Base_Widget_MaterialComponents_TextView = 2131951877;
        public static final int BottomActionSheetAnim = 2131951880;
        public static final int BottomActionSheetDialogStyle = 2131951881;
        public static final int BottomSheet_Persistent = 2131951882;
        public static final int BricksArtistTabStyle = 2131951883;
        public static final int BricksGenericDialogTheme = 2131951884;
        public static final int BricksScriptTabStyle = 2131951885;
        public static final int BricksThemeDialogTheme = 2131951886;
        public static final int BuyNowTipDialogStyle = 2131951887;
        public static final int CardView = 2131951888;
        public static final int CardView_Dark = 2131951889;
        public static final int CardView_Light = 2131951890;
        public static final int ChannelArtistTabStyle = 2131951891;
        public static final int CinemaList_Address = 2131951892;
        public static final int CinemaList_Distance = 2131951893;
        public static final int CommonListItemContainerWhite = 2131951894;
        public static final int CommonListItemContainerWhite2 = 2131951895;
        public static final int CommonListItemContainerWhiteAlpha95 = 2131951896;
        public static final int CommonListItemContainerWhiteGoodHeader = 2131951897;
        public static final int CommonListItemContainerWhiteOrderHeader = 2131951898;
        public static final int CommonListItemContainerWhiteSaleItem = 2131951899;
        public static final int CommonListItemOrderHeaderContainerWhite = 2131951900;
        public static final int CommonListItemOrderTitle = 2131951901;
        public static final int CommonListItemText = 2131951902;
        public static final int CommonListItemTitle = 2131951903;
        public static final int CommonTabStyle = 2131951904;
        public static final int CommunityPosterCard = 2131951905;
        public static final int CustomCheckBoxTheme = 2131951906;
        public static final int CustomTabText = 2131951907;
        public static final int DMBaseTokenDefault = 2131951908;
        public static final int DMBaseTokenPioneer = 2131951909;
        public static final int DMDialogStyle = 2131951910;
        public static final int DMSemanticsTokenDefault = 2131951911;
        public static final int DMTabThemeDefault = 2131951912;
        public static final int DMTabThemePioneer = 2131951913;
        public static final int DMTextViewStyle = 2131951914;
        public static final int DMThemeDefault = 2131951915;
        public static final int DMThemePioneer = 2131951916;
        public static final int DMThemeSemanticsPioneer = 2131951917;
        public static final int DerivationImageStyle = 2131951918;
        public static final int DialogButton = 2131951920;
        public static final int DialogButtonFullLine = 2131951921;
        public static final int DialogFragmentNoPaddingStyle = 2131951922;
        public static final int DialogText = 2131951923;
        public static final int DialogTextMiddle = 2131951924;
        public static final int DialogTextTop = 2131951925;
        /**
         * Blank final, set to 2131951926 in the static block. It is not a compile-time constant, so it
         * cannot serve as a switch case label or in any other constant expression. Every read goes to
         * this field at runtime and first runs this class's static initialization.
         */
        public static final int DialogTheme;
        public static final int DialogWindowTheme = 2131951927;
        public static final int Dialog_Status_Container = 2131951919;
        public static final int EmptyTheme = 2131951928;
        public static final int ExpandTextStyle = 2131951929;
        public static final int FaceNoAnimation = 2131951930;
        public static final int FaceNoAnimationTheme = 2131951931;
        public static final int FaceTranslucentNoAnimationTheme = 2131951932;
        public static final int FeedNewCard = 2131951933;
        public static final int FilmDetailAnchorTabStyle = 2131951934;
        public static final int FilmDetailAnchorTabStylePioneer = 2131951935;
        public static final int FilmDetailTabStyle = 2131951936;
        public static final int FilmDetailTabStylePioneer = 2131951937;
        public static final int FilmDetailThemeDefault;
        public static final int FilmDetailThemePioneer = 2131951939;
        public static final int FilmDetail_Block_itemTitle_Black = 2131951940;
        public static final int FilmDetail_Block_itemTitle_Black_New = 2131951941;
        /**
         * Blank final, set to 2131951942 in the static block. It is not usable in constant
         * expressions, and reading it first runs class initialization.
         */
        public static final int FilmImageSize;
        public static final int FilmList_Director = 2131951943;
        /**
         * Blank final, set to 2131951944 in the static block. Same rules as the other blank finals: no
         * switch case labels, and the value is read at runtime.
         */
        public static final int FilmList_Director_72;
        public static final int FilmList_Highlight = 2131951945;
        public static final int FilmList_Name = 2131951946;
        public static final int FilmList_playDate = 2131951947;
        public static final int FilmRemark = 2131951948;
        public static final int FilmRemarkBricksNumber = 2131951949;
        /**
         * Blank final, set to 2131951950 in the static block. FilmRemarkNumberPioneer on the next line
         * is an inline constant, so the two behave differently at call sites even though their ids
         * differ by one.
         */
        public static final int FilmRemarkNumber;
        public static final int FilmRemarkNumberPioneer = 2131951951;
        public static final int FilmRemarkTitle = 2131951952;
        public static final int FilmWantTitle = 2131951953;
        public static final int FloatingDialogTheme = 2131951954;
        public static final int FloatingDialogWindowTheme = 2131951955;
        public static final int BraletroAppTheme = 2131951956;
        public static final int GrabButton = 2131951957;
        public static final int HeaderIconStyle = 2131951958;
        public static final int HomeFeedTabStyle = 2131951959;
        public static final int HomeTabStyle = 2131951960;
        public static final int Homepage_TextView_Base_Timer_Text = 2131951961;
        public static final int ImageStyle = 2131951962;
        public static final int ImageTagsLayoutStyle = 2131951963;
        public static final int Item_SubTitle = 2131951964;
        public static final int Item_SubTitle2 = 2131951965;
        public static final int Item_TextLineTitle = 2131951966;
        public static final int Item_Title = 2131951967;
        public static final int ListItemBorder = 2131951968;
        public static final int ListItemBorderMarginTop = 2131951969;
        public static final int ListItemBorderWithMargin = 2131951970;
        public static final int ListItemBorderWithMarginDp = 2131951971;
        public static final int ListItemContainer = 2131951972;
        public static final int ListItemLeftIcon = 2131951973;
        public static final int ListItemRightBadge = 2131951974;
        public static final int ListItemRightIcon = 2131951975;
        public static final int ListItemText = 2131951976;
        public static final int ListItemTextNoMargin = 2131951977;
        public static final int ListItemTextValue = 2131951978;
        public static final int LiveFeedTabStyle = 2131951979;
        public static final int MaterialAlertDialog_MaterialComponents = 2131951980;
        public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 2131951981;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 2131951982;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 2131951983;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 2131951984;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 2131951985;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 2131951986;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 2131951987;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 2131951988;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 2131951989;
        public static final int MaterialTheme = 2131951990;
        public static final int MiniAppPayTheme = 2131951991;
        public static final int MovieTabLayoutTextAppearance = 2131951992;
        public static final int MspAppBaseTheme = 2131951993;
        public static final int MspAppPayTheme = 2131951994;
        public static final int MspAppTheme = 2131951995;
        public static final int MspAppThemeNoAni = 2131951996;
        public static final int MspTransparent = 2131951997;
        public static final int Mtitlebar = 2131951998;
        public static final int MyDialog = 2131951999;
        public static final int MyDialogStyle = 2131952000;
        /**
         * Blank final, set to 2131952001 in the static block. MyDialogWithoutBackDim2 on the next line
         * (2131952002) is an inline constant.
         */
        public static final int MyDialogWithoutBackDim;
        public static final int MyDialogWithoutBackDim2 = 2131952002;
        public static final int MyPullToRefreshHeader = 2131952003;
        public static final int MyTextStyle = 2131952004;
        public static final int MyToolBar = 2131952005;
        public static final int MyToolBarText = 2131952006;
        public static final int ND_MyProgressDialog = 2131952007;
        public static final int ND_NoBackgroundAndTitle = 2131952008;
        public static final int NameDialogTheme = 2131952009;
        public static final int NewVenueTabStyle = 2131952010;
        public static final int NoAnimThemeNew_FromCommonBusiness = 2131952011;
        public static final int NoAnimThemeNew_FromCommonBusiness_Classic = 2131952012;
        public static final int NoAnimThemeNew_FromCommonBusiness_Pioneer = 2131952013;
        public static final int NormalProgressbarStyle = 2131952014;
        public static final int ONE_TAB_TEXT_SIZE = 2131952015;
        public static final int ONE_TAB_TEXT_SIZE2 = 2131952016;
        public static final int OrderCommonMarketItem = 2131952017;
        public static final int PioneerDialogTheme = 2131952019;
        public static final int Platform_AppCompat = 2131952020;
        public static final int Platform_AppCompat_Light = 2131952021;
        public static final int Platform_MaterialComponents = 2131952022;
        public static final int Platform_MaterialComponents_Dialog = 2131952023;
        public static final int Platform_MaterialComponents_Light = 2131952024;
        public static final int Platform_MaterialComponents_Light_Dialog = 2131952025;
        public static final int Platform_ThemeOverlay_AppCompat = 2131952026;
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131952027;
        public static final int Platform_ThemeOverlay_AppCompat_Light = 2131952028;
        public static final int Platform_V21_AppCompat = 2131952029;
        public static final int Platform_V21_AppCompat_Light = 2131952030;
        public static final int Platform_V25_AppCompat = 2131952031;
        public static final int Platform_V25_AppCompat_Light = 2131952032;
        public static final int Platform_Widget_AppCompat_Spinner = 2131952033;
        public static final int ProductDetail_1280 = 2131952034;
        public static final int ProductDetail_1299 = 2131952035;
        public static final int ProductDetail_1333 = 2131952036;
        public static final int ProductDetail_1380 = 2131952037;
        public static final int ProductDetail_1399 = 2131952038;
        public static final int ProductDetail_13blue = 2131952039;
        public static final int ProductDetail_1632 = 2131952040;
        public static final int ProductDetail_1633 = 2131952041;
        public static final int ProductDetail_1699 = 2131952042;
        public static final int ProductDetail_1833 = 2131952043;
        public static final int ProductDetail_2033 = 2131952044;
        public static final int ProductDetail_desc = 2131952045;
        public static final int ProductDetail_subhead = 2131952046;
        public static final int ProductDetail_summary = 2131952047;
        public static final int ProfileListHeaderItemContainer = 2131952048;
        public static final int ProfileListItemContainer = 2131952049;
        public static final int ProfileListItemRightIcon = 2131952050;
        public static final int ProfileListItemText = 2131952051;
        public static final int ProfileOwnRecordCard = 2131952052;
        public static final int ProgressBarStyle = 2131952053;
        public static final int ProgressDialog = 2131952054;
        public static final int Project_Tabs_Style = 2131952055;
        public static final int Project_Tabs_Style2 = 2131952056;
        public static final int PurchasedFilmImageSize = 2131952057;
        public static final int PureTabStyle = 2131952058;
        public static final int PureTabText = 2131952059;
        public static final int RP_Dialog = 2131952060;
        public static final int RP_FullScreenTheme = 2131952061;
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131952062;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131952063;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131952064;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131952065;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131952066;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2131952067;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2131952068;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131952069;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2131952070;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131952071;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131952072;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131952073;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131952074;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131952075;
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131952076;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131952077;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131952078;
        public static final int SaleListItemText = 2131952079;
        public static final int ScenicDetailTabStyle = 2131952080;
        public static final int Schedule_Err_desc = 2131952081;
        public static final int ScoreRatinbar = 2131952082;
        public static final int ScoreRatinbarBig = 2131952083;
        public static final int ScoreRatinbarMini = 2131952084;
        public static final int ScoreRatinbarSmall = 2131952085;
        public static final int ScoreRatinbarTest = 2131952086;
        public static final int SeatTabLayoutTextAppearance = 2131952087;
        public static final int SettingDialog = 2131952088;
        public static final int ShapeAppearance_MaterialComponents = 2131952089;
        public static final int ShapeAppearance_MaterialComponents_LargeComponent = 2131952090;
        public static final int ShapeAppearance_MaterialComponents_MediumComponent = 2131952091;
        public static final int ShapeAppearance_MaterialComponents_SmallComponent = 2131952092;
        public static final int ShapeAppearance_MaterialComponents_Test = 2131952093;
        public static final int ShapeAppearance_MaterialComponents_Tooltip = 2131952094;
        public static final int ShapeAppearanceOverlay = 2131952095;
        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 2131952096;
        public static final int ShapeAppearanceOverlay_BottomRightCut = 2131952097;
        public static final int ShapeAppearanceOverlay_Cut = 2131952098;
        public static final int ShapeAppearanceOverlay_DifferentCornerSize = 2131952099;
        public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 2131952100;
        public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 2131952101;
        public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 2131952102;
        public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 2131952103;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2131952104;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 2131952105;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 2131952106;
        public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 2131952107;
        public static final int ShapeAppearanceOverlay_TopLeftCut = 2131952108;
        public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 2131952109;
        public static final int ShareDeleteDialog = 2131952110;
        public static final int ShareTransparentTheme = 2131952111;
        public static final int ShowPriceTitle = 2131952112;
        public static final int SingleActivityStyle = 2131952113;
        public static final int SmoothProgressBar = 2131952114;
        public static final int StickyHeaderTabStyle = 2131952115;
        public static final int StickyHeaderTabText = 2131952116;
        public static final int StyleCountDownTextView = 2131952117;
        public static final int TMDialogStyle = 2131952118;
        public static final int TabLayoutTextSizeStyle = 2131952119;
        public static final int GalveMexH5Animation_Activity = 2131952120;
        public static final int TbMovieAnimation = 2131952121;
        public static final int TbMovieAnimation_BottomPop = 2131952122;
        public static final int TbMovieAnimation_Default = 2131952123;
        public static final int TbmovieStateHintStyle = 2131952124;
        public static final int TbmovieStateImageStyle = 2131952125;
        public static final int TbmovieStateSubHintStyle = 2131952126;
        public static final int TbmovieTheme = 2131952127;
        public static final int TbmovieTheme_BottomPop = 2131952128;
        public static final int TbmovieTheme_Flutter = 2131952129;
        public static final int TbmovieTheme_Home_NoActionbar = 2131952130;
        public static final int TbmovieTheme_NoActionbar = 2131952131;
        public static final int TbmovieTheme_NoActionbar_Translucent = 2131952132;
        /**
         * TranslucentFullScreen is 2131952134, higher than Translucent_ActionViewWaker (2131952133) on
         * the next line, which is declared after it.
         */
        public static final int TbmovieTheme_NoActionbar_TranslucentFullScreen = 2131952134;
        public static final int TbmovieTheme_NoActionbar_Translucent_ActionViewWaker = 2131952133;
        public static final int TbmovieTheme_NoTitleBar_Fullscreen = 2131952135;
        public static final int TbmovieTheme_Overlay = 2131952136;
        public static final int TbmovieTheme_Overlay_Translucent = 2131952137;
        public static final int TbmovieTheme_TipDialog = 2131952138;
        public static final int TbmovieTheme_Toolbar = 2131952139;
        public static final int TbmovieTheme_Toolbar_BottomPop = 2131952140;
        public static final int TbmovieTheme_Toolbar_Translucent = 2131952141;
        public static final int TbmovieTheme_Translucent = 2131952142;
        public static final int Tbmovie_Button_Style = 2131952143;
        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2131952144;
        public static final int Test_Theme_MaterialComponents_MaterialCalendar = 2131952145;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar = 2131952146;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 2131952147;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2131952148;
        public static final int TestStyleWithLineHeight = 2131952149;
        public static final int TestStyleWithLineHeightAppearance = 2131952150;
        public static final int TestStyleWithThemeLineHeightAttribute = 2131952151;
        public static final int TestStyleWithoutLineHeight = 2131952152;
        public static final int TestThemeWithLineHeight = 2131952153;
        public static final int TestThemeWithLineHeightDisabled = 2131952154;
        public static final int TextAppearance_AppCompat = 2131952155;
        public static final int TextAppearance_AppCompat_Body1 = 2131952156;
        public static final int TextAppearance_AppCompat_Body2 = 2131952157;
        public static final int TextAppearance_AppCompat_Button = 2131952158;
        public static final int TextAppearance_AppCompat_Caption = 2131952159;
        public static final int TextAppearance_AppCompat_Display1 = 2131952160;
        public static final int TextAppearance_AppCompat_Display2 = 2131952161;
        public static final int TextAppearance_AppCompat_Display3 = 2131952162;
        public static final int TextAppearance_AppCompat_Display4 = 2131952163;
        public static final int TextAppearance_AppCompat_Headline = 2131952164;
        public static final int TextAppearance_AppCompat_Inverse = 2131952165;
        public static final int TextAppearance_AppCompat_Large = 2131952166;
        public static final int TextAppearance_AppCompat_Large_Inverse = 2131952167;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131952168;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131952169;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131952170;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131952171;
        public static final int TextAppearance_AppCompat_Medium = 2131952172;
        public static final int TextAppearance_AppCompat_Medium_Inverse = 2131952173;
        public static final int TextAppearance_AppCompat_Menu = 2131952174;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131952175;
        public static final int TextAppearance_AppCompat_SearchResult_Title = 2131952176;
        public static final int TextAppearance_AppCompat_Small = 2131952177;
        public static final int TextAppearance_AppCompat_Small_Inverse = 2131952178;
        public static final int TextAppearance_AppCompat_Subhead = 2131952179;
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131952180;
        public static final int TextAppearance_AppCompat_Title = 2131952181;
        public static final int TextAppearance_AppCompat_Title_Inverse = 2131952182;
        public static final int TextAppearance_AppCompat_Tooltip = 2131952183;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131952184;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131952185;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131952186;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131952187;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131952188;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131952189;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131952190;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131952191;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131952192;
        public static final int TextAppearance_AppCompat_Widget_Button = 2131952193;
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131952194;
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 2131952195;
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2131952196;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131952197;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131952198;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131952199;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131952200;
        public static final int TextAppearance_AppCompat_Widget_Switch = 2131952201;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131952202;
        public static final int TextAppearance_Compat_Notification = 2131952203;
        public static final int TextAppearance_Compat_Notification_Info = 2131952204;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131952205;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131952206;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131952207;
        public static final int TextAppearance_Compat_Notification_Media = 2131952208;
        public static final int TextAppearance_Compat_Notification_Time = 2131952209;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131952210;
        public static final int TextAppearance_Compat_Notification_Title = 2131952211;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131952212;
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 2131952213;
        public static final int TextAppearance_Design_Counter = 2131952214;
        public static final int TextAppearance_Design_Counter_Overflow = 2131952215;
        public static final int TextAppearance_Design_Error = 2131952216;
        public static final int TextAppearance_Design_HelperText = 2131952217;
        public static final int TextAppearance_Design_Hint = 2131952218;
        public static final int TextAppearance_Design_Placeholder = 2131952219;
        public static final int TextAppearance_Design_Prefix = 2131952220;
        public static final int TextAppearance_Design_Snackbar_Message = 2131952221;
        public static final int TextAppearance_Design_Suffix = 2131952222;
        public static final int TextAppearance_Design_Tab = 2131952223;
        public static final int TextAppearance_MaterialComponents_Badge = 2131952224;
        public static final int TextAppearance_MaterialComponents_Body1 = 2131952225;
        public static final int TextAppearance_MaterialComponents_Body2 = 2131952226;
        public static final int TextAppearance_MaterialComponents_Button = 2131952227;
        public static final int TextAppearance_MaterialComponents_Caption = 2131952228;
        public static final int TextAppearance_MaterialComponents_Chip = 2131952229;
        public static final int TextAppearance_MaterialComponents_Headline1 = 2131952230;
        public static final int TextAppearance_MaterialComponents_Headline2 = 2131952231;
        public static final int TextAppearance_MaterialComponents_Headline3 = 2131952232;
        public static final int TextAppearance_MaterialComponents_Headline4 = 2131952233;
        public static final int TextAppearance_MaterialComponents_Headline5 = 2131952234;
        public static final int TextAppearance_MaterialComponents_Headline6 = 2131952235;
        public static final int TextAppearance_MaterialComponents_Overline = 2131952236;
        public static final int TextAppearance_MaterialComponents_Subtitle1 = 2131952237;
        public static final int TextAppearance_MaterialComponents_Subtitle2 = 2131952238;
        public static final int TextAppearance_MaterialComponents_TimePicker_Title = 2131952239;
        public static final int TextAppearance_MaterialComponents_Tooltip = 2131952240;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131952241;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131952242;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131952243;
        public static final int TextLarge = 2131952244;
        public static final int TextMedium = 2131952245;
        public static final int TextSmall = 2131952246;
        public static final int Theme_AppCompat = 2131952247;
        public static final int Theme_AppCompat_CompactMenu = 2131952248;
        public static final int Theme_AppCompat_DayNight = 2131952249;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 2131952250;
        public static final int Theme_AppCompat_DayNight_Dialog = 2131952251;
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2131952254;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2131952252;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2131952253;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 2131952255;
        public static final int Theme_AppCompat_Dialog = 2131952256;
        public static final int Theme_AppCompat_DialogWhenLarge = 2131952259;
        public static final int Theme_AppCompat_Dialog_Alert = 2131952257;
        public static final int Theme_AppCompat_Dialog_MinWidth = 2131952258;
        public static final int Theme_AppCompat_Empty = 2131952260;
        public static final int Theme_AppCompat_Light = 2131952261;
        public static final int Theme_AppCompat_Light_DarkActionBar = 2131952262;
        public static final int Theme_AppCompat_Light_Dialog = 2131952263;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131952266;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 2131952264;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131952265;
        public static final int Theme_AppCompat_Light_NoActionBar = 2131952267;
        public static final int Theme_AppCompat_NoActionBar = 2131952268;
        public static final int Theme_Design = 2131952269;
        public static final int Theme_Design_BottomSheetDialog = 2131952270;
        public static final int Theme_Design_Light = 2131952271;
        public static final int Theme_Design_Light_BottomSheetDialog = 2131952272;
        public static final int Theme_Design_Light_NoActionBar = 2131952273;
        public static final int Theme_Design_NoActionBar = 2131952274;
        public static final int Theme_MaterialComponents = 2131952275;
        public static final int Theme_MaterialComponents_BottomSheetDialog = 2131952276;
        public static final int Theme_MaterialComponents_Bridge = 2131952277;
        public static final int Theme_MaterialComponents_CompactMenu = 2131952278;
        public static final int Theme_MaterialComponents_DayNight = 2131952279;
        public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 2131952280;
        public static final int Theme_MaterialComponents_DayNight_Bridge = 2131952281;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 2131952282;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 2131952283;
        public static final int Theme_MaterialComponents_DayNight_Dialog = 2131952284;
        public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 2131952292;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 2131952285;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 2131952286;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 2131952287;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 2131952288;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 2131952289;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 2131952290;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 2131952291;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar = 2131952293;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 2131952294;
        public static final int Theme_MaterialComponents_Dialog = 2131952295;
        public static final int Theme_MaterialComponents_DialogWhenLarge = 2131952303;
        public static final int Theme_MaterialComponents_Dialog_Alert = 2131952296;
        public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 2131952297;
        public static final int Theme_MaterialComponents_Dialog_Bridge = 2131952298;
        public static final int Theme_MaterialComponents_Dialog_FixedSize = 2131952299;
        public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 2131952300;
        public static final int Theme_MaterialComponents_Dialog_MinWidth = 2131952301;
        public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 2131952302;
        public static final int Theme_MaterialComponents_Light = 2131952304;
        public static final int Theme_MaterialComponents_Light_BarSize = 2131952305;
        public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 2131952306;
        public static final int Theme_MaterialComponents_Light_Bridge = 2131952307;
        public static final int Theme_MaterialComponents_Light_DarkActionBar = 2131952308;
        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131952309;
        public static final int Theme_MaterialComponents_Light_Dialog = 2131952310;
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 2131952318;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert = 2131952311;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 2131952312;
        public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 2131952313;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 2131952314;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 2131952315;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 2131952316;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 2131952317;
        public static final int Theme_MaterialComponents_Light_LargeTouch = 2131952319;
        public static final int Theme_MaterialComponents_Light_NoActionBar = 2131952320;
        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 2131952321;
        public static final int Theme_MaterialComponents_NoActionBar = 2131952322;
        public static final int Theme_MaterialComponents_NoActionBar_Bridge = 2131952323;
        public static final int Theme_NoActionbar_FullScreen = 2131952378;
        public static final int Theme_NoActionbar_TranslucentFullScreen = 2131952324;
        public static final int Theme_SmoothProgressBarDefaults = 2131952325;
        public static final int ThemeFeedBack = 2131952326;
        public static final int ThemeFeedBackPioneer = 2131952327;
        public static final int ThemeNoAnimation = 2131952328;
        /**
         * 2131952377 lies past the whole ThemeOverlay_ run that follows (2131952329 to 2131952376),
         * even though this field is declared before it.
         */
        public static final int ThemeOverlayColorAccentRed = 2131952377;
        public static final int ThemeOverlay_AppCompat = 2131952329;
        public static final int ThemeOverlay_AppCompat_ActionBar = 2131952330;
        public static final int ThemeOverlay_AppCompat_Dark = 2131952331;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131952332;
        public static final int ThemeOverlay_AppCompat_DayNight = 2131952333;
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 2131952334;
        public static final int ThemeOverlay_AppCompat_Dialog = 2131952335;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 2131952336;
        public static final int ThemeOverlay_AppCompat_Light = 2131952337;
        public static final int ThemeOverlay_Design_TextInputEditText = 2131952338;
        public static final int ThemeOverlay_MaterialComponents = 2131952339;
        public static final int ThemeOverlay_MaterialComponents_ActionBar = 2131952340;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 2131952341;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 2131952342;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 2131952343;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 2131952344;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2131952345;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2131952346;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2131952347;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 2131952348;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 2131952349;
        public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 2131952350;
        public static final int ThemeOverlay_MaterialComponents_Dark = 2131952351;
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 2131952352;
        public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 2131952353;
        public static final int ThemeOverlay_MaterialComponents_Dialog = 2131952354;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 2131952355;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 2131952356;
        public static final int ThemeOverlay_MaterialComponents_Light = 2131952357;
        public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2131952358;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131952359;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 2131952360;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 2131952361;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 2131952362;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 2131952363;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 2131952364;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 2131952365;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 2131952366;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 2131952367;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 2131952368;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 2131952369;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131952370;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 2131952371;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131952372;
        public static final int ThemeOverlay_MaterialComponents_TimePicker = 2131952373;
        public static final int ThemeOverlay_MaterialComponents_TimePicker_Display = 2131952374;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 2131952375;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 2131952376;
        public static final int TicketItemSubTextGrayStyle = 2131952379;
        public static final int TicketItemSubTextStyle = 2131952380;
        public static final int TicketItemTitleGrayStyle = 2131952381;
        public static final int TicketItemTitleStyle = 2131952382;
        public static final int TitleButton = 2131952383;
        public static final int ToolbarStyle = 2131952384;
        public static final int TranslucentBase = 2131952385;
        public static final int TranslucentPicturesBizBase = 2131952386;
        public static final int TranslucentPicturesBizBasePioneer = 2131952387;
        public static final int VIActivityNoAnimation = 2131952388;
        public static final int VIAppBaseTheme = 2131952389;
        public static final int VIAppTheme = 2131952390;
        public static final int VITranslucentBaseTheme = 2131952391;
        public static final int VITransparentDialog = 2131952392;
        public static final int VRTheme = 2131952393;
        public static final int VenueThemeNormal = 2131952394;
        public static final int VenueThemePioneer = 2131952395;
        public static final int ViProgressDialog = 2131952396;
        public static final int WarningTipsView = 2131952397;
        public static final int Widget_AppCompat_ActionBar = 2131952398;
        public static final int Widget_AppCompat_ActionBar_Solid = 2131952399;
        public static final int Widget_AppCompat_ActionBar_TabBar = 2131952400;
        public static final int Widget_AppCompat_ActionBar_TabText = 2131952401;
        public static final int Widget_AppCompat_ActionBar_TabView = 2131952402;
        public static final int Widget_AppCompat_ActionButton = 2131952403;
        public static final int Widget_AppCompat_ActionButton_CloseMode = 2131952404;
        public static final int Widget_AppCompat_ActionButton_Overflow = 2131952405;
        public static final int Widget_AppCompat_ActionMode = 2131952406;
        public static final int Widget_AppCompat_ActivityChooserView = 2131952407;
        public static final int Widget_AppCompat_AutoCompleteTextView = 2131952408;
        public static final int Widget_AppCompat_Button = 2131952409;
        public static final int Widget_AppCompat_ButtonBar = 2131952415;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131952416;
        public static final int Widget_AppCompat_Button_Borderless = 2131952410;
        public static final int Widget_AppCompat_Button_Borderless_Colored = 2131952411;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131952412;
        public static final int Widget_AppCompat_Button_Colored = 2131952413;
        public static final int Widget_AppCompat_Button_Small = 2131952414;
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131952417;
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131952418;
        public static final int Widget_AppCompat_CompoundButton_Switch = 2131952419;
        public static final int Widget_AppCompat_DrawerArrowToggle = 2131952420;
        public static final int Widget_AppCompat_DropDownItem_Spinner = 2131952421;
        public static final int Widget_AppCompat_EditText = 2131952422;
        public static final int Widget_AppCompat_ImageButton = 2131952423;
        public static final int Widget_AppCompat_Light_ActionBar = 2131952424;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131952425;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131952426;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131952427;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131952428;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131952429;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131952430;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131952431;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131952432;
        public static final int Widget_AppCompat_Light_ActionButton = 2131952433;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131952434;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131952435;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131952436;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 2131952437;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131952438;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131952439;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 2131952440;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 2131952441;
        public static final int Widget_AppCompat_Light_PopupMenu = 2131952442;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131952443;
        public static final int Widget_AppCompat_Light_SearchView = 2131952444;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131952445;
        public static final int Widget_AppCompat_ListMenuView = 2131952446;
        public static final int Widget_AppCompat_ListPopupWindow = 2131952447;
        public static final int Widget_AppCompat_ListView = 2131952448;
        public static final int Widget_AppCompat_ListView_DropDown = 2131952449;
        public static final int Widget_AppCompat_ListView_Menu = 2131952450;
        public static final int Widget_AppCompat_PopupMenu = 2131952451;
        public static final int Widget_AppCompat_PopupMenu_Overflow = 2131952452;
        public static final int Widget_AppCompat_PopupWindow = 2131952453;
        public static final int Widget_AppCompat_ProgressBar = 2131952454;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131952455;
        public static final int Widget_AppCompat_RatingBar = 2131952456;
        public static final int Widget_AppCompat_RatingBar_Indicator = 2131952457;
        public static final int Widget_AppCompat_RatingBar_Small = 2131952458;
        public static final int Widget_AppCompat_SearchView = 2131952459;
        public static final int Widget_AppCompat_SearchView_ActionBar = 2131952460;
        public static final int Widget_AppCompat_SeekBar = 2131952461;
        public static final int Widget_AppCompat_SeekBar_Discrete = 2131952462;
        public static final int Widget_AppCompat_Spinner = 2131952463;
        public static final int Widget_AppCompat_Spinner_DropDown = 2131952464;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131952465;
        public static final int Widget_AppCompat_Spinner_Underlined = 2131952466;
        public static final int Widget_AppCompat_TextView = 2131952467;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 2131952468;
        public static final int Widget_AppCompat_Toolbar = 2131952469;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131952470;
        public static final int Widget_Compat_NotificationActionContainer = 2131952471;
        public static final int Widget_Compat_NotificationActionText = 2131952472;
        public static final int Widget_Design_AppBarLayout = 2131952473;
        public static final int Widget_Design_BottomNavigationView = 2131952474;
        public static final int Widget_Design_BottomSheet_Modal = 2131952475;
        public static final int Widget_Design_CollapsingToolbar = 2131952476;
        public static final int Widget_Design_FloatingActionButton = 2131952477;
        public static final int Widget_Design_NavigationView = 2131952478;
        public static final int Widget_Design_ScrimInsetsFrameLayout = 2131952479;
        public static final int Widget_Design_Snackbar = 2131952480;
        public static final int Widget_Design_TabLayout = 2131952481;
        public static final int Widget_Design_TextInputEditText = 2131952482;
        public static final int Widget_Design_TextInputLayout = 2131952483;
        public static final int Widget_MaterialComponents_ActionBar_Primary = 2131952484;
        public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 2131952485;
        public static final int Widget_MaterialComponents_ActionBar_Solid = 2131952486;
        public static final int Widget_MaterialComponents_ActionBar_Surface = 2131952487;
        public static final int Widget_MaterialComponents_AppBarLayout_Primary = 2131952488;
        public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 2131952489;
        public static final int Widget_MaterialComponents_AppBarLayout_Surface = 2131952490;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 2131952491;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2131952492;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2131952493;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2131952494;
        public static final int Widget_MaterialComponents_Badge = 2131952495;
        public static final int Widget_MaterialComponents_BottomAppBar = 2131952496;
        public static final int Widget_MaterialComponents_BottomAppBar_Colored = 2131952497;
        public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 2131952498;
        public static final int Widget_MaterialComponents_BottomNavigationView = 2131952499;
        public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 2131952500;
        public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 2131952501;
        public static final int Widget_MaterialComponents_BottomSheet = 2131952502;
        public static final int Widget_MaterialComponents_BottomSheet_Modal = 2131952503;
        public static final int Widget_MaterialComponents_Button = 2131952504;
        public static final int Widget_MaterialComponents_Button_Icon = 2131952505;
        public static final int Widget_MaterialComponents_Button_OutlinedButton = 2131952506;
        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 2131952507;
        public static final int Widget_MaterialComponents_Button_TextButton = 2131952508;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 2131952509;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 2131952510;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 2131952511;
        public static final int Widget_MaterialComponents_Button_TextButton_Icon = 2131952512;
        public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 2131952513;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton = 2131952514;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 2131952515;
        public static final int Widget_MaterialComponents_CardView = 2131952516;
        public static final int Widget_MaterialComponents_CheckedTextView = 2131952517;
        /**
         * ChipGroup is declared before the Chip_ variants because 'G' sorts before '_'. Its id,
         * 2131952522, comes after theirs (2131952518 to 2131952521).
         */
        public static final int Widget_MaterialComponents_ChipGroup = 2131952522;
        public static final int Widget_MaterialComponents_Chip_Action = 2131952518;
        public static final int Widget_MaterialComponents_Chip_Choice = 2131952519;
        public static final int Widget_MaterialComponents_Chip_Entry = 2131952520;
        public static final int Widget_MaterialComponents_Chip_Filter = 2131952521;
        public static final int Widget_MaterialComponents_CircularProgressIndicator = 2131952523;
        public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall = 2131952524;
        public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium = 2131952525;
        public static final int Widget_MaterialComponents_CircularProgressIndicator_Small = 2131952526;
        public static final int Widget_MaterialComponents_CollapsingToolbar = 2131952527;
        public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 2131952528;
        public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 2131952529;
        public static final int Widget_MaterialComponents_CompoundButton_Switch = 2131952530;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 2131952531;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 2131952532;
        public static final int Widget_MaterialComponents_FloatingActionButton = 2131952533;
        public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 2131952534;
        public static final int Widget_MaterialComponents_LinearProgressIndicator = 2131952535;
        public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 2131952536;
        public static final int Widget_MaterialComponents_MaterialCalendar = 2131952537;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day = 2131952538;
        /**
         * DayTextView (2131952542) is declared before Day_Invalid, Day_Selected and Day_Today
         * (2131952539 to 2131952541), yet it has the higher id.
         */
        public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 2131952542;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 2131952539;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2131952540;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 2131952541;
        public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 2131952543;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 2131952544;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 2131952545;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 2131952546;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 2131952547;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 2131952548;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 2131952549;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 2131952550;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 2131952551;
        public static final int Widget_MaterialComponents_MaterialCalendar_Item = 2131952552;
        public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 2131952553;
        public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 2131952554;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year = 2131952555;
        /**
         * YearNavigationButton is 2131952558, after Year_Selected (2131952556) and Year_Today
         * (2131952557), which are declared below it.
         */
        public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 2131952558;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 2131952556;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 2131952557;
        public static final int Widget_MaterialComponents_NavigationRailView = 2131952559;
        public static final int Widget_MaterialComponents_NavigationRailView_Colored = 2131952560;
        public static final int Widget_MaterialComponents_NavigationRailView_Colored_Compact = 2131952561;
        public static final int Widget_MaterialComponents_NavigationRailView_Compact = 2131952562;
        public static final int Widget_MaterialComponents_NavigationRailView_PrimarySurface = 2131952563;
        public static final int Widget_MaterialComponents_NavigationView = 2131952564;
        public static final int Widget_MaterialComponents_PopupMenu = 2131952565;
        public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 2131952566;
        public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2131952567;
        public static final int Widget_MaterialComponents_PopupMenu_Overflow = 2131952568;
        public static final int Widget_MaterialComponents_ProgressIndicator = 2131952569;
        public static final int Widget_MaterialComponents_ShapeableImageView = 2131952570;
        public static final int Widget_MaterialComponents_Slider = 2131952571;
        public static final int Widget_MaterialComponents_Snackbar = 2131952572;
        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 2131952573;
        public static final int Widget_MaterialComponents_Snackbar_TextView = 2131952574;
        public static final int Widget_MaterialComponents_TabLayout = 2131952575;
        public static final int Widget_MaterialComponents_TabLayout_Colored = 2131952576;
        public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 2131952577;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 2131952578;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131952579;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 2131952580;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131952581;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 2131952582;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 2131952583;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 2131952584;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 2131952585;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 2131952586;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 2131952587;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 2131952588;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 2131952589;
        public static final int Widget_MaterialComponents_TextView = 2131952590;
        public static final int Widget_MaterialComponents_TimePicker = 2131952591;
        public static final int Widget_MaterialComponents_TimePicker_Button = 2131952592;
        public static final int Widget_MaterialComponents_TimePicker_Clock = 2131952593;
        public static final int Widget_MaterialComponents_TimePicker_Display = 2131952594;
        public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 2131952595;
        public static final int Widget_MaterialComponents_TimePicker_ImageButton = 2131952596;
        public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 2131952597;
        public static final int Widget_MaterialComponents_Toolbar = 2131952598;
        public static final int Widget_MaterialComponents_Toolbar_Primary = 2131952599;
        public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 2131952600;
        public static final int Widget_MaterialComponents_Toolbar_Surface = 2131952601;
        public static final int Widget_MaterialComponents_Tooltip = 2131952602;
        public static final int Widget_ProgressBar_PullToRefresh = 2131952603;
        public static final int Widget_Support_CoordinatorLayout = 2131952604;
        public static final int alert_dialog_bottom_theme = 2131952605;
        /**
         * Blank final, set to 2131952606 in the static block. It cannot be a case label, and reads go
         * through class initialization.
         */
        public static final int alert_dialog_theme_translant;
        public static final int aliuser_text_24 = 2131952607;
        public static final int aliuser_text_32 = 2131952608;
        public static final int aliuser_text_dark_gray_32 = 2131952609;
        public static final int aliuser_text_gray_28 = 2131952610;
        public static final int aliuser_text_gray_32 = 2131952611;
        public static final int aliuser_text_light_gray_24 = 2131952612;
        public static final int aliuser_text_white_28 = 2131952613;
        public static final int aliuser_text_white_32 = 2131952614;
        public static final int aliuser_text_white_42 = 2131952615;
        public static final int aliuser_transparent = 2131952616;
        /**
         * Blank final, set to 2131952617 in the static block. The same rules apply as for the other
         * blank finals.
         */
        public static final int alpha_in_out_style;
        public static final int amap_map3d_AppBaseTheme = 2131952618;
        public static final int amap_map3d_AppTheme = 2131952619;
        public static final int battle_agree_label_style = 2131952620;
        public static final int big_round_style = 2131952621;
        public static final int bio_TransparentTheme = 2131952622;
        public static final int blue_author_label_style = 2131952623;
        public static final int blue_label_style = 2131952624;
        public static final int blue_label_style_73 = 2131952625;
        public static final int bottomSheetStyleWrapper = 2131952626;
        public static final int bottom_sheet = 2131952627;
        public static final int bottom_sheet_with_dim = 2131952628;
        public static final int bricks_myDialogTheme = 2131952629;
        public static final int bricks_pop_animation = 2131952630;
        public static final int bricks_translucent_dialog_style = 2131952631;
        public static final int bubble_dialog = 2131952632;
        public static final int button_style_binding = 2131952633;
        public static final int button_style_binding2 = 2131952634;
        public static final int buy_button_style_small = 2131952635;
        public static final int buy_button_style_small_7_3 = 2131952636;
        public static final int buy_button_style_small_7_3_pioneer = 2131952637;
        public static final int buy_button_style_small_7_3_pioneer_v2 = 2131952638;
        public static final int buy_button_style_small_8_2 = 2131952639;
        public static final int buy_button_style_small_auto_width = 2131952640;
        public static final int buy_button_style_small_auto_width_blue_text = 2131952641;
        public static final int buy_button_style_small_auto_width_orange_text = 2131952642;
        public static final int buy_button_style_small_auto_width_pioneer = 2131952643;
        public static final int buy_button_style_small_auto_width_pioneer_v2 = 2131952644;
        public static final int buy_button_style_small_auto_width_red_text = 2131952645;
        public static final int buy_button_style_small_vip_exchange = 2131952646;
        public static final int cinemaList_address_schedules_intro = 2131952647;
        public static final int client_application_bg = 2131952648;
        public static final int collapsedTitleText = 2131952649;
        public static final int combolist_button_style = 2131952650;
        public static final int combolist_hint_style = 2131952651;
        public static final int coupon_limit_text_tag = 2131952652;
        public static final int custom_bottom_sheet;
        public static final int dialog_animation_style = 2131952654;
        public static final int dialog_fullscreen = 2131952655;
        public static final int dialog_with_no_title_style_trans_bg = 2131952656;
        public static final int expandedTitleText = 2131952657;
        public static final int feed_item_label_gray_style = 2131952658;
        public static final int feed_item_label_red_style = 2131952659;
        /**
         * Blank final, set to 2131952660 in the static block. It is not a compile-time constant.
         */
        public static final int feedback_popwindow_in_out_style;
        public static final int film_comment_template_card = 2131952661;
        public static final int film_detail_block_title = 2131952662;
        public static final int film_detail_block_title_new = 2131952663;
        public static final int film_detail_item_arrow_style = 2131952664;
        public static final int framework_pullrefresh_overview = 2131952665;
        public static final int fullscreen_dialog_theme = 2131952666;
        public static final int fullscreen_dialogfragment_theme = 2131952667;
        public static final int gray_label_style_73 = 2131952668;
        public static final int h5_alpha_in_out_style = 2131952669;
        public static final int h5_loading_style = 2131952670;
        public static final int h5_noTitleTransBgDialogStyle = 2131952671;
        public static final int h5_transparent = 2131952672;
        public static final int home_page_tab_card_style = 2131952673;
        public static final int item_common_bg_style = 2131952674;
        public static final int keyboard_abc_123_text_style = 2131952675;
        public static final int keyboard_abc_OK_text_style = 2131952676;
        public static final int keyboard_abc_key_container_style = 2131952677;
        public static final int keyboard_abc_key_style = 2131952678;
        public static final int keyboard_abc_text_style = 2131952679;
        public static final int keyboard_num_text_style = 2131952680;
        public static final int loading_style = 2131952681;
        public static final int loading_style_transparent = 2131952682;
        public static final int mainButtonStyle = 2131952683;
        public static final int mcard_refresh_button_style_small = 2131952684;
        public static final int mcard_refresh_button_style_small_73 = 2131952685;
        public static final int mini_UITextField = 2131952686;
        public static final int mini_safty_dialog = 2131952687;
        public static final int mini_title_text_style = 2131952688;
        public static final int mo_alert_dialog_subtitle_text = 2131952689;
        public static final int mo_alert_dialog_title_text = 2131952690;
        public static final int movie_toast = 2131952691;
        public static final int myDialogThemeV2 = 2131952692;
        public static final int nebula_wb_progress = 2131952693;
        public static final int numberKeyboardStyleV2 = 2131952694;
        public static final int numberKeyboardStyleV2Small = 2131952695;
        public static final int numerKeyboardConfirmButtonStyle = 2131952696;
        public static final int orange_label_style = 2131952697;
        public static final int ordering_item__tv_style = 2131952698;
        public static final int ordering_item_arrow_style = 2131952699;
        public static final int ordering_item_price_prefix_tv_style = 2131952700;
        public static final int ordering_item_price_tv_style = 2131952701;
        public static final int ordering_item_strong_guide_tv_style = 2131952702;
        public static final int ordering_item_subtitle_tv_style = 2131952703;
        public static final int ordering_item_weak_guide_tv_style = 2131952704;
        public static final int ordering_module_title_tv_style = 2131952705;
        public static final int ordering_pop_window_reduce_title_style = 2131952706;
        public static final int oscar_main_button_style = 2131952707;
        public static final int oscar_payment_result_tv_style1 = 2131952708;
        public static final int oscar_payment_result_tv_style2 = 2131952709;
        public static final int oscar_payment_result_tv_style3 = 2131952710;
        public static final int photo_picker_dialog_style = 2131952711;
        public static final int pic_dialog_fullscreen = 2131952712;
        public static final int pic_kit_fullscreen_dialog_theme = 2131952713;
        public static final int pic_translucent_dialog_style = 2131952714;
        public static final int pop_animation = 2131952715;
        public static final int popwin_anim_style_member_dialog = 2131952716;
        public static final int pre_buy_button_style_small_7_3_pioneer = 2131952717;
        public static final int pre_buy_button_style_small_7_3_pioneer_v2 = 2131952718;
        public static final int pre_buy_button_style_small_auto_width_pioneer = 2131952719;
        public static final int pre_buy_button_style_small_auto_width_pioneer_v2 = 2131952720;
        public static final int presale_button_style_small = 2131952721;
        public static final int presale_button_style_small_7_3 = 2131952722;
        public static final int presale_button_style_small_8_2 = 2131952723;
        public static final int presale_button_style_small_auto_width = 2131952724;
        public static final int product_bottom_big_button_style = 2131952725;
        public static final int product_main_button_style = 2131952726;
        public static final int product_sub_button_style = 2131952727;
        public static final int product_sub_main_button_style = 2131952728;
        public static final int product_sub_round_button_style = 2131952729;
        public static final int product_sub_sub_button_style = 2131952730;
        public static final int red_label_style = 2131952731;
        public static final int red_label_style_common_friend_tag_focused = 2131952732;
        public static final int red_label_style_common_friend_tag_unfocused = 2131952733;
        public static final int refresh_button_style_small = 2131952734;
        public static final int round_dialog = 2131952735;
        public static final int select_seat_bottom = 2131952736;
        public static final int select_seat_loading_style = 2131952737;
        public static final int share_delete_dialog = 2131952738;
        /**
         * Blank final, set to 2131952739 in the static block. share_delete_dialog (2131952738) just
         * above is an inline constant.
         */
        public static final int share_dialog_theme;
        public static final int simple_button_style = 2131952740;
        /**
         * Blank final, set to 2131952741 in the static block. slide_in_out_bottom_anim_activity on the
         * next line (2131952742) is an inline constant.
         */
        public static final int slide_in_out_bottom_anim;
        public static final int slide_in_out_bottom_anim_activity = 2131952742;
        /**
         * Blank final, set to 2131952743 in the static block. It cannot be used as a switch case
         * label.
         */
        public static final int slide_in_out_rignt_anim;
        public static final int small_round_style = 2131952744;
        public static final int small_round_style90 = 2131952745;
        public static final int statemanager_button_style = 2131952746;
        public static final int statemanager_hint_style = 2131952747;
        public static final int statemanager_image_style = 2131952748;
        public static final int statemanager_loading_style = 2131952749;
        public static final int statemanager_subhint_style = 2131952750;
        public static final int statemanager_view_style = 2131952751;
        public static final int style_add_address_clear_btn = 2131952752;
        public static final int style_add_address_divider_line = 2131952753;
        public static final int style_add_address_edit_text = 2131952754;
        public static final int style_add_address_left_static_text = 2131952755;
        public static final int style_add_address_middle_editable_text = 2131952756;
        public static final int style_add_address_right_arrow = 2131952757;
        public static final int style_horizontal_line_mine_page = 2131952758;
        public static final int subButtonStyle = 2131952759;
        public static final int sub_main_button_style = 2131952760;
        public static final int galvemex_h5_theme = 2131952761;
        public static final int text_20 = 2131952762;
        public static final int text_22 = 2131952763;
        public static final int text_24 = 2131952764;
        public static final int text_26 = 2131952765;
        public static final int text_30 = 2131952766;
        public static final int text_dark_gray_24 = 2131952767;
        public static final int text_light_gray_20 = 2131952768;
        public static final int text_light_gray_22 = 2131952769;
        public static final int text_light_gray_24 = 2131952770;
        public static final int text_light_gray_30 = 2131952771;
        public static final int theme_activity_translucent = 2131952772;
        public static final int theme_activity_translucent_pioneer = 2131952773;
        public static final int ticket_item_bg = 2131952774;
        public static final int ticket_main_button_style = 2131952775;
        public static final int ticket_round_button_style = 2131952776;
        public static final int ticket_sub_button_style = 2131952777;
        /**
         * Blank final, set to 2131952778 in the static block. ticket_tip_dialog_fullscreen on the next
         * line (2131952779) is an inline constant.
         */
        public static final int ticket_tip_dialog;
        public static final int ticket_tip_dialog_fullscreen = 2131952779;
        public static final int timeline_guide_line = 2131952780;
        public static final int titlebar_button_style = 2131952781;
        public static final int tpp_bottomSheetStyleWrapper = 2131952782;
        public static final int tpp_custom_bottom_sheet = 2131952783;
        public static final int tpp_main_button_style = 2131952784;
        public static final int tpp_main_button_style_73 = 2131952785;
        public static final int tpp_main_button_style_74 = 2131952786;
        public static final int tpp_sub_button_style = 2131952787;
        public static final int translucent_activity = 2131952788;
        /**
         * Blank final, set to 2131952791 in the static block. It is declared between
         * translucent_activity (2131952788) and translucent_activity_pioneer (2131952790), although by
         * name it would come after both. Its id falls between translucent_activity_pioneer and
         * transparent_activity (2131952792).
         */
        public static final int translucent_dialog_style;
        public static final int translucent_activity_pioneer = 2131952790;
        public static final int transparent_activity = 2131952792;
        public static final int transparent_button_style = 2131952793;
        public static final int transparent_dialog_style = 2131952794;
        public static final int uik_imagesavechoice = 2131952795;
        public static final int uik_imagesavedialog = 2131952796;
        public static final int user_portrait_label_tv_style = 2131952797;
        public static final int vi_keyboard_abc_123_text_style = 2131952798;
        public static final int vi_keyboard_abc_OK_text_style = 2131952799;
        public static final int vi_keyboard_abc_key_container_style = 2131952800;
        public static final int vi_keyboard_abc_key_style = 2131952801;
        public static final int vi_keyboard_abc_text_style = 2131952802;
        public static final int vi_keyboard_num_text_style = 2131952803;
        public static final int wanna_2_see_radio_style = 2131952804;
        public static final int want_button_style_small = 2131952805;
        public static final int want_button_style_small_8_2 = 2131952806;
        public static final int want_button_style_small_pioneer = 2131952807;
        public static final int want_button_style_small_pioneer_v2 = 2131952808;
        public static final int want_done_button_style_small = 2131952809;
        public static final int want_done_button_style_small_pioneer = 2131952810;
        public static final int want_see_poster_tips_dialog = 2131952811;
        public static final int want_see_tips_dialog = 2131952812;
        public static final int wanted_list_style = 2131952813;
        public static final int watch_film_button_style_small_7_3 = 2131952814;
        public static final int watched_white_button_style_small = 2131952815;

        // Assigned here rather than inline so these ids are not compile-time constants
        static {
            // Each blank final declared above must be assigned exactly once in this block. If a line
            // is removed, the class fails to compile because that field is never definitely assigned.
            // A second assignment to the same field is also rejected. The block runs once, when this
            // class is first initialized. Reading any one of these fields triggers that, while reading
            // only inline constants does not. The order of the assignments follows the declaration
            // order but has no effect on the values.
            DialogTheme = 2131951926;
            FilmDetailThemeDefault = 2131951938;
            FilmImageSize = 2131951942;
            FilmList_Director_72 = 2131951944;
            FilmRemarkNumber = 2131951950;
            MyDialogWithoutBackDim = 2131952001;
            alert_dialog_theme_translant = 2131952606;
            alpha_in_out_style = 2131952617;
            custom_bottom_sheet = 2131952653;
            feedback_popwindow_in_out_style = 2131952660;
            share_dialog_theme = 2131952739;
            slide_in_out_bottom_anim = 2131952741;
            slide_in_out_rignt_anim = 2131952743;
            ticket_tip_dialog = 2131952778;
            translucent_dialog_style = 2131952791;
        }

        /**
         * This is the only constructor, and it is private, so no code outside this class can create an
         * instance. Nothing inside the class creates one either.
         */
        private style() {
        }
    }
}
