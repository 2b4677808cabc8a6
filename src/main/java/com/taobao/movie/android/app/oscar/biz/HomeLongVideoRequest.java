/*
 * Request for the home long-video module, returning a list of SmartVideoMo; the constructor sets
 * the API name and version and disables session and ecode.
 */
package com.taobao.movie.android.app.oscar.biz;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

import java.util.List;

public class HomeLongVideoRequest extends BaseRequest<List<SmartVideoMo>> {
    public String lastId;
    public String cityCode; // 城市信息
    public int size;

    public HomeLongVideoRequest() {
        this.API_NAME = "mtop.film.MtopContentAPI.getHomeLongVideoModule";
        this.VERSION = "1.0";
        this.NEED_SESSION = false;
        this.NEED_ECODE = false;
        // Page size defaults to 4 unless the caller overwrites this public field before sending;
        // lastId and cityCode stay null unless set.
        size = 4;
    }
}
