/*
 * Fetches the home configuration for a city and is typed to return a HomeConfigVO. No ECODE or
 * session is needed, and cityCode is the only parameter.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.oscar.uiInfo.HomeConfigVO;

public class HomeConfigRequest extends BaseRequest<HomeConfigVO> {
    public String API_NAME = "mtop.film.MtopIntegrationAPI.homeConfig";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;
    public String cityCode;
}
