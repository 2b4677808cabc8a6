/*
 * Image span that centers its drawable on the vertical midpoint of the text line rather than on
 * the baseline. When both dimensions are given, it first forces the drawable to that pixel size.
 */
package com.alibaba.pictures.bricks.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class ImageSpanCenter extends ImageSpan {
    private static transient ISurgeon $surgeonFlag;
    /**
     * -1 means no forced size. draw resizes only when both width and height are positive.
     */
    private int height = -1;
    private int width = -1;

    public ImageSpanCenter(Context context, int resourceId) {
        super(context, resourceId);
    }

    public ImageSpanCenter(Context context, int resourceId, int width, int height) {
        super(context, resourceId);
        this.height = height;
        this.width = width;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, canvas, text, start, end, x, top, y, bottom, paint});
            return;
        }
        Drawable drawable = this.getDrawable();
        // Keeps the drawable's current left and top and replaces its width and height.
        if (this.height > 0 && this.width > 0) {
            Rect rect = drawable.getBounds();
            int boundsLeft = rect.left;
            int boundsTop = rect.top;
            drawable.setBounds(boundsLeft, boundsTop, this.width + boundsLeft, this.height + boundsTop);
        }
        // Center the drawable vertically on the text line
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // The line midpoint is y + (ascent + descent) / 2, where ascent is negative, and half the
        // bounds' bottom is then subtracted. With y 100, ascent -30 and descent 8, the midpoint is
        // 89, and a 40 px tall drawable spans 69 to 109.
        int transY = (fontMetrics.descent + y + y + fontMetrics.ascent) / 2 - drawable.getBounds().bottom / 2;
        // save and restore keep the translation from shifting anything drawn on the canvas
        // afterwards.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
