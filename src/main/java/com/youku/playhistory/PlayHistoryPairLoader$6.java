/*
 * Background task that looks up the local play history entry for an album id and hands it to the
 * callback.
 */
package com.youku.playhistory;

import android.content.Context;

import com.youku.playhistory.callback.RequestCallback;
import com.youku.playhistory.data.PlayHistoryInfo;

import unnamed.PlayHistorySqliteHelper;

final class PlayHistoryPairLoader$6 implements Runnable {

    final Context context;
    final long albumId;
    final RequestCallback callback;

    PlayHistoryPairLoader$6(Context context, long albumId, RequestCallback callback) {
        this.context = context;
        this.albumId = albumId;
        this.callback = callback;
    }

    @Override
    public void run() {
        PlayHistoryInfo info = PlayHistorySqliteHelper.getInstance(context).getPlayHistoryByAlbumId(albumId);
        // Unlike the delete tasks, there is no null check here, so callback must be non-null; the
        // lookup result is passed on as is.
        this.callback.onSuccess(info);
    }
}
