package com.taobao.movie.android.app.product.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.ParserConfig;
import com.taobao.movie.android.app.product.ui.widget.RefundReasonView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.RefundDetailMo;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.sdk.infrastructure.shawshank.ShawshankFacade;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import localgateway.LocalGateway;

/**
 * Job 24 (refund a ticket): the ticket detail's refund button opens the page with the ticket (TicketDetailFragment
 * .onRefundButtonClick); it shows the amount to be refunded; once a reason is chosen, confirming sends the refund
 * (MtopOrderAPI.customerRefundOrderWithUserRight) and a refund the gateway accepts opens the result page.
 */
@RunWith(RobolectricTestRunner.class)
public class RefundApplyActivityTest {
    private final List<JSONObject> asked = new ArrayList<>();

    @After
    public void tearDown() {
        LocalGateway.uninstall();
    }

    @Test
    public void showsTheAmountAndConfirmingSendsTheRefund() {
        ShawshankFacade.getInstance().init(); // as the app's MovieApplication has done
        ParserConfig.getGlobalInstance().setAsmEnable(false);
        LocalGateway.install().register("mtop.film.MtopOrderAPI.customerRefundOrderWithUserRight", (data, catalogue) -> {
            asked.add(data);
            JSONObject result = new JSONObject();
            result.put("refundReturnCode", 0);
            return new LocalGateway.Answer(result);
        });
        TicketDetailMo ticket = new TicketDetailMo();
        ticket.tbOrderId = "9001";
        ticket.refundFee = 3500;
        ticket.refundDetail = new RefundDetailMo();
        ticket.refundDetail.refundAmountDesc = "原路退回 1-3个工作日到账";
        ticket.refundDetail.refundReasons = new LinkedHashMap<>(); // the sheet lists them by id: 2, then 5
        ticket.refundDetail.refundReasons.put(5, "计划有变");
        ticket.refundDetail.refundReasons.put(2, "买错了");
        ticket.refundDetail.refundDescMap = new HashMap<>();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, RefundApplyActivity.class).putExtra("KEY_TICKET_DETAIL_MO", ticket);
        RefundApplyActivity page = Robolectric.buildActivity(RefundApplyActivity.class, intent).setup().get();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            return list.getChildCount() == 3;
        });
        assertEquals("退款金额", text(list.getChildAt(0), R.id.refund_title));
        assertEquals("￥35", text(list.getChildAt(0), R.id.amount));
        assertEquals("1-3个工作日到账", text(list.getChildAt(0), R.id.amount_desc));

        // the reason row opens the reasons; the second (id 5) is picked and the choice closes the sheet
        list.getChildAt(2).findViewById(R.id.refund_click_item).performClick();
        waitFor(() -> shadowOf(app).getLatestPopupWindow() != null);
        PopupWindow sheet = shadowOf(app).getLatestPopupWindow();
        List<RefundReasonView> reasons = new ArrayList<>();
        waitFor(() -> {
            reasons.clear();
            collect(sheet.getContentView(), reasons);
            return reasons.size() == 2;
        });
        reasons.get(1).performClick();
        sheet.getContentView().findViewById(R.id.tv_finish_exchange).performClick();
        assertEquals("计划有变", text(list.getChildAt(2), R.id.hide_title));
        TextView apply = page.findViewById(R.id.apply_btn);
        assertEquals(page.getString(R.string.refund_commit_request), apply.getText().toString());

        apply.performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("9001", asked.get(0).getString("tbOrderId"));
        assertEquals(5, asked.get(0).getIntValue("refundReasons"));
        assertEquals(1, asked.get(0).getIntValue("bizType")); // a seat ticket
        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(RefundResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(true, result.getBooleanExtra("KEY_IS_REFUND_SUCCESS", false));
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

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS); // the reasons open 50 ms after the tap
            Thread.yield();
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
