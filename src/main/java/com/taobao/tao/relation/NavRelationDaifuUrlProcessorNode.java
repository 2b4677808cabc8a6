/*
 * Claims navigation Intents whose data URI targets host tb.cn with path /n/im/biz/order, under any
 * scheme. filter turns the Intent's data into a URI via getUriCompat and extracts the scheme, host
 * and path. It asks each URI filter item in turn to accept all three plus the query, and the first
 * item to do so makes filter return true. Failing that, the component filter items are checked
 * against the Intent's component, and the result is false.
 */
package com.taobao.tao.relation;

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

public class NavRelationDaifuUrlProcessorNode extends BaseVideoListPresenter {
    public NavRelationDaifuUrlProcessorNode(NavProcessor processor) {
        super(processor);
    }

    private final List<UriFilterItem> uriFilters = new ArrayList<UriFilterItem>() {
        {
            add(new UriFilterItem() {
                private List<String> queryKeys = new ArrayList<String>() {
                };

                @Override
                public boolean schemeFilter(String scheme) {
                    // Any scheme is accepted, so http, https and custom schemes are treated alike.
                    return true;
                }

                @Override
                public boolean hostFilter(String host) {
                    // A null host passes, so a relative URI whose path alone is /n/im/biz/order
                    // also matches.
                    if (host == null) {
                        return true;
                    } else {
                        return host.equals("tb.cn");
                    }
                }

                @Override
                public boolean pathFilter(String path) {
                    if (path == null) {
                        return true;
                    } else {
                        // The comparison is exact and case-sensitive, so /n/im/biz/order/ with a
                        // trailing slash, or any longer path, fails.
                        return path.equals("/n/im/biz/order");
                    }
                }

                @Override
                public boolean queryFilter(Uri uri) {
                    // With no query keys this is always true, so the query string plays no part in
                    // the match.
                    if (queryKeys.size() == 0) {
                        return true;
                    } else {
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
                }
            });
        }
    };

    /**
     * Empty here, so a non-matching URI always leads to false.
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
            // For example, host tb.cn with path /n/im/biz/order passes every check and returns
            // true. Host tb.cn with path /x/sz/ fails pathFilter and the loop ends.
            for (UriFilterItem filterItem : uriFilters) {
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
