/*
 * Connects the reply request to a MtopResultListener. Just before execution, asac is read from
 * AppRuntime into the request. On success returnValue is forwarded as is, and on failure the
 * status, error code and message are passed on. Cache hits are ignored, and replies write no
 * commented flag.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.biz.mtop.ReplyCommentRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.ReplyCommentResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;

final class ReplyCommentCallback implements ResultCallback2<ReplyCommentResponse> {

    final ReplyCommentRequest request;
    final MtopResultListener listener;

    ReplyCommentCallback(ReplyCommentRequest request, MtopResultListener listener) {
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        // This relies on replyComment handing this same request instance to MtopRequest2, and it
        // runs before the listener is told the call has started.
        request.asac = AppRuntime.getInstance().getAsac();
        listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean clear, AsyncResult<ReplyCommentResponse> asyncResult) {
    }

    @Override
    public void onSuccess(AsyncResult<ReplyCommentResponse> asyncResult) {

        listener.onSuccess(asyncResult.data.returnValue);

    }

    @Override
    public void onFail(AsyncResult<ReplyCommentResponse> asyncResult) {
        listener.onFail(asyncResult.status, asyncResult.errorCode, asyncResult.errorMessage);
    }

}
