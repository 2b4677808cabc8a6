package com.taobao.movie.android.app.oscar.ui.homepage.newcomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.pictures.dolores.time.TimeSyncer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The festival card of the community feed (CommunityAiyiItem): the countdown to ticket
 * sales opening (DateCountDownTimer.TargetMillisFormat): whole calendar days from a day on, else
 * "HH:mm:ss"; without an opening time the days of the time left; under a second left the timer
 * ends instead of showing 00.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CountdownTextRulesTest {
    private static final long SECOND = 1000L;
    private static final long HOUR = 3600 * SECOND;
    private static final long DAY = 24 * HOUR;

    private static String text(DateCountDownTimer.MillisFormat format, long millis) {
        return format.onResult(format.formatDateTime(millis));
    }

    @Test
    public void toAFixedTimeWholeDaysOrAClockAreShown() {
        long target = TimeSyncer.currentServerTime() + 2 * DAY;
        DateCountDownTimer.MillisFormat format = new DateCountDownTimer.TargetMillisFormat(target);
        assertEquals("2天", text(format, 2 * DAY));
        assertEquals("01:02:05", text(format, HOUR + 125 * SECOND));
        // no target: the days are counted from the time left
        assertEquals("1天", text(new DateCountDownTimer.TargetMillisFormat(0), DAY + 2 * HOUR));
    }

    @Test
    public void underASecondLeftTheTimerEnds() {
        final String[] shown = new String[1];
        final boolean[] finished = new boolean[1];
        DateCountDownTimer timer = new DateCountDownTimer(10 * SECOND) {
            @Override
            public void showText(String text) {
                shown[0] = text;
            }

            @Override
            public void onFinish() {
                finished[0] = true;
            }
        };
        timer.setMillisFormat(new DateCountDownTimer.TargetMillisFormat(0));
        timer.onTick(999);
        assertTrue(finished[0]);
        assertNull(shown[0]);
        timer.onTick(61 * SECOND);
        assertEquals("00:01:01", shown[0]);
    }
}
