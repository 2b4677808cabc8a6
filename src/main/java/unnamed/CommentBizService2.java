/*
 * Sends comment, favor, want-to-see and related requests for shows, and reports each outcome
 * asynchronously to the MtopResultListener the caller passes in. Every public method builds a
 * request object from its arguments and then uses one of three routes. The first is the Dolores
 * builder, with callbacks chained on the returned AsyncResult. The second is a Shawshank request
 * with an anonymous listener that converts ShawshankResponse callbacks into listener calls. The
 * third is DefaultShawshankRequestT, or a named listener class, that takes the caller's listener
 * directly. No instance state exists; the only shared state is the static $surgeonFlag read at the
 * top of every method and every anonymous listener callback.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.pictures.dolores.business.AsyncResult;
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
import com.taobao.movie.android.integration.oscar.model.TabShowComment;
import com.taobao.movie.android.integration.oscar.model.WantShowIndexMo;
import com.taobao.movie.android.model.comment.ShowComment;
import com.taobao.movie.android.net.listener.DefaultShawshankListenerT;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.android.net.mtop.request.DefaultShawshankRequestT;
import com.taobao.movie.android.net.mtop.utils.ExpiredTime;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.shawshank.Shawshank;
import com.taobao.movie.shawshank.ShawshankListener;
import com.taobao.movie.shawshank.ShawshankRequest;
import com.taobao.movie.shawshank.ShawshankResponse;

/**
 * All entry points are static and return void, so results arrive only through the listener
 * argument. Each method first reads $surgeonFlag. When InstrumentAPI.support accepts that method's
 * own string key, the method hands its arguments to surgeon$dispatch and returns without running
 * its body. The keys of the 27 outer methods are all distinct, so a replacement can target one
 * entry point without touching the others.
 */
public class CommentBizService2 {
    // Hot-patch hook: when a patch is installed, each method dispatches to it instead of running its own body.
    private static transient ISurgeon $surgeonFlag;

        /**
         * Edits an existing comment on the Dolores route. The request carries the show and comment
         * ids, remark, subject, content, want status and both sync flags. It also carries an asac
         * value fetched from AsacProvider now, while the request is built. Start is adapted from
         * mtopResultListener, success goes through ShowCommentSuccessHandler keyed by showId, and
         * MtopFailBinder wraps the finished chain so failures reach the same listener.
         */
        public static void updateComment(int ownerId, Shawshank shawshank, String showId, String commentId, String subject, int remark, String content, int wantStatus, boolean isSync, boolean isSyncAlipay, MtopResultListener mtopResultListener) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{ownerId, shawshank, showId, commentId, subject, remark, content, wantStatus, isSync, isSyncAlipay, null, mtopResultListener});
                return;
            }
            UpdateCommentRequest updateCommentRequest = new UpdateCommentRequest();
            updateCommentRequest.showId = showId;
            updateCommentRequest.commentId = commentId;
            updateCommentRequest.remark = remark;
            updateCommentRequest.subject = subject;
            updateCommentRequest.content = content;
            updateCommentRequest.wantStatus = wantStatus;
            updateCommentRequest.isSync = isSync;
            updateCommentRequest.isSyncAlipay = isSyncAlipay;
            // asac is read once here at build time, unlike the Shawshank methods that assign it
            // inside onPreExecute. If the request is built but then delayed, the value reflects
            // this moment.
            updateCommentRequest.asac = AsacProvider.getAsac();
            // Each Dolores call in this class that uses withFilter builds its own
            // MtopRequestConfig with the first flag set to TRUE, rather than sharing one config
            // object between requests.
            MtopRequestConfig mtopRequestConfig = new MtopRequestConfig();
            mtopRequestConfig.setFirstFlag(Boolean.TRUE);
            // The chain runs left to right: executeAsync starts the call and returns an
            // AsyncResult, doOnStart and doOnSuccess register callbacks on it, and
            // bindFailListener receives what that chain returns. The integer arguments go
            // unchanged into the helper constructors, so keep each pairing as written when editing
            // a single method.
            MtopFailBinder.bindFailListener(mtopResultListener, 10, DoloresRequestBuilder.ofBaseRequest(updateCommentRequest).withFilter(mtopRequestConfig).executeAsync().doOnStart(new MtopListenerAdapter(mtopResultListener, 12)).doOnSuccess(new ShowCommentSuccessHandler(showId, mtopResultListener, 2)));
        }

        /**
         * Creates a new comment for showId on the same Dolores route as updateComment. It sends a
         * type field where updateComment sends a commentId, and it sets no asac value. Success
         * again goes through ShowCommentSuccessHandler with showId, so add, update and delete all
         * report success through that one handler class. They differ only in the integer passed
         * with it.
         */
        public static void addComment(int ownerId, Shawshank shawshank, String showId, int type, String subject, String content, int remark, int wantStatus, boolean isSync, boolean isSyncAlipay, MtopResultListener mtopResultListener) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{ownerId, shawshank, showId, type, subject, content, remark, wantStatus, isSync, isSyncAlipay, null, mtopResultListener});
                return;
            }
            AddCommentRequest addCommentRequest = new AddCommentRequest();
            addCommentRequest.showId = showId;
            addCommentRequest.type = type;
            addCommentRequest.subject = subject;
            addCommentRequest.content = content;
            addCommentRequest.remark = remark;
            addCommentRequest.wantStatus = wantStatus;
            addCommentRequest.isSync = isSync;
            addCommentRequest.isSyncAlipay = isSyncAlipay;
            // Same filter setup as updateComment: a fresh config per call with the first flag
            // TRUE, attached through withFilter before executeAsync.
            MtopRequestConfig mtopRequestConfig = new MtopRequestConfig();
            mtopRequestConfig.setFirstFlag(Boolean.TRUE);
            MtopFailBinder.bindFailListener(mtopResultListener, 6, DoloresRequestBuilder.ofBaseRequest(addCommentRequest).withFilter(mtopRequestConfig).executeAsync().doOnStart(new MtopListenerAdapter(mtopResultListener, 8)).doOnSuccess(new ShowCommentSuccessHandler(showId, mtopResultListener, 1)));
        }

        /**
         * Toggles a favor mark on a comment, keyed by commentId and relationId. Success is wired
         * by MtopResultBinder.bindSuccess instead of a custom handler, and the listener is typed
         * Boolean. bindSuccess wraps the started chain first, and bindFailListener then wraps what
         * bindSuccess returns, so the start, success and fail bindings all sit on one chain.
         */
        public static void changeFavorStatus(int ownerId, Shawshank shawshank, String commentId, String relationId, int operationType, MtopResultListener<Boolean> mtopResultListener) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "12")) {
                surgeon.surgeon$dispatch("12", new Object[]{ownerId, shawshank, commentId, relationId, operationType, mtopResultListener});
                return;
            }
            ChangeFavorStatusRequest changeFavorStatusRequest = new ChangeFavorStatusRequest();
            changeFavorStatusRequest.commentId = commentId;
            changeFavorStatusRequest.operationType = operationType;
            changeFavorStatusRequest.relationId = relationId;
            // asac is fetched at build time, before executeAsync. changeReplyFavorStatus instead
            // assigns it inside onPreExecute.
            changeFavorStatusRequest.asac = AsacProvider.getAsac();
            MtopRequestConfig mtopRequestConfig = new MtopRequestConfig();
            mtopRequestConfig.setFirstFlag(Boolean.TRUE);
            MtopFailBinder.bindFailListener(mtopResultListener, 7, MtopResultBinder.bindSuccess(mtopResultListener, 5, DoloresRequestBuilder.ofBaseRequest(changeFavorStatusRequest).withFilter(mtopRequestConfig).executeAsync().doOnStart(new MtopListenerAdapter(mtopResultListener, 9))));
        }

        /**
         * General favor toggle keyed by targetId and favorType rather than a comment id. It sends
         * operationType, pageCode, relationId and cityCode as given, including null strings.
         * Delivery mirrors changeFavorStatus: a start adapter, then bindSuccess, then
         * bindFailListener around the whole chain, all reporting to the same Boolean listener.
         */
        public static void changeFavorStatusUnite(int ownerId, Shawshank shawshank, String targetId, int favorType, int operationType, int pageCode, String relationId, String cityCode, String videoId, String from, MtopResultListener<Boolean> mtopResultListener) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "11")) {
                surgeon.surgeon$dispatch("11", new Object[]{ownerId, shawshank, targetId, favorType, operationType, pageCode, relationId, cityCode, videoId, from, mtopResultListener});
                return;
            }
            ChangeFavorStatusUniteRequest changeFavorStatusUniteRequest = new ChangeFavorStatusUniteRequest();
            changeFavorStatusUniteRequest.targetId = targetId;
            changeFavorStatusUniteRequest.favorType = favorType;
            changeFavorStatusUniteRequest.operationType = operationType;
            changeFavorStatusUniteRequest.pageCode = pageCode;
            changeFavorStatusUniteRequest.relationId = relationId;
            changeFavorStatusUniteRequest.cityCode = cityCode;
            // from and videoId are copied only when non-empty, and TextUtils.isEmpty treats null
            // and "" alike, so either one leaves the request's own default in place. For example,
            // from = "" and videoId = "v1" sends only videoId.
            if (!TextUtils.isEmpty(from)) {
                changeFavorStatusUniteRequest.from = from;
            }
            if (!TextUtils.isEmpty(videoId)) {
                changeFavorStatusUniteRequest.videoId = videoId;
            }
            // asac is assigned after the optional fields and before the filter config, at build
            // time as in the other favor call.
            changeFavorStatusUniteRequest.asac = AsacProvider.getAsac();
            MtopRequestConfig mtopRequestConfig = new MtopRequestConfig();
            mtopRequestConfig.setFirstFlag(Boolean.TRUE);
            MtopFailBinder.bindFailListener(mtopResultListener, 9, MtopResultBinder.bindSuccess(mtopResultListener, 6, DoloresRequestBuilder.ofBaseRequest(changeFavorStatusUniteRequest).withFilter(mtopRequestConfig).executeAsync().doOnStart(new MtopListenerAdapter(mtopResultListener, 11))));
        }

        /**
         * Shawshank path. The anonymous listener turns ShawshankResponse callbacks into calls on
         * mtopResultListener. Cache hits are not passed on.
         */
        public static void changeRemindStatus(int ownerId, Shawshank shawshank, String showId, int operationType, String cityCode, MtopResultListener<Boolean> mtopResultListener) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "15")) {
                surgeon.surgeon$dispatch("15", new Object[]{ownerId, shawshank, showId, operationType, cityCode, mtopResultListener});
                return;
            }
            // The request holds show id, operation type and city code only. Neither asac nor the
            // WUA flag is set here, in contrast to changeReplyFavorStatus and replyComment.
            ChangeRemindStatusRequest changeRemindStatusRequest = new ChangeRemindStatusRequest();
            changeRemindStatusRequest.showId = showId;
            changeRemindStatusRequest.operationType = operationType;
            changeRemindStatusRequest.cityCode = cityCode;
            // The anonymous listener captures mtopResultListener and calls it without a null check
            // in every forwarding callback, so callers must pass a non-null listener. The first
            // boolean and ownerId go to ShawshankRequest, and the trailing true goes to
            // asyncRequest, unchanged.
            shawshank.asyncRequest(new ShawshankRequest<>(changeRemindStatusRequest, ChangeRemindStatusResponse.class, true, ownerId, new ShawshankListener<ChangeRemindStatusResponse>() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onFail(@NonNull ShawshankResponse<ChangeRemindStatusResponse> netResponse) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "4")) {
                        surgeon.surgeon$dispatch("4", new Object[]{this, netResponse});
                        return;
                    }
                    // Forwards the response's code, errorCode and errorMessage as they are, with
                    // no mapping or retry.
                    mtopResultListener.onFail(netResponse.code, netResponse.errorCode, netResponse.errorMessage);
                }

                @Override
                public void onPreExecute() {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    // Passes the start straight through, so the caller's onPreExecute runs
                    // whenever Shawshank signals that the request is starting.
                    mtopResultListener.onPreExecute();
                }

                @Override
                public void onSuccess(@NonNull ShawshankResponse<ChangeRemindStatusResponse> netResponse) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "3")) {
                        surgeon.surgeon$dispatch("3", new Object[]{this, netResponse});
                        return;
                    }
                    // Reads data.returnValue directly, so a successful response must carry a
                    // non-null data object. The primitive boolean is boxed on its way to the
                    // Boolean listener.
                    boolean returnValue = netResponse.data.returnValue;
                    mtopResultListener.onSuccess(returnValue);
                }

                @Override
                public void hitCache(boolean cacheHit, @NonNull ShawshankResponse<ChangeRemindStatusResponse> netResponse) {
                    ISurgeon surgeon = $surgeonFlag;
                    // Unlike the other callbacks this one has no return after dispatch, but
                    // nothing follows the if, so the behaviour is the same either way.
                    if (InstrumentAPI.support(surgeon, "2")) {
                        surgeon.surgeon$dispatch("2", new Object[]{this, cacheHit, netResponse});
                    }
                }
            }), true);
        }

        /**
         * Toggles favor on a reply. The ShawshankRequest is held in a local so setUseWua(true) can
         * be applied before asyncRequest submits it. The listener here, unlike most in the class,
         * accepts a null mtopResultListener: each callback copies it to a local and skips the call
         * when it is null.
         */
        public static void changeReplyFavorStatus(int ownerId, Shawshank shawshank, String commentId, int operationType, MtopResultListener<Boolean> mtopResultListener) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "13")) {
                surgeon.surgeon$dispatch("13", new Object[]{ownerId, shawshank, commentId, operationType, mtopResultListener});
                return;
            }
            ChangeReplyFavorStatusRequest changeReplyFavorStatusRequest = new ChangeReplyFavorStatusRequest();
            changeReplyFavorStatusRequest.commentId = commentId;
            changeReplyFavorStatusRequest.operationType = operationType;
            ShawshankRequest shawshankRequest = new ShawshankRequest<>(changeReplyFavorStatusRequest, ChangeFavorStatusResponse.class, true, ownerId, new ShawshankListener<ChangeFavorStatusResponse>() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onPreExecute() {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    // asac is assigned on the captured request object inside onPreExecute, so its
                    // value is fetched when Shawshank signals the start rather than when this
                    // method builds the request.
                    changeReplyFavorStatusRequest.asac = AsacProvider.getAsac();
                    // The copy into a local plus the null check lets callers pass no listener at
                    // all and still send the request.
                    MtopResultListener listener = mtopResultListener;
                    if (listener != null) {
                        listener.onPreExecute();
                    }
                }

                @Override
                public void onFail(@NonNull ShawshankResponse<ChangeFavorStatusResponse> netResponse) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "4")) {
                        surgeon.surgeon$dispatch("4", new Object[]{this, netResponse});
                        return;
                    }
                    // The failure is forwarded only when a listener exists; with null, the failure
                    // is dropped after the patch check.
                    MtopResultListener listener = mtopResultListener;
                    if (listener != null) {
                        listener.onFail(netResponse.code, netResponse.errorCode, netResponse.errorMessage);
                    }
                }

                @Override
                public void onSuccess(@NonNull ShawshankResponse<ChangeFavorStatusResponse> netResponse) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "3")) {
                        surgeon.surgeon$dispatch("3", new Object[]{this, netResponse});
                        return;
                    }
                    // data is dereferenced before the listener null check, so the response must
                    // carry data even when no listener was passed.
                    boolean returnValue = netResponse.data.returnValue;
                    MtopResultListener listener = mtopResultListener;
                    if (listener != null) {
                        listener.onSuccess(returnValue);
                    }
                }

                @Override
                public void hitCache(boolean cacheHit, @NonNull ShawshankResponse<ChangeFavorStatusResponse> netResponse) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "2")) {
                        surgeon.surgeon$dispatch("2", new Object[]{this, cacheHit, netResponse});
                    }
                }
            });
            // WUA is enabled on the request object after construction and before submission. The
            // other Shawshank methods that set it follow the same order.
            shawshankRequest.setUseWua(true);
            shawshank.asyncRequest(shawshankRequest, true);
        }

        /**
         * Sets want-to-see for a show on the Dolores route and yields a ShowResultIndexMo. No
         * filter config and no asac are attached, and sendLottery is passed through as an int.
         * Besides start, success and fail, this chain also forwards cache hits through a second
         * MtopListenerAdapter. Callers should therefore expect hitCache callbacks as well as
         * onSuccess.
         */
        public static void changeShowWantStatus(int ownerId, Shawshank shawshank, String showId, int operationType, String cityCode, int sendLottery, MtopResultListener<ShowResultIndexMo> mtopResultListener) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "8")) {
                surgeon.surgeon$dispatch("8", new Object[]{ownerId, shawshank, showId, operationType, cityCode, sendLottery, mtopResultListener});
                return;
            }
            ChangeShowWantStatusRequest changeShowWantStatusRequest = new ChangeShowWantStatusRequest();
            changeShowWantStatusRequest.showId = showId;
            changeShowWantStatusRequest.operationType = operationType;
            changeShowWantStatusRequest.cityCode = cityCode;
            changeShowWantStatusRequest.sendLottery = sendLottery;
            // Binding order: doOnStart and doOnHitCache are registered on the AsyncResult,
            // bindSuccess wraps that, and bindFailListener wraps the result of bindSuccess last.
            MtopFailBinder.bindFailListener(mtopResultListener, 4, MtopResultBinder.bindSuccess(mtopResultListener, 4, DoloresRequestBuilder.ofBaseRequest(changeShowWantStatusRequest).executeAsync().doOnStart(new MtopListenerAdapter(mtopResultListener, 5)).doOnHitCache(new MtopListenerAdapter(mtopResultListener, 6))));
        }

        /**
         * Want-status toggle on the Shawshank route with the same request fields as
         * changeRemindStatus, returning only a Boolean. As there, the listener must be non-null,
         * data must be present on success, and cache hits are not forwarded once no patch handles
         * them.
         */
        public static void changeWantStatus(int ownerId, Shawshank shawshank, String showId, int operationType, String cityCode, MtopResultListener<Boolean> mtopResultListener) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "14")) {
                surgeon.surgeon$dispatch("14", new Object[]{ownerId, shawshank, showId, operationType, cityCode, mtopResultListener});
                return;
            }
            ChangeWantStatusRequest changeWantStatusRequest = new ChangeWantStatusRequest();
            changeWantStatusRequest.showId = showId;
            changeWantStatusRequest.operationType = operationType;
            changeWantStatusRequest.cityCode = cityCode;
            shawshank.asyncRequest(new ShawshankRequest<>(changeWantStatusRequest, ChangeWantStatusResponse.class, true, ownerId, new ShawshankListener<ChangeWantStatusResponse>() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onFail(@NonNull ShawshankResponse<ChangeWantStatusResponse> netResponse) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "4")) {
                        surgeon.surgeon$dispatch("4", new Object[]{this, netResponse});
                        return;
                    }
                    // Failure fields pass through unchanged. The listener sees the raw code,
                    // errorCode and errorMessage from Shawshank.
                    mtopResultListener.onFail(netResponse.code, netResponse.errorCode, netResponse.errorMessage);
                }

                @Override
                public void onPreExecute() {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    mtopResultListener.onPreExecute();
                }

                @Override
                public void onSuccess(@NonNull ShawshankResponse<ChangeWantStatusResponse> netResponse) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "3")) {
                        surgeon.surgeon$dispatch("3", new Object[]{this, netResponse});
                        return;
                    }
                    // The returned boolean comes straight from data.returnValue, boxed for the
                    // Boolean listener.
                    boolean returnValue = netResponse.data.returnValue;
                    mtopResultListener.onSuccess(returnValue);
                }

                @Override
                public void hitCache(boolean cacheHit, @NonNull ShawshankResponse<ChangeWantStatusResponse> netResponse) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "2")) {
                        surgeon.surgeon$dispatch("2", new Object[]{this, cacheHit, netResponse});
                    }
                }
            }), true);
        }

        /**
         * Deletes a comment on the Dolores route, sending commentId, showId and pageCode, with the
         * same filter setup as addComment. The listener is typed for FilmCommentDeleteResult, and
         * success reaches it only through ShowCommentSuccessHandler with showId, the handler class
         * that add and update also use.
         */
        public static void deleteComment(int ownerId, Shawshank shawshank, String showId, String commentId, int pageCode, MtopResultListener<FilmCommentDeleteResult> mtopResultListener) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{ownerId, shawshank, showId, commentId, pageCode, mtopResultListener});
                return;
            }
            DeleteCommentRequest deleteCommentRequest = new DeleteCommentRequest();
            deleteCommentRequest.commentId = commentId;
            deleteCommentRequest.showId = showId;
            deleteCommentRequest.pageCode = pageCode;
            MtopRequestConfig mtopRequestConfig = new MtopRequestConfig();
            mtopRequestConfig.setFirstFlag(Boolean.TRUE);
            // Start and success callbacks are registered before the fail binding wraps the chain,
            // as in the other comment writes.
            MtopFailBinder.bindFailListener(mtopResultListener, 5, DoloresRequestBuilder.ofBaseRequest(deleteCommentRequest).withFilter(mtopRequestConfig).executeAsync().doOnStart(new MtopListenerAdapter(mtopResultListener, 7)).doOnSuccess(new ShowCommentSuccessHandler(showId, mtopResultListener, 0)));
        }

        /**
         * Sends a DeleteCommentedShowRequest for a show and comment id on the Shawshank route and
         * reports the returned boolean. Its structure matches changeWantStatus: a non-null
         * listener is required, data must be present on success, and cache hits are not forwarded.
         */
        public static void deleteCommentedShow(int ownerId, Shawshank shawshank, String showId, String commentId, MtopResultListener<Boolean> mtopResultListener) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "17")) {
                surgeon.surgeon$dispatch("17", new Object[]{ownerId, shawshank, showId, commentId, mtopResultListener});
                return;
            }
            DeleteCommentedShowRequest deleteCommentedShowRequest = new DeleteCommentedShowRequest();
            deleteCommentedShowRequest.showId = showId;
            deleteCommentedShowRequest.commentId = commentId;
            shawshank.asyncRequest(new ShawshankRequest<>(deleteCommentedShowRequest, DeleteCommentedShowResponse.class, true, ownerId, new ShawshankListener<DeleteCommentedShowResponse>() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onFail(@NonNull ShawshankResponse<DeleteCommentedShowResponse> netResponse) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "4")) {
                        surgeon.surgeon$dispatch("4", new Object[]{this, netResponse});
                        return;
                    }
                    mtopResultListener.onFail(netResponse.code, netResponse.errorCode, netResponse.errorMessage);
                }

                @Override
                public void onPreExecute() {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    mtopResultListener.onPreExecute();
                }

                @Override
                public void onSuccess(@NonNull ShawshankResponse<DeleteCommentedShowResponse> netResponse) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "3")) {
                        surgeon.surgeon$dispatch("3", new Object[]{this, netResponse});
                        return;
                    }
                    // The boolean result is read directly from data, so a successful response must
                    // include data.
                    boolean returnValue = netResponse.data.returnValue;
                    mtopResultListener.onSuccess(returnValue);
                }

                @Override
                public void hitCache(boolean cacheHit, @NonNull ShawshankResponse<DeleteCommentedShowResponse> netResponse) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "2")) {
                        surgeon.surgeon$dispatch("2", new Object[]{this, cacheHit, netResponse});
                    }
                }
            }), true);
        }

        /**
         * Same shape as deleteCommentedShow, but it sends a DeleteWantShowRequest and parses a
         * DeleteWantResponse. Only the request and response types differ, and the callbacks
         * forward in the same way.
         */
        public static void deleteWantShow(int ownerId, Shawshank shawshank, String showId, String commentId, MtopResultListener<Boolean> mtopResultListener) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "26")) {
                surgeon.surgeon$dispatch("26", new Object[]{ownerId, shawshank, showId, commentId, mtopResultListener});
                return;
            }
            DeleteWantShowRequest deleteWantShowRequest = new DeleteWantShowRequest();
            deleteWantShowRequest.showId = showId;
            deleteWantShowRequest.commentId = commentId;
            shawshank.asyncRequest(new ShawshankRequest<>(deleteWantShowRequest, DeleteWantResponse.class, true, ownerId, new ShawshankListener<DeleteWantResponse>() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onFail(@NonNull ShawshankResponse<DeleteWantResponse> netResponse) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "4")) {
                        surgeon.surgeon$dispatch("4", new Object[]{this, netResponse});
                        return;
                    }
                    mtopResultListener.onFail(netResponse.code, netResponse.errorCode, netResponse.errorMessage);
                }

                @Override
                public void onPreExecute() {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    mtopResultListener.onPreExecute();
                }

                @Override
                public void onSuccess(@NonNull ShawshankResponse<DeleteWantResponse> netResponse) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "3")) {
                        surgeon.surgeon$dispatch("3", new Object[]{this, netResponse});
                        return;
                    }
                    // Forwards data.returnValue boxed as Boolean; data must be non-null here.
                    boolean returnValue = netResponse.data.returnValue;
                    mtopResultListener.onSuccess(returnValue);
                }

                @Override
                public void hitCache(boolean cacheHit, @NonNull ShawshankResponse<DeleteWantResponse> netResponse) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "2")) {
                        surgeon.surgeon$dispatch("2", new Object[]{this, cacheHit, netResponse});
                    }
                }
            }), true);
        }

        /**
         * Uses DefaultShawshankRequestT, which takes mtopResultListener directly, so no anonymous
         * adapter is built here. That class and the response type decide how the response is
         * turned into an EvaluateQuestionVO. showId is a primitive long and always sent, while
         * tbOrderId is boxed and optional.
         */
        public static void queryCineamEvaluateQuestion(int ownerId, long showId, Long tbOrderId, Shawshank shawshank, MtopResultListener<EvaluateQuestionVO> mtopResultListener) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "19")) {
                surgeon.surgeon$dispatch("19", new Object[]{ownerId, showId, tbOrderId, shawshank, mtopResultListener});
                return;
            }
            GetCineamEvaluateQuestionRequest getCineamEvaluateQuestionRequest = new GetCineamEvaluateQuestionRequest();
            getCineamEvaluateQuestionRequest.showId = showId;
            // tbOrderId is written only when non-null, so omitting it leaves the request field at
            // its default.
            if (tbOrderId != null) {
                getCineamEvaluateQuestionRequest.tbOrderId = tbOrderId;
            }
            shawshank.asyncRequest(new DefaultShawshankRequestT<>(getCineamEvaluateQuestionRequest, CineamEvaluateQuestionResponse.class, true, ownerId, mtopResultListener), true);
        }

        /**
         * A parameterless check: a fresh request with no fields set, sent through
         * DefaultShawshankRequestT with the caller's Boolean listener.
         */
        public static void hasTbTokenAndNoComment(int ownerId, Shawshank shawshank, MtopResultListener<Boolean> mtopResultListener) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "27")) {
                surgeon.surgeon$dispatch("27", new Object[]{ownerId, shawshank, mtopResultListener});
                return;
            }
            shawshank.asyncRequest(new DefaultShawshankRequestT<>(new HasTbTokenAndNoCommentRequest(), HasTbTokenAndNoCommentResponse.class, true, ownerId, mtopResultListener), true);
        }

        /**
         * Queries by show id and delivers a CommentTagInfo. The listener extends
         * LoggingShawshankListener, so hitCache calls only the superclass and the cached value is
         * not forwarded to mtopResultListener.
         */
        public static void queryIsPreSchedule(int ownerId, String showId, Shawshank shawshank, MtopResultListener<CommentTagInfo> mtopResultListener) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "23")) {
                surgeon.surgeon$dispatch("23", new Object[]{ownerId, showId, shawshank, mtopResultListener});
                return;
            }
            QueryIsPreScheduleRequest queryIsPreScheduleRequest = new QueryIsPreScheduleRequest();
            queryIsPreScheduleRequest.showId = showId;
            shawshank.asyncRequest(new ShawshankRequest<>(queryIsPreScheduleRequest, QueryIsPreScheduleResponse.class, true, ownerId, new LoggingShawshankListener<QueryIsPreScheduleResponse>() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void hitCache(boolean cacheHit, @NonNull ShawshankResponse<QueryIsPreScheduleResponse> netResponse) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "2")) {
                        surgeon.surgeon$dispatch("2", new Object[]{this, cacheHit, netResponse});
                        return;
                    }
                    // After the patch check, a cache hit goes to the superclass only; the caller's
                    // listener gets no hitCache call from this request.
                    super.hitCache(cacheHit, netResponse);
                }

                @Override
                public void onFail(@NonNull ShawshankResponse<QueryIsPreScheduleResponse> netResponse) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "4")) {
                        surgeon.surgeon$dispatch("4", new Object[]{this, netResponse});
                        return;
                    }
                    mtopResultListener.onFail(netResponse.code, netResponse.errorCode, netResponse.errorMessage);
                }

                @Override
                public void onPreExecute() {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    mtopResultListener.onPreExecute();
                }

                @Override
                public void onSuccess(@NonNull ShawshankResponse<QueryIsPreScheduleResponse> netResponse) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "3")) {
                        surgeon.surgeon$dispatch("3", new Object[]{this, netResponse});
                        return;
                    }
                    // A success with null data is dropped: neither onSuccess nor onFail runs, so a
                    // caller waiting for a result gets no callback in that case.
                    QueryIsPreScheduleResponse queryIsPreScheduleResponse = netResponse.data;
                    if (queryIsPreScheduleResponse != null) {
                        mtopResultListener.onSuccess(queryIsPreScheduleResponse.returnValue);
                    }
                }
            }), true);
        }

        /**
         * Loads one comment by id on the Shawshank route, with lastId acting as the paging cursor.
         * The listener must be non-null, and cache hits are not forwarded.
         */
        public static void queryCommentById(int ownerId, Shawshank shawshank, String commentId, String lastId, String showId, boolean magic, MtopResultListener<ShowComment> mtopResultListener) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "6")) {
                surgeon.surgeon$dispatch("6", new Object[]{ownerId, shawshank, commentId, lastId, showId, magic, mtopResultListener});
                return;
            }
            QueryCommentByIdRequest queryCommentByIdRequest = new QueryCommentByIdRequest();
            queryCommentByIdRequest.commentId = commentId;
            queryCommentByIdRequest.lastId = lastId;
            queryCommentByIdRequest.showId = showId;
            // magic is sent as an int: true becomes 1 and false becomes 0.
            queryCommentByIdRequest.magic = magic ? 1 : 0;
            // An empty or null lastId marks the first page and sets pageCount to 1. With a lastId
            // such as "c42", pageCount keeps whatever default QueryCommentByIdRequest defines.
            if (TextUtils.isEmpty(lastId)) {
                queryCommentByIdRequest.pageCount = 1;
            }
            shawshank.asyncRequest(new ShawshankRequest<>(queryCommentByIdRequest, QueryCommentByIdResponse.class, true, ownerId, new ShawshankListener<QueryCommentByIdResponse>() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onFail(@NonNull ShawshankResponse<QueryCommentByIdResponse> netResponse) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "4")) {
                        surgeon.surgeon$dispatch("4", new Object[]{this, netResponse});
                        return;
                    }
                    mtopResultListener.onFail(netResponse.code, netResponse.errorCode, netResponse.errorMessage);
                }

                @Override
                public void onPreExecute() {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    mtopResultListener.onPreExecute();
                }

                @Override
                public void onSuccess(@NonNull ShawshankResponse<QueryCommentByIdResponse> netResponse) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "3")) {
                        surgeon.surgeon$dispatch("3", new Object[]{this, netResponse});
                        return;
                    }
                    // The ShowComment is taken straight from data.returnValue, so data must be
                    // present; a null returnValue reaches the listener as null.
                    ShowComment showComment = netResponse.data.returnValue;
                    mtopResultListener.onSuccess(showComment);
                }

                @Override
                public void hitCache(boolean cacheHit, @NonNull ShawshankResponse<QueryCommentByIdResponse> netResponse) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "2")) {
                        surgeon.surgeon$dispatch("2", new Object[]{this, cacheHit, netResponse});
                    }
                }
            }), true);
        }

        /**
         * Queries a single ShowComment by show id and type. The callback contract matches
         * queryCommentById: the listener must be non-null, data is read without a check, and cache
         * hits are ignored.
         */
        public static void queryCommentByShow(int ownerId, Shawshank shawshank, String showId, int type, MtopResultListener<ShowComment> mtopResultListener) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "9")) {
                surgeon.surgeon$dispatch("9", new Object[]{ownerId, shawshank, showId, type, mtopResultListener});
                return;
            }
            QueryCommentByShowRequest queryCommentByShowRequest = new QueryCommentByShowRequest();
            queryCommentByShowRequest.showId = showId;
            queryCommentByShowRequest.type = type;
            shawshank.asyncRequest(new ShawshankRequest<>(queryCommentByShowRequest, QueryCommentByShowResponse.class, true, ownerId, new ShawshankListener<QueryCommentByShowResponse>() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onFail(@NonNull ShawshankResponse<QueryCommentByShowResponse> netResponse) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "4")) {
                        surgeon.surgeon$dispatch("4", new Object[]{this, netResponse});
                        return;
                    }
                    mtopResultListener.onFail(netResponse.code, netResponse.errorCode, netResponse.errorMessage);
                }

                @Override
                public void onPreExecute() {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    mtopResultListener.onPreExecute();
                }

                @Override
                public void onSuccess(@NonNull ShawshankResponse<QueryCommentByShowResponse> netResponse) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "3")) {
                        surgeon.surgeon$dispatch("3", new Object[]{this, netResponse});
                        return;
                    }
                    // data must be non-null on success; returnValue is passed on as it is.
                    ShowComment showComment = netResponse.data.returnValue;
                    mtopResultListener.onSuccess(showComment);
                }

                @Override
                public void hitCache(boolean cacheHit, @NonNull ShawshankResponse<QueryCommentByShowResponse> netResponse) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "2")) {
                        surgeon.surgeon$dispatch("2", new Object[]{this, cacheHit, netResponse});
                    }
                }
            }), true);
        }

        /**
         * Sends an empty CommentGuideRequest through DefaultShawshankRequestT, with the caller's
         * listener receiving the CommentGuide.
         */
        public static void queryCommentGuide(int ownerId, Shawshank shawshank, MtopResultListener<CommentGuide> mtopResultListener) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "18")) {
                surgeon.surgeon$dispatch("18", new Object[]{ownerId, shawshank, mtopResultListener});
                return;
            }
            shawshank.asyncRequest(new DefaultShawshankRequestT<>(new CommentGuideRequest(), CommentGuideResponse.class, true, ownerId, mtopResultListener), true);
        }

        /**
         * Variant of queryCommentById that reuses the same request class. It turns comment loading
         * off and can ask for show detail instead, with the same first-page rule and the same
         * callback contract.
         */
        public static void queryCommentByIdWithShowDetail(int ownerId, Shawshank shawshank, String commentId, String lastId, String showId, boolean magic, boolean needShowDetail, String cityCode, MtopResultListener<ShowComment> mtopResultListener) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "7")) {
                surgeon.surgeon$dispatch("7", new Object[]{ownerId, shawshank, commentId, lastId, showId, magic, needShowDetail, cityCode, mtopResultListener});
                return;
            }
            QueryCommentByIdRequest queryCommentByIdRequest = new QueryCommentByIdRequest();
            queryCommentByIdRequest.commentId = commentId;
            queryCommentByIdRequest.lastId = lastId;
            queryCommentByIdRequest.showId = showId;
            // needComment is forced to false here, while queryCommentById leaves it at the request
            // default.
            queryCommentByIdRequest.needComment = false;
            // needShowDetail travels as 1 or 0. cityCode is attached only when it is 1, so a
            // cityCode passed with needShowDetail=false is dropped.
            queryCommentByIdRequest.needShowDetail = needShowDetail ? 1 : 0;
            queryCommentByIdRequest.magic = magic ? 1 : 0;
            if (needShowDetail) {
                queryCommentByIdRequest.cityCode = cityCode;
            }
            // The check reads the field just copied from lastId, so it behaves like the one in
            // queryCommentById: null or "" sets pageCount to 1.
            if (TextUtils.isEmpty(queryCommentByIdRequest.lastId)) {
                queryCommentByIdRequest.pageCount = 1;
            }
            shawshank.asyncRequest(new ShawshankRequest<>(queryCommentByIdRequest, QueryCommentByIdResponse.class, true, ownerId, new ShawshankListener<QueryCommentByIdResponse>() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onFail(@NonNull ShawshankResponse<QueryCommentByIdResponse> netResponse) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "4")) {
                        surgeon.surgeon$dispatch("4", new Object[]{this, netResponse});
                        return;
                    }
                    mtopResultListener.onFail(netResponse.code, netResponse.errorCode, netResponse.errorMessage);
                }

                @Override
                public void onPreExecute() {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    mtopResultListener.onPreExecute();
                }

                @Override
                public void onSuccess(@NonNull ShawshankResponse<QueryCommentByIdResponse> netResponse) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "3")) {
                        surgeon.surgeon$dispatch("3", new Object[]{this, netResponse});
                        return;
                    }
                    // Same success handling as queryCommentById: data.returnValue goes to the
                    // listener with no null check on data.
                    ShowComment showComment = netResponse.data.returnValue;
                    mtopResultListener.onSuccess(showComment);
                }

                @Override
                public void hitCache(boolean cacheHit, @NonNull ShawshankResponse<QueryCommentByIdResponse> netResponse) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "2")) {
                        surgeon.surgeon$dispatch("2", new Object[]{this, cacheHit, netResponse});
                    }
                }
            }), true);
        }

        /**
         * The request fields are numeric while the inputs are strings, so each input is parsed
         * separately and a bad value skips only its own field. The parsed request then goes
         * through DefaultShawshankRequestT with the caller's DiscussionResult listener.
         */
        public static void queryFilmDiscussArea(int ownerId, Shawshank shawshank, String showId, String cityCode, MtopResultListener<DiscussionResult> mtopResultListener) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "28")) {
                surgeon.surgeon$dispatch("28", new Object[]{ownerId, shawshank, showId, cityCode, mtopResultListener});
                return;
            }
            FilmDiscussAreaRequest filmDiscussAreaRequest = new FilmDiscussAreaRequest();
            // Empty or null cityCode skips parsing without logging. "1234" becomes 1234. "abc", or
            // a value above 2147483647, throws NumberFormatException, which is caught and logged,
            // leaving cityCode at the request default.
            if (!TextUtils.isEmpty(cityCode)) {
                try {
                    filmDiscussAreaRequest.cityCode = Integer.parseInt(cityCode);
                } catch (Exception e) {
                    Logger4.e("CommentBizService", "cityCode-has something wrong!");
                }
            }
            // showId is parsed even when cityCode failed. Long.parseLong accepts ids beyond int
            // range, and the same catch-and-log rule applies to unparsable text.
            if (!TextUtils.isEmpty(showId)) {
                try {
                    filmDiscussAreaRequest.showId = Long.parseLong(showId);
                } catch (Exception e2) {
                    Logger4.e("CommentBizService", "showId-has something wrong!");
                }
            }
            // The request is sent even when both parses failed, carrying only the request's
            // default values.
            shawshank.asyncRequest(new DefaultShawshankRequestT<>(filmDiscussAreaRequest, FilmDiscussAreaResponse.class, true, ownerId, mtopResultListener), true);
        }

        /**
         * Pages grouped comments for a show: lastId and pageSize drive paging, and
         * fieldExcludeOrInclude is passed through as given. The listener can receive hitCache as
         * well as onSuccess, and caching is set up only when useCache is true.
         */
        public static void queryGroupCommentsByOption(int ownerId, Shawshank shawshank, int type, String showId, int pageSize, String lastId, boolean useCache, String fieldExcludeOrInclude, MtopResultListener<GroupShowComment> mtopResultListener) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "16")) {
                surgeon.surgeon$dispatch("16", new Object[]{ownerId, shawshank, type, showId, pageSize, lastId, useCache, fieldExcludeOrInclude, mtopResultListener});
                return;
            }
            QueryGroupCommentsByOptionRequest queryGroupCommentsByOptionRequest = new QueryGroupCommentsByOptionRequest();
            queryGroupCommentsByOptionRequest.type = type;
            queryGroupCommentsByOptionRequest.showId = showId;
            queryGroupCommentsByOptionRequest.pageSize = pageSize;
            queryGroupCommentsByOptionRequest.lastId = lastId;
            queryGroupCommentsByOptionRequest.fieldExcludeOrInclude = fieldExcludeOrInclude;
            ShawshankRequest shawshankRequest = new ShawshankRequest<>(queryGroupCommentsByOptionRequest, QueryGroupCommentsByOptionResponse.class, true, ownerId, new LoggingShawshankListener<QueryGroupCommentsByOptionResponse>() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void hitCache(boolean cacheHit, @NonNull ShawshankResponse<QueryGroupCommentsByOptionResponse> netResponse) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "2")) {
                        surgeon.surgeon$dispatch("2", new Object[]{this, cacheHit, netResponse});
                        return;
                    }
                    super.hitCache(cacheHit, netResponse);
                    // The superclass handles the hit first. The value is then forwarded only when
                    // both the response and its data exist; otherwise the hit goes no further.
                    if (netResponse != null && netResponse.data != null) {
                        mtopResultListener.hitCache(cacheHit, netResponse.data.returnValue);
                    }
                }

                @Override
                public void onFail(@NonNull ShawshankResponse<QueryGroupCommentsByOptionResponse> netResponse) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "4")) {
                        surgeon.surgeon$dispatch("4", new Object[]{this, netResponse});
                        return;
                    }
                    mtopResultListener.onFail(netResponse.code, netResponse.errorCode, netResponse.errorMessage);
                }

                @Override
                public void onPreExecute() {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    mtopResultListener.onPreExecute();
                }

                @Override
                public void onSuccess(@NonNull ShawshankResponse<QueryGroupCommentsByOptionResponse> netResponse) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "3")) {
                        surgeon.surgeon$dispatch("3", new Object[]{this, netResponse});
                    } else if (netResponse != null && netResponse.data != null) {
                        mtopResultListener.onSuccess(netResponse.data.returnValue);
                    }
                }
            });
            // The CacheProperty is attached only when useCache is true. Its key is built by the
            // request from the logged-in user's id, and entries expire after
            // ExpiredTime.EXPIRED_TIME_24_HOURS. With useCache false, no cache property is set at
            // all.
            if (useCache) {
                shawshankRequest.setShawshankCacheProperty(new CacheProperty(queryGroupCommentsByOptionRequest.getCacheKey(MovieAppInfo.getInstance().getLoginInfo().userId), ExpiredTime.EXPIRED_TIME_24_HOURS, true, true, false));
            }
            shawshank.asyncRequest(shawshankRequest, true);
        }

        /**
         * Loads index data for a show's comments as a TabShowComment. Caching is always configured
         * here; useCache only decides whether a refresh is forced. Both hitCache and onSuccess
         * reach the caller.
         */
        public static void queryIndexShowComments(int ownerId, String showId, String cityCode, int type, boolean useCache, Shawshank shawshank, MtopResultListener<TabShowComment> mtopResultListener) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "21")) {
                surgeon.surgeon$dispatch("21", new Object[]{ownerId, showId, cityCode, type, useCache, shawshank, mtopResultListener});
                return;
            }
            QueryIndexShowCommentsRequest queryIndexShowCommentsRequest = new QueryIndexShowCommentsRequest();
            queryIndexShowCommentsRequest.cityCode = cityCode;
            queryIndexShowCommentsRequest.showId = showId;
            queryIndexShowCommentsRequest.type = type;
            ShawshankRequest shawshankRequest = new ShawshankRequest<>(queryIndexShowCommentsRequest, QueryIndexShowCommentsResponse.class, true, ownerId, new LoggingShawshankListener<QueryIndexShowCommentsResponse>() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void hitCache(boolean cacheHit, @NonNull ShawshankResponse<QueryIndexShowCommentsResponse> netResponse) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "2")) {
                        surgeon.surgeon$dispatch("2", new Object[]{this, cacheHit, netResponse});
                        return;
                    }
                    super.hitCache(cacheHit, netResponse);
                    // A hit without a response or data is still reported, as hitCache(cacheHit,
                    // null), so the listener must accept null. queryGroupCommentsByOption drops
                    // such hits instead.
                    if (netResponse == null || netResponse.data == null) {
                        mtopResultListener.hitCache(cacheHit, null);
                    } else {
                        // returnValue is cast to TabShowComment before forwarding, so the response
                        // must hold that type.
                        mtopResultListener.hitCache(cacheHit, (TabShowComment) netResponse.data.returnValue);
                    }
                }

                @Override
                public void onFail(@NonNull ShawshankResponse<QueryIndexShowCommentsResponse> netResponse) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "4")) {
                        surgeon.surgeon$dispatch("4", new Object[]{this, netResponse});
                        return;
                    }
                    mtopResultListener.onFail(netResponse.code, netResponse.errorCode, netResponse.errorMessage);
                }

                @Override
                public void onPreExecute() {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    mtopResultListener.onPreExecute();
                }

                @Override
                public void onSuccess(@NonNull ShawshankResponse<QueryIndexShowCommentsResponse> netResponse) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "3")) {
                        surgeon.surgeon$dispatch("3", new Object[]{this, netResponse});
                    } else if (netResponse.data != null) {
                        mtopResultListener.onSuccess((TabShowComment) netResponse.data.returnValue);
                    }
                }
            });
            // The cache key comes from the request and the logged-in user's id, with a 24-hour
            // expiry. The last flag passed is true, where queryGroupCommentsByOption passes false.
            CacheProperty cacheProperty = new CacheProperty(queryIndexShowCommentsRequest.getCacheKey(MovieAppInfo.getInstance().getLoginInfo().userId), ExpiredTime.EXPIRED_TIME_24_HOURS, true, true, true);
            // useCache=false sets forceRefresh to true and useCache=true sets it to false; the
            // property is attached either way.
            cacheProperty.forceRefresh = !useCache;
            shawshankRequest.setShawshankCacheProperty(cacheProperty);
            shawshank.asyncRequest(shawshankRequest, true);
        }

        /**
         * Pages comments related to one comment, sending showId, remark, lastId and pageSize. As
         * in replyComment, asac is assigned in onPreExecute and WUA is enabled before submission.
         * The listener must be non-null, and cache hits are not forwarded.
         */
        public static void queryRelatedComments(int ownerId, Shawshank shawshank, String commentId, int remark, String showId, String lastId, int pageSize, MtopResultListener<RelateCommentMo> mtopResultListener) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "5")) {
                surgeon.surgeon$dispatch("5", new Object[]{ownerId, shawshank, commentId, remark, showId, lastId, pageSize, mtopResultListener});
                return;
            }
            GetRelatedCommentRequest getRelatedCommentRequest = new GetRelatedCommentRequest();
            getRelatedCommentRequest.showId = showId;
            getRelatedCommentRequest.commentId = commentId;
            getRelatedCommentRequest.remark = remark;
            getRelatedCommentRequest.lastId = lastId;
            getRelatedCommentRequest.pageSize = pageSize;
            ShawshankRequest shawshankRequest = new ShawshankRequest<>(getRelatedCommentRequest, GetRelatedCommentResponse.class, true, ownerId, new ShawshankListener<GetRelatedCommentResponse>() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onPreExecute() {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    // asac is set before the caller's onPreExecute runs, so a value fetched at
                    // start time is already on the request when the caller is notified.
                    getRelatedCommentRequest.asac = AsacProvider.getAsac();
                    mtopResultListener.onPreExecute();
                }

                @Override
                public void onFail(@NonNull ShawshankResponse<GetRelatedCommentResponse> netResponse) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "4")) {
                        surgeon.surgeon$dispatch("4", new Object[]{this, netResponse});
                        return;
                    }
                    mtopResultListener.onFail(netResponse.code, netResponse.errorCode, netResponse.errorMessage);
                }

                @Override
                public void onSuccess(@NonNull ShawshankResponse<GetRelatedCommentResponse> netResponse) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "3")) {
                        surgeon.surgeon$dispatch("3", new Object[]{this, netResponse});
                        return;
                    }
                    // data.returnValue goes to the listener directly; data must be present on
                    // success.
                    mtopResultListener.onSuccess(netResponse.data.returnValue);
                }

                @Override
                public void hitCache(boolean cacheHit, @NonNull ShawshankResponse<GetRelatedCommentResponse> netResponse) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "2")) {
                        surgeon.surgeon$dispatch("2", new Object[]{this, cacheHit, netResponse});
                    }
                }
            });
            // WUA is turned on after the listener is attached and before asyncRequest, matching
            // replyComment and changeReplyFavorStatus.
            shawshankRequest.setUseWua(true);
            shawshank.asyncRequest(shawshankRequest, true);
        }

        /**
         * Fetches a share template for a show with its own cache policy. The key joins API_NAME,
         * VERSION and cacheKeySuffix, the expiry is 24 hours, persistence follows persistCache,
         * and forceRefresh is taken from the caller. The request then goes out through Shawshank.
         */
        public static void queryFilmReviewTemplate(int ownerId, Long showId, boolean needWatchedShow, boolean forceRefresh, boolean persistCache, String cacheKeySuffix, Shawshank shawshank, MtopResultListener<ShareTemplateMo> mtopResultListener) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "24")) {
                surgeon.surgeon$dispatch("24", new Object[]{ownerId, showId, needWatchedShow, forceRefresh, persistCache, cacheKeySuffix, shawshank, mtopResultListener});
                return;
            }
            FilmReviewTemplateRequest filmReviewTemplateRequest = new FilmReviewTemplateRequest();
            filmReviewTemplateRequest.showId = showId;
            filmReviewTemplateRequest.needWatchedShow = needWatchedShow;
            ShawshankRequest defaultShawshankRequestT = new DefaultShawshankRequestT<>(filmReviewTemplateRequest, FilmReviewTemplateResponse.class, true, ownerId, mtopResultListener);
            // The listener field is assigned after construction. Whatever the constructor put in
            // that field is overwritten by a DefaultShawshankListenerT wrapping the same caller
            // listener.
            defaultShawshankRequestT.listener = new DefaultShawshankListenerT<>(mtopResultListener);
            // showId is not part of the key string built here. Two calls with the same suffix use
            // the same key even for different shows, so callers choose a suffix that separates
            // them when needed.
            CacheProperty cacheProperty = new CacheProperty(StringUtils6.concat(new StringBuilder().append(filmReviewTemplateRequest.API_NAME), filmReviewTemplateRequest.VERSION, cacheKeySuffix), ExpiredTime.EXPIRED_TIME_24_HOURS, true, persistCache);
            // forceRefresh is copied as given, so the caller alone decides whether this call
            // bypasses the cached entry.
            cacheProperty.forceRefresh = forceRefresh;
            defaultShawshankRequestT.setShawshankCacheProperty(cacheProperty);
            shawshank.asyncRequest(defaultShawshankRequestT, true);
        }

        /**
         * Loads one page of a show's tabbed comments, sending tab, tabType, pageSize and lastId
         * for paging. A showCommentsSwitch check picks the route. When the switch is expected to
         * be "on", the Dolores route runs and the method returns. Otherwise the same request
         * object goes through Shawshank with an anonymous listener.
         */
        public static void queryTabShowComments(int ownerId, Shawshank shawshank, String showId, String cityCode, int type, String tab, Integer tabType, int pageSize, String lastId, MtopResultListener<TabShowComment> mtopResultListener) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "10")) {
                surgeon.surgeon$dispatch("10", new Object[]{ownerId, shawshank, showId, cityCode, type, tab, tabType, pageSize, lastId, mtopResultListener});
                return;
            }
            QueryTabShowCommentsRequest queryTabShowCommentsRequest = new QueryTabShowCommentsRequest();
            queryTabShowCommentsRequest.showId = showId;
            queryTabShowCommentsRequest.cityCode = cityCode;
            queryTabShowCommentsRequest.type = type;
            queryTabShowCommentsRequest.tab = tab;
            // tabType is a boxed Integer and is copied as is, so a null tabType reaches the
            // request unchanged.
            queryTabShowCommentsRequest.tabType = tabType;
            queryTabShowCommentsRequest.pageSize = pageSize;
            queryTabShowCommentsRequest.lastId = lastId;
            if (AppEntry.getNotifyGroups().isExpected("showCommentsSwitch", "on", true)) {
                // Cache hits go to the shared OnHitCacheCallback. DoloresResponse carries no CDN
                // mark, so localIsCDN keeps its parsed value.
                AsyncResult executeAsync = DoloresRequestBuilder.ofBaseRequest(queryTabShowCommentsRequest).executeAsync();
                // Success casts the raw result to TabShowComment, so parsing must yield that type.
                // The fail binding wraps the whole chain last, as in the other Dolores calls.
                MtopFailBinder.bindFailListener(mtopResultListener, 8, executeAsync.doOnStart(new MtopListenerAdapter(mtopResultListener, 10)).doOnHitCache(OnHitCacheCallback.INSTANCE).doOnSuccess(result -> mtopResultListener.onSuccess((TabShowComment) result)));
                // The early return keeps the Shawshank fallback below from sending a second copy
                // of the request.
                return;
            }
            // Fallback path. Cache hits are not passed on here, while the Dolores path sends them
            // to OnHitCacheCallback.
            shawshank.asyncRequest(new ShawshankRequest<>(queryTabShowCommentsRequest, QueryTabShowCommentsResponse.class, true, ownerId, new ShawshankListener<QueryTabShowCommentsResponse>() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onFail(@NonNull ShawshankResponse<QueryTabShowCommentsResponse> netResponse) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "4")) {
                        surgeon.surgeon$dispatch("4", new Object[]{this, netResponse});
                        return;
                    }
                    // Failure fields are forwarded unchanged on the fallback route, as on the
                    // other Shawshank paths.
                    mtopResultListener.onFail(netResponse.code, netResponse.errorCode, netResponse.errorMessage);
                }

                @Override
                public void onPreExecute() {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    mtopResultListener.onPreExecute();
                }

                @Override
                public void onSuccess(@NonNull ShawshankResponse<QueryTabShowCommentsResponse> netResponse) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "3")) {
                        surgeon.surgeon$dispatch("3", new Object[]{this, netResponse});
                        return;
                    }
                    // The fallback reads data.returnValue without a null check, so data must be
                    // present on success.
                    TabShowComment tabShowComment = netResponse.data.returnValue;
                    mtopResultListener.onSuccess(tabShowComment);
                }

                @Override
                public void hitCache(boolean cacheHit, @NonNull ShawshankResponse<QueryTabShowCommentsResponse> netResponse) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "2")) {
                        surgeon.surgeon$dispatch("2", new Object[]{this, cacheHit, netResponse});
                    }
                }
            }), true);
        }

        /**
         * Delegates all callback handling to WantShowIndexListener built around
         * mtopResultListener, so the mapping from FilmWantShowIndexResponse to WantShowIndexMo
         * lives in that class.
         */
        public static void queryFilmWantShowIndex(int ownerId, String showId, Shawshank shawshank, MtopResultListener<WantShowIndexMo> mtopResultListener) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "25")) {
                surgeon.surgeon$dispatch("25", new Object[]{ownerId, showId, shawshank, mtopResultListener});
                return;
            }
            FilmWantShowIndexRequest filmWantShowIndexRequest = new FilmWantShowIndexRequest();
            filmWantShowIndexRequest.showId = showId;
            shawshank.asyncRequest(new ShawshankRequest<>(filmWantShowIndexRequest, FilmWantShowIndexResponse.class, true, ownerId, new WantShowIndexListener(mtopResultListener)), true);
        }

        /**
         * Sends the show id through DefaultShawshankRequestT with the caller's listener, which
         * receives the watched count as a String.
         */
        public static void queryWatchedNum(int ownerId, String showId, Shawshank shawshank, MtopResultListener<String> mtopResultListener) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "20")) {
                surgeon.surgeon$dispatch("20", new Object[]{ownerId, showId, shawshank, mtopResultListener});
                return;
            }
            WatchedNumRequest watchedNumRequest = new WatchedNumRequest();
            watchedNumRequest.showId = showId;
            shawshank.asyncRequest(new DefaultShawshankRequestT<>(watchedNumRequest, WatchedNumResponse.class, true, ownerId, mtopResultListener), true);
        }

        /**
         * Posts a reply, sending rootCommentId, parentId, nickName, content, replyToContent,
         * showId and relationId as given, and returns the server's String result. asac is assigned
         * at start time and WUA is enabled before submission. The listener must be non-null, and
         * cache hits are not forwarded.
         */
        public static void replyComment(int ownerId, Shawshank shawshank, String rootCommentId, String parentId, String nickName, String content, String replyToContent, String showId, String relationId, MtopResultListener<String> mtopResultListener) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{ownerId, shawshank, rootCommentId, parentId, nickName, content, replyToContent, showId, relationId, mtopResultListener});
                return;
            }
            ReplyCommentRequest replyCommentRequest = new ReplyCommentRequest();
            replyCommentRequest.rootCommentId = rootCommentId;
            replyCommentRequest.parentId = parentId;
            replyCommentRequest.nickName = nickName;
            replyCommentRequest.content = content;
            replyCommentRequest.replyToContent = replyToContent;
            replyCommentRequest.showId = showId;
            replyCommentRequest.relationId = relationId;
            ShawshankRequest shawshankRequest = new ShawshankRequest<>(replyCommentRequest, ReplyCommentResponse.class, true, ownerId, new ShawshankListener<ReplyCommentResponse>() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onPreExecute() {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    // asac is written on the captured request before the caller is told the
                    // request is starting, the same order used in queryRelatedComments.
                    replyCommentRequest.asac = AsacProvider.getAsac();
                    mtopResultListener.onPreExecute();
                }

                @Override
                public void onFail(@NonNull ShawshankResponse<ReplyCommentResponse> netResponse) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "4")) {
                        surgeon.surgeon$dispatch("4", new Object[]{this, netResponse});
                        return;
                    }
                    mtopResultListener.onFail(netResponse.code, netResponse.errorCode, netResponse.errorMessage);
                }

                @Override
                public void onSuccess(@NonNull ShawshankResponse<ReplyCommentResponse> netResponse) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "3")) {
                        surgeon.surgeon$dispatch("3", new Object[]{this, netResponse});
                        return;
                    }
                    // The String result is taken from data.returnValue with no check on data.
                    mtopResultListener.onSuccess(netResponse.data.returnValue);
                }

                @Override
                public void hitCache(boolean cacheHit, @NonNull ShawshankResponse<ReplyCommentResponse> netResponse) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "2")) {
                        surgeon.surgeon$dispatch("2", new Object[]{this, cacheHit, netResponse});
                    }
                }
            });
            // setUseWua must run before asyncRequest, since the request object is handed to
            // Shawshank on the next line.
            shawshankRequest.setUseWua(true);
            shawshank.asyncRequest(shawshankRequest, true);
        }
}
