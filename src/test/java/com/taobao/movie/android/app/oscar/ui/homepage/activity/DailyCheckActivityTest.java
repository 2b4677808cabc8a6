package com.taobao.movie.android.app.oscar.ui.homepage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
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
 * The daily check (pg dailycheck, "daily_check_url" as the home's check button gives it): the H5 page loads behind the
 * native opening (the Lottie animation of assets/home_second_floor_lottie.json, parsed); once the opening has ended, a
 * failed page shows the error view with the way out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DailyCheckActivityTest {
    @Test
    public void thePageLoadsBehindTheOpeningAndAFailureShowsTheErrorView() {
        Application app = RuntimeEnvironment.getApplication();
        Cornerstone.INSTANCE.init(app, "tpp");
        AppEntry.INSTANCE.init(app, "tpp");
        AppEnvironment.INSTANCE.setImpl(null, null); // no app bridge left by an earlier test
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
        DailyCheckActivity activity = Robolectric.buildActivity(DailyCheckActivity.class,
                new Intent(app, DailyCheckActivity.class).putExtra("daily_check_url", "https://h5.example.com/check")).setup().get();
        LottieAnimationView lottie = activity.findViewById(R.id.lottie_first_view);
        long end = System.currentTimeMillis() + 30000;
        while (lottie.getComposition() == null && System.currentTimeMillis() < end) { // the asset is parsed off the main thread
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        assertNotNull(lottie.getComposition());

        WebView page = (WebView) ((ViewGroup) activity.findViewById(R.id.fl_container)).getChildAt(0);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://h5.example.com/check?") && url.contains("spm=")); // the page, with the spm added
        shadowOf(page).getWebViewClient().onReceivedError(page, -2, "net::ERR_NAME_NOT_RESOLVED", url);
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS); // the opening's animations end
        View error = activity.findViewById(R.id.error_layout);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("系统繁忙，请稍后再试", ((TextView) activity.findViewById(R.id.statemanager_hint)).getText().toString());
        View close = activity.findViewById(R.id.titlebar_button);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertTrue(activity.isFinishing());
    }
}
