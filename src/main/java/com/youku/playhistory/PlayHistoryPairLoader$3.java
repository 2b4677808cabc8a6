/*
 * Background task that clears all local play history and reports the result to an optional
 * callback.
 */
package com.youku.playhistory;

import android.content.Context;

import unnamed.PlayHistoryHelper;
import com.youku.playhistory.callback.RequestCallback;

final class PlayHistoryPairLoader$3 implements Runnable {

    final Context context;
    final RequestCallback callback;

    PlayHistoryPairLoader$3(Context context, RequestCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        int clearedCount = PlayHistoryHelper.clearHistory(context);
        if (callback != null) {
            // Clearing an already empty store removes 0 rows and so reports failure -101.
            if (clearedCount > 0) {
                callback.onSuccess("success");
            } else {
                callback.onFailure("-101", "clear DB failed");
            }
        }
    }

}
