/*
 * Records a bridge component on the purchase page's view builder when its view is clicked.
 * InjectEngine fills the navigation dependency in the constructor, wrapped in Lazy, and get()
 * resolves it on use.
 */
package com.taobao.tao.purchase.event;

import android.view.View;

import com.pnf.dex2jar0;
import com.taobao.android.magic.event.DefaultEvent;
import com.taobao.android.magic.event.Subscriber;
import com.taobao.tao.purchase.PurchaseCoreActivity;
import com.taobao.tao.purchase.definition.NavigateProtocol;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.InjectEngine;
import com.taobao.tao.purchase.inject.Lazy;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.BridgeComponent;

public class EstablishBridgeSubscriber implements Subscriber<DefaultEvent> {
  @ExternalInject
  public Lazy<NavigateProtocol> navigateProtocol;

  /**
   * Injection runs here so navigateProtocol is set before the first event. Without it the field
   * stays null, and the URL check in handleEvent throws NullPointerException once a component has
   * a URL.
   */
  public EstablishBridgeSubscriber() {
    InjectEngine.inject(this);
  }

  @Override
  public void handleEvent(DefaultEvent event) {
    dex2jar0.mark(dex2jar0.isEnabled() ? 1 : 0);
    Object[] params = event.getParams();
    BridgeComponent component = (BridgeComponent) params[0];
    View view = (View) params[1];
    PurchaseCoreActivity activity = (PurchaseCoreActivity) view.getContext();
    // setBridge runs for every bridge event, whether or not the component has a URL.
    activity.viewBuilder.setBridge(component);
    if (component.getUrl() != null && navigateProtocol.get() != null) {
      navigateProtocol.get();
    }
  }
}
