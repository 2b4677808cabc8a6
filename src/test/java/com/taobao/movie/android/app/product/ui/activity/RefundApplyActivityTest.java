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
 * Refund a ticket: the ticket detail's 退票 opens the refund page with the ticket; it shows the amount, a
 * reason is picked and the refund is confirmed (MtopOrderAPI.customerRefundOrderWithUserRight); the gateway refunds the
 * paid order, the success page shows the amount and when it arrives, and my orders then shows the order refunded.
 */
@RunWith(RobolectricTestRunner.class)
public class RefundApplyActivityTest {

    @Test
    public void aPaidTicketIsRefundedForTheReasonPicked() {
        MainActivity main = FromStart.mainScreen();
        FromStart.signIn(main, "影迷小王");
        Catalogue.Order paid = paidOrder(System.currentTimeMillis() + 3 * 3600_000L);
        Activity page = refundPage(main);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        assertEquals("￥90", text(list.getChildAt(0), R.id.amount));
        pickTheSecondReason(page);
        assertEquals("计划有变", text(list.getChildAt(2), R.id.hide_title));

        page.findViewById(R.id.apply_btn).performClick();
        Activity result = FromStart.next(page);
        assertTrue(result instanceof RefundResultActivity);
        assertEquals(Catalogue.Order.REFUNDED, paid.state);
        assertEquals("退款成功", text(result.getWindow().getDecorView(), R.id.refund_status_desc));
        assertEquals("90元，原路退回", text(result.getWindow().getDecorView(), R.id.tv_refund_amount_count));
        assertEquals("1-3个工作日到账", text(result.getWindow().getDecorView(), R.id.tv_refund_date_time));
        result.findViewById(R.id.detail_enter_refund_done).performClick();
        assertTrue(result.isFinishing());

        Activity orders = FromStart.open(main, "tbmovie://taobao.com/myticket");
        assertTrue(FromStart.waitFor(() -> FromStart.texts(orders).contains("已退款")));
    }

    /** A paid order of the signed-in user for two seats of a show at this time (the ordering is another area's page). */
    static Catalogue.Order paidOrder(long showTime) {
        Catalogue catalogue = ((LocalGateway) MtopConfig.inProcessGateway).catalogue;
        Catalogue.Schedule show = new Catalogue.Schedule("9901", "2003", "1002", "2号厅", showTime, 4500);
        catalogue.schedules.add(show);
        Catalogue.Order paid = new Catalogue.Order("202612150001", Login.getUserId(), show.id, Arrays.asList("5排7座", "5排8座"), 9000, System.currentTimeMillis() - 600_000L);
        paid.state = Catalogue.Order.PAID;
        catalogue.orders.add(paid);
        return paid;
    }

    /** The order's detail, then its 退票: the refund page, once its rows are shown. */
    static Activity refundPage(MainActivity main) {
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
        return page;
    }

    /** The reason row opens the reasons (by id: 2, 5, 6); 计划有变 is picked and the choice closes the sheet. */
    static void pickTheSecondReason(Activity page) {
        RecyclerView list = page.findViewById(R.id.recycler_view);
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
