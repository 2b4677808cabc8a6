/*
 * A RecyclerView whose height can be capped by the maxHeight XML attribute and which takes every
 * touch event away from its item views; it is also made non-focusable.
 */
package com.taobao.movie.android.app.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.bricks.R;

public class MaxHeightRecycleView extends RecyclerView {
    private int mMaxHeight;

    public MaxHeightRecycleView(@NonNull Context context) {
        this(context, null);
    }

    public MaxHeightRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecycleView);
        // mMaxHeight starts at 0, meaning no cap; match_parent or wrap_content give negative
        // values, which also leave the cap off.
        mMaxHeight = ta.getLayoutDimension(R.styleable.MaxHeightRecycleView_maxHeight, mMaxHeight);
        ta.recycle();
        setFocusable(false);
        setFocusableInTouchMode(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The cap replaces the parent's spec outright. Example: with maxHeight 300px and a parent
        // offering EXACTLY 500, the list is measured AT_MOST 300 and ends up no taller than 300.
        int maxHeightSpec = mMaxHeight > 0 ?
                MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST) : heightSpec;
        super.onMeasure(widthSpec, maxHeightSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Items never get touches; scrolling is left to the list's own onTouchEvent.
        return true; // 拦截所有触摸事件
    }
}
