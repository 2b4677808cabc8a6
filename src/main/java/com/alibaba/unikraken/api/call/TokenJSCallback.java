/*
 * Wraps a JSCallback so CallTokenManager can track it by a token id: register() obtains the id,
 * and both invoke paths first mark the wrapper invalid and unregister it, then pass the result to
 * the wrapped callback. Exceptions from either step are printed and swallowed.
 */
package com.alibaba.unikraken.api.call;

import android.text.TextUtils;

import com.alibaba.unikraken.api.inter.JSCallToken;
import com.alibaba.unikraken.api.inter.JSCallback;

public class TokenJSCallback implements JSCallToken, JSCallback {
    private String tokenId;
    private JSCallback callback;
    private boolean valid;

    TokenJSCallback(JSCallback jsCallback) {
        this.callback = jsCallback;
        valid = true;
    }

    @Override
    public String getTokenId() {
        return tokenId;
    }


    public TokenJSCallback register() {
        // tokenId stays null until this runs, so hasToken() is false before registration.
        tokenId = CallTokenManager.getInstance().register(this);
        return this;
    }

    @Override
    public void invoke(Object result) {
        try {
            // Unregistering happens before delivery, and a failure here is caught so the callback
            // still runs.
            unregister();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        try {
            callback.invoke(result);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void invokeAndKeepAlive(Object result) {
        try {
            // The keep-alive path also unregisters the token and clears valid before forwarding.
            unregister();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        try {
            callback.invokeAndKeepAlive(result);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }


    protected boolean hasToken() {
        // A null or an empty id both count as having no token.
        return !TextUtils.isEmpty(tokenId);
    }

    private boolean unregister() {
        this.valid = false;
        return CallTokenManager.getInstance().unregister(this);
    }
}
