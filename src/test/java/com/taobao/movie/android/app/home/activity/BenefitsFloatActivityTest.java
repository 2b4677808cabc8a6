package com.taobao.movie.android.app.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.pictures.cornerstone.Cornerstone;
import com.taobao.login4android.Login;
import com.taobao.login4android.session.SessionManager;
import com.taobao.movie.android.R;
import com.taobao.movie.android.app.cornerstoneimpl.LoginManagerImpl;
import com.taobao.movie.android.integration.profile.model.BenefitsFloatBean;
import com.taobao.movie.android.sdk.infrastructure.shawshank.ShawshankFacade;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.config.MovieOnlineConfig;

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

import localgateway.LocalGateway;
import unnamed.AppEntry;
import unnamed.AppEnvironment;
import unnamed.AppInitializer;
import unnamed.LoginManagerProxy;
import unnamed.RegionInfoImpl;
import unnamed.RegionInfoProxy;

/**
 * The home's member benefit float (a popup the home shows: BenefitsFloatHelper starts it with the benefit under
 * "BENEFIT_FLOAT"): a member price benefit (equityType 3) not yet received offers "立即领取"; a signed-in user's tap draws
 * it (mtop.film.MtopLuckyDrawAPI.newLotteryDraw with the benefit's lotteryMixId) and the button turns to "去使用".
 * The close button closes the float.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BenefitsFloatActivityTest {
    private final SessionManager signedOut = Login.session;

    @After
    public void tearDown() {
        LocalGateway.uninstall();
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).clearSessionInfo(); // signed out again for the next test
        Login.session = signedOut;
    }

    @Test
    public void aSignedInUserClaimsTheBenefit() {
        Application app = RuntimeEnvironment.getApplication();
        Cornerstone.INSTANCE.init(app, "tpp");
        AppEntry.INSTANCE.init(app, "tpp");
        AppEnvironment.INSTANCE.setImpl(null, null); // no app bridge left by an earlier test (its top activity needs a resumed one)
        AppInitializer.init(app);
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
        ShawshankFacade.getInstance().init();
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
        List<JSONObject> drawn = new ArrayList<>();
        LocalGateway.install().register("mtop.film.MtopLuckyDrawAPI.newLotteryDraw", (data, catalogue) -> {
            drawn.add(data);
            return new JSONObject();
        });
        BenefitsFloatBean benefit = new BenefitsFloatBean();
        benefit.equityType = "3";
        benefit.received = "0";
        benefit.lotteryMixId = "L77";
        BenefitsFloatActivity activity = Robolectric.buildActivity(BenefitsFloatActivity.class,
                new Intent(app, BenefitsFloatActivity.class).putExtra("BENEFIT_FLOAT", benefit)).setup().get();
        TextView button = activity.findViewById(R.id.benefit_float_bottom_btn);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.benefit_float_bottom_btn_block).getVisibility());
        assertEquals("立即领取", button.getText().toString());

        button.performClick();
        long end = System.currentTimeMillis() + 30000;
        while (!"去使用".contentEquals(button.getText()) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }

        assertEquals("L77", drawn.get(0).getString("lotteryMixId"));
        assertEquals("去使用", button.getText().toString());
        activity.findViewById(R.id.benefit_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
