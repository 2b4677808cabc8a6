/*
 * Lays out a row in which the first child gets only the width left over after all later visible
 * children. When LinearLayout asks to measure child 0, the later non-GONE children are measured
 * first. Their widths plus horizontal margins are then added to widthUsed for child 0. Every other
 * child is measured normally.
 */
package com.taobao.movie.android.commonui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class HeadEllipsisLinearLayout extends LinearLayout {
    private static transient ISurgeon $surgeonFlag;

    public HeadEllipsisLinearLayout(Context context) {
        super(context);
    }

    public HeadEllipsisLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public HeadEllipsisLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed});
            return;
        }
        // 首个子 View 只能使用其余可见子 View 占用后剩下的宽度
        if (indexOfChild(child) == 0) {
            int w = 0;
            // For example, later children 80 and 40 px wide with 10 px of margins in total give w
            // 130. In a 300 px row, child 0 is then offered at most 170 px, less padding and its
            // own margins.
            for (int i = 1; i < getChildCount(); i++) {
                View last = getChildAt(i);
                if (last != null && last.getVisibility() != View.GONE) {
                    LayoutParams lp = (LayoutParams) last.getLayoutParams();
                    w += lp.leftMargin + lp.rightMargin;
                    super.measureChildWithMargins(last, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
                    w += last.getMeasuredWidth();
                }
            }
            super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed + w, parentHeightMeasureSpec, heightUsed);
        } else {
            // The later children are measured again here when their own turn comes.
            super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
        }
    }
}
