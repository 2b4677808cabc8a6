/*
 * Replaces a run of text with a drawable. getSize reports the drawable's bounds as the width and
 * sets the line metrics, and draw paints the drawable at the position the layout gives. Both get
 * the drawable through getDrawable, which caches it in a weak reference, and isAlignBottom chooses
 * between bottom alignment and a top offset of padding.
 */
package com.alibaba.pictures.richtext.sdk.htmlparser.spann;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.lang.ref.WeakReference;

public class Image extends ReplacementSpan {
    private static transient ISurgeon $surgeonFlag;
    private Drawable drawable;
    /**
     * Weak cache read first by getDrawable; the drawable field keeps a strong reference, so the
     * fallback below still has something to return after the cache is cleared.
     */
    private WeakReference<Drawable> drawableRef;
    /**
     * The cast binds to 40.0f first, so this is the integer division 40 / 5 = 8.
     */
    private static final int padding = (int) 40.0f / 5;

    public Image(String url, Drawable drawable) {
        this.drawable = drawable;
    }

    private Drawable getDrawable() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Drawable) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        Drawable d = null;
        if (this.drawableRef != null) {
            d = this.drawableRef.get();
        }

        // On a cache miss, the drawable comes from the hook for key "1" when it is supported,
        // otherwise from the field, and is wrapped again.
        if (d == null) {
            ISurgeon sourceSurgeon = $surgeonFlag;
            d = InstrumentAPI.support(sourceSurgeon, "1")
                    ? (Drawable) sourceSurgeon.surgeon$dispatch("1", new Object[]{this}) : this.drawable;
            this.drawableRef = new WeakReference<>(d);
        }

        return d;
    }

    private boolean isAlignBottom() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return false;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, canvas, text, start, end, x, top, y, bottom, paint});
            return;
        }
        Drawable d = getDrawable();
        canvas.save();
        int transY;
        // Returns false unless the hook answers, so the top-offset branch is the one normally
        // taken.
        if (isAlignBottom()) {
            transY = bottom - d.getBounds().bottom - paint.getFontMetricsInt().descent;
        } else {
            // Drawn 8px below the line top, which matches the 8px added to the ascent in getSize.
            transY = top + Image.padding;
        }

        // The drawable paints at its own bounds, so the translate only moves its origin to the
        // span's x and the chosen y.
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Integer) surgeon.surgeon$dispatch("4", new Object[]{this, paint, text, start, end, fm});
        }
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        // fm is null when the layout asks only for the width, in which case the metrics are left
        // alone.
        if (fm != null) {
            if (isAlignBottom()) {
                fm.ascent = -rect.bottom;
                fm.descent = 0;
            } else {
                // Reserves about 0.714 of the drawable height above the baseline plus padding;
                // with a bounds bottom of 100 this gives -(71) - 8 = -79.
                fm.ascent = -(int) (rect.bottom * 0.71428573f) - Image.padding;
                // 15.999999f is just below 16, so the cast gives 15 and the descent is 15 + 8 =
                // 23.
                fm.descent = (int) 15.999999f + Image.padding;
            }

            // top and bottom are set equal to ascent and descent so that the line height comes
            // only from the image.
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }

        // The span's width is the drawable's right bound, so a drawable whose bounds were never
        // set has width 0.
        return rect.right;
    }
}
