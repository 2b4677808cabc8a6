package com.alibaba.pictures;

/**
 * Holds the integer IDs of the attributes declared in this app's resource table, one static field
 * per attribute. Each value uses the platform layout 0xPPTTEEEE: a package byte, a type byte, then
 * a 16-bit entry index. For example, SharedValue = 0x7f040003 splits into package 0x7f, type 0x04
 * and entry 0x0003, so it is entry 3 of type 0x04. Every field here shares the 0x7f04 prefix, so
 * only the low 16 bits tell two attributes apart.
 */
public final class R$attr {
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
    private R$attr() {}
}
