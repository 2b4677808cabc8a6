package com.alibaba.yymidservice.popup.request;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.pictures.request.BaseRequest;

/**
 * Tells the popup centre that the signed-in user was shown the popup pkId in the city, so it is not
 * answered again.
 */
public class PopupReportRequest extends BaseRequest<Boolean> {

    public String pkId;

    public String cityCode;

    public JSONObject extra;

    public PopupReportRequest() {
        this.API_NAME = "mtop.popupcenter.popup.report";
        this.VERSION = "1.0";
        this.NEED_ECODE = false;
        this.NEED_SESSION = true;
    }
}
