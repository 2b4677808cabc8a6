package com.alipay.mobile.h5container.service;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5CallBack;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5PageReadyListener;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.h5container.api.H5PluginManager;
import com.alipay.mobile.h5container.web.H5WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * The web container service (stand-in for the Nebula SDK's): one shared plugin manager and pages
 * on a plain WebView. A page reports its load to the plugins as the container's page events
 * (h5PageStarted, h5PageProgress {progress}, h5PageFinished, h5PageError, h5PageShouldLoadUrl
 * {url}) and hands every event to the registered plugins whose filter names its action:
 * interceptEvent first, then handleEvent. There is no JS bridge, so the bridge context answers no
 * call.
 */
public class H5Service {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final PluginManager pluginManager = new PluginManager();

    public H5PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Creates a page for the bundle's url ("url", or its short name "u") on the main thread, hands
     * it to the listener and then starts the load.
     */
    public void createPageAsync(final Activity activity, final H5Bundle bundle, final H5PageReadyListener listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                Page page = new Page(activity, bundle != null ? bundle.getParams() : new Bundle());
                if (listener != null) {
                    listener.getH5Page(page);
                }
                page.load();
            }
        });
    }

    /**
     * One plugin per class: registering a plugin replaces the one of its class, unregistering
     * removes the one of its class (callers pass a new instance of the same plugin).
     */
    private static class PluginManager implements H5PluginManager {
        private final List<H5Plugin> plugins = new ArrayList<>();
        private final List<H5EventFilter> filters = new ArrayList<>();

        @Override
        public synchronized boolean register(H5Plugin plugin) {
            if (plugin == null) {
                return false;
            }
            remove(plugin.getClass());
            H5EventFilter filter = new H5EventFilter();
            plugin.onPrepare(filter);
            plugins.add(plugin);
            filters.add(filter);
            return true;
        }

        @Override
        public synchronized boolean unregister(H5Plugin plugin) {
            return plugin != null && remove(plugin.getClass());
        }

        private boolean remove(Class<?> type) {
            for (int i = 0; i < plugins.size(); i++) {
                if (plugins.get(i).getClass() == type) {
                    H5Plugin old = plugins.remove(i);
                    filters.remove(i);
                    old.onRelease();
                    return true;
                }
            }
            return false;
        }

        boolean dispatch(H5Event event, H5BridgeContext context) {
            List<H5Plugin> targets = new ArrayList<>();
            synchronized (this) {
                for (int i = 0; i < plugins.size(); i++) {
                    if (filters.get(i).hasAction(event.getAction())) {
                        targets.add(plugins.get(i));
                    }
                }
            }
            for (H5Plugin plugin : targets) {
                if (plugin.interceptEvent(event, context)) {
                    return true;
                }
            }
            for (H5Plugin plugin : targets) {
                if (plugin.handleEvent(event, context)) {
                    return true;
                }
            }
            return false;
        }
    }

    private static final H5BridgeContext NO_BRIDGE = new H5BridgeContext() {
        @Override
        public boolean sendBridgeResult(JSONObject result) {
            return false;
        }

        @Override
        public boolean sendError(H5Event event, H5Event.Error error) {
            return false;
        }

        @Override
        public boolean sendError(int code, String message) {
            return false;
        }

        @Override
        public boolean sendSuccess() {
            return false;
        }

        @Override
        public boolean sendNoRigHtToInvoke() {
            return false;
        }

        @Override
        public void sendToWeb(String action, JSONObject param, H5CallBack callback) {
        }
    };

    private class Page implements H5Page {
        private final Activity activity;
        private final Bundle params;
        private final H5WebView webView;

        Page(Activity activity, Bundle params) {
            this.activity = activity;
            this.params = params;
            webView = new H5WebView(activity);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    JSONObject param = new JSONObject();
                    param.put("url", url);
                    return dispatch("h5PageShouldLoadUrl", param);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    JSONObject param = new JSONObject();
                    param.put("url", url);
                    sendEvent("h5PageStarted", param);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    JSONObject param = new JSONObject();
                    param.put("url", url);
                    sendEvent("h5PageFinished", param);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    JSONObject param = new JSONObject();
                    param.put("url", failingUrl);
                    param.put("error", errorCode);
                    sendEvent("h5PageError", param);
                }
            });
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    JSONObject param = new JSONObject();
                    param.put("progress", newProgress);
                    sendEvent("h5PageProgress", param);
                }
            });
        }

        void load() {
            String url = params.getString("url");
            if (TextUtils.isEmpty(url)) {
                url = params.getString("u");
            }
            if (!TextUtils.isEmpty(url)) {
                webView.loadUrl(url);
            }
        }

        private boolean dispatch(String action, JSONObject param) {
            H5Event event = new H5Event.Builder().action(action).param(param).target(this).activity(activity).build();
            return pluginManager.dispatch(event, NO_BRIDGE);
        }

        @Override
        public void sendEvent(String action, JSONObject param) {
            dispatch(action, param);
        }

        @Override
        public View getContentView() {
            return webView;
        }

        @Override
        public WebView getWebView() {
            return webView;
        }

        @Override
        public String getUrl() {
            String url = webView.getUrl();
            return url != null ? url : params.getString("url", params.getString("u"));
        }

        /** Pages of this container are dropped with their view, never closed. */
        @Override
        public boolean pageIsClose() {
            return false;
        }
    }
}
