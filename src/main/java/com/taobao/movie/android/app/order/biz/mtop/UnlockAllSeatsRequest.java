/*
 * Request parameters for the unlockAllSeats call, typed to return a list of Boolean results;
 * lockSeatApplyKeys is null until a caller sets it.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;

import java.util.ArrayList;

public class UnlockAllSeatsRequest extends BaseRequest<ArrayList<Boolean>> {
    public String API_NAME = "mtop.film.MtopSeatAPI.unlockAllSeats";
    public String VERSION="5.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
    // 用于标识用户锁定座位的凭证
    public String lockSeatApplyKeys = null;
}
