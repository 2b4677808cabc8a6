/*
 * Forwards a delete-commented-show response to a MtopResultListener as its boolean returnValue,
 * passing start and failure events through and ignoring cache hits. Unlike DeleteCommentCallback,
 * it holds no request or showId, so it neither stamps asac nor touches the cached commented flag.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.biz.mtop.DeleteCommentedShowResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;

final class DeleteCommentedShowCallback implements ResultCallback2<DeleteCommentedShowResponse> {

    final MtopResultListener listener;

    DeleteCommentedShowCallback(MtopResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean clear, AsyncResult<DeleteCommentedShowResponse> asyncResult) {
    }

    @Override
    public void onSuccess(AsyncResult<DeleteCommentedShowResponse> asyncResult) {

        // The value is unboxed here and boxed again for the MtopResultListener<Boolean> that
        // deleteCommentedShow receives.
        boolean result = asyncResult.data.returnValue;
        listener.onSuccess(result);

    }

    @Override
    public void onFail(AsyncResult<DeleteCommentedShowResponse> asyncResult) {
        listener.onFail(asyncResult.status, asyncResult.errorCode, asyncResult.errorMessage);
    }

}
