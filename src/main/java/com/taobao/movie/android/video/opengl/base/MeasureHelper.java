/*
 * Computes a view's measured width and height for a video from the parent's measure specs, the
 * video size, its sample aspect ratio (SAR), the rotation and a scale mode. Setters store these
 * inputs before onMeasure runs, and the two getters return its result until the next call. For a
 * rotation of 90 or 270 the specs are swapped first, so sizes are worked out in the video's own
 * orientation.
 */
package com.taobao.movie.android.video.opengl.base;

import android.view.View;
import android.view.View.MeasureSpec;

public final class MeasureHelper {
    private int measuredWidth;
    private int measuredHeight;
    private int videoWidth;
    private int videoHeight;
    private int rotation;
    private int sarWidth;
    private int sarHeight;
    /**
     * 0, 4 and 5 fit inside the spec and 1 fills it. 3 returns the specs unchanged. Any other
     * value fits without growing past the video's own size.
     */
    private int scaleMode = 0;
    public MeasureHelper() {
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = widthMeasureSpec;
        int height = heightMeasureSpec;
        if (rotation == 90 || rotation == 270) {
            int tempSpec = widthMeasureSpec;
            width = heightMeasureSpec;
            height = tempSpec;
        }

        int widthSpecMode = MeasureSpec.getMode(width);
        int widthSpecSize = MeasureSpec.getSize(width);
        int heightSpecMode = MeasureSpec.getMode(height);
        int heightSpecSize = MeasureSpec.getSize(height);

        // Starting sizes: the spec size under AT_MOST or EXACTLY, or the video dimension when
        // UNSPECIFIED. These stay as the result when no video size is set.
        int widthSize = View.getDefaultSize(videoWidth, width);
        int heightSize = View.getDefaultSize(videoHeight, height);

        // scale mode 3 keeps the raw measure specs
        if(scaleMode != 3){
            if (videoWidth > 0 && videoHeight > 0) {
                // Example: specs of 1080x1920 EXACTLY with a 1920x1080 video give a spec ratio of
                // 0.5625 against a display ratio of about 1.778.
                if ((widthSpecMode == MeasureSpec.AT_MOST && heightSpecMode == MeasureSpec.AT_MOST)
                        || (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY)) {
                    widthSize = widthSpecSize;
                    heightSize = heightSpecSize;
                    float specAspectRatio = (float) widthSpecSize / (float) heightSpecSize;
                    float displayAspectRatio;
                    switch(scaleMode){
                        case 4:
                            // 16:9
                            displayAspectRatio = (rotation == 90 || rotation == 270 ) ? 9f/16 : 16f/9;
                            break;
                        case 5:
                            // 4:3
                            displayAspectRatio = (rotation == 90 || rotation == 270 ) ? 3f/4 : 4f/3;
                            break;
                        default:
                            displayAspectRatio = (float) videoWidth / (float) videoHeight;
                            if (sarWidth > 0 && sarHeight > 0) {
                                // SAR stretches the ratio only when both parts are positive;
                                // 720x576 at SAR 16:15 gives 1.25 * 16 / 15, about 1.333.
                                displayAspectRatio = displayAspectRatio * sarWidth / sarHeight;
                            }
                    }
                    // True when the video is relatively wider than the spec box.
                    boolean shouldBeWider = displayAspectRatio > specAspectRatio;
                    switch(scaleMode){
                        case 1:
                            // fill the spec, cropping the overflowing side
                            if (shouldBeWider) {
                                // The width grows past the spec; the example gives (int)(1080 *
                                // 1.778) = 1920.
                                widthSize = (int)(heightSpecSize * displayAspectRatio);
                            } else {
                                heightSize = (int)(widthSpecSize / displayAspectRatio);
                            }
                            break;
                        case 0:
                        case 4:
                        case 5:
                            // fit inside the spec
                            if (!shouldBeWider) {
                                widthSize = (int)(heightSpecSize * displayAspectRatio);
                            } else {
                                heightSize = (int)(widthSpecSize / displayAspectRatio);
                            }
                            break;
                        case 3:
                            break;
                        default:
                            if (shouldBeWider) {
                                // too wide, fix width
                                widthSize = Math.min(videoWidth, widthSpecSize);
                                // The width is also capped at the video width, so the picture is
                                // never scaled up; the example gives min(1920, 1080) = 1080 and a
                                // height of 607.
                                heightSize = (int)(widthSize / displayAspectRatio);
                            } else {
                                // too high, fix height
                                heightSize = Math.min(videoHeight, heightSpecSize);
                                widthSize = (int)(heightSize * displayAspectRatio);
                            }
                    }
                } else if (widthSpecMode == MeasureSpec.EXACTLY) {
                    // only the width is fixed, adjust the height to match aspect ratio if possible
                    widthSize = widthSpecSize;
                    // Multiplying before dividing keeps integer precision: a width of 1080 with a
                    // 1920x1080 video gives 1080 * 1080 / 1920 = 607. SAR then scales the height
                    // by its inverse.
                    heightSize = widthSize * videoHeight / videoWidth;
                    if (sarWidth > 0 && sarHeight > 0) {
                        heightSize = heightSize * sarHeight / sarWidth;
                    }
                    if (heightSpecMode == MeasureSpec.AT_MOST && heightSize > heightSpecSize) {
                        // couldn't match aspect ratio within the constraints
                        heightSize = heightSpecSize;
                    }
                } else if (heightSpecMode == MeasureSpec.EXACTLY) {
                    // only the height is fixed, adjust the width to match aspect ratio if possible
                    heightSize = heightSpecSize;
                    widthSize = heightSize * videoWidth / videoHeight;
                    if (sarWidth > 0 && sarHeight > 0) {
                        widthSize = widthSize * sarWidth / sarHeight;
                    }
                    if (widthSpecMode == MeasureSpec.AT_MOST && widthSize > widthSpecSize) {
                        // couldn't match aspect ratio within the constraints
                        widthSize = widthSpecSize;
                    }
                } else {
                    // neither the width nor the height are fixed, try to use actual video size
                    widthSize = videoWidth;
                    heightSize = videoHeight;
                    if (heightSpecMode == MeasureSpec.AT_MOST && heightSize > heightSpecSize) {
                        // too tall, decrease both width and height
                        heightSize = heightSpecSize;
                        // After shrinking to the height limit, the width check below can shrink
                        // both sizes again, so the result meets both AT_MOST bounds.
                        widthSize = heightSize * videoWidth / videoHeight;
                    }
                    if (widthSpecMode == MeasureSpec.AT_MOST && widthSize > widthSpecSize) {
                        // too wide, decrease both width and height
                        widthSize = widthSpecSize;
                        heightSize = widthSize * videoHeight / videoWidth;
                    }
                }
            } else {
                // no size yet, just adopt the default sizes
            }
        } else {
            widthSize = width;
            heightSize = height;
        }
        // Kept for the getters; any size no branch changed stays at its starting default.
        measuredWidth = widthSize;
        measuredHeight = heightSize;
    }

    public int getMeasuredWidth() {
        return measuredWidth;
    }

    public int getMeasuredHeight() {
        return measuredHeight;
    }

    public void setScaleMode(int scaleMode) {
        this.scaleMode = scaleMode;
    }

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
    }

    public void setSarRatio(int num, int den) {
        sarWidth = num;
        sarHeight = den;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }
}
