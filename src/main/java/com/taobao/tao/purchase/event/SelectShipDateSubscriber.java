/*
 * Shows a ship date picker popup for a delivery method component, built on the clicked view's
 * context and shown against that view.
 */
package com.taobao.tao.purchase.event;

import android.view.View;

import com.pnf.dex2jar0;
import com.taobao.android.magic.event.DefaultEvent;
import com.taobao.android.magic.event.Subscriber;
import com.taobao.tao.purchase.ui.popup.ShipDatePickerView;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.DeliveryMethodComponent;

public class SelectShipDateSubscriber implements Subscriber<DefaultEvent> {
  @Override
  public void handleEvent(DefaultEvent event) {
    dex2jar0.mark(dex2jar0.isEnabled() ? 1 : 0);
    Object[] params = event.getParams();
    // It takes the same DeliveryMethodComponent type as the delivery method dialog, but opens a
    // date picker instead of an option list.
    DeliveryMethodComponent component = (DeliveryMethodComponent) params[0];
    View view = (View) params[1];
    ShipDatePickerView picker = new ShipDatePickerView(view.getContext());
    picker.show(view, component);
  }
}
