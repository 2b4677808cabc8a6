/*
 * Decides whether an Intent should be routed to this node by first matching its data URI against
 * the URI filters and then matching its explicit component against the component filters. `filter`
 * returns true at the first filter item whose checks all pass, and false otherwise. Each URI item
 * applies four checks in a fixed order: scheme, host, path, then query.
 */
package com.taobao.performance;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.taobao.android.nav.ComponentFilterItem;
import com.taobao.android.nav.NavProcessor;
import com.taobao.android.nav.UriFilterItem;
import com.taobao.android.nav.BaseVideoListPresenter;

import java.util.ArrayList;
import java.util.List;

import unnamed.NavContext;

public class HomePageNavProcessorNode extends BaseVideoListPresenter {
    /**
     * Holds one anonymous item. Its scheme, host and path hooks treat a null value as a match, so
     * a URI with no host still passes the host check.
     */
    private final List<UriFilterItem> uriFilters = new ArrayList<UriFilterItem>(){{
        add(new UriFilterItem(){

            // Because this list is empty, `queryFilter` accepts every URI at its first check.
            private List<String> queryKeys = new ArrayList<String>(){{

            }};

            @Override
            public boolean schemeFilter(String schemeValue) {
                if (schemeValue == null) {
                    return true;
                }
                // `equals` is case sensitive, so "HTTPS" is rejected.
                return (schemeValue.equals("https") || schemeValue.equals("http"));
            }

            @Override
            public boolean hostFilter(String hostValue) {
                if (hostValue == null) {
                    return true;
                }
                return hostValue.equals("m.taobao.com");
            }

            @Override
            public boolean pathFilter(String pathValue) {
                if (pathValue == null) {
                    return true;
                }
                // The path must match exactly, so "/index.html" or "/index.htm/" fail.
                return pathValue.equals("/index.htm");
            }

            @Override
            public boolean queryFilter(Uri uri) {
                if (queryKeys.size() == 0) {
                    return true;
                }
                // `getQueryParameter` throws on opaque URIs such as "mailto:x", so those are
                // rejected before the key loop.
                if (uri.isOpaque()) {
                    return false;
                }
                // A single present key is enough to match.
                for (String s : queryKeys) {
                    if (uri.getQueryParameter(s) != null) {
                        return true;
                    }
                }
                return false;
            }
        }
        );

    }};

    /**
     * While this list is empty, the component branch never returns true.
     */
    private final List<ComponentFilterItem> componentFilters = new ArrayList<ComponentFilterItem>(){{

    }};


    public HomePageNavProcessorNode(NavProcessor navProcessor) {
        super(navProcessor);
    }

    @Override
    public boolean filter(Intent intent, NavContext context) {
        Uri uri = getUriCompat(intent.getData());

        if (uri != null) {// 以url协议方式唤起一个页面
            if (!uriFilters.isEmpty()) {
                String scheme = uri.getScheme();
                String host = uri.getHost();
                String path = uri.getPath();
                // Example: an http URL on the listed host with path /index.htm passes all four
                // checks and returns true.
                for (UriFilterItem item: uriFilters) {
                    if (!item.schemeFilter(scheme)) {
                        continue;
                    }
                    if (!item.hostFilter(host)) {
                        continue;
                    }
                    if (!item.pathFilter(path)) {
                        continue;
                    }
                    if (!item.queryFilter(uri)) {
                        continue;
                    }
                    return true;
                }
            }
        }
        // Reached when there is no URI or when no URI item matched.
        if(intent.getComponent() != null){//显式的以activity类名唤起一个页面
            if (!componentFilters.isEmpty()) {
                ComponentName component = intent.getComponent();
                String packageName = component.getPackageName();
                String className = component.getClassName();
                for (ComponentFilterItem item: componentFilters) {
                    if (!item.packageNameFilter(packageName)) {
                        continue;
                    }
                    if (!item.classNameFilter(className)) {
                        continue;
                    }
                    return true;
                }
            }
        }
        return false;
    }
}
