/*
 * Lazy getter registered under TradePayExtLogProxy in AriverManifest.getProxies; the log proxy is
 * constructed only when get() is invoked.
 */
package com.alibaba.ariver;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.pay.TradePayExtLogProxy;
import com.alipay.mobile.nebulax.inside.impl.InsideTradePayExtLogProxyImpl;

final class AriverManifest$5 implements RVProxy.LazyGetter {
    AriverManifest$5(AriverManifest ariverManifest) {
        this.manifest = ariverManifest;
    }

    final AriverManifest manifest;

    @Override
    public final Object get() {
        return createTradePayExtLogProxy();
    }

    /**
     * Creates a separate InsideTradePayExtLogProxyImpl on every call.
     */
    private static TradePayExtLogProxy createTradePayExtLogProxy() {
        return new InsideTradePayExtLogProxyImpl();
    }
}
