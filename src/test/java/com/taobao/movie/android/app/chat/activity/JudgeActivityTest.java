package com.taobao.movie.android.app.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.pictures.cornerstone.proxy.LoginManagerProxy;
import com.taobao.login4android.Login;
import com.taobao.login4android.session.SessionManager;
import com.taobao.movie.android.R;
import com.taobao.movie.android.app.cornerstoneimpl.LoginManagerImpl;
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
import java.util.concurrent.TimeUnit;

import localgateway.LocalGateway;
import unnamed.AppEntry;
import unnamed.AppEnvironment;
import unnamed.AppInitializer;
import unnamed.UrlHelper;

/**
 * Rating a film-date group (act groupevaluate, "id" = the group): "like" sends mtop.film.MtopEvaluateAPI.addEvaluate
 * with score 3 for the group, and the panel thanks the user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JudgeActivityTest {
    private final SessionManager signedOut = Login.session;

    @After
    public void tearDown() {
        LocalGateway.uninstall();
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).clearSessionInfo(); // signed out again for the next test
        Login.session = signedOut;
    }

    @Test
    public void likingTheGroupSendsTheRatingAndThanks() {
        Application app = RuntimeEnvironment.getApplication();
        Cornerstone.INSTANCE.init(app, "tpp");
        AppEntry.INSTANCE.init(app, "tpp");
        AppEnvironment.INSTANCE.setImpl(null, null); // no app bridge left by an earlier test
        AppInitializer.init(app);
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
        ShawshankFacade.getInstance().init();
        ParserConfig.getGlobalInstance().setAsmEnable(false);
        LoginManagerProxy.INSTANCE.setService(new LoginManagerImpl());
        SessionManager session = SessionManager.getInstance(app); // the rating needs a signed-in session
        long now = System.currentTimeMillis() / 1000;
        session.onLoginSuccess("sid", "ecode", "影迷", "1001", null, null, null, null, null, now + 3600, now);
        Login.session = session;
        List<JSONObject> asked = new ArrayList<>();
        LocalGateway.install().register("mtop.film.MtopEvaluateAPI.addEvaluate", (data, catalogue) -> {
            asked.add(data);
            return true;
        });

        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        UrlHelper.openGroupEvaluate(chat, "88");
        Intent next = shadowOf(chat).getNextStartedActivity();
        assertEquals(JudgeActivity.class.getName(), app.getPackageManager().resolveActivity(next, 0).activityInfo.name);
        JudgeActivity page = Robolectric.buildActivity(JudgeActivity.class, next.setClass(app, JudgeActivity.class)).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the buttons ignore clicks within 500 ms of the clock's start (debounce)
        page.findViewById(R.id.txtLike).performClick();
        View thanks = page.findViewById(R.id.layoutThx);
        long end = System.currentTimeMillis() + 30000;
        while (thanks.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }

        assertEquals("88", asked.get(0).getString("id"));
        assertEquals("3", asked.get(0).getString("score"));
        assertEquals("MOVIE_DATE", asked.get(0).getString("type"));
        assertEquals(View.VISIBLE, thanks.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.layoutJudge).getVisibility());
    }
}
