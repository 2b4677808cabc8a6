/*
 * Handles a tap on one entry of a recent-schedules item. If online booking is still open for that
 * show, it opens the seat-pick page with the schedule id and cinema name; otherwise it shows a
 * toast naming the cutoff in minutes. In both cases it records a click event with a 1-based
 * position.
 */
package com.taobao.movie.android.app.ui.cinema.view;

import android.os.Bundle;
import android.view.View;

import com.alibaba.pictures.dolores.time.TimeSyncer;

import unnamed.UtTracker2;
import unnamed.ToastHelper;
import unnamed.PageRouter2;

public class ScheduleClickListener implements View.OnClickListener {

    final RecentBestSchedulesItem item;
    final int index;

    ScheduleClickListener(RecentBestSchedulesItem item, int index) {
        this.item = item;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // scheduleCloseTime is in minutes and is converted to milliseconds. For example, 30 gives
        // 1,800,000 ms, so booking opens only if the synced time plus 30 minutes is still before
        // openTime.
        if (TimeSyncer.INSTANCE.currentTimeMillis() + item.data.get(index).scheduleCloseTime * 60 * 1000 < item.data.get(index).openTime) {
            Bundle bundle = new Bundle();
            // The schedule id is appended to an empty string so that it is passed as a String
            // extra.
            bundle.putString("scheduleid", item.data.get(index).scheduleId + "");
            bundle.putBoolean("KEY_OSCAR_SEAT_FROM_APP", true);
            bundle.putString("cinemaname", item.data.get(index).cinemaName);
            PageRouter2.openPage(v.getContext(), "seatpick", bundle);
        } else {
            ToastHelper.showToast(0, "为了保证用户观影体验，影院在影片开始的" + item.data.get(index).scheduleCloseTime + "分钟前停止在线购票服务", false);
        }

        // Track item click
        UtTracker2.trackClick("Page_MVCinemaListFilm", "NearbyLowPriceClk", "index", "" + (index + 1), "showId",
                RecentBestSchedulesItem.getShowId(item));
    }
}
