package com.taobao.movie.android.app.settings.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.pictures.cornerstone.Cornerstone;
import com.taobao.login4android.Login;
import com.taobao.login4android.session.SessionManager;
import com.taobao.movie.android.app.cornerstoneimpl.LoginManagerImpl;
import com.taobao.movie.android.app.home.ApplicationInitHelp;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.scheme.Native2TargetInterceptor;
import com.taobao.movie.android.commonui.SwitchButton;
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

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import localgateway.LocalGateway;
import unnamed.AppEntry;
import unnamed.AppEnvironment;
import unnamed.DefaultNavigatorInterceptor;
import unnamed.LoginManagerProxy;
import unnamed.NavigatorImpl;
import unnamed.NavigatorProxy;

/**
 * Job 43 (privacy settings): pg privacy_setting opens the privacy page; for a signed-in user it asks
 * mtop.film.user.sms.get for the SMS push flags and its SMS switch shows whether SMS_MARKETING is on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrivacySettingsActivityTest {
    private final SessionManager signedOut = Login.session;
    private final List<JSONObject> asked = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() {
        LocalGateway.uninstall();
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).clearSessionInfo(); // signed out again for the next test
        Login.session = signedOut;
    }

    @Test
    public void theSmsSwitchOfASignedInUserFollowsTheServersFlags() {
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
        LoginManagerImpl login = new LoginManagerImpl(); // the sign-in proxies, as MovieBaseApplication sets them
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
        LocalGateway.install().register("mtop.film.user.sms.get", (data, catalogue) -> {
            asked.add(data);
            JSONArray on = new JSONArray();
            on.add("SMS_MARKETING");
            return new LocalGateway.Answer(null).with("on", on).with("off", new JSONArray());
        });

        assertTrue(MovieNavigator.canOpenUrl(app, "tbmovie://taobao.com/privacy_setting"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        // the app's manifest has the page the route names
        assertEquals(PrivacySettingsActivity.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        PrivacySettingsActivity page = Robolectric.buildActivity(PrivacySettingsActivity.class, intent).setup().get();

        SwitchButton sms = page.findViewById(R.id.privacy_setting_sms_switch);
        long end = System.currentTimeMillis() + 30_000;
        while (!sms.isChecked() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        assertEquals(1, asked.size());
        assertTrue(sms.isChecked());
        assertEquals(View.VISIBLE, page.findViewById(R.id.privacy_setting_sms_item).getVisibility());
        assertEquals("开启后，将向*发送优惠活动短信",
                ((TextView) page.findViewById(R.id.privacy_setting_sms_des)).getText().toString());
    }
}
