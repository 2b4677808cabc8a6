/*
 * Callers set the video size, sample aspect ratio, rotation and mode, then call doMeasure (or
 * measure) with the parent's specs and read getMeasuredWidth and getMeasuredHeight. The setters
 * only store values, so a change takes effect only at the next measure. When both specs are
 * AT_MOST, the branch uses the float display aspect; EXACTLY or mixed specs use integer
 * cross-multiplication of the raw video size.
 */
package unnamed;

import android.view.View;

/**
 * Works out a video view's measured size from the video size, its sample aspect ratio, its
 * rotation and the aspect-ratio mode: 0 fits the video inside the parent, 1 fills the parent
 * (cropping), 2 wraps the video's own size, 3 takes the parent's size, 4 and 5 fit a 16:9 or 4:3
 * frame.
 */
public final class MeasureHelper {

    private static final int AR_FIT_PARENT = 0;
    private static final int AR_FILL_PARENT = 1;
    private static final int AR_WRAP_CONTENT = 2;
    private static final int AR_MATCH_PARENT = 3;
    private static final int AR_16_9 = 4;
    private static final int AR_4_3 = 5;

    /**
     * Zero until setVideoSize is called; while either is zero, only the default sizes or mode 3
     * apply.
     */
    private int videoWidth;
    private int videoHeight;
    /**
     * Sample aspect ratio, used only when both values are positive.
     */
    private int sarNum;
    private int sarDen;
    private int rotation;
    private int aspectRatio = AR_FIT_PARENT;
    private int measuredWidth;
    private int measuredHeight;

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
    }

    public void setVideoSampleAspectRatio(int num, int den) {
        sarNum = num;
        sarDen = den;
    }

    public void setVideoRotation(int degree) {
        rotation = degree;
    }

    public void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    /** The same as doMeasure. */
    public void measure(int widthMeasureSpec, int heightMeasureSpec) {
        doMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void doMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A quarter turn swaps the two axes.
        if (rotation == 90 || rotation == 270) {
            int spec = widthMeasureSpec;
            widthMeasureSpec = heightMeasureSpec;
            heightMeasureSpec = spec;
        }
        // Fallback result for mode 3's neighbours and for an unknown video size: getDefaultSize
        // gives the spec size for AT_MOST and EXACTLY and the video dimension for UNSPECIFIED.
        int width = View.getDefaultSize(videoWidth, widthMeasureSpec);
        int height = View.getDefaultSize(videoHeight, heightMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        if (aspectRatio == AR_MATCH_PARENT) {
            width = widthSize;
            height = heightSize;
        } else if (videoWidth > 0 && videoHeight > 0) {
            if (widthMode == View.MeasureSpec.AT_MOST && heightMode == View.MeasureSpec.AT_MOST) {
                float specAspect = (float) widthSize / (float) heightSize;
                float displayAspect = displayAspect();
                // Example: a 1920x1080 video (1.78) in a 1080x1920 AT_MOST space (0.5625) is
                // wider, so the fit branch gives width 1080 and height (int)(1080/1.78) = 607.
                boolean wider = displayAspect > specAspect;
                if (aspectRatio == AR_FILL_PARENT) {
                    if (wider) {
                        // Filling matches the tighter side and lets the other overflow; the same
                        // example gives height 1920 and width 3413, wider than the parent.
                        height = heightSize;
                        width = (int) (height * displayAspect);
                    } else {
                        width = widthSize;
                        height = (int) (width / displayAspect);
                    }
                } else if (aspectRatio == AR_WRAP_CONTENT) {
                    if (wider) {
                        // Wrap never grows past the video's own size nor past the spec.
                        width = Math.min(videoWidth, widthSize);
                        height = (int) (width / displayAspect);
                    } else {
                        height = Math.min(videoHeight, heightSize);
                        width = (int) (height * displayAspect);
                    }
                } else {
                    if (wider) {
                        width = widthSize;
                        height = (int) (width / displayAspect);
                    } else {
                        height = heightSize;
                        width = (int) (height * displayAspect);
                    }
                }
            } else if (widthMode == View.MeasureSpec.EXACTLY && heightMode == View.MeasureSpec.EXACTLY) {
                // These branches use the raw video size, so the sample aspect ratio and modes 1,
                // 2, 4 and 5 have no effect here.
                width = widthSize;
                height = heightSize;
                // Cross-multiplying compares the two aspects without division. For example, a
                // 1280x720 video in exactly 1000x1000 gives 1280000 > 720000, so height becomes
                // 1000*720/1280 = 562.
                if (videoWidth * height < width * videoHeight) {
                    width = height * videoWidth / videoHeight;
                } else if (videoWidth * height > width * videoHeight) {
                    height = width * videoHeight / videoWidth;
                }
            } else if (widthMode == View.MeasureSpec.EXACTLY) {
                width = widthSize;
                // Height follows the width's aspect, then is clipped to an AT_MOST limit, which
                // can break the aspect.
                height = width * videoHeight / videoWidth;
                if (heightMode == View.MeasureSpec.AT_MOST && height > heightSize) {
                    height = heightSize;
                }
            } else if (heightMode == View.MeasureSpec.EXACTLY) {
                height = heightSize;
                width = height * videoWidth / videoHeight;
                if (widthMode == View.MeasureSpec.AT_MOST && width > widthSize) {
                    width = widthSize;
                }
            } else {
                // Neither side is exact: start from the video size and scale down to each AT_MOST
                // limit in turn, height first, keeping the aspect.
                width = videoWidth;
                height = videoHeight;
                if (heightMode == View.MeasureSpec.AT_MOST && height > heightSize) {
                    height = heightSize;
                    width = height * videoWidth / videoHeight;
                }
                if (widthMode == View.MeasureSpec.AT_MOST && width > widthSize) {
                    width = widthSize;
                    height = width * videoHeight / videoWidth;
                }
            }
        }
        measuredWidth = width;
        measuredHeight = height;
    }

    /** Width over height of the picture as shown: the frame of modes 4 and 5, else the video's. */
    private float displayAspect() {
        // After a quarter turn the axes are swapped, so the fixed frames are inverted.
        boolean turned = rotation == 90 || rotation == 270;
        if (aspectRatio == AR_16_9) {
            return turned ? 9.0f / 16.0f : 16.0f / 9.0f;
        }
        if (aspectRatio == AR_4_3) {
            return turned ? 3.0f / 4.0f : 4.0f / 3.0f;
        }
        float aspect = (float) videoWidth / (float) videoHeight;
        // Example: 720x576 (1.25) with SAR 16:15 gives 1.25*16/15 ≈ 1.33.
        if (sarNum > 0 && sarDen > 0) {
            aspect = aspect * sarNum / sarDen;
        }
        return aspect;
    }

    public int getMeasuredWidth() {
        return measuredWidth;
    }

    public int getMeasuredHeight() {
        return measuredHeight;
    }
}
