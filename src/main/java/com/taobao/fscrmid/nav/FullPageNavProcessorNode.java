/*
 * Claims navigation intents that open one fixed full-page video web page. filter tests the
 * intent's data URI against a single URI filter item, and then its component against an empty
 * component list, so only the URI test can return true. The URI matches when its scheme is http,
 * https or absent, its host is exactly one of the two promo hosts or absent, and its path equals
 * the fixed page path. The query filter places no limits.
 */
package com.taobao.fscrmid.nav;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.taobao.android.nav.ComponentFilterItem;
import com.taobao.android.nav.NavProcessor;
import com.taobao.android.nav.NavProcessorNode;
import com.taobao.android.nav.UriFilterItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.NavContext;

public class FullPageNavProcessorNode extends NavProcessorNode {

    /**
     * Double-brace initialisation: the anonymous ArrayList's instance initializer adds the one
     * filter item defined below.
     */
    private final List<UriFilterItem> uriFilters =
            new ArrayList<UriFilterItem>() {
                {
                    add(
                            new UriFilterItem() {
                                // Left empty, so queryFilter returns true without inspecting the
                                // query.
                                private List<String> queryParams = new ArrayList<String>() {};

                                @Override
                                public boolean schemeFilter(String scheme) {
                                    // A URI with no scheme skips this check; otherwise the
                                    // comparison is exact and case-sensitive, so "HTTPS" fails.
                                    if (scheme == null) {
                                        return true;
                                    }
                                    return scheme.equals("https") || scheme.equals("http");
                                }

                                @Override
                                public boolean hostFilter(String host) {
                                    // Exact host equality, so a subdomain such as
                                    // "a.promo.mobile.example" or a host carrying a port suffix in
                                    // the string does not match.
                                    if (host == null) {
                                        return true;
                                    }
                                    return host.equals("promo.mobile.example")
                                            || host.equals("promo.staging.example");
                                }

                                @Override
                                public boolean pathFilter(String path) {
                                    // Unlike scheme and host, a missing path rejects the URI,
                                    // because the fixed page path is the one test that defines
                                    // this node.
                                    if (path == null) {
                                        return false;
                                    }
                                    return path.equals("/app/tb-source-app/video-fullpage/pages/index2");
                                }

                                @Override
                                public boolean queryFilter(Uri uri) {
                                    if (queryParams.size() == 0) {
                                        return true;
                                    }
                                    // Opaque URIs have no readable query, and
                                    // Uri.getQueryParameter throws UnsupportedOperationException
                                    // on them, so they are rejected before the loop.
                                    if (uri.isOpaque()) {
                                        return false;
                                    }
                                    for (String queryParam : queryParams) {
                                        if (uri.getQueryParameter(queryParam) != null) {
                                            return true;
                                        }
                                    }
                                    return false;
                                }
                            });
                }
            };

    /**
     * Empty, so the component branch below never returns true.
     */
    private final List<ComponentFilterItem> componentFilters =
            new ArrayList<ComponentFilterItem>() {};

    public FullPageNavProcessorNode(NavProcessor processor) {
        super(processor);
    }

    @Override
    public boolean filter(Intent intent, NavContext navContext) {

        Uri uri = getUriCompat(intent.getData());

        // Runs only when a URI exists and there are filters; scheme, host and path are extracted
        // once for all filter items.
        if (uri != null && !uriFilters.isEmpty()) {
            final String scheme = uri.getScheme();
            final String host = uri.getHost();
            final String path = uri.getPath();

            for (UriFilterItem filterItem : uriFilters) {
                // Short-circuit order: scheme, host, path, then query; the first false test skips
                // the rest for that item.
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
            final String pkgName = componentName.getPackageName();
            final String clsName = componentName.getClassName();

            for (ComponentFilterItem componentFilterItem : componentFilters) {
                if (componentFilterItem.packageNameFilter(pkgName)
                        && componentFilterItem.classNameFilter(clsName)) {
                    return true;
                }
            }
        }

        // Returned when there is no URI or the URI fails the filter, since no component filter
        // exists.
        return false;
    }
}
