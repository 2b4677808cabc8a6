package com.taobao.movie.android.app.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.MovieApplication;
import com.taobao.movie.android.app.oscar.ui.homepage.fragment.HomePageListFragment;
import com.taobao.movie.android.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Cold start: the manifest's Application starts, the launcher's splash asks a first-time user for consent, the
 * app (no city chosen yet) asks for the city, and the chosen city leads to the main screen: its five tabs, the home
 * feed in front, the city in its header; nothing more opens by itself.
 */
@RunWith(RobolectricTestRunner.class)
public class ColdStartTest {
    @Test
    public void consentAndTheCityLeadToTheMainTabs() {
        MainActivity main = FromStart.mainScreen();

        assertTrue(main.getApplication() instanceof MovieApplication);
        assertTrue(PrivacyDialogFragment.hasOpened(main));
        List<String> tabs = new ArrayList<>();
        texts(main.findViewById(R.id.home_tab_container), tabs);
        assertEquals(List.of("首页", "影院", "大麦VIP", "演出", "我的"), tabs);
        MainFragment tabsHost = (MainFragment) main.getSupportFragmentManager().findFragmentByTag("MainFragment");
        assertEquals(0, tabsHost.getCurrentTabIndex());
        assertTrue(tabsHost.getCurrentTabFragment() instanceof HomePageListFragment);
        assertTrue(FromStart.texts(main), FromStart.texts(main).endsWith("| 上海"));

        // the main screen's delayed start work (from 2 s on) opens nothing more: the city was asked once
        FromStart.idleFor(3000);
        assertNull(shadowOf(main.getApplication()).getNextStartedActivity());
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
