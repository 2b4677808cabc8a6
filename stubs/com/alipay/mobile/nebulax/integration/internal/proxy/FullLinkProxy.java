// Stand-in for the mini-app container (Nebula-X integration): the full-link trace (none is registered here).
package com.alipay.mobile.nebulax.integration.internal.proxy;

import android.os.Parcelable;

public interface FullLinkProxy {
    Parcelable getSnapshotData();

    void cancelSessionIdTimeout(String sessionId, Object callback);
}
