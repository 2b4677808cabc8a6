package com.taobao.movie.android.app.settings.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.pictures.cornerstone.Cornerstone;
import com.taobao.login4android.Login;
import com.taobao.login4android.session.SessionManager;
import com.taobao.movie.android.app.cornerstoneimpl.LoginManagerImpl;
import com.taobao.movie.android.app.home.ApplicationInitHelp;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.scheme.Native2TargetInterceptor;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.sdk.infrastructure.dolores.DoloresInitHelperKt;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.config.MovieOnlineConfig;
import com.taobao.movie.appinfo.shawshank.MovieShawshankSDKDebugCallback;
import com.taobao.movie.shawshank.convert.CompositeConverter;
import com.taobao.movie.shawshank.sdk.ShawshankSDK;

import mtopsdk.mtop.domain.EnvModeEnum;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import localgateway.LocalGateway;
import unnamed.AliPayBiotaVerifyHolder;
import unnamed.AppEntry;
import unnamed.AppEnvironment;
import unnamed.DefaultNavigatorInterceptor;
import unnamed.LoginManagerProxy;
import unnamed.NavigatorImpl;
import unnamed.NavigatorProxy;
import unnamed.RegionInfoImpl;
import unnamed.RegionInfoProxy;

/**
 * Job 42 (settings): pg settings opens the settings list; for a signed-in user it asks
 * mtop.film.MtopAlipayAPI.verifyIdentity and, when the answer carries a target URL, lists the payment settings row
 * above the push row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingActivityTest {
    private final SessionManager signedOut = Login.session;
    private final List<JSONObject> asked = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() {
        LocalGateway.uninstall();
        AliPayBiotaVerifyHolder.INSTANCE.setVerifyModel(null);
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).clearSessionInfo(); // signed out again for the next test
        Login.session = signedOut;
    }

    @Test
    public void aVerifiedTargetAddsThePaymentRowForASignedInUser() {
        Application app = RuntimeEnvironment.getApplication();
        Cornerstone.INSTANCE.init(app, "tpp");
        AppEntry.INSTANCE.init(app, "tpp");
        AppEnvironment.INSTANCE.setImpl(null, null);
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
        ShawshankSDK.init(app, "test", new MovieShawshankSDKDebugCallback(), null, null, null, new CompositeConverter(), null);
        ShawshankSDK.setEnabled(false);
        DoloresInitHelperKt.initDolores();
        ParserConfig.getGlobalInstance().setAsmEnable(false);
        RegionInfoImpl region = new RegionInfoImpl(); // the region and sign-in proxies, as MovieBaseApplication sets them
        RegionInfoProxy.INSTANCE.setImpl(region, null);
        com.alibaba.pictures.cornerstone.proxy.RegionInfoProxy.INSTANCE.setImpl(region);
        LoginManagerImpl login = new LoginManagerImpl();
        LoginManagerProxy.instance.setImpl(login, login);
        com.alibaba.pictures.cornerstone.proxy.LoginManagerProxy.INSTANCE.setService(login);
        SessionManager session = SessionManager.getInstance(app);
        long now = System.currentTimeMillis() / 1000;
        session.onLoginSuccess("sid", "ecode", "影迷", "1001", null, null, null, null, null, now + 3600, now);
        Login.session = session;
        NavigatorProxy.INSTANCE.setImpl(new NavigatorImpl(), null); // the page router, as MovieBaseApplication sets it up
        NavigatorProxy.INSTANCE.registerNavigatorInterceptor(0, new Native2TargetInterceptor());
        NavigatorProxy.INSTANCE.registerNavigatorInterceptor(0, new DefaultNavigatorInterceptor());
        MovieNavigator.setStartPage(ApplicationInitHelp.getInstance()::startPage); // the page table, as MovieApplication hands it
        LocalGateway.install().register("mtop.film.MtopAlipayAPI.verifyIdentity", (data, catalogue) -> {
            asked.add(data);
            return new LocalGateway.Answer(null).with("targetUrl", "https://example.com/verify");
        });

        assertTrue(MovieNavigator.canOpenUrl(app, "tbmovie://taobao.com/settings"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        // the app's manifest has the page the route names
        assertEquals(SettingActivity.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        SettingActivity page = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();

        RecyclerView list = page.findViewById(R.id.recycler_view);
        long end = System.currentTimeMillis() + 30_000;
        while (!titles(list).contains("支付设置") && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        assertEquals(1, asked.size());
        List<String> titles = titles(list);
        assertEquals("[支付设置, 隐私设置, 账号与安全, 清除缓存]", titles.subList(0, 4).toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.bottom_container).getVisibility());
    }

    /** The titles of the plain rows, laid out as the screen shows them. */
    private static List<String> titles(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.setting_normal_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }
}
