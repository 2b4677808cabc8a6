/*
 * Behaves as an ImageView except that a failure while drawing is contained inside onDraw.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class MovieImageView extends ImageView {
    private static transient ISurgeon $surgeonFlag;

    public MovieImageView(Context context) {
        super(context);
    }

    public MovieImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MovieImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, canvas});
            return;
        }
        // Any Exception thrown by ImageView's drawing is caught and dropped. That frame then goes
        // without the image instead of the exception propagating out of the draw pass.
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
        }
    }
}
