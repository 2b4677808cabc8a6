/*
 * Closes the outer extension's helper on the IO executor, doing nothing when the helper is null or
 * its isHelperInUse flag is set, and logs delayTime. It is the task that
 * TinyAppStorageBridgeExtension$1 submits.
 */
package com.alipay.mobile.aompfilemanager.h5plugin;

import com.alibaba.ariver.kernel.common.utils.RVLogger;

class TinyAppStorageBridgeExtension$1$1 implements Runnable {
    final /* synthetic */ TinyAppStorageBridgeExtension$1 this$1;

    TinyAppStorageBridgeExtension$1$1(TinyAppStorageBridgeExtension$1 tinyAppStorageBridgeExtension$1) {
        this.this$1 = tinyAppStorageBridgeExtension$1;
    }

    @Override
    public void run() {
        if (this.this$1.this$0.helper != null && !this.this$1.this$0.helper.isHelperInUse) {
            this.this$1.this$0.helper.close();
            RVLogger.d("TinyAppStorageBridgeExtension", "delay tinyapp did close enableDelayCLoseDB = true\uff0cdelayTime = " + this.this$1.this$0.delayTime);
        }
    }
}
