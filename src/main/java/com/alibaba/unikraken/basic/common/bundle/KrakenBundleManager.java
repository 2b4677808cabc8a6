/*
 * Module that, once bound to a host and messenger, opens a method channel with a fixed name and
 * sets a BundleMethodCallHandler on it; setup and destroy do nothing.
 */
package com.alibaba.unikraken.basic.common.bundle;

import androidx.annotation.Nullable;

import com.alibaba.unikraken.api.extension.AbsKrakenModule;
import com.alibaba.unikraken.api.inter.IKrakenHost;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

public class KrakenBundleManager extends AbsKrakenModule {

    private BundleMethodCallHandler bundleHandler = new BundleMethodCallHandler();
    private IKrakenHost host2;

    /**
     * Returns false and changes nothing if either argument is null. Otherwise it keeps the host
     * and opens a new channel on every call, and all of those channels share the one handler
     * created with this object.
     */
    public boolean bindEngine(@Nullable IKrakenHost host, @Nullable BinaryMessenger messenger) {
        if (messenger == null || host == null) {
            return false;
        }
        this.host2 = host;
        MethodChannel bundleChannel = new MethodChannel(messenger,
                "com.youku.kraken/bundle");
        bundleChannel.setMethodCallHandler(bundleHandler);
        return true;
    }


    @Override
    protected void setup() {

    }

    @Override
    protected void destroy() {

    }
}
