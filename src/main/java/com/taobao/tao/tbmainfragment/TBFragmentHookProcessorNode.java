/*
 * Decides whether a navigation intent should be handled by this node, first by matching its data
 * URI against the URI filters, then its component against the component filters, returning true on
 * the first match. The single URI filter accepts every scheme, host and path, and its query key
 * list is empty, so any non-null URI from getUriCompat is accepted. The component filter list is
 * empty, so that check never matches.
 */
package com.taobao.tao.tbmainfragment;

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

public class TBFragmentHookProcessorNode extends BaseVideoListPresenter {
    // url filter
    private final List<UriFilterItem> uriFilters = new ArrayList<UriFilterItem>() {
        {
            add(new UriFilterItem() {
                // an empty key list matches every uri
                private List<String> queryKeys = new ArrayList<String>() {
                    {
                    }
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
                    if (queryKeys.size() == 0)
                        return true;
                    // Uri.getQueryParameter throws on opaque URIs such as mailto:x, so these are
                    // rejected before the key loop.
                    if (uri.isOpaque()) {
                        return false;
                    }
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
    // component filter
    private final List<ComponentFilterItem> componentFilters = new ArrayList<ComponentFilterItem>() {

    };


    public TBFragmentHookProcessorNode(NavProcessor processor) {
        super(processor);
    }

    @Override
    public boolean filter(Intent intent, NavContext navContext) {

            Uri data = intent.getData();
            // A null result skips the URI checks and falls through to the component check.
            data = getUriCompat(data);
            if (data != null && !uriFilters.isEmpty()) {
                String scheme = data.getScheme();
                String host = data.getHost();
                String path = data.getPath();
                for (UriFilterItem filter :uriFilters) {
                    // The && chain stops at the first part that fails, so queryFilter runs only
                    // for URIs whose scheme, host and path all passed.
                    if (filter.schemeFilter(scheme) && filter.hostFilter(host)
                            && filter.pathFilter(path)
                            && filter.queryFilter(data))
                        return true;

                }
            }
        // Reached only when there is no URI or no URI filter matched.
        ComponentName component = intent.getComponent();
        if (component != null && !componentFilters.isEmpty()) {
            String packageName = component.getPackageName();
            String className = component.getClassName();
            for (ComponentFilterItem componentFilter
                    : componentFilters) {
                if (componentFilter.packageNameFilter(packageName)
                        && componentFilter.classNameFilter(className))
                    return true;

            }
        }

        return false;
    }
}
