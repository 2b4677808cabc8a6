/*
 * ImageSpan that draws its drawable at a computed vertical offset and reshapes the line's font
 * metrics around the image. getSize sets the metrics from half the drawable height and a quarter
 * of the paint's font height, and reports bounds.right as the span's width. draw moves the canvas
 * to x and a y offset from IndexCalculator.computeIndex before drawing the drawable. Both methods
 * defer to $surgeonFlag when InstrumentAPI reports their key as supported.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.IndexCalculator;

public class VerticalImageSpan extends ImageSpan {
    private static transient ISurgeon $surgeonFlag;

    public VerticalImageSpan(Drawable d) {
        super(d);
    }

    @Override
    public void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "2")) {
            Drawable drawable = getDrawable();
            canvas.save();
            // The y offset comes from IndexCalculator.computeIndex, which receives the line height
            // (bottom - top), the drawable's bounds bottom, 2 and top. save and restore keep this
            // translation from affecting later drawing on the same canvas.
            canvas.translate(x, (float) IndexCalculator.computeIndex(bottom - top, drawable.getBounds().bottom, 2, top));

            drawable.draw(canvas);
            canvas.restore();
        } else {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, canvas, charSequence, Integer.valueOf(start), Integer.valueOf(end), Float.valueOf(x), Integer.valueOf(top), Integer.valueOf(y), Integer.valueOf(bottom), paint});
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return ((Integer) iSurgeon.surgeon$dispatch("1", new Object[]{this, paint, charSequence, Integer.valueOf(start), Integer.valueOf(end), fontMetricsInt})).intValue();
        }
        Rect bounds = getDrawable().getBounds();
        // The framework may pass null here, and then only the width is returned.
        if (fontMetricsInt != null) {
            Paint.FontMetricsInt fontMetricsInt2 = paint.getFontMetricsInt();
            int fontHeight = fontMetricsInt2.bottom - fontMetricsInt2.top;
            int halfDrawableHeight = (bounds.bottom - bounds.top) / 2;
            int quarterFontHeight = fontHeight / 4;
            // For example, a drawable 40 high with a font height of 32 gives half 20 and quarter
            // 8, so ascent and top become -28 and descent and bottom become 12. The line then
            // spans the full 40 pixels, raised by a quarter of the font height.
            int bottomOffset = halfDrawableHeight - quarterFontHeight;
            fontMetricsInt.ascent = -(halfDrawableHeight + quarterFontHeight);
            fontMetricsInt.top = fontMetricsInt.ascent;
            fontMetricsInt.bottom = bottomOffset;
            fontMetricsInt.descent = bottomOffset;
        }
        // bounds.right is used as the advance width, which equals the drawable's width when its
        // left bound is 0.
        return bounds.right;
    }
}
