/*
 * Decides whether a navigation intent belongs to this node by testing it against two lists of
 * filters. filter first tests the intent's URI against each UriFilterItem, and one item matches
 * only when its scheme, host, path and query checks all pass. If no URI item matches, it tests the
 * intent's component against each ComponentFilterItem. Both lists are set up once per instance and
 * are not changed by the shown code, and the component list is empty, so only URI matching can
 * accept an intent.
 */
package com.taobao.search.musie;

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

public class MUSPagePreprocessorNode extends BaseVideoListPresenter {
    /**
     * The one URI rule accepts http or https links to four hosts whose path contains either of two
     * segments. A null scheme, host or path passes its own check, so a URI with no host still
     * passes the host test.
     */
    private final List<UriFilterItem> uriFilters = new ArrayList<UriFilterItem>() {
        {
            add(new UriFilterItem() {
                // queryKeys stays empty, so queryFilter returns true before it looks up any
                // parameter.
                private List<String> queryKeys = new ArrayList<String>() {};

                @Override
                public boolean hostFilter(String s) {
                    if (s == null) {
                        return true;
                    }
                    return s.equals("market.m.store.example") || s.equals("market.wapa.store.example") ||
                            s.equals("mo.m.store.example") || s.equals("pre-mo.m.store.example");
                }

                @Override
                public boolean pathFilter(String s) {
                    if (s == null) {
                        return true;
                    }
                    return s.contains("/app/asr-pages/") || s.contains("/search_rec/");
                }

                @Override
                public boolean queryFilter(Uri uri) {
                    if (queryKeys.size() == 0) {
                        return true;
                    }

                    // Android's getQueryParameter throws on opaque URIs such as mailto:x, so they
                    // are rejected before the lookup.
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

                @Override
                public boolean schemeFilter(String s) {
                    if (s == null) {
                        return true;
                    }
                    return s.equals("https") || s.equals("http");
                }
            });
        }
    };

    private final List<ComponentFilterItem> componentFilters = new ArrayList<ComponentFilterItem>() {

    };

    public MUSPagePreprocessorNode(NavProcessor navProcessor) {
        super(navProcessor);
    }

    @Override
    public boolean filter(Intent intent, NavContext context) {
        // 检测url
        Uri uri = this.getUriCompat(intent.getData());
        // A null URI, or an empty filter list, skips URI matching and goes on to the component
        // check.
        if (uri != null && uriFilters.isEmpty() == false) {
            String scheme = uri.getScheme();
            String host = uri.getHost();
            String path = uri.getPath();
            for (final UriFilterItem filter : uriFilters) {

                // The && chain short-circuits, so queryFilter runs only after scheme, host and
                // path pass. The first item that fully matches returns true.
                if (filter.schemeFilter(scheme) &&
                        filter.hostFilter(host) &&
                        filter.pathFilter(path) &&
                        filter.queryFilter(uri)) {
                    return true;
                }
            }
        }

        // 检测component
        ComponentName componentName = intent.getComponent();
        // With no component filters this block is skipped, so any intent the URI rule rejected
        // returns false.
        if (componentName != null && componentFilters.isEmpty() == false) {
            String packageName = componentName.getPackageName();
            String className = componentName.getClassName();
            for (ComponentFilterItem filter: componentFilters) {
                if (filter.packageNameFilter(packageName) && filter.classNameFilter(className)) {
                    return true;
                }
            }
        }
        return false;
    }



}
