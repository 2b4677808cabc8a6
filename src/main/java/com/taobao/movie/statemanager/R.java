package com.taobao.movie.statemanager;

public final class R {
    /**
     * Attribute resource ids. Values rise in field name order, and each one used by R$styleable must
     * equal the entry there, because the styleable indices depend on that order.
     */
    public static final class attr {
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
        private attr() {
        }
    }

    /**
     * Boolean resource ids; this is a holder with no instances.
     */
    public static final class bool {
        public static final int alihacore_test = 2131034114;
        public static final int tbrest_test = 2131034123;

        private bool() {
        }
    }

    /**
     * Color resource ids, not colors. Resolve them through Resources to get the value.
     */
    public static final class color {
        public static final int statemanager_dark = 2131101002;
        public static final int statemanager_light = 2131101003;
        public static final int uik_A_orange = 2131101146;
        public static final int uik_choice_divider = 2131101147;
        public static final int uik_dialog_bg = 2131101148;
        public static final int uik_text_color = 2131101151;

        private color() {
        }
    }

    /**
     * Dimension resource ids, not pixel sizes. Resolve them through Resources to get the dimension,
     * since the int is only a handle.
     */
    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165601;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165602;
        public static final int item_touch_helper_swipe_escape_velocity = 2131165603;
        public static final int uik_choice_height = 2131166280;
        public static final int uik_choice_padding = 2131166281;
        public static final int uik_choice_text_size = 2131166282;
        public static final int uik_choice_width = 2131166283;
        public static final int uik_divider_height = 2131166284;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int movie_loading1 = 2131233708;
        public static final int movie_loading2 = 2131233709;
        public static final int movie_loading3 = 2131233710;
        public static final int movie_loading4 = 2131233711;
        public static final int statemanager_btn = 2131234732;
        public static final int statemanager_btn_default = 2131234733;
        public static final int statemanager_btn_pressed = 2131234734;
        public static final int statemanager_button_text_color = 2131234735;
        /**
         * Set in the static block rather than inline, so it is not a compile-time constant and cannot
         * be a switch case label.
         */
        public static final int statemanager_loading;
        public static final int uik_imagesave_btn = 2131234957;

        static {
            statemanager_loading = 2131234739;
        }

        private drawable() {
        }
    }

    public static final class id {
        public static final int center = 2131363056;
        public static final int centerCrop = 2131363058;
        public static final int centerInside = 2131363059;
        public static final int divider = 2131364038;
        public static final int fitBottomStart = 2131364583;
        public static final int fitCenter = 2131364584;
        public static final int fitEnd = 2131364585;
        public static final int fitHeight = 2131364586;
        public static final int fitStart = 2131364587;
        public static final int fitWidth = 2131364589;
        public static final int fitXY = 2131364590;
        public static final int focusCrop = 2131364739;
        public static final int image_choice = 2131365794;
        public static final int item_touch_helper_previous_elevation = 2131366032;
        public static final int none = 2131367226;
        public static final int roundRectShape = 2131368744;
        public static final int roundShape = 2131368745;
        /**
         * The seven statemanager ids are blank finals set in the static block, so they are read at
         * class load instead of being inlined, and none can be a switch case label.
         * R$id.statemanager_loading holds a different value from the same name in R$drawable and
         * R$layout.
         */
        public static final int statemanager_button;
        public static final int statemanager_hint;
        public static final int statemanager_img;
        public static final int statemanager_loading;
        public static final int statemanager_right_button;
        public static final int statemanager_subhint;
        public static final int statemanager_top_holder;

        static {
            statemanager_button = 2131369532;
            statemanager_hint = 2131369533;
            statemanager_img = 2131369534;
            statemanager_loading = 2131369536;
            statemanager_right_button = 2131369538;
            statemanager_subhint = 2131369539;
            statemanager_top_holder = 2131369540;
        }

        private id() {
        }
    }

    public static final class layout {
        /**
         * These three are assigned in the static block, so javac does not fold them into callers as
         * constants.
         */
        public static final int statemanager_empty;
        public static final int statemanager_error;
        public static final int statemanager_loading;
        public static final int uik_choice_divider = 2131561123;
        public static final int uik_image_save_choice = 2131561124;
        public static final int uik_image_save_dialog = 2131561125;

        static {
            statemanager_empty = 2131560990;
            statemanager_error = 2131560991;
            statemanager_loading = 2131560999;
        }

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886376;
        /**
         * Four of these strings are blank finals assigned below. statemanager_network_error_404 is the
         * only statemanager entry initialised inline, and so the only one usable as a switch case
         * label.
         */
        public static final int statemanager_network_error;
        public static final int statemanager_network_error_404 = 2131889415;
        public static final int statemanager_network_error_404_subtitle;
        public static final int statemanager_refresh;
        public static final int statemanager_unknown_error;
        public static final int uik_save_image = 2131889618;
        public static final int uik_save_image_fail = 2131889619;
        public static final int uik_save_image_fail_full = 2131889620;
        public static final int uik_save_image_fail_get = 2131889621;
        public static final int uik_save_image_success = 2131889622;
        public static final int uik_see_origin = 2131889623;

        static {
            statemanager_network_error = 2131889414;
            statemanager_network_error_404_subtitle = 2131889416;
            statemanager_refresh = 2131889417;
            statemanager_unknown_error = 2131889418;
        }

        private string() {
        }
    }

    /**
     * Style ids whose names match attributes in R$attr. The two sets hold different values, for
     * example 2131952746 here against 2130970589 there, so they are not interchangeable.
     */
    public static final class style {
        public static final int statemanager_button_style = 2131952746;
        public static final int statemanager_hint_style = 2131952747;
        public static final int statemanager_image_style = 2131952748;
        public static final int statemanager_loading_style = 2131952749;
        public static final int statemanager_subhint_style = 2131952750;
        public static final int statemanager_view_style = 2131952751;
        public static final int uik_imagesavechoice = 2131952795;
        public static final int uik_imagesavedialog = 2131952796;

        private style() {
        }
    }

    /**
     * Each int[] lists attribute ids in ascending order, and each Name_attr constant is that
     * attribute's index into the array, as used with the TypedArray returned by
     * obtainStyledAttributes. Reordering or inserting into an array without renumbering its index
     * constants makes every read land on the wrong attribute.
     */
    public static final class styleable {
        /**
         * For example, FeatureNameSpace[0] is 2130970898, which equals R$attr.uik_autoScaleFeature, so
         * FeatureNameSpace_uik_autoScaleFeature is 0. R$attr.uik_auto_release_image (2130970899) sits
         * between two of these values numerically but is not in this array; it belongs to
         * ImageLoadFeature instead.
         */
        public static final int[] FeatureNameSpace = {2130970898, 2130970900, 2130970903, 2130970904, 2130970905, 2130970906, 2130970908, 2130970911, 2130970912, 2130970913, 2130970914, 2130970915, 2130970918, 2130970919, 2130970920, 2130970921, 2130970922, 2130970923, 2130970926, 2130970927, 2130970928};
        public static final int FeatureNameSpace_uik_autoScaleFeature = 0;
        public static final int FeatureNameSpace_uik_binaryPageFeature = 1;
        public static final int FeatureNameSpace_uik_bounceScrollFeature = 2;
        public static final int FeatureNameSpace_uik_cellAnimatorFeature = 3;
        public static final int FeatureNameSpace_uik_clickDrawableMaskFeature = 4;
        public static final int FeatureNameSpace_uik_clickViewMaskFeature = 5;
        public static final int FeatureNameSpace_uik_dragToRefreshFeature = 6;
        public static final int FeatureNameSpace_uik_imageShapeFeature = 7;
        public static final int FeatureNameSpace_uik_imagesavefeature = 8;
        public static final int FeatureNameSpace_uik_parallaxScrollFeature = 9;
        public static final int FeatureNameSpace_uik_pencilShapeFeature = 10;
        public static final int FeatureNameSpace_uik_pinnedHeaderFeature = 11;
        public static final int FeatureNameSpace_uik_pullToRefreshFeature = 12;
        public static final int FeatureNameSpace_uik_ratioFeature = 13;
        public static final int FeatureNameSpace_uik_recyclerCellAnimatorFeature = 14;
        public static final int FeatureNameSpace_uik_rotateFeature = 15;
        public static final int FeatureNameSpace_uik_roundFeature = 16;
        public static final int FeatureNameSpace_uik_roundRectFeature = 17;
        public static final int FeatureNameSpace_uik_smoothRecyclerScrollFeature = 18;
        public static final int FeatureNameSpace_uik_smoothScrollFeature = 19;
        public static final int FeatureNameSpace_uik_stickyScrollFeature = 20;
        /**
         * Length 30, so valid indices run from 0 to 29. GenericDraweeHierarchy_fadeDuration = 2
         * selects 2130969374, which is R$attr.fadeDuration.
         */
        public static final int[] GenericDraweeHierarchy = {2130968621, 2130968695, 2130969374, 2130969376, 2130969377, 2130969589, 2130970034, 2130970072, 2130970073, 2130970089, 2130970102, 2130970103, 2130970104, 2130970197, 2130970198, 2130970214, 2130970215, 2130970216, 2130970217, 2130970218, 2130970220, 2130970221, 2130970222, 2130970223, 2130970224, 2130970234, 2130970235, 2130970236, 2130970237, 2130970995};
        public static final int GenericDraweeHierarchy_actualImageScaleType = 0;
        public static final int GenericDraweeHierarchy_backgroundImage = 1;
        public static final int GenericDraweeHierarchy_fadeDuration = 2;
        public static final int GenericDraweeHierarchy_failureImage = 3;
        public static final int GenericDraweeHierarchy_failureImageScaleType = 4;
        public static final int GenericDraweeHierarchy_isForcedShowErrorImg = 5;
        public static final int GenericDraweeHierarchy_overlayImage = 6;
        public static final int GenericDraweeHierarchy_placeholderImage = 7;
        public static final int GenericDraweeHierarchy_placeholderImageScaleType = 8;
        public static final int GenericDraweeHierarchy_pressedStateOverlayImage = 9;
        public static final int GenericDraweeHierarchy_progressBarAutoRotateInterval = 10;
        public static final int GenericDraweeHierarchy_progressBarImage = 11;
        public static final int GenericDraweeHierarchy_progressBarImageScaleType = 12;
        public static final int GenericDraweeHierarchy_retryImage = 13;
        public static final int GenericDraweeHierarchy_retryImageScaleType = 14;
        public static final int GenericDraweeHierarchy_roundAsCircle = 15;
        public static final int GenericDraweeHierarchy_roundBottomEnd = 16;
        public static final int GenericDraweeHierarchy_roundBottomLeft = 17;
        public static final int GenericDraweeHierarchy_roundBottomRight = 18;
        public static final int GenericDraweeHierarchy_roundBottomStart = 19;
        public static final int GenericDraweeHierarchy_roundTopEnd = 20;
        public static final int GenericDraweeHierarchy_roundTopLeft = 21;
        public static final int GenericDraweeHierarchy_roundTopRight = 22;
        public static final int GenericDraweeHierarchy_roundTopStart = 23;
        public static final int GenericDraweeHierarchy_roundWithOverlayColor = 24;
        public static final int GenericDraweeHierarchy_roundedCornerRadius = 25;
        public static final int GenericDraweeHierarchy_roundingBorderColor = 26;
        public static final int GenericDraweeHierarchy_roundingBorderPadding = 27;
        public static final int GenericDraweeHierarchy_roundingBorderWidth = 28;
        public static final int GenericDraweeHierarchy_viewAspectRatio = 29;
        /**
         * Seven entries, indices 0 to 6. ImageLoadFeature_uik_skip_auto_size = 5 selects 2130970925,
         * which is R$attr.uik_skip_auto_size.
         */
        public static final int[] ImageLoadFeature = {2130970899, 2130970909, 2130970910, 2130970916, 2130970917, 2130970925, 2130970941};
        public static final int ImageLoadFeature_uik_auto_release_image = 0;
        public static final int ImageLoadFeature_uik_error_background = 1;
        public static final int ImageLoadFeature_uik_fade_in = 2;
        public static final int ImageLoadFeature_uik_place_hold_background = 3;
        public static final int ImageLoadFeature_uik_place_hold_foreground = 4;
        public static final int ImageLoadFeature_uik_skip_auto_size = 5;
        public static final int ImageLoadFeature_uik_when_null_clear_img = 6;
        /**
         * uik_cornerRadius has index 2 because its id 2130970907 sorts between the two bottom radii
         * and uik_shapeType. Array order follows id order, not name order.
         */
        public static final int[] ImageShapeFeature = {2130970901, 2130970902, 2130970907, 2130970924, 2130970929, 2130970930, 2130970931, 2130970939, 2130970940};
        public static final int ImageShapeFeature_uik_bottomLeftRadius = 0;
        public static final int ImageShapeFeature_uik_bottomRightRadius = 1;
        public static final int ImageShapeFeature_uik_cornerRadius = 2;
        public static final int ImageShapeFeature_uik_shapeType = 3;
        public static final int ImageShapeFeature_uik_strokeColor = 4;
        public static final int ImageShapeFeature_uik_strokeEnable = 5;
        public static final int ImageShapeFeature_uik_strokeWidth = 6;
        public static final int ImageShapeFeature_uik_topLeftRadius = 7;
        public static final int ImageShapeFeature_uik_topRightRadius = 8;
        /**
         * MoImageView repeats most GenericDraweeHierarchy attributes, but at different indices, so
         * constants from one must never index the other. For example, fadeDuration is 2 there and 4
         * here. Length 34, indices 0 to 33.
         */
        public static final int[] MoImageView = {2130968620, 2130968621, 2130968622, 2130968695, 2130969374, 2130969376, 2130969377, 2130969589, 2130970034, 2130970072, 2130970073, 2130970089, 2130970102, 2130970103, 2130970104, 2130970155, 2130970197, 2130970198, 2130970214, 2130970215, 2130970216, 2130970217, 2130970218, 2130970220, 2130970221, 2130970222, 2130970223, 2130970224, 2130970234, 2130970235, 2130970236, 2130970237, 2130970949, 2130970995};
        public static final int MoImageView_actualImageResource = 0;
        public static final int MoImageView_actualImageScaleType = 1;
        public static final int MoImageView_actualImageUri = 2;
        public static final int MoImageView_backgroundImage = 3;
        public static final int MoImageView_fadeDuration = 4;
        public static final int MoImageView_failureImage = 5;
        public static final int MoImageView_failureImageScaleType = 6;
        public static final int MoImageView_isForcedShowErrorImg = 7;
        public static final int MoImageView_overlayImage = 8;
        public static final int MoImageView_placeholderImage = 9;
        public static final int MoImageView_placeholderImageScaleType = 10;
        public static final int MoImageView_pressedStateOverlayImage = 11;
        public static final int MoImageView_progressBarAutoRotateInterval = 12;
        public static final int MoImageView_progressBarImage = 13;
        public static final int MoImageView_progressBarImageScaleType = 14;
        public static final int MoImageView_radiusClipModel = 15;
        public static final int MoImageView_retryImage = 16;
        public static final int MoImageView_retryImageScaleType = 17;
        public static final int MoImageView_roundAsCircle = 18;
        public static final int MoImageView_roundBottomEnd = 19;
        public static final int MoImageView_roundBottomLeft = 20;
        public static final int MoImageView_roundBottomRight = 21;
        public static final int MoImageView_roundBottomStart = 22;
        public static final int MoImageView_roundTopEnd = 23;
        public static final int MoImageView_roundTopLeft = 24;
        public static final int MoImageView_roundTopRight = 25;
        public static final int MoImageView_roundTopStart = 26;
        public static final int MoImageView_roundWithOverlayColor = 27;
        public static final int MoImageView_roundedCornerRadius = 28;
        public static final int MoImageView_roundingBorderColor = 29;
        public static final int MoImageView_roundingBorderPadding = 30;
        public static final int MoImageView_roundingBorderWidth = 31;
        public static final int MoImageView_use565 = 32;
        public static final int MoImageView_viewAspectRatio = 33;
        /**
         * The three android_ attribute ids are smaller than the app's own ids, so they come first.
         * Their index constants below are not declared in array order: orientation is 0, clipToPadding
         * 1 and descendantFocusability 2.
         */
        public static final int[] RecyclerView = {16842948, 16842987, 16842993, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969674, 2130970199, 2130970455, 2130970566};
        public static final int RecyclerView_android_clipToPadding = 1;
        public static final int RecyclerView_android_descendantFocusability = 2;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 3;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static final int RecyclerView_layoutManager = 8;
        public static final int RecyclerView_reverseLayout = 9;
        public static final int RecyclerView_spanCount = 10;
        public static final int RecyclerView_stackFromEnd = 11;

        /**
         * Private so the holder is never instantiated; only the static fields are used.
         */
        private styleable() {
        }
    }
}
