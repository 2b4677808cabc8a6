/*
 * Request for content recommended after a successful order, returning a list of
 * RecommendContentVO; the constructor fills the inherited call name, version and ecode/session
 * flags, while callers set cinemaId and showId.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.order.model.RecommendContentVO;

import java.util.List;

public class SuccessOrderRecommendRequest extends BaseRequest<List<RecommendContentVO>> {
    /**
     * 影院id
     */
    public String cinemaId;
    /**
     * 电影id
     */
    public String showId;

    public SuccessOrderRecommendRequest() {
        this.API_NAME = "mtop.film.MtopGuideAPI.successOrderRecommend";
        this.VERSION = "1.0";
        this.NEED_ECODE = true;
        this.NEED_SESSION = true;
    }
}
