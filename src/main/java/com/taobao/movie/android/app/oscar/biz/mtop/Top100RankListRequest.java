/*
 * Request sending a batch of show ids and a city code to the batchSpeedWatchList API; neither flag
 * is set.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

import java.util.List;

public class Top100RankListRequest extends BaseRequest {

    public String API_NAME = "mtop.film.MtopTinyVideoAPI.batchSpeedWatchList";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;
    public List<String> showIdList;
    public String cityCode;
}
