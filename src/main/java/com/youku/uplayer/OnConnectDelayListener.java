/*
 * Two callbacks, each receiving one delay as an int count of milliseconds.
 */
package com.youku.uplayer;

public interface OnConnectDelayListener {
    // 视频源连接时间
    void onVideoConnectDelay(int ms);
    // 广告源连接的时候
    void onAdConnectDelay(int ms);
}
