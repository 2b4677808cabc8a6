/*
 * Decides whether a navigation intent is claimed by this node. It tests the URI from the inherited
 * getUriCompat against URI filter items, then tests the intent's component against component
 * filter items. The only URI item accepts every scheme, host and path, and its query key list is
 * empty, so its query check passes as well. With no component items, filter returns true exactly
 * when getUriCompat yields a non-null URI, whatever the intent's scheme or target.
 */
package com.taobao.android.tschedule.trigger.nav;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.taobao.android.nav.ComponentFilterItem;
import com.taobao.android.nav.NavProcessor;
import com.taobao.android.nav.UriFilterItem;
import com.taobao.android.nav.BaseVideoListPresenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.NavContext;

public class TScheduleAfterNavProcessorNode extends BaseVideoListPresenter {

    public TScheduleAfterNavProcessorNode(NavProcessor processor) {
        super(processor);
    }

    private final List<UriFilterItem> uriFilters = new ArrayList<UriFilterItem>(){{
        add(new UriFilterItem() {
            // While this list is empty, queryFilter returns true at its first check, so the opaque
            // guard and the key loop below run only once keys are added.
            private List<String> queryKeys = new ArrayList<String>() {{
            }};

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
                //这边要主动处理query为空的情况
                if (queryKeys.size() == 0) {
                    return true;
                }
                //opaque的uri无法读取query参数，这边需要主动处理
                if (uri.isOpaque()) {
                    // Uri.getQueryParameter throws UnsupportedOperationException for opaque URIs,
                    // hence the early false.
                    return false;
                }
                for (String queryKey : queryKeys) {
                    // One present key is enough, and a key with an empty value counts because
                    // getQueryParameter returns an empty string, not null.
                    if (uri.getQueryParameter(queryKey) != null) return true;
                }
                return false;
            }
        });
    }};

    private final List<ComponentFilterItem> componentFilters = new ArrayList<ComponentFilterItem>(){{
    }};

    @Override
    public boolean filter(Intent intent, NavContext navContext) {
        Uri uri = getUriCompat(intent.getData());
        // A null URI skips straight to the component check; an intent with only a component set is
        // judged by componentFilters alone.
        if (uri != null && !this.uriFilters.isEmpty()) {
            String scheme = uri.getScheme();
            String host = uri.getHost();
            String path = uri.getPath();
            Iterator uriIterator = this.uriFilters.iterator();

            while(uriIterator.hasNext()) {
                UriFilterItem filterItem = (UriFilterItem)uriIterator.next();
                // Checks stop at the first false, and the first item passing all four returns true
                // at once.
                if (filterItem.schemeFilter(scheme) && filterItem.hostFilter(host) && filterItem.pathFilter(path) && filterItem.queryFilter(uri)) {
                    return true;
                }
            }
        }

        ComponentName component = intent.getComponent();
        // Because componentFilters is empty, this block does not run, and an intent without a URI
        // ends at false.
        if (component != null && !this.componentFilters.isEmpty()) {
            String cn = component.getPackageName();
            String an = component.getClassName();
            Iterator componentIterator = this.componentFilters.iterator();

            while(componentIterator.hasNext()) {
                ComponentFilterItem filterItem = (ComponentFilterItem)componentIterator.next();
                if (filterItem.packageNameFilter(cn) && filterItem.classNameFilter(an)) {
                    return true;
                }
            }
        }

        return false;
    }


}
