/*
 * A centered label in white text on black at alpha 0xCC, about 80 percent opaque, padded equally
 * on all four sides.
 */
package com.galvemex.android.h5container.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** The container's toast: the message in white on a dark box. */
public class ToastView extends TextView {
    public ToastView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(0xCC000000);
        // 12 dp turned into pixels, with the fraction cut off: density 2.0 gives 24 px and density
        // 1.5 gives 18 px.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
    }

    public void setData(String message) {
        setText(message);
    }
}
