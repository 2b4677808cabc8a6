package com.taobao.movie.android.common.redpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alipay.mobile.mpass.badge.BadgeManager;
import com.alipay.mobile.mpass.badge.model.BadgeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AppInitializer;

/** Badge sync: the long link's red-point broadcast becomes the signed-in user's badges; a payload that does not parse changes none. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RedPointReceiverTest {
    @Test
    public void redPointsOfTheBroadcastBecomeBadges() {
        Application app = RuntimeEnvironment.getApplication();
        // As MovieApplication.attachBaseContext does.
        AppInitializer.init(app);
        BadgeManager badges = BadgeManager.getInstance(app);
        badges.refreshAfterLogin("2088001");

        send(app, "{\"p\":[{\"widgetId\":\"profile.message\",\"style\":\"num\",\"persistence\":3,\"temporary\":2}],\"u\":\"2088001\"}");
        BadgeInfo badge = badges.getBadgeInfoByBadgePath("profile.message");
        assertEquals("num", badge.getStyle());
        assertEquals(3, badge.getPersistentBadgeNumber());
        assertEquals(2, badge.getTemporaryBadgeNumber());

        send(app, "{\"p\":[{\"widgetId\":\"profile.coupon\"");
        assertNull(badges.getBadgeInfoByBadgePath("profile.coupon").getStyle());
    }

    private static void send(Application app, String payload) {
        app.sendBroadcast(new Intent("com.alipay.longlink.TRANSFER_redpoint")
                .setPackage(app.getPackageName()).putExtra("payload", payload));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
