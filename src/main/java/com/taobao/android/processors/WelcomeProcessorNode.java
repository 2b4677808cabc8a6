/*
 * Welcome-page navigation node that accepts an intent when its data Uri or its component passes a
 * configured filter item. filter first tries the URI items against the scheme, host, path and
 * query of the Uri from getUriCompat, then the component items against the package and class
 * names. Each stage is skipped when its input is null or its list is empty. The present URI item
 * accepts every value and has no query keys, so any non-null Uri gives true. No component items
 * are defined.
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

public class WelcomeProcessorNode extends BaseVideoListPresenter {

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
                    if (queryKeys.size() == 0) {
                        return true;
                    }
                    // Opaque URIs cannot be queried, since getQueryParameter throws
                    // UnsupportedOperationException on them, so they are refused whenever keys
                    // exist.
                    if (uri.isOpaque()) {
                        return false;
                    }
                    // Acceptance needs only one of the keys to appear in the query.
                    for (String queryKey : queryKeys) {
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

    public WelcomeProcessorNode(NavProcessor navProcessor) {
        super(navProcessor);
    }

    @Override
    public boolean filter(Intent intent, NavContext navContext) {
        Uri uri = getUriCompat(intent.getData());
        if (uri != null && !uriFilters.isEmpty()) {
            // Read once here and reused for every item in the loop below.
            final String scheme = uri.getScheme();
            final String host = uri.getHost();
            final String path = uri.getPath();
            for (UriFilterItem item : uriFilters) {
                // Short-circuit order: queryFilter runs only for items whose scheme, host and path
                // checks have passed.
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
        // A component match is needed only when the URI stage found none or was skipped.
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
        // Returned when the Uri is null and the empty component list adds no match.
        return false;
    }

}
