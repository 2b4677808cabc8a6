// Stand-in for the CDN package SDK (ccdn): not in this build; it serves no package, so callers
// take their own download path.
package com.alipay.mobile.network.ccdn.api;

public final class CCDN {
    private CCDN() {
    }

    public static CCDNContext createContext() {
        return new CCDNContext();
    }
}
