/*
 * Callback for the bottom bar: one click asks to switch the bar to a target style and passes the
 * price behind the change; another click starts a splice.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice;

import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.PriceBean;

import org.jetbrains.annotations.NotNull;

public interface SpliceBottomAction {
    /**
     * 切换底部Bar的样式，如果来自bar的点击，则[pb]对应切换的价格
     *
     * @param from 切换的目的样式
     * @param pb   引起变化的价格
     */
    void onSpliceSwitchBottomBarStyleClick(@NotNull SpliceBottomBarStyle from, @NotNull PriceBean pb);

    /**
     * 点击开始拼团按钮
     */
    void onStartSpliceClick(@NotNull PriceBean pb);
}
