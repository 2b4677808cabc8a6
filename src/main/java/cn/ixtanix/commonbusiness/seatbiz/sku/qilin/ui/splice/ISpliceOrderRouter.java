/*
 * Routes to splice order pages: launching the user's own order with optional params, or joining
 * another user's order from a required selection.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice;

import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SpliceParams;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.SpliceJoinSelection;

public interface ISpliceOrderRouter {
    /**
     * 跳转到自己发起下单页
     */
    void launchOneSpliceOrder(@Nullable SpliceParams params);

    /**
     * 跳转到他人发起的拼单页面
     */
    void joinOneSpliceOrder(@NotNull SpliceJoinSelection params);
}
