package com.taobao.movie.android.app.product.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.taobao.login4android.Login;
import com.taobao.login4android.session.SessionManager;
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

/**
 * The profile tab of a signed-in user: the profile is asked for the user's city (the Cornerstone region, which the
 * application start hands the app's RegionInfoImpl) and its nickname heads the page.
 */
@RunWith(RobolectricTestRunner.class)
public class SignedInProfileFragmentTest {
    /** The tab fragments live in a BaseActivity (the main screen); a bare one stands for it here. */
    public static class TabHost extends BaseActivity {
    }

    private final SessionManager sessionBefore = Login.session;

    @After
    public void tearDown() {
        LocalGateway.uninstall();
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).clearSessionInfo();
        Login.session = sessionBefore;
    }

    @Test
    public void aSignedInUserSeesTheNicknameOfTheirProfile() {
        Application app = RuntimeEnvironment.getApplication(); // the app's own MovieApplication
        ShawshankFacade.getInstance().init();
        ((RegionExtService) ServiceLocator.getService(RegionExtService.class.getName())).setUserRegion(new RegionMo("上海", "310100"));
        SessionManager session = SessionManager.getInstance(app);
        long now = System.currentTimeMillis() / 1000;
        session.onLoginSuccess("sid", "ecode", "影迷", "1001", null, null, null, null, null, now + 3600, now);
        Login.session = session;
        String[] askedCity = new String[1];
        LocalGateway.install().register("mtop.film.mtopuserapi.getminiuserprofile", (data, catalogue) -> {
            askedCity[0] = data.getString("cityCode");
            JSONObject profile = new JSONObject();
            profile.put("userNick", "小影");
            return profile;
        });

        TabInfo3 profileTab = null;
        for (TabInfo3 tab : new MovieTabMoProvider(app).getTabMos()) {
            if ("profile".equals(tab.tabId)) {
                profileTab = tab;
            }
        }
        Fragment fragment;
        try {
            fragment = (Fragment) profileTab.fragmentClass.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        fragment.setArguments(profileTab.extras);
        TabHost host = Robolectric.buildActivity(TabHost.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View page = fragment.getView();
        long end = System.currentTimeMillis() + 30000;
        TextView name = null;
        do {
            ShadowLooper.idleMainLooper();
            page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            page.layout(0, 0, 1080, 20000);
            name = page.findViewById(R.id.profile_header_name);
        } while ((name == null || !"小影".contentEquals(name.getText())) && System.currentTimeMillis() < end);

        assertEquals(View.VISIBLE, page.findViewById(R.id.profile_header_info_meminfo_container).getVisibility());
        assertEquals("310100", askedCity[0]);
        assertEquals("小影", name.getText().toString());
    }
}
