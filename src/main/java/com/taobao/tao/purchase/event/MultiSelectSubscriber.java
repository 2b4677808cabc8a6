/*
 * Opens a multi-select dialog for the component in params[0]. The dialog is built on the Activity
 * that hosts the clicked view in params[1], and it receives the component when shown.
 */
package com.taobao.tao.purchase.event;

import android.app.Activity;
import android.view.View;

import com.pnf.dex2jar0;
import com.taobao.android.magic.event.DefaultEvent;
import com.taobao.android.magic.event.Subscriber;
import com.taobao.tao.purchase.ui.dialog.MultiSelectDialog;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.MultiSelectComponent;

public class MultiSelectSubscriber implements Subscriber<DefaultEvent> {
  @Override
  public void handleEvent(DefaultEvent event) {
    dex2jar0.mark(dex2jar0.isEnabled() ? 1 : 0);
    Object[] params = event.getParams();
    MultiSelectComponent component = (MultiSelectComponent) params[0];
    View view = (View) params[1];
    Activity activity = (Activity) view.getContext();
    new MultiSelectDialog(activity).show(component);
  }
}
