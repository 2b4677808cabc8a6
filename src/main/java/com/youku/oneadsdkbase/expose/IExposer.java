/*
 * Contract to report an exposure URL under an SDK tag, answering through the callback.
 */
package com.youku.oneadsdkbase.expose;

public interface IExposer {

    String SDK_DEFAULT = "0";
    String SDK_MMA = "1";

    void onExpose(String exposeSdk, String url, ExposeCallback callback);

}
