/*
 * Checks that a red-point broadcast delivered to the app's receiver updates the badge manager for
 * the signed-in user. The test opens the main screen, signs in, sends a valid payload and checks
 * the stored badge, then sends a truncated payload and checks that its path got no style.
 */
package com.taobao.movie.android.common.redpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.alipay.mobile.mpass.badge.BadgeManager;
import com.alipay.mobile.mpass.badge.model.BadgeInfo;
import com.taobao.login4android.Login;
import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Badge sync: the long link's red-point broadcast becomes the signed-in user's badges; a payload that does not parse changes none. */
@RunWith(RobolectricTestRunner.class)
public class RedPointReceiverTest {
    @Test
    public void redPointsOfTheBroadcastBecomeBadges() {
        MainActivity main = FromStart.mainScreen();
        FromStart.signIn(main, "影迷小王");
        BadgeManager badges = BadgeManager.getInstance(main.getApplication());

        // The "u" field carries the current user id, and each "p" entry's widgetId is the badge
        // path.
        send(main, "{\"p\":[{\"widgetId\":\"profile.message\",\"style\":\"num\",\"persistence\":3,\"temporary\":2}],\"u\":\""
                + Login.getUserId() + "\"}");
        BadgeInfo badge = badges.getBadgeInfoByBadgePath("profile.message");
        assertEquals("num", badge.getStyle());
        assertEquals(3, badge.getPersistentBadgeNumber());
        assertEquals(2, badge.getTemporaryBadgeNumber());

        // The JSON is cut off, so the lookup still returns an info object but its style stays
        // null.
        send(main, "{\"p\":[{\"widgetId\":\"profile.coupon\"");
        assertNull(badges.getBadgeInfoByBadgePath("profile.coupon").getStyle());
    }

    /** The long link's broadcast, to the receiver that the manifest registers. */
    private static void send(MainActivity main, String payload) {
        main.sendBroadcast(new Intent("com.alipay.longlink.TRANSFER_redpoint")
                .setPackage(main.getPackageName()).putExtra("payload", payload));
        // The 300 ms idle gives the broadcast time to be delivered and handled before the caller
        // reads the badges.
        FromStart.idleFor(300);
    }
}
