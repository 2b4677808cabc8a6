/*
 * Bridges a single-article query's transport callbacks to an MtopResultListener. Before the
 * request is sent, it writes the current session id into the request's asac field. On success it
 * hands over the response's returnValue, on failure it passes the status, code and message, and it
 * ignores cache hits.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.biz.mtop.QueryArticleByIdRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryArticleByIdResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;

import pnf.this_.object.does.not.Exist;

final class ArticleDetailCallback implements RequestListener<QueryArticleByIdResponse> {
    final QueryArticleByIdRequest request;
    final MtopResultListener listener;

    ArticleDetailCallback(QueryArticleByIdRequest request, MtopResultListener listener) {
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        Exist.b(Exist.a() ? 1 : 0);
        // The session id is read at execution time rather than when the request was built, so the
        // value actually sent is the one current when the request runs.
        request.asac = MovieSdk.getInstance().getSessionId();
        listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean fromCache, ApiResponse2<QueryArticleByIdResponse> response) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void onSuccess(ApiResponse2<QueryArticleByIdResponse> response) {
        Exist.b(Exist.a() ? 1 : 0);
        // Success assumes response.data is non-null.
        listener.onSuccess(response.data.returnValue);
    }

    @Override
    public void onFail(ApiResponse2<QueryArticleByIdResponse> response) {
        Exist.b(Exist.a() ? 1 : 0);
        listener.onFail(response.status, response.errorCode, response.errorMessage);
    }
}
