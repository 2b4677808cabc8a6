/*
 * Works out the size a video view should take inside the space its parent offers, keeping the
 * video's aspect ratio. Callers store the video size and render mode, call doMeasure with the
 * parent's measure specs, then read the two getters. Until a positive video size is set, doMeasure
 * leaves the stored result untouched, so the getters return 0.
 */
package com.alipay.mobile.beehive.video.base.view;

import android.view.View;

import com.alipay.mobile.beehive.utils.LogUtils;

public final class MeasureHelper {
    private static final String TAG = "[YoukuContainerView]MeasureHelper";
    public static final String MODE_FILL = "fill";

    private int mVideoWidth;
    private int mVideoHeight;

    private int mMeasuredWidth;
    private int mMeasuredHeight;

    /**
     * Compared case-insensitively against MODE_FILL; null or any other value gives fit-inside
     * sizing.
     */
    private String mRendMode;

    public final void setVideoSize(int videoWidth, int videoHeight) {
        mVideoWidth = videoWidth;
        mVideoHeight = videoHeight;
    }

    public final boolean isVideoDimensionGot() {
        if (mVideoWidth > 0 && mVideoHeight > 0)
            return true;
        else
            return false;
    }

    public final void setRendMode(String mode) {
        mRendMode = mode;
    }

    /**
     * Only the sizes in the specs are read; their modes are ignored. Dividing the test by h*vh
     * shows it checks whether the video and container width/height ratios differ by more than
     * 0.01; if not, the child keeps the full container size.
     */
    public final void doMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            int height = View.MeasureSpec.getSize(heightMeasureSpec);
            int childWidth = width;
            int childHeight = height;

            int videoWidth = mVideoWidth;
            int videoHeight = mVideoHeight;
            if (videoWidth > 0 && videoHeight > 0) {
                if (Math.abs(videoWidth * height - videoHeight * width) > height * 0.01f
                        * videoHeight) {
                    // Example: a 1920x1080 video in a 1080x1920 container gives 1920*1920 >
                    // 1080*1080, so the width is kept and the height becomes 1080*1080/1920 = 607
                    // after integer division.
                    if (videoWidth * height < videoHeight * width) {
                        // using height as base
                        childWidth = videoWidth * height / videoHeight;
                        childHeight = height;
                    }  else if (videoWidth * height > videoHeight * width) {
                        // using width as base
                        childWidth = width;
                        childHeight = videoHeight * width / videoWidth;
                    }
                }
            }
            LogUtils.e(TAG, "doMeasure, childHeight=" + childWidth + ", childHeight=" + childHeight);

            if (MODE_FILL.equalsIgnoreCase(mRendMode)) {
                LogUtils.info(TAG, "doMeasure, MODE_FILL, do scale now!");
                // Fill mode scales the fitted size up until it covers the whole container, letting
                // one side overflow. Continuing the example, 1080x607 against 1080x1920 takes the
                // height branch: scale = 1920/607 ≈ 3.163, giving about 3416x1920.
                if (Math.abs(childWidth * height - childHeight * width) > height * 0.01f * childHeight) {
                    float scale;
                    if (childWidth * height < childHeight * width) {
                        // using width as base
                        scale = (float)width / (float)childWidth;
                    } else {
                        // using height as base
                        scale = (float)height / (float)childHeight;
                    }
                    LogUtils.info(TAG, "doMeasure, do Scale now, scale=" + scale);

                    childWidth = (int)((float)childWidth * scale);
                    childHeight = (int)((float)childHeight * scale);
                    LogUtils.e(TAG, "doMeasure, MODE_FILL, after scaled, childHeight=" + childWidth + ", childHeight=" + childHeight);
                }
            }

            // We should avoid width or height is odd value.
            if (childWidth % 2 == 1) {
                childWidth++;
            }
            if (childHeight % 2 == 1) {
                childHeight++;
            }

            mMeasuredWidth = childWidth;
            mMeasuredHeight = childHeight;
            LogUtils.e(TAG, "doMeasure, mMeasuredWidth=" + mMeasuredWidth + ", mMeasureHeight=" + mMeasuredHeight);
        }
    }

    public final int getMeasuredWidth() {
        return mMeasuredWidth;
    }

    public final int getMeasuredHeight() {
        return mMeasuredHeight;
    }
}
