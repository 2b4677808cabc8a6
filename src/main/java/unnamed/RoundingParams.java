/*
 * Holds an image view's rounding settings in a mutable builder: radii in one array, per-corner
 * on/off flags in another, and circle, border and paint values beside them. The static factories
 * and aliases all end in setCornersRadius, which gives every corner one radius; getCornersRadii
 * combines radii and flags into the array callers draw with.
 */
package unnamed;

import java.util.Arrays;

/**
 * How an image view rounds its picture: four corner radii (top-left, top-right, bottom-right,
 * bottom-left) or a circle, with a border and paint flags. The values live in
 * {@link RoundingParamsBuilder}, which image views take and hand back.
 */
public final class RoundingParams {

    private RoundingParams() {
    }

    public static RoundingParamsBuilder fromCornersRadius(float radius) {
        return new RoundingParamsBuilder().setCornersRadius(radius);
    }

    /**
     * The int is widened to float, so 12 becomes 12f.
     */
    public static RoundingParamsBuilder fromCornersRadius(int radius) {
        return fromCornersRadius((float) radius);
    }

    /**
     * Each setter changes this builder in place and returns it, so calls can be chained.
     */
    public static class RoundingParamsBuilder {

        public static final Companion Companion = new Companion();

        /**
         * Indexed top-left, top-right, bottom-right, bottom-left; all 0 at start, so a fresh
         * builder has square corners.
         */
        private final float[] cornersRadii = new float[4];
        /**
         * Kept apart from the radii, so switching a corner off and on again brings its radius
         * back.
         */
        private final boolean[] roundCorners = {true, true, true, true};
        /**
         * Circle, paint flags and border all start false or 0.
         */
        private boolean roundAsCircle;
        private boolean antiAlias;
        private boolean filterBitmap;
        private float borderWidth;
        private int borderColor;

        public RoundingParamsBuilder() {
        }

        public static RoundingParamsBuilder ofRadius(float radius) {
            return new RoundingParamsBuilder().setCornersRadius(radius);
        }

        public static RoundingParamsBuilder fromRadius(float radius) {
            return ofRadius(radius);
        }

        public static RoundingParamsBuilder fromCornerRadius(float radius) {
            return ofRadius(radius);
        }

        public static RoundingParamsBuilder fromCornersRadius(float radius) {
            return ofRadius(radius);
        }

        /** All four corners get the same radius. */
        public RoundingParamsBuilder setCornersRadius(float radius) {
            // Overwrites any per-corner radii from setCornersRadii and leaves the on/off flags as
            // they are.
            Arrays.fill(cornersRadii, radius);
            return this;
        }

        public RoundingParamsBuilder setCornersRadius(int radius) {
            return setCornersRadius((float) radius);
        }

        /** The radius of the top-left corner, which is the one radius when all are equal. */
        public float getCornersRadius() {
            // Not masked by the flags: after setCornersRadii(4, 8, 8, 4) and
            // setRoundTopLeft(false) this still answers 4.
            return cornersRadii[0];
        }

        /**
         * Sets all four corners, like setCornersRadius.
         */
        public RoundingParamsBuilder setCornerRadius(float radius) {
            return setCornersRadius(radius);
        }

        public RoundingParamsBuilder setCornerRadius(int radius) {
            return setCornersRadius((float) radius);
        }

        public float getRadius() {
            return cornersRadii[0];
        }

        public RoundingParamsBuilder setRadius(float radius) {
            return setCornersRadius(radius);
        }

        /**
         * Only the radii change; corners switched off stay at 0 in getCornersRadii.
         */
        public RoundingParamsBuilder setCornersRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
            cornersRadii[0] = topLeft;
            cornersRadii[1] = topRight;
            cornersRadii[2] = bottomRight;
            cornersRadii[3] = bottomLeft;
            return this;
        }

        /** The four radii, with 0 for a corner that is set not to round. */
        public float[] getCornersRadii() {
            // A new array on each call, so changing it leaves the builder untouched; radii 4, 8,
            // 8, 4 with bottom-right off give 4, 8, 0, 4.
            float[] radii = new float[4];
            for (int i = 0; i < 4; i++) {
                radii[i] = roundCorners[i] ? cornersRadii[i] : 0f;
            }
            return radii;
        }

        /**
         * Only the flag changes; the stored radius is kept for when the corner is switched back
         * on.
         */
        public RoundingParamsBuilder setRoundTopLeft(boolean round) {
            roundCorners[0] = round;
            return this;
        }

        public RoundingParamsBuilder setRoundTopRight(boolean round) {
            roundCorners[1] = round;
            return this;
        }

        public RoundingParamsBuilder setRoundBottomRight(boolean round) {
            roundCorners[2] = round;
            return this;
        }

        public RoundingParamsBuilder setRoundBottomLeft(boolean round) {
            roundCorners[3] = round;
            return this;
        }

        /**
         * Stored beside the radii; this builder does not clear or change them when it is set.
         */
        public RoundingParamsBuilder setRoundAsCircle(boolean circle) {
            this.roundAsCircle = circle;
            return this;
        }

        public boolean getRoundAsCircle() {
            return roundAsCircle;
        }

        public boolean isCircle() {
            return roundAsCircle;
        }

        public RoundingParamsBuilder setCircle(boolean circle) {
            return setRoundAsCircle(circle);
        }

        public RoundingParamsBuilder setAntiAlias(boolean antiAlias) {
            this.antiAlias = antiAlias;
            return this;
        }

        public boolean getAntiAlias() {
            return antiAlias;
        }

        public RoundingParamsBuilder setFilterBitmap(boolean filterBitmap) {
            this.filterBitmap = filterBitmap;
            return this;
        }

        public boolean getFilterBitmap() {
            return filterBitmap;
        }

        public RoundingParamsBuilder setBorderWidth(float width) {
            this.borderWidth = width;
            return this;
        }

        public float getBorderWidth() {
            return borderWidth;
        }

        public RoundingParamsBuilder setBorderColor(int color) {
            this.borderColor = color;
            return this;
        }

        public int getBorderColor() {
            return borderColor;
        }

        /**
         * Reached through the single instance in the Companion field.
         */
        public static final class Companion {

            private Companion() {
            }

            public RoundingParamsBuilder fromCornersRadius(float radius) {
                return RoundingParamsBuilder.ofRadius(radius);
            }
        }
    }

    /** A builder to start from; {@link #DEFAULT} has square corners. */
    public static class Builder extends RoundingParamsBuilder {

        /**
         * One shared instance: a setter called on it changes it for every reader.
         */
        public static final Builder DEFAULT = new Builder();

        public Builder() {
        }

        /** A new builder with every corner at the given radius; this one stays as it is. */
        public RoundingParamsBuilder withRadius(float radius) {
            // The new builder has default circle, border and paint settings, not this one's.
            return new RoundingParamsBuilder().setCornersRadius(radius);
        }

        public RoundingParamsBuilder withRadius(int radius) {
            return withRadius((float) radius);
        }
    }
}
