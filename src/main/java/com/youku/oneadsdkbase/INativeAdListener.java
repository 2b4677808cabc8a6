/*
 * Receives a load result: the loaded ads, or an error code and message.
 */
package com.youku.oneadsdkbase;

import java.util.List;

public interface INativeAdListener {
    void onNativeAdLoad(List<INativeAd> adList);

    void onError(int code, String message);
}
