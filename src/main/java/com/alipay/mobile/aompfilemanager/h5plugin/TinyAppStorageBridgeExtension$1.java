/*
 * Moves the delayed close onto the IO executor: run only submits
 * TinyAppStorageBridgeExtension$1$1, so the thread running this Runnable never touches the helper
 * itself.
 */
package com.alipay.mobile.aompfilemanager.h5plugin;

import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;

class TinyAppStorageBridgeExtension$1 implements Runnable {
    final /* synthetic */ TinyAppStorageBridgeExtension this$0;

    TinyAppStorageBridgeExtension$1(TinyAppStorageBridgeExtension this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void run() {
        ExecutorUtils.execute(ExecutorType.IO, new TinyAppStorageBridgeExtension$1$1(this));
    }
}
