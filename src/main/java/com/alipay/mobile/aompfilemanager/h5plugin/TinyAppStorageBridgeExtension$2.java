/*
 * Closes the outer extension's helper on the calling thread when it exists and its isHelperInUse
 * flag is clear. Unlike the $1/$1$1 pair, it does not hop to another executor.
 */
package com.alipay.mobile.aompfilemanager.h5plugin;

import com.alibaba.ariver.kernel.common.utils.RVLogger;

class TinyAppStorageBridgeExtension$2 implements Runnable {
    final /* synthetic */ TinyAppStorageBridgeExtension this$0;

    TinyAppStorageBridgeExtension$2(TinyAppStorageBridgeExtension this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void run() {
        if (this.this$0.helper != null && !this.this$0.helper.isHelperInUse) {
            this.this$0.helper.close();
            RVLogger.d("TinyAppStorageBridgeExtension", "tinyapp did close enableDelayCLoseDB = false");
        }
    }
}
