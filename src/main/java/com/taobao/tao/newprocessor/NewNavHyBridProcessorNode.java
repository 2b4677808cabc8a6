/*
 * Decides whether this node claims a navigation Intent. filter gets the Intent's data URI through
 * getUriCompat and tries each URI filter item, then each component filter item, returning true at
 * the first item whose checks all pass. The single URI item accepts any scheme, host and path and
 * matches on the query alone, so any hierarchical URI carrying a hybrid query parameter is
 * claimed. Both filter lists are filled once in field initializers and are only read by filter.
 */
package com.taobao.tao.newprocessor;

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

public class NewNavHyBridProcessorNode extends BaseVideoListPresenter {

    public NewNavHyBridProcessorNode(NavProcessor processor) {
        super(processor);
    }

    /**
     * One item whose scheme, host and path checks all return true, so the outcome rests on
     * queryFilter alone.
     */
    private final List<UriFilterItem> uriFilters = new ArrayList<UriFilterItem>() {
        {
            add(new UriFilterItem() {
                private List<String> queryKeys = new ArrayList<String>() {
                    {
                        add("hybrid");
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
                    if (queryKeys.size() == 0) {
                        return true;
                    } else {
                        // Android's Uri.getQueryParameter throws on opaque URIs such as
                        // mailto-style ones, so those are rejected before any lookup.
                        if (uri.isOpaque()) {
                            return false;
                        }
                        for (String key : queryKeys) {
                            // A key present with an empty value, as in hybrid=, yields an empty
                            // string rather than null and still counts.
                            if (uri.getQueryParameter(key) != null) {
                                return true;
                            }
                        }
                        return false;
                    }
                }
            });
        }
    };

    /**
     * Created empty and not filled in this class, so the component loop in filter is skipped and a
     * non-matching URI ends in false.
     */
    private final List<ComponentFilterItem> componentFilters = new ArrayList<ComponentFilterItem>() {
    };

    @Override
    public boolean filter(Intent intent, NavContext navContext) {
        Uri uri = getUriCompat(intent.getData());
        if (uri != null && !uriFilters.isEmpty()) {
            String scheme = uri.getScheme();
            String host = uri.getHost();
            String path = uri.getPath();
            for (UriFilterItem filterItem : uriFilters) {
                // The && chain short-circuits, so queryFilter runs only after scheme, host and
                // path have passed.
                if (filterItem.schemeFilter(scheme)
                        && filterItem.hostFilter(host)
                        && filterItem.pathFilter(path)
                        && filterItem.queryFilter(uri)) {
                    return true;
                }
            }
        }

        ComponentName componentName = intent.getComponent();
        if (componentName != null && !componentFilters.isEmpty()) {
            String packageName = componentName.getPackageName();
            String className = componentName.getClassName();
            for (ComponentFilterItem componentItem : componentFilters) {
                if (componentItem.packageNameFilter(packageName)
                        && componentItem.classNameFilter(className)) {
                    return true;
                }
            }
        }

        return false;
    }
}
