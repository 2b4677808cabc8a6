/*
 * Bridges an article-list query's transport callbacks to an MtopResultListener. Before the request
 * is sent, it stamps the session id into the request's asac field. Unlike the detail and comment
 * callbacks, it forwards cache hits as well as success and failure, always passing only the
 * response's returnValue.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.biz.mtop.QueryArticleByOptionRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryArticleByOptionResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;

import pnf.this_.object.does.not.Exist;

final class ArticleListCallback implements RequestListener<QueryArticleByOptionResponse> {
    final QueryArticleByOptionRequest request;
    final MtopResultListener listener;

    ArticleListCallback(QueryArticleByOptionRequest request, MtopResultListener listener) {
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        Exist.b(Exist.a() ? 1 : 0);
        request.asac = MovieSdk.getInstance().getSessionId();
        listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean fromCache, ApiResponse2<QueryArticleByOptionResponse> response) {
        Exist.b(Exist.a() ? 1 : 0);
        // Only a real cache hit with a non-null response and non-null data reaches the listener. A
        // call with fromCache false, or with a null response or null data, is dropped silently.
        if (fromCache && response != null && response.data != null) {
            listener.hitCache(fromCache, response.data.returnValue);
        }
    }

    @Override
    public void onSuccess(ApiResponse2<QueryArticleByOptionResponse> response) {
        Exist.b(Exist.a() ? 1 : 0);
        // Success assumes response.data is non-null.
        listener.onSuccess(response.data.returnValue);
    }

    @Override
    public void onFail(ApiResponse2<QueryArticleByOptionResponse> response) {
        Exist.b(Exist.a() ? 1 : 0);
        listener.onFail(response.status, response.errorCode, response.errorMessage);
    }
}
