/*
 * Adapts transport callbacks for an article-comment query to an MtopResultListener. Pre-execute
 * and failure are forwarded directly, success is repackaged into an ArticleCommentList, and cache
 * hits are not forwarded.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.biz.mtop.QueryArticleCommentsByOptionResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.oscar.model.ArticleCommentList;

import pnf.this_.object.does.not.Exist;

final class ArticleCommentsCallback extends LoggingResultListener<QueryArticleCommentsByOptionResponse> {
    final MtopResultListener listener;

    ArticleCommentsCallback(MtopResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        Exist.b(Exist.a() ? 1 : 0);
        listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean fromCache, ApiResponse2<QueryArticleCommentsByOptionResponse> response) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void onSuccess(ApiResponse2<QueryArticleCommentsByOptionResponse> response) {
        Exist.b(Exist.a() ? 1 : 0);
        // A fresh ArticleCommentList is built instead of passing response.data, and only count and
        // returnValue are copied. A successful response must therefore carry non-null data.
        ArticleCommentList commentList = new ArticleCommentList();
        commentList.count = response.data.count;
        commentList.returnValue = response.data.returnValue;
        listener.onSuccess(commentList);
    }

    @Override
    public void onFail(ApiResponse2<QueryArticleCommentsByOptionResponse> response) {
        Exist.b(Exist.a() ? 1 : 0);
        // Failure passes status, errorCode and errorMessage through unchanged and in that order.
        listener.onFail(response.status, response.errorCode, response.errorMessage);
    }
}
