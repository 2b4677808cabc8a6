/*
 * Bridges WindVane UC web view client callbacks to a PHA IWebViewClient delegate, converting
 * between UC request and response types and PHA ones. Page lifecycle callbacks run the base class
 * first and then notify the delegate, passing the stored PHA IWebView. For decisions such as key
 * events, URL loading and request interception, the delegate is asked first and the base class is
 * used only when it declines. toWebResourceRequest wraps a UC request for the delegate, while
 * responses are rebuilt field by field in each direction. SSL errors proceed only for a devtools
 * websocket prefix when CommonUtils.q() is true. Every callback first yields to the $surgeonFlag
 * hook when it supports that callback's id.
 */
package com.alibaba.pictures.pha.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.taobao.windvane.extra.uc.WVUCWebViewClient;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.pha.core.ui.view.IWebResourceRequest;
import com.taobao.pha.core.ui.view.IWebResourceResponse;
import com.taobao.pha.core.ui.view.IWebView;
import com.taobao.pha.core.ui.view.IWebViewClient;
import com.taobao.pha.core.utils.CommonUtils;
import com.uc.webview.export.SslErrorHandler;
import com.uc.webview.export.WebResourceRequest;
import com.uc.webview.export.WebResourceResponse;
import com.uc.webview.export.WebView;

import java.util.Map;
import java.util.TreeMap;

public class MoviePHAWebViewClient extends WVUCWebViewClient {
    private static transient ISurgeon $surgeonFlag;

    public MoviePHAWebViewClient(@NonNull Context context, @NonNull IWebViewClient delegate, @NonNull IWebView webView) {
        // The context goes only to the WindVane base class.
        super(context);
        this.delegate = delegate;
        this.webView = webView;
    }

    @NonNull
    private final IWebViewClient delegate;
    @NonNull
    private final IWebView webView;

    /**
     * The wrapper copies nothing: each getter reads the UC request when called. The anonymous
     * class has its own hook field, separate from the outer one.
     */
    private static IWebResourceRequest toWebResourceRequest(@NonNull final WebResourceRequest request) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (IWebResourceRequest) surgeon.surgeon$dispatch("1", new Object[]{request});
        }
        return new IWebResourceRequest() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public Uri getUrl() {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "1")) {
                    return (Uri) surgeon1.surgeon$dispatch("1", new Object[]{this});
                }
                return request.getUrl();
            }

            @Override
            public boolean isForMainFrame() {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "2")) {
                    return (Boolean) surgeon1.surgeon$dispatch("2", new Object[]{this});
                }
                return request.isForMainFrame();
            }

            @Override
            public boolean isRedirect() {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "3")) {
                    return (Boolean) surgeon1.surgeon$dispatch("3", new Object[]{this});
                }
                return request.isRedirect();
            }

            @Override
            public boolean hasGesture() {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "4")) {
                    return (Boolean) surgeon1.surgeon$dispatch("4", new Object[]{this});
                }
                return request.hasGesture();
            }

            @Override
            public String getMethod() {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "5")) {
                    return (String) surgeon1.surgeon$dispatch("5", new Object[]{this});
                }
                return request.getMethod();
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "6")) {
                    return (Map) surgeon1.surgeon$dispatch("6", new Object[]{this});
                }
                return request.getRequestHeaders();
            }
        };
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, view, url});
            return;
        }
        super.onLoadResource(view, url);

        // Base handling runs before the delegate, as in the other lifecycle callbacks.
        delegate.onLoadResource(webView, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, view, url});
            return;
        }
        super.onPageFinished(view, url);

        delegate.onPageFinished(webView, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, view, url, favicon});
            return;
        }
        super.onPageStarted(view, url, favicon);

        delegate.onPageStarted(webView, url, favicon);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, view, request, errorResponse});
            return;
        }
        // The base class handles the error first. The delegate then receives a PHA response built
        // from the mime type, encoding, status code, reason, headers and body of the UC error
        // response, unless hook id "3" supplies the converted response.
        super.onReceivedHttpError(view, request, errorResponse);

        IWebResourceRequest convertedRequest = toWebResourceRequest(request);
        ISurgeon surgeon1 = $surgeonFlag;
        delegate.onReceivedHttpError(
                webView,
                convertedRequest,
                InstrumentAPI.support(surgeon1, "3")
                ? (IWebResourceResponse) surgeon1.surgeon$dispatch("3", new Object[]{errorResponse})
                : new com.taobao.pha.core.ui.view.WebResourceResponse(
                        errorResponse.getMimeType(),
                        errorResponse.getEncoding(),
                        errorResponse.getStatusCode(),
                        errorResponse.getReasonPhrase(),
                        errorResponse.getResponseHeaders(),
                        errorResponse.getData()
                ));
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, view, handler, error});
            return;
        }

        // Defaults to false, so any SSL error not matched below goes to the base handler.
        boolean canProceed = false;
        if (CommonUtils.q()) {
            // Both conditions must hold: q() returns true and the failing URL is a wss URL
            // beginning with the devtools prefix.
            if (error != null && error.getUrl() != null && error.getUrl().startsWith("wss://appdevtools.example")) {
                //only handle for pha-devtools
                canProceed = true;
            }
        }
        // A null handler cannot proceed, so that case also falls back to the base handler.
        if (canProceed && handler != null) {
            handler.proceed();
        } else {
            super.onReceivedSslError(view, handler, error);
        }

        // The delegate is notified in every case, whether or not the load proceeded, and receives
        // no error details.
        delegate.onReceivedSslError(webView);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (WebResourceResponse) surgeon.surgeon$dispatch("9", new Object[]{this, view, url});
        }
        // The URL-only overload becomes a GET request with an empty header map and is routed
        // through the request overload, so the delegate sees one interception path.
        return shouldInterceptRequest(view, new WebResourceRequest("GET", url, new TreeMap<String, String>()));
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (WebResourceResponse) surgeon.surgeon$dispatch("8", new Object[]{this, view, request});
        }
        // The delegate's response wins when non-null. The UC response is built from its mime type,
        // encoding and data, with headers set afterwards, unless hook id "2" supplies it.
        IWebResourceResponse response = delegate.shouldInterceptRequest(webView, toWebResourceRequest(request));
        if (response != null) {
            ISurgeon surgeon1 = $surgeonFlag;
            WebResourceResponse r;
            if (InstrumentAPI.support(surgeon1, "2")) {
                r = (WebResourceResponse) surgeon1.surgeon$dispatch("2", new Object[]{response});
            } else {
                r = new WebResourceResponse(response.getMimeType(), response.getEncoding(), response.getData());
                r.setResponseHeaders(response.getResponseHeaders());
            }
            return r;
        }

        // A null from the delegate means no interception, and the base class decides.
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            return (Boolean) surgeon.surgeon$dispatch("12", new Object[]{this, view, event});
        }
        // The delegate can consume the key event; otherwise the base class decides.
        if (delegate.shouldOverrideKeyEvent(webView, event)) {
            return true;
        }

        return super.shouldOverrideKeyEvent(view, event);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Boolean) surgeon.surgeon$dispatch("4", new Object[]{this, view, url});
        }
        // The delegate can claim the navigation; otherwise the base class decides whether to
        // override it.
        if (delegate.shouldOverrideUrlLoading(webView, url)) {
            return true;
        }

        return super.shouldOverrideUrlLoading(view, url);
    }
}
