/*
 * Forwards peer-connection errors and events unchanged to the client's notifyError and
 * notifyEvent, so a PeerConnectionHandler reports through one client path.
 */
package com.alipay.mobile.artvc.client;

import android.os.Bundle;

class AlipayRtcClient$17 implements PeerConnectionHandler.EventNotifier {
   final AlipayRtcClient this$0;

   AlipayRtcClient$17(AlipayRtcClient client) {
      this.this$0 = client;
   }

   public void onError(int code, String message, Bundle extra) {
      this.this$0.notifyError(code, message, extra);
   }

   public void onEvent(int code, String message, Bundle extra) {
      this.this$0.notifyEvent(code, message, extra);
   }
}
