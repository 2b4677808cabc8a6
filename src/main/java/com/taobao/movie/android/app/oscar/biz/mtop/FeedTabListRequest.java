/*
 * Request for the feed tabs of a city, typed to answer with FeedTabListInfo and marked with
 * ReturnNonNull.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.uiInfo.FeedTabListInfo;
import com.taobao.movie.android.net.mtop.request.BaseRequest;
import com.taobao.movie.android.net.mtop.rx.ReturnNonNull;

@ReturnNonNull
public class FeedTabListRequest extends BaseRequest<FeedTabListInfo> {
    public String cityCode;

    /**
     * Stores the API name, version and flags in the inherited fields each time an instance is
     * built.
     */
    public FeedTabListRequest() {
        this.API_NAME = "mtop.film.MtopRecommendAPI.getTabs";
        this.VERSION = "9.0";
        this.NEED_ECODE = false;
        this.NEED_SESSION = false;
    }
}
