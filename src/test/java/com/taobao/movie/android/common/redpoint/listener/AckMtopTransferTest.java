package com.taobao.movie.android.common.redpoint.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alipay.mobile.mpass.badge.BadgeDataTransfer;
import com.alipay.mobile.mpass.badge.BadgeManager;
import com.taobao.login4android.Login;
import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import localgateway.Catalogue;
import localgateway.HomeData;
import localgateway.LocalGateway;
import mtopsdk.mtop.global.MtopConfig;

/**
 * Badges and message sync: the signed-in user's badges (tpp.badge.query, as the app fetches them when it
 * comes to the front) become the badge manager's; acknowledging one (tpp.badge.mark) clears it on the gateway.
 */
@RunWith(RobolectricTestRunner.class)
public class AckMtopTransferTest {

    @Test
    public void theUsersBadgesAreFetchedAndAnAcknowledgedOneIsCleared() {
        Catalogue catalogue = ((LocalGateway) MtopConfig.inProcessGateway).catalogue;
        MainActivity main = FromStart.mainScreen();
        FromStart.signIn(main, "影迷小王");
        String me = Login.getUserId();
        catalogue.badges.add(new HomeData.Badge(me, "TBMOVIE_TAB_PROFILE,TBMOVIE_TAB_MY_MEMBER_NEW", "num", 3, 1));
        catalogue.badges.add(new HomeData.Badge("999999", "TBMOVIE_TAB_PROFILE,TBMOVIE_TAB_MY_MEMBER_NEW", "num", 7, 0)); // another user's
        BadgeManager badges = BadgeManager.getInstance(main);

        AckMtopTransfer.fetchRedPoints(); // as the app does when it comes to the front (FrameworkStartedReceiver)
        assertTrue(FromStart.waitFor(() -> badges.getBadgeInfoByBadgePath("TBMOVIE_TAB_PROFILE,TBMOVIE_TAB_MY_MEMBER_NEW")
                .getPersistentBadgeNumber() == 3));

        boolean[] acked = new boolean[1];
        new AckMtopTransfer().ack(Collections.singletonList("TBMOVIE_TAB_PROFILE,TBMOVIE_TAB_MY_MEMBER_NEW"), new BadgeDataTransfer.Callback() {
            @Override
            public void success() {
                acked[0] = true;
            }

            @Override
            public void fail() {
            }
        });
        assertTrue(FromStart.waitFor(() -> acked[0]));
        assertEquals(1, catalogue.badges.size()); // the other user's stays
        assertEquals("999999", catalogue.badges.get(0).userId);
    }
}
