/*
 * A ViewPager whose measure pass catches IllegalStateException and, instead of crashing, reports
 * failure code "1710001" along with the schedule data last passed to setScheduleData. Data stored
 * before a measure pass is what a report carries; if none was set, the report carries null.
 */
package com.taobao.movie.android.app.ui.schedule.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.taobao.movie.android.integration.oscar.viewmodel.response.SchedulePageResponseViewMo;

import unnamed.FailureMonitor;

public class SafeViewPager extends ViewPager {

    private SchedulePageResponseViewMo schedulePageResponseViewMo;
    public SafeViewPager(@NonNull Context context) {
        super(context);
    }

    public SafeViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (IllegalStateException e) {
            FailureMonitor.commitFailureWithData("1710001", this.schedulePageResponseViewMo);
        }
    }

    /**
     * Kept only so a measure failure report can include it; replacing it affects later reports
     * only.
     */
    public void setScheduleData(SchedulePageResponseViewMo schedulePageResponseViewMo) {
        this.schedulePageResponseViewMo = schedulePageResponseViewMo;
    }
}
