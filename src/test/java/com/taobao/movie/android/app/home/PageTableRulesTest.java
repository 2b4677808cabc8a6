/*
 * Checks the link page table by putting a page name under "action" in a Bundle, calling
 * ApplicationInitHelp.startPage on the test's application and reading the Intent that Robolectric
 * recorded as the next started activity. Each test looks at the target screen's class name, the
 * extras it was given and its flags. The guest cases call startPage directly and expect false,
 * because the shared helper asserts true. Before each test, setUp initialises Cornerstone,
 * AppEntry and MovieAppInfo on the same application that startPage then receives.
 */
package com.taobao.movie.android.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.app.offsingle.OffSingleCheckActivity;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmShowSingleCommentActivity;
import com.taobao.movie.android.app.seat.ui.activity.SelectSeatActivity;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailActivity;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.config.MovieOnlineConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import mtopsdk.mtop.domain.EnvModeEnum;
import unnamed.AppEntry;

/**
 * Every page reached by a tbmovie link: the page table (ApplicationInitHelp.startPage):
 * the page name picks the screen and fills the extras that screen reads; a page it does not know
 * opens the main screen; an order of another type and a page that needs a signed-in user open
 * nothing for a guest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PageTableRulesTest {
    private Application app;

    /**
     * Robolectric gives each test a fresh application, so this runs again for every test on that
     * new instance.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Cornerstone.INSTANCE.init(app, "tpp");
        AppEntry.INSTANCE.init(app, "tpp");
        // MovieAppInfo is set up for the online environment and given the shared MovieOnlineConfig
        // instance.
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
    }

    /**
     * A null extras becomes an empty Bundle, and "action" is overwritten with the page. The page
     * name is the failure message if startPage returns false. getNextStartedActivity removes the
     * Intent it returns, so each call sees only its own screen.
     */
    private Intent open(String page, Bundle extras) {
        Bundle bundle = extras == null ? new Bundle() : extras;
        bundle.putString("action", page);
        assertTrue(page, ApplicationInitHelp.getInstance().startPage(app, bundle));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void filmPagesSayWhichListTheFilmIsFrom() {
        Intent now = open("nowplayingdetail", null);
        assertEquals(FilmDetailActivity.class.getName(), now.getComponent().getClassName());
        // The default of -1 keeps a missing extra apart from a real 0: nowplayingdetail gives 0
        // and upcomingdetail gives 1.
        assertEquals(0, now.getIntExtra("KEY_FILM_LIST_TYPE", -1));
        assertEquals(1, open("upcomingdetail", null).getIntExtra("KEY_FILM_LIST_TYPE", -1));
    }

    @Test
    public void aCommentLinkCarriesItsIdUnderTheNameTheScreenReads() {
        Bundle extras = new Bundle();
        // The link's key is "commentId" but the screen reads "commentid", so the table must copy
        // the id across under the new name.
        extras.putString("commentId", "c1");
        Intent intent = open("commentdetail", extras);
        assertEquals(FilmShowSingleCommentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("c1", intent.getStringExtra("commentid"));
        assertEquals("CommentScheme", intent.getStringExtra("KEY_FROM"));
    }

    @Test
    public void theSeatPageForSinglesIsTheSingleSeatCheck() {
        Bundle singles = new Bundle();
        // scheduleMode "forSingles" routes seatpick to OffSingleCheckActivity; with no extras the
        // same page goes to SelectSeatActivity.
        singles.putString("scheduleMode", "forSingles");
        assertEquals(OffSingleCheckActivity.class.getName(), open("seatpick", singles).getComponent().getClassName());
        assertEquals(SelectSeatActivity.class.getName(), open("seatpick", null).getComponent().getClassName());
    }

    @Test
    public void anUnknownPageOpensTheMainScreenInItsOwnTask() {
        Intent intent = open("nosuchpage", null);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;
        // The AND keeps only these two bits, so the check passes when both are set, whatever other
        // flags the Intent carries.
        assertEquals(flags, intent.getFlags() & flags);
    }

    @Test
    public void anOrderOfAnotherTypeOrAGuestsOwnCommentsOpenNothing() {
        Bundle other = new Bundle();
        other.putString("action", "ordering");
        other.putInt("KEY_ORDER_ORDERING_TYPE", 1);
        // Ordering type 1 is refused here; the null at the end confirms that neither refusal
        // started any activity.
        assertFalse(ApplicationInitHelp.getInstance().startPage(app, other));

        Bundle mine = new Bundle();
        mine.putString("action", "mycomment");
        assertFalse(ApplicationInitHelp.getInstance().startPage(app, mine));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
