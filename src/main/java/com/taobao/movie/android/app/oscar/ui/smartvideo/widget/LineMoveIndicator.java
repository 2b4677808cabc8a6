/*
 * Draws a rounded bar under the selected tab of a SmartVideoTabLayout and moves it between tabs.
 * The owner passes target x positions through setIntValues and then moves progress with
 * setCurrentPlayTime. Both animators report to onAnimationUpdate, which copies their values into
 * leftX and rightX and invalidates a strip at the layout's bottom, so the layout's next pass calls
 * draw. draw centers the bar between leftX and rightX, with its width taken either from a fixed
 * size or from the tab span. Each public method first checks the static ISurgeon flag; when the
 * flag supports that method's key, the call goes to it and the local body is skipped.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.widget;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.animation.LinearInterpolator;

import androidx.annotation.ColorInt;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.utils.DisplayUtil;

public class LineMoveIndicator implements ValueAnimator.AnimatorUpdateListener, AnimatedIndicatorInterface {
    private static transient ISurgeon $surgeonFlag;

    private Paint paint;
    private int bottomOffset;
    private RectF indicatorRect;
    private int indicatorHeight;
    /**
     * When true, draw uses fixedWidth instead of 15% of the tab span.
     */
    private boolean useFixedWidth;

    /**
     * Supplies leftX. Both animators share a 500 ms duration and a linear interpolator, and
     * neither is started here; progress comes from setCurrentPlayTime.
     */
    private ValueAnimator leftAnimator;
    private ValueAnimator rightAnimator;
    private LinearInterpolator interpolator;
    /**
     * Half of the drawn bar width. It is overwritten on every draw, so the 8 dp set in the
     * constructor only holds until the first draw.
     */
    private int indicatorWidth;
    /**
     * Half-width in px used when useFixedWidth is set; draw extends the bar this far on each side
     * of the center, so 9 dp gives an 18 dp bar.
     */
    private int fixedWidth;
    private SmartVideoTabLayout tabLayout;
    private int rightX;
    private int leftX;
    /**
     * A value of -1 marks the radius as unset, so the first setSelectedTabIndicatorHeight call can
     * default it to the height.
     */
    private int cornerRadius;
    private Rect dirtyRect;

    public LineMoveIndicator(SmartVideoTabLayout tabLayout) {
        this.tabLayout = tabLayout;
        interpolator = new LinearInterpolator();
        leftAnimator = new ValueAnimator();
        leftAnimator.setDuration(500);
        leftAnimator.addUpdateListener(this);
        leftAnimator.setInterpolator(interpolator);
        rightAnimator = new ValueAnimator();
        rightAnimator.setDuration(500);
        rightAnimator.addUpdateListener(this);
        rightAnimator.setInterpolator(interpolator);

        indicatorRect = new RectF();
        dirtyRect = new Rect();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        // Starts at the current tab's edges, so the first draw, before any animation, sits under
        // the selected tab.
        leftX = (int) tabLayout.getChildXLeft(tabLayout.getCurrentPosition());
        rightX = (int) tabLayout.getChildXRight(tabLayout.getCurrentPosition());
        tabLayout.getChildXCenter(tabLayout.getCurrentPosition());
        cornerRadius = -1;

        fixedWidth =  DisplayUtil.dpToPxInt(9.0f);
        indicatorWidth =  DisplayUtil.dpToPxInt(8.0f);
    }


    public void setBottomOffset(int bottomOffset) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, bottomOffset});
            return;
        }
        this.bottomOffset = bottomOffset;
    }

    /**
     * 是否使用固定的宽度
     */
    public void setUseFixedWidth(boolean useFixedWidth){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, useFixedWidth});
            return;
        }
        this.useFixedWidth = useFixedWidth;
    }

    @Override
    public void draw(Canvas canvas) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, canvas});
            return;
        }

        // The bar is indicatorHeight px tall and ends bottomOffset px above the layout's bottom
        // edge.
        indicatorRect.top = tabLayout.getHeight() - indicatorHeight - bottomOffset * 1.0f;

        // Despite its name, this holds the tab span; centerX is the midpoint of that span.
        float center = rightX - leftX;
        float centerX = leftX + center / 2;

        if (useFixedWidth){
            indicatorWidth = fixedWidth;
        }else {
            // Example: leftX 100 and rightX 300 give a span of 200 and indicatorWidth
            // (int)(200*0.15)=30, so the bar runs from 170 to 230 and is 60 px wide.
            indicatorWidth = (int) ((rightX - leftX) * 0.15f);
        }

        indicatorRect.left = centerX - indicatorWidth;
        indicatorRect.right = centerX + indicatorWidth;

        indicatorRect.bottom = tabLayout.getHeight() - bottomOffset * 1.0f;

        canvas.drawRoundRect(indicatorRect, cornerRadius, cornerRadius, paint);
    }

    @Override
    public long getDuration() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (Long) surgeon.surgeon$dispatch("10", new Object[]{this});
        }

        // Both animators are set to 500 ms, so reading one of them is enough.
        return leftAnimator.getDuration();
    }


    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, animation});
            return;
        }

        // The casts expect int values set through setIntValues before any play time is applied.
        leftX = (int) leftAnimator.getAnimatedValue();
        rightX = (int) rightAnimator.getAnimatedValue();
        // Redraws only a strip from the bar's top to the layout's bottom, inset by half the bar
        // height on each side, instead of the whole layout.
        dirtyRect.top = tabLayout.getHeight() - indicatorHeight;
        dirtyRect.left = leftX + (indicatorHeight / 2);
        dirtyRect.right = rightX - (indicatorHeight / 2);
        dirtyRect.bottom = tabLayout.getHeight();
        tabLayout.invalidate(dirtyRect);
    }

    @Override
    public void setCurrentPlayTime(long time) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, time});
            return;
        }
        // Moves both animators to the same point so the two edges stay in step; each move notifies
        // this listener, which triggers the redraw.
        leftAnimator.setCurrentPlayTime(time);
        rightAnimator.setCurrentPlayTime(time);
    }


    @Override
    public void setIntValues(int left, int right, int scrollOffset, int tabs, int oldLeft, int oldRight) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, left, right, scrollOffset, tabs, oldLeft, oldRight});
            return;
        }
        // leftAnimator runs from left to right and rightAnimator from oldLeft to oldRight;
        // onAnimationUpdate reads them into leftX and rightX in that order.
        leftAnimator.setIntValues(left, right);
        rightAnimator.setIntValues(oldLeft, oldRight);
    }

    @Override
    public void setSelectedTabIndicatorColor(@ColorInt int color) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, color});
            return;
        }
        paint.setColor(color);
    }

    @Override
    public void setSelectedTabIndicatorHeight(int selectedTabIndicatorHeight) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, selectedTabIndicatorHeight});
            return;
        }
        indicatorHeight = selectedTabIndicatorHeight;
        // the corner radius defaults to the indicator height
        if (cornerRadius == -1) {
            // Only the first call sets the radius; later height changes keep it, because
            // cornerRadius is no longer -1.
            cornerRadius = selectedTabIndicatorHeight;
        }
    }
}
