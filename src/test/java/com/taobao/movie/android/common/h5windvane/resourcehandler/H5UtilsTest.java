package com.taobao.movie.android.common.h5windvane.resourcehandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import com.alibaba.pictures.cornerstone.proxy.CloudConfigProxy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

/**
 * H5 pages: a page URL is parsed once and kept, its parameters read with an empty value
 * counting as absent, and the plugin check lets every page through until the config turns it on;
 * then only web pages (and an empty URL) may call plugins.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class H5UtilsTest {

    @Test
    public void aUrlIsParsedOnceAndAnEmptyOneGivesNothing() {
        Uri first = H5Utils.parseUri("https://h.example/page?cinemaId=12&from=");
        assertSame(first, H5Utils.parseUri("https://h.example/page?cinemaId=12&from="));
        assertNull(H5Utils.parseUri(""));
        assertNull(H5Utils.parseUri(null));
    }

    @Test
    public void anEmptyOrMissingParameterIsAbsent() {
        Uri uri = H5Utils.parseUri("https://h.example/page?cinemaId=12&from=");
        assertEquals("12", H5Utils.getQueryParam(uri, "cinemaId", "x"));
        assertEquals("x", H5Utils.getQueryParam(uri, "from", "x"));
        assertEquals("x", H5Utils.getQueryParam(uri, "showId", "x"));
        assertEquals("x", H5Utils.getQueryParam(null, "cinemaId", "x"));
    }

    @After
    public void tearDown() {
        CloudConfigProxy.INSTANCE.update("default", Collections.singletonMap("pluginSecurityEnabled", "false"));
    }

    @Test
    public void withTheSecurityCheckOnOnlyWebPagesMayCallPlugins() {
        assertTrue(H5Utils.isPluginAllowed("file:///sdcard/page.html"));
        CloudConfigProxy.INSTANCE.update("default", Collections.singletonMap("pluginSecurityEnabled", "true"));
        assertTrue(H5Utils.isPluginAllowed("https://other.example/page.html"));
        assertTrue(H5Utils.isPluginAllowed(""));
        assertFalse(H5Utils.isPluginAllowed("file:///sdcard/page.html"));
        assertFalse(H5Utils.isPluginAllowed("javascript:alert(1)"));
    }
}
