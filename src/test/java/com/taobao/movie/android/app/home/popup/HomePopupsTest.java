package com.taobao.movie.android.app.home.popup;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.taobao.login4android.Login;
import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.R;
import com.taobao.movie.android.app.home.activity.BenefitsFloatActivity;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.app.home.redpacket.TinyRedPacketActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import localgateway.Catalogue;
import localgateway.LocalGateway;
import mtopsdk.mtop.global.MtopConfig;

/**
 * The home's popups: the main screen asks the popup centre for the home page's popups each time the user
 * comes back to it. A guest gets none; the signed-in user gets the catalogue's red packet until it is opened,
 * then the member benefit float, which is reported shown, so the next return brings no popup.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePopupsTest {

    @Test
    public void theHomePopupsComeOnceEach() {
        MainActivity main = FromStart.mainScreen();
        FromStart.idleFor(1500);
        assertNull(shadowOf(main).getNextStartedActivity());
        FromStart.signIn(main, "影迷小王");

        FromStart.leaveAndReturn();
        Activity packet = FromStart.next(main);
        assertTrue(packet instanceof TinyRedPacketActivity);
        packet.findViewById(R.id.layout_button_tips_container).performClick();
        assertTrue(FromStart.waitFor(() -> FromStart.texts(packet).contains("5元观影券 | 7天后过期 | 已领取")));
        FromStart.tap(packet, "×");
        FromStart.idleFor(500);

        FromStart.leaveAndReturn();
        Activity benefit = FromStart.next(main);
        assertTrue(benefit instanceof BenefitsFloatActivity);
        assertTrue(FromStart.texts(benefit), FromStart.texts(benefit).contains("立即领取"));
        benefit.findViewById(R.id.benefit_close).performClick();
        FromStart.idleFor(500);
        Catalogue catalogue = ((LocalGateway) MtopConfig.inProcessGateway).catalogue;
        assertTrue(catalogue.popups.get(1).shownTo.contains(Login.getUserId()));

        FromStart.leaveAndReturn();
        FromStart.idleFor(1500);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
