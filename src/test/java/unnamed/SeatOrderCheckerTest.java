/*
 * Robolectric tests that drive SeatOrderChecker's three checks with hand-built response models.
 * They read each outcome in two ways: the boolean a check returns, and the strings recorded by
 * Host (dialogs) and Calls (callbacks). In these tests a true return always comes with a recorded
 * dialog, and false with the flow going on through a callback. Within a test one checker and one
 * Calls object are reused across steps, so the recorded lists grow in call order and are compared
 * whole.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.view.View;

import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.order.model.OrderSeatsWithMarketingResponseMo;
import com.taobao.movie.android.integration.order.model.OrderingSeatsCheckResponseMo;
import com.taobao.movie.android.integration.order.model.SeatLockedMo;
import com.taobao.movie.android.integration.order.model.SeatLockedOrderMo;
import com.taobao.movie.android.integration.order.model.UnpayOrderMo;
import com.taobao.movie.android.integration.schedule.model.ScheduleMo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The checks before seats are chosen and locked: unpaid orders, seats still locked, and
 * the lock limit decide whether the user sees a dialog or the flow goes on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SeatOrderCheckerTest {

    /** Records the message (or the first button of a dialog with a view) instead of showing it. */
    public static class Host extends BaseActivity {
        /**
         * Tests compare this whole list, so each alert call must add exactly one entry.
         */
        final List<String> shown = new ArrayList<>();

        @Override
        public void alert(String title, CharSequence message, String positive, DialogInterface.OnClickListener p,
                          String negative, DialogInterface.OnClickListener n, boolean autoDismiss, boolean isEmpty) {
            // String.valueOf turns a null message into the text null instead of throwing, so a
            // dialog without a message still adds its entry.
            shown.add(String.valueOf(message));
        }

        @Override
        public void alert(String title, CharSequence message, String positive, DialogInterface.OnClickListener p,
                          String negative, DialogInterface.OnClickListener n, Boolean value, View view,
                          boolean autoDismiss, boolean isEmpty) {
            // View dialogs are therefore matched by their button label, as with 我知道了 below.
            shown.add(positive);
        }
    }

    /**
     * Each callback appends a tag plus its argument, so one list equality checks both the order of
     * calls and the ids passed.
     */
    static class Calls implements SeatOrderChecker.SeatOrderCallback {
        final List<String> calls = new ArrayList<>();
        public void onCheckFinished() { calls.add("finished"); }
        public void onLeave() { calls.add("leave"); }
        public void onViewOrders() { calls.add("orders"); }
        public void onPayOrder(String orderId) { calls.add("pay " + orderId); }
        public void onCancelOrder(String orderId) { calls.add("cancel " + orderId); }
        public void onUnlockSeat(String applyKey) { calls.add("unlock " + applyKey); }
        public void onContinueLockedOrder(SeatLockedMo lockedOrder) { calls.add("continue " + lockedOrder.applyKey); }
        /**
         * Only the schedule id is recorded; the seat list itself is not inspected.
         */
        public void onLockSeats(String scheduleId, List<Seat> seatList) { calls.add("lock " + scheduleId); }
    }

    /**
     * seatCount equals the number of ids, and seatInfo joins them with a bar, so a and b become
     * a|b. The first test resumes this lock for seats b then a, so seat order does not matter.
     */
    private static SeatLockedMo locked(String applyKey, String scheduleId, String mobile, String... seatIds) {
        SeatLockedMo mo = new SeatLockedMo();
        mo.applyKey = applyKey;
        mo.scheduleId = scheduleId;
        mo.mobile = mobile;
        mo.seatCount = seatIds.length;
        mo.orderParam = new SeatLockedOrderMo();
        mo.orderParam.seatInfo = String.join("|", seatIds);
        return mo;
    }

    /**
     * Each seat carries only an id; no other seat field is set.
     */
    private static List<Seat> seats(String... ids) {
        List<Seat> list = new ArrayList<>();
        for (String id : ids) {
            Seat seat = new Seat();
            seat.id = id;
            list.add(seat);
        }
        return list;
    }

    private static ScheduleMo schedule(String id) {
        ScheduleMo mo = new ScheduleMo();
        mo.id = id;
        return mo;
    }

    @Test
    public void aLockOfTheSameSeatsAndPhoneIsResumedOtherwiseTheSeatsAreLockedOrTheLimitShown() {
        OrderingSeatsCheckResponseMo response = new OrderingSeatsCheckResponseMo();
        response.currentLockingSeatSize = 1;
        response.allowedLockingSeatSize = 2;
        response.seatsLocked = new ArrayList<>(Arrays.asList(locked("k1", "s1", "138", "a", "b")));
        Calls calls = new Calls();
        SeatOrderChecker checker = new SeatOrderChecker();
        // One of two lock slots is in use. The same seats in another order with the same phone
        // resume lock k1. A subset of the seats, or the same seats under phone 139, lock anew for
        // s1. All three calls return false.
        assertFalse(checker.checkLockingSeats(null, response, "s1", seats("b", "a"), "138", calls));
        assertFalse(checker.checkLockingSeats(null, response, "s1", seats("a"), "138", calls));
        assertFalse(checker.checkLockingSeats(null, response, "s1", seats("a", "b"), "139", calls));
        assertEquals(Arrays.asList("continue k1", "lock s1", "lock s1"), calls.calls);

        // With two of two slots used, a new lock for s2 is refused with the too-many-locks
        // message. The earlier calls passed null as host and still returned, because those paths
        // showed no dialog; this path needs a real activity.
        response.currentLockingSeatSize = 2;
        Host host = Robolectric.buildActivity(Host.class).get();
        assertTrue(checker.checkLockingSeats(host, response, "s2", seats("c"), "138", calls));
        assertEquals(Arrays.asList("您锁定的座位太多了，请15分钟以后再试吧"), host.shown);
    }

    @Test
    public void unpaidOrdersAreOfferedFirstAndAFailedCheckEndsTheChain() {
        Host host = Robolectric.buildActivity(Host.class).get();
        SeatOrderChecker checker = new SeatOrderChecker();
        Calls calls = new Calls();
        OrderSeatsWithMarketingResponseMo response = new OrderSeatsWithMarketingResponseMo();
        // A nonzero checkReturnCode ends the chain at once: false, with only onCheckFinished
        // called.
        response.checkReturnCode = 1;
        assertFalse(checker.checkPayingOrders(host, response, schedule("s1"), calls));
        assertEquals(Arrays.asList("finished"), calls.calls);

        // At the limit of one paying order, the dialog offers to pay that single unpaid order now.
        response.checkReturnCode = 0;
        response.currentPayingOrderSize = 1;
        response.allowedPayingOrderSize = 1;
        assertTrue(checker.checkPayingOrders(host, response, schedule("s1"), calls));
        // At two of two, the generic unpaid-orders text is shown instead.
        response.currentPayingOrderSize = 2;
        response.allowedPayingOrderSize = 2;
        assertTrue(checker.checkPayingOrders(host, response, schedule("s1"), calls));
        // Below the limit (two of three), the check still stops because one unpaid order carries
        // an activityFlag, and it shows the unpaid special-price-ticket message.
        response.allowedPayingOrderSize = 3;
        UnpayOrderMo discounted = new UnpayOrderMo();
        discounted.activityFlag = "special";
        response.unPayOrders = Arrays.asList(new UnpayOrderMo(), discounted);
        assertTrue(checker.checkPayingOrders(host, response, schedule("s1"), calls));
        assertEquals(Arrays.asList("您还有一笔未付款订单，是否立即付款", "您还有订单未付款", "您之前购买的特价票还未付款"), host.shown);
    }

    @Test
    public void seatsLockedOnAnotherScheduleAreUnlockedBelowTheLimitAndTheTipFollows() {
        Host host = Robolectric.buildActivity(Host.class).get();
        Calls calls = new Calls();
        OrderSeatsWithMarketingResponseMo response = new OrderSeatsWithMarketingResponseMo();
        // One of two slots is held by a lock on another schedule. The checker asks to unlock k9
        // and lowers currentLockingSeatSize in the response to 0. Because tipMessage is set, it
        // then shows the tip dialog whose button reads 我知道了, and it returns true.
        response.currentLockingSeatSize = 1;
        response.allowedLockingSeatSize = 2;
        response.seatsLocked = new ArrayList<>(Arrays.asList(locked("k9", "other", "138", "x")));
        response.tipMessage = "<b>3D</b> glasses\nbring them";
        assertTrue(new SeatOrderChecker().checkLockedSeats(host, response, schedule("s1"), calls));
        assertEquals(Arrays.asList("unlock k9"), calls.calls);
        assertEquals(0, response.currentLockingSeatSize);
        assertEquals(Arrays.asList("我知道了"), host.shown);

        // A lock on the same schedule s1 gives the continue-buying prompt instead. It is recorded
        // second, after the earlier tip.
        response.seatsLocked.add(locked("k1", "s1", "138", "a"));
        response.currentLockingSeatSize = 1;
        assertTrue(new SeatOrderChecker().checkLockedSeats(host, response, schedule("s1"), calls));
        assertEquals("您之前选的座位还未付款，是否继续购买", host.shown.get(1));
    }
}
