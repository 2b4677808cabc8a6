/*
 * Callback for a click on a child item, given the schedule view model and an int argument.
 */
package com.taobao.movie.android.app.ui.schedule.listener;

import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageScheduleViewMo;

public interface OnFilmChildOnClickListener {
    void onChildItemClick(SchedulePageScheduleViewMo schedulePageScheduleViewMo, int i);
}
