/*
 * Holds the parameters for the seat-locking call named in API_NAME, typed to return a
 * SeatLockedMo, with session and encoding flags set true.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.order.model.SeatLockedMo;

public class AsyLockSeatRequest extends BaseRequest<SeatLockedMo> {
    public String API_NAME = "mtop.film.MtopSeatAPI.asyLockSeat";
    public String VERSION = "5.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
    //加密整个请求参数
    public String applyKey = null;
    //逗号分割
    public String coupons = null;
    //真实scheduleId
    public String scheduleId = "0";
    //seatID逗号分割
    public String seatIDs = null;
    //对seatID的注解
    public String seatNames = null;

    public String activityIds = null;
    public String presaleCodes = null;//预售券，逗号分割
    public String mobile = null;
    public String sectionId = null;
    /**
     * Unlike the fields above it, this one has no initializer, so it starts as null.
     */
    public String cancelTbOrderId;
}
