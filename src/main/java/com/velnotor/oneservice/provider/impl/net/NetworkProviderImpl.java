/*
 * Supplies network hooks that change nothing: getErrorMsg always returns the given default
 * message, and signParams returns the same map it was given with no signing added.
 */
package com.velnotor.oneservice.provider.impl.net;

import androidx.annotation.Keep;

import com.velnotor.oneservice.net.NetworkProvider;

import java.util.Map;

@Keep
public class NetworkProviderImpl implements NetworkProvider {

    @Override
    public String getErrorMsg(String errorCode, String defaultErrorMsg) {
        return defaultErrorMsg;
    }

    @Override
    public Map<String, String> signParams(String api, Map<String, String> originalParams) {
        return originalParams;
    }
}
