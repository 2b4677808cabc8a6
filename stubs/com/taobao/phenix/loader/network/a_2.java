// Stand-in for the image pipeline's default HTTP loader (com.taobao.phenix.loader.network): the stand-in pipeline fetches through the served image library, so this loader only reports that it does not fetch.
package com.taobao.phenix.loader.network;

import java.util.Map;

public class a_2 implements HttpLoader {
    private int connectTimeout;
    private int readTimeout;

    @Override
    public void connectTimeout(int millis) {
        this.connectTimeout = millis;
    }

    @Override
    public void readTimeout(int millis) {
        this.readTimeout = millis;
    }

    @Override
    public void load(String url, Map<String, String> extras, FinishCallback callback) {
        if (callback != null) {
            callback.onError(new UnsupportedOperationException("no direct network loader"));
        }
    }
}
