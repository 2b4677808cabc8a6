package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.feed.model.BusinessFeedResponseVo;
import com.taobao.movie.android.net.mtop.request.BaseRequest;
import com.taobao.movie.android.net.mtop.rx.ReturnNonNull;

/**
 * Fetches a BusinessFeedResponseVo for one cityCode, and the class carries the ReturnNonNull
 * annotation from the rx package. The constructor sets the inherited name, version 8.8 and both
 * flags.
 */
@ReturnNonNull
public class BusinessFeedRequest extends BaseRequest<BusinessFeedResponseVo> {
    public String cityCode;
    public BusinessFeedRequest(){
        API_NAME = "mtop.film.MtopRecommendAPI.getPopFeeds";
        VERSION = "8.8";
        NEED_ECODE = true;
        NEED_SESSION = true;
    }
}
