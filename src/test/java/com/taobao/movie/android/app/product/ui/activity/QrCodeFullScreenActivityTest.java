/*
 * Seeds the in-process gateway with a show and a paid one-seat order for the signed-in user, then
 * opens that order's detail by link. It waits for the QR view and checks that the pick-up code
 * beside it is eight digits. Tapping the QR must start the full-screen page, which shows the QR,
 * hides the bar code, and finishes when its content is tapped.
 */
package com.taobao.movie.android.app.product.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.taobao.login4android.Login;
import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import localgateway.Catalogue;
import localgateway.LocalGateway;
import mtopsdk.mtop.global.MtopConfig;

/**
 * Ticket code: the paid ticket's QR (its pick-up code, from MtopOrderAPI.getTicketDetail) is drawn beside the
 * code; a tap on it shows the QR across the whole screen, and a tap there closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class QrCodeFullScreenActivityTest {

    @Test
    public void theTicketsQrOpensOnTheWholeScreen() {
        MainActivity main = FromStart.mainScreen();
        FromStart.signIn(main, "影迷小王");
        Catalogue catalogue = ((LocalGateway) MtopConfig.inProcessGateway).catalogue;
        long now = System.currentTimeMillis();
        // The show starts 3 × 3,600,000 = 10,800,000 ms from now at price 4500, equal to the
        // one-seat order amount below.
        Catalogue.Schedule tonight = new Catalogue.Schedule("9901", "2003", "1002", "2号厅", now + 3 * 3600_000L, 4500);
        catalogue.schedules.add(tonight);
        // The order was placed 600,000 ms (ten minutes) ago.
        Catalogue.Order paid = new Catalogue.Order("202612150001", Login.getUserId(), tonight.id, Arrays.asList("5排7座"), 4500, now - 600_000L);
        paid.state = Catalogue.Order.PAID;
        catalogue.orders.add(paid);

        // The orderId must match the order seeded above.
        Activity detail = FromStart.open(main, "tbmovie://taobao.com/orderdetail?orderId=202612150001&biztype=SEAT");
        // The detail loads asynchronously, so this polls until the QR view exists and is visible.
        assertTrue(FromStart.waitFor(() -> detail.findViewById(R.id.qr_code) != null && detail.findViewById(R.id.qr_code).isShown()));
        View code = detail.findViewById(R.id.qr_code_org);
        // The pattern accepts exactly eight digits and nothing else.
        assertTrue(((TextView) code.findViewById(R.id.no_code)).getText().toString().matches("\\d{8}"));
        detail.findViewById(R.id.qr_code).performClick();
        Activity page = FromStart.next(detail);
        assertTrue(page instanceof QrCodeFullScreenActivity);
        // The full-screen page's ids come from the trade module's R, not the home module's R used
        // on the detail page.
        assertEquals(View.VISIBLE, page.findViewById(com.taobao.movie.android.trade.R.id.qr_code).getVisibility());
        assertEquals(View.GONE, page.findViewById(com.taobao.movie.android.trade.R.id.bar_code_content).getVisibility());
        // A tap anywhere on the content root closes the page.
        page.findViewById(android.R.id.content).performClick();
        assertTrue(page.isFinishing());
    }
}
