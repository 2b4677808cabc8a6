package com.taobao.movie.android.app.oscar.ui.homepage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.R;
import com.taobao.movie.android.app.home.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The daily check (pg dailycheck, "daily_check_url" as the home's check button gives it): the H5 page loads
 * behind the native opening (the Lottie animation of assets/home_second_floor_lottie.json, parsed); once the opening
 * has ended, a failed page shows the error view with the way out.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyCheckActivityTest {
    @Test
    public void thePageLoadsBehindTheOpeningAndAFailureShowsTheErrorView() {
        MainActivity main = FromStart.mainScreen();
        Activity activity = FromStart.open(main, "tbmovie://taobao.com/dailycheck?daily_check_url="
                + android.net.Uri.encode("https://h5.example.com/check"));
        assertTrue(activity instanceof DailyCheckActivity);
        LottieAnimationView lottie = activity.findViewById(R.id.lottie_first_view);
        assertTrue(FromStart.waitFor(() -> lottie.getComposition() != null)); // the asset is parsed off the main thread
        assertNotNull(lottie.getComposition());

        WebView page = (WebView) ((ViewGroup) activity.findViewById(R.id.fl_container)).getChildAt(0);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://h5.example.com/check?") && url.contains("spm=")); // the page, with the spm added
        shadowOf(page).getWebViewClient().onReceivedError(page, -2, "net::ERR_NAME_NOT_RESOLVED", url);
        FromStart.idleFor(3000); // the opening's animations end
        View error = activity.findViewById(R.id.error_layout);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("系统繁忙，请稍后再试", ((TextView) activity.findViewById(R.id.statemanager_hint)).getText().toString());
        View close = activity.findViewById(R.id.titlebar_button);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertTrue(activity.isFinishing());
    }
}
