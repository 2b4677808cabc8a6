/*
 * Opens the payment-result page for a paid order, with the ticket-status call answered by the
 * local gateway, then moves the main looper's clock by hand and counts the calls.
 * answerTicketStatus must run before openPaidOrder so the first request finds its handler.
 * statusTitle lays the list out to read the first row, and waitFor spins in real time until title
 * and count match. aMinuteLater shows whether any further request comes.
 */
package com.taobao.movie.android.app.presenter.order;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.ParserConfig;
import com.taobao.movie.android.app.order.ui.activity.OrderingResultSuccessActivity;
import com.taobao.movie.android.integration.order.model.OrderingResultMo;
import com.taobao.movie.android.sdk.infrastructure.shawshank.ShawshankFacade;
import com.taobao.movie.android.trade.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import localgateway.LocalGateway;

/**
 * Payment result: a paid order whose ticket is not issued yet shows "支付成功，出票中" and the page asks for
 * the ticket's status after 2 s and again 5 s after that (OrderingResultBasePresenter), no more; when the answer is
 * TRADE_SUCCESS the page turns to "出票成功" and stops asking.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderResultPollRulesTest {
    /**
     * Incremented by the gateway handler on each ticket-status call; it starts at zero in each
     * test because JUnit makes a new instance per test method.
     */
    private final AtomicInteger asked = new AtomicInteger();

    @Before
    public void setUp() {
        // the app's own MovieApplication has set up the gateway, Dolores and the sign-in proxies
        ShawshankFacade.getInstance().init();
        // Makes fastjson use its reflective serializers instead of generating bytecode for them.
        ParserConfig.getGlobalInstance().setAsmEnable(false);
    }

    @After
    public void tearDown() {
        LocalGateway.uninstall();
    }

    private void answerTicketStatus(String status) {
        // Installs the gateway and answers each ticket-status call for order 9001, the id
        // openPaidOrder uses, with the given status.
        LocalGateway.install().register("mtop.film.MtopOrderAPI.getTicketDetail", (data, catalogue) -> {
            asked.incrementAndGet();
            JSONObject ticket = new JSONObject();
            ticket.put("tbOrderId", "9001");
            ticket.put("fullTicketStatus", status);
            return new LocalGateway.Answer(ticket);
        });
    }

    private static OrderingResultSuccessActivity openPaidOrder() {
        Application app = RuntimeEnvironment.getApplication();
        OrderingResultMo result = new OrderingResultMo();
        result.tbOrderId = "9001";
        result.showName = "长安三万里";
        result.status = "PAY_SUCCESS";
        result.seats = new ArrayList<>(Arrays.asList("5排7座"));
        Intent intent = new Intent(app, OrderingResultSuccessActivity.class)
                .putExtra("KEY_ORDER_PURE_PRESALECODE", false).putExtra("KEY_ORDER_RESULT_MO", result);
        // setup runs the activity through create, start and resume, so the request delays below
        // are counted from this point on the looper clock.
        return Robolectric.buildActivity(OrderingResultSuccessActivity.class, intent).setup().get();
    }

    /** The status line of the page's first row once it is laid out; "" while there is none. */
    private static String statusTitle(OrderingResultSuccessActivity activity) {
        // Runs only the tasks already due, without moving the looper clock, so reading the title
        // never fires a pending request early.
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(com.taobao.movie.android.R.id.combolist);
        if (list == null) {
            return "";
        }
        // The list has no window in tests, so a fixed 1080 by 5000 measure and layout is what
        // makes it create its rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        TextView title = list.getChildCount() > 0 ? list.getChildAt(0).findViewById(R.id.draw_title_text) : null;
        return title == null ? "" : title.getText().toString();
    }

    private String waitFor(OrderingResultSuccessActivity activity, String expected, int polls) {
        long end = System.currentTimeMillis() + 30000;
        String title = statusTitle(activity);
        // Gives up after 30 real seconds and returns the last title read, so a failed assertion
        // shows what the page actually said; with polls 0 only the title has to match.
        while ((!expected.equals(title) || asked.get() < polls) && System.currentTimeMillis() < end) {
            Thread.yield();
            title = statusTitle(activity);
        }
        return title;
    }

    /** Lets a minute of page time pass, and any request it started reach the gateway. */
    private static void aMinuteLater(OrderingResultSuccessActivity activity) {
        // The 60 s jump fires any request due in that minute; the following 3 real seconds of
        // reading give such a request time to reach the gateway before the count is checked.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            statusTitle(activity);
            Thread.yield();
        }
    }

    @Test
    public void anIssuedTicketFoundByThePollTurnsThePageToSuccessAndStopsThePolls() {
        answerTicketStatus("TRADE_SUCCESS");
        OrderingResultSuccessActivity activity = openPaidOrder();
        assertEquals("支付成功，出票中", waitFor(activity, "支付成功，出票中", 0));
        // 1900 ms after opening there is no call yet; the next 100 ms reaches 2 s and brings the
        // first.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertEquals(0, asked.get());

        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("出票成功", waitFor(activity, "出票成功", 1));
        aMinuteLater(activity);
        assertEquals(1, asked.get());
    }

    @Test
    public void aTicketStillBeingIssuedIsAskedForTwiceThenThePageWaits() {
        answerTicketStatus("PAY_SUCCESS");
        OrderingResultSuccessActivity activity = openPaidOrder();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        waitFor(activity, "支付成功，出票中", 1);
        // With the first call at 2 s, 6.9 s more brings the clock to 8.9 s and the count is still
        // 1; the next 100 ms, up to 9 s, brings the second, and a later minute adds none.
        ShadowLooper.idleMainLooper(6900, TimeUnit.MILLISECONDS);
        assertEquals(1, asked.get());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("支付成功，出票中", waitFor(activity, "支付成功，出票中", 2));
        aMinuteLater(activity);
        assertEquals(2, asked.get());
    }
}
