/*
 * Runnable that publishes with whatever autoPublishConfig the client holds at the moment it runs.
 */
package com.alipay.mobile.artvc.client;

class AlipayRtcClient$4$3 implements Runnable {
   final AlipayRtcClient$4 this$1;

   AlipayRtcClient$4$3(AlipayRtcClient$4 outer) {
      this.this$1 = outer;
   }

   public void run() {
      this.this$1.this$0.publish(this.this$1.this$0.autoPublishConfig);
   }
}
