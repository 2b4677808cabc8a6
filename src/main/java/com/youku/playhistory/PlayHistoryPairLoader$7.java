/*
 * Background task that deletes a list of local play history entries in one call and reports the
 * outcome.
 */
package com.youku.playhistory;

import android.content.Context;

import java.util.List;

import unnamed.PlayHistoryHelper;
import com.youku.playhistory.callback.RequestCallback;

final class PlayHistoryPairLoader$7 implements Runnable {

    final Context context;
    final List deleteInfos;
    final RequestCallback callback;

    PlayHistoryPairLoader$7(Context context, List deleteInfos, RequestCallback callback) {
        this.context = context;
        this.deleteInfos = deleteInfos;
        this.callback = callback;
    }

    @Override
    public void run() {
        int deletedCount = PlayHistoryHelper.deleteHistoryList(context, deleteInfos);
        if (callback != null) {
            // Any positive count is success, so removing 1 of 3 entries reports success, while 0
            // removed reports failure -101.
            if (deletedCount > 0) {
                callback.onSuccess("success");
            } else {
                callback.onFailure("-101", "delete DB's info fail!");
            }
        }
    }

}
