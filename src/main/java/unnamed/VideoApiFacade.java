/*
 * Builds and sends video-related network requests. Each method copies its arguments into a request
 * object, pairs it with a response class and request id, and submits it either through
 * Shawshank.asyncRequest or, in two methods, through a DoloresRequestBuilder chain. For most
 * queries an anonymous LoggingShawshankListener passes each callback on to the caller's
 * MtopResultListener, sometimes unwrapping returnValue first. Every public method first asks
 * InstrumentAPI.support with the class-wide $surgeonFlag and its own string key; when that returns
 * true, the arguments go to surgeon$dispatch and the local body is skipped. Two list calls
 * configure a seven-day cache entry, and one of them also rewrites the parsed response before it
 * is delivered.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.order.biz.mtop.UserPortraitLabelResponse;
import com.taobao.movie.android.app.order.biz.mtop.UserPortraitRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.FavorMediaRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.FeedVideoDynamicRecommendRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.FeedVideoDynamicRecommendResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.FilmFestivalVideoListRequet;
import com.taobao.movie.android.app.oscar.biz.mtop.FilmFestivalVideoListResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.HotVideoListRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.HotVideoListResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.ImmerseVideoListRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.ImmerseVideoListResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.LocalReportResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.NaughtyVideoListRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.NaughtyVideoListResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.ReportSpeedWatchShowIdsRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.SmartVideoDynamicRecommendRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.SmartVideoDynamicRecommendResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.SmartVideoListRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.SmartVideoListResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.SmartVideoReportRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.SpeedWatchReportResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.Top100RankListRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.TopicVideoListRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.TopicVideoListResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.VideoReportRequest;
import com.taobao.movie.android.integration.oscar.model.ReportPlayMo;
import com.taobao.movie.android.integration.videos.model.ImmerseVideoResponseVo;
import com.taobao.movie.android.integration.videos.model.SmartVideoVo;
import com.taobao.movie.android.integration.videos.model.Top100RankListResponseVo;
import com.taobao.movie.android.integration.videos.model.VideoThemeResponseVo;
import com.taobao.movie.android.net.listener.DefaultShawshankListenerT;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.android.net.mtop.request.DefaultShawshankRequestT;
import com.taobao.movie.android.net.mtop.utils.ExpiredTime;
import com.taobao.movie.shawshank.Shawshank;
import com.taobao.movie.shawshank.ShawshankPostInterceptor;
import com.taobao.movie.shawshank.ShawshankResponse;

import java.util.List;

/**
 * Holds only static entry points plus the shared hook field, with no instance state, so every call
 * works from its arguments alone.
 */
public class VideoApiFacade {
    /**
     * Each public method reads this once into a local and asks InstrumentAPI.support with it and a
     * per-method key; a true answer sends the call to surgeon$dispatch instead of the body. Each
     * anonymous listener and interceptor below declares its own field with this name, which
     * shadows this one inside that class.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * 获取用户画像标签
     * @param content 输入的内容
     */
    public static void queryUserPortrait(
            int requestId, Shawshank shawshank, MtopResultListener<Boolean> listener, String content
    ) {
        // Each of the fifteen public methods uses its own key, "1" through "15", so a key maps to
        // exactly one method here; a new method needs a key not yet taken.
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "12")) {
            com.taobao.movie.shawshank.ShawshankRequest request;
            // content is stored exactly as given, with no null or empty check before the request
            // is submitted.
            UserPortraitRequest requestExtend = new UserPortraitRequest();
            requestExtend.content = content;

            // DefaultShawshankListenerT adapts the response for the Boolean listener. This method does
            // not check the listener for null.
            request = new com.taobao.movie.shawshank.ShawshankRequest<>(
                    requestExtend,
                    UserPortraitLabelResponse.class,
                    true,
                    requestId,
                    new DefaultShawshankListenerT<UserPortraitLabelResponse, Boolean>(listener)
            );
            // Unlike the list queries below, this call sets no cache property and does not call
            // setUseWua before handing the request to Shawshank.
            shawshank.asyncRequest(request, true);

            return;
        }

        // The argument array mirrors the parameter order exactly, and Object[] is positional, so
        // changing the parameter order also requires changing this array.
        iSurgeon.surgeon$dispatch("12", new Object[]{requestId, shawshank, listener, content});
    }

    /**
     * 短视频相关推荐
     */
    public static void getFeedVideoDynamicRecommend(
            int requestId,
            Shawshank shawshank,
            String cityCode,
            String id,
            MtopResultListener<FeedVideoDynamicRecommendResponse> listener
    ) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "15")) {
            com.taobao.movie.shawshank.ShawshankRequest request;
            FeedVideoDynamicRecommendRequest requestExtend;
            // A null listener makes the method return before any request is built, so nothing is
            // submitted and nobody is told. Only this method and getSmartVideoDynamicRecommend
            // make this check.
            if (listener == null) {
                return;
            }

            // cityCode and id are copied without checks, so null values are stored on the request
            // as they are.
            requestExtend = new FeedVideoDynamicRecommendRequest();
            requestExtend.cityCode = cityCode;
            requestExtend.id = id;

            // Only onSuccess is overridden, so success is the only callback this code itself
            // forwards to listener; pre-execute, cache hits and failures reach only
            // LoggingShawshankListener. The anonymous class can use listener because the parameter
            // is effectively final.
            request = new com.taobao.movie.shawshank.ShawshankRequest<>(requestExtend, FeedVideoDynamicRecommendResponse.class, true, requestId,
                    new LoggingShawshankListener<FeedVideoDynamicRecommendResponse>() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void onSuccess(ShawshankResponse<FeedVideoDynamicRecommendResponse> response) {
                            // Inside the anonymous class, $surgeonFlag names the class's own
                            // field, and key "1" here is separate from the outer method keys.
                            ISurgeon iSurgeon2 = $surgeonFlag;
                            if (!InstrumentAPI.support(iSurgeon2, "1")) {
                                // super.onSuccess runs before the caller is notified, so whatever
                                // LoggingShawshankListener does with the response happens first.
                                super.onSuccess(response);
                                // response.data is passed directly and may be null if the
                                // response carried none.
                                listener.onSuccess(response.data);
                                return;
                            }

                            iSurgeon2.surgeon$dispatch("1", new Object[]{this, response});
                        }
                    }
            );
            // The request is submitted without setUseWua and without a cache property, as in
            // queryUserPortrait.
            shawshank.asyncRequest(request, true);

            return;
        }

        iSurgeon.surgeon$dispatch(
                "15",
                new Object[]{requestId, shawshank, cityCode, id, listener}
        );
    }

    /**
     * 相关视频推荐
     */
    public static void getSmartVideoDynamicRecommend(
            int requestId,
            Shawshank shawshank,
            String cityCode,
            String id,
            String categoryId,
            MtopResultListener<SmartVideoDynamicRecommendResponse> listener
    ) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "14")) {
            com.taobao.movie.shawshank.ShawshankRequest request;
            SmartVideoDynamicRecommendRequest requestExtend;
            // Same early return on a null listener as getFeedVideoDynamicRecommend: no request is
            // built and no callback fires.
            if (listener == null) {
                return;
            }

            // categoryId is copied in addition to cityCode and id. The rest of the flow matches
            // getFeedVideoDynamicRecommend: only success is forwarded, with response.data
            // unmodified.
            requestExtend = new SmartVideoDynamicRecommendRequest();
            requestExtend.cityCode = cityCode;
            requestExtend.id = id;
            requestExtend.categoryId = categoryId;

            request = new com.taobao.movie.shawshank.ShawshankRequest<>(
                    requestExtend, SmartVideoDynamicRecommendResponse.class, true, requestId,
                    new LoggingShawshankListener<SmartVideoDynamicRecommendResponse>() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void onSuccess(ShawshankResponse<SmartVideoDynamicRecommendResponse> response) {
                            ISurgeon iSurgeon2 = $surgeonFlag;
                            if (!InstrumentAPI.support(iSurgeon2, "1")) {
                                super.onSuccess(response);
                                listener.onSuccess(response.data);
                                return;
                            }

                            iSurgeon2.surgeon$dispatch("1", new Object[]{this, response});
                        }
                    }
            );
            // Submitted with no setUseWua call and no cache property.
            shawshank.asyncRequest(request, true);

            return;
        }

        iSurgeon.surgeon$dispatch(
                "14",
                new Object[]{requestId, shawshank, cityCode, id, categoryId, listener}
        );
    }

    /**
     * 电影节视频列表
     */
    public static void getFilmFestivalVideoList(
            int requestId,
            Shawshank shawshank,
            String vodShowListId,
            int pageIndex,
            int pageSize,
            boolean flag1,
            boolean priority,
            MtopResultListener<FilmFestivalVideoListResponse> listener
    ) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "3")) {
            com.taobao.movie.shawshank.ShawshankRequest request;
            // requestExtend is declared here and assigned once below. That keeps it effectively
            // final, so the anonymous listener can write into it from onPreExecute.
            FilmFestivalVideoListRequet requestExtend;

            requestExtend = new FilmFestivalVideoListRequet();
            requestExtend.vodShowListId = vodShowListId;
            requestExtend.pageIndex = pageIndex;
            // The pageSize argument is stored in the request field pageCount, while pageIndex
            // keeps its name.
            requestExtend.pageCount = pageSize;

            // The four overrides forward each phase to listener, passing response.data unwrapped.
            // listener is never null-checked in this pattern, so every method using it needs a
            // non-null listener, or the first callback throws NullPointerException.
            request = new com.taobao.movie.shawshank.ShawshankRequest<>(requestExtend, FilmFestivalVideoListResponse.class, true, requestId,
                    new LoggingShawshankListener<FilmFestivalVideoListResponse>() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void onPreExecute() {
                            ISurgeon iSurgeon2 = $surgeonFlag;
                            if (!InstrumentAPI.support(iSurgeon2, "1")) {
                                super.onPreExecute();

                                // asac is fetched when onPreExecute fires, not when the request
                                // object is built, and is written into the same requestExtend the
                                // request carries. It is set after super.onPreExecute and before
                                // the caller's onPreExecute.
                                requestExtend.asac = AsacProvider.getAsac();
                                listener.onPreExecute();
                                return;
                            }

                            iSurgeon2.surgeon$dispatch("1", new Object[]{this});
                        }

                        @Override
                        public void hitCache(boolean requestStatus, ShawshankResponse<FilmFestivalVideoListResponse> response) {
                            ISurgeon iSurgeon2 = $surgeonFlag;
                            if (!InstrumentAPI.support(iSurgeon2, "2")) {
                                super.hitCache(requestStatus, response);
                                // response is dereferenced here, and its data goes to the caller
                                // unchanged along with the requestStatus flag.
                                listener.hitCache(requestStatus, response.data);
                                return;
                            }

                            iSurgeon2.surgeon$dispatch(
                                    "2",
                                    new Object[]{this, requestStatus, response}
                            );
                        }

                        @Override
                        public void onFail(ShawshankResponse<FilmFestivalVideoListResponse> response) {
                            ISurgeon iSurgeon2 = $surgeonFlag;
                            if (!InstrumentAPI.support(iSurgeon2, "4")) {
                                super.onFail(response);
                                // Failure forwards the three fields code, errorCode and
                                // errorMessage rather than the response object, so the caller
                                // never receives response.data on failure.
                                listener.onFail(response.code, response.errorCode, response.errorMessage);
                                return;
                            }

                            iSurgeon2.surgeon$dispatch("4", new Object[]{this, response});
                        }

                        @Override
                        public void onSuccess(ShawshankResponse<FilmFestivalVideoListResponse> response) {
                            ISurgeon iSurgeon2 = $surgeonFlag;
                            if (!InstrumentAPI.support(iSurgeon2, "3")) {
                                super.onSuccess(response);
                                listener.onSuccess(response.data);
                                return;
                            }

                            iSurgeon2.surgeon$dispatch("3", new Object[]{this, response});
                        }
                    }
            );
            // setUseWua(true) is applied after construction and before asyncRequest, so the flag
            // is already on the request when it is submitted.
            request.setUseWua(true);
            shawshank.asyncRequest(request, true);

            return;
        }

        // All eight arguments are packed in declared order, including both booleans.
        iSurgeon.surgeon$dispatch(
                "3",
                new Object[]{requestId, shawshank, vodShowListId, pageIndex, pageSize, flag1, priority, listener}
        );
    }

    /**
     * 精选爆款视频
     */
    public static void getHotVideoList(
            int requestId,
            String cityCode,
            Shawshank shawshank,
            MtopResultListener<VideoThemeResponseVo> listener
    ) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "9")) {
            com.taobao.movie.shawshank.ShawshankRequest request;
            HotVideoListRequest requestExtend;

            requestExtend = new HotVideoListRequest();
            // Only cityCode is sent; this query has no paging fields.
            requestExtend.cityCode = cityCode;

            // The parsed type is HotVideoListResponse, but the caller's listener is typed
            // VideoThemeResponseVo, so the cache and success callbacks below hand over returnValue
            // instead of the whole model.
            request = new com.taobao.movie.shawshank.ShawshankRequest<>(requestExtend, HotVideoListResponse.class, true, requestId,
                    new LoggingShawshankListener<HotVideoListResponse>() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void onPreExecute() {
                            ISurgeon iSurgeon2 = $surgeonFlag;
                            if (!InstrumentAPI.support(iSurgeon2, "1")) {
                                super.onPreExecute();

                                // Same late asac write into the captured requestExtend as in the
                                // other list queries, done before the caller's onPreExecute.
                                requestExtend.asac = AsacProvider.getAsac();
                                listener.onPreExecute();
                                return;
                            }

                            iSurgeon2.surgeon$dispatch("1", new Object[]{this});
                        }

                        @Override
                        public void hitCache(boolean requestStatus, ShawshankResponse<HotVideoListResponse> response) {
                            ISurgeon iSurgeon2 = $surgeonFlag;
                            if (!InstrumentAPI.support(iSurgeon2, "2")) {
                                super.hitCache(requestStatus, response);
                                // The listener receives response.data.returnValue, not the model
                                // itself, so this callback requires a non-null model.
                                listener.hitCache(requestStatus, response.data.returnValue);
                                return;
                            }

                            iSurgeon2.surgeon$dispatch(
                                    "2",
                                    new Object[]{this, requestStatus, response}
                            );
                        }

                        @Override
                        public void onFail(ShawshankResponse<HotVideoListResponse> response) {
                            ISurgeon iSurgeon2 = $surgeonFlag;
                            if (!InstrumentAPI.support(iSurgeon2, "4")) {
                                super.onFail(response);
                                // Failure forwards only the three status fields, so a failed call
                                // never touches response.data.
                                listener.onFail(response.code, response.errorCode, response.errorMessage);
                                return;
                            }

                            iSurgeon2.surgeon$dispatch("4", new Object[]{this, response});
                        }

                        @Override
                        public void onSuccess(ShawshankResponse<HotVideoListResponse> response) {
                            ISurgeon iSurgeon2 = $surgeonFlag;
                            if (!InstrumentAPI.support(iSurgeon2, "3")) {
                                super.onSuccess(response);
                                // response.data must be non-null here; a null model throws
                                // NullPointerException before the caller is notified, while a null
                                // returnValue is simply passed on.
                                listener.onSuccess(response.data.returnValue);
                                return;
                            }

                            iSurgeon2.surgeon$dispatch("3", new Object[]{this, response});
                        }
                    }
            );
            request.setUseWua(true);
            shawshank.asyncRequest(request, true);

            return;
        }

        // In this method cityCode comes before shawshank in the parameter list, and the array
        // follows that declared order, unlike the other methods.
        iSurgeon.surgeon$dispatch(
                "9",
                new Object[]{requestId, cityCode, shawshank, listener}
        );
    }

    /**
     * 沉浸流视频列表
     */
    public static void getImmerseVideoList(
            int requestId,
            Shawshank shawshank,
            String videoId,
            String cityCode,
            long lastId,
            int page,
            MtopResultListener<ImmerseVideoResponseVo> listener
    ) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "6")) {
            com.taobao.movie.shawshank.ShawshankRequest request;
            ImmerseVideoListRequest requestExtend;

            // videoId, cityCode, lastId and page are copied as given. lastId is a long and page an
            // int, and neither is range-checked.
            requestExtend = new ImmerseVideoListRequest();
            requestExtend.cityCode = cityCode;
            requestExtend.videoId = videoId;
            requestExtend.lastId = lastId;
            requestExtend.page = page;

            // As in getHotVideoList, the parsed ImmerseVideoListResponse is unwrapped to its
            // ImmerseVideoResponseVo returnValue in both the cache and success callbacks.
            request = new com.taobao.movie.shawshank.ShawshankRequest<>(requestExtend, ImmerseVideoListResponse.class, true, requestId,
                    new LoggingShawshankListener<ImmerseVideoListResponse>() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void onPreExecute() {
                            ISurgeon iSurgeon2 = $surgeonFlag;
                            if (!InstrumentAPI.support(iSurgeon2, "1")) {
                                super.onPreExecute();

                                requestExtend.asac = AsacProvider.getAsac();
                                listener.onPreExecute();
                                return;
                            }

                            iSurgeon2.surgeon$dispatch("1", new Object[]{this});
                        }

                        @Override
                        public void hitCache(boolean requestStatus, ShawshankResponse<ImmerseVideoListResponse> response) {
                            ISurgeon iSurgeon2 = $surgeonFlag;
                            if (!InstrumentAPI.support(iSurgeon2, "2")) {
                                super.hitCache(requestStatus, response);
                                // response.data is dereferenced, so a cache hit without a parsed
                                // model throws instead of notifying the caller.
                                listener.hitCache(requestStatus, response.data.returnValue);
                                return;
                            }

                            iSurgeon2.surgeon$dispatch(
                                    "2",
                                    new Object[]{this, requestStatus, response}
                            );
                        }

                        @Override
                        public void onFail(ShawshankResponse<ImmerseVideoListResponse> response) {
                            ISurgeon iSurgeon2 = $surgeonFlag;
                            if (!InstrumentAPI.support(iSurgeon2, "4")) {
                                super.onFail(response);
                                listener.onFail(response.code, response.errorCode, response.errorMessage);
                                return;
                            }

                            iSurgeon2.surgeon$dispatch("4", new Object[]{this, response});
                        }

                        @Override
                        public void onSuccess(ShawshankResponse<ImmerseVideoListResponse> response) {
                            ISurgeon iSurgeon2 = $surgeonFlag;
                            if (!InstrumentAPI.support(iSurgeon2, "3")) {
                                super.onSuccess(response);
                                // The caller receives returnValue only; other fields of
                                // ImmerseVideoListResponse never leave this listener.
                                listener.onSuccess(response.data.returnValue);
                                return;
                            }

                            iSurgeon2.surgeon$dispatch("3", new Object[]{this, response});
                        }
                    }
            );
            request.setUseWua(true);
            shawshank.asyncRequest(request, true);

            return;
        }

        iSurgeon.surgeon$dispatch(
                "6",
                new Object[]{requestId, shawshank, videoId, cityCode, lastId, page, listener}
        );
    }

    /**
     * Copies a playback report from ReportPlayMo into a VideoReportRequest and submits it with the
     * default listener adapter. A null model returns silently, with no request and no callback.
     */
    public static void reportVideoPlay(
            int requestId,
            Shawshank shawshank,
            ReportPlayMo videoBaseMo,
            MtopResultListener<Boolean> listener
    ) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "11")) {
            VideoReportRequest request;
            if (videoBaseMo == null) {
                return;
            }

            // Eighteen fields are copied unconditionally, so null or zero values in the model are
            // stored on the request as they are; only tppPage is guarded.
            request = new VideoReportRequest();
            request.cityCode = videoBaseMo.cityCode;
            request.isAutoPlay = videoBaseMo.isAutoPlay;
            request.duration = videoBaseMo.duration;
            request.title = videoBaseMo.title;
            request.page = videoBaseMo.page;
            request.reportType = videoBaseMo.reportType;
            request.videoSourceCode = videoBaseMo.videoSourceCode;
            request.videoSourceId = videoBaseMo.videoSourceId;
            request.id = videoBaseMo.id;
            request.videoIndex = videoBaseMo.videoIndex;
            request.showId = videoBaseMo.showId;
            request.showName = videoBaseMo.showName;
            request.sessionId = videoBaseMo.sessionId;
            request.viewType = videoBaseMo.viewType;
            request.networkType = videoBaseMo.networkType;
            request.videoType = videoBaseMo.videoType;
            request.distrType = videoBaseMo.distrType;
            request.priority = videoBaseMo.priority;
            // tpp_page is assigned only for a non-empty tppPage, so a null or empty value leaves
            // the request's own initial value. The submission that follows uses as its id
            // requestId plus the String hashCode of viewType joined with a fixed text. That sum is
            // int arithmetic and wraps on overflow, the hash may be negative, and equal viewType
            // values always yield the same id.
            if (!TextUtils.isEmpty(videoBaseMo.tppPage)) {
                request.tpp_page = videoBaseMo.tppPage;
            }

            // 请求 id 按 viewType 区分
            shawshank.asyncRequest(new DefaultShawshankRequestT<>(request, LocalReportResponse.class,
                    true, requestId + (request.viewType + "cv/vv type").toString().hashCode(), listener
            ), true);

            return;
        }

        iSurgeon.surgeon$dispatch(
                "11",
                new Object[]{requestId, shawshank, videoBaseMo, listener}
        );
    }

    /**
     * 视频搜索列表，按 query 与 sort 缓存七天
     */
    public static void getNaughtyVideoList(
            int requestId,
            Shawshank shawshank,
            String query,
            String sort,
            int pageIndex,
            int pageSize,
            boolean broadcastNow,
            boolean priority,
            MtopResultListener<NaughtyVideoListResponse> listener
    ) {
        ISurgeon iSurgeon = $surgeonFlag;
        // The whole body below runs only when the hook check for key "1" fails; otherwise the nine
        // arguments are dispatched in declared order.
        if (!InstrumentAPI.support(iSurgeon, "1")) {
            com.taobao.movie.shawshank.ShawshankRequest request;
            NaughtyVideoListRequest requestExtend;
            CacheProperty cacheProperty;

            // pageIndex and pageSize are sent but do not enter the cache key built below, which
            // uses only the API name, version, query and sort.
            requestExtend = new NaughtyVideoListRequest();
            requestExtend.query = query;
            requestExtend.sort = sort;
            requestExtend.pageIndex = pageIndex;
            requestExtend.pageSize = pageSize;

            // NaughtyVideoListResponse is itself the listener's type, so the cache and success
            // callbacks pass response.data unwrapped.
            request = new com.taobao.movie.shawshank.ShawshankRequest<>(requestExtend, NaughtyVideoListResponse.class,
                    true, requestId, new LoggingShawshankListener<NaughtyVideoListResponse>() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void onPreExecute() {
                            ISurgeon iSurgeon2 = $surgeonFlag;
                            if (!InstrumentAPI.support(iSurgeon2, "1")) {
                                super.onPreExecute();

                                requestExtend.asac = AsacProvider.getAsac();
                                listener.onPreExecute();
                                return;
                            }

                            iSurgeon2.surgeon$dispatch("1", new Object[]{this});
                        }

                        @Override
                        public void hitCache(boolean requestStatus, ShawshankResponse<NaughtyVideoListResponse> response) {
                            ISurgeon iSurgeon2 = $surgeonFlag;
                            if (!InstrumentAPI.support(iSurgeon2, "2")) {
                                super.hitCache(requestStatus, response);
                                listener.hitCache(requestStatus, response.data);
                                return;
                            }

                            iSurgeon2.surgeon$dispatch(
                                    "2",
                                    new Object[]{this, requestStatus, response}
                            );
                        }

                        @Override
                        public void onFail(ShawshankResponse<NaughtyVideoListResponse> response) {
                            ISurgeon iSurgeon2 = $surgeonFlag;
                            if (!InstrumentAPI.support(iSurgeon2, "4")) {
                                super.onFail(response);
                                listener.onFail(response.code, response.errorCode, response.errorMessage);
                                return;
                            }

                            iSurgeon2.surgeon$dispatch("4", new Object[]{this, response});
                        }

                        @Override
                        public void onSuccess(ShawshankResponse<NaughtyVideoListResponse> response) {
                            ISurgeon iSurgeon2 = $surgeonFlag;
                            if (!InstrumentAPI.support(iSurgeon2, "3")) {
                                super.onSuccess(response);
                                listener.onSuccess(response.data);
                                return;
                            }

                            iSurgeon2.surgeon$dispatch("3", new Object[]{this, response});
                        }
                    }
            );

            // The expiry is seven times ExpiredTime.EXPIRED_TIME_24_HOURS, computed in long
            // arithmetic because of the 7L literal. The key is plain string concatenation, so a
            // null query or sort contributes the text "null" to it.
            cacheProperty = new CacheProperty(
                    requestExtend.API_NAME + requestExtend.VERSION + requestExtend.query + requestExtend.sort,
                    7L * ExpiredTime.EXPIRED_TIME_24_HOURS, true, priority
            );
            // The cache switch is set after the constructor runs, so broadcastNow alone
            // decides whether this cache entry is used.
            cacheProperty.forceRefresh = !broadcastNow;
            // For example, broadcastNow false sets forceRefresh to true, and true sets it to
            // false. The property is attached before setUseWua and asyncRequest, so it is already
            // in place when the request is submitted.
            request.setShawshankCacheProperty(cacheProperty);

            request.setUseWua(true);

            shawshank.asyncRequest(request, true);

            return;
        }

        iSurgeon.surgeon$dispatch(
                "1",
                new Object[]{requestId, shawshank, query, sort, pageIndex, pageSize, broadcastNow, priority, listener}
        );
    }

    /**
     * 不带缓存
     * 带缓存的走 VideoApiFacade.getSmartVideoListByCategory
     */
    public static void searchSmartVideoList(
            int requestId,
            Shawshank shawshank,
            String query,
            String sort,
            int pageIndex,
            int pageSize,
            boolean broadcastNow,
            boolean priority,
            MtopResultListener<SmartVideoListResponse> listener
    ) {
        ISurgeon iSurgeon = $surgeonFlag;
        // Builds the same NaughtyVideoListRequest as getNaughtyVideoList but parses the reply as
        // SmartVideoListResponse and attaches no cache property, so no seven-day entry is
        // configured for these calls.
        if (!InstrumentAPI.support(iSurgeon, "4")) {
            com.taobao.movie.shawshank.ShawshankRequest request;
            NaughtyVideoListRequest requestExtend;

            requestExtend = new NaughtyVideoListRequest();
            requestExtend.query = query;
            requestExtend.sort = sort;
            requestExtend.pageIndex = pageIndex;
            requestExtend.pageSize = pageSize;

            // Callbacks pass response.data straight through, with the same late asac write and the
            // same need for a non-null listener as the other list queries.
            request = new com.taobao.movie.shawshank.ShawshankRequest<>(requestExtend, SmartVideoListResponse.class,
                    true, requestId, new LoggingShawshankListener<SmartVideoListResponse>() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void onPreExecute() {
                            ISurgeon iSurgeon2 = $surgeonFlag;
                            if (!InstrumentAPI.support(iSurgeon2, "1")) {
                                super.onPreExecute();

                                requestExtend.asac = AsacProvider.getAsac();
                                listener.onPreExecute();
                                return;
                            }

                            iSurgeon2.surgeon$dispatch("1", new Object[]{this});
                        }

                        @Override
                        public void hitCache(boolean requestStatus, ShawshankResponse<SmartVideoListResponse> response) {
                            ISurgeon iSurgeon2 = $surgeonFlag;
                            if (!InstrumentAPI.support(iSurgeon2, "2")) {
                                super.hitCache(requestStatus, response);
                                listener.hitCache(requestStatus, response.data);
                                return;
                            }

                            iSurgeon2.surgeon$dispatch(
                                    "2",
                                    new Object[]{this, requestStatus, response}
                            );
                        }

                        @Override
                        public void onFail(ShawshankResponse<SmartVideoListResponse> response) {
                            ISurgeon iSurgeon2 = $surgeonFlag;
                            if (!InstrumentAPI.support(iSurgeon2, "4")) {
                                super.onFail(response);
                                listener.onFail(response.code, response.errorCode, response.errorMessage);
                                return;
                            }

                            iSurgeon2.surgeon$dispatch("4", new Object[]{this, response});
                        }

                        @Override
                        public void onSuccess(ShawshankResponse<SmartVideoListResponse> response) {
                            ISurgeon iSurgeon2 = $surgeonFlag;
                            if (!InstrumentAPI.support(iSurgeon2, "3")) {
                                super.onSuccess(response);
                                listener.onSuccess(response.data);
                                return;
                            }

                            iSurgeon2.surgeon$dispatch("3", new Object[]{this, response});
                        }
                    }
            );
            // setUseWua is the only request setting applied before submission here.
            request.setUseWua(true);
            shawshank.asyncRequest(request, true);

            return;
        }

        // broadcastNow and priority are carried in this array in their declared positions.
        iSurgeon.surgeon$dispatch(
                "4",
                new Object[]{requestId, shawshank, query, sort, pageIndex, pageSize, broadcastNow, priority, listener}
        );
    }

    /**
     * 按分类获取视频列表，缓存七天，并把返回的 traceId 写入每条视频
     */
    public static void getSmartVideoListByCategory(
            int requestId,
            Shawshank shawshank,
            String cityCode,
            String fetchType,
            String categoryId,
            boolean canCache,
            boolean priority,
            MtopResultListener<SmartVideoListResponse> listener
    ) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "5")) {
            com.taobao.movie.shawshank.ShawshankRequest request;
            SmartVideoListRequest requestExtend;
            CacheProperty cacheProperty;

            // Only cityCode, fetchType and categoryId are sent; this request has no paging field.
            requestExtend = new SmartVideoListRequest();
            requestExtend.cityCode = cityCode;
            requestExtend.fetchType = fetchType;
            requestExtend.categoryId = categoryId;

            // SmartVideoListResponse is the listener's own type, so response.data is forwarded
            // unwrapped, after the interceptor below has processed it.
            request = new com.taobao.movie.shawshank.ShawshankRequest<>(requestExtend, SmartVideoListResponse.class,
                    true, requestId, new LoggingShawshankListener<SmartVideoListResponse>() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void onPreExecute() {
                            ISurgeon iSurgeon2 = $surgeonFlag;
                            if (!InstrumentAPI.support(iSurgeon2, "1")) {
                                super.onPreExecute();

                                requestExtend.asac = AsacProvider.getAsac();
                                listener.onPreExecute();
                                return;
                            }

                            iSurgeon2.surgeon$dispatch("1", new Object[]{this});
                        }

                        @Override
                        public void hitCache(boolean requestStatus, ShawshankResponse<SmartVideoListResponse> response) {
                            ISurgeon iSurgeon2 = $surgeonFlag;
                            if (!InstrumentAPI.support(iSurgeon2, "2")) {
                                super.hitCache(requestStatus, response);
                                listener.hitCache(requestStatus, response.data);
                                return;
                            }

                            iSurgeon2.surgeon$dispatch(
                                    "2",
                                    new Object[]{this, requestStatus, response}
                            );
                        }

                        @Override
                        public void onFail(ShawshankResponse<SmartVideoListResponse> response) {
                            ISurgeon iSurgeon2 = $surgeonFlag;
                            if (!InstrumentAPI.support(iSurgeon2, "4")) {
                                super.onFail(response);
                                listener.onFail(response.code, response.errorCode, response.errorMessage);
                                return;
                            }

                            iSurgeon2.surgeon$dispatch("4", new Object[]{this, response});
                        }

                        @Override
                        public void onSuccess(ShawshankResponse<SmartVideoListResponse> response) {
                            ISurgeon iSurgeon2 = $surgeonFlag;
                            if (!InstrumentAPI.support(iSurgeon2, "3")) {
                                super.onSuccess(response);
                                listener.onSuccess(response.data);
                                return;
                            }

                            iSurgeon2.surgeon$dispatch("3", new Object[]{this, response});
                        }
                    }
            );

            // The key uses cityCode, fetchType and categoryId, so calls that differ in any of them
            // keep separate entries for the seven-day lifetime.
            cacheProperty = new CacheProperty(requestExtend.API_NAME + requestExtend.VERSION + requestExtend.cityCode
                    + requestExtend.fetchType + requestExtend.categoryId,
                    7L * ExpiredTime.EXPIRED_TIME_24_HOURS, true, priority);
            // As in getNaughtyVideoList, canCache decides the cache switch after the
            // constructor.
            cacheProperty.forceRefresh = !canCache;
            // With canCache false, forceRefresh becomes true. The property is attached before the
            // interceptor and setUseWua, and all three are set before submission.
            request.setShawshankCacheProperty(cacheProperty);

            // The interceptor is assigned straight to the public field shawshankPostInterceptor
            // and receives the parsed object. Its process method returns true when that object is
            // a SmartVideoListResponse and false otherwise.
            request.shawshankPostInterceptor = new ShawshankPostInterceptor() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public boolean process(@NonNull Object object) {
                    ISurgeon iSurgeon2 = $surgeonFlag;
                    if (!InstrumentAPI.support(iSurgeon2, "1")) {
                        SmartVideoVo smartVideoVo;

                        // An object of any other type is left untouched and reported with false.
                        if (object instanceof SmartVideoListResponse) {
                            SmartVideoListResponse response = (SmartVideoListResponse) object;

                            smartVideoVo = response.returnValue;
                            // A null returnValue, or a tinyVideoList that CollectionUtils6.isEmpty
                            // reports as empty, skips the loop but still returns true, so every
                            // SmartVideoListResponse is reported as processed.
                            if (smartVideoVo != null && !CollectionUtils6.isEmpty(smartVideoVo.tinyVideoList)) {
                                // Each non-null entry gets the list-level traceId copied into
                                // local_traceId, and null entries are skipped. Example: with three
                                // entries and the middle one null, entries 0 and 2 receive the
                                // traceId and entry 1 stays null. size() is re-read on every pass.
                                for (int i = 0; i < response.returnValue.tinyVideoList.size(); i++) {
                                    if (response.returnValue.tinyVideoList.get(i) != null) {
                                        response.returnValue.tinyVideoList.get(i).local_traceId =
                                                response.returnValue.traceId;
                                    }
                                }
                            }

                            return true;
                        }

                        return false;
                    }

                    // The dispatch result is cast to boolean, which unboxes it; a null result
                    // would throw NullPointerException.
                    return (boolean) iSurgeon2.surgeon$dispatch("1", new Object[]{this, object});
                }
            };

            request.setUseWua(true);

            shawshank.asyncRequest(request, true);

            return;
        }

        iSurgeon.surgeon$dispatch(
                "5",
                new Object[]{requestId, shawshank, cityCode, fetchType, categoryId, canCache, priority, listener}
        );
    }

    /**
     * 提交播放记录
     */
    public static void reportSmartVideoPlay(
            int requestId,
            Shawshank shawshank,
            ReportPlayMo videoBaseMo,
            MtopResultListener<Boolean> listener
    ) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "10")) {
            SmartVideoReportRequest request;

            // A null model returns with no request and no listener callback.
            if (videoBaseMo == null) {
                return;
            }

            // Twenty-two fields are copied unconditionally; the ones after this block are copied
            // only when they hold a meaningful value.
            request = new SmartVideoReportRequest();
            request.cityCode = videoBaseMo.cityCode;
            request.reportReason = videoBaseMo.reportReason;
            request.isAutoPlay = videoBaseMo.isAutoPlay;
            request.duration = videoBaseMo.duration;
            request.playTime = videoBaseMo.playTime;
            request.title = videoBaseMo.title;
            request.targetId = videoBaseMo.targetId;
            request.feedId = videoBaseMo.feedId;
            request.videoId = videoBaseMo.videoId;
            request.videoIndex = videoBaseMo.videoIndex;
            request.page = videoBaseMo.page;
            request.watchTime = videoBaseMo.watchTime;
            request.videoType = videoBaseMo.videoType;
            request.reportType = videoBaseMo.reportType;
            request.videoSourceCode = videoBaseMo.videoSourceCode;
            request.videoSourceId = videoBaseMo.videoSourceId;
            request.id = videoBaseMo.id;
            request.showId = videoBaseMo.showId;
            request.showName = videoBaseMo.showName;
            request.sessionId = videoBaseMo.sessionId;
            request.networkType = videoBaseMo.networkType;
            request.ignoreSaveRecord = videoBaseMo.ignoreSaveRecord;
            // relatedType is copied only when nonzero, so 0 leaves the request's own initial
            // value.
            if (videoBaseMo.relatedType != 0) {
                request.relatedType = videoBaseMo.relatedType;
            }
            if (!TextUtils.isEmpty(videoBaseMo.tppPage)) {
                request.tpp_page = videoBaseMo.tppPage;
            }
            // trackInfo goes to track_info only when non-empty; the same rule applies to tppPage
            // above and to playFrom and from below.
            if (!TextUtils.isEmpty(videoBaseMo.trackInfo)) {
                request.track_info = videoBaseMo.trackInfo;
            }
            // totalPlayTime is copied only when strictly positive, so 0 or a negative value keeps
            // the request's initial value.
            if (videoBaseMo.totalPlayTime > 0) {
                request.totalPlayTime = videoBaseMo.totalPlayTime;
            }
            if (!TextUtils.isEmpty(videoBaseMo.playFrom)) {
                request.playFrom = videoBaseMo.playFrom;
            }
            if (!TextUtils.isEmpty(videoBaseMo.from)) {
                request.from = videoBaseMo.from;
            }

            // The chain is built inside out. ofBaseRequest wraps the request and executeAsync
            // starts it. doOnStart and doOnHitCache attach ListenerCallbackAdapter instances with
            // codes 2 and 3. Then MtopResultBinder.bindSuccess with 17 and
            // MtopFailBinder.bindFailListener with 21 bind the listener to the outcome. Unlike
            // reportVideoPlay, this path does not go through shawshank.asyncRequest.
            MtopFailBinder.bindFailListener(
                    listener,
                    21,
                    MtopResultBinder.bindSuccess(
                            listener,
                            17,
                            DoloresRequestBuilder.ofBaseRequest(request)
                                    .executeAsync()
                                    .doOnStart(new ListenerCallbackAdapter(listener, 2))
                                    .doOnHitCache(new ListenerCallbackAdapter(listener, 3))
                    )
            );

            return;
        }

        iSurgeon.surgeon$dispatch(
                "10",
                new Object[]{requestId, shawshank, videoBaseMo, listener}
        );
    }

    /**
     * Sends a list of show ids with the default listener adapter. Apart from the hook check,
     * nothing is checked first, so a null list or listener is passed on as is.
     */
    public static void reportSpeedWatchShowIds(
            int requestId,
            Shawshank shawshank,
            List<String> showIds,
            MtopResultListener<Boolean> listener
    ) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "2")) {
            ReportSpeedWatchShowIdsRequest request;

            request = new ReportSpeedWatchShowIdsRequest();
            // The list reference itself is stored on the request, and null is not rejected.
            request.showIdList = showIds;

            // The third constructor argument is false here, while reportVideoPlay passes true to
            // the same constructor.
            shawshank.asyncRequest(new DefaultShawshankRequestT<>(request, SpeedWatchReportResponse.class,
                    false, requestId, listener), true);

            return;
        }

        iSurgeon.surgeon$dispatch(
                "2",
                new Object[]{requestId, shawshank, showIds, listener}
        );
    }

    /**
     * 榜单
     */
    public static void getTop100RankList(
            int requestId,
            Shawshank shawshank,
            List<String> showIdList,
            String cityCode,
            MtopResultListener<Top100RankListResponseVo> listener
    ) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "7")) {
            com.taobao.movie.shawshank.ShawshankRequest request;
            Top100RankListRequest requestExtend;

            // showIdList is stored by reference along with cityCode, with no null or empty check.
            requestExtend = new Top100RankListRequest();
            requestExtend.showIdList = showIdList;
            requestExtend.cityCode = cityCode;

            // Top100RankListResponseVo is both the parsed type and the listener type, so the cache
            // and success callbacks forward response.data unwrapped, unlike getTopicVideoList
            // below.
            request = new com.taobao.movie.shawshank.ShawshankRequest<>(requestExtend, Top100RankListResponseVo.class, true,
                    requestId, new LoggingShawshankListener<Top100RankListResponseVo>() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void onPreExecute() {
                            ISurgeon iSurgeon2 = $surgeonFlag;
                            if (!InstrumentAPI.support(iSurgeon2, "1")) {
                                super.onPreExecute();

                                // Same late asac write into requestExtend, done before the
                                // caller's onPreExecute, as in the other list queries.
                                requestExtend.asac = AsacProvider.getAsac();
                                listener.onPreExecute();
                                return;
                            }

                            iSurgeon2.surgeon$dispatch("1", new Object[]{this});
                        }

                        @Override
                        public void hitCache(boolean requestStatus, ShawshankResponse<Top100RankListResponseVo> response) {
                            ISurgeon iSurgeon2 = $surgeonFlag;
                            if (!InstrumentAPI.support(iSurgeon2, "2")) {
                                super.hitCache(requestStatus, response);
                                listener.hitCache(requestStatus, response.data);
                                return;
                            }

                            iSurgeon2.surgeon$dispatch(
                                    "2",
                                    new Object[]{this, requestStatus, response}
                            );
                        }

                        @Override
                        public void onFail(ShawshankResponse<Top100RankListResponseVo> response) {
                            ISurgeon iSurgeon2 = $surgeonFlag;
                            if (!InstrumentAPI.support(iSurgeon2, "4")) {
                                super.onFail(response);
                                listener.onFail(response.code, response.errorCode, response.errorMessage);
                                return;
                            }

                            iSurgeon2.surgeon$dispatch("4", new Object[]{this, response});
                        }

                        @Override
                        public void onSuccess(ShawshankResponse<Top100RankListResponseVo> response) {
                            ISurgeon iSurgeon2 = $surgeonFlag;
                            if (!InstrumentAPI.support(iSurgeon2, "3")) {
                                super.onSuccess(response);
                                listener.onSuccess(response.data);
                                return;
                            }

                            iSurgeon2.surgeon$dispatch("3", new Object[]{this, response});
                        }
                    }
            );
            // setUseWua is set before submission; no cache property is attached for this query.
            request.setUseWua(true);
            shawshank.asyncRequest(request, true);

            return;
        }

        iSurgeon.surgeon$dispatch(
                "7",
                new Object[]{requestId, shawshank, showIdList, cityCode, listener}
        );
    }


    /**
     * 视频主题详情
     */
    public static void getTopicVideoList(
            int requestId,
            Shawshank shawshank,
            String topicId,
            String cityCode,
            long lastId,
            int page,
            MtopResultListener<VideoThemeResponseVo> listener
    ) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "8")) {
            com.taobao.movie.shawshank.ShawshankRequest request;
            TopicVideoListRequest requestExtend;

            // page, cityCode, topicId and lastId are copied as given, with no range checks.
            requestExtend = new TopicVideoListRequest();
            requestExtend.page = page;
            requestExtend.cityCode = cityCode;
            requestExtend.topicId = topicId;
            requestExtend.lastId = lastId;

            // TopicVideoListResponse is unwrapped to VideoThemeResponseVo, the same listener type
            // getHotVideoList uses, so one listener implementation can serve both calls.
            request = new com.taobao.movie.shawshank.ShawshankRequest<>(
                    requestExtend, TopicVideoListResponse.class, true,
                    requestId, new LoggingShawshankListener<TopicVideoListResponse>() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void onPreExecute() {
                            ISurgeon iSurgeon2 = $surgeonFlag;
                            if (!InstrumentAPI.support(iSurgeon2, "1")) {
                                super.onPreExecute();

                                requestExtend.asac = AsacProvider.getAsac();
                                listener.onPreExecute();
                                return;
                            }

                            iSurgeon2.surgeon$dispatch("1", new Object[]{this});
                        }

                        @Override
                        public void hitCache(boolean requestStatus, ShawshankResponse<TopicVideoListResponse> response) {
                            ISurgeon iSurgeon2 = $surgeonFlag;
                            if (!InstrumentAPI.support(iSurgeon2, "2")) {
                                super.hitCache(requestStatus, response);
                                // A null response.data here throws before the listener learns of
                                // the cache hit.
                                listener.hitCache(requestStatus, response.data.returnValue);
                                return;
                            }

                            iSurgeon2.surgeon$dispatch(
                                    "2",
                                    new Object[]{this, requestStatus, response}
                            );
                        }

                        @Override
                        public void onFail(ShawshankResponse<TopicVideoListResponse> response) {
                            ISurgeon iSurgeon2 = $surgeonFlag;
                            if (!InstrumentAPI.support(iSurgeon2, "4")) {
                                super.onFail(response);
                                listener.onFail(response.code, response.errorCode, response.errorMessage);
                                return;
                            }

                            iSurgeon2.surgeon$dispatch("4", new Object[]{this, response});
                        }

                        @Override
                        public void onSuccess(ShawshankResponse<TopicVideoListResponse> response) {
                            ISurgeon iSurgeon2 = $surgeonFlag;
                            if (!InstrumentAPI.support(iSurgeon2, "3")) {
                                super.onSuccess(response);
                                // The caller again receives only returnValue, so success and cache
                                // hits deliver the same type.
                                listener.onSuccess(response.data.returnValue);
                                return;
                            }

                            iSurgeon2.surgeon$dispatch("3", new Object[]{this, response});
                        }
                    }
            );
            // Applied before asyncRequest, so the flag is on the request when it is submitted.
            request.setUseWua(true);

            shawshank.asyncRequest(request, true);

            return;
        }

        iSurgeon.surgeon$dispatch(
                "8",
                new Object[]{requestId, shawshank, topicId, cityCode, lastId, page, listener}
        );
    }
    
    /**
     * 喜欢
     */
    public static void favorMedia(
            int requestId,
            Shawshank shawshank,
            String id,
            String type,
            MtopResultListener<Boolean> listener
    ) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "13")) {
            FavorMediaRequest request;
            
            // id is sent as mediaId and type as favorType, without checks.
            request = new FavorMediaRequest();
            request.mediaId = id;
            request.favorType = type;

            // Same builder chain as reportSmartVideoPlay, with adapter codes 0 and 1 and binder
            // codes 16 and 20. The start and cache hooks are attached before the success and
            // failure binders.
            MtopFailBinder.bindFailListener(
                    listener,
                    20,
                    MtopResultBinder.bindSuccess(
                            listener,
                            16,
                            DoloresRequestBuilder.ofBaseRequest(request)
                                    .executeAsync()
                                    .doOnStart(new ListenerCallbackAdapter(listener, 0))
                                    .doOnHitCache(new ListenerCallbackAdapter(listener, 1))
                    )
            );
            
            return;
        }
        
        iSurgeon.surgeon$dispatch(
                "13",
                new Object[]{requestId, shawshank, id, type, listener}
        );
    }

}
