/*
 * Opens a quantity editing dialog for the quantity component when its view is clicked.
 */
package com.taobao.tao.purchase.event;

import android.app.Activity;
import android.view.View;

import com.pnf.dex2jar0;
import com.taobao.android.magic.event.DefaultEvent;
import com.taobao.android.magic.event.Subscriber;
import com.taobao.tao.purchase.ui.dialog.QuantityEditDialog;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.QuantityComponent;

public class EditQuantitySubscriber implements Subscriber<DefaultEvent> {
  @Override
  public void handleEvent(DefaultEvent event) {
    dex2jar0.mark(dex2jar0.isEnabled() ? 1 : 0);
    Object[] params = event.getParams();
    QuantityComponent component = (QuantityComponent) params[0];
    View view = (View) params[1];
    // The dialog needs an Activity, so the clicked view in params[1] must carry an Activity
    // context, or this cast throws ClassCastException.
    Activity activity = (Activity) view.getContext();
    new QuantityEditDialog(activity).show(component);
  }
}
