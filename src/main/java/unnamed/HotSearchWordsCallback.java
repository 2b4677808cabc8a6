/*
 * Forwards events from a hot-search-words query to an MtopResultListener. It unwraps returnValue
 * after the LoggingResultListener superclass has handled each event.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.biz.mtop.HotSearchWordsResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;

final class HotSearchWordsCallback extends LoggingResultListener<HotSearchWordsResponse> {

    HotSearchWordsCallback(MtopResultListener listener) {
        this.listener = listener;
    }

    final MtopResultListener listener;

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean hitStatus, ApiResponse2<HotSearchWordsResponse> response) {
        super.hitCache(hitStatus, response);
        // Unlike the artiste callbacks, this has no guard against a null response or null data, so
        // both must be present whenever the cache is hit.
        listener.hitCache(hitStatus, response.data.returnValue);
    }

    @Override
    public void onSuccess(ApiResponse2<HotSearchWordsResponse> response) {
        super.onSuccess(response);
        listener.onSuccess(response.data.returnValue);
    }

    @Override
    public void onFail(ApiResponse2<HotSearchWordsResponse> response) {
        super.onFail(response);
        listener.onFail(response.status, response.errorCode, response.errorMessage);
    }

}
