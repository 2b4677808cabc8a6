/*
 * Flips the checked state of the terms component passed as the event's first parameter. No view
 * refresh is triggered here.
 */
package com.taobao.tao.purchase.event;

import com.pnf.dex2jar0;
import com.taobao.android.magic.event.DefaultEvent;
import com.taobao.android.magic.event.Subscriber;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.TermsComponent;

public class CheckTermsSubscriber implements Subscriber<DefaultEvent> {
  @Override
  public void handleEvent(DefaultEvent event) {
    dex2jar0.mark(dex2jar0.isEnabled() ? 1 : 0);
    TermsComponent component = (TermsComponent) event.getParams()[0];
    component.setChecked(!component.isChecked());
  }
}
