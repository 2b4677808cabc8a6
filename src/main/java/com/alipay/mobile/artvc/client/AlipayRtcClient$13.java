/*
 * Runnable holding a client reference; its run does nothing when executed.
 */
package com.alipay.mobile.artvc.client;

class AlipayRtcClient$13 implements Runnable {
    final AlipayRtcClient this$0;

    AlipayRtcClient$13(AlipayRtcClient client) {
        this.this$0 = client;
    }

    public void run() {
    }
}
