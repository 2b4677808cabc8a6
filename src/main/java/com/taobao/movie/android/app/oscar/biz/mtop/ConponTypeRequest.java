/*
 * Asks for the business configuration selected by bizType and decodes it into ConponTypeResponse.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.app.oscar.biz.ConponTypeResponse;

public class ConponTypeRequest extends BaseRequest<ConponTypeResponse> {
    public String bizType;

    /**
     * Assigns the endpoint settings to BaseRequest's own fields. Neither ecode nor session is
     * required.
     */
    public ConponTypeRequest() {
        this.API_NAME = "mtop.film.MtopInteractionAPI.queryBizConfig";
        this.VERSION = "8.7";
        this.NEED_ECODE = false;
        this.NEED_SESSION = false;
    }
}
