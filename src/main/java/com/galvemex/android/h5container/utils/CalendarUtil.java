/*
 * Writes event rows into the Android calendar provider under one local calendar account that this
 * class creates on demand, and finds or deletes events by exact title and start time. addCalendar
 * calls checkAndAddCalendarAccount, which queries for the account and inserts it through
 * addCalendarAccount only when it is absent; addCalendar then inserts the event and its reminder.
 * The account fields are static and chosen once at class load from the app client name. Failures
 * are reported as -1 or false, and most exceptions are caught and printed.
 */
package com.galvemex.android.h5container.utils;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.pictures.cornerstone.APPClient;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.TimeZone;

import unnamed.AppEnvironment;
import unnamed.StringBuilderUtil2;

public class CalendarUtil {
    /**
     * Instrumentation hook shared by every method here: when InstrumentAPI.support accepts it for
     * a method's key, surgeon$dispatch supplies the result and the rest of that method is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Evaluated once at class initialization, it picks which pair of names the account and
     * calendar fields below use. checkCalendarAccount matches on those names, so changing them
     * makes a previously created account no longer match.
     */
    public static boolean  IS_TPP = AppEnvironment.INSTANCE.getAppClientName().equals(APPClient.TPP.getClientName());
    public static String CALENDARS_ACCOUNT_NAME = IS_TPP ? "淘宝账户" : "项目提醒";
    public static String CALENDARS_ACCOUNT_TYPE = "LOCAL";
    public static String CALENDARS_DISPLAY_NAME = IS_TPP? "淘票票账户" : "优先选座提醒";
    public static String CALENDARS_NAME = IS_TPP? "淘票票账户" : "优先选座提醒";


    /**
     * Provider URIs are kept as strings and re-parsed with Uri.parse at each use.
     */
    public static String CALENDAR_URL = CalendarContract.Calendars.CONTENT_URI.toString();
    public static String CALENDAR_EVENT_URL = CalendarContract.Events.CONTENT_URI.toString();
    public static String CALENDAR_REMINDER_URL = CalendarContract.Reminders.CONTENT_URI.toString();

    /**
     * Returns the new event row id, or -1 when the account cannot be obtained or either insert
     * fails. The event is written first because the reminder row needs its id.
     */
    public static long addCalendar(Context context, CalendarMo event) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Long) surgeon.surgeon$dispatch("1", new Object[]{context, event});
        }

        // 获取日历账户的id
        int calId = -1;
        // Exceptions from the account lookup, including a failing query, are caught here so they
        // surface as -1.
        try {
            calId = checkAndAddCalendarAccount(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (calId < 0) { // 获取账户id失败直接返回，添加日历事件失败
            return -1;
        }

        ContentValues event1 = new ContentValues();
        String title = event.title;
        String description = event.description;
        event1.put("title", title);
        event1.put("description", description);

        // 插入账户
        event1.put("calendar_id", calId);

        // Start and end are written as given, as epoch milliseconds from CalendarMo.parseDate.
        long start = event.startDate;
        long end = event.endDate;

        event1.put("dtstart", start);
        event1.put("dtend", end);

        event1.put("hasAlarm", 1);// 设置有闹钟提醒

        // The event time zone is fixed here rather than taken from the device.
        event1.put("eventTimezone", "Asia/Shanghai");

        if (!TextUtils.isEmpty(event.location)) {
            event1.put("eventLocation", event.location);
        }

        // Only a known frequency with a positive count adds a recurrence: "week" with
        // recurrenceTimes 4 gives "FREQ=WEEKLY;COUNT=4". An unknown frequency maps to null, and
        // the event does not repeat.
        String freq = getFrequency(event.frequency);
        if (event.recurrenceTimes > 0 && !TextUtils.isEmpty(freq)) {
            event1.put("rrule", StringBuilderUtil2.newBuilder(freq).append(event.recurrenceTimes).toString());
        }

        Uri newEvent = null;
        try {
            newEvent = context.getContentResolver().insert(Uri.parse(CALENDAR_EVENT_URL), event1);
        } catch (Exception e) { // 添加日历事件失败直接返回
            e.printStackTrace();
        }
        if (newEvent == null) { // 添加日历事件失败直接返回
            return -1;
        }
        // 事件提醒的设定
        long id = ContentUris.parseId(newEvent);

        ContentValues values = new ContentValues();
        values.put("event_id", id);
        // remind is divided by 60 with integer division, so 600 gives 10 minutes and 30 gives 0. A
        // zero or negative remind falls back to 5 minutes.
        if(event.remind <= 0) {
            values.put("minutes", 5);// 提前5分钟有提醒
        } else {
            values.put("minutes", event.remind/60);
        }
        // 1 is the Reminders METHOD_ALERT value.
        values.put("method", 1);
        Uri newReminder = null;
        try {
            newReminder = context.getContentResolver().insert(Uri.parse(CALENDAR_REMINDER_URL), values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The event row inserted above is removed again here, so a -1 leaves no event without a
        // reminder.
        if (newReminder == null) { // 添加日历事件失败直接返回
            context.getContentResolver().delete(newEvent, null, null);
            return -1;
        }
        return id;
    }

    /**
     * Inserts the local calendar row and returns its id, or -1 when the insert throws or returns
     * null.
     */
    public static long addCalendarAccount(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Long) surgeon.surgeon$dispatch("5", new Object[]{context});
        }
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, CALENDARS_NAME);

        value.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME);
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        // Calendars rows may only be inserted by a sync adapter, so the URI carries
        // CALLER_IS_SYNCADAPTER together with the matching account name and type.
        Uri calendarUri = Uri.parse(CALENDAR_URL);
        calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
                .build();

        Uri result = null;
        try {
            result = context.getContentResolver().insert(calendarUri, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result == null ? -1 : ContentUris.parseId(result);
    }
    /**
     * Reuses an existing account id; otherwise it inserts one and queries again, so the returned
     * id comes from the same lookup either way. It returns -1 when the insert fails or the second
     * query finds nothing, and query exceptions propagate.
     */
    public static int checkAndAddCalendarAccount(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Integer) surgeon.surgeon$dispatch("3", new Object[]{context});
        }
        int oldId = checkCalendarAccount(context);
        if (oldId >= 0) {
            return oldId;
        } else {
            long addId = addCalendarAccount(context);
            if (addId >= 0) {
                return checkCalendarAccount(context);
            } else {
                return -1;
            }
        }
    }

    /**
     * The query selects by the app's account name and type, and the first matching calendar row
     * is used. It returns -1 when the cursor is null or empty.
     */
    public static int checkCalendarAccount(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Integer) surgeon.surgeon$dispatch("4", new Object[]{context});
        }
        // The query runs before the try, so an exception from it reaches the caller rather than
        // being turned into -1.
        Cursor cursor = context.getContentResolver().query(Uri.parse(CALENDAR_URL), null,
                CalendarContract.Calendars.ACCOUNT_NAME + " = ? AND "
                        + CalendarContract.Calendars.ACCOUNT_TYPE + " = ?",
                new String[]{CALENDARS_ACCOUNT_NAME, CALENDARS_ACCOUNT_TYPE}, null);
        try {
            if (cursor == null) {//查询返回空值
                return -1;
            }
            int count = cursor.getCount();
            if (count > 0) {
                cursor.moveToFirst();
                return cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));
            } else {
                return -1;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Deletes the first event whose start time and title both equal the given event's. It returns
     * -1 when no row matches or the query returns null; after a delete it returns -1 if the delete
     * reports -1 and 1 for any other count, including 0. The query has no selection, so rows
     * flagged deleted are scanned too, and query exceptions propagate.
     */
    public static int deleteCalendarEventByTitleAndTime(Context context, CalendarMo event) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Integer) surgeon.surgeon$dispatch("6", new Object[]{context, event});
        }
        Cursor eventCursor = context.getContentResolver().query(Uri.parse(CALENDAR_EVENT_URL), null, null, null, null);
        try {
            if (eventCursor == null)
                return -1;
            if (eventCursor.getCount() > 0) {
                String title = event.title;
                long startDate = event.startDate;
                for (eventCursor.moveToFirst(); !eventCursor.isAfterLast(); eventCursor.moveToNext()) {
                    String eventTitle = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.TITLE));
                    long dtStart = eventCursor.getLong(eventCursor.getColumnIndex(CalendarContract.Events.DTSTART));
                    // An empty title never matches, so an event without a title is never deleted
                    // or found.
                    if (startDate == dtStart && !TextUtils.isEmpty(title) && title.equals(eventTitle)) {
                        int id = eventCursor.getInt(eventCursor.getColumnIndex(CalendarContract.Events._ID));
                        Uri deleteUri = ContentUris.withAppendedId(Uri.parse(CALENDAR_EVENT_URL), id);
                        int rows = context.getContentResolver().delete(deleteUri, null, null);
                        return rows == -1 ? -1 : 1;
                    }
                }
            }
            return -1;
        } finally {
            if (eventCursor != null) {
                eventCursor.close();
            }
        }
    }

    /**
     * Maps day, week, month or year to an RRULE prefix ending in COUNT=, to which addCalendar
     * appends the count. Any other value, including empty or null, gives null.
     */
    public static String getFrequency(String frequency) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{frequency});
        }
        String rrule = null;
        if(!TextUtils.isEmpty(frequency)) {
            switch (frequency) {
                case "day": rrule = "FREQ=DAILY;COUNT="; break;
                case "week": rrule = "FREQ=WEEKLY;COUNT="; break;
                case "month": rrule = "FREQ=MONTHLY;COUNT="; break;
                case "year": rrule = "FREQ=YEARLY;COUNT="; break;
            }
        }
        return rrule;
    }

    /**
     * Scans only rows whose DELETED column is not 1 and checks start time and title as the delete
     * method does. It returns false on a null cursor, on no match, or on any exception, which is
     * caught and printed.
     */
    public static boolean isEventExistByTitleAndStartTime(Context context, @NonNull CalendarMo event) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (Boolean) surgeon.surgeon$dispatch("7", new Object[]{context, event});
        }
        Cursor eventCursor = null;
        try {
            eventCursor = context.getContentResolver().query(Uri.parse(CALENDAR_EVENT_URL), null, "  ("
                    + CalendarContract.Events.DELETED + " != 1)", null, null);
            if (eventCursor == null)
                return false;
            if (eventCursor.getCount() > 0) {
                String title = event.title;
                long startDate = event.startDate;
                // 遍历所有事件，找到title跟需要查询的title一样的项
                for (eventCursor.moveToFirst(); !eventCursor.isAfterLast(); eventCursor.moveToNext()) {
                    String eventTitle = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.TITLE));
                    long dtStart = eventCursor.getLong(eventCursor.getColumnIndex(CalendarContract.Events.DTSTART));
                    if (startDate == dtStart && !TextUtils.isEmpty(title) && title.equals(eventTitle)) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (eventCursor != null) {
                eventCursor.close();
            }
        }
        return false;
    }
}
