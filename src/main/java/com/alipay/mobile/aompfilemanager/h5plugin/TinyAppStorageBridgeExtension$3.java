/*
 * Closes every AntKV store cached in the outer antKVMap, then the internal store if there is one,
 * and logs once at the end.
 */
package com.alipay.mobile.aompfilemanager.h5plugin;

import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alipay.mobile.antkv.AntKV;

class TinyAppStorageBridgeExtension$3 implements Runnable {
    final /* synthetic */ TinyAppStorageBridgeExtension this$0;

    TinyAppStorageBridgeExtension$3(TinyAppStorageBridgeExtension this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void run() {
        for (String md5 : this.this$0.antKVMap.keySet()) {
            ((AntKV) this.this$0.antKVMap.get(md5)).close();
        }
        // internalAntKV is checked for null here, while the map entries are closed without a null
        // check.
        if (this.this$0.internalAntKV != null) {
            this.this$0.internalAntKV.close();
        }
        RVLogger.d("TinyAppStorageBridgeExtension", "AntKV closed");
    }
}
