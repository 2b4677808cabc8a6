/*
 * Flips the checked state of the toggle component in the event's first parameter, so a second
 * event restores the original state. Nothing else is refreshed.
 */
package com.taobao.tao.purchase.event;

import com.pnf.dex2jar0;
import com.taobao.android.magic.event.DefaultEvent;
import com.taobao.android.magic.event.Subscriber;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.ToggleComponent;

public class CheckToggleSubscriber implements Subscriber<DefaultEvent> {
  @Override
  public void handleEvent(DefaultEvent event) {
    dex2jar0.mark(dex2jar0.isEnabled() ? 1 : 0);
    ToggleComponent component = (ToggleComponent) event.getParams()[0];
    component.setChecked(!component.isChecked());
  }
}
