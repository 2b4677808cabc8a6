/*
 * Describes a parameterless request for account binding information, with NEED_SESSION and
 * NEED_ECODE both false.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class YoukuBindInfoRequest extends BaseRequest {
    public String API_NAME = "mtop.film.MtopVODAPI.getYoukuBindInfo";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;

    public YoukuBindInfoRequest() {
    }
}
