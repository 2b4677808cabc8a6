/*
 * Checks how the H5 container's link checker decides that a link already points at the check host
 * and how it wraps any other link into a check URL. The checker is one shared instance, and the
 * app tag and intercept switch are global static settings, so each test restores them afterwards.
 */
package com.galvemex.android.h5container.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.URLEncoder;

/**
 * The H5 container's link safety check (web pages, and scanned codes): an outside link is sent
 * through the check host with the target encoded, the device id, and the app's variant, unless the
 * switch is off or the link already goes to the check host.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GalveMexUrlCheckerTest {
    /**
     * One singleton is shared by every test, so any state it reads comes from the global config
     * that tearDown resets.
     */
    private static final GalveMexUrlChecker CHECKER = GalveMexUrlChecker.INSTANCE;
    private static final String TARGET = "https://h.example/a?b=1";

    /**
     * Tests change the app tag and the intercept switch globally; resetting them here keeps one
     * test's variant or off switch from leaking into the next.
     */
    @After
    public void tearDown() {
        GalveMexGlobalConfig.setAppTag(null);
        GalveMexGlobalConfig.setUrlInterceptSwitch(true);
    }

    /**
     * The expected URLs carry the checker's own device id, URL-encoded as UTF-8, so the assertions
     * hold for whatever id the checker returns.
     */
    private static String device() throws Exception {
        return URLEncoder.encode(CHECKER.getUtdid(), "UTF-8");
    }

    @Test
    public void onlyHttpsLinksToTheCheckHostCountAsChecked() {
        // The host is matched without regard to case, but the scheme has to be https; a link to
        // another host is not the check host, and null gives false instead of throwing.
        assertTrue(CHECKER.isCheckHostUrl("https://LOGIN.example/third/rurl.do"));
        assertFalse(CHECKER.isCheckHostUrl("http://login.example/third/rurl.do"));
        assertFalse(CHECKER.isCheckHostUrl("https://h.example/a b"));
        assertFalse(CHECKER.isCheckHostUrl(null));
    }

    @Test
    public void aScannedLinkGoesThroughTheCheckPathOfTheAppVariant() throws Exception {
        assertEquals("https://login.example/third/rurl.do?url=https%3A%2F%2Fh.example%2Fa%3Fb%3D1&utdid=" + device(),
                CHECKER.prepareSafeCheckUrl(TARGET, true));
        // The "DY" tag moves a scanned link onto the /third/tpp/ path; the parameters stay the
        // same.
        GalveMexGlobalConfig.setAppTag("DY");
        assertEquals("https://login.example/third/tpp/rurl.do?url=https%3A%2F%2Fh.example%2Fa%3Fb%3D1&utdid=" + device(),
                CHECKER.prepareSafeCheckUrl(TARGET, true));
    }

    @Test
    public void aLinkInAPageNamesTheVariantAsItsDomain() throws Exception {
        // A link inside a page goes through /third/single/ and appends domain=0 when no tag is
        // set.
        assertEquals("https://login.example/third/single/rurl.do?url=https%3A%2F%2Fh.example%2Fa%3Fb%3D1&utdid=" + device() + "&domain=0",
                CHECKER.prepareSafeCheckUrl(TARGET, false));
        GalveMexGlobalConfig.setAppTag("DY");
        assertTrue(CHECKER.prepareSafeCheckUrl(TARGET, false).endsWith("&domain=1"));
    }

    @Test
    public void checkedOrEmptyLinksAndAnOffSwitchLeaveTheLinkAsItIs() {
        // A link that already points at the check host is returned as it is, and so is an empty
        // one.
        assertEquals("https://login.example/x", CHECKER.prepareSafeCheckUrl("https://login.example/x", true));
        assertEquals("", CHECKER.prepareSafeCheckUrl("", true));
        GalveMexGlobalConfig.setUrlInterceptSwitch(false);
        assertEquals(TARGET, CHECKER.prepareSafeCheckUrl(TARGET, true));
        assertFalse(GalveMexUrlChecker.shouldInterceptUrl4Security(TARGET, null, null));
    }
}
