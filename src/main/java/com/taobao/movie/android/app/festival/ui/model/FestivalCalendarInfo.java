/*
 * Holds one festival agenda entry, its day key, and its start and end times in milliseconds.
 */
package com.taobao.movie.android.app.festival.ui.model;

import com.taobao.movie.android.integration.oscar.model.FestivalCalendarMo;

public class FestivalCalendarInfo {

    public long date;
    public FestivalCalendarMo calendarMo;

    public long startTime;
    public long endTime;
}
