package com.taobao.movie.android.common.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.pictures.cornerstone.proxy.LoginManagerProxy;
import com.taobao.login4android.Login;
import com.taobao.login4android.session.SessionManager;
import com.taobao.movie.android.app.cornerstoneimpl.LoginManagerImpl;

import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alipay.mobile.mascanengine.MaScanCallback;
import com.alipay.mobile.mascanengine.MaScanResult;
import com.alipay.mobile.mascanengine.MultiMaScanResult;
import com.alipay.mobile.scansdk.ui.ScanType;
import com.taobao.movie.android.app.home.ApplicationInitHelp;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailActivity;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.scheme.Native2TargetInterceptor;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import localgateway.LocalGateway;
import unnamed.AppEntry;
import unnamed.AppEnvironment;
import unnamed.AppInitializer;
import unnamed.DefaultNavigatorInterceptor;
import unnamed.NavigatorImpl;
import unnamed.NavigatorProxy;

/**
 * Scan a QR code (pg scan): the camera and its decoder are a device, so the test hands the page's own decoder callback a
 * decoded text, as the scan engine does. A link to one of the app's pages opens that page and the scanner closes; a bind
 * link (jump page with "codes") binds that code for the signed-in user (mtop.film.MtopFCodeAPI.bindFCode4Detail) and says so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScanCodeActivityTest {
    private final SessionManager signedOut = Login.session;

    @After
    public void tearDown() {
        LocalGateway.uninstall();
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).clearSessionInfo(); // signed out again for the next test
        Login.session = signedOut;
    }

    private static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        Cornerstone.INSTANCE.init(app, "tpp");
        AppEntry.INSTANCE.init(app, "tpp");
        AppEnvironment.INSTANCE.setImpl(null, null); // no app bridge left by an earlier test (its top activity needs a resumed one)
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
        ShawshankSDK.init(app, "test", new MovieShawshankSDKDebugCallback(), null, null, null, new CompositeConverter(), null);
        ShawshankSDK.setEnabled(false);
        ParserConfig.getGlobalInstance().setAsmEnable(false);
        NavigatorProxy.INSTANCE.setImpl(new NavigatorImpl(), null); // the page router, as MovieBaseApplication sets it up
        NavigatorProxy.INSTANCE.registerNavigatorInterceptor(0, new Native2TargetInterceptor());
        NavigatorProxy.INSTANCE.registerNavigatorInterceptor(0, new DefaultNavigatorInterceptor());
        MovieNavigator.setStartPage(ApplicationInitHelp.getInstance()::startPage); // the page table, as MovieApplication hands it
        LocalGateway.install();
        return app;
    }

    private static void decoded(ScanCodeActivity activity, String text) {
        MaScanResult code = new MaScanResult();
        code.text = text;
        MultiMaScanResult result = new MultiMaScanResult();
        result.maScanResults = new MaScanResult[]{code};
        ((MaScanCallback) activity.makeScanResultCallback(ScanType.SCAN_MA)).onResultMa(result);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aLinkToAPageOfTheAppOpensItAndTheScannerCloses() {
        Application app = start();
        ScanCodeActivity activity = Robolectric.buildActivity(ScanCodeActivity.class,
                new Intent(app, ScanCodeActivity.class)).setup().get();

        decoded(activity, "tbmovie://taobao.com/showdetail?showid=123");

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(FilmDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("123", next.getStringExtra("showid"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aBindLinkBindsItsCodeForTheSignedInUser() {
        Application app = start();
        AppInitializer.init(app); // the MovieSdk the request's asac token comes from, as MovieApplication starts it
        LoginManagerProxy.INSTANCE.setService(new LoginManagerImpl()); // as MovieBaseApplication does
        SessionManager session = SessionManager.getInstance(app);
        long now = System.currentTimeMillis() / 1000;
        session.onLoginSuccess("sid", "ecode", "影迷", "1001", null, null, null, null, null, now + 3600, now);
        Login.session = session;
        List<JSONObject> asked = new ArrayList<>();
        LocalGateway.install().register("mtop.film.MtopFCodeAPI.bindFCode4Detail", (data, catalogue) -> {
            asked.add(data);
            JSONObject detail = new JSONObject();
            detail.put("fcode", data.getString("fcode"));
            return detail;
        });
        ScanCodeActivity activity = Robolectric.buildActivity(ScanCodeActivity.class,
                new Intent(app, ScanCodeActivity.class)).setup().get();

        decoded(activity, "https://h5.m.taobao.com/movie/jump.html?codes=FC123");
        long end = System.currentTimeMillis() + 30000;
        while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }

        assertEquals(1, asked.size());
        assertEquals("FC123", asked.get(0).getString("fcode"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("优惠券添加成功"));
    }

    private static String texts(View view) {
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "|" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
