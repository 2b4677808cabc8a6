/*
 * Request for the quick open-card index, answered with QuickOpenCardResult; it carries sqm and
 * callbackFlag and needs neither session nor ECODE.
 */
package com.taobao.movie.android.app.spring.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.spring.QuickOpenCardResult;

public class SpringBannerIndexRequest extends BaseRequest<QuickOpenCardResult> {

    public SpringBannerIndexRequest() {
        API_NAME = "mtop.film.MtopMemberAPI.quickOpenCardIndex";
        VERSION = "9.4";
        NEED_ECODE = false;
        NEED_SESSION = false;
    }

    public String sqm;
    public Integer callbackFlag;
}
