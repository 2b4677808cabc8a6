/*
 * Builds and sends the comment calls over Shawshank: adding a comment, deleting one, and fetching
 * a page of comments or of nested replies. Each method first offers the call to the hook in
 * $surgeonFlag. If the hook does not take it, the method copies the arguments into a request
 * object, parsing the numeric ones, and wraps that object in a ShawshankRequest with an anonymous
 * listener. The listener passes onPreExecute, onFail and onSuccess on to the caller's
 * MtopResultListener, unwrapping data.returnValue. The add and delete listeners stamp request.asac
 * at pre-execute, and both query methods can attach a per-user 24-hour cache.
 */
package unnamed;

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
import com.taobao.movie.shawshank.ShawshankListener;
import com.taobao.movie.shawshank.ShawshankRequest;
import com.taobao.movie.shawshank.ShawshankResponse;

public class CommentRequests {
    /**
     * Hook checked at the top of every method here, including the anonymous listeners' own copies.
     * When InstrumentAPI.support accepts a method's key, the arguments are boxed into an Object
     * array and handed over, and the normal body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Posts a new comment and hands the id string from the response's returnValue to
     * listener.onSuccess. targetId must parse as a long. superId and atId are parsed only when
     * non-empty. The other optional strings are copied only when non-empty, so any field left
     * unset keeps the request's default. groupId goes only to the hook.
     */
    public static void addComment(
            int requestId,
            Shawshank shawshank,
            int groupId,
            String targetId,
            int commentType,
            String superId,
            String atId,
            String atMixUserId,
            String content,
            String reply2Name,
            String rootId,
            String relationId,
            String cityCode,
            String videoId,
            String from,
            MtopResultListener<String> listener) throws IllegalArgumentException {
        // Key "1" belongs to this method; if the hook accepts it, no request is built and listener
        // is never called from here.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{requestId, shawshank, groupId, targetId, commentType, superId,
                    atId, atMixUserId, content, reply2Name, rootId, relationId, cityCode, videoId, from, listener});
            return;
        }
        AddCommentRequest2 request = new AddCommentRequest2();
        try {
            request.commentType = commentType;
            request.content = content;
            // targetId is required: null, "" or text such as "12a" makes Long.parseLong throw, and
            // the catch below ends the call.
            request.targetId = Long.parseLong(targetId);
            // Empty optional ids are skipped rather than parsed, because parsing "" would throw
            // and abort the whole call.
            if (!TextUtils.isEmpty(superId)) {
                request.superId = Long.parseLong(superId);
            }
            if (!TextUtils.isEmpty(atId)) {
                request.atId = Long.parseLong(atId);
            }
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
        } catch (Exception ex) {
            // A parse failure returns quietly: nothing is sent and the listener gets no onFail or
            // onSuccess, so the caller sees no callback at all.
            return;
        }
        // The listener is created for each call and closes over both request and listener, so the
        // pre-execute step writes into the same request object that is sent.
        ShawshankRequest<AddCommentResponse> request2 = new ShawshankRequest(request, AddCommentResponse.class,
                true, requestId, new ShawshankListener<AddCommentResponse>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onPreExecute() {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "1")) {
                    surgeon1.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                // asac is read from AsacProvider when Shawshank starts the call, not when
                // addComment built the request, so the value is as fresh as possible at send time.
                request.asac = AsacProvider.getAsac();
                listener.onPreExecute();
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<AddCommentResponse> shawshankResponse) {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "4")) {
                    surgeon1.surgeon$dispatch("4", new Object[]{this, shawshankResponse});
                    return;
                }
                // The transport code, the server errorCode and the message are forwarded together,
                // unchanged.
                listener.onFail(shawshankResponse.code, shawshankResponse.errorCode,
                        shawshankResponse.errorMessage);
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<AddCommentResponse> shawshankResponse) {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "3")) {
                    surgeon1.surgeon$dispatch("3", new Object[]{this, shawshankResponse});
                    return;
                }
                // The new comment's id comes back as the string in data.returnValue.
                String idStr = shawshankResponse.data.returnValue;
                listener.onSuccess(idStr);
            }

            // A cache hit is not passed on to listener; this body only offers the call to the
            // hook.
            @Override
            public void hitCache(boolean success, @NonNull ShawshankResponse<AddCommentResponse> shawshankResponse) {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "2")) {
                    surgeon1.surgeon$dispatch("2", new Object[]{this, success, shawshankResponse});
                }
            }

        });

        // Both mutating calls set setUseWua(true) before sending; the two query methods do not set
        // it.
        request2.setUseWua(true);
        shawshank.send(request2, true);
    }


    /**
     * Deletes commentId and reports the server's Boolean returnValue. Unlike addComment, no string
     * is parsed, so this path always reaches send unless the hook takes the call. targetId and
     * rootId pass through as strings, and commentId is turned into the request's text field.
     */
    public static void deleteComment(
            int requestId,
            Shawshank shawshank,
            int groupId,
            int commentType, String targetId,
            long commentId,
            String cityCode, String rootId, MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{requestId, shawshank, groupId, commentType, targetId,
                    commentId, cityCode, rootId, listener});
            return;
        }
        DeleteCommentRequest2 request = new DeleteCommentRequest2();
        request.commentType = commentType;
        request.commentId = StringJoinUtil.concatWithLong("", commentId);
        request.targetId = targetId;
        request.rootId = rootId;
        ShawshankRequest<DeleteCommentResponse2> request2 = new ShawshankRequest(request, DeleteCommentResponse2
                .class, true, requestId, new ShawshankListener<DeleteCommentResponse2>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onPreExecute() {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "1")) {
                    surgeon1.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                request.asac = AsacProvider.getAsac();
                listener.onPreExecute();
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<DeleteCommentResponse2> shawshankResponse) {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "4")) {
                    surgeon1.surgeon$dispatch("4", new Object[]{this, shawshankResponse});
                    return;
                }
                listener.onFail(shawshankResponse.code, shawshankResponse.errorCode,
                        shawshankResponse.errorMessage);
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<DeleteCommentResponse2> shawshankResponse) {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "3")) {
                    surgeon1.surgeon$dispatch("3", new Object[]{this, shawshankResponse});
                    return;
                }
                // A missing response or missing data still goes to onSuccess, with null. Callers
                // therefore get null rather than onFail and must treat it as an unknown outcome,
                // separate from true or false.
                if (shawshankResponse == null || shawshankResponse.data == null) {
                    listener.onSuccess(null);
                } else {
                    Boolean returnValue = shawshankResponse.data.returnValue;
                    listener.onSuccess(returnValue);
                }
            }

            @Override
            public void hitCache(boolean success, @NonNull ShawshankResponse<DeleteCommentResponse2> shawshankResponse) {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "2")) {
                    surgeon1.surgeon$dispatch("2", new Object[]{this, success, shawshankResponse});
                }
            }

        });
        request2.setUseWua(true);
        shawshank.send(request2, true);
    }

    /**
     * 查询评论
     */
    public static void queryGroupComments(
            int requestId,
            Shawshank shawshank,
            int groupId,
            int commentType,
            String targetId,
            String topId,
            String lastId,
            String lastTime,
            String bottomReplyIdStr,
            int pageSize,
            boolean filterCache,
            String cityCode,
            String originalIds,
            MtopResultListener<GroupArticleComment2> listener) throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{requestId, shawshank, groupId, commentType, targetId, topId,
                    lastId, lastTime, bottomReplyIdStr, pageSize, filterCache, cityCode, originalIds, listener});
            return;
        }
        // Fetches one page of comments for targetId. Only targetId is parsed without a guard.
        // topId, lastId, lastTime and originalIds are each set only when isNumeric accepts them,
        // so a null or "" cursor on a first page leaves that field at its default instead of
        // aborting. originalIds is stored as rootId, and pageSize is copied as given.
        QueryGroupCommentsByOptionRequest2 request = new QueryGroupCommentsByOptionRequest2();
        try {
            request.commentType = commentType;
            request.targetId = Long.parseLong(targetId);
            if (isNumeric(topId)) {
                request.topId = Long.parseLong(topId);
            }
            if (isNumeric(lastId)) {
                request.lastId = Long.parseLong(lastId);
            }
            if (isNumeric(lastTime)) {
                request.lastTime = Long.parseLong(lastTime);
            }
            if (isNumeric(originalIds)) {
                request.rootId = Long.parseLong(originalIds);
            }
            if (!TextUtils.isEmpty(bottomReplyIdStr)) {
                request.bottomReplyIdStr = bottomReplyIdStr;
            }
            request.pageSize = pageSize;
        } catch (Exception ex) {
            // The other parses are guarded by isNumeric, so an unparseable targetId is the main
            // way to get here. The stack trace is printed, nothing is sent and no callback fires.
            ex.printStackTrace();
            return;
        }
        ShawshankRequest<QueryGroupCommentsByOptionResponse2> request2 = new ShawshankRequest(request,
                QueryGroupCommentsByOptionResponse2.class, true, requestId,
                new LoggingShawshankListener<QueryGroupCommentsByOptionResponse2>() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onPreExecute() {
                        ISurgeon surgeon1 = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon1, "1")) {
                            surgeon1.surgeon$dispatch("1", new Object[]{this});
                            return;
                        }
                        // Query requests get no asac; pre-execute only notifies the caller.
                        listener.onPreExecute();
                    }

                    @Override
                    public void onFail(@NonNull ShawshankResponse<QueryGroupCommentsByOptionResponse2> shawshankResponse) {
                        ISurgeon surgeon1 = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon1, "4")) {
                            surgeon1.surgeon$dispatch("4", new Object[]{this, shawshankResponse});
                            return;
                        }
                        listener.onFail(shawshankResponse.code, shawshankResponse.errorCode,
                                shawshankResponse.errorMessage);
                    }

                    @Override
                    public void onSuccess(@NonNull ShawshankResponse<QueryGroupCommentsByOptionResponse2> shawshankResponse) {
                        ISurgeon surgeon1 = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon1, "3")) {
                            surgeon1.surgeon$dispatch("3", new Object[]{this, shawshankResponse});
                            return;
                        }
                        // If the response or its data is null, onSuccess is skipped entirely and
                        // the caller hears neither success nor failure for this request.
                        if (shawshankResponse != null && shawshankResponse.data != null) {
                            listener.onSuccess(shawshankResponse.data.returnValue);
                        }
                    }

                    @Override
                    public void hitCache(boolean success, @NonNull ShawshankResponse<QueryGroupCommentsByOptionResponse2> shawshankResponse) {
                        ISurgeon surgeon1 = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon1, "2")) {
                            surgeon1.surgeon$dispatch("2", new Object[]{this, success, shawshankResponse});
                            return;
                        }
                        // After the base handling, the cached returnValue is passed to
                        // listener.hitCache with the success flag, but only when both the response
                        // and its data exist.
                        super.hitCache(success, shawshankResponse);
                        if (shawshankResponse != null && shawshankResponse.data != null) {
                            listener.hitCache(success, shawshankResponse.data.returnValue);
                        }
                    }

                });
        // With filterCache, the response is cached for 24 hours under a key built by
        // request.getCacheKey from the logged-in user's id, so the key depends on the current
        // login. The three booleans go to CacheProperty as they are.
        if (filterCache) {
            request2.setShawshankCacheProperty(new CacheProperty(request.getCacheKey(MovieAppInfo.getInstance()
                    .getLoginInfo2().userId), ExpiredTime.EXPIRED_TIME_24_HOURS, true, true, false));
        }
        shawshank.send(request2, true);
    }


    /**
     * 判断是否为数字
     */
    public static boolean isNumeric(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{str});
        }
        // Numeric here means Long.parseLong accepts the text. "-15" and "+7" pass, while null, "",
        // "1.5" and "9223372036854775808" (one past the long maximum) each throw
        // NumberFormatException and give false.
        try {
            Long.parseLong(str);
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }


    /**
     * 查询楼中楼评论
     */
    public static void queryReplyComments(
            int requestId,
            Shawshank shawshank,
            int groupId,
            int commentType,
            String targetId,
            String commentId,
            String lastId,
            String lastTime,
            String pageSize,
            String rootId,
            boolean filterCache,
            MtopResultListener<QueryReplyCommentsVO> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{requestId, shawshank, groupId, commentType, targetId,
                    commentId, lastId, lastTime, pageSize, rootId, filterCache, listener});
            return;
        }
        // Fetches one page of nested replies under commentId. Unlike queryGroupComments, every
        // numeric argument is parsed with no guard. A null or empty lastId, lastTime or pageSize
        // therefore throws, prints the trace and returns with nothing sent, so callers must supply
        // parseable values for all of them. rootId stays a string.
        QueryReplyCommentsRequest request = new QueryReplyCommentsRequest();
        try {
            request.commentType = commentType;
            request.targetId = Long.parseLong(targetId);
            request.commentId = Long.parseLong(commentId);
            request.lastId = Long.parseLong(lastId);
            request.lastTime = Long.parseLong(lastTime);
            // pageSize arrives as text and is parsed as an int. A value such as "2147483648", past
            // Integer.MAX_VALUE, aborts the call in the same way.
            request.pageSize = Integer.parseInt(pageSize);
            request.rootId = rootId;
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
        ShawshankRequest<QueryReplyCommentsResponse> request2 = new ShawshankRequest(request,
                QueryReplyCommentsResponse.class, true, requestId,
                new LoggingShawshankListener<QueryReplyCommentsResponse>() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onPreExecute() {
                        ISurgeon surgeon1 = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon1, "1")) {
                            surgeon1.surgeon$dispatch("1", new Object[]{this});
                            return;
                        }
                        listener.onPreExecute();
                    }

                    @Override
                    public void onFail(@NonNull ShawshankResponse<QueryReplyCommentsResponse> shawshankResponse) {
                        ISurgeon surgeon1 = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon1, "4")) {
                            surgeon1.surgeon$dispatch("4", new Object[]{this, shawshankResponse});
                            return;
                        }
                        listener.onFail(shawshankResponse.code, shawshankResponse.errorCode,
                                shawshankResponse.errorMessage);
                    }

                    @Override
                    public void onSuccess(@NonNull ShawshankResponse<QueryReplyCommentsResponse> shawshankResponse) {
                        ISurgeon surgeon1 = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon1, "3")) {
                            surgeon1.surgeon$dispatch("3", new Object[]{this, shawshankResponse});
                            return;
                        }
                        // As in the group query, a null response or null data produces no
                        // callback.
                        if (shawshankResponse != null && shawshankResponse.data != null) {
                            listener.onSuccess(shawshankResponse.data.returnValue);
                        }
                    }

                    @Override
                    public void hitCache(boolean success, @NonNull ShawshankResponse<QueryReplyCommentsResponse> shawshankResponse) {
                        ISurgeon surgeon1 = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon1, "2")) {
                            surgeon1.surgeon$dispatch("2", new Object[]{this, success, shawshankResponse});
                            return;
                        }
                        // The base class handles the cache hit first, then the caller receives the
                        // cached reply page.
                        super.hitCache(success, shawshankResponse);
                        if (shawshankResponse != null && shawshankResponse.data != null) {
                            listener.hitCache(success, shawshankResponse.data.returnValue);
                        }
                    }

                });
        // Uses the same per-user 24-hour cache rule as queryGroupComments and applies it only when
        // filterCache is true.
        if (filterCache) {
            request2.setShawshankCacheProperty(new CacheProperty(request.getCacheKey(MovieAppInfo.getInstance()
                    .getLoginInfo2().userId), ExpiredTime.EXPIRED_TIME_24_HOURS, true, true, false));
        }
        shawshank.send(request2, true);
    }
}
