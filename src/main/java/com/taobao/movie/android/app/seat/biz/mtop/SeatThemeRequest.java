/*
 * Request for the getSeatTheme API at version 6.4, typed to SeatThemeMo for one showId, with both
 * NEED_SESSION and NEED_ECODE off.
 */
package com.taobao.movie.android.app.seat.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.seat.model.SeatThemeMo;

public class SeatThemeRequest extends BaseRequest<SeatThemeMo> {
    public String API_NAME;
    public String VERSION;
    public boolean NEED_ECODE;
    public boolean NEED_SESSION;
    public String showId;

    public SeatThemeRequest() {
        this.API_NAME = "mtop.film.MtopShowAPI.getSeatTheme";
        this.VERSION = "6.4";
        this.NEED_ECODE = false;
        this.NEED_SESSION = false;
    }

    public String getNetCacheUrl() {
        // The cache key depends only on showId, so a null showId yields "key:null".
        return "key:" +showId;
    }
}
