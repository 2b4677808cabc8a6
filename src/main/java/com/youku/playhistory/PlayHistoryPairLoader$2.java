/*
 * Background task that deletes local play history rows selected by a parameter map and reports
 * whether any were removed.
 */
package com.youku.playhistory;

import android.content.Context;

import java.util.Map;

import unnamed.PlayHistoryHelper;
import com.youku.playhistory.callback.RequestCallback;

final class PlayHistoryPairLoader$2 implements Runnable {
    final Context context;
    final Map params;
    final RequestCallback callback;

    PlayHistoryPairLoader$2(Context context, Map params, RequestCallback callback) {
        this.context = context;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        int deletedCount = PlayHistoryHelper.deleteByParams(context, this.params);
        if (this.callback != null) {
            // A count of 0, such as from params that match nothing, is reported as failure -101; a
            // null callback skips the report but not the delete.
            if (deletedCount > 0) {
                this.callback.onSuccess("success");
            } else {
                this.callback.onFailure("-101", "delete DB's info fail!");
            }

        }
    }
}
