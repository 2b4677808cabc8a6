/*
 * Supplies the Alipay channel's identifiers: each getter makes a trace call and then returns a
 * constant string, so the results never change between calls.
 */
package com.alipay.android.app.pay.channel;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

/**
 * 支付宝渠道信息
 */
public class AliChannelInfo implements ChannelInfo {
    @Override
    public String getAppId() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        return "YOUR_APP_ID";
    }

    @Override
    public String getPackageName() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        return "com.alipay.taobaopay";
    }
}
