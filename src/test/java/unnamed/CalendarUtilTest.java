/*
 * Builds calendar rows with CalendarUtil.buildEventValues from one fixed event, varying only
 * frequency, count and location. It checks that times and calendar id pass through as given, the
 * alarm flag is 1 and the zone is Asia/Shanghai. It also checks that location is written only when
 * non-empty, and that an rrule appears only for a lower-case known frequency with a non-zero
 * count.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.ContentValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A reminder written to the phone's calendar from a page (the calendar bridge of H5 pages): its
 * columns, the fixed zone and the repeat rule made from the frequency and count.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalendarUtilTest {

    /**
     * Title, description and times are the same in every case, so each difference comes from the
     * three arguments.
     */
    private static CalendarEvent event(String frequency, int count, String location) {
        CalendarEvent event = new CalendarEvent();
        event.title = "Film at 19:30";
        event.description = "Hall 3";
        event.startTime = 1000L;
        event.endTime = 2000L;
        event.frequency = frequency;
        event.recurrenceCount = count;
        event.location = location;
        return event;
    }

    @Test
    public void theEventKeepsItsTimesWithAnAlarmInTheFixedZone() {
        // Calendar id 7 goes straight into calendar_id.
        ContentValues values = CalendarUtil.buildEventValues(event(null, 0, "Cinema A"), 7L);
        assertEquals("Film at 19:30", values.getAsString("title"));
        assertEquals(Long.valueOf(7L), values.getAsLong("calendar_id"));
        assertEquals(Long.valueOf(1000L), values.getAsLong("dtstart"));
        assertEquals(Long.valueOf(2000L), values.getAsLong("dtend"));
        assertEquals(Integer.valueOf(1), values.getAsInteger("hasAlarm"));
        assertEquals("Asia/Shanghai", values.getAsString("eventTimezone"));
        assertEquals("Cinema A", values.getAsString("eventLocation"));
        // With no frequency the rrule column is absent, not written as an empty string.
        assertFalse(values.containsKey("rrule"));
        // An empty location leaves the column out as well.
        assertFalse(CalendarUtil.buildEventValues(event(null, 0, ""), 7L).containsKey("eventLocation"));
    }

    @Test
    public void eachFrequencyGivesItsRepeatRuleWithTheCount() {
        // The rule is FREQ= the upper-case period, then ;COUNT= and the count: week with 4 gives
        // FREQ=WEEKLY;COUNT=4.
        assertEquals("FREQ=DAILY;COUNT=3", CalendarUtil.buildEventValues(event("day", 3, null), 1L).getAsString("rrule"));
        assertEquals("FREQ=WEEKLY;COUNT=4", CalendarUtil.buildEventValues(event("week", 4, null), 1L).getAsString("rrule"));
        assertEquals("FREQ=MONTHLY;COUNT=2", CalendarUtil.buildEventValues(event("month", 2, null), 1L).getAsString("rrule"));
        assertEquals("FREQ=YEARLY;COUNT=5", CalendarUtil.buildEventValues(event("year", 5, null), 1L).getAsString("rrule"));
    }

    @Test
    public void anUnknownFrequencyOrNoCountRepeatsNothing() {
        // Matching is case-sensitive: Week with a valid count gives no rule.
        assertFalse(CalendarUtil.buildEventValues(event("Week", 4, null), 1L).containsKey("rrule"));
        // A count of 0 drops the rule even for a known frequency.
        assertFalse(CalendarUtil.buildEventValues(event("week", 0, null), 1L).containsKey("rrule"));
    }
}
