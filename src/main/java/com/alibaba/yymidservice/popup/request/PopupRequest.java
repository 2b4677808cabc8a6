package com.alibaba.yymidservice.popup.request;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.pictures.request.BaseRequest;
import com.alibaba.yymidservice.popup.request.bean.PopupResponseBean;

import java.util.List;

/**
 * Asks the popup centre for the popups of a page: the page's code, the scene or event types to
 * filter by, the extra data (e.g. the clipboard's watchword) and the user's city.
 */
public class PopupRequest extends BaseRequest<PopupResponseBean> {

    public String pageCode;

    public List<String> filterList;

    public JSONObject extraData;

    public String cityCode;

    public PopupRequest() {
        this.API_NAME = "mtop.popupcenter.popup.query";
        this.VERSION = "1.0";
        this.NEED_ECODE = false;
        this.NEED_SESSION = false;
    }
}
