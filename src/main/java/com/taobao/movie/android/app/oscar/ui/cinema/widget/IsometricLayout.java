/*
 * Places visible children in a single row from left to right, each vertically centered, with a
 * fixed 4dp gap after each one. Measuring lets each child take its natural width but clamps any
 * child wider than an equal share of the available width minus the gap. The tallest measured child
 * sets the height that onLayout centers against. Hidden children are skipped in both passes.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import unnamed.DimensionUtil;

/**
 * 保持宽度分配一致，高度居中
 */
public class IsometricLayout extends ViewGroup {

    /**
     * Gap in pixels after each visible child, and also the amount taken off each child's width
     * share in onMeasure.
     */
    private int rMargin = 0;

    public IsometricLayout(Context context) {
        this(context, null);
    }

    public IsometricLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IsometricLayout(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        rMargin = (int) DimensionUtil.applyDimension(context, TypedValue.COMPLEX_UNIT_DIP,
            4);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses measured sizes only, so children keep the widths onMeasure gave them rather than
        // being stretched to fill the row.
        int leftMargin = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);

            if (child.getVisibility() == View.VISIBLE) {
                //高度居中
                int top = (b - t - child.getMeasuredHeight()) / 2;
                child.layout(leftMargin, top, leftMargin + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                // Advances by the child's own width plus the gap, so a narrow child leaves room
                // for the next one sooner.
                leftMargin += child.getMeasuredWidth() + rMargin;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int visibleCount = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() == View.VISIBLE) {
                visibleCount++;
            }
        }

        // With no visible children the default ViewGroup measurement is used.
        if (visibleCount <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        //需要量测出来，每个view的最大宽度是多少，获得当前行最大高度
        int maxHeight = 0;
        int width = MeasureSpec.getSize(widthMeasureSpec);

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);

            if (child.getVisibility() == View.VISIBLE) {
                // First measured without limits to learn the natural size.
                child.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
                // For example 300px wide with 3 visible children and a 12px gap gives a cap of 300
                // / 3 - 12 = 88px; only children wider than that are measured again, with 88px as
                // their maximum.
                if (child.getMeasuredWidth() > width / visibleCount - rMargin) {
                    child.measure(MeasureSpec.makeMeasureSpec(width / visibleCount - rMargin,
                        MeasureSpec.AT_MOST), heightMeasureSpec);
                }
                if (child.getMeasuredHeight() > maxHeight) {
                    maxHeight = child.getMeasuredHeight();
                }
            }

        }

        int heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.UNSPECIFIED);
        setMeasuredDimension(widthMeasureSpec, heightSpec);
    }
}
