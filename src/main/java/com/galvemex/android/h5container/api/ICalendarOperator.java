package com.galvemex.android.h5container.api;

import android.content.Context;

import com.galvemex.android.h5container.utils.CalendarMo;

/**
 * Reads and writes the phone's calendar for TMCalendarPlugin. The add and delete answers are -1
 * on failure.
 */
public interface ICalendarOperator {
    boolean isEventExistByTitleAndStartTime(Context context, CalendarMo calendarMo);

    long addCalendar(Context context, CalendarMo calendarMo);

    long deleteCalendarEventByTitleAndTime(Context context, CalendarMo calendarMo);
}
