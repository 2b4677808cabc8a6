/*
 * Wraps a system resource request so that IWebViewClient callbacks get it through the
 * engine-independent interface; each getter returns the wrapped request's value as it is.
 */
package com.alipay.android.msp.ui.webview.sys;

import android.net.Uri;
import android.webkit.WebResourceRequest;

import com.alipay.android.msp.ui.webview.web.IWebResourceRequest;

import java.util.Map;

/**
 * {@link IWebResourceRequest} over the system {@link WebResourceRequest}.
 */
class SysWebResourceRequest implements IWebResourceRequest {

    /**
     * Unlike the SSL handler wrapper, this is never null-checked and every getter dereferences it,
     * so the constructor must be given a non-null request.
     */
    private final WebResourceRequest mRequest;

    SysWebResourceRequest(WebResourceRequest request) {
        mRequest = request;
    }

    @Override
    public Uri getUrl() {
        return mRequest.getUrl();
    }

    @Override
    public boolean isForMainFrame() {
        return mRequest.isForMainFrame();
    }

    @Override
    public boolean hasGesture() {
        return mRequest.hasGesture();
    }

    @Override
    public String getMethod() {
        return mRequest.getMethod();
    }

    @Override
    public Map<String, String> getRequestHeaders() {
        return mRequest.getRequestHeaders();
    }
}
