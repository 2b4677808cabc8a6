package com.alibaba.pictures;

public final class R {
    /**
     * Holds the integer IDs of the attributes declared in this app's resource table, one static field
     * per attribute. Each value uses the platform layout 0xPPTTEEEE: a package byte, a type byte, then
     * a 16-bit entry index. For example, SharedValue = 0x7f040003 splits into package 0x7f, type 0x04
     * and entry 0x0003, so it is entry 3 of type 0x04. Every field here shares the 0x7f04 prefix, so
     * only the low 16 bits tell two attributes apart.
     */
    public static final class attr {
        /**
         * Each field is a static final int with a literal value, which makes it a compile-time
         * constant. javac copies that number into every class that reads it, so those classes keep the
         * old number until they are recompiled as well. Being constants is also what lets these fields
         * appear as switch case labels.
         */
        public static final int SharedValue = 0x7f040003;

        /**
         * This is a separate attribute from SharedValue, one entry higher, with its own ID. The shared
         * name prefix creates no link between the two, and reading one never returns a value set under
         * the other.
         */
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
         * This field sits at 0x7f04002a, while actionViewClass just above is 0x7f040028, so index 0x29
         * has no field here. Entry indices in this class are not contiguous, so an ID must never be
         * derived by adding to another: 0x7f040028 + 1 is not activityChooserViewStyle.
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

        public static final int arcHeight = 0x7f04005d;

        public static final int arcMode = 0x7f04005e;

        public static final int arrowHeadLength = 0x7f04005f;

        public static final int arrowShaftLength = 0x7f040060;

        public static final int assetName = 0x7f040063;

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

        public static final int avatarSize = 0x7f040072;

        public static final int backColor = 0x7f040074;

        /**
         * background (0x7f040075), backgroundColor (0x7f040076) and background_color (0x7f040081) are
         * three distinct attributes. A value a layout or theme sets under one is not seen when code
         * reads another.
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

        /**
         * bgFilmDetailAll is at 0x7f0400c2, 37 entries (0xc2 − 0x9d) past behavior_skipCollapsed just
         * above. A loop that steps from one ID to the next would pass through indices that have no
         * field in this class.
         */
        public static final int bgFilmDetailAll = 0x7f0400c2;

        public static final int bgFilmDetailBottom = 0x7f0400c3;

        public static final int bgFilmDetailCenter = 0x7f0400c4;

        public static final int bgFilmDetailTop = 0x7f0400c5;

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

        /**
         * bui_card_font_size_tittle (0x7f040139) and bui_card_font_size_title (0x7f040138) differ by
         * one letter and are two separate attributes with their own IDs. Setting one does not fill the
         * other, so callers must read the exact name the layout or theme uses. The same split holds
         * for bui_card_cross_spacing_font_size_tittle.
         */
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

        public static final int colorAccent = 0x7f0401ed;

        public static final int colorBackgroundFloating = 0x7f0401ef;

        public static final int colorButtonNormal = 0x7f0401f0;

        public static final int colorControlActivated = 0x7f0401f1;

        public static final int colorControlHighlight = 0x7f0401f2;

        public static final int colorControlNormal = 0x7f0401f3;

        public static final int colorError = 0x7f0401f4;

        public static final int colorOnBackground = 0x7f0401fc;

        public static final int colorOnError = 0x7f0401fd;

        public static final int colorOnPrimary = 0x7f0401fe;

        public static final int colorOnPrimarySurface = 0x7f0401ff;

        public static final int colorOnSecondary = 0x7f040200;

        public static final int colorOnSurface = 0x7f040201;

        /**
         * The field holds only the ID of the theme attribute, never the colour itself. The colour is
         * resolved against whichever Theme or style the view is inflated with, so the same ID can
         * yield different colours under different themes. If the theme sets no value for it,
         * Theme.resolveAttribute returns false.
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

        /**
         * The eight color_neutral_ tokens each have their own field, running from 0x7f04020d to
         * 0x7f040214. Refer to each token by its field name rather than computing one from
         * color_neutral_0 plus the suffix digit.
         */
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

        /**
         * corner_radius (0x7f040244) and cornerRadius (0x7f04023e) are separate attributes even though
         * their names differ only in case and underscore. A value set under one is not read back
         * through the other.
         */
        public static final int corner_radius = 0x7f040244;

        public static final int counterEnabled = 0x7f040246;

        public static final int counterMaxLength = 0x7f040247;

        public static final int counterOverflowTextAppearance = 0x7f040248;

        public static final int counterOverflowTextColor = 0x7f040249;

        public static final int counterTextAppearance = 0x7f04024a;

        public static final int counterTextColor = 0x7f04024b;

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

        public static final int dividerVertical = 0x7f0402cd;

        public static final int dotCount = 0x7f0402ce;

        public static final int dotRadius = 0x7f0402cf;

        public static final int dotSeparation = 0x7f0402d0;

        public static final int dragDirection = 0x7f0402d1;

        public static final int dragScale = 0x7f0402d2;

        public static final int dragThreshold = 0x7f0402d3;

        public static final int drawPath = 0x7f0402d8;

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

        public static final int genericButtonIconShare = 0x7f04037b;

        public static final int genericButtonTextShare = 0x7f04037c;

        public static final int gestureInsetBottomIgnored = 0x7f04037d;

        public static final int goIcon = 0x7f04037e;

        public static final int guidelineUseRtl = 0x7f04037f;

        public static final int h_w_layout_ratio = 0x7f040380;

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

        public static final int markBackgroundColor = 0x7f0404e1;

        public static final int markColor = 0x7f0404e2;

        public static final int markMarging = 0x7f0404e3;

        public static final int markPadding_Horizontal = 0x7f0404e4;

        public static final int markPadding_Vertical = 0x7f0404e5;

        public static final int markSize = 0x7f0404e6;

        public static final int markText = 0x7f0404e7;

        public static final int maskColor = 0x7f0404e8;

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

        /**
         * maxLine (0x7f040517), maxLines (0x7f040518) and max_lines (0x7f04051d) are three distinct
         * IDs. Code reading a line limit must use the same name the layout sets, or the value reads as
         * unset.
         */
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

        public static final int noTouchViewId = 0x7f04058e;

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

        /**
         * r_round_radius sorts after rTopRightRadius and before radial_gradient_view_color. This shows
         * the ASCII order the fields run in: upper-case letters come before '_', and '_' comes before
         * lower-case letters. The IDs rise along that same order, which is also why SharedValue heads
         * the class.
         */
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

        public static final int repeat_count = 0x7f040652;

        public static final int repeat_delay = 0x7f040653;

        public static final int repeat_mode = 0x7f040654;

        public static final int retryImage = 0x7f040655;

        public static final int retryImageScaleType = 0x7f040656;

        public static final int reverseLayout = 0x7f040657;

        public static final int rightButtonIconShare = 0x7f040658;

        public static final int rightCornerRadius = 0x7f04065a;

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

        /**
         * round_as_circle (0x7f040671) and roundAsCircle (0x7f040666) are two attributes with separate
         * IDs. Setting one has no effect on a reader of the other.
         */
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

        public static final int scaleFromTextSize = 0x7f0406cc;

        public static final int scoretype = 0x7f0406d4;

        public static final int scrimAnimationDuration = 0x7f0406d5;

        public static final int scrimBackground = 0x7f0406d6;

        public static final int scrimVisibleHeightTrigger = 0x7f0406d7;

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

        public static final int shortcutMatchRequired = 0x7f04070e;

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

        /**
         * spacing_10 is 0x7f04074e and falls between spacing_1 (0x7f04074d) and spacing_2
         * (0x7f04074f), because names are ordered character by character. The numeric suffix therefore
         * does not follow ID order, and spacing_1 + 9 is not spacing_10.
         */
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

        public static final int strokeWidth = 0x7f0407ee;

        /**
         * stroke_color (0x7f0407ef) and strokeColor (0x7f0407ec) are separate attributes. The same
         * case-versus-underscore split exists for text_color and textColor, and for text_size and
         * textSize.
         */
        public static final int stroke_color = 0x7f0407ef;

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

        public static final int tabStyle = 0x7f040822;

        public static final int tabTextAppearance = 0x7f040823;

        public static final int tabTextColor = 0x7f040825;

        public static final int tabUnboundedRipple = 0x7f040826;

        /**
         * tab_Background (0x7f040827) is a different attribute from tabBackground (0x7f040808). The
         * whole tab_ group sorts after tabUnboundedRipple because '_' follows upper-case letters in
         * ASCII. Each tab_ field must be read under its own ID, never under its tab-prefixed
         * counterpart.
         */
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

        public static final int tmFontFamily = 0x7f0408eb;

        public static final int toolbarId = 0x7f0408ec;

        public static final int toolbarNavigationButtonStyle = 0x7f0408ed;

        public static final int toolbarStyle = 0x7f0408ee;

        public static final int tooltipForegroundColor = 0x7f0408ef;

        public static final int tooltipFrameBackground = 0x7f0408f0;

        public static final int tooltipStyle = 0x7f0408f1;

        public static final int tooltipText = 0x7f0408f2;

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

        public static final int unfollow_text_color = 0x7f040942;

        public static final int unselectedColor = 0x7f040943;

        public static final int upDuration = 0x7f040944;

        public static final int use565 = 0x7f040945;

        public static final int useCompatPadding = 0x7f040946;

        public static final int useMaterialThemeColors = 0x7f040947;

        public static final int values = 0x7f04094c;

        public static final int verticalOffset = 0x7f04094d;

        public static final int verticalScrollEnabled = 0x7f04094e;

        /**
         * viewAspectRatio is at 0x7f040973, 37 entries (0x973 − 0x94e) past verticalScrollEnabled just
         * above. This is another point where consecutive fields are not consecutive IDs.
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
         * At index 0x99d, or 2461, this is the highest entry in the class. The entry part holds 16
         * bits, so indices up to 0xffff (65535) fit without reaching the type byte.
         */
        public static final int zoomEnabled = 0x7f04099d;

        /**
         * The private constructor keeps the class from being instantiated. The class exists only to
         * carry its static constants.
         */
        private attr() {}
    }

    /**
     * Holds one int ID per color resource, for calls such as Resources.getColor or
     * ContextCompat.getColor. Each field is a static final int set to a literal, so Java inlines the
     * number into every class that reads it. Changing a value here therefore does not reach classes
     * compiled against the old number until they are rebuilt too.
     */
    public static final class color {
        /**
         * Every value in this class falls between 0x7F060000 and 0x7F0605F8, so all share the same top
         * two bytes and differ only in the low 16 bits. For example, 2131099651 is 0x7F060003, and the
         * low part 0x0003 is the entry within that group. Android resolves the ID against the resource
         * table packaged with the app. A number with no matching entry there makes the lookup throw
         * Resources.NotFoundException instead of returning a color.
         */
        public static final int B_A = 2131099651;
        /**
         * Fields are listed by name, not by value, so declaration order is not ID order. BA8F5C
         * (2131099650, 0x7F060002) comes after B_A (2131099651, 0x7F060003). Code must not infer one
         * ID from a neighbour's position or add offsets to step through colors.
         */
        public static final int BA8F5C = 2131099650;
        public static final int C_white = 2131099652;
        public static final int E_black_light_3 = 2131099653;
        public static final int F_black_light_4 = 2131099660;
        public static final int FFE4E8 = 2131099656;
        public static final int G = 2131099661;
        public static final int G_black_light_5 = 2131099662;
        public static final int H_orange_light_1 = 2131099663;
        public static final int K_black_light_6 = 2131099664;
        /**
         * IDs also jump unevenly between adjacent names. T is 2131099699 (0x7F060033), while the field
         * just above it is 2131099656 (0x7F060008). Each constant has to be read on its own rather
         * than computed from the previous one.
         */
        public static final int T = 2131099699;
        /**
         * The abc_, design_, material_, mtrl_ and similar groups below sit in the same ID range as the
         * app's own names and follow the same rules: one int per name, resolved at runtime, inlined at
         * compile time.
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
        public static final int b18d57 = 2131099817;
        public static final int background_floating_material_dark = 2131099820;
        public static final int background_floating_material_light = 2131099821;
        public static final int background_material_dark = 2131099822;
        public static final int background_material_light = 2131099823;
        /**
         * black (2131099837), color_000000 (2131099972), bricks_000000 (2131099854) and bricks_black
         * (2131099899) are four separate IDs. Replacing one with another in calling code switches to a
         * different resource entry, whatever the names suggest.
         */
        public static final int black = 2131099837;
        public static final int black_diamond_exchange_integral = 2131099838;
        public static final int black_diamond_exchange_integral_30 = 2131099839;
        public static final int black_diamond_exchange_integral_btn = 2131099840;
        public static final int black_diamond_exchange_integral_btn_end = 2131099841;
        public static final int black_diamond_exchange_integral_btn_start = 2131099842;
        public static final int black_diamond_exchange_integral_dialog_btn = 2131099843;
        public static final int black_diamond_main_title = 2131099847;
        public static final int black_diamond_text = 2131099848;
        public static final int blue = 2131099849;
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
        /**
         * Resource names are case-sensitive. bricks_9C9CA5 (2131099879) and the next field
         * bricks_9c9ca5 (2131099880) are two separate entries with two IDs. Editing one does not
         * affect the other, and merging them under one spelling would orphan whichever ID is dropped.
         */
        public static final int bricks_9C9CA5 = 2131099879;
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
        public static final int button_material_dark = 2131099919;
        public static final int button_material_light = 2131099920;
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
         * The numeric suffixes here (cg_0 … cg_7, cg_2_1) are part of the names only. Their IDs run
         * 2131099945 to 2131099953 in name order, with cg_2_1 (2131099948) placed between cg_2 and
         * cg_3. The suffix is not an offset that can be added to cg_0.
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
        public static final int close_btn_text_color = 2131099960;
        public static final int colorText = 2131099970;
        public static final int color_000000 = com.taobao.movie.android.R.color.color_000000;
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
        public static final int color_181818 = 2131099989;
        public static final int color_1AFF7600 = 2131099991;
        public static final int color_222222 = 2131099993;
        public static final int color_29b800 = 2131099994;
        public static final int color_2e333e = 2131099996;
        public static final int color_30AEFF = 2131099997;
        public static final int color_333333 = 2131100000;
        public static final int color_335c0d = 2131100001;
        public static final int color_33FFFFFF = 2131100002;
        public static final int color_3A3A3A = 2131100003;
        public static final int color_3B43A8 = 2131100004;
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
        public static final int color_582432 = 2131100019;
        public static final int color_5F6672 = 2131100021;
        public static final int color_6644AFF6 = 2131100023;
        public static final int color_666666 = 2131100024;
        public static final int color_66FF880A = 2131100027;
        /**
         * color_66_FF4886 (2131100028) and color_66ff4886 (2131100030) differ only by an underscore
         * and letter case. They are still distinct resources with distinct IDs, so a reference to one
         * is never a reference to the other.
         */
        public static final int color_66_FF4886 = 2131100028;
        public static final int color_66ff335c = 2131100029;
        public static final int color_66ff4886 = 2131100030;
        public static final int color_66ffa608 = 2131100031;
        public static final int color_67241A = 2131100032;
        public static final int color_69717C = 2131100033;
        public static final int color_6A7A99 = 2131100035;
        public static final int color_777777 = 2131100037;
        public static final int color_808080 = 2131100041;
        public static final int color_818787 = 2131100042;
        public static final int color_827AB7 = 2131100043;
        public static final int color_878787 = 2131100045;
        public static final int color_888888 = 2131100046;
        public static final int color_8890A0 = 2131100047;
        public static final int color_8896b1 = 2131100048;
        public static final int color_8B93A5 = 2131100049;
        public static final int color_949494 = 2131100051;
        public static final int color_959aa5 = 2131100052;
        public static final int color_999999 = 2131100053;
        public static final int color_99FFFFFF = 2131100054;
        /**
         * Same case rule as the bricks pair: color_9C9CA5 is 2131100055 and color_9c9ca5 is
         * 2131100056. The same holds for color_AAAAAA / color_aaaaaa, color_BFBFBF / color_bfbfbf,
         * color_E7E7E7 / color_e7e7e7, color_EDEDED / color_ededed, color_EEEEEE / color_eeeeee and
         * color_F5F5F5 / color_f5f5f5.
         */
        public static final int color_9C9CA5 = com.taobao.movie.android.R.color.color_9C9CA5;
        public static final int color_9c9ca5 = 2131100056;
        public static final int color_A67070 = 2131100057;
        public static final int color_A7A7A7 = 2131100058;
        public static final int color_A8FFE9D6 = 2131100059;
        public static final int color_AAAAAA = 2131100060;
        public static final int color_B45AFF = 2131100061;
        public static final int color_B5FFEE = 2131100062;
        public static final int color_BBBBBB = 2131100064;
        public static final int color_BFBFBF = 2131100065;
        public static final int color_BFC4CF = 2131100066;
        public static final int color_C1BFD4 = 2131100067;
        public static final int color_CCA160 = 2131100070;
        public static final int color_D1D1D1 = 2131100071;
        public static final int color_D5D7DB = 2131100072;
        public static final int color_D6FF60 = 2131100073;
        public static final int color_D8F0FF = 2131100074;
        public static final int color_DAF6C7 = 2131100075;
        public static final int color_DB7044 = 2131100076;
        public static final int color_DDDDDD = 2131100078;
        public static final int color_DFFF83 = 2131100079;
        public static final int color_E7E7E7 = 2131100081;
        public static final int color_EA9A7E = 2131100082;
        public static final int color_EDEDED = 2131100083;
        public static final int color_EEEEEE = 2131100084;
        /**
         * color_F0F3F7 (2131100085) and bricks_F0F3F7 (2131099888) share a suffix but have different
         * prefixes and IDs. A suffix match across prefixes does not mean one resource.
         */
        public static final int color_F0F3F7 = 2131100085;
        public static final int color_F5F5F5 = 2131100089;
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
        public static final int color_FF1212 = 2131100105;
        public static final int color_FF1268 = 2131100106;
        public static final int color_FF2869 = 2131100107;
        public static final int color_FF2D79 = 2131100108;
        public static final int color_FF3299 = 2131100109;
        /**
         * color_FF335C (2131100110) and color_ff335c (2131100222) are separate entries, far apart in
         * value because they sort apart by name. color_FF4886 / color_ff4886 and color_FFA608 /
         * color_ffa608 follow the same pattern.
         */
        public static final int color_FF335C = 2131100110;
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
        public static final int color_FF993A = 2131100126;
        public static final int color_FFA608 = 2131100128;
        public static final int color_FFBEAE = 2131100129;
        public static final int color_FFC758 = 2131100130;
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
        public static final int color_a9a9a9 = 2131100146;
        public static final int color_aaaaaa = 2131100147;
        public static final int color_b8b5b5 = 2131100148;
        public static final int color_bcbcbc = 2131100149;
        public static final int color_bfbfbf = 2131100150;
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
        public static final int color_bricks_primary_back_icon = com.taobao.movie.android.R.color.color_bricks_primary_back_icon;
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
        public static final int color_c46e31 = 2131100191;
        public static final int color_c46e31_trans04 = 2131100192;
        public static final int color_cccccc = 2131100194;
        public static final int color_ccffffff = 2131100195;
        public static final int color_ced1d6 = 2131100196;
        public static final int color_common_btn_white = 2131100198;
        public static final int color_dna = 2131100199;
        public static final int color_e2e2e2 = 2131100200;
        public static final int color_e5264f = 2131100201;
        public static final int color_e5b981 = 2131100202;
        public static final int color_e5e5e5 = 2131100203;
        public static final int color_e7e7e7 = 2131100204;
        public static final int color_e9ebef = 2131100205;
        public static final int color_ededed = 2131100207;
        public static final int color_ee1554 = 2131100208;
        public static final int color_eeeeee = 2131100209;
        public static final int color_f2f3f4 = 2131100210;
        public static final int color_f3f3f3 = 2131100211;
        public static final int color_f3f5f6 = 2131100212;
        public static final int color_f4f5f6 = 2131100213;
        public static final int color_f5f5f5 = 2131100214;
        public static final int color_f5f6f8 = 2131100215;
        public static final int color_f8f8f8 = 2131100217;
        public static final int color_f9f9f9 = 2131100218;
        public static final int color_fa1155 = 2131100219;
        public static final int color_fd8107 = 2131100220;
        public static final int color_ff335c = 2131100222;
        public static final int color_ff4886 = 2131100223;
        public static final int color_ffa608 = 2131100224;
        public static final int color_ffaa00 = 2131100225;
        public static final int color_ffeaee = 2131100227;
        public static final int color_fff8ef = 2131100228;
        public static final int color_ffffff = 2131100229;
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
        public static final int color_pioneer_primary_black = com.taobao.movie.android.R.color.color_pioneer_primary_black;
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
        public static final int color_schedule_film_desc_arrow = 2131100277;
        public static final int color_score_font = 2131100278;
        public static final int color_tab_home = 2131100283;
        public static final int color_tpp_performance_market_tag_bg = 2131100288;
        /**
         * The numbers in names like color_tpp_primary_10_black are plain name text. The IDs themselves
         * go up by one per entry in name order: 10_black is 2131100289 and 10_white is 2131100290.
         */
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
        public static final int color_tpp_primary_gray_f5 = 2131100328;
        public static final int color_tpp_primary_invalid = 2131100329;
        public static final int color_tpp_primary_main_title = 2131100330;
        public static final int color_tpp_primary_positive_green = 2131100332;
        public static final int color_tpp_primary_red_40 = 2131100333;
        public static final int color_tpp_primary_subtitle = 2131100334;
        public static final int color_tpp_primary_galvemex_vip = 2131100335;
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
        /**
         * color_vip_1 … color_vip_7 happen to take consecutive IDs (2131100347 to 2131100353). Nothing
         * in this class guarantees that stays true, so index-based access such as color_vip_1 + n
         * relies on the current numbers only.
         */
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
        public static final int common_blue_color = 2131100394;
        public static final int common_blue_text_color = 2131100395;
        public static final int common_bule_small_text = 2131100396;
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
        public static final int common_color_1047 = 2131100436;
        public static final int common_color_1048 = 2131100437;
        public static final int common_color_1049 = 2131100438;
        public static final int common_color_1050 = 2131100439;
        public static final int common_color_1072 = 2131100458;
        public static final int common_color_1080 = 2131100464;
        public static final int common_divider_color = 2131100469;
        public static final int common_exchange_btn_color = 2131100473;
        public static final int common_exchange_gold_color = 2131100475;
        public static final int common_grey_small_text = 2131100478;
        public static final int common_normal_small_text = 2131100479;
        public static final int common_normal_small_text_73 = 2131100480;
        public static final int common_orange_color = 2131100481;
        public static final int common_orange_text_color = 2131100482;
        public static final int common_ordering_text_bg = 2131100483;
        public static final int common_red_disable_color = 2131100485;
        public static final int common_red_pressed_color = 2131100486;
        public static final int common_red_small_text = 2131100487;
        public static final int common_test_color17 = 2131100494;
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
        public static final int component_header_right_arrow = 2131100549;
        public static final int coupon_view_tag_stroke_blue = 2131100550;
        public static final int coupon_view_tag_stroke_yellow = 2131100551;
        public static final int d8d8d8 = 2131100552;
        public static final int default_indicator_color = 2131100556;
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
        public static final int emui_color_gray_1 = 2131100617;
        public static final int emui_color_gray_10 = 2131100618;
        public static final int emui_color_gray_7 = 2131100619;
        public static final int error_color_material_dark = 2131100622;
        public static final int error_color_material_light = 2131100623;
        public static final int fd715b = 2131100626;
        public static final int ff5e45 = 2131100628;
        public static final int ffd277 = 2131100630;
        public static final int film_detail_issuance_stroke_color = 2131100632;
        public static final int film_discount_tag_border = 2131100640;
        public static final int filter_cinema_text_bg = 2131100642;
        public static final int filter_cinema_text_color = 2131100643;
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
        public static final int h5_base_dialog_button_bg_color = 2131100668;
        public static final int h5_base_dialog_button_text_color = 2131100669;
        public static final int h5_base_dialog_button_text_color_warning = 2131100670;
        public static final int h5_button_textcolor_white = 2131100671;
        public static final int highlighted_text_material_dark = 2131100672;
        public static final int highlighted_text_material_light = 2131100673;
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
        public static final int light_transparent = 2131100699;
        public static final int long_video_price = 2131100703;
        public static final int main_btn_color = 2131100705;
        public static final int main_btn_disabled_color = 2131100706;
        public static final int main_btn_pressed_color = 2131100707;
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
        public static final int notification_action_color_filter = 2131100874;
        public static final int notification_icon_bg_color = 2131100875;
        public static final int notification_material_background_media_default_color = 2131100876;
        public static final int oder_cinema_distance_invalid = 2131100883;
        public static final int oder_ordering_tips = 2131100884;
        public static final int oder_result_close_icon = 2131100885;
        public static final int oder_result_festival_item_btn_des = 2131100887;
        public static final int off_single_gray = 2131100889;
        public static final int off_single_light_gray = 2131100890;
        public static final int off_single_passed = 2131100891;
        public static final int off_single_un_passed = 2131100892;
        public static final int orange = 2131100893;
        public static final int order_item_strong_guide_color = 2131100895;
        public static final int order_item_strong_guide_solid_color = 2131100896;
        public static final int order_recommend_tag_bg = 2131100898;
        public static final int order_result_cash_back_amount = 2131100899;
        public static final int order_result_cash_back_summary = 2131100900;
        public static final int oscar_cinema_filter_key_nor_txt = 2131100905;
        public static final int oscar_cinema_filter_key_sel_bg = 2131100906;
        public static final int page_margin_background = 2131100907;
        public static final int primaryInfo = 2131100913;
        public static final int primary_dark_material_dark = 2131100914;
        public static final int primary_dark_material_light = 2131100915;
        public static final int primary_material_dark = 2131100916;
        public static final int primary_material_light = 2131100917;
        public static final int primary_text_default_material_dark = 2131100918;
        public static final int primary_text_default_material_light = 2131100919;
        public static final int primary_text_disabled_material_dark = 2131100920;
        public static final int primary_text_disabled_material_light = 2131100921;
        public static final int purple_200 = 2131100930;
        public static final int purple_500 = 2131100931;
        public static final int purple_700 = 2131100932;
        public static final int quaternaryBackground_brand = 2131100933;
        public static final int quaternaryBackground_score = 2131100934;
        public static final int radiobutton_themeable_attribute_color = 2131100936;
        public static final int rank_down = 2131100937;
        public static final int rank_info_title = 2131100938;
        public static final int red = 2131100943;
        public static final int refund_endorse_unable = 2131100946;
        public static final int ripple_material_dark = 2131100947;
        public static final int ripple_material_light = 2131100948;
        public static final int round_textview_bg = 2131100949;
        public static final int rsbColorSeekBarDefault = 2131100968;
        public static final int rsbColorThumbBorder = 2131100969;
        public static final int rsbColorThumbDefault = 2131100970;
        public static final int rsbColorThumbPressed = 2131100971;
        public static final int schedule_activity_card_action_bg = 2131100972;
        public static final int schedule_activity_coupon_action_bg = 2131100973;
        public static final int scoreinfo = 2131100979;
        public static final int seat_dark_style_background = 2131100981;
        public static final int seat_light_style_background = 2131100982;
        public static final int secondaryInfo = 2131100983;
        public static final int secondary_text_default_material_dark = 2131100984;
        public static final int secondary_text_default_material_light = 2131100985;
        public static final int secondary_text_disabled_material_dark = 2131100986;
        public static final int secondary_text_disabled_material_light = 2131100987;
        public static final int select_seat_bogo_color = 2131100988;
        public static final int shedule_cinema_activity_mcard = 2131100991;
        public static final int shedule_cinema_activity_mcard_40 = 2131100992;
        public static final int statemanager_dark = 2131101002;
        public static final int statemanager_light = 2131101003;
        public static final int switch_thumb_disabled_material_dark = 2131101005;
        public static final int switch_thumb_disabled_material_light = 2131101006;
        public static final int switch_thumb_material_dark = 2131101007;
        public static final int switch_thumb_material_light = 2131101008;
        public static final int switch_thumb_normal_material_dark = 2131101009;
        public static final int switch_thumb_normal_material_light = 2131101010;
        public static final int teal_200 = 2131101012;
        public static final int teal_700 = 2131101013;
        public static final int tertiaryInfo = 2131101015;
        public static final int test_mtrl_calendar_day = 2131101016;
        public static final int test_mtrl_calendar_day_selected = 2131101017;
        public static final int textcolor_player_proj_stat_fail = 2131101022;
        public static final int textcolor_player_proj_stat_normal = 2131101023;
        public static final int textcolor_title_dark2 = 2131101024;
        public static final int textcolor_title_default = 2131101025;
        public static final int textcolor_vip_ticket = 2131101026;
        public static final int thumbColor = 2131101027;
        public static final int ticket_detail_member_benefit_bg = 2131101030;
        public static final int ticket_detail_member_benefit_title_50 = 2131101031;
        public static final int title_right_btn_text_color = 2131101044;
        public static final int tooltip_background_dark = 2131101055;
        public static final int tooltip_background_light = 2131101056;
        public static final int tpp_cinema_pioneer_primary_color = 2131101058;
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
         * tpp_gray_0 … tpp_gray_7 are consecutive now (2131101107 to 2131101114). As with the vip
         * series, arithmetic on these IDs depends on this exact numbering.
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
        public static final int tpp_secondary_blue = 2131101119;
        public static final int tpp_secondary_green = 2131101120;
        public static final int tpp_secondary_orange = 2131101121;
        public static final int tpp_secondary_purple = 2131101122;
        public static final int tpp_secondary_purple_1 = 2131101123;
        public static final int tpp_secondary_purple_2 = 2131101124;
        public static final int tpp_share_ticket_black_diamond_bg = 2131101125;
        public static final int tpp_share_ticket_member_bg = 2131101126;
        public static final int tpp_share_ticket_normal_bg = 2131101127;
        public static final int tpp_ticket_tag_text = 2131101130;
        /**
         * transparent (2131101134), color_00000000 and color_bricks_primary_transparent /
         * color_tpp_primary_transparent are likewise distinct IDs, each resolved independently.
         */
        public static final int transparent = 2131101134;
        public static final int transparent_black_033 = 2131101137;
        public static final int transparent_black_05 = 2131101139;
        public static final int transparent_black_96 = 2131101141;
        public static final int transparent_blue_05 = 2131101142;
        public static final int transparent_orange_05 = 2131101143;
        public static final int transparent_red_05 = 2131101144;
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
        public static final int vip_color = 2131101170;
        /**
         * white (2131101173), nd_white, widget_white, bricks_white, color_ffffff and
         * color_tpp_primary_white each carry their own ID. Each one resolves to its own entry at
         * runtime.
         */
        public static final int white = 2131101173;
        public static final int widget_black = 2131101174;
        public static final int widget_white = 2131101175;
        /**
         * This is the largest value in the class: 2131101176, which is 0x7F0605F8 (0x7F060000 + 1528).
         * All values stay below Integer.MAX_VALUE (2147483647) and are positive because the top byte
         * 0x7F is under 0x80. An ID with a top byte of 0x80 or more would show up as a negative int.
         */
        public static final int widget_white_F5F6F8 = 2131101176;

        /**
         * The constructor is private and the class is final, so this type only carries constants and
         * can be neither instantiated nor subclassed.
         */
        private color() {
        }
    }

    /**
     * Holds one int constant per string resource. Each constant is a static final int with a literal
     * value, so javac copies the number into every class that reads it instead of loading it from here
     * at run time. If a value here changes, any caller compiled against the old value keeps the stale
     * id until it is recompiled too.
     */
    public static final class string {
        /**
         * This is the lowest id in the class. 2131886080 is 0x7F120000 in hex. Android packs package,
         * type and entry into one int, and every constant here shares the upper 16 bits 0x7F12. Only
         * the lower 16 bits, the entry index, vary, starting at 0x0000 on this line.
         */
        public static final int COMMENT_SHARE_URL = 2131886080;
        /**
         * Constants run in ascending id order and in name order together. Capitalized names sort ahead
         * of all lowercase ones because 'C' (0x43), 'E' (0x45) and 'O' (0x4F) come before 'a' (0x61).
         * That is why Cancel, Ensure and OK precede abc_action_bar_home_description.
         */
        public static final int Cancel = 2131886081;
        public static final int Ensure = 2131886082;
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
         * Ids are not contiguous. abc_toolbar_collapse_description is 2131886110 and this one is
         * 2131886114, so three indexes in between have no constant in this class. Keep the numbering
         * as it stands rather than closing such gaps. Do not assume a skipped number is free to reuse.
         */
        public static final int accumulative_boxoffice = 2131886114;
        public static final int action_can_not_call = 2131886115;
        public static final int activity_detail_title = 2131886119;
        public static final int activity_joined = 2131886120;
        public static final int add_favor_cinema_fail = 2131886135;
        public static final int add_to_always_go = 2131886137;
        public static final int alert_activity_seat_count = 2131886142;
        public static final int alert_activity_seat_count_activity = 2131886143;
        public static final int alipay_not_install = 2131886165;
        public static final int alipay_not_support_api = 2131886166;
        public static final int amap_map3d_app_name = 2131886373;
        public static final int androidx_startup = 2131886374;
        public static final int app_bar_license = 2131886375;
        public static final int app_name = 2131886376;
        public static final int appbar_background_behavior = 2131886380;
        public static final int appbar_layout_behavior = 2131886381;
        public static final int appbar_scrolling_view_behavior = 2131886382;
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
        public static final int code_page_index_num = 2131886542;
        public static final int comment_delete = 2131886548;
        public static final int comment_edit_content_hint_high = 2131886556;
        public static final int comment_edit_content_hint_low = 2131886557;
        public static final int comment_reply_success = 2131886561;
        public static final int common_cancel = 2131886577;
        public static final int common_city_wish_text = 2131886578;
        public static final int common_confirm = 2131886579;
        public static final int common_share_status_error = 2131886582;
        public static final int common_tips_read_agree_service_terms = 2131886584;
        public static final int commonui_data_empty = 2131886588;
        public static final int commonui_exception = 2131886589;
        public static final int commonui_expand = 2131886590;
        public static final int commonui_nodata = 2131886594;
        public static final int commonui_refresh = 2131886595;
        public static final int commonui_unexpand = 2131886596;
        public static final int community_search_tip = 2131886608;
        public static final int confirm_forceupdate_cancel = 2131886613;
        public static final int confirm_forceupdate_install = 2131886614;
        public static final int confirm_install_hint = 2131886615;
        public static final int confirm_install_hint1 = 2131886616;
        public static final int conpon_type_text = 2131886618;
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
        public static final int damai_channel_search_title = com.taobao.movie.android.R.string.damai_channel_search_title;
        public static final int damai_detail_wantsee_click_message = 2131886661;
        public static final int damai_detail_wantsee_dialog_message = 2131886662;
        public static final int damai_project_wantsee = 2131886668;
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
        public static final int empty_filmcomment_by_want = 2131886790;
        public static final int empty_filmcomment_by_watched = 2131886791;
        public static final int empty_user_phone_tip = 2131886793;
        public static final int endorse_ticket = 2131886794;
        public static final int endorsing = 2131886795;
        public static final int error_city_not_support_seat = 2131886801;
        public static final int error_icon_content_description = 2131886802;
        public static final int error_login_cancel = 2131886803;
        public static final int error_message_70003 = 2131886804;
        public static final int error_network_btn = 2131886805;
        public static final int error_no_ranking = 2131886807;
        public static final int error_system_cinema_51000 = 2131886808;
        public static final int error_system_failure = 2131886809;
        public static final int exception = 2131886812;
        public static final int exception_item = 2131886813;
        public static final int exchange_ticket = 2131886814;
        public static final int exit = 2131886815;
        public static final int expire_date = 2131886818;
        public static final int exposed_dropdown_menu_content_description = 2131886820;
        public static final int fab_transformation_scrim_behavior = 2131886825;
        public static final int fab_transformation_sheet_behavior = 2131886826;
        /**
         * Another gap: fab_transformation_sheet_behavior is 2131886826 and this is 2131886993, so 166
         * indexes between them appear nowhere in this class.
         */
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
        public static final int homepage_pre = 2131887355;
        public static final int homepage_watch_film = 2131887356;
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
        public static final int iconfont_sousuo_pioneer = com.taobao.movie.android.R.string.iconfont_sousuo_pioneer;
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
        public static final int iconfont_zuojiantou_ = com.taobao.movie.android.R.string.iconfont_zuojiantou_;
        public static final int iconfont_zuokuohao18 = 2131888194;
        public static final int iconfont_zuowei = 2131888195;
        public static final int iconfont_zuowei12 = 2131888196;
        public static final int iconfont_zuowei16 = 2131888197;
        public static final int iconfont_zuoweimingxiguanbi = 2131888198;
        public static final int iconfont_zuoweitu18 = 2131888199;
        /**
         * The jump from 2131888199 on the line above to 2131888226 here skips 26 indexes. Ordering by
         * name still holds across the gap.
         */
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
        public static final int login_and_buy = 2131888313;
        public static final int login_text = 2131888314;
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
        /**
         * The gap from 2131888494 to 2131888566 skips 71 indexes. No constant in this class occupies
         * them.
         */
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
        public static final int password_toggle_content_description = 2131888910;
        public static final int path_password_eye = 2131888911;
        public static final int path_password_eye_mask_strike_through = 2131888912;
        public static final int path_password_eye_mask_visible = 2131888913;
        public static final int path_password_strike_through = 2131888914;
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
        public static final int production = 2131889066;
        public static final int promotion_ticket = 2131889099;
        public static final int purchased_video_want_title = 2131889110;
        public static final int push_cat_body = 2131889111;
        public static final int push_cat_head = 2131889112;
        public static final int qq_not_install = 2131889132;
        public static final int query_current_phone_number = 2131889136;
        public static final int range_end = 2131889137;
        public static final int range_start = 2131889138;
        public static final int rank_it = 2131889139;
        public static final int ranking_box_title = 2131889141;
        public static final int ranking_remark_title = 2131889142;
        public static final int ranking_want_title = 2131889143;
        public static final int real_price = 2131889146;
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
        public static final int remark_title = 2131889204;
        public static final int remark_title_lite = 2131889205;
        public static final int reset = 2131889209;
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
        public static final int share_capture_not_support = 2131889355;
        public static final int share_fail = 2131889369;
        public static final int share_name_alipay = 2131889373;
        public static final int share_schedule_tips = 2131889374;
        public static final int share_seat_tips = 2131889375;
        public static final int share_text = 2131889376;
        public static final int show_remark_title = 2131889379;
        public static final int single_layer = 2131889380;
        public static final int small_food_tickets = 2131889383;
        public static final int some_one_join_discuss = 2131889387;
        public static final int soon_guide_film_count = 2131889388;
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
        public static final int ticket_amount = 2131889514;
        public static final int ticket_count = 2131889516;
        public static final int ticket_count2 = 2131889517;
        public static final int ticket_count3 = 2131889518;
        public static final int ticket_detail_alipay = 2131889519;
        public static final int ticket_detail_pay_success_alert = 2131889526;
        public static final int ticket_detail_rights_tip = 2131889530;
        public static final int ticket_detail_rights_warming = 2131889531;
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
        public static final int today_boxoffice_ranking = 2131889576;
        public static final int tpp_appstore_comment = 2131889578;
        public static final int tpp_appstore_feedback = 2131889579;
        public static final int tpp_cancel = 2131889580;
        public static final int tpp_confirm = 2131889582;
        public static final int trailers_number = 2131889601;
        public static final int ttid = 2131889603;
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
        public static final int vertical_point_text = 2131889660;
        /**
         * The gap from 2131889660 to 2131889754 skips 93 indexes, and they are likewise absent here.
         */
        public static final int video_blank = 2131889754;
        public static final int video_num = 2131889759;
        public static final int vip_coupon_hm_timer_text = 2131889766;
        public static final int vip_coupon_ms_timer_text = 2131889767;
        public static final int want_count_desc = 2131889771;
        public static final int want_delete_alert_comment = 2131889772;
        public static final int want_delete_alert_no_comment = 2131889773;
        public static final int want_dialog_btn = 2131889774;
        public static final int want_dialog_btn_go_detail = 2131889775;
        public static final int want_film_delete = 2131889776;
        public static final int want_title = 2131889780;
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
        public static final int write_comment = 2131889805;
        public static final int write_discuss = 2131889806;
        public static final int youku_gaia_x_name = 2131889810;
        public static final int youku_gaia_x_view_search = 2131889811;
        public static final int youku_gaia_x_view_search_dosearch = 2131889812;
        public static final int youku_gaia_x_view_search_input = 2131889813;
        /**
         * This is the highest id in the class. 2131889814 minus 2131886080 is 3734, or 0x0E96, so the
         * full value is 0x7F120E96. The lower-16-bit index spans 0x0000 through 0x0E96, and not every
         * index in that span has a constant.
         */
        public static final int youku_timer_text = 2131889814;

        /**
         * A private constructor with no other constructor means no instance can be created. The class
         * serves only as a namespace for the constants above, which are read statically.
         */
        private string() {}
    }

    /**
     * Holds the integer IDs of style resources, one public constant per style. Callers pass these
     * values to platform and library calls that take a style ID. The class is final and its only
     * constructor is private, so it is used only through its static fields. Fields are sorted by name,
     * not by value. A field's neighbours therefore say nothing about its own ID.
     */
    public static final class style {
        /**
         * Each value follows the Android resource ID layout: package byte, then type byte, then a
         * 16-bit entry index. For example, 0x7f130003 splits into package 0x7f, type 0x13 and entry
         * 0x0003. Every field here shares the 0x7f13 prefix. The top byte is below 0x80, so every
         * value is a positive int, and none of them is zero.
         */
        public static final int ActivityFlag = 0x7f130003;
        public static final int AlertDialog_AppCompat = 0x7f130005;
        public static final int AlertDialog_AppCompat_Light = 0x7f130006;
        /**
         * The entry indices are not contiguous. This field jumps from 0x0006 to 0x0018. Adding one to
         * an ID does not give the ID of the next field in this class, so look each style up by name.
         */
        public static final int AndroidThemeColorAccentYellow = 0x7f130018;
        public static final int Animation_AppCompat_Dialog = 0x7f13001a;
        public static final int Animation_AppCompat_DropDownUp = 0x7f13001b;
        public static final int Animation_AppCompat_Tooltip = 0x7f13001c;
        public static final int Animation_Design_BottomSheetDialog = 0x7f13001d;
        /**
         * Its value 0x1f is higher than the next field's 0x1e. That fits name ordering, since "F"
         * sorts before "M". Do not reorder or renumber fields on the assumption that position follows
         * value.
         */
        public static final int Animation_FromCommonBusiness = 0x7f13001f;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 0x7f13001e;
        public static final int AppTheme_translucent_bricks = 0x7f130022;
        public static final int AppTheme_translucent_bricks_classic = 0x7f130023;
        public static final int AppTheme_translucent_bricks_pioneer = 0x7f130024;
        public static final int AppTheme_translucent_no_anim = 0x7f130025;
        public static final int AppTheme_translucent_no_animPioneer = 0x7f130026;
        public static final int Assist_Style = 0x7f130028;
        public static final int AwesomeDialogAnimation = 0x7f130029;
        /**
         * Its value 0x7f130106 lies far outside the 0x29 to 0x2b range of the fields around it. It
         * sits here only because of where its name falls in the sort.
         */
        public static final int BaseTbmovieTheme = 0x7f130106;
        public static final int Base_AlertDialog_AppCompat = 0x7f13002a;
        public static final int Base_AlertDialog_AppCompat_Light = 0x7f13002b;
        public static final int Base_Animation_AppCompat_Dialog = 0x7f13002c;
        public static final int Base_Animation_AppCompat_DropDownUp = 0x7f13002d;
        public static final int Base_Animation_AppCompat_Tooltip = 0x7f13002e;
        public static final int Base_CardView = 0x7f13002f;
        /**
         * The names are compared character by character in code-point order. "B" (0x42) comes before
         * "_" (0x5f), so this field precedes Base_DialogWindowTitle_AppCompat even though its value,
         * 0x31, is the larger of the two.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 0x7f130031;
        public static final int Base_DialogWindowTitle_AppCompat = 0x7f130030;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 0x7f130032;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 0x7f130033;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 0x7f130034;
        public static final int Base_TextAppearance_AppCompat = 0x7f130035;
        public static final int Base_TextAppearance_AppCompat_Body1 = 0x7f130036;
        public static final int Base_TextAppearance_AppCompat_Body2 = 0x7f130037;
        public static final int Base_TextAppearance_AppCompat_Button = 0x7f130038;
        public static final int Base_TextAppearance_AppCompat_Caption = 0x7f130039;
        public static final int Base_TextAppearance_AppCompat_Display1 = 0x7f13003a;
        public static final int Base_TextAppearance_AppCompat_Display2 = 0x7f13003b;
        public static final int Base_TextAppearance_AppCompat_Display3 = 0x7f13003c;
        public static final int Base_TextAppearance_AppCompat_Display4 = 0x7f13003d;
        public static final int Base_TextAppearance_AppCompat_Headline = 0x7f13003e;
        public static final int Base_TextAppearance_AppCompat_Inverse = 0x7f13003f;
        public static final int Base_TextAppearance_AppCompat_Large = 0x7f130040;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 0x7f130041;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f130042;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f130043;
        public static final int Base_TextAppearance_AppCompat_Medium = 0x7f130044;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 0x7f130045;
        public static final int Base_TextAppearance_AppCompat_Menu = 0x7f130046;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 0x7f130047;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f130048;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 0x7f130049;
        public static final int Base_TextAppearance_AppCompat_Small = 0x7f13004a;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 0x7f13004b;
        public static final int Base_TextAppearance_AppCompat_Subhead = 0x7f13004c;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x7f13004d;
        public static final int Base_TextAppearance_AppCompat_Title = 0x7f13004e;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 0x7f13004f;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 0x7f130050;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f130051;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f130052;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f130053;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f130054;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f130055;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f130056;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f130057;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 0x7f130058;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x7f130059;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 0x7f13005a;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f13005b;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x7f13005c;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7f13005d;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f13005e;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f13005f;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 0x7f130060;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f130061;
        public static final int Base_TextAppearance_MaterialComponents_Badge = 0x7f130062;
        public static final int Base_TextAppearance_MaterialComponents_Button = 0x7f130063;
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 0x7f130064;
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 0x7f130065;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f130066;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f130067;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f130068;
        /**
         * The same code-point order puts every Base_ThemeOverlay_* field (0x8a to 0x95) ahead of the
         * Base_Theme_* fields (0x69 to 0x89), because "O" sorts before "_". The two groups' values do
         * not follow their order in the file.
         */
        public static final int Base_ThemeOverlay_AppCompat = 0x7f13008a;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 0x7f13008b;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 0x7f13008c;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f13008d;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 0x7f13008e;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 0x7f13008f;
        public static final int Base_ThemeOverlay_AppCompat_Light = 0x7f130090;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 0x7f130091;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f130092;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 0x7f130093;
        public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 0x7f130094;
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x7f130095;
        public static final int Base_Theme_AppCompat = 0x7f130069;
        public static final int Base_Theme_AppCompat_CompactMenu = 0x7f13006a;
        public static final int Base_Theme_AppCompat_Dialog = 0x7f13006b;
        /**
         * This field's value, 0x6f, is larger than the 0x6c to 0x6e of the three Dialog_* fields below
         * it. "W" in "DialogWhenLarge" sorts before "_" in "Dialog_", so this field is listed first.
         */
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x7f13006f;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 0x7f13006c;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x7f13006d;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 0x7f13006e;
        public static final int Base_Theme_AppCompat_Light = 0x7f130070;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 0x7f130071;
        public static final int Base_Theme_AppCompat_Light_Dialog = 0x7f130072;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x7f130076;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 0x7f130073;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x7f130074;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x7f130075;
        public static final int Base_Theme_MaterialComponents = 0x7f130077;
        public static final int Base_Theme_MaterialComponents_Bridge = 0x7f130078;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 0x7f130079;
        public static final int Base_Theme_MaterialComponents_Dialog = 0x7f13007a;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 0x7f13007f;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 0x7f13007b;
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 0x7f13007c;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 0x7f13007d;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 0x7f13007e;
        public static final int Base_Theme_MaterialComponents_Light = 0x7f130080;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 0x7f130081;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 0x7f130082;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f130083;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 0x7f130084;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 0x7f130089;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 0x7f130085;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 0x7f130086;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 0x7f130087;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 0x7f130088;
        public static final int Base_Translucent = 0x7f130107;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x7f13009f;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 0x7f1300a0;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f1300a1;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x7f1300a2;
        public static final int Base_V14_Theme_MaterialComponents = 0x7f130096;
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 0x7f130097;
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 0x7f130098;
        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 0x7f130099;
        public static final int Base_V14_Theme_MaterialComponents_Light = 0x7f13009a;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 0x7f13009b;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f13009c;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 0x7f13009d;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 0x7f13009e;
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 0x7f1300ab;
        public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x7f1300ac;
        public static final int Base_V21_Theme_AppCompat = 0x7f1300a3;
        public static final int Base_V21_Theme_AppCompat_Dialog = 0x7f1300a4;
        public static final int Base_V21_Theme_AppCompat_Light = 0x7f1300a5;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 0x7f1300a6;
        public static final int Base_V21_Theme_MaterialComponents = 0x7f1300a7;
        public static final int Base_V21_Theme_MaterialComponents_Dialog = 0x7f1300a8;
        public static final int Base_V21_Theme_MaterialComponents_Light = 0x7f1300a9;
        public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 0x7f1300aa;
        public static final int Base_V22_Theme_AppCompat = 0x7f1300ad;
        public static final int Base_V22_Theme_AppCompat_Light = 0x7f1300ae;
        public static final int Base_V23_Theme_AppCompat = 0x7f1300af;
        public static final int Base_V23_Theme_AppCompat_Light = 0x7f1300b0;
        public static final int Base_V26_Theme_AppCompat = 0x7f1300b1;
        public static final int Base_V26_Theme_AppCompat_Light = 0x7f1300b2;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 0x7f1300b3;
        public static final int Base_V28_Theme_AppCompat = 0x7f1300b4;
        public static final int Base_V28_Theme_AppCompat_Light = 0x7f1300b5;
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 0x7f1300ba;
        public static final int Base_V7_Theme_AppCompat = 0x7f1300b6;
        public static final int Base_V7_Theme_AppCompat_Dialog = 0x7f1300b7;
        public static final int Base_V7_Theme_AppCompat_Light = 0x7f1300b8;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 0x7f1300b9;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x7f1300bb;
        public static final int Base_V7_Widget_AppCompat_EditText = 0x7f1300bc;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 0x7f1300bd;
        public static final int Base_Widget_AppCompat_ActionBar = 0x7f1300be;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 0x7f1300bf;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 0x7f1300c0;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 0x7f1300c1;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 0x7f1300c2;
        public static final int Base_Widget_AppCompat_ActionButton = 0x7f1300c3;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 0x7f1300c4;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 0x7f1300c5;
        public static final int Base_Widget_AppCompat_ActionMode = 0x7f1300c6;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 0x7f1300c7;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 0x7f1300c8;
        public static final int Base_Widget_AppCompat_Button = 0x7f1300c9;
        public static final int Base_Widget_AppCompat_ButtonBar = 0x7f1300cf;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x7f1300d0;
        public static final int Base_Widget_AppCompat_Button_Borderless = 0x7f1300ca;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 0x7f1300cb;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f1300cc;
        public static final int Base_Widget_AppCompat_Button_Colored = 0x7f1300cd;
        public static final int Base_Widget_AppCompat_Button_Small = 0x7f1300ce;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 0x7f1300d1;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 0x7f1300d2;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 0x7f1300d3;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 0x7f1300d4;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0x7f1300d5;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 0x7f1300d6;
        public static final int Base_Widget_AppCompat_EditText = 0x7f1300d7;
        public static final int Base_Widget_AppCompat_ImageButton = 0x7f1300d8;
        public static final int Base_Widget_AppCompat_Light_ActionBar = 0x7f1300d9;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x7f1300da;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x7f1300db;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x7f1300dc;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f1300dd;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x7f1300de;
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 0x7f1300df;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f1300e0;
        public static final int Base_Widget_AppCompat_ListMenuView = 0x7f1300e1;
        public static final int Base_Widget_AppCompat_ListPopupWindow = 0x7f1300e2;
        public static final int Base_Widget_AppCompat_ListView = 0x7f1300e3;
        public static final int Base_Widget_AppCompat_ListView_DropDown = 0x7f1300e4;
        public static final int Base_Widget_AppCompat_ListView_Menu = 0x7f1300e5;
        public static final int Base_Widget_AppCompat_PopupMenu = 0x7f1300e6;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 0x7f1300e7;
        public static final int Base_Widget_AppCompat_PopupWindow = 0x7f1300e8;
        public static final int Base_Widget_AppCompat_ProgressBar = 0x7f1300e9;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x7f1300ea;
        public static final int Base_Widget_AppCompat_RatingBar = 0x7f1300eb;
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 0x7f1300ec;
        public static final int Base_Widget_AppCompat_RatingBar_Small = 0x7f1300ed;
        public static final int Base_Widget_AppCompat_SearchView = 0x7f1300ee;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 0x7f1300ef;
        public static final int Base_Widget_AppCompat_SeekBar = 0x7f1300f0;
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 0x7f1300f1;
        public static final int Base_Widget_AppCompat_Spinner = 0x7f1300f2;
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 0x7f1300f3;
        public static final int Base_Widget_AppCompat_TextView = 0x7f1300f4;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 0x7f1300f5;
        public static final int Base_Widget_AppCompat_Toolbar = 0x7f1300f6;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x7f1300f7;
        public static final int Base_Widget_Design_TabLayout = 0x7f1300f8;
        public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 0x7f1300f9;
        public static final int Base_Widget_MaterialComponents_CheckedTextView = 0x7f1300fa;
        public static final int Base_Widget_MaterialComponents_Chip = 0x7f1300fb;
        public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 0x7f1300fc;
        public static final int Base_Widget_MaterialComponents_PopupMenu = 0x7f1300fd;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 0x7f1300fe;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 0x7f1300ff;
        public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 0x7f130100;
        public static final int Base_Widget_MaterialComponents_Slider = 0x7f130101;
        public static final int Base_Widget_MaterialComponents_Snackbar = 0x7f130102;
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 0x7f130103;
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 0x7f130104;
        public static final int Base_Widget_MaterialComponents_TextView = 0x7f130105;
        public static final int BottomSheet_Persistent = 0x7f13010a;
        public static final int BricksArtistTabStyle = 0x7f13010b;
        /**
         * This field is declared final without an initialiser. Its value is set in the static block at
         * the bottom of the class. Because it is not a constant variable, readers load it at run time
         * rather than having the number copied in when they compile. Reading it also triggers
         * initialisation of this class if that has not happened yet.
         */
        public static final int BricksGenericDialogTheme;
        public static final int BricksScriptTabStyle = 0x7f13010d;
        /**
         * This is a blank final like BricksGenericDialogTheme. Its value is assigned once in the
         * static block, and callers read it at run time.
         */
        public static final int BricksThemeDialogTheme;
        public static final int CardView = 0x7f130110;
        public static final int CardView_Dark = 0x7f130111;
        public static final int CardView_Light = 0x7f130112;
        public static final int ChannelArtistTabStyle = 0x7f130113;
        public static final int CinemaList_Address = 0x7f130114;
        public static final int CinemaList_Distance = 0x7f130115;
        public static final int CommonListItemContainerWhite = 0x7f130116;
        public static final int CommonListItemContainerWhite2 = 0x7f130117;
        public static final int CommonListItemContainerWhiteGoodHeader = 0x7f130119;
        public static final int CommonListItemContainerWhiteSaleItem = 0x7f13011b;
        public static final int CommonListItemOrderHeaderContainerWhite = 0x7f13011c;
        public static final int CommonListItemOrderTitle = 0x7f13011d;
        public static final int CommonListItemText = 0x7f13011e;
        public static final int CommonListItemTitle = 0x7f13011f;
        public static final int CommonTabStyle = 0x7f130120;
        public static final int CustomTabText = 0x7f130123;
        public static final int DMBaseTokenDefault = 0x7f130124;
        public static final int DMBaseTokenPioneer = 0x7f130125;
        public static final int DMSemanticsTokenDefault = 0x7f130127;
        public static final int DMTabThemeDefault = 0x7f130128;
        public static final int DMTabThemePioneer = 0x7f130129;
        public static final int DMTextViewStyle = 0x7f13012a;
        public static final int DMThemeSemanticsPioneer = 0x7f13012d;
        public static final int DialogTheme = 0x7f130136;
        public static final int DialogWindowTheme = 0x7f130137;
        public static final int EmptyTheme = 0x7f130138;
        public static final int FeedNewCard = 0x7f13013d;
        public static final int FilmDetailAnchorTabStyle = 0x7f13013e;
        public static final int FilmDetailAnchorTabStylePioneer = 0x7f13013f;
        public static final int FilmDetailTabStyle = 0x7f130140;
        public static final int FilmDetailTabStylePioneer = 0x7f130141;
        public static final int FilmDetailThemeDefault = 0x7f130142;
        public static final int FilmDetailThemePioneer = 0x7f130143;
        /**
         * This is a blank final. The static block gives it 0x7f130146, which falls between the
         * neighbouring fields FilmDetailThemePioneer (0x143) and FilmList_Director_72 (0x148).
         */
        public static final int FilmImageSize;
        public static final int FilmList_Director_72 = 0x7f130148;
        public static final int FilmRemark = 0x7f13014c;
        public static final int FilmRemarkBricksNumber = 0x7f13014d;
        public static final int FilmRemarkNumber = 0x7f13014e;
        public static final int FilmRemarkNumberPioneer = 0x7f13014f;
        public static final int FilmRemarkTitle = 0x7f130150;
        public static final int FilmWantTitle = 0x7f130151;
        public static final int FloatingDialogTheme = 0x7f130152;
        public static final int FloatingDialogWindowTheme = 0x7f130153;
        public static final int GrabButton = 0x7f130155;
        public static final int HeaderIconStyle = 0x7f130156;
        public static final int HomeFeedTabStyle = 0x7f130157;
        public static final int HomeTabStyle = 0x7f130158;
        public static final int Homepage_TextView_Base_Timer_Text = 0x7f130159;
        public static final int ImageStyle = 0x7f13015a;
        public static final int ImageTagsLayoutStyle = 0x7f13015b;
        public static final int Item_SubTitle2 = 0x7f13015d;
        public static final int ListItemBorder = 0x7f130160;
        public static final int ListItemBorderWithMarginDp = 0x7f130163;
        public static final int LiveFeedTabStyle = 0x7f13016b;
        public static final int MaterialAlertDialog_MaterialComponents = 0x7f13016c;
        public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 0x7f13016d;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 0x7f13016e;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 0x7f13016f;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 0x7f130170;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 0x7f130171;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 0x7f130172;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 0x7f130173;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 0x7f130174;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 0x7f130175;
        public static final int MovieTabLayoutTextAppearance = 0x7f130178;
        public static final int MspAppBaseTheme = 0x7f130179;
        public static final int MspAppTheme = 0x7f13017b;
        public static final int Mtitlebar = 0x7f13017e;
        public static final int MyDialog = 0x7f13017f;
        public static final int MyDialogWithoutBackDim = 0x7f130181;
        public static final int MyDialogWithoutBackDim2 = 0x7f130182;
        public static final int ND_MyProgressDialog = 0x7f130187;
        public static final int ND_NoBackgroundAndTitle = 0x7f130188;
        public static final int NoAnimThemeNew_FromCommonBusiness = 0x7f13018b;
        /**
         * This field and the Pioneer variant below are blank finals. The static block sets them to
         * 0x18c and 0x18d, directly after NoAnimThemeNew_FromCommonBusiness at 0x18b.
         */
        public static final int NoAnimThemeNew_FromCommonBusiness_Classic;
        public static final int NoAnimThemeNew_FromCommonBusiness_Pioneer;
        public static final int NormalProgressbarStyle = 0x7f13018e;
        public static final int OrderCommonMarketItem = 0x7f130191;
        public static final int PioneerDialogTheme = 0x7f130193;
        public static final int Platform_AppCompat = 0x7f130194;
        public static final int Platform_AppCompat_Light = 0x7f130195;
        public static final int Platform_MaterialComponents = 0x7f130196;
        public static final int Platform_MaterialComponents_Dialog = 0x7f130197;
        public static final int Platform_MaterialComponents_Light = 0x7f130198;
        public static final int Platform_MaterialComponents_Light_Dialog = 0x7f130199;
        public static final int Platform_ThemeOverlay_AppCompat = 0x7f13019a;
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 0x7f13019b;
        public static final int Platform_ThemeOverlay_AppCompat_Light = 0x7f13019c;
        public static final int Platform_V21_AppCompat = 0x7f13019d;
        public static final int Platform_V21_AppCompat_Light = 0x7f13019e;
        public static final int Platform_V25_AppCompat = 0x7f13019f;
        public static final int Platform_V25_AppCompat_Light = 0x7f1301a0;
        public static final int Platform_Widget_AppCompat_Spinner = 0x7f1301a1;
        public static final int PureTabStyle = 0x7f1301ba;
        public static final int PureTabText = 0x7f1301bb;
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 0x7f1301be;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x7f1301bf;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x7f1301c0;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x7f1301c1;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x7f1301c2;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 0x7f1301c3;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 0x7f1301c4;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x7f1301c5;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 0x7f1301c6;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x7f1301c7;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x7f1301c8;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x7f1301c9;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x7f1301ca;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x7f1301cb;
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x7f1301cc;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 0x7f1301cd;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 0x7f1301ce;
        public static final int ScenicDetailTabStyle = 0x7f1301d0;
        public static final int Schedule_Err_desc = 0x7f1301d1;
        public static final int ScoreRatinbar = 0x7f1301d2;
        public static final int ShapeAppearanceOverlay = 0x7f1301df;
        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 0x7f1301e0;
        public static final int ShapeAppearanceOverlay_BottomRightCut = 0x7f1301e1;
        public static final int ShapeAppearanceOverlay_Cut = 0x7f1301e2;
        public static final int ShapeAppearanceOverlay_DifferentCornerSize = 0x7f1301e3;
        public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 0x7f1301e4;
        public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 0x7f1301e5;
        public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 0x7f1301e6;
        public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 0x7f1301e7;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 0x7f1301e8;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 0x7f1301e9;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 0x7f1301ea;
        public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 0x7f1301eb;
        public static final int ShapeAppearanceOverlay_TopLeftCut = 0x7f1301ec;
        public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 0x7f1301ed;
        public static final int ShapeAppearance_MaterialComponents = 0x7f1301d9;
        public static final int ShapeAppearance_MaterialComponents_LargeComponent = 0x7f1301da;
        public static final int ShapeAppearance_MaterialComponents_MediumComponent = 0x7f1301db;
        public static final int ShapeAppearance_MaterialComponents_SmallComponent = 0x7f1301dc;
        public static final int ShapeAppearance_MaterialComponents_Test = 0x7f1301dd;
        public static final int ShapeAppearance_MaterialComponents_Tooltip = 0x7f1301de;
        public static final int ShareTransparentTheme = 0x7f1301ef;
        public static final int StickyHeaderTabStyle = 0x7f1301f3;
        public static final int StickyHeaderTabText = 0x7f1301f4;
        public static final int TMDialogStyle = 0x7f1301f6;
        public static final int GalveMexH5Animation_Activity = 0x7f1301f8;
        public static final int TbMovieAnimation = 0x7f1301f9;
        public static final int TbMovieAnimation_Default = 0x7f1301fb;
        public static final int TbmovieStateHintStyle = 0x7f1301fc;
        public static final int TbmovieStateImageStyle = 0x7f1301fd;
        public static final int TbmovieStateSubHintStyle = 0x7f1301fe;
        public static final int TbmovieTheme = 0x7f1301ff;
        public static final int TbmovieTheme_NoActionbar = 0x7f130203;
        public static final int TbmovieTheme_NoActionbar_Translucent = 0x7f130204;
        public static final int TbmovieTheme_NoActionbar_Translucent_ActionViewWaker = 0x7f130205;
        public static final int TbmovieTheme_NoTitleBar_Fullscreen = 0x7f130207;
        public static final int TbmovieTheme_Toolbar = 0x7f13020b;
        public static final int TbmovieTheme_Toolbar_Translucent = 0x7f13020d;
        public static final int TbmovieTheme_Translucent = 0x7f13020e;
        public static final int TestStyleWithLineHeight = 0x7f130215;
        public static final int TestStyleWithLineHeightAppearance = 0x7f130216;
        public static final int TestStyleWithThemeLineHeightAttribute = 0x7f130217;
        public static final int TestStyleWithoutLineHeight = 0x7f130218;
        public static final int TestThemeWithLineHeight = 0x7f130219;
        public static final int TestThemeWithLineHeightDisabled = 0x7f13021a;
        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 0x7f130210;
        public static final int Test_Theme_MaterialComponents_MaterialCalendar = 0x7f130211;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar = 0x7f130212;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 0x7f130213;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 0x7f130214;
        public static final int TextAppearance_AppCompat = 0x7f13021b;
        public static final int TextAppearance_AppCompat_Body1 = 0x7f13021c;
        public static final int TextAppearance_AppCompat_Body2 = 0x7f13021d;
        public static final int TextAppearance_AppCompat_Button = 0x7f13021e;
        public static final int TextAppearance_AppCompat_Caption = 0x7f13021f;
        public static final int TextAppearance_AppCompat_Display1 = 0x7f130220;
        public static final int TextAppearance_AppCompat_Display2 = 0x7f130221;
        public static final int TextAppearance_AppCompat_Display3 = 0x7f130222;
        public static final int TextAppearance_AppCompat_Display4 = 0x7f130223;
        public static final int TextAppearance_AppCompat_Headline = 0x7f130224;
        public static final int TextAppearance_AppCompat_Inverse = 0x7f130225;
        public static final int TextAppearance_AppCompat_Large = 0x7f130226;
        public static final int TextAppearance_AppCompat_Large_Inverse = 0x7f130227;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x7f130228;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 0x7f130229;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f13022a;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f13022b;
        public static final int TextAppearance_AppCompat_Medium = 0x7f13022c;
        public static final int TextAppearance_AppCompat_Medium_Inverse = 0x7f13022d;
        public static final int TextAppearance_AppCompat_Menu = 0x7f13022e;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f13022f;
        public static final int TextAppearance_AppCompat_SearchResult_Title = 0x7f130230;
        public static final int TextAppearance_AppCompat_Small = 0x7f130231;
        public static final int TextAppearance_AppCompat_Small_Inverse = 0x7f130232;
        public static final int TextAppearance_AppCompat_Subhead = 0x7f130233;
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 0x7f130234;
        public static final int TextAppearance_AppCompat_Title = 0x7f130235;
        public static final int TextAppearance_AppCompat_Title_Inverse = 0x7f130236;
        public static final int TextAppearance_AppCompat_Tooltip = 0x7f130237;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f130238;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f130239;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f13023a;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f13023b;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f13023c;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f13023d;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x7f13023e;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f13023f;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x7f130240;
        public static final int TextAppearance_AppCompat_Widget_Button = 0x7f130241;
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x7f130242;
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 0x7f130243;
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f130244;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 0x7f130245;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7f130246;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f130247;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f130248;
        public static final int TextAppearance_AppCompat_Widget_Switch = 0x7f130249;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f13024a;
        public static final int TextAppearance_Compat_Notification = 0x7f13024b;
        public static final int TextAppearance_Compat_Notification_Info = 0x7f13024c;
        public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f13024d;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f13024e;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f13024f;
        public static final int TextAppearance_Compat_Notification_Media = 0x7f130250;
        public static final int TextAppearance_Compat_Notification_Time = 0x7f130251;
        public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f130252;
        public static final int TextAppearance_Compat_Notification_Title = 0x7f130253;
        public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f130254;
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 0x7f130255;
        public static final int TextAppearance_Design_Counter = 0x7f130256;
        public static final int TextAppearance_Design_Counter_Overflow = 0x7f130257;
        public static final int TextAppearance_Design_Error = 0x7f130258;
        public static final int TextAppearance_Design_HelperText = 0x7f130259;
        public static final int TextAppearance_Design_Hint = 0x7f13025a;
        public static final int TextAppearance_Design_Placeholder = 0x7f13025b;
        public static final int TextAppearance_Design_Prefix = 0x7f13025c;
        public static final int TextAppearance_Design_Snackbar_Message = 0x7f13025d;
        public static final int TextAppearance_Design_Suffix = 0x7f13025e;
        public static final int TextAppearance_Design_Tab = 0x7f13025f;
        public static final int TextAppearance_MaterialComponents_Badge = 0x7f130260;
        public static final int TextAppearance_MaterialComponents_Body1 = 0x7f130261;
        public static final int TextAppearance_MaterialComponents_Body2 = 0x7f130262;
        public static final int TextAppearance_MaterialComponents_Button = 0x7f130263;
        public static final int TextAppearance_MaterialComponents_Caption = 0x7f130264;
        public static final int TextAppearance_MaterialComponents_Chip = 0x7f130265;
        public static final int TextAppearance_MaterialComponents_Headline1 = 0x7f130266;
        public static final int TextAppearance_MaterialComponents_Headline2 = 0x7f130267;
        public static final int TextAppearance_MaterialComponents_Headline3 = 0x7f130268;
        public static final int TextAppearance_MaterialComponents_Headline4 = 0x7f130269;
        public static final int TextAppearance_MaterialComponents_Headline5 = 0x7f13026a;
        public static final int TextAppearance_MaterialComponents_Headline6 = 0x7f13026b;
        public static final int TextAppearance_MaterialComponents_Overline = 0x7f13026c;
        public static final int TextAppearance_MaterialComponents_Subtitle1 = 0x7f13026d;
        public static final int TextAppearance_MaterialComponents_Subtitle2 = 0x7f13026e;
        public static final int TextAppearance_MaterialComponents_TimePicker_Title = 0x7f13026f;
        public static final int TextAppearance_MaterialComponents_Tooltip = 0x7f130270;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f130271;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f130272;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f130273;
        /**
         * "C" sorts before "_", so this field comes before every ThemeOverlay_* field. Its value,
         * 0x2f9, is still higher than all of theirs (0x2c9 to 0x2f8).
         */
        public static final int ThemeOverlayColorAccentRed = 0x7f1302f9;
        public static final int ThemeOverlay_AppCompat = 0x7f1302c9;
        public static final int ThemeOverlay_AppCompat_ActionBar = 0x7f1302ca;
        public static final int ThemeOverlay_AppCompat_Dark = 0x7f1302cb;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f1302cc;
        public static final int ThemeOverlay_AppCompat_DayNight = 0x7f1302cd;
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 0x7f1302ce;
        public static final int ThemeOverlay_AppCompat_Dialog = 0x7f1302cf;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 0x7f1302d0;
        public static final int ThemeOverlay_AppCompat_Light = 0x7f1302d1;
        public static final int ThemeOverlay_Design_TextInputEditText = 0x7f1302d2;
        public static final int ThemeOverlay_MaterialComponents = 0x7f1302d3;
        public static final int ThemeOverlay_MaterialComponents_ActionBar = 0x7f1302d4;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 0x7f1302d5;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 0x7f1302d6;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 0x7f1302d7;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 0x7f1302d8;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 0x7f1302d9;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 0x7f1302da;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 0x7f1302db;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 0x7f1302dc;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 0x7f1302dd;
        public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x7f1302de;
        public static final int ThemeOverlay_MaterialComponents_Dark = 0x7f1302df;
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 0x7f1302e0;
        public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 0x7f1302e1;
        public static final int ThemeOverlay_MaterialComponents_Dialog = 0x7f1302e2;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f1302e3;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 0x7f1302e4;
        public static final int ThemeOverlay_MaterialComponents_Light = 0x7f1302e5;
        public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 0x7f1302e6;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x7f1302e7;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 0x7f1302e8;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 0x7f1302e9;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 0x7f1302ea;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 0x7f1302eb;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 0x7f1302ec;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 0x7f1302ed;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 0x7f1302ee;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 0x7f1302ef;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 0x7f1302f0;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 0x7f1302f1;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x7f1302f2;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 0x7f1302f3;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x7f1302f4;
        public static final int ThemeOverlay_MaterialComponents_TimePicker = 0x7f1302f5;
        public static final int ThemeOverlay_MaterialComponents_TimePicker_Display = 0x7f1302f6;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 0x7f1302f7;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 0x7f1302f8;
        /**
         * The Theme_* fields (0x277 to 0x2c3) come after the ThemeOverlay* fields (0x2c9 to 0x2f9) in
         * the file. Their values are lower. "T","h","e","m","e","_" sorts after "ThemeO" and "ThemeC",
         * so the order is by name.
         */
        public static final int Theme_AppCompat = 0x7f130277;
        public static final int Theme_AppCompat_CompactMenu = 0x7f130278;
        public static final int Theme_AppCompat_DayNight = 0x7f130279;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 0x7f13027a;
        public static final int Theme_AppCompat_DayNight_Dialog = 0x7f13027b;
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 0x7f13027e;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 0x7f13027c;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 0x7f13027d;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 0x7f13027f;
        public static final int Theme_AppCompat_Dialog = 0x7f130280;
        public static final int Theme_AppCompat_DialogWhenLarge = 0x7f130283;
        public static final int Theme_AppCompat_Dialog_Alert = 0x7f130281;
        public static final int Theme_AppCompat_Dialog_MinWidth = 0x7f130282;
        public static final int Theme_AppCompat_Empty = 0x7f130284;
        public static final int Theme_AppCompat_Light = 0x7f130285;
        public static final int Theme_AppCompat_Light_DarkActionBar = 0x7f130286;
        public static final int Theme_AppCompat_Light_Dialog = 0x7f130287;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 0x7f13028a;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 0x7f130288;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 0x7f130289;
        public static final int Theme_AppCompat_Light_NoActionBar = 0x7f13028b;
        public static final int Theme_AppCompat_NoActionBar = 0x7f13028c;
        public static final int Theme_Design = 0x7f13028d;
        public static final int Theme_Design_BottomSheetDialog = 0x7f13028e;
        public static final int Theme_Design_Light = 0x7f13028f;
        public static final int Theme_Design_Light_BottomSheetDialog = 0x7f130290;
        public static final int Theme_Design_Light_NoActionBar = 0x7f130291;
        public static final int Theme_Design_NoActionBar = 0x7f130292;
        public static final int Theme_MaterialComponents = 0x7f130293;
        public static final int Theme_MaterialComponents_BottomSheetDialog = 0x7f130294;
        public static final int Theme_MaterialComponents_Bridge = 0x7f130295;
        public static final int Theme_MaterialComponents_CompactMenu = 0x7f130296;
        public static final int Theme_MaterialComponents_DayNight = 0x7f130297;
        public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 0x7f130298;
        public static final int Theme_MaterialComponents_DayNight_Bridge = 0x7f130299;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 0x7f13029a;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 0x7f13029b;
        public static final int Theme_MaterialComponents_DayNight_Dialog = 0x7f13029c;
        public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 0x7f1302a4;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 0x7f13029d;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 0x7f13029e;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 0x7f13029f;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 0x7f1302a0;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 0x7f1302a1;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 0x7f1302a2;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 0x7f1302a3;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar = 0x7f1302a5;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 0x7f1302a6;
        public static final int Theme_MaterialComponents_Dialog = 0x7f1302a7;
        public static final int Theme_MaterialComponents_DialogWhenLarge = 0x7f1302af;
        public static final int Theme_MaterialComponents_Dialog_Alert = 0x7f1302a8;
        public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 0x7f1302a9;
        public static final int Theme_MaterialComponents_Dialog_Bridge = 0x7f1302aa;
        public static final int Theme_MaterialComponents_Dialog_FixedSize = 0x7f1302ab;
        public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 0x7f1302ac;
        public static final int Theme_MaterialComponents_Dialog_MinWidth = 0x7f1302ad;
        public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 0x7f1302ae;
        public static final int Theme_MaterialComponents_Light = 0x7f1302b0;
        public static final int Theme_MaterialComponents_Light_BarSize = 0x7f1302b1;
        public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 0x7f1302b2;
        public static final int Theme_MaterialComponents_Light_Bridge = 0x7f1302b3;
        public static final int Theme_MaterialComponents_Light_DarkActionBar = 0x7f1302b4;
        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f1302b5;
        public static final int Theme_MaterialComponents_Light_Dialog = 0x7f1302b6;
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 0x7f1302be;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert = 0x7f1302b7;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 0x7f1302b8;
        public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 0x7f1302b9;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 0x7f1302ba;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 0x7f1302bb;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 0x7f1302bc;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 0x7f1302bd;
        public static final int Theme_MaterialComponents_Light_LargeTouch = 0x7f1302bf;
        public static final int Theme_MaterialComponents_Light_NoActionBar = 0x7f1302c0;
        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 0x7f1302c1;
        public static final int Theme_MaterialComponents_NoActionBar = 0x7f1302c2;
        public static final int Theme_MaterialComponents_NoActionBar_Bridge = 0x7f1302c3;
        /**
         * From here the values continue above 0x2f9, after the ThemeOverlay entries. ToolbarStyle is
         * 0x300.
         */
        public static final int ToolbarStyle = 0x7f130300;
        public static final int VenueThemeNormal = 0x7f13030a;
        public static final int VenueThemePioneer = 0x7f13030b;
        public static final int WarningTipsView = 0x7f13030d;
        public static final int Widget_AppCompat_ActionBar = 0x7f13030e;
        public static final int Widget_AppCompat_ActionBar_Solid = 0x7f13030f;
        public static final int Widget_AppCompat_ActionBar_TabBar = 0x7f130310;
        public static final int Widget_AppCompat_ActionBar_TabText = 0x7f130311;
        public static final int Widget_AppCompat_ActionBar_TabView = 0x7f130312;
        public static final int Widget_AppCompat_ActionButton = 0x7f130313;
        public static final int Widget_AppCompat_ActionButton_CloseMode = 0x7f130314;
        public static final int Widget_AppCompat_ActionButton_Overflow = 0x7f130315;
        public static final int Widget_AppCompat_ActionMode = 0x7f130316;
        public static final int Widget_AppCompat_ActivityChooserView = 0x7f130317;
        public static final int Widget_AppCompat_AutoCompleteTextView = 0x7f130318;
        public static final int Widget_AppCompat_Button = 0x7f130319;
        public static final int Widget_AppCompat_ButtonBar = 0x7f13031f;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 0x7f130320;
        public static final int Widget_AppCompat_Button_Borderless = 0x7f13031a;
        public static final int Widget_AppCompat_Button_Borderless_Colored = 0x7f13031b;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f13031c;
        public static final int Widget_AppCompat_Button_Colored = 0x7f13031d;
        public static final int Widget_AppCompat_Button_Small = 0x7f13031e;
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 0x7f130321;
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 0x7f130322;
        public static final int Widget_AppCompat_CompoundButton_Switch = 0x7f130323;
        public static final int Widget_AppCompat_DrawerArrowToggle = 0x7f130324;
        public static final int Widget_AppCompat_DropDownItem_Spinner = 0x7f130325;
        public static final int Widget_AppCompat_EditText = 0x7f130326;
        public static final int Widget_AppCompat_ImageButton = 0x7f130327;
        public static final int Widget_AppCompat_Light_ActionBar = 0x7f130328;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 0x7f130329;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x7f13032a;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 0x7f13032b;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x7f13032c;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 0x7f13032d;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f13032e;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 0x7f13032f;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x7f130330;
        public static final int Widget_AppCompat_Light_ActionButton = 0x7f130331;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 0x7f130332;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 0x7f130333;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 0x7f130334;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 0x7f130335;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 0x7f130336;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 0x7f130337;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 0x7f130338;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 0x7f130339;
        public static final int Widget_AppCompat_Light_PopupMenu = 0x7f13033a;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f13033b;
        public static final int Widget_AppCompat_Light_SearchView = 0x7f13033c;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x7f13033d;
        public static final int Widget_AppCompat_ListMenuView = 0x7f13033e;
        public static final int Widget_AppCompat_ListPopupWindow = 0x7f13033f;
        public static final int Widget_AppCompat_ListView = 0x7f130340;
        public static final int Widget_AppCompat_ListView_DropDown = 0x7f130341;
        public static final int Widget_AppCompat_ListView_Menu = 0x7f130342;
        public static final int Widget_AppCompat_PopupMenu = 0x7f130343;
        public static final int Widget_AppCompat_PopupMenu_Overflow = 0x7f130344;
        public static final int Widget_AppCompat_PopupWindow = 0x7f130345;
        public static final int Widget_AppCompat_ProgressBar = 0x7f130346;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 0x7f130347;
        public static final int Widget_AppCompat_RatingBar = 0x7f130348;
        public static final int Widget_AppCompat_RatingBar_Indicator = 0x7f130349;
        public static final int Widget_AppCompat_RatingBar_Small = 0x7f13034a;
        public static final int Widget_AppCompat_SearchView = 0x7f13034b;
        public static final int Widget_AppCompat_SearchView_ActionBar = 0x7f13034c;
        public static final int Widget_AppCompat_SeekBar = 0x7f13034d;
        public static final int Widget_AppCompat_SeekBar_Discrete = 0x7f13034e;
        public static final int Widget_AppCompat_Spinner = 0x7f13034f;
        public static final int Widget_AppCompat_Spinner_DropDown = 0x7f130350;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7f130351;
        public static final int Widget_AppCompat_Spinner_Underlined = 0x7f130352;
        public static final int Widget_AppCompat_TextView = 0x7f130353;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 0x7f130354;
        public static final int Widget_AppCompat_Toolbar = 0x7f130355;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 0x7f130356;
        public static final int Widget_Compat_NotificationActionContainer = 0x7f130357;
        public static final int Widget_Compat_NotificationActionText = 0x7f130358;
        public static final int Widget_Design_AppBarLayout = 0x7f130359;
        public static final int Widget_Design_BottomNavigationView = 0x7f13035a;
        public static final int Widget_Design_BottomSheet_Modal = 0x7f13035b;
        public static final int Widget_Design_CollapsingToolbar = 0x7f13035c;
        public static final int Widget_Design_FloatingActionButton = 0x7f13035d;
        public static final int Widget_Design_NavigationView = 0x7f13035e;
        public static final int Widget_Design_ScrimInsetsFrameLayout = 0x7f13035f;
        public static final int Widget_Design_Snackbar = 0x7f130360;
        public static final int Widget_Design_TabLayout = 0x7f130361;
        public static final int Widget_Design_TextInputEditText = 0x7f130362;
        public static final int Widget_Design_TextInputLayout = 0x7f130363;
        public static final int Widget_MaterialComponents_ActionBar_Primary = 0x7f130364;
        public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 0x7f130365;
        public static final int Widget_MaterialComponents_ActionBar_Solid = 0x7f130366;
        public static final int Widget_MaterialComponents_ActionBar_Surface = 0x7f130367;
        public static final int Widget_MaterialComponents_AppBarLayout_Primary = 0x7f130368;
        public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 0x7f130369;
        public static final int Widget_MaterialComponents_AppBarLayout_Surface = 0x7f13036a;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 0x7f13036b;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 0x7f13036c;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 0x7f13036d;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 0x7f13036e;
        public static final int Widget_MaterialComponents_Badge = 0x7f13036f;
        public static final int Widget_MaterialComponents_BottomAppBar = 0x7f130370;
        public static final int Widget_MaterialComponents_BottomAppBar_Colored = 0x7f130371;
        public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 0x7f130372;
        public static final int Widget_MaterialComponents_BottomNavigationView = 0x7f130373;
        public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 0x7f130374;
        public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 0x7f130375;
        public static final int Widget_MaterialComponents_BottomSheet = 0x7f130376;
        public static final int Widget_MaterialComponents_BottomSheet_Modal = 0x7f130377;
        public static final int Widget_MaterialComponents_Button = 0x7f130378;
        public static final int Widget_MaterialComponents_Button_Icon = 0x7f130379;
        public static final int Widget_MaterialComponents_Button_OutlinedButton = 0x7f13037a;
        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 0x7f13037b;
        public static final int Widget_MaterialComponents_Button_TextButton = 0x7f13037c;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 0x7f13037d;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 0x7f13037e;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 0x7f13037f;
        public static final int Widget_MaterialComponents_Button_TextButton_Icon = 0x7f130380;
        public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 0x7f130381;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton = 0x7f130382;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 0x7f130383;
        public static final int Widget_MaterialComponents_CardView = 0x7f130384;
        public static final int Widget_MaterialComponents_CheckedTextView = 0x7f130385;
        public static final int Widget_MaterialComponents_Chip_Action = 0x7f130386;
        public static final int Widget_MaterialComponents_Chip_Choice = 0x7f130387;
        public static final int Widget_MaterialComponents_Chip_Entry = 0x7f130388;
        public static final int Widget_MaterialComponents_Chip_Filter = 0x7f130389;
        public static final int Widget_MaterialComponents_ChipGroup = 0x7f13038a;
        public static final int Widget_MaterialComponents_CircularProgressIndicator = 0x7f13038b;
        public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall = 0x7f13038c;
        public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium = 0x7f13038d;
        public static final int Widget_MaterialComponents_CircularProgressIndicator_Small = 0x7f13038e;
        public static final int Widget_MaterialComponents_CollapsingToolbar = 0x7f13038f;
        public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 0x7f130390;
        public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 0x7f130391;
        public static final int Widget_MaterialComponents_CompoundButton_Switch = 0x7f130392;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 0x7f130393;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 0x7f130394;
        public static final int Widget_MaterialComponents_FloatingActionButton = 0x7f130395;
        public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 0x7f130396;
        public static final int Widget_MaterialComponents_LinearProgressIndicator = 0x7f130397;
        public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 0x7f130398;
        public static final int Widget_MaterialComponents_MaterialCalendar = 0x7f130399;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day = 0x7f13039a;
        public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 0x7f13039e;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 0x7f13039b;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 0x7f13039c;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 0x7f13039d;
        public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 0x7f13039f;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 0x7f1303a0;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 0x7f1303a1;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 0x7f1303a2;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 0x7f1303a3;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 0x7f1303a4;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 0x7f1303a5;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 0x7f1303a6;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 0x7f1303a7;
        public static final int Widget_MaterialComponents_MaterialCalendar_Item = 0x7f1303a8;
        public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 0x7f1303a9;
        public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 0x7f1303aa;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year = 0x7f1303ab;
        public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 0x7f1303ae;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 0x7f1303ac;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 0x7f1303ad;
        public static final int Widget_MaterialComponents_NavigationRailView = 0x7f1303af;
        public static final int Widget_MaterialComponents_NavigationRailView_Colored = 0x7f1303b0;
        public static final int Widget_MaterialComponents_NavigationRailView_Colored_Compact = 0x7f1303b1;
        public static final int Widget_MaterialComponents_NavigationRailView_Compact = 0x7f1303b2;
        public static final int Widget_MaterialComponents_NavigationRailView_PrimarySurface = 0x7f1303b3;
        public static final int Widget_MaterialComponents_NavigationView = 0x7f1303b4;
        public static final int Widget_MaterialComponents_PopupMenu = 0x7f1303b5;
        public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 0x7f1303b6;
        public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 0x7f1303b7;
        public static final int Widget_MaterialComponents_PopupMenu_Overflow = 0x7f1303b8;
        public static final int Widget_MaterialComponents_ProgressIndicator = 0x7f1303b9;
        public static final int Widget_MaterialComponents_ShapeableImageView = 0x7f1303ba;
        public static final int Widget_MaterialComponents_Slider = 0x7f1303bb;
        public static final int Widget_MaterialComponents_Snackbar = 0x7f1303bc;
        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 0x7f1303bd;
        public static final int Widget_MaterialComponents_Snackbar_TextView = 0x7f1303be;
        public static final int Widget_MaterialComponents_TabLayout = 0x7f1303bf;
        public static final int Widget_MaterialComponents_TabLayout_Colored = 0x7f1303c0;
        public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 0x7f1303c1;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 0x7f1303c2;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x7f1303c3;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 0x7f1303c4;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x7f1303c5;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 0x7f1303c6;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 0x7f1303c7;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 0x7f1303c8;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 0x7f1303c9;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 0x7f1303ca;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 0x7f1303cb;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 0x7f1303cc;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 0x7f1303cd;
        public static final int Widget_MaterialComponents_TextView = 0x7f1303ce;
        public static final int Widget_MaterialComponents_TimePicker = 0x7f1303cf;
        public static final int Widget_MaterialComponents_TimePicker_Button = 0x7f1303d0;
        public static final int Widget_MaterialComponents_TimePicker_Clock = 0x7f1303d1;
        public static final int Widget_MaterialComponents_TimePicker_Display = 0x7f1303d2;
        public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 0x7f1303d3;
        public static final int Widget_MaterialComponents_TimePicker_ImageButton = 0x7f1303d4;
        public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 0x7f1303d5;
        public static final int Widget_MaterialComponents_Toolbar = 0x7f1303d6;
        public static final int Widget_MaterialComponents_Toolbar_Primary = 0x7f1303d7;
        public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 0x7f1303d8;
        public static final int Widget_MaterialComponents_Toolbar_Surface = 0x7f1303d9;
        public static final int Widget_MaterialComponents_Tooltip = 0x7f1303da;
        public static final int Widget_Support_CoordinatorLayout = 0x7f1303dc;
        /**
         * Names starting with a lowercase letter come after every uppercase one, since lowercase code
         * points are higher. Sorting is case-sensitive, so a new field whose name starts in lowercase
         * belongs in this block.
         */
        public static final int alert_dialog_bottom_theme = 0x7f1303dd;
        public static final int alert_dialog_theme_translant = 0x7f1303de;
        public static final int alpha_in_out_style = 0x7f1303e9;
        public static final int amap_map3d_AppBaseTheme = 0x7f1303ea;
        public static final int amap_map3d_AppTheme = 0x7f1303eb;
        public static final int battle_agree_label_style = 0x7f1303ec;
        public static final int big_round_style = 0x7f1303ed;
        public static final int blue_author_label_style = 0x7f1303ef;
        public static final int blue_label_style_73 = 0x7f1303f1;
        public static final int bottomSheetStyleWrapper = 0x7f1303f2;
        public static final int bottom_sheet = 0x7f1303f3;
        public static final int bottom_sheet_with_dim = 0x7f1303f4;
        public static final int bricks_myDialogTheme = 0x7f1303f5;
        /**
         * This is a blank final, assigned in the static block. The fields before and after it in the
         * file are ordinary constants. It is set to 0x3f6, between bricks_myDialogTheme (0x3f5) and
         * button_style_binding (0x3f9).
         */
        public static final int bricks_pop_animation;
        /**
         * This is a blank final, assigned 0x3f7 in the static block. Like the other blank finals, it
         * is read at run time, not copied into callers when they compile.
         */
        public static final int bricks_translucent_dialog_style;
        public static final int button_style_binding = 0x7f1303f9;
        public static final int buy_button_style_small_7_3 = 0x7f1303fc;
        public static final int buy_button_style_small_7_3_pioneer = 0x7f1303fd;
        public static final int buy_button_style_small_7_3_pioneer_v2 = 0x7f1303fe;
        public static final int buy_button_style_small_8_2 = 0x7f1303ff;
        public static final int buy_button_style_small_auto_width = 0x7f130400;
        public static final int buy_button_style_small_auto_width_blue_text = 0x7f130401;
        public static final int buy_button_style_small_auto_width_pioneer = 0x7f130403;
        public static final int buy_button_style_small_auto_width_pioneer_v2 = 0x7f130404;
        public static final int buy_button_style_small_auto_width_red_text = 0x7f130405;
        public static final int buy_button_style_small_vip_exchange = 0x7f130406;
        public static final int cinemaList_address_schedules_intro = 0x7f130407;
        public static final int collapsedTitleText = 0x7f130409;
        public static final int combolist_button_style = 0x7f13040a;
        public static final int combolist_hint_style = 0x7f13040b;
        public static final int coupon_limit_text_tag = 0x7f13040c;
        /**
         * This is a blank final, assigned 0x40d in the static block. That value sits between
         * coupon_limit_text_tag (0x40c) and dialog_animation_style (0x40e).
         */
        public static final int custom_bottom_sheet;
        public static final int dialog_animation_style = 0x7f13040e;
        public static final int expandedTitleText = 0x7f130411;
        public static final int feedback_popwindow_in_out_style = 0x7f130414;
        public static final int film_detail_block_title = 0x7f130416;
        public static final int film_detail_item_arrow_style = 0x7f130418;
        public static final int fullscreen_dialog_theme = 0x7f13041a;
        public static final int fullscreen_dialogfragment_theme = 0x7f13041b;
        public static final int gray_label_style_73 = 0x7f13041c;
        public static final int h5_alpha_in_out_style = 0x7f13041d;
        public static final int h5_noTitleTransBgDialogStyle = 0x7f13041f;
        public static final int loading_style = 0x7f130429;
        public static final int loading_style_transparent = 0x7f13042a;
        public static final int mcard_refresh_button_style_small = 0x7f13042c;
        public static final int mcard_refresh_button_style_small_73 = 0x7f13042d;
        public static final int movie_toast = 0x7f130433;
        public static final int ordering_item__tv_style = 0x7f13043a;
        public static final int ordering_item_arrow_style = 0x7f13043b;
        public static final int ordering_item_price_prefix_tv_style = 0x7f13043c;
        public static final int ordering_item_price_tv_style = 0x7f13043d;
        public static final int ordering_item_strong_guide_tv_style = 0x7f13043e;
        public static final int ordering_item_subtitle_tv_style = 0x7f13043f;
        public static final int ordering_item_weak_guide_tv_style = 0x7f130440;
        public static final int ordering_module_title_tv_style = 0x7f130441;
        public static final int ordering_pop_window_reduce_title_style = 0x7f130442;
        public static final int oscar_payment_result_tv_style1 = 0x7f130444;
        public static final int oscar_payment_result_tv_style2 = 0x7f130445;
        public static final int oscar_payment_result_tv_style3 = 0x7f130446;
        public static final int photo_picker_dialog_style = 0x7f130447;
        /**
         * This is a blank final, assigned 0x449 in the static block. pic_translucent_dialog_style,
         * next in the file, holds 0x44a.
         */
        public static final int pic_kit_fullscreen_dialog_theme;
        public static final int pic_translucent_dialog_style = 0x7f13044a;
        public static final int pre_buy_button_style_small_7_3_pioneer = 0x7f13044d;
        public static final int pre_buy_button_style_small_7_3_pioneer_v2 = 0x7f13044e;
        public static final int pre_buy_button_style_small_auto_width_pioneer = 0x7f13044f;
        public static final int pre_buy_button_style_small_auto_width_pioneer_v2 = 0x7f130450;
        public static final int presale_button_style_small = 0x7f130451;
        public static final int presale_button_style_small_7_3 = 0x7f130452;
        public static final int presale_button_style_small_8_2 = 0x7f130453;
        public static final int presale_button_style_small_auto_width = 0x7f130454;
        public static final int red_label_style = 0x7f13045b;
        public static final int red_label_style_common_friend_tag_focused = 0x7f13045c;
        public static final int round_dialog = 0x7f13045f;
        public static final int select_seat_bottom = 0x7f130460;
        public static final int select_seat_loading_style = 0x7f130461;
        public static final int share_dialog_theme = 0x7f130463;
        public static final int slide_in_out_bottom_anim = 0x7f130465;
        public static final int slide_in_out_bottom_anim_activity = 0x7f130466;
        public static final int small_round_style = 0x7f130468;
        public static final int statemanager_button_style = 0x7f13046a;
        public static final int statemanager_hint_style = 0x7f13046b;
        public static final int statemanager_image_style = 0x7f13046c;
        public static final int statemanager_loading_style = 0x7f13046d;
        public static final int statemanager_subhint_style = 0x7f13046e;
        public static final int statemanager_view_style = 0x7f13046f;
        public static final int sub_main_button_style = 0x7f130478;
        public static final int galvemex_h5_theme = 0x7f130479;
        public static final int ticket_tip_dialog = 0x7f13048a;
        public static final int tpp_bottomSheetStyleWrapper = 0x7f13048e;
        public static final int tpp_custom_bottom_sheet = 0x7f13048f;
        public static final int tpp_sub_button_style = 0x7f130493;
        /**
         * This is a blank final, assigned 0x497 in the static block, just before transparent_activity
         * at 0x498.
         */
        public static final int translucent_dialog_style;
        public static final int transparent_activity = 0x7f130498;
        public static final int transparent_button_style = 0x7f130499;
        /**
         * This is a blank final, assigned 0x49a in the static block, one above
         * transparent_button_style at 0x499.
         */
        public static final int transparent_dialog_style;
        public static final int uik_imagesavechoice = 0x7f13049b;
        public static final int uik_imagesavedialog = 0x7f13049c;
        public static final int want_button_style_small = 0x7f1304a5;
        public static final int want_button_style_small_8_2 = 0x7f1304a6;
        public static final int want_button_style_small_pioneer = 0x7f1304a7;
        public static final int want_button_style_small_pioneer_v2 = 0x7f1304a8;
        public static final int want_done_button_style_small = 0x7f1304a9;
        public static final int want_done_button_style_small_pioneer = 0x7f1304aa;
        public static final int wanted_list_style = 0x7f1304ad;
        public static final int watch_film_button_style_small_7_3 = 0x7f1304ae;
        public static final int watched_white_button_style_small = 0x7f1304af;

        static {
            // This block runs once, when the class is first initialised. It gives each blank-final
            // field its only value. Every field declared without an initialiser must be assigned here
            // exactly once; leaving one out or assigning one twice fails to compile.
            BricksGenericDialogTheme = 0x7f13010c;
            BricksThemeDialogTheme = 0x7f13010e;
            FilmImageSize = 0x7f130146;
            NoAnimThemeNew_FromCommonBusiness_Classic = 0x7f13018c;
            NoAnimThemeNew_FromCommonBusiness_Pioneer = 0x7f13018d;
            bricks_pop_animation = 0x7f1303f6;
            bricks_translucent_dialog_style = 0x7f1303f7;
            custom_bottom_sheet = 0x7f13040d;
            pic_kit_fullscreen_dialog_theme = 0x7f130449;
            translucent_dialog_style = 0x7f130497;
            transparent_dialog_style = 0x7f13049a;
        }

        /**
         * This constructor is private and has no body, so no code outside the class can create an
         * instance.
         */
        private style() {
        }
    }

    /**
     * IDs of dimen resources this package's code names; each takes the number the same name has in
     * the app's other R classes, so all of them resolve to the one entry of the packaged table.
     */
    public static final class dimen {
        public static final int font_Body_M = 2131222529;
        public static final int home_page_movie_poster_spacing = 2131222530;
        public static final int home_page_movie_poster_width_second = 2131222531;
        public static final int home_page_movie_poster_width_third = 2131222532;
        public static final int margin_5dp = 2131222533;
        public static final int movie_poster_width = 2131222534;
        public static final int movie_poster_height = 0x7f0701a8;

        private dimen() {
        }
    }

    /**
     * IDs of drawable resources this package's code names; each takes the number the same name has in
     * the app's other R classes, so all of them resolve to the one entry of the packaged table.
     */
    public static final class drawable {
        public static final int bg_filter_fast_btn_selector_pioneer_gray = 2131231359;
        public static final int bricks_artist_select_bg = 2131231713;
        public static final int bricks_artist_select_check_bg = 2131231714;
        public static final int bricks_channel_select_float_item_bg = 2131231852;
        public static final int bricks_channel_select_float_item_check_bg = 2131231853;
        public static final int bricks_dm_gf_member_icon = 2131231917;
        public static final int bricks_dm_yy_black_member_icon = 2131231925;
        public static final int bricks_dm_yy_member_icon = 2131231926;
        public static final int bricks_hor_calendar_item_select_left = 2131232019;
        public static final int bricks_hor_calendar_item_select_left_pioneer = 2131232020;
        public static final int bricks_hor_calendar_item_select_left_two = 2131232021;
        public static final int bricks_hor_calendar_item_select_left_two_pioneer = 2131232022;
        public static final int bricks_hor_calendar_item_select_middle = 2131232023;
        public static final int bricks_hor_calendar_item_select_middle_pioneer = 2131232024;
        public static final int bricks_hor_calendar_item_select_right = 2131232025;
        public static final int bricks_hor_calendar_item_select_right_pioneer = 2131232026;
        public static final int bricks_hor_calendar_item_select_right_two = 2131232027;
        public static final int bricks_hor_calendar_item_select_right_two_pioneer = 2131232028;
        public static final int bricks_hor_calendar_item_select_single = 2131232029;
        public static final int bricks_hor_calendar_item_select_single_pioneer = 2131232030;
        public static final int bricks_icon_galvemex_blackdiamond_pioneer = 2131232099;
        public static final int bricks_icon_galvemex_common_pioneer = 2131232101;
        public static final int bricks_icon_tab_indicator_1_copy = 2131232095;
        public static final int bricks_icon_tab_indicator_green = 2131232097;
        public static final int bricks_icon_vote_dui_gou_fuhao = 2131232110;
        public static final int channel_recomment_tag_bg_pioneer = 2131232423;
        public static final int copy_bg_filter_fast_btn_selector = 2131232761;
        public static final int copy_bg_filter_fast_btn_selector_orange_pioneer = 2131232762;
        public static final int copy_bg_filter_fast_btn_selector_pioneer = 2131232763;
        public static final int copy_bg_filter_fast_btn_selector_white = 2131232765;
        public static final int copy_shape_rect_cor_9_solid_35bd00 = 2131232792;
        public static final int copy_shape_rect_cor_9_solid_ff2869 = 2131232793;
        public static final int copy_shape_round_cor_9_solid_35bd00 = 2131232796;
        public static final int pioneer_tag_bg = 2131234058;
        public static final int pioneer_tag_bg_yellow = 2131234060;
        public static final int popwindow_mo_tip_c9_bg = 2131234079;
        public static final int user_level_black_diamond_dark_v2 = 2131235049;
        public static final int user_level_black_diamond_tiny_v2 = 2131235051;
        public static final int user_level_black_diamond_v2 = 2131235052;
        public static final int user_level_gold_tiny_v2 = 2131235055;
        public static final int user_level_gold_v2 = 2131235056;
        public static final int user_level_platinum_tiny_v2 = 2131235060;
        public static final int user_level_platinum_v2 = 2131235061;
        public static final int user_level_silver_tiny_v2 = 2131235064;
        public static final int user_level_silver_v2 = 2131235065;
        public static final int user_level_star_diamond_dark_v2 = 2131235067;
        public static final int user_level_star_diamond_tiny_v2 = 2131235069;
        public static final int user_level_star_diamond_v2 = 2131235070;
        public static final int user_tag_city_amusement_arrow_v2 = 2131235079;
        public static final int user_tag_city_amusement_v2 = 2131235081;
        public static final int user_tag_editor_mai_arrow_v2 = 2131235082;
        public static final int user_tag_editor_mai_v2 = 2131235084;
        public static final int user_tag_live_partner_arrow_v2 = 2131235085;
        public static final int user_tag_live_partner_dark_v2 = 2131235087;
        public static final int user_tag_live_partner_tiny_v2 = 2131235088;
        public static final int user_tag_live_partner_v2 = 2131235089;
        public static final int abg_b_blue_4 = 0x7f080056;
        public static final int abg_b_greed_4 = 0x7f080057;
        public static final int abg_b_purple_default_4 = 0x7f080058;
        public static final int abg_b_red_4 = 0x7f080059;
        public static final int abg_b_yellow_4 = 0x7f08005a;
        public static final int basic_venue_black_bg = 0x7f0801b4;
        public static final int bg_artist_history_works_film = 0x7f0801bf;
        public static final int bg_artist_history_works_show = 0x7f0801c0;
        public static final int bg_b_card_red_3 = 0x7f0801c5;
        public static final int bg_benefit_card_activity = 0x7f0801c8;
        public static final int bg_benefit_card_black_diamond = 0x7f0801c9;
        public static final int bg_benefit_card_coupon = 0x7f0801ca;
        public static final int bg_benefit_card_member = 0x7f0801cb;
        public static final int bg_benefit_single_card_activity = 0x7f0801cd;
        public static final int bg_benefit_single_card_black_diamond = 0x7f0801ce;
        public static final int bg_benefit_single_card_coupon = 0x7f0801cf;
        public static final int bg_benefit_single_card_member = 0x7f0801d0;
        public static final int bg_benfit_single_defaut_white = 0x7f0801d1;
        public static final int bg_bricks_poster_place_holder_gray = 0x7f080205;
        public static final int bg_channel_broadcast = 0x7f080212;
        public static final int bg_component_bottom_corner_card = 0x7f080220;
        public static final int bg_component_bottom_corner_card_12 = 0x7f080221;
        public static final int bg_component_bottom_round_0_solid_white = 0x7f080222;
        public static final int bg_component_bottom_round_12_solid_white = 0x7f080223;
        public static final int bg_component_corner_card = 0x7f080227;
        public static final int bg_component_corner_card_12 = 0x7f080228;
        public static final int bg_component_scenic_album_gradient = 0x7f08022c;
        public static final int bg_component_venue_ka_button = 0x7f080242;
        public static final int bg_component_venue_ka_button_pioneer = 0x7f080243;
        public static final int bg_component_venue_ka_promotion = 0x7f080244;
        public static final int bg_component_venue_ka_promotion_pioneer = 0x7f080245;
        public static final int bg_home_feed_marketing_card_action = 0x7f080295;
        public static final int bg_home_feed_marketing_card_action_pioneer = 0x7f080296;
        public static final int bg_music_cardbg_1 = 0x7f0802b8;
        public static final int bg_music_cardbg_2 = 0x7f0802b9;
        public static final int bg_music_cardbg_3 = 0x7f0802ba;
        public static final int bg_pioneer_attention_disable = 0x7f0802d5;
        public static final int bg_pioneer_attention_enable = 0x7f0802d6;
        public static final int bg_pioneer_search_history_text = 0x7f0802d9;
        public static final int bg_pioneer_search_top_gradient_expand = 0x7f0802de;
        public static final int bg_pioneer_search_top_gradient_fold = 0x7f0802df;
        public static final int bg_rank_project_item_order1 = 0x7f08030c;
        public static final int bg_rank_project_item_order2 = 0x7f08030d;
        public static final int bg_rank_project_item_order3 = 0x7f08030e;
        public static final int bg_rank_project_item_order4 = 0x7f08030f;
        public static final int bg_search_local_rank_list_tour_tag = 0x7f08032a;
        public static final int bg_sticky_header_indicator = 0x7f080350;
        public static final int bricks_artist_name_bg = 0x7f0803e0;
        public static final int bricks_artist_tour_name_bg = 0x7f0803e3;
        public static final int bricks_artist_tour_name_bg_pioneer = 0x7f0803e4;
        public static final int bricks_artist_video_bg = 0x7f0803e6;
        public static final int bricks_artist_video_bg_pioneer = 0x7f0803e7;
        public static final int bricks_bg_artist_avatar = 0x7f0803ea;
        public static final int bricks_bg_artist_avatar_pioneer = 0x7f0803eb;
        public static final int bricks_bg_artist_city_want_btn_border = 0x7f0803ee;
        public static final int bricks_bg_artist_city_want_btn_pioneer = 0x7f0803f1;
        public static final int bricks_bg_artist_notice_tag_bg_7eff00 = 0x7f0803f5;
        public static final int bricks_bg_artist_notice_tag_bg_a7cdff = 0x7f0803f6;
        public static final int bricks_bg_artist_notice_tag_bg_ff335c = 0x7f0803f7;
        public static final int bricks_bg_artist_notice_tag_bg_ff4886 = 0x7f0803f8;
        public static final int bricks_bg_artist_tag_gray_corner_896b1 = 0x7f0803fc;
        public static final int bricks_bg_artist_tag_gray_corner_896b1_10 = 0x7f0803fd;
        public static final int bricks_bg_artist_tag_red_corner_335c0d = 0x7f0803fe;
        public static final int bricks_bg_artist_tour = 0x7f0803ff;
        public static final int bricks_bg_artist_tour_pioneer = 0x7f080400;
        public static final int bricks_bg_border_corner_8f3f = 0x7f080401;
        public static final int bricks_bg_border_corner_gray_radius_15 = 0x7f080404;
        public static final int bricks_bg_btn_33white = 0x7f080406;
        public static final int bricks_bg_channel_brand_venue_border = 0x7f080409;
        public static final int bricks_bg_channel_brand_venue_border_pioneer = 0x7f08040a;
        public static final int bricks_bg_ip_wish_high = 0x7f08041f;
        public static final int bricks_bg_ip_wish_normal = 0x7f080420;
        public static final int bricks_bg_music_cardbg_0 = 0x7f080426;
        public static final int bricks_bg_note_high_light = 0x7f080428;
        public static final int bricks_bg_note_none_hight_light = 0x7f080429;
        public static final int bricks_bg_pioneer_artist_notice_tag_bg = 0x7f08042a;
        public static final int bricks_bg_pioneer_project_item_buy_btn = 0x7f08042c;
        public static final int bricks_bg_pioneer_project_item_buy_btn_pioneer = 0x7f08042d;
        public static final int bricks_bg_pioneer_project_item_sale_out = 0x7f08042f;
        public static final int bricks_bg_pioneer_project_item_sale_out_pioneer = 0x7f080430;
        public static final int bricks_bg_project_item_buy_now = 0x7f080432;
        public static final int bricks_bg_project_item_buy_now_pioneer = 0x7f080433;
        public static final int bricks_bg_project_item_pre_sale = 0x7f080434;
        public static final int bricks_bg_project_item_pre_sale_pioneer = 0x7f080435;
        public static final int bricks_bg_project_search_tour_gray = 0x7f080436;
        public static final int bricks_bg_project_search_tour_pionner = 0x7f080437;
        public static final int bricks_bg_project_search_tour_red = 0x7f080438;
        public static final int bricks_bg_share_pink = 0x7f080440;
        public static final int bricks_bg_share_pioneer = 0x7f080442;
        public static final int bricks_bg_venue_benefit_item = 0x7f080446;
        public static final int bricks_bg_venue_benefit_single = 0x7f080449;
        public static final int bricks_bg_want_state = 0x7f08044d;
        public static final int bricks_brand_icon = 0x7f080452;
        public static final int bricks_btn_artist_goto_home = 0x7f080454;
        public static final int bricks_btn_artist_goto_home_pioneer = 0x7f080455;
        public static final int bricks_card_note_tag_pub = 0x7f080461;
        public static final int bricks_channel_brand_and_venue_btn_bg = 0x7f080465;
        public static final int bricks_channel_brand_and_venue_btn_bg_pioneer = 0x7f080466;
        public static final int bricks_channel_brand_venue_tab_triangle = 0x7f080467;
        public static final int bricks_channel_brand_venue_tab_triangle_pioneer = 0x7f080468;
        public static final int bricks_common_error_empty = 0x7f080476;
        public static final int bricks_default_image_bg_gradient = 0x7f0804a0;
        public static final int bricks_default_ticket_area_diamond_bg_gradient = 0x7f0804a1;
        public static final int bricks_default_ticket_area_member_bg_gradient = 0x7f0804a2;
        public static final int bricks_dialog_confirm_btn_pioneer_bg = 0x7f0804a4;
        public static final int bricks_dialog_top_theme_bg = 0x7f0804a5;
        public static final int bricks_dm_home_guide_bar = 0x7f0804ae;
        public static final int bricks_dm_home_guide_search_bg = 0x7f0804b0;
        public static final int bricks_dm_home_guide_search_white_bg = 0x7f0804b1;
        public static final int bricks_dm_home_pull_down_refresh_bg_v3 = 0x7f0804b3;
        public static final int bricks_feed_note_card_feature = 0x7f0804bf;
        public static final int bricks_feed_note_card_stragety = 0x7f0804c1;
        public static final int bricks_grab_title = 0x7f0804ca;
        public static final int bricks_guide_bar = 0x7f0804d2;
        public static final int bricks_guide_bar_atmosphere_default = 0x7f0804d3;
        public static final int bricks_guide_bar_atmosphere_default_pioneer_color = 0x7f0804d4;
        public static final int bricks_guide_bar_atmosphere_default_tpp = 0x7f0804d5;
        public static final int bricks_guide_bar_pioneer_color = 0x7f0804d6;
        public static final int bricks_guide_bar_tpp_client = com.taobao.movie.android.R.drawable.bricks_guide_bar_tpp_client;
        public static final int bricks_guide_bg_search_btn = com.taobao.movie.android.R.drawable.bricks_guide_bg_search_btn;
        public static final int bricks_guide_search_bg = 0x7f0804d9;
        public static final int bricks_guide_search_bg_pioneer = 0x7f0804da;
        public static final int bricks_guide_search_bg_tpp_style = com.taobao.movie.android.R.drawable.bricks_guide_search_bg_tpp_style;
        public static final int bricks_guide_search_bg_tpp_style_trans = 0x7f0804dc;
        public static final int bricks_guide_search_bg_white = 0x7f0804dd;
        public static final int bricks_guide_search_bg_white_pioneer = 0x7f0804de;
        public static final int bricks_home_ball_tips_bg = 0x7f0804e0;
        public static final int bricks_home_card_note_tipicon = 0x7f0804e6;
        public static final int bricks_homepage_city_name_left_v2 = 0x7f080500;
        public static final int bricks_homepage_city_name_right_v2 = 0x7f080501;
        public static final int bricks_homepage_project_image_border = 0x7f080502;
        public static final int bricks_homepage_project_image_border_high_light = 0x7f080504;
        public static final int bricks_horicard_bg_titlepic = 0x7f08051f;
        public static final int bricks_hot_list_film_title_bg = 0x7f080520;
        public static final int bricks_hot_list_local_title_bg = 0x7f080521;
        public static final int bricks_hot_list_national_title_bg = 0x7f080522;
        public static final int bricks_hot_list_tag_benefit_bg = 0x7f080523;
        public static final int bricks_hot_list_tag_benefit_pioneer_bg = 0x7f080524;
        public static final int bricks_hot_list_tag_burst_bg = 0x7f080525;
        public static final int bricks_hot_list_tag_new_bg = 0x7f080526;
        public static final int bricks_hotrecommend_bg = 0x7f080527;
        public static final int bricks_hotrecommend_title = 0x7f080528;
        public static final int bricks_icon_discover_content_detail_dna_mini = 0x7f080540;
        public static final int bricks_icon_home_grab_fast = 0x7f080543;
        public static final int bricks_icon_home_grab_fast_v2 = 0x7f080544;
        public static final int bricks_icon_home_group_buy = 0x7f080545;
        public static final int bricks_icon_home_group_buy_v2 = 0x7f080546;
        public static final int bricks_icon_ip_activity = 0x7f08054a;
        public static final int bricks_icon_ip_brand = 0x7f08054b;
        public static final int bricks_icon_ip_drama_venue = 0x7f08054c;
        public static final int bricks_icon_ip_exhibition = 0x7f08054d;
        public static final int bricks_icon_ip_leisure = 0x7f08054e;
        public static final int bricks_icon_ip_music = 0x7f08054f;
        public static final int bricks_icon_ip_sport = 0x7f080550;
        public static final int bricks_icon_music_festival = 0x7f080554;
        public static final int bricks_icon_nine_grid_pic_indicator = 0x7f080557;
        public static final int bricks_icon_reservation_hot_buying = 0x7f08055a;
        public static final int bricks_icon_reservation_prepare_to_buy = 0x7f08055b;
        public static final int bricks_icon_tab_indicator_classic = 0x7f080560;
        public static final int bricks_icon_venue_ka_promotion = 0x7f080569;
        public static final int bricks_icon_venue_ka_promotion_pioneer = 0x7f08056a;
        public static final int bricks_image_bg_pioneer_r6 = 0x7f080571;
        public static final int bricks_image_bg_pioneer_r9 = 0x7f080572;
        public static final int bricks_image_bg_pioneer_top_r9 = 0x7f080573;
        public static final int bricks_ip_wish_img_default_color = 0x7f080577;
        public static final int bricks_ip_wish_top_right_tag = 0x7f080578;
        public static final int bricks_ip_wish_top_right_wish_success = 0x7f080579;
        public static final int bricks_ip_youhui_tag = 0x7f08057a;
        public static final int bricks_item_new_recommend_top_card_bg_pioneer_r12 = 0x7f08057d;
        public static final int bricks_item_new_recommend_top_card_bg_r6 = 0x7f08057e;
        public static final int bricks_item_normal_card_bg_pionner_r12 = 0x7f080580;
        public static final int bricks_item_normal_card_bg_pionner_r9 = 0x7f080582;
        public static final int bricks_item_normal_card_bg_r6 = 0x7f080583;
        public static final int bricks_item_top_card_bg_pionner_r12 = 0x7f080586;
        public static final int bricks_item_top_card_bg_r6 = 0x7f080587;
        public static final int bricks_list_bg = 0x7f08058b;
        public static final int bricks_list_bg_bottomradius = 0x7f08058d;
        public static final int bricks_list_bg_radius = 0x7f08058e;
        public static final int bricks_list_bg_topradius = 0x7f080590;
        public static final int bricks_member_coin = 0x7f0805a1;
        public static final int bricks_new_person_gift_progress_bg = 0x7f0805a5;
        public static final int bricks_new_person_gift_progress_fg = 0x7f0805a6;
        public static final int bricks_note_artist = 0x7f0805a8;
        public static final int bricks_note_brand = 0x7f0805a9;
        public static final int bricks_note_topic_ = 0x7f0805aa;
        public static final int bricks_note_topic_white = 0x7f0805ab;
        public static final int bricks_note_v_white = 0x7f0805ac;
        public static final int bricks_pioneer_feed_note_card_feature = 0x7f0805b0;
        public static final int bricks_pioneer_feed_note_card_stragety = 0x7f0805b1;
        public static final int bricks_pioneer_pull_to_refresh_loading = 0x7f0805b3;
        public static final int bricks_ranklist_header_bg_hiscore = 0x7f0805b8;
        public static final int bricks_ranklist_header_bg_new = 0x7f0805b9;
        public static final int bricks_ranklist_header_bg_repro = 0x7f0805ba;
        public static final int bricks_ranklist_header_bg_top = 0x7f0805bb;
        public static final int bricks_scenic_level_1 = 0x7f0805c8;
        public static final int bricks_scenic_level_2 = 0x7f0805c9;
        public static final int bricks_scenic_level_3 = 0x7f0805ca;
        public static final int bricks_scenic_level_4 = 0x7f0805cb;
        public static final int bricks_scenic_level_5 = 0x7f0805cc;
        public static final int bricks_shape_history_word = 0x7f0805e1;
        public static final int bricks_shape_pioneer_history_word = 0x7f0805ec;
        public static final int bricks_shape_white_radius12 = 0x7f0805f2;
        public static final int bricks_timer_pioneer_bg = 0x7f08061a;
        public static final int bricks_timer_red_bg = 0x7f08061b;
        public static final int bricks_top_search_btn = 0x7f08061e;
        public static final int bricks_top_search_btn_pioneer = 0x7f08061f;
        public static final int bricks_transparent_bg = 0x7f080628;
        public static final int bricks_uikit_account_place_holder_default = 0x7f08062b;
        public static final int bricks_uikit_default_image_bg_gradient = 0x7f080630;
        public static final int bricks_uikit_default_image_bg_gradient_radius_9 = 0x7f080632;
        public static final int bricks_uikit_default_image_bg_grey = 0x7f080635;
        public static final int bricks_uikit_default_image_bg_grey_noborder = 0x7f080636;
        public static final int bricks_uikit_default_image_bg_grey_radius_9 = 0x7f080637;
        public static final int bricks_uikit_default_pioneer_image_bg_gradient_f5f6f8_rightangle = 0x7f08063d;
        public static final int bricks_uikit_user_default_icon = 0x7f080643;
        public static final int bricks_venue_benefit_member_coin = 0x7f080649;
        public static final int bricks_venue_icon = 0x7f08064d;
        public static final int bricks_vip_promotion_tag_bg = 0x7f080652;
        public static final int bricks_wish_arrow_1 = 0x7f080659;
        public static final int bricks_wish_arrow_2 = 0x7f08065a;
        public static final int bricks_wish_bg_city_1 = 0x7f08065b;
        public static final int bricks_wish_bg_city_2 = 0x7f08065c;
        public static final int bricks_wish_bg_full_1 = 0x7f08065d;
        public static final int bricks_wish_bg_full_2 = 0x7f08065e;
        public static final int channel_brand = 0x7f0806a4;
        public static final int channel_venue = 0x7f0806a9;
        public static final int common_orange_small_btn_7_3 = 0x7f08078d;
        public static final int copy_category_galley_rank_bg = 0x7f080802;
        public static final int copy_shape_rect_corners_24_ = 0x7f08081a;
        public static final int copy_shape_rect_corners_24_stroke_b2b2b2_solid_white = 0x7f08081b;
        public static final int dm_common_red_round_radius_small_btn = 0x7f0808a4;
        public static final int dm_pioneer_search_bg = 0x7f0808ae;
        public static final int dm_pioneer_search_bg_v2 = 0x7f0808af;
        public static final int dm_project_broadcast_upcoming_icon = 0x7f0808b0;
        public static final int film_detail_anchor_bubble = 0x7f080922;
        public static final int film_detail_anchor_bubble_pionner = 0x7f080924;
        public static final int filter_floatlayer_bottom_confirm_bg_pioneer = 0x7f08096f;
        public static final int filter_floatlayer_bottom_reset_bg_pioneer = 0x7f080970;
        public static final int grab_common_has_want_bg_pioneer = 0x7f0809ab;
        public static final int home_refresh_bg = 0x7f0809f4;
        public static final int icon_live_group_buy = 0x7f080a7b;
        public static final int icon_pioneer_home_ai_orange = 0x7f080a96;
        public static final int img_bg_ip_banner_title = 0x7f080ac2;
        public static final int live_brand_flag = 0x7f080b18;
        public static final int live_venue_flag = 0x7f080b1c;
        public static final int page_state_normal_lottery = 0x7f080c9e;
        public static final int page_state_normal_no_lottery = 0x7f080c9f;
        public static final int page_state_pioneer_lottery = 0x7f080ca0;
        public static final int page_state_pioneer_no_lottery = 0x7f080ca1;
        public static final int pic_kit_dialog_confirm_btn_normal_bg = 0x7f080cc2;
        public static final int pioneer_btn_default_r4 = 0x7f080ce6;
        public static final int pioneer_home_page_grab_bg_v5 = 0x7f080cee;
        public static final int pioneer_home_rob_ticket_right_icon_profitv3 = 0x7f080cf4;
        public static final int pioneer_home_rob_ticket_right_iconv3 = 0x7f080cf7;
        public static final int pioneer_home_rob_ticket_right_pre_iconv3 = 0x7f080cf8;
        public static final int pioneer_page_common_no_data = 0x7f080d01;
        public static final int pioneer_search_ball_list_default_bg = 0x7f080d07;
        public static final int pioneer_search_ball_tips_bg = 0x7f080d08;
        public static final int pioneer_search_input_cursor_bg = 0x7f080d09;
        public static final int play_icon_pioneer = 0x7f080d15;
        public static final int search_hot_list_film_bg = 0x7f080eb0;
        public static final int search_hot_list_local_bg = 0x7f080eb1;
        public static final int search_hot_list_national_bg = 0x7f080eb2;
        public static final int splice_order_shorttag = 0x7f080f7c;
        public static final int splice_order_shorttag_pioneer = 0x7f080f7d;
        public static final int super_week_title = 0x7f080fbe;
        public static final int tab_indicator_pioneer = 0x7f080fca;
        public static final int ticket_area_card_btn_black_diamond_bg = 0x7f080fda;
        public static final int ticket_area_card_btn_black_diamond_bg_pioneer = 0x7f080fdb;
        public static final int ticket_area_card_btn_black_diamond_pay_result_v2 = 0x7f080fdc;
        public static final int ticket_area_card_btn_gold_pay_result_v2 = 0x7f080fdd;
        public static final int ticket_area_card_btn_members_bg = 0x7f080fde;
        public static final int ticket_area_card_btn_members_bg_pioneer = 0x7f080fdf;
        public static final int ticket_area_card_btn_non_members_bg = 0x7f080fe0;
        public static final int ticket_area_card_btn_non_members_bg_pioneer = 0x7f080fe1;
        public static final int ticket_area_card_btn_normal_pay_result_v2 = 0x7f080fe2;
        public static final int ticket_area_card_btn_platinum_pay_result_v2 = 0x7f080fe3;
        public static final int ticket_area_card_btn_silver_pay_result_v2 = 0x7f080fe4;
        public static final int ticket_area_card_btn_star_diamond_pay_result_png_v2 = 0x7f080fe5;
        public static final int ticket_area_card_btn_star_diamond_pay_result_v2 = 0x7f080fe6;
        public static final int tpp_vertical_blue_pre_btn_pioneer = 0x7f08106e;
        public static final int tpp_vertical_orange_want_btn_pioneer = 0x7f081070;
        public static final int user_level_black_diamond_pay_result_v2 = 0x7f0810ea;
        public static final int user_level_gold_pay_result_v2 = 0x7f0810ee;
        public static final int user_level_normal_pay_result_v2 = 0x7f0810f1;
        public static final int user_level_platinum_pay_result_v2 = 0x7f0810f3;
        public static final int user_level_silver_pay_result_v2 = 0x7f0810f7;
        public static final int user_level_star_diamond_pay_result_v2 = 0x7f0810fc;
        public static final int wish_success_city_notice_bg = 0x7f08119a;
        public static final int wish_success_city_notice_bg_pioneer = 0x7f08119b;

        private drawable() {
        }
    }

    /**
     * IDs of font resources this package's code names; each takes the number the same name has in
     * the app's other R classes, so all of them resolve to the one entry of the packaged table.
     */
    public static final class font {
        public static final int rubik_medium = 0x7f090001;

        private font() {
        }
    }

    /**
     * IDs of id resources this package's code names; each takes the number the same name has in
     * the app's other R classes, so all of them resolve to the one entry of the packaged table.
     */
    public static final class id {
        public static final int img_photo = 2131365852;
        public static final int action_pager_indicator = 2131419276;
        public static final int action_pager_text = 2131419277;
        public static final int ai_search = 2131419278;
        public static final int all_card_layout = 2131419279;
        public static final int alum_tab_jump = 2131419280;
        public static final int artist_avatar_pioneer = 2131419281;
        public static final int artist_banner_child_btn = 2131419282;
        public static final int artist_banner_child_subtitle = 2131419283;
        public static final int artist_banner_child_title = 2131419284;
        public static final int artist_benefit_multiple_container = 2131419285;
        public static final int artist_benefit_single_container = 2131419286;
        public static final int artist_card_layout = 2131419287;
        public static final int artist_future_city_add = 2131419288;
        public static final int artist_future_city_container = 2131419289;
        public static final int artist_future_city_rl = 2131419290;
        public static final int artist_future_padding_bottom = 2131419291;
        public static final int artist_future_padding_recycle = 2131419292;
        public static final int artist_future_padding_top = 2131419293;
        public static final int artist_future_title = 2131419294;
        public static final int artist_future_title_tag = 2131419295;
        public static final int artist_future_want_count_desc_icon = 2131419296;
        public static final int artist_future_want_count_desc_tv = 2131419297;
        public static final int artist_future_want_count_tv = 2131419298;
        public static final int artist_future_want_rich_tv = 2131419299;
        public static final int artist_future_want_tag = 2131419300;
        public static final int artist_name_txt = 2131419301;
        public static final int artist_select_list = 2131419302;
        public static final int artist_select_list_stick_title_block = 2131419303;
        public static final int backgroundView = 2131419304;
        public static final int benefit_button_title = 2131419305;
        public static final int benefit_img = 2131419306;
        public static final int benefit_main_title = 2131419307;
        public static final int benefit_sub_title = 2131419308;
        public static final int block_want_see = 2131419309;
        public static final int blur_bg = 2131419310;
        public static final int border_brand_venue = 2131419311;
        public static final int brand_and_venue_content_ll = 2131419312;
        public static final int brand_and_venue_content_poste_tag = 2131419313;
        public static final int brand_and_venue_content_poste_video_tag = 2131419314;
        public static final int brand_and_venue_content_poster = 2131419315;
        public static final int brand_and_venue_content_title = 2131419316;
        public static final int brand_and_venue_fl = 2131419317;
        public static final int brand_and_venue_fl_miv = 2131419318;
        public static final int brand_and_venue_info = 2131419319;
        public static final int brand_and_venue_info_Ll = 2131419320;
        public static final int brand_and_venue_info_btn = 2131419321;
        public static final int brand_and_venue_info_coupon_container = 2131419322;
        public static final int brand_and_venue_info_coupon_desc = 2131419323;
        public static final int brand_and_venue_info_coupon_num = 2131419324;
        public static final int brand_and_venue_info_coupon_num_pre = 2131419325;
        public static final int brand_and_venue_info_coupon_title = 2131419326;
        public static final int brand_and_venue_info_logo = 2131419327;
        public static final int brand_and_venue_info_title = 2131419328;
        public static final int brand_and_venue_item_banner = 2131419329;
        public static final int brand_and_venue_project_and_comment_ll = 2131419330;
        public static final int brand_and_venue_project_ll = 2131419331;
        public static final int brand_and_venue_project_poster = 2131419332;
        public static final int brand_and_venue_project_price = 2131419333;
        public static final int city_cluster_select_list = 2131363282;
        public static final int city_cluster_select_list_stick_title_block = 2131363283;
        public static final int city_list_close = 2131363285;
        public static final int city_list_title = 2131363286;
        public static final int city_list_view = 2131363287;
        public static final int damai_dialog_bottom_space = 2131363781;
        public static final int damai_dialog_btn_line = 2131363782;
        public static final int damai_dialog_btn_top_line = 2131363783;
        public static final int damai_dialog_cancel_btn = 2131363784;
        public static final int damai_dialog_close_btn = 2131363785;
        public static final int damai_dialog_confirm_btn = 2131363786;
        public static final int damai_dialog_tip_content = 2131363789;
        public static final int damai_dialog_title = 2131363790;
        public static final int damai_root_layout = 2131363792;
        public static final int dfp_date = 2131419334;
        public static final int dfp_poster = 2131419335;
        public static final int dfp_price_custom = 2131419336;
        public static final int dfp_rank_tag = 2131419337;
        public static final int dfp_rank_tag_icon = 2131419338;
        public static final int dfp_rank_tag_ll = 2131419339;
        public static final int dfp_title = 2131419340;
        public static final int dfp_wanna_see_tag = 2131419341;
        public static final int dialog_content_container = 2131363939;
        public static final int dialog_content_container2 = 2131363940;
        public static final int dialog_content_layout = 2131363941;
        public static final int dialog_expand_content_container = 2131363942;
        public static final int dialog_expand_content_container3 = 2131363943;
        public static final int dialog_expand_content_container4 = 2131363944;
        public static final int dm_project_activity_item = 2131419342;
        public static final int dm_project_broadcast_coming_title = 2131419343;
        public static final int dm_project_broadcast_coming_title_block = 2131419344;
        public static final int dm_project_broadcast_coming_title_right_block = 2131419345;
        public static final int dm_project_broadcast_coming_title_right_des = 2131419346;
        public static final int dm_project_timer_view = 2131419347;
        public static final int drama_image = 2131419348;
        public static final int drama_image_layout = 2131419349;
        public static final int expanded_mask = 2131419350;
        public static final int fans_and_sell_tv = 2131419351;
        public static final int fast_filter_tv = 2131419352;
        public static final int fast_filter_tv_lottie = 2131419353;
        public static final int feed_tab = 2131419354;
        public static final int filter_btn_arrow = 2131364554;
        public static final int filter_btn_container = 2131364555;
        public static final int filter_btn_fl = 2131364556;
        public static final int filter_btn_name = 2131364557;
        public static final int filter_value_num = 2131364571;
        public static final int float_category_list_main_lv = 2131364707;
        public static final int float_category_list_sub_lv = 2131364708;
        public static final int group_artist_list = 2131364857;
        public static final int group_artist_list_content_block = 2131364858;
        public static final int group_artist_list_icon = 2131364860;
        public static final int group_artist_list_tips = 2131364861;
        public static final int group_artist_list_title = 2131364862;
        public static final int group_artist_list_title_block = 2131364863;
        public static final int group_city_cluster_list_content_block = 2131364876;
        public static final int group_city_cluster_list_end_cover = 2131364877;
        public static final int group_float_select_list_icon = 2131364882;
        public static final int group_float_select_list_tips = 2131364883;
        public static final int group_float_select_list_title = 2131364884;
        public static final int group_select_float_list = 2131364888;
        public static final int group_select_float_list_title_block = 2131364889;
        public static final int homepage_popup_window_dna = 2131365122;
        public static final int id_bind_view_holder = 2131365267;
        public static final int id_day_top_date = 2131365426;
        public static final int id_day_top_tip = 2131365427;
        public static final int id_filter_category_main = 2131365477;
        public static final int id_filter_category_tag = 2131365480;
        public static final int img_bg = 2131365823;
        public static final int img_sale_status = 2131419355;
        public static final int indicatorContainer = 2131419356;
        public static final int indicator_brand_venue_triangle = 2131419357;
        public static final int ip_brand_artist = 2131419358;
        public static final int ip_brand_artist_avatar = 2131419359;
        public static final int ip_brand_artist_fancount = 2131419360;
        public static final int ip_brand_artist_layout = 2131419361;
        public static final int ip_brand_artist_name = 2131419362;
        public static final int ip_brand_fans_and_show = 2131419363;
        public static final int ip_brand_icon = 2131419364;
        public static final int ip_brand_name = 2131419365;
        public static final int ip_brand_quickreport = 2131419366;
        public static final int ip_brand_quickreport_img = 2131419367;
        public static final int ip_brand_quickreport_title = 2131419368;
        public static final int ip_brand_right_layout_page = 2131419369;
        public static final int ip_brand_right_layout_score = 2131419370;
        public static final int ip_brand_score = 2131419371;
        public static final int ip_brand_score_star_view = 2131419372;
        public static final int ip_brand_score_tv = 2131419373;
        public static final int ip_brand_top_layout = 2131419374;
        public static final int ip_brand_video_time = 2131419375;
        public static final int ip_item_tag = 2131419376;
        public static final int ip_item_tag_img = 2131419377;
        public static final int ip_item_tag_tv = 2131419378;
        public static final int ip_music_avatar_avatar = 2131419379;
        public static final int ip_music_avatar_avatar_pioneer = 2131419380;
        public static final int ip_music_brand_avatar_layout = 2131419381;
        public static final int ip_music_brand_avatar_layout_child = 2131419382;
        public static final int item_category_ball_icon_container = 2131419383;
        public static final int item_filter_confirm = 2131419384;
        public static final int item_filter_container = 2131419385;
        public static final int item_filter_flex = 2131419386;
        public static final int item_filter_flex_title = 2131419387;
        public static final int item_filter_one_item_id = 2131419388;
        public static final int item_filter_reset = 2131419389;
        public static final int item_filter_text = 2131419390;
        public static final int item_single_vote_count = 2131419391;
        public static final int item_single_vote_progress = 2131419392;
        public static final int item_single_vote_text = 2131419393;
        public static final int ivSearchTag = com.taobao.movie.android.R.id.ivSearchTag;
        public static final int iv_background = 2131419395;
        public static final int iv_channel_brand_venue_shining = 2131419396;
        public static final int iv_channel_brand_venue_tab = 2131419397;
        public static final int layout_project_tag = 2131366356;
        public static final int mo_tip_pop_content_close_btn = com.taobao.movie.android.R.id.mo_tip_pop_content_close_btn;
        public static final int pioneer_tag = 2131367844;
        public static final int search_v2_history_divider = 2131419398;
        public static final int select_artist_list_item = 2131369153;
        public static final int select_city_list_item = 2131369156;
        public static final int select_city_list_item_divider = 2131369157;
        public static final int select_city_list_item_divider_bottom = 2131369158;
        public static final int sort_filter_check = 2131369405;
        public static final int sort_filter_item = 2131369406;
        public static final int statemanager_subhint = 2131369539;
        public static final int status_bar_space = 2131369553;
        public static final int subTitle = 2131419399;
        public static final int subTitle_v2 = 2131419400;
        public static final int success_container = 2131419401;
        public static final int success_container_bg = 2131419402;
        public static final int success_desc_tv = 2131419403;
        public static final int success_image_desc = 2131419404;
        public static final int tag = 2131369699;
        public static final int text_icon = 2131419405;
        public static final int text_line2 = 2131419406;
        public static final int ticket_area_card_title_bar_view = 2131419407;
        public static final int ticket_area_card_view = 2131419408;
        public static final int ticket_area_top_background_img = 2131419409;
        public static final int ticket_btn = 2131419410;
        public static final int ticket_btn_hint = 2131419411;
        public static final int ticket_card_performImageUrl = 2131419412;
        public static final int ticket_card_projectName = 2131419413;
        public static final int ticket_card_showTimeStr = 2131419414;
        public static final int ticket_card_skuInfo_package = 2131419415;
        public static final int ticket_card_venueName = 2131419416;
        public static final int ticket_icon = 2131369868;
        public static final int ticket_resultContent = 2131419417;
        public static final int ticket_result_description = 2131419418;
        public static final int ticket_success_lottie_view = 2131419419;
        public static final int timerTV = 2131419420;
        public static final int tv_calendar_month = 2131370305;
        public static final int tv_project = 2131370816;
        public static final int tv_score = 2131370911;
        public static final int tv_shenhua = 2131370945;
        public static final int view_calendar = 2131371497;
        public static final int action = 0x7f0a007b;
        public static final int action_one = 0x7f0a0096;
        public static final int action_two = 0x7f0a00a1;
        public static final int banner_img = 0x7f0a02d2;
        public static final int bottom_layout = 0x7f0a0375;
        public static final int brand_and_venue_project_price_ll = 0x7f0a03ac;
        public static final int brand_and_venue_project_price_pre = 0x7f0a03ad;
        public static final int brand_and_venue_project_title = 0x7f0a03ae;
        public static final int brand_quickreport_ipuv = 0x7f0a03af;
        public static final int brand_quickreport_ipuv_icon = 0x7f0a03b0;
        public static final int brand_quickreport_time = 0x7f0a03b1;
        public static final int bricks_artist_shadow = 0x7f0a03c2;
        public static final int bricks_atmosphere_banner_block_bottom = 0x7f0a03c4;
        public static final int bricks_atmosphere_banner_block_header = 0x7f0a03c5;
        public static final int bricks_atmosphere_banner_container = 0x7f0a03c6;
        public static final int bricks_ball_rl_label = 0x7f0a03cc;
        public static final int bricks_channel_brand_fans_num = 0x7f0a03d1;
        public static final int bricks_channel_brand_name = 0x7f0a03d2;
        public static final int bricks_channel_brand_project_first = 0x7f0a03d3;
        public static final int bricks_channel_brand_project_poster = 0x7f0a03d4;
        public static final int bricks_channel_brand_project_price = 0x7f0a03d5;
        public static final int bricks_channel_brand_project_second = 0x7f0a03d6;
        public static final int bricks_channel_brand_project_title = 0x7f0a03d7;
        public static final int bricks_channel_brand_right_arrow = 0x7f0a03d8;
        public static final int bricks_channel_brand_tag_img = 0x7f0a03d9;
        public static final int bricks_channel_brand_top_block = 0x7f0a03da;
        public static final int bricks_channel_grabhot_project_card_view = 0x7f0a03db;
        public static final int bricks_channel_grabhot_project_switch_container = 0x7f0a03dc;
        public static final int bricks_channel_page_top_block = com.taobao.movie.android.R.id.bricks_channel_page_top_block;
        public static final int bricks_dm_common_price_des = 0x7f0a03e6;
        public static final int bricks_dm_common_price_prefix = 0x7f0a03e7;
        public static final int bricks_dm_common_price_suffix = 0x7f0a03e8;
        public static final int bricks_head_atmosphere_lottie_click = 0x7f0a0401;
        public static final int bricks_head_atmosphere_pic_click = 0x7f0a0403;
        public static final int bricks_hotrecommend_layout = 0x7f0a040c;
        public static final int bricks_hotrecommend_lottie_layout = 0x7f0a040d;
        public static final int bricks_hotrecommend_title = 0x7f0a040e;
        public static final int bricks_id_product_price = 0x7f0a0410;
        public static final int bricks_id_product_price_bg = 0x7f0a0411;
        public static final int bricks_id_product_price_end = 0x7f0a0412;
        public static final int bricks_id_product_price_pic = 0x7f0a0413;
        public static final int bricks_id_product_price_pre = 0x7f0a0414;
        public static final int bricks_id_product_price_tag = 0x7f0a0415;
        public static final int bricks_id_welfare_bg = 0x7f0a0417;
        public static final int bricks_id_welfare_desc = 0x7f0a0418;
        public static final int bricks_id_welfare_img = 0x7f0a0419;
        public static final int bricks_id_welfare_img_content = 0x7f0a041a;
        public static final int bricks_id_welfare_img_title = 0x7f0a041b;
        public static final int bricks_item_title_indicator = 0x7f0a041d;
        public static final int bricks_mo_banner_image_view = 0x7f0a041f;
        public static final int bricks_mo_banner_tag = 0x7f0a0420;
        public static final int bricks_pioneer_ball_label = 0x7f0a0421;
        public static final int bricks_pioneer_ball_label_layout = 0x7f0a0422;
        public static final int bricks_pioneer_ball_rl_label = 0x7f0a0423;
        public static final int bricks_tile_ranking_text = 0x7f0a042b;
        public static final int bricks_vip_promotion_label = 0x7f0a0430;
        public static final int bricks_vip_promotion_sub_label = 0x7f0a0431;
        public static final int bricks_wish_container_rect = 0x7f0a0434;
        public static final int bricks_wish_item_view_container = 0x7f0a0435;
        public static final int bricks_wish_shadow_offset = 0x7f0a0436;
        public static final int bricks_wish_shadow_view = 0x7f0a0437;
        public static final int broadcast_container = 0x7f0a043b;
        public static final int broadcast_container_card = 0x7f0a043c;
        public static final int btn_action = 0x7f0a0444;
        public static final int btn_buy = 0x7f0a0448;
        public static final int btn_zone = 0x7f0a0488;
        public static final int channel_artist_active_task_count_down = 0x7f0a0502;
        public static final int channel_artist_active_task_count_down_pre = 0x7f0a0504;
        public static final int channel_artist_active_task_des = 0x7f0a0505;
        public static final int channel_artist_active_task_image = 0x7f0a0506;
        public static final int channel_artist_active_task_info_block = 0x7f0a0507;
        public static final int channel_artist_active_task_info_block_left = 0x7f0a0508;
        public static final int channel_artist_active_task_item_divider = 0x7f0a0509;
        public static final int channel_artist_active_task_item_first = 0x7f0a050a;
        public static final int channel_artist_active_task_item_second = 0x7f0a050b;
        public static final int channel_artist_active_task_status_des = 0x7f0a050c;
        public static final int channel_artist_active_task_title = 0x7f0a050d;
        public static final int channel_artist_task_item_btn = 0x7f0a050e;
        public static final int channel_artist_task_item_btn_block = 0x7f0a050f;
        public static final int channel_artist_task_item_btn_loading = 0x7f0a0510;
        public static final int channel_artist_task_item_progress = 0x7f0a0511;
        public static final int channel_artist_task_item_subtitle = 0x7f0a0512;
        public static final int channel_artist_task_item_title = 0x7f0a0513;
        public static final int channel_brand_and_venue_card_title = 0x7f0a0514;
        public static final int channel_fragment_container = 0x7f0a0515;
        public static final int channel_grab_content_text = 0x7f0a0516;
        public static final int channel_grab_fl = 0x7f0a0517;
        public static final int channel_grab_highlight_content_text = 0x7f0a0518;
        public static final int channel_grab_hot_image = 0x7f0a0519;
        public static final int channel_grab_hot_image_artist = 0x7f0a051a;
        public static final int channel_grab_hot_image_artistpic = 0x7f0a051b;
        public static final int channel_grab_hot_image_name = 0x7f0a051d;
        public static final int channel_grab_lottie_layout = 0x7f0a051e;
        public static final int channel_grab_main_info = 0x7f0a051f;
        public static final int channel_grab_name = 0x7f0a0520;
        public static final int channel_grab_price = 0x7f0a0521;
        public static final int channel_grab_price_custom = 0x7f0a0522;
        public static final int channel_grab_price_fl = 0x7f0a0523;
        public static final int channel_grab_price_miss = 0x7f0a0524;
        public static final int channel_grab_subtitle_content = 0x7f0a0525;
        public static final int channel_grab_want_watch_num = 0x7f0a0526;
        public static final int channel_grab_want_watch_num_suffix = 0x7f0a0527;
        public static final int channel_header_back = com.taobao.movie.android.R.id.channel_header_back;
        public static final int channel_header_bar = com.taobao.movie.android.R.id.channel_header_bar;
        public static final int channel_header_container = com.taobao.movie.android.R.id.channel_header_container;
        public static final int channel_header_search = com.taobao.movie.android.R.id.channel_header_search;
        public static final int channel_header_search_btn = com.taobao.movie.android.R.id.channel_header_search_btn;
        public static final int channel_header_search_layout = com.taobao.movie.android.R.id.channel_header_search_layout;
        public static final int channel_id_stl = 0x7f0a052e;
        public static final int channel_item_tag_view = 0x7f0a052f;
        public static final int channel_search_text = 0x7f0a0532;
        public static final int channel_venue_bg_poster = 0x7f0a0533;
        public static final int channel_venue_card_cover_block = 0x7f0a0534;
        public static final int channel_venue_card_cover_bottom = 0x7f0a0535;
        public static final int channel_venue_card_cover_top = 0x7f0a0536;
        public static final int channel_venue_coupon_info_block = 0x7f0a0537;
        public static final int channel_venue_coupon_price = 0x7f0a0538;
        public static final int channel_venue_coupon_price_prefix = 0x7f0a053a;
        public static final int channel_venue_coupon_sub_title = 0x7f0a053b;
        public static final int channel_venue_detail_info_block = 0x7f0a053c;
        public static final int channel_venue_info_block = 0x7f0a053d;
        public static final int channel_venue_info_divider = 0x7f0a053e;
        public static final int channel_venue_info_fans_num = 0x7f0a053f;
        public static final int channel_venue_info_fans_num_suffix = 0x7f0a0540;
        public static final int channel_venue_info_showing_num = 0x7f0a0541;
        public static final int channel_venue_info_showing_num_suffix = 0x7f0a0542;
        public static final int channel_venue_name = 0x7f0a0543;
        public static final int channel_venue_showing_posters = 0x7f0a0544;
        public static final int city_card_action_btn = 0x7f0a05c9;
        public static final int city_card_city_add_tv = 0x7f0a05cb;
        public static final int city_card_city_distance_tv = 0x7f0a05cc;
        public static final int city_card_city_name_tv = 0x7f0a05cd;
        public static final int city_card_lottie = 0x7f0a05ce;
        public static final int city_card_rl = 0x7f0a05cf;
        public static final int city_card_time_line_desc = 0x7f0a05d0;
        public static final int city_card_top_tag = 0x7f0a05d1;
        public static final int click_area = 0x7f0a05f9;
        public static final int close_button = 0x7f0a0603;
        public static final int container = 0x7f0a073d;
        public static final int content = 0x7f0a0747;
        public static final int contentLayout = 0x7f0a0749;
        public static final int count_down_timer = 0x7f0a0774;
        public static final int coupon_subtitle = 0x7f0a0797;
        public static final int coupon_title = 0x7f0a079b;
        public static final int current_city_logo = 0x7f0a07b2;
        public static final int cv_channel_brand_venue_container = 0x7f0a07bd;
        public static final int date = 0x7f0a07f9;
        public static final int dc_project_addr = 0x7f0a0803;
        public static final int dc_project_date = 0x7f0a0804;
        public static final int dc_project_ipuv = 0x7f0a0805;
        public static final int dc_project_partition = 0x7f0a0806;
        public static final int dc_project_poster = 0x7f0a0807;
        public static final int dc_project_poster_tv = 0x7f0a0808;
        public static final int dc_project_score_num = 0x7f0a0809;
        public static final int dc_project_score_num_suffix = 0x7f0a080a;
        public static final int dc_project_title = 0x7f0a080b;
        public static final int desc = 0x7f0a082d;
        public static final int dfp_price = 0x7f0a0848;
        public static final int dfp_price_pending = 0x7f0a084a;
        public static final int dfp_price_postfix = 0x7f0a084b;
        public static final int dfp_price_prefix = 0x7f0a084c;
        public static final int director = 0x7f0a088a;
        public static final int discount_tags_container = 0x7f0a08ad;
        public static final int divider = 0x7f0a08c6;
        public static final int divider2 = 0x7f0a08c7;
        public static final int film_image = 0x7f0a0a7f;
        public static final int film_tag_view = 0x7f0a0aba;
        public static final int fl_channel_brand_venue_container_rect = 0x7f0a0af5;
        public static final int fl_channel_brand_venue_item = 0x7f0a0af6;
        public static final int fl_sales2 = 0x7f0a0b1e;
        public static final int fl_tabindicator = 0x7f0a0b2c;
        public static final int flash_red_packet = 0x7f0a0b39;
        public static final int flipper_tag_zone = 0x7f0a0b62;
        public static final int footer_container = 0x7f0a0b90;
        public static final int footer_content = 0x7f0a0b91;
        public static final int foregroundView = 0x7f0a0b93;
        public static final int fragment_container = 0x7f0a0ba9;
        public static final int grab_container = 0x7f0a0be4;
        public static final int grab_countdown_view = 0x7f0a0be6;
        public static final int grab_price_view = 0x7f0a0be8;
        public static final int grab_right = 0x7f0a0bea;
        public static final int grab_time_img = 0x7f0a0beb;
        public static final int grab_time_rl = 0x7f0a0bec;
        public static final int grab_time_tv = 0x7f0a0bee;
        public static final int grab_time_tv_suffix = 0x7f0a0bef;
        public static final int grid_container = 0x7f0a0bf8;
        public static final int group_buy_layout = 0x7f0a0c09;
        public static final int halo_left = 0x7f0a0c3d;
        public static final int halo_right = 0x7f0a0c3e;
        public static final int header_image = 0x7f0a0c61;
        public static final int header_search_v2_cancel = 0x7f0a0c6d;
        public static final int header_search_v2_input = 0x7f0a0c6e;
        public static final int header_search_v2_input_bg = 0x7f0a0c6f;
        public static final int header_search_v2_input_delete = 0x7f0a0c70;
        public static final int header_search_v2_space = 0x7f0a0c71;
        public static final int header_view = 0x7f0a0c7e;
        public static final int history_text = 0x7f0a0c8b;
        public static final int history_text_ift = 0x7f0a0c8c;
        public static final int home_calendar_bg_lottie_v2 = 0x7f0a0ca1;
        public static final int home_calendar_bg_pic_v2 = 0x7f0a0ca2;
        public static final int home_calendar_right_icon_v2 = 0x7f0a0ca6;
        public static final int home_calendar_subTitle_v2 = 0x7f0a0ca7;
        public static final int home_calendar_title_v2 = 0x7f0a0ca9;
        public static final int home_grab_content_text = 0x7f0a0cac;
        public static final int home_head_default_bg = 0x7f0a0cae;
        public static final int home_head_second_floor_background = 0x7f0a0caf;
        public static final int home_head_second_floor_pic = 0x7f0a0cb0;
        public static final int home_page_guide = 0x7f0a0cb9;
        public static final int home_pull_refresh_bg = 0x7f0a0cba;
        public static final int home_tile_calendar_iv_shadow = 0x7f0a0ccc;
        public static final int home_tile_calendar_iv_shadow_bottom = 0x7f0a0ccd;
        public static final int home_tile_calendar_iv_shadow_poster1 = 0x7f0a0cce;
        public static final int home_tile_ranking_iv_shadow = 0x7f0a0ccf;
        public static final int home_tile_ranking_iv_shadow_bottom = 0x7f0a0cd0;
        public static final int home_tile_ranking_iv_shadow_poster1 = 0x7f0a0cd1;
        public static final int home_tile_ranking_iv_shadow_poster2 = 0x7f0a0cd2;
        public static final int home_tile_ranking_iv_shadowleft = 0x7f0a0cd3;
        public static final int home_tile_ranking_iv_shadowright = 0x7f0a0cd4;
        public static final int homepage_header_bar = 0x7f0a0ce3;
        public static final int homepage_header_cert_info = 0x7f0a0ce4;
        public static final int homepage_header_search = 0x7f0a0ce6;
        public static final int homepage_header_search_btn = 0x7f0a0ce7;
        public static final int homepage_header_search_layout = 0x7f0a0ce8;
        public static final int homepage_item_bottom_left = 0x7f0a0cec;
        public static final int homepage_item_buy_tickets_btn = 0x7f0a0ced;
        public static final int homepage_item_discountDesc = 0x7f0a0cee;
        public static final int homepage_item_image_border = 0x7f0a0cf1;
        public static final int homepage_item_image_normal = 0x7f0a0cf2;
        public static final int homepage_item_image_normal_cover = 0x7f0a0cf3;
        public static final int homepage_item_image_tag = 0x7f0a0cf4;
        public static final int homepage_item_price = 0x7f0a0cf6;
        public static final int homepage_item_price_line = 0x7f0a0cf9;
        public static final int homepage_item_price_preferential = 0x7f0a0cfa;
        public static final int homepage_item_price_preferential_lottie_big = 0x7f0a0cfc;
        public static final int homepage_item_price_preferential_lottie_little = 0x7f0a0cfd;
        public static final int homepage_item_show_time = 0x7f0a0cfe;
        public static final int homepage_project_item_title = 0x7f0a0d04;
        public static final int homepage_project_item_title_wide = 0x7f0a0d07;
        public static final int horScrollView = com.taobao.movie.android.R.id.horScrollView;
        public static final int horizontal_container = 0x7f0a0d35;
        public static final int hotrecommend_subtitle = 0x7f0a0d43;
        public static final int hotrecommend_subtitle_content = 0x7f0a0d44;
        public static final int ib_search = 0x7f0a0d49;
        public static final int icon = 0x7f0a0d50;
        public static final int icon_play = 0x7f0a0d64;
        public static final int icon_play_mini_tv = 0x7f0a0d65;
        public static final int iconfont_xf_jiantoubig_you = 0x7f0a0d79;
        public static final int id_artist_card_address_or_actor = 0x7f0a0d7c;
        public static final int id_artist_card_status_tv = 0x7f0a0d7e;
        public static final int id_artist_card_time_or_director_tv = 0x7f0a0d7f;
        public static final int id_artist_card_title = 0x7f0a0d80;
        public static final int id_artist_card_video_pic = 0x7f0a0d81;
        public static final int id_artist_card_video_pic_blur = 0x7f0a0d82;
        public static final int id_artist_card_video_pic_layout = 0x7f0a0d83;
        public static final int id_artist_card_video_play_icon = 0x7f0a0d84;
        public static final int id_artist_card_vip_desc = 0x7f0a0d85;
        public static final int id_artist_card_vip_icon = 0x7f0a0d86;
        public static final int id_artist_card_vip_layout = 0x7f0a0d87;
        public static final int id_artist_project_poster = 0x7f0a0d8d;
        public static final int id_artist_project_poster_tag_view = 0x7f0a0d8e;
        public static final int id_artist_project_score_want_layout = 0x7f0a0d8f;
        public static final int id_artist_project_vip_btn = 0x7f0a0d90;
        public static final int id_artist_project_vip_btn_arrow = 0x7f0a0d91;
        public static final int id_artist_project_vip_btn_tv = 0x7f0a0d92;
        public static final int id_bricks_artist_head_bg1 = 0x7f0a0da2;
        public static final int id_bricks_artist_head_img = 0x7f0a0da3;
        public static final int id_bricks_artist_head_mask = 0x7f0a0da6;
        public static final int id_bricks_artist_head_shining = 0x7f0a0da7;
        public static final int id_bricks_artist_name_tv = 0x7f0a0dae;
        public static final int id_bricks_artist_tour_dark_layer = 0x7f0a0db0;
        public static final int id_bricks_artist_tour_dark_layer_bg = 0x7f0a0db1;
        public static final int id_bricks_artist_tour_layout = 0x7f0a0db2;
        public static final int id_bricks_banner_sub_img_container = 0x7f0a0db7;
        public static final int id_bricks_banner_super_color_bg = 0x7f0a0db8;
        public static final int id_bricks_banner_super_gradient_bg = 0x7f0a0db9;
        public static final int id_bricks_banner_super_img1 = 0x7f0a0dba;
        public static final int id_bricks_banner_super_img2 = 0x7f0a0dbb;
        public static final int id_bricks_banner_super_img3 = 0x7f0a0dbc;
        public static final int id_bricks_banner_super_img_bg = 0x7f0a0dbd;
        public static final int id_bricks_banner_super_text1 = 0x7f0a0dbe;
        public static final int id_bricks_banner_super_text2 = 0x7f0a0dbf;
        public static final int id_bricks_banner_super_text3 = 0x7f0a0dc0;
        public static final int id_bricks_calendar_day_flip = 0x7f0a0dc2;
        public static final int id_bricks_calendar_desc = 0x7f0a0dc3;
        public static final int id_bricks_calendar_month_flip = 0x7f0a0dc4;
        public static final int id_bricks_calendar_week = 0x7f0a0dc5;
        public static final int id_bricks_calendar_week_first = 0x7f0a0dc6;
        public static final int id_bricks_datid_bricks_calendar_week_second = 0x7f0a0dcf;
        public static final int id_bricks_day_num_first = 0x7f0a0dd0;
        public static final int id_bricks_day_num_second = 0x7f0a0dd1;
        public static final int id_bricks_horizontal_head_linear = 0x7f0a0dd2;
        public static final int id_bricks_horizontal_head_scroll = 0x7f0a0dd3;
        public static final int id_bricks_horizontal_head_top_title = 0x7f0a0dd5;
        public static final int id_bricks_ip_city_container = 0x7f0a0dd6;
        public static final int id_bricks_ip_city_left_img = 0x7f0a0dd7;
        public static final int id_bricks_ip_city_list = 0x7f0a0dd8;
        public static final int id_bricks_ip_main_recycler = 0x7f0a0dd9;
        public static final int id_bricks_ip_wish_city_name = 0x7f0a0dda;
        public static final int id_bricks_ip_wish_city_right_arrow = 0x7f0a0ddb;
        public static final int id_bricks_ip_wish_city_status = 0x7f0a0ddc;
        public static final int id_bricks_ip_wish_city_want_status = 0x7f0a0ddd;
        public static final int id_bricks_ip_wish_city_wish_status = 0x7f0a0dde;
        public static final int id_bricks_ip_wish_success_lottie = 0x7f0a0ddf;
        public static final int id_bricks_month_num_first = 0x7f0a0de2;
        public static final int id_bricks_month_num_second = 0x7f0a0de3;
        public static final int id_bricks_more_city_tv = 0x7f0a0de4;
        public static final int id_bricks_reservation_artist_img = 0x7f0a0de7;
        public static final int id_bricks_reservation_artist_layout = 0x7f0a0de8;
        public static final int id_bricks_reservation_artist_name = 0x7f0a0de9;
        public static final int id_bricks_reservation_content_layout = 0x7f0a0dea;
        public static final int id_bricks_reservation_count = 0x7f0a0deb;
        public static final int id_bricks_reservation_count_postfix = 0x7f0a0dec;
        public static final int id_bricks_reservation_price_postfix = 0x7f0a0ded;
        public static final int id_bricks_reservation_project_name = 0x7f0a0dee;
        public static final int id_bricks_reservation_project_post_layout = 0x7f0a0def;
        public static final int id_bricks_reservation_project_post_view = 0x7f0a0df0;
        public static final int id_bricks_reservation_project_tag = 0x7f0a0df1;
        public static final int id_bricks_reservation_rmb_price = 0x7f0a0df2;
        public static final int id_bricks_reservation_rmb_tag = 0x7f0a0df3;
        public static final int id_bricks_reservation_x = 0x7f0a0df5;
        public static final int id_bricks_time_day = 0x7f0a0e07;
        public static final int id_bricks_time_day_mark = 0x7f0a0e08;
        public static final int id_bricks_time_hour = 0x7f0a0e09;
        public static final int id_bricks_time_hour_label = 0x7f0a0e0a;
        public static final int id_bricks_time_layout = 0x7f0a0e0b;
        public static final int id_bricks_time_min = 0x7f0a0e0c;
        public static final int id_bricks_time_min_label = 0x7f0a0e0d;
        public static final int id_bricks_time_pre_icon = 0x7f0a0e0e;
        public static final int id_bricks_time_sec = 0x7f0a0e0f;
        public static final int id_bricks_time_start_sale = 0x7f0a0e10;
        public static final int id_bricks_venue_distance_image = 0x7f0a0e14;
        public static final int id_bricks_venue_fans_count = 0x7f0a0e16;
        public static final int id_bricks_venue_fans_count_unit = 0x7f0a0e17;
        public static final int id_bricks_venue_follow = 0x7f0a0e18;
        public static final int id_bricks_venue_gap = 0x7f0a0e19;
        public static final int id_bricks_venue_items_count = 0x7f0a0e1a;
        public static final int id_bricks_venue_items_count_unit = 0x7f0a0e1b;
        public static final int id_bricks_venue_location = 0x7f0a0e1c;
        public static final int id_bricks_venue_location_container = 0x7f0a0e1d;
        public static final int id_bricks_venue_location_distance = 0x7f0a0e1e;
        public static final int id_bricks_venue_name = 0x7f0a0e1f;
        public static final int id_bricks_venue_service_container = 0x7f0a0e21;
        public static final int id_bricks_venue_vip_tag = 0x7f0a0e22;
        public static final int id_bricks_wish_full_container = 0x7f0a0e23;
        public static final int id_bricks_wish_head_img = 0x7f0a0e24;
        public static final int id_bricks_wish_head_mask = 0x7f0a0e25;
        public static final int id_bricks_wish_head_shining = 0x7f0a0e26;
        public static final int id_bricks_wish_name_tv = 0x7f0a0e27;
        public static final int id_bricks_wish_right_action = 0x7f0a0e28;
        public static final int id_bricks_wish_right_tv = 0x7f0a0e29;
        public static final int id_bricks_wish_top_right_tag = 0x7f0a0e2a;
        public static final int id_bricks_wish_top_title = 0x7f0a0e2b;
        public static final int id_common_sheet_dialog_h_ratio_layout = 0x7f0a0e2e;
        public static final int id_common_sheet_h_ratio_layout = 0x7f0a0e2f;
        public static final int id_common_sheet_top_empty = 0x7f0a0e30;
        public static final int id_demo_add_1 = 0x7f0a0e38;
        public static final int id_demo_add_5 = 0x7f0a0e39;
        public static final int id_demo_content_recycler = 0x7f0a0e3a;
        public static final int id_demo_remove_1 = 0x7f0a0e3b;
        public static final int id_demo_remove_all = 0x7f0a0e3c;
        public static final int id_head_atmo_v2_atmo_image = 0x7f0a0e71;
        public static final int id_head_atmo_v2_atmo_lottie = 0x7f0a0e72;
        public static final int id_head_atmo_v2_bg_image_view = 0x7f0a0e73;
        public static final int id_head_atmo_v2_bg_layout = 0x7f0a0e74;
        public static final int id_head_atmo_v2_bottom_view = 0x7f0a0e75;
        public static final int id_head_atmo_v2_click_area_layout = 0x7f0a0e76;
        public static final int id_head_atmo_v2_hw_ratio_view = 0x7f0a0e77;
        public static final int id_head_atmo_v2_top_view = 0x7f0a0e78;
        public static final int id_head_first_img = 0x7f0a0e79;
        public static final int id_head_second_tv = 0x7f0a0e7a;
        public static final int id_image_tag_right_extend = 0x7f0a0e7d;
        public static final int id_price_extend_left_layout = 0x7f0a0edc;
        public static final int id_project_price_layout = 0x7f0a0ee9;
        public static final int id_project_status_tv = 0x7f0a0eea;
        public static final int id_project_status_tv_layout = 0x7f0a0eeb;
        public static final int id_tv_project_rank = 0x7f0a0f71;
        public static final int id_tv_project_rank_mark = 0x7f0a0f72;
        public static final int id_tv_project_score_postfix = 0x7f0a0f73;
        public static final int id_tv_project_score_tv = 0x7f0a0f74;
        public static final int id_tv_project_want_postfix = 0x7f0a0f75;
        public static final int id_tv_project_want_tv = 0x7f0a0f76;
        public static final int image = 0x7f0a0f9a;
        public static final int image_item = 0x7f0a0fab;
        public static final int image_item_bg = 0x7f0a0fae;
        public static final int image_tag_view = 0x7f0a0fb5;
        public static final int image_view = 0x7f0a0fb8;
        public static final int img_bg_atmosphere = 0x7f0a0fc0;
        public static final int indicator = 0x7f0a0ff5;
        public static final int item_bottom_line = 0x7f0a1056;
        public static final int iv_arrow_down = 0x7f0a109b;
        public static final int iv_arrow_up = 0x7f0a109c;
        public static final int iv_child_1 = 0x7f0a10b0;
        public static final int iv_child_2 = 0x7f0a10b1;
        public static final int iv_child_3 = 0x7f0a10b2;
        public static final int iv_child_4 = 0x7f0a10b3;
        public static final int iv_dna_pic = 0x7f0a10c3;
        public static final int iv_icon = 0x7f0a10d7;
        public static final int iv_more_images = 0x7f0a10f4;
        public static final int iv_movie_image_first = 0x7f0a10f6;
        public static final int iv_movie_image_first_fl = 0x7f0a10f7;
        public static final int iv_movie_image_second = 0x7f0a10f8;
        public static final int iv_movie_image_second_fl = 0x7f0a10f9;
        public static final int iv_movie_image_third = 0x7f0a10fa;
        public static final int iv_movie_image_third_fl = 0x7f0a10fb;
        public static final int iv_pic = 0x7f0a1104;
        public static final int iv_tabindicator = 0x7f0a1131;
        public static final int layout_score = 0x7f0a11dd;
        public static final int layout_score_postfix = 0x7f0a11df;
        public static final int layout_score_preifx = 0x7f0a11e0;
        public static final int leading_role = 0x7f0a1215;
        public static final int left_back = 0x7f0a121d;
        public static final int line = 0x7f0a1231;
        public static final int line2_text = 0x7f0a1236;
        public static final int line3_text = 0x7f0a1238;
        public static final int line3_text_unit = 0x7f0a1239;
        public static final int live_brand_bg_pic = 0x7f0a1258;
        public static final int live_brand_container = 0x7f0a1259;
        public static final int live_brand_info_container = 0x7f0a125b;
        public static final int live_brand_name = 0x7f0a125c;
        public static final int live_brand_performanceCount = 0x7f0a125d;
        public static final int live_brand_pic = 0x7f0a125e;
        public static final int live_brand_price = 0x7f0a125f;
        public static final int live_brand_price_container = 0x7f0a1260;
        public static final int live_card_all = 0x7f0a1261;
        public static final int live_card_all_icon = 0x7f0a1262;
        public static final int live_card_bg_pic = 0x7f0a1263;
        public static final int live_card_flag = 0x7f0a1264;
        public static final int live_card_go_to_all = 0x7f0a1265;
        public static final int live_card_info = 0x7f0a1266;
        public static final int live_card_name = 0x7f0a1267;
        public static final int live_remind_avatar_img = 0x7f0a1269;
        public static final int live_remind_title_tv = 0x7f0a126a;
        public static final int live_remind_vertical_flipper = 0x7f0a126b;
        public static final int live_venue_bg_pic = 0x7f0a126c;
        public static final int live_venue_container = 0x7f0a126d;
        public static final int live_venue_info_container = 0x7f0a126f;
        public static final int live_venue_name = 0x7f0a1270;
        public static final int live_venue_performanceCount = 0x7f0a1271;
        public static final int live_venue_pic = 0x7f0a1272;
        public static final int live_venue_price = 0x7f0a1273;
        public static final int live_venue_price_container = 0x7f0a1274;
        public static final int llSearchTag = com.taobao.movie.android.R.id.llSearchTag;
        public static final int ll_card_note_proj = 0x7f0a128d;
        public static final int ll_card_note_proj_img = 0x7f0a128e;
        public static final int ll_card_note_proj_name = 0x7f0a128f;
        public static final int ll_card_note_proj_score = 0x7f0a1290;
        public static final int ll_city_tour = 0x7f0a1296;
        public static final int ll_dna = 0x7f0a12ad;
        public static final int ll_notice = 0x7f0a12de;
        public static final int ll_price = 0x7f0a12f7;
        public static final int ll_project_right = 0x7f0a12fa;
        public static final int ll_sale = 0x7f0a1308;
        public static final int ll_score_follow = 0x7f0a130b;
        public static final int ll_search_bottom_div = 0x7f0a130c;
        public static final int ll_timer = 0x7f0a132a;
        public static final int location = 0x7f0a134e;
        public static final int location_container = 0x7f0a134f;
        public static final int lottie_view = 0x7f0a1371;
        public static final int main_title = 0x7f0a1383;
        public static final int market_tag_container = 0x7f0a1389;
        public static final int marqueeTextView = 0x7f0a138f;
        public static final int mask_bottom = 0x7f0a1392;
        public static final int mask_grab_time = 0x7f0a1393;
        public static final int mask_image = 0x7f0a1395;
        public static final int mask_top = 0x7f0a1398;
        public static final int movie_container = 0x7f0a1488;
        public static final int name = 0x7f0a14de;
        public static final int nav_bar = 0x7f0a14e8;
        public static final int new_common_text = 0x7f0a1520;
        public static final int normal_tag_zone = 0x7f0a1540;
        public static final int note_card_bottom_desc = 0x7f0a1544;
        public static final int note_card_bottom_icon = 0x7f0a1545;
        public static final int note_card_bottom_ll = 0x7f0a1546;
        public static final int note_s1_hw_layout = 0x7f0a1547;
        public static final int note_s1_img = 0x7f0a1548;
        public static final int note_s1_title = 0x7f0a1549;
        public static final int note_s2_text = 0x7f0a154a;
        public static final int note_s2_ui = 0x7f0a154b;
        public static final int note_si_feature = 0x7f0a154c;
        public static final int note_stroke_layout = 0x7f0a154d;
        public static final int notice_card_container = 0x7f0a1554;
        public static final int number = 0x7f0a1563;
        public static final int number_text = 0x7f0a1565;
        public static final int one_arch_header = 0x7f0a1570;
        public static final int one_arch_refresh_layout = 0x7f0a1573;
        public static final int pic = 0x7f0a175f;
        public static final int pic1 = 0x7f0a1760;
        public static final int pic2 = 0x7f0a1761;
        public static final int pic3 = 0x7f0a1762;
        public static final int pic_kit_dialog_bottom_action_block = 0x7f0a1767;
        public static final int pic_kit_dialog_btn_divider = 0x7f0a1768;
        public static final int pic_kit_dialog_btn_first = 0x7f0a1769;
        public static final int pic_kit_dialog_btn_second = 0x7f0a176a;
        public static final int pic_kit_dialog_container = 0x7f0a176b;
        public static final int pic_kit_dialog_content_body_block = 0x7f0a176c;
        public static final int pic_kit_dialog_content_layout = 0x7f0a176d;
        public static final int pic_kit_dialog_content_tips = 0x7f0a176e;
        public static final int pic_kit_dialog_root_layout = 0x7f0a176f;
        public static final int pic_kit_dialog_subtitle = 0x7f0a1770;
        public static final int pic_kit_dialog_title = 0x7f0a1771;
        public static final int pic_kit_top_img = 0x7f0a1772;
        public static final int pic_kit_top_img_bg = 0x7f0a1773;
        public static final int pic_kit_top_img_container = 0x7f0a1774;
        public static final int pic_poster = 0x7f0a1776;
        public static final int pioneer_feed_card_price_delete = 0x7f0a1788;
        public static final int pioneer_feed_card_price_num = 0x7f0a178a;
        public static final int pioneer_feed_card_price_symbol = 0x7f0a178b;
        public static final int pioneer_feed_card_price_unit = 0x7f0a178c;
        public static final int pioneer_feed_card_s1_title = 0x7f0a178d;
        public static final int pioneer_feed_card_sellcount = 0x7f0a178e;
        public static final int pioneer_feed_img = 0x7f0a178f;
        public static final int pioneer_feed_ipstore_entrance_img = 0x7f0a1790;
        public static final int pioneer_feed_ipstore_entrance_tv = 0x7f0a1791;
        public static final int pioneer_home_grab_block_mix_block = 0x7f0a1792;
        public static final int pioneer_home_grab_block_subtitle = 0x7f0a1793;
        public static final int pioneer_home_grab_block_subtitle_divider = 0x7f0a1794;
        public static final int pioneer_home_grab_block_subtitle_want_score = 0x7f0a1795;
        public static final int pioneer_home_grab_block_title = 0x7f0a1796;
        public static final int pioneer_homepage_grab_countdown_view = 0x7f0a1797;
        public static final int pioneer_homepage_grab_hot_title_grab_img_degree = 0x7f0a1799;
        public static final int pioneer_live_ipstore_item_card = 0x7f0a179c;
        public static final int pioneer_search_icon = 0x7f0a179e;
        public static final int pioneer_search_icon_container = 0x7f0a179f;
        public static final int pioneer_search_icon_text = 0x7f0a17a0;
        public static final int pioneer_search_tab_select_indicator = 0x7f0a17a1;
        public static final int pioneer_search_tab_text = 0x7f0a17a2;
        public static final int pioneer_search_v2_history_clear = 0x7f0a17a3;
        public static final int poster = 0x7f0a17ca;
        public static final int poster_rank = 0x7f0a17d2;
        public static final int price = 0x7f0a17ee;
        public static final int price_after = 0x7f0a17ef;
        public static final int price_container = 0x7f0a17f1;
        public static final int progressBar = 0x7f0a186c;
        public static final int project_activity_hor_des = 0x7f0a187c;
        public static final int project_activity_hor_tag = 0x7f0a187d;
        public static final int project_flash_sale_icon = 0x7f0a18de;
        public static final int project_service_item_tag_desc_tv = 0x7f0a193f;
        public static final int project_service_item_tag_name_tv = 0x7f0a1942;
        public static final int project_state_buy = 0x7f0a1945;
        public static final int project_state_count_down = 0x7f0a1946;
        public static final int project_state_count_down_day = 0x7f0a1947;
        public static final int project_state_count_down_day_tag = 0x7f0a1948;
        public static final int project_state_count_down_hour = 0x7f0a1949;
        public static final int project_state_count_down_minute = 0x7f0a194a;
        public static final int project_state_count_down_second = 0x7f0a194b;
        public static final int project_state_none_ticket = 0x7f0a194c;
        public static final int project_top_lay = 0x7f0a195e;
        public static final int project_with_price_custom_ui = 0x7f0a1967;
        public static final int project_with_price_promotion = 0x7f0a1968;
        public static final int project_with_price_ui = 0x7f0a1969;
        public static final int pull_to_refresh_anim_view = 0x7f0a198c;
        public static final int pull_to_refresh_view_layout = 0x7f0a1992;
        public static final int rank_word_item_city = 0x7f0a19d5;
        public static final int rank_word_item_city_layout = 0x7f0a19d6;
        public static final int rank_word_item_container = 0x7f0a19d7;
        public static final int rank_word_item_root_view = 0x7f0a19d8;
        public static final int rank_word_item_title = 0x7f0a19d9;
        public static final int remark_container = 0x7f0a1a63;
        public static final int replace_view = 0x7f0a1a69;
        public static final int rich_bubble = 0x7f0a1a99;
        public static final int right_arrow = 0x7f0a1aad;
        public static final int right_icon_v2 = 0x7f0a1aba;
        public static final int right_image = 0x7f0a1abb;
        public static final int rl_tips = 0x7f0a1b06;
        public static final int root_view = 0x7f0a1b25;
        public static final int rv_brand_venue = 0x7f0a1b49;
        public static final int rv_brand_venue_img = 0x7f0a1b4a;
        public static final int rv_brand_venue_title = 0x7f0a1b4b;
        public static final int rv_city_list = 0x7f0a1b4c;
        public static final int salse_tag = 0x7f0a1b9c;
        public static final int search_ai_btn_lottie = 0x7f0a1c42;
        public static final int search_ai_entry = 0x7f0a1c43;
        public static final int search_hot_list_recycler_view = 0x7f0a1c51;
        public static final int search_result_dispatch_tab_lottie = 0x7f0a1c5a;
        public static final int search_result_dispatch_tab_pic = 0x7f0a1c5b;
        public static final int search_v2_history_clear = 0x7f0a1c81;
        public static final int search_v2_history_layout = 0x7f0a1c82;
        public static final int search_v2_history_layout_container = 0x7f0a1c83;
        public static final int search_v2_history_word_title = 0x7f0a1c84;
        public static final int search_v2_history_word_ui = 0x7f0a1c86;
        public static final int search_v2_hot_word_ui = 0x7f0a1c87;
        public static final int search_v2_iconList = 0x7f0a1c88;
        public static final int search_v2_rank_number = 0x7f0a1c89;
        public static final int search_v2_rank_tag_local = 0x7f0a1c8a;
        public static final int search_v2_rank_text = 0x7f0a1c8b;
        public static final int search_v2_rank_word_ui = 0x7f0a1c8c;
        public static final int search_v2_suggest_recycler = 0x7f0a1c8f;
        public static final int show_city = 0x7f0a1d72;
        public static final int sku_dollar_tv = 0x7f0a1d9d;
        public static final int sku_ellipsis_tv = 0x7f0a1d9e;
        public static final int sku_price_tv = 0x7f0a1d9f;
        public static final int slideIndicator = 0x7f0a1da4;
        public static final int sliding_image = 0x7f0a1da5;
        public static final int sliding_image_bottom_bar = 0x7f0a1da6;
        public static final int sliding_image_gradient = 0x7f0a1da7;
        public static final int sliding_item = 0x7f0a1da8;
        public static final int sliding_item_default = 0x7f0a1da9;
        public static final int sliding_tag = 0x7f0a1daa;
        public static final int space = 0x7f0a1dc3;
        public static final int space_bottom = 0x7f0a1dc6;
        public static final int sub_title = 0x7f0a1e71;
        public static final int tab_indicator = 0x7f0a1ed4;
        public static final int tab_text = 0x7f0a1edd;
        public static final int timerTV2 = 0x7f0a1fc4;
        public static final int title = 0x7f0a1fe7;
        public static final int title_bar_city = com.taobao.movie.android.R.id.title_bar_city;
        public static final int title_bar_city_arrow = com.taobao.movie.android.R.id.title_bar_city_arrow;
        public static final int title_bar_city_block = com.taobao.movie.android.R.id.title_bar_city_block;
        public static final int title_image = 0x7f0a2016;
        public static final int title_more_rank_btn = 0x7f0a201c;
        public static final int title_share_btn = 0x7f0a2023;
        public static final int title_v2 = 0x7f0a202a;
        public static final int title_wannasee_btn = 0x7f0a202b;
        public static final int titlebar = 0x7f0a202d;
        public static final int top_area = 0x7f0a205d;
        public static final int tour_more_arrow = 0x7f0a2095;
        public static final int tour_more_info = 0x7f0a2096;
        public static final int tour_more_line = 0x7f0a2097;
        public static final int tour_more_title = 0x7f0a2098;
        public static final int tour_project_container = 0x7f0a2099;
        public static final int tour_recyclerView = 0x7f0a209a;
        public static final int tour_space = 0x7f0a209b;
        public static final int tourism_btn_name = 0x7f0a209c;
        public static final int tourism_line_address_name = 0x7f0a209d;
        public static final int tourism_line_distance = 0x7f0a209e;
        public static final int tourism_line_distance_layout = 0x7f0a209f;
        public static final int tourism_line_distance_line = 0x7f0a20a0;
        public static final int tourism_line_gap = 0x7f0a20a1;
        public static final int tourism_line_name = 0x7f0a20a2;
        public static final int tourism_line_performance_layout = 0x7f0a20a3;
        public static final int tourism_line_performance_name = 0x7f0a20a4;
        public static final int tourism_line_performance_price_default = 0x7f0a20a5;
        public static final int tourism_line_performance_price_view = 0x7f0a20a6;
        public static final int tourism_line_performance_tag = 0x7f0a20a7;
        public static final int tourism_line_performance_type = 0x7f0a20a8;
        public static final int tourism_line_pic = 0x7f0a20a9;
        public static final int tourism_line_price_default = 0x7f0a20aa;
        public static final int tourism_line_price_label_ticket = 0x7f0a20ab;
        public static final int tourism_line_price_layout = 0x7f0a20ac;
        public static final int tourism_line_price_view = 0x7f0a20ad;
        public static final int tourism_line_promotion_tag1 = 0x7f0a20ae;
        public static final int tourism_line_promotion_tag1_divider = 0x7f0a20af;
        public static final int tourism_line_promotion_tag2 = 0x7f0a20b0;
        public static final int tourism_line_promotion_tag2_divider = 0x7f0a20b1;
        public static final int tourism_line_promotion_tag3 = 0x7f0a20b2;
        public static final int tourism_line_show_tag = 0x7f0a20b3;
        public static final int tourism_line_show_tag_card = 0x7f0a20b4;
        public static final int tourism_line_tag = 0x7f0a20b5;
        public static final int tourism_line_type = 0x7f0a20b6;
        public static final int tourism_line_type_pioneer = 0x7f0a20b7;
        public static final int tourism_spots_icon = 0x7f0a20b8;
        public static final int tourism_spots_name = 0x7f0a20ba;
        public static final int tourism_spots_price_promotion = 0x7f0a20bb;
        public static final int tourism_spots_price_root_layout = 0x7f0a20bc;
        public static final int tourism_spots_price_view = 0x7f0a20bd;
        public static final int tourism_spots_tab_background = 0x7f0a20be;
        public static final int tourism_spots_tag = 0x7f0a20bf;
        public static final int tourism_tab_jiantou = 0x7f0a20c0;
        public static final int tourism_tab_name_pic = 0x7f0a20c1;
        public static final int tourism_tab_name_text = 0x7f0a20c2;
        public static final int tpp_remark = 0x7f0a20c8;
        public static final int tpp_remark_divider = 0x7f0a20c9;
        public static final int tvSearchTag = com.taobao.movie.android.R.id.tvSearchTag;
        public static final int tvTextShadowLeft = 0x7f0a20ff;
        public static final int tvTextShadowRight = 0x7f0a2100;
        public static final int tv_artistName = 0x7f0a2122;
        public static final int tv_channel_brand_venue_name = 0x7f0a214a;
        public static final int tv_city = 0x7f0a2150;
        public static final int tv_day = 0x7f0a21a4;
        public static final int tv_desc = 0x7f0a21aa;
        public static final int tv_desc1 = 0x7f0a21ab;
        public static final int tv_desc2 = 0x7f0a21ac;
        public static final int tv_dna_similarity = 0x7f0a21c8;
        public static final int tv_duration = 0x7f0a21ce;
        public static final int tv_homepage_show_mark = 0x7f0a225f;
        public static final int tv_homepage_show_more_count = 0x7f0a2260;
        public static final int tv_homepage_show_more_divider = 0x7f0a2261;
        public static final int tv_hour_suffix = 0x7f0a2272;
        public static final int tv_ipvuv = 0x7f0a2281;
        public static final int tv_line1 = 0x7f0a2295;
        public static final int tv_line2 = 0x7f0a2296;
        public static final int tv_minute_suffix = 0x7f0a22bc;
        public static final int tv_order = 0x7f0a22ee;
        public static final int tv_preschedule_mark = 0x7f0a232a;
        public static final int tv_price = 0x7f0e05ed;
        public static final int tv_price_original_extend = 0x7f0a2333;
        public static final int tv_price_preferential_extend = 0x7f0a2335;
        public static final int tv_price_prefix = 0x7f0a2336;
        public static final int tv_project_address_info_block = 0x7f0a2341;
        public static final int tv_project_artist_mark = 0x7f0a2342;
        public static final int tv_project_city = 0x7f0a2343;
        public static final int tv_project_dis = 0x7f0a2345;
        public static final int tv_project_dis_divider = 0x7f0a2346;
        public static final int tv_project_dis_pioneer = 0x7f0a2347;
        public static final int tv_project_follow_desc = 0x7f0a2348;
        public static final int tv_project_follow_desc_divider = 0x7f0a2349;
        public static final int tv_project_ipuv_suffix = 0x7f0a234a;
        public static final int tv_project_name = 0x7f0a234b;
        public static final int tv_project_price_view = 0x7f0a234e;
        public static final int tv_project_rank = 0x7f0a234f;
        public static final int tv_project_rank_mark = 0x7f0a2350;
        public static final int tv_project_status = 0x7f0a2351;
        public static final int tv_project_time = 0x7f0a2352;
        public static final int tv_project_tourDesc = 0x7f0a2353;
        public static final int tv_project_tourName = 0x7f0a2354;
        public static final int tv_project_venueName = 0x7f0a2355;
        public static final int tv_reopen_mark = 0x7f0a237f;
        public static final int tv_sale_remind = 0x7f0a2397;
        public static final int tv_sale_status = 0x7f0a2398;
        public static final int tv_subtitle = 0x7f0a23f0;
        public static final int tv_time = 0x7f0a2403;
        public static final int tv_time_suffix = 0x7f0a2409;
        public static final int tv_timer_suffix = 0x7f0a2411;
        public static final int tv_tips = 0x7f0a2415;
        public static final int tv_title = 0x7f0a2418;
        public static final int tv_title_pioneer = 0x7f0a241d;
        public static final int tv_vip_tag = 0x7f0a245c;
        public static final int tv_yixiajia = 0x7f0a246f;
        public static final int type = 0x7f0a2492;
        public static final int unit = 0x7f0a24bf;
        public static final int user_head = 0x7f0a24e8;
        public static final int user_head_tag = 0x7f0a24eb;
        public static final int user_name = 0x7f0a24fd;
        public static final int venue_basic_info_gradient_downline = 0x7f0a2544;
        public static final int venue_basic_info_gradient_upline = 0x7f0a2545;
        public static final int venue_cell_address = 0x7f0a2546;
        public static final int venue_cell_address_div = 0x7f0a2547;
        public static final int venue_cell_avatar_avatar = 0x7f0a2548;
        public static final int venue_cell_coupon_item = 0x7f0a254b;
        public static final int venue_cell_dis = 0x7f0a254c;
        public static final int venue_cell_empty_tv = 0x7f0a254d;
        public static final int venue_cell_fans_and_show = 0x7f0a254e;
        public static final int venue_cell_icon = 0x7f0a254f;
        public static final int venue_cell_list = 0x7f0a2550;
        public static final int venue_cell_name = 0x7f0a2551;
        public static final int venue_cell_right_attention = 0x7f0a2552;
        public static final int venue_cell_right_attention_tv = 0x7f0a2553;
        public static final int venue_cell_right_attentionll = 0x7f0a2554;
        public static final int venue_cell_sellitem = 0x7f0a2555;
        public static final int venue_cell_top_layout = 0x7f0a2556;
        public static final int venue_follow_tips_image = 0x7f0a255b;
        public static final int venue_ka_card_banner = 0x7f0a255e;
        public static final int venue_ka_card_banner_layout = 0x7f0a255f;
        public static final int venue_ka_card_type_tag = 0x7f0a2560;
        public static final int venue_ka_count_info_lay = 0x7f0a2561;
        public static final int venue_ka_divider = 0x7f0a2562;
        public static final int venue_ka_fans = 0x7f0a2563;
        public static final int venue_ka_fans_count = 0x7f0a2564;
        public static final int venue_ka_go_to_home = 0x7f0a2565;
        public static final int venue_ka_performance = 0x7f0a2566;
        public static final int venue_ka_performance_count = 0x7f0a2567;
        public static final int venue_ka_promotion_desc = 0x7f0a2568;
        public static final int venue_ka_promotion_float_icon = 0x7f0a2569;
        public static final int venue_ka_promotion_lay = 0x7f0a256a;
        public static final int venue_ka_vip_tag = 0x7f0a256b;
        public static final int venue_name = 0x7f0a256f;
        public static final int venue_tag_image = 0x7f0a2571;
        public static final int video_icon = 0x7f0a259f;
        public static final int video_icon_old = 0x7f0a25a0;
        public static final int view_id_fast_click = 0x7f0a25f3;
        public static final int view_order_bg = 0x7f0a25fc;
        public static final int view_pager2_album = 0x7f0a25fe;
        public static final int viewpager = 0x7f0a260f;
        public static final int vip_first_buy_tag = 0x7f0a2613;
        public static final int vip_tag = 0x7f0a2618;
        public static final int want_card_container = 0x7f0a2633;
        public static final int want_lottie_icon = 0x7f0a263f;
        public static final int want_see_fairy_lottie = 0x7f0a264a;
        public static final int watch_count = 0x7f0a2688;
        public static final int watch_count_icon = 0x7f0a2689;
        public static final int watch_count_ui = 0x7f0a268a;
        public static final int welfare_desc = 0x7f0a26ab;
        public static final int welfare_desc_right_icon = 0x7f0a26ad;
        public static final int welfare_img = 0x7f0a26ae;
        public static final int welfare_lottie = 0x7f0a26af;

        private id() {
        }
    }

    /**
     * IDs of layout resources this package's code names; each takes the number the same name has in
     * the app's other R classes, so all of them resolve to the one entry of the packaged table.
     */
    public static final class layout {
        public static final int activity_artist_select = 2131615790;
        public static final int activity_coupon_search_layout = 2131615791;
        public static final int activity_new_calendar_v2 = com.taobao.movie.android.R.layout.activity_new_calendar_v2;
        public static final int activty_show_film_list = 2131615793;
        public static final int artist_detail_artist_name_tips = 2131615794;
        public static final int bricks_activity_dm_search = 2131619430;
        public static final int bricks_artist_big_project_card_view = 2131615795;
        public static final int bricks_artist_head_in_tour = 2131615796;
        public static final int bricks_channel_brand_and_venue_item_view = 2131615797;
        public static final int bricks_channel_float_city_cluster_select = 2131615798;
        public static final int bricks_channel_grab_flippercontent = 2131615799;
        public static final int bricks_channel_grab_flippercontent_pioneer = 2131615800;
        public static final int bricks_channel_grabhot_project_item = 2131615801;
        public static final int bricks_channel_grabhot_project_item_pioneer = 2131615802;
        public static final int bricks_channel_page_activity_layout = com.taobao.movie.android.R.layout.bricks_channel_page_activity_layout;
        public static final int bricks_channel_page_bar_text = com.taobao.movie.android.R.layout.bricks_channel_page_bar_text;
        public static final int bricks_channel_page_tab_fragment = com.taobao.movie.android.R.layout.bricks_channel_page_tab_fragment;
        public static final int bricks_common_bottom_sheet_container = 2131615806;
        public static final int bricks_common_bottom_sheet_dialog_container = 2131615807;
        public static final int bricks_common_city_want_lottie_icon_button = 2131615808;
        public static final int bricks_component_artist_city_view = 2131615809;
        public static final int bricks_component_common_header_home_dm = 2131615810;
        public static final int bricks_component_ip_brand_artist_item = 2131615811;
        public static final int bricks_component_new_live_remind_statistics_item = 2131615812;
        public static final int bricks_component_timer_layout = 2131615813;
        public static final int bricks_component_wish_city_view = 2131615814;
        public static final int bricks_damai_dialog = 2131615815;
        public static final int bricks_demo_sheet_content = 2131615816;
        public static final int bricks_demo_sheet_img_vh = 2131615817;
        public static final int bricks_dm_channel_page_bar_text = 2131615818;
        public static final int bricks_dm_common_price_view = 2131615819;
        public static final int bricks_dm_home_water_flow_tab_layout_item = 2131615820;
        public static final int bricks_dm_homepage_base_guide_bar = 2131615821;
        public static final int bricks_dm_homepage_fragment_v2 = 2131615822;
        public static final int bricks_dm_live_water_flow_tab_layout_item = 2131615823;
        public static final int bricks_dm_pioneer_refresh_footer = 2131615824;
        public static final int bricks_dm_pionner_refresh_header = 2131615825;
        public static final int bricks_dm_project_broadcast_coming = 2131615826;
        public static final int bricks_dm_project_broadcast_coming_pioneer = 2131615827;
        public static final int bricks_dna_popup_window = 2131615828;
        public static final int bricks_filter_single_date_hor_btn = 2131615829;
        public static final int bricks_fragment_bottom_city_dialog = 2131615830;
        public static final int bricks_fragment_movie_channel = 2131615831;
        public static final int bricks_fragment_new_channel = 2131618084;
        public static final int bricks_fragment_search_rank_word = 2131615832;
        public static final int bricks_home_ball_component = 2131615833;
        public static final int bricks_home_grab_flippercontent = 2131615834;
        public static final int bricks_home_price_extend_view = 2131615835;
        public static final int bricks_home_price_extend_view_v2 = 2131615836;
        public static final int bricks_home_project_item = 2131615837;
        public static final int bricks_homepage_calendar = 2131615838;
        public static final int bricks_ip_wish_add_city = 2131615839;
        public static final int bricks_ip_wish_one_city = 2131615840;
        public static final int bricks_item_discover_feed_note = 2131615841;
        public static final int bricks_item_discover_feed_project_home = 2131615842;
        public static final int bricks_item_discover_feed_project_home_shell = 2131615843;
        public static final int bricks_item_dm_project = 2131615844;
        public static final int bricks_item_dm_project_for_tour_artist = 2131615845;
        public static final int bricks_item_history_arrow_view = 2131615846;
        public static final int bricks_item_one_history_word = 2131615847;
        public static final int bricks_item_search_rank_word = 2131615848;
        public static final int bricks_layout_head_atmosphere = 2131615849;
        public static final int bricks_layout_service_notice_item = 2131615850;
        public static final int bricks_marquee_label_text_view = 2131615851;
        public static final int bricks_nested_banner_item_super_frame = 2131615852;
        public static final int bricks_nested_banner_layout = 2131615853;
        public static final int bricks_new_component_head_atmosphere_v2 = 2131615854;
        public static final int bricks_new_person_gift_progressbar = 2131615855;
        public static final int bricks_new_person_gift_view = 2131615856;
        public static final int bricks_pioneer_pull_to_refresh_layout = 2131615857;
        public static final int bricks_search_tour_city_arch_item = 2131615858;
        public static final int bricks_sku_info = 2131615859;
        public static final int bricks_splice_head_first = 2131615860;
        public static final int bricks_splice_head_second = 2131615861;
        public static final int bricks_venue_item_project_horizontal_item = 2131615862;
        public static final int bricks_venue_list_empty_item = 2131615863;
        public static final int bricks_vip_promotion_tag_view = 2131615864;
        public static final int bui_badge_bubble_left = 2131615865;
        public static final int component_common_grid_home_nav = 2131615866;
        public static final int copy_common_calendar_pop_item = 2131615867;
        public static final int copy_filter_hor_day_item = 2131615868;
        public static final int copy_item_filter_btn_view = 2131615869;
        public static final int copy_item_filter_category_float_new = 2131615870;
        public static final int copy_item_filter_category_new_main = 2131615871;
        public static final int copy_item_filter_fast_btn = 2131615872;
        public static final int copy_item_filter_filter_float = 2131615873;
        public static final int copy_item_filter_one_filter_container = 2131615874;
        public static final int copy_item_filter_one_filter_item = 2131615875;
        public static final int copy_item_filter_sort_float_item = 2131615876;
        public static final int copy_layout_select_city_group_list_item = 2131615877;
        public static final int item_bricks_artist_city_holder = 2131615878;
        public static final int item_bricks_artist_city_more_holder = 2131615879;
        public static final int item_bricks_artist_city_more_holder_poineer = 2131615880;
        public static final int item_pioneer_search_tab_item_view_layout = 2131615881;
        public static final int item_search_iconlist_grid_layout = 2131615882;
        public static final int layout_album_photo_item = 2131615883;
        public static final int layout_artist_sticky_tab_item = 2131615884;
        public static final int layout_channel_float_select_group_list = 2131615885;
        public static final int layout_home_marketing_card_item_view_holder = 2131615886;
        public static final int layout_mo_tip_with_close_popwindow = com.taobao.movie.android.R.layout.layout_mo_tip_with_close_popwindow;
        public static final int layout_select_artist_group_list = 2131615888;
        public static final int layout_select_artist_group_list_item = 2131615889;
        public static final int pic_kit_dialog_default_layout = 2131615890;
        public static final int picturesbiz_layout_combined_image = 2131615891;
        public static final int pioneer_count_down_flash_layout_v3 = 2131615892;
        public static final int pioneer_film_image_tags_player = 2131615893;
        public static final int pioneer_home_grab_block_title_mix_want_sore = 2131615894;
        public static final int pioneer_onearch_tab_layout_item = 2131615895;
        public static final int pioneer_tags_layout_home = 2131615896;
        public static final int project_activity_view_hor = 2131615897;
        public static final int rank_word_item_view = 2131615898;
        public static final int search_hot_list_view_layout = 2131615899;
        public static final int sliding_action_item = 2131615900;
        public static final int sliding_tag_image_view = 2131615901;
        public static final int sliding_tag_item = 2131615902;
        public static final int sliding_tag_item_scenic = 2131615903;
        public static final int ticket_area_card_view = 2131615904;
        public static final int tips_popup_venue_window = 2131615905;
        public static final int one_arch_fragment_layout = 0x7f0d020d;
        public static final int tips_popup_window_left = 0x7f0d0a2f;
        public static final int tips_popup_window_mid = 0x7f0d0a30;
        public static final int tips_popup_window_right = 0x7f0d0a31;
        public static final int tpp_layout_queue_view_flipper = 0x7f0d0a3c;

        private layout() {
        }
    }
    public static final class anim {
        public static final int bricks_damai_marquee_in = com.taobao.movie.android.R.anim.bricks_damai_marquee_in;
        public static final int bricks_damai_marquee_out = com.taobao.movie.android.R.anim.bricks_damai_marquee_out;
        public static final int bricks_scale_boom = 2130829316;
    }
    public static final class raw {
        public static final int artist_city_want = 2131877888;
        public static final int artist_city_want_cancel = 2131877889;
        public static final int artist_city_want_cancel_pioneer_white = 2131877890;
        public static final int artist_city_want_pioneer_white = 2131877891;
        public static final int bricks_circle_allround = 2131877892;
        public static final int default_channel_tab = com.taobao.movie.android.R.raw.default_channel_tab;
        public static final int default_channel_tab_merger = com.taobao.movie.android.R.raw.default_channel_tab_merger;
        public static final int dm_live_white_border_cancel_favourite = 2131877895;
        public static final int dm_live_white_border_favourite = 2131877896;
        public static final int lottie_ip_wish_yingguangbang = 2131877897;
        public static final int want_see_cancle_dark = 2131877898;
        public static final int want_see_cancle_dark_green = 2131877899;
        public static final int want_see_dark = 2131877900;
        public static final int want_see_dark_green = 2131877901;
        public static final int want_see_guide_dark = 2131877902;
        public static final int want_see_guide_dark_green = 2131877903;
    }
    public static final class styleable {
        public static final int[] BricksNewPersonGiftProgressBar = { 0x7f0405ca, 0x7f0405cb, 0x7f0405cc, 0x7f0405cd, 0x7f0405ce, 0x7f0405cf };
        public static final int BricksNewPersonGiftProgressBar_pb_background = 0;
        public static final int BricksNewPersonGiftProgressBar_pb_foreground = 1;
        public static final int BricksNewPersonGiftProgressBar_pb_height = 2;
        public static final int BricksNewPersonGiftProgressBar_pb_max = 3;
        public static final int BricksNewPersonGiftProgressBar_pb_progress = 4;
        public static final int BricksNewPersonGiftProgressBar_pb_width = 5;
        public static final int[] BricksStrokeRelayoutLayout = { 0x7f040775, 0x7f040776, 0x7f040777 };
        public static final int BricksStrokeRelayoutLayout_sr_corners_radius = 0;
        public static final int BricksStrokeRelayoutLayout_sr_stroke_color = 1;
        public static final int BricksStrokeRelayoutLayout_sr_stroke_width = 2;
        public static final int[] ConstraintMarqueeLayout = { 0x7f0401db };
        public static final int ConstraintMarqueeLayout_cm_minLastViewWidth = 0;
        public static final int[] FixedRatioFrameLayout = { 0x7f040331, 0x7f04098b };
        public static final int FixedRatioFrameLayout_fixed_edge = 0;
        public static final int FixedRatioFrameLayout_wh_ratio = 1;
        public static final int[] HRatioLinearLayout = { 0x7f040316, 0x7f04051e, 0x7f040540, 0x7f040706 };
        public static final int HRatioLinearLayout_extra_reduce_height = 0;
        public static final int HRatioLinearLayout_max_ratio_height_of_screen = 1;
        public static final int HRatioLinearLayout_min_ratio_height_of_screen = 2;
        public static final int HRatioLinearLayout_sheet_style = 3;
        public static final int[] HorizontalDividerLine = { 0x7f0401ba, 0x7f0402a5, 0x7f0402a6, 0x7f04062a };
        public static final int HorizontalDividerLine_circle_color = 0;
        public static final int HorizontalDividerLine_dash_color = 1;
        public static final int HorizontalDividerLine_dash_width = 2;
        public static final int HorizontalDividerLine_radius = 3;
        public static final int[] MarqueeTextView = { 0x7f0401dc, 0x7f0401dd, 0x7f0401de, 0x7f0401df, 0x7f0401e0 };
        public static final int MarqueeTextView_cmv_autoStart = 0;
        public static final int MarqueeTextView_cmv_cyclePause = 1;
        public static final int MarqueeTextView_cmv_gap = 2;
        public static final int MarqueeTextView_cmv_initialDelay = 3;
        public static final int MarqueeTextView_cmv_speed = 4;
        public static final int[] MaxWidthImageView = { 0x7f040521 };
        public static final int MaxWidthImageView_max_width = 0;
        public static final int[] NewHeadAtmosphereImageView = { 0x7f040998 };
        public static final int NewHeadAtmosphereImageView_x_wh_ratio = 0;
        public static final int[] OneTabLayout = { 0x7f0403d7, 0x7f0403e3 };
        public static final int OneTabLayout_indicatorHeight = 0;
        public static final int OneTabLayout_indicatorWidth = 1;
        public static final int[] QueueViewFlipper = { 0x7f040259, 0x7f04032e, 0x7f0406df, 0x7f04074c, 0x7f0408a6 };
        public static final int QueueViewFlipper_customLayout = 0;
        public static final int QueueViewFlipper_first_size = 1;
        public static final int QueueViewFlipper_second_size = 2;
        public static final int QueueViewFlipper_spacing = 3;
        public static final int QueueViewFlipper_third_size = 4;
        public static final int[] RoundCorner = { 0x7f04061a, 0x7f04061b, 0x7f04061c, 0x7f04061d, 0x7f04061e, 0x7f04061f, 0x7f040620, 0x7f040621, 0x7f040622, 0x7f040623, 0x7f040624 };
        public static final int RoundCorner_rBottomLeftRadius = 0;
        public static final int RoundCorner_rBottomRadius = 1;
        public static final int RoundCorner_rBottomRightRadius = 2;
        public static final int RoundCorner_rLeftRadius = 3;
        public static final int RoundCorner_rRadius = 4;
        public static final int RoundCorner_rRightRadius = 5;
        public static final int RoundCorner_rStrokeColor = 6;
        public static final int RoundCorner_rStrokeWidth = 7;
        public static final int RoundCorner_rTopLeftRadius = 8;
        public static final int RoundCorner_rTopRadius = 9;
        public static final int RoundCorner_rTopRightRadius = 10;
        public static final int[] SlidingIndicatorView = { 0x7f040208, 0x7f04020c };
        public static final int SlidingIndicatorView_colorSelected = 0;
        public static final int SlidingIndicatorView_colorUnSelected = 1;
        public static final int[] SlidingTagImageView = { 0x7f040911 };
        public static final int SlidingTagImageView_ui_style = 0;
        public static final int[] TextTailLayout = { 0x7f040861 };
        public static final int TextTailLayout_tail_divider_width = 0;
    }
}
