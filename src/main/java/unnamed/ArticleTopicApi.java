/*
 * Static helpers that each build one request object for a server call about articles, comments,
 * favour status, videos, topics or reports, and send it without blocking. The result comes back
 * only through the caller's MtopResultListener. Most methods wrap the request in a
 * ShawshankRequest whose listener turns engine callbacks into listener calls: onPreExecute, often
 * after writing request.asac from AsacProvider; hitCache; onFail with code, errorCode and
 * errorMessage; and onSuccess with the response's returnValue or a small UI info object built from
 * it. Two methods build a DoloresRequestBuilder chain instead. Two others give the caller's
 * listener straight to DefaultShawshankRequestT. Every method and every anonymous callback first
 * checks a static $surgeonFlag and, when InstrumentAPI.support accepts its key, hands its
 * arguments to that hook and skips its own body.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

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
import com.taobao.movie.android.net.mtop.request.DefaultShawshankRequestT;
import com.taobao.movie.android.net.mtop.utils.ExpiredTime;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.shawshank.Shawshank;
import com.taobao.movie.shawshank.ShawshankListener;
import com.taobao.movie.shawshank.ShawshankPostInterceptor;
import com.taobao.movie.shawshank.ShawshankRequest;
import com.taobao.movie.shawshank.ShawshankResponse;

import java.util.List;
import java.util.Map;

/**
 * Holds no state besides $surgeonFlag; every method is static, returns void and reports only
 * through the listener it is given, so callers must keep that listener valid until a callback
 * arrives.
 */
public class ArticleTopicApi {
    /**
     * Hook read at the top of every static method. When InstrumentAPI.support accepts it for the
     * method's string key, the method passes its full argument array to surgeon$dispatch and
     * returns at once. Nothing in this class assigns it. Each anonymous listener below declares
     * its own field of the same name, which shadows this one inside that listener.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Sends one page of the article-and-entrance query. pageSizeParam is checked before anything
     * is built. channel, pageStartParam, lastId, fieldExcludeOrInclude and subChannel are copied
     * as given, including null. The listener receives the response's returnValue on success, or on
     * a cache hit that has data. Example: pageSizeParam 20 with supportType "" sends a request
     * whose supportType keeps the request class's default.
     */
    public static void queryArticleAndEntrance(int requestCode, final Shawshank mtopEngine, String supportType, String channel, int pageStartParam, int pageSizeParam, String lastId, String fieldExcludeOrInclude, String subChannel, final MtopResultListener<ArticleAndEntranceResult> listener) throws IllegalArgumentException {
        final QueryArticleAndEntranceRequest request;
        ISurgeon sg$ = $surgeonFlag;
        // If the hook is accepted for this key, none of the checks or network work below runs, and
        // any listener callbacks become the hook's job.
        if (InstrumentAPI.support(sg$, "2")) {
            sg$.surgeon$dispatch("2", new Object[]{requestCode, mtopEngine, supportType, channel, pageStartParam, pageSizeParam, lastId, fieldExcludeOrInclude, subChannel, listener});
            return;
        }
        // Rejects a page size of zero or less before any request exists. onFail(4, -1, fixed
        // message) is called at once on the caller's thread, and the method returns without
        // contacting the engine. For example, pageSizeParam -1 never reaches the server. The
        // listener must be non-null on this path.
        if (pageSizeParam <= 0) {
            listener.onFail(4, -1, "\u53c2\u6570\u9519\u8bef");
            return;
        } else {
            // The request is kept in a final local so the anonymous listener can still change it
            // (asac) after construction.
            request = new QueryArticleAndEntranceRequest();
            request.channel = channel;

            request.pageSize = pageSizeParam;

            request.pageStart = pageStartParam;
            request.lastId = lastId;
            request.fieldExcludeOrInclude = fieldExcludeOrInclude;
            // TextUtils.isEmpty is true for both null and "", so either value leaves supportType
            // at its default instead of overwriting it.
            if (!TextUtils.isEmpty(supportType)) {
                request.supportType = supportType;
            }
            request.subChannel = subChannel;

            // The arguments are the request body, the response type to parse into, a true flag,
            // the caller's requestCode unchanged, and the callback adapter. The response type must
            // match the generic type of the listener.
            final ShawshankRequest sRequest = new ShawshankRequest(request, QueryArticleAndEntranceResponse.class, true, requestCode, new ShawshankListener<QueryArticleAndEntranceResponse>() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onPreExecute() {
                    ISurgeon sg$ = $surgeonFlag;
                    if (InstrumentAPI.support(sg$, "1")) {
                        sg$.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    // asac is read when the engine calls onPreExecute, so the value sent is the
                    // one current just before execution, not when the method was called. It is
                    // written before the caller's onPreExecute so the caller sees the request
                    // already prepared.
                    request.asac = AsacProvider.getAsac();
                    listener.onPreExecute();
                }

                @Override
                public void hitCache(boolean isHit, @NonNull ShawshankResponse<QueryArticleAndEntranceResponse> response) {
                    ISurgeon sg$ = $surgeonFlag;
                    if (InstrumentAPI.support(sg$, "2")) {
                        sg$.surgeon$dispatch("2", new Object[]{this, isHit, response});
                        return;
                    }
                    // Forwards a cached result only when it is an actual hit with parsed data. A
                    // miss, or a hit without data, produces no caller callback, and the caller
                    // waits for onSuccess or onFail.
                    if (isHit && response != null && response.data != null) {
                        listener.hitCache(isHit, ((QueryArticleAndEntranceResponse) response.data).returnValue);
                    }
                }

                @Override
                public void onFail(@NonNull ShawshankResponse<QueryArticleAndEntranceResponse> response) {
                    ISurgeon sg$ = $surgeonFlag;
                    if (InstrumentAPI.support(sg$, "4")) {
                        sg$.surgeon$dispatch("4", new Object[]{this, response});
                        return;
                    }
                    // Failure details pass through as they are, so the caller gets the engine's
                    // code, errorCode and errorMessage.
                    listener.onFail(response.code, response.errorCode, response.errorMessage);
                }

                @Override
                public void onSuccess(@NonNull ShawshankResponse<QueryArticleAndEntranceResponse> response) {
                    ISurgeon sg$ = $surgeonFlag;
                    if (InstrumentAPI.support(sg$, "3")) {
                        sg$.surgeon$dispatch("3", new Object[]{this, response});
                        return;
                    }
                    // Unwraps returnValue without a null check, so this path expects the engine to
                    // deliver parsed data on success.
                    listener.onSuccess(response.data.returnValue);

                }
            });

            // The request is handed to the engine, and this method returns before any callback is
            // guaranteed to have run.
            mtopEngine.sendRequest(sRequest, true);
        }
    }

    /**
     * Looks up one article by id, with no check on articleId. asac is written at pre-execute as in
     * the other article queries. The caller's listener gets onPreExecute, onFail and onSuccess
     * with the ArticleResult. hitCache only consults the hook and calls nothing on the caller's
     * listener.
     */
    public static void queryArticleById(int requestCode, final Shawshank mtopEngine, String articleId, final MtopResultListener<ArticleResult> listener) throws IllegalArgumentException {
        ISurgeon sg$ = $surgeonFlag;
        if (InstrumentAPI.support(sg$, "4")) {
            sg$.surgeon$dispatch("4", new Object[]{requestCode, mtopEngine, articleId, listener});
            return;
        }
        QueryArticleByIdRequest request = new QueryArticleByIdRequest();
        request.articleId = articleId;
        // A final alias of the request, so the anonymous listener can write asac into it inside
        // onPreExecute.
        final QueryArticleByIdRequest queryArticleByIdRequest = request;
        final ShawshankRequest sRequest = new ShawshankRequest(request, QueryArticleByIdResponse.class, true, requestCode, new ShawshankListener<QueryArticleByIdResponse>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onPreExecute() {
                ISurgeon sg$ = $surgeonFlag;
                if (InstrumentAPI.support(sg$, "1")) {
                    sg$.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                queryArticleByIdRequest.asac = AsacProvider.getAsac();
                listener.onPreExecute();
            }

            @Override
            public void hitCache(boolean isHit, @NonNull ShawshankResponse<QueryArticleByIdResponse> response) {
                ISurgeon sg$ = $surgeonFlag;
                if (InstrumentAPI.support(sg$, "2")) {
                    sg$.surgeon$dispatch("2", new Object[]{this, isHit, response});
                }
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<QueryArticleByIdResponse> response) {
                ISurgeon sg$ = $surgeonFlag;
                if (InstrumentAPI.support(sg$, "4")) {
                    sg$.surgeon$dispatch("4", new Object[]{this, response});
                    return;
                }
                listener.onFail(response.code, response.errorCode, response.errorMessage);
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<QueryArticleByIdResponse> response) {
                ISurgeon sg$ = $surgeonFlag;
                if (InstrumentAPI.support(sg$, "3")) {
                    sg$.surgeon$dispatch("3", new Object[]{this, response});
                    return;
                }
                listener.onSuccess(response.data.returnValue);
            }
        });

        mtopEngine.sendRequest(sRequest, true);
    }

    /**
     * Pages through articles filtered by channel and supportType and delivers a List of
     * ArticleResult. The validation, supportType handling, asac timing and cache-hit forwarding
     * match queryArticleAndEntrance, but without fieldExcludeOrInclude or subChannel. Example:
     * pageSizeParam 0 gives onFail(4, -1, fixed message) and no request.
     */
    public static void queryArticleByOption(int requestCode, final Shawshank mtopEngine, String supportType, String channel, int pageStartParam, int pageSizeParam, String lastId, MtopResultListener<List<ArticleResult>> listener) throws IllegalArgumentException {
        ISurgeon sg$ = $surgeonFlag;
        if (InstrumentAPI.support(sg$, "1")) {
            sg$.surgeon$dispatch("1", new Object[]{requestCode, mtopEngine, supportType, channel, pageStartParam, pageSizeParam, lastId, listener});
            return;
        }
        // Same early rejection as the other paged queries: a size of zero or less fails at once
        // and the engine is never called.
        if (pageSizeParam <= 0) {
            listener.onFail(4, -1, "\u53c2\u6570\u9519\u8bef");
            return;
        }
        QueryArticleByOptionRequest request = new QueryArticleByOptionRequest();
        request.channel = channel;
        request.pageSize = pageSizeParam;
        request.pageStart = pageStartParam;
        request.lastId = lastId;
        // Only a non-empty supportType is written, so null and "" both leave the request default
        // in place.
        if (!TextUtils.isEmpty(supportType)) {
            request.supportType = supportType;
        }
        final QueryArticleByOptionRequest queryArticleByOptionRequest = request;
        // The listener is captured in the anonymous class without a final modifier. It relies on
        // not being reassigned anywhere in this method, so it must stay effectively final.
        ShawshankRequest sRequest = new ShawshankRequest(request, QueryArticleByOptionResponse.class, true, requestCode, new ShawshankListener<QueryArticleByOptionResponse>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onPreExecute() {
                ISurgeon sg$ = $surgeonFlag;
                if (InstrumentAPI.support(sg$, "1")) {
                    sg$.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                queryArticleByOptionRequest.asac = AsacProvider.getAsac();
                listener.onPreExecute();
            }

            @Override
            public void hitCache(boolean isHit, @NonNull ShawshankResponse<QueryArticleByOptionResponse> response) {
                ISurgeon sg$ = $surgeonFlag;
                if (InstrumentAPI.support(sg$, "2")) {
                    sg$.surgeon$dispatch("2", new Object[]{this, isHit, response});
                    return;
                }
                // Cached data reaches the caller only for a real hit with non-null data. Otherwise
                // the caller hears nothing until success or failure.
                if (isHit && response != null && response.data != null) {
                    listener.hitCache(isHit, ((QueryArticleByOptionResponse) response.data).returnValue);
                }
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<QueryArticleByOptionResponse> response) {
                ISurgeon sg$ = $surgeonFlag;
                if (InstrumentAPI.support(sg$, "4")) {
                    sg$.surgeon$dispatch("4", new Object[]{this, response});
                    return;
                }
                listener.onFail(response.code, response.errorCode, response.errorMessage);
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<QueryArticleByOptionResponse> response) {
                ISurgeon sg$ = $surgeonFlag;
                if (InstrumentAPI.support(sg$, "3")) {
                    sg$.surgeon$dispatch("3", new Object[]{this, response});
                    return;
                }
                listener.onSuccess(response.data.returnValue);
            }
        });

        mtopEngine.sendRequest(sRequest, true);
    }


    /**
     * Posts a comment or a reply. Every argument is copied into the request as given, with no
     * checks, so reply fields may be null for a top-level comment. The caller's listener receives
     * the String returnValue of the response on success. asac is added at pre-execute, and cache
     * callbacks go only to the hook.
     */
    public static void addComment(int requestCode, final Shawshank mtopEngine, String showId, int type, String content, String replyToMixUserId, String replyToNickname, String replyToContent, String parentId, int pageCode, final MtopResultListener<String> listener) {
        ISurgeon sg$ = $surgeonFlag;
        if (InstrumentAPI.support(sg$, "6")) {
            sg$.surgeon$dispatch("6", new Object[]{requestCode, mtopEngine, showId, type, content, replyToMixUserId, replyToNickname, replyToContent, parentId, pageCode, listener});
            return;
        }
        AddArticleCommentRequest request = new AddArticleCommentRequest();
        request.showId = showId;
        request.type = type;
        request.content = content;
        request.replyToMixUserId = replyToMixUserId;
        request.replyToNickname = replyToNickname;
        request.replyToContent = replyToContent;
        request.parentId = parentId;
        request.pageCode = pageCode;

        // A final alias so onPreExecute can write asac into this exact request object.
        final AddArticleCommentRequest addArticleCommentRequest = request;
        ShawshankRequest sRequest = new ShawshankRequest(request, AddArticleCommentResponse.class, true, requestCode, new ShawshankListener<AddArticleCommentResponse>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onPreExecute() {
                ISurgeon sg$ = $surgeonFlag;
                if (InstrumentAPI.support(sg$, "1")) {
                    sg$.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                addArticleCommentRequest.asac = AsacProvider.getAsac();
                listener.onPreExecute();
            }

            @Override
            public void hitCache(boolean isHit, @NonNull ShawshankResponse<AddArticleCommentResponse> response) {
                ISurgeon sg$ = $surgeonFlag;
                if (InstrumentAPI.support(sg$, "2")) {
                    sg$.surgeon$dispatch("2", new Object[]{this, isHit, response});
                }
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<AddArticleCommentResponse> response) {
                ISurgeon sg$ = $surgeonFlag;
                if (InstrumentAPI.support(sg$, "4")) {
                    sg$.surgeon$dispatch("4", new Object[]{this, response});
                    return;
                }
                listener.onFail(response.code, response.errorCode, response.errorMessage);
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<AddArticleCommentResponse> response) {
                ISurgeon sg$ = $surgeonFlag;
                if (InstrumentAPI.support(sg$, "3")) {
                    sg$.surgeon$dispatch("3", new Object[]{this, response});
                    return;
                }
                listener.onSuccess(response.data.returnValue);
            }
        });

        // The WUA flag is set on the ShawshankRequest before sendRequest, so it is already in
        // place when the engine picks the request up. queryShowArticleByOption sets it the same
        // way.
        sRequest.setUseWua(true);
        mtopEngine.sendRequest(sRequest, true);
    }

    /**
     * Sets the favour status of an article to operationType. Instead of the Shawshank engine, this
     * builds an async call with DoloresRequestBuilder. Success and failure are bound to the
     * caller's listener by helper binders. No listener method is called directly in this method.
     */
    public static void changeFavorStatus(int requestCode, Shawshank mtopEngine, String articleId, int operationType, MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        ISurgeon sg$ = $surgeonFlag;
        if (InstrumentAPI.support(sg$, "5")) {
            sg$.surgeon$dispatch("5", new Object[]{requestCode, mtopEngine, articleId, operationType, listener});
            return;
        }
        ChangeArticleFavorStatusRequest request = new ChangeArticleFavorStatusRequest();
        request.articleId = articleId;
        request.operationType = operationType;
        // Read from the inside out: the request starts asynchronously, doOnStart attaches an
        // MtopListenerAdapter for the start event, bindSuccess routes results, and
        // bindFailListener, applied last, routes errors. All three receive the same listener and
        // the same integer argument 2, and these must stay in step if changed.
        MtopFailBinder.bindFailListener(listener, 2, MtopResultBinder.bindSuccess(listener, 2, DoloresRequestBuilder.ofBaseRequest(request).executeAsync().doOnStart(new MtopListenerAdapter(listener, 2))));
    }

    /**
     * Requests a refreshed video item by cid, videoId and resolution. The caller's listener goes
     * straight into DefaultShawshankRequestT, so the mapping from callback to listener, including
     * any unwrapping into ContentVideoMo, is defined by that class and not here.
     */
    public static void refreshDayuVideo(int requestCode, Shawshank mtopEngine, String cid, String videoId, int resolution, MtopResultListener<ContentVideoMo> listener) {
        ISurgeon sg$ = $surgeonFlag;
        if (InstrumentAPI.support(sg$, "18")) {
            sg$.surgeon$dispatch("18", new Object[]{requestCode, mtopEngine, cid, videoId, resolution, listener});
            return;
        }
        RefreshDayuVideoRequest request = new RefreshDayuVideoRequest();
        request.cid = cid;
        request.videoId = videoId;
        request.resolution = resolution;
        mtopEngine.sendRequest(new DefaultShawshankRequestT<>(request, RefreshDayuVideoResponse.class, true, requestCode, listener), true);
    }

    /**
     * Fetches the article summary for a show. The adapter forwards onPreExecute without writing
     * asac and forwards onFail unchanged. onSuccess gives the caller the returnValue of the
     * response. hitCache only consults the hook, so cached data never reaches the caller through
     * this path.
     */
    public static void queryFilmDetailArticle(int requestCode, final Shawshank mtopEngine, String showId, final MtopResultListener<FilmDetailArticle> listener) throws IllegalArgumentException {
        ISurgeon sg$ = $surgeonFlag;
        if (InstrumentAPI.support(sg$, "7")) {
            sg$.surgeon$dispatch("7", new Object[]{requestCode, mtopEngine, showId, listener});
            return;
        }
        FilmDetailArticleRequest request = new FilmDetailArticleRequest();
        request.showId = showId;
        ShawshankRequest sRequest = new ShawshankRequest(request, FilmDetailArticleResponse.class, true, requestCode, new ShawshankListener<FilmDetailArticleResponse>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onFail(@NonNull ShawshankResponse<FilmDetailArticleResponse> response) {
                ISurgeon sg$ = $surgeonFlag;
                if (InstrumentAPI.support(sg$, "4")) {
                    sg$.surgeon$dispatch("4", new Object[]{this, response});
                    return;
                }
                listener.onFail(response.code, response.errorCode, response.errorMessage);
            }

            @Override
            public void onPreExecute() {
                ISurgeon sg$ = $surgeonFlag;
                if (InstrumentAPI.support(sg$, "1")) {
                    sg$.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                listener.onPreExecute();
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<FilmDetailArticleResponse> response) {
                ISurgeon sg$ = $surgeonFlag;
                if (InstrumentAPI.support(sg$, "3")) {
                    sg$.surgeon$dispatch("3", new Object[]{this, response});
                    return;
                }
                listener.onSuccess(response.data.returnValue);
            }

            @Override
            public void hitCache(boolean isHit, @NonNull ShawshankResponse<FilmDetailArticleResponse> response) {
                ISurgeon sg$ = $surgeonFlag;
                if (InstrumentAPI.support(sg$, "2")) {
                    sg$.surgeon$dispatch("2", new Object[]{this, isHit, response});
                }
            }
        });

        mtopEngine.sendRequest(sRequest, true);
    }

    /**
     * Pages through the articles of one show, filtered by type. onSuccess packs the response's
     * count and returnValue into a new FilmArticleListInfo. For example, a response with count 57
     * and ten items yields an info object with count 57 and that ten-item list, and the caller can
     * use count to decide whether more pages exist. pageSize is not checked here.
     */
    public static void queryShowArticleByOption(int requestCode, final Shawshank mtopEngine, String showId, int type, int pageStart, int pageSize, String lastId, final MtopResultListener<FilmArticleListInfo> listener) {
        ISurgeon sg$ = $surgeonFlag;
        if (InstrumentAPI.support(sg$, "8")) {
            sg$.surgeon$dispatch("8", new Object[]{requestCode, mtopEngine, showId, type, pageStart, pageSize, lastId, listener});
            return;
        }
        ShowArticleByOptionRequest request = new ShowArticleByOptionRequest();
        request.showId = showId;
        request.type = type;
        request.pageStart = pageStart;
        request.pageSize = pageSize;
        request.lastId = lastId;

        ShawshankRequest sRequest = new ShawshankRequest(request, ShowArticleByOptionResponse.class, true, requestCode, new ShawshankListener<ShowArticleByOptionResponse>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onPreExecute() {
                ISurgeon sg$ = $surgeonFlag;
                if (InstrumentAPI.support(sg$, "1")) {
                    sg$.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                // The request local is captured directly. This compiles only while it is never
                // reassigned in this method, so keep it effectively final.
                request.asac = AsacProvider.getAsac();
                listener.onPreExecute();
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<ShowArticleByOptionResponse> response) {
                ISurgeon sg$ = $surgeonFlag;
                if (InstrumentAPI.support(sg$, "4")) {
                    sg$.surgeon$dispatch("4", new Object[]{this, response});
                    return;
                }
                listener.onFail(response.code, response.errorCode, response.errorMessage);
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<ShowArticleByOptionResponse> response) {
                ISurgeon sg$ = $surgeonFlag;
                if (InstrumentAPI.support(sg$, "3")) {
                    sg$.surgeon$dispatch("3", new Object[]{this, response});
                    return;
                }
                // A fresh FilmArticleListInfo is built per response, so the caller owns the object
                // it receives and the response fields are only copied by reference.
                FilmArticleListInfo filmArticleListInfo = new FilmArticleListInfo();
                filmArticleListInfo.count = response.data.count;
                filmArticleListInfo.returnValue = response.data.returnValue;
                listener.onSuccess(filmArticleListInfo);
            }

            @Override
            public void hitCache(boolean isHit, @NonNull ShawshankResponse<ShowArticleByOptionResponse> response) {
                ISurgeon sg$ = $surgeonFlag;
                if (InstrumentAPI.support(sg$, "2")) {
                    sg$.surgeon$dispatch("2", new Object[]{this, isHit, response});
                }
            }
        });

        sRequest.setUseWua(true);
        mtopEngine.sendRequest(sRequest, true);
    }

    /**
     * Fetches a page of group comments for a show, optionally tied to commentId, using a
     * LoggingShawshankListener base. The response's returnValue goes to onSuccess and to hitCache.
     * No asac is written for this call. canUseCache decides whether the request carries a cache
     * property before it is sent.
     */
    public static void queryGroupComments(int requestCode, final Shawshank mtopEngine, int type, String showId, int pageSize, String commentId, String lastId, boolean canUseCache, String fieldExcludeOrInclude, final MtopResultListener<GroupArticleComment> listener) {
        ISurgeon sg$ = $surgeonFlag;
        if (InstrumentAPI.support(sg$, "9")) {
            sg$.surgeon$dispatch("9", new Object[]{requestCode, mtopEngine, type, showId, pageSize, commentId, lastId, canUseCache, fieldExcludeOrInclude, listener});
            return;
        }
        QueryGroupCommentsByOptionRequest request = new QueryGroupCommentsByOptionRequest();

        request.type = type;
        request.showId = showId;
        request.pageSize = pageSize;
        request.lastId = lastId;
        request.fieldExcludeOrInclude = fieldExcludeOrInclude;
        request.commentId = commentId;
        ShawshankRequest sRequest = new ShawshankRequest(request, QueryGroupArticleCommentsByOptionResponse.class, true, requestCode, new LoggingShawshankListener<QueryGroupArticleCommentsByOptionResponse>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onPreExecute() {
                ISurgeon sg$ = $surgeonFlag;
                if (InstrumentAPI.support(sg$, "1")) {
                    sg$.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                listener.onPreExecute();
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<QueryGroupArticleCommentsByOptionResponse> response) {
                ISurgeon sg$ = $surgeonFlag;
                if (InstrumentAPI.support(sg$, "4")) {
                    sg$.surgeon$dispatch("4", new Object[]{this, response});
                    return;
                }
                listener.onFail(response.code, response.errorCode, response.errorMessage);
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<QueryGroupArticleCommentsByOptionResponse> response) {
                ISurgeon sg$ = $surgeonFlag;
                if (InstrumentAPI.support(sg$, "3")) {
                    sg$.surgeon$dispatch("3", new Object[]{this, response});
                    return;
                }
                // A success without parsed data is dropped without a callback, so the caller may
                // get neither onSuccess nor onFail for that response.
                if (response != null && response.data != null) {
                    listener.onSuccess(response.data.returnValue);
                }
            }

            @Override
            public void hitCache(boolean isHit, @NonNull ShawshankResponse<QueryGroupArticleCommentsByOptionResponse> response) {
                ISurgeon sg$ = $surgeonFlag;
                if (InstrumentAPI.support(sg$, "2")) {
                    sg$.surgeon$dispatch("2", new Object[]{this, isHit, response});
                    return;
                }
                // The base class's hitCache runs first, so its handling happens before the caller
                // sees any cached data.
                super.hitCache(isHit, response);
                // Unlike the article queries, this forwards whenever data is present and passes
                // isHit along unchanged, so the caller must check isHit itself.
                if (response != null && response.data != null) {
                    listener.hitCache(isHit, ((QueryGroupArticleCommentsByOptionResponse) response.data).returnValue);
                }
            }
        });

        // With caching enabled, the key comes from the request plus the app version reported by
        // MovieAppInfo, so entries saved under one version are not shared with another. Entries
        // use the 24-hour expiry constant. The property must be attached before sendRequest to
        // take effect.
        if (canUseCache) {
            sRequest.setShawshankCacheProperty(new CacheProperty(request.getCacheKey(MovieAppInfo.getInstance().getAppVersion()), ExpiredTime.EXPIRED_TIME_24_HOURS, true, true, false));
        }
        mtopEngine.sendRequest(sRequest, true);
    }

    /**
     * Loads a page of the topic index. It uses the same rule as the article queries: pageSizeParam
     * of zero or less fails at once with onFail(4, -1, fixed message) and sends nothing. The
     * callback work is done by TopicOfIndexListener, which receives both the request and the
     * caller's listener.
     */
    public static void queryTopicOfIndex(int requestCode, Shawshank mtopEngine, String lastId, int pageSizeParam, MtopResultListener<TopicIndexResult> listener) throws IllegalArgumentException {
        ISurgeon sg$ = $surgeonFlag;
        if (InstrumentAPI.support(sg$, "3")) {
            sg$.surgeon$dispatch("3", new Object[]{requestCode, mtopEngine, lastId, pageSizeParam, listener});
            return;
        }
        if (pageSizeParam <= 0) {
            listener.onFail(4, -1, "\u53c2\u6570\u9519\u8bef");
            return;
        }
        QueryTopicOfIndexRequest request = new QueryTopicOfIndexRequest();
        request.lastId = lastId;
        request.pageSize = pageSizeParam;
        ShawshankRequest sRequest = new ShawshankRequest(request, QueryTopicOfIndexResponse.class, true, requestCode, new TopicOfIndexListener(request, listener));
        mtopEngine.sendRequest(sRequest, true);
    }

    /**
     * Requests the full topic list with no paging arguments. AllTopicsListener receives the
     * request and the caller's listener and defines how results are forwarded.
     */
    public static void queryAllTopics(int requestCode, Shawshank mtopEngine, MtopResultListener<TopicAllResult> listener) {
        ISurgeon sg$ = $surgeonFlag;
        if (InstrumentAPI.support(sg$, "12")) {
            sg$.surgeon$dispatch("12", new Object[]{requestCode, mtopEngine, listener});
            return;
        }
        QueryAllTopicsRequest request = new QueryAllTopicsRequest();
        ShawshankRequest sRequest = new ShawshankRequest<>(request, QueryAllTopicsResponse.class, true, requestCode, new AllTopicsListener(request, listener));
        mtopEngine.sendRequest(sRequest, true);
    }

    /**
     * Loads one page of topics the user follows. The string lastId is turned into the numeric
     * field of the request, and both success and cached responses are wrapped into a TopicListInfo
     * with count and topicList. Example: lastId "1200" with pageSize 10 requests ten topics after
     * id 1200.
     */
    public static void queryMineFollowedTopics(int requestCode, Shawshank mtopEngine, String lastId, int pageSize, final MtopResultListener<TopicListInfo> listener) throws IllegalArgumentException {
        ISurgeon sg$ = $surgeonFlag;
        if (InstrumentAPI.support(sg$, "15")) {
            sg$.surgeon$dispatch("15", new Object[]{requestCode, mtopEngine, lastId, pageSize, listener});
            return;
        }
        MineFollowTopicRequest request = new MineFollowTopicRequest();
        try {
            // Long.parseLong throws for null, empty, non-numeric or out-of-range text, so the
            // catch below covers every such input.
            request.lastId = Long.parseLong(lastId);
        } catch (Exception e) {
             // Any parse failure turns into 0. For example, lastId null or "abc" both request with
             // lastId 0, which the server receives the same as an explicit "0".
             request.lastId = 0;
        }

        request.pageSize = pageSize;
        ShawshankRequest sRequest = new ShawshankRequest(request, MineFollowTopicResponse.class, true, requestCode, new LoggingShawshankListener<MineFollowTopicResponse> (){
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onPreExecute() {
                ISurgeon sg$ = $surgeonFlag;
                if (InstrumentAPI.support(sg$, "1")) {
                    sg$.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                listener.onPreExecute();
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<MineFollowTopicResponse> response) {
                ISurgeon sg$ = $surgeonFlag;
                if (InstrumentAPI.support(sg$, "4")) {
                    sg$.surgeon$dispatch("4", new Object[]{this, response});
                    return;
                }
                listener.onFail(response.code, response.errorCode, response.errorMessage);
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<MineFollowTopicResponse> response) {
                ISurgeon sg$ = $surgeonFlag;
                if (InstrumentAPI.support(sg$, "3")) {
                    sg$.surgeon$dispatch("3", new Object[]{this, response});
                    return;
                }
                // A response without data produces no caller callback. A response with data yields
                // a new TopicListInfo copying count and the returnValue list.
                if (response != null && response.data != null) {
                    TopicListInfo obj = new TopicListInfo();
                    obj.count = response.data.count;
                    obj.topicList = response.data.returnValue;
                    listener.onSuccess(obj);
                }
            }

            @Override
            public void hitCache(boolean isHit, @NonNull ShawshankResponse<MineFollowTopicResponse> response) {
                ISurgeon sg$ = $surgeonFlag;
                if (InstrumentAPI.support(sg$, "2")) {
                    sg$.surgeon$dispatch("2", new Object[]{this, isHit, response});
                    return;
                }
                // The base LoggingShawshankListener's hitCache runs first. Then cached data, if
                // present, is wrapped like a success and passed on with the original isHit flag.
                super.hitCache(isHit, response);

                if (response != null && response.data != null) {
                    TopicListInfo obj = new TopicListInfo();
                    obj.count = ((MineFollowTopicResponse) response.data).count;
                    obj.topicList = ((MineFollowTopicResponse) response.data).returnValue;
                    listener.hitCache(isHit, obj);
                }
            }
        });

        mtopEngine.sendRequest(sRequest, true);
    }

    /**
     * Pages through new topics. lastId is written only when non-empty, so the first page can be
     * requested with null or "" and the request keeps its default. NewTopicsListener is given the
     * request and the caller's listener and handles the callbacks.
     */
    public static void queryNewTopics(int requestCode, String lastId, int pageSize, Shawshank mtopEngine, MtopResultListener<TopicModuleResult> listener) {
        ISurgeon sg$ = $surgeonFlag;
        if (InstrumentAPI.support(sg$, "13")) {
            sg$.surgeon$dispatch("13", new Object[]{requestCode, lastId, pageSize, mtopEngine, listener});
            return;
        }
        QueryNewTopicsRequest request = new QueryNewTopicsRequest();
        if (!TextUtils.isEmpty(lastId)) {
            request.lastId = lastId;
        }
        request.pageSize = pageSize;
        ShawshankRequest sRequest = new ShawshankRequest(request, TopicModuleResponse.class, true, requestCode, new NewTopicsListener(request, listener));
        mtopEngine.sendRequest(sRequest, true);
    }

    /**
     * Same shape as queryNewTopics but for hot topics. Empty lastId is skipped, pageSize is copied
     * without checks, and HotTopicsListener handles the callbacks.
     */
    public static void queryHotTopics(int requestCode, String lastId, int pageSize, Shawshank mtopEngine, MtopResultListener<TopicModuleResult> listener) {
        ISurgeon sg$ = $surgeonFlag;
        if (InstrumentAPI.support(sg$, "14")) {
            sg$.surgeon$dispatch("14", new Object[]{requestCode, lastId, pageSize, mtopEngine, listener});
            return;
        }
        QueryHotTopicsRequest request = new QueryHotTopicsRequest();
        if (!TextUtils.isEmpty(lastId)) {
            request.lastId = lastId;
        }
        request.pageSize = pageSize;
        ShawshankRequest sRequest = new ShawshankRequest(request, TopicModuleResponse.class, true, requestCode, new HotTopicsListener(request, listener));
        mtopEngine.sendRequest(sRequest, true);
    }

    /**
     * Pages through followed topics for a List of TopicResult. Unlike the new and hot queries,
     * lastId is written even when null or empty, so the request default is always overwritten
     * here.
     */
    public static void queryFollowedTopics(int requestCode, String lastId, int pageSize, Shawshank mtopEngine, MtopResultListener<List<TopicResult>> listener) {
        ISurgeon sg$ = $surgeonFlag;
        if (InstrumentAPI.support(sg$, "16")) {
            sg$.surgeon$dispatch("16", new Object[]{requestCode, lastId, pageSize, mtopEngine, listener});
            return;
        }
        QueryFollowedTopicsRequest request = new QueryFollowedTopicsRequest();
        request.lastId = lastId;
        request.pageSize = pageSize;
        ShawshankRequest sRequest = new ShawshankRequest(request, TopicsListResponse.class, true, requestCode, new FollowedTopicsListener(request, listener));
        mtopEngine.sendRequest(sRequest, true);
    }

    /**
     * Loads followed content one page at a time, with empty lastId skipped as in queryNewTopics.
     * The caller-supplied ShawshankPostInterceptor is attached to the request, and
     * ContentOfFollowListener handles the callbacks.
     */
    public static void queryContentOfFollow(int requestCode, String lastId, int pageSize, Shawshank mtopEngine, ShawshankPostInterceptor interceptor, MtopResultListener<TopicFollowResult> listener) {
        ISurgeon sg$ = $surgeonFlag;
        if (InstrumentAPI.support(sg$, "17")) {
            sg$.surgeon$dispatch("17", new Object[]{requestCode, lastId, pageSize, mtopEngine, interceptor, listener});
            return;
        }
        QueryContentOfFollowRequest request = new QueryContentOfFollowRequest();
        if (!TextUtils.isEmpty(lastId)) {
            request.lastId = lastId;
        }
        request.pageSize = pageSize;
        ShawshankRequest sRequest = new ShawshankRequest(request, QueryContentOfFollowResponse.class, true, requestCode, new ContentOfFollowListener(request, listener));
        // The interceptor is set on the public field before sendRequest, so it is already attached
        // when the engine runs the request. A null interceptor is assigned as given.
        sRequest.shawshankPostInterceptor = interceptor;
        mtopEngine.sendRequest(sRequest, true);
    }

    /**
     * Reports a batch of local business parameters under bizType through the same
     * DoloresRequestBuilder chain as changeFavorStatus. Here the integer argument is 1 in all
     * three binding calls, and those must match each other. The Boolean result reaches the caller
     * only through these bindings.
     */
    public static void reportLocalBiz(int requestCode, final Shawshank mtopEngine, String bizType, List<Map<String, String>> bizParamList, MtopResultListener<Boolean> listener) {
        ISurgeon sg$ = $surgeonFlag;
        if (InstrumentAPI.support(sg$, "19")) {
            sg$.surgeon$dispatch("19", new Object[]{requestCode, mtopEngine, bizType, bizParamList, listener});
            return;
        }
        LocalReportRequest request = new LocalReportRequest();
        request.bizParamList = bizParamList;
        request.bizType = bizType;
        MtopFailBinder.bindFailListener(listener, 1, MtopResultBinder.bindSuccess(listener, 1, DoloresRequestBuilder.ofBaseRequest(request).executeAsync().doOnStart(new MtopListenerAdapter(listener, 1))));
    }

    /**
     * Reports one feed view. All values, including viewTime and viewPercent, are sent as the given
     * strings with no checks. The caller's listener goes directly into DefaultShawshankRequestT,
     * which defines how the String result is delivered.
     */
    public static void reportFeedInfo(int requestCode, Shawshank mtopEngine, String cityCode, String feedId, String url, String viewTime, String viewPercent, MtopResultListener<String> listener) {
        ISurgeon sg$ = $surgeonFlag;
        if (InstrumentAPI.support(sg$, "20")) {
            sg$.surgeon$dispatch("20", new Object[]{requestCode, mtopEngine, cityCode, feedId, url, viewTime, viewPercent, listener});
            return;
        }
        FeedInfoReportRequest request = new FeedInfoReportRequest();
        request.cityCode = cityCode;
        request.feedId = feedId;
        request.url = url;
        request.viewTime = viewTime;
        request.viewPercent = viewPercent;
        mtopEngine.sendRequest(new DefaultShawshankRequestT<>(request, FeedInfoReportResponse.class, true, requestCode, listener), true);
    }

    /**
     * Follows the topic with the given id and delivers the Boolean returnValue on success. Every
     * forwarding callback checks listener for null, so a caller that does not need the result may
     * pass null. asac is still written at pre-execute either way.
     */
    public static void followTopic(int requestCode, String id, Shawshank mtopEngine, MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        ISurgeon sg$ = $surgeonFlag;
        if (InstrumentAPI.support(sg$, "10")) {
            sg$.surgeon$dispatch("10", new Object[]{requestCode, id, mtopEngine, listener});
            return;
        }
        FollowTopicRequest request = new FollowTopicRequest();
        request.topicId = id;
        final FollowTopicRequest followTopicRequest = request;
        ShawshankRequest sRequest = new ShawshankRequest<>(request, CommonBooleanResponse.class, true, requestCode, new ShawshankListener<CommonBooleanResponse>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onPreExecute() {
                ISurgeon sg$ = $surgeonFlag;
                if (InstrumentAPI.support(sg$, "1")) {
                    sg$.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                // asac is written before the null check on the listener, so the request is
                // prepared even when no caller is listening.
                followTopicRequest.asac = AsacProvider.getAsac();
                if (listener != null) {
                    listener.onPreExecute();
                }
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<CommonBooleanResponse> response) {
                ISurgeon sg$ = $surgeonFlag;
                if (InstrumentAPI.support(sg$, "4")) {
                    sg$.surgeon$dispatch("4", new Object[]{this, response});
                    return;
                }
                if (listener != null) {
                    listener.onFail(response.code, response.errorCode, response.errorMessage);
                }
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<CommonBooleanResponse> response) {
                ISurgeon sg$ = $surgeonFlag;
                if (InstrumentAPI.support(sg$, "3")) {
                    sg$.surgeon$dispatch("3", new Object[]{this, response});
                    return;
                }
                // When a listener is present, response.data is used without a null check, so
                // success with no parsed data would reach that dereference.
                if (listener != null) {
                    listener.onSuccess(response.data.returnValue);
                }
            }

            @Override
            public void hitCache(boolean isHit, @NonNull ShawshankResponse<CommonBooleanResponse> response) {
                ISurgeon sg$ = $surgeonFlag;
                if (InstrumentAPI.support(sg$, "2")) {
                    sg$.surgeon$dispatch("2", new Object[]{this, isHit, response});
                }
            }
        });

        mtopEngine.sendRequest(sRequest, true);
    }

    /**
     * Unfollows the topic with the given id. It mirrors followTopic: same response type, asac
     * written at pre-execute, every caller callback guarded by a null check on the listener, and
     * cache callbacks only consulting the hook.
     */
    public static void unfollowTopic(int requestCode, String id, Shawshank mtopEngine, MtopResultListener<Boolean> listener) {
        ISurgeon sg$ = $surgeonFlag;
        if (InstrumentAPI.support(sg$, "11")) {
            sg$.surgeon$dispatch("11", new Object[]{requestCode, id, mtopEngine, listener});
            return;
        }
        UnfollowTopicRequest request = new UnfollowTopicRequest();
        request.topicId = id;
        final UnfollowTopicRequest unfollowTopicRequest = request;
        ShawshankRequest sRequest = new ShawshankRequest(request, CommonBooleanResponse.class, true, requestCode, new ShawshankListener<CommonBooleanResponse>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onPreExecute() {
                ISurgeon sg$ = $surgeonFlag;
                if (InstrumentAPI.support(sg$, "1")) {
                    sg$.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                // Written before the listener check, as in followTopic, so the request carries
                // asac whether or not a listener was given.
                unfollowTopicRequest.asac = AsacProvider.getAsac();
                if (listener != null) {
                    listener.onPreExecute();
                }
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<CommonBooleanResponse> response) {
                ISurgeon sg$ = $surgeonFlag;
                if (InstrumentAPI.support(sg$, "4")) {
                    sg$.surgeon$dispatch("4", new Object[]{this, response});
                    return;
                }
                if (listener != null) {
                    listener.onFail(response.code, response.errorCode, response.errorMessage);
                }
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<CommonBooleanResponse> response) {
                ISurgeon sg$ = $surgeonFlag;
                if (InstrumentAPI.support(sg$, "3")) {
                    sg$.surgeon$dispatch("3", new Object[]{this, response});
                    return;
                }
                if (listener != null) {
                    listener.onSuccess(response.data.returnValue);
                }
            }

            @Override
            public void hitCache(boolean isHit, @NonNull ShawshankResponse<CommonBooleanResponse> response) {
                ISurgeon sg$ = $surgeonFlag;
                if (InstrumentAPI.support(sg$, "2")) {
                    sg$.surgeon$dispatch("2", new Object[]{this, isHit, response});
                }
            }
        });

        mtopEngine.sendRequest(sRequest, true);
    }
}
