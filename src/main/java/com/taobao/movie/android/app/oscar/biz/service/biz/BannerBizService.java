/*
 * Builds and sends two advertise queries from city, show, cinema, advertise-code and channel
 * fields. queryAdvertise fills a QueryAdvertiseRequest, adds the logged-in user id and an asac
 * token, and runs it asynchronously through Dolores with caching enabled, routing start, failure
 * and success to the listener through wrapper callbacks. queryPreloadAdvertise fills a
 * QueryPreloadAdvertiseRequest and submits it through the caller's Shawshank, whose listener
 * receives a list of BannerMo. Both methods first offer the call to the ISurgeon hook and stop
 * there if it accepts.
 */
package com.taobao.movie.android.app.oscar.biz.service.biz;

import com.alibaba.pictures.dolores.Dolores;
import com.alibaba.pictures.request.RequestConfig;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryPreloadAdvertiseRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryPreloadAdvertiseResponse;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.integration.oscar.uiInfo.QueryAdvertiseInfo;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.android.net.mtop.request.DefaultShawshankRequestT;
import com.taobao.movie.android.service.banner.QueryAdvertiseRequest;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.shawshank.Shawshank;

import java.util.List;

import unnamed.AsacTokenProvider;
import unnamed.FailCallback2;
import unnamed.FeedbackCallbackWrapper;
import unnamed.FeedbackSubscriber;
import unnamed.OnHitCacheCallback;

public class BannerBizService {
    /**
     * Shared by both methods: when InstrumentAPI.support reports the method's key ("1" or "2") for
     * this hook, the whole call is handed to it instead of running here.
     */
    private static transient ISurgeon $surgeonFlag;

    public static void queryAdvertise(
            int id,
            Shawshank shawshank,
            String orderId,
            String city,
            String showId,
            String cinemaId,
            String advertiseCode,
            int advertiseType,
            String subChannel,
            String shareToken,
            MtopResultListener<QueryAdvertiseInfo> listener
    ) throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            // Arguments are boxed in their declared order, so whatever receives this array depends
            // on that exact order; the return that follows skips building the request entirely.
            surgeon.surgeon$dispatch("1",
                    new Object[]{id, shawshank, orderId, city, showId, cinemaId, advertiseCode, advertiseType,
                    subChannel, shareToken, listener});
            return;
        }
        QueryAdvertiseRequest request = new QueryAdvertiseRequest();
        request.tbOrderId = orderId;
        request.city = city;
        request.showId = showId;
        request.cinemaId = cinemaId;
        request.advertiseCode = advertiseCode;
        // The user id is read at call time from the current login info, so the request carries
        // whoever is logged in when this method runs.
        request.userId = MovieAppInfo.getInstance().getLoginInfo2().userId;
        request.advertiseType = advertiseType;
        request.subChannel = subChannel;
        // the share token argument is sent as given
        request.shareToken = shareToken;
        request.asac = AsacTokenProvider.getAsac();
        RequestConfig requestConfig = new RequestConfig();
        // With caching enabled the pipeline may answer from cache, and that case goes to
        // OnHitCacheCallback rather than to any of the listener wrappers.
        requestConfig.setEnableCache(Boolean.TRUE);
        // Handlers are chained on the async result: start, cache hit, failure and success each get
        // their own, and three of them wrap the same listener.
        Dolores.ofBaseRequest(request)
                .withRequestConfig(requestConfig)
                .executeAsync()
                .doOnStart(new FeedbackSubscriber(listener, 3))
                .doOnHitCache(OnHitCacheCallback.INSTANCE)
                .doOnFail(new FailCallback2(listener, 3))
                .doOnSuccess(new FeedbackCallbackWrapper(listener, 3));
    }

    public static void queryPreloadAdvertise(
            int id,
            Shawshank shawshank,
            String orderId,
            String city,
            String showId,
            String cinemaId,
            String advertiseCode,
            int advertiseType,
            String subChannel,
            MtopResultListener<List<BannerMo>> listener
    ) throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2",
                    new Object[]{id, shawshank, orderId, city, showId, cinemaId, advertiseCode, advertiseType,
                    subChannel, listener});
            return;
        }
        // Unlike queryAdvertise, this request carries no order id, user id, share token or asac
        // value; only the six fields below are copied.
        QueryPreloadAdvertiseRequest request = new QueryPreloadAdvertiseRequest();
        request.city = city;
        request.showId = showId;
        request.cinemaId = cinemaId;
        request.advertiseCode = advertiseCode;
        request.advertiseType = advertiseType;
        request.subChannel = subChannel;
        // The caller's Shawshank executes the request, with id and the listener carried inside
        // DefaultShawshankRequestT and QueryPreloadAdvertiseResponse given as the response class.
        shawshank.execute(
                new DefaultShawshankRequestT<>(
                        request,
                        QueryPreloadAdvertiseResponse.class,
                        true,
                        id,
                        listener
                ),
                true
        );
    }
}
