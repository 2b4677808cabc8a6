package com.taobao.movie.android.app.oscar.ui.cinema.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.taobao.movie.android.FromStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pick a cinema (page "selectcinema" with no film): the city's cinemas, without a location fix; a tap opens one's schedule. */
@RunWith(RobolectricTestRunner.class)
public class CinemaMainActivityTest {
    @Test
    public void theCitysCinemasAreListedAndATapOpensTheSchedule() {
        Activity main = FromStart.mainScreen();
        FromStart.signIn(main, "影迷"); // choosing a cinema asks to sign in first
        Activity cinemas = FromStart.open(main, "tbmovie://taobao.com/selectcinema");
        assertTrue(FromStart.waitFor(() -> FromStart.texts(cinemas).contains("江边影城")));
        // Shanghai's one cinema: name, lowest price, address; with no location fix the distance is unknown
        assertTrue(FromStart.texts(cinemas), FromStart.texts(cinemas).endsWith(" | 江边影城 | 39 | 滨江大道 66 号 | --km"));

        FromStart.idleFor(1000); // taps right after the start are ignored as repeats
        for (Intent started; (started = shadowOf(cinemas).peekNextStartedActivity()) != null
                && "android.content.pm.action.REQUEST_PERMISSIONS".equals(started.getAction()); ) {
            shadowOf(cinemas).getNextStartedActivity(); // the location permission asked for at the start, left unanswered
        }
        FromStart.tap(cinemas, "江边影城");
        Activity schedule = FromStart.next(cinemas);
        assertEquals(ScheduleListRootActivity.class, schedule.getClass());
        assertTrue(FromStart.waitFor(() -> FromStart.texts(schedule).contains(" | 江边影城 | 滨江大道 66 号 | ")));

        // Turned, the schedule page comes back once, not a second copy over the restored one
        Activity turned = FromStart.turn();
        assertTrue(FromStart.waitFor(() -> FromStart.texts(turned).contains(" | 江边影城 | 滨江大道 66 号 | ")));
        assertEquals(FromStart.texts(turned), 1, FromStart.texts(turned).split(" \\| 江边影城 \\| 滨江大道 66 号 \\| ", -1).length - 1);
    }
}
