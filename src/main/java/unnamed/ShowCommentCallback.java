/*
 * Forwards the ShowComment carried in a comment-by-show response straight to the listener, with no
 * reshaping and no logging superclass. Start and failure events are passed on and cache hits are
 * dropped. The listener is called without a null check, so one must be supplied.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.biz.mtop.QueryCommentByShowResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.model.comment.ShowComment;

import pnf.this_.object.does.not.Exist;

final class ShowCommentCallback implements RequestListener<QueryCommentByShowResponse> {
    final MtopResultListener listener;

    ShowCommentCallback(MtopResultListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        this.listener.onPreExecute();
    }

    /**
     * Cache hits are not forwarded to the listener.
     */
    @Override
    public void hitCache(boolean cacheHit, ApiResponse2<QueryCommentByShowResponse> response) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
    }

    @Override
    public void onSuccess(ApiResponse2<QueryCommentByShowResponse> res) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        // returnValue is passed on as is, including when it is null.
        ShowComment comment = res.data.returnValue;
        this.listener.onSuccess(comment);
    }

    @Override
    public void onFail(ApiResponse2<QueryCommentByShowResponse> response) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        this.listener.onFail(response.status, response.errorCode, response.errorMessage);
    }
}
