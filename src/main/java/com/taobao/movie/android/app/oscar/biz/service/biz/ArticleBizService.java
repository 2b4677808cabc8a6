/*
 * Static helpers for article, comment and topic requests: each one copies its arguments into a new
 * request object, wraps it in a network call, starts it asynchronously, and turns the library's
 * callbacks into calls on a caller-supplied MtopResultListener. Most methods go through
 * Shawshank.asyncRequest, using either an inline listener or DefaultShawshankListenerT;
 * changeArticleFavorStatus and reportLocalBiz go through a Dolores chain instead. Every public
 * method, and every callback of every inline listener, first asks InstrumentAPI.support whether
 * the ISurgeon in its $surgeonFlag handles a key string. If it does, the arguments go to
 * surgeon$dispatch and the body is skipped. Calls share no state beyond the static $surgeonFlag;
 * each call builds its own request, and several inline listeners write request.asac in
 * onPreExecute before notifying the caller.
 */
package com.taobao.movie.android.app.oscar.biz.service.biz;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.pictures.dolores.Dolores;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.biz.mtop.AddArticleCommentRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.AddArticleCommentResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.ChangeArticleFavorStatusRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.CommonBooleanResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.FeedInfoReportRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.FeedInfoReportResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.FilmDetailArticleRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.FilmDetailArticleResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.FollowTopicRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.LocalReportRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryAllTopicsRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryAllTopicsResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryArticleAndEntranceRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryArticleAndEntranceResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryArticleByIdRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryArticleByIdResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryArticleByOptionRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryArticleByOptionResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryContentOfFollowRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryContentOfFollowResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryFollowedTopicsRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryGroupArticleCommentsByOptionResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryGroupCommentsByOptionRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryHotTopicsRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryNewTopicsRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryTopicOfIndexRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryTopicOfIndexResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.RefreshDayuVideoRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.RefreshDayuVideoResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.ShowArticleByOptionRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.ShowArticleByOptionResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.TopicModuleResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.TopicsListResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.UnfollowTopicRequest;
import com.taobao.movie.android.app.subscribe.MineFollowTopicRequest;
import com.taobao.movie.android.app.subscribe.MineFollowTopicResponse;
import com.taobao.movie.android.integration.oscar.model.ArticleAndEntranceResult;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.integration.oscar.model.ContentVideoMo;
import com.taobao.movie.android.integration.oscar.model.FilmDetailArticle;
import com.taobao.movie.android.integration.oscar.model.GroupArticleComment;
import com.taobao.movie.android.integration.oscar.model.TopicAllResult;
import com.taobao.movie.android.integration.oscar.model.TopicFollowResult;
import com.taobao.movie.android.integration.oscar.model.TopicIndexResult;
import com.taobao.movie.android.integration.oscar.model.TopicModuleResult;
import com.taobao.movie.android.integration.oscar.model.TopicResult;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmArticleListInfo;
import com.taobao.movie.android.integration.oscar.uiInfo.TopicListInfo;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.android.net.listener.DefaultShawshankListenerT;
import com.taobao.movie.android.net.mtop.request.DefaultShawshankRequestT;
import com.taobao.movie.android.net.mtop.utils.ExpiredTime;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.shawshank.Shawshank;
import com.taobao.movie.shawshank.ShawshankCacheProperty;
import com.taobao.movie.shawshank.ShawshankDefaultListener;
import com.taobao.movie.shawshank.ShawshankListener;
import com.taobao.movie.shawshank.ShawshankPostInterceptor;
import com.taobao.movie.shawshank.ShawshankRequest;
import com.taobao.movie.shawshank.ShawshankResponse;

import java.util.List;
import java.util.Map;

import unnamed.FeedbackCallbackWrapper;
import unnamed.ResultDispatcher;
import unnamed.AsacTokenProvider;
import unnamed.FeedbackSubscriber;

public class ArticleBizService {
    /**
     * Shared by all twenty static methods. Each method checks it under its own key string, "1"
     * through "20", with no key reused, so support can be switched per method without touching the
     * others.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Posts a comment or a reply on the item named by showId. The reply-to fields and parentId are
     * copied into the request unchanged. The listener gets the response's returnValue string on
     * success and code, errorCode and errorMessage on failure. Every callback uses listener
     * without a null check, so callers must pass a non-null listener.
     */
    public static void addArticleComment(final int reqCode, final Shawshank shawshank, final String showId, final int type,
                                         final String content, final String replyToMixUserId, final String replyToNickname,
                                         final String replyToContent, final String parentId, final int pageCode, final MtopResultListener<String> listener) {
        // Key "6" routes the call to the ISurgeon when supported. All eleven arguments are
        // forwarded in declaration order, and nothing below runs, so no request is built or sent
        // on that path.
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{reqCode, shawshank, showId, type, content, replyToMixUserId, replyToNickname, replyToContent, parentId, pageCode, listener});
            return;
        }

        // Declared final because the anonymous listener's onPreExecute writes request.asac after
        // construction. It must be the same object that is handed to ShawshankRequest on the next
        // statement.
        final AddArticleCommentRequest request = new AddArticleCommentRequest();
        request.showId = showId;
        request.type = type;
        request.content = content;
        request.replyToMixUserId = replyToMixUserId;
        request.replyToNickname = replyToNickname;
        request.replyToContent = replyToContent;
        request.parentId = parentId;
        request.pageCode = pageCode;

        // The true flag and reqCode go straight to ShawshankRequest. Every ShawshankRequest and
        // DefaultShawshankRequestT built in this class passes true in this position.
        ShawshankRequest<AddArticleCommentResponse> shawshankRequest = new ShawshankRequest<AddArticleCommentResponse>(request, AddArticleCommentResponse.class, true, reqCode,
                new ShawshankListener<AddArticleCommentResponse>() {
                    // Instance field of this anonymous listener, separate from the static one. The
                    // callbacks below check it under "1" for onPreExecute, "2" for hitCache, "3"
                    // for onSuccess and "4" for onFail, the same mapping every inline listener in
                    // this class uses.
                    private transient ISurgeon $surgeonFlag;

                    @Override
                    public void hitCache(boolean nativeData, @NonNull ShawshankResponse<AddArticleCommentResponse> response) {
                        ISurgeon iSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon, "2")) {
                            iSurgeon.surgeon$dispatch("2", new Object[]{this, nativeData, response});
                        }

                    }

                    @Override
                    public void onFail(@NonNull ShawshankResponse<AddArticleCommentResponse> response) {
                        ISurgeon iSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon, "4")) {
                            iSurgeon.surgeon$dispatch("4", new Object[]{this, response});
                            return;
                        }

                        // Failure details are passed through field by field, with no retry,
                        // mapping or fallback value.
                        listener.onFail(response.code, response.errorCode, response.errorMessage);
                    }

                    @Override
                    public void onSuccess(@NonNull ShawshankResponse<AddArticleCommentResponse> response) {
                        ISurgeon iSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon, "3")) {
                            iSurgeon.surgeon$dispatch("3", new Object[]{this, response});
                            return;
                        }

                        // Expects response.data to be present on success and unwraps its
                        // returnValue for the listener.
                        listener.onSuccess(response.data.returnValue);

                    }

                    @Override
                    public void onPreExecute() {
                        ISurgeon iSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon, "1")) {
                            iSurgeon.surgeon$dispatch("1", new Object[]{this});
                            return;
                        }

                        // The asac value is fetched when the request is about to run, not when it
                        // was built. It is written before listener.onPreExecute, so the caller is
                        // notified only after the request already carries it.
                        request.asac = AsacTokenProvider.getAsac();
                        listener.onPreExecute();
                    }
                });
        // Only this request and the one in queryShowArticleByOption call setUseWua(true); every
        // other Shawshank request here keeps whatever the request has by default.
        shawshankRequest.setUseWua(true);

        // Every Shawshank call in this class passes true as the second argument to asyncRequest.
        shawshank.asyncRequest(shawshankRequest, true);
    }

    /**
     * Builds the call through Dolores rather than Shawshank. articleId and operationType go into
     * the request, and the outcome reaches the listener through the ResultDispatcher chain below.
     */
    public static void changeArticleFavorStatus(final int reqCode, final Shawshank shawshank, final String articleId,
                                                final int operationType, final MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        ISurgeon iSurgeon = $surgeonFlag;
        // Key "5" forwards all five arguments when supported, and the Dolores call is never built.
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{reqCode, shawshank, articleId, operationType, listener});
            return;
        }

        ChangeArticleFavorStatusRequest request = new ChangeArticleFavorStatusRequest();
        request.articleId = articleId;
        request.operationType = operationType;

        // Read from the inside out. Dolores.ofBaseRequest(request).executeAsync() creates the
        // asynchronous call, doOnStart attaches a FeedbackSubscriber for listener,
        // FeedbackCallbackWrapper.wrap wraps that, and ResultDispatcher.dispatch receives it along
        // with the same listener. The integer 2 is passed the same way to all three helpers;
        // reportLocalBiz uses 1 in the same three places.
        ResultDispatcher.dispatch(listener, 2,
                FeedbackCallbackWrapper.wrap(listener, 2,
                        Dolores.ofBaseRequest(request).executeAsync().doOnStart(new FeedbackSubscriber(listener, 2))));
    }

    /**
     * Follows topicId. resultListener may be null: every callback that touches it checks for null
     * first, and the request is sent either way.
     */
    public static void followTopic(final int reqCode, String topicId, final Shawshank shawshank, final MtopResultListener<Boolean> resultListener) throws IllegalArgumentException {
        ISurgeon iSurgeon = $surgeonFlag;
        // Key "10" forwards reqCode, topicId, shawshank and resultListener in that order.
        if (InstrumentAPI.support(iSurgeon, "10")) {
            iSurgeon.surgeon$dispatch("10", new Object[]{reqCode, topicId, shawshank, resultListener});
            return;
        }

        FollowTopicRequest request = new FollowTopicRequest();
        request.topicId = topicId;
        // CommonBooleanResponse is the response type shared with unfollowTopic; its
        // data.returnValue carries the boolean passed on to resultListener.
        ShawshankRequest<CommonBooleanResponse> shawshankRequest = new ShawshankRequest<CommonBooleanResponse>(request, CommonBooleanResponse.class, true, reqCode,
                new ShawshankListener<CommonBooleanResponse>() {
                    private transient ISurgeon $surgeonFlag;

                    @Override
                    public void hitCache(boolean nativeData, @NonNull ShawshankResponse<CommonBooleanResponse> response) {
                        ISurgeon iSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon, "2")) {
                            iSurgeon.surgeon$dispatch("2", new Object[]{this, nativeData, response});
                        }

                    }

                    @Override
                    public void onFail(@NonNull ShawshankResponse<CommonBooleanResponse> response) {
                        ISurgeon iSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon, "4")) {
                            iSurgeon.surgeon$dispatch("4", new Object[]{this, response});
                            return;
                        }

                        // With a null resultListener, a failed follow produces no callback at all.
                        if (resultListener != null) {
                            resultListener.onFail(response.code, response.errorCode, response.errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(@NonNull ShawshankResponse<CommonBooleanResponse> response) {
                        ISurgeon iSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon, "3")) {
                            iSurgeon.surgeon$dispatch("3", new Object[]{this, response});
                            return;
                        }

                        if (resultListener != null) {
                            // Expects response.data to be present on success; only the null check
                            // on resultListener guards this call.
                            resultListener.onSuccess(response.data.returnValue);
                        }
                    }

                    @Override
                    public void onPreExecute() {
                        ISurgeon iSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon, "1")) {
                            iSurgeon.surgeon$dispatch("1", new Object[]{this});
                            return;
                        }

                        // The asac value is written even when resultListener is null, because the
                        // write comes before the null check.
                        request.asac = AsacTokenProvider.getAsac();
                        if (resultListener != null) {
                            resultListener.onPreExecute();
                        }

                    }
                });
        shawshank.asyncRequest(shawshankRequest, true);

    }

    /**
     * Takes no paging input.
     */
    public static void queryAllTopics(final int reqCode, final Shawshank shawshank,
                                      final MtopResultListener<TopicAllResult> listener) {
        // Key "12" forwards reqCode, shawshank and listener.
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "12")) {
            iSurgeon.surgeon$dispatch("12", new Object[]{reqCode, shawshank, listener});
            return;
        }

        // The request is sent empty. The type arguments of DefaultShawshankListenerT pair
        // QueryAllTopicsResponse with TopicAllResult, the type the listener expects, and the
        // listener is its only constructor argument.
        QueryAllTopicsRequest request = new QueryAllTopicsRequest();
        ShawshankRequest<QueryAllTopicsResponse> shawshankRequest = new ShawshankRequest<>(request, QueryAllTopicsResponse.class, true, reqCode,
                new DefaultShawshankListenerT<QueryAllTopicsResponse, TopicAllResult>(listener));
        shawshank.asyncRequest(shawshankRequest, true);
    }

    /**
     * Pages through articles and entrances for a channel. Only pageSize is validated; pageStart,
     * lastId, fieldExcludeOrInclude and subChannel are copied as given, null included.
     */
    public static void queryArticleAndEntrance(final int reqCode, final Shawshank shawshank,
                                               final String supportType, String channel, final int pageStart, final int pageSize, String lastId, String fieldExcludeOrInclude
            , String subChannel, final MtopResultListener<ArticleAndEntranceResult> listener) throws IllegalArgumentException {
        ISurgeon iSurgeon = $surgeonFlag;
        // Key "2" forwards all ten arguments, so the pageSize check below is skipped on that path
        // as well.
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{reqCode, shawshank, supportType, channel, pageStart, pageSize, lastId, fieldExcludeOrInclude, subChannel, listener});
            return;
        }

        // A non-positive pageSize fails at once through listener.onFail with code 4, error code -1
        // and a fixed message, and no request is made. For example, pageSize 0 or -5 returns here,
        // while pageSize 1 goes on. listener.onPreExecute is never called on this path, so callers
        // must not rely on onPreExecute always coming before onFail.
        if (pageSize <= 0) {
            listener.onFail(4, -1, "参数错误");
            return;
        }

        // Declared final because onPreExecute below writes request.asac into this same object.
        final QueryArticleAndEntranceRequest request = new QueryArticleAndEntranceRequest();
        request.channel = channel;
        request.pageSize = pageSize;
        request.pageStart = pageStart;
        request.lastId = lastId;
        request.fieldExcludeOrInclude = fieldExcludeOrInclude;
        // supportType is set only when non-empty. Null and "" both leave the field as the new
        // request object has it, instead of overwriting it with an empty value.
        if (!TextUtils.isEmpty(supportType)) {
            request.supportType = supportType;
        }
        request.subChannel = subChannel;
        ShawshankRequest<QueryArticleAndEntranceResponse> shawshankRequest = new ShawshankRequest<>(
                request, QueryArticleAndEntranceResponse.class, true, reqCode,
                new ShawshankListener<QueryArticleAndEntranceResponse>() {
                    // Listener state here is only this $surgeonFlag; the request and listener it
                    // uses are captured from the enclosing call.
                    private transient ISurgeon $surgeonFlag;

                    @Override
                    public void onPreExecute() {
                        ISurgeon iSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon, "1")) {
                            iSurgeon.surgeon$dispatch("1", new Object[]{this});
                            return;
                        }

                        // Sets asac before notifying the caller, in the same order as
                        // addArticleComment.
                        request.asac = AsacTokenProvider.getAsac();
                        listener.onPreExecute();
                    }

                    @Override
                    public void hitCache(boolean nativeData, @NonNull ShawshankResponse<QueryArticleAndEntranceResponse> o) {
                        ISurgeon iSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon, "2")) {
                            iSurgeon.surgeon$dispatch("2", new Object[]{this, nativeData, o});
                            return;
                        }

                        // Only native cached data reaches listener.hitCache. A hit with nativeData
                        // false, or with a null response or data, produces no callback. When it is
                        // called, the nativeData flag passed on is always true.
                        if (nativeData && o != null && o.data != null) {
                            listener.hitCache(nativeData, o.data.returnValue);
                        }
                    }

                    @Override
                    public void onSuccess(@NonNull ShawshankResponse<QueryArticleAndEntranceResponse> response) {
                        ISurgeon iSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon, "3")) {
                            iSurgeon.surgeon$dispatch("3", new Object[]{this, response});
                            return;
                        }

                        // Unlike hitCache, this path reads response.data without a null check and
                        // expects it to be present.
                        listener.onSuccess(response.data.returnValue);
                    }

                    @Override
                    public void onFail(@NonNull ShawshankResponse<QueryArticleAndEntranceResponse> response) {
                        ISurgeon iSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon, "4")) {
                            iSurgeon.surgeon$dispatch("4", new Object[]{this, response});
                            return;
                        }

                        // Passes code, errorCode and errorMessage through unchanged.
                        listener.onFail(response.code, response.errorCode, response.errorMessage);
                    }
                });
        shawshank.asyncRequest(shawshankRequest, true);
    }

    /**
     * Fetches a single article by articleId. The listener gets an ArticleResult on success and
     * failure details on error; cached copies are never forwarded.
     */
    public static void queryArticleById(final int reqCode, final Shawshank shawshank,
                                        final String articleId, final MtopResultListener<ArticleResult> listener) throws IllegalArgumentException {
        ISurgeon iSurgeon = $surgeonFlag;
        // Key "4" forwards reqCode, shawshank, articleId and listener.
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{reqCode, shawshank, articleId, listener});
            return;
        }

        // request is not declared final here, yet the listener below still writes request.asac;
        // that works because the variable is never reassigned, which makes it effectively final.
        QueryArticleByIdRequest request = new QueryArticleByIdRequest();
        request.articleId = articleId;
        ShawshankRequest<QueryArticleByIdResponse> shawshankRequest = new ShawshankRequest<>(request, QueryArticleByIdResponse.class, true, reqCode,
                new ShawshankListener<QueryArticleByIdResponse>() {
                    private transient ISurgeon $surgeonFlag;

                    @Override
                    public void onPreExecute() {
                        ISurgeon iSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon, "1")) {
                            iSurgeon.surgeon$dispatch("1", new Object[]{this});
                            return;
                        }

                        // Sets the asac value before listener.onPreExecute, the same order used in
                        // the other inline listeners that attach it.
                        request.asac = AsacTokenProvider.getAsac();
                        listener.onPreExecute();

                    }

                    @Override
                    public void hitCache(boolean nativeData, @NonNull ShawshankResponse<QueryArticleByIdResponse> response) {
                        ISurgeon iSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon, "2")) {
                            iSurgeon.surgeon$dispatch("2", new Object[]{this, nativeData, response});

                        }
                    }

                    @Override
                    public void onSuccess(@NonNull ShawshankResponse<QueryArticleByIdResponse> response) {
                        ISurgeon iSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon, "3")) {
                            iSurgeon.surgeon$dispatch("3", new Object[]{this, response});
                            return;
                        }

                        // Expects response.data on success and forwards its returnValue as the
                        // ArticleResult.
                        listener.onSuccess(response.data.returnValue);
                    }

                    @Override
                    public void onFail(@NonNull ShawshankResponse<QueryArticleByIdResponse> response) {
                        ISurgeon iSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon, "4")) {
                            iSurgeon.surgeon$dispatch("4", new Object[]{this, response});
                            return;
                        }

                        listener.onFail(response.code, response.errorCode, response.errorMessage);
                    }
                });
        shawshank.asyncRequest(shawshankRequest, true);
    }

    /**
     * Same paging contract as queryArticleAndEntrance, without fieldExcludeOrInclude or
     * subChannel. The listener receives a List of ArticleResult rather than a combined result
     * object.
     */
    public static void queryArticleByOption(final int reqCode, final Shawshank shawshank, final String supportType,
                                            String channel, final int pageStart, final int pageSize, String lastId,
                                            final MtopResultListener<List<ArticleResult>> listener) throws IllegalArgumentException {
        ISurgeon iSurgeon = $surgeonFlag;
        // Key "1" forwards all eight arguments.
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{reqCode, shawshank, supportType, channel, pageStart, pageSize, lastId, listener});
            return;
        }

        // Same guard as queryArticleAndEntrance and queryTopicOfIndex: a pageSize of 0 or less
        // fails synchronously with code 4 and error code -1 before any request object exists.
        if (pageSize <= 0) {
            listener.onFail(4, -1, "参数错误");
            return;
        }
        final QueryArticleByOptionRequest request = new QueryArticleByOptionRequest();
        request.channel = channel;
        request.pageSize = pageSize;
        request.pageStart = pageStart;
        request.lastId = lastId;
        // An empty or null supportType is left out, exactly as in queryArticleAndEntrance.
        if (!TextUtils.isEmpty(supportType)) {
            request.supportType = supportType;
        }
        ShawshankRequest<QueryArticleByOptionResponse> shawshankRequest = new ShawshankRequest<>(
                request, QueryArticleByOptionResponse.class, true, reqCode,
                new ShawshankListener<QueryArticleByOptionResponse>() {
                    // Callback keys follow the same "1" to "4" mapping as the other inline
                    // listeners.
                    private transient ISurgeon $surgeonFlag;

                    @Override
                    public void onPreExecute() {
                        ISurgeon iSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon, "1")) {
                            iSurgeon.surgeon$dispatch("1", new Object[]{this});
                            return;
                        }


                        // Attaches asac on the captured request before notifying the caller.
                        request.asac = AsacTokenProvider.getAsac();
                        listener.onPreExecute();

                    }

                    @Override
                    public void hitCache(boolean nativeData, @NonNull ShawshankResponse<QueryArticleByOptionResponse> o) {
                        ISurgeon iSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon, "2")) {
                            iSurgeon.surgeon$dispatch("2", new Object[]{this, nativeData, o});
                            return;
                        }

                        // Forwards only native cache hits that carry data; every other hit
                        // produces no callback.
                        if (nativeData && o != null && o.data != null) {
                            listener.hitCache(nativeData, o.data.returnValue);
                        }
                    }

                    @Override
                    public void onSuccess(@NonNull ShawshankResponse<QueryArticleByOptionResponse> response) {
                        ISurgeon iSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon, "3")) {
                            iSurgeon.surgeon$dispatch("3", new Object[]{this, response});
                            return;
                        }

                        // Expects data to be present on success; returnValue is passed on as the
                        // list.
                        listener.onSuccess(response.data.returnValue);
                    }

                    @Override
                    public void onFail(@NonNull ShawshankResponse<QueryArticleByOptionResponse> response) {
                        ISurgeon iSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon, "4")) {
                            iSurgeon.surgeon$dispatch("4", new Object[]{this, response});
                            return;
                        }

                        listener.onFail(response.code, response.errorCode, response.errorMessage);
                    }
                });
        shawshank.asyncRequest(shawshankRequest, true);
    }

    /**
     * Loads the article block for a show by showId. Unlike most inline listeners here, this
     * onPreExecute does not set request.asac, and no callback touches the request after it is
     * built.
     */
    public static void queryFilmDetailArticle(final int reqCode, final Shawshank shawshank,
                                              final String showId, final MtopResultListener<FilmDetailArticle> listener) throws IllegalArgumentException {
        ISurgeon iSurgeon = $surgeonFlag;
        // Key "7" forwards reqCode, shawshank, showId and listener.
        if (InstrumentAPI.support(iSurgeon, "7")) {
            iSurgeon.surgeon$dispatch("7", new Object[]{reqCode, shawshank, showId, listener});
            return;
        }

        FilmDetailArticleRequest request = new FilmDetailArticleRequest();
        request.showId = showId;

        ShawshankRequest<FilmDetailArticleResponse> shawshankRequest = new ShawshankRequest<>(
                request, FilmDetailArticleResponse.class, true, reqCode,
                new ShawshankListener<FilmDetailArticleResponse>() {
                    private transient ISurgeon $surgeonFlag;

                    @Override
                    public void hitCache(boolean nativeData, @NonNull ShawshankResponse<FilmDetailArticleResponse> response) {
                        ISurgeon iSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon, "2")) {
                            iSurgeon.surgeon$dispatch("2", new Object[]{this, nativeData, response});
                        }

                    }

                    @Override
                    public void onSuccess(@NonNull ShawshankResponse<FilmDetailArticleResponse> response) {
                        ISurgeon iSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon, "3")) {
                            iSurgeon.surgeon$dispatch("3", new Object[]{this, response});
                            return;
                        }

                        // Expects response.data on success and delivers its returnValue as the
                        // FilmDetailArticle.
                        listener.onSuccess(response.data.returnValue);

                    }

                    @Override
                    public void onFail(@NonNull ShawshankResponse<FilmDetailArticleResponse> response) {
                        ISurgeon iSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon, "4")) {
                            iSurgeon.surgeon$dispatch("4", new Object[]{this, response});
                            return;
                        }

                        // Failure fields are passed through unchanged.
                        listener.onFail(response.code, response.errorCode, response.errorMessage);
                    }

                    @Override
                    public void onPreExecute() {
                        ISurgeon iSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon, "1")) {
                            iSurgeon.surgeon$dispatch("1", new Object[]{this});
                            return;
                        }

                        // Only notifies the caller; no asac value is attached to this request.
                        listener.onPreExecute();

                    }
                });
        shawshank.asyncRequest(shawshankRequest, true);

    }

    /**
     * Pages the followed-content feed by lastId and pageSize. The caller's
     * ShawshankPostInterceptor is attached to the request. pageSize is not range-checked here,
     * unlike queryTopicOfIndex.
     */
    public static void queryContentOfFollow(final int reqCode, String lastId, int pageSize,
                                            final Shawshank shawshank, final ShawshankPostInterceptor interceptor, final MtopResultListener<TopicFollowResult> listener) {
        ISurgeon iSurgeon = $surgeonFlag;
        // Key "17" forwards all six arguments, interceptor included.
        if (InstrumentAPI.support(iSurgeon, "17")) {
            iSurgeon.surgeon$dispatch("17", new Object[]{reqCode, lastId, pageSize, shawshank, interceptor, listener});
            return;
        }


        QueryContentOfFollowRequest request = new QueryContentOfFollowRequest();
        // An empty or null lastId leaves request.lastId as the new request has it. Any non-empty
        // value, numeric or not, is passed through as a string.
        if (!TextUtils.isEmpty(lastId)) {
            request.lastId = lastId;
        }
        request.pageSize = pageSize;
        // DefaultShawshankListenerT pairs QueryContentOfFollowResponse with TopicFollowResult, so
        // no inline listener or asac step is involved.
        ShawshankRequest<QueryContentOfFollowResponse> shawshankRequest = new ShawshankRequest<>(request, QueryContentOfFollowResponse.class, true, reqCode,
                new DefaultShawshankListenerT<QueryContentOfFollowResponse, TopicFollowResult>(listener));
        // The interceptor is assigned before asyncRequest hands the request off on the next line.
        // A null interceptor is assigned as is.
        shawshankRequest.shawshankPostInterceptor = interceptor;
        shawshank.asyncRequest(shawshankRequest, true);
    }

    /**
     * Asks for video data for contentId and vid at resolution hdType. The parameter names differ
     * from the request fields: contentId goes to cid, vid to videoId and hdType to resolution.
     */
    public static void refreshDayuVideo(final int reqCode, final Shawshank shawshank, final String contentId, final String vid,
                                        final int hdType, final MtopResultListener<ContentVideoMo> listener) {
        ISurgeon iSurgeon = $surgeonFlag;
        // Key "18" forwards all six arguments.
        if (InstrumentAPI.support(iSurgeon, "18")) {
            iSurgeon.surgeon$dispatch("18", new Object[]{reqCode, shawshank, contentId, vid, hdType, listener});
            return;
        }

        final RefreshDayuVideoRequest request = new RefreshDayuVideoRequest();
        request.cid = contentId;
        request.videoId = vid;
        request.resolution = hdType;
        // DefaultShawshankRequestT takes the listener directly, so this call has no inline
        // callbacks, no asac write and no setUseWua step.
        shawshank.asyncRequest(new DefaultShawshankRequestT<>(request, RefreshDayuVideoResponse.class, true, reqCode, listener), true);

    }

    /**
     * Fetches grouped comments for one article. Two arguments are stored under other field names:
     * articleId goes into request.showId and reqTypes into request.fieldExcludeOrInclude. pageSize
     * is not validated. When needCache is true, the response is cached under a key built from the
     * logged-in user's id.
     */
    public static void queryGroupArticleComments(final int reqCode, final Shawshank shawshank, final int type, final String articleId,
                                                 final int pageSize, String commentId, String lastId, boolean needCache, String reqTypes, final MtopResultListener<GroupArticleComment> listener) {
        ISurgeon iSurgeon = $surgeonFlag;
        // Key "9" forwards all ten arguments, needCache included, so no cache property is set on
        // that path.
        if (InstrumentAPI.support(iSurgeon, "9")) {
            iSurgeon.surgeon$dispatch("9", new Object[]{reqCode, shawshank, type, articleId, pageSize, commentId, lastId, needCache, reqTypes, listener});
            return;
        }

        QueryGroupCommentsByOptionRequest request = new QueryGroupCommentsByOptionRequest();
        request.type = type;
        request.showId = articleId;
        request.pageSize = pageSize;
        request.lastId = lastId;
        request.fieldExcludeOrInclude = reqTypes;
        request.commentId = commentId;
        // Extends ShawshankDefaultListener rather than implementing ShawshankListener directly,
        // which is what lets hitCache below call super.hitCache.
        ShawshankRequest<QueryGroupArticleCommentsByOptionResponse>
                shawshankRequest = new ShawshankRequest<>(request, QueryGroupArticleCommentsByOptionResponse.class, true, reqCode,
                new ShawshankDefaultListener<QueryGroupArticleCommentsByOptionResponse>() {
                    // The callbacks below use the same "1" to "4" key mapping as the other inline
                    // listeners.
                    private transient ISurgeon $surgeonFlag;


                    @Override
                    public void onPreExecute() {
                        ISurgeon iSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon, "1")) {
                            iSurgeon.surgeon$dispatch("1", new Object[]{this});
                            return;
                        }

                        // Only notifies the caller; this request never gets an asac value.
                        listener.onPreExecute();
                    }

                    @Override
                    public void onSuccess(@NonNull ShawshankResponse<QueryGroupArticleCommentsByOptionResponse> response) {
                        ISurgeon iSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon, "3")) {
                            iSurgeon.surgeon$dispatch("3", new Object[]{this, response});
                            return;
                        }

                        // If response or response.data is null, this success produces no listener
                        // callback, so the caller sees only the earlier onPreExecute.
                        if (response != null && response.data != null) {
                            listener.onSuccess(response.data.returnValue);
                        }

                    }

                    @Override
                    public void hitCache(boolean nativeData, @NonNull ShawshankResponse<QueryGroupArticleCommentsByOptionResponse> response) {
                        ISurgeon iSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon, "2")) {
                            iSurgeon.surgeon$dispatch("2", new Object[]{this, nativeData, response});
                            return;
                        }

                        // super.hitCache runs before the caller is notified. Unlike
                        // queryArticleByOption, both native and non-native hits reach the listener
                        // here, with the nativeData flag passed along unchanged.
                        super.hitCache(nativeData, response);

                        if (response != null && response.data != null) {
                            listener.hitCache(nativeData, response.data.returnValue);
                        }
                    }

                    @Override
                    public void onFail(@NonNull ShawshankResponse<QueryGroupArticleCommentsByOptionResponse> o) {
                        ISurgeon iSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon, "4")) {
                            iSurgeon.surgeon$dispatch("4", new Object[]{this, o});
                            return;
                        }

                        // Failure details come from the parameter named o and are passed through
                        // unchanged.
                        listener.onFail(o.code, o.errorCode, o.errorMessage);
                    }
                });
        // The cache key comes from request.getCacheKey with the current login info's userId, so it
        // is fixed when this method runs and reflects whoever is logged in at that moment;
        // getLoginInfo2() must return a non-null object. ExpiredTime.EXPIRED_TIME_24_HOURS sets
        // the expiry, and the three booleans are passed to ShawshankCacheProperty as given.
        // Without needCache, no cache property is set.
        if (needCache) {
            shawshankRequest.setShawshankCacheProperty(new ShawshankCacheProperty(request.getCacheKey(MovieAppInfo.getInstance().getLoginInfo2().userId), ExpiredTime.EXPIRED_TIME_24_HOURS, true, true, false));
        }
        shawshank.asyncRequest(shawshankRequest, true);
    }

    /**
     * Lists the topics the user follows. For both live and cached responses, count and returnValue
     * are wrapped into one TopicListInfo so the caller gets the same shape either way.
     */
    public static void queryMineFollowTopics(int reqCode, Shawshank shawshank, String lastId, int pageSize, MtopResultListener<TopicListInfo> listener) throws IllegalArgumentException {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "15")) {
            // Key "15" forwards reqCode, shawshank, lastId, pageSize and listener.
            iSurgeon.surgeon$dispatch("15", new Object[]{reqCode, shawshank, lastId, pageSize, listener});
            return;
        }

        MineFollowTopicRequest request = new MineFollowTopicRequest();

        // lastId arrives as a String but the request field is numeric. "123" becomes 123, while
        // null, "", "abc" or a number too large for a long all make Long.parseLong throw, and the
        // catch sets 0 instead. No error reaches the caller.
        try {
            request.lastId = Long.parseLong(lastId);
        } catch (Exception e) {
            request.lastId = 0;
        }
        // pageSize is copied without a range check.
        request.pageSize = pageSize;
        ShawshankRequest<MineFollowTopicResponse>
                shawshankRequest = new ShawshankRequest<>(request, MineFollowTopicResponse.class, true, reqCode,
                new ShawshankDefaultListener<MineFollowTopicResponse>() {
                    private transient ISurgeon $surgeonFlag;

                    @Override
                    public void onPreExecute() {
                        ISurgeon iSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon, "1")) {
                            iSurgeon.surgeon$dispatch("1", new Object[]{this});
                            return;
                        }

                        // Only notifies the caller; no asac value is attached here.
                        listener.onPreExecute();
                    }

                    @Override
                    public void onSuccess(@NonNull ShawshankResponse<MineFollowTopicResponse> response) {
                        ISurgeon iSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon, "3")) {
                            iSurgeon.surgeon$dispatch("3", new Object[]{this, response});
                            return;
                        }

                        // count and returnValue from MineFollowTopicResponse become
                        // TopicListInfo.count and topicList. When data is missing, the success is
                        // not reported at all.
                        if (response != null && response.data != null) {
                            TopicListInfo topicListInfo = new TopicListInfo();
                            topicListInfo.count = response.data.count;
                            topicListInfo.topicList = response.data.returnValue;
                            listener.onSuccess(topicListInfo);
                        }
                    }

                    @Override
                    public void hitCache(boolean nativeData, @NonNull ShawshankResponse<MineFollowTopicResponse> response) {
                        ISurgeon iSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon, "2")) {
                            iSurgeon.surgeon$dispatch("2", new Object[]{this, nativeData, response});
                            return;
                        }

                        // super.hitCache runs first, then the same wrapping as onSuccess is
                        // applied, so cached and live results arrive in the same TopicListInfo
                        // form. Non-native hits are forwarded too.
                        super.hitCache(nativeData, response);

                        if (response != null && response.data != null) {
                            TopicListInfo topicListInfo = new TopicListInfo();
                            topicListInfo.count = response.data.count;
                            topicListInfo.topicList = response.data.returnValue;
                            listener.hitCache(nativeData, topicListInfo);
                        }

                    }

                    @Override
                    public void onFail(@NonNull ShawshankResponse<MineFollowTopicResponse> response) {
                        ISurgeon iSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon, "4")) {
                            iSurgeon.surgeon$dispatch("4", new Object[]{this, response});
                            return;
                        }

                        // Failure fields are passed through unchanged.
                        listener.onFail(response.code, response.errorCode, response.errorMessage);
                    }
                });
        shawshank.asyncRequest(shawshankRequest, true);
    }

    /**
     * Pages articles for one show, filtered by articleType, and combines count and returnValue
     * into a FilmArticleListInfo. pageSize is not validated and cached responses are not
     * forwarded.
     */
    public static void queryShowArticleByOption(final int reqCode, final Shawshank shawshank,
                                                final String showId, final int articleType, final int pageStart, final int pageSize,
                                                final String lastId, final MtopResultListener<FilmArticleListInfo> listener) {
        ISurgeon iSurgeon = $surgeonFlag;
        // Key "8" forwards all eight arguments.
        if (InstrumentAPI.support(iSurgeon, "8")) {
            iSurgeon.surgeon$dispatch("8", new Object[]{reqCode, shawshank, showId, articleType, pageStart, pageSize, lastId, listener});
            return;
        }

        // articleType is stored as request.type; the other fields keep their own names.
        ShowArticleByOptionRequest request = new ShowArticleByOptionRequest();
        request.showId = showId;
        request.type = articleType;
        request.pageStart = pageStart;
        request.pageSize = pageSize;
        request.lastId = lastId;
        ShawshankRequest<ShowArticleByOptionResponse> shawshankRequest = new ShawshankRequest<ShowArticleByOptionResponse>(request, ShowArticleByOptionResponse.class, true, reqCode,
                new ShawshankListener<ShowArticleByOptionResponse>() {
                    private transient ISurgeon $surgeonFlag;

                    @Override
                    public void onPreExecute() {
                        ISurgeon iSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon, "1")) {
                            iSurgeon.surgeon$dispatch("1", new Object[]{this});
                            return;
                        }

                        // Attaches asac to the captured request before notifying the caller.
                        request.asac = AsacTokenProvider.getAsac();
                        listener.onPreExecute();
                    }

                    @Override
                    public void onSuccess(@NonNull ShawshankResponse<ShowArticleByOptionResponse> response) {
                        ISurgeon iSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon, "3")) {
                            iSurgeon.surgeon$dispatch("3", new Object[]{this, response});
                            return;
                        }


                        // Builds the result from response.data.count and
                        // response.data.returnValue; this path expects data to be present.
                        FilmArticleListInfo filmArticleListInfo = new FilmArticleListInfo();
                        filmArticleListInfo.count = response.data.count;
                        filmArticleListInfo.returnValue = response.data.returnValue;
                        listener.onSuccess(filmArticleListInfo);
                    }

                    @Override
                    public void onFail(@NonNull ShawshankResponse<ShowArticleByOptionResponse> response) {
                        ISurgeon iSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon, "4")) {
                            iSurgeon.surgeon$dispatch("4", new Object[]{this, response});
                            return;
                        }

                        listener.onFail(response.code, response.errorCode, response.errorMessage);
                    }

                    @Override
                    public void hitCache(boolean nativeData, @NonNull ShawshankResponse<ShowArticleByOptionResponse> response) {
                        ISurgeon iSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon, "2")) {
                            iSurgeon.surgeon$dispatch("2", new Object[]{this, nativeData, response});
                            return;
                        }

                    }
                });
        // This request also calls setUseWua(true), like the one in addArticleComment.
        shawshankRequest.setUseWua(true);
        shawshank.asyncRequest(shawshankRequest, true);
    }

    /**
     * Pages the followed topics. lastId is copied even when it is null or empty, unlike
     * queryHotTopics and queryNewTopics, which skip empty values. pageSize is not validated.
     */
    public static void queryFollowedTopics(int reqCode, String lastId, int pageSize, final Shawshank shawshank, final MtopResultListener<List<TopicResult>> listener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "16")) {
            // Key "16" forwards reqCode, lastId, pageSize, shawshank and listener.
            iSurgeon.surgeon$dispatch("16", new Object[]{reqCode, lastId, pageSize, shawshank, listener});
            return;
        }


        QueryFollowedTopicsRequest request = new QueryFollowedTopicsRequest();
        request.lastId = lastId;
        request.pageSize = pageSize;

        // The type arguments of DefaultShawshankListenerT pair TopicsListResponse with List of
        // TopicResult, matching the listener's type.
        ShawshankRequest<TopicsListResponse> shawshankRequest = new ShawshankRequest<>(request, TopicsListResponse.class, true, reqCode,
                new DefaultShawshankListenerT<TopicsListResponse, List<TopicResult>>(listener));

        shawshank.asyncRequest(shawshankRequest, true);
    }

    /**
     * Pages hot topics and delivers a TopicModuleResult through DefaultShawshankListenerT.
     */
    public static void queryHotTopics(int reqCode, String lastId, int pageSize, final Shawshank shawshank, final MtopResultListener<TopicModuleResult> listener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "14")) {
            // Key "14" forwards reqCode, lastId, pageSize, shawshank and listener.
            iSurgeon.surgeon$dispatch("14", new Object[]{reqCode, lastId, pageSize, shawshank, listener});
            return;
        }


        QueryHotTopicsRequest request = new QueryHotTopicsRequest();
        // An empty or null lastId is left out of the request; any other value is passed as is.
        if (!TextUtils.isEmpty(lastId)) {
            request.lastId = lastId;
        }
        request.pageSize = pageSize;

        // TopicModuleResponse is shared with queryNewTopics, so both methods deliver the same
        // TopicModuleResult type.
        ShawshankRequest<TopicModuleResponse> shawshankRequest = new ShawshankRequest<>(request, TopicModuleResponse.class, true, reqCode,
                new DefaultShawshankListenerT<TopicModuleResponse, TopicModuleResult>(listener));

        shawshank.asyncRequest(shawshankRequest, true);
    }

    /**
     * Pages the topic index. This is the only DefaultShawshankListenerT-based method here that
     * validates pageSize before building the request.
     */
    public static void queryTopicOfIndex(final int reqCode, final Shawshank shawshank,
                                         String lastId, int pageSize, final MtopResultListener<TopicIndexResult> listener) throws IllegalArgumentException {
        ISurgeon iSurgeon = $surgeonFlag;
        // Key "3" forwards reqCode, shawshank, lastId, pageSize and listener.
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{reqCode, shawshank, lastId, pageSize, listener});
            return;
        }

        // A pageSize of 0 or less fails synchronously with code 4 and error code -1, as in the
        // article paging methods. For example, pageSize 0 returns here and pageSize 10 proceeds.
        if (pageSize <= 0) {
            listener.onFail(4, -1, "参数错误");
            return;
        }
        // lastId is copied even when null or empty.
        final QueryTopicOfIndexRequest request = new QueryTopicOfIndexRequest();
        request.lastId = lastId;
        request.pageSize = pageSize;

        ShawshankRequest<QueryTopicOfIndexResponse> shawshankRequest = new ShawshankRequest<>(request, QueryTopicOfIndexResponse.class, true, reqCode,
                new DefaultShawshankListenerT<QueryTopicOfIndexResponse, TopicIndexResult>(listener));

        shawshank.asyncRequest(shawshankRequest, true);
    }

    /**
     * Same request shape as queryHotTopics, with the same empty-lastId rule and TopicModuleResult
     * delivery; only the request class differs.
     */
    public static void queryNewTopics(int reqCode, String lastId, int pageSize, final Shawshank shawshank, final MtopResultListener<TopicModuleResult> listener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "13")) {
            // Key "13" forwards reqCode, lastId, pageSize, shawshank and listener.
            iSurgeon.surgeon$dispatch("13", new Object[]{reqCode, lastId, pageSize, shawshank, listener});
            return;
        }


        QueryNewTopicsRequest request = new QueryNewTopicsRequest();
        // Empty or null lastId is skipped, as in queryHotTopics.
        if (!TextUtils.isEmpty(lastId)) {
            request.lastId = lastId;
        }
        request.pageSize = pageSize;

        ShawshankRequest<TopicModuleResponse> shawshankRequest = new ShawshankRequest<>(request, TopicModuleResponse.class, true, reqCode,
                new DefaultShawshankListenerT<TopicModuleResponse, TopicModuleResult>(listener));

        shawshank.asyncRequest(shawshankRequest, true);
    }

    /**
     * Reports how a feed item was viewed. feedUrl goes to request.url, showDuration to viewTime
     * and showPercent to viewPercent, all kept as strings without parsing or range checks.
     */
    public static void reportFeedInfo(int reqCode, Shawshank shawshank, String cityCode, String feedId,
                                      String feedUrl, String showDuration, String showPercent, MtopResultListener<String> listener) {
        ISurgeon iSurgeon = $surgeonFlag;
        // Key "20" forwards all eight arguments.
        if (InstrumentAPI.support(iSurgeon, "20")) {
            iSurgeon.surgeon$dispatch("20", new Object[]{reqCode, shawshank, cityCode, feedId, feedUrl, showDuration, showPercent, listener});
            return;
        }

        FeedInfoReportRequest request = new FeedInfoReportRequest();
        request.cityCode = cityCode;
        request.feedId = feedId;
        request.url = feedUrl;
        request.viewTime = showDuration;
        request.viewPercent = showPercent;

        // DefaultShawshankRequestT takes the listener directly, the same pattern as
        // refreshDayuVideo, so there is no inline listener or asac step.
        shawshank.asyncRequest(new DefaultShawshankRequestT<>(request, FeedInfoReportResponse.class, true, reqCode, listener), true);
    }

    /**
     * Sends a list of string maps under a type label through Dolores. request.bizParamList refers
     * to the caller's own list object rather than a copy, and neither type nor bizParams is
     * checked for null or emptiness.
     */
    public static void reportLocalBiz(int reqCode, Shawshank shawshank, final String type,
                                      List<Map<String, String>> bizParams, MtopResultListener<Boolean> listener) {
        ISurgeon iSurgeon = $surgeonFlag;
        // Key "19" forwards reqCode, shawshank, type, bizParams and listener.
        if (InstrumentAPI.support(iSurgeon, "19")) {
            iSurgeon.surgeon$dispatch("19", new Object[]{reqCode, shawshank, type, bizParams, listener});
            return;
        }

        LocalReportRequest request = new LocalReportRequest();
        request.bizParamList = bizParams;
        request.bizType = type;

        // Same Dolores chain as changeArticleFavorStatus, with 1 instead of 2 passed to
        // ResultDispatcher.dispatch, FeedbackCallbackWrapper.wrap and FeedbackSubscriber.
        ResultDispatcher.dispatch(listener, 1,
                FeedbackCallbackWrapper.wrap(listener, 1,
                        Dolores.ofBaseRequest(request).executeAsync().doOnStart(new FeedbackSubscriber(listener, 1))));
    }

    /**
     * Counterpart of followTopic using UnfollowTopicRequest. A null resultListener is tolerated,
     * asac is set in onPreExecute, and cache hits are dropped. Unlike followTopic, this method
     * does not declare IllegalArgumentException.
     */
    public static void unfollowTopic(final int reqCode, String topicId, final Shawshank shawshank, final MtopResultListener<Boolean> resultListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "11")) {
            // Key "11" forwards reqCode, topicId, shawshank and resultListener.
            iSurgeon.surgeon$dispatch("11", new Object[]{reqCode, topicId, shawshank, resultListener});
            return;
        }

        UnfollowTopicRequest request = new UnfollowTopicRequest();
        request.topicId = topicId;

        ShawshankRequest<CommonBooleanResponse> shawshankRequest = new ShawshankRequest<>(request, CommonBooleanResponse.class, true, reqCode,
                new ShawshankListener<CommonBooleanResponse>() {
                    private transient ISurgeon $surgeonFlag;

                    @Override
                    public void hitCache(boolean nativeData, @NonNull ShawshankResponse<CommonBooleanResponse> response) {
                        ISurgeon iSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon, "2")) {
                            iSurgeon.surgeon$dispatch("2", new Object[]{this, nativeData, response});
                        }
                    }

                    @Override
                    public void onFail(@NonNull ShawshankResponse<CommonBooleanResponse> response) {
                        ISurgeon iSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon, "4")) {
                            iSurgeon.surgeon$dispatch("4", new Object[]{this, response});
                            return;
                        }

                        // A null resultListener turns a failed unfollow into no callback.
                        if (null != resultListener) {
                            resultListener.onFail(response.code, response.errorCode, response.errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(@NonNull ShawshankResponse<CommonBooleanResponse> response) {
                        ISurgeon iSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon, "3")) {
                            iSurgeon.surgeon$dispatch("3", new Object[]{this, response});
                            return;
                        }

                        // Expects response.data on success and forwards its boolean returnValue
                        // when a listener is present.
                        if (null != resultListener) {
                            resultListener.onSuccess(response.data.returnValue);
                        }
                    }

                    @Override
                    public void onPreExecute() {
                        ISurgeon iSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon, "1")) {
                            iSurgeon.surgeon$dispatch("1", new Object[]{this});
                            return;
                        }

                        // asac is written before the null check, so it is attached even when no
                        // listener was given.
                        request.asac = AsacTokenProvider.getAsac();
                        if (null != resultListener) {
                            resultListener.onPreExecute();
                        }
                    }
                });
        shawshank.asyncRequest(shawshankRequest, true);
    }
}
