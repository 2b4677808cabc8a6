package com.taobao.movie.android.app.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.movie.android.app.home.MovieApplication;
import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmListModeFragment;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.model.RegionMo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.PrivacyPrefs;
import unnamed.ServiceLocator;

/** The main screen of a returning user (consent and city from an earlier launch): the bottom tabs, and the tab the app was opened on. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @After
    public void tearDown() throws Exception {
        PrivacyPrefs.getInstance().putBoolean(PrivacyDialogFragment.PRIVACY_OPENED_KEY, false);
        java.lang.reflect.Field cached = PrivacyDialogFragment.class.getDeclaredField("hasOpenPrivacyDialog");
        cached.setAccessible(true);
        cached.set(null, null);
    }

    @Test
    public void theFilmPageOpensTheMainScreenOnItsTab() {
        MovieApplication app = (MovieApplication) RuntimeEnvironment.getApplication();
        PrivacyDialogFragment.onOpened(app);
        app.initLater();
        ((RegionExtService) ServiceLocator.getService(RegionExtService.class.getName())).setUserRegion(new RegionMo("上海", "310100"));

        Intent film = new Intent("film");
        film.setPackage(app.getPackageName());
        film.putExtra("action", "film");
        assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(film, 0).activityInfo.name);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, film).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> tabs = new ArrayList<>();
        texts(main.findViewById(R.id.home_tab_container), tabs);
        assertEquals(List.of("首页", "影院", "大麦VIP", "演出", "我的"), tabs);
        MainFragment tabsHost = (MainFragment) main.getSupportFragmentManager().findFragmentByTag("MainFragment");
        assertEquals(1, tabsHost.getCurrentTabIndex());
        assertTrue(tabsHost.getCurrentTabFragment() instanceof FilmListModeFragment);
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
