/*
 * Checks FestivalCalendarUtil's date checks by writing its static startDate and endDate strings
 * directly, with the JVM default zone forced to GMT+8. setUp saves, and tearDown restores, both
 * fields and the default zone, so other tests see them unchanged. The remaining tests check the
 * duration text and the near-day word for a header.
 */
package com.taobao.movie.android.app.festival.ui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.taobao.movie.android.utils.DateUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.DateRangeUtils;

/**
 * The film festival calendar: whether the festival runs, with its last day counted in
 * full, read on a device in the festival's zone; the route durations shown between venues; and the
 * near-day word on a day's header.
 */
public class FestivalCalendarUtilTest {
    /**
     * This holds the zone in force before the test; tearDown restores it because
     * TimeZone.setDefault changes the zone for the whole JVM.
     */
    private TimeZone deviceZone;
    private String start;
    private String end;

    @Before
    public void setUp() {
        deviceZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
        start = FestivalCalendarUtil.startDate;
        end = FestivalCalendarUtil.endDate;
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(deviceZone);
        FestivalCalendarUtil.startDate = start;
        FestivalCalendarUtil.endDate = end;
    }

    private static String today() {
        // Returns today's date in GMT+8 as yyyy-MM-dd, the same form as the festival fields, so
        // using it as endDate makes the festival end today.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return format.format(new Date());
    }

    @Test
    public void theFestivalRunsFromItsFirstDayThroughTheWholeOfItsLastDay() {
        FestivalCalendarUtil.startDate = "2000-01-01";
        // An end date of today must still count as running, because the last day is counted in
        // full rather than up to its midnight start.
        FestivalCalendarUtil.endDate = today();
        assertTrue(FestivalCalendarUtil.isInFestival());
        assertFalse(FestivalCalendarUtil.isFestivalOver());
        assertFalse(FestivalCalendarUtil.isFestivalNotStarted());

        // Moving the end date into the past turns the state to over and no longer running.
        FestivalCalendarUtil.endDate = "2000-01-09";
        assertTrue(FestivalCalendarUtil.isFestivalOver());
        assertFalse(FestivalCalendarUtil.isInFestival());

        FestivalCalendarUtil.startDate = "2999-01-01";
        FestivalCalendarUtil.endDate = "2999-01-09";
        assertTrue(FestivalCalendarUtil.isFestivalNotStarted());
        assertFalse(FestivalCalendarUtil.isInFestival());
    }

    @Test
    public void anUnreadableStartDateNeverCountsAsNotStarted() {
        // A start date that cannot be parsed must make isFestivalNotStarted return false.
        FestivalCalendarUtil.startDate = "soon";
        assertFalse(FestivalCalendarUtil.isFestivalNotStarted());
    }

    @Test
    public void durationsAreHoursAndMinutesLeavingOutAZeroPart() {
        // 90 minutes gives 1 hour 30 minutes, 120 drops the zero minute part and 45 drops the zero
        // hour part.
        assertEquals("1小时30分钟", FestivalCalendarUtil.formatDuration(90));
        assertEquals("2小时", FestivalCalendarUtil.formatDuration(120));
        assertEquals("45分钟", FestivalCalendarUtil.formatDuration(45));
    }

    @Test
    public void aDayHeaderForYesterdayAfternoonSaysYesterday() {
        // Adds 15 hours (54,000,000 ms) to the date one day back from today, so that the time
        // falls in yesterday afternoon, away from either midnight.
        long yesterdayAfternoon = DateUtils.getDateOffsetFromToday(-1).getTime() + 15 * 60 * 60 * 1000L;
        assertEquals("昨天", DateRangeUtils.formatRelativeDate(yesterdayAfternoon, true, true));
    }
}
