/*
 * Decides whether a navigation Intent is one this node handles by testing its data URI against a
 * list of URI filter items, then its explicit component against a list of component filter items.
 * Either list matching returns true at once; otherwise the answer is false. The URI list holds one
 * item that accepts every scheme, host and path, and its query list is empty, so any Intent with a
 * non-null URI from getUriCompat passes.
 */
package mtopsdk.ssrcore;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.taobao.android.nav.ComponentFilterItem;
import com.taobao.android.nav.NavProcessor;
import com.taobao.android.nav.UriFilterItem;
import com.taobao.android.nav.a_2;

import java.util.ArrayList;
import java.util.List;

import unnamed.NavContext;

/**
 * process nav intent
 */

public class SsrNavProcessorNode extends a_2 {

    /**
     * Items are tried in order and the first full match wins, so the single catch-all item here
     * makes URI matching depend only on the URI being present.
     */
    private final List<UriFilterItem> uriFilterItems = new ArrayList<UriFilterItem>() {{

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

            // Names of query parameters, any one of which being present makes a URI match; left
            // empty, it disables the query check.
            private List<String>queryFilters = new ArrayList<String>() {{
            }};

            @Override
            public boolean queryFilter(Uri uri) {
                // With no parameter names configured, every URI passes, opaque ones included.
                if (queryFilters.size() == 0) {
                    return true;
                }
                // Android's Uri.getQueryParameter throws UnsupportedOperationException on opaque
                // URIs such as "mailto:x", so they are rejected before the lookup.
                if (uri.isOpaque()) {
                    return false;
                }
                for (String param : queryFilters) {
                    if (uri.getQueryParameter(param) != null) {
                        return true;
                    }
                }
                return false;
            }

        });

    }};

    /**
     * Empty, so the component branch in filter is always skipped.
     */
    private final List<ComponentFilterItem> componentFilterItems = new ArrayList<ComponentFilterItem>() {{
    }};


    public SsrNavProcessorNode(NavProcessor navProcessor) {
        super(navProcessor);
    }


    @Override
    public boolean filter(Intent intent, NavContext navContext) {
        Uri uri = getUriCompat(intent.getData());
        if (uri != null && !uriFilterItems.isEmpty()) {
            String scheme = uri.getScheme();
            String host = uri.getHost();
            String path = uri.getPath();

            for (UriFilterItem item : uriFilterItems) {
                // The && chain short-circuits, so later filters, including the query lookup, run
                // only after scheme, host and path all pass.
                if (item.schemeFilter(scheme) && item.hostFilter(host) && item.pathFilter(path) && item.queryFilter(uri)) {
                    return true;
                }
            }
        }

        ComponentName componentName = intent.getComponent();
        if (componentName != null && !componentFilterItems.isEmpty()) {
            String packageName = componentName.getPackageName();
            String className = componentName.getClassName();
            for (ComponentFilterItem item : componentFilterItems) {
                if (item.packageNameFilter(packageName) && item.classNameFilter(className)) {
                    return true;
                }
            }
        }
        return false;
    }
}
