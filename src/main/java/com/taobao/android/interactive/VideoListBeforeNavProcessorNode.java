/*
 * Decides whether a navigation Intent belongs to this video list node. filter first checks the
 * Intent's data URI against uriFilters, then its component against componentFilters, and answers
 * true on the first item whose checks all pass. The only URI item accepts any scheme and requires
 * the host to be one fixed value or absent. It also requires the path to be one of two fixed
 * values. Its query list is empty, so the query check passes every URI, and componentFilters is
 * empty, so the component step never matches.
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

public class VideoListBeforeNavProcessorNode extends BaseVideoListPresenter {

    public VideoListBeforeNavProcessorNode(NavProcessor navProcessor) {
        super(navProcessor);
    }

    /**
     * An item matches only if it passes all four checks in the order filter calls them: scheme,
     * host, path, then query.
     */
    private final List<UriFilterItem> uriFilters = new ArrayList<UriFilterItem>() {
        {
            add(new UriFilterItem() {

                // The list is empty, so queryFilter returns true before it looks at the URI.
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
                    // A URI with no host passes this check, which leaves pathFilter to decide it.
                    if (host == null){
                        return true;
                    }else{
                        if (host.equals("market.m.taobao.com")){
                            return true;
                        }
                        return false;
                    }
                }

                @Override
                public boolean pathFilter(String path) {
                    // A missing path fails, so a URI with no host still needs one of the two
                    // accepted paths.
                    if (path== null){
                        return false;
                    }else{
                        // The comparison is exact and case-sensitive, so a trailing slash or an
                        // extra segment does not match.
                        if (path.equals("/app/tb-source-app/video-fullpage/pages/index")||path.equals("/app/tb-source-app/video-fullpage/pages/index2")){
                            return true;
                        }
                        return false;
                    }
                }

                @Override
                public boolean queryFilter(Uri uri) {
                    // Once names are listed, an opaque URI fails up front because
                    // getQueryParameter throws on opaque URIs. Otherwise any one listed name that
                    // is present is enough.
                    if (queryNames.size() == 0) {
                        return true;
                    }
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
     * The list is empty, so the component step in filter is skipped entirely.
     */
    private final List<ComponentFilterItem> componentFilters = new ArrayList<ComponentFilterItem>() {
        {

        }
    };

    @Override
    public boolean filter(Intent intent, NavContext context) {
        ///筛选uri；
        Uri uri = getUriCompat(intent.getData());
        if (uri != null && uriFilters.isEmpty() == false) {
            String scheme = uri.getScheme();
            String host = uri.getHost();
            String path = uri.getPath();
            // Items are tried in list order, and the first full match wins.
            for (UriFilterItem filterItem : uriFilters) {
                if (filterItem.schemeFilter(scheme) && filterItem.hostFilter(host) && filterItem.pathFilter(path)
                        && filterItem.queryFilter(uri)) {
                    return true;
                }
            }
        }

        ///筛选component
        ComponentName componentName = intent.getComponent();
        // This step is reached only when no URI item matched, so an Intent that has both a URI and
        // a component matches if either one does.
        if (componentName != null && componentFilters.isEmpty() == false) {
            String packageName = componentName.getPackageName();
            String className = componentName.getClassName();
            for (ComponentFilterItem filterItem : componentFilters) {
                if (filterItem.packageNameFilter(packageName) && filterItem.classNameFilter(className)) {
                    return true;
                }
            }
        }

        // An Intent with no usable data URI and no component is rejected.
        return false;
    }
}
