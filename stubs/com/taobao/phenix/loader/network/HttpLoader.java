// Stand-in for the image pipeline's HTTP loader (com.taobao.phenix.loader.network).
package com.taobao.phenix.loader.network;

import java.util.Map;

public interface HttpLoader {
    void connectTimeout(int millis);

    void readTimeout(int millis);

    void load(String url, Map<String, String> extras, FinishCallback callback);

    interface FinishCallback {
        void onFinished(byte[] data);

        void onError(Exception e);
    }
}
