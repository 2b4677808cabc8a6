/*
 * Toggles a cascade component's checked state when its view is clicked, then refreshes the
 * purchase page.
 */
package com.taobao.tao.purchase.event;

import android.view.View;

import com.pnf.dex2jar0;
import com.taobao.android.magic.event.DefaultEvent;
import com.taobao.android.magic.event.Subscriber;
import com.taobao.tao.purchase.PurchaseCoreActivity;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.CascadeComponent;

public class CheckCascadeSubscriber implements Subscriber<DefaultEvent> {
  @Override
  public void handleEvent(DefaultEvent event) {
    dex2jar0.mark(dex2jar0.isEnabled() ? 1 : 0);
    Object[] params = event.getParams();
    // params holds the component at index 0 and the clicked View at index 1. The view's context
    // must be a PurchaseCoreActivity, or the cast below throws.
    CascadeComponent component = (CascadeComponent) params[0];
    View view = (View) params[1];
    PurchaseCoreActivity activity = (PurchaseCoreActivity) view.getContext();
    if (!component.isChecked()) {
      component.check();
    } else {
      component.uncheck();
    }
    // The refresh runs after the toggle so the rebuilt views read the new checked state.
    activity.viewBuilder.refresh(true);
  }
}
