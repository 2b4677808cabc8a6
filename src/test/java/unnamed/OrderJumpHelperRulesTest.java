/*
 * Checks the helpers behind order navigation. buildOrderingResult turns a TicketDetailMo into the
 * payment-result model, and isSaleBuying and isAllBuyFailure read a snack order's status string.
 * The first test reuses one ticket and changes its snack fields between calls to reach each
 * hasSale case.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.taobao.movie.android.integration.order.model.OrderingResultMo;
import com.taobao.movie.android.integration.product.model.OnlineSaleBuys;
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * A paid order opened from My orders (MyOrdersFragment.checkTicketPayStatus) or the ticket detail
 * shows the payment result page from OrderJumpHelper.buildOrderingResult; a snack order opens its pay result page
 * while buying/waiting for exchange and its detail page when every purchase failed (checkSaleGoodsPayStatus).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderJumpHelperRulesTest {

    @Test
    public void theResultPageGetsTimesInMillisTheLengthInWholeMinutesTheSnackMarkAndACopyOfTheSeats() {
        TicketDetailMo ticket = new TicketDetailMo();
        // Show times are in seconds, and the result holds milliseconds: 1,700,000,000 s becomes
        // 1,700,000,000,000 ms.
        ticket.showTime = 1_700_000_000L;
        // 7,290 s after the start is 121.5 minutes, truncated to a duration of 121.
        ticket.showEndTime = 1_700_007_290L;
        ticket.seatInfo = new ArrayList<>(Arrays.asList("5排6座", "5排7座"));
        // An empty snack name with a non-empty purchase list still counts as a sale.
        ticket.saleGoods = "";
        ticket.onlineSaleBuys = Collections.singletonList(new OnlineSaleBuys());

        // The second argument is inverted into showAlwaysGoTip in both calls here: true gives
        // false, false gives true.
        OrderingResultMo result = OrderJumpHelper.buildOrderingResult(ticket, true);
        assertEquals(1_700_000_000_000L, result.playTime);
        assertEquals(1_700_007_290_000L, result.playEndTime);
        assertEquals(121, result.duration);
        assertTrue(result.hasSale);
        assertEquals(ticket.seatInfo, result.seats);
        // Equal but not the same list, so the result owns its own copy of the seats.
        assertNotSame(ticket.seatInfo, result.seats);
        assertFalse(result.showAlwaysGoTip);

        // An empty purchase list and a null name give no sale.
        ticket.onlineSaleBuys = new ArrayList<>();
        ticket.saleGoods = null;
        result = OrderJumpHelper.buildOrderingResult(ticket, false);
        assertFalse(result.hasSale);
        assertTrue(result.showAlwaysGoTip);
        // A named snack with no purchase list is a sale.
        ticket.saleGoods = "爆米花";
        ticket.onlineSaleBuys = null;
        assertTrue(OrderJumpHelper.buildOrderingResult(ticket, false).hasSale);
    }

    @Test
    public void aSnackOrderIsBuyingWhileBuyingOrWaitingForExchangeAndFailedOnlyWhenAllFailed() {
        assertTrue(OrderJumpHelper.isSaleBuying(sale("ALL_BUYING")));
        assertTrue(OrderJumpHelper.isSaleBuying(sale("ALL_WAIT_FOR_EXCHANGE")));
        assertFalse(OrderJumpHelper.isSaleBuying(sale("ALL_EXCHANGED")));
        // Status matching is case-sensitive.
        assertFalse(OrderJumpHelper.isSaleBuying(sale("all_buying")));
        // A null order is not buying, and no exception is thrown.
        assertFalse(OrderJumpHelper.isSaleBuying(null));
        assertTrue(OrderJumpHelper.isAllBuyFailure(sale("ALL_BUY_FAILURE")));
        assertFalse(OrderJumpHelper.isAllBuyFailure(sale("ALL_BUYING")));
        // A null status is not a failure.
        assertFalse(OrderJumpHelper.isAllBuyFailure(sale(null)));
    }

    private static SaleGoodsDetailMo sale(String status) {
        SaleGoodsDetailMo mo = new SaleGoodsDetailMo();
        mo.saleStatus = status;
        return mo;
    }
}
