/*
 * Declares a single query: whether the current network is Wi-Fi.
 */
package com.taobao.movie.android.videocache.network;

public interface NetWorkStatusProvider {

    boolean isWifi();
}
