/*
 * Connects the asynchronous add-comment request to a MtopResultListener. Just before execution it
 * stamps the request's asac from AppRuntime, then tells the listener the call has started. On
 * success it records a per-user, per-show boolean in CacheStore and forwards the returned string;
 * on failure it passes on the status, error code and message. Cache hits are ignored.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.biz.mtop.AddCommentRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.AddCommentResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;

final class AddCommentCallback implements ResultCallback2<AddCommentResponse> {

    final AddCommentRequest request;
    final MtopResultListener listener;
    final String showId;

    AddCommentCallback(AddCommentRequest request, MtopResultListener listener, String showId) {
        this.request = request;
        this.listener = listener;
        this.showId = showId;
    }

    @Override
    public void onPreExecute() {

        // This is filled in at pre-execute time, after CommentApi.addComment has built the
        // request, so it works only because this callback holds that same request instance.
        request.asac = AppRuntime.getInstance().getAsac();
        listener.onPreExecute();

    }

    @Override
    public void hitCache(boolean clear, AsyncResult<AddCommentResponse> asyncResult) {
    }

    @Override
    public void onSuccess(AsyncResult<AddCommentResponse> asyncResult) {

        // The key written below joins the current user id and this showId; for user 42 and show 7
        // it is "comment42_7".
        String result = asyncResult.data.returnValue;
        // marks that the current user has commented on this show
        CacheStore.getInstance(AppRuntime.getInstance().getContext(), 4).putBoolean3("comment" + AppRuntime.getInstance().getUserInfo().userId + "_" + showId,true);
        // The listener is notified only after the flag write has been issued.
        listener.onSuccess(result);

    }

    @Override
    public void onFail(AsyncResult<AddCommentResponse> asyncResult) {
        listener.onFail(asyncResult.status, asyncResult.errorCode, asyncResult.errorMessage);

    }

}
