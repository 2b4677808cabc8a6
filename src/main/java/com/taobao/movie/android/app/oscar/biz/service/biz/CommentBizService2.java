/*
 * Builds the four comment requests (group list, reply list, add, delete) and sends them through
 * the Shawshank instance the caller passes in. The caller's string ids are turned into the numeric
 * fields the request objects need. Every public method and callback first asks its static
 * $surgeonFlag hook whether it supports that member's key; if so, it hands over its arguments and
 * does nothing else. Otherwise the method fills a request, wraps it in an anonymous listener that
 * unwraps result.data.returnValue for the caller's MtopResultListener, and calls sendRequest. The
 * two queries can attach a per-user 24-hour cache. Add and delete instead stamp an
 * AsacTokenProvider token in onPreExecute and turn on useWua.
 */
package com.taobao.movie.android.app.oscar.biz.service.biz;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.biz.mtop.AddCommentRequest2;
import com.taobao.movie.android.app.oscar.biz.mtop.AddCommentResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.DeleteCommentRequest2;
import com.taobao.movie.android.app.oscar.biz.mtop.DeleteCommentResponse2;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryGroupCommentsByOptionRequest2;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryGroupCommentsByOptionResponse2;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryReplyCommentsRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryReplyCommentsResponse;
import com.taobao.movie.android.integration.oscar.model.GroupArticleComment2;
import com.taobao.movie.android.integration.oscar.model.QueryReplyCommentsVO;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.android.net.mtop.utils.ExpiredTime;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.shawshank.Shawshank;
import com.taobao.movie.shawshank.ShawshankCacheProperty;
import com.taobao.movie.shawshank.ShawshankDefaultListener;
import com.taobao.movie.shawshank.ShawshankListener;
import com.taobao.movie.shawshank.ShawshankRequest;
import com.taobao.movie.shawshank.ShawshankResponse;

import unnamed.AsacTokenProvider;

public class CommentBizService2 {
    /**
     * Hook read at the start of each static method; InstrumentAPI.support decides, per string key,
     * whether the call is diverted to it instead of running the body below.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Returns true only when the whole string parses as a signed 64-bit decimal, for example "42"
     * or "-7". Null, "", "4.2" and "9223372036854775808" (one past Long.MAX_VALUE) all make
     * parseLong throw, giving false.
     */
    public static boolean isNumeric(String string) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return (Boolean) iSurgeon.surgeon$dispatch("3", new Object[]{string});
        }
        try {
            Long.parseLong(string);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Requests one page of group comments for relationId and passes the GroupArticleComment2 in
     * returnValue to mtopListener. A bad relationId drops the call without any callback, while bad
     * optional ids are simply left out.
     */
    public static void queryGroupComments(int requestCode, Shawshank shawshank, int showId, int commentType, String relationId, String topId, String lastId,
                                          String wishCommentId, String bottomReplyIdStr, int pageSize, boolean hasCacheData,
                                          String rootId, String videoId, MtopResultListener<GroupArticleComment2> mtopListener) throws IllegalArgumentException {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{requestCode, shawshank, showId, commentType, relationId, topId, lastId, wishCommentId, bottomReplyIdStr, pageSize, hasCacheData, rootId, videoId, mtopListener});
            return;
        }
        QueryGroupCommentsByOptionRequest2 request = new QueryGroupCommentsByOptionRequest2();
        try {
            request.commentType = commentType;
            // relationId is required: a null or non-numeric value throws inside this try, so the
            // method prints the stack trace and returns without sending and without calling any
            // listener method.
            request.targetId = Long.parseLong(relationId);
            // The optional ids are each guarded by isNumeric, so a missing or malformed value
            // keeps the request's default instead of aborting. Each string is parsed twice, once
            // in the check and once here.
            if (isNumeric(lastId)) {
                request.lastId = Long.parseLong(lastId);
            }
            if (isNumeric(topId)) {
                request.topId = Long.parseLong(topId);
            }
            if (isNumeric(wishCommentId)) {
                request.lastTime = Long.parseLong(wishCommentId);
            }
            if (isNumeric(videoId)) {
                request.rootId = Long.parseLong(videoId);
            }
            // An empty or null bottomReplyIdStr is not copied, so the field keeps the request's
            // default.
            if (!TextUtils.isEmpty(bottomReplyIdStr)) {
                request.bottomReplyIdStr = bottomReplyIdStr;
            }
            request.pageSize = pageSize;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // The anonymous listener unwraps result.data.returnValue before calling mtopListener, so
        // callers see the payload type and never the response wrapper.
        ShawshankRequest<QueryGroupCommentsByOptionResponse2> shawshankRequest = new ShawshankRequest<>(request, QueryGroupCommentsByOptionResponse2.class, true, requestCode, new ShawshankDefaultListener<QueryGroupCommentsByOptionResponse2>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onPreExecute() {
                ISurgeon iSurgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon2, "1")) {
                    iSurgeon2.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                mtopListener.onPreExecute();
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<QueryGroupCommentsByOptionResponse2> result) {
                ISurgeon iSurgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon2, "3")) {
                    iSurgeon2.surgeon$dispatch("3", new Object[]{this, result});
                } else if (result != null && result.data != null) {
                    GroupArticleComment2 data = result.data.returnValue;
                    mtopListener.onSuccess(data);
                }
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<QueryGroupCommentsByOptionResponse2> result) {
                ISurgeon iSurgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon2, "4")) {
                    iSurgeon2.surgeon$dispatch("4", new Object[]{this, result});
                    return;
                }
                mtopListener.onFail(result.code, result.errorCode, result.errorMessage);
            }

            @Override
            public void hitCache(boolean cacheIdle, @NonNull ShawshankResponse<QueryGroupCommentsByOptionResponse2> result) {
                ISurgeon iSurgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon2, "2")) {
                    iSurgeon2.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(cacheIdle), result});
                    return;
                }
                // The base class handles the cache hit first; then the cached payload is forwarded
                // together with cacheIdle, but only when the cached response carries data.
                super.hitCache(cacheIdle, result);
                if (!(result == null || result.data == null)) {
                    GroupArticleComment2 data = result.data.returnValue;
                    mtopListener.hitCache(cacheIdle, data);
                }
            }
        });
        // Caching is enabled only when the caller asks for it. The key includes the signed-in
        // user's id, so entries of different users are stored apart. Entries expire after
        // 24 hours.
        if (hasCacheData) {
            shawshankRequest.setShawshankCacheProperty(new ShawshankCacheProperty(request.getCacheKey(MovieAppInfo.getInstance().getLoginInfo2().userId), ExpiredTime.EXPIRED_TIME_24_HOURS, true, true, false));
        }
        shawshank.sendRequest(shawshankRequest, true);
    }

    /**
     * Requests a page of replies and passes the QueryReplyCommentsVO to mtopListener. Unlike the
     * group query, every numeric argument here is mandatory.
     */
    public static void queryReplyComments(int requestCode, Shawshank shawshank, int showId, int commentType, String relationId, String lastId, String topId,
                                          String wishCommentId, String topRpId, String rootId, boolean hasCacheData,
                                          MtopResultListener<QueryReplyCommentsVO> mtopListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{requestCode, shawshank, showId, commentType, relationId, lastId, topId, wishCommentId, topRpId, rootId, Boolean.valueOf(hasCacheData), mtopListener});
            return;
        }
        QueryReplyCommentsRequest request = new QueryReplyCommentsRequest();
        try {
            request.commentType = commentType;
            // Any of the five parses below failing, on null, empty, non-numeric or out-of-range
            // text, jumps to the catch. The method then returns without sending a request or
            // calling mtopListener.
            request.targetId = Long.parseLong(relationId);
            request.commentId = Long.parseLong(lastId);
            request.lastId = Long.parseLong(topId);
            request.lastTime = Long.parseLong(wishCommentId);
            // Parsed as an int, so "20" gives pageSize 20, while a value above Integer.MAX_VALUE
            // throws like any other bad input.
            request.pageSize = Integer.parseInt(topRpId);
            // rootId is copied as a string with no check, so null is passed through unchanged.
            request.rootId = rootId;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        ShawshankRequest<QueryReplyCommentsResponse> shawshankRequest = new ShawshankRequest<>(request, QueryReplyCommentsResponse.class, true, requestCode, new ShawshankDefaultListener<QueryReplyCommentsResponse>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onPreExecute() {
                ISurgeon iSurgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon2, "1")) {
                    iSurgeon2.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                mtopListener.onPreExecute();
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<QueryReplyCommentsResponse> result) {
                ISurgeon iSurgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon2, "3")) {
                    iSurgeon2.surgeon$dispatch("3", new Object[]{this, result});
                } else if (result != null && result.data != null) {
                    QueryReplyCommentsVO data = result.data.returnValue;
                    mtopListener.onSuccess(data);
                }
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<QueryReplyCommentsResponse> result) {
                ISurgeon iSurgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon2, "4")) {
                    iSurgeon2.surgeon$dispatch("4", new Object[]{this, result});
                    return;
                }
                mtopListener.onFail(result.code, result.errorCode, result.errorMessage);
            }

            @Override
            public void hitCache(boolean cacheIdle, @NonNull ShawshankResponse<QueryReplyCommentsResponse> result) {
                ISurgeon iSurgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon2, "2")) {
                    iSurgeon2.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(cacheIdle), result});
                    return;
                }
                super.hitCache(cacheIdle, result);
                if (!(result == null || result.data == null)) {
                    QueryReplyCommentsVO data = result.data.returnValue;
                    mtopListener.hitCache(cacheIdle, data);
                }
            }
        });
        // Same rule as the group query: the cache is opt-in, keyed with the user id
        // and kept for 24 hours.
        if (hasCacheData) {
            shawshankRequest.setShawshankCacheProperty(new ShawshankCacheProperty(request.getCacheKey(MovieAppInfo.getInstance().getLoginInfo2().userId), ExpiredTime.EXPIRED_TIME_24_HOURS, true, true, false));
        }
        shawshank.sendRequest(shawshankRequest, true);
    }

    /**
     * Posts a new comment or a reply and passes the server's returnValue string to mtopListener.
     * Input errors end the call silently, with no log and no callback.
     */
    public static void addComment(int requestCode, Shawshank shawshank, int showId, String targetId, int commentType, String commentId, String replyUserId, String atMixUserId,
                                  String content, String token, String rootId, String relationId, String cityCode, String videoId, String from,
                                  MtopResultListener<String> mtopListener) throws IllegalArgumentException {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{requestCode, shawshank, showId, targetId, commentType, commentId, replyUserId, atMixUserId,
                    content, token, rootId, relationId, cityCode, videoId, from, mtopListener});
            return;
        }
        final AddCommentRequest2 request = new AddCommentRequest2();
        try {
            request.commentType = commentType;
            request.content = content;
            // targetId must parse, or the catch returns with nothing logged and no listener call.
            request.targetId = Long.parseLong(targetId);
            // Empty ids are skipped, but non-empty text that is not a number (for example "abc")
            // throws and aborts the whole call, not just this field.
            if (!TextUtils.isEmpty(commentId)) {
                request.superId = Long.parseLong(commentId);
            }
            if (!TextUtils.isEmpty(replyUserId)) {
                request.atId = Long.parseLong(replyUserId);
            }
            // The string fields are copied only when non-empty, so an empty string and null both
            // leave the request's default value.
            if (!TextUtils.isEmpty(atMixUserId)) {
                request.atMixUserId = atMixUserId;
            }
            if (!TextUtils.isEmpty(rootId)) {
                request.rootId = rootId;
            }
            if (!TextUtils.isEmpty(relationId)) {
                request.relationId = relationId;
            }
            if (!TextUtils.isEmpty(cityCode)) {
                request.cityCode = cityCode;
            }
            if (!TextUtils.isEmpty(videoId)) {
                request.videoId = videoId;
            }
            if (!TextUtils.isEmpty(from)) {
                request.from = from;
            }
        } catch (Exception ignored) {
            return;
        }
        ShawshankRequest<AddCommentResponse> shawshankRequest = new ShawshankRequest<>(request, AddCommentResponse.class, true, requestCode, new ShawshankListener<AddCommentResponse>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onPreExecute() {
                ISurgeon iSurgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon2, "1")) {
                    iSurgeon2.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                // The token is fetched when the request is about to execute rather than when it is
                // built. It is written into the captured final request object, the same instance
                // handed to ShawshankRequest above.
                request.asac = AsacTokenProvider.getToken();
                mtopListener.onPreExecute();
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<AddCommentResponse> result) {
                ISurgeon iSurgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon2, "3")) {
                    iSurgeon2.surgeon$dispatch("3", new Object[]{this, result});
                    return;
                }
                // The returned string goes straight to the caller; this callback does not check
                // result or result.data first.
                String str = result.data.returnValue;
                mtopListener.onSuccess(str);
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<AddCommentResponse> result) {
                ISurgeon iSurgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon2, "4")) {
                    iSurgeon2.surgeon$dispatch("4", new Object[]{this, result});
                    return;
                }
                mtopListener.onFail(result.code, result.errorCode, result.errorMessage);
            }

            @Override
            public void hitCache(boolean cacheIdle, @NonNull ShawshankResponse<AddCommentResponse> result) {
                // Apart from the hook, a cache hit does nothing here, so the caller receives no
                // cached callback for this request.
                ISurgeon iSurgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon2, "2")) {
                    iSurgeon2.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(cacheIdle), result});
                }
            }
        });
        // Sets the useWua flag on the request, as deleteComment and both creator calls also do.
        shawshankRequest.setUseWua(true);
        shawshank.sendRequest(shawshankRequest, true);
    }

    /**
     * Deletes one comment and reports the server's Boolean. No field is parsed here, so unlike the
     * other methods, bad ids cannot end the call before sending.
     */
    public static void deleteComment(int requestCode, Shawshank shawshank, int showId, int commentType, String targetId, long commentId, String token, String rootId,
                                     MtopResultListener<Boolean> mtopListener) throws IllegalArgumentException {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{requestCode, shawshank, showId, commentType, targetId, Long.valueOf(commentId), token, rootId, mtopListener});
            return;
        }
        final DeleteCommentRequest2 request = new DeleteCommentRequest2();
        request.commentType = commentType;
        // String concatenation renders the long in decimal, for example 1024L becomes "1024".
        request.commentId = "" + commentId;
        request.targetId = targetId;
        request.rootId = rootId;
        ShawshankRequest<DeleteCommentResponse2> shawshankRequest = new ShawshankRequest<>(request, DeleteCommentResponse2.class, true, requestCode, new ShawshankListener<DeleteCommentResponse2>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onPreExecute() {
                ISurgeon iSurgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon2, "1")) {
                    iSurgeon2.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                request.asac = AsacTokenProvider.getToken();
                mtopListener.onPreExecute();
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<DeleteCommentResponse2> result) {
                ISurgeon iSurgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon2, "3")) {
                    iSurgeon2.surgeon$dispatch("3", new Object[]{this, result});
                } else if (result == null || result.data == null) {
                    mtopListener.onSuccess(null);
                } else {
                    Boolean returnValue = result.data.returnValue;
                    mtopListener.onSuccess(returnValue);
                }
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<DeleteCommentResponse2> result) {
                ISurgeon iSurgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon2, "4")) {
                    iSurgeon2.surgeon$dispatch("4", new Object[]{this, result});
                    return;
                }
                mtopListener.onFail(result.code, result.errorCode, result.errorMessage);
            }

            @Override
            public void hitCache(boolean cacheIdle, @NonNull ShawshankResponse<DeleteCommentResponse2> result) {
                ISurgeon iSurgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon2, "2")) {
                    // Without the hook, a cache hit produces no callback.
                    iSurgeon2.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(cacheIdle), result});
                }
            }
        });
        shawshankRequest.setUseWua(true);
        shawshank.sendRequest(shawshankRequest, true);
    }
}
