/*
 * Parameters for fetching a schedule's sold seat ids as a list of strings, with session and
 * encoding flags both false.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;

import java.util.ArrayList;

public class GetSoldSeatIdsByScheduleIdRequest extends BaseRequest<ArrayList<String>> {

    public String API_NAME = "mtop.film.MtopSeatAPI.getSoldSeatIdsByScheduleId";
    public String VERSION = "4.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;

    public String scheduleid = "0";
    public String sectionId;
}
