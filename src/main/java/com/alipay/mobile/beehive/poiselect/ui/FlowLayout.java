/*
 * Arranges visible children in rows from left to right, starting a new row when the next child
 * would pass the inner width, up to maxLines rows. onMeasure and onLayout walk the children with
 * the same wrapping rule, so the measured height matches the rows laid out. The two setters call
 * requestLayout to rerun both passes, and GONE children take no space.
 */
package com.alipay.mobile.beehive.poiselect.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/** Lays its children out left to right, wrapping to a new line when one is full, up to a maximum number of lines. */
public class FlowLayout extends ViewGroup {
    private int horizontalGap;
    private int verticalGap;
    /**
     * A value below 1 never equals the row counter, which starts at 1, so it sets no limit, like
     * the default.
     */
    private int maxLines = Integer.MAX_VALUE;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutGap(int horizontalGap, int verticalGap) {
        this.horizontalGap = horizontalGap;
        this.verticalGap = verticalGap;
        requestLayout();
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int lineHeight = 0;
        int height = 0;
        int lines = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // A child wraps only when its row already holds something (x > 0), so a child wider
            // than the line still gets a row of its own. Example: inner width 300, gap 10, widths
            // 100, 120, 90: x goes 0, 110, 240, then 240 + 90 > 300 sends the third child to row
            // two.
            if (x > 0 && x + w > width) {
                if (lines == maxLines) {
                    break;
                }
                lines++;
                height += lineHeight + verticalGap;
                x = 0;
                lineHeight = 0;
            }
            x += w + horizontalGap;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // Height is the row heights plus one verticalGap between rows plus vertical padding, or
        // just the padding when no child is visible; width is always the spec size.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int lineHeight = 0;
        int lines = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            if (x > 0 && x + w > width) {
                if (lines == maxLines) {
                    // A child that would open a row past maxLines gets empty bounds, so it shows
                    // nothing.
                    child.layout(0, 0, 0, 0);
                    continue;
                }
                lines++;
                y += lineHeight + verticalGap;
                x = 0;
                lineHeight = 0;
            }
            child.layout(getPaddingLeft() + x, y, getPaddingLeft() + x + w, y + child.getMeasuredHeight());
            x += w + horizontalGap;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Only width and height are carried over from params of another type.
        return new LayoutParams(p.width, p.height);
    }

    /** A child's size in a FlowLayout. */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
