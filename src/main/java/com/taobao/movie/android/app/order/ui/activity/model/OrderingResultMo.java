/*
 * Serializable holder for a finished order's ticket details. The result fragments pass it under
 * the bundle key KEY_ORDER_RESULT_MO and read it field by field to fill the ticket view and the
 * banner query.
 */
package com.taobao.movie.android.app.order.ui.activity.model;

import com.taobao.movie.android.integration.schedule.model.ScheduleMo;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderingResultMo implements Serializable {
    public short duration;
    public String noSmsTip;
    public ScheduleMo scheduleMo;
    public boolean hasSale;
    //电影名
    public String showName;
    //电影id
    public String showId;
    //电影版本
    public String showVersion;
    public ArrayList<String> seats;
    public long playTime;
    public long playEndTime;
    //影院名字
    public String cinemaName;
    //影院id
    public String cinemaId;
    //TB订单id
    public String tbOrderId;
    //厅名
    public String hallName;
    public String status;
}
