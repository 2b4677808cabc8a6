package com.alipay.mobile.nebula.provider;

/**
 * The distribution channel of the app, set by the app under this interface's name.
 */
public interface H5ChannelProvider {
    String getChannelId();
}
