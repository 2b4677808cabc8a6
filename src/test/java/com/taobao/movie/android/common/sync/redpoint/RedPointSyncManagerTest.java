/*
 * Passes a list of synced red points straight to applyRedPoints and reads the resulting badges
 * back from the badge manager. Setup initialises the app and its app info, then gives the badge
 * manager a user id before any point is applied. The list mixes a message badge that gets moved, a
 * member badge under its profile path, two paths that are rejected and a null entry.
 */
package com.taobao.movie.android.common.sync.redpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.alipay.mobile.mpass.badge.BadgeManager;
import com.taobao.movie.android.common.sync.model.RedPointMo;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.config.MovieOnlineConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import mtopsdk.mtop.domain.EnvModeEnum;
import unnamed.AppInitializer;

/**
 * Badges from the sync channel: message badges move under the profile tab, the member
 * badge gets its profile path, and the bare message id or a path ending in an unknown badge shows
 * nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RedPointSyncManagerTest {

    /**
     * Each point has the "num" style and a persistent count only; the temporary count keeps its
     * default.
     */
    private static RedPointMo point(String widgetId, int persistent) {
        RedPointMo mo = new RedPointMo();
        mo.widgetId = widgetId;
        mo.style = "num";
        mo.persistence = persistent;
        return mo;
    }

    @Test
    public void syncedPointsBecomeBadgesUnderTheirProfilePaths() {
        Application app = RuntimeEnvironment.getApplication();
        AppInitializer.init(app);
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
        BadgeManager badges = BadgeManager.getInstance(app);
        // The badges written below are stored and read back for this user id.
        badges.refreshAfterLogin("2088001");

        // The trailing null entry must not make the call throw or undo the points before it.
        RedPointSyncManager.applyRedPoints(Arrays.asList(
                point("TBMOVIE_TAB_MSG_NEW", 2),
                point("TBMOVIE_TAB_PROFILE_NEW,TBMOVIE_TAB_MY_MEMBER_NEW", 4),
                point("TBMOVIE_TAB_MSG", 5),
                point("TBMOVIE_TAB_PROFILE,NOT_A_BADGE", 6),
                null));

        // TBMOVIE_TAB_MSG_NEW with count 2 comes back under TBMOVIE_TAB_PROFILE,TBMOVIE_TAB_MSG,
        // so the message badge has moved under the profile tab.
        assertEquals(2, badges.getBadgeInfoByBadgePath("TBMOVIE_TAB_PROFILE,TBMOVIE_TAB_MSG").getPersistentBadgeNumber());
        assertEquals(4, badges.getBadgeInfoByBadgePath("TBMOVIE_TAB_PROFILE,TBMOVIE_TAB_MY_MEMBER_NEW").getPersistentBadgeNumber());
        // An unset path still returns an info object, and a null style is how "shows nothing" is
        // checked.
        assertNull(badges.getBadgeInfoByBadgePath("TBMOVIE_TAB_MSG").getStyle());
        assertNull(badges.getBadgeInfoByBadgePath("TBMOVIE_TAB_PROFILE,NOT_A_BADGE").getStyle());
    }
}
