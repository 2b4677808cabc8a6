package com.taobao.movie.android.common.h5nebula.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alipay.android.app.pay.PayTask;
import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventBus2;
import unnamed.TradePayPlugin;

/**
 * Paying an order from a web page (TradePayPlugin opens this page with the order and its own hash code): the cashier's
 * result code goes back to the page that asked, and the pay page closes. Nothing paid (the cashier stand-in's
 * default) answers 6001; a payment that went through answers 9000.
 */
@RunWith(RobolectricTestRunner.class)
public class NebulaPayActivityTest {
    private final List<TradePayPlugin.PayResultEvent> results = new ArrayList<>();

    public void onEvent(TradePayPlugin.PayResultEvent event) {
        results.add(event);
    }

    @After
    public void tearDown() {
        EventBus2.getInstance().unregister(this);
        PayTask.setAnswerForTest(null, null, null);
    }

    /** From the main screen, the pay page as TradePayPlugin starts it (no web page in the tree registers the plugin). */
    private NebulaPayActivity pay() {
        MainActivity main = FromStart.mainScreen();
        EventBus2.getInstance().register(this);
        main.startActivity(new Intent(main, NebulaPayActivity.class)
                .putExtra("hashCode", 42).putExtra("order_info", "trade_no=9001&total_fee=70.00"));
        NebulaPayActivity activity = (NebulaPayActivity) FromStart.next(main);
        FromStart.idleFor(300);
        return activity;
    }

    @Test
    public void nothingPaidAnswersCancelled() {
        NebulaPayActivity activity = pay();
        assertEquals(1, results.size());
        assertEquals(42, results.get(0).requestId);
        assertEquals("6001", results.get(0).result.getString("resultCode"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPaymentThatWentThroughAnswersSuccess() {
        PayTask.setAnswerForTest(PayTask.STATUS_SUCCESS, "", "");
        NebulaPayActivity activity = pay();
        assertEquals("9000", results.get(0).result.getString("resultCode"));
        assertTrue(activity.isFinishing());
    }
}
