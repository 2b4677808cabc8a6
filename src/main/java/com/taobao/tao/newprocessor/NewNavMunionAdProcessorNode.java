/*
 * Claims a navigation Intent when its data URI carries any one of a fixed set of query keys,
 * whatever its scheme, host and path. filter reads the URI via getUriCompat, walks the URI filter
 * items in order and returns true at the first whose four checks all pass. It then tries the
 * component filter items against the Intent's package and class names, and otherwise returns
 * false. Both filter lists are filled once in field initializers and are only read by filter.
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

public class NewNavMunionAdProcessorNode extends BaseVideoListPresenter {

    public NewNavMunionAdProcessorNode(NavProcessor processor) {
        super(processor);
    }

    private final List<UriFilterItem> uriFilters = new ArrayList<UriFilterItem>() {
        {
            add(new UriFilterItem() {
                // Any single key suffices: a query holding only ali_trackid=1 matches. The order
                // of this list only affects which key is found first, not the result.
                private List<String> queryKeys = new ArrayList<String>() {
                    {
                        this.add("e");
                        this.add("type");
                        this.add("tkFlag");
                        this.add("tk_cps_ut");
                        this.add("_cps9");
                        this.add("eurl");
                        this.add("etype");
                        this.add("eadt");
                        this.add("clickid");
                        this.add("ali_trackid");
                        this.add("acttype");
                        this.add("o2o");
                        this.add("epid");
                        this.add("eads");
                        this.add("tk_cps_param");
                        this.add("o2oclickid");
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
                        // Opaque URIs are refused up front because Android's getQueryParameter
                        // throws on them.
                        if (uri.isOpaque()) {
                            return false;
                        }
                        for (String key : queryKeys) {
                            // getQueryParameter returns null only when the key is absent, so an
                            // empty value such as clickid= still matches.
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
     * Left empty here, so the component branch of filter never finds a match.
     */
    private final List<ComponentFilterItem> componentFilters = new ArrayList<ComponentFilterItem>() {
    };

    @Override
    public boolean filter(Intent intent, NavContext navContext) {
        // When getUriCompat yields null, the URI checks are skipped and only the component check
        // remains.
        Uri uri = getUriCompat(intent.getData());
        if (uri != null && !uriFilters.isEmpty()) {
            String scheme = uri.getScheme();
            String host = uri.getHost();
            String path = uri.getPath();
            for (UriFilterItem filterItem : uriFilters) {
                // Each item must pass scheme, host, path and query in that order, and evaluation
                // stops at the first false.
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
