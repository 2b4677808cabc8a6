/*
 * Checks that resolveTab turns a scheme page name into a main tab name and writes the tab's
 * sub-page index into the Intent it is given. It also checks that hasTab and resolveTab both turn
 * down a page with no tab. Each test hands in a fresh Intent, so only the extra from that call can
 * be there.
 */
package com.taobao.movie.android.app.home.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A page name in a scheme URL opens a main tab and, on the film and profile tabs, its sub-page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TabViewChildPageSchemeHelperTest {
    /**
     * JUnit creates a new test instance for each test method, so no test sees a helper that
     * another test has used.
     */
    private final TabViewChildPageSchemeHelper helper = new TabViewChildPageSchemeHelper();

    @Test
    public void upcomingFilmsOpenTheFilmTabOnItsUpcomingList() {
        Intent intent = new Intent();
        // resolveTab returns the tab name and, as a side effect, puts the sub-page index on the
        // Intent passed in; here that index is 2.
        assertEquals("film", helper.resolveTab("homeupcoming", intent));
        // The -1 default tells a missing extra apart from a real index 0.
        assertEquals(2, intent.getIntExtra("KEY_MAIN_TAB_FILM_LIST", -1));
    }

    @Test
    public void messageCentreOpensTheProfileTabOnItsMessages() {
        Intent intent = new Intent();
        assertEquals("profile", helper.resolveTab("messagecenter", intent));
        assertEquals(3, intent.getIntExtra("KEY_MAIN_TAB_MINE", -1));
    }

    @Test
    public void aPageWithoutATabOpensNone() {
        Intent intent = new Intent();
        assertFalse(helper.hasTab("seatpick"));
        assertNull(helper.resolveTab("seatpick", intent));
        // A page without a tab must leave the Intent unchanged, not just return null.
        assertFalse(intent.hasExtra("KEY_MAIN_TAB_FILM_LIST"));
    }
}
