/*
 * Round icon image: a SimpleDraweeView subclass whose constructors prepare one anti-aliased white
 * stroke paint. Its onDraw draws a circle outline over the image the superclass renders.
 */
package com.taobao.movie.android.app.oscar.ui.film.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;

public class SmallTheatreIconView extends SimpleDraweeView {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Built by initPaint in both constructors and reused on every draw.
     */
    private Paint paint;

    public SmallTheatreIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public SmallTheatreIconView(Context context) {
        super(context);
        initPaint();
    }

    private void initPaint() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
        } else {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(0xffffffff);
            paint.setStrokeWidth(2);
            paint.setStyle(Paint.Style.STROKE);
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, canvas});
        } else {
            super.onDraw(canvas);
            // The outline is centred at half the width on both axes, so it fits only a square
            // view. A 40-pixel-wide view gets centre (20, 20) and radius 19.5; integer division
            // rounds an odd width's centre down.
            canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredWidth() / 2, getMeasuredWidth() /
                    2 - 0.5f, paint);
        }

    }
}
