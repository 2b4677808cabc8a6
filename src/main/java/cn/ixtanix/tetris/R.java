package cn.ixtanix.tetris;

public final class R {
    /**
     * Holds one int constant per attribute name. Every field is static final with a constant
     * initializer, so javac copies the value into each class that reads it. A class compiled against
     * an older value keeps that older value until it is rebuilt, so changing a number here alone does
     * not reach callers that were already compiled.
     */
    public static final class attr {
        /**
         * Names are listed in code-point order, and the values rise in the same order. Uppercase
         * letters sort before lowercase, which is why SharedValue and SharedValueId come before every
         * lowercase name. A new entry has to go at its code-point position, or the names and values
         * stop lining up.
         */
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
         * The values are not contiguous. actionViewClass is 0x7f040028 and this entry is 0x7f04002a,
         * so 0x7f040029 is not used in this class. No code should compute a neighbouring attribute by
         * adding 1 to a value.
         */
        public static final int activityChooserViewStyle = 0x7f04002a;
        public static final int actualImageResource = 0x7f04002c;
        public static final int actualImageScaleType = 0x7f04002d;
        public static final int actualImageUri = 0x7f04002e;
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
        /**
         * The underscore (0x5F) sorts after uppercase letters and before lowercase ones. That is why
         * background_color comes right after backgroundTintMode, and its value 0x7f040081 is one more
         * than 0x7f040080.
         */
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
        public static final int bui_card_spacing_bottom = 0x7f04013a;
        public static final int bui_card_spacing_bottom_md = 0x7f04013b;
        public static final int bui_card_spacing_left = 0x7f04013e;
        public static final int bui_card_spacing_left_md = 0x7f04013f;
        public static final int bui_card_spacing_right = 0x7f040142;
        public static final int bui_card_spacing_right_md = 0x7f040143;
        public static final int bui_card_spacing_top = 0x7f040145;
        public static final int bui_card_spacing_top_md = 0x7f040146;
        public static final int bui_card_tittle = 0x7f040148;
        public static final int bui_carditem_link = 0x7f040149;
        public static final int bui_column_spacing = 0x7f04014a;
        public static final int bui_picture_title_spacing = 0x7f04014b;
        public static final int bui_price_title_spacing = 0x7f04014d;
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
        public static final int cb_orange_dark = 0x7f040184;
        public static final int cb_orange_light = 0x7f040185;
        public static final int cb_pink = 0x7f040186;
        public static final int cb_pink_dark = 0x7f040187;
        public static final int cb_pink_light = 0x7f040188;
        public static final int cb_primary = 0x7f040189;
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
        /**
         * "is_" sorts before "isb" because "_" comes before "b". So is_show_plus_tag is placed ahead
         * of the whole isb_ group, and its value is lower than all of theirs.
         */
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
         * The tab_ group follows tabUnboundedRipple, since uppercase "U" sorts before "_". The
         * camel-case tab names and the tab_ names are separate constants with separate values, even
         * where the rest of the name is the same, as with tabGravity and tab_Gravity.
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
        public static final int yearSelectedStyle = 0x7f040999;
        public static final int yearStyle = 0x7f04099a;
        public static final int yearTodayStyle = 0x7f04099b;
        public static final int zipLineCount = 0x7f04099c;
        public static final int zoomEnabled = 0x7f04099d;

        /**
         * A private constructor in a final class means this type cannot be instantiated or subclassed.
         * It only holds the constants above.
         */
        private attr() {}
    }

    /**
     * Holds one int constant per color resource. Each value is a resource identifier, not an ARGB
     * color, so a field must be resolved through Resources.getColor or ContextCompat.getColor before
     * it is painted. Passing the raw int to something like setTextColor draws whatever color those
     * bits happen to spell. Every field is a compile-time constant, so javac copies its value into
     * each class that reads it. Changing a number here without rebuilding those readers leaves them
     * holding the old one.
     */
    public static final class color {
        /**
         * Worked layout of one identifier: 0x7f060002 splits as package 0x7f, type 0x06 and entry
         * 0x0002. Every field in this class shares the 0x7f06 prefix, so only the low 16 bits tell the
         * colors apart. The name is only a key. A field called BA8F5C carries the id 0x7f060002, never
         * the value 0xBA8F5C, and the color it resolves to is whatever the resource table holds under
         * that name.
         */
        public static final int BA8F5C = 0x7f060002;
        public static final int B_A = 0x7f060003;
        public static final int C_white = 0x7f060004;
        public static final int E_black_light_3 = 0x7f060005;
        /**
         * Entry numbers are not contiguous: 0x0005 on the line above is followed by 0x0008 here. Never
         * derive one id from another by adding an offset, and never loop over a numeric range
         * expecting every step to be a color.
         */
        public static final int FFE4E8 = 0x7f060008;
        public static final int F_black_light_4 = 0x7f06000c;
        public static final int G = 0x7f06000d;
        public static final int G_black_light_5 = 0x7f06000e;
        public static final int H_orange_light_1 = 0x7f06000f;
        public static final int K_black_light_6 = 0x7f060010;
        /**
         * The ids rise with the plain character order of the names, and upper case sorts before lower
         * case. That is why T (0x0033) comes before abc_background_cache_hint_selector_material_dark
         * (0x0035). Because the numbers follow name order, adding or renaming a color can move the ids
         * of the names after it. Store the resource name, not the int, anywhere a value must outlive
         * one build.
         */
        public static final int T = 0x7f060033;
        /**
         * Names starting with abc_, androidx_, design_, material_ and mtrl_ match resource names used
         * by the AndroidX AppCompat and Material Components libraries. They share the one 0x7f06 color
         * range with the app's own names. An app color given one of these exact names takes the place
         * of the library's color everywhere the library reads it.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 0x7f060035;
        public static final int abc_background_cache_hint_selector_material_light = 0x7f060036;
        /**
         * If an entry is a color state list rather than a single color, getColor returns only its
         * default color. Use getColorStateList where pressed, disabled or checked states must show.
         */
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
        /**
         * The jump from 0x004f to 0x009a is another gap in the entry numbers. Code may rely only on
         * each name mapping to its own id.
         */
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
        public static final int black = 0x7f0600bd;
        public static final int black_diamond_exchange_integral = 0x7f0600be;
        public static final int black_diamond_exchange_integral_30 = 0x7f0600bf;
        public static final int black_diamond_exchange_integral_btn = 0x7f0600c0;
        public static final int black_diamond_exchange_integral_btn_end = 0x7f0600c1;
        public static final int black_diamond_exchange_integral_btn_start = 0x7f0600c2;
        public static final int black_diamond_exchange_integral_dialog_btn = 0x7f0600c3;
        public static final int black_diamond_main_title = 0x7f0600c7;
        public static final int black_diamond_text = 0x7f0600c8;
        public static final int blue = 0x7f0600c9;
        public static final int brandInfo = 0x7f0600cd;
        public static final int bricks_000000 = 0x7f0600ce;
        public static final int bricks_148AFF = 0x7f0600cf;
        public static final int bricks_171717 = 0x7f0600d0;
        public static final int bricks_181818 = 0x7f0600d1;
        public static final int bricks_24d870 = 0x7f0600d2;
        public static final int bricks_2e333e = 0x7f0600d3;
        public static final int bricks_2e333f = 0x7f0600d4;
        public static final int bricks_30AEFF = 0x7f0600d5;
        public static final int bricks_333333 = 0x7f0600d6;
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
        /**
         * bricks_9C9CA5 and the next field, bricks_9c9ca5, differ only in letter case. Resource names
         * are case-sensitive, so they are two separate resources with two ids (0x00e7 and 0x00e8).
         * Picking one over the other is not a no-op, even if both resolve to the same color today.
         */
        public static final int bricks_9C9CA5 = 0x7f0600e7;
        public static final int bricks_9c9ca5 = 0x7f0600e8;
        public static final int bricks_C46E31 = 0x7f0600e9;
        /**
         * Here the entry number goes from 0x00e9 straight to 0x00ec, so neighbouring names do not
         * imply neighbouring ids.
         */
        public static final int bricks_C887FF = 0x7f0600ec;
        public static final int bricks_E9EBEF = 0x7f0600ed;
        public static final int bricks_EA416B = 0x7f0600ee;
        public static final int bricks_EDF8D9 = 0x7f0600ef;
        public static final int bricks_F0F3F7 = 0x7f0600f0;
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
        public static final int bricks_white = 0x7f060104;
        public static final int bright_foreground_disabled_material_dark = 0x7f060105;
        public static final int bright_foreground_disabled_material_light = 0x7f060106;
        public static final int bright_foreground_inverse_material_dark = 0x7f060107;
        public static final int bright_foreground_inverse_material_light = 0x7f060108;
        public static final int bright_foreground_material_dark = 0x7f060109;
        public static final int bright_foreground_material_light = 0x7f06010a;
        public static final int button_material_dark = 0x7f06010f;
        public static final int button_material_light = 0x7f060110;
        public static final int card_stroke = 0x7f060114;
        public static final int cardview_dark_background = 0x7f060115;
        public static final int cardview_light_background = 0x7f060116;
        public static final int cardview_shadow_end_color = 0x7f060117;
        public static final int cardview_shadow_start_color = 0x7f060118;
        public static final int cb_blue = 0x7f060119;
        public static final int cb_gray = 0x7f06011a;
        public static final int cb_green = 0x7f06011b;
        public static final int cb_orange = 0x7f06011c;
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
        public static final int color_000000 = 0x7f060144;
        /**
         * The eight hex digits in a name like this are part of the key only. Nothing in this class
         * checks that the resolved color matches the digits, so read the resolved value rather than
         * trusting the name.
         */
        public static final int color_00000000 = 0x7f060145;
        public static final int color_005_54e000 = 0x7f060146;
        public static final int color_005_8896b1 = 0x7f060147;
        public static final int color_005_B6F600 = 0x7f060148;
        public static final int color_005_ff335c = 0x7f060149;
        public static final int color_009944 = 0x7f06014a;
        public static final int color_030B1A = 0x7f06014b;
        public static final int color_0D0D0D = 0x7f06014c;
        public static final int color_0FFF335C = 0x7f06014d;
        public static final int color_101010 = 0x7f06014e;
        public static final int color_111111 = 0x7f06014f;
        public static final int color_14192C = 0x7f060150;
        public static final int color_148aff = 0x7f060151;
        public static final int color_157efb = 0x7f060152;
        public static final int color_161633 = 0x7f060153;
        public static final int color_181818 = 0x7f060155;
        public static final int color_1AFF7600 = 0x7f060157;
        public static final int color_222222 = 0x7f060159;
        public static final int color_29b800 = 0x7f06015a;
        public static final int color_2e333e = 0x7f06015c;
        public static final int color_30AEFF = 0x7f06015d;
        public static final int color_333333 = 0x7f060160;
        public static final int color_335c0d = 0x7f060161;
        public static final int color_33FFFFFF = 0x7f060162;
        public static final int color_3A3A3A = 0x7f060163;
        public static final int color_3B43A8 = 0x7f060164;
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
        public static final int color_582432 = 0x7f060173;
        public static final int color_5F6672 = 0x7f060175;
        public static final int color_6644AFF6 = 0x7f060177;
        public static final int color_666666 = 0x7f060178;
        /**
         * These three names show the sort rule in action: 66FF..., then 66_FF..., then 66ff....
         * Upper-case letters sort before the underscore, and the underscore sorts before lower-case
         * letters, which sets their ids at 0x017b, 0x017c and 0x017d.
         */
        public static final int color_66FF880A = 0x7f06017b;
        public static final int color_66_FF4886 = 0x7f06017c;
        /**
         * color_66ff335c here and color_66_FF4886 above follow different spelling patterns, so the
         * same color can appear under more than one name. Search for every spelling before deciding a
         * color resource is unused.
         */
        public static final int color_66ff335c = 0x7f06017d;
        public static final int color_66ff4886 = 0x7f06017e;
        public static final int color_66ffa608 = 0x7f06017f;
        public static final int color_67241A = 0x7f060180;
        public static final int color_69717C = 0x7f060181;
        public static final int color_6A7A99 = 0x7f060183;
        public static final int color_777777 = 0x7f060185;
        public static final int color_808080 = 0x7f060189;
        public static final int color_818787 = 0x7f06018a;
        public static final int color_827AB7 = 0x7f06018b;
        public static final int color_878787 = 0x7f06018d;
        public static final int color_888888 = 0x7f06018e;
        public static final int color_8890A0 = 0x7f06018f;
        public static final int color_8896b1 = 0x7f060190;
        public static final int color_8B93A5 = 0x7f060191;
        public static final int color_949494 = 0x7f060193;
        public static final int color_959aa5 = 0x7f060194;
        public static final int color_999999 = 0x7f060195;
        public static final int color_99FFFFFF = 0x7f060196;
        /**
         * color_9C9CA5 and color_9c9ca5 below are two separate, case-sensitive names with separate
         * ids. The same pattern recurs for AAAAAA, BFBFBF, E7E7E7, EDEDED, F5F5F5, FF335C, FF4886 and
         * FFA608, so case matters when reusing any of them.
         */
        public static final int color_9C9CA5 = 0x7f060197;
        public static final int color_9c9ca5 = 0x7f060198;
        public static final int color_A67070 = 0x7f060199;
        public static final int color_A7A7A7 = 0x7f06019a;
        public static final int color_A8FFE9D6 = 0x7f06019b;
        public static final int color_AAAAAA = 0x7f06019c;
        public static final int color_B5FFEE = 0x7f06019e;
        public static final int color_BBBBBB = 0x7f0601a0;
        public static final int color_BFBFBF = 0x7f0601a1;
        public static final int color_C1BFD4 = 0x7f0601a3;
        public static final int color_CCA160 = 0x7f0601a6;
        public static final int color_D1D1D1 = 0x7f0601a7;
        public static final int color_D5D7DB = 0x7f0601a8;
        public static final int color_D6FF60 = 0x7f0601a9;
        public static final int color_D8F0FF = 0x7f0601aa;
        public static final int color_DAF6C7 = 0x7f0601ab;
        public static final int color_DB7044 = 0x7f0601ac;
        public static final int color_DDDDDD = 0x7f0601ae;
        public static final int color_DFFF83 = 0x7f0601af;
        public static final int color_E7E7E7 = 0x7f0601b1;
        public static final int color_EA9A7E = 0x7f0601b2;
        public static final int color_EDEDED = 0x7f0601b3;
        public static final int color_EEEEEE = 0x7f0601b4;
        public static final int color_F0F3F7 = 0x7f0601b5;
        public static final int color_F5F5F5 = 0x7f0601b9;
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
        public static final int color_FF1268 = 0x7f0601ca;
        public static final int color_FF2869 = 0x7f0601cb;
        public static final int color_FF2D79 = 0x7f0601cc;
        public static final int color_FF3299 = 0x7f0601cd;
        public static final int color_FF335C = 0x7f0601ce;
        public static final int color_FF4361 = 0x7f0601d0;
        public static final int color_FF4886 = 0x7f0601d1;
        public static final int color_FF4973 = 0x7f0601d2;
        public static final int color_FF4A72 = 0x7f0601d3;
        public static final int color_FF5F5F = 0x7f0601d4;
        public static final int color_FF6C08 = 0x7f0601d5;
        public static final int color_FF7600 = 0x7f0601d8;
        public static final int color_FF84AF = 0x7f0601d9;
        public static final int color_FF866E = 0x7f0601da;
        public static final int color_FF993A = 0x7f0601de;
        public static final int color_FFA608 = 0x7f0601e0;
        public static final int color_FFBEAE = 0x7f0601e1;
        public static final int color_FFC758 = 0x7f0601e2;
        public static final int color_FFD4A6 = 0x7f0601e4;
        public static final int color_FFEDE7 = 0x7f0601e7;
        public static final int color_FFEFE5 = 0x7f0601e8;
        public static final int color_FFF1E4 = 0x7f0601e9;
        public static final int color_FFF26E = 0x7f0601ea;
        public static final int color_FFF36F = 0x7f0601ec;
        public static final int color_FFF4EB = 0x7f0601ed;
        public static final int color_FFF7E9 = 0x7f0601ef;
        public static final int color_a9a9a9 = 0x7f0601f2;
        public static final int color_aaaaaa = 0x7f0601f3;
        public static final int color_b8b5b5 = 0x7f0601f4;
        public static final int color_bcbcbc = 0x7f0601f5;
        public static final int color_bfbfbf = 0x7f0601f6;
        /**
         * The numeric parts of these names sort as text, not as numbers. That puts
         * color_bricks_primary_5_black (0x0206) after the 50 entries and before the 60 entries. Do not
         * assume the id order follows the percentage in the name.
         */
        public static final int color_bricks_primary_10_black = 0x7f0601fc;
        public static final int color_bricks_primary_10_white = 0x7f0601fd;
        public static final int color_bricks_primary_20_black = 0x7f0601fe;
        public static final int color_bricks_primary_20_white = 0x7f0601ff;
        public static final int color_bricks_primary_30_black = 0x7f060200;
        public static final int color_bricks_primary_30_white = 0x7f060201;
        public static final int color_bricks_primary_40_black = 0x7f060202;
        /**
         * This is where the 50 entries begin. color_bricks_primary_50_black is 0x0204 and the white
         * variant is 0x0205. 0x0203 falls between 40_black and 50_black and has no field in this
         * class.
         */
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
        public static final int color_bricks_primary_invalid = 0x7f060215;
        public static final int color_bricks_primary_main_title = 0x7f060216;
        public static final int color_bricks_primary_pioneer = 0x7f060217;
        public static final int color_bricks_primary_red = 0x7f060218;
        public static final int color_bricks_primary_subtitle = 0x7f060219;
        public static final int color_bricks_primary_galvemex_vip = 0x7f06021a;
        public static final int color_bricks_primary_title = 0x7f06021b;
        public static final int color_bricks_primary_transparent = 0x7f06021c;
        public static final int color_bricks_primary_white = 0x7f06021d;
        public static final int color_bricks_secondary_orange = 0x7f06021e;
        public static final int color_c46e31 = 0x7f06021f;
        public static final int color_c46e31_trans04 = 0x7f060220;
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
        public static final int color_ededed = 0x7f06022f;
        public static final int color_ee1554 = 0x7f060230;
        public static final int color_eeeeee = 0x7f060231;
        public static final int color_f2f3f4 = 0x7f060232;
        public static final int color_f3f3f3 = 0x7f060233;
        public static final int color_f3f5f6 = 0x7f060234;
        public static final int color_f4f5f6 = 0x7f060235;
        public static final int color_f5f5f5 = 0x7f060236;
        public static final int color_f5f6f8 = 0x7f060237;
        public static final int color_f8f8f8 = 0x7f060239;
        public static final int color_f9f9f9 = 0x7f06023a;
        public static final int color_fa1155 = 0x7f06023b;
        public static final int color_fd8107 = 0x7f06023c;
        public static final int color_ff335c = 0x7f06023e;
        public static final int color_ff4886 = 0x7f06023f;
        public static final int color_ffa608 = 0x7f060240;
        public static final int color_ffaa00 = 0x7f060241;
        public static final int color_fff8ef = 0x7f060244;
        public static final int color_ffffff = 0x7f060245;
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
        public static final int color_pioneer_main_body = 0x7f06025b;
        public static final int color_pioneer_primary = 0x7f06025c;
        public static final int color_pioneer_primary_05 = 0x7f06025d;
        public static final int color_pioneer_primary_20 = 0x7f06025e;
        public static final int color_pioneer_primary_40 = 0x7f06025f;
        public static final int color_pioneer_primary_black = 0x7f060260;
        public static final int color_pioneer_primary_btn_bg = 0x7f060261;
        public static final int color_pioneer_primary_page_bg = 0x7f060264;
        public static final int color_pioneer_stroke = 0x7f060265;
        public static final int color_pioneer_tab_title_gray = 0x7f060266;
        public static final int color_pioneer_tag_market = 0x7f060267;
        public static final int color_pioneer_vip_tag_color = 0x7f060268;
        public static final int color_price_font = 0x7f06026a;
        public static final int color_primary = 0x7f06026b;
        public static final int color_primary_dark = 0x7f06026c;
        public static final int color_schedule_film_desc_arrow = 0x7f060275;
        public static final int color_score_font = 0x7f060276;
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
        /**
         * The tpp series shows the same text ordering: color_tpp_primary_5_black (0x028f) sits after
         * 55_black (0x028e) and before 60_black (0x0290).
         */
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
        public static final int color_white_alpha_10 = 0x7f0602e4;
        public static final int common_blue_color = 0x7f0602ea;
        public static final int common_blue_text_color = 0x7f0602eb;
        public static final int common_bule_small_text = 0x7f0602ec;
        /**
         * The common_color numbers in these names do not track the entry numbers. 1017 is entry 0x02fb
         * and 1047 is entry 0x0314, so an id cannot be computed from the number in a name.
         */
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
        /**
         * The entry number jumps from 0x02fb to 0x0314 between these two names. Treat every field as
         * an opaque id.
         */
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
        public static final int default_indicator_color = 0x7f06038c;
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
        /**
         * Names ending in _start and _end come in pairs with adjacent ids here, but a pair is joined
         * only by its names. Code that builds a gradient must look up both names itself rather than
         * add one to the start id.
         */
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
        public static final int h5_base_dialog_button_bg_color = 0x7f0603fc;
        public static final int h5_base_dialog_button_text_color = 0x7f0603fd;
        public static final int h5_base_dialog_button_text_color_warning = 0x7f0603fe;
        public static final int h5_button_textcolor_white = 0x7f0603ff;
        public static final int highlighted_text_material_dark = 0x7f060400;
        public static final int highlighted_text_material_light = 0x7f060401;
        /**
         * The home_ticket_remind pairs list the end entry before the start entry because "end" sorts
         * before "start". Do not take the lower id of a pair to be the gradient's start color.
         */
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
        public static final int long_video_price = 0x7f06041f;
        public static final int main_btn_color = 0x7f060421;
        public static final int main_btn_disabled_color = 0x7f060422;
        public static final int main_btn_pressed_color = 0x7f060423;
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
        public static final int radiobutton_themeable_attribute_color = 0x7f060508;
        public static final int rank_down = 0x7f060509;
        public static final int rank_info_title = 0x7f06050a;
        public static final int red = 0x7f06050f;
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
        public static final int title_right_btn_text_color = 0x7f060574;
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
        public static final int transparent = 0x7f0605ce;
        public static final int transparent_black_033 = 0x7f0605d1;
        public static final int transparent_black_05 = 0x7f0605d3;
        public static final int transparent_black_96 = 0x7f0605d5;
        public static final int transparent_blue_05 = 0x7f0605d6;
        public static final int transparent_orange_05 = 0x7f0605d7;
        public static final int transparent_red_05 = 0x7f0605d8;
        public static final int uik_A_orange = 0x7f0605da;
        public static final int uik_choice_divider = 0x7f0605db;
        public static final int uik_dialog_bg = 0x7f0605dc;
        public static final int uik_text_color = 0x7f0605df;
        public static final int user_certify_status_success = 0x7f0605e0;
        public static final int vector_tint_color = 0x7f0605e1;
        public static final int vector_tint_theme_color = 0x7f0605e2;
        public static final int vertical_close_btn_color = 0x7f0605e3;
        public static final int vip_color = 0x7f0605f2;
        public static final int white = 0x7f0605f5;
        public static final int widget_black = 0x7f0605f6;
        public static final int widget_white = 0x7f0605f7;
        /**
         * Last field, at entry 0x05f8 (1528). The type's 16-bit entry field allows up to 0xFFFF, so
         * the table is far from that limit.
         */
        public static final int widget_white_F5F6F8 = 0x7f0605f8;

        /**
         * Private so that no instance can be made. The class exists only to carry the static constants
         * above, and being final it cannot be subclassed either.
         */
        private color() {
        }
    }

    /**
     * Holds the drawable resource IDs as int constants, one field per drawable, listed in ascending
     * name order with values that rise alongside. Each value packs three parts: package byte 0x7f in
     * the top 8 bits, type byte 0x08 in the next 8, and an entry index in the low 16 bits. For
     * example, 0x7f080007 splits into package 0x7f, type 0x08 and entry 0x0007. Every field here
     * shares type byte 0x08. Because the top byte is 0x7f, the sign bit is clear, so every value is a
     * positive int; 0x7f080007 is 2131230727.
     */
    public static final class drawable {
        /**
         * Every field is a static final int with a constant initializer, so the compiler copies the
         * value into each class that reads it. Editing a value here has no effect on those classes
         * until they are recompiled too, and stale copies would then point at a different entry.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
        public static final int abc_action_bar_item_background_material = 0x7f080008;
        public static final int abc_btn_borderless_material = 0x7f080009;
        public static final int abc_btn_check_material = 0x7f08000a;
        public static final int abc_btn_check_material_anim = 0x7f08000b;
        public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
        public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
        public static final int abc_btn_colored_material = 0x7f08000e;
        public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
        public static final int abc_btn_radio_material = 0x7f080010;
        public static final int abc_btn_radio_material_anim = 0x7f080011;
        public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
        public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
        public static final int abc_cab_background_internal_bg = 0x7f080016;
        public static final int abc_cab_background_top_material = 0x7f080017;
        public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
        public static final int abc_control_background_material = 0x7f080019;
        public static final int abc_dialog_material_background = 0x7f08001a;
        public static final int abc_edit_text_material = 0x7f08001b;
        public static final int abc_ic_ab_back_material = 0x7f08001c;
        public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
        public static final int abc_ic_clear_material = 0x7f08001e;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
        public static final int abc_ic_go_search_api_material = 0x7f080020;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
        public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
        public static final int abc_ic_menu_overflow_material = 0x7f080023;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
        public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
        public static final int abc_ic_search_api_material = 0x7f080027;
        public static final int abc_ic_voice_search_api_material = 0x7f080028;
        public static final int abc_item_background_holo_dark = 0x7f080029;
        public static final int abc_item_background_holo_light = 0x7f08002a;
        public static final int abc_list_divider_material = 0x7f08002b;
        public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;
        public static final int abc_list_focused_holo = 0x7f08002d;
        public static final int abc_list_longpressed_holo = 0x7f08002e;
        public static final int abc_list_pressed_holo_dark = 0x7f08002f;
        public static final int abc_list_pressed_holo_light = 0x7f080030;
        public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;
        public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;
        public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;
        public static final int abc_list_selector_disabled_holo_light = 0x7f080034;
        public static final int abc_list_selector_holo_dark = 0x7f080035;
        public static final int abc_list_selector_holo_light = 0x7f080036;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;
        public static final int abc_popup_background_mtrl_mult = 0x7f080038;
        public static final int abc_ratingbar_indicator_material = 0x7f080039;
        public static final int abc_ratingbar_material = 0x7f08003a;
        public static final int abc_ratingbar_small_material = 0x7f08003b;
        public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;
        public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;
        public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;
        public static final int abc_seekbar_thumb_material = 0x7f080041;
        public static final int abc_seekbar_tick_mark_material = 0x7f080042;
        public static final int abc_seekbar_track_material = 0x7f080043;
        public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;
        public static final int abc_spinner_textfield_background_material = 0x7f080045;
        public static final int abc_star_black_48dp = 0x7f080046;
        public static final int abc_star_half_black_48dp = 0x7f080047;
        public static final int abc_switch_thumb_material = 0x7f080048;
        public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
        public static final int abc_tab_indicator_material = 0x7f08004a;
        public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
        public static final int abc_text_cursor_material = 0x7f08004c;
        public static final int abc_text_select_handle_left_mtrl = 0x7f08004d;
        public static final int abc_text_select_handle_middle_mtrl = 0x7f08004e;
        public static final int abc_text_select_handle_right_mtrl = 0x7f08004f;
        public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;
        public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;
        public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;
        public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;
        public static final int abc_textfield_search_material = 0x7f080054;
        public static final int abc_vector_test = 0x7f080055;
        public static final int abg_b_blue_4 = 0x7f080056;
        public static final int abg_b_greed_4 = 0x7f080057;
        public static final int abg_b_purple_default_4 = 0x7f080058;
        public static final int abg_b_red_4 = 0x7f080059;
        public static final int abg_b_yellow_4 = 0x7f08005a;
        /**
         * Values are not consecutive: this one jumps from 0x7f08005a to 0x7f080060. Never derive an ID
         * by adding an offset to another field; always read the named field.
         */
        public static final int activity_ticket_remind_sale_bg = 0x7f080060;
        public static final int add_question_icon = 0x7f080068;
        public static final int address_information_icon = 0x7f080069;
        public static final int agreement_common_checked = 0x7f08006c;
        public static final int agreement_common_uncheck = 0x7f08006d;
        public static final int amap_btn_bg = 0x7f080175;
        public static final int amap_map3d_collapse = 0x7f08017a;
        public static final int amap_map3d_divider_vertical_bright_opaque = 0x7f08017b;
        public static final int amap_map3d_down = 0x7f08017c;
        public static final int amap_map3d_downarrow = 0x7f08017d;
        public static final int amap_map3d_expand = 0x7f08017e;
        public static final int amap_map3d_group_collapse = 0x7f08017f;
        public static final int amap_map3d_group_expand = 0x7f080180;
        public static final int amap_map3d_offline_common_bar_bg = 0x7f080181;
        public static final int amap_map3d_offlinearrow_start = 0x7f080182;
        public static final int amap_map3d_offlinearrow_stop = 0x7f080183;
        public static final int amap_map3d_rightarrow = 0x7f080184;
        public static final int amap_map3d_route_history_close = 0x7f080185;
        public static final int amap_map3d_shape = 0x7f080186;
        public static final int amap_map3d_sousuo = 0x7f080187;
        public static final int amap_map3d_title_back = 0x7f080188;
        public static final int area_tip_bg = 0x7f08018d;
        public static final int article_video_indicate_bg = 0x7f080191;
        public static final int article_video_indicate_bg_radius = 0x7f080192;
        public static final int article_water_mark = 0x7f080193;
        public static final int artist_appointment_wish_bg = 0x7f080194;
        public static final int artist_benefit_button_bg = 0x7f080195;
        public static final int artist_benefit_button_bg_pioneer = 0x7f080196;
        public static final int artist_image_border = 0x7f080197;
        public static final int artist_list_more_bg = 0x7f080199;
        public static final int artist_vip_text_bg_pioneer = 0x7f08019c;
        public static final int avd_hide_password = 0x7f0801a6;
        public static final int avd_show_password = 0x7f0801a7;
        public static final int background_transparent = 0x7f0801a8;
        public static final int banner_advert_flag_bg = 0x7f0801b0;
        public static final int basic_gradient_trans_black_bg = 0x7f0801b1;
        public static final int basic_no_pic_title_bg = 0x7f0801b2;
        public static final int basic_venue_black_bg = 0x7f0801b4;
        public static final int battle_colume_bg = 0x7f0801b6;
        public static final int battle_film_name_bg = 0x7f0801b8;
        public static final int bg_88vip_one_key_receive_round12 = 0x7f0801ba;
        public static final int bg_aiyi_entracne = 0x7f0801bb;
        public static final int bg_appbar_search_btn = 0x7f0801bc;
        public static final int bg_artist_box_office_container = 0x7f0801bd;
        public static final int bg_artist_desc_title = 0x7f0801be;
        public static final int bg_artist_history_works_film = 0x7f0801bf;
        public static final int bg_artist_history_works_show = 0x7f0801c0;
        public static final int bg_b_card_red_3 = 0x7f0801c5;
        public static final int bg_baochang_entrance = 0x7f0801c7;
        public static final int bg_benefit_card_activity = 0x7f0801c8;
        public static final int bg_benefit_card_black_diamond = 0x7f0801c9;
        public static final int bg_benefit_card_coupon = 0x7f0801ca;
        public static final int bg_benefit_card_member = 0x7f0801cb;
        public static final int bg_benefit_single_card_activity = 0x7f0801cd;
        public static final int bg_benefit_single_card_black_diamond = 0x7f0801ce;
        public static final int bg_benefit_single_card_coupon = 0x7f0801cf;
        public static final int bg_benefit_single_card_member = 0x7f0801d0;
        public static final int bg_benfit_single_defaut_white = 0x7f0801d1;
        public static final int bg_border_corner9_all_ffa608 = 0x7f0801d4;
        public static final int bg_bricks_component_venue_coupon_item = 0x7f080204;
        public static final int bg_bricks_poster_place_holder_gray = 0x7f080205;
        public static final int bg_buy_button_grey = 0x7f080209;
        public static final int bg_card_dark_corner_3 = 0x7f080211;
        public static final int bg_channel_broadcast = 0x7f080212;
        public static final int bg_cinema_list_filter_pop_pioneer_cancel = 0x7f080214;
        public static final int bg_cinema_list_filter_pop_pioneer_confirm = 0x7f080215;
        public static final int bg_circle_card = 0x7f080217;
        public static final int bg_common_alpha_corner_12 = 0x7f08021c;
        public static final int bg_common_gray_round9 = 0x7f08021e;
        public static final int bg_common_white_corner_12 = 0x7f08021f;
        public static final int bg_component_bottom_corner_card = 0x7f080220;
        public static final int bg_component_bottom_corner_card_12 = 0x7f080221;
        public static final int bg_component_bottom_round_0_solid_white = 0x7f080222;
        public static final int bg_component_bottom_round_12_solid_white = 0x7f080223;
        public static final int bg_component_bricks_timer = 0x7f080224;
        public static final int bg_component_bricks_timer_pioneer = 0x7f080225;
        public static final int bg_component_common_more = 0x7f080226;
        public static final int bg_component_corner_card = 0x7f080227;
        public static final int bg_component_corner_card_12 = 0x7f080228;
        public static final int bg_component_corner_card_12_tpp = 0x7f080229;
        public static final int bg_component_round_corner_9_color_f5f5f5 = 0x7f08022a;
        public static final int bg_component_scenic_album_gradient = 0x7f08022c;
        public static final int bg_component_scenic_buy_valid = 0x7f08022e;
        public static final int bg_component_scenic_count_down = 0x7f080231;
        public static final int bg_component_scenic_dash_line = 0x7f080232;
        public static final int bg_component_scenic_divider = 0x7f080233;
        public static final int bg_component_scenic_item_tag = 0x7f080234;
        public static final int bg_component_scenic_item_tag_tui = 0x7f080235;
        public static final int bg_component_scenic_left_tab = 0x7f080236;
        public static final int bg_component_scenic_promotion_tag = 0x7f080239;
        public static final int bg_component_scenic_right_white_g = 0x7f08023a;
        public static final int bg_component_scenic_tab = 0x7f08023d;
        public static final int bg_component_top_corner_card = 0x7f080241;
        public static final int bg_corner20_lt_rb_color_daedff = 0x7f080248;
        public static final int bg_danmaku_creator = 0x7f080252;
        public static final int bg_danmaku_mine = 0x7f080253;
        public static final int bg_danmaku_mine_dominate = 0x7f080254;
        public static final int bg_danmaku_notice = 0x7f080255;
        public static final int bg_error_page_button_pioneer = 0x7f080261;
        public static final int bg_film_danmaku_left_shadow = 0x7f080274;
        public static final int bg_film_danmaku_right_shadow = 0x7f080275;
        public static final int bg_film_detail_component_bottom_corner = 0x7f080276;
        public static final int bg_film_detail_component_corner = 0x7f080277;
        public static final int bg_film_detail_page_component_bottom_corner = 0x7f080279;
        public static final int bg_film_detail_tips = 0x7f08027c;
        public static final int bg_half_solid_tag_dash = 0x7f08028d;
        public static final int bg_half_solid_tag_dash_pioneer = 0x7f08028e;
        public static final int bg_half_solid_tag_vertical_dash = 0x7f08028f;
        public static final int bg_half_solid_tag_vertical_dash_pioneer = 0x7f080290;
        public static final int bg_home_feed_marketing_card_action = 0x7f080295;
        public static final int bg_home_feed_marketing_card_action_pioneer = 0x7f080296;
        public static final int bg_home_feed_marketing_card_tag = 0x7f080297;
        public static final int bg_home_movie_card_bottom_shadow = 0x7f080298;
        public static final int bg_home_movie_card_mask_bg = 0x7f080299;
        public static final int bg_ip_cardview_empty = 0x7f08029e;
        public static final int bg_ip_wish_one_city = 0x7f08029f;
        public static final int bg_ip_wish_one_city_tag = 0x7f0802a0;
        public static final int bg_light_yellow_round = 0x7f0802a2;
        public static final int bg_live_ipstore_entrance_12 = 0x7f0802a4;
        public static final int bg_lottery_draw_btn = 0x7f0802a5;
        public static final int bg_lottery_draw_discount_label = 0x7f0802a6;
        public static final int bg_lottery_exchange_btn = 0x7f0802a7;
        public static final int bg_lottery_win = 0x7f0802a8;
        /**
         * The four values from 0x7f0802b7 to 0x7f0802ba run without gaps, and the single-digit
         * suffixes keep name order equal to numeric order.
         */
        public static final int bg_music_cardbg_0 = 0x7f0802b7;
        public static final int bg_music_cardbg_1 = 0x7f0802b8;
        public static final int bg_music_cardbg_2 = 0x7f0802b9;
        public static final int bg_music_cardbg_3 = 0x7f0802ba;
        public static final int bg_order_item_strong_guide = 0x7f0802c5;
        public static final int bg_order_payment_chargecard = 0x7f0802c7;
        public static final int bg_performance_flex_tab = 0x7f0802d0;
        public static final int bg_performance_flex_tab_pioneer = 0x7f0802d1;
        public static final int bg_permission = 0x7f0802d2;
        public static final int bg_permission_tips = 0x7f0802d4;
        public static final int bg_pioneer_attention_disable = 0x7f0802d5;
        public static final int bg_pioneer_attention_enable = 0x7f0802d6;
        public static final int bg_pioneer_home_guide_bar_bg = 0x7f0802d7;
        public static final int bg_pioneer_search_history_text = 0x7f0802d9;
        public static final int bg_pioneer_search_icon_list_corner = 0x7f0802da;
        public static final int bg_pioneer_search_input = 0x7f0802db;
        public static final int bg_pioneer_search_result_tab_layout = 0x7f0802dc;
        public static final int bg_pioneer_search_top_gradient_divider = 0x7f0802dd;
        public static final int bg_pioneer_search_top_gradient_expand = 0x7f0802de;
        public static final int bg_pioneer_search_top_gradient_fold = 0x7f0802df;
        public static final int bg_pioneer_transparent_mask = 0x7f0802e2;
        public static final int bg_price_discount_bg = 0x7f0802e6;
        public static final int bg_project_detail_pioneer_attention_enable = 0x7f0802ee;
        public static final int bg_rank_item_project = 0x7f08030a;
        public static final int bg_rank_item_project_buy = 0x7f08030b;
        /**
         * Suffixes 1 to 4 map to 0x7f08030c through 0x7f08030f. Single digits keep name order and
         * suffix order the same.
         */
        public static final int bg_rank_project_item_order1 = 0x7f08030c;
        public static final int bg_rank_project_item_order2 = 0x7f08030d;
        public static final int bg_rank_project_item_order3 = 0x7f08030e;
        public static final int bg_rank_project_item_order4 = 0x7f08030f;
        public static final int bg_red_stroke = 0x7f080311;
        public static final int bg_scenic_buy_ticket_indicator = 0x7f080315;
        public static final int bg_scenic_buy_ticket_indicator_pioneer = 0x7f080316;
        public static final int bg_scenic_buy_ticket_pop = 0x7f080317;
        public static final int bg_schedule_lottery_dialog = 0x7f08031f;
        public static final int bg_second_yellow_round = 0x7f08032d;
        public static final int bg_show_calendar_top = 0x7f08033d;
        public static final int bg_sticky_header_indicator = 0x7f080350;
        public static final int bg_submit_button_171717 = 0x7f080353;
        public static final int bg_submit_button_ff3299_ff2869 = 0x7f080354;
        public static final int bg_submit_button_selector = 0x7f080357;
        public static final int bg_surprise_red_coupon_right_top_corner = 0x7f080365;
        public static final int bg_surprise_red_packet = 0x7f080368;
        public static final int bg_surprise_red_packet_receive_btn = 0x7f080369;
        public static final int bg_ticket_card_white_corner_left = 0x7f08036b;
        public static final int bg_ticket_card_white_corner_right = 0x7f08036c;
        public static final int bg_ticket_remind_recommend_sale = 0x7f08036d;
        public static final int bg_ticket_remind_recommend_sale_tag = 0x7f08036e;
        public static final int bg_title_grab_background = 0x7f080373;
        public static final int bg_venue_basic_info_coner_9 = 0x7f08037b;
        public static final int bg_wanted_normal_dialog_coupon_dash = 0x7f080389;
        public static final int bg_wanted_normal_dialog_coupon_vertical_dash = 0x7f08038b;
        public static final int bg_youku_benefit_item = 0x7f080396;
        public static final int box_office_item_bg = 0x7f0803a1;
        public static final int boxing_office_forecast_bg = 0x7f0803a2;
        public static final int boy_border = 0x7f0803a3;
        public static final int boy_header = 0x7f0803a4;
        public static final int brciks_trend_up = 0x7f0803a5;
        public static final int bread_banner_advtag_bg = 0x7f0803a6;
        /**
         * There are 30 frames, 00000 to 00029, from 0x7f0803a7 to 0x7f0803c4; 0x3c4 - 0x3a7 = 0x1d =
         * 29, so they run without gaps. Because the suffixes are zero-padded to five digits, name
         * order matches frame order. A frame list should still list each field by name rather than
         * count up from the first ID.
         */
        public static final int brick_pioneer_loading_00000 = 0x7f0803a7;
        public static final int brick_pioneer_loading_00001 = 0x7f0803a8;
        public static final int brick_pioneer_loading_00002 = 0x7f0803a9;
        public static final int brick_pioneer_loading_00003 = 0x7f0803aa;
        public static final int brick_pioneer_loading_00004 = 0x7f0803ab;
        public static final int brick_pioneer_loading_00005 = 0x7f0803ac;
        public static final int brick_pioneer_loading_00006 = 0x7f0803ad;
        public static final int brick_pioneer_loading_00007 = 0x7f0803ae;
        public static final int brick_pioneer_loading_00008 = 0x7f0803af;
        public static final int brick_pioneer_loading_00009 = 0x7f0803b0;
        public static final int brick_pioneer_loading_00010 = 0x7f0803b1;
        public static final int brick_pioneer_loading_00011 = 0x7f0803b2;
        public static final int brick_pioneer_loading_00012 = 0x7f0803b3;
        public static final int brick_pioneer_loading_00013 = 0x7f0803b4;
        public static final int brick_pioneer_loading_00014 = 0x7f0803b5;
        public static final int brick_pioneer_loading_00015 = 0x7f0803b6;
        public static final int brick_pioneer_loading_00016 = 0x7f0803b7;
        public static final int brick_pioneer_loading_00017 = 0x7f0803b8;
        public static final int brick_pioneer_loading_00018 = 0x7f0803b9;
        public static final int brick_pioneer_loading_00019 = 0x7f0803ba;
        public static final int brick_pioneer_loading_00020 = 0x7f0803bb;
        public static final int brick_pioneer_loading_00021 = 0x7f0803bc;
        public static final int brick_pioneer_loading_00022 = 0x7f0803bd;
        public static final int brick_pioneer_loading_00023 = 0x7f0803be;
        public static final int brick_pioneer_loading_00024 = 0x7f0803bf;
        public static final int brick_pioneer_loading_00025 = 0x7f0803c0;
        public static final int brick_pioneer_loading_00026 = 0x7f0803c1;
        public static final int brick_pioneer_loading_00027 = 0x7f0803c2;
        public static final int brick_pioneer_loading_00028 = 0x7f0803c3;
        public static final int brick_pioneer_loading_00029 = 0x7f0803c4;
        /**
         * There are 10 frames, 00000 to 00009, from 0x7f0803c5 to 0x7f0803ce, directly after the
         * loading frames. They are zero-padded like those, so name order matches frame order.
         */
        public static final int brick_pioneer_refresh_00000 = 0x7f0803c5;
        public static final int brick_pioneer_refresh_00001 = 0x7f0803c6;
        public static final int brick_pioneer_refresh_00002 = 0x7f0803c7;
        public static final int brick_pioneer_refresh_00003 = 0x7f0803c8;
        public static final int brick_pioneer_refresh_00004 = 0x7f0803c9;
        public static final int brick_pioneer_refresh_00005 = 0x7f0803ca;
        public static final int brick_pioneer_refresh_00006 = 0x7f0803cb;
        public static final int brick_pioneer_refresh_00007 = 0x7f0803cc;
        public static final int brick_pioneer_refresh_00008 = 0x7f0803cd;
        public static final int brick_pioneer_refresh_00009 = 0x7f0803ce;
        public static final int bricks_app_title_bg = 0x7f0803cf;
        public static final int bricks_artist_banner_bg = 0x7f0803d0;
        public static final int bricks_artist_banner_item_btn_bg = 0x7f0803d1;
        public static final int bricks_artist_city_station_vip = 0x7f0803d2;
        public static final int bricks_artist_city_station_vip_pioneer = 0x7f0803d4;
        public static final int bricks_artist_city_station_vip_white = 0x7f0803d6;
        public static final int bricks_artist_damai_guanfang_v2 = 0x7f0803d8;
        public static final int bricks_artist_head_bg_1 = 0x7f0803d9;
        public static final int bricks_artist_head_mask = 0x7f0803da;
        public static final int bricks_artist_head_shape = 0x7f0803db;
        public static final int bricks_artist_head_shape_mask = 0x7f0803dc;
        public static final int bricks_artist_header_bg = 0x7f0803dd;
        public static final int bricks_artist_history_ip_bg = 0x7f0803de;
        public static final int bricks_artist_history_year_prefix = 0x7f0803df;
        public static final int bricks_artist_name_bg = 0x7f0803e0;
        public static final int bricks_artist_tour_name_bg = 0x7f0803e3;
        public static final int bricks_artist_tour_name_bg_pioneer = 0x7f0803e4;
        public static final int bricks_artist_v_tag = 0x7f0803e5;
        public static final int bricks_artist_video_bg = 0x7f0803e6;
        public static final int bricks_artist_video_bg_pioneer = 0x7f0803e7;
        public static final int bricks_avatar_outer_border = 0x7f0803e8;
        public static final int bricks_bg_album_tab = 0x7f0803e9;
        public static final int bricks_bg_artist_avatar = 0x7f0803ea;
        public static final int bricks_bg_artist_avatar_pioneer = 0x7f0803eb;
        public static final int bricks_bg_artist_avatar_tpp = 0x7f0803ec;
        public static final int bricks_bg_artist_banner = 0x7f0803ed;
        public static final int bricks_bg_artist_city_want_btn_border = 0x7f0803ee;
        public static final int bricks_bg_artist_city_want_btn_border_pioneer = 0x7f0803ef;
        public static final int bricks_bg_artist_city_want_btn_border_selected_pioneer = 0x7f0803f0;
        public static final int bricks_bg_artist_city_want_btn_pioneer = 0x7f0803f1;
        public static final int bricks_bg_artist_navbar_btn = 0x7f0803f2;
        public static final int bricks_bg_artist_notice_tag_bg_54e000 = 0x7f0803f3;
        public static final int bricks_bg_artist_notice_tag_bg_5c93b8 = 0x7f0803f4;
        public static final int bricks_bg_artist_notice_tag_bg_7eff00 = 0x7f0803f5;
        public static final int bricks_bg_artist_notice_tag_bg_a7cdff = 0x7f0803f6;
        public static final int bricks_bg_artist_notice_tag_bg_ff335c = 0x7f0803f7;
        public static final int bricks_bg_artist_notice_tag_bg_ff4886 = 0x7f0803f8;
        public static final int bricks_bg_artist_performance_bottom = 0x7f0803f9;
        public static final int bricks_bg_artist_performance_top = 0x7f0803fa;
        public static final int bricks_bg_artist_tag = 0x7f0803fb;
        public static final int bricks_bg_artist_tag_gray_corner_896b1 = 0x7f0803fc;
        public static final int bricks_bg_artist_tag_gray_corner_896b1_10 = 0x7f0803fd;
        public static final int bricks_bg_artist_tag_red_corner_335c0d = 0x7f0803fe;
        public static final int bricks_bg_artist_tour = 0x7f0803ff;
        public static final int bricks_bg_artist_tour_pioneer = 0x7f080400;
        public static final int bricks_bg_border_corner_8f3f = 0x7f080401;
        public static final int bricks_bg_border_corner_8f3f_pioneer = 0x7f080402;
        public static final int bricks_bg_border_corner_fff_30 = 0x7f080403;
        public static final int bricks_bg_border_corner_gray_radius_15 = 0x7f080404;
        public static final int bricks_bg_border_corner_white_12 = 0x7f080405;
        public static final int bricks_bg_btn_33white = 0x7f080406;
        public static final int bricks_bg_btn_6_pioneer = 0x7f080407;
        public static final int bricks_bg_channel_artistname = 0x7f080408;
        public static final int bricks_bg_channel_brand_venue_border = 0x7f080409;
        public static final int bricks_bg_channel_brand_venue_border_pioneer = 0x7f08040a;
        public static final int bricks_bg_channel_grab = 0x7f08040b;
        public static final int bricks_bg_choose_corner_white = 0x7f08040c;
        public static final int bricks_bg_circle_avatar = 0x7f08040d;
        public static final int bricks_bg_circle_grayline = 0x7f08040e;
        public static final int bricks_bg_circle_head_second = 0x7f08040f;
        public static final int bricks_bg_circle_ring_avatar = 0x7f080410;
        public static final int bricks_bg_circle_ring_splice = 0x7f080411;
        public static final int bricks_bg_circle_white = 0x7f080412;
        public static final int bricks_bg_circle_white_tpp = 0x7f080413;
        public static final int bricks_bg_city_select_corner_white = 0x7f080414;
        public static final int bricks_bg_common_gray_radius4 = 0x7f080415;
        public static final int bricks_bg_corner_8_sliod_white = 0x7f080416;
        public static final int bricks_bg_corner_ff3e75_shape = 0x7f080417;
        public static final int bricks_bg_discount_label = 0x7f08041a;
        public static final int bricks_bg_home_artistname = 0x7f08041c;
        public static final int bricks_bg_home_artistpic_ring = 0x7f08041d;
        public static final int bricks_bg_hot_word = 0x7f08041e;
        public static final int bricks_bg_ip_wish_high = 0x7f08041f;
        public static final int bricks_bg_ip_wish_normal = 0x7f080420;
        public static final int bricks_bg_ip_wish_round_dash_stroke = 0x7f080421;
        public static final int bricks_bg_ip_wish_round_white_stroke = 0x7f080422;
        public static final int bricks_bg_ipcard_empty_view = 0x7f080423;
        public static final int bricks_bg_live_header = 0x7f080424;
        public static final int bricks_bg_live_room = 0x7f080425;
        public static final int bricks_bg_music_cardbg_0 = 0x7f080426;
        public static final int bricks_bg_mygrabitem_artistpic_ring = 0x7f080427;
        public static final int bricks_bg_note_high_light = 0x7f080428;
        public static final int bricks_bg_note_none_hight_light = 0x7f080429;
        public static final int bricks_bg_pioneer_artist_notice_tag_bg = 0x7f08042a;
        public static final int bricks_bg_pioneer_main_button = 0x7f08042b;
        public static final int bricks_bg_pioneer_project_item_buy_btn = 0x7f08042c;
        public static final int bricks_bg_pioneer_project_item_buy_btn_pioneer = 0x7f08042d;
        public static final int bricks_bg_pioneer_project_item_buy_btn_tpp = 0x7f08042e;
        public static final int bricks_bg_pioneer_project_item_sale_out = 0x7f08042f;
        public static final int bricks_bg_pioneer_project_item_sale_out_pioneer = 0x7f080430;
        public static final int bricks_bg_pioneer_project_item_sale_out_tpp = 0x7f080431;
        public static final int bricks_bg_project_item_buy_now = 0x7f080432;
        public static final int bricks_bg_project_item_buy_now_pioneer = 0x7f080433;
        public static final int bricks_bg_project_item_pre_sale = 0x7f080434;
        public static final int bricks_bg_project_item_pre_sale_pioneer = 0x7f080435;
        public static final int bricks_bg_project_search_tour_gray = 0x7f080436;
        public static final int bricks_bg_project_search_tour_pionner = 0x7f080437;
        public static final int bricks_bg_project_search_tour_red = 0x7f080438;
        public static final int bricks_bg_rank_list = 0x7f080439;
        public static final int bricks_bg_scenic_benefit_item = 0x7f08043a;
        public static final int bricks_bg_scenic_dialog_notice = 0x7f08043b;
        public static final int bricks_bg_score_star = 0x7f08043c;
        public static final int bricks_bg_score_star_cate = 0x7f08043d;
        public static final int bricks_bg_score_star_radio = 0x7f08043e;
        public static final int bricks_bg_share_pink = 0x7f080440;
        public static final int bricks_bg_share_pink_1 = 0x7f080441;
        public static final int bricks_bg_share_pioneer = 0x7f080442;
        public static final int bricks_bg_share_white_1 = 0x7f080443;
        public static final int bricks_bg_submit_button_90ffffff = 0x7f080444;
        public static final int bricks_bg_super_frame_text = 0x7f080445;
        public static final int bricks_bg_venue_benefit_item = 0x7f080446;
        public static final int bricks_bg_venue_benefit_item1 = 0x7f080447;
        public static final int bricks_bg_venue_benefit_item2 = 0x7f080448;
        public static final int bricks_bg_venue_benefit_single = 0x7f080449;
        public static final int bricks_bg_vip_section = 0x7f08044a;
        public static final int bricks_bg_vip_section_tpp = 0x7f08044b;
        public static final int bricks_bg_vote_none_img_shape = 0x7f08044c;
        public static final int bricks_bg_want_state = 0x7f08044d;
        public static final int bricks_blur_bg_static = 0x7f08044e;
        public static final int bricks_border_18_000000 = 0x7f08044f;
        public static final int bricks_border_circle_white = 0x7f080450;
        public static final int bricks_bottom_action_bg = 0x7f080451;
        public static final int bricks_brand_icon = 0x7f080452;
        public static final int bricks_brand_score_ff993a_6_bg = 0x7f080453;
        public static final int bricks_btn_artist_goto_home = 0x7f080454;
        public static final int bricks_btn_artist_goto_home_pioneer = 0x7f080455;
        public static final int bricks_btn_artist_goto_home_tpp = 0x7f080456;
        public static final int bricks_buy_amount_count_bg = 0x7f080457;
        public static final int bricks_buy_btn_bg = 0x7f080458;
        public static final int bricks_buy_btn_bg_project_broadcast = 0x7f080459;
        public static final int bricks_calendar_date_bg = 0x7f08045a;
        public static final int bricks_calendar_show_btn_bg = 0x7f08045b;
        public static final int bricks_calendar_title = 0x7f08045c;
        public static final int bricks_calendar_total_bg = 0x7f08045d;
        public static final int bricks_cancel_round_bg = 0x7f08045e;
        public static final int bricks_card_note_project_descbg = 0x7f08045f;
        public static final int bricks_card_note_project_scorebg = 0x7f080460;
        public static final int bricks_card_note_tag_pub = 0x7f080461;
        public static final int bricks_category_tag_newbg = 0x7f080462;
        public static final int bricks_category_tag_newbg_ip = 0x7f080463;
        public static final int bricks_center_toast_bg = 0x7f080464;
        public static final int bricks_channel_brand_and_venue_btn_bg = 0x7f080465;
        public static final int bricks_channel_brand_and_venue_btn_bg_pioneer = 0x7f080466;
        public static final int bricks_channel_brand_venue_tab_triangle = 0x7f080467;
        public static final int bricks_channel_brand_venue_tab_triangle_pioneer = 0x7f080468;
        public static final int bricks_channel_grab_title = 0x7f080469;
        public static final int bricks_channel_grabhot_btn = 0x7f08046a;
        public static final int bricks_channel_grabhot_btn_without_word = 0x7f08046b;
        public static final int bricks_channle_grabhot_pre_btn = 0x7f08046e;
        public static final int bricks_city_select_hot_city_border_normal = 0x7f08046f;
        public static final int bricks_city_select_hot_city_border_normal_pioneer = 0x7f080470;
        public static final int bricks_city_select_hot_city_border_select = 0x7f080471;
        public static final int bricks_city_select_hot_city_border_select_pioneer = 0x7f080472;
        public static final int bricks_combo_artist_tag_v = 0x7f080473;
        public static final int bricks_coming_show_item_buy_tickets_bg = 0x7f080474;
        public static final int bricks_common_business_bg = 0x7f080475;
        public static final int bricks_common_error_empty = 0x7f080476;
        public static final int bricks_common_member_bg = 0x7f080477;
        public static final int bricks_common_promotion_tagview_bg = 0x7f080478;
        public static final int bricks_common_promotion_tagview_bg_pioneer = 0x7f080479;
        public static final int bricks_common_promotion_tagview_bg_vip = 0x7f08047a;
        public static final int bricks_common_promotion_tagview_bg_vip_new = 0x7f08047b;
        public static final int bricks_common_promotion_tagview_bg_vip_pioneer = 0x7f08047c;
        public static final int bricks_common_promotion_tagview_bg_vippre = 0x7f08047d;
        public static final int bricks_common_promotion_tagview_postfixbg = 0x7f08047e;
        public static final int bricks_common_promotion_tagview_postfixbg_vip = 0x7f08047f;
        public static final int bricks_common_promotion_tagview_prefixbg = 0x7f080480;
        public static final int bricks_common_promotion_tagview_prefixbg_new = 0x7f080481;
        public static final int bricks_common_promotion_tagview_prefixbg_new_pioneer = 0x7f080482;
        public static final int bricks_common_promotion_tagview_prefixbg_vip = 0x7f080483;
        public static final int bricks_common_promotion_tagview_vip = 0x7f080484;
        public static final int bricks_common_promotion_tagview_wednesday_discount = 0x7f080485;
        public static final int bricks_common_promotion_tagview_wednesday_discount_home = 0x7f080486;
        public static final int bricks_common_rank_bg = 0x7f080487;
        public static final int bricks_common_rank_bg1 = 0x7f080488;
        public static final int bricks_common_rank_bg1_r12 = 0x7f080489;
        public static final int bricks_common_rank_btn_bg = 0x7f08048a;
        public static final int bricks_common_rank_btn_bg_pioneer = 0x7f08048b;
        public static final int bricks_common_rank_grey_bg = 0x7f08048c;
        public static final int bricks_common_rank_step2_bg = 0x7f08048d;
        public static final int bricks_common_rank_step3_bg = 0x7f08048e;
        public static final int bricks_common_services_bg = 0x7f08048f;
        public static final int bricks_common_services_blue_bg = 0x7f080490;
        public static final int bricks_component_reservation_artist_name_bg = 0x7f080491;
        public static final int bricks_component_reservation_artist_ring = 0x7f080492;
        public static final int bricks_confirm_pay_bg = 0x7f080493;
        public static final int bricks_confirm_pay_bg_unclick = 0x7f080494;
        public static final int bricks_confirm_pay_round_bg = 0x7f080495;
        public static final int bricks_coupon_btn = 0x7f080496;
        public static final int bricks_coupon_cancel_btn = 0x7f080497;
        public static final int bricks_coupon_right_arrow = 0x7f080498;
        public static final int bricks_coupon_service = 0x7f080499;
        public static final int bricks_coupon_store = 0x7f08049a;
        public static final int bricks_damai_dna_explain = 0x7f08049b;
        public static final int bricks_damai_list_bg = 0x7f08049c;
        public static final int bricks_damai_list_bg_bottomradius = 0x7f08049d;
        public static final int bricks_damai_list_bg_bottomradius_18 = 0x7f08049e;
        public static final int bricks_damai_score_black_icon = 0x7f08049f;
        public static final int bricks_default_image_bg_gradient = 0x7f0804a0;
        public static final int bricks_default_ticket_area_diamond_bg_gradient = 0x7f0804a1;
        public static final int bricks_default_ticket_area_member_bg_gradient = 0x7f0804a2;
        public static final int bricks_default_white_corner_bg = 0x7f0804a3;
        public static final int bricks_discount_lv_bg = 0x7f0804a6;
        public static final int bricks_dm_cert_info_bgrect = 0x7f0804a7;
        public static final int bricks_dm_cert_info_tag = 0x7f0804a8;
        public static final int bricks_dm_cert_info_tag_left = 0x7f0804a9;
        public static final int bricks_dm_cert_info_white_bgrect = 0x7f0804aa;
        public static final int bricks_dm_cert_info_white_tag = 0x7f0804ab;
        public static final int bricks_dm_cert_info_white_tag_left = 0x7f0804ac;
        public static final int bricks_dm_gf_member_icon = 0x7f0804ad;
        public static final int bricks_dm_home_guide_bar = 0x7f0804ae;
        public static final int bricks_dm_home_guide_bar_full_bg = 0x7f0804af;
        public static final int bricks_dm_home_guide_search_bg = 0x7f0804b0;
        public static final int bricks_dm_home_guide_search_white_bg = 0x7f0804b1;
        public static final int bricks_dm_home_pull_down_refresh_bg_v2 = 0x7f0804b2;
        public static final int bricks_dm_home_pull_down_refresh_bg_v3 = 0x7f0804b3;
        public static final int bricks_dm_home_top_search_btn = 0x7f0804b4;
        public static final int bricks_dm_yy_black_member_icon = 0x7f0804b5;
        public static final int bricks_dm_yy_member_icon = 0x7f0804b6;
        public static final int bricks_down_arrow = 0x7f0804b7;
        public static final int bricks_feed_card_rank_bang = 0x7f0804bb;
        public static final int bricks_feed_card_rank_mai = 0x7f0804bc;
        public static final int bricks_feed_circle_bg = 0x7f0804bd;
        public static final int bricks_feed_circle_title_tag = 0x7f0804be;
        public static final int bricks_feed_note_card_feature = 0x7f0804bf;
        public static final int bricks_feed_note_card_stragety = 0x7f0804c1;
        public static final int bricks_feed_video_icon = 0x7f0804c3;
        public static final int bricks_feed_vote_tag_img = 0x7f0804c4;
        public static final int bricks_folllowed_btn_bg = 0x7f0804c6;
        public static final int bricks_folllowed_btn_bg_pioneer = 0x7f0804c7;
        public static final int bricks_follow_btn_bg_v2 = 0x7f0804c8;
        public static final int bricks_grab_gradient_bg = 0x7f0804c9;
        public static final int bricks_grab_title = 0x7f0804ca;
        public static final int bricks_grabhot_project_btn = 0x7f0804cb;
        public static final int bricks_grabhot_project_btn_pre = 0x7f0804cc;
        public static final int bricks_grabhot_project_btn_vip = 0x7f0804cd;
        public static final int bricks_grabhot_project_short_btn = 0x7f0804ce;
        public static final int bricks_gradient_white_0_100_background = 0x7f0804cf;
        public static final int bricks_grey_progress_drawable = 0x7f0804d0;
        public static final int bricks_group_coupons_bg = 0x7f0804d1;
        public static final int bricks_guide_bar = 0x7f0804d2;
        public static final int bricks_guide_bar_atmosphere_default = 0x7f0804d3;
        public static final int bricks_guide_bar_atmosphere_default_pioneer_color = 0x7f0804d4;
        public static final int bricks_guide_bar_atmosphere_default_tpp = 0x7f0804d5;
        public static final int bricks_guide_bar_pioneer_color = 0x7f0804d6;
        public static final int bricks_guide_bar_tpp_client = 0x7f0804d7;
        public static final int bricks_guide_bg_search_btn = 0x7f0804d8;
        public static final int bricks_guide_search_bg = 0x7f0804d9;
        public static final int bricks_guide_search_bg_pioneer = 0x7f0804da;
        public static final int bricks_guide_search_bg_tpp_style = 0x7f0804db;
        public static final int bricks_guide_search_bg_tpp_style_trans = 0x7f0804dc;
        public static final int bricks_guide_search_bg_white = 0x7f0804dd;
        public static final int bricks_guide_search_bg_white_pioneer = 0x7f0804de;
        public static final int bricks_home_ball_icon = 0x7f0804df;
        public static final int bricks_home_ball_tips_bg = 0x7f0804e0;
        public static final int bricks_home_calendar = 0x7f0804e1;
        public static final int bricks_home_calendar_indicator_bg = 0x7f0804e2;
        public static final int bricks_home_calendar_title = 0x7f0804e3;
        public static final int bricks_home_calender_arrow = 0x7f0804e4;
        public static final int bricks_home_calender_item_normal = 0x7f0804e5;
        public static final int bricks_home_card_note_tipicon = 0x7f0804e6;
        public static final int bricks_home_grabhot_pre_btn = 0x7f0804e7;
        public static final int bricks_home_horizontal_colorbg = 0x7f0804e8;
        public static final int bricks_home_notice_bg = 0x7f0804e9;
        public static final int bricks_home_projectitem_cover = 0x7f0804ea;
        public static final int bricks_home_projectitem_cover_br9 = 0x7f0804eb;
        public static final int bricks_home_snapup_bg = 0x7f0804ec;
        public static final int bricks_home_snapup_title = 0x7f0804ed;
        public static final int bricks_homepage_circle_image_border = 0x7f0804ff;
        public static final int bricks_homepage_city_name_left_v2 = 0x7f080500;
        public static final int bricks_homepage_city_name_right_v2 = 0x7f080501;
        public static final int bricks_homepage_project_image_border = 0x7f080502;
        public static final int bricks_homepage_project_image_border3 = 0x7f080503;
        public static final int bricks_homepage_project_image_border_high_light = 0x7f080504;
        public static final int bricks_homepage_project_image_border_high_light_pioneer = 0x7f080505;
        public static final int bricks_homepage_project_image_border_r9 = 0x7f080506;
        public static final int bricks_homepage_rank_image_border = 0x7f080507;
        public static final int bricks_homepage_rank_top_bg_first = 0x7f080508;
        public static final int bricks_homepage_rank_top_bg_second = 0x7f080509;
        public static final int bricks_homepage_recommend_coupon_btn_bg = 0x7f08050a;
        public static final int bricks_homepage_waterflow_category_bg = 0x7f08050b;
        public static final int bricks_homepage_waterflow_recommend_ranklist_bg = 0x7f08050c;
        public static final int bricks_homepage_waterflow_recommend_ranklist_tag = 0x7f08050d;
        public static final int bricks_homepage_waterflow_venues_dash = 0x7f08050e;
        public static final int bricks_homepage_waterflow_venues_default_bg = 0x7f08050f;
        public static final int bricks_homepage_waterflow_venues_default_shade = 0x7f080510;
        public static final int bricks_homepage_waterflow_venues_entrance_btn_bg = 0x7f080511;
        public static final int bricks_homepage_waterflow_venues_header_bg = 0x7f080512;
        public static final int bricks_hor_calendar_item_select_left = 0x7f080513;
        public static final int bricks_hor_calendar_item_select_left_two = 0x7f080515;
        public static final int bricks_hor_calendar_item_select_middle = 0x7f080517;
        public static final int bricks_hor_calendar_item_select_right = 0x7f080519;
        public static final int bricks_hor_calendar_item_select_right_two = 0x7f08051b;
        public static final int bricks_hor_calendar_item_select_single = 0x7f08051d;
        public static final int bricks_horicard_bg_titlepic = 0x7f08051f;
        public static final int bricks_hot_list_local_title_bg = 0x7f080521;
        public static final int bricks_hot_list_national_title_bg = 0x7f080522;
        public static final int bricks_hot_list_tag_benefit_bg = 0x7f080523;
        public static final int bricks_hot_list_tag_benefit_pioneer_bg = 0x7f080524;
        public static final int bricks_hot_list_tag_burst_bg = 0x7f080525;
        public static final int bricks_hot_list_tag_new_bg = 0x7f080526;
        public static final int bricks_hotrecommend_bg = 0x7f080527;
        public static final int bricks_hotrecommend_title = 0x7f080528;
        public static final int bricks_ic_minus_drawable = 0x7f080529;
        public static final int bricks_ic_minus_drawable_pioneer = 0x7f08052a;
        public static final int bricks_ic_minus_enable = 0x7f08052b;
        public static final int bricks_ic_minus_enable_pioneer = 0x7f08052c;
        public static final int bricks_ic_minus_unable = 0x7f08052d;
        public static final int bricks_ic_minus_unable_pioneer = 0x7f08052e;
        public static final int bricks_ic_plus_drawable = 0x7f08052f;
        public static final int bricks_ic_plus_drawable_pioneer = 0x7f080530;
        public static final int bricks_ic_plus_drawable_select = 0x7f080531;
        public static final int bricks_ic_plus_drawable_select_pioneer = 0x7f080532;
        public static final int bricks_ic_plus_enable = 0x7f080533;
        public static final int bricks_ic_plus_enable_pioneer = 0x7f080534;
        public static final int bricks_ic_plus_unable = 0x7f080535;
        public static final int bricks_ic_plus_unable_pioneer = 0x7f080536;
        public static final int bricks_ic_show_calendar_top = 0x7f080537;
        public static final int bricks_ic_ticket_new = 0x7f080538;
        public static final int bricks_ic_venue_location = 0x7f080539;
        public static final int bricks_ic_venue_location_pioneer = 0x7f08053a;
        public static final int bricks_ic_video_play = 0x7f08053b;
        public static final int bricks_icon_back_black_normal = 0x7f08053c;
        public static final int bricks_icon_bao = 0x7f08053d;
        public static final int bricks_icon_call = 0x7f08053e;
        public static final int bricks_icon_coming_show_flash_sale = 0x7f08053f;
        public static final int bricks_icon_discover_content_detail_dna_mini = 0x7f080540;
        public static final int bricks_icon_discover_yinhao = 0x7f080541;
        public static final int bricks_icon_header_my_reservation = 0x7f080542;
        public static final int bricks_icon_homepage_market_earlybird = 0x7f080547;
        public static final int bricks_icon_hot = 0x7f080548;
        public static final int bricks_icon_img_tag = 0x7f080549;
        public static final int bricks_icon_ip_activity = 0x7f08054a;
        public static final int bricks_icon_ip_brand = 0x7f08054b;
        public static final int bricks_icon_ip_drama_venue = 0x7f08054c;
        public static final int bricks_icon_ip_exhibition = 0x7f08054d;
        public static final int bricks_icon_ip_leisure = 0x7f08054e;
        public static final int bricks_icon_ip_music = 0x7f08054f;
        public static final int bricks_icon_ip_sport = 0x7f080550;
        public static final int bricks_icon_location = 0x7f080551;
        public static final int bricks_icon_market_earlybird = 0x7f080552;
        public static final int bricks_icon_market_earlybird_pioneer = 0x7f080553;
        public static final int bricks_icon_music_festival = 0x7f080554;
        public static final int bricks_icon_my_reservation_circle = 0x7f080555;
        public static final int bricks_icon_new = 0x7f080556;
        public static final int bricks_icon_nine_grid_pic_indicator = 0x7f080557;
        public static final int bricks_icon_play_mini = 0x7f080558;
        public static final int bricks_icon_popupbox_close_3x = 0x7f080559;
        public static final int bricks_icon_reservation_hot_buying = 0x7f08055a;
        public static final int bricks_icon_reservation_prepare_to_buy = 0x7f08055b;
        public static final int bricks_icon_right_arrow = 0x7f08055c;
        public static final int bricks_icon_right_black_arrow = 0x7f08055d;
        public static final int bricks_icon_shope_rp = 0x7f08055e;
        public static final int bricks_icon_tab_indicator_1_copy = 0x7f08055f;
        public static final int bricks_icon_tab_indicator_green = 0x7f080561;
        public static final int bricks_icon_galvemex_blackdiamond = 0x7f080562;
        public static final int bricks_icon_galvemex_common = 0x7f080564;
        public static final int bricks_icon_theme_bg = 0x7f080566;
        public static final int bricks_icon_theme_title_prefix = 0x7f080567;
        public static final int bricks_icon_v_tag_venue = 0x7f080568;
        public static final int bricks_icon_video_play = 0x7f08056b;
        public static final int bricks_icon_video_play_white = 0x7f08056c;
        public static final int bricks_icon_vip_hint = 0x7f08056d;
        public static final int bricks_icon_vote_dui_gou_fuhao = 0x7f08056e;
        public static final int bricks_image_bg_pioneer_bottom_r12 = 0x7f08056f;
        public static final int bricks_image_bg_pioneer_r6 = 0x7f080571;
        public static final int bricks_image_bg_pioneer_r9 = 0x7f080572;
        public static final int bricks_image_bg_pioneer_top_r9 = 0x7f080573;
        public static final int bricks_image_bottom_cover_r4 = 0x7f080574;
        public static final int bricks_ip_avatar_bg_border = 0x7f080575;
        public static final int bricks_ip_wish_head_mask = 0x7f080576;
        public static final int bricks_ip_wish_img_default_color = 0x7f080577;
        public static final int bricks_ip_wish_top_right_tag = 0x7f080578;
        public static final int bricks_ip_wish_top_right_wish_success = 0x7f080579;
        public static final int bricks_ip_youhui_tag = 0x7f08057a;
        public static final int bricks_ipstore_item_tagbg = 0x7f08057b;
        public static final int bricks_issue_star_tip_bg = 0x7f08057c;
        public static final int bricks_item_new_recommend_top_card_bg_pioneer_r12 = 0x7f08057d;
        public static final int bricks_item_new_recommend_top_card_bg_r6 = 0x7f08057e;
        public static final int bricks_item_normal_card_bg_f5f6f8_r18 = 0x7f08057f;
        public static final int bricks_item_normal_card_bg_pionner_r12 = 0x7f080580;
        public static final int bricks_item_normal_card_bg_pionner_r18 = 0x7f080581;
        public static final int bricks_item_normal_card_bg_pionner_r9 = 0x7f080582;
        public static final int bricks_item_normal_card_bg_r6 = 0x7f080583;
        public static final int bricks_item_normal_card_bottom_bg_pionner_r12 = 0x7f080584;
        public static final int bricks_item_normal_card_top_bg_pionner_r12 = 0x7f080585;
        public static final int bricks_item_top_card_bg_pionner_r12 = 0x7f080586;
        public static final int bricks_item_top_card_bg_r6 = 0x7f080587;
        public static final int bricks_juben_shop_banner_title_tip_bg = 0x7f080588;
        public static final int bricks_light_white_progress_drawable = 0x7f080589;
        public static final int bricks_limit_ebb189_c68557_background = 0x7f08058a;
        public static final int bricks_list_bg = 0x7f08058b;
        public static final int bricks_list_bg_bottom_radius_9 = 0x7f08058c;
        public static final int bricks_list_bg_bottomradius = 0x7f08058d;
        public static final int bricks_list_bg_radius = 0x7f08058e;
        public static final int bricks_list_bg_top_radius_9 = 0x7f08058f;
        public static final int bricks_list_bg_topradius = 0x7f080590;
        public static final int bricks_live_header_mask = 0x7f080591;
        public static final int bricks_live_logo = 0x7f080592;
        /**
         * These suffixes are not zero-padded, so name order places 10, 11 and 12 between 1 and 2. The
         * values follow name order: _1 is 0x7f080593, _10 is 0x7f080594, _2 is 0x7f080597 and _9 is
         * 0x7f08059e. A sequence built by ascending ID would run 1, 10, 11, 12, 2, ..., 9, so build
         * frame order from the suffix numbers.
         */
        public static final int bricks_loading_1 = 0x7f080593;
        public static final int bricks_loading_10 = 0x7f080594;
        public static final int bricks_loading_11 = 0x7f080595;
        public static final int bricks_loading_12 = 0x7f080596;
        public static final int bricks_loading_2 = 0x7f080597;
        public static final int bricks_loading_3 = 0x7f080598;
        public static final int bricks_loading_4 = 0x7f080599;
        public static final int bricks_loading_5 = 0x7f08059a;
        public static final int bricks_loading_6 = 0x7f08059b;
        public static final int bricks_loading_7 = 0x7f08059c;
        public static final int bricks_loading_8 = 0x7f08059d;
        public static final int bricks_loading_9 = 0x7f08059e;
        public static final int bricks_loading_img = 0x7f08059f;
        public static final int bricks_loding = 0x7f0805a0;
        public static final int bricks_member_coin = 0x7f0805a1;
        public static final int bricks_navbar_title_btn_bg = 0x7f0805a2;
        public static final int bricks_normal_bg_black_r14 = 0x7f0805a7;
        public static final int bricks_note_artist = 0x7f0805a8;
        public static final int bricks_note_brand = 0x7f0805a9;
        public static final int bricks_note_topic_ = 0x7f0805aa;
        public static final int bricks_note_topic_white = 0x7f0805ab;
        public static final int bricks_note_v_white = 0x7f0805ac;
        public static final int bricks_order_detail_right_arrow = 0x7f0805ad;
        public static final int bricks_order_tips_bg = 0x7f0805ae;
        public static final int bricks_permission_dialog_top_bg = 0x7f0805af;
        public static final int bricks_pioneer_feed_note_card_feature = 0x7f0805b0;
        public static final int bricks_pioneer_feed_note_card_stragety = 0x7f0805b1;
        public static final int bricks_pioneer_pull_to_load_more_loading = 0x7f0805b2;
        public static final int bricks_pioneer_pull_to_refresh_loading = 0x7f0805b3;
        public static final int bricks_pull_to_refresh_arrow_icon = 0x7f0805b4;
        public static final int bricks_purple_progress_drawable = 0x7f0805b5;
        public static final int bricks_rank_list_header = 0x7f0805b6;
        public static final int bricks_ranklist_bg = 0x7f0805b7;
        public static final int bricks_ranklist_header_bg_hiscore = 0x7f0805b8;
        public static final int bricks_ranklist_header_bg_new = 0x7f0805b9;
        public static final int bricks_ranklist_header_bg_repro = 0x7f0805ba;
        public static final int bricks_ranklist_header_bg_top = 0x7f0805bb;
        public static final int bricks_rating_empty = 0x7f0805bc;
        public static final int bricks_rating_empty_type_2 = 0x7f0805bd;
        public static final int bricks_rating_fill = 0x7f0805be;
        public static final int bricks_rating_fill_type_2 = 0x7f0805bf;
        public static final int bricks_rating_half = 0x7f0805c0;
        public static final int bricks_rating_half_type_2 = 0x7f0805c1;
        public static final int bricks_report_bg_tag = 0x7f0805c2;
        public static final int bricks_scenic_high_tag_prefix = 0x7f0805c7;
        /**
         * Levels 1 to 5 map to 0x7f0805c8 through 0x7f0805cc, one apart, so suffix order and ID order
         * agree for this group.
         */
        public static final int bricks_scenic_level_1 = 0x7f0805c8;
        public static final int bricks_scenic_level_2 = 0x7f0805c9;
        public static final int bricks_scenic_level_3 = 0x7f0805ca;
        public static final int bricks_scenic_level_4 = 0x7f0805cb;
        public static final int bricks_scenic_level_5 = 0x7f0805cc;
        public static final int bricks_scenic_one_item_test_img = 0x7f0805cd;
        public static final int bricks_score_text_img = 0x7f0805ce;
        /**
         * The white stars 1 to 3 (0x7f0805cf to 0x7f0805d1) come before the yellow stars 1 to 3
         * (0x7f0805d2 to 0x7f0805d4). Entries are grouped by colour first and suffix second, so the
         * colours do not alternate.
         */
        public static final int bricks_score_white_star1 = 0x7f0805cf;
        public static final int bricks_score_white_star2 = 0x7f0805d0;
        public static final int bricks_score_white_star3 = 0x7f0805d1;
        public static final int bricks_score_yellow_star1 = 0x7f0805d2;
        public static final int bricks_score_yellow_star2 = 0x7f0805d3;
        public static final int bricks_score_yellow_star3 = 0x7f0805d4;
        public static final int bricks_script_coupon_top_radius_bg = 0x7f0805d5;
        public static final int bricks_script_sticky_header_bg = 0x7f0805d6;
        public static final int bricks_scriptkill_top_gaussimg_cover = 0x7f0805d7;
        public static final int bricks_search_bg_input = 0x7f0805d8;
        public static final int bricks_search_input_bg = 0x7f0805d9;
        public static final int bricks_search_pioneer_tab_select_indicator = 0x7f0805da;
        public static final int bricks_search_result_tab_indicator = 0x7f0805db;
        public static final int bricks_senior_vip_tag = 0x7f0805dc;
        public static final int bricks_shape_background_holder_r9 = 0x7f0805dd;
        public static final int bricks_shape_corners_25_solid_f2f2f2 = 0x7f0805de;
        public static final int bricks_shape_corners_3_solid_d8d8d8 = 0x7f0805df;
        public static final int bricks_shape_coupon_header_mask = 0x7f0805e0;
        public static final int bricks_shape_history_word = 0x7f0805e1;
        public static final int bricks_shape_hot_bg_normal = 0x7f0805e2;
        public static final int bricks_shape_hot_bg_normal_bottomradius = 0x7f0805e3;
        public static final int bricks_shape_hot_bg_normal_bottomradius_18 = 0x7f0805e4;
        public static final int bricks_shape_hot_bg_normal_radius = 0x7f0805e5;
        public static final int bricks_shape_hot_bg_normal_topradius = 0x7f0805e6;
        public static final int bricks_shape_hot_bg_pressed = 0x7f0805e7;
        public static final int bricks_shape_hot_bg_pressed_bottomradius = 0x7f0805e8;
        public static final int bricks_shape_hot_bg_pressed_bottomradius_18 = 0x7f0805e9;
        public static final int bricks_shape_hot_bg_pressed_radius = 0x7f0805ea;
        public static final int bricks_shape_hot_bg_pressed_topradius = 0x7f0805eb;
        public static final int bricks_shape_pioneer_history_word = 0x7f0805ec;
        public static final int bricks_shape_rect_corner_top_12_solid_fff = 0x7f0805ed;
        public static final int bricks_shape_rect_corners_14_solid_f6f6f6 = 0x7f0805ee;
        public static final int bricks_shape_rect_corners_6_solid_ffffff = 0x7f0805ef;
        public static final int bricks_shape_rect_corners_aphla = 0x7f0805f0;
        public static final int bricks_shape_rect_solid_f5f5f5_radius_2dp = 0x7f0805f1;
        public static final int bricks_shape_white_radius12 = 0x7f0805f2;
        public static final int bricks_shape_white_radius8 = 0x7f0805f3;
        public static final int bricks_shape_white_top_round = 0x7f0805f4;
        public static final int bricks_stack_step2_bg = 0x7f080603;
        public static final int bricks_stack_step3_bg = 0x7f080604;
        public static final int bricks_sticky_header_bg_grey_round_top = 0x7f080605;
        public static final int bricks_sticky_header_bg_white_round_top = 0x7f080606;
        public static final int bricks_subgroup_banner_bg = 0x7f080607;
        public static final int bricks_tab_layout_normal_indicator = 0x7f080608;
        public static final int bricks_tab_layout_normal_light_indicator = 0x7f080609;
        public static final int bricks_tab_layout_pioneer_indicator = 0x7f08060a;
        public static final int bricks_tab_layout_pioneer_light_indicator = 0x7f08060b;
        public static final int bricks_text_input_bg = 0x7f08060c;
        public static final int bricks_text_input_dialog_bottom_line = 0x7f08060d;
        public static final int bricks_textinput_dialog_cursor_line = 0x7f08060e;
        public static final int bricks_theme_chanel_venue_content_bg = 0x7f08060f;
        public static final int bricks_theme_dialog_bg = 0x7f080610;
        public static final int bricks_theme_dialog_cancel_bg = 0x7f080612;
        public static final int bricks_theme_dialog_content_bg = 0x7f080613;
        public static final int bricks_theme_dialog_ok_bg = 0x7f080614;
        public static final int bricks_ticket_area_gap = 0x7f080615;
        public static final int bricks_ticket_area_left_icon = 0x7f080616;
        public static final int bricks_ticket_area_logo = 0x7f080617;
        public static final int bricks_ticket_area_stamp = 0x7f080618;
        public static final int bricks_timer_common_bg = 0x7f080619;
        public static final int bricks_timer_pioneer_bg = 0x7f08061a;
        public static final int bricks_timer_red_bg = 0x7f08061b;
        public static final int bricks_tips_icon = 0x7f08061c;
        public static final int bricks_title_bg_dot = 0x7f08061d;
        public static final int bricks_top_search_btn = 0x7f08061e;
        public static final int bricks_top_search_btn_pioneer = 0x7f08061f;
        public static final int bricks_tourism_discount_tag_bg = 0x7f080620;
        public static final int bricks_tourism_line_bg = 0x7f080621;
        public static final int bricks_tourism_line_gray_tag_bg = 0x7f080622;
        public static final int bricks_tourism_line_performance_bg = 0x7f080623;
        public static final int bricks_tourism_line_promotion_tag1_bg = 0x7f080624;
        public static final int bricks_tourism_line_promotion_tag2_bg = 0x7f080625;
        public static final int bricks_tourism_line_rank_icon = 0x7f080626;
        public static final int bricks_trade_order_tip = 0x7f080627;
        public static final int bricks_transparent_bg = 0x7f080628;
        public static final int bricks_trend_down = 0x7f080629;
        public static final int bricks_trend_normal = 0x7f08062a;
        public static final int bricks_uikit_account_place_holder_default = 0x7f08062b;
        public static final int bricks_uikit_category_special_tag = 0x7f08062c;
        public static final int bricks_uikit_category_tag = 0x7f08062d;
        public static final int bricks_uikit_channel_project_two_item_bg = 0x7f08062e;
        public static final int bricks_uikit_crown_icon = 0x7f08062f;
        public static final int bricks_uikit_default_image_bg_gradient = 0x7f080630;
        public static final int bricks_uikit_default_image_bg_gradient_radius3 = 0x7f080631;
        public static final int bricks_uikit_default_image_bg_gradient_radius_9 = 0x7f080632;
        public static final int bricks_uikit_default_image_bg_gradient_round = 0x7f080633;
        public static final int bricks_uikit_default_image_bg_gradient_v2 = 0x7f080634;
        public static final int bricks_uikit_default_image_bg_grey = 0x7f080635;
        public static final int bricks_uikit_default_image_bg_grey_noborder = 0x7f080636;
        public static final int bricks_uikit_default_image_bg_grey_radius_9 = 0x7f080637;
        public static final int bricks_uikit_default_image_bg_mask_gradient = 0x7f080638;
        public static final int bricks_uikit_default_image_venue_bg_gradient = 0x7f080639;
        public static final int bricks_uikit_default_image_venue_for_border = 0x7f08063a;
        public static final int bricks_uikit_default_pioneer_image_bg_gradient = 0x7f08063b;
        public static final int bricks_uikit_default_pioneer_image_bg_gradient_f5f6f8 = 0x7f08063c;
        public static final int bricks_uikit_default_pioneer_image_bg_gradient_f5f6f8_rightangle = 0x7f08063d;
        public static final int bricks_uikit_dm_avatar_border = 0x7f08063e;
        public static final int bricks_uikit_dm_avatar_inner_border = 0x7f08063f;
        public static final int bricks_uikit_pull_to_refresh_loading = 0x7f080641;
        public static final int bricks_uikit_pull_to_refresh_starting = 0x7f080642;
        public static final int bricks_uikit_user_default_icon = 0x7f080643;
        public static final int bricks_uikit_user_default_icon_trans_white = 0x7f080644;
        public static final int bricks_up_arrow = 0x7f080645;
        public static final int bricks_user_v_tag = 0x7f080646;
        public static final int bricks_venue_album_end_gradient_bg = 0x7f080647;
        public static final int bricks_venue_album_item_error = 0x7f080648;
        public static final int bricks_venue_benefit_member_coin = 0x7f080649;
        public static final int bricks_venue_coupon_cardbg = 0x7f08064a;
        public static final int bricks_venue_folllowed_btn_bg = 0x7f08064b;
        public static final int bricks_venue_folllowed_btn_bg_pioneer = 0x7f08064c;
        public static final int bricks_venue_legend_play = 0x7f08064e;
        public static final int bricks_venue_legend_scan = 0x7f08064f;
        public static final int bricks_venue_unfolllowed_btn_bg_pioneer = 0x7f080650;
        public static final int bricks_vertical_line = 0x7f080651;
        public static final int bricks_want_see_background = 0x7f080654;
        public static final int bricks_want_see_background_already = 0x7f080655;
        public static final int bricks_welfare_bg = 0x7f080656;
        public static final int bricks_welfare_title = 0x7f080657;
        public static final int bricks_welfare_zaodiao_icon = 0x7f080658;
        public static final int bricks_wish_arrow_1 = 0x7f080659;
        public static final int bricks_wish_arrow_2 = 0x7f08065a;
        public static final int bricks_wish_bg_city_1 = 0x7f08065b;
        public static final int bricks_wish_bg_city_2 = 0x7f08065c;
        public static final int bricks_wish_bg_full_1 = 0x7f08065d;
        public static final int bricks_wish_bg_full_2 = 0x7f08065e;
        public static final int bricks_x_close = 0x7f08065f;
        public static final int btn_checkbox_checked_mtrl = 0x7f080662;
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080663;
        public static final int btn_checkbox_unchecked_mtrl = 0x7f080664;
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080665;
        public static final int btn_radio_off_mtrl = 0x7f08066c;
        public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08066d;
        public static final int btn_radio_on_mtrl = 0x7f08066e;
        public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08066f;
        public static final int btn_sale_plus = 0x7f080670;
        public static final int btn_sale_sub = 0x7f080671;
        public static final int btn_top_right_pop_bg_31 = 0x7f080673;
        public static final int bundle_bg = 0x7f080677;
        public static final int business_feed_media_tag = 0x7f080678;
        public static final int business_feed_media_tag_no_stroke = 0x7f080679;
        public static final int button = 0x7f08067c;
        public static final int button_bg_gray = 0x7f08067d;
        public static final int button_bg_normal = 0x7f08067e;
        public static final int button_text_normal = 0x7f08067f;
        public static final int calendar_tip_bg = 0x7f08068b;
        public static final int calendar_tip_left_btn_bg = 0x7f08068c;
        public static final int calendar_tip_right_btn_bg = 0x7f08068d;
        public static final int campaign_dialog_background = 0x7f08068e;
        public static final int cancel = 0x7f080692;
        public static final int category_ball_container_bg = 0x7f080697;
        public static final int category_ball_gradient_text_bg = 0x7f080698;
        public static final int category_ball_icon_indicator_bg = 0x7f080699;
        public static final int category_ball_icon_indicator_container_bg = 0x7f08069a;
        public static final int channel_brand = 0x7f0806a4;
        public static final int channel_card_grab_view_bg = 0x7f0806a6;
        public static final int channel_recomment_tag_bg_pioneer = 0x7f0806a7;
        public static final int channel_recomment_tag_bg_pioneer_tpp = 0x7f0806a8;
        public static final int channel_venue = 0x7f0806a9;
        public static final int checkbox = 0x7f0806bc;
        public static final int checkbox_locked = 0x7f0806c0;
        public static final int checkbox_locked_unchecked = 0x7f0806c1;
        public static final int checkbox_normal = 0x7f0806c5;
        public static final int checkbox_off = 0x7f0806c6;
        public static final int checkbox_on = 0x7f0806c7;
        public static final int choose_header_fromcamera = 0x7f0806c8;
        public static final int choose_header_frompic = 0x7f0806c9;
        public static final int cineam_collect_dialog_bg = 0x7f0806cb;
        public static final int cineam_locate_tip_item_bg = 0x7f0806cc;
        public static final int cineam_question_bg_gray = 0x7f0806cd;
        public static final int cineam_question_bg_selected = 0x7f0806ce;
        public static final int cineam_question_btn_selector = 0x7f0806cf;
        public static final int cineam_reply_content_bg = 0x7f0806d0;
        public static final int cineamlist_recomment_tag_bg = 0x7f0806d1;
        public static final int cineamlist_recomment_tag_bg_pioneer = 0x7f0806d2;
        public static final int cineamlist_recomment_tag_bg_v2 = 0x7f0806d3;
        public static final int cinema_appraise_no_score_round_fill_bg = 0x7f0806d4;
        public static final int cinema_appraise_tag_round_fill_bg = 0x7f0806d5;
        public static final int cinema_appraise_tag_round_right_bg = 0x7f0806d6;
        public static final int cinema_base_card_bg = 0x7f0806d7;
        public static final int cinema_card_bg = 0x7f0806d8;
        public static final int cinema_card_bogo = 0x7f0806d9;
        public static final int cinema_card_mark1 = 0x7f0806db;
        public static final int cinema_card_mark2 = 0x7f0806dc;
        public static final int cinema_citypass_icon = 0x7f0806de;
        public static final int cinema_coupon_package_tip_bg = 0x7f0806e0;
        public static final int cinema_default_bg = 0x7f0806e1;
        public static final int cinema_fast_ciri_bg = 0x7f0806e2;
        public static final int cinema_fast_schedule_divider = 0x7f0806e3;
        public static final int cinema_fast_schedule_tag_bg = 0x7f0806e4;
        public static final int cinema_filter_normal_bg = 0x7f0806e5;
        public static final int cinema_filter_normal_pioneer_bg = 0x7f0806e6;
        public static final int cinema_filter_pop_comfirm_button = 0x7f0806e7;
        public static final int cinema_filter_selected_bg = 0x7f0806e8;
        public static final int cinema_filter_selected_pioneer_bg = 0x7f0806e9;
        public static final int cinema_item_favorite_btn_bg = 0x7f0806ea;
        public static final int cinema_item_favorite_btn_favorited_bg = 0x7f0806eb;
        public static final int cinema_key_grey_white_bg = 0x7f0806ec;
        public static final int cinema_key_grey_white_bg_68 = 0x7f0806ed;
        public static final int cinema_key_red_bg_68 = 0x7f0806ee;
        public static final int cinema_key_red_pink_bg = 0x7f0806ef;
        public static final int cinema_list_login_bg = 0x7f0806f1;
        public static final int cinema_list_recent_best_schedule_item_bg = 0x7f0806f2;
        public static final int cinema_list_recent_best_schedule_item_tag = 0x7f0806f3;
        public static final int cinema_no_data_with_city = 0x7f0806f4;
        public static final int cinema_no_data_with_filter = 0x7f0806f5;
        public static final int circle_bottom = 0x7f0806f6;
        public static final int circle_left = 0x7f0806f7;
        public static final int circle_right = 0x7f0806f8;
        public static final int circle_top = 0x7f0806fa;
        public static final int city_pass_cinema_item_bg = 0x7f0806fb;
        public static final int citypass_activity_bg = 0x7f0806fc;
        public static final int citypass_big = 0x7f0806fd;
        public static final int citypass_icon = 0x7f0806fe;
        public static final int citypass_overdue_icon = 0x7f0806ff;
        public static final int citypass_small = 0x7f080700;
        public static final int close_icon_bg = 0x7f080701;
        public static final int collect_tip = 0x7f080708;
        public static final int combolist_btn = 0x7f08070b;
        public static final int combolist_btn_default = 0x7f08070c;
        public static final int combolist_btn_pressed = 0x7f08070d;
        public static final int combolist_button_text_color = 0x7f08070e;
        public static final int comment_badge_tip_solid_bg = 0x7f080710;
        public static final int comment_btn_outline_red_r30 = 0x7f080715;
        public static final int comment_dialog_bg = 0x7f080719;
        public static final int comment_dot = 0x7f08071c;
        public static final int comment_empty_img = 0x7f08071d;
        public static final int comment_key_word_flex_divider = 0x7f080721;
        public static final int comment_key_word_flex_divider_v2 = 0x7f080722;
        public static final int comment_luxury_icon_new = 0x7f080726;
        public static final int comment_master_icon = 0x7f080727;
        public static final int comment_master_icon_v2 = 0x7f080728;
        public static final int comment_reply_bg = 0x7f08072d;
        public static final int comment_reply_expandable_bg = 0x7f08072e;
        public static final int comment_reply_expandable_transparent_bg = 0x7f08072f;
        public static final int comment_report_bg = 0x7f080730;
        public static final int comment_report_bg_white = 0x7f080731;
        public static final int comment_solid_60_black_radius25_bg = 0x7f080738;
        public static final int comment_solid_radius15_999_bg = 0x7f080739;
        public static final int comment_stroke_circle_c8_bg = 0x7f08073a;
        public static final int comment_stroke_radius15_c8_bg = 0x7f08073c;
        public static final int comment_stroke_radius2_99_bg = 0x7f08073d;
        public static final int comment_ticket_item_bg = 0x7f08073f;
        public static final int comment_ticket_item_btn_gray_bg = 0x7f080740;
        public static final int comment_ticket_item_btn_red_bg = 0x7f080741;
        public static final int comment_ticket_item_commemorative_ticket_bg = 0x7f080742;
        public static final int comment_ticket_item_tag_bg = 0x7f080743;
        public static final int comment_vertical_dot = 0x7f080748;
        public static final int common_advert_flag_bg = 0x7f08074b;
        public static final int common_agreement_checkbox = 0x7f08074c;
        public static final int common_black_diamond_gradient_round6_bg = 0x7f08074e;
        public static final int common_black_diamond_spot = 0x7f080750;
        public static final int common_blue_small_btn_stroke = 0x7f080751;
        public static final int common_bule_small_btn = 0x7f080752;
        public static final int common_bule_small_btn_7_3 = 0x7f080753;
        public static final int common_bule_small_btn_default = 0x7f080754;
        public static final int common_bule_small_btn_pressed = 0x7f080755;
        public static final int common_checkbox = 0x7f080759;
        public static final int common_corner_4_information_searc_card_bg = 0x7f08075a;
        public static final int common_corner_50_redstroke_bg = 0x7f08075c;
        public static final int common_corner_6_white_card_bg = 0x7f08075d;
        public static final int common_corner_8_whitecard_bg = 0x7f08075e;
        public static final int common_corner_8_whitecard_bg_shadow = 0x7f08075f;
        public static final int common_corner_9_white_card_bg = 0x7f080760;
        public static final int common_coupon_bg_member = 0x7f080761;
        public static final int common_coupon_bg_normal = 0x7f080762;
        public static final int common_coupon_not_use_bg = 0x7f080763;
        public static final int common_custom_tab_indicator = 0x7f080764;
        public static final int common_dash_line = 0x7f080765;
        public static final int common_def_tab_default = 0x7f080766;
        public static final int common_def_tab_disable = 0x7f080767;
        public static final int common_default_image_bg_grey = 0x7f080768;
        public static final int common_empty_view = 0x7f08076a;
        public static final int common_festival_round_radius_small_btn = 0x7f08076e;
        public static final int common_film_container_bg = 0x7f08076f;
        public static final int common_film_mark1 = 0x7f080770;
        public static final int common_film_mark2 = 0x7f080771;
        public static final int common_film_mark_empty = 0x7f080772;
        public static final int common_gray_border_small_btn = 0x7f080773;
        public static final int common_gray_round_btn_default = 0x7f080774;
        public static final int common_gray_round_btn_default2 = 0x7f080775;
        public static final int common_gray_round_radius_small_btn = 0x7f080776;
        public static final int common_gray_small_btn_disabled = 0x7f080777;
        public static final int common_grey_small_btn = 0x7f080778;
        public static final int common_grey_small_btn_default = 0x7f080779;
        public static final int common_grey_small_btn_disable = 0x7f08077a;
        public static final int common_grey_small_btn_pressed = 0x7f08077b;
        public static final int common_icon_placeholder = 0x7f08077c;
        public static final int common_login_item_bg = 0x7f08077e;
        public static final int common_luck_coupon_item_bg = 0x7f080780;
        public static final int common_no_net_with_pioneer = 0x7f080783;
        public static final int common_normal_small_btn = 0x7f080784;
        public static final int common_normal_small_btn_73 = 0x7f080785;
        public static final int common_normal_small_btn_default = 0x7f080786;
        public static final int common_normal_small_btn_default_73 = 0x7f080787;
        public static final int common_normal_small_btn_disable = 0x7f080788;
        public static final int common_normal_small_btn_disable_73 = 0x7f080789;
        public static final int common_normal_small_btn_pressed = 0x7f08078a;
        public static final int common_normal_small_btn_pressed_73 = 0x7f08078b;
        public static final int common_orange_gradient_corner_6 = 0x7f08078c;
        public static final int common_orange_small_btn_7_3 = 0x7f08078d;
        public static final int common_orange_small_btn_stroke = 0x7f08078e;
        public static final int common_orange_two_layer_gradient_corner_6 = 0x7f08078f;
        public static final int common_pic_item_bg = 0x7f080790;
        public static final int common_red_btn = 0x7f080799;
        public static final int common_red_btn_default = 0x7f08079a;
        public static final int common_red_btn_disable = 0x7f08079b;
        public static final int common_red_btn_pressed = 0x7f08079c;
        public static final int common_red_btn_stroke = 0x7f08079d;
        public static final int common_red_gradient_corner_21 = 0x7f08079e;
        public static final int common_red_grey_btn = 0x7f08079f;
        public static final int common_red_grey_btn2 = 0x7f0807a0;
        public static final int common_red_grey_btn_disable = 0x7f0807a1;
        public static final int common_red_grey_btn_disable2 = 0x7f0807a2;
        public static final int common_red_round_radius_small_btn = 0x7f0807a3;
        public static final int common_red_small_btn = 0x7f0807a4;
        public static final int common_red_small_btn_7_3 = 0x7f0807a5;
        public static final int common_red_small_btn_7_3_pioneer = 0x7f0807a6;
        public static final int common_red_small_btn_default = 0x7f0807a7;
        public static final int common_red_small_btn_disable = 0x7f0807a8;
        public static final int common_red_small_btn_pressed = 0x7f0807a9;
        public static final int common_red_small_btn_r18 = 0x7f0807aa;
        public static final int common_red_small_btn_stroke = 0x7f0807ab;
        public static final int common_red_small_round_btn = 0x7f0807ac;
        public static final int common_red_small_round_btn_default = 0x7f0807ad;
        public static final int common_red_small_round_btn_disable = 0x7f0807ae;
        public static final int common_red_small_round_btn_pressed = 0x7f0807af;
        public static final int common_round6_all_gray_bg = 0x7f0807b0;
        public static final int common_round6_all_white_bg = 0x7f0807b1;
        public static final int common_score_full_ratinbar = 0x7f0807b2;
        public static final int common_score_ratinbar = 0x7f0807b3;
        public static final int common_score_ratinbar_grey = 0x7f0807b4;
        public static final int common_score_ratinbar_mini = 0x7f0807b5;
        public static final int common_score_ratinbar_small = 0x7f0807b6;
        public static final int common_score_ratingbar_big = 0x7f0807b8;
        public static final int common_search_edit_background = 0x7f0807ba;
        public static final int common_search_home_background = 0x7f0807bb;
        public static final int common_solid_white_small_btn = 0x7f0807bc;
        public static final int common_solid_white_small_btn_default = 0x7f0807bd;
        public static final int common_solid_white_small_btn_pressed = 0x7f0807be;
        public static final int common_tab_bg = 0x7f0807bf;
        public static final int common_tab_black_bg = 0x7f0807c0;
        public static final int common_tips_bg = 0x7f0807c2;
        public static final int common_toast_image_dialog_bg = 0x7f0807c3;
        public static final int common_toast_text_dialog_bg = 0x7f0807c4;
        public static final int common_transparent_bg = 0x7f0807c5;
        public static final int common_vertical_white_round_btn_default = 0x7f0807c6;
        public static final int common_white_border_small_btn = 0x7f0807ca;
        public static final int common_white_radio = 0x7f0807cb;
        public static final int common_white_radius4_item_bg = 0x7f0807cc;
        public static final int common_white_round_btn_default = 0x7f0807cd;
        public static final int common_white_round_radius_small_btn = 0x7f0807ce;
        public static final int common_white_small_btn = 0x7f0807cf;
        public static final int common_yellow_round_radius_small_btn = 0x7f0807d0;
        public static final int common_yellow_small_btn_7_3 = 0x7f0807d1;
        public static final int community_add_discuss_poi_bg = 0x7f0807de;
        public static final int community_add_discuss_subject_bg = 0x7f0807df;
        public static final int community_show_festival_entrance_default = 0x7f0807f2;
        public static final int component_tag_tab_normal_bg = 0x7f0807f5;
        public static final int component_tag_tab_normal_pioneer_bg = 0x7f0807f6;
        public static final int component_tag_tab_selected_bg = 0x7f0807f7;
        public static final int content_default_logo = 0x7f0807f8;
        public static final int copy_bg_filter_fast_btn_selector = 0x7f0807f9;
        public static final int copy_bg_filter_fast_btn_selector_orange_pioneer = 0x7f0807fa;
        public static final int copy_bg_filter_fast_btn_selector_pioneer = 0x7f0807fb;
        public static final int copy_bg_filter_fast_btn_selector_pioneer_white = 0x7f0807fc;
        public static final int copy_bg_filter_fast_btn_selector_white = 0x7f0807fd;
        public static final int copy_calendar_icon_holiday = 0x7f0807fe;
        public static final int copy_calendar_icon_workday = 0x7f0807ff;
        public static final int copy_calendar_top_gradient_bg = 0x7f080800;
        public static final int copy_calendar_top_gradient_bg_reverse = 0x7f080801;
        public static final int copy_category_galley_rank_bg = 0x7f080802;
        public static final int copy_city_select_hot_city_border_normal = 0x7f080803;
        public static final int copy_city_select_hot_city_border_select = 0x7f080804;
        public static final int copy_common_calendar_angle_ic = 0x7f080805;
        public static final int copy_common_calendar_bubble_bg = 0x7f080806;
        public static final int copy_common_calendar_day_long_select_bg = 0x7f080807;
        public static final int copy_common_calendar_day_long_select_bg_all = 0x7f080808;
        public static final int copy_common_calendar_day_long_select_bg_left = 0x7f080809;
        public static final int copy_common_calendar_day_long_select_bg_right = 0x7f08080a;
        public static final int copy_common_calendar_day_long_select_pioneer_bg = 0x7f08080b;
        public static final int copy_common_calendar_day_long_select_pioneer_bg_all = 0x7f08080c;
        public static final int copy_common_calendar_day_long_select_pioneer_bg_left = 0x7f08080d;
        public static final int copy_common_calendar_day_long_select_pioneer_bg_right = 0x7f08080e;
        public static final int copy_common_calendar_day_select_bg = 0x7f08080f;
        public static final int copy_common_calendar_day_select_pioneer_bg = 0x7f080810;
        public static final int copy_common_calendar_day_tip_bg = 0x7f080811;
        public static final int copy_common_date_normal_bg = 0x7f080812;
        public static final int copy_common_date_normal_pioneer_bg = 0x7f080813;
        public static final int copy_common_date_select_bg = 0x7f080814;
        public static final int copy_common_date_select_pioneer_bg = 0x7f080815;
        public static final int copy_filter_panel_gradient_bg = 0x7f080816;
        public static final int copy_shape_rect_bottom_cor_15_solid_white = 0x7f080817;
        public static final int copy_shape_rect_cor_9_solid_35bd00 = 0x7f080818;
        public static final int copy_shape_rect_cor_9_solid_ff2869 = 0x7f080819;
        public static final int copy_shape_rect_corners_24_ = 0x7f08081a;
        public static final int copy_shape_rect_corners_24_stroke_b2b2b2_solid_white = 0x7f08081b;
        public static final int copy_shape_round_cor_9_solid_35bd00 = 0x7f08081c;
        public static final int coupon_background = 0x7f080821;
        public static final int coupon_exchange_price_bg = 0x7f080823;
        public static final int coupon_mask_invaild = 0x7f080824;
        public static final int creator_default_image = 0x7f080826;
        public static final int custorm_button = 0x7f080839;
        public static final int damai_dialog_bg = 0x7f08083c;
        public static final int damai_dialog_close_btn = 0x7f08083d;
        public static final int damai_theme_dialog_bg = 0x7f080846;
        public static final int damai_theme_dialog_image_album = 0x7f080848;
        public static final int damai_theme_dialog_image_award = 0x7f080849;
        public static final int damai_theme_dialog_image_award_bg = 0x7f08084a;
        public static final int damai_theme_dialog_image_calendar = 0x7f08084b;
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
        public static final int dash_line_bm = 0x7f080862;
        public static final int dash_line_one = 0x7f080863;
        public static final int debug_category_selector = 0x7f080864;
        public static final int def_btn_next = 0x7f080865;
        public static final int def_btn_next_default = 0x7f080866;
        public static final int def_btn_next_pressed = 0x7f080867;
        public static final int default_color_f0f0f0 = 0x7f080868;
        public static final int default_disscu_avater = 0x7f080869;
        public static final int default_give_a_like = 0x7f08086a;
        public static final int default_picked_bg = 0x7f08086b;
        public static final int design_fab_background = 0x7f08086e;
        public static final int design_ic_visibility = 0x7f08086f;
        public static final int design_ic_visibility_off = 0x7f080870;
        public static final int design_password_eye = 0x7f080871;
        public static final int design_snackbar_background = 0x7f080872;
        public static final int detail_item_line = 0x7f080873;
        public static final int dialog_background = 0x7f080878;
        public static final int dialog_modify_personal_btn_bg_border = 0x7f080888;
        public static final int dialog_modify_personal_btn_bg_disable = 0x7f080889;
        public static final int dialog_modify_personal_btn_bg_normal = 0x7f08088a;
        public static final int dialog_modify_personal_info_bg = 0x7f08088b;
        public static final int dian_ying_bg = 0x7f08088c;
        public static final int dian_ying_koubei_bg = 0x7f08088d;
        public static final int dian_ying_koubei_dark_bg = 0x7f08088e;
        public static final int dinamicx_checked = 0x7f080893;
        public static final int dinamicx_discheck = 0x7f080894;
        public static final int dinamicx_disunchk = 0x7f080895;
        public static final int dinamicx_uncheck = 0x7f080898;
        public static final int discount_info_error_view = 0x7f08089a;
        public static final int discuss_cell_pic_bg = 0x7f08089b;
        public static final int divider_film_poster_tag = 0x7f0808a0;
        public static final int dm_common_red_round_radius_small_btn = 0x7f0808a4;
        public static final int dm_common_yellow_round_radius_small_btn = 0x7f0808a5;
        public static final int dm_pioneer_search_bg = 0x7f0808ae;
        public static final int dm_pioneer_search_bg_v2 = 0x7f0808af;
        public static final int dm_project_broadcast_upcoming_icon = 0x7f0808b0;
        public static final int dm_project_broadcast_upcoming_icon_pioneer = 0x7f0808b1;
        public static final int dm_project_v2_score = 0x7f0808b2;
        public static final int dm_project_v2_want_see = 0x7f0808b4;
        public static final int dm_user_v_tag_brand_v2 = 0x7f0808bf;
        public static final int done_empty_img = 0x7f0808c2;
        public static final int double_feed_pic_item_bg = 0x7f0808c3;
        public static final int easter_egg_new_v2 = 0x7f0808d3;
        public static final int emoji_cover_face = 0x7f0808d6;
        public static final int emoji_cry = 0x7f0808d7;
        public static final int emoji_good = 0x7f0808d8;
        public static final int emoji_laugh = 0x7f0808d9;
        public static final int emoji_love = 0x7f0808da;
        public static final int emoji_popcorn = 0x7f0808db;
        public static final int emoji_statue = 0x7f0808dc;
        public static final int emoji_surprise = 0x7f0808dd;
        public static final int emoji_taopiaopiao = 0x7f0808de;
        public static final int endorse_arrow = 0x7f0808df;
        public static final int endorse_change = 0x7f0808e0;
        public static final int energy_toast_btn_default = 0x7f0808e1;
        public static final int exchange_coupon_lucky_bg = 0x7f0808ef;
        public static final int exchange_dialog_bg = 0x7f0808f0;
        public static final int exchange_dialog_header_bg = 0x7f0808f1;
        public static final int exchangeable_entrance_bg = 0x7f0808f3;
        public static final int exchanged_entrance_bg = 0x7f0808f4;
        public static final int fail_super_week_pic = 0x7f0808ff;
        public static final int fast_schedule_select = 0x7f080901;
        public static final int feed_tpp_logo = 0x7f08090d;
        public static final int festival_card_cancel_bg = 0x7f080913;
        public static final int festival_card_confirm_bg = 0x7f080914;
        public static final int fg_text_alph_musk = 0x7f080915;
        public static final int film_common_bg = 0x7f08091d;
        public static final int film_detail_anchor_bubble = 0x7f080922;
        public static final int film_detail_anchor_bubble_new = 0x7f080923;
        public static final int film_detail_anchor_bubble_pionner = 0x7f080924;
        public static final int film_detail_bottom_btn_presell_bg = 0x7f080926;
        public static final int film_detail_bottom_btn_unwantsee_bg = 0x7f080927;
        public static final int film_detail_bottom_btn_wantsee_bg = 0x7f080928;
        public static final int film_detail_bottom_btn_wantsee_bg_pioneer = 0x7f080929;
        public static final int film_detail_comment_banner_bg_v2 = 0x7f08092a;
        public static final int film_detail_comment_banner_left = 0x7f08092b;
        public static final int film_detail_comment_banner_right_picture_bg_v2 = 0x7f08092c;
        public static final int film_detail_comment_edit_bg_v2 = 0x7f08092f;
        public static final int film_detail_expand_more_bg = 0x7f080930;
        public static final int film_detail_header_bg = 0x7f080932;
        public static final int film_detail_is_helped = 0x7f080935;
        public static final int film_detail_is_not_helped = 0x7f080936;
        public static final int film_detail_muti_tag = 0x7f08093a;
        public static final int film_detail_mycomment_block_bg = 0x7f08093c;
        public static final int film_detail_no_comment = 0x7f08093e;
        public static final int film_detail_page_top_indicate = 0x7f08093f;
        public static final int film_detail_play_icon = 0x7f080940;
        public static final int film_detail_role_voice_bg = 0x7f080941;
        public static final int film_detail_role_voice_bg_pioneer = 0x7f080942;
        public static final int film_detail_star_empty = 0x7f080943;
        public static final int film_detail_tab_layout_indicator = 0x7f080944;
        public static final int film_detail_tab_layout_indicator_new = 0x7f080945;
        public static final int film_detail_tab_layout_indicator_pioneer = 0x7f080946;
        public static final int film_detail_video_play_950 = 0x7f080949;
        public static final int film_detail_wantbtn_bg = 0x7f08094a;
        public static final int film_item_bottom_round_bg = 0x7f080953;
        public static final int film_item_bottom_round_bg_pioneer = 0x7f080954;
        public static final int film_item_top_round_bg = 0x7f080955;
        public static final int film_item_top_round_bg_pioneer = 0x7f080956;
        public static final int film_poster_all_photo_bg = 0x7f08095b;
        public static final int film_showing_hot_bg = 0x7f08095c;
        public static final int film_video_list_more_bg = 0x7f08095d;
        public static final int film_want_btn_uncheck_bg = 0x7f080964;
        public static final int film_wanted_btn = 0x7f080965;
        public static final int filmdetail_bottom_atmosphere_icon = 0x7f080968;
        public static final int filmdetail_bottom_btn_atmosphere_onshow = 0x7f080969;
        public static final int filmdetail_bottom_btn_atmosphere_onshow_pioneer = 0x7f08096a;
        public static final int filmdetail_bottom_btn_atmosphere_presale = 0x7f08096b;
        public static final int filter_floatlayer_bottom_confirm_bg_pioneer = 0x7f08096f;
        public static final int filter_floatlayer_bottom_reset_bg_pioneer = 0x7f080970;
        public static final int filter_pop_container_bg = 0x7f080971;
        public static final int filter_pop_container_bl_bg = 0x7f080972;
        public static final int filter_pop_container_br_bg = 0x7f080973;
        public static final int filter_thumb = 0x7f080974;
        public static final int flash_red_packet_default_bg = 0x7f080978;
        public static final int flash_red_packet_half_text = 0x7f08097a;
        public static final int flash_red_packet_item_aura = 0x7f08097d;
        public static final int flash_red_packet_text = 0x7f08097f;
        public static final int flash_view = 0x7f080980;
        public static final int flex_divider = 0x7f080981;
        public static final int flex_divider_68 = 0x7f080982;
        public static final int flex_divider_70 = 0x7f080983;
        public static final int follow_bg_pioneer = 0x7f080990;
        public static final int full_video_default_bg = 0x7f08099a;
        public static final int fullscreen = 0x7f08099b;
        public static final int gaiax_fastpreview_border = 0x7f08099c;
        public static final int girl_border = 0x7f08099e;
        public static final int girl_header = 0x7f08099f;
        public static final int give_a_like_bg = 0x7f0809a0;
        public static final int grab_common_bg = 0x7f0809a6;
        public static final int grab_common_bg_pioneer = 0x7f0809a7;
        public static final int grab_common_bg_pioneer_film_pre = 0x7f0809a8;
        public static final int grab_common_bg_pioneer_soldout = 0x7f0809a9;
        public static final int grab_common_bg_pioneer_soldout_classic = 0x7f0809aa;
        public static final int grab_common_has_want_bg_pioneer = 0x7f0809ab;
        public static final int grab_common_want_bg_pioneer = 0x7f0809ac;
        public static final int grab_item_bg_normal = 0x7f0809ad;
        public static final int gradient_gray_small_l2r_btn = 0x7f0809ae;
        public static final int gradient_red_small_btn = 0x7f0809af;
        public static final int gradient_red_small_btn_default = 0x7f0809b0;
        public static final int gradient_red_small_btn_disable = 0x7f0809b1;
        public static final int gradient_red_small_btn_pressed = 0x7f0809b2;
        public static final int gradient_red_small_l2r_btn = 0x7f0809b3;
        public static final int gray_hollow_circle = 0x7f0809b4;
        public static final int gray_ticket_item_bg = 0x7f0809b5;
        public static final int group_booking_add = 0x7f0809b6;
        public static final int group_booking_owner_bg = 0x7f0809b7;
        public static final int group_booking_right_fill_add = 0x7f0809b9;
        public static final int group_booking_time_block_left = 0x7f0809ba;
        public static final int group_booking_time_block_right = 0x7f0809bb;
        public static final int group_booking_timer_bg = 0x7f0809bc;
        public static final int gua_jiang_bg = 0x7f0809bf;
        public static final int gua_jiang_layer = 0x7f0809c0;
        public static final int gua_jiang_ticket_bg = 0x7f0809c1;
        public static final int h5_button_bg_for_main = 0x7f0809c3;
        public static final int h5_container_icon_bg_title_button = 0x7f0809c4;
        public static final int h5_cursor_drawable = 0x7f0809c5;
        public static final int h5_dialog_bg = 0x7f0809c6;
        public static final int h5_dialog_bg_footer = 0x7f0809c7;
        public static final int h5_dialog_bg_header = 0x7f0809c8;
        public static final int h5_dialog_bottom_button_bg = 0x7f0809c9;
        public static final int h5_dialog_left_button_bg = 0x7f0809ca;
        public static final int h5_dialog_normal_button_bg = 0x7f0809cb;
        public static final int h5_dialog_right_button_bg = 0x7f0809cc;
        public static final int half_transparent_cover = 0x7f0809d1;
        public static final int happy_coin_dialog_close = 0x7f0809d2;
        public static final int happy_coin_double = 0x7f0809d3;
        public static final int happy_coin_icon = 0x7f0809d4;
        public static final int happy_coin_right = 0x7f0809d5;
        public static final int header_icon = 0x7f0809d6;
        public static final int header_place_holder = 0x7f0809d7;
        public static final int header_place_holder_2 = 0x7f0809d8;
        public static final int home_default_image_bg_gradient_pioneer = 0x7f0809e7;
        public static final int home_default_place_bg = 0x7f0809e8;
        public static final int home_default_place_round_bg = 0x7f0809e9;
        public static final int home_entrance_item_flex_divider = 0x7f0809ea;
        public static final int home_feed_rank_default_r4 = 0x7f0809eb;
        public static final int home_head_image_bg = 0x7f0809ec;
        public static final int home_nowshowing_discount_bg = 0x7f0809ed;
        public static final int home_refresh_bg = 0x7f0809f4;
        public static final int home_search_light_background = 0x7f0809f5;
        public static final int home_second_bg = 0x7f0809f6;
        public static final int home_select_seat_white_point = 0x7f0809ff;
        public static final int home_ticket_remind_bg = 0x7f080a01;
        public static final int home_ticket_remind_footer_bg = 0x7f080a02;
        public static final int home_ticket_remind_head = 0x7f080a03;
        public static final int home_top_appbar_light_shadow = 0x7f080a04;
        public static final int homepage_show_bottom_bg = 0x7f080a07;
        public static final int ic_black_diamond = 0x7f080a0e;
        public static final int ic_black_diamond_exchange = 0x7f080a0f;
        public static final int ic_black_diamond_exchange_v2 = 0x7f080a10;
        public static final int ic_cinemas_popup_close = 0x7f080a11;
        public static final int ic_clock_black_24dp = 0x7f080a12;
        public static final int ic_daily_mark_intro = 0x7f080a14;
        public static final int ic_dialog_close = 0x7f080a15;
        public static final int ic_evaluate_logo_v2 = 0x7f080a1e;
        public static final int ic_kankan_play = 0x7f080a20;
        public static final int ic_keyboard_black_24dp = 0x7f080a21;
        public static final int ic_launcher = 0x7f080a22;
        public static final int ic_launcher_background = 0x7f080a23;
        public static final int ic_launcher_foreground = 0x7f080a24;
        public static final int ic_launcher_round = 0x7f080a25;
        public static final int ic_member_coin = 0x7f080a27;
        public static final int ic_member_coin_mid = 0x7f080a28;
        public static final int ic_member_diamond = 0x7f080a2a;
        public static final int ic_member_level = 0x7f080a2b;
        public static final int ic_member_level_black_diamond_icon = 0x7f080a2c;
        public static final int ic_member_level_black_diamond_icon_v2 = 0x7f080a2d;
        public static final int ic_member_level_black_diamond_icon_v3 = 0x7f080a2e;
        public static final int ic_member_level_v3 = 0x7f080a30;
        public static final int ic_member_tao_mai_title = 0x7f080a31;
        public static final int ic_member_tao_mai_title_light = 0x7f080a32;
        public static final int ic_member_tao_mai_title_with_bg = 0x7f080a33;
        public static final int ic_mtrl_checked_circle = 0x7f080a34;
        public static final int ic_mtrl_chip_checked_black = 0x7f080a35;
        public static final int ic_mtrl_chip_checked_circle = 0x7f080a36;
        public static final int ic_mtrl_chip_close_circle = 0x7f080a37;
        public static final int ic_not_member_icon_v3 = 0x7f080a38;
        public static final int ic_quotation = 0x7f080a3a;
        public static final int ic_ticket_remind_member = 0x7f080a51;
        public static final int ic_ticket_remind_member_black_diamond = 0x7f080a52;
        public static final int ic_title_horizontal_view_default = 0x7f080a58;
        public static final int ic_venue_performance_empty = 0x7f080a59;
        public static final int ic_video_play = 0x7f080a5a;
        public static final int icon_amap_marker_bg = 0x7f080a5c;
        public static final int icon_artist_card_video_play = 0x7f080a5d;
        public static final int icon_artist_card_video_play_tpp = 0x7f080a5e;
        public static final int icon_artist_film_high_light_bg = 0x7f080a5f;
        public static final int icon_artist_shining = 0x7f080a60;
        public static final int icon_back = 0x7f080a61;
        public static final int icon_bg_title_button_alpha_0 = 0x7f080a63;
        public static final int icon_block_want_gray = 0x7f080a67;
        public static final int icon_calendar_without_day = 0x7f080a68;
        public static final int icon_cinema_marker_normal = 0x7f080a6a;
        public static final int icon_cinema_marker_selected = 0x7f080a6b;
        public static final int icon_coupon_for_exchange_dialog = 0x7f080a6d;
        public static final int icon_ext_coupon_default = 0x7f080a74;
        public static final int icon_film_high_light_star = 0x7f080a75;
        public static final int icon_film_high_light_title = 0x7f080a76;
        public static final int icon_gray_bg = 0x7f080a78;
        public static final int icon_groupbuy_bg = 0x7f080a79;
        public static final int icon_live_group_buy = 0x7f080a7b;
        public static final int icon_map = 0x7f080a80;
        public static final int icon_my_marker = 0x7f080a84;
        public static final int icon_num_1_show_highlight = 0x7f080a86;
        public static final int icon_phone_order = 0x7f080a95;
        public static final int icon_pioneer_home_ai_orange = 0x7f080a96;
        public static final int icon_presale_bg = 0x7f080a98;
        public static final int icon_qrcord_default = 0x7f080a9e;
        public static final int icon_suixinkan = 0x7f080aab;
        public static final int icon_ticket_bg = 0x7f080ab2;
        public static final int icon_tm_vip_souvenir_ticket = 0x7f080ab3;
        public static final int icon_tm_vip_specail_buy = 0x7f080ab4;
        public static final int identify_tag = 0x7f080ab9;
        public static final int image_tag_view_radius_black = 0x7f080abb;
        public static final int image_tag_view_radius_fg = 0x7f080abc;
        public static final int image_tag_view_radius_fg_12 = 0x7f080abd;
        public static final int image_tag_view_radius_fg_6dp = 0x7f080abe;
        public static final int image_tag_view_radius_fg_big = 0x7f080abf;
        public static final int image_tag_view_radius_fg_top_half = 0x7f080ac0;
        public static final int img = 0x7f080ac1;
        public static final int img_bg_ip_banner_title = 0x7f080ac2;
        public static final int img_order_result_souvenir_bubble = 0x7f080ac4;
        public static final int img_standard_grey_default = 0x7f080ac5;
        public static final int indicator_bg = 0x7f080ac7;
        public static final int indicator_grey_dot = 0x7f080ac8;
        public static final int indicator_white_dot = 0x7f080ac9;
        public static final int indicator_yueying = 0x7f080aca;
        public static final int item_category_ball_bg = 0x7f080ad4;
        public static final int item_click_effect = 0x7f080ad5;
        public static final int item_merch_bg_normal = 0x7f080ad9;
        public static final int item_merch_bg_pioneer = 0x7f080ada;
        public static final int item_merch_bg_project_selector = 0x7f080adb;
        public static final int item_merch_bg_selector = 0x7f080adc;
        public static final int item_merch_bg_selector_artist_normal = 0x7f080add;
        public static final int item_merch_bg_selector_project_normal = 0x7f080ade;
        public static final int item_round_bg = 0x7f080ae0;
        public static final int item_round_bg_pioneer = 0x7f080ae1;
        public static final int item_round_bg_selected = 0x7f080ae2;
        public static final int item_round_bg_selected_pioneer = 0x7f080ae3;
        public static final int item_round_selector = 0x7f080ae4;
        public static final int item_round_selector_pioneer = 0x7f080ae5;
        public static final int item_surrounding_bg_selector = 0x7f080ae6;
        public static final int item_surrounding_bg_selector_normal = 0x7f080ae7;
        public static final int jindu = 0x7f080aea;
        public static final int koubei_item_bg = 0x7f080af4;
        public static final int koubei_item_dark_bg = 0x7f080af5;
        /**
         * These suffixes are words, so name order is five, four, one, three, two. The value for five
         * (0x7f080af6) is lower than the value for one (0x7f080af8), so never pick a star count by ID
         * order or by an offset from one of them. The white set that follows, 0x7f080afb to
         * 0x7f080aff, keeps the same word order.
         */
        public static final int koubei_star_five = 0x7f080af6;
        public static final int koubei_star_four = 0x7f080af7;
        public static final int koubei_star_one = 0x7f080af8;
        public static final int koubei_star_three = 0x7f080af9;
        public static final int koubei_star_two = 0x7f080afa;
        public static final int koubei_star_white_five = 0x7f080afb;
        public static final int koubei_star_white_four = 0x7f080afc;
        public static final int koubei_star_white_one = 0x7f080afd;
        public static final int koubei_star_white_three = 0x7f080afe;
        public static final int koubei_star_white_two = 0x7f080aff;
        public static final int lasted_cinema = 0x7f080b01;
        public static final int layout_divider_vertical = 0x7f080b03;
        public static final int line_btn_bg = 0x7f080b06;
        public static final int line_dash_grey = 0x7f080b07;
        public static final int list_bottom_round_selector = 0x7f080b0b;
        public static final int list_search_item_center_corner_selector = 0x7f080b0e;
        public static final int list_search_item_corner_selector = 0x7f080b0f;
        public static final int list_search_item_selector = 0x7f080b10;
        public static final int list_search_item_top_corner_selector = 0x7f080b11;
        public static final int list_selector = 0x7f080b12;
        public static final int list_selector_white_bg = 0x7f080b13;
        public static final int list_top_round_selector = 0x7f080b15;
        public static final int live_bg_component_corner_card = 0x7f080b17;
        public static final int live_brand_flag = 0x7f080b18;
        public static final int live_brand_price_bg = 0x7f080b19;
        public static final int live_entrance_bg_v2 = 0x7f080b1a;
        public static final int live_remind_card_bg = 0x7f080b1b;
        public static final int live_venue_flag = 0x7f080b1c;
        public static final int live_venue_price_bg = 0x7f080b1d;
        public static final int long_video_item_bg = 0x7f080b24;
        public static final int long_video_item_bottom_bg = 0x7f080b25;
        public static final int long_video_red_tag = 0x7f080b27;
        public static final int lottery_result = 0x7f080b2d;
        public static final int luck_draw_bg = 0x7f080b2e;
        public static final int luck_poster_default_icon = 0x7f080b2f;
        public static final int luck_poster_top_pic = 0x7f080b30;
        public static final int magic_comment_cover_water_mark = 0x7f080b31;
        public static final int magic_comment_detail_left_icon = 0x7f080b32;
        public static final int magic_comment_detail_right_icon = 0x7f080b33;
        public static final int magic_comment_left_icon = 0x7f080b34;
        public static final int magic_comment_mark = 0x7f080b35;
        public static final int magic_comment_right_icon = 0x7f080b36;
        public static final int main_button_effect = 0x7f080b3b;
        public static final int map_icon = 0x7f080b40;
        public static final int material_cursor_drawable = 0x7f080b44;
        public static final int material_ic_calendar_black_24dp = 0x7f080b45;
        public static final int material_ic_clear_black_24dp = 0x7f080b46;
        public static final int material_ic_edit_black_24dp = 0x7f080b47;
        public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080b48;
        public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080b49;
        public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080b4a;
        public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080b4b;
        public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080b4c;
        public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080b4d;
        public static final int mcard_open_icon = 0x7f080b4e;
        public static final int member_feature_tip_bg = 0x7f080b56;
        public static final int message_redpoint = 0x7f080b5d;
        public static final int mid_action_bottom = 0x7f080b5e;
        public static final int mid_action_header = 0x7f080b5f;
        public static final int movie_badge_new = 0x7f080ba7;
        public static final int movie_icon_share = 0x7f080bab;
        /**
         * Suffixes 1 to 4 map to 0x7f080bac through 0x7f080baf. Single digits keep name order and
         * number order the same.
         */
        public static final int movie_loading1 = 0x7f080bac;
        public static final int movie_loading2 = 0x7f080bad;
        public static final int movie_loading3 = 0x7f080bae;
        public static final int movie_loading4 = 0x7f080baf;
        public static final int movie_screen = 0x7f080bb0;
        public static final int movie_time_summary_bage_bg = 0x7f080bb5;
        public static final int movie_toast_bg_with_iconf = 0x7f080bb6;
        public static final int movie_toast_bg_without_iconf = 0x7f080bb7;
        public static final int msg_flag_bg = 0x7f080bb8;
        public static final int msg_more_bg = 0x7f080bb9;
        public static final int msg_new_bg = 0x7f080bba;
        public static final int msg_redpoint = 0x7f080bbb;
        public static final int msg_txt_bg = 0x7f080bbc;
        public static final int mtrl_dialog_background = 0x7f080bbd;
        public static final int mtrl_dropdown_arrow = 0x7f080bbe;
        public static final int mtrl_ic_arrow_drop_down = 0x7f080bbf;
        public static final int mtrl_ic_arrow_drop_up = 0x7f080bc0;
        public static final int mtrl_ic_cancel = 0x7f080bc1;
        public static final int mtrl_ic_error = 0x7f080bc2;
        public static final int mtrl_navigation_bar_item_background = 0x7f080bc3;
        public static final int mtrl_popupmenu_background = 0x7f080bc4;
        public static final int mtrl_popupmenu_background_dark = 0x7f080bc5;
        public static final int mtrl_tabs_default_indicator = 0x7f080bc6;
        public static final int multiple_list_cinema_filter_pop_location_container_bg = 0x7f080bc7;
        public static final int mutiple_image_item_flex_divider = 0x7f080bc8;
        public static final int navigation_empty_icon = 0x7f080bcb;
        public static final int next = 0x7f080bf6;
        public static final int no_easter_egg = 0x7f080bf8;
        public static final int no_session_tip_icon = 0x7f080bf9;
        public static final int no_topic_icon = 0x7f080bfa;
        public static final int normal_progreebar_progressdrawable = 0x7f080bfc;
        public static final int notification_action_background = 0x7f080c04;
        public static final int notification_bg = 0x7f080c05;
        public static final int notification_bg_low = 0x7f080c06;
        public static final int notification_bg_low_normal = 0x7f080c07;
        public static final int notification_bg_low_pressed = 0x7f080c08;
        public static final int notification_bg_normal = 0x7f080c09;
        public static final int notification_bg_normal_pressed = 0x7f080c0a;
        public static final int notification_icon_background = 0x7f080c0b;
        public static final int notification_template_icon_bg = 0x7f080c0c;
        public static final int notification_template_icon_low_bg = 0x7f080c0d;
        public static final int notification_tile_bg = 0x7f080c0e;
        public static final int notify_panel_notification_icon_bg = 0x7f080c0f;
        public static final int nowshowing_dicount_button_bg_pioneer = 0x7f080c10;
        public static final int off_single_check_bg = 0x7f080c16;
        public static final int off_single_follow_btn_bg_normal = 0x7f080c17;
        public static final int off_single_follow_btn_bg_selected = 0x7f080c18;
        public static final int off_single_head_bottom_bg = 0x7f080c19;
        public static final int off_single_progress = 0x7f080c1a;
        public static final int off_single_step_bg_hollow = 0x7f080c1b;
        public static final int off_single_step_bg_solid = 0x7f080c1c;
        public static final int off_single_step_content_bg = 0x7f080c1d;
        public static final int onearch_flex_tag_normal_bg = 0x7f080c1e;
        public static final int onearch_flex_tag_press_bg = 0x7f080c1f;
        public static final int onearch_icon_right_black_arrow = 0x7f080c20;
        public static final int onearch_img_standard_default = 0x7f080c21;
        public static final int onearch_tab_layout_item_indicator = 0x7f080c22;
        public static final int onearch_tab_layout_item_normal = 0x7f080c23;
        public static final int onearch_tab_layout_item_pressed = 0x7f080c24;
        public static final int onearch_white_corner_6 = 0x7f080c25;
        public static final int open_card_btn_bg_mormal = 0x7f080c26;
        public static final int open_card_btn_bg_pressed = 0x7f080c27;
        public static final int open_card_refresh_bg = 0x7f080c28;
        public static final int order_coupon_desc_back = 0x7f080c2b;
        public static final int order_coupon_desc_back_gold = 0x7f080c2d;
        public static final int order_coupon_reduce_max_bg = 0x7f080c2e;
        public static final int order_header_down = 0x7f080c33;
        public static final int order_header_dvd_repeat = 0x7f080c34;
        public static final int order_header_ticket_dvd = 0x7f080c35;
        public static final int order_header_up = 0x7f080c36;
        public static final int order_item_bottom_round_bg = 0x7f080c37;
        public static final int order_item_bottom_round_bg_selected = 0x7f080c38;
        public static final int order_item_mcard_open_round_bg = 0x7f080c39;
        public static final int order_item_round_bg = 0x7f080c3a;
        public static final int order_item_round_bg_selected = 0x7f080c3b;
        public static final int order_item_top_round_bg = 0x7f080c3c;
        public static final int order_item_top_round_bg_selected = 0x7f080c3d;
        public static final int order_mcard = 0x7f080c3e;
        public static final int order_mcard_activity_bg = 0x7f080c3f;
        public static final int order_mcard_select_item_bg = 0x7f080c40;
        public static final int order_mcard_shadow = 0x7f080c41;
        public static final int order_mcard_vip_tip_bg = 0x7f080c42;
        public static final int order_new_black_diamond_coupon_stock_bg = 0x7f080c43;
        public static final int order_new_vip_coupon_countdown_bg = 0x7f080c44;
        public static final int order_new_vip_coupon_exchange_bg = 0x7f080c45;
        public static final int order_new_vip_coupon_stock_bg = 0x7f080c46;
        public static final int order_open_mcard_bg = 0x7f080c47;
        public static final int order_page_dialog_head_title_bg = 0x7f080c48;
        public static final int order_page_dialog_head_title_gary_bg = 0x7f080c49;
        public static final int order_refund_change_notice_tv_bg = 0x7f080c4e;
        public static final int order_result_back_btn_background = 0x7f080c4f;
        public static final int order_result_banner_av_flag_bg = 0x7f080c50;
        public static final int order_result_btn_background = 0x7f080c51;
        public static final int order_result_happy_coin_background = 0x7f080c52;
        public static final int order_result_happy_coin_dialog_black_bg = 0x7f080c53;
        public static final int order_result_happy_coin_dialog_double_button = 0x7f080c54;
        public static final int order_result_happy_coin_dialog_top_bg = 0x7f080c55;
        public static final int order_result_item_background = 0x7f080c56;
        public static final int order_result_mission_progress_finish_item_bg = 0x7f080c57;
        public static final int order_result_mission_progress_item_bg = 0x7f080c58;
        public static final int order_result_movie_date_bg = 0x7f080c59;
        public static final int order_result_popwindow_bottom = 0x7f080c5a;
        public static final int order_result_sucess = 0x7f080c5b;
        public static final int order_result_ticket_success = 0x7f080c5c;
        public static final int order_result_ticketing = 0x7f080c5d;
        public static final int order_result_zero_popwindow_bg = 0x7f080c5e;
        public static final int order_selected_mcard_bg = 0x7f080c5f;
        public static final int order_strong_guide_bubble = 0x7f080c60;
        public static final int order_success_corn_icon = 0x7f080c61;
        public static final int order_success_corn_item_bg = 0x7f080c62;
        public static final int order_success_member_coin_exchange_bg = 0x7f080c63;
        public static final int order_success_vip_coin = 0x7f080c64;
        public static final int order_union_card_tips = 0x7f080c65;
        public static final int ordering_cinema_card_reward = 0x7f080c6c;
        public static final int ordering_mcard_switch_close = 0x7f080c6d;
        public static final int ordering_mcard_switch_open = 0x7f080c6e;
        public static final int ordering_popwindow_cinema_card_tagbg = 0x7f080c6f;
        public static final int ordering_popwindow_reduce_title_tagbg = 0x7f080c70;
        public static final int oscar_base_share_bg = 0x7f080c72;
        public static final int oscar_cinema_list_schedule_selector = 0x7f080c74;
        public static final int oscar_cinema_list_schedule_selector_default = 0x7f080c75;
        public static final int oscar_cinema_list_schedule_selector_pressed = 0x7f080c76;
        public static final int oscar_comment_rating_bar_bg = 0x7f080c77;
        public static final int oscar_comment_rating_bar_disable_bg = 0x7f080c78;
        public static final int oscar_common_help_pink_bg_v2 = 0x7f080c79;
        public static final int oscar_common_help_pioneer_bg_v2 = 0x7f080c7a;
        public static final int oscar_common_help_white_bg_v2 = 0x7f080c7b;
        public static final int oscar_common_tag_blue_bg_pioneer = 0x7f080c7c;
        public static final int oscar_common_tag_blue_bg_v2 = 0x7f080c7d;
        public static final int oscar_common_tag_orange_bg_pioneer = 0x7f080c7e;
        public static final int oscar_common_tag_orange_bg_v2 = 0x7f080c7f;
        public static final int oscar_common_tag_pink_bg_pioneer = 0x7f080c80;
        public static final int oscar_common_tag_pink_bg_v2 = 0x7f080c81;
        public static final int oscar_common_tag_selected_default = 0x7f080c82;
        public static final int oscar_common_tag_selected_pioneer_default = 0x7f080c83;
        public static final int oscar_common_tag_white_bg_pioneer = 0x7f080c84;
        public static final int oscar_common_tag_white_bg_v2 = 0x7f080c85;
        public static final int oscar_default_image = 0x7f080c86;
        public static final int oscar_default_image_small = 0x7f080c87;
        public static final int oscar_feed_close_bg = 0x7f080c88;
        public static final int oscar_file_comment_evaluate_question_item = 0x7f080c8a;
        public static final int oscar_file_comment_evaluate_question_item_selected = 0x7f080c8b;
        public static final int oscar_film_detail_comment_unfocused_bg_v2 = 0x7f080c8c;
        public static final int oscar_film_detail_info_block_bg_v2 = 0x7f080c8e;
        public static final int oscar_film_detail_info_block_not_has_egg_bg_v2 = 0x7f080c8f;
        public static final int oscar_film_detail_profile_item_bg_v2 = 0x7f080c90;
        public static final int oscar_film_lottery_rights = 0x7f080c94;
        public static final int oscar_region_current = 0x7f080c98;
        public static final int oscar_schedule_can_buy_tag_bg = 0x7f080c99;
        public static final int pause = 0x7f080ca3;
        public static final int payment_result_rights_bg = 0x7f080cac;
        public static final int payvideo_tip_bg_yk_vip = 0x7f080cad;
        public static final int pemission_calendar_icon = 0x7f080caf;
        public static final int perform_empty = 0x7f080cb0;
        public static final int permission_default_icon = 0x7f080cb1;
        public static final int permission_location = 0x7f080cb2;
        public static final int permission_location_icon = 0x7f080cb3;
        public static final int permission_store_pic = 0x7f080cb4;
        public static final int personal_none_comment = 0x7f080cb8;
        public static final int phone_information_icon = 0x7f080cbb;
        public static final int pic_default = 0x7f080cbc;
        public static final int picture_theme_album_icon = 0x7f080cd0;
        public static final int picture_theme_album_pioneer_icon = 0x7f080cd1;
        public static final int picture_theme_calendar_icon = 0x7f080cd2;
        public static final int picture_theme_calendar_pioneer_icon = 0x7f080cd3;
        public static final int picture_theme_camera_icon = 0x7f080cd4;
        public static final int picture_theme_camera_pioneer_icon = 0x7f080cd5;
        public static final int picture_theme_dialog_mask_bg = 0x7f080cd6;
        public static final int picture_theme_dialog_top_bg = 0x7f080cd7;
        public static final int picture_theme_location_icon = 0x7f080cd8;
        public static final int picture_theme_location_pioneer_icon = 0x7f080cd9;
        public static final int picture_theme_microphone_icon = 0x7f080cda;
        public static final int picture_theme_microphone_pioneer_icon = 0x7f080cdb;
        public static final int picture_theme_notification_icon = 0x7f080cdc;
        public static final int picture_theme_notification_pioneer_icon = 0x7f080cdd;
        public static final int picture_theme_phones_icon = 0x7f080cde;
        public static final int picture_theme_phones_pioneer_icon = 0x7f080cdf;
        public static final int pioneeer_bricks_icon_header_my_reservation = 0x7f080ce2;
        public static final int pioneer_bricks_icon_reservation_hot_buying = 0x7f080ce3;
        public static final int pioneer_bricks_icon_reservation_prepare_to_buy = 0x7f080ce4;
        public static final int pioneer_btn_default_r2 = 0x7f080ce5;
        public static final int pioneer_btn_default_r4 = 0x7f080ce6;
        public static final int pioneer_buy_button_bg = 0x7f080ce7;
        public static final int pioneer_channel_item_cover = 0x7f080ce8;
        public static final int pioneer_common_promotion_tagview_wednesday_discount = 0x7f080ce9;
        public static final int pioneer_common_promotion_tagview_wednesday_discount_home = 0x7f080cea;
        public static final int pioneer_flash_red_packet_text = 0x7f080ceb;
        public static final int pioneer_home_rob_ticket_left_icon_profit_v2 = 0x7f080cef;
        public static final int pioneer_home_rob_ticket_left_icon_v2 = 0x7f080cf0;
        public static final int pioneer_home_rob_ticket_right_icon = 0x7f080cf1;
        public static final int pioneer_home_rob_ticket_right_icon_pre = 0x7f080cf2;
        public static final int pioneer_home_rob_ticket_right_icon_profit = 0x7f080cf3;
        public static final int pioneer_home_rob_ticket_right_icon_profitv3 = 0x7f080cf4;
        public static final int pioneer_home_rob_ticket_right_icon_v2 = 0x7f080cf5;
        public static final int pioneer_home_rob_ticket_right_icon_v3 = 0x7f080cf6;
        public static final int pioneer_home_rob_ticket_right_iconv3 = 0x7f080cf7;
        public static final int pioneer_home_rob_ticket_right_pre_iconv3 = 0x7f080cf8;
        public static final int pioneer_homepage_grabhot_project_btn_degrad = 0x7f080cf9;
        public static final int pioneer_homepage_grabhot_project_btn_degrad_profit = 0x7f080cfa;
        public static final int pioneer_homepage_hotrecommend_bg = 0x7f080cfb;
        public static final int pioneer_hotrecommend_title_default = 0x7f080cfc;
        public static final int pioneer_hotrecommend_title_flash = 0x7f080cfd;
        public static final int pioneer_item_cover = 0x7f080cfe;
        public static final int pioneer_item_cover_v2 = 0x7f080cff;
        public static final int pioneer_page_common_error = 0x7f080d00;
        public static final int pioneer_page_common_no_data = 0x7f080d01;
        public static final int pioneer_permission_top_bg = 0x7f080d03;
        public static final int pioneer_project_card_video = 0x7f080d04;
        public static final int pioneer_right_arrow_bg_r4 = 0x7f080d05;
        public static final int pioneer_right_arrow_black = 0x7f080d06;
        public static final int pioneer_search_ball_list_default_bg = 0x7f080d07;
        public static final int pioneer_search_ball_tips_bg = 0x7f080d08;
        public static final int pioneer_search_input_cursor_bg = 0x7f080d09;
        public static final int pioneer_tag_bg = 0x7f080d0a;
        public static final int pioneer_tag_bg_tpp = 0x7f080d0b;
        public static final int pioneer_tag_bg_yellow = 0x7f080d0c;
        public static final int pioneer_tag_bg_yellow_tpp = 0x7f080d0d;
        public static final int pioneer_title_bar_btn_bg = 0x7f080d0e;
        public static final int play = 0x7f080d10;
        public static final int play_btn_bg_circle_90_white = 0x7f080d11;
        public static final int play_btn_bg_circle_90_white_pioneer = 0x7f080d12;
        public static final int play_icon = 0x7f080d13;
        public static final int play_icon_big = 0x7f080d14;
        public static final int play_icon_pioneer = 0x7f080d15;
        public static final int play_white_icon = 0x7f080d16;
        public static final int popwindow_location_tip_bg = 0x7f080d1e;
        public static final int popwindow_mo_tip_default_bg = 0x7f080d20;
        public static final int popwindow_up_arrow = 0x7f080d21;
        public static final int poster_checked = 0x7f080d26;
        public static final int poster_default_bg = 0x7f080d27;
        public static final int poster_default_bg_4dp_radius = 0x7f080d28;
        public static final int price_bg = 0x7f080d29;
        public static final int price_bg_drawable = 0x7f080d2a;
        public static final int price_bg_press = 0x7f080d2b;
        public static final int price_down_arrow = 0x7f080d2c;
        public static final int price_popup_bg = 0x7f080d2d;
        public static final int price_up_arrow = 0x7f080d2e;
        public static final int price_vip_bg_drawable = 0x7f080d2f;
        public static final int price_vip_normal_bg = 0x7f080d30;
        public static final int price_vip_press_bg = 0x7f080d31;
        public static final int product_coupon = 0x7f080d3a;
        public static final int product_coupon_dialog_valid_coupon_bg = 0x7f080d3b;
        public static final int product_coupon_external_stroke_bg = 0x7f080d3c;
        public static final int product_coupon_festival_tag_bg = 0x7f080d3d;
        public static final int product_coupon_left_invalid_bg = 0x7f080d3e;
        public static final int product_coupon_left_valid_coupon_bg = 0x7f080d3f;
        public static final int product_coupon_member_tag_bg = 0x7f080d40;
        public static final int profile_flex_divider = 0x7f080d44;
        public static final int profile_item_click_effect_lb_9 = 0x7f080d46;
        public static final int profile_item_click_effect_lb_lt_9 = 0x7f080d47;
        public static final int profile_item_click_effect_no_corner = 0x7f080d48;
        public static final int profile_item_click_effect_rb_9 = 0x7f080d49;
        public static final int profile_item_click_effect_rb_rt_9 = 0x7f080d4a;
        public static final int profile_unit_view_bg = 0x7f080d5a;
        public static final int profuct_bottom_button_effect = 0x7f080d5d;
        public static final int progress = 0x7f080d5e;
        public static final int progress_bg = 0x7f080d5f;
        public static final int progress_drawable = 0x7f080d60;
        public static final int progress_horizontal_bg = 0x7f080d61;
        public static final int progress_medium_holo = 0x7f080d62;
        public static final int project_buy_btn_unusable_bg = 0x7f080d6a;
        public static final int project_buy_btn_usable_bg_selector = 0x7f080d6d;
        public static final int project_score_logo = 0x7f080d85;
        public static final int project_wanne_see_logo = 0x7f080d95;
        public static final int pull_refresh_img = 0x7f080d99;
        public static final int push_pure_close = 0x7f080daa;
        public static final int qr_inner_logo_view = 0x7f080db0;
        public static final int rank_item_order_bg = 0x7f080dc5;
        public static final int rank_quote = 0x7f080dc7;
        public static final int recommend_bg_drawable = 0x7f080dd4;
        public static final int recommend_header = 0x7f080dd5;
        public static final int recommend_success_bg = 0x7f080dd6;
        public static final int red_packet_tag_icon = 0x7f080ddd;
        public static final int red_point_with_white = 0x7f080de0;
        public static final int red_tip_button_bg = 0x7f080de2;
        public static final int red_white_button_bg_transparent = 0x7f080de3;
        public static final int redpoint = 0x7f080de4;
        public static final int refund_and_endorse_dialog_bg = 0x7f080de5;
        public static final int refund_change_disable = 0x7f080de8;
        public static final int response_common_error = 0x7f080dee;
        public static final int response_empty_error = 0x7f080def;
        public static final int response_network_error = 0x7f080df0;
        public static final int retry_btn_default = 0x7f080df1;
        public static final int retry_btn_press = 0x7f080df2;
        public static final int retry_btn_selector = 0x7f080df3;
        public static final int reward_bg = 0x7f080df4;
        public static final int reward_fail_bg = 0x7f080df5;
        public static final int reward_result_bg = 0x7f080df6;
        public static final int round_12_dialog_background = 0x7f080e09;
        public static final int round_8_dialog_background = 0x7f080e0a;
        public static final int round_9_filmdetail_moviedate_itembg = 0x7f080e0b;
        public static final int round_dialog_background = 0x7f080e0e;
        public static final int rsb_default_thumb = 0x7f080e62;
        public static final int sale_good_icon = 0x7f080e6a;
        public static final int sale_goods_qrcode = 0x7f080e6b;
        public static final int sale_item_default = 0x7f080e6c;
        public static final int sale_order_empty = 0x7f080e6d;
        public static final int schedule_88vip = 0x7f080e71;
        public static final int schedule_activity_banner_bg = 0x7f080e72;
        public static final int schedule_activity_blue_stroke_bg = 0x7f080e73;
        public static final int schedule_activity_bogo_stroke_bg = 0x7f080e74;
        public static final int schedule_activity_green_stroke_bg = 0x7f080e75;
        public static final int schedule_activity_orange_stroke_bg = 0x7f080e76;
        public static final int schedule_activity_purple_stroke_bg = 0x7f080e77;
        public static final int schedule_activity_red_stroke_bg = 0x7f080e78;
        public static final int schedule_activity_special_price = 0x7f080e7a;
        public static final int schedule_activity_tag = 0x7f080e7c;
        public static final int schedule_bank_tag = 0x7f080e7d;
        public static final int schedule_broadcast_bg = 0x7f080e7e;
        public static final int schedule_card_bg = 0x7f080e7f;
        public static final int schedule_card_btn_bg = 0x7f080e80;
        public static final int schedule_card_price_bg = 0x7f080e81;
        public static final int schedule_card_tag = 0x7f080e83;
        public static final int schedule_cinema_info_bg = 0x7f080e84;
        public static final int schedule_cinema_info_bg_float = 0x7f080e85;
        public static final int schedule_coupon_btn_bg = 0x7f080e86;
        public static final int schedule_coupon_ticket = 0x7f080e87;
        public static final int schedule_exchangeable_entrance_bg = 0x7f080e88;
        public static final int schedule_food_tab_bg = 0x7f080e89;
        public static final int schedule_food_tab_icon = 0x7f080e8a;
        public static final int schedule_item_bg = 0x7f080e8b;
        public static final int schedule_item_flex_divider = 0x7f080e8c;
        public static final int schedule_item_round_bg = 0x7f080e8d;
        public static final int schedule_item_top_round_bg = 0x7f080e8e;
        public static final int schedule_list_coupon_activity_bg_long = 0x7f080e8f;
        public static final int schedule_list_coupon_activity_bg_short = 0x7f080e90;
        public static final int schedule_list_map_bg = 0x7f080e91;
        public static final int schedule_list_map_location = 0x7f080e92;
        public static final int schedule_list_mcard_activity_bg_long = 0x7f080e93;
        public static final int schedule_list_mcard_activity_bg_short = 0x7f080e94;
        public static final int schedule_luck_coupon_get = 0x7f080e95;
        public static final int schedule_luck_dialog_bg = 0x7f080e96;
        public static final int schedule_luck_dialog_bottom_bg = 0x7f080e97;
        public static final int schedule_luck_entrance_bg = 0x7f080e98;
        public static final int schedule_luck_failed = 0x7f080e99;
        public static final int schedule_member_tag = 0x7f080e9a;
        public static final int schedule_page_item_bg = 0x7f080e9b;
        public static final int schedule_page_suixinkan_item_bg = 0x7f080e9c;
        public static final int schedule_sale_good_tips = 0x7f080e9d;
        public static final int schedule_sales_tag = 0x7f080e9e;
        public static final int score_distribute_progress = 0x7f080ea1;
        public static final int score_distribute_progress_koubei = 0x7f080ea3;
        public static final int score_distribute_progress_koubei_dark = 0x7f080ea4;
        public static final int score_distribute_progress_v2 = 0x7f080ea5;
        public static final int search_hot_list_local_bg = 0x7f080eb1;
        public static final int search_hot_list_national_bg = 0x7f080eb2;
        public static final int search_result_video_duration_bg = 0x7f080eb5;
        public static final int seat_head_bg = 0x7f080eb7;
        public static final int seat_lover_selected = 0x7f080eb8;
        public static final int seat_lover_sold = 0x7f080eb9;
        public static final int seat_lover_vip_sold = 0x7f080ebb;
        public static final int seat_selected = 0x7f080ebc;
        public static final int seat_sold = 0x7f080ebd;
        public static final int seat_vip_logo = 0x7f080ebf;
        public static final int seat_vip_sold = 0x7f080ec0;
        public static final int second_floor_pull_double_arrow = 0x7f080ec1;
        public static final int see_followed = 0x7f080ec2;
        public static final int see_unfollowed = 0x7f080ec3;
        public static final int seekbar_bg = 0x7f080ec5;
        public static final int select_seat_bottom_bg = 0x7f080ec8;
        public static final int select_seat_bottom_shadow = 0x7f080eca;
        public static final int select_seat_empty_seat = 0x7f080ecb;
        public static final int select_seat_info_bg = 0x7f080ecc;
        public static final int select_seat_notice_head = 0x7f080ecd;
        public static final int senior_vip_tag_bg = 0x7f080ed5;
        public static final int setting_notify_open_entry_btn_bg = 0x7f080ee3;
        public static final int shape_artist_film_high_light_ring = 0x7f080ee7;
        public static final int shape_button_gray_dw = 0x7f080ee8;
        public static final int shape_button_gray_nm = 0x7f080ee9;
        public static final int shape_button_normal_ds = 0x7f080eea;
        public static final int shape_button_normal_dw = 0x7f080eeb;
        public static final int shape_button_normal_gray_dw = 0x7f080eec;
        public static final int shape_button_normal_gray_nm = 0x7f080eed;
        public static final int shape_button_normal_nm = 0x7f080eee;
        public static final int shape_corner_12_solid_white = 0x7f080ef0;
        public static final int shape_corner_9_solid_white = 0x7f080ef1;
        public static final int shape_photo = 0x7f080ef7;
        public static final int shape_rect_black = 0x7f080ef8;
        public static final int shape_rect_corner_3_solid_171717 = 0x7f080efe;
        public static final int shape_round_rect_alpha_black_30 = 0x7f080f07;
        public static final int share_alipay = 0x7f080f0e;
        public static final int share_alipay_timeline = 0x7f080f0f;
        public static final int share_copy_link = 0x7f080f15;
        public static final int share_dingding = 0x7f080f16;
        public static final int share_icon_pic = 0x7f080f18;
        public static final int share_menu_cancel_bg = 0x7f080f19;
        public static final int share_menu_guide_strip = 0x7f080f1a;
        public static final int share_no_interest = 0x7f080f1d;
        public static final int share_orignal_url = 0x7f080f1e;
        public static final int share_qq = 0x7f080f20;
        public static final int share_qzone = 0x7f080f21;
        public static final int share_report = 0x7f080f22;
        public static final int share_save_local = 0x7f080f24;
        public static final int share_weibo = 0x7f080f25;
        public static final int share_weixin = 0x7f080f26;
        public static final int share_weixin_timeline = 0x7f080f27;
        public static final int shot_share_bg = 0x7f080f31;
        public static final int show_question_btn_selector = 0x7f080f33;
        public static final int simple_toast_bg = 0x7f080f34;
        public static final int single_lover_sold = 0x7f080f35;
        public static final int sku_see_head_bg = 0x7f080f50;
        public static final int sku_see_head_bg_right_icon = 0x7f080f52;
        public static final int sku_see_head_bg_tip_txt = 0x7f080f54;
        public static final int small_head_01 = 0x7f080f5f;
        public static final int small_screen = 0x7f080f60;
        public static final int small_video_icon = 0x7f080f62;
        public static final int smart_play = 0x7f080f63;
        public static final int smart_video_immersive_full_screen_progress = 0x7f080f65;
        public static final int smart_video_immersive_progress = 0x7f080f66;
        public static final int smart_video_immersive_progress_dark = 0x7f080f67;
        public static final int smart_video_jindu = 0x7f080f68;
        public static final int smart_video_player_controller_bg = 0x7f080f69;
        public static final int smart_video_seekbar_bg = 0x7f080f6b;
        public static final int sold_header = 0x7f080f70;
        public static final int soon_show_guide_default = 0x7f080f71;
        public static final int soon_show_guide_pressed = 0x7f080f72;
        public static final int special_schedule = 0x7f080f73;
        public static final int spinner_48_inner_holo = 0x7f080f75;
        public static final int spinner_48_outer_holo = 0x7f080f76;
        public static final int splash_screen_background_sloganpic = 0x7f080f7b;
        public static final int splice_order_shorttag = 0x7f080f7c;
        public static final int splice_order_shorttag_pioneer = 0x7f080f7d;
        public static final int spring_banner_advert_flag_bg = 0x7f080f7e;
        public static final int spring_open_card_bottom_bg = 0x7f080f7f;
        public static final int spring_open_card_bottom_bg_disable = 0x7f080f80;
        public static final int spring_open_card_tip = 0x7f080f81;
        public static final int spring_open_card_tip_bottom = 0x7f080f82;
        /**
         * Word suffixes again sort as five, four, one, three, two. Here the values are not adjacent
         * either (0x7f080f85, 0x7f080f99, 0x7f080f9b, 0x7f080fa2, 0x7f080fa4) because other star_
         * names fall between them.
         */
        public static final int star_five = 0x7f080f85;
        public static final int star_for_comment_disable = 0x7f080f87;
        public static final int star_for_comment_empty = 0x7f080f88;
        public static final int star_for_comment_empty_v2 = 0x7f080f89;
        public static final int star_for_comment_full = 0x7f080f8a;
        public static final int star_for_comment_full_v2 = 0x7f080f8b;
        public static final int star_for_comment_half = 0x7f080f8c;
        public static final int star_for_comment_half_v2 = 0x7f080f8d;
        public static final int star_for_film_gray_bg = 0x7f080f8e;
        public static final int star_for_film_grey = 0x7f080f8f;
        public static final int star_for_film_white = 0x7f080f90;
        public static final int star_for_schedule_empty = 0x7f080f91;
        public static final int star_for_schedule_empty_big = 0x7f080f92;
        public static final int star_for_schedule_full = 0x7f080f94;
        public static final int star_for_schedule_full_big = 0x7f080f95;
        public static final int star_four = 0x7f080f99;
        public static final int star_one = 0x7f080f9b;
        public static final int star_orange_empty = 0x7f080f9d;
        public static final int star_orange_empty_mini = 0x7f080f9e;
        public static final int star_orange_full = 0x7f080f9f;
        public static final int star_orange_full_mini = 0x7f080fa0;
        public static final int star_orange_gray = 0x7f080fa1;
        public static final int star_three = 0x7f080fa2;
        public static final int star_two = 0x7f080fa4;
        public static final int stat_sys_third_app_notify = 0x7f080fa6;
        public static final int statemanager_btn = 0x7f080fac;
        public static final int statemanager_btn_default = 0x7f080fad;
        public static final int statemanager_btn_pressed = 0x7f080fae;
        public static final int statemanager_button_text_color = 0x7f080faf;
        public static final int statemanager_error_empty_btn = 0x7f080fb0;
        public static final int statemanager_error_empty_btn_normal = 0x7f080fb1;
        public static final int statemanager_error_empty_btn_pressed = 0x7f080fb2;
        public static final int statemanager_loading = 0x7f080fb3;
        public static final int statemanager_loading_anim = 0x7f080fb4;
        public static final int store_defult_img = 0x7f080fb5;
        public static final int super_week_title = 0x7f080fbe;
        public static final int surprise_red_coupon_bubble = 0x7f080fbf;
        public static final int surrounding_image_default = 0x7f080fc0;
        public static final int symbol_name_left = 0x7f080fc5;
        public static final int symbol_name_right = 0x7f080fc6;
        public static final int sys_network_error_icon = 0x7f080fc7;
        public static final int system_error_img = 0x7f080fc8;
        public static final int tab_background_selector = 0x7f080fc9;
        public static final int tab_indicator_pioneer = 0x7f080fca;
        public static final int galvemex_vip_tag = 0x7f080fcd;
        public static final int test_custom_background = 0x7f080fd2;
        public static final int test_level_drawable = 0x7f080fd3;
        public static final int text_view_end_cover = 0x7f080fd5;
        public static final int thumbnail_hall = 0x7f080fd8;
        public static final int thumbnail_preview_bg = 0x7f080fd9;
        public static final int ticket_area_card_btn_black_diamond_bg = 0x7f080fda;
        public static final int ticket_area_card_btn_black_diamond_bg_pioneer = 0x7f080fdb;
        public static final int ticket_area_card_btn_members_bg = 0x7f080fde;
        public static final int ticket_area_card_btn_members_bg_pioneer = 0x7f080fdf;
        public static final int ticket_area_card_btn_non_members_bg = 0x7f080fe0;
        public static final int ticket_area_card_btn_non_members_bg_pioneer = 0x7f080fe1;
        public static final int ticket_detail_member_bg = 0x7f080feb;
        public static final int ticket_detail_member_black_diamond_bg = 0x7f080fec;
        public static final int ticket_detail_member_refound_tip_bg = 0x7f080fed;
        public static final int ticket_main_btn = 0x7f080ff7;
        public static final int ticket_main_btn_default = 0x7f080ff8;
        public static final int ticket_main_btn_light = 0x7f080ff9;
        public static final int ticket_main_btn_light_default = 0x7f080ffa;
        public static final int ticket_main_btn_light_pressed = 0x7f080ffb;
        public static final int ticket_main_btn_pressed = 0x7f080ffc;
        public static final int ticket_main_btn_theme_dark = 0x7f080ffd;
        public static final int ticket_main_btn_theme_light = 0x7f080ffe;
        public static final int ticket_refunded = 0x7f081000;
        public static final int ticket_remind_bg_member = 0x7f081001;
        public static final int ticket_remind_bg_member_black_diamond = 0x7f081002;
        public static final int ticket_remind_bg_normal = 0x7f081008;
        public static final int ticket_remind_happy_birthday = 0x7f08100a;
        public static final int ticket_round_btn = 0x7f08100b;
        public static final int ticket_round_btn_default = 0x7f08100c;
        public static final int ticket_round_btn_pressed = 0x7f081010;
        public static final int ticket_sub_btn = 0x7f081014;
        public static final int ticket_sub_btn_default = 0x7f081015;
        public static final int ticket_sub_btn_light = 0x7f081016;
        public static final int ticket_sub_btn_pressed = 0x7f081017;
        public static final int ticket_sub_btn_theme_dark = 0x7f081018;
        public static final int ticket_sub_btn_theme_light = 0x7f081019;
        public static final int time_filter_bg = 0x7f081022;
        public static final int time_filter_pioneer_bg = 0x7f081023;
        public static final int tip_circle_bg = 0x7f081026;
        public static final int tip_down_arrow = 0x7f081027;
        public static final int tip_font_bg = 0x7f081028;
        public static final int tips_arrow_down = 0x7f081029;
        public static final int tips_arrow_down_right = 0x7f08102a;
        public static final int tips_arrow_up_left = 0x7f08102b;
        public static final int tips_arrow_up_right = 0x7f08102c;
        public static final int tk_save = 0x7f08103e;
        public static final int tk_sns = 0x7f08103f;
        public static final int toast_bg = 0x7f081046;
        public static final int tooltip_frame_dark = 0x7f081049;
        public static final int tooltip_frame_light = 0x7f08104a;
        public static final int top_two_corner_gray_bg = 0x7f08104b;
        public static final int top_two_corner_white_bg = 0x7f08104c;
        public static final int topic_article_image_bg = 0x7f08104d;
        public static final int topic_cover_bg = 0x7f08104e;
        public static final int topic_icon = 0x7f081050;
        public static final int topic_image_bg = 0x7f081051;
        public static final int tourism_spots_tag_bg = 0x7f081054;
        public static final int tpp_logo = 0x7f081057;
        public static final int tpp_logo_bg = 0x7f081058;
        public static final int tpp_primary_card_bg_r6 = 0x7f08105c;
        public static final int tpp_redpack_defult_img = 0x7f08105d;
        public static final int tpp_simple_toast_bg = 0x7f08105f;
        public static final int tpp_vertical_blue_pre_btn = 0x7f08106d;
        public static final int tpp_vertical_blue_pre_btn_pioneer = 0x7f08106e;
        public static final int tpp_vertical_orange_want_btn = 0x7f08106f;
        public static final int tpp_vertical_orange_want_btn_pioneer = 0x7f081070;
        public static final int tpp_vertical_red_buy_btn = 0x7f081071;
        public static final int tpp_vertical_red_buy_btn_pioneer = 0x7f081072;
        public static final int tpp_watermark_logo = 0x7f081074;
        public static final int transparent = 0x7f081086;
        public static final int type_tab_bg = 0x7f08108a;
        public static final int type_tab_bg_default = 0x7f08108b;
        public static final int type_tab_bg_select = 0x7f08108c;
        public static final int uik_imagesave_btn = 0x7f08108d;
        /**
         * There are frames 0 to 29 without zero padding, so name order is 0, 1, 10 to 19, 2, 20 to 29,
         * 3, 4, ..., 9. For example, _0 is 0x7f081098, _1 is 0x7f081099, _10 is 0x7f08109a, _2 is
         * 0x7f0810a4, _3 is 0x7f0810af and _9 is 0x7f0810b5. Ascending ID is therefore not animation
         * order; order frames by the suffix number.
         */
        public static final int uikit_pull_to_refresh_logo_0 = 0x7f081098;
        public static final int uikit_pull_to_refresh_logo_1 = 0x7f081099;
        public static final int uikit_pull_to_refresh_logo_10 = 0x7f08109a;
        public static final int uikit_pull_to_refresh_logo_11 = 0x7f08109b;
        public static final int uikit_pull_to_refresh_logo_12 = 0x7f08109c;
        public static final int uikit_pull_to_refresh_logo_13 = 0x7f08109d;
        public static final int uikit_pull_to_refresh_logo_14 = 0x7f08109e;
        public static final int uikit_pull_to_refresh_logo_15 = 0x7f08109f;
        public static final int uikit_pull_to_refresh_logo_16 = 0x7f0810a0;
        public static final int uikit_pull_to_refresh_logo_17 = 0x7f0810a1;
        public static final int uikit_pull_to_refresh_logo_18 = 0x7f0810a2;
        public static final int uikit_pull_to_refresh_logo_19 = 0x7f0810a3;
        public static final int uikit_pull_to_refresh_logo_2 = 0x7f0810a4;
        public static final int uikit_pull_to_refresh_logo_20 = 0x7f0810a5;
        public static final int uikit_pull_to_refresh_logo_21 = 0x7f0810a6;
        public static final int uikit_pull_to_refresh_logo_22 = 0x7f0810a7;
        public static final int uikit_pull_to_refresh_logo_23 = 0x7f0810a8;
        public static final int uikit_pull_to_refresh_logo_24 = 0x7f0810a9;
        public static final int uikit_pull_to_refresh_logo_25 = 0x7f0810aa;
        public static final int uikit_pull_to_refresh_logo_26 = 0x7f0810ab;
        public static final int uikit_pull_to_refresh_logo_27 = 0x7f0810ac;
        public static final int uikit_pull_to_refresh_logo_28 = 0x7f0810ad;
        public static final int uikit_pull_to_refresh_logo_29 = 0x7f0810ae;
        public static final int uikit_pull_to_refresh_logo_3 = 0x7f0810af;
        public static final int uikit_pull_to_refresh_logo_4 = 0x7f0810b0;
        public static final int uikit_pull_to_refresh_logo_5 = 0x7f0810b1;
        public static final int uikit_pull_to_refresh_logo_6 = 0x7f0810b2;
        public static final int uikit_pull_to_refresh_logo_7 = 0x7f0810b3;
        public static final int uikit_pull_to_refresh_logo_8 = 0x7f0810b4;
        public static final int uikit_pull_to_refresh_logo_9 = 0x7f0810b5;
        /**
         * There are 25 frames, 01 to 25, from 0x7f0810b6 to 0x7f0810ce; 0xce - 0xb6 = 24, so they run
         * without gaps. Unlike the logo frames above, the two-digit zero padding keeps name order
         * equal to frame order.
         */
        public static final int uikit_pull_to_refresh_start_01 = 0x7f0810b6;
        public static final int uikit_pull_to_refresh_start_02 = 0x7f0810b7;
        public static final int uikit_pull_to_refresh_start_03 = 0x7f0810b8;
        public static final int uikit_pull_to_refresh_start_04 = 0x7f0810b9;
        public static final int uikit_pull_to_refresh_start_05 = 0x7f0810ba;
        public static final int uikit_pull_to_refresh_start_06 = 0x7f0810bb;
        public static final int uikit_pull_to_refresh_start_07 = 0x7f0810bc;
        public static final int uikit_pull_to_refresh_start_08 = 0x7f0810bd;
        public static final int uikit_pull_to_refresh_start_09 = 0x7f0810be;
        public static final int uikit_pull_to_refresh_start_10 = 0x7f0810bf;
        public static final int uikit_pull_to_refresh_start_11 = 0x7f0810c0;
        public static final int uikit_pull_to_refresh_start_12 = 0x7f0810c1;
        public static final int uikit_pull_to_refresh_start_13 = 0x7f0810c2;
        public static final int uikit_pull_to_refresh_start_14 = 0x7f0810c3;
        public static final int uikit_pull_to_refresh_start_15 = 0x7f0810c4;
        public static final int uikit_pull_to_refresh_start_16 = 0x7f0810c5;
        public static final int uikit_pull_to_refresh_start_17 = 0x7f0810c6;
        public static final int uikit_pull_to_refresh_start_18 = 0x7f0810c7;
        public static final int uikit_pull_to_refresh_start_19 = 0x7f0810c8;
        public static final int uikit_pull_to_refresh_start_20 = 0x7f0810c9;
        public static final int uikit_pull_to_refresh_start_21 = 0x7f0810ca;
        public static final int uikit_pull_to_refresh_start_22 = 0x7f0810cb;
        public static final int uikit_pull_to_refresh_start_23 = 0x7f0810cc;
        public static final int uikit_pull_to_refresh_start_24 = 0x7f0810cd;
        public static final int uikit_pull_to_refresh_start_25 = 0x7f0810ce;
        public static final int uni_icon_common_error = 0x7f0810df;
        public static final int union_card_default = 0x7f0810e0;
        public static final int unknown_border = 0x7f0810e1;
        public static final int update_logo = 0x7f0810e4;
        public static final int user_role = 0x7f081106;
        public static final int venue_basic_info_gradient_downline_bg = 0x7f081116;
        public static final int venue_basic_info_gradient_upline_bg = 0x7f081117;
        public static final int venue_detail_alum_default = 0x7f081118;
        public static final int venue_detail_alum_default_scenic = 0x7f081119;
        public static final int venue_distance_bg = 0x7f08111a;
        public static final int venue_distance_icon = 0x7f08111b;
        public static final int venue_tab_layout_item_indicator = 0x7f08111e;
        public static final int venue_vip_icon = 0x7f081120;
        public static final int vertical_dash = 0x7f081122;
        public static final int vertical_dash_line = 0x7f081123;
        public static final int vertical_dash_line_endpoint = 0x7f081124;
        public static final int vertical_vod_bg = 0x7f081126;
        public static final int vertical_yellow_want_btn = 0x7f081127;
        public static final int vertical_yellow_want_btn_pioneer = 0x7f081128;
        public static final int video_golden_tag = 0x7f081146;
        public static final int video_list_film_enter_bg = 0x7f081148;
        public static final int video_pay_icon = 0x7f08114a;
        public static final int video_play_icon = 0x7f08114b;
        public static final int video_tag_bg = 0x7f08114c;
        public static final int video_tag_bg_black = 0x7f08114d;
        public static final int video_tag_bg_green = 0x7f08114e;
        public static final int video_tag_bg_pioneer_green = 0x7f08114f;
        public static final int video_tag_view_title_bg = 0x7f081150;
        public static final int videoshare = 0x7f081151;
        public static final int vip_benefit_common_btn_bg = 0x7f081157;
        public static final int vip_change_red_small_btn_stroke = 0x7f081158;
        public static final int vip_common_btn_bg = 0x7f081159;
        public static final int vip_dialog_bg = 0x7f08115f;
        public static final int vip_give_up_btn_bg = 0x7f081164;
        public static final int vip_icon = 0x7f081165;
        public static final int vip_profit_title_round9_bg = 0x7f081168;
        public static final int want_button_bg_small_pioneer = 0x7f081178;
        public static final int want_done_button_bg_small_pioneer = 0x7f081179;
        public static final int want_see = 0x7f08117a;
        public static final int want_see_already = 0x7f08117b;
        public static final int want_see_with_gift_pop = 0x7f081181;
        public static final int want_see_with_gift_tips = 0x7f081182;
        public static final int want_see_with_gift_tips_pioneer = 0x7f081183;
        public static final int wanted_dialog_item_bg = 0x7f081184;
        public static final int wanted_dialog_market_item_bg = 0x7f081185;
        public static final int wanted_dialog_normal_item_bg = 0x7f081186;
        public static final int watching_tips_icon = 0x7f081188;
        public static final int webloadstub = 0x7f081189;
        public static final int webview_progress_drawable = 0x7f08118b;
        public static final int weibosdk_common_shadow_top = 0x7f08118d;
        public static final int weibosdk_empty_failed = 0x7f08118e;
        public static final int white_30_radius = 0x7f081190;
        public static final int white_border_bg = 0x7f081191;
        public static final int white_circle_bg = 0x7f081193;
        public static final int white_circle_bg_stroke = 0x7f081194;
        public static final int white_point_more_msg = 0x7f081196;
        public static final int white_point_with_red = 0x7f081197;
        public static final int white_radius = 0x7f081198;
        public static final int wish_success_city_notice_bg = 0x7f08119a;
        public static final int wish_success_city_notice_bg_pioneer = 0x7f08119b;
        public static final int xf_video_play_icon = 0x7f08119d;
        public static final int yueying_sold = 0x7f0811b1;

        /**
         * The constructor is private and the class is final, so no instance or subclass can exist; the
         * fields are reached only through the class name.
         */
        private drawable() {}
    }

    /**
     * Holds only public static final int fields with literal initializers, so each one is a
     * compile-time constant. javac copies the number into every class that reads it, which means a
     * changed value reaches only callers that are recompiled. Because they are constants, the fields
     * can serve as switch case labels. Two fields sharing a value would make any switch that lists
     * both fail to compile with a duplicate case label, so every value here must stay unique.
     */
    public static final class id {
        public static final int tetris_layer_wrapper_title = 2131419224;
        /**
         * Values climb within a run, but the class as a whole is not sorted by value. This first run
         * goes from 2131362991 up to column at 2131363351, then the run starting at
         * brand_and_venue_project_price_ll drops to 2131362732. Anything that needs numeric order must
         * sort by value, not by declaration order.
         */
        public static final int calendar_day_tip = 2131362991;

        public static final int calendar_day_tip_arrow = 2131362992;

        public static final int calendar_day_tip_rl = 2131362993;

        /**
         * Values are not contiguous: calendar_day_tip_rl is 2131362993 and callMeasure jumps to
         * 2131363001, skipping seven numbers. A value one above a field is not necessarily another
         * field in this class.
         */
        public static final int callMeasure = 2131363001;

        public static final int can_buy_txt = 2131363004;

        /**
         * cancel, cancelBtn, cancel_action, cancel_btn, cancel_button, cancle and cancle_btn each
         * carry a distinct value, from 2131363007 to 2131363016. An id equal to one of them never
         * equals the others, so every lookup or comparison must name the exact field.
         */
        public static final int cancel = 2131363007;

        public static final int cancelBtn = 2131363008;

        public static final int cancel_action = 2131363009;

        public static final int cancel_btn = 2131363010;

        public static final int cancel_button = 2131363011;

        public static final int cancel_vote = 2131363014;

        public static final int cancle = 2131363015;

        public static final int cancle_btn = 2131363016;

        public static final int card_benefits = 2131363018;

        public static final int card_bg = 2131363019;

        public static final int card_container = 2131363021;

        public static final int card_icon = 2131363022;

        public static final int card_list_container = 2131363023;

        public static final int card_list_container_noscroll = 2131363024;

        public static final int card_list_wrap = 2131363025;

        public static final int card_period = 2131363026;

        public static final int card_price_dash_line = 2131363027;

        public static final int card_use_guide = 2131363030;

        public static final int card_use_tips = 2131363031;

        public static final int card_use_tips_container = 2131363032;

        public static final int card_view = 2131363033;

        public static final int cardview_movie_layout = 2131363035;

        public static final int carryVelocity = 2131363036;

        public static final int cash_back_amount = 2131363037;

        public static final int cash_back_amount_container = 2131363038;

        public static final int cash_back_animation_view = 2131363039;

        public static final int cash_back_summary = 2131363040;

        public static final int cash_back_unit = 2131363041;

        public static final int cate_text_div = 2131363042;

        public static final int cate_text_tv = 2131363043;

        public static final int category_ball_container = 2131363044;

        public static final int category_ball_container_label = 2131363045;

        public static final int category_ball_container_rl_label = 2131363046;

        public static final int category_icon_line = 2131363047;

        public static final int category_icon_pic = 2131363048;

        public static final int category_icon_title_bottom = 2131363049;

        public static final int category_icon_title_bottom_pioneer = 2131363050;

        public static final int category_icon_title_left = 2131363051;

        /**
         * center, centerBottom, centerCrop, centerInside, centerTop, center_horizontal,
         * center_vertical and centre are separate ids, 2131363056 through 2131363063. Like every field
         * here they are plain ints, so none of them is interchangeable with another.
         */
        public static final int center = 2131363056;

        public static final int centerBottom = 2131363057;

        public static final int centerCrop = 2131363058;

        public static final int centerInside = 2131363059;

        public static final int centerTop = 2131363060;

        public static final int center_horizontal = 2131363061;

        public static final int center_vertical = 2131363062;

        public static final int centre = 2131363063;

        public static final int cert_info_tag_layout = 2131363065;

        public static final int chain = 2131363066;

        public static final int chain2 = 2131363067;

        public static final int chains = 2131363068;

        public static final int change_with_attribute = 2131363072;

        public static final int channel_brand_and_venue_card_title = 2131363092;

        public static final int channel_fragment_container = 2131363093;

        public static final int channel_grab_content_text = 2131363094;

        public static final int channel_grab_fl = 2131363095;

        public static final int channel_grab_highlight_content_text = 2131363096;

        public static final int channel_grab_hot_image = 2131363097;

        public static final int channel_grab_hot_image_artist = 2131363098;

        public static final int channel_grab_hot_image_artistpic = 2131363099;

        public static final int channel_grab_hot_image_artistpic_shell = 2131363100;

        public static final int channel_grab_hot_image_name = 2131363101;

        public static final int channel_grab_lottie_layout = 2131363102;

        public static final int channel_grab_main_info = 2131363103;

        public static final int channel_grab_name = 2131363104;

        public static final int channel_grab_price = 2131363105;

        public static final int channel_grab_price_custom = 2131363106;

        public static final int channel_grab_price_fl = 2131363107;

        public static final int channel_grab_price_miss = 2131363108;

        public static final int channel_grab_subtitle_content = 2131363109;

        public static final int channel_grab_want_watch_num = 2131363110;

        public static final int channel_grab_want_watch_num_suffix = 2131363111;

        public static final int channel_header_back = 2131363112;

        public static final int channel_header_bar = 2131363113;

        public static final int channel_header_container = 2131363114;

        public static final int channel_header_search = 2131363115;

        public static final int channel_header_search_btn = 2131363116;

        public static final int channel_header_search_layout = 2131363117;

        public static final int channel_id_stl = 2131363118;

        public static final int channel_item_tag_view = 2131363119;

        public static final int channel_search_text = 2131363122;

        public static final int channel_venue_bg_poster = 2131363123;

        public static final int channel_venue_card_cover_block = 2131363124;

        public static final int channel_venue_card_cover_bottom = 2131363125;

        public static final int channel_venue_card_cover_top = 2131363126;

        public static final int channel_venue_coupon_info_block = 2131363127;

        public static final int channel_venue_coupon_price = 2131363128;

        public static final int channel_venue_coupon_price_block = 2131363129;

        public static final int channel_venue_coupon_price_prefix = 2131363130;

        public static final int channel_venue_coupon_sub_title = 2131363131;

        public static final int channel_venue_detail_info_block = 2131363132;

        public static final int channel_venue_info_block = 2131363133;

        public static final int channel_venue_info_divider = 2131363134;

        public static final int channel_venue_info_fans_num = 2131363135;

        public static final int channel_venue_info_fans_num_suffix = 2131363136;

        public static final int channel_venue_info_showing_num = 2131363137;

        public static final int channel_venue_info_showing_num_suffix = 2131363138;

        public static final int channel_venue_name = 2131363139;

        public static final int channel_venue_showing_posters = 2131363140;

        public static final int charge_price = 2131363141;

        public static final int chargecard_item = 2131363143;

        public static final int chargecard_open_switch = 2131363144;

        public static final int chargecard_zone = 2131363146;

        /**
         * check (2131363155), checkbox (2131363161), checkbox_bg (2131363162) and checked (2131363163)
         * are four separate ids. A comparison against one does not cover the others.
         */
        public static final int check = 2131363155;

        public static final int check_film_wanted = 2131363158;

        public static final int check_youku_wanted = 2131363159;

        public static final int checkbox = 2131363161;

        public static final int checkbox_bg = 2131363162;

        public static final int checked = 2131363163;

        /**
         * chip, chip1, chip2 and chip3 happen to be consecutive (2131363170 to 2131363173), but offset
         * arithmetic does not extend past them. chip1 + 3 gives 2131363174, which is no field here,
         * while chip_group is 2131363175. Reference each id by name rather than computing it from a
         * neighbour.
         */
        public static final int chip = 2131363170;

        public static final int chip1 = 2131363171;

        public static final int chip2 = 2131363172;

        public static final int chip3 = 2131363173;

        public static final int chip_group = 2131363175;

        public static final int choose_from_first = 2131363179;

        public static final int choose_from_second = 2131363180;

        public static final int chronometer = 2131363182;

        public static final int cinemaFeatureContainer = 2131363185;

        public static final int cinema_activity_action = 2131363186;

        public static final int cinema_activity_action_desc = 2131363187;

        public static final int cinema_activity_content = 2131363188;

        public static final int cinema_activity_tag_container = 2131363189;

        public static final int cinema_activity_tip = 2131363190;

        public static final int cinema_activity_tip_text = 2131363191;

        public static final int cinema_activity_title = 2131363192;

        public static final int cinema_arrow = 2131363198;

        public static final int cinema_background_image = 2131363199;

        public static final int cinema_background_image_cover = 2131363200;

        public static final int cinema_card_view = 2131363208;

        public static final int cinema_card_view_space_holder = 2131363209;

        public static final int cinema_distance_mall_metro_des = 2131363214;

        public static final int cinema_distance_mall_metro_des_container = 2131363215;

        public static final int cinema_distance_mall_metro_des_icon = 2131363216;

        public static final int cinema_element_name = 2131363217;

        public static final int cinema_filter = 2131363224;

        public static final int cinema_filter_item = 2131363225;

        public static final int cinema_function_tag_container = 2131363226;

        public static final int cinema_info_block = 2131363228;

        public static final int cinema_item_favorite_cover = 2131363229;

        public static final int cinema_item_favorite_view = 2131363230;

        public static final int cinema_language_recycle = 2131363231;

        public static final int cinema_language_txt = 2131363232;

        public static final int cinema_list_item_buyone_giveone_decorate = 2131363233;

        public static final int cinema_list_item_buyone_giveone_tag = 2131363234;

        public static final int cinema_list_item_buyone_giveone_tip = 2131363236;

        public static final int cinema_list_item_decoration_root = 2131363237;

        public static final int cinema_more_txt = 2131363240;

        public static final int cinema_name = 2131363241;

        public static final int cinema_offline_status = 2131363242;

        public static final int cinema_root_view = 2131363245;

        public static final int cinema_service_arrow = 2131363246;

        public static final int cinema_service_more_txt = 2131363248;

        public static final int cinema_service_recycle = 2131363249;

        public static final int cinema_service_txt = 2131363250;

        public static final int cinema_tip_intro_content = 2131363254;

        public static final int cinema_type_recycle = 2131363255;

        public static final int cinema_type_txt = 2131363256;

        public static final int cinemas_state_layout = 2131363260;

        public static final int circle = 2131363261;

        public static final int circleBig = 2131363262;

        public static final int circleRect = 2131363263;

        public static final int circle_card_img_item_img = 2131363264;

        public static final int circle_center = 2131363265;

        public static final int circle_page_indicator = 2131363266;

        public static final int circular_bubble = 2131363270;

        public static final int city_base_view = 2131363272;

        public static final int city_card_action_btn = 2131363273;

        public static final int city_card_center = 2131363274;

        public static final int city_card_city_add_tv = 2131363275;

        public static final int city_card_city_distance_tv = 2131363276;

        public static final int city_card_city_name_tv = 2131363277;

        public static final int city_card_lottie = 2131363278;

        public static final int city_card_rl = 2131363279;

        public static final int city_card_time_line_desc = 2131363280;

        public static final int city_card_top_tag = 2131363281;

        public static final int city_lay = 2131363284;

        public static final int city_list_close = 2131363285;

        public static final int city_list_title = 2131363286;

        public static final int city_list_view = 2131363287;

        public static final int city_name = 2131363288;

        public static final int city_pass_activity = 2131363289;

        public static final int city_pass_close = 2131363290;

        public static final int city_pass_continue = 2131363291;

        public static final int city_pass_desc = 2131363292;

        public static final int city_pass_desc1 = 2131363293;

        public static final int city_pass_desc2 = 2131363294;

        public static final int city_pass_desc3 = 2131363295;

        public static final int city_pass_header = 2131363296;

        public static final int city_pass_icon = 2131363297;

        public static final int city_pass_line = 2131363298;

        public static final int city_pass_title = 2131363299;

        public static final int city_pass_view = 2131363300;

        public static final int city_select_cancel = 2131363301;

        public static final int city_select_list = 2131363302;

        public static final int city_select_navtitle = 2131363303;

        public static final int city_select_sort_letter = 2131363304;

        public static final int city_select_title = 2131363305;

        public static final int cl_exchange = 2131363309;

        public static final int cl_open_card_loading_contain = 2131363311;

        public static final int cl_pay_card = 2131363312;

        public static final int cl_recommend_sale = 2131363313;

        public static final int cl_root = 2131363314;

        public static final int cl_ticket_remind_content = 2131363315;

        public static final int classics_arrow = 2131363316;

        public static final int clear_btn = 2131363317;

        public static final int clear_search_history = 2131363318;

        public static final int clear_text = 2131363319;

        public static final int click_area = 2131363321;

        public static final int clip = 2131363323;

        public static final int clip_horizontal = 2131363324;

        public static final int clip_vertical = 2131363325;

        public static final int clockwise = 2131363326;

        public static final int close = 2131363327;

        public static final int close_arrow = 2131363328;

        public static final int close_btn = 2131363329;

        public static final int close_button = 2131363331;

        public static final int close_order_cancel = 2131363335;

        public static final int close_order_message = 2131363336;

        public static final int close_order_ok = 2131363337;

        public static final int close_view = 2131363338;

        public static final int closest = 2131363342;

        public static final int collapseActionView = 2131363345;

        public static final int color_white = 2131363348;

        public static final int color_yellow = 2131363349;

        public static final int column = 2131363351;

        /**
         * From here the values restart lower: 2131362732 is the smallest in the class, and this run
         * ends at bv_special_tag = 2131362984. That is still below calendar_day_tip = 2131362991 at
         * the top, so the two runs do not overlap. Any new field must keep its value clear of both
         * ranges to stay unique.
         */
        public static final int brand_and_venue_project_price_ll = 2131362732;

        public static final int brand_and_venue_project_price_pre = 2131362733;

        public static final int brand_and_venue_project_title = 2131362734;

        public static final int brand_quickreport_ipuv = 2131362735;

        public static final int brand_quickreport_ipuv_icon = 2131362736;

        public static final int brand_quickreport_time = 2131362737;

        public static final int brand_rv = 2131362738;

        public static final int bread = 2131362752;

        public static final int bricks_artist_shadow = 2131362754;

        public static final int bricks_atmosphere_banner_block = 2131362755;

        public static final int bricks_atmosphere_banner_block_bottom = 2131362756;

        public static final int bricks_atmosphere_banner_block_header = 2131362757;

        public static final int bricks_atmosphere_banner_container = 2131362758;

        public static final int bricks_ball_flipper = 2131362759;

        public static final int bricks_ball_icon = 2131362760;

        public static final int bricks_ball_label = 2131362761;

        public static final int bricks_ball_label_layout = 2131362762;

        public static final int bricks_ball_name = 2131362763;

        public static final int bricks_ball_rl_label = 2131362764;

        public static final int bricks_base_header_left = 2131362765;

        public static final int bricks_base_header_title = 2131362766;

        public static final int bricks_base_left_icon = 2131362767;

        public static final int bricks_btn_go = 2131362768;

        public static final int bricks_channel_brand_fans_num = 2131362769;

        public static final int bricks_channel_brand_name = 2131362770;

        public static final int bricks_channel_brand_project_first = 2131362771;

        public static final int bricks_channel_brand_project_poster = 2131362772;

        public static final int bricks_channel_brand_project_price = 2131362773;

        public static final int bricks_channel_brand_project_second = 2131362774;

        public static final int bricks_channel_brand_project_title = 2131362775;

        public static final int bricks_channel_brand_right_arrow = 2131362776;

        public static final int bricks_channel_brand_tag_img = 2131362777;

        public static final int bricks_channel_brand_top_block = 2131362778;

        public static final int bricks_channel_grabhot_project_card_view = 2131362779;

        public static final int bricks_channel_grabhot_project_switch_container = 2131362780;

        public static final int bricks_channel_page_top_block = 2131362781;

        public static final int bricks_component_project_nearby_title = 2131362782;

        public static final int bricks_component_project_tips = 2131362783;

        public static final int bricks_dialog_bottom_action_cancel = 2131362784;

        public static final int bricks_dialog_bottom_action_container = 2131362785;

        public static final int bricks_dialog_bottom_action_lv = 2131362786;

        public static final int bricks_dialog_bottom_action_tel_icon = 2131362787;

        public static final int bricks_dialog_bottom_action_tv = 2131362788;

        public static final int bricks_dm_common_price_block = 2131362789;

        public static final int bricks_dm_common_price_des = 2131362790;

        public static final int bricks_dm_common_price_prefix = 2131362791;

        public static final int bricks_dm_common_price_suffix = 2131362792;

        public static final int bricks_dm_common_price_unknown = 2131362793;

        public static final int bricks_fold_text = 2131362794;

        public static final int bricks_grab_hot_image = 2131362795;

        public static final int bricks_grab_hot_image_artist = 2131362796;

        public static final int bricks_grab_hot_image_artistpic = 2131362797;

        public static final int bricks_grab_hot_image_artistpic_shell = 2131362798;

        public static final int bricks_grab_hot_image_cover = 2131362799;

        public static final int bricks_grab_hot_image_name = 2131362800;

        public static final int bricks_grab_hot_price_layout = 2131362801;

        public static final int bricks_grab_hot_right = 2131362802;

        public static final int bricks_grab_hot_subtitle = 2131362803;

        public static final int bricks_grab_hot_title = 2131362804;

        public static final int bricks_grab_hot_title_grab_tv = 2131362805;

        public static final int bricks_grab_hot_title_grab_view = 2131362806;

        public static final int bricks_grab_hot_title_item_price = 2131362807;

        public static final int bricks_grab_hot_title_price_flag = 2131362808;

        public static final int bricks_grab_hot_title_price_label = 2131362809;

        public static final int bricks_grab_hot_title_subtitle = 2131362810;

        public static final int bricks_grab_hot_title_tags = 2131362811;

        public static final int bricks_head_atmosphere_click_area = 2131362812;

        public static final int bricks_head_atmosphere_click_area_big = 2131362813;

        public static final int bricks_head_atmosphere_click_area_one = 2131362814;

        public static final int bricks_head_atmosphere_click_area_two = 2131362815;

        public static final int bricks_head_atmosphere_lottie = 2131362816;

        public static final int bricks_head_atmosphere_lottie_click = 2131362817;

        public static final int bricks_head_atmosphere_pic = 2131362818;

        public static final int bricks_head_atmosphere_pic_click = 2131362819;

        public static final int bricks_head_layout = 2131362820;

        public static final int bricks_horizontal_layout = 2131362821;

        public static final int bricks_horizontal_layout_bg = 2131362822;

        public static final int bricks_horizontal_layout_more = 2131362823;

        public static final int bricks_horizontal_layout_moreimg = 2131362824;

        public static final int bricks_horizontal_layout_title = 2131362825;

        public static final int bricks_horizontal_layout_top = 2131362826;

        public static final int bricks_horizontalraw_layout = 2131362827;

        public static final int bricks_hotrecommend_layout = 2131362828;

        public static final int bricks_hotrecommend_lottie_layout = 2131362829;

        public static final int bricks_hotrecommend_title = 2131362830;

        public static final int bricks_icon_holder = 2131362831;

        public static final int bricks_id_product_price = 2131362832;

        public static final int bricks_id_product_price_bg = 2131362833;

        public static final int bricks_id_product_price_end = 2131362834;

        public static final int bricks_id_product_price_pic = 2131362835;

        public static final int bricks_id_product_price_pre = 2131362836;

        public static final int bricks_id_product_price_tag = 2131362837;

        public static final int bricks_id_tetris_project_filter_container = 2131362838;

        public static final int bricks_id_welfare_bg = 2131362839;

        public static final int bricks_id_welfare_desc = 2131362840;

        public static final int bricks_id_welfare_img = 2131362841;

        public static final int bricks_id_welfare_img_content = 2131362842;

        public static final int bricks_id_welfare_img_title = 2131362843;

        public static final int bricks_image_item2 = 2131362844;

        public static final int bricks_item_title_indicator = 2131362845;

        public static final int bricks_mo_banner_image_view = 2131362847;

        public static final int bricks_mo_banner_tag = 2131362848;

        public static final int bricks_pioneer_ball_label = 2131362849;

        public static final int bricks_pioneer_ball_label_layout = 2131362850;

        public static final int bricks_pioneer_ball_rl_label = 2131362851;

        public static final int bricks_poster = 2131362852;

        public static final int bricks_refresh_layout_footer = 2131362853;

        public static final int bricks_refresh_layout_header = 2131362854;

        public static final int bricks_richtext_click_more = 2131362855;

        public static final int bricks_richtext_recycleview = 2131362856;

        public static final int bricks_richtext_title = 2131362857;

        public static final int bricks_snapup_title = 2131362858;

        public static final int bricks_tv_project_num = 2131362860;

        public static final int bricks_tv_see_people_num = 2131362861;

        public static final int bricks_tv_subtitle = 2131362862;

        public static final int bricks_tv_title = 2131362863;

        public static final int bricks_welfare_layout = 2131362866;

        public static final int bricks_welfare_title = 2131362867;

        public static final int bricks_wish_container_rect = 2131362868;

        public static final int bricks_wish_item_view_container = 2131362869;

        public static final int bricks_wish_shadow_offset = 2131362870;

        public static final int bricks_wish_shadow_view = 2131362871;

        public static final int broadcast_block_want_see_iv = 2131362874;

        public static final int broadcast_container = 2131362875;

        public static final int broadcast_container_card = 2131362876;

        /**
         * The btn_ ids are distinct from similarly named ids elsewhere in the class. For example,
         * btn_cancle is 2131362897 while cancle_btn is 2131363016 and cancle is 2131363015, so these
         * are three different values.
         */
        public static final int btn_action = 2131362884;

        public static final int btn_back = 2131362887;

        public static final int btn_buy = 2131362888;

        public static final int btn_buy_upcoming = 2131362892;

        public static final int btn_cancle = 2131362897;

        public static final int btn_close = 2131362899;

        public static final int btn_exchange = 2131362906;

        public static final int btn_exchange_ext = 2131362907;

        public static final int btn_go_my_calendar = 2131362914;

        public static final int btn_icon = 2131362915;

        public static final int btn_icon_container = 2131362916;

        public static final int btn_iknow = 2131362917;

        public static final int btn_left = 2131362922;

        public static final int btn_mute = 2131362929;

        public static final int btn_play = 2131362933;

        public static final int btn_right = 2131362937;

        public static final int btn_share_icon = 2131362940;

        public static final int btn_spring_open_card_refresh = 2131362942;

        public static final int btn_txt = 2131362945;

        public static final int btn_zone = 2131362952;

        public static final int bubble = 2131362955;

        public static final int buttomButtonView = 2131362961;

        public static final int buttonPanel = 2131362962;

        public static final int button_container = 2131362963;

        public static final int button_divider = 2131362964;

        public static final int button_line = 2131362966;

        public static final int button_split_line = 2131362970;

        public static final int buy = 2131362971;

        public static final int buy_btn = 2131362975;

        public static final int buy_card_edit_phone = 2131362976;

        public static final int buy_card_phone = 2131362977;

        public static final int buy_ticket_action_title = 2131362979;

        public static final int buy_ticket_text = 2131362981;

        public static final int buy_zone = 2131362983;

        /**
         * This last declared field is not the largest value; column (2131363351) is. Every value lies
         * between 2131362732 and 2131363351, well below Integer.MAX_VALUE (2147483647), so all are
         * positive ints.
         */
        public static final int bv_special_tag = 2131362984;
    }

    /**
     * This class holds only public static final int fields that name style resources, plus a private
     * constructor, so it carries no state and no behaviour. Each field is initialised with an int
     * literal, which makes it a compile-time constant. Java copies such a value into every class that
     * reads it, so a changed value reaches a caller only after that caller is compiled again. Treat
     * every value as an opaque identifier to compare or pass along, not as a number to do arithmetic
     * on.
     */
    public static final class style {
        /**
         * The values are not contiguous. ActivityFlag is 2131951619 and the next field,
         * AlertDialog_AppCompat, is 2131951621, so 2131951620 belongs to no field here. Stepping from
         * one entry to the next by adding one can land on a value that is not in this class.
         */
        public static final int ActivityFlag = 2131951619;

        public static final int AlertDialog_AppCompat = 2131951621;

        public static final int AlertDialog_AppCompat_Light = 2131951622;

        public static final int AndroidThemeColorAccentYellow = 2131951640;

        public static final int Animation_AppCompat_Dialog = 2131951642;

        public static final int Animation_AppCompat_DropDownUp = 2131951643;

        public static final int Animation_AppCompat_Tooltip = 2131951644;

        public static final int Animation_Design_BottomSheetDialog = 2131951645;

        public static final int Animation_MaterialComponents_BottomSheetDialog = 2131951646;

        public static final int Animation_FromCommonBusiness = 2131951647;

        public static final int AppTheme_translucent_bricks = 2131951650;

        public static final int AppTheme_translucent_no_anim = 2131951653;

        public static final int Assist_Style = 2131951656;

        public static final int AwesomeDialogAnimation = 2131951657;

        /**
         * Alphabetically this field sits among the Base entries, but its value does not. At 2131951878
         * it falls between Base_Widget_MaterialComponents_TextView (2131951877) and Base_Translucent
         * (2131951879), both declared well below. Declaration order is not numeric order, so a range
         * check over neighbouring declarations can miss entries like this one.
         */
        public static final int BaseTbmovieTheme = 2131951878;

        public static final int Base_AlertDialog_AppCompat = 2131951658;

        public static final int Base_AlertDialog_AppCompat_Light = 2131951659;

        public static final int Base_Animation_AppCompat_Dialog = 2131951660;

        public static final int Base_Animation_AppCompat_DropDownUp = 2131951661;

        public static final int Base_Animation_AppCompat_Tooltip = 2131951662;

        public static final int Base_CardView = 2131951663;

        /**
         * This field is declared before Base_DialogWindowTitle_AppCompat, yet its value is one higher:
         * 2131951665 against 2131951664. It is one more case where textual order and numeric order
         * differ.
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
         * Base_Theme_AppCompat_DialogWhenLarge is 2131951727, but the three Dialog variants after it
         * are 2131951724 to 2131951726. Their declaration order runs opposite to their value order.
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

        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 2131951739;

        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 2131951740;

        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 2131951741;

        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 2131951742;

        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 2131951743;

        public static final int Base_Theme_MaterialComponents_Light = 2131951744;

        public static final int Base_Theme_MaterialComponents_Light_Bridge = 2131951745;

        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 2131951746;

        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131951747;

        public static final int Base_Theme_MaterialComponents_Light_Dialog = 2131951748;

        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 2131951749;

        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 2131951750;

        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 2131951751;

        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 2131951752;

        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 2131951753;

        /**
         * Base_Translucent (2131951879) is declared among the Base_ fields, but its value is one above
         * BaseTbmovieTheme, which is declared earlier.
         */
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

        public static final int Base_Widget_AppCompat_Button_Borderless = 2131951818;

        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131951819;

        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131951820;

        public static final int Base_Widget_AppCompat_Button_Colored = 2131951821;

        public static final int Base_Widget_AppCompat_Button_Small = 2131951822;

        public static final int Base_Widget_AppCompat_ButtonBar = 2131951823;

        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131951824;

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

        public static final int BottomSheet_Persistent = 2131951882;

        public static final int BricksArtistTabStyle = 2131951883;

        public static final int BricksGenericDialogTheme = 2131951884;

        public static final int BricksScriptTabStyle = 2131951885;

        public static final int BricksThemeDialogTheme = 2131951886;

        public static final int CardView = 2131951888;

        public static final int CardView_Dark = 2131951889;

        public static final int CardView_Light = 2131951890;

        public static final int ChannelArtistTabStyle = 2131951891;

        public static final int CinemaList_Address = 2131951892;

        public static final int CinemaList_Distance = 2131951893;

        public static final int CommonListItemContainerWhite = 2131951894;

        public static final int CommonListItemContainerWhite2 = 2131951895;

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

        public static final int DMSemanticsTokenDefault = 2131951911;

        public static final int DMTabThemeDefault = 2131951912;

        public static final int DMTabThemePioneer = 2131951913;

        public static final int DMTextViewStyle = 2131951914;

        public static final int DMThemeSemanticsPioneer = 2131951917;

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

        public static final int MovieTabLayoutTextAppearance = 2131951992;

        public static final int Mtitlebar = 2131951998;

        public static final int MyDialog = 2131951999;

        public static final int MyDialogWithoutBackDim = 2131952001;

        public static final int MyDialogWithoutBackDim2 = 2131952002;

        public static final int NoAnimThemeNew_FromCommonBusiness = 2131952011;

        public static final int NormalProgressbarStyle = 2131952014;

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

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131952071;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131952072;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131952073;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131952074;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131952075;

        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131952076;

        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131952077;

        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131952078;

        public static final int ScenicDetailTabStyle = 2131952080;

        public static final int Schedule_Err_desc = 2131952081;

        public static final int ScoreRatinbar = 2131952082;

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

        /**
         * The ShapeAppearance_ fields (2131952089 to 2131952094) are declared after the
         * ShapeAppearanceOverlay_ fields (2131952098 to 2131952109) even though their values are
         * lower. ShapeAppearanceOverlay itself (2131952095) comes later still. Do not infer a value
         * from where a name appears.
         */
        public static final int ShapeAppearance_MaterialComponents = 2131952089;

        public static final int ShapeAppearance_MaterialComponents_LargeComponent = 2131952090;

        public static final int ShapeAppearance_MaterialComponents_MediumComponent = 2131952091;

        public static final int ShapeAppearance_MaterialComponents_SmallComponent = 2131952092;

        public static final int ShapeAppearance_MaterialComponents_Test = 2131952093;

        public static final int ShapeAppearance_MaterialComponents_Tooltip = 2131952094;

        public static final int ShapeAppearanceOverlay = 2131952095;

        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 2131952096;

        public static final int ShapeAppearanceOverlay_BottomRightCut = 2131952097;

        public static final int ShareTransparentTheme = 2131952111;

        public static final int StickyHeaderTabStyle = 2131952115;

        public static final int StickyHeaderTabText = 2131952116;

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

        public static final int TbmovieTheme_NoTitleBar_Fullscreen = 2131952135;

        public static final int TbmovieTheme_Toolbar = 2131952139;

        public static final int TbmovieTheme_Toolbar_Translucent = 2131952141;

        public static final int TbmovieTheme_Translucent = 2131952142;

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

        /**
         * Theme_MaterialComponents_DayNight_DialogWhenLarge is 2131952292, after every
         * DayNight_Dialog_ variant it precedes in the file. The same holds for the plain and Light
         * DialogWhenLarge fields at 2131952303 and 2131952318.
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

        public static final int ThemeOverlayColorAccentRed = 2131952377;

        public static final int ToolbarStyle = 2131952384;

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

        public static final int Widget_AppCompat_Button_Borderless = 2131952410;

        public static final int Widget_AppCompat_Button_Borderless_Colored = 2131952411;

        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131952412;

        public static final int Widget_AppCompat_Button_Colored = 2131952413;

        public static final int Widget_AppCompat_Button_Small = 2131952414;

        public static final int Widget_AppCompat_ButtonBar = 2131952415;

        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131952416;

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

        public static final int Widget_MaterialComponents_Chip_Action = 2131952518;

        public static final int Widget_MaterialComponents_Chip_Choice = 2131952519;

        public static final int Widget_MaterialComponents_Chip_Entry = 2131952520;

        public static final int Widget_MaterialComponents_Chip_Filter = 2131952521;

        public static final int Widget_MaterialComponents_ChipGroup = 2131952522;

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

        /**
         * Widget_MaterialComponents_MaterialCalendar_DayTextView is 2131952542, yet it is declared
         * before the four _Day fields, 2131952538 to 2131952541.
         */
        public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 2131952542;

        public static final int Widget_MaterialComponents_MaterialCalendar_Day = 2131952538;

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

        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 2131952556;

        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 2131952557;

        public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 2131952558;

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

        public static final int Widget_Support_CoordinatorLayout = 2131952604;

        /**
         * From here on the names start with a lower-case letter. Java field names are case-sensitive,
         * so these are separate from upper-case names that look alike, for example bottom_sheet
         * (2131952627) and BottomSheet_Persistent (2131951882).
         */
        public static final int alert_dialog_bottom_theme = 2131952605;

        public static final int alert_dialog_theme_translant = 2131952606;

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

        public static final int button_style_binding = 2131952633;

        public static final int buy_button_style_small_7_3 = 2131952636;

        public static final int buy_button_style_small_7_3_pioneer = 2131952637;

        public static final int buy_button_style_small_8_2 = 2131952639;

        public static final int buy_button_style_small_auto_width = 2131952640;

        public static final int buy_button_style_small_auto_width_blue_text = 2131952641;

        public static final int buy_button_style_small_auto_width_pioneer = 2131952643;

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

        public static final int pic_translucent_dialog_style = 2131952714;

        public static final int pre_buy_button_style_small_7_3_pioneer = 2131952717;

        public static final int pre_buy_button_style_small_auto_width_pioneer = 2131952719;

        public static final int presale_button_style_small = 2131952721;

        public static final int presale_button_style_small_7_3 = 2131952722;

        public static final int presale_button_style_small_8_2 = 2131952723;

        public static final int presale_button_style_small_auto_width = 2131952724;

        public static final int red_label_style = 2131952731;

        public static final int red_label_style_common_friend_tag_focused = 2131952732;

        public static final int round_dialog = 2131952735;

        public static final int select_seat_bottom = 2131952736;

        public static final int select_seat_loading_style = 2131952737;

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

        public static final int sub_main_button_style = 2131952760;

        public static final int galvemex_h5_theme = 2131952761;

        public static final int ticket_tip_dialog = 2131952778;

        public static final int tpp_bottomSheetStyleWrapper = 2131952782;

        public static final int tpp_custom_bottom_sheet = 2131952783;

        public static final int tpp_sub_button_style = 2131952787;

        public static final int translucent_dialog_style = 2131952791;

        public static final int transparent_activity = 2131952792;

        public static final int transparent_button_style = 2131952793;

        public static final int transparent_dialog_style = 2131952794;

        public static final int uik_imagesavechoice = 2131952795;

        public static final int uik_imagesavedialog = 2131952796;

        public static final int want_button_style_small = 2131952805;

        public static final int want_button_style_small_8_2 = 2131952806;

        public static final int want_button_style_small_pioneer = 2131952807;

        public static final int want_done_button_style_small = 2131952809;

        public static final int want_done_button_style_small_pioneer = 2131952810;

        public static final int wanted_list_style = 2131952813;

        public static final int watch_film_button_style_small_7_3 = 2131952814;

        public static final int watched_white_button_style_small = 2131952815;

        /**
         * The private constructor stops `new R$style()` from any other class, even in the same
         * package. With no instance fields or methods, an instance would have nothing to offer.
         * Together with final, it keeps the class a plain holder of constants.
         */
        private style() {}
    }
    public static final class layout {
        public static final int tetris_core_defalut_layer_wrapper = 2131615744;
        public static final int tetris_core_linear_proxy = 2131615745;
    }
}
