/*
 * Passes an update-check result to a CheckVersionHelper callback. When hitCache gets isExpired
 * true, it sends the cached data at once and sets fromCache, so a later onSuccess sends nothing.
 * When isExpired is false, the cache is ignored and the network data is sent.
 */
package unnamed;

import com.taobao.movie.android.common.checkversion.CheckVersionHelper;
import com.taobao.movie.android.common.checkversion.model.UpdateResponse;

public final class UpdateResponseCallback extends LoggingResultListener<UpdateResponse> {
    final CheckVersionHelper.UpdateCallback listener;
    boolean fromCache;

    public UpdateResponseCallback(CheckVersionHelper.UpdateCallback listener) {
        this.listener = listener;
    }

    @Override
    public void hitCache(boolean isExpired, ApiResponse2<UpdateResponse> dataCache) {
        if (isExpired) {
            CheckVersionHelper.notifyResult(dataCache.data, listener);
        }

        fromCache = isExpired;
    }

    @Override
    public void onSuccess(ApiResponse2<UpdateResponse> networkData) {
        if (!fromCache) {
            CheckVersionHelper.notifyResult(networkData.data, listener);
        }
    }
}
