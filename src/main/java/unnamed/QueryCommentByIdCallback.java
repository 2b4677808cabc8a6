/*
 * Passes the ShowComment returned by a single-comment lookup to a MtopResultListener, relaying
 * start and failure events. The hitCache method is empty, and queryCommentById sets no cache
 * property either.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.biz.mtop.QueryCommentByIdResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.model.comment.ShowComment;

final class QueryCommentByIdCallback implements ResultCallback2<QueryCommentByIdResponse> {

    final MtopResultListener listener;

    QueryCommentByIdCallback(MtopResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean clear, AsyncResult<QueryCommentByIdResponse> asyncResult) {

    }

    @Override
    public void onSuccess(AsyncResult<QueryCommentByIdResponse> asyncResult) {

        // The comment type here is com.taobao.movie.android.model.comment.ShowComment, and it is
        // handed to the listener without conversion.
        ShowComment result = asyncResult.data.returnValue;
        listener.onSuccess(result);

    }

    @Override
    public void onFail(AsyncResult<QueryCommentByIdResponse> asyncResult) {
        listener.onFail(asyncResult.status, asyncResult.errorCode, asyncResult.errorMessage);

    }
}
