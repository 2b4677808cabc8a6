/*
 * Decides whether a navigation intent belongs to this node by testing its URI against a list of
 * URI filters, then its target component against a list of component filters. It returns true on
 * the first filter that accepts. Each URI filter checks scheme, host, path and query in that order
 * and stops at the first refusal. As built here, the single URI filter accepts every part and has
 * no query keys, so any intent whose compat URI is non-null matches. The empty component list
 * never matches.
 */
package com.taobao.appbundle.processor;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.taobao.android.nav.ComponentFilterItem;
import com.taobao.android.nav.NavProcessor;
import com.taobao.android.nav.UriFilterItem;
import com.taobao.android.nav.NavProcessorNode;

import java.util.ArrayList;
import java.util.List;

import unnamed.NavContext;

public class NewFeatureNavProcessorNode extends NavProcessorNode {

    /**
     * Filled through an instance initializer with exactly one filter.
     */
    private final List<UriFilterItem> uriFilters = new ArrayList<UriFilterItem>() {
        {
            this.add(new UriFilterItem() {
                // The list is empty, so queryFilter returns true before it looks at the URI at
                // all.
                private List<String> queryKeys = new ArrayList<String>() {
                };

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

                @Override
                public boolean queryFilter(Uri uri) {
                    if (queryKeys.size() == 0) {
                        return true;
                    }

                    // Android's getQueryParameter throws on opaque URIs such as "mailto:a@b", so
                    // these are refused before the key loop.
                    if (uri.isOpaque()) {
                        return false;
                    }

                    // One present key is enough, and a key given as "?k=" still yields a non-null
                    // empty string and counts as present.
                    for (String key : queryKeys) {
                        if (uri.getQueryParameter(key) != null) {
                            return true;
                        }
                    }
                    return false;
                }
            });
        }
    };

    private final List<ComponentFilterItem> componentFilters = new ArrayList<ComponentFilterItem>() {
    };

    public NewFeatureNavProcessorNode(NavProcessor processor) {
        super(processor);
    }

    @Override
    public boolean filter(Intent intent, NavContext context) {
        Uri uri = getUriCompat(intent.getData());

        if (uri != null && !uriFilters.isEmpty()) {
            String scheme = uri.getScheme();
            String host = uri.getHost();
            String path = uri.getPath();

            for (UriFilterItem filterItem : uriFilters) {
                if (filterItem.schemeFilter(scheme)
                        && filterItem.hostFilter(host)
                        && filterItem.pathFilter(path)
                        && filterItem.queryFilter(uri)
                        ) {
                    return true;
                }
            }
        }

        ComponentName componentName = intent.getComponent();
        // The component list is empty, so this branch never runs and an intent that names only a
        // component ends at false.
        if (componentName != null && !componentFilters.isEmpty()) {
            String packageName = componentName.getPackageName();
            String className = componentName.getClassName();
            for (ComponentFilterItem filterItem : componentFilters) {
                if (filterItem.packageNameFilter(packageName)
                        && filterItem.classNameFilter(className)) {
                    return true;
                }
            }
        }

        return false;
    }
}
