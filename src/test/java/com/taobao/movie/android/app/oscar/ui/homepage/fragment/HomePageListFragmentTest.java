package com.taobao.movie.android.app.oscar.ui.homepage.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.movie.android.app.home.MovieApplication;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.app.home.activity.MainFragment;
import com.taobao.movie.android.app.home.activity.PrivacyDialogFragment;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.fragment.HomeRecommendFragment;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.model.RegionMo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import localgateway.LocalGateway;
import unnamed.PrivacyPrefs;
import unnamed.ServiceLocator;

/** The home feed: the main screen opens on the "portal" tab, whose page tabs come from homeConfig and whose recommend page shows the components of the tpp_home page. */
@RunWith(RobolectricTestRunner.class)
public class HomePageListFragmentTest {
    @After
    public void tearDown() throws Exception {
        LocalGateway.uninstall();
        PrivacyPrefs.getInstance().putBoolean(PrivacyDialogFragment.PRIVACY_OPENED_KEY, false);
        java.lang.reflect.Field cached = PrivacyDialogFragment.class.getDeclaredField("hasOpenPrivacyDialog");
        cached.setAccessible(true);
        cached.set(null, null);
    }

    @Test
    public void theHomeTabShowsTheRecommendPageComponents() throws Exception {
        MovieApplication app = (MovieApplication) RuntimeEnvironment.getApplication();
        PrivacyDialogFragment.onOpened(app);
        app.initLater();
        ((RegionExtService) ServiceLocator.getService(RegionExtService.class.getName())).setUserRegion(new RegionMo("上海", "310100"));
        List<JSONObject> asked = new ArrayList<>();
        LocalGateway gateway = LocalGateway.install();
        // the home's page tabs: one recommend tab (type 3)
        gateway.register("mtop.film.MtopIntegrationAPI.homeConfig",
                (data, catalogue) -> JSON.parseObject("{\"topTab\":[{\"id\":1,\"type\":3,\"name\":\"推荐\"}]}"));
        // the recommend page: one module with one titled component holding one film
        gateway.register("mtop.film.life.aristotle.get", (data, catalogue) -> {
            asked.add(data);
            return new LocalGateway.Answer(null).with("nodes", JSON.parseArray("[{\"type\":1,\"nodes\":[{\"type\":5050,"
                    + "\"data\":{\"title\":\"正在热映\",\"subTitle\":\"3部影片\"},\"nodes\":[{\"type\":5006,\"data\":{\"id\":\"1001\",\"showName\":\"星河旅人\"}}]}]}]"));
        });

        Intent home = new Intent("home").setPackage(app.getPackageName()); // what the splash starts
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        MainFragment tabs = (MainFragment) main.getSupportFragmentManager().findFragmentByTag("MainFragment");
        assertEquals(0, tabs.getCurrentTabIndex());
        assertTrue(tabs.getCurrentTabFragment() instanceof HomePageListFragment);

        RecyclerView list = null;
        List<String> texts = new ArrayList<>();
        long end = System.currentTimeMillis() + 30000;
        while (texts.isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            list = main.findViewById(R.id.one_arch_recyclerView);
            if (list != null) {
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 5000);
                texts(list, texts);
            }
        }
        // the recommend page of the user's city (tpp_home), its component's header: title and sub title
        assertEquals("tpp_home", asked.get(0).getString("patternName"));
        assertEquals("310100", JSON.parseObject(asked.get(0).getString("args")).getString("comboCityId"));
        assertEquals(List.of("正在热映", "3部影片"), texts);
    }

    @Test
    public void withoutTheHomeConfigTheTabStillShowsTheRecommendPage() {
        MovieApplication app = (MovieApplication) RuntimeEnvironment.getApplication();
        PrivacyDialogFragment.onOpened(app);
        app.initLater();
        ((RegionExtService) ServiceLocator.getService(RegionExtService.class.getName())).setUserRegion(new RegionMo("上海", "310100"));
        LocalGateway.install(); // no homeConfig: the gateway refuses it

        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent("home").setPackage(app.getPackageName())).setup().get();
        ShadowLooper.idleMainLooper();
        HomePageListFragment page = (HomePageListFragment) ((MainFragment) main.getSupportFragmentManager().findFragmentByTag("MainFragment")).getCurrentTabFragment();
        // the failed config gives an empty one, whose missing tabs become the one recommend page: the tab shows its content
        assertEquals("CoreState", page.stateLayout.getState());
        assertEquals(1, page.homePager.getAdapter().getCount());
        assertTrue(page.getChildFragmentManager().getFragments().get(0) instanceof HomeRecommendFragment);
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
