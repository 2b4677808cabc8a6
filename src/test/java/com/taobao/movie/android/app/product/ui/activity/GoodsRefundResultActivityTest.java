package com.taobao.movie.android.app.product.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.SaleRefundDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A snack order's refund: the amount in yuan and where it goes back; without a refund the screen closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GoodsRefundResultActivityTest {
    @Test
    public void showsTheAmountAndWhereItGoes() {
        SaleRefundDetail refund = new SaleRefundDetail();
        refund.refundAmount = 1250;
        refund.refundTipsV2 = "原路退回，1-3个工作日到账";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsRefundResultActivity.class)
                .putExtra("KEY_TICKET_DETAIL_MO", refund);
        GoodsRefundResultActivity activity = Robolectric.buildActivity(GoodsRefundResultActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("退款成功", ((TextView) activity.findViewById(R.id.refund_status_desc)).getText().toString());
        assertEquals("12.5", ((TextView) activity.findViewById(R.id.tv_refund_amount_count)).getText().toString());
        assertEquals("原路退回，1-3个工作日到账", ((TextView) activity.findViewById(R.id.tv_refund_date_time)).getText().toString());

        assertTrue(Robolectric.buildActivity(GoodsRefundResultActivity.class).setup().get().isFinishing());
    }
}
