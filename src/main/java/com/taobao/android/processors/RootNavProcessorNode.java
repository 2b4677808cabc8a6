/*
 * Root navigation node whose filter accepts an intent when any URI filter item or any component
 * filter item matches it. The URI stage runs first on the Uri obtained through getUriCompat. Each
 * item's four checks are combined with && in the order scheme, host, path, query. The component
 * stage runs only if the URI stage did not already return true. With the single always-true URI
 * item and an empty component list, the result equals whether getUriCompat returned a non-null
 * Uri.
 */
package com.taobao.android.processors;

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

/**
 * 根节点
 */
public class RootNavProcessorNode extends BaseVideoListPresenter {
    /**
     * Uri过滤器列表
     */
    private final List<UriFilterItem> uriFilters = new ArrayList<UriFilterItem>() {
        {
            add(new UriFilterItem() {

                @Override
                public boolean schemeFilter(String scheme) {
                    return true;
                }

                @Override
                public boolean hostFilter(String host) {
                    return true;
                }

                @Override
                public boolean pathFilter(String path) {
                    return true;
                }

                private List<String> queryKeys = new ArrayList<String>() {
                };

                @Override
                public boolean queryFilter(Uri uri) {
                    // With zero keys the check passes, so both opaque and hierarchical URIs are
                    // accepted.
                    if (queryKeys.size() == 0) {
                        return true;
                    }
                    // Opaque URIs carry no query that getQueryParameter can read, and the call
                    // throws on them, so they fail whenever keys are configured.
                    if (uri.isOpaque()) {
                        return false;
                    }
                    for (String queryKey : queryKeys) {
                        // Non-null means the key occurs in the query, with or without a value.
                        if (uri.getQueryParameter(queryKey) != null) {
                            return true;
                        }
                    }
                    return false;
                }
            });
        }
    };
    
    /**
     * 组件过滤器列表
     */
    private final List<ComponentFilterItem> componentFilters = new ArrayList<ComponentFilterItem>() {
    };

    public RootNavProcessorNode(NavProcessor navProcessor) {
        super(navProcessor);
    }

    @Override
    public boolean filter(Intent intent, NavContext navContext) {
        // Passes the intent's data, which may be null, straight to the base class helper.
        Uri uri = getUriCompat(intent.getData());
        if (uri != null && !uriFilters.isEmpty()) {
            final String scheme = uri.getScheme();
            final String host = uri.getHost();
            final String path = uri.getPath();
            // Items are tried in list order, and the first full match ends the call.
            for (UriFilterItem item : uriFilters) {
                if (item.schemeFilter(scheme) &&
                        item.hostFilter(host) &&
                        item.pathFilter(path) &&
                        item.queryFilter(uri)
                        ) {
                    return true;
                }
            }
        }

        ComponentName componentName = intent.getComponent();
        // Needs an explicit component on the intent; implicit intents skip this stage.
        if (componentName != null &&
                !componentFilters.isEmpty()) {
            String packageName = componentName.getPackageName();
            String className = componentName.getClassName();
            for (ComponentFilterItem item : componentFilters) {
                if (item.packageNameFilter(packageName) && item.classNameFilter(className)) {
                    return true;
                }
            }
        }
        // Neither stage produced a match.
        return false;
    }

}
