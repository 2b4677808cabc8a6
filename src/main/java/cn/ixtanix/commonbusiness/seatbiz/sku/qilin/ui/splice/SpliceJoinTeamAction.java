/*
 * Callback fired when a join-team button is clicked, passing the clicked view and the selected
 * order to join.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice;

import android.view.View;

import org.jetbrains.annotations.NotNull;

import unnamed.SpliceJoinSelection;

public interface SpliceJoinTeamAction {
    /**
     * 点击加入团购
     *
     * @param data 携带的信息
     */
    void onJoinSpliceTeamClick(@NotNull View v, @NotNull SpliceJoinSelection data);
}
