package com.alipay.mobile.artvc.client;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.alipay.mobile.artvccore.api.enums.APScalingType;

/**
 * A view that shows one RTC video stream; the implementation holds the renderer surface.
 */
public abstract class ARTVCView extends FrameLayout {

    public ARTVCView(Context context) {
        super(context);
    }

    public ARTVCView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The YUV bytes of the current frame within rect (flipped when asked), or null. */
    public abstract byte[] getFrameYUVData(Rect rect, boolean flip);

    /** A snapshot of the current frame, or null. */
    public abstract Bitmap getBitmap();

    public abstract void setZOrderMediaOverlay(boolean isOnTop);

    public abstract void setAPScalingType(APScalingType scalingType);
}
