/*
 * Gives a logging navigation node its accept test. filter reads scheme, host and path from the
 * intent's Uri once, then offers them to each URI filter item, and the item's queryFilter sees the
 * whole Uri. If no URI item accepts, the component name's package and class are offered to each
 * component item. The first acceptance returns true. As configured, the single URI item accepts
 * everything, because its scheme, host and path checks return true and its key list is empty. The
 * component list holds no items.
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
 * Log导航内部处理器
 */
public class NavLogProcessorNode extends BaseVideoListPresenter {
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

                // Keys whose presence qualifies a Uri; an empty list turns the query check off.
                private List<String> queryKeys = new ArrayList<String>() {
                };

                @Override
                public boolean queryFilter(Uri uri) {
                    if (queryKeys.size() == 0) {
                        return true;
                    }
                    // Hierarchical URIs only: on an opaque one such as tel:123, getQueryParameter
                    // would throw UnsupportedOperationException.
                    if (uri.isOpaque()) {
                        return false;
                    }
                    // Any single listed key is enough. For example, with keys [a, b], ?b=1 passes
                    // and ?c=1 does not.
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

    public NavLogProcessorNode(NavProcessor navProcessor) {
        super(navProcessor);
    }

    @Override
    public boolean filter(Intent intent, NavContext navContext) {
        // getUriCompat comes from the base class; a null result skips the URI stage entirely.
        Uri uri = getUriCompat(intent.getData());
        if (uri != null && !uriFilters.isEmpty()) {
            final String scheme = uri.getScheme();
            final String host = uri.getHost();
            final String path = uri.getPath();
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
        // Both package and class must be accepted by the same item for a component match.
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
        // Reached when the Uri was null and no component item matched.
        return false;
    }

}
