/*
 * Adds to the join-team callback a click that opens the list of joinable orders for a given price.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice;

import android.view.View;

import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.PriceBean;

import org.jetbrains.annotations.NotNull;

public interface SpliceJoinViewAction extends SpliceJoinTeamAction {
    /**
     * 点击加入拼单列表
     */
    void onOpenJoinListClick(@NotNull View v, @NotNull PriceBean price);
}
