package com.taobao.movie.android.app.product.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.RefundDetailMo;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;

/** A ticket refund's result: on success the amount and when it arrives; a refused instant refund shows why; done closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RefundResultActivityTest {
    private static RefundResultActivity open(boolean success, String message) {
        TicketDetailMo ticket = new TicketDetailMo();
        ticket.refundFee = 3500;
        ticket.refundDetail = new RefundDetailMo();
        ticket.refundDetail.syncRefund = true;
        ticket.refundDetail.refundAmountDescV2 = "1-3个工作日到账";
        ticket.refundDetail.refundDescMap = new HashMap<>();
        ticket.refundDetail.refundDescMap.put("ticketMoneyV2", "元，原路退回");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RefundResultActivity.class)
                .putExtra("KEY_TICKET_DETAIL_MO", ticket).putExtra("KEY_IS_REFUND_SUCCESS", success)
                .putExtra("KEY_REFUND_RETURN_MESSAGE", message);
        RefundResultActivity activity = Robolectric.buildActivity(RefundResultActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(RefundResultActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aRefundShowsItsAmountAndDateAndDoneCloses() {
        RefundResultActivity activity = open(true, null);
        assertEquals("退款成功", text(activity, R.id.refund_status_desc));
        assertEquals("35元，原路退回", text(activity, R.id.tv_refund_amount_count));
        assertEquals("1-3个工作日到账", text(activity, R.id.tv_refund_date_time));
        assertEquals(View.GONE, activity.findViewById(R.id.refund_info).getVisibility());

        activity.findViewById(R.id.detail_enter_refund_done).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRefusedInstantRefundShowsWhy() {
        RefundResultActivity activity = open(false, "影片已开场");
        assertEquals("退款失败", text(activity, R.id.refund_status_desc));
        assertEquals("影片已开场", text(activity, R.id.refund_info));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_refund_amount_count).getVisibility());
    }
}
