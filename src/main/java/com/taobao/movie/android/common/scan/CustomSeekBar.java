/*
 * Shows a SeekBar turned a quarter turn. Measuring, size changes and drawing each swap the two
 * axes, so the base SeekBar still works in its horizontal frame while the view appears vertical.
 * The bar does not handle touches itself, so its progress changes through setProgress, as
 * ScanTouchListener calls it. Each override first hands the call to the surgeon flag when
 * InstrumentAPI supports that key, skipping the default body.
 */
package com.taobao.movie.android.common.scan;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class CustomSeekBar extends SeekBar{
    private static transient ISurgeon $surgeonFlag;

    public CustomSeekBar(Context context) {
        super(context);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas c) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, c});
            return;
        }
        // Shifting left by the height and then rotating maps a base point (x, y) to screen point
        // (y, height - x), so the start of the track sits at the bottom edge and full progress at
        // the top.
        c.rotate(-90);
        c.translate(-getHeight(), 0);

        super.onDraw(c);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, widthMeasureSpec, heightMeasureSpec});
            return;
        }
        // With swapped specs and a swapped result, a 40 by 300 slot measures the base bar as 300
        // wide and 40 high, and the view then reports 40 by 300.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Boolean) surgeon.surgeon$dispatch("5", new Object[]{this, event});
        }
        // Returning false leaves every touch unhandled, so dragging directly on the bar does not
        // move it.
        return false;

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, w, h, oldw, oldh});
            return;
        }
        // Sizes are passed swapped so the base bar keeps computing its track in the unrotated
        // horizontal frame.
        super.onSizeChanged(h, w, oldh, oldw);
    }


    @Override
    public synchronized void setProgress(int progress) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, progress});
            return;
        }
        super.setProgress(progress);
        // Re-running onSizeChanged with the current size makes the base bar recompute its drawing
        // geometry for the new progress; the old size is passed as zero.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }
}
