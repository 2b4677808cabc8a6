package com.taobao.movie.android.app.product.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.login4android.Login;
import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.app.product.ui.widget.RefundReasonView;
import com.taobao.movie.android.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import localgateway.Catalogue;
import localgateway.LocalGateway;
import mtopsdk.mtop.global.MtopConfig;

/**
 * Job 24 (refund a ticket): the ticket detail's 退票 opens the refund page with the ticket; it shows the amount, a
 * reason is picked and the refund is confirmed (MtopOrderAPI.customerRefundOrderWithUserRight); the gateway refunds the
 * paid order, the success page opens, and my orders then shows the order refunded.
 */
@RunWith(RobolectricTestRunner.class)
public class RefundApplyActivityTest {

    @Test
    public void aPaidTicketIsRefundedForTheReasonPicked() {
        MainActivity main = FromStart.mainScreen();
        FromStart.signIn(main, "影迷小王");
        Catalogue catalogue = ((LocalGateway) MtopConfig.inProcessGateway).catalogue;
        long now = System.currentTimeMillis();
        Catalogue.Schedule tonight = new Catalogue.Schedule("9901", "2003", "1002", "2号厅", now + 3 * 3600_000L, 4500);
        catalogue.schedules.add(tonight);
        Catalogue.Order paid = new Catalogue.Order("202612150001", Login.getUserId(), tonight.id, Arrays.asList("5排7座", "5排8座"), 9000, now - 600_000L);
        paid.state = Catalogue.Order.PAID;
        catalogue.orders.add(paid);
        Activity detail = FromStart.open(main, "tbmovie://taobao.com/orderdetail?orderId=202612150001&biztype=SEAT");

        FromStart.tap(detail, "退票");
        Activity page = FromStart.next(detail);
        assertTrue(page instanceof RefundApplyActivity);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        assertTrue(FromStart.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            return list.getChildCount() == 3;
        }));
        assertEquals("￥90", text(list.getChildAt(0), R.id.amount));

        // the reason row opens the reasons (by id: 2, 5, 6); 计划有变 is picked and the choice closes the sheet
        Application app = RuntimeEnvironment.getApplication();
        list.getChildAt(2).findViewById(R.id.refund_click_item).performClick();
        assertTrue(FromStart.waitFor(() -> shadowOf(app).getLatestPopupWindow() != null));
        PopupWindow sheet = shadowOf(app).getLatestPopupWindow();
        List<RefundReasonView> reasons = new ArrayList<>();
        assertTrue(FromStart.waitFor(() -> {
            reasons.clear();
            collect(sheet.getContentView(), reasons);
            return reasons.size() == 3;
        }));
        reasons.get(1).performClick();
        sheet.getContentView().findViewById(R.id.tv_finish_exchange).performClick();
        assertEquals("计划有变", text(list.getChildAt(2), R.id.hide_title));

        page.findViewById(R.id.apply_btn).performClick();
        Activity result = FromStart.next(page);
        assertTrue(result instanceof RefundResultActivity);
        assertTrue(result.getIntent().getBooleanExtra("KEY_IS_REFUND_SUCCESS", false));
        assertEquals(Catalogue.Order.REFUNDED, paid.state);

        Activity orders = FromStart.open(main, "tbmovie://taobao.com/myticket");
        assertTrue(FromStart.waitFor(() -> FromStart.texts(orders).contains("已退款")));
    }

    private static void collect(View view, List<RefundReasonView> found) {
        if (view instanceof RefundReasonView) {
            found.add((RefundReasonView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
