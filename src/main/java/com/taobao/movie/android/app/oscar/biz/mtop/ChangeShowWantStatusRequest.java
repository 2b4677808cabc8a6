/*
 * Request to the changeshowwantstatus API, version 7.5, typed to return a ShowResultIndexMo and
 * flagged as needing both session and ecode.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo;

public class ChangeShowWantStatusRequest extends BaseRequest<ShowResultIndexMo> {
    public String showId;//想看的id
    public int operationType;
    public String cityCode;//城市码
    /**
     * Stays 0 unless a caller sets it before the request is built.
     */
    public int sendLottery = 0; //是否感兴趣抽奖
    public String VERSION = "7.5";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
    public String API_NAME = "mtop.film.mtopmindapi.changeshowwantstatus";
}
