/*
 * Callback for the buy view: showing or hiding a delayed loading indicator, a buy click carrying
 * its BuyInfo, and opening the price detail popup for a TicketCalcBean.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice;

import cn.ixtanix.commonbusiness.seatbiz.seat.qilin.bean.biz.TicketCalcBean;

import org.jetbrains.annotations.NotNull;

import unnamed.BuyInfo;

public interface SpliceBuyViewAction {
    void showDelayLoading(boolean show);

    /**
     * 购买按钮点击
     */
    void onBuyActionClick(@NotNull BuyInfo info);

    /**
     * 展示价格详情浮层
     */
    void onShowPriceDetailPopClick(@NotNull TicketCalcBean tbs);
}
