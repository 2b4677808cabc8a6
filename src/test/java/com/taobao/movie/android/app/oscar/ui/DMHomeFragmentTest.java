package com.taobao.movie.android.app.oscar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.movie.android.app.home.tab.MovieTabMoProvider;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.alibaba.pictures.R;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.model.RegionMo;
import com.taobao.movie.android.sdk.infrastructure.shawshank.ShawshankFacade;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import localgateway.LocalGateway;
import unnamed.ServiceLocator;
import unnamed.TabInfo3;

/** The shows tab: the page comes from the OneArch gateway api for the user's city, and its top section fills the search bar. */
@RunWith(RobolectricTestRunner.class)
public class DMHomeFragmentTest {
    /** The tab fragments live in a BaseActivity (the main screen); a bare one stands for it here. */
    public static class TabHost extends BaseActivity {
    }

    @After
    public void tearDown() {
        LocalGateway.uninstall();
    }

    private final List<JSONObject> asked = new CopyOnWriteArrayList<>();

    /** Opens the "damai" tab for a user in 上海 and waits until the gateway's page shows; gives the page view. */
    private View openTheShowsTab() {
        Application app = RuntimeEnvironment.getApplication(); // the app's own MovieApplication
        ShawshankFacade.getInstance().init();
        ((RegionExtService) ServiceLocator.getService(RegionExtService.class.getName())).setUserRegion(new RegionMo("上海", "310100"));
        LocalGateway.install().register("mtop.damai.mec.aristotle.get", (data, catalogue) -> {
            asked.add(data);
            // The page json sits in the gateway's data: its page info ("data"), and modules > components > items ("nodes").
            return new LocalGateway.Answer(null)
                    .with("data", JSON.parseObject("{\"top\":{\"keywords\":[{\"keyword\":\"话剧《茶馆》\"}]}}"))
                    .with("nodes", JSON.parseArray("[{\"type\":1,\"nodes\":[{\"type\":7541,\"data\":{\"title\":\"为你推荐\"},\"nodes\":[{\"type\":7541,\"data\":{}}]}]}]"));
        });

        // The "damai" tab of the main tab table, made as the tab bar makes it (TabViewAdapter: class and extras).
        TabInfo3 damai = null;
        for (TabInfo3 tab : new MovieTabMoProvider(app).getTabMos()) {
            if ("damai".equals(tab.tabId)) {
                damai = tab;
            }
        }
        Fragment fragment;
        try {
            fragment = (Fragment) damai.fragmentClass.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        assertTrue(fragment instanceof DMHomeFragment);
        fragment.setArguments(damai.extras);
        TabHost host = Robolectric.buildActivity(TabHost.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View page = fragment.getView();
        long end = System.currentTimeMillis() + 30000;
        while ((page.findViewById(R.id.channel_search_text) == null || page.findViewById(R.id.title) == null
                || ((TextView) page.findViewById(R.id.title)).getText().length() == 0) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            page.layout(0, 0, 1080, 1920);
            Thread.yield();
        }

        return page;
    }

    @Test
    public void theShowsTabAsksForTheUsersCityAndShowsThePagesSearchWord() {
        View page = openTheShowsTab();

        JSONObject args = JSON.parseObject(asked.get(0).getString("args"));
        assertEquals("app_home", asked.get(0).getString("patternName"));
        assertEquals("310100", args.getString("comboCityId"));
        assertEquals("话剧《茶馆》", ((TextView) page.findViewById(R.id.channel_search_text)).getText().toString());
        // A component with a title gets the page's generic header (item type 9999 of the component config) above it.
        assertEquals("为你推荐", ((TextView) page.findViewById(R.id.title)).getText().toString());
    }

    /** A sign-in (login result 0) reloads the page; a cancelled one (2) does not. */
    @Test
    public void aSignInReloadsThePage() {
        openTheShowsTab();
        int before;
        do { // the tab may ask a second time at start: wait until its requests settle
            before = asked.size();
            idle(3000); // a quiet spell long enough for a slow machine's next-page request to arrive
        } while (asked.size() != before);
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());
        broadcasts.sendBroadcastSync(new Intent("ACTION_LOGIN").putExtra("ACTION_LOGIN_RESULT_KEY", 2));
        idle(1000);
        assertEquals(before, asked.size());
        broadcasts.sendBroadcastSync(new Intent("ACTION_LOGIN").putExtra("ACTION_LOGIN_RESULT_KEY", 0));
        long end = System.currentTimeMillis() + 30000;
        while (asked.size() == before && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        // a reload may ask again for the next page once the first one shows, as the start does
        assertTrue(asked.size() > before);
        assertEquals("app_home", asked.get(before).getString("patternName"));
    }

    private static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
    }
}
