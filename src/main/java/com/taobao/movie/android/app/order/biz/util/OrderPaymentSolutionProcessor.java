/*
 * Derives display fields on a PaymentSolutionInfo from the seat count given at construction. The
 * interceptor entry casts the response and passes its returnValue to fillSolution, which runs its
 * steps in a fixed order. resolveActivities must run before the activity seat totals and member
 * price states, because both read the list it sets. Every step writes back into the same info
 * object.
 */
package com.taobao.movie.android.app.order.biz.util;

import android.support.annotation.NonNull;

import com.pnf.dex2jar2;
import com.taobao.movie.android.app.order.biz.mtop.ConsultPaymentSolutionResponse;
import com.taobao.movie.android.integration.order.info.PaymentSolutionInfo;
import com.taobao.movie.android.integration.order.model.SaleMo;
import com.taobao.movie.android.integration.order.model.pay.MarketingPayTool;
import com.taobao.movie.appinfo.util.DataUtil;
import com.taobao.movie.shawshank.ShawshankPostInterceptor;

import java.util.ArrayList;
import java.util.Iterator;

public class OrderPaymentSolutionProcessor implements ShawshankPostInterceptor {
    /**
     * Seat count of the order: it caps pre-sale seats, selects the activity list and divides the
     * original trade amount.
     */
    public int totalSeatCount;

    public OrderPaymentSolutionProcessor(int seatCount) {
        totalSeatCount = seatCount;
    }

    /**
     * Returns false only for a null info and writes nothing then; otherwise fills every derived
     * field and returns true.
     */
    public boolean fillSolution(PaymentSolutionInfo info) {
        if (info == null)
            return false;
        info.totalSeatCount = totalSeatCount;
        computePreSaleSeatCount(info);
        resolveActivities(info);
        computeActivitySeats(info);
        computeSalesSeatUsage(info);
        computeMemberPriceState(info);
        return true;
    }

    @Override
    public boolean a(@NonNull Object response) {
        if (response == null) {
            return false;
        }
        // A response of any other type throws ClassCastException here.
        ConsultPaymentSolutionResponse s = (ConsultPaymentSolutionResponse) response;
        return fillSolution(s.returnValue);
    }

    private void computePreSaleSeatCount(PaymentSolutionInfo info) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        int count = 0;
        if (!DataUtil.isEmpty(info.availablePreSalePayTools)) {
            for (int i = 0; i < info.availablePreSalePayTools.size(); i++) {
                count += info.availablePreSalePayTools.get(i).seatCount;
            }
        }
        // Caps the summed pre-sale seats at the order size, e.g. tools of 2 and 3 seats with 4
        // seats ordered give 4; an empty or null list gives 0.
        info.availablePreSaleSeatCount = Math.min(count, totalSeatCount);
    }

    private void resolveActivities(PaymentSolutionInfo info) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // A missing container or entry yields an empty list, so later loops never see null.
        if (info.availableMarketingActivities != null && info.availableMarketingActivities.get(totalSeatCount) != null) {
            info.availableActivities = info.availableMarketingActivities.get(totalSeatCount);
        } else {
            info.availableActivities = new ArrayList<>();
        }
    }

    private void computeActivitySeats(PaymentSolutionInfo info) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // Rebuilt on each call so repeated fills do not accumulate tags or seat totals.
        info.availableActivitiesTag = new ArrayList<>();
        info.availableActivitySeatCount = 0;
        MarketingPayTool marketingPayTool;
        for (int i = 0; i < info.availableActivities.size(); i++) {
            marketingPayTool = info.availableActivities.get(i);
            info.availableActivitiesTag.add(marketingPayTool.activityTag);
            info.availableActivitySeatCount += marketingPayTool.seatCount;
        }
        // Per-seat original price, e.g. an amount of 120 over 3 seats gives 40.
        info.oriSeatPrice = info.oriTradeAmount / totalSeatCount;
    }

    private void computeSalesSeatUsage(PaymentSolutionInfo info) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        MarketingPayTool marketingPayTool;
        if (!DataUtil.isEmpty(info.availableSalesTools)) {
            for (int i = 0; i < info.availableSalesTools.size(); i++) {
                marketingPayTool = info.availableSalesTools.get(i);
                // Marks each sales tool as using its full seat count.
                marketingPayTool.seatCountUsed = marketingPayTool.seatCount;
            }
        }
    }

    private void computeMemberPriceState(PaymentSolutionInfo info) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // 是否可以暴露票的会员价入口
        boolean hasMemberPrice = info.memberPrice >= 0 ? true : false;
        // 1 when a member price exists (zero counts), 0 when it is negative.
        info.ticketMemberPriceState = hasMemberPrice ? 1 : 0;
        //活动不支持会员价，则会员价KEY标为无效
        if (!DataUtil.isEmpty(info.availableActivities)) {
            for (MarketingPayTool item : info.availableActivities) {
                if (item == null) {
                    continue;
                }
                //活动中发现有个票不支持会员价标志，则不暴露会员价的入口
                if (item.hasInvalidMemberPrice() && hasMemberPrice) {
                    info.ticketMemberPriceState = -1;
                    break;
                }
            }
        }

        // Becomes 1 if any non-null sale has a member price of zero or more; stays 0 for empty or
        // null sales.
        info.saleMemberPriceState = 0;
        //商品不支持会员价则隐藏会员价入口
        if (!DataUtil.isEmpty(info.sales)) {
            for (SaleMo item : info.sales) {
                if (item == null) {
                    continue;
                }
                if (item.memberPrice >= 0) {
                    info.saleMemberPriceState = 1;
                    break;
                }
            }
        }
    }
}
