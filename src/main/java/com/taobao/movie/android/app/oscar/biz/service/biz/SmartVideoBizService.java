/*
 * Static helpers for a video feature: each method turns its arguments into one API request object,
 * attaches a callback adapter and sends it, so results reach the caller only through its
 * MtopResultListener. Every static method and every method of the anonymous classes first reads a
 * static $surgeonFlag. When InstrumentAPI.support accepts that method's fixed key, the method
 * passes its arguments to surgeon$dispatch and returns without running its body. Most query
 * methods use a ShawshankRequest with an anonymous ShawshankDefaultListener that calls the super
 * method first and then forwards to the caller's listener. favorMedia and reportSmartVideo instead
 * build a Dolores async chain that ends in ResultDispatcher.dispatch. In each Shawshank-based
 * method, the cache properties, post interceptor and setUseWua are applied before
 * shawshank.sendRequest(request, true), which is always the final step.
 */
package com.taobao.movie.android.app.oscar.biz.service.biz;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.pictures.dolores.Dolores;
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
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.shawshank.Shawshank;
import com.taobao.movie.shawshank.ShawshankCacheProperty;
import com.taobao.movie.shawshank.ShawshankDefaultListener;
import com.taobao.movie.shawshank.ShawshankPostInterceptor;
import com.taobao.movie.shawshank.ShawshankRequest;
import com.taobao.movie.shawshank.ShawshankResponse;

import java.util.List;

import unnamed.AsacTokenProvider;
import unnamed.FeedbackSubscriber;
import unnamed.FeedbackCallbackWrapper;
import unnamed.ResultDispatcher;

/**
 * 视频业务service
 */
public class SmartVideoBizService {
    /**
     * Every static method below copies this field into a local and runs its normal body only when
     * InstrumentAPI.support(surgeon, key) returns false. Each anonymous class further down
     * declares its own field with the same name, which shadows this one inside that class, so the
     * keys "1" to "4" used there are checked against that class's field.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Sends the given show ids in one ReportSpeedWatchShowIdsRequest and parses the reply as
     * SpeedWatchReportResponse; DefaultShawshankRequestT carries the listener, so no anonymous
     * adapter or asac token is involved.
     */
    public static void reportSpeedWatchShowIds(int requestCode, Shawshank shawshank, List<String> showIds, MtopResultListener<Boolean> listener) {
        ISurgeon surgeon = $surgeonFlag;
        // "2" is this method's own dispatch key, and the Object array lists the four parameters in
        // declaration order; the other static methods follow the same pattern, each with a
        // different key.
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{requestCode, shawshank, showIds, listener});
            return;
        }
        ReportSpeedWatchShowIdsRequest reportSpeedWatchShowIdsRequest = new ReportSpeedWatchShowIdsRequest();
        // The caller's list reference is stored as is, so the request holds the caller's own list
        // object rather than a copy.
        reportSpeedWatchShowIdsRequest.showIdList = showIds;
        // The third constructor argument is false here, whereas reportVideo passes true, and
        // requestCode is passed through unchanged.
        ShawshankRequest shawshankRequest = new DefaultShawshankRequestT<>(reportSpeedWatchShowIdsRequest, SpeedWatchReportResponse.class, false, requestCode, listener);
        shawshank.sendRequest(shawshankRequest, true);
    }

    /**
     * Builds a FavorMediaRequest from mediaId and favorType and runs it through a Dolores async
     * chain rather than shawshank.sendRequest, so the outcome reaches listener through
     * ResultDispatcher.
     */
    public static void favorMedia(int requestCode, Shawshank shawshank, String mediaId, String favorType, MtopResultListener<Boolean> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{requestCode, shawshank, mediaId, favorType, listener});
            return;
        }
        FavorMediaRequest favorMediaRequest = new FavorMediaRequest();
        favorMediaRequest.mediaId = mediaId;
        favorMediaRequest.favorType = favorType;
        // The chain is built from the inside out: Dolores.ofBaseRequest wraps the request, and
        // executeAsync starts it. doOnStart and doOnHitCache then attach FeedbackSubscriber
        // objects tagged 0 and 1. FeedbackCallbackWrapper.wrap adds tag 16, and
        // ResultDispatcher.dispatch with tag 20 is the outermost call, so executeAsync has already
        // run when wrap and dispatch receive the chain.
        ResultDispatcher.dispatch(listener, 20,
                FeedbackCallbackWrapper.wrap(listener, 16,
                        Dolores.ofBaseRequest(favorMediaRequest).executeAsync().doOnStart(new FeedbackSubscriber(listener, 0)).doOnHitCache(new FeedbackSubscriber(listener, 1))));
    }

    /**
     * Copies the playback fields of mo into a VideoReportRequest and sends it through shawshank,
     * using a request code offset by a value derived from viewType.
     */
    public static void reportVideo(int requestCode, Shawshank shawshank, ReportPlayMo mo, MtopResultListener<Boolean> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{requestCode, shawshank, mo, listener});
            return;
        }
        // A null mo ends the call before any request is built, so listener gets no callback of any
        // kind in that case.
        if (mo == null) {
            return;
        }
        VideoReportRequest videoReportRequest = new VideoReportRequest();
        // These fields are copied unconditionally, so nulls and zeros in mo reach the request as
        // they are.
        videoReportRequest.cityCode = mo.cityCode;
        videoReportRequest.isAutoPlay = mo.isAutoPlay;
        videoReportRequest.duration = mo.duration;
        videoReportRequest.title = mo.title;
        videoReportRequest.page = mo.page;
        videoReportRequest.reportType = mo.reportType;
        videoReportRequest.videoSourceCode = mo.videoSourceCode;
        videoReportRequest.videoSourceId = mo.videoSourceId;
        videoReportRequest.id = mo.id;
        videoReportRequest.videoIndex = mo.videoIndex;
        videoReportRequest.showId = mo.showId;
        videoReportRequest.showName = mo.showName;
        videoReportRequest.sessionId = mo.sessionId;
        videoReportRequest.viewType = mo.viewType;
        videoReportRequest.networkType = mo.networkType;
        videoReportRequest.videoType = mo.videoType;
        videoReportRequest.distrType = mo.distrType;
        videoReportRequest.priority = mo.priority;
        // tpp_page is set only when tppPage is neither null nor empty (TextUtils.isEmpty covers
        // both); otherwise the request keeps that field's default.
        if (!TextUtils.isEmpty(mo.tppPage)) {
            videoReportRequest.tpp_page = mo.tppPage;
        }

        // The string viewType followed by the fixed suffix is hashed with String.hashCode, which
        // depends only on its characters, so the same viewType always yields the same offset. For
        // example, viewType 1 hashes the text "1cv/vv type". Different viewType values normally
        // give different offsets. The toString call on a String returns that same string.
        int localParamsSrc = (videoReportRequest.viewType + "cv/vv type").toString().hashCode();
        // requestCode + localParamsSrc uses int arithmetic, so a large sum wraps around silently
        // instead of throwing; the response is parsed as LocalReportResponse.
        DefaultShawshankRequestT request =
                new DefaultShawshankRequestT<>(videoReportRequest, LocalReportResponse.class,
                        true, requestCode + localParamsSrc, listener);
        // The second argument true is the same flag every Shawshank send in this class passes.
        shawshank.sendRequest(request, true);
    }

    /**
     * Builds a SmartVideoReportRequest from mo and runs it through the same Dolores dispatch chain
     * as favorMedia, with its own set of tags.
     */
    public static void reportSmartVideo(int requestCode, Shawshank shawshank, ReportPlayMo mo, MtopResultListener<Boolean> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{requestCode, shawshank, mo, listener});
            return;
        }
        // A null mo returns before any request or callback, exactly as in reportVideo.
        if (mo == null) {
            return;
        }
        SmartVideoReportRequest smartVideoReportRequest = new SmartVideoReportRequest();
        // Fields from cityCode down to ignoreSaveRecord are copied unconditionally; the optional
        // fields after them overwrite the request defaults only when mo carries a value.
        smartVideoReportRequest.cityCode = mo.cityCode;
        smartVideoReportRequest.reportReason = mo.reportReason;
        smartVideoReportRequest.isAutoPlay = mo.isAutoPlay;
        smartVideoReportRequest.duration = mo.duration;
        smartVideoReportRequest.playTime = mo.playTime;
        smartVideoReportRequest.title = mo.title;
        smartVideoReportRequest.targetId = mo.targetId;
        smartVideoReportRequest.feedId = mo.feedId;
        smartVideoReportRequest.videoId = mo.videoId;
        smartVideoReportRequest.videoIndex = mo.videoIndex;
        smartVideoReportRequest.page = mo.page;
        smartVideoReportRequest.watchTime = mo.watchTime;
        smartVideoReportRequest.videoType = mo.videoType;
        smartVideoReportRequest.reportType = mo.reportType;
        smartVideoReportRequest.videoSourceCode = mo.videoSourceCode;
        smartVideoReportRequest.videoSourceId = mo.videoSourceId;
        smartVideoReportRequest.id = mo.id;
        smartVideoReportRequest.showId = mo.showId;
        smartVideoReportRequest.showName = mo.showName;
        smartVideoReportRequest.sessionId = mo.sessionId;
        smartVideoReportRequest.networkType = mo.networkType;
        smartVideoReportRequest.ignoreSaveRecord = mo.ignoreSaveRecord;
        // A relatedType of 0 is treated as unset and leaves the request's own default in place.
        if (mo.relatedType != 0) {
            smartVideoReportRequest.relatedType = mo.relatedType;
        }
        // tppPage is copied only when it is neither null nor empty.
        if (!TextUtils.isEmpty(mo.tppPage)) {
            smartVideoReportRequest.tpp_page = mo.tppPage;
        }
        // trackInfo goes to track_info only when it is neither null nor empty.
        if (!TextUtils.isEmpty(mo.trackInfo)) {
            smartVideoReportRequest.track_info = mo.trackInfo;
        }
        // Only a positive totalPlayTime is sent; a value of 0 or below leaves the request default,
        // so a zero total cannot be reported through this path.
        if (mo.totalPlayTime > 0) {
            smartVideoReportRequest.totalPlayTime = mo.totalPlayTime;
        }
        // playFrom and from below follow the same rule: null or empty leaves the request default.
        if (!TextUtils.isEmpty(mo.playFrom)) {
            smartVideoReportRequest.playFrom = mo.playFrom;
        }
        if (!TextUtils.isEmpty(mo.from)) {
            smartVideoReportRequest.from = mo.from;
        }

        // This chain has the same shape as favorMedia's, but the subscribers are tagged 2 and 3,
        // the wrapper 17 and the dispatcher 21, so the two flows pass different int arguments to
        // the same helpers.
        ResultDispatcher.dispatch(listener, 21,
                FeedbackCallbackWrapper.wrap(listener, 17,
                        Dolores.ofBaseRequest(smartVideoReportRequest).executeAsync().doOnStart(new FeedbackSubscriber(listener, 2)).doOnHitCache(new FeedbackSubscriber(listener, 3))));
    }

    /**
     * Requests rank data for the given show ids in one city. Cache hits and successes hand the
     * parsed Top100RankListResponseVo to listener without unwrapping it, and failures forward
     * code, errorCode and errorMessage.
     */
    public static void getTop100RankList(int requestCode, Shawshank shawshank, List<String> list, String city, MtopResultListener<Top100RankListResponseVo> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{requestCode, shawshank, list, city, listener});
            return;
        }
        Top100RankListRequest apiRequest = new Top100RankListRequest();
        // The show id list is stored by reference, as in reportSpeedWatchShowIds.
        apiRequest.showIdList = list;
        apiRequest.cityCode = city;
        // A plain ShawshankRequest with an anonymous listener is used here so that onPreExecute
        // can add the asac token to apiRequest, which the listener captures from this method.
        ShawshankRequest<Top100RankListResponseVo> shawshankRequest =
                new ShawshankRequest<>(apiRequest, Top100RankListResponseVo.class,
                        true, requestCode,
                        new ShawshankDefaultListener<Top100RankListResponseVo>() {
                            // This field shadows the class-level flag; the four overrides check it
                            // with keys "1" to "4".
                            private static transient ISurgeon $surgeonFlag;

                            @Override
                            public void onPreExecute() {
                                ISurgeon surgeon = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon, "1")) {
                                    surgeon.surgeon$dispatch("1", new Object[]{this});
                                    return;
                                }
                                // super runs first in every override, so
                                // ShawshankDefaultListener's own handling happens before the
                                // caller's listener is told.
                                super.onPreExecute();
                                // The token is read when Shawshank calls onPreExecute rather than
                                // when this method builds the request; it is set before
                                // listener.onPreExecute runs.
                                apiRequest.asac = AsacTokenProvider.getToken();
                                listener.onPreExecute();
                            }

                            @Override
                            public void hitCache(boolean isFirst, @NonNull ShawshankResponse<Top100RankListResponseVo> shawshankResponse) {
                                ISurgeon surgeon = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon, "2")) {
                                    surgeon.surgeon$dispatch("2", new Object[]{this, isFirst, shawshankResponse});
                                    return;
                                }
                                super.hitCache(isFirst, shawshankResponse);
                                // isFirst is forwarded unchanged, and the caller receives only
                                // data, not the ShawshankResponse wrapper.
                                listener.hitCache(isFirst, shawshankResponse.data);
                            }

                            @Override
                            public void onFail(@NonNull ShawshankResponse<Top100RankListResponseVo> shawshankResponse) {
                                ISurgeon surgeon = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon, "4")) {
                                    surgeon.surgeon$dispatch("4", new Object[]{this, shawshankResponse});
                                    return;
                                }
                                super.onFail(shawshankResponse);
                                // The caller gets the three failure fields separately rather than
                                // the response object.
                                listener.onFail(shawshankResponse.code, shawshankResponse.errorCode, shawshankResponse.errorMessage);
                            }

                            @Override
                            public void onSuccess(@NonNull ShawshankResponse<Top100RankListResponseVo> shawshankResponse) {
                                ISurgeon surgeon = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon, "3")) {
                                    surgeon.surgeon$dispatch("3", new Object[]{this, shawshankResponse});
                                    return;
                                }
                                super.onSuccess(shawshankResponse);
                                listener.onSuccess(shawshankResponse.data);
                            }
                        });
        // setUseWua is enabled on every request here that also gets an asac token in onPreExecute.
        shawshankRequest.setUseWua(true);
        shawshank.sendRequest(shawshankRequest, true);
    }

    /**
     * Pages through videos related to videoId using lastId and page. The listener expects
     * ImmerseVideoResponseVo while the reply is parsed as ImmerseVideoListResponse, so each
     * forwarding callback unwraps data.returnValue.
     */
    public static void getImmerseVideoList(int requestCode, Shawshank shawshank, String videoId, String cityCode, long lastId, int page, MtopResultListener<ImmerseVideoResponseVo> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{requestCode, shawshank, videoId, cityCode, lastId, page, listener});
            return;
        }

        ImmerseVideoListRequest apiRequest = new ImmerseVideoListRequest();
        apiRequest.cityCode = cityCode;
        apiRequest.videoId = videoId;
        // lastId and page are sent together as given; nothing here checks them or derives one from
        // the other.
        apiRequest.lastId = lastId;
        apiRequest.page = page;
        ShawshankRequest<ImmerseVideoListResponse> shawshankRequest =
                new ShawshankRequest<>(apiRequest, ImmerseVideoListResponse.class,
                        true, requestCode,
                        new ShawshankDefaultListener<ImmerseVideoListResponse>() {
                            private static transient ISurgeon $surgeonFlag;

                            @Override
                            public void onPreExecute() {
                                ISurgeon surgeon = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon, "1")) {
                                    surgeon.surgeon$dispatch("1", new Object[]{this});
                                    return;
                                }
                                super.onPreExecute();
                                // Same late token assignment as in getTop100RankList, made just
                                // before the caller's onPreExecute.
                                apiRequest.asac = AsacTokenProvider.getToken();
                                listener.onPreExecute();
                            }

                            @Override
                            public void hitCache(boolean isFirst, @NonNull ShawshankResponse<ImmerseVideoListResponse> shawshankResponse) {
                                ISurgeon surgeon = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon, "2")) {
                                    surgeon.surgeon$dispatch("2", new Object[]{this, isFirst, shawshankResponse});
                                    return;
                                }
                                super.hitCache(isFirst, shawshankResponse);
                                // returnValue is the ImmerseVideoResponseVo held inside the parsed
                                // wrapper, which matches the listener's type parameter.
                                listener.hitCache(isFirst, shawshankResponse.data.returnValue);
                            }

                            @Override
                            public void onFail(@NonNull ShawshankResponse<ImmerseVideoListResponse> shawshankResponse) {
                                ISurgeon surgeon = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon, "4")) {
                                    surgeon.surgeon$dispatch("4", new Object[]{this, shawshankResponse});
                                    return;
                                }
                                super.onFail(shawshankResponse);
                                // Failures carry no data, so nothing is unwrapped here.
                                listener.onFail(shawshankResponse.code, shawshankResponse.errorCode, shawshankResponse.errorMessage);
                            }

                            @Override
                            public void onSuccess(@NonNull ShawshankResponse<ImmerseVideoListResponse> shawshankResponse) {
                                ISurgeon surgeon = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon, "3")) {
                                    surgeon.surgeon$dispatch("3", new Object[]{this, shawshankResponse});
                                    return;
                                }
                                super.onSuccess(shawshankResponse);
                                // Success unwraps returnValue exactly as hitCache does, so the
                                // caller sees the same type from both paths.
                                listener.onSuccess(shawshankResponse.data.returnValue);
                            }
                        });
        shawshankRequest.setUseWua(true);
        shawshank.sendRequest(shawshankRequest, true);
    }

    /**
     * Same paging shape as getImmerseVideoList, keyed by topicId instead of videoId. The
     * TopicVideoListResponse wrapper is unwrapped to VideoThemeResponseVo before it reaches
     * listener.
     */
    public static void getTopicVideoList(int requestCode, Shawshank shawshank, String topicId, String cityCode, long lastId, int page, MtopResultListener<VideoThemeResponseVo> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{requestCode, shawshank, topicId, cityCode, lastId, page, listener});
            return;
        }

        TopicVideoListRequest apiRequest = new TopicVideoListRequest();
        apiRequest.page = page;
        apiRequest.cityCode = cityCode;
        apiRequest.topicId = topicId;
        apiRequest.lastId = lastId;
        ShawshankRequest<TopicVideoListResponse> shawshankRequest =
                new ShawshankRequest<>(apiRequest, TopicVideoListResponse.class,
                        true, requestCode,
                        new ShawshankDefaultListener<TopicVideoListResponse>() {
                            private static transient ISurgeon $surgeonFlag;

                            @Override
                            public void onPreExecute() {
                                ISurgeon surgeon = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon, "1")) {
                                    surgeon.surgeon$dispatch("1", new Object[]{this});
                                    return;
                                }
                                super.onPreExecute();
                                // The token is assigned during onPreExecute, so each send reads a
                                // fresh value.
                                apiRequest.asac = AsacTokenProvider.getToken();
                                listener.onPreExecute();
                            }

                            @Override
                            public void hitCache(boolean isFirst, @NonNull ShawshankResponse<TopicVideoListResponse> shawshankResponse) {
                                ISurgeon surgeon = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon, "2")) {
                                    surgeon.surgeon$dispatch("2", new Object[]{this, isFirst, shawshankResponse});
                                    return;
                                }
                                super.hitCache(isFirst, shawshankResponse);
                                // The listener gets data.returnValue with isFirst unchanged.
                                listener.hitCache(isFirst, shawshankResponse.data.returnValue);
                            }

                            @Override
                            public void onFail(@NonNull ShawshankResponse<TopicVideoListResponse> shawshankResponse) {
                                ISurgeon surgeon = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon, "4")) {
                                    surgeon.surgeon$dispatch("4", new Object[]{this, shawshankResponse});
                                    return;
                                }
                                super.onFail(shawshankResponse);
                                listener.onFail(shawshankResponse.code, shawshankResponse.errorCode, shawshankResponse.errorMessage);
                            }

                            @Override
                            public void onSuccess(@NonNull ShawshankResponse<TopicVideoListResponse> shawshankResponse) {
                                ISurgeon surgeon = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon, "3")) {
                                    surgeon.surgeon$dispatch("3", new Object[]{this, shawshankResponse});
                                    return;
                                }
                                super.onSuccess(shawshankResponse);
                                // Success unwraps the same returnValue as the cache path.
                                listener.onSuccess(shawshankResponse.data.returnValue);
                            }
                        });
        shawshankRequest.setUseWua(true);
        shawshank.sendRequest(shawshankRequest, true);
    }

    /**
     * 猜你喜欢的video
     */
    public static void getSmartVideoDynamicRecommend(int requestCode, Shawshank shawshank, String cityCode, String id, String categoryId, MtopResultListener<SmartVideoDynamicRecommendResponse> listener) {
        // Sends cityCode, id and categoryId and passes the whole
        // SmartVideoDynamicRecommendResponse to listener on success. This request gets no asac
        // token, no cache property and no setUseWua.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{requestCode, shawshank, cityCode, id, categoryId, listener});
            return;
        }
        // A null listener ends the call with no request sent, since onSuccess below calls the
        // listener without a null check.
        if (listener == null) {
            return;
        }
        SmartVideoDynamicRecommendRequest apiRequest = new SmartVideoDynamicRecommendRequest();
        apiRequest.cityCode = cityCode;
        apiRequest.id = id;
        apiRequest.categoryId = categoryId;
        ShawshankRequest<SmartVideoDynamicRecommendResponse> shawshankRequest =
                new ShawshankRequest<>(apiRequest, SmartVideoDynamicRecommendResponse.class,
                        true, requestCode,
                        new ShawshankDefaultListener<SmartVideoDynamicRecommendResponse>() {
                            private static transient ISurgeon $surgeonFlag;

                            // onSuccess is the only override, so pre-execute, cache hits and
                            // failures are handled only by ShawshankDefaultListener, and the
                            // caller's listener hears nothing of them.
                            @Override
                            public void onSuccess(@NonNull ShawshankResponse<SmartVideoDynamicRecommendResponse> shawshankResponse) {
                                ISurgeon surgeon = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon, "1")) {
                                    surgeon.surgeon$dispatch("1", new Object[]{this, shawshankResponse});
                                    return;
                                }
                                super.onSuccess(shawshankResponse);
                                listener.onSuccess(shawshankResponse.data);
                            }
                        });
        shawshank.sendRequest(shawshankRequest, true);
    }

    /**
     * Same pattern as getSmartVideoDynamicRecommend without categoryId: a null listener sends
     * nothing, and only success is forwarded, as the unwrapped response data.
     */
    public static void getFeedVideoDynamicRecommend(int requestCode, Shawshank shawshank, String cityCode, String id, MtopResultListener<FeedVideoDynamicRecommendResponse> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{requestCode, shawshank, cityCode, id, listener});
            return;
        }
        // Skipping on a null listener means the request is never sent, not merely sent without a
        // callback.
        if (listener == null) {
            return;
        }
        FeedVideoDynamicRecommendRequest apiRequest = new FeedVideoDynamicRecommendRequest();
        apiRequest.cityCode = cityCode;
        apiRequest.id = id;

        ShawshankRequest<FeedVideoDynamicRecommendResponse> shawshankRequest =
                new ShawshankRequest<>(apiRequest, FeedVideoDynamicRecommendResponse.class,
                        true, requestCode,
                        new ShawshankDefaultListener<FeedVideoDynamicRecommendResponse>() {
                            private static transient ISurgeon $surgeonFlag;

                            @Override
                            public void onSuccess(@NonNull ShawshankResponse<FeedVideoDynamicRecommendResponse> shawshankResponse) {
                                ISurgeon surgeon = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon, "1")) {
                                    surgeon.surgeon$dispatch("1", new Object[]{this, shawshankResponse});
                                    return;
                                }
                                super.onSuccess(shawshankResponse);
                                // Failures and cache hits are not overridden, so the caller's
                                // listener is told only of success.
                                listener.onSuccess(shawshankResponse.data);
                            }
                        });
        shawshank.sendRequest(shawshankRequest, true);
    }

    /**
     * Sends the given content for a portrait lookup. The response's Boolean goes to the listener
     * through a DefaultShawshankListenerT.
     */
    public static void getUserPortrait(int requestCode, Shawshank shawshank, MtopResultListener<Boolean> listener, String content) {
        // Key "12" and the argument array keep this method's own parameter order, with listener
        // before content.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{requestCode, shawshank, listener, content});
            return;
        }
        UserPortraitRequest apiRequest = new UserPortraitRequest();
        apiRequest.content = content;
        // No onPreExecute override exists here, so nothing sets an asac token for this request and
        // setUseWua is not called.
        ShawshankRequest<UserPortraitLabelResponse> shawshankRequest = new ShawshankRequest<>(apiRequest,
                UserPortraitLabelResponse.class, true, requestCode, new DefaultShawshankListenerT<UserPortraitLabelResponse, Boolean>(listener));
        shawshank.sendRequest(shawshankRequest, true);
    }

    /**
     * Fetches one page of a list identified by vodShowListId, with pageIndex and pageCount sent as
     * given. Hits and successes pass the whole FilmFestivalVideoListResponse to listener.
     */
    public static void getFilmFestivalVideoList(int requestCode, Shawshank shawshank, String vodShowListId, int pageIndex, int pageCount, boolean shouldSave, boolean isCacheable, MtopResultListener<FilmFestivalVideoListResponse> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            // All eight parameters, including both boolean flags, are passed to the dispatch in
            // declaration order.
            surgeon.surgeon$dispatch("3", new Object[]{requestCode, shawshank, vodShowListId, pageIndex, pageCount, shouldSave, isCacheable, listener});
            return;
        }

        FilmFestivalVideoListRequet apiRequest = new FilmFestivalVideoListRequet();
        apiRequest.vodShowListId = vodShowListId;
        apiRequest.pageIndex = pageIndex;
        apiRequest.pageCount = pageCount;
        ShawshankRequest<FilmFestivalVideoListResponse> shawshankRequest =
                new ShawshankRequest<>(apiRequest, FilmFestivalVideoListResponse.class,
                        true, requestCode,
                        new ShawshankDefaultListener<FilmFestivalVideoListResponse>() {
                            private static transient ISurgeon $surgeonFlag;

                            @Override
                            public void onPreExecute() {
                                ISurgeon surgeon = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon, "1")) {
                                    surgeon.surgeon$dispatch("1", new Object[]{this});
                                    return;
                                }
                                super.onPreExecute();
                                // Same late asac assignment as the other list queries.
                                apiRequest.asac = AsacTokenProvider.getToken();
                                listener.onPreExecute();
                            }

                            @Override
                            public void hitCache(boolean isFirst, @NonNull ShawshankResponse<FilmFestivalVideoListResponse> shawshankResponse) {
                                ISurgeon surgeon = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon, "2")) {
                                    surgeon.surgeon$dispatch("2", new Object[]{this, isFirst, shawshankResponse});
                                    return;
                                }
                                super.hitCache(isFirst, shawshankResponse);
                                // data is forwarded without unwrapping, because the listener type
                                // is the response class itself.
                                listener.hitCache(isFirst, shawshankResponse.data);
                            }

                            @Override
                            public void onFail(@NonNull ShawshankResponse<FilmFestivalVideoListResponse> shawshankResponse) {
                                ISurgeon surgeon = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon, "4")) {
                                    surgeon.surgeon$dispatch("4", new Object[]{this, shawshankResponse});
                                    return;
                                }
                                super.onFail(shawshankResponse);
                                // Failures forward the three error fields, as in the other list
                                // queries.
                                listener.onFail(shawshankResponse.code, shawshankResponse.errorCode, shawshankResponse.errorMessage);
                            }

                            @Override
                            public void onSuccess(@NonNull ShawshankResponse<FilmFestivalVideoListResponse> shawshankResponse) {
                                ISurgeon surgeon = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon, "3")) {
                                    surgeon.surgeon$dispatch("3", new Object[]{this, shawshankResponse});
                                    return;
                                }
                                super.onSuccess(shawshankResponse);
                                listener.onSuccess(shawshankResponse.data);
                            }
                        });
        // setUseWua is enabled before sending; no cache property is set for this request.
        shawshankRequest.setUseWua(true);
        shawshank.sendRequest(shawshankRequest, true);
    }

    /**
     * Queries videos by query and sort with paging, under a Shawshank cache whose use and saving
     * are controlled by the caller's isCacheable and shouldSave flags.
     */
    public static void getNaughtyVideoList(int requestCode, Shawshank shawshank, String query, String sort, int pageIndex, int pageSize, boolean shouldSave, boolean isCacheable, MtopResultListener<NaughtyVideoListResponse> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{requestCode, shawshank, query, sort, pageIndex, pageSize, shouldSave, isCacheable, listener});
            return;
        }

        NaughtyVideoListRequest apiRequest = new NaughtyVideoListRequest();
        apiRequest.query = query;
        apiRequest.sort = sort;
        apiRequest.pageIndex = pageIndex;
        apiRequest.pageSize = pageSize;
        ShawshankRequest<NaughtyVideoListResponse> shawshankRequest =
                new ShawshankRequest<>(apiRequest, NaughtyVideoListResponse.class,
                        true, requestCode,
                        new ShawshankDefaultListener<NaughtyVideoListResponse>() {
                            private static transient ISurgeon $surgeonFlag;

                            @Override
                            public void onPreExecute() {
                                ISurgeon surgeon = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon, "1")) {
                                    surgeon.surgeon$dispatch("1", new Object[]{this});
                                    return;
                                }
                                super.onPreExecute();
                                // The token goes onto apiRequest, the same object the cache key
                                // below was built from; the token is not part of that key.
                                apiRequest.asac = AsacTokenProvider.getToken();
                                listener.onPreExecute();
                            }

                            @Override
                            public void hitCache(boolean isFirst, @NonNull ShawshankResponse<NaughtyVideoListResponse> shawshankResponse) {
                                ISurgeon surgeon = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon, "2")) {
                                    surgeon.surgeon$dispatch("2", new Object[]{this, isFirst, shawshankResponse});
                                    return;
                                }
                                super.hitCache(isFirst, shawshankResponse);
                                // The caller receives data unwrapped one level only, as the
                                // NaughtyVideoListResponse itself.
                                listener.hitCache(isFirst, shawshankResponse.data);
                            }

                            @Override
                            public void onFail(@NonNull ShawshankResponse<NaughtyVideoListResponse> shawshankResponse) {
                                ISurgeon surgeon = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon, "4")) {
                                    surgeon.surgeon$dispatch("4", new Object[]{this, shawshankResponse});
                                    return;
                                }
                                super.onFail(shawshankResponse);
                                listener.onFail(shawshankResponse.code, shawshankResponse.errorCode, shawshankResponse.errorMessage);
                            }

                            @Override
                            public void onSuccess(@NonNull ShawshankResponse<NaughtyVideoListResponse> shawshankResponse) {
                                ISurgeon surgeon = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon, "3")) {
                                    surgeon.surgeon$dispatch("3", new Object[]{this, shawshankResponse});
                                    return;
                                }
                                super.onSuccess(shawshankResponse);
                                listener.onSuccess(shawshankResponse.data);
                            }
                        });
        // The cache key is API_NAME + VERSION + query + sort and leaves out pageIndex and
        // pageSize, so all pages of one query and sort map to the same key. A null query or sort
        // adds the text "null". The lifetime is seven times the 24-hour constant.
        ShawshankCacheProperty shawshankCacheProperty = new ShawshankCacheProperty(apiRequest.API_NAME + apiRequest.VERSION + apiRequest.query + apiRequest.sort, ExpiredTime.EXPIRED_TIME_24_HOURS * 7L, true, isCacheable);
        // shouldSave is set as a field rather than as a constructor argument; isCacheable goes in
        // as the constructor's last argument.
        shawshankCacheProperty.shouldSave = shouldSave;
        // The property is attached before sendRequest, in the same order as
        // getSmartVideoListByCity.
        shawshankRequest.setShawshankCacheProperty(shawshankCacheProperty);
        shawshankRequest.setUseWua(true);
        shawshank.sendRequest(shawshankRequest, true);
    }

    /**
     * Fills a NaughtyVideoListRequest with the same four fields as getNaughtyVideoList, but parses
     * the reply as SmartVideoListResponse and attaches no cache property.
     */
    public static void getSmartVideoListByQuery(int requestCode, Shawshank shawshank, String query, String sort, int pageIndex, int pageSize, boolean shouldSave, boolean isCacheable, MtopResultListener<SmartVideoListResponse> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{requestCode, shawshank, query, sort, pageIndex, pageSize, shouldSave, isCacheable, listener});
            return;
        }

        NaughtyVideoListRequest apiRequest = new NaughtyVideoListRequest();
        apiRequest.query = query;
        apiRequest.sort = sort;
        apiRequest.pageIndex = pageIndex;
        apiRequest.pageSize = pageSize;
        ShawshankRequest<SmartVideoListResponse> shawshankRequest =
                new ShawshankRequest<>(apiRequest, SmartVideoListResponse.class,
                        true, requestCode,
                        new ShawshankDefaultListener<SmartVideoListResponse>() {
                            private static transient ISurgeon $surgeonFlag;

                            @Override
                            public void onPreExecute() {
                                ISurgeon surgeon = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon, "1")) {
                                    surgeon.surgeon$dispatch("1", new Object[]{this});
                                    return;
                                }
                                super.onPreExecute();
                                // The asac token is added during onPreExecute here too, so both
                                // query-based methods send it.
                                apiRequest.asac = AsacTokenProvider.getToken();
                                listener.onPreExecute();
                            }

                            @Override
                            public void hitCache(boolean isFirst, @NonNull ShawshankResponse<SmartVideoListResponse> shawshankResponse) {
                                ISurgeon surgeon = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon, "2")) {
                                    surgeon.surgeon$dispatch("2", new Object[]{this, isFirst, shawshankResponse});
                                    return;
                                }
                                super.hitCache(isFirst, shawshankResponse);
                                // Cache hits pass data through without unwrapping, so the
                                // listener's type is SmartVideoListResponse.
                                listener.hitCache(isFirst, shawshankResponse.data);
                            }

                            @Override
                            public void onFail(@NonNull ShawshankResponse<SmartVideoListResponse> shawshankResponse) {
                                ISurgeon surgeon = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon, "4")) {
                                    surgeon.surgeon$dispatch("4", new Object[]{this, shawshankResponse});
                                    return;
                                }
                                super.onFail(shawshankResponse);
                                listener.onFail(shawshankResponse.code, shawshankResponse.errorCode, shawshankResponse.errorMessage);
                            }

                            @Override
                            public void onSuccess(@NonNull ShawshankResponse<SmartVideoListResponse> shawshankResponse) {
                                ISurgeon surgeon = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon, "3")) {
                                    surgeon.surgeon$dispatch("3", new Object[]{this, shawshankResponse});
                                    return;
                                }
                                super.onSuccess(shawshankResponse);
                                listener.onSuccess(shawshankResponse.data);
                            }
                        });
        // setUseWua is the only extra setting before sending; there is no cache property or post
        // interceptor.
        shawshankRequest.setUseWua(true);
        shawshank.sendRequest(shawshankRequest, true);
    }

    /**
     * Fetches the city video list under a one-week cache keyed by city, fetch type and category.
     * Before the data reaches the listener, the interceptor stamps the response traceId onto each
     * item.
     */
    public static void getSmartVideoListByCity(int requestCode, Shawshank shawshank, String cityCode, String fetchType, String categoryId, boolean shouldSave, boolean isCacheable, MtopResultListener<SmartVideoListResponse> listener) {
        // cityCode, fetchType and categoryId below are also the three variable parts of the cache
        // key, so a new request field that changes the result needs a matching change to the key.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{requestCode, shawshank, cityCode, fetchType, categoryId, shouldSave, isCacheable, listener});
            return;
        }

        SmartVideoListRequest apiRequest = new SmartVideoListRequest();
        apiRequest.cityCode = cityCode;
        apiRequest.fetchType = fetchType;
        apiRequest.categoryId = categoryId;
        ShawshankRequest<SmartVideoListResponse> shawshankRequest =
                new ShawshankRequest<>(apiRequest, SmartVideoListResponse.class,
                        true, requestCode,
                        new ShawshankDefaultListener<SmartVideoListResponse>() {
                            private static transient ISurgeon $surgeonFlag;

                            @Override
                            public void onPreExecute() {
                                ISurgeon surgeon = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon, "1")) {
                                    surgeon.surgeon$dispatch("1", new Object[]{this});
                                    return;
                                }
                                super.onPreExecute();
                                // The token is assigned in onPreExecute and is not part of the
                                // cache key.
                                apiRequest.asac = AsacTokenProvider.getToken();
                                listener.onPreExecute();
                            }

                            @Override
                            public void hitCache(boolean isFirst, @NonNull ShawshankResponse<SmartVideoListResponse> shawshankResponse) {
                                ISurgeon surgeon = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon, "2")) {
                                    surgeon.surgeon$dispatch("2", new Object[]{this, isFirst, shawshankResponse});
                                    return;
                                }
                                super.hitCache(isFirst, shawshankResponse);
                                // Cache hits and successes both pass the whole
                                // SmartVideoListResponse, including any local_traceId values set
                                // by the interceptor.
                                listener.hitCache(isFirst, shawshankResponse.data);
                            }

                            @Override
                            public void onFail(@NonNull ShawshankResponse<SmartVideoListResponse> shawshankResponse) {
                                ISurgeon surgeon = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon, "4")) {
                                    surgeon.surgeon$dispatch("4", new Object[]{this, shawshankResponse});
                                    return;
                                }
                                super.onFail(shawshankResponse);
                                listener.onFail(shawshankResponse.code, shawshankResponse.errorCode, shawshankResponse.errorMessage);
                            }

                            @Override
                            public void onSuccess(@NonNull ShawshankResponse<SmartVideoListResponse> shawshankResponse) {
                                ISurgeon surgeon = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon, "3")) {
                                    surgeon.surgeon$dispatch("3", new Object[]{this, shawshankResponse});
                                    return;
                                }
                                super.onSuccess(shawshankResponse);
                                listener.onSuccess(shawshankResponse.data);
                            }
                        });
        // The cache key covers the API name, version, cityCode, fetchType and categoryId, so calls
        // that differ in any of them keep separate entries. A null value adds the text "null".
        // Entries expire after seven times the 24-hour constant, which is one week.
        ShawshankCacheProperty shawshankCacheProperty = new ShawshankCacheProperty(apiRequest.API_NAME + apiRequest.VERSION + apiRequest.cityCode + apiRequest.fetchType + apiRequest.categoryId, ExpiredTime.EXPIRED_TIME_24_HOURS * 7L, true, isCacheable);
        // shouldSave is applied after construction; isCacheable went in as the last constructor
        // argument.
        shawshankCacheProperty.shouldSave = shouldSave;
        shawshankRequest.setShawshankCacheProperty(shawshankCacheProperty);

        // copies the response traceId onto every video item
        shawshankRequest.shawshankPostInterceptor = new ShawshankPostInterceptor() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public boolean process(@NonNull Object rawData) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    // When dispatched, process returns the Boolean from the surgeon call and skips
                    // the checks below.
                    return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, rawData});
                }
                // Only a SmartVideoListResponse is changed; any other object skips this block and
                // gets false.
                if (rawData instanceof SmartVideoListResponse) {
                    SmartVideoListResponse response = (SmartVideoListResponse) rawData;
                    SmartVideoVo returnValue = response.returnValue;
                    // The loop runs only when returnValue exists and tinyVideoList is non-empty
                    // according to DataUtil.isEmpty; a null traceId is copied as null.
                    if (returnValue != null && !DataUtil.isEmpty(returnValue.tinyVideoList)) {
                        // The size is read again on each pass through response.returnValue, the
                        // same object as the local returnValue. Null items are skipped: a list [a,
                        // null, b] with traceId "t1" ends with a and b holding "t1" and the null
                        // slot unchanged.
                        for (int i = 0; i < response.returnValue.tinyVideoList.size(); i++) {
                            if (response.returnValue.tinyVideoList.get(i) != null) {
                                response.returnValue.tinyVideoList.get(i).local_traceId = response.returnValue.traceId;
                            }
                        }
                        // true is returned whether or not any item was stamped.
                        return true;
                    }
                    // Reached when returnValue is null or the list is empty; the result is still
                    // true, so an empty reply is treated like a stamped one.
                    return true;
                }

                // false is returned only when rawData is not a SmartVideoListResponse.
                return false;
            }
        };

        // Sending comes after both the cache property and the interceptor are in place on the
        // request.
        shawshankRequest.setUseWua(true);
        shawshank.sendRequest(shawshankRequest, true);
    }

    /**
     * Fetches hot videos for cityCode. Unlike the other methods, cityCode comes before shawshank
     * in the parameter list, and the dispatch array keeps that order.
     */
    public static void getHotVideoList(int requestCode, String cityCode, Shawshank shawshank,
                                       MtopResultListener<VideoThemeResponseVo> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{requestCode, cityCode, shawshank, listener});
            return;
        }

        HotVideoListRequest apiRequest = new HotVideoListRequest();
        apiRequest.cityCode = cityCode;
        ShawshankRequest<HotVideoListResponse> shawshankRequest =
                new ShawshankRequest<>(apiRequest, HotVideoListResponse.class,
                        true, requestCode,
                        new ShawshankDefaultListener<HotVideoListResponse>() {
                            private static transient ISurgeon $surgeonFlag;

                            @Override
                            public void onPreExecute() {
                                ISurgeon surgeon = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon, "1")) {
                                    surgeon.surgeon$dispatch("1", new Object[]{this});
                                    return;
                                }
                                super.onPreExecute();
                                // The token is assigned in onPreExecute, as in the other list
                                // queries.
                                apiRequest.asac = AsacTokenProvider.getToken();
                                listener.onPreExecute();
                            }

                            @Override
                            public void hitCache(boolean isFirst, @NonNull ShawshankResponse<HotVideoListResponse> shawshankResponse) {
                                ISurgeon surgeon = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon, "2")) {
                                    surgeon.surgeon$dispatch("2", new Object[]{this, isFirst, shawshankResponse});
                                    return;
                                }
                                super.hitCache(isFirst, shawshankResponse);
                                // The HotVideoListResponse wrapper is unwrapped to the
                                // VideoThemeResponseVo in returnValue, the same type
                                // getTopicVideoList delivers.
                                listener.hitCache(isFirst, shawshankResponse.data.returnValue);
                            }

                            @Override
                            public void onFail(@NonNull ShawshankResponse<HotVideoListResponse> shawshankResponse) {
                                ISurgeon surgeon = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon, "4")) {
                                    surgeon.surgeon$dispatch("4", new Object[]{this, shawshankResponse});
                                    return;
                                }
                                super.onFail(shawshankResponse);
                                // Failures forward code, errorCode and errorMessage without
                                // touching data.
                                listener.onFail(shawshankResponse.code, shawshankResponse.errorCode, shawshankResponse.errorMessage);
                            }

                            @Override
                            public void onSuccess(@NonNull ShawshankResponse<HotVideoListResponse> shawshankResponse) {
                                ISurgeon surgeon = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon, "3")) {
                                    surgeon.surgeon$dispatch("3", new Object[]{this, shawshankResponse});
                                    return;
                                }
                                super.onSuccess(shawshankResponse);
                                // Success unwraps returnValue exactly as hitCache does.
                                listener.onSuccess(shawshankResponse.data.returnValue);
                            }
                        });
        // setUseWua is enabled and no cache property is set, so caching here depends only on
        // Shawshank's defaults.
        shawshankRequest.setUseWua(true);
        shawshank.sendRequest(shawshankRequest, true);
    }
}
