package com.taobao.movie.android.app.oscar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.taobao.movie.android.app.home.tab.MovieTabMoProvider;
import com.taobao.movie.android.common.scheme.PageRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.TabInfo3;

/** The member tab: the main tabs' member entry opens the member centre page in a web view. */
@RunWith(RobolectricTestRunner.class)
public class MemberCenterWVFragmentTest {
    @Test
    public void theMemberTabLoadsTheMemberCentrePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication(); // the app's own MovieApplication
        TabInfo3 member = null;
        for (TabInfo3 tab : new MovieTabMoProvider(app).getTabMos()) {
            if ("member".equals(tab.tabId)) {
                member = tab;
            }
        }
        // The tab bar makes the tab's fragment from its class and extras (TabViewAdapter).
        Fragment fragment = (Fragment) member.fragmentClass.newInstance();
        fragment.setArguments(member.extras);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(fragment instanceof MemberCenterWVFragment);
        WebView page = fragment.getView().findViewById(com.taobao.movie.android.business.R.id.webview);
        String url = PageRouter.getMemberCenterUrl(true);
        assertTrue(url, url.contains("/vip/center.html"));
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
    }
}
