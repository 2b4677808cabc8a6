/*
 * Checks that tapping the main screen's member tab ends with a web view, in the current tab, that
 * has loaded the member-centre URL built by PageRouter. The test first waits until the current tab
 * fragment is a MemberCenterWVFragment and already has a view. Only then does it look up the web
 * view and compare the expected URL with what Robolectric recorded as loaded.
 */
package com.taobao.movie.android.app.oscar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.app.home.activity.MainFragment;
import com.taobao.movie.android.common.scheme.PageRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The member centre: the main screen's member tab opens the member centre page in a web view. */
@RunWith(RobolectricTestRunner.class)
public class MemberCenterWVFragmentTest {
    @Test
    public void theMemberTabLoadsTheMemberCentrePage() {
        MainActivity main = FromStart.mainScreen();
        FromStart.tap(main, "大麦VIP");
        MainFragment tabs = (MainFragment) main.getSupportFragmentManager().findFragmentByTag("MainFragment");
        assertTrue(FromStart.waitFor(() -> tabs.getCurrentTabFragment() instanceof MemberCenterWVFragment
                && tabs.getCurrentTabFragment().getView() != null));

        Fragment fragment = (Fragment) tabs.getCurrentTabFragment();
        WebView page = fragment.getView().findViewById(com.taobao.movie.android.business.R.id.webview);
        // The expected URL comes from PageRouter itself with the argument true, so the test
        // follows whatever the router builds; the contains check pins only the path.
        String url = PageRouter.getMemberCenterUrl(true);
        assertTrue(url, url.contains("/vip/center.html"));
        // getLastLoadedUrl is Robolectric's shadow record of the last loadUrl call, so nothing is
        // fetched over a network.
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
    }
}
