package com.youku.insightvision.sdk.openadsdk;

/**
 * Request mode for an ad load: preload ahead of use, or a normal load.
 */
public enum AdLoadType {
    PRELOAD,//预加载
    LOAD//普通加载
}
