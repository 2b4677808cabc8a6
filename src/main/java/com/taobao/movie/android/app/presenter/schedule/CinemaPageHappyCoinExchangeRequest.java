/*
 * Describes a request for a cinema page's happy-coin exchange data, parsed into
 * CinemaPageCoinExchangeVO. Callers assign the three public string fields directly, and the
 * request needs both ECODE and a session at version 9.2.
 */
package com.taobao.movie.android.app.presenter.schedule;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.app.presenter.schedule.model.CinemaPageCoinExchangeVO;

public class CinemaPageHappyCoinExchangeRequest extends BaseRequest<CinemaPageCoinExchangeVO> {
    public String cinemaId;
    public String showId;
    public String showOrder;

    public CinemaPageHappyCoinExchangeRequest() {
        this.API_NAME = "mtop.film.MtopScheduleAPI.getCinemaPageHappyCoinExchange";
        this.VERSION = "9.2";
        this.NEED_ECODE = true;
        this.NEED_SESSION = true;
    }
}
