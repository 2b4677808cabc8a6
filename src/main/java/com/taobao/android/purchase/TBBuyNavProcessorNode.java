/*
 * Decides whether a navigation Intent is handled by this node: the Intent's data URI is checked
 * against the URI filter list, then its explicit component against the component filter list, and
 * the first item that passes every field returns true. The URI list is created empty and nothing
 * in this class adds to it, so matching rests on the component filter.
 */
package com.taobao.android.purchase;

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

public class TBBuyNavProcessorNode extends BaseVideoListPresenter {
    private final List<UriFilterItem> uriFilters = new ArrayList<UriFilterItem>() {};
    /**
     * The single component filter accepts package com.taobao.taobao with class TBPurchaseActivity,
     * and a null name counts as a match for that field.
     */
    private final List<ComponentFilterItem> componentFilters = new ArrayList<ComponentFilterItem>() {{
        add(new ComponentFilterItem() {
            @Override
            public boolean packageNameFilter(String packageName) {
                return packageName == null ? true : packageName.equals("com.taobao.taobao");
            }

            @Override
            public boolean classNameFilter(String className) {
                return className == null ? true : className.equals("com.taobao.android.purchase.TBPurchaseActivity");
            }
        });
    }};

    public TBBuyNavProcessorNode(NavProcessor navProcessor) {
        super(navProcessor);
    }

    @Override
    public boolean filter(Intent intent, NavContext context) {
        // A null URI or an empty URI list skips straight to the component check.
        Uri uri = getUriCompat(intent.getData());
        if (uri != null && !uriFilters.isEmpty()) {
            String scheme = uri.getScheme();
            String host = uri.getHost();
            String path = uri.getPath();

            for (UriFilterItem filterItem : uriFilters) {
                // Scheme, host and path must all pass before the query filter is consulted, and
                // evaluation stops at the first failure.
                if (filterItem.schemeFilter(scheme) && filterItem.hostFilter(host) && filterItem.pathFilter(path)) {
                    if (filterItem.queryFilter(uri)) {
                        return true;
                    }
                }
            }
        }

        // An Intent without an explicit component never matches here and falls through to false.
        ComponentName component = intent.getComponent();
        if (component != null && !componentFilters.isEmpty()) {
            String packageName = component.getPackageName();
            String className = component.getClassName();

            for (ComponentFilterItem filterItem : componentFilters) {
                // Example: com.taobao.taobao/com.taobao.android.purchase.TBPurchaseActivity passes
                // both checks and returns true, while the same class under another package returns
                // false.
                if (filterItem.packageNameFilter(packageName) && filterItem.classNameFilter(className)) {
                    return true;
                }
            }
        }
        return false;
    }
}
