/*
 * Runs four pay scenarios in sequence inside one test, all sharing one host activity and one
 * module. Each scenario installs a fresh in-process gateway that answers the cashier consult,
 * option select, standard pay or ticket detail operations it needs. Handlers store each request
 * body in the asked slots so the scenario can check the fields the module sent. The callback
 * records what the module hands back: the Alipay payment info, the UnionPay result and a count of
 * already-paid orders. @Before signs in a session valid for an hour; @After resets the pay-task
 * answer, the gateway and the session.
 */
package com.taobao.movie.android.app.ui.product.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.login4android.Login;
import com.taobao.login4android.session.SessionManager;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.order.model.PaymentInfo;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.sdk.infrastructure.shawshank.ShawshankFacade;
import com.taobao.movie.android.utils.UnionPayResult;

import org.jetbrains.annotations.NotNull;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import localgateway.LocalGateway;

/**
 * The pay step of an unpaid order (the order list's and the ticket detail's "pay"): a signed-in user's order asks the
 * cashier for its pay options; one option that the cashier already marks as chosen goes straight to the standard pay
 * request, whose Alipay answer is handed to the page, which opens the wallet's cashier with its quickPayment. Several options
 * show the pay sheet (amount, the options this client supports); the user's choice is sent to the cashier, and "pay"
 * sends the standard pay request for it. A UnionPay ("cup") payment gets its bank transaction number; when UnionPay hands
 * back "success", the order is checked (ticket detail) and a paid order counts as SUCCESS. An order that the cashier
 * reports as paid already (business return code 91100) is refreshed instead of paid again; another refusal shows its
 * message.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectPayOptionModuleTest {
    /** The order pages live in a BaseActivity; a bare one stands for it here. */
    public static class PayHost extends BaseActivity {
    }

    /**
     * Keeps the session in use before the test; tearDown restores it because signIn replaces the
     * process-wide Login.session.
     */
    private final SessionManager sessionBefore = Login.session;
    /**
     * Holds the captured request bodies. The consult is always in slot 0; slots 1 and 2 hold
     * select or pay, depending on the scenario's handlers.
     */
    private final JSONObject[] asked = new JSONObject[3];
    /**
     * Holds the payment info passed to onAlipay. It stays null until then, and the scenarios poll
     * it as a completion signal.
     */
    private PaymentInfo handedToAlipay;
    /**
     * Counts onAlreadyPaid calls; only the 91100 refusal should raise it, from 0 to 1.
     */
    private int alreadyPaid;

    @Before
    public void signIn() {
        Application app = RuntimeEnvironment.getApplication();
        ShawshankFacade.getInstance().init();
        SessionManager session = SessionManager.getInstance(app);
        // Uses epoch seconds: the session gets now + 3600 and now, so it stays valid through the
        // whole test.
        long now = System.currentTimeMillis() / 1000;
        session.onLoginSuccess("sid", "ecode", "影迷", "1001", null, null, null, null, null, now + 3600, now);
        // Installing the session on Login lets the module see a signed-in user.
        Login.session = session;
    }

    @After
    public void tearDown() {
        // Clears any answer the Alipay scenario set on PayTask.
        com.alipay.android.app.pay.PayTask.setAnswerForTest(null, null, null);
        LocalGateway.uninstall();
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).clearSessionInfo();
        Login.session = sessionBefore;
    }

    private SelectPayOptionModule module(PayHost host) {
        // The callback only records what it receives; the scenarios read these fields after idling
        // the looper.
        return new SelectPayOptionModule(host, new IPayCallback() {
            @Override
            public void onAlreadyPaid() {
                alreadyPaid++;
            }

            @Override
            public void onAlipay(@NotNull PaymentInfo paymentInfo) {
                handedToAlipay = paymentInfo;
            }

            @Override
            public void onUnionPayResult(@NotNull UnionPayResult result) {
                unionPayResult = result;
            }
        });
    }

    /**
     * Builds one pay option in the shape of the consult answer's payOptionList; selected marks the
     * cashier's current choice.
     */
    private static JSONObject option(String type, String name, boolean selected) {
        JSONObject option = new JSONObject();
        option.put("payOptionType", type);
        option.put("payOptionName", name);
        option.put("selected", selected);
        return option;
    }

    /**
     * One test (one process): the app keeps the resumed activity (which the progress dialog asks for) in a process-wide
     * singleton tied to the first application, so a second test in the same process would not have it.
     */
    @Test
    public void payingUnpaidOrders() {
        // One host and one module serve all four scenarios in order.
        PayHost host = Robolectric.buildActivity(PayHost.class).setup().get();
        SelectPayOptionModule module = module(host);
        theOnlyChosenOptionPaysWithAlipay(host, module);
        // Clearing between scenarios matters because the waits poll these values: a leftover
        // asked[1] or handedToAlipay would satisfy the next scenario's wait at once.
        java.util.Arrays.fill(asked, null);
        handedToAlipay = null;
        theUserChoosesAnOptionOnThePaySheetAndPays(host, module);
        java.util.Arrays.fill(asked, null);
        handedToAlipay = null;
        unionPayAnswersAndTheOrderIsChecked(host, module);
        java.util.Arrays.fill(asked, null);
        // alreadyPaid is not reset here; no earlier scenario raises it, so it is still 0.
        theCashierRefuses(host, module);
    }

    /** The cashier's business refusals reach the page by their return code (the request flow hands it on). */
    private void theCashierRefuses(PayHost host, SelectPayOptionModule module) {
        LocalGateway gateway = LocalGateway.install();
        gateway.register("mtop.film.MtopCashierConsultAPI.postCashierConsult", (data, catalogue) -> {
            asked[0] = data;
            // Order 20261215005 gets business code 91100, which the module reports through
            // onAlreadyPaid; any other order gets code 6002 with its message.
            if (data.getLongValue("tbOrderId") == 20261215005L) {
                throw new LocalGateway.Refusal(91100, "订单已支付");
            }
            throw new LocalGateway.Refusal(6002, "订单已关闭");
        });
        module.queryPayOptions(host, 20261215005L);
        idleUntil(() -> alreadyPaid > 0);
        assertEquals(20261215005L, asked[0].getLongValue("tbOrderId"));
        assertEquals(1, alreadyPaid);
        assertNull(handedToAlipay);

        // ERROR is a shared State constant whose message the module sets. It is cleared first, so
        // the wait below only passes on this refusal's message.
        com.taobao.movie.android.app.order.viewmodel.PayOptionListViewModel.State error =
                com.taobao.movie.android.app.order.viewmodel.PayOptionListViewModel.State.ERROR;
        error.setMsg(null);
        module.queryPayOptions(host, 20261215006L);
        idleUntil(() -> error.getMsg() != null);
        assertEquals(20261215006L, asked[0].getLongValue("tbOrderId"));
        assertEquals("订单已关闭", error.getMsg()); // shown as a toast
        // The 6002 refusal does not count as already paid.
        assertEquals(1, alreadyPaid);
    }

    /**
     * Holds the last result passed to onUnionPayResult; it stays null until UnionPay's answer has
     * been processed.
     */
    private UnionPayResult unionPayResult;
    /**
     * Holds the tbOrderIds of the ticket-detail requests the module sends to check an order after
     * UnionPay reports success.
     */
    private final java.util.List<String> checkedOrders = new java.util.ArrayList<>();

    private void unionPayAnswersAndTheOrderIsChecked(PayHost host, SelectPayOptionModule module) {
        LocalGateway gateway = LocalGateway.install();
        gateway.register("mtop.film.MtopCashierConsultAPI.postCashierConsult", (data, catalogue) -> {
            asked[0] = data;
            JSONObject result = new JSONObject();
            result.put("cashierOrderNo", "CO-8804");
            result.put("actualPayAmount", 5000);
            // A single option that is already selected makes the module skip the sheet and go
            // straight to the standard pay request.
            result.put("payOptionList", new JSONArray().fluentAdd(option("cup", "云闪付", true)));
            return result;
        });
        gateway.register("mtop.film.MtopCashierConsultAPI.postStandardPay", (data, catalogue) -> {
            asked[1] = data;
            JSONObject info = new JSONObject();
            info.put("payOptionType", "cup");
            info.put("bankTransId", "TN-20261215004");
            return info;
        });
        gateway.register("mtop.film.MtopOrderAPI.getTicketDetail", (data, catalogue) -> {
            checkedOrders.add(data.getString("tbOrderId"));
            JSONObject ticket = new JSONObject();
            ticket.put("tbOrderId", data.getString("tbOrderId"));
            // TRADE_SUCCESS is the status that leads to UnionPayResult.SUCCESS below.
            ticket.put("fullTicketStatus", "TRADE_SUCCESS");
            return ticket;
        });
        module.queryPayOptions(host, 20261215004L);
        idleUntil(() -> asked[1] != null);
        assertEquals("cup", asked[1].getString("selectedPayOptionType"));

        // Builds the result Intent UnionPay hands back: pay_result success, plus signed result
        // data.
        android.content.Intent back = new android.content.Intent().putExtra("pay_result", "success")
                .putExtra("result_data", "{\"sign\":\"s\",\"data\":\"d\"}");
        // With request code 0x0A the module claims the result (returns true) and then asks for the
        // order's ticket detail.
        assertTrue(module.onActivityResult(0x0A, back));
        idleUntil(() -> unionPayResult != null);
        // Expects exactly one check, for the paid order's id as a string.
        assertEquals(java.util.Collections.singletonList("20261215004"), checkedOrders);
        assertEquals(UnionPayResult.SUCCESS, unionPayResult);
    }

    private void theOnlyChosenOptionPaysWithAlipay(PayHost host, SelectPayOptionModule module) {
        LocalGateway gateway = LocalGateway.install();
        gateway.register("mtop.film.MtopCashierConsultAPI.postCashierConsult", (data, catalogue) -> {
            asked[0] = data;
            JSONObject result = new JSONObject();
            result.put("cashierOrderNo", "CO-8801");
            result.put("actualPayAmount", 7600);
            // With only Alipay listed, already selected, no sheet is shown.
            result.put("payOptionList", new JSONArray().fluentAdd(option("alipay", "支付宝", true)));
            return result;
        });
        gateway.register("mtop.film.MtopCashierConsultAPI.postStandardPay", (data, catalogue) -> {
            asked[1] = data;
            JSONObject info = new JSONObject();
            info.put("payOptionType", "alipay");
            info.put("quickPayment", "biz_content=order-20261215001");
            return info;
        });

        module.queryPayOptions(host, 20261215001L);
        // Uses the same 30-second looper poll as idleUntil, waiting for the module to hand the
        // payment to onAlipay.
        long end = System.currentTimeMillis() + 30000;
        while (handedToAlipay == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
        }

        assertNotNull(asked[0]);
        assertEquals(20261215001L, asked[0].getLongValue("tbOrderId"));
        assertEquals("ST", asked[0].getString("orderType"));
        assertEquals("2", asked[0].getString("installAppLists")); // Alipay only: no UnionPay app here
        assertNotNull(asked[1]);
        assertEquals("alipay", asked[1].getString("selectedPayOptionType"));
        // The pay request carries the cashierOrderNo from the consult answer, which ties the two
        // requests together.
        assertEquals("CO-8801", asked[1].getString("cashierOrderNo"));
        assertEquals(20261215001L, asked[1].getLongValue("tbOrderId"));
        assertNotNull(handedToAlipay);
        assertEquals("biz_content=order-20261215001", handedToAlipay.quickPayment);

        // The order list hands the quickPayment to the wallet's cashier (MyTicketPresenter.openUnpayTicket): nothing paid
        // (the cashier stand-in's default) fails with 6001; a payment that went through succeeds with 9000.
        String[] outcome = new String[3];
        // Records the cashier's outcome: its status, the pay method and the alipay_param extra,
        // which should echo the quickPayment.
        com.alibaba.pictures.cornerstone.common.IPayResultCallback cashier = new com.alibaba.pictures.cornerstone.common.IPayResultCallback() {
            @Override
            public void onSuccess(android.content.Context context, String method, String msg, String appId, String token, android.os.Bundle extension) {
                outcome[0] = "success";
                outcome[1] = method;
                outcome[2] = extension.getString("alipay_param");
            }

            @Override
            public void onFail(android.content.Context context, String method, String msg, String appId, String failCode, android.os.Bundle extension) {
                outcome[0] = "fail " + msg;
                outcome[1] = method;
                outcome[2] = extension.getString("alipay_param");
            }
        };
        // gotoPay hands the quickPayment to the wallet cashier. With no answer set on PayTask, the
        // outcome is a failure with message 6001.
        unnamed.PageRouter2.gotoPay(host, handedToAlipay.quickPayment, "tbmovie://taobao.com/unpayticket", cashier);
        idleUntil(() -> outcome[0] != null);
        assertEquals("fail 6001", outcome[0]);
        assertEquals("ALI_PAY", outcome[1]);
        assertEquals("biz_content=order-20261215001", outcome[2]);
        // Resets the outcome so the second wait does not pass on the first one.
        outcome[0] = null;
        // PayTask now answers success, so the same call ends in onSuccess.
        com.alipay.android.app.pay.PayTask.setAnswerForTest(com.alipay.android.app.pay.PayTask.STATUS_SUCCESS, "", "");
        unnamed.PageRouter2.gotoPay(host, handedToAlipay.quickPayment, "tbmovie://taobao.com/unpayticket", cashier);
        idleUntil(() -> outcome[0] != null);
        assertEquals("success", outcome[0]);
        assertEquals("biz_content=order-20261215001", outcome[2]);
    }

    /**
     * Lists three options, with Alipay selected only when asked. uac is listed by the cashier but
     * is not shown by this client, and 7650 appears on the sheet as 76.5.
     */
    private static JSONObject options(String cashierOrderNo, boolean alipaySelected) {
        JSONObject result = new JSONObject();
        result.put("cashierOrderNo", cashierOrderNo);
        result.put("actualPayAmount", 7650);
        result.put("payOptionList", new JSONArray().fluentAdd(option("uac", "大麦支付", false))
                .fluentAdd(option("alipay", "支付宝", alipaySelected)).fluentAdd(option("cup", "云闪付", false)));
        return result;
    }

    /**
     * Idles the main looper until done holds or 30 seconds pass. It returns either way, so the
     * assertion after each call decides.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Reads the title of the i-th row the RecyclerView has laid out, so the rows must be measured
     * and laid out first.
     */
    private static String rowTitle(androidx.recyclerview.widget.RecyclerView rows, int i) {
        View row = rows.getChildAt(i);
        return ((TextView) row.findViewById(R.id.tv_pay_title)).getText().toString();
    }

    private void theUserChoosesAnOptionOnThePaySheetAndPays(PayHost host, SelectPayOptionModule module) {
        LocalGateway gateway = LocalGateway.install();
        gateway.register("mtop.film.MtopCashierConsultAPI.postCashierConsult", (data, catalogue) -> {
            asked[0] = data;
            return options("CO-8802", false);
        });
        gateway.register("mtop.film.MtopCashierConsultAPI.selectPayOption", (data, catalogue) -> {
            asked[1] = data;
            return options("CO-8802", "alipay".equals(data.getString("selectedPayOptionType")));
        });
        gateway.register("mtop.film.MtopCashierConsultAPI.postStandardPay", (data, catalogue) -> {
            asked[2] = data;
            JSONObject info = new JSONObject();
            info.put("payOptionType", data.getString("selectedPayOptionType"));
            info.put("quickPayment", "biz_content=order-20261215003");
            return info;
        });

        module.queryPayOptions(host, 20261215003L);
        // Several options with none selected make the module show the pay sheet fragment under the
        // tag pay_option_list.
        idleUntil(() -> host.getSupportFragmentManager().findFragmentByTag("pay_option_list") != null);
        Fragment sheet = host.getSupportFragmentManager().findFragmentByTag("pay_option_list");
        assertNotNull(sheet);
        assertEquals(20261215003L, asked[0].getLongValue("tbOrderId"));
        View page = sheet.getView();
        androidx.recyclerview.widget.RecyclerView rows = page.findViewById(R.id.rv_pay_option_list);
        idleUntil(() -> {
            // Measures and lays out the sheet at 1080 wide and at most 2000 high on each poll, so
            // the RecyclerView creates its row views and getChildCount can reach 2.
            page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
            page.layout(0, 0, 1080, page.getMeasuredHeight());
            return rows.getChildCount() == 2;
        });
        // The consult's 7650 is shown as 76.5.
        assertEquals("76.5", ((TextView) page.findViewById(R.id.tv_price)).getText().toString());
        // The cashier's "uac" is not an option of this client.
        assertEquals(2, rows.getChildCount());
        assertEquals("支付宝", rowTitle(rows, 0));
        assertEquals("云闪付", rowTitle(rows, 1));

        // Nothing chosen yet: "pay" asks to choose.
        page.findViewById(R.id.tv_pay).performClick();
        // A single looper pass handles the click; asked[2] still null means no pay request was
        // sent.
        ShadowLooper.idleMainLooper();
        assertNull(asked[2]);

        // Tapping the Alipay row sends selectPayOption, whose answer marks alipay as selected.
        rows.getChildAt(0).performClick();
        idleUntil(() -> asked[1] != null);
        assertEquals("alipay", asked[1].getString("selectedPayOptionType"));
        assertEquals("CO-8802", asked[1].getString("cashierOrderNo"));
        assertEquals(20261215003L, asked[1].getLongValue("tbOrderId"));
        // Waits for the cashier's answer to the choice to reach the sheet's view model before
        // pressing pay.
        idleUntil(() -> selectedAnswered(sheet));

        page.findViewById(R.id.tv_pay).performClick();
        idleUntil(() -> handedToAlipay != null);
        assertNotNull(asked[2]);
        assertEquals("alipay", asked[2].getString("selectedPayOptionType"));
        assertEquals("CO-8802", asked[2].getString("cashierOrderNo"));
        assertEquals("biz_content=order-20261215003", handedToAlipay.quickPayment);
        // A successful pay request closes the sheet.
        idleUntil(() -> !sheet.isAdded());
        assertFalse(sheet.isAdded());
    }

    /** The sheet's view model holds the cashier's answer to the choice (alipay now selected). */
    private static boolean selectedAnswered(Fragment sheet) {
        com.taobao.movie.android.app.order.viewmodel.PayOptionListViewModel viewModel =
                ((com.taobao.movie.android.app.order.ui.dialog.PayOptionListBottomSheet) sheet).getViewModel();
        com.taobao.movie.android.integration.product.model.GetPayOptionResult result = viewModel.getPayOptionResultLiveData().getValue();
        // Index 1 is alipay in the cashier's order: uac, alipay, cup.
        return result != null && result.payOptionList != null && result.payOptionList.get(1).selected;
    }
}
