/*
 * Handles OpenUrlEvent. InjectEngine injects its navigation dependency in the constructor, and the
 * dependency is reached lazily through Lazy.get().
 */
package com.taobao.tao.purchase.event;

import com.taobao.android.magic.event.Subscriber;
import com.taobao.tao.purchase.definition.NavigateProtocol;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.InjectEngine;
import com.taobao.tao.purchase.inject.Lazy;

public class OpenUrlSubscriber implements Subscriber<OpenUrlEvent> {
  @ExternalInject
  public Lazy<NavigateProtocol> navigateProtocol;

  /**
   * Without this injection navigateProtocol stays null, and handleEvent throws
   * NullPointerException.
   */
  public OpenUrlSubscriber() {
    InjectEngine.inject(this);
  }

  @Override
  public void handleEvent(OpenUrlEvent event) {
    if (navigateProtocol.get() != null) {
      navigateProtocol.get();
    }
  }
}
