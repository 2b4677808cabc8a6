/*
 * Writes ticket showtimes into the system calendar through the calendar content provider. The
 * event id is cached per order under "KEY_KEY_CALENDAR_" plus tbOrderId. saveCalendarEvent reads
 * that cached id, tries an update first, and only inserts a new event plus two reminders when
 * there is no usable id. It caches the new id only after every insert has succeeded.
 * buildEventValues supplies the same row contents to both the insert and the update paths.
 */
package com.taobao.movie.android.app.ui.product.util;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.CalendarContract;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.pictures.cornerstone.util.ThreadHelper;
import com.taobao.movie.android.common.calendar.CalendarMo;
import com.taobao.movie.android.common.calendar.CalendarUtil;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.utils.MovieCacheSet;

import java.util.Calendar;

import unnamed.CalendarEventTask;
import unnamed.LogHelper;

public class HomeCalendarUtil {

    public static void addToCalendar(final Activity activity, final TicketDetailMo ticketDetailMo) {
        if (ticketDetailMo == null) {
            return;
        }
        // When nothing is cached for this order, the default -1 is passed on as the event id, and
        // CalendarUtil.addToCalendar decides what that means.
        final long eventId = MovieCacheSet.getInstance().getLong("KEY_KEY_CALENDAR_" + ticketDetailMo.tbOrderId, -1l);
        CalendarMo mo = new CalendarMo();
        String text = String.format(activity.getResources().getString(R.string.ticket_calendar_desc), ticketDetailMo.cinemaName, ticketDetailMo.title);
        mo.eventId = eventId;
        mo.title = text;
        CalendarUtil.addToCalendar(activity, mo);
    }

    public static long saveCalendarEvent(Context context, TicketDetailMo ticketDetailMo) {
        long calID = CalendarUtil.getCalendarAccountId(context);

        // A negative account id means no calendar account was found, so nothing is written and the
        // caller gets -1.
        if (calID < 0) {
            return -1;
        }

        //查询是否已经创建过
        long eventId = getExitedEventId(ticketDetailMo);
        //如果已经创建过就先尝试更新
        if (eventId > 0) {
            //如果更新失败，则重新创建
            if (!updateCalendarEvent(context, ticketDetailMo, calID, eventId)) {
                eventId = -1l;
            }
        }
        if (eventId > 0) {
            return eventId;
        }
        //新建
        ContentValues values = buildEventValues(ticketDetailMo, calID);

        Uri uri = context.getContentResolver().insert(Uri.parse(CalendarUtil.CALENDAR_EVENT_URL), values);
        if (uri == null) {
            return -1;
        }
        // get the event ID that is the last element in the Uri
        eventId = ContentUris.parseId(uri);


        //event的第一次提醒
        values = new ContentValues();
        values.put("event_id", eventId);
        values.put("minutes", 60); // 提前60分钟提醒
        // Method 1 is passed as the reminder method for both reminders, one 60 minutes and one 30
        // minutes before the start time.
        values.put("method", 1);
        uri = context.getContentResolver().insert(Uri.parse(CalendarUtil.CALENDAR_REMINDER_URL), values);
        if (uri == null) {
            return -1;
        }

        //event的第二次提醒
        values = new ContentValues();
        values.put("event_id", eventId);
        values.put("minutes", 30); // 提前30分钟提醒
        values.put("method", 1);
        uri = context.getContentResolver().insert(Uri.parse(CalendarUtil.CALENDAR_REMINDER_URL), values);
        if (uri == null) {
            return -1;
        }
        // The id is cached only when the event and both reminders were inserted, so any earlier -1
        // return leaves the old cache entry untouched.
        saveLocalEventId(ticketDetailMo, eventId);
        return eventId;
    }


    public static ContentValues buildEventValues(TicketDetailMo ticketDetailMo, long calID) {
        ContentValues values = new ContentValues();
        //标题和描述统一
        String titleAndDesc = String.format(Cornerstone.getResHelper().getString(R.string.ticket_calendar_desc), "更新" + ticketDetailMo.cinemaName, ticketDetailMo.title);
        values.put("title", titleAndDesc);

        values.put("description", titleAndDesc);
        values.put("calendar_id", calID);

        //event的开始时间和结束时间
        Calendar mCalendar = Calendar.getInstance();
        // showTime and showEndTime are in seconds and are converted to milliseconds, so a value of
        // 3600 becomes 3600000 for dtstart.
        mCalendar.setTimeInMillis(ticketDetailMo.showTime * 1000l);
        long start = mCalendar.getTime().getTime();
        mCalendar.setTimeInMillis(ticketDetailMo.showEndTime * 1000l);
        long end = mCalendar.getTime().getTime();
        values.put("dtstart", start);
        values.put("dtend", end);
        values.put("hasAlarm", 1);
        // The time zone is fixed no matter what the device's own zone is.
        values.put("eventTimezone", "Asia/Shanghai");
        return values;
    }

    public static boolean updateCalendarEvent(Context context, TicketDetailMo ticketDetailMo, long calID, long eventId) {
        // A negative eventId is rejected here, but zero still reaches the provider.
        if (ticketDetailMo == null || context == null || eventId < 0) {
            return false;
        }
        ContentValues values = buildEventValues(ticketDetailMo, calID);
        Uri updateUri = null;
        Uri eventUri = CalendarContract.Events.CONTENT_URI;
        updateUri = ContentUris.withAppendedId(eventUri, eventId);
        // The update targets the single row at Events.CONTENT_URI plus the event id, with no
        // selection clause, so at most that row changes.
        int rows = context.getContentResolver().update(updateUri, values, null, null);

        LogHelper.log("updateCalendarEvent: ", rows, "HomeCalendarUtil");
        return rows > 0;
    }

    private static void saveLocalEventId(final TicketDetailMo ticketDetailMo, final long eventId) {
        if (ticketDetailMo == null) {
            return;
        }
        MovieCacheSet.getInstance().putLong("KEY_KEY_CALENDAR_" + ticketDetailMo.tbOrderId, eventId);
    }

    public static long getExitedEventId(TicketDetailMo ticketDetailMo) {
        long eventId = -1l;
        if (ticketDetailMo == null) {
            return -1L;
        }
        final long myEventId = MovieCacheSet.getInstance().getLong("KEY_KEY_CALENDAR_" + ticketDetailMo.tbOrderId, -1l);
        eventId = myEventId;

        return eventId;
    }

    public static void addToCalendarInBackground(final Activity activity, final TicketDetailMo ticketDetailMo) {
        // The activity must also be a LifecycleOwner, or this cast throws ClassCastException. The
        // calendar work itself runs inside CalendarEventTask.
        ThreadHelper.postImmediately((LifecycleOwner) activity, new CalendarEventTask(activity, ticketDetailMo));
    }
}
