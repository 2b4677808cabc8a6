/*
 * Orders recent-app rows by updateTime, smallest first; the storage uses it to load rows oldest
 * first. As a raw Comparator it casts both arguments, so an argument that is not an
 * AromeRecentAppBean throws ClassCastException.
 */
package com.alipay.mobile.inside.dbdao;

import com.alipay.mobile.nebulax.resource.storage.dbbean.AromeRecentAppBean;

import java.util.Comparator;

final class AromeRecentAppUpdateTimeComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return compareUpdateTime((AromeRecentAppBean) o1, (AromeRecentAppBean) o2);
    }

    private static int compareUpdateTime(AromeRecentAppBean a, AromeRecentAppBean b) {
        // Long.compare cannot overflow the way subtracting two long times could.
        return Long.compare(a.getUpdateTime(), b.getUpdateTime());
    }
}
