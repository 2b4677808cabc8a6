/*
 * Flips an installment component's checked flag, then asks the page's view builder to adjust the
 * order. When the adjustment calls back, a warning toast appears if the component is now invalid.
 */
package com.taobao.tao.purchase.event;

import android.text.TextUtils;
import android.view.View;

import com.pnf.dex2jar0;
import com.taobao.android.magic.event.DefaultEvent;
import com.taobao.android.magic.event.Subscriber;
import com.taobao.tao.purchase.PurchaseCoreActivity;
import com.taobao.tao.purchase.utils.AdjustOrderCallback;
import com.taobao.tao.purchase.utils.PurchaseUtils;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentComponent;

public class CheckInstallmentSubscriber implements Subscriber<DefaultEvent> {
  @Override
  public void handleEvent(DefaultEvent event) {
    dex2jar0.mark(dex2jar0.isEnabled() ? 1 : 0);
    Object[] params = event.getParams();
    final InstallmentComponent component = (InstallmentComponent) params[0];
    final View view = (View) params[1];
    // The flag is flipped before adjustOrder so the adjustment sees the new choice.
    component.setChecked(!component.isChecked());
    PurchaseCoreActivity activity = (PurchaseCoreActivity) view.getContext();
    activity.viewBuilder.adjustOrder(new AdjustOrderCallback() {
      @Override
      public void onAdjustOrder() {
        dex2jar0.mark(dex2jar0.isEnabled() ? 1 : 0);
        String message = component.getWarning();
        // No toast is shown when the component is valid, or when its warning text is null or
        // empty.
        if (!component.isValid() && !TextUtils.isEmpty(message)) {
          PurchaseUtils.showToast(message);
        }
      }
    });
  }
}
