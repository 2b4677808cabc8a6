package com.taobao.movie.android.commonui.moimage;

import unnamed.RoundingParams;

/**
 * Corner rounding of the UI layer's image views.
 */
public class ImageCorners {

    private ImageCorners() {
    }

    /**
     * Which corners of the picture are rounded and by how many px (all four round by default);
     * {@link MoImageView#setRoundingParams(RoundingParams.RoundingParamsBuilder)} takes it.
     */
    public static class CornerParams extends RoundingParams.RoundingParamsBuilder {

        public CornerParams() {
        }

        /** All four corners rounded by radius px. */
        public static CornerParams fromCornersRadius(float radius) {
            CornerParams params = new CornerParams();
            params.setCornersRadius(radius);
            return params;
        }
    }
}
