/*
 * Draws a horizontal bar split into two parts in proportion to two integer values, with each part
 * stretched from its own nine-patch drawable. setStripDrawable supplies the two drawables, and
 * setValue supplies the values and requests a redraw. onDraw renders nothing until both drawables
 * are set and the view has a nonzero measured width and height. Every constructor runs init, which
 * fixes the minimum strip width from the display density. Each public or overridden method first
 * offers the call to $surgeonFlag and skips its own body when InstrumentAPI.support accepts the
 * key.
 */
package com.taobao.movie.android.commonui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.DrawableRes;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class ProgressView extends View {
    private static transient ISurgeon $surgeonFlag;

    private int leftValue;

    private int rightValue;

    /**
     * Minimum pixel width of either strip. It is 26dp converted once in init, so at density 2.0 it
     * is 52px.
     */
    private int minStripWidth;

    private NinePatchDrawable leftDrawable;

    private NinePatchDrawable rightDrawable;

    public ProgressView(Context context) {
        super(context);
        init();
    }

    private void init() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        this.minStripWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26.0f, getResources().getDisplayMetrics());
    }

    @Override // android.view.View
    protected void onDraw(Canvas canvas) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, canvas});
            return;
        }
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        if (measuredWidth != 0 && measuredHeight != 0) {
            NinePatchDrawable ninePatchDrawable = this.leftDrawable;
            if (ninePatchDrawable != null && this.rightDrawable != null) {
                // With no values on either side, split the bar evenly
                if (this.leftValue == 0 && this.rightValue == 0) {
                    // The 1s written here stay in the fields, so the even split persists until
                    // setValue is called again.
                    this.leftValue = 1;
                    this.rightValue = 1;
                }
                int left = this.leftValue;
                // The left width is the left share of the total, scaled to the view width and
                // truncated. For example, values 3 and 1 on a 300px view give 0.75 × 300 = 225px,
                // leaving 75px for the right strip; values 1 and 99 give 3px, which the next clamp
                // raises to minWidth.
                int leftWidth = (int) (((left * 1.0f) / (left + this.rightValue)) * measuredWidth);
                int minWidth = this.minStripWidth;
                // Both strips keep at least the minimum width
                if (leftWidth < minWidth) {
                    leftWidth = minWidth;
                }
                int rightWidth = measuredWidth - leftWidth;
                // This clamp runs after the left one and wins. On a view narrower than two minimum
                // widths, the right strip keeps minWidth and the left strip shrinks below it.
                if (rightWidth < minWidth) {
                    leftWidth = measuredWidth - minWidth;
                    rightWidth = minWidth;
                }
                ninePatchDrawable.setBounds(0, 0, leftWidth, measuredHeight);
                this.leftDrawable.draw(canvas);
                // The right drawable's bounds start at x = 0, so the canvas is shifted by the left
                // width to place it after the left strip. Save and restore keep that shift from
                // reaching super.onDraw.
                canvas.save();
                canvas.translate((float) leftWidth, 0.0f);
                this.rightDrawable.setBounds(0, 0, rightWidth, measuredHeight);
                this.rightDrawable.draw(canvas);
                canvas.restore();
                super.onDraw(canvas);
            }
        }
    }

    public void setStripDrawable(@DrawableRes int leftResId, @DrawableRes int rightResId) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, leftResId, rightResId});
            return;
        }
        // Both resources must be nine-patch images, because the result is cast to
        // NinePatchDrawable. Nothing is invalidated here, so the new strips appear on the next
        // draw.
        this.leftDrawable = (NinePatchDrawable) getResources().getDrawable(leftResId);
        this.rightDrawable = (NinePatchDrawable) getResources().getDrawable(rightResId);
    }

    public void setValue(int leftValue, int rightValue) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, leftValue, rightValue});
            return;
        }
        this.leftValue = leftValue;
        this.rightValue = rightValue;
        invalidate();
    }

    public ProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public ProgressView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ProgressView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        init();
    }
}
