/*
 * A ViewPager whose swiping is switchable and off by default, and which reports through canRefresh
 * whether a page scroll is in progress. While scrolling is off, touches are never intercepted from
 * children and any touch reaching the pager itself is consumed without paging. A listener
 * registered in each constructor mirrors the pager's scroll state into scrollState, and canRefresh
 * answers true only while that state is idle.
 */
package com.taobao.movie.android.app.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.component.lcee.OnRefreshableDetectionListener;

import unnamed.AppEntry;

public class NoScrollViewPager extends ViewPager implements OnRefreshableDetectionListener {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Starts false, so a new pager ignores swipes until setScrollable(true) is called.
     */
    private boolean scrollable = false;
    /**
     * Starts idle, so canRefresh is true before any scroll has happened.
     */
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;
    /**
     * Field initializers run before the constructor bodies, so this listener already exists when
     * the constructors register it.
     */
    private OnPageChangeListener onPageChangeListener = new OnPageChangeListener() {
        private static transient ISurgeon $surgeonFlag;

        // Apart from the dispatch hook, only the scroll-state callback does any work.
        @Override
        public void onPageScrolled(int i, float v, int i1) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, i, v, i1});
            }
        }
        @Override
        public void onPageSelected(int i) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, i});
            }
        }
        @Override
        public void onPageScrollStateChanged(int state) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, state});
                return;
            }
            scrollState = state;
        }
    };

    public NoScrollViewPager(Context context) {
        super(context);
        addOnPageChangeListener(onPageChangeListener);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(onPageChangeListener);
    }

    public void setScrollable(boolean scrollable) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, scrollable});
            return;
        }

        this.scrollable = scrollable;
    }

    public boolean getScrollable() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this});
        }

        return scrollable;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{this, ev});
        }

        // While not scrollable, false lets children receive every touch. While scrollable, an
        // IllegalArgumentException from the default handling is logged as a warning and the touch
        // is not intercepted.
        try {
            return scrollable ? super.onInterceptTouchEvent(ev) : false;
        } catch (IllegalArgumentException exp) {
            AppEntry.getLogger().w("NoScrollViewPager", "onInterceptTouchEvent=" + exp.getMessage());
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Boolean) surgeon.surgeon$dispatch("4", new Object[]{this, ev});
        }

        // Returning true while not scrollable consumes the touch without passing it to ViewPager,
        // so no page drag starts.
        return scrollable ? super.onTouchEvent(ev) : true;
    }

    @Override
    public boolean canRefresh() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Boolean) surgeon.surgeon$dispatch("5", new Object[]{this});
        }

        // A dragging or settling pager yields false, for example state 1 or 2 against idle 0.
        return scrollState == SCROLL_STATE_IDLE;
    }
}
