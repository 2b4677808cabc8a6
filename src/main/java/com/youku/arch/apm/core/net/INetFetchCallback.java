/*
 * Receives the outcome of an ApmNetFetcher request: the response bean, or the error.
 */
package com.youku.arch.apm.core.net;

public interface INetFetchCallback {

    void onResponse(NetFetchDataResponseBean response);

    void onError(Throwable error);
}
