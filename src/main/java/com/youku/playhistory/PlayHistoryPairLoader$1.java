/*
 * Background task that deletes the local play history entry matching a VideoSourceConfig and
 * reports the outcome to an optional callback.
 */
package com.youku.playhistory;

import android.content.Context;

import unnamed.PlayHistoryHelper;
import unnamed.VideoSourceConfig;
import com.youku.playhistory.callback.RequestCallback;

final class PlayHistoryPairLoader$1 implements Runnable {

    final Context context;
    final VideoSourceConfig deleteHistoryInfo;
    final RequestCallback callback;

    PlayHistoryPairLoader$1(Context context, VideoSourceConfig deleteHistoryInfo, RequestCallback callback) {
        this.context = context;
        this.deleteHistoryInfo = deleteHistoryInfo;
        this.callback = callback;
    }

    @Override
    public void run() {

        int deletedCount = PlayHistoryHelper.deleteHistory(context, deleteHistoryInfo);
        if (callback != null) {
            // Success needs at least one deleted row, so deleting an entry that is already gone
            // reports failure code -101. With a null callback the delete still runs, silently.
            if (deletedCount > 0) {
                callback.onSuccess("success");

            } else {
                callback.onFailure("-101", "delete DB's info fail!");
            }
        }
    }

}
