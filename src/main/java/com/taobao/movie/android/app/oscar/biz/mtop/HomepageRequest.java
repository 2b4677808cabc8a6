/*
 * Loads the HomepageVO for a city and position, with a session required. Latitude and longitude
 * are sent as strings, alongside the advertise fields.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.oscar.uiInfo.HomepageVO;

public class HomepageRequest extends BaseRequest<HomepageVO> {
    public String API_NAME = "mtop.film.MtopIntegrationAPI.homepage";
    public String VERSION = "7.6";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;

    public String cityCode;
    public String latitude;
    public String longitude;
    public String advertiseSubChannel;
    public String advertiseContainers;
    public long advertiseType;
    /**
     * Stays true unless a caller clears it.
     */
    public boolean needActForNew = true;
}
