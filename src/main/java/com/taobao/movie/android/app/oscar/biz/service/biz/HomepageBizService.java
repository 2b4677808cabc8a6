/*
 * Loads homepage feed lists, tab feed lists and favorite feed lists through Shawshank and
 * annotates the returned models before handing them to the caller. Each method fills a request
 * object and wraps it with an anonymous ShawshankDefaultListener. Every override calls the super
 * implementation first and then forwards to the caller's MtopResultListener, except hitCache,
 * which forwards nothing. On success the listeners mark top, ad and feed models with local flags
 * and a feed_page tag. The tag is "1" for the homepage list, the caller's value for tabs, and "2"
 * for favorites.
 */
package com.taobao.movie.android.app.oscar.biz.service.biz;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.biz.mtop.FavorFeedInfoListRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.FavorFeedInfoListResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.FeedInfoListRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.FeedInfoListResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.FeedInfoTabListRequest;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.shawshank.Shawshank;
import com.taobao.movie.shawshank.ShawshankDefaultListener;
import com.taobao.movie.shawshank.ShawshankRequest;
import com.taobao.movie.shawshank.ShawshankResponse;
import com.youku.middlewareservice.provider.info.NetworkInfoProviderProxy;

import java.util.Iterator;
import java.util.Map;

public class HomepageBizService {
    // Hotfix hook; when set, calls are dispatched to the patch instead
    private static transient ISurgeon $surgeonFlag;

    /**
     * Fetches the main feed list for a city and tags every returned model with feed_page "1". The
     * listener is called in each non-dispatched callback without a null check, so callers must
     * pass a non-null listener.
     */
    public static void getFeedInfoList(int requestId, Shawshank shawshank, String cityCode,
                                       String fetchType, String needTopData, String latestAdIdList,
                                       final MtopResultListener<FeedInfoListResponse> listener) {
        ISurgeon surgeon = $surgeonFlag;
        // The same key is checked and dispatched, with the arguments boxed in parameter order. A
        // supported key skips building and sending the request.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{requestId, shawshank, cityCode, fetchType, needTopData, latestAdIdList, listener});
            return;
        }
        FeedInfoListRequest feedInfoListRequestData = new FeedInfoListRequest();
        feedInfoListRequestData.cityCode = cityCode;
        feedInfoListRequestData.fetchType = fetchType;
        feedInfoListRequestData.needTopData = needTopData;
        // The network type is sent as "1" when the cached Wi-Fi check is true and as "2" in every
        // other case.
        feedInfoListRequestData.networkType = NetworkInfoProviderProxy.isWifiWithCache() ? "1" : "2";
        // A null or empty latestAdIdList leaves the request field at its default instead of
        // sending an empty value.
        if (!TextUtils.isEmpty(latestAdIdList)) {
            feedInfoListRequestData.latestAdIdList = latestAdIdList;
        }
        ShawshankRequest<FeedInfoListResponse> shawshankRequest = new ShawshankRequest<>(feedInfoListRequestData, FeedInfoListResponse.class, true, requestId, new ShawshankDefaultListener<FeedInfoListResponse>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void hitCache(boolean b, @NonNull ShawshankResponse<FeedInfoListResponse> shawshankResponse) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, b, shawshankResponse});
                    return;
                }
                super.hitCache(b, shawshankResponse);
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<FeedInfoListResponse> shawshankResponse) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "4")) {
                    surgeon.surgeon$dispatch("4", new Object[]{this, shawshankResponse});
                    return;
                }
                super.onFail(shawshankResponse);
                listener.onFail(shawshankResponse.code, shawshankResponse.errorCode, shawshankResponse.errorMessage);
            }

            @Override
            public void onPreExecute() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                super.onPreExecute();
                listener.onPreExecute();
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<FeedInfoListResponse> shawshankResponse) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "3")) {
                    surgeon.surgeon$dispatch("3", new Object[]{this, shawshankResponse});
                    return;
                }
                super.onSuccess(shawshankResponse);
                // Post-processing runs only when both data and returnValue are present. Otherwise
                // the listener still receives data, which may be null.
                if (!(shawshankResponse.data == null || ((FeedInfoListResponse) shawshankResponse.data).returnValue == null)) {
                    // Top entries get Local_Is_Top_Data so they can be told apart from ordinary
                    // feed items after the lists are combined elsewhere.
                    if (!DataUtil.isEmpty(((FeedInfoListResponse) shawshankResponse.data).returnValue.topData)) {
                        Iterator<FeedInfoModel> topIterator = ((FeedInfoListResponse) shawshankResponse.data).returnValue.topData.iterator();
                        while (topIterator.hasNext()) {
                            FeedInfoModel model = topIterator.next();
                            model.Local_Is_Top_Data = true;
                            model.feed_page = "1";
                        }
                    }
                    // Only the map values are changed; the Integer keys are left as received.
                    if (!DataUtil.isEmptyMap(((FeedInfoListResponse) shawshankResponse.data).returnValue.adData)) {
                        for (Map.Entry<Integer, FeedInfoModel> aDEntry : ((FeedInfoListResponse) shawshankResponse.data).returnValue.adData.entrySet()) {
                            aDEntry.getValue().Local_Is_Ad = true;
                            // An ad's id is overwritten by its extId; for example, an ad with
                            // extId "a9" ends up with id "a9" as well, and its previous id is
                            // lost.
                            aDEntry.getValue().id = aDEntry.getValue().extId;
                            aDEntry.getValue().feed_page = "1";
                        }
                    }
                    // Plain feed items get only the page tag and no local flags.
                    if (!DataUtil.isEmpty(((FeedInfoListResponse) shawshankResponse.data).returnValue.feedData)) {
                        Iterator<FeedInfoModel> feedIterator = ((FeedInfoListResponse) shawshankResponse.data).returnValue.feedData.iterator();
                        while (feedIterator.hasNext()) {
                            feedIterator.next().feed_page = "1";
                        }
                    }
                }
                // The models are changed in place, so the listener receives the same response
                // object with the annotations already applied.
                listener.onSuccess((FeedInfoListResponse) shawshankResponse.data);
            }
        });
        shawshank.sendRequest(shawshankRequest, true);
    }

    /**
     * Fetches one tab's feed list by groupId and rfeedId and stamps each feed item with the
     * caller's feedPage. Top and ad data, if returned, are passed through untouched. The listener
     * must be non-null, as in getFeedInfoList.
     */
    public static void getFeedInfoTabList(int requestId, Shawshank shawshank, String cityCode, String fetchType, String groupId, String rfeedId,
                                          final String feedPage, final MtopResultListener<FeedInfoListResponse> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{requestId, shawshank, cityCode, fetchType, groupId, rfeedId, feedPage, listener});
            return;
        }
        // Unlike getFeedInfoList, neither networkType nor needTopData nor latestAdIdList is set on
        // this request.
        FeedInfoTabListRequest feedInfoListRequestData = new FeedInfoTabListRequest();
        feedInfoListRequestData.cityCode = cityCode;
        feedInfoListRequestData.fetchType = fetchType;
        feedInfoListRequestData.rfeedId = rfeedId;
        feedInfoListRequestData.groupId = groupId;
        ShawshankRequest<FeedInfoListResponse> shawshankRequest = new ShawshankRequest<>(feedInfoListRequestData, FeedInfoListResponse.class, true, requestId, new ShawshankDefaultListener<FeedInfoListResponse>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void hitCache(boolean b, @NonNull ShawshankResponse<FeedInfoListResponse> shawshankResponse) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, b, shawshankResponse});
                    return;
                }
                super.hitCache(b, shawshankResponse);
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<FeedInfoListResponse> shawshankResponse) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "4")) {
                    surgeon.surgeon$dispatch("4", new Object[]{this, shawshankResponse});
                    return;
                }
                super.onFail(shawshankResponse);
                listener.onFail(shawshankResponse.code, shawshankResponse.errorCode, shawshankResponse.errorMessage);
            }

            @Override
            public void onPreExecute() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                super.onPreExecute();
                listener.onPreExecute();
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<FeedInfoListResponse> shawshankResponse) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "3")) {
                    surgeon.surgeon$dispatch("3", new Object[]{this, shawshankResponse});
                    return;
                }
                super.onSuccess(shawshankResponse);
                // A null or empty feedData skips the loop but still falls through to onSuccess.
                if (!(shawshankResponse.data == null || ((FeedInfoListResponse) shawshankResponse.data).returnValue == null || DataUtil.isEmpty(((FeedInfoListResponse) shawshankResponse.data).returnValue.feedData))) {
                    Iterator<FeedInfoModel> feedIterator = ((FeedInfoListResponse) shawshankResponse.data).returnValue.feedData.iterator();
                    while (feedIterator.hasNext()) {
                        // For example, with feedPage "3" every feed item's feed_page becomes "3";
                        // a null feedPage is copied as null.
                        feedIterator.next().feed_page = feedPage;
                    }
                }
                listener.onSuccess((FeedInfoListResponse) shawshankResponse.data);
            }
        });
        shawshank.sendRequest(shawshankRequest, true);
    }

    /**
     * Fetches the favorite feed list after lastFeedId and tags top, ad and feed models with
     * feed_page "2". It also copies publishTime into time so these items carry the same time field
     * as the other lists.
     */
    public static void getFavorFeedInfoList(int requestId, Shawshank shawshank, String cityCode, String fetchType,
                                            String lastFeedId, boolean needTopData, final MtopResultListener<FavorFeedInfoListResponse> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{requestId, shawshank, cityCode, fetchType, lastFeedId, needTopData, listener});
            return;
        }
        FavorFeedInfoListRequest favorFeedInfoListRequestData = new FavorFeedInfoListRequest();
        favorFeedInfoListRequestData.cityCode = cityCode;
        favorFeedInfoListRequestData.fetchType = fetchType;
        favorFeedInfoListRequestData.lastFeedId = lastFeedId;
        // needTopData is a boolean on this request, whereas getFeedInfoList sends it as a String.
        favorFeedInfoListRequestData.needTopData = needTopData;
        favorFeedInfoListRequestData.networkType = NetworkInfoProviderProxy.isWifiWithCache() ? "1" : "2";

        ShawshankRequest<FavorFeedInfoListResponse> shawshankRequest = new ShawshankRequest<>(favorFeedInfoListRequestData, FavorFeedInfoListResponse.class, true, requestId, new ShawshankDefaultListener<FavorFeedInfoListResponse>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void hitCache(boolean b, @NonNull ShawshankResponse<FavorFeedInfoListResponse> shawshankResponse) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, b, shawshankResponse});
                    return;
                }
                super.hitCache(b, shawshankResponse);
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<FavorFeedInfoListResponse> shawshankResponse) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "4")) {
                    surgeon.surgeon$dispatch("4", new Object[]{this, shawshankResponse});
                    return;
                }
                super.onFail(shawshankResponse);
                listener.onFail(shawshankResponse.code, shawshankResponse.errorCode, shawshankResponse.errorMessage);
            }

            @Override
            public void onPreExecute() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                super.onPreExecute();
                listener.onPreExecute();
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<FavorFeedInfoListResponse> shawshankResponse) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "3")) {
                    surgeon.surgeon$dispatch("3", new Object[]{this, shawshankResponse});
                    return;
                }
                super.onSuccess(shawshankResponse);
                if (!(shawshankResponse.data == null || ((FavorFeedInfoListResponse) shawshankResponse.data).returnValue == null)) {
                    if (!DataUtil.isEmpty(((FavorFeedInfoListResponse) shawshankResponse.data).returnValue.topData)) {
                        Iterator<FeedInfoModel> topIterator = ((FavorFeedInfoListResponse) shawshankResponse.data).returnValue.topData.iterator();
                        while (topIterator.hasNext()) {
                            FeedInfoModel model = topIterator.next();
                            model.Local_Is_Top_Data = true;
                            // The display time is taken from publishTime; for example, a
                            // publishTime of 1000 gives time 1000, replacing any time value from
                            // the server.
                            model.time = model.publishTime;
                            model.feed_page = "2";
                        }
                    }
                    if (!DataUtil.isEmptyMap(((FavorFeedInfoListResponse) shawshankResponse.data).returnValue.adData)) {
                        for (Map.Entry<Integer, FeedInfoModel> aDEntry : ((FavorFeedInfoListResponse) shawshankResponse.data).returnValue.adData.entrySet()) {
                            aDEntry.getValue().Local_Is_Ad = true;
                            aDEntry.getValue().id = aDEntry.getValue().extId;
                            aDEntry.getValue().feed_page = "2";
                        }
                    }
                    if (!DataUtil.isEmpty(((FavorFeedInfoListResponse) shawshankResponse.data).returnValue.feedData)) {
                        Iterator<FeedInfoModel> feedIterator = ((FavorFeedInfoListResponse) shawshankResponse.data).returnValue.feedData.iterator();
                        while (feedIterator.hasNext()) {
                            FeedInfoModel model = feedIterator.next();
                            // Feed items from this list lose any negative-feedback options; top
                            // and ad items keep theirs.
                            model.negativeFeedbackItemList = null;
                            model.time = model.publishTime;
                            model.feed_page = "2";
                        }
                    }
                }
                // Called even when data or returnValue was null and no annotation ran.
                listener.onSuccess((FavorFeedInfoListResponse) shawshankResponse.data);
            }
        });
        shawshank.sendRequest(shawshankRequest, true);
    }
}
