/*
 * Request for the getScheduleSeat API at version 7.5 that returns a SeatPageMo. It carries
 * schedule and date ids plus optional presale, original order and lottery ids, and like the
 * preview request it can be preloaded, keyed by the hash of its string form.
 */
package com.taobao.movie.android.app.seat.biz.mtop;

import androidx.annotation.Nullable;

import com.alibaba.pictures.dolores.preload.IPreloadRequest;
import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.seat.model.SeatPageMo;

public class ScheduleSeatRequest extends BaseRequest<SeatPageMo> implements IPreloadRequest {

    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    public String API_NAME;
    public String VERSION = "7.5";
    /**
     * 场次ID
     */
    public String scheduleId;
    public String movieDateId;//日期id

    public String preSaleCode;
    public String oriTbOrderId;

    public String lotteryMixId;

    public ScheduleSeatRequest() {
        API_NAME = "mtop.film.MtopSeatAPI.getScheduleSeat";
    }

    @Nullable
    @Override
    public String preLoadCacheKey() {
        // Two requests get the same key when every field printed by toString matches; a null field
        // prints as "null", so it still takes part in the key.
        return String.valueOf(toString().hashCode());
    }

    @Override
    public String toString() {
        // Keep this list in step with the fields, since the preload key is built from it.
        return "ScheduleSeatRequest{" +
                "scheduleId='" + scheduleId + '\'' +
                ", movieDateId='" + movieDateId + '\'' +
                ", preSaleCode='" + preSaleCode + '\'' +
                ", oriTbOrderId='" + oriTbOrderId + '\'' +
                ", lotteryMixId='" + lotteryMixId + '\'' +
                ", API_NAME='" + API_NAME + '\'' +
                ", VERSION='" + VERSION + '\'' +
                ", NEED_ECODE=" + NEED_ECODE +
                ", NEED_SESSION=" + NEED_SESSION +
                '}';
    }
}
