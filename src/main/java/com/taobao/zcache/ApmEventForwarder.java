/*
 * Relays event codes to an IZCacheClientListener: code 2 calls clientActived, code 50 calls
 * clientDeactived, and any other code is ignored.
 */
package com.taobao.zcache;

import com.taobao.application.common.Apm;

class ApmEventForwarder implements Apm.OnApmEventListener {
  final IZCacheClientListener listener;
  ApmEventForwarder(ZCacheClientServiceImpl impl, IZCacheClientListener l) {
    listener = l;
  }
  @Override
  public void onEvent(int event) {
    switch (event) {
      case 2:
        listener.clientActived();
        break;
      case 50:
        listener.clientDeactived();
        break;
    }
  }
}
