/*
 * Request that creates a card, answered with SpringOpenCardResult; it carries sqm, sub-type, city,
 * merchant and jump URL, and, unlike the index request, needs session and ECODE.
 */
package com.taobao.movie.android.app.spring.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.spring.SpringOpenCardResult;

public class SpringOpenCardRequest extends BaseRequest<SpringOpenCardResult> {

    public String sqm;
    public String subTypeCode;
    public String cityCode;
    public String merchantCode;
    public String jumpUrl;

    public SpringOpenCardRequest() {
        API_NAME = "mtop.film.MtopMemberAPI.createSCard";
        VERSION = "9.4";
        NEED_ECODE = true;
        NEED_SESSION = true;
    }
}
