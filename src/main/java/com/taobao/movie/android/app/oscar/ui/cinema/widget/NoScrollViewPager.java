/*
 * A ViewPager that ignores all touch input, so swipes never change pages, and that keeps every
 * page its adapter reports loaded off screen.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {
    
    public NoScrollViewPager(Context context) {
        super(context);
    }
    
    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Consumes nothing, so swiping never moves pages.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        
        if (adapter != null) {
            // Uses the page count at the time of setting; pages added to the adapter later are not
            // covered.
            setOffscreenPageLimit(adapter.getCount());
        }
    }
}
