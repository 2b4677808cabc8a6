/*
 * Item-event listener for promotion items: it opens SchedulePromotionInfoActivity with the clicked
 * PromotionMo as the "PROMOTION_KEY" extra and records a tracking event with the item's position.
 */
package com.taobao.movie.android.app.ui.schedule.fragment;

import android.content.Intent;

import com.taobao.movie.android.app.oscar.ui.cinema.activity.SchedulePromotionInfoActivity;
import com.taobao.movie.android.commonui.recyclerview.OnItemEventListener;
import com.taobao.movie.android.integration.oscar.model.PromotionMo;

class ScheduleListBaseFragment$3 implements OnItemEventListener {
    final ScheduleListBaseFragment fragment;

    ScheduleListBaseFragment$3(ScheduleListBaseFragment scheduleListBaseFragment) {
        this.fragment = scheduleListBaseFragment;
    }

    @Override
    public boolean onItemEvent(int type, Object t, Object object) {
        // Expects t to be an Integer position and object to be a PromotionMo; other types throw
        // ClassCastException, and a null t throws NullPointerException on unboxing.
        int position = ((Integer) t).intValue();
        PromotionMo mo = (PromotionMo) object;
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), SchedulePromotionInfoActivity.class);
        intent.putExtra("PROMOTION_KEY", mo);
        fragment.gotoActivity(intent);
        fragment.onUtSchedule(1, position, mo);
        // Returning true reports the event as handled; the type argument is never read.
        return true;
    }
}
