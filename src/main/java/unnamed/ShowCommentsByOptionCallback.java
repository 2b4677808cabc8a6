/*
 * Turns a comments-by-option response into a comment list through CommentApi.toShowCommentList and
 * forwards it to the listener. Although the class extends LoggingResultListener, only hitCache
 * calls the super method. Start, success and failure go straight to the listener.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.biz.mtop.QueryCommentsByOptionResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;

import pnf.this_.object.does.not.Exist;

final class ShowCommentsByOptionCallback extends LoggingResultListener<QueryCommentsByOptionResponse> {
    final MtopResultListener listener;

    ShowCommentsByOptionCallback(MtopResultListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        this.listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean cacheHit, ApiResponse2<QueryCommentsByOptionResponse> response) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        super.hitCache(cacheHit, response);
        // Cache results reach the listener only when both the response and its data are non-null;
        // otherwise hitCache returns without notifying it. The success path has no such check and
        // passes response.data directly.
        if((response != null) && (response.data != null)) {
            this.listener.hitCache(cacheHit, CommentApi.toShowCommentList(response.data));
        }
    }

    @Override
    public void onSuccess(ApiResponse2<QueryCommentsByOptionResponse> response) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        this.listener.onSuccess(CommentApi.toShowCommentList(response.data));
    }

    @Override
    public void onFail(ApiResponse2<QueryCommentsByOptionResponse> response) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        this.listener.onFail(response.status, response.errorCode, response.errorMessage);
    }
}
