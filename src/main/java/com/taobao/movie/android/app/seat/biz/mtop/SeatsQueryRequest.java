/*
 * Request for getSeatsByScheduleId at version 4.0 returning a SeatMap; it takes a schedule id, a
 * section id and an actTag, with NEED_SESSION on.
 */
package com.taobao.movie.android.app.seat.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.seat.model.SeatMap;

public class SeatsQueryRequest extends BaseRequest<SeatMap> {

    public boolean NEED_ECODE;
    public boolean NEED_SESSION;

    public String actTag;
    public String scheduleid;
    public String sectionId;

    public String API_NAME;
    public String VERSION;

    public SeatsQueryRequest(){
        super();
        // These fields are assigned after the superclass constructor has run.
        this.API_NAME = "mtop.film.MtopSeatAPI.getSeatsByScheduleId";
        this.VERSION = "4.0";
        this.NEED_ECODE = false;
        this.NEED_SESSION = true;
    }
}
