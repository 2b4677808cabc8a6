/*
 * Describes a request for vote statistics that takes no parameters.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

/**
 * <p>Description: 投票统计API<br>
 */
public class WowVoteRequest extends BaseRequest {
    public String API_NAME = "mtop.film.MtopRankAPI.getWowStatistic";
    public String VERSION = "6.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;

    public WowVoteRequest() {
    }

    @Override
    public String getCacheKey() {
        // The key is the API name plus -6.0; with no parameters, every instance shares it.
        return API_NAME + "-" + VERSION;
    }
}
