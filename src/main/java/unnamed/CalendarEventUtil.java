/*
 * Keeps a device calendar event in step with a ticket order. insertCalendarEvent gets or creates a
 * calendar account. It then either updates the event whose id is cached under "KEY_KEY_CALENDAR_"
 * plus the order id, or inserts a new event with two reminders and caches its id.
 * deleteCalendarEvent reads the same cached id, and requestCalendarAccess defers a
 * CalendarAccessTask to the activity's lifecycle. Each method, and each inline step with its own
 * id, hands the call to surgeon$dispatch when InstrumentAPI.support accepts that id.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.CalendarContract;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.utils.MovieCacheSet;

import java.util.Calendar;

public class CalendarEventUtil {
    /**
     * When set and accepting a method's id string, that method's local body is skipped and its
     * arguments go to surgeon$dispatch instead.
     */
    private static transient ISurgeon $surgeonFlag;

    public static void deleteCalendarEvent(Activity activity, TicketDetailMo ticketDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{activity, ticketDetailMo});
        } else if (ticketDetailMo != null) {
            // A value of -1 means no id was cached for this order. The id reaches
            // CalendarUtil.deleteEvent through the updateTime field, together with a title
            // formatted from the plain cinema name.
            long eventId = MovieCacheSet.getDefault().getLong(StringBuilderUtil2.createBuilder("KEY_KEY_CALENDAR_").append(ticketDetailMo.tbOrderId).toString(), -1L);
            CalendarEvent calendarEvent = new CalendarEvent();
            String title = String.format(activity.getResources().getString(R.string.ticket_calendar_desc), ticketDetailMo.cinemaName,
                    ticketDetailMo.title);
            calendarEvent.updateTime = eventId;
            calendarEvent.title = title;
            CalendarUtil.deleteEvent(activity, calendarEvent);
        }
    }

    public static void requestCalendarAccess(Activity activity, TicketDetailMo ticketDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{activity, ticketDetailMo});
            return;
        }
        // The cast requires the activity to implement LifecycleOwner; otherwise a
        // ClassCastException is thrown before anything is scheduled.
        LifecycleRunnables.runOnLifecycleDeferred((LifecycleOwner) activity, new CalendarAccessTask(activity, ticketDetailMo));
    }

    public static long insertCalendarEvent(Context context, TicketDetailMo ticketDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        boolean support = InstrumentAPI.support(surgeon, "3");
        if (support) {
            return (Long) surgeon.surgeon$dispatch("3", new Object[]{context, ticketDetailMo});
        }
        long orCreateAccountId = CalendarUtil.getOrCreateAccountId(context);
        // A negative account id is treated as failure, so -1 is returned without touching the
        // calendar provider.
        if (orCreateAccountId < 0L) {
            return -1L;
        }
        // look up an event id stored for this order
        ISurgeon lookupSurgeon = $surgeonFlag;
        long j;
        // This is the same cache lookup as in deleteCalendarEvent. A null ticket yields -1, which
        // skips the update branch.
        if (InstrumentAPI.support(lookupSurgeon, "6")) {
            j = (Long) lookupSurgeon.surgeon$dispatch("6", new Object[]{ticketDetailMo});
        } else if (ticketDetailMo == null) {
            j = -1L;
        } else {
            j = MovieCacheSet.getDefault().getLong(StringBuilderUtil2.createBuilder("KEY_KEY_CALENDAR_").append(ticketDetailMo.tbOrderId).toString(), -1L);
        }
        // Only positive cached ids are tried. For example, -1 (nothing cached) goes straight to
        // insertion.
        if (j > 0L) {
            // try to update the existing event first
            ISurgeon updateSurgeon = $surgeonFlag;
            boolean updated;
            if (InstrumentAPI.support(updateSurgeon, "4")) {
                updated = (Boolean) updateSurgeon.surgeon$dispatch("4", new Object[]{context, ticketDetailMo, orCreateAccountId, j});
            } else if (ticketDetailMo != null && context != null && j >= 0L) {
                ContentValues buildEventValues = buildEventValues(ticketDetailMo, orCreateAccountId);
                Uri withAppendedId = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, j);
                int i = context.getContentResolver().update(withAppendedId, buildEventValues, null, null);
                DebugLogger5.logValue("updateCalendarEvent: ", i, "HomeCalendarUtil");
                // The update counts only if at least one row changed. If the user deleted the
                // event, 0 rows change and a fresh event is inserted below.
                if (i > 0) {
                    updated = true;
                } else {
                    updated = false;
                }
            } else {
                updated = false;
            }
            if (updated) {
                return j;
            }
        }
        ContentValues buildEventValues = buildEventValues(ticketDetailMo, orCreateAccountId);
        // A null Uri from the provider means the insert failed, so -1 is returned.
        Uri insert = context.getContentResolver().insert(Uri.parse(CalendarUtil.eventsUri), buildEventValues);
        if (insert == null) {
            return -1L;
        }
        // parseId reads the trailing number of the returned Uri; for example, .../events/42 gives
        // 42.
        long eventId = ContentUris.parseId(insert);
        ContentValues contentValues = new ContentValues();
        contentValues.put("event_id", Long.valueOf(eventId));
        // The first reminder fires 60 minutes before the start, using method 1, the alert method
        // of the reminders table.
        contentValues.put("minutes", 60);
        contentValues.put("method", (Integer) 1);
        if (context.getContentResolver().insert(Uri.parse(CalendarUtil.remindersUri), contentValues) == null) {
            // If a reminder cannot be written, the new event is deleted again and -1 is returned.
            context.getContentResolver().delete(insert, null, null);
            return -1L;
        }
        ContentValues contentValues2 = new ContentValues();
        contentValues2.put("event_id", Long.valueOf(eventId));
        // The second reminder fires 30 minutes before the start, with the same rollback on
        // failure.
        contentValues2.put("minutes", 30);
        contentValues2.put("method", (Integer) 1);
        if (context.getContentResolver().insert(Uri.parse(CalendarUtil.remindersUri), contentValues2) == null) {
            context.getContentResolver().delete(insert, null, null);
            return -1L;
        }
        // remember the event id for this order
        ISurgeon saveSurgeon = $surgeonFlag;
        // The id is cached only after both reminders succeed. Later calls then update this event
        // instead of inserting another one.
        if (InstrumentAPI.support(saveSurgeon, "7")) {
            saveSurgeon.surgeon$dispatch("7", new Object[]{ticketDetailMo, eventId});
        } else if (ticketDetailMo != null) {
            MovieCacheSet.getDefault().putLong(StringBuilderUtil2.createBuilder("KEY_KEY_CALENDAR_").append(ticketDetailMo.tbOrderId).toString(), eventId);
        }
        return eventId;
    }

    public static ContentValues buildEventValues(TicketDetailMo ticketDetailMo, long j) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (ContentValues) surgeon.surgeon$dispatch("5", new Object[]{ticketDetailMo, j});
        }
        ContentValues contentValues = new ContentValues();
        // Title and description are the same string: ticket_calendar_desc filled with "更新" plus
        // the cinema name, and the ticket title.
        String h = String.format(AppEntry.getBridge().getString(R.string.ticket_calendar_desc),
                StringBuilderUtil2.createBuilder("更新").append(ticketDetailMo.cinemaName).toString(), ticketDetailMo.title);
        contentValues.put("title", h);
        contentValues.put("description", h);
        contentValues.put("calendar_id", Long.valueOf(j));
        Calendar calendar = Calendar.getInstance();
        // showTime and showEndTime are in seconds. Multiplying by 1000 gives milliseconds; for
        // example, 90 becomes 90000. The Calendar round trip returns the value unchanged.
        calendar.setTimeInMillis(ticketDetailMo.showTime * 1000L);
        long time = calendar.getTime().getTime();
        calendar.setTimeInMillis(ticketDetailMo.showEndTime * 1000L);
        long time2 = calendar.getTime().getTime();
        contentValues.put("dtstart", Long.valueOf(time));
        contentValues.put("dtend", Long.valueOf(time2));
        contentValues.put("hasAlarm", (Integer) 1);
        // The zone is fixed regardless of the device setting.
        contentValues.put("eventTimezone", "Asia/Shanghai");
        return contentValues;
    }
}
