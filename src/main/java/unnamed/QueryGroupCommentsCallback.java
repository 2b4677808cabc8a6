/*
 * Delivers grouped comment results to a MtopResultListener from both cache hits and network
 * responses, passing data.returnValue straight through. If the result or its data is null, either
 * path returns without calling the listener. Failures forward status, error code and message.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.biz.mtop.QueryGroupCommentsByOptionResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;

final class QueryGroupCommentsCallback implements ResultCallback2<QueryGroupCommentsByOptionResponse> {

    final MtopResultListener listener;

    QueryGroupCommentsCallback(MtopResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean clear, AsyncResult<QueryGroupCommentsByOptionResponse> asyncResult) {
        if (asyncResult == null || asyncResult.data == null) {
            return;
        }
        // The clear flag is passed on unchanged, and no wrapper object is built, unlike
        // CinemaDetailCallback.
        listener.hitCache(clear, asyncResult.data.returnValue);
    }

    @Override
    public void onSuccess(AsyncResult<QueryGroupCommentsByOptionResponse> asyncResult) {
        // On this early return the listener receives neither onSuccess nor onFail for the request.
        if (asyncResult == null || asyncResult.data == null) {
            return;
        }
        listener.onSuccess(asyncResult.data.returnValue);
    }

    @Override
    public void onFail(AsyncResult<QueryGroupCommentsByOptionResponse> asyncResult) {
        listener.onFail(asyncResult.status, asyncResult.errorCode, asyncResult.errorMessage);
    }

}
