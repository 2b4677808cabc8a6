package com.taobao.movie.android.common.scheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.config.MovieOnlineConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import mtopsdk.mtop.domain.EnvModeEnum;
import unnamed.AppContext2;
import unnamed.AppEntry;

/**
 * Links and the H5 pages (MovieNavigator.gotoMovieAction): a page the app does not have opens the
 * notice; "blank" opens nothing; h5jump opens the web container with the url, but not without a url,
 * and a url that needs login (mv_h5_needlogin=true) is not opened for a guest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MovieActionRulesTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Cornerstone.INSTANCE.init(app, "tpp");
        AppEntry.INSTANCE.init(app, "tpp");
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
        // the notice is started from the application the app info holds: this test's one
        AppContext2.setApplication(app);
    }

    private static Bundle url(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        return bundle;
    }

    @Test
    public void aPageTheAppDoesNotHaveOpensTheNotice() {
        assertTrue(MovieNavigator.gotoMovieAction(app, "nosuchpage", null));
        Intent notice = shadowOf(app).getNextStartedActivity();
        assertEquals(NoAppDialogActivity.class.getName(), notice.getComponent().getClassName());

        assertTrue(MovieNavigator.gotoMovieAction(app, "blank", null));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void anH5LinkOpensTheWebContainerWithItsUrl() {
        assertTrue(MovieNavigator.gotoMovieAction(app, "h5jump", url("https://h5.example.com/a?x=1")));
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals("h5windwane", web.getAction());
        assertEquals("https://h5.example.com/a?x=1", web.getStringExtra("url"));

        assertFalse(MovieNavigator.gotoMovieAction(app, "h5jump", new Bundle()));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aPageThatNeedsLoginIsNotOpenedForAGuest() {
        assertFalse(MovieNavigator.gotoMovieAction(app, "h5jump", url("https://h5.example.com/a?mv_h5_needlogin=true")));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertTrue(next == null || !"h5windwane".equals(next.getAction()));
    }
}
