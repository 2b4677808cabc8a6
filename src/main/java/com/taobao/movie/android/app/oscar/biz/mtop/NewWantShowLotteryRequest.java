/*
 * Asks for a lottery draw for one showId and is typed to return a NewWantShowLotteryResponse. An
 * instance initializer sets the endpoint, version and flags on inherited fields.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

/**
 * 新的抽奖接口，对应mtop.film.mtopmindapi.newWantShowLottery
 */
public class NewWantShowLotteryRequest extends BaseRequest<NewWantShowLotteryResponse> {

    {
        this.API_NAME = "mtop.film.mtopmindapi.newWantShowLottery";
        this.VERSION = "9.3";
        this.NEED_ECODE = false;
        this.NEED_SESSION = false;
    }

    public String showId;
}
