/*
 * Describes the session-free preload-advertise query on the generic BaseRequest, typed to yield an
 * ArrayList of BannerMo and marked ReturnNonNull.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.net.mtop.rx.ReturnNonNull;

import java.util.ArrayList;

@ReturnNonNull
public class QuerySplashPreLoadAdvertiseRequest extends BaseRequest<ArrayList<BannerMo>> {

    public QuerySplashPreLoadAdvertiseRequest() {
        API_NAME = "mtop.film.independentAdvertiseAPI.queryPreloadAdvertise";
        VERSION = "1.0";
        NEED_ECODE = false;
        NEED_SESSION = false;
    }

    /**
     * advertiseType is an int defaulting to zero; the six string fields stay null until the caller
     * sets them.
     */
    public int advertiseType;
    public String city;
    public String cinemaId;
    public String showId;
    public String subChannel;
    public String xrsToken;
    public String advertiseCode;
}
