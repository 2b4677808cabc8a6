/*
 * Builds movie-date requests and sends them through Shawshank with the caller's listener attached
 * directly, with no added callbacks or post-processing. Each method has its own dispatch key and
 * none checks its listener.
 */
package com.taobao.movie.android.app.oscar.biz.service.biz;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.biz.mtop.MovieDateBannerRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.MovieDateBannerResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.MovieDateRecommendListRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.MovieDateRecommendListResponse;
import com.taobao.movie.android.integration.oscar.model.FilmDetailMovieDateMo;
import com.taobao.movie.android.integration.oscar.model.MovieDateBannerInfo;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.android.net.mtop.request.DefaultShawshankRequestT;
import com.taobao.movie.shawshank.Shawshank;

public class MovieDateBizService {
    // Hotfix hook; when set, calls are dispatched to the patch instead
    private static transient ISurgeon $surgeonFlag;

    /**
     * Requests recommendations for a show near the given coordinates in a city. The double
     * longitude and latitude are copied as-is, with no range check.
     */
    public static void getMovieDateRecommendList(int i, Shawshank shawshank, String showId, String cityCode, double longitude, double latitude, MtopResultListener<FilmDetailMovieDateMo> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{i, shawshank, showId, cityCode, longitude, latitude, listener});
            return;
        }
        MovieDateRecommendListRequest movieDateRecommendListRequest = new MovieDateRecommendListRequest();
        movieDateRecommendListRequest.cityCode = cityCode;
        movieDateRecommendListRequest.showId = showId;
        movieDateRecommendListRequest.latitude = latitude;
        movieDateRecommendListRequest.longitude = longitude;
        // The listener is handed straight to DefaultShawshankRequestT, so whatever that class
        // delivers reaches the caller unchanged.
        shawshank.sendRequest(new DefaultShawshankRequestT<>(movieDateRecommendListRequest, MovieDateRecommendListResponse.class, true, i, listener), true);
    }

    /**
     * Requests the movie-date banner for a city, using dispatch key "1" and the same direct
     * listener wiring as the recommendation request.
     */
    public static void getMovieDateBanner(int requestId, Shawshank shawshank, String cityCode, MtopResultListener<MovieDateBannerInfo> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{requestId, shawshank, cityCode, listener});
            return;
        }
        MovieDateBannerRequest movieDateRequestBanner = new MovieDateBannerRequest();
        movieDateRequestBanner.cityCode = cityCode;
        shawshank.sendRequest(new DefaultShawshankRequestT<>(movieDateRequestBanner, MovieDateBannerResponse.class, true, requestId, listener), true);
    }
}
