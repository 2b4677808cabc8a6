package cn.ixtanix.ultron.payresult.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.movie.android.sdk.infrastructure.shawshank.ShawshankFacade;
import com.youku.arch.v3.page.state.State;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import localgateway.LocalGateway;

/**
 * The pay result page (job 53): it first shows its bundled placeholder page, then asks the gateway for the order's
 * payment (order.paymentcompletion); a known order reloads the page from the gateway (order.paydone.combo.get) for
 * the order's form, an unpaid one that asks for a refresh is asked again, and a failed one fails the page.
 */
@RunWith(RobolectricTestRunner.class)
public class PayResultActivityTest {
    private final List<JSONObject> tickets = new CopyOnWriteArrayList<>();
    private final List<JSONObject> pages = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() {
        LocalGateway.uninstall();
    }

    /** Opens the page for order 8001; the gateway answers the page and, when given, the order's payment. */
    private PayResultActivity open(JSONObject payment) {
        ShawshankFacade.getInstance().init();
        LocalGateway gateway = LocalGateway.install();
        if (payment != null) {
            gateway.register("mtop.damai.wireless.order.paymentcompletion", (data, catalogue) -> {
                tickets.add(data);
                return payment;
            });
        }
        gateway.register("mtop.damai.wireless.order.paydone.combo.get", (data, catalogue) -> {
            pages.add(data);
            return new LocalGateway.Answer(null).with("nodes", JSON.parseArray("[{\"type\":1,\"nodes\":[]}]"));
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayResultActivity.class).putExtra("orderId", "8001");
        return Robolectric.buildActivity(PayResultActivity.class, intent).setup().get();
    }

    /** Runs the main looper, its clock going on 10 ms a turn (the page's delayed steps come due), until the condition holds. */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.yield();
        }
    }

    @Test
    public void aPaidOrderReloadsThePageForItsOrderForm() {
        PayResultActivity activity = open(JSON.parseObject("{\"isPaid\":true,\"orderForm\":3,\"resultDesc\":\"支付成功\"}"));
        waitFor(() -> !pages.isEmpty());

        assertEquals("8001", tickets.get(0).getString("orderId"));
        assertEquals("dm_pay_result", pages.get(0).getString("patternName"));
        JSONObject args = JSON.parseObject(pages.get(0).getString("args"));
        assertEquals("8001", args.getString("orderId"));
        assertEquals(3, args.getIntValue("orderForm"));
        // Back is swallowed on this page.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anUnpaidOrderThatAsksForARefreshIsAskedAgain() {
        open(JSON.parseObject("{\"isPaid\":false,\"isRefresh\":true,\"orderForm\":1,\"resultDesc\":\"支付中\"}"));
        waitFor(() -> tickets.size() >= 2);

        assertTrue(tickets.size() >= 2);
        assertEquals("8001", tickets.get(1).getString("orderId"));
    }

    @Test
    public void aPaymentThatCannotBeHadFailsThePageAndDoesNotReloadIt() {
        PayResultActivity activity = open(null);
        PayResultFragment page = (PayResultFragment) activity.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> page.getPageStateManager().getState() == State.FAILED);

        assertEquals(State.FAILED, page.getPageStateManager().getState());
        assertTrue(pages.isEmpty());
    }
}
