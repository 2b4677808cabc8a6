package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab strip of the schedule page, built on the material {@link TabLayout}; Tab and
 * OnTabSelectedListener are the inherited ones.
 */
public class SpecialScheduleMaterialTabLayout extends TabLayout {

    public SpecialScheduleMaterialTabLayout(Context context) {
        super(context);
    }

    public SpecialScheduleMaterialTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpecialScheduleMaterialTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The row that holds the tab views and draws the selection indicator. */
    public static class SlidingTabIndicator extends LinearLayout {
        public SlidingTabIndicator(Context context) {
            super(context);
        }
    }
}
