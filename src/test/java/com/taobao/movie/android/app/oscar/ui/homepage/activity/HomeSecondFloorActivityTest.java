package com.taobao.movie.android.app.oscar.ui.homepage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.R;
import com.taobao.movie.android.app.home.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The home's second floor (pg secondfloor, "secondFloorUrl"): the page loads the floor's H5 url (with the
 * floor's spm); while it loads the close button stays hidden, a load error shows it, and it closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeSecondFloorActivityTest {
    @Test
    public void theFloorsPageLoadsAndAnErrorOffersTheWayOut() {
        MainActivity main = FromStart.mainScreen();
        Activity activity = FromStart.open(main, "tbmovie://taobao.com/secondfloor?secondFloorUrl="
                + android.net.Uri.encode("https://h5.example.com/floor"));
        assertTrue(activity instanceof HomeSecondFloorActivity);

        WebView page = (WebView) ((ViewGroup) activity.findViewById(R.id.fl_container)).getChildAt(0);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://h5.example.com/floor?") && url.contains("spm="));
        View close = activity.findViewById(R.id.titlebar_button);
        assertEquals(View.GONE, close.getVisibility());

        shadowOf(page).getWebViewClient().onReceivedError(page, -2, "net::ERR_NAME_NOT_RESOLVED", url);
        FromStart.idleFor(300);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertTrue(activity.isFinishing());
    }
}
