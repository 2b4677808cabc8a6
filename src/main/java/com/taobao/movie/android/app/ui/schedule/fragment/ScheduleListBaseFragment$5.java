/*
 * Schedule click handler that reports a "schedule_select" event with the schedule id, then passes
 * the ScheduleMo to the presenter's selectSchedule.
 */
package com.taobao.movie.android.app.ui.schedule.fragment;

import com.taobao.movie.android.app.ui.schedule.listener.OnFilmChildOnClickListener;
import com.taobao.movie.android.integration.schedule.model.ScheduleMo;

class ScheduleListBaseFragment$5 implements OnFilmChildOnClickListener {
    final ScheduleListBaseFragment fragment;

    ScheduleListBaseFragment$5(ScheduleListBaseFragment scheduleListBaseFragment) {
        this.fragment = scheduleListBaseFragment;
    }

    @Override
    public void onScheduleClicked(ScheduleMo mo) {
        // An extra event goes out first when the first partner's seatCount equals its soldCount,
        // for example 120 seats and 120 sold; a null or empty partners array skips it.
        if (mo.partners != null && mo.partners.length > 0 && mo.partners[0].seatCount == mo.partners[0].soldCount) {
            fragment.onUTAction("Page_ScheduleListView-ButtonANDItem_CLICK", mo.id);
        }
        fragment.onUTAction("schedule_select", mo.id);
        fragment.presenter.selectSchedule(mo);
    }
}
