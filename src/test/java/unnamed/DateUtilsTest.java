/*
 * Pins the default zone to GMT+8 for each test and restores the device zone afterwards. This keeps
 * expected strings built with SimpleDateFormat, which reads the default zone, in step with
 * DateUtils. Expectations come from the current clock and from getDateByOffset, which the tests
 * treat as local midnight plus that many days, so they hold on whatever day the tests run.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Times shown to users on a phone in the app's zone (comments "N分钟前", cinema lists and order pages
 * "今天/明天/后天/周X", schedule ranges).
 */
public class DateUtilsTest {
    private static final long MINUTE = 60_000L;
    private static final long HOUR = 60 * MINUTE;
    /**
     * Zone in force before each test, put back in tearDown.
     */
    private TimeZone deviceZone;

    @Before
    public void setUp() {
        deviceZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(deviceZone);
    }

    private static String format(String pattern, long time) {
        // A new formatter per call, so it picks up the zone set in setUp.
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    @Test
    public void recentTimesAreShownAsMinutesOrHoursAgoForHalfADay() {
        // formatTimeAgo takes seconds, hence each division by 1000.
        long now = System.currentTimeMillis();
        // 30 s ago is under a minute.
        assertEquals("刚刚", DateUtils.formatTimeAgo((now - 30_000) / 1000));
        // 5 min 5 s is shown as 5 minutes, so minutes are truncated.
        assertEquals("5分钟前", DateUtils.formatTimeAgo((now - 5 * MINUTE - 5_000) / 1000));
        assertEquals("3小时前", DateUtils.formatTimeAgo((now - 3 * HOUR - MINUTE) / 1000));
        // 12 h minus 1 min is 11 h 59 min, shown as 11 hours, so hours are truncated too.
        assertEquals("11小时前", DateUtils.formatTimeAgo((now - 12 * HOUR + MINUTE) / 1000));
        long older = now - 400L * 24 * HOUR;
        // 400 days back is past the recent range, so the full date and time are shown.
        assertEquals(format("yyyy-MM-dd HH:mm", older), DateUtils.formatTimeAgo(older / 1000));
    }

    @Test
    public void theNextDaysAreNamedAndEarlierDaysCarryTheYear() {
        long today = DateUtils.getDateByOffset(0).getTime();
        // Tomorrow's midnight plus 10 h, so the time part reads 10:00.
        long tomorrow10 = DateUtils.getDateByOffset(1).getTime() + 10 * HOUR;
        // Passing true adds the HH:mm part; the false cases below show only the day.
        assertEquals("今天 " + format("MM-dd", today) + " 09:30", DateUtils.formatFriendlyDate(today + 9 * HOUR + 30 * MINUTE, true));
        assertEquals("明天 " + format("MM-dd", tomorrow10) + " 10:00", DateUtils.formatFriendlyDate(tomorrow10, true));
        long inTwoDays = DateUtils.getDateByOffset(2).getTime();
        assertEquals("后天 " + format("MM-dd", inTwoDays), DateUtils.formatFriendlyDate(inTwoDays, false));
        long inFourDays = DateUtils.getDateByOffset(4).getTime();
        // Four days ahead uses the weekday name in place of a day word.
        assertEquals(DateUtils.getChineseWeekday(inFourDays) + " " + format("MM-dd", inFourDays),
                DateUtils.formatFriendlyDate(inFourDays, false));
        // Eight days ahead shows only month and day.
        assertEquals(format("MM-dd", DateUtils.getDateByOffset(8).getTime()),
                DateUtils.formatFriendlyDate(DateUtils.getDateByOffset(8).getTime(), false));
        // One millisecond before today's midnight is yesterday, so the year is included.
        assertEquals(format("yyyy-MM-dd", today - 1), DateUtils.formatFriendlyDate(today - 1, false));
    }

    @Test
    public void aRangeOnOneDayRepeatsOnlyTheEndTime() {
        long today = DateUtils.getDateByOffset(0).getTime();
        String start = DateUtils.formatDateTime(today + 19 * HOUR);
        assertTrue(start.startsWith("今天 "));
        // An end on the same day adds only its HH:mm after the start text.
        assertEquals(start + " - 21:15", DateUtils.formatRange(today + 19 * HOUR, today + 21 * HOUR + 15 * MINUTE));
        // Equal start and end show the start alone.
        assertEquals(start, DateUtils.formatRange(today + 19 * HOUR, today + 19 * HOUR));
        // An end at 01:00 the next day, 25 h after midnight, is written in full by formatDateTime.
        assertEquals(start + " - " + DateUtils.formatDateTime(today + 24 * HOUR + 60 * MINUTE),
                DateUtils.formatRange(today + 19 * HOUR, today + 25 * HOUR));
    }
}
