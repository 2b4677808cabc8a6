/*
 * Builds and sends the network calls behind show comments, replies, likes, want-to-see and
 * reminder marks and the comment query screens, then reports each outcome to a caller-supplied
 * MtopResultListener. Every public method except queryCommentsByOption first asks
 * InstrumentAPI.support whether $surgeonFlag takes its own string key; if so, it hands all its
 * arguments to surgeon$dispatch and does nothing else. Otherwise it fills a request object from
 * its parameters and sends it one of two ways. Dolores calls go out through executeAsync, and the
 * resulting AsyncResult chain is handed to ResultDispatcher. Shawshank calls go through the given
 * Shawshank instance, with a listener that unpacks the response. The methods share no state
 * besides $surgeonFlag, so they can be called in any order.
 */
package com.taobao.movie.android.app.oscar.biz.service.biz;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.pictures.dolores.Dolores;
import com.alibaba.pictures.dolores.business.AsyncResult;
import com.alibaba.pictures.request.RequestConfig;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.biz.mtop.AddCommentRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.ChangeFavorStatusRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.ChangeFavorStatusResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.ChangeFavorStatusUniteRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.ChangeRemindStatusRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.ChangeRemindStatusResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.ChangeReplyFavorStatusRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.ChangeWantStatusRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.ChangeWantStatusResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.CineamEvaluateQuestionResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.CommentGuideRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.CommentGuideResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.DeleteCommentRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.DeleteCommentedShowRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.DeleteCommentedShowResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.DeleteWantResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.DeleteWantShowRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.FilmDiscussAreaRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.FilmDiscussAreaResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.FilmReviewTemplateRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.FilmReviewTemplateResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.FilmWantShowIndexRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.FilmWantShowIndexResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.GetCineamEvaluateQuestionRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.GetRelatedCommentRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.GetRelatedCommentResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.HasTbTokenAndNoCommentRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.HasTbTokenAndNoCommentResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryCommentByIdRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryCommentByIdResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryCommentByShowRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryCommentByShowResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryGroupCommentsByOptionRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryGroupCommentsByOptionResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryIndexShowCommentsRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryIndexShowCommentsResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryIsPreScheduleRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryIsPreScheduleResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryCommentsByOptionRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryCommentsByOptionResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryTabShowCommentsRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryTabShowCommentsResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.ReplyCommentRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.ReplyCommentResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.UpdateCommentRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.WatchedNumRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.WatchedNumResponse;
import com.taobao.movie.android.app.oscar.repository.wantsee.request.ChangeShowWantStatusRequest;
import com.taobao.movie.android.integration.cineamappraise.EvaluateQuestionVO;
import com.taobao.movie.android.integration.member.model.ShareTemplateMo;
import com.taobao.movie.android.integration.oscar.model.CommentGuide;
import com.taobao.movie.android.integration.oscar.model.CommentTagInfo;
import com.taobao.movie.android.integration.oscar.model.DiscussionResult;
import com.taobao.movie.android.integration.oscar.model.FilmCommentDeleteResult;
import com.taobao.movie.android.integration.oscar.model.GroupShowComment;
import com.taobao.movie.android.integration.oscar.model.RelateCommentMo;
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo;
import com.taobao.movie.android.integration.oscar.model.ShowCommentList;
import com.taobao.movie.android.integration.oscar.model.TabShowComment;
import com.taobao.movie.android.integration.oscar.model.WantShowIndexMo;
import com.taobao.movie.android.model.comment.ShowComment;
import com.taobao.movie.android.net.listener.DefaultShawshankListenerT;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.android.net.mtop.request.DefaultShawshankRequestT;
import com.taobao.movie.android.net.mtop.utils.ExpiredTime;
import com.taobao.movie.android.utils.LogUtil;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.shawshank.Shawshank;
import com.taobao.movie.shawshank.ShawshankCacheProperty;
import com.taobao.movie.shawshank.ShawshankDefaultListener;
import com.taobao.movie.shawshank.ShawshankListener;
import com.taobao.movie.shawshank.ShawshankRequest;
import com.taobao.movie.shawshank.ShawshankResponse;

import unnamed.FeedbackCallbackWrapper;
import unnamed.ResultDispatcher;
import unnamed.ShowCommentSuccessHandler;
import unnamed.AsacTokenProvider;
import unnamed.OnHitCacheCallback;
import unnamed.FeedbackSubscriber;
import unnamed.CacheKeyBuilder;

/**
 * All members are static. Callers pass a Shawshank instance, a requestTag and a listener on each
 * call. The Dolores paths use neither requestTag nor shawshank except when forwarding them to
 * surgeon$dispatch, so any values are accepted there.
 */
public class CommentBizService {
    /**
     * Each gated method reads this field once into a local at its start. When
     * InstrumentAPI.support accepts it with that method's key, the method's own body is skipped.
     * The keys are unique per method within this class, from "1" to "28". The anonymous listeners
     * declare their own field of the same name, so their keys are scoped separately.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Posts a new comment for showId through Dolores, with caching turned on in its RequestConfig.
     * The listener is raw-typed and is not called directly here. It only reaches the helpers
     * chained on the AsyncResult and ResultDispatcher, so the value it receives depends on those
     * helpers.
     */
    public static void addComment(int requestTag, Shawshank shawshank, String showId, int type, String subject, String content, int remark, int wantStatus, boolean isSync, boolean isSyncAlipay, MtopResultListener mtopResultListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        // support is true only when $surgeonFlag accepts key "1". In that case no request is built
        // and the arguments are forwarded by the call at the end of the method instead.
        if (!InstrumentAPI.support(iSurgeon, "1")) {
            // Every parameter except requestTag, shawshank and the listener is copied field by
            // field without validation. A null subject or content is stored in the request as
            // given.
            AddCommentRequest addCommentRequest = new AddCommentRequest();
            addCommentRequest.showId = showId;
            addCommentRequest.type = type;
            addCommentRequest.subject = subject;
            addCommentRequest.content = content;
            addCommentRequest.remark = remark;
            addCommentRequest.wantStatus = wantStatus;
            addCommentRequest.isSync = isSync;
            addCommentRequest.isSyncAlipay = isSyncAlipay;
            // Each call creates a fresh RequestConfig with caching enabled. The same two-line
            // setup appears in changeFavorStatus, changeUniteFavorStatus, updateComment and
            // deleteComment. changeShowWantStatus and the Dolores branch of queryTabShowComments
            // send without a RequestConfig.
            RequestConfig requestConfig = new RequestConfig();
            requestConfig.setEnableCache(Boolean.TRUE);
            // No two call sites in this class pass the same number to ResultDispatcher.dispatch,
            // and the same holds for FeedbackSubscriber. Here the numbers are 6 and 8, and 1 goes
            // to ShowCommentSuccessHandler.
            AsyncResult executeAsync = Dolores.ofBaseRequest(addCommentRequest).withRequestConfig(requestConfig).executeAsync();
            // The start and success hooks are chained onto the AsyncResult before it is handed to
            // ResultDispatcher. ShowCommentSuccessHandler receives showId together with the same
            // listener.
            ResultDispatcher.dispatch(mtopResultListener, 6, executeAsync.doOnStart(new FeedbackSubscriber(mtopResultListener, 8)).doOnSuccess(new ShowCommentSuccessHandler(showId, mtopResultListener, 1)));
            // Returning here keeps the forwarding call below from running after the request has
            // already been sent.
            return;
        }
        // The argument array has a null slot between isSyncAlipay and the listener. It therefore
        // holds twelve entries for eleven parameters, and the listener sits at index 11;
        // updateComment uses the same layout.
        iSurgeon.surgeon$dispatch("1", new Object[]{Integer.valueOf(requestTag), shawshank, showId, Integer.valueOf(type), subject, content, Integer.valueOf(remark), Integer.valueOf(wantStatus), Boolean.valueOf(isSync), Boolean.valueOf(isSyncAlipay), null, mtopResultListener});
    }

    /**
     * Likes or unlikes a comment through Dolores, sending relationId alongside commentId, and
     * reports a Boolean. No success handler is chained here, unlike addComment. Instead, the
     * AsyncResult is wrapped together with the listener by FeedbackCallbackWrapper before
     * ResultDispatcher receives it.
     */
    public static void changeFavorStatus(int requestTag, Shawshank shawshank, String commentId, String relationId, int operationType, MtopResultListener<Boolean> mtopResultListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "12")) {
            ChangeFavorStatusRequest changeFavorStatusRequest = new ChangeFavorStatusRequest();
            changeFavorStatusRequest.commentId = commentId;
            changeFavorStatusRequest.operationType = operationType;
            changeFavorStatusRequest.relationId = relationId;
            // The asac token is read from AsacTokenProvider while the request is built, before
            // executeAsync. changeReplyFavorStatus, getRelatedComment and replyComment read it
            // inside their listener's onPreExecute instead.
            changeFavorStatusRequest.asac = AsacTokenProvider.getAsac();
            RequestConfig requestConfig = new RequestConfig();
            requestConfig.setEnableCache(Boolean.TRUE);
            AsyncResult executeAsync = Dolores.ofBaseRequest(changeFavorStatusRequest).withRequestConfig(requestConfig).executeAsync();
            // Wrapping happens in a fixed order. doOnStart is attached first, then
            // FeedbackCallbackWrapper wraps the result with 5, and that wrapper goes to
            // ResultDispatcher with 7.
            ResultDispatcher.dispatch(mtopResultListener, 7, FeedbackCallbackWrapper.wrap(mtopResultListener, 5, executeAsync.doOnStart(new FeedbackSubscriber(mtopResultListener, 9))));
            return;
        }
        iSurgeon.surgeon$dispatch("12", new Object[]{Integer.valueOf(requestTag), shawshank, commentId, relationId, Integer.valueOf(operationType), mtopResultListener});
    }

    /**
     * Likes or unlikes a reply through the Shawshank path and reports a Boolean. This is the only
     * listener here that checks mtopResultListener for null before each notification, so a null
     * listener is accepted. Cache hits reach no one, because hitCache only forwards to
     * surgeon$dispatch.
     */
    public static void changeReplyFavorStatus(int requestTag, Shawshank shawshank, String commentId, int operationType, final MtopResultListener<Boolean> mtopResultListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "13")) {
            // Declared final so the anonymous listener can write its asac field later, from
            // onPreExecute.
            final ChangeReplyFavorStatusRequest changeReplyFavorStatusRequest = new ChangeReplyFavorStatusRequest();
            changeReplyFavorStatusRequest.commentId = commentId;
            changeReplyFavorStatusRequest.operationType = operationType;
            // Reuses ChangeFavorStatusResponse, the response type named in changeFavorStatus's
            // imports, so a reply like and a comment like both decode the same returnValue
            // boolean.
            ShawshankRequest shawshankRequest = new ShawshankRequest<>(changeReplyFavorStatusRequest, ChangeFavorStatusResponse.class, true, requestTag, new ShawshankListener<ChangeFavorStatusResponse>() {
                // The keys used inside this listener follow one pattern shared by every anonymous
                // listener in the class: "1" for onPreExecute, "2" for hitCache, "3" for onSuccess
                // and "4" for onFail.
                private static transient ISurgeon $surgeonFlag;

                // With no dispatch target this override does nothing, so a cached response is not
                // passed on. The surgeon branch has no return because nothing follows it.
                @Override
                public void hitCache(boolean cached, @NonNull ShawshankResponse<ChangeFavorStatusResponse> shawshankResponse) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "2")) {
                        iSurgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(cached), shawshankResponse});
                    }
                }

                @Override
                public void onPreExecute() {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    // asac is written into the captured request object when Shawshank calls
                    // onPreExecute, not when the request object is created a few lines above.
                    changeReplyFavorStatusRequest.asac = AsacTokenProvider.getAsac();
                    if (mtopResultListener != null) {
                        mtopResultListener.onPreExecute();
                    }
                }

                @Override
                public void onFail(@NonNull ShawshankResponse<ChangeFavorStatusResponse> shawshankResponse) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "4")) {
                        iSurgeon.surgeon$dispatch("4", new Object[]{this, shawshankResponse});
                        return;
                    }
                    if (mtopResultListener != null) {
                        mtopResultListener.onFail(shawshankResponse.code, shawshankResponse.errorCode, shawshankResponse.errorMessage);
                    }
                }

                @Override
                public void onSuccess(@NonNull ShawshankResponse<ChangeFavorStatusResponse> shawshankResponse) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "3")) {
                        iSurgeon.surgeon$dispatch("3", new Object[]{this, shawshankResponse});
                        return;
                    }
                    // data is dereferenced before the null check on the listener, so a success
                    // response must carry a body even when no listener was given. The primitive
                    // returnValue is boxed into the Boolean the listener expects.
                    boolean returnValue = shawshankResponse.data.returnValue;
                    if (mtopResultListener != null) {
                        mtopResultListener.onSuccess(Boolean.valueOf(returnValue));
                    }
                }
            });
            // setUseWua(true) is set on this request before asyncRequest hands it over, as in
            // getRelatedComment and replyComment; the other Shawshank requests keep their default.
            shawshankRequest.setUseWua(true);
            shawshank.asyncRequest(shawshankRequest, true);
            return;
        }
        iSurgeon.surgeon$dispatch("13", new Object[]{Integer.valueOf(requestTag), shawshank, commentId, Integer.valueOf(operationType), mtopResultListener});
    }

    /**
     * Sets a show's want-to-see status through Dolores, using the ChangeShowWantStatusRequest from
     * the wantsee repository package, and reports a ShowResultIndexMo. cityCode and sendLottery
     * are copied unchecked, and no RequestConfig is attached.
     */
    public static void changeShowWantStatus(int requestTag, Shawshank shawshank, String showId, int operationType, String cityCode, int sendLottery, MtopResultListener<ShowResultIndexMo> mtopResultListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "8")) {
            ChangeShowWantStatusRequest changeShowWantStatusRequest = new ChangeShowWantStatusRequest();
            changeShowWantStatusRequest.showId = showId;
            changeShowWantStatusRequest.operationType = operationType;
            changeShowWantStatusRequest.cityCode = cityCode;
            changeShowWantStatusRequest.sendLottery = sendLottery;
            // Both the start hook (5) and the cache-hit hook (6) get a FeedbackSubscriber around
            // the same listener. This is the only chain in the class that builds a
            // FeedbackSubscriber for doOnHitCache. The Dolores branch of queryTabShowComments
            // passes OnHitCacheCallback.INSTANCE instead.
            AsyncResult doOnHitCache = Dolores.ofBaseRequest(changeShowWantStatusRequest).executeAsync().doOnStart(new FeedbackSubscriber(mtopResultListener, 5)).doOnHitCache(new FeedbackSubscriber(mtopResultListener, 6));
            // The decorated chain is wrapped by FeedbackCallbackWrapper with 4 and then handed to
            // ResultDispatcher, also with 4.
            ResultDispatcher.dispatch(mtopResultListener, 4, FeedbackCallbackWrapper.wrap(mtopResultListener, 4, doOnHitCache));
            return;
        }
        iSurgeon.surgeon$dispatch("8", new Object[]{Integer.valueOf(requestTag), shawshank, showId, Integer.valueOf(operationType), cityCode, Integer.valueOf(sendLottery), mtopResultListener});
    }

    /**
     * Likes or unlikes any kind of target named by favorType, through Dolores with caching
     * enabled, and reports a Boolean. targetId, operationType, pageCode, relationId and cityCode
     * are copied as given.
     */
    public static void changeUniteFavorStatus(int requestTag, Shawshank shawshank, String targetId, int favorType, int operationType, int pageCode, String relationId, String cityCode, String videoId, String from, MtopResultListener<Boolean> mtopResultListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "11")) {
            ChangeFavorStatusUniteRequest changeFavorStatusUniteRequest = new ChangeFavorStatusUniteRequest();
            changeFavorStatusUniteRequest.targetId = targetId;
            changeFavorStatusUniteRequest.favorType = favorType;
            changeFavorStatusUniteRequest.operationType = operationType;
            changeFavorStatusUniteRequest.pageCode = pageCode;
            changeFavorStatusUniteRequest.relationId = relationId;
            changeFavorStatusUniteRequest.cityCode = cityCode;
            // from and videoId are set only when non-empty, and TextUtils.isEmpty is true for both
            // null and "". For example, videoId null with from "x" sets from only, and videoId
            // stays at the value the request class gives it.
            if (!TextUtils.isEmpty(from)) {
                changeFavorStatusUniteRequest.from = from;
            }
            if (!TextUtils.isEmpty(videoId)) {
                changeFavorStatusUniteRequest.videoId = videoId;
            }
            // As in changeFavorStatus, the token is read at build time, before the request starts
            // executing.
            changeFavorStatusUniteRequest.asac = AsacTokenProvider.getAsac();
            RequestConfig requestConfig = new RequestConfig();
            requestConfig.setEnableCache(Boolean.TRUE);
            AsyncResult executeAsync = Dolores.ofBaseRequest(changeFavorStatusUniteRequest).withRequestConfig(requestConfig).executeAsync();
            // Start hook 11, wrapper 6 and dispatcher 9 follow the same decoration order as
            // changeFavorStatus.
            ResultDispatcher.dispatch(mtopResultListener, 9, FeedbackCallbackWrapper.wrap(mtopResultListener, 6, executeAsync.doOnStart(new FeedbackSubscriber(mtopResultListener, 11))));
            return;
        }
        iSurgeon.surgeon$dispatch("11", new Object[]{Integer.valueOf(requestTag), shawshank, targetId, Integer.valueOf(favorType), Integer.valueOf(operationType), Integer.valueOf(pageCode), relationId, cityCode, videoId, from, mtopResultListener});
    }

    /**
     * Changes a show's want status through Shawshank and reports only a Boolean, rather than the
     * ShowResultIndexMo of changeShowWantStatus. Every callback calls mtopResultListener without a
     * null check, so the listener must be non-null, and cache hits are not forwarded.
     */
    public static void changeWantStatus(int requestTag, Shawshank shawshank, String showId, int operationType, String cityCode, final MtopResultListener<Boolean> mtopResultListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "14")) {
            ChangeWantStatusRequest changeWantStatusRequest = new ChangeWantStatusRequest();
            changeWantStatusRequest.showId = showId;
            changeWantStatusRequest.operationType = operationType;
            changeWantStatusRequest.cityCode = cityCode;
            // requestTag travels inside the ShawshankRequest, which is the only place it is used
            // outside the forwarding call.
            ShawshankRequest shawshankRequest = new ShawshankRequest<>(changeWantStatusRequest, ChangeWantStatusResponse.class, true, requestTag, new ShawshankListener<ChangeWantStatusResponse>() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void hitCache(boolean cached, @NonNull ShawshankResponse<ChangeWantStatusResponse> shawshankResponse) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "2")) {
                        iSurgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(cached), shawshankResponse});
                    }
                }

                @Override
                public void onPreExecute() {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    // If the listener is null, this is the first call to throw
                    // NullPointerException, before the request completes.
                    mtopResultListener.onPreExecute();
                }

                @Override
                public void onFail(@NonNull ShawshankResponse<ChangeWantStatusResponse> shawshankResponse) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "4")) {
                        iSurgeon.surgeon$dispatch("4", new Object[]{this, shawshankResponse});
                        return;
                    }
                    mtopResultListener.onFail(shawshankResponse.code, shawshankResponse.errorCode, shawshankResponse.errorMessage);
                }

                @Override
                public void onSuccess(@NonNull ShawshankResponse<ChangeWantStatusResponse> shawshankResponse) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "3")) {
                        iSurgeon.surgeon$dispatch("3", new Object[]{this, shawshankResponse});
                        return;
                    }
                    // A success response must carry data, since it is dereferenced directly. The
                    // boolean is then boxed for the listener.
                    boolean returnValue = shawshankResponse.data.returnValue;
                    mtopResultListener.onSuccess(Boolean.valueOf(returnValue));
                }
            });
            // Submitted without setUseWua, so this request keeps its default for that flag.
            shawshank.asyncRequest(shawshankRequest, true);
            return;
        }
        iSurgeon.surgeon$dispatch("14", new Object[]{Integer.valueOf(requestTag), shawshank, showId, Integer.valueOf(operationType), cityCode, mtopResultListener});
    }

    /**
     * Same shape as changeWantStatus, but it sends a ChangeRemindStatusRequest and decodes
     * ChangeRemindStatusResponse. The listener must be non-null, and cache hits are dropped in the
     * same way.
     */
    public static void changeRemindStatus(int requestTag, Shawshank shawshank, String showId, int operationType, String cityCode, final MtopResultListener<Boolean> mtopResultListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "15")) {
            ChangeRemindStatusRequest changeRemindStatusRequest = new ChangeRemindStatusRequest();
            changeRemindStatusRequest.showId = showId;
            changeRemindStatusRequest.operationType = operationType;
            changeRemindStatusRequest.cityCode = cityCode;
            ShawshankRequest shawshankRequest = new ShawshankRequest<>(changeRemindStatusRequest, ChangeRemindStatusResponse.class, true, requestTag, new ShawshankListener<ChangeRemindStatusResponse>() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void hitCache(boolean cached, @NonNull ShawshankResponse<ChangeRemindStatusResponse> shawshankResponse) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "2")) {
                        iSurgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(cached), shawshankResponse});
                    }
                }

                @Override
                public void onPreExecute() {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    mtopResultListener.onPreExecute();
                }

                @Override
                public void onFail(@NonNull ShawshankResponse<ChangeRemindStatusResponse> shawshankResponse) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "4")) {
                        iSurgeon.surgeon$dispatch("4", new Object[]{this, shawshankResponse});
                        return;
                    }
                    mtopResultListener.onFail(shawshankResponse.code, shawshankResponse.errorCode, shawshankResponse.errorMessage);
                }

                @Override
                public void onSuccess(@NonNull ShawshankResponse<ChangeRemindStatusResponse> shawshankResponse) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "3")) {
                        iSurgeon.surgeon$dispatch("3", new Object[]{this, shawshankResponse});
                        return;
                    }
                    // returnValue comes from ChangeRemindStatusResponse and is boxed to Boolean. A
                    // response without data throws here instead of reaching onFail.
                    boolean returnValue = shawshankResponse.data.returnValue;
                    mtopResultListener.onSuccess(Boolean.valueOf(returnValue));
                }
            });
            shawshank.asyncRequest(shawshankRequest, true);
            return;
        }
        iSurgeon.surgeon$dispatch("15", new Object[]{Integer.valueOf(requestTag), shawshank, showId, Integer.valueOf(operationType), cityCode, mtopResultListener});
    }

    /**
     * Sends showId and commentId in a DeleteWantShowRequest and reports the boxed returnValue. The
     * ShawshankRequest is built inline inside asyncRequest, so no extra options such as setUseWua
     * are set on it. The listener must be non-null.
     */
    public static void deleteWantShow(int requestTag, Shawshank shawshank, String showId, String commentId, final MtopResultListener<Boolean> mtopResultListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "26")) {
            DeleteWantShowRequest deleteWantShowRequest = new DeleteWantShowRequest();
            deleteWantShowRequest.showId = showId;
            deleteWantShowRequest.commentId = commentId;
            shawshank.asyncRequest(new ShawshankRequest<>(deleteWantShowRequest, DeleteWantResponse.class, true, requestTag, new ShawshankListener<DeleteWantResponse>() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void hitCache(boolean cached, @NonNull ShawshankResponse<DeleteWantResponse> shawshankResponse) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "2")) {
                        iSurgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(cached), shawshankResponse});
                    }
                }

                @Override
                public void onPreExecute() {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    mtopResultListener.onPreExecute();
                }

                @Override
                public void onFail(@NonNull ShawshankResponse<DeleteWantResponse> shawshankResponse) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "4")) {
                        iSurgeon.surgeon$dispatch("4", new Object[]{this, shawshankResponse});
                        return;
                    }
                    mtopResultListener.onFail(shawshankResponse.code, shawshankResponse.errorCode, shawshankResponse.errorMessage);
                }

                @Override
                public void onSuccess(@NonNull ShawshankResponse<DeleteWantResponse> shawshankResponse) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "3")) {
                        iSurgeon.surgeon$dispatch("3", new Object[]{this, shawshankResponse});
                        return;
                    }
                    // data is dereferenced directly, so a success without a body throws here.
                    boolean returnValue = shawshankResponse.data.returnValue;
                    mtopResultListener.onSuccess(Boolean.valueOf(returnValue));
                }
            }), true);
            return;
        }
        iSurgeon.surgeon$dispatch("26", new Object[]{Integer.valueOf(requestTag), shawshank, showId, commentId, mtopResultListener});
    }

    /**
     * Edits an existing comment through Dolores. It copies the same fields as addComment plus
     * commentId, and also fetches an asac token while building. Its parameters list remark before
     * content, the reverse of addComment's order, so callers moving between the two must reorder
     * their arguments.
     */
    public static void updateComment(int requestTag, Shawshank shawshank, String showId, String commentId, String subject, int remark, String content, int wantStatus, boolean isSync, boolean isSyncAlipay, MtopResultListener mtopResultListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "3")) {
            UpdateCommentRequest updateCommentRequest = new UpdateCommentRequest();
            updateCommentRequest.showId = showId;
            updateCommentRequest.commentId = commentId;
            updateCommentRequest.remark = remark;
            updateCommentRequest.subject = subject;
            updateCommentRequest.content = content;
            updateCommentRequest.wantStatus = wantStatus;
            updateCommentRequest.isSync = isSync;
            updateCommentRequest.isSyncAlipay = isSyncAlipay;
            // Of the three write paths, only this one attaches asac; addComment and deleteComment
            // leave it unset.
            updateCommentRequest.asac = AsacTokenProvider.getAsac();
            RequestConfig requestConfig = new RequestConfig();
            requestConfig.setEnableCache(Boolean.TRUE);
            AsyncResult executeAsync = Dolores.ofBaseRequest(updateCommentRequest).withRequestConfig(requestConfig).executeAsync();
            // Start hook 12 and dispatcher 10 are used here, and ShowCommentSuccessHandler
            // receives 2 with the same showId and listener.
            ResultDispatcher.dispatch(mtopResultListener, 10, executeAsync.doOnStart(new FeedbackSubscriber(mtopResultListener, 12)).doOnSuccess(new ShowCommentSuccessHandler(showId, mtopResultListener, 2)));
            return;
        }
        // Uses the same twelve-entry layout as addComment, with the null slot before the listener.
        iSurgeon.surgeon$dispatch("3", new Object[]{Integer.valueOf(requestTag), shawshank, showId, commentId, subject, Integer.valueOf(remark), content, Integer.valueOf(wantStatus), Boolean.valueOf(isSync), Boolean.valueOf(isSyncAlipay), null, mtopResultListener});
    }

    /**
     * Deletes a comment through Dolores, sending pageCode with the two ids, and reports a
     * FilmCommentDeleteResult. ShowCommentSuccessHandler gets 0 here, against 1 in addComment and
     * 2 in updateComment. The three write paths share one success-handler type, each with its own
     * value.
     */
    public static void deleteComment(int requestTag, Shawshank shawshank, String showId, String commentId, int pageCode, MtopResultListener<FilmCommentDeleteResult> mtopResultListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "4")) {
            DeleteCommentRequest deleteCommentRequest = new DeleteCommentRequest();
            deleteCommentRequest.commentId = commentId;
            deleteCommentRequest.showId = showId;
            deleteCommentRequest.pageCode = pageCode;
            RequestConfig requestConfig = new RequestConfig();
            requestConfig.setEnableCache(Boolean.TRUE);
            AsyncResult executeAsync = Dolores.ofBaseRequest(deleteCommentRequest).withRequestConfig(requestConfig).executeAsync();
            // No FeedbackCallbackWrapper is used, matching addComment and updateComment, which
            // also chain a success handler instead.
            ResultDispatcher.dispatch(mtopResultListener, 5, executeAsync.doOnStart(new FeedbackSubscriber(mtopResultListener, 7)).doOnSuccess(new ShowCommentSuccessHandler(showId, mtopResultListener, 0)));
            return;
        }
        iSurgeon.surgeon$dispatch("4", new Object[]{Integer.valueOf(requestTag), shawshank, showId, commentId, Integer.valueOf(pageCode), mtopResultListener});
    }

    /**
     * Loads a ShowComment by commentId through Shawshank, paged by lastId and scoped by showId.
     * The listener must be non-null, and cache hits are not forwarded.
     */
    public static void queryCommentById(int requestTag, Shawshank shawshank, String commentId, String lastId, String showId, boolean magic, final MtopResultListener<ShowComment> mtopResultListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "6")) {
            QueryCommentByIdRequest queryCommentByIdRequest = new QueryCommentByIdRequest();
            queryCommentByIdRequest.commentId = commentId;
            queryCommentByIdRequest.lastId = lastId;
            queryCommentByIdRequest.showId = showId;
            // The boolean is sent as an int: true becomes 1 and false becomes 0.
            queryCommentByIdRequest.magic = magic ? 1 : 0;
            // With no lastId (null or ""), the request is treated as a first page and pageCount is
            // forced to 1. With a lastId such as "c42", pageCount keeps the value the request
            // class initialises it to.
            if (TextUtils.isEmpty(lastId)) {
                queryCommentByIdRequest.pageCount = 1;
            }
            shawshank.asyncRequest(new ShawshankRequest<>(queryCommentByIdRequest, QueryCommentByIdResponse.class, true, requestTag, new ShawshankListener<QueryCommentByIdResponse>() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onPreExecute() {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    mtopResultListener.onPreExecute();
                }

                @Override
                public void hitCache(boolean cached, @NonNull ShawshankResponse<QueryCommentByIdResponse> shawshankResponse) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "2")) {
                        iSurgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(cached), shawshankResponse});
                    }
                }

                @Override
                public void onFail(@NonNull ShawshankResponse<QueryCommentByIdResponse> shawshankResponse) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "4")) {
                        iSurgeon.surgeon$dispatch("4", new Object[]{this, shawshankResponse});
                        return;
                    }
                    mtopResultListener.onFail(shawshankResponse.code, shawshankResponse.errorCode, shawshankResponse.errorMessage);
                }

                @Override
                public void onSuccess(@NonNull ShawshankResponse<QueryCommentByIdResponse> shawshankResponse) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "3")) {
                        iSurgeon.surgeon$dispatch("3", new Object[]{this, shawshankResponse});
                        return;
                    }
                    // data is dereferenced directly, so a success must carry a body. returnValue
                    // itself reaches the listener as is, null included.
                    ShowComment showComment = shawshankResponse.data.returnValue;
                    mtopResultListener.onSuccess(showComment);
                }
            }), true);
            return;
        }
        iSurgeon.surgeon$dispatch("6", new Object[]{Integer.valueOf(requestTag), shawshank, commentId, lastId, showId, Boolean.valueOf(magic), mtopResultListener});
    }

    /**
     * Uses the same request class as queryCommentById, but sets needComment to false and sends
     * needShowDetail as 1 or 0. Listener handling is identical to queryCommentById, including the
     * non-null requirement.
     */
    public static void queryCommentByIdWithDetail(int requestTag, Shawshank shawshank, String commentId, String lastId, String showId, boolean magic, boolean needShowDetail, String cityCode, final MtopResultListener<ShowComment> mtopResultListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "7")) {
            QueryCommentByIdRequest queryCommentByIdRequest = new QueryCommentByIdRequest();
            queryCommentByIdRequest.commentId = commentId;
            queryCommentByIdRequest.lastId = lastId;
            queryCommentByIdRequest.showId = showId;
            queryCommentByIdRequest.needComment = false;
            queryCommentByIdRequest.needShowDetail = needShowDetail ? 1 : 0;
            queryCommentByIdRequest.magic = magic ? 1 : 0;
            // cityCode is attached only when details are requested; with needShowDetail false it
            // is dropped even if given.
            if (needShowDetail) {
                queryCommentByIdRequest.cityCode = cityCode;
            }
            // Tests the field already copied into the request rather than the parameter. The
            // result is the same, because lastId was assigned from the parameter above.
            if (TextUtils.isEmpty(queryCommentByIdRequest.lastId)) {
                queryCommentByIdRequest.pageCount = 1;
            }
            shawshank.asyncRequest(new ShawshankRequest<>(queryCommentByIdRequest, QueryCommentByIdResponse.class, true, requestTag, new ShawshankListener<QueryCommentByIdResponse>() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onPreExecute() {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    mtopResultListener.onPreExecute();
                }

                @Override
                public void hitCache(boolean cached, @NonNull ShawshankResponse<QueryCommentByIdResponse> shawshankResponse) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "2")) {
                        iSurgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(cached), shawshankResponse});
                    }
                }

                @Override
                public void onFail(@NonNull ShawshankResponse<QueryCommentByIdResponse> shawshankResponse) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "4")) {
                        iSurgeon.surgeon$dispatch("4", new Object[]{this, shawshankResponse});
                        return;
                    }
                    mtopResultListener.onFail(shawshankResponse.code, shawshankResponse.errorCode, shawshankResponse.errorMessage);
                }

                @Override
                public void onSuccess(@NonNull ShawshankResponse<QueryCommentByIdResponse> shawshankResponse) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "3")) {
                        iSurgeon.surgeon$dispatch("3", new Object[]{this, shawshankResponse});
                        return;
                    }
                    // returnValue is passed through unchanged, so a response body with no comment
                    // yields a null success value.
                    ShowComment showComment = shawshankResponse.data.returnValue;
                    mtopResultListener.onSuccess(showComment);
                }
            }), true);
            return;
        }
        iSurgeon.surgeon$dispatch("7", new Object[]{Integer.valueOf(requestTag), shawshank, commentId, lastId, showId, Boolean.valueOf(magic), Boolean.valueOf(needShowDetail), cityCode, mtopResultListener});
    }

    /**
     * Fetches a single ShowComment for showId and type through Shawshank. The overrides are
     * declared in a different order from the other listeners, which has no effect on when
     * Shawshank calls them.
     */
    public static void queryCommentByShow(int requestTag, Shawshank shawshank, String showId, int type, final MtopResultListener<ShowComment> mtopResultListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "9")) {
            QueryCommentByShowRequest queryCommentByShowRequest = new QueryCommentByShowRequest();
            queryCommentByShowRequest.showId = showId;
            queryCommentByShowRequest.type = type;
            shawshank.asyncRequest(new ShawshankRequest<>(queryCommentByShowRequest, QueryCommentByShowResponse.class, true, requestTag, new ShawshankListener<QueryCommentByShowResponse>() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onPreExecute() {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    mtopResultListener.onPreExecute();
                }

                @Override
                public void onSuccess(@NonNull ShawshankResponse<QueryCommentByShowResponse> shawshankResponse) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "3")) {
                        iSurgeon.surgeon$dispatch("3", new Object[]{this, shawshankResponse});
                        return;
                    }
                    // As in the other by-id queries, data must be present or this line throws.
                    ShowComment showComment = shawshankResponse.data.returnValue;
                    mtopResultListener.onSuccess(showComment);
                }

                @Override
                public void hitCache(boolean cached, @NonNull ShawshankResponse<QueryCommentByShowResponse> shawshankResponse) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "2")) {
                        iSurgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(cached), shawshankResponse});
                    }
                }

                @Override
                public void onFail(@NonNull ShawshankResponse<QueryCommentByShowResponse> shawshankResponse) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "4")) {
                        iSurgeon.surgeon$dispatch("4", new Object[]{this, shawshankResponse});
                        return;
                    }
                    mtopResultListener.onFail(shawshankResponse.code, shawshankResponse.errorCode, shawshankResponse.errorMessage);
                }
            }), true);
            return;
        }
        iSurgeon.surgeon$dispatch("9", new Object[]{Integer.valueOf(requestTag), shawshank, showId, Integer.valueOf(type), mtopResultListener});
    }

    /**
     * Requests the comment guide with no request fields set. The listener goes straight into
     * DefaultShawshankRequestT instead of being wrapped in an anonymous ShawshankListener here.
     */
    public static void getCommentGuide(int requestTag, Shawshank shawshank, MtopResultListener<CommentGuide> mtopResultListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "18")) {
            CommentGuideRequest commentGuideRequest = new CommentGuideRequest();
            shawshank.asyncRequest(new DefaultShawshankRequestT(commentGuideRequest, CommentGuideResponse.class, true, requestTag, mtopResultListener), true);
            return;
        }
        iSurgeon.surgeon$dispatch("18", new Object[]{Integer.valueOf(requestTag), shawshank, mtopResultListener});
    }

    /**
     * Sends showId and commentId in a DeleteCommentedShowRequest and reports the boxed
     * returnValue. Like deleteWantShow, the request is built inline and the listener must be
     * non-null.
     */
    public static void deleteCommentedShow(int requestTag, Shawshank shawshank, String showId, String commentId, final MtopResultListener<Boolean> mtopResultListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "17")) {
            DeleteCommentedShowRequest deleteCommentedShowRequest = new DeleteCommentedShowRequest();
            deleteCommentedShowRequest.showId = showId;
            deleteCommentedShowRequest.commentId = commentId;
            shawshank.asyncRequest(new ShawshankRequest<>(deleteCommentedShowRequest, DeleteCommentedShowResponse.class, true, requestTag, new ShawshankListener<DeleteCommentedShowResponse>() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void hitCache(boolean cached, @NonNull ShawshankResponse<DeleteCommentedShowResponse> shawshankResponse) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "2")) {
                        iSurgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(cached), shawshankResponse});
                    }
                }

                @Override
                public void onPreExecute() {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    mtopResultListener.onPreExecute();
                }

                @Override
                public void onFail(@NonNull ShawshankResponse<DeleteCommentedShowResponse> shawshankResponse) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "4")) {
                        iSurgeon.surgeon$dispatch("4", new Object[]{this, shawshankResponse});
                        return;
                    }
                    mtopResultListener.onFail(shawshankResponse.code, shawshankResponse.errorCode, shawshankResponse.errorMessage);
                }

                @Override
                public void onSuccess(@NonNull ShawshankResponse<DeleteCommentedShowResponse> shawshankResponse) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "3")) {
                        iSurgeon.surgeon$dispatch("3", new Object[]{this, shawshankResponse});
                        return;
                    }
                    // A success response without data throws here rather than reaching the
                    // listener.
                    boolean returnValue = shawshankResponse.data.returnValue;
                    mtopResultListener.onSuccess(Boolean.valueOf(returnValue));
                }
            }), true);
            return;
        }
        iSurgeon.surgeon$dispatch("17", new Object[]{Integer.valueOf(requestTag), shawshank, showId, commentId, mtopResultListener});
    }

    /**
     * requestTag and showId come before shawshank in this parameter list, unlike most methods.
     * showId is a primitive long and tbOrderId is a nullable Long.
     */
    public static void getCineamEvaluateQuestion(int requestTag, long showId, Long tbOrderId, Shawshank shawshank, final MtopResultListener<EvaluateQuestionVO> mtopResultListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "19")) {
            GetCineamEvaluateQuestionRequest getCineamEvaluateQuestionRequest = new GetCineamEvaluateQuestionRequest();
            getCineamEvaluateQuestionRequest.showId = showId;
            // Only a non-null tbOrderId is copied. Passing null leaves the field at the value the
            // request class gives it.
            if (tbOrderId != null) {
                getCineamEvaluateQuestionRequest.tbOrderId = tbOrderId;
            }
            shawshank.asyncRequest(new DefaultShawshankRequestT(getCineamEvaluateQuestionRequest, CineamEvaluateQuestionResponse.class, true, requestTag, mtopResultListener), true);
            return;
        }
        // showId is boxed with Long.valueOf for the forwarded array, while tbOrderId is passed as
        // the Long it already is.
        iSurgeon.surgeon$dispatch("19", new Object[]{Integer.valueOf(requestTag), Long.valueOf(showId), tbOrderId, shawshank, mtopResultListener});
    }

    /**
     * Fetches a watched count for showId, which the listener receives as a String. Here too,
     * showId is placed before shawshank in the parameters.
     */
    public static void getWatchedNum(int requestTag, String showId, Shawshank shawshank, final MtopResultListener<String> mtopResultListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "20")) {
            WatchedNumRequest watchedNumRequest = new WatchedNumRequest();
            watchedNumRequest.showId = showId;
            shawshank.asyncRequest(new DefaultShawshankRequestT(watchedNumRequest, WatchedNumResponse.class, true, requestTag, mtopResultListener), true);
            return;
        }
        iSurgeon.surgeon$dispatch("20", new Object[]{Integer.valueOf(requestTag), showId, shawshank, mtopResultListener});
    }

    /**
     * Sends a parameterless HasTbTokenAndNoCommentRequest. The Boolean answer reaches the listener
     * through DefaultShawshankRequestT.
     */
    public static void hasTbTokenAndNoComment(int requestTag, Shawshank shawshank, final MtopResultListener<Boolean> mtopResultListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "27")) {
            HasTbTokenAndNoCommentRequest hasTbTokenAndNoCommentRequest = new HasTbTokenAndNoCommentRequest();
            shawshank.asyncRequest(new DefaultShawshankRequestT(hasTbTokenAndNoCommentRequest, HasTbTokenAndNoCommentResponse.class, true, requestTag, mtopResultListener), true);
            return;
        }
        iSurgeon.surgeon$dispatch("27", new Object[]{Integer.valueOf(requestTag), shawshank, mtopResultListener});
    }

    /**
     * Fetches a CommentTagInfo for showId. Its listener extends ShawshankDefaultListener, so
     * hitCache can fall back to super. On success, returnValue is passed on only when data is
     * non-null; with a null body the listener gets neither onSuccess nor onFail.
     */
    public static void queryIsPreSchedule(int requestTag, String showId, Shawshank shawshank, final MtopResultListener<CommentTagInfo> mtopResultListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "23")) {
            QueryIsPreScheduleRequest queryIsPreScheduleRequest = new QueryIsPreScheduleRequest();
            queryIsPreScheduleRequest.showId = showId;
            shawshank.asyncRequest(new ShawshankRequest<>(queryIsPreScheduleRequest, QueryIsPreScheduleResponse.class, true, requestTag, new ShawshankDefaultListener<QueryIsPreScheduleResponse>() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onPreExecute() {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    mtopResultListener.onPreExecute();
                }

                @Override
                public void hitCache(boolean cached, @NonNull ShawshankResponse<QueryIsPreScheduleResponse> shawshankResponse) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "2")) {
                        iSurgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(cached), shawshankResponse});
                        return;
                    }
                    // Runs only the ShawshankDefaultListener handling for the hit; the cached
                    // value is not passed to mtopResultListener.
                    super.hitCache(cached, shawshankResponse);
                }

                @Override
                public void onFail(@NonNull ShawshankResponse<QueryIsPreScheduleResponse> shawshankResponse) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "4")) {
                        iSurgeon.surgeon$dispatch("4", new Object[]{this, shawshankResponse});
                        return;
                    }
                    mtopResultListener.onFail(shawshankResponse.code, shawshankResponse.errorCode, shawshankResponse.errorMessage);
                }

                @Override
                public void onSuccess(@NonNull ShawshankResponse<QueryIsPreScheduleResponse> shawshankResponse) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "3")) {
                        iSurgeon.surgeon$dispatch("3", new Object[]{this, shawshankResponse});
                        return;
                    }
                    QueryIsPreScheduleResponse queryIsPreScheduleResponse = shawshankResponse.data;
                    // Guards against a missing body, so this path does not throw the way the plain
                    // ShawshankListener ones do.
                    if (queryIsPreScheduleResponse != null) {
                        mtopResultListener.onSuccess(queryIsPreScheduleResponse.returnValue);
                    }
                }
            }), true);
            return;
        }
        iSurgeon.surgeon$dispatch("23", new Object[]{Integer.valueOf(requestTag), showId, shawshank, mtopResultListener});
    }

    /**
     * Fetches a WantShowIndexMo for showId. This listener has no $surgeonFlag checks of its own,
     * so the outer key "25" is the only gate on this call.
     */
    public static void getFilmWantShowIndex(int requestTag, String showId, Shawshank shawshank, final MtopResultListener<WantShowIndexMo> mtopResultListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "25")) {
            FilmWantShowIndexRequest filmWantShowIndexRequest = new FilmWantShowIndexRequest();
            filmWantShowIndexRequest.showId = showId;
            shawshank.asyncRequest(new ShawshankRequest<>(filmWantShowIndexRequest, FilmWantShowIndexResponse.class, true, requestTag, new ShawshankDefaultListener<FilmWantShowIndexResponse>() {

                @Override
                public void onPreExecute() {
                    // Called without a null check, so the listener must be non-null.
                    mtopResultListener.onPreExecute();
                }

                @Override
                public void hitCache(boolean cached, @NonNull ShawshankResponse<FilmWantShowIndexResponse> shawshankResponse) {
                    // This override only delegates to super, so it behaves the same as not
                    // overriding hitCache.
                    super.hitCache(cached, shawshankResponse);
                }

                @Override
                public void onFail(@NonNull ShawshankResponse<FilmWantShowIndexResponse> shawshankResponse) {
                    mtopResultListener.onFail(shawshankResponse.code, shawshankResponse.errorCode, shawshankResponse.errorMessage);
                }

                @Override
                public void onSuccess(@NonNull ShawshankResponse<FilmWantShowIndexResponse> shawshankResponse) {
                    // A null body is skipped silently, leaving the listener without a success or
                    // failure call.
                    FilmWantShowIndexResponse filmWantShowIndexResponse = shawshankResponse.data;
                    if (filmWantShowIndexResponse != null) {
                        mtopResultListener.onSuccess(filmWantShowIndexResponse.returnValue);
                    }
                }
            }), true);
            return;
        }
        iSurgeon.surgeon$dispatch("25", new Object[]{Integer.valueOf(requestTag), showId, shawshank, mtopResultListener});
    }

    /**
     * Fetches a share template for a film review, with caching controlled by the caller. readCache
     * and writeCache both feed the ShawshankCacheProperty, and cacheKeySuffix is part of the cache
     * key. showId is a boxed Long and needWatchedShow is sent unchanged.
     */
    public static void getFilmReviewTemplate(int requestTag, Long showId, boolean needWatchedShow, boolean readCache, boolean writeCache, String cacheKeySuffix, Shawshank shawshank, final MtopResultListener<ShareTemplateMo> mtopResultListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "24")) {
            FilmReviewTemplateRequest filmReviewTemplateRequest = new FilmReviewTemplateRequest();
            // A null showId is stored as given, because the boxed parameter is assigned without a
            // check.
            filmReviewTemplateRequest.showId = showId;
            filmReviewTemplateRequest.needWatchedShow = needWatchedShow;
            DefaultShawshankRequestT defaultShawshankRequestT = new DefaultShawshankRequestT(filmReviewTemplateRequest, FilmReviewTemplateResponse.class, true, requestTag, mtopResultListener);
            // Replaces the listener given to the constructor with a DefaultShawshankListenerT
            // around the same mtopResultListener. The constructor's listener argument is
            // overridden by this assignment.
            defaultShawshankRequestT.listener = new DefaultShawshankListenerT(mtopResultListener);
            // The key comes from CacheKeyBuilder, given a StringBuilder holding the request's
            // API_NAME, its VERSION, and cacheKeySuffix. Entries use EXPIRED_TIME_24_HOURS, and
            // writeCache goes into the constructor.
            ShawshankCacheProperty shawshankCacheProperty = new ShawshankCacheProperty(CacheKeyBuilder.build(new StringBuilder().append(filmReviewTemplateRequest.API_NAME), filmReviewTemplateRequest.VERSION, cacheKeySuffix), ExpiredTime.EXPIRED_TIME_24_HOURS, true, writeCache);
            // readCache is assigned after construction, overriding whatever the constructor chose
            // for it.
            shawshankCacheProperty.readCache = readCache;
            // The cache property is attached before asyncRequest submits the request, so it
            // applies to this call.
            defaultShawshankRequestT.setShawshankCacheProperty(shawshankCacheProperty);
            shawshank.asyncRequest(defaultShawshankRequestT, true);
            return;
        }
        // Both booleans are boxed in parameter order, so readCache precedes writeCache in the
        // forwarded array.
        iSurgeon.surgeon$dispatch("24", new Object[]{Integer.valueOf(requestTag), showId, Boolean.valueOf(needWatchedShow), Boolean.valueOf(readCache), Boolean.valueOf(writeCache), cacheKeySuffix, shawshank, mtopResultListener});
    }

    /**
     * Pages through comments related to commentId for a show, using lastId and pageSize; remark is
     * sent as given. asac is fetched in onPreExecute, and setUseWua is on. The listener must be
     * non-null.
     */
    public static void getRelatedComment(int requestTag, Shawshank shawshank, String commentId, int remark, String showId, String lastId, int pageSize, MtopResultListener<RelateCommentMo> mtopResultListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "5")) {
            // Declared final so the listener can write asac into it at pre-execute time.
            final GetRelatedCommentRequest getRelatedCommentRequest = new GetRelatedCommentRequest();
            getRelatedCommentRequest.showId = showId;
            getRelatedCommentRequest.commentId = commentId;
            getRelatedCommentRequest.remark = remark;
            getRelatedCommentRequest.lastId = lastId;
            getRelatedCommentRequest.pageSize = pageSize;
            ShawshankRequest shawshankRequest = new ShawshankRequest<>(getRelatedCommentRequest, GetRelatedCommentResponse.class, true, requestTag, new ShawshankListener<GetRelatedCommentResponse>() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onPreExecute() {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    // asac is written before the listener's own onPreExecute is notified, on the
                    // captured request.
                    getRelatedCommentRequest.asac = AsacTokenProvider.getAsac();
                    mtopResultListener.onPreExecute();
                }

                @Override
                public void hitCache(boolean cached, @NonNull ShawshankResponse<GetRelatedCommentResponse> shawshankResponse) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "2")) {
                        iSurgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(cached), shawshankResponse});
                    }
                }

                @Override
                public void onFail(@NonNull ShawshankResponse<GetRelatedCommentResponse> shawshankResponse) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "4")) {
                        iSurgeon.surgeon$dispatch("4", new Object[]{this, shawshankResponse});
                        return;
                    }
                    mtopResultListener.onFail(shawshankResponse.code, shawshankResponse.errorCode, shawshankResponse.errorMessage);
                }

                @Override
                public void onSuccess(@NonNull ShawshankResponse<GetRelatedCommentResponse> shawshankResponse) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "3")) {
                        iSurgeon.surgeon$dispatch("3", new Object[]{this, shawshankResponse});
                        return;
                    }
                    // returnValue is passed straight through; a response without data throws
                    // before the listener is told anything.
                    mtopResultListener.onSuccess(shawshankResponse.data.returnValue);
                }
            });
            shawshankRequest.setUseWua(true);
            shawshank.asyncRequest(shawshankRequest, true);
            return;
        }
        iSurgeon.surgeon$dispatch("5", new Object[]{Integer.valueOf(requestTag), shawshank, commentId, Integer.valueOf(remark), showId, lastId, Integer.valueOf(pageSize), mtopResultListener});
    }

    /**
     * Posts a reply under rootCommentId to parentId, carrying nickName, content, replyToContent,
     * showId and relationId. The listener receives the String returnValue. The listener must be
     * non-null, and cache hits are ignored.
     */
    public static void replyComment(int requestTag, Shawshank shawshank, String rootCommentId, String parentId, String nickName, String content, String replyToContent, String showId, String relationId, MtopResultListener<String> mtopResultListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "2")) {
            // Final for the same reason as in getRelatedComment: onPreExecute writes asac into it
            // later.
            final ReplyCommentRequest replyCommentRequest = new ReplyCommentRequest();
            replyCommentRequest.rootCommentId = rootCommentId;
            replyCommentRequest.parentId = parentId;
            replyCommentRequest.nickName = nickName;
            replyCommentRequest.content = content;
            replyCommentRequest.replyToContent = replyToContent;
            replyCommentRequest.showId = showId;
            replyCommentRequest.relationId = relationId;
            ShawshankRequest shawshankRequest = new ShawshankRequest<>(replyCommentRequest, ReplyCommentResponse.class, true, requestTag, new ShawshankListener<ReplyCommentResponse>() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onPreExecute() {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    // Token first, then the listener's onPreExecute, matching getRelatedComment
                    // and changeReplyFavorStatus.
                    replyCommentRequest.asac = AsacTokenProvider.getAsac();
                    mtopResultListener.onPreExecute();
                }

                @Override
                public void hitCache(boolean cached, @NonNull ShawshankResponse<ReplyCommentResponse> shawshankResponse) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "2")) {
                        iSurgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(cached), shawshankResponse});
                    }
                }

                @Override
                public void onFail(@NonNull ShawshankResponse<ReplyCommentResponse> shawshankResponse) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "4")) {
                        iSurgeon.surgeon$dispatch("4", new Object[]{this, shawshankResponse});
                        return;
                    }
                    mtopResultListener.onFail(shawshankResponse.code, shawshankResponse.errorCode, shawshankResponse.errorMessage);
                }

                @Override
                public void onSuccess(@NonNull ShawshankResponse<ReplyCommentResponse> shawshankResponse) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "3")) {
                        iSurgeon.surgeon$dispatch("3", new Object[]{this, shawshankResponse});
                        return;
                    }
                    mtopResultListener.onSuccess(shawshankResponse.data.returnValue);
                }
            });
            // setUseWua is set before submission, as in the other two methods that fetch asac in
            // onPreExecute.
            shawshankRequest.setUseWua(true);
            shawshank.asyncRequest(shawshankRequest, true);
            return;
        }
        iSurgeon.surgeon$dispatch("2", new Object[]{Integer.valueOf(requestTag), shawshank, rootCommentId, parentId, nickName, content, replyToContent, showId, relationId, mtopResultListener});
    }

    /**
     * Comments of a show, one page per call, in the given order (QueryCommentsByOptionRequest
     * OPTION_TIME / OPTION_WEIGHT). With useCache the page is cached for a day under the request's
     * key with cacheKeySuffix (the user id at the callers). The listener gets count and comments as a
     * ShowCommentList.
     */
    public static void queryCommentsByOption(int requestTag, Shawshank shawshank, int type, String showId, int pageSize, int pageCount, String orderBy, String lastId, boolean checkFavored, boolean useCache, String cacheKeySuffix, final MtopResultListener<ShowCommentList> mtopResultListener) {
        // No InstrumentAPI gate precedes this body, so it always runs directly. Nothing is
        // validated: pageCount, pageSize, orderBy and lastId are copied as given.
        QueryCommentsByOptionRequest request = new QueryCommentsByOptionRequest();
        request.type = type;
        request.showId = showId;
        request.pageCount = pageCount;
        request.pageSize = pageSize;
        request.orderBy = orderBy;
        request.lastId = lastId;
        // checkFavored is sent as a boolean, unlike the int-encoded flags in the by-id queries.
        request.checkFavored = checkFavored;
        // The response type is generic here, so no casts are needed when reading response.data
        // below.
        ShawshankRequest<QueryCommentsByOptionResponse> shawshankRequest = new ShawshankRequest<>(request, QueryCommentsByOptionResponse.class, true, requestTag, new ShawshankDefaultListener<QueryCommentsByOptionResponse>() {
            @Override
            public void onPreExecute() {
                // Each override calls super before notifying mtopResultListener, so
                // ShawshankDefaultListener's own handling runs first.
                super.onPreExecute();
                mtopResultListener.onPreExecute();
            }

            @Override
            public void hitCache(boolean hit, @NonNull ShawshankResponse<QueryCommentsByOptionResponse> response) {
                super.hitCache(hit, response);
                // Cache hits are forwarded only when both the response and its data are present,
                // and are converted through toShowCommentList. A hit without data is not reported.
                if (response != null && response.data != null) {
                    mtopResultListener.hitCache(hit, toShowCommentList(response.data));
                }
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<QueryCommentsByOptionResponse> response) {
                super.onSuccess(response);
                // response.data is not checked here. toShowCommentList turns a null body into an
                // empty ShowCommentList, so the listener still gets a non-null object.
                mtopResultListener.onSuccess(toShowCommentList(response.data));
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<QueryCommentsByOptionResponse> response) {
                // code, errorCode and errorMessage are copied from the ShawshankResponse
                // unchanged, as in every onFail in this class.
                super.onFail(response);
                mtopResultListener.onFail(response.code, response.errorCode, response.errorMessage);
            }
        });
        // Without useCache, no cache property is set. With it, getCacheKey combines the request
        // with cacheKeySuffix, and whatever suffix the caller gives is passed through as is.
        if (useCache) {
            shawshankRequest.setShawshankCacheProperty(new ShawshankCacheProperty(request.getCacheKey(cacheKeySuffix), ExpiredTime.EXPIRED_TIME_24_HOURS, true, true, false));
        }
        shawshank.asyncRequest(shawshankRequest, true);
    }

    /**
     * Copies count and returnValue from the response into a new ShowCommentList. For a null
     * response it returns a fresh ShowCommentList with both fields at their initial values, so the
     * result is never null.
     */
    private static ShowCommentList toShowCommentList(QueryCommentsByOptionResponse response) {
        ShowCommentList showCommentList = new ShowCommentList();
        if (response != null) {
            showCommentList.count = response.count;
            showCommentList.returnValue = response.returnValue;
        }
        return showCommentList;
    }

    /**
     * Fetches the discussion area for a show. Both ids arrive as Strings and are parsed into
     * numeric request fields. An empty or unparsable value is skipped, and the request is still
     * sent through DefaultShawshankRequestT.
     */
    public static void queryFilmDiscussArea(int requestTag, Shawshank shawshank, String showId, String cityCode, MtopResultListener<DiscussionResult> mtopResultListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "28")) {
            FilmDiscussAreaRequest filmDiscussAreaRequest = new FilmDiscussAreaRequest();
            // Skipping empty input avoids a parse attempt on null or "", which would throw.
            if (!TextUtils.isEmpty(cityCode)) {
                try {
                    // For example, "110" becomes 110. "11a" throws NumberFormatException, which is
                    // caught, logged, and leaves cityCode at the request's initial value.
                    filmDiscussAreaRequest.cityCode = Integer.parseInt(cityCode);
                } catch (Exception e) {
                    LogUtil.e("CommentBizService", "cityCode-has something wrong!");
                }
            }
            if (!TextUtils.isEmpty(showId)) {
                try {
                    // showId is parsed as a long, so ids beyond the int range are accepted. A
                    // non-numeric id is logged in the same way and not assigned.
                    filmDiscussAreaRequest.showId = Long.parseLong(showId);
                } catch (Exception e) {
                    LogUtil.e("CommentBizService", "showId-has something wrong!");
                }
            }
            // The request goes out whether or not either parse succeeded.
            shawshank.asyncRequest(new DefaultShawshankRequestT(filmDiscussAreaRequest, FilmDiscussAreaResponse.class, true, requestTag, mtopResultListener), true);
            return;
        }
        iSurgeon.surgeon$dispatch("28", new Object[]{Integer.valueOf(requestTag), shawshank, showId, cityCode, mtopResultListener});
    }

    /**
     * Fetches grouped comments for a show, with optional caching keyed by the logged-in user.
     * fieldExcludeOrInclude, type, pageSize and lastId are copied as given.
     */
    public static void queryGroupCommentsByOption(int requestTag, Shawshank shawshank, int type, String showId, int pageSize, String lastId, boolean useCache, String fieldExcludeOrInclude, final MtopResultListener<GroupShowComment> mtopResultListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "16")) {
            QueryGroupCommentsByOptionRequest queryGroupCommentsByOptionRequest = new QueryGroupCommentsByOptionRequest();
            queryGroupCommentsByOptionRequest.type = type;
            queryGroupCommentsByOptionRequest.showId = showId;
            queryGroupCommentsByOptionRequest.pageSize = pageSize;
            queryGroupCommentsByOptionRequest.lastId = lastId;
            queryGroupCommentsByOptionRequest.fieldExcludeOrInclude = fieldExcludeOrInclude;
            // The listener extends ShawshankDefaultListener, so hitCache can call super before
            // forwarding.
            ShawshankRequest shawshankRequest = new ShawshankRequest<>(queryGroupCommentsByOptionRequest, QueryGroupCommentsByOptionResponse.class, true, requestTag, new ShawshankDefaultListener<QueryGroupCommentsByOptionResponse>() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onPreExecute() {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    mtopResultListener.onPreExecute();
                }

                @Override
                public void hitCache(boolean cached, @NonNull ShawshankResponse<QueryGroupCommentsByOptionResponse> shawshankResponse) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "2")) {
                        iSurgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(cached), shawshankResponse});
                        return;
                    }
                    // Calls super first, then forwards the cached GroupShowComment only when both
                    // the response and its data exist.
                    super.hitCache(cached, shawshankResponse);
                    if (shawshankResponse != null) {
                        QueryGroupCommentsByOptionResponse queryGroupCommentsByOptionResponse = shawshankResponse.data;
                        if (queryGroupCommentsByOptionResponse != null) {
                            mtopResultListener.hitCache(cached, queryGroupCommentsByOptionResponse.returnValue);
                        }
                    }
                }

                @Override
                public void onFail(@NonNull ShawshankResponse<QueryGroupCommentsByOptionResponse> shawshankResponse) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "4")) {
                        iSurgeon.surgeon$dispatch("4", new Object[]{this, shawshankResponse});
                        return;
                    }
                    mtopResultListener.onFail(shawshankResponse.code, shawshankResponse.errorCode, shawshankResponse.errorMessage);
                }

                @Override
                public void onSuccess(@NonNull ShawshankResponse<QueryGroupCommentsByOptionResponse> shawshankResponse) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "3")) {
                        iSurgeon.surgeon$dispatch("3", new Object[]{this, shawshankResponse});
                        return;
                    }
                    // The null checks mirror hitCache, so a response without data reaches neither
                    // onSuccess nor onFail.
                    if (shawshankResponse != null) {
                        QueryGroupCommentsByOptionResponse queryGroupCommentsByOptionResponse = shawshankResponse.data;
                        if (queryGroupCommentsByOptionResponse != null) {
                            mtopResultListener.onSuccess(queryGroupCommentsByOptionResponse.returnValue);
                        }
                    }
                }
            });
            // Without useCache, no cache property is set and the login info is not read.
            if (useCache) {
                // The key comes from getCacheKey with the current userId, and entries expire after
                // EXPIRED_TIME_24_HOURS. getLoginInfo2() is dereferenced here, so it must be
                // non-null whenever useCache is true.
                shawshankRequest.setShawshankCacheProperty(new ShawshankCacheProperty(queryGroupCommentsByOptionRequest.getCacheKey(MovieAppInfo.getInstance().getLoginInfo2().userId), ExpiredTime.EXPIRED_TIME_24_HOURS, true, true, false));
            }
            shawshank.asyncRequest(shawshankRequest, true);
            return;
        }
        iSurgeon.surgeon$dispatch("16", new Object[]{Integer.valueOf(requestTag), shawshank, Integer.valueOf(type), showId, Integer.valueOf(pageSize), lastId, Boolean.valueOf(useCache), fieldExcludeOrInclude, mtopResultListener});
    }

    /**
     * Loads the index-page comments for a show and city, always with a cache keyed by the
     * logged-in user. forceRefresh only switches off reading from that cache.
     */
    public static void queryIndexShowComments(int requestTag, String showId, String cityCode, int type, boolean forceRefresh, Shawshank shawshank, final MtopResultListener<TabShowComment> mtopResultListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "21")) {
            QueryIndexShowCommentsRequest queryIndexShowCommentsRequest = new QueryIndexShowCommentsRequest();
            queryIndexShowCommentsRequest.cityCode = cityCode;
            queryIndexShowCommentsRequest.showId = showId;
            queryIndexShowCommentsRequest.type = type;
            // The ShawshankResponse type is QueryIndexShowCommentsResponse, and its returnValue is
            // cast below.
            ShawshankRequest shawshankRequest = new ShawshankRequest<>(queryIndexShowCommentsRequest, QueryIndexShowCommentsResponse.class, true, requestTag, new ShawshankDefaultListener<QueryIndexShowCommentsResponse>() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onPreExecute() {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    mtopResultListener.onPreExecute();
                }

                @Override
                public void hitCache(boolean cached, @NonNull ShawshankResponse<QueryIndexShowCommentsResponse> shawshankResponse) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "2")) {
                        iSurgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(cached), shawshankResponse});
                        return;
                    }
                    // Unlike the other hitCache overrides, a hit without data is still reported,
                    // with null as the value. As a result, each cache event reaches the listener.
                    super.hitCache(cached, shawshankResponse);
                    if (shawshankResponse != null) {
                        QueryIndexShowCommentsResponse queryIndexShowCommentsResponse = shawshankResponse.data;
                        if (queryIndexShowCommentsResponse != null) {
                            // returnValue is cast to TabShowComment. A value of another runtime
                            // type would throw ClassCastException here.
                            mtopResultListener.hitCache(cached, (TabShowComment) queryIndexShowCommentsResponse.returnValue);
                            return;
                        }
                    }
                    // Reached when either the response or its data is null, so the listener must
                    // accept a null value.
                    mtopResultListener.hitCache(cached, null);
                }

                @Override
                public void onFail(@NonNull ShawshankResponse<QueryIndexShowCommentsResponse> shawshankResponse) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "4")) {
                        iSurgeon.surgeon$dispatch("4", new Object[]{this, shawshankResponse});
                        return;
                    }
                    mtopResultListener.onFail(shawshankResponse.code, shawshankResponse.errorCode, shawshankResponse.errorMessage);
                }

                @Override
                public void onSuccess(@NonNull ShawshankResponse<QueryIndexShowCommentsResponse> shawshankResponse) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "3")) {
                        iSurgeon.surgeon$dispatch("3", new Object[]{this, shawshankResponse});
                        return;
                    }
                    QueryIndexShowCommentsResponse queryIndexShowCommentsResponse = shawshankResponse.data;
                    if (queryIndexShowCommentsResponse != null) {
                        mtopResultListener.onSuccess((TabShowComment) queryIndexShowCommentsResponse.returnValue);
                    }
                }
            });
            // The key is built from the current userId via getCacheKey. getLoginInfo2() is
            // dereferenced unconditionally, so it must be non-null for every call.
            ShawshankCacheProperty shawshankCacheProperty = new ShawshankCacheProperty(queryIndexShowCommentsRequest.getCacheKey(MovieAppInfo.getInstance().getLoginInfo2().userId), ExpiredTime.EXPIRED_TIME_24_HOURS, true, true, true);
            // forceRefresh true sets readCache to false, so the cached entry is not read for this
            // call. forceRefresh false sets it to true.
            shawshankCacheProperty.readCache = !forceRefresh;
            shawshankRequest.setShawshankCacheProperty(shawshankCacheProperty);
            shawshank.asyncRequest(shawshankRequest, true);
            return;
        }
        iSurgeon.surgeon$dispatch("21", new Object[]{Integer.valueOf(requestTag), showId, cityCode, Integer.valueOf(type), Boolean.valueOf(forceRefresh), shawshank, mtopResultListener});
    }

    /**
     * Loads one tab of show comments, paged by lastId and pageSize. tab and the nullable tabType
     * are copied as given, and the cloud switch picks the transport.
     */
    public static void queryTabShowComments(int requestTag, Shawshank shawshank, String showId, String cityCode, int type, String tab, Integer tabType, int pageSize, String lastId, final MtopResultListener<TabShowComment> mtopResultListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "10")) {
            QueryTabShowCommentsRequest queryTabShowCommentsRequest = new QueryTabShowCommentsRequest();
            queryTabShowCommentsRequest.showId = showId;
            queryTabShowCommentsRequest.cityCode = cityCode;
            queryTabShowCommentsRequest.type = type;
            queryTabShowCommentsRequest.tab = tab;
            // tabType is a boxed Integer, so null is stored unchanged.
            queryTabShowCommentsRequest.tabType = tabType;
            queryTabShowCommentsRequest.pageSize = pageSize;
            queryTabShowCommentsRequest.lastId = lastId;
            // Remote switch decides between the Dolores pipeline and the legacy Shawshank request
            if (Cornerstone.getCloudConfigProxy().isExpected("showCommentsSwitch", "on", true)) {
                // The Dolores branch ignores requestTag and shawshank. Cache hits go to the shared
                // OnHitCacheCallback rather than the listener. DoloresResponse carries no CDN mark,
                // so localIsCDN keeps its parsed value.
                AsyncResult executeAsync = Dolores.ofBaseRequest(queryTabShowCommentsRequest).executeAsync();
                // In this branch, start notifications go through FeedbackSubscriber with 10 and
                // the chain goes to ResultDispatcher with 8. Success values are cast to
                // TabShowComment inside the lambda before reaching the listener.
                ResultDispatcher.dispatch(mtopResultListener, 8, executeAsync.doOnStart(new FeedbackSubscriber(mtopResultListener, 10)).doOnHitCache(OnHitCacheCallback.INSTANCE).doOnSuccess(result -> mtopResultListener.onSuccess((TabShowComment) result)));
            } else {
                // In this branch, the same request object is sent through the given Shawshank with
                // an inline listener. Cache hits are not forwarded, and a success must carry data.
                shawshank.asyncRequest(new ShawshankRequest<>(queryTabShowCommentsRequest, QueryTabShowCommentsResponse.class, true, requestTag, new ShawshankListener<QueryTabShowCommentsResponse>() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onPreExecute() {
                        ISurgeon iSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon, "1")) {
                            iSurgeon.surgeon$dispatch("1", new Object[]{this});
                            return;
                        }
                        mtopResultListener.onPreExecute();
                    }

                    @Override
                    public void hitCache(boolean cached, @NonNull ShawshankResponse<QueryTabShowCommentsResponse> shawshankResponse) {
                        ISurgeon iSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon, "2")) {
                            iSurgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(cached), shawshankResponse});
                        }
                    }

                    @Override
                    public void onFail(@NonNull ShawshankResponse<QueryTabShowCommentsResponse> shawshankResponse) {
                        ISurgeon iSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon, "4")) {
                            iSurgeon.surgeon$dispatch("4", new Object[]{this, shawshankResponse});
                            return;
                        }
                        mtopResultListener.onFail(shawshankResponse.code, shawshankResponse.errorCode, shawshankResponse.errorMessage);
                    }

                    @Override
                    public void onSuccess(@NonNull ShawshankResponse<QueryTabShowCommentsResponse> shawshankResponse) {
                        ISurgeon iSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon, "3")) {
                            iSurgeon.surgeon$dispatch("3", new Object[]{this, shawshankResponse});
                            return;
                        }
                        // data is dereferenced directly, unlike the Dolores branch, where the
                        // helper chain supplies the value.
                        TabShowComment tabShowComment = shawshankResponse.data.returnValue;
                        mtopResultListener.onSuccess(tabShowComment);
                    }
                }), true);
            }
            // Both branches fall through to this return, so the forwarding call below runs only
            // when the gate accepts key "10".
            return;
        }
        // tabType is forwarded as the Integer it already is, while type and pageSize are boxed.
        iSurgeon.surgeon$dispatch("10", new Object[]{Integer.valueOf(requestTag), shawshank, showId, cityCode, Integer.valueOf(type), tab, tabType, Integer.valueOf(pageSize), lastId, mtopResultListener});
    }
}
