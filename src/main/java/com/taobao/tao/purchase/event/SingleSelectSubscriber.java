/*
 * Opens a single-choice dialog for any select component, and passes the chosen value straight to
 * the component's select method.
 */
package com.taobao.tao.purchase.event;

import android.app.Activity;
import android.view.View;

import com.pnf.dex2jar0;
import com.taobao.android.magic.event.DefaultEvent;
import com.taobao.android.magic.event.Subscriber;
import com.taobao.tao.purchase.ui.dialog.SingleSelectDialog;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectComponent;

@SuppressWarnings("unchecked")
public class SingleSelectSubscriber implements Subscriber<DefaultEvent> {
  @Override
  public void handleEvent(DefaultEvent event) {
    dex2jar0.mark(dex2jar0.isEnabled() ? 1 : 0);
    Object[] params = event.getParams();
    final SelectComponent component = (SelectComponent) params[0];
    View view = (View) params[1];
    Activity activity = (Activity) view.getContext();
    SingleSelectDialog dialog = new SingleSelectDialog(activity);
    dialog.setOnSelectListener(new SingleSelectDialog.OnSelectListener() {
      @Override
      public void onSelect(String selectedValue) {
        // Unlike the delivery handler, this does not check the value against the component's
        // options before calling select.
        component.select(selectedValue);
      }
    });
    dialog.show(component);
  }
}
