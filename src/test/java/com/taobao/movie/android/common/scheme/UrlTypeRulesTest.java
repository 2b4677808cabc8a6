package com.taobao.movie.android.common.scheme;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Which way a link goes (MovieNavigator.getUrlType): the app's own tbmovie links (to the
 * page table), web pages, files, the damai and alipay schemes (PageRouter), other apps' schemes,
 * and links that cannot be read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UrlTypeRulesTest {

    @Test
    public void theAppsOwnLinksOnBothHostsAreMovieLinks() {
        assertEquals(MovieNavigator.URI_MOVIE_MOVIE, MovieNavigator.getUrlType("tbmovie://taobao.com/showdetail?showid=1"));
        assertEquals(MovieNavigator.URI_MOVIE_MOVIE, MovieNavigator.getUrlType("TBMOVIE://piao.cn/seatpick"));
        // the app's scheme on another host is not the app's page table
        assertEquals(MovieNavigator.URI_OTHER, MovieNavigator.getUrlType("tbmovie://example.com/showdetail"));
    }

    @Test
    public void webFileAndPartnerSchemesAreToldApart() {
        assertEquals(MovieNavigator.URI_HTTP, MovieNavigator.getUrlType("https://h5.example.com/a"));
        assertEquals(MovieNavigator.URI_FILE, MovieNavigator.getUrlType("file:///sdcard/a.html"));
        assertEquals(MovieNavigator.URI_DAMAI_PLATFORM, MovieNavigator.getUrlType("damai://V1/ProjectPage?id=1"));
        assertEquals(MovieNavigator.URI_ALIPAY_PLATFORM, MovieNavigator.getUrlType("alipays://platformapi/startapp"));
        assertEquals(MovieNavigator.URI_OTHER, MovieNavigator.getUrlType("weixin://dl/business"));
    }

    @Test
    public void aLinkWithoutSchemeOrTextIsAnError() {
        assertEquals(MovieNavigator.URI_WRONG_SCHEME, MovieNavigator.getUrlType("showdetail?showid=1"));
        assertEquals(MovieNavigator.URI_ERROR, MovieNavigator.getUrlType(""));
        assertEquals(MovieNavigator.URI_ERROR, MovieNavigator.getUrlType(null));
    }
}
