/*
 * Accepts any navigation Intent whose data URI comes back non-null from getUriCompat. The only URI
 * filter item passes every scheme, host and path, and its empty query list passes every query.
 * When the URI is null, filter falls through to componentFilters, which is empty, so it returns
 * false. The checks run in the same order as in the stricter before-nav node, but host and path
 * are not restricted.
 */
package com.taobao.android.interactive;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.taobao.android.nav.BaseVideoListPresenter;
import com.taobao.android.nav.ComponentFilterItem;
import com.taobao.android.nav.NavProcessor;
import com.taobao.android.nav.UriFilterItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.NavContext;

public class VideoListNavProcessorNode extends BaseVideoListPresenter {

    public VideoListNavProcessorNode(NavProcessor navProcessor) {
        super(navProcessor);
    }

    private final List<UriFilterItem> uriFilters = new ArrayList<UriFilterItem>() {
        {
            add(new UriFilterItem() {

                // The list is empty, so queryFilter accepts the URI before examining it.
                private List<String> queryNames = new ArrayList<String>() {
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
                    if (queryNames.size() == 0) {
                        return true;
                    }
                    // Reached only once names are listed. An opaque URI fails because query lookup
                    // needs a hierarchical URI.
                    if (uri.isOpaque()) {
                        return false;
                    }
                    for (String name : queryNames) {
                        String value = uri.getQueryParameter(name);
                        if (value != null) {
                            return true;
                        }
                    }
                    return false;
                }

            });
        }
    };
    /**
     * The list is empty, so only the URI step can produce a match.
     */
    private final List<ComponentFilterItem> componentFilters = new ArrayList<ComponentFilterItem>() {
        {

        }
    };

    @Override
    public boolean filter(Intent intent, NavContext context) {
        ///筛选uri；
        Uri uri = getUriCompat(intent.getData());
        // With the accept-all item, any non-null URI returns true inside this loop.
        if (uri != null && uriFilters.isEmpty() == false) {
            String scheme = uri.getScheme();
            String host = uri.getHost();
            String path = uri.getPath();
            for (UriFilterItem filterItem : uriFilters) {
                if (filterItem.schemeFilter(scheme) && filterItem.hostFilter(host) && filterItem.pathFilter(path)
                        && filterItem.queryFilter(uri)) {
                    return true;
                }
            }
        }

        ///筛选component
        ComponentName componentName = intent.getComponent();
        // Reached only when the URI was null, and skipped because the list is empty.
        if (componentName != null && componentFilters.isEmpty() == false) {
            String packageName = componentName.getPackageName();
            String className = componentName.getClassName();
            for (ComponentFilterItem filterItem : componentFilters) {
                if (filterItem.packageNameFilter(packageName) && filterItem.classNameFilter(className)) {
                    return true;
                }
            }
        }

        // Reached for any Intent without a usable data URI.
        return false;
    }
}
