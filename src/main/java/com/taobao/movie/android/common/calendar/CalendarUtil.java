/*
 * Writes app events into the device calendar through the CalendarContract provider. Every write
 * first resolves a local calendar account with getOrCreateCalendarId. That method tries to update
 * the account id saved in MovieCacheSet, and when that changes nothing it inserts a new account
 * and saves its id. buildEventValues turns a CalendarMo into event columns. addEvent rewrites the
 * row named by the model's eventId when possible, and otherwise inserts a new event plus one
 * reminder.
 */
package com.taobao.movie.android.common.calendar;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Calendars;
import android.text.TextUtils;

import com.taobao.movie.android.sdk.infrastructure.monitor.MovieAppMonitor;
import com.taobao.movie.android.utils.LogUtil;
import com.taobao.movie.android.utils.MovieCacheSet;

import java.util.TimeZone;

import unnamed.DebugLogger;

/**
 * 系统日历管理器
 *
 */
public class CalendarUtil {
    /**
     * remindersUri and CALENDAR_REMINDER_URL hold the same reminders URI string. eventsUri and
     * calendarsUri are parsed back into Uris for inserts and deletes.
     */
    public static String remindersUri = CalendarContract.Reminders.CONTENT_URI.toString();
    public static final String CALENDAR_REMINDER_URL = CalendarContract.Reminders.CONTENT_URI.toString();
    public static String eventsUri = CalendarContract.Events.CONTENT_URI.toString();
    public static String calendarsUri = CalendarContract.Calendars.CONTENT_URI.toString();

    /**
     * Maps the model onto event columns. Times are epoch milliseconds, the time zone is fixed
     * rather than taken from the device, and a recurrence rule is added only when both frequency
     * and count are usable.
     */
    public static ContentValues buildEventValues(CalendarMo model, long calendarId) {
        //事件设置
        ContentValues values = new ContentValues();
        String event = model.title;
        String description = model.description;
        values.put("title", event);
        values.put("description", description);
        values.put("calendar_id", calendarId);
        values.put("dtstart", model.startTime);
        values.put("dtend", model.endTime);
        values.put("hasAlarm", 1);//设置有闹钟提醒
        values.put("eventTimezone", "Asia/Shanghai");
        if (!TextUtils.isEmpty(model.location)) {
            values.put("eventLocation", model.location);
        }

        String frequency = model.frequency;
        String rrule = "";
        if (!TextUtils.isEmpty(frequency)) {
            // Unknown frequencies leave rrule empty, so no recurrence is written even with a
            // positive count.
            switch (frequency) {
                case "year":
                    rrule = "FREQ=YEARLY;COUNT=";
                    break;
                case "month":
                    rrule = "FREQ=MONTHLY;COUNT=";
                    break;
                case "week":
                    rrule = "FREQ=WEEKLY;COUNT=";
                    break;
                case "day":
                    rrule = "FREQ=DAILY;COUNT=";
                    break;
            }
        }
        // For example frequency "week" with recurrenceCount 3 gives "FREQ=WEEKLY;COUNT=3", and a
        // count of 0 writes no rule.
        if (model.recurrenceCount > 0 && !TextUtils.isEmpty(rrule)) {
            StringBuilder builder = new StringBuilder();
            builder.append(rrule);
            builder.append(model.recurrenceCount);
            values.put("rrule", builder.toString());
        }

        return values;
    }

    /**
     * 添加日历事件
     */
    public static long addEvent(Context context, CalendarMo model) {
        //首先获取日历账户id
        long calendarAccount = getOrCreateCalendarId(context);
        // A negative id means neither updating nor creating the account worked.
        if (calendarAccount < 0) {
            return -1L;
        }

        // 如果当前事件已存在，则直接更新事件
        if (updateEvent(context, model, calendarAccount, model.eventId)) {
            // The returned id is the model's own, and its reminder row is left as it was, since
            // only event columns are rewritten.
            return model.eventId;
        }

        ContentValues values = buildEventValues(model, calendarAccount);
        //添加日历事件
        Uri uriEvent = context.getContentResolver().insert(Uri.parse(eventsUri), values);
        if (uriEvent == null) {
            return -1L;
        }

        //事件提醒的设定
        long eventId = ContentUris.parseId(uriEvent);
        ContentValues reminders = new ContentValues();
        reminders.put("event_id", eventId);
        //以分钟为单位
        reminders.put("minutes", model.remindMinutes / 60);
        //提醒方式为：METHOD_ALERT
        reminders.put("method", 1);
        Uri uriRemind = context.getContentResolver().insert(Uri.parse(remindersUri), reminders);
        // The event row is already inserted here and is removed again when the reminder insert
        // fails.
        if (uriRemind == null) {
            context.getContentResolver().delete(uriEvent, null, null);
            return -1L;
        }
        return eventId;
    }

    public static boolean updateEvent(Context context, CalendarMo model, long calendarAccount, long eventId) {
        // A negative id marks an event not yet created, so no update is attempted.
        if (context == null || eventId < 0) {
            return false;
        }
        ContentValues values = buildEventValues(model, calendarAccount);
        Uri uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId);
        int result = context.getContentResolver().update(uri, values, null, null);
        DebugLogger.logValue("updateCalendarEvent: ", result, "HomeCalendarUtil");
        // True only when the provider reports at least one changed row, so an id whose row is gone
        // gives false.
        return result > 0 ? true : false;
    }

    public static int deleteEvent(Context context, CalendarMo model) {
        // Returns -1 for null input or when no row was deleted, and 1 otherwise whatever the row
        // count.
        if (model == null || context == null) return -1;

        long eventId = model.eventId;

        Uri deleteUri = ContentUris.withAppendedId(Uri.parse(eventsUri), eventId);

        int rows = context.getContentResolver().delete(deleteUri, null, null);
        if (rows <= 0) {
            return -1;
        }
        return 1;
    }

    /**
     * Checks existence by rewriting the event with the model's current values, so a true result
     * also means the stored event was overwritten.
     */
    public static boolean hasEvent(Context context, CalendarMo model) {
        //首先获取日历账户id
        long calendarAccount = getOrCreateCalendarId(context);
        if (calendarAccount < 0) {
            return false;
        }

        // 如果当前事件已存在，则直接更新事件
        if (updateEvent(context, model, calendarAccount, model.eventId)) {
            return true;
        }

        return false;
    }

    /**
     * 获取日历账户：存在即返回已存在账户、不存在则创建
     *
     * @return 日历账户id
     */
    public static long getOrCreateCalendarId(Context context) {
        // Updating doubles as an existence check: a saved id that still matches a row is returned
        // as is.
        long accountId = updateCalendarAccount(context);
        if (accountId >= 0) {
            return accountId;
        }

        //2.添加日历账户
        long calendarId = addCalendarAccount(context);
        if (calendarId >= 0) {
            return calendarId;
        }
        return -1L;
    }

    /**
     * 更新日历账户
     */
    public static long updateCalendarAccount(Context context) {
        // -1 here means no account has been saved yet.
        long accountId = getCalendarAccountID();
        boolean resultSuc = false;

        TimeZone timeZone = TimeZone.getDefault();
        ContentValues value = new ContentValues();
        value.put(Calendars.NAME, "星影账户");

        value.put(Calendars.ACCOUNT_NAME, "云购账户");
        value.put(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        value.put(Calendars.CALENDAR_DISPLAY_NAME, "星影账户");
        value.put(Calendars.VISIBLE, 1); // visible
        value.put(Calendars.CALENDAR_COLOR, Color.BLUE); // calendar color
        value.put(Calendars.CALENDAR_ACCESS_LEVEL,
            Calendars.CAL_ACCESS_OWNER);
        value.put(Calendars.SYNC_EVENTS, 1); // enable synchronize
        value.put(Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(Calendars.OWNER_ACCOUNT, "云购账户");
        value.put(Calendars.CAN_ORGANIZER_RESPOND, 0);

        Uri calendarUri = ContentUris.withAppendedId(CalendarContract.Calendars.CONTENT_URI, accountId);
        // Writing calendar rows needs sync adapter mode, and that mode needs the account name and
        // type as query parameters, matching the values above.
        calendarUri = calendarUri.buildUpon()
            .appendQueryParameter(android.provider.CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, "云购账户")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE,
                CalendarContract.ACCOUNT_TYPE_LOCAL)
            .build();
        try {
            int result = context.getContentResolver().update(calendarUri, value, null, null);
            LogUtil.logDebug("CalendarUtil", "updateCalendarAccount:accountId=" + accountId + ",result=" + result);
            // Any thrown error is reported to the monitor and treated like zero rows, so the
            // caller falls back to creating an account.
            resultSuc = result > 0;
        } catch (Exception e) {
            MovieAppMonitor.reportFailure("1200101");
            LogUtil.logDebug("CalendarUtil", "updateCalendarAccount:accountId=" + accountId + ",result=fail,exception");
        }

        return resultSuc ? accountId : -1L;
    }

    private static long addCalendarAccount(Context context) {
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, "星影账户");

        value.put(CalendarContract.Calendars.ACCOUNT_NAME, "云购账户");
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "星影账户");
        value.put(CalendarContract.Calendars.VISIBLE, 1); // visible
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE); // calendar color
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
            Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1); // enable synchronize
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID()); // calendar timezone
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, "云购账户");
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        Uri calendarUri = Uri.parse(calendarsUri);
        calendarUri = calendarUri.buildUpon()
            .appendQueryParameter(android.provider.CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, "云购账户")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE,
                CalendarContract.ACCOUNT_TYPE_LOCAL)
            .build();
        long id = -1L;
        try {
            Uri result = context.getContentResolver().insert(calendarUri, value);
            // A null insert result gives -1, and that -1 is still saved, so later lookups start
            // from no account.
            id = result == null ? -1L : ContentUris.parseId(result);
            setCalendarAccountID(id);
        } catch (Exception e) {
            // Failures are reported with the same monitor code as failed updates, and nothing is
            // saved.
            MovieAppMonitor.reportFailure("1200101");
            id = -1L;
        }
        return id;
    }

    private static long getCalendarAccountID() {
        // Saved under a fixed key, so the account id survives restarts.
        return MovieCacheSet.getInstance().getLong("KEY_CALENDAR_ACCOUNT", -1L);
    }

    private static void setCalendarAccountID(long id) {
        MovieCacheSet.getInstance().putLong("KEY_CALENDAR_ACCOUNT", id);
    }
}
