/*
 * Holds the city and page codes sent to the getTppAdvertiseTips API at version 7.6, which needs a
 * session but no ecode.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.common.mtop.request.BaseRequest;

public class TppAdvertiseTipsRequest extends BaseRequest {

    public String cityCode;
    public String pageCode;
    public String API_NAME = "mtop.film.MtopAdvertiseAPI.getTppAdvertiseTips";
    public String VERSION = "7.6";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;
}
