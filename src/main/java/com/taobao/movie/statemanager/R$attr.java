package com.taobao.movie.statemanager;

/**
 * Attribute resource ids. Values rise in field name order, and each one used by R$styleable must
 * equal the entry there, because the styleable indices depend on that order.
 */
public final class R$attr {
    public static final int actualImageResource = 2130968620;
    public static final int actualImageScaleType = 2130968621;
    public static final int actualImageUri = 2130968622;
    public static final int backgroundImage = 2130968695;
    public static final int fadeDuration = 2130969374;
    public static final int failureImage = 2130969376;
    public static final int failureImageScaleType = 2130969377;
    public static final int isForcedShowErrorImg = 2130969589;
    public static final int layoutManager = 2130969674;
    public static final int overlayImage = 2130970034;
    public static final int placeholderImage = 2130970072;
    public static final int placeholderImageScaleType = 2130970073;
    public static final int pressedStateOverlayImage = 2130970089;
    public static final int progressBarAutoRotateInterval = 2130970102;
    public static final int progressBarImage = 2130970103;
    public static final int progressBarImageScaleType = 2130970104;
    public static final int retryImage = 2130970197;
    public static final int retryImageScaleType = 2130970198;
    public static final int reverseLayout = 2130970199;
    public static final int roundAsCircle = 2130970214;
    public static final int roundBottomEnd = 2130970215;
    public static final int roundBottomLeft = 2130970216;
    public static final int roundBottomRight = 2130970217;
    public static final int roundBottomStart = 2130970218;
    public static final int roundTopEnd = 2130970220;
    public static final int roundTopLeft = 2130970221;
    public static final int roundTopRight = 2130970222;
    public static final int roundTopStart = 2130970223;
    public static final int roundWithOverlayColor = 2130970224;
    public static final int roundedCornerRadius = 2130970234;
    public static final int roundingBorderColor = 2130970235;
    public static final int roundingBorderPadding = 2130970236;
    public static final int roundingBorderWidth = 2130970237;
    public static final int spanCount = 2130970455;
    public static final int stackFromEnd = 2130970566;
    public static final int statemanager_button_style = 2130970589;
    public static final int statemanager_empty_layout = 2130970590;
    /**
     * Declared blank final and set in the static block below, so unlike most neighbours it is not
     * a compile-time constant. javac does not inline it into other classes, and it cannot be a
     * switch case label. The same holds for statemanager_loading_layout.
     */
    public static final int statemanager_error_layout;
    public static final int statemanager_hint_style = 2130970592;
    public static final int statemanager_image_style = 2130970593;
    public static final int statemanager_loading_layout;
    public static final int statemanager_loading_style = 2130970595;
    public static final int statemanager_subhint_style = 2130970596;
    public static final int statemanager_view_style = 2130970597;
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
    public static final int uik_topLeftRadius = 2130970939;
    public static final int uik_topRightRadius = 2130970940;
    public static final int uik_when_null_clear_img = 2130970941;
    public static final int viewAspectRatio = 2130970995;

    static {
        // Each blank final must be assigned exactly once here; dropping either assignment is a
        // compile error.
        statemanager_error_layout = 2130970591;
        statemanager_loading_layout = 2130970594;
    }

    /**
     * Private so the class cannot be instantiated; it only holds constants.
     */
    private R$attr() {
    }
}
