/*
 * Repeating session heartbeat. Each run sends a HeartbeatReqInfo carrying currentSessionId through
 * signalSender, then reposts itself on the client's handler.
 */
package com.alipay.mobile.artvc.client;

import com.alipay.mobile.artvc.params.HeartbeatReqInfo;

class AlipayRtcClient$5 implements Runnable {
   final AlipayRtcClient this$0;

   AlipayRtcClient$5(AlipayRtcClient client) {
      this.this$0 = client;
   }

   public void run() {
      HeartbeatReqInfo info = new HeartbeatReqInfo();
      info.sessionId = this.this$0.currentSessionId;
      this.this$0.signalSender.heartbeat(info);
      // Reposting keeps the loop going until the task is removed from the handler.
      // heartbeatInterval is passed as the delay in milliseconds.
      this.this$0.handler.postDelayed(this, this.this$0.heartbeatInterval);
   }
}
