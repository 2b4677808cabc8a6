/*
 * Checks the member flag from getMemberLevel against the orders held in the local gateway's
 * catalogue. After signing in, the test reads the flag with no orders, adds a paid order for the
 * same user directly to the catalogue, then reads it again.
 */
package com.taobao.movie.android.common.userprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.taobao.login4android.Login;
import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import localgateway.Catalogue;
import localgateway.LocalGateway;
import mtopsdk.mtop.global.MtopConfig;

/**
 * The member level (pfusercenter.identity.memberinfo.get): a signed-in user with no paid ticket is no
 * member (0); one with a paid ticket is a member (1).
 */
@RunWith(RobolectricTestRunner.class)
public class MemberInfoTest {

    @Test
    public void aPaidTicketMakesTheUserAMember() {
        Catalogue catalogue = ((LocalGateway) MtopConfig.inProcessGateway).catalogue;
        MainActivity main = FromStart.mainScreen();
        FromStart.signIn(main, "影迷小王");
        assertEquals(0, level());

        // The order belongs to the signed-in user; marking it paid is the only change between the
        // two reads.
        Catalogue.Order order = new Catalogue.Order("9001", Login.getUserId(), "3001", Collections.singletonList("1排1座"), 3900,
                System.currentTimeMillis());
        order.state = Catalogue.Order.PAID;
        catalogue.orders.add(order);
        assertEquals(1, level());
    }

    private static int level() {
        // -1 means no answer yet and -2 a failure, so a failure ends the wait and fails the
        // equality check with -2.
        int[] level = {-1};
        UserProfileWrapper.getInstance().getMemberLevel(new MemberLevelListener() {
            @Override
            public void onFailure() {
                level[0] = -2;
            }

            @Override
            public void onSuccess(int flag) {
                level[0] = flag;
            }
        });
        // The answer can arrive asynchronously, and waitFor returns false if it never comes.
        assertTrue(FromStart.waitFor(() -> level[0] != -1));
        return level[0];
    }
}
