package com.youku.arch.apm.core.net;

/**
 * Sends APM's server requests (the device score) through the app's network.
 */
public interface ApmNetFetcher {

    void request(NetFetchDataRequestBean request, INetFetchCallback callback);
}
