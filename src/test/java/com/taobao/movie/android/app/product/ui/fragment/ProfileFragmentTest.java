package com.taobao.movie.android.app.product.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.taobao.movie.android.app.home.tab.MovieTabMoProvider;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;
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


import localgateway.LocalGateway;
import unnamed.ServiceLocator;
import unnamed.TabInfo3;

/** The profile tab: a signed-out user sees the log-in header instead of the member info, and the services. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
    /** The tab fragments live in a BaseActivity (the main screen); a bare one stands for it here. */
    public static class TabHost extends BaseActivity {
    }

    @After
    public void tearDown() {
        LocalGateway.uninstall();
    }

    /** The "profile" tab of the main tab table, made as the tab bar makes it (TabViewAdapter: class and extras). */
    private View openTheProfileTab() {
        Application app = RuntimeEnvironment.getApplication(); // the app's own MovieApplication
        ShawshankFacade.getInstance().init();
        ((RegionExtService) ServiceLocator.getService(RegionExtService.class.getName())).setUserRegion(new RegionMo("上海", "310100"));
        TabInfo3 profile = null;
        for (TabInfo3 tab : new MovieTabMoProvider(app).getTabMos()) {
            if ("profile".equals(tab.tabId)) {
                profile = tab;
            }
        }
        Fragment fragment;
        try {
            fragment = (Fragment) profile.fragmentClass.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        assertTrue(fragment instanceof ProfileFragment);
        fragment.setArguments(profile.extras);
        TabHost host = Robolectric.buildActivity(TabHost.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    private static void settle(View page, java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        do {
            ShadowLooper.idleMainLooper();
            page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            page.layout(0, 0, 1080, 20000);
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
    }

    @Test
    public void aSignedOutUserSeesTheLogInHeaderAndTheServices() {
        LocalGateway.install();
        View page = openTheProfileTab();
        settle(page, () -> page.findViewById(R.id.profile_service_title) != null);

        assertEquals(View.VISIBLE, page.findViewById(R.id.profile_header_info_nologin_container).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.profile_header_info_meminfo_container).getVisibility());
        assertEquals("我的服务", ((TextView) page.findViewById(R.id.profile_service_title)).getText().toString());
    }
}
