package com.alipay.mobile.nebulax.integration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.taobao.movie.android.utils.GlobalAppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The mini-app container's login receiver: a sign-in broadcast marks this client version as signed
 * in, so the preset apps are unpacked on the first sign-in of a version only; other broadcasts
 * mark nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NebulaLoginReceiverTest {

    @Test
    public void onlyTheSignInBroadcastEndsTheFirstSignInOfThisVersion() {
        Application app = RuntimeEnvironment.getApplication();
        GlobalAppUtil.setApplication(app);
        NebulaLoginReceiver receiver = new NebulaLoginReceiver();

        receiver.onReceive(app, new Intent("com.alipay.security.logout"));
        assertTrue(NebulaLoginReceiver.LoginVersionStore.isFirstLoginThisVersion());

        receiver.onReceive(app, new Intent("com.alipay.security.login"));
        assertFalse(NebulaLoginReceiver.LoginVersionStore.isFirstLoginThisVersion());
    }
}
