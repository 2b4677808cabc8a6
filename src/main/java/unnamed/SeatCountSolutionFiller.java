/*
 * Post-processes a payment-solution response for a chosen seat count. fill stores the total seat
 * count, derives the presale seat count, picks the activity list for that seat count, builds
 * activity tags with their seat total and the per-seat original price, marks sales tools fully
 * used, and sets the invalid-member-price flag. process unwraps the response and returns false
 * when it or its returnValue is null, true after filling. The steps run in this fixed order
 * because fillActivityTags and fillMemberPriceFlag read availableActivities, which fillActivities
 * always sets to a non-null list first.
 */
package unnamed;

import com.taobao.movie.android.app.order.biz.mtop.ConsultPaymentSolutionResponse;
import com.taobao.movie.android.integration.order.info.PaymentSolutionInfo;
import com.taobao.movie.android.integration.order.model.SaleMo;
import com.taobao.movie.android.integration.order.model.pay.MarketingPayTool;

import java.util.ArrayList;

/**
 * Fill data based on the currently selected number of seat in the solution.
 */
public class SeatCountSolutionFiller implements PostInterceptor {
    /**
     * Number of seats chosen; it is public and mutable, so a changed value applies to the next
     * fill.
     */
    public int seatCount;

    public SeatCountSolutionFiller(int seatCount) {
        this.seatCount = seatCount;
    }

    @Override
    public boolean process(Object response) {
        if (response == null) {
            return false;
        }

        // The response must be a ConsultPaymentSolutionResponse; any other non-null object makes
        // this cast throw.
        PaymentSolutionInfo solutionInfo = ((ConsultPaymentSolutionResponse) response).returnValue;

        return fill(solutionInfo);
    }

    public boolean fill(PaymentSolutionInfo solutionInfo) {
        if (solutionInfo == null) {
            return false;
        }
        solutionInfo.totalSeatCount = seatCount;
        fillPreSaleSeatCount(solutionInfo);
        fillActivities(solutionInfo);
        fillActivityTags(solutionInfo);
        markSalesToolsUsed(solutionInfo);
        fillMemberPriceFlag(solutionInfo);
        return true;
    }

    private void fillPreSaleSeatCount(PaymentSolutionInfo solutionInfo) {
        int presaleSeatCount = 0;
        if (!StringUtils4.isListEmpty(solutionInfo.availablePreSalePayTools)) {
            for (int i = 0; i < solutionInfo.availablePreSalePayTools.size(); i++) {
                presaleSeatCount += solutionInfo.availablePreSalePayTools.get(i).seatCount;
            }
        }
        // Presale seats are summed over every available presale tool and capped at the chosen seat
        // count; for example, tools of 2 and 3 seats with seatCount 4 give min(5, 4) = 4.
        solutionInfo.availablePreSaleSeatCount = Math.min(presaleSeatCount, seatCount);
    }

    private void fillActivities(PaymentSolutionInfo solutionInfo) {
        // The activity list is looked up by seatCount; a missing source or a missing entry yields
        // an empty list, never null.
        if (solutionInfo.availableMarketingActivities != null
                && solutionInfo.availableMarketingActivities.get(seatCount) != null) {
            solutionInfo.availableActivities = solutionInfo.availableMarketingActivities.get(seatCount);
        } else {
            solutionInfo.availableActivities = new ArrayList<>();
        }
    }

    private void fillActivityTags(PaymentSolutionInfo solutionInfo) {
        // Tags and the seat total are rebuilt from scratch on each call, so running fill twice
        // does not double them.
        solutionInfo.availableActivitiesTag = new ArrayList<>();
        solutionInfo.availableActivitySeatCount = 0;
        for (int i = 0; i < solutionInfo.availableActivities.size(); i++) {
            MarketingPayTool marketingPayTool = solutionInfo.availableActivities.get(i);
            solutionInfo.availableActivitiesTag.add(marketingPayTool.activityTag);
            solutionInfo.availableActivitySeatCount += marketingPayTool.seatCount;
        }

        // Computes original price per-seat.
        // 计算单张座位的票面价格
        solutionInfo.oriSeatPrice = solutionInfo.oriTradeAmount / seatCount;
    }

    private void markSalesToolsUsed(PaymentSolutionInfo solutionInfo) {
        if (!StringUtils4.isListEmpty(solutionInfo.availableSalesTools)) {
            for (int i = 0; i < solutionInfo.availableSalesTools.size(); i++) {
                MarketingPayTool marketingPayTool = solutionInfo.availableSalesTools.get(i);
                marketingPayTool.seatCountUsed = marketingPayTool.seatCount;
            }
        }
    }

    // check if the member price is valid
    private void fillMemberPriceFlag(PaymentSolutionInfo solutionInfo) {
        // The flag is cleared first, and each check returns at the first invalid price it finds,
        // so later lists are not scanned once a case hits; null entries in the lists are skipped.
        solutionInfo.hasInvalidMemberPrice = false;
        // case 1: the member total price <0
        if (solutionInfo.memberPrice < 0) {
            solutionInfo.hasInvalidMemberPrice = true;
            return;
        }
        // case 2: the activity has invalid member price
        if (!StringUtils4.isListEmpty(solutionInfo.availableActivities)) {
            for (MarketingPayTool marketingPayTool : solutionInfo.availableActivities) {
                if (marketingPayTool != null && marketingPayTool.hasInvalidMemberPrice()) {
                    solutionInfo.hasInvalidMemberPrice = true;
                    return;
                }
            }
        }
        // case 3: the sales have invalid member price
        if (!StringUtils4.isListEmpty(solutionInfo.availableSalesTools)) {
            for (MarketingPayTool marketingPayTool : solutionInfo.availableSalesTools) {
                if (marketingPayTool != null && marketingPayTool.hasInvalidMemberPrice()) {
                    solutionInfo.hasInvalidMemberPrice = true;
                    return;
                }
            }
        }
        // case 4: the input sales have invalid member price
        if (!StringUtils4.isListEmpty(solutionInfo.sales)) {
            for (SaleMo saleMo : solutionInfo.sales) {
                if (saleMo != null && saleMo.memberPrice < 0) {
                    solutionInfo.hasInvalidMemberPrice = true;
                    return;
                }
            }
        }
    }

}
