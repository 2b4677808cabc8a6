// Stand-in for the CDN package SDK (ccdn): not in this build; it serves no package, so callers
// take their own download path.
package com.alipay.mobile.network.ccdn.api;

public interface PackageService {
    boolean isEnabled(TinyAppInfo info);

    boolean isAvailable(TinyAppInfo info);

    void prefetch(TinyAppInfo info);
}
