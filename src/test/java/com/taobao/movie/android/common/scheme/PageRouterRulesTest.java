package com.taobao.movie.android.common.scheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.config.MovieOnlineConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import mtopsdk.mtop.domain.EnvModeEnum;
import unnamed.AppEntry;

/**
 * The privacy terms, my orders, the member centre and the damai links (PageRouter): H5 addresses are put on the online host
 * (the pre-release "m.wapa." host is turned back; a bare host gets "https://m."), a damai web link
 * is kept in the app's own web page (keepOrigin=1 unless it says otherwise), and the member centre
 * opened from an order hides its back button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PageRouterRulesTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Cornerstone.INSTANCE.init(app, "tpp");
        AppEntry.INSTANCE.init(app, "tpp");
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
    }

    @Test
    public void h5AddressesGoToTheOnlineHost() {
        assertEquals("https://m.example.com/a.html", PageRouter.normalizeHostForEnv("https://m.wapa.example.com/a.html"));
        assertEquals("https://m.example.com/a.html", PageRouter.normalizeHostForEnv("example.com/a.html"));
    }

    @Test
    public void aDamaiWebLinkIsKeptInTheAppUnlessItSaysOtherwise() {
        assertEquals("damai://V1/webview?keepOrigin=1&url=x", PageRouter.addKeepOriginParam("damai://V1/webview?url=x"));
        assertEquals("damai://V1/webview?url=x&keeporigin=0", PageRouter.addKeepOriginParam("damai://V1/webview?url=x&keeporigin=0"));
        assertEquals("damai://V1/ProjectPage?id=1", PageRouter.addKeepOriginParam("damai://V1/ProjectPage?id=1"));
    }

    @Test
    public void theMemberCentreFromAnOrderHidesItsBackButton() {
        String fromOrder = PageRouter.getMemberCenterUrl(true);
        assertTrue(fromOrder, fromOrder.startsWith("https://m.movie-tickets.example/movies/vip/center.html?"));
        assertTrue(fromOrder, fromOrder.endsWith("&hideBackBtn=1"));
        assertEquals(fromOrder.indexOf("hideBackBtn"), fromOrder.lastIndexOf("hideBackBtn"));
    }
}
