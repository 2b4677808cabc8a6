/*
 * Decides whether a navigation intent should be handled by this node. filter first checks the
 * intent's data URI against the URI filter list and then checks its component against the
 * component filter list, returning true on the first match. Only one URI filter is configured and
 * the component list is empty, so in effect an intent matches when getUriCompat yields a non-null
 * URI whose host is absent or does not contain "s.short.example".
 */
package com.taobao.family.globalbubble;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.taobao.android.nav.ComponentFilterItem;
import com.taobao.android.nav.NavProcessor;
import com.taobao.android.nav.NavProcessorNode;
import com.taobao.android.nav.UriFilterItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.NavContext;

public class NavFamilyBubbleProcessorNode extends NavProcessorNode {

    /**
     * Double-brace initialisation: an anonymous ArrayList subclass whose instance initializer adds
     * the single filter below.
     */
    private final List<UriFilterItem> uriFilters = new ArrayList<UriFilterItem>() {{
        add(new UriFilterItem() {
            // Left empty, so queryFilter returns true before it ever looks at the URI.
            private List<String> queryParams = new ArrayList<String>() {
            };

            @Override
            public boolean schemeFilter(String scheme) {
                return true;
            }

            @Override
            public boolean hostFilter(String host) {
                // A URI with no host, such as "app:home", passes the host test.
                if (host == null) {
                    return true;
                }
                // Substring test: "s.short.example" and "s.short.example.cn" are both rejected,
                // while "m.example" passes.
                return !host.contains("s.short.example");
            }

            @Override
            public boolean pathFilter(String path) {
                return true;
            }

            @Override
            public boolean queryFilter(Uri uri) {
                if (queryParams.size() == 0) {
                    return true;
                }
                // Opaque URIs such as "mailto:x" have no query to read, and Uri.getQueryParameter
                // throws UnsupportedOperationException on them, so they are rejected first.
                if (uri.isOpaque()) {
                    return false;
                }
                for (String queryParam : queryParams) {
                    if (uri.getQueryParameter(queryParam) != null) {
                        return true;
                    }
                }
                return false;
            }
        });
    }};

    /**
     * Empty, so the component branch in filter never matches.
     */
    private final List<ComponentFilterItem> componentFilters = new ArrayList<ComponentFilterItem>() {
    };

    public NavFamilyBubbleProcessorNode(NavProcessor processor) {
        super(processor);
    }

    @Override
    public boolean filter(Intent intent, NavContext navContext) {

        Uri uri = getUriCompat(intent.getData());

        // The scheme, host and path are read once and shared by every filter item in the loop.
        if (uri != null && !uriFilters.isEmpty()) {
            final String scheme = uri.getScheme();
            final String host = uri.getHost();
            final String path = uri.getPath();

            for (UriFilterItem filterItem : uriFilters) {
                // The && chain short-circuits, so the query test runs only after the scheme, host
                // and path have all passed.
                if (filterItem.schemeFilter(scheme) && filterItem.hostFilter(host) && filterItem.pathFilter(path) && filterItem.queryFilter(uri)) {
                    return true;
                }
            }
        }

        ComponentName componentName = intent.getComponent();
        if (componentName != null && !componentFilters.isEmpty()) {
            final String pkgName = componentName.getPackageName();
            final String clsName = componentName.getClassName();

            for (ComponentFilterItem componentFilterItem : componentFilters) {
                if (componentFilterItem.packageNameFilter(pkgName) && componentFilterItem.classNameFilter(clsName)) {
                    return true;
                }
            }
        }

        // Reached when there is no URI, the URI fails every filter, or no component filter
        // applies.
        return false;
    }


}
