/*
 * Contract for creators that deliver view data later through a ViewDataBackListener, with release
 * to drop held work.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator.async;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider;

import org.jetbrains.annotations.NotNull;

public interface AsyncViewDataCreator<T> {

    void process(@NotNull IModelResProvider provider,@NotNull ViewDataBackListener<T> backListener);

    void release();
}
