/*
 * Lowers the quantity of the component in the event's first parameter by calling decrease. Unlike
 * the increase handler, it checks no bound here.
 */
package com.taobao.tao.purchase.event;

import com.pnf.dex2jar0;
import com.taobao.android.magic.event.DefaultEvent;
import com.taobao.android.magic.event.Subscriber;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.QuantityComponent;

public class DecreaseQuantitySubscriber implements Subscriber<DefaultEvent> {
  @Override
  public void handleEvent(DefaultEvent event) {
    dex2jar0.mark(dex2jar0.isEnabled() ? 1 : 0);
    QuantityComponent component = (QuantityComponent) event.getParams()[0];
    component.decrease();
  }
}
