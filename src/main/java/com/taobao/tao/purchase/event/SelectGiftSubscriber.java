/*
 * Shows a gift picker popup for an activity component. The popup is created on the clicked view's
 * context and shown against that view.
 */
package com.taobao.tao.purchase.event;

import android.view.View;

import com.pnf.dex2jar0;
import com.taobao.android.magic.event.DefaultEvent;
import com.taobao.android.magic.event.Subscriber;
import com.taobao.tao.purchase.ui.popup.GiftPickerView;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ActivityComponent;

public class SelectGiftSubscriber implements Subscriber<DefaultEvent> {
  @Override
  public void handleEvent(DefaultEvent event) {
    dex2jar0.mark(dex2jar0.isEnabled() ? 1 : 0);
    Object[] params = event.getParams();
    // ActivityComponent is a trade component type here, not an Android Activity.
    ActivityComponent component = (ActivityComponent) params[0];
    View view = (View) params[1];
    GiftPickerView picker = new GiftPickerView(view.getContext());
    picker.show(view, component);
  }
}
