package com.taobao.movie.statemanager;

/**
 * Each int[] lists attribute ids in ascending order, and each Name_attr constant is that
 * attribute's index into the array, as used with the TypedArray returned by
 * obtainStyledAttributes. Reordering or inserting into an array without renumbering its index
 * constants makes every read land on the wrong attribute.
 */
public final class R$styleable {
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
    private R$styleable() {
    }
}
