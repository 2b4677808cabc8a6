package unnamed;

import com.taobao.movie.android.app.oscar.biz.mtop.UpdateCommentRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.UpdateCommentResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.model.comment.ShowComment;

/**
 * Like AddCommentCallback, but for edits. It writes request.asac before execution and sets the
 * same per-user commented flag on success.
 */
final class UpdateCommentCallback implements ResultCallback2<UpdateCommentResponse> {

    final UpdateCommentRequest request;
    final MtopResultListener listener;
    final String showId;

    UpdateCommentCallback(UpdateCommentRequest request, MtopResultListener listener, String showId) {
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
    public void hitCache(boolean clear, AsyncResult<UpdateCommentResponse> asyncResult) {
    }

    @Override
    public void onSuccess(AsyncResult<UpdateCommentResponse> asyncResult) {

        // The flag is written as true whatever comment comes back. The key, for example
        // "comment42_7", must stay in step with the add and delete callbacks.
        ShowComment result = asyncResult.data.returnValue;
        // marks that the current user has commented on this show
        CacheStore.getInstance(AppRuntime.getInstance().getContext(), 4).putBoolean3("comment" + AppRuntime.getInstance().getUserInfo().userId + "_" + showId,true);
        listener.onSuccess(result);

    }

    @Override
    public void onFail(AsyncResult<UpdateCommentResponse> asyncResult) {
        listener.onFail(asyncResult.status, asyncResult.errorCode, asyncResult.errorMessage);

    }
}
