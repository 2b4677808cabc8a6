package com.taobao.movie.android.app.presenter.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The schedule days of a cinema's schedule list (ScheduleDateUtil, read by
 * ScheduleListResult): a date's month and day read in Beijing time, 0 for a date too short or
 * missing; two times on one day are the same day, a missing time never is.
 */
public class ScheduleDateRulesTest {
    @Test
    public void theMonthDayFormKeepsOnlyTheLastFiveCharacters() {
        // 5 March 1970, 00:00 Beijing time, in milliseconds
        assertEquals(5414400000L, ScheduleDateUtil.parseMonthDay("2024-03-05"));
        assertEquals(0L, ScheduleDateUtil.parseMonthDay("3-5"));
        assertEquals(0L, ScheduleDateUtil.parseMonthDay(null));
    }

    @Test
    public void twoTimesOnOneDayAreTheSameDayButNoTimeIsNotADay() {
        long noon = 1709611200000L;
        assertTrue(ScheduleDateUtil.isSameDay(noon, noon + 60_000));
        assertFalse(ScheduleDateUtil.isSameDay(noon, noon + 2 * 86_400_000L));
        assertFalse(ScheduleDateUtil.isSameDay(0, 0));
    }
}
