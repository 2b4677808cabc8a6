/*
 * Adapts the delete-comment response for a MtopResultListener. Before execution it stamps asac on
 * the request. On success it clears the current user's commented flag for the show and reports the
 * success field of returnValue. Failures pass on status, error code and message, and cache hits
 * are ignored.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.biz.mtop.DeleteCommentRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.DeleteCommentResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;

final class DeleteCommentCallback implements ResultCallback2<DeleteCommentResponse> {

    final DeleteCommentRequest request;
    final MtopResultListener listener;
    final String showId;

    DeleteCommentCallback(DeleteCommentRequest request, MtopResultListener listener, String showId) {
        this.request = request;
        this.listener = listener;
        this.showId = showId;
    }

    @Override
    public void onPreExecute() {
        request.asac = AppRuntime.getInstance().getAsac();
        listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean clear, AsyncResult<DeleteCommentResponse> asyncResult) {
    }

    @Override
    public void onSuccess(AsyncResult<DeleteCommentResponse> asyncResult) {

        // Unlike add and update, the result here is the nested success field, not returnValue
        // itself. The flag below is written false whatever success holds, using the same key
        // format, for example "comment42_7".
        boolean result = asyncResult.data.returnValue.success;
        // clears the current user's commented mark for this show
        CacheStore.getInstance(AppRuntime.getInstance().getContext(), 4).putBoolean3("comment" + AppRuntime.getInstance().getUserInfo().userId + "_" + showId,false);
        listener.onSuccess(result);

    }

    @Override
    public void onFail(AsyncResult<DeleteCommentResponse> asyncResult) {
        listener.onFail(asyncResult.status, asyncResult.errorCode, asyncResult.errorMessage);

    }

}
