package com.taobao.movie.android.app.product.ui.activity;

import static com.taobao.movie.android.app.product.ui.activity.RefundApplyActivityTest.paidOrder;
import static com.taobao.movie.android.app.product.ui.activity.RefundApplyActivityTest.pickTheSecondReason;
import static com.taobao.movie.android.app.product.ui.activity.RefundApplyActivityTest.refundPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localgateway.Catalogue;

/**
 * Refund result: a refund asked for once the show is within the refund window (30 minutes before it) is
 * refused by the gateway (55126), and the result page says it failed and why; the order stays paid.
 */
@RunWith(RobolectricTestRunner.class)
public class RefundResultActivityTest {

    @Test
    public void aRefundAskedOnceTheWindowHasClosedIsRefusedAndTheResultTellsWhy() {
        MainActivity main = FromStart.mainScreen();
        FromStart.signIn(main, "影迷小王");
        // the refund window (until 30 minutes before the show) closes 20 seconds from now
        long showTime = System.currentTimeMillis() + 30 * 60_000L + 20_000L;
        Catalogue.Order paid = paidOrder(showTime);
        Activity page = refundPage(main);
        pickTheSecondReason(page);
        assertTrue(FromStart.waitFor(() -> System.currentTimeMillis() > showTime - 30 * 60_000L));

        page.findViewById(R.id.apply_btn).performClick();
        Activity result = FromStart.next(page);
        assertTrue(result instanceof RefundResultActivity);
        assertEquals("退款失败", text(result, R.id.refund_status_desc));
        assertEquals("开场前30分钟内不能退票", text(result, R.id.refund_info));
        assertEquals(View.GONE, result.findViewById(R.id.tv_refund_amount_count).getVisibility());
        assertEquals(Catalogue.Order.PAID, paid.state);
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
