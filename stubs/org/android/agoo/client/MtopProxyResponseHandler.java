// Stand-in for the push SDK (agoo; no package registry serves it): registers nothing, holds settings only in memory, sends no request and delivers no message.
package org.android.agoo.client;

public interface MtopProxyResponseHandler {
    void onSuccess(String result);

    void onFailure(String errCode, String errMsg);
}
