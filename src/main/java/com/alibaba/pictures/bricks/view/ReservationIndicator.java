/*
 * Draws a banner page indicator as one rounded bar: a full-width track in the background colour,
 * overlaid by a fill whose width grows with the current page and covers the whole bar on the last
 * page. The banner host supplies the page count and starting page through initIndicatorCount, and
 * the current position through onPageScrolled. Each of these stores its values and invalidates, so
 * onDraw repaints from the fields. onMeasure sizes the bar from the page count unless the parent
 * fixes its size. Every override first offers its call to the static surgeon hook, and runs its
 * own body only when the hook does not support that method's key.
 */
package com.alibaba.pictures.bricks.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.onearch.adapter.widget.banner.IndicatorView;

import unnamed.DensityUtil3;

public class ReservationIndicator extends IndicatorView {
    /**
     * Checked at the top of each override; when it supports the method key, the call and its
     * arguments are dispatched to it instead.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Field initializers run after the super constructor, so getContext is available here; this
     * per-page width is read only by onMeasure.
     */
    public int mSingleIndicatorWidth = DensityUtil3.dp2px(getContext(), 16.0F);
    public int mSingleIndicatorHeight = DensityUtil3.dp2px(getContext(), 4.0F);
    /**
     * Corner radius for both track and fill, half the 4dp height, so the bar ends are fully
     * rounded.
     */
    public int mSingleIndicatorRadius = DensityUtil3.dp2px(getContext(), 2.0F);
    /**
     * Track colour, drawn under the fill on every page except the last.
     */
    public int mIndicatorBgColor = Color.parseColor("#99ff4c7d");
    public int mIndicatorColor = Color.parseColor("#ff9dce");
    /**
     * One paint is shared by both rectangles, and its colour is set again before each draw.
     */
    public Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public float mOffset; // 当mOffset!=0时，说明滚动还没完毕；只有当mOffset==0时候才是处于一幕停止状态
    public int mPagerCount;   //banner的item页面数量
    public int mSelectedPage; //viewpager当前位置

    public ReservationIndicator(Context context) {
        super(context);
    }

    public ReservationIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ReservationIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RelativeLayout.LayoutParams getParams() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (RelativeLayout.LayoutParams) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return super.getParams();
    }

    @Override
    public View getView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (View) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        return super.getView();
    }

    @Override
    public void initIndicatorCount(int pagerCount, int selectedIndex) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, pagerCount, selectedIndex});
            return;
        }
        // onMeasure reads the count for the bar width, and onDraw reads both values.
        mPagerCount = pagerCount;
        mSelectedPage = selectedIndex;
        // With zero or one page the bar is hidden, and a GONE view is neither measured nor drawn.
        setVisibility(pagerCount <= 1 ? View.GONE : View.VISIBLE);
        // requestLayout is needed because the measured width depends on the page count, not only
        // the drawing.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, canvas});
            return;
        }
        final int width = getWidth();
        final int height = getHeight();
        // The modulo wraps positions at or past the count back into range, so position 5 with 4
        // pages draws as page 1; mPagerCount must be non-zero here.
        int currentPage = mSelectedPage % mPagerCount;
        if (currentPage < mPagerCount - 1) {
            mPaint.setColor(mIndicatorBgColor);
            canvas.drawRoundRect(0, 0, width, height, mSingleIndicatorRadius,
                    mSingleIndicatorRadius, mPaint);
            mPaint.setColor(mIndicatorColor);
            // The fill covers (page + 1) / count of the bar, so page 1 of 4 on a 200px bar gives 2
            // * 200 / 4 = 100px; multiplying before dividing avoids integer truncation to 0.
            int indicatorWidth = (currentPage + 1) * width / mPagerCount;
            canvas.drawRoundRect(0, 0, indicatorWidth, height, mSingleIndicatorRadius,
                    mSingleIndicatorRadius, mPaint);
        } else {
            // On the last page the fill alone spans the whole bar, so no track is drawn.
            mPaint.setColor(mIndicatorColor);
            canvas.drawRoundRect(0, 0, width, height, mSingleIndicatorRadius,
                    mSingleIndicatorRadius, mPaint);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, widthMeasureSpec, heightMeasureSpec});
            return;
        }
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;
        // When the parent fixes the width exactly, it is used as is.
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            // Otherwise the bar asks for 16dp per page, so 5 pages want 80dp; under AT_MOST a 60dp
            // limit cuts that to 60dp, and UNSPECIFIED keeps 80dp.
            width = MeasureSpec.EXACTLY == widthMode ? widthSize : mSingleIndicatorWidth * mPagerCount;
            width = widthMode == MeasureSpec.AT_MOST ? Math.min(width, widthSize) : width;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            // Height follows the same rule, with a fixed 4dp as the desired size.
            height = MeasureSpec.EXACTLY == heightMode ? heightSize : mSingleIndicatorHeight;
            height = heightMode == MeasureSpec.AT_MOST ? Math.min(height, heightSize) : height;
        }
        setMeasuredDimension(width, height);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, position, positionOffset, positionOffsetPixels});
            return;
        }
        // onDraw reads only the position, so the bar steps once per page change rather than
        // following the partial scroll offset.
        mSelectedPage = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Without a supporting hook, this method does nothing.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, state});
        }
    }

    @Override
    public void onPageSelected(int position) {
        // As with scroll-state changes, only the hook acts on page selection.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, position});
        }
    }

}
