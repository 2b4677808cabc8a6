/*
 * Writes app events into the device calendar through the CalendarContract content provider. Every
 * public call first gets a local calendar id from getOrCreateAccountId, which tries to refresh the
 * cached calendar row and creates a new calendar only if that fails. insertEvent and syncEvent
 * then try to update an existing event whose row id is the event's updateTime, and only
 * insertEvent falls back to inserting a new event with a reminder. buildEventValues supplies the
 * column values for both inserts and updates. Each method first checks $surgeonFlag and, when
 * InstrumentAPI.support accepts its key, returns the dispatched result instead of running its own
 * body.
 */
package unnamed;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.utils.MovieCacheSet;

import java.util.TimeZone;

public class CalendarUtil {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Provider URIs are kept as strings and parsed back with Uri.parse wherever an insert or
     * delete needs them.
     */
    public static String calendarsUri = CalendarContract.Calendars.CONTENT_URI.toString();
    public static String eventsUri = CalendarContract.Events.CONTENT_URI.toString();
    public static String remindersUri = CalendarContract.Reminders.CONTENT_URI.toString();

    /**
     * Returns the id of the written event: updateTime when that existing row was updated, or the
     * new row id after a fresh insert with its reminder. It returns -1 when no calendar id is
     * available, when the insert yields no URI, or when the reminder insert fails.
     */
    public static long insertEvent(Context context, CalendarEvent calendarEvent) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return ((Long) iSurgeon.surgeon$dispatch("1", new Object[]{context, calendarEvent})).longValue();
        }
        long j = -1;
        long orCreateAccountId = getOrCreateAccountId(context);
        if (orCreateAccountId < 0) {
            return -1;
        }
        // The update is tried first so that calling again for an event already written rewrites it
        // instead of adding a second copy. updateEventById skips negative updateTime values, so a
        // new event goes straight to the insert.
        if (updateEventById(context, calendarEvent, orCreateAccountId, calendarEvent.updateTime)) {
            return calendarEvent.updateTime;
        }
        Uri insert = context.getContentResolver().insert(Uri.parse(eventsUri), buildEventValues(calendarEvent, orCreateAccountId));
        if (insert == null) {
            return -1;
        }
        long parseId = ContentUris.parseId(insert);
        ContentValues contentValues = new ContentValues();
        contentValues.put("event_id", Long.valueOf(parseId));
        // minutes is remindMinutes divided by 60 with integer division, e.g. 90 gives 1 and 59
        // gives 0. Method 1 is CalendarContract.Reminders.METHOD_ALERT.
        contentValues.put("minutes", Integer.valueOf(calendarEvent.remindMinutes / 60));
        contentValues.put("method", 1);
        // If the reminder insert fails, -1 is returned and the event row just inserted is
        // removed again.
        if (context.getContentResolver().insert(Uri.parse(remindersUri), contentValues) != null) {
            j = parseId;
        } else {
            context.getContentResolver().delete(insert, null, null);
        }
        return j;
    }

    /**
     * Builds the column values for an event in calendar j. Inserts and updates both use it, so
     * every update rewrites the title, description, times, alarm flag and time zone. eventLocation
     * is added only for a non-empty location, and rrule only when the frequency is known and
     * recurrenceCount is positive.
     */
    public static ContentValues buildEventValues(CalendarEvent calendarEvent, long j) {
        String str;
        ISurgeon iSurgeon = $surgeonFlag;
        int i = 0;
        if (InstrumentAPI.support(iSurgeon, "10")) {
            return (ContentValues) iSurgeon.surgeon$dispatch("10", new Object[]{calendarEvent, Long.valueOf(j)});
        }
        ContentValues contentValues = new ContentValues();
        String str2 = calendarEvent.title;
        String str3 = calendarEvent.description;
        contentValues.put("title", str2);
        contentValues.put("description", str3);
        contentValues.put("calendar_id", Long.valueOf(j));
        contentValues.put("dtstart", calendarEvent.startTime);
        contentValues.put("dtend", calendarEvent.endTime);
        contentValues.put("hasAlarm", 1);
        // The event time zone is fixed here, while the calendar row itself takes the device
        // default zone.
        contentValues.put("eventTimezone", "Asia/Shanghai");
        if (!TextUtils.isEmpty(calendarEvent.location)) {
            contentValues.put("eventLocation", calendarEvent.location);
        }
        String str4 = calendarEvent.frequency;
        ISurgeon iSurgeon2 = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon2, "3")) {
            str = (String) iSurgeon2.surgeon$dispatch("3", new Object[]{str4});
        } else if (!TextUtils.isEmpty(str4)) {
            // Maps the frequency word to an index that picks an RRULE prefix. month and year get
            // indexes 3 and 2 but still reach MONTHLY and YEARLY; any other word gives -1 and no
            // rule.
            switch (str4) {
                case "day":
                    i = 0;
                    break;
                case "week":
                    i = 1;
                    break;
                case "month":
                    i = 3;
                    break;
                case "year":
                    i = 2;
                    break;
                default:
                    i = -1;
                    break;
            }
            if (i == 0) {
                str = "FREQ=DAILY;COUNT=";
            } else if (i == 1) {
                str = "FREQ=WEEKLY;COUNT=";
            } else if (i == 2) {
                str = "FREQ=YEARLY;COUNT=";
            } else if (i == 3) {
                str = "FREQ=MONTHLY;COUNT=";
            } else {
                str = null;
            }
        } else {
            str = null;
        }
        // The count is appended to the prefix, e.g. frequency week with recurrenceCount 4 yields
        // FREQ=WEEKLY;COUNT=4. A count of 0 or less leaves the event non-recurring.
        if (calendarEvent.recurrenceCount > 0 && !TextUtils.isEmpty(str)) {
            contentValues.put("rrule", StringBuilderUtil2.createBuilder(str).append(calendarEvent.recurrenceCount).toString());
        }
        return contentValues;
    }

    /**
     * Returns a calendar id, or -1. The cached calendar is refreshed first. Only when that fails
     * is a new local calendar inserted as a sync adapter, using the caller_is_syncadapter and
     * account query parameters the provider needs for writes to the calendars table.
     */
    public static long getOrCreateAccountId(Context context) {
        ISurgeon iSurgeon = $surgeonFlag;
        boolean support = InstrumentAPI.support(iSurgeon, "4");
        long j = -1;
        if (support) {
            return ((Long) iSurgeon.surgeon$dispatch("4", new Object[]{context})).longValue();
        }
        long updateCalendarAccount = updateCalendarAccount(context);
        if (updateCalendarAccount >= 0) {
            return updateCalendarAccount;
        }
        ISurgeon iSurgeon2 = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon2, "7")) {
            updateCalendarAccount = ((Long) iSurgeon2.surgeon$dispatch("7", new Object[]{context})).longValue();
        } else {
            TimeZone timeZone = TimeZone.getDefault();
            ContentValues contentValues = new ContentValues();
            contentValues.put("name", "观影账户");
            contentValues.put("account_name", "示例账户");
            contentValues.put("account_type", "LOCAL");
            contentValues.put("calendar_displayName", "观影账户");
            contentValues.put("visible", 1);
            contentValues.put("calendar_color", -16776961);
            contentValues.put("calendar_access_level", 700);
            contentValues.put("sync_events", 1);
            contentValues.put("calendar_timezone", timeZone.getID());
            contentValues.put("ownerAccount", "示例账户");
            contentValues.put("canOrganizerRespond", 0);
            Uri build = Uri.parse(calendarsUri).buildUpon().appendQueryParameter("caller_is_syncadapter", "true").appendQueryParameter("account_name", "示例账户").appendQueryParameter("account_type", "LOCAL").build();
            try {
                Uri insert = context.getContentResolver().insert(build, contentValues);
                if (insert != null) {
                    j = ContentUris.parseId(insert);
                }
                // The result is cached even when the insert returned no URI. In that case -1 is
                // stored, and updateCalendarAccount reads it back on the next call.
                updateCalendarAccount = j;
                ISurgeon iSurgeon3 = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon3, "12")) {
                    iSurgeon3.surgeon$dispatch("12", new Object[]{Long.valueOf(updateCalendarAccount)});
                } else {
                    MovieCacheSet.getDefault().putLong("KEY_CALENDAR_ACCOUNT", updateCalendarAccount);
                }
            } catch (Exception unused) {
                FailureMonitor.commitFailure("1200101");
                updateCalendarAccount = -1;
            }
        }
        if (updateCalendarAccount >= 0) {
            return updateCalendarAccount;
        }
        return -1;
    }

    /**
     * Reads the cached calendar id, -1 when none was stored, and rewrites that calendar row with
     * the same fixed values used at creation. The id is returned only when the provider reports at
     * least one updated row. A stale id therefore yields -1 and makes getOrCreateAccountId create
     * a new calendar.
     */
    public static long updateCalendarAccount(Context context) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            return ((Long) iSurgeon.surgeon$dispatch("6", new Object[]{context})).longValue();
        }
        ISurgeon iSurgeon2 = $surgeonFlag;
        long longValue = InstrumentAPI.support(iSurgeon2, "11") ? ((Long) iSurgeon2.surgeon$dispatch("11", new Object[0])).longValue() : MovieCacheSet.getDefault().getLong("KEY_CALENDAR_ACCOUNT", -1);
        ISurgeon iSurgeon3 = $surgeonFlag;
        boolean support = InstrumentAPI.support(iSurgeon3, "5");
        boolean z = false;
        if (support) {
            z = ((Boolean) iSurgeon3.surgeon$dispatch("5", new Object[]{context, Long.valueOf(longValue)})).booleanValue();
        } else {
            TimeZone timeZone = TimeZone.getDefault();
            ContentValues contentValues = new ContentValues();
            contentValues.put("name", "观影账户");
            contentValues.put("account_name", "示例账户");
            contentValues.put("account_type", "LOCAL");
            contentValues.put("calendar_displayName", "观影账户");
            contentValues.put("visible", 1);
            contentValues.put("calendar_color", -16776961);
            contentValues.put("calendar_access_level", 700);
            contentValues.put("sync_events", 1);
            contentValues.put("calendar_timezone", timeZone.getID());
            contentValues.put("ownerAccount", "示例账户");
            contentValues.put("canOrganizerRespond", 0);
            Uri build = ContentUris.withAppendedId(CalendarContract.Calendars.CONTENT_URI, longValue).buildUpon().appendQueryParameter("caller_is_syncadapter", "true").appendQueryParameter("account_name", "示例账户").appendQueryParameter("account_type", "LOCAL").build();
            try {
                int update = context.getContentResolver().update(build, contentValues, null, null);
                LogUtil.log("CalendarUtil", "updateCalendarAccount:accountId=" + longValue + ",result=" + update);
                z = update > 0;
            } catch (Exception unused) {
                FailureMonitor.commitFailure("1200101");
                LogUtil.log("CalendarUtil", "updateCalendarAccount:accountId=" + longValue + ",result=fail,exception");
            }
        }
        if (z) {
            return longValue;
        }
        return -1;
    }

    /**
     * Rewrites the event with row id j2 in calendar j. It returns false without touching the
     * provider when context is null or j2 is negative; otherwise it returns true only if at least
     * one row changed.
     */
    public static boolean updateEventById(Context context, CalendarEvent calendarEvent, long j, long j2) {
        ISurgeon iSurgeon = $surgeonFlag;
        boolean z = false;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("9", new Object[]{context, calendarEvent, Long.valueOf(j), Long.valueOf(j2)})).booleanValue();
        }
        if (context != null && j2 >= 0) {
            ContentValues buildEventValues = buildEventValues(calendarEvent, j);
            Uri withAppendedId = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, j2);
            int update = context.getContentResolver().update(withAppendedId, buildEventValues, null, null);
            LogUtil.log("HomeCalendarUtil", "updateCalendarEvent: " + update);
            if (update > 0) {
                z = true;
            }
        }
        return z;
    }

    /**
     * Works like insertEvent but never inserts. It returns false when no calendar id is available
     * or when updating row updateTime changes nothing.
     */
    public static boolean syncEvent(Context context, CalendarEvent calendarEvent) {
        ISurgeon iSurgeon = $surgeonFlag;
        boolean z = false;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("2", new Object[]{context, calendarEvent})).booleanValue();
        }
        long orCreateAccountId = getOrCreateAccountId(context);
        if (orCreateAccountId < 0) {
            return false;
        }
        if (updateEventById(context, calendarEvent, orCreateAccountId, calendarEvent.updateTime)) {
            z = true;
        }
        return z;
    }

    /**
     * Deletes the event whose row id is updateTime. It returns 1 if any row was removed, and -1
     * for null arguments or when nothing was deleted; it never returns the row count.
     */
    public static int deleteEvent(Context context, CalendarEvent calendarEvent) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            return ((Integer) iSurgeon.surgeon$dispatch("8", new Object[]{context, calendarEvent})).intValue();
        } else if (calendarEvent == null || context == null) {
            return -1;
        } else {
            long j = calendarEvent.updateTime;
            if (context.getContentResolver().delete(ContentUris.withAppendedId(Uri.parse(eventsUri), j), null, null) <= 0) {
                return -1;
            }
            return 1;
        }
    }
}
