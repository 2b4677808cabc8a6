package com.taobao.movie.android.app.product.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.SaleRefundDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A snack order's refund result (pg refundresult, opened with the refund as the snack refund opens it): the amount in
 * yuan and where it goes back; opened as a link, without a refund, the page closes.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsRefundResultActivityTest {

    @Test
    public void showsTheAmountAndWhereItGoesAndALinkAloneCloses() {
        MainActivity main = FromStart.mainScreen();
        SaleRefundDetail refund = new SaleRefundDetail();
        refund.refundAmount = 1250;
        refund.refundTipsV2 = "原路退回，1-3个工作日到账";
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_TICKET_DETAIL_MO", refund);
        assertTrue(MovieNavigator.gotoMovieAction(main, "refundresult", bundle));
        Activity page = FromStart.next(main);
        assertTrue(page instanceof GoodsRefundResultActivity);
        FromStart.idleFor(300);
        assertEquals("退款成功", text(page, R.id.refund_status_desc));
        assertEquals("12.5", text(page, R.id.tv_refund_amount_count));
        assertEquals("原路退回，1-3个工作日到账", text(page, R.id.tv_refund_date_time));

        assertTrue(FromStart.open(main, "tbmovie://taobao.com/refundresult").isFinishing());
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
