/*
 * Static entry points for article requests. Each method builds a request object from its arguments
 * and wraps it in RequestOptions together with the response class, the caller's requestCode and a
 * per-request callback. It then hands that package to the given RequestManager2 for asynchronous
 * sending. The callbacks turn raw responses into calls on the caller's MtopResultListener, and
 * most of them also receive the request object so they can stamp the session id on it just before
 * execution. No method returns a result; outcomes arrive only through the listener.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.biz.mtop.AddArticleCommentRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.AddArticleCommentResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.ChangeArticleFavorStatusRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.ChangeArticleFavorStatusResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryArticleByIdRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryArticleByIdResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryArticleByOptionRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryArticleByOptionResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryArticleCommentsByOptionRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryArticleCommentsByOptionResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.oscar.model.ArticleCommentList;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;

import java.util.List;

import pnf.this_.object.does.not.Exist;

public class ArticleApi {
    public static void queryArticleList(int requestCode, RequestManager2 mtopRequestManager, int pageStart, int pageSize, String lastId, final MtopResultListener<List<ArticleResult>> mtopResultListener) throws IllegalArgumentException {
        // A non-positive page size fails at once, on the caller's thread, with status 4, code -1
        // and a parameter-error message, and no request is sent. For example, pageSize 0 reaches
        // onFail before this method returns. pageStart and lastId are passed through without
        // checks.
        if (pageSize <= 0) {
            mtopResultListener.onFail(4, -1, "参数错误");
        } else {
            QueryArticleByOptionRequest request = new QueryArticleByOptionRequest();
            request.pageSize = pageSize;
            request.pageStart = pageStart;
            request.lastId = lastId;
            mtopRequestManager.asyncRequest(new RequestOptions(request, QueryArticleByOptionResponse.class, true, requestCode, new ArticleListCallback(request, mtopResultListener)));
        }
    }

    /**
     * The article id is copied onto the request unchecked; the callback fills in the session id
     * later, when the request executes.
     */
    public static void queryArticleById(int requestCode, RequestManager2 client, String articleId, final MtopResultListener<ArticleResult> listener) throws IllegalArgumentException {
        Exist.b(Exist.a() ? 1 : 0);
        QueryArticleByIdRequest request = new QueryArticleByIdRequest();
        request.articleId = articleId;
        client.asyncRequest(new RequestOptions(request, QueryArticleByIdResponse.class, true, requestCode, new ArticleDetailCallback(request, listener)));
    }

    public static void changeArticleFavorStatus(int requestCode, RequestManager2 client, String articleId, int operationType, final MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        Exist.b(Exist.a() ? 1 : 0);
        ChangeArticleFavorStatusRequest request = new ChangeArticleFavorStatusRequest();
        request.articleId = articleId;
        // operationType is forwarded as given; the values it accepts are set by the server side,
        // not by this code.
        request.operationType = operationType;
        client.asyncRequest(new RequestOptions(request, ChangeArticleFavorStatusResponse.class, true, requestCode, new FavorStatusCallback(request, listener)));
    }

    public static void queryArticleComments(int requestCode, RequestManager2 client, String showId, int pageSize, String orderBy, String lastId, final MtopResultListener<ArticleCommentList> listener) {
        Exist.b(Exist.a() ? 1 : 0);
        QueryArticleCommentsByOptionRequest request = new QueryArticleCommentsByOptionRequest();
        // addArticleComment sets the same type value 4, so change both together if the comment
        // target type changes.
        request.type = 4;
        request.showId = showId;
        request.pageSize = pageSize;
        request.orderBy = orderBy;
        request.lastId = lastId;
        // Unlike the other calls, the comments callback is not given the request, so no session id
        // is written onto this request by the callback.
        client.asyncRequest(new RequestOptions(request, QueryArticleCommentsByOptionResponse.class, true, requestCode, new ArticleCommentsCallback(listener)));
    }

    public static void addArticleComment(int requestCode, RequestManager2 client, String showId, String content, long replyToUserId, String replyToNickname, final MtopResultListener<String> listener) {
        AddArticleCommentRequest request = new AddArticleCommentRequest();
        request.showId = showId;
        request.type = 4;
        request.content = content;
        request.replyToUserId = replyToUserId;
        request.replyToNickname = replyToNickname;

        // The callback keeps a reference to this request, so it can adjust the request before it
        // is sent.
        RequestOptions options = new RequestOptions<>(request, AddArticleCommentResponse.class, true, requestCode, new AddArticleCommentCallback(request, listener));
        // Among these calls, only the comment post turns on setUseWua.
        options.setUseWua(true);
        client.asyncRequest(options);
    }
}
