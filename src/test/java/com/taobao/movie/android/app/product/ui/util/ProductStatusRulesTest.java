/*
 * Pins ProductUtil's status rules with plain JUnit and no Robolectric runner. Each test feeds
 * fixed ProductFullStatus constants, server status names or coupon states into one ProductUtil
 * helper and checks the label, flag or icon id it returns. The tests share no state, so they can
 * run in any order.
 */
package com.taobao.movie.android.app.product.ui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.android.integration.product.model.SaleOrderDetail;

import org.junit.Test;

/**
 * What an order or coupon's status shows (ProductUtil): the status label of an
 * open ticket, which statuses make a ticket unusable or final, and which coupons can be used.
 */
public class ProductStatusRulesTest {

    @Test
    public void openTicketStatusesHaveALabelAndOthersNone() {
        assertEquals("未放映", ProductUtil.getStatusText(ProductFullStatus.TRADE_SUCCESS));
        assertEquals("待付款", ProductUtil.getStatusText(ProductFullStatus.UN_PAY));
        assertEquals("出票中", ProductUtil.getStatusText(ProductFullStatus.PAY_SUCCESS));
        assertEquals("退款中", ProductUtil.getStatusText(ProductFullStatus.REFUNDING));
        // USED is not an open status, so its label is the empty string rather than null, and a
        // caller that shows it gets a blank label.
        assertEquals("", ProductUtil.getStatusText(ProductFullStatus.USED));
    }

    @Test
    public void statusNamesFromTheServerDecideWhetherATicketIsUnusable() {
        // These checks take the raw status string, not the enum. REFUND_FAILED counts as
        // refund-or-used but not as unusable, so the two name checks are not interchangeable.
        assertTrue(ProductUtil.isUnusableStatusName("USED"));
        assertFalse(ProductUtil.isUnusableStatusName("TRADE_SUCCESS"));
        assertFalse(ProductUtil.isUnusableStatusName("REFUND_FAILED"));
        // a name the app does not know is not an error
        assertFalse(ProductUtil.isUnusableStatusName("NO_SUCH_STATUS"));

        assertTrue(ProductUtil.isRefundOrUsedStatusName("REFUND_FAILED"));
        assertFalse(ProductUtil.isRefundOrUsedStatusName("FAILED"));
    }

    @Test
    public void aRefundStillGoingOnIsNotFinal() {
        // Only a finished refund is terminal; both refunding statuses stay non-terminal.
        assertTrue(ProductUtil.isTerminalStatus(ProductFullStatus.REFUNDED));
        assertFalse(ProductUtil.isTerminalStatus(ProductFullStatus.REFUNDING));
        assertFalse(ProductUtil.isTerminalStatus(ProductFullStatus.ENDORSE_SUCCESS_REFUNDING));
    }

    @Test
    public void finishedTicketsGetTheirStatusMarkAndOpenOnesNone() {
        // The icon is an Android resource id, so 0 means no mark. REFUNDED and FAILED share one
        // mark, USED has its own, and null falls back to 0 instead of throwing.
        int refunded = ProductUtil.getStatusIconId(ProductFullStatus.REFUNDED);
        assertNotEquals(0, refunded);
        assertEquals(refunded, ProductUtil.getStatusIconId(ProductFullStatus.FAILED));
        assertNotEquals(refunded, ProductUtil.getStatusIconId(ProductFullStatus.USED));
        assertEquals(0, ProductUtil.getStatusIconId(ProductFullStatus.TRADE_SUCCESS));
        assertEquals(0, ProductUtil.getStatusIconId(null));
    }

    @Test
    public void aSnackOrderIsSettledOnlyInItsSixFinalOrPaidStates() {
        // saleStatus is a plain string; the null case shows the helper answers false rather than
        // throwing on a missing status.
        SaleOrderDetail detail = new SaleOrderDetail();
        detail.saleStatus = "REFUND_FAILED";
        assertTrue(ProductUtil.isSaleDetailSettled(detail));
        detail.saleStatus = "UN_PAY";
        assertFalse(ProductUtil.isSaleDetailSettled(detail));
        detail.saleStatus = null;
        assertFalse(ProductUtil.isSaleDetailSettled(detail));
    }

    @Test
    public void onlyUnusedOrLockedCouponsCanBeUsed() {
        // Coupon state is checked by string as well: LOCKED counts as usable alongside NORMAL, and
        // null is refused.
        assertTrue(ProductUtil.isCouponUsable("NORMAL"));
        assertTrue(ProductUtil.isCouponUsable("LOCKED"));
        assertFalse(ProductUtil.isCouponUsable("EXPIRE"));
        assertFalse(ProductUtil.isCouponUsable("NOT_OPEN"));
        assertFalse(ProductUtil.isCouponUsable(null));
    }
}
