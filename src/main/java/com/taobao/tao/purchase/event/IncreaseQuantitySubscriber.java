/*
 * Calls increase on a quantity component only while its quantity is below getMax.
 */
package com.taobao.tao.purchase.event;

import com.pnf.dex2jar0;
import com.taobao.android.magic.event.DefaultEvent;
import com.taobao.android.magic.event.Subscriber;
import com.taobao.tao.purchase.utils.PurchaseUtils;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.QuantityComponent;

public class IncreaseQuantitySubscriber implements Subscriber<DefaultEvent> {
  @Override
  public void handleEvent(DefaultEvent event) {
    dex2jar0.mark(dex2jar0.isEnabled() ? 1 : 0);
    QuantityComponent component = (QuantityComponent) event.getParams()[0];
    // With a max of 5, quantity 4 is increased. Quantity 5 instead shows a fixed toast about the
    // purchase limit and keeps its value.
    if (component.getQuantity() < component.getMax()) {
      component.increase();
    } else {
      PurchaseUtils.showToast("您设置的购买数量超过可购上限，按购买上限数重新下单!");
    }
  }
}
