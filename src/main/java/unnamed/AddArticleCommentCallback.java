/*
 * Adapts events from an add-article-comment request to an MtopResultListener. Before the request
 * runs, it stamps the session id into the request and forwards onPreExecute. On success it passes
 * the response's returnValue as the status, and on failure it passes the status, error code and
 * message through. Cache hits are not forwarded.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.biz.mtop.AddArticleCommentRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.AddArticleCommentResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;

final class AddArticleCommentCallback implements RequestListener<AddArticleCommentResponse> {

    AddArticleCommentCallback(AddArticleCommentRequest request, MtopResultListener listener) {
        this.request = request;
        this.listener = listener;
    }

    final AddArticleCommentRequest request;

    final MtopResultListener listener;

    @Override
    public void onPreExecute() {
        // This writes into the same request object the caller built, so the session id is read at
        // execution time, not when the request was assembled.
        request.asac = MovieSdk.getInstance().getSessionId();
        listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean hitStatus, ApiResponse2<AddArticleCommentResponse> response) {
    }

    @Override
    public void onSuccess(ApiResponse2<AddArticleCommentResponse> response) {
        // response.data is used without a null check, so a success with null data throws here.
        String status = response.data.returnValue;
        listener.onSuccess(status);
    }

    @Override
    public void onFail(ApiResponse2<AddArticleCommentResponse> response) {
        listener.onFail(response.status, response.errorCode, response.errorMessage);
    }
}
