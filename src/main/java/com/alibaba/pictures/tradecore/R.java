package com.alibaba.pictures.tradecore;

public final class R {
    /**
     * Holds the integer resource ids of the attributes of type attr that this package can see. Each
     * value uses the platform layout 0xPPTTEEEE: a package byte (0x7f), a type byte (0x04) and a
     * 16-bit entry number. For example, 0x7f04002a splits into package 0x7f, type 0x04 and entry
     * 0x002a, which is 42. Every value here starts with 0x7f, so every id is a positive int and none
     * is 0, the value the platform reserves as the null resource id.
     */
    public static final class attr {
        /**
         * The private constructor stops the class from being instantiated, and final stops it from
         * being subclassed. Only the static constants are meant to be read.
         */
        private attr() {}

        /**
         * Each field is a static final int set from a literal, so Java treats it as a constant
         * variable and copies its value into every class that reads it. A changed number here reaches
         * those classes only when they are rebuilt. The names starting with an upper-case letter hold
         * the lowest entries, 0x0000 to 0x0004, and come before every lower-case name.
         */
        public static final int BgColor = 0x7f040000;

        public static final int OneTextColor = 0x7f040001;

        public static final int OneTextSize = 0x7f040002;

        public static final int SharedValue = 0x7f040003;

        public static final int SharedValueId = 0x7f040004;

        public static final int actionBarDivider = 0x7f040005;

        public static final int actionBarItemBackground = 0x7f040006;

        public static final int actionBarPopupTheme = 0x7f040007;

        public static final int actionBarSize = 0x7f040008;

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

        /**
         * The entry numbers are not contiguous: 0x0028 is followed by 0x002a. Code must look up each
         * id by its field and never compute one from a neighbour's value plus an offset.
         */
        public static final int activityChooserViewStyle = 0x7f04002a;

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

        public static final int alpha = 0x7f04003b;

        public static final int alphabeticModifiers = 0x7f04003c;

        public static final int altSrc = 0x7f04003d;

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

        /**
         * background, backgroundColor and background_color are three separate attributes with three
         * separate ids (0x75, 0x76 and 0x81). Reading one of them never returns a value that was set
         * under another.
         */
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

        /**
         * The ids jump from 0x00fc to 0x011f here, so 34 entry numbers between them (0x00fd to 0x011e)
         * belong to no field in this class.
         */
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

        /**
         * Four entry numbers, 0x0160 to 0x0163, are skipped before this one. The count of fields in
         * this class is therefore not the highest entry plus one.
         */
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

        public static final int clearsTag = 0x7f0401c2;

        public static final int clickAction = 0x7f0401c4;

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

        public static final int collapsingToolbarLayoutStyle = 0x7f0401e9;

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

        /**
         * This id names a theme attribute, not a color. It must be resolved through the current theme
         * or a styled-attribute lookup before the result is used as a color value.
         */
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

        public static final int flipDuration = 0x7f040337;

        public static final int flipInterval = 0x7f040338;

        public static final int flipperCornerSize = 0x7f040339;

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

        public static final int framework_keyboardEdittext_keyboardId = 0x7f040372;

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

        public static final int keylines = 0x7f04043f;

        public static final int lStar = 0x7f040440;

        public static final int labelBehavior = 0x7f040441;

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

        /**
         * Ten entry numbers, 0x04e9 to 0x04f2, fall between maskColor and this field and have no
         * constant here.
         */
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

        public static final int maxLine = 0x7f040517;

        public static final int maxLines = 0x7f040518;

        public static final int maxPercent = 0x7f040519;

        public static final int maxVelocity = 0x7f04051a;

        public static final int maxWidth = 0x7f04051b;

        public static final int max_lines = 0x7f04051d;

        public static final int max_ratio_height_of_screen = 0x7f04051e;

        public static final int max_start_value = 0x7f04051f;

        public static final int max_value = 0x7f040520;

        public static final int max_width = 0x7f040521;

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

        public static final int progressBarAutoRotateInterval = 0x7f0405f6;

        public static final int progressBarImage = 0x7f0405f7;

        public static final int progressBarImageScaleType = 0x7f0405f8;

        public static final int progressBarPadding = 0x7f0405f9;

        public static final int progressBarStyle = 0x7f0405fa;

        public static final int progressColor = 0x7f0405fb;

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

        public static final int repeat_count = 0x7f040652;

        public static final int repeat_delay = 0x7f040653;

        public static final int repeat_mode = 0x7f040654;

        public static final int retryImage = 0x7f040655;

        public static final int retryImageScaleType = 0x7f040656;

        public static final int reverseLayout = 0x7f040657;

        public static final int rightButtonIconShare = 0x7f040658;

        public static final int rightClipRadius = 0x7f040659;

        public static final int rightCornerRadius = 0x7f04065a;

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

        /**
         * Eight entry numbers, 0x06c4 to 0x06cb, are skipped after the sb_ group.
         */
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

        public static final int seekBarStyle = 0x7f0406e2;

        public static final int seek_bar_touch_enabled = 0x7f0406e3;

        public static final int selectableItemBackground = 0x7f0406e5;

        public static final int selectableItemBackgroundBorderless = 0x7f0406e6;

        public static final int selectedColor = 0x7f0406e7;

        public static final int selectedDotRadius = 0x7f0406e8;

        public static final int selectedIndicatorBackground = 0x7f0406e9;

        public static final int selectedIndicatorColor = 0x7f0406ea;

        public static final int selectedTextBackground = 0x7f0406eb;

        public static final int selectedTextColor = 0x7f0406ec;

        public static final int selectedTextSize = 0x7f0406ed;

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

        public static final int splitTrack = 0x7f04076f;

        public static final int springBoundary = 0x7f040770;

        public static final int springDamping = 0x7f040771;

        public static final int springMass = 0x7f040772;

        public static final int springStiffness = 0x7f040773;

        public static final int springStopThreshold = 0x7f040774;

        public static final int sr_corners_radius = 0x7f040775;

        public static final int sr_stroke_color = 0x7f040776;

        public static final int sr_stroke_width = 0x7f040777;

        /**
         * src and srcCompat are different attributes (0x778 and 0x779). A value supplied under one is
         * not visible through the other's id.
         */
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

        /**
         * In a drawable state set, the platform reads a negated id as "this state is absent". That
         * reading works only because every id here is positive, so -0x7f0407d7 can never clash with
         * another entry.
         */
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

        /**
         * Six similarly spelled stroke attributes follow, from strokeColor (0x7ec) to stroke_width_tpp
         * (0x7f1). Each has its own id, so swapping one name for another changes which attribute is
         * read.
         */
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

        public static final int userAvatarSize = 0x7f040949;

        public static final int userNameBottomMargin = 0x7f04094a;

        public static final int values = 0x7f04094c;

        public static final int verticalOffset = 0x7f04094d;

        public static final int verticalScrollEnabled = 0x7f04094e;

        /**
         * The ids jump from 0x094e to 0x0973, so 36 entry numbers (0x094f to 0x0972) have no field in
         * this class.
         */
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

        /**
         * Seven entry numbers, 0x0983 to 0x0989, are skipped between waveVariesBy and this field.
         */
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

        public static final int x_wh_ratio = 0x7f040998;

        public static final int yearSelectedStyle = 0x7f040999;

        public static final int yearStyle = 0x7f04099a;

        public static final int yearTodayStyle = 0x7f04099b;

        public static final int zipLineCount = 0x7f04099c;

        /**
         * This is the highest entry in the table: 0x099d is 2461. The class holds fewer fields than
         * that, because of the gaps noted above.
         */
        public static final int zoomEnabled = 0x7f04099d;
    }

    /**
     * Holds the int ids of the color resources, one static final field per resource name. A field
     * holds an id, never a color: pass it to a Resources or Context color lookup to get the ARGB
     * value. Hex digits at the end of a name, as in color_333333, are only part of the name and play
     * no part in the field's value. Every value has the form 0x7f06EEEE: package byte 0x7f, type byte
     * 0x06, then a 16-bit entry index. For example, window_background is 0x7f0605f9, which is entry
     * 0x05f9, or 1529. The top byte is below 0x80, so every id is a positive int, and none is 0, which
     * the platform treats as no resource.
     */
    public static final class color {
        /**
         * The lookup goes by number alone. Each value must match the entry of the same name in the
         * resource table packaged with the app; a number that does not match loads a different resource
         * or throws Resources.NotFoundException. Java does not reject two fields holding the same
         * number, and two such names would load the same resource. Fields given a value at their
         * declaration are compile-time constants, so classes compiled against them copy the number into
         * their own bytecode and keep the old one until they are recompiled.
         */
        public static final int BA8F5C = 0x7f060002;

        public static final int B_A = 0x7f060003;

        public static final int C_white = 0x7f060004;

        public static final int E_black_light_3 = 0x7f060005;

        /**
         * Entry numbers are not contiguous: E_black_light_3 is 0x7f060005 and this field is 0x7f060008.
         * An id cannot be found by adding one to its neighbour's.
         */
        public static final int FFE4E8 = 0x7f060008;

        public static final int F_black_light_4 = 0x7f06000c;

        public static final int G = 0x7f06000d;

        public static final int G_black_light_5 = 0x7f06000e;

        public static final int H_orange_light_1 = 0x7f06000f;

        public static final int K_black_light_6 = 0x7f060010;

        public static final int T = 0x7f060033;

        /**
         * Lower-case names begin here, after every name that starts with a capital letter, and the ids
         * keep rising across that boundary. This field is 0x7f060035.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 0x7f060035;

        public static final int abc_background_cache_hint_selector_material_light = 0x7f060036;

        public static final int abc_btn_colored_borderless_text_material = 0x7f060037;

        public static final int abc_btn_colored_text_material = 0x7f060038;

        public static final int abc_color_highlight_material = 0x7f060039;

        public static final int abc_decor_view_status_guard = 0x7f06003a;

        public static final int abc_decor_view_status_guard_light = 0x7f06003b;

        public static final int abc_hint_foreground_material_dark = 0x7f06003c;

        public static final int abc_hint_foreground_material_light = 0x7f06003d;

        public static final int abc_primary_text_disable_only_material_dark = 0x7f06003e;

        public static final int abc_primary_text_disable_only_material_light = 0x7f06003f;

        public static final int abc_primary_text_material_dark = 0x7f060040;

        public static final int abc_primary_text_material_light = 0x7f060041;

        public static final int abc_search_url_text = 0x7f060042;

        public static final int abc_search_url_text_normal = 0x7f060043;

        public static final int abc_search_url_text_pressed = 0x7f060044;

        public static final int abc_search_url_text_selected = 0x7f060045;

        public static final int abc_secondary_text_material_dark = 0x7f060046;

        public static final int abc_secondary_text_material_light = 0x7f060047;

        public static final int abc_tint_btn_checkable = 0x7f060048;

        public static final int abc_tint_default = 0x7f060049;

        public static final int abc_tint_edittext = 0x7f06004a;

        public static final int abc_tint_seek_thumb = 0x7f06004b;

        public static final int abc_tint_spinner = 0x7f06004c;

        public static final int abc_tint_switch_track = 0x7f06004d;

        public static final int accent_material_dark = 0x7f06004e;

        public static final int accent_material_light = 0x7f06004f;

        public static final int aliuser_damai_protocol_color = 0x7f060081;

        public static final int aliuser_send_sms_text_color = 0x7f060091;

        public static final int aliuser_taobaox_protocol_head_blue = 0x7f060094;

        public static final int alpha_20_black = 0x7f060099;

        public static final int androidx_core_ripple_material_light = 0x7f06009a;

        public static final int androidx_core_secondary_text_default_material_light = 0x7f06009b;

        public static final int appbar_dark = 0x7f06009c;

        public static final int appbar_dark_hint = 0x7f06009d;

        public static final int appbar_dark_primary = 0x7f06009e;

        public static final int appbar_dark_sub = 0x7f06009f;

        public static final int appbar_light = 0x7f0600a0;

        public static final int appbar_light_hint = 0x7f0600a1;

        public static final int appbar_light_primary = 0x7f0600a2;

        public static final int appbar_light_sub = 0x7f0600a3;

        public static final int appraise_color = 0x7f0600a4;

        public static final int b18d57 = 0x7f0600a9;

        public static final int background_floating_material_dark = 0x7f0600ac;

        public static final int background_floating_material_light = 0x7f0600ad;

        public static final int background_material_dark = 0x7f0600ae;

        public static final int background_material_light = 0x7f0600af;

        public static final int base_background_color = 0x7f0600b0;

        public static final int base_head_line_color = 0x7f0600b1;

        public static final int base_head_text_color = 0x7f0600b2;

        public static final int bg_color_333333 = 0x7f0600b3;

        /**
         * Declared without a value, like every other blank final in this class. The static block gives
         * it 0x7f0600bd, which lies between its neighbours 0x7f0600b3 and 0x7f0600be, so the ids still
         * rise in name order.
         */
        public static final int black;

        public static final int black_diamond_exchange_integral = 0x7f0600be;

        public static final int black_diamond_exchange_integral_30 = 0x7f0600bf;

        public static final int black_diamond_exchange_integral_btn = 0x7f0600c0;

        public static final int black_diamond_exchange_integral_btn_end = 0x7f0600c1;

        public static final int black_diamond_exchange_integral_btn_start = 0x7f0600c2;

        public static final int black_diamond_exchange_integral_dialog_btn = 0x7f0600c3;

        public static final int black_diamond_main_title = 0x7f0600c7;

        public static final int black_diamond_text = 0x7f0600c8;

        public static final int blue = 0x7f0600c9;

        public static final int bottom_action_sheet_divider_color = 0x7f0600cb;

        public static final int bottom_action_sheet_text_color = 0x7f0600cc;

        public static final int brandInfo = 0x7f0600cd;

        public static final int bricks_000000 = 0x7f0600ce;

        public static final int bricks_148AFF = 0x7f0600cf;

        public static final int bricks_171717;

        public static final int bricks_181818 = 0x7f0600d1;

        public static final int bricks_24d870 = 0x7f0600d2;

        public static final int bricks_2e333e;

        public static final int bricks_2e333f = 0x7f0600d4;

        public static final int bricks_30AEFF = 0x7f0600d5;

        public static final int bricks_333333;

        public static final int bricks_35BD00 = 0x7f0600d7;

        public static final int bricks_4D4D56 = 0x7f0600d8;

        public static final int bricks_54E000 = 0x7f0600d9;

        public static final int bricks_5f6672 = 0x7f0600da;

        public static final int bricks_60_2e333e = 0x7f0600db;

        public static final int bricks_60_6A7A99 = 0x7f0600dc;

        public static final int bricks_666666 = 0x7f0600dd;

        public static final int bricks_66_FFA608 = 0x7f0600de;

        public static final int bricks_717171 = 0x7f0600df;

        public static final int bricks_7EFF00 = 0x7f0600e0;

        public static final int bricks_825542 = 0x7f0600e1;

        public static final int bricks_874953 = 0x7f0600e2;

        public static final int bricks_8896B1 = 0x7f0600e3;

        public static final int bricks_949494 = 0x7f0600e4;

        public static final int bricks_959AA5 = 0x7f0600e5;

        public static final int bricks_999999 = 0x7f0600e6;

        public static final int bricks_9C9CA5 = 0x7f0600e7;

        /**
         * Blank final assigned 0x7f0600e8, next to bricks_9C9CA5 at 0x7f0600e7, which differs only in
         * case and is a constant.
         */
        public static final int bricks_9c9ca5;

        public static final int bricks_C46E31 = 0x7f0600e9;

        public static final int bricks_C56A3E = 0x7f0600ea;

        public static final int bricks_C56A3E_40 = 0x7f0600eb;

        public static final int bricks_C887FF = 0x7f0600ec;

        public static final int bricks_E9EBEF = 0x7f0600ed;

        public static final int bricks_EA416B = 0x7f0600ee;

        public static final int bricks_EDF8D9 = 0x7f0600ef;

        public static final int bricks_F0F3F7;

        public static final int bricks_F5F6F8 = 0x7f0600f1;

        public static final int bricks_FA86B3 = 0x7f0600f2;

        public static final int bricks_FF2869 = 0x7f0600f3;

        public static final int bricks_FF2D79 = 0x7f0600f4;

        public static final int bricks_FF2F8D = 0x7f0600f5;

        public static final int bricks_FF7933 = 0x7f0600f6;

        public static final int bricks_FF833C = 0x7f0600f7;

        public static final int bricks_FF8F3F = 0x7f0600f8;

        public static final int bricks_FFA608 = 0x7f0600f9;

        public static final int bricks_FFF7E9 = 0x7f0600fa;

        public static final int bricks_black = 0x7f0600fb;

        public static final int bricks_c9000000 = 0x7f0600fc;

        public static final int bricks_color_2E333E = 0x7f0600fd;

        public static final int bricks_color_5f6672 = 0x7f0600fe;

        public static final int bricks_color_FF8F3F = 0x7f0600ff;

        public static final int bricks_f6f7f8 = 0x7f060100;

        public static final int bricks_f8f8f8 = 0x7f060101;

        public static final int bricks_fafafa = 0x7f060102;

        public static final int bricks_ff6e00 = 0x7f060103;

        public static final int bricks_white;

        public static final int bright_foreground_disabled_material_dark = 0x7f060105;

        public static final int bright_foreground_disabled_material_light = 0x7f060106;

        public static final int bright_foreground_inverse_material_dark = 0x7f060107;

        public static final int bright_foreground_inverse_material_light = 0x7f060108;

        public static final int bright_foreground_material_dark = 0x7f060109;

        public static final int bright_foreground_material_light = 0x7f06010a;

        public static final int button_material_dark = 0x7f06010f;

        public static final int button_material_light = 0x7f060110;

        public static final int button_red = 0x7f060113;

        public static final int card_stroke = 0x7f060114;

        public static final int cardview_dark_background = 0x7f060115;

        public static final int cardview_light_background = 0x7f060116;

        public static final int cardview_shadow_end_color = 0x7f060117;

        public static final int cardview_shadow_start_color = 0x7f060118;

        public static final int cb_blue = 0x7f060119;

        public static final int cb_gray = 0x7f06011a;

        public static final int cb_green = 0x7f06011b;

        public static final int cb_orange;

        public static final int cb_orange_light = 0x7f06011d;

        public static final int cb_powder = 0x7f06011e;

        public static final int cb_powder_light = 0x7f06011f;

        public static final int cb_purple = 0x7f060120;

        public static final int cb_rank = 0x7f060121;

        public static final int cb_red_app = 0x7f060122;

        public static final int cb_red_light = 0x7f060123;

        public static final int cb_red_mp = 0x7f060124;

        public static final int cb_vip_disabled = 0x7f060125;

        public static final int cb_vip_info = 0x7f060126;

        public static final int cb_vip_subtitle = 0x7f060127;

        public static final int cb_vip_title = 0x7f060128;

        public static final int cg_0 = 0x7f060129;

        public static final int cg_1 = 0x7f06012a;

        public static final int cg_2 = 0x7f06012b;

        public static final int cg_2_1 = 0x7f06012c;

        public static final int cg_3 = 0x7f06012d;

        public static final int cg_4 = 0x7f06012e;

        public static final int cg_5 = 0x7f06012f;

        public static final int cg_6 = 0x7f060130;

        public static final int cg_7 = 0x7f060131;

        public static final int cg_rank = 0x7f060132;

        public static final int checkbox_themeable_attribute_color = 0x7f060133;

        public static final int cinema_green_end = 0x7f060134;

        public static final int cinema_green_start = 0x7f060135;

        public static final int close_btn_text_color = 0x7f060138;

        public static final int colorText = 0x7f060142;

        public static final int color_000000;

        public static final int color_00000000 = 0x7f060145;

        public static final int color_005_54e000 = 0x7f060146;

        public static final int color_005_8896b1 = 0x7f060147;

        public static final int color_005_B6F600 = 0x7f060148;

        public static final int color_005_ff335c = 0x7f060149;

        public static final int color_009944 = 0x7f06014a;

        public static final int color_030B1A;

        public static final int color_0D0D0D = 0x7f06014c;

        public static final int color_0FFF335C = 0x7f06014d;

        public static final int color_101010 = 0x7f06014e;

        public static final int color_111111 = 0x7f06014f;

        public static final int color_14192C = 0x7f060150;

        public static final int color_148aff = 0x7f060151;

        public static final int color_157efb = 0x7f060152;

        public static final int color_161633 = 0x7f060153;

        public static final int color_171717 = 0x7f060154;

        public static final int color_181818 = 0x7f060155;

        public static final int color_1A000000 = 0x7f060156;

        public static final int color_1AFF7600 = 0x7f060157;

        public static final int color_1c1c1c = 0x7f060158;

        public static final int color_222222 = 0x7f060159;

        public static final int color_29b800 = 0x7f06015a;

        /**
         * Blank final, assigned 0x7f06015b in the static block. color_2e333e below differs only in
         * letter case but is a separate field holding 0x7f06015c and is a compile-time constant.
         * Changing the case of a reference therefore switches to another resource and also changes
         * whether the field can label a switch case.
         */
        public static final int color_2E333E;

        /**
         * Separate from color_2E333E above despite the same letters. Java names are case-sensitive, and
         * this id is 0x7f06015c, one above that one.
         */
        public static final int color_2e333e = 0x7f06015c;

        public static final int color_30AEFF = 0x7f06015d;

        public static final int color_30bbbbbb = 0x7f06015e;

        public static final int color_323232 = 0x7f06015f;

        public static final int color_333333 = 0x7f060160;

        public static final int color_335c0d = 0x7f060161;

        public static final int color_33FFFFFF = 0x7f060162;

        public static final int color_3A3A3A = 0x7f060163;

        public static final int color_3B43A8 = 0x7f060164;

        public static final int color_3C3F44 = 0x7f060165;

        /**
         * Separate from color_3C3F44, 0x7f060165, which differs only in letter case; this one is
         * 0x7f060166.
         */
        public static final int color_3c3f44 = 0x7f060166;

        public static final int color_3f3f3f = 0x7f060167;

        public static final int color_40_FED1B2 = 0x7f060168;

        public static final int color_424242 = 0x7f060169;

        public static final int color_444B5B = 0x7f06016a;

        public static final int color_482BD3 = 0x7f06016b;

        public static final int color_4D000000 = 0x7f06016c;

        public static final int color_4D4D56 = 0x7f06016d;

        public static final int color_4cff2d79 = 0x7f06016e;

        public static final int color_545454 = 0x7f06016f;

        public static final int color_562231 = 0x7f060170;

        public static final int color_5790FF = 0x7f060171;

        public static final int color_582331 = 0x7f060172;

        public static final int color_582432 = 0x7f060173;

        public static final int color_5D2720 = 0x7f060174;

        public static final int color_5F6672;

        public static final int color_612000 = 0x7f060176;

        public static final int color_6644AFF6 = 0x7f060177;

        public static final int color_666666;

        public static final int color_66FF2D79 = 0x7f060179;

        public static final int color_66FF7F81 = 0x7f06017a;

        public static final int color_66FF880A = 0x7f06017b;

        public static final int color_66_FF4886 = 0x7f06017c;

        public static final int color_66ff335c = 0x7f06017d;

        public static final int color_66ff4886 = 0x7f06017e;

        public static final int color_66ffa608 = 0x7f06017f;

        public static final int color_67241A = 0x7f060180;

        public static final int color_69717C;

        /**
         * color_69717C and color_69717c are two fields, assigned 0x7f060181 and 0x7f060182 in the static
         * block. Neither is a constant, and picking the wrong case loads the other resource.
         */
        public static final int color_69717c;

        public static final int color_6A7A99;

        public static final int color_739c9ca5 = 0x7f060184;

        public static final int color_777777 = 0x7f060185;

        public static final int color_7EFF00 = 0x7f060186;

        public static final int color_80612000 = 0x7f060188;

        public static final int color_808080 = 0x7f060189;

        public static final int color_818787 = 0x7f06018a;

        public static final int color_827AB7 = 0x7f06018b;

        public static final int color_874953 = 0x7f06018c;

        public static final int color_878787 = 0x7f06018d;

        public static final int color_888888 = 0x7f06018e;

        public static final int color_8890A0 = 0x7f06018f;

        public static final int color_8896b1 = 0x7f060190;

        public static final int color_8B93A5 = 0x7f060191;

        public static final int color_8C709BFF = 0x7f060192;

        public static final int color_949494 = 0x7f060193;

        public static final int color_959aa5 = 0x7f060194;

        public static final int color_999999 = 0x7f060195;

        public static final int color_99FFFFFF = 0x7f060196;

        public static final int color_9C9CA5;

        /**
         * A constant with id 0x7f060198, while color_9C9CA5 above is a blank final assigned 0x7f060197.
         * Only this spelling can be used as a case label or an annotation value.
         */
        public static final int color_9c9ca5 = 0x7f060198;

        public static final int color_A67070 = 0x7f060199;

        public static final int color_A7A7A7;

        public static final int color_A8FFE9D6 = 0x7f06019b;

        public static final int color_AAAAAA = 0x7f06019c;

        public static final int color_B45AFF = 0x7f06019d;

        public static final int color_B5FFEE = 0x7f06019e;

        public static final int color_B9C7EC = 0x7f06019f;

        public static final int color_BBBBBB = 0x7f0601a0;

        public static final int color_BFBFBF = 0x7f0601a1;

        public static final int color_BFC4CF = 0x7f0601a2;

        public static final int color_C1BFD4 = 0x7f0601a3;

        /**
         * Capitalised and lower-case spellings sort apart. This field is 0x7f0601a4, while color_c46e31
         * further down is 0x7f06021f, so the two are not neighbours in either name or id.
         */
        public static final int color_C46E31 = 0x7f0601a4;

        public static final int color_C5D0EC = 0x7f0601a5;

        public static final int color_CCA160 = 0x7f0601a6;

        public static final int color_D1D1D1;

        public static final int color_D5D7DB;

        public static final int color_D6FF60 = 0x7f0601a9;

        public static final int color_D8F0FF = 0x7f0601aa;

        public static final int color_DAF6C7 = 0x7f0601ab;

        public static final int color_DB7044 = 0x7f0601ac;

        public static final int color_DDDDDD = 0x7f0601ae;

        public static final int color_DFFF83 = 0x7f0601af;

        public static final int color_E1E5E8 = 0x7f0601b0;

        public static final int color_E7E7E7 = 0x7f0601b1;

        public static final int color_EA9A7E = 0x7f0601b2;

        public static final int color_EDEDED = 0x7f0601b3;

        public static final int color_EEEEEE = 0x7f0601b4;

        public static final int color_F0F3F7 = 0x7f0601b5;

        public static final int color_F38066 = 0x7f0601b6;

        public static final int color_F3F5FB;

        public static final int color_F4F5F6;

        public static final int color_F5F5F5 = 0x7f0601b9;

        public static final int color_F6F8FA = 0x7f0601ba;

        public static final int color_F7F9FC = 0x7f0601bb;

        public static final int color_F96463 = 0x7f0601bc;

        public static final int color_FAFAFA = 0x7f0601bd;

        public static final int color_FCD3C3 = 0x7f0601be;

        public static final int color_FDF4EF = 0x7f0601bf;

        public static final int color_FDF7F6 = 0x7f0601c0;

        public static final int color_FDF9E7 = 0x7f0601c1;

        public static final int color_FE94BF = 0x7f0601c2;

        public static final int color_FEB5C2 = 0x7f0601c3;

        public static final int color_FEBA9E = 0x7f0601c4;

        public static final int color_FED1B2 = 0x7f0601c5;

        public static final int color_FEF4EC = 0x7f0601c6;

        public static final int color_FEF5F9 = 0x7f0601c7;

        public static final int color_FF0080 = 0x7f0601c8;

        public static final int color_FF1212 = 0x7f0601c9;

        public static final int color_FF1268 = 0x7f0601ca;

        public static final int color_FF2869;

        /**
         * color_ff2d79 further down is a different field, with id 0x7f06023d against this 0x7f0601cc.
         * The same holds for color_FFA608 and color_ffa608, and for color_FF335C and color_ff335c.
         */
        public static final int color_FF2D79 = 0x7f0601cc;

        public static final int color_FF3299;

        public static final int color_FF335C = 0x7f0601ce;

        public static final int color_FF397C = 0x7f0601cf;

        public static final int color_FF4361 = 0x7f0601d0;

        /**
         * Blank final assigned 0x7f0601d1 in the static block. The lower-case color_ff4886, at
         * 0x7f06023f, is a constant and a different resource.
         */
        public static final int color_FF4886;

        public static final int color_FF4973 = 0x7f0601d2;

        public static final int color_FF4A72;

        public static final int color_FF5F5F = 0x7f0601d4;

        public static final int color_FF6C08 = 0x7f0601d5;

        public static final int color_FF6F00 = 0x7f0601d6;

        public static final int color_FF7521 = 0x7f0601d7;

        public static final int color_FF7600;

        public static final int color_FF84AF = 0x7f0601d9;

        public static final int color_FF866E = 0x7f0601da;

        public static final int color_FF8F3F = 0x7f0601db;

        public static final int color_FF901C = 0x7f0601dc;

        public static final int color_FF983A = 0x7f0601dd;

        public static final int color_FF993A = 0x7f0601de;

        public static final int color_FFA409 = 0x7f0601df;

        public static final int color_FFA608 = 0x7f0601e0;

        public static final int color_FFBEAE = 0x7f0601e1;

        public static final int color_FFC758 = 0x7f0601e2;

        public static final int color_FFD1E1 = 0x7f0601e3;

        public static final int color_FFD4A6 = 0x7f0601e4;

        public static final int color_FFDFC1 = 0x7f0601e5;

        public static final int color_FFECDA = 0x7f0601e6;

        public static final int color_FFEDE7 = 0x7f0601e7;

        public static final int color_FFEFE5 = 0x7f0601e8;

        public static final int color_FFF1E4 = 0x7f0601e9;

        public static final int color_FFF26E = 0x7f0601ea;

        public static final int color_FFF2E5 = 0x7f0601eb;

        public static final int color_FFF36F = 0x7f0601ec;

        public static final int color_FFF4EB = 0x7f0601ed;

        public static final int color_FFF5EB = 0x7f0601ee;

        public static final int color_FFF7E9 = 0x7f0601ef;

        public static final int color_FFF7FA;

        public static final int color_FFFBF7;

        public static final int color_a9a9a9 = 0x7f0601f2;

        public static final int color_aaaaaa = 0x7f0601f3;

        public static final int color_b8b5b5 = 0x7f0601f4;

        public static final int color_bcbcbc = 0x7f0601f5;

        public static final int color_bfbfbf = 0x7f0601f6;

        public static final int color_bricks_neutral_1 = 0x7f0601f7;

        public static final int color_bricks_neutral_1_80 = 0x7f0601f8;

        public static final int color_bricks_neutral_2 = 0x7f0601f9;

        public static final int color_bricks_neutral_3 = 0x7f0601fa;

        public static final int color_bricks_neutral_5 = 0x7f0601fb;

        public static final int color_bricks_primary_10_black = 0x7f0601fc;

        public static final int color_bricks_primary_10_white = 0x7f0601fd;

        public static final int color_bricks_primary_20_black = 0x7f0601fe;

        public static final int color_bricks_primary_20_white = 0x7f0601ff;

        public static final int color_bricks_primary_30_black = 0x7f060200;

        public static final int color_bricks_primary_30_white = 0x7f060201;

        public static final int color_bricks_primary_40_black = 0x7f060202;

        public static final int color_bricks_primary_40_white = 0x7f060203;

        public static final int color_bricks_primary_50_black = 0x7f060204;

        public static final int color_bricks_primary_50_white = 0x7f060205;

        public static final int color_bricks_primary_5_black = 0x7f060206;

        public static final int color_bricks_primary_60_black = 0x7f060207;

        public static final int color_bricks_primary_60_white = 0x7f060208;

        public static final int color_bricks_primary_70_black = 0x7f060209;

        public static final int color_bricks_primary_70_white = 0x7f06020a;

        public static final int color_bricks_primary_80_black = 0x7f06020b;

        public static final int color_bricks_primary_80_white = 0x7f06020c;

        public static final int color_bricks_primary_90_black = 0x7f06020d;

        public static final int color_bricks_primary_90_white = 0x7f06020e;

        public static final int color_bricks_primary_assist = 0x7f06020f;

        public static final int color_bricks_primary_back_icon = 0x7f060210;

        public static final int color_bricks_primary_bg = 0x7f060211;

        public static final int color_bricks_primary_black = 0x7f060212;

        public static final int color_bricks_primary_btn_blue = 0x7f060213;

        public static final int color_bricks_primary_divider = 0x7f060214;

        public static final int color_bricks_primary_invalid;

        public static final int color_bricks_primary_main_title;

        public static final int color_bricks_primary_pioneer = 0x7f060217;

        public static final int color_bricks_primary_red;

        public static final int color_bricks_primary_subtitle = 0x7f060219;

        public static final int color_bricks_primary_galvemex_vip = 0x7f06021a;

        public static final int color_bricks_primary_title = 0x7f06021b;

        public static final int color_bricks_primary_transparent = 0x7f06021c;

        public static final int color_bricks_primary_white = 0x7f06021d;

        public static final int color_bricks_secondary_orange = 0x7f06021e;

        public static final int color_c46e31 = 0x7f06021f;

        public static final int color_c46e31_trans04 = 0x7f060220;

        public static final int color_c8c8c8 = 0x7f060221;

        public static final int color_cccccc = 0x7f060222;

        public static final int color_ccffffff = 0x7f060223;

        public static final int color_ced1d6 = 0x7f060224;

        public static final int color_common_btn_white = 0x7f060226;

        public static final int color_dna = 0x7f060227;

        public static final int color_e2e2e2 = 0x7f060228;

        public static final int color_e5264f = 0x7f060229;

        public static final int color_e5b981 = 0x7f06022a;

        public static final int color_e5e5e5 = 0x7f06022b;

        public static final int color_e7e7e7 = 0x7f06022c;

        public static final int color_e9ebef = 0x7f06022d;

        public static final int color_eb7609 = 0x7f06022e;

        public static final int color_ededed = 0x7f06022f;

        public static final int color_ee1554 = 0x7f060230;

        public static final int color_eeeeee = 0x7f060231;

        public static final int color_f2f3f4 = 0x7f060232;

        public static final int color_f3f3f3 = 0x7f060233;

        public static final int color_f3f5f6 = 0x7f060234;

        public static final int color_f4f5f6 = 0x7f060235;

        public static final int color_f5f5f5 = 0x7f060236;

        public static final int color_f5f6f8 = 0x7f060237;

        public static final int color_f6f7f8 = 0x7f060238;

        public static final int color_f8f8f8 = 0x7f060239;

        public static final int color_f9f9f9 = 0x7f06023a;

        public static final int color_fa1155 = 0x7f06023b;

        public static final int color_fd8107 = 0x7f06023c;

        public static final int color_ff2d79 = 0x7f06023d;

        public static final int color_ff335c = 0x7f06023e;

        public static final int color_ff4886 = 0x7f06023f;

        public static final int color_ffa608 = 0x7f060240;

        public static final int color_ffaa00 = 0x7f060241;

        public static final int color_ffe2e2e2 = 0x7f060242;

        public static final int color_ffeaee = 0x7f060243;

        public static final int color_fff8ef = 0x7f060244;

        public static final int color_ffffff = 0x7f060245;

        public static final int color_mater_66;

        public static final int color_pioneer_blue = 0x7f06024f;

        public static final int color_pioneer_bogo_tag = 0x7f060250;

        public static final int color_pioneer_discount_tag = 0x7f060251;

        public static final int color_pioneer_divider = 0x7f060252;

        public static final int color_pioneer_gradient_dark = 0x7f060253;

        public static final int color_pioneer_gradient_light = 0x7f060254;

        public static final int color_pioneer_green = 0x7f060255;

        public static final int color_pioneer_green_10 = 0x7f060256;

        public static final int color_pioneer_green_20 = 0x7f060257;

        public static final int color_pioneer_green_gradient_dark = 0x7f060258;

        public static final int color_pioneer_green_gradient_light = 0x7f060259;

        public static final int color_pioneer_green_selected_text = 0x7f06025a;

        public static final int color_pioneer_main_body;

        public static final int color_pioneer_primary = 0x7f06025c;

        public static final int color_pioneer_primary_05 = 0x7f06025d;

        public static final int color_pioneer_primary_20;

        public static final int color_pioneer_primary_40 = 0x7f06025f;

        public static final int color_pioneer_primary_black;

        public static final int color_pioneer_primary_btn_bg = 0x7f060261;

        public static final int color_pioneer_primary_light = 0x7f060262;

        public static final int color_pioneer_primary_light_50 = 0x7f060263;

        public static final int color_pioneer_primary_page_bg = 0x7f060264;

        public static final int color_pioneer_stroke = 0x7f060265;

        public static final int color_pioneer_tab_title_gray = 0x7f060266;

        public static final int color_pioneer_tag_market = 0x7f060267;

        public static final int color_pioneer_vip_tag_color = 0x7f060268;

        public static final int color_pioneer_want_orange = 0x7f060269;

        public static final int color_price_font = 0x7f06026a;

        public static final int color_primary = 0x7f06026b;

        public static final int color_primary_dark = 0x7f06026c;

        public static final int color_schedule_film_desc_arrow = 0x7f060275;

        public static final int color_score_font = 0x7f060276;

        public static final int color_skeleton = 0x7f060279;

        public static final int color_skeleton_line = 0x7f06027a;

        public static final int color_tab_home = 0x7f06027b;

        public static final int color_tpp_performance_market_tag_bg = 0x7f060280;

        public static final int color_tpp_primary_10_black = 0x7f060281;

        public static final int color_tpp_primary_10_white = 0x7f060282;

        public static final int color_tpp_primary_20_black = 0x7f060283;

        public static final int color_tpp_primary_20_white = 0x7f060284;

        public static final int color_tpp_primary_22_black = 0x7f060285;

        public static final int color_tpp_primary_25_white = 0x7f060286;

        public static final int color_tpp_primary_30_black = 0x7f060287;

        public static final int color_tpp_primary_30_white = 0x7f060288;

        public static final int color_tpp_primary_40_black = 0x7f060289;

        public static final int color_tpp_primary_40_white = 0x7f06028a;

        public static final int color_tpp_primary_45_black = 0x7f06028b;

        public static final int color_tpp_primary_50_black = 0x7f06028c;

        public static final int color_tpp_primary_50_white = 0x7f06028d;

        public static final int color_tpp_primary_55_black = 0x7f06028e;

        public static final int color_tpp_primary_5_black = 0x7f06028f;

        public static final int color_tpp_primary_60_black = 0x7f060290;

        public static final int color_tpp_primary_60_white = 0x7f060291;

        public static final int color_tpp_primary_70_black = 0x7f060292;

        public static final int color_tpp_primary_70_white = 0x7f060293;

        public static final int color_tpp_primary_73_black = 0x7f060294;

        public static final int color_tpp_primary_80_black = 0x7f060295;

        public static final int color_tpp_primary_80_white = 0x7f060296;

        public static final int color_tpp_primary_88_black = 0x7f060297;

        public static final int color_tpp_primary_90_black = 0x7f060298;

        public static final int color_tpp_primary_90_white = 0x7f060299;

        public static final int color_tpp_primary_95_white = 0x7f06029a;

        public static final int color_tpp_primary_action = 0x7f06029b;

        public static final int color_tpp_primary_assist = 0x7f06029c;

        public static final int color_tpp_primary_bg = 0x7f06029d;

        public static final int color_tpp_primary_black = 0x7f06029e;

        public static final int color_tpp_primary_btn_blue = 0x7f06029f;

        public static final int color_tpp_primary_disable = 0x7f0602a0;

        public static final int color_tpp_primary_divider = 0x7f0602a1;

        public static final int color_tpp_primary_divider_light = 0x7f0602a2;

        public static final int color_tpp_primary_gray_1c = 0x7f0602a3;

        public static final int color_tpp_primary_gray_c8 = 0x7f0602a4;

        public static final int color_tpp_primary_gray_e2 = 0x7f0602a5;

        public static final int color_tpp_primary_gray_f0 = 0x7f0602a6;

        public static final int color_tpp_primary_gray_f5 = 0x7f0602a8;

        public static final int color_tpp_primary_invalid = 0x7f0602a9;

        public static final int color_tpp_primary_main_title = 0x7f0602aa;

        public static final int color_tpp_primary_positive_green = 0x7f0602ac;

        public static final int color_tpp_primary_red_40 = 0x7f0602ad;

        public static final int color_tpp_primary_subtitle = 0x7f0602ae;

        public static final int color_tpp_primary_galvemex_vip = 0x7f0602af;

        public static final int color_tpp_primary_text_gray_33 = 0x7f0602b1;

        public static final int color_tpp_primary_text_gray_66 = 0x7f0602b2;

        public static final int color_tpp_primary_text_gray_99 = 0x7f0602b3;

        public static final int color_tpp_primary_text_gray_cc = 0x7f0602b4;

        public static final int color_tpp_primary_title = 0x7f0602b5;

        public static final int color_tpp_primary_transparent = 0x7f0602b6;

        public static final int color_tpp_primary_white = 0x7f0602b7;

        public static final int color_tpp_primary_yellow = 0x7f0602b8;

        public static final int color_tpp_primary_yellow_10 = 0x7f0602b9;

        public static final int color_tpp_primary_yellow_40 = 0x7f0602ba;

        public static final int color_vip_1 = 0x7f0602bb;

        public static final int color_vip_2 = 0x7f0602bc;

        public static final int color_vip_3 = 0x7f0602bd;

        public static final int color_vip_4 = 0x7f0602be;

        public static final int color_vip_5 = 0x7f0602bf;

        public static final int color_vip_6 = 0x7f0602c0;

        public static final int color_vip_7 = 0x7f0602c1;

        public static final int color_vip_black_background = 0x7f0602c2;

        public static final int color_vip_black_button_end = 0x7f0602c3;

        public static final int color_vip_black_button_start = 0x7f0602c4;

        public static final int color_vip_black_points = 0x7f0602c5;

        public static final int color_vip_black_title = 0x7f0602c6;

        public static final int color_vip_button_text = 0x7f0602c7;

        public static final int color_vip_gold_background = 0x7f0602c8;

        public static final int color_vip_gold_button_end = 0x7f0602c9;

        public static final int color_vip_gold_button_start = 0x7f0602ca;

        public static final int color_vip_gold_points = 0x7f0602cb;

        public static final int color_vip_gold_title = 0x7f0602cc;

        public static final int color_vip_gradient_button_end = 0x7f0602cd;

        public static final int color_vip_gradient_button_start = 0x7f0602ce;

        public static final int color_vip_gradient_primary_end = 0x7f0602cf;

        public static final int color_vip_gradient_primary_start = 0x7f0602d0;

        public static final int color_vip_gradient_secondary_end = 0x7f0602d1;

        public static final int color_vip_gradient_secondary_start = 0x7f0602d2;

        public static final int color_vip_gradient_tag_label_start = 0x7f0602d3;

        public static final int color_vip_platinum_background = 0x7f0602d4;

        public static final int color_vip_platinum_button_end = 0x7f0602d5;

        public static final int color_vip_platinum_button_start = 0x7f0602d6;

        public static final int color_vip_platinum_points = 0x7f0602d7;

        public static final int color_vip_platinum_title = 0x7f0602d8;

        public static final int color_vip_silver_background = 0x7f0602d9;

        public static final int color_vip_silver_button_end = 0x7f0602da;

        public static final int color_vip_silver_button_start = 0x7f0602db;

        public static final int color_vip_silver_points = 0x7f0602dc;

        public static final int color_vip_silver_title = 0x7f0602dd;

        public static final int color_vip_star_background = 0x7f0602de;

        public static final int color_vip_star_button_end = 0x7f0602df;

        public static final int color_vip_star_button_start = 0x7f0602e0;

        public static final int color_vip_star_points = 0x7f0602e1;

        public static final int color_vip_star_title = 0x7f0602e2;

        public static final int color_vip_tag_border = 0x7f0602e3;

        public static final int color_white_alpha_10 = 0x7f0602e4;

        public static final int common_blue_color = 0x7f0602ea;

        public static final int common_blue_text_color = 0x7f0602eb;

        public static final int common_bule_small_text = 0x7f0602ec;

        public static final int common_color_1003 = 0x7f0602ed;

        public static final int common_color_1004 = 0x7f0602ee;

        public static final int common_color_1005 = 0x7f0602ef;

        public static final int common_color_1006 = 0x7f0602f0;

        public static final int common_color_1006_50 = 0x7f0602f1;

        public static final int common_color_1007 = 0x7f0602f2;

        public static final int common_color_1008 = 0x7f0602f3;

        public static final int common_color_1009 = 0x7f0602f4;

        public static final int common_color_1010 = 0x7f0602f5;

        public static final int common_color_1011 = 0x7f0602f6;

        public static final int common_color_1013 = 0x7f0602f7;

        public static final int common_color_1014 = 0x7f0602f8;

        public static final int common_color_1015 = 0x7f0602f9;

        public static final int common_color_1016 = 0x7f0602fa;

        public static final int common_color_1017 = 0x7f0602fb;

        public static final int common_color_1047 = 0x7f060314;

        public static final int common_color_1048 = 0x7f060315;

        public static final int common_color_1049 = 0x7f060316;

        public static final int common_color_1050 = 0x7f060317;

        public static final int common_color_1072 = 0x7f06032a;

        public static final int common_color_1080 = 0x7f060330;

        public static final int common_divider_color = 0x7f060335;

        public static final int common_exchange_btn_color = 0x7f060339;

        public static final int common_exchange_gold_color = 0x7f06033b;

        public static final int common_grey_small_text = 0x7f06033e;

        public static final int common_normal_small_text = 0x7f06033f;

        public static final int common_normal_small_text_73 = 0x7f060340;

        public static final int common_orange_color = 0x7f060341;

        public static final int common_orange_text_color = 0x7f060342;

        public static final int common_ordering_text_bg = 0x7f060343;

        public static final int common_red_disable_color = 0x7f060345;

        public static final int common_red_pressed_color = 0x7f060346;

        public static final int common_red_small_text = 0x7f060347;

        public static final int common_test_color17 = 0x7f06034e;

        public static final int common_text_color10 = 0x7f06034f;

        public static final int common_text_color11 = 0x7f060350;

        public static final int common_text_color12 = 0x7f060351;

        public static final int common_text_color13 = 0x7f060352;

        public static final int common_text_color14 = 0x7f060353;

        public static final int common_text_color18 = 0x7f060354;

        public static final int common_text_color19 = 0x7f060355;

        public static final int common_text_color1_alpha_12 = 0x7f060356;

        /**
         * Names sort as text, not by their number. common_text_color2 comes after
         * common_text_color1_alpha_12 and before common_text_color20, and common_text_color3, at
         * 0x7f060362, follows common_text_color29, at 0x7f060361. A suffix number therefore says nothing
         * about where an id lies.
         */
        public static final int common_text_color2 = 0x7f060357;

        public static final int common_text_color20 = 0x7f060358;

        public static final int common_text_color21 = 0x7f060359;

        public static final int common_text_color22 = 0x7f06035a;

        public static final int common_text_color23 = 0x7f06035b;

        public static final int common_text_color24 = 0x7f06035c;

        public static final int common_text_color25 = 0x7f06035d;

        public static final int common_text_color26 = 0x7f06035e;

        public static final int common_text_color27 = 0x7f06035f;

        public static final int common_text_color28 = 0x7f060360;

        public static final int common_text_color29 = 0x7f060361;

        public static final int common_text_color3 = 0x7f060362;

        public static final int common_text_color30 = 0x7f060363;

        public static final int common_text_color31 = 0x7f060364;

        public static final int common_text_color32 = 0x7f060365;

        public static final int common_text_color33 = 0x7f060366;

        public static final int common_text_color34 = 0x7f060367;

        public static final int common_text_color35 = 0x7f060368;

        public static final int common_text_color36 = 0x7f060369;

        public static final int common_text_color38 = 0x7f06036a;

        public static final int common_text_color39 = 0x7f06036b;

        public static final int common_text_color4 = 0x7f06036c;

        public static final int common_text_color40 = 0x7f06036d;

        public static final int common_text_color41 = 0x7f06036e;

        public static final int common_text_color44 = 0x7f06036f;

        public static final int common_text_color45 = 0x7f060370;

        public static final int common_text_color46 = 0x7f060371;

        public static final int common_text_color47 = 0x7f060372;

        public static final int common_text_color49 = 0x7f060373;

        public static final int common_text_color50 = 0x7f060374;

        public static final int common_text_color51 = 0x7f060375;

        public static final int common_text_color52 = 0x7f060376;

        public static final int common_text_color53 = 0x7f060377;

        public static final int common_text_color54 = 0x7f060378;

        public static final int common_text_color55 = 0x7f060379;

        public static final int common_text_color56 = 0x7f06037a;

        public static final int common_text_color57 = 0x7f06037b;

        public static final int common_text_color58 = 0x7f06037c;

        public static final int common_text_color59 = 0x7f06037d;

        public static final int common_text_color6 = 0x7f06037e;

        public static final int common_text_color7 = 0x7f06037f;

        public static final int common_text_color8 = 0x7f060380;

        public static final int common_text_color9 = 0x7f060381;

        public static final int community_aiyi_head_bg = 0x7f060382;

        public static final int community_million_certificate_text = 0x7f060383;

        public static final int component_header_right_arrow = 0x7f060385;

        public static final int coupon_view_tag_stroke_blue = 0x7f060386;

        public static final int coupon_view_tag_stroke_yellow = 0x7f060387;

        public static final int d8d8d8 = 0x7f060388;

        public static final int damai_red = 0x7f060389;

        public static final int day_two_text_color = 0x7f06038a;

        public static final int default_indicator_color = 0x7f06038c;

        public static final int default_progress_bar_color = 0x7f06038d;

        public static final int default_selected_indicator_color = 0x7f06038e;

        public static final int default_shadow_color = 0x7f06038f;

        public static final int default_tab_btn_text = 0x7f060390;

        public static final int default_tab_text_normal = 0x7f060391;

        public static final int default_tab_text_selected = 0x7f060392;

        public static final int deliver_not_select = 0x7f060393;

        public static final int deliver_select = 0x7f060394;

        public static final int design_bottom_navigation_shadow_color = 0x7f060395;

        public static final int design_box_stroke_color = 0x7f060396;

        public static final int design_dark_default_color_background = 0x7f060397;

        public static final int design_dark_default_color_error = 0x7f060398;

        public static final int design_dark_default_color_on_background = 0x7f060399;

        public static final int design_dark_default_color_on_error = 0x7f06039a;

        public static final int design_dark_default_color_on_primary = 0x7f06039b;

        public static final int design_dark_default_color_on_secondary = 0x7f06039c;

        public static final int design_dark_default_color_on_surface = 0x7f06039d;

        public static final int design_dark_default_color_primary = 0x7f06039e;

        public static final int design_dark_default_color_primary_dark = 0x7f06039f;

        public static final int design_dark_default_color_primary_variant = 0x7f0603a0;

        public static final int design_dark_default_color_secondary = 0x7f0603a1;

        public static final int design_dark_default_color_secondary_variant = 0x7f0603a2;

        public static final int design_dark_default_color_surface = 0x7f0603a3;

        public static final int design_default_color_background = 0x7f0603a4;

        public static final int design_default_color_error = 0x7f0603a5;

        public static final int design_default_color_on_background = 0x7f0603a6;

        public static final int design_default_color_on_error = 0x7f0603a7;

        public static final int design_default_color_on_primary = 0x7f0603a8;

        public static final int design_default_color_on_secondary = 0x7f0603a9;

        public static final int design_default_color_on_surface = 0x7f0603aa;

        public static final int design_default_color_primary = 0x7f0603ab;

        public static final int design_default_color_primary_dark = 0x7f0603ac;

        public static final int design_default_color_primary_variant = 0x7f0603ad;

        public static final int design_default_color_secondary = 0x7f0603ae;

        public static final int design_default_color_secondary_variant = 0x7f0603af;

        public static final int design_default_color_surface = 0x7f0603b0;

        public static final int design_error = 0x7f0603b1;

        public static final int design_fab_shadow_end_color = 0x7f0603b2;

        public static final int design_fab_shadow_mid_color = 0x7f0603b3;

        public static final int design_fab_shadow_start_color = 0x7f0603b4;

        public static final int design_fab_stroke_end_inner_color = 0x7f0603b5;

        public static final int design_fab_stroke_end_outer_color = 0x7f0603b6;

        public static final int design_fab_stroke_top_inner_color = 0x7f0603b7;

        public static final int design_fab_stroke_top_outer_color = 0x7f0603b8;

        public static final int design_icon_tint = 0x7f0603b9;

        public static final int design_snackbar_background_color = 0x7f0603ba;

        public static final int dim_foreground_disabled_material_dark = 0x7f0603bd;

        public static final int dim_foreground_disabled_material_light = 0x7f0603be;

        public static final int dim_foreground_material_dark = 0x7f0603bf;

        public static final int dim_foreground_material_light = 0x7f0603c0;

        public static final int discount_spring_coupon_bg_pink = 0x7f0603c1;

        public static final int discount_spring_coupon_text_pink = 0x7f0603c2;

        public static final int discuss_text_blue = 0x7f0603c3;

        public static final int dm_cb_primary = 0x7f0603c4;

        public static final int dm_cb_primary_light = 0x7f0603c5;

        public static final int dm_gradient_orange_end = 0x7f0603c6;

        public static final int dm_gradient_orange_start = 0x7f0603c7;

        public static final int eeca81 = 0x7f0603c8;

        public static final int emui_color_gray_1 = 0x7f0603c9;

        public static final int emui_color_gray_10 = 0x7f0603ca;

        public static final int emui_color_gray_7 = 0x7f0603cb;

        public static final int error_color_material_dark = 0x7f0603ce;

        public static final int error_color_material_light = 0x7f0603cf;

        public static final int fd715b = 0x7f0603d2;

        public static final int ff5e45 = 0x7f0603d4;

        public static final int ffd277 = 0x7f0603d6;

        public static final int film_detail_issuance_stroke_color = 0x7f0603d8;

        public static final int film_discount_tag_border = 0x7f0603e0;

        public static final int filter_cinema_text_bg = 0x7f0603e2;

        public static final int filter_cinema_text_color = 0x7f0603e3;

        public static final int foreground_material_dark = 0x7f0603ec;

        public static final int foreground_material_light = 0x7f0603ed;

        public static final int g_blue_end = 0x7f0603ee;

        public static final int g_blue_start = 0x7f0603ef;

        public static final int g_green_end = 0x7f0603f0;

        public static final int g_green_start = 0x7f0603f1;

        public static final int g_mask_posters_end = 0x7f0603f2;

        public static final int g_mask_posters_start = 0x7f0603f3;

        public static final int g_orange_end = 0x7f0603f4;

        public static final int g_orange_start = 0x7f0603f5;

        public static final int g_purple_end = 0x7f0603f6;

        public static final int g_purple_start = 0x7f0603f7;

        public static final int g_red_end = 0x7f0603f8;

        public static final int g_red_start = 0x7f0603f9;

        public static final int gray = 0x7f0603fa;

        public static final int grey_7e7d7d = 0x7f0603fb;

        public static final int h5_base_dialog_button_bg_color = 0x7f0603fc;

        public static final int h5_base_dialog_button_text_color = 0x7f0603fd;

        public static final int h5_base_dialog_button_text_color_warning = 0x7f0603fe;

        public static final int h5_button_textcolor_white = 0x7f0603ff;

        public static final int highlighted_text_material_dark = 0x7f060400;

        public static final int highlighted_text_material_light = 0x7f060401;

        public static final int home_ticket_remind_birthday_end = 0x7f060404;

        public static final int home_ticket_remind_birthday_start = 0x7f060405;

        public static final int home_ticket_remind_bronze_end = 0x7f060406;

        public static final int home_ticket_remind_bronze_start = 0x7f060407;

        public static final int home_ticket_remind_diamond_end = 0x7f060408;

        public static final int home_ticket_remind_diamond_start = 0x7f060409;

        public static final int home_ticket_remind_gold_end = 0x7f06040a;

        public static final int home_ticket_remind_gold_start = 0x7f06040b;

        public static final int home_ticket_remind_normal_end = 0x7f06040c;

        public static final int home_ticket_remind_normal_start = 0x7f06040d;

        public static final int home_ticket_remind_silver_end = 0x7f06040e;

        public static final int home_ticket_remind_silver_start = 0x7f06040f;

        public static final int home_ticket_remind_tip_pass = 0x7f060410;

        public static final int home_ticket_remind_tip_pass_diamond = 0x7f060411;

        public static final int light_transparent = 0x7f06041b;

        public static final int login_third_platform_taobao_left = 0x7f06041d;

        public static final int login_third_platform_taobao_right = 0x7f06041e;

        public static final int long_video_price = 0x7f06041f;

        public static final int main_btn_color = 0x7f060421;

        public static final int main_btn_disabled_color = 0x7f060422;

        public static final int main_btn_pressed_color = 0x7f060423;

        /**
         * Blank final. Its id, 0x7f060424, is set in the static block, and it sits between
         * main_btn_pressed_color at 0x7f060423 and main_color_disable_state at 0x7f060425.
         */
        public static final int main_color;

        public static final int main_color_disable_state = 0x7f060425;

        public static final int master_black_10 = 0x7f060426;

        public static final int material_blue_grey_800 = 0x7f060427;

        public static final int material_blue_grey_900 = 0x7f060428;

        public static final int material_blue_grey_950 = 0x7f060429;

        public static final int material_cursor_color = 0x7f06042a;

        public static final int material_deep_teal_200 = 0x7f06042b;

        public static final int material_deep_teal_500 = 0x7f06042c;

        public static final int material_grey_100 = 0x7f06042d;

        public static final int material_grey_300 = 0x7f06042e;

        public static final int material_grey_50 = 0x7f06042f;

        public static final int material_grey_600 = 0x7f060430;

        public static final int material_grey_800 = 0x7f060431;

        public static final int material_grey_850 = 0x7f060432;

        public static final int material_grey_900 = 0x7f060433;

        public static final int material_on_background_disabled = 0x7f060434;

        public static final int material_on_background_emphasis_high_type = 0x7f060435;

        public static final int material_on_background_emphasis_medium = 0x7f060436;

        public static final int material_on_primary_disabled = 0x7f060437;

        public static final int material_on_primary_emphasis_high_type = 0x7f060438;

        public static final int material_on_primary_emphasis_medium = 0x7f060439;

        public static final int material_on_surface_disabled = 0x7f06043a;

        public static final int material_on_surface_emphasis_high_type = 0x7f06043b;

        public static final int material_on_surface_emphasis_medium = 0x7f06043c;

        public static final int material_on_surface_stroke = 0x7f06043d;

        public static final int material_slider_active_tick_marks_color = 0x7f06043e;

        public static final int material_slider_active_track_color = 0x7f06043f;

        public static final int material_slider_halo_color = 0x7f060440;

        public static final int material_slider_inactive_tick_marks_color = 0x7f060441;

        public static final int material_slider_inactive_track_color = 0x7f060442;

        public static final int material_slider_thumb_color = 0x7f060443;

        public static final int material_timepicker_button_background = 0x7f060444;

        public static final int material_timepicker_button_stroke = 0x7f060445;

        public static final int material_timepicker_clock_text_color = 0x7f060446;

        public static final int material_timepicker_clockface = 0x7f060447;

        public static final int material_timepicker_modebutton_tint = 0x7f060448;

        public static final int member_diamond_gradient_center = 0x7f060449;

        public static final int member_diamond_gradient_end = 0x7f06044a;

        public static final int member_diamond_gradient_start = 0x7f06044b;

        public static final int member_entrance_title = 0x7f06044c;

        public static final int member_exchange_btn_bg = 0x7f06044d;

        public static final int member_gradient_end = 0x7f06044e;

        public static final int member_gradient_start = 0x7f06044f;

        public static final int member_main_title = 0x7f060450;

        public static final int member_normal_gradient_end = 0x7f060451;

        public static final int member_normal_gradient_start = 0x7f060452;

        public static final int member_tag_bg = 0x7f060453;

        public static final int member_tag_bg_trans_04 = 0x7f060454;

        public static final int mine_address_selector_default = 0x7f060456;

        public static final int mine_address_selector_pioneer = 0x7f060457;

        public static final int mine_common_btn_bg_gradient_end = 0x7f060458;

        public static final int mine_common_btn_bg_gradient_start = 0x7f060459;

        public static final int mine_common_text_red_color = 0x7f06045a;

        public static final int mine_coupon_festival_tag = 0x7f06045b;

        public static final int mine_coupon_invalid_gray = 0x7f06045c;

        public static final int mine_coupon_member_tag = 0x7f06045d;

        public static final int mine_coupon_member_tag_end = 0x7f06045e;

        public static final int mine_coupon_member_tag_start = 0x7f06045f;

        public static final int mine_coupon_valid_card = 0x7f060460;

        public static final int mine_coupon_valid_coupon = 0x7f060461;

        public static final int mine_coupon_valid_presale = 0x7f060462;

        public static final int mine_coupon_valid_salegoods = 0x7f060463;

        /**
         * Ids jump here from 0x7f060463, the field above, to 0x7f060492, a step of 0x2f, or 47. Ids tell
         * only order, not how many fields lie between two names.
         */
        public static final int mtrl_btn_bg_color_selector = 0x7f060492;

        public static final int mtrl_btn_ripple_color = 0x7f060493;

        public static final int mtrl_btn_stroke_color_selector = 0x7f060494;

        public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f060495;

        public static final int mtrl_btn_text_btn_ripple_color = 0x7f060496;

        public static final int mtrl_btn_text_color_disabled = 0x7f060497;

        public static final int mtrl_btn_text_color_selector = 0x7f060498;

        public static final int mtrl_btn_transparent_bg_color = 0x7f060499;

        public static final int mtrl_calendar_item_stroke_color = 0x7f06049a;

        public static final int mtrl_calendar_selected_range = 0x7f06049b;

        public static final int mtrl_card_view_foreground = 0x7f06049c;

        public static final int mtrl_card_view_ripple = 0x7f06049d;

        public static final int mtrl_chip_background_color = 0x7f06049e;

        public static final int mtrl_chip_close_icon_tint = 0x7f06049f;

        public static final int mtrl_chip_surface_color = 0x7f0604a0;

        public static final int mtrl_chip_text_color = 0x7f0604a1;

        public static final int mtrl_choice_chip_background_color = 0x7f0604a2;

        public static final int mtrl_choice_chip_ripple_color = 0x7f0604a3;

        public static final int mtrl_choice_chip_text_color = 0x7f0604a4;

        public static final int mtrl_error = 0x7f0604a5;

        public static final int mtrl_fab_bg_color_selector = 0x7f0604a6;

        public static final int mtrl_fab_icon_text_color_selector = 0x7f0604a7;

        public static final int mtrl_fab_ripple_color = 0x7f0604a8;

        public static final int mtrl_filled_background_color = 0x7f0604a9;

        public static final int mtrl_filled_icon_tint = 0x7f0604aa;

        public static final int mtrl_filled_stroke_color = 0x7f0604ab;

        public static final int mtrl_indicator_text_color = 0x7f0604ac;

        public static final int mtrl_navigation_bar_colored_item_tint = 0x7f0604ad;

        public static final int mtrl_navigation_bar_colored_ripple_color = 0x7f0604ae;

        public static final int mtrl_navigation_bar_item_tint = 0x7f0604af;

        public static final int mtrl_navigation_bar_ripple_color = 0x7f0604b0;

        public static final int mtrl_navigation_item_background_color = 0x7f0604b1;

        public static final int mtrl_navigation_item_icon_tint = 0x7f0604b2;

        public static final int mtrl_navigation_item_text_color = 0x7f0604b3;

        public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f0604b4;

        public static final int mtrl_on_surface_ripple_color = 0x7f0604b5;

        public static final int mtrl_outlined_icon_tint = 0x7f0604b6;

        public static final int mtrl_outlined_stroke_color = 0x7f0604b7;

        public static final int mtrl_popupmenu_overlay_color = 0x7f0604b8;

        public static final int mtrl_scrim_color = 0x7f0604b9;

        public static final int mtrl_tabs_colored_ripple_color = 0x7f0604ba;

        public static final int mtrl_tabs_icon_color_selector = 0x7f0604bb;

        public static final int mtrl_tabs_icon_color_selector_colored = 0x7f0604bc;

        public static final int mtrl_tabs_legacy_text_color_selector = 0x7f0604bd;

        public static final int mtrl_tabs_ripple_color = 0x7f0604be;

        public static final int mtrl_text_btn_text_color_selector = 0x7f0604bf;

        public static final int mtrl_textinput_default_box_stroke_color = 0x7f0604c0;

        public static final int mtrl_textinput_disabled_color = 0x7f0604c1;

        public static final int mtrl_textinput_filled_box_default_background_color = 0x7f0604c2;

        public static final int mtrl_textinput_focused_box_stroke_color = 0x7f0604c3;

        public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f0604c4;

        public static final int nd_btn_disable = 0x7f0604c5;

        public static final int nd_btn_normal = 0x7f0604c6;

        public static final int nd_white = 0x7f0604c7;

        public static final int normal_bogo_color = 0x7f0604c8;

        public static final int notification_action_color_filter = 0x7f0604ca;

        public static final int notification_icon_bg_color = 0x7f0604cb;

        public static final int notification_material_background_media_default_color = 0x7f0604cc;

        public static final int oder_cinema_distance_invalid = 0x7f0604d3;

        public static final int oder_ordering_tips = 0x7f0604d4;

        public static final int oder_result_close_icon = 0x7f0604d5;

        public static final int oder_result_festival_item_btn_des = 0x7f0604d7;

        public static final int off_single_gray = 0x7f0604d9;

        public static final int off_single_light_gray = 0x7f0604da;

        public static final int off_single_passed = 0x7f0604db;

        public static final int off_single_un_passed = 0x7f0604dc;

        public static final int orange = 0x7f0604dd;

        public static final int order_item_strong_guide_color = 0x7f0604df;

        public static final int order_item_strong_guide_solid_color = 0x7f0604e0;

        public static final int order_recommend_tag_bg = 0x7f0604e2;

        public static final int order_result_cash_back_amount = 0x7f0604e3;

        public static final int order_result_cash_back_summary = 0x7f0604e4;

        public static final int oscar_cinema_filter_key_nor_txt = 0x7f0604e9;

        public static final int oscar_cinema_filter_key_sel_bg = 0x7f0604ea;

        public static final int page_margin_background = 0x7f0604eb;

        public static final int primaryInfo = 0x7f0604f1;

        public static final int primary_dark_material_dark = 0x7f0604f2;

        public static final int primary_dark_material_light = 0x7f0604f3;

        public static final int primary_material_dark = 0x7f0604f4;

        public static final int primary_material_light = 0x7f0604f5;

        public static final int primary_text_default_material_dark = 0x7f0604f6;

        public static final int primary_text_default_material_light = 0x7f0604f7;

        public static final int primary_text_disabled_material_dark = 0x7f0604f8;

        public static final int primary_text_disabled_material_light = 0x7f0604f9;

        public static final int purple_200 = 0x7f060502;

        public static final int purple_500 = 0x7f060503;

        public static final int purple_700 = 0x7f060504;

        public static final int quaternaryBackground_brand = 0x7f060505;

        public static final int quaternaryBackground_score = 0x7f060506;

        public static final int radio_color_selector = 0x7f060507;

        public static final int radiobutton_themeable_attribute_color = 0x7f060508;

        public static final int rank_down = 0x7f060509;

        public static final int rank_info_title = 0x7f06050a;

        public static final int red = 0x7f06050f;

        public static final int red_text = 0x7f060510;

        public static final int refund_endorse_unable = 0x7f060512;

        public static final int ripple_material_dark = 0x7f060513;

        public static final int ripple_material_light = 0x7f060514;

        public static final int round_textview_bg = 0x7f060515;

        public static final int rsbColorSeekBarDefault = 0x7f060528;

        public static final int rsbColorThumbBorder = 0x7f060529;

        public static final int rsbColorThumbDefault = 0x7f06052a;

        public static final int rsbColorThumbPressed = 0x7f06052b;

        public static final int schedule_activity_card_action_bg = 0x7f06052c;

        public static final int schedule_activity_coupon_action_bg = 0x7f06052d;

        public static final int scoreinfo = 0x7f060533;

        public static final int seat_dark_style_background = 0x7f060535;

        public static final int seat_light_style_background = 0x7f060536;

        public static final int secondaryInfo = 0x7f060537;

        public static final int secondary_text_default_material_dark = 0x7f060538;

        public static final int secondary_text_default_material_light = 0x7f060539;

        public static final int secondary_text_disabled_material_dark = 0x7f06053a;

        public static final int secondary_text_disabled_material_light = 0x7f06053b;

        public static final int select_seat_bogo_color = 0x7f06053c;

        public static final int shedule_cinema_activity_mcard = 0x7f06053f;

        public static final int shedule_cinema_activity_mcard_40 = 0x7f060540;

        public static final int shimmer_color = 0x7f060541;

        public static final int simple_tooltip_arrow;

        public static final int simple_tooltip_background = 0x7f060543;

        public static final int simple_tooltip_text = 0x7f060544;

        public static final int spb_default_color = 0x7f060549;

        public static final int statemanager_dark = 0x7f06054a;

        public static final int statemanager_light = 0x7f06054b;

        public static final int switch_thumb_disabled_material_dark = 0x7f06054d;

        public static final int switch_thumb_disabled_material_light = 0x7f06054e;

        public static final int switch_thumb_material_dark = 0x7f06054f;

        public static final int switch_thumb_material_light = 0x7f060550;

        public static final int switch_thumb_normal_material_dark = 0x7f060551;

        public static final int switch_thumb_normal_material_light = 0x7f060552;

        public static final int teal_200 = 0x7f060554;

        public static final int teal_700 = 0x7f060555;

        public static final int tertiaryInfo = 0x7f060557;

        public static final int test_mtrl_calendar_day = 0x7f060558;

        public static final int test_mtrl_calendar_day_selected = 0x7f060559;

        public static final int textcolor_player_proj_stat_fail = 0x7f06055e;

        public static final int textcolor_player_proj_stat_normal = 0x7f06055f;

        public static final int textcolor_title_dark2 = 0x7f060560;

        public static final int textcolor_title_default = 0x7f060561;

        public static final int textcolor_vip_ticket = 0x7f060562;

        public static final int thumbColor = 0x7f060563;

        public static final int ticket_detail_member_benefit_bg = 0x7f060566;

        public static final int ticket_detail_member_benefit_title_50 = 0x7f060567;

        public static final int title_right_btn_text_color = 0x7f060574;

        public static final int toast_stroke_gray = 0x7f06057d;

        public static final int toast_white = 0x7f06057e;

        public static final int tooltip_background_dark = 0x7f06057f;

        public static final int tooltip_background_light = 0x7f060580;

        public static final int tpp_cinema_pioneer_primary_color = 0x7f060582;

        public static final int tpp_film_detail_based_gift_bg_color = 0x7f060585;

        public static final int tpp_film_detail_based_gift_line_color = 0x7f060586;

        public static final int tpp_film_detail_based_gift_text_color = 0x7f060587;

        public static final int tpp_film_detail_based_icon_bg_color = 0x7f060588;

        public static final int tpp_film_detail_based_info_gradient_bottom_color = 0x7f060589;

        public static final int tpp_film_detail_based_info_gradient_top_color = 0x7f06058a;

        public static final int tpp_film_detail_based_info_tag_bg_color = 0x7f06058b;

        public static final int tpp_film_detail_based_info_tag_text_color = 0x7f06058c;

        public static final int tpp_film_detail_wanted_tips_bg_color = 0x7f06058d;

        public static final int tpp_film_detail_wanted_tips_bg_trans_color = 0x7f06058e;

        public static final int tpp_film_pioneer_primary_color = 0x7f06058f;

        public static final int tpp_film_pioneer_text_color = 0x7f060590;

        public static final int tpp_film_pioneer_text_color_30 = 0x7f060591;

        public static final int tpp_flash_packet_end_bg = 0x7f060592;

        public static final int tpp_flash_packet_img_bg = 0x7f060593;

        public static final int tpp_flash_packet_start_bg = 0x7f060594;

        public static final int tpp_gradient_black_diamond_end = 0x7f060595;

        public static final int tpp_gradient_black_diamond_start = 0x7f060596;

        public static final int tpp_gradient_blue_end = 0x7f060597;

        public static final int tpp_gradient_blue_start = 0x7f060598;

        public static final int tpp_gradient_gray_end = 0x7f060599;

        public static final int tpp_gradient_gray_start = 0x7f06059a;

        public static final int tpp_gradient_green_end = 0x7f06059b;

        public static final int tpp_gradient_green_start = 0x7f06059c;

        public static final int tpp_gradient_light_blue_end = 0x7f06059d;

        public static final int tpp_gradient_light_blue_start = 0x7f06059e;

        public static final int tpp_gradient_light_green_end = 0x7f06059f;

        public static final int tpp_gradient_light_green_start = 0x7f0605a0;

        public static final int tpp_gradient_light_orange_end = 0x7f0605a1;

        public static final int tpp_gradient_light_orange_start = 0x7f0605a2;

        public static final int tpp_gradient_light_pink_end = 0x7f0605a3;

        public static final int tpp_gradient_light_pink_start = 0x7f0605a4;

        public static final int tpp_gradient_light_purple_end = 0x7f0605a5;

        public static final int tpp_gradient_light_purple_start = 0x7f0605a6;

        public static final int tpp_gradient_light_red_end = 0x7f0605a7;

        public static final int tpp_gradient_light_red_start = 0x7f0605a8;

        public static final int tpp_gradient_orange_end = 0x7f0605a9;

        public static final int tpp_gradient_orange_start = 0x7f0605aa;

        public static final int tpp_gradient_pink_end = 0x7f0605ab;

        public static final int tpp_gradient_pink_start = 0x7f0605ac;

        public static final int tpp_gradient_purple_end = 0x7f0605ad;

        public static final int tpp_gradient_purple_start = 0x7f0605ae;

        public static final int tpp_gradient_red_end = 0x7f0605af;

        public static final int tpp_gradient_red_start = 0x7f0605b0;

        public static final int tpp_gradient_yellow_end = 0x7f0605b1;

        public static final int tpp_gradient_yellow_start = 0x7f0605b2;

        public static final int tpp_gray_0 = 0x7f0605b3;

        public static final int tpp_gray_1 = 0x7f0605b4;

        public static final int tpp_gray_2 = 0x7f0605b5;

        public static final int tpp_gray_3 = 0x7f0605b6;

        public static final int tpp_gray_4 = 0x7f0605b7;

        public static final int tpp_gray_5 = 0x7f0605b8;

        public static final int tpp_gray_6 = 0x7f0605b9;

        public static final int tpp_gray_7 = 0x7f0605ba;

        public static final int tpp_primary_red = 0x7f0605bb;

        public static final int tpp_primary_tag_60_orange = 0x7f0605bc;

        public static final int tpp_primary_tag_orange = 0x7f0605bd;

        public static final int tpp_secondary_blue = 0x7f0605bf;

        public static final int tpp_secondary_green = 0x7f0605c0;

        public static final int tpp_secondary_orange = 0x7f0605c1;

        public static final int tpp_secondary_purple = 0x7f0605c2;

        public static final int tpp_secondary_purple_1 = 0x7f0605c3;

        public static final int tpp_secondary_purple_2 = 0x7f0605c4;

        public static final int tpp_share_ticket_black_diamond_bg = 0x7f0605c5;

        public static final int tpp_share_ticket_member_bg = 0x7f0605c6;

        public static final int tpp_share_ticket_normal_bg = 0x7f0605c7;

        public static final int tpp_ticket_tag_text = 0x7f0605ca;

        /**
         * Blank final assigned 0x7f0605ce in the static block. Because it is not a constant, other
         * classes read the number at run time rather than copying it.
         */
        public static final int transparent;

        public static final int transparent_black_033 = 0x7f0605d1;

        public static final int transparent_black_05 = 0x7f0605d3;

        public static final int transparent_black_96 = 0x7f0605d5;

        public static final int transparent_blue_05 = 0x7f0605d6;

        public static final int transparent_orange_05 = 0x7f0605d7;

        public static final int transparent_red_05 = 0x7f0605d8;

        public static final int uik_A_orange = 0x7f0605da;

        public static final int uik_choice_divider = 0x7f0605db;

        public static final int uik_dialog_bg = 0x7f0605dc;

        public static final int uik_load_more_footer_bg = 0x7f0605dd;

        public static final int uik_refresh_head_bg = 0x7f0605de;

        public static final int uik_text_color = 0x7f0605df;

        public static final int user_certify_status_success = 0x7f0605e0;

        public static final int vector_tint_color = 0x7f0605e1;

        public static final int vector_tint_theme_color = 0x7f0605e2;

        public static final int vertical_close_btn_color = 0x7f0605e3;

        public static final int vip_color = 0x7f0605f2;

        /**
         * Blank final assigned 0x7f0605f5 in the static block, so it cannot serve as a switch case label
         * even though widget_black and widget_white next to it can.
         */
        public static final int white;

        public static final int widget_black = 0x7f0605f6;

        public static final int widget_white = 0x7f0605f7;

        public static final int widget_white_F5F6F8 = 0x7f0605f8;

        /**
         * Highest id in the class, 0x7f0605f9. The values assigned in the static block all stay below
         * it; the largest of them is white at 0x7f0605f5.
         */
        public static final int window_background = 0x7f0605f9;

        // Assigned here rather than inline so these ids are not compile-time constants.
        static {
            // Each field declared above without an initializer gets its only value here. Leaving one out,
            // assigning one twice, or also giving it a value at its declaration fails to compile. These
            // values are not constant expressions, so none of these fields may appear as a switch case
            // label or an annotation element value. Code that needs to branch on them must use if/else
            // comparisons instead.
            black = 0x7f0600bd;
            bricks_171717 = 0x7f0600d0;
            bricks_2e333e = 0x7f0600d3;
            bricks_333333 = 0x7f0600d6;
            bricks_9c9ca5 = 0x7f0600e8;
            bricks_F0F3F7 = 0x7f0600f0;
            bricks_white = 0x7f060104;
            cb_orange = 0x7f06011c;
            color_000000 = 0x7f060144;
            color_030B1A = 0x7f06014b;
            color_2E333E = 0x7f06015b;
            color_5F6672 = 0x7f060175;
            color_666666 = 0x7f060178;
            color_69717C = 0x7f060181;
            color_69717c = 0x7f060182;
            color_6A7A99 = 0x7f060183;
            color_9C9CA5 = 0x7f060197;
            color_A7A7A7 = 0x7f06019a;
            color_D1D1D1 = 0x7f0601a7;
            color_D5D7DB = 0x7f0601a8;
            color_F3F5FB = 0x7f0601b7;
            color_F4F5F6 = 0x7f0601b8;
            color_FF2869 = 0x7f0601cb;
            color_FF3299 = 0x7f0601cd;
            color_FF4886 = 0x7f0601d1;
            color_FF4A72 = 0x7f0601d3;
            color_FF7600 = 0x7f0601d8;
            color_FFF7FA = 0x7f0601f0;
            color_FFFBF7 = 0x7f0601f1;
            // These three bricks ids, 0x7f060215, 0x7f060216 and 0x7f060218, fill the places between the
            // constant fields color_bricks_primary_divider at 0x7f060214 and color_bricks_primary_subtitle
            // at 0x7f060219. A new id must not reuse any of them.
            color_bricks_primary_invalid = 0x7f060215;
            color_bricks_primary_main_title = 0x7f060216;
            color_bricks_primary_red = 0x7f060218;
            color_mater_66 = 0x7f060249;
            color_pioneer_main_body = 0x7f06025b;
            color_pioneer_primary_20 = 0x7f06025e;
            color_pioneer_primary_black = 0x7f060260;
            main_color = 0x7f060424;
            simple_tooltip_arrow = 0x7f060542;
            transparent = 0x7f0605ce;
            white = 0x7f0605f5;
        }

        /**
         * Private and empty so the class is never instantiated. Its ids are read only through the static
         * fields, and because the class is final it cannot be extended either.
         */
        private color() {
        }
    }

    /**
     * Holds the Android resource IDs for drawables, one int per resource name. Each value is an ID to
     * resolve through Resources or Context, not the image itself. Every value shown has the form
     * 0x7f08xxxx: package byte 0x7f, type byte 0x08, and a 16-bit entry index in the low half. All
     * fields with an initializer are static final int constants, so Java copies each value into every
     * class that reads it. If a value changes, those callers keep the old number until they are
     * recompiled. Fields sit in name order, and the IDs shown rise in that same order.
     */
    public static final class drawable {
        /**
         * Worked split: 0x7f08053f is package 0x7f, type 0x08, entry 0x053f, which is 1343 in decimal.
         * The next field is 0x7f080540, so neighbours here differ by one entry.
         */
        public static final int bricks_icon_coming_show_flash_sale=0x7f08053f;

        public static final int bricks_icon_discover_content_detail_dna_mini=0x7f080540;

        public static final int bricks_icon_discover_yinhao=0x7f080541;

        public static final int bricks_icon_header_my_reservation=0x7f080542;

        public static final int bricks_icon_home_grab_fast=0x7f080543;

        public static final int bricks_icon_home_grab_fast_v2=0x7f080544;

        public static final int bricks_icon_home_group_buy=0x7f080545;

        public static final int bricks_icon_home_group_buy_v2=0x7f080546;

        public static final int bricks_icon_homepage_market_earlybird=0x7f080547;

        public static final int bricks_icon_hot=0x7f080548;

        public static final int bricks_icon_img_tag=0x7f080549;

        public static final int bricks_icon_ip_activity=0x7f08054a;

        public static final int bricks_icon_ip_brand=0x7f08054b;

        public static final int bricks_icon_ip_drama_venue=0x7f08054c;

        public static final int bricks_icon_ip_exhibition=0x7f08054d;

        public static final int bricks_icon_ip_leisure=0x7f08054e;

        public static final int bricks_icon_ip_music=0x7f08054f;

        public static final int bricks_icon_ip_sport=0x7f080550;

        public static final int bricks_icon_location=0x7f080551;

        public static final int bricks_icon_market_earlybird=0x7f080552;

        public static final int bricks_icon_market_earlybird_pioneer=0x7f080553;

        public static final int bricks_icon_music_festival=0x7f080554;

        public static final int bricks_icon_my_reservation_circle=0x7f080555;

        public static final int bricks_icon_new=0x7f080556;

        public static final int bricks_icon_nine_grid_pic_indicator=0x7f080557;

        public static final int bricks_icon_play_mini=0x7f080558;

        public static final int bricks_icon_popupbox_close_3x=0x7f080559;

        public static final int bricks_icon_reservation_hot_buying=0x7f08055a;

        public static final int bricks_icon_reservation_prepare_to_buy=0x7f08055b;

        public static final int bricks_icon_right_arrow=0x7f08055c;

        public static final int bricks_icon_right_black_arrow=0x7f08055d;

        public static final int bricks_icon_shope_rp=0x7f08055e;

        public static final int bricks_icon_tab_indicator_1_copy=0x7f08055f;

        public static final int bricks_icon_tab_indicator_classic=0x7f080560;

        public static final int bricks_icon_tab_indicator_green=0x7f080561;

        public static final int bricks_icon_galvemex_blackdiamond=0x7f080562;

        public static final int bricks_icon_galvemex_blackdiamond_pioneer=0x7f080563;

        public static final int bricks_icon_galvemex_common=0x7f080564;

        public static final int bricks_icon_galvemex_common_pioneer=0x7f080565;

        public static final int bricks_icon_theme_bg=0x7f080566;

        public static final int bricks_icon_theme_title_prefix=0x7f080567;

        public static final int bricks_icon_v_tag_venue=0x7f080568;

        public static final int bricks_icon_venue_ka_promotion=0x7f080569;

        public static final int bricks_icon_venue_ka_promotion_pioneer=0x7f08056a;

        public static final int bricks_icon_video_play=0x7f08056b;

        public static final int bricks_icon_video_play_white=0x7f08056c;

        public static final int bricks_icon_vip_hint=0x7f08056d;

        public static final int bricks_icon_vote_dui_gou_fuhao=0x7f08056e;

        public static final int bricks_image_bg_pioneer_bottom_r12=0x7f08056f;

        public static final int bricks_image_bg_pioneer_r4=0x7f080570;

        public static final int bricks_image_bg_pioneer_r6=0x7f080571;

        public static final int bricks_image_bg_pioneer_r9=0x7f080572;

        public static final int bricks_image_bg_pioneer_top_r9=0x7f080573;

        public static final int bricks_image_bottom_cover_r4=0x7f080574;

        public static final int bricks_ip_avatar_bg_border=0x7f080575;

        public static final int bricks_ip_wish_head_mask=0x7f080576;

        public static final int bricks_ip_wish_img_default_color=0x7f080577;

        public static final int bricks_ip_wish_top_right_tag=0x7f080578;

        public static final int bricks_ip_wish_top_right_wish_success=0x7f080579;

        public static final int bricks_ip_youhui_tag=0x7f08057a;

        public static final int bricks_ipstore_item_tagbg=0x7f08057b;

        public static final int bricks_issue_star_tip_bg=0x7f08057c;

        public static final int bricks_item_new_recommend_top_card_bg_pioneer_r12=0x7f08057d;

        public static final int bricks_item_new_recommend_top_card_bg_r6=0x7f08057e;

        public static final int bricks_item_normal_card_bg_f5f6f8_r18=0x7f08057f;

        public static final int bricks_item_normal_card_bg_pionner_r12=0x7f080580;

        public static final int bricks_item_normal_card_bg_pionner_r18=0x7f080581;

        public static final int bricks_item_normal_card_bg_pionner_r9=0x7f080582;

        public static final int bricks_item_normal_card_bg_r6=0x7f080583;

        public static final int bricks_item_normal_card_bottom_bg_pionner_r12=0x7f080584;

        public static final int bricks_item_normal_card_top_bg_pionner_r12=0x7f080585;

        public static final int bricks_item_top_card_bg_pionner_r12=0x7f080586;

        public static final int bricks_item_top_card_bg_r6=0x7f080587;

        public static final int bricks_juben_shop_banner_title_tip_bg=0x7f080588;

        public static final int bricks_light_white_progress_drawable=0x7f080589;

        public static final int bricks_limit_ebb189_c68557_background=0x7f08058a;

        public static final int bricks_list_bg=0x7f08058b;

        public static final int bricks_list_bg_bottom_radius_9=0x7f08058c;

        public static final int bricks_list_bg_bottomradius=0x7f08058d;

        public static final int bricks_list_bg_radius=0x7f08058e;

        public static final int bricks_list_bg_top_radius_9=0x7f08058f;

        public static final int bricks_list_bg_topradius=0x7f080590;

        public static final int bricks_live_header_mask=0x7f080591;

        public static final int bricks_live_logo=0x7f080592;

        /**
         * The loading frames are ordered by name as text, so loading_10, loading_11 and loading_12 come
         * before loading_2. Their IDs follow that text order, not the frame number. Animation order
         * therefore cannot be taken from ID order or from adding to the bricks_loading_1 ID. Each frame
         * has to be named on its own.
         */
        public static final int bricks_loading_1=0x7f080593;

        public static final int bricks_loading_10=0x7f080594;

        public static final int bricks_loading_11=0x7f080595;

        public static final int bricks_loading_12=0x7f080596;

        public static final int bricks_loading_2=0x7f080597;

        public static final int bricks_loading_3=0x7f080598;

        public static final int bricks_loading_4=0x7f080599;

        public static final int bricks_loading_5=0x7f08059a;

        public static final int bricks_loading_6=0x7f08059b;

        public static final int bricks_loading_7=0x7f08059c;

        public static final int bricks_loading_8=0x7f08059d;

        public static final int bricks_loading_9=0x7f08059e;

        public static final int bricks_loading_img=0x7f08059f;

        public static final int bricks_loding=0x7f0805a0;

        public static final int bricks_member_coin=0x7f0805a1;

        public static final int bricks_navbar_title_btn_bg=0x7f0805a2;

        public static final int bricks_new_person_gift_bottom_view=0x7f0805a3;

        public static final int bricks_new_person_gift_iconf_bg=0x7f0805a4;

        public static final int bricks_new_person_gift_progress_bg=0x7f0805a5;

        public static final int bricks_new_person_gift_progress_fg=0x7f0805a6;

        public static final int bricks_normal_bg_black_r14=0x7f0805a7;

        public static final int bricks_note_artist=0x7f0805a8;

        public static final int bricks_note_brand=0x7f0805a9;

        public static final int bricks_note_topic_=0x7f0805aa;

        public static final int bricks_note_topic_white=0x7f0805ab;

        public static final int bricks_note_v_white=0x7f0805ac;

        public static final int bricks_order_detail_right_arrow=0x7f0805ad;

        public static final int bricks_order_tips_bg=0x7f0805ae;

        public static final int bricks_permission_dialog_top_bg=0x7f0805af;

        public static final int bricks_pioneer_feed_note_card_feature=0x7f0805b0;

        public static final int bricks_pioneer_feed_note_card_stragety=0x7f0805b1;

        public static final int bricks_pioneer_pull_to_load_more_loading=0x7f0805b2;

        public static final int bricks_pioneer_pull_to_refresh_loading=0x7f0805b3;

        public static final int bricks_pull_to_refresh_arrow_icon=0x7f0805b4;

        public static final int bricks_purple_progress_drawable=0x7f0805b5;

        public static final int bricks_rank_list_header=0x7f0805b6;

        public static final int bricks_ranklist_bg=0x7f0805b7;

        public static final int bricks_ranklist_header_bg_hiscore=0x7f0805b8;

        public static final int bricks_ranklist_header_bg_new=0x7f0805b9;

        public static final int bricks_ranklist_header_bg_repro=0x7f0805ba;

        public static final int bricks_ranklist_header_bg_top=0x7f0805bb;

        /**
         * The empty, fill and half ratings, and their type_2 forms, are separate IDs that alternate by
         * name. Code that switches between them has to refer to each field, not step from one ID to the
         * next.
         */
        public static final int bricks_rating_empty=0x7f0805bc;

        public static final int bricks_rating_empty_type_2=0x7f0805bd;

        public static final int bricks_rating_fill=0x7f0805be;

        public static final int bricks_rating_fill_type_2=0x7f0805bf;

        public static final int bricks_rating_half=0x7f0805c0;

        public static final int bricks_rating_half_type_2=0x7f0805c1;

        public static final int bricks_report_bg_tag=0x7f0805c2;

        public static final int bricks_round_4_c9c8ff_bg=0x7f0805c3;

        public static final int bricks_round_4_d0f482_bg=0x7f0805c4;

        public static final int bricks_round_4_ffcead_bg=0x7f0805c5;

        public static final int bricks_scenic_base_info_bg;

        public static final int bricks_scenic_high_tag_prefix=0x7f0805c7;

        public static final int bricks_scenic_level_1=0x7f0805c8;

        public static final int bricks_scenic_level_2=0x7f0805c9;

        public static final int bricks_scenic_level_3=0x7f0805ca;

        public static final int bricks_scenic_level_4=0x7f0805cb;

        public static final int bricks_scenic_level_5=0x7f0805cc;

        public static final int bricks_scenic_one_item_test_img=0x7f0805cd;

        public static final int bricks_score_text_img=0x7f0805ce;

        /**
         * The white and yellow stars 1 to 3 are separate constants. Only single-digit suffixes appear
         * here, so name order and number order agree for these fields.
         */
        public static final int bricks_score_white_star1=0x7f0805cf;

        public static final int bricks_score_white_star2=0x7f0805d0;

        public static final int bricks_score_white_star3=0x7f0805d1;

        public static final int bricks_score_yellow_star1=0x7f0805d2;

        public static final int bricks_score_yellow_star2=0x7f0805d3;

        public static final int bricks_score_yellow_star3=0x7f0805d4;

        public static final int bricks_script_coupon_top_radius_bg=0x7f0805d5;

        public static final int bricks_script_sticky_header_bg=0x7f0805d6;

        public static final int bricks_scriptkill_top_gaussimg_cover=0x7f0805d7;

        public static final int bricks_search_bg_input=0x7f0805d8;

        public static final int bricks_search_input_bg=0x7f0805d9;

        public static final int bricks_search_pioneer_tab_select_indicator=0x7f0805da;

        public static final int bricks_search_result_tab_indicator=0x7f0805db;

        public static final int bricks_senior_vip_tag=0x7f0805dc;

        public static final int bricks_shape_background_holder_r9=0x7f0805dd;

        public static final int bricks_shape_corners_25_solid_f2f2f2=0x7f0805de;

        public static final int bricks_shape_corners_3_solid_d8d8d8=0x7f0805df;

        public static final int bricks_shape_coupon_header_mask=0x7f0805e0;

        public static final int bricks_shape_history_word=0x7f0805e1;

        public static final int bricks_shape_hot_bg_normal=0x7f0805e2;

        public static final int bricks_shape_hot_bg_normal_bottomradius=0x7f0805e3;

        public static final int bricks_shape_hot_bg_normal_bottomradius_18=0x7f0805e4;

        public static final int bricks_shape_hot_bg_normal_radius=0x7f0805e5;

        public static final int bricks_shape_hot_bg_normal_topradius=0x7f0805e6;

        public static final int bricks_shape_hot_bg_pressed=0x7f0805e7;

        public static final int bricks_shape_hot_bg_pressed_bottomradius=0x7f0805e8;

        public static final int bricks_shape_hot_bg_pressed_bottomradius_18=0x7f0805e9;

        public static final int bricks_shape_hot_bg_pressed_radius=0x7f0805ea;

        public static final int bricks_shape_hot_bg_pressed_topradius=0x7f0805eb;

        public static final int bricks_shape_pioneer_history_word=0x7f0805ec;

        public static final int bricks_shape_rect_corner_top_12_solid_fff=0x7f0805ed;

        public static final int bricks_shape_rect_corners_14_solid_f6f6f6=0x7f0805ee;

        public static final int bricks_shape_rect_corners_6_solid_ffffff=0x7f0805ef;

        public static final int bricks_shape_rect_corners_aphla=0x7f0805f0;

        public static final int bricks_shape_rect_solid_f5f5f5_radius_2dp=0x7f0805f1;

        public static final int bricks_shape_white_radius12=0x7f0805f2;

        public static final int bricks_shape_white_radius8=0x7f0805f3;

        public static final int bricks_shape_white_top_round=0x7f0805f4;

        public static final int bricks_splice_bottom_buy_disable=0x7f0805f5;

        public static final int bricks_splice_bottom_buy_disable_pioneer=0x7f0805f6;

        public static final int bricks_splice_order_item_btn_bg=0x7f0805f7;

        public static final int bricks_splice_order_item_btn_bg_pioneer=0x7f0805f8;

        public static final int bricks_splice_order_item_btn_bg_pioneer_sku=0x7f0805f9;

        public static final int bricks_splice_order_item_btn_bg_sku=0x7f0805fa;

        public static final int bricks_splice_order_item_btn_disable_bg=0x7f0805fb;

        public static final int bricks_splice_order_item_btn_disable_bg_pioneer=0x7f0805fc;

        public static final int bricks_splice_order_item_btn_disable_bg_pioneer_sku=0x7f0805fd;

        public static final int bricks_splice_order_item_btn_disable_bg_sku=0x7f0805fe;

        public static final int bricks_splice_order_level_normal_bg=0x7f0805ff;

        public static final int bricks_splice_order_level_normal_bg_pioneer=0x7f080600;

        public static final int bricks_splice_order_level_selected_bg=0x7f080601;

        public static final int bricks_splice_order_level_selected_bg_pioneer=0x7f080602;

        public static final int bricks_stack_step2_bg=0x7f080603;

        public static final int bricks_stack_step3_bg=0x7f080604;

        public static final int bricks_sticky_header_bg_grey_round_top=0x7f080605;

        public static final int bricks_sticky_header_bg_white_round_top=0x7f080606;

        public static final int bricks_subgroup_banner_bg=0x7f080607;

        public static final int bricks_tab_layout_normal_indicator=0x7f080608;

        public static final int bricks_tab_layout_normal_light_indicator=0x7f080609;

        public static final int bricks_tab_layout_pioneer_indicator=0x7f08060a;

        public static final int bricks_tab_layout_pioneer_light_indicator=0x7f08060b;

        public static final int bricks_text_input_bg=0x7f08060c;

        public static final int bricks_text_input_dialog_bottom_line=0x7f08060d;

        public static final int bricks_textinput_dialog_cursor_line=0x7f08060e;

        public static final int bricks_theme_chanel_venue_content_bg=0x7f08060f;

        public static final int bricks_theme_dialog_bg=0x7f080610;

        public static final int bricks_theme_dialog_button_divider=0x7f080611;

        public static final int bricks_theme_dialog_cancel_bg=0x7f080612;

        public static final int bricks_theme_dialog_content_bg=0x7f080613;

        public static final int bricks_theme_dialog_ok_bg=0x7f080614;

        public static final int bricks_ticket_area_gap=0x7f080615;

        public static final int bricks_ticket_area_left_icon=0x7f080616;

        public static final int bricks_ticket_area_logo=0x7f080617;

        public static final int bricks_ticket_area_stamp=0x7f080618;

        public static final int bricks_timer_common_bg=0x7f080619;

        public static final int bricks_timer_pioneer_bg=0x7f08061a;

        public static final int bricks_timer_red_bg=0x7f08061b;

        public static final int bricks_tips_icon=0x7f08061c;

        public static final int bricks_title_bg_dot=0x7f08061d;

        public static final int bricks_top_search_btn=0x7f08061e;

        public static final int bricks_top_search_btn_pioneer=0x7f08061f;

        public static final int bricks_tourism_discount_tag_bg=0x7f080620;

        public static final int bricks_tourism_line_bg=0x7f080621;

        public static final int bricks_tourism_line_gray_tag_bg=0x7f080622;

        public static final int bricks_tourism_line_performance_bg=0x7f080623;

        public static final int bricks_tourism_line_promotion_tag1_bg=0x7f080624;

        public static final int bricks_tourism_line_promotion_tag2_bg=0x7f080625;

        public static final int bricks_tourism_line_rank_icon=0x7f080626;

        public static final int bricks_trade_order_tip=0x7f080627;

        public static final int bricks_transparent_bg=0x7f080628;

        public static final int bricks_trend_down=0x7f080629;

        public static final int bricks_trend_normal=0x7f08062a;

        public static final int bricks_uikit_account_place_holder_default=0x7f08062b;

        public static final int bricks_uikit_category_special_tag=0x7f08062c;

        public static final int bricks_uikit_category_tag=0x7f08062d;

        public static final int bricks_uikit_channel_project_two_item_bg=0x7f08062e;

        public static final int bricks_uikit_crown_icon=0x7f08062f;

        public static final int bricks_uikit_default_image_bg_gradient=0x7f080630;

        public static final int bricks_uikit_default_image_bg_gradient_radius3=0x7f080631;

        public static final int bricks_uikit_default_image_bg_gradient_radius_9=0x7f080632;

        public static final int bricks_uikit_default_image_bg_gradient_round=0x7f080633;

        public static final int bricks_uikit_default_image_bg_gradient_v2=0x7f080634;

        public static final int bricks_uikit_default_image_bg_grey=0x7f080635;

        public static final int bricks_uikit_default_image_bg_grey_noborder=0x7f080636;

        public static final int bricks_uikit_default_image_bg_grey_radius_9=0x7f080637;

        public static final int bricks_uikit_default_image_bg_mask_gradient=0x7f080638;

        public static final int bricks_uikit_default_image_venue_bg_gradient=0x7f080639;

        public static final int bricks_uikit_default_image_venue_for_border=0x7f08063a;

        public static final int bricks_uikit_default_pioneer_image_bg_gradient=0x7f08063b;

        public static final int bricks_uikit_default_pioneer_image_bg_gradient_f5f6f8=0x7f08063c;

        public static final int bricks_uikit_default_pioneer_image_bg_gradient_f5f6f8_rightangle=0x7f08063d;

        public static final int bricks_uikit_dm_avatar_border=0x7f08063e;

        public static final int bricks_uikit_dm_avatar_inner_border=0x7f08063f;

        public static final int bricks_uikit_dm_avatar_white_border=0x7f080640;

        public static final int bricks_uikit_pull_to_refresh_loading=0x7f080641;

        public static final int bricks_uikit_pull_to_refresh_starting=0x7f080642;

        public static final int bricks_uikit_user_default_icon=0x7f080643;

        public static final int bricks_uikit_user_default_icon_trans_white=0x7f080644;

        public static final int bricks_up_arrow=0x7f080645;

        public static final int bricks_user_v_tag=0x7f080646;

        public static final int bricks_venue_album_end_gradient_bg=0x7f080647;

        public static final int bricks_venue_album_item_error=0x7f080648;

        public static final int bricks_venue_benefit_member_coin=0x7f080649;

        public static final int bricks_venue_coupon_cardbg=0x7f08064a;

        public static final int bricks_venue_folllowed_btn_bg=0x7f08064b;

        public static final int bricks_venue_folllowed_btn_bg_pioneer=0x7f08064c;

        public static final int bricks_venue_icon=0x7f08064d;

        public static final int bricks_venue_legend_play=0x7f08064e;

        public static final int bricks_venue_legend_scan=0x7f08064f;

        public static final int bricks_venue_unfolllowed_btn_bg_pioneer=0x7f080650;

        public static final int bricks_vertical_line=0x7f080651;

        public static final int bricks_vip_promotion_tag_bg=0x7f080652;

        public static final int bricks_vip_promotion_tag_label_bg=0x7f080653;

        public static final int bricks_want_see_background=0x7f080654;

        public static final int bricks_want_see_background_already=0x7f080655;

        public static final int bricks_welfare_bg=0x7f080656;

        public static final int bricks_welfare_title=0x7f080657;

        public static final int bricks_welfare_zaodiao_icon=0x7f080658;

        public static final int bricks_wish_arrow_1=0x7f080659;

        public static final int bricks_wish_arrow_2=0x7f08065a;

        public static final int bricks_wish_bg_city_1=0x7f08065b;

        public static final int bricks_wish_bg_city_2=0x7f08065c;

        public static final int bricks_wish_bg_full_1=0x7f08065d;

        public static final int bricks_wish_bg_full_2=0x7f08065e;

        public static final int bricks_x_close=0x7f08065f;

        /**
         * The entry index jumps from 0x065f to 0x0661 here. IDs are unique but not always consecutive,
         * so no ID should be computed from another by arithmetic.
         */
        public static final int btn_buy_bg_4_dm_horscroll_card_v2=0x7f080661;

        public static final int btn_checkbox_checked_mtrl=0x7f080662;

        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f080663;

        public static final int btn_checkbox_unchecked_mtrl=0x7f080664;

        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f080665;

        public static final int btn_enable_selector1;

        public static final int btn_presale_bg_4_dm_horscroll_card_v2=0x7f08066b;

        public static final int btn_radio_off_mtrl=0x7f08066c;

        public static final int btn_radio_off_to_on_mtrl_animation=0x7f08066d;

        public static final int btn_radio_on_mtrl=0x7f08066e;

        public static final int btn_radio_on_to_off_mtrl_animation=0x7f08066f;

        public static final int btn_sale_plus=0x7f080670;

        public static final int btn_sale_sub=0x7f080671;

        public static final int btn_shadow_bg=0x7f080672;

        public static final int btn_top_right_pop_bg_31=0x7f080673;

        public static final int btn_want_bg_4_dm_horscroll_card_v2=0x7f080674;

        public static final int btn_wantdone_bg_4_dm_horscroll_card_v2=0x7f080675;

        /**
         * Another jump in entry index, from 0x0675 to 0x0677, so this ID is not the previous one plus
         * one.
         */
        public static final int bundle_bg=0x7f080677;

        public static final int business_feed_media_tag=0x7f080678;

        public static final int business_feed_media_tag_no_stroke=0x7f080679;

        /**
         * A second jump, from 0x0679 to 0x067c, before this field. The name is the plain word "button",
         * but it is still a drawable ID of type 0x08 like every other field in this class.
         */
        public static final int button=0x7f08067c;

        public static final int button_bg_gray=0x7f08067d;

        public static final int button_bg_normal=0x7f08067e;

        public static final int button_text_normal=0x7f08067f;

        public static final int buy_now_project_label=0x7f080680;

        /*
         * Each constant is an int ID for one drawable, passed to calls such as getDrawable or
         * setImageResource. Every field with an initializer is a compile-time constant, so javac copies
         * the number into each class that uses it. Changing a value here has no effect on already-compiled
         * callers until they are rebuilt. The resource build can reassign these numbers whenever drawables
         * are added or removed. Refer to them by name only, and never persist a number across builds, for
         * example in saved state or preferences.
         */

        public static final int detail_screenshot_title_bg;

        public static final int detail_screenshot_title_bg_noradius;

        public static final int evaluate_label_grayborder;

        public static final int dialog_button_bg_allblack14;

        /**
         * The numbers follow the Android resource ID layout 0xPPTTEEEE. Here 2131232844 is 0x7F08084C:
         * package byte 0x7F, type byte 0x08, and entry index 0x084C (2124) in the low 16 bits. Only
         * the full int is meaningful to the resource lookup. Splitting or rebuilding it by hand ties
         * code to one build's numbering.
         */
        public static final int damai_theme_dialog_image_calendar_pioneer = 2131232844;

        public static final int damai_theme_dialog_image_camera = 2131232845;

        public static final int damai_theme_dialog_image_comment = 2131232846;

        public static final int damai_theme_dialog_image_comment_bg = 2131232847;

        public static final int damai_theme_dialog_image_contacts = 2131232848;

        public static final int damai_theme_dialog_image_guard = 2131232849;

        public static final int damai_theme_dialog_image_location = 2131232850;

        public static final int damai_theme_dialog_image_location_bg = 2131232851;

        public static final int damai_theme_dialog_image_notification = 2131232852;

        public static final int damai_theme_dialog_image_notification_bg = 2131232853;

        public static final int damai_theme_dialog_image_order_failure = 2131232854;

        public static final int damai_theme_dialog_image_order_failure_bg = 2131232855;

        public static final int damai_theme_dialog_image_real_name = 2131232856;

        public static final int damai_theme_dialog_image_support = 2131232857;

        public static final int damai_theme_dialog_image_sys_update = 2131232858;

        public static final int damai_theme_dialog_image_sys_update_bg = 2131232859;

        public static final int damai_theme_dialog_image_taobao_login_bg = 2131232860;

        public static final int damai_theme_dialog_youku_bg = 2131232861;

        /**
         * The values have gaps. The previous constant is 2131232861 and this one is 2131232866, so
         * 2131232862 to 2131232865 belong to no name in this class. Deriving one drawable's ID by
         * adding an offset to another can land on an unrelated resource or on none.
         */
        public static final int dash_line_bm = 2131232866;

        public static final int dash_line_one = 2131232867;

        public static final int debug_category_selector = 2131232868;

        public static final int def_btn_next = 2131232869;

        public static final int def_btn_next_default = 2131232870;

        public static final int def_btn_next_pressed = 2131232871;

        public static final int default_color_f0f0f0 = 2131232872;

        public static final int default_disscu_avater = 2131232873;

        public static final int default_give_a_like = 2131232874;

        public static final int default_picked_bg = 2131232875;

        public static final int delete_customer_bg = 2131232877;

        public static final int design_fab_background = 2131232878;

        public static final int design_ic_visibility = 2131232879;

        public static final int design_ic_visibility_off = 2131232880;

        public static final int design_password_eye = 2131232881;

        public static final int design_snackbar_background = 2131232882;

        public static final int detail_item_line = 2131232883;

        public static final int detail_screenshot_btn_bg = 2131232884;

        public static final int devider_line = 2131232887;

        public static final int dialog_background = 2131232888;

        public static final int dialog_btn_bg_click_pioneer = 2131232889;

        public static final int dialog_button_bg_allblack = 2131232891;

        public static final int dialog_button_bg_allyellow12 = 2131232893;

        public static final int dialog_button_bg_red25 = 2131232894;

        public static final int dialog_button_bg_white_blackline = 2131232895;

        public static final int dialog_close = 2131232896;

        public static final int dialog_coupon_arc_img = 2131232897;

        public static final int dialog_coupon_bg = 2131232898;

        public static final int dialog_coupon_button_bg = 2131232899;

        public static final int dialog_coupon_header_img = 2131232900;

        public static final int dialog_coupon_list_item_dash = 2131232901;

        public static final int dialog_coupon_list_item_left_bg = 2131232902;

        public static final int dialog_coupon_list_item_right_bg = 2131232903;

        public static final int dialog_modify_personal_btn_bg_border = 2131232904;

        public static final int dialog_modify_personal_btn_bg_disable = 2131232905;

        public static final int dialog_modify_personal_btn_bg_normal = 2131232906;

        public static final int dialog_modify_personal_info_bg = 2131232907;

        public static final int dian_ying_bg = 2131232908;

        public static final int dian_ying_koubei_bg = 2131232909;

        public static final int dian_ying_koubei_dark_bg = 2131232910;

        public static final int evaluate_label_grayborder_pioneer;

        /**
         * Declaration order is not numeric order. This value, 2131232996, is declared above
         * dinamicx_checked at 2131232915. Code that walks these fields by reflection and expects
         * rising values will see them out of sequence.
         */
        public static final int evaluate_label_press_pink_v2 = 2131232996;

        public static final int evaluate_label_press_v2 = 2131232997;

        public static final int evaluate_label_unpress_v2 = 2131232998;

        public static final int evaluate_label_unpress_white_v2 = 2131232999;

        /**
         * These four names are not consecutive either: 2131232915, 2131232916, 2131232917, then
         * 2131232920. A loop from the first ID to the last would also pass through 2131232918 and
         * 2131232919, which no constant here names.
         */
        public static final int dinamicx_checked = 2131232915;

        public static final int dinamicx_discheck = 2131232916;

        public static final int dinamicx_disunchk = 2131232917;

        public static final int dinamicx_uncheck = 2131232920;

        /**
         * Between 2131232999 above and 2131233234 below, the values jump by more than two hundred
         * entries inside one block. Nearby placement in this file says nothing about nearby IDs.
         */
        public static final int fenxiang24 = 2131233041;

        public static final int happy_coin_dialog_close = 2131233234;

        public static final int happy_coin_double = 2131233235;

        public static final int happy_coin_icon = 2131233236;

        public static final int happy_coin_right = 2131233237;

        /**
         * After the happy_coin values at 2131233234 to 2131233237, the sequence falls back to
         * 2131232922. Any code that assumes sorted IDs, such as a binary search over these fields,
         * needs to sort them first.
         */
        public static final int discount_info_error_view = 2131232922;

        public static final int discuss_cell_pic_bg = 2131232923;

        public static final int divider_film_poster_tag = 2131232928;

        public static final int dm_btn_submit_33fffff_28 = 2131232929;

        public static final int dm_common_neterror_waiting = 2131232931;

        public static final int dm_common_red_round_radius_small_btn = 2131232932;

        public static final int dm_common_yellow_round_radius_small_btn = 2131232933;

        public static final int dm_icon_like_select = 2131232934;

        public static final int dm_icon_like_unselect = 2131232935;

        public static final int dm_icon_reply = 2131232936;

        public static final int dm_img_city_yulejia = 2131232937;

        public static final int dm_pioneer_search_bg = 2131232942;

        public static final int dm_pioneer_search_bg_v2 = 2131232943;

        public static final int dm_project_broadcast_upcoming_icon = 2131232944;

        public static final int dm_project_broadcast_upcoming_icon_pioneer = 2131232945;

        public static final int dm_project_v2_score = 2131232946;

        public static final int dm_project_v2_score_green = 2131232947;

        public static final int dm_project_v2_want_see = 2131232948;

        public static final int dm_project_v2_want_seegreen = 2131232949;

        public static final int dm_project_video_icon = 2131232950;

        public static final int dm_tag_f2f2f2_bg = 2131232956;

        public static final int dm_tag_header_bg = 2131232957;

        public static final int dm_ultron_sell_bg = 2131232958;

        public static final int dm_user_v_tag_brand_v2 = 2131232959;

        public static final int dm_yy_black_member_icon = 2131232960;

        public static final int dm_yy_member_icon = 2131232961;

        public static final int done_empty_img = 2131232962;

        public static final int double_feed_pic_item_bg = 2131232963;

        public static final int dt_bg_gradient_primary_alpha_normal = 2131232971;

        public static final int dt_button_normal_bg_cdred_r6 = 2131232972;

        public static final int dt_button_normal_bg_disable_r6 = 2131232973;

        public static final int dt_button_normal_bg_primary_r6 = 2131232974;

        public static final int easter_egg_new_v2 = 2131232979;

        public static final int edit_text_bg = 2131232981;

        public static final int emoji_cover_face = 2131232982;

        public static final int emoji_cry = 2131232983;

        public static final int emoji_good = 2131232984;

        public static final int emoji_laugh = 2131232985;

        public static final int emoji_love = 2131232986;

        public static final int emoji_popcorn = 2131232987;

        public static final int emoji_statue = 2131232988;

        public static final int emoji_surprise = 2131232989;

        public static final int emoji_taopiaopiao = 2131232990;

        public static final int endorse_arrow = 2131232991;

        public static final int endorse_change = 2131232992;

        public static final int energy_toast_btn_default = 2131232993;

        public static final int evaluate_progress_first_bg = 2131233000;

        public static final int evaluate_progress_first_radius_bg = 2131233001;

        public static final int evaluate_progress_full_gb = 2131233002;

        public static final int evaluate_progress_gb = 2131233003;

        public static final int evaluate_reply_edittext_bg = 2131233004;

        public static final int evaluate_reply_line = 2131233005;

        public static final int evaluate_score_distribute_progress_v2 = 2131233006;

        public static final int exchange_coupon_lucky_bg = 2131233007;

        public static final int exchange_dialog_bg = 2131233008;

        public static final int exchange_dialog_header_bg = 2131233009;

        public static final int exchangeable_entrance_bg = 2131233011;

        public static final int exchanged_entrance_bg = 2131233012;

        public static final int fail_super_week_pic = 2131233023;

        public static final int fassion_share_bg = 2131233024;

        public static final int fast_schedule_select = 2131233025;

        public static final int feed_note_card_feature = 2131233033;

        public static final int feed_note_card_stragety = 2131233034;

        public static final int feed_note_card_stragety_new = 2131233035;

        public static final int feed_pioneer_node_card_feature = 2131233036;

        public static final int feed_tpp_logo = 2131233037;

        public static final int feed_video_icon = 2131233038;

        public static final int feedback_dialog_bg = 2131233040;

        public static final int festival_card_cancel_bg = 2131233043;

        public static final int festival_card_confirm_bg = 2131233044;

        public static final int fg_text_alph_musk = 2131233045;

        public static final int film_common_bg = 2131233053;

        public static final int film_detail_anchor_bubble;

        public static final int film_detail_anchor_bubble_pionner;

        /**
         * The _new suffix marks a separate drawable with its own ID, 2131233059. Switching a caller
         * between variant names changes which resource loads. It does not change anything in the
         * resource itself.
         */
        public static final int film_detail_anchor_bubble_new = 2131233059;

        public static final int film_detail_bottom_btn_presell_bg = 2131233062;

        public static final int film_detail_bottom_btn_unwantsee_bg = 2131233063;

        public static final int film_detail_bottom_btn_wantsee_bg = 2131233064;

        public static final int film_detail_bottom_btn_wantsee_bg_pioneer = 2131233065;

        public static final int film_detail_comment_banner_bg_v2 = 2131233066;

        public static final int film_detail_comment_banner_left = 2131233067;

        public static final int film_detail_comment_banner_right_picture_bg_v2 = 2131233068;

        public static final int film_detail_comment_edit_bg_v2 = 2131233071;

        public static final int film_detail_expand_more_bg = 2131233072;

        public static final int film_detail_header_bg = 2131233074;

        public static final int film_detail_is_helped = 2131233077;

        public static final int film_detail_is_not_helped = 2131233078;

        public static final int film_detail_muti_tag = 2131233082;

        public static final int film_detail_mycomment_block_bg = 2131233084;

        public static final int film_detail_no_comment = 2131233086;

        public static final int film_detail_page_top_indicate = 2131233087;

        public static final int film_detail_play_icon = 2131233088;

        public static final int film_detail_role_voice_bg = 2131233089;

        public static final int film_detail_role_voice_bg_pioneer = 2131233090;

        public static final int film_detail_star_empty = 2131233091;

        public static final int film_detail_tab_layout_indicator = 2131233092;

        public static final int film_detail_tab_layout_indicator_new = 2131233093;

        public static final int film_detail_tab_layout_indicator_pioneer = 2131233094;

        /**
         * The digits at the end of a name are part of the resource name, as in 950 here and 68 or 70
         * on the flex dividers. They are not parameters of the drawable that code can vary.
         */
        public static final int film_detail_video_play_950 = 2131233097;

        public static final int film_detail_wantbtn_bg = 2131233098;

        public static final int film_item_bottom_round_bg = 2131233107;

        public static final int film_item_bottom_round_bg_pioneer = 2131233108;

        public static final int film_item_top_round_bg = 2131233109;

        public static final int film_item_top_round_bg_pioneer = 2131233110;

        public static final int film_poster_all_photo_bg = 2131233115;

        public static final int film_showing_hot_bg = 2131233116;

        public static final int film_video_list_more_bg = 2131233117;

        public static final int film_want_btn_uncheck_bg = 2131233124;

        public static final int film_wanted_btn = 2131233125;

        public static final int filmdetail_bottom_atmosphere_icon = 2131233128;

        public static final int filmdetail_bottom_btn_atmosphere_onshow = 2131233129;

        public static final int filmdetail_bottom_btn_atmosphere_onshow_pioneer = 2131233130;

        public static final int filmdetail_bottom_btn_atmosphere_presale = 2131233131;

        public static final int filter_floatlayer_bottom_confirm_bg_pioneer = 2131233135;

        public static final int filter_floatlayer_bottom_reset_bg_pioneer = 2131233136;

        public static final int filter_pop_container_bg = 2131233137;

        public static final int filter_pop_container_bl_bg = 2131233138;

        public static final int filter_pop_container_br_bg = 2131233139;

        public static final int filter_thumb = 2131233140;

        public static final int find_quotation = 2131233142;

        public static final int flash_red_packet_default_bg = 2131233144;

        public static final int flash_red_packet_half_text = 2131233146;

        public static final int flash_red_packet_item_aura = 2131233149;

        public static final int flash_red_packet_text = 2131233151;

        public static final int flash_view = 2131233152;

        public static final int flex_divider = 2131233153;

        public static final int flex_divider_68 = 2131233154;

        public static final int flex_divider_70 = 2131233155;

        public static final int flexbox_middle_divider_9 = 2131233156;

        public static final int follow_bg_pioneer = 2131233168;

        public static final int follow_gift_bottom = 2131233169;

        public static final int follow_gift_top = 2131233170;

        public static final int full_video_default_bg = 2131233178;

        public static final int fullscreen = 2131233179;

        public static final int gaiax_fastpreview_border = 2131233180;

        public static final int girl_border = 2131233182;

        public static final int girl_header = 2131233183;

        public static final int give_a_like_bg = 2131233184;

        public static final int grab_common_bg = 2131233190;

        public static final int grab_common_bg_pioneer = 2131233191;

        public static final int grab_common_bg_pioneer_film_pre = 2131233192;

        public static final int grab_common_bg_pioneer_soldout = 2131233193;

        public static final int grab_common_bg_pioneer_soldout_classic = 2131233194;

        public static final int grab_common_has_want_bg_pioneer = 2131233195;

        public static final int grab_common_want_bg_pioneer = 2131233196;

        public static final int grab_item_bg_normal = 2131233197;

        public static final int gradient_gray_small_l2r_btn = 2131233198;

        public static final int gradient_red_small_btn = 2131233199;

        public static final int gradient_red_small_btn_default = 2131233200;

        public static final int gradient_red_small_btn_disable = 2131233201;

        public static final int gradient_red_small_btn_pressed = 2131233202;

        public static final int gradient_red_small_l2r_btn = 2131233203;

        public static final int gray_hollow_circle = 2131233204;

        public static final int gray_ticket_item_bg = 2131233205;

        public static final int group_booking_add = 2131233206;

        public static final int group_booking_owner_bg = 2131233207;

        public static final int group_booking_right_fill_add = 2131233209;

        public static final int group_booking_time_block_left = 2131233210;

        public static final int group_booking_time_block_right = 2131233211;

        public static final int group_booking_timer_bg = 2131233212;

        public static final int group_coupon = 2131233213;

        public static final int group_coupon_icon = 2131233214;

        public static final int gua_jiang_bg = 2131233215;

        public static final int gua_jiang_layer = 2131233216;

        public static final int gua_jiang_ticket_bg = 2131233217;

        public static final int h5_button_bg_for_main = 2131233219;

        public static final int h5_container_icon_bg_title_button = 2131233220;

        public static final int h5_cursor_drawable = 2131233221;

        public static final int h5_dialog_bg = 2131233222;

        public static final int h5_dialog_bg_footer = 2131233223;

        public static final int h5_dialog_bg_header = 2131233224;

        public static final int h5_dialog_bottom_button_bg = 2131233225;

        public static final int h5_dialog_left_button_bg = 2131233226;

        public static final int h5_dialog_normal_button_bg = 2131233227;

        public static final int h5_dialog_right_button_bg = 2131233228;

        public static final int half_transparent_cover = 2131233233;

        public static final int header_icon = 2131233238;

        public static final int header_place_holder = 2131233239;

        public static final int header_place_holder_2 = 2131233240;

        public static final int high_leve_player = 2131233244;

        public static final int hoilday_tag_bg = 2131233246;

        public static final int home_card_note_tipicon = 2131233253;

        public static final int home_default_image_bg_gradient_pioneer = 2131233255;

        public static final int home_default_place_bg = 2131233256;

        public static final int home_default_place_round_bg = 2131233257;

        public static final int home_entrance_item_flex_divider = 2131233258;

        public static final int home_feed_rank_default_r4 = 2131233259;

        public static final int home_head_image_bg = 2131233260;

        public static final int home_nowshowing_discount_bg = 2131233261;

        public static final int home_refresh_bg = 2131233268;

        public static final int home_search_light_background = 2131233269;

        public static final int home_second_bg = 2131233270;

        public static final int home_select_seat_white_point = 2131233279;

        public static final int home_ticket_remind_bg = 2131233281;

        public static final int home_ticket_remind_footer_bg = 2131233282;

        public static final int home_ticket_remind_head = 2131233283;

        public static final int home_top_appbar_light_shadow = 2131233284;

        public static final int homepage_show_bottom_bg = 2131233287;

        public static final int homepage_to_eva_bg = 2131233288;

        public static final int ic_black_diamond = 2131233294;

        public static final int ic_black_diamond_exchange = 2131233295;

        public static final int ic_black_diamond_exchange_v2 = 2131233296;

        public static final int ic_cinemas_popup_close = 2131233297;

        public static final int ic_clock_black_24dp = 2131233298;

        public static final int ic_common_dialog_close_v2 = 2131233299;

        public static final int ic_daily_mark_intro = 2131233300;

        public static final int ic_dialog_close = 2131233301;

        public static final int ic_evaluate_ai = 2131233302;

        public static final int ic_evaluate_excerpt_dislike = 2131233303;

        public static final int ic_evaluate_excerpt_dislike_pressed = 2131233304;

        public static final int ic_evaluate_excerpt_like = 2131233305;

        public static final int ic_evaluate_excerpt_like_pressed = 2131233306;

        public static final int ic_evaluate_excerpt_summary_ai = 2131233307;

        public static final int ic_evaluate_excerpt_video = 2131233308;

        public static final int ic_evaluate_help = 2131233309;

        public static final int ic_evaluate_logo_v2 = 2131233310;

        public static final int ic_evaluate_recommend_reason_prefix = 2131233311;

        public static final int ic_kankan_play = 2131233312;

        public static final int ic_keyboard_black_24dp = 2131233313;

        /**
         * These four launcher entries occupy consecutive IDs, 2131233314 to 2131233317. That adjacency
         * comes from the resource build and is not promised by anything in this class.
         */
        public static final int ic_launcher = 2131233314;

        public static final int ic_launcher_background = 2131233315;

        public static final int ic_launcher_foreground = 2131233316;

        public static final int ic_launcher_round = 2131233317;

        public static final int ic_member_coin = 2131233319;

        public static final int ic_member_coin_mid = 2131233320;

        public static final int ic_member_diamond = 2131233322;

        public static final int ic_member_level = 2131233323;

        public static final int ic_member_level_black_diamond_icon = 2131233324;

        public static final int ic_member_level_black_diamond_icon_v2 = 2131233325;

        public static final int ic_member_level_black_diamond_icon_v3 = 2131233326;

        public static final int ic_member_level_v3 = 2131233328;

        public static final int ic_member_tao_mai_title = 2131233329;

        public static final int ic_member_tao_mai_title_light = 2131233330;

        public static final int ic_member_tao_mai_title_with_bg = 2131233331;

        public static final int ic_mtrl_checked_circle = 2131233332;

        public static final int ic_mtrl_chip_checked_black = 2131233333;

        public static final int ic_mtrl_chip_checked_circle = 2131233334;

        public static final int ic_mtrl_chip_close_circle = 2131233335;

        public static final int ic_not_member_icon_v3 = 2131233336;

        public static final int ic_pictures_avatar_placeholder = 2131233337;

        public static final int ic_quotation = 2131233338;

        public static final int ic_recommend_reason = 2131233339;

        public static final int ic_search_tour_spots_header_location = 2131233340;

        public static final int ic_search_tour_spots_header_right = 2131233341;

        public static final int ic_share_dash_divider = 2131233342;

        public static final int ic_share_dm_logo = 2131233343;

        public static final int ic_sku_error_view_charm = 2131233345;

        public static final int ic_ticket_detail_member_black_diamond_v2 = 2131233356;

        public static final int ic_ticket_detail_member_gold_v2 = 2131233357;

        public static final int ic_ticket_detail_member_platinum_v2 = 2131233358;

        public static final int ic_ticket_detail_member_sliver_v2 = 2131233359;

        public static final int ic_ticket_detail_member_star_diamond_v2 = 2131233360;

        public static final int ic_ticket_remind_member = 2131233361;

        public static final int ic_ticket_remind_member_black_diamond = 2131233362;

        public static final int ic_ticket_remind_member_black_diamond_v2 = 2131233363;

        public static final int ic_ticket_remind_member_gold_v2 = 2131233364;

        public static final int ic_ticket_remind_member_platinum_v2 = 2131233365;

        public static final int ic_ticket_remind_member_sliver_v2 = 2131233366;

        public static final int ic_ticket_remind_member_star_diamond_v2 = 2131233367;

        public static final int ic_title_horizontal_view_default = 2131233368;

        public static final int ic_venue_performance_empty = 2131233369;

        public static final int ic_video_play = 2131233370;

        public static final int ic_wantsee_tips_arrow = 2131233371;

        public static final int icon_amap_marker_bg = 2131233372;

        public static final int icon_artist_card_video_play = 2131233373;

        public static final int icon_artist_card_video_play_tpp = 2131233374;

        public static final int icon_artist_film_high_light_bg = 2131233375;

        public static final int icon_artist_shining = 2131233376;

        public static final int icon_back = 2131233377;

        public static final int icon_back_black_normal = 2131233378;

        public static final int icon_bg_title_button_alpha_0 = 2131233379;

        public static final int icon_bg_wanna_see_text = 2131233380;

        public static final int icon_bg_want_see_top = 2131233381;

        public static final int icon_bg_want_see_top_pioneer = 2131233382;

        public static final int icon_block_want_gray = 2131233383;

        public static final int icon_calendar_without_day = 2131233384;

        public static final int icon_card_func_sm_rank_no1 = 2131233385;

        public static final int icon_cinema_marker_normal = 2131233386;

        /**
         * This is the highest value declared here. Because of the gaps and reordering above, the field
         * count tells nothing about the range of IDs in use.
         */
        public static final int icon_cinema_marker_selected = 2131233387;

        /*
         * Drawable resource identifiers as integer constants.
         */

        /**
         * Each value follows the Android resource ID layout 0xPPTTEEEE: package byte, type byte, then
         * entry index. For example, 2131233388 is 0x7F080A6C, so the package byte is 0x7F, the type
         * byte is 0x08 and the entry is 0x0A6C (2668). Every initialized value here shares the upper
         * half 0x7F08, so the low 16 bits alone tell these entries apart.
         */
        public final static int icon_close_recommend_tip = 2131233388;

        public final static int icon_coupon_for_exchange_dialog = 2131233389;

        public final static int icon_coupon_sku_promotion = 2131233390;

        public final static int icon_coupon_sku_promotion_pioneer = 2131233391;

        public final static int icon_dialog_close = 2131233392;

        public final static int icon_discover_content_detail_dna_mini = 2131233393;

        public final static int icon_dm_img = 2131233394;

        /**
         * Values are not contiguous: 2131233395 falls between icon_dm_img (2131233394) and this entry,
         * and no field here holds it. An ID must never be computed from a neighbour's ID by adding or
         * subtracting.
         */
        public final static int icon_ext_coupon_default = 2131233396;

        public final static int icon_film_high_light_star = 2131233397;

        public final static int icon_film_high_light_title = 2131233398;

        public final static int icon_friend = 2131233399;

        public final static int icon_gray_bg = 2131233400;

        public final static int icon_groupbuy_bg = 2131233401;

        public final static int icon_letstalk = 2131233402;

        public final static int icon_live_group_buy = 2131233403;

        public final static int icon_liveview_damai_logo_circle = 2131233404;

        public final static int icon_liveview_damai_logo_rectangle = 2131233405;

        public final static int icon_liveview_poster_default = 2131233406;

        public final static int icon_location = 2131233407;

        public final static int icon_map = 2131233408;

        public final static int icon_market_earlybird_inner;

        public final static int icon_more_recommend = 2131233411;

        public final static int icon_my_marker = 2131233412;

        public final static int icon_nine_grid_pic_indicator = 2131233413;

        /**
         * The plain and green variants alternate, so the plain icons for 1 through 6 happen to sit two
         * apart (2131233414, 2131233416, and so on). That spacing only comes from the name order and
         * must not be used to index them by number.
         */
        public final static int icon_num_1_show_highlight = 2131233414;

        public final static int icon_num_1_show_highlightgreen = 2131233415;

        public final static int icon_num_2_show_highlight = 2131233416;

        public final static int icon_num_2_show_highlightgreen = 2131233417;

        public final static int icon_num_3_show_highlight = 2131233418;

        public final static int icon_num_3_show_highlightgreen = 2131233419;

        public final static int icon_num_4_show_highlight = 2131233420;

        public final static int icon_num_4_show_highlightgreen = 2131233421;

        public final static int icon_num_5_show_highlight = 2131233422;

        public final static int icon_num_5_show_highlightgreen = 2131233423;

        public final static int icon_num_6_show_highlight = 2131233424;

        public final static int icon_num_6_show_highlightgreen = 2131233425;

        /**
         * The star variants follow right after the number variants only because of how the names sort.
         * icon_num_star_show_highlight (2131233426) is not number 7 in any sense the values encode.
         */
        public final static int icon_num_star_show_highlight = 2131233426;

        public final static int icon_num_star_show_highlightgreen = 2131233427;

        public final static int icon_phone_order = 2131233429;

        public final static int icon_pioneer_home_ai_orange = 2131233430;

        public final static int icon_play_mini = 2131233431;

        public final static int icon_presale_bg = 2131233432;

        public final static int icon_project_bottom_un_want_tips = 2131233433;

        public final static int icon_project_discount_bg = 2131233434;

        public final static int icon_project_grap_ticket = 2131233435;

        public final static int icon_project_marketing;

        public final static int icon_promotion_wedensday_half_price;

        public final static int icon_qrcord_default = 2131233438;

        public final static int icon_rank_list = 2131233439;

        public final static int icon_rank_list_green = 2131233440;

        public final static int icon_scenic_tab_right_tag_bgv2 = 2131233441;

        public final static int icon_scenic_tab_right_top_jing = 2131233442;

        public final static int icon_scenic_tab_right_top_tag_bg = 2131233443;

        public final static int icon_scroll_to_top = 2131233444;

        public final static int icon_sku_coupon_pioneer_sku = 2131233445;

        public final static int icon_sku_coupon_sku = 2131233446;

        public final static int icon_sku_top_platform_android = 2131233447;

        public final static int icon_sofa_seat = 2131233448;

        public final static int icon_splice_open_splice_tip_prefix = 2131233449;

        public final static int icon_strategy_right_guide_enter = 2131233450;

        public final static int icon_suixinkan = 2131233451;

        public final static int icon_tag_hot = 2131233452;

        public final static int icon_task_list = 2131233455;

        public final static int icon_theme_bg = 2131233456;

        public final static int icon_theme_title_prefix_blue = 2131233457;

        public final static int icon_ticket_bg = 2131233458;

        public final static int icon_tm_vip_souvenir_ticket = 2131233459;

        public final static int icon_tm_vip_specail_buy = 2131233460;

        public final static int icon_waiting_finish_tip = 2131233461;

        public final static int icon_wx = 2131233462;

        public final static int iconfont_xf_jiantoubig_you_ff471a = 2131233464;

        public final static int identify_tag = 2131233465;

        public final static int image_tag_view_radius_black = 2131233467;

        public final static int image_tag_view_radius_fg = 2131233468;

        public final static int image_tag_view_radius_fg_12 = 2131233469;

        public final static int image_tag_view_radius_fg_6dp = 2131233470;

        public final static int image_tag_view_radius_fg_big = 2131233471;

        public final static int image_tag_view_radius_fg_top_half = 2131233472;

        public final static int img = 2131233473;

        public final static int img_bg_ip_banner_title = 2131233474;

        public final static int img_order_result_souvenir_bubble = 2131233476;

        public final static int img_standard_grey_default = 2131233477;

        public final static int indicator_bg = 2131233479;

        public final static int indicator_grey_dot = 2131233480;

        public final static int indicator_white_dot = 2131233481;

        public final static int indicator_yueying = 2131233482;

        public final static int ip_info_bg_music = 2131233488;

        public final static int ip_video_cover_black;

        public final static int issue_rend_tags_bg = 2131233490;

        public final static int item_big_note_selected = 2131233491;

        public final static int item_category_ball_bg = 2131233492;

        public final static int item_click_effect = 2131233493;

        public final static int item_merch_bg_normal = 2131233497;

        public final static int item_merch_bg_pioneer = 2131233498;

        public final static int item_merch_bg_project_selector = 2131233499;

        public final static int item_merch_bg_selector = 2131233500;

        public final static int item_merch_bg_selector_artist_normal = 2131233501;

        public final static int item_merch_bg_selector_project_normal = 2131233502;

        public final static int item_round_bg = 2131233504;

        public final static int item_round_bg_pioneer = 2131233505;

        public final static int item_round_bg_selected = 2131233506;

        public final static int item_round_bg_selected_pioneer = 2131233507;

        public final static int item_round_selector = 2131233508;

        public final static int item_round_selector_pioneer = 2131233509;

        public final static int item_surrounding_bg_selector = 2131233510;

        public final static int item_surrounding_bg_selector_normal = 2131233511;

        public final static int item_top_bg_first = 2131233512;

        public final static int item_top_bg_second = 2131233513;

        public final static int jindu = 2131233514;

        public final static int koubei_item_bg = 2131233524;

        public final static int koubei_item_dark_bg = 2131233525;

        /**
         * The star icons sort by the spelled word (five, four, one, three, two), so their values do
         * not follow the star count. For example, koubei_star_one is 2131233528 and koubei_star_two is
         * 2131233530. Map a count to a field by name, not by an offset from one of these values.
         */
        public final static int koubei_star_five = 2131233526;

        public final static int koubei_star_four = 2131233527;

        public final static int koubei_star_one = 2131233528;

        public final static int koubei_star_three = 2131233529;

        public final static int koubei_star_two = 2131233530;

        /**
         * The white set repeats the same word order as the plain set, but starts at 2131233531. Each
         * white value is therefore 5 above its plain counterpart only by coincidence of placement, not
         * by any rule kept here.
         */
        public final static int koubei_star_white_five = 2131233531;

        public final static int koubei_star_white_four = 2131233532;

        public final static int koubei_star_white_one = 2131233533;

        public final static int koubei_star_white_three = 2131233534;

        public final static int koubei_star_white_two = 2131233535;

        public final static int lasted_cinema = 2131233537;

        public final static int layer_list_want_see_bg = 2131233538;

        public final static int layout_divider_vertical = 2131233539;

        public final static int line_btn_bg = 2131233542;

        public final static int line_dash_grey = 2131233543;

        public final static int line_new_splice_top_divider_line = 2131233544;

        public final static int list_bottom_round_selector = 2131233547;

        public final static int list_search_item_center_corner_selector = 2131233550;

        public final static int list_search_item_corner_selector = 2131233551;

        public final static int list_search_item_selector = 2131233552;

        public final static int list_search_item_top_corner_selector = 2131233553;

        public final static int list_selector = 2131233554;

        public final static int list_selector_white_bg = 2131233555;

        public final static int list_top_round_selector = 2131233557;

        public final static int live_bg_component_corner_card = 2131233559;

        public final static int live_brand_flag = 2131233560;

        public final static int live_brand_price_bg = 2131233561;

        public final static int live_entrance_bg_v2 = 2131233562;

        public final static int live_remind_card_bg = 2131233563;

        public final static int live_venue_flag = 2131233564;

        public final static int live_venue_price_bg = 2131233565;

        public final static int loding = 2131233569;

        public final static int logo_screenshot_title = 2131233571;

        public final static int long_video_item_bg = 2131233572;

        public final static int long_video_item_bottom_bg = 2131233573;

        public final static int long_video_red_tag = 2131233575;

        public final static int lottery_result = 2131233581;

        public final static int luck_draw_bg = 2131233582;

        public final static int luck_poster_default_icon = 2131233583;

        public final static int luck_poster_top_pic = 2131233584;

        public final static int magic_comment_cover_water_mark = 2131233585;

        public final static int magic_comment_detail_left_icon = 2131233586;

        public final static int magic_comment_detail_right_icon = 2131233587;

        public final static int magic_comment_left_icon = 2131233588;

        public final static int magic_comment_mark = 2131233589;

        public final static int magic_comment_right_icon = 2131233590;

        public final static int main_button_effect = 2131233595;

        public final static int main_top_cover_bg = 2131233598;

        public final static int map_icon = 2131233600;

        public final static int material_cursor_drawable = 2131233604;

        public final static int material_ic_calendar_black_24dp = 2131233605;

        public final static int material_ic_clear_black_24dp = 2131233606;

        public final static int material_ic_edit_black_24dp = 2131233607;

        public final static int material_ic_keyboard_arrow_left_black_24dp = 2131233608;

        public final static int material_ic_keyboard_arrow_next_black_24dp = 2131233609;

        public final static int material_ic_keyboard_arrow_previous_black_24dp = 2131233610;

        public final static int material_ic_keyboard_arrow_right_black_24dp = 2131233611;

        public final static int material_ic_menu_arrow_down_black_24dp = 2131233612;

        public final static int material_ic_menu_arrow_up_black_24dp = 2131233613;

        public final static int mcard_open_icon = 2131233614;

        public final static int member_feature_tip_bg = 2131233622;

        public final static int message_redpoint = 2131233629;

        public final static int mid_action_bottom = 2131233630;

        public final static int mid_action_header = 2131233631;

        public final static int mine_account_default = 2131233632;

        public final static int mine_address_default_selector = 2131233633;

        public final static int mine_address_invalid_bg = 2131233634;

        public final static int mine_head_bg_black_diamond = 2131233635;

        public final static int mine_head_bg_default = 2131233636;

        public final static int mine_head_bg_vip_normal = 2131233638;

        public final static int mine_icon_user_default_none_login = 2131233639;

        public final static int mine_title_bar_bg_default = 2131233640;

        public final static int mine_title_bar_bg_vip = 2131233641;

        public final static int mine_title_bar_bg_vip_black_diamond = 2131233642;

        public final static int movie_badge_new = 2131233703;

        public final static int movie_icon_share = 2131233707;

        /**
         * These four values are consecutive (2131233708 to 2131233711) only because nothing else sorts
         * between these names. Iterating frames by incrementing the ID depends on that ordering
         * staying unchanged.
         */
        public final static int movie_loading1 = 2131233708;

        public final static int movie_loading2 = 2131233709;

        public final static int movie_loading3 = 2131233710;

        public final static int movie_loading4 = 2131233711;

        public final static int movie_screen = 2131233712;

        public final static int movie_time_summary_bage_bg = 2131233717;

        public final static int movie_toast_bg_with_iconf = 2131233718;

        public final static int movie_toast_bg_without_iconf = 2131233719;

        public final static int msg_flag_bg = 2131233720;

        public final static int msg_more_bg = 2131233721;

        public final static int msg_new_bg = 2131233722;

        public final static int msg_redpoint = 2131233723;

        public final static int msg_txt_bg = 2131233724;

        public final static int mtrl_dialog_background = 2131233725;

        public final static int mtrl_dropdown_arrow = 2131233726;

        public final static int mtrl_ic_arrow_drop_down = 2131233727;

        public final static int mtrl_ic_arrow_drop_up = 2131233728;

        public final static int mtrl_ic_cancel = 2131233729;

        public final static int mtrl_ic_error = 2131233730;

        public final static int mtrl_navigation_bar_item_background = 2131233731;

        public final static int mtrl_popupmenu_background = 2131233732;

        public final static int mtrl_popupmenu_background_dark = 2131233733;

        public final static int mtrl_tabs_default_indicator = 2131233734;

        public final static int multiple_list_cinema_filter_pop_location_container_bg = 2131233735;

        public final static int mutiple_image_item_flex_divider = 2131233736;

        public final static int navigation_empty_icon = 2131233739;

        public final static int ncov_sku_bg = 2131233740;

        public final static int ncov_sku_bottom_buy_tip_bg = 2131233741;

        public final static int ncov_sku_bottom_control_bg = 2131233742;

        public final static int ncov_sku_calendar_day_bg = 2131233743;

        public final static int ncov_sku_calendar_day_select_bg_pioneer_orange = 2131233744;

        public final static int ncov_sku_calendar_day_select_bg_red = 2131233745;

        public final static int ncov_sku_num_tip_bg = 2131233746;

        public final static int ncov_sku_perform_bg = 2131233747;

        public final static int ncov_sku_perform_bg_pioneer = 2131233748;

        public final static int ncov_sku_perform_select_bg = 2131233749;

        public final static int ncov_sku_perform_select_bg_pioneer = 2131233750;

        public final static int ncov_sku_perform_select_pioneer_bg = 2131233751;

        public final static int ncov_sku_simple_date_bg = 2131233752;

        public final static int ncov_sku_tag_normal_bg = 2131233753;

        public final static int ncov_sku_tag_positive_bg = 2131233754;

        public final static int ncov_sku_tag_positive_pioneer_bg = 2131233755;

        public final static int ncov_sku_tag_taopiao_bg = 2131233756;

        public final static int nd_background_style = 2131233757;

        public final static int nd_button_disable = 2131233758;

        public final static int nd_button_orange = 2131233759;

        public final static int nd_button_style = 2131233760;

        public final static int nd_button_white = 2131233761;

        public final static int nd_close_button = 2131233762;

        public final static int nd_diagnosis_list_background_style = 2131233763;

        public final static int nd_net_connect = 2131233764;

        public final static int nd_permission = 2131233765;

        public final static int nd_process_bar = 2131233766;

        public final static int nd_proxy = 2131233767;

        public final static int nd_result_ing = 2131233768;

        public final static int nd_result_no = 2131233769;

        public final static int nd_result_ok = 2131233770;

        public final static int nd_result_yes = 2131233771;

        public final static int nd_singal = 2131233772;

        public final static int nd_switch_gray_track = 2131233773;

        public final static int nd_switch_green_track = 2131233774;

        public final static int nd_switch_setting_track = 2131233775;

        public final static int nd_switch_thumb = 2131233776;

        public final static int nd_tbserver = 2131233777;

        public final static int nd_text_style = 2131233778;

        /**
         * A name this short sorts between unrelated groups, so its value sits between nd_text_style
         * (2131233778) and no_easter_egg (2131233784). The gaps on either side hold no field here.
         */
        public final static int next = 2131233782;

        public final static int no_easter_egg = 2131233784;

        public final static int no_session_tip_icon = 2131233785;

        public final static int no_topic_icon = 2131233786;

        public final static int normal_progreebar_progressdrawable = 2131233788;

        public final static int note_artist = 2131233790;

        public final static int note_brand = 2131233791;

        public final static int note_topic_ = 2131233792;

        public final static int note_topic_white = 2131233793;

        public final static int note_v_white = 2131233794;

        public final static int notification_action_background = 2131233796;

        public final static int notification_bg = 2131233797;

        public final static int notification_bg_low = 2131233798;

        public final static int notification_bg_low_normal = 2131233799;

        public final static int notification_bg_low_pressed = 2131233800;

        public final static int notification_bg_normal = 2131233801;

        public final static int notification_bg_normal_pressed = 2131233802;

        public final static int notification_icon_background = 2131233803;

        public final static int notification_template_icon_bg = 2131233804;

        public final static int notification_template_icon_low_bg = 2131233805;

        public final static int notification_tile_bg = 2131233806;

        public final static int notify_panel_notification_icon_bg = 2131233807;

        public final static int nowshowing_dicount_button_bg_pioneer = 2131233808;

        public final static int off_single_check_bg = 2131233814;

        public final static int off_single_follow_btn_bg_normal = 2131233815;

        public final static int off_single_follow_btn_bg_selected = 2131233816;

        public final static int off_single_head_bottom_bg = 2131233817;

        public final static int off_single_progress = 2131233818;

        public final static int off_single_step_bg_hollow = 2131233819;

        public final static int off_single_step_bg_solid = 2131233820;

        public final static int off_single_step_content_bg = 2131233821;

        public final static int onearch_flex_tag_normal_bg = 2131233822;

        public final static int onearch_flex_tag_press_bg = 2131233823;

        public final static int onearch_icon_right_black_arrow = 2131233824;

        public final static int onearch_img_standard_default = 2131233825;

        public final static int onearch_tab_layout_item_indicator = 2131233826;

        public final static int onearch_tab_layout_item_normal = 2131233827;

        public final static int onearch_tab_layout_item_pressed = 2131233828;

        public final static int onearch_white_corner_6 = 2131233829;

        public final static int open_card_btn_bg_mormal = 2131233830;

        public final static int open_card_btn_bg_pressed = 2131233831;

        public final static int open_card_refresh_bg = 2131233832;

        public final static int order_coupon_desc_back = 2131233835;

        public final static int order_coupon_desc_back_gold = 2131233837;

        public final static int order_coupon_reduce_max_bg = 2131233838;

        public final static int order_header_down = 2131233843;

        public final static int order_header_dvd_repeat = 2131233844;

        public final static int order_header_ticket_dvd = 2131233845;

        public final static int order_header_up = 2131233846;

        public final static int order_item_bottom_round_bg = 2131233847;

        public final static int order_item_bottom_round_bg_selected = 2131233848;

        public final static int order_item_mcard_open_round_bg = 2131233849;

        public final static int order_item_round_bg = 2131233850;

        public final static int order_item_round_bg_selected = 2131233851;

        public final static int order_item_top_round_bg = 2131233852;

        public final static int order_item_top_round_bg_selected = 2131233853;

        public final static int order_mcard = 2131233854;

        public final static int order_mcard_activity_bg = 2131233855;

        public final static int order_mcard_select_item_bg = 2131233856;

        public final static int order_mcard_shadow = 2131233857;

        public final static int order_mcard_vip_tip_bg = 2131233858;

        public final static int order_new_black_diamond_coupon_stock_bg = 2131233859;

        public final static int order_new_vip_coupon_countdown_bg = 2131233860;

        public final static int order_new_vip_coupon_exchange_bg = 2131233861;

        public final static int order_new_vip_coupon_stock_bg = 2131233862;

        public final static int order_open_mcard_bg = 2131233863;

        public final static int order_page_dialog_head_title_bg = 2131233864;

        public final static int order_page_dialog_head_title_gary_bg = 2131233865;

        public final static int order_refund_change_notice_tv_bg = 2131233870;

        public final static int order_result_back_btn_background = 2131233871;

        public final static int order_result_banner_av_flag_bg = 2131233872;

        public final static int order_result_btn_background = 2131233873;

        public final static int order_result_happy_coin_background = 2131233874;

        public final static int order_result_happy_coin_dialog_black_bg = 2131233875;

        public final static int order_result_happy_coin_dialog_double_button = 2131233876;

        public final static int order_result_happy_coin_dialog_top_bg = 2131233877;

        public final static int order_result_item_background = 2131233878;

        public final static int order_result_mission_progress_finish_item_bg = 2131233879;

        public final static int order_result_mission_progress_item_bg = 2131233880;

        public final static int order_result_movie_date_bg = 2131233881;

        public final static int order_result_popwindow_bottom = 2131233882;

        public final static int order_result_sucess = 2131233883;

        public final static int order_result_ticket_success = 2131233884;

        public final static int order_result_ticketing = 2131233885;

        public final static int order_result_zero_popwindow_bg = 2131233886;

        public final static int order_selected_mcard_bg = 2131233887;

        public final static int order_strong_guide_bubble = 2131233888;

        public final static int order_success_corn_icon = 2131233889;

        public final static int order_success_corn_item_bg = 2131233890;

        public final static int order_success_member_coin_exchange_bg = 2131233891;

        public final static int order_success_vip_coin = 2131233892;

        public final static int order_union_card_tips = 2131233893;

        public final static int ordering_cinema_card_reward = 2131233900;

        public final static int ordering_mcard_switch_close = 2131233901;

        public final static int ordering_mcard_switch_open = 2131233902;

        public final static int ordering_popwindow_cinema_card_tagbg = 2131233903;

        public final static int ordering_popwindow_reduce_title_tagbg = 2131233904;

        public final static int oscar_base_share_bg = 2131233906;

        public final static int oscar_cinema_list_schedule_selector = 2131233908;

        public final static int oscar_cinema_list_schedule_selector_default = 2131233909;

        public final static int oscar_cinema_list_schedule_selector_pressed = 2131233910;

        public final static int oscar_comment_rating_bar_bg = 2131233911;

        public final static int oscar_comment_rating_bar_disable_bg = 2131233912;

        public final static int oscar_common_help_pink_bg_v2 = 2131233913;

        public final static int oscar_common_help_pioneer_bg_v2 = 2131233914;

        public final static int oscar_common_help_white_bg_v2 = 2131233915;

        public final static int oscar_common_tag_blue_bg_pioneer = 2131233916;

        public final static int oscar_common_tag_blue_bg_v2 = 2131233917;

        public final static int oscar_common_tag_orange_bg_pioneer = 2131233918;

        public final static int oscar_common_tag_orange_bg_v2 = 2131233919;

        public final static int oscar_common_tag_pink_bg_pioneer = 2131233920;

        public final static int oscar_common_tag_pink_bg_v2 = 2131233921;

        public final static int oscar_common_tag_selected_default = 2131233922;

        /**
         * This is the highest value in the class: 2131233923 is 0x7F080C83, so entry index 3203. Any
         * range check over these IDs has to include it, and must not assume the entry indices between
         * 2668 and 3203 are all used.
         */
        public final static int oscar_common_tag_selected_pioneer_default = 2131233923;

        /*
         * Each field is an Android resource ID for a drawable. IDs use the 0xPPTTEEEE layout: package
         * byte, type byte, then a 16-bit entry index. Every value here shares the prefix 0x7f08, so all of
         * them belong to the same package and the same resource type. Only the low 16 bits tell the
         * entries apart. The fields are static final ints with constant initializers, so Java copies their
         * values into any class that reads them at compile time. If a value here changes, classes compiled
         * against the old value keep using it until they are recompiled. A value that no longer matches an
         * entry in the packaged resource table makes Resources lookups throw Resources.NotFoundException,
         * or load a different drawable than the name suggests.
         */

        /**
         * Worked example: 0x7f080ed5 splits into package 0x7f, type 0x08 and entry 0x0ed5. The next
         * field is 0x7f080ed6, one entry higher. In this listing the values rise in the same order as
         * the names sort. Here '_' sorts before 'v', which is why senior_vip_tag_bg comes just before
         * seniorvip_credit_exchange_reminder_bg.
         */
        public static final int senior_vip_tag_bg=0x7f080ed5;
        public static final int seniorvip_credit_exchange_reminder_bg=0x7f080ed6;
        /**
         * The values are not contiguous: this one jumps from 0x7f080ed6 to 0x7f080edb, skipping four
         * entry numbers. Never derive one ID by adding an offset to another. Always refer to each
         * drawable by its own field.
         */
        public static final int service_notice_conditional_excel_bg_single=0x7f080edb;
        public static final int service_notice_conditional_excel_header_bg=0x7f080edc;
        public static final int service_notice_conditional_excel_header_bg2=0x7f080edd;
        public static final int service_notice_conditional_excel_header_bg_single=0x7f080ede;
        public static final int service_notice_dialog_bg=0x7f080edf;
        public static final int service_notice_dialog_content_bg=0x7f080ee0;
        public static final int service_notice_dialog_content_no_title_bg=0x7f080ee1;
        public static final int service_notice_dialog_title_bg=0x7f080ee2;
        public static final int setting_notify_open_entry_btn_bg=0x7f080ee3;
        public static final int sg_rounded_top=0x7f080ee6;
        public static final int shape_artist_film_high_light_ring=0x7f080ee7;
        public static final int shape_button_gray_dw=0x7f080ee8;
        public static final int shape_button_gray_nm=0x7f080ee9;
        public static final int shape_button_normal_ds=0x7f080eea;
        public static final int shape_button_normal_dw=0x7f080eeb;
        public static final int shape_button_normal_gray_dw=0x7f080eec;
        public static final int shape_button_normal_gray_nm=0x7f080eed;
        public static final int shape_button_normal_nm=0x7f080eee;
        public static final int shape_circle_stroke_05_6666666=0x7f080eef;
        public static final int shape_corner_12_solid_white=0x7f080ef0;
        public static final int shape_corner_9_solid_white=0x7f080ef1;
        public static final int shape_corners_25_solid_f2f2f2=0x7f080ef2;
        public static final int shape_corners_3_solid_d8d8d8=0x7f080ef3;
        public static final int shape_hot_bg_normal=0x7f080ef4;
        public static final int shape_hot_bg_pressed=0x7f080ef5;
        public static final int shape_photo=0x7f080ef7;
        public static final int shape_rect_black=0x7f080ef8;
        public static final int shape_rect_bottom_radius_9_solid_w=0x7f080ef9;
        public static final int shape_rect_bottom_radius_pioneer12_nornal9_solid_w;
        public static final int shape_rect_corner_24_solid_green=0x7f080efb;
        public static final int shape_rect_corner_24_solid_white=0x7f080efc;
        public static final int shape_rect_corner_24_solid_yellow=0x7f080efd;
        public static final int shape_rect_corner_3_solid_171717=0x7f080efe;
        public static final int shape_rect_corner_3_solid_ff0080=0x7f080eff;
        public static final int shape_rect_corner_8_storke=0x7f080f00;
        public static final int shape_rect_corners_6_solid_white=0x7f080f01;
        public static final int shape_rect_radius_9_solid_w=0x7f080f02;
        public static final int shape_rect_radius_pioneer12_normal9_solid_w;
        public static final int shape_rect_s_ff79bd_cor_16_solid_white=0x7f080f04;
        public static final int shape_rect_top_radius_9_solid_w=0x7f080f05;
        public static final int shape_rect_top_radius_pioneer12_normal9_solid_w;
        public static final int shape_round_rect_alpha_black_30=0x7f080f07;
        public static final int shape_user_border_ring=0x7f080f0a;
        public static final int shape_want_see_xiajia=0x7f080f0b;
        public static final int shape_want_see_xiajia_pioneer=0x7f080f0c;
        public static final int shape_white_top_round=0x7f080f0d;
        public static final int share_alipay=0x7f080f0e;
        public static final int share_alipay_timeline=0x7f080f0f;
        public static final int share_channel_new_delete_icon=0x7f080f11;
        public static final int share_channel_new_edit_icon=0x7f080f12;
        public static final int share_copy_link=0x7f080f15;
        public static final int share_dingding=0x7f080f16;
        public static final int share_edit_icon=0x7f080f17;
        public static final int share_icon_pic=0x7f080f18;
        public static final int share_menu_cancel_bg=0x7f080f19;
        public static final int share_menu_guide_strip=0x7f080f1a;
        public static final int share_no_interest=0x7f080f1d;
        public static final int share_orignal_url=0x7f080f1e;
        public static final int share_page_damai_logo=0x7f080f1f;
        public static final int share_qq=0x7f080f20;
        public static final int share_qzone=0x7f080f21;
        public static final int share_report=0x7f080f22;
        public static final int share_save_local=0x7f080f24;
        public static final int share_weibo=0x7f080f25;
        public static final int share_weixin=0x7f080f26;
        public static final int share_weixin_timeline=0x7f080f27;
        public static final int shot_share_bg=0x7f080f31;
        public static final int show_question_btn_selector=0x7f080f33;
        public static final int simple_toast_bg=0x7f080f34;
        public static final int single_lover_sold=0x7f080f35;
        public static final int sku_controller_bg_top=0x7f080f36;
        public static final int sku_heat_icon_left=0x7f080f37;
        public static final int sku_heat_icon_middle=0x7f080f38;
        public static final int sku_heat_icon_middle_hui=0x7f080f39;
        public static final int sku_heat_icon_right=0x7f080f3a;
        public static final int sku_heat_icon_right_hui=0x7f080f3b;
        public static final int sku_heat_line=0x7f080f3c;
        public static final int sku_ncov_simple_data_pioneer_tag=0x7f080f3d;
        public static final int sku_ncov_simple_data_tag=0x7f080f3e;
        public static final int sku_perform_count_bg_gray=0x7f080f3f;
        public static final int sku_perform_count_bg_pioneer=0x7f080f40;
        public static final int sku_perform_toptab_bg_blue=0x7f080f41;
        public static final int sku_perform_toptab_bg_blue_datetag=0x7f080f42;
        public static final int sku_perform_toptab_bg_blue_pioneer=0x7f080f43;
        public static final int sku_perform_toptab_bg_pink2=0x7f080f44;
        public static final int sku_perform_toptab_bg_pioneer_pink2=0x7f080f45;
        public static final int sku_perform_vip_des_bg=0x7f080f46;
        public static final int sku_profit_convert_bg=0x7f080f47;
        public static final int sku_profit_coupon_bg=0x7f080f48;
        public static final int sku_profit_icon=0x7f080f49;
        public static final int sku_promotion_coupon_bg=0x7f080f4a;
        public static final int sku_promotion_coupon_has_bg=0x7f080f4b;
        public static final int sku_promotion_profit_bg=0x7f080f4c;
        public static final int sku_promotion_profit_bg_has=0x7f080f4d;
        public static final int sku_promotion_tag_half_price=0x7f080f4e;
        public static final int sku_promotion_tag_half_price_pioneer=0x7f080f4f;
        public static final int sku_see_head_bg=0x7f080f50;
        public static final int sku_see_head_bg_pioneer=0x7f080f51;
        public static final int sku_see_head_bg_right_icon=0x7f080f52;
        public static final int sku_see_head_bg_right_icon_pioneer=0x7f080f53;
        public static final int sku_see_head_bg_tip_txt=0x7f080f54;
        public static final int sku_see_head_bg_tip_txt_pioneer=0x7f080f55;
        public static final int sku_senior_vip_promotion_profit_bg=0x7f080f56;
        public static final int sku_splice_join_shortcut_bg=0x7f080f57;
        public static final int sku_splice_join_shortcut_bg_pioneer=0x7f080f58;
        public static final int sku_splice_join_shortcut_bg_ring=0x7f080f59;
        public static final int sku_splice_pop_layer_start_line=0x7f080f5a;
        public static final int sku_splice_pop_layer_top_bg=0x7f080f5b;
        public static final int sku_splice_pop_layer_top_bg_pioneer=0x7f080f5c;
        public static final int sku_splice_pop_layer_top_star=0x7f080f5d;
        public static final int sku_splice_pop_layer_top_star_pioneer=0x7f080f5e;
        public static final int small_head_01=0x7f080f5f;
        public static final int small_screen=0x7f080f60;
        public static final int small_video_icon=0x7f080f62;
        public static final int smart_play=0x7f080f63;
        public static final int smart_video_immersive_full_screen_progress=0x7f080f65;
        public static final int smart_video_immersive_progress=0x7f080f66;
        public static final int smart_video_immersive_progress_dark=0x7f080f67;
        public static final int smart_video_jindu=0x7f080f68;
        public static final int smart_video_player_controller_bg=0x7f080f69;
        public static final int smart_video_seekbar_bg=0x7f080f6b;
        public static final int snake_line_rectangle=0x7f080f6e;
        public static final int snake_line_shadle=0x7f080f6f;
        public static final int sold_header=0x7f080f70;
        public static final int soon_show_guide_default=0x7f080f71;
        public static final int soon_show_guide_pressed=0x7f080f72;
        public static final int special_schedule=0x7f080f73;
        public static final int spinner_48_inner_holo=0x7f080f75;
        public static final int spinner_48_outer_holo=0x7f080f76;
        public static final int splash_screen_background_sloganpic=0x7f080f7b;
        public static final int splice_order_shorttag=0x7f080f7c;
        public static final int splice_order_shorttag_pioneer=0x7f080f7d;
        public static final int spring_banner_advert_flag_bg=0x7f080f7e;
        public static final int spring_open_card_bottom_bg=0x7f080f7f;
        public static final int spring_open_card_bottom_bg_disable=0x7f080f80;
        public static final int spring_open_card_tip=0x7f080f81;
        public static final int spring_open_card_tip_bottom=0x7f080f82;
        public static final int star_attention_bg_red=0x7f080f84;
        /**
         * The star_* names sort as text, not by the number they spell. So star_five (0x7f080f85) comes
         * before star_four (0x7f080f99), star_one (0x7f080f9b), star_three (0x7f080fa2) and star_two
         * (0x7f080fa4). The gaps are uneven too, so a rating value cannot be turned into one of these
         * IDs by arithmetic. Map each rating to its field explicitly.
         */
        public static final int star_five=0x7f080f85;
        public static final int star_for_comment_disable=0x7f080f87;
        public static final int star_for_comment_empty=0x7f080f88;
        public static final int star_for_comment_empty_v2=0x7f080f89;
        public static final int star_for_comment_full=0x7f080f8a;
        public static final int star_for_comment_full_v2=0x7f080f8b;
        public static final int star_for_comment_half=0x7f080f8c;
        public static final int star_for_comment_half_v2=0x7f080f8d;
        public static final int star_for_film_gray_bg=0x7f080f8e;
        public static final int star_for_film_grey=0x7f080f8f;
        public static final int star_for_film_white=0x7f080f90;
        public static final int star_for_schedule_empty=0x7f080f91;
        public static final int star_for_schedule_empty_big=0x7f080f92;
        public static final int star_for_schedule_full=0x7f080f94;
        public static final int star_for_schedule_full_big=0x7f080f95;
        public static final int star_four=0x7f080f99;
        public static final int star_one=0x7f080f9b;
        public static final int star_orange_empty=0x7f080f9d;
        public static final int star_orange_empty_mini=0x7f080f9e;
        public static final int star_orange_full=0x7f080f9f;
        public static final int star_orange_full_mini=0x7f080fa0;
        public static final int star_orange_gray=0x7f080fa1;
        public static final int star_three=0x7f080fa2;
        public static final int star_two=0x7f080fa4;
        public static final int stat_sys_third_app_notify=0x7f080fa6;
        /**
         * These five values are consecutive, 0x7f080fa7 through 0x7f080fab. That holds only because
         * the names sort next to each other. Adding a drawable whose name sorts between them would
         * shift the numbers, so code that computes state_color_shape_0 + n breaks. An explicit array
         * of the five fields keeps working.
         */
        public static final int state_color_shape_0=0x7f080fa7;
        public static final int state_color_shape_1=0x7f080fa8;
        public static final int state_color_shape_2=0x7f080fa9;
        public static final int state_color_shape_3=0x7f080faa;
        public static final int state_color_shape_4=0x7f080fab;
        /**
         * Entries in this group share the statemanager_ prefix and sit on consecutive IDs, 0x7f080fac
         * through 0x7f080fb4. As with every field here, what a caller gets back depends on the
         * resource stored under that ID, not on the suffix in the name.
         */
        public static final int statemanager_btn=0x7f080fac;
        public static final int statemanager_btn_default=0x7f080fad;
        public static final int statemanager_btn_pressed=0x7f080fae;
        public static final int statemanager_button_text_color=0x7f080faf;
        public static final int statemanager_error_empty_btn=0x7f080fb0;
        public static final int statemanager_error_empty_btn_normal=0x7f080fb1;
        public static final int statemanager_error_empty_btn_pressed=0x7f080fb2;
        public static final int statemanager_loading=0x7f080fb3;
        public static final int statemanager_loading_anim=0x7f080fb4;
        public static final int store_defult_img=0x7f080fb5;
        public static final int submit_btn_ffe9f0=0x7f080fb8;
        public static final int subscribe_button_bg_selector=0x7f080fb9;
        public static final int subscribe_text_color_selector=0x7f080fba;
        public static final int super_week_title=0x7f080fbe;
        public static final int surprise_red_coupon_bubble=0x7f080fbf;
        public static final int surrounding_image_default=0x7f080fc0;
        public static final int switch_button_common_bg=0x7f080fc1;
        public static final int switch_button_common_select_bg=0x7f080fc2;
        public static final int symbol_name_left=0x7f080fc5;
        public static final int symbol_name_right=0x7f080fc6;
        public static final int sys_network_error_icon=0x7f080fc7;
        public static final int system_error_img=0x7f080fc8;
        public static final int tab_background_selector=0x7f080fc9;
        public static final int tab_indicator_pioneer=0x7f080fca;
        public static final int galvemex_vip_tag=0x7f080fcd;
        public static final int test_custom_background=0x7f080fd2;
        public static final int test_level_drawable=0x7f080fd3;
        public static final int text_view_end_cover=0x7f080fd5;
        public static final int theme_tip_icon=0x7f080fd6;
        public static final int third_party_comment=0x7f080fd7;
        public static final int thumbnail_hall=0x7f080fd8;
        public static final int thumbnail_preview_bg=0x7f080fd9;
        public static final int ticket_area_card_btn_black_diamond_bg=0x7f080fda;
        /**
         * Each _pioneer field is a separate drawable with its own ID, here 0x7f080fdb next to
         * 0x7f080fda for the base name. Picking the variant means choosing the other field. No bit in
         * the value marks it.
         */
        public static final int ticket_area_card_btn_black_diamond_bg_pioneer=0x7f080fdb;
        public static final int ticket_area_card_btn_black_diamond_pay_result_v2=0x7f080fdc;
        public static final int ticket_area_card_btn_gold_pay_result_v2=0x7f080fdd;
        public static final int ticket_area_card_btn_members_bg=0x7f080fde;
        public static final int ticket_area_card_btn_members_bg_pioneer=0x7f080fdf;
        public static final int ticket_area_card_btn_non_members_bg=0x7f080fe0;
        public static final int ticket_area_card_btn_non_members_bg_pioneer=0x7f080fe1;
        public static final int ticket_area_card_btn_normal_pay_result_v2=0x7f080fe2;
        public static final int ticket_area_card_btn_platinum_pay_result_v2=0x7f080fe3;
        public static final int ticket_area_card_btn_silver_pay_result_v2=0x7f080fe4;
        public static final int ticket_area_card_btn_star_diamond_pay_result_v2=0x7f080fe6;
        public static final int ticket_detail_member_bg=0x7f080feb;
        public static final int ticket_detail_member_black_diamond_bg=0x7f080fec;
        public static final int ticket_detail_member_refound_tip_bg=0x7f080fed;
        public static final int ticket_detail_vip_black_bg=0x7f080fef;
        public static final int ticket_detail_vip_gold_bg=0x7f080ff0;
        public static final int ticket_detail_vip_platinum_bg=0x7f080ff1;
        public static final int ticket_detail_vip_silver_bg=0x7f080ff2;
        public static final int ticket_detail_vip_star_bg=0x7f080ff3;
        public static final int ticket_dicount_profit_card_bg=0x7f080ff4;
        public static final int ticket_main_btn=0x7f080ff7;
        /**
         * Each main/sub/round button family lists its own default, pressed and light drawables as
         * separate IDs. For example, ticket_main_btn is 0x7f080ff7 and ticket_main_btn_default is
         * 0x7f080ff8. Referencing the base name or a state-specific name gives different resources.
         */
        public static final int ticket_main_btn_default=0x7f080ff8;
        public static final int ticket_main_btn_light=0x7f080ff9;
        public static final int ticket_main_btn_light_default=0x7f080ffa;
        public static final int ticket_main_btn_light_pressed=0x7f080ffb;
        public static final int ticket_main_btn_pressed=0x7f080ffc;
        public static final int ticket_main_btn_theme_dark=0x7f080ffd;
        public static final int ticket_main_btn_theme_light=0x7f080ffe;
        public static final int ticket_refunded=0x7f081000;
        public static final int ticket_remind_bg_member=0x7f081001;
        public static final int ticket_remind_bg_member_black_diamond=0x7f081002;
        public static final int ticket_remind_bg_member_black_diamond_v2=0x7f081003;
        public static final int ticket_remind_bg_member_gold_v2=0x7f081004;
        public static final int ticket_remind_bg_member_platinum_v2=0x7f081005;
        public static final int ticket_remind_bg_member_silver_v2=0x7f081006;
        public static final int ticket_remind_bg_member_star_diamond_v2=0x7f081007;
        public static final int ticket_remind_bg_normal=0x7f081008;
        public static final int ticket_remind_bg_normal_v2=0x7f081009;
        public static final int ticket_remind_happy_birthday=0x7f08100a;
        public static final int ticket_round_btn=0x7f08100b;
        public static final int ticket_round_btn_default=0x7f08100c;
        public static final int ticket_round_btn_pressed=0x7f081010;
        public static final int ticket_sub_btn=0x7f081014;
        public static final int ticket_sub_btn_default=0x7f081015;
        public static final int ticket_sub_btn_light=0x7f081016;
        public static final int ticket_sub_btn_pressed=0x7f081017;
        public static final int ticket_sub_btn_theme_dark=0x7f081018;
        public static final int ticket_sub_btn_theme_light=0x7f081019;
        public static final int time_filter_bg=0x7f081022;
        public static final int time_filter_pioneer_bg=0x7f081023;
        public static final int tip_circle_bg=0x7f081026;
        public static final int tip_down_arrow=0x7f081027;
        public static final int tip_font_bg=0x7f081028;
        public static final int tips_arrow_down=0x7f081029;
        public static final int tips_arrow_down_right=0x7f08102a;
        public static final int tips_arrow_up_left=0x7f08102b;
        public static final int tips_arrow_up_right=0x7f08102c;
        public static final int title_bg_dot=0x7f081039;
        public static final int title_latest_news=0x7f08103a;
        public static final int tk_save=0x7f08103e;
        public static final int tk_sns=0x7f08103f;
        public static final int tm_vip_profit_action_bg=0x7f081040;
        public static final int tm_vip_profit_action_pioneer_bg=0x7f081041;
        public static final int tm_vip_profit_card_bg=0x7f081042;
        public static final int tm_vip_profit_litter_score_bg=0x7f081043;
        public static final int tm_vip_profit_litter_score_pioneer_bg=0x7f081044;
        public static final int tm_vip_profit_tag_bg=0x7f081045;
        public static final int toast_bg=0x7f081046;
        public static final int tooltip_frame_dark=0x7f081049;
        public static final int tooltip_frame_light=0x7f08104a;
        public static final int top_two_corner_gray_bg=0x7f08104b;
        public static final int top_two_corner_white_bg=0x7f08104c;
        public static final int topic_article_image_bg=0x7f08104d;
        public static final int topic_cover_bg=0x7f08104e;
        public static final int topic_icon=0x7f081050;
        public static final int topic_image_bg=0x7f081051;
        /**
         * Several fields, such as this one, have no initializer in this listing, so no worked value
         * can be given for them. The ordering notes above apply only to the fields that show a value.
         */
        public static final int tour_item_clickable_effect;
        public static final int tour_item_pioneer_clickable_effect;
        public static final int tourism_spots_tag_bg=0x7f081054;
        public static final int tpp_logo=0x7f081057;
        public static final int tpp_logo_bg=0x7f081058;
        public static final int tpp_primary_card_bg_r6=0x7f08105c;
        public static final int tpp_redpack_defult_img=0x7f08105d;
        public static final int tpp_simple_toast_bg=0x7f08105f;
        public static final int tpp_third_party_comment=0x7f081060;
        public static final int tpp_user_level_black_diamond_dark_v2=0x7f081061;
        public static final int tpp_user_level_black_diamond_tiny_v2=0x7f081062;
        public static final int tpp_user_level_black_diamond_v2=0x7f081063;
        public static final int tpp_user_level_gold_tiny_v2=0x7f081064;
        public static final int tpp_user_level_gold_v2=0x7f081065;
        public static final int tpp_user_level_platinum_tiny_v2=0x7f081066;
        public static final int tpp_user_level_platinum_v2=0x7f081067;
        public static final int tpp_user_level_silver_tiny_v2=0x7f081068;
        public static final int tpp_user_level_silver_v2=0x7f081069;
        public static final int tpp_user_level_star_diamond_dark_v2=0x7f08106a;
        public static final int tpp_user_level_star_diamond_tiny_v2=0x7f08106b;
        public static final int tpp_user_level_star_diamond_v2=0x7f08106c;
        public static final int tpp_vertical_blue_pre_btn=0x7f08106d;
        public static final int tpp_vertical_blue_pre_btn_pioneer=0x7f08106e;
        public static final int tpp_vertical_orange_want_btn=0x7f08106f;
        public static final int tpp_vertical_orange_want_btn_pioneer=0x7f081070;
        public static final int tpp_vertical_red_buy_btn=0x7f081071;
        public static final int tpp_vertical_red_buy_btn_pioneer=0x7f081072;
        public static final int tpp_watermark_logo=0x7f081074;
        public static final int trade_count_down_icon=0x7f081076;
        public static final int trade_damai_maixiaokai_icon=0x7f081077;
        public static final int trade_dialog_scroll_tip=0x7f081078;
        public static final int trade_member_lightning_icon=0x7f081079;
        public static final int trade_member_lightning_icon_green=0x7f08107a;
        public static final int trade_timer_strtagy_bg=0x7f08107e;
        public static final int trade_tm_vip_icon=0x7f08107f;
        public static final int trade_tm_vip_icon_green=0x7f081080;
        public static final int trade_tm_vip_icon_green_new=0x7f081081;
        public static final int trade_tm_vip_icon_new=0x7f081082;
        public static final int trade_venue_address_map_indicator_icon;
        public static final int trade_venue_map_info_window_bg=0x7f081084;
        public static final int tradedcore_price_discount_default_bg;
        /**
         * transparent and transparent_bg are separate fields. Going by the ID prefix, each refers to a
         * drawable entry, and the two cannot be swapped by changing a number.
         */
        public static final int transparent=0x7f081086;
        public static final int transparent_bg;
        public static final int tv_rounded_corners=0x7f081089;
        public static final int type_tab_bg=0x7f08108a;
        public static final int type_tab_bg_default=0x7f08108b;
        public static final int type_tab_bg_select=0x7f08108c;
        public static final int uik_imagesave_btn=0x7f08108d;
        public static final int uikit_account_place_holder_default=0x7f08108e;
        public static final int uikit_black_main_bg_selector=0x7f08108f;
        public static final int uikit_black_main_bg_selector_pioneer=0x7f081090;
        public static final int uikit_default_image_bg_gradient;
        public static final int uikit_default_image_bg_gradient_circle=0x7f081092;
        public static final int uikit_default_image_bg_gradient_v2=0x7f081093;
        public static final int uikit_default_image_bg_grey;
        public static final int uikit_default_image_bg_trans_white=0x7f081095;
        public static final int uikit_dm_avatar_inner_border=0x7f081096;
        public static final int uikit_pull_to_refresh_loading=0x7f081097;
        /**
         * The frame IDs follow text order, not frame order: logo_0, logo_1, logo_10 … logo_19, then
         * logo_2. So logo_1 is 0x7f081099, logo_10 is 0x7f08109a, and logo_2 is 0x7f0810a4. Computing
         * frame n as logo_0 + n gives the wrong frame for every n from 2 upward. For n = 2 it lands on
         * 0x7f08109a, which is logo_10. Any animation built from these must list the fields by name in
         * the intended order.
         */
        public static final int uikit_pull_to_refresh_logo_0=0x7f081098;
        public static final int uikit_pull_to_refresh_logo_1=0x7f081099;
        /**
         * The two-digit frames come straight after logo_1 because "10" sorts before "2" as text.
         */
        public static final int uikit_pull_to_refresh_logo_10=0x7f08109a;
        public static final int uikit_pull_to_refresh_logo_11=0x7f08109b;
        public static final int uikit_pull_to_refresh_logo_12=0x7f08109c;
        public static final int uikit_pull_to_refresh_logo_13=0x7f08109d;
        public static final int uikit_pull_to_refresh_logo_14=0x7f08109e;
        public static final int uikit_pull_to_refresh_logo_15=0x7f08109f;
        public static final int uikit_pull_to_refresh_logo_16=0x7f0810a0;
        public static final int uikit_pull_to_refresh_logo_17=0x7f0810a1;
        public static final int uikit_pull_to_refresh_logo_18=0x7f0810a2;
        public static final int uikit_pull_to_refresh_logo_19=0x7f0810a3;
        /**
         * logo_2 is the last field in this class, at 0x7f0810a4. Its number sits above all the
         * two-digit frames even though it is an earlier frame.
         */
        public static final int uikit_pull_to_refresh_logo_2=0x7f0810a4;

        // Drawable resource ids for the trade core UI. Some ids are assigned in the static block.

        /**
         * This field and the others declared without an initializer are blank finals, so they are not
         * compile-time constants. Callers read them at run time, which runs this class's static
         * initializer first. They also cannot serve as switch case labels or annotation values.
         */
        public static final int basic_no_pic_title_bg_scenic;

        public static final int bg_border_corner_26ffffff;

        public static final int bg_border_corner_fee9f0;

        public static final int bg_border_corner_ff7600_stroke_3;

        public static final int bg_border_corner_ffebef_3;

        public static final int bg_border_corner_ffebef_stroke_3;

        public static final int bg_border_corner_gradient_ff7070_3;

        public static final int bg_border_corner_nat_grey;

        public static final int bg_border_corner_nat_red;

        public static final int bg_component_scenic_buy_invalid;

        public static final int bg_component_scenic_buy_valid;

        public static final int bg_component_scenic_buy_valid_pioneer;

        public static final int bg_component_scenic_dash_line;

        public static final int bg_component_scenic_line;

        public static final int bg_component_scenic_right_white_g;

        public static final int bg_component_scenic_sell_out;

        public static final int bg_component_scenic_sell_out_pioneer;

        public static final int bg_component_scenic_tab;

        public static final int bg_component_scenic_tab_pioneer;

        public static final int bg_component_scenic_tab_pioneer_v2;

        public static final int bg_component_scenic_tab_v2;

        public static final int bg_f5ac8b_ff886e_corner11;

        public static final int bg_f5ac8b_ff886e_corner12;

        public static final int bg_half_f5ac8b_ff886e_corner11;

        public static final int bg_half_f5ac8b_ff886e_corner12;

        public static final int bg_header_corner_pink_shape;

        public static final int bg_header_corner_white_shape;

        public static final int bg_marketing_position_card_button_corner_dark;

        public static final int bg_marketing_position_card_button_corner_light;

        public static final int bg_project_titlebar_green;

        public static final int bg_project_tour_grey;

        public static final int bg_scenic_base_info_gradient;

        public static final int bg_scenic_buy_ticket_indicator;

        public static final int bg_scenic_buy_ticket_indicator_pioneer;

        public static final int bg_scenic_filter_tab_item_normal;

        public static final int bg_scenic_filter_tab_item_selected;

        public static final int bg_scenic_filter_tab_item_selected_pioneer;

        public static final int bg_scenic_group;

        public static final int bg_solid_ff7600_3;

        public static final int bg_solid_r9_70_black;

        public static final int bg_vipbuy_grabtip_img;

        public static final int bg_wedhalf_corner_pink;

        public static final int bg_wedhalf_icon;

        public static final int bg_white;

        public static final int bg_white_c9_all;

        public static final int bg_white_c9_top;

        public static final int bg_zaoniao_icon;

        public static final int bottom_action_sheet_header;

        public static final int bricks_common_promotion_tagview_bg;

        public static final int bricks_common_promotion_tagview_bg_vip_new;

        public static final int bricks_common_promotion_tagview_wednesday_discount;

        public static final int common_error_ticket_no_goods_pioneer;

        public static final int common_promotion_tagview_tradetag;

        public static final int pioneer_btn_default_r4;

        public static final int project_agent_all_con;

        public static final int project_agent_con;

        public static final int project_banner_indicator_selected_shape;

        public static final int project_banner_indicator_shape;

        public static final int project_buy_btn_unusable_bg;

        public static final int project_buy_btn_unusable_bg_pioneer;

        public static final int project_default_image_bg;

        public static final int project_detail_my_want_btn_cancel;

        public static final int project_detail_my_want_btn_want;

        public static final int project_detail_show_tag_bg;

        public static final int project_detail_subscibe_button_bg;

        public static final int project_detail_subscribe_loading_bg;

        public static final int project_image_bg;

        public static final int project_mid_grab_title_url;

        public static final int project_v2_agent_all_con;

        public static final int project_v2_agent_con;

        public static final int project_v2_bottom_block_want_bg;

        public static final int project_v2_bottom_buy_bg_unable;

        public static final int project_v2_pioneer_bottom_block_want_bg;

        /**
         * Fields with an initializer are compile-time constants. javac copies their values into every
         * class that uses them. Changing a value here only reaches callers that are recompiled against
         * this class. Reading one of them does not run the static block.
         */
        public static final int uikit_pull_to_refresh_logo_20 = 2131234981;

        public static final int uikit_pull_to_refresh_logo_21 = 2131234982;

        public static final int uikit_pull_to_refresh_logo_22 = 2131234983;

        public static final int uikit_pull_to_refresh_logo_23 = 2131234984;

        public static final int uikit_pull_to_refresh_logo_24 = 2131234985;

        public static final int uikit_pull_to_refresh_logo_25 = 2131234986;

        public static final int uikit_pull_to_refresh_logo_26 = 2131234987;

        public static final int uikit_pull_to_refresh_logo_27 = 2131234988;

        public static final int uikit_pull_to_refresh_logo_28 = 2131234989;

        public static final int uikit_pull_to_refresh_logo_29 = 2131234990;

        /**
         * Entries are numbered in string order of the resource names, not numeric order. That is why
         * logo_3 (2131234991) comes right after logo_29 (2131234990) and not after logo_2. Code that
         * steps through animation frames must list the ids explicitly. It cannot assume id(logo_n)
         * increases with n.
         */
        public static final int uikit_pull_to_refresh_logo_3 = 2131234991;

        public static final int uikit_pull_to_refresh_logo_4 = 2131234992;

        public static final int uikit_pull_to_refresh_logo_5 = 2131234993;

        public static final int uikit_pull_to_refresh_logo_6 = 2131234994;

        public static final int uikit_pull_to_refresh_logo_7 = 2131234995;

        public static final int uikit_pull_to_refresh_logo_8 = 2131234996;

        public static final int uikit_pull_to_refresh_logo_9 = 2131234997;

        /**
         * start_01 through start_25 happen to be consecutive, running from 2131234998 to 2131235022.
         * That follows only from the zero-padded names sorting the same way as the numbers. Adding or
         * renaming a drawable between them would shift the ids, so deriving a frame id from start_01
         * plus an offset is not stable.
         */
        public static final int uikit_pull_to_refresh_start_01 = 2131234998;

        public static final int uikit_pull_to_refresh_start_02 = 2131234999;

        public static final int uikit_pull_to_refresh_start_03 = 2131235000;

        public static final int uikit_pull_to_refresh_start_04 = 2131235001;

        public static final int uikit_pull_to_refresh_start_05 = 2131235002;

        public static final int uikit_pull_to_refresh_start_06 = 2131235003;

        public static final int uikit_pull_to_refresh_start_07 = 2131235004;

        public static final int uikit_pull_to_refresh_start_08 = 2131235005;

        public static final int uikit_pull_to_refresh_start_09 = 2131235006;

        public static final int uikit_pull_to_refresh_start_10 = 2131235007;

        public static final int uikit_pull_to_refresh_start_11 = 2131235008;

        public static final int uikit_pull_to_refresh_start_12 = 2131235009;

        public static final int uikit_pull_to_refresh_start_13 = 2131235010;

        public static final int uikit_pull_to_refresh_start_14 = 2131235011;

        public static final int uikit_pull_to_refresh_start_15 = 2131235012;

        public static final int uikit_pull_to_refresh_start_16 = 2131235013;

        public static final int uikit_pull_to_refresh_start_17 = 2131235014;

        public static final int uikit_pull_to_refresh_start_18 = 2131235015;

        public static final int uikit_pull_to_refresh_start_19 = 2131235016;

        public static final int uikit_pull_to_refresh_start_20 = 2131235017;

        public static final int uikit_pull_to_refresh_start_21 = 2131235018;

        public static final int uikit_pull_to_refresh_start_22 = 2131235019;

        public static final int uikit_pull_to_refresh_start_23 = 2131235020;

        public static final int uikit_pull_to_refresh_start_24 = 2131235021;

        public static final int uikit_pull_to_refresh_start_25 = 2131235022;

        public static final int uikit_pull_to_refresh_starting = 2131235023;

        public static final int uikit_pull_to_refresh_starting_pio_holder = 2131235024;

        /**
         * Values assigned in the static block fall into the same sequence as the constants around
         * them. uikit_user_default_icon gets 2131235025 and uikit_user_default_icon_trans_white gets
         * 2131235026. Both sit between uikit_pull_to_refresh_starting_pio_holder (2131235024) and
         * uikit_user_tag_city_amusement (2131235027). Whether a field is a constant or a blank final
         * does not change its place in the numbering.
         */
        public static final int uikit_user_default_icon;

        public static final int uikit_user_default_icon_trans_white;

        public static final int uikit_user_tag_city_amusement = 2131235027;

        public static final int uikit_user_tag_city_amusement_new = 2131235028;

        public static final int uikit_user_tag_editor_mai = 2131235029;

        public static final int uikit_user_tag_editor_mai_new = 2131235030;

        public static final int uikit_user_tag_official = 2131235031;

        public static final int uikit_user_tag_old_vip = 2131235032;

        public static final int uikit_zan_selected = 2131235033;

        public static final int uikit_zan_unselected = 2131235034;

        /**
         * Ids are not contiguous across the class. uikit_zan_unselected is 2131235034 and this one is
         * 2131235039, so the entries in between have no field here. A missing neighbour is therefore
         * expected, and an id can never be computed from an adjacent field.
         */
        public static final int uni_icon_common_error = 2131235039;

        public static final int union_card_default = 2131235040;

        public static final int unknown_border = 2131235041;

        public static final int update_logo = 2131235044;

        public static final int user_chat_bg = 2131235047;

        public static final int user_level_black_diamond_atmosphere_v2 = 2131235048;

        public static final int user_level_black_diamond_dark_v2 = 2131235049;

        public static final int user_level_black_diamond_pay_result_v2 = 2131235050;

        public static final int user_level_black_diamond_tiny_v2 = 2131235051;

        public static final int user_level_black_diamond_v2 = 2131235052;

        public static final int user_level_gold_atmosphere_v2 = 2131235053;

        public static final int user_level_gold_pay_result_v2 = 2131235054;

        public static final int user_level_gold_tiny_v2 = 2131235055;

        public static final int user_level_gold_v2 = 2131235056;

        public static final int user_level_normal_pay_result_v2 = 2131235057;

        public static final int user_level_platinum_atmosphere_v2 = 2131235058;

        public static final int user_level_platinum_pay_result_v2 = 2131235059;

        public static final int user_level_platinum_tiny_v2 = 2131235060;

        public static final int user_level_platinum_v2 = 2131235061;

        public static final int user_level_silver_atmosphere_v2 = 2131235062;

        public static final int user_level_silver_pay_result_v2 = 2131235063;

        public static final int user_level_silver_tiny_v2 = 2131235064;

        public static final int user_level_silver_v2 = 2131235065;

        public static final int user_level_star_diamond_atmosphere_v2 = 2131235066;

        public static final int user_level_star_diamond_dark_v2 = 2131235067;

        public static final int user_level_star_diamond_pay_result_v2 = 2131235068;

        public static final int user_level_star_diamond_tiny_v2 = 2131235069;

        public static final int user_level_star_diamond_v2 = 2131235070;

        public static final int user_role = 2131235078;

        public static final int user_tag_city_amusement_arrow_v2 = 2131235079;

        public static final int user_tag_city_amusement_tiny_v2 = 2131235080;

        public static final int user_tag_city_amusement_v2 = 2131235081;

        public static final int user_tag_editor_mai_arrow_v2 = 2131235082;

        public static final int user_tag_editor_mai_tiny_v2 = 2131235083;

        public static final int user_tag_editor_mai_v2 = 2131235084;

        public static final int user_tag_live_partner_arrow_v2 = 2131235085;

        public static final int user_tag_live_partner_dark_arrow_v2 = 2131235086;

        public static final int user_tag_live_partner_dark_v2 = 2131235087;

        public static final int user_tag_live_partner_tiny_v2 = 2131235088;

        public static final int user_tag_live_partner_v2 = 2131235089;

        public static final int user_v_tag = 2131235091;

        public static final int user_v_tag_brand = 2131235092;

        public static final int venue_basic_info_gradient_downline_bg = 2131235094;

        public static final int venue_basic_info_gradient_upline_bg = 2131235095;

        public static final int venue_detail_alum_default = 2131235096;

        public static final int venue_detail_alum_default_scenic = 2131235097;

        public static final int venue_distance_bg = 2131235098;

        public static final int venue_distance_icon = 2131235099;

        public static final int venue_flex_tag_normal_bg_pioneer = 2131235100;

        public static final int venue_flex_tag_selected_bg_pioneer = 2131235101;

        public static final int venue_tab_layout_item_indicator = 2131235102;

        public static final int venue_top_nav_default_bg = 2131235103;

        public static final int venue_vip_icon = 2131235104;

        public static final int vertical_dash = 2131235106;

        public static final int vertical_dash_line = 2131235107;

        public static final int vertical_dash_line_endpoint = 2131235108;

        public static final int vertical_vod_bg = 2131235110;

        public static final int vertical_yellow_want_btn = 2131235111;

        public static final int vertical_yellow_want_btn_pioneer = 2131235112;

        /**
         * The gap from vertical_yellow_want_btn_pioneer (2131235112) to 2131235142 is the largest in
         * this stretch. It shows again that the numbering counts all drawables, not just the ones this
         * class names.
         */
        public static final int video_golden_tag = 2131235142;

        public static final int video_list_film_enter_bg = 2131235144;

        public static final int video_pay_icon = 2131235146;

        public static final int video_play_icon = 2131235147;

        public static final int video_tag_bg = 2131235148;

        public static final int video_tag_bg_black = 2131235149;

        public static final int video_tag_bg_green = 2131235150;

        public static final int video_tag_bg_pioneer_green = 2131235151;

        public static final int video_tag_view_title_bg = 2131235152;

        public static final int videoshare = 2131235153;

        public static final int vip_benefit_common_btn_bg = 2131235159;

        public static final int vip_change_red_small_btn_stroke = 2131235160;

        public static final int vip_common_btn_bg = 2131235161;

        public static final int vip_credit_exchange_bottom_bg = 2131235162;

        public static final int vip_credit_exchange_bottom_bg_unable = 2131235163;

        public static final int vip_credit_exchange_close = 2131235164;

        public static final int vip_credit_exchange_reminder_bg = 2131235165;

        public static final int vip_credit_exchange_stock_bg = 2131235166;

        public static final int vip_dialog_bg = 2131235167;

        public static final int vip_give_up_btn_bg = 2131235172;

        public static final int vip_icon = 2131235173;

        public static final int vip_profit_title_round9_bg = 2131235176;

        public static final int vip_promotion_tag_bg = 2131235177;

        public static final int vip_promotion_tag_label_bg = 2131235178;

        public static final int vip_refund_points_black = 2131235185;

        public static final int vip_refund_points_star = 2131235186;

        public static final int vip_small_button_bg = 2131235190;

        public static final int want_button_bg_small_pioneer = 2131235192;

        public static final int want_done_button_bg_small_pioneer = 2131235193;

        public static final int want_see = 2131235194;

        public static final int want_see_already = 2131235195;

        /**
         * want_see_background (2131235196) and want_see_background_already (2131235197) fill the slot
         * between want_see_already (2131235195) and want_see_bottom_bar_tiplove (2131235198). These
         * two are blank finals, unlike their neighbours, so code reading them triggers class
         * initialization.
         */
        public static final int want_see_background;

        public static final int want_see_background_already;

        public static final int want_see_bottom_bar_tiplove = 2131235198;

        public static final int want_see_item_bg = 2131235199;

        public static final int want_see_open_bg = 2131235200;

        public static final int want_see_with_gift_pop = 2131235201;

        public static final int want_see_with_gift_tips = 2131235202;

        public static final int want_see_with_gift_tips_pioneer = 2131235203;

        public static final int wanted_dialog_item_bg = 2131235204;

        public static final int wanted_dialog_market_item_bg = 2131235205;

        public static final int wanted_dialog_normal_item_bg = 2131235206;

        public static final int watching_tips_icon = 2131235208;

        public static final int webloadstub = 2131235209;

        public static final int webp_dm_order_create_failed_top_big_classic = 2131235210;

        public static final int webview_progress_drawable = 2131235211;

        public static final int weibosdk_common_shadow_top = 2131235213;

        public static final int weibosdk_empty_failed = 2131235214;

        public static final int white_30_radius = 2131235216;

        public static final int white_border_bg = 2131235217;

        public static final int white_circle_bg = 2131235219;

        public static final int white_circle_bg_stroke = 2131235220;

        public static final int white_point_more_msg = 2131235222;

        public static final int white_point_with_red = 2131235223;

        public static final int white_radius = 2131235224;

        public static final int wish_success_city_notice_bg = 2131235226;

        public static final int wish_success_city_notice_bg_pioneer = 2131235227;

        public static final int xf_video_play_icon = 2131235229;

        public static final int yueying_sold = 2131235249;

        public static final int yw_1222 = 2131235250;

        /**
         * The private constructor means the class only serves as a holder of static ids. Nothing can
         * create an instance, and callers always go through the static fields.
         */
        private drawable() {
        }

        static {
            // Java's definite-assignment rules require each blank final field to be assigned exactly
            // once here. Leaving one out, or assigning it twice, fails compilation. Assignments run in
            // source order when the class is first initialized. Until then the fields hold the default
            // 0, which is not a valid resource id. Moving a field from this block to an inline
            // initializer turns it into a compile-time constant, so callers then need recompiling to
            // see later value changes.
            basic_no_pic_title_bg_scenic = 2131231155;
            bg_border_corner_26ffffff = 2131231193;
            bg_border_corner_fee9f0 = 2131231208;
            bg_border_corner_ff7600_stroke_3 = 2131231210;
            bg_border_corner_ffebef_3 = 2131231212;
            bg_border_corner_ffebef_stroke_3 = 2131231213;
            bg_border_corner_gradient_ff7070_3 = 2131231214;
            bg_border_corner_nat_grey = 2131231216;
            bg_border_corner_nat_red = 2131231217;
            bg_component_scenic_buy_invalid = 2131231277;
            bg_component_scenic_buy_valid = 2131231278;
            bg_component_scenic_buy_valid_pioneer = 2131231279;
            bg_component_scenic_dash_line = 2131231282;
            bg_component_scenic_line = 2131231288;
            bg_component_scenic_right_white_g = 2131231290;
            bg_component_scenic_sell_out = 2131231291;
            bg_component_scenic_sell_out_pioneer = 2131231292;
            bg_component_scenic_tab = 2131231293;
            bg_component_scenic_tab_pioneer = 2131231294;
            bg_component_scenic_tab_pioneer_v2 = 2131231295;
            bg_component_scenic_tab_v2 = 2131231296;
            bg_f5ac8b_ff886e_corner11 = 2131231340;
            bg_f5ac8b_ff886e_corner12 = 2131231341;
            bg_half_f5ac8b_ff886e_corner11 = 2131231371;
            bg_half_f5ac8b_ff886e_corner12 = 2131231372;
            bg_header_corner_pink_shape = 2131231378;
            bg_header_corner_white_shape = 2131231379;
            bg_marketing_position_card_button_corner_dark = 2131231402;
            bg_marketing_position_card_button_corner_light = 2131231403;
            bg_project_titlebar_green = 2131231479;
            bg_project_tour_grey = 2131231481;
            bg_scenic_base_info_gradient = 2131231508;
            bg_scenic_buy_ticket_indicator = 2131231509;
            bg_scenic_buy_ticket_indicator_pioneer = 2131231510;
            bg_scenic_filter_tab_item_normal = 2131231512;
            bg_scenic_filter_tab_item_selected = 2131231513;
            bg_scenic_filter_tab_item_selected_pioneer = 2131231514;
            bg_scenic_group = 2131231515;
            bg_solid_ff7600_3 = 2131231561;
            bg_solid_r9_70_black = 2131231562;
            bg_vipbuy_grabtip_img = 2131231620;
            bg_wedhalf_corner_pink = 2131231629;
            bg_wedhalf_icon = 2131231630;
            bg_white = 2131231631;
            bg_white_c9_all = 2131231632;
            bg_white_c9_top = 2131231634;
            bg_zaoniao_icon = 2131231639;
            bottom_action_sheet_header = 2131231648;
            bricks_common_promotion_tagview_bg = 2131231864;
            bricks_common_promotion_tagview_bg_vip_new = 2131231867;
            bricks_common_promotion_tagview_wednesday_discount = 2131231877;
            bricks_scenic_base_info_bg = 2131232198;
            btn_enable_selector1 = 2131232358;
            common_error_ticket_no_goods_pioneer = 2131232621;
            common_promotion_tagview_tradetag = 2131232658;
            detail_screenshot_title_bg = 2131232885;
            detail_screenshot_title_bg_noradius = 2131232886;
            dialog_button_bg_allblack14 = 2131232892;
            evaluate_label_grayborder = 2131232994;
            evaluate_label_grayborder_pioneer = 2131232995;
            film_detail_anchor_bubble = 2131233058;
            film_detail_anchor_bubble_pionner = 2131233060;
            icon_market_earlybird_inner = 2131233409;
            icon_project_marketing = 2131233436;
            icon_promotion_wedensday_half_price = 2131233437;
            ip_video_cover_black = 2131233489;
            pioneer_btn_default_r4 = 2131234022;
            project_agent_all_con = 2131234147;
            project_agent_con = 2131234148;
            project_banner_indicator_selected_shape = 2131234150;
            project_banner_indicator_shape = 2131234151;
            project_buy_btn_unusable_bg = 2131234154;
            project_buy_btn_unusable_bg_pioneer = 2131234156;
            project_default_image_bg = 2131234160;
            project_detail_my_want_btn_cancel = 2131234161;
            project_detail_my_want_btn_want = 2131234162;
            project_detail_show_tag_bg = 2131234164;
            project_detail_subscibe_button_bg = 2131234165;
            project_detail_subscribe_loading_bg = 2131234166;
            project_image_bg = 2131234174;
            project_mid_grab_title_url = 2131234177;
            project_v2_agent_all_con = 2131234184;
            project_v2_agent_con = 2131234185;
            project_v2_bottom_block_want_bg = 2131234186;
            project_v2_bottom_buy_bg_unable = 2131234191;
            project_v2_pioneer_bottom_block_want_bg = 2131234193;
            shape_rect_bottom_radius_pioneer12_nornal9_solid_w = 2131234554;
            shape_rect_radius_pioneer12_normal9_solid_w = 2131234563;
            shape_rect_top_radius_pioneer12_normal9_solid_w = 2131234566;
            tour_item_clickable_effect = 2131234898;
            tour_item_pioneer_clickable_effect = 2131234899;
            trade_venue_address_map_indicator_icon = 2131234947;
            tradedcore_price_discount_default_bg = 2131234949;
            transparent_bg = 2131234951;
            uikit_default_image_bg_gradient = 2131234961;
            uikit_default_image_bg_grey = 2131234964;
            uikit_user_default_icon = 2131235025;
            uikit_user_default_icon_trans_white = 2131235026;
            want_see_background = 2131235196;
            want_see_background_already = 2131235197;
        }
    }

    /**
     * Holds the view id numbers for this package, one int per android:id name. A field with a constant
     * initializer is a compile-time constant, so javac copies its number into every class that reads
     * it. Changing a number here does not reach already compiled callers until they are rebuilt too.
     * Being constants, these fields can also serve as case labels in a switch.
     */
    public static final class id {
        public static final int margin_left;
        /**
         * Worked example of the id layout: 2131366799 is 0x7F0A138F, which is package byte 0x7F, type
         * byte 0x0A and entry 0x138F. Every number shown in this class lies in the 0x7F0A block
         * (entries 0x1375 to 0x1620). So all of them are positive and far below Integer.MAX_VALUE, and
         * none can be confused with a small flag or a negative layout constant.
         */
        public static final int marqueeTextView = 2131366799;
        public static final int mask_layer;
        public static final int market_icon;
        public static final int market_tip;
        public static final int market_tv;
        public static final int member_hs_layout;
        public static final int member_lottie_strategy;
        public static final int member_lottie_strategy_holder;
        public static final int member_normal_start_sale_layout;
        public static final int member_special_buy_layout;
        public static final int nav_bar;
        public static final int nav_bar_immersive;
        public static final int navbar_back_layout;
        public static final int navbar_share_layout;
        public static final int navbar_title;
        public static final int need_add_desc;
        public static final int new_project_banner;
        /**
         * The notice_list_* ids run 2131367253 to 2131367257 in the order content, divline,
         * imgcontent, time, title. "time" precedes "title" because 'm' < 't'.
         */
        public static final int notice_list_imgcontent = 2131367255;
        public static final int notice_list_time = 2131367256;
        public static final int notification_ui;
        public static final int old_project_block_want_see_guide_tips;
        /**
         * Its number 2131367200 falls between neverCompleteToStart (2131367199) and
         * new_person_gift_view (2131367203) because "never" sorts before "new" ('v' < 'w'). Where the
         * field sits in this file has no bearing on its value.
         */
        public static final int new_common_text = 2131367200;
        public static final int normal_start_sale_down;
        public static final int normal_start_sale_desc;
        public static final int normal_start_sale_time;
        /**
         * If this or another *_tag id (master_tag, moimage_target_uri,
         * mtrl_internal_children_alpha_tag, mtrl_view_tag_bottom_padding) is used as the key of
         * View.setTag(int, Object), Android requires an application resource id there. The 0x7F
         * package byte meets that rule, but a plain small int in its place would make the call throw
         * IllegalArgumentException.
         */
        public static final int lz_tag = 2131366779;

        /**
         * From here on, the numbers rise with the ASCII order of the names, not with their place in
         * this file. For example, lottie_wanted_normal_atmosphere is 2131366773, ltr is 2131366774,
         * and lv_profile is 2131366778. Adding or removing a name can therefore shift the numbers of
         * the names after it. Code should refer to the field and never copy a literal.
         */
        public static final int lottie_wanted_normal_atmosphere = 2131366773;
        public static final int ltr = 2131366774;
        public static final int luck_draw_result_bg = 2131366775;
        public static final int luck_draw_result_empty_bg = 2131366776;
        public static final int lv_container = 2131366777;
        public static final int lv_profile = 2131366778;
        public static final int main = 2131366783;
        public static final int main_desc = 2131366785;
        public static final int main_image = 2131366786;
        public static final int main_title = 2131366787;
        public static final int main_view = 2131366788;
        public static final int mark_bottom_spacing = 2131366791;
        public static final int market_tag_container = 2131366793;
        public static final int mask = 2131366800;
        public static final int mask_bottom = 2131366802;
        public static final int mask_grab_time = 2131366803;
        public static final int mask_image = 2131366805;
        public static final int mask_invalid = 2131366806;
        public static final int mask_top = 2131366808;
        public static final int masked = 2131366814;
        public static final int master_tag = 2131366823;
        public static final int match_constraint = 2131366824;
        public static final int match_header = 2131366825;
        /**
         * match_parent is a view id (2131366826), not ViewGroup.LayoutParams.MATCH_PARENT (-1). The
         * same holds for other names here that look like XML attribute values, such as
         * match_constraint, ltr, multiply, monospace, none, normal, never, nowrap, north, off and on.
         * Passing one of these as a layout size, gravity or flag would give a large positive number,
         * not the intended value.
         */
        public static final int match_parent = 2131366826;
        public static final int material_clock_display = 2131366827;
        public static final int material_clock_face = 2131366828;
        public static final int material_clock_hand = 2131366829;
        public static final int material_clock_period_am_button = 2131366830;
        public static final int material_clock_period_pm_button = 2131366831;
        public static final int material_clock_period_toggle = 2131366832;
        public static final int material_hour_text_input = 2131366833;
        public static final int material_hour_tv = 2131366834;
        public static final int material_label = 2131366835;
        public static final int material_minute_text_input = 2131366836;
        public static final int material_minute_tv = 2131366837;
        public static final int material_textinput_timepicker = 2131366838;
        public static final int material_timepicker_cancel_button = 2131366839;
        public static final int material_timepicker_container = 2131366840;
        public static final int material_timepicker_edit_text = 2131366841;
        public static final int material_timepicker_mode_button = 2131366842;
        public static final int material_timepicker_ok_button = 2131366843;
        public static final int material_timepicker_view = 2131366844;
        public static final int material_value_index = 2131366845;
        public static final int max_window = 2131366846;
        public static final int mcard_container = 2131366847;
        public static final int mcard_header_icon = 2131366848;
        public static final int mcard_header_title = 2131366849;
        /**
         * mcard_save_bogo_number and mcard_save_number hold view ids (2131366850 and 2131366851), not
         * counts or prices.
         */
        public static final int mcard_save_bogo_number = 2131366850;
        public static final int mcard_save_number = 2131366851;
        public static final int mcard_top_divider = 2131366856;
        public static final int mcard_top_divider_use_tips = 2131366857;
        public static final int mcard_vip_benefit_container = 2131366858;
        public static final int mcard_vip_tag = 2131366859;
        public static final int mcard_vip_title = 2131366860;
        public static final int media_actions = 2131366861;
        public static final int media_image = 2131366863;
        public static final int media_name = 2131366864;
        public static final int media_next = 2131366867;
        public static final int media_pause = 2131366868;
        public static final int media_time = 2131366870;
        public static final int media_vod_container = 2131366872;
        public static final int media_want_container = 2131366874;
        public static final int member_auth_right_close = 2131366887;
        public static final int member_auth_tip = 2131366888;
        public static final int member_damai_auth = 2131366894;
        public static final int member_level_bg = 2131366900;
        public static final int member_level_img = 2131366901;
        public static final int member_level_tag = 2131366903;
        public static final int member_taopiaopiao_auth = 2131366910;
        public static final int menu_action1 = 2131366921;
        public static final int menu_action2 = 2131366922;
        public static final int menu_action2_container = 2131366923;
        public static final int menu_action2_text = 2131366924;
        public static final int message = 2131366927;
        public static final int message_scrollView = 2131366931;
        public static final int message_text = 2131366932;
        public static final int middle = 2131366936;
        public static final int min_window = 2131366941;
        public static final int mine_add_address_title_left_icon = 2131366942;
        public static final int mine_address_invalid_close_prompt_tv = 2131366943;
        public static final int mine_address_invalid_prompt_content_tv = 2131366944;
        public static final int mine_address_invalid_prompt_rv = 2131366945;
        public static final int mine_address_item_default_indicator_tv = 2131366946;
        public static final int mine_address_item_default_text_tv = 2131366947;
        public static final int mine_address_item_detail_address_tv = 2131366948;
        public static final int mine_address_item_invalid_indicator_tv = 2131366949;
        public static final int mine_address_item_receiver_basic_ll = 2131366950;
        public static final int mine_address_item_right_indicator_tv = 2131366951;
        public static final int mine_address_item_set_default_ll = 2131366952;
        public static final int mine_address_list_header = 2131366953;
        public static final int mine_address_list_recycler_view = 2131366954;
        /**
         * Consecutive here (2131366956 to 2131366958) only by name order. Refer to each field
         * directly.
         */
        public static final int mine_brand_project_1 = 2131366956;
        public static final int mine_brand_project_2 = 2131366957;
        public static final int mine_brand_project_3 = 2131366958;
        public static final int mine_title_left_icon_font_tv = 2131366962;
        public static final int mine_title_right_tv = 2131366963;
        public static final int mine_title_tv = 2131366964;
        public static final int mini = 2131366965;
        public static final int mirror = 2131366995;
        public static final int mix_appbar_layout = 2131366996;
        public static final int mo_alertdialog_body_bottom_divider = 2131366997;
        public static final int mo_alertdialog_bottom = 2131366998;
        public static final int mo_alertdialog_bottom_close_btn = 2131366999;
        public static final int mo_alertdialog_content = 2131367000;
        public static final int mo_alertdialog_content_body = 2131367001;
        public static final int mo_alertdialog_head_wrapper = 2131367002;
        public static final int mo_alertdialog_rootview = 2131367003;
        public static final int mo_alertdialog_top_body_divider = 2131367004;
        public static final int mo_itemview_desimg_layout_des = 2131367005;
        public static final int mo_itemview_desimg_layout_img = 2131367006;
        public static final int mo_itemview_icondes_layout_des = 2131367007;
        public static final int mo_itemview_icondes_layout_icon = 2131367008;
        public static final int mo_itemview_normal_text = 2131367009;
        public static final int mo_recyclerview_fragment_content = 2131367010;
        public static final int mo_tip_pop_content = 2131367011;
        public static final int mo_tip_pop_content_block = 2131367012;
        public static final int mo_tip_pop_content_close_btn = 2131367013;
        public static final int mo_tip_pop_img_arrow = 2131367014;
        public static final int mo_tip_pop_img_down = 2131367015;
        public static final int modify_tv = 2131367019;
        public static final int moimage_target_uri = 2131367023;
        public static final int monospace = 2131367025;
        public static final int month_grid = 2131367028;
        public static final int month_navigation_bar = 2131367029;
        public static final int month_navigation_fragment_toggle = 2131367030;
        public static final int month_navigation_next = 2131367031;
        public static final int month_navigation_previous = 2131367032;
        public static final int month_title = 2131367034;
        public static final int more = 2131367036;
        public static final int more_arrow = 2131367037;
        /**
         * more_text and more_txt are distinct ids (2131367039 and 2131367041), as are more and
         * more_arrow. Each view must be looked up with the exact name its layout declares.
         */
        public static final int more_text = 2131367039;
        public static final int more_txt = 2131367041;
        public static final int motion_base = 2131367045;
        public static final int movie_container = 2131367048;
        public static final int movie_detail_container = 2131367049;
        public static final int movie_name = 2131367053;
        public static final int movie_no_remark = 2131367054;
        public static final int movie_remark = 2131367059;
        public static final int movie_show_mark = 2131367060;
        public static final int movie_spm_page_apm_b = 2131367061;
        public static final int movie_spm_value = 2131367062;
        public static final int movie_time__comment_content_imglist_viewstub = 2131367067;
        /**
         * msgText (2131367086) and msg_text (2131367087) are two separate ids. A layout that declares
         * one is not found by a lookup with the other, and findViewById returns null in that case.
         * Their order also shows the sort uses character codes: 'T' (0x54) comes before '_' (0x5F).
         */
        public static final int msgText = 2131367086;
        public static final int msg_text = 2131367087;
        public static final int mtrl_anchor_parent = 2131367088;
        public static final int mtrl_calendar_day_selector_frame = 2131367089;
        public static final int mtrl_calendar_days_of_week = 2131367090;
        public static final int mtrl_calendar_frame = 2131367091;
        public static final int mtrl_calendar_main_pane = 2131367092;
        public static final int mtrl_calendar_months = 2131367093;
        public static final int mtrl_calendar_selection_frame = 2131367094;
        public static final int mtrl_calendar_text_input_frame = 2131367095;
        public static final int mtrl_calendar_year_selector_frame = 2131367096;
        public static final int mtrl_card_checked_layer_id = 2131367097;
        public static final int mtrl_child_content_container = 2131367098;
        public static final int mtrl_internal_children_alpha_tag = 2131367099;
        public static final int mtrl_motion_snapshot_view = 2131367100;
        public static final int mtrl_picker_fullscreen = 2131367101;
        public static final int mtrl_picker_header = 2131367102;
        public static final int mtrl_picker_header_selection_text = 2131367103;
        public static final int mtrl_picker_header_title_and_selection = 2131367104;
        public static final int mtrl_picker_header_toggle = 2131367105;
        public static final int mtrl_picker_text_input_date = 2131367106;
        public static final int mtrl_picker_text_input_range_end = 2131367107;
        public static final int mtrl_picker_text_input_range_start = 2131367108;
        public static final int mtrl_picker_title_text = 2131367109;
        public static final int mtrl_view_tag_bottom_padding = 2131367110;
        public static final int multiply = 2131367112;
        public static final int my_benefit_youku_actionbtn = 2131367116;
        public static final int my_benefit_youku_bg = 2131367117;
        public static final int my_benefit_youku_des = 2131367118;
        public static final int my_benefit_youku_timer = 2131367119;
        public static final int my_benefit_youku_title = 2131367120;
        public static final int my_happy_coin_txt = 2131367121;
        public static final int name = 2131367134;
        public static final int name_and_balance = 2131367135;
        public static final int name_container = 2131367136;
        public static final int name_layout = 2131367137;
        /**
         * name_mark1 to name_mark3 are consecutive (2131367138, 2131367139, 2131367140) only because
         * no other name sorts between them. The same applies to mine_brand_project_1 to _3 and
         * order_header_info1 to info3. Do not reach one of them by adding an offset to another,
         * because a new name in between would break the arithmetic.
         */
        public static final int name_mark1 = 2131367138;
        public static final int name_mark2 = 2131367139;
        public static final int name_mark3 = 2131367140;
        public static final int name_title = 2131367142;
        public static final int name_tv = 2131367143;
        /**
         * navbar_back (2131367151) is distinct from navbar_back_bg (2131367152), navbar_back_icon
         * (2131367153) and navbar_back_layout. A view tagged with one of these ids is not reachable
         * through another.
         */
        public static final int navbar_back = 2131367151;
        public static final int navbar_back_bg = 2131367152;
        public static final int navbar_back_icon = 2131367153;
        public static final int navbar_follow = 2131367155;
        public static final int navbar_img = 2131367156;
        public static final int navbar_share_bg = 2131367157;
        public static final int navbar_share_icon = 2131367158;
        public static final int navbar_title_layout = 2131367161;
        public static final int navigate_tab = 2131367162;
        public static final int navigation = 2131367163;
        public static final int navigation_bar_item_icon_view = 2131367164;
        public static final int navigation_bar_item_labels_group = 2131367165;
        public static final int navigation_bar_item_large_label_view = 2131367166;
        public static final int navigation_bar_item_small_label_view = 2131367167;
        public static final int navigation_header_container = 2131367168;
        public static final int nd_close_button_in_check = 2131367169;
        public static final int nd_close_button_in_result = 2131367170;
        public static final int nd_progress = 2131367171;
        public static final int nd_result_content = 2131367172;
        public static final int nd_result_title = 2131367173;
        public static final int nd_title = 2131367174;
        public static final int need_add_icon = 2131367179;
        public static final int need_int_check_img = 2131367180;
        public static final int need_int_dis_check_img = 2131367181;
        public static final int need_int_dis_uncheck_img = 2131367182;
        public static final int need_int_uncheck_img = 2131367183;
        public static final int need_integral = 2131367184;
        public static final int never = 2131367197;
        public static final int neverCompleteToEnd = 2131367198;
        public static final int neverCompleteToStart = 2131367199;
        public static final int new_person_gift_view = 2131367203;
        public static final int new_person_gift_view_stub = 2131367204;
        public static final int next_video = 2131367208;
        public static final int nickname_line = 2131367215;
        public static final int nine_image_layout = 2131367216;
        public static final int noState = 2131367220;
        public static final int no_code = 2131367221;
        public static final int no_name = 2131367223;
        public static final int no_prize = 2131367224;
        public static final int no_score_zone = 2131367225;
        public static final int none = 2131367226;
        public static final int normal = 2131367227;
        public static final int normal_tag_zone = 2131367232;
        public static final int north = 2131367233;
        public static final int not_cancel_vote = 2131367234;
        public static final int note_card_bottom_desc = 2131367236;
        public static final int note_card_bottom_icon = 2131367237;
        public static final int note_card_bottom_ll = 2131367238;
        public static final int note_s1_hw_layout = 2131367239;
        public static final int note_s1_img = 2131367240;
        public static final int note_s1_title = 2131367241;
        public static final int note_s2_text = 2131367242;
        public static final int note_s2_ui = 2131367243;
        public static final int note_si_feature = 2131367244;
        public static final int note_stroke_layout = 2131367245;
        public static final int note_tag_lb_category = 2131367246;
        public static final int note_tag_lb_category_avatar = 2131367247;
        public static final int note_tag_lb_category_blurbg = 2131367248;
        public static final int note_tag_lb_category_pro = 2131367249;
        public static final int notice_card_container = 2131367252;
        public static final int notice_list_content = 2131367253;
        public static final int notice_list_divline = 2131367254;
        public static final int notice_list_title = 2131367257;
        public static final int notification_background = 2131367259;
        public static final int notification_main_column = 2131367260;
        public static final int notification_main_column_container = 2131367261;
        public static final int nowplaying_btn_zone = 2131367264;
        public static final int nowrap = 2131367265;
        /**
         * number and number_text are view ids (2131367267 and 2131367269), not numeric values to
         * display or compute with.
         */
        public static final int number = 2131367267;
        public static final int number_text = 2131367269;
        public static final int off = 2131367270;
        public static final int ok = 2131367271;
        public static final int ok_btn = 2131367272;
        public static final int on = 2131367274;
        public static final int one_arch_footer = 2131367279;
        public static final int one_arch_header = 2131367280;
        public static final int one_arch_recyclerView = 2131367281;
        public static final int one_arch_recyclerView_container = 2131367282;
        public static final int one_arch_refresh_layout = 2131367283;
        public static final int onearch_lazy_load_fragment = 2131367286;
        public static final int open_card = 2131367288;
        public static final int open_card_container = 2131367289;
        public static final int open_mcard_desc = 2131367290;
        public static final int open_mcard_title = 2131367291;
        public static final int openday = 2131367293;
        public static final int order_address_indicator_iv = 2131367297;
        public static final int order_bottom_panel = 2131367298;
        public static final int order_bottom_panel_btn_sub = 2131367299;
        public static final int order_bottom_panel_btn_title = 2131367300;
        public static final int order_bottom_panel_detail_info_zone = 2131367301;
        public static final int order_bottom_panel_left = 2131367302;
        public static final int order_bottom_panel_left_arrow = 2131367303;
        public static final int order_bottom_panel_left_price = 2131367304;
        /**
         * The _yuan suffix is only part of the name. This field holds a view id like the others, not
         * an amount.
         */
        public static final int order_bottom_panel_left_price_yuan = 2131367305;
        public static final int order_bottom_panel_left_subtitle = 2131367306;
        public static final int order_bottom_panel_left_title = 2131367307;
        public static final int order_bottom_panel_price_tip = 2131367309;
        public static final int order_bottom_panel_right = 2131367310;
        public static final int order_bottom_panel_up_title = 2131367311;
        public static final int order_buy_amount_counter = 2131367312;
        public static final int order_buy_amount_counter_minus = 2131367313;
        public static final int order_buy_amount_counter_plus = 2131367314;
        public static final int order_buy_amount_counter_text = 2131367315;
        public static final int order_buy_amount_limit_desc = 2131367316;
        public static final int order_buy_amount_price_block = 2131367317;
        public static final int order_buy_amount_title = 2131367318;
        public static final int order_buy_amount_total_price = 2131367319;
        public static final int order_citypass_open_desc = 2131367330;
        public static final int order_citypass_open_price_desc = 2131367331;
        public static final int order_citypass_open_price_tip = 2131367332;
        public static final int order_citypass_open_title = 2131367333;
        public static final int order_coupon_detail = 2131367334;
        public static final int order_coupon_view = 2131367335;
        public static final int order_detail_address_tv = 2131367336;
        public static final int order_detail_bottom = 2131367337;
        public static final int order_detail_pop = 2131367343;
        public static final int order_film_festival = 2131367345;
        public static final int order_header_bottom_container = 2131367349;
        public static final int order_header_container = 2131367350;
        public static final int order_header_down_container = 2131367354;
        /**
         * order_header_info1 to info3 are 2131367355 to 2131367357, so they are consecutive only by
         * name order. order_header_info_address (2131367358) already follows them.
         */
        public static final int order_header_info1 = 2131367355;
        public static final int order_header_info2 = 2131367356;
        public static final int order_header_info3 = 2131367357;
        public static final int order_header_info_address = 2131367358;
        public static final int order_header_info_container = 2131367359;
        public static final int order_header_info_hall = 2131367360;
        public static final int order_header_info_seat = 2131367361;
        public static final int order_header_info_time = 2131367362;
        public static final int order_header_name = 2131367364;
        public static final int order_header_piao = 2131367365;
        public static final int order_header_special = 2131367369;
        public static final int order_header_time_count = 2131367373;
        public static final int order_header_up_container = 2131367375;
        public static final int order_mcard_open_desc = 2131367380;
        public static final int order_mcard_open_origin_price_tip = 2131367381;
        public static final int order_mcard_open_price_tip = 2131367382;
        public static final int order_mcard_open_switch_zone = 2131367383;
        public static final int order_mcard_open_title = 2131367384;
        public static final int order_movie_festival = 2131367385;
        public static final int order_name_tv = 2131367386;
        public static final int order_ordering_common_sale_amount = 2131367389;
        public static final int order_ordering_common_sale_btn = 2131367390;
        public static final int order_phone_tv = 2131367391;
        public static final int order_refund_tag_new = 2131367392;
        public static final int order_render_bottom = 2131367393;
        public static final int order_result_dialog_top_msg = 2131367394;
        public static final int order_result_festival_item_btn = 2131367395;
        public static final int order_result_festival_item_poster = 2131367396;
        public static final int order_result_festival_item_subtitle = 2131367397;
        public static final int order_result_festival_item_title = 2131367398;
        public static final int order_result_happy_coin_contain = 2131367399;
        public static final int order_result_happy_coin_contain_desc = 2131367400;
        public static final int order_result_happy_coin_contain_subtitle = 2131367401;
        public static final int order_result_happy_coin_contain_title = 2131367402;
        public static final int order_result_happy_coin_contain_unit = 2131367403;
        public static final int order_result_happy_coin_wheel_contain = 2131367404;
        public static final int order_result_popwindow_down_arrow = 2131367405;
        public static final int order_result_popwindow_msg = 2131367406;
        public static final int order_result_popwindow_up_arrow = 2131367407;
        public static final int order_result_received_happy_coin_tip = 2131367408;
        public static final int order_result_tip_container = 2131367409;
        public static final int order_sale_item_bought = 2131367410;
        public static final int order_sale_item_detail = 2131367411;
        public static final int order_sale_item_gift_container = 2131367412;
        public static final int order_sale_item_gift_value = 2131367413;
        public static final int order_sale_item_image = 2131367414;
        public static final int order_sale_item_image_buy = 2131367415;
        public static final int order_sale_item_image_container = 2131367416;
        public static final int order_sale_item_image_hot = 2131367417;
        public static final int order_sale_item_image_new = 2131367418;
        public static final int order_sale_item_mcard_price = 2131367419;
        public static final int order_sale_item_person_tag = 2131367420;
        /**
         * order_sale_item_price (2131367421) and order_sale_item_price_old (2131367426) are not
         * adjacent, so the number gap is not a fixed offset between related views.
         */
        public static final int order_sale_item_price = 2131367421;
        public static final int order_sale_item_price_desc = 2131367422;
        public static final int order_sale_item_price_old = 2131367426;
        public static final int order_sale_item_select_view = 2131367427;
        public static final int order_sale_price = 2131367428;
        public static final int order_state_layout = 2131367429;
        public static final int order_success_benefit_btn = 2131367430;
        public static final int order_success_benefit_btn_arrow = 2131367431;
        public static final int order_success_benefit_subtitle = 2131367432;
        public static final int order_success_benefit_title = 2131367433;
        public static final int order_success_vip_benefit_container = 2131367434;
        public static final int order_success_vip_benefit_item_btn = 2131367435;
        public static final int order_success_vip_benefit_item_container = 2131367436;
        public static final int order_success_vip_benefit_item_pic = 2131367437;
        public static final int order_success_vip_benefit_item_title = 2131367438;
        public static final int order_success_vip_benefit_title_container = 2131367439;
        public static final int order_success_vip_bg = 2131367440;
        public static final int order_success_vip_bg_title = 2131367441;
        public static final int order_success_vip_coin_btn = 2131367442;
        public static final int order_success_vip_coin_icon = 2131367443;
        /**
         * order_success_vip_coin_num is a view id (2131367444), not a coin amount.
         */
        public static final int order_success_vip_coin_num = 2131367444;
        public static final int order_success_vip_divider = 2131367445;
        public static final int order_success_vip_subtitle = 2131367446;
        public static final int order_success_vip_title = 2131367447;
        public static final int order_time_icon = 2131367449;
        public static final int order_time_text_view = 2131367451;
        public static final int order_time_text_view2 = 2131367452;
        public static final int order_title_container = 2131367453;
        public static final int ordering_coupon_reduce_countdown_timer = 2131367454;
        public static final int ordering_early_brid_item_view = 2131367455;
        public static final int ordering_item_header_cancel = 2131367456;

        /*
         * Each initialized field in this class is a compile-time constant. javac therefore copies its
         * value into every class that reads it. Changing a number here without rebuilding those classes
         * leaves them using the old value.
         */

        /**
         * Values rise in the same order as the names in this listing, and no value appears twice. Code
         * that finds an element by one of these ints depends on that. If two names shared a value,
         * both would resolve to the same element.
         */
        public static final int transition_layout_save = 2131370218;
        public static final int transition_position = 2131370219;
        public static final int transition_scene_layoutid_cache = 2131370220;
        public static final int transition_transform = 2131370221;
        /**
         * The numbering has gaps. For example, 2131370221 is followed by 2131370223, and 2131370227 is
         * followed by 2131370232. Never derive one identifier by adding an offset to another; always
         * refer to the field by its name.
         */
        public static final int triangle = 2131370223;
        public static final int trip_desc_float_arrow = 2131370224;
        public static final int trip_desc_float_title = 2131370225;
        public static final int trip_desc_float_view = 2131370226;
        public static final int trip_desc_float_viewtv = 2131370227;
        /**
         * Mixed-case names such as tvSearchTag are separate fields from the tv_ ones. A lookup has to
         * use the exact spelling shown, because Java names are case-sensitive.
         */
        public static final int tv = 2131370232;
        public static final int tvSearchTag = 2131370237;
        public static final int tvTextShadowLeft = 2131370239;
        public static final int tvTextShadowRight = 2131370240;
        public static final int tvUpdatePercent = 2131370242;
        public static final int tv_88Vip = 2131370243;
        public static final int tv_action = 2131370244;
        public static final int tv_action_btn = 2131370245;
        public static final int tv_add_main = 2131370251;
        public static final int tv_address = 2131370252;
        public static final int tv_address_des = 2131370253;
        public static final int tv_address_freight_title = 2131370255;
        public static final int tv_address_title = 2131370257;
        public static final int tv_agree_mcard_protocol = 2131370258;
        public static final int tv_album_common_footer = 2131370260;
        public static final int tv_amount = 2131370262;
        public static final int tv_arrow = 2131370264;
        public static final int tv_article_magic_comment_nickname = 2131370267;
        public static final int tv_article_magic_comment_remark = 2131370268;
        public static final int tv_article_magic_comment_remark_title = 2131370269;
        public static final int tv_article_magic_date_title = 2131370270;
        public static final int tv_article_magic_mark_title = 2131370271;
        public static final int tv_article_more_magic_tip = 2131370272;
        public static final int tv_article_video_duration = 2131370273;
        public static final int tv_artistName = 2131370274;
        public static final int tv_author = 2131370278;
        public static final int tv_begin_time = 2131370283;
        public static final int tv_best_price_info = 2131370284;
        public static final int tv_block_card_select_name = 2131370289;
        public static final int tv_bottom_buy_tip = 2131370291;
        public static final int tv_bottom_discount_tip = 2131370292;
        public static final int tv_bottom_discount_tip_tag = 2131370293;
        public static final int tv_bottom_discount_tip_taggray = 2131370294;
        public static final int tv_broadcast = 2131370298;
        public static final int tv_bubble_hint = 2131370299;
        public static final int tv_buy = 2131370303;
        public static final int tv_calendar_month = 2131370305;
        public static final int tv_cancel = 2131370306;
        public static final int tv_cancel_action = 2131370307;
        public static final int tv_card_desc = 2131370308;
        public static final int tv_card_num_data = 2131370309;
        public static final int tv_card_num_tips = 2131370310;
        public static final int tv_card_type_data = 2131370312;
        public static final int tv_card_type_tip = 2131370313;
        public static final int tv_channel_brand_venue_name = 2131370314;
        public static final int tv_check = 2131370316;
        public static final int tv_cinema_name = 2131370319;
        public static final int tv_city = 2131370320;
        public static final int tv_close = 2131370321;
        public static final int tv_close_reset_attendees = 2131370323;
        public static final int tv_collapsedIcon = 2131370324;
        public static final int tv_colon1 = 2131370325;
        public static final int tv_colon2 = 2131370326;
        public static final int tv_colon3 = 2131370327;
        public static final int tv_comment_action = 2131370331;
        public static final int tv_comment_des = 2131370334;
        /**
         * These constants have initializers, so they can serve as case labels in a switch statement.
         * Two labels holding the same value in one switch would fail to compile, which is another
         * reason values must stay unique.
         */
        public static final int tv_confirm = 2131370348;
        public static final int tv_content_tag = 2131370351;
        public static final int tv_corner_desc = 2131370353;
        public static final int tv_cost = 2131370354;
        public static final int tv_cost2 = 2131370355;
        public static final int tv_cost_coin = 2131370356;
        public static final int tv_cost_coin_img = 2131370357;
        public static final int tv_cost_coin_text = 2131370358;
        public static final int tv_cost_pre = 2131370359;
        public static final int tv_coupon_desc = 2131370375;
        public static final int tv_coupon_detail = 2131370376;
        public static final int tv_coupon_divider = 2131370377;
        public static final int tv_coupon_expired = 2131370378;
        public static final int tv_coupon_list_block = 2131370382;
        public static final int tv_coupon_member_lucky_des = 2131370383;
        public static final int tv_coupon_name = 2131370384;
        public static final int tv_coupon_name_sec = 2131370385;
        public static final int tv_coupon_name_third = 2131370386;
        public static final int tv_coupon_origin_price = 2131370387;
        public static final int tv_coupon_price_flag = 2131370389;
        public static final int tv_coupon_reduce_name = 2131370390;
        public static final int tv_coupon_select = 2131370391;
        public static final int tv_coupon_status = 2131370392;
        public static final int tv_coupon_sum = 2131370393;
        public static final int tv_coupon_tip_arrow = 2131370394;
        public static final int tv_coupon_tips = 2131370396;
        public static final int tv_date = 2131370401;
        public static final int tv_date_tip = 2131370402;
        public static final int tv_date_title = 2131370403;
        public static final int tv_day = 2131370404;
        public static final int tv_day_tag = 2131370405;
        public static final int tv_day_tag_holiday = 2131370406;
        public static final int tv_delete = 2131370407;
        public static final int tv_des = 2131370409;
        public static final int tv_desc1 = 2131370411;
        public static final int tv_desc2 = 2131370412;
        public static final int tv_desc_num = 2131370414;
        public static final int tv_desc_suffix = 2131370415;
        public static final int tv_describe = 2131370416;
        public static final int tv_detail_price = 2131370419;
        public static final int tv_detail_title = 2131370420;
        public static final int tv_dianying = 2131370422;
        public static final int tv_discount = 2131370425;
        public static final int tv_discount_base_score = 2131370426;
        public static final int tv_discount_des = 2131370427;
        public static final int tv_discount_hint_label = 2131370428;
        public static final int tv_discount_score = 2131370429;
        public static final int tv_discount_seat_desc = 2131370430;
        public static final int tv_discount_stock = 2131370431;
        public static final int tv_discount_user_integral = 2131370433;
        public static final int tv_distance = 2131370436;
        public static final int tv_dm_name = 2131370437;
        public static final int tv_dm_tag_1 = 2131370438;
        public static final int tv_dm_tag_2 = 2131370439;
        public static final int tv_dna_similarity = 2131370440;
        public static final int tv_draw = 2131370443;
        public static final int tv_draw_btn = 2131370444;
        public static final int tv_draw_hint = 2131370445;
        public static final int tv_duration = 2131370446;
        public static final int tv_electronic_des = 2131370454;
        public static final int tv_electronic_right = 2131370455;
        public static final int tv_electronic_title = 2131370456;
        public static final int tv_electronic_view = 2131370457;
        public static final int tv_empty_content = 2131370458;
        public static final int tv_end_time = 2131370459;
        public static final int tv_equity_subtitle = 2131370462;
        public static final int tv_equity_title = 2131370463;
        public static final int tv_error_info = 2131370464;
        public static final int tv_exchange_btn = 2131370466;
        public static final int tv_explain = 2131370469;
        public static final int tv_ext_btn = 2131370470;
        public static final int tv_feed_card_tag = 2131370473;
        public static final int tv_feed_title = 2131370485;
        public static final int tv_festival_price = 2131370486;
        public static final int tv_film_msg = 2131370499;
        public static final int tv_film_name = 2131370500;
        public static final int tv_film_profile_item_image = 2131370502;
        public static final int tv_film_profile_item_main_title = 2131370503;
        public static final int tv_film_profile_item_sub_icon = 2131370504;
        public static final int tv_film_profile_item_sub_title = 2131370505;
        public static final int tv_finish = 2131370513;
        public static final int tv_finish_exchange = 2131370514;
        public static final int tv_finish_small = 2131370515;
        public static final int tv_first = 2131370516;
        public static final int tv_float_right_bottom_view = 2131370517;
        public static final int tv_follow = 2131370521;
        public static final int tv_follow_icon = 2131370522;
        public static final int tv_freight = 2131370529;
        public static final int tv_freight_label = 2131370530;
        public static final int tv_fresh_location = 2131370531;
        public static final int tv_gray_circle = 2131370537;
        public static final int tv_happy_coin_num = 2131370540;
        public static final int tv_has_watched = 2131370542;
        public static final int tv_head_modify = 2131370543;
        public static final int tv_head_tips = 2131370544;
        public static final int tv_hint = 2131370546;
        public static final int tv_home_remind_egg = 2131370556;
        public static final int tv_home_remind_egg_label = 2131370557;
        public static final int tv_home_remind_machine_tip = 2131370558;
        public static final int tv_home_remind_sale = 2131370559;
        public static final int tv_home_remind_sale_label = 2131370560;
        public static final int tv_home_remind_ticket = 2131370561;
        public static final int tv_home_remind_ticket_label = 2131370562;
        public static final int tv_home_remind_ticket_tip = 2131370563;
        public static final int tv_homepage_performance_more_title = 2131370573;
        public static final int tv_homepage_show_mark = 2131370591;
        public static final int tv_homepage_show_more_count = 2131370592;
        public static final int tv_homepage_show_more_divider = 2131370593;
        public static final int tv_homepage_show_more_title = 2131370594;
        public static final int tv_hour_suffix = 2131370610;
        public static final int tv_hours = 2131370611;
        public static final int tv_icon_arrow = 2131370612;
        public static final int tv_index_info = 2131370620;
        public static final int tv_integral = 2131370622;
        public static final int tv_integral_discount = 2131370623;
        public static final int tv_integral_number = 2131370624;
        public static final int tv_ipvuv = 2131370625;
        public static final int tv_item_choose = 2131370626;
        public static final int tv_item_subtitle = 2131370627;
        public static final int tv_item_title = 2131370628;
        public static final int tv_item_unit = 2131370629;
        public static final int tv_kssj_tip = 2131370630;
        public static final int tv_license = 2131370642;
        public static final int tv_limit_num = 2131370643;
        public static final int tv_limit_num_title = 2131370644;
        public static final int tv_line1 = 2131370645;
        public static final int tv_line2 = 2131370646;
        public static final int tv_ll_member_pro_agree = 2131370647;
        public static final int tv_ll_member_pro_cancel = 2131370648;
        public static final int tv_ll_member_pro_content = 2131370649;
        public static final int tv_loading_des = 2131370650;
        public static final int tv_lottery = 2131370654;
        public static final int tv_magic_comment_content = 2131370656;
        public static final int tv_magic_comment_show_name = 2131370657;
        public static final int tv_magic_comment_shut_flag = 2131370658;
        public static final int tv_main_image_tag = 2131370659;
        public static final int tv_main_image_title = 2131370660;
        public static final int tv_mark = 2131370663;
        public static final int tv_member_auth_checkbox_tip = 2131370668;
        public static final int tv_member_auth_protocol_desc = 2131370669;
        public static final int tv_member_auth_title = 2131370670;
        public static final int tv_member_timer_normal_placeholder = 2131370674;
        public static final int tv_member_timer_placeholder = 2131370675;
        public static final int tv_milli = 2131370676;
        public static final int tv_min_price = 2131370679;
        public static final int tv_min_price_bv = 2131370680;
        public static final int tv_min_price_fake = 2131370681;
        public static final int tv_min_price_fake_bv = 2131370682;
        public static final int tv_minute_suffix = 2131370684;
        public static final int tv_minutes = 2131370685;
        public static final int tv_modify = 2131370686;
        public static final int tv_money = 2131370687;
        public static final int tv_money_desc = 2131370688;
        public static final int tv_money_prefix = 2131370689;
        public static final int tv_more = 2131370691;
        public static final int tv_more_arrow = 2131370692;
        public static final int tv_more_title = 2131370696;
        public static final int tv_movie_name = 2131370697;
        public static final int tv_movie_want_remark_left = 2131370701;
        public static final int tv_movie_want_remark_right = 2131370702;
        public static final int tv_msg = 2131370703;
        public static final int tv_multiple_hint = 2131370704;
        public static final int tv_multiple_times = 2131370705;
        public static final int tv_name_data = 2131370708;
        public static final int tv_name_des = 2131370709;
        public static final int tv_name_tip = 2131370710;
        public static final int tv_nearby_low_price = 2131370711;
        public static final int tv_nickname = 2131370714;
        public static final int tv_not_enough = 2131370718;
        public static final int tv_not_use_sum = 2131370719;
        public static final int tv_notice = 2131370720;
        public static final int tv_num = 2131370724;
        public static final int tv_num_detail = 2131370725;
        public static final int tv_number = 2131370729;
        public static final int tv_ok = 2131370730;
        public static final int tv_open_location = 2131370732;
        public static final int tv_open_notification = 2131370733;
        public static final int tv_order = 2131370734;
        public static final int tv_order_address_arrow = 2131370735;
        public static final int tv_order_state_des = 2131370748;
        public static final int tv_over_amount = 2131370749;
        public static final int tv_part = 2131370751;
        public static final int tv_pay = 2131370753;
        public static final int tv_pay_action = 2131370754;
        public static final int tv_pay_amount = 2131370755;
        public static final int tv_pay_desc = 2131370756;
        public static final int tv_pay_option_select = 2131370758;
        public static final int tv_pay_status = 2131370760;
        public static final int tv_pay_symbol = 2131370761;
        public static final int tv_pay_title = 2131370763;
        public static final int tv_people_tip = 2131370766;
        public static final int tv_perform_changetip = 2131370768;
        public static final int tv_perform_changetip_icon = 2131370769;
        public static final int tv_perform_name = 2131370771;
        public static final int tv_perform_time = 2131370772;
        public static final int tv_perform_time_icon = 2131370773;
        public static final int tv_perform_tip = 2131370774;
        public static final int tv_phone = 2131370777;
        public static final int tv_phone_des = 2131370778;
        public static final int tv_phone_number = 2131370779;
        public static final int tv_positive_tag = 2131370786;
        public static final int tv_poster_show_mark = 2131370787;
        public static final int tv_poster_show_mark_img = 2131370788;
        public static final int tv_preschedule_mark = 2131370794;
        public static final int tv_price = 2131370796;
        public static final int tv_price_coupon_package = 2131370797;
        public static final int tv_price_limit = 2131370798;
        public static final int tv_price_name = 2131370799;
        public static final int tv_price_normal = 2131370800;
        public static final int tv_price_normal2 = 2131370801;
        public static final int tv_price_original_extend = 2131370803;
        public static final int tv_price_pre = 2131370804;
        public static final int tv_price_preferential_extend = 2131370805;
        public static final int tv_price_save = 2131370807;
        public static final int tv_price_save2 = 2131370808;
        public static final int tv_price_suf = 2131370809;
        public static final int tv_price_tip = 2131370811;
        public static final int tv_profit_desc = 2131370814;
        public static final int tv_progress_dialog_label = 2131370815;
        public static final int tv_project = 2131370816;
        public static final int tv_project_address_info_block = 2131370817;
        public static final int tv_project_artist_mark = 2131370818;
        public static final int tv_project_city = 2131370819;
        public static final int tv_project_dis = 2131370821;
        public static final int tv_project_dis_divider = 2131370822;
        public static final int tv_project_dis_pioneer = 2131370823;
        public static final int tv_project_follow_desc = 2131370824;
        public static final int tv_project_follow_desc_divider = 2131370825;
        public static final int tv_project_ipuv_suffix = 2131370826;
        public static final int tv_project_name = 2131370827;
        public static final int tv_project_num = 2131370828;
        public static final int tv_project_price = 2131370829;
        public static final int tv_project_price_view = 2131370830;
        public static final int tv_project_rank = 2131370831;
        public static final int tv_project_rank_mark = 2131370832;
        public static final int tv_project_status = 2131370833;
        public static final int tv_project_time = 2131370834;
        public static final int tv_project_tourDesc = 2131370835;
        public static final int tv_project_tourName = 2131370836;
        public static final int tv_project_venueName = 2131370837;
        public static final int tv_promotion_text = 2131370838;
        public static final int tv_promotion_text_line = 2131370839;
        public static final int tv_reduce_score = 2131370855;
        public static final int tv_reduce_tag = 2131370856;
        public static final int tv_refund_change_content = 2131370860;
        public static final int tv_refund_change_title = 2131370861;
        public static final int tv_refund_endorse_tips = 2131370864;
        public static final int tv_register_tip = 2131370868;
        public static final int tv_remark = 2131370870;
        public static final int tv_remark_people = 2131370871;
        public static final int tv_remark_title = 2131370872;
        public static final int tv_remark_title_lite = 2131370873;
        public static final int tv_renewal = 2131370876;
        public static final int tv_renewal_number_data = 2131370877;
        public static final int tv_renewal_number_tips = 2131370878;
        public static final int tv_reopen_mark = 2131370879;
        public static final int tv_reset_attendees_des_start = 2131370886;
        public static final int tv_reset_attendees_end = 2131370887;
        public static final int tv_reset_attendees_mid = 2131370888;
        public static final int tv_reset_attendees_title = 2131370889;
        public static final int tv_result = 2131370890;
        public static final int tv_reward = 2131370892;
        public static final int tv_reward_detail = 2131370893;
        public static final int tv_right = 2131370894;
        public static final int tv_rule_detail = 2131370897;
        public static final int tv_rule_item = 2131370898;
        public static final int tv_rule_title = 2131370899;
        public static final int tv_sale_hint = 2131370900;
        public static final int tv_sale_name = 2131370901;
        public static final int tv_sale_price = 2131370902;
        public static final int tv_sale_remind = 2131370903;
        public static final int tv_sale_status = 2131370904;
        public static final int tv_sale_tag = 2131370905;
        public static final int tv_saving_schedule = 2131370906;
        public static final int tv_schedule_coupon_luck_get = 2131370908;
        public static final int tv_schedule_coupon_luck_name = 2131370909;
        public static final int tv_schedule_coupon_luck_tag = 2131370910;
        public static final int tv_score_want_ext_tv = 2131370918;
        public static final int tv_script_coupon_price = 2131370920;
        public static final int tv_script_score = 2131370921;
        public static final int tv_seat_text = 2131370924;
        public static final int tv_second = 2131370925;
        public static final int tv_seconds = 2131370927;
        public static final int tv_see_people_num = 2131370928;
        public static final int tv_select_price_detail = 2131370929;
        public static final int tv_select_seat_bogo_dialog_title = 2131370930;
        public static final int tv_select_seat_bogo_new_button = 2131370931;
        public static final int tv_select_seat_bogo_new_contain = 2131370932;
        public static final int tv_select_seat_bogo_new_tip = 2131370933;
        public static final int tv_select_seat_bogo_new_title = 2131370934;
        public static final int tv_select_seat_contain_item_msg = 2131370935;
        public static final int tv_senior_vip_integral = 2131370938;
        public static final int tv_senior_vip_integral_base = 2131370939;
        public static final int tv_senior_vip_integral_number = 2131370940;
        public static final int tv_settings_multi_path_title = 2131370942;
        public static final int tv_settings_multi_quic_title = 2131370943;
        public static final int tv_shenhua = 2131370945;
        public static final int tv_show_all = 2131370946;
        public static final int tv_show_open_time = 2131370954;

        public static final int tv_artist_desc;
        public static final int tv_artist_name;
        public static final int tv_bottom_icon;
        public static final int tv_bottom_text;
        public static final int tv_buy_ticket;
        public static final int tv_company_name;
        public static final int tv_company_type;
        public static final int tv_content;
        public static final int tv_content_shadow;
        public static final int tv_coupon_price;
        public static final int tv_coupon_tip_des;
        public static final int tv_coupon_title;
        public static final int tv_countdown_day_desc;
        public static final int tv_countdown_day_time;
        public static final int tv_countdown_hour_desc;
        public static final int tv_countdown_hour_time;
        public static final int tv_countdown_minute_desc;
        public static final int tv_countdown_minute_time;
        public static final int tv_countdown_prefix;
        public static final int tv_countdown_second_desc;
        public static final int tv_countdown_second_time;
        public static final int tv_countdown_suffix_desc;
        public static final int tv_credit_code;
        public static final int tv_desc;
        public static final int tv_detail_address;
        public static final int tv_discount_tag;
        public static final int tv_left_main_text;
        public static final int tv_left_sub_text;
        public static final int tv_legal_detail_capital;
        public static final int tv_legal_person_name;
        public static final int tv_legal_term;
        public static final int tv_marketing_interaction_button;
        public static final int tv_marketing_interaction_subtitle;
        public static final int tv_marketing_interaction_title;
        public static final int tv_member_timer_exchange_action;
        public static final int tv_member_timer_exchange_remind_me;
        public static final int tv_name;
        public static final int tv_normal_start_sale_remind_me;
        public static final int tv_notice_content;
        public static final int tv_notice_expand;
        public static final int tv_notice_title;
        public static final int tv_page_num;
        public static final int tv_people_comment;
        public static final int tv_pic_list_title;
        public static final int tv_preferential_tip;
        public static final int tv_price_num;
        public static final int tv_price_prefix;
        public static final int tv_price_suffix;
        public static final int tv_project_coupon_mark;
        public static final int tv_rating_num_desc;
        public static final int tv_reserve_day;
        public static final int tv_reserve_day_unit;
        public static final int tv_reserve_hour;
        public static final int tv_reserve_minute;
        public static final int tv_reserve_second;
        public static final int tv_reserve_tips;
        public static final int tv_scenic_evaluate_footer;
        public static final int tv_score;
        public static final int tv_score_extra_tip;
        public static final int tv_score_icon_tip;
        public static final int tv_score_to_comment;
        public static final int tv_scribe_price;
        public static final int tv_service_info;
        public static final int tv_show_duration;
        public static final int tv_show_tag;
        public static final int tv_show_time;

        /*
         * Holds the view resource ids for this package as plain ints, one per id name. Every value shown
         * lies between 2131361945 and 2131371713, which is 0x7F0A0099 to 0x7F0A26C1. So all of them share
         * package byte 0x7F and type byte 0x0A, and differ only in the low 16-bit entry index. A value
         * outside 0x7F0A0000..0x7F0AFFFF would not belong to this same id type.
         */

        /**
         * Worked split of the packed id: 2131361945 - 0x7F000000 (2130706432) = 655513 = 0x0A0099,
         * giving type 0x0A and entry 0x0099 (153). The next names take 2131361946..2131361950, one entry
         * each.
         */
        public static final int action_sheet_cancel_item=2131361945;
        public static final int action_sheet_card=2131361946;
        public static final int action_sheet_container=2131361947;
        public static final int action_sheet_item=2131361948;
        public static final int action_sheet_title=2131361949;
        public static final int action_sheet_title_text=2131361950;

        /**
         * Values rise with the name order but skip numbers, as in the jump from 2131361950 to 2131362341
         * just above. Never compute one id from another by adding an offset; always refer to the field
         * by name.
         */
        public static final int art_subscribe_add_icon=2131362341;
        public static final int art_subscribe_icon_layout=2131362342;
        public static final int art_subscribe_progress=2131362343;
        public static final int art_subscribe_text=2131362344;

        public static final int artist_image=2131362409;
        public static final int attent_view_ipbrand=2131362441;

        public static final int back_btn=2131362485;
        public static final int banner_pic=2131362517;

        public static final int bg_big_promotion_click=2131362566;

        public static final int blank_black=2131362602;
        public static final int block_want_see_guide_tips=2131362649;

        public static final int book_header_show_time_ui=2131362659;
        public static final int brandip_top_imgbg_cover=2131362744;

        public static final int cert_btn=2131363064;

        /**
         * Neighbouring names need not have neighbouring numbers: close is 2131363327 and
         * close_more_recommend is 2131363334, seven apart.
         */
        public static final int close=2131363327;
        public static final int close_more_recommend=2131363334;

        public static final int concert_discounts_layout=2131363606;
        public static final int concert_price_tv=2131363608;
        public static final int concert_show_tags_fl=2131363609;
        public static final int concert_title_ll=2131363612;

        public static final int confirm_button=2131363630;
        public static final int content=2131363655;
        public static final int content_detail_banner=2131363663;
        public static final int content_detail_banner_count=2131363664;

        public static final int damai_theme_dialog_bottom_space=2131363795;
        public static final int damai_theme_dialog_confirm_btn=2131363799;
        public static final int damai_theme_dialog_content_layout=2131363802;
        public static final int damai_theme_dialog_img_btn=2131363805;
        public static final int damai_theme_dialog_layout=2131363806;
        public static final int damai_theme_dialog_tip_content=2131363808;
        public static final int damai_theme_dialog_title=2131363810;

        public static final int dash_fee_layout=2131363831;
        public static final int detail_screenshot_conent=2131363900;
        public static final int detail_screenshot_conent_top=2131363902;
        public static final int detail_screenshot_content_save1=2131363903;
        public static final int detail_screenshot_content_save2=2131363904;

        /**
         * dfp_price is 2131363912 and dfp_price_pending is 2131363914, so no field here holds
         * 2131363913. Any code that loops over a numeric range of ids would hit values with no field
         * behind them.
         */
        public static final int dfp_price=2131363912;

        public static final int dfp_price_pending=2131363914;
        public static final int dfp_price_postfix=2131363915;
        public static final int dfp_price_prefix=2131363916;

        public static final int discover_video_icon=2131364018;

        public static final int divider_line=2131364043;

        public static final int evaluate_label_layout=2131364221;
        public static final int extra_ui=2131364260;

        public static final int fl_first_discount=2131364616;

        public static final int fl_marketing_interaction_ge=2131364626;

        public static final int fl_second_discount=2131364642;
        public static final int fl_state_container=2131364649;
        public static final int fl_sub_tags_container=2131364650;

        public static final int fragment_container=2131364777;

        public static final int goto_setinfo_btn=2131364829;
        public static final int goto_setinfo_btn_text=2131364830;

        public static final int goto_setinfo_imgtitle=2131364832;
        public static final int goto_setinfo_tv1=2131364833;
        public static final int goto_setinfo_tv2=2131364834;

        public static final int header_base_info_ui=2131364956;
        public static final int header_base_uill=2131364957;

        public static final int header_comment_ui=2131364958;

        public static final int header_line_divider=2131364963;
        public static final int header_market_ui=2131364964;

        public static final int header_notice_ui_flipper=2131364966;
        public static final int header_notice_ui_root=2131364967;

        public static final int header_project_right_view_flipper=2131364968;
        public static final int header_promotion_newll=2131364969;
        public static final int header_rank_rating_ui=2131364970;
        public static final int header_rank_ui=2131364971;
        public static final int header_score_devide_line=2131364972;

        public static final int header_service_etc_ui=2131364979;

        public static final int header_show_time_ui=2131364980;
        public static final int header_socre_ui=2131364981;

        public static final int header_venue_ui=2131364989;

        public static final int header_want_see_ui=2131364991;
        public static final int high_lights_content_tv=2131365000;
        public static final int ic_wantsee_tips_arrow=2131365196;

        public static final int icon_friend=2131365213;

        public static final int icon_help=2131365216;
        public static final int icon_mute=2131365217;

        public static final int icon_reserve=2131365223;

        public static final int icon_wx=2131365235;
        /**
         * The id_bricks_ names keep ascending entries from 2131365313 to 2131365408, with gaps inside
         * the run. A shared prefix does not mean contiguous numbers.
         */
        public static final int id_bricks_base_layout=2131365313;

        public static final int id_bricks_scenic_one_tab_layout=2131365366;

        public static final int id_bricks_scenic_one_tab_right_jing=2131365367;

        public static final int id_bricks_scenic_one_tab_right_tag=2131365368;

        public static final int id_bricks_scenic_one_tab_title=2131365369;
        public static final int id_bricks_scenic_site_address_tv=2131365370;
        public static final int id_bricks_scenic_site_distance_tv=2131365371;

        public static final int id_bricks_scenic_site_hot_tag_layout=2131365372;

        public static final int id_bricks_scenic_site_hot_tag_tv=2131365373;

        public static final int id_bricks_scenic_site_map=2131365374;
        public static final int id_bricks_scenic_site_name_tv=2131365375;
        public static final int id_bricks_scenic_site_tag_container=2131365376;
        public static final int id_bricks_scenic_site_tel=2131365377;
        public static final int id_bricks_scenic_site_time_tv=2131365378;
        public static final int id_bricks_scenic_space_view=2131365379;
        public static final int id_bricks_service_container=2131365380;
        public static final int id_bricks_service_layout=2131365381;
        public static final int id_bricks_service_notification_ui=2131365382;

        public static final int id_bricks_tour_container=2131365393;

        public static final int id_bricks_venue_container=2131365394;

        public static final int id_bricks_venue_name_container=2131365408;

        public static final int id_new_project_atmospheric_banner_container=2131365537;

        public static final int id_new_project_atmospheric_banner_img=2131365538;

        public static final int id_new_project_item_expand_fold_action=2131365539;

        public static final int id_new_project_item_expand_fold_mask=2131365540;

        public static final int id_new_project_item_high_light_container=2131365541;

        public static final int id_new_project_item_high_light_layout=2131365542;

        public static final int id_new_project_item_high_light_title=2131365543;
        public static final int id_new_project_item_hl_prefix=2131365544;
        public static final int id_new_project_item_hl_text=2131365545;
        public static final int id_new_project_item_hw_ratio_layout=2131365546;

        public static final int id_new_project_item_image;
        public static final int id_new_project_item_image_bottom;
        public static final int id_new_project_item_shape_title;
        public static final int id_new_project_item_text;
        public static final int id_new_project_normal_count_down_layout;
        public static final int id_new_project_not_exist_stub;
        public static final int id_new_project_popup_layer_container;
        public static final int id_new_project_recycler;
        public static final int id_new_project_refresh;
        public static final int id_new_project_tabs;
        public static final int id_new_project_title_layout;
        public static final int id_new_skeleton;
        public static final int id_new_tab_tag;
        public static final int id_new_tab_tag_layout;
        public static final int id_new_tab_text;
        public static final int id_project_count_down_bg;
        public static final int id_project_count_down_buy_now_title;
        public static final int id_project_count_down_day;
        public static final int id_project_count_down_day_v2;
        public static final int id_project_count_down_hour;
        public static final int id_project_count_down_hour_v2;
        public static final int id_project_count_down_min;
        public static final int id_project_count_down_min_v2;
        public static final int id_project_count_down_second;
        public static final int id_project_count_down_second_v2;
        public static final int id_project_count_sell_time;
        public static final int id_project_ticket_remind_me;
        public static final int id_scenic_count_down_layout;
        public static final int id_scenic_item_desc_layout;
        public static final int id_scenic_item_desc_tv;
        public static final int id_scenic_item_desc_tv_postfix;
        public static final int id_scenic_item_name_tv;
        public static final int id_scenic_item_price_common;
        public static final int id_scenic_item_service_flex;
        public static final int id_scenic_item_status_tv;
        public static final int id_scenic_item_tag_flex;
        public static final int id_scenic_prefix_line;
        public static final int id_scenic_vertical_check_more_arrow;
        public static final int id_scenic_vertical_check_more_tv;
        public static final int id_scenic_vertical_content_container;
        public static final int id_scenic_vertical_left_fixed_tab_layout;
        public static final int id_scenic_vertical_real_tab_container;
        public static final int id_scenic_vertical_tab_container;
        public static final int id_scenic_vertical_tab_out_layout;
        public static final int id_scenic_vertical_tab_root;
        public static final int id_scenic_vertical_tab_scroll_layout;
        public static final int id_venue_divider;
        public static final int image_head;
        public static final int image_head_layout;
        public static final int image_pic;
        public static final int image_video;
        public static final int img_bg;
        public static final int indicator;
        public static final int ip_brand_title;
        public static final int irc;
        public static final int irc_tour;
        public static final int item_seat_promotion_tag;
        public static final int iv_artist;
        public static final int iv_artist_image;
        public static final int iv_line;
        public static final int iv_marketing_interaction_bg;
        public static final int iv_notice;
        public static final int iv_project_price_promotion;
        public static final int iv_project_price_promotion_inner;
        public static final int iv_right_guide_enter;
        public static final int iv_ticket_tip;
        public static final int label_icon;
        public static final int label_item;
        public static final int layer_close;
        public static final int layer_title;
        public static final int layout_comment_container;
        public static final int layout_score_content;
        public static final int layout_score_tip;
        public static final int layout_video_and_pic;
        public static final int left_view;
        public static final int line;
        public static final int ll_banner_count;
        public static final int ll_bottom_container;
        public static final int ll_cert_layout;
        public static final int ll_content;
        public static final int ll_group_coupon_container;
        public static final int ll_highlight;
        public static final int ll_notice_expand;
        public static final int ll_price;
        public static final int ll_reserve;
        public static final int ll_show_time;
        public static final int ll_subscibe_bg;
        public static final int ll_tour;
        public static final int price_layout;
        public static final int price_promotion_bg;
        public static final int prj_score_star_view;
        public static final int problem_name_tv;
        public static final int project_artists_info_artists_poster;
        public static final int project_artists_info_block_multi;
        public static final int project_artists_info_block_single;
        public static final int project_artists_info_block_title;
        public static final int project_artists_info_btn;
        public static final int project_artists_info_btn_block;
        public static final int project_artists_info_btn_des;
        public static final int project_artists_info_btn_des_icon;
        public static final int project_artists_info_digit_divider;
        public static final int project_artists_info_fans_num;
        public static final int project_artists_info_fans_num_suffix1;
        public static final int project_artists_info_fans_num_suffix2;
        public static final int project_artists_info_name;
        public static final int project_artists_info_recycler_view;
        public static final int project_artists_info_tour_city_num;
        public static final int project_artists_info_tour_city_num_suffix1;
        public static final int project_artists_info_tour_city_num_suffix2;
        public static final int project_artists_list_item_gap;
        public static final int project_artists_list_item_layout;
        public static final int project_artists_list_item_name;
        public static final int project_artists_list_item_poster;
        public static final int project_atmospheric_banner_iv;
        public static final int project_banners_indicator_container;
        public static final int project_banners_view_pager;
        public static final int project_book_header;
        public static final int project_book_title;
        public static final int project_booking_register_bottom_bar_lv;
        public static final int project_booking_register_error_page_container;
        public static final int project_booking_register_pull_to_refresh_view;
        public static final int project_booking_register_recycler_view;
        public static final int project_bottom_block_want_to_see_view;
        public static final int project_bottom_customer_block_follow_container_lv;
        public static final int project_bottom_customer_follow_container_lv;
        public static final int project_bottom_customer_follow_container_lv_concert_type;
        public static final int project_bottom_prompt_content_tv;
        public static final int project_bottom_un_want_tips;
        public static final int project_bottom_un_want_tips_arrow_icon;
        public static final int project_bottom_un_want_tips_close_fl;
        public static final int project_bottom_want_to_see_view;
        public static final int project_bottom_want_to_see_view_concert_type;
        public static final int project_brand_info_brand_icon;
        public static final int project_brand_info_btn;
        public static final int project_brand_info_btn_activity;
        public static final int project_brand_info_btn_block;
        public static final int project_brand_info_btn_des;
        public static final int project_brand_info_btn_des_icon;
        public static final int project_brand_info_content_block;
        public static final int project_brand_info_fans_block;
        public static final int project_brand_info_fans_num;
        public static final int project_brand_info_fans_num_suffix;
        public static final int project_brand_info_fans_num_unit;
        public static final int project_brand_info_icon;
        public static final int project_brand_info_title;
        public static final int project_buy_now_label;
        public static final int project_common_problems_fl;
        public static final int project_dash_price_tv;
        public static final int project_dash_price_tv_2;
        public static final int project_detail_agency_tag_fv;
        public static final int project_detail_countdown_layout;
        public static final int project_detail_countdown_tv;
        public static final int project_detail_image_num_tv;
        public static final int project_detail_my_want_icon;
        public static final int project_detail_my_want_lottie;
        public static final int project_detail_my_want_share_block;
        public static final int project_detail_perform_duration_tv;
        public static final int project_detail_perform_time_tv;
        public static final int project_detail_price_layout;
        public static final int project_detail_surrounding_layout;
        public static final int project_detail_title_bar;
        public static final int project_detail_title_bar_back_btn;
        public static final int project_detail_title_bar_cert_btn;
        public static final int project_detail_title_bar_divider;
        public static final int project_detail_title_bar_info_block;
        public static final int project_detail_title_bar_num;
        public static final int project_detail_title_bar_num_suf;
        public static final int project_detail_title_bar_poster;
        public static final int project_detail_title_bar_rating_score;
        public static final int project_detail_title_bar_share_block;
        public static final int project_detail_title_bar_share_btn;
        public static final int project_detail_title_bar_share_btn_lottie;
        public static final int project_detail_title_bar_status_space;
        public static final int project_detail_title_bar_title;
        public static final int project_details_root_layout;
        public static final int project_discount_countdown_layout;
        public static final int project_discussion_content_tv;
        public static final int project_discussion_indicator_lv;
        public static final int project_discussion_tips_tv;
        public static final int project_header;
        public static final int project_header_bg;
        public static final int project_header_grab_tip;
        public static final int project_header_notice_content;
        public static final int project_header_video;
        public static final int project_info_container;
        public static final int project_info_container_bg;
        public static final int project_info_container_bg_default;
        public static final int project_info_container_fl;
        public static final int project_info_container_info;
        public static final int project_info_container_ll;
        public static final int project_info_notice_flipper;
        public static final int project_info_notice_flipper_ll;
        public static final int project_item_anchor_indicator;
        public static final int project_item_anchor_indicator_fixed;
        public static final int project_item_bottom_bar_lv;
        public static final int project_item_bottom_block_want_to_see_fl;
        public static final int project_item_bottom_block_want_to_see_fl_concert_type;
        public static final int project_item_bottom_content_rv;
        public static final int project_item_bottom_customer_service_iconf;
        public static final int project_item_bottom_customer_service_lv;
        public static final int project_item_bottom_follow_text_tv;
        public static final int project_item_bottom_follow_text_tv_concert_type;
        public static final int project_item_bottom_prompt_rv;
        public static final int project_item_bottom_time_stagory;
        public static final int project_item_bottom_want_tips_fl;
        public static final int project_item_bottom_want_to_see_fl;
        public static final int project_item_detail_intro_image_iv;
        public static final int project_item_detail_intro_text_tv;
        public static final int project_item_detail_recycler_view;
        public static final int project_item_more_text_tv;
        public static final int project_item_my_evaluate_rating_level;
        public static final int project_item_my_evaluate_rv;
        public static final int project_item_my_evaluate_time_tv;
        public static final int project_item_not_exist_view_stub;
        public static final int project_item_notice;
        public static final int project_item_poster_image_iv;
        public static final int project_item_prompt_tag_desc_ll;
        public static final int project_item_prompt_tag_desc_tv;
        public static final int project_item_prompt_tag_desc_tv2;
        public static final int project_item_prompt_tag_name_tv;
        public static final int project_item_prompt_tag_name_tv2;
        public static final int project_item_pull_to_refresh_view;
        public static final int project_item_section_title_tv;
        public static final int project_middle_line;
        public static final int project_middle_line_mask;
        public static final int project_more_recommend_flv;
        public static final int project_new_title;
        public static final int project_notice_block_title;
        public static final int project_notice_block_title_right_arrow;
        public static final int project_notice_block_title_right_des;
        public static final int project_notice_item_des;
        public static final int project_notice_item_icon;
        public static final int project_notice_item_name;
        public static final int project_notice_item_right_arrow;
        public static final int project_notice_layout_block;
        public static final int project_notice_matter_complete_btn_tv;
        public static final int project_notice_matter_view_pager;
        public static final int project_notification_content_img;
        public static final int project_notification_content_tv;
        public static final int project_poster;
        public static final int project_poster_mask_iv;
        public static final int project_poster_tv;
        public static final int project_poster_tv_pioneer;
        public static final int project_prefix_tag_view;
        public static final int project_price_char;
        public static final int project_price_dash;
        public static final int project_price_middle_line;
        public static final int project_price_pre;
        public static final int project_price_promotion;
        public static final int project_price_suffix;
        public static final int project_price_tv;
        public static final int project_price_tv_inner;
        public static final int project_privilege_code_input_ex;
        public static final int project_privilege_complete_btn_tv;
        public static final int project_privilege_title_tv;
        public static final int project_privilege_verify_bottom_fl;
        public static final int project_privilege_verify_shadow_view;
        public static final int project_privilege_verify_tv;
        public static final int project_score_bg;
        public static final int project_score_ui;
        public static final int project_service_flow_layout;
        public static final int project_show_tags_fl;
        public static final int project_support_content_tv;
        public static final int project_support_indicator_iv;
        public static final int project_tag_view;
        public static final int project_time_tips_info;
        public static final int project_timer_day_div;
        public static final int project_timer_day_end;
        public static final int project_timer_day_star;
        public static final int project_timer_layout;
        public static final int project_title_iconfont;
        public static final int project_title_ll;
        public static final int project_title_tv1;
        public static final int project_title_tv2;
        public static final int project_v2_notice_content;
        public static final int project_vip_middle_line;
        public static final int project_vip_tag_view;
        public static final int project_want_see_and_score_container;
        public static final int project_want_see_bg;
        public static final int project_want_see_recommend;
        public static final int project_want_see_ui;
        public static final int prompt_desc;
        public static final int prompt_exchange_action;
        public static final int prompt_exchange_desc_icon;
        public static final int prompt_layout;
        public static final int prompt_timer_day;
        public static final int prompt_timer_day_hours;
        public static final int prompt_timer_day_text;
        public static final int prompt_timer_desc;
        public static final int prompt_timer_exchange_type;
        public static final int prompt_timer_reminder;
        public static final int prompt_vip_icon;
        public static final int rank_line;
        public static final int rank_line_1dp;
        public static final int rank_num_tv;
        public static final int rank_tv;
        public static final int recommend_desc;
        public static final int recommend_list_container;
        public static final int recommend_refresh;
        public static final int recyclerview;
        public static final int rich_image_text_ll;
        public static final int rich_info_container_lv;
        public static final int rich_more_container_lv;
        public static final int rich_text_image_ll;
        public static final int rich_text_tv;
        public static final int right_view;
        public static final int rl_buy_ticket;
        public static final int rl_member_timer_strategy;
        public static final int rl_project_detail_brand_area;
        public static final int rv_notice_container;
        public static final int scenic_spec_title;
        public static final int scheme_project_detail_flyt;
        public static final int score_bottom_ui;
        public static final int score_bottom_wanna_see_count;
        public static final int score_bottom_wanna_see_ui;
        public static final int screenshot_feedback_action;
        public static final int screenshot_share_action;
        public static final int screenshot_share_content_gap;
        public static final int screenshot_share_content_img;
        public static final int screenshot_share_content_img_artisit;
        public static final int screenshot_share_content_imgbrand;
        public static final int screenshot_share_content_info;
        public static final int screenshot_share_content_ll;
        public static final int screenshot_share_content_qrcode_img;
        public static final int screenshot_share_content_scroll;
        public static final int screenshot_share_content_scroll_parent;
        public static final int screenshot_share_content_title_artisit;
        public static final int screenshot_share_content_title_brand;
        public static final int screenshot_share_content_title_info;
        public static final int seat_icon;
        public static final int service_arrow;
        public static final int service_support;
        public static final int service_tv;
        public static final int services_fee_layout;
        public static final int services_fee_layout_2;
        public static final int sfpt_container;
        public static final int sfpt_container_inner;
        public static final int sfpt_prefix_tv;
        public static final int sfpt_prefix_tv_inner;
        public static final int sfpt_suffix_tv;
        public static final int sfpt_suffix_tv_inner;
        public static final int sfpt_tv;
        public static final int sfpt_tv_inner;
        public static final int share_activity;
        public static final int share_btn;
        public static final int share_gif;
        public static final int share_gif_new;
        public static final int share_layout;
        public static final int share_ll;
        public static final int sheet_content;
        public static final int sheet_title;
        public static final int show_count_icon;
        public static final int show_count_tv;
        public static final int show_count_tv_grap;
        public static final int show_time_arrow;
        public static final int sku_ticket_num_clear_tips;
        public static final int sku_ticket_num_clear_tips_arrow;
        public static final int space;
        public static final int status_bar_bg_immersive;
        public static final int status_bar_space;
        public static final int sticky_header;
        public static final int sticky_header_new;
        public static final int sub_marketing_item_container;
        public static final int sub_tag_ll;
        public static final int tab_text;
        public static final int tag_layout;
        public static final int task_list_button;
        public static final int task_list_gap;
        public static final int task_list_sub_title;
        public static final int task_list_title;
        public static final int text;
        public static final int third_tab;
        public static final int title;
        public static final int title_bar_space;
        public static final int title_bar_ui;
        public static final int title_container;
        public static final int title_layout;
        public static final int title_left_icon;
        public static final int title_navbar_share;
        public static final int title_tv;
        public static final int tm_prompt_timer_exchange_action_text;
        public static final int tm_prompt_timer_exchange_action_text_icon;
        public static final int tm_prompt_timer_exchange_desc;
        public static final int tm_prompt_timer_exchange_desc_icon;
        public static final int tm_prompt_timer_exchange_down;
        public static final int tm_prompt_timer_exchange_layout;
        public static final int tm_prompt_timer_exchange_type;
        public static final int tm_prompt_vip_icon;
        public static final int top_status_bar_space;
        public static final int tour_city_name;
        public static final int tour_city_name_show_time;
        public static final int tour_city_name_state_desc;
        public static final int tour_city_normal_bg;
        public static final int tour_city_select_bg;
        public static final int trade_project_detail_not_exist_page_fl;
        public static final int trade_project_detail_popup_layer_container_flv;
        public static final int trade_project_detail_purchase_status_bar_container_fl;
        public static final int trade_project_detail_venue_map;
        public static final int trade_project_venue_title_left_icon;
        public static final int trade_project_venue_title_lv;
        public static final int trade_project_venue_title_main_tv;
        public static final int trade_venue_map_navigate_tv;
        public static final int trade_venue_map_venue_detail_address_tv;
        public static final int trade_venue_map_venue_name_tv;
        public static final int tradecore_discounts_layout;
        public static final int tradecore_price_discount_layout;
        public static final int tv_socre_desc;
        public static final int tv_splice_order_avatars;
        public static final int tv_sub_price;
        public static final int tv_sub_price_line_1;
        public static final int tv_sub_range;
        public static final int tv_sub_service;
        public static final int tv_tag;
        public static final int tv_title;
        public static final int tv_tour_city;
        public static final int tv_tour_time;
        public static final int tv_user_name;
        public static final int user_icon_iv;
        public static final int user_scoreStar_view;
        public static final int user_task_dialog_bottom_submit;
        public static final int user_task_dialog_cost_price;
        public static final int user_task_dialog_count_down_day;
        public static final int user_task_dialog_count_down_hour;
        public static final int user_task_dialog_count_down_min;
        public static final int user_task_dialog_count_down_second;
        public static final int user_task_dialog_coupon_sub_title;
        public static final int user_task_dialog_coupon_title;
        public static final int user_task_dialog_prize_not_win;
        public static final int user_task_dialog_prize_win_result;
        public static final int user_task_dialog_start_fee;
        public static final int user_task_dialog_task_list;
        public static final int user_task_dialog_top_container;
        public static final int v_left;
        public static final int v_right;
        public static final int venue_address;
        public static final int venue_distance_tv;
        public static final int venue_location_icon;
        public static final int venue_map_ui;
        public static final int venue_name;
        public static final int venue_ui;
        public static final int venue_ui_bg;
        public static final int video_container;
        public static final int view_bg_concert_top;
        public static final int view_bottom;
        public static final int view_line;
        public static final int view_notice_cover;
        public static final int viewpager;
        public static final int wanna_see_btn;
        public static final int wanna_see_tag_2;
        public static final int wanna_see_text;
        public static final int want_group;
        public static final int want_see_bottom_bar_tips_html_view_below;
        public static final int want_see_bottombar_tip_bg;
        public static final int want_see_bottombar_tip_close;
        public static final int want_see_btn;
        public static final int want_see_desc_tv;
        public static final int want_see_guide_tips;
        public static final int want_see_number_dtv;
        public static final int want_see_number_ll;
        public static final int want_see_number_suffix_dtv;
        public static final int want_see_poster;
        public static final int want_see_poster_tips;
        public static final int want_see_rank_list_ll;
        public static final int want_see_rank_list_text;
        public static final int want_see_rank_ll;
        public static final int want_see_rank_num;
        public static final int want_see_rank_space_after;
        public static final int want_see_rank_space_before;
        public static final int want_see_recommend_title;
        public static final int want_see_tips_project_detail;
        public static final int want_see_view_flipper;
        public static final int wedhalf_icon;
        public static final int with_seat_pic_tv;
        public static final int with_seat_pic_ui;

        // Ids declared in the other parts of this class
        static {
            // These fields are final, yet they get their value in this static block and not in a
            // declaration. That makes them blank finals, not constant variables. A read of them goes
            // through this class at run time, after this block has run, and is not folded into the reader.
            // They also cannot serve as case labels in a switch statement, because those need constant
            // expressions. In contrast, the literal-initialized fields above can.
            id_new_project_item_image=2131365547;
            id_new_project_item_image_bottom=2131365548;
            id_new_project_item_shape_title=2131365549;
            id_new_project_item_text=2131365550;
            id_new_project_normal_count_down_layout=2131365551;
            id_new_project_not_exist_stub=2131365552;
            id_new_project_popup_layer_container=2131365553;
            id_new_project_recycler=2131365554;
            id_new_project_refresh=2131365555;
            id_new_project_tabs=2131365556;
            id_new_project_title_layout=2131365557;
            // The jump from 2131365557 to 2131365574 is another gap in the entry indexes, not a new id
            // type. The type byte is still 0x0A.
            id_new_skeleton=2131365574;
            id_new_tab_tag=2131365575;
            id_new_tab_tag_layout=2131365576;
            id_new_tab_text=2131365577;
            id_project_count_down_bg=2131365597;
            id_project_count_down_buy_now_title=2131365598;
            id_project_count_down_day=2131365599;
            id_project_count_down_day_v2=2131365600;
            id_project_count_down_hour=2131365601;
            id_project_count_down_hour_v2=2131365602;
            id_project_count_down_min=2131365604;
            id_project_count_down_min_v2=2131365605;
            id_project_count_down_second=2131365606;
            id_project_count_down_second_v2=2131365607;
            id_project_count_sell_time=2131365608;
            id_project_ticket_remind_me=2131365612;
            id_scenic_count_down_layout=2131365615;
            id_scenic_item_desc_layout=2131365616;
            id_scenic_item_desc_tv=2131365617;
            id_scenic_item_desc_tv_postfix=2131365618;
            id_scenic_item_name_tv=2131365619;
            id_scenic_item_price_common=2131365620;
            id_scenic_item_service_flex=2131365621;
            id_scenic_item_status_tv=2131365622;
            id_scenic_item_tag_flex=2131365623;
            id_scenic_prefix_line=2131365624;
            id_scenic_vertical_check_more_arrow=2131365625;
            id_scenic_vertical_check_more_tv=2131365626;
            id_scenic_vertical_content_container=2131365627;
            id_scenic_vertical_left_fixed_tab_layout=2131365628;
            id_scenic_vertical_real_tab_container=2131365629;
            id_scenic_vertical_tab_container=2131365630;
            id_scenic_vertical_tab_out_layout=2131365631;
            id_scenic_vertical_tab_root=2131365632;
            id_scenic_vertical_tab_scroll_layout=2131365633;
            id_venue_divider=2131365760;
            image_head=2131365798;
            image_head_layout=2131365799;
            image_pic=2131365811;
            image_video=2131365815;
            img_bg=2131365823;
            indicator=2131365877;
            ip_brand_title=2131365953;
            // irc is 2131365963 and irc_tour is 2131365964. Short names such as irc stand as they are; the
            // number alone does not say what view they mark.
            irc=2131365963;
            irc_tour=2131365964;
            item_seat_promotion_tag=2131366023;
            iv_artist=2131366045;
            iv_artist_image=2131366046;
            iv_line=2131366112;
            iv_marketing_interaction_bg=2131366119;
            iv_notice=2131366142;
            iv_project_price_promotion=2131366156;
            iv_project_price_promotion_inner=2131366157;
            iv_right_guide_enter=2131366173;
            iv_ticket_tip=2131366198;
            label_icon=2131366247;
            label_item=2131366248;
            layer_close=2131366259;
            layer_title=2131366262;
            layout_comment_container=2131366305;
            layout_score_content=2131366366;
            layout_score_tip=2131366369;
            layout_video_and_pic=2131366416;
            left_view=2131366439;
            line=2131366449;
            ll_banner_count=2131366528;
            ll_bottom_container=2131366534;
            ll_cert_layout=2131366549;
            ll_content=2131366558;
            ll_group_coupon_container=2131366589;
            ll_highlight=2131366591;
            ll_notice_expand=2131366623;
            ll_price=2131366647;
            ll_reserve=2131366658;
            ll_show_time=2131366675;
            ll_subscibe_bg=2131366685;
            ll_tour=2131366709;
            margin_left=2131366790;
            market_icon=2131366792;
            market_tip=2131366794;
            market_tv=2131366795;
            mask_layer=2131366807;
            member_hs_layout=2131366899;
            member_lottie_strategy=2131366905;
            member_lottie_strategy_holder=2131366906;
            member_normal_start_sale_layout=2131366907;
            member_special_buy_layout=2131366909;
            nav_bar=2131367144;
            nav_bar_immersive=2131367145;
            navbar_back_layout=2131367154;
            navbar_share_layout=2131367159;
            navbar_title=2131367160;
            need_add_desc=2131367178;
            new_project_banner=2131367205;
            normal_start_sale_desc=2131367229;
            normal_start_sale_down=2131367230;
            normal_start_sale_time=2131367231;
            notification_ui=2131367262;
            old_project_block_want_see_guide_tips=2131367273;
            price_layout=2131367926;
            price_promotion_bg=2131367928;
            prj_score_star_view=2131367964;
            problem_name_tv=2131367965;
            project_artists_info_artists_poster=2131368063;
            project_artists_info_block_multi=2131368064;
            project_artists_info_block_single=2131368065;
            project_artists_info_block_title=2131368066;
            project_artists_info_btn=2131368067;
            project_artists_info_btn_block=2131368068;
            project_artists_info_btn_des=2131368069;
            project_artists_info_btn_des_icon=2131368070;
            project_artists_info_digit_divider=2131368072;
            project_artists_info_fans_num=2131368073;
            project_artists_info_fans_num_suffix1=2131368074;
            project_artists_info_fans_num_suffix2=2131368075;
            project_artists_info_name=2131368076;
            project_artists_info_recycler_view=2131368077;
            project_artists_info_tour_city_num=2131368078;
            project_artists_info_tour_city_num_suffix1=2131368079;
            project_artists_info_tour_city_num_suffix2=2131368080;
            project_artists_list_item_gap=2131368081;
            project_artists_list_item_layout=2131368082;
            project_artists_list_item_name=2131368083;
            project_artists_list_item_poster=2131368084;
            project_atmospheric_banner_iv=2131368085;
            project_banners_indicator_container=2131368086;
            project_banners_view_pager=2131368087;
            project_book_header=2131368089;
            project_book_title=2131368090;
            project_booking_register_bottom_bar_lv=2131368091;
            project_booking_register_error_page_container=2131368092;
            project_booking_register_pull_to_refresh_view=2131368093;
            project_booking_register_recycler_view=2131368094;
            project_bottom_block_want_to_see_view=2131368095;
            project_bottom_customer_block_follow_container_lv=2131368097;
            project_bottom_customer_follow_container_lv=2131368098;
            project_bottom_customer_follow_container_lv_concert_type=2131368099;
            project_bottom_prompt_content_tv=2131368101;
            project_bottom_un_want_tips=2131368102;
            project_bottom_un_want_tips_arrow_icon=2131368103;
            project_bottom_un_want_tips_close_fl=2131368104;
            project_bottom_want_to_see_view=2131368105;
            project_bottom_want_to_see_view_concert_type=2131368106;
            project_brand_info_brand_icon=2131368107;
            project_brand_info_btn=2131368108;
            project_brand_info_btn_activity=2131368109;
            project_brand_info_btn_block=2131368110;
            project_brand_info_btn_des=2131368111;
            project_brand_info_btn_des_icon=2131368112;
            project_brand_info_content_block=2131368113;
            project_brand_info_fans_block=2131368114;
            project_brand_info_fans_num=2131368115;
            project_brand_info_fans_num_suffix=2131368116;
            project_brand_info_fans_num_unit=2131368117;
            project_brand_info_icon=2131368118;
            project_brand_info_title=2131368119;
            project_buy_now_label=2131368120;
            project_common_problems_fl=2131368121;
            // project_dash_price_tv and project_dash_price_tv_2 are separate ids, 2131368124 and
            // 2131368125. A view carrying one is not found by looking up the other.
            project_dash_price_tv=2131368124;
            project_dash_price_tv_2=2131368125;
            project_detail_agency_tag_fv=2131368126;
            project_detail_countdown_layout=2131368127;
            project_detail_countdown_tv=2131368128;
            project_detail_image_num_tv=2131368129;
            project_detail_my_want_icon=2131368130;
            project_detail_my_want_lottie=2131368131;
            project_detail_my_want_share_block=2131368132;
            project_detail_perform_duration_tv=2131368133;
            // project_detail_perform_duration_tv is 2131368133 and project_detail_perform_time_tv is
            // 2131368136. Two entry indexes between them have no field here.
            project_detail_perform_time_tv=2131368136;
            project_detail_price_layout=2131368137;
            project_detail_surrounding_layout=2131368138;
            project_detail_title_bar=2131368139;
            project_detail_title_bar_back_btn=2131368140;
            project_detail_title_bar_cert_btn=2131368141;
            project_detail_title_bar_divider=2131368142;
            project_detail_title_bar_info_block=2131368143;
            project_detail_title_bar_num=2131368144;
            project_detail_title_bar_num_suf=2131368145;
            project_detail_title_bar_poster=2131368146;
            project_detail_title_bar_rating_score=2131368147;
            project_detail_title_bar_share_block=2131368148;
            project_detail_title_bar_share_btn=2131368149;
            project_detail_title_bar_share_btn_lottie=2131368150;
            project_detail_title_bar_status_space=2131368151;
            project_detail_title_bar_title=2131368152;
            project_details_root_layout=2131368153;
            project_discount_countdown_layout=2131368154;
            project_discussion_content_tv=2131368155;
            project_discussion_indicator_lv=2131368156;
            project_discussion_tips_tv=2131368157;
            project_header=2131368159;
            project_header_bg=2131368160;
            project_header_grab_tip=2131368161;
            project_header_notice_content=2131368162;
            project_header_video=2131368163;
            project_info_container=2131368164;
            project_info_container_bg=2131368165;
            project_info_container_bg_default=2131368166;
            project_info_container_fl=2131368167;
            project_info_container_info=2131368168;
            project_info_container_ll=2131368169;
            project_info_notice_flipper=2131368170;
            project_info_notice_flipper_ll=2131368171;
            project_item_anchor_indicator=2131368172;
            project_item_anchor_indicator_fixed=2131368173;
            project_item_bottom_bar_lv=2131368174;
            project_item_bottom_block_want_to_see_fl=2131368175;
            project_item_bottom_block_want_to_see_fl_concert_type=2131368176;
            project_item_bottom_content_rv=2131368177;
            project_item_bottom_customer_service_iconf=2131368178;
            project_item_bottom_customer_service_lv=2131368179;
            project_item_bottom_follow_text_tv=2131368180;
            project_item_bottom_follow_text_tv_concert_type=2131368181;
            project_item_bottom_prompt_rv=2131368182;
            project_item_bottom_time_stagory=2131368183;
            project_item_bottom_want_tips_fl=2131368184;
            project_item_bottom_want_to_see_fl=2131368185;
            project_item_detail_intro_image_iv=2131368186;
            project_item_detail_intro_text_tv=2131368187;
            project_item_detail_recycler_view=2131368188;
            project_item_more_text_tv=2131368191;
            project_item_my_evaluate_rating_level=2131368194;
            project_item_my_evaluate_rv=2131368195;
            project_item_my_evaluate_time_tv=2131368196;
            project_item_not_exist_view_stub=2131368197;
            project_item_notice=2131368198;
            project_item_poster_image_iv=2131368200;
            project_item_prompt_tag_desc_ll=2131368201;
            project_item_prompt_tag_desc_tv=2131368202;
            project_item_prompt_tag_desc_tv2=2131368203;
            project_item_prompt_tag_name_tv=2131368204;
            project_item_prompt_tag_name_tv2=2131368205;
            project_item_pull_to_refresh_view=2131368206;
            project_item_section_title_tv=2131368207;
            project_middle_line=2131368209;
            project_middle_line_mask=2131368210;
            project_more_recommend_flv=2131368211;
            project_new_title=2131368213;
            project_notice_block_title=2131368214;
            project_notice_block_title_right_arrow=2131368215;
            project_notice_block_title_right_des=2131368216;
            project_notice_item_des=2131368218;
            project_notice_item_icon=2131368219;
            project_notice_item_name=2131368220;
            project_notice_item_right_arrow=2131368221;
            project_notice_layout_block=2131368222;
            project_notice_matter_complete_btn_tv=2131368223;
            project_notice_matter_view_pager=2131368224;
            project_notification_content_img=2131368226;
            project_notification_content_tv=2131368227;
            project_poster=2131368228;
            project_poster_mask_iv=2131368230;
            project_poster_tv=2131368231;
            project_poster_tv_pioneer=2131368232;
            project_prefix_tag_view=2131368233;
            project_price_char=2131368235;
            project_price_dash=2131368236;
            project_price_middle_line=2131368237;
            project_price_pre=2131368238;
            project_price_promotion=2131368239;
            project_price_suffix=2131368240;
            project_price_tv=2131368241;
            project_price_tv_inner=2131368242;
            project_privilege_code_input_ex=2131368243;
            project_privilege_complete_btn_tv=2131368244;
            project_privilege_title_tv=2131368245;
            project_privilege_verify_bottom_fl=2131368246;
            project_privilege_verify_shadow_view=2131368247;
            project_privilege_verify_tv=2131368248;
            project_score_bg=2131368249;
            project_score_ui=2131368250;
            project_service_flow_layout=2131368252;
            project_show_tags_fl=2131368260;
            project_support_content_tv=2131368269;
            project_support_indicator_iv=2131368270;
            project_tag_view=2131368273;
            project_time_tips_info=2131368275;
            project_timer_day_div=2131368276;
            project_timer_day_end=2131368277;
            project_timer_day_star=2131368278;
            project_timer_layout=2131368279;
            project_title_iconfont=2131368280;
            project_title_ll=2131368283;
            project_title_tv1=2131368284;
            project_title_tv2=2131368285;
            project_v2_notice_content=2131368287;
            project_vip_middle_line=2131368289;
            project_vip_tag_view=2131368290;
            project_want_see_and_score_container=2131368291;
            project_want_see_bg=2131368292;
            project_want_see_recommend=2131368293;
            project_want_see_ui=2131368294;
            prompt_desc=2131368300;
            prompt_exchange_action=2131368301;
            prompt_exchange_desc_icon=2131368302;
            prompt_layout=2131368303;
            prompt_timer_day=2131368304;
            prompt_timer_day_hours=2131368305;
            prompt_timer_day_text=2131368306;
            prompt_timer_desc=2131368307;
            prompt_timer_exchange_type=2131368308;
            prompt_timer_reminder=2131368309;
            prompt_vip_icon=2131368310;
            rank_line=2131368396;
            rank_line_1dp=2131368397;
            rank_num_tv=2131368401;
            rank_tv=2131368403;
            recommend_desc=2131368451;
            recommend_list_container=2131368452;
            recommend_refresh=2131368457;
            recyclerview=2131368473;
            rich_image_text_ll=2131368602;
            rich_info_container_lv=2131368603;
            rich_more_container_lv=2131368604;
            rich_text_image_ll=2131368611;
            rich_text_tv=2131368612;
            right_view=2131368644;
            rl_buy_ticket=2131368659;
            rl_member_timer_strategy=2131368687;
            rl_project_detail_brand_area=2131368697;
            rv_notice_container=2131368791;
            scenic_spec_title=2131368879;
            scheme_project_detail_flyt=2131368929;
            score_bottom_ui=2131368934;
            score_bottom_wanna_see_count=2131368935;
            score_bottom_wanna_see_ui=2131368936;
            screenshot_feedback_action=2131368952;
            screenshot_share_action=2131368953;
            screenshot_share_content_gap=2131368954;
            screenshot_share_content_img=2131368955;
            screenshot_share_content_img_artisit=2131368956;
            screenshot_share_content_imgbrand=2131368957;
            screenshot_share_content_info=2131368958;
            screenshot_share_content_ll=2131368959;
            screenshot_share_content_qrcode_img=2131368960;
            screenshot_share_content_scroll=2131368961;
            screenshot_share_content_scroll_parent=2131368962;
            screenshot_share_content_title_artisit=2131368963;
            screenshot_share_content_title_brand=2131368964;
            screenshot_share_content_title_info=2131368965;
            seat_icon=2131369119;
            service_arrow=2131369185;
            service_support=2131369187;
            service_tv=2131369189;
            services_fee_layout=2131369190;
            // services_fee_layout (2131369190) and services_fee_layout_2 (2131369191) are two distinct
            // ids. Code that finds one does not reach the view tagged with the other.
            services_fee_layout_2=2131369191;
            sfpt_container=2131369227;
            sfpt_container_inner=2131369228;
            sfpt_prefix_tv=2131369229;
            sfpt_prefix_tv_inner=2131369230;
            sfpt_suffix_tv=2131369231;
            sfpt_suffix_tv_inner=2131369232;
            sfpt_tv=2131369233;
            sfpt_tv_inner=2131369234;
            share_activity=2131369239;
            share_btn=2131369240;
            share_gif=2131369271;
            share_gif_new=2131369272;
            share_layout=2131369293;
            share_ll=2131369297;
            sheet_content=2131369318;
            sheet_title=2131369319;
            show_count_icon=2131369331;
            show_count_tv=2131369332;
            show_count_tv_grap=2131369333;
            show_time_arrow=2131369342;
            sku_ticket_num_clear_tips=2131369376;
            // sku_ticket_num_clear_tips and its _arrow variant take consecutive entries, 2131369376 and
            // 2131369377. Arrows, suffixes and inner variants throughout this class each get their own id.
            sku_ticket_num_clear_tips_arrow=2131369377;
            space=2131369411;
            status_bar_bg_immersive=2131369550;
            status_bar_space=2131369553;
            sticky_header=2131369566;
            sticky_header_new=2131369567;
            sub_marketing_item_container=2131369581;
            sub_tag_ll=2131369584;
            tab_text=2131369693;
            tag_layout=2131369708;
            task_list_button=2131369750;
            task_list_gap=2131369751;
            task_list_sub_title=2131369753;
            task_list_title=2131369754;
            text=2131369766;
            third_tab=2131369834;
            title=2131369959;
            title_bar_space=2131369990;
            title_bar_ui=2131369999;
            title_container=2131370004;
            title_layout=2131370008;
            title_left_icon=2131370009;
            title_navbar_share=2131370015;
            title_tv=2131370022;
            tm_prompt_timer_exchange_action_text=2131370043;
            tm_prompt_timer_exchange_action_text_icon=2131370044;
            tm_prompt_timer_exchange_desc=2131370045;
            tm_prompt_timer_exchange_desc_icon=2131370046;
            tm_prompt_timer_exchange_down=2131370047;
            tm_prompt_timer_exchange_layout=2131370048;
            tm_prompt_timer_exchange_type=2131370050;
            tm_prompt_vip_icon=2131370051;
            top_status_bar_space=2131370094;
            tour_city_name=2131370126;
            tour_city_name_show_time=2131370127;
            tour_city_name_state_desc=2131370128;
            tour_city_normal_bg=2131370129;
            tour_city_select_bg=2131370130;
            trade_project_detail_not_exist_page_fl=2131370199;
            trade_project_detail_popup_layer_container_flv=2131370200;
            trade_project_detail_purchase_status_bar_container_fl=2131370201;
            trade_project_detail_venue_map=2131370202;
            trade_project_venue_title_left_icon=2131370203;
            trade_project_venue_title_lv=2131370204;
            trade_project_venue_title_main_tv=2131370205;
            trade_venue_map_navigate_tv=2131370208;
            trade_venue_map_venue_detail_address_tv=2131370209;
            trade_venue_map_venue_name_tv=2131370210;
            tradecore_discounts_layout=2131370212;
            tradecore_price_discount_layout=2131370214;
            tv_artist_desc=2131370275;
            tv_artist_name=2131370276;
            tv_bottom_icon=2131370295;
            tv_bottom_text=2131370297;
            tv_buy_ticket=2131370304;
            tv_company_name=2131370346;
            tv_company_type=2131370347;
            tv_content=2131370349;
            tv_content_shadow=2131370350;
            tv_countdown_day_desc=2131370362;
            tv_countdown_day_time=2131370363;
            tv_countdown_hour_desc=2131370364;
            tv_countdown_hour_time=2131370365;
            tv_countdown_minute_desc=2131370366;
            tv_countdown_minute_time=2131370367;
            tv_countdown_prefix=2131370368;
            tv_countdown_second_desc=2131370369;
            tv_countdown_second_time=2131370370;
            tv_countdown_suffix_desc=2131370371;
            tv_coupon_price=2131370388;
            tv_coupon_tip_des=2131370395;
            tv_coupon_title=2131370397;
            tv_credit_code=2131370399;
            tv_desc=2131370410;
            tv_detail_address=2131370418;
            tv_discount_tag=2131370432;
            tv_left_main_text=2131370636;
            tv_left_sub_text=2131370637;
            tv_legal_detail_capital=2131370638;
            tv_legal_person_name=2131370639;
            tv_legal_term=2131370640;
            tv_marketing_interaction_button=2131370664;
            tv_marketing_interaction_subtitle=2131370665;
            tv_marketing_interaction_title=2131370666;
            tv_member_timer_exchange_action=2131370672;
            tv_member_timer_exchange_remind_me=2131370673;
            tv_name=2131370707;
            tv_normal_start_sale_remind_me=2131370717;
            tv_notice_content=2131370721;
            tv_notice_expand=2131370722;
            tv_notice_title=2131370723;
            tv_page_num=2131370750;
            tv_people_comment=2131370765;
            tv_pic_list_title=2131370780;
            tv_preferential_tip=2131370793;
            tv_price_num=2131370802;
            tv_price_prefix=2131370806;
            tv_price_suffix=2131370810;
            tv_project_coupon_mark=2131370820;
            tv_rating_num_desc=2131370854;
            tv_reserve_day=2131370880;
            tv_reserve_day_unit=2131370881;
            tv_reserve_hour=2131370882;
            tv_reserve_minute=2131370883;
            tv_reserve_second=2131370884;
            tv_reserve_tips=2131370885;
            tv_scenic_evaluate_footer=2131370907;
            tv_score=2131370911;
            tv_score_extra_tip=2131370913;
            tv_score_icon_tip=2131370914;
            tv_score_to_comment=2131370917;
            tv_scribe_price=2131370919;
            tv_service_info=2131370941;
            tv_show_duration=2131370948;
            tv_show_tag=2131370955;
            tv_show_time=2131370956;
            tv_socre_desc=2131370964;
            tv_splice_order_avatars=2131370967;
            tv_sub_price=2131370983;
            tv_sub_price_line_1=2131370984;
            tv_sub_range=2131370985;
            tv_sub_service=2131370986;
            tv_tag=2131370996;
            tv_title=2131371032;
            tv_tour_city=2131371057;
            tv_tour_time=2131371058;
            tv_user_name=2131371074;
            user_icon_iv=2131371254;
            // user_scoreStar_view keeps its mixed-case spelling. Java field names are case-sensitive, so
            // callers must use this exact spelling.
            user_scoreStar_view=2131371274;
            user_task_dialog_bottom_submit=2131371278;
            user_task_dialog_cost_price=2131371279;
            user_task_dialog_count_down_day=2131371281;
            user_task_dialog_count_down_hour=2131371282;
            user_task_dialog_count_down_min=2131371284;
            user_task_dialog_count_down_second=2131371285;
            user_task_dialog_coupon_sub_title=2131371286;
            user_task_dialog_coupon_title=2131371287;
            user_task_dialog_prize_not_win=2131371289;
            user_task_dialog_prize_win_result=2131371290;
            user_task_dialog_start_fee=2131371291;
            user_task_dialog_task_list=2131371293;
            user_task_dialog_top_container=2131371294;
            v_left=2131371310;
            v_right=2131371317;
            venue_address=2131371331;
            venue_distance_tv=2131371354;
            venue_location_icon=2131371373;
            venue_map_ui=2131371374;
            venue_name=2131371375;
            venue_ui=2131371378;
            venue_ui_bg=2131371379;
            video_container=2131371411;
            view_bg_concert_top=2131371493;
            view_bottom=2131371494;
            view_line=2131371509;
            view_notice_cover=2131371514;
            viewpager=2131371535;
            wanna_see_btn=2131371567;
            wanna_see_tag_2=2131371568;
            wanna_see_text=2131371569;
            want_group=2131371582;
            want_see_bottom_bar_tips_html_view_below=2131371588;
            want_see_bottombar_tip_bg=2131371590;
            want_see_bottombar_tip_close=2131371591;
            want_see_btn=2131371592;
            want_see_desc_tv=2131371593;
            want_see_guide_tips=2131371597;
            want_see_number_dtv=2131371601;
            want_see_number_ll=2131371602;
            want_see_number_suffix_dtv=2131371603;
            want_see_poster=2131371604;
            want_see_poster_tips=2131371610;
            want_see_rank_list_ll=2131371614;
            want_see_rank_list_text=2131371615;
            want_see_rank_ll=2131371616;
            want_see_rank_num=2131371617;
            want_see_rank_space_after=2131371619;
            want_see_rank_space_before=2131371620;
            want_see_recommend_title=2131371621;
            want_see_tips_project_detail=2131371623;
            want_see_view_flipper=2131371624;
            wedhalf_icon=2131371689;
            with_seat_pic_tv=2131371712;
            // This is the highest value in the class, 2131371713 = 0x7F0A26C1, entry index 0x26C1 (9921).
            // It is still below 0x7F0B0000 (2131427328), so it stays within type 0x0A.
            with_seat_pic_ui=2131371713;
        }

        /**
         * The constructor is private and the class is final, so no instance or subclass can exist. The
         * class serves only as a holder of static ids.
         */
        private id() {}
    }

    /**
     * Holds one int ID per string resource. Each field is a static final int set to a literal, so Java
     * copies the value into every class that reads it when that class is compiled. A changed value
     * here reaches a caller only after the caller is recompiled. The class has no state and no
     * behaviour. Being final, it cannot be subclassed; the private constructor at the end stops it
     * being instantiated.
     */
    public static final class string {
        /**
         * Every value in this class is a positive int, and no two fields share a value. A caller that
         * keeps 0 or a negative number as "no string chosen" cannot mistake it for one of these IDs.
         */
        public static final int COMMENT_SHARE_URL = 2131886080;
        /**
         * Cancel, common_cancel, common_business_str_cancel, mtrl_picker_cancel and tpp_cancel are
         * five separate fields with five different IDs (2131886081, 2131886577, 2131886563,
         * 2131888573, 2131889580). Replacing one with another selects a different entry even when the
         * names suggest the same meaning.
         */
        public static final int Cancel = 2131886081;
        public static final int Ensure = 2131886082;
        /**
         * OK (2131886083) and ok (2131888673, further down) are different fields, because Java names
         * are case-sensitive. Changing the case of a reference silently picks the other entry instead
         * of failing to compile.
         */
        public static final int OK = 2131886083;
        public static final int abc_action_bar_home_description = 2131886084;
        public static final int abc_action_bar_up_description = 2131886085;
        public static final int abc_action_menu_overflow_description = 2131886086;
        public static final int abc_action_mode_done = 2131886087;
        public static final int abc_activity_chooser_view_see_all = 2131886088;
        public static final int abc_activitychooserview_choose_application = 2131886089;
        public static final int abc_capital_off = 2131886090;
        public static final int abc_capital_on = 2131886091;
        public static final int abc_menu_alt_shortcut_label = 2131886092;
        public static final int abc_menu_ctrl_shortcut_label = 2131886093;
        public static final int abc_menu_delete_shortcut_label = 2131886094;
        public static final int abc_menu_enter_shortcut_label = 2131886095;
        public static final int abc_menu_function_shortcut_label = 2131886096;
        public static final int abc_menu_meta_shortcut_label = 2131886097;
        public static final int abc_menu_shift_shortcut_label = 2131886098;
        public static final int abc_menu_space_shortcut_label = 2131886099;
        public static final int abc_menu_sym_shortcut_label = 2131886100;
        public static final int abc_prepend_shortcut_label = 2131886101;
        public static final int abc_search_hint = 2131886102;
        public static final int abc_searchview_description_clear = 2131886103;
        public static final int abc_searchview_description_query = 2131886104;
        public static final int abc_searchview_description_search = 2131886105;
        public static final int abc_searchview_description_submit = 2131886106;
        public static final int abc_searchview_description_voice = 2131886107;
        public static final int abc_shareactionprovider_share_with = 2131886108;
        public static final int abc_shareactionprovider_share_with_application = 2131886109;
        public static final int abc_toolbar_collapse_description = 2131886110;
        /**
         * The IDs are not contiguous. abc_toolbar_collapse_description is 2131886110 and the next
         * field, accumulative_boxoffice, is 2131886114. One ID must never be computed by adding an
         * offset to another; each must be read from its own field.
         */
        public static final int accumulative_boxoffice = 2131886114;
        /**
         * From here to the end of this block, the values jump up to the 2131889087–2131889600 span.
         * They drop back to 2131886115 at action_can_not_call. Declaration order here is not value
         * order, so neither field order nor the neighbouring field is a guide to a value or a range.
         */
        public static final int project_total_image_num = 2131889098;
        public static final int project_perform_choose_price = 2131889090;
        public static final int project_perform_choose_time = 2131889091;
        public static final int project_item_title_evaluate = 2131889087;
        public static final int project_item_title_moments = 2131889088;
        public static final int project_item_title_show_lineup = 2131889089;
        /**
         * Even inside this block the values are unordered. project_title_recommend (2131889097) comes
         * before project_title_brand (2131889092), and project_total_image_num (2131889098) opens the
         * block.
         */
        public static final int project_title_recommend = 2131889097;
        public static final int project_title_brand = 2131889092;
        public static final int project_title_brand_and_artist = 2131889093;
        public static final int project_title_introduce = 2131889096;
        public static final int project_title_common_problems = 2131889094;
        /**
         * The _num field is declared before its shorter-named sibling but has the larger ID:
         * 2131889600 here against 2131889599 on the next line.
         */
        public static final int trade_project_detail_show_all_evaluate_num = 2131889600;
        public static final int trade_project_detail_show_all_evaluate = 2131889599;
        public static final int action_can_not_call = 2131886115;
        public static final int activity_detail_title = 2131886119;
        public static final int activity_joined = 2131886120;
        public static final int add_contacts_hint_input_id_card_number = 2131886121;
        public static final int add_contacts_hint_input_id_card_number_second = 2131886122;
        public static final int add_contacts_hint_input_id_renewal_num = 2131886123;
        public static final int add_contacts_hint_input_user_name = 2131886124;
        public static final int add_contacts_id_card_num_tetxt = 2131886125;
        public static final int add_contacts_id_card_number = 2131886126;
        public static final int add_contacts_id_card_renewal_num_text = 2131886127;
        public static final int add_contacts_id_card_type_tetxt = 2131886128;
        public static final int add_contacts_id_nationality = 2131886129;
        public static final int add_contacts_placeofissue = 2131886130;
        public static final int add_contacts_save_text = 2131886131;
        public static final int add_contacts_tip = 2131886132;
        public static final int add_contacts_title_text = 2131886133;
        public static final int add_contacts_user_name = 2131886134;
        public static final int add_favor_cinema_fail = 2131886135;
        public static final int add_image = 2131886136;
        public static final int add_to_always_go = 2131886137;
        public static final int addcustomer_limit_tips = 2131886138;
        public static final int address_protocol_content = 2131886139;
        public static final int address_protocol_title = 2131886140;
        public static final int alert_activity_seat_count = 2131886142;
        public static final int alert_activity_seat_count_activity = 2131886143;
        public static final int alipay_not_install = 2131886165;
        public static final int alipay_not_support_api = 2131886166;
        public static final int aliuser_damai_book_policy_protocol_url = 2131886205;
        public static final int aliuser_damai_book_protocal = 2131886206;
        public static final int aliuser_damai_community_protocol_url = 2131886207;
        public static final int aliuser_damai_policy_protocal = 2131886208;
        public static final int aliuser_damai_policy_protocol_url_new = 2131886209;
        public static final int aliuser_damai_protocal = 2131886210;
        public static final int aliuser_damai_protocol_explain = 2131886211;
        public static final int aliuser_damai_protocol_text = 2131886212;
        public static final int aliuser_damai_protocol_url_new = 2131886213;
        public static final int amap_map3d_app_name = 2131886373;
        public static final int androidx_startup = 2131886374;
        public static final int app_bar_license = 2131886375;
        public static final int app_name = 2131886376;
        public static final int appbar_background_behavior = 2131886380;
        public static final int appbar_layout_behavior = 2131886381;
        public static final int appbar_scrolling_view_behavior = 2131886382;
        public static final int appkey_debug = 2131886384;
        public static final int appkey_release = 2131886385;
        public static final int appstore_desc = 2131886386;
        public static final int artiste_blank = 2131886387;
        public static final int artiste_relevant_cooperate_num = 2131886388;
        public static final int artiste_relevant_title = 2131886389;
        public static final int atlasdd_deploy_sucess_tip = 2131886390;
        public static final int bank_reduce_time = 2131886393;
        public static final int bind_another_yk_account = 2131886395;
        public static final int bind_coupon_success = 2131886396;
        public static final int bind_yk_and_buy = 2131886397;
        public static final int birthday_dialog_close = 2131886399;
        public static final int black_diamond_line_content = 2131886403;
        public static final int black_diamond_show_name = 2131886404;
        public static final int booking_register_failure = 2131886406;
        public static final int bottom_sheet_behavior = 2131886407;
        public static final int bottomsheet_action_expand_halfway = 2131886408;
        public static final int bought_tickets = 2131886409;
        public static final int bricks_artist_select_city_str = 2131886410;
        public static final int bricks_coupon_comment = 2131886411;
        public static final int bricks_coupon_comment_des = 2131886412;
        public static final int bricks_coupon_order_cancel = 2131886413;
        public static final int bricks_coupon_pay = 2131886414;
        public static final int bricks_coupon_use = 2131886415;
        public static final int bricks_damai_search_input_hint = 2131886416;
        public static final int bricks_group_coupons_title = 2131886417;
        public static final int bricks_home_notice = 2131886418;
        public static final int bricks_home_top_search_btn = 2131886419;
        public static final int bricks_loading_text = 2131886420;
        public static final int bricks_normal_select_city_str = 2131886421;
        public static final int bricks_pull_to_refresh_text = 2131886422;
        public static final int bricks_release_to_refresh_text = 2131886423;
        public static final int bricks_search_sale_performance_unit = 2131886424;
        public static final int bricks_top_search_btn = 2131886425;
        public static final int btn_add_copon_fcode = 2131886426;
        public static final int btn_add_presale_fcode = 2131886427;
        public static final int btn_buy = 2131886428;
        public static final int btn_buy_pre = 2131886429;
        public static final int btn_continue_buy = 2131886430;
        public static final int btn_go_recharge = 2131886432;
        public static final int btn_goto_video_list_text = 2131886433;
        public static final int btn_reselect_seat = 2131886435;
        public static final int btn_watch_film = 2131886438;
        public static final int buy_ticket = 2131886442;
        public static final int calendar_tips_go_my_calendar = 2131886446;
        public static final int calendar_tips_title1 = 2131886447;
        public static final int calendar_tips_title2 = 2131886448;
        public static final int calendar_tips_title2_first = 2131886449;
        public static final int camera_app_not_found_prompt = 2131886450;
        public static final int cancel_pay_card_result_info = 2131886455;
        public static final int candidate_refund_des = 2131886456;
        public static final int candidate_refund_title = 2131886457;
        public static final int canused_mcard_num = 2131886459;
        public static final int canused_show_num = 2131886460;
        public static final int canused_ticket_num = 2131886461;
        public static final int canused_voucher_num = 2131886462;
        public static final int card_result_dialog_button = 2131886463;
        public static final int change_city = 2131886465;
        public static final int character_counter_content_description = 2131886467;
        public static final int character_counter_overflowed_content_description = 2131886468;
        public static final int character_counter_pattern = 2131886469;
        public static final int charge_card_use_tip = 2131886471;
        public static final int check_goods = 2131886478;
        public static final int check_order_status = 2131886479;
        public static final int check_orders = 2131886480;
        public static final int chip_text = 2131886482;
        public static final int choose_privilege_code = 2131886483;
        public static final int cineam_reply_title = 2131886484;
        public static final int cineam_search_tip = 2131886485;
        public static final int cinema_can_not_buy_toast = 2131886486;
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
        public static final int cinema_dont_support_member_filter = 2131886512;
        public static final int cinema_evaluate_people_num = 2131886513;
        public static final int cinema_evaluate_title = 2131886514;
        public static final int cinema_exchange_show_end = 2131886515;
        public static final int cinema_favorite_fail = 2131886516;
        public static final int cinema_favorite_success = 2131886517;
        public static final int cinema_favorite_tips = 2131886518;
        public static final int cinema_no_exchange_schedule = 2131886519;
        public static final int cinema_no_schedule = 2131886520;
        public static final int cinema_presale_seat = 2131886521;
        public static final int cinema_schedule_intro = 2131886522;
        public static final int cinema_schedule_intro_today = 2131886523;
        public static final int cinema_screeen = 2131886524;
        public static final int cinema_show_end = 2131886525;
        public static final int cinema_sort_filter_tips = 2131886526;
        public static final int cinema_un_favorite_fail = 2131886527;
        public static final int cinema_un_favorite_success = 2131886528;
        public static final int city_pass_discount_desc = 2131886529;
        public static final int clear_filter = 2131886530;
        public static final int clear_search_histroy = 2131886531;
        public static final int clear_text_end_icon_content_description = 2131886532;
        public static final int close_drawer = 2131886534;
        public static final int close_schedule = 2131886537;
        public static final int close_sheet = 2131886538;
        public static final int close_window = 2131886541;
        public static final int code_page_index_num = 2131886542;
        public static final int comment_delete = 2131886548;
        public static final int comment_edit_content_hint_high = 2131886556;
        public static final int comment_edit_content_hint_low = 2131886557;
        public static final int comment_reply_success = 2131886561;
        public static final int common_business_str_cancel = 2131886563;
        public static final int common_business_str_completed = 2131886564;
        public static final int common_business_str_consignee = 2131886565;
        public static final int common_business_str_detail_address = 2131886566;
        public static final int common_business_str_hint_address_upper_limited = 2131886567;
        public static final int common_business_str_hint_detail_address = 2131886568;
        public static final int common_business_str_hint_input_consignee_name = 2131886569;
        public static final int common_business_str_hint_input_division = 2131886570;
        public static final int common_business_str_hint_input_phone_num = 2131886571;
        public static final int common_business_str_hint_input_right_phone = 2131886572;
        public static final int common_business_str_phone_num = 2131886573;
        public static final int common_business_str_region = 2131886574;
        public static final int common_business_str_save = 2131886575;
        public static final int common_business_str_street = 2131886576;
        public static final int common_cancel = 2131886577;
        public static final int common_city_wish_text = 2131886578;
        public static final int common_confirm = 2131886579;
        public static final int common_net_error_tip = 2131886580;
        public static final int common_project_no_exist_tip = 2131886581;
        public static final int common_share_status_error = 2131886582;
        public static final int common_ticket_empty_tip = 2131886583;
        public static final int common_tips_read_agree_service_terms = 2131886584;
        public static final int commonui_data_empty = 2131886588;
        public static final int commonui_exception = 2131886589;
        public static final int commonui_expand = 2131886590;
        public static final int commonui_nodata = 2131886594;
        public static final int commonui_refresh = 2131886595;
        public static final int commonui_unexpand = 2131886596;
        public static final int community_search_tip = 2131886608;
        public static final int confirm = 2131886611;
        public static final int confirm_forceupdate_cancel = 2131886613;
        public static final int confirm_forceupdate_install = 2131886614;
        public static final int confirm_install_hint = 2131886615;
        public static final int confirm_install_hint1 = 2131886616;
        public static final int conpon_type_text = 2131886618;
        public static final int corner = 2131886619;
        public static final int coupon_add_title = 2131886621;
        public static final int coupon_batch_to_be_activated = 2131886625;
        public static final int coupon_bind_errer_retry = 2131886626;
        public static final int coupon_call_app_alert = 2131886627;
        public static final int coupon_code_errer_invalid = 2131886628;
        public static final int coupon_dm_item_title = 2131886629;
        public static final int coupon_expire_date = 2131886630;
        public static final int coupon_get_title = 2131886631;
        public static final int coupon_input_code = 2131886632;
        public static final int coupon_input_hint = 2131886633;
        public static final int coupon_item_title = 2131886634;
        public static final int coupon_select_type = 2131886636;
        public static final int coupon_success = 2131886637;
        public static final int coupon_timer_text = 2131886638;
        public static final int cube_ptr_hours_ago = 2131886639;
        public static final int cube_ptr_last_update = 2131886640;
        public static final int cube_ptr_minutes_ago = 2131886641;
        public static final int cube_ptr_pull_down = 2131886642;
        public static final int cube_ptr_pull_down_to_refresh = 2131886643;
        public static final int cube_ptr_refresh_complete = 2131886644;
        public static final int cube_ptr_refreshing = 2131886645;
        public static final int cube_ptr_release_to_refresh = 2131886646;
        public static final int cube_ptr_seconds_ago = 2131886647;
        public static final int customer_delete_tips = 2131886648;
        public static final int damai_addreceipt_beijing = 2131886649;
        public static final int damai_addreceipt_keep = 2131886650;
        public static final int damai_addreceipt_name = 2131886651;
        public static final int damai_addreceiptaddress_title = 2131886652;
        public static final int damai_address_select_receiving_address = 2131886653;
        public static final int damai_addresslist_del = 2131886654;
        public static final int damai_addresslist_del_failure_toast = 2131886655;
        public static final int damai_addresslist_del_success_toast = 2131886656;
        public static final int damai_addresslist_operation = 2131886657;
        public static final int damai_base_net_toast = 2131886658;
        public static final int damai_channel_search_title = 2131886659;
        public static final int damai_citylist_whole_country = 2131886660;
        public static final int damai_detail_wantsee_click_message = 2131886661;
        public static final int damai_detail_wantsee_dialog_message = 2131886662;
        public static final int damai_filmdetail_share_text = 2131886663;
        public static final int damai_goodregesiter_out_stock_fail = 2131886664;
        public static final int damai_homepage_commented_tips = 2131886665;
        public static final int damai_kaishoudengji_fail = 2131886666;
        public static final int damai_main_subscribed_02 = 2131886667;
        public static final int damai_project_wantsee = 2131886668;
        public static final int damai_projectdetail_tbd = 2131886669;
        public static final int damai_search_prize = 2131886670;
        public static final int damai_share_circle_friends = 2131886671;
        public static final int damai_share_circle_load_toast = 2131886672;
        public static final int damai_share_dingding = 2131886673;
        public static final int damai_share_micro_channel_friends = 2131886674;
        public static final int damai_share_qq_friends = 2131886675;
        public static final int damai_sharesina_parameter_error_toast = 2131886676;
        public static final int damai_sharesina_share_sina_weibo = 2131886677;
        public static final int damai_webviewkefu_activity_introduction_title = 2131886678;
        public static final int damai_yuyuexiangkan_fail = 2131886679;
        /**
         * The number in a data_string_* name is not an index. data_string_012 is 2131886685 and
         * data_string_016 is 2131886686, so the values run on by one while the names skip.
         * data_string_045 (2131886693) directly follows data_string_022 (2131886692).
         */
        public static final int data_string_007 = 2131886680;
        public static final int data_string_008 = 2131886681;
        public static final int data_string_009 = 2131886682;
        public static final int data_string_010 = 2131886683;
        public static final int data_string_011 = 2131886684;
        public static final int data_string_012 = 2131886685;
        public static final int data_string_016 = 2131886686;
        public static final int data_string_017 = 2131886687;
        public static final int data_string_018 = 2131886688;
        public static final int data_string_019 = 2131886689;
        public static final int data_string_020 = 2131886690;
        public static final int data_string_021 = 2131886691;
        public static final int data_string_022 = 2131886692;
        public static final int data_string_045 = 2131886693;
        public static final int dd_not_install = 2131886694;
        public static final int dd_not_support_api = 2131886695;
        public static final int default_error_message = 2131886696;
        public static final int default_popup_window_title = 2131886697;
        public static final int delete = 2131886698;
        public static final int diagnosis_btn_cancel = 2131886707;
        public static final int diagnosis_btn_start = 2131886708;
        public static final int diagnosis_error_connection_btn = 2131886709;
        public static final int diagnosis_error_connection_content_1 = 2131886710;
        public static final int diagnosis_error_connection_content_2 = 2131886711;
        public static final int diagnosis_error_connection_subtitle_1 = 2131886712;
        public static final int diagnosis_error_connection_subtitle_2 = 2131886713;
        public static final int diagnosis_error_connection_title = 2131886714;
        public static final int diagnosis_no_network_tips = 2131886715;
        public static final int diagnosis_no_network_title = 2131886716;
        public static final int diagnosis_ok_btn = 2131886717;
        public static final int diagnosis_ok_content = 2131886718;
        public static final int diagnosis_ok_subtitle = 2131886719;
        public static final int diagnosis_ok_title = 2131886720;
        public static final int diagnosis_permission_btn = 2131886721;
        public static final int diagnosis_permission_content = 2131886722;
        public static final int diagnosis_permission_subtitle = 2131886723;
        public static final int diagnosis_permission_title = 2131886724;
        public static final int diagnosis_proxy_btn = 2131886725;
        public static final int diagnosis_proxy_content = 2131886726;
        public static final int diagnosis_proxy_subtitle = 2131886727;
        public static final int diagnosis_proxy_title = 2131886728;
        public static final int diagnosis_server_btn = 2131886729;
        public static final int diagnosis_server_content = 2131886730;
        public static final int diagnosis_server_subtitle = 2131886731;
        public static final int diagnosis_server_title = 2131886732;
        public static final int diagnosis_signal_btn = 2131886733;
        public static final int diagnosis_signal_content_1 = 2131886734;
        public static final int diagnosis_signal_content_2 = 2131886735;
        public static final int diagnosis_signal_content_3 = 2131886736;
        public static final int diagnosis_signal_content_4 = 2131886737;
        public static final int diagnosis_signal_subtitle_1 = 2131886738;
        public static final int diagnosis_signal_subtitle_2 = 2131886739;
        public static final int diagnosis_signal_subtitle_3 = 2131886740;
        public static final int diagnosis_signal_subtitle_4 = 2131886741;
        public static final int diagnosis_signal_title = 2131886742;
        public static final int diagnosis_title_default = 2131886743;
        public static final int diagnosis_title_ing = 2131886744;
        public static final int dialog_festival_title = 2131886745;
        public static final int dialog_message_update_newversion = 2131886746;
        public static final int dialog_title_update_progress = 2131886747;
        public static final int dinamic_string = 2131886755;
        public static final int director_prefix = 2131886756;
        public static final int discount_button_coupon_exchange_rightnow = 2131886758;
        public static final int discount_button_coupon_getuse = 2131886759;
        public static final int discount_button_coupon_use = 2131886761;
        public static final int discount_button_coupon_use_rightnow = 2131886762;
        public static final int discount_button_text1 = 2131886763;
        public static final int discount_button_text2 = 2131886764;
        public static final int discovery_selected = 2131886765;
        public static final int discuss_count_text = 2131886766;
        public static final int discuss_load_error = 2131886768;
        public static final int discuss_load_error_reload = 2131886769;
        public static final int dm_privilege_empty_hint = 2131886772;
        public static final int dm_privilege_invalid_btn = 2131886773;
        public static final int dm_privilege_invalid_hint = 2131886774;
        public static final int dm_rank_project_ipuv = 2131886775;
        public static final int dm_rank_project_score = 2131886776;
        public static final int dm_rank_project_want_see = 2131886777;
        public static final int dontremind = 2131886778;
        public static final int double_layer = 2131886779;
        public static final int dropdown_menu = 2131886780;
        public static final int during_special = 2131886782;
        public static final int easter_egg_default_label = 2131886783;
        public static final int easter_egg_format_label = 2131886784;
        public static final int easter_egg_format_label_long = 2131886785;
        public static final int edit_contacts_title_text = 2131886789;
        public static final int empty_filmcomment_by_want = 2131886790;
        public static final int empty_filmcomment_by_watched = 2131886791;
        public static final int empty_user_phone_tip = 2131886793;
        public static final int endorse_ticket = 2131886794;
        public static final int endorsing = 2131886795;
        public static final int errcode_cancel = 2131886796;
        public static final int errcode_deny = 2131886797;
        public static final int errcode_send_fail = 2131886798;
        public static final int errcode_success = 2131886799;
        public static final int errcode_unknown = 2131886800;
        public static final int error_city_not_support_seat = 2131886801;
        public static final int error_icon_content_description = 2131886802;
        public static final int error_login_cancel = 2131886803;
        public static final int error_message_70003 = 2131886804;
        public static final int error_network_btn = 2131886805;
        public static final int error_no_ranking = 2131886807;
        public static final int error_system_cinema_51000 = 2131886808;
        public static final int error_system_failure = 2131886809;
        public static final int evaluate_list_title_num = 2131886810;
        public static final int evaluate_my_entry = 2131886811;
        public static final int exception = 2131886812;
        public static final int exception_item = 2131886813;
        public static final int exchange_ticket = 2131886814;
        public static final int exit = 2131886815;
        public static final int expire_date = 2131886818;
        public static final int exposed_dropdown_menu_content_description = 2131886820;
        public static final int fab_transformation_scrim_behavior = 2131886825;
        public static final int fab_transformation_sheet_behavior = 2131886826;
        public static final int faceverify_realname_auth_cardid_hint = 2131886986;
        public static final int faceverify_realname_auth_name_hint = 2131886987;
        public static final int faceverify_realname_title = 2131886988;
        public static final int fans_list_empty = 2131886993;
        public static final int feed_film_comment_evaluation_1 = 2131886997;
        public static final int feed_film_comment_evaluation_2 = 2131886998;
        public static final int feed_film_comment_evaluation_3 = 2131886999;
        public static final int feed_film_comment_evaluation_4 = 2131887000;
        public static final int feed_film_comment_evaluation_5 = 2131887001;
        public static final int festival_coupon = 2131887011;
        public static final int film_comment_block_num = 2131887012;
        public static final int film_comment_dialog_guide_tip = 2131887018;
        public static final int film_comment_dialog_score = 2131887019;
        public static final int film_comment_dialog_title = 2131887020;
        public static final int film_comment_evaluation_1 = 2131887021;
        public static final int film_comment_evaluation_1_v2 = 2131887022;
        public static final int film_comment_evaluation_2 = 2131887023;
        public static final int film_comment_evaluation_2_v2 = 2131887024;
        public static final int film_comment_evaluation_3 = 2131887025;
        public static final int film_comment_evaluation_3_v2 = 2131887026;
        public static final int film_comment_evaluation_4 = 2131887027;
        public static final int film_comment_evaluation_4_v2 = 2131887028;
        public static final int film_comment_evaluation_5 = 2131887029;
        public static final int film_comment_evaluation_5_text = 2131887030;
        public static final int film_comment_evaluation_5_v2 = 2131887031;
        public static final int film_comment_num = 2131887034;
        public static final int film_comment_num3 = 2131887035;
        public static final int film_comment_num_zore = 2131887036;
        public static final int film_detail_all_photo = 2131887039;
        public static final int film_detail_all_tag = 2131887040;
        public static final int film_detail_all_video = 2131887041;
        public static final int film_detail_article_list_title = 2131887042;
        public static final int film_detail_article_num = 2131887043;
        public static final int film_detail_article_title = 2131887044;
        public static final int film_detail_background_title = 2131887045;
        public static final int film_detail_boxoffice_more = 2131887046;
        public static final int film_detail_boxoffice_title = 2131887047;
        public static final int film_detail_comment_add = 2131887048;
        public static final int film_detail_comment_block_left = 2131887049;
        public static final int film_detail_comment_done = 2131887050;
        public static final int film_detail_comment_empty = 2131887051;
        public static final int film_detail_comment_mine = 2131887052;
        public static final int film_detail_comment_tip = 2131887053;
        public static final int film_detail_comment_user = 2131887054;
        public static final int film_detail_comment_want = 2131887055;
        public static final int film_detail_coupon_timer_text = 2131887056;
        public static final int film_detail_deep_article_num = 2131887057;
        public static final int film_detail_deep_article_title = 2131887058;
        public static final int film_detail_discuss_zone = 2131887059;
        public static final int film_detail_dynamic_article_title = 2131887060;
        public static final int film_detail_friend_comment_block_left = 2131887062;
        public static final int film_detail_friend_list_title = 2131887063;
        public static final int film_detail_friend_marker_desc = 2131887064;
        public static final int film_detail_friend_remark_1 = 2131887065;
        public static final int film_detail_friend_remark_n = 2131887066;
        public static final int film_detail_info_roles_num = 2131887067;
        public static final int film_detail_info_title = 2131887068;
        public static final int film_detail_info_trailers_num = 2131887069;
        public static final int film_detail_info_video_num = 2131887070;
        public static final int film_detail_intro_title = 2131887071;
        public static final int film_detail_marker_desc = 2131887072;
        public static final int film_detail_no_comment_tip = 2131887073;
        public static final int film_detail_no_preschedule_remark = 2131887074;
        public static final int film_detail_preschedule_remark_desc = 2131887075;
        public static final int film_detail_preschedule_remark_desc_new = 2131887076;
        public static final int film_detail_prize_title = 2131887077;
        public static final int film_detail_pro_comment = 2131887078;
        public static final int film_detail_pro_comment_num = 2131887079;
        public static final int film_detail_profession_comment_title = 2131887080;
        public static final int film_detail_profession_remark_desc = 2131887081;
        public static final int film_detail_remark_count = 2131887082;
        public static final int film_detail_tip_title = 2131887086;
        public static final int film_detail_topic_list_title = 2131887088;
        public static final int film_detail_topic_num = 2131887089;
        public static final int film_detail_topic_title = 2131887090;
        public static final int film_detail_trailers = 2131887091;
        public static final int film_detail_video = 2131887104;
        public static final int film_detail_want_desc = 2131887105;
        public static final int film_detail_wow_subtitle = 2131887106;
        public static final int film_detail_wow_title = 2131887107;
        public static final int film_detail_youku_block_title = 2131887108;
        public static final int film_detail_youku_desc = 2131887109;
        public static final int film_detail_youku_dialog_button = 2131887110;
        public static final int film_detail_youku_dialog_desc1 = 2131887111;
        public static final int film_detail_youku_dialog_desc2 = 2131887112;
        public static final int film_detail_youku_dialog_title = 2131887113;
        public static final int film_detail_youku_title = 2131887114;
        public static final int film_detaler_error = 2131887115;
        public static final int film_detaler_error_def = 2131887116;
        public static final int film_duration_minute_postfix = 2131887117;
        public static final int film_friend_comment_num1 = 2131887118;
        public static final int film_friend_comment_num2 = 2131887119;
        public static final int film_list_error_btn_52000_56003 = 2131887120;
        public static final int film_list_error_message_250009 = 2131887121;
        public static final int film_list_error_message_52000 = 2131887122;
        public static final int film_list_error_message_56003 = 2131887123;
        public static final int film_mark_zhoubian = 2131887124;
        public static final int film_mark_zixun = 2131887125;
        public static final int film_open_day_list_title = 2131887127;
        public static final int film_open_day_postfix = 2131887128;
        public static final int film_open_day_postfix2 = 2131887129;
        public static final int film_open_day_postfix3 = 2131887130;
        public static final int film_open_day_postfix4 = 2131887131;
        public static final int film_open_day_postfix5 = 2131887132;
        public static final int film_poster_all_photo = 2131887133;
        public static final int film_search_empty = 2131887135;
        public static final int film_search_empty_desc = 2131887136;
        public static final int film_search_empty_desc_format = 2131887137;
        public static final int first_weekend_boxoffice = 2131887153;
        public static final int flash_packet_atmosphere_lottie_url = 2131887154;
        public static final int flash_packet_tag_lottie_url = 2131887155;
        public static final int follow = 2131887257;
        public static final int followed = 2131887258;
        public static final int framework_on_refresh_release = 2131887280;
        public static final int framework_pull_refresh = 2131887281;
        public static final int framework_release_refresh = 2131887282;
        public static final int framework_second = 2131887283;
        public static final int framework_second_guide_tip = 2131887284;
        public static final int framework_second_tip = 2131887285;
        public static final int friend_comment_empty = 2131887286;
        public static final int friend_watch_num1 = 2131887287;
        public static final int friend_watch_num2 = 2131887288;
        public static final int gen_text_all = 2131887291;
        public static final int go_login = 2131887299;
        public static final int goods_pay_result_paying_desc = 2131887302;
        public static final int goods_pay_result_title = 2131887303;
        public static final int goto_buy_tip = 2131887304;
        public static final int group_booking_timer_text = 2131887305;
        public static final int group_movie_people_num = 2131887307;
        public static final int h5_ic_arrow_back = 2131887313;
        public static final int h5_ic_settings = 2131887314;
        public static final int h5_ic_share = 2131887315;
        public static final int hall_tip_behavior = 2131887319;
        public static final int happy_icon_need = 2131887320;
        public static final int has_no_schedule = 2131887321;
        public static final int has_no_schedule_for_show = 2131887322;
        public static final int header_behavior = 2131887323;
        public static final int hide_bottom_view_on_scroll_behavior = 2131887328;
        public static final int hms_apk_not_installed_hints = 2131887331;
        public static final int hms_bindfaildlg_message = 2131887332;
        public static final int hms_bindfaildlg_title = 2131887333;
        public static final int hms_confirm = 2131887334;
        public static final int hms_is_spoof = 2131887335;
        public static final int hms_push_channel = 2131887336;
        public static final int hms_push_google = 2131887337;
        public static final int hms_push_vmall = 2131887338;
        public static final int hms_spoof_hints = 2131887339;
        public static final int home_item_see_all = 2131887347;
        public static final int home_search_tip = 2131887350;
        public static final int homepage_buy = 2131887353;
        public static final int homepage_eva_grade_tip = 2131887354;
        public static final int homepage_pre = 2131887355;
        public static final int homepage_watch_film = 2131887356;
        public static final int i_want_to_see = 2131887361;
        public static final int i_want_to_see_v2 = 2131887362;
        public static final int icon_content_description = 2131887363;
        public static final int icon_font_add = 2131887364;
        public static final int icon_font_add_fill = 2131887365;
        public static final int icon_font_arrow_back = 2131887366;
        public static final int icon_font_arrow_down = 2131887367;
        public static final int icon_font_arrow_normal_down = 2131887368;
        public static final int icon_font_arrow_right = 2131887369;
        public static final int icon_font_arrow_right_fill = 2131887370;
        public static final int icon_font_arrow_up = 2131887371;
        public static final int icon_font_bank_special_offer = 2131887372;
        public static final int icon_font_billboard_down = 2131887373;
        public static final int icon_font_billboard_new = 2131887374;
        public static final int icon_font_billboard_not_change = 2131887375;
        public static final int icon_font_billboard_up = 2131887376;
        public static final int icon_font_block_more = 2131887377;
        public static final int icon_font_box_office = 2131887378;
        public static final int icon_font_calendar = 2131887379;
        public static final int icon_font_check_icon = 2131887380;
        public static final int icon_font_check_icon_fill = 2131887381;
        public static final int icon_font_checked = 2131887382;
        public static final int icon_font_cinema_card = 2131887383;
        public static final int icon_font_close = 2131887384;
        public static final int icon_font_close_bold = 2131887385;
        public static final int icon_font_close_line = 2131887386;
        public static final int icon_font_collect_fill = 2131887387;
        public static final int icon_font_collected = 2131887388;
        public static final int icon_font_colon_end = 2131887389;
        public static final int icon_font_colon_start = 2131887390;
        public static final int icon_font_comment_icon = 2131887391;
        public static final int icon_font_community_add = 2131887392;
        public static final int icon_font_coupon = 2131887393;
        public static final int icon_font_data_line = 2131887394;
        public static final int icon_font_delete = 2131887395;
        public static final int icon_font_down_small = 2131887396;
        public static final int icon_font_edit_stroke = 2131887397;
        public static final int icon_font_electronic_icon = 2131887398;
        public static final int icon_font_eye = 2131887399;
        public static final int icon_font_failed = 2131887400;
        public static final int icon_font_failed_90e = 2131887401;
        public static final int icon_font_favor_fill = 2131887402;
        public static final int icon_font_favor_unfill = 2131887403;
        public static final int icon_font_film_icon = 2131887404;
        public static final int icon_font_film_ticket = 2131887405;
        public static final int icon_font_filter = 2131887406;
        public static final int icon_font_filter_selected = 2131887407;
        public static final int icon_font_fire = 2131887408;
        public static final int icon_font_flash_fill = 2131887409;
        public static final int icon_font_flash_stroke = 2131887410;
        public static final int icon_font_friend = 2131887411;
        public static final int icon_font_gantanhao = 2131887412;
        public static final int icon_font_gift_card = 2131887413;
        public static final int icon_font_has_saw_film = 2131887414;
        public static final int icon_font_header = 2131887415;
        public static final int icon_font_heart_empty = 2131887416;
        public static final int icon_font_heart_favored = 2131887417;
        public static final int icon_font_heart_fill = 2131887418;
        public static final int icon_font_heart_unfavored = 2131887419;
        public static final int icon_font_help = 2131887420;
        public static final int icon_font_left_small = 2131887421;
        public static final int icon_font_like = 2131887422;
        public static final int icon_font_link = 2131887423;
        public static final int icon_font_loading = 2131887424;
        public static final int icon_font_location = 2131887425;
        public static final int icon_font_machine_tip = 2131887426;
        public static final int icon_font_map = 2131887427;
        public static final int icon_font_mark_fill = 2131887428;
        public static final int icon_font_mark_line = 2131887429;
        public static final int icon_font_money_save_card = 2131887430;
        public static final int icon_font_movie_card = 2131887431;
        public static final int icon_font_mute_off = 2131887432;
        public static final int icon_font_mute_on = 2131887433;
        public static final int icon_font_my_address = 2131887434;
        public static final int icon_font_my_audience = 2131887435;
        public static final int icon_font_my_coupons = 2131887436;
        public static final int icon_font_new = 2131887437;
        public static final int icon_font_news_center = 2131887438;
        public static final int icon_font_no_selected = 2131887439;
        public static final int icon_font_notice = 2131887440;
        public static final int icon_font_notice_fill = 2131887441;
        public static final int icon_font_order_recommend_film = 2131887442;
        public static final int icon_font_personal_setting_icon = 2131887443;
        public static final int icon_font_phone = 2131887444;
        public static final int icon_font_play = 2131887445;
        public static final int icon_font_play_next = 2131887446;
        public static final int icon_font_plus = 2131887447;
        public static final int icon_font_publish_icon = 2131887448;
        public static final int icon_font_ranking = 2131887449;
        public static final int icon_font_reduce_line = 2131887450;
        public static final int icon_font_refresh = 2131887451;
        public static final int icon_font_replay = 2131887452;
        public static final int icon_font_report = 2131887453;
        public static final int icon_font_reward = 2131887454;
        public static final int icon_font_right_small = 2131887455;
        public static final int icon_font_safe = 2131887456;
        public static final int icon_font_safe_watch = 2131887457;
        public static final int icon_font_save = 2131887458;
        public static final int icon_font_scan_album = 2131887459;
        public static final int icon_font_scan_flash = 2131887460;
        public static final int icon_font_score_star = 2131887461;
        public static final int icon_font_search = 2131887462;
        public static final int icon_font_selected_no = 2131887463;
        public static final int icon_font_share = 2131887464;
        public static final int icon_font_share_icon = 2131887465;
        public static final int icon_font_share_round = 2131887466;
        public static final int icon_font_show = 2131887467;
        public static final int icon_font_special_offer = 2131887468;
        public static final int icon_font_status_endorsed = 2131887469;
        public static final int icon_font_status_exchanged = 2131887470;
        public static final int icon_font_status_expire = 2131887471;
        public static final int icon_font_status_invalided = 2131887472;
        public static final int icon_font_status_refunded = 2131887473;
        public static final int icon_font_status_refundfail = 2131887474;
        public static final int icon_font_status_robbed = 2131887475;
        public static final int icon_font_status_showover = 2131887476;
        public static final int icon_font_status_used = 2131887477;
        public static final int icon_font_status_using = 2131887478;
        public static final int icon_font_success = 2131887479;
        public static final int icon_font_success_90d = 2131887480;
        public static final int icon_font_test = 2131887481;
        public static final int icon_font_three_point_more = 2131887482;
        public static final int icon_font_ticket = 2131887483;
        public static final int icon_font_ticket_call_phone = 2131887484;
        public static final int icon_font_ticket_location = 2131887485;
        public static final int icon_font_ticket_time_wait = 2131887486;
        public static final int icon_font_time_fill = 2131887487;
        public static final int icon_font_time_line = 2131887488;
        public static final int icon_font_tip_icon = 2131887489;
        public static final int icon_font_titlebar_back = 2131887490;
        public static final int icon_font_to_top = 2131887491;
        public static final int icon_font_topic_fill = 2131887492;
        public static final int icon_font_topic_fuhao = 2131887493;
        public static final int icon_font_tpp_secretary = 2131887494;
        public static final int icon_font_up_small = 2131887495;
        public static final int icon_font_wallet = 2131887496;
        public static final int icon_font_wheat_left = 2131887497;
        public static final int icon_font_wheat_right = 2131887498;
        public static final int icon_font_wifi = 2131887499;
        public static final int icon_font_write_fill = 2131887500;
        public static final int icon_font_write_stroke = 2131887501;
        public static final int icon_font_youku_choose = 2131887502;
        public static final int icon_font_zoom = 2131887503;
        public static final int icon_font_zoom_out = 2131887504;
        public static final int icon_gantan = 2131887505;
        public static final int iconf_3d_glass = 2131887506;
        public static final int iconf_add = 2131887507;
        public static final int iconf_add_favor = 2131887508;
        public static final int iconf_add_focus = 2131887509;
        public static final int iconf_add_focus_already = 2131887510;
        public static final int iconf_add_focus_loading = 2131887511;
        public static final int iconf_afternoon = 2131887512;
        public static final int iconf_album = 2131887513;
        public static final int iconf_androidcunchukongjianquanxian = 2131887514;
        public static final int iconf_androidshebeixinxiquanxian = 2131887515;
        public static final int iconf_androidweizhixinxiquanxian = 2131887516;
        public static final int iconf_back = 2131887517;
        public static final int iconf_box_office = 2131887518;
        public static final int iconf_boy = 2131887519;
        public static final int iconf_card_close = 2131887520;
        public static final int iconf_card_success = 2131887521;
        public static final int iconf_card_waiting = 2131887522;
        public static final int iconf_checked = 2131887523;
        public static final int iconf_checked_yes = 2131887524;
        public static final int iconf_cinema_card = 2131887525;
        public static final int iconf_cinema_phone = 2131887527;
        public static final int iconf_close = 2131887528;
        public static final int iconf_close_broadcast = 2131887529;
        public static final int iconf_comment_down_arrow = 2131887530;
        public static final int iconf_comment_up_arrow = 2131887531;
        public static final int iconf_community_close = 2131887532;
        public static final int iconf_content_tips = 2131887533;
        public static final int iconf_damai_logo = 2131887534;
        public static final int iconf_decorate_arrow_right = 2131887535;
        public static final int iconf_delete_comment = 2131887536;
        public static final int iconf_derivatives = 2131887537;
        public static final int iconf_diamond = 2131887538;
        public static final int iconf_disabled = 2131887539;
        public static final int iconf_discover_film_detail = 2131887540;
        public static final int iconf_discover_share = 2131887541;
        public static final int iconf_discuss_subject = 2131887542;
        public static final int iconf_do_reply = 2131887543;
        public static final int iconf_do_write_comment = 2131887544;
        public static final int iconf_done = 2131887545;
        public static final int iconf_dont_support = 2131887546;
        public static final int iconf_down_arrow = 2131887547;
        public static final int iconf_down_arrow_73 = 2131887548;
        public static final int iconf_easter_egg = 2131887549;
        public static final int iconf_easter_egg_arrow = 2131887550;
        public static final int iconf_edit = 2131887551;
        public static final int iconf_edit_comment = 2131887552;
        public static final int iconf_edit_comment2 = 2131887553;
        public static final int iconf_empty_reply = 2131887554;
        public static final int iconf_enabled = 2131887555;
        public static final int iconf_endorse = 2131887556;
        public static final int iconf_error = 2131887557;
        public static final int iconf_exchanged = 2131887558;
        public static final int iconf_exclamation = 2131887559;
        public static final int iconf_extend = 2131887560;
        public static final int iconf_favor_cinema = 2131887561;
        public static final int iconf_festival_date = 2131887562;
        public static final int iconf_festival_schedule_delete = 2131887563;
        public static final int iconf_film_bg = 2131887565;
        public static final int iconf_filter = 2131887567;
        public static final int iconf_filter_selected = 2131887568;
        public static final int iconf_friend = 2131887569;
        public static final int iconf_genghuanjuzhao = 2131887570;
        public static final int iconf_gif_icon = 2131887571;
        public static final int iconf_girl = 2131887572;
        public static final int iconf_gou = 2131887573;
        public static final int iconf_have_done = 2131887574;
        public static final int iconf_hint = 2131887575;
        public static final int iconf_home_tab_cinema = 2131887576;
        public static final int iconf_home_tab_cinema_selected = 2131887577;
        public static final int iconf_home_tab_discovery = 2131887578;
        public static final int iconf_home_tab_discovery_selected = 2131887579;
        public static final int iconf_home_tab_film = 2131887580;
        public static final int iconf_home_tab_film_selected = 2131887581;
        public static final int iconf_home_tab_performance = 2131887582;
        public static final int iconf_home_tab_performance_selected = 2131887583;
        public static final int iconf_home_tab_profile = 2131887584;
        public static final int iconf_home_tab_profile_selected = 2131887585;
        public static final int iconf_info = 2131887586;
        public static final int iconf_invalid = 2131887587;
        public static final int iconf_is_add_favor = 2131887588;
        public static final int iconf_jianshao = 2131887589;
        public static final int iconf_large = 2131887590;
        public static final int iconf_left_arrow_bold = 2131887591;
        public static final int iconf_live_show = 2131887592;
        public static final int iconf_loc_info = 2131887593;
        public static final int iconf_loc_info2 = 2131887594;
        public static final int iconf_locate = 2131887595;
        public static final int iconf_long_video_brightness = 2131887596;
        public static final int iconf_long_video_film_detail_entry = 2131887597;
        public static final int iconf_long_video_full_screen = 2131887598;
        public static final int iconf_long_video_next = 2131887599;
        public static final int iconf_long_video_pause = 2131887600;
        public static final int iconf_long_video_play = 2131887601;
        public static final int iconf_long_video_try_see_again_icon = 2131887602;
        public static final int iconf_long_video_try_see_again_text = 2131887603;
        public static final int iconf_long_video_un_full_screen = 2131887604;
        public static final int iconf_long_video_volume = 2131887605;
        public static final int iconf_long_video_volume_silence = 2131887606;
        public static final int iconf_machine_tip = 2131887607;
        public static final int iconf_mall = 2131887608;
        public static final int iconf_map = 2131887609;
        public static final int iconf_map2 = 2131887610;
        public static final int iconf_member_tag = 2131887611;
        public static final int iconf_member_xp = 2131887612;
        public static final int iconf_messages = 2131887613;
        public static final int iconf_miracast_icon = 2131887614;
        public static final int iconf_miracast_wifi_connected = 2131887615;
        public static final int iconf_miracast_wifi_disconnected = 2131887616;
        public static final int iconf_morning = 2131887617;
        public static final int iconf_muted = 2131887618;
        public static final int iconf_my_coupons = 2131887619;
        public static final int iconf_my_tickets = 2131887621;
        public static final int iconf_my_tickets_new = 2131887622;
        public static final int iconf_nearby = 2131887623;
        public static final int iconf_next_video = 2131887624;
        public static final int iconf_night = 2131887625;
        public static final int iconf_no_discuss = 2131887626;
        public static final int iconf_notice = 2131887627;
        public static final int iconf_off_muted = 2131887628;
        public static final int iconf_off_single_close = 2131887629;
        public static final int iconf_off_single_dialog_close = 2131887630;
        public static final int iconf_overdue = 2131887631;
        public static final int iconf_phone = 2131887633;
        public static final int iconf_phone2 = 2131887634;
        public static final int iconf_phone3 = 2131887635;
        public static final int iconf_phone_book = 2131887636;
        public static final int iconf_play = 2131887637;
        public static final int iconf_portrait_video_add_favor = 2131887638;
        public static final int iconf_portrait_video_comment = 2131887639;
        public static final int iconf_portrait_video_open_index = 2131887640;
        public static final int iconf_portrait_video_open_index_arrow = 2131887641;
        public static final int iconf_portrait_video_share = 2131887642;
        public static final int iconf_question_mark = 2131887643;
        public static final int iconf_rank_watched_down = 2131887644;
        public static final int iconf_rank_watched_hold = 2131887645;
        public static final int iconf_rank_watched_icon = 2131887646;
        public static final int iconf_rank_watched_up = 2131887647;
        public static final int iconf_refresh = 2131887648;
        public static final int iconf_refund = 2131887649;
        public static final int iconf_refund_step_1 = 2131887650;
        public static final int iconf_refund_step_2 = 2131887651;
        public static final int iconf_refund_step_3 = 2131887652;
        public static final int iconf_refund_step_4 = 2131887653;
        public static final int iconf_refunded = 2131887654;
        public static final int iconf_refunded_fail = 2131887655;
        public static final int iconf_refunding = 2131887656;
        public static final int iconf_replay = 2131887657;
        public static final int iconf_report = 2131887658;
        public static final int iconf_right_arrow = 2131887659;
        public static final int iconf_right_arrow_73 = 2131887660;
        public static final int iconf_right_arrow_bold = 2131887661;
        public static final int iconf_riqian = 2131887662;
        public static final int iconf_round_check_fill = 2131887663;
        public static final int iconf_round_close = 2131887664;
        public static final int iconf_route = 2131887665;
        public static final int iconf_route_bus = 2131887666;
        public static final int iconf_route_drive = 2131887667;
        public static final int iconf_route_walk = 2131887668;
        public static final int iconf_scan = 2131887669;
        public static final int iconf_scan_flash = 2131887670;
        public static final int iconf_scan_img = 2131887671;
        public static final int iconf_schedule_close_broadcast = 2131887672;
        public static final int iconf_search = 2131887673;
        public static final int iconf_selected_no = 2131887674;
        public static final int iconf_selected_yes = 2131887675;
        public static final int iconf_share = 2131887676;
        public static final int iconf_share_comment = 2131887677;
        public static final int iconf_shown = 2131887679;
        public static final int iconf_small = 2131887680;
        public static final int iconf_snack = 2131887681;
        public static final int iconf_state_fail = 2131887682;
        public static final int iconf_state_success = 2131887683;
        public static final int iconf_station = 2131887684;
        public static final int iconf_subject_pound = 2131887685;
        public static final int iconf_success_fill = 2131887686;
        public static final int iconf_take_photo = 2131887687;
        public static final int iconf_template_arrow_down = 2131887688;
        public static final int iconf_template_checked = 2131887689;
        public static final int iconf_template_download = 2131887690;
        public static final int iconf_template_download_arrow = 2131887691;
        public static final int iconf_template_download_bg = 2131887692;
        public static final int iconf_template_image = 2131887693;
        public static final int iconf_template_preview_close = 2131887694;
        public static final int iconf_template_refresh = 2131887695;
        public static final int iconf_template_select = 2131887696;
        public static final int iconf_template_share = 2131887697;
        public static final int iconf_ticket_tip = 2131887698;
        public static final int iconf_time = 2131887699;
        public static final int iconf_titlebar_map = 2131887700;
        public static final int iconf_tuipiaowuyou = 2131887701;
        public static final int iconf_un_favor_cinema = 2131887702;
        public static final int iconf_up_arrow = 2131887703;
        public static final int iconf_up_arrow_73 = 2131887704;
        public static final int iconf_used = 2131887705;
        public static final int iconf_usersetting = 2131887706;
        public static final int iconf_using = 2131887707;
        public static final int iconf_valid_period = 2131887708;
        public static final int iconf_vertical_video_film_info = 2131887709;
        public static final int iconf_vertical_video_un_full_screen = 2131887710;
        public static final int iconf_video = 2131887711;
        public static final int iconf_video_play = 2131887712;
        public static final int iconf_vod_play = 2131887713;
        public static final int iconf_want = 2131887714;
        public static final int iconf_want_icon = 2131887715;
        public static final int iconf_want_watch = 2131887716;
        public static final int iconf_wanted = 2131887717;
        public static final int iconf_warning = 2131887718;
        public static final int iconf_watched = 2131887719;
        public static final int iconf_watched_icon = 2131887720;
        public static final int iconf_weibo = 2131887721;
        public static final int iconf_yianchu = 2131887722;
        public static final int iconf_yianchu_new = 2131887723;
        public static final int iconf_youku = 2131887724;
        public static final int iconf_zengjia = 2131887725;
        public static final int iconfont_Daohangguanbi18 = 2131887726;
        public static final int iconfont_Dining = 2131887727;
        public static final int iconfont_Fucengguanbi18 = 2131887728;
        public static final int iconfont_Gengduo18 = 2131887729;
        public static final int iconfont_Inprocessing = 2131887730;
        public static final int iconfont_Path = 2131887731;
        public static final int iconfont_Path1 = 2131887732;
        public static final int iconfont_Successfulpayment = 2131887733;
        public static final int iconfont_Zhuanzai16 = 2131887734;
        public static final int iconfont_a_bixinyoubangzhu2x = 2131887735;
        public static final int iconfont_a_huaban2x = 2131887736;
        public static final int iconfont_a_maizuoheyanguanli = 2131887737;
        public static final int iconfont_a_maizuoxiaoshouguanli = 2131887738;
        public static final int iconfont_a_saomaxin = 2131887739;
        public static final int iconfont_ahuaban2x = 2131887740;
        public static final int iconfont_album = 2131887741;
        public static final int iconfont_arrow_down = 2131887742;
        public static final int iconfont_arrow_up = 2131887743;
        public static final int iconfont_back = 2131887744;
        public static final int iconfont_bangzhuzhongxin24 = 2131887745;
        public static final int iconfont_banpingfenmian_24 = 2131887746;
        public static final int iconfont_baocuntupian32 = 2131887747;
        public static final int iconfont_bianji = 2131887748;
        public static final int iconfont_bianji16 = 2131887749;
        public static final int iconfont_bianji18 = 2131887750;
        public static final int iconfont_bianji24 = 2131887751;
        public static final int iconfont_bianji_ = 2131887752;
        public static final int iconfont_biaoqian16 = 2131887753;
        public static final int iconfont_biaoqian_ = 2131887754;
        public static final int iconfont_biaoqing32 = 2131887755;
        public static final int iconfont_bofang22 = 2131887756;
        public static final int iconfont_bofang32 = 2131887757;
        public static final int iconfont_butongzhi16 = 2131887758;
        public static final int iconfont_chakandingdan = 2131887759;
        public static final int iconfont_changbingjiantou = 2131887760;
        public static final int iconfont_changciqiehuanhoujiantou = 2131887761;
        public static final int iconfont_changyonggoupiaoren48 = 2131887762;
        public static final int iconfont_changyonglianxiren_ = 2131887763;
        public static final int iconfont_chenggong = 2131887764;
        public static final int iconfont_chenggong1 = 2131887765;
        public static final int iconfont_chenggong16 = 2131887766;
        public static final int iconfont_chouti18 = 2131887767;
        public static final int iconfont_ciyuhaoping24 = 2131887768;
        public static final int iconfont_comment = 2131887769;
        public static final int iconfont_comment_like = 2131887770;
        public static final int iconfont_comment_more = 2131887771;
        public static final int iconfont_comment_reply = 2131887772;
        public static final int iconfont_dacha12 = 2131887773;
        public static final int iconfont_dagou12 = 2131887774;
        public static final int iconfont_daifukuan48 = 2131887775;
        public static final int iconfont_daipingjia48 = 2131887776;
        public static final int iconfont_daishouhuo48 = 2131887777;
        public static final int iconfont_danxuan_weixuan_ = 2131887778;
        public static final int iconfont_danxuan_xuanzhong_ = 2131887779;
        public static final int iconfont_danxuanweixuanzhong24 = 2131887780;
        public static final int iconfont_danxuanxuanzhong16 = 2131887781;
        public static final int iconfont_danxuanxuanzhong24 = 2131887782;
        public static final int iconfont_dayi_ = 2131887783;
        public static final int iconfont_dengluzhanghao = 2131887784;
        public static final int iconfont_detail_location = 2131887785;
        public static final int iconfont_detail_seat = 2131887786;
        public static final int iconfont_detail_share = 2131887787;
        public static final int iconfont_dianhua = 2131887788;
        public static final int iconfont_dianhua16 = 2131887789;
        public static final int iconfont_dianpupingfen_24 = 2131887790;
        public static final int iconfont_dianyingpiao = 2131887791;
        public static final int iconfont_dianzan = 2131887792;
        public static final int iconfont_dianzan1 = 2131887793;
        public static final int iconfont_dianzan16 = 2131887794;
        public static final int iconfont_dianzan_ = 2131887795;
        public static final int iconfont_dianzan_dianjitai = 2131887796;
        public static final int iconfont_dianzan_weidianjitai = 2131887797;
        public static final int iconfont_dianzanmian_ = 2131887798;
        public static final int iconfont_dianzanmianxing = 2131887799;
        public static final int iconfont_diliweizhi16 = 2131887800;
        public static final int iconfont_dingdan_ = 2131887801;
        public static final int iconfont_dingdanxiangqingyeerweima_ = 2131887802;
        public static final int iconfont_dingwei12 = 2131887803;
        public static final int iconfont_dingweichangguan_ = 2131887804;
        public static final int iconfont_dingyue12 = 2131887805;
        public static final int iconfont_dingyue48 = 2131887806;
        public static final int iconfont_ditu12 = 2131887807;
        public static final int iconfont_dizhi = 2131887808;
        public static final int iconfont_dizhi12 = 2131887809;
        public static final int iconfont_dizhi_ = 2131887810;
        public static final int iconfont_dizhiguanli48 = 2131887811;
        public static final int iconfont_duihao_ = 2131887812;
        public static final int iconfont_duihaomian_ = 2131887813;
        public static final int iconfont_duihuan_ = 2131887814;
        public static final int iconfont_duoxuan_weixuan_ = 2131887815;
        public static final int iconfont_duoxuan_xuanzhong_ = 2131887816;
        public static final int iconfont_erweima24 = 2131887817;
        public static final int iconfont_eye_hide = 2131887818;
        public static final int iconfont_eye_show = 2131887819;
        public static final int iconfont_fabiao16 = 2131887820;
        public static final int iconfont_fabiao24 = 2131887821;
        public static final int iconfont_fabu_24 = 2131887822;
        public static final int iconfont_fabu_shipin_34 = 2131887823;
        public static final int iconfont_fabu_tupian_34 = 2131887824;
        public static final int iconfont_faceicon_ = 2131887825;
        public static final int iconfont_fangda22 = 2131887826;
        public static final int iconfont_fangdajing_ = 2131887827;
        public static final int iconfont_fanhui = 2131887828;
        public static final int iconfont_fanhui18 = 2131887829;
        public static final int iconfont_fanhui24 = 2131887830;
        public static final int iconfont_fanhuishiqu = 2131887831;
        public static final int iconfont_faxian28 = 2131887832;
        public static final int iconfont_faxian48 = 2131887833;
        public static final int iconfont_fenleiyebofang18 = 2131887834;
        public static final int iconfont_fensi12 = 2131887835;
        public static final int iconfont_fenxiang = 2131887836;
        public static final int iconfont_fenxiang16 = 2131887837;
        public static final int iconfont_fenxiang18 = 2131887838;
        public static final int iconfont_fenxiang24 = 2131887839;
        public static final int iconfont_fenxiang44 = 2131887840;
        public static final int iconfont_fenxiang48 = 2131887841;
        public static final int iconfont_fenxiang_ = 2131887842;
        public static final int iconfont_fenxiang_pengyouquan_24 = 2131887843;
        public static final int iconfont_fenxiang_tupian_24 = 2131887844;
        public static final int iconfont_fenxiang_weibo_24 = 2131887845;
        public static final int iconfont_fenxiang_weixin_24 = 2131887846;
        public static final int iconfont_fenxiang_yinhao_35 = 2131887847;
        public static final int iconfont_fenxiangicon = 2131887848;
        public static final int iconfont_fill_guanbi = 2131887849;
        public static final int iconfont_fill_youhuiquan = 2131887850;
        public static final int iconfont_fucengguanbi16 = 2131887851;
        public static final int iconfont_fuxuanweixuanzhong24 = 2131887852;
        public static final int iconfont_fuxuanxuanzhong24 = 2131887853;
        public static final int iconfont_gantanhao_ = 2131887854;
        public static final int iconfont_gengduo16 = 2131887855;
        public static final int iconfont_gengduo24 = 2131887856;
        public static final int iconfont_gengduoshu = 2131887857;
        public static final int iconfont_gengxin24 = 2131887858;
        public static final int iconfont_gerenshezhi24 = 2131887859;
        public static final int iconfont_gonggao = 2131887860;
        public static final int iconfont_gongyi24 = 2131887861;
        public static final int iconfont_goupiaobaoyou72 = 2131887862;
        public static final int iconfont_goupiaoren24 = 2131887863;
        public static final int iconfont_gouxuan = 2131887864;
        public static final int iconfont_gouxuanweixuanzhong28 = 2131887865;
        public static final int iconfont_gouxuanxuanzhong28 = 2131887866;
        public static final int iconfont_guanbi12 = 2131887867;
        public static final int iconfont_guanbi16 = 2131887868;
        public static final int iconfont_guanbi24 = 2131887869;
        public static final int iconfont_guanbi_ = 2131887870;
        public static final int iconfont_guanbi_28 = 2131887871;
        public static final int iconfont_guanbiyuan_ = 2131887872;
        public static final int iconfont_guanbiyuanxian_ = 2131887873;
        public static final int iconfont_guanyudamai24 = 2131887874;
        public static final int iconfont_guanzhongpingjia = 2131887875;
        public static final int iconfont_guanzhuderen48 = 2131887876;
        public static final int iconfont_guanzhudeyanchu48 = 2131887877;
        public static final int iconfont_guanzhuhehuifu24 = 2131887878;
        public static final int iconfont_huabian = 2131887879;
        public static final int iconfont_huabianfan = 2131887880;
        public static final int iconfont_huanyihuan = 2131887881;
        public static final int iconfont_huidaoquanju = 2131887882;
        public static final int iconfont_huiyuan48 = 2131887883;
        public static final int iconfont_huiyuan_ = 2131887884;
        public static final int iconfont_huiyuanzhongxin24 = 2131887885;
        public static final int iconfont_jiageyangjiaobiao = 2131887886;
        public static final int iconfont_jiahao16 = 2131887887;
        public static final int iconfont_jiahao24 = 2131887888;
        public static final int iconfont_jiahao_ = 2131887889;
        public static final int iconfont_jianpan32 = 2131887890;
        public static final int iconfont_jiantouxiangyou = 2131887891;
        public static final int iconfont_jiantouxiangzuo = 2131887892;
        public static final int iconfont_jiantouzuo = 2131887893;
        public static final int iconfont_jiarujiahao24 = 2131887894;
        public static final int iconfont_jiazai = 2131887895;
        public static final int iconfont_jingyin = 2131887896;
        public static final int iconfont_jinzhi24 = 2131887897;
        public static final int iconfont_jubao = 2131887898;
        public static final int iconfont_jubao1 = 2131887899;
        public static final int iconfont_jubensha = 2131887900;
        public static final int iconfont_juhex = 2131887901;
        public static final int iconfont_kefu = 2131887902;
        public static final int iconfont_kefu_ = 2131887903;
        public static final int iconfont_kefu_16 = 2131887904;
        public static final int iconfont_kefudianhua24 = 2131887905;
        public static final int iconfont_liaotian24 = 2131887906;
        public static final int iconfont_light_off = 2131887907;
        public static final int iconfont_light_on = 2131887908;
        public static final int iconfont_line_guanbi = 2131887909;
        public static final int iconfont_lingdang_ = 2131887910;
        public static final int iconfont_lingguangle = 2131887911;
        public static final int iconfont_lishipiao16 = 2131887912;
        public static final int iconfont_maixiaomi24 = 2131887913;
        public static final int iconfont_meibangzhu = 2131887914;
        public static final int iconfont_meinfo = 2131887915;
        public static final int iconfont_melook1 = 2131887916;
        public static final int iconfont_memember1 = 2131887917;
        public static final int iconfont_memoney1 = 2131887918;
        public static final int iconfont_meorders1 = 2131887919;
        public static final int iconfont_mepublicbenefit1 = 2131887920;
        public static final int iconfont_meservice1 = 2131887921;
        public static final int iconfont_meset = 2131887922;
        public static final int iconfont_mesite1 = 2131887923;
        public static final int iconfont_message_new = 2131887924;
        public static final int iconfont_more = 2131887925;
        public static final int iconfont_nan16 = 2131887926;
        public static final int iconfont_nv16 = 2131887927;
        public static final int iconfont_paixu_24 = 2131887928;
        public static final int iconfont_paizhao32 = 2131887929;
        public static final int iconfont_parking = 2131887930;
        public static final int iconfont_peisongwuliu16 = 2131887931;
        public static final int iconfont_piaojia24 = 2131887932;
        public static final int iconfont_piaojia28 = 2131887933;
        public static final int iconfont_piaojialishi64 = 2131887934;
        public static final int iconfont_pingfen_ = 2131887935;
        public static final int iconfont_pingfenmian_ = 2131887936;
        public static final int iconfont_pingjia = 2131887937;
        public static final int iconfont_pingjiadandu = 2131887938;
        public static final int iconfont_pingjiajieshao = 2131887939;
        public static final int iconfont_pinglun = 2131887940;
        public static final int iconfont_pinglun1 = 2131887941;
        public static final int iconfont_pinglun16 = 2131887942;
        public static final int iconfont_pinglun_ = 2131887943;
        public static final int iconfont_pingwen12 = 2131887944;
        public static final int iconfont_pingzheng12 = 2131887945;
        public static final int iconfont_qianbao_ = 2131887946;
        public static final int iconfont_qingchu24 = 2131887947;
        public static final int iconfont_qingchuhuancun24 = 2131887948;
        public static final int iconfont_quanbudingdan48 = 2131887949;
        public static final int iconfont_quanpingbofang = 2131887950;
        public static final int iconfont_qunliao24 = 2131887951;
        public static final int iconfont_qunliao32 = 2131887952;
        public static final int iconfont_qunshezhi24 = 2131887953;
        public static final int iconfont_rili = 2131887954;
        public static final int iconfont_rili_ = 2131887955;
        public static final int iconfont_rili_24 = 2131887956;
        public static final int iconfont_rukoujiantou_16 = 2131887957;
        public static final int iconfont_saoma_ = 2131887958;
        public static final int iconfont_saoyisao18 = 2131887959;
        public static final int iconfont_saoyisao48 = 2131887960;
        public static final int iconfont_scan_back = 2131887961;
        public static final int iconfont_setting_new = 2131887962;
        public static final int iconfont_shaixuan16 = 2131887963;
        public static final int iconfont_shaixuansanjiao = 2131887964;
        public static final int iconfont_shaixuanshang12 = 2131887965;
        public static final int iconfont_shaixuanxia12 = 2131887966;
        public static final int iconfont_shanchu = 2131887967;
        public static final int iconfont_shanchu1 = 2131887968;
        public static final int iconfont_shanchu18 = 2131887969;
        public static final int iconfont_shanchu24 = 2131887970;
        public static final int iconfont_shanchu_ = 2131887971;
        public static final int iconfont_shangfan12 = 2131887972;
        public static final int iconfont_shangjiantou = 2131887973;
        public static final int iconfont_shangjiantou12 = 2131887974;
        public static final int iconfont_shangsheng12 = 2131887975;
        public static final int iconfont_shenfenzheng = 2131887976;
        public static final int iconfont_shengjibanben = 2131887977;
        public static final int iconfont_shengyin = 2131887978;
        public static final int iconfont_shengyin1 = 2131887979;
        public static final int iconfont_shengyin16 = 2131887980;
        public static final int iconfont_shengyin2 = 2131887981;
        public static final int iconfont_shengyinguan22 = 2131887982;
        public static final int iconfont_shengyinkai22 = 2131887983;
        public static final int iconfont_shezhi = 2131887984;
        public static final int iconfont_shezhi18 = 2131887985;
        public static final int iconfont_shezhi48 = 2131887986;
        public static final int iconfont_shezhi_ = 2131887987;
        public static final int iconfont_shezhifengmian12 = 2131887988;
        public static final int iconfont_shibai = 2131887989;
        public static final int iconfont_shibai1 = 2131887990;
        public static final int iconfont_shijian = 2131887991;
        public static final int iconfont_shijian12 = 2131887992;
        public static final int iconfont_shijian16 = 2131887993;
        public static final int iconfont_shijiandian8 = 2131887994;
        public static final int iconfont_shipin_12 = 2131887995;
        public static final int iconfont_shop = 2131887996;
        public static final int iconfont_shoudiantong24 = 2131887997;
        public static final int iconfont_shoudiantong_guan = 2131887998;
        public static final int iconfont_shoudiantong_kai = 2131887999;
        public static final int iconfont_shoudiantongkai24 = 2131888000;
        public static final int iconfont_shouhuodizhi16 = 2131888001;
        public static final int iconfont_shouji = 2131888002;
        public static final int iconfont_shouqi32 = 2131888003;
        public static final int iconfont_shouqi8 = 2131888004;
        public static final int iconfont_shouye28 = 2131888005;
        public static final int iconfont_shouye_ = 2131888006;
        public static final int iconfont_shouyedingwei18 = 2131888007;
        public static final int iconfont_shouyefangzi28 = 2131888008;
        public static final int iconfont_shuoming12 = 2131888009;
        public static final int iconfont_sixin12 = 2131888010;
        public static final int iconfont_sixin16 = 2131888011;
        public static final int iconfont_sixin24 = 2131888012;
        public static final int iconfont_smartticket_copy = 2131888013;
        public static final int iconfont_sousuo = 2131888014;
        public static final int iconfont_sousuo16 = 2131888015;
        public static final int iconfont_sousuo22 = 2131888016;
        public static final int iconfont_sousuo24 = 2131888017;
        public static final int iconfont_sousuo_ = 2131888018;
        public static final int iconfont_sousuo_pioneer = 2131888019;
        public static final int iconfont_store = 2131888020;
        public static final int iconfont_tanhao = 2131888021;
        public static final int iconfont_tequan16 = 2131888022;
        public static final int iconfont_thin_right_arrow = 2131888023;
        public static final int iconfont_tianjia32 = 2131888024;
        public static final int iconfont_tianjiapiao16 = 2131888025;
        public static final int iconfont_tianjiatupian32 = 2131888026;
        public static final int iconfont_tianxie = 2131888027;
        public static final int iconfont_ticket_leftarrows = 2131888028;
        public static final int iconfont_ticket_phone = 2131888029;
        public static final int iconfont_ticket_point = 2131888030;
        public static final int iconfont_ticket_rightarrows = 2131888031;
        public static final int iconfont_ticket_time = 2131888032;
        public static final int iconfont_timechange_ = 2131888033;
        public static final int iconfont_tishi = 2131888034;
        public static final int iconfont_tishi_ = 2131888035;
        public static final int iconfont_tishimian_ = 2131888036;
        public static final int iconfont_tixing12 = 2131888037;
        public static final int iconfont_tixing16 = 2131888038;
        public static final int iconfont_tixing18 = 2131888039;
        public static final int iconfont_tixing24 = 2131888040;
        public static final int iconfont_tixing32 = 2131888041;
        public static final int iconfont_tixingmian_ = 2131888042;
        public static final int iconfont_tixingxian_ = 2131888043;
        public static final int iconfont_tongxunlu_ = 2131888044;
        public static final int iconfont_tongzhi24 = 2131888045;
        public static final int iconfont_tongzhishezhi24 = 2131888046;
        public static final int iconfont_transportation = 2131888047;
        public static final int iconfont_tuce_12 = 2131888048;
        public static final int iconfont_tuijian48 = 2131888049;
        public static final int iconfont_tuoyuansanjiao = 2131888050;
        public static final int iconfont_tupian = 2131888051;
        public static final int iconfont_tupian12 = 2131888052;
        public static final int iconfont_user_delete = 2131888053;
        public static final int iconfont_user_edit = 2131888054;
        public static final int iconfont_voice_off = 2131888055;
        public static final int iconfont_voice_on = 2131888056;
        public static final int iconfont_wangluoxinhao48 = 2131888057;
        public static final int iconfont_washroom = 2131888058;
        public static final int iconfont_weigouxuan = 2131888059;
        public static final int iconfont_weiguan_ = 2131888060;
        public static final int iconfont_weixin = 2131888061;
        public static final int iconfont_weixuan16 = 2131888062;
        public static final int iconfont_weizhi = 2131888063;
        public static final int iconfont_wi_fi = 2131888064;
        public static final int iconfont_wode28 = 2131888065;
        public static final int iconfont_wode48 = 2131888066;
        public static final int iconfont_wode_ = 2131888067;
        public static final int iconfont_wodedingdan_ = 2131888068;
        public static final int iconfont_wodepiao32 = 2131888069;
        public static final int iconfont_wodepiao48 = 2131888070;
        public static final int iconfont_wodeshouhuodizhi_ = 2131888071;
        public static final int iconfont_wuliu = 2131888072;
        public static final int iconfont_xf_NFT = 2131888073;
        public static final int iconfont_xf_anquan = 2131888074;
        public static final int iconfont_xf_bofang = 2131888075;
        public static final int iconfont_xf_changbingjiantou = 2131888076;
        public static final int iconfont_xf_changyongxinxi = 2131888077;
        public static final int iconfont_xf_dianziqianbao = 2131888078;
        public static final int iconfont_xf_duigoubig = 2131888079;
        public static final int iconfont_xf_erweima = 2131888080;
        public static final int iconfont_xf_fangdajing = 2131888081;
        public static final int iconfont_xf_fenxiang = 2131888082;
        public static final int iconfont_xf_gongyi = 2131888083;
        public static final int iconfont_xf_guanbibig = 2131888084;
        public static final int iconfont_xf_guanyantuan = 2131888085;
        public static final int iconfont_xf_hengping = 2131888086;
        public static final int iconfont_xf_jiahaobig = 2131888087;
        public static final int iconfont_xf_jiantoubig_shang = 2131888088;
        public static final int iconfont_xf_jiantoubig_xia = 2131888089;
        public static final int iconfont_xf_jiantoubig_you = 2131888090;
        public static final int iconfont_xf_jiantoubig_zuo = 2131888091;
        public static final int iconfont_xf_jiantousmall_shang = 2131888092;
        public static final int iconfont_xf_jiantousmall_xia = 2131888093;
        public static final int iconfont_xf_jiantousmall_xiangxia = 2131888094;
        public static final int iconfont_xf_jiantousmall_xiangyou = 2131888095;
        public static final int iconfont_xf_jiantousmall_you = 2131888096;
        public static final int iconfont_xf_jiantousmall_zuo = 2131888097;
        public static final int iconfont_xf_jieqian = 2131888098;
        public static final int iconfont_xf_jingyin = 2131888099;
        public static final int iconfont_xf_kefu = 2131888100;
        public static final int iconfont_xf_kuaishanhongbao = 2131888101;
        public static final int iconfont_xf_lajitong = 2131888102;
        public static final int iconfont_xf_lipinka = 2131888103;
        public static final int iconfont_xf_qiehuimoshi = 2131888104;
        public static final int iconfont_xf_quanping = 2131888105;
        public static final int iconfont_xf_sanjiaojiantou_shang = 2131888106;
        public static final int iconfont_xf_sanjiaojiantou_xia = 2131888107;
        public static final int iconfont_xf_sanjiaojiantou_you = 2131888108;
        public static final int iconfont_xf_shaixuanzhankai = 2131888109;
        public static final int iconfont_xf_shezhi = 2131888110;
        public static final int iconfont_xf_shiming = 2131888111;
        public static final int iconfont_xf_shouhuodizhi = 2131888112;
        public static final int iconfont_xf_suofang = 2131888113;
        public static final int iconfont_xf_taobao = 2131888114;
        public static final int iconfont_xf_weixuanzhong = 2131888115;
        public static final int iconfont_xf_xiaoxi = 2131888116;
        public static final int iconfont_xf_xinSmall = 2131888117;
        public static final int iconfont_xf_xinline = 2131888118;
        public static final int iconfont_xf_xuanzhongchenggong = 2131888119;
        public static final int iconfont_xf_yingchengka = 2131888120;
        public static final int iconfont_xf_yonghufankui = 2131888121;
        public static final int iconfont_xf_youhuiquan = 2131888122;
        public static final int iconfont_xf_yunbaochang = 2131888123;
        public static final int iconfont_xiajiang12 = 2131888124;
        public static final int iconfont_xiajiantou = 2131888125;
        public static final int iconfont_xiajiantou12 = 2131888126;
        public static final int iconfont_xiajiantouxiao_ = 2131888127;
        public static final int iconfont_xiangce24 = 2131888128;
        public static final int iconfont_xiangce32 = 2131888129;
        public static final int iconfont_xiangji24 = 2131888130;
        public static final int iconfont_xiangkan24 = 2131888131;
        public static final int iconfont_xiangkan48 = 2131888132;
        public static final int iconfont_xiangkan_ = 2131888133;
        public static final int iconfont_xiangkanmian_ = 2131888134;
        public static final int iconfont_xiangmutixing32 = 2131888135;
        public static final int iconfont_xiangqingkefu24 = 2131888136;
        public static final int iconfont_xiangshangjiantou_ = 2131888137;
        public static final int iconfont_xiangxiajiantou_ = 2131888138;
        public static final int iconfont_xianshi = 2131888139;
        public static final int iconfont_xianxin24 = 2131888140;
        public static final int iconfont_xiaoshi_ = 2131888141;
        public static final int iconfont_xiaoxi = 2131888142;
        public static final int iconfont_xiaoxi18 = 2131888143;
        public static final int iconfont_xiaoxi48 = 2131888144;
        public static final int iconfont_xiaoxi_ = 2131888145;
        public static final int iconfont_xiazai32 = 2131888146;
        public static final int iconfont_xiegang = 2131888147;
        public static final int iconfont_xiepinglun24 = 2131888148;
        public static final int iconfont_xin22 = 2131888149;
        public static final int iconfont_xinghao = 2131888150;
        public static final int iconfont_xinxi = 2131888151;
        public static final int iconfont_xinxitishi36 = 2131888152;
        public static final int iconfont_xitongshezhi3x = 2131888153;
        public static final int iconfont_xuanzhong16 = 2131888154;
        public static final int iconfont_xuanzhongduihao_8 = 2131888155;
        public static final int iconfont_xuanzuo = 2131888156;
        public static final int iconfont_yanchu32 = 2131888157;
        public static final int iconfont_yanchurili18 = 2131888158;
        public static final int iconfont_yiduihuan = 2131888159;
        public static final int iconfont_yiguoqi = 2131888160;
        public static final int iconfont_yijianfankui = 2131888161;
        public static final int iconfont_yijianfankui48 = 2131888162;
        public static final int iconfont_yilingqu = 2131888163;
        public static final int iconfont_yincang = 2131888164;
        public static final int iconfont_yinhao_24 = 2131888165;
        public static final int iconfont_yinsishezhi = 2131888166;
        public static final int iconfont_yiwen_24 = 2131888167;
        public static final int iconfont_yonghuxieyi = 2131888168;
        public static final int iconfont_youjiantou12 = 2131888169;
        public static final int iconfont_youjiantou16 = 2131888170;
        public static final int iconfont_youjiantou24 = 2131888171;
        public static final int iconfont_youjiantou_ = 2131888172;
        public static final int iconfont_youjiantouxiao12 = 2131888173;
        public static final int iconfont_youkuohao18 = 2131888174;
        public static final int iconfont_youxianyuding72 = 2131888175;
        public static final int iconfont_yuangouxuanweixuanzhong = 2131888176;
        public static final int iconfont_yuangouxuanxuanzhong = 2131888177;
        public static final int iconfont_yushou16 = 2131888178;
        public static final int iconfont_yuyin32 = 2131888179;
        public static final int iconfont_zaixiankefu48 = 2131888180;
        public static final int iconfont_zan = 2131888181;
        public static final int iconfont_zan24 = 2131888182;
        public static final int iconfont_zanting22 = 2131888183;
        public static final int iconfont_zhanghaoanquan24 = 2131888184;
        public static final int iconfont_zhankai32 = 2131888185;
        public static final int iconfont_zhankai8 = 2131888186;
        public static final int iconfont_zhiding_24 = 2131888187;
        public static final int iconfont_zhifubao = 2131888188;
        public static final int iconfont_zhizhipiao_24 = 2131888189;
        public static final int iconfont_zhuanhuan = 2131888190;
        public static final int iconfont_zhuanzai = 2131888191;
        public static final int iconfont_zhuanzai_ = 2131888192;
        public static final int iconfont_zuojiantou_ = 2131888193;
        public static final int iconfont_zuokuohao18 = 2131888194;
        public static final int iconfont_zuowei = 2131888195;
        public static final int iconfont_zuowei12 = 2131888196;
        public static final int iconfont_zuowei16 = 2131888197;
        public static final int iconfont_zuoweimingxiguanbi = 2131888198;
        public static final int iconfont_zuoweitu18 = 2131888199;
        public static final int import_complete_dialog_desc = 2131888226;
        public static final int import_complete_dialog_title = 2131888227;
        public static final int import_fail_dialog_desc = 2131888228;
        public static final int import_fail_dialog_title = 2131888229;
        public static final int import_friend_title = 2131888230;
        public static final int import_result_dialog_button = 2131888231;
        public static final int import_result_dialog_title = 2131888232;
        public static final int import_success_dialog_desc = 2131888233;
        public static final int import_tip_button = 2131888234;
        public static final int import_tip_desc = 2131888235;
        public static final int import_tip_item1 = 2131888236;
        public static final int import_tip_item2 = 2131888237;
        public static final int import_tip_title = 2131888238;
        public static final int importing_title = 2131888239;
        public static final int in_progress = 2131888240;
        public static final int indeterminate = 2131888241;
        public static final int init_price = 2131888250;
        public static final int install = 2131888251;
        public static final int item_view_role_description = 2131888262;
        public static final int join_discuss = 2131888264;
        public static final int jump_to_coupon = 2131888270;
        public static final int known = 2131888279;
        public static final int last_pub_time = 2131888281;
        public static final int leading_role_prefix = 2131888282;
        public static final int let_her_go = 2131888284;
        public static final int like_it = 2131888285;
        public static final int like_it_done = 2131888286;
        public static final int link_copy_success = 2131888287;
        public static final int link_long_video_history = 2131888288;
        public static final int list_audience = 2131888289;
        public static final int list_card = 2131888290;
        public static final int list_coupons = 2131888291;
        public static final int list_derivatives = 2131888292;
        public static final int list_friends = 2131888293;
        public static final int list_help_center_title = 2131888294;
        public static final int list_liked_movies = 2131888295;
        public static final int list_liked_movies_and_performance = 2131888296;
        public static final int list_member = 2131888297;
        public static final int list_my_art_castle = 2131888298;
        public static final int list_my_chargecard = 2131888299;
        public static final int list_my_discuss = 2131888300;
        public static final int list_my_group_movie = 2131888301;
        public static final int list_settings = 2131888302;
        public static final int list_settings_tip = 2131888303;
        public static final int list_shipping_address = 2131888304;
        public static final int list_show = 2131888305;
        public static final int list_subscribe = 2131888306;
        public static final int list_tickets = 2131888307;
        public static final int list_watched_movies = 2131888308;
        public static final int load_more_empty = 2131888310;
        public static final int loading_text = 2131888312;
        public static final int login_and_buy = 2131888313;
        public static final int login_text = 2131888314;
        public static final int login_thirdplatform_more = 2131888315;
        public static final int login_thirdplatform_taobao = 2131888316;
        public static final int login_tip = 2131888317;
        public static final int long_video_buy_desc = 2131888319;
        public static final int look_all_cinemas = 2131888320;
        public static final int lottery_dialog_coin_not_enough = 2131888321;
        public static final int lottery_discount_description = 2131888322;
        public static final int lottery_draw_coin_not_enough = 2131888323;
        public static final int lottery_draw_dialog_prompt = 2131888324;
        public static final int lottery_draw_dialog_prompt_without_happy_coin = 2131888325;
        public static final int lottery_draw_hint_with_happy_coin = 2131888326;
        public static final int lottery_draw_hint_without_happy_coin = 2131888327;
        public static final int luck_draw_coin_num_hint = 2131888328;
        public static final int luck_draw_hint = 2131888329;
        public static final int luck_draw_tag_hint = 2131888330;
        public static final int luck_draw_tag_score_hint = 2131888331;
        public static final int material_clock_display_divider = 2131888332;
        public static final int material_clock_toggle_content_description = 2131888333;
        public static final int material_hour_selection = 2131888334;
        public static final int material_hour_suffix = 2131888335;
        public static final int material_minute_selection = 2131888336;
        public static final int material_minute_suffix = 2131888337;
        public static final int material_motion_easing_accelerated = 2131888338;
        public static final int material_motion_easing_decelerated = 2131888339;
        public static final int material_motion_easing_emphasized = 2131888340;
        public static final int material_motion_easing_linear = 2131888341;
        public static final int material_motion_easing_standard = 2131888342;
        public static final int material_slider_range_end = 2131888343;
        public static final int material_slider_range_start = 2131888344;
        public static final int material_timepicker_am = 2131888345;
        public static final int material_timepicker_clock_mode_description = 2131888346;
        public static final int material_timepicker_hour = 2131888347;
        public static final int material_timepicker_minute = 2131888348;
        public static final int material_timepicker_pm = 2131888349;
        public static final int material_timepicker_select_time = 2131888350;
        public static final int material_timepicker_text_input_mode_description = 2131888351;
        public static final int max_window = 2131888352;
        public static final int mcard_button_coupon_getuse = 2131888353;
        public static final int mcard_button_coupon_use = 2131888354;
        public static final int mcard_coupon_item_title = 2131888355;
        public static final int member_get_coupon_tip = 2131888367;
        public static final int member_prefix = 2131888368;
        public static final int member_score = 2131888369;
        public static final int member_template_tip = 2131888370;
        public static final int message_center = 2131888374;
        public static final int message_favor_to_content = 2131888375;
        public static final int message_favor_to_discuss = 2131888376;
        public static final int message_favor_to_discuss_replay = 2131888377;
        public static final int message_favor_to_long_video = 2131888378;
        public static final int message_favor_to_moviedate_replay = 2131888379;
        public static final int message_favor_to_preview_reply = 2131888380;
        public static final int message_favour_to_comment = 2131888381;
        public static final int message_replay_to_discuss = 2131888382;
        public static final int message_replay_to_discuss_replay = 2131888383;
        public static final int message_reply_to_article = 2131888384;
        public static final int message_reply_to_comment = 2131888385;
        public static final int message_reply_to_content = 2131888386;
        public static final int message_reply_to_long_video = 2131888387;
        public static final int message_reply_to_moviedate_replay = 2131888388;
        public static final int message_reply_to_preview_reply = 2131888389;
        public static final int message_reply_to_reply = 2131888390;
        public static final int message_reply_to_topic = 2131888391;
        public static final int min_window = 2131888392;
        public static final int mine_grabbing_list_tip = 2131888394;
        public static final int mine_header_tip = 2131888395;
        public static final int mine_service_click_expand = 2131888397;
        public static final int mine_service_click_fold = 2131888398;
        public static final int mine_subscribe_empty = 2131888399;
        public static final int mine_subscribe_title = 2131888400;
        public static final int more_artiste_picture = 2131888479;
        public static final int more_intro = 2131888481;
        public static final int more_production = 2131888482;
        public static final int movie_known = 2131888484;
        public static final int movie_network_error = 2131888485;
        public static final int movie_protocol = 2131888486;
        public static final int movie_register = 2131888487;
        public static final int movie_reopen = 2131888488;
        public static final int movie_user_protocol_policy = 2131888489;
        public static final int movie_user_protocol_policy_url = 2131888490;
        public static final int movie_user_protocol_privacy = 2131888491;
        public static final int movie_user_protocol_privacy_url = 2131888492;
        public static final int movie_user_protocol_unchecked_tip = 2131888493;
        public static final int movie_user_register_protocol_unchecked_tip = 2131888494;
        public static final int mtrl_badge_numberless_content_description = 2131888566;
        public static final int mtrl_chip_close_icon_content_description = 2131888567;
        public static final int mtrl_exceed_max_badge_number_content_description = 2131888568;
        public static final int mtrl_exceed_max_badge_number_suffix = 2131888569;
        public static final int mtrl_picker_a11y_next_month = 2131888570;
        public static final int mtrl_picker_a11y_prev_month = 2131888571;
        public static final int mtrl_picker_announce_current_selection = 2131888572;
        public static final int mtrl_picker_cancel = 2131888573;
        public static final int mtrl_picker_confirm = 2131888574;
        public static final int mtrl_picker_date_header_selected = 2131888575;
        public static final int mtrl_picker_date_header_title = 2131888576;
        public static final int mtrl_picker_date_header_unselected = 2131888577;
        public static final int mtrl_picker_day_of_week_column_header = 2131888578;
        public static final int mtrl_picker_invalid_format = 2131888579;
        public static final int mtrl_picker_invalid_format_example = 2131888580;
        public static final int mtrl_picker_invalid_format_use = 2131888581;
        public static final int mtrl_picker_invalid_range = 2131888582;
        public static final int mtrl_picker_navigate_to_year_description = 2131888583;
        public static final int mtrl_picker_out_of_range = 2131888584;
        public static final int mtrl_picker_range_header_only_end_selected = 2131888585;
        public static final int mtrl_picker_range_header_only_start_selected = 2131888586;
        public static final int mtrl_picker_range_header_selected = 2131888587;
        public static final int mtrl_picker_range_header_title = 2131888588;
        public static final int mtrl_picker_range_header_unselected = 2131888589;
        public static final int mtrl_picker_save = 2131888590;
        public static final int mtrl_picker_text_input_date_hint = 2131888591;
        public static final int mtrl_picker_text_input_date_range_end_hint = 2131888592;
        public static final int mtrl_picker_text_input_date_range_start_hint = 2131888593;
        public static final int mtrl_picker_text_input_day_abbr = 2131888594;
        public static final int mtrl_picker_text_input_month_abbr = 2131888595;
        public static final int mtrl_picker_text_input_year_abbr = 2131888596;
        public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131888597;
        public static final int mtrl_picker_toggle_to_day_selection = 2131888598;
        public static final int mtrl_picker_toggle_to_text_input_mode = 2131888599;
        public static final int mtrl_picker_toggle_to_year_selection = 2131888600;
        public static final int my_coupons = 2131888601;
        public static final int my_follow = 2131888602;
        public static final int my_invalid_coupons = 2131888603;
        public static final int my_invalid_privileges = 2131888604;
        public static final int my_tickets = 2131888608;
        public static final int mycomment_comment_done = 2131888609;
        public static final int mycomment_dialog_msg = 2131888610;
        public static final int mycomment_want_can_buy = 2131888611;
        public static final int mycomment_want_done = 2131888612;
        public static final int mycomment_want_done2 = 2131888613;
        public static final int mycomment_want_no_opentime = 2131888614;
        public static final int mycomment_want_no_start = 2131888615;
        public static final int mycoupon_empty_hint = 2131888616;
        public static final int mycoupon_empty_invalide_hint = 2131888617;
        public static final int mycoupons_title_dm = 2131888618;
        public static final int mycoupons_title_ext = 2131888619;
        public static final int mycoupons_title_tpp = 2131888620;
        public static final int myticket_empty_hint = 2131888621;
        public static final int nav_schema = 2131888622;
        public static final int navigation_menu = 2131888623;
        public static final int new_comment_success = 2131888629;
        public static final int no_cinema_list = 2131888631;
        public static final int no_cinema_list_with_movie = 2131888632;
        public static final int no_discuss = 2131888634;
        public static final int no_discuss_text = 2131888635;
        public static final int no_filter_cinema = 2131888636;
        public static final int no_filter_cinema_in_city = 2131888637;
        public static final int no_filter_cinema_in_city_sub = 2131888638;
        public static final int no_map_cinema = 2131888640;
        public static final int no_more_cinema = 2131888641;
        public static final int no_purchased_video_empty = 2131888645;
        public static final int no_purchased_video_tip = 2131888646;
        public static final int no_remark = 2131888648;
        public static final int no_suitable_cinema_by_filter = 2131888649;
        public static final int no_suitable_cinema_in_city = 2131888650;
        public static final int nodata = 2131888652;
        public static final int not_selected = 2131888654;
        public static final int notice_errorupdate = 2131888656;
        public static final int notice_noupdate = 2131888657;
        public static final int notice_undercapacity = 2131888658;
        public static final int notice_update_app = 2131888659;
        public static final int notice_update_checking = 2131888660;
        public static final int notice_update_err_io = 2131888661;
        public static final int notice_update_err_md5 = 2131888662;
        public static final int notice_update_err_network = 2131888663;
        public static final int notice_update_err_nonetwork = 2131888664;
        public static final int notice_update_err_url = 2131888665;
        public static final int notice_update_service_err = 2131888666;
        public static final int off = 2131888670;
        public static final int off_single_head_tips = 2131888671;
        public static final int off_single_head_tips_non = 2131888672;
        public static final int ok = 2131888673;
        public static final int on = 2131888674;
        public static final int open_card = 2131888678;
        public static final int open_card_again = 2131888679;
        public static final int open_card_desc_1_1 = 2131888680;
        public static final int open_card_desc_1_2 = 2131888681;
        public static final int open_card_desc_1_3 = 2131888682;
        public static final int open_card_desc_2_1 = 2131888683;
        public static final int open_card_desc_2_2 = 2131888684;
        public static final int open_card_desc_2_3 = 2131888685;
        public static final int open_card_desc_3_1 = 2131888686;
        public static final int open_card_desc_3_2 = 2131888687;
        public static final int open_card_desc_4_1 = 2131888688;
        public static final int open_card_desc_4_2 = 2131888689;
        public static final int open_card_desc_5 = 2131888690;
        public static final int open_card_desc_6 = 2131888691;
        public static final int open_card_guide = 2131888692;
        public static final int open_card_phone_tip = 2131888693;
        public static final int open_card_result_info_error = 2131888694;
        public static final int open_day_postfix = 2131888695;
        public static final int open_tip_cancel = 2131888699;
        public static final int open_tip_confirm = 2131888700;
        public static final int oppo_pantanal_auth_code_debug = 2131888701;
        public static final int oppo_pantanal_auth_code_release = 2131888702;
        public static final int order_complete = 2131888703;
        public static final int order_coupon_float_tip = 2131888704;
        public static final int order_coupon_gantan_tip = 2131888705;
        public static final int order_item_cancle_fail_toast = 2131888706;
        public static final int order_item_cancle_success_toast = 2131888707;
        public static final int order_list_empty_hint = 2131888708;
        public static final int order_previous_price = 2131888710;
        public static final int order_recommend_title = 2131888711;
        public static final int order_result_cash_back_unit = 2131888712;
        public static final int order_sale_period_notice = 2131888713;
        public static final int order_salegoods_list_empty_hint = 2131888714;
        public static final int order_salegoodslist_empty_subhint = 2131888715;
        public static final int order_ticket_left_time = 2131888716;
        public static final int order_ticket_v2_left_time = 2131888717;
        public static final int order_vip_exchange_base_score = 2131888718;
        public static final int order_vip_exchange_reduce_score = 2131888719;
        public static final int order_vip_exchange_scope = 2131888720;
        public static final int order_vip_exchange_score_discount = 2131888721;
        public static final int order_vip_exchange_user_integral = 2131888722;
        public static final int ordering_close_activity_switch_tips = 2131888724;
        public static final int ordering_detail_header_title = 2131888725;
        public static final int ordering_detail_header_title_coupon_package = 2131888726;
        public static final int ordering_detail_header_title_endorse = 2131888727;
        public static final int ordering_detail_header_title_movie = 2131888728;
        public static final int ordering_detail_header_title_product_sale = 2131888729;
        public static final int ordering_detail_header_title_sale = 2131888730;
        public static final int ordering_detail_title_movie_activity = 2131888731;
        public static final int ordering_detail_title_movie_coupon = 2131888732;
        public static final int ordering_detail_title_movie_not_activity = 2131888733;
        public static final int ordering_detail_title_movie_presalecode = 2131888734;
        public static final int ordering_detail_title_movie_sale_activity = 2131888735;
        public static final int ordering_detail_title_movie_sub_desc_mcard = 2131888736;
        public static final int ordering_dialog_btn = 2131888737;
        public static final int ordering_doing_tips = 2131888738;
        public static final int ordering_endorse_go = 2131888739;
        public static final int ordering_endorse_go_more = 2131888740;
        public static final int ordering_first_dialog_notips = 2131888741;
        public static final int ordering_first_dialog_notips_without_s = 2131888742;
        public static final int ordering_first_dialog_tips_refundable = 2131888743;
        public static final int ordering_first_dialog_title = 2131888744;
        public static final int ordering_go = 2131888745;
        public static final int ordering_go_desc = 2131888746;
        public static final int ordering_go_desc_title_tuipiao = 2131888747;
        public static final int ordering_go_pay = 2131888748;
        public static final int ordering_go_pay_more = 2131888749;
        public static final int ordering_go_refund = 2131888750;
        public static final int ordering_go_refund_alipay = 2131888751;
        public static final int ordering_has_sale = 2131888752;
        public static final int ordering_mcard_dialog_btn_clean_sale = 2131888753;
        public static final int ordering_mcard_dialog_btn_not_use_mcard = 2131888754;
        public static final int ordering_mcard_dialog_msg = 2131888755;
        public static final int ordering_mobile = 2131888756;
        public static final int ordering_payment_error_activity = 2131888757;
        public static final int ordering_payment_error_btn1 = 2131888758;
        public static final int ordering_payment_error_btn2 = 2131888759;
        public static final int ordering_payment_error_mcard = 2131888760;
        public static final int ordering_presalecode_go = 2131888761;
        public static final int ordering_price_dialog_msg = 2131888762;
        public static final int ordering_result_endorse_process_title = 2131888763;
        public static final int ordering_result_endorse_success_title = 2131888764;
        public static final int ordering_result_fail_dialog_btn_desc = 2131888765;
        public static final int ordering_result_fail_dialog_desc = 2131888766;
        public static final int ordering_result_film_name_and_ticket_num = 2131888767;
        public static final int ordering_result_page_title = 2131888768;
        public static final int ordering_result_success_drawing_btn = 2131888769;
        public static final int ordering_result_success_drawing_btn_endorse = 2131888770;
        public static final int ordering_result_success_drawing_desc = 2131888771;
        public static final int ordering_result_success_drawn_btn = 2131888772;
        public static final int ordering_result_success_drawn_title = 2131888773;
        public static final int ordering_result_success_my_schedule_btn = 2131888774;
        public static final int ordering_result_success_presalecode_title = 2131888775;
        public static final int ordering_result_success_title = 2131888776;
        public static final int ordering_selector_bank_not_use = 2131888777;
        public static final int ordering_selector_block_available_coupon_count = 2131888778;
        public static final int ordering_selector_block_bank_title = 2131888779;
        public static final int ordering_selector_block_coupon_not_need_tips = 2131888780;
        public static final int ordering_selector_block_coupon_reduce_title = 2131888781;
        public static final int ordering_selector_block_coupon_tips = 2131888782;
        public static final int ordering_selector_block_coupon_tips_sfee = 2131888783;
        public static final int ordering_selector_block_coupon_title = 2131888784;
        public static final int ordering_selector_block_endorse = 2131888785;
        public static final int ordering_selector_block_endorse_fee_title = 2131888786;
        public static final int ordering_selector_block_mcard_desc_cinema_error = 2131888787;
        public static final int ordering_selector_block_mcard_desc_expired = 2131888788;
        public static final int ordering_selector_block_mcard_desc_expired_can_recharge = 2131888789;
        public static final int ordering_selector_block_mcard_desc_no_balance = 2131888790;
        public static final int ordering_selector_block_mcard_desc_out_of_number = 2131888791;
        public static final int ordering_selector_block_not_selected = 2131888792;
        public static final int ordering_selector_block_not_used = 2131888793;
        public static final int ordering_selector_block_notice_title_presalecode = 2131888794;
        public static final int ordering_selector_block_notice_title_refund_endorse = 2131888795;
        public static final int ordering_selector_block_notice_title_seat = 2131888796;
        public static final int ordering_selector_block_ori_order_amount_title = 2131888797;
        public static final int ordering_selector_block_oriprice_title = 2131888798;
        public static final int ordering_selector_block_presalecode_desc = 2131888799;
        public static final int ordering_selector_block_presalecode_title = 2131888800;
        public static final int ordering_selector_block_presalecode_used = 2131888801;
        public static final int ordering_selector_block_real_tips = 2131888802;
        public static final int ordering_selector_block_real_tips_69 = 2131888803;
        public static final int ordering_selector_block_reduce_title = 2131888804;
        public static final int ordering_selector_block_sale_endorse = 2131888805;
        public static final int ordering_selector_block_sale_endorse_desc = 2131888806;
        public static final int ordering_selector_block_sale_reduce_title = 2131888807;
        public static final int ordering_selector_block_sale_select = 2131888808;
        public static final int ordering_selector_block_sale_title = 2131888809;
        public static final int ordering_selector_block_special_price_pop_tip = 2131888810;
        public static final int ordering_selector_block_special_price_title = 2131888811;
        public static final int ordering_selector_block_total_title = 2131888812;
        public static final int ordering_selector_block_use_activity = 2131888813;
        public static final int ordering_selector_block_use_citypass = 2131888814;
        public static final int ordering_selector_block_use_mcard = 2131888815;
        public static final int ordering_selector_block_vip_coupon_title = 2131888816;
        public static final int ordering_selector_block_vip_reduce_title = 2131888817;
        public static final int ordering_selector_coupon_not_use = 2131888818;
        public static final int ordering_selector_expire_date = 2131888819;
        public static final int ordering_selector_header_desc_coupon = 2131888820;
        public static final int ordering_selector_header_desc_sale = 2131888821;
        public static final int ordering_selector_header_title_add_new_coupon = 2131888822;
        public static final int ordering_selector_header_title_bank = 2131888823;
        public static final int ordering_selector_header_title_bank_new = 2131888824;
        public static final int ordering_selector_header_title_coupon = 2131888825;
        public static final int ordering_selector_header_title_coupon_new = 2131888826;
        public static final int ordering_selector_header_title_mcard_recharge = 2131888827;
        public static final int ordering_selector_header_title_presalecode = 2131888828;
        public static final int ordering_selector_header_title_presalecode_new = 2131888829;
        public static final int ordering_selector_header_title_sale = 2131888830;
        public static final int ordering_selector_market_title = 2131888831;
        public static final int ordering_selector_mcard_price = 2131888832;
        public static final int ordering_selector_no_available_bank = 2131888833;
        public static final int ordering_selector_no_available_coupon = 2131888834;
        public static final int ordering_selector_presale_expire_date = 2131888835;
        public static final int ordering_selector_presalecode_not_need_more = 2131888836;
        public static final int ordering_selector_sale_not_refundable = 2131888837;
        public static final int ordering_selector_sale_price = 2131888838;
        public static final int ordering_selector_toast_no_mcard_balance = 2131888839;
        public static final int ordering_timeout_dialog_tips = 2131888840;
        public static final int ordering_timer = 2131888841;
        public static final int ordering_timer_new = 2131888842;
        /**
         * The digits in the ordering_tips_* names belong to the names only. The values rise by one per
         * field in declaration order regardless of those digits: 138001 is 2131888843, 138004 is
         * 2131888846, and 40002 is 2131888847. A name suffix cannot be turned into an ID by
         * arithmetic.
         */
        public static final int ordering_tips_138001 = 2131888843;
        public static final int ordering_tips_138002 = 2131888844;
        public static final int ordering_tips_138003 = 2131888845;
        public static final int ordering_tips_138004 = 2131888846;
        public static final int ordering_tips_40002 = 2131888847;
        public static final int ordering_tips_55008_55015 = 2131888848;
        public static final int ordering_tips_55008_55015_btn1 = 2131888849;
        public static final int ordering_tips_55008_55015_btn2 = 2131888850;
        public static final int ordering_tips_55009 = 2131888851;
        public static final int ordering_tips_55011 = 2131888852;
        public static final int ordering_tips_55026 = 2131888853;
        public static final int ordering_tips_55026_btn1 = 2131888854;
        public static final int ordering_tips_55026_btn2 = 2131888855;
        public static final int ordering_tips_55041_55044_btn1 = 2131888856;
        public static final int ordering_tips_55041_55044_btn2 = 2131888857;
        public static final int ordering_tips_55041_55044_t1 = 2131888858;
        public static final int ordering_tips_55041_55044_t2 = 2131888859;
        public static final int ordering_tips_55041_55044_t2_dm = 2131888860;
        public static final int ordering_tips_57001_btn1 = 2131888861;
        public static final int ordering_tips_57001_btn2 = 2131888862;
        public static final int ordering_tips_57001_t1 = 2131888863;
        public static final int ordering_tips_57001_t2 = 2131888864;
        public static final int ordering_tips_57001_t2_dm = 2131888865;
        public static final int ordering_tips_70004_70009_900022 = 2131888866;
        public static final int ordering_tips_70005 = 2131888867;
        public static final int ordering_tips_70008 = 2131888868;
        public static final int ordering_tips_900003 = 2131888869;
        public static final int ordering_tips_address = 2131888870;
        public static final int ordering_tips_btn_close = 2131888871;
        public static final int ordering_tips_btn_disable_mcard_flag = 2131888872;
        public static final int ordering_tips_unpaysize_more = 2131888873;
        public static final int ordering_tips_unpaysize_more_btn1 = 2131888874;
        public static final int ordering_tips_unpaysize_more_btn2 = 2131888875;
        public static final int ordering_tips_unpaysize_one = 2131888876;
        public static final int ordering_tips_unpaysize_one_btn1 = 2131888877;
        public static final int ordering_tips_unpaysize_one_btn1_result_fail = 2131888878;
        public static final int ordering_tips_unpaysize_one_btn1_result_success = 2131888879;
        public static final int ordering_tips_unpaysize_one_btn2 = 2131888880;
        public static final int ordering_title = 2131888881;
        public static final int oscar_article_film_express_more = 2131888883;
        public static final int oscar_done_list_empty = 2131888885;
        public static final int oscar_done_list_empty_other = 2131888886;
        public static final int oscar_done_list_empty_subtitle = 2131888887;
        public static final int oscar_try_refresh_page = 2131888889;
        public static final int oscar_uncomment_num = 2131888890;
        public static final int oscar_wanted_list_empty = 2131888891;
        public static final int oscar_wanted_list_empty_other = 2131888892;
        public static final int oscar_wanted_performance_empty = 2131888893;
        public static final int oscar_wanted_performance_list_empty_other = 2131888894;
        public static final int oscar_watched_num = 2131888895;
        public static final int packageTime = 2131888899;
        public static final int page_empty_text = 2131888900;
        public static final int parse_template_error = 2131888901;
        public static final int passport_appid = 2131888902;
        public static final int passport_appscret = 2131888903;
        public static final int password_toggle_content_description = 2131888910;
        public static final int path_password_eye = 2131888911;
        public static final int path_password_eye_mask_strike_through = 2131888912;
        public static final int path_password_eye_mask_visible = 2131888913;
        public static final int path_password_strike_through = 2131888914;
        public static final int pay_wx_not_support_toast = 2131888916;
        public static final int people_picture = 2131888918;
        public static final int permission_request_choose_pic_qrcode = 2131888919;
        public static final int permission_request_des_calender_add_remind = 2131888920;
        public static final int permission_request_des_calender_add_remind_festal = 2131888921;
        public static final int permission_request_des_calender_cancel_remind_festal = 2131888922;
        public static final int permission_request_des_camera_default = 2131888923;
        public static final int permission_request_des_camera_scan = 2131888924;
        public static final int permission_request_des_camera_user_portal = 2131888925;
        public static final int permission_request_des_contacts_choose = 2131888926;
        public static final int permission_request_des_location = 2131888927;
        public static final int permission_request_des_location_in_search = 2131888928;
        public static final int permission_request_des_storage_savepic = 2131888929;
        public static final int permission_request_des_storage_selectedpic = 2131888930;
        public static final int permission_request_des_storage_selectedpic_userportal = 2131888931;
        public static final int permission_request_title_calender = 2131888932;
        public static final int permission_request_title_camera = 2131888933;
        public static final int permission_request_title_contacts = 2131888934;
        public static final int permission_request_title_location = 2131888935;
        public static final int permission_request_title_storage = 2131888936;
        public static final int phone_bind_desc = 2131888941;
        public static final int phone_coupon_get_title = 2131888942;
        public static final int phone_desc = 2131888943;
        public static final int phone_number_input_hint = 2131888944;
        public static final int phone_verify_input_hint = 2131888945;
        public static final int pic_index_num = 2131888948;
        public static final int picture_number = 2131888950;
        public static final int pictureviewpage_release_goto_commentdetail = 2131888951;
        public static final int pictureviewpage_scroll_to_commentdetail = 2131888952;
        public static final int poplayer_version = 2131888956;
        public static final int presale_bind_errer_common = 2131888957;
        public static final int presale_bind_errer_large_number = 2131888958;
        public static final int presale_bind_errer_not_exist = 2131888959;
        public static final int presale_bind_title_approved = 2131888960;
        public static final int presale_bind_title_double = 2131888961;
        public static final int presale_bind_title_expire = 2131888962;
        public static final int presale_bind_title_invalid = 2131888963;
        public static final int presale_bind_title_locked = 2131888964;
        public static final int presale_canceled = 2131888965;
        public static final int presale_detail_delete_confirm = 2131888966;
        public static final int presale_detail_delete_fail = 2131888967;
        public static final int presale_detail_delete_sucess = 2131888968;
        public static final int presale_detail_unbind_confirm = 2131888969;
        public static final int presale_detail_unbind_fail = 2131888970;
        public static final int presale_detail_unbind_sucess = 2131888971;
        public static final int presale_exchange_des = 2131888972;
        public static final int presale_exchange_help_des = 2131888973;
        public static final int presale_exchange_help_title = 2131888974;
        public static final int presale_exchange_hint = 2131888975;
        public static final int presale_exchange_title = 2131888976;
        public static final int presale_has_no_schedule = 2131888977;
        public static final int presale_has_no_schedule_for_show = 2131888978;
        public static final int presale_hint_msg = 2131888979;
        public static final int presale_hint_title = 2131888980;
        public static final int presale_locking = 2131888981;
        public static final int presale_noopen = 2131888982;
        public static final int presale_noschedule = 2131888983;
        public static final int presale_overdue = 2131888984;
        public static final int presale_success = 2131888985;
        public static final int presale_used = 2131888986;
        public static final int privileged_audience_already_set_text_first = 2131888992;
        public static final int privileged_audience_already_set_text_second = 2131888993;
        public static final int privileged_audience_change_set_button = 2131888994;
        public static final int privileged_audience_not_set_button = 2131888995;
        public static final int privileged_audience_not_set_text_first = 2131888996;
        public static final int privileged_audience_not_set_text_second = 2131888997;
        public static final int product_buyone_giveone = 2131888998;
        public static final int product_coupon_check_invalid_coupon = 2131888999;
        public static final int product_coupon_check_invalid_privilege = 2131889000;
        public static final int product_coupon_first_subtitle = 2131889001;
        public static final int product_coupon_first_title = 2131889002;
        public static final int product_coupon_first_title2 = 2131889003;
        public static final int product_coupon_get_coupon = 2131889004;
        public static final int product_detail_delete_confirm = 2131889005;
        public static final int product_detail_delete_confirm2 = 2131889006;
        public static final int product_detail_delete_confirm3 = 2131889007;
        public static final int product_detail_delete_confirm4 = 2131889008;
        public static final int product_detail_delete_confirm_subtitle = 2131889009;
        public static final int product_detail_endorse_dialog_title = 2131889010;
        public static final int product_detail_gp_count = 2131889011;
        public static final int product_detail_gp_pay_success = 2131889012;
        public static final int product_detail_gp_seller = 2131889013;
        public static final int product_detail_gp_title = 2131889014;
        public static final int product_detail_introduction = 2131889015;
        public static final int product_detail_no_endorse = 2131889016;
        public static final int product_detail_no_refund = 2131889017;
        public static final int product_detail_no_refund_or_no_endorse = 2131889018;
        public static final int product_detail_phone = 2131889019;
        public static final int product_detail_play_timer_text = 2131889020;
        public static final int product_detail_ps_count = 2131889021;
        public static final int product_detail_ps_locking = 2131889022;
        public static final int product_detail_ps_pay_success = 2131889023;
        public static final int product_detail_ps_title = 2131889024;
        public static final int product_detail_refund_disable_alert = 2131889025;
        public static final int product_detail_refund_failed_text = 2131889026;
        public static final int product_detail_refund_toast = 2131889027;
        public static final int product_detail_refunding_text = 2131889028;
        public static final int product_detail_refunding_toast = 2131889029;
        public static final int product_detail_reward_detail = 2131889030;
        public static final int product_detail_sale_goods_unpay_text = 2131889031;
        public static final int product_detail_sg_title = 2131889032;
        public static final int product_detail_suit_cinemas = 2131889033;
        public static final int product_detail_suit_films = 2131889034;
        public static final int product_detail_suit_mcard = 2131889035;
        public static final int product_detail_tk_add_cinema_comment = 2131889036;
        public static final int product_detail_tk_add_comment = 2131889037;
        public static final int product_detail_tk_cinema_comment = 2131889038;
        public static final int product_detail_tk_comment_detail = 2131889039;
        public static final int product_detail_tk_endorse_unpay = 2131889040;
        public static final int product_detail_tk_endorsed = 2131889041;
        public static final int product_detail_tk_endorsing = 2131889042;
        public static final int product_detail_tk_pay_success = 2131889043;
        public static final int product_detail_tk_pay_success_endorse_toast = 2131889044;
        public static final int product_detail_tk_pay_success_toast = 2131889045;
        public static final int product_detail_tk_play_end = 2131889046;
        public static final int product_detail_tk_playing = 2131889047;
        public static final int product_detail_tk_refund_success = 2131889048;
        public static final int product_detail_tk_refunded = 2131889049;
        public static final int product_detail_tk_request_endorsing = 2131889050;
        public static final int product_detail_tk_seller = 2131889051;
        public static final int product_detail_tk_title = 2131889052;
        public static final int product_detail_tk_two_day_timer = 2131889053;
        public static final int product_detail_tk_unpay = 2131889054;
        public static final int product_detail_tk_unplay = 2131889055;
        public static final int product_detail_unpay_text = 2131889056;
        public static final int product_exchange_coupon = 2131889057;
        public static final int product_message_unknow_dialog_cancel = 2131889059;
        public static final int product_message_unknow_dialog_ok = 2131889060;
        public static final int product_message_unknow_dialog_title = 2131889061;
        public static final int product_sale_goods_number = 2131889062;
        public static final int product_salegoods_coupon_belong2you_des = 2131889063;
        public static final int product_select_seat = 2131889064;
        public static final int product_ticket_festival = 2131889065;
        /**
         * The IDs between production (2131889066) and promotion_ticket (2131889099) include the
         * project_* fields declared near the top, such as project_item_title_evaluate = 2131889087. A
         * search for an ID in this span has to cover that block too.
         */
        public static final int production = 2131889066;
        public static final int promotion_ticket = 2131889099;
        public static final int promotion_vip_coupon_tag = 2131889100;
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
        public static final int qq_not_install = 2131889132;
        public static final int qrcode_check_info = 2131889133;
        public static final int query_current_phone_number = 2131889136;
        public static final int range_end = 2131889137;
        public static final int range_start = 2131889138;
        public static final int rank_it = 2131889139;
        public static final int ranking_box_title = 2131889141;
        public static final int ranking_remark_title = 2131889142;
        public static final int ranking_want_title = 2131889143;
        public static final int real_price = 2131889146;
        public static final int realname_error_reason = 2131889147;
        public static final int realname_error_reason_detail = 2131889148;
        public static final int recharge_card = 2131889150;
        public static final int recharge_card_guide = 2131889151;
        public static final int recharge_card_result_info_error = 2131889152;
        public static final int recommend_num = 2131889154;
        public static final int recommend_seat = 2131889155;
        public static final int recommend_seat_btn = 2131889156;
        public static final int refresh = 2131889158;
        public static final int refund_advice_count_left = 2131889159;
        public static final int refund_advice_number_over_tip = 2131889160;
        public static final int refund_amount = 2131889161;
        public static final int refund_amount_zero = 2131889162;
        public static final int refund_apply_go_refund_result = 2131889163;
        public static final int refund_apply_tips = 2131889164;
        public static final int refund_apply_title = 2131889165;
        public static final int refund_change_notice = 2131889166;
        public static final int refund_change_title = 2131889167;
        public static final int refund_commit_request = 2131889168;
        public static final int refund_endorse_alert_not_checked = 2131889169;
        public static final int refund_endorse_detail = 2131889170;
        public static final int refund_endorse_tips = 2131889171;
        public static final int refund_endorse_title = 2131889172;
        public static final int refund_error_zero = 2131889173;
        public static final int refund_has_selected = 2131889174;
        public static final int refund_offer_return_description = 2131889175;
        public static final int refund_offer_return_description_tip = 2131889176;
        public static final int refund_please_select_one_reason = 2131889177;
        public static final int refund_please_select_reason = 2131889178;
        public static final int refund_reason_none = 2131889179;
        public static final int refund_reason_research = 2131889180;
        public static final int refund_reasons = 2131889181;
        public static final int refund_request = 2131889182;
        public static final int refund_result_go_refund_detail = 2131889183;
        public static final int refund_result_text_failed = 2131889184;
        public static final int refund_result_text_success = 2131889185;
        public static final int refund_result_text_success2 = 2131889186;
        public static final int refund_result_title = 2131889187;
        public static final int refund_return_rule = 2131889188;
        public static final int refund_return_rule_tip = 2131889189;
        public static final int refund_rules = 2131889190;
        public static final int refund_this_time_reason = 2131889193;
        public static final int refund_this_time_reason_must_select = 2131889194;
        public static final int refund_this_time_reason_tip = 2131889195;
        public static final int refund_user_right_result_text = 2131889196;
        public static final int refund_user_right_result_title = 2131889197;
        public static final int refund_user_right_used = 2131889198;
        public static final int refund_user_right_will_use = 2131889199;
        public static final int refunding = 2131889200;
        public static final int region_list_load_fail = 2131889201;
        public static final int release_to_refresh_text = 2131889203;
        public static final int remark_title = 2131889204;
        public static final int remark_title_lite = 2131889205;
        public static final int report_toast_memotolong = 2131889207;
        public static final int report_toast_noselect = 2131889208;
        public static final int reset = 2131889209;
        public static final int reset_attendees_des_start = 2131889210;
        public static final int reset_attendees_end = 2131889211;
        public static final int reset_attendess_mid = 2131889212;
        public static final int role_intro = 2131889214;
        public static final int safe_watch_text = 2131889232;
        public static final int sale_goods = 2131889251;
        public static final int sale_goods_amount_express = 2131889252;
        public static final int sale_goods_combo_type_title = 2131889253;
        public static final int sale_goods_count = 2131889254;
        public static final int sale_goods_count2 = 2131889255;
        public static final int sale_goods_detail_pay_success_alert = 2131889256;
        public static final int sale_goods_exchange_time_formater = 2131889257;
        public static final int sale_goods_exchange_time_formater_scene = 2131889258;
        public static final int sale_goods_exchange_time_formater_v1 = 2131889259;
        public static final int sale_goods_exchange_time_prefix = 2131889260;
        public static final int sale_goods_num = 2131889261;
        public static final int sale_goods_stub = 2131889262;
        public static final int sale_goods_tip2 = 2131889263;
        public static final int sale_goods_tip3 = 2131889264;
        public static final int sale_goods_tip4 = 2131889265;
        public static final int sale_goods_tips_new2 = 2131889266;
        public static final int sale_goods_tips_new3 = 2131889267;
        public static final int sale_list_activity_tip = 2131889268;
        public static final int sale_list_tip = 2131889269;
        public static final int sale_order_min_limit_prompt = 2131889270;
        public static final int sale_price = 2131889271;
        public static final int salegoods_detail_delete_confirm = 2131889272;
        public static final int salegoods_detail_delete_confirm2 = 2131889273;
        public static final int salegoods_detail_delete_confirm3 = 2131889274;
        public static final int salegoods_detail_delete_confirm4 = 2131889275;
        public static final int salegoods_detail_delete_confirm_subtitle = 2131889276;
        public static final int save_image_fail = 2131889277;
        public static final int save_image_success = 2131889278;
        public static final int schdule_list_activity_coupon = 2131889282;
        public static final int schdule_list_activity_mcard = 2131889283;
        public static final int schedule_error_40003 = 2131889284;
        public static final int schedule_error_40004 = 2131889285;
        public static final int schedule_error_52000 = 2131889286;
        public static final int schedule_error_52002 = 2131889287;
        public static final int schedule_error_53000 = 2131889288;
        public static final int schedule_error_53001 = 2131889289;
        public static final int schedule_stop_selling_tip = 2131889290;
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
        public static final int search_result_empty = 2131889302;
        public static final int search_title_all_artiste = 2131889303;
        public static final int search_title_all_cinema = 2131889304;
        public static final int search_title_all_default = 2131889305;
        public static final int search_title_all_film = 2131889306;
        public static final int search_title_all_performance = 2131889307;
        public static final int seat_best_area = 2131889308;
        public static final int seat_buy_confirm = 2131889309;
        public static final int seat_can_select = 2131889310;
        public static final int seat_indicator_price_ext = 2131889311;
        public static final int seat_lock_failed = 2131889312;
        public static final int seat_selected = 2131889313;
        public static final int seat_sold = 2131889314;
        public static final int seat_tip_endorse = 2131889315;
        public static final int seat_total_price = 2131889316;
        public static final int see = 2131889318;
        public static final int see_discuss_zone = 2131889320;
        public static final int select_cinema = 2131889321;
        public static final int select_page_tips_num = 2131889322;
        public static final int selected = 2131889323;
        public static final int send_again_left_time = 2131889325;
        public static final int send_discuss_text = 2131889326;
        public static final int send_phone_verify_code = 2131889327;
        public static final int sg_app_store_not_exist = 2131889336;
        public static final int sg_app_store_select = 2131889337;
        public static final int sg_dialog_ok = 2131889338;
        public static final int sg_permission_failed = 2131889340;
        public static final int share = 2131889352;
        public static final int share_capture_not_support = 2131889355;
        public static final int share_delete_comment_des = 2131889366;
        public static final int share_delete_des = 2131889367;
        public static final int share_evaluate_rank_prefix = 2131889368;
        public static final int share_fail = 2131889369;
        public static final int share_name_alipay = 2131889373;
        public static final int share_schedule_tips = 2131889374;
        public static final int share_seat_tips = 2131889375;
        public static final int share_text = 2131889376;
        public static final int show_remark_title = 2131889379;
        public static final int single_layer = 2131889380;
        public static final int sku_goodregesiter_prompt = 2131889382;
        public static final int small_food_tickets = 2131889383;
        public static final int some_one_join_discuss = 2131889387;
        public static final int soon_guide_film_count = 2131889388;
        public static final int spb_default_speed = 2131889392;
        public static final int special_price_time = 2131889393;
        public static final int spring_open_card_info_error = 2131889395;
        public static final int srl_component_falsify = 2131889396;
        public static final int srl_content_empty = 2131889397;
        public static final int srl_footer_failed = 2131889398;
        public static final int srl_footer_finish = 2131889399;
        public static final int srl_footer_loading = 2131889400;
        public static final int srl_footer_nothing = 2131889401;
        public static final int srl_footer_pulling = 2131889402;
        public static final int srl_footer_refreshing = 2131889403;
        public static final int srl_footer_release = 2131889404;
        public static final int srl_header_failed = 2131889405;
        public static final int srl_header_finish = 2131889406;
        public static final int srl_header_loading = 2131889407;
        public static final int srl_header_pulling = 2131889408;
        public static final int srl_header_refreshing = 2131889409;
        public static final int srl_header_release = 2131889410;
        public static final int srl_header_secondary = 2131889411;
        public static final int srl_header_update = 2131889412;
        public static final int statemanager_network_error = 2131889414;
        public static final int statemanager_network_error_404 = 2131889415;
        public static final int statemanager_network_error_404_subtitle = 2131889416;
        public static final int statemanager_refresh = 2131889417;
        public static final int statemanager_unknown_error = 2131889418;
        public static final int status_bar_notification_info_overflow = 2131889419;
        public static final int str_project_detail_follow = 2131889420;
        public static final int str_project_detail_followed = 2131889421;
        public static final int str_project_detail_tab_comment = 2131889422;
        public static final int str_project_detail_tab_detail = 2131889423;
        public static final int str_project_detail_tab_notice = 2131889424;
        public static final int str_project_detail_tab_recommend = 2131889425;
        public static final int str_venue_city_name_divider = 2131889426;
        public static final int str_venue_city_name_divider_dot = 2131889427;
        public static final int suitable_film_list_empty = 2131889434;
        public static final int surprise_red_coupon_exchange_left_time = 2131889436;
        public static final int switch_schedule = 2131889443;
        public static final int sys_notify_setting_guide_tip_normal = 2131889444;
        public static final int sys_notify_setting_guide_tip_reply = 2131889445;
        public static final int sys_notify_setting_guide_tip_wanted = 2131889446;
        public static final int system_default_channel = 2131889447;
        public static final int tab = 2131889448;
        public static final int tag_film_detail_page_recyclerview = 2131889459;
        public static final int tag_film_detail_top_block = 2131889460;
        public static final int tag_film_detail_top_video = 2131889461;
        /**
         * As with the other numbered names, the suffix tracks nothing in the value. _14038 is
         * 2131889498 and the next field, _16075, is 2131889499.
         */
        public static final int taobao_app_1012_1_14006 = 2131889466;
        public static final int taobao_app_1012_1_14007 = 2131889467;
        public static final int taobao_app_1012_1_14008 = 2131889468;
        public static final int taobao_app_1012_1_14009 = 2131889469;
        public static final int taobao_app_1012_1_14010 = 2131889470;
        public static final int taobao_app_1012_1_14011 = 2131889471;
        public static final int taobao_app_1012_1_14012 = 2131889472;
        public static final int taobao_app_1012_1_14013 = 2131889473;
        public static final int taobao_app_1012_1_14014 = 2131889474;
        public static final int taobao_app_1012_1_14015 = 2131889475;
        public static final int taobao_app_1012_1_14016 = 2131889476;
        public static final int taobao_app_1012_1_14017 = 2131889477;
        public static final int taobao_app_1012_1_14018 = 2131889478;
        public static final int taobao_app_1012_1_14019 = 2131889479;
        public static final int taobao_app_1012_1_14020 = 2131889480;
        public static final int taobao_app_1012_1_14021 = 2131889481;
        public static final int taobao_app_1012_1_14022 = 2131889482;
        public static final int taobao_app_1012_1_14023 = 2131889483;
        public static final int taobao_app_1012_1_14024 = 2131889484;
        public static final int taobao_app_1012_1_14025 = 2131889485;
        public static final int taobao_app_1012_1_14026 = 2131889486;
        public static final int taobao_app_1012_1_14027 = 2131889487;
        public static final int taobao_app_1012_1_14028 = 2131889488;
        public static final int taobao_app_1012_1_14029 = 2131889489;
        public static final int taobao_app_1012_1_14030 = 2131889490;
        public static final int taobao_app_1012_1_14031 = 2131889491;
        public static final int taobao_app_1012_1_14032 = 2131889492;
        public static final int taobao_app_1012_1_14033 = 2131889493;
        public static final int taobao_app_1012_1_14034 = 2131889494;
        public static final int taobao_app_1012_1_14035 = 2131889495;
        public static final int taobao_app_1012_1_14036 = 2131889496;
        public static final int taobao_app_1012_1_14037 = 2131889497;
        public static final int taobao_app_1012_1_14038 = 2131889498;
        public static final int taobao_app_1012_1_16075 = 2131889499;
        public static final int taobao_app_1012_1_18633 = 2131889500;
        public static final int taobao_app_1012_1_18634 = 2131889501;
        public static final int taobao_app_1012_1_18635 = 2131889502;
        public static final int taobao_app_1012_1_18636 = 2131889503;
        public static final int taobao_app_1012_1_18637 = 2131889504;
        public static final int template_download_fail_line1 = 2131889506;
        public static final int template_download_fail_line2 = 2131889507;
        public static final int template_download_mobile_tips = 2131889508;
        public static final int template_percent = 2131889509;
        public static final int third_party_comment = 2131889511;
        public static final int ticket_amount = 2131889514;
        public static final int ticket_count = 2131889516;
        public static final int ticket_count2 = 2131889517;
        public static final int ticket_count3 = 2131889518;
        public static final int ticket_detail_alipay = 2131889519;
        public static final int ticket_detail_pay_success_alert = 2131889526;
        public static final int ticket_detail_rights_tip = 2131889530;
        public static final int ticket_detail_rights_warming = 2131889531;
        public static final int ticket_nft_share_des = 2131889534;
        public static final int ticket_nft_share_des_sub = 2131889535;
        public static final int ticket_nft_user_title = 2131889536;
        public static final int ticket_nft_yc_code_title = 2131889537;
        public static final int ticket_remind_left_text = 2131889538;
        public static final int ticket_remind_right_text = 2131889539;
        public static final int ticket_see_refund_amount = 2131889540;
        public static final int ticket_see_refund_statu_amount = 2131889541;
        public static final int ticket_setting_machine_tip = 2131889542;
        public static final int ticket_setting_ticket_tip = 2131889543;
        public static final int ticket_share_count = 2131889544;
        public static final int ticket_timer_text = 2131889546;
        public static final int ticket_timer_youku = 2131889547;
        public static final int ticket_tip_desc = 2131889548;
        public static final int tickets_confirm = 2131889550;
        public static final int ticklet_share_title = 2131889551;
        public static final int time_line_top = 2131889554;
        public static final int title_cinema = 2131889559;
        public static final int title_film = 2131889560;
        public static final int title_film_btn_nowplaying = 2131889561;
        public static final int title_film_btn_nowplaying_new = 2131889562;
        public static final int title_film_btn_online_video = 2131889563;
        public static final int title_film_btn_ranking = 2131889564;
        public static final int title_film_btn_upcoming = 2131889565;
        public static final int title_film_btn_video = 2131889566;
        public static final int title_selectable_film_list = 2131889569;
        public static final int title_suitable_cinema_list = 2131889571;
        public static final int title_suitable_film_list = 2131889572;
        public static final int toast_opening_third_h5 = 2131889575;
        public static final int today_boxoffice_ranking = 2131889576;
        public static final int tpp_appstore_comment = 2131889578;
        public static final int tpp_appstore_feedback = 2131889579;
        public static final int tpp_cancel = 2131889580;
        public static final int tpp_confirm = 2131889582;
        public static final int trade_project_cert_detail_activity_pic_title = 2131889590;
        public static final int trade_project_cert_detail_activity_title = 2131889591;
        public static final int trade_project_cert_detail_address = 2131889592;
        public static final int trade_project_cert_detail_capital = 2131889593;
        public static final int trade_project_cert_detail_company_name = 2131889594;
        public static final int trade_project_cert_detail_company_type = 2131889595;
        public static final int trade_project_cert_detail_credit_code = 2131889596;
        public static final int trade_project_cert_detail_legal_person_name = 2131889597;
        /**
         * trade_project_cert_detail_term is 2131889598 and trailers_number is 2131889601. The two IDs
         * in between, 2131889599 and 2131889600, belong to the trade_project_detail_show_all_evaluate
         * fields declared near the top of the class.
         */
        public static final int trade_project_cert_detail_term = 2131889598;
        public static final int trailers_number = 2131889601;
        public static final int ttid = 2131889603;
        public static final int uckey_debug = 2131889607;
        public static final int uckey_release = 2131889608;
        public static final int uik_load_more = 2131889609;
        public static final int uik_load_more_finished = 2131889610;
        public static final int uik_loading = 2131889611;
        public static final int uik_pull_to_refresh = 2131889612;
        public static final int uik_refresh_arrow = 2131889613;
        public static final int uik_refresh_finished = 2131889614;
        public static final int uik_refreshing = 2131889615;
        public static final int uik_release_to_load = 2131889616;
        public static final int uik_release_to_refresh = 2131889617;
        public static final int uik_save_image = 2131889618;
        public static final int uik_save_image_fail = 2131889619;
        public static final int uik_save_image_fail_full = 2131889620;
        public static final int uik_save_image_fail_get = 2131889621;
        public static final int uik_save_image_success = 2131889622;
        public static final int uik_see_origin = 2131889623;
        public static final int unpaid_orders = 2131889626;
        public static final int updata_lephone_text = 2131889628;
        public static final int updata_shakira_text = 2131889629;
        public static final int update_no_network = 2131889630;
        public static final int update_no_sdcard = 2131889631;
        public static final int update_no_sdcard_space = 2131889632;
        public static final int update_notification_downloading = 2131889633;
        public static final int update_notification_error = 2131889634;
        public static final int update_notification_fail = 2131889635;
        public static final int update_notification_finish = 2131889636;
        public static final int update_notification_start = 2131889637;
        public static final int user_no_remark = 2131889638;
        public static final int user_phone_notip = 2131889639;
        public static final int valid_period = 2131889646;
        public static final int venue_release_goto_commentdetail = 2131889647;
        public static final int venue_scroll_to_commentdetail = 2131889648;
        public static final int venue_undetermined = 2131889649;
        public static final int vertical_point_text = 2131889660;
        public static final int video_blank = 2131889754;
        public static final int video_num = 2131889759;
        public static final int view_all_instructions_text = 2131889764;
        public static final int vip_coupon_hm_timer_text = 2131889766;
        public static final int vip_coupon_ms_timer_text = 2131889767;
        public static final int want_count_desc = 2131889771;
        public static final int want_delete_alert_comment = 2131889772;
        public static final int want_delete_alert_no_comment = 2131889773;
        public static final int want_dialog_btn = 2131889774;
        public static final int want_dialog_btn_go_detail = 2131889775;
        public static final int want_film_delete = 2131889776;
        public static final int want_see_tips_open_notification = 2131889779;
        public static final int want_title = 2131889780;
        public static final int want_to_see = 2131889781;
        public static final int want_to_see_v2 = 2131889782;
        public static final int wanted_dialog_btn_txt = 2131889783;
        public static final int wanted_tip = 2131889784;
        public static final int wanted_tip_already = 2131889785;
        public static final int wanted_tip_msg = 2131889786;
        public static final int wanted_tip_msg2 = 2131889787;
        public static final int wanted_tip_push = 2131889788;
        public static final int watch_all_discuss = 2131889790;
        public static final int watch_done = 2131889791;
        public static final int watched_tips = 2131889794;
        public static final int weibo_tips_bind = 2131889797;
        public static final int weibo_tips_first = 2131889798;
        public static final int weixin_not_install = 2131889799;
        public static final int weixin_not_support_api = 2131889800;
        public static final int window_icon = 2131889804;
        public static final int write_comment = 2131889805;
        public static final int write_discuss = 2131889806;
        public static final int youku_gaia_x_name = 2131889810;
        public static final int youku_gaia_x_view_search = 2131889811;
        public static final int youku_gaia_x_view_search_dosearch = 2131889812;
        public static final int youku_gaia_x_view_search_input = 2131889813;
        public static final int youku_timer_text = 2131889814;

        /**
         * Private and empty, so no instance of this class can exist outside it. Every member is
         * static, so nothing here needs an object.
         */
        private string() {
        }
    }

    /**
     * Holds the integer IDs of the style resources this package can reference, one constant per style
     * name. Each value must match the entry with that name in the resource table packed into the app.
     * If a value matches no entry, lookups such as Context.setTheme or Resources.getResourceName throw
     * Resources.NotFoundException at run time rather than failing the build. The constants are listed
     * in plain ASCII order of their names, not in order of their values. Uppercase names come before
     * underscores and lowercase names, which is why the lowercase block starts only after
     * Widget_Support_CoordinatorLayout.
     */
    public static final class style {
        /**
         * Every field is static final with a constant initializer, so javac copies the number into any
         * class that reads it. Changing a value here does not reach classes compiled against the old
         * value until they are compiled again. The same property lets these names be used where Java
         * needs a constant expression, such as switch case labels and annotation arguments. Values
         * follow the Android resource ID layout: package byte, then type byte, then a 16-bit entry
         * index. For example, 2131951617 is 0x7F130001, which is package 0x7F, type 0x13 and entry
         * 0x0001. Every value in this class falls in the same 0x7F13 block.
         */
        public static final int ActionSheetDialogAnimation = 2131951617;
        public static final int ActionSheetDialogStyle = 2131951618;
        /**
         * Entry indexes are not contiguous: ActivityFlag is 2131951619 and the next value listed is
         * 2131951621. Never derive one style ID from another by adding or subtracting an offset; read
         * the named constant instead.
         */
        public static final int ActivityFlag = 2131951619;
        public static final int AlertDialog_AppCompat = 2131951621;
        public static final int AlertDialog_AppCompat_Light = 2131951622;
        public static final int AndroidThemeColorAccentYellow = 2131951640;
        public static final int Animation_AppCompat_Dialog = 2131951642;
        public static final int Animation_AppCompat_DropDownUp = 2131951643;
        public static final int Animation_AppCompat_Tooltip = 2131951644;
        public static final int Animation_Design_BottomSheetDialog = 2131951645;
        public static final int Animation_FromCommonBusiness = 2131951647;
        /**
         * Listing order and ID order differ here. Animation_MaterialComponents_BottomSheetDialog
         * (2131951646) sits below Animation_FromCommonBusiness (2131951647) yet has the smaller value.
         * Code that assumes IDs rise with the names, for a binary search or a range check, would give
         * wrong answers.
         */
        public static final int Animation_MaterialComponents_BottomSheetDialog = 2131951646;
        /**
         * The AppTheme_translucent_bricks family takes 2131951650 through 2131951654, five consecutive
         * entries. Even inside one name family, keep each reference to its own constant rather than
         * computing neighbours from the first value.
         */
        public static final int AppTheme_translucent_bricks = 2131951650;
        public static final int AppTheme_translucent_bricks_classic = 2131951651;
        public static final int AppTheme_translucent_bricks_pioneer = 2131951652;
        public static final int AppTheme_translucent_no_anim = 2131951653;
        public static final int AppTheme_translucent_no_animPioneer = 2131951654;
        public static final int Assist_Style = 2131951656;
        public static final int AwesomeDialogAnimation = 2131951657;
        /**
         * BaseTbmovieTheme has the value 2131951878, far from the Base_ constants around it
         * (2131951658 onward). Its place in the file comes from name sorting only. Nothing about the
         * value can be inferred from where the line sits.
         */
        public static final int BaseTbmovieTheme = 2131951878;
        public static final int Base_AlertDialog_AppCompat = 2131951658;
        public static final int Base_AlertDialog_AppCompat_Light = 2131951659;
        public static final int Base_Animation_AppCompat_Dialog = 2131951660;
        public static final int Base_Animation_AppCompat_DropDownUp = 2131951661;
        public static final int Base_Animation_AppCompat_Tooltip = 2131951662;
        public static final int Base_CardView = 2131951663;
        /**
         * Base_DialogWindowTitleBackground_AppCompat (2131951665) is listed before
         * Base_DialogWindowTitle_AppCompat (2131951664) because 'B' sorts before '_' in ASCII. Its
         * value is nonetheless one higher. The same swap recurs below, for example DialogWhenLarge
         * against Dialog_Alert.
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
        /**
         * The Base_ThemeOverlay_ constants (2131951754 to 2131951765) are listed before the
         * Base_Theme_ constants but carry higher values. Base_Theme_AppCompat starts at 2131951721.
         */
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
         * Base_Theme_AppCompat_DialogWhenLarge (2131951727) comes after the three Dialog_ variants in
         * value but before them in the listing. Code that walks the Dialog_ variants must name each
         * one.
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
        /**
         * Base_Translucent is 2131951879, next to BaseTbmovieTheme (2131951878) in value although the
         * two names are far apart in the listing.
         */
        public static final int Base_Translucent = 2131951879;
        /**
         * The version-tagged Base_V14_, Base_V21_, Base_V22_, Base_V23_, Base_V26_, Base_V28_ and
         * Base_V7_ names are separate entries with their own IDs. Each version's constant must be
         * referenced by its own name; one cannot stand in for another by number.
         */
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
        /**
         * Base_V7_ThemeOverlay_AppCompat_Dialog (2131951802) is listed before Base_V7_Theme_AppCompat
         * (2131951798) but is four entries later in value. This is the same listing-versus-value split
         * as the unversioned ThemeOverlay and Theme groups.
         */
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
        /**
         * Base_Widget_AppCompat_ButtonBar and its AlertDialog child (2131951823 and 2131951824) sit
         * between the Button_ constants in the listing. In value they follow Button_Small
         * (2131951822).
         */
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
        /**
         * From here on the names stop sharing a prefix. The values keep rising in steps of one or
         * more, with gaps such as 2131951894 to 2131951895 to 2131951897 in the CommonListItem group.
         */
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
        /**
         * CommonListItemContainerWhiteGoodHeader is 2131951897, two above
         * CommonListItemContainerWhite2 (2131951895). An ID of 2131951896 does not appear in this
         * class, so no constant here refers to it.
         */
        public static final int CommonListItemContainerWhiteGoodHeader = 2131951897;
        public static final int CommonListItemContainerWhiteSaleItem = 2131951899;
        public static final int CommonListItemOrderHeaderContainerWhite = 2131951900;
        public static final int CommonListItemOrderTitle = 2131951901;
        public static final int CommonListItemText = 2131951902;
        public static final int CommonListItemTitle = 2131951903;
        public static final int CommonTabStyle = 2131951904;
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
        public static final int DialogFragmentNoPaddingStyle = 2131951922;
        public static final int DialogTheme = 2131951926;
        public static final int DialogWindowTheme = 2131951927;
        public static final int EmptyTheme = 2131951928;
        public static final int FeedNewCard = 2131951933;
        public static final int FilmDetailAnchorTabStyle = 2131951934;
        public static final int FilmDetailAnchorTabStylePioneer = 2131951935;
        public static final int FilmDetailTabStyle = 2131951936;
        public static final int FilmDetailTabStylePioneer = 2131951937;
        public static final int FilmDetailThemeDefault = 2131951938;
        public static final int FilmDetailThemePioneer = 2131951939;
        public static final int FilmImageSize = 2131951942;
        public static final int FilmList_Director_72 = 2131951944;
        public static final int FilmRemark = 2131951948;
        public static final int FilmRemarkBricksNumber = 2131951949;
        public static final int FilmRemarkNumber = 2131951950;
        public static final int FilmRemarkNumberPioneer = 2131951951;
        public static final int FilmRemarkTitle = 2131951952;
        public static final int FilmWantTitle = 2131951953;
        public static final int FloatingDialogTheme = 2131951954;
        public static final int FloatingDialogWindowTheme = 2131951955;
        public static final int GrabButton = 2131951957;
        public static final int HeaderIconStyle = 2131951958;
        public static final int HomeFeedTabStyle = 2131951959;
        public static final int HomeTabStyle = 2131951960;
        public static final int Homepage_TextView_Base_Timer_Text = 2131951961;
        public static final int ImageStyle = 2131951962;
        public static final int ImageTagsLayoutStyle = 2131951963;
        public static final int Item_SubTitle2 = 2131951965;
        public static final int ListItemBorder = 2131951968;
        public static final int ListItemBorderWithMarginDp = 2131951971;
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
        public static final int MovieTabLayoutTextAppearance = 2131951992;
        public static final int MspAppBaseTheme = 2131951993;
        public static final int MspAppTheme = 2131951995;
        public static final int Mtitlebar = 2131951998;
        public static final int MyDialog = 2131951999;
        public static final int MyDialogStyle = 2131952000;
        public static final int MyDialogWithoutBackDim = 2131952001;
        public static final int MyDialogWithoutBackDim2 = 2131952002;
        public static final int MyPullToRefreshHeader = 2131952003;
        public static final int MyTextStyle = 2131952004;
        public static final int MyToolBar = 2131952005;
        public static final int MyToolBarText = 2131952006;
        public static final int ND_MyProgressDialog = 2131952007;
        public static final int ND_NoBackgroundAndTitle = 2131952008;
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
        public static final int Project_Tabs_Style = 2131952055;
        public static final int Project_Tabs_Style2 = 2131952056;
        public static final int PureTabStyle = 2131952058;
        public static final int PureTabText = 2131952059;
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131952062;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131952063;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131952064;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131952065;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131952066;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2131952067;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2131952068;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131952069;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2131952070;
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131952076;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131952071;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131952072;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131952073;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131952074;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131952075;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131952077;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131952078;
        public static final int ScenicDetailTabStyle = 2131952080;
        public static final int Schedule_Err_desc = 2131952081;
        public static final int ScoreRatinbar = 2131952082;
        /**
         * ShapeAppearanceOverlay (2131952095 onward) is listed before
         * ShapeAppearance_MaterialComponents (2131952089 onward) but has the larger values. As
         * elsewhere, the order of lines says nothing about the order of values.
         */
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
        public static final int ShapeAppearance_MaterialComponents = 2131952089;
        public static final int ShapeAppearance_MaterialComponents_LargeComponent = 2131952090;
        public static final int ShapeAppearance_MaterialComponents_MediumComponent = 2131952091;
        public static final int ShapeAppearance_MaterialComponents_SmallComponent = 2131952092;
        public static final int ShapeAppearance_MaterialComponents_Test = 2131952093;
        public static final int ShapeAppearance_MaterialComponents_Tooltip = 2131952094;
        public static final int ShareDeleteDialog = 2131952110;
        public static final int ShareTransparentTheme = 2131952111;
        public static final int SmoothProgressBar = 2131952114;
        public static final int StickyHeaderTabStyle = 2131952115;
        public static final int StickyHeaderTabText = 2131952116;
        public static final int StyleCountDownTextView = 2131952117;
        public static final int TMDialogStyle = 2131952118;
        public static final int GalveMexH5Animation_Activity = 2131952120;
        public static final int TbMovieAnimation = 2131952121;
        public static final int TbMovieAnimation_Default = 2131952123;
        public static final int TbmovieStateHintStyle = 2131952124;
        public static final int TbmovieStateImageStyle = 2131952125;
        public static final int TbmovieStateSubHintStyle = 2131952126;
        public static final int TbmovieTheme = 2131952127;
        public static final int TbmovieTheme_NoActionbar = 2131952131;
        public static final int TbmovieTheme_NoActionbar_Translucent = 2131952132;
        public static final int TbmovieTheme_NoActionbar_Translucent_ActionViewWaker = 2131952133;
        public static final int TbmovieTheme_NoTitleBar_Fullscreen = 2131952135;
        public static final int TbmovieTheme_Toolbar = 2131952139;
        public static final int TbmovieTheme_Toolbar_Translucent = 2131952141;
        public static final int TbmovieTheme_Translucent = 2131952142;
        public static final int TestStyleWithLineHeight = 2131952149;
        public static final int TestStyleWithLineHeightAppearance = 2131952150;
        public static final int TestStyleWithThemeLineHeightAttribute = 2131952151;
        public static final int TestStyleWithoutLineHeight = 2131952152;
        public static final int TestThemeWithLineHeight = 2131952153;
        public static final int TestThemeWithLineHeightDisabled = 2131952154;
        /**
         * The Test_ prefixed names (2131952144 to 2131952148) are listed after
         * TestThemeWithLineHeightDisabled (2131952154) yet have smaller values, because 'S' and 'T'
         * sort before '_' in ASCII.
         */
        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2131952144;
        public static final int Test_Theme_MaterialComponents_MaterialCalendar = 2131952145;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar = 2131952146;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 2131952147;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2131952148;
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
        /**
         * ThemeFeedBack and ThemeFeedBackPioneer (2131952326 and 2131952327) sit between the Theme_
         * block (ending at 2131952325) and the ThemeOverlay_ block (starting at 2131952329) in value.
         * In the listing they appear before both.
         */
        public static final int ThemeFeedBack = 2131952326;
        public static final int ThemeFeedBackPioneer = 2131952327;
        /**
         * ThemeOverlayColorAccentRed is 2131952377, after every ThemeOverlay_ value (which end at
         * 2131952376). It is listed before them because 'C' sorts before '_'.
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
        /**
         * The Theme_ constants (2131952247 to 2131952325) have lower values than the ThemeOverlay_
         * constants listed above them. Code that sorts or groups themes by ID will not get the order
         * seen in this file.
         */
        public static final int Theme_AppCompat = 2131952247;
        public static final int Theme_AppCompat_CompactMenu = 2131952248;
        public static final int Theme_AppCompat_DayNight = 2131952249;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 2131952250;
        public static final int Theme_AppCompat_DayNight_Dialog = 2131952251;
        /**
         * Theme_AppCompat_DayNight_DialogWhenLarge (2131952254) is listed before Dialog_Alert
         * (2131952252) and Dialog_MinWidth (2131952253) but is the highest of the three in value.
         */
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
        /**
         * Theme_MaterialComponents_DayNight_DialogWhenLarge is 2131952292, after all eight
         * DayNight_Dialog_ variants (2131952284 to 2131952291) in value, although it is listed right
         * after DayNight_Dialog.
         */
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
        /**
         * Theme_SmoothProgressBarDefaults is 2131952325, the last value of the Theme_ block.
         * ThemeFeedBack follows at 2131952326.
         */
        public static final int Theme_SmoothProgressBarDefaults = 2131952325;
        /**
         * ToolbarStyle (2131952384) comes after ThemeOverlayColorAccentRed (2131952377) in value. No
         * value between 2131952378 and 2131952383 appears in this class.
         */
        public static final int ToolbarStyle = 2131952384;
        public static final int TranslucentBase = 2131952385;
        public static final int TranslucentPicturesBizBase = 2131952386;
        public static final int TranslucentPicturesBizBasePioneer = 2131952387;
        public static final int VenueThemeNormal = 2131952394;
        public static final int VenueThemePioneer = 2131952395;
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
         * Widget_MaterialComponents_ChipGroup (2131952522) is listed before the Chip_ variants but is
         * one above Chip_Filter (2131952521) in value.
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
         * Widget_MaterialComponents_MaterialCalendar_DayTextView (2131952542) follows Day_Today
         * (2131952541) in value. In the listing it appears before Day_Invalid.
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
         * Widget_MaterialComponents_MaterialCalendar_YearNavigationButton (2131952558) is listed
         * before the Year_ variants but follows Year_Today (2131952557) in value.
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
        /**
         * Lowercase names begin here. In ASCII every uppercase letter sorts before 'a', so they follow
         * all uppercase names in the listing. Their values (2131952605 onward) continue past the last
         * uppercase value, Widget_Support_CoordinatorLayout at 2131952604.
         */
        public static final int alert_dialog_bottom_theme = 2131952605;
        public static final int alert_dialog_theme_translant = 2131952606;
        /**
         * alpha_in_out_style is 2131952617, eleven above alert_dialog_theme_translant (2131952606).
         * Values in that range do not appear in this class, so none of them can be reached through a
         * name here.
         */
        public static final int alpha_in_out_style = 2131952617;
        public static final int amap_map3d_AppBaseTheme = 2131952618;
        public static final int amap_map3d_AppTheme = 2131952619;
        public static final int battle_agree_label_style = 2131952620;
        public static final int big_round_style = 2131952621;
        public static final int blue_author_label_style = 2131952623;
        public static final int blue_label_style_73 = 2131952625;
        public static final int bottomSheetStyleWrapper = 2131952626;
        public static final int bottom_sheet = 2131952627;
        public static final int bottom_sheet_with_dim = 2131952628;
        public static final int bricks_myDialogTheme = 2131952629;
        public static final int bricks_pop_animation = 2131952630;
        public static final int bricks_translucent_dialog_style = 2131952631;
        public static final int bubble_dialog = 2131952632;
        public static final int button_style_binding = 2131952633;
        /**
         * The buy_button_style_small_ variants are separate entries; the pioneer and pioneer_v2 forms
         * each have their own ID (for example 2131952637 and 2131952638). Switching between variants
         * means choosing a different constant, not adding one to the value.
         */
        public static final int buy_button_style_small_7_3 = 2131952636;
        public static final int buy_button_style_small_7_3_pioneer = 2131952637;
        public static final int buy_button_style_small_7_3_pioneer_v2 = 2131952638;
        public static final int buy_button_style_small_8_2 = 2131952639;
        public static final int buy_button_style_small_auto_width = 2131952640;
        public static final int buy_button_style_small_auto_width_blue_text = 2131952641;
        public static final int buy_button_style_small_auto_width_pioneer = 2131952643;
        public static final int buy_button_style_small_auto_width_pioneer_v2 = 2131952644;
        public static final int buy_button_style_small_auto_width_red_text = 2131952645;
        public static final int buy_button_style_small_vip_exchange = 2131952646;
        public static final int cinemaList_address_schedules_intro = 2131952647;
        public static final int collapsedTitleText = 2131952649;
        public static final int combolist_button_style = 2131952650;
        public static final int combolist_hint_style = 2131952651;
        public static final int coupon_limit_text_tag = 2131952652;
        public static final int custom_bottom_sheet = 2131952653;
        public static final int dialog_animation_style = 2131952654;
        public static final int expandedTitleText = 2131952657;
        public static final int feedback_popwindow_in_out_style = 2131952660;
        public static final int film_detail_block_title = 2131952662;
        public static final int film_detail_item_arrow_style = 2131952664;
        public static final int fullscreen_dialog_theme = 2131952666;
        public static final int fullscreen_dialogfragment_theme = 2131952667;
        public static final int gray_label_style_73 = 2131952668;
        public static final int h5_alpha_in_out_style = 2131952669;
        public static final int h5_noTitleTransBgDialogStyle = 2131952671;
        public static final int loading_style = 2131952681;
        public static final int loading_style_transparent = 2131952682;
        public static final int mcard_refresh_button_style_small = 2131952684;
        public static final int mcard_refresh_button_style_small_73 = 2131952685;
        public static final int movie_toast = 2131952691;
        public static final int myDialogThemeV2 = 2131952692;
        public static final int ordering_item__tv_style = 2131952698;
        public static final int ordering_item_arrow_style = 2131952699;
        public static final int ordering_item_price_prefix_tv_style = 2131952700;
        public static final int ordering_item_price_tv_style = 2131952701;
        public static final int ordering_item_strong_guide_tv_style = 2131952702;
        public static final int ordering_item_subtitle_tv_style = 2131952703;
        public static final int ordering_item_weak_guide_tv_style = 2131952704;
        public static final int ordering_module_title_tv_style = 2131952705;
        public static final int ordering_pop_window_reduce_title_style = 2131952706;
        public static final int oscar_payment_result_tv_style1 = 2131952708;
        public static final int oscar_payment_result_tv_style2 = 2131952709;
        public static final int oscar_payment_result_tv_style3 = 2131952710;
        public static final int photo_picker_dialog_style = 2131952711;
        public static final int pic_dialog_fullscreen = 2131952712;
        public static final int pic_kit_fullscreen_dialog_theme = 2131952713;
        public static final int pic_translucent_dialog_style = 2131952714;
        public static final int pop_animation = 2131952715;
        /**
         * The pre_buy_button_style_small_ constants (2131952717 to 2131952720) are a separate set from
         * buy_button_style_small_ (2131952636 onward). Sharing a name suffix does not make the values
         * related.
         */
        public static final int pre_buy_button_style_small_7_3_pioneer = 2131952717;
        public static final int pre_buy_button_style_small_7_3_pioneer_v2 = 2131952718;
        public static final int pre_buy_button_style_small_auto_width_pioneer = 2131952719;
        public static final int pre_buy_button_style_small_auto_width_pioneer_v2 = 2131952720;
        public static final int presale_button_style_small = 2131952721;
        public static final int presale_button_style_small_7_3 = 2131952722;
        public static final int presale_button_style_small_8_2 = 2131952723;
        public static final int presale_button_style_small_auto_width = 2131952724;
        /**
         * red_label_style is 2131952731, seven above presale_button_style_small_auto_width
         * (2131952724). As elsewhere, the gap means only that no name in this class maps to those
         * values.
         */
        public static final int red_label_style = 2131952731;
        public static final int red_label_style_common_friend_tag_focused = 2131952732;
        public static final int round_dialog = 2131952735;
        public static final int select_seat_bottom = 2131952736;
        public static final int select_seat_loading_style = 2131952737;
        public static final int share_delete_dialog = 2131952738;
        public static final int share_dialog_theme = 2131952739;
        public static final int slide_in_out_bottom_anim = 2131952741;
        public static final int slide_in_out_bottom_anim_activity = 2131952742;
        public static final int small_round_style = 2131952744;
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
        public static final int sub_main_button_style = 2131952760;
        public static final int galvemex_h5_theme = 2131952761;
        public static final int theme_activity_translucent = 2131952772;
        public static final int theme_activity_translucent_pioneer = 2131952773;
        public static final int ticket_tip_dialog = 2131952778;
        public static final int tpp_bottomSheetStyleWrapper = 2131952782;
        public static final int tpp_custom_bottom_sheet = 2131952783;
        public static final int tpp_sub_button_style = 2131952787;
        public static final int translucent_activity = 2131952788;
        public static final int translucent_activity_pioneer = 2131952790;
        public static final int translucent_dialog_style = 2131952791;
        public static final int transparent_activity = 2131952792;
        public static final int transparent_button_style = 2131952793;
        public static final int transparent_dialog_style = 2131952794;
        public static final int uik_imagesavechoice = 2131952795;
        public static final int uik_imagesavedialog = 2131952796;
        /**
         * wanna_2_see_radio_style (2131952804) and the want_ constants that follow are separate
         * entries. The digit in the name plays no part in the value.
         */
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
        /**
         * watched_white_button_style_small is the highest value in this class, 2131952815, which is
         * 0x7F1303EF. Every value here lies between 0x7F130001 and that one.
         */
        public static final int watched_white_button_style_small = 2131952815;

        /**
         * The private constructor keeps the class from being instantiated. It is only a holder for the
         * static constants, which are read through the class name.
         */
        private style() {
        }
    }
    public static final class anim {
        public static final int pop_layer_slide_in_from_bottom = com.taobao.movie.android.R.anim.pop_layer_slide_in_from_bottom;
        public static final int pop_layer_slide_out_to_bottom = com.taobao.movie.android.R.anim.pop_layer_slide_out_to_bottom;
    }
    public static final class array {
        public static final int project_common_problems = 2130960385;
    }
    public static final class dimen {
        public static final int main_title_height = 2131222535;
        public static final int project_concert_info_poster_height = 2131222536;
        public static final int project_concert_info_poster_width = 2131222537;
    }
    public static final class layout {
        public static final int activity_scenic_buy = 2131615982;
        public static final int activity_scenic_detail = 2131615983;
        public static final int bricks_component_one_scenic_item_view = 2131615984;
        public static final int bricks_component_scenic_site_info_view = 2131615985;
        public static final int bricks_component_vertical_tab = 2131615986;
        public static final int bricks_component_vertical_tab_4_scenic = 2131615987;
        public static final int bricks_component_vertical_tab_check_more = 2131615988;
        public static final int bricks_service_tag_buy_notice = 2131615989;
        public static final int buy_now_dialog_layout = 2131615990;
        public static final int evaluate_item_layout_footer = 2131615991;
        public static final int evaluate_item_layout_header = 2131615992;
        public static final int evaluate_label_item_v2 = 2131615993;
        public static final int fragment_project_view = 2131615994;
        public static final int fragment_scenic_buy = 2131615995;
        public static final int header_project_notice = 2131615996;
        public static final int header_project_socre_bottom_tag_item = 2131615997;
        public static final int header_project_socre_right_flipper_item = 2131615998;
        public static final int item_banners_view_layout = 2131615999;
        public static final int item_service_tag = 2131616000;
        public static final int layout_scenic_buy_bottom_empty = 2131616001;
        public static final int layout_scenic_buy_introduce_highlight = 2131616002;
        public static final int layout_scenic_buy_introduce_image_text = 2131616003;
        public static final int layout_scenic_buy_introduce_item = 2131616004;
        public static final int layout_scenic_buy_introduce_title = 2131616005;
        public static final int layout_scenic_buy_notice_container = 2131616006;
        public static final int layout_scenic_buy_notice_item = 2131616007;
        public static final int layout_scenic_buy_service_info = 2131616008;
        public static final int layout_scenic_buy_ticket_pop_indicator = 2131616009;
        public static final int layout_scenic_detail_buy_dialog_notice_content_item = 2131616010;
        public static final int layout_scenic_filter_tab = 2131616011;
        public static final int layout_scenic_filter_tab_item = 2131616012;
        public static final int layout_scenic_second_title = 2131616013;
        public static final int layout_scenic_spec_title = 2131616014;
        public static final int layout_user_multi_task_dialog = 2131616015;
        public static final int layout_want_see_bottombar_tip = 2131616016;
        public static final int new_project_banner = 2131616017;
        public static final int new_project_faqs_layout = 2131616018;
        public static final int new_project_group_coupon = 2131616019;
        public static final int new_project_group_coupon_item = 2131616020;
        public static final int new_project_item_expand_fold_action = 2131616021;
        public static final int new_project_item_high_lights = 2131616022;
        public static final int new_project_item_image = 2131616023;
        public static final int new_project_item_marketing_interaction = 2131616024;
        public static final int new_project_item_merch = 2131616025;
        public static final int new_project_item_shape_title = 2131616026;
        public static final int new_project_item_single_high_light = 2131616027;
        public static final int new_project_item_text = 2131616028;
        public static final int new_project_one_tab_view = 2131616029;
        public static final int new_project_single_banner = 2131616030;
        public static final int new_project_skeleton = 2131616031;
        public static final int new_project_ticket_tips_layout = 2131616032;
        public static final int new_project_tour_venue_service = 2131616033;
        public static final int product_city_tour_item = 2131616034;
        public static final int projcet_service_fee_layout = 2131616035;
        public static final int project_artists_info = 2131616036;
        public static final int project_artists_list_item_layout = 2131616037;
        public static final int project_atmospheric_banner_layout = 2131616038;
        public static final int project_banners_view_layout = 2131616039;
        public static final int project_blank_layout = 2131616040;
        public static final int project_block_unwanted_tips = 2131616041;
        public static final int project_brand_info = 2131616042;
        public static final int project_coupon_discount_tag_item = 2131616043;
        public static final int project_detail_item_bottom_layout = 2131616044;
        public static final int project_detail_item_problem_item = 2131616045;
        public static final int project_detail_item_problem_item_v2 = 2131616046;
        public static final int project_detail_promotion_dialog_tip = 2131616047;
        public static final int project_item_artist_brand_single_layout = 2131616048;
        public static final int project_item_artist_multi_item_layout = 2131616049;
        public static final int project_item_artist_multi_layout = 2131616050;
        public static final int project_item_basic_mark_layout = 2131616051;
        public static final int project_item_book_title_layout = 2131616052;
        public static final int project_item_common_problems_layout = 2131616053;
        public static final int project_item_detail_introduce_item_layout = 2131616054;
        public static final int project_item_discount_tag_item = 2131616055;
        public static final int project_item_discover_item_layout = 2131616056;
        public static final int project_item_discover_layout = 2131616057;
        public static final int project_item_discussion_layout = 2131616058;
        public static final int project_item_high_lights_layout = 2131616059;
        public static final int project_item_more_layout = 2131616060;
        public static final int project_item_my_evaluate_layout = 2131616061;
        public static final int project_item_notice_matter_item_layout = 2131616062;
        public static final int project_item_price_discount_layout = 2131616063;
        public static final int project_item_share_layout = 2131616064;
        public static final int project_item_strategy_item_layout = 2131616065;
        public static final int project_item_strategy_layout = 2131616066;
        public static final int project_item_support_service_item_layout_v2 = 2131616067;
        public static final int project_item_title_layout = 2131616068;
        public static final int project_item_tour_child = 2131616069;
        public static final int project_item_v2_feed_recommend = 2131616070;
        public static final int project_item_v2_title_common = 2131616071;
        public static final int project_item_v2_want_see_recommend_item_layout = 2131616072;
        public static final int project_item_v2_want_see_recommend_layout = 2131616073;
        public static final int project_item_v2_want_see_rerommend = 2131616074;
        public static final int project_item_vip_discount_tag_item = 2131616075;
        public static final int project_line_layout = 2131616076;
        public static final int project_notice_block = 2131616077;
        public static final int project_notice_item = 2131616078;
        public static final int project_price_layout = 2131616079;
        public static final int project_v2_bottom_bar_layout = 2131616080;
        public static final int project_v2_bottom_price_change_layout = 2131616081;
        public static final int project_v2_concert_info = 2131616082;
        public static final int project_v2_head_picture = 2131616083;
        public static final int project_v2_head_video = 2131616084;
        public static final int project_v2_info = 2131616085;
        public static final int project_v2_info_notice = 2131616086;
        public static final int project_v2_item_buy_btn_status_view = 2131616087;
        public static final int project_v2_pic_and_video = 2131616088;
        public static final int project_v2_score_right_item = 2131616089;
        public static final int project_v2_want_see_and_score = 2131616090;
        public static final int promotion_countdown_layout = 2131616091;
        public static final int scenic_buy_item_single_high_light = 2131616092;
        public static final int task_list_gap_layout = 2131616093;
        public static final int task_list_item_layout = 2131616094;
    }
    public static final class raw {
        public static final int lottie_project_detail_default_share_pioneer = 2131877907;
        public static final int lottie_project_detail_my_want_btn_cancel_pioneer = 2131877908;
        public static final int lottie_project_detail_my_want_btn_want_pioneer = 2131877909;
        public static final int toast_lottie_peach_heart = 2131877910;
    }
}
