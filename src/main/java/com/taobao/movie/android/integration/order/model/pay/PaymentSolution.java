/*
 * Serializable holder for the payment options of an order, including coupon, presale, marketing
 * and sales tools, sales, card statuses and a sale promotion, along with amounts and flags; it has
 * no logic, so callers fill and read its public fields directly.
 */
package com.taobao.movie.android.integration.order.model.pay;

import com.taobao.movie.android.integration.mcard.model.UserCinemaMcardStatusMo;
import com.taobao.movie.android.integration.order.model.SaleMo;
import com.taobao.movie.android.integration.order.model.SalePromotionModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class PaymentSolution implements Serializable {
    /**
     * Fixed so that serialized instances still load after fields are added or removed.
     */
    private static final long serialVersionUID = 1208922045582674413L;
    @Deprecated
    public int couponToolsCount;

    public ArrayList<MarketingPayTool> availableCouponPayTools;

    public ArrayList<MarketingPayTool> availablePreSalePayTools;

    public Map<Integer, ArrayList<MarketingPayTool>> availableMarketingActivities;

    public ArrayList<MarketingPayTool> availableSalesTools;

    public ArrayList<SaleMo> sales;

    public int oriTradeAmount;

    public boolean isWanda = false;

    /**
     * Starts at -1 rather than 0, so readers must handle a negative value apart from a real price.
     */
    public int memberPrice = -1;

    public ArrayList<UserCinemaMcardStatusMo> userCinemaMcardStatusList;


    public boolean useActivityFlag = true;

    public SalePromotionModel salePromotion;

}
