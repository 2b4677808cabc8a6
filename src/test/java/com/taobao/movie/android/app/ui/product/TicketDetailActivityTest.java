package com.taobao.movie.android.app.ui.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.login4android.Login;
import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.R;
import com.taobao.movie.android.app.home.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import localgateway.Catalogue;
import localgateway.LocalGateway;
import mtopsdk.mtop.global.MtopConfig;

/**
 * Ticket detail: pg orderdetail, as an order of my orders opens it (orderId), asks the gateway for the
 * order's ticket (MtopOrderAPI.getTicketDetail) and shows the film, the cinema, the seats and the pick-up code of the
 * paid order, with its refund and change rows.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketDetailActivityTest {

    @Test
    public void thePaidOrdersTicketShowsFilmSeatsAndCode() {
        Activity page = paidOrderPage();
        assertTrue(page instanceof TicketDetailActivity);
        assertTrue(FromStart.waitFor(() -> "午夜列车".equals(text(page.findViewById(R.id.film_name)))));
        assertEquals("江边影城", text(page.findViewById(R.id.cinema_name)));
        ViewGroup seats = page.findViewById(R.id.seat_number_column);
        assertEquals("5排7座 5排8座", text(seats.getChildAt(0)));
        ViewGroup codes = page.findViewById(R.id.qr_code_org);
        assertEquals("取票码", text(codes.findViewById(R.id.no_name)));
        assertTrue(text(codes.findViewById(R.id.no_code)), text(codes.findViewById(R.id.no_code)).matches("\\d{8}"));
        String texts = FromStart.texts(page);
        assertTrue(texts, texts.contains("退票") && texts.contains("改签") && texts.contains("¥90"));
    }

    @Test
    public void aTurnedPhoneShowsTheTicketOnce() {
        Activity page = paidOrderPage();
        assertTrue(FromStart.waitFor(() -> "午夜列车".equals(text(page.findViewById(R.id.film_name)))));
        // the phone is turned: the page is made again from its saved state
        Activity[] again = new Activity[1];
        page.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle state) { again[0] = a; }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle state) { }
            public void onActivityDestroyed(Activity a) { }
        });
        page.recreate();
        assertTrue(FromStart.waitFor(() -> again[0] != null && "午夜列车".equals(text(again[0].findViewById(R.id.film_name)))));
        String texts = FromStart.texts(again[0]);
        assertEquals(texts, texts.indexOf("午夜列车"), texts.lastIndexOf("午夜列车"));
    }

    /** Signs in, adds a paid order for a show tonight and opens its page from the main screen. */
    private static Activity paidOrderPage() {
        MainActivity main = FromStart.mainScreen();
        if (!Login.checkSessionValid()) { // the session of the class's other case may still hold
            FromStart.signIn(main, "影迷小王");
        }
        Catalogue catalogue = ((LocalGateway) MtopConfig.inProcessGateway).catalogue;
        long now = System.currentTimeMillis();
        Catalogue.Schedule tonight = new Catalogue.Schedule("9901", "2003", "1002", "2号厅", now + 3 * 3600_000L, 4500);
        catalogue.schedules.add(tonight);
        Catalogue.Order paid = new Catalogue.Order("202612150001", Login.getUserId(), tonight.id, Arrays.asList("5排7座", "5排8座"), 9000, now - 600_000L);
        paid.state = Catalogue.Order.PAID;
        catalogue.orders.add(paid);

        return FromStart.open(main, "tbmovie://taobao.com/orderdetail?orderId=202612150001&biztype=SEAT");
    }

    private static String text(Object view) {
        return view instanceof TextView ? ((TextView) view).getText().toString() : "";
    }
}
