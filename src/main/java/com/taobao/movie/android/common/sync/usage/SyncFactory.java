/*
 * Static factory that returns the sync usage built by AccsSyncUsageImpl.
 */
package com.taobao.movie.android.common.sync.usage;

import android.content.Context;

public class SyncFactory {
    public static ISyncUsage getSyncUsage(Context context) {
        return AccsSyncUsageImpl.create(context);
    }
}
