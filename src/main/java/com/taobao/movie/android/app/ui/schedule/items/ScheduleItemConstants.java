/*
 * Holds event id constants that schedule item classes take in by implementing this interface.
 */
package com.taobao.movie.android.app.ui.schedule.items;

public interface ScheduleItemConstants {
    int EVENT_ID_EMPTY_SCHEDULE_CLICK = 0;
}
