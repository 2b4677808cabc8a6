// Stand-in for the old web container's page: a plain platform web view (the page's "url" parameter
// is loaded when the params are applied) and a plugin manager that hands each event to the plugins
// whose filter names its action, intercept first, then handle. There is no JS bridge, session or
// title bar.
package com.alipay.mobile.h5containerold.core;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5containerold.api.H5Bridge;
import com.alipay.mobile.h5containerold.api.H5Context;
import com.alipay.mobile.h5containerold.api.H5CoreNode;
import com.alipay.mobile.h5containerold.api.H5Data;
import com.alipay.mobile.h5containerold.api.H5Intent;
import com.alipay.mobile.h5containerold.api.H5IntentFilter;
import com.alipay.mobile.h5containerold.api.H5Page;
import com.alipay.mobile.h5containerold.api.H5Plugin;
import com.alipay.mobile.h5containerold.api.H5PluginManager;
import com.alipay.mobile.h5containerold.api.H5Session;
import com.alipay.mobile.h5containerold.web.H5WebChromeClient;
import com.alipay.mobile.h5containerold.web.H5WebView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class H5PageImpl implements H5Page {

    private final Activity activity;
    private final Bundle params;
    private final H5WebView webView;
    private final PluginManager pluginManager = new PluginManager();
    private H5PageHandler handler;
    private H5CoreNode parent;
    private H5Data data;

    public H5PageImpl(Activity activity, Bundle params, H5WebChromeClient.UploadMsgCallback uploadMsgCallback) {
        this.activity = activity;
        this.params = params != null ? params : new Bundle();
        this.webView = new H5WebView(activity);
        webView.setWebChromeClient(new H5WebChromeClient(uploadMsgCallback));
    }

    public H5WebView getWebView() {
        return webView;
    }

    /** Loads the page's "url" parameter, if there is one. */
    public void applyParams() {
        String url = params.getString("url");
        if (!TextUtils.isEmpty(url)) {
            loadUrl(url);
        }
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void setHandler(H5PageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String failUrl) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, failUrl);
    }

    @Override
    public View getContentView() {
        return webView;
    }

    /** The page is not held by a support-library fragment. */
    @Override
    public Fragment getFragment() {
        return null;
    }

    /** The page may close when its handler allows it (or there is none). */
    @Override
    public boolean exitPage() {
        return handler == null || handler.shouldExit();
    }

    @Override
    public H5Bridge getBridge() {
        return null;
    }

    @Override
    public Bundle getParams() {
        return params;
    }

    @Override
    public H5Session getSession() {
        return null;
    }

    @Override
    public H5Context getContext() {
        return new H5Context(activity);
    }

    @Override
    public String getTitle() {
        return webView.getTitle();
    }

    @Override
    public String getUrl() {
        String url = webView.getUrl();
        return url != null ? url : params.getString("url");
    }

    @Override
    public void setTextSize(int size) {
        webView.getSettings().setTextZoom(size);
    }

    @Override
    public boolean addChild(H5CoreNode child) {
        return false;
    }

    @Override
    public boolean removeChild(H5CoreNode child) {
        return false;
    }

    @Override
    public void setParent(H5CoreNode parent) {
        this.parent = parent;
    }

    @Override
    public H5CoreNode getParent() {
        return parent;
    }

    @Override
    public H5PluginManager getPluginManager() {
        return pluginManager;
    }

    /** Hands an event of this page to its plugins. */
    @Override
    public void sendIntent(String type, JSONObject param) {
        H5IntentImpl intent = new H5IntentImpl(type);
        intent.setParam(param);
        intent.setTarget(this);
        if (!interceptIntent(intent)) {
            handleIntent(intent);
        }
    }

    @Override
    public void setData(H5Data data) {
        this.data = data;
    }

    @Override
    public H5Data getData() {
        return data;
    }

    @Override
    public boolean interceptIntent(H5Intent intent) {
        return pluginManager.interceptIntent(intent);
    }

    @Override
    public boolean handleIntent(H5Intent intent) {
        return pluginManager.handleIntent(intent);
    }

    @Override
    public void onRelease() {
        pluginManager.onRelease();
    }

    private static final class PluginManager implements H5PluginManager {
        private final Map<H5Plugin, Set<String>> plugins = new LinkedHashMap<>();

        @Override
        public synchronized boolean canHandle(String eventName) {
            for (Set<String> actions : plugins.values()) {
                if (actions.contains(eventName)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public synchronized boolean register(H5Plugin plugin) {
            if (plugin == null || plugins.containsKey(plugin)) {
                return false;
            }
            final Set<String> actions = new java.util.LinkedHashSet<>();
            plugin.getFilter(new H5IntentFilter() {
                @Override
                public void addAction(String intentAction) {
                    actions.add(intentAction);
                }

                @Override
                public Iterator<String> actionIterator() {
                    return actions.iterator();
                }
            });
            plugins.put(plugin, actions);
            return true;
        }

        @Override
        public boolean register(List<H5Plugin> pluginFilters) {
            boolean all = true;
            for (H5Plugin plugin : pluginFilters) {
                all &= register(plugin);
            }
            return all;
        }

        @Override
        public synchronized boolean unregister(H5Plugin plugin) {
            return plugins.remove(plugin) != null;
        }

        @Override
        public boolean unregister(List<H5Plugin> pluginFilters) {
            boolean all = true;
            for (H5Plugin plugin : pluginFilters) {
                all &= unregister(plugin);
            }
            return all;
        }

        private synchronized List<H5Plugin> pluginsFor(String action) {
            List<H5Plugin> result = new ArrayList<>();
            for (Map.Entry<H5Plugin, Set<String>> entry : plugins.entrySet()) {
                if (entry.getValue().contains(action)) {
                    result.add(entry.getKey());
                }
            }
            return result;
        }

        @Override
        public boolean interceptIntent(H5Intent intent) {
            for (H5Plugin plugin : pluginsFor(intent.getAction())) {
                if (plugin.interceptIntent(intent)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean handleIntent(H5Intent intent) {
            for (H5Plugin plugin : pluginsFor(intent.getAction())) {
                if (plugin.handleIntent(intent)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void onRelease() {
            List<H5Plugin> all;
            synchronized (this) {
                all = new ArrayList<>(plugins.keySet());
                plugins.clear();
            }
            for (H5Plugin plugin : all) {
                plugin.onRelease();
            }
        }
    }
}
