/*
 * Holds the display settings of one image request and folds other states into it through merge.
 * Scalar values from the other state replace this state's values only when set. Boolean flags are
 * ORed, so a flag set on either side stays on. Bitmap processors are appended. The nested Options
 * and RoundingParams objects are held by reference, and their getters hand out live objects, so
 * callers that change them change this state.
 */
package com.alibaba.pictures.moimage;

import androidx.annotation.Nullable;

import com.taobao.phenix.bitmap.BitmapProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * How one image request is shown: size, scale type, corners, placeholder and error pictures,
 * decode options, bitmap processors and a watermark that keeps differently marked copies apart in
 * the cache. Unset values stay null (or 0) and are skipped by merge.
 */
public class MoImageViewState {

    /** Decode options of the request. */
    public static class Options {
        /**
         * Defaults to 1, and merge treats 1 as unset, so merging can move a scale away from 1 but
         * never back to it.
         */
        private float scale = 1f;
        private boolean progressive;
        private boolean lossyBase;
        private boolean lossyDecode;
        private boolean fastResize;
        private boolean progressView;

        public float getScale() {
            return scale;
        }

        public void setScale(float scale) {
            this.scale = scale;
        }

        public boolean isProgressive() {
            return progressive;
        }

        public void setProgressive(boolean progressive) {
            this.progressive = progressive;
        }

        public boolean isLossyBase() {
            return lossyBase;
        }

        public void setLossyBase(boolean lossyBase) {
            this.lossyBase = lossyBase;
        }

        public boolean isLossyDecode() {
            return lossyDecode;
        }

        public void setLossyDecode(boolean lossyDecode) {
            this.lossyDecode = lossyDecode;
        }

        public boolean isFastResize() {
            return fastResize;
        }

        public void setFastResize(boolean fastResize) {
            this.fastResize = fastResize;
        }

        public boolean isProgressView() {
            return progressView;
        }

        public void setProgressView(boolean progressView) {
            this.progressView = progressView;
        }
    }

    /** Rounded corners of the image: four radii in px (top-left, top-right, bottom-right, bottom-left) or a circle. */
    public static class RoundingParams {
        /**
         * The array is created once and filled in place. getCornersRadii returns this same array,
         * so anyone holding it sees later setCornersRadii calls, and writes through it change
         * these params.
         */
        private final float[] cornersRadii = new float[4];
        private boolean roundAsCircle;
        private boolean scaleDownInsideBorders;
        private boolean paintFilterBitmap;

        /**
         * Builds params with all four corners at the same radius and leaves roundAsCircle false.
         */
        public static RoundingParams fromCornersRadius(float radius) {
            RoundingParams params = new RoundingParams();
            params.setCornersRadii(radius, radius, radius, radius);
            return params;
        }

        public RoundingParams setCornersRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
            cornersRadii[0] = topLeft;
            cornersRadii[1] = topRight;
            cornersRadii[2] = bottomRight;
            cornersRadii[3] = bottomLeft;
            return this;
        }

        public float[] getCornersRadii() {
            return cornersRadii;
        }

        /** All four corners at one radius (px); reads the top-left one. */
        public void setCornerRadius(float radius) {
            setCornersRadii(radius, radius, radius, radius);
        }

        /**
         * For uneven corners such as (4, 8, 8, 4) this returns 4.
         */
        public float getCornerRadius() {
            return cornersRadii[0];
        }

        public boolean isRoundAsCircle() {
            return roundAsCircle;
        }

        public RoundingParams setRoundAsCircle(boolean roundAsCircle) {
            this.roundAsCircle = roundAsCircle;
            return this;
        }

        public boolean isScaleDownInsideBorders() {
            return scaleDownInsideBorders;
        }

        public RoundingParams setScaleDownInsideBorders(boolean scaleDownInsideBorders) {
            this.scaleDownInsideBorders = scaleDownInsideBorders;
            return this;
        }

        public boolean isPaintFilterBitmap() {
            return paintFilterBitmap;
        }

        public RoundingParams setPaintFilterBitmap(boolean paintFilterBitmap) {
            this.paintFilterBitmap = paintFilterBitmap;
            return this;
        }
    }

    private MoImageView.GScaleType scaleType;
    /**
     * Created eagerly and never replaced, so merge can read other.options without a null check.
     */
    private Options options = new Options();
    private boolean animationEnabled;
    /**
     * Kept apart from roundingParams; merge takes it only when it is above 0.
     */
    private int cornerRadius;
    private RoundingParams roundingParams;
    private int width;
    private int height;
    private Integer placeholderRes;
    private Integer errorRes;
    /**
     * Final and never replaced. merge only appends to it, so merging the same state twice adds its
     * processors twice.
     */
    private final List<BitmapProcessor> bitmapProcessors = new ArrayList<>();
    private String watermark;

    /** Takes every value the other state has set; a null state changes nothing. */
    public void merge(@Nullable MoImageViewState other) {
        if (other == null) {
            return;
        }
        if (other.scaleType != null) {
            scaleType = other.scaleType;
        }
        Options otherOptions = other.options;
        // A scale of 1 counts as unset. With this scale at 2, merging a scale of 1 keeps 2, while
        // merging 0.5 gives 0.5.
        if (otherOptions.getScale() != 1f) {
            options.setScale(otherOptions.getScale());
        }
        // ORing means a merge can switch a decode option on but never off.
        options.setProgressive(options.isProgressive() || otherOptions.isProgressive());
        options.setLossyBase(options.isLossyBase() || otherOptions.isLossyBase());
        options.setLossyDecode(options.isLossyDecode() || otherOptions.isLossyDecode());
        options.setFastResize(options.isFastResize() || otherOptions.isFastResize());
        options.setProgressView(options.isProgressView() || otherOptions.isProgressView());
        // Follows the same OR rule as the decode options, so animation stays enabled once either
        // side enables it.
        animationEnabled = animationEnabled || other.animationEnabled;
        if (other.cornerRadius > 0) {
            cornerRadius = other.cornerRadius;
        }
        if (other.roundingParams != null) {
            // The reference is shared rather than copied, so later changes to the other state's
            // params also show here.
            roundingParams = other.roundingParams;
        }
        // Width and height are taken separately. An other state with width 300 and height 0
        // changes only the width.
        if (other.width > 0) {
            width = other.width;
        }
        if (other.height > 0) {
            height = other.height;
        }
        // Null, not 0, marks these as unset, so an other state holding resource id 0 still
        // overwrites this one.
        if (other.placeholderRes != null) {
            placeholderRes = other.placeholderRes;
        }
        if (other.errorRes != null) {
            errorRes = other.errorRes;
        }
        // This state's processors come first, followed by the other state's, in their own order.
        bitmapProcessors.addAll(other.bitmapProcessors);
        if (other.watermark != null) {
            watermark = other.watermark;
        }
    }

    @Nullable
    public MoImageView.GScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(@Nullable MoImageView.GScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public Options getOptions() {
        return options;
    }

    public boolean isAnimationEnabled() {
        return animationEnabled;
    }

    public void setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    @Nullable
    public RoundingParams getRoundingParams() {
        return roundingParams;
    }

    public void setRoundingParams(@Nullable RoundingParams roundingParams) {
        this.roundingParams = roundingParams;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Nullable
    public Integer getPlaceholderRes() {
        return placeholderRes;
    }

    public void setPlaceholderRes(@Nullable Integer placeholderRes) {
        this.placeholderRes = placeholderRes;
    }

    @Nullable
    public Integer getErrorRes() {
        return errorRes;
    }

    public void setErrorRes(@Nullable Integer errorRes) {
        this.errorRes = errorRes;
    }

    /**
     * Returns the live list. Adding to it directly skips the null check in addBitmapProcessor.
     */
    public List<BitmapProcessor> getBitmapProcessors() {
        return bitmapProcessors;
    }

    /**
     * A null processor is dropped, so the list never holds null through this path.
     */
    public void addBitmapProcessor(BitmapProcessor processor) {
        if (processor != null) {
            bitmapProcessors.add(processor);
        }
    }

    @Nullable
    public String getWatermark() {
        return watermark;
    }

    /**
     * Null means unset for merge, so a null watermark in an other state leaves this one unchanged.
     */
    public void setWatermark(@Nullable String watermark) {
        this.watermark = watermark;
    }
}
