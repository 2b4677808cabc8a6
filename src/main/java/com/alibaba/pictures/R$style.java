package com.alibaba.pictures;

/**
 * Holds the integer IDs of style resources, one public constant per style. Callers pass these
 * values to platform and library calls that take a style ID. The class is final and its only
 * constructor is private, so it is used only through its static fields. Fields are sorted by name,
 * not by value. A field's neighbours therefore say nothing about its own ID.
 */
public final class R$style {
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
    private R$style() {
    }
}
