package com.taobao.taolive.sdk.core.impl;

import com.taobao.taolive.sdk.core.interfaces.ILiveDataProvider;

/**
 * Stand-in for the live SDK's default show data source (the SDK's own server request, not shipped): it has no
 * server, so every request fails at once.
 */
public class TBLiveDataProvider implements ILiveDataProvider {
    @Override
    public void getVideoInfo(String feedId, String userId, IGetVideoInfoListener listener) {
        if (listener != null) {
            listener.onGetVideoInfoFail("no live data source");
        }
    }

    @Override
    public void destroy() {
    }
}
