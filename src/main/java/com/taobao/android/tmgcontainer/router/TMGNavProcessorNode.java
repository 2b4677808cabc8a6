/*
 * Decides whether a navigation intent is claimed by this node. It tests the intent's URI, as
 * returned by the inherited getUriCompat, against a list of URI filter items, then tests its
 * component against a list of component filter items. The first item whose predicates all pass
 * makes filter return true. The single URI item accepts http, https or scheme-less URIs that carry
 * a tmg_container query parameter, with any host and path. The component list is empty, so only
 * the URI check can match.
 */
package com.taobao.android.tmgcontainer.router;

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

public class TMGNavProcessorNode extends BaseVideoListPresenter {

    public TMGNavProcessorNode(NavProcessor processor) {
        super(processor);
    }

    /**
     * Built once per instance by an anonymous-subclass initializer; filter tries the items in list
     * order.
     */
    private final List<UriFilterItem> uriFilters = new ArrayList<UriFilterItem>() {{
        add(new UriFilterItem() {
            private List<String> queryKeys = new ArrayList<String>() {{
                add("tmg_container");
            }};

            @Override
            public boolean schemeFilter(String scheme) {
                //may be null, primitively need handle
                if (scheme == null) {
                    // A relative URI has no scheme, so it passes here and is judged by its query
                    // alone.
                    return true;
                }
                // The comparison is case-sensitive, so a scheme written as HTTPS or Http is
                // rejected.
                return scheme.equals("https") || scheme.equals("http");
            }

            @Override
            public boolean hostFilter(String host) {
                return true;
            }

            @Override
            public boolean pathFilter(String path) {
                return true;
            }

            @Override
            public boolean queryFilter(Uri uri) {
                //这边要主动处理query为空的情况
                if (queryKeys.size() == 0) {
                    return true;
                }
                //opaque的uri无法读取query参数，这边需要主动处理
                if (uri.isOpaque()) {
                    // Uri.getQueryParameter throws UnsupportedOperationException on opaque URIs
                    // such as mailto:x, so they are turned away before the key loop.
                    return false;
                }
                for (String queryKey : queryKeys) {
                    // A key with an empty value, as in ?tmg_container=, yields an empty string
                    // rather than null and still matches; a query that holds only other keys
                    // fails.
                    if (uri.getQueryParameter(queryKey) != null) {
                        return true;
                    }
                }
                return false;
            }
        });
    }};

    private final List<ComponentFilterItem> componentFilters = new ArrayList<ComponentFilterItem>() {{
    }};

    @Override
    public boolean filter(Intent intent, NavContext navContext) {
        Uri uri = getUriCompat(intent.getData());
        if (uri != null && !uriFilters.isEmpty()) {
            String scheme = uri.getScheme();
            String host = uri.getHost();
            String path = uri.getPath();
            for (UriFilterItem filterItem : uriFilters) {
                // Predicates run left to right and stop at the first false, and the first item
                // passing all four ends the search with true.
                if (filterItem.schemeFilter(scheme) && filterItem.hostFilter(host)
                        && filterItem.pathFilter(path) && filterItem.queryFilter(uri)) {
                    return true;
                }
            }
        }
        // Reached when there is no URI or no URI item matched; with no component items registered
        // this block is skipped and the method returns false.
        ComponentName component = intent.getComponent();
        if (component != null && !componentFilters.isEmpty()) {
            String cn = component.getPackageName();
            String an = component.getClassName();
            for (ComponentFilterItem filterItem : componentFilters) {
                if (filterItem.packageNameFilter(cn) && filterItem.classNameFilter(an)) {
                    return true;
                }
            }
        }
        return false;
    }

}
