/*
 * Checks MainTabRouter's mapping from a page name to a main tab name. resolveTab returns the tab,
 * and for film and profile pages it also writes the sub-list or section index into the intent as
 * an int extra. Other tab pages leave the intent without extras, and unmapped or null names are
 * refused.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A link's page name (extra "action") picks the main tab and, through the intent,
 * the film tab's sub-list (now 0, cinemas 1, upcoming 2, community 3) or the profile section (messages 3,
 * chat groups 2); MainFragment.selectTab reads both.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainTabRouterRulesTest {

    /**
     * One router serves every test; each assertRoute call gets a new intent.
     */
    private final MainTabRouter router = new MainTabRouter();

    /**
     * The default of -1 makes a missing extra fail the index check, since no route expects -1.
     */
    private void assertRoute(String page, String tab, String extra, int value) {
        Intent intent = new Intent();
        assertTrue(page, router.hasTabMapping(page));
        assertEquals(page, tab, router.resolveTab(page, intent));
        assertEquals(page, value, intent.getIntExtra(extra, -1));
    }

    @Test
    public void filmPagesOpenTheFilmTabOnTheirSubListAndProfilePagesOnTheirSection() {
        assertRoute("film", "film", "KEY_MAIN_TAB_FILM_LIST", 0);
        assertRoute("homenowplaying", "film", "KEY_MAIN_TAB_FILM_LIST", 0);
        // cinema opens its own tab yet still sets film-list index 1.
        assertRoute("cinema", "cinema", "KEY_MAIN_TAB_FILM_LIST", 1);
        assertRoute("homeupcoming", "film", "KEY_MAIN_TAB_FILM_LIST", 2);
        assertRoute("mvcommunitycinematab", "film", "KEY_MAIN_TAB_FILM_LIST", 3);
        // Profile pages use a different extra key from film pages.
        assertRoute("messagecenter", "profile", "KEY_MAIN_TAB_MINE", 3);
        assertRoute("chatgrouplist", "profile", "KEY_MAIN_TAB_MINE", 2);
    }

    @Test
    public void smartVideoPageOpensTheFilmTab() {
        assertTrue(router.hasTabMapping("smartvideo"));
        // Only the tab is checked; no extra is asserted for this page.
        assertEquals("film", router.resolveTab("smartvideo", new Intent()));
    }

    @Test
    public void otherTabPagesSetNoSubListAndUnknownPagesAreNotRouted() {
        Intent intent = new Intent();
        // discover maps to a tab with a different name, portal.
        assertEquals("portal", router.resolveTab("discover", intent));
        assertEquals("member", router.resolveTab("member", intent));
        assertEquals("quickvideo", router.resolveTab("quickvideo", intent));
        // All three calls share one intent, so null extras shows none of them wrote anything.
        assertNull(intent.getExtras());

        assertFalse(router.hasTabMapping("seatpick"));
        assertFalse(router.hasTabMapping(null));
        // An unmapped page returns null and leaves the intent unchanged.
        assertNull(router.resolveTab("seatpick", intent));
        assertNull(intent.getExtras());
    }
}
