/*
 * Abstraction of a tab view: it exposes its Android View and restyles itself from a ScenicTabV2.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component;

import android.view.View;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.bean.ScenicTabV2;

import org.jetbrains.annotations.NotNull;

public interface IScenicTabView {

    @NotNull
    View view();

    void updateTabStyle(@NotNull ScenicTabV2 tabBean);

}
