/*
 * Callback for splice price events: a price's view being exposed, a price being selected (flagged
 * when a switch caused the selection), and the case where there is no splice price.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice;

import android.view.View;

import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SplicePrice;

import org.jetbrains.annotations.NotNull;

public interface SlicePriceActionListener {
    /**
     * 拼单价格曝光
     */
    void onSplicePriceExpose(@NotNull View view, @NotNull SplicePrice sp);

    /**
     * 选中制定的拼单
     *
     * @param fromSwitchAction 是否是切换导致的
     */
    void onSelectSplicePrice(@NotNull SplicePrice sp, boolean fromSwitchAction);

    /**
     * 没有拼单的价格
     */
    void onNoneSplicePrice();
}
