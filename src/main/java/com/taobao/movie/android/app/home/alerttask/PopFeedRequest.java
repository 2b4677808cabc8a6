/*
 * Describes the request for all home-page tips. The result is a map from String to
 * TipMessageItemVo, and the class is marked ReturnNonNull. bizCodes and cityCode are public fields
 * that callers fill in, and the request needs a session.
 */
package com.taobao.movie.android.app.home.alerttask;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.oscar.model.TipMessageItemVo;
import com.taobao.movie.android.net.mtop.rx.ReturnNonNull;

import java.util.Map;

@ReturnNonNull
public class PopFeedRequest extends BaseRequest<Map<String, TipMessageItemVo>> {
    public String bizCodes;
    public String cityCode;

    public PopFeedRequest() {
        this.API_NAME = "mtop.film.MtopIntegrationAPI.getAllHomePageTips";
        this.VERSION = "9.2";
        this.NEED_ECODE = true;
        this.NEED_SESSION = true;
    }
}
