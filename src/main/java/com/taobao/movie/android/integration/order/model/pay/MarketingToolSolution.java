/*
 * Carries one marketing solution for an order: the general, cinema-coupon and discount tool lists,
 * per-seat price info, the original settle price and the lockable seat count. isSeatInfoListValid
 * is its one check.
 */
package com.taobao.movie.android.integration.order.model.pay;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils6;

public class MarketingToolSolution implements Serializable {

    private static final long serialVersionUID = 6604190918144740308L;

    public List<MarketingPayTool> tools;

    public List<MarketingPayTool> cinemaDiscountTools;//影院券营销工具

    public List<MarketingPayTool> discountTools;

    public ArrayList<SeatInfo> seatPriceInfoList;
    public int oriSettlePrice;
    public int supportLockSeatCount;

    /**
     * Returns false when CollectionUtils6.isEmpty reports the seat list empty, or when any seat
     * has a null promotionPrice. For example, three seats where only the second lacks a price give
     * false.
     */
    public boolean isSeatInfoListValid() {
        if (CollectionUtils6.isEmpty(seatPriceInfoList))
            return false;
        for (SeatInfo si : seatPriceInfoList) {//如果有一个是无效的值 就为无效
            if (si.promotionPrice == null) {
                return false;
            }
        }
        return true;
    }

}
