/*
 * Two callbacks that each report a request delay in int milliseconds.
 */
package com.youku.uplayer;

public interface OnHttp302DelayListener {
    // 视频源302请求时间
    void onVideo302Delay(int ms);
    // 广告源302请求的时候
    void onAd302Delay(int ms);
}
