/*
 * Runs a paged keyword search. The query, city, coordinates and page window are copied into a
 * CommonSearchRequest, wrapped together with the response type, bizId and listener, and handed to
 * the caller's Shawshank instance for an asynchronous call.
 */
package com.taobao.movie.android.app.oscar.biz.service.biz;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.biz.mtop.CommonSearchRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.CommonSearchResponse;
import com.taobao.movie.android.integration.oscar.model.SearchResult;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.android.net.mtop.request.DefaultShawshankRequestT;
import com.taobao.movie.shawshank.Shawshank;

public class SearchBizService {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Key "1" gives the hook every argument and skips the search; otherwise startPage becomes the
     * request's pageStart.
     */
    public static void search(int bizId, Shawshank shawshank, String target, String text, String cityCode, double longitude, double latitude, int startPage, int pageSize, MtopResultListener<SearchResult> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{bizId, shawshank, target, text, cityCode, longitude, latitude, startPage, pageSize, listener});
            return;
        }
        CommonSearchRequest request = new CommonSearchRequest();
        request.target = target;
        request.keyword = text;
        request.cityCode = cityCode;
        request.longitude = longitude;
        request.latitude = latitude;
        request.pageStart = startPage;
        request.pageSize = pageSize;
        // The wrapper pairs the request with CommonSearchResponse.class, bizId and listener; its
        // type parameters fix the listener's result type as SearchResult.
        DefaultShawshankRequestT<CommonSearchRequest, CommonSearchResponse, SearchResult> reqT = new DefaultShawshankRequestT<>(request, CommonSearchResponse.class, true, bizId, listener);
        shawshank.asyncRequest(reqT, true);
    }
}
