package com.taobao.movie.android.bricks;

public final class R {
    /**
     * Holds the attribute resource IDs as int constants. Each value is a packed resource ID in the
     * Android layout: a package byte, then a type byte, then a 16-bit entry index. Every field here is
     * a static final int set from a literal, so it is a compile-time constant. javac copies the number
     * into each class that reads it instead of loading this field at run time. If a value here
     * changes, callers compiled against the old value keep the old number until they are recompiled.
     */
    public static final class attr {
        /**
         * Worked example: 2130968579 is 0x7F040003, which splits into package byte 0x7F, type byte
         * 0x04 and entry index 0x0003. All values in this class share the 0x7F04 prefix and differ
         * only in the low 16 bits. The top byte 0x7F keeps every ID positive and well away from 0,
         * which the platform uses for "no resource". This entry holds the lowest value because IDs
         * rise in the ASCII order of the names, and the uppercase S sorts before every lowercase first
         * letter.
         */
        public static final int SharedValue = 2130968579;
        public static final int SharedValueId = 2130968580;
        public static final int actionBarDivider = 2130968581;
        public static final int actionBarItemBackground = 2130968582;
        public static final int actionBarPopupTheme = 2130968583;
        public static final int actionBarSize = 2130968584;
        public static final int actionBarSplitStyle = 2130968585;
        public static final int actionBarStyle = 2130968586;
        public static final int actionBarTabBarStyle = 2130968587;
        public static final int actionBarTabStyle = 2130968588;
        public static final int actionBarTabTextStyle = 2130968589;
        public static final int actionBarTheme = 2130968590;
        public static final int actionBarWidgetTheme = 2130968591;
        public static final int actionButtonStyle = 2130968592;
        public static final int actionDropDownStyle = 2130968593;
        public static final int actionLayout = 2130968594;
        public static final int actionMenuTextAppearance = 2130968595;
        public static final int actionMenuTextColor = 2130968596;
        public static final int actionModeBackground = 2130968597;
        public static final int actionModeCloseButtonStyle = 2130968598;
        public static final int actionModeCloseContentDescription = 2130968599;
        public static final int actionModeCloseDrawable = 2130968600;
        public static final int actionModeCopyDrawable = 2130968601;
        public static final int actionModeCutDrawable = 2130968602;
        public static final int actionModeFindDrawable = 2130968603;
        public static final int actionModePasteDrawable = 2130968604;
        public static final int actionModePopupWindowStyle = 2130968605;
        public static final int actionModeSelectAllDrawable = 2130968606;
        public static final int actionModeShareDrawable = 2130968607;
        public static final int actionModeSplitBackground = 2130968608;
        public static final int actionModeStyle = 2130968609;
        public static final int actionModeTheme = 2130968610;
        public static final int actionModeWebSearchDrawable = 2130968611;
        public static final int actionOverflowButtonStyle = 2130968612;
        public static final int actionOverflowMenuStyle = 2130968613;
        public static final int actionProviderClass = 2130968614;
        public static final int actionTextColorAlpha = 2130968615;
        public static final int actionViewClass = 2130968616;
        /**
         * The IDs are not contiguous: actionViewClass is 2130968616 and this one is 2130968618,
         * skipping 2130968617. No ID may be computed from a neighbour's value plus an offset; each
         * must be read from its own field.
         */
        public static final int activityChooserViewStyle = 2130968618;
        public static final int actualImageResource = 2130968620;
        public static final int actualImageScaleType = 2130968621;
        public static final int actualImageUri = 2130968622;
        public static final int ak_animKey = 2130968623;
        public static final int ak_autoPlay = 2130968624;
        public static final int ak_imageAssetsFolder = 2130968625;
        public static final int ak_jsonFilePath = 2130968626;
        public static final int ak_loop = 2130968627;
        public static final int alertDialogButtonGroupStyle = 2130968628;
        public static final int alertDialogCenterButtons = 2130968629;
        public static final int alertDialogStyle = 2130968630;
        public static final int alertDialogTheme = 2130968631;
        public static final int alignContent = 2130968632;
        public static final int alignItems = 2130968633;
        public static final int allowStacking = 2130968634;
        public static final int alpha = 2130968635;
        public static final int alphabeticModifiers = 2130968636;
        public static final int altSrc = 2130968637;
        public static final int amap_map3d_progressColor = 2130968639;
        public static final int amap_map3d_progressText = 2130968640;
        public static final int amap_map3d_progressTextColor = 2130968641;
        public static final int amap_map3d_progressTextSize = 2130968642;
        public static final int angle = 2130968643;
        public static final int animAlphaStart = 2130968644;
        public static final int animDuration = 2130968645;
        public static final int animViewId = 2130968646;
        public static final int animateCircleAngleTo = 2130968647;
        public static final int animateRelativeTo = 2130968648;
        public static final int animationMode = 2130968649;
        public static final int apb_back_color = 2130968650;
        public static final int apb_back_width = 2130968651;
        public static final int apb_current_value = 2130968652;
        public static final int apb_front_color1 = 2130968653;
        public static final int apb_front_color2 = 2130968654;
        public static final int apb_front_width = 2130968655;
        public static final int apb_is_need_content = 2130968656;
        public static final int apb_is_need_dial = 2130968657;
        public static final int apb_is_need_title = 2130968658;
        public static final int apb_is_need_unit = 2130968659;
        public static final int apb_layout_diameter = 2130968660;
        public static final int apb_max_value = 2130968661;
        public static final int apb_string_title = 2130968662;
        public static final int apb_string_unit = 2130968663;
        public static final int apb_total_angle = 2130968664;
        public static final int appBarLayoutStyle = 2130968665;
        public static final int appbarId = 2130968666;
        public static final int applyMotionScene = 2130968667;
        public static final int arcHeight = 2130968669;
        public static final int arcMode = 2130968670;
        public static final int arrowHeadLength = 2130968671;
        public static final int arrowShaftLength = 2130968672;
        public static final int assetName = 2130968675;
        public static final int attributeName = 2130968679;
        public static final int autoCompleteMode = 2130968680;
        public static final int autoCompleteTextViewStyle = 2130968681;
        public static final int autoSizeMaxTextSize = 2130968682;
        public static final int autoSizeMinTextSize = 2130968683;
        public static final int autoSizePresetSizes = 2130968684;
        public static final int autoSizeStepGranularity = 2130968685;
        public static final int autoSizeTextType = 2130968686;
        public static final int autoTransition = 2130968687;
        public static final int auto_start = 2130968688;
        public static final int backColor = 2130968692;
        public static final int background = 2130968693;
        public static final int backgroundColor = 2130968694;
        public static final int backgroundImage = 2130968695;
        public static final int backgroundInsetBottom = 2130968696;
        public static final int backgroundInsetEnd = 2130968697;
        public static final int backgroundInsetStart = 2130968698;
        public static final int backgroundInsetTop = 2130968699;
        public static final int backgroundOverlayColorAlpha = 2130968700;
        public static final int backgroundSplit = 2130968701;
        public static final int backgroundStacked = 2130968702;
        public static final int backgroundTint = 2130968703;
        public static final int backgroundTintMode = 2130968704;
        /**
         * Underscored names land after their camel-case neighbours because '_' (0x5F) sorts after
         * uppercase letters and before lowercase ones. So background_color follows backgroundTintMode
         * here, and box_radius follows boxStrokeWidthFocused.
         */
        public static final int background_color = 2130968705;
        public static final int badgeGravity = 2130968706;
        public static final int badgeStyle = 2130968707;
        public static final int badgeTextColor = 2130968708;
        public static final int barLength = 2130968709;
        public static final int bar_color = 2130968710;
        public static final int bar_color_mode = 2130968711;
        public static final int bar_gradient_end = 2130968712;
        public static final int bar_gradient_start = 2130968713;
        public static final int bar_height = 2130968714;
        public static final int bar_highlight_color = 2130968715;
        public static final int bar_highlight_color_mode = 2130968716;
        public static final int bar_highlight_gradient_end = 2130968717;
        public static final int bar_highlight_gradient_start = 2130968718;
        public static final int barrierAllowsGoneWidgets = 2130968719;
        public static final int barrierDirection = 2130968720;
        public static final int barrierMargin = 2130968721;
        public static final int base_alpha = 2130968722;
        public static final int behavior_autoHide = 2130968723;
        public static final int behavior_autoShrink = 2130968724;
        public static final int behavior_draggable = 2130968725;
        public static final int behavior_expandedOffset = 2130968726;
        public static final int behavior_fitToContents = 2130968727;
        public static final int behavior_halfExpandedRatio = 2130968728;
        public static final int behavior_hideable = 2130968729;
        public static final int behavior_overlapTop = 2130968730;
        public static final int behavior_peekHeight = 2130968731;
        public static final int behavior_saveFlags = 2130968732;
        public static final int behavior_skipCollapsed = 2130968733;
        public static final int bgFilmDetailAll = 2130968770;
        public static final int bgFilmDetailBottom = 2130968771;
        public static final int bgFilmDetailCenter = 2130968772;
        public static final int bgFilmDetailTop = 2130968773;
        public static final int blendSrc = 2130968792;
        public static final int borderRadius = 2130968793;
        public static final int borderRound = 2130968794;
        public static final int borderRoundPercent = 2130968795;
        public static final int borderWidth = 2130968796;
        public static final int borderlessButtonStyle = 2130968797;
        public static final int bottomAppBarStyle = 2130968798;
        public static final int bottomNavigationStyle = 2130968799;
        public static final int bottomSheetDialogTheme = 2130968800;
        public static final int bottomSheetStyle = 2130968801;
        public static final int boxBackgroundColor = 2130968802;
        public static final int boxBackgroundMode = 2130968803;
        public static final int boxCollapsedPaddingTop = 2130968804;
        public static final int boxCornerRadiusBottomEnd = 2130968805;
        public static final int boxCornerRadiusBottomStart = 2130968806;
        public static final int boxCornerRadiusTopEnd = 2130968807;
        public static final int boxCornerRadiusTopStart = 2130968808;
        public static final int boxStrokeColor = 2130968809;
        public static final int boxStrokeErrorColor = 2130968810;
        public static final int boxStrokeWidth = 2130968811;
        public static final int boxStrokeWidthFocused = 2130968812;
        public static final int box_radius = 2130968813;
        public static final int box_radiusBottomLeft = 2130968814;
        public static final int box_radiusBottomRight = 2130968815;
        public static final int box_radiusTopLeft = 2130968816;
        public static final int box_radiusTopRight = 2130968817;
        public static final int box_shadowBlur = 2130968818;
        public static final int box_shadowColor = 2130968819;
        public static final int box_shadowInset = 2130968820;
        public static final int box_shadowOffsetHorizontal = 2130968821;
        public static final int box_shadowOffsetVertical = 2130968822;
        public static final int box_shadowSpread = 2130968823;
        public static final int brightness = 2130968828;
        public static final int bubbleBackgroundColor = 2130968863;
        public static final int bubbleColor = 2130968864;
        public static final int bubbleElevation = 2130968865;
        public static final int bubbleFillIndicator = 2130968866;
        public static final int bubbleIndicatorDirection = 2130968867;
        public static final int bubbleIndicatorHeight = 2130968868;
        public static final int bubbleIndicatorLocation = 2130968869;
        public static final int bubbleIndicatorWidth = 2130968870;
        public static final int bubbleMaxHeight = 2130968871;
        public static final int bubbleMaxWidth = 2130968872;
        public static final int bubbleMinHeight = 2130968873;
        public static final int bubbleMinWidth = 2130968874;
        public static final int bubbleRadius = 2130968875;
        public static final int bubbleShadowColor = 2130968876;
        public static final int bubbleStrokeWidth = 2130968877;
        public static final int buttonBarButtonStyle = 2130968915;
        public static final int buttonBarNegativeButtonStyle = 2130968916;
        public static final int buttonBarNeutralButtonStyle = 2130968917;
        public static final int buttonBarPositiveButtonStyle = 2130968918;
        public static final int buttonBarStyle = 2130968919;
        public static final int buttonCompat = 2130968920;
        public static final int buttonGravity = 2130968921;
        public static final int buttonIconDimen = 2130968922;
        public static final int buttonPanelSideLayout = 2130968923;
        public static final int buttonStyle = 2130968924;
        public static final int buttonStyleSmall = 2130968925;
        public static final int buttonTint = 2130968926;
        public static final int buttonTintMode = 2130968927;
        public static final int cardBackgroundColor = 2130968932;
        public static final int cardCornerRadius = 2130968933;
        public static final int cardElevation = 2130968934;
        public static final int cardForegroundColor = 2130968935;
        public static final int cardMaxElevation = 2130968936;
        public static final int cardPreventCornerOverlap = 2130968937;
        public static final int cardUseCompatPadding = 2130968938;
        public static final int cardViewStyle = 2130968939;
        public static final int carousel_backwardTransition = 2130968940;
        public static final int carousel_emptyViewsBehavior = 2130968941;
        public static final int carousel_firstView = 2130968942;
        public static final int carousel_forwardTransition = 2130968943;
        public static final int carousel_infinite = 2130968944;
        public static final int carousel_nextState = 2130968945;
        public static final int carousel_previousState = 2130968946;
        public static final int carousel_touchUpMode = 2130968947;
        public static final int carousel_touchUp_dampeningFactor = 2130968948;
        public static final int carousel_touchUp_velocityThreshold = 2130968949;
        public static final int chainUseRtl = 2130968982;
        public static final int checkMarkCompat = 2130968983;
        public static final int checkMarkTint = 2130968984;
        public static final int checkMarkTintMode = 2130968985;
        public static final int checkboxStyle = 2130968986;
        public static final int checkedButton = 2130968987;
        public static final int checkedChip = 2130968988;
        public static final int checkedIcon = 2130968989;
        public static final int checkedIconEnabled = 2130968990;
        public static final int checkedIconMargin = 2130968991;
        public static final int checkedIconSize = 2130968992;
        public static final int checkedIconTint = 2130968993;
        public static final int checkedIconVisible = 2130968994;
        public static final int checkedTextViewStyle = 2130968995;
        public static final int childViewId = 2130968996;
        public static final int chipBackgroundColor = 2130968997;
        public static final int chipCornerRadius = 2130968998;
        public static final int chipEndPadding = 2130968999;
        public static final int chipGroupStyle = 2130969000;
        public static final int chipIcon = 2130969001;
        public static final int chipIconEnabled = 2130969002;
        public static final int chipIconSize = 2130969003;
        public static final int chipIconTint = 2130969004;
        public static final int chipIconVisible = 2130969005;
        public static final int chipMinHeight = 2130969006;
        public static final int chipMinTouchTargetSize = 2130969007;
        public static final int chipSpacing = 2130969008;
        public static final int chipSpacingHorizontal = 2130969009;
        public static final int chipSpacingVertical = 2130969010;
        public static final int chipStandaloneStyle = 2130969011;
        public static final int chipStartPadding = 2130969012;
        public static final int chipStrokeColor = 2130969013;
        public static final int chipStrokeWidth = 2130969014;
        public static final int chipStyle = 2130969015;
        public static final int chipSurfaceColor = 2130969016;
        public static final int circleRadius = 2130969017;
        public static final int circularProgressIndicatorStyle = 2130969019;
        public static final int circularflow_angles = 2130969020;
        public static final int circularflow_defaultAngle = 2130969021;
        public static final int circularflow_defaultRadius = 2130969022;
        public static final int circularflow_radiusInDP = 2130969023;
        public static final int circularflow_viewCenter = 2130969024;
        public static final int clearsTag = 2130969026;
        public static final int clickAction = 2130969028;
        public static final int clip_bottom_radius = 2130969035;
        public static final int clip_corner_radius = 2130969037;
        public static final int clip_top_radius = 2130969038;
        public static final int clockFaceBackgroundColor = 2130969039;
        public static final int clockHandColor = 2130969040;
        public static final int clockIcon = 2130969041;
        public static final int clockNumberTextColor = 2130969042;
        public static final int closeIcon = 2130969043;
        public static final int closeIconEnabled = 2130969044;
        public static final int closeIconEndPadding = 2130969045;
        public static final int closeIconSize = 2130969046;
        public static final int closeIconStartPadding = 2130969047;
        public static final int closeIconTint = 2130969048;
        public static final int closeIconVisible = 2130969049;
        public static final int closeItemLayout = 2130969050;
        public static final int collapseContentDescription = 2130969057;
        public static final int collapseDrawable = 2130969058;
        public static final int collapseIcon = 2130969059;
        public static final int collapsedLines = 2130969060;
        public static final int collapsedSize = 2130969061;
        public static final int collapsedTitleGravity = 2130969062;
        public static final int collapsedTitleTextAppearance = 2130969063;
        public static final int collapsingToolbarLayoutStyle = 2130969065;
        public static final int color = 2130969066;
        public static final int colorAccent = 2130969069;
        public static final int colorBackgroundFloating = 2130969071;
        public static final int colorButtonNormal = 2130969072;
        public static final int colorControlActivated = 2130969073;
        public static final int colorControlHighlight = 2130969074;
        public static final int colorControlNormal = 2130969075;
        public static final int colorError = 2130969076;
        public static final int colorOnBackground = 2130969084;
        public static final int colorOnError = 2130969085;
        public static final int colorOnPrimary = 2130969086;
        public static final int colorOnPrimarySurface = 2130969087;
        public static final int colorOnSecondary = 2130969088;
        public static final int colorOnSurface = 2130969089;
        public static final int colorPrimary = 2130969090;
        public static final int colorPrimaryDark = 2130969091;
        public static final int colorPrimarySurface = 2130969092;
        public static final int colorPrimaryVariant = 2130969093;
        public static final int colorSecondary = 2130969094;
        public static final int colorSecondaryVariant = 2130969095;
        public static final int colorSurface = 2130969097;
        public static final int colorSwitchThumbNormal = 2130969098;
        public static final int combobutton_icon_default = 2130969113;
        public static final int combobutton_icon_selected = 2130969114;
        public static final int combobutton_text = 2130969115;
        public static final int combobutton_text_color = 2130969116;
        public static final int commitIcon = 2130969117;
        public static final int constraintRotate = 2130969118;
        public static final int constraintSet = 2130969119;
        public static final int constraintSetEnd = 2130969120;
        public static final int constraintSetStart = 2130969121;
        public static final int constraint_referenced_ids = 2130969122;
        public static final int constraint_referenced_tags = 2130969123;
        public static final int constraints = 2130969124;
        public static final int content = 2130969125;
        public static final int contentDescription = 2130969126;
        public static final int contentInsetEnd = 2130969127;
        public static final int contentInsetEndWithActions = 2130969128;
        public static final int contentInsetLeft = 2130969129;
        public static final int contentInsetRight = 2130969130;
        public static final int contentInsetStart = 2130969131;
        public static final int contentInsetStartWithNavigation = 2130969132;
        public static final int contentPadding = 2130969133;
        public static final int contentPaddingBottom = 2130969134;
        public static final int contentPaddingEnd = 2130969135;
        public static final int contentPaddingLeft = 2130969136;
        public static final int contentPaddingRight = 2130969137;
        public static final int contentPaddingStart = 2130969138;
        public static final int contentPaddingTop = 2130969139;
        public static final int contentScrim = 2130969140;
        public static final int content_height = 2130969141;
        public static final int contrast = 2130969142;
        public static final int controlBackground = 2130969143;
        public static final int coordinatorLayoutStyle = 2130969144;
        public static final int cornerFamily = 2130969145;
        public static final int cornerFamilyBottomLeft = 2130969146;
        public static final int cornerFamilyBottomRight = 2130969147;
        public static final int cornerFamilyTopLeft = 2130969148;
        public static final int cornerFamilyTopRight = 2130969149;
        public static final int cornerRadius = 2130969150;
        public static final int cornerSize = 2130969151;
        public static final int cornerSizeBottomLeft = 2130969152;
        public static final int cornerSizeBottomRight = 2130969153;
        public static final int cornerSizeTopLeft = 2130969154;
        public static final int cornerSizeTopRight = 2130969155;
        public static final int corner_radius = 2130969156;
        public static final int counterEnabled = 2130969158;
        public static final int counterMaxLength = 2130969159;
        public static final int counterOverflowTextAppearance = 2130969160;
        public static final int counterOverflowTextColor = 2130969161;
        public static final int counterTextAppearance = 2130969162;
        public static final int counterTextColor = 2130969163;
        public static final int crossfade = 2130969165;
        public static final int currentState = 2130969166;
        public static final int curveFit = 2130969169;
        public static final int customBoolean = 2130969170;
        public static final int customColorDrawableValue = 2130969171;
        public static final int customColorValue = 2130969172;
        public static final int customDimension = 2130969173;
        public static final int customFloatValue = 2130969175;
        public static final int customIntegerValue = 2130969176;
        public static final int customLayout = 2130969177;
        public static final int customNavigationLayout = 2130969178;
        public static final int customPixelDimension = 2130969179;
        public static final int customReference = 2130969180;
        public static final int customStringValue = 2130969182;
        public static final int dAccessibilityText = 2130969183;
        public static final int dAccessibilityTextHidden = 2130969184;
        public static final int dAlpha = 2130969185;
        public static final int dAutoScrollDirection = 2130969186;
        public static final int dAutoScrollInterval = 2130969187;
        public static final int dBackgroundColor = 2130969188;
        public static final int dBorderColor = 2130969189;
        public static final int dBorderWidth = 2130969190;
        public static final int dClipBottomLeftRadius = 2130969191;
        public static final int dClipBottomRightRadius = 2130969192;
        public static final int dClipTopLeftRadius = 2130969193;
        public static final int dClipTopRightRadius = 2130969194;
        public static final int dColonText = 2130969195;
        public static final int dColonTextColor = 2130969196;
        public static final int dColonTextMarginBottom = 2130969197;
        public static final int dColonTextMarginLeft = 2130969198;
        public static final int dColonTextMarginRight = 2130969199;
        public static final int dColonTextMarginTop = 2130969200;
        public static final int dColonTextSize = 2130969201;
        public static final int dCornerRadius = 2130969202;
        public static final int dCurrentTime = 2130969203;
        public static final int dFocusable = 2130969204;
        public static final int dFutureTime = 2130969205;
        public static final int dGravity = 2130969206;
        public static final int dHeight = 2130969207;
        public static final int dImageUrl = 2130969208;
        public static final int dItems = 2130969209;
        public static final int dLineBreakMode = 2130969210;
        public static final int dMarginBottom = 2130969211;
        public static final int dMarginLeft = 2130969212;
        public static final int dMarginRight = 2130969213;
        public static final int dMarginTop = 2130969214;
        public static final int dMaxLines = 2130969215;
        public static final int dMaxWidth = 2130969216;
        public static final int dOrientation = 2130969217;
        public static final int dPlaceHolder = 2130969218;
        public static final int dScaleType = 2130969219;
        public static final int dSeeMoreText = 2130969220;
        public static final int dSeeMoreTextColor = 2130969221;
        public static final int dSeeMoreTextMarginBottom = 2130969222;
        public static final int dSeeMoreTextMarginLeft = 2130969223;
        public static final int dSeeMoreTextMarginRight = 2130969224;
        public static final int dSeeMoreTextMarginTop = 2130969225;
        public static final int dSeeMoreTextSize = 2130969226;
        public static final int dStrikeThroughStyle = 2130969227;
        public static final int dText = 2130969228;
        public static final int dTextAlignment = 2130969229;
        public static final int dTextColor = 2130969230;
        public static final int dTextGravity = 2130969231;
        public static final int dTextSize = 2130969232;
        public static final int dTextStyle = 2130969233;
        public static final int dTextTheme = 2130969234;
        public static final int dTimerBackgroundColor = 2130969235;
        public static final int dTimerCornerRadius = 2130969236;
        public static final int dTimerText = 2130969237;
        public static final int dTimerTextColor = 2130969238;
        public static final int dTimerTextHeight = 2130969239;
        public static final int dTimerTextMarginBottom = 2130969240;
        public static final int dTimerTextMarginLeft = 2130969241;
        public static final int dTimerTextMarginRight = 2130969242;
        public static final int dTimerTextMarginTop = 2130969243;
        public static final int dTimerTextSize = 2130969244;
        public static final int dTimerTextWidth = 2130969245;
        public static final int dVisibility = 2130969246;
        public static final int dWeight = 2130969247;
        public static final int dWidth = 2130969248;
        public static final int data_type = 2130969255;
        public static final int dayInvalidStyle = 2130969256;
        public static final int daySelectedStyle = 2130969257;
        public static final int dayStyle = 2130969258;
        public static final int dayTodayStyle = 2130969259;
        /**
         * ddCenterAlign follows dayTodayStyle rather than sitting with the other d-prefixed names,
         * because the second character 'd' sorts after 'a' in the same ASCII order the IDs follow.
         */
        public static final int ddCenterAlign = 2130969261;
        public static final int ddIndicatorColor = 2130969262;
        public static final int ddIndicatorHeight = 2130969263;
        public static final int ddIndicatorMarginBottom = 2130969264;
        public static final int ddIsFixIndicatorFixWidth = 2130969265;
        public static final int defaultDuration = 2130969267;
        public static final int defaultQueryHint = 2130969268;
        public static final int defaultState = 2130969269;
        public static final int deltaPolarAngle = 2130969270;
        public static final int deltaPolarRadius = 2130969271;
        public static final int deriveConstraintsFrom = 2130969272;
        public static final int des = 2130969273;
        public static final int des_textcolor = 2130969274;
        public static final int des_textsize = 2130969275;
        public static final int dialogCornerRadius = 2130969276;
        public static final int dialogPreferredPadding = 2130969277;
        public static final int dialogTheme = 2130969278;
        public static final int displayOptions = 2130969279;
        public static final int dit_color = 2130969280;
        public static final int dit_hint = 2130969281;
        public static final int dit_iconfont = 2130969282;
        public static final int divide_color = 2130969283;
        public static final int divider = 2130969285;
        public static final int dividerColor = 2130969286;
        public static final int dividerDrawable = 2130969287;
        public static final int dividerDrawableHorizontal = 2130969288;
        public static final int dividerDrawableVertical = 2130969289;
        public static final int dividerHorizontal = 2130969290;
        public static final int dividerPadding = 2130969291;
        public static final int dividerVertical = 2130969293;
        public static final int dotCount = 2130969294;
        public static final int dotRadius = 2130969295;
        public static final int dotSeparation = 2130969296;
        public static final int dragDirection = 2130969297;
        public static final int dragScale = 2130969298;
        public static final int dragThreshold = 2130969299;
        public static final int drawPath = 2130969304;
        public static final int drawableBottomCompat = 2130969306;
        public static final int drawableEndCompat = 2130969307;
        public static final int drawableLeftCompat = 2130969308;
        public static final int drawableRightCompat = 2130969309;
        public static final int drawableSize = 2130969310;
        public static final int drawableStartCompat = 2130969311;
        public static final int drawableTint = 2130969312;
        public static final int drawableTintMode = 2130969313;
        public static final int drawableTopCompat = 2130969314;
        public static final int drawerArrowStyle = 2130969315;
        public static final int dropDownListViewStyle = 2130969316;
        public static final int dropdownListPreferredItemHeight = 2130969318;
        public static final int dropoff = 2130969319;
        public static final int duration = 2130969320;
        public static final int dv_dot = 2130969321;
        public static final int dv_speed = 2130969322;
        public static final int dv_startEmpty = 2130969323;
        public static final int editTextBackground = 2130969325;
        public static final int editTextColor = 2130969326;
        public static final int editTextStyle = 2130969327;
        public static final int elevation = 2130969328;
        public static final int elevationOverlayColor = 2130969329;
        public static final int elevationOverlayEnabled = 2130969330;
        public static final int emojiCompatEnabled = 2130969331;
        public static final int enableEdgeToEdge = 2130969332;
        public static final int endIconCheckable = 2130969333;
        public static final int endIconContentDescription = 2130969334;
        public static final int endIconDrawable = 2130969335;
        public static final int endIconMode = 2130969336;
        public static final int endIconTint = 2130969337;
        public static final int endIconTintMode = 2130969338;
        public static final int enforceMaterialTheme = 2130969339;
        public static final int enforceTextAppearance = 2130969340;
        public static final int ensureMinTouchTargetSize = 2130969341;
        public static final int eraseSize = 2130969342;
        public static final int errorContentDescription = 2130969343;
        public static final int errorEnabled = 2130969344;
        public static final int errorIconDrawable = 2130969345;
        public static final int errorIconTint = 2130969346;
        public static final int errorIconTintMode = 2130969347;
        public static final int errorTextAppearance = 2130969348;
        public static final int errorTextColor = 2130969349;
        public static final int exp_textColor = 2130969350;
        public static final int exp_textSize = 2130969351;
        public static final int expandActivityOverflowButtonDrawable = 2130969352;
        public static final int expandDrawable = 2130969353;
        public static final int expanded = 2130969354;
        public static final int expandedHintEnabled = 2130969355;
        public static final int expandedTitleGravity = 2130969356;
        public static final int expandedTitleMargin = 2130969357;
        public static final int expandedTitleMarginBottom = 2130969358;
        public static final int expandedTitleMarginEnd = 2130969359;
        public static final int expandedTitleMarginStart = 2130969360;
        public static final int expandedTitleMarginTop = 2130969361;
        public static final int expandedTitleTextAppearance = 2130969362;
        public static final int extendMotionSpec = 2130969363;
        public static final int extendedFloatingActionButtonStyle = 2130969364;
        public static final int extraMultilineHeightEnabled = 2130969365;
        public static final int fabAlignmentMode = 2130969367;
        public static final int fabAnimationMode = 2130969368;
        public static final int fabCradleMargin = 2130969369;
        public static final int fabCradleRoundedCornerRadius = 2130969370;
        public static final int fabCradleVerticalOffset = 2130969371;
        public static final int fabCustomSize = 2130969372;
        public static final int fabSize = 2130969373;
        public static final int fadeDuration = 2130969374;
        public static final int fadingDotCount = 2130969375;
        public static final int failureImage = 2130969376;
        public static final int failureImageScaleType = 2130969377;
        public static final int fastScrollEnabled = 2130969378;
        public static final int fastScrollHorizontalThumbDrawable = 2130969379;
        public static final int fastScrollHorizontalTrackDrawable = 2130969380;
        public static final int fastScrollVerticalThumbDrawable = 2130969381;
        public static final int fastScrollVerticalTrackDrawable = 2130969382;
        public static final int film_bottom_corner_height = 2130969383;
        public static final int film_corner_height = 2130969384;
        public static final int firstBaselineToTopHeight = 2130969387;
        public static final int firstPostWidth = 2130969388;
        public static final int firstViewId = 2130969389;
        public static final int fit_window = 2130969391;
        public static final int fix_gap = 2130969392;
        public static final int fixed_height = 2130969394;
        public static final int fixed_width = 2130969395;
        public static final int flexDirection = 2130969396;
        public static final int flexWrap = 2130969397;
        public static final int flipDuration = 2130969399;
        public static final int flipInterval = 2130969400;
        public static final int flipperCornerSize = 2130969401;
        public static final int floatingActionButtonStyle = 2130969404;
        public static final int flow_firstHorizontalBias = 2130969405;
        public static final int flow_firstHorizontalStyle = 2130969406;
        public static final int flow_firstVerticalBias = 2130969407;
        public static final int flow_firstVerticalStyle = 2130969408;
        public static final int flow_horizontalAlign = 2130969409;
        public static final int flow_horizontalBias = 2130969410;
        public static final int flow_horizontalGap = 2130969411;
        public static final int flow_horizontalStyle = 2130969412;
        public static final int flow_lastHorizontalBias = 2130969413;
        public static final int flow_lastHorizontalStyle = 2130969414;
        public static final int flow_lastVerticalBias = 2130969415;
        public static final int flow_lastVerticalStyle = 2130969416;
        public static final int flow_maxElementsWrap = 2130969417;
        public static final int flow_padding = 2130969418;
        public static final int flow_verticalAlign = 2130969419;
        public static final int flow_verticalBias = 2130969420;
        public static final int flow_verticalGap = 2130969421;
        public static final int flow_verticalStyle = 2130969422;
        public static final int flow_wrapMode = 2130969423;
        public static final int fold_lines = 2130969424;
        public static final int font = 2130969427;
        public static final int fontFamily = 2130969428;
        public static final int fontProviderAuthority = 2130969429;
        public static final int fontProviderCerts = 2130969430;
        public static final int fontProviderFetchStrategy = 2130969431;
        public static final int fontProviderFetchTimeout = 2130969432;
        public static final int fontProviderPackage = 2130969433;
        public static final int fontProviderQuery = 2130969434;
        public static final int fontProviderSystemFontFamily = 2130969435;
        public static final int fontStyle = 2130969436;
        public static final int fontVariationSettings = 2130969437;
        public static final int fontWeight = 2130969438;
        public static final int forceApplySystemWindowInsetTop = 2130969453;
        public static final int foreColor = 2130969454;
        public static final int foregroundInsidePadding = 2130969455;
        public static final int framePosition = 2130969456;
        public static final int framework_keyboardEdittext_keyboardId = 2130969458;
        public static final int gap = 2130969463;
        public static final int gapBetweenBars = 2130969464;
        public static final int genericButtonIconShare = 2130969467;
        public static final int genericButtonTextShare = 2130969468;
        public static final int gestureInsetBottomIgnored = 2130969469;
        public static final int goIcon = 2130969470;
        public static final int guidelineUseRtl = 2130969471;
        public static final int haloColor = 2130969474;
        public static final int haloRadius = 2130969475;
        public static final int headerLayout = 2130969476;
        public static final int height = 2130969477;
        public static final int helperText = 2130969478;
        public static final int helperTextEnabled = 2130969479;
        public static final int helperTextTextAppearance = 2130969480;
        public static final int helperTextTextColor = 2130969481;
        public static final int hideAnimationBehavior = 2130969482;
        public static final int hideMotionSpec = 2130969483;
        public static final int hideOnContentScroll = 2130969484;
        public static final int hideOnScroll = 2130969485;
        public static final int hintAnimationEnabled = 2130969486;
        public static final int hintEnabled = 2130969487;
        public static final int hintTextAppearance = 2130969488;
        public static final int hintTextColor = 2130969489;
        public static final int holdPlaceDrawable = 2130969490;
        public static final int hollow_background = 2130969508;
        public static final int homeAsUpIndicator = 2130969509;
        public static final int homeLayout = 2130969510;
        public static final int home_appbar = 2130969511;
        public static final int horizonScrollEnabled = 2130969512;
        public static final int horizontalOffset = 2130969513;
        public static final int hoveredFocusedTranslationZ = 2130969514;
        public static final int icon = 2130969515;
        public static final int iconEndPadding = 2130969516;
        public static final int iconFont_assetTypeface = 2130969517;
        public static final int iconGravity = 2130969518;
        public static final int iconPadding = 2130969529;
        public static final int iconSize = 2130969530;
        public static final int iconStartPadding = 2130969531;
        public static final int iconTint = 2130969532;
        public static final int iconTintMode = 2130969533;
        public static final int icon_height = 2130969534;
        public static final int icon_loading = 2130969535;
        public static final int icon_loadover = 2130969536;
        public static final int icon_width = 2130969537;
        public static final int iconfont = 2130969538;
        public static final int iconfont_loading = 2130969539;
        public static final int iconfont_loadover = 2130969540;
        public static final int iconfont_size = 2130969541;
        public static final int iconifiedByDefault = 2130969542;
        public static final int ifTagNotSet = 2130969543;
        public static final int ifTagSet = 2130969544;
        public static final int imageButtonStyle = 2130969545;
        public static final int imageHeight = 2130969546;
        public static final int imagePanX = 2130969547;
        public static final int imagePanY = 2130969548;
        public static final int imageRotate = 2130969549;
        public static final int imageWidth = 2130969550;
        public static final int imageZoom = 2130969551;
        public static final int includeFontPadding = 2130969552;
        public static final int indeterminateAnimationType = 2130969553;
        public static final int indeterminateProgressStyle = 2130969554;
        public static final int indicatorColor = 2130969555;
        public static final int indicatorDirectionCircular = 2130969557;
        public static final int indicatorDirectionLinear = 2130969558;
        public static final int indicatorHeight = 2130969559;
        public static final int indicatorInset = 2130969560;
        public static final int indicatorLineLength = 2130969561;
        public static final int indicatorLineWidth = 2130969562;
        public static final int indicatorRadius = 2130969563;
        public static final int indicatorRatio = 2130969564;
        public static final int indicatorSelectedRadius = 2130969565;
        public static final int indicatorSelectedRatio = 2130969566;
        public static final int indicatorSize = 2130969567;
        public static final int indicatorSpacing = 2130969568;
        public static final int indicatorStyle = 2130969569;
        public static final int indicatorType = 2130969570;
        public static final int indicatorWidth = 2130969571;
        public static final int indicator_animator = 2130969572;
        public static final int indicator_animator_reverse = 2130969573;
        public static final int indicator_auto_size = 2130969574;
        public static final int indicator_drawable = 2130969575;
        public static final int indicator_drawable_unselected = 2130969576;
        public static final int indicator_gravity = 2130969577;
        public static final int indicator_height = 2130969578;
        public static final int indicator_margin = 2130969579;
        public static final int indicator_orientation = 2130969580;
        public static final int indicator_width = 2130969581;
        public static final int initialActivityCount = 2130969582;
        public static final int innnerColor = 2130969583;
        public static final int insetForeground = 2130969584;
        public static final int intensity = 2130969586;
        public static final int isExpand = 2130969587;
        public static final int isExpandButtonOccupiesOneRow = 2130969588;
        public static final int isForcedShowErrorImg = 2130969589;
        public static final int isLightTheme = 2130969591;
        public static final int isMaterialTheme = 2130969592;
        public static final int isb_clear_default_padding = 2130969595;
        public static final int isb_indicator_color = 2130969596;
        public static final int isb_indicator_content_layout = 2130969597;
        public static final int isb_indicator_text_color = 2130969598;
        public static final int isb_indicator_text_size = 2130969599;
        public static final int isb_indicator_top_content_layout = 2130969600;
        public static final int isb_max = 2130969601;
        public static final int isb_min = 2130969602;
        public static final int isb_only_thumb_draggable = 2130969603;
        public static final int isb_progress = 2130969604;
        public static final int isb_progress_value_float = 2130969605;
        public static final int isb_r2l = 2130969606;
        public static final int isb_seek_smoothly = 2130969607;
        public static final int isb_show_indicator = 2130969608;
        public static final int isb_show_thumb_text = 2130969609;
        public static final int isb_show_tick_marks_type = 2130969610;
        public static final int isb_show_tick_texts = 2130969611;
        public static final int isb_thumb_adjust_auto = 2130969612;
        public static final int isb_thumb_color = 2130969613;
        public static final int isb_thumb_drawable = 2130969614;
        public static final int isb_thumb_size = 2130969615;
        public static final int isb_thumb_text_color = 2130969616;
        public static final int isb_tick_marks_color = 2130969617;
        public static final int isb_tick_marks_drawable = 2130969618;
        public static final int isb_tick_marks_ends_hide = 2130969619;
        public static final int isb_tick_marks_size = 2130969620;
        public static final int isb_tick_marks_swept_hide = 2130969621;
        public static final int isb_tick_texts_array = 2130969622;
        public static final int isb_tick_texts_color = 2130969623;
        public static final int isb_tick_texts_size = 2130969624;
        public static final int isb_tick_texts_typeface = 2130969625;
        public static final int isb_ticks_count = 2130969626;
        public static final int isb_track_background_color = 2130969627;
        public static final int isb_track_background_size = 2130969628;
        public static final int isb_track_progress_color = 2130969629;
        public static final int isb_track_progress_size = 2130969630;
        public static final int isb_track_rounded_corners = 2130969631;
        public static final int isb_user_seekable = 2130969632;
        public static final int itemBackground = 2130969633;
        public static final int itemFillColor = 2130969634;
        public static final int itemHorizontalPadding = 2130969635;
        public static final int itemHorizontalTranslationEnabled = 2130969636;
        public static final int itemIconPadding = 2130969637;
        public static final int itemIconSize = 2130969638;
        public static final int itemIconTint = 2130969639;
        public static final int itemMaxLines = 2130969640;
        public static final int itemPadding = 2130969641;
        public static final int itemRippleColor = 2130969642;
        public static final int itemShapeAppearance = 2130969643;
        public static final int itemShapeAppearanceOverlay = 2130969644;
        public static final int itemShapeFillColor = 2130969645;
        public static final int itemShapeInsetBottom = 2130969646;
        public static final int itemShapeInsetEnd = 2130969647;
        public static final int itemShapeInsetStart = 2130969648;
        public static final int itemShapeInsetTop = 2130969649;
        public static final int itemSpacing = 2130969650;
        public static final int itemStrokeColor = 2130969651;
        public static final int itemStrokeWidth = 2130969652;
        public static final int itemTextAppearance = 2130969653;
        public static final int itemTextAppearanceActive = 2130969654;
        public static final int itemTextAppearanceInactive = 2130969655;
        public static final int itemTextColor = 2130969656;
        public static final int item_type = 2130969657;
        public static final int justifyContent = 2130969658;
        public static final int keyPositionType = 2130969659;
        public static final int keyboardIcon = 2130969660;
        public static final int keylines = 2130969663;
        public static final int lStar = 2130969664;
        public static final int labelBehavior = 2130969665;
        public static final int labelStyle = 2130969667;
        public static final int labelVisibilityMode = 2130969668;
        public static final int lastBaselineToBottomHeight = 2130969669;
        public static final int layout = 2130969670;
        public static final int layoutDescription = 2130969671;
        public static final int layoutDuringTransition = 2130969673;
        public static final int layoutManager = 2130969674;
        public static final int layout_alignSelf = 2130969676;
        public static final int layout_anchor = 2130969677;
        public static final int layout_anchorGravity = 2130969678;
        public static final int layout_behavior = 2130969679;
        public static final int layout_collapseMode = 2130969680;
        public static final int layout_collapseParallaxMultiplier = 2130969681;
        public static final int layout_constrainedHeight = 2130969682;
        public static final int layout_constrainedWidth = 2130969683;
        public static final int layout_constraintBaseline_creator = 2130969684;
        public static final int layout_constraintBaseline_toBaselineOf = 2130969685;
        public static final int layout_constraintBaseline_toBottomOf = 2130969686;
        public static final int layout_constraintBaseline_toTopOf = 2130969687;
        public static final int layout_constraintBottom_creator = 2130969688;
        public static final int layout_constraintBottom_toBottomOf = 2130969689;
        public static final int layout_constraintBottom_toTopOf = 2130969690;
        public static final int layout_constraintCircle = 2130969691;
        public static final int layout_constraintCircleAngle = 2130969692;
        public static final int layout_constraintCircleRadius = 2130969693;
        public static final int layout_constraintDimensionRatio = 2130969694;
        public static final int layout_constraintEnd_toEndOf = 2130969695;
        public static final int layout_constraintEnd_toStartOf = 2130969696;
        public static final int layout_constraintGuide_begin = 2130969697;
        public static final int layout_constraintGuide_end = 2130969698;
        public static final int layout_constraintGuide_percent = 2130969699;
        public static final int layout_constraintHeight = 2130969700;
        public static final int layout_constraintHeight_default = 2130969701;
        public static final int layout_constraintHeight_max = 2130969702;
        public static final int layout_constraintHeight_min = 2130969703;
        public static final int layout_constraintHeight_percent = 2130969704;
        public static final int layout_constraintHorizontal_bias = 2130969705;
        public static final int layout_constraintHorizontal_chainStyle = 2130969706;
        public static final int layout_constraintHorizontal_weight = 2130969707;
        public static final int layout_constraintLeft_creator = 2130969708;
        public static final int layout_constraintLeft_toLeftOf = 2130969709;
        public static final int layout_constraintLeft_toRightOf = 2130969710;
        public static final int layout_constraintRight_creator = 2130969711;
        public static final int layout_constraintRight_toLeftOf = 2130969712;
        public static final int layout_constraintRight_toRightOf = 2130969713;
        public static final int layout_constraintStart_toEndOf = 2130969714;
        public static final int layout_constraintStart_toStartOf = 2130969715;
        public static final int layout_constraintTag = 2130969716;
        public static final int layout_constraintTop_creator = 2130969717;
        public static final int layout_constraintTop_toBottomOf = 2130969718;
        public static final int layout_constraintTop_toTopOf = 2130969719;
        public static final int layout_constraintVertical_bias = 2130969720;
        public static final int layout_constraintVertical_chainStyle = 2130969721;
        public static final int layout_constraintVertical_weight = 2130969722;
        public static final int layout_constraintWidth = 2130969723;
        public static final int layout_constraintWidth_default = 2130969724;
        public static final int layout_constraintWidth_max = 2130969725;
        public static final int layout_constraintWidth_min = 2130969726;
        public static final int layout_constraintWidth_percent = 2130969727;
        public static final int layout_dodgeInsetEdges = 2130969728;
        public static final int layout_editor_absoluteX = 2130969729;
        public static final int layout_editor_absoluteY = 2130969730;
        public static final int layout_flexBasisPercent = 2130969731;
        public static final int layout_flexGrow = 2130969732;
        public static final int layout_flexShrink = 2130969733;
        public static final int layout_goneMarginBaseline = 2130969734;
        public static final int layout_goneMarginBottom = 2130969735;
        public static final int layout_goneMarginEnd = 2130969736;
        public static final int layout_goneMarginLeft = 2130969737;
        public static final int layout_goneMarginRight = 2130969738;
        public static final int layout_goneMarginStart = 2130969739;
        public static final int layout_goneMarginTop = 2130969740;
        public static final int layout_innerpadding = 2130969741;
        public static final int layout_insetEdge = 2130969742;
        public static final int layout_keyline = 2130969743;
        public static final int layout_marginBaseline = 2130969744;
        public static final int layout_maxHeight = 2130969745;
        public static final int layout_maxWidth = 2130969746;
        public static final int layout_minHeight = 2130969747;
        public static final int layout_minWidth = 2130969748;
        public static final int layout_optimizationLevel = 2130969750;
        public static final int layout_order = 2130969751;
        public static final int layout_scrollFlags = 2130969752;
        public static final int layout_scrollInterpolator = 2130969753;
        public static final int layout_srlBackgroundColor = 2130969754;
        public static final int layout_srlSpinnerStyle = 2130969755;
        public static final int layout_type = 2130969756;
        public static final int layout_wrapBefore = 2130969758;
        public static final int layout_wrapBehaviorInParent = 2130969759;
        public static final int leftButtonIconShare = 2130969760;
        public static final int leftCornerRadius = 2130969761;
        public static final int leftTextShare = 2130969764;
        public static final int left_thumb_color = 2130969765;
        public static final int left_thumb_color_pressed = 2130969766;
        public static final int left_thumb_image = 2130969767;
        public static final int left_thumb_image_pressed = 2130969768;
        public static final int liftOnScroll = 2130969769;
        public static final int liftOnScrollTargetViewId = 2130969770;
        public static final int limitBoundsTo = 2130969771;
        public static final int lineHeight = 2130969772;
        public static final int lineRadius = 2130969773;
        public static final int lineSpacing = 2130969774;
        public static final int lineSpacingExtra = 2130969775;
        public static final int lineStrokeWidth = 2130969776;
        public static final int lineWidth = 2130969777;
        public static final int linearProgressIndicatorStyle = 2130969778;
        public static final int linear_max_ratio = 2130969779;
        public static final int listChoiceBackgroundIndicator = 2130969780;
        public static final int listChoiceIndicatorMultipleAnimated = 2130969781;
        public static final int listChoiceIndicatorSingleAnimated = 2130969782;
        public static final int listDividerAlertDialog = 2130969783;
        public static final int listItemLayout = 2130969784;
        public static final int listLayout = 2130969785;
        public static final int listMenuViewStyle = 2130969786;
        public static final int listPopupWindowStyle = 2130969787;
        public static final int listPreferredItemHeight = 2130969788;
        public static final int listPreferredItemHeightLarge = 2130969789;
        public static final int listPreferredItemHeightSmall = 2130969790;
        public static final int listPreferredItemPaddingEnd = 2130969791;
        public static final int listPreferredItemPaddingLeft = 2130969792;
        public static final int listPreferredItemPaddingRight = 2130969793;
        public static final int listPreferredItemPaddingStart = 2130969794;
        public static final int logo = 2130969799;
        public static final int logoDescription = 2130969800;
        public static final int lottieAnimationViewStyle = 2130969801;
        public static final int lottie_autoPlay = 2130969802;
        public static final int lottie_cacheComposition = 2130969803;
        public static final int lottie_colorFilter = 2130969804;
        public static final int lottie_enableMergePathsForKitKatAndAbove = 2130969805;
        public static final int lottie_fallbackRes = 2130969806;
        public static final int lottie_fileName = 2130969807;
        public static final int lottie_ignoreDisabledSystemAnimations = 2130969808;
        public static final int lottie_imageAssetsFolder = 2130969809;
        public static final int lottie_loop = 2130969810;
        public static final int lottie_progress = 2130969811;
        public static final int lottie_rawRes = 2130969812;
        public static final int lottie_renderMode = 2130969813;
        public static final int lottie_repeatCount = 2130969814;
        public static final int lottie_repeatMode = 2130969815;
        public static final int lottie_scale = 2130969816;
        public static final int lottie_speed = 2130969817;
        public static final int lottie_url = 2130969818;
        public static final int markBackgroundColor = 2130969825;
        public static final int markColor = 2130969826;
        public static final int markMarging = 2130969827;
        public static final int markPadding_Horizontal = 2130969828;
        public static final int markPadding_Vertical = 2130969829;
        public static final int markSize = 2130969830;
        public static final int markText = 2130969831;
        public static final int maskColor = 2130969832;
        public static final int materialAlertDialogBodyTextStyle = 2130969843;
        public static final int materialAlertDialogTheme = 2130969844;
        public static final int materialAlertDialogTitleIconStyle = 2130969845;
        public static final int materialAlertDialogTitlePanelStyle = 2130969846;
        public static final int materialAlertDialogTitleTextStyle = 2130969847;
        public static final int materialButtonOutlinedStyle = 2130969848;
        public static final int materialButtonStyle = 2130969849;
        public static final int materialButtonToggleGroupStyle = 2130969850;
        public static final int materialCalendarDay = 2130969851;
        public static final int materialCalendarFullscreenTheme = 2130969852;
        public static final int materialCalendarHeaderCancelButton = 2130969853;
        public static final int materialCalendarHeaderConfirmButton = 2130969854;
        public static final int materialCalendarHeaderDivider = 2130969855;
        public static final int materialCalendarHeaderLayout = 2130969856;
        public static final int materialCalendarHeaderSelection = 2130969857;
        public static final int materialCalendarHeaderTitle = 2130969858;
        public static final int materialCalendarHeaderToggleButton = 2130969859;
        public static final int materialCalendarMonth = 2130969860;
        public static final int materialCalendarMonthNavigationButton = 2130969861;
        public static final int materialCalendarStyle = 2130969862;
        public static final int materialCalendarTheme = 2130969863;
        public static final int materialCalendarYearNavigationButton = 2130969864;
        public static final int materialCardViewStyle = 2130969865;
        public static final int materialCircleRadius = 2130969866;
        public static final int materialClockStyle = 2130969867;
        public static final int materialThemeOverlay = 2130969868;
        public static final int materialTimePickerStyle = 2130969869;
        public static final int materialTimePickerTheme = 2130969870;
        public static final int maxAcceleration = 2130969871;
        public static final int maxActionInlineWidth = 2130969872;
        public static final int maxButtonHeight = 2130969873;
        public static final int maxCharacterCount = 2130969874;
        public static final int maxCollapsedLines = 2130969875;
        public static final int maxHeight = 2130969876;
        public static final int maxImageSize = 2130969877;
        public static final int maxLine = 2130969879;
        public static final int maxLines = 2130969880;
        public static final int maxPercent = 2130969881;
        public static final int maxVelocity = 2130969882;
        public static final int maxWidth = 2130969883;
        public static final int max_lines = 2130969885;
        public static final int max_start_value = 2130969887;
        public static final int max_value = 2130969888;
        public static final int maxlength = 2130969893;
        public static final int measureWithLargestChild = 2130969894;
        public static final int menu = 2130969895;
        public static final int menu1_icon_font = 2130969896;
        public static final int menu1_overlay_text = 2130969897;
        public static final int menu1_overlay_text_color = 2130969898;
        public static final int menu1_overlay_top_margin = 2130969899;
        public static final int menu1_show = 2130969900;
        public static final int menu2_icon_font = 2130969901;
        public static final int menu2_overlay_text = 2130969902;
        public static final int menu2_overlay_text_color = 2130969903;
        public static final int menu2_overlay_top_margin = 2130969904;
        public static final int menu2_show = 2130969905;
        public static final int menuGravity = 2130969906;
        public static final int methodName = 2130969907;
        public static final int mhPrimaryColor = 2130969908;
        public static final int mhScrollableWhenRefreshing = 2130969909;
        public static final int mhShadowColor = 2130969910;
        public static final int mhShadowRadius = 2130969911;
        public static final int mhShowBezierWave = 2130969912;
        public static final int minHeight = 2130969913;
        public static final int minHideDelay = 2130969914;
        public static final int minProgressWidth = 2130969915;
        public static final int minSeparation = 2130969916;
        public static final int minTextSize = 2130969917;
        public static final int minTouchTargetSize = 2130969918;
        public static final int minWidth = 2130969919;
        public static final int min_start_value = 2130969921;
        public static final int min_value = 2130969922;
        public static final int mocard_background_color = 2130969927;
        public static final int mocard_background_radius = 2130969928;
        public static final int mocard_background_radius_leftbottom = 2130969929;
        public static final int mocard_background_radius_lefttop = 2130969930;
        public static final int mocard_background_radius_rightbottom = 2130969931;
        public static final int mocard_background_radius_righttop = 2130969932;
        public static final int mocard_linear_gradient_end = 2130969933;
        public static final int mocard_linear_gradient_start = 2130969934;
        public static final int mocard_model = 2130969935;
        public static final int mocard_shadow_color = 2130969936;
        public static final int mocard_shadow_offx = 2130969937;
        public static final int mocard_shadow_offy = 2130969938;
        public static final int mocard_shadow_radius = 2130969939;
        public static final int mocard_stroke_color = 2130969940;
        public static final int mocard_stroke_style = 2130969941;
        public static final int mocard_stroke_width = 2130969942;
        public static final int mock_diagonalsColor = 2130969943;
        public static final int mock_label = 2130969944;
        public static final int mock_labelBackgroundColor = 2130969945;
        public static final int mock_labelColor = 2130969946;
        public static final int mock_showDiagonals = 2130969947;
        public static final int mock_showLabel = 2130969948;
        public static final int mode_enum = 2130969949;
        public static final int moroundview_radius = 2130969953;
        public static final int motionDebug = 2130969954;
        public static final int motionDurationLong1 = 2130969955;
        public static final int motionDurationLong2 = 2130969956;
        public static final int motionDurationMedium1 = 2130969957;
        public static final int motionDurationMedium2 = 2130969958;
        public static final int motionDurationShort1 = 2130969959;
        public static final int motionDurationShort2 = 2130969960;
        public static final int motionEasingAccelerated = 2130969961;
        public static final int motionEasingDecelerated = 2130969962;
        public static final int motionEasingEmphasized = 2130969963;
        public static final int motionEasingLinear = 2130969964;
        public static final int motionEasingStandard = 2130969965;
        public static final int motionEffect_alpha = 2130969966;
        public static final int motionEffect_end = 2130969967;
        public static final int motionEffect_move = 2130969968;
        public static final int motionEffect_start = 2130969969;
        public static final int motionEffect_strict = 2130969970;
        public static final int motionEffect_translationX = 2130969971;
        public static final int motionEffect_translationY = 2130969972;
        public static final int motionEffect_viewTransition = 2130969973;
        public static final int motionInterpolator = 2130969974;
        public static final int motionPath = 2130969975;
        public static final int motionPathRotate = 2130969976;
        public static final int motionProgress = 2130969977;
        public static final int motionStagger = 2130969978;
        public static final int motionTarget = 2130969979;
        public static final int motion_postLayoutCollision = 2130969980;
        public static final int motion_triggerOnCollision = 2130969981;
        public static final int moveWhenScrollAtTop = 2130969982;
        public static final int multiChoiceItemLayout = 2130969983;
        public static final int navigationContentDescription = 2130969984;
        public static final int navigationIcon = 2130969985;
        public static final int navigationIconTint = 2130969986;
        public static final int navigationMode = 2130969987;
        public static final int navigationRailStyle = 2130969988;
        public static final int navigationViewStyle = 2130969989;
        public static final int navigation_back = 2130969990;
        public static final int needAppbarOffset = 2130969991;
        public static final int nestedScrollFlags = 2130969992;
        public static final int nestedScrollViewStyle = 2130969993;
        public static final int nestedScrollable = 2130969994;
        public static final int noTouchViewId = 2130969998;
        public static final int normalTextBackground = 2130970002;
        public static final int normalTextColor = 2130970003;
        public static final int normalTextSize = 2130970004;
        public static final int nts_active_color = 2130970005;
        public static final int nts_animation_duration = 2130970006;
        public static final int nts_color = 2130970007;
        public static final int nts_corners_radius = 2130970008;
        public static final int nts_factor = 2130970009;
        public static final int nts_gravity = 2130970010;
        public static final int nts_inactive_color = 2130970011;
        public static final int nts_size = 2130970012;
        public static final int nts_strip_width = 2130970013;
        public static final int nts_titles = 2130970014;
        public static final int nts_typeface = 2130970015;
        public static final int nts_weight = 2130970016;
        public static final int number = 2130970017;
        public static final int numericModifiers = 2130970018;
        public static final int onCross = 2130970019;
        public static final int onHide = 2130970020;
        public static final int onLongTap = 2130970021;
        public static final int onNegativeCross = 2130970022;
        public static final int onPositiveCross = 2130970023;
        public static final int onShow = 2130970024;
        public static final int onStateTransition = 2130970025;
        public static final int onTap = 2130970026;
        public static final int onTouchUp = 2130970027;
        public static final int outerColor = 2130970031;
        public static final int overlapAnchor = 2130970032;
        public static final int overlay = 2130970033;
        public static final int overlayImage = 2130970034;
        public static final int paddingBottomNoButtons = 2130970035;
        public static final int paddingBottomSystemWindowInsets = 2130970036;
        public static final int paddingEnd = 2130970037;
        public static final int paddingLeftSystemWindowInsets = 2130970038;
        public static final int paddingRightSystemWindowInsets = 2130970039;
        public static final int paddingStart = 2130970040;
        public static final int paddingTopNoTitle = 2130970041;
        public static final int paddingTopSystemWindowInsets = 2130970042;
        public static final int padding_horizontal = 2130970043;
        public static final int padding_vertical = 2130970044;
        public static final int panEnabled = 2130970045;
        public static final int panelBackground = 2130970046;
        public static final int panelMenuListTheme = 2130970047;
        public static final int panelMenuListWidth = 2130970048;
        public static final int parallaxMultiplier = 2130970049;
        public static final int parallaxViewId = 2130970050;
        public static final int passwordToggleContentDescription = 2130970051;
        public static final int passwordToggleDrawable = 2130970052;
        public static final int passwordToggleEnabled = 2130970053;
        public static final int passwordToggleTint = 2130970054;
        public static final int passwordToggleTintMode = 2130970055;
        public static final int pathMotionArc = 2130970056;
        public static final int path_percent = 2130970057;
        public static final int percentHeight = 2130970064;
        public static final int percentWidth = 2130970065;
        public static final int percentX = 2130970066;
        public static final int percentY = 2130970067;
        public static final int perpendicularPath_percent = 2130970068;
        public static final int pinViewId = 2130970069;
        public static final int pivotAnchor = 2130970070;
        public static final int placeholderImage = 2130970072;
        public static final int placeholderImageScaleType = 2130970073;
        public static final int placeholderText = 2130970074;
        public static final int placeholderTextAppearance = 2130970075;
        public static final int placeholderTextColor = 2130970076;
        public static final int placeholder_emptyVisibility = 2130970077;
        public static final int polarRelativeTo = 2130970078;
        public static final int popupMenuBackground = 2130970079;
        public static final int popupMenuStyle = 2130970080;
        public static final int popupTheme = 2130970081;
        public static final int popupWindowStyle = 2130970082;
        public static final int position = 2130970083;
        public static final int precision = 2130970084;
        public static final int prefixText = 2130970085;
        public static final int prefixTextAppearance = 2130970086;
        public static final int prefixTextColor = 2130970087;
        public static final int preserveIconSpacing = 2130970088;
        public static final int pressedStateOverlayImage = 2130970089;
        public static final int pressedTranslationZ = 2130970090;
        public static final int price_decimalColor = 2130970091;
        public static final int price_decimalNum = 2130970092;
        public static final int price_decimalSize = 2130970093;
        public static final int price_integerColor = 2130970094;
        public static final int price_integerSize = 2130970095;
        public static final int price_strikeThru = 2130970096;
        public static final int price_symbol = 2130970097;
        public static final int price_symbolColor = 2130970098;
        public static final int price_symbolSize = 2130970099;
        public static final int price_value = 2130970100;
        public static final int progressBarAutoRotateInterval = 2130970102;
        public static final int progressBarImage = 2130970103;
        public static final int progressBarImageScaleType = 2130970104;
        public static final int progressBarPadding = 2130970105;
        public static final int progressBarStyle = 2130970106;
        public static final int progressColor = 2130970107;
        public static final int pullRefreshViewId = 2130970130;
        public static final int quantizeMotionInterpolator = 2130970131;
        public static final int quantizeMotionPhase = 2130970132;
        public static final int quantizeMotionSteps = 2130970133;
        public static final int queryBackground = 2130970134;
        public static final int queryHint = 2130970135;
        public static final int queryPatterns = 2130970136;
        public static final int quickScaleEnabled = 2130970137;
        public static final int r_round_radius = 2130970149;
        public static final int r_stroke_color = 2130970150;
        public static final int r_stroke_width = 2130970151;
        public static final int radioButtonStyle = 2130970153;
        public static final int radius = 2130970154;
        public static final int radiusClipModel = 2130970155;
        public static final int radius_left_top = 2130970165;
        public static final int rangeFillColor = 2130970169;
        public static final int rating = 2130970170;
        public static final int ratingBarStyle = 2130970171;
        public static final int ratingBarStyleIndicator = 2130970172;
        public static final int ratingBarStyleSmall = 2130970173;
        public static final int ratio = 2130970174;
        public static final int rc = 2130970175;
        public static final int reactiveGuide_animateChange = 2130970176;
        public static final int reactiveGuide_applyToAllConstraintSets = 2130970177;
        public static final int reactiveGuide_applyToConstraintSet = 2130970178;
        public static final int reactiveGuide_valueId = 2130970179;
        public static final int recyclerViewStyle = 2130970180;
        public static final int region_heightLessThan = 2130970184;
        public static final int region_heightMoreThan = 2130970185;
        public static final int region_widthLessThan = 2130970186;
        public static final int region_widthMoreThan = 2130970187;
        public static final int relative_height = 2130970188;
        public static final int relative_width = 2130970189;
        public static final int repeat_count = 2130970194;
        public static final int repeat_delay = 2130970195;
        public static final int repeat_mode = 2130970196;
        public static final int retryImage = 2130970197;
        public static final int retryImageScaleType = 2130970198;
        public static final int reverseLayout = 2130970199;
        public static final int rightButtonIconShare = 2130970200;
        public static final int rightCornerRadius = 2130970202;
        public static final int rightTextShare = 2130970205;
        public static final int right_thumb_color = 2130970206;
        public static final int right_thumb_color_pressed = 2130970207;
        public static final int right_thumb_image = 2130970208;
        public static final int right_thumb_image_pressed = 2130970209;
        public static final int rippleColor = 2130970210;
        public static final int rotate_dur = 2130970211;
        public static final int rotationCenterId = 2130970212;
        public static final int round = 2130970213;
        public static final int roundAsCircle = 2130970214;
        public static final int roundBottomEnd = 2130970215;
        public static final int roundBottomLeft = 2130970216;
        public static final int roundBottomRight = 2130970217;
        public static final int roundBottomStart = 2130970218;
        public static final int roundPercent = 2130970219;
        public static final int roundTopEnd = 2130970220;
        public static final int roundTopLeft = 2130970221;
        public static final int roundTopRight = 2130970222;
        public static final int roundTopStart = 2130970223;
        public static final int roundWithOverlayColor = 2130970224;
        public static final int round_radius = 2130970231;
        public static final int round_radius_unit = 2130970232;
        public static final int round_type = 2130970233;
        public static final int roundedCornerRadius = 2130970234;
        public static final int roundingBorderColor = 2130970235;
        public static final int roundingBorderPadding = 2130970236;
        public static final int roundingBorderWidth = 2130970237;
        public static final int rsb_gravity = 2130970238;
        public static final int rsb_indicator_arrow_size = 2130970239;
        public static final int rsb_indicator_background_color = 2130970240;
        public static final int rsb_indicator_drawable = 2130970241;
        public static final int rsb_indicator_height = 2130970242;
        public static final int rsb_indicator_margin = 2130970243;
        public static final int rsb_indicator_margin_left = 2130970244;
        public static final int rsb_indicator_margin_right = 2130970245;
        public static final int rsb_indicator_padding_bottom = 2130970246;
        public static final int rsb_indicator_padding_left = 2130970247;
        public static final int rsb_indicator_padding_right = 2130970248;
        public static final int rsb_indicator_padding_top = 2130970249;
        public static final int rsb_indicator_radius = 2130970250;
        public static final int rsb_indicator_show_mode = 2130970251;
        public static final int rsb_indicator_text_color = 2130970252;
        public static final int rsb_indicator_text_orientation = 2130970253;
        public static final int rsb_indicator_text_size = 2130970254;
        public static final int rsb_indicator_width = 2130970255;
        public static final int rsb_max = 2130970256;
        public static final int rsb_min = 2130970257;
        public static final int rsb_min_interval = 2130970258;
        public static final int rsb_mode = 2130970259;
        public static final int rsb_orientation = 2130970260;
        public static final int rsb_progress_color = 2130970261;
        public static final int rsb_progress_default_color = 2130970262;
        public static final int rsb_progress_drawable = 2130970263;
        public static final int rsb_progress_drawable_default = 2130970264;
        public static final int rsb_progress_height = 2130970265;
        public static final int rsb_progress_radius = 2130970266;
        public static final int rsb_step_auto_bonding = 2130970267;
        public static final int rsb_step_color = 2130970268;
        public static final int rsb_step_drawable = 2130970269;
        public static final int rsb_step_height = 2130970270;
        public static final int rsb_step_radius = 2130970271;
        public static final int rsb_step_width = 2130970272;
        public static final int rsb_steps = 2130970273;
        public static final int rsb_thumb_drawable = 2130970274;
        public static final int rsb_thumb_height = 2130970275;
        public static final int rsb_thumb_inactivated_drawable = 2130970276;
        public static final int rsb_thumb_scale_ratio = 2130970277;
        public static final int rsb_thumb_width = 2130970278;
        public static final int rsb_tick_mark_gravity = 2130970279;
        public static final int rsb_tick_mark_in_range_text_color = 2130970280;
        public static final int rsb_tick_mark_layout_gravity = 2130970281;
        public static final int rsb_tick_mark_mode = 2130970282;
        public static final int rsb_tick_mark_number = 2130970283;
        public static final int rsb_tick_mark_orientation = 2130970284;
        public static final int rsb_tick_mark_text_array = 2130970285;
        public static final int rsb_tick_mark_text_color = 2130970286;
        public static final int rsb_tick_mark_text_margin = 2130970287;
        public static final int rsb_tick_mark_text_size = 2130970288;
        public static final int saturation = 2130970289;
        public static final int sb_background = 2130970290;
        public static final int sb_border_width = 2130970291;
        public static final int sb_button_color = 2130970292;
        public static final int sb_checked = 2130970293;
        public static final int sb_checked_color = 2130970294;
        public static final int sb_checkline_color = 2130970295;
        public static final int sb_checkline_width = 2130970296;
        public static final int sb_effect_duration = 2130970297;
        public static final int sb_enable_effect = 2130970298;
        public static final int sb_shadow_color = 2130970299;
        public static final int sb_shadow_effect = 2130970300;
        public static final int sb_shadow_offset = 2130970301;
        public static final int sb_shadow_radius = 2130970302;
        public static final int sb_show_indicator = 2130970303;
        public static final int sb_uncheck_color = 2130970304;
        public static final int sb_uncheckcircle_color = 2130970305;
        public static final int sb_uncheckcircle_radius = 2130970306;
        public static final int sb_uncheckcircle_width = 2130970307;
        public static final int scaleFromTextSize = 2130970316;
        public static final int scrimAnimationDuration = 2130970325;
        public static final int scrimBackground = 2130970326;
        public static final int scrimVisibleHeightTrigger = 2130970327;
        public static final int searchHintIcon = 2130970329;
        public static final int searchIcon = 2130970330;
        public static final int searchViewStyle = 2130970331;
        public static final int search_view_hint = 2130970332;
        public static final int secondPostWidth = 2130970333;
        public static final int secondViewId = 2130970334;
        public static final int seekBarStyle = 2130970338;
        public static final int seek_bar_touch_enabled = 2130970339;
        public static final int selectableItemBackground = 2130970341;
        public static final int selectableItemBackgroundBorderless = 2130970342;
        public static final int selectedColor = 2130970343;
        public static final int selectedDotRadius = 2130970344;
        public static final int selectedIndicatorBackground = 2130970345;
        public static final int selectedIndicatorColor = 2130970346;
        public static final int selectedTextBackground = 2130970347;
        public static final int selectedTextColor = 2130970348;
        public static final int selectedTextSize = 2130970349;
        public static final int selectionRequired = 2130970351;
        public static final int selectorSize = 2130970352;
        public static final int setsTag = 2130970353;
        public static final int shape = 2130970354;
        public static final int shapeAppearance = 2130970355;
        public static final int shapeAppearanceLargeComponent = 2130970356;
        public static final int shapeAppearanceMediumComponent = 2130970357;
        public static final int shapeAppearanceOverlay = 2130970358;
        public static final int shapeAppearanceSmallComponent = 2130970359;
        public static final int shape_gradientOrientation = 2130970360;
        public static final int shape_gradient_centerColor = 2130970361;
        public static final int shape_gradient_endColor = 2130970362;
        public static final int shape_gradient_startColor = 2130970363;
        public static final int shape_radius = 2130970364;
        public static final int shape_radius_leftbottom = 2130970365;
        public static final int shape_radius_lefttop = 2130970366;
        public static final int shape_radius_rightbottom = 2130970367;
        public static final int shape_radius_righttop = 2130970368;
        public static final int shape_solidColor = 2130970369;
        public static final int shape_strokeColor = 2130970370;
        public static final int shape_strokeWidth = 2130970371;
        public static final int shape_type = 2130970372;
        public static final int share_channel = 2130970373;
        public static final int shortcutMatchRequired = 2130970382;
        public static final int showAnimationBehavior = 2130970384;
        public static final int showAsAction = 2130970385;
        public static final int showBackButtonShare = 2130970386;
        public static final int showDelay = 2130970387;
        public static final int showDivider = 2130970388;
        public static final int showDividerHorizontal = 2130970389;
        public static final int showDividerVertical = 2130970390;
        public static final int showDividers = 2130970391;
        public static final int showGenericButtonShare = 2130970392;
        public static final int showInputTarget = 2130970393;
        public static final int showMotionSpec = 2130970394;
        public static final int showPaths = 2130970395;
        public static final int showSwitchShare = 2130970396;
        public static final int showText = 2130970397;
        public static final int showTitle = 2130970398;
        public static final int show_divider = 2130970399;
        public static final int show_elevation = 2130970400;
        public static final int show_license = 2130970401;
        public static final int show_navigation = 2130970402;
        public static final int shrinkMotionSpec = 2130970403;
        public static final int singleChoiceItemLayout = 2130970404;
        public static final int singleLine = 2130970405;
        public static final int singleSelection = 2130970406;
        public static final int sizePercent = 2130970407;
        public static final int sizeToFit = 2130970408;
        public static final int sliderStyle = 2130970425;
        public static final int slm_grid_columnWidth = 2130970426;
        public static final int slm_grid_numColumns = 2130970427;
        public static final int slm_headerDisplay = 2130970428;
        public static final int slm_isHeader = 2130970429;
        public static final int slm_section_firstPosition = 2130970430;
        public static final int slm_section_headerMarginEnd = 2130970431;
        public static final int slm_section_headerMarginStart = 2130970432;
        public static final int slm_section_sectionManager = 2130970433;
        public static final int snackbarButtonStyle = 2130970434;
        public static final int snackbarStyle = 2130970435;
        public static final int snackbarTextViewStyle = 2130970436;
        public static final int snapEnabled = 2130970437;
        public static final int snapGravity = 2130970438;
        public static final int snapLastItem = 2130970439;
        public static final int snapMaxFlingSizeFraction = 2130970440;
        public static final int snapScrollMsPerInch = 2130970441;
        public static final int snapToPadding = 2130970442;
        public static final int spanCount = 2130970455;
        public static final int spinBars = 2130970472;
        public static final int spinnerDropDownItemStyle = 2130970473;
        public static final int spinnerStyle = 2130970474;
        public static final int splitTrack = 2130970479;
        public static final int springBoundary = 2130970480;
        public static final int springDamping = 2130970481;
        public static final int springMass = 2130970482;
        public static final int springStiffness = 2130970483;
        public static final int springStopThreshold = 2130970484;
        public static final int src = 2130970488;
        public static final int srcCompat = 2130970489;
        public static final int srlAccentColor = 2130970497;
        public static final int srlAnimatingColor = 2130970498;
        public static final int srlClassicsSpinnerStyle = 2130970499;
        public static final int srlDisableContentWhenLoading = 2130970500;
        public static final int srlDisableContentWhenRefresh = 2130970501;
        public static final int srlDragRate = 2130970502;
        public static final int srlDrawableArrow = 2130970503;
        public static final int srlDrawableArrowSize = 2130970504;
        public static final int srlDrawableMarginRight = 2130970505;
        public static final int srlDrawableProgress = 2130970506;
        public static final int srlDrawableProgressSize = 2130970507;
        public static final int srlDrawableSize = 2130970508;
        public static final int srlEnableAutoLoadMore = 2130970509;
        public static final int srlEnableClipFooterWhenFixedBehind = 2130970510;
        public static final int srlEnableClipHeaderWhenFixedBehind = 2130970511;
        public static final int srlEnableFooterFollowWhenLoadFinished = 2130970512;
        public static final int srlEnableFooterFollowWhenNoMoreData = 2130970513;
        public static final int srlEnableFooterTranslationContent = 2130970514;
        public static final int srlEnableHeaderTranslationContent = 2130970515;
        public static final int srlEnableHorizontalDrag = 2130970516;
        public static final int srlEnableLastTime = 2130970517;
        public static final int srlEnableLoadMore = 2130970518;
        public static final int srlEnableLoadMoreWhenContentNotFull = 2130970519;
        public static final int srlEnableNestedScrolling = 2130970520;
        public static final int srlEnableOverScrollBounce = 2130970521;
        public static final int srlEnableOverScrollDrag = 2130970522;
        public static final int srlEnablePreviewInEditMode = 2130970523;
        public static final int srlEnablePullToCloseTwoLevel = 2130970524;
        public static final int srlEnablePureScrollMode = 2130970525;
        public static final int srlEnableRefresh = 2130970526;
        public static final int srlEnableScrollContentWhenLoaded = 2130970527;
        public static final int srlEnableScrollContentWhenRefreshed = 2130970528;
        public static final int srlEnableTwoLevel = 2130970529;
        public static final int srlFinishDuration = 2130970530;
        public static final int srlFixedFooterViewId = 2130970531;
        public static final int srlFixedHeaderViewId = 2130970532;
        public static final int srlFloorDuration = 2130970533;
        public static final int srlFloorRage = 2130970534;
        public static final int srlFooterHeight = 2130970535;
        public static final int srlFooterInsetStart = 2130970536;
        public static final int srlFooterMaxDragRate = 2130970537;
        public static final int srlFooterTranslationViewId = 2130970538;
        public static final int srlFooterTriggerRate = 2130970539;
        public static final int srlHeaderHeight = 2130970540;
        public static final int srlHeaderInsetStart = 2130970541;
        public static final int srlHeaderMaxDragRate = 2130970542;
        public static final int srlHeaderTranslationViewId = 2130970543;
        public static final int srlHeaderTriggerRate = 2130970544;
        public static final int srlMaxRage = 2130970545;
        public static final int srlNormalColor = 2130970546;
        public static final int srlPrimaryColor = 2130970547;
        public static final int srlReboundDuration = 2130970548;
        public static final int srlRefreshRage = 2130970549;
        public static final int srlScrollableWhenRefreshing = 2130970550;
        public static final int srlShadowColor = 2130970551;
        public static final int srlShadowRadius = 2130970552;
        public static final int srlShowBezierWave = 2130970553;
        public static final int srlTextFailed = 2130970554;
        public static final int srlTextFinish = 2130970555;
        public static final int srlTextLoading = 2130970556;
        public static final int srlTextNothing = 2130970557;
        public static final int srlTextPulling = 2130970558;
        public static final int srlTextRefreshing = 2130970559;
        public static final int srlTextRelease = 2130970560;
        public static final int srlTextSecondary = 2130970561;
        public static final int srlTextSizeTime = 2130970562;
        public static final int srlTextSizeTitle = 2130970563;
        public static final int srlTextTimeMarginTop = 2130970564;
        public static final int srlTextUpdate = 2130970565;
        public static final int stackFromEnd = 2130970566;
        public static final int staggered = 2130970567;
        public static final int starEmpty = 2130970570;
        public static final int starFill = 2130970571;
        public static final int starHalf = 2130970572;
        public static final int starMax = 2130970573;
        public static final int star_height = 2130970575;
        public static final int star_padding = 2130970576;
        public static final int star_width = 2130970577;
        public static final int startIconCheckable = 2130970578;
        public static final int startIconContentDescription = 2130970579;
        public static final int startIconDrawable = 2130970580;
        public static final int startIconTint = 2130970581;
        public static final int startIconTintMode = 2130970582;
        public static final int state_above_anchor = 2130970583;
        public static final int state_collapsed = 2130970584;
        public static final int state_collapsible = 2130970585;
        public static final int state_dragged = 2130970586;
        public static final int state_liftable = 2130970587;
        public static final int state_lifted = 2130970588;
        public static final int statemanager_button_style = 2130970589;
        public static final int statemanager_empty_layout = 2130970590;
        public static final int statemanager_error_layout = 2130970591;
        public static final int statemanager_hint_style = 2130970592;
        public static final int statemanager_image_style = 2130970593;
        public static final int statemanager_loading_layout = 2130970594;
        public static final int statemanager_loading_style = 2130970595;
        public static final int statemanager_subhint_style = 2130970596;
        public static final int statemanager_view_style = 2130970597;
        public static final int statusBarBackground = 2130970598;
        public static final int statusBarForeground = 2130970599;
        public static final int statusBarScrim = 2130970600;
        public static final int steps = 2130970602;
        public static final int stickyViewId = 2130970603;
        public static final int strokeColor = 2130970604;
        public static final int strokeWidth = 2130970606;
        public static final int stroke_color = 2130970607;
        public static final int stroke_width_tpp = 2130970609;
        public static final int stuckShadowDrawable = 2130970610;
        public static final int stuckShadowHeight = 2130970611;
        public static final int style_enum = 2130970612;
        public static final int subMenuArrow = 2130970613;
        public static final int sub_title = 2130970614;
        public static final int submitBackground = 2130970615;
        public static final int subtitle = 2130970616;
        public static final int subtitleCentered = 2130970617;
        public static final int subtitleTextAppearance = 2130970618;
        public static final int subtitleTextColor = 2130970619;
        public static final int subtitleTextStyle = 2130970620;
        public static final int suffixText = 2130970621;
        public static final int suffixTextAppearance = 2130970622;
        public static final int suffixTextColor = 2130970623;
        public static final int suggestionRowLayout = 2130970624;
        public static final int swipeRefreshLayoutProgressSpinnerBackgroundColor = 2130970626;
        public static final int switchMinWidth = 2130970627;
        public static final int switchPadding = 2130970628;
        public static final int switchStyle = 2130970629;
        public static final int switchTextAppearance = 2130970630;
        public static final int tabAnchorStyle = 2130970631;
        public static final int tabBackground = 2130970632;
        public static final int tabContentStart = 2130970633;
        public static final int tabGravity = 2130970634;
        public static final int tabIconTint = 2130970635;
        public static final int tabIconTintMode = 2130970636;
        public static final int tabIndicator = 2130970637;
        public static final int tabIndicatorAnimationDuration = 2130970638;
        public static final int tabIndicatorAnimationMode = 2130970639;
        public static final int tabIndicatorColor = 2130970640;
        public static final int tabIndicatorFullWidth = 2130970641;
        public static final int tabIndicatorGravity = 2130970642;
        public static final int tabIndicatorHeight = 2130970643;
        public static final int tabInlineLabel = 2130970644;
        public static final int tabMaxWidth = 2130970645;
        public static final int tabMinWidth = 2130970646;
        public static final int tabMode = 2130970647;
        public static final int tabPadding = 2130970648;
        public static final int tabPaddingBottom = 2130970649;
        public static final int tabPaddingEnd = 2130970650;
        public static final int tabPaddingStart = 2130970651;
        public static final int tabPaddingTop = 2130970652;
        public static final int tabRippleColor = 2130970653;
        public static final int tabSelectedTextColor = 2130970654;
        public static final int tabStyle = 2130970658;
        public static final int tabTextAppearance = 2130970659;
        public static final int tabTextColor = 2130970661;
        public static final int tabUnboundedRipple = 2130970662;
        public static final int tab_Background = 2130970663;
        public static final int tab_BadgeEndMargin = 2130970664;
        public static final int tab_BadgeTopMargin = 2130970665;
        public static final int tab_ContentEnd = 2130970666;
        public static final int tab_ContentStart = 2130970667;
        public static final int tab_Gravity = 2130970668;
        public static final int tab_IconTint = 2130970669;
        public static final int tab_IconTintMode = 2130970670;
        public static final int tab_Indicator = 2130970671;
        public static final int tab_IndicatorAnimation = 2130970672;
        public static final int tab_IndicatorAnimationDuration = 2130970673;
        public static final int tab_IndicatorBottomLeftRadius = 2130970674;
        public static final int tab_IndicatorBottomRightRadius = 2130970675;
        public static final int tab_IndicatorColor = 2130970676;
        public static final int tab_IndicatorCornerRadius = 2130970677;
        public static final int tab_IndicatorFullWidth = 2130970678;
        public static final int tab_IndicatorGravity = 2130970679;
        public static final int tab_IndicatorHeight = 2130970680;
        public static final int tab_IndicatorTopLeftRadius = 2130970681;
        public static final int tab_IndicatorTopRightRadius = 2130970682;
        public static final int tab_IndicatorWidth = 2130970683;
        public static final int tab_InlineLabel = 2130970684;
        public static final int tab_MarginEquals = 2130970685;
        public static final int tab_MaxWidth = 2130970686;
        public static final int tab_MinWidth = 2130970687;
        public static final int tab_Mode = 2130970688;
        public static final int tab_Padding = 2130970689;
        public static final int tab_PaddingBottom = 2130970690;
        public static final int tab_PaddingEnd = 2130970691;
        public static final int tab_PaddingStart = 2130970692;
        public static final int tab_PaddingTop = 2130970693;
        public static final int tab_RippleColor = 2130970694;
        public static final int tab_ScrollableMinWidth = 2130970695;
        public static final int tab_SelectedTextBoldStyle = 2130970696;
        public static final int tab_SelectedTextColor = 2130970697;
        public static final int tab_SelectedTextSize = 2130970698;
        public static final int tab_TextAppearance = 2130970699;
        public static final int tab_TextColor = 2130970700;
        public static final int tab_TextMultiLineSize = 2130970701;
        public static final int tab_TextSize = 2130970702;
        public static final int tab_TitleAnimate = 2130970703;
        public static final int tab_UnboundedRipple = 2130970704;
        public static final int tableview_left_image = 2130970705;
        public static final int tableview_left_subtext = 2130970706;
        public static final int tableview_left_subtext_color = 2130970707;
        public static final int tableview_left_subtext_size = 2130970708;
        public static final int tableview_left_text = 2130970709;
        public static final int tableview_left_text_color = 2130970710;
        public static final int tableview_left_text_size = 2130970711;
        public static final int tableview_right_text = 2130970712;
        public static final int tableview_right_text_color = 2130970713;
        public static final int tableview_right_text_size = 2130970714;
        public static final int tag_background_color = 2130970715;
        public static final int tag_corner_orientation = 2130970716;
        public static final int tag_margin_corner_dp = 2130970717;
        public static final int tag_text = 2130970718;
        public static final int tag_text_color = 2130970719;
        public static final int tag_text_size_dp = 2130970720;
        public static final int targetId = 2130970722;
        public static final int tc_columnSpacing = 2130970723;
        public static final int tc_leftLine = 2130970724;
        public static final int tc_leftLineColor = 2130970725;
        public static final int tc_leftLinePadding = 2130970726;
        public static final int tc_letterSpacing = 2130970727;
        public static final int tc_regex = 2130970728;
        public static final int tc_text = 2130970729;
        public static final int tc_textColor = 2130970730;
        public static final int tc_textSize = 2130970731;
        public static final int tc_textStyle = 2130970732;
        public static final int telltales_tailColor = 2130970733;
        public static final int telltales_tailScale = 2130970734;
        public static final int telltales_velocityMode = 2130970735;
        public static final int text = 2130970736;
        public static final int textAllCaps = 2130970737;
        public static final int textAppearanceBody1 = 2130970739;
        public static final int textAppearanceBody2 = 2130970740;
        public static final int textAppearanceButton = 2130970741;
        public static final int textAppearanceCaption = 2130970742;
        public static final int textAppearanceHeadline1 = 2130970743;
        public static final int textAppearanceHeadline2 = 2130970744;
        public static final int textAppearanceHeadline3 = 2130970745;
        public static final int textAppearanceHeadline4 = 2130970746;
        public static final int textAppearanceHeadline5 = 2130970747;
        public static final int textAppearanceHeadline6 = 2130970748;
        public static final int textAppearanceLargePopupMenu = 2130970749;
        public static final int textAppearanceLineHeightEnabled = 2130970750;
        public static final int textAppearanceListItem = 2130970751;
        public static final int textAppearanceListItemSecondary = 2130970752;
        public static final int textAppearanceListItemSmall = 2130970753;
        public static final int textAppearanceOverline = 2130970754;
        public static final int textAppearancePopupMenuHeader = 2130970755;
        public static final int textAppearanceSearchResultSubtitle = 2130970756;
        public static final int textAppearanceSearchResultTitle = 2130970757;
        public static final int textAppearanceSmallPopupMenu = 2130970758;
        public static final int textAppearanceSubtitle1 = 2130970759;
        public static final int textAppearanceSubtitle2 = 2130970760;
        public static final int textBackground = 2130970761;
        public static final int textBackgroundPanX = 2130970762;
        public static final int textBackgroundPanY = 2130970763;
        public static final int textBackgroundRotate = 2130970764;
        public static final int textBackgroundZoom = 2130970765;
        public static final int textColor = 2130970766;
        public static final int textColorAlertDialogListItem = 2130970767;
        public static final int textColorSearchUrl = 2130970768;
        public static final int textEndPadding = 2130970769;
        public static final int textFillColor = 2130970770;
        public static final int textInputLayoutFocusedRectEnabled = 2130970771;
        public static final int textInputStyle = 2130970772;
        public static final int textLocale = 2130970773;
        public static final int textOutlineColor = 2130970774;
        public static final int textOutlineThickness = 2130970775;
        public static final int textPanX = 2130970776;
        public static final int textPanY = 2130970777;
        public static final int textSize = 2130970778;
        public static final int textStartPadding = 2130970779;
        public static final int text_color = 2130970780;
        public static final int text_size = 2130970781;
        public static final int textureBlurFactor = 2130970782;
        public static final int textureEffect = 2130970783;
        public static final int textureHeight = 2130970784;
        public static final int textureWidth = 2130970785;
        public static final int theme = 2130970786;
        public static final int themeLineHeight = 2130970787;
        public static final int thickness = 2130970788;
        public static final int thirdPostWidth = 2130970789;
        public static final int thumbColor = 2130970791;
        public static final int thumbElevation = 2130970792;
        public static final int thumbRadius = 2130970793;
        public static final int thumbStrokeColor = 2130970794;
        public static final int thumbStrokeWidth = 2130970795;
        public static final int thumbTextPadding = 2130970796;
        public static final int thumbTint = 2130970797;
        public static final int thumbTintMode = 2130970798;
        public static final int thumb_color = 2130970799;
        public static final int thumb_color_pressed = 2130970800;
        public static final int thumb_diameter = 2130970801;
        public static final int thumb_image = 2130970802;
        public static final int thumb_image_pressed = 2130970803;
        public static final int tickColor = 2130970804;
        public static final int tickColorActive = 2130970805;
        public static final int tickColorInactive = 2130970806;
        public static final int tickMark = 2130970807;
        public static final int tickMarkTint = 2130970808;
        public static final int tickMarkTintMode = 2130970809;
        public static final int tickVisible = 2130970810;
        public static final int tileBackgroundColor = 2130970839;
        public static final int tilt = 2130970840;
        public static final int tint = 2130970841;
        public static final int tintMode = 2130970842;
        public static final int title = 2130970844;
        public static final int titleCentered = 2130970845;
        public static final int titleCollapseMode = 2130970846;
        public static final int titleEnabled = 2130970847;
        public static final int titleMargin = 2130970848;
        public static final int titleMarginBottom = 2130970849;
        public static final int titleMarginEnd = 2130970850;
        public static final int titleMarginStart = 2130970851;
        public static final int titleMarginTop = 2130970852;
        public static final int titleMargins = 2130970853;
        public static final int titleTextAppearance = 2130970854;
        public static final int titleTextColor = 2130970855;
        public static final int titleTextShare = 2130970856;
        public static final int titleTextStyle = 2130970857;
        public static final int tmFontFamily = 2130970859;
        public static final int toolbarId = 2130970860;
        public static final int toolbarNavigationButtonStyle = 2130970861;
        public static final int toolbarStyle = 2130970862;
        public static final int tooltipForegroundColor = 2130970863;
        public static final int tooltipFrameBackground = 2130970864;
        public static final int tooltipStyle = 2130970865;
        public static final int tooltipText = 2130970866;
        public static final int touchAnchorId = 2130970869;
        public static final int touchAnchorSide = 2130970870;
        public static final int touchRegionId = 2130970871;
        public static final int touchable = 2130970872;
        public static final int track = 2130970873;
        public static final int trackColor = 2130970874;
        public static final int trackColorActive = 2130970875;
        public static final int trackColorInactive = 2130970876;
        public static final int trackCornerRadius = 2130970877;
        public static final int trackHeight = 2130970878;
        public static final int trackThickness = 2130970879;
        public static final int trackTint = 2130970880;
        public static final int trackTintMode = 2130970881;
        public static final int transformPivotTarget = 2130970883;
        public static final int transitionDisable = 2130970884;
        public static final int transitionEasing = 2130970885;
        public static final int transitionFlags = 2130970886;
        public static final int transitionPathRotate = 2130970887;
        public static final int transitionShapeAppearance = 2130970888;
        public static final int triggerId = 2130970889;
        public static final int triggerReceiver = 2130970890;
        public static final int triggerSlack = 2130970891;
        public static final int ttcIndex = 2130970893;
        public static final int ttf = 2130970894;
        public static final int type = 2130970896;
        public static final int uik_autoScaleFeature = 2130970898;
        public static final int uik_auto_release_image = 2130970899;
        public static final int uik_binaryPageFeature = 2130970900;
        public static final int uik_bottomLeftRadius = 2130970901;
        public static final int uik_bottomRightRadius = 2130970902;
        public static final int uik_bounceScrollFeature = 2130970903;
        public static final int uik_cellAnimatorFeature = 2130970904;
        public static final int uik_clickDrawableMaskFeature = 2130970905;
        public static final int uik_clickViewMaskFeature = 2130970906;
        public static final int uik_cornerRadius = 2130970907;
        public static final int uik_dragToRefreshFeature = 2130970908;
        public static final int uik_error_background = 2130970909;
        public static final int uik_fade_in = 2130970910;
        public static final int uik_imageShapeFeature = 2130970911;
        public static final int uik_imagesavefeature = 2130970912;
        public static final int uik_parallaxScrollFeature = 2130970913;
        public static final int uik_pencilShapeFeature = 2130970914;
        public static final int uik_pinnedHeaderFeature = 2130970915;
        public static final int uik_place_hold_background = 2130970916;
        public static final int uik_place_hold_foreground = 2130970917;
        public static final int uik_pullToRefreshFeature = 2130970918;
        public static final int uik_ratioFeature = 2130970919;
        public static final int uik_recyclerCellAnimatorFeature = 2130970920;
        public static final int uik_rotateFeature = 2130970921;
        public static final int uik_roundFeature = 2130970922;
        public static final int uik_roundRectFeature = 2130970923;
        public static final int uik_shapeType = 2130970924;
        public static final int uik_skip_auto_size = 2130970925;
        public static final int uik_smoothRecyclerScrollFeature = 2130970926;
        public static final int uik_smoothScrollFeature = 2130970927;
        public static final int uik_stickyScrollFeature = 2130970928;
        public static final int uik_strokeColor = 2130970929;
        public static final int uik_strokeEnable = 2130970930;
        public static final int uik_strokeWidth = 2130970931;
        public static final int uik_swipeRefreshFooterHeight = 2130970932;
        public static final int uik_swipeRefreshHeaderHeight = 2130970933;
        public static final int uik_swipeRefreshPullRefresh = 2130970936;
        public static final int uik_swipeRefreshPushLoad = 2130970937;
        public static final int uik_swipeRefreshSecondFloor = 2130970938;
        public static final int uik_topLeftRadius = 2130970939;
        public static final int uik_topRightRadius = 2130970940;
        public static final int uik_when_null_clear_img = 2130970941;
        public static final int underAppbar = 2130970942;
        public static final int under_appbarId = 2130970943;
        public static final int unselectedColor = 2130970947;
        public static final int upDuration = 2130970948;
        public static final int use565 = 2130970949;
        public static final int useCompatPadding = 2130970950;
        public static final int useMaterialThemeColors = 2130970951;
        public static final int values = 2130970956;
        public static final int verticalOffset = 2130970957;
        public static final int verticalScrollEnabled = 2130970958;
        public static final int viewAspectRatio = 2130970995;
        public static final int viewInflaterClass = 2130970996;
        public static final int viewTransitionMode = 2130970997;
        public static final int viewTransitionOnCross = 2130970998;
        public static final int viewTransitionOnNegativeCross = 2130970999;
        public static final int viewTransitionOnPositiveCross = 2130971000;
        public static final int visibilityMode = 2130971001;
        public static final int voiceIcon = 2130971002;
        public static final int warmth = 2130971003;
        public static final int watermark = 2130971004;
        public static final int waveDecay = 2130971005;
        public static final int waveOffset = 2130971006;
        public static final int wavePeriod = 2130971007;
        public static final int wavePhase = 2130971008;
        public static final int waveShape = 2130971009;
        public static final int waveVariesBy = 2130971010;
        public static final int widgetId = 2130971020;
        public static final int windowActionBar = 2130971021;
        public static final int windowActionBarOverlay = 2130971022;
        public static final int windowActionModeOverlay = 2130971023;
        public static final int windowFixedHeightMajor = 2130971024;
        public static final int windowFixedHeightMinor = 2130971025;
        public static final int windowFixedWidthMajor = 2130971026;
        public static final int windowFixedWidthMinor = 2130971027;
        public static final int windowMinWidthMajor = 2130971028;
        public static final int windowMinWidthMinor = 2130971029;
        public static final int windowNoTitle = 2130971030;
        public static final int yearSelectedStyle = 2130971033;
        public static final int yearStyle = 2130971034;
        public static final int yearTodayStyle = 2130971035;
        /**
         * The highest value here, 2130971037, is 0x7F04099D, an entry index of 2461. That is well
         * inside the 16 bits the entry slot allows, so the type and package bytes are not touched.
         */
        public static final int zipLineCount = 2130971036;
        public static final int zoomEnabled = 2130971037;

        /**
         * The private constructor keeps the class from being instantiated; it exists only to hold the
         * constants above.
         */
        private attr() {
        }
    }

    /**
     * Holds the color resource ids of this package as int constants. Each id packs three fields as
     * 0xPPTTEEEE. For example, 0x7f060003 splits into package byte 0x7f, type byte 0x06 and entry
     * index 0x0003. Every constant here shares the prefix 0x7f06, so they all index one type table.
     * Only the low 16 bits tell them apart. The fields are static final ints set from literals, which
     * makes them compile-time constants. javac copies them into the classes that read them, and they
     * are legal as switch case labels. If an id changes, every class that reads it must be recompiled,
     * or it keeps the old number. Ids rise in the ASCII order of the field names, so adding or
     * removing a name can renumber every later entry. Code should only compare these values for
     * equality and look them up. It should not store them across builds or compute one id from
     * another.
     */
    public static final class color {
        /**
         * This is the lowest id in the class, at entry index 0x0003. Uppercase names sort ahead of all
         * lowercase ones, so the capitalised fields come first.
         */
        public static final int B_A = 0x7f060003;
        public static final int C_white = 0x7f060004;
        public static final int E_black_light_3 = 0x7f060005;
        /**
         * FFE4E8 sorts before F_black_light_4 because 'F' (0x46) is below '_' (0x5F) in ASCII. Its id,
         * 0x7f060008, is lower to match. The index then jumps from 0x0005 to 0x0008, so a neighbouring
         * id cannot be found by adding one.
         */
        public static final int FFE4E8 = 0x7f060008;
        public static final int F_black_light_4 = 0x7f06000c;
        public static final int G = 0x7f06000d;
        public static final int G_black_light_5 = 0x7f06000e;
        public static final int H_orange_light_1 = 0x7f06000f;
        public static final int K_black_light_6 = 0x7f060010;
        /**
         * T is the last uppercase-initial name and gets 0x7f060033. The next field, abc_..., starts at
         * 0x0035, so 0x0034 is not named by this class.
         */
        public static final int T = 0x7f060033;
        /**
         * Fields prefixed abc_, mtrl_, design_ and material_ share the 0x7f06 table and id space with
         * the app's own names. Their ids shift whenever an app color is added ahead of them in sort
         * order.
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
        /**
         * The index jumps from 0x004f (accent_material_light) to 0x009a here. The constants are not a
         * dense range, so a loop over id values would hit entries this class does not name.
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
        /**
         * The hex-like suffix is only part of the name. This is a different field and id from
         * color_2e333e (0x7f06015c), even though the letters match apart from case.
         */
        public static final int bricks_color_2E333E = 0x7f0600fd;
        public static final int bricks_color_5f6672 = 0x7f0600fe;
        public static final int bricks_color_FF8F3F = 0x7f0600ff;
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
        /**
         * Names of the form color_XXXXXX are plain identifiers, and the code treats the suffix as text
         * only. Case matters in the sort, so uppercase suffixes such as color_BFC4CF and color_FF335C
         * sit before the lowercase ones such as color_bcbcbc.
         */
        public static final int color_0FFF335C = 0x7f06014d;
        public static final int color_181818 = 0x7f060155;
        public static final int color_1AFF7600 = 0x7f060157;
        public static final int color_2e333e = 0x7f06015c;
        public static final int color_333333 = 0x7f060160;
        public static final int color_66ff335c = 0x7f06017d;
        public static final int color_66ff4886 = 0x7f06017e;
        public static final int color_66ffa608 = 0x7f06017f;
        public static final int color_959aa5 = 0x7f060194;
        public static final int color_BFC4CF = 0x7f0601a2;
        /**
         * color_FF335C (0x7f0601ce) and the lowercase-prefixed color_66ff335c (0x7f06017d) are
         * separate resources with unrelated ids. Matching letters in a name do not link two entries.
         */
        public static final int color_FF335C = 0x7f0601ce;
        public static final int color_FF4361 = 0x7f0601d0;
        public static final int color_FF7600 = 0x7f0601d8;
        /**
         * color_FFA608 (0x7f0601e0) and color_ffa608 (0x7f060240) differ only by case, yet both exist
         * as distinct ids. A reference must use the exact spelling, because swapping case selects the
         * other resource.
         */
        public static final int color_FFA608 = 0x7f0601e0;
        public static final int color_bcbcbc = 0x7f0601f5;
        public static final int color_ced1d6 = 0x7f060224;
        public static final int color_common_btn_white = 0x7f060226;
        public static final int color_e5e5e5 = 0x7f06022b;
        public static final int color_e9ebef = 0x7f06022d;
        public static final int color_ededed = 0x7f06022f;
        public static final int color_f5f5f5 = 0x7f060236;
        public static final int color_f5f6f8 = 0x7f060237;
        /**
         * This is the first of the lowercase-suffix color_ names. Any new uppercase-suffix name would
         * be inserted before this point and shift the id of every entry from here on.
         */
        public static final int color_ff4886 = 0x7f06023f;
        public static final int color_ffa608 = 0x7f060240;
        public static final int color_ffeaee = 0x7f060243;
        public static final int color_pioneer_blue = 0x7f06024f;
        public static final int color_pioneer_bogo_tag = 0x7f060250;
        public static final int color_pioneer_discount_tag = 0x7f060251;
        public static final int color_pioneer_gradient_dark = 0x7f060253;
        public static final int color_pioneer_gradient_light = 0x7f060254;
        public static final int color_pioneer_green = 0x7f060255;
        public static final int color_pioneer_green_10 = 0x7f060256;
        public static final int color_pioneer_green_20 = 0x7f060257;
        public static final int color_pioneer_green_gradient_dark = 0x7f060258;
        public static final int color_pioneer_green_gradient_light = 0x7f060259;
        public static final int color_pioneer_green_selected_text = 0x7f06025a;
        public static final int color_pioneer_primary = 0x7f06025c;
        public static final int color_pioneer_primary_05 = 0x7f06025d;
        public static final int color_pioneer_primary_black = 0x7f060260;
        public static final int color_pioneer_primary_btn_bg = 0x7f060261;
        public static final int color_pioneer_primary_page_bg = 0x7f060264;
        public static final int color_pioneer_stroke = 0x7f060265;
        public static final int color_pioneer_tab_title_gray = 0x7f060266;
        public static final int color_pioneer_tag_market = 0x7f060267;
        public static final int color_pioneer_vip_tag_color = 0x7f060268;
        public static final int color_pioneer_want_orange = 0x7f060269;
        public static final int color_price_font = 0x7f06026a;
        public static final int color_primary = 0x7f06026b;
        public static final int color_primary_dark = 0x7f06026c;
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
        /**
         * color_vip_1 to color_vip_7 get consecutive ids, 0x7f0602bb to 0x7f0602c1. That only holds
         * while no other name sorts between them, so code should not add an offset to color_vip_1 to
         * reach a later level.
         */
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
        /**
         * The field is spelled common_bule_small_text. Callers refer to it by exactly this spelling,
         * and renaming it changes both the field and its sort position.
         */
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
        public static final int common_color_1048 = 0x7f060315;
        public static final int common_color_1049 = 0x7f060316;
        public static final int common_color_1050 = 0x7f060317;
        public static final int common_color_1072 = 0x7f06032a;
        public static final int common_color_1080 = 0x7f060330;
        public static final int common_divider_color = 0x7f060335;
        public static final int common_exchange_gold_color = 0x7f06033b;
        public static final int common_grey_small_text = 0x7f06033e;
        public static final int common_normal_small_text = 0x7f06033f;
        public static final int common_normal_small_text_73 = 0x7f060340;
        public static final int common_orange_color = 0x7f060341;
        public static final int common_orange_text_color = 0x7f060342;
        public static final int common_red_disable_color = 0x7f060345;
        public static final int common_red_pressed_color = 0x7f060346;
        public static final int common_red_small_text = 0x7f060347;
        /**
         * common_test_color17 sorts ahead of every common_text_color field because 's' is below 'x'.
         * Its id, 0x7f06034e, is lower than common_text_color10's.
         */
        public static final int common_test_color17 = 0x7f06034e;
        public static final int common_text_color10 = 0x7f06034f;
        public static final int common_text_color11 = 0x7f060350;
        public static final int common_text_color12 = 0x7f060351;
        public static final int common_text_color13 = 0x7f060352;
        public static final int common_text_color14 = 0x7f060353;
        public static final int common_text_color18 = 0x7f060354;
        public static final int common_text_color19 = 0x7f060355;
        /**
         * The numbered suffixes sort as text, not as numbers. common_text_color2 (0x7f060357)
         * therefore follows common_text_color19 (0x7f060355) and comes before common_text_color20
         * (0x7f060358). Index 0x0356 between them is not named by this class.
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
        /**
         * There is no common_text_color37 here, so the id runs straight from common_text_color36
         * (0x7f060369) to common_text_color38 (0x7f06036a). The numeral in a name cannot be used to
         * predict an id.
         */
        public static final int common_text_color38 = 0x7f06036a;
        public static final int common_text_color39 = 0x7f06036b;
        /**
         * common_text_color4 (0x7f06036c) comes after common_text_color39 and before
         * common_text_color40, again because the suffixes sort as text.
         */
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
        public static final int component_header_right_arrow = 0x7f060385;
        public static final int default_indicator_color = 0x7f06038c;
        public static final int default_selected_indicator_color = 0x7f06038e;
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
        public static final int dm_cb_primary = 0x7f0603c4;
        public static final int dm_cb_primary_light = 0x7f0603c5;
        public static final int dm_gradient_orange_end = 0x7f0603c6;
        public static final int dm_gradient_orange_start = 0x7f0603c7;
        /**
         * The emui_color_gray_ suffixes also sort as text. _1, _10 and _7 take 0x7f0603c9, 0x7f0603ca
         * and 0x7f0603cb in that order.
         */
        public static final int emui_color_gray_1 = 0x7f0603c9;
        public static final int emui_color_gray_10 = 0x7f0603ca;
        public static final int emui_color_gray_7 = 0x7f0603cb;
        public static final int error_color_material_dark = 0x7f0603ce;
        public static final int error_color_material_light = 0x7f0603cf;
        public static final int film_discount_tag_border = 0x7f0603e0;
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
        public static final int h5_base_dialog_button_bg_color = 0x7f0603fc;
        public static final int h5_base_dialog_button_text_color = 0x7f0603fd;
        public static final int h5_base_dialog_button_text_color_warning = 0x7f0603fe;
        public static final int h5_button_textcolor_white = 0x7f0603ff;
        public static final int highlighted_text_material_dark = 0x7f060400;
        public static final int highlighted_text_material_light = 0x7f060401;
        public static final int light_transparent = 0x7f06041b;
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
        public static final int member_exchange_btn_bg = 0x7f06044d;
        public static final int member_gradient_end = 0x7f06044e;
        public static final int member_gradient_start = 0x7f06044f;
        public static final int member_main_title = 0x7f060450;
        public static final int member_normal_gradient_end = 0x7f060451;
        public static final int member_normal_gradient_start = 0x7f060452;
        public static final int member_tag_bg = 0x7f060453;
        public static final int member_tag_bg_trans_04 = 0x7f060454;
        public static final int mine_coupon_valid_coupon = 0x7f060461;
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
        /**
         * Names beginning oder_result_ are used exactly as spelled. They sort among the 'o' names by
         * that spelling.
         */
        public static final int oder_result_close_icon = 0x7f0604d5;
        public static final int oder_result_festival_item_btn_des = 0x7f0604d7;
        public static final int orange = 0x7f0604dd;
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
        /**
         * purple_200, purple_500 and purple_700 are consecutive by text order. Here the text order and
         * the numeric order happen to agree.
         */
        public static final int purple_200 = 0x7f060502;
        public static final int purple_500 = 0x7f060503;
        public static final int purple_700 = 0x7f060504;
        public static final int quaternaryBackground_brand = 0x7f060505;
        public static final int quaternaryBackground_score = 0x7f060506;
        public static final int radiobutton_themeable_attribute_color = 0x7f060508;
        public static final int rank_info_title = 0x7f06050a;
        public static final int red = 0x7f06050f;
        public static final int ripple_material_dark = 0x7f060513;
        public static final int ripple_material_light = 0x7f060514;
        /**
         * Mixed-case names such as rsbColorSeekBarDefault sort by their raw character codes. The
         * capital 'C' puts them ahead of any rsb name with a lowercase letter at that position.
         */
        public static final int rsbColorSeekBarDefault = 0x7f060528;
        public static final int rsbColorThumbBorder = 0x7f060529;
        public static final int rsbColorThumbDefault = 0x7f06052a;
        public static final int rsbColorThumbPressed = 0x7f06052b;
        public static final int scoreinfo = 0x7f060533;
        public static final int secondaryInfo = 0x7f060537;
        public static final int secondary_text_default_material_dark = 0x7f060538;
        public static final int secondary_text_default_material_light = 0x7f060539;
        public static final int secondary_text_disabled_material_dark = 0x7f06053a;
        public static final int secondary_text_disabled_material_light = 0x7f06053b;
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
        /**
         * The index jumps from 0x0559 to 0x0566 here, another range this class does not name.
         */
        public static final int ticket_detail_member_benefit_bg = 0x7f060566;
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
        public static final int uik_load_more_footer_bg = 0x7f0605dd;
        public static final int uik_refresh_head_bg = 0x7f0605de;
        public static final int uik_text_color = 0x7f0605df;
        public static final int vertical_close_btn_color = 0x7f0605e3;
        public static final int vip_color = 0x7f0605f2;
        /**
         * This is the highest id in the class, 0x7f0605f5. Its position depends on every name that
         * sorts before "white".
         */
        public static final int white = 0x7f0605f5;

        /**
         * The private constructor stops anyone from creating an instance. The class only exists to
         * hold its static constants.
         */
        private color() {
        }
    }

    /**
     * Drawable resource ids.
     */
    public static final class drawable {
        /**
         * Every field here is a static final int with a literal value, so javac copies the number into
         * each class that reads it; changing a value here reaches callers only after they are recompiled
         * too. All values in this class sit in 0x7F080000..0x7F08FFFF. For example, 2131230727 is
         * 0x7F080007: top byte 0x7F, next byte 0x08, and 0x0007 in the low 16 bits.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;

        /**
         * Consecutive names take consecutive ids in this stretch: this one is 0x7F080008, one more than
         * the field above. Callers should still use the field name and not add offsets, because other
         * blocks below jump by hundreds.
         */
        public static final int abc_action_bar_item_background_material = 2131230728;

        public static final int abc_btn_borderless_material = 2131230729;

        public static final int abc_btn_check_material = 2131230730;

        public static final int abc_btn_check_material_anim = 2131230731;

        /**
         * The ids for the two names ending in _000 and _015 differ by one (2131230732 and 2131230733).
         * The numbers in these names do not scale the ids.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;

        public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;

        public static final int abc_btn_colored_material = 2131230734;

        public static final int abc_btn_default_mtrl_shape = 2131230735;

        public static final int abc_btn_radio_material = 2131230736;

        public static final int abc_btn_radio_material_anim = 2131230737;

        public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;

        public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;

        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;

        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;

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

        /**
         * Every value here is positive and nonzero, because each one has top byte 0x7F. Android treats 0
         * as "no resource", so a 0 held where one of these is expected means no drawable was chosen.
         */
        public static final int abc_vector_test = 2131230805;

        public static final int add_question_icon = 2131230824;

        public static final int address_information_icon = 2131230825;

        public static final int agreement_common_checked = 2131230828;

        public static final int agreement_common_uncheck = 2131230829;

        /**
         * The ids jump from 2131230829 on the field above to 2131231098 here. Callers cannot assume a
         * fixed stride between neighbouring fields.
         */
        public static final int amap_map3d_collapse = 2131231098;

        public static final int amap_map3d_divider_vertical_bright_opaque = 2131231099;

        public static final int amap_map3d_down = 2131231100;

        public static final int amap_map3d_downarrow = 2131231101;

        public static final int amap_map3d_expand = 2131231102;

        public static final int amap_map3d_group_collapse = 2131231103;

        public static final int amap_map3d_group_expand = 2131231104;

        public static final int amap_map3d_offline_common_bar_bg = 2131231105;

        public static final int amap_map3d_offlinearrow_start = 2131231106;

        public static final int amap_map3d_offlinearrow_stop = 2131231107;

        public static final int amap_map3d_rightarrow = 2131231108;

        public static final int amap_map3d_route_history_close = 2131231109;

        public static final int amap_map3d_shape = 2131231110;

        public static final int amap_map3d_sousuo = 2131231111;

        public static final int amap_map3d_title_back = 2131231112;

        public static final int arc_round_check = 2131231116;

        public static final int article_video_indicate_bg = 2131231121;

        public static final int article_video_indicate_bg_radius = 2131231122;

        public static final int article_water_mark = 2131231123;

        public static final int avd_hide_password = 2131231142;

        public static final int avd_show_password = 2131231143;

        public static final int banner_advert_flag_bg = 2131231152;

        public static final int battle_colume_bg = 2131231158;

        public static final int battle_film_name_bg = 2131231160;

        public static final int bg_appbar_search_btn = 2131231164;

        public static final int bg_buy_button_grey = 2131231241;

        public static final int bg_corner20_lt_rb_color_daedff = 2131231304;

        public static final int bg_danmaku_creator = 2131231314;

        public static final int bg_danmaku_mine = 2131231315;

        public static final int bg_danmaku_mine_dominate = 2131231316;

        public static final int bg_danmaku_notice = 2131231317;

        public static final int bg_film_danmaku_left_shadow = 2131231348;

        public static final int bg_film_danmaku_right_shadow = 2131231349;

        public static final int bg_film_detail_component_bottom_corner = 2131231350;

        public static final int bg_film_detail_component_corner = 2131231351;

        public static final int bg_film_detail_page_component_bottom_corner = 2131231353;

        public static final int bg_film_detail_tips = 2131231356;

        public static final int bg_half_solid_tag_dash = 2131231373;

        public static final int bg_half_solid_tag_dash_pioneer = 2131231374;

        public static final int bg_half_solid_tag_vertical_dash = 2131231375;

        public static final int bg_half_solid_tag_vertical_dash_pioneer = 2131231376;

        public static final int bg_home_movie_card_mask_bg = 2131231385;

        public static final int bg_permission = 2131231442;

        public static final int bg_permission_tips = 2131231444;

        public static final int bg_submit_button_171717 = 2131231571;

        public static final int bg_submit_button_ff3299_ff2869 = 2131231572;

        public static final int bg_submit_button_selector = 2131231575;

        public static final int bg_wantbutton_want = 2131231624;

        public static final int bg_wanted_normal_dialog_coupon_dash = 2131231625;

        public static final int bg_wanted_normal_dialog_coupon_dash_dm = 2131231626;

        public static final int bg_wanted_normal_dialog_coupon_vertical_dash = 2131231627;

        public static final int bg_wanted_normal_dialog_coupon_vertical_dash_dm = 2131231628;

        public static final int box_office_item_bg = 2131231649;

        public static final int boxing_office_forecast_bg = 2131231650;

        public static final int bread_banner_advtag_bg = 2131231654;

        /**
         * The thirty frames brick_pioneer_loading_00000 to _00029 have consecutive ids. Frame n is
         * 2131231655 + n, so frame 29 is 2131231684. If a frame is added, removed or renamed, the ids
         * and this arithmetic change with it.
         */
        public static final int brick_pioneer_loading_00000 = 2131231655;

        public static final int brick_pioneer_loading_00001 = 2131231656;

        public static final int brick_pioneer_loading_00002 = 2131231657;

        public static final int brick_pioneer_loading_00003 = 2131231658;

        public static final int brick_pioneer_loading_00004 = 2131231659;

        public static final int brick_pioneer_loading_00005 = 2131231660;

        public static final int brick_pioneer_loading_00006 = 2131231661;

        public static final int brick_pioneer_loading_00007 = 2131231662;

        public static final int brick_pioneer_loading_00008 = 2131231663;

        public static final int brick_pioneer_loading_00009 = 2131231664;

        public static final int brick_pioneer_loading_00010 = 2131231665;

        public static final int brick_pioneer_loading_00011 = 2131231666;

        public static final int brick_pioneer_loading_00012 = 2131231667;

        public static final int brick_pioneer_loading_00013 = 2131231668;

        public static final int brick_pioneer_loading_00014 = 2131231669;

        public static final int brick_pioneer_loading_00015 = 2131231670;

        public static final int brick_pioneer_loading_00016 = 2131231671;

        public static final int brick_pioneer_loading_00017 = 2131231672;

        public static final int brick_pioneer_loading_00018 = 2131231673;

        public static final int brick_pioneer_loading_00019 = 2131231674;

        public static final int brick_pioneer_loading_00020 = 2131231675;

        public static final int brick_pioneer_loading_00021 = 2131231676;

        public static final int brick_pioneer_loading_00022 = 2131231677;

        public static final int brick_pioneer_loading_00023 = 2131231678;

        public static final int brick_pioneer_loading_00024 = 2131231679;

        public static final int brick_pioneer_loading_00025 = 2131231680;

        public static final int brick_pioneer_loading_00026 = 2131231681;

        public static final int brick_pioneer_loading_00027 = 2131231682;

        public static final int brick_pioneer_loading_00028 = 2131231683;

        public static final int brick_pioneer_loading_00029 = 2131231684;

        /**
         * This block starts far past the last loading frame (2131231684 then 2131231935). A loop over
         * the frames has to stop at _00029 and must not run on into these ids.
         */
        public static final int bricks_feed_note_card_feature = 2131231935;

        public static final int bricks_feed_note_card_stragety = 2131231937;

        public static final int bricks_icon_back_black_normal = 2131232060;

        public static final int bricks_permission_dialog_top_bg = 2131232175;

        public static final int bricks_pioneer_pull_to_load_more_loading = 2131232178;

        public static final int bricks_score_text_img = 2131232206;

        public static final int bricks_ticket_area_gap = 2131232277;

        public static final int bricks_ticket_area_left_icon = 2131232278;

        public static final int bricks_ticket_area_logo = 2131232279;

        public static final int bricks_ticket_area_stamp = 2131232280;

        public static final int btn_buy_bg_4_dm_horscroll_card_v2 = 2131232353;

        public static final int btn_checkbox_checked_mtrl = 2131232354;

        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131232355;

        public static final int btn_checkbox_unchecked_mtrl = 2131232356;

        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131232357;

        public static final int btn_presale_bg_4_dm_horscroll_card_v2 = 2131232363;

        public static final int btn_radio_off_mtrl = 2131232364;

        public static final int btn_radio_off_to_on_mtrl_animation = 2131232365;

        public static final int btn_radio_on_mtrl = 2131232366;

        public static final int btn_radio_on_to_off_mtrl_animation = 2131232367;

        public static final int btn_sale_plus = 2131232368;

        public static final int btn_sale_sub = 2131232369;

        public static final int btn_top_right_pop_bg_31 = 2131232371;

        public static final int btn_want_bg_4_dm_horscroll_card_v2 = 2131232372;

        public static final int btn_wantdone_bg_4_dm_horscroll_card_v2 = 2131232373;

        public static final int business_feed_media_tag = 2131232376;

        public static final int business_feed_media_tag_no_stroke = 2131232377;

        public static final int button_bg_gray = 2131232381;

        public static final int button_bg_normal = 2131232382;

        public static final int button_text_normal = 2131232383;

        public static final int campaign_dialog_background = 2131232398;

        public static final int channel_recomment_tag_bg_pioneer_tpp = 2131232424;

        public static final int checkbox = 2131232444;

        public static final int checkbox_locked = 2131232448;

        public static final int checkbox_locked_unchecked = 2131232449;

        public static final int checkbox_normal = 2131232453;

        public static final int checkbox_off = 2131232454;

        public static final int checkbox_on = 2131232455;

        public static final int choose_header_fromcamera = 2131232456;

        public static final int choose_header_frompic = 2131232457;

        public static final int cineam_locate_tip_item_bg = 2131232460;

        public static final int cineam_question_bg_gray = 2131232461;

        public static final int cineam_question_bg_selected = 2131232462;

        public static final int cineam_question_btn_selector = 2131232463;

        public static final int cineam_reply_content_bg = 2131232464;

        public static final int cineamlist_recomment_tag_bg = 2131232465;

        public static final int cinema_appraise_no_score_round_fill_bg = 2131232468;

        public static final int cinema_card_mark1 = 2131232475;

        public static final int cinema_card_mark2 = 2131232476;

        public static final int cinema_coupon_package_tip_bg = 2131232480;

        public static final int cinema_fast_schedule_divider = 2131232483;

        public static final int cinema_list_login_bg = 2131232497;

        public static final int circle_bottom = 2131232502;

        public static final int circle_top = 2131232506;

        public static final int close_icon_bg = 2131232513;

        public static final int combolist_btn = 2131232523;

        public static final int combolist_btn_default = 2131232524;

        public static final int combolist_btn_pressed = 2131232525;

        public static final int combolist_button_text_color = 2131232526;

        public static final int comment_badge_tip_solid_bg = 2131232528;

        public static final int comment_dot = 2131232540;

        public static final int comment_empty_img = 2131232541;

        public static final int comment_key_word_flex_divider = 2131232545;

        public static final int comment_key_word_flex_divider_v2 = 2131232546;

        public static final int comment_luxury_icon_new = 2131232550;

        public static final int comment_master_icon = 2131232551;

        public static final int comment_master_icon_v2 = 2131232552;

        public static final int comment_reply_bg = 2131232557;

        public static final int comment_reply_expandable_bg = 2131232558;

        public static final int comment_reply_expandable_transparent_bg = 2131232559;

        public static final int comment_report_bg = 2131232560;

        public static final int comment_report_bg_white = 2131232561;

        public static final int comment_solid_60_black_radius25_bg = 2131232568;

        public static final int comment_solid_radius15_999_bg = 2131232569;

        public static final int comment_stroke_circle_c8_bg = 2131232570;

        public static final int comment_stroke_radius15_c8_bg = 2131232572;

        public static final int comment_stroke_radius2_99_bg = 2131232573;

        public static final int comment_ticket_item_bg = 2131232575;

        public static final int comment_ticket_item_btn_gray_bg = 2131232576;

        public static final int comment_ticket_item_btn_red_bg = 2131232577;

        public static final int comment_ticket_item_commemorative_ticket_bg = 2131232578;

        public static final int comment_ticket_item_tag_bg = 2131232579;

        public static final int comment_vertical_dot = 2131232584;

        public static final int common_advert_flag_bg = 2131232587;

        public static final int common_agreement_checkbox = 2131232588;

        public static final int common_black_diamond_gradient_round12_bg = 2131232589;

        public static final int common_black_diamond_gradient_round6_bg = 2131232590;

        public static final int common_blue_small_btn_stroke = 2131232593;

        public static final int common_bule_small_btn = 2131232594;

        public static final int common_bule_small_btn_7_3 = 2131232595;

        public static final int common_bule_small_btn_default = 2131232596;

        public static final int common_bule_small_btn_pressed = 2131232597;

        public static final int common_checkbox = 2131232601;

        public static final int common_corner_50_redstroke_bg = 2131232604;

        public static final int common_corner_6_white_card_bg = 2131232605;

        public static final int common_corner_8_whitecard_bg = 2131232606;

        public static final int common_corner_8_whitecard_bg_shadow = 2131232607;

        public static final int common_corner_9_white_card_bg = 2131232608;

        public static final int common_custom_tab_indicator = 2131232612;

        public static final int common_dash_line = 2131232613;

        public static final int common_def_tab_default = 2131232614;

        public static final int common_def_tab_disable = 2131232615;

        public static final int common_default_image_bg_grey = 2131232616;

        public static final int common_dialog_transparent_bg = 2131232617;

        public static final int common_empty_view = 2131232618;

        public static final int common_festival_round_radius_small_btn = 2131232622;

        public static final int common_film_container_bg = 2131232623;

        public static final int common_film_mark1 = 2131232624;

        public static final int common_film_mark2 = 2131232625;

        public static final int common_film_mark_empty = 2131232626;

        public static final int common_gray_border_small_btn = 2131232627;

        public static final int common_gray_round_btn_default = 2131232628;

        public static final int common_gray_round_btn_default2 = 2131232629;

        public static final int common_gray_round_radius_small_btn = 2131232630;

        public static final int common_gray_small_btn_disabled = 2131232631;

        public static final int common_grey_small_btn = 2131232632;

        public static final int common_grey_small_btn_default = 2131232633;

        public static final int common_grey_small_btn_disable = 2131232634;

        public static final int common_grey_small_btn_pressed = 2131232635;

        public static final int common_icon_placeholder = 2131232636;

        public static final int common_login_item_bg = 2131232638;

        public static final int common_normal_small_btn = 2131232644;

        public static final int common_normal_small_btn_73 = 2131232645;

        public static final int common_normal_small_btn_default = 2131232646;

        public static final int common_normal_small_btn_default_73 = 2131232647;

        public static final int common_normal_small_btn_disable = 2131232648;

        public static final int common_normal_small_btn_disable_73 = 2131232649;

        public static final int common_normal_small_btn_pressed = 2131232650;

        public static final int common_normal_small_btn_pressed_73 = 2131232651;

        public static final int common_orange_gradient_corner_6 = 2131232652;

        public static final int common_orange_small_btn_7_3 = 2131232653;

        public static final int common_orange_small_btn_stroke = 2131232654;

        public static final int common_orange_two_layer_gradient_corner_6 = 2131232655;

        public static final int common_pic_item_bg = 2131232656;

        public static final int common_red_btn = 2131232665;

        public static final int common_red_btn_default = 2131232666;

        public static final int common_red_btn_disable = 2131232667;

        public static final int common_red_btn_pressed = 2131232668;

        public static final int common_red_btn_stroke = 2131232669;

        public static final int common_red_gradient_corner_21 = 2131232670;

        public static final int common_red_grey_btn = 2131232671;

        public static final int common_red_grey_btn2 = 2131232672;

        public static final int common_red_grey_btn_disable = 2131232673;

        public static final int common_red_grey_btn_disable2 = 2131232674;

        public static final int common_red_round_radius_small_btn = 2131232675;

        public static final int common_red_small_btn = 2131232676;

        public static final int common_red_small_btn_7_3 = 2131232677;

        public static final int common_red_small_btn_7_3_pioneer = 2131232678;

        public static final int common_red_small_btn_default = 2131232679;

        public static final int common_red_small_btn_disable = 2131232680;

        public static final int common_red_small_btn_pressed = 2131232681;

        public static final int common_red_small_btn_r18 = 2131232682;

        public static final int common_red_small_btn_stroke = 2131232683;

        public static final int common_red_small_round_btn = 2131232684;

        public static final int common_red_small_round_btn_default = 2131232685;

        public static final int common_red_small_round_btn_disable = 2131232686;

        public static final int common_red_small_round_btn_pressed = 2131232687;

        public static final int common_score_full_ratinbar = 2131232690;

        public static final int common_score_ratinbar = 2131232691;

        public static final int common_score_ratinbar_grey = 2131232692;

        public static final int common_score_ratinbar_mini = 2131232693;

        public static final int common_score_ratinbar_small = 2131232694;

        public static final int common_score_ratingbar_big = 2131232696;

        public static final int common_search_edit_background = 2131232698;

        public static final int common_search_home_background = 2131232699;

        public static final int common_solid_white_small_btn = 2131232700;

        public static final int common_solid_white_small_btn_default = 2131232701;

        public static final int common_solid_white_small_btn_pressed = 2131232702;

        public static final int common_tab_bg = 2131232703;

        public static final int common_tab_black_bg = 2131232704;

        public static final int common_tips_bg = 2131232706;

        public static final int common_toast_image_dialog_bg = 2131232707;

        public static final int common_toast_text_dialog_bg = 2131232708;

        public static final int common_transparent_bg = 2131232709;

        public static final int common_vertical_white_round_btn_default = 2131232710;

        public static final int common_white_border_small_btn = 2131232714;

        public static final int common_white_radio = 2131232715;

        public static final int common_white_radius4_item_bg = 2131232716;

        public static final int common_white_round_btn_default = 2131232717;

        public static final int common_white_round_radius_small_btn = 2131232718;

        public static final int common_white_small_btn = 2131232719;

        public static final int common_yellow_round_radius_small_btn = 2131232720;

        public static final int common_yellow_small_btn_7_3 = 2131232721;

        public static final int community_add_discuss_poi_bg = 2131232734;

        public static final int community_add_discuss_subject_bg = 2131232735;

        public static final int community_show_festival_entrance_default = 2131232754;

        public static final int component_tag_tab_normal_bg = 2131232757;

        public static final int component_tag_tab_normal_pioneer_bg = 2131232758;

        public static final int component_tag_tab_selected_bg = 2131232759;

        public static final int content_default_logo = 2131232760;

        public static final int creator_default_image = 2131232806;

        public static final int damai_theme_dialog_bg = 2131232838;

        public static final int damai_theme_dialog_image_album = 2131232840;

        public static final int damai_theme_dialog_image_award = 2131232841;

        public static final int damai_theme_dialog_image_award_bg = 2131232842;

        public static final int damai_theme_dialog_image_calendar = 2131232843;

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

        public static final int dash_line_bm = 2131232866;

        public static final int dash_line_one = 2131232867;

        public static final int debug_category_selector = 2131232868;

        public static final int default_disscu_avater = 2131232873;

        public static final int default_give_a_like = 2131232874;

        public static final int default_picked_bg = 2131232875;

        public static final int design_fab_background = 2131232878;

        public static final int design_ic_visibility = 2131232879;

        public static final int design_ic_visibility_off = 2131232880;

        public static final int design_password_eye = 2131232881;

        public static final int design_snackbar_background = 2131232882;

        public static final int detail_item_line = 2131232883;

        public static final int dialog_background = 2131232888;

        public static final int dian_ying_bg = 2131232908;

        public static final int dian_ying_koubei_bg = 2131232909;

        public static final int dian_ying_koubei_dark_bg = 2131232910;

        public static final int dinamicx_checked = 2131232915;

        public static final int dinamicx_discheck = 2131232916;

        public static final int dinamicx_disunchk = 2131232917;

        public static final int dinamicx_uncheck = 2131232920;

        public static final int discuss_cell_pic_bg = 2131232923;

        public static final int dm_project_v2_score = 2131232946;

        public static final int dm_project_v2_want_see = 2131232948;

        public static final int done_empty_img = 2131232962;

        public static final int double_feed_pic_item_bg = 2131232963;

        public static final int easter_egg_new_v2 = 2131232979;

        public static final int emoji_cover_face = 2131232982;

        public static final int emoji_cry = 2131232983;

        public static final int emoji_good = 2131232984;

        public static final int emoji_laugh = 2131232985;

        public static final int emoji_love = 2131232986;

        public static final int emoji_popcorn = 2131232987;

        public static final int emoji_statue = 2131232988;

        public static final int emoji_surprise = 2131232989;

        public static final int emoji_taopiaopiao = 2131232990;

        public static final int energy_toast_btn_default = 2131232993;

        public static final int feed_tpp_logo = 2131233037;

        public static final int film_detail_anchor_bubble_new = 2131233059;

        public static final int film_detail_anchor_bubble_pionner = 2131233060;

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

        public static final int flash_red_packet_half_text = 2131233146;

        public static final int flash_red_packet_text = 2131233151;

        public static final int flash_view = 2131233152;

        public static final int flex_divider = 2131233153;

        public static final int flex_divider_68 = 2131233154;

        public static final int flex_divider_70 = 2131233155;

        public static final int full_video_default_bg = 2131233178;

        public static final int fullscreen = 2131233179;

        public static final int give_a_like_bg = 2131233184;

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

        public static final int happy_coin_icon = 2131233236;

        public static final int header_icon = 2131233238;

        public static final int header_place_holder = 2131233239;

        public static final int header_place_holder_2 = 2131233240;

        public static final int home_default_place_bg = 2131233256;

        public static final int home_default_place_round_bg = 2131233257;

        public static final int home_entrance_item_flex_divider = 2131233258;

        public static final int home_nowshowing_discount_bg = 2131233261;

        public static final int home_search_light_background = 2131233269;

        public static final int home_second_bg = 2131233270;

        public static final int home_top_appbar_light_shadow = 2131233284;

        public static final int homepage_show_bottom_bg = 2131233287;

        public static final int ic_clock_black_24dp = 2131233298;

        public static final int ic_daily_mark_intro = 2131233300;

        public static final int ic_dialog_close = 2131233301;

        public static final int ic_evaluate_logo_v2 = 2131233310;

        public static final int ic_kankan_play = 2131233312;

        public static final int ic_keyboard_black_24dp = 2131233313;

        public static final int ic_launcher = 2131233314;

        public static final int ic_launcher_background = 2131233315;

        public static final int ic_launcher_foreground = 2131233316;

        public static final int ic_launcher_round = 2131233317;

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

        public static final int ic_quotation = 2131233338;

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

        public static final int icon_amap_marker_bg = 2131233372;

        public static final int icon_back = 2131233377;

        public static final int icon_bg_title_button_alpha_0 = 2131233379;

        public static final int icon_coupon_for_exchange_dialog = 2131233389;

        public static final int icon_map = 2131233408;

        public static final int icon_suixinkan = 2131233451;

        public static final int image_tag_view_radius_black = 2131233467;

        public static final int image_tag_view_radius_fg = 2131233468;

        public static final int image_tag_view_radius_fg_12 = 2131233469;

        public static final int image_tag_view_radius_fg_6dp = 2131233470;

        public static final int image_tag_view_radius_fg_big = 2131233471;

        public static final int image_tag_view_radius_fg_top_half = 2131233472;

        public static final int img_standard_grey_default = 2131233477;

        public static final int indicator_bg = 2131233479;

        public static final int indicator_grey_dot = 2131233480;

        public static final int indicator_white_dot = 2131233481;

        public static final int item_click_effect = 2131233493;

        public static final int item_merch_bg_normal = 2131233497;

        public static final int item_merch_bg_pioneer = 2131233498;

        public static final int item_merch_bg_project_selector = 2131233499;

        public static final int item_merch_bg_selector = 2131233500;

        public static final int item_merch_bg_selector_artist_normal = 2131233501;

        public static final int item_merch_bg_selector_project_normal = 2131233502;

        public static final int item_round_bg = 2131233504;

        public static final int item_round_bg_pioneer = 2131233505;

        public static final int item_round_bg_selected = 2131233506;

        public static final int item_round_bg_selected_pioneer = 2131233507;

        public static final int item_round_selector = 2131233508;

        public static final int item_round_selector_pioneer = 2131233509;

        public static final int item_surrounding_bg_selector = 2131233510;

        public static final int item_surrounding_bg_selector_normal = 2131233511;

        public static final int jindu = 2131233514;

        public static final int koubei_item_bg = 2131233524;

        public static final int koubei_item_dark_bg = 2131233525;

        /**
         * The koubei_star_* ids follow the alphabetical order of the names, not the star counts.
         * five=2131233526, four=...27, one=...28, three=...29, two=...30, so star n cannot be found by
         * adding n to a base.
         */
        public static final int koubei_star_five = 2131233526;

        public static final int koubei_star_four = 2131233527;

        public static final int koubei_star_one = 2131233528;

        public static final int koubei_star_three = 2131233529;

        public static final int koubei_star_two = 2131233530;

        /**
         * The white koubei stars follow the same name order as the plain ones just above, and each white
         * id is the plain id plus 5. For example, five is 2131233526 and white_five is 2131233531.
         */
        public static final int koubei_star_white_five = 2131233531;

        public static final int koubei_star_white_four = 2131233532;

        public static final int koubei_star_white_one = 2131233533;

        public static final int koubei_star_white_three = 2131233534;

        public static final int koubei_star_white_two = 2131233535;

        public static final int lasted_cinema = 2131233537;

        public static final int layout_divider_vertical = 2131233539;

        public static final int list_bottom_round_selector = 2131233547;

        public static final int list_search_item_center_corner_selector = 2131233550;

        public static final int list_search_item_corner_selector = 2131233551;

        public static final int list_search_item_selector = 2131233552;

        public static final int list_search_item_top_corner_selector = 2131233553;

        public static final int list_selector = 2131233554;

        public static final int list_selector_white_bg = 2131233555;

        public static final int list_top_round_selector = 2131233557;

        public static final int long_video_item_bg = 2131233572;

        public static final int long_video_item_bottom_bg = 2131233573;

        public static final int long_video_red_tag = 2131233575;

        public static final int magic_comment_cover_water_mark = 2131233585;

        public static final int magic_comment_detail_left_icon = 2131233586;

        public static final int magic_comment_detail_right_icon = 2131233587;

        public static final int magic_comment_left_icon = 2131233588;

        public static final int magic_comment_mark = 2131233589;

        public static final int magic_comment_right_icon = 2131233590;

        public static final int main_button_effect = 2131233595;

        public static final int material_cursor_drawable = 2131233604;

        public static final int material_ic_calendar_black_24dp = 2131233605;

        public static final int material_ic_clear_black_24dp = 2131233606;

        public static final int material_ic_edit_black_24dp = 2131233607;

        public static final int material_ic_keyboard_arrow_left_black_24dp = 2131233608;

        public static final int material_ic_keyboard_arrow_next_black_24dp = 2131233609;

        public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131233610;

        public static final int material_ic_keyboard_arrow_right_black_24dp = 2131233611;

        public static final int material_ic_menu_arrow_down_black_24dp = 2131233612;

        public static final int material_ic_menu_arrow_up_black_24dp = 2131233613;

        public static final int message_redpoint = 2131233629;

        public static final int mid_action_bottom = 2131233630;

        public static final int mid_action_header = 2131233631;

        public static final int movie_badge_new = 2131233703;

        public static final int movie_icon_share = 2131233707;

        /**
         * movie_loading1 to movie_loading4 run 2131233708 to 2131233711, so frame k is 2131233707 + k
         * for k in 1..4. Here k starts at 1, not 0.
         */
        public static final int movie_loading1 = 2131233708;

        public static final int movie_loading2 = 2131233709;

        public static final int movie_loading3 = 2131233710;

        public static final int movie_loading4 = 2131233711;

        public static final int movie_time_summary_bage_bg = 2131233717;

        public static final int movie_toast_bg_with_iconf = 2131233718;

        public static final int movie_toast_bg_without_iconf = 2131233719;

        public static final int msg_flag_bg = 2131233720;

        public static final int msg_more_bg = 2131233721;

        public static final int msg_new_bg = 2131233722;

        public static final int msg_redpoint = 2131233723;

        public static final int msg_txt_bg = 2131233724;

        public static final int mtrl_dialog_background = 2131233725;

        public static final int mtrl_dropdown_arrow = 2131233726;

        public static final int mtrl_ic_arrow_drop_down = 2131233727;

        public static final int mtrl_ic_arrow_drop_up = 2131233728;

        public static final int mtrl_ic_cancel = 2131233729;

        public static final int mtrl_ic_error = 2131233730;

        public static final int mtrl_navigation_bar_item_background = 2131233731;

        public static final int mtrl_popupmenu_background = 2131233732;

        public static final int mtrl_popupmenu_background_dark = 2131233733;

        public static final int mtrl_tabs_default_indicator = 2131233734;

        public static final int mutiple_image_item_flex_divider = 2131233736;

        public static final int navigation_empty_icon = 2131233739;

        public static final int nd_background_style = 2131233757;

        public static final int nd_button_disable = 2131233758;

        public static final int nd_button_orange = 2131233759;

        public static final int nd_button_style = 2131233760;

        public static final int nd_button_white = 2131233761;

        public static final int nd_close_button = 2131233762;

        public static final int nd_diagnosis_list_background_style = 2131233763;

        public static final int nd_net_connect = 2131233764;

        public static final int nd_permission = 2131233765;

        public static final int nd_process_bar = 2131233766;

        public static final int nd_proxy = 2131233767;

        public static final int nd_result_ing = 2131233768;

        public static final int nd_result_no = 2131233769;

        public static final int nd_result_ok = 2131233770;

        public static final int nd_result_yes = 2131233771;

        public static final int nd_singal = 2131233772;

        public static final int nd_switch_gray_track = 2131233773;

        public static final int nd_switch_green_track = 2131233774;

        public static final int nd_switch_setting_track = 2131233775;

        public static final int nd_switch_thumb = 2131233776;

        public static final int nd_tbserver = 2131233777;

        public static final int nd_text_style = 2131233778;

        public static final int next = 2131233782;

        public static final int no_easter_egg = 2131233784;

        public static final int no_session_tip_icon = 2131233785;

        public static final int no_topic_icon = 2131233786;

        public static final int normal_progreebar_progressdrawable = 2131233788;

        public static final int notification_action_background = 2131233796;

        public static final int notification_bg = 2131233797;

        public static final int notification_bg_low = 2131233798;

        public static final int notification_bg_low_normal = 2131233799;

        public static final int notification_bg_low_pressed = 2131233800;

        public static final int notification_bg_normal = 2131233801;

        public static final int notification_bg_normal_pressed = 2131233802;

        public static final int notification_icon_background = 2131233803;

        public static final int notification_template_icon_bg = 2131233804;

        public static final int notification_template_icon_low_bg = 2131233805;

        public static final int notification_tile_bg = 2131233806;

        public static final int notify_panel_notification_icon_bg = 2131233807;

        public static final int onearch_flex_tag_normal_bg = 2131233822;

        public static final int onearch_flex_tag_press_bg = 2131233823;

        public static final int onearch_icon_right_black_arrow = 2131233824;

        public static final int onearch_img_standard_default = 2131233825;

        public static final int onearch_tab_layout_item_indicator = 2131233826;

        public static final int onearch_tab_layout_item_normal = 2131233827;

        public static final int onearch_tab_layout_item_pressed = 2131233828;

        public static final int onearch_white_corner_6 = 2131233829;

        public static final int open_card_btn_bg_mormal = 2131233830;

        public static final int open_card_btn_bg_pressed = 2131233831;

        public static final int order_item_bottom_round_bg = 2131233847;

        public static final int order_item_bottom_round_bg_selected = 2131233848;

        public static final int order_item_top_round_bg = 2131233852;

        public static final int order_item_top_round_bg_selected = 2131233853;

        public static final int order_open_mcard_bg = 2131233863;

        public static final int order_result_back_btn_background = 2131233871;

        public static final int order_result_banner_av_flag_bg = 2131233872;

        public static final int order_result_btn_background = 2131233873;

        public static final int order_result_happy_coin_background = 2131233874;

        public static final int order_result_item_background = 2131233878;

        public static final int oscar_base_share_bg = 2131233906;

        public static final int oscar_comment_rating_bar_bg = 2131233911;

        public static final int oscar_comment_rating_bar_disable_bg = 2131233912;

        public static final int oscar_common_help_pink_bg_v2 = 2131233913;

        public static final int oscar_common_help_pioneer_bg_v2 = 2131233914;

        public static final int oscar_common_help_white_bg_v2 = 2131233915;

        public static final int oscar_common_tag_blue_bg_pioneer = 2131233916;

        public static final int oscar_common_tag_blue_bg_v2 = 2131233917;

        public static final int oscar_common_tag_orange_bg_pioneer = 2131233918;

        public static final int oscar_common_tag_orange_bg_v2 = 2131233919;

        public static final int oscar_common_tag_pink_bg_pioneer = 2131233920;

        public static final int oscar_common_tag_pink_bg_v2 = 2131233921;

        public static final int oscar_common_tag_selected_default = 2131233922;

        public static final int oscar_common_tag_selected_pioneer_default = 2131233923;

        public static final int oscar_common_tag_white_bg_pioneer = 2131233924;

        public static final int oscar_common_tag_white_bg_v2 = 2131233925;

        public static final int oscar_default_image = 2131233926;

        public static final int oscar_default_image_small = 2131233927;

        public static final int oscar_feed_close_bg = 2131233928;

        public static final int oscar_file_comment_evaluate_question_item = 2131233930;

        public static final int oscar_file_comment_evaluate_question_item_selected = 2131233931;

        public static final int oscar_film_detail_comment_unfocused_bg_v2 = 2131233932;

        public static final int oscar_film_detail_info_block_bg_v2 = 2131233934;

        public static final int oscar_film_detail_info_block_not_has_egg_bg_v2 = 2131233935;

        public static final int oscar_film_detail_profile_item_bg_v2 = 2131233936;

        public static final int oscar_region_current = 2131233944;

        public static final int pause = 2131233955;

        public static final int payment_result_rights_bg = 2131233964;

        public static final int payvideo_tip_bg_yk_vip = 2131233965;

        public static final int pemission_calendar_icon = 2131233967;

        public static final int perform_empty = 2131233968;

        public static final int permission_default_icon = 2131233969;

        public static final int permission_location = 2131233970;

        public static final int permission_location_icon = 2131233971;

        public static final int permission_store_pic = 2131233972;

        public static final int personal_none_comment = 2131233976;

        public static final int phone_information_icon = 2131233979;

        public static final int pic_default = 2131233980;

        public static final int picture_theme_album_icon = 2131234000;

        public static final int picture_theme_album_pioneer_icon = 2131234001;

        public static final int picture_theme_calendar_icon = 2131234002;

        public static final int picture_theme_calendar_pioneer_icon = 2131234003;

        public static final int picture_theme_camera_icon = 2131234004;

        public static final int picture_theme_camera_pioneer_icon = 2131234005;

        public static final int picture_theme_dialog_mask_bg = 2131234006;

        public static final int picture_theme_dialog_top_bg = 2131234007;

        public static final int picture_theme_location_icon = 2131234008;

        public static final int picture_theme_location_pioneer_icon = 2131234009;

        public static final int picture_theme_microphone_icon = 2131234010;

        public static final int picture_theme_microphone_pioneer_icon = 2131234011;

        public static final int picture_theme_notification_icon = 2131234012;

        public static final int picture_theme_notification_pioneer_icon = 2131234013;

        public static final int picture_theme_phones_icon = 2131234014;

        public static final int picture_theme_phones_pioneer_icon = 2131234015;

        public static final int pioneer_buy_button_bg = 2131234023;

        public static final int pioneer_flash_red_packet_text = 2131234027;

        public static final int pioneer_permission_top_bg = 2131234051;

        public static final int pioneer_project_card_video = 2131234052;

        public static final int pioneer_tag_bg_tpp = 2131234059;

        public static final int pioneer_tag_bg_yellow_tpp = 2131234061;

        public static final int pionner_icon_video_play_scene = 2131234063;

        public static final int play = 2131234064;

        public static final int play_btn_bg_circle_90_white = 2131234065;

        public static final int play_btn_bg_circle_90_white_pioneer = 2131234066;

        public static final int play_icon = 2131234067;

        public static final int play_icon_big = 2131234068;

        public static final int play_icon_pioneer = 2131234069;

        public static final int play_white_icon = 2131234070;

        public static final int popwindow_location_tip_bg = 2131234078;

        public static final int popwindow_mo_tip_default_bg = 2131234080;

        public static final int popwindow_up_arrow = 2131234081;

        public static final int poster_default_bg = 2131234087;

        public static final int poster_default_bg_4dp_radius = 2131234088;

        public static final int price_down_arrow = 2131234092;

        public static final int price_popup_bg = 2131234093;

        public static final int price_up_arrow = 2131234094;

        public static final int product_coupon_dialog_valid_coupon_bg = 2131234107;

        public static final int profile_flex_divider = 2131234116;

        public static final int profile_item_click_effect_lb_9 = 2131234118;

        public static final int profile_item_click_effect_lb_lt_9 = 2131234119;

        public static final int profile_item_click_effect_no_corner = 2131234120;

        public static final int profile_item_click_effect_rb_9 = 2131234121;

        public static final int profile_item_click_effect_rb_rt_9 = 2131234122;

        public static final int profuct_bottom_button_effect = 2131234141;

        public static final int progress = 2131234142;

        public static final int progress_bg = 2131234143;

        public static final int progress_drawable = 2131234144;

        public static final int progress_horizontal_bg = 2131234145;

        public static final int progress_medium_holo = 2131234146;

        public static final int project_buy_btn_unusable_bg = 2131234154;

        public static final int project_buy_btn_usable_bg_selector = 2131234157;

        public static final int project_score_logo = 2131234181;

        public static final int project_wanne_see_logo = 2131234197;

        public static final int pull_refresh_img = 2131234201;

        public static final int push_pure_close = 2131234218;

        public static final int qr_inner_logo_view = 2131234224;

        public static final int rank_quote = 2131234247;

        public static final int red_packet_tag_icon = 2131234269;

        public static final int red_point_with_white = 2131234272;

        public static final int red_tip_button_bg = 2131234274;

        public static final int red_white_button_bg_transparent = 2131234275;

        public static final int redpoint = 2131234276;

        public static final int response_common_error = 2131234286;

        public static final int response_empty_error = 2131234287;

        public static final int response_network_error = 2131234288;

        public static final int retry_btn_default = 2131234289;

        public static final int retry_btn_press = 2131234290;

        public static final int retry_btn_selector = 2131234291;

        public static final int round_12_dialog_background = 2131234313;

        public static final int round_8_dialog_background = 2131234314;

        public static final int round_9_filmdetail_moviedate_itembg = 2131234315;

        public static final int round_dialog_background = 2131234318;

        public static final int rsb_default_thumb = 2131234402;

        public static final int schedule_item_bg = 2131234443;

        public static final int schedule_item_flex_divider = 2131234444;

        public static final int score_distribute_progress = 2131234465;

        public static final int score_distribute_progress_koubei = 2131234467;

        public static final int score_distribute_progress_koubei_dark = 2131234468;

        public static final int score_distribute_progress_v2 = 2131234469;

        public static final int search_result_video_duration_bg = 2131234485;

        public static final int second_floor_pull_double_arrow = 2131234497;

        public static final int seekbar_bg = 2131234501;

        public static final int setting_notify_open_entry_btn_bg = 2131234531;

        public static final int sg_rounded_top = 2131234534;

        public static final int shape_button_gray_dw = 2131234536;

        public static final int shape_button_gray_nm = 2131234537;

        public static final int shape_button_normal_ds = 2131234538;

        public static final int shape_button_normal_dw = 2131234539;

        public static final int shape_button_normal_gray_dw = 2131234540;

        public static final int shape_button_normal_gray_nm = 2131234541;

        public static final int shape_button_normal_nm = 2131234542;

        public static final int shape_photo = 2131234551;

        public static final int shape_rect_black = 2131234552;

        public static final int shape_round_rect_alpha_black_30 = 2131234567;

        public static final int share_alipay = 2131234574;

        public static final int share_alipay_timeline = 2131234575;

        public static final int share_copy_link = 2131234581;

        public static final int share_dingding = 2131234582;

        public static final int share_icon_pic = 2131234584;

        public static final int share_menu_cancel_bg = 2131234585;

        public static final int share_menu_guide_strip = 2131234586;

        public static final int share_no_interest = 2131234589;

        public static final int share_orignal_url = 2131234590;

        public static final int share_qq = 2131234592;

        public static final int share_qzone = 2131234593;

        public static final int share_report = 2131234594;

        public static final int share_save_local = 2131234596;

        public static final int share_weibo = 2131234597;

        public static final int share_weixin = 2131234598;

        public static final int share_weixin_timeline = 2131234599;

        public static final int shot_share_bg = 2131234609;

        public static final int show_question_btn_selector = 2131234611;

        public static final int simple_toast_bg = 2131234612;

        public static final int sku_see_head_bg = 2131234640;

        public static final int sku_see_head_bg_right_icon = 2131234642;

        public static final int sku_see_head_bg_tip_txt = 2131234644;

        public static final int small_head_01 = 2131234655;

        public static final int small_screen = 2131234656;

        public static final int small_video_icon = 2131234658;

        public static final int smart_play = 2131234659;

        public static final int smart_video_immersive_full_screen_progress = 2131234661;

        public static final int smart_video_immersive_progress = 2131234662;

        public static final int smart_video_immersive_progress_dark = 2131234663;

        public static final int smart_video_jindu = 2131234664;

        public static final int smart_video_player_controller_bg = 2131234665;

        public static final int smart_video_seekbar_bg = 2131234667;

        public static final int spinner_48_inner_holo = 2131234677;

        public static final int spinner_48_outer_holo = 2131234678;

        public static final int splash_screen_background_sloganpic = 2131234683;

        public static final int spring_banner_advert_flag_bg = 2131234686;

        /**
         * The star_* ids do not follow the star count and are not consecutive: five=2131234693,
         * four=2131234713, one=2131234715, three=2131234722, two=2131234724. Pick a star by field name,
         * never by arithmetic.
         */
        public static final int star_five = 2131234693;

        public static final int star_for_comment_disable = 2131234695;

        public static final int star_for_comment_empty = 2131234696;

        public static final int star_for_comment_empty_v2 = 2131234697;

        public static final int star_for_comment_full = 2131234698;

        public static final int star_for_comment_full_v2 = 2131234699;

        public static final int star_for_comment_half = 2131234700;

        public static final int star_for_comment_half_v2 = 2131234701;

        public static final int star_for_film_gray_bg = 2131234702;

        public static final int star_for_film_grey = 2131234703;

        public static final int star_for_film_white = 2131234704;

        public static final int star_for_schedule_empty = 2131234705;

        public static final int star_for_schedule_empty_big = 2131234706;

        public static final int star_for_schedule_full = 2131234708;

        public static final int star_for_schedule_full_big = 2131234709;

        public static final int star_four = 2131234713;

        public static final int star_one = 2131234715;

        public static final int star_orange_empty = 2131234717;

        public static final int star_orange_empty_mini = 2131234718;

        public static final int star_orange_full = 2131234719;

        public static final int star_orange_full_mini = 2131234720;

        public static final int star_orange_gray = 2131234721;

        public static final int star_three = 2131234722;

        public static final int star_two = 2131234724;

        public static final int stat_sys_third_app_notify = 2131234726;

        public static final int statemanager_btn = 2131234732;

        public static final int statemanager_btn_default = 2131234733;

        public static final int statemanager_btn_pressed = 2131234734;

        public static final int statemanager_button_text_color = 2131234735;

        public static final int statemanager_error_empty_btn = 2131234736;

        public static final int statemanager_error_empty_btn_normal = 2131234737;

        public static final int statemanager_error_empty_btn_pressed = 2131234738;

        public static final int statemanager_loading = 2131234739;

        public static final int statemanager_loading_anim = 2131234740;

        public static final int surrounding_image_default = 2131234752;

        public static final int sys_network_error_icon = 2131234759;

        public static final int system_error_img = 2131234760;

        public static final int galvemex_vip_tag = 2131234765;

        public static final int galvemex_vip_tag_unselected = 2131234766;

        public static final int test_custom_background = 2131234770;

        public static final int test_level_drawable = 2131234771;

        public static final int ticket_detail_member_bg = 2131234795;

        public static final int ticket_detail_member_black_diamond_bg = 2131234796;

        public static final int ticket_detail_vip_black_bg = 2131234799;

        public static final int ticket_detail_vip_gold_bg = 2131234800;

        public static final int ticket_detail_vip_platinum_bg = 2131234801;

        public static final int ticket_detail_vip_silver_bg = 2131234802;

        public static final int ticket_detail_vip_star_bg = 2131234803;

        public static final int ticket_main_btn = 2131234807;

        public static final int ticket_main_btn_default = 2131234808;

        public static final int ticket_main_btn_light = 2131234809;

        public static final int ticket_main_btn_light_default = 2131234810;

        public static final int ticket_main_btn_light_pressed = 2131234811;

        public static final int ticket_main_btn_pressed = 2131234812;

        public static final int ticket_main_btn_theme_dark = 2131234813;

        public static final int ticket_main_btn_theme_light = 2131234814;

        public static final int ticket_refunded = 2131234816;

        public static final int ticket_remind_bg_member = 2131234817;

        public static final int ticket_remind_bg_member_black_diamond = 2131234818;

        public static final int ticket_remind_bg_member_black_diamond_v2 = 2131234819;

        public static final int ticket_remind_bg_member_gold_v2 = 2131234820;

        public static final int ticket_remind_bg_member_platinum_v2 = 2131234821;

        public static final int ticket_remind_bg_member_silver_v2 = 2131234822;

        public static final int ticket_remind_bg_member_star_diamond_v2 = 2131234823;

        public static final int ticket_remind_bg_normal = 2131234824;

        public static final int ticket_remind_bg_normal_v2 = 2131234825;

        public static final int ticket_round_btn = 2131234827;

        public static final int ticket_round_btn_default = 2131234828;

        public static final int ticket_round_btn_pressed = 2131234832;

        public static final int ticket_sub_btn = 2131234836;

        public static final int ticket_sub_btn_default = 2131234837;

        public static final int ticket_sub_btn_light = 2131234838;

        public static final int ticket_sub_btn_pressed = 2131234839;

        public static final int ticket_sub_btn_theme_dark = 2131234840;

        public static final int ticket_sub_btn_theme_light = 2131234841;

        public static final int tip_down_arrow = 2131234855;

        public static final int tips_arrow_down = 2131234857;

        public static final int tk_save = 2131234878;

        public static final int tk_sns = 2131234879;

        public static final int toast_bg = 2131234886;

        public static final int tooltip_frame_dark = 2131234889;

        public static final int tooltip_frame_light = 2131234890;

        public static final int top_two_corner_white_bg = 2131234892;

        public static final int topic_article_image_bg = 2131234893;

        public static final int topic_cover_bg = 2131234894;

        public static final int topic_icon = 2131234896;

        public static final int topic_image_bg = 2131234897;

        public static final int tpp_logo = 2131234903;

        public static final int tpp_logo_bg = 2131234904;

        public static final int tpp_primary_card_bg_r6 = 2131234908;

        public static final int tpp_redpack_defult_img = 2131234909;

        public static final int tpp_simple_toast_bg = 2131234911;

        public static final int tpp_third_party_comment = 2131234912;

        /**
         * The tpp_user_level_* ids rise by one in name order, so the tiny, dark and plain variants of
         * one level are not evenly spaced. Map a level to its drawable by name.
         */
        public static final int tpp_user_level_black_diamond_dark_v2 = 2131234913;

        public static final int tpp_user_level_black_diamond_tiny_v2 = 2131234914;

        public static final int tpp_user_level_black_diamond_v2 = 2131234915;

        public static final int tpp_user_level_gold_tiny_v2 = 2131234916;

        public static final int tpp_user_level_gold_v2 = 2131234917;

        public static final int tpp_user_level_platinum_tiny_v2 = 2131234918;

        public static final int tpp_user_level_platinum_v2 = 2131234919;

        public static final int tpp_user_level_silver_tiny_v2 = 2131234920;

        public static final int tpp_user_level_silver_v2 = 2131234921;

        public static final int tpp_user_level_star_diamond_dark_v2 = 2131234922;

        public static final int tpp_user_level_star_diamond_tiny_v2 = 2131234923;

        public static final int tpp_user_level_star_diamond_v2 = 2131234924;

        public static final int tpp_vertical_blue_pre_btn = 2131234925;

        public static final int tpp_vertical_blue_pre_btn_pioneer = 2131234926;

        public static final int tpp_vertical_orange_want_btn = 2131234927;

        public static final int tpp_vertical_orange_want_btn_pioneer = 2131234928;

        public static final int tpp_vertical_red_buy_btn = 2131234929;

        public static final int tpp_vertical_red_buy_btn_pioneer = 2131234930;

        public static final int transparent = 2131234950;

        public static final int type_tab_bg = 2131234954;

        public static final int type_tab_bg_default = 2131234955;

        public static final int type_tab_bg_select = 2131234956;

        public static final int uik_imagesave_btn = 2131234957;

        public static final int uni_icon_common_error = 2131235039;

        public static final int user_role = 2131235078;

        public static final int vertical_dash = 2131235106;

        public static final int vertical_dash_line = 2131235107;

        public static final int vertical_dash_line_endpoint = 2131235108;

        public static final int vertical_vod_bg = 2131235110;

        public static final int vertical_yellow_want_btn = 2131235111;

        public static final int vertical_yellow_want_btn_pioneer = 2131235112;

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

        public static final int vip_change_red_small_btn_stroke = 2131235160;

        public static final int vip_dialog_bg = 2131235167;

        public static final int vip_promotion_tag_bg = 2131235177;

        public static final int vip_promotion_tag_label_bg = 2131235178;

        public static final int vip_refund_points_black = 2131235185;

        public static final int vip_refund_points_star = 2131235186;

        public static final int want_button_bg_small_pioneer = 2131235192;

        public static final int want_done_button_bg_small_pioneer = 2131235193;

        public static final int want_see = 2131235194;

        public static final int want_see_already = 2131235195;

        public static final int want_see_with_gift_pop = 2131235201;

        public static final int want_see_with_gift_tips = 2131235202;

        public static final int want_see_with_gift_tips_pioneer = 2131235203;

        public static final int wanted_dialog_item_bg = 2131235204;

        public static final int wanted_dialog_market_item_bg = 2131235205;

        public static final int watching_tips_icon = 2131235208;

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

        public static final int xf_video_play_icon = 2131235229;

        /**
         * This is the largest value in the class: 2131235250 = 0x7F0811B2, entry 0x11B2. That stays well
         * inside the 16-bit entry range the other ids share.
         */
        public static final int yw_1222 = 2131235250;

        /**
         * The class only holds static constants. The private constructor stops it from being
         * instantiated, and because the class is final it cannot be subclassed either. Because the
         * fields are final, they can be used as case labels in a switch.
         */
        private drawable() {
        }
    }

    /**
     * Holder for int constants only: the class is final and its sole constructor is private, so it is
     * never subclassed and never instantiated. Every field is a static final int set from a literal,
     * which makes each one a compile-time constant. The Java compiler copies such values into every
     * class that reads them. Changing a number here therefore has no effect on already-compiled
     * callers until they are rebuilt, and callers built against different copies of this class can
     * disagree about the same name.
     */
    public static final class id {
        public static final int comment_block_title = 2131420679;
        public static final int comment_film_info_container = 2131420680;
        public static final int iv_wanted_header = 2131420681;
        public static final int tv_go_profile = 2131420682;
        public static final int tv_open_notify = 2131420683;
        /**
         * The first run of fields is sorted by name in character-code order: uppercase names come
         * first, then names starting with an underscore, then lowercase names. The values rise along
         * the way, for example ALT = 2131361792 and BL_TR = 2131361801. Keep new entries in that order
         * so a name and its neighbours can be found and compared by eye.
         */
        public static final int ALT = 2131361792;
        /**
         * Values are not contiguous. ALT to BL_TR skips 2131361793 through 2131361800, and those
         * numbers appear nowhere in this class. A gap is therefore not proof that a number is free for
         * reuse.
         */
        public static final int BL_TR = 2131361801;
        public static final int BOTTOM_END = 2131361802;
        public static final int BOTTOM_START = 2131361803;
        public static final int BOTTOM_TOP = 2131361804;
        public static final int BR_TL = 2131361805;
        public static final int CTRL = 2131361806;
        /**
         * Names here are taken exactly as they stand, including mixed case such as DINBold and
         * DmDigit. Renaming a field breaks every caller that refers to it, even if the value stays the
         * same.
         */
        public static final int DINBold = 2131361807;
        /**
         * Java identifiers are case-sensitive, so Default is a legal field name even though the
         * lowercase default is a reserved word. Keep the capital letter.
         */
        public static final int Default = 2131361808;
        public static final int DmDigit = 2131361809;
        public static final int FUNCTION = 2131361810;
        public static final int FakeBold = 2131361811;
        public static final int FixedBehind = 2131361812;
        public static final int FixedFront = 2131361813;
        public static final int LEFT_RIGHT = 2131361814;
        public static final int META = 2131361815;
        public static final int MatchLayout = 2131361816;
        /**
         * NO_DEBUG = 2131361817 is followed by PuHui = 2131361819. 2131361818 appears nowhere in this
         * class, which shows again that consecutive names need not have consecutive values.
         */
        public static final int NO_DEBUG = 2131361817;
        public static final int PuHui = 2131361819;
        public static final int PuHuiNum = 2131361820;
        public static final int RIGHT_LEFT = 2131361821;
        public static final int SHIFT = 2131361822;
        public static final int SHOW_ALL = 2131361823;
        public static final int SHOW_PATH = 2131361824;
        public static final int SHOW_PROGRESS = 2131361825;
        public static final int SYM = 2131361826;
        /**
         * Scale (2131361827) and the lowercase scale further down (2131368870) are two separate fields
         * with different values, because Java treats names that differ only in case as distinct. Pick
         * the one whose number the caller actually needs.
         */
        public static final int Scale = 2131361827;
        public static final int TL_BR = 2131361830;
        public static final int TOP_BOTTOM = 2131361831;
        public static final int TOP_END = 2131361832;
        public static final int TOP_START = 2131361833;
        public static final int TR_BL = 2131361834;
        public static final int Translate = 2131361835;
        /**
         * UC_WEB_VIEW_CLIENT_DELEGATE = 2131361836 and WEB_VIEW_CLIENT_DELEGATE = 2131361841 are
         * neighbours by name, but their values are five apart. They are unrelated constants, not a
         * pair derived from one another.
         */
        public static final int UC_WEB_VIEW_CLIENT_DELEGATE = 2131361836;
        public static final int WEB_VIEW_CLIENT_DELEGATE = 2131361841;
        /**
         * byte, double, float, long and short are Java keywords and cannot be used as field names. The
         * leading underscore is what makes this group compile. Removing it from any of those five is a
         * syntax error.
         */
        public static final int _byte = 2131361842;
        public static final int _double = 2131361843;
        public static final int _float = 2131361844;
        public static final int _integer = 2131361845;
        public static final int _long = 2131361846;
        public static final int _short = 2131361847;
        /**
         * The lowercase section starts here, directly after the underscore names, as character-code
         * order requires. accelerate = 2131361881 is the first lowercase value.
         */
        public static final int accelerate = 2131361881;
        public static final int accessibility_action_clickable_span = 2131361882;
        /**
         * The accessibility_custom_action_ names are ordered as text, not as numbers: _0, _1, _10 ...
         * _19, _2, _20 ... _29, _3, _30, _31, _4 ... _9. Each value is one more than the previous one
         * in that text order. For example, _19 = 2131361894 and _2 = 2131361895. The numeric suffix of
         * a name therefore cannot be used to compute its value.
         */
        public static final int accessibility_custom_action_0 = 2131361883;
        public static final int accessibility_custom_action_1 = 2131361884;
        public static final int accessibility_custom_action_10 = 2131361885;
        public static final int accessibility_custom_action_11 = 2131361886;
        public static final int accessibility_custom_action_12 = 2131361887;
        public static final int accessibility_custom_action_13 = 2131361888;
        public static final int accessibility_custom_action_14 = 2131361889;
        public static final int accessibility_custom_action_15 = 2131361890;
        public static final int accessibility_custom_action_16 = 2131361891;
        public static final int accessibility_custom_action_17 = 2131361892;
        public static final int accessibility_custom_action_18 = 2131361893;
        public static final int accessibility_custom_action_19 = 2131361894;
        public static final int accessibility_custom_action_2 = 2131361895;
        public static final int accessibility_custom_action_20 = 2131361896;
        public static final int accessibility_custom_action_21 = 2131361897;
        public static final int accessibility_custom_action_22 = 2131361898;
        public static final int accessibility_custom_action_23 = 2131361899;
        public static final int accessibility_custom_action_24 = 2131361900;
        public static final int accessibility_custom_action_25 = 2131361901;
        public static final int accessibility_custom_action_26 = 2131361902;
        public static final int accessibility_custom_action_27 = 2131361903;
        public static final int accessibility_custom_action_28 = 2131361904;
        public static final int accessibility_custom_action_29 = 2131361905;
        public static final int accessibility_custom_action_3 = 2131361906;
        public static final int accessibility_custom_action_30 = 2131361907;
        public static final int accessibility_custom_action_31 = 2131361908;
        public static final int accessibility_custom_action_4 = 2131361909;
        public static final int accessibility_custom_action_5 = 2131361910;
        public static final int accessibility_custom_action_6 = 2131361911;
        public static final int accessibility_custom_action_7 = 2131361912;
        public static final int accessibility_custom_action_8 = 2131361913;
        public static final int accessibility_custom_action_9 = 2131361914;
        /**
         * action0 = 2131361916 is directly preceded in value by action = 2131361915, which is declared
         * in the second run further down. The two runs fill interleaving slots of one number range.
         */
        public static final int action0 = 2131361916;
        public static final int actionDown = 2131361917;
        public static final int actionDownUp = 2131361918;
        public static final int actionUp = 2131361919;
        public static final int action_bar = 2131361921;
        public static final int action_bar_activity_content = 2131361922;
        public static final int action_bar_container = 2131361923;
        public static final int action_bar_root = 2131361924;
        public static final int action_bar_spinner = 2131361925;
        public static final int action_bar_subtitle = 2131361926;
        public static final int action_bar_title = 2131361927;
        public static final int action_channel_container = 2131361929;
        public static final int action_container = 2131361931;
        public static final int action_context_bar = 2131361932;
        public static final int action_divider = 2131361933;
        public static final int action_image = 2131361935;
        public static final int action_menu_divider = 2131361937;
        public static final int action_menu_presenter = 2131361938;
        public static final int action_mode_bar = 2131361939;
        public static final int action_mode_bar_stub = 2131361940;
        public static final int action_mode_close_button = 2131361941;
        public static final int action_one = 2131361942;
        public static final int action_two = 2131361953;
        public static final int actions = 2131361954;
        public static final int activity_chooser_view_content = 2131361956;
        /**
         * add = 2131361981 and add_btn = 2131361985 are four apart. Name prefixes shared between
         * fields say nothing about how their values relate.
         */
        public static final int add = 2131361981;
        public static final int add_btn = 2131361985;
        public static final int alertTitle = 2131362081;
        public static final int aligned = 2131362091;
        public static final int all = 2131362253;
        public static final int allStates = 2131362254;
        public static final int already_int_check_img = 2131362259;
        public static final int already_int_dis_check_img = 2131362260;
        public static final int already_int_dis_uncheck_img = 2131362261;
        public static final int already_int_uncheck_img = 2131362262;
        public static final int always = 2131362264;
        public static final int alwaysHide = 2131362265;
        public static final int alwaysShow = 2131362266;
        public static final int alwaysShowAfterTouch = 2131362267;
        public static final int amap_map3d_city_header = 2131362269;
        public static final int amap_map3d_city_header_image = 2131362270;
        public static final int amap_map3d_city_listview = 2131362271;
        public static final int amap_map3d_dialog_cancle = 2131362272;
        public static final int amap_map3d_dialog_delete = 2131362273;
        public static final int amap_map3d_dialog_status = 2131362274;
        public static final int amap_map3d_dialog_title = 2131362275;
        public static final int amap_map3d_divider1 = 2131362276;
        public static final int amap_map3d_download_header = 2131362277;
        public static final int amap_map3d_download_header_image = 2131362278;
        public static final int amap_map3d_download_header_text = 2131362279;
        public static final int amap_map3d_download_listview = 2131362280;
        public static final int amap_map3d_download_progress_status = 2131362281;
        public static final int amap_map3d_download_status_image = 2131362282;
        public static final int amap_map3d_download_status_layout = 2131362283;
        public static final int amap_map3d_download_title_back = 2131362284;
        public static final int amap_map3d_download_title_layout = 2131362285;
        public static final int amap_map3d_download_title_text = 2131362286;
        public static final int amap_map3d_footer = 2131362287;
        public static final int amap_map3d_group_image = 2131362288;
        public static final int amap_map3d_group_text = 2131362289;
        public static final int amap_map3d_header = 2131362290;
        public static final int amap_map3d_name = 2131362291;
        public static final int amap_map3d_name_size = 2131362292;
        public static final int amap_map3d_progress = 2131362293;
        public static final int amap_map3d_search_input = 2131362294;
        public static final int amap_map3d_search_input_clean = 2131362295;
        public static final int amap_map3d_search_input_searchimg = 2131362296;
        public static final int amap_map3d_search_listview = 2131362297;
        public static final int animateToEnd = 2131362307;
        public static final int animateToStart = 2131362308;
        public static final int antiClockwise = 2131362313;
        public static final int anticipate = 2131362314;
        public static final int apm_page_root_view = 2131362315;
        public static final int apm_view_token = 2131362316;
        public static final int arc = 2131362320;
        public static final int article_comment_container = 2131362347;
        public static final int article_container = 2131362351;
        public static final int article_content = 2131362352;
        public static final int article_detail_share = 2131362353;
        public static final int article_head = 2131362360;
        public static final int article_image_container = 2131362362;
        public static final int article_image_cover = 2131362363;
        public static final int article_jump_film_detail = 2131362369;
        public static final int article_magic_comment_header = 2131362370;
        public static final int article_menu = 2131362372;
        public static final int article_menu_fill_view = 2131362373;
        public static final int article_share_menu = 2131362374;
        public static final int article_summary = 2131362375;
        public static final int article_theme_media_duration = 2131362376;
        public static final int article_theme_media_play_icon = 2131362377;
        public static final int article_topic = 2131362379;
        public static final int article_topic_cover = 2131362380;
        public static final int article_topic_cover_radius = 2131362381;
        public static final int article_video_indicate = 2131362382;
        public static final int article_video_indicate_bg = 2131362383;
        public static final int asConfigured = 2131362434;
        public static final int async = 2131362437;
        public static final int async_pool_view_tag = 2131362438;
        public static final int auto = 2131362467;
        public static final int autoComplete = 2131362468;
        public static final int autoCompleteToEnd = 2131362469;
        public static final int autoCompleteToStart = 2131362470;
        public static final int auto_fit = 2131362471;
        public static final int automatic = 2131362473;
        public static final int back_btn = 2131362485;
        public static final int background_view = 2131362492;
        public static final int banner = 2131362509;
        public static final int banner_container = 2131362511;
        public static final int banner_pic = 2131362517;
        public static final int barrier = 2131362522;
        public static final int baseline = 2131362533;
        public static final int beginning = 2131362540;
        public static final int bestChoice = 2131362559;
        public static final int bezier = 2131362563;
        public static final int bgView = 2131362565;
        public static final int big_lottie_animation = 2131362576;
        public static final int blocking = 2131362650;
        public static final int body = 2131362656;
        public static final int bold = 2131362658;
        public static final int bottom = 2131362662;
        public static final int bottom_button_line = 2131362669;
        public static final int bottom_line = 2131362678;
        public static final int bottom_sheet_title = 2131362686;
        public static final int bounce = 2131362699;
        public static final int bricks_base_header_left = 2131362765;
        public static final int bricks_base_header_title = 2131362766;
        public static final int bricks_base_left_icon = 2131362767;
        public static final int bricks_refresh_layout_footer = 2131362853;
        public static final int bricks_refresh_layout_header = 2131362854;
        public static final int browser_fragment_layout = 2131362877;
        public static final int btn_buy_upcoming = 2131362892;
        public static final int btn_internal_detect = 2131362921;
        public static final int btn_play = 2131362933;
        public static final int btn_result = 2131362936;
        public static final int btn_start = 2131362943;
        public static final int buttomButtonView = 2131362961;
        public static final int buttonPanel = 2131362962;
        public static final int callMeasure = 2131363001;
        public static final int cancel_action = 2131363009;
        public static final int cancel_btn = 2131363010;
        public static final int cancel_button = 2131363011;
        public static final int carryVelocity = 2131363036;
        public static final int center = 2131363056;
        public static final int centerBottom = 2131363057;
        public static final int centerCrop = 2131363058;
        public static final int centerInside = 2131363059;
        public static final int centerTop = 2131363060;
        public static final int center_horizontal = 2131363061;
        public static final int center_vertical = 2131363062;
        public static final int centre = 2131363063;
        public static final int chain = 2131363066;
        public static final int chain2 = 2131363067;
        public static final int chains = 2131363068;
        public static final int change_with_attribute = 2131363072;
        public static final int checkbox = 2131363161;
        public static final int checked = 2131363163;
        public static final int chip = 2131363170;
        public static final int chip1 = 2131363171;
        public static final int chip2 = 2131363172;
        public static final int chip3 = 2131363173;
        public static final int chip_group = 2131363175;
        public static final int chronometer = 2131363182;
        public static final int circle = 2131363261;
        public static final int circleBig = 2131363262;
        public static final int circleRect = 2131363263;
        public static final int circle_center = 2131363265;
        public static final int circular_bubble = 2131363270;
        public static final int clear_text = 2131363319;
        public static final int clip = 2131363323;
        public static final int clip_horizontal = 2131363324;
        public static final int clip_vertical = 2131363325;
        public static final int clockwise = 2131363326;
        public static final int closest = 2131363342;
        public static final int collapseActionView = 2131363345;
        public static final int column = 2131363351;
        public static final int column_reverse = 2131363353;
        public static final int combolist_recyclerview = 2131363355;
        public static final int comment_empty_bg = 2131363374;
        public static final int comment_empty_text = 2131363375;
        public static final int comment_item = 2131363400;
        public static final int comment_keyword_block = 2131363401;
        public static final int comment_reply_txt = 2131363418;
        public static final int common_comment_item = 2131363516;
        public static final int common_comment_location = 2131363517;
        public static final int common_comment_new_favor_btn = 2131363518;
        public static final int common_reply_content = 2131363532;
        public static final int common_search_edit_text = 2131363534;
        public static final int common_search_edit_text_clear = 2131363535;
        public static final int common_search_func_btn = 2131363536;
        public static final int common_sub_title = 2131363537;
        public static final int component_common_gaiax_layout = 2131363602;
        public static final int component_sticky_tab_layout = 2131363603;
        public static final int component_tab_layout = 2131363604;
        public static final int confirm_button = 2131363630;
        public static final int connection_result = 2131363634;
        public static final int connection_status = 2131363635;
        public static final int connection_text = 2131363636;
        public static final int constraint = 2131363637;
        public static final int contentPanel = 2131363658;
        public static final int content_container = 2131363660;
        public static final int content_info = 2131363666;
        public static final int content_seq = 2131363667;
        public static final int content_title = 2131363668;
        public static final int contiguous = 2131363674;
        public static final int continuousVelocity = 2131363675;
        public static final int coordinator = 2131363678;
        public static final int cos = 2131363686;
        public static final int count = 2131363695;
        public static final int count_down_timer_view_container = 2131363701;
        public static final int counterclockwise = 2131363702;
        public static final int ctrl_name = 2131363753;
        public static final int currentState = 2131363757;
        public static final int custom = 2131363766;
        public static final int customPanel = 2131363767;
        public static final int cut = 2131363772;
        /**
         * The cw_ names are ordered as text, so cw_0, cw_180, cw_270, cw_90 take 2131363777 through
         * 2131363780 in that order. The digits in a name do not match its position in value.
         */
        public static final int cw_0 = 2131363777;
        public static final int cw_180 = 2131363778;
        public static final int cw_270 = 2131363779;
        public static final int cw_90 = 2131363780;
        public static final int damai_theme_dialog_bottom_space = 2131363795;
        public static final int damai_theme_dialog_cancel_btn = 2131363796;
        public static final int damai_theme_dialog_confirm_btn = 2131363799;
        public static final int damai_theme_dialog_container = 2131363800;
        public static final int damai_theme_dialog_content_container = 2131363801;
        public static final int damai_theme_dialog_content_layout = 2131363802;
        public static final int damai_theme_dialog_layout = 2131363806;
        public static final int damai_theme_dialog_tip_content = 2131363808;
        public static final int damai_theme_dialog_title = 2131363810;
        public static final int damai_theme_dialog_top_image = 2131363811;
        public static final int damai_theme_dialog_top_layout_bottom = 2131363814;
        public static final int damai_theme_dialog_top_layout_top = 2131363815;
        public static final int dark = 2131363829;
        public static final int dash = 2131363830;
        public static final int date_count_container = 2131363835;
        public static final int date_picker_actions = 2131363838;
        public static final int decelerate = 2131363854;
        public static final int decelerateAndComplete = 2131363855;
        public static final int decision_slice = 2131363857;
        public static final int decor_content_parent = 2131363858;
        public static final int decorate_view = 2131363860;
        public static final int default_activity_button = 2131363866;
        public static final int deltaRelative = 2131363876;
        public static final int derivation = 2131363878;
        public static final int desc = 2131363885;
        public static final int desc_tv = 2131363888;
        public static final int design_menu_item_action_area = 2131363892;
        public static final int design_menu_item_action_area_stub = 2131363893;
        public static final int design_menu_item_text = 2131363894;
        public static final int design_navigation_view = 2131363895;
        public static final int diagnosis_content_zone = 2131363922;
        public static final int diagnosis_success_countdown_tip = 2131363923;
        public static final int dialog_bg = 2131363925;
        public static final int dialog_button = 2131363928;
        public static final int dialog_content = 2131363938;
        public static final int dianying_zone = 2131363955;
        public static final int dinamicBindDataList = 2131363962;
        public static final int dinamicCurrentImageName = 2131363963;
        public static final int dinamicImageName = 2131363964;
        public static final int dinamicKeyBoardListener = 2131363965;
        public static final int dinamicLayoutRadii = 2131363966;
        public static final int dinamicPropertyTag = 2131363967;
        public static final int dinamicSubData = 2131363968;
        public static final int dinamicTextWatcher = 2131363969;
        public static final int dinamicViewParams = 2131363970;
        public static final int dinamicViewResult = 2131363971;
        public static final int dinamicViewType = 2131363972;
        public static final int dinamicXWidgetNodeTag = 2131363973;
        public static final int dinamic_preview_back = 2131363974;
        public static final int director = 2131363978;
        public static final int disableHome = 2131363980;
        public static final int discount_tags_container = 2131364013;
        public static final int disjoint = 2131364031;
        /**
         * divider2 = 2131364039 belongs to the first run, while divider = 2131364038 appears in the
         * second run, one lower. Search both runs before concluding that a name is missing.
         */
        public static final int divider2 = 2131364039;
        public static final int divider_d = 2131364042;
        public static final int dp = 2131364086;
        public static final int dragAnticlockwise = 2131364087;
        public static final int dragClockwise = 2131364088;
        public static final int dragDown = 2131364089;
        public static final int dragEnd = 2131364090;
        public static final int dragLeft = 2131364091;
        public static final int dragRight = 2131364092;
        public static final int dragStart = 2131364093;
        public static final int dragUp = 2131364094;
        public static final int dropdown_menu = 2131364107;
        public static final int dx_recycler_view_has_scroll_listener = 2131364120;
        public static final int dx_switch_background_off_color = 2131364121;
        public static final int dx_switch_background_on_color = 2131364122;
        public static final int dx_switch_set_background_on_view = 2131364123;
        public static final int dx_tag_expanded_widget_on_view = 2131364125;
        public static final int dx_tag_flatten_widget_on_view = 2131364126;
        public static final int easeIn = 2131364129;
        public static final int easeInOut = 2131364130;
        public static final int easeOut = 2131364131;
        public static final int east = 2131364132;
        public static final int edit_line = 2131364136;
        public static final int edit_query = 2131364138;
        public static final int elastic = 2131364141;
        public static final int empty = 2131364148;
        public static final int empty_image = 2131364152;
        public static final int emptydata_container = 2131364154;
        public static final int enable_service_text = 2131364155;
        public static final int end = 2131364156;
        public static final int endToStart = 2131364157;
        public static final int end_padder = 2131364158;
        public static final int enterAlways = 2131364186;
        public static final int enterAlwaysCollapsed = 2131364187;
        public static final int error_view = 2131364199;
        public static final int error_view_widget = 2131364200;
        public static final int et_ip = 2131364203;
        public static final int et_port = 2131364206;
        public static final int et_url = 2131364208;
        public static final int exitUntilCollapsed = 2131364244;
        public static final int expand_activities_button = 2131364245;
        public static final int expanded_menu = 2131364253;
        public static final int fade = 2131364269;
        public static final int favorite = 2131364291;
        public static final int favorite_with_gift = 2131364292;
        public static final int feed_error_status_container = 2131364321;
        public static final int feed_relative_arrow = 2131364338;
        public static final int feed_tab_layout = 2131364342;
        public static final int fill = 2131364352;
        public static final int fill_horizontal = 2131364355;
        public static final int fill_vertical = 2131364356;
        public static final int filled = 2131364358;
        public static final int film_detail_comment_head = 2131364405;
        public static final int film_is_showing = 2131364482;
        public static final int film_no_comment_img = 2131364488;
        public static final int film_surrounding_cd = 2131364531;
        public static final int film_surrounding_title_layout = 2131364535;
        public static final int fitBottomStart = 2131364583;
        public static final int fitCenter = 2131364584;
        public static final int fitEnd = 2131364585;
        public static final int fitHeight = 2131364586;
        public static final int fitStart = 2131364587;
        public static final int fitWidth = 2131364589;
        public static final int fitXY = 2131364590;
        public static final int fixed = 2131364591;
        public static final int fl_banner_image = 2131364594;
        public static final int fl_progress_loading = 2131364633;
        public static final int fl_top = 2131364657;
        public static final int flex_end = 2131364682;
        public static final int flex_start = 2131364683;
        public static final int flex_tab = 2131364684;
        public static final int flip = 2131364688;
        public static final int floating = 2131364710;
        public static final int focusCrop = 2131364739;
        public static final int footer_content = 2131364753;
        public static final int footer_line = 2131364754;
        public static final int forever = 2131364756;
        public static final int fragment = 2131364776;
        public static final int fragment_container_view_tag = 2131364778;
        public static final int framework_slice = 2131364790;
        public static final int frost = 2131364797;
        public static final int full_screen_btn = 2131364800;
        public static final int ghost_view = 2131364814;
        public static final int ghost_view_holder = 2131364815;
        public static final int gone = 2131364822;
        public static final int gradient = 2131364848;
        public static final int grid = 2131364855;
        public static final int grid_container = 2131364856;
        public static final int group_divider = 2131364880;
        public static final int guideline = 2131364907;
        public static final int h5_share_menu = 2131364914;
        public static final int hardware = 2131364943;
        public static final int head_icon = 2131364952;
        public static final int header_title = 2131364988;
        public static final int home = 2131365020;
        public static final int homeAsUp = 2131365021;
        public static final int home_video_mask_root = 2131365079;
        public static final int honorRequest = 2131365169;
        public static final int horizontal = 2131365172;
        public static final int horizontal_container = 2131365173;
        public static final int horizontal_left = 2131365174;
        public static final int horizontal_only = 2131365176;
        public static final int horizontal_progress = 2131365177;
        public static final int horizontal_right = 2131365178;
        public static final int href = 2131365191;
        public static final int icon_group = 2131365215;
        public static final int id_ignore_view = 2131365500;
        public static final int id_item_data = 2131365503;
        public static final int id_module_data = 2131365536;
        public static final int id_tetris_rank_empty_layout = 2131365742;
        public static final int ifRoom = 2131365761;
        public static final int ignore = 2131365768;
        public static final int ignoreRequest = 2131365769;
        public static final int im_group_avatar_bottom_container = 2131365777;
        public static final int image_choice = 2131365794;
        public static final int img = 2131365818;
        public static final int img_bg_atmosphere = 2131365824;
        public static final int img_cover = 2131365833;
        public static final int immediateStop = 2131365871;
        public static final int included = 2131365875;
        public static final int indicator = 2131365877;
        public static final int info = 2131365886;
        public static final int inputContent = 2131365901;
        public static final int inside = 2131365907;
        public static final int invisible = 2131365917;
        public static final int inward = 2131365918;
        public static final int italic = 2131365968;
        public static final int item_bottom_line = 2131365974;
        public static final int item_touch_helper_previous_elevation = 2131366032;
        public static final int iv_comment_title2 = 2131366073;
        public static final int iv_comment_title_left_icon = 2131366074;
        public static final int iv_comment_title_right_icon = 2131366075;
        public static final int iv_icon = 2131366103;
        public static final int iv_magic_comment_cover = 2131366117;
        public static final int iv_media_vod = 2131366121;
        public static final int jumpToEnd = 2131366216;
        public static final int jumpToStart = 2131366217;
        public static final int l1s1 = 2131366229;
        public static final int l4s1 = 2131366241;
        public static final int labeled = 2131366250;
        public static final int lay_sex_sel = 2131366258;
        public static final int layout = 2131366267;
        public static final int layout_bg = 2131366294;
        public static final int layout_connection = 2131366309;
        public static final int layout_diagnosis = 2131366320;
        public static final int layout_diagnosis_result = 2131366321;
        public static final int layout_permission = 2131366348;
        public static final int layout_poster = 2131366351;
        public static final int layout_proxy = 2131366357;
        public static final int layout_server = 2131366376;
        public static final int layout_settings_multi_path = 2131366377;
        public static final int layout_settings_multi_quic = 2131366378;
        public static final int layout_signal = 2131366381;
        public static final int leading_role = 2131366421;
        public static final int left = 2131366422;
        public static final int leftBottom = 2131366423;
        public static final int leftCenter = 2131366424;
        public static final int leftToRight = 2131366425;
        public static final int leftTop = 2131366426;
        public static final int light = 2131366442;
        public static final int line = 2131366449;
        public static final int line1 = 2131366450;
        public static final int line3 = 2131366455;
        public static final int linear = 2131366469;
        public static final int listMode = 2131366477;
        public static final int list_bg = 2131366479;
        public static final int list_item = 2131366482;
        public static final int ll_bottom = 2131366533;
        public static final int ll_cost = 2131366559;
        public static final int ll_deep_article = 2131366568;
        public static final int ll_film_detail_comment_count = 2131366582;
        public static final int ll_root = 2131366662;
        public static final int ll_titlebar_login = 2131366704;
        public static final int location_tip_pop_content = 2131366738;
        public static final int lottie_animation = 2131366760;
        public static final int lottie_layer_name = 2131366766;
        public static final int main_desc = 2131366785;
        public static final int main_title = 2131366787;
        public static final int mask = 2131366800;
        public static final int masked = 2131366814;
        public static final int match_constraint = 2131366824;
        public static final int match_header = 2131366825;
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
        public static final int media_actions = 2131366861;
        public static final int media_next = 2131366867;
        public static final int media_pause = 2131366868;
        public static final int media_vod_container = 2131366872;
        public static final int middle = 2131366936;
        public static final int mini = 2131366965;
        public static final int mo_alertdialog_bottom_close_btn = 2131366999;
        public static final int mo_alertdialog_top_body_divider = 2131367004;
        public static final int mo_recyclerview_fragment_content = 2131367010;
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
        public static final int more_text = 2131367039;
        public static final int motion_base = 2131367045;
        public static final int movie_container = 2131367048;
        public static final int movie_spm_page_apm_b = 2131367061;
        public static final int movie_spm_value = 2131367062;
        public static final int movie_time__comment_content_imglist_viewstub = 2131367067;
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
        public static final int name = 2131367134;
        public static final int name_container = 2131367136;
        public static final int name_layout = 2131367137;
        public static final int name_tv = 2131367143;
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
        public static final int need_int_check_img = 2131367180;
        public static final int need_int_dis_check_img = 2131367181;
        public static final int need_int_dis_uncheck_img = 2131367182;
        public static final int need_int_uncheck_img = 2131367183;
        public static final int never = 2131367197;
        public static final int neverCompleteToEnd = 2131367198;
        public static final int neverCompleteToStart = 2131367199;
        public static final int next_video = 2131367208;
        public static final int noState = 2131367220;
        public static final int none = 2131367226;
        public static final int normal = 2131367227;
        public static final int north = 2131367233;
        public static final int notification_background = 2131367259;
        public static final int notification_main_column = 2131367260;
        public static final int notification_main_column_container = 2131367261;
        public static final int nowplaying_btn_zone = 2131367264;
        public static final int nowrap = 2131367265;
        public static final int number = 2131367267;
        public static final int off = 2131367270;
        public static final int on = 2131367274;
        public static final int one_arch_footer = 2131367279;
        public static final int one_arch_header = 2131367280;
        public static final int one_arch_recyclerView = 2131367281;
        public static final int one_arch_refresh_layout = 2131367283;
        public static final int onearch_lazy_load_fragment = 2131367286;
        public static final int oscar_cinenalist_cinema_no_score = 2131367557;
        public static final int other = 2131367603;
        public static final int outline = 2131367605;
        public static final int outside = 2131367606;
        public static final int outward = 2131367608;
        public static final int oval = 2131367609;
        public static final int overshoot = 2131367628;
        public static final int packed = 2131367629;
        public static final int parallax = 2131367638;
        public static final int parent = 2131367639;
        public static final int parentPanel = 2131367640;
        public static final int parentRelative = 2131367641;
        public static final int parent_matrix = 2131367642;
        public static final int password_toggle = 2131367654;
        public static final int path = 2131367655;
        public static final int pathRelative = 2131367656;
        public static final int percent = 2131367715;
        public static final int permission_container = 2131367736;
        public static final int permission_result = 2131367737;
        public static final int permission_status = 2131367738;
        public static final int permission_text = 2131367739;
        public static final int permission_top_layout = 2131367740;
        public static final int pha_fragment_host = 2131367761;
        public static final int pic_poster = 2131367798;
        public static final int pin = 2131367814;
        public static final int position = 2131367879;
        public static final int postLayout = 2131367880;
        public static final int pre_schedule_tag_view = 2131367899;
        public static final int preschedule_outofdate = 2131367910;
        public static final int profile_header_icon = 2131367994;
        public static final int profile_item_right_arrow = 2131368007;
        public static final int progress = 2131368038;
        public static final int progress_circular = 2131368048;
        public static final int progress_horizontal = 2131368050;
        public static final int progress_loading_view = 2131368053;
        public static final int progress_page = 2131368055;
        public static final int progressbar = 2131368057;
        public static final int promotion_activity = 2131368298;
        public static final int proxy_result = 2131368316;
        public static final int proxy_status = 2131368317;
        public static final int proxy_text = 2131368318;
        public static final int pull_recyclerview = 2131368329;
        public static final int push_big_bigtext_defaultView = 2131368346;
        public static final int push_big_bigview_defaultView = 2131368347;
        public static final int push_big_defaultView = 2131368348;
        public static final int push_big_notification = 2131368349;
        public static final int push_big_notification_content = 2131368350;
        public static final int push_big_notification_date = 2131368351;
        public static final int push_big_notification_icon = 2131368352;
        public static final int push_big_notification_icon2 = 2131368353;
        public static final int push_big_notification_title = 2131368354;
        public static final int push_big_pic_default_Content = 2131368355;
        public static final int push_big_text_notification_area = 2131368356;
        public static final int push_pure_bigview_banner = 2131368357;
        public static final int push_pure_bigview_expanded = 2131368358;
        public static final int push_pure_close = 2131368359;
        public static final int px = 2131368367;
        public static final int radial = 2131368384;
        public static final int radio = 2131368385;
        public static final int radius_fg = 2131368387;
        public static final int range = 2131368388;
        public static final int read_count = 2131368417;
        public static final int recomment_tag_container = 2131368464;
        public static final int rect = 2131368465;
        public static final int rectangle = 2131368466;
        public static final int rectangles = 2131368467;
        /**
         * recycler_view = 2131368472 and recyclerview = 2131368473 differ only by an underscore but
         * are distinct fields with distinct values. Using one in place of the other silently picks a
         * different number.
         */
        public static final int recycler_view = 2131368472;
        public static final int recyclerview = 2131368473;
        public static final int redeem_help = 2131368490;
        public static final int refresh_overView = 2131368504;
        public static final int remark_container = 2131368547;
        public static final int remark_divider = 2131368549;
        public static final int replay = 2131368554;
        public static final int restart = 2131368588;
        public static final int reverse = 2131368595;
        public static final int reverseSawtooth = 2131368596;
        public static final int right = 2131368613;
        public static final int rightBottom = 2131368614;
        public static final int rightCenter = 2131368615;
        public static final int rightToLeft = 2131368616;
        public static final int rightTop = 2131368617;
        public static final int right_icon = 2131368633;
        public static final int right_side = 2131368639;
        public static final int ring = 2131368646;
        public static final int rl_panel_top = 2131368693;
        public static final int root = 2131368733;
        public static final int round = 2131368743;
        public static final int roundRectShape = 2131368744;
        public static final int roundShape = 2131368745;
        public static final int rounded = 2131368746;
        public static final int rounded_rectangle = 2131368747;
        public static final int row = 2131368748;
        public static final int row_index_key = 2131368752;
        public static final int row_reverse = 2131368753;
        public static final int runnable = 2131368775;
        public static final int rv_main_container = 2131368789;
        public static final int rv_touch = 2131368801;
        public static final int sans = 2131368862;
        public static final int save_local_storage = 2131368865;
        public static final int save_non_transition_alpha = 2131368866;
        public static final int save_overlay_view = 2131368868;
        public static final int sawtooth = 2131368869;
        /**
         * Lowercase scale is a different field from Scale near the top, with a value 7043 higher
         * (2131368870 versus 2131361827).
         */
        public static final int scale = 2131368870;
        public static final int screen = 2131368951;
        public static final int scroll = 2131369001;
        public static final int scrollIndicatorDown = 2131369002;
        public static final int scrollIndicatorUp = 2131369003;
        public static final int scrollView = 2131369004;
        public static final int scroll_content = 2131369007;
        public static final int scrollable = 2131369012;
        public static final int search = 2131369025;
        public static final int search_badge = 2131369028;
        public static final int search_bar = 2131369029;
        public static final int search_button = 2131369032;
        public static final int search_close_btn = 2131369033;
        public static final int search_edit_frame = 2131369036;
        public static final int search_go_btn = 2131369038;
        public static final int search_mag_icon = 2131369047;
        public static final int search_plate = 2131369049;
        public static final int search_result_favorite_Ll = 2131369053;
        public static final int search_src_text = 2131369082;
        public static final int search_voice_btn = 2131369113;
        public static final int seattable = 2131369128;
        public static final int second_line_layout = 2131369137;
        public static final int see_more_default = 2131369142;
        public static final int seek_bar = 2131369144;
        public static final int seekbar = 2131369145;
        public static final int select_dialog_listview = 2131369159;
        public static final int selected = 2131369169;
        public static final int selection_type = 2131369170;
        public static final int serif = 2131369181;
        public static final int server_result = 2131369182;
        public static final int server_status = 2131369183;
        public static final int server_text = 2131369184;
        public static final int sex_icon = 2131369225;
        public static final int share_channel_container = 2131369242;
        public static final int share_channel_icon = 2131369243;
        public static final int share_channel_name = 2131369244;
        public static final int share_container_divider = 2131369270;
        public static final int share_menu_title = 2131369299;
        public static final int share_root = 2131369303;
        public static final int sharedValueSet = 2131369315;
        public static final int sharedValueUnset = 2131369316;
        public static final int shortcut = 2131369324;
        public static final int showCustom = 2131369325;
        public static final int showHome = 2131369326;
        public static final int showTitle = 2131369327;
        public static final int showWhenTouch = 2131369328;
        public static final int signal_result = 2131369346;
        public static final int signal_status = 2131369347;
        public static final int signal_text = 2131369348;
        public static final int sin = 2131369358;
        public static final int single = 2131369359;
        public static final int skipped = 2131369371;
        public static final int slide = 2131369379;
        public static final int snackbar_action = 2131369392;
        public static final int snackbar_text = 2131369393;
        public static final int snap = 2131369394;
        public static final int snap_horizontal_list = 2131369396;
        public static final int sns_share = 2131369397;
        public static final int software = 2131369398;
        public static final int solid = 2131369399;
        public static final int south = 2131369408;
        public static final int sp_protocol = 2131369410;
        public static final int space_around = 2131369412;
        public static final int space_between = 2131369413;
        public static final int space_evenly = 2131369415;
        public static final int spacer = 2131369417;
        public static final int special_effects_controller_view_tag = 2131369427;
        public static final int special_schedule_tag_view = 2131369432;
        public static final int spline = 2131369460;
        public static final int split_action_bar = 2131369461;
        public static final int spm_block = 2131369462;
        public static final int spmd = 2131369463;
        public static final int spread = 2131369464;
        public static final int spread_inside = 2131369465;
        public static final int spring = 2131369466;
        public static final int square = 2131369480;
        public static final int src_atop = 2131369481;
        public static final int src_in = 2131369482;
        public static final int src_over = 2131369483;
        public static final int srl_classics_arrow = 2131369484;
        public static final int srl_classics_center = 2131369485;
        public static final int srl_classics_progress = 2131369486;
        public static final int srl_classics_title = 2131369487;
        public static final int srl_classics_update = 2131369488;
        public static final int staggered_grid = 2131369493;
        public static final int standard = 2131369494;
        public static final int start = 2131369497;
        public static final int startHorizontal = 2131369498;
        public static final int startToEnd = 2131369499;
        public static final int startVertical = 2131369500;
        public static final int state_layout = 2131369508;
        public static final int state_view_refresh_btn = 2131369519;
        public static final int state_view_report_btn = 2131369520;
        public static final int state_view_tip = 2131369523;
        public static final int statemanager_button = 2131369532;
        public static final int statemanager_right_button = 2131369538;
        public static final int statemanager_top_holder = 2131369540;
        public static final int staticLayout = 2131369541;
        public static final int staticPostLayout = 2131369542;
        public static final int status_bar_latest_event_content = 2131369552;
        public static final int status_desc = 2131369554;
        public static final int status_icon = 2131369555;
        public static final int stop = 2131369572;
        public static final int stretch = 2131369573;
        public static final int stroke = 2131369574;
        public static final int sub_desc = 2131369580;
        public static final int submenuarrow = 2131369591;
        public static final int submit_area = 2131369592;
        public static final int swipe_refresh = 2131369660;
        public static final int switch_settings_multi_path = 2131369668;
        public static final int switch_settings_multi_quic = 2131369669;
        public static final int tabMode = 2131369675;
        public static final int tab_badge = 2131369676;
        public static final int tab_content = 2131369679;
        public static final int tab_divider = 2131369680;
        public static final int tab_icon = 2131369681;
        public static final int tab_image = 2131369683;
        public static final int tab_indicator_lottie = 2131369685;
        public static final int tab_layout = 2131369688;
        public static final int tab_line = 2131369689;
        public static final int tab_name = 2131369690;
        public static final int tab_real = 2131369692;
        public static final int tag_accessibility_actions = 2131369700;
        public static final int tag_accessibility_clickable_spans = 2131369701;
        public static final int tag_accessibility_heading = 2131369702;
        public static final int tag_accessibility_pane_title = 2131369703;
        public static final int tag_layout_helper_bg = 2131369709;
        public static final int tag_on_apply_window_listener = 2131369712;
        public static final int tag_on_receive_content_listener = 2131369713;
        public static final int tag_on_receive_content_mime_types = 2131369714;
        public static final int tag_saved_child_recycler_view = 2131369716;
        public static final int tag_screen_reader_focusable = 2131369717;
        public static final int tag_state_description = 2131369720;
        public static final int tag_transition_group = 2131369723;
        public static final int tag_unhandled_key_event_manager = 2131369725;
        public static final int tag_unhandled_key_listeners = 2131369726;
        public static final int tag_window_insets_animation_callback = 2131369734;
        public static final int tb_fragment_host = 2131369756;
        public static final int test_checkbox_android_button_tint = 2131369758;
        public static final int test_checkbox_app_button_tint = 2131369759;
        public static final int test_radiobutton_android_button_tint = 2131369760;
        public static final int test_radiobutton_app_button_tint = 2131369761;
        /**
         * text2 = 2131369767 sits in the first run, while text = 2131369766 is in the second run, one
         * lower.
         */
        public static final int text2 = 2131369767;
        public static final int textSpacerNoButtons = 2131369774;
        public static final int textSpacerNoTitle = 2131369775;
        public static final int text_input_end_icon = 2131369785;
        public static final int text_input_error_icon = 2131369786;
        public static final int text_input_start_icon = 2131369787;
        public static final int text_lay = 2131369788;
        public static final int textinput_counter = 2131369803;
        public static final int textinput_error = 2131369804;
        public static final int textinput_helper_text = 2131369805;
        public static final int textinput_placeholder = 2131369806;
        public static final int textinput_prefix_text = 2131369807;
        public static final int textinput_suffix_text = 2131369808;
        public static final int theme_article_text = 2131369813;
        public static final int theme_image_container = 2131369815;
        public static final int theme_media_container = 2131369819;
        public static final int theme_mutiple_image_layout = 2131369820;
        public static final int theme_text = 2131369822;
        public static final int time = 2131369904;
        public static final int time_current = 2131369908;
        public static final int titleDividerNoCustom = 2131369961;
        public static final int titlePreIcon = 2131369962;
        public static final int title_bar = 2131369968;
        public static final int title_container = 2131370004;
        public static final int title_image = 2131370006;
        public static final int title_lay = 2131370007;
        public static final int title_right_image = 2131370017;
        public static final int title_template = 2131370020;
        public static final int titlebar_image = 2131370032;
        public static final int tm_view_id_fast_click = 2131370052;
        public static final int top = 2131370069;
        public static final int topPanel = 2131370074;
        public static final int topic_icon = 2131370111;
        public static final int touch_outside = 2131370124;
        public static final int transition_current_scene = 2131370217;
        public static final int transition_layout_save = 2131370218;
        public static final int transition_position = 2131370219;
        public static final int transition_scene_layoutid_cache = 2131370220;
        public static final int transition_transform = 2131370221;
        public static final int triangle = 2131370223;
        public static final int tv = 2131370232;
        public static final int tv_article_magic_comment_nickname = 2131370267;
        public static final int tv_article_magic_comment_remark = 2131370268;
        public static final int tv_article_magic_comment_remark_title = 2131370269;
        public static final int tv_article_magic_date_title = 2131370270;
        public static final int tv_article_magic_mark_title = 2131370271;
        public static final int tv_article_more_magic_tip = 2131370272;
        public static final int tv_article_video_duration = 2131370273;
        public static final int tv_author = 2131370278;
        public static final int tv_colon1 = 2131370325;
        public static final int tv_colon2 = 2131370326;
        public static final int tv_describe = 2131370416;
        public static final int tv_first = 2131370516;
        public static final int tv_fresh_location = 2131370531;
        public static final int tv_hours = 2131370611;
        public static final int tv_magic_comment_content = 2131370656;
        public static final int tv_magic_comment_show_name = 2131370657;
        public static final int tv_magic_comment_shut_flag = 2131370658;
        public static final int tv_minutes = 2131370685;
        public static final int tv_modify = 2131370686;
        public static final int tv_nickname = 2131370714;
        public static final int tv_open_location = 2131370732;
        public static final int tv_remark = 2131370870;
        public static final int tv_remark_people = 2131370871;
        public static final int tv_remark_title = 2131370872;
        public static final int tv_result = 2131370890;
        public static final int tv_second = 2131370925;
        public static final int tv_seconds = 2131370927;
        public static final int tv_settings_multi_path_title = 2131370942;
        public static final int tv_settings_multi_quic_title = 2131370943;
        public static final int tv_subhint = 2131370990;
        public static final int tv_tab = 2131370995;
        public static final int tv_tip = 2131371027;
        public static final int tv_video_remind_text = 2131371089;
        public static final int tv_video_showing_hot = 2131371091;
        public static final int tv_want_count_title = 2131371105;
        public static final int tx_feed_error_msg = 2131371126;
        public static final int uik_load_more_footer_progress = 2131371161;
        public static final int uik_load_more_footer_text = 2131371162;
        public static final int uik_refresh_header = 2131371163;
        public static final int uik_refresh_header_fl = 2131371164;
        public static final int uik_refresh_header_progress1 = 2131371165;
        public static final int uik_refresh_header_progress2 = 2131371166;
        public static final int uik_refresh_header_progress3 = 2131371167;
        public static final int uik_refresh_header_second_floor = 2131371168;
        public static final int uik_refresh_header_view = 2131371169;
        public static final int unchecked = 2131371190;
        public static final int uniform = 2131371192;
        public static final int unlabeled = 2131371201;
        public static final int up = 2131371209;
        public static final int upcoming_btn_zone = 2131371211;
        public static final int useLogo = 2131371224;
        public static final int vertical = 2131371385;
        public static final int vertical_down = 2131371386;
        public static final int vertical_only = 2131371389;
        public static final int vertical_up = 2131371390;
        public static final int video_view = 2131371485;
        public static final int view3 = 2131371489;
        public static final int view_manual_calculate = 2131371512;
        public static final int view_offset_helper = 2131371515;
        public static final int view_pager = 2131371517;
        public static final int view_title_line = 2131371526;
        public static final int view_transition = 2131371528;
        public static final int view_tree_lifecycle_owner = 2131371530;
        public static final int view_tree_on_back_pressed_dispatcher_owner = 2131371531;
        public static final int view_tree_saved_state_registry_owner = 2131371532;
        public static final int view_tree_view_model_store_owner = 2131371533;
        public static final int visible = 2131371546;
        public static final int visible_removing_fragment_view_tag = 2131371547;
        public static final int voice_thinking = 2131371552;
        public static final int web_container = 2131371683;
        public static final int web_container_root = 2131371684;
        public static final int web_view_snapshot = 2131371686;
        public static final int webview = 2131371687;
        public static final int west = 2131371696;
        public static final int withText = 2131371711;
        public static final int withinBounds = 2131371714;
        public static final int wrap = 2131371715;
        public static final int wrap_content = 2131371716;
        public static final int wrap_content_constrained = 2131371717;
        public static final int wrap_reverse = 2131371718;
        public static final int x_left = 2131371720;
        public static final int x_right = 2131371721;
        /**
         * This is the last field of the first run. The numbering continues in the second run below,
         * which starts over at the beginning of the alphabet.
         */
        public static final int zero_corner_chip = 2131371745;

        /**
         * The second run is again sorted by name with rising values, but its numbers slot between
         * those of the first run rather than following them. Here action = 2131361915 falls between
         * accessibility_custom_action_9 = 2131361914 and action0 = 2131361916. No name may appear in
         * both runs: Java rejects two fields with the same name in one class.
         */
        public static final int action = 2131361915;
        /**
         * action_layout = 2131361936 lies between action_image = 2131361935 and action_menu_divider =
         * 2131361937 of the first run. When adding a value, check both runs, because either one may
         * already hold it.
         */
        public static final int action_layout = 2131361936;
        public static final int action_sheet_cancel_item = 2131361945;
        public static final int action_sheet_card = 2131361946;
        public static final int action_sheet_container = 2131361947;
        public static final int action_sheet_item = 2131361948;
        public static final int action_sheet_title = 2131361949;
        public static final int action_sheet_title_text = 2131361950;
        public static final int action_text = 2131361951;
        public static final int activity_tag = 2131361973;
        public static final int advert_flag = 2131362044;
        public static final int all_photo = 2131362256;
        public static final int anim_view = 2131362306;
        public static final int arrow = 2131362335;
        public static final int article_add_comment = 2131362345;
        public static final int article_add_favor = 2131362346;
        public static final int article_comment_count = 2131362348;
        public static final int article_favor_count = 2131362354;
        public static final int article_image = 2131362361;
        public static final int article_image_tag = 2131362365;
        public static final int article_media = 2131362371;
        public static final int article_title = 2131362378;
        public static final int artist_merch_layout = 2131362412;
        public static final int author_tag = 2131362465;
        public static final int badge_info = 2131362493;
        public static final int badge_item = 2131362494;
        public static final int badge_menu1 = 2131362499;
        public static final int badge_menu2 = 2131362500;
        public static final int battle_agree_tag = 2131362534;
        public static final int battle_disagree_tag = 2131362535;
        public static final int bottom_extra_button = 2131362674;
        public static final int bottom_layout = 2131362677;
        public static final int bottom_sheet_menu = 2131362685;
        public static final int bottom_space = 2131362688;
        public static final int bottom_tag_container = 2131362692;
        public static final int boxing_office_forecast = 2131362706;
        public static final int boxing_office_rank = 2131362707;
        public static final int boxing_office_title = 2131362708;
        public static final int boxing_office_update_time = 2131362709;
        public static final int btn_action = 2131362884;
        public static final int btn_buy = 2131362888;
        public static final int btn_icon = 2131362915;
        public static final int btn_icon_container = 2131362916;
        public static final int btn_mute = 2131362929;
        public static final int btn_txt = 2131362945;
        public static final int bubble = 2131362955;
        public static final int button_container = 2131362963;
        public static final int button_divider = 2131362964;
        public static final int button_line = 2131362966;
        public static final int button_split_line = 2131362970;
        public static final int cancel = 2131363007;
        public static final int cardview_movie_layout = 2131363035;
        public static final int check_film_wanted = 2131363158;
        public static final int check_youku_wanted = 2131363159;
        public static final int choose_from_first = 2131363179;
        public static final int choose_from_second = 2131363180;
        public static final int cinema_tip_intro_content = 2131363254;
        public static final int cl_root = 2131363314;
        public static final int close_btn = 2131363329;
        public static final int close_order_cancel = 2131363335;
        public static final int close_order_message = 2131363336;
        public static final int close_order_ok = 2131363337;
        public static final int combolist = 2131363354;
        public static final int comment = 2131363359;
        public static final int comment_banner_left_img = 2131363360;
        public static final int comment_banner_right_img = 2131363361;
        public static final int comment_banner_subtitle = 2131363362;
        public static final int comment_banner_title = 2131363363;
        public static final int comment_exception_text = 2131363379;
        public static final int comment_film_actor = 2131363380;
        public static final int comment_film_container = 2131363382;
        public static final int comment_film_image = 2131363384;
        public static final int comment_film_name = 2131363385;
        public static final int comment_film_viewstub = 2131363386;
        public static final int comment_help_container = 2131363388;
        public static final int comment_magic_tag_viewstub = 2131363407;
        public static final int comment_tag_container = 2131363440;
        public static final int comment_tag_image = 2131363441;
        public static final int comment_tag_sub_text = 2131363442;
        public static final int comment_tag_text = 2131363443;
        public static final int common_comment_block = 2131363507;
        public static final int common_comment_content = 2131363508;
        public static final int common_comment_content_img_center = 2131363509;
        public static final int common_comment_content_img_count = 2131363510;
        public static final int common_comment_content_img_left = 2131363511;
        public static final int common_comment_content_img_right = 2131363512;
        public static final int common_comment_content_imglist_viewstub = 2131363513;
        public static final int common_comment_favor_btn = 2131363514;
        public static final int common_comment_favor_count = 2131363515;
        public static final int common_comment_reply_btn = 2131363519;
        public static final int common_comment_reply_count = 2131363520;
        public static final int common_comment_time = 2131363521;
        public static final int common_comment_user = 2131363522;
        public static final int common_reply_nickname = 2131363533;
        public static final int common_toast_image = 2131363540;
        public static final int common_toast_text = 2131363541;
        public static final int common_toast_text_dialog = 2131363542;
        public static final int compat_elevation = 2131363600;
        public static final int confirm = 2131363627;
        /**
         * container and content are only in this run. Callers looking for a plain field name should
         * not assume it is near its prefixed relatives in the first run.
         */
        public static final int container = 2131363645;
        public static final int content = 2131363655;
        public static final int cumulative_box_office = 2131363754;
        public static final int danmaku_avatar_1 = 2131363816;
        public static final int danmaku_avatar_1_bg = 2131363817;
        public static final int danmaku_avatar_2 = 2131363818;
        public static final int danmaku_avatar_2_bg = 2131363819;
        public static final int danmaku_common = 2131363820;
        public static final int danmaku_content = 2131363821;
        public static final int danmaku_creator = 2131363822;
        public static final int danmaku_mine = 2131363823;
        public static final int danmaku_mine_dominate = 2131363824;
        public static final int danmaku_notice = 2131363825;
        public static final int danmaku_view_watch_together = 2131363826;
        public static final int danmaku_vip_flag_1 = 2131363827;
        public static final int danmaku_vip_flag_2 = 2131363828;
        public static final int dash_line = 2131363832;
        public static final int date = 2131363833;
        public static final int date_sub = 2131363839;
        public static final int day = 2131363842;
        public static final int decorate = 2131363859;
        public static final int deep_further_focus_click_block = 2131363862;
        public static final int deep_further_focused = 2131363863;
        public static final int deep_further_role = 2131363864;
        public static final int deep_further_unfocused = 2131363865;
        public static final int delete = 2131363870;
        public static final int derivation_friend_icon = 2131363879;
        public static final int derivation_friend_icon_ext = 2131363880;
        public static final int derivation_friend_icon_title = 2131363881;
        public static final int derivation_icon = 2131363882;
        public static final int derivation_icon_title = 2131363883;
        public static final int description = 2131363889;
        public static final int design_bottom_sheet = 2131363891;
        public static final int dialog_myfavor_mediaaccount_guide_closebtn = 2131363949;
        public static final int dialog_myfavor_mediaaccount_guide_confirmbtn = 2131363950;
        public static final int dialog_myfavor_mediaaccount_guide_image = 2131363951;
        public static final int discount_info_tv = 2131364000;
        /**
         * divider = 2131364038 is one below divider2 = 2131364039 in the first run. The two are still
         * separate constants with no derived relationship.
         */
        public static final int divider = 2131364038;
        public static final int dontremind = 2131364075;
        public static final int edit_comment_arrow = 2131364134;
        public static final int editor = 2131364140;
        public static final int expand_collapse = 2131364246;
        public static final int expand_collapse_bg = 2131364247;
        public static final int expand_tag_container = 2131364248;
        public static final int expandable_text = 2131364250;
        public static final int extra_button = 2131364259;
        public static final int feed_article_add_favor = 2131364303;
        public static final int feed_article_favor_count = 2131364304;
        public static final int feed_card_container = 2131364315;
        public static final int feed_card_img = 2131364316;
        public static final int feed_head_icon_layout = 2131364322;
        public static final int feed_media_icon = 2131364330;
        public static final int feed_media_name = 2131364333;
        public static final int feed_media_praise = 2131364334;
        public static final int feed_media_verify = 2131364335;
        public static final int feed_play_icon = 2131364336;
        public static final int feed_play_icon_pioneer = 2131364337;
        public static final int feed_relative_layout = 2131364340;
        public static final int feedback = 2131364344;
        public static final int feedback_close = 2131364345;
        public static final int film_bg = 2131364363;
        public static final int film_card_want_effects = 2131364367;
        public static final int film_card_want_effects_container = 2131364368;
        public static final int film_detail_block_left_text = 2131364386;
        public static final int film_detail_block_right_text = 2131364387;
        public static final int film_detail_bottom_atmosphere = 2131364388;
        public static final int film_detail_bottom_atmosphere_icon = 2131364389;
        public static final int film_detail_bottom_atmosphere_layter_top = 2131364390;
        public static final int film_detail_bottom_container = 2131364391;
        public static final int film_detail_bottom_flash_avatar = 2131364392;
        public static final int film_detail_bottom_left_container = 2131364393;
        public static final int film_detail_bottom_left_maindes = 2131364394;
        public static final int film_detail_bottom_left_subdes = 2131364395;
        public static final int film_detail_bottom_right_container = 2131364397;
        public static final int film_detail_bottom_right_container_bg = 2131364398;
        public static final int film_detail_bottom_right_discount = 2131364399;
        public static final int film_detail_bottom_right_icon = 2131364400;
        public static final int film_detail_bottom_right_maindes = 2131364401;
        public static final int film_detail_bottom_right_subdes = 2131364402;
        public static final int film_detail_comment_count = 2131364404;
        public static final int film_detail_comment_tip = 2131364409;
        public static final int film_detail_enter = 2131364415;
        public static final int film_detail_group_booking_arrow = 2131364418;
        public static final int film_detail_group_booking_avatar = 2131364419;
        public static final int film_detail_group_booking_more = 2131364420;
        public static final int film_detail_group_booking_subtitle = 2131364421;
        public static final int film_detail_group_booking_timer = 2131364422;
        public static final int film_detail_group_booking_timer_block = 2131364423;
        public static final int film_detail_group_booking_timer_pre = 2131364424;
        public static final int film_detail_group_booking_title = 2131364425;
        public static final int film_detail_intro_content = 2131364428;
        public static final int film_detail_intro_egg_content = 2131364429;
        public static final int film_detail_intro_title = 2131364430;
        public static final int film_detail_intro_watching_tip = 2131364431;
        public static final int film_detail_market_icon = 2131364433;
        public static final int film_detail_market_subtitle = 2131364434;
        public static final int film_detail_market_subtitle_icon = 2131364435;
        public static final int film_detail_market_title = 2131364436;
        public static final int film_detail_page_top_indicate = 2131364446;
        public static final int film_detail_souvenir_icon = 2131364450;
        public static final int film_detail_souvenir_item_arrow = 2131364451;
        public static final int film_detail_souvenir_title = 2131364452;
        public static final int film_detail_surrounding_layout = 2131364453;
        public static final int film_detail_video_dynamic_content = 2131364464;
        public static final int film_detail_video_dynamic_title = 2131364465;
        public static final int film_image = 2131364479;
        public static final int film_name = 2131364485;
        public static final int film_name_en_txt = 2131364486;
        public static final int film_name_txt = 2131364487;
        public static final int film_poster_bg = 2131364494;
        public static final int film_remark_tag = 2131364503;
        public static final int film_role = 2131364515;
        public static final int film_show_mark = 2131364521;
        public static final int film_showing_hot = 2131364522;
        public static final int film_surrounding_action = 2131364530;
        public static final int film_surrounding_image = 2131364532;
        public static final int film_surrounding_sub_title = 2131364533;
        public static final int film_surrounding_title = 2131364534;
        public static final int film_surrounding_title_tag = 2131364536;
        public static final int film_time = 2131364540;
        public static final int fl_comment_follow = 2131364600;
        public static final int fl_film_detail_intro_egg = 2131364612;
        public static final int fl_film_detail_intro_watching_tip = 2131364613;
        public static final int fl_video_container = 2131364660;
        public static final int fl_wanted_normal_atmosphere = 2131364663;
        public static final int flash_red_packet = 2131364665;
        public static final int flash_red_packet_discount = 2131364666;
        public static final int flash_red_packet_discount_text_num = 2131364667;
        public static final int flash_red_packet_img = 2131364668;
        public static final int flash_red_packet_text = 2131364678;
        public static final int flash_view = 2131364679;
        public static final int flipper_tag_zone = 2131364706;
        public static final int fragment_root = 2131364781;
        public static final int friend_tag = 2131364793;
        public static final int friend_tag_click_block = 2131364794;
        public static final int friend_tag_focused = 2131364795;
        public static final int friend_tag_unfocused = 2131364796;
        public static final int group_booking_block_Add_btn = 2131364864;
        public static final int group_booking_block_member_container = 2131364865;
        public static final int group_booking_block_member_container_cover = 2131364866;
        public static final int group_booking_invite_btn = 2131364867;
        public static final int group_booking_invite_btn_block = 2131364868;
        public static final int group_booking_invite_btn_tip = 2131364869;
        public static final int group_booking_status_block = 2131364870;
        public static final int group_booking_status_subtitle = 2131364871;
        public static final int group_booking_status_title = 2131364872;
        public static final int guid_dialog_title_close_btn = 2131364896;
        public static final int guid_dialog_title_des_tv = 2131364897;
        public static final int half_solid_tag_left = 2131364917;
        public static final int half_solid_tag_right = 2131364921;
        public static final int has_boxing_office_rank = 2131364944;
        public static final int header_content = 2131364960;
        public static final int help_emoji_image = 2131364994;
        public static final int help_text = 2131364995;
        public static final int history_text_ift = 2131365004;
        public static final int home_bg_pull = 2131365023;
        public static final int icon = 2131365200;
        public static final int icon_play = 2131365220;
        public static final int icon_pull_double_arrow = 2131365222;
        public static final int icon_star_five = 2131365227;
        public static final int icon_star_four = 2131365228;
        public static final int icon_star_one = 2131365229;
        public static final int icon_star_three = 2131365230;
        public static final int icon_star_two = 2131365231;
        public static final int if_notice = 2131365764;
        public static final int image = 2131365786;
        public static final int image_lay = 2131365807;
        public static final int image_tag = 2131365812;
        public static final int image_tag_view = 2131365813;
        public static final int image_top = 2131365814;
        public static final int image_view = 2131365816;
        public static final int img_btn_invite = 2131365826;
        public static final int img_icon = 2131365844;
        public static final int img_loading = 2131365849;
        public static final int img_refund_notice = 2131365860;
        /**
         * item1 through item4 take consecutive values 2131365970 to 2131365973 in name order. Here the
         * digit order matches the value order only because all four suffixes are single digits.
         */
        public static final int item1 = 2131365970;
        public static final int item2 = 2131365971;
        public static final int item3 = 2131365972;
        public static final int item4 = 2131365973;
        public static final int item_empty_btn = 2131365988;
        public static final int item_empty_hint = 2131365989;
        public static final int iv_arrow_down = 2131366043;
        public static final int iv_arrow_up = 2131366044;
        public static final int iv_child_1 = 2131366064;
        public static final int iv_child_2 = 2131366065;
        public static final int iv_child_3 = 2131366066;
        public static final int iv_child_4 = 2131366067;
        public static final int iv_close_btn = 2131366068;
        public static final int iv_comment_title = 2131366072;
        public static final int iv_easter_egg = 2131366084;
        public static final int iv_movie_image = 2131366133;
        public static final int iv_movie_image_first = 2131366134;
        public static final int iv_movie_image_first_fl = 2131366135;
        public static final int iv_movie_image_second = 2131366136;
        public static final int iv_movie_image_second_fl = 2131366137;
        public static final int iv_movie_image_third = 2131366138;
        public static final int iv_movie_image_third_fl = 2131366139;
        public static final int iv_movie_trailer_list = 2131366141;
        public static final int iv_wanted_normal_atmosphere = 2131366207;
        public static final int iv_watching_tip = 2131366211;
        public static final int layout_comment_film_associate = 2131366306;
        public static final int layout_desc = 2131366319;
        public static final int layout_dialog = 2131366322;
        public static final int layout_movie_want_remark = 2131366339;
        public static final int layout_subtitle = 2131366392;
        public static final int layout_text_input = 2131366408;
        public static final int line_view = 2131366466;
        public static final int ll_boxing_office_rank = 2131366538;
        public static final int ll_center_content = 2131366548;
        public static final int ll_comment_banner = 2131366553;
        public static final int ll_coupon_item = 2131366561;
        public static final int ll_edit_comment = 2131366575;
        public static final int ll_feed_praise_layout = 2131366580;
        public static final int ll_film_profile_item = 2131366584;
        public static final int ll_more = 2131366614;
        public static final int ll_tabs = 2131366688;
        public static final int ll_title = 2131366700;
        public static final int ll_top = 2131366706;
        public static final int ll_voice = 2131366719;
        public static final int loading_des = 2131366728;
        public static final int loading_item = 2131366730;
        public static final int location_tip_pop_action_btn = 2131366736;
        public static final int location_tip_pop_action_close = 2131366737;
        public static final int location_tip_pop_content_block = 2131366739;
        public static final int location_tip_pop_content_des = 2131366740;
        public static final int location_tip_pop_content_title = 2131366741;
        public static final int location_tip_pop_img_arrow = 2131366742;
        public static final int lottie_voice = 2131366770;
        public static final int lottie_wanted_normal_atmosphere = 2131366773;
        public static final int lz_tag = 2131366779;
        public static final int mask_layer = 2131366807;
        public static final int master_tag = 2131366823;
        public static final int media_image = 2131366863;
        public static final int media_name = 2131366864;
        public static final int media_time = 2131366870;
        public static final int media_want_container = 2131366874;
        public static final int menu_action1 = 2131366921;
        public static final int menu_action2 = 2131366922;
        public static final int menu_action2_container = 2131366923;
        public static final int menu_action2_text = 2131366924;
        public static final int message = 2131366927;
        public static final int mo_alertdialog_body_bottom_divider = 2131366997;
        public static final int mo_alertdialog_bottom = 2131366998;
        public static final int mo_alertdialog_content = 2131367000;
        public static final int mo_alertdialog_content_body = 2131367001;
        public static final int mo_alertdialog_head_wrapper = 2131367002;
        public static final int mo_alertdialog_rootview = 2131367003;
        public static final int mo_itemview_desimg_layout_des = 2131367005;
        public static final int mo_itemview_desimg_layout_img = 2131367006;
        public static final int mo_itemview_icondes_layout_des = 2131367007;
        public static final int mo_itemview_icondes_layout_icon = 2131367008;
        public static final int mo_itemview_normal_text = 2131367009;
        public static final int mo_tip_pop_content = 2131367011;
        public static final int mo_tip_pop_img_arrow = 2131367014;
        public static final int mo_tip_pop_img_down = 2131367015;
        public static final int msgText = 2131367086;
        public static final int name_mark1 = 2131367138;
        public static final int name_mark2 = 2131367139;
        public static final int name_mark3 = 2131367140;
        public static final int name_title = 2131367142;
        public static final int navigation = 2131367163;
        public static final int normal_tag_zone = 2131367232;
        public static final int oscar_common_comment_container = 2131367564;
        public static final int oscar_common_comment_content = 2131367565;
        public static final int overlay_home_movie_trailer_first_item = 2131367614;
        public static final int overlay_home_movie_trailer_item = 2131367615;
        public static final int overlay_home_movie_trailer_second_item = 2131367616;
        public static final int overlay_home_movie_trailer_third_item = 2131367617;
        public static final int pager_preview_videos = 2131367636;
        public static final int pay_tag = 2131367692;
        public static final int pictureviewpage_rightbottom_des = 2131367813;
        public static final int pioneer_loading_item = 2131367837;
        public static final int pioneer_tag_tpp = 2131367845;
        public static final int play_tag = 2131367855;
        public static final int preschedule = 2131367908;
        public static final int preschedule_or_buyer = 2131367909;
        /**
         * progress1 through progress5 run from 2131368039 to 2131368043, just above progress =
         * 2131368038 in the first run. The runs interleave even within one name family.
         */
        public static final int progress1 = 2131368039;
        public static final int progress2 = 2131368040;
        public static final int progress3 = 2131368041;
        public static final int progress4 = 2131368042;
        public static final int progress5 = 2131368043;
        public static final int progress_loading = 2131368052;
        public static final int progress_view = 2131368056;
        public static final int pull_animation = 2131368327;
        public static final int pull_bg = 2131368328;
        public static final int pull_refresh_mask = 2131368331;
        public static final int pullrefresh_prompt = 2131368340;
        public static final int radius_cover = 2131368386;
        public static final int rating_bar = 2131368411;
        public static final int real_time_box_office = 2131368421;
        public static final int recycler_content = 2131368470;
        public static final int redPoint = 2131368474;
        public static final int refresh_animation = 2131368499;
        public static final int refresh_area = 2131368500;
        public static final int refresh_button = 2131368501;
        public static final int refresh_layout = 2131368503;
        public static final int refresh_start_animation = 2131368506;
        public static final int remark = 2131368546;
        public static final int remark_desc = 2131368548;
        public static final int reply_content_viewstub = 2131368559;
        public static final int report = 2131368566;
        public static final int rich_bubble = 2131368601;
        public static final int right_arrow = 2131368621;
        public static final int rl_film_media_wanted = 2131368674;
        public static final int rl_performance_more_item = 2131368696;
        public static final int rl_tips = 2131368710;
        public static final int rl_youku_wanted = 2131368723;
        public static final int role_name_tv = 2131368728;
        public static final int root_container = 2131368738;
        public static final int scoll_content = 2131368930;
        public static final int score_info_view = 2131368941;
        public static final int scroll_view = 2131369010;
        public static final int search_btn = 2131369031;
        public static final int search_list_view = 2131369044;
        public static final int search_list_view_flipper = 2131369045;
        public static final int search_list_view_icon = 2131369046;
        public static final int search_view = 2131369107;
        public static final int search_view_container = 2131369108;
        public static final int search_view_hint = 2131369109;
        public static final int search_view_icon = 2131369110;
        public static final int search_view_img = 2131369111;
        public static final int search_view_txt = 2131369112;
        public static final int second_line_view = 2131369138;
        public static final int select_add = 2131369151;
        public static final int select_amount = 2131369152;
        public static final int select_minus = 2131369164;
        public static final int shadow_left_danmaku = 2131369235;
        public static final int shadow_right_danmaku = 2131369236;
        public static final int share = 2131369238;
        public static final int shimmer = 2131369320;
        public static final int show_icon = 2131369336;
        public static final int show_poster = 2131369339;
        public static final int show_poster_mask = 2131369340;
        public static final int show_tip = 2131369343;
        public static final int special_tag_view = 2131369433;
        public static final int staff_img = 2131369489;
        public static final int staff_name_tv = 2131369491;
        public static final int staff_role_img = 2131369492;
        public static final int star_tag_view = 2131369496;
        public static final int statemanager_hint = 2131369533;
        public static final int statemanager_img = 2131369534;
        public static final int statemanager_loading = 2131369536;
        public static final int statemanager_loading_webp = 2131369537;
        public static final int statemanager_subhint = 2131369539;
        public static final int sub_title = 2131369585;
        public static final int subtitle = 2131369606;
        public static final int tab_icon_lottie = 2131369682;
        public static final int tab_indicator = 2131369684;
        public static final int tab_text = 2131369693;
        public static final int table_left_sub_text = 2131369696;
        public static final int table_left_text = 2131369697;
        public static final int table_right_text = 2131369698;
        public static final int tag_view = 2131369728;
        public static final int tags = 2131369735;
        /**
         * text = 2131369766 is one below text2 = 2131369767 in the first run.
         */
        public static final int text = 2131369766;
        public static final int textView = 2131369778;
        public static final int tip = 2131369931;
        public static final int tip_iv = 2131369936;
        public static final int tip_right_arrow = 2131369943;
        public static final int tip_right_button = 2131369944;
        public static final int tip_tv = 2131369946;
        public static final int tips_container = 2131369955;
        public static final int tips_right_btn = 2131369956;
        public static final int tips_text = 2131369957;
        /**
         * title = 2131369959 is here, while titleDividerNoCustom = 2131369961 and titlePreIcon =
         * 2131369962 are in the first run. 2131369960 appears in neither run.
         */
        public static final int title = 2131369959;
        public static final int title_line = 2131370010;
        public static final int titlebar = 2131370029;
        public static final int titlebar_button = 2131370030;
        public static final int titlebar_button_inner = 2131370031;
        public static final int titlebar_left_btn = 2131370034;
        public static final int titlebar_left_btn2 = 2131370035;
        public static final int titlebar_left_container = 2131370036;
        public static final int titlebar_right_btn = 2131370037;
        public static final int titlebar_right_btn2 = 2131370038;
        public static final int titlebar_right_btn3 = 2131370039;
        public static final int titlebar_title = 2131370040;
        public static final int titlebar_title_container = 2131370041;
        public static final int toolbar = 2131370068;
        public static final int top_divider = 2131370081;
        public static final int tpp_third_party = 2131370186;
        public static final int tv_action_btn = 2131370245;
        public static final int tv_cancel = 2131370306;
        public static final int tv_confirm = 2131370348;
        public static final int tv_content = 2131370349;
        public static final int tv_cost = 2131370354;
        public static final int tv_cost_pre = 2131370359;
        public static final int tv_coupon_desc = 2131370375;
        public static final int tv_coupon_divider = 2131370377;
        public static final int tv_coupon_expired = 2131370378;
        public static final int tv_desc = 2131370410;
        public static final int tv_desc_suffix = 2131370415;
        public static final int tv_feed_card_tag = 2131370473;
        public static final int tv_feed_title = 2131370485;
        public static final int tv_film_msg = 2131370499;
        public static final int tv_film_profile_item_image = 2131370502;
        public static final int tv_film_profile_item_main_title = 2131370503;
        public static final int tv_film_profile_item_sub_icon = 2131370504;
        public static final int tv_film_profile_item_sub_title = 2131370505;
        public static final int tv_gray_circle = 2131370537;
        public static final int tv_has_watched = 2131370542;
        public static final int tv_homepage_performance_more_title = 2131370573;
        public static final int tv_homepage_show_mark = 2131370591;
        public static final int tv_index_info = 2131370620;
        public static final int tv_license = 2131370642;
        public static final int tv_movie_name = 2131370697;
        public static final int tv_movie_want_remark_left = 2131370701;
        public static final int tv_movie_want_remark_right = 2131370702;
        public static final int tv_msg = 2131370703;
        public static final int tv_ok = 2131370730;
        public static final int tv_over_amount = 2131370749;
        public static final int tv_preschedule_mark = 2131370794;
        public static final int tv_reopen_mark = 2131370879;
        public static final int tv_rule_item = 2131370898;
        public static final int tv_rule_title = 2131370899;
        public static final int tv_show_open_time = 2131370954;
        public static final int tv_status = 2131370979;
        public static final int tv_subtitle = 2131370992;
        public static final int tv_tag = 2131370996;
        public static final int tv_tips = 2131371029;
        public static final int tv_tips_title = 2131371031;
        public static final int tv_title = 2131371032;
        public static final int tv_vip_promotion_label = 2131371098;
        public static final int tv_vip_promotion_sub_label = 2131371099;
        public static final int tv_voice_duration = 2131371101;
        public static final int tv_want_count_index = 2131371104;
        public static final int txt_icon = 2131371151;
        public static final int txt_info = 2131371152;
        public static final int txt_sub = 2131371153;
        public static final int user_add_comment_location = 2131371229;
        public static final int user_add_comment_time = 2131371230;
        public static final int user_feature = 2131371235;
        public static final int user_icon = 2131371246;
        public static final int user_icon_container = 2131371252;
        public static final int user_level = 2131371259;
        public static final int user_nick = 2131371262;
        public static final int user_nick_layout = 2131371263;
        public static final int user_nick_line = 2131371264;
        public static final int user_role = 2131371272;
        public static final int user_score = 2131371273;
        public static final int v_schedule_tip_line = 2131371318;
        public static final int vd_bottom_line = 2131371328;
        public static final int vd_top_line = 2131371329;
        public static final int video_duration = 2131371419;
        public static final int video_image = 2131371425;
        public static final int video_tag = 2131371479;
        public static final int video_tag_bg = 2131371480;
        public static final int video_tag_view = 2131371481;
        public static final int video_title = 2131371483;
        public static final int view_id_fast_click = 2131371507;
        public static final int viewpager = 2131371535;
        public static final int want_see_normal_content_root_view = 2131371600;
        public static final int want_see_with_gift = 2131371625;
        public static final int want_see_with_gift_flash_view = 2131371626;
        public static final int want_see_with_gift_guide_fullscreen_lottie = 2131371627;
        public static final int want_see_with_gift_img = 2131371628;
        public static final int wantcount = 2131371630;
        public static final int wantcount_suffix = 2131371631;
        public static final int wanted_dialog_card = 2131371635;
        public static final int zoom_big_imageview = 2131371746;
        /**
         * zoom_imageview = 2131371747 is the highest value in either run, two above zero_corner_chip =
         * 2131371745, which ends the first run.
         */
        public static final int zoom_imageview = 2131371747;

        /**
         * Private and empty, so the class can never be instantiated from outside. All access goes
         * through the static fields. Since the class is final with only this constructor, no subclass
         * can be written either.
         */
        private id() {
        }
    }

    /**
     * Holds the int ID of every style resource visible to this package, one constant per style. Each
     * field is a static final int set by a literal, so it is a compile-time constant: javac copies the
     * number into every class that reads it. Changing a value here therefore does nothing for callers
     * until they are recompiled too. Each number must also match the packaged resource table, or a
     * lookup such as setTheme or Resources.getResourceName will resolve to a different style or throw
     * Resources.NotFoundException. A style declared with dots, such as Theme.AppCompat.Light, appears
     * here with underscores, as Theme_AppCompat_Light. Every value follows the Android 0xPPTTEEEE
     * layout: package byte, type byte, then a 16-bit entry index. All of them share the prefix 0x7F13,
     * and none is 0, so 0 can still mean "no style" to platform calls that accept a style ID.
     */
    public static final class style {
        /**
         * Worked example: 2131951619 = 0x7F130003, which is package 0x7F, type 0x13, entry 3. Because
         * the package byte is below 0x80, every value here is a positive int. A package byte of 0x80
         * or above would make the int negative. The next value, 2131951621, skips 620, so IDs in this
         * class are not contiguous.
         */
        public static final int ActivityFlag = 2131951619;
        public static final int AlertDialog_AppCompat = 2131951621;
        public static final int AlertDialog_AppCompat_Light = 2131951622;
        public static final int Animation_AppCompat_Dialog = 2131951642;
        public static final int Animation_AppCompat_DropDownUp = 2131951643;
        public static final int Animation_AppCompat_Tooltip = 2131951644;
        public static final int Animation_Design_BottomSheetDialog = 2131951645;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 2131951646;
        /**
         * This value (…640) is lower than the Animation_ values declared above it (…642 to …646).
         * Declaration order is not value order, so nothing may binary-search these fields or assume
         * they ascend.
         */
        public static final int AndroidThemeColorAccentYellow = 2131951640;
        public static final int AwesomeDialogAnimation = 2131951657;
        /**
         * Assist_Style (…656) is declared after AwesomeDialogAnimation (…657), so the declarations are
         * not strictly in name order either.
         */
        public static final int Assist_Style = 2131951656;
        /**
         * FeedNewCard is 0x7F13013D (…933) but sits among the Base_ entries that run from …658. Find a
         * constant by its name, never by its position or its neighbours.
         */
        public static final int FeedNewCard = 2131951933;
        public static final int Base_AlertDialog_AppCompat = 2131951658;
        public static final int Base_AlertDialog_AppCompat_Light = 2131951659;
        public static final int Base_Animation_AppCompat_Dialog = 2131951660;
        public static final int Base_Animation_AppCompat_DropDownUp = 2131951661;
        public static final int Base_Animation_AppCompat_Tooltip = 2131951662;
        public static final int Base_CardView = 2131951663;
        /**
         * The values seem to follow the dotted style names, while the declarations follow the
         * underscored ones. In "Base.DialogWindowTitle.AppCompat" versus
         * "Base.DialogWindowTitleBackground.AppCompat", '.' sorts before 'B', which gives …664 before
         * …665. With underscores, '_' sorts after 'B', so the Background entry is declared first. The
         * same flip explains the other spots where a later line holds a smaller number.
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
         * Base_ThemeOverlay_ (…754 to …765) is declared before Base_Theme_ (…721 to …753) even though
         * its values are higher. This is the same '.' versus '_' ordering: "Base.Theme." sorts before
         * "Base.ThemeOverlay".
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
         * DialogWhenLarge (…727) is one above Dialog_MinWidth (…726). The dotted "Dialog." names sort
         * before "DialogWhenLarge", so all three Dialog_ variants get the lower numbers.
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
         * Base_Translucent (…879) and BaseTbmovieTheme (…878) come after
         * Base_Widget_MaterialComponents_TextView (…877). They lie outside the Base_ block's numbering
         * run, so do not assume a name prefix maps to one continuous range of IDs.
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
        public static final int BaseTbmovieTheme = 2131951878;
        public static final int BottomSheet_Persistent = 2131951882;
        public static final int CardView = 2131951888;
        public static final int CardView_Dark = 2131951889;
        public static final int CardView_Light = 2131951890;
        public static final int CinemaList_Address = 2131951892;
        public static final int CinemaList_Distance = 2131951893;
        public static final int CommonListItemText = 2131951902;
        public static final int CommonTabStyle = 2131951904;
        public static final int CustomTabText = 2131951907;
        public static final int EmptyTheme = 2131951928;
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
        public static final int HeaderIconStyle = 2131951958;
        public static final int Homepage_TextView_Base_Timer_Text = 2131951961;
        public static final int ImageStyle = 2131951962;
        public static final int Item_SubTitle2 = 2131951965;
        public static final int ListItemBorder = 2131951968;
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
        public static final int MspAppBaseTheme = 2131951993;
        public static final int MspAppTheme = 2131951995;
        public static final int Mtitlebar = 2131951998;
        public static final int MyDialogWithoutBackDim = 2131952001;
        public static final int MyDialogWithoutBackDim2 = 2131952002;
        public static final int ND_MyProgressDialog = 2131952007;
        public static final int ND_NoBackgroundAndTitle = 2131952008;
        public static final int NormalProgressbarStyle = 2131952014;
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
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131952076;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131952071;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131952072;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131952073;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131952074;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131952075;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131952077;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131952078;
        public static final int ScoreRatinbar = 2131952082;
        /**
         * ShapeAppearanceOverlay (…095) is declared ahead of ShapeAppearance_MaterialComponents (…089
         * to …094), again because "ShapeAppearance." sorts before "ShapeAppearanceOverlay".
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
        public static final int TbmovieTheme_NoActionbar_Translucent_ActionViewWaker = 2131952133;
        public static final int TbmovieTheme_NoTitleBar_Fullscreen = 2131952135;
        public static final int TbmovieTheme_Toolbar = 2131952139;
        public static final int TbmovieTheme_Toolbar_Translucent = 2131952141;
        public static final int TbmovieTheme_Translucent = 2131952142;
        /**
         * The TestStyle and TestTheme entries (…149 to …154) are declared before Test_ (…144 to …148),
         * with their values the other way round, by the same ordering rule.
         */
        public static final int TestStyleWithLineHeight = 2131952149;
        public static final int TestStyleWithLineHeightAppearance = 2131952150;
        public static final int TestStyleWithThemeLineHeightAttribute = 2131952151;
        public static final int TestStyleWithoutLineHeight = 2131952152;
        public static final int TestThemeWithLineHeight = 2131952153;
        public static final int TestThemeWithLineHeightDisabled = 2131952154;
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
         * ThemeOverlayColorAccentRed (…377) is one past the last ThemeOverlay_ entry (…376), although
         * it is declared first among them.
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
         * The Theme_ values (…247 to …323) are lower than the ThemeOverlay_ values (…329 to …377)
         * declared above them. This is the same ordering rule, with "Theme." sorting before
         * "ThemeOverlay".
         */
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
        public static final int ToolbarStyle = 2131952384;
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
        public static final int Widget_MaterialComponents_MaterialCalendar_Day = 2131952538;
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
        public static final int Widget_Support_CoordinatorLayout = 2131952604;
        /**
         * Lower-case names follow every upper-case one, as 'a' sorts after 'Z', and their values carry
         * on upward from …605.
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
        public static final int bottom_sheet = 2131952627;
        public static final int button_style_binding = 2131952633;
        public static final int buy_button_style_small_7_3 = 2131952636;
        public static final int buy_button_style_small_7_3_pioneer = 2131952637;
        public static final int buy_button_style_small_7_3_pioneer_v2 = 2131952638;
        public static final int buy_button_style_small_8_2 = 2131952639;
        public static final int buy_button_style_small_auto_width = 2131952640;
        public static final int buy_button_style_small_auto_width_blue_text = 2131952641;
        public static final int buy_button_style_small_auto_width_pioneer = 2131952643;
        public static final int buy_button_style_small_auto_width_pioneer_v2 = 2131952644;
        public static final int buy_button_style_small_auto_width_red_text = 2131952645;
        public static final int cinemaList_address_schedules_intro = 2131952647;
        public static final int collapsedTitleText = 2131952649;
        public static final int combolist_button_style = 2131952650;
        public static final int combolist_hint_style = 2131952651;
        public static final int dialog_animation_style = 2131952654;
        public static final int expandedTitleText = 2131952657;
        public static final int film_detail_item_arrow_style = 2131952664;
        public static final int fullscreen_dialog_theme = 2131952666;
        public static final int fullscreen_dialogfragment_theme = 2131952667;
        public static final int gray_label_style_73 = 2131952668;
        public static final int h5_alpha_in_out_style = 2131952669;
        public static final int h5_noTitleTransBgDialogStyle = 2131952671;
        public static final int loading_style = 2131952681;
        public static final int loading_style_transparent = 2131952682;
        public static final int movie_toast = 2131952691;
        public static final int photo_picker_dialog_style = 2131952711;
        public static final int pic_translucent_dialog_style = 2131952714;
        public static final int pre_buy_button_style_small_7_3_pioneer = 2131952717;
        public static final int pre_buy_button_style_small_7_3_pioneer_v2 = 2131952718;
        public static final int pre_buy_button_style_small_auto_width_pioneer = 2131952719;
        public static final int pre_buy_button_style_small_auto_width_pioneer_v2 = 2131952720;
        public static final int presale_button_style_small = 2131952721;
        public static final int presale_button_style_small_7_3 = 2131952722;
        public static final int presale_button_style_small_8_2 = 2131952723;
        public static final int presale_button_style_small_auto_width = 2131952724;
        public static final int red_label_style = 2131952731;
        public static final int red_label_style_common_friend_tag_focused = 2131952732;
        public static final int round_dialog = 2131952735;
        public static final int share_dialog_theme = 2131952739;
        public static final int slide_in_out_bottom_anim = 2131952741;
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
        public static final int tpp_sub_button_style = 2131952787;
        public static final int transparent_activity = 2131952792;
        public static final int transparent_button_style = 2131952793;
        public static final int uik_imagesavechoice = 2131952795;
        public static final int uik_imagesavedialog = 2131952796;
        public static final int want_button_style_small = 2131952805;
        public static final int want_button_style_small_8_2 = 2131952806;
        public static final int want_button_style_small_pioneer = 2131952807;
        public static final int want_button_style_small_pioneer_v2 = 2131952808;
        public static final int want_done_button_style_small = 2131952809;
        public static final int want_done_button_style_small_pioneer = 2131952810;
        public static final int wanted_list_style = 2131952813;
        public static final int watch_film_button_style_small_7_3 = 2131952814;
        /**
         * The last value is 2131952815 = 0x7F1304AF, entry 1199, so the values span entries 3 to 1199
         * with gaps. The number of constants here is not that span, and no entry index in between is
         * known to exist.
         */
        public static final int watched_white_button_style_small = 2131952815;

        /**
         * The private constructor, together with the final class, means R$style is never instantiated
         * or subclassed. It exists only as a namespace for the constants above.
         */
        private style() {
        }
    }

    /**
     * Anim resources that the code reads. Each number is the one the same name holds in the other
     * R classes of the app (one resource table), else a free entry of the 0x7f01 range.
     */
    public static final class anim {
        public static final int loading_around = com.taobao.movie.android.R.anim.loading_around;
        public static final int slide_in_from_bottom_tpp = com.taobao.movie.android.R.anim.slide_in_from_bottom_tpp;
        public static final int slide_out_to_top_tpp = com.taobao.movie.android.R.anim.slide_out_to_top_tpp;

        private anim() {
        }
    }

    /**
     * Dimen resources that the code reads. Each number is the one the same name holds in the other
     * R classes of the app (one resource table), else a free entry of the 0x7f07 range.
     */
    public static final class dimen {
        public static final int badgeTextSize = 2131165184;
        public static final int bricks_preview_item_width = 2131165185;
        public static final int decoration_padding = 2131165186;
        public static final int home_page_movie_poster_corner_tpp = 2131165187;
        public static final int home_page_movie_poster_height_second_tpp = 2131165188;
        public static final int home_page_movie_poster_height_third_tpp = 2131165189;
        public static final int home_page_movie_poster_height_tpp = 2131165190;
        public static final int home_page_movie_poster_tag_text_size = 2131165191;
        public static final int home_page_movie_poster_width_pioneer = 2131165192;
        public static final int home_page_movie_poster_width_second_tpp = 2131165193;
        public static final int home_page_movie_poster_width_third_tpp = 2131165194;
        public static final int home_page_movie_poster_width_tpp = 2131165195;
        public static final int mark_margin_4 = 2131165604;
        public static final int mark_margin_8 = 2131165605;
        public static final int mark_padding_h = 2131165606;
        public static final int mark_padding_v = 2131165607;
        public static final int movie_poster_height = 2131165608;
        public static final int resource_size_12 = 2131165609;
        public static final int space_line_height = 2131165610;

        private dimen() {
        }
    }

    /**
     * Font resources that the code reads. Each number is the one the same name holds in the other
     * R classes of the app (one resource table), else a free entry of the 0x7f09 range.
     */
    public static final class font {
        public static final int icon_font = 2131296256;
        public static final int rubik_medium = 2131296257;

        private font() {
        }
    }

    /**
     * Layout resources that the code reads. Each number is the one the same name holds in the other
     * R classes of the app (one resource table), else a free entry of the 0x7f0d range.
     */
    public static final class layout {
        public static final int appstore_dialog = 2131558414;
        public static final int associate_film_view = 2131558415;
        public static final int badge_layout_default = 2131558417;
        public static final int bottom_action_sheet_layout = 2131558421;
        public static final int bottom_sheet_menu = 2131558422;
        public static final int bottom_sheet_menu_item = 2131558423;
        public static final int bricks_merch_item_layout = 2131558813;
        public static final int comment_expandable_textview = 2131558821;
        public static final int comment_report_dialog_view = 2131558822;
        public static final int common_bottom_slide_tips = 2131558824;
        public static final int common_choose_header_view = 2131558825;
        public static final int common_close_tips = 2131558826;
        public static final int common_combobutton = 2131558828;
        public static final int common_dialog = 2131558830;
        public static final int common_expandable_textview2v2 = 2131558832;
        public static final int common_expandable_tips_view = 2131558833;
        public static final int common_fragment_layout_loading = 2131558834;
        public static final int common_fragment_layout_loading_webp = 2131558835;
        public static final int common_fragment_layout_state_error = 2131558836;
        public static final int common_fragment_layout_state_no_data = 2131558837;
        public static final int common_fragment_layout_state_no_network = 2131558838;
        public static final int common_input_dialog = 2131558839;
        public static final int common_schedule_dateoff_view = 2131558840;
        public static final int common_schedule_pre_schedule_view = 2131558841;
        public static final int common_simple_tableview = 2131558842;
        public static final int common_tips_ratingbar = 2131558843;
        public static final int common_tips_view = 2131558844;
        public static final int common_title_mark_view = 2131558845;
        public static final int common_toast_image_text_dialog = 2131558846;
        public static final int common_toast_text_dialog = 2131558847;
        public static final int common_view_icon_text = 2131558848;
        public static final int common_warning_tips = 2131558849;
        public static final int common_widget_user_nick = 2131558850;
        public static final int common_widget_user_nick2_v2 = 2131558852;
        public static final int deletable_icon_tag_view = 2131558855;
        public static final int dialog_myfavor_mediaaccount_guide = 2131558861;
        public static final int feed_media_and_praise_layout = 2131558869;
        public static final int feed_relative_video_layout2 = 2131558871;
        public static final int film_comment_rule_tips = 2131558872;
        public static final int film_comment_rule_tips_v2 = 2131558873;
        public static final int film_detail_film_name_tips = 2131558874;
        public static final int film_image_player = 2131558875;
        public static final int film_image_player_new = 2131558876;
        public static final int guide_dialog_title_layout = 2131558880;
        public static final int half_solid_tag_view_layout = 2131558881;
        public static final int image_tag_view = 2131558883;
        public static final int image_tag_view_radius = 2131558884;
        public static final int item_home_movie_tab = 2131558886;
        public static final int item_page_loading_horizontal = 2131558887;
        public static final int item_page_loading_vertical = 2131558888;
        public static final int item_tpp_loading = 2131558889;
        public static final int layout_appbar = 2131558890;
        public static final int layout_bricks_preview_video = 2131558891;
        public static final int layout_combined_image = 2131558892;
        public static final int layout_film_item_adapter_danmaku_wall = 2131558893;
        public static final int layout_flash_red_packet = 2131558894;
        public static final int layout_home_movie_tabs = 2131558895;
        public static final int layout_progress_loading = 2131558897;
        public static final int layout_want_see_with_gift = 2131558898;
        public static final int listitem_exception = 2131558902;
        public static final int loading_view_layout = 2131558904;
        public static final int mid_action_sheet_item_layout = 2131558909;
        public static final int mid_action_sheet_layout = 2131558910;
        public static final int mo_alert_dialog_layout = 2131558912;
        public static final int mo_itemview_des_img_layout = 2131558913;
        public static final int mo_itemview_icon_des_layout = 2131558914;
        public static final int mo_itemview_normal_text_layout = 2131558915;
        public static final int mo_recyclerview_fragment = 2131558916;
        public static final int movie_empty_statemanage = 2131558918;
        public static final int movie_toast_view = 2131558920;
        public static final int mtoolbar = 2131558922;
        public static final int mute_bottom_layer = 2131558923;
        public static final int onearch_tab_layout_item_film_detail = 2131558926;
        public static final int oscar_common_comment_block = 2131558947;
        public static final int oscar_common_comment_tag_expand_view = 2131558948;
        public static final int oscar_common_comment_v2 = 2131558949;
        public static final int oscar_common_tag_v2 = 2131558950;
        public static final int oscar_film_derivation_item = 2131558963;
        public static final int oscar_film_derivation_item2 = 2131558964;
        public static final int oscar_film_detail_bottom_item_cms = 2131558965;
        public static final int picture_activity = 2131558990;
        public static final int picture_viewpager_fragment = 2131560583;
        public static final int popwindow_location_tip = 2131560612;
        public static final int pull_recyclerview_fragment = 2131560614;
        public static final int pull_refresh_fragment = 2131560615;
        public static final int pull_up_dialog_default_view = 2131560616;
        public static final int pull_up_dialog_view = 2131560617;
        public static final int pullrefresh_overview = 2131560618;
        public static final int rich_zoom_iamgeview = 2131560620;
        public static final int schedule_expandable_textview = 2131560623;
        public static final int score_distribute_reputation = 2131560625;
        public static final int search_toolbar = 2131560626;
        public static final int select_amount_view = 2131560628;
        public static final int simple_refresh_footer = 2131560630;
        public static final int text_icon_view = 2131561002;
        public static final int theme_expandable_textview = 2131561003;
        public static final int theme_multiple_image_view = 2131561004;
        public static final int ticket_activity_tag_view = 2131561006;
        public static final int tips_popup_window_left = 2131561007;
        public static final int tips_popup_window_mid = 2131561008;
        public static final int tips_popup_window_right = 2131561009;
        public static final int titlebar_custom = 2131561011;
        public static final int toast_transient_notification = 2131561012;
        public static final int tpp_generic_progress_dialog = 2131561018;
        public static final int tpp_generic_progress_dialog_pioneer = 2131561019;
        public static final int tpp_layout_queue_view_flipper = 2131561020;
        public static final int tpp_pull_refresh_fragment = 2131561021;
        public static final int tpp_pullrefresh_overview = 2131561022;
        public static final int user_nick_extra_view = 2131561127;
        public static final int video_tag_view_v2 = 2131561129;
        public static final int view_group_booking_member = 2131561130;
        public static final int view_movie_refresh_header = 2131561131;
        public static final int vip_promotion_tag_view = 2131561133;
        public static final int wanted_dialog = 2131561134;
        public static final int wanted_dialog_market_item = 2131561135;
        public static final int wanted_dialog_market_tips_item = 2131561136;
        public static final int wanted_dialog_marketing = 2131561137;
        public static final int wanted_normal_dialog_v2 = 2131561138;

        private layout() {
        }
    }

    /**
     * String resources that the code reads. Each number is the one the same name holds in the other
     * R classes of the app (one resource table), else a free entry of the 0x7f12 range.
     */
    public static final class string {
        public static final int action_can_not_call = 2131886115;
        public static final int camera_app_not_found_prompt = 2131886450;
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
        public static final int comment_delete = 2131886548;
        public static final int comment_edit_content_hint_high = 2131886556;
        public static final int comment_edit_content_hint_low = 2131886557;
        public static final int comment_reply_success = 2131886561;
        public static final int commonui_data_empty = 2131886588;
        public static final int commonui_exception = 2131886589;
        public static final int commonui_expand = 2131886590;
        public static final int commonui_unexpand = 2131886596;
        public static final int error_login_cancel = 2131886803;
        public static final int error_message_70003 = 2131886804;
        public static final int error_network_btn = 2131886805;
        public static final int error_system_failure = 2131886809;
        public static final int feed_film_comment_evaluation_1 = 2131886997;
        public static final int feed_film_comment_evaluation_2 = 2131886998;
        public static final int feed_film_comment_evaluation_3 = 2131886999;
        public static final int feed_film_comment_evaluation_4 = 2131887000;
        public static final int feed_film_comment_evaluation_5 = 2131887001;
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
        public static final int framework_pull_refresh = 2131887281;
        public static final int framework_release_refresh = 2131887282;
        public static final int framework_second = 2131887283;
        public static final int framework_second_guide_tip = 2131887284;
        public static final int framework_second_tip = 2131887285;
        public static final int friend_watch_num1 = 2131887287;
        public static final int friend_watch_num2 = 2131887288;
        public static final int group_booking_timer_text = 2131887305;
        public static final int icon_font_checked = 2131887382;
        public static final int icon_font_close_line = 2131887386;
        public static final int icon_font_down_small = 2131887396;
        public static final int icon_font_failed = 2131887400;
        public static final int icon_font_failed_90e = 2131887401;
        public static final int icon_font_loading = 2131887424;
        public static final int icon_font_mute_off = 2131887432;
        public static final int icon_font_mute_on = 2131887433;
        public static final int icon_font_right_small = 2131887455;
        public static final int icon_font_selected_no = 2131887463;
        public static final int icon_font_share = 2131887464;
        public static final int icon_font_success = 2131887479;
        public static final int icon_font_success_90d = 2131887480;
        public static final int icon_font_titlebar_back = 2131887490;
        public static final int icon_font_up_small = 2131887495;
        public static final int iconf_comment_down_arrow = 2131887530;
        public static final int iconf_comment_up_arrow = 2131887531;
        public static final int iconf_gif_icon = 2131887571;
        public static final int movie_known = 2131888484;
        public static final int movie_network_error = 2131888485;
        public static final int mycomment_want_can_buy = 2131888611;
        public static final int mycomment_want_done = 2131888612;
        public static final int mycomment_want_done2 = 2131888613;
        public static final int mycomment_want_no_opentime = 2131888614;
        public static final int mycomment_want_no_start = 2131888615;
        public static final int new_comment_success = 2131888629;
        public static final int no_remark = 2131888648;
        public static final int open_day_postfix = 2131888695;
        public static final int page_empty_text = 2131888900;
        public static final int permission_request_des_location = 2131888927;
        public static final int permission_request_des_location_in_search = 2131888928;
        public static final int permission_request_des_storage_savepic = 2131888929;
        public static final int permission_request_des_storage_selectedpic = 2131888930;
        public static final int permission_request_title_calender = 2131888932;
        public static final int permission_request_title_camera = 2131888933;
        public static final int permission_request_title_location = 2131888935;
        public static final int permission_request_title_storage = 2131888936;
        public static final int pic_index_num = 2131888948;
        public static final int pictureviewpage_release_goto_commentdetail = 2131888951;
        public static final int pictureviewpage_scroll_to_commentdetail = 2131888952;
        public static final int save_image_fail = 2131889277;
        public static final int save_image_success = 2131889278;
        public static final int share_capture_not_support = 2131889355;
        public static final int srl_footer_failed = 2131889398;
        public static final int srl_footer_finish = 2131889399;
        public static final int srl_footer_loading = 2131889400;
        public static final int srl_footer_nothing = 2131889401;
        public static final int srl_footer_pulling = 2131889402;
        public static final int srl_footer_refreshing = 2131889403;
        public static final int srl_footer_release = 2131889404;
        public static final int statemanager_network_error = 2131889414;
        public static final int sys_notify_setting_guide_tip_normal = 2131889444;
        public static final int sys_notify_setting_guide_tip_reply = 2131889445;
        public static final int sys_notify_setting_guide_tip_wanted = 2131889446;
        public static final int tag_film_detail_page_recyclerview = 2131889459;
        public static final int tpp_cancel = 2131889580;
        public static final int tpp_confirm = 2131889582;
        public static final int want_dialog_btn = 2131889774;
        public static final int want_title = 2131889780;

        private string() {
        }
    }

    /**
     * Styleables that the code reads: each array holds its attribute ids in ascending order and each
     * index field is the position of its attribute in that array.
     */
    public static final class styleable {
        public static final int[] Appbar = { 0x7f040235, 0x7f04032f, 0x7f0403a7, 0x7f040528, 0x7f040529, 0x7f04052a, 0x7f04052b, 0x7f04052c, 0x7f04052d, 0x7f04052e, 0x7f04052f, 0x7f040530, 0x7f040531, 0x7f04055d, 0x7f040586, 0x7f0406dc, 0x7f04071f, 0x7f040720, 0x7f040721, 0x7f040722, 0x7f0407f4, 0x7f0407f6, 0x7f0408dc };
        public static final int Appbar_content_height = 0;
        public static final int Appbar_fit_window = 1;
        public static final int Appbar_home_appbar = 2;
        public static final int Appbar_menu1_icon_font = 3;
        public static final int Appbar_menu1_overlay_text = 4;
        public static final int Appbar_menu1_overlay_text_color = 5;
        public static final int Appbar_menu1_overlay_top_margin = 6;
        public static final int Appbar_menu1_show = 7;
        public static final int Appbar_menu2_icon_font = 8;
        public static final int Appbar_menu2_overlay_text = 9;
        public static final int Appbar_menu2_overlay_text_color = 10;
        public static final int Appbar_menu2_overlay_top_margin = 11;
        public static final int Appbar_menu2_show = 12;
        public static final int Appbar_mode_enum = 13;
        public static final int Appbar_navigation_back = 14;
        public static final int Appbar_search_view_hint = 15;
        public static final int Appbar_show_divider = 16;
        public static final int Appbar_show_elevation = 17;
        public static final int Appbar_show_license = 18;
        public static final int Appbar_show_navigation = 19;
        public static final int Appbar_style_enum = 20;
        public static final int Appbar_sub_title = 21;
        public static final int Appbar_title = 22;
        public static final int[] AppbarLayoutBehavior = { 0x7f0401a4 };
        public static final int AppbarLayoutBehavior_childViewId = 0;
        public static final int[] ClassicsFooter = { 0x7f0407ba, 0x7f0407bb, 0x7f0407bc, 0x7f0407bd, 0x7f0407be, 0x7f0407bf, 0x7f0407c0, 0x7f0407c3 };
        public static final int ClassicsFooter_srlTextFailed = 0;
        public static final int ClassicsFooter_srlTextFinish = 1;
        public static final int ClassicsFooter_srlTextLoading = 2;
        public static final int ClassicsFooter_srlTextNothing = 3;
        public static final int ClassicsFooter_srlTextPulling = 4;
        public static final int ClassicsFooter_srlTextRefreshing = 5;
        public static final int ClassicsFooter_srlTextRelease = 6;
        public static final int ClassicsFooter_srlTextSizeTitle = 7;
        public static final int[] ComboButton = { 0x7f040219, 0x7f04021a, 0x7f04021b, 0x7f04021c };
        public static final int ComboButton_combobutton_icon_default = 0;
        public static final int ComboButton_combobutton_icon_selected = 1;
        public static final int ComboButton_combobutton_text = 2;
        public static final int ComboButton_combobutton_text_color = 3;
        public static final int[] CornerTagTextView = { 0x7f04085b, 0x7f04085c, 0x7f04085d, 0x7f04085e, 0x7f04085f, 0x7f040860 };
        public static final int CornerTagTextView_tag_background_color = 0;
        public static final int CornerTagTextView_tag_corner_orientation = 1;
        public static final int CornerTagTextView_tag_margin_corner_dp = 2;
        public static final int CornerTagTextView_tag_text = 3;
        public static final int CornerTagTextView_tag_text_color = 4;
        public static final int CornerTagTextView_tag_text_size_dp = 5;
        public static final int[] DeletableIconTagView = { 0x7f0402c0, 0x7f0402c1, 0x7f0402c2 };
        public static final int DeletableIconTagView_dit_color = 0;
        public static final int DeletableIconTagView_dit_hint = 1;
        public static final int DeletableIconTagView_dit_iconfont = 2;
        public static final int[] DivideView = { 0x7f0402c3 };
        public static final int DivideView_divide_color = 0;
        public static final int[] ExpandableTextView = { 0x7f040045, 0x7f0401e4, 0x7f040306, 0x7f040307, 0x7f0404af, 0x7f040513 };
        public static final int ExpandableTextView_animDuration = 0;
        public static final int ExpandableTextView_collapsedLines = 1;
        public static final int ExpandableTextView_exp_textSize = 3;
        public static final int ExpandableTextView_lineSpacingExtra = 4;
        public static final int ExpandableTextView_maxCollapsedLines = 5;
        public static final int[] GifSafeQueueViewFlipper = { 0x7f040259, 0x7f04032c, 0x7f040339, 0x7f0406dd, 0x7f0408a5 };
        public static final int GifSafeQueueViewFlipper_customLayout = 0;
        public static final int GifSafeQueueViewFlipper_firstPostWidth = 1;
        public static final int GifSafeQueueViewFlipper_flipperCornerSize = 2;
        public static final int GifSafeQueueViewFlipper_secondPostWidth = 3;
        public static final int GifSafeQueueViewFlipper_thirdPostWidth = 4;
        public static final int[] HollowTextView = { 0x7f0403a4 };
        public static final int HollowTextView_hollow_background = 0;
        public static final int[] MSimpleTableView = { 0x7f040851, 0x7f040852, 0x7f040853, 0x7f040854, 0x7f040855, 0x7f040856, 0x7f040857, 0x7f040858, 0x7f040859, 0x7f04085a };
        public static final int MSimpleTableView_tableview_left_image = 0;
        public static final int MSimpleTableView_tableview_left_subtext = 1;
        public static final int MSimpleTableView_tableview_left_subtext_color = 2;
        public static final int MSimpleTableView_tableview_left_subtext_size = 3;
        public static final int MSimpleTableView_tableview_left_text = 4;
        public static final int MSimpleTableView_tableview_left_text_color = 5;
        public static final int MSimpleTableView_tableview_left_text_size = 6;
        public static final int MSimpleTableView_tableview_right_text = 7;
        public static final int MSimpleTableView_tableview_right_text_color = 8;
        public static final int MSimpleTableView_tableview_right_text_size = 9;
        public static final int[] MarkView = { 0x7f0404e1, 0x7f0404e2, 0x7f0404e3, 0x7f0404e4, 0x7f0404e5, 0x7f0404e6, 0x7f040518, 0x7f040870, 0x7f04088e, 0x7f04089a };
        public static final int MarkView_markBackgroundColor = 0;
        public static final int MarkView_markColor = 1;
        public static final int MarkView_markMarging = 2;
        public static final int MarkView_markPadding_Horizontal = 3;
        public static final int MarkView_markPadding_Vertical = 4;
        public static final int MarkView_markSize = 5;
        public static final int MarkView_maxLines = 6;
        public static final int MarkView_text = 7;
        public static final int MarkView_textColor = 8;
        public static final int MarkView_textSize = 9;
        public static final int[] MaterialTabItem = { 0x01010002, 0x010100f2, 0x0101014f };
        public static final int MaterialTabItem_android_icon = 0;
        public static final int MaterialTabItem_android_layout = 1;
        public static final int MaterialTabItem_android_text = 2;
        public static final int[] MaxHeightRecycleView = { 0x7f040514 };
        public static final int MaxHeightRecycleView_maxHeight = 0;
        public static final int[] MoCardTextView = { 0x7f040547, 0x7f040548, 0x7f040549, 0x7f04054a, 0x7f04054b, 0x7f04054c, 0x7f04054d, 0x7f04054e, 0x7f040554, 0x7f040555, 0x7f040556 };
        public static final int MoCardTextView_mocard_background_color = 0;
        public static final int MoCardTextView_mocard_background_radius = 1;
        public static final int MoCardTextView_mocard_background_radius_leftbottom = 2;
        public static final int MoCardTextView_mocard_background_radius_lefttop = 3;
        public static final int MoCardTextView_mocard_background_radius_rightbottom = 4;
        public static final int MoCardTextView_mocard_background_radius_righttop = 5;
        public static final int MoCardTextView_mocard_linear_gradient_end = 6;
        public static final int MoCardTextView_mocard_linear_gradient_start = 7;
        public static final int MoCardTextView_mocard_stroke_color = 8;
        public static final int MoCardTextView_mocard_stroke_style = 9;
        public static final int MoCardTextView_mocard_stroke_width = 10;
        public static final int[] MoCardView = { 0x7f040547, 0x7f040548, 0x7f040549, 0x7f04054a, 0x7f04054b, 0x7f04054c, 0x7f04054d, 0x7f04054e, 0x7f04054f, 0x7f040550, 0x7f040551, 0x7f040552, 0x7f040553, 0x7f040554, 0x7f040555, 0x7f040556 };
        public static final int MoCardView_mocard_background_color = 0;
        public static final int MoCardView_mocard_background_radius = 1;
        public static final int MoCardView_mocard_background_radius_leftbottom = 2;
        public static final int MoCardView_mocard_background_radius_lefttop = 3;
        public static final int MoCardView_mocard_background_radius_rightbottom = 4;
        public static final int MoCardView_mocard_background_radius_righttop = 5;
        public static final int MoCardView_mocard_linear_gradient_end = 6;
        public static final int MoCardView_mocard_linear_gradient_start = 7;
        public static final int MoCardView_mocard_model = 8;
        public static final int MoCardView_mocard_shadow_color = 9;
        public static final int MoCardView_mocard_shadow_offx = 10;
        public static final int MoCardView_mocard_shadow_offy = 11;
        public static final int MoCardView_mocard_shadow_radius = 12;
        public static final int MoCardView_mocard_stroke_color = 13;
        public static final int MoCardView_mocard_stroke_style = 14;
        public static final int MoCardView_mocard_stroke_width = 15;
        public static final int[] MoLoadStateView = { 0x7f0402b9, 0x7f0402ba, 0x7f0402bb, 0x7f0403ab, 0x7f0403be, 0x7f0403bf, 0x7f0403c0, 0x7f0403c1, 0x7f0403c2, 0x7f0403c3, 0x7f0403c4, 0x7f0403c5, 0x7f04048d, 0x7f04049c };
        public static final int MoLoadStateView_des = 0;
        public static final int MoLoadStateView_des_textcolor = 1;
        public static final int MoLoadStateView_des_textsize = 2;
        public static final int MoLoadStateView_icon = 3;
        public static final int MoLoadStateView_icon_height = 4;
        public static final int MoLoadStateView_icon_loading = 5;
        public static final int MoLoadStateView_icon_loadover = 6;
        public static final int MoLoadStateView_icon_width = 7;
        public static final int MoLoadStateView_iconfont = 8;
        public static final int MoLoadStateView_iconfont_loading = 9;
        public static final int MoLoadStateView_iconfont_loadover = 10;
        public static final int MoLoadStateView_iconfont_size = 11;
        public static final int MoLoadStateView_layout_innerpadding = 12;
        public static final int MoLoadStateView_layout_type = 13;
        public static final int[] MovieRatingBar = { 0x7f04063a, 0x7f0407ca, 0x7f0407cb, 0x7f0407cc, 0x7f0407cd, 0x7f0407cf, 0x7f0407d0, 0x7f0407d1, 0x7f0408f8 };
        public static final int MovieRatingBar_rating = 0;
        public static final int MovieRatingBar_starEmpty = 1;
        public static final int MovieRatingBar_starFill = 2;
        public static final int MovieRatingBar_starHalf = 3;
        public static final int MovieRatingBar_starMax = 4;
        public static final int MovieRatingBar_star_height = 5;
        public static final int MovieRatingBar_star_padding = 6;
        public static final int MovieRatingBar_star_width = 7;
        public static final int MovieRatingBar_touchable = 8;
        public static final int[] OneTabLayout = { 0x7f0403d7, 0x7f0403e3 };
        public static final int OneTabLayout_indicatorHeight = 0;
        public static final int OneTabLayout_indicatorWidth = 1;
        public static final int[] RoundedTextView = { 0x7f040081, 0x7f0403d0, 0x7f0405bb, 0x7f0405bc, 0x7f040677, 0x7f040678, 0x7f040679, 0x7f04089c };
        public static final int RoundedTextView_background_color = 0;
        public static final int RoundedTextView_includeFontPadding = 1;
        public static final int RoundedTextView_padding_horizontal = 2;
        public static final int RoundedTextView_padding_vertical = 3;
        public static final int RoundedTextView_round_radius = 4;
        public static final int RoundedTextView_round_radius_unit = 5;
        public static final int RoundedTextView_round_type = 6;
        public static final int RoundedTextView_text_color = 7;
        public static final int[] ScrollBarView = { 0x7f040074, 0x7f04036e, 0x7f0404a1, 0x7f04063e, 0x7f04065a };
        public static final int ScrollBarView_backColor = 0;
        public static final int ScrollBarView_foreColor = 1;
        public static final int ScrollBarView_leftCornerRadius = 2;
        public static final int ScrollBarView_ratio = 3;
        public static final int ScrollBarView_rightCornerRadius = 4;
        public static final int[] ScrollingBehavior = { 0x7f04005a, 0x7f040587, 0x7f0405c1, 0x7f0405c2, 0x7f0405d5, 0x7f0407eb, 0x7f04093e };
        public static final int ScrollingBehavior_appbarId = 0;
        public static final int ScrollingBehavior_needAppbarOffset = 1;
        public static final int ScrollingBehavior_parallaxMultiplier = 2;
        public static final int ScrollingBehavior_parallaxViewId = 3;
        public static final int ScrollingBehavior_pinViewId = 4;
        public static final int ScrollingBehavior_stickyViewId = 5;
        public static final int ScrollingBehavior_underAppbar = 6;
        public static final int[] ShapeView = { 0x7f0406f8, 0x7f0406f9, 0x7f0406fa, 0x7f0406fb, 0x7f0406fc, 0x7f0406fd, 0x7f0406fe, 0x7f0406ff, 0x7f040700, 0x7f040701, 0x7f040702, 0x7f040703, 0x7f040704 };
        public static final int ShapeView_shape_gradientOrientation = 0;
        public static final int ShapeView_shape_gradient_centerColor = 1;
        public static final int ShapeView_shape_gradient_endColor = 2;
        public static final int ShapeView_shape_gradient_startColor = 3;
        public static final int ShapeView_shape_radius = 4;
        public static final int ShapeView_shape_radius_leftbottom = 5;
        public static final int ShapeView_shape_radius_lefttop = 6;
        public static final int ShapeView_shape_radius_rightbottom = 7;
        public static final int ShapeView_shape_radius_righttop = 8;
        public static final int ShapeView_shape_solidColor = 9;
        public static final int ShapeView_shape_strokeColor = 10;
        public static final int ShapeView_shape_strokeWidth = 11;
        public static final int ShapeView_shape_type = 12;
        public static final int[] SimpleProgressFooter = {  };
        public static final int[] arcImageView = { 0x7f04005d };
        public static final int arcImageView_arcHeight = 0;
        public static final int[] badgeView = { 0x7f04098c };
        public static final int badgeView_widgetId = 0;
        public static final int[] imagesize = { 0x7f0403ca, 0x7f0403ce };
        public static final int imagesize_imageHeight = 0;
        public static final int imagesize_imageWidth = 1;

        private styleable() {
        }
    }
}
