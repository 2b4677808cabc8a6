/*
 * A Scroller that ignores the duration it is asked for and uses its own stored one, and can put
 * itself into a ViewPager by reflection so the pager's page-change scrolls use that duration.
 * Callers set the time with setFixedDuration and call initViewPagerScroll on the pager. Both
 * startScroll overloads read the duration field when they run, so a later change applies from the
 * next scroll on.
 */
package com.velnotor.onearch.adapter.component.tab.viewpager;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.lang.reflect.Field;

/**
 * 可设置滚动时间
 */

public class FixedSpeedScroller extends Scroller {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Milliseconds passed to super.startScroll by both overloads; it starts at 1500 and is not
     * range-checked, so zero or negative values go straight to Scroller.
     */
    private int duration = 1500;

    public FixedSpeedScroller(Context context) {
        super(context);
    }

    public FixedSpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public int getFixedDuration() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Integer) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return duration;
    }

    /**
     * 初始化指定时间
     *
     * @param viewPager viewpager
     */
    public void initViewPagerScroll(ViewPager viewPager) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, viewPager});
            return;
        }
        try {
            // Swaps the pager's private mScroller field for this instance; if the lookup or the
            // write throws, the exception is only printed and the pager keeps its previous
            // scroller.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            mScroller.set(viewPager, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setFixedDuration(int duration) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, duration});
            return;
        }
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, startX, startY, dx, dy, duration});
            return;
        }
        // 设置时间
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, startX, startY, dx, dy});
            return;
        }
        // 设置时间
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
