/*
 * Callback that hands back a calendar event id as a long.
 */
package com.taobao.movie.android.app.ui.product.util;

public interface HomeCalendarCallBack {
    void calendarEventId(long calendarEventId);
}
