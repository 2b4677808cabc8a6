/*
 * Marker event with no fields, so only its type tells receivers anything.
 */
package com.taobao.movie.android.app.ui.schedule.event;

public class ScheduleScrollToStickyEvent {
}
