package com.taobao.movie.android.app.oscar.ui.homepage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.taobao.movie.android.R;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.config.MovieOnlineConfig;

import mtopsdk.mtop.domain.EnvModeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppEntry;
import unnamed.AppEnvironment;

/**
 * The home's second floor (pg secondfloor, "secondFloorUrl"): the page loads the floor's H5 url (with the floor's spm);
 * while it loads the close button stays hidden, a load error shows it, and it closes the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeSecondFloorActivityTest {
    @Test
    public void theFloorsPageLoadsAndAnErrorOffersTheWayOut() {
        Application app = RuntimeEnvironment.getApplication();
        Cornerstone.INSTANCE.init(app, "tpp");
        AppEntry.INSTANCE.init(app, "tpp");
        AppEnvironment.INSTANCE.setImpl(null, null); // no app bridge left by an earlier test (its top activity needs a resumed one)
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
        HomeSecondFloorActivity activity = Robolectric.buildActivity(HomeSecondFloorActivity.class,
                new Intent(app, HomeSecondFloorActivity.class).putExtra("secondFloorUrl", "https://h5.example.com/floor")).setup().get();
        ShadowLooper.idleMainLooper();

        WebView page = (WebView) ((ViewGroup) activity.findViewById(R.id.fl_container)).getChildAt(0);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://h5.example.com/floor?") && url.contains("spm="));
        View close = activity.findViewById(R.id.titlebar_button);
        assertEquals(View.GONE, close.getVisibility());

        shadowOf(page).getWebViewClient().onReceivedError(page, -2, "net::ERR_NAME_NOT_RESOLVED", url);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertTrue(activity.isFinishing());
    }
}
