/*
 * Computes a video view's measured size from the parent's width and height measure specs, the
 * video's own size and a scale mode. Callers set the video size and the scale mode, call measure
 * with the two specs, then read the result through the getters, which return 0 until measure first
 * runs. All values live in instance fields, so one helper holds one result at a time.
 */
package com.alibaba.pictures.videobase.utils;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class MeasureHelper {
    private static transient ISurgeon $surgeonFlag;
    private int measuredHeight;
    private int measuredWidth;
    private int scaleMode = 0;
    private int videoHeight;
    private int videoWidth;

    /**
     * Returns the height from the last measure call, or 0 before the first.
     */
    public int getMeasuredHeight() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "8")) {
            return this.measuredHeight;
        }
        return ((Number) surgeon.surgeon$dispatch("8", new Object[]{this})).intValue();
    }

    public int getMeasuredWidth() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "6")) {
            return this.measuredWidth;
        }
        return ((Number) surgeon.surgeon$dispatch("6", new Object[]{this})).intValue();
    }

    public void measure(int i, int i2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, Integer.valueOf(i), Integer.valueOf(i2)});
            return;
        }
        // These fallbacks take the spec size unless the spec is UNSPECIFIED, in which case they
        // take the video size. They survive only when a video side is not positive.
        int defaultSize = View.getDefaultSize(this.videoWidth, i);
        int defaultSize2 = View.getDefaultSize(this.videoHeight, i2);
        // This is checked before the video size, so mode 3 stores the raw packed specs even when
        // no video size is set.
        if (this.scaleMode == 3) {
            // in this mode the measure specs are stored unchanged
            this.measuredWidth = i;
            this.measuredHeight = i2;
            return;
        }
        if (this.videoWidth > 0 && this.videoHeight > 0) {
            int mode = View.MeasureSpec.getMode(i);
            int size = View.MeasureSpec.getSize(i);
            int mode2 = View.MeasureSpec.getMode(i2);
            int size2 = View.MeasureSpec.getSize(i2);
            defaultSize = size;
            defaultSize2 = size2;
            // Both bounds are of the same kind, so the scale mode decides by comparing the target
            // aspect with the box's aspect.
            if ((mode == View.MeasureSpec.AT_MOST && mode2 == View.MeasureSpec.AT_MOST)
                    || (mode == View.MeasureSpec.EXACTLY && mode2 == View.MeasureSpec.EXACTLY)) {
                float f = (float) size;
                float f2 = (float) size2;
                float f3 = f / f2;
                int i4 = this.scaleMode;
                // The target aspect is 16:9 for mode 4, 4:3 for mode 5, and the video's own width
                // over height otherwise.
                float f4 = i4 != 4 ? i4 != 5 ? ((float) this.videoWidth) / ((float) this.videoHeight) : 1.3333334f : 1.7777778f;
                // True when the target is wider than the box.
                boolean z = f4 > f3;
                if (i4 != 0) {
                    // Mode 1 fills the box and lets one side exceed it: for a 1080x1920 box and a
                    // 1920x1080 video, the height stays 1920 and the width becomes (int)(1920 *
                    // 1.7777778) = 3413.
                    if (i4 == 1) {
                        if (z) {
                            defaultSize = (int) (f2 * f4);
                        } else {
                            defaultSize2 = (int) (f / f4);
                        }
                    } else if (i4 == 3) {
                        // keep the available size
                    } else {
                        // The remaining modes, including unlisted values, fit the box but never
                        // grow past the video's own size: a 640x360 video in a 1080x1920 box stays
                        // 640x360.
                        if (i4 != 4 && i4 != 5) {
                            if (z) {
                                defaultSize = Math.min(this.videoWidth, size);
                                defaultSize2 = (int) (defaultSize / f4);
                            } else {
                                defaultSize2 = Math.min(this.videoHeight, size2);
                                defaultSize = (int) (defaultSize2 * f4);
                            }
                        } else if (z) {
                            // Modes 4 and 5 fit inside the box like mode 0, but use their fixed
                            // ratio.
                            defaultSize2 = (int) (f / f4);
                        } else {
                            defaultSize = (int) (f2 * f4);
                        }
                    }
                } else if (z) {
                    // Mode 0 fits inside the box: with the same example, 1.78 exceeds 0.56, so the
                    // height becomes (int)(1080 / 1.7777778) = 607.
                    defaultSize2 = (int) (f / f4);
                } else {
                    defaultSize = (int) (f2 * f4);
                }
            } else if (mode == View.MeasureSpec.EXACTLY) {
                // Only the width is exact, so the height follows the video aspect. For example,
                // width 1080 with a 1920x1080 video gives 607, which is kept unless it exceeds an
                // AT_MOST height.
                int i5 = (this.videoHeight * size) / this.videoWidth;
                if (mode2 != View.MeasureSpec.AT_MOST || i5 <= size2) {
                    defaultSize2 = i5;
                }
            } else if (mode2 == View.MeasureSpec.EXACTLY) {
                // Mirror case: the width follows the aspect from the exact height.
                int i5 = (this.videoWidth * size2) / this.videoHeight;
                if (mode != View.MeasureSpec.AT_MOST || i5 <= size) {
                    defaultSize = i5;
                }
            } else {
                // Neither side is exact: start from the video size, shrink to an AT_MOST height,
                // then to an AT_MOST width, keeping the aspect at each step.
                int i5 = this.videoWidth;
                int i6 = this.videoHeight;
                if (mode2 != View.MeasureSpec.AT_MOST || i6 <= size2) {
                    size2 = i6;
                    defaultSize = i5;
                } else {
                    defaultSize = (size2 * i5) / i6;
                }
                if (mode == View.MeasureSpec.AT_MOST && defaultSize > size) {
                    defaultSize2 = (i6 * size) / i5;
                    defaultSize = size;
                } else {
                    defaultSize2 = size2;
                }
            }
        }
        this.measuredWidth = defaultSize;
        this.measuredHeight = defaultSize2;
    }

    public void setScaleMode(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, Integer.valueOf(i)});
            return;
        }
        // Takes effect at the next measure call.
        this.scaleMode = i;
    }

    public void setVideoSize(int i, int i2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(i), Integer.valueOf(i2)});
            return;
        }
        this.videoWidth = i;
        this.videoHeight = i2;
    }
}
