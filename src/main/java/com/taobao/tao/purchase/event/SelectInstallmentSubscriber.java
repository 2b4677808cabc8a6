/*
 * Shows an installment picker popup for an installment component.
 */
package com.taobao.tao.purchase.event;

import android.view.View;

import com.pnf.dex2jar0;
import com.taobao.android.magic.event.DefaultEvent;
import com.taobao.android.magic.event.Subscriber;
import com.taobao.tao.purchase.ui.holder.InstallmentViewHolder;
import com.taobao.tao.purchase.ui.popup.InstallmentPickerView;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentComponent;

public class SelectInstallmentSubscriber implements Subscriber<DefaultEvent> {
  @Override
  public void handleEvent(DefaultEvent event) {
    dex2jar0.mark(dex2jar0.isEnabled() ? 1 : 0);
    Object[] params = event.getParams();
    InstallmentComponent component = (InstallmentComponent) params[0];
    View view = (View) params[1];
    // This event carries a third parameter, the InstallmentViewHolder, and the picker is shown
    // against its lowerLayout rather than the clicked view. A sender that omits it causes
    // ArrayIndexOutOfBoundsException.
    InstallmentViewHolder holder = (InstallmentViewHolder) params[2];
    InstallmentPickerView picker = new InstallmentPickerView(view.getContext());
    picker.show(holder.lowerLayout, component);
  }
}
