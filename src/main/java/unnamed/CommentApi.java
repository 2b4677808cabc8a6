/*
 * Builds and sends the show comment, favor, want and remind requests. Each public method fills a
 * request object from its arguments and wraps it in an MtopRequest2 with the caller's handler code
 * and a callback that adapts the response for the MtopResultListener. It then hands the request to
 * the RequestExecutor without waiting. Add, reply, update, delete and favor also call
 * setUseWua(true), and the add, reply, update and delete callbacks stamp asac on the request just
 * before execution. The two paged queries can attach a 24-hour ShawshankCacheProperty keyed by the
 * request and a caller suffix.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.biz.mtop.AddCommentRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.AddCommentResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.ChangeFavorStatusRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.ChangeFavorStatusResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.ChangeRemindStatusRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.ChangeRemindStatusResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.ChangeWantStatusRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.ChangeWantStatusResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.DeleteCommentRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.DeleteCommentResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.DeleteCommentedShowRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.DeleteCommentedShowResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryCommentByIdRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryCommentByIdResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryCommentByShowRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryCommentByShowResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryCommentsByOptionRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryCommentsByOptionResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryGroupCommentsByOptionRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryGroupCommentsByOptionResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.ReplyCommentRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.ReplyCommentResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.UpdateCommentRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.UpdateCommentResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.common.mtop.utils.ExpiredTime;
import com.taobao.movie.android.integration.oscar.model.GroupShowComment;
import com.taobao.movie.android.integration.oscar.model.ShowComment;
import com.taobao.movie.android.integration.oscar.model.ShowCommentList;

public class CommentApi {

    /**
     * Posts a new comment, with score carried in the request's remark field. showId is also handed
     * to the callback so that on success it can set the current user's commented flag for that
     * show.
     */
    public static void addComment(int handlerCode, RequestExecutor executor, final String showId, int type, String subject, String content, int score, boolean isSync,
                                  final MtopResultListener<String> listener) {

        final AddCommentRequest request = new AddCommentRequest();
        request.showId = showId;
        request.type = type;
        request.subject = subject;
        request.content = content;
        request.remark = score;
        request.isSync = isSync;
        // The callback receives the same request object that goes into MtopRequest2, which is what
        // lets it set asac on the request before sending.
        MtopRequest2<AddCommentResponse> options = new MtopRequest2<>(request, AddCommentResponse.class,
                true, handlerCode, new AddCommentCallback(request, listener, showId));
        options.setUseWua(true);
        executor.asyncRequest(options);
    }

    /**
     * Replies within a thread: rootCommentId names the top comment, parentId the one being
     * answered, and name is sent as nickName. The listener receives the returned string unchanged.
     */
    public static void replyComment(int handlerCode, RequestExecutor executor, String rootCommentId, String parentId,
                                    String name, String content, final MtopResultListener<String> listener) {

        ReplyCommentRequest request = new ReplyCommentRequest();
        request.rootCommentId = rootCommentId;
        request.parentId = parentId;
        request.nickName = name;
        request.content = content;
        MtopRequest2<ReplyCommentResponse> options = new MtopRequest2<>(request, ReplyCommentResponse.class,
                true, handlerCode, new ReplyCommentCallback(request, listener));
        options.setUseWua(true);
        executor.asyncRequest(options);

    }

    /**
     * Edits an existing comment. As in addComment, score maps to remark. showId is both sent and
     * given to the callback, which on success writes the commented flag as true again.
     */
    public static void updateComment(int handlerCode, RequestExecutor executor, final String showId, String commentId,
                                     String subject, int score,  String content, boolean isSync, final MtopResultListener<Boolean> listener) {

        UpdateCommentRequest request = new UpdateCommentRequest();
        request.showId = showId;
        request.commentId = commentId;
        request.remark = score;
        request.subject = subject;
        request.content = content;
        request.isSync = isSync;
        MtopRequest2<UpdateCommentResponse> options = new MtopRequest2<>(request, UpdateCommentResponse.class,
                true, handlerCode, new UpdateCommentCallback(request, listener, showId));
        options.setUseWua(true);
        executor.asyncRequest(options);

    }

    /**
     * Only commentId is sent. showId is kept for the callback, which on success writes the
     * commented flag for that show as false and reports returnValue.success.
     */
    public static void deleteComment(int handlerCode, RequestExecutor executor, final String showId, String commentId,
                                     final MtopResultListener<Boolean> listener) {

        DeleteCommentRequest request = new DeleteCommentRequest();
        request.commentId = commentId;
        MtopRequest2<DeleteCommentResponse> options = new MtopRequest2<>(request, DeleteCommentResponse.class,
                true, handlerCode, new DeleteCommentCallback(request, listener, showId));
        options.setUseWua(true);
        executor.asyncRequest(options);

    }

    /**
     * Fetches one comment by id with no setUseWua and no cache property; the listener receives the
     * ShowComment from returnValue.
     */
    public static void queryCommentById(int handlerCode, RequestExecutor executor, String commentId,
                                        final MtopResultListener<ShowComment> listener) {

        QueryCommentByIdRequest request = new QueryCommentByIdRequest();
        request.commentId = commentId;
        MtopRequest2<QueryCommentByIdResponse> options = new MtopRequest2<>(request, QueryCommentByIdResponse.class,
                true, handlerCode, new QueryCommentByIdCallback(listener));
        executor.asyncRequest(options);

    }

    /**
     * Looks up a comment for a given show and comment type; the response is handled by
     * ShowCommentCallback.
     */
    public static void queryCommentByShow(int handlerCode, RequestExecutor executor, String showId, int commentType,
                                          final MtopResultListener<ShowComment> listener) {

        QueryCommentByShowRequest request = new QueryCommentByShowRequest();
        request.showId = showId;
        request.type = commentType;
        MtopRequest2<QueryCommentByShowResponse> options = new MtopRequest2<>(request, QueryCommentByShowResponse.class,
                true, handlerCode, new ShowCommentCallback(listener));
        executor.asyncRequest(options);

    }

    /**
     * Paged comment query. pageSize, pageCount, orderBy, lastId and checkFavored are passed
     * straight through to the request. With isUseCache true, the response is cached for 24 hours
     * under the key built by request.getCacheKey(cacheKeySuffix).
     */
    public static void queryCommentsByOption(int handlerCode, RequestExecutor executor, int commentType,
                                             String showId, int pageSize, int pageCount, String orderBy, String lastId,
                                             boolean checkFavored, boolean isUseCache, String cacheKeySuffix, final MtopResultListener<ShowCommentList> listener) {

        QueryCommentsByOptionRequest request = new QueryCommentsByOptionRequest();
        request.type = commentType;
        request.showId = showId;
        request.pageCount = pageCount;
        request.pageSize = pageSize;
        request.orderBy = orderBy;
        request.lastId = lastId;
        request.checkFavored = checkFavored;
        MtopRequest2<QueryCommentsByOptionResponse> options = new MtopRequest2<>(request, QueryCommentsByOptionResponse.class,
                true, handlerCode, new ShowCommentsByOptionCallback(listener));
        if(isUseCache) {
            // The cache property is set before asyncRequest so that it applies to this call.
            // queryGroupCommentsByOption uses the same expiry and flag values.
            options.setShawshankCacheProperty(new ShawshankCacheProperty(request.getCacheKey(cacheKeySuffix), ExpiredTime.EXPIRED_TIME_24_HOURS, true, true, false));
        }
        executor.asyncRequest(options);
    }

    /**
     * Converts a paged response to a ShowCommentList. It always returns a non-null object: a null
     * response yields a list whose count and returnValue keep their default values.
     */
    static ShowCommentList toShowCommentList(QueryCommentsByOptionResponse response) {
        ShowCommentList list = new ShowCommentList();
        if (response != null) {
            list.count = response.count;
            list.returnValue = response.returnValue;
        }
        return list;
    }

    /**
     * Favors or unfavors a comment; operationType is sent as given, and setUseWua is turned on as
     * for the comment writes.
     */
    public static void changeFavorStatus(int handlerCode, RequestExecutor executor, String commentId,
                                         int operationType, final MtopResultListener<Boolean> listener) {

        ChangeFavorStatusRequest request = new ChangeFavorStatusRequest();
        request.commentId = commentId;
        request.operationType = operationType;
        MtopRequest2<ChangeFavorStatusResponse> options = new MtopRequest2<>(request, ChangeFavorStatusResponse.class,
                true, handlerCode, new ChangeFavorStatusCallback(request, listener));
        options.setUseWua(true);
        executor.asyncRequest(options);
    }

    /**
     * Sets the want state for a show. Unlike the comment writes, it does not call setUseWua, and
     * its callback takes no request.
     */
    public static void changeWantStatus(int handlerCode, RequestExecutor executor, String showId,
                                        int operationType, final MtopResultListener<Boolean> listener) {

        ChangeWantStatusRequest request = new ChangeWantStatusRequest();
        request.showId = showId;
        request.operationType = operationType;
        MtopRequest2<ChangeWantStatusResponse> options = new MtopRequest2<>(request, ChangeWantStatusResponse.class,
                true, handlerCode, new ChangeWantStatusCallback(listener));
        executor.asyncRequest(options);

    }

    /**
     * Has the same shape as changeWantStatus, plus cityCode. The listener receives the boolean
     * returnValue.
     */
    public static void changeRemindStatus(int handlerCode, RequestExecutor executor, String showId,
                                          int operationType, String cityCode, final MtopResultListener<Boolean> listener) {

        ChangeRemindStatusRequest request = new ChangeRemindStatusRequest();
        request.showId = showId;
        request.operationType = operationType;
        request.cityCode = cityCode;
        MtopRequest2<ChangeRemindStatusResponse> options = new MtopRequest2<>(request, ChangeRemindStatusResponse.class,
                true, handlerCode, new ChangeRemindStatusCallback(listener));
        executor.asyncRequest(options);

    }

    /**
     * Grouped counterpart of queryCommentsByOption, with no pageCount, orderBy or checkFavored.
     * Its callback also reports cache hits, and it returns without calling the listener when the
     * result or its data is null.
     */
    public static void queryGroupCommentsByOption(int handlerCode, RequestExecutor executor, int commentType,
                                                  String showId, int pageSize, String lastId, boolean isUseCache, String cacheKeySuffix, final MtopResultListener<GroupShowComment> listener) {

        QueryGroupCommentsByOptionRequest request = new QueryGroupCommentsByOptionRequest();
        request.type = commentType;
        request.showId = showId;
        request.pageSize = pageSize;
        request.lastId = lastId;
        MtopRequest2<QueryGroupCommentsByOptionResponse> options = new MtopRequest2<>(request, QueryGroupCommentsByOptionResponse.class,
                true, handlerCode, new QueryGroupCommentsCallback(listener));
        if(isUseCache)
            options.setShawshankCacheProperty(new ShawshankCacheProperty(request.getCacheKey(cacheKeySuffix), ExpiredTime.EXPIRED_TIME_24_HOURS, true, true, false));
        executor.asyncRequest(options);

    }

    /**
     * pagerId and result fill the handler-code and listener roles that the other methods give
     * their parameters. No setUseWua is set, and the callback does not touch the commented flag.
     */
    public static void deleteCommentedShow(int pagerId, RequestExecutor requestExecutor, String showId, String commentId, MtopResultListener<Boolean> result) {

        DeleteCommentedShowRequest request = new DeleteCommentedShowRequest();
        request.showId = showId;
        request.commentId = commentId;
        MtopRequest2<DeleteCommentedShowResponse> options = new MtopRequest2<>(request, DeleteCommentedShowResponse.class,
                true, pagerId, new DeleteCommentedShowCallback(result));
        requestExecutor.asyncRequest(options);

    }

}
