/*
 * Tests a navigation Intent against URI filter items and then component filter items, and reports
 * whether this node should handle it. filter converts the Intent's data with the inherited
 * getUriCompat, and a non-null result is accepted as soon as one item passes its scheme, host,
 * path and query checks together. Only when no URI item matches does it move on to the Intent's
 * ComponentName and each component item's package and class checks. With the one URI item
 * configured here accepting everything, any Intent whose Uri is non-null returns true.
 */
package com.taobao.pha.tb;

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

public class PrefetchProcessorNode extends BaseVideoListPresenter {

    private final List<UriFilterItem> uriFilters = new ArrayList<UriFilterItem>() {
        {
            add(new UriFilterItem() {
                private List<String> queryKeys;

                {
                    queryKeys = new ArrayList<String>() {};
                }

                @Override
                public boolean queryFilter(Uri uri) {
                    // No keys configured: every URI matches
                    if (queryKeys.size() == 0) {
                        return true;
                    }
                    // Android's getQueryParameter throws UnsupportedOperationException for opaque
                    // URIs, so they fail here instead of reaching the loop.
                    if (uri.isOpaque()) {
                        return false;
                    }
                    // A match needs just one listed key present: keys [id] accept ?id=7 but reject
                    // ?q=7.
                    for (String s: queryKeys) {
                        if (uri.getQueryParameter(s) != null) {
                            return true;
                        }
                    }
                    return false;
                }

                @Override
                public boolean schemeFilter(String s) {

                    return true;
                }

                @Override
                public boolean hostFilter(String s) {
                    return true;
                }

                @Override
                public boolean pathFilter(String s) {
                    return true;
                }
            });
        }
    };

    /**
     * Holds no items, so the component loop in filter cannot match and falls through to false.
     */
    private final List<ComponentFilterItem> componentFilters = new ArrayList<ComponentFilterItem>() {};

    public PrefetchProcessorNode(NavProcessor reference) {
        super(reference);
    }

    @Override
    public boolean filter(Intent input, NavContext context) {
        Uri uri = getUriCompat(input.getData());
        if (uri != null) {
            if (!uriFilters.isEmpty()) {
                String scheme = uri.getScheme();
                String host = uri.getHost();
                String path = uri.getPath();
                for (UriFilterItem i: uriFilters) {
                    // Each item must pass all four checks; && stops at the first false, so
                    // queryFilter is reached last.
                    if (i.schemeFilter(scheme) && i.hostFilter(host) && i.pathFilter(path) && i.queryFilter(uri)) {
                        return true;
                    }
                }
            }
        }

        // Reached when the Uri is null or no URI item accepted it.
        ComponentName cn = input.getComponent();
        if (cn != null) {
            if (!componentFilters.isEmpty()) {
                String packageName = cn.getPackageName();
                String className = cn.getClassName();
                for (ComponentFilterItem i: componentFilters) {
                    if (i.packageNameFilter(packageName) && i.classNameFilter(className)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
