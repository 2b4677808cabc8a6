/*
 * Sends every PeerConnectionHandler error or event, with its code, message and extra Bundle, to
 * the client's notifyError or notifyEvent.
 */
package com.alipay.mobile.artvc.client;

import android.os.Bundle;

class AlipayRtcClient$4$5 implements PeerConnectionHandler.EventNotifier {
   final AlipayRtcClient$4 this$1;

   AlipayRtcClient$4$5(AlipayRtcClient$4 outer) {
      this.this$1 = outer;
   }

   public void onError(int code, String message, Bundle extra) {
      this.this$1.this$0.notifyError(code, message, extra);
   }

   public void onEvent(int code, String message, Bundle extra) {
      this.this$1.this$0.notifyEvent(code, message, extra);
   }
}
