/*
 * Image span whose draw override places the drawable midway between the text line's ascent and
 * descent instead of at a fixed alignment.
 */
package com.taobao.movie.android.app.community.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class QuestionImageSpan extends ImageSpan {
    private static transient ISurgeon $surgeonFlag;

    public QuestionImageSpan(Drawable d, int verticalAlignment) {
        super(d, verticalAlignment);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        ISurgeon surgeon = $surgeonFlag;
        // When the ISurgeon hook supports key "1", drawing is handed to it and the body below is
        // skipped.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, canvas, text, start, end, x, top, y, bottom, paint});
            return;
        }
        Drawable b = getDrawable();
        // Without a drawable nothing is drawn.
        if (b == null) {
            return;
        }
        // Example: baseline y=100, ascent -40, descent 10 and a drawable bottom of 30 give
        // (200-40+10)/2=85, the line's middle; minus 15 leaves a top of 70, so the image spans 70
        // to 100. Integer division rounds toward zero.
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        canvas.save();
        // centre the drawable vertically on the text line
        canvas.translate(x, (((y + y) + fm.ascent) + fm.descent) / 2 - (b.getBounds().bottom / 2));
        b.draw(canvas);
        canvas.restore();
    }
}
