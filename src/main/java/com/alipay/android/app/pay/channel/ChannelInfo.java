package com.alipay.android.app.pay.channel;

/**
 * The channel that the cashier runs in: its app id and package name (AliChannelInfo).
 */
public interface ChannelInfo {

    String getAppId();

    String getPackageName();
}
