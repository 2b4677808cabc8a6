/*
 * Event holding a tab position, set once through its constructor.
 */
package com.taobao.movie.android.app.ui.schedule.event;

public class ScheduleAndFoodTabScrollEvent {
    public int position;

    public ScheduleAndFoodTabScrollEvent(int position) {
        this.position = position;
    }
}
