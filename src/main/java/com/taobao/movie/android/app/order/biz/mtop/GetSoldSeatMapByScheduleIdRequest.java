/*
 * Parameters for fetching a schedule's sold-seat map as a SoldSeatMapMo, sent with session and
 * encoding flags both false and keyed by schedule, date and section.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.seat.model.SoldSeatMapMo;

//获取排期下座位分布
public class GetSoldSeatMapByScheduleIdRequest extends BaseRequest<SoldSeatMapMo> {

    public String API_NAME = "mtop.film.MtopSeatAPI.getSoldSeatMapByScheduleId";
    public String VERSION = "7.2";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;

    public String scheduleid = "0";
    public String movieDateId;
    public String sectionId;
}
